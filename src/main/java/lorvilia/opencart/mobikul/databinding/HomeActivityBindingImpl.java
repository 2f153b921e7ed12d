/*
 * Exposes the address book screen's views to code, with no data bound. The constructor finds the
 * four views and the root by layout tag and passes them into their slots of HomeActivityBinding's
 * constructor. It then marks the root with this binding.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The address book screen (layout activity_addr_book): toolbar holder, progress, the list's
 * container and the list. It has no variables.
 */
public class HomeActivityBindingImpl extends HomeActivityBinding {

    public HomeActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root and four views. The null id map means each view is located by its
        // layout tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private HomeActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order; slots the layout does not fill are passed
        // as null.
        super(bindingComponent, root, 0, null, (LinearLayout) bindings[3], null, null, (ProgressBar) bindings[2],
            (RecyclerView) bindings[4], null, null, null, (View) bindings[1]);
        // Casts every slot, so all five must be present in the layout or this throws.
        for (int i = 0; i < 5; i++) ((View) bindings[i]).setTag(null);
        // Unlike the other constructors here, this one schedules no rebind; executeBindings is
        // empty, so none is needed.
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
