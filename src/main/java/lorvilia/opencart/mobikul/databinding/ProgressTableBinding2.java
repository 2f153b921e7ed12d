package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a screen with a header, a table, a footer and a loading overlay (loadingContainer with
 * progressBar).
 */
public abstract class ProgressTableBinding2 extends ViewDataBinding {
    public final TextView titleView;
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final LinearLayout contentLayout;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final RelativeLayout loadingContainer;
    public final ProgressBar progressBar;
    public final LinearLayout footerLayout;
    public final TextView footerText;
    public final TableLayout tableView;

    public final View toolbar;

    /**
     * Fields are matched to arguments by position. titleView takes nameView, contentLayout takes
     * contactFormLayout, and toolbar takes separatingLine. Keep the parameter order when
     * editing.
     */
    protected ProgressTableBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView headerText
        , android.widget.TextView bodyText
        , TextView nameView
        , com.google.android.material.appbar.AppBarLayout appBar
        , LinearLayout contactFormLayout
        , TextView labelOne
        , TextView labelTwo
        , RelativeLayout loadingContainer
        , ProgressBar progressBar
        , LinearLayout footerLayout
        , TextView footerText
        , TableLayout tableView
        , android.widget.TableRow tableHeader
        , View separatingLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = nameView;
        this.appBar = appBar;
        this.contentLayout = contactFormLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.loadingContainer = loadingContainer;
        this.progressBar = progressBar;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.tableView = tableView;
        this.toolbar = separatingLine;
    }

    /** The points and transactions screen's names: heading, message and the table's container. */
    public TextView getSubHeading() {
        return footerText;
    }

    public TextView getErrorTv() {
        return labelOne;
    }

    public LinearLayout getDataContainer() {
        return contentLayout;
    }
}
