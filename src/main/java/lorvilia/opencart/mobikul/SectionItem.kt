/*
 * Keeps only a mutable title as a property; theUniqueId and refProd are not stored.
 */
package lorvilia.opencart.mobikul

class SectionItem (var title: String?, theUniqueId: Int, refProd: Int) {

    fun setmTitle(mTitle: String) {
        title = mTitle
    }
}
