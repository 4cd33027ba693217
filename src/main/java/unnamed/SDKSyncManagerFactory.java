/*
 * Builds a fallback SDKSyncManager whose group is always empty, so getCurrentSyncConfig resolves
 * to the app itself.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The sync manager used until the app sets its own: the app alone, under its package name.
 */
public class SDKSyncManagerFactory {
    public static SDKSyncManager create(Context context) {
        return new SDKSyncManager() {
            @Override
            public List<SyncConfig> getSyncConfigs(Context context) {
                return new ArrayList<>();
            }

            @Override
            public SyncConfig getSyncConfig(Context context) {
                // The package name becomes the authority, so the provider looked up is
                // <package>.SDKContentProvider.
                return new SyncConfig(context.getPackageName());
            }
        };
    }
}
