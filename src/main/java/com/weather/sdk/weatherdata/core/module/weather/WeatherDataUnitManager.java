/*
 * Declares the contract for the weather SDK's unit settings: fixed string tables for temperature,
 * wind speed, precipitation, pressure, distance and clock mode; abstract getters and setters for
 * the current choice of each; a refresh and sync pair; and an observer interface for change
 * callbacks. Each string serves both as the stored value and as the name shown in lists. Callers
 * obtain the concrete manager through getInstance, register observers, and receive a callback for
 * each unit kind that changed whenever the implementation refreshes.
 */
package com.weather.sdk.weatherdata.core.module.weather;

import android.content.Context;

import androidx.annotation.Keep;

import com.weather.sdk.protocol.impl.ImplUtil;

/***
 * 设置中心属性
 * 
 *
 */
@Keep
public abstract class WeatherDataUnitManager {
	/***
	 * 温度单位
	 */
	public static final String TEMP_UNIT_C = "℃";
	public static final String TEMP_UNIT_F = "℉";
	/**
	 * The degree signs are single characters, and the implementation compares them exactly, so any
	 * other spelling of Celsius or Fahrenheit reads back as the default ℃.
	 */
	public static final String[] TEMP_UNITS = new String[] { TEMP_UNIT_C, TEMP_UNIT_F };

	/***
	 * 风速
	 */
	public static final String SPEED_UNIT_MPS = "mps";
	public static final String SPEED_UNIT_KT = "kt";
	public static final String SPEED_UNIT_MPH = "mph";
	public static final String SPEED_UNIT_BFT = "BFT";
	public static final String SPEED_UNIT_KPH = "kph";
	/**
	 * Order matters here: the implementation falls back to SPEED_UNITS[0], which is mps, for any
	 * unrecognised stored speed.
	 */
	public static final String[] SPEED_UNITS = new String[] { SPEED_UNIT_MPS, SPEED_UNIT_KT, SPEED_UNIT_MPH,
			SPEED_UNIT_BFT, SPEED_UNIT_KPH };

	/***
	 * 降水量单位
	 */
	public static final String PREC_UNIT_MM = "mm";
	public static final String PREC_UNIT_IN = "in";
	public static final String[] PREC_UNITS = new String[] { PREC_UNIT_MM, PREC_UNIT_IN };

	/***
	 * 气压
	 */
	public static final String PRES_UNIT_BAR = "bar";
	public static final String PRES_UNIT_PA = "Pa";
	public static final String PRES_UNIT_HPA = "hPa";
	public static final String PRES_UNIT_KPA = "kPa";
	// 标准大气压
	public static final String PRES_UNIT_ATM = "atm";
	public static final String PRES_UNIT_TORR = "Torr";
	// 英寸汞柱
	public static final String PRES_UNIT_IN = "IN";
	// 毫米汞柱
	public static final String PRES_UNIT_MMHG = "mmHg";
	// 毫米水柱
	public static final String PRES_UNIT_MMH2O = "mmH2o";
	/**
	 * The pressure inch is "IN" while the precipitation inch is "in"; matching in the
	 * implementation is case-sensitive, so the two are never taken for each other.
	 */
	public static final String[] PRES_UNITS = new String[] { PRES_UNIT_BAR, PRES_UNIT_PA, PRES_UNIT_HPA, PRES_UNIT_KPA,
			PRES_UNIT_ATM, PRES_UNIT_TORR, PRES_UNIT_IN, PRES_UNIT_MMHG, PRES_UNIT_MMH2O };

	/***
	 * 距离
	 */
	public static final String DISTANCE_UNIT_M = "m";
	public static final String DISTANCE_UNIT_KM = "Km";
	public static final String DISTANCE_UNIT_MILE = "mile";
	public static final String[] DISTANCE_UNITS = new String[] { DISTANCE_UNIT_M, DISTANCE_UNIT_KM, DISTANCE_UNIT_MILE };

	/***
	 * 时间
	 */
	public static final String CLOCK_12 = "12小时制";
	public static final String CLOCK_24 = "24小时制";
	public static final String CLOCK_AUTO = "跟随系统";
	/**
	 * Unlike the other units, these values are Chinese display phrases, and they are also the
	 * exact strings the implementation stores and compares.
	 */
	public static final String[] CLOCK_UNITS = new String[] {CLOCK_12, CLOCK_24, CLOCK_AUTO};

	// 本地已修改、待通知观察者的单位标记
	public boolean mClockUpdated;
	public boolean mDistanceUpdated;
	public boolean mPrecUpdated;
	public boolean mPresUpdated;
	public boolean mSpeedUpdated;
	public boolean mTempUpdated;

	/**
	 * The name getters return the static arrays themselves, and their entries are exactly the
	 * strings that the setters store and the getters recognise.
	 */
	public static String[] getSpeedUnitNames() {
		return SPEED_UNITS;
	}

	private String getDefaultSpeed() {
		return SPEED_UNITS[0];
	}

	public static String[] getTempUnitNames() {
		return TEMP_UNITS;
	}

	public static String[] getPrecUnitNames() {
		return PREC_UNITS;
	}

	public static String[] getPresUnitNames() {
		return PRES_UNITS;
	}

	public static String[] getDistanceUnitNames() {
		return DISTANCE_UNITS;
	}

	public static String[] getClockcUnitNames() {
		return CLOCK_UNITS;
	}

	/***
	 * 获取降水单位
	 *
	 * @return 降水单位 Prec
	 */
	public abstract String getPrecUnit();

	/***
	 *
	 * @param preUnit
	 *            Prec 单位
	 */
	public abstract void setPrecUnit(String preUnit);

	/***
	 * 获取气压单位
	 *
	 */
	public abstract String getPresUnit();

	/***
	 *
	 * @param presUnit
	 *            Pres 单位
	 */
	public abstract void setPresUnit(String presUnit);

	/***
	 * 获取风速单位
	 *
	 * @return 风速单位 Wind speed
	 */
	public abstract String getSpeedUnit();

	/***
	 * 设置风速单位
	 *
	 * @param speedUnit
	 *            Speed
	 */
	public abstract void setSpeedUnit(String speedUnit);

	/***
	 * 获得距离单位
	 *
	 * @return 距离单位 Distance
	 */
	public abstract String getDistanceUnit();

	/***
	 * 设置距离单位
	 *
	 * @param unit
	 *            Distance
	 */
	public abstract void setDistanceUnit(String unit);

	/***
	 * 获取气温单位
	 *
	 * @return 气温单位
	 */
	public abstract String getTempUnit();

	/***
	 * 设置气温单位
	 *
	 */
	public abstract void setTempUnit(String temp);

	/***
	 * 设置时间制
	 *
	 */
	public abstract void setClock24Unit(String clock);

	/***
	 * 获取时间制
	 *
	 */
	public abstract String getClockUnit();

	/***
	 * 判断是否为24小时
	 *
	 */
	public abstract boolean isClock24Unit();

	/***
	 * 刷新数据
	 */
	public abstract WeatherDataUnitManager refreshWeatherUnit();

	/***
	 * 数据同步
	 */
	public abstract void sync();

	/**
	 * In the implementation, callbacks run on the thread that called refresh or sync, with the
	 * manager's monitor held. Clock changes always pass pos 0, while the other kinds pass an index
	 * looked up for the new value.
	 */
	public interface UnitObserver {

		/***
		 * 风速单位修改
		 *
		 * @param speed
		 *            风速单位
		 */
		void onSpeedChanged(Context context, String speed, int pos);

		/***
		 * 距离单位修改
		 *
		 * @param distance
		 *            距离单位
		 */
		void onDistanceChanged(Context context, String distance, int pos);

		/***
		 * 气温修改
		 *
		 * @param temp
		 *            气温
		 */
		void onTempChanged(Context context, String temp, int pos);

		/***
		 * 降水单位修改
		 *
		 * @param prec
		 *            降水单位
		 */
		void onPrecChanged(Context context, String prec, int pos);

		/***
		 * 气压单位修改
		 *
		 * @param pres
		 *            气压
		 */
		void onPresChanged(Context context, String pres, int pos);

		/***
		 * 时间制修改
		 *
		 */
		void onClockChanged(Context context, String clock, int pos);
	}

	/***
	 * 注册事件
	 *
	 */
	public abstract void registerUnitObserver(Context context, UnitObserver observer);

	/***
	 * 注销事件
	 *
	 */
	public abstract void unregisterUnitObserver(Context context, UnitObserver observer);

	/**
	 * Resolves the concrete manager through ImplUtil, keyed by this abstract class.
	 */
	public static WeatherDataUnitManager getInstance() {
		return ImplUtil.getInstance(WeatherDataUnitManager.class);
	}

}
