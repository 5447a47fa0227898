/*
 * Shows a short toast through the application context, not the context it was given.
 */
package log

import android.content.Context
import android.widget.Toast

/**
 * Shows a short toast.
 */
class MessageToast(private val context: Context) {

    fun show(message: String?) {
        Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT).show()
    }
}
