/*
 * Keeps references to the views of an order detail page: header and summary layouts, a card, date
 * and status text, an item table, the total lines and the customer text. A subclass passes the
 * views to the protected constructor by position. The static inflate methods create the page
 * unattached to any parent through the library's inflateInternal.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CustomOrderViewBinding extends ViewDataBinding {
    public final LinearLayout headerLayout;
    public final LinearLayout summaryLayout;
    public final MaterialCardView cardView;
    public final TextView titleView;
    public final LinearLayout detailsLayout;
    public final TextView dateView;
    public final TextView statusView;
    public final TableLayout itemsTable;
    public final TextView subtotalView;
    public final TextView taxView;
    public final TextView shippingView;
    public final TextView discountView;
    public final TextView grandTotalView;
    public final TextView customerView;
    public final TextView addressView;
    public final TextView noteView;

    /**
     * Arguments map to fields by position, not by name. Many parameters share the TextView type,
     * so reordering them would swap views without any compile error.
     */
    protected CustomOrderViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout headerLayout
        , LinearLayout summaryLayout
        , MaterialCardView cardView
        , TextView dateLabel
        , LinearLayout detailsLayout
        , TextView dateView
        , TextView statusView
        , TableLayout itemsTable
        , TextView summaryHeader
        , TextView summaryFooter
        , TextView subtotalView
        , TextView taxView
        , TextView shippingView
        , TextView discountView
        , TextView grandTotalView
        , TextView customerView
        , TextView billToLabel
        , TextView shipToLabel
        , TextView noteView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.summaryLayout = summaryLayout;
        this.cardView = cardView;
        // titleView is filled from the dateLabel argument, so code that writes to titleView
        // changes that view.
        this.titleView = dateLabel;
        this.detailsLayout = detailsLayout;
        this.dateView = dateView;
        this.statusView = statusView;
        this.itemsTable = itemsTable;
        this.subtotalView = subtotalView;
        this.taxView = taxView;
        this.shippingView = shippingView;
        this.discountView = discountView;
        this.grandTotalView = grandTotalView;
        this.customerView = customerView;
        // addressView takes billToLabel and noteView takes shipToLabel, so writes through these
        // two fields land on those views.
        this.addressView = billToLabel;
        this.noteView = shipToLabel;
    }

    public static CustomOrderViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CustomOrderViewBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passing a null parent with attachToRoot false leaves the caller to add the returned root
        // view to a container.
        return (CustomOrderViewBinding) ViewDataBinding.inflateInternal(inflater, lorvilia.opencart.mobikul.R.layout.custom_order_view_page, null, false, bindingComponent);
    }
}
