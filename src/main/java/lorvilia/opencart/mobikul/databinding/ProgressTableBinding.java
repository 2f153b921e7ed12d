/*
 * Abstract binding base whose constructor takes twenty-two views and keeps two of them as public
 * final fields: the errorLayout parameter as appBar, and progressLayout.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ProgressTableBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout progressLayout;

  /**
   * A caller must pass the views in this exact order. The third argument becomes appBar and the
   * seventh becomes progressLayout; the other twenty are not stored.
   */
  protected ProgressTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomContainer, TextView desLabel, AppBarLayout errorLayout, TextView statusDes,
      TextView subtotalText, TextView subtotalValue, RelativeLayout progressLayout,
      TextView tdDesc5, TextView tdNum1, TextView tdNum2, TextView tdNum3, TextView tdNum4,
      TextView tdNum5, LinearLayout tlContainer, TextView tvProgress, TextView tvSummary,
      ProgressBar progressRecent, TextView vInstaOrderStatus, TextView vInstaOrderStatusValue,
      TableLayout widget44TableLayout1, TableLayout widthTableLayout3, View workFlowLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = errorLayout;
    this.progressLayout = progressLayout;
  }
}
