/*
 * Maps the account-creation layout's twenty tagged views onto the checkout form's base fields and
 * keeps two variables, a FormHandler and an AccountViewModel. Each setter stores its value, sets
 * its own dirty bit and asks for a rebind; executeBindings then takes and clears the bits under
 * the lock. Only the submit button is bound: its click listener is rebuilt when the handler bit or
 * the full-rebind bit is set.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.handlers.FormHandler;
import lorvilia.opencart.mobikul.viewmodel.AccountViewModel;

/**
 * The register form (layout activity_create_account). Views of the checkout form that this layout
 * lacks stay null. The submit button sends the form through the FormHandler.
 */
public class CheckoutFormBindingImpl extends CheckoutFormBinding {

    /**
     * Bit 0x1 is the handler, 0x2 the model and 0x4 a full rebind; the starting -1 counts as
     * pending until the first invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CheckoutFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, null));
    }

    private CheckoutFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes its fields in a fixed order, and null fills each place for a view this
        // layout does not have.
        super(bindingComponent, root, 0,
            null, (EditText) bindings[7], null, (EditText) bindings[9], null, null, null,
            (EditText) bindings[8], null, null, null, null, null, null, null, (CheckBox) bindings[17], null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, (ProgressBar) bindings[2], (MaterialButton) bindings[19], null,
            (ScrollView) bindings[3], null, null, null, null, null, null, (View) bindings[1], null, null);
        this.progress = (View) bindings[2];
        this.mainContainer = (View) bindings[3];
        this.profileImage = (View) bindings[4];
        this.firstNameInput = (EditText) bindings[5];
        this.lastNameInput = (EditText) bindings[6];
        this.confirmPasswordInput = (EditText) bindings[10];
        this.countrySpinner = (Spinner) bindings[11];
        this.regionSpinner = (Spinner) bindings[12];
        this.isSubscribed = (RadioGroup) bindings[13];
        this.groupId = (RadioGroup) bindings[14];
        this.becomeSeller = (CheckBox) bindings[15];
        this.storeName = (EditText) bindings[16];
        this.tAndC = (TextView) bindings[18];
        ((View) bindings[0]).setTag(null);
        // Clears the tags of slots 1 to 19, which mapBindings has already read; slot 0 is cleared
        // just above.
        for (int i = 1; i < 20; i++) ((View) bindings[i]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (BR.handler == variableId) {
            setFormHandler((FormHandler) variable);
            return true;
        }
        if (BR.model == variableId) {
            setCartModel((AccountViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setFormHandler(@Nullable FormHandler formHandler) {
        this.formHandler = formHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setCartModel(@Nullable AccountViewModel cartModel) {
        // The model is stored and marked with 0x2, but executeBindings reads no model field, so
        // setting it alone changes no view.
        this.cartModel = cartModel;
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
        // Example: after invalidateAll and setFormHandler the flags are 0x5, and 0x5 & 0x5 is
        // non-zero, so the listener is set; a later setCartModel alone gives 0x2, and 0x2 & 0x5 is
        // zero, so the listener is left as it was.
        if ((dirtyFlags & (0x1L | 0x4L)) != 0) {
            final FormHandler handler = formHandler;
            // The method reference captures the handler read at this moment; with no handler the
            // click listener is removed.
            submitButton.setOnClickListener(handler == null ? null : handler::onClickSubmit);
        }
    }
}
