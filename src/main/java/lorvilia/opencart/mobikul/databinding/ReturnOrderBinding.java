/*
 * Abstract base for the return order form's binding. It stores the form's views in public final
 * fields supplied positionally by a subclass, and holds the request and handler variables behind
 * getters. The setters for those variables are left abstract. A set of accessor methods returns
 * the inputs under the names getFname, getEmail, getReason and the rest, so code that reads the
 * form by those names gets the matching views.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import lorvilia.opencart.mobikul.handlers.ReturnOrderHandler;
import lorvilia.opencart.mobikul.model.returnorderrequestmodel.ReturnOrderRequest;

public abstract class ReturnOrderBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final EditText firstNameInput;
    @NonNull
    public final EditText lastNameInput;
    @NonNull
    public final EditText modelInput;
    @NonNull
    public final EditText orderIdInput;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final EditText productInput;
    @NonNull
    public final Spinner reasonSpinner;
    @NonNull
    public final ImageView returnImage;
    @NonNull
    public final Button submitbtn;
    @NonNull
    public final EditText edtOredrTime;
    @NonNull
    public final View toolbarLayout;
    @NonNull
    public final RadioButton yesOrNo;
    /**
     * Returned by getReturnOrderRequest and getHandler. This class never assigns them, so they
     * stay null until a subclass does.
     */
    protected ReturnOrderRequest mReturnOrderRequest;
    protected ReturnOrderHandler mHandler;
    /** The form's comment and quantity inputs, set by ReturnOrderBindingImpl. */
    public EditText commentInput;
    /**
     * Unlike the final fields, neither of these inputs is a constructor parameter. getProductQty
     * and getComment return null until they are assigned.
     */
    public EditText quantityInput;

    /**
     * The arguments are positional, and most are EditText. Swapping two still compiles but sends
     * the wrong inputs to the accessors below.
     */
    protected ReturnOrderBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull AppBarLayout appBarLayout, @NonNull EditText nameInput, @NonNull TextView titleText, @NonNull EditText emailInput, @NonNull EditText firstNameInput, @NonNull EditText lastNameInput, @NonNull RadioButton noButton, @NonNull EditText modelInput, @NonNull EditText orderIdInput, @NonNull EditText phoneInput, @NonNull EditText productInput, @NonNull Spinner reasonSpinner, @NonNull ScrollView returnScroll, @NonNull ImageView returnImage, @NonNull Button submitbtn, @NonNull EditText edtOredrTime, @NonNull View toolbarLayout, @NonNull RadioButton yesOrNo) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.nameInput = nameInput;
        this.titleText = titleText;
        this.emailInput = emailInput;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.modelInput = modelInput;
        this.orderIdInput = orderIdInput;
        this.phoneInput = phoneInput;
        this.productInput = productInput;
        this.reasonSpinner = reasonSpinner;
        this.returnImage = returnImage;
        this.submitbtn = submitbtn;
        this.edtOredrTime = edtOredrTime;
        this.toolbarLayout = toolbarLayout;
        this.yesOrNo = yesOrNo;
    }

    public abstract void setReturnOrderRequest(@Nullable ReturnOrderRequest ReturnOrderRequest);

    public abstract void setHandler(@Nullable ReturnOrderHandler Handler);

    @Nullable
    public ReturnOrderRequest getReturnOrderRequest() {
        return mReturnOrderRequest;
    }

    @Nullable
    public ReturnOrderHandler getHandler() {
        return mHandler;
    }

    // The names ReturnOrderRequest and ReturnOrderHandler read the form by.
    public EditText getFname() { return firstNameInput; }
    public EditText getLname() { return lastNameInput; }
    public EditText getEmail() { return emailInput; }
    public EditText getTelephone() { return phoneInput; }
    public EditText getOrderId() { return orderIdInput; }
    /**
     * edtOredrTime is an EditText but is returned as a TextView. Callers get only the TextView API
     * without a cast.
     */
    public TextView getDateAdded() { return edtOredrTime; }
    public EditText getProductName() { return productInput; }
    public EditText getProductCode() { return modelInput; }
    public EditText getProductQty() { return quantityInput; }
    public EditText getComment() { return commentInput; }
    public Spinner getReason() { return reasonSpinner; }
    /**
     * Returns only the yesOrNo button. The other radio button passed to the constructor has no
     * accessor.
     */
    public RadioButton getYes() { return yesOrNo; }
    public ImageView getAttachImage() { return returnImage; }
}
