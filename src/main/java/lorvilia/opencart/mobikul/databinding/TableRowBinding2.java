package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.LayoutIds;

/**
 * Binding for the table row layout with three labels and the row itself; only the inflate
 * factories are defined here.
 */
public abstract class TableRowBinding2 extends ViewDataBinding {

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final TableRow tableRow;

    protected TableRowBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , TextView labelOne, TextView labelTwo, TextView labelThree, TableRow tableRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.tableRow = tableRow;
    }

    /** The cells by their ids (tableData1 to tableData3), as the points, transactions and return history tables name them. */
    public TextView getTableData1() {
        return labelOne;
    }

    public TextView getTableData2() {
        return labelTwo;
    }

    public TextView getTableData3() {
        return labelThree;
    }


    /**
     * Uses the default DataBindingComponent, so binding adapters come from DataBindingUtil's
     * global setting.
     */
    public static TableRowBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives LayoutInflater, not ViewGroup, so there is no need to attach the
     * visual component to the tree.
     */
    @Deprecated
    public static TableRowBinding2 inflate(LayoutInflater inflater, Object bindingComponent) {
        // The parent is null and attachToParent is false, so the returned root is detached and the
        // caller must add it to a container.
        return (TableRowBinding2) ViewDataBinding.<TableRowBinding2>inflateInternal(inflater, LayoutIds.table_row_layout, null, false, bindingComponent);
    }
}
