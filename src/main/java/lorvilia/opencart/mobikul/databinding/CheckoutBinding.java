/*
 * Binds an app bar with five clickable images to an AppBarHandlers object: one image leads to
 * payment address, one to the second payment address callback, and the others to shipping method,
 * payment method and confirm order. Each image gets its own PositionClickListener with a source id
 * from 1 to 5, and onItemClick switches on that id to call the matching handler method with the
 * clicked view. setHandlers only stores the handler and sets bit 1. The listeners are attached
 * when executeBindings sees bit 2 from invalidateAll, and they read the current handler when
 * clicked, so replacing the handler needs no re-attachment.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.ViewIds;
import lorvilia.opencart.mobikul.handlers.AppBarHandlers;
import lorvilia.opencart.mobikul.ui.click.PositionClickListener;

public class CheckoutBinding extends AppBarBinding2 implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The mapped array has 15 slots: 0 is the RelativeLayout root, 1 to 6 are tagged views
        // (the app bar and five images), and 7 to 14 are found by these ids. The superclass
        // receives them in its own parameter order, not in slot order.
        sViewsWithIds.put(ViewIds.toolbar, 7);
        sViewsWithIds.put(ViewIds.billing_pipeView12, 8);
        sViewsWithIds.put(ViewIds.billing_pipeView, 9);
        sViewsWithIds.put(ViewIds.billing_pipeView1, 10);
        sViewsWithIds.put(ViewIds.payment_pipeView, 11);
        sViewsWithIds.put(ViewIds.confirm_pipeView, 12);
        sViewsWithIds.put(ViewIds.confirm_pipeView12, 13);
        sViewsWithIds.put(ViewIds.checkout_container, 14);
    }

    private final RelativeLayout rootLayout;
    private final View.OnClickListener paymentAddress1Listener;
    private final View.OnClickListener shippingListener;
    private final View.OnClickListener paymentAddressListener;
    private final View.OnClickListener paymentListener;
    private final View.OnClickListener confirmOrderListener;
    private long dirtyFlags = -1L;

    public CheckoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private CheckoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (View) bindings[9]
                , (View) bindings[10]
                , (View) bindings[8]
                , (FrameLayout) bindings[14]
                , (ImageView) bindings[6]
                , (View) bindings[12]
                , (View) bindings[13]
                , (ImageView) bindings[5]
                , (View) bindings[11]
                , (ImageView) bindings[4]
                , (View) bindings[7]
        );

        // Clears the tags by which mapBindings located the tagged views, now that the views are
        // held in fields.
        this.appBar.setTag(null);
        this.primaryImage.setTag(null);
        this.secondaryImage.setTag(null);
        this.thumbnail.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.closeIcon.setTag(null);
        setRootTag(root);
        // Each source id pairs a view in executeBindings with a handler call in onItemClick: 1 is
        // primaryImage with onClickPaymentAddress, 2 is secondaryImage with
        // onClickPaymentAddress1, 3 is closeIcon with onClickShippingMethod, 4 is icon with
        // onClickPaymentMethod, and 5 is thumbnail with onClickConfirmOrderMethod.
        this.paymentAddress1Listener = new PositionClickListener(this, 2);
        this.shippingListener = new PositionClickListener(this, 3);
        this.paymentAddressListener = new PositionClickListener(this, 1);
        this.paymentListener = new PositionClickListener(this, 4);
        this.confirmOrderListener = new PositionClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void setHandlers(AppBarHandlers handler) {
        this.handlers = handler;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.handlers);
        super.requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.handlers is accepted, and the value is cast to AppBarHandlers, so a value of
        // another type throws ClassCastException. Any other id returns false.
        if (BR.handlers == variableId) {
            setHandlers((AppBarHandlers) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // An unknown sourceId matches no case and does nothing. In every case a null handler is
        // skipped, so clicks before setHandlers are ignored.
        switch (sourceId) {
            case 1: {
                AppBarHandlers handler = this.handlers;
                boolean handlerNotNull = (handler != null);
                if (!handlerNotNull) break;
                handler.onClickPaymentAddress(view);
                break;
            }
            case 2: {
                AppBarHandlers handler = this.handlers;
                boolean handlerNotNull1 = (handler != null);
                if (!handlerNotNull1) break;
                handler.onClickPaymentAddress1(view);
                break;
            }
            case 3: {
                AppBarHandlers handler = this.handlers;
                boolean handlerNotNull2 = (handler != null);
                if (!handlerNotNull2) break;
                handler.onClickShippingMethod(view);
                break;
            }
            case 4: {
                AppBarHandlers handler = this.handlers;
                boolean handlerNotNull3 = (handler != null);
                if (!handlerNotNull3) break;
                handler.onClickPaymentMethod(view);
                break;
            }
            case 5: {
                AppBarHandlers handler = this.handlers;
                boolean handlerNotNull4 = (handler != null);
                if (!handlerNotNull4) break;
                handler.onClickConfirmOrderMethod(view);
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setHandlers or invalidateAll that
        // arrives during binding is kept for the next pass rather than lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // bit 0x2 is only set by invalidateAll, so the listeners are attached once
        if ((dirtyFlags & 2) != 0) {
            this.primaryImage.setOnClickListener(this.paymentAddressListener);
            this.secondaryImage.setOnClickListener(this.paymentAddress1Listener);
            this.thumbnail.setOnClickListener(this.confirmOrderListener);
            this.icon.setOnClickListener(this.paymentListener);
            this.closeIcon.setOnClickListener(this.shippingListener);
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
}
