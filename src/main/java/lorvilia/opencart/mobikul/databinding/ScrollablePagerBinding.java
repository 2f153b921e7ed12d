/*
 * Holds the views of a paged screen: an app bar, a horizontal scroll view, a tab strip, a divider
 * and an ExtendedViewPager. Each field is copied from the constructor argument in the same
 * position.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.ExtendedViewPager;

public abstract class ScrollablePagerBinding extends ViewDataBinding {
    public final com.google.android.material.appbar.AppBarLayout appBar;

    public final android.widget.HorizontalScrollView scrollView;

    public final android.widget.LinearLayout tabContainer;

    public final View divider;

    public final ExtendedViewPager viewPager;

    protected ScrollablePagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , android.widget.HorizontalScrollView scrollView
        , android.widget.LinearLayout tabStrip
        , View divider
        , ExtendedViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.scrollView = scrollView;
        // The tabStrip argument is stored as tabContainer, so code that adds tab views should use
        // this field.
        this.tabContainer = tabStrip;
        this.divider = divider;
        this.viewPager = viewPager;
    }
}
