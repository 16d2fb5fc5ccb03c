/*
 * Builds a request that removes the given push tokens from a user and logs a summary in which the
 * UA and tokens are reduced to their lengths.
 */
package com.dallevex.mtp.push.wup;

import com.duowan.HYMP.BizUserId;
import com.duowan.HYMP.DelPushTokenBindingReq;
import com.duowan.HYMP.PushToken;
import com.dallevex.mtp.runtime.AppRuntime;

import java.util.ArrayList;

public abstract class DelTokenBindingRequests {
	
	public static DelPushTokenBindingReq build(ArrayList<PushToken> vToken, BizUserId tid) {
		
		StringBuilder tidInfo = new StringBuilder();
		tidInfo.append("uid:").append(tid.lUid).append(";");
		tidInfo.append("guid:").append(tid.sGuid).append(";");
		tidInfo.append("bizId:").append(tid.sBizId).append(";");
		tidInfo.append("huYaUA:").append(maskToken(tid.sUA)).append(";");
		tidInfo.append("token.iType:").append(tid.tToken.iType).append(";");
		tidInfo.append("token.sToken:").append(maskToken(tid.tToken.sToken));
		
		StringBuilder pushTokenInfo = new StringBuilder();
		// Each token adds "type:T;token:***(n)|", so the last entry also ends with a bar, and an
		// empty list logs an empty string.
		for (PushToken item: vToken) {
			pushTokenInfo.append("type:").append(item.iType).append(";token:").append(maskToken(item.sToken)).append("|");
		}

		AppRuntime.log.info("DelPushTokenBinding", "tid: (%s); vReport: (%s)", tidInfo.toString(), pushTokenInfo.toString());
		// vToken is passed to the request as given.
		DelPushTokenBindingReq delPushTokenBindingReq = new DelPushTokenBindingReq(tid, vToken);
		return delPushTokenBindingReq;
	}

	/**
	 * For example, "abcdef" becomes "***(6)" and null becomes "null", so only the length is ever
	 * logged.
	 */
	private static String maskToken(String token) {
		return token == null ? "null" : "***(" + token.length() + ")";
	}
}
