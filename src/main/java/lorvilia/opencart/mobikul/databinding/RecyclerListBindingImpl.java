/*
 * Binds a screen with no variables. The constructor maps three views by tag: the root, the text
 * view at index 1 and the list at index 2. It hands the text view and the list to the base class
 * and clears all three tags. There is no dirty state: hasPendingBindings is always false,
 * executeBindings does nothing, and invalidateAll only schedules that empty pass.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The orders tab (layout fragment_dash_board_my_orders): the message shown without orders
 * and the list. It has no variables.
 */
public class RecyclerListBindingImpl extends RecyclerListBinding {

    public RecyclerListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers the root, the message and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private RecyclerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (RecyclerView) bindings[2]);
        // Casting every entry assumes all three indexes hold views.
        for (int i = 0; i < 3; i++) ((View) bindings[i]).setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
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
