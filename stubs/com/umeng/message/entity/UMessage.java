// Stand-in for the Umeng push SDK (com.umeng, not served): a plain stand-in; no Umeng server is reached, so registration fails.
package com.umeng.message.entity;

/** A message pushed through Umeng. */
public class UMessage {
    public String msg_id;
    public String custom;
}
