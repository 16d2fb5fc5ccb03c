/*
 * Scheduled job that starts the push service, the channel service and the remote service, logging
 * any exception raised while starting them.
 */
package com.dallevex.mtp.pushsvc;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Build;

import com.dallevex.mtp.pushsvc.services.RemoteService;
import com.dallevex.mtp.pushsvc.util.PushLogger;
import com.taobao.accs.ChannelService;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class JobSchedulerService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        try {
            PushLogger.getInstance().log("JobSchedulerService.onStartJob, startService");
            startService(new Intent(this, PushService.class));
            startService(new Intent(this, ChannelService.class));
            startService(new Intent(this, RemoteService.class));
        } catch (Exception e) {
            PushLogger.getInstance().log("JobSchedulerService.onStartJob, startService exception:" + e.toString());
        }
        // Returning false tells the scheduler the job has finished, because no work continues
        // after this method returns.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false asks the scheduler not to reschedule a job that was stopped early.
        return false;
    }
}
