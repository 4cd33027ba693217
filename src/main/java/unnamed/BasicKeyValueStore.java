/*
 * A KeyValueStore backed by a LinkedHashMap, so params keep their insertion order when read back.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request params as text, in insertion order. put stores String.valueOf(value).
 */
public class BasicKeyValueStore implements KeyValueStore {
    private final Map<String, String> values = new LinkedHashMap<>();

    @Override
    public Map<String, String> getAll() {
        // Returns the live map, so changes made through it reach this store.
        return values;
    }

    @Override
    public void put(String key, Object value) {
        values.put(key, String.valueOf(value));
    }

    @Override
    public void putInt(String key, int value) {
        // Goes through put, so the int is stored as its decimal text; for example, 42 becomes
        // "42".
        put(key, value);
    }

    @Override
    public void putLong(String key, long value) {
        put(key, value);
    }

    @Override
    public void putString(String key, String value) {
        // Stored as given, so null stays null, whereas put would store "null".
        values.put(key, value);
    }
}
