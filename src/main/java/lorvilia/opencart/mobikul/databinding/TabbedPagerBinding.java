/*
 * Takes an app bar, a ViewPager, a TabLayout and a divider from a subclass for a tabbed screen,
 * and keeps the app bar as a public field.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TabbedPagerBinding extends ViewDataBinding {
    public final com.google.android.material.appbar.AppBarLayout appBar;

    protected TabbedPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , androidx.viewpager.widget.ViewPager viewPager
        , com.google.android.material.tabs.TabLayout tabLayout
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
    }
}
