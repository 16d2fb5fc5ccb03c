/*
 * Returning false passes the call on to the normal dispatch.
 */
package com.dallevex.hybrid.flutter.page.invoke;

/**
 * Gets the first chance at a page call; true when it handled it.
 */
public interface PageInvokeDelegate {

    boolean invoke(PageInvokeArgument argument);
}
