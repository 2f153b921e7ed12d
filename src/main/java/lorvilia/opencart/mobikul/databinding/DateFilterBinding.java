/*
 * Holds references to a date filter layout's root LinearLayout, date EditText, image and reset
 * button, and binds no data. The views are found through the id map into four slots. There are no
 * variables, and a rebind only clears the dirty flag, so callers attach behaviour to the views
 * directly.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DateFilterBinding extends DateFilterBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The ids fill slots 1 to 3; slot 0 is the root, giving the array size of 4 used below.
        sViewsWithIds.put(lorvilia.opencart.mobikul.ViewIds.dateET, 1);
        sViewsWithIds.put(lorvilia.opencart.mobikul.ViewIds.add_date_img, 2);
        sViewsWithIds.put(lorvilia.opencart.mobikul.ViewIds.resetBtn, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    private long mDirtyFlags = -1L;

    public DateFilterBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DateFilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable locals; the views are passed to the parent in slot order 2, 1, 3, so the
        // parent's parameter order must match.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.Button) bindings[3]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since nothing but this flag depends on dirty state.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // Nothing to bind; clearing the flag makes hasPendingBindings return false after the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
