/*
 * Looks up this app's resources by name and type, and calls a public one-argument method of a
 * class named at run time. Both helpers report failure as 0 or null instead of throwing.
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * Resources and host-app methods found by name, for the widget renderer: a lookup that fails gives
 * 0 or null, so the renderer skips that field.
 */
public final class ResourceHelper {
    private ResourceHelper() {
    }

    /** The id of the view named name in this app, or 0. */
    public static int getIdentifier(Context context, String name) {
        return getResourceIdOfType(context, name, "id");
    }

    public static int getResourceIdOfType(Context context, String name, String type) {
        // Resources.getIdentifier returns 0 when the app's own package has no resource of that
        // name and type.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * Calls methodName(arg) on a new instance of the class named className, loaded through the
     * app's class loader; null when the class or a method taking arg is missing, or the call fails.
     */
    public static Object invokeReflective(Context context, Object arg, String className, String methodName) {
        try {
            Class<?> hostClass = context.getClassLoader().loadClass(className);
            // getMethods includes inherited public methods and gives no fixed order, so if several
            // overloads accept arg, any one of them may be the one called.
            for (Method method : hostClass.getMethods()) {
                if (method.getName().equals(methodName) && method.getParameterTypes().length == 1
                        && method.getParameterTypes()[0].isInstance(arg)) {
                    // A new instance is made on every call through the public no-argument
                    // constructor. A null arg never passes isInstance, so it yields null, and a
                    // void method also yields null.
                    return method.invoke(hostClass.newInstance(), arg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
