/*
 * Stand-in for LitePal's org.litepal.annotation.Column (LitePal is not served by any registry).
 * Only the members the app reads.
 */
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    /** The field is not stored. */
    boolean ignore() default false;

    /** Column default, as SQL text. */
    String defaultValue() default "";

    boolean unique() default false;
}
