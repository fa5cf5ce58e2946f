// Stand-in for xUtils3 org.xutils.db.annotation.Column: marks a field stored in a table column.
// The first isId column is the primary key; an int or long id left 0 is generated on save.
// property (e.g. "autoGen", "UNIQUE") is accepted and not turned into SQL.
package org.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    String name();

    boolean isId() default false;

    String property() default "";
}
