package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.wallet.mywalletsys.viewmodel.WalletSystemViewModel;

/**
 * Base for the wallet's terms dialog (alert_show_terms_condition): the OK button and the terms text.
 * viewModel and data are set through the abstract setters below.
 */
public abstract class WalletBinding3 extends ViewDataBinding   {

    // variables
    protected WalletSystemViewModel viewModel;
    protected String data;
    @NonNull
    public final Button okButton;
    @NonNull
    public final TextView termsText;
    /**
     * Arguments come in the order button, heading, text view. The two TextViews share a type, so
     * swapping them compiles but binds the wrong view.
     */
    protected WalletBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull Button button
        , @NonNull TextView mHeading
        , @NonNull TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.okButton = button;
        this.termsText = textView;
    }
    public abstract void setViewModel(@Nullable WalletSystemViewModel viewModel);
    public abstract void setData(@Nullable String data);

    public WalletSystemViewModel getViewModel() {
        return viewModel;
    }

    public String getData() {
        return data;
    }

}
