/*
 * Marks objects whose pending work a caller can stop through cancel.
 */
package unnamed;

/**
 * 可取消的对象
 */

public interface Cancelable {
    void cancel();
}
