/*
 * Binds a checkout address layout to a CheckoutHandler and routes three clicks to it. The
 * constructor maps 13 view slots, hands most of them to the parent binding, and keeps the root,
 * container and continue button itself. It also builds three PositionClickListeners, and their
 * numbers 1, 2 and 3 match the cases in onItemClick. executeBindings attaches those listeners on a
 * full rebind, and onItemClick reads the handler only when a click arrives. mDirtyFlags is guarded
 * by this object's lock and shared by the setters, executeBindings, hasPendingBindings and
 * invalidateAll.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.ViewIds;
import lorvilia.opencart.mobikul.handlers.CheckoutHandler;
import lorvilia.opencart.mobikul.ui.click.PositionClickListener;

public class CheckoutAddressBinding extends ShippingAddressBinding implements PositionClickListener.ItemClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings; slots 4 to 12 are found by id,
     * while slots 0 to 3 are cast directly in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.scroll_view, 4);
        sViewsWithIds.put(ViewIds.main_card, 5);
        sViewsWithIds.put(ViewIds.address, 6);
        sViewsWithIds.put(ViewIds.error_tv, 7);
        sViewsWithIds.put(ViewIds.default_address, 8);
        sViewsWithIds.put(ViewIds.countrySpinner, 9);
        sViewsWithIds.put(ViewIds.edit_change_address, 10);
        sViewsWithIds.put(ViewIds.ship_to_this_address, 11);
        sViewsWithIds.put(ViewIds.billing_checkout_continue, 12);
    }

    private final android.view.View.OnClickListener newAddressListener;
    private final android.view.View.OnClickListener continueListener;
    /**
     * Starts at -1 so every bit reads dirty until invalidateAll() in the constructor overwrites it with 2. Bit
     * 1 means the handler was set and bit 2 means a full rebind.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mRoot;
    private final LinearLayout container;
    private final Button continueButton;
    private final android.view.View.OnClickListener editListener;

    public CheckoutAddressBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // 13 slots is one more than the highest index, 12, in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private CheckoutAddressBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Local field count 0 means no observed fields. The slots go in the parent constructor's
        // parameter order, not in index order.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[6],
                (LinearLayout) bindings[12],
                (Spinner) bindings[9],
                (TextView) bindings[8],
                (TextView) bindings[10],
                (TextView) bindings[7],
                (CardView) bindings[5],
                (CardView) bindings[2],
                (ScrollView) bindings[4],
                (CheckBox) bindings[11]);
        mRoot = (RelativeLayout) bindings[0];
        // Each kept view's tag is cleared after mapping, and setRootTag(root) then ties the root
        // view to this binding.
        mRoot.setTag(null);
        container = (LinearLayout) bindings[1];
        container.setTag(null);
        continueButton = (Button) bindings[3];
        continueButton.setTag(null);
        newAddressCard.setTag(null);
        setRootTag(root);
        // Position 1 calls onClickEditChange, 2 calls onClickNewAddress and 3 calls
        // onClickedContinue in onItemClick.
        newAddressListener = new PositionClickListener(this, 2);
        continueListener = new PositionClickListener(this, 3);
        editListener = new PositionClickListener(this, 1);
        // Runs last, so every field above exists before the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Any id other than BR.handler returns false; a value that is not a CheckoutHandler throws
        // ClassCastException in the cast below.
        if (BR.handler != variableId) return false;
        setHandler((CheckoutHandler) variable);
        return true;
    }

    @Override
    public void setHandler(final CheckoutHandler OKButtonHandler) {
        // This sets bit 1, but executeBindings() only acts on bit 2. The new handler still takes effect, because
        // onItemClick reads the field at click time.
        this.handler = OKButtonHandler;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Observers registered on this binding learn that BR.handler changed before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Always false: with no observed local fields, there is no field change to turn into a
        // rebind.
        return false;
    }

    @Override
    public final void onItemClick(final int position, final android.view.View view) {
        // With a null handler every click does nothing, and a position outside 1 to 3 matches no
        // case.
        switch (position) {
            case 1: {
                boolean OKButtonHandlerJavaLangObjectNull = (handler != null);
                if (OKButtonHandlerJavaLangObjectNull) {
                    handler.onClickEditChange(view);
                }
                break;
            }
            case 2: {
                boolean OKButtonHandlerJavaLangObjectNull = (handler != null);
                if (OKButtonHandlerJavaLangObjectNull) {
                    handler.onClickNewAddress(view);
                }
                break;
            }
            case 3: {
                boolean OKButtonHandlerJavaLangObjectNull = (handler != null);
                if (OKButtonHandlerJavaLangObjectNull) {
                    handler.onClickedContinue(view);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the same lock the setters use, so a bit set
            // during executeBindings() survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // bit 2 marks a full rebind; click listeners are attached only then
        if ((dirtyFlags & 2L) != 0) {
            this.container.setOnClickListener(editListener);
            this.continueButton.setOnClickListener(continueListener);
            this.newAddressCard.setOnClickListener(newAddressListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction (flags -1, then 2) until executeBindings clears them, and
            // again after any setter or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is replaced by bit 2, which covers
            // everything executeBindings does.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

}
