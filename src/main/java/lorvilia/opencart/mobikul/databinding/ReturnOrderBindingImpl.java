/*
 * Binds the return form's views and wires its submit button to a ReturnOrderHandler. There are two
 * variables: the request model, which sets dirty bit 0x1, and the handler, which sets 0x2.
 * invalidateAll sets both. executeBindings clears the bits under the lock and, only when 0x2 was
 * set, replaces the submit button's listener with one that calls the handler's submitReturnOrder.
 * Nothing here copies the request into the input fields or reads them back.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.handlers.ReturnOrderHandler;
import lorvilia.opencart.mobikul.model.returnorderrequestmodel.ReturnOrderRequest;

/**
 * The return request form (layout activity_return_order_request): the customer, order and
 * product fields, the reason and whether the product was opened; submit goes to the
 * ReturnOrderHandler.
 */
public class ReturnOrderBindingImpl extends ReturnOrderBinding {

    /**
     * All bits start set; the constructor's invalidateAll turns this into 0x3.
     */
    private long mDirtyFlags = -1L;

    public ReturnOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots, found by tag with no id table; index 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, null));
    }

    private ReturnOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three null arguments fill base slots this layout does not supply. The other views
        // follow the base constructor's parameter order, not their index order.
        super(bindingComponent, root, 0, null, null, null, (EditText) bindings[5], (EditText) bindings[3],
            (EditText) bindings[4], (RadioButton) bindings[16], (EditText) bindings[11], (EditText) bindings[7],
            (EditText) bindings[6], (EditText) bindings[10], (Spinner) bindings[13], (ScrollView) bindings[2],
            (ImageView) bindings[9], (Button) bindings[18], (EditText) bindings[8], (View) bindings[1],
            (RadioButton) bindings[15]);
        // Indexes 12 and 17 are not passed to the base constructor, so these assignments are the
        // only way those two inputs become reachable.
        this.quantityInput = (EditText) bindings[12];
        this.commentInput = (EditText) bindings[17];
        // Null entries are skipped, so any index left empty by mapBindings does not throw here.
        for (int i = 0; i < 19; i++) if (bindings[i] != null) ((View) bindings[i]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks both variables dirty, so the first pass installs the submit listener even if
            // setHandler is never called.
            mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.model == variableId) {
            setReturnOrderRequest((ReturnOrderRequest) variable);
            return true;
        }
        if (BR.handler == variableId) {
            setHandler((ReturnOrderHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setReturnOrderRequest(@Nullable ReturnOrderRequest returnOrderRequest) {
        this.mReturnOrderRequest = returnOrderRequest;
        synchronized (this) {
            // This bit is recorded, but executeBindings acts only on 0x2. A new request object
            // therefore triggers a pass that changes no view.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable ReturnOrderHandler handler) {
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, setHandler alone leaves flags 0x2, and 0x2 & 0x2 = 2, so the listener is
        // replaced. Flags of 0x1 alone skip this block.
        if ((dirtyFlags & 0x2L) != 0) {
            final ReturnOrderHandler handler = mHandler;
            // The lambda captures the handler read at bind time, so a later handler needs
            // setHandler again to be used. A null handler removes the click listener.
            submitbtn.setOnClickListener(handler == null ? null : v -> handler.submitReturnOrder());
        }
    }
}
