/*
 * Binds a comment sheet for orders: a close button, a comment text field, gifting and stock check
 * boxes and a coupon spinner. The static inflate methods create the sheet from
 * LayoutIds.comment_to_orders without a parent, so the caller decides where the returned root view
 * goes.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.LayoutIds;

public abstract class CommentToOrdersBinding extends ViewDataBinding {
  @NonNull
  public final Button closeButton;

  @NonNull
  public final EditText editComment;

  @NonNull
  public final CheckBox commentGiftingItem;

  @NonNull
  public final CheckBox stockCheckboxItem;

  @NonNull
  public final Spinner couponSpinnerItem;

  /**
   * Label views such as couponSpinner, txtStkNoti, dmAnchor, dmGray and tvGiftingItem are accepted
   * but not stored.
   */
  protected CommentToOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView couponSpinner, Button closeButton, EditText editComment, TextView txtStkNoti,
      CheckBox commentGiftingItem, CheckBox stockCheckboxItem, Spinner couponSpinnerItem,
      TextView dmAnchor, TextView dmGray, TextView tvGiftingItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.editComment = editComment;
    this.commentGiftingItem = commentGiftingItem;
    this.stockCheckboxItem = stockCheckboxItem;
    this.couponSpinnerItem = couponSpinnerItem;
  }

  @NonNull
  public static CommentToOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentToOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root; no parent layout parameters
    // are applied at inflation time.
    return (CommentToOrdersBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.comment_to_orders, null, false, component);
  }
}
