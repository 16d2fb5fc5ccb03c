/*
 * Keeps two process-wide flags behind a lazily created singleton. One is a wake-up request that,
 * once set, stays set. The other is an auto-start flag copied from PushConfig. updateAutoStartFlag
 * must be called again after PushConfig.setAutoStartEnabled changes, because the copy does not
 * refresh on its own.
 */
package com.dallevex.mtp.pushsvc;

import com.dallevex.mtp.pushsvc.util.PushLogger;

public class WakeUpHelper
{
  private static WakeUpHelper instance;
  private static boolean wakeUpRequested = false;
  private static boolean autoStartRestart = false;

  private WakeUpHelper()
  {
  }

  public static WakeUpHelper getInstance()
  {
    if(instance == null)
    {
      instance = new WakeUpHelper();
    }

    return instance;
  }

  public void requestWakeUp()
  {
    wakeUpRequested = true;
  }

  public boolean getWakeUpRequested()
  {
    return wakeUpRequested;
  }


  public void updateAutoStartFlag()
  {
    if(!PushConfig.getAutoStartEnabled())
    {
      PushLogger.getInstance().log("WakeUpHelper.setServiceAutoStart will not restart");

      autoStartRestart = false;
    }
    else
    {
      PushLogger.getInstance().log("WakeUpHelper.setServiceAutoStart will restart");

      autoStartRestart = true;
    }
  }
}
