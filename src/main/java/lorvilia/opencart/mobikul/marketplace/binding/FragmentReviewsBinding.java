/*
 * Binds the fragment_reviews layout to typed view fields and has no data variables. inflate hands
 * the layout id to the androidx inflateInternal helper, which calls the public constructor; there,
 * mapBindings collects the views into a three-slot array, and the private constructor casts the
 * two it keeps. The dirty flag only records whether a pass is pending, because executeBindings
 * writes nothing to the views.
 */
package lorvilia.opencart.mobikul.marketplace.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smartsource.smartonline.R;


/**
 * Reviews tab of a seller's page.
 * Layout: fragment_reviews.
 */
public class FragmentReviewsBinding extends ViewDataBinding {
    /**
     * Maps a view id to its slot in the array that mapBindings fills. reviewContainer is read from
     * slot 0, which has no id entry here.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.reviewList, 2);
    }

    public final android.widget.LinearLayout reviewContainer;
    public final androidx.recyclerview.widget.RecyclerView reviewList;
    /** Non-zero while a binding pass is pending. */
    private long dirtyFlags = -1;

    public FragmentReviewsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private FragmentReviewsBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The 0 tells the base class that this binding observes no fields, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.reviewContainer = (android.widget.LinearLayout) views[0];
        this.reviewList = (androidx.recyclerview.widget.RecyclerView) views[2];
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings reports true until the
        // first executeBindings clears it.
        invalidateAll();
    }

    public static FragmentReviewsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.fragment_reviews, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates with no parent: the caller adds getRoot() to a view. */
    public static FragmentReviewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so every id is refused; a false return tells the caller
        // that nothing was set.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
