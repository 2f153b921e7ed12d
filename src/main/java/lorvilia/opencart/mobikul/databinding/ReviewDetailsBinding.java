/*
 * Holds a review-details layout under a ScrollView root with nine child views passed to the
 * superclass, and binds no data. setVariable rejects every id, onFieldChange observes nothing, and
 * executeBindings only clears the dirty mask. invalidateAll sets bit 1 so a single pass is
 * scheduled after construction, after which hasPendingBindings is false.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.ViewIds;

public class ReviewDetailsBinding extends ReviewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ScrollView mboundView0;
    private long mDirtyFlags = -1L;

    public ReviewDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the ScrollView root at 0 and the nine ids listed in the static block at 1 to
        // 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ReviewDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; the superclass receives the views in its own parameter order,
        // which differs from slot order, so each cast must match the view at that slot.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (RatingBar) bindings[8], (LinearLayout) bindings[1], (ImageView) bindings[3], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[4], (ProgressBar) bindings[9], (TableLayout) bindings[5]);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // None of these views has a binding expression, so each is found by id and placed at its
        // listed slot.
        sViewsWithIds.put(ViewIds.layoutContainer, 1);
        sViewsWithIds.put(ViewIds.ContainerReviewDetails, 2);
        sViewsWithIds.put(ViewIds.productReviewImage, 3);
        sViewsWithIds.put(ViewIds.reviewProductHeading, 4);
        sViewsWithIds.put(ViewIds.tableLayout, 5);
        sViewsWithIds.put(ViewIds.reviewDate, 6);
        sViewsWithIds.put(ViewIds.reviewDetail, 7);
        sViewsWithIds.put(ViewIds.averageRating, 8);
        sViewsWithIds.put(ViewIds.signupprogress, 9);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so every id returns false.
        return false;
    }
}
