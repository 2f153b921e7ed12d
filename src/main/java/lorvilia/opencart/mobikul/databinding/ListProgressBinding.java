/*
 * Abstract binding for a list screen with a progress bar, a recycler view and an empty state, plus
 * getters with address-book names that return the same views.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout provide view id's
 * <p/>
 | listContainer | LinearLayout |
 | progressBar | ProgressBar |
 | recyclerView | RecyclerView |
 | emptyContainer | LinearLayout |
 */
public abstract class ListProgressBinding extends ViewDataBinding {

  public final LinearLayout listContainer;
  public final ProgressBar progressBar;
  public final RecyclerView recyclerView;
  public final LinearLayout emptyContainer;

  protected ListProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button retryBtn, LinearLayout errorLinearLayout, LinearLayout emptyLayout,
      LinearLayout toolbarLayout, ProgressBar progressBar, RecyclerView recyclerView,
      LinearLayout emptyContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // listContainer holds the errorLinearLayout argument; the retry button, empty layout and
    // toolbar layout are not stored.
    this.listContainer = errorLinearLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.emptyContainer = emptyContainer;
  }

  /** The address tab's names (AddressFragment). */
  public ProgressBar getAddrbookprogress() {
    return progressBar;
  }

  /**
   * Returns listContainer, which is the errorLinearLayout view passed to the constructor.
   */
  public LinearLayout getAddrbookContainer() {
    return listContainer;
  }

  /**
   * Another name for the recyclerView field; both names refer to one view.
   */
  public RecyclerView getAddressLayout() {
    return recyclerView;
  }
}
