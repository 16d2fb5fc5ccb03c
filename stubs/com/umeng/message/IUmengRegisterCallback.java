// Stand-in for the Umeng push SDK (com.umeng, not served): a plain stand-in; no Umeng server is reached, so registration fails.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
