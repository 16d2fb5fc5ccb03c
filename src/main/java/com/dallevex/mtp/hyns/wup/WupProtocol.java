/*
 * Turns calls on annotated service interfaces into WUP posts, and their replies into typed
 * results. invoke gathers the servant, function, request key, reply key and reply type, builds a
 * UniPacket and wraps it in a WupCall; send wraps a ready packet the same way. WupCall.enqueue
 * runs the interceptors, posts the encoded packet, decodes the reply, then tells the response
 * listeners and the caller. Each NSCall is given the config from init, which is null until init
 * runs.
 */
package com.dallevex.mtp.hyns.wup;

import com.duowan.jce.wup.UniPacket;
import com.dallevex.mtp.data.DataContext;
import com.dallevex.mtp.hyns.BaseHandler;
import com.dallevex.mtp.hyns.BaseRequest;
import com.dallevex.mtp.hyns.DefaultHandler;
import com.dallevex.mtp.hyns.HttpParams;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.NSConfig;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.RawResponse;
import com.dallevex.mtp.hyns.RequestCall;
import com.dallevex.mtp.hyns.Response2;
import com.dallevex.mtp.hyns.ResponseCallback;
import com.dallevex.mtp.hyns.SdkConfig;
import com.dallevex.mtp.hyns.api.UniPacketApi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Observable;

/**
 * Calls on a WUP service interface: each call puts its argument into a packet for the servant and
 * function the annotations name, posts it, and reads the reply struct back. A method returning
 * Observable emits the reply; one returning RequestCall is sent on enqueue.
 */
public class WupProtocol extends BaseHandler implements UniPacketApi {
    private static final String CONTENT_TYPE = "application/multipart-formdata; charset=UTF-8";

    /**
     * Sees every request before it is sent; false stops it.
     */
    public interface Interceptor {
        boolean intercept(String funcName, String servantName, Object request);
    }

    /**
     * Told of every reply and every failed call, with the server's code or -1.
     */
    public interface ResponseListener {
        void onSuccess(String servantName, String funcName, Object response);

        void onFailure(String servantName, String funcName, int errorCode);
    }

    /**
     * Picks the post URL for each servant and function; without a provider every call goes to
     * SdkConfig.getWupUrl().
     */
    public interface UrlProvider {
        String getUrl(String service, String func);
    }

    /**
     * Copy-on-write lists, so additions from any thread need no lock while calls iterate; each
     * loop sees the list as it was when the loop began.
     */
    private final List<Interceptor> interceptors = new CopyOnWriteArrayList<>();
    private final List<ResponseListener> responseListeners = new CopyOnWriteArrayList<>();
    private NSConfig config;
    /**
     * When set, callbacks run through its post; when null, they run on the thread that finished
     * the call.
     */
    private DefaultHandler handler;
    private UrlProvider urlProvider;

    public void init(NSConfig config) {
        this.config = config;
    }

    public void setHandler(DefaultHandler handler) {
        this.handler = handler;
    }

    public void setUrlProvider(UrlProvider urlProvider) {
        this.urlProvider = urlProvider;
    }

    public void addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
    }

    public void addResponseListener(ResponseListener listener) {
        responseListeners.add(listener);
    }

    /**
     * Called with the service interface, the method and its arguments. Nothing is posted here: it
     * returns an Observable for Observable methods and the unsent WupCall otherwise.
     */
    @Override
    public Object invoke(Class<?> service, Method method, Object[] args) {
        String servant = servantName(service);
        WupFunc func = method.getAnnotation(WupFunc.class);
        // A method named getX without WupFunc is sent as getX; with @WupFunc(funcName = "y") it is
        // sent as y.
        String funcName = func != null ? func.funcName() : method.getName();
        String paramName = "tReq";
        Annotation[][] paramAnnotations = method.getParameterAnnotations();
        // Only the first parameter's annotations count, matching the single request argument; a
        // method with no parameters keeps "tReq".
        for (Annotation annotation : paramAnnotations.length > 0 ? paramAnnotations[0] : new Annotation[0]) {
            if (annotation instanceof WupParam) {
                paramName = first(((WupParam) annotation).name(), ((WupParam) annotation).value(), paramName);
            }
        }
        WupResponse response = method.getAnnotation(WupResponse.class);
        String responseName = response == null ? "tRsp" : first(response.name(), response.value(), "tRsp");
        // Chosen in order: WupResponse.type, then responseClass, each skipped when it is
        // Void.class, then the return type's first type argument, so RequestCall<Foo> reads a Foo.
        Class<?> responseType = response != null && response.type() != Void.class ? response.type()
                : response != null && response.responseClass() != Void.class ? response.responseClass()
                : typeArgument(method.getGenericReturnType());

        UniPacket packet = new UniPacket();
        packet.setServantName(servant);
        packet.setFuncName(funcName);
        // Only args[0] is sent; a null or missing argument leaves the packet without a request
        // entry.
        Object request = args == null || args.length == 0 ? null : args[0];
        if (request != null) {
            packet.put(paramName, request);
        }
        WupCall<Object> call = new WupCall<>(packet, request, responseName, responseType);
        if (method.getReturnType() == Observable.class) {
            // Cold: each subscription enqueues the same WupCall again, and disposing cancels the
            // NSCall that was made last.
            return Observable.create(emitter -> {
                emitter.setCancellable(call::cancel);
                call.enqueue(new ResponseCallback<Object>() {
                    @Override
                    public void onResponse(Response2<Object> response) {
                        // A null reply, as for untyped methods, completes without emitting.
                        if (response.getData() != null) {
                            emitter.onNext(response.getData());
                        }
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(NSException error) {
                        // tryOnError drops an error that arrives after disposal instead of passing
                        // it to RxJava's global handler.
                        emitter.tryOnError(error);
                    }

                    @Override
                    public void onCancelled() {
                        emitter.onComplete();
                    }
                });
            });
        }
        return call;
    }

    @Override
    public RequestCall<UniPacket> send(UniPacket packet) {
        // responseType UniPacket.class makes parsing return the whole decoded reply; with no
        // request object, interceptors receive null.
        return new WupCall<>(packet, null, null, UniPacket.class);
    }

    private static String servantName(Class<?> service) {
        WupName name = service.getAnnotation(WupName.class);
        return name == null ? "" : first(name.value(), name.name(), name.servant());
    }

    private static String first(String a, String b, String c) {
        // Annotation methods never return null, so isEmpty is the only check needed.
        return !a.isEmpty() ? a : !b.isEmpty() ? b : c;
    }

    private static Class<?> typeArgument(Type type) {
        if (type instanceof ParameterizedType) {
            // Only the first argument counts; a wildcard or nested generic there, or a raw return
            // type, falls back to Object.class, which means no reply struct is read.
            Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (argument instanceof Class) {
                return (Class<?>) argument;
            }
        }
        return Object.class;
    }

    /**
     * One packet on its way: interceptors first, then the post, then the listeners and the
     * callback, through the handler when one is set.
     */
    private class WupCall<T> implements RequestCall<T> {
        private final UniPacket packet;
        private final Object request;
        private final String responseName;
        private final Class<?> responseType;
        /**
         * Replaced by each enqueue, so cancel reaches only the latest one; before the first
         * enqueue it is null and cancel does nothing.
         */
        private NSCall<T> call;
        /**
         * The server's code for a refused call; -1 when the call failed on the way.
         */
        private volatile int failureCode = -1;

        WupCall(UniPacket packet, Object request, String responseName, Class<?> responseType) {
            this.packet = packet;
            this.request = request;
            this.responseName = responseName;
            this.responseType = responseType;
        }

        @Override
        public void enqueue(final ResponseCallback<T> callback) {
            final String servant = packet.getServantName();
            final String func = packet.getFuncName();
            // Runs before any network work. The first interceptor that returns false stops the
            // call and later ones are not asked. The arguments are passed as function, then
            // servant.
            for (Interceptor interceptor : interceptors) {
                if (!interceptor.intercept(func, servant, request)) {
                    // A refusal is reported as onError, not onCancelled, and the response
                    // listeners are not told.
                    deliver(() -> callback.onError(new NSException("request of " + servant + "." + func + " intercepted")));
                    return;
                }
            }
            String url = urlProvider != null ? urlProvider.getUrl(servant, func) : SdkConfig.getWupUrl();
            HttpParams params = HttpParams.newBuilder()
                    .url(url)
                    .body(packet::encode)
                    .contentType(CONTENT_TYPE)
                    .method(HttpParams.POST)
                    .build();
            // The parseResponse override decodes the reply, and the failureCode it records is what
            // onError below passes to the listeners.
            call = new NSCall<>(new BaseRequest<T, UniPacket>(params, packet, null, null) {
                @Override
                @SuppressWarnings("unchecked")
                public Response2<?> parseResponse(RawResponse raw, DataContext context) throws NSException {
                    UniPacket reply = new UniPacket();
                    // Any RuntimeException in decode becomes an NSException that keeps the cause,
                    // so a malformed body fails with a message naming the servant and function.
                    try {
                        reply.decode(raw.response.data);
                    } catch (RuntimeException e) {
                        throw new NSException("bad reply of " + servant + "." + func, e);
                    }
                    // A non-zero result code is a server refusal: it is stored for the listeners,
                    // and the call fails with the server's description.
                    int code = reply.getResultCode();
                    if (code != 0) {
                        failureCode = code;
                        throw new NSException(servant + "." + func + " failed, code " + code + ": " + reply.getResultDesc());
                    }
                    Object data = null;
                    // A raw-packet call gets the reply itself; a typed call reads the struct under
                    // responseName into a fresh instance; a Void, Object or unnamed type leaves
                    // data null.
                    if (responseType == UniPacket.class) {
                        data = reply;
                    } else if (responseName != null && responseType != Void.class && responseType != Object.class) {
                        try {
                            // The type needs a no-argument constructor; if it has none, or reading
                            // the struct fails, the call fails.
                            data = reply.get(responseName, responseType.getDeclaredConstructor().newInstance());
                        } catch (ReflectiveOperationException | RuntimeException e) {
                            throw new NSException("cannot read " + responseName + " of " + servant + "." + func, e);
                        }
                    }
                    // Listeners hear of success during parsing, before the caller's callback is
                    // delivered.
                    for (ResponseListener listener : responseListeners) {
                        listener.onSuccess(servant, func, data);
                    }
                    return new Response2<>((T) data, raw.response, code, 0);
                }
            }, config);
            call.enqueue(new ResponseCallback<T>() {
                @Override
                public void onResponse(Response2<T> response) {
                    deliver(() -> callback.onResponse(response));
                }

                @Override
                public void onError(NSException error) {
                    // Listeners get failureCode, which is -1 unless a server code was seen; they
                    // run on the calling thread, before the caller's onError is delivered.
                    for (ResponseListener listener : responseListeners) {
                        listener.onFailure(servant, func, failureCode);
                    }
                    deliver(() -> callback.onError(error));
                }

                @Override
                public void onCancelled() {
                    deliver(callback::onCancelled);
                }
            });
        }

        @Override
        public void cancel() {
            if (call != null) {
                call.cancel();
            }
        }
    }

    /**
     * When a handler is set, the task is posted so callbacks run on its thread; otherwise it runs
     * at once on the current thread. The handler is read again at each delivery.
     */
    private void deliver(Runnable task) {
        if (handler != null) {
            handler.post(task);
        } else {
            task.run();
        }
    }
}
