/*
 * invoke receives the proxied interface, the method called on its proxy and the arguments, and
 * returns what that proxy call returns.
 */
package com.dallevex.mtp.hyns;

import java.lang.reflect.Method;

/**
 * Turns the calls on a service interface into requests; a service names its handler with
 * {@link RequestHandler}.
 */
public abstract class BaseHandler {
    public abstract Object invoke(Class<?> service, Method method, Object[] args);
}
