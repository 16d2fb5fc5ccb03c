/*
 * Method annotation kept at runtime and read by WupProtocol.invoke; funcName has no default, so
 * every use must give it.
 */
package com.dallevex.mtp.hyns.wup;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The WUP function a method calls; without it the method's own name is sent.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface WupFunc {
    String funcName();
}
