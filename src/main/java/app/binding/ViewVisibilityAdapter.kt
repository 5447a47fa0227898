/*
 * Shows or hides a view from a binding flag and sets up to two companion views against it.
 * doViewOne follows the view's state and doViewTwo takes the opposite one.
 */
package app.binding

import android.view.View
import androidx.databinding.BindingAdapter

object ViewVisibilityAdapter {

    @JvmStatic
    @BindingAdapter(value = ["visible", "doViewOne", "doViewTwo"], requireAll = false)
    fun bindVisibility(view: View, visible: Boolean?, doViewOne: View?, doViewTwo: View?) {
        if (visible == true) {
            view.visibility = View.VISIBLE

            doViewOne?.let { v -> v.visibility = View.VISIBLE }
            doViewTwo?.let { v -> v.visibility = View.GONE }
        } else {
            // A null visible counts as false.
            view.visibility = View.GONE

            doViewOne?.let { v -> v.visibility = View.GONE }
            doViewTwo?.let { v -> v.visibility = View.VISIBLE }
        }
    }
}
