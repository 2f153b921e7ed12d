package lorvilia.opencart.mobikul.analytics

import android.app.Application

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * The app's Application class. It observes the app's lifecycle: onStart when the app comes to the
 * foreground, onStop when it leaves it (dispatched by MobikulApplication_LifecycleAdapter).
 */
class MobikulApplication : Application(), LifecycleObserver {

    var isInForeground: Boolean = false
        private set

    override fun onCreate() {
        super.onCreate()
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    internal fun onStart() {
        isInForeground = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    internal fun onStop() {
        isInForeground = false
    }
}
