/*
 * Abstract data-binding base for a screen made of an app bar, a RecyclerView and a toolbar view.
 * The constructor hands the binding component, root view and field count to ViewDataBinding and
 * keeps each of the three views in a public final field, so they are fixed for the binding's
 * lifetime.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarRecyclerBinding extends ViewDataBinding {
    protected AppBarRecyclerBinding(Object bindingComponent, View view, int localFieldCount, AppBarLayout appBar, RecyclerView recyclerView,
                                    View toolbarLayout) {
        super(bindingComponent, view, localFieldCount);

        this.appBar = appBar;

        this.recyclerView = recyclerView;

        this.toolbarLayout = toolbarLayout;
    }

    public final AppBarLayout appBar;

    public final RecyclerView recyclerView;

    public final View toolbarLayout;
}
