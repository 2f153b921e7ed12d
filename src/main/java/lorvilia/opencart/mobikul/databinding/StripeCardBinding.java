/*
 * Abstract data-binding base for a card-entry layout built from Stripe's card number, expiry and
 * edit-text views. It holds a protected ActionHandler for subclasses to bind.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.stripe.android.view.CardNumberEditText;
import com.stripe.android.view.ExpiryDateEditText;
import com.stripe.android.view.StripeEditText;

import lorvilia.opencart.mobikul.handlers.ActionHandler;

public abstract class StripeCardBinding extends ViewDataBinding {
    protected StripeCardBinding(Object bindingComponent, View view, int localFieldCount, StripeEditText stripeEditText, ExpiryDateEditText expiryDateEditText, CardNumberEditText cardNumberEditText) {
        super(bindingComponent, view, localFieldCount);
    }

    protected ActionHandler handlers;
}
