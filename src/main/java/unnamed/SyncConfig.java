/*
 * Holds one immutable authority string that identifies an app within its sync group.
 */
package unnamed;

/**
 * One app of a sync group. Its provider's authority is authority + ".SDKContentProvider".
 */
public class SyncConfig {
    public final String authority;

    public SyncConfig(String authority) {
        this.authority = authority;
    }
}
