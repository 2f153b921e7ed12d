/*
 * Abstract binding for the wallet transfer form. It exposes the submit button and holds a
 * TransferWalletMoneyViewModel that a subclass receives through setViewModel. getViewModel returns
 * the stored value, which is null until one is assigned.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import lorvilia.opencart.wallet.transferWalletMoney.viewmodel.TransferWalletMoneyViewModel;

public abstract class TransferWalletMoneyBinding extends ViewDataBinding {

    // views
    public final MaterialButton submitButton;
    // internal
    protected TransferWalletMoneyViewModel viewModel;

    public TransferWalletMoneyViewModel getViewModel() {
        return viewModel;
    }

    protected TransferWalletMoneyBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            MaterialButton submitButton,
            TextInputLayout emailLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
    }

    /**
     * Implementations decide whether the value is written to viewModel, which is the field
     * getViewModel reads.
     */
    public abstract void setViewModel(TransferWalletMoneyViewModel viewModel);

}
