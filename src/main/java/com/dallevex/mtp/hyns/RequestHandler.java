/*
 * Runtime-retained annotation for types that names a BaseHandler subclass through handlerClass,
 * readable by reflection.
 */
package com.dallevex.mtp.hyns;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RequestHandler {

    Class<? extends BaseHandler> handlerClass();
}
