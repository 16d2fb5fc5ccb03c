package com.dallevex.mtp.feedback.protocol.rsp;

/**
 * The feedback service's answer to addFeedBack. The caller reads none of it: the service names the
 * feedback again when it wants its logs (IsNeedUploadLogRsp).
 */
public class AddFeedBackRsp {
}
