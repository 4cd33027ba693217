/*
 * Runs a text city search through the implementation that ImplUtil registers for CityDataSource.
 * The public get always takes the asynchronous path, so toGet runs on a newly started plain thread
 * and not on the caller's thread. The isSync flag travels with the call into toGet.
 */
package com.weather.sdk.weatherdata.core.module.city;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Keep;

import com.weather.sdk.protocol.impl.ImplUtil;

import unnamed.LocationInfo;
import unnamed.ResultListener;

/**
 * 位置数据提供类
 */
@Keep
public abstract class CityDataSource {

    public static CityDataSource getInstance() {
        return ImplUtil.getInstance(CityDataSource.class);
    }

    public static void get(final Context context, final String query, final Bundle bundle, ResultListener<LocationInfo> listener) {
        get(context,query, bundle, listener, false);
    }

    /**
     * isSync is passed on to toGet so the implementation knows whether to answer inline or to post
     * to the main thread.
     */
    private static void get(final Context context, final String query, final Bundle bundle, final ResultListener<LocationInfo> listener, final boolean isSync) {
        if (isSync) {
            getInstance().toGet(context, query, bundle, listener, isSync);
        } else {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    getInstance().toGet(context, query, bundle, listener, isSync);
                }
            }).start();
        }
    }

    public abstract void toGet(Context context, String query, Bundle bundle, ResultListener<LocationInfo> listener, boolean isSync);
}
