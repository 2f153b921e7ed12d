/*
 * Binds a card-entry form made of a scroll root, a save button and three card fields (number,
 * expiry, CVV) that the superclass exposes. A single PositionClickListener is attached to the save
 * button when executeBindings sees bit 2 from invalidateAll, and a click calls runAction on the
 * inherited handlers field. Nothing is observed and setVariable accepts nothing, so invalidateAll
 * is the only code here that sets a dirty bit.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.stripe.android.view.CardNumberEditText;
import com.stripe.android.view.ExpiryDateEditText;
import com.stripe.android.view.StripeEditText;

import lorvilia.opencart.mobikul.ViewIds;
import lorvilia.opencart.mobikul.handlers.ActionHandler;
import lorvilia.opencart.mobikul.ui.click.PositionClickListener;

public class CardInputBinding extends StripeCardBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The mapped array has 5 slots: 0 is the NestedScrollView root, 1 the save button found by
        // tag, and 2 to 4 the number, expiry and CVV fields. The superclass constructor takes
        // these fields in reverse order: CVV, expiry, number.
        sViewsWithIds.put(ViewIds.card_number, 2);
        sViewsWithIds.put(ViewIds.card_expiry, 3);
        sViewsWithIds.put(ViewIds.card_cvv, 4);
    }

    private final NestedScrollView scrollView;
    private final AppCompatButton saveButton;
    private final View.OnClickListener saveListener;
    private long dirtyFlags = -1L;

    public CardInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CardInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (StripeEditText) bindings[4]
                , (ExpiryDateEditText) bindings[3]
                , (CardNumberEditText) bindings[2]
        );

        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.saveButton = (AppCompatButton) bindings[1];
        this.saveButton.setTag(null);
        setRootTag(root);
        // The listener is built once and reused, so a rebind never creates a new one. Id 1 comes
        // back as sourceId, but onItemClick ignores it.
        this.saveListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {

        // The handler is read at click time, so one assigned after binding still takes effect. If
        // the handler is null, the click does nothing.
        ActionHandler handler = this.handlers;
        boolean handlerNotNull = (handler != null);
        if (!handlerNotNull) return;
        handler.runAction();

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 2 comes only from invalidateAll, so the listener is attached after construction or
        // after a full invalidation.
        if ((dirtyFlags & 2) != 0) {
            this.saveButton.setOnClickListener(this.saveListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
