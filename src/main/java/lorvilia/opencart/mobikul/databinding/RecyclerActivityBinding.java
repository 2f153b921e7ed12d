/*
 * Abstract data-binding base for a list screen. It keeps public references to the app bar, title,
 * empty and error layouts, recycler view, message text, progress bar, retry button and loading
 * view for code that holds the binding. The concrete subclass supplies these views through the
 * constructor.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerActivityBinding extends ViewDataBinding {
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final android.widget.TextView titleView;
    public final android.widget.RelativeLayout emptyLayout;
    public final android.widget.RelativeLayout errorLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView messageView;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.Button retryButton;
    public final android.view.View loadingView;

    /**
     * Arguments are matched by position, so a subclass must pass the views in this declared order
     * or the fields will hold the wrong views.
     */
    protected RecyclerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , android.widget.TextView titleView
        , android.widget.RelativeLayout emptyLayout
        , android.widget.ProgressBar mboundView4
        , android.widget.RelativeLayout errorLayout
        , android.widget.RelativeLayout mboundView5
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView messageView
        , android.widget.ProgressBar progressBar
        , android.widget.Button retryButton
        , android.view.View loadingView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.titleView = titleView;
        this.emptyLayout = emptyLayout;
        this.errorLayout = errorLayout;
        this.recyclerView = recyclerView;
        this.messageView = messageView;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
        this.loadingView = loadingView;
    }

}
