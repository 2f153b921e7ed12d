/*
 * Abstract binding base that keeps six of the seven views its constructor receives as public final
 * fields, for use by code that works with the app bar and its summary row.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarSummaryBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout summaryLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final View divider;

  /**
   * relativeLayout, subtotalText, subtotalValue and view are stored as summaryLayout, titleView,
   * subtitleView and divider; linearText is passed in without being stored.
   */
  protected AppBarSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LinearLayout container, LinearLayout linearText,
      RelativeLayout relativeLayout, TextView subtotalText, TextView subtotalValue, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.container = container;
    this.summaryLayout = relativeLayout;
    this.titleView = subtotalText;
    this.subtitleView = subtotalValue;
    this.divider = view;
  }
}
