/*
 * Replaces a span's characters with a fixed tag string drawn on a rounded background. getSize and
 * draw measure the tag with the same derived paint, so the reserved width matches the drawn width:
 * the text width plus the padding on each side.
 */
package com.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * Draws text as a tag: the text in textColor and textSize on a rounded rectangle of bgColor.
 */
class RoundBackgroundSpan(
    context: Context,
    private val bgColor: Int,
    private val text: String,
    private val textSize: Float,
    private val textColor: Int,
    private val radius: Float,
) : ReplacementSpan() {

    /**
     * Four dp in pixels; at density 2 that is 8px, used in full on the left and right and halved
     * above and below.
     */
    private val padding = context.resources.displayMetrics.density * 4

    /**
     * Works on a copy so the tag's size and colour don't change the paint used for the surrounding
     * text.
     */
    private fun textPaint(paint: Paint) = Paint(paint).apply {
        textSize = this@RoundBackgroundSpan.textSize
        color = textColor
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        (textPaint(paint).measureText(this.text) + padding * 2).toInt()

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint,
    ) {
        val tp = textPaint(paint)
        val width = tp.measureText(this.text) + padding * 2
        val metrics = tp.fontMetrics
        // The background runs from ascent to descent around the baseline y, grown by half the
        // padding at top and bottom.
        val textTop = y + metrics.ascent
        val textBottom = y + metrics.descent
        val bg = Paint(paint).apply { color = bgColor; isAntiAlias = true }
        canvas.drawRoundRect(RectF(x, textTop - padding / 2, x + width, textBottom + padding / 2), radius, radius, bg)
        canvas.drawText(this.text, x + padding, y.toFloat(), tp)
    }
}
