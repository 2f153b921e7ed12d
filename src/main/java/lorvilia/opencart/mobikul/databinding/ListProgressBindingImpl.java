/*
 * Binds a screen that has no variables and no bound expressions. The constructor maps five views:
 * the progress bar, the list, and two layouts. It passes them to the base class in its slot order,
 * with null for the three slots this layout does not supply. It then clears every view's tag.
 * Since there are no dirty flags, hasPendingBindings is always false, executeBindings does
 * nothing, and invalidateAll only asks for a rebind.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The address tab (layout fragment_dashboard_my_address): progress, the list with its
 * container, and the empty state that opens the address form. It has no variables.
 */
public class ListProgressBindingImpl extends ListProgressBinding {

    public ListProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are found by their layout tags alone; no id table is given, so index 0 is the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ListProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, null, (LinearLayout) bindings[2], null, null, (ProgressBar) bindings[1], (RecyclerView) bindings[3], (LinearLayout) bindings[4]);
        // Casts each of the five entries to View, so every index 0 to 4 must hold a view.
        for (int i = 0; i < 5; i++) ((View) bindings[i]).setTag(null);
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
