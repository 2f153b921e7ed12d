/*
 * Abstract binding for a wallet-transfer form: an amount input, a label and a submit button. It
 * also keeps a TransferWalletMoneyViewModel, set through the subclass's setViewModel and read back
 * by getViewModel.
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

public abstract class TransferWalletBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText amountInput;
    @NonNull
    public final TextView label;
    @NonNull
    public final MaterialButton submitButton;

    /**
     * Views arrive in field order: the amount input, then the label, then the submit button.
     */
    protected TransferWalletBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull TextInputEditText amountInput
        , @NonNull TextView label
        , @NonNull MaterialButton submitButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.amountInput = amountInput;
        this.label = label;
        this.submitButton = submitButton;
    }

    public abstract void setViewModel(@Nullable TransferWalletMoneyViewModel viewModel);
    @Nullable
    protected TransferWalletMoneyViewModel mViewModel;

    /**
     * Returns mViewModel as it stands, which is null until a subclass assigns it.
     */
    @Nullable
    public TransferWalletMoneyViewModel getViewModel() {
        return mViewModel;
    }
}
