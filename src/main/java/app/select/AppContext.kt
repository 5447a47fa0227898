/*
 * Static holder of an app Context. init must run before context or getSpanCount is read, because
 * reading the lateinit property earlier throws.
 */
package app.select

import android.content.Context
import com.daltato.bidding.R

class AppContext {
    /**
     * Holder类，用于持有Context
     */
    companion object AppContextAccessor {
        lateinit var context: Context

        fun init(context: Context) {
            this.context = context
        }

        fun getSpanCount(): Int = context.resources.getInteger(R.integer.img_count_for_row)
    }
}
