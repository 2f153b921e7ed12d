/*
 * Forwards lifecycle events to MobikulApplication. ON_START calls its
 * onStart$mobikulOC_mobikulRelease method and ON_STOP calls onStop$mobikulOC_mobikulRelease; any
 * other event does nothing.
 */
package lorvilia.opencart.mobikul.analytics;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MobikulApplication_LifecycleAdapter implements GeneratedAdapter {
  final MobikulApplication application;

  MobikulApplication_LifecycleAdapter(MobikulApplication application) {
    this.application = application;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
      boolean hasOnMethodCalled, MethodCallsLogger logger) {
    // Without a logger, each matching event goes straight through to the application. With a
    // logger, the call happens only when approveCall returns true.
    boolean hasLogger = logger != null;
    // When the caller reports that an on-method was already called, nothing is forwarded for this
    // event.
    if(hasOnMethodCalled) {
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      if (!hasLogger || logger.approveCall("onStop$mobikulOC_mobikulRelease", 1)) {
        application.onStop$mobikulOC_mobikulRelease();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("onStart$mobikulOC_mobikulRelease", 1)) {
        application.onStart$mobikulOC_mobikulRelease();
      }
      return;
    }
  }
}
