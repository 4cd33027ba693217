/*
 * Subclasses supply the app's own SyncConfig and its group list. getCurrentSyncConfig picks the
 * group's first entry and falls back to the app's own config.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Names the apps that share one set of cities and settings. The app gives its own config and the
 * group's; the first app of the group is the main app, whose provider holds the data.
 */
public abstract class SDKSyncManager {
    public abstract List<SyncConfig> getSyncConfigs(Context context);

    public abstract SyncConfig getSyncConfig(Context context);

    /** An empty group id accepts every group's broadcasts. */
    public String getGroupId(Context context) {
        return null;
    }

    public SyncConfig getDefaultSyncConfig(Context context) {
        return getSyncConfig(context);
    }

    public SyncConfig getCurrentSyncConfig(Context context) {
        List<SyncConfig> group = getSyncConfigs(context);
        // A null or empty group means the app stands alone, so its own config is used.
        return group == null || group.isEmpty() ? getSyncConfig(context) : group.get(0);
    }
}
