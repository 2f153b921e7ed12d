/*
 * Holds the RecyclerView of a subcategory list and inflates its layout into an optional parent,
 * taking the layout id from LayoutIds.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SubcategoryFragmentBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected SubcategoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static SubcategoryFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SubcategoryFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout parameters, and a null root yields a detached view.
        return (SubcategoryFragmentBinding) ViewDataBinding.inflateInternal(inflater, lorvilia.opencart.mobikul.LayoutIds.subcategory_fragment_list, root, attachToRoot, bindingComponent);
    }
}
