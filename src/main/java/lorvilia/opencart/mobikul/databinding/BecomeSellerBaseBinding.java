/*
 * Holds the become-a-seller form's two inputs and their layout, plus the seller model and request
 * handler that subclasses set. setVariable here routes the data and handler ids to the abstract
 * setters, so a subclass need not route ids itself.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import lorvilia.opencart.mobikul.handlers.BecomeSellerRequest;
import lorvilia.opencart.mobikul.model.becomeSellerModel.BecomeSeller;

/**
 * Base of the become-a-seller form (layout become_a_seller, Impl BecomeSellerBinding): the shop
 * name and description inputs, the form model and the handler that sends it.
 */
public abstract class BecomeSellerBaseBinding extends ViewDataBinding {
    @NonNull public final EditText etDescription;
    @NonNull public final EditText etShopName;
    @NonNull public final TextInputLayout shopLayout;

    @Nullable protected BecomeSeller seller;
    @Nullable protected BecomeSellerRequest handler;

    protected BecomeSellerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etDescription, EditText etShopName, TextInputLayout shopLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etDescription = etDescription;
        this.etShopName = etShopName;
        this.shopLayout = shopLayout;
    }

    public abstract void setSeller(@Nullable BecomeSeller seller);

    public abstract void setHandler(@Nullable BecomeSellerRequest handler);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A value of the wrong type fails with ClassCastException at the cast. A null passes the
        // cast and reaches the setter as null.
        if (variableId == lorvilia.opencart.mobikul.BR.data) {
            setSeller((BecomeSeller) variable);
            return true;
        }
        if (variableId == lorvilia.opencart.mobikul.BR.handler) {
            setHandler((BecomeSellerRequest) variable);
            return true;
        }
        // False tells the data binding caller that this binding has no variable with that id.
        return false;
    }
}
