/*
 * Binds one payee row. setData stores the payee and schedules a rebind that writes the payee's
 * name and e-mail. The two buttons get PositionClickListeners tagged 1 and 2 on the first full
 * rebind. Clicks come back through onItemClick, which sends the current payee to the view model's
 * transfer or delete action. The view model is only read at click time, so setting it triggers no
 * rebind.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.ui.click.PositionClickListener;
import lorvilia.opencart.wallet.transferWalletMoney.model.WalletPayee;
import lorvilia.opencart.wallet.transferWalletMoney.viewmodel.TransferWalletMoneyViewModel;

/** One payee: name and e-mail, a transfer button (1) and a delete button (2). */
public class ItemPayeeListBindingImpl extends ItemPayeeListBinding implements PositionClickListener.ItemClickCallback {

    private final TextView nameText;
    private final TextView emailText;
    private final View transferButton;
    private final View deleteButton;
    private final View.OnClickListener transferListener;
    private final View.OnClickListener deleteListener;
    /**
     * Bit 0x1 marks a new payee; 0x2 marks a full rebind, which also attaches the button
     * listeners.
     */
    private long dirtyFlags = -1L;

    public ItemPayeeListBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, name, e-mail and the two buttons, all found by layout tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemPayeeListBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        nameText = (TextView) bindings[1];
        nameText.setTag(null);
        emailText = (TextView) bindings[2];
        emailText.setTag(null);
        transferButton = (View) bindings[3];
        transferButton.setTag(null);
        deleteButton = (View) bindings[4];
        deleteButton.setTag(null);
        // The ids 1 and 2 tell onItemClick which button was pressed.
        transferListener = new PositionClickListener(this, 1);
        deleteListener = new PositionClickListener(this, 2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // BR.data goes to setData and BR.viewModel to setViewModel; any other id is refused with
        // false.
        if (BR.data == variableId) setData((WalletPayee) variable);
        else if (BR.viewModel == variableId) setViewModel((TransferWalletMoneyViewModel) variable);
        else return false;
        return true;
    }

    @Override
    public void setData(@Nullable WalletPayee data) {
        mData = data;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable TransferWalletMoneyViewModel viewModel) {
        // No dirty bit or rebind, because no view shows the view model.
        mViewModel = viewModel;
        notifyPropertyChanged(BR.viewModel);
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Both are needed for an action; a click before either is set does nothing.
        if (mViewModel == null || mData == null) return;
        // Any id other than 1 is treated as delete; only 1 and 2 are ever created here.
        if (sourceId == 1) mViewModel.onClickOpenTransferMoneyDialog(mData);
        else mViewModel.onClickDeletePayee(mData);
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
            // Overwrites pending bits: 0x2 alone is enough, since the text is rewritten on every
            // pass.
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
        // Listeners are attached only on a full rebind, which the constructor's invalidateAll
        // provides.
        if ((flags & 0x2L) != 0) {
            transferButton.setOnClickListener(transferListener);
            deleteButton.setOnClickListener(deleteListener);
        }
        // Text is rewritten on every pass regardless of flags. With no payee, for example after
        // setData(null), both fields are set to null and show empty.
        WalletPayee data = mData;
        TextViewBindingAdapter.setText(nameText, data != null ? data.getPayeeName() : null);
        TextViewBindingAdapter.setText(emailText, data != null ? data.getPayeeEmail() : null);
    }
}
