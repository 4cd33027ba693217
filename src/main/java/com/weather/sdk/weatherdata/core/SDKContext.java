/*
 * Keeps one process-wide application context and gives access to the SDK implementation, which is
 * looked up through ImplUtil. initialize must run first, since getContext throws until it has. The
 * first initialize call stores the context, sets the auto-update flag on the implementation and
 * then calls its onInitialize. Later calls do nothing. The abstract methods expose the managers,
 * storage, data-source order, sync helpers and default units that the implementation sets up.
 */
package com.weather.sdk.weatherdata.core;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.annotation.Keep;

import com.weather.sdk.protocol.impl.ImplUtil;
import com.weather.sdk.weatherdata.core.config.SDKConfigManager;
import com.weather.sdk.weatherdata.core.module.cityWeather.CityWeatherManager;
import com.weather.sdk.weatherdata.core.module.weather.WeatherDataSource;
import com.weather.sdk.weatherdata.core.module.weather.WeatherDataUnitManager;

import java.util.Objects;

import unnamed.CityWeather;
import unnamed.ContentDao;
import unnamed.WeatherUnitDefault;
import unnamed.ResultCallback;
import unnamed.SDKSyncManager;
import unnamed.IconProvider;

/**
 * 获取SDK的上下文。<br/>
 * 需要在{@link Application#attachBaseContext(Context)}最后一行（分包之后）调用<br/>
 * {@code SDKContext.initialize(this);}
 */
@Keep
public abstract class SDKContext {

    /**
     * Status codes 0 to 3 describing initialization progress, for callers that track it.
     */
    public static final int INIT_STATUS_NO = 0;// 初始化状态：未初始化 0；
    public static final int INIT_STATUS_ING = 1;// 初始化状态：正在初始化 1；
    public static final int INIT_STATUS_SUC = 2;// 初始化状态：初始化成功 2；
    public static final int INIT_STATUS_ERROR = 3;// 初始化状态：初始化失败 3；

    /**
     * Written once by initialize and read from any thread through getContext, hence volatile.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile Context sContext;

    public static Context getContext() {
        // Throws NullPointerException with this message when called before initialize, so every
        // implementation method that uses getContext has the same precondition.
        return Objects.requireNonNull(sContext, "必须在 Application中初始化，如果有分包，需要在进行分包之后，如放在attachBaseContext(base)最后一行，调用 SDKContext.initialize() 方法");
    }

    /**
     * 获取 SDKContext 的实现实例
     */
    public static SDKContext getInstance() {
        // Each call asks ImplUtil again, so initialize reaches the implementation three times
        // through this lookup.
        return ImplUtil.getInstance(SDKContext.class);
    }

    /**
     * 需要在{@link Application#attachBaseContext(Context)}最后调用
     *
     * @param context 当前上下文
     */
    public static void initialize(Context context) {
        // Auto-update is on by default.
        initialize(context, true);
    }

    /**
     * 需要在{@link Application#attachBaseContext(Context)}最后调用
     *
     * @param context        当前上下文
     * @param openAutoUpdate 是否启动 自动更新天气
     */
    @SuppressWarnings("ConstantConditions")
    public static void initialize(Context context, boolean openAutoUpdate) {
        // Only the first call does anything. Later calls are ignored, including a different
        // openAutoUpdate value.
        if (sContext == null) {
            // An Application is kept as is. Any other context is swapped for its application
            // context, so a short-lived context is not held in this static field.
            if (context instanceof Application)
                sContext = context;
            else {
                sContext = context.getApplicationContext();
                // Falls back to the given context when no application context is available.
                if (sContext == null)
                    sContext = context;
            }

            // The flag is set before onInitialize, so the implementation already sees it during
            // its setup.
            if (openAutoUpdate)
                getInstance().startAutoUpdate();
            else
                getInstance().stopAutoUpdate();
            // onInitialize receives the caller's context, not the stored application context.
            getInstance().onInitialize(context);
        }
    }

    /**
     * 初始化 Weather SDK，实现中会调用
     * {@link SDKContextImpl#init(Context, ResultCallback)}
     *
     * @param callback 监听 结果回调
     */
    public abstract void init(ResultCallback<Object> callback);

    /**
     * @return 城市天气管理类
     */
    public abstract CityWeatherManager getCityWeatherManager();

    /**
     * Returns the order in which weather data sources are used.
     */
    public abstract WeatherDataSource.DataSourceOrder getOrder();

    /**
     * 获取使用的城市天气数据存储
     */
    public abstract ContentDao<CityWeather> getSDKCityWeatherStorage();

    /**
     * 获取 SDK 配置数据管理
     */
    public abstract SDKConfigManager getSDKConfig();

    /**
     * 获取多进程、多APP之间的同步管理类
     */
    public abstract SDKSyncManager getSDKSyncManager();

    /**
     * 获取天气配置 单位默认获取源
     */
    public abstract WeatherDataUnitManager getWeatherConfig();

    /**
     * Returns the icon provider used for weather data.
     */
    public abstract IconProvider getWeatherDataAdapter();

    /**
     * 获取天气数据单位默认单位
     */
    public abstract WeatherUnitDefault getWeatherUnitDefault();

    /**
     * Called once from initialize, after sContext is set and the auto-update flag is applied.
     */
    public abstract void onInitialize(Context context);

    /**
     * 主APP变化时，刷新数据源并重新注册监听
     */
    public abstract void resetMainApp();

    /**
     * Returns this, so setters can be chained.
     */
    public abstract SDKContext setOrder(WeatherDataSource.DataSourceOrder order);

    /**
     * 设置多进程、多APP之间的同步管理类，null 时不做改动
     */
    public abstract SDKContext setSDKSyncManager(SDKSyncManager syncManager);

    public abstract SDKContext setWeatherDataAdapter(IconProvider adapter);

    /**
     * 设置 天气数据默认 单位
     *
     * @param unit 天气数据默认单位
     */
    public abstract SDKContext setWeatherUnitDefault(WeatherUnitDefault unit);

    /**
     * 开启定时检测 天气更新
     */
    public abstract SDKContext startAutoUpdate();

    /**
     * 停止定时检测 天气更新
     */
    public abstract SDKContext stopAutoUpdate();

    /**
     * 多APP时，同步 城市天气数据
     */
    public abstract void syncCityWeatherData();

    /**
     * 多APP时，同步 SDK 的配置
     */
    public abstract void syncSDKUnitConfig();

    /**
     * 多APP时，同步 天气单位的配置
     */
    public abstract void syncWeatherUnitConfig();

    /**
     * Reports the flag set by startAutoUpdate and stopAutoUpdate.
     */
    public abstract boolean isOpenAutoUpdate();
}
