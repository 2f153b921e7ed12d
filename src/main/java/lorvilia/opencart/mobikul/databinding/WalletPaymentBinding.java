/*
 * Binds a wallet payment option to a SelectedPaymentData model and a PaymentMethodHandler in both
 * directions. From model to view, setters and observed model changes set bits in mDirtyFlags and
 * schedule a rebind. executeBindings then masks those bits to update the checkbox, the wallet
 * money text and the warning text with their visibility. From view to model, text watchers
 * attached on a full rebind copy edited text back into the model through two inverse listeners.
 * The model is the only observed field and is held in local slot 0.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.wallet.BindingUtils;
import lorvilia.opencart.wallet.inflateview.checkoutPaymentMethod.PaymentMethodHandler;
import lorvilia.opencart.wallet.inflateview.checkoutPaymentMethod.model.SelectedPaymentData;

public class WalletPaymentBinding extends CheckoutPaymentMethodBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, all four slots come from the views the layout marks for binding.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final TextView walletMoneyInfoView;
    private final TextView warningView;
    // 1 = payment data object, 2 = handler, 4 = wallet money info, 8 = warning, 16 = full rebind
    private long mDirtyFlags = -1;
    private final LinearLayout container;

    public WalletPaymentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WalletPaymentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the observed payment data that
        // updateRegistration and onFieldChange use.
        super(bindingComponent, root, 1,
                (CheckBox) bindings[1]);
        this.walletCheckBox.setTag(null);
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        walletMoneyInfoView = (TextView) bindings[2];
        walletMoneyInfoView.setTag(null);
        warningView = (TextView) bindings[3];
        warningView.setTag(null);
        setRootTag(root);
        // The listener fields below have instance initializers, which run before this constructor
        // body, so they already exist when invalidateAll runs here.
        invalidateAll();
    }

    private androidx.databinding.InverseBindingListener walletMoneyInfoListener
            = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the view's current text into the model, and drops the edit when no model is
            // set. If the model then reports BR.walletMoneyInfo, bit 4 schedules a rebind that
            // writes the same text back, and TextViewBindingAdapter.setText skips it as unchanged.
            String walletMoneyInfo = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(WalletPaymentBinding.this.walletMoneyInfoView);
            SelectedPaymentData SelectedPaymentDataJavaLangObjectNull = WalletPaymentBinding.this.paymentData;
            boolean SelectedPaymentDataJavaLangObjectNullJavaLangObjectNull = (SelectedPaymentDataJavaLangObjectNull != null);
            if (SelectedPaymentDataJavaLangObjectNullJavaLangObjectNull) {
                SelectedPaymentDataJavaLangObjectNull.setWalletMoneyInfo(walletMoneyInfo);
            }
        }
    };
    private androidx.databinding.InverseBindingListener warningListener
            = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same write-back for the warning text; without a model the edit is dropped.
            String warning = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(WalletPaymentBinding.this.warningView);
            SelectedPaymentData SelectedPaymentDataJavaLangObjectNull = WalletPaymentBinding.this.paymentData;
            boolean SelectedPaymentDataJavaLangObjectNullJavaLangObjectNull = (SelectedPaymentDataJavaLangObjectNull != null);
            if (SelectedPaymentDataJavaLangObjectNullJavaLangObjectNull) {
                SelectedPaymentDataJavaLangObjectNull.setWarning(warning);
            }
        }
    };

    private boolean onPaymentDataFieldChange(SelectedPaymentData SelectedPaymentData, int fieldId) {
        // BR._all maps to bit 1, which every mask in executeBindings except the full-rebind-only
        // 0x10 includes; walletMoneyInfo and warning map to bits 4 and 8. Returning true asks the
        // binding to rebind, while any other field id returns false and changes nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == BR.walletMoneyInfo) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == BR.warning) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR.data carries the payment model and BR.handler the handler; other ids return false.
        if (BR.data == variableId) setPaymentData((SelectedPaymentData) variable);
        else if (BR.handler == variableId) setHandler((PaymentMethodHandler) variable);
        else return false;
        return true;
    }

    @Override
    public void setPaymentData(SelectedPaymentData SelectedPaymentData) {
        // Registers the new model in slot 0 before storing it, so its field changes reach
        // onFieldChange; the object previously observed there is released.
        updateRegistration(0, SelectedPaymentData);
        this.paymentData = SelectedPaymentData;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setHandler(PaymentMethodHandler PaymentMethodHandler) {
        this.handler = PaymentMethodHandler;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only observed field, so every other local field id returns false.
            case 0:
                return onPaymentDataFieldChange((SelectedPaymentData) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read once into locals, so every check in this pass uses the same
        // objects.
        PaymentMethodHandler PaymentMethodHandlerJavaLangObjectNull = handler;
        SelectedPaymentData iSelectedPaymentData = paymentData;

        boolean paymentDataGetCheckedWallet = false;
        java.lang.String paymentDataGetWalletMoneyInfo = null;
        int walletMoneyInfoViewAndroidViewVISIBLEWalletMoneyInfoViewAndroidViewGONE = 0;
        java.lang.String paymentDataGetWarning = null;
        int warningViewAndroidViewVISIBLEWarningViewAndroidViewGONE = 0;

        // 0x1f covers bits 1, 2, 4, 8 and 16, so any pending bit enters the value-reading block.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Read only for bits 1 or 16, the same bits that apply it below; otherwise it stays
            // false and is not used.
            paymentDataGetCheckedWallet = (((dirtyFlags & 0x11L) != 0 && iSelectedPaymentData != null) ? (iSelectedPaymentData.getCheckedWallet()) : (false));

            final long dirtyFlagsAndWalletMoneyInfo = dirtyFlags & 0x15L;
            if (dirtyFlagsAndWalletMoneyInfo != 0) {

                paymentDataGetWalletMoneyInfo = ((iSelectedPaymentData != null) ? (iSelectedPaymentData.getWalletMoneyInfo()) : (null));

                // An empty string hides the view, while null counts as not empty. Example: ""
                // gives GONE, null gives VISIBLE with no text, and "5.00" gives VISIBLE.
                final boolean paymentDataGetWalletMoneyInfoIsEmptyPaymentDataGetWalletMoneyInfoInt0 = ((paymentDataGetWalletMoneyInfo != null) ? (paymentDataGetWalletMoneyInfo.isEmpty()) : (false));
                if (dirtyFlagsAndWalletMoneyInfo != 0) {
                    if (paymentDataGetWalletMoneyInfoIsEmptyPaymentDataGetWalletMoneyInfoInt0) {
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }

                walletMoneyInfoViewAndroidViewVISIBLEWalletMoneyInfoViewAndroidViewGONE = ((paymentDataGetWalletMoneyInfoIsEmptyPaymentDataGetWalletMoneyInfoInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            final long dirtyFlagsAndWarning = dirtyFlags & 0x19L;
            if (dirtyFlagsAndWarning != 0) {

                // A null model gives null text and, by the same rule, a visible warning view.
                paymentDataGetWarning = ((iSelectedPaymentData != null) ? (iSelectedPaymentData.getWarning()) : (null));

                final boolean paymentDataGetWarningIsEmptyPaymentDataGetWarningInt0 = ((paymentDataGetWarning != null) ? (paymentDataGetWarning.isEmpty()) : (false));
                if (dirtyFlagsAndWarning != 0) {
                    if (paymentDataGetWarningIsEmptyPaymentDataGetWarningInt0) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }

                warningViewAndroidViewVISIBLEWarningViewAndroidViewGONE = ((paymentDataGetWarningIsEmptyPaymentDataGetWarningInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Bits 1 or 16 only, so a handler-only change leaves the checked state alone.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.walletCheckBox, paymentDataGetCheckedWallet);
        }
        // Bits 1, 2 or 16, because both model and handler feed this call. Example: setHandler
        // alone leaves flags 2, so 2 & 0x13 runs it while 0x11, 0x15 and 0x19 give zero.
        if ((dirtyFlags & 0x13L) != 0) {

            BindingUtils.bindWalletCheckBox(this.walletCheckBox, iSelectedPaymentData, PaymentMethodHandlerJavaLangObjectNull);
        }
        // Bits 1, 4 or 16: a walletMoneyInfo change alone (flags 4) updates only this text and
        // visibility.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.walletMoneyInfoView, paymentDataGetWalletMoneyInfo);
            this.walletMoneyInfoView.setVisibility(walletMoneyInfoViewAndroidViewVISIBLEWalletMoneyInfoViewAndroidViewGONE);
        }
        // text watchers are attached only on a full rebind
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.walletMoneyInfoView, null, null, null, walletMoneyInfoListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.warningView, null, null, null, warningListener);
        }
        // Bits 1, 8 or 16: a warning change alone (flags 8) refreshes only this view.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.warningView, paymentDataGetWarning);
            this.warningView.setVisibility(warningViewAndroidViewVISIBLEWarningViewAndroidViewGONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass clears the flags, and again after any
            // setter, model change or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 satisfies every mask tested in executeBindings(), so all views are refreshed and both text
            // listeners are attached.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

}
