/*
 * Handler that forwards each message's what code and obj to the PushService given at construction,
 * on the thread of its looper.
 */
package com.dallevex.mtp.pushsvc.impl;

import android.os.Handler;
import android.os.Message;

import com.dallevex.mtp.pushsvc.PushService;

public class PushEventHandler extends Handler
{

    PushService service;

    public PushEventHandler(PushService srv)
    {
        service = srv;
    }

    @Override
    public void handleMessage(Message msg)
    {
        service.sendEventMessage(msg.what, msg.obj);
    }

}
