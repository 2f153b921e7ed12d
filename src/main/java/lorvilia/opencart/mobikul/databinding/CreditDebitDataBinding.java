/*
 * Abstract binding base for LayoutIds.fragment_credit_debit_data that exposes no views as fields.
 * It carries a WalletSystemViewModel and an enabled flag, which subclasses receive through
 * abstract setters, and static inflate methods build the layout.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.LayoutIds;
import lorvilia.opencart.wallet.mywalletsys.viewmodel.WalletSystemViewModel;

public abstract class CreditDebitDataBinding extends ViewDataBinding {
  protected WalletSystemViewModel mWalletViewModel;

  /**
   * A boxed Boolean, so null is a possible state separate from false.
   */
  protected Boolean mEnabled;

  protected CreditDebitDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setWalletViewModel(@Nullable WalletSystemViewModel walletViewModel);

  public abstract void setEnabled(@Nullable Boolean enabled);

  /**
   * Delegates with DataBindingUtil's default component. attachToRoot true adds the new view to a
   * non-null root; otherwise root only supplies layout params.
   */
  @NonNull
  public static CreditDebitDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreditDebitDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_credit_debit_data, root, attachToRoot, component);
  }
}
