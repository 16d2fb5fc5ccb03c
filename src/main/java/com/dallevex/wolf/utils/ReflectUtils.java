/*
 * Reads fields by name through reflection, all via readField. The wrappers skip a null object or
 * empty name, print and swallow lookup failures, and fall back to null, "" or 0. getTypeArgument
 * separately pulls a class out of a parameterized type.
 */
package com.dallevex.wolf.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ReflectUtils {

    /**
     * A null result covers a null object, an empty name, a missing field and a field holding null
     * alike.
     */
    public static Object getFieldValue(Object paramModel, String fieldName) {
        Object fieldValue = null;
        try {
            if (paramModel != null && !TextUtils.isEmpty(fieldName)) {
                fieldValue = readField(paramModel, fieldName);
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        return fieldValue;

    }

    /**
     * clazz only fixes T for the compiler. The cast is unchecked, so a mismatched value shows up
     * as a ClassCastException where the caller uses it.
     */
    public static <T> T getTypedFieldValue(Object paramModel, String fieldName, Class<T> clazz) {
        T fieldValue = null;
        try {
            if (paramModel != null && !TextUtils.isEmpty(fieldName)) {
                fieldValue = (T) readField(paramModel, fieldName);
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        return fieldValue;
    }

    /**
     * 返回对象属性值的字符串
     *
     * @param paramModel    对象
     * @param propertyField 属性
     */
    public static String getFieldString(Object paramModel, String propertyField) {
        String stringValue = "";
        try {
            if (paramModel != null && !TextUtils.isEmpty(propertyField)) {
                Object fieldValue = readField(paramModel, propertyField);
                if (fieldValue != null) {
                    stringValue = fieldValue.toString();
                }
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        return stringValue;
    }

    /**
     * Gives 0 for a null object, an empty name or a failed lookup. The value is unboxed as
     * Integer, and only the two reflection exceptions are caught, so a null or non-Integer value
     * throws to the caller.
     */
    public static int getFieldInt(Object paramModel, String propertyField) {
        int intValue = 0;
        try {
            if (paramModel != null && !TextUtils.isEmpty(propertyField)) {
                Object fieldValue = readField(paramModel, propertyField);
                intValue = (Integer) fieldValue;
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return intValue;
    }

    /**
     * getDeclaredField does not search superclasses, so an inherited field raises
     * NoSuchFieldException. setAccessible lets private fields be read.
     */
    public static Object readField(@NonNull Object paramModel, @NonNull String filedName) throws NoSuchFieldException, IllegalAccessException {
        Field field = paramModel.getClass().getDeclaredField(filedName);
        field.setAccessible(true);
        return field.get(paramModel);
    }

    /**
     * For example, List<String> with index 0 gives String.class, while a non-parameterized type or
     * an index past the end gives null. The cast expects each argument to be a plain Class.
     */
    public static Class<?> getTypeArgument(Type target, int index) {
        Class<?> typeClazz = null;
        if (target instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) target;
            Type[] types = parameterizedType.getActualTypeArguments();
            if (types.length > index) {
                typeClazz = (Class<?>) types[index];
            }
        }
        return typeClazz;
    }
}
