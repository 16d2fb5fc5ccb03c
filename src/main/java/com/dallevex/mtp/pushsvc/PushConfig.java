/*
 * Holds process-wide push settings in static fields and derives intent action strings from them.
 * The setters overwrite the static state for every later caller in the process. The action
 * builders append an app key or a fixed suffix to constant prefixes, so any senders and receivers
 * that use the same key build the same action name.
 */
package com.dallevex.mtp.pushsvc;

public class PushConfig
{

  private static boolean pushEnabled = false;

  /**
   * Read by WakeUpHelper.updateAutoStartFlag, which copies it into its own flag.
   */
  private static boolean autoStartEnabled = true;

  /**
   * Stays null until setPushSdkVersion is called.
   */
  private static String pushSdkVersion = null;

  private static String tokenType = "Yypush";

  private static boolean serviceFlag = true;

  private static String actionPrefix = "com.duowan.pushsrv.";

  private static boolean pendingFlag = false;

  private static int protocolVersion = 214;

  private static int pushStatus = 0;

  private static int retryCount = 3;


  /**
   * Concatenates the prefix with the decimal app key, so appkey 1001 gives the prefix followed by
   * 1001.
   */
  public static String getActionName(int appkey)
  {
    return actionPrefix + appkey;
  }

  public static String getServiceName()
  {
    return "HuyaPushService";
  }

  /**
   * YYPushMsgBroadcastReceiver uses this action, with the app's own key, for its
   * app-message-received broadcast.
   */
  public static String getServiceAction(int appkey)
  {
    return "com.yy.pushsrv.services.PushService." + appkey;
  }

  public static String getTokenReceiverAction()
  {
    return "PushMgrTokenReceiverAction";
  }

  public static String getAlarmAction()
  {
    return actionPrefix + "PUSH_ALARM";
  }

  public static void setPushEnabled(boolean enabled)
  {
    pushEnabled = enabled;
  }

  public static boolean getPushEnabled()
  {
    return pushEnabled;
  }

  public static void setPushSdkVersion(String version)
  {
    pushSdkVersion = version;
  }

  public static String getPushSdkVersion()
  {
    return pushSdkVersion;
  }

  public static void setAutoStartEnabled(boolean enabled)
  {
    autoStartEnabled = enabled;
  }

  public static boolean getAutoStartEnabled()
  {
    return autoStartEnabled;
  }

  public static void setTokenType(String inTokenType)
  {
    tokenType = inTokenType;
  }

  public static String getTokenType()
  {
    return tokenType;
  }
}
