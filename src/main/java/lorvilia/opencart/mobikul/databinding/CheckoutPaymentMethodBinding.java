package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.wallet.inflateview.checkoutPaymentMethod.PaymentMethodHandler;
import lorvilia.opencart.wallet.inflateview.checkoutPaymentMethod.model.SelectedPaymentData;

/**
 * Base for the wallet row of the checkout's payment step (item_select_wallet_payment_method): the
 * "use my wallet" check box, whose label is the row's title, the selected payment data and the
 * handler.
 */
public abstract class CheckoutPaymentMethodBinding extends ViewDataBinding {
    public final CheckBox walletCheckBox;
    public final TextView walletTitle;
    protected SelectedPaymentData paymentData;
    protected PaymentMethodHandler handler;

    protected CheckoutPaymentMethodBinding(Object bindingComponent, View root, int localFieldCount, CheckBox walletCheckBox) {
        super(bindingComponent, root, localFieldCount);
        this.walletCheckBox = walletCheckBox;
        this.walletTitle = walletCheckBox;
    }

    public abstract void setPaymentData(SelectedPaymentData paymentData);

    public abstract void setHandler(PaymentMethodHandler handler);

    public SelectedPaymentData getSelectedPaymentData() {
        return paymentData;
    }

    public void setSelectedPaymentData(SelectedPaymentData paymentData) {
        setPaymentData(paymentData);
    }

    public PaymentMethodHandler getHandler() {
        return handler;
    }
}
