/*
 * Binds a form for a wallet money transfer: an OTP input, a message text, a confirm button, and a
 * second text view that both shows a timer and acts as the reset control. Data flows both ways.
 * executeBindings copies the message, OTP and timer from the view model's TransferWalletMoney into
 * the views, and otpWatcher copies typed OTP text back into that object. The object is observed as
 * local field 0, so its property changes arrive through onFieldChange, set dirty bits and schedule
 * a rebind. Taps go through two PositionClickListener instances to onItemClick, which calls the
 * view model's confirm or reset method.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class TransferWalletMoneyBindingImpl extends AddPayeeBinding implements lorvilia.opencart.mobikul.ui.click.PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings finds all five views by their binding tags.
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout formLayout;
    private final android.widget.TextView messageView2;
    private final android.view.View.OnClickListener confirmClickListener;
    private final android.view.View.OnClickListener resetClickListener;
    /**
     * Runs when the OTP text changes, once the first pass has attached it. If the view model or
     * its TransferWalletMoney is null, the typed text is dropped rather than stored.
     */
    private androidx.databinding.InverseBindingListener otpWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.transferWalletMoney.otp
            String otpValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(otpEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.transferWalletMoney
            lorvilia.opencart.wallet.transferWalletMoney.model.TransferWalletMoney viewModelTransferWalletMoney = null;
            // viewModel.transferWalletMoney != null
            boolean viewModelTransferWalletMoneyJavaLangObjectNull = false;
            // viewModel
            lorvilia.opencart.wallet.transferWalletMoney.viewmodel.TransferWalletMoneyViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTransferWalletMoney = viewModel.getTransferWalletMoney();

                viewModelTransferWalletMoneyJavaLangObjectNull = (viewModelTransferWalletMoney) != (null);
                if (viewModelTransferWalletMoneyJavaLangObjectNull) {




                    viewModelTransferWalletMoney.setOtp(((String) (otpValue)));
                }
            }
        }
    };

    public TransferWalletMoneyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TransferWalletMoneyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot used by updateRegistration(0,
        // ...). Slots 2, 4 and 3 become otpEdit, messageView and confirmButton in the superclass.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            );
        this.formLayout = (android.widget.LinearLayout) bindings[0];
        this.formLayout.setTag(null);
        this.messageView2 = (android.widget.TextView) bindings[1];
        this.messageView2.setTag(null);
        this.otpEdit.setTag(null);
        this.messageView.setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(root);
        // listeners
        this.confirmClickListener = new lorvilia.opencart.mobikul.ui.click.PositionClickListener(this, 1);
        this.resetClickListener = new lorvilia.opencart.mobikul.ui.click.PositionClickListener(this, 2);
        invalidateAll();
    }

    private boolean onTransferMoneyChanged(lorvilia.opencart.wallet.transferWalletMoney.model.TransferWalletMoney TransferMoney, int fieldId) {
        // A notification for all properties sets bit 0x1. That bit is in every mask in
        // executeBindings, so every view value is read again.
        if (fieldId == lorvilia.opencart.mobikul.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == lorvilia.opencart.mobikul.BR.message) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == lorvilia.opencart.mobikul.BR.otp) {
            // Example: when only the OTP changes, bit 0x8 is set. 0x8 & 0x2b is nonzero, so the
            // OTP text is rewritten, while 0x8 & 0x27 and 0x8 & 0x33 are zero, so the message and
            // timer stay as they are.
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == lorvilia.opencart.mobikul.BR.timer) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Other property ids return false, so no rebind is requested for them.
        return false;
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
                // Bit 0x20 marks the first pass. It is in every mask, so all values are read, and
                // the watcher and click listeners are attached once.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTransferMoneyChanged((lorvilia.opencart.wallet.transferWalletMoney.model.TransferWalletMoney) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (lorvilia.opencart.mobikul.BR.viewModel == variableId) setViewModel((lorvilia.opencart.wallet.transferWalletMoney.viewmodel.TransferWalletMoneyViewModel) variable);
        else return false;
        return true;
    }

    @Override
    public void setViewModel(lorvilia.opencart.wallet.transferWalletMoney.viewmodel.TransferWalletMoneyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in every mask, so a new view model causes its TransferWalletMoney to be
            // read again, moves the observation to that object and refreshes all three values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(lorvilia.opencart.mobikul.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTransferWalletMoneyMessage = null;
        lorvilia.opencart.wallet.transferWalletMoney.viewmodel.TransferWalletMoneyViewModel viewModel = mViewModel;
        java.lang.String viewModelTransferWalletMoneyOtp = null;
        long viewModelTransferWalletMoneyTimer = 0;
        lorvilia.opencart.wallet.transferWalletMoney.model.TransferWalletMoney viewModelTransferWalletMoney = null;

        if ((dirtyFlags & 0x3fL) != 0) {


                if (viewModel != null) {
                    // read viewModel.transferWalletMoney
                    viewModelTransferWalletMoney = viewModel.getTransferWalletMoney();
                }
                // Registering whatever object is current, null included, drops the observer on the
                // previous TransferWalletMoney, so its changes stop arriving.
                updateRegistration(0, viewModelTransferWalletMoney);


                if ((dirtyFlags & 0x2bL) != 0) {

                        if (viewModelTransferWalletMoney != null) {
                            // read viewModel.transferWalletMoney.otp
                            viewModelTransferWalletMoneyOtp = viewModelTransferWalletMoney.getOtp();
                        }
                }
                if ((dirtyFlags & 0x27L) != 0) {

                        if (viewModelTransferWalletMoney != null) {
                            // read viewModel.transferWalletMoney.message
                            viewModelTransferWalletMoneyMessage = viewModelTransferWalletMoney.getMessage();
                        }
                }
                if ((dirtyFlags & 0x33L) != 0) {

                        if (viewModelTransferWalletMoney != null) {
                            // read viewModel.transferWalletMoney.timer
                            viewModelTransferWalletMoneyTimer = viewModelTransferWalletMoney.getTimer();
                        }
                }
        }
        // With a null view model or object, the message and OTP stay null and the timer stays 0,
        // and those are the values the calls below then show.
        if ((dirtyFlags & 0x27L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView2, viewModelTransferWalletMoneyMessage);
        }
        if ((dirtyFlags & 0x2bL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otpEdit, viewModelTransferWalletMoneyOtp);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The before-change and on-change callbacks are null. otpWatcher is passed as the
            // listener that copies each edit back into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.otpEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, otpWatcher);
            this.messageView.setOnClickListener(this.resetClickListener);
            this.confirmButton.setOnClickListener(this.confirmClickListener);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            // The timer value goes to the same view that carries the reset listener, and it is
            // refreshed whenever bit 0x1, 0x2, 0x10 or 0x20 is set.
            lorvilia.opencart.wallet.BindingUtils.bindtimer(this.messageView, viewModelTransferWalletMoneyTimer);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        lorvilia.opencart.wallet.transferWalletMoney.viewmodel.TransferWalletMoneyViewModel viewModel = mViewModel;



        // Case 1 comes from the confirm button and case 2 from messageView. With a null view model
        // the tap is ignored, and any other id does nothing.
        switch(sourceId) {
            case 1: {


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickConfirmTransferMoney();
                }
                break;
            }
            case 2: {


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickResetTransferMoneyOtp();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.transferWalletMoney
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.transferWalletMoney.message
        flag 3 (0x8L): viewModel.transferWalletMoney.otp
        flag 4 (0x10L): viewModel.transferWalletMoney.timer
        flag 5 (0x20L): null
    flag mapping end*/
}
