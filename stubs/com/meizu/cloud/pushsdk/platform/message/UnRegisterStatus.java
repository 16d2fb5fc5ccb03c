// Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk, not served): a plain stand-in; no Meizu push service is on this device.
package com.meizu.cloud.pushsdk.platform.message;

public class UnRegisterStatus extends BasicPushStatus {
}
