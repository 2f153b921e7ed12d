/*
 * Binds one OrderItem to a row of six text labels and a button. Setting the view model or the
 * handler records a dirty bit and requests a rebind. executeBindings then copies the six label
 * strings from the view model into the TextViews and, on a full rebind only, attaches the button's
 * click listener. A button click comes back through onItemClick, which reads the current handler
 * and view model at that moment and passes the order to onOrderClick.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.handlers.OrderClickHandler;
import lorvilia.opencart.mobikul.data.OrderItem;
import lorvilia.opencart.mobikul.ui.click.PositionClickListener;

public class CartItemBinding2 extends PaymentBindingBase implements PositionClickListener.ItemClickCallback {

    // views
    private final MaterialButton button;
    /**
     * Root view of the row, taken from slot 0.
     */
    private final RelativeLayout mainLayout;

    // callbacks
    private final View.OnClickListener onClickListener;

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id map, mapBindings finds all eight slots only through the layout's binding
        // tags.
        sViewsWithIds = null;
    }

    // 0x1: handler changed, 0x2: viewModel changed, 0x4: full rebind
    private long dirtyFlags = -1;

    public CartItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 is the root RelativeLayout, 2 is the button, and 1 and 3 to 7 are
        // TextViews passed on to PaymentBindingBase.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CartItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[7]);
        this.labelOne.setTag(null);
        this.mainLayout = (RelativeLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.button = (MaterialButton) bindings[2];
        this.button.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        this.labelSix.setTag(null);
        setRootTag(root);
        // Built once with this binding as the callback and reused; executeBindings attaches it to
        // the button only on a full rebind.
        this.onClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 marks a full rebind, so the next executeBindings sets all six labels and
            // attaches the click listener.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(OrderItem viewModel) {
        // The field is written before the flag and the rebind request, so the pass that follows
        // reads the new model; 0x2 alone refreshes the labels and leaves the button listener
        // untouched.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns true only for the viewModel and handler ids; a value of the wrong type for
        // either id throws ClassCastException at the cast.
        if (lorvilia.opencart.mobikul.BR.viewModel == variableId) {
            setViewModel((lorvilia.opencart.mobikul.data.OrderItem) variable);
            return true;
        }
        if (lorvilia.opencart.mobikul.BR.handler == variableId) {
            setHandler((OrderClickHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setHandler(OrderClickHandler handler) {
        // Flag 0x1 is in neither mask of executeBindings (0x1 & 0x6 and 0x1 & 0x4 are both 0), so
        // a new handler changes no view; onItemClick picks it up at the next click because it
        // reads the field then.
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }


    @Override
    public final void onItemClick(int index, View view) {
        OrderItem viewModel = this.viewModel;
        OrderClickHandler handler = this.handler;

        if (handler != null) {
            handler.onOrderClick(viewModel);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter called during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String labelOneJavaLangStringViewModelGe = null;
        OrderItem viewModel = this.viewModel;
        String labelTwoJavaLangStringViewModelGe = null;
        String labelThreeJavaLangStringViewModelGe = null;
        String labelFiveJavaLangStringViewModelGe = null;
        String labelSixJavaLangStringViewModelGe = null;
        String labelFourJavaLangStringViewModelGe = null;

        // 0x6 covers a model change (0x2) and a full rebind (0x4). If the model is null, all six
        // strings stay null and every label is set to null text. Example: right after construction
        // the flags are 0x4, so the labels get null text and the listener is attached.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                labelTwoJavaLangStringViewModelGe = viewModel.getLabelTwo();
                labelFiveJavaLangStringViewModelGe = viewModel.getLabelFive();
                labelSixJavaLangStringViewModelGe = viewModel.getLabelSix();
                labelOneJavaLangStringViewModelGe = viewModel.getLabelOne();
                labelFourJavaLangStringViewModelGe = viewModel.getLabelFour();
                labelThreeJavaLangStringViewModelGe = viewModel.getLabelThree();
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.labelOne, labelOneJavaLangStringViewModelGe);
            TextViewBindingAdapter.setText(this.labelTwo, labelTwoJavaLangStringViewModelGe);
            TextViewBindingAdapter.setText(this.labelThree, labelThreeJavaLangStringViewModelGe);
            TextViewBindingAdapter.setText(this.labelFour, labelFourJavaLangStringViewModelGe);
            TextViewBindingAdapter.setText(this.labelFive, labelFiveJavaLangStringViewModelGe);
            TextViewBindingAdapter.setText(this.labelSix, labelSixJavaLangStringViewModelGe);
        }
        // The listener object never changes, so only a full rebind needs to attach it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.button.setOnClickListener(onClickListener);
        }
    }

}
