/*
 * Works with android.preference objects: two helpers use reflection to call PreferenceManager's
 * non-public register and unregister methods for activity-destroy listeners, and one chooses a
 * preference's layout from its XML attributes. The reflective helpers catch any Exception, so a
 * missing method, a null manager or a failed invoke turns the call into a no-op.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.util.AttributeSet;

import java.lang.reflect.Method;

public class PreferenceUtils {

    // Registers the listener through PreferenceManager's non-public method.
    public static void registerDestroyListener(Preference preference, PreferenceManager.OnActivityDestroyListener listener) {
        try {
            PreferenceManager manager = preference.getPreferenceManager();
            // getDeclaredMethod finds only methods declared on the manager's runtime class itself,
            // not inherited ones.
            Method method = manager.getClass().getDeclaredMethod("registerOnActivityDestroyListener", new Class[]{PreferenceManager.OnActivityDestroyListener.class});
            method.setAccessible(true);
            method.invoke(manager, new Object[]{listener});
        } catch (Exception ignored) {
        }

    }

    // Unregisters the listener through PreferenceManager's non-public method.
    public static void unregisterDestroyListener(Preference preference, PreferenceManager.OnActivityDestroyListener listener) {
        try {
            PreferenceManager manager = preference.getPreferenceManager();
            Method method = manager.getClass().getDeclaredMethod("unregisterOnActivityDestroyListener", new Class[]{PreferenceManager.OnActivityDestroyListener.class});
            method.setAccessible(true);
            method.invoke(manager, new Object[]{listener});
        } catch (Exception ignored) {
        }

    }

    /**
     * Sets md_preference_custom only when the XML gives no android:layout attribute and
     * useStockLayout is false or absent; with null attrs the custom layout is always set.
     */
    public static void applyCustomLayout(Context context, Preference pref, AttributeSet attrs) {
        boolean hasCustomLayout = false;
        if(attrs != null) {
            for(int i = 0; i < attrs.getAttributeCount(); ++i) {
                // attrs must be an XmlResourceParser, as it is when inflated from compiled XML, or
                // this cast throws.
                if("http://schemas.android.com/apk/res/android".equals(((XmlResourceParser)attrs).getAttributeNamespace(i)) && attrs.getAttributeName(i).equals("layout")) {
                    hasCustomLayout = true;
                    break;
                }
            }
        }

        boolean useStockLayout = false;
        if(attrs != null) {
            TypedArray array = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.Preference, 0, 0);

            try {
                useStockLayout = array.getBoolean(StyleableIds.Preference_useStockLayout, false);
            } finally {
                // Recycled in finally so the TypedArray is returned even if reading fails.
                array.recycle();
            }
        }

        if(!hasCustomLayout && !useStockLayout) {
            pref.setLayoutResource(LayoutIds.md_preference_custom);
        }

    }

}
