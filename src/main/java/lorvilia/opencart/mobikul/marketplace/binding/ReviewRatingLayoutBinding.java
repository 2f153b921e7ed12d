/*
 * Gives typed access to the title, star bar and value text of one rating row. inflate builds the
 * layout through the base class, and the constructor fills the three fields by slot from the
 * mapBindings array and requests a pass. The rating and texts are then written through the public
 * fields, since executeBindings only clears the pending flag.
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
 * One average rating of a seller: title, stars and the value.
 * Layout: review_rating_layout_mp.
 */
public class ReviewRatingLayoutBinding extends ViewDataBinding {
    /**
     * Slot numbers must match the indexes read in the private constructor. The array passed to
     * mapBindings has 4 entries so that the highest slot, 3, is in range.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(R.id.productRating, 2);
        viewsWithIds.put(R.id.ratingText, 3);
    }

    public final android.widget.TextView title;
    public final android.widget.RatingBar productRating;
    public final android.widget.TextView ratingText;
    /** Non-zero while a binding pass is pending. */
    private long dirtyFlags = -1;

    public ReviewRatingLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }

    /**
     * Runs once per inflated tree. setRootTag lets the base class find this binding again from the
     * root view, and invalidateAll marks the first pass as pending.
     */
    private ReviewRatingLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.title = (android.widget.TextView) views[1];
        this.productRating = (android.widget.RatingBar) views[2];
        this.ratingText = (android.widget.TextView) views[3];
        setRootTag(root);
        invalidateAll();
    }

    public static ReviewRatingLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.review_rating_layout_mp, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates with no parent: the caller adds getRoot() to a view. */
    public static ReviewRatingLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns false for every id, because the layout declares no variables; callers read false as
     * "not consumed".
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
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
