/*
 * Read by reflection in WupProtocol, which takes the first non-empty of value, name and servant in
 * that order; with none set, or no annotation at all, the servant is empty.
 */
package com.dallevex.mtp.hyns.wup;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The servant of a WUP service interface; value, name and servant are three spellings of it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface WupName {
    String value() default "";

    String name() default "";

    String servant() default "";
}
