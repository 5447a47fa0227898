/*
 * Supplies data-binding adapters that turn bidding models into styled text, images, text colours
 * and web content on views. The binding layer calls each adapter as a static function when its
 * attribute is set on a view, and the adapters share no state. The title adapter joins an optional
 * bracketed keyword prefix with a clickable title and colours a range of the title given by the
 * model. The invite adapter colours the first place where the numeric value appears inside its
 * description.
 */
package binding

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import app.ui.SpanUtils
import com.daltato.bidding.R
import com.daltato.bidding.model.entity.BiddingInfo
import com.daltato.bidding.model.entity.ReceiveEntity
import image.ImageLoader

/**
 * 绑定适配器
 */
object BiddingBindingAdapter {

    @BindingAdapter("biddingTitleText")
    @JvmStatic
    fun bindTitle(textView: TextView, info: BiddingInfo) {

        val spanBuilder = SpannableStringBuilder()

        // The title colour depends on is_look: red when it is true, black otherwise.
        val titleSpan = SpanUtils.createClickableSpanColor(
            info.title,
            if (info.is_look) {
                ContextCompat.getColor(textView.context, R.color.red)
            } else {
                ContextCompat.getColor(textView.context, R.color.black)
            },
            ::onTitleClick
        )

        // The keyword span is always built, but it is appended only when keywords is non-empty.
        // Keywords "steel" become "【steel】".
        val keywordSpan = SpanUtils.createClickableSpanColor(
            "【${info.keywords}】",
            ContextCompat.getColor(textView.context, R.color.blue),
            ::onKeywordClick
        )

        if (!info.keywords.isNullOrEmpty()) {
            spanBuilder.append(keywordSpan)
        }

        // The start and length offsets count within the title alone, not the keyword prefix. Start
        // 2 and length 3 colour title characters 2 to 4. The range must lie inside the title, or
        // setSpan rejects it.
        SpannableString(titleSpan).apply {
            setSpan(
                ForegroundColorSpan(Color.parseColor("#2884FE")),
                info.start,
                info.start + info.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }.let {
            spanBuilder.append(it)
        }

        // SPANNABLE keeps the click and colour spans on the stored text.
        textView.setText(spanBuilder, TextView.BufferType.SPANNABLE)
    }

    @BindingAdapter("inviteText")
    @JvmStatic
    fun bindInviteText(textView: TextView, info: ReceiveEntity.Data) {

        val spanBuilder = SpannableStringBuilder()

        val desc = info.desc
        val span = SpannableString(desc)
        val value = info.value.toString()
        // Matching is case-sensitive and finds the first occurrence. With desc "Invite 3 friends"
        // and value 3, valueIndex is 7 and characters 7 to 8 are coloured. desc must contain the
        // value, because indexOf returns -1 when there is no match.
        val valueIndex = info.desc.indexOf(value, 0, false)
        span.setSpan(ForegroundColorSpan(Color.parseColor("#FF553E")),
            valueIndex,
            valueIndex + value.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spanBuilder.append(span)

        textView.setText(spanBuilder, TextView.BufferType.SPANNABLE)
    }

    @BindingAdapter("imageUrl")
    @JvmStatic
    fun bindImageUrl(imageView: ImageView, url: String?) {
        // A null url is passed through as is, and image_load_def serves as the placeholder.
        ImageLoader.load(
            imageView.context,
            url,
            R.mipmap.image_load_def,
            imageView
        )
    }

    private fun onTitleClick(view: View) {

    }

    private fun onKeywordClick(view: View) {

    }


    @BindingAdapter("inviteVipTextColor")
    @JvmStatic
    fun bindInviteVipTextColor(textView: TextView, vip: Int) {
        // Only vip equal to 1 selects the first colour; every other value, including 0, selects
        // the second.
        textView.setTextColor(Color.parseColor(if (vip == 1) "#FFAA15" else "#808080"))
    }

    @BindingAdapter("webContent")
    @JvmStatic
    fun bindWebContent(webView: WebView, content: String?) {
        // A null content leaves the WebView untouched. Otherwise the HTML loads as UTF-8 with no
        // base URL and no history URL.
        content?.let {
            webView.loadDataWithBaseURL(null, it, "text/html", "utf-8", null)
        }
    }
}
