/*
 * putAll copies another set's pairs in, overwriting equal keys where they already stand. clone
 * builds a new map the same way, so params added to a clone never reach the source.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request params in insertion order; a key put again keeps its place and takes the new value.
 * toString gives "k=v&k2=v2" with the values as given, so callers encode them.
 */
public class CommonParams implements Cloneable {
    private LinkedHashMap<String, String> values = new LinkedHashMap<>();

    public static CommonParams obtain() {
        return new CommonParams();
    }

    public CommonParams put(String key, String value) {
        values.put(key, value);
        return this;
    }

    public void putAll(CommonParams params) {
        if (params != null) {
            values.putAll(params.values);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // A null value is written as empty: put("a", null) then put("b", "2") gives "a=&b=2",
            // and an empty set gives an empty string.
            sb.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
        }
        return sb.toString();
    }

    @Override
    public CommonParams clone() {
        CommonParams copy = new CommonParams();
        copy.putAll(this);
        return copy;
    }
}
