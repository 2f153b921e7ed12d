package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Base class for a list screen binding: a ListView inside a container, a category title, a no-data
 * panel and two progress bars.
 */
public abstract class ListViewBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final TextView categoryTextView;
    @NonNull
    public final RelativeLayout layoNoDataFound;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LinearLayout listContainer;
    @NonNull
    public final ListView listView;
    @NonNull
    public final ProgressBar progressBotton;
    @NonNull
    public final View toolbar;

    /**
     * Arguments are matched by position. The two RelativeLayout panels are adjacent and share a
     * type, so swapping them compiles but points layoNoDataFound at the wrong panel.
     */
    protected ListViewBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull AppBarLayout appBarLayout, @NonNull TextView categoryTextView, @NonNull RelativeLayout layoNetworkConnectionFailure, @NonNull RelativeLayout layoNoDataFound, @NonNull ProgressBar progressBar, @NonNull LinearLayout listContainer, @NonNull ListView listView, @NonNull ProgressBar progressBotton, @NonNull View toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.categoryTextView = categoryTextView;
        this.layoNoDataFound = layoNoDataFound;
        this.progressBar = progressBar;
        this.listContainer = listContainer;
        this.listView = listView;
        this.progressBotton = progressBotton;
        this.toolbar = toolbar;
    }

    /** The downloads screen's names (MyDownloadsActivity): the message, the list, its container and the two bars. */
    public TextView getErrorTv() {
        return categoryTextView;
    }

    public ProgressBar getMydownloadsprogress() {
        return progressBotton;
    }

    public LinearLayout getMydownloadsContainer() {
        return listContainer;
    }

    public ListView getMydownloadsLayout() {
        return listView;
    }

    public ProgressBar getMyDownloadableProductRequestBar() {
        return progressBar;
    }
}
