/*
 * Holds one process-wide set of WorkManager constraint trackers for charging, battery level,
 * network state and storage, created together on the first getInstance call. The context and
 * executor from that first call are used for good, and later arguments are ignored. Each tracker
 * gets the application context, so the shared instance does not keep a caller's Activity alive.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.constraints.trackers.BatteryChargingTracker;
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;
import androidx.work.impl.constraints.trackers.NetworkStateTracker;
import androidx.work.impl.constraints.trackers.StorageNotLowTracker;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public class Trackers {
    public static Trackers instance;
    public BatteryChargingTracker batteryChargingTracker;
    public BatteryNotLowTracker batteryNotLowTracker;
    public NetworkStateTracker networkStateTracker;
    public StorageNotLowTracker storageNotLowTracker;

    /**
     * The first caller's context and executor are used, and later calls return the same instance
     * whatever they pass.
     */
    public static synchronized Trackers getInstance(Context context, TaskExecutor taskExecutor) {
        Trackers trackers;
        synchronized (Trackers.class) {
            if (instance == null) {
                instance = new Trackers(context, taskExecutor);
            }
            trackers = instance;
        }
        return trackers;
    }

    public Trackers(Context context, TaskExecutor taskExecutor) {
        Context applicationContext = context.getApplicationContext();
        this.batteryChargingTracker = new BatteryChargingTracker(applicationContext, taskExecutor);
        this.batteryNotLowTracker = new BatteryNotLowTracker(applicationContext, taskExecutor);
        this.networkStateTracker = new NetworkStateTracker(applicationContext, taskExecutor);
        this.storageNotLowTracker = new StorageNotLowTracker(applicationContext, taskExecutor);
    }

    public BatteryChargingTracker getBatteryChargingTracker() {
        return this.batteryChargingTracker;
    }

    public BatteryNotLowTracker getBatteryNotLowTracker() {
        return this.batteryNotLowTracker;
    }

    public NetworkStateTracker getNetworkStateTracker() {
        return this.networkStateTracker;
    }

    public StorageNotLowTracker getStorageNotLowTracker() {
        return this.storageNotLowTracker;
    }
}
