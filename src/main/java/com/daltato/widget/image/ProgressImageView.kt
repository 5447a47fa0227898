/*
 * Image view that overlays a translucent black layer and a horizontal capsule-shaped progress bar
 * while progress is between 1 and 99. onSizeChanged builds the overlay and track paths from the
 * view size and records the anchor points. setProgress then builds the white fill capsule from
 * those points and requests a redraw. onDraw paints the image, then the overlay, the track and the
 * fill, in that order. setProgress therefore relies on geometry from an earlier size change.
 */
package com.daltato.widget.image

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.RectF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

open class ProgressImageView : AppCompatImageView {

    /**
     * Either 0 or a value from 1 to 99; setProgress maps everything else, including 100, to 0,
     * which hides the overlay.
     */
    private var progress: Float = 0f
    /**
     * Pixel distance the fill can grow over, from the left cap centre to the right cap centre.
     */
    private var trackWidth: Int = 0
    /**
     * Cap radius in pixels; the track is twice this tall.
     */
    private var radius: Int = 0

    private val outlinePath: Path = Path()
    private val outlinePaint: Paint = Paint().apply {
        style = Paint.Style.FILL_AND_STROKE
        color = Color.BLACK
        alpha = 128
        isAntiAlias = true
        isDither = true
    }

    private val progressPath: Path = Path()
    private val progressPaint: Paint = Paint().apply {
        style = Paint.Style.FILL_AND_STROKE
        color = Color.WHITE
        alpha = 102
        isAntiAlias = true
        isDither = true
    }

    private val fillPath: Path = Path()
    private val fillPaint: Paint = Paint().apply {
        style = Paint.Style.FILL_AND_STROKE
        color = Color.WHITE
        alpha = 255
        isAntiAlias = true
        isDither = true
    }

    /**
     * Point Anchor
     *
     */
    private val startPoint: Point = Point()
    private val endPoint: Point = Point()
    private val anchorPoint: Point = Point()
    private val bottomPoint: Point = Point()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    )

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        canvas?.apply {
            // Returning here skips the overlay, so at 0 (which also covers 100 after setProgress)
            // only the image shows.
            if (progress == 100f || progress == 0f) return

            drawPath(outlinePath, outlinePaint)
            drawPath(progressPath, progressPaint)

            drawPath(fillPath, fillPaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        outlinePath.apply {
            reset()
        }

        progressPath.apply {
            reset()
        }

        fillPath.apply {
            reset()
        }

        // outline path
        outlinePath.apply {
            moveTo(0f, 0f)

            lineTo(w.toFloat(), 0f)
            lineTo(w.toFloat(), h.toFloat())
            lineTo(0f, h.toFloat())

            close()
        }

        // progress path
        radius = 6
        // With w=200 and h=100, trackWidth is 128, trackLeft 36, trackTop 44 and trackRight 164.
        // The capsule then spans x 30 to 170, the middle 70% of the width, and y 44 to 56.
        trackWidth = (w * 0.7f - radius * 2).toInt()
        val trackLeft = (w * 0.15f + radius).toInt()
        val trackTop = (h * 0.5f - radius).toInt()
        val trackRight = (w * 0.85f - radius).toInt()

        startPoint.set((w * 0.15 + radius).toInt(), (h * 0.5 - radius).toInt())
        progressPath.apply {
            moveTo(startPoint.x.toFloat(), startPoint.y.toFloat())
        }

        endPoint.set(trackRight, trackTop)
        progressPath.apply {
            lineTo(endPoint.x.toFloat(), endPoint.y.toFloat())
        }

        RectF().apply {
            set(
                (endPoint.x - radius).toFloat(),
                endPoint.y.toFloat(),
                (endPoint.x + radius).toFloat(),
                (endPoint.y + radius * 2).toFloat(),
            )
        }.let {
            // Starting at 270 degrees and sweeping 180 traces the right half circle from the top
            // edge down to y plus twice the radius.
            progressPath.arcTo(it, 270f, 180f)
        }

        bottomPoint.set(trackLeft, (h * 0.5 + radius).toInt())
        progressPath.apply {
            lineTo(bottomPoint.x.toFloat(), bottomPoint.y.toFloat())
        }

        RectF().apply {
            set(
                (bottomPoint.x - radius).toFloat(),
                (bottomPoint.y - radius * 2).toFloat(),
                (bottomPoint.x + radius).toFloat(),
                (bottomPoint.y).toFloat(),
            )
        }.let {
            // Sweeping from 90 degrees back up to the top closes the left cap and returns to
            // startPoint.
            progressPath.arcTo(it, 90f, 180f)
        }

        progressPath.close()
    }

    fun setProgress(percent: Int) {
        // Out-of-range input clears the bar rather than clamping it.
        progress = if (percent in 1..99) {
            percent.toFloat()
        } else {
            0f
        }

        // The fill is drawn anew for each value, so a lower value after a higher one shrinks it.
        fillPath.reset()
        fillPath.moveTo(startPoint.x.toFloat(), startPoint.y.toFloat())

        val point = Point().apply {
            // With trackWidth 128 and progress 50, the fill's right cap centre sits at
            // startPoint.x + 64; the value is truncated to whole pixels.
            x = (startPoint.x + (trackWidth * progress / 100f)).toInt()
            y = startPoint.y
        }

        fillPath.lineTo(point.x.toFloat(), point.y.toFloat())

        RectF().apply {
            set(
                (point.x - radius).toFloat(),
                (point.y).toFloat(),
                (point.x + radius).toFloat(),
                (point.y + radius * 2).toFloat(),
            )
        }.let {
            fillPath.arcTo(it, 270f, 180f)
        }

        fillPath.lineTo(bottomPoint.x.toFloat(), bottomPoint.y.toFloat())

        RectF().apply {
            set(
                (bottomPoint.x - radius).toFloat(),
                (bottomPoint.y - radius * 2).toFloat(),
                (bottomPoint.x + radius).toFloat(),
                (bottomPoint.y).toFloat(),
            )
        }.let {
            fillPath.arcTo(it, 90f, 180f)
        }

        fillPath.close()

        // postInvalidate lets this be called off the main thread.
        postInvalidate()
    }
}
