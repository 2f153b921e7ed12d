/*
 * Abstract data-binding base for a return-list screen that stores the app bar and content layout
 * as final fields. A subclass constructor supplies the layout's views after the binding component,
 * root view and local field count, which go to ViewDataBinding first.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MyReturnListContentBinding extends ViewDataBinding {

    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final android.widget.RelativeLayout contentLayout;

    protected MyReturnListContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar, android.widget.RelativeLayout contentLayout, android.widget.RelativeLayout progressLayout
        , android.widget.RelativeLayout loadingLayout, android.widget.ListView listView, android.widget.ProgressBar progressBar
        , android.widget.TextView titleText, android.widget.ProgressBar loadingBar, android.view.View emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.contentLayout = contentLayout;
    }
}
