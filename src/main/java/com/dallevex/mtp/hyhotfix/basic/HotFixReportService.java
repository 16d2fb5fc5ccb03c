/*
 * Sends the outcome of a patch rule to the server, or hands it to HotFixHelper, one start intent
 * at a time on the IntentService worker thread. HotFixService starts it with the extras
 * extra_ruleid and extra_event. The identity is rebuilt from the HotFixConfig singleton, which
 * must already be initialized in this process.
 */
package com.dallevex.mtp.hyhotfix.basic;

import android.app.IntentService;
import android.content.Intent;

import com.dallevex.mtp.runtime.AppRuntime;
import com.dallevex.mtp.hyhotfix.jce.UserId;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NetworkService;
import com.dallevex.mtp.hyns.Response2;
import com.dallevex.mtp.hyns.ResponseCallback;

public class HotFixReportService extends IntentService {
    public HotFixReportService() {
        super(HotFixReportService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // A missing rule id becomes 0. A missing event becomes -1, which is not reportable and so
        // falls through to HotFixHelper.
        int ruleId = intent.getIntExtra("extra_ruleid", 0);
        int resultEvent = intent.getIntExtra("extra_event", -1);
        UserId userId = new UserId();
        userId.lUid = HotFixConfig.getInstance().patchTime;
        userId.sGuid = HotFixConfig.getInstance().userId;
        userId.sHuYaUA = HotFixConfig.getInstance().userAgent;

        // Events 0 and 1 are the download results from HotFixService, and they go straight out
        // over the network. Other codes, such as 2 from reportTinkerLoadResult, go to
        // HotFixHelper.reportUpdateResult instead.
        if(isReportableEvent(resultEvent)) {
            NetworkService.create(HotFixWupApi.class)
                    .reportMobileUpdateResult(HotFixRequestFactory.makeReportRequest(getApplicationContext(),
                            userId, ruleId, resultEvent))
                    .enqueue(new ResponseCallback<Object>() {
                        // All three callbacks only log, so a failed report is not retried here.
                        @Override
                        public void onResponse(Response2<Object> response) {
                            AppRuntime.log.debug("HotFixReportService", "reportMobileUpdateResult.onResponse");
                        }

                        @Override
                        public void onError(NSException e) {
                            AppRuntime.log.verbose("HotFixReportService", "reportMobileUpdateResult.onError", e);
                        }

                        @Override
                        public void onCancelled() {
                            AppRuntime.log.debug("HotFixReportService", "reportMobileUpdateResult.onCancelled");
                        }
                    });
        } else {
            HotFixHelper.reportUpdateResult(this, userId, ruleId, resultEvent);
        }
    }

    private boolean isReportableEvent(int resultEvent) {
        return resultEvent == 0 ||
                1 == resultEvent;
    }
}
