/*
 * Only the first parameter's annotation is read; name wins over value, and if both are empty the
 * default name stays.
 */
package com.dallevex.mtp.hyns.wup;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The name the request struct is put under in the packet; "tReq" when absent.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface WupParam {
    String value() default "";

    String name() default "";
}
