/*
 * Hides the soft keyboard through the window token of a view, and shows it only for a view that
 * already has focus.
 */
package log

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard.
 */
object KeyboardTool {

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        // With nothing focused, the decor view still gives the activity's window token.
        hideKeyboard(activity.currentFocus ?: activity.window.decorView)
    }

    @JvmStatic
    fun hideKeyboard(view: View) {
        inputMethodManager(view.context).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Opens the keyboard for the focused view of the activity. */
    @JvmStatic
    fun showKeyboard(activity: Activity) {
        // Without a focused view there is nothing to type into, so nothing is shown.
        val view = activity.currentFocus ?: return
        inputMethodManager(activity).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun inputMethodManager(context: Context) =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
