/*
 * Holds one search section's list, its outer layout and its title view, plus the CategoryTitle a
 * subclass stores through setItem. inflate hands the layout id to DataBindingUtil, which builds
 * the concrete binding mapped to that layout.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import lorvilia.opencart.mobikul.CategoryTitle;
import lorvilia.opencart.mobikul.LayoutIds;

/**
 * Base of one section of the search screen (search_child_item, mapped by ChildListItemBinding):
 * the section's title and its list.
 */
public abstract class ChildListItemBaseBinding extends ViewDataBinding {
    public final RecyclerView childList;
    public final LinearLayout itemLayout;
    public final TextView categoryNameView;
    /**
     * Set only by subclasses; this base never reads it.
     */
    protected CategoryTitle item;

    protected ChildListItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView childList, TextView itemFirst, LinearLayout itemLayout, TextView categoryNameView) {
        super(bindingComponent, root, localFieldCount);
        this.childList = childList;
        this.itemLayout = itemLayout;
        this.categoryNameView = categoryNameView;
    }

    /**
     * With attachToParent true the root is added to parent at once; with false, parent only
     * supplies the layout params.
     */
    public static ChildListItemBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, LayoutIds.search_child_item, parent, attachToParent);
    }

    public abstract void setItem(CategoryTitle item);
}
