/*
 * Binds a table screen with a toolbar, headings, a three-column header row, a progress bar and an
 * error text, mapping the inflated views into fourteen slots. It declares no variables, so a
 * binding pass only clears the dirty mask. invalidateAll sets bit 0x1 and requests a rebind, and
 * executeBindings resets the mask to zero, after which hasPendingBindings reports false.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.ViewIds;

public class ProgressTableBindingImpl extends ProgressTableBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Twelve views are found by id, in slots 2 to 13; slots 0 and 1 are not in this map and
        // come from the layout's binding tags.
        sViewsWithIds.put(ViewIds.toolbar, 2);
        sViewsWithIds.put(ViewIds.heading, 3);
        sViewsWithIds.put(ViewIds.ptContainer, 4);
        sViewsWithIds.put(ViewIds.dataContainer, 5);
        sViewsWithIds.put(ViewIds.subHeading, 6);
        sViewsWithIds.put(ViewIds.tableLayout, 7);
        sViewsWithIds.put(ViewIds.tableRowHeadingLayout, 8);
        sViewsWithIds.put(ViewIds.TableHeading1, 9);
        sViewsWithIds.put(ViewIds.TableHeading2, 10);
        sViewsWithIds.put(ViewIds.TableHeading3, 11);
        sViewsWithIds.put(ViewIds.progress, 12);
        sViewsWithIds.put(ViewIds.error_tv, 13);
    }

    /**
     * -1L sets every bit, so hasPendingBindings() reports pending work until executeBindings() clears the flags.
     */
    private long mDirtyFlags = -1L;

    public ProgressTableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 is the slot count, covering indices 0 to 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ProgressTableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TableLayout) bindings[7]
            , (android.widget.TableRow) bindings[8]
            , (android.view.View) bindings[2]
            );
        // appBar and loadingContainer have their tags cleared after mapping, and setRootTag then
        // records this binding on the root.
        this.appBar.setTag(null);
        this.loadingContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x1 is the only bit this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock that invalidateAll() and executeBindings() write under.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable can be set through this path.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
