/*
 * Abstract binding base for LayoutIds.custom_option_time_view that exposes an icon, a button and
 * an EditText as public final fields. Its inflate methods always build the layout with no parent.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.LayoutIds;

public abstract class CustomOptionTimeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText timeInput;

  /**
   * buttonClearI, buttonStandardit and etTimeoptionView are stored as timeIcon, submitButton and
   * timeInput, in that order.
   */
  protected CustomOptionTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonClearI, Button buttonStandardit, EditText etTimeoptionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeIcon = buttonClearI;
    this.submitButton = buttonStandardit;
    this.timeInput = etTimeoptionView;
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root's layout_ attributes are not
   * applied and the caller must add the returned root to a container itself.
   */
  @NonNull
  public static CustomOptionTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomOptionTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.custom_option_time_view, null, false, component);
  }
}
