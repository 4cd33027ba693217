/*
 * Reads the public.xml resource list from the source tree and checks each pinned type and name
 * against the numeric constant class for that type. The constant is fetched by reflection and
 * resolved back through Resources, so a value that no longer matches the packaged resources fails
 * with its type/name. The file path is relative, so the test must run from the module directory.
 */
package com.mobiledev.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import org.robolectric.RuntimeEnvironment;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The numeric tables in unnamed/ and the packaged resources agree on every pinned name. */
@RunWith(RobolectricTestRunner.class)
public class ResourceTablesTest {

    @Test
    public void tableIdsResolveToTheirNamesAtRunTime() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        String pub = new String(Files.readAllBytes(Paths.get("src/main/res/values/public.xml")), "UTF-8");
        // Only entries written with type before name and with word-character values are matched.
        Matcher m = Pattern.compile("<public type=\"(\\w+)\" name=\"(\\w+)\"").matcher(pub);
        int checked = 0;
        while (m.find()) {
            String type = m.group(1), name = m.group(2);
            // The constants are static fields, so null is passed as the receiver.
            int tableValue = Class.forName(table(type)).getField(name).getInt(null);
            assertEquals(type + "/" + name, name, res.getResourceEntryName(tableValue));
            assertEquals(type + "/" + name, type, res.getResourceTypeName(tableValue));
            checked++;
        }
        // Guards against the pattern matching nothing, which would let the loop pass without
        // checking anything.
        assertTrue(checked > 0);
        assertEquals(unnamed.ViewIdentifiers._fl_abs_main_layout, R.id._fl_abs_main_layout);
    }

    private static String table(String type) {
        switch (type) {
            case "id": return "unnamed.ViewIdentifiers";
            case "string": return "unnamed.StringIds";
            case "color": return "unnamed.ColorRes";
            // Every type other than id, string and color is looked up in the drawable table.
            default: return "unnamed.DrawableResourceIds";
        }
    }
}
