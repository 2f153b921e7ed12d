package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.wallet.mywalletsys.viewmodel.WalletSystemViewModel;

/**
 * Base for a wallet layout with a button and a text view. mViewModel and mData are set through the
 * abstract setters below.
 */
public abstract class WalletBinding3 extends ViewDataBinding   {

    // variables
    protected WalletSystemViewModel mViewModel;
    protected String mData;
    @NonNull
    public final Button button;
    @NonNull
    public final TextView textView;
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
        this.button = button;
        this.textView = textView;
    }
    public abstract void setViewModel(@Nullable WalletSystemViewModel viewModel);
    public abstract void setData(@Nullable String data);

}
