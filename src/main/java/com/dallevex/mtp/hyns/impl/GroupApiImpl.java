/*
 * Join and leave both encode the group list as a WSRegisterGroupReq and send it asynchronously
 * through the SignalCore singleton; they differ only in the cgi. The shared group collection in
 * SignalCore is changed before the request goes out, so it changes even when the server refuses. A
 * null callback is allowed and gets nothing.
 */
package com.dallevex.mtp.hyns.impl;

import com.duowan.taf.jce.JceOutputStream;
import com.dallevex.hysignal.core.SignalCore;
import com.dallevex.hysignal.core.SignalResponse;
import com.dallevex.hysignal.jce.WSRegisterGroupReq;
import com.dallevex.mtp.hyns.api.NSGroupApi;
import com.dallevex.mtp.hyns.api.SignalRequest;
import com.dallevex.mtp.hyns.api.group.GroupResult;
import com.dallevex.mtp.hyns.api.group.JoinCallback;
import com.dallevex.mtp.hyns.api.group.LeaveCallback;

import java.util.ArrayList;

/**
 * Sends the group list to the server over the long link; the answer's status is the result. The
 * link keeps the groups joined and not left, to register them again when it connects again.
 */
public class GroupApiImpl implements NSGroupApi {
    static final String REGISTER_CGI = "/cmdid/WSRegisterGroupReq";
    static final String UNREGISTER_CGI = "/cmdid/WSUnRegisterGroupReq";

    @Override
    public void joinGroup(ArrayList<String> groups, final JoinCallback callback) {
        // Recorded before sending, so these groups are kept for registering again whatever this
        // request's outcome.
        SignalCore.getInstance().getGroups().addAll(groups);
        send(REGISTER_CGI, groups, response -> {
            if (callback == null) {
                return;
            }
            // Success means the response carries no error; otherwise the error's code becomes the
            // status.
            if (response.error == null) {
                callback.onSuccess(new GroupResult(0));
            } else {
                callback.onError(new GroupResult(response.error.getCode()));
            }
        });
    }

    @Override
    public void leaveGroup(ArrayList<String> groups, final LeaveCallback callback) {
        SignalCore.getInstance().getGroups().removeAll(groups);
        send(UNREGISTER_CGI, groups, response -> {
            if (callback == null) {
                return;
            }
            if (response.error == null) {
                callback.onSuccess(new GroupResult(0));
            } else {
                callback.onError(new GroupResult(response.error.getCode()));
            }
        });
    }

    private void send(String cgi, ArrayList<String> groups, SignalCore.Callback callback) {
        JceOutputStream os = new JceOutputStream();
        // Leaving reuses the register struct, so only the cgi tells the server which operation is
        // meant.
        new WSRegisterGroupReq(groups).writeTo(os);
        // The other options keep the Builder defaults, such as the 10000 ms total timeout.
        SignalCore.getInstance()
                .newCall(new SignalRequest.Builder().cgi(cgi).needResponse(true).body(os.toByteArray()).build())
                .enqueue(callback);
    }
}
