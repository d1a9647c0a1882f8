/*
 * Draws a horizontal strip of vertical line segments centred on the view's mid-height. The strip
 * has grey fixed-height dashes, then four dark bars whose heights animate, then light fixed-height
 * dashes. Each of the four looping ValueAnimators writes one slot of visualizerHeights and calls
 * invalidate, and onDraw reads those slots on the next frame. The animators start as soon as the
 * view is constructed, are cancelled when it leaves the window and are started again when it is
 * reattached.
 */
package com.elnorel.shared.ui

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnticipateInterpolator
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.BounceInterpolator

class AudioVisualizerView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private lateinit var darkDashPaint: Paint
    private lateinit var lightDashPaint: Paint
    /**
     * Length in pixels of the static dashes on both sides of the bars; it is read on every onDraw,
     * so a change shows on the next redraw.
     */
    var DASH_HEIGHT = 20
    private var _width = 0
    private var _height = 0
    /**
     * Holds the four bar animators so the attach and detach callbacks can restart or cancel them
     * together.
     */
    private val animators = ArrayList<ValueAnimator>()

    init {
        init()
    }

    companion object {
        const val DASH_WIDTH = 10
    }

    /**
     * Current pixel height of each animated bar, indexed in drawing order; it stays 0 until the
     * first animation frame.
     */
    private val visualizerHeights = IntArray(4)

    private fun init() {
        darkDashPaint = Paint().apply {
            color = Color.parseColor("#363d4a")
            strokeWidth = DASH_WIDTH.toFloat()
        }

        lightDashPaint = Paint().apply {
            color = Color.parseColor("#e8e9eb")
            strokeWidth = DASH_WIDTH.toFloat()
        }
        initAnimators()
    }

    private fun initAnimators() {
        // Each animator yields a fraction of the view's height, for example 0.2 to 0.8 here, so a
        // 100 px tall view gives bar 0 heights of about 20 to 80 px, and the interpolator sets how
        // it moves between them.
        val animator1 =
            buildValueAnimator(AnticipateOvershootInterpolator(), 0.2f, 0.8f).apply {
                addUpdateListener {
                    visualizerHeights[0] = Math.round(it.animatedValue as Float * height)
                    invalidate()
                }
            }
        val animator2 = buildValueAnimator(
            AnticipateInterpolator(),
            0.3f,
            0.9f
        ).apply {
            addUpdateListener {
                visualizerHeights[1] = Math.round(it.animatedValue as Float * height)
                invalidate()
            }
        }
        val animator3 =
            buildValueAnimator(AccelerateInterpolator(0.6f), 0.25f, 0.75f).apply {
                addUpdateListener {
                    visualizerHeights[2] = Math.round(it.animatedValue as Float * height)
                    invalidate()
                }
            }
        val animator4 =
            buildValueAnimator(BounceInterpolator(), 0.15f, 0.95f).apply {
                addUpdateListener {
                    visualizerHeights[3] = Math.round(it.animatedValue as Float * height)
                    invalidate()
                }
            }
        animators.addAll(listOf(animator1, animator2, animator3, animator4))
        animator1.start()
        animator2.start()
        animator3.start()
        animator4.start()
    }

    /**
     * The interpolator is passed in as reverseLastValue, and the values become the keyframes of
     * the float animation.
     */
    private fun buildValueAnimator(
        reverseLastValue: TimeInterpolator,
        vararg values: Float
    ) = ValueAnimator.ofFloat(*values).apply {
        // With INFINITE repeats in REVERSE mode, each bar rises over 2000 ms and falls back over
        // the next 2000 ms, endlessly.
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.REVERSE
        interpolator = reverseLastValue
        duration = 2000
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        _width = w
        _height = h
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Animators cancelled on detach report isStarted false, so they start again here, while
        // the first attach skips them because init already started them.
        animators.forEach { if (!it.isStarted) it.start() }
    }

    override fun onDetachedFromWindow() {
        // Cancelling stops the update listeners from writing heights and invalidating a view that
        // is no longer in the window.
        animators.forEach { it.cancel() }
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        val centerY = (height / 2)
        var horizontalOffset = 0f
        // The stroke is DASH_WIDTH wide and lines are spaced 2 × DASH_WIDTH apart, so the gap
        // equals the stroke. A 400 px wide view gives 400 / 10 / 2 − 2 = 18, which means nine
        // dashes on each side of the bars.
        val dashCount = (width / DASH_WIDTH / 2) - 2
        repeat(dashCount / 2) {
            canvas.drawLine(
                horizontalOffset,
                (centerY - DASH_HEIGHT / 2).toFloat(),
                horizontalOffset,
                (centerY + DASH_HEIGHT / 2).toFloat(),
                darkDashPaint
            )
            horizontalOffset += DASH_WIDTH * 2
        }
        // The bars sit after the dark dashes. Each spans half its height above and half below the
        // centre, with integer division.
        repeat(visualizerHeights.size) {
            canvas.drawLine(
                horizontalOffset,
                (centerY - visualizerHeights[it] / 2).toFloat(),
                horizontalOffset,
                (centerY + visualizerHeights[it] / 2).toFloat(),
                darkDashPaint
            )
            horizontalOffset += DASH_WIDTH * 2
        }
        // The dashes after the bars use the light paint, so the two sides of the bars read as
        // different colours.
        repeat(dashCount / 2) {
            canvas.drawLine(
                horizontalOffset,
                (centerY - DASH_HEIGHT / 2).toFloat(),
                horizontalOffset,
                (centerY + DASH_HEIGHT / 2).toFloat(),
                lightDashPaint
            )
            horizontalOffset += DASH_WIDTH * 2
        }
    }
}
