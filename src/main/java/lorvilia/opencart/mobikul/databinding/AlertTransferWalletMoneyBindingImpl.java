/*
 * Shows the transfer form from viewModel.transferWalletMoney and feeds typing back into it.
 * executeBindings writes the payee line, amount and password into the views. Two inverse listeners
 * copy each edit of the amount and password inputs back into the model. The transfer button goes
 * through a PositionClickListener to onItemClick, which calls onClickTransferMoney on the view
 * model present at tap time. The watchers and the click listener are attached only on a full
 * rebind (bit 0x2), which the constructor requests through invalidateAll.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.ui.click.PositionClickListener;
import lorvilia.opencart.wallet.transferWalletMoney.model.TransferWalletMoney;
import lorvilia.opencart.wallet.transferWalletMoney.viewmodel.TransferWalletMoneyViewModel;

/**
 * The transfer form: the payee's name and e-mail, the amount and the customer's password (both
 * bound both ways to viewModel.transferWalletMoney), and the transfer button (onClickTransferMoney).
 */
public class AlertTransferWalletMoneyBindingImpl extends AlertTransferWalletMoneyBinding implements PositionClickListener.ItemClickCallback {

    private final TextView payeeText;
    private final EditText amountInput;
    private final EditText passwordInput;
    private final View transferButton;
    private final View.OnClickListener transferListener;
    /**
     * Bit 0x1 marks a new view model and 0x2 a full rebind; -1 keeps a pass pending until the
     * first one runs.
     */
    private long dirtyFlags = -1L;
    /**
     * Runs when the amount text changes. If the view model or its transfer model is missing at
     * that moment, the typed text is not stored anywhere.
     */
    private final InverseBindingListener amountWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            TransferWalletMoney model = mViewModel != null ? mViewModel.getTransferWalletMoney() : null;
            if (model != null) model.setStrTransferWalletMoney(TextViewBindingAdapter.getTextString(amountInput));
        }
    };
    private final InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            TransferWalletMoney model = mViewModel != null ? mViewModel.getTransferWalletMoney() : null;
            if (model != null) model.setStrPassword(TextViewBindingAdapter.getTextString(passwordInput));
        }
    };

    public AlertTransferWalletMoneyBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private AlertTransferWalletMoneyBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        payeeText = (TextView) bindings[1];
        payeeText.setTag(null);
        amountInput = (EditText) bindings[2];
        amountInput.setTag(null);
        passwordInput = (EditText) bindings[3];
        passwordInput.setTag(null);
        transferButton = (View) bindings[4];
        transferButton.setTag(null);
        // The id 1 comes back to onItemClick as sourceId, which is ignored there because the
        // button is the only clickable view.
        transferListener = new PositionClickListener(this, 1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) setViewModel((TransferWalletMoneyViewModel) variable);
        else return false;
        return true;
    }

    @Override
    public void setViewModel(@Nullable TransferWalletMoneyViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that the viewModel property changed before the views
        // catch up on the rebind.
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        if (mViewModel != null) mViewModel.onClickTransferMoney();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because the full-rebind bit covers every
            // step of executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // The three texts are rebound on every pass whatever the flags, so a change to the model's
        // fields shows after any later rebind. A null model blanks all three views.
        TransferWalletMoney model = mViewModel != null ? mViewModel.getTransferWalletMoney() : null;
        // Example: payee name N and e-mail E give the line "N (E)"; by Java string concatenation,
        // a null name or e-mail appears as the word null.
        TextViewBindingAdapter.setText(payeeText, model != null ? model.getStrPayeeName() + " (" + model.getStrEmailId() + ")" : null);
        TextViewBindingAdapter.setText(amountInput, model != null ? model.getStrTransferWalletMoney() : null);
        TextViewBindingAdapter.setText(passwordInput, model != null ? model.getStrPassword() : null);
        // The watchers and the button listener read mViewModel when they fire, so a later view
        // model needs no new listeners. Only the first pass, or a call to invalidateAll, attaches
        // them.
        if ((flags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(amountInput, null, null, null, amountWatcher);
            TextViewBindingAdapter.setTextWatcher(passwordInput, null, null, null, passwordWatcher);
            transferButton.setOnClickListener(transferListener);
        }
    }
}
