/*
 * Binds the add-payee dialog: executeBindings writes the payee e-mail from the view model's
 * AddPayeeModel into the input on every pass, and on a full rebind attaches a text watcher and the
 * submit listener. Each edit runs emailWatcher, which writes the input's text back into the same
 * model, so the field and strPayeeEmailId stay in step. A submit tap reaches onItemClick through
 * PositionClickListener and calls onClickAddPayee. In dirtyFlags, 0x1 marks a new view model and
 * 0x2 a full rebind.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.ui.click.PositionClickListener;
import lorvilia.opencart.wallet.transferWalletMoney.model.AddPayeeModel;
import lorvilia.opencart.wallet.transferWalletMoney.viewmodel.TransferWalletMoneyViewModel;

/**
 * The add-payee form (add_payee_dialog): the payee's e-mail, bound both ways to
 * viewModel.addPayeeModel.strPayeeEmailId, and the submit button (onClickAddPayee).
 */
public class AddPayeeDialogBindingImpl extends TransferWalletMoneyBinding implements PositionClickListener.ItemClickCallback {

    private final EditText emailInput;
    private final View.OnClickListener submitListener;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1L;
    private final InverseBindingListener emailWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Does nothing while no view model or no AddPayeeModel is set, so text typed then
            // stays only in the input.
            AddPayeeModel model = viewModel != null ? viewModel.getAddPayeeModel() : null;
            if (model != null) model.setStrPayeeEmailId(TextViewBindingAdapter.getTextString(emailInput));
        }
    };

    public AddPayeeDialogBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private AddPayeeDialogBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialButton) bindings[3], (TextInputLayout) bindings[1]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        emailInput = (EditText) bindings[2];
        emailInput.setTag(null);
        submitButton.setTag(null);
        submitListener = new PositionClickListener(this, 1);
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
    public void setViewModel(TransferWalletMoneyViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        if (viewModel != null) viewModel.onClickAddPayee();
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
            // Only 0x2 is set here, and it replaces any pending 0x1; nothing is lost by that,
            // because the text is written on every pass whatever the flags.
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
        // Null is written when the view model or its AddPayeeModel is missing.
        AddPayeeModel model = viewModel != null ? viewModel.getAddPayeeModel() : null;
        // The adapter skips the write when the input already holds this text, so storing the
        // watcher's own value back here doesn't reset what the user is typing.
        TextViewBindingAdapter.setText(emailInput, model != null ? model.getStrPayeeEmailId() : null);
        if ((flags & 0x2L) != 0) {
            // Attached only on a full rebind, so the watcher and the submit listener are added
            // once after construction, not on each view-model change; the nulls leave the before-
            // and on-change hooks unset.
            TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, emailWatcher);
            submitButton.setOnClickListener(submitListener);
        }
    }
}
