/*
 * Mutable record of the pop-up on screen: its type, a flag and a start time, which clear() resets
 * together. hasCurrent compares only the type, so a flag or time left set does not count. A
 * separate list of PopStateManager objects is kept alongside.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Which pop-up shows now (NONE when none), with its flag and start time; PopManager guards it. */
public class PopState {
    private PopManager.EventType currentType = PopManager.EventType.NONE;
    private int flag;
    private long timestamp;
    /**
     * add allows duplicates, and remove uses equals and drops only the first match.
     */
    private final List<PopStateManager> managers = new ArrayList<>();

    public PopManager.EventType getCurrentType() {
        return currentType;
    }

    public void setCurrentType(PopManager.EventType type) {
        currentType = type;
    }

    public boolean hasCurrent() {
        return currentType != PopManager.EventType.NONE;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void clear() {
        // clear() leaves the managers list untouched.
        currentType = PopManager.EventType.NONE;
        flag = 0;
        timestamp = 0;
    }

    public void add(PopStateManager manager) {
        managers.add(manager);
    }

    public void remove(PopStateManager manager) {
        managers.remove(manager);
    }
}
