/*
 * Declares the two variables of a payee row, the payee and the transfer view model, as protected
 * fields. A subclass implements their setters, and plain getters read them back. inflate creates
 * the row from item_payee_list.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.LayoutIds;
import lorvilia.opencart.wallet.transferWalletMoney.model.WalletPayee;
import lorvilia.opencart.wallet.transferWalletMoney.viewmodel.TransferWalletMoneyViewModel;

/** Base for one payee row (item_payee_list): the payee and the view model its actions go to. */
public abstract class ItemPayeeListBinding extends ViewDataBinding {
    /**
     * Filled by the subclass's setData; null until then.
     */
    @Nullable
    protected WalletPayee mData;
    /**
     * Filled by the subclass's setViewModel; null until then.
     */
    @Nullable
    protected TransferWalletMoneyViewModel mViewModel;

    /**
     * Views are left to the subclass, which pulls them from the mapped array itself.
     */
    protected ItemPayeeListBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setData(@Nullable WalletPayee data);

    public abstract void setViewModel(@Nullable TransferWalletMoneyViewModel viewModel);

    @Nullable
    public WalletPayee getData() {
        return mData;
    }

    @Nullable
    public TransferWalletMoneyViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemPayeeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component explicitly; inflateInternal resolves the concrete
        // binding for item_payee_list.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.item_payee_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
