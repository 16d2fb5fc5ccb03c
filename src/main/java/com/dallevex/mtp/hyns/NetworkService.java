/*
 * Holds two process-wide registries. services, keyed by interface, holds either objects installed
 * by init or proxies made on demand; protocols holds the handlers those proxies forward to. Before
 * init, get on a started-service interface falls through to create, which throws unless the
 * interface carries RequestHandler. WupProtocols made before init receive the loader when init
 * runs, and those made after receive it on creation.
 */
package com.dallevex.mtp.hyns;

import com.dallevex.hysignal.core.SignalCore;
import com.dallevex.hysignal.util.DeviceInfo;
import com.dallevex.mtp.hyns.api.DeviceInfoApi;
import com.dallevex.mtp.hyns.api.NSGroupApi;
import com.dallevex.mtp.hyns.api.NSLatencyMonitorApi;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.NSSignalSwitchApi;
import com.dallevex.mtp.hyns.api.NSUserInfoApi;
import com.dallevex.mtp.hyns.impl.GroupApiImpl;
import com.dallevex.mtp.hyns.impl.LatencyMonitorImpl;
import com.dallevex.mtp.hyns.impl.LongLinkApiImpl;
import com.dallevex.mtp.hyns.impl.SignalSwitchImpl;
import com.dallevex.mtp.hyns.impl.UserInfoApiImpl;
import com.dallevex.mtp.hyns.volley.VolleyDataLoader;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's entry: the services it was started with (long link, groups, ...) and proxies for the
 * annotated server interfaces, whose calls the protocol named by their {@link RequestHandler}
 * turns into requests.
 */
public final class NetworkService {
    /**
     * Concurrent maps because get and create read and write services without a lock.
     */
    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();
    private static final Map<Class<?>, BaseHandler> protocols = new ConcurrentHashMap<>();
    /**
     * Volatile so that getProtocol sees the loader set by init from another thread.
     */
    private static volatile NSConfig config;
    private static volatile SdkConfig sdkConfig;

    private NetworkService() {
    }

    /**
     * Starts the SDK: calls go through a Volley loader, the long link is opened and its services
     * are registered.
     */
    public static synchronized void init(SdkConfig sdkConfig) {
        NetworkService.sdkConfig = sdkConfig;
        // init makes a new loader each time it runs; protocols already stored are initialised with
        // this one just below.
        NSConfig config = new VolleyDataLoader();
        NetworkService.config = config;
        for (BaseHandler protocol : protocols.values()) {
            if (protocol instanceof WupProtocol) {
                ((WupProtocol) protocol).init(config);
            }
        }
        SignalCore.getInstance().start(sdkConfig);
        services.put(NSLongLinkApi.class, new LongLinkApiImpl(config));
        services.put(NSGroupApi.class, new GroupApiImpl());
        services.put(NSUserInfoApi.class, new UserInfoApiImpl());
        services.put(NSSignalSwitchApi.class, new SignalSwitchImpl());
        services.put(NSLatencyMonitorApi.class, new LatencyMonitorImpl());
        services.put(DeviceInfoApi.class, DeviceInfo.getInstance());
        // The config's guid listener is registered with the shared DeviceInfo instance.
        DeviceInfo.getInstance().addGuidListener(sdkConfig.getGuidListener());
    }

    public static SdkConfig getSdkConfig() {
        return sdkConfig;
    }

    public static boolean isInitialized(Class<?> service) {
        // True only for objects installed by init: a proxy made by create is in the map but counts
        // as not started. A missing key short-circuits before get.
        return services.containsKey(service) && !Proxy.isProxyClass(services.get(service).getClass());
    }

    /**
     * The started service of this type, or the proxy of this server interface, made once.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> service) {
        Object instance = services.get(service);
        if (instance == null) {
            // UniPacketApi is answered by the WupProtocol instance itself instead of a proxy, and
            // it is not cached in services.
            if (service == com.dallevex.mtp.hyns.api.UniPacketApi.class) {
                return (T) getProtocol(WupProtocol.class);
            }
            // Proxies are cached, so later calls with the same interface return the same object.
            instance = create(service);
            services.put(service, instance);
        }
        return (T) instance;
    }

    public static <T> T getService(Class<T> service) {
        return get(service);
    }

    @SuppressWarnings("unchecked")
    public static <T> T create(final Class<T> service) {
        // The annotation's handlerClass picks the protocol, and one protocol instance serves every
        // interface that names it.
        RequestHandler annotation = service.getAnnotation(RequestHandler.class);
        if (annotation == null) {
            throw new IllegalArgumentException(service.getName() + " is no started service and names no handler");
        }
        final BaseHandler protocol = getProtocol(annotation.handlerClass());
        // Object methods such as toString and equals run on the protocol object itself. Every
        // other method goes to protocol.invoke together with the interface.
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> method.getDeclaringClass() == Object.class
                        ? method.invoke(protocol, args) : protocol.invoke(service, method, args));
    }

    /**
     * The protocol of this type: the one registered, else one made now and kept.
     */
    @SuppressWarnings("unchecked")
    public static synchronized <P extends BaseHandler> P getProtocol(Class<P> type) {
        BaseHandler protocol = protocols.get(type);
        if (protocol == null) {
            try {
                // Made through its no-argument constructor; a protocol without one can only be
                // supplied with register.
                protocol = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("cannot make protocol " + type.getName(), e);
            }
            // Given the loader now if init already ran; otherwise init gives it one later.
            if (protocol instanceof WupProtocol && config != null) {
                ((WupProtocol) protocol).init(config);
            }
            protocols.put(type, protocol);
        }
        return (P) protocol;
    }

    public static synchronized <P extends BaseHandler> void register(Class<P> type, P protocol) {
        // Replaces any protocol already stored for the type, but proxies already made keep the one
        // they captured. The new protocol is not given the loader here.
        protocols.put(type, protocol);
    }
}
