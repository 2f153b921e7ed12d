/*
 * Holds the four views of its layout and has nothing to bind. There are no variables, so
 * setVariable refuses every id, no rebind is ever pending and executeBindings does nothing.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding of activity_order_placed: app bar (binding_1, holding the toolbar), heading (binding_2),
 * message (binding_3), button (binding_4). No variables.
 */
public class AppBarBindingImpl extends AppBarBinding {

    public AppBarBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers five view slots; indexes 1 to 4 become the base fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private AppBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is passed twice, once as the app bar and once as the last plain View
        // argument, so both base fields refer to the same view. The null argument leaves that base
        // field empty.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (Button) bindings[4], (TextView) bindings[2],
            (TextView) bindings[3], null, (View) bindings[1]);
        for (Object view : bindings) {
            if (view != null) ((View) view).setTag(null);
        }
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
