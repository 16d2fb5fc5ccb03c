package com.hy.androidcodec;

//日志回调接口
public interface LogCallback {
    //调试级别日志
    void debug(String tag, String message);
    //信息级别日志
    void info(String tag,String message);
    //错误级别日志
    void error(String tag,String message);
}
