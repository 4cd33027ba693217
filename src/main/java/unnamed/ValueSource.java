package unnamed;

/**
 * A source of values of type T, which IndexedValues extends with an index lookup.
 */
public interface ValueSource<T> {
}
