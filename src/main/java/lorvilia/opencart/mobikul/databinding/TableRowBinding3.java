/*
 * Binds a TableRow and its three data cells with no data variables. mapBindings fills four slots.
 * The private constructor passes cells 1 to 3 and the row from slot 0 to TableRowBinding2. The
 * dirty flag only records that the one initial rebind is pending.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import lorvilia.opencart.mobikul.ViewIds;

public class TableRowBinding3 extends TableRowBinding2 {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The three cells are found by view id; slot 0, the root row, is found through its binding
        // tag instead, which is why only the row's tag is cleared below.
        sViewsWithIds.put(ViewIds.tableData1, 1);
        sViewsWithIds.put(ViewIds.tableData2, 2);
        sViewsWithIds.put(ViewIds.tableData3, 3);
    }

    /**
     * Stays -1 until the constructor's invalidateAll sets 0x1; executeBindings resets it to 0.
     */
    private long dirtyFlags = -1;

    public TableRowBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TableRowBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TableRow) bindings[0]);
        tableRow.setTag(null);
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
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id reports unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
