/*
 * Wraps the option row's root view and its two text views so callers can fill in an option's name
 * and value by hand; the binding itself never writes them. Every data-binding hook is empty or
 * returns false, so a pending-binding pass does nothing.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of cart_option_layout: an option's name (binding_1) and value (binding_2). No variables.
 */
public class CartOptionLayoutBindingImpl extends CartOptionLayoutBinding {

    public CartOptionLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots from the layout's tags: slot 0 is the root, and slots 1
        // and 2 are the title and value views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private CartOptionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        titleView.setTag(null);
        valueView.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
