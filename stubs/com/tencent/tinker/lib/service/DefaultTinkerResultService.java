// Stand-in for Tinker's DefaultTinkerResultService (hot-fix SDK, not served): the service that receives
// a patch result.
package com.tencent.tinker.lib.service;

import android.app.IntentService;
import android.content.Intent;

import com.tencent.tinker.loader.shareutil.ShareIntentUtil;

import java.io.File;

public class DefaultTinkerResultService extends IntentService {

    public DefaultTinkerResultService() {
        super("DefaultTinkerResultService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            // TinkerInstaller here only ever sends a failed result under this key, so an override
            // sees isSuccess false, never a success.
            onPatchResult((PatchResult) ShareIntentUtil.getSerializableExtra(intent, "result_extra"));
        }
    }

    /** Handles a patch result. */
    public void onPatchResult(PatchResult result) {
    }

    /** Deletes the raw patch file once it has been applied. */
    public void deleteRawPatchFile(File rawFile) {
        if (rawFile.isFile()) {
            rawFile.delete();
        }
    }

    /** Whether the process must restart to load the new patch: only a successful result asks for it. */
    public boolean checkIfNeedKill(PatchResult result) {
        return result != null && result.isSuccess;
    }
}
