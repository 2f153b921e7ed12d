/*
 * Holds the marketplace home screen's views and binds no data or listeners. It finds its views in
 * one pass through mapBindings. That call walks the layout once and puts each view whose id is in
 * viewsWithIds at the mapped index of a twelve-slot array. The private constructor then casts each
 * slot to its field type. Nothing here fills the seller container, the product list or the texts.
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
 * Marketplace home: the sellers (added to partnersContainer) and a grid of their latest products.
 * Layout: activity_market_place_home.
 */
public class ActivityMarketPlaceHomeBinding extends ViewDataBinding {
    /**
     * Maps layout ids to slots 1 to 11 of the views array. No entry uses slot 0, and each number
     * must match the index the private constructor reads.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.toolbarLayout, 1);
        viewsWithIds.put(R.id.marketPlaceProgress, 2);
        viewsWithIds.put(R.id.marketPlaceHomeLayout, 3);
        viewsWithIds.put(R.id.label1Heading, 4);
        viewsWithIds.put(R.id.label2Heading, 5);
        viewsWithIds.put(R.id.error_tv, 6);
        viewsWithIds.put(R.id.partnersContainer, 7);
        viewsWithIds.put(R.id.viewAllSeller, 8);
        viewsWithIds.put(R.id.label3Heading, 9);
        viewsWithIds.put(R.id.latestProduct, 10);
        viewsWithIds.put(R.id.viewAllProduct, 11);
    }

    public final android.widget.LinearLayout toolbarLayout;
    public final android.widget.ProgressBar marketPlaceProgress;
    public final android.widget.LinearLayout marketPlaceHomeLayout;
    public final android.widget.TextView label1Heading;
    public final android.widget.TextView label2Heading;
    public final android.widget.TextView errorTv;
    public final android.widget.LinearLayout partnersContainer;
    public final android.widget.TextView viewAllSeller;
    public final android.widget.TextView label3Heading;
    public final androidx.recyclerview.widget.RecyclerView latestProduct;
    public final android.widget.TextView viewAllProduct;
    /** Non-zero while a binding pass is pending. */
    private long dirtyFlags = -1;

    public ActivityMarketPlaceHomeBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is the array size, one more than the highest index (11) in viewsWithIds. Adding a
        // view needs a new id-to-index entry, a larger count and a new cast in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewsWithIds));
    }

    /**
     * Reads slots 1 through 11 only. A view missing from the layout leaves its slot null, so the
     * matching field is null and each cast passes it through.
     */
    private ActivityMarketPlaceHomeBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.toolbarLayout = (android.widget.LinearLayout) views[1];
        this.marketPlaceProgress = (android.widget.ProgressBar) views[2];
        this.marketPlaceHomeLayout = (android.widget.LinearLayout) views[3];
        this.label1Heading = (android.widget.TextView) views[4];
        this.label2Heading = (android.widget.TextView) views[5];
        this.errorTv = (android.widget.TextView) views[6];
        this.partnersContainer = (android.widget.LinearLayout) views[7];
        this.viewAllSeller = (android.widget.TextView) views[8];
        this.label3Heading = (android.widget.TextView) views[9];
        this.latestProduct = (androidx.recyclerview.widget.RecyclerView) views[10];
        this.viewAllProduct = (android.widget.TextView) views[11];
        setRootTag(root);
        // Schedules the first pass, which only clears the dirty flag.
        invalidateAll();
    }

    /**
     * Inflates activity_market_place_home through the default component; parent and attachToParent
     * keep their LayoutInflater meaning.
     */
    public static ActivityMarketPlaceHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.activity_market_place_home, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates with no parent: the caller adds getRoot() to a view. */
    public static ActivityMarketPlaceHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * This layout has no variables, so every id is rejected.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No values are bound; the pass only marks the binding clean.
     */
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

    /**
     * No observed fields, which matches the 0 passed to the base constructor.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
