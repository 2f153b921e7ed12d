/*
 * Binds one seller review row. setData stores a review detail, raises a property change and
 * requests a rebind. executeBindings then copies the review's summary, text and author line into
 * three text views. The ratingLayout container is only exposed as a field; the binding adds no
 * children to it.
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

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.marketplace.product.ReviewDetail;

/**
 * One review of a seller: summary, text, author and date, and its ratings (added to ratingLayout).
 * Layout: seller_review_layout.
 */
public class SellerReviewLayoutBinding extends ViewDataBinding {
    /**
     * Slots 1 to 4 match the casts in the private constructor. mapBindings is called with a size
     * of 5 so that slot 4 is in range.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.summary, 1);
        viewsWithIds.put(R.id.reviewText, 2);
        viewsWithIds.put(R.id.authorLine, 3);
        viewsWithIds.put(R.id.ratingLayout, 4);
    }

    public final android.widget.TextView summary;
    public final android.widget.TextView reviewText;
    public final android.widget.TextView authorLine;
    public final android.widget.LinearLayout ratingLayout;
    /**
     * Holds the review shown by the next pass. When it is null, the pass skips all three text
     * views.
     */
    private ReviewDetail mData;
    /** Non-zero while a binding pass is pending. */
    private long dirtyFlags = -1;

    public SellerReviewLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }

    private SellerReviewLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.summary = (android.widget.TextView) views[1];
        this.reviewText = (android.widget.TextView) views[2];
        this.authorLine = (android.widget.TextView) views[3];
        this.ratingLayout = (android.widget.LinearLayout) views[4];
        setRootTag(root);
        invalidateAll();
    }

    public static SellerReviewLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.seller_review_layout, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates with no parent: the caller adds getRoot() to a view. */
    public static SellerReviewLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Several calls before the scheduled pass leave a single pass that shows the last review
     * given. This holds because all calls set the same dirty bit and requestRebind schedules the
     * pass rather than running it.
     */
    public void setData(ReviewDetail data) {
        this.mData = data;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    public ReviewDetail getData() {
        return mData;
    }

    /**
     * Returns true only for BR.data; a value under that id that is not a ReviewDetail fails the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.data == variableId) {
            setData((ReviewDetail) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Read once so that the three texts come from the same review object.
        final ReviewDetail data = mData;
        if (data != null) {
            summary.setText(data.getSummary());
            reviewText.setText(data.getReviewText());
            authorLine.setText(data.getAuthorLine());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Sets the flag and schedules a pass that rewrites the three texts from mData.
     */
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
