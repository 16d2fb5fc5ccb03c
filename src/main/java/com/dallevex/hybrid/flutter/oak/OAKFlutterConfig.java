/*
 * Holds the handlers, registries and Activity class that OAKFlutterSDK.setup installs into
 * HYFlutter. A config is made only through the nested Builder: newBuilder starts it with an
 * Application, each setter stores one value and returns the same builder for chaining, and build
 * copies every builder field into a new config. The config has only getters, so a built config is
 * not changed by later builder calls. Any value never set stays null, and setup skips null values
 * and leaves HYFlutter's current setting in place.
 */
package com.dallevex.hybrid.flutter.oak;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.flutter.core.IFlutterEventRegistry;
import com.dallevex.hybrid.flutter.core.IFlutterModuleRegistry;
import com.dallevex.hybrid.flutter.plugins.IFlutterPluginRegistry;

/**
 * 对外提供的配置对象
 */
public class OAKFlutterConfig {

    /**
     * Holds the Application given to newBuilder. OAKFlutterSDK.setup never reads it and
     * initializes HYFlutter from its own Application argument instead.
     */
    private Context mContext;

    private ExceptionHandler mExceptionHandler;

    private LogHandler mLogHandler;

    private SDKEventHandler mSDKEventHandler;

    private JceRequestHandler mJceRequestHandler;

    private IFlutterModuleRegistry mFlutterModuleRegistry;

    private IFlutterEventRegistry mFlutterEventRegistry;

    private IFlutterPluginRegistry mFlutterPluginRegistry;

    /**
     * When non-null, setup passes this class to HYFlutter.setFlutterActivity.
     */
    private Class<? extends Activity> mFlutterActivity;

    /**
     * Private, so Builder.build is the only way to create a config. Each field is copied one to
     * one from the builder at this moment.
     */
    private OAKFlutterConfig(Builder builder) {
        mContext = builder.mContext;
        mExceptionHandler = builder.mExceptionHandler;
        mLogHandler = builder.mLogHandler;
        mSDKEventHandler = builder.mSDKEventHandler;
        mJceRequestHandler = builder.mJceRequestHandler;
        mFlutterModuleRegistry = builder.mFlutterModuleRegistry;
        mFlutterEventRegistry = builder.mFlutterEventRegistry;
        mFlutterPluginRegistry = builder.mFlutterPluginRegistry;
        mFlutterActivity = builder.mFlutterActivity;
    }

    public Context getContext() {
        return mContext;
    }

    public ExceptionHandler getExceptionHandler() {
        return mExceptionHandler;
    }

    public LogHandler getLogHandler() {
        return mLogHandler;
    }

    public SDKEventHandler getSDKEventHandler() {
        return mSDKEventHandler;
    }

    public JceRequestHandler getJceRequestHandler() {
        return mJceRequestHandler;
    }

    public IFlutterModuleRegistry getFlutterModuleRegistry() {
        return mFlutterModuleRegistry;
    }

    public IFlutterEventRegistry getFlutterEventRegistry() {
        return mFlutterEventRegistry;
    }

    public IFlutterPluginRegistry getFlutterPluginRegistry() {
        return mFlutterPluginRegistry;
    }

    public Class<? extends Activity> getFlutterActivity() {
        return mFlutterActivity;
    }

    /**
     * The Application is kept only as a Context.
     */
    public static Builder newBuilder(Application application) {
        return new Builder(application);
    }

    public static class Builder {

        private Context mContext;

        private ExceptionHandler mExceptionHandler;

        private LogHandler mLogHandler;

        private SDKEventHandler mSDKEventHandler;

        private JceRequestHandler mJceRequestHandler;

        private IFlutterModuleRegistry mFlutterModuleRegistry;

        private IFlutterEventRegistry mFlutterEventRegistry;

        private IFlutterPluginRegistry mFlutterPluginRegistry;

        private Class<? extends Activity> mFlutterActivity;

        /**
         * Private, so newBuilder is the only way to get a builder, and a builder always starts
         * with a context.
         */
        private Builder(Context context) {
            this.mContext = context;
        }

        public Builder setExceptionHandler(@NonNull ExceptionHandler handler) {
            mExceptionHandler = handler;
            return this;
        }

        public Builder setLogHandler(@NonNull LogHandler handler) {
            mLogHandler = handler;
            return this;
        }

        public Builder setSDKEventHandler(@NonNull SDKEventHandler handler) {
            mSDKEventHandler = handler;
            return this;
        }

        public Builder setJceRequestHandler(@NonNull JceRequestHandler handler) {
            mJceRequestHandler = handler;
            return this;
        }

        public Builder setFlutterModuleRegistry(@NonNull IFlutterModuleRegistry registry) {
            mFlutterModuleRegistry = registry;
            return this;
        }

        public Builder setFlutterEventRegistry(@NonNull IFlutterEventRegistry registry) {
            mFlutterEventRegistry = registry;
            return this;
        }

        public Builder setFlutterPluginRegistry(@NonNull IFlutterPluginRegistry registry) {
            mFlutterPluginRegistry = registry;
            return this;
        }

        public Builder setFlutterActivity(Class<? extends Activity> flutterActivity) {
            mFlutterActivity = flutterActivity;
            return this;
        }

        /**
         * Can be called more than once. Each call returns a new config with the builder's current
         * values.
         */
        public OAKFlutterConfig build() {
            return new OAKFlutterConfig(this);
        }

    }

}
