/*
 * Exposes seven views of a checkout header layout to a data-binding subclass: the app bar, a
 * button, a loading container with its progress bar, a divider, a content container and a message
 * text. The subclass hands the layout's views in constructor order.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class CheckoutHeaderBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final Button button;
    @NonNull
    public final RelativeLayout loadingContainer;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final TextView messageText;

    /**
     * Four Button parameters arrive by position, and the button field takes the third view
     * argument, the one right after backButton. A subclass that passes its buttons in another
     * order compiles but wires the field to the wrong button. Likewise loadingContainer must be
     * the eighth view argument and progressBar the ninth.
     */
    protected CheckoutHeaderBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull AppBarLayout appBarLayout
        , @NonNull Button backButton
        , @NonNull Button button
        , @NonNull TextView headerText
        , @NonNull Button retryButton
        , @NonNull TextView statusText
        , @NonNull LinearLayout headerContainer
        , @NonNull RelativeLayout loadingContainer
        , @NonNull ProgressBar progressBar
        , @NonNull Button closeButton
        , @NonNull TextView subtitleText
        , @NonNull Button confirmButton
        , @NonNull TextView footerText
        , @NonNull View divider
        , @NonNull LinearLayout contentContainer
        , @NonNull TextView messageText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.button = button;
        this.loadingContainer = loadingContainer;
        this.progressBar = progressBar;
        this.divider = divider;
        this.contentContainer = contentContainer;
        this.messageText = messageText;
    }
}
