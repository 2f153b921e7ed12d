/*
 * Binds the camera search popup's layout, which has no variables. The constructor maps the root's
 * views into a four-slot array and hands the action button, message and title to the base class.
 * It then requests a rebind, but executeBindings has nothing to write and no state is ever
 * pending.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import lorvilia.opencart.mobikul.ViewIds;

/**
 * The camera search popup (show_ml_dialog): a message or a title to look for; no variables.
 */
public class ShowMlDialogBindingImpl extends ShowMlDialogBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
     * slots 1 to 3, and mapBindings is sized 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.ml_action, 1);
        sViewsWithIds.put(ViewIds.ml_message, 2);
        sViewsWithIds.put(ViewIds.ml_title, 3);
    }

    public ShowMlDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ShowMlDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slots fixed in the static map: 1 is the action button, 2 the
        // message and 3 the title.
        super(bindingComponent, root, 0, (Button) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // No variable or dirty flag exists, so a rebind can never be outstanding.
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
