/*
 * The single result type that API calls return. It is built either directly from a success flag,
 * code and message, or by reflection from any server struct that exposes getResult, getMsg and
 * getData.
 */
package com.dallevex.wolf.entity;

import java.lang.reflect.Method;

/**
 * The result every API call hands to its caller: success, a code, a message and the data. A
 * server answer (a wolf_ui struct with result, msg and often data) is read by its getters: result
 * 0 is success.
 */
public class Response<T> {
    private boolean success;
    private int code;
    private String message;
    private T data;

    public Response() {
    }

    public Response(boolean success) {
        this.success = success;
    }

    /**
     * The other constructors set only their own arguments and leave the rest at defaults, so for
     * example Response(5) reports success false and a null message.
     */
    public Response(int code) {
        this.code = code;
    }

    public Response(String message) {
        this.message = message;
    }

    public Response(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public Response(boolean success, int code, String message) {
        this.success = success;
        this.code = code;
        this.message = message;
    }

    /**
     * getResult must exist, since its value is unboxed into code; getMsg and getData may be
     * missing and then leave message and data null. For example, result 3 with msg "busy" gives
     * success false, code 3, message "busy".
     */
    @SuppressWarnings("unchecked")
    public Response(Object serverResponse) {
        code = (Integer) call(serverResponse, "getResult");
        success = code == 0;
        message = (String) call(serverResponse, "getMsg");
        // Unchecked cast: if T does not match the struct's data type, the failure surfaces only
        // where the caller uses getData.
        data = (T) call(serverResponse, "getData");
    }

    /**
     * Looks the getter up on each call; getMethod finds only public methods, including inherited
     * ones.
     */
    private static Object call(Object target, String getter) {
        try {
            Method method = target.getClass().getMethod(getter);
            return method.invoke(target);
        } catch (NoSuchMethodException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            // Access errors, and exceptions thrown inside the getter, are wrapped as unchecked
            // errors.
            throw new IllegalStateException(e);
        }
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "Response{success=" + success + ", code=" + code + ", message=" + message + ", data=" + data + '}';
    }
}
