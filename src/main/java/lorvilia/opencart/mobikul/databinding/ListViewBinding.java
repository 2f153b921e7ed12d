/*
 * Holds the views of a list screen layout as public final fields that a subclass supplies through
 * the constructor. Screen code reaches them directly. The class declares no variables and leaves
 * the binding passes to the subclass.
 */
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
 * Base class for a list screen binding: a ListView inside a container, an error text, a no-data
 * panel and two progress bars.
 */
public abstract class ListViewBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final TextView errorTv;
    @NonNull
    public final RelativeLayout layoNoDataFound;
    @NonNull
    public final ProgressBar myDownloadableProductRequestBar;
    @NonNull
    public final LinearLayout mydownloadsContainer;
    @NonNull
    public final ListView mydownloadsLayout;
    @NonNull
    public final ProgressBar mydownloadsprogress;
    /**
     * Held as a plain View, so methods specific to a toolbar type need a cast.
     */
    @NonNull
    public final View toolbar;

    /**
     * The arguments are positional, and several share a type (two ProgressBars, two
     * RelativeLayouts). Swapping them still compiles but assigns the wrong views. localFieldCount
     * is forwarded to ViewDataBinding.
     */
    protected ListViewBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull AppBarLayout appBarLayout, @NonNull TextView errorTv, @NonNull RelativeLayout layoNetworkConnectionFailure, @NonNull RelativeLayout layoNoDataFound, @NonNull ProgressBar myDownloadableProductRequestBar, @NonNull LinearLayout mydownloadsContainer, @NonNull ListView mydownloadsLayout, @NonNull ProgressBar mydownloadsprogress, @NonNull View toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.errorTv = errorTv;
        this.layoNoDataFound = layoNoDataFound;
        this.myDownloadableProductRequestBar = myDownloadableProductRequestBar;
        this.mydownloadsContainer = mydownloadsContainer;
        this.mydownloadsLayout = mydownloadsLayout;
        this.mydownloadsprogress = mydownloadsprogress;
        this.toolbar = toolbar;
    }
}
