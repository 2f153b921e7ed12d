/*
 * Holds the Context passed at construction and returns that same reference.
 */
package lorvilia.opencart.mobikul.network

import android.content.Context

class ContextHolder(mContext: Context) {

    private val context: Context = mContext


    fun getContext(): Context {
        return context
    }
}
