/*
 * Binds a screen that has no variables. Nine tagged views are mapped and passed to the base
 * constructor in its slot order: two layouts, a text view, a button, a progress bar, a scroll
 * view, a plain view and the list. The four slots this layout does not supply get null. After
 * every tag is cleared, the binding never changes a view. hasPendingBindings is always false, and
 * executeBindings is empty.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * The wishlist screen (layout activity_my_wishlist): toolbar holder, progress, the list with its
 * footer, and the empty state (message and a button back home). It has no variables.
 */
public class RecyclerLayoutBindingImpl extends RecyclerLayoutBinding {

    public RecyclerLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine tagged views, with the root at index 0; no id table is used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
    }

    private RecyclerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the arguments follows the base constructor's parameters, not the binding
        // indexes, so bindings[6] comes before bindings[5].
        super(bindingComponent, root, 0, null, (LinearLayout) bindings[6], (TextView) bindings[7], null,
            (MaterialButton) bindings[8], (LinearLayout) bindings[5], null, null, (ProgressBar) bindings[2],
            (ScrollView) bindings[3], (View) bindings[1], (RecyclerView) bindings[4]);
        // Each index 0 to 8 must hold a view, because every entry is cast and has its tag cleared.
        for (int i = 0; i < 9; i++) ((View) bindings[i]).setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        // No dirty state exists, so this only schedules a pass that does nothing.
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
