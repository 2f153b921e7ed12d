/*
 * Holds a single mutable category name and has no behaviour.
 */
package lorvilia.opencart.mobikul

class CategoryTitle(var categoryName : String){
}
