/*
 * Gives the filter sheet's controls to code that wires them up itself; no variable is accepted and
 * no binding pass writes any view.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The filter sheet (category_filter): its groups' container, apply, reset and close. No variables.
 */
public class CategoryFilterBindingImpl extends CategoryFilterBinding {
    public CategoryFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private CategoryFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is also handed to the base as one of the two LinearLayouts; this slot
        // order is what ties each base field to its tagged view.
        super(bindingComponent, root, 0, (Button) bindings[4], (LinearLayout) bindings[0], (ImageView) bindings[1], (Button) bindings[3], (LinearLayout) bindings[2]);
        // Clears the tags that mapBindings has already read, for slots 0 to 4.
        for (int i = 0; i < 5; i++) ((View) bindings[i]).setTag(null);
        setRootTag(root);
        // invalidateAll is empty in this class, so this call schedules no rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
