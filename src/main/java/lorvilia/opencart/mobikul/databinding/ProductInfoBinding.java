/*
 * Concrete binding that shows an order item's name, brand, price, stock, model and SKU in six text
 * views under a relative layout. mapBindings fills a seven-slot array with no id map: the root
 * goes in slot 0 and the texts in slots 1 to 6. The constructor stores each view and clears its
 * tag. executeBindings reads the base-class productModel and writes all six texts whenever the
 * flags show pending work. setVariable accepts no id, so this class gives no way to set
 * productModel by variable id.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.data.OrderItem;

public class ProductInfoBinding extends BaseProductInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdsMap;

    static {
        viewIdsMap = null;
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView brandText;
    @NonNull
    private final TextView priceText;
    @NonNull
    private final TextView stockText;
    @NonNull
    private final TextView modelText;
    @NonNull
    private final TextView skuText;
    /**
     * Starts as -1L; the constructor's invalidateAll sets it to 2 before the first pass.
     */
    private long dirtyFlags = -1L;

    public ProductInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdsMap));
    }

    private ProductInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.brandText = (TextView) bindings[2];
        this.brandText.setTag(null);
        this.priceText = (TextView) bindings[3];
        this.priceText.setTag(null);
        this.stockText = (TextView) bindings[4];
        this.stockText.setTag(null);
        this.modelText = (TextView) bindings[5];
        this.modelText.setTag(null);
        this.skuText = (TextView) bindings[6];
        this.skuText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change marked during the pass
        // stays pending for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrderItem productModel = this.productModel;
        // Only bits 0 and 1 count. After invalidateAll the flags are 2, and 2 & 3 is 2, so the
        // texts get written.
        long modelDirtyFlags = dirtyFlags & 0x3L;
        String productModelName = null;
        String productModelBrand;
        String productModelPrice;
        String productModelStock;
        String productModelModel;
        String productModelSku;

        // With a null model every string stays null, and the pass below then sets all six views to
        // null text, which blanks them together.
        if (modelDirtyFlags != 0 && productModel != null) {
            productModelStock = productModel.getStock();
            productModelModel = productModel.getModel();
            productModelBrand = productModel.getBrand();
            productModelName = productModel.getName();
            productModelPrice = productModel.getPrice();
            productModelSku = productModel.getSku();
        } else {
            productModelStock = null;
            productModelModel = null;
            productModelBrand = null;
            productModelSku = null;
            productModelPrice = null;
        }
        // When neither bit is set the views are left untouched, whatever the model now holds.
        if (modelDirtyFlags != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, productModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandText, productModelBrand);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, productModelPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stockText, productModelStock);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modelText, productModelModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuText, productModelSku);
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
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
        }
    }

    /**
     * Returns false for every id, so a generic setVariable call carrying a model leaves the views
     * unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
