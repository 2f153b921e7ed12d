/*
 * Binds one history row to a CreditDebitData item. setData stores the item, sets the data bit,
 * notifies observers of this binding and requests a rebind, while invalidateAll sets a separate
 * full-rebind bit. executeBindings clears the flags and rewrites all three texts on every pass,
 * whatever bits were set.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.wallet.mywalletsys.model.CreditDebitData;

/**
 * One row of the wallet's credit or debit history (item_wallet_credit_debit_list): amount,
 * description, and date with status.
 */
public class CreditDebitItemBindingImpl extends CreditDebitItemBinding {

    private final TextView amountText;
    private final TextView descText;
    private final TextView dateText;
    /**
     * 0x1 is the data and 0x2 a full rebind; -1 holds until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public CreditDebitItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private CreditDebitItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        amountText = (TextView) bindings[1];
        amountText.setTag(null);
        descText = (TextView) bindings[2];
        descText.setTag(null);
        dateText = (TextView) bindings[3];
        dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the data id is accepted; any other id returns false.
        if (variableId == BR.data) setData((CreditDebitData) variable);
        else return false;
        return true;
    }

    @Override
    public void setData(@Nullable CreditDebitData data) {
        this.data = data;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding hear of the new item at once; the views follow on
        // the scheduled rebind.
        notifyPropertyChanged(BR.data);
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
        synchronized (this) {
            dirtyFlags = 0;
        }
        CreditDebitData data = this.data;
        // TextViewBindingAdapter.setText skips the call when the text is unchanged, and a null
        // item clears all three views.
        TextViewBindingAdapter.setText(amountText, data != null ? data.getAmount() : null);
        TextViewBindingAdapter.setText(descText, data != null ? data.getDesc() : null);
        // Date and status are joined by two spaces, so date d and status s show as "d  s".
        TextViewBindingAdapter.setText(dateText, data != null ? data.getDate() + "  " + data.getStatus() : null);
    }
}
