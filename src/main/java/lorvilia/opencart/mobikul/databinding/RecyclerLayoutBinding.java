/*
 * Abstract binding for a list screen layout. It holds an app bar and toolbar view, a list layout
 * with a RecyclerView and ScrollView, an empty-state layout with a title and a retry button, a
 * footer and a progress bar. It only stores views as public fields and declares no variables or
 * inflate helpers, so toggling the list, empty state or progress is left to callers.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final LinearLayout listLayout;
    public final TextView titleText;
    public final RelativeLayout emptyLayout;
    public final MaterialButton retryButton;
    public final LinearLayout footerLayout;
    public final ProgressBar progressBar;
    public final ScrollView scrollView;
    /**
     * Typed as a plain View, so callers must cast it before using any toolbar-specific methods.
     */
    public final View toolbarLayout;
    public final RecyclerView recyclerView;
    protected RecyclerLayoutBinding(
            Object _bindingComponent, View _root,
            int _localFieldCount,
            AppBarLayout appBar,
            LinearLayout listLayout,
            TextView titleText,
            RelativeLayout emptyLayout,
            MaterialButton retryButton,
            LinearLayout footerLayout,
            LinearLayout headerLayout,
            TextView emptyText,
            ProgressBar progressBar,
            ScrollView scrollView,

            View toolbarLayout,
            RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.listLayout = listLayout;
        this.titleText = titleText;
        this.emptyLayout = emptyLayout;
        this.retryButton = retryButton;
        this.footerLayout = footerLayout;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.toolbarLayout = toolbarLayout;
        this.recyclerView = recyclerView;
    }
}
