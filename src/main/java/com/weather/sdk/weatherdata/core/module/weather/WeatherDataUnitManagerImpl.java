/*
 * Implements the unit settings by keeping one WeatherDataUnit, loaded through
 * SDKContentProvider.CityWeatherHelper, and saving it back after every change. Each setter writes
 * the raw string into that object, raises its flag and saves synchronously under the instance
 * monitor. Each getter maps the stored string onto a known constant or a per-kind default.
 * refreshWeatherUnit reloads from the provider, merges the result, notifies observers about every
 * kind whose value differs or whose flag is set, and then clears all the flags; sync refreshes
 * and, when the loaded data asks for it, saves asynchronously.
 */
package com.weather.sdk.weatherdata.core.module.weather;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;

import androidx.annotation.Keep;

import com.weather.sdk.weatherdata.core.SDKContentProvider;
import com.weather.sdk.weatherdata.core.SDKContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.TemperatureUnits;

/***
 * 设置中心属性
 * 
 *
 */
@Keep
public class WeatherDataUnitManagerImpl extends WeatherDataUnitManager {

	/**
	 * Assigned only on the first refresh, while it is still null; later refreshes merge new values
	 * into this same object through updateData. The getters read it without taking any lock.
	 */
	private WeatherDataUnit mWeatherDataUnit;

	/**
	 * The instance monitor, which refreshWeatherUnit also holds: a refresh can't copy the stored
	 * values over a setter's new one, or clear its flag, between the set and its save.
	 */
	private final Object OBJ_SET = this;

	private final Object OBSERVER_LOCK = new Object();

	/**
	 * Changed only while both the instance monitor and OBSERVER_LOCK are held. The notify loop
	 * holds only the instance monitor, which already excludes those changes, and walks a copy, so
	 * a callback may register or unregister on the same thread.
	 */
	private List<UnitObserver> mObservers = new ArrayList<>();

	/**
	 * On this first refresh the field is still null, so the stored data is simply adopted and no
	 * observer is notified.
	 */
	public WeatherDataUnitManagerImpl() {
		refreshWeatherUnit();
	}

	@Override
	public String getPrecUnit() {
		return config2Prec(mWeatherDataUnit.getPrec());
	}

	@Override
	public void setPrecUnit(String keyPrec) {
		Context context = SDKContext.getContext();
		synchronized (OBJ_SET) {
			// The argument is stored unchecked, so an unknown string is saved as given and only
			// the getter maps it to a default. The flag is needed because, once saved, the next
			// refresh compares equal values and would otherwise notify no one.
			mWeatherDataUnit.setPrec(keyPrec);
			mPrecUpdated = true;
			// The save is synchronous (async false), so the provider already holds the new value
			// when the lock is released and a later refresh reads it back rather than the old one.
			updateSettting(context, false);
		}
	}

	// 降水
	private String config2Prec(String prec) {
		// Only the two exact constants match; null or "IN" (wrong case) falls through to the
		// default mm.
		if (TextUtils.equals(prec, PREC_UNIT_IN)) {
			return PREC_UNIT_IN;
		} else if (TextUtils.equals(prec, PREC_UNIT_MM)) {
			return PREC_UNIT_MM;
		}
		return getDefaultPrec();
	}

	private String getDefaultPrec() {
		return PREC_UNIT_MM;
	}

	@Override
	public String getPresUnit() {
		return config2Pres(mWeatherDataUnit.getPres());
	}

	@Override
	public void setPresUnit(String keyPres) {
		Context context = SDKContext.getContext();
		synchronized (OBJ_SET) {
			mWeatherDataUnit.setPres(keyPres);
			mPresUpdated = true;
			updateSettting(context, false);
		}

	}

	private String config2Pres(String pres) {
		// Any of the nine pressure constants is returned as is; anything else, including null,
		// reads back as kPa, even though PRES_UNITS[0] is bar.
		if (TextUtils.equals(pres, PRES_UNIT_PA)) {
			return PRES_UNIT_PA;
		} else if (TextUtils.equals(pres, PRES_UNIT_ATM)) {
			return PRES_UNIT_ATM;
		} else if (TextUtils.equals(pres, PRES_UNIT_BAR)) {
			return PRES_UNIT_BAR;
		} else if (TextUtils.equals(pres, PRES_UNIT_IN)) {
			return PRES_UNIT_IN;
		} else if (TextUtils.equals(pres, PRES_UNIT_HPA)) {
			return PRES_UNIT_HPA;
		} else if (TextUtils.equals(pres, PRES_UNIT_KPA)) {
			return PRES_UNIT_KPA;
		} else if (TextUtils.equals(pres, PRES_UNIT_TORR)) {
			return PRES_UNIT_TORR;
		} else if (TextUtils.equals(pres, PRES_UNIT_MMHG)) {
			return PRES_UNIT_MMHG;
		} else if (TextUtils.equals(pres, PRES_UNIT_MMH2O)) {
			return PRES_UNIT_MMH2O;
		}

		return getDefaultPres();
	}

	private String getDefaultPres() {
		return PRES_UNIT_KPA;
	}

	@Override
	public String getSpeedUnit() {
		return config2Speed(mWeatherDataUnit.getSpeed());
	}

	@Override
	public void setSpeedUnit(String speedUnit) {
		Context context = SDKContext.getContext();
		synchronized (OBJ_SET) {
			mWeatherDataUnit.setSpeed(speedUnit);
			mSpeedUpdated = true;
			updateSettting(context, false);
		}
	}

	private String config2Speed(String speed) {
		// An unrecognised or null speed falls through to getDefaultSpeed, which gives mps.
		if (TextUtils.equals(speed, SPEED_UNIT_BFT)) {
			return SPEED_UNIT_BFT;
		} else if (TextUtils.equals(speed, SPEED_UNIT_KPH)) {
			return SPEED_UNIT_KPH;
		} else if (TextUtils.equals(speed, SPEED_UNIT_KT)) {
			return SPEED_UNIT_KT;
		} else if (TextUtils.equals(speed, SPEED_UNIT_MPH)) {
			return SPEED_UNIT_MPH;
		} else if (TextUtils.equals(speed, SPEED_UNIT_MPS)) {
			return SPEED_UNIT_MPS;
		}
		return getDefaultSpeed();
	}

	private String getDefaultSpeed() {
		return SPEED_UNITS[0];
	}

	@Override
	public String getDistanceUnit() {
		return config2Distance(mWeatherDataUnit.getDistance());
	}

	@Override
	public void setDistanceUnit(String unit) {
		Context context = SDKContext.getContext();
		synchronized (OBJ_SET) {
			mWeatherDataUnit.setDistance(unit);
			mDistanceUpdated = true;
			updateSettting(context, false);
		}
	}

	private String config2Distance(String distance) {
		// The default is Km, not DISTANCE_UNITS[0]; for example, a stored "km" in lowercase does
		// not match "Km" and still reads back as Km only by falling through to the default.
		if (TextUtils.equals(distance, DISTANCE_UNIT_M)) {
			return DISTANCE_UNIT_M;
		} else if (TextUtils.equals(distance, DISTANCE_UNIT_KM)) {
			return DISTANCE_UNIT_KM;
		} else if (TextUtils.equals(distance, DISTANCE_UNIT_MILE)) {
			return DISTANCE_UNIT_MILE;
		}

		return getDefaultDistance();
	}

	private String getDefaultDistance() {
		return DISTANCE_UNIT_KM;
	}

	@Override
	public String getTempUnit() {
		return config2Temp(mWeatherDataUnit.getTemp());
	}

	@Override
	public void setTempUnit(String temp) {
		Context context = SDKContext.getContext();
		synchronized (OBJ_SET) {
			mWeatherDataUnit.setTemp(temp);
			mTempUpdated = true;
			updateSettting(context, false);
		}
	}

	private String config2Temp(String temp) {
		// Null or any unrecognised value reads back as ℃.
		if (TextUtils.equals(temp, TEMP_UNIT_C)) {
			return TEMP_UNIT_C;
		} else if (TextUtils.equals(temp, TEMP_UNIT_F)) {
			return TEMP_UNIT_F;
		}
		return getDefaultTemp();
	}

	private String getDefaultTemp() {
		return TEMP_UNIT_C;
	}

	@Override
	public void setClock24Unit(String clock24) {
		Context context = SDKContext.getContext();
		synchronized (OBJ_SET) {
			mWeatherDataUnit.setClock(clock24);
			mClockUpdated = true;
			updateSettting(context, false);
		}
	}

	@Override
	public String getClockUnit() {
		return config2Clock(mWeatherDataUnit.getClock());
	}

	/**
	 * getClockUnit already turns an unrecognised stored value into CLOCK_AUTO, so such a value
	 * follows the system's 24-hour setting through DateFormat.is24HourFormat.
	 */
	@Override
	public boolean isClock24Unit() {
		Context context = SDKContext.getContext();
		String clock = getClockUnit();
		if (TextUtils.equals(clock,CLOCK_12)){
			return false;
		}else if (TextUtils.equals(clock,CLOCK_24)){
			return true;
		}else if (TextUtils.equals(clock,CLOCK_AUTO)){
			return DateFormat.is24HourFormat(context);
		}
		return false;
	}

	private String config2Clock(String clock) {
		if (TextUtils.equals(clock, CLOCK_12)) {
			return CLOCK_12;
		} else if (TextUtils.equals(clock, CLOCK_24)) {
			return CLOCK_24;
		} else if (TextUtils.equals(clock, CLOCK_AUTO)) {
			return CLOCK_AUTO;
		}

		return getDefaultClock();
	}

	private String getDefaultClock() {
		return CLOCK_AUTO;
	}

	@Override
	public synchronized WeatherDataUnitManager refreshWeatherUnit() {
		Context context = SDKContext.getContext();
		SDKContentProvider.CityWeatherHelper cityWeatherHelper = new SDKContentProvider.CityWeatherHelper();
		WeatherDataUnit newData = cityWeatherHelper.getWeatherDataUnit(context);

		/**
		 * do when create
		 */
		if (mWeatherDataUnit == null) {
			mWeatherDataUnit = newData;

		} else {

			// A kind counts as changed when the provider's value differs from the in-memory one or
			// a local setter has raised its flag. A setter saves before any refresh runs, so the
			// comparison alone would miss that setter's change.
			boolean updatedClock = !TextUtils.equals(mWeatherDataUnit.getClock(), newData.getClock()) || mClockUpdated;

			boolean updatedDistance = !TextUtils.equals(mWeatherDataUnit.getDistance(), newData.getDistance())
					|| mDistanceUpdated;

			boolean updatedPrec = !TextUtils.equals(mWeatherDataUnit.getPrec(), newData.getPrec()) || mPrecUpdated;

			boolean updatedPres = !TextUtils.equals(mWeatherDataUnit.getPres(), newData.getPres()) || mPresUpdated;

			boolean updatedSpeed = !TextUtils.equals(mWeatherDataUnit.getSpeed(), newData.getSpeed()) || mSpeedUpdated;

			boolean updatedTemp = !TextUtils.equals(mWeatherDataUnit.getTemp(), newData.getTemp()) || mTempUpdated;

			// All six comparisons are taken before updateData merges newData into the in-memory
			// object.
			mWeatherDataUnit.updateData(newData);

			if ((updatedClock || updatedDistance || updatedPrec || updatedPres || updatedSpeed || updatedTemp)) {

				// The positions come from TemperatureUnits and are computed once for all
				// observers; the clock has no index lookup and is always reported with pos 0.
				int posDistance = TemperatureUnits.getDistanceIndex(mWeatherDataUnit.getDistance());
				int posPrec = TemperatureUnits.getPrecIndex(mWeatherDataUnit.getPrec());
				int posPres = TemperatureUnits.getPresIndex(mWeatherDataUnit.getPres());
				int posSpeed = TemperatureUnits.getSpeedIndex(mWeatherDataUnit.getSpeed());
				int posTemp = TemperatureUnits.getTempIndex(mWeatherDataUnit.getTemp());

				Iterator<UnitObserver> iterator = new ArrayList<>(mObservers).iterator();
				while (iterator.hasNext()) {
					UnitObserver observer = iterator.next();
					// Each observer receives its callbacks in a fixed order: clock, distance,
					// prec, pres, speed, temp, but only for the kinds that changed.
					if (updatedClock) {
						observer.onClockChanged(context, mWeatherDataUnit.getClock(), 0);
					}
					if (updatedDistance) {
						observer.onDistanceChanged(context, mWeatherDataUnit.getDistance(), posDistance);
					}
					if (updatedPrec) {
						observer.onPrecChanged(context, mWeatherDataUnit.getPrec(), posPrec);
					}
					if (updatedPres) {
						observer.onPresChanged(context, mWeatherDataUnit.getPres(), posPres);
					}
					if (updatedSpeed) {
						observer.onSpeedChanged(context, mWeatherDataUnit.getSpeed(), posSpeed);
					}
					if (updatedTemp) {
						observer.onTempChanged(context, mWeatherDataUnit.getTemp(), posTemp);
					}
				}

				// The flags are cleared even when no observer is registered, so a change made
				// while no one is listening is never replayed to observers added later.
				mClockUpdated = false;
				mDistanceUpdated = false;
				mPrecUpdated = false;
				mPresUpdated = false;
				mSpeedUpdated = false;
				mTempUpdated = false;
			}

		}
		return this;
	}

	@Override
	public void sync() {
		refreshWeatherUnit();
		// needUpdate is read from the merged data after the refresh; when it is set, it is cleared
		// and the data is saved with async true.
		if (mWeatherDataUnit.needUpdate) {
			mWeatherDataUnit.needUpdate = false;
			Context context = SDKContext.getContext();
			updateSettting(context,true);
		}
	}

	/**
	 * Because OBJ_SET is this, a setter that calls here re-enters the monitor it already holds.
	 */
	private synchronized void updateSettting(Context context,boolean async) {
		new SDKContentProvider.CityWeatherHelper().saveWeatherDataUnit(context, mWeatherDataUnit, async);
	}

	@Override
	public synchronized void registerUnitObserver(Context context, UnitObserver observer) {
		if (null != observer) {
			synchronized (OBSERVER_LOCK) {
				if (!mObservers.contains(observer)) {
					mObservers.add(observer);
				}
			}
		}
	}

	@Override
	public synchronized void unregisterUnitObserver(Context context, UnitObserver observer) {
		if (null != observer) {
			synchronized (OBSERVER_LOCK) {
				// Removing an observer that was never registered leaves the list unchanged.
				mObservers.remove(observer);
			}
		}
	}
}
