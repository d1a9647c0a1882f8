/*
 * Builds Android ObjectAnimator lists that move, fade, scale or rotate views as they enter and
 * leave screens, plus one extension that starts a vertical slide on its own. Distances start as
 * design values on a 360 by 640 reference grid and are scaled through Utils.findPercentage against
 * the display's pixel width or height. Most timings pass through calculateDuration. The returned
 * animators are set up but not started, so the caller decides whether they play together or in
 * sequence. Many in-builders set the view's alpha or translation at build time, so the view
 * changes as soon as the list is built, before any animator runs.
 */
package com.veldarex.shared.animation

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Path
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator

import com.veldarex.shared.SharedAppBuilder
import com.veldarex.shared.extensions.calculateDuration
import com.veldarex.shared.extensions.children
import com.veldarex.shared.extensions.toNegative
import com.veldarex.shared.utils.BezierCurves
import com.veldarex.shared.utils.Utils

/**
 * As a Kotlin object there is one shared instance, and all the stored offsets below are computed
 * once, when it is first initialized.
 */
object AnimUtils {

    /**
     * Each read allocates a new Point and fills it with getRealSize, the full display size in
     * pixels. Callers may therefore change the returned Point without affecting later reads.
     */
    val screenSize: Point
        get() {
            val size = Point()
            (SharedAppBuilder.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                    .defaultDisplay
                    .getRealSize(size)
            return size
        }

    val centerScreenPosition: Point
        get() {
            // Halving in place is only possible because screenSize hands back a fresh Point, so no
            // shared value changes.
            val size = screenSize
            // Integer division rounds down: a 1080 by 2341 display gives 540 by 1170.
            size.x = size.x / 2
            size.y = size.y / 2
            return size
        }

    /**
     * These are read once from the display metrics at object initialization, stay fixed afterwards
     * and can differ from screenSize, which is read anew on every access. They must stay declared
     * above the offsets built with calculateXValue and calculateYValue. Object properties
     * initialize in textual order, and a property read before its initializer runs would still
     * hold 0f.
     */
    val totalScreenWidth = SharedAppBuilder.applicationContext.resources.displayMetrics.widthPixels.toFloat()
    val totalScreenHeight = SharedAppBuilder.applicationContext.resources.displayMetrics.heightPixels.toFloat()
    /**
     * Starts at -1 and accepts null. The getter and setter below only store and return it, and
     * nothing else in this object reads it.
     */
    private var poppedFragmentId: Int? = -1

    fun getPoppedFragmentId(): Int? {
        return poppedFragmentId
    }

    fun setPoppedFragmentId(resourceId: Int?) {
        poppedFragmentId = resourceId
    }

    /**
     * This is a getter rather than a stored value, so calculateDuration runs again on every read
     * and each animator gets the result current when it is built.
     */
    private val buildInDuration: Long
        get() = 300L.calculateDuration()

    /**
     * This will provides a values according to
     * respective width device
     */
    private fun calculateXValue(value: Float): Float {
        // Scaling takes two findPercentage steps. The design value is first related to the 360
        // reference width, and that result is then applied to totalScreenWidth, so one design
        // value adapts to each display width.
        val currentWidth = 360f
        val findPercentageValue = Utils.findPercentage(value, currentWidth)
        return Utils.findPercentage(findPercentageValue, totalScreenWidth)
    }

    /**
     * This will provides a values according to
     * respective height device
     */
    private fun calculateYValue(value: Float): Float {
        // Uses the same two-step scaling as calculateXValue, but with the 640 reference height and
        // totalScreenHeight.
        val currentHeight = 640f
        val findPercentageValue = Utils.findPercentage(value, currentHeight)
        return Utils.findPercentage(findPercentageValue, totalScreenHeight)
    }


    /**
     * Computed once from the width fixed at initialization; the in and out offsets share the
     * design value 2.
     */
    private val titleInX = calculateXValue(2f)
    private val titleOutX = calculateXValue(2f)

    /**
     * Header Animations
     * getHeaderInAnimation
     * getHeaderFadeYInAnimation
     * getHeaderFadeYOutAnimation
     * getHeaderOutAnimation
     * getSubHeaderInAnimation
     * @Param nullable view
     * @return [ArrayList]
     */
    fun getHeaderInAnimation(view: View?): ArrayList<ObjectAnimator> {
        val animatorSet = arrayListOf<ObjectAnimator>()
        // Null or non-VISIBLE views give an empty list. A visible view is shifted by titleInX and
        // made transparent at once. The returned fade and slide back to 0 share one duration and
        // have no delay, so when played together they end at the same moment.
        view?.let { v ->
            if (v.visibility == View.VISIBLE) {
                val value = titleInX
                v.translationX = value
                v.alpha = 0f

                val alphaAnim1 = getFadInAnimation(v)
                alphaAnim1.duration = buildInDuration

                val movAnim1 = ObjectAnimator.ofFloat(v, View.TRANSLATION_X, value, 0f)
                movAnim1.interpolator = BezierCurves.LINEAR
                movAnim1.duration = buildInDuration

                animatorSet.add(alphaAnim1)
                animatorSet.add(movAnim1)
            }
        }
        return animatorSet
    }

    /**
     * This will provides a header fade In from the Top of the screen
     */
    fun getHeaderFadeYInAnimation(view: View?): ArrayList<ObjectAnimator> {
        val animatorSet = arrayListOf<ObjectAnimator>()
        view?.let { v ->
            if (v.visibility == View.VISIBLE) {
                // titleInX, scaled from the width, serves here as the vertical start offset. The
                // view starts there, transparent, and slides to translationY 0 while fading in.
                val value = titleInX
                v.translationY = value
                v.alpha = 0f

                val alphaAnim1 = getFadInAnimation(v)
                alphaAnim1.interpolator = BezierCurves.LINEAR
                alphaAnim1.duration = buildInDuration

                val movAnim1 = ObjectAnimator.ofFloat(v, View.TRANSLATION_Y, value, 0f)
                movAnim1.interpolator = BezierCurves.LINEAR
                movAnim1.duration = buildInDuration

                animatorSet.add(alphaAnim1)
                animatorSet.add(movAnim1)
            }
        }
        return animatorSet
    }

    /**
     * This will provides a Header Fade out to the Top of the screen
     */
    fun getHeaderFadeYOutAnimation(view: View?): ArrayList<ObjectAnimator> {

        val objectAnimators = ArrayList<ObjectAnimator>()

        // Both null and hidden views give an empty list. The returned animators carry explicit
        // start values, alpha 1 and translationY 0, which they apply when they begin, replacing
        // the values set just below.
        if (view != null && view.visibility == View.VISIBLE) {
            val value = titleInX
            view.translationY = value
            view.alpha = 0f

            val alphaAnim = getFadOutAnimation(view)
            alphaAnim.interpolator = BezierCurves.LINEAR
            alphaAnim.duration = buildInDuration

            val movAnim = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, value)
            movAnim.interpolator = BezierCurves.LINEAR
            movAnim.duration = buildInDuration

            objectAnimators.add(alphaAnim)
            objectAnimators.add(movAnim)
        }
        return objectAnimators
    }

    /**
     * Header Out animation
     */
    fun getHeaderOutAnimation(view: View?): ArrayList<ObjectAnimator> {
        val objectAnimators = arrayListOf<ObjectAnimator>()
        // Unlike the in-builders there is no visibility check. Any non-null view gets a fade out
        // and a slide from 0 to titleOutX; only null yields an empty list.
        view?.let { v ->

            val alphaAnim = getFadOutAnimation(v)
            alphaAnim.duration = buildInDuration

            val movAnim = ObjectAnimator.ofFloat(v, View.TRANSLATION_X, 0f, titleOutX)
            movAnim.interpolator = BezierCurves.LINEAR
            movAnim.duration = buildInDuration
            objectAnimators.add(alphaAnim)
            objectAnimators.add(movAnim)
        }
        return objectAnimators
    }

    /**
     * This will provide a sub header In animation
     */
    fun getSubHeaderInAnimation(view: View?): ArrayList<ObjectAnimator> {
        val animatorSet = arrayListOf<ObjectAnimator>()
        view?.let { v ->
            if (v.visibility == View.VISIBLE) {
                val value = titleInX
                v.translationX = value
                v.alpha = 0f

                val alphaAnim = getFadInAnimation(v)
                alphaAnim.duration = buildInDuration
                // Both animators wait one buildInDuration, the same length as the header
                // animations. When started alongside getHeaderInAnimation, the sub header
                // therefore begins as the header finishes.
                alphaAnim.startDelay = buildInDuration
                alphaAnim.interpolator = BezierCurves.LINEAR

                val movAnim = ObjectAnimator.ofFloat(v, View.TRANSLATION_X, value, 0f)
                movAnim.startDelay = buildInDuration
                movAnim.duration = buildInDuration
                movAnim.interpolator = BezierCurves.LINEAR

                animatorSet.add(alphaAnim)
                animatorSet.add(movAnim)
            }
        }
        return animatorSet
    }

    /**
     * This will provide a sub header Out animation
     */
    fun getSubHeaderOutAnimation(view: View?): ArrayList<ObjectAnimator> {
        val objectAnimators = arrayListOf<ObjectAnimator>()
        // As in getHeaderOutAnimation, a non-null view is animated whatever its visibility. Here
        // the fade also gets the LINEAR interpolator.
        view?.let { v ->

            val alphaAnim = getFadOutAnimation(v)
            alphaAnim.duration = buildInDuration
            alphaAnim.interpolator = BezierCurves.LINEAR

            val movAnim = ObjectAnimator.ofFloat(v, View.TRANSLATION_X, 0f, titleOutX)
            movAnim.duration = buildInDuration
            movAnim.interpolator = BezierCurves.LINEAR
            objectAnimators.add(alphaAnim)
            objectAnimators.add(movAnim)
        }
        return objectAnimators
    }

    /**
     * Generic Button
     * getGenButtonInAnimation
     * getGenButtonOutAnimation
     */
    private val genericButtonInX = calculateXValue(10f)
    private val genericButtonOutX = calculateXValue(10f)
    fun getGenButtonInAnimation(view: View?): ArrayList<ObjectAnimator> {
        val objectAnimators = arrayListOf<ObjectAnimator>()
        view?.let { v ->
            if (v.visibility == View.VISIBLE) {

                // Alpha is not preset, so the view keeps its current alpha until the fade applies
                // its 0 start value. The slide is added before the fade, so the list order differs
                // from the header builders.
                val movAnim = ObjectAnimator.ofFloat(v, View.TRANSLATION_X, genericButtonInX, 0f)
                movAnim.interpolator = BezierCurves.CHICKEN_BOUNCE_OUT
                movAnim.duration = buildInDuration

                val alphaAnim = getFadInAnimation(v)
                alphaAnim.duration = buildInDuration

                objectAnimators.add(movAnim)
                objectAnimators.add(alphaAnim)
            }
        }
        return objectAnimators
    }

    /**
     * This will provide a Generic Button out animation
     */
    fun getGenButtonOutAnimation(view: View?): ArrayList<ObjectAnimator> {
        val objectAnimators = arrayListOf<ObjectAnimator>()
        // Only visible views are animated. The slide ends at genericButtonOutX and uses the same
        // bouncing interpolator as the in-slide.
        view?.let { v ->
            if (v.visibility == View.VISIBLE) {

                val alphaAnim = getFadOutAnimation(v)
                alphaAnim.duration = buildInDuration

                val movAnim = ObjectAnimator.ofFloat(v, View.TRANSLATION_X, 0f, genericButtonOutX)
                movAnim.interpolator = BezierCurves.CHICKEN_BOUNCE_OUT
                movAnim.duration = buildInDuration
                objectAnimators.add(alphaAnim)
                objectAnimators.add(movAnim)
            }
        }
        return objectAnimators
    }

    /**
     * Square button
     * getSquareButtonInAnim
     * getSquareButtonOutAnim
     */
    private val buttonInY = calculateYValue(3f).toNegative()
    /**
     * Both offsets come from scaled design values passed through toNegative: 3 height units for
     * entry and 30 width units for exit. They are fixed at initialization.
     */
    private val buttonOutX = calculateXValue(30f).toNegative()
    fun getSquareButtonInAnim(viewGroup: ViewGroup?): ArrayList<ObjectAnimator> {
        val objectAnimators = arrayListOf<ObjectAnimator>()
        // Iterates the group's children and adds two animators per visible child, so a group with
        // three visible children yields six. Hidden children add nothing, and an empty group gives
        // an empty list. Every child gets the same 30L.calculateDuration() delay, so they move in
        // unison rather than staggered.
        viewGroup?.let { group ->
            for (view in group.children) {
                if (view.visibility == View.VISIBLE) {
                    val alphaAnim = getFadInAnimation(group)
                    alphaAnim.duration = buildInDuration
                    alphaAnim.startDelay = 30L.calculateDuration()

                    val movAnim = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, buttonInY, 0f)
                    movAnim.interpolator = BezierCurves.CHICKEN_BOUNCE_OUT
                    movAnim.duration = buildInDuration
                    movAnim.startDelay = 30L.calculateDuration()

                    objectAnimators.add(alphaAnim)
                    objectAnimators.add(movAnim)
                }
            }
        }
        return objectAnimators
    }

    /**
     * This will provide Square button out animation
     */
    fun getSquareButtonOutAnim(viewGroup: ViewGroup?, isForward: Boolean = false): ArrayList<ObjectAnimator> {
        val objectAnimators = arrayListOf<ObjectAnimator>()

        viewGroup?.let { group ->
            for (view in group.children) {
                if (view.visibility == View.VISIBLE) {
                    // With the default isForward false, each visible child slides to
                    // buttonOutX.toNegative(); true uses buttonOutX itself. Only translation is
                    // animated, so the children keep their alpha.
                    val value = (if (isForward) buttonOutX else buttonOutX.toNegative())
                    val movAnim = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, value)
                    movAnim.interpolator = BezierCurves.CHICKEN_BOUNCE_IN
                    movAnim.duration = buildInDuration
                    objectAnimators.add(movAnim)
                }
            }

        }
        return objectAnimators
    }

    /**
     * Card Animation
     * getCardIn
     * getStackFromTopAnim
     */
    private val fullWidthCompInY = calculateYValue(3f).toNegative()
    /**
     * Built from the same design values as buttonInY and buttonOutX, but kept as separate fields
     * for cards, text fields and bottom buttons.
     */
    private val fullWidthCompOutX = calculateXValue(30f).toNegative()

    fun getCardIn(view: View?): ArrayList<ObjectAnimator> {
        // There is no visibility check. Any non-null view is made transparent immediately and gets
        // a delayed fade plus a slide from fullWidthCompInY to 0; null returns an empty list.
        view?.let { v ->
            v.alpha = 0f

            val alphaAnim = getFadInAnimation(v).apply {
                interpolator = BezierCurves.CHICKEN_BOUNCE_OUT

                startDelay = 30L.calculateDuration()
                duration = buildInDuration
            }

            val movAnim = ObjectAnimator.ofFloat(v, View.TRANSLATION_Y, fullWidthCompInY, 0f).apply {
                interpolator = BezierCurves.CHICKEN_BOUNCE_OUT

                startDelay = 30L.calculateDuration()
                duration = buildInDuration
            }
            return arrayListOf(alphaAnim, movAnim)
        }
        return arrayListOf()
    }

    fun getStackFromTopAnim(views: ArrayList<View>): ArrayList<ObjectAnimator> {
        // These are the stagger steps. Fades advance by 40L.calculateDuration() per visible view,
        // and slides by 30L.calculateDuration().
        val evenDelay = 30L.calculateDuration()
        val oddDelay = 40L.calculateDuration()
        val animDuration = buildInDuration
        // One scaled design unit, passed through toNegative, gives the start offset shared by
        // every view.
        val movToY = calculateYValue(1f).toNegative()

        val objectAnimators = arrayListOf<ObjectAnimator>()
        var delayTimeEven = evenDelay
        var delayTimeOdd = oddDelay

        // Delays count visible views only. Writing d40 and d30 for the two steps, the first
        // visible view gets fade delay d40 and slide delay d30, and the third gets 3·d40 and
        // 3·d30. A hidden view in between neither animates nor advances the counters. An empty
        // input gives an empty result.
        for (view in views) {
            if (view != null && view.visibility == View.VISIBLE) {
                // Each view is made transparent at once, so later views in the stack stay hidden
                // while they wait out their delay.
                view.alpha = 0f
                val alphaAnim = getFadInAnimation(view).apply {
                    interpolator = BezierCurves.CHICKEN_BOUNCE_OUT

                    startDelay = delayTimeOdd
                    duration = animDuration
                }

                val movAnim = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, movToY, 0f).apply {
                    interpolator = BezierCurves.CHICKEN_BOUNCE_OUT

                    startDelay = delayTimeEven
                    duration = animDuration
                }

                objectAnimators.add(alphaAnim)
                objectAnimators.add(movAnim)
                delayTimeEven += evenDelay
                delayTimeOdd += oddDelay
            }
        }
        return objectAnimators
    }

    /**
     * This will provide Card Out animation
     * getCardOutAnim
     */
    fun getCardOutAnim(view: View?, isForward: Boolean = false): ArrayList<ObjectAnimator> {
        // The default isForward false selects fullWidthCompOutX.toNegative(); true uses
        // fullWidthCompOutX. There is no null or visibility check, so one animator is always
        // returned.
        val value = if (!isForward) fullWidthCompOutX.toNegative() else fullWidthCompOutX
        val movAnim = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, value)
        movAnim.interpolator = BezierCurves.CHICKEN_BOUNCE_IN
        movAnim.duration = buildInDuration
        return arrayListOf(movAnim)
    }

    /**
     * Back Arrow
     * getBackArrowInAnim
     * getBackArrowOutAnim
     */
    private val backArrowInX = calculateXValue(40f)
    /**
     * The two offsets use different design values: 40 width units for entry and 20 for exit.
     */
    private val backArrowOutX = calculateXValue(20f)
    fun getBackArrowInAnim(view: View?): ArrayList<ObjectAnimator> {
        val objectAnimators = arrayListOf<ObjectAnimator>()
        // The slide is placed before the fade in the list. Alpha is not preset, so the arrow stays
        // as it is until the fade starts from 0.
        view?.let { v ->
            if (v.visibility == View.VISIBLE) {
                val alphaAnim = getFadInAnimation(v).apply {
                    duration = buildInDuration
                }

                val movAnim = ObjectAnimator.ofFloat(v, View.TRANSLATION_X, backArrowInX, 0f).apply {
                    interpolator = BezierCurves.DUCK_HEAD_OUT
                    duration = buildInDuration
                }

                objectAnimators.add(movAnim)
                objectAnimators.add(alphaAnim)
            }
        }
        return objectAnimators
    }

    fun getBackArrowOutAnim(view: View?): ArrayList<ObjectAnimator> {
        val objectAnimators = arrayListOf<ObjectAnimator>()
        view?.let {
            if (it.visibility == View.VISIBLE) {
                // Passes view rather than it; inside the let both refer to the same non-null view.
                val alphaAnim = getFadOutAnimation(view).apply {
                    duration = buildInDuration
                }
                val movAnim = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, backArrowOutX).apply {
                    interpolator = BezierCurves.DUCK_HEAD_IN
                    duration = buildInDuration
                }
                objectAnimators.add(movAnim)
                objectAnimators.add(alphaAnim)
            }
        }
        return objectAnimators
    }

    /**
     * Bottom Button Animation
     * getBottomButtonInAnimation
     * getBottomButtonOutAnimation
     */
    private val bottomButtonInY = calculateYValue(158f)
    private val bottomButtonOutX = calculateXValue(414F).toNegative()

    fun getBottomButtonInAnimation(view: View?): ArrayList<ObjectAnimator> {
        val objectAnimators = arrayListOf<ObjectAnimator>()
        view?.let { v ->
            if (v.visibility == View.VISIBLE) {
                // The fade and the slide share DUCK_HEAD_OUT and buildInDuration and have no
                // delay, so they finish together.
                val alphaAnim = getFadInAnimation(view).apply {
                    duration = buildInDuration
                    interpolator = BezierCurves.DUCK_HEAD_OUT
                }

                // Unlike most offsets here, bottomButtonInY is not passed through toNegative, so
                // it keeps the sign calculateYValue gives for 158 design units.
                val movAnim = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, bottomButtonInY, 0f)
                movAnim.interpolator = BezierCurves.DUCK_HEAD_OUT
                movAnim.duration = buildInDuration

                objectAnimators.add(alphaAnim)
                objectAnimators.add(movAnim)
            }
        }
        return objectAnimators
    }

    /**
     * This will provide a Disable button with alpha animation
     * Fade value is 0.3f
     */
    fun getBottomButtonDisableInAnimation(view: View?): ArrayList<ObjectAnimator> {
        val objectAnimators = arrayListOf<ObjectAnimator>()
        view?.let { v ->
            if (v.visibility == View.VISIBLE) {
                // The fade stops at 0.3, leaving the button partly transparent when it lands. Like
                // the enabled variant it starts at 0 and uses the same slide.
                val alphaAnim = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 0.3f).apply {
                    duration = buildInDuration
                    interpolator = BezierCurves.DUCK_HEAD_OUT
                }

                val movAnim = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, bottomButtonInY, 0f).apply {
                    interpolator = BezierCurves.DUCK_HEAD_OUT
                    duration = buildInDuration
                }

                objectAnimators.add(alphaAnim)
                objectAnimators.add(movAnim)
            }
        }
        return objectAnimators
    }

    /**
     * This will provide a out animation
     */
    fun getBottomButtonOutAnimation(view: View?, isForward: Boolean = false): ArrayList<ObjectAnimator> {

        val objectAnimators = arrayListOf<ObjectAnimator>()
        view?.let { v ->
            if (v.visibility == View.VISIBLE) {
                // Uses the same direction choice as getCardOutAnim: the default false picks
                // fullWidthCompOutX.toNegative(). It uses the DUCK_HEAD interpolator and adds no
                // fade.
                val value = (if (isForward) fullWidthCompOutX else fullWidthCompOutX.toNegative())
                val movAnim = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, value)
                movAnim.interpolator = BezierCurves.DUCK_HEAD
                movAnim.duration = buildInDuration
                objectAnimators.add(movAnim)
            }
        }
        return objectAnimators
    }

    /**
     * This will provide a Text field out animation
     */
    fun getTextFieldOutAnim(view: View?, isForward: Boolean): ArrayList<ObjectAnimator> {
        // Here isForward has no default, and true keeps fullWidthCompOutX. There is no null check,
        // so one animator is always returned.
        val value = (if (isForward) fullWidthCompOutX else fullWidthCompOutX.toNegative())
        val movAnim = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, value)
        movAnim.interpolator = BezierCurves.CHICKEN_BOUNCE_IN
        movAnim.duration = buildInDuration

        return arrayListOf(movAnim)
    }

    /**
     * This will provide a text field in animation
     */
    fun getTextFieldInAnimation(view: View?): ArrayList<ObjectAnimator> {
        val objectAnimators = arrayListOf<ObjectAnimator>()
        // There is no visibility check. Both animators wait 60L.calculateDuration(), and the slide
        // comes first in the list.
        view?.let { v ->
            val alphaAnim = getFadInAnimation(v).apply {
                duration = buildInDuration
                startDelay = 60L.calculateDuration()
            }

            val movAnim = ObjectAnimator.ofFloat(v, View.TRANSLATION_Y, fullWidthCompInY, 0f).apply {
                interpolator = BezierCurves.CHICKEN_BOUNCE_OUT
                startDelay = 60L.calculateDuration()
                duration = buildInDuration
            }

            objectAnimators.add(movAnim)
            objectAnimators.add(alphaAnim)
        }
        return objectAnimators
    }

    /**
     * This will provide a small screen card out animation
     */

    fun getSmallCardOutAnim(view: View?, isForward: Boolean): ArrayList<ObjectAnimator> {
        // The offset is scaled on each call rather than cached. Unlike the other out-builders,
        // isForward true selects the toNegative form here and false the plain value.
        val newValue = calculateXValue(15f)
        val value = (if (isForward) newValue.toNegative() else newValue)
        val movAnim = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, value)
        movAnim.interpolator = BezierCurves.CHICKEN_BOUNCE_IN
        movAnim.duration = buildInDuration
        return arrayListOf(movAnim)
    }

    /**
     * Greetings Circle Text Screen Animation
     * getGreetingsInAnimation
     */
    fun getGreetingsInAnimation(view: View?, isInAnim: Boolean = true): ArrayList<ObjectAnimator> {
        val objectAnimators = arrayListOf<ObjectAnimator>()
        view?.let { v ->
            if (v.visibility == View.VISIBLE) {
                // In: translationY is preset to 10 and alpha to 0, then the view slides from 10 to
                // 0 while fading in. Out: translationY is preset to -10 and alpha to 1, then a
                // fade out and a slide from 0 to -10 are returned. These offsets are fixed pixels,
                // not scaled. Both animators run 1000L.calculateDuration() with EASE_IN_OUT.
                val value = (if (isInAnim) 10f else -10f)
                v.translationY = value
                v.alpha = if (isInAnim) 0f else 1f
                val alphaAnim = (if (isInAnim) getFadInAnimation(view) else getFadOutAnimation(view))

                alphaAnim.interpolator = BezierCurves.EASE_IN_OUT
                alphaAnim.duration = 1000L.calculateDuration()

                val movAnim = if (isInAnim) ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, value, 0f) else
                    ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, value)
                movAnim.interpolator = BezierCurves.EASE_IN_OUT
                movAnim.duration = 1000L.calculateDuration()

                objectAnimators.add(alphaAnim)
                objectAnimators.add(movAnim)
            }
        }
        return objectAnimators
    }

    /**
     * This will provide a Dashboard Heading Animation
     */

    fun getDashboardHeadingInAnimation(view: View?, isInAnim: Boolean = true): ArrayList<ObjectAnimator> {
        val objectAnimators = arrayListOf<ObjectAnimator>()
        view?.let { v ->
            if (v.visibility == View.VISIBLE) {
                // Only alpha is preset. translationY animates by fixed pixel amounts, 20 to 0 on
                // the way in and 0 to -20 on the way out. The fade and slide share a 400 delay and
                // an 800 duration, both passed through calculateDuration.
                v.alpha = if (isInAnim) 0f else 1f
                val alphaAnim = (if (isInAnim) getFadInAnimation(view) else getFadOutAnimation(view))
                alphaAnim.startDelay = 400L.calculateDuration()
                alphaAnim.duration = 800L.calculateDuration()
                alphaAnim.interpolator = BezierCurves.EASE_IN_OUT

                val movAnim = if (isInAnim) ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 20f, 0f) else
                    ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, -20f)
                movAnim.interpolator = BezierCurves.EASE_IN_OUT
                movAnim.duration = 800L.calculateDuration()
                movAnim.startDelay = 400L.calculateDuration()

                objectAnimators.add(alphaAnim)
                objectAnimators.add(movAnim)
            }
        }
        return objectAnimators
    }

    /**
     * This will Provide Dashboard Circle Animation
     */
    fun getDashboardCircleInAnim(view: View?, isInAnim: Boolean = true): ArrayList<ObjectAnimator> {
        val objectAnimators = arrayListOf<ObjectAnimator>()
        view?.let { v ->
            if (v.visibility == View.VISIBLE) {
                v.alpha = if (isInAnim) 0f else 1f
                val alphaAnim = (if (isInAnim) getFadInAnimation(view) else getFadOutAnimation(view))
                alphaAnim.duration = 800L.calculateDuration()
                alphaAnim.startDelay = 600L.calculateDuration()

                // The in path shrinks from 1.2 to normal scale, and the out path grows from 1 to
                // 1.2. Both axes use identical timing. None of the three animators sets an
                // interpolator, so they use ObjectAnimator's default.
                val scaleXAnim = if (isInAnim) ObjectAnimator.ofFloat(view, View.SCALE_X, 1.2f, 1f) else
                    ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.2f)
                scaleXAnim.duration = 800L.calculateDuration()
                scaleXAnim.startDelay = 600L.calculateDuration()

                val scaleYAnim = if (isInAnim) ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.2f, 1f) else
                    ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.2f)
                scaleYAnim.duration = 800L.calculateDuration()
                scaleYAnim.startDelay = 600L.calculateDuration()

                objectAnimators.add(scaleXAnim)
                objectAnimators.add(scaleYAnim)
                objectAnimators.add(alphaAnim)
            }
        }

        return objectAnimators
    }

    /**
     * This will Provide a Graph Button Animation
     */
    fun getDashboardGraphBtnInAnim(view: View?, isInAnim: Boolean = true): ArrayList<ObjectAnimator> {
        val objectAnimators = arrayListOf<ObjectAnimator>()
        // The offset is 3 scaled design units coming in and 1 going out, and it is not passed
        // through toNegative. There is no visibility check and no alpha preset.
        view?.let { v ->
            val yValue = calculateYValue((if (isInAnim) 3f else 1f))
            val alphaAnim = (if (isInAnim) getFadInAnimation(view) else getFadOutAnimation(view))
            alphaAnim.interpolator = BezierCurves.EASE_IN_OUT
            alphaAnim.duration = 1000L.calculateDuration()
            alphaAnim.startDelay = 400L.calculateDuration()

            val movAnim = if (isInAnim) ObjectAnimator.ofFloat(v, View.TRANSLATION_Y, yValue, 0f) else ObjectAnimator.ofFloat(v, View.TRANSLATION_Y, 0f, yValue)
            movAnim.interpolator = BezierCurves.EASE_IN_OUT
            movAnim.duration = 1000L.calculateDuration()
            movAnim.startDelay = 400L.calculateDuration()

            objectAnimators.add(alphaAnim)
            objectAnimators.add(movAnim)
        }
        return objectAnimators
    }

    /**
     * Fades a visible view in or out over 1000 ms
     */

    fun getFadeDelayedInAnim(view: View?, isInAnim: Boolean = true): ArrayList<ObjectAnimator> {
        val objectAnimator = arrayListOf<ObjectAnimator>()
        view?.let {
            if (it.visibility == View.VISIBLE) {
                val alphaAnim = if (isInAnim) getFadInAnimation(it) else getFadOutAnimation(it)
                // The 1000 duration is set directly rather than through calculateDuration;
                // getFadeCloudsInAnim below builds the same animator.
                alphaAnim.duration = 1000
                alphaAnim.interpolator = BezierCurves.LINEAR
                objectAnimator.add(alphaAnim)
            }
        }
        return objectAnimator
    }

    fun getFadeCloudsInAnim(view: View?, isInAnim: Boolean = true): ArrayList<ObjectAnimator> {
        val objectAnimator = arrayListOf<ObjectAnimator>()
        view?.let {
            if (it.visibility == View.VISIBLE) {
                val alphaAnim = if (isInAnim) getFadInAnimation(it) else getFadOutAnimation(it)
                alphaAnim.duration = 1000
                alphaAnim.interpolator = BezierCurves.LINEAR
                objectAnimator.add(alphaAnim)
            }
        }
        return objectAnimator
    }

    /**
     * This will provide buildIn Animation
     */
    fun getFadeInForBuildAnim(view: View?): ArrayList<ObjectAnimator> {

        // There is no null or visibility check. The fade carries its own 0 start value, so it
        // begins hidden without any alpha preset.
        val alphaAnim = getFadInAnimation(view).apply {
            duration = 600L.calculateDuration()
            interpolator = BezierCurves.EASE_IN_OUT
        }
        return arrayListOf(alphaAnim)
    }

    /**
     * This will provide a buildOut animation
     */
    fun getFadeOutForBuildAnim(view: View?): ArrayList<ObjectAnimator> {

        val alphaAnim = getFadOutAnimation(view).apply {
            duration = 400L.calculateDuration()
            interpolator = BezierCurves.EASE_IN_OUT
        }
        return arrayListOf(alphaAnim)
    }

    /**
     * This will provide a circle glow animation
     */

    fun getDashboardGlowAnim(view: View?, isInAnim: Boolean = true, shouldQuickOutAnim: Boolean = false): ArrayList<ObjectAnimator> {

        return if (isInAnim) {
            // Only the 900 and 800 values pass through calculateDuration; the quick values 100 and
            // 300 are used as given. The glow fades in and grows on both axes from 1 to 1.55 with
            // shared timing.
            val delay = if (shouldQuickOutAnim) 100L else 900L.calculateDuration()
            val duration = if (shouldQuickOutAnim) 300L else 800L.calculateDuration()

            val alphaAnim = getFadInAnimation(view).apply {
                this.duration = duration
                startDelay = delay
                interpolator = BezierCurves.EASE_IN_OUT
            }
            val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.55f).apply {
                this.duration = duration
                startDelay = delay
            }
            val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.55f).apply {
                this.duration = duration
                startDelay = delay
            }

            arrayListOf(alphaAnim, scaleX, scaleY)

        } else {
            // The out path ignores shouldQuickOutAnim and only fades, with a 200 delay and an 800
            // duration.
            val alphaAnim = getFadOutAnimation(view).apply {
                duration = 800L.calculateDuration()
                startDelay = 200L.calculateDuration()
                interpolator = BezierCurves.EASE_IN_OUT
            }
            arrayListOf(alphaAnim)
        }
    }

    /**
     * This will provide a shadow fade animation
     */

    fun getDashboardShadowInAnim(view: View?, isInAnim: Boolean = true): ArrayList<ObjectAnimator> {
        // Builds one fade, in either direction, with the same 500 delay and 900 duration and no
        // interpolator.
        val alphaAnim = (if (isInAnim) getFadInAnimation(view) else getFadOutAnimation(view)).apply {
            startDelay = 500L.calculateDuration()
            duration = 900L.calculateDuration()
        }
        return arrayListOf(alphaAnim)
    }

    /**
     * This will provide simple Fade In animation
     * getFadInAnimation
     * getFadOutAnimation
     */
    fun getFadInAnimation(view: View?): ObjectAnimator {
        // The start and end values are explicit. When started, the view's alpha jumps to 0 here,
        // or to 1 in getFadOutAnimation, whatever its current value. Most fades in this object are
        // built from these two.
        return ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)
    }

    fun getFadOutAnimation(view: View?): ObjectAnimator {
        return ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f)
    }

    /**
     * Resets the view's translation and provides a plain fade in / fade out
     */

    fun getReducedBuildIn(view: View?): ArrayList<ObjectAnimator> {
        // Clears any offset left by earlier slides, so the view fades in place with no movement.
        // Null returns an empty list.
        view?.let { v ->
            v.translationX = 0f
            v.translationY = 0f
            val alphaAnim = getFadInAnimation(view).apply {
                duration = 300L.calculateDuration()
            }
            return arrayListOf(alphaAnim)
        }
        return arrayListOf()
    }

    fun getReducedBuildOut(view: View?): ArrayList<ObjectAnimator> {
        view?.let { v ->
            v.translationX = 0f
            v.translationY = 0f
            val alphaAnim = getFadOutAnimation(view).apply {
                duration = 200L.calculateDuration()
            }
            return arrayListOf(alphaAnim)
        }
        return arrayListOf()
    }

    /**
     *  This Will provide a Rotation Animation
     */
    fun getRotationAnimation(view: View, time: Long = 5000L): ObjectAnimator {
        // Turns from 0 to 360 degrees once per time milliseconds, linearly and restarting forever.
        // time is used directly, not through calculateDuration. Because it never ends on its own,
        // the caller has to cancel it.
        val rotationAnim = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 360f)
        rotationAnim.duration = time
        rotationAnim.interpolator = BezierCurves.LINEAR
        rotationAnim.repeatMode = ValueAnimator.RESTART
        rotationAnim.repeatCount = ValueAnimator.INFINITE

        return rotationAnim
    }

    /**
     * This will provide Circular Box animation
     */
    fun getCircularBoxAnimation(animModel: CircularAnimModel): ViewAnimModel {

        val path = Path()
        with(animModel.rect) {
            // The sixth argument of Path.arcTo is a sweep angle, so endAngle is used as the arc
            // length in degrees from startAngle, positive clockwise. For example, startAngle 0 and
            // endAngle 90 traces a quarter of the oval from its right edge to its bottom.
            // forceMoveTo true starts the path at the arc's first point.
            path.arcTo(left, top, right, bottom, animModel.startAngle.toFloat(), animModel.endAngle.toFloat(), true)
        }

        // This overload moves View.X and View.Y together along the path, so the view's top-left
        // corner follows the arc in parent coordinates. After the initial delay it loops linearly
        // without end.
        val objectAnim = ObjectAnimator.ofFloat(animModel.view, View.X, View.Y, path).apply {
            duration = animModel.duration
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            startDelay = animModel.delay
        }

        return ViewAnimModel(animModel.view, objectAnim)
    }

    /**
     * Slides the view vertically between 0 and the given dimension
     */
    fun View.animateContent(shouldQuickOut :Boolean, dimenResId: Int) {
        // This is a member extension declared inside AnimUtils, so it can only be called where
        // AnimUtils is in scope as a receiver, such as inside this object or a with(AnimUtils)
        // block. shouldQuickOut true slides from 0 to the dimension's pixel value; false slides
        // from that value back to 0.
        val (startY, endY) = if (shouldQuickOut) Pair(0f, this.resources.getDimension(dimenResId))
        else Pair(this.resources.getDimension(dimenResId), 0f)

        // Unlike every other function here, the animator is started at once and not returned, so
        // the caller cannot cancel or chain it.
        ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, startY, endY).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = buildInDuration
        }.start()
    }
}
