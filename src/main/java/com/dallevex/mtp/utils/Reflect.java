/*
 * Wraps one target object and finds fields and no-argument methods by name. The search starts at
 * its runtime class and then goes up each superclass to Object, and each member found is made
 * accessible before use. Field reads and writes share the lookup in findField, and call repeats
 * the same walk for methods.
 */
package com.dallevex.mtp.utils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reads, writes and calls members of an object by name, private ones and those of its super
 * classes included. A missing member throws.
 */
public class Reflect {

    private final Object object;

    private Reflect(Object object) {
        this.object = object;
    }

    public static Reflect on(Object object) {
        return new Reflect(object);
    }

    /** The value of the field. */
    public Object field(String name) throws NoSuchFieldException, IllegalAccessException {
        return findField(name).get(object);
    }

    public Reflect set(String name, Object value) throws NoSuchFieldException, IllegalAccessException {
        // Returns this so several sets can be chained. A value of the wrong type makes Field.set
        // throw IllegalArgumentException.
        findField(name).set(object, value);
        return this;
    }

    /** Calls the method that takes no arguments and returns its result. */
    public Object call(String name) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // The walk starts at the runtime class, so a method declared in a subclass hides one of
        // the same name higher up. Only methods with no parameters are found.
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Method method = type.getDeclaredMethod(name);
                method.setAccessible(true);
                // An exception thrown by the called method arrives wrapped in
                // InvocationTargetException.
                return method.invoke(object);
            } catch (NoSuchMethodException e) {
                // look in the super class
            }
        }
        throw new NoSuchMethodException(name);
    }

    private Field findField(String name) throws NoSuchFieldException {
        // The first class in the chain that declares the name wins, so a subclass field shadows a
        // superclass field of the same name. A null target fails with a NullPointerException at
        // getClass.
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the super class
            }
        }
        throw new NoSuchFieldException(name);
    }
}
