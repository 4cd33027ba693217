/*
 * Default SDKContext implementation. onInitialize builds shared state: LitePal, a default
 * data-source order, the sync manager and city storage from their factories, the manager
 * singletons and geolocation. Content observers are registered on the current authority's URIs and
 * tracked in two lists. resetMainApp re-registers them after the authorities are refreshed. The
 * sync methods run on ThreadExecutor and copy data into the default authority. InitTask refreshes
 * the location city, then stale cities, and reports progress codes to a callback.
 */
package com.weather.sdk.weatherdata.core;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Keep;

import com.weather.sdk.weatherdata.core.config.SDKConfigManager;
import com.weather.sdk.weatherdata.core.db.CityWeatherMiddleware;
import com.weather.sdk.weatherdata.core.module.cityWeather.CityWeatherManager;
import com.weather.sdk.weatherdata.core.module.weather.WeatherDataSource;
import com.weather.sdk.weatherdata.core.module.weather.WeatherDataUnit;
import com.weather.sdk.weatherdata.core.module.weather.WeatherDataUnitManager;
import com.weather.sdk.weatherdata.geo.GeoLocationManager;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import unnamed.CityWeather;
import unnamed.CityWeatherStorageFactory;
import unnamed.ContentDao;
import unnamed.WeatherUnitDefault;
import unnamed.ResultCallback;
import unnamed.SDKSyncManager;
import unnamed.SDKSyncManagerFactory;
import unnamed.ThreadExecutor;
import unnamed.WeatherData;
import unnamed.IconProvider;

/**
 * {@link SDKContext} 的默认实现
 */
@Keep
public class SDKContextImpl extends SDKContext {

    private static final int INIT_STATUS = INIT_STATUS_NO;
    /**
     * Static and null until onInitialize assigns it from CityWeatherStorageFactory.
     */
    private static volatile ContentDao<CityWeather> mCityWeatherStorage;
    @SuppressLint("StaticFieldLeak")
    public static volatile SDKContext mInstance;
    /**
     * Held by resetMainApp's background task while it re-registers observers and resets the city
     * manager.
     */
    public static final Object SYNC_RESET_LOCK = new Object(); // 多线程 重置锁
    @SuppressLint("StaticFieldLeak")
    private static Handler sHandler;
    /**
     * Stays null until onInitialize or setOrder, so getOrder needs one of them to have run.
     */
    private static volatile WeatherDataSource.DataSourceOrder sOrder = null;
    private static volatile SDKSyncManager mSyncManage;

    public CityWeatherManager mCityWeatherManager;
    public final List<ContentObserver> mConfigContentObserver = new ArrayList<>();
    public SDKConfigManager mSDKConfigManager;
    /**
     * Plain flag with no scheduling of its own; start and stop only toggle it.
     */
    private boolean mOpenAutoUpdate = false;
    /**
     * 注册的单位监听
     */
    public final List<ContentObserver> mUnitContentObserver = new ArrayList<>();
    private WeatherDataUnitManager mWeatherDataUnitManager;

    static {
        sHandler = new Handler(Looper.getMainLooper());
    }

    public SDKContextImpl() {
        mInstance = this;
    }

    /**
     * A null listener is a no-op. Otherwise context, status and data are passed on, with null as
     * the fourth argument.
     */
    private void notifyListener(Context context, ResultCallback<Object> listener, int status, Object data, final Bundle args) {
        if (listener != null)
            listener.onResult(context, status, data, null);
    }

    /**
     * 在主线程执行
     */
    public static final void runOnUiThread(final Runnable pAction) {
        // A null action is ignored; otherwise it runs later on the main thread.
        if (pAction != null && sHandler != null) {
            sHandler.post(pAction);
        }
    }

    /**
     * Registers with descendants included on the current authority's config URI. The observer is
     * recorded so resetMainApp can move it when the authority changes.
     */
    public synchronized void addSDKConfigObs(Context context, ContentObserver observer) {
        Uri uri = SDKContentProvider.AuthorityManager.getInstance(context).getCurrentAuthority().sdkConfigUri;
        mConfigContentObserver.add(observer);
        context.getContentResolver().registerContentObserver(uri, true, observer);
    }

    /**
     * 注册单位数据监听，监听当前数据源的单位变化
     */
    public synchronized void addWeatherUnitObs(Context context, ContentObserver observer) {
        // The observer is recorded in mUnitContentObserver so it can be moved to a new authority
        // later.
        Uri uri = SDKContentProvider.AuthorityManager.getInstance(context).getCurrentAuthority().unitConfigUri;
        mUnitContentObserver.add(observer);
        context.getContentResolver().registerContentObserver(uri, true, observer);
    }

    @Override
    public CityWeatherManager getCityWeatherManager() {
        return mCityWeatherManager;
    }

    @Override
    public final WeatherDataSource.DataSourceOrder getOrder() {
        // Hands out a clone, so callers cannot change the shared order.
        return sOrder.clone();
    }

    @Override
    public final ContentDao<CityWeather> getSDKCityWeatherStorage() {
        return mCityWeatherStorage;
    }

    /**
     * @return 默认sdkConfig
     */
    @Override
    public SDKConfigManager getSDKConfig() {
        return mSDKConfigManager;
    }

    @Override
    public final SDKSyncManager getSDKSyncManager() {
        return mSyncManage;
    }

    @Override
    public WeatherDataUnitManager getWeatherConfig() {
        return mWeatherDataUnitManager;
    }

    @Override
    public final IconProvider getWeatherDataAdapter() {
        // Reads the provider held statically by WeatherData, which setWeatherDataAdapter writes.
        return WeatherData.getIconProvider();
    }

    @Override
    public final WeatherUnitDefault getWeatherUnitDefault() {
        return WeatherDataUnit.getDefaultUnit();
    }

    @Override
    public final synchronized void init(ResultCallback<Object> listener) {
        // Uses the stored application context, so initialize must have run.
        init(getContext(), listener);
    }

    @Override
    public boolean isOpenAutoUpdate() {
        return mOpenAutoUpdate;
    }

    @Override
    public void onInitialize(Context context) {
        // LitePal is initialized before the storage and managers below are created.
        LitePal.initialize(context);
        WeatherDataSource.DataSourceOrder.DataSourceOrderBuilder builder = new WeatherDataSource.DataSourceOrder.DataSourceOrderBuilder();
        // The default order lists indexes 0, 1 and 2 in that sequence; setOrder can replace it.
        builder.addIndex(0);
        builder.addIndex(1);
        builder.addIndex(2);
        sOrder = builder.build();
        // The factories get the stored application context rather than the context passed in.
        mSyncManage = SDKSyncManagerFactory.create(getContext());
        mCityWeatherStorage = CityWeatherStorageFactory.create(getContext());
        mSDKConfigManager = SDKConfigManager.getInstance();
        mWeatherDataUnitManager = WeatherDataUnitManager.getInstance();
        mCityWeatherManager = CityWeatherManager.getInstance();
        GeoLocationManager.getInstance().init(context);
    }

    @Override
    public synchronized void resetMainApp() {
        if (getContext() != null) {
            // All the work runs on ThreadExecutor, so this method returns before observers are
            // moved.
            ThreadExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    // Authorities are refreshed first, so the re-registration below picks up the
                    // new current authority's URIs.
                    SDKContentProvider.AuthorityManager.getInstance(getContext()).refreshAuthorities(getContext());
                    synchronized (SDKContextImpl.SYNC_RESET_LOCK) {
                        try {
                            // Iterates over a copy, because unRegisterObs removes from the live
                            // list and addWeatherUnitObs appends to it; looping over the live list
                            // while it changes would throw ConcurrentModificationException.
                            List<ContentObserver> unitContentObservers = new ArrayList<>(mUnitContentObserver);
                            for (ContentObserver observer : unitContentObservers) {
                                // Each observer is unregistered from the old URI and registered
                                // again on the new one, keeping its place in the list.
                                unRegisterObs(getContext(), observer);// 重置 重新注册监听
                                addWeatherUnitObs(getContext(), observer);
                            }
                            List<ContentObserver> configContentObservers = new ArrayList<>(mConfigContentObserver);
                            for (ContentObserver observer : configContentObservers) {
                                unRegisterObs(getContext(), observer);// 重置 重新注册监听
                                addSDKConfigObs(getContext(), observer);
                            }
                            if (mInstance != null) {
                                // The city weather manager is reset after the observers have
                                // moved.
                                mInstance.getCityWeatherManager().resetMianApp(true);
                            }
                        } catch (Exception e) {
                            // Any exception is printed and swallowed, so observers processed after
                            // the failure stay on the old URIs.
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    @Override
    public final SDKContext setOrder(WeatherDataSource.DataSourceOrder order) {
        // A null order is ignored; a non-null one is stored as given, without a copy.
        if (order != null)
            sOrder = order;
        return this;
    }

    @Override
    public final SDKContext setSDKSyncManager(SDKSyncManager manager) {
        if (manager != null)
            mSyncManage = manager;
        return this;
    }

    @Override
    public final SDKContext setWeatherDataAdapter(IconProvider adapter) {
        WeatherData.setIconProvider(adapter);
        return this;
    }

    /**
     * 设置 天气数据默认 单位
     *
     * @param unit 天气数据默认单位
     */
    @Override
    public final SDKContext setWeatherUnitDefault(WeatherUnitDefault unit) {
        // Delegates to WeatherDataUnit with the stored application context.
        WeatherDataUnit.setDefaultUnit(getContext(), unit);
        return this;
    }


    @Override
    public SDKContext startAutoUpdate() {
        // Only flips the flag read by isOpenAutoUpdate.
        mOpenAutoUpdate = true;
        return this;
    }

    @Override
    public SDKContext stopAutoUpdate() {
        mOpenAutoUpdate = false;
        return this;
    }

    /**
     * 非默认数据源时，把当前数据源的城市天气数据写入默认数据源
     */
    @Override
    public void syncCityWeatherData() {
        ThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Nothing to copy when the current authority is already the default one.
                if (SDKContentProvider.AuthorityManager.getInstance(getContext()).isCurrentDefault(getContext()))
                    return;
                ContentResolver cr = getContext().getContentResolver();
                Uri uri = SDKContentProvider.AuthorityManager.getInstance(getContext()).getDefaultAuthority().cityDeleteUri;
                // Rows with cityid -5 and -4 are removed from the default authority before the
                // copy.
                cr.delete(uri, "cityid = ? ", new String[]{"-5"});
                cr.delete(uri, "cityid = ? ", new String[]{"-4"});
                // Reads every city row from the current authority and converts the cursor with a
                // storage built from the factory.
                List<CityWeather> datas = CityWeatherStorageFactory.create(getContext()).fromCursor(getContext(), cr.query(SDKContentProvider.AuthorityManager.getInstance(getContext()).getCurrentAuthority().cityQueryUri, null, null, null, null));
                ContentValues values;
                uri = SDKContentProvider.AuthorityManager.getInstance(getContext()).getDefaultAuthority().cityInsertUri;
                for (CityWeather data : datas) {
                    values = new ContentValues();
                    CityWeatherMiddleware middleware = new CityWeatherMiddleware(getContext(), data);
                    // A city without an id is written with cityid -1. For example, a city with id
                    // 42 gets cityid 42, citydata and weatherdata from the middleware,
                    // updateweather false and updatecurrent true.
                    values.put("cityid", data.hasCityId() ? data.cityId : -1);
                    values.put("citydata", middleware.cityData);
                    values.put("weatherdata", middleware.weatherData);
                    values.put("iscurrent", middleware.isCurrent);
                    values.put("updateweather", false);
                    values.put("updatecurrent", true);
                    cr.insert(uri, values);
                }
            }
        });
    }

    @Override
    public void syncSDKUnitConfig() {
        ThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Runs the config manager's sync on a background thread.
                SDKConfigManager.getInstance().sync();
            }
        });
    }

    @Override
    public void syncWeatherUnitConfig() {
        ThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Runs the unit manager's sync on a background thread.
                WeatherDataUnitManager.getInstance().sync();
            }
        });
    }

    /**
     * Removes the observer from both lists, since callers do not say which list holds it, then
     * unregisters it from the resolver.
     */
    public synchronized void unRegisterObs(Context context, ContentObserver observer) {
        mUnitContentObserver.remove(observer);
        mConfigContentObserver.remove(observer);
        context.getContentResolver().unregisterContentObserver(observer);
    }

    /**
     * 在 AsyncTask 中异步初始化：更新定位城市天气，并按配置更新需要自动更新的城市天气
     */
    @Deprecated
    public final synchronized void init(final Context context, final ResultCallback<Object> listener) {
        // Each call starts a new task; synchronized covers only the start, so tasks from repeated
        // calls can run at the same time.
        new InitTask(context, listener).execute(context);
    }

    /**
     * Inner class that reads the outer mCityWeatherManager and mSDKConfigManager, so onInitialize
     * must have set them before the task runs.
     */
    public class InitTask extends AsyncTask<Context, Integer, SDKContext> {
        public Context context;
        public ResultCallback<Object> listener;

        public InitTask(Context context, ResultCallback<Object> listener) {
            this.context = context;
            this.listener = listener;
        }

        // 进度码：769 参数无效，774 定位城市天气已更新，775 全部完成
        @Override
        public SDKContext doInBackground(Context... contexts) {
            // Reports 769 and ends when no usable context was passed.
            if (contexts == null || contexts.length == 0 || contexts[0] == null) {
                publishProgress(769);
                return null;
            }
            Context context = contexts[0];
            if (context == null) {
                publishProgress(769);
                return null;
            }
            // The context from the parameters replaces the one given to the constructor for later
            // callbacks.
            this.context = context;
            // The location city is updated synchronously before the progress code that announces
            // it.
            mCityWeatherManager.updateLocationCityWeatherSync(false);
            publishProgress(774);
            List<CityWeather> list = mCityWeatherManager.getAllCityWeathersSync();
            for (CityWeather cityWeather : list) {
                // A city is refreshed only if it wants weather, has no data or data older than the
                // configured interval, and has nonzero latitude and longitude. For example, data
                // updated 5,400,000 ms ago with an interval of 3,600,000 is refreshed; a city at
                // latitude 0 is skipped.
                if (cityWeather.needWeather &&
                        (cityWeather.weatherData == null || System.currentTimeMillis() - cityWeather.weatherData.updateTime > mSDKConfigManager.getAutoUpdateWeatherConfig(context)) &&
                        cityWeather.location.latitude != 0 && cityWeather.location.longitude != 0) {
                    mCityWeatherManager.updateCityWeather(cityWeather, true);
                }
            }
            publishProgress(775);
            // Returns the outer instance.
            return SDKContextImpl.this;
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // AsyncTask delivers this on the main thread; values[0] is the single code passed to
            // publishProgress.
            notifyListener(context, listener, values[0], null, null);
        }
    }
}
