package lorvilia.opencart.mobikul.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.wallet.transferWalletMoney.viewmodel.TransferWalletMoneyViewModel;

/**
 * Base for the payee list screen (activity_transfer_wallet_amount): the app bar holding the toolbar,
 * and the view model whose payees the list shows.
 */
public abstract class ActivityTransferWalletMoneyBinding extends ViewDataBinding {
    @NonNull
    public final View toolbarLayout;
    @Nullable
    protected TransferWalletMoneyViewModel mViewModel;

    protected ActivityTransferWalletMoneyBinding(Object bindingComponent, View root, int localFieldCount, View toolbarLayout) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarLayout = toolbarLayout;
    }

    public abstract void setViewModel(@Nullable TransferWalletMoneyViewModel viewModel);

    @Nullable
    public TransferWalletMoneyViewModel getViewModel() {
        return mViewModel;
    }
}
