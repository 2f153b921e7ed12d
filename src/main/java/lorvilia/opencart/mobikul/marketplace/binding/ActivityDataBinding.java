/*
 * Binds the Data tab's layout to a ProductForm and a ProductUploader. The constructor finds each
 * view by id. It gives every EditText a watcher that copies its text into the matching form
 * setter, and it wires the upload and submit clicks to the handler. setData and setHandler mark
 * the binding dirty and request a rebind. The later executeBindings pass copies each form getter
 * back into its EditText. Watchers and clicks read mData and mHandler when they fire, so a form or
 * handler swapped in later is used from the next event on.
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
 * The Data tab: the product form's fields (two-way with the form), the main image and submit.
 * Layout: activity_data.
 */
public class ActivityDataBinding extends ViewDataBinding {
    public final android.widget.LinearLayout toolbarLayout;
    public final android.widget.ImageView productImage;
    public final android.widget.TextView tapToUpload;
    public final android.widget.Button submit;
    public final android.widget.EditText modelEt;
    public final android.widget.EditText skuEdt;
    public final android.widget.EditText upcEdt;
    public final android.widget.EditText locationEdt;
    public final android.widget.EditText priceEdt;
    public final android.widget.EditText taxClassEdt;
    public final android.widget.EditText quantityEdt;
    public final android.widget.EditText minimumEdt;
    public final android.widget.EditText subtractEdt;
    public final android.widget.EditText stockStatusEdt;
    public final android.widget.EditText shippingEdt;
    public final android.widget.EditText dateAvailableEdt;
    public final android.widget.EditText lengthEdt;
    public final android.widget.EditText widthEdt;
    public final android.widget.EditText heightEdt;
    public final android.widget.EditText lengthClassEdt;
    public final android.widget.EditText weightEdt;
    public final android.widget.EditText weightClassEdt;
    public final android.widget.EditText statusEdt;
    public final android.widget.EditText sortOrderEdt;
    /**
     * Receives the upload-image and submit clicks. While it is null, both tapToUpload and submit
     * ignore taps.
     */
    private lorvilia.opencart.mobikul.marketplace.addProduct.upload.ProductUploader mHandler;
    /**
     * The form that both directions of the binding work on: watchers write into it and
     * executeBindings reads from it.
     */
    private lorvilia.opencart.mobikul.marketplace.listing.ProductForm mData;
    /** Non-zero while a binding pass is pending. */
    private long dirtyFlags = -1;

    /**
     * Each view comes from findViewById on root. If the layout lacks one of the EditText,
     * tapToUpload or submit ids, that field is null and registering its listener below throws
     * NullPointerException.
     */
    public ActivityDataBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class this binding observes no fields, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0);
        this.toolbarLayout = (android.widget.LinearLayout) root.findViewById(R.id.toolbarLayout);
        this.productImage = (android.widget.ImageView) root.findViewById(R.id.productImage);
        this.tapToUpload = (android.widget.TextView) root.findViewById(R.id.tapToUpload);
        this.submit = (android.widget.Button) root.findViewById(R.id.submit);
        this.modelEt = (android.widget.EditText) root.findViewById(R.id.modelEt);
        this.skuEdt = (android.widget.EditText) root.findViewById(R.id.skuEdt);
        this.upcEdt = (android.widget.EditText) root.findViewById(R.id.upcEdt);
        this.locationEdt = (android.widget.EditText) root.findViewById(R.id.locationEdt);
        this.priceEdt = (android.widget.EditText) root.findViewById(R.id.priceEdt);
        this.taxClassEdt = (android.widget.EditText) root.findViewById(R.id.taxClassEdt);
        this.quantityEdt = (android.widget.EditText) root.findViewById(R.id.quantityEdt);
        this.minimumEdt = (android.widget.EditText) root.findViewById(R.id.minimumEdt);
        this.subtractEdt = (android.widget.EditText) root.findViewById(R.id.subtractEdt);
        this.stockStatusEdt = (android.widget.EditText) root.findViewById(R.id.stockStatusEdt);
        this.shippingEdt = (android.widget.EditText) root.findViewById(R.id.shippingEdt);
        this.dateAvailableEdt = (android.widget.EditText) root.findViewById(R.id.dateAvailableEdt);
        this.lengthEdt = (android.widget.EditText) root.findViewById(R.id.lengthEdt);
        this.widthEdt = (android.widget.EditText) root.findViewById(R.id.widthEdt);
        this.heightEdt = (android.widget.EditText) root.findViewById(R.id.heightEdt);
        this.lengthClassEdt = (android.widget.EditText) root.findViewById(R.id.lengthClassEdt);
        this.weightEdt = (android.widget.EditText) root.findViewById(R.id.weightEdt);
        this.weightClassEdt = (android.widget.EditText) root.findViewById(R.id.weightClassEdt);
        this.statusEdt = (android.widget.EditText) root.findViewById(R.id.statusEdt);
        this.sortOrderEdt = (android.widget.EditText) root.findViewById(R.id.sortOrderEdt);
        // Each watcher checks mData at the moment the text changes, so edits made before setData
        // are not kept in any form.
        this.modelEt.addTextChangedListener(new Watcher(s -> { if (mData != null) mData.setModel(s); }));
        this.skuEdt.addTextChangedListener(new Watcher(s -> { if (mData != null) mData.setSku(s); }));
        this.upcEdt.addTextChangedListener(new Watcher(s -> { if (mData != null) mData.setUpc(s); }));
        this.locationEdt.addTextChangedListener(new Watcher(s -> { if (mData != null) mData.setLocation(s); }));
        this.priceEdt.addTextChangedListener(new Watcher(s -> { if (mData != null) mData.setPrice(s); }));
        // taxClassEdt, stockStatusEdt, lengthClassEdt and weightClassEdt hand their text straight
        // to the SpinnerClassId setters; this class does no conversion of its own.
        this.taxClassEdt.addTextChangedListener(new Watcher(s -> { if (mData != null) mData.setTaxSpinnerClassId(s); }));
        this.quantityEdt.addTextChangedListener(new Watcher(s -> { if (mData != null) mData.setQuantity(s); }));
        this.minimumEdt.addTextChangedListener(new Watcher(s -> { if (mData != null) mData.setMinimum(s); }));
        this.subtractEdt.addTextChangedListener(new Watcher(s -> { if (mData != null) mData.setSubtract(s); }));
        this.stockStatusEdt.addTextChangedListener(new Watcher(s -> { if (mData != null) mData.setStockSpinnerClassId(s); }));
        this.shippingEdt.addTextChangedListener(new Watcher(s -> { if (mData != null) mData.setShippingRequired(s); }));
        this.dateAvailableEdt.addTextChangedListener(new Watcher(s -> { if (mData != null) mData.setDateAvailable(s); }));
        this.lengthEdt.addTextChangedListener(new Watcher(s -> { if (mData != null) mData.setLength(s); }));
        this.widthEdt.addTextChangedListener(new Watcher(s -> { if (mData != null) mData.setWidth(s); }));
        this.heightEdt.addTextChangedListener(new Watcher(s -> { if (mData != null) mData.setHeight(s); }));
        this.lengthClassEdt.addTextChangedListener(new Watcher(s -> { if (mData != null) mData.setLengthSpinnerClassId(s); }));
        this.weightEdt.addTextChangedListener(new Watcher(s -> { if (mData != null) mData.setWeight(s); }));
        this.weightClassEdt.addTextChangedListener(new Watcher(s -> { if (mData != null) mData.setWeightSpinnerClassId(s); }));
        this.statusEdt.addTextChangedListener(new Watcher(s -> { if (mData != null) mData.setStatus(s); }));
        this.sortOrderEdt.addTextChangedListener(new Watcher(s -> { if (mData != null) mData.setSortOrder(s); }));
        // Only asks the handler to start choosing an image source; the chosen image is never
        // handled in this class.
        this.tapToUpload.setOnClickListener(v -> { if (mHandler != null) mHandler.requestImageSource(); });
        // With a handler but no form, submit still goes ahead with a newly constructed
        // ProductForm, so this listener never passes null to submitProduct.
        this.submit.setOnClickListener(v -> { if (mHandler != null) mHandler.submitProduct(mData != null ? mData : new lorvilia.opencart.mobikul.marketplace.listing.ProductForm()); });
        // Tags the root view so DataBindingUtil can later find this binding from the view.
        setRootTag(root);
        // Schedules the first binding pass; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    /**
     * Inflates activity_data through the default binding component; parent and attachToParent have
     * their usual LayoutInflater meaning.
     */
    public static ActivityDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.activity_data, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates with no parent: the caller adds getRoot() to a view. */
    public static ActivityDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Marks the binding dirty even though executeBindings never reads mHandler; the click
     * listeners pick up the new handler on their next call.
     */
    public void setHandler(lorvilia.opencart.mobikul.marketplace.addProduct.upload.ProductUploader handler) {
        this.mHandler = handler;
        synchronized (this) {
            // OR-ing into the flag keeps any pending bit set, and the lock pairs with the ones in
            // executeBindings and hasPendingBindings.
            dirtyFlags |= 1;
        }
        super.requestRebind();
    }

    public lorvilia.opencart.mobikul.marketplace.addProduct.upload.ProductUploader getHandler() {
        return mHandler;
    }

    /**
     * A new form reaches the screen only once the scheduled executeBindings runs. Passing null
     * clears mData and makes that pass return before it writes any field.
     */
    public void setData(lorvilia.opencart.mobikul.marketplace.listing.ProductForm data) {
        this.mData = data;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        super.requestRebind();
    }

    public lorvilia.opencart.mobikul.marketplace.listing.ProductForm getData() {
        return mData;
    }

    /**
     * No variable id is recognised and every call returns false, so the form and handler can only
     * be set through the typed setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Clears the flag first, under the lock, so a setData that arrives during the pass marks the
     * binding again and gets a later pass of its own.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // With no form, nothing is written and the fields keep their current text.
        if (mData == null) return;
        // Writes each getter's value into the EditText whose watcher feeds the matching setter, so
        // one pass shows the whole form on screen.
        setText(modelEt, mData.getModel());
        setText(skuEdt, mData.getSku());
        setText(upcEdt, mData.getUpc());
        setText(locationEdt, mData.getLocation());
        setText(priceEdt, mData.getPrice());
        setText(taxClassEdt, mData.getTaxSpinnerClassId());
        setText(quantityEdt, mData.getQuantity());
        setText(minimumEdt, mData.getMinimum());
        setText(subtractEdt, mData.getSubtract());
        setText(stockStatusEdt, mData.getStockSpinnerClassId());
        setText(shippingEdt, mData.getShippingRequired());
        setText(dateAvailableEdt, mData.getDateAvailable());
        setText(lengthEdt, mData.getLength());
        setText(widthEdt, mData.getWidth());
        setText(heightEdt, mData.getHeight());
        setText(lengthClassEdt, mData.getLengthSpinnerClassId());
        setText(weightEdt, mData.getWeight());
        setText(weightClassEdt, mData.getWeightSpinnerClassId());
        setText(statusEdt, mData.getStatus());
        setText(sortOrderEdt, mData.getSortOrder());
    }

    /**
     * True from construction until the first executeBindings, and again after any setter or
     * invalidateAll call.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Assigning 1 instead of OR-ing is equivalent here, because 1 is the only bit any method sets.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returning false means changes made to the form elsewhere do not refresh the fields; setData
     * or invalidateAll is needed to redraw them.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
