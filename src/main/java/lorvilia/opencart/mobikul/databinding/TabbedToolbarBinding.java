/*
 * Abstract base for a collapsing-toolbar screen with tabs and a pager. It keeps the app bar,
 * pager, tab layout and toolbar as public fields; the collapsing toolbar and title views are
 * accepted but not stored.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class TabbedToolbarBinding extends ViewDataBinding   {

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final Toolbar toolbar;
    protected TabbedToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull AppBarLayout appBar
        , @NonNull CollapsingToolbarLayout collapsingToolbar
        , @NonNull ViewPager pager
        , @NonNull TabLayout tabs
        , @NonNull TextView title
        , @NonNull Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.pager = pager;
        this.tabs = tabs;
        this.toolbar = toolbar;
    }

    /** The account tabs screen's names (DashBoard). */
    public TabLayout getDashboardTablayout() {
        return tabs;
    }

    /**
     * Returns the pager field itself, which DashboardBinding2 takes from index 6.
     */
    public ViewPager getDashboardPager() {
        return pager;
    }

    /**
     * Same object as appBar, so both names refer to one view.
     */
    public AppBarLayout getAppbar() {
        return appBar;
    }
}
