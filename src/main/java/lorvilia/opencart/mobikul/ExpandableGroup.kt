package lorvilia.opencart.mobikul

class ExpandableGroup (var title: String?) : i.b.a.b.a {

    var items : kotlin.collections.List<lorvilia.opencart.mobikul.SectionItem>? = null
    var imgUrl: String? = null

    /**
     * Returns the section items, which stay null until assigned.
     */
    override fun b(): kotlin.collections.List<lorvilia.opencart.mobikul.SectionItem>? {
        return items
    }

    override fun a(): Boolean {
        return false
    }

    fun setmTitle(mTitle: String) {
        title = mTitle
    }

}
