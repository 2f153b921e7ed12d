/*
 * Abstract binding base that holds three views, otpEdit, messageView and confirmButton, fixed once
 * in the constructor. It also holds a TransferWalletMoneyViewModel that concrete subclasses store
 * through setViewModel and that getViewModel hands back.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import lorvilia.opencart.wallet.transferWalletMoney.viewmodel.TransferWalletMoneyViewModel;

public abstract class AddPayeeBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText otpEdit;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final MaterialButton confirmButton;

  /**
   * Null until a subclass's setViewModel runs, and getViewModel returns it unchecked, so callers
   * must handle null.
   */
  protected TransferWalletMoneyViewModel mViewModel;

  public TransferWalletMoneyViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The parameters amountInput, label and submitButton are stored in otpEdit, messageView and
   * confirmButton, in that order; the first three arguments go straight to ViewDataBinding.
   */
  protected AddPayeeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText amountInput, TextView label, MaterialButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.otpEdit = amountInput;
    this.messageView = label;
    this.confirmButton = submitButton;
  }

  public abstract void setViewModel(@Nullable TransferWalletMoneyViewModel viewModel);
}
