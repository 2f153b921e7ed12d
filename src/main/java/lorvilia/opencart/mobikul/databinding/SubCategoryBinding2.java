/*
 * Abstract data-binding base for a screen with one RecyclerView; its static inflate methods create
 * the binding from the activity_sub_category_v3_theme layout.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SubCategoryBinding2 extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    protected SubCategoryBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    /**
     * Uses the default component from DataBindingUtil, then delegates to the four-argument form.
     */
    public static lorvilia.opencart.mobikul.databinding.SubCategoryBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates through inflateInternal and casts the result, which expects that layout's binding
     * to be of this type.
     */
    @Deprecated
    public static lorvilia.opencart.mobikul.databinding.SubCategoryBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (lorvilia.opencart.mobikul.databinding.SubCategoryBinding2)ViewDataBinding.inflateInternal(inflater, lorvilia.opencart.mobikul.LayoutIds.activity_sub_category_v3_theme, root, attachToRoot, bindingComponent);
    }

}
