/*
 * Binds one language's product description to the description form in both directions. setModel
 * stores a ProductDescription and schedules a pass. executeBindings then copies the product name,
 * description, meta title, meta description, meta keywords and tags into their edit fields. The
 * watchers added in the constructor write each edit back through the matching setter. The product
 * label gets no binding here.
 */
package lorvilia.opencart.mobikul.marketplace.databinding;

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
 * One language's description; the fields and the model follow each other both ways.
 * Layout: fragment_general.
 */
public class FragmentGeneralBinding extends ViewDataBinding {
    public final android.widget.TextView productLabel;
    public final android.widget.EditText productEdt;
    public final android.widget.EditText descriptionEdt;
    public final android.widget.EditText metaTagTitleEdt;
    public final android.widget.EditText metaDescriptionEdt;
    public final android.widget.EditText metaKeywordsEdt;
    public final android.widget.EditText tagsEdt;
    /**
     * The description being edited; the watchers and executeBindings both go through this field,
     * and while it is null, typing is not stored anywhere.
     */
    private lorvilia.opencart.mobikul.marketplace.productdescription.ProductDescription mModel;
    /** Non-zero while a binding pass is pending. */
    private long dirtyFlags = -1;

    public FragmentGeneralBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.productLabel = (android.widget.TextView) root.findViewById(R.id.productLabel);
        this.productEdt = (android.widget.EditText) root.findViewById(R.id.productEdt);
        this.descriptionEdt = (android.widget.EditText) root.findViewById(R.id.descriptionEdt);
        this.metaTagTitleEdt = (android.widget.EditText) root.findViewById(R.id.metaTagTitleEdt);
        this.metaDescriptionEdt = (android.widget.EditText) root.findViewById(R.id.metaDescriptionEdt);
        this.metaKeywordsEdt = (android.widget.EditText) root.findViewById(R.id.metaKeywordsEdt);
        this.tagsEdt = (android.widget.EditText) root.findViewById(R.id.tagsEdt);
        // Added before any model exists; each watcher checks mModel when the text changes, so it
        // follows later setModel calls without being replaced.
        this.productEdt.addTextChangedListener(new Watcher(s -> { if (mModel != null) mModel.setProductName(s); }));
        this.descriptionEdt.addTextChangedListener(new Watcher(s -> { if (mModel != null) mModel.setDescription(s); }));
        this.metaTagTitleEdt.addTextChangedListener(new Watcher(s -> { if (mModel != null) mModel.setMetaTagTitle(s); }));
        // The meta description field writes to setMetaTagKeyDescription, and executeBindings reads
        // it back from getMetaTagKeyDescription.
        this.metaDescriptionEdt.addTextChangedListener(new Watcher(s -> { if (mModel != null) mModel.setMetaTagKeyDescription(s); }));
        this.metaKeywordsEdt.addTextChangedListener(new Watcher(s -> { if (mModel != null) mModel.setMetaTagKeywords(s); }));
        this.tagsEdt.addTextChangedListener(new Watcher(s -> { if (mModel != null) mModel.setProductTag(s); }));
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentGeneralBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.fragment_general, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates with no parent: the caller adds getRoot() to a view. */
    public static FragmentGeneralBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The new model reaches the fields only when the scheduled pass runs, so reading the fields
     * right after this call still shows the old text.
     */
    public void setModel(lorvilia.opencart.mobikul.marketplace.productdescription.ProductDescription model) {
        this.mModel = model;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        super.requestRebind();
    }

    public lorvilia.opencart.mobikul.marketplace.productdescription.ProductDescription getModel() {
        return mModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // With no model the pass clears the flags and leaves whatever text the fields hold.
        if (mModel == null) return;
        // setText compares first, so a field already showing the model's text is not set again and
        // fires no watcher. A different value is set, and its watcher writes that same string
        // back. For example, a null name with "Shirt" in the field becomes "" in both.
        setText(productEdt, mModel.getProductName());
        setText(descriptionEdt, mModel.getDescription());
        setText(metaTagTitleEdt, mModel.getMetaTagTitle());
        setText(metaDescriptionEdt, mModel.getMetaTagKeyDescription());
        setText(metaKeywordsEdt, mModel.getMetaTagKeywords());
        setText(tagsEdt, mModel.getProductTag());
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
        // No observable fields are tracked, so changes made to the model from code show only after
        // setModel or invalidateAll.
        return false;
    }
}
