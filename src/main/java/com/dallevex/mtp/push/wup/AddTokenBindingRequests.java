/*
 * Builds a request that binds one push token to a user, filled with the user id, the device IMEI
 * and the last known location. It logs a summary in which the UA and token values appear only as
 * "***".
 */
package com.dallevex.mtp.push.wup;

import android.content.Context;
import android.location.Location;

import com.duowan.HYMP.AddPushTokenBindingReq;
import com.duowan.HYMP.BizUserId;
import com.duowan.HYMP.PushToken;
import com.duowan.HYMP.UserLocation;
import com.dallevex.mtp.runtime.AppRuntime;
import com.dallevex.mtp.utils.AppUtils;
import com.dallevex.mtp.utils.LocationUtils;

import java.util.ArrayList;

public class AddTokenBindingRequests {
    public static AddPushTokenBindingReq build(Context cx, int tokenType, byte[] pushIdBuffer,
            BizUserId tid) {
        AddPushTokenBindingReq rfAddPushTokenBindingReq = new AddPushTokenBindingReq();
        rfAddPushTokenBindingReq.setTId(tid);
        rfAddPushTokenBindingReq.setSIMEI(AppUtils.getImei(cx.getApplicationContext()));

        // When no last location is known, the location is still attached with its default
        // coordinates.
        UserLocation location = new UserLocation();
        Location mLocation = LocationUtils.getLastLocation();
        if (mLocation != null) {
            location.setDLat(mLocation.getLatitude());
            location.setDLon(mLocation.getLongitude());
        }
        rfAddPushTokenBindingReq.setTLocation(location);
        PushToken rfPushToken = new PushToken();
        rfPushToken.setIType(tokenType);
        // The token bytes are decoded with the platform default charset.
        rfPushToken.setSToken(new String(pushIdBuffer));

        // A single-element list; the request always carries exactly this one token.
        ArrayList<PushToken> tokens = new ArrayList<PushToken>();
        tokens.add(rfPushToken);
        rfAddPushTokenBindingReq.setVToken(tokens);

        // The summary reads tid.tToken.iType, so both tid and tid.tToken must be non-null, or this
        // throws NullPointerException after the request is already filled.
        StringBuilder tidInfo = new StringBuilder();
        tidInfo.append("uid:").append(tid.lUid).append(";");
        tidInfo.append("guid:").append(tid.sGuid).append(";");
        tidInfo.append("bizId:").append(tid.sBizId).append(";");
        tidInfo.append("huYaUA:").append("***").append(";");
        tidInfo.append("token.iType:").append(tid.tToken.iType).append(";");
        tidInfo.append("token.sToken:").append("***");

        StringBuilder pushTokenInfo = new StringBuilder();
        // No separator between the type and "token:", e.g. "type:3token:***".
        pushTokenInfo.append("type:").append(tokenType).append("token:").append("***");

        AppRuntime.log.info("AddPushTokenBinding", "tid: (%s); pushToken: (%s)",
                tidInfo.toString(),
                pushTokenInfo.toString());
        return rfAddPushTokenBindingReq;
    }
}
