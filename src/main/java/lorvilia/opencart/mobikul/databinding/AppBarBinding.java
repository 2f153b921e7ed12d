/*
 * Holds the views of an app bar layout for a data-binding subclass: the bar itself, a button, a
 * toolbar view and two text views, which getHeading and getMsg hand back directly.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final Button button;
    @NonNull
    public final View toolbarLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    /**
     * Views arrive by position, so toolbarLayout is the last argument although its field is
     * declared third. Passing the TextViews in swapped order still compiles and only shows up as
     * the wrong text on screen.
     */
    protected AppBarBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull AppBarLayout appBarLayout
        , @NonNull Button button
        , @NonNull TextView titleView
        , @NonNull TextView subtitleView
        , @NonNull TextView help
        , @NonNull View toolbarLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.button = button;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.toolbarLayout = toolbarLayout;
    }

    /** The order-placed screen's heading and message. */
    public TextView getHeading() {
        return titleView;
    }

    /**
     * Returns the same view as the public subtitleView field, so callers may use either.
     */
    public TextView getMsg() {
        return subtitleView;
    }
}
