/*
 * Checks the data-binding adapters that colour notice titles and invite texts, by reading back the
 * spans they put on a TextView. colorOf finds the first place a piece of text occurs and replays
 * every span over it onto a fresh paint. Each assertion therefore names the colour that piece is
 * drawn in.
 */
package binding

import android.content.Context
import android.graphics.Color
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import com.daltato.bidding.R
import com.daltato.bidding.model.entity.BiddingInfo
import com.daltato.bidding.model.entity.ReceiveEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BiddingBindingAdapterTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** The colour the text is drawn in: each span over it applied in order. */
    private fun Spanned.colorOf(text: String): Int {
        // indexOf takes the first match, so the piece looked up must first occur where the colour
        // is wanted.
        val start = toString().indexOf(text)
        val paint = TextPaint()
        // getSpans also returns spans that only partly overlap the range; the result is the paint
        // after all of them, applied in the order returned.
        getSpans(start, start + text.length, CharacterStyle::class.java).forEach { it.updateDrawState(paint) }
        return paint.color
    }

    @Test
    fun titleGetsItsKeywordsFirstAndTheMatchHighlighted() {
        val view = TextView(context)
        // start=2 and length=2 mark 道路 inside the bare title. Once the four characters 【道路】 are
        // put in front, that match sits at 6 to 8 of the shown text.
        val info = BiddingInfo("杭州", "道路", "1", "招标", "2024-05-01", "城东道路改造工程", "u1", is_look = true, start = 2, length = 2)
        BiddingBindingAdapter.bindTitle(view, info)

        val text = view.text as Spanned
        assertEquals("【道路】城东道路改造工程", text.toString())
        assertEquals(ContextCompat.getColor(context, R.color.blue), text.colorOf("【道路】"))
        // 道路改 is looked up instead of 道路 because 道路 first occurs at index 1, inside the bracketed
        // keyword.
        assertEquals(Color.parseColor("#2884FE"), text.colorOf("道路改"))
        assertEquals(ContextCompat.getColor(context, R.color.red), text.colorOf("改造工程"))
    }

    @Test
    fun inviteTextMarksTheRewardAndVipIsOrange() {
        val view = TextView(context)
        BiddingBindingAdapter.bindInviteText(view, ReceiveEntity.Data("2024-05-01", "邀请成功，获得7天会员", 1, "会员", "张三", 7))
        // The invite text holds a single 7, the reward days, and that 7 must carry its own colour.
        assertEquals(Color.parseColor("#FF553E"), (view.text as Spanned).colorOf("7"))

        BiddingBindingAdapter.bindInviteVipTextColor(view, 1)
        assertEquals(Color.parseColor("#FFAA15"), view.currentTextColor)
    }
}
