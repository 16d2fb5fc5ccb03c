// Stand-in for the QQ open SDK (com.tencent.tauth, not served): a sign-in and share service that answers as if QQ is not installed.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
