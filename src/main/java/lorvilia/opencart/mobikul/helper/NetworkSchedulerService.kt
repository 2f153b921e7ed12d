/*
 * Runs as a scheduled job that, while active, shows a toast saying whether the device is
 * connected. schedule registers the job to run when any network is available; onCreate builds the
 * receiver with this service as its listener, onStartJob registers it for connectivity broadcasts
 * and onStopJob unregisters it. The receiver is therefore registered only between those two calls,
 * and onCreate must run before onStartJob.
 */
package lorvilia.opencart.mobikul.helper

import android.annotation.TargetApi
import android.app.Service
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.widget.Toast

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class NetworkSchedulerService : JobService(), ConnectivityReceiver.ConnectivityListener {

    override fun onConnectivityChanged(isConnected: Boolean) {
        val message = if (isConnected) "Connected" else "Not Connected"
        Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
    }

    private lateinit var checkConnectivityBroadcastReceiver: ConnectivityReceiver

    override fun onCreate() {
        super.onCreate()
        checkConnectivityBroadcastReceiver = ConnectivityReceiver(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return Service.START_NOT_STICKY
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        registerReceiver(checkConnectivityBroadcastReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        // Returning true tells the system the job keeps working after this method returns, so it
        // stays active until it is stopped.
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        unregisterReceiver(checkConnectivityBroadcastReceiver)
        // Returning true asks the system to reschedule the job after it has been stopped.
        return true
    }

    companion object {
        private const val jobId = 0

        /** Schedules the job: it runs whenever the device has a network. */
        fun schedule(context: Context) {
            // Because the job id is fixed, scheduling again replaces the earlier job instead of
            // adding a second one.
            val job = JobInfo.Builder(jobId, ComponentName(context, NetworkSchedulerService::class.java))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .build()
            (context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).schedule(job)
        }
    }
}
