/*
 * Gives a filter group's heading binding its two views, which the subclass passes in and which
 * stay fixed for callers to fill.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * A filter group's heading (single_filter_parent): its name and the drop-down arrow.
 */
public abstract class BaseFilterBinding extends ViewDataBinding {
    public final ImageView filterDropDown;
    public final TextView filterName;

    protected BaseFilterBinding(Object bindingComponent, View root, int localFieldCount, ImageView filterDropDown, TextView filterName) {
        super(bindingComponent, root, localFieldCount);
        this.filterDropDown = filterDropDown;
        this.filterName = filterName;
    }
}
