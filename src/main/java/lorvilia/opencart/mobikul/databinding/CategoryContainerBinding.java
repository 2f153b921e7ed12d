/*
 * Binds a LinearLayout root that holds a toolbar, a category image and a frame container, and
 * exposes those three through the CategoryImageBinding fields. The layout has no variables, so a
 * binding pass only clears one dirty bit. The constructor maps the views through viewIds, hands
 * them to the superclass, tags the root and then invalidates to schedule the first pass.
 */
package lorvilia.opencart.mobikul.databinding;

import lorvilia.opencart.mobikul.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;


public class CategoryContainerBinding extends CategoryImageBinding  {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Each id maps to its index in the array that mapBindings fills. Index 0 is the root, so
        // the count passed below is 4.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.cat_image, 2);
        viewIds.put(R.id.container, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts as -1, with every bit set, until invalidateAll sets it to the single bit 0x1.
     */
    private long dirtyFlags = -1;

    public CategoryContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private CategoryContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (FrameLayout) bindings[3]
                , (View) bindings[1]
        );
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        // Records this binding on the root view so that the view can later be mapped back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is rejected with false.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write to the views. Clearing dirtyFlags makes hasPendingBindings
            // report false afterwards.
            this.dirtyFlags = 0;
        }
    }
}
