/*
 * Shows a two-column grid of brands passed in through the launching intent's "data" extra.
 * onCreate binds the layout, titles the toolbar, reads the parcelable list and hands it to
 * BrandsAdapter. Pressing back adds a fade-out transition, and the options menu hides the bell
 * item.
 */
package lorvilia.opencart.mobikul.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import lorvilia.opencart.mobikul.AnimationIds
import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.LayoutIds
import lorvilia.opencart.mobikul.StringResources
import lorvilia.opencart.mobikul.ViewIds
import lorvilia.opencart.mobikul.adapter.BrandsAdapter
import lorvilia.opencart.mobikul.data.Brand
import lorvilia.opencart.mobikul.databinding.RecyclerBinding
import lorvilia.opencart.mobikul.helper.setupToolbar

class BrowerByBrands : BaseActivity() {
    private var brands: ArrayList<Brand>? = null
    private var binding: RecyclerBinding? = null

    override fun onBackPressed() {
        super.onBackPressed()
        // The fade-out exit animation applies to the close started by super.onBackPressed().
        overridePendingTransition(AnimationIds.fadeout, AnimationIds.nothing)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_brower_by_brands)
        setupToolbar(binding!!.toolbar!!.findViewById<View>(ViewIds.toolbar) as Toolbar, resources.getString(StringResources.browse_by_brands), true)

        // The caller must supply the "data" extra; otherwise brands stays null and the !! when the
        // adapter is built throws.
        if (intent.hasExtra("data"))
            brands = intent.getParcelableArrayListExtra("data")

        binding!!.brandsRecyclerview!!.adapter = BrandsAdapter(this, brands!!)

        // Two spans per row make the grid two columns wide.
        binding!!.brandsRecyclerview!!.layoutManager = GridLayoutManager(this, 2)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {

        // Runs each time the menu is prepared, so the bell stays hidden even after the menu is
        // rebuilt.
        menu.findItem(ViewIds.action_bell).isVisible = false

        return super.onPrepareOptionsMenu(menu)
    }
}
