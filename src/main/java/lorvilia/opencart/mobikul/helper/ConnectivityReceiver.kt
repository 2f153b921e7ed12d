/*
 * On each broadcast, reads the active network from ConnectivityManager and passes one connected
 * flag to the listener given at construction.
 */
package lorvilia.opencart.mobikul.helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

/**
 * Tells its listener whether the device is connected each time connectivity changes.
 */
class ConnectivityReceiver(private val listener: ConnectivityListener) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        // A null active network counts as not connected, so the listener gets false.
        listener.onConnectivityChanged(activeNetwork != null && activeNetwork.isConnected)
    }

    interface ConnectivityListener {
        fun onConnectivityChanged(isConnected: Boolean)
    }
}
