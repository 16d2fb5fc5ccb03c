// Stand-in for the maker's login SDK (com.huyaudbunify / com.hysdkproxy, not in the tree): a plain sign-in service that answers with a user made from the input.
package com.huyaudbunify.msg.response;

import com.huyaudbunify.core.AuthEvent;

public class MsgSendLoginPhoneSms {
    private final AuthEvent.SendSmsEvent sendSmsEvent;

    public MsgSendLoginPhoneSms(AuthEvent.SendSmsEvent sendSmsEvent) {
        this.sendSmsEvent = sendSmsEvent;
    }

    public AuthEvent.SendSmsEvent getSendSmsEvent() {
        return sendSmsEvent;
    }
}
