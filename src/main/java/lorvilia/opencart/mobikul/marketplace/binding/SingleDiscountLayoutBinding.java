/*
 * Binds one discount or special-price row of the add-product form to a SpecialPrice model in both
 * directions. setModel stores the model and schedules a pass. executeBindings then copies
 * quantity, price, priority and the two dates into the edit fields. The watchers added in the
 * constructor write each edit back through the matching setter. The spinner, the quantity label
 * and the remove button get no binding here, so the caller fills and wires them.
 */
package lorvilia.opencart.mobikul.marketplace.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smartsource.smartonline.R;

import lorvilia.opencart.mobikul.marketplace.binding.TextBindings.Watcher;
import static lorvilia.opencart.mobikul.marketplace.binding.TextBindings.setText;

/**
 * The form of one discount or special price (two-way with the row).
 * Layout: single_discount_layout.
 */
public class SingleDiscountLayoutBinding extends ViewDataBinding {
    public final android.widget.Spinner customerGrpSpinner;
    public final android.widget.TextView qtyTv;
    public final android.widget.Button removeButton;
    public final android.widget.EditText qtyEdt;
    public final android.widget.EditText priceEdt;
    public final android.widget.EditText priorityEdt;
    public final android.widget.EditText startDate;
    public final android.widget.EditText endDate;
    /**
     * The watchers read this on every edit and executeBindings reads it on each pass; while it is
     * null, typing stores nothing and a pass leaves the fields as they are.
     */
    private lorvilia.opencart.mobikul.marketplace.specialprice.SpecialPrice mModel;
    /** Non-zero while a binding pass is pending. */
    private long dirtyFlags = -1;

    public SingleDiscountLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.customerGrpSpinner = (android.widget.Spinner) root.findViewById(R.id.customerGrpSpinner);
        this.qtyTv = (android.widget.TextView) root.findViewById(R.id.qtyTv);
        this.removeButton = (android.widget.Button) root.findViewById(R.id.removeButton);
        this.qtyEdt = (android.widget.EditText) root.findViewById(R.id.qtyEdt);
        this.priceEdt = (android.widget.EditText) root.findViewById(R.id.priceEdt);
        this.priorityEdt = (android.widget.EditText) root.findViewById(R.id.priorityEdt);
        this.startDate = (android.widget.EditText) root.findViewById(R.id.startDate);
        this.endDate = (android.widget.EditText) root.findViewById(R.id.endDate);
        // Watchers go on before any model is set, so each one checks mModel at the time of the
        // edit and writes to whichever model is current then.
        this.qtyEdt.addTextChangedListener(new Watcher(s -> { if (mModel != null) mModel.setQuantity(s); }));
        this.priceEdt.addTextChangedListener(new Watcher(s -> { if (mModel != null) mModel.setPrice(s); }));
        this.priorityEdt.addTextChangedListener(new Watcher(s -> { if (mModel != null) mModel.setPriority(s); }));
        this.startDate.addTextChangedListener(new Watcher(s -> { if (mModel != null) mModel.setDateStarted(s); }));
        this.endDate.addTextChangedListener(new Watcher(s -> { if (mModel != null) mModel.setDateEnd(s); }));
        setRootTag(root);
        // Sets the flags to 1 and schedules the first pass; with no model yet that pass only
        // clears the flags.
        invalidateAll();
    }

    public static SingleDiscountLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.single_discount_layout, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates with no parent: the caller adds getRoot() to a view. */
    public static SingleDiscountLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The fields change on the next scheduled pass, not inside this call, so reading them right
     * after still shows the old text.
     */
    public void setModel(lorvilia.opencart.mobikul.marketplace.specialprice.SpecialPrice model) {
        this.mModel = model;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        super.requestRebind();
    }

    public lorvilia.opencart.mobikul.marketplace.specialprice.SpecialPrice getModel() {
        return mModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so the model can be set only through setModel.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        if (mModel == null) return;
        // setText skips a field whose text already matches, so its watcher does not fire. A
        // differing value fires the watcher, which writes the same string back. For example, a
        // null quantity with "5" in the field shows as "" and is stored back as "".
        setText(qtyEdt, mModel.getQuantity());
        setText(priceEdt, mModel.getPrice());
        setText(priorityEdt, mModel.getPriority());
        setText(startDate, mModel.getDateStarted());
        setText(endDate, mModel.getDateEnd());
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
        // No observable fields are tracked, so changes made to the model elsewhere reach the
        // fields only after another setModel or invalidateAll.
        return false;
    }
}
