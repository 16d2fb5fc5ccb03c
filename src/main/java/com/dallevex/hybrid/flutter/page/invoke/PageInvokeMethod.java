/*
 * Read at run time by FlutterPageController.invokeMethod, which compares module and func with the
 * call's module and function exactly, including case.
 */
package com.dallevex.hybrid.flutter.page.invoke;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a native page method that Dart calls by module and function name; it takes the params
 * map and the FlutterResult.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PageInvokeMethod {

    String module();

    String func();
}
