/*
 * Holds the transfer view model for the generated subclass, which stores it through setViewModel
 * and reads it when binding and when the user types or taps.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.wallet.transferWalletMoney.viewmodel.TransferWalletMoneyViewModel;

/** Base for the transfer form (alert_transfer_wallet_money). */
public abstract class AlertTransferWalletMoneyBinding extends ViewDataBinding {
    /**
     * Null until a view model is set; the subclass then skips writes to the model and binds null
     * texts.
     */
    @Nullable
    protected TransferWalletMoneyViewModel mViewModel;

    protected AlertTransferWalletMoneyBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable TransferWalletMoneyViewModel viewModel);

    @Nullable
    public TransferWalletMoneyViewModel getViewModel() {
        return mViewModel;
    }
}
