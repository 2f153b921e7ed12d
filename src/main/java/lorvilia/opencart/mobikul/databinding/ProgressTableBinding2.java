/*
 * Keeps the views of a table screen: a loading container with a progress bar, an error text, and a
 * data container with headings, a table and a footer. The constructor copies its view arguments
 * into public fields. Nothing here shows or hides any of them; the class only holds references for
 * the code that does.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressTableBinding2 extends ViewDataBinding {
    public final TextView tableHeading3;
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final LinearLayout dataContainer;
    public final TextView errorTv;
    public final TextView heading;
    public final RelativeLayout loadingContainer;
    public final ProgressBar progressBar;
    public final LinearLayout footerLayout;
    public final TextView subHeading;
    public final TableLayout tableView;

    /**
     * Declared as a plain View, so any view passed as separatingLine fits, and code that needs
     * toolbar methods must cast it.
     */
    public final View toolbar;

    /**
     * Fields are matched to arguments by position. tableHeading3 takes nameView, dataContainer takes
     * contactFormLayout, and toolbar takes separatingLine. Keep the parameter order when
     * editing.
     */
    protected ProgressTableBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView headerText
        , android.widget.TextView bodyText
        , TextView nameView
        , com.google.android.material.appbar.AppBarLayout appBar
        , LinearLayout contactFormLayout
        , TextView errorTv
        , TextView heading
        , RelativeLayout loadingContainer
        , ProgressBar progressBar
        , LinearLayout footerLayout
        , TextView subHeading
        , TableLayout tableView
        , android.widget.TableRow tableHeader
        , View separatingLine
    ) {
        // headerText, bodyText and tableHeader still take positions in the argument list, so the
        // positions a subclass uses must count them too.
        super(_bindingComponent, _root, _localFieldCount);
        this.tableHeading3 = nameView;
        this.appBar = appBar;
        this.dataContainer = contactFormLayout;
        this.errorTv = errorTv;
        this.heading = heading;
        this.loadingContainer = loadingContainer;
        this.progressBar = progressBar;
        this.footerLayout = footerLayout;
        this.subHeading = subHeading;
        this.tableView = tableView;
        this.toolbar = separatingLine;
    }
}
