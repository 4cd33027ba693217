/*
 * Reacts to sync broadcasts from other processes or apps. Nothing happens when this process
 * already uses the default authority. The local group id from the sync manager must be empty or
 * equal to the intent's groupId extra. The action then picks one of three sync methods, each of
 * which runs in the background.
 */
package com.weather.sdk.weatherdata.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * 接收其他进程、APP发出的同步广播，并同步对应数据
 */
public class SDKSyncBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // 当前为默认数据源，则不用同步
        if (intent != null && !SDKContentProvider.AuthorityManager.getInstance(context).isCurrentDefault(context)) {
            // Depends on SDKContext having a sync manager, which onInitialize creates.
            String groupId = SDKContext.getInstance().getSDKSyncManager().getGroupId(context);
            String intentId = intent.getStringExtra("groupId");
            // 未定义分组 或 分组相同才同步
            if (TextUtils.isEmpty(groupId) || TextUtils.equals(groupId, intentId)) {
                // Actions other than these three are ignored.
                if (TextUtils.equals(intent.getAction(), "com.weather.sdk.weatherdata.sync.WeatherUnit"))
                    SDKContext.getInstance().syncWeatherUnitConfig();
                else if (TextUtils.equals(intent.getAction(), "com.weather.sdk.weatherdata.sync.SDKConfigManager"))
                    SDKContext.getInstance().syncSDKUnitConfig();
                else if (TextUtils.equals(intent.getAction(), "com.weather.sdk.weatherdata.sync.Data"))
                    SDKContext.getInstance().syncCityWeatherData();
            }
        }
    }
}
