/*
 * Intent initializer that, when invoked, adds the stored name and link as "name" and "link"
 * extras.
 */
package lorvilia.opencart.mobikul.handlers

import android.content.Intent

internal class StartArActivityIntentInit(private val name: String, private val link: String) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        with(intent) {
            putExtra("name", name)
            putExtra("link", link)
        }
    }
}
