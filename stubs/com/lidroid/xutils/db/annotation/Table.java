// Stands in for xUtils 2's @Table (com.lidroid.xutils): names an entity's SQLite table.
package com.lidroid.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Table {
    String name() default "";

    /** SQL run once, right after the table is created. */
    String execAfterTableCreated() default "";
}
