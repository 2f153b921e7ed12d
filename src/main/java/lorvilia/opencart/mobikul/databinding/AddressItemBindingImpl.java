/*
 * Binds one address row. executeBindings writes the address's value into the text view. It wires
 * the edit and delete buttons to the handler with that address only when both the address and the
 * handler are set. Setting either variable, directly or through setVariable, marks a dirty bit and
 * requests a rebind, so the views change on the next binding pass rather than at once.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.data.AddressItem;
import lorvilia.opencart.mobikul.handlers.AddressActionHandler;

/**
 * One address of the address book (layout address_items): its text, and the edit and delete
 * buttons, which go to the AddressActionHandler with the row's address.
 */
public class AddressItemBindingImpl extends AddressItemBinding {

    /**
     * Bit 0x1 marks a new address and 0x2 a new handler. Starting at -1 keeps hasPendingBindings
     * true until the first pass. executeBindings clears the flags without reading them and rebinds
     * every view each time.
     */
    private long mDirtyFlags = -1L;

    public AddressItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers four view slots; indexes 1 to 3 go to the text and the two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private AddressItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (MaterialButton) bindings[2], (MaterialButton) bindings[3], null);
        // mapBindings found the views through their binding tags, so the tags are cleared once the
        // views are held, and the root then gets this binding's own tag.
        for (int i = 0; i < 4; i++) ((View) bindings[i]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            setAddressModel((AddressItem) variable);
            return true;
        }
        if (BR.handler == variableId) {
            setAddressHandler((AddressActionHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setAddressModel(@Nullable AddressItem addressModel) {
        this.addressModel = addressModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setAddressHandler(@Nullable AddressActionHandler addressHandler) {
        this.addressHandler = addressHandler;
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
        final AddressItem model = addressModel;
        final AddressActionHandler handler = addressHandler;
        addressContentText.setText(model == null ? null : model.getValue());
        // Without both an address and a handler the buttons get no listener. The lambdas capture
        // this pass's values, so a later setter only reaches the buttons after the next rebind.
        if (model == null || handler == null) {
            editButton.setOnClickListener(null);
            deleteButton.setOnClickListener(null);
        } else {
            editButton.setOnClickListener(v -> handler.openNewAddressForm(v, model));
            deleteButton.setOnClickListener(v -> handler.deleteAddress(v, model));
        }
    }
}
