/*
 * Abstract binding shared by screens that show an app bar, header, footer and toolbar, and that
 * carry two variables. A TabPermission decides which sections show, and an AddProductNavigator
 * handles clicks. Subclasses implement the two setters so they can mark bindings dirty, while the
 * getters read the protected fields directly.
 */
package lorvilia.opencart.mobikul.marketplace.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import lorvilia.opencart.mobikul.marketplace.permission.TabPermission;
import lorvilia.opencart.mobikul.marketplace.addProduct.upload.AddProductNavigator;

public abstract class MarketplaceBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final LinearLayout headerLayout;
    public final LinearLayout footerLayout;
    public final View toolbar;
    /**
     * Subclasses read this at click time, so it can be set after the views are bound.
     */
    protected AddProductNavigator actions;
    protected TabPermission permission;

    protected MarketplaceBinding(Object bindingComponent, View root, int localFieldCount
            , AppBarLayout appBar, LinearLayout headerLayout, TextView title, LinearLayout footerLayout
            , View toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.toolbar = toolbar;
    }


    public abstract void setPermission(TabPermission permission);

    public abstract void setActions(AddProductNavigator actions);

    public TabPermission getPermission() {
        return permission;
    }

    public AddProductNavigator getActions() {
        return actions;
    }
}
