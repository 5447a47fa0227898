/*
 * Data binding adapter that passes the imgTv_textString attribute value, including null, to
 * ImageTextView.setTextString.
 */
package app.binding2

import androidx.databinding.BindingAdapter
import com.daltato.bidding.widget.ImageTextView

@BindingAdapter(value = ["imgTv_textString"])fun bindTextString(view: ImageTextView, textString: String?) {
    view.setTextString(textString)
}
