/*
 * Contract for a string-keyed store with typed writes and reading all entries as a string map.
 */
package unnamed;

import java.util.Map;

public interface KeyValueStore {
    Map<String, String> getAll();

    void put(String key, Object value);

    void putInt(String key, int value);

    void putLong(String key, long value);

    void putString(String key, String value);
}
