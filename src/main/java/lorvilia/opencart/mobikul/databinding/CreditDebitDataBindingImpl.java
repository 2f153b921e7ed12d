/*
 * Binds one history tab to a WalletSystemViewModel and an enabled flag, each stored by its setter
 * with a dirty bit and a rebind request. executeBindings ignores which bits are set and on every
 * pass hands the view model's current wallet record and the flag to
 * BindingUtils.bindWalletCreditData. No observable is registered, so a new wallet record is only
 * shown once a setter or invalidateAll causes another pass.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.wallet.BindingUtils;
import lorvilia.opencart.wallet.mywalletsys.viewmodel.WalletSystemViewModel;

/**
 * One tab of the wallet's history (fragment_credit_debit_data): the root RecyclerView shows the
 * view model's credits when enabled is true, its debits otherwise.
 */
public class CreditDebitDataBindingImpl extends CreditDebitDataBinding {

    private final RecyclerView recyclerView;
    /**
     * 0x1 is the view model, 0x2 the enabled flag and 0x4 a full rebind; the initial -1 reads as
     * pending.
     */
    private long dirtyFlags = -1L;

    public CreditDebitDataBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private CreditDebitDataBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        recyclerView = (RecyclerView) bindings[0];
        recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A value of the wrong type for either id throws ClassCastException at the cast; any other
        // id returns false.
        if (variableId == BR.viewModel) setWalletViewModel((WalletSystemViewModel) variable);
        else if (variableId == BR.enabled) setEnabled((Boolean) variable);
        else return false;
        return true;
    }

    @Override
    public void setWalletViewModel(@Nullable WalletSystemViewModel walletViewModel) {
        mWalletViewModel = walletViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        mEnabled = enabled;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        WalletSystemViewModel viewModel = mWalletViewModel;
        // Boolean.TRUE.equals maps a null enabled to false, so an unset flag takes the same branch
        // as false. A null view model passes a null record.
        BindingUtils.bindWalletCreditData(recyclerView,
                viewModel != null ? viewModel.getWalletRecord().getValue() : null, Boolean.TRUE.equals(mEnabled));
    }
}
