/*
 * Declares a runtime-visible method annotation holding an NBT key string and an access kind, which
 * is AUTOMATIC unless GET, SET or HAS is given.
 */
package pl.renvevio.breakablePlus.api.wrapper;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface NBTTarget {
    String value();
    Type type() default Type.AUTOMATIC;

    enum Type {
        AUTOMATIC, GET, SET, HAS;
    }
}
