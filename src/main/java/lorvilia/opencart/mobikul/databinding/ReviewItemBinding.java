/*
 * Binding for a review card that has no variables. The constructor maps a root card and four child
 * views and hands the children to ReviewLayoutBinding. executeBindings only clears the dirty
 * flags, so hasPendingBindings is true after invalidateAll and false after the next pass.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ReviewItemBinding extends lorvilia.opencart.mobikul.databinding.ReviewLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps review_msg, ratingBar, auther and date to slots 1 to 4; slot 0 is the root card.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(lorvilia.opencart.mobikul.ViewIds.review_msg, 1);
        sViewsWithIds.put(lorvilia.opencart.mobikul.ViewIds.ratingBar, 2);
        sViewsWithIds.put(lorvilia.opencart.mobikul.ViewIds.auther, 3);
        sViewsWithIds.put(lorvilia.opencart.mobikul.ViewIds.date, 4);
    }
    private long mDirtyFlags = -1L;
    // views
    private final androidx.cardview.widget.CardView cardView;

    public ReviewItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The superclass receives slots 3, 4, 2 and 1, that is auther, date, ratingBar and review_msg,
     * in that order.
     */
    private ReviewItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RatingBar) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Nothing is bound, so a pass only clears the bits that invalidateAll set.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * The layout declares no variables, so every ID is refused.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
