/*
 * Performs the city search. toGet URL-encodes the trimmed query, gets a raw search response from
 * GeoLocationManager and turns it into locations with CityParser. It then maps the outcome to a
 * result code and hands everything to onResultByUi. That method calls the listener inline when
 * isSync is set, and otherwise posts the call to the main looper.
 */
package com.weather.sdk.weatherdata.core.module.city;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.weather.sdk.weatherdata.geo.GeoLocationManager;

import java.net.URLEncoder;
import java.util.List;

import unnamed.CityParser;
import unnamed.LocationInfo;
import unnamed.ResultListener;

/**
 * 位置数据提供类
 */
@Keep
public class CityDataSourceImpl extends CityDataSource {

    @Override
    public void toGet(final Context context, String query, final Bundle bundle, final ResultListener<LocationInfo> listener, final boolean isSync) {
        // The query is trimmed before it is encoded, so leading or trailing spaces never reach the
        // search request.
        String response = GeoLocationManager.getInstance().searchGeoLocation(URLEncoder.encode(query.trim()));
        int resultCode;
        List<LocationInfo> locations = null;
        // The codes used are: a parsed list gives -1; a non-empty response that CityParser returns
        // null for gives 2; a null or empty response gives 3.
        if (!TextUtils.isEmpty(response)) {
            locations = CityParser.parseCities(context, query, response);
            if (locations == null) {
                resultCode = 2;
            } else {
                resultCode = -1;
            }
        } else {
            if (TextUtils.isEmpty(response)) {
                resultCode = 3;
            } else {
                resultCode = 2;
            }
        }
        onResultByUi(context, resultCode, locations, bundle, listener, isSync);
        return;
    }

    private static void onResultByUi(final Context context, final int resultCode, final List<LocationInfo> locations, final Bundle bundle, final ResultListener<LocationInfo> listener, final boolean isSync) {
        if (listener != null) {
            // If the context is a finishing Activity, the result is dropped and the listener is
            // never called.
            if (context instanceof Activity) {
                if (((Activity)context).isFinishing()) {
                    return;
                }
            }
            if (isSync) {
                listener.onResult(context, resultCode, locations, bundle);
            } else {
                // The finishing check runs before posting. An Activity that starts finishing while
                // the post is queued still gets the callback.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResult(context, resultCode, locations, bundle);
                    }
                });
            }
        }
    }



}
