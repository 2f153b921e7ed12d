/*
 * Binds a payment step layout to a BaseHandler and sends continue clicks to it. The constructor
 * maps nine view slots, passes eight to the parent binding in its parameter order, keeps the root
 * itself and builds one click listener at position 1. executeBindings attaches that listener to
 * the continue button on the full-rebind bit 4. onItemClick reads the handler when the click
 * arrives, so a handler set later still receives it. A PaymentMethod model can be stored but plays
 * no part in binding.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.ViewIds;
import lorvilia.opencart.mobikul.handlers.BaseHandler;
import lorvilia.opencart.mobikul.model.paymentmethodmodel.PaymentMethod;
import lorvilia.opencart.mobikul.ui.click.PositionClickListener;

public class PaymentMethodBinding extends CheckoutPaymentBinding implements PositionClickListener.ItemClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 8 are found by view id; slot 0 is the RelativeLayout root and slot 1 the Button
     * passed first to the parent.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.scrollView, 2);
        sViewsWithIds.put(ViewIds.error_tv, 3);
        sViewsWithIds.put(ViewIds.payment_method, 4);
        sViewsWithIds.put(ViewIds.llAddExternalView, 5);
        sViewsWithIds.put(ViewIds.comment, 6);
        sViewsWithIds.put(ViewIds.terms_condition, 7);
        sViewsWithIds.put(ViewIds.terms_txt, 8);
    }

    private final View.OnClickListener continueListener;
    /**
     * Bit 1 means the handler was set and bit 4 means a full rebind. The initial -1 reads all bits
     * dirty until invalidateAll() sets 4.
     */
    private long mDirtyFlags = -1;

    public PaymentMethodBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // 9 slots is one past the highest mapped index, 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PaymentMethodBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0,
                (Button) bindings[1],
                (EditText) bindings[6],
                (TextView) bindings[3],
                (LinearLayoutCompat) bindings[5],
                (LinearLayout) bindings[4],
                (ScrollView) bindings[2],
                (CheckBox) bindings[7],
                (TextView) bindings[8]);
        this.continueButton.setTag(null);
        mRoot = (RelativeLayout) bindings[0];
        mRoot.setTag(null);
        setRootTag(root);
        continueListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Declared after the constructors, this final field still gets its single assignment in the
     * constructor body.
     */
    private final RelativeLayout mRoot;

    @Override
    public void setPaymentMethod(final PaymentMethod PaymentMethodModel) {
        // This only stores the model. No dirty bit is set and no change is notified, and executeBindings() reads
        // nothing from it.
        this.paymentMethod = PaymentMethodModel;
    }

    @Override
    public void setHandler(final BaseHandler BaseHandler) {
        this.handler = BaseHandler;
        synchronized (this) {
            // Sets bit 1, which executeBindings never tests: after the first pass a new handler
            // reattaches nothing, since flags 1 & 4 = 0.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Only BR.handler is accepted; the payment method has no variable id here and is set only
        // through setPaymentMethod.
        if (BR.handler == variableId) {
            setHandler((BaseHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(final int position, final android.view.View view) {
        // The position is ignored; with a null handler the click does nothing.
        final boolean BaseHandlerJavaLangObjectNull = (handler != null);
        if (BaseHandlerJavaLangObjectNull) {
            handler.onClickedContinue(view);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // bit 4 marks a full rebind; the click listener is attached only then
        if ((dirtyFlags & 4L) != 0) {
            this.continueButton.setOnClickListener(continueListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces a pending bit 1 with 4, so the next pass reattaches the listener.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

}
