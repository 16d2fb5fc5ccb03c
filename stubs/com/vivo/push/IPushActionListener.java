// Stand-in for the vivo push SDK (com.vivo.push, not served): a plain stand-in; push is not supported on this device.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
