/*
 * Runtime-retained method annotation that reflection can read to learn how a call's reply is named
 * and typed. An empty string or Void.class means the member was left unset.
 */
package com.dallevex.mtp.hyns.wup;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The name and struct of the reply; "tRsp" and the return type's argument when absent.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface WupResponse {
    String value() default "";

    String name() default "";

    Class<?> type() default Void.class;

    Class<?> responseClass() default Void.class;
}
