/*
 * Abstract binding for a dialog layout that keeps its title and message views; the action button
 * argument is not stored.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.LayoutIds;

public abstract class ShowMlDialogBinding extends ViewDataBinding {

  public final TextView messageText;
  public final TextView titleText;

  protected ShowMlDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, TextView messageText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.titleText = titleText;
  }


  @Deprecated
  public static ShowMlDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    // This is the only inflate form, so callers must pass a binding component; the view is
    // inflated without a parent.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.show_ml_dialog, null, false, component);
    }

}
