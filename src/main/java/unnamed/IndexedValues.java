/*
 * A ValueSource that adds findIndex, which takes and returns an int.
 */
package unnamed;

public interface IndexedValues<T> extends ValueSource<T> {

       int findIndex(int from);

}
