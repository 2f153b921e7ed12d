/*
 * Holds a RecyclerView and a toolbar view handed in by a subclass, storing each argument under the
 * field of the same name.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the brands screen: its list and its toolbar.
 */
public abstract class RecyclerBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView brandsRecyclerview;
    /**
     * Typed as View, so callers that need toolbar methods must cast it.
     */
    public final View toolbar;

    protected RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView brandsRecyclerview
        , View toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brandsRecyclerview = brandsRecyclerview;
        this.toolbar = toolbar;
    }
}
