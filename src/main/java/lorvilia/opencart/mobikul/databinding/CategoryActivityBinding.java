/*
 * Abstract binding for the category screen that exposes seven of the layout's views and holds a
 * CategoryActivityHandler for a subclass to bind. The constructor keeps only those seven; it drops
 * the custom toolbar, error layout, error text and toolbar layout arguments.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import lorvilia.opencart.mobikul.handlers.CategoryActivityHandler;

public abstract class CategoryActivityBinding extends ViewDataBinding {

  public final AppBarLayout appBar;
  public final FloatingActionButton fab;
  public final ProgressBar progressBar;
  public final LinearLayout contentLayout;
  public final Button retryButton;
  public final View emptyView;
  public final RecyclerView recyclerView;
  /**
   * Protected so that the concrete subclass's setHandler can store it; getHandler returns it, and
   * it is null until set.
   */
  protected CategoryActivityHandler handler;

  protected CategoryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, FloatingActionButton fab, View customToolbarIdVw, RelativeLayout errorView,
      ProgressBar progressBar, LinearLayout contentLayout, TextView errorText, Button retryButton,
      LinearLayout toolbar, View emptyView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.fab = fab;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.retryButton = retryButton;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  /**
   * Left to the concrete binding, which decides how the handler is stored and bound.
   */
  public abstract void setHandler(CategoryActivityHandler handler);

  public CategoryActivityHandler getHandler() {
    return this.handler;
  }

}
