/*
 * Abstract data-binding base for one row of the left navigation category list, exposing the name
 * text, a small dot image and the row container. A subclass applies a CategoryItem model and
 * LeftNavHandlers, and inflate without a component uses DataBindingUtil's default component to
 * inflate left_nav_layout detached from any parent.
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

public abstract class LeftNavBinding extends ViewDataBinding {

    public final LinearLayout category;
    public final ImageView miniDot;
    public final TextView tvCategoryName;
    /**
     * Both stay null until the subclass setters store them; this class only declares them.
     */
    protected LeftNavHandlers mHandlers;
    protected CategoryItem mModel;

    /**
     * Fields are assigned by parameter name, so the constructor's view order must match what the
     * subclass reads from its lookup array.
     */
    protected LeftNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             TextView tvCategoryName, ImageView miniDot, LinearLayout category) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCategoryName = tvCategoryName;
        this.miniDot = miniDot;
        this.category = category;
    }

    public static LeftNavBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LeftNavBinding inflate(LayoutInflater inflater,
                                         Object component) {
        // The row is created with no parent, so a list or container that hosts it must add the
        // root itself.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.left_nav_layout, null, false, component);
    }

    public abstract void setModel(CategoryItem model);

    /**
     * Named in the plural, so generated variable ids for this layout use handlers rather than
     * handler.
     */
    public abstract void setHandlers(LeftNavHandlers handlers);
}
