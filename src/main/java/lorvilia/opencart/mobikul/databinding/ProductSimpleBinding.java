/*
 * Concrete binding for one product image. It passes the model's popup image and dominant colour to
 * ImageLoader.loadImageWithColor and forwards image clicks to the handler. Two setters store the
 * model and the handler and set separate dirty bits. setVariable routes the BR ids to those
 * setters, and executeBindings reads the bits to decide what to refresh. The click listener is
 * built once in the constructor and attached on a full invalidation; each click then reads the
 * handler and model current at that moment.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.handlers.ViewProductSimpleHandler;
import lorvilia.opencart.mobikul.data.ProductDetail2;
import lorvilia.opencart.mobikul.ui.click.PositionClickListener;
import lorvilia.opencart.mobikul.dialog.ImageLoader;

/**
 * Binds one product image. The image click goes through PositionClickListener back to
 * onItemClick.
 */
public class ProductSimpleBinding extends BaseProductSimpleBinding  implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdsMap;

    static {
        viewIdsMap = null;
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Bit 0x1 marks the handler, 0x2 the model and 0x4 a full invalidation. The starting -1L is
     * replaced by 4 in the constructor.
     */
    private long dirtyFlags = -1L;

    public ProductSimpleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root layout in slot 0 and the image in slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdsMap));
    }

    private ProductSimpleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1] // componentImage
        );
        // productImage is the base-class field that super fills from slot 1, so it is already set
        // here.
        this.productImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each known id casts its object to the expected type, so a wrong type for a matching id
        // throws ClassCastException; unknown ids return false.
        if (BR.productModel == variableId) {
            setProductModel((ProductDetail2) variable);
        } else if (BR.handler == variableId) {
            setHandler((ViewProductSimpleHandler) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setProductModel(@Nullable ProductDetail2 productModel) {
        this.productModel = productModel;
        // The bit is set under the lock before a rebind is requested, so several setter calls
        // before the next pass collapse into one executeBindings run.
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.productModel);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable ViewProductSimpleHandler handler) {
        this.handler = handler;
        synchronized(this) {
            // Bit 0x1 is in no mask that executeBindings checks, so a new handler redraws nothing;
            // it is simply read on the next click.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    /**
     * The id argument is not read; only the handler and model fields decide what happens.
     */
    @Override
    public final void onItemClick(int localFieldId, View callbackArg_0) {
        // handler != null
        boolean HandlerJavaLangObjectNull = false;
        // productModel
        ProductDetail2 productDetailModel = productModel;
        // handler
        ViewProductSimpleHandler handler = this.handler;



        // With no handler the click is ignored. With a handler, the model is passed even when it
        // is null.
        HandlerJavaLangObjectNull = (handler) != (null);
        if (HandlerJavaLangObjectNull) {



            handler.onProductImageClick(productDetailModel);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProductDetail2 productModel = this.productModel;
        java.lang.String productModelDominantColor = null;
        java.lang.String productModelImage = null;

        // Mask 0x6 fires on a model change or a full invalidation. After setProductModel alone the
        // flags are 2: 2 & 6 is 2, so the image reloads, while 2 & 4 is 0, so the listener is not
        // set again.
        if ((dirtyFlags & 0x6L) != 0) {

                if (productModel != null) {
                    // read productModel.dominantColor
                    productModelDominantColor = productModel.getDominantColor();
                    // read productModel.image
                    productModelImage = productModel.getPopup();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.productImage.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null model both strings are null here, and ImageLoader receives them as they
            // are.
            ImageLoader.loadImageWithColor(this.productImage, productModelImage, productModelDominantColor);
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
            dirtyFlags = 4;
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
}
