package lorvilia.opencart.mobikul.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a list with an emptyView shown in place of recyclerView.
 */
public abstract class RecyclerBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final View emptyView;
    // The names the brands screen reads: the list and the view holding its toolbar.
    public final androidx.recyclerview.widget.RecyclerView brandsRecyclerview;
    public final View toolbarLayout;

    protected RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , View emptyView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.brandsRecyclerview = recyclerView;
        this.toolbarLayout = emptyView;
    }
}
