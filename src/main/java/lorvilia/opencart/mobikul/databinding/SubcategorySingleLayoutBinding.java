/*
 * Holds the views and variables for a single subcategory row: an icon, a container and a title,
 * plus a CategoryItem and a LeftNavHandlers. A concrete subclass implements the abstract setters.
 * The getters return whatever is in the protected fields, which is null until something assigns
 * them.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.LayoutIds;
import lorvilia.opencart.mobikul.handlers.LeftNavHandlers;
import lorvilia.opencart.mobikul.data.CategoryItem;

public abstract class SubcategorySingleLayoutBinding extends ViewDataBinding {

    /**
     * getNavModel returns this field; the abstract setNavModel is left to the concrete subclass.
     */
    protected CategoryItem navModel;

    public final ImageView icon;

    /**
     * getLeftNavHandlers returns this field; the abstract setLeftNavHandlers is left to the
     * concrete subclass.
     */
    protected LeftNavHandlers leftNavHandlers;

    public final LinearLayout container;

    public final TextView titleView;


    protected SubcategorySingleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon,
                                             LinearLayout container, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.titleView = titleView;
    }

    /**
     * Delegates to inflateLayoutWith with the app-wide default binding component.
     */
    public static SubcategorySingleLayoutBinding inflateLayout(LayoutInflater inflater) {
        return inflateLayoutWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubcategorySingleLayoutBinding inflateLayoutWith(LayoutInflater inflater, Object _bindingComponent) {
        // Inflates with no parent and attachToParent false, so the caller must attach the root
        // view itself.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.subcategory_single_layout, null, false, _bindingComponent);
    }


    public abstract void setNavModel(CategoryItem model);

    public abstract void setLeftNavHandlers(LeftNavHandlers leftNavHandlers);

    public CategoryItem getNavModel() {
        return navModel;
    }

    public LeftNavHandlers getLeftNavHandlers() {
        return leftNavHandlers;
    }

}
