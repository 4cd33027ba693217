/*
 * Decides when to show weather pop-up activities and keeps one shared state naming the current
 * pop. init configures the state manager and push receiver, enables pops and registers a context
 * callback. That callback's onActive reads the current city weather and may request an alert or
 * weather-condition pop. requestShow compares the request's priority with the current pop's and
 * starts the matching activity through launchActivity, which records the new type and time in
 * state. The static lock guards singleton creation and the state updates in dismiss, addState,
 * removeState and requestShow.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.google.android.utils.iap.PremiumManager;
import com.weather.sdk.basewidget.pop.receiver.NotificationEventReceiver;
import com.weather.sdk.weatherdata.core.SDKContext;

public class PopManager {
    /**
     * Static, so it is shared by all instances; init sets it back to true, and onActive requests
     * no pop while it is false.
     */
    public static boolean enabled = true;
    public static PopManager instance = null;
    /**
     * Shared by getInstance and the state-changing methods, so creating the singleton and changing
     * pop state use one monitor.
     */
    public static final Object lock = new Object();
    public final PopState state = new PopState();

    /**
     * 事件类型 - 使用枚举类型，priority 越大优先级越高
     */
    public enum EventType {
        NONE(0),           // 无事件
        AQI(1),            // 空气质量
        WEATHER_CONDITION(2), // 天气条件
        WARNING(3);        // 警报

        /**
         * Compared in requestShow, where a new request is dropped only when the current pop's
         * priority is strictly greater.
         */
        public int priority;

        EventType(int priority) {
            this.priority = priority;
        }
    }

    public static PopManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new PopManager();
                }
            }
        }
        return instance;
    }

    /**
     * 关闭指定事件的弹窗
     *
     * @param type 事件类型
     */
    public void dismiss(EventType type) {
        synchronized (lock) {
            // Only the matching type is cleared, so dismissing an older event does not close a pop
            // that replaced it.
            if (state.getCurrentType() == type) {
                state.clear();
            }
        }
    }

    /**
     * 注册回调，在回调中检查是否需要弹窗
     */
    public final void registerContextCallback(Context context) {
        ContextRegistry.getInstance(context).register(new ContextCallback() {
            @Override
            public void onActive(Context context) {
                // 检查是否为付费用户
                if (PremiumManager.isPremium()) {
                    return;
                }
                
                // 检查是否启用弹窗功能
                if (!enabled) {
                    return;
                }

                // 获取当前城市天气信息
                CityWeather sync = SDKContext.getInstance().getCityWeatherManager().getCurrentCityWeatherSync();
                if (sync == null) {
                    return;
                }

                WeatherData weather = sync.weatherData;
                // Both pop kinds are considered only for fresh weather data. The alert branch runs
                // first and returns, so at most one pop is requested per activation.
                if (weather.fresh) {
                    // 优先检查警报事件
                    if (weather.alert != null && weather.alert.active && SettingsStore.isAlertPending()
                            && sync.location != null && SettingsStore.isPopEnabled()) {
                        // The pending flag is cleared before the request, so the same alert pops
                        // at most once until the flag is set again.
                        SettingsStore.setAlertPending(false);

                        // backgroundColor is a color resource id, resolved here to an ARGB int.
                        int color = context.getResources().getColor(sync.weatherData.alert.backgroundColor);
                        AlertPopData alertData = new AlertPopData(sync.location.name, color, weather.alert.text);

                        PopManager.getInstance().requestShow(context, EventType.WARNING, alertData);
                        return;
                    }

                    // 检查天气条件事件
                    WeatherPushNotifier weatherCondition = new WeatherPushNotifier(context);
                    if (weatherCondition.checkWeatherAlert(sync)) {
                        long currentTime = System.currentTimeMillis();
                        long lastPopTime = SettingsStore.getLastPopTime();

                        // 距记录时间不足1小时才弹出
                        if (currentTime - lastPopTime < 60 * 60 * 1000 && SettingsStore.isPopAllowed()) {
                            // Zeroing the stored time makes the next check's difference far above
                            // an hour, so another condition pop waits until a time is stored
                            // again.
                            SettingsStore.setLastPopTime(0);
                            showConditionPop(context, weatherCondition);
                        }
                    }
                }
            }

            @Override
            public void onInactive(Context context) {
            }
        });
    }

    /**
     * 添加弹窗状态管理器
     */
    public void addState(PopStateManager manager) {
        synchronized (lock) {
            state.add(manager);
        }
    }

    /**
     * 移除弹窗状态管理器
     */
    public void removeState(PopStateManager manager) {
        synchronized (lock) {
            state.remove(manager);
        }
    }

    /**
     * 初始化弹窗系统
     *
     * @param context 应用上下文
     */
    public void init(Context context, PopConfig config) {
        // 初始化状态管理器
        PopStateManager.configure(config);
        // 将配置传给通知事件接收器
        NotificationEventReceiver.setPushCallback(config);
        // 启用弹窗功能
        enabled = true;
        // 注册回调
        registerContextCallback(context);
    }

    /**
     * 显示弹窗
     *
     * @param context   应用上下文
     * @param eventType 事件类型
     * @param data      弹窗数据
     */
    public void requestShow(Context context, EventType eventType, Parcelable data) {
        synchronized (lock) {
            // 如果当前有弹窗显示，检查新事件优先级
            if (state.hasCurrent() && state.getCurrentType().priority > eventType.priority) {
                return;
            }

            // 检查警报是否被屏蔽
            if (eventType == EventType.WARNING && SettingsStore.isWarningBlocked()) {
                return;
            }

            // 启动弹窗
            launchActivity(context, eventType, data);
        }
    }

    /**
     * 显示天气条件弹窗
     */
    public void showConditionPop(Context context, WeatherPushNotifier weatherCondition) {
        PopData alertData = weatherCondition.buildAlertData();
        if (alertData != null) {
            PopManager.getInstance().requestShow(context, EventType.WEATHER_CONDITION, alertData);
        }
    }

    /**
     * 启动对应的弹窗
     */
    public final void launchActivity(Context context, EventType eventType, Parcelable data) {
        // NONE matches no case, so intent stays null and neither state nor any activity is
        // touched.
        Intent intent = null;

        switch (eventType) {
            case AQI:
                intent = new Intent(context, AqiAlertPopup.class);
                break;
            case WEATHER_CONDITION:
                intent = new Intent(context, PopAlertActivity.class);
                break;
            case WARNING:
                intent = new Intent(context, WeatherAlertPopup.class);
                break;
        }

        if (intent != null) {
            // 更新状态
            state.setFlag(1);
            state.setCurrentType(eventType);
            state.setTimestamp(System.currentTimeMillis());

            // 设置Intent参数
            intent.putExtra("popData", data);
            intent.putExtra("popFlag", state.getFlag());

            // 使用 PopLauncher 启动
            PopLauncher.start(context, intent);
        }
    }
}
