/*
 * Two-way binds the become-seller form's shop name and description fields to a BecomeSeller model
 * and routes the submit button to a BecomeSellerRequest handler. executeBindings copies model
 * values into the two EditTexts, and two InverseBindingListener objects copy typed text back into
 * whichever seller is set at that moment. Dirty bits from the setters and from model notifications
 * decide which field gets rewritten. The text watchers and the click listener are attached only on
 * a full rebind. Tapping submit hands the current seller object to the handler.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lorvilia.opencart.mobikul.BR;

public class BecomeSellerBinding extends BecomeSellerBaseBinding  implements lorvilia.opencart.mobikul.ui.click.PositionClickListener.ItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The shop layout is found by id into slot 4 and passed to the parent binding; no
        // expression binds it.
        sViewsWithIds.put(lorvilia.opencart.mobikul.ViewIds.shop_layout, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final com.google.android.material.button.MaterialButton submitButton;
    // listeners
    private final android.view.View.OnClickListener clickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener descriptionListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of seller.description
            String sellerDescription = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etDescription);
            // is seller != null
            boolean sellerNotNull;
            // is seller
            lorvilia.opencart.mobikul.model.becomeSellerModel.BecomeSeller currentSeller = BecomeSellerBinding.this.seller;

            sellerNotNull = (currentSeller) != (null);
            if (sellerNotNull) {

                currentSeller.setDescription(((String) (sellerDescription)));
            }
        }
    };
    /**
     * Mirror of descriptionListener for etShopName, writing into setShopName.
     */
    private androidx.databinding.InverseBindingListener shopNameListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of seller.shopName
            String sellerShopName = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etShopName);
            // is seller != null
            boolean sellerNotNull;
            // is seller
            lorvilia.opencart.mobikul.model.becomeSellerModel.BecomeSeller currentSeller = BecomeSellerBinding.this.seller;

            sellerNotNull = (currentSeller) != (null);
            if (sellerNotNull) {

                currentSeller.setShopName(((String) (sellerShopName)));
            }
        }
    };
    /**
     * Bits: 0x1 seller replaced or all changed, 0x2 handler, 0x4 shopName, 0x8 description, 0x10
     * full rebind.
     */
    private long mDirtyFlags = -1L;

    public BecomeSellerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, the two EditTexts, the submit button 3 and the id-mapped shop layout
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BecomeSellerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local: the seller, registered as field 0 in setSeller.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            );
        this.etDescription.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.submitButton = (com.google.android.material.button.MaterialButton) bindings[3];
        this.submitButton.setTag(null);
        this.etShopName.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new lorvilia.opencart.mobikul.ui.click.PositionClickListener(this, 1);
        invalidateAll();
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
        synchronized(this) {
            // 0x10 is part of every mask in executeBindings, so it alone triggers both text
            // updates and listener setup.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Separate bits for shopName and description mean a change to one property rewrites only its
     * own EditText.
     */
    private boolean onSellerChanged(lorvilia.opencart.mobikul.model.becomeSellerModel.BecomeSeller Seller, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.shopName) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.description) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setSeller(@Nullable lorvilia.opencart.mobikul.model.becomeSellerModel.BecomeSeller Seller) {
        // Moves observation from the previous seller to this one; null stops observing.
        updateRegistration(0, Seller);
        this.seller = Seller;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable lorvilia.opencart.mobikul.handlers.BecomeSellerRequest Handler) {
        this.handler = Handler;
        synchronized(this) {
            // Bit 0x2 appears in no mask; the handler is read at tap time in onItemClick.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSellerChanged((lorvilia.opencart.mobikul.model.becomeSellerModel.BecomeSeller) object, fieldId);
        }
        return false;
    }

    /**
     * The position is ignored because only the submit button routes here. submit receives the
     * seller field as it stands, which may be null; with no handler the tap does nothing.
     */
    @Override
    public void onItemClick(int positionClicked, View clickedView) {
        // handler set?
        lorvilia.opencart.mobikul.handlers.BecomeSellerRequest handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.submit(this.seller);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so changes made during this pass schedule another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sellerDescription = null;
        java.lang.String sellerShopName = null;
        // seller
        lorvilia.opencart.mobikul.model.becomeSellerModel.BecomeSeller seller = null;
        // seller!= null
        boolean sellerJavaLangObjectNull = false;


        // 0x1d is the union of the shopName and description masks plus full rebind and model
        // replacement.
        if ((dirtyFlags & 0x1dL) != 0) {

                // seller
                seller = this.seller;

            // 0x15 is full rebind, seller replaced, or shopName changed. A null seller leaves
            // sellerShopName null.
            if ((dirtyFlags & 0x15L) != 0) {
                // seller!= null
                sellerJavaLangObjectNull = (seller) != (null);
                if (sellerJavaLangObjectNull) {


                        // seller.shopName
                        sellerShopName = seller.getShopName();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                // seller!= null
                sellerJavaLangObjectNull = (seller) != (null);
                if (sellerJavaLangObjectNull) {


                        // seller.description
                        sellerDescription = seller.getDescription();
                }
            }
        }
        // Written under the same mask that read it, so a shopName-only change never overwrites the
        // description being typed.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDescription, sellerDescription);
        }
        // Only on a full rebind: the watchers feed the inverse listeners, and the submit button
        // gets its listener.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDescription, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descriptionListener);
            this.submitButton.setOnClickListener(clickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etShopName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, shopNameListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etShopName, sellerShopName);
        }
    }
}
