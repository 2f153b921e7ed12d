/*
 * Concrete binding for the downloads screen that resolves nine views into ListViewBinding and
 * binds no variables. It has no expressions or listeners, so executeBindings only clears the dirty
 * flags. hasPendingBindings therefore reports true from construction until that first pass.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import lorvilia.opencart.mobikul.ViewIds;

public class MyDownloadsBinding extends ListViewBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Slots 2 to 8 come from view ids; slots 0 and 1 are not in this map.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  private long dirtyFlags = -1L;

  static {
    viewIdMap.put(ViewIds.toolbar, 2);
    viewIdMap.put(ViewIds.mydownloadsContainer, 3);
    viewIdMap.put(ViewIds.listContainer, 4);
    viewIdMap.put(ViewIds.error_tv, 5);
    viewIdMap.put(ViewIds.myDownloadableProductRequestBar, 6);
    viewIdMap.put(ViewIds.mydownloadsLayout, 7);
    viewIdMap.put(ViewIds.mydownloadsprogress, 8);
  }

  public MyDownloadsBinding(DataBindingComponent bindingComponent, View root) {
    // An array size of 9 matches the highest slot, 8.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIdMap));
  }

  private MyDownloadsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts each slot to the type ListViewBinding expects at that position in its parameter order;
    // a mismatched slot fails with a ClassCastException here.
    super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (TextView) bindings[5],
        (RelativeLayout) bindings[4], (RelativeLayout) bindings[0], (ProgressBar) bindings[6],
        (LinearLayout) bindings[3], (ListView) bindings[7], (ProgressBar) bindings[8],
        (View) bindings[2]);
    this.appBarLayout.setTag(null);
    this.layoNoDataFound.setTag(null);
    setRootTag(root);
    this.invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing is bound, so this pass only marks the binding as clean.
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value would do; 1 just marks a pass as pending.
      this.dirtyFlags = 1L;
    }
    this.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Rejects every variable id by returning false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
