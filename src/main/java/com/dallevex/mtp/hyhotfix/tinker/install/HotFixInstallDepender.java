/*
 * Forwards Tinker's error log lines, with their format arguments, to the SDK log under Tinker's
 * own tag; only e is overridden here.
 */
package com.dallevex.mtp.hyhotfix.tinker.install;

import com.dallevex.mtp.runtime.AppRuntime;
import com.tencent.tinker.loader.shareutil.ShareTinkerLog;

/**
 * Writes Tinker's log into the SDK log.
 */
public class HotFixInstallDepender implements ShareTinkerLog.TinkerLogImp {

    @Override
    public void e(String tag, String msg, Object... obj) {
        AppRuntime.log.error(tag, msg, obj);
    }
}
