package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.handlers.BaseHandler;
import lorvilia.opencart.mobikul.model.paymentmethodmodel.PaymentMethod;

/**
 * Base of the payment method step's binding (fragment_payment_method; Impl PaymentMethodBinding):
 * continue, comment, the "no payment method" text, the place for added views (the wallet), the
 * payment methods' radio group, the scroll view, the terms checkbox and the terms link; the
 * methods' reply and the step's handler.
 */
public abstract class CheckoutPaymentBinding extends ViewDataBinding {
    public final Button continueButton;
    public final EditText comment;
    public final TextView noPaymentMethodText;
    public final LinearLayoutCompat container;
    public final LinearLayout paymentMethodsLayout;
    public final ScrollView paymentContent;
    public final CheckBox termsCondition;
    public final TextView termsAndConditions;
    protected PaymentMethod paymentMethod;
    protected BaseHandler handler;

    protected CheckoutPaymentBinding(Object bindingComponent, View root, int localFieldCount, Button continueButton,
                                     EditText comment, TextView errorTv, LinearLayoutCompat llAddExternalView,
                                     LinearLayout paymentMethodView, ScrollView scrollView, CheckBox termsCondition,
                                     TextView termsTxt) {
        super(bindingComponent, root, localFieldCount);
        this.continueButton = continueButton;
        this.comment = comment;
        this.noPaymentMethodText = errorTv;
        this.container = llAddExternalView;
        this.paymentMethodsLayout = paymentMethodView;
        this.paymentContent = scrollView;
        this.termsCondition = termsCondition;
        this.termsAndConditions = termsTxt;
    }

    public abstract void setPaymentMethod(PaymentMethod paymentMethod);

    public abstract void setHandler(BaseHandler handler);

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public BaseHandler getHandler() {
        return handler;
    }

    /** The payment methods' reply, as the payment step sets it. */
    public void setPaymentData(PaymentMethod paymentMethod) {
        setPaymentMethod(paymentMethod);
    }
}
