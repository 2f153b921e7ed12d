/*
 * Makes the wallet rows clickable. One listener, created with the binding, is attached to the root
 * and to the transfer row on the first rebind, and forwards each click to the handler's
 * clickMyWallet. The handler is read at click time, so setHandler needs no rebind. A row clicked
 * before any handler is set does nothing.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.ViewIds;
import lorvilia.opencart.wallet.inflateview.fragmentProfile.FragmentProfileHandler;

/**
 * The wallet rows of the account dashboard (item_wallet_fragment_profile): the row itself (tagged
 * with option_wallet by FragmentProfile) and the transfer row (tagged wallet_transfer_amt) both
 * call handler.clickMyWallet with the view clicked.
 */
public class FragmentProfileBinding2Impl extends FragmentProfileBinding2 {

    /**
     * Only the transfer row is found by id (slot 3); the container and name in slots 1 and 2 come
     * from layout tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.wallet_transfer_row, 3);
    }

    private final View root;
    private final View transferRow;
    /**
     * Copies the field into a local so the null check and the call see the same handler.
     */
    private final View.OnClickListener clickListener = view -> {
        FragmentProfileHandler handler = mHandler;
        if (handler != null) handler.clickMyWallet(view);
    };
    private long dirtyFlags = -1L;

    public FragmentProfileBinding2Impl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the container, the name and the transfer row.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentProfileBinding2Impl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (TextView) bindings[2]);
        this.root = (View) bindings[0];
        this.root.setTag(null);
        container.setTag(null);
        nameView.setTag(null);
        transferRow = (View) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than BR.handler is refused with false.
        if (BR.handler == variableId) setHandler((FragmentProfileHandler) variable);
        else return false;
        return true;
    }

    @Override
    public void setHandler(@Nullable FragmentProfileHandler handler) {
        // Sets no dirty bit and schedules no rebind: the listener reads mHandler on each click, so
        // no view depends on it.
        mHandler = handler;
        notifyPropertyChanged(BR.handler);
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
            // 0x1 is the only bit; executeBindings uses it to attach the listeners.
            dirtyFlags = 0x1L;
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
        // Listeners are set only when 0x1 was pending, that is after invalidateAll, which the
        // constructor calls.
        if ((flags & 0x1L) != 0) {
            root.setOnClickListener(clickListener);
            transferRow.setOnClickListener(clickListener);
        }
    }
}
