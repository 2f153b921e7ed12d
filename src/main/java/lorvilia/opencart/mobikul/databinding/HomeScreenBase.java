/*
 * Abstract binding base whose constructor takes twenty-two views of a search-and-browse screen.
 * These are the search field, back button and empty-search image, plus containers, titles and
 * RecyclerViews for recent searches, categories, latest products, recently viewed items and
 * brands. It declares no fields of its own.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeScreenBase extends ViewDataBinding {

    /**
     * Arguments are positional. scrollView is a NestedScrollView while scrollView2 is a plain
     * ScrollView, so those two must come in that order, whereas the many same-typed LinearLayouts
     * and RecyclerViews compile in any order.
     */
    protected HomeScreenBase(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull Button back
        , @NonNull LinearLayout brandContainer
        , @NonNull RecyclerView brandList
        , @NonNull LinearLayout categoryContainer
        , @NonNull RecyclerView categoryProduct
        , @NonNull LinearLayout dialog
        , @NonNull ImageView emptySearch
        , @NonNull RecyclerView latestProduct
        , @NonNull LinearLayout latestProductContainer
        , @NonNull RecyclerView recentSearch
        , @NonNull LinearLayout recentSearchContainer
        , @NonNull RecyclerView recentViewed
        , @NonNull LinearLayout recentViewedContainer
        , @NonNull NestedScrollView scrollView
        , @NonNull ScrollView scrollView2
        , @NonNull AutoCompleteTextView searchEdt
        , @NonNull LinearLayout searchList
        , @NonNull TextView tvBrand
        , @NonNull TextView tvCategoryProduct
        , @NonNull TextView tvLatestProduct
        , @NonNull TextView tvSearch
        , @NonNull TextView tvView
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
