/*
 * Abstract binding base that exposes a LinearLayout and a TextView as public final fields. It also
 * holds a FragmentProfileHandler that subclasses store through setHandler and that getHandler
 * returns.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.wallet.inflateview.fragmentProfile.FragmentProfileHandler;

public abstract class FragmentProfileBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView nameView;

  protected FragmentProfileHandler mHandler;

  /**
   * clCusId and tvName are stored as container and nameView.
   */
  protected FragmentProfileBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clCusId, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = clCusId;
    this.nameView = tvName;
  }

  public abstract void setHandler(@Nullable FragmentProfileHandler handler);

  /**
   * Returns null until a subclass's setHandler has stored a handler.
   */
  @Nullable
  public FragmentProfileHandler getHandler() {
    return mHandler;
  }
}
