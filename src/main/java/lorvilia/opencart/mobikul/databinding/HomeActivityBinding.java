/*
 * Abstract ViewDataBinding base that receives the views of a screen layout and keeps five of them
 * in public final fields: the content layout, progress bar, recycler view, app bar layout and
 * toolbar view. The two getters return the same content layout and progress bar objects under
 * other names, so either name reaches one view.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class HomeActivityBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final LinearLayout contentLayout;
    public final View toolbarLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    /**
     * Subclasses must pass views in this parameter order; the five fields are set before the
     * subclass constructor body runs.
     */
    protected HomeActivityBinding(final Object bindingComponent, final View root, final int localFieldCount, final Button btnBrowseCategories, final LinearLayout contentLayout, final LinearLayout holderShimmerLayout, final LinearLayout homeNoNetworkLayout, final ProgressBar progressBar, final RecyclerView recyclerView, final AppBarLayout appBarLayout, final LinearLayout emptyLayout, final TextView textView, final View toolbarLayout) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.appBarLayout = appBarLayout;
        this.toolbarLayout = toolbarLayout;
    }

    /** The address book's name for contentLayout (layout activity_addr_book). */
    public LinearLayout getAddrbookContainer() {
        return contentLayout;
    }

    /** The address book's name for progressBar (layout activity_addr_book). */
    public ProgressBar getAddrbookprogress() {
        return progressBar;
    }
}
