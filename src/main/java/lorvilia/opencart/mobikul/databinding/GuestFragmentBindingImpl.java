/*
 * Connects the guest billing form to the checkout handler. All sixteen views are found through
 * layout tags and placed into their slots of GuestFragmentBinding's constructor, with null where
 * this layout fills no slot. Only the continue button is bound: a full rebind attaches a
 * PositionClickListener that calls back onItemClick, which forwards the click to the handler read
 * at click time. setViewModel and setHandler store their values and mark bits 0x1 and 0x2, but
 * executeBindings acts only on 0x4.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.handlers.CheckoutHandler4;
import lorvilia.opencart.mobikul.ui.click.PositionClickListener;
import lorvilia.opencart.mobikul.viewmodel.GuestViewModel;

/**
 * Binding of fragment_guest, the guest's billing details: first and last name, e-mail, telephone,
 * company, address lines, city, postcode, country and zone spinners, comment, "ship to this
 * address" yes / no, and the continue button, which calls the handler's onClickedContinue.
 * Dirty bits: 0x1 view model, 0x2 handler, 0x4 full rebind.
 */
public class GuestFragmentBindingImpl extends GuestFragmentBinding implements PositionClickListener.ItemClickCallback {

    private long mDirtyFlags = -1L;
    /**
     * Id 1 is passed back to onItemClick, which does not use it since this is the only listener.
     */
    private final View.OnClickListener continueListener = new PositionClickListener(this, 1);

    public GuestFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 17 slots, the root plus sixteen views. With no id map, every view must carry a layout
        // tag to be found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, null));
    }

    private GuestFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so slots appear out of sequence; for
        // example, slot 16, the only MaterialButton, precedes slot 10, a spinner.
        super(bindingComponent, root, 0, null, (EditText) bindings[1], null, (EditText) bindings[3], null,
            (EditText) bindings[4], null, (EditText) bindings[6], null, (EditText) bindings[8], null, null,
            (MaterialButton) bindings[16], null, null, (Spinner) bindings[10], null, (EditText) bindings[2], null,
            (EditText) bindings[5], null, (EditText) bindings[7], null, null, (RadioGroup) bindings[13],
            (EditText) bindings[9], null, null, (RadioButton) bindings[14], null, null, null, null, null, null, null,
            null, null, (Spinner) bindings[11], null, (EditText) bindings[12], null, (RadioButton) bindings[15], null);
        // Clears the layout tag on every filled slot, root included; null slots are skipped.
        for (Object view : bindings) {
            if (view != null) ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x4, the only bit executeBindings checks.
            mDirtyFlags = 0x4L;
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
        if (BR.viewModel == variableId) {
            setViewModel((GuestViewModel) variable);
        } else if (BR.handler == variableId) {
            setHandler((CheckoutHandler4) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable GuestViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is ORed in so a pending full rebind is not dropped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable CheckoutHandler4 handler) {
        this.handler = handler;
        synchronized (this) {
            // Bit 0x2 is ORed in for the same reason; the handler itself is read only when the
            // button is clicked.
            mDirtyFlags |= 0x2L;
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
        // Only a full rebind attaches the listener. View model and handler changes need none,
        // since the handler is read when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            saveButton.setOnClickListener(continueListener);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        CheckoutHandler4 handler = this.handler;
        if (handler != null) {
            // A click before any handler is set is dropped.
            handler.onClickedContinue(view);
        }
    }
}
