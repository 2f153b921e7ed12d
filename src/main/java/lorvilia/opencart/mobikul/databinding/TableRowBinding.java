/*
 * Abstract data-binding base for a two-column table row that exposes a key text and a value text
 * and inflates table_row detached from any parent, using DataBindingUtil's default component when
 * none is given.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.LayoutIds;

public abstract class TableRowBinding extends ViewDataBinding {

    public final TextView key;
    public final TextView value;

    /**
     * Views are matched by position, so the key must come before the value.
     */
    protected TableRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              TextView key, TextView value) {
        super(_bindingComponent, _root, _localFieldCount);
        this.key = key;
        this.value = value;
    }

    public static TableRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TableRowBinding inflate(LayoutInflater inflater,
                                          Object component) {
        // The row is created with no parent; the table or layout that hosts it must add the root
        // and give it layout params.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.table_row, null, false, component);
    }
}
