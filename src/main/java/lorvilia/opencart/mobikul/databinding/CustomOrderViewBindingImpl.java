/*
 * Wraps the inflated order details page so code can reach its ten views as fields of
 * CustomOrderViewBinding. The constructor finds each view by id through the static slot map and
 * hands the views to the base in its parameter order. It then tags the root with this binding.
 * Having no variables, every binding hook is a stub and executeBindings does nothing.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

import lorvilia.opencart.mobikul.ViewIds;

/**
 * The order details page (custom_order_view_page): views only, no variables. The order's totals come
 * as a list of lines, shown as rows of itemsTable, so the page has no separate subtotal, tax,
 * shipping, discount and grand total views; nor a customer view (the order info carries none).
 */
public class CustomOrderViewBindingImpl extends CustomOrderViewBinding {

    /**
     * Maps each view id to its slot in the array mapBindings fills; slot 0 is the root, so ids
     * take slots 1 to 10.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.header_layout, 1);
        sViewsWithIds.put(ViewIds.summary_layout, 2);
        sViewsWithIds.put(ViewIds.card_view, 3);
        sViewsWithIds.put(ViewIds.date_label, 4);
        sViewsWithIds.put(ViewIds.order_products, 5);
        sViewsWithIds.put(ViewIds.date_view, 6);
        sViewsWithIds.put(ViewIds.status_view, 7);
        sViewsWithIds.put(ViewIds.items_table, 8);
        sViewsWithIds.put(ViewIds.ship_to_view, 9);
        sViewsWithIds.put(ViewIds.bill_to_view, 10);
    }

    public CustomOrderViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is the array length: the root plus the ten mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private CustomOrderViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base constructor's parameter order, so slot 10 is passed ahead of slot
        // 9. Views the base declares that this layout lacks get null.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[2], (MaterialCardView) bindings[3],
                (TextView) bindings[4], (LinearLayout) bindings[5], (TextView) bindings[6], (TextView) bindings[7],
                (TableLayout) bindings[8], null, null, null, null, null, null, null, null, (TextView) bindings[10], (TextView) bindings[9], null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Only schedules a rebind; with an empty executeBindings it changes no view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
