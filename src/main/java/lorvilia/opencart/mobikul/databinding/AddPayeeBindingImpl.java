/*
 * Binds a TransferWalletMoneyViewModel's addPayeeModel to a layout: message goes into mboundView1,
 * otp goes both ways with amountInput, and timer goes into label through BindingUtils.bindtimer.
 * Clicks on label and submitButton go to the view model. Setting the view model, or a property
 * change on the observed model, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings
 * then takes and clears the flags under the lock, re-reads only the properties whose masks match,
 * and writes them to the views. Text typed into amountInput flows back to the model's otp through
 * the inverse listener.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.wallet.transferWalletMoney.model.AddPayeeModel;
import lorvilia.opencart.wallet.transferWalletMoney.viewmodel.TransferWalletMoneyViewModel;

public class AddPayeeBindingImpl extends TransferWalletBinding implements lorvilia.opencart.mobikul.ui.click.PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * Registered on amountInput only under the first-bind flag in executeBindings, and runs on
     * each text change. It writes the current text into viewModel.addPayeeModel.otp; if the view
     * model or its addPayeeModel is null, the text is not stored anywhere.
     */
    private androidx.databinding.InverseBindingListener amountInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.addPayeeModel.otp
            String viewModelAddPayeeModelOtp = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(amountInput);
            // viewModel.addPayeeModel
            AddPayeeModel viewModelAddPayeeModel = null;
            // viewModel
            TransferWalletMoneyViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelAddPayeeModel = viewModel.getAddPayeeModel();

                boolean viewModelAddPayeeModelJavaLangObjectNull = false;


                viewModelAddPayeeModelJavaLangObjectNull = (viewModelAddPayeeModel) != (null);
                if (viewModelAddPayeeModelJavaLangObjectNull) {




                    // If setOtp notifies BR.otp, onChangeAddPayeeModel sets 0x8 and the next bind
                    // writes the same text back into amountInput. TextViewBindingAdapter.setText
                    // leaves the view alone when the text is unchanged, so this round trip does
                    // not loop.
                    viewModelAddPayeeModel.setOtp(((String) (viewModelAddPayeeModelOtp)));
                }
            }
        }
    };
    // Holds the dirty flags (all set until the first bind)
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 5-slot array. sViewsWithIds is null, so every view is
     * found through its binding tag in the layout rather than by id.
     */
    public AddPayeeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AddPayeeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field reserves observable slot 0, which executeBindings fills with
        // addPayeeModel. Slots 2, 4 and 3 become amountInput, label and submitButton; slot 0 is
        // the root LinearLayout and slot 1 the message TextView.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            );
        // Clearing the tags left by the layout stops them being read as binding tags again;
        // setRootTag then marks root as owned by this binding.
        this.amountInput.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new lorvilia.opencart.mobikul.ui.click.PositionClickListener(this, 2);
        mCallback3 = new lorvilia.opencart.mobikul.ui.click.PositionClickListener(this, 1);
        // invalidate target
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Replaces the flags with 0x20 instead of ORing into them. That bit is part of every mask
     * executeBindings tests, so the next pass re-reads message, otp and timer and re-attaches the
     * watcher and listeners. The constructor calls this, so the -1L start value never reaches a
     * bind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();

    }

    /**
     * Only slot 0 is ever registered, holding addPayeeModel. Any other slot id is reported as
     * unhandled so no rebind is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAddPayeeModel((lorvilia.opencart.wallet.transferWalletMoney.model.AddPayeeModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps one model property change to one dirty bit: _all to 0x1, which is in every mask and so
     * re-reads all three properties; message to 0x4; otp to 0x8; timer to 0x10. Returning true
     * makes the base class request a rebind, while an unknown property id returns false and
     * changes nothing.
     */
    private boolean onChangeAddPayeeModel(lorvilia.opencart.wallet.transferWalletMoney.model.AddPayeeModel AddPayeeModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.message) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.otp) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.timer) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel and returns false for any other id, so the caller learns the
     * variable is not part of this layout. A value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) setViewModel((lorvilia.opencart.wallet.transferWalletMoney.viewmodel.TransferWalletMoneyViewModel) variable);
        else return false;
        return true;
    }

    /**
     * Bit 0x2 is in all three property masks, so the next bind fetches addPayeeModel afresh from
     * the new view model. With null, that bind writes null text to both text views and passes 0 to
     * bindtimer.
     */
    @Override
    public void setViewModel(@Nullable lorvilia.opencart.wallet.transferWalletMoney.viewmodel.TransferWalletMoneyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Clicks that arrive before a view model is set, or that carry a sourceId other than 1 or 2,
     * do nothing.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        TransferWalletMoneyViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 2: {


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickResetOtp();
                }
                break;
            }
            case 1: {


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickConfirmPayee();
                }
                break;
            }
        }
    }

    /**
     * Taking and zeroing the flags inside the lock means that a change arriving during this pass
     * sets a fresh bit and schedules another rebind instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        TransferWalletMoneyViewModel viewModel = mViewModel;
        // viewModel.addPayeeModel.message
        java.lang.String viewModelAddPayeeModelMessage1 = null;
        // viewModel.addPayeeModel
        AddPayeeModel viewModelAddPayeeModel = null;
        // viewModel.addPayeeModel.otp
        java.lang.String viewModelAddPayeeModelOtp1 = null;
        // viewModel.addPayeeModel.timer
        long viewModelAddPayeeModelTimer1 = 0L;

        // 0x3f covers all six bits, so addPayeeModel is looked up whenever anything is dirty. It
        // stays null when the view model is null.
        if ((dirtyFlags & 0x3fL) != 0) {

                // read viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // read viewModel.addPayeeModel
                viewModelAddPayeeModel = viewModel.getAddPayeeModel();
            }
            // Moves the slot-0 observer onto the current addPayeeModel and drops any earlier one.
            // With null, the slot is simply emptied and no model changes arrive.
            updateRegistration(0, viewModelAddPayeeModel);


            // 0x27 is 0x20|0x4|0x2|0x1, so message is re-read on the first bind, a new view model,
            // an _all change or a message change. For example, flags 0x8 (otp only) give 0x8 &
            // 0x27 = 0, so message is skipped.
            if ((dirtyFlags & 0x27L) != 0) {

                    if (viewModelAddPayeeModel != null) {
                        // read viewModel.addPayeeModel.message
                        viewModelAddPayeeModelMessage1 = viewModelAddPayeeModel.getMessage();
                    }
            }
            // 0x33 is the timer bit 0x10 plus the same 0x20|0x2|0x1.
            if ((dirtyFlags & 0x33L) != 0) {

                    if (viewModelAddPayeeModel != null) {
                        // read viewModel.addPayeeModel.timer
                        viewModelAddPayeeModelTimer1 = viewModelAddPayeeModel.getTimer();
                    }
            }
            // 0x2b is the otp bit 0x8 plus the same 0x20|0x2|0x1.
            if ((dirtyFlags & 0x2bL) != 0) {

                    if (viewModelAddPayeeModel != null) {
                        // read viewModel.addPayeeModel.otp
                        viewModelAddPayeeModelOtp1 = viewModelAddPayeeModel.getOtp();
                    }
            }
        }
        // Each write uses the same mask as its read. A view is therefore only touched when its
        // value was just re-read; otherwise the local would still be null and would blank the
        // view.
        if ((dirtyFlags & 0x27L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelAddPayeeModelMessage1);
        }
        if ((dirtyFlags & 0x2bL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountInput, viewModelAddPayeeModelOtp1);
        }
        // Only the first-bind bit attaches the text watcher and the click listeners, so they are
        // set once after each invalidateAll and not on every property change.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amountInput, null, null, null, amountInputandroidTextAttrChanged);
            this.label.setOnClickListener(mCallback4);
            this.submitButton.setOnClickListener(mCallback3);
        }
        // label takes both the reset click and the timer value; bindtimer receives 0 when there is
        // no model.
        if ((dirtyFlags & 0x33L) != 0) {

            lorvilia.opencart.wallet.BindingUtils.bindtimer(this.label, viewModelAddPayeeModelTimer1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.addPayeeModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.addPayeeModel.message
        flag 3 (0x8L): viewModel.addPayeeModel.otp
        flag 4 (0x10L): viewModel.addPayeeModel.timer
        flag 5 (0x20L): first bind (listeners and text watcher)
    flag mapping end*/
}
