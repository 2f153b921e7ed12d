/*
 * Parent model for the expandable recycler view library: a titled group whose children are the
 * SectionItem list in items, plus an image URL.
 */
package lorvilia.opencart.mobikul

class ExpandableGroup (var title: String?) : com.bignerdranch.expandablerecyclerview.model.Parent<lorvilia.opencart.mobikul.SectionItem> {

    var items : kotlin.collections.List<lorvilia.opencart.mobikul.SectionItem>? = null
    var imgUrl: String? = null

    override fun getChildList(): kotlin.collections.List<lorvilia.opencart.mobikul.SectionItem>? {
        // Returns null until items is set.
        return items
    }

    override fun isInitiallyExpanded(): Boolean {
        return false
    }

    fun setmTitle(mTitle: String) {
        title = mTitle
    }

}
