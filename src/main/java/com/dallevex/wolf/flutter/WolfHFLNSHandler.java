/*
 * Forwards JCE requests from Flutter to the native network service. The request arrives as a
 * Base64 string under "unitPacket" and is decoded into a UniPacket whose request id is set to 0.
 * The packet is sent through UniPacketApi. The callback either re-encodes the response packet to
 * bytes or builds a JceError with code -1. Each handler call is posted to the UI thread, and the
 * type argument is not used.
 */
package com.dallevex.wolf.flutter;

import android.util.Base64;

import com.duowan.jce.wup.UniPacket;
import com.dallevex.hybrid.flutter.core.JceError;
import com.dallevex.hybrid.flutter.oak.JceRequestHandler;
import com.dallevex.hybrid.flutter.oak.JceResponseHandler;
import com.dallevex.hybrid.flutter.utils.FlutterHelper;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.api.UniPacketApi;
import com.dallevex.mtp.hyns.NetworkService;
import com.dallevex.mtp.hyns.ResponseCallback;
import com.dallevex.mtp.hyns.Response2;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.utils.ThreadUtils;

import java.util.Map;

public class WolfHFLNSHandler implements JceRequestHandler {
    @Override
    public void request(Map<String, Object> args, int type, JceResponseHandler handler) {
        String unitPacket = FlutterHelper.safelyParseString(args, "unitPacket", null);
        byte[] byte4Base64 = Base64.decode(unitPacket.getBytes(), Base64.DEFAULT);
        final UniPacket unitPack = new UniPacket();
        unitPack.decode(byte4Base64);
        // The packet is decoded from the Flutter bytes first, and the request id is then
        // overwritten with 0 before sending.
        unitPack.setRequestId(0);
        NetworkService.get(UniPacketApi.class)
                .send(unitPack)
                .enqueue(new ResponseCallback<UniPacket>() {
                    @Override
                    public void onResponse(Response2<UniPacket> response2) {
                        // A response with null data is dropped, so Flutter receives neither a
                        // result nor an error for it.
                        if (handler != null && response2.getData() != null) {
                            ThreadUtils.getInstance().runOnUiThread(()->{
                                handler.onResponse(response2.getData().encode());
                            });
                        }
                    }

                    @Override
                    public void onError(NSException e) {
                        // The exception's message and cause go into the JceError. The error is
                        // logged whether or not a handler was supplied.
                        if (handler != null && e != null) {
                            ThreadUtils.getInstance().runOnUiThread(()->{
                                handler.onError(new JceError(-1, e.getMessage(), e.getCause()));
                            });
                        }
                        Logger.report("flutter request onError :" + e);
                    }

                    @Override
                    public void onCancelled() {
                        // Cancellation reaches Flutter as an error with code -1 and the message
                        // "cancelled".
                        if (handler != null) {
                            ThreadUtils.getInstance().runOnUiThread(()->{
                                handler.onError(new JceError(-1, "cancelled", null));
                            });
                        }
                        Logger.report("flutter request onCancelled");
                    }
                });
    }
}
