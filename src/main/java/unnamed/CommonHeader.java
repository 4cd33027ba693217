/*
 * Keeps headers as a list of name-value entries rather than a map, so a repeated name adds a
 * second entry instead of replacing the first. Callers read them back by index, from 0 to size() -
 * 1.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Request headers in the order they were added; a name may repeat.
 */
public class CommonHeader implements Cloneable {
    private List<Entry> entries = new ArrayList<>();

    public static CommonHeader obtain() {
        return new CommonHeader();
    }

    public CommonHeader put(String name, String value) {
        entries.add(new Entry(name, value));
        return this;
    }

    public void putAll(CommonHeader header) {
        if (header != null) {
            // Entry objects are shared, not copied, which works because their fields are final.
            // The list itself is new, so adding to a clone leaves the source unchanged.
            entries.addAll(header.entries);
        }
    }

    public int size() {
        return entries.size();
    }

    public Entry get(int index) {
        return entries.get(index);
    }

    @Override
    public CommonHeader clone() {
        CommonHeader copy = new CommonHeader();
        copy.putAll(this);
        return copy;
    }

    public static class Entry {
        private final String name;
        private final String value;

        public Entry(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
