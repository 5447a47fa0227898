/*
 * Lays out a list of strings as single-line tags that wrap onto new rows, with a divider between
 * neighbours. Assigning data rebuilds every child through refreshViews, which builds each tag in
 * createTagView. The temp styling fields are read only at that moment, so they must be set before
 * data to affect the tags.
 */
package com.daltato.widget.view.flexbox

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.daltato.widget.view.R
import app.statusbar.DensityUtils

class TypeOfWorkFlexBoxView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {


    //region field

    var data: List<String>? = null
        set(value) {
            field = value
            refreshViews()
        }

    //以下临时数据
    var tempTextColor: Int? = null

    var tempViewBackground: Int? = null

    var tempTextSize: Float? = null
    var tempViewPaddingHorizontal: Float? = 8f

    /**
     * This points at the view itself; if set to null, refreshViews neither clears nor adds
     * children.
     */
    var flex: FlexboxLayout? = this

    //endregion

    //region init()

    init {
        layoutParams = FlexboxLayout.LayoutParams(
            FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT
        )
        flex?.also {
            it.setDividerDrawable(
                ContextCompat.getDrawable(context, R.drawable.shape_flexbox_divider))
            it.flexWrap =
                FlexWrap.WRAP
            it.setShowDivider(
                FlexboxLayout.SHOW_DIVIDER_MIDDLE)
        }
    }

    //endregion

    //region private fun createTagView

    private fun createTagView(title: String): TextView {

        return TextView(context).also {
            // Each tag has a fixed 24dp height and a width that follows its text, and a title
            // wider than the space allowed is cut at the end with an ellipsis.
            it.layoutParams = FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                DensityUtils.dp2px(it.context, 24f)
            )
            it.setSingleLine()
            it.text = title
            it.ellipsize = TextUtils.TruncateAt.END
            it.gravity = Gravity.CENTER_VERTICAL
            //默认textSize为12dp
            it.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP, tempTextSize ?: 12f

            )
            //默认字体颜色为black65
            it.setTextColor(
                ContextCompat.getColor(
                    it.context,
                    tempTextColor ?: R.color.black65
                )
            )
            // tempViewBackground is a drawable resource ID, and tempTextColor is likewise a color
            // resource ID resolved through getColor, not a color value.
            it.setBackgroundResource(
                tempViewBackground ?: R.drawable.worknew_shape_type_of_work_tag
            )
            // Padding is given in dp, so the default 8f becomes dp2px(8) on the left and right,
            // while null skips setPadding.
            tempViewPaddingHorizontal?.also { padding ->
                it.setPadding(
                    DensityUtils.dp2px(it.context, padding),
                    0,
                    DensityUtils.dp2px(it.context, padding),
                    0
                )
            }
            it.invalidate()
        }

    }

    //endregion

    fun refreshViews() {

        // Null data returns early and keeps the current tags, and an empty list removes them all.
        // For data A, B, C the view ends with three tags and dividers only between A and B and
        // between B and C.
        data?.apply {
            flex?.removeAllViews()
            forEach {
                flex?.addView(createTagView(it))
            }
        } ?: return

    }

}
