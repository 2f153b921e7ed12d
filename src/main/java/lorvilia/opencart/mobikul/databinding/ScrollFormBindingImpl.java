/*
 * Wires the continue button of a shipping form to a CheckoutHandler5. setHandler stores the
 * handler and sets bit 0x1, and invalidateAll sets 0x2. The click listener is attached only on a
 * 0x2 pass. onItemClick reads the current handler on each tap, so replacing the handler works
 * without rebinding the button. The other inputs and labels are only mapped into the base class.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.ViewIds;
import lorvilia.opencart.mobikul.handlers.CheckoutHandler5;
import lorvilia.opencart.mobikul.ui.click.PositionClickListener;

/**
 * Binding of fragment_shipping_method: the scroll view (id scrollView), the shipping methods'
 * radio buttons (binding_2) and their prices (binding_3), the "no shipping method" label
 * (binding_4), the comment (binding_5), the GDPR agreement (binding_6) and continue (binding_1),
 * which calls the handler's onClickedContinue. Dirty bits: 0x1 handler, 0x2 full rebind.
 */
public class ScrollFormBindingImpl extends ScrollFormBinding implements PositionClickListener.ItemClickCallback {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The scroll view is found by id at index 7; the other views come from their layout tags.
        sViewsWithIds.put(ViewIds.scrollView, 7);
    }

    /**
     * All bits start set until the constructor's invalidateAll sets exactly 0x2.
     */
    private long mDirtyFlags = -1L;
    /**
     * A single listener for the binding's lifetime. It routes taps to onItemClick with the fixed
     * id 1.
     */
    private final View.OnClickListener continueListener = new PositionClickListener(this, 1);

    public ScrollFormBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0, and the button, labels, inputs and scroll view at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ScrollFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One base slot gets null because this layout has no view for it.
        super(bindingComponent, root, 0, (Button) bindings[1], (EditText) bindings[5], (TextView) bindings[4],
            (CheckBox) bindings[6], (ScrollView) bindings[7], null, (LinearLayout) bindings[3], (LinearLayout) bindings[2]);
        // Walks every entry, including the root, and skips any null slot before clearing its tag.
        for (Object view : bindings) {
            if (view != null) ((View) view).setTag(null);
        }
        setRootTag(root);
        // Ensures the first pass attaches the continue listener even if no handler is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        if (BR.handler == variableId) {
            setHandler((CheckoutHandler5) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setHandler(@Nullable CheckoutHandler5 handler) {
        this.mHandler = handler;
        synchronized (this) {
            // Bit 0x1 is never tested in executeBindings. The stored handler takes effect at the
            // next tap through onItemClick.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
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
        // Only a full rebind attaches the listener. For example, flags 0x1 from setHandler give
        // 0x1 & 0x2 = 0, so the button is left as it is.
        if ((dirtyFlags & 0x2L) != 0) {
            submitButton.setOnClickListener(continueListener);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        CheckoutHandler5 handler = mHandler;
        // A tap before any handler is set does nothing. The tapped view is passed on to
        // onClickedContinue.
        if (handler != null) {
            handler.onClickedContinue(view);
        }
    }
}
