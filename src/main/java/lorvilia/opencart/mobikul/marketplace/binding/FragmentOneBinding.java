/*
 * Gives typed access to two views of the fragment_one layout: a LinearLayout and a
 * HorizontalBarChart from the MPAndroidChart library. mapBindings fills slots 1 and 2 using
 * viewsWithIds, and the private constructor casts them into the fields. The chart is only exposed;
 * this class never sets its data, since executeBindings just clears the pending flag.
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
 * Income tab of the seller's dashboard: the three total panels, the range and the bar chart.
 * Layout: fragment_one.
 */
public class FragmentOneBinding extends ViewDataBinding {
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.yourIncomeLayout, 1);
        viewsWithIds.put(R.id.dashboardChart, 2);
    }

    public final android.widget.LinearLayout yourIncomeLayout;
    public final com.github.mikephil.charting.charts.HorizontalBarChart dashboardChart;
    /** Non-zero while a binding pass is pending. */
    private long dirtyFlags = -1;

    public FragmentOneBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots cover indexes 0 to 2; a new view would need an id entry, a larger size and a
        // new cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private FragmentOneBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.yourIncomeLayout = (android.widget.LinearLayout) views[1];
        // The layout's dashboardChart view must be a HorizontalBarChart, or this cast throws
        // ClassCastException.
        this.dashboardChart = (com.github.mikephil.charting.charts.HorizontalBarChart) views[2];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentOneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.fragment_one, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates with no parent: the caller adds getRoot() to a view. */
    public static FragmentOneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because there are no variables.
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
