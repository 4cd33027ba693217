/*
 * Callback interface with no default methods, so implementers must handle all four stages.
 */
package unnamed;

/**
 * Listener with one method per stage: start, success, failure and cancel.
 */
public interface PlaybackCallback {
    void onStart();

    void onSuccess();

    void onFailure();

    void onCancel();
}
