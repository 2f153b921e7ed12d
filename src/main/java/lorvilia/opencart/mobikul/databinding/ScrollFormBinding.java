/*
 * Abstract binding base that exposes seven form views, among them a button, an EditText, a
 * CheckBox and a ScrollView, as public final fields. It holds a CheckoutHandler5 that subclasses
 * store through setHandler, and two accessors return the input field and the second section.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.handlers.CheckoutHandler5;

public abstract class ScrollFormBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout firstSection;

  @NonNull
  public final LinearLayout secondSection;

  protected CheckoutHandler5 mHandler;

  /**
   * Stored in order: btnContinuess, etOption, paymentMethodDisp, shipAsBilling, sv, totalLayData
   * and walletLay become submitButton, inputField, labelView, termsCheckBox, scrollView,
   * firstSection and secondSection; taxLayData is passed in without being stored.
   */
  protected ScrollFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContinuess, EditText etOption, TextView paymentMethodDisp, CheckBox shipAsBilling,
      ScrollView sv, LinearLayout taxLayData, LinearLayout totalLayData, LinearLayout walletLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = btnContinuess;
    this.inputField = etOption;
    this.labelView = paymentMethodDisp;
    this.termsCheckBox = shipAsBilling;
    this.scrollView = sv;
    this.firstSection = totalLayData;
    this.secondSection = walletLay;
  }

  public abstract void setHandler(@Nullable CheckoutHandler5 handler);

  /**
   * Returns null until a subclass's setHandler runs.
   */
  public CheckoutHandler5 getHandler() {
    return mHandler;
  }

  /** The order comment. */
  public EditText getComment() {
    return inputField;
  }

  /** Where the shipping methods' radio buttons go. */
  public LinearLayout getShippingMethodLl() {
    return secondSection;
  }
}
