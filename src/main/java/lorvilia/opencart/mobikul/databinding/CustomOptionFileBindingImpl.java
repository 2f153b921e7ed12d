/*
 * Wraps the file option's root, icon and label so callers set them directly. No variable exists,
 * and every binding hook is empty or returns false, so no binding pass ever writes these views.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of custom_option_file_view: a file option's upload button, its icon (binding_1) and
 * label (binding_2). No variables.
 */
public class CustomOptionFileBindingImpl extends CustomOptionFileBinding {

    public CustomOptionFileBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Three slots are mapped: 0 is the root, 1 the icon and 2 the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private CustomOptionFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // The tags are cleared once mapBindings has read them.
        icon.setTag(null);
        label.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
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
