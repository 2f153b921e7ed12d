/*
 * Abstract binding for a wallet credit/debit list item: it inflates
 * LayoutIds.item_wallet_credit_debit_list and holds the item's CreditDebitData for getData.
 * setData is left to the concrete subclass.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.LayoutIds;
import lorvilia.opencart.wallet.mywalletsys.model.CreditDebitData;

public abstract class CreditDebitItemBinding extends ViewDataBinding {

    protected CreditDebitItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
    @NonNull
    public static CreditDebitItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component. root supplies layout params, and with
        // attachToRoot true the view is also added to it.
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CreditDebitItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the layout's binding is not a
        // CreditDebitItemBinding.
        return (CreditDebitItemBinding) ViewDataBinding.inflateInternal(inflater
        , LayoutIds.item_wallet_credit_debit_list, root, attachToRoot, bindingComponent);
    }

    public abstract void setData(@Nullable CreditDebitData data);
    @Nullable
    protected CreditDebitData data;

    /**
     * Returns the field as last assigned; it is null until a subclass stores a value.
     */
    @Nullable
    public CreditDebitData getData() {
        return data;
    }
}
