/*
 * Holds a place's names and coordinates, plus a cached numeric id that is reused only while the
 * coordinates stay near where it was cached. The Context constructor fills all three names with
 * the localized auto-location string. setCache merges a fetched cache into the existing one, and
 * getCacheId asks that cache for an id that matches the current coordinates. Equality compares
 * name alone.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

/**
 * 该类用于描述位置信息<br>
 * 1.城市名<br>
 * 2.显示名与简称<br>
 * 3.缓存的id<br>
 * 4.经纬度信息
 * 
 */
public class LocationInfo {
	public String name;
	public String displayName;
	public String shortName;
	public double latitude;
	public double longitude;
	public long lastUpdated;

	/**
	 * isLocalCity 为 true 时使用自动定位的名称, 否则名称为空
	 * @param context
	 * @param isLocalCity
	 */
	@Deprecated
	public LocationInfo(Context context, boolean isLocalCity) {
		this.name = isLocalCity ? context.getResources().getString(StringIds._sdk_auto_location) : "";
	}

	public LocationInfo(Context context) {
		String autoName = context.getResources().getString(StringIds._sdk_auto_location);
		name = autoName;
		shortName = autoName;
		displayName = shortName;
	}

	/**
	 * A coordinate of exactly 0 counts as missing, so a point on the equator or the prime meridian
	 * reports false.
	 */
	public boolean hasCoordinates() {
		return latitude != 0 && longitude != 0;
	}

	public long getCacheId(Context context) {
		return cache.findId(latitude, longitude);
	}

	public void setCache(LocationCache cache) {
		if (cache == null) {
			return;
		}
		// The argument is adopted by reference only when no cache object exists; otherwise its
		// three values are copied in, so the held object stays the same instance.
		if (this.cache == null) {
			this.cache = cache;
			return;
		}
		this.cache.id = cache.id;
		this.cache.cachedLatitude = cache.cachedLatitude;
		this.cache.cachedLongitude = cache.cachedLongitude;
	}

	/**
	 * True if both names are equal.
	 * 
	 * @param obj
	 * @return
	 */
	@Override
	public boolean equals(Object obj) {
		if(!(obj instanceof LocationInfo)){
			return false;
		}
		
		LocationInfo other = (LocationInfo) obj;

		return TextUtils.equals(other.name, this.name);
		
	}

	@Override
	public String toString() {
		return displayName;
	}

	public LocationCache cache = new LocationCache();

	public static class LocationCache {
		public long id = -999;
		// -999 不是有效的经纬度, 表示没有缓存
		public double cachedLatitude = -999;
		public double cachedLongitude = -999;

		/**
		 * Ids of 0 or below, including the -999 default, mean nothing is cached. Each axis may
		 * differ by up to 0.05 degrees: with 30.00 cached, a query of 30.04 returns id and 30.06
		 * returns 0.
		 */
		public long findId(double lat, double lon) {

			if (id <= 0) {
				return 0;
			}

			if (Math.abs(cachedLatitude - lat) > 0.05) {
				return 0;
			}
			if (Math.abs(cachedLongitude - lon) > 0.05) {
				return 0;
			}

			return id;
		}

		@Override
		public boolean equals(Object obj) {
			if (!(obj instanceof LocationCache)) {
				return false;
			}
			LocationCache cache = (LocationCache) obj;

			return cache.id == this.id && cache.cachedLatitude == this.cachedLatitude
					&& cache.cachedLongitude == this.cachedLongitude;
		}
	}
}
