/*
 * Binds the return-list screen, whose layout has no variables and no observed fields, so this
 * binding only locates views and keeps one dirty bit. Views are found through the id map, and
 * executeBindings has nothing to push beyond clearing that bit.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import lorvilia.opencart.mobikul.ViewIds;

public class MyReturnListBinding extends MyReturnListContentBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    private long dirtyFlags = -1;

    static {
        // Slots 2 to 8 are found by view id. Slot 0 is the root and slot 1 is the app bar, and
        // both have their tags cleared in the constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.toolbar, 2);
        viewsWithIds.put(ViewIds.myReturnContainer, 3);
        viewsWithIds.put(ViewIds.myReturnheading, 4);
        viewsWithIds.put(ViewIds.myReturnContainerList, 5);
        viewsWithIds.put(ViewIds.myReturnRequestBar, 6);
        viewsWithIds.put(ViewIds.myReturnList, 7);
        viewsWithIds.put(ViewIds.myprogress, 8);
    }

    public MyReturnListBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots, indexes 0 to 8; includes is null because this layout embeds no other layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private MyReturnListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange always returns
        // false.
        super(
                bindingComponent,
                root,
                0,
                (AppBarLayout) bindings[1],
                (android.widget.RelativeLayout) bindings[0],
                (android.widget.RelativeLayout) bindings[3],
                (android.widget.RelativeLayout) bindings[5],
                (android.widget.ListView) bindings[7],
                (android.widget.ProgressBar) bindings[6],
                (android.widget.TextView) bindings[4],
                (android.widget.ProgressBar) bindings[8],
                (android.view.View) bindings[2]
        );
        this.appBar.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 stands for a full invalidation; hasPendingBindings reports true until the next
            // executeBindings clears it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a pass only clears the dirty bit under the lock.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }
}
