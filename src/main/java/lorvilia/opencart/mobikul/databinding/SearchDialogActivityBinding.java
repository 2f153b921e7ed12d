/*
 * Holds the search screen's view references for its binding subclass. The constructor receives
 * twenty-three views in a fixed parameter order but keeps only six of them as public fields. The
 * others are accepted and not stored, so code outside can reach only the back button, the anchor
 * view, the empty-search image, the search field, the brand heading and the list.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the search screen's binding (search_dialog_activity, mapped by SearchScreenBinding): the
 * back button, the search field, the bar the camera popup drops from, the empty-search image, the
 * brands heading and the list of sections (search_list) that SearchDialogActivity fills.
 */
public abstract class SearchDialogActivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    /**
     * Set from the constructor's dialog argument, which is a LinearLayout, even though it is typed
     * here as a plain View.
     */
    @NonNull
    public final View anchorView;
    @NonNull
    public final ImageView emptySearch;
    @NonNull
    public final AutoCompleteTextView searchEdt;
    @NonNull
    public final TextView tvBrand;
    /**
     * Set from the searchList argument, not from any of the other RecyclerView parameters such as
     * brandList or latestProduct.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The argument order must match the subclass's call exactly, because several parameters share
     * a type and a swap would still compile.
     */
    protected SearchDialogActivityBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , ImageView back, LinearLayout brandContainer, RecyclerView brandList, LinearLayout categoryContainer
        , RecyclerView categoryProduct, LinearLayout dialog, ImageView emptySearch, RecyclerView latestProduct
        , LinearLayout latestProductContainer, ImageView mlkit, RecyclerView recentSearch, LinearLayout recentSearchContainer
        , RecyclerView recentViewed, LinearLayout recentViewedContainer, NestedScrollView scrollView, NestedScrollView scrollView2
        , AutoCompleteTextView searchEdt, RecyclerView searchList, TextView tvBrand, TextView tvCategoryProduct
        , TextView tvLatestProduct, TextView tvSearch, TextView tvView) {
        // The local field count is passed straight through to ViewDataBinding; this class observes
        // nothing itself.
        super(bindingComponent, root, localFieldCount);
        this.backButton = back;
        this.anchorView = dialog;
        this.emptySearch = emptySearch;
        this.searchEdt = searchEdt;
        this.tvBrand = tvBrand;
        this.recyclerView = searchList;
    }
}
