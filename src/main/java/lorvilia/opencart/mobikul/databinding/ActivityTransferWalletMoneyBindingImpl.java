/*
 * Binds the payee list screen; in dirtyFlags, bit 0x1 marks a new view model and bit 0x2 a full
 * rebind requested by invalidateAll. setViewModel and invalidateAll set bits and request a rebind;
 * executeBindings takes and clears the bits under the lock, then attaches the add-payee click
 * listener or hands the list and view model to BindingUtils as the bits require. A tap on the
 * add-payee button reaches onItemClick through PositionClickListener and asks the view model to
 * open the add-payee dialog.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.ui.click.PositionClickListener;
import lorvilia.opencart.wallet.BindingUtils;
import lorvilia.opencart.wallet.transferWalletMoney.viewmodel.TransferWalletMoneyViewModel;

/** The payee list (setRVAdapterForPayeeList) and the add-payee button. */
public class ActivityTransferWalletMoneyBindingImpl extends ActivityTransferWalletMoneyBinding implements PositionClickListener.ItemClickCallback {

    private final RecyclerView payeeList;
    private final View addPayeeButton;
    private final View.OnClickListener addPayeeListener;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll then replaces it with
     * 0x3.
     */
    private long dirtyFlags = -1L;

    public ActivityTransferWalletMoneyBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ActivityTransferWalletMoneyBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1]);
        ((View) bindings[0]).setTag(null);
        toolbarLayout.setTag(null);
        payeeList = (RecyclerView) bindings[2];
        payeeList.setTag(null);
        addPayeeButton = (View) bindings[3];
        addPayeeButton.setTag(null);
        // Created once and attached in executeBindings; onItemClick ignores the id 1 passed as
        // sourceId, since this is the binding's only listener.
        addPayeeListener = new PositionClickListener(this, 1);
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
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        if (mViewModel != null) mViewModel.onClickOpenAddPayeeDialog();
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
            // Replaces the flags with both bits, so the next pass attaches the listener and, if a
            // view model is set, binds the list.
            dirtyFlags = 0x3L;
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
        if ((flags & 0x2L) != 0) addPayeeButton.setOnClickListener(addPayeeListener);
        // With no view model the list is left as it was, though bit 0x1 is cleared anyway; e.g.
        // flags 0x3 with a null view model attach only the listener, and a later setViewModel sets
        // 0x1 again.
        if ((flags & 0x1L) != 0 && mViewModel != null) BindingUtils.bindTransferWalletMoneyPayeeList(payeeList, mViewModel);
    }
}
