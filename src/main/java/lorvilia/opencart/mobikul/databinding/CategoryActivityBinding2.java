/*
 * Abstract data-binding base for the category screen: it holds the screen's views as public final
 * fields, inflates the activity_category layout, and carries a CategoryActivityHandler that a
 * concrete subclass stores through setHandler. The subclass finds the views and passes them to the
 * constructor, which must run before any field is read. The one-argument inflate hands off to the
 * two-argument one with DataBindingUtil's default component, so both paths end in
 * ViewDataBinding.inflateInternal.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import lorvilia.opencart.mobikul.LayoutIds;
import lorvilia.opencart.mobikul.handlers.CategoryActivityHandler;

/**
 * Each view field is final and set once in the constructor, so a binding instance stays tied to
 * the one inflated view tree it was built for.
 */
public abstract class CategoryActivityBinding2 extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final TextView errorTv;
    public final TextView subtitleText;
    public final LinearLayout funtionBarLayout;
    public final RelativeLayout listCategoryContainer;
    public final ProgressBar listCategoryRequestBar;
    /**
     * Stays null until a subclass's setHandler stores a value; getHandler returns whatever is held
     * at call time.
     */
    protected CategoryActivityHandler mHandler;
    public final RelativeLayout listCategoryCl;
    public final LinearLayout notificationLayout;
    public final TextView notificationMessage;
    public final ImageButton selectionBack;
    public final LinearLayout shopByButtonLayout;
    public final TextView shopByText;
    public final RecyclerView recyclerView;
    public final RecyclerView subCategoryRecyclerView;
    public final View toolbar;

    /**
     * Views arrive in the order the subclass reads them from its lookup array; here they are only
     * copied into fields, with no views looked up and no bindings run.
     */
    protected CategoryActivityBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                       AppBarLayout appBar, TextView errorTv, TextView subtitleText,
                                       LinearLayout funtionBarLayout, View line2, RelativeLayout listCategoryContainer,
                                       ProgressBar listCategoryRequestBar, RelativeLayout listCategoryCl,
                                       RecyclerView recyclerView, LinearLayout notificationLayout,
                                       TextView notificationMessage, LinearLayout shopByButtonLayout, TextView shopByText,
                                       LinearLayout sortByButtonLayout, RecyclerView subCategoryRecyclerView, View toolbar,
                                       View view1, View view2, ImageButton selectionBack,
                                       LinearLayout viewSwitcherButtonLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.errorTv = errorTv;
        this.subtitleText = subtitleText;
        this.funtionBarLayout = funtionBarLayout;
        this.listCategoryContainer = listCategoryContainer;
        this.listCategoryRequestBar = listCategoryRequestBar;
        this.listCategoryCl = listCategoryCl;
        this.notificationLayout = notificationLayout;
        this.notificationMessage = notificationMessage;
        this.selectionBack = selectionBack;
        this.shopByButtonLayout = shopByButtonLayout;
        this.shopByText = shopByText;
        this.recyclerView = recyclerView;
        this.subCategoryRecyclerView = subCategoryRecyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Uses the default binding component, so adapters registered on that component apply to this
     * layout.
     */
    public static CategoryActivityBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the returned binding's root is detached
     * and the caller must place it, for example as the activity's content view.
     */
    @Deprecated
    public static CategoryActivityBinding2 inflate(LayoutInflater inflater,
                                                   Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_category, null, false, component);
    }

    /**
     * Subclasses must store the handler in mHandler so that getHandler and any click routing see
     * the same object.
     */
    public abstract void setHandler(CategoryActivityHandler handler);

    public CategoryActivityHandler getHandler() {
        return mHandler;
    }
}
