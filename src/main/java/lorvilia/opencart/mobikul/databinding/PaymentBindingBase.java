/*
 * Declares the shape shared by bindings that show an OrderItem across six text labels and route
 * clicks to an OrderClickHandler. The constructor only stores the six labels, which are final. The
 * item and the handler sit in protected fields, and subclasses must supply them through the
 * abstract setViewModel and setHandler.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.handlers.OrderClickHandler;
import lorvilia.opencart.mobikul.data.OrderItem;

public abstract class PaymentBindingBase extends ViewDataBinding {

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final TextView labelFour;

    public final TextView labelFive;

    public final TextView labelSix;

    /**
     * Both fields start null, and nothing in this class assigns them.
     */
    protected OrderItem viewModel;

    protected OrderClickHandler handler;

    protected PaymentBindingBase(Object component,
                                 View root,
                                 int localFieldCount,
                                 TextView labelOne,
                                 TextView labelTwo,
                                 TextView labelThree,
                                 TextView labelFour,
                                 TextView labelFive,
                                 TextView labelSix) {
        // localFieldCount is passed to ViewDataBinding, which sizes its table of observed fields
        // from it.
        super(component, root, localFieldCount);
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
    }

    /**
     * Sets the view model.
     *
     * @param viewModel instance of {@link OrderItem}
     */
    public abstract void setViewModel(OrderItem viewModel);

    /**
     * Sets the click handler.
     *
     * @param handler instance of {@link OrderClickHandler}
     */
    public abstract void setHandler(OrderClickHandler handler);
}
