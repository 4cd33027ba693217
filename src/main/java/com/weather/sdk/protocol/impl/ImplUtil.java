/*
 * Resolves an implementation object for a type by loading a class named like the type with its
 * simple name followed by "Impl", creating it through its no-argument constructor and caching it
 * per type in a synchronized map. Each call checks the cache first, then locks on the Class object
 * and checks again, so concurrent callers for one type create at most one instance. When optional
 * is true and the class cannot be built, null is cached, so later calls return null without
 * retrying.
 */
package com.weather.sdk.protocol.impl;

import androidx.annotation.Keep;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@Keep
public class ImplUtil {
    private static final Map<Class, Object> sMap = Collections.synchronizedMap(new HashMap<Class, Object>());

    /**
     * Same as the two-argument form with optional false, so a missing implementation throws
     * instead of returning null.
     */
    public static <T> T getInstance(Class<T> c) {
        return getInstance(c, false);
    }

    /**
     * 通过反射查找接口的实现类，如果实现类不存在且 optional 为 true，则返回空，否则抛出异常
     */
    public static <T> T getInstance(Class<T> c, boolean optional) {
        if (sMap.containsKey(c)) {
            return (T) sMap.get(c);
        }

        Object impl = null;

        synchronized (c) {
            if (sMap.containsKey(c)) {
                return (T) (sMap.get(c));
            }

            String cName = c.getName();
            String simpleName = c.getSimpleName();

            try {
                // For a type com.a.Foo the loaded name is com.a.FooImpl; String.replace swaps
                // every occurrence of the simple name in the full name.
                Constructor<?> cons = ImplUtil.class.getClassLoader()
                        .loadClass(cName.replace(simpleName, simpleName + "Impl"))
                        .getDeclaredConstructor();
                cons.setAccessible(true);
                impl = cons.newInstance();
            } catch (ClassNotFoundException | IllegalAccessException | InstantiationException | NoSuchMethodException | InvocationTargetException e) {
                e.printStackTrace();
            }
            if (impl == null && !optional) {
                throw new NullPointerException(simpleName + "Impl" + "不存在" + " 需要检查有没有导入实现包");
            }

            synchronized (sMap) {
                sMap.put(c, impl);
            }
        }

        return (T) impl;
    }
}
