/*
 * Plays enter and exit animations for screen components, and builds at run time the string key for
 * a stored preference. inAnim and outAnim walk a list of AnimModel entries and read a
 * reduced-animation flag from preferences for each one. They then pick animators either from the
 * reduced AnimUtils builders or through getBuildInAnimation and getBuildOutAnimation, and play
 * them all together in one AnimatorSet. Both set the shared Utils.isAnimationRunning flag before
 * starting, and clear it and run the callback only when the set ends while lifeCycle.isStarted()
 * is true. playAll runs a ready-made animator list with start and end hooks under the same
 * lifecycle check, and the companion object holds the key fields and the two helpers that produce
 * the preference key string.
 */
package com.veldarex.shared.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.reflect.CharIntHolder
import reflect.MethodLookup
import com.veldarex.shared.SharedAppBuilder
import com.veldarex.shared.extensions.getBooleanDecrypted
import com.veldarex.shared.extensions.preference
import com.veldarex.shared.extensions.isNotEligibleForAnimations
import com.veldarex.shared.extensions.isStarted
import com.veldarex.shared.extensions.resetPosition
import com.veldarex.shared.utils.Utils
import com.veldarex.shared.utils.postDelayed
import java.lang.reflect.Method

/**
 * Keeps only the Lifecycle used to gate callbacks. Each call builds its own AnimatorSet, so two
 * calls can overlap, and whichever set ends first clears the shared running flag.
 */
class Animations(private val lifeCycle : Lifecycle) {
    /**
     * inAnim Method
     * Builds the in-animation list for the given models and plays it with an AnimatorSet.
     * If animations are not eligible, makes the views visible and invokes the callback.
     */
    fun inAnim(list: ArrayList<AnimModel>, callback: (() -> Unit)? = null) {
        // Shortcut path: no animators are built and the running flag is left untouched, so the
        // callback fires synchronously before inAnim returns.
        if (isNotEligibleForAnimations()) {
            // Only alpha is forced to 1 here; visibility and position are not changed, so views
            // hidden by visibility stay hidden.
            list.forEach { animModel -> animModel.view?.alpha = 1F }
            callback?.invoke()
            return
        }
        val animation = ArrayList<Animator>()
        list.forEach { animModel ->
            if (animModel.view?.visibility == View.VISIBLE) {
                animModel.view.resetPosition()
            }
            // The preference store and its key are fetched again for every model, so each entry
            // reads the flag afresh instead of using one value for the whole list.
            val preference = SharedAppBuilder.applicationContext.preference
            // With an argument of 0 the sign test below picks the middle branch only when this
            // conversion returns exactly 0.0; any other result shifts the tableShift argument by
            // one.
            val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            // Single-slot output array; decryptChars writes the decoded key String into index 0.
            val keyOut = arrayOfNulls<Any>(1)
            decryptChars(
                charArrayOf(),
                charArrayOf(),
                ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 33755).toChar(),
                -1811772440 - (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1),
                charArrayOf(),
                keyOut
            )
            // Reads the reduced-animation flag under the decoded key, defaulting to false when the
            // preference is absent, so full animations are the default.
            val isAnimReduced = preference.getBooleanDecrypted((keyOut[0] as String).intern(), false)
            if (isAnimReduced) {
                when (animModel.animType) {
                    // In reduced mode the glow keeps its own animator but with shouldQuickOutAnim
                    // set to true; every other type falls back to the generic reduced build-in.
                    ComponentAnimation.DASHBOARD_GLOW -> {
                        animation.addAll(AnimUtils.getDashboardGlowAnim(animModel.view, shouldQuickOutAnim = true))
                    }
                    else -> animation.addAll(AnimUtils.getReducedBuildIn(animModel.view))
                }
            } else {
                // STACK_FROM_TOP works on the model's viewsList rather than a single view, so null
                // is passed for the view.
                if (animModel.animType == ComponentAnimation.STACK_FROM_TOP) {
                    // A null result from the builder is replaced by an empty list, so a model with
                    // a null animType simply adds nothing.
                    animation.addAll(
                        getBuildInAnimation(
                            null, animModel.animType, animModel.viewsList
                        ) ?: ArrayList()
                    )
                } else {
                    animation.addAll(
                        getBuildInAnimation(
                            animModel.view, animModel.animType
                        ) ?: ArrayList()
                    )

                }
            }
        }
        // Nothing to play, for example when every model had a null type or a non-ViewGroup square
        // button, so the callback runs at once and the running flag stays as it was.
        if (animation.isEmpty()) {
            callback?.invoke()
            return
        }
        val animatorSet = AnimatorSet()
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // If the lifecycle is no longer started when the set ends, neither the flag is
                // cleared nor the callback run; the flag then stays true until another set
                // finishes.
                if (lifeCycle.isStarted()) {
                    Utils.isAnimationRunning = false
                    callback?.invoke()
                }
            }
        })
        // All animators start together; any staggering must come from start delays already set by
        // the AnimUtils builders.
        animatorSet.playTogether(animation)
        // Set before start() so the flag is already true when the first listener event arrives.
        Utils.isAnimationRunning = true
        animatorSet.start()
    }

    /**
     * outAnim Method
     * Builds the out-animation list for the given models and plays it with an AnimatorSet.
     * If animations are not eligible, only invokes the callback.
     */
    fun outAnim(list: ArrayList<AnimModel>, isFromHome: Boolean = false, callback: (() -> Unit)? = null) {
        // Unlike inAnim, the shortcut leaves every view as it is and only runs the callback.
        if (isNotEligibleForAnimations()) {
            callback?.invoke()
            return
        }
        val animationOut = ArrayList<Animator>()
        list.forEach { animModel ->
            val preference = SharedAppBuilder.applicationContext.preference
            // Feeds the sign test below; a positive friction gives a seed one lower than a zero
            // friction would.
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val keyOut = arrayOfNulls<Any>(1)
            // Same key derivation as in inAnim, with the seed and shift computed from different
            // platform calls.
            decryptChars(
                charArrayOf(),
                charArrayOf(),
                (33756 - (if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1)).toChar(),
                TextUtils.indexOf("", '0', 0) - 1811772439,
                charArrayOf(),
                keyOut
            )
            val isAnimReduced = preference.getBooleanDecrypted((keyOut[0] as String).intern(), false)
            // Reduced mode uses a single generic build-out for every type, with no special case
            // for the glow.
            if (isAnimReduced) {
                animationOut.addAll(AnimUtils.getReducedBuildOut(animModel.view))
            } else {
                // outAnim never passes a viewsList, so getBuildOutAnimation uses its default empty
                // list for STACK_FROM_TOP.
                animationOut.addAll(
                    getBuildOutAnimation(
                        animModel.view, animModel.animType, isFromHome
                    ) ?: ArrayList()
                )
            }
        }

        if (animationOut.isEmpty()) {
            callback?.invoke()
            return
        }
        val animatorSet = AnimatorSet()
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (lifeCycle.isStarted()) {
                    // After the set ends, the flag reset and callback wait a further 100 ms, but
                    // only if the lifecycle was started at the moment the set ended; that wait is
                    // not checked again.
                    postDelayed(100.toLong()) {
                        Utils.isAnimationRunning = false
                        callback?.invoke()
                    }
                }
            }
        })
        // Runs every exit animator at once, as inAnim does.
        animatorSet.playTogether(animationOut)
        Utils.isAnimationRunning = true
        animatorSet.start()
    }

    /**
     * getBuildInAnimation Method
     * Prepares the short list of ObjectAnimator objects.
     * Invokes the certain method for the required animation type
     * @param animType Enum value form ComponentAnimation class
     * @return ArrayList<ObjectAnimator> list
     */
    private fun getBuildInAnimation(
        view: View? = null, animType: ComponentAnimation?, viewsList: ArrayList<View>? = ArrayList()
    ): ArrayList<ObjectAnimator>? {
        // The when covers every ComponentAnimation value plus null, so adding an enum constant
        // forces a new branch here.
        return when (animType) {
            ComponentAnimation.HEADING -> {
                AnimUtils.getHeaderInAnimation(view)
            }

            ComponentAnimation.GEN_BUTTON -> {
                AnimUtils.getGenButtonInAnimation(view)
            }

            ComponentAnimation.SQUARE_BTN_WITH_ICON_VIEWGROUP -> {
                // The square button builder needs a ViewGroup; any other view yields an empty list
                // rather than null.
                if (view is ViewGroup) {
                    AnimUtils.getSquareButtonInAnim(view)
                } else {
                    ArrayList()
                }
            }

            ComponentAnimation.CARD -> {
                AnimUtils.getCardIn(view)
            }

            ComponentAnimation.SUB_HEADING -> {
                AnimUtils.getSubHeaderInAnimation(view)
            }

            ComponentAnimation.TEXT_FIELD -> {
                AnimUtils.getTextFieldInAnimation(view)
            }

            ComponentAnimation.BOTTOM_BUTTON -> {
                AnimUtils.getBottomButtonInAnimation(view)
            }

            ComponentAnimation.BACK_ARROW -> {
                AnimUtils.getBackArrowInAnim(view)
            }

            // Returns null directly, which callers turn into an empty list, so a model with no
            // type contributes nothing.
            null -> {
                return null
            }

            ComponentAnimation.DASHBOARD_HEADING -> {
                AnimUtils.getDashboardHeadingInAnimation(view)
            }

            ComponentAnimation.DASHBOARD_CIRCLE -> {
                AnimUtils.getDashboardCircleInAnim(view)
            }

            ComponentAnimation.DASHBOARD_GRAPH_BTN -> {
                AnimUtils.getDashboardGraphBtnInAnim(view)
            }

            ComponentAnimation.DASHBOARD_SHADOW -> {
                AnimUtils.getDashboardShadowInAnim(view)
            }

            ComponentAnimation.FADE -> {
                AnimUtils.getFadeInForBuildAnim(view)
            }

            ComponentAnimation.HEADER_FADE_Y -> {
                AnimUtils.getHeaderFadeYInAnimation(view)
            }

            ComponentAnimation.FADE_DELAYED -> {
                AnimUtils.getFadeDelayedInAnim(view)
            }

            ComponentAnimation.FADE_CLOUDS -> {
                AnimUtils.getFadeCloudsInAnim(view)
            }

            ComponentAnimation.GREETING_TEXT -> {
                AnimUtils.getGreetingsInAnimation(view)
            }

            ComponentAnimation.STACK_FROM_TOP -> {
                // viewsList defaults to an empty list, so null only arrives when a caller passes
                // null explicitly, as inAnim does with a model whose viewsList is null.
                if (viewsList != null) {
                    AnimUtils.getStackFromTopAnim(viewsList)
                } else {
                    null
                }
            }

            ComponentAnimation.DASHBOARD_GLOW -> {
                AnimUtils.getDashboardGlowAnim(view)
            }

            ComponentAnimation.BOTTOM_BUTTON_DISABLED -> {
                AnimUtils.getBottomButtonDisableInAnimation(view)
            }
        }
    }

    /**
     * getBuildOutAnimation Method
     * Prepares the short list of ObjectAnimator objects.
     * Invokes the certain method for the required animation type
     * @param animType Enum value form ComponentAnimation class
     * @return ArrayList<ObjectAnimator> list
     */
    private fun getBuildOutAnimation(
        view: View?, animType: ComponentAnimation?, isFromHome: Boolean = false, viewsList: ArrayList<View> = ArrayList()
    ): ArrayList<ObjectAnimator>? {
        // Exit mapping mirroring getBuildInAnimation; several types reuse their In builder with
        // false as the second argument, which the AnimUtils calls take for the exit direction.
        return when (animType) {
            ComponentAnimation.HEADING -> {
                AnimUtils.getHeaderOutAnimation(view)
            }

            ComponentAnimation.GEN_BUTTON -> {
                AnimUtils.getGenButtonOutAnimation(view)
            }

            ComponentAnimation.SQUARE_BTN_WITH_ICON_VIEWGROUP -> {
                if (view is ViewGroup) {
                    // isFromHome is forwarded only to the square button, text field, card and
                    // disabled bottom button builders.
                    AnimUtils.getSquareButtonOutAnim(view, isFromHome)
                } else {
                    ArrayList()
                }
            }

            ComponentAnimation.TEXT_FIELD -> {
                AnimUtils.getTextFieldOutAnim(view, isFromHome)
            }

            ComponentAnimation.CARD -> {
                AnimUtils.getCardOutAnim(view, isFromHome)
            }

            ComponentAnimation.SUB_HEADING -> {
                AnimUtils.getSubHeaderOutAnimation(view)
            }

            ComponentAnimation.BOTTOM_BUTTON -> {
                AnimUtils.getBottomButtonOutAnimation(view)
            }

            ComponentAnimation.BACK_ARROW -> {
                AnimUtils.getBackArrowOutAnim(view)
            }

            // A null type returns null here as well, so outAnim adds nothing for that model.
            null -> {
                return null
            }

            ComponentAnimation.DASHBOARD_HEADING -> {
                AnimUtils.getDashboardHeadingInAnimation(view, false)
            }

            ComponentAnimation.DASHBOARD_CIRCLE -> {
                AnimUtils.getDashboardCircleInAnim(view, false)
            }

            ComponentAnimation.DASHBOARD_GRAPH_BTN -> {
                AnimUtils.getDashboardGraphBtnInAnim(view, false)
            }

            ComponentAnimation.DASHBOARD_SHADOW -> {
                AnimUtils.getDashboardShadowInAnim(view, false)
            }

            ComponentAnimation.FADE -> {
                AnimUtils.getFadeOutForBuildAnim(view)
            }

            ComponentAnimation.HEADER_FADE_Y -> {
                AnimUtils.getHeaderFadeYOutAnimation(view)
            }

            ComponentAnimation.FADE_DELAYED -> {
                AnimUtils.getFadeDelayedInAnim(view, false)
            }

            ComponentAnimation.FADE_CLOUDS -> {
                AnimUtils.getFadeCloudsInAnim(view, false)
            }

            ComponentAnimation.GREETING_TEXT -> {
                AnimUtils.getGreetingsInAnimation(view, false)
            }

            ComponentAnimation.STACK_FROM_TOP -> {
                // With the default argument this receives an empty list, because outAnim does not
                // pass one.
                AnimUtils.getStackFromTopAnim(viewsList)
            }

            ComponentAnimation.DASHBOARD_GLOW -> {
                AnimUtils.getDashboardGlowAnim(view, false)
            }

            // Disabled bottom buttons leave with the card exit animation, including its isFromHome
            // variant.
            ComponentAnimation.BOTTOM_BUTTON_DISABLED -> {
                AnimUtils.getCardOutAnim(view, isFromHome)
            }
        }
    }

    /**
     * playAll Method
     * Creates the AnimatorSet object and simultaneously starts animations playback
     * @param list contains animations, they all starts at once!
     */
    fun playAll(list: ArrayList<ObjectAnimator>, onStart: (() -> Unit)? = null, onEnd: (() -> Unit)? = null) {
        // Unlike inAnim and outAnim, playAll never touches Utils.isAnimationRunning and adds no
        // delay after the end.
        val animatorSet = AnimatorSet()
        // The ArrayList is spread into a vararg array; an empty list still produces a set that is
        // started.
        animatorSet.playTogether(*list.toTypedArray())
        // The start hook runs only when the lifecycle is started at the moment the set begins.
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {
                if (lifeCycle.isStarted()) {
                    onStart?.invoke()
                }
            }

        })
        // A second listener handles the end separately, so the start and end hooks each do their
        // own lifecycle check at their own time.
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}

            // onAnimationEnd is still invoked after a cancel, so onEnd can fire for a cancelled
            // set too.
            override fun onAnimationEnd(animation: Animator) {
                if (lifeCycle.isStarted()) {
                    onEnd?.invoke()
                }
            }

        })
        animatorSet.start()
    }

    companion object {
        /**
         * Sets the three fields that decryptChars mixes into every output character.
         */
        private fun initKeys() {
            keyLong = -1443353465780872901L
            keyInt = -1873447299
            keyChar = '\u767d'
        }

        /**
         * These initializers run before the init block below because of textual order; moving the
         * init block above them would let these zeros overwrite the values set by initKeys.
         */
        private var keyLong: Long = 0L
        private var keyInt: Int = 0
        private var keyChar: Char = 0.toChar()


        /**
         * Runs once when the companion object is initialised, which happens before any
         * decryptChars call made from the Animations methods.
         */
        init {
            initKeys()
        }

        private val encodedTable = byteArrayOf()

        private val tableSize = 75

        /**
         * Builds a short method name from the encoded byte table.
         */
        @Suppress("SameParameterValue")
        private fun decodeString(startPosition: Int, remoteChars: Short, length: Int): String {
            // current starts at 122 minus four times startPosition and is emitted as the first
            // byte.
            var current = 122 - startPosition * 2 - startPosition * 2
            var codePt = remoteChars + 4
            // The output holds length * 4 + 1 bytes; the loop returns right after writing index
            // resultLength, so every slot is filled.
            val resultLength = length * 4
            val result = ByteArray(resultLength + 1)
            var position = -1
            // With length 0, as every caller passes, the first pass writes one byte and returns,
            // so encodedTable is never read.
            while (true) {
                position++
                result[position] = current.toByte()
                if (position == resultLength) {
                    // ISO-8859-1 maps each byte to one char, so the String has exactly
                    // resultLength + 1 characters.
                    return String(result, Charsets.ISO_8859_1)
                }
                codePt++
                current -= encodedTable[codePt]
            }
        }

        /**
         * Decodes an obfuscated string into out[0], mixing the key and table
         * through methods resolved by reflection.
         */
        private fun decryptChars(
            key: CharArray,
            encoded: CharArray,
            keySeed: Char,
            tableShift: Int,
            table: CharArray,
            out: Array<Any?>
        ) {
            // The holder carries the loop index and a char value between the reflected calls,
            // which receive it as their first argument.
            val holder = CharIntHolder()
            // Works on copies, so the caller's key and table arrays are never modified.
            val workKey = key.copyOf()
            val workTable = table.copyOf()
            // Precondition: key needs at least one char and table at least three, or these two
            // writes throw ArrayIndexOutOfBoundsException.
            workKey[0] = (workKey[0].code xor keySeed.code).toChar()
            workTable[2] = (workTable[2].code + tableShift.toChar().code).toChar()
            val decoded = CharArray(encoded.size)
            holder.index = 0
            // Each pass produces one output char, so the result has exactly encoded.size
            // characters.
            while (holder.index < encoded.size) {
                val tableIndex = try {
                    // Uses a cached Method when one exists; otherwise it is resolved from the
                    // given arguments and the decodeString result.
                    var method = MethodLookup.getCached(-616750766)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            TextUtils.getTrimmedLength("") + 362,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 6,
                            ((ViewConfiguration.getScrollBarSize() shr 8) + 48927).toChar(),
                            1699824844,
                            false,
                            decodeString(0, (-1).toShort(), 0),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    // Rethrows the underlying cause so callers see the real exception instead of
                    // the reflective wrapper; if there is no cause, the original error is thrown.
                    throw e.cause ?: e
                }
                val keyIndex = try {
                    var method = MethodLookup.getCached(-2127209001)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            60 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            54 - AndroidCharacter.getMirror('0').code,
                            (43248 - Process.getGidForName("")).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key position cycles through indices 0 to 3, so key must have four chars once
                // encoded is longer than its length.
                val keyProduct = workKey[holder.index % 4].code * 32718
                val tableChar = workTable[tableIndex]
                try {
                    var method = MethodLookup.getCached(1900689338)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = MethodLookup.resolve(
                            Color.red(0) + 374,
                            6 - (if (complexToFloat > 0.0F) 1 else if (complexToFloat == 0.0F) 0 else -1),
                            (58976 - (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1)).toChar(),
                            -819572188,
                            false,
                            decodeString(14, (-1).toShort(), 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, keyProduct, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Same scaling as keyProduct, but using keyIndex from the second reflected call
                // instead of the cycling position.
                val mixProduct = workKey[keyIndex].code * 32718
                val mixChar = workTable[tableIndex]
                val mixed = try {
                    var method = MethodLookup.getCached(622277679)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        method = MethodLookup.resolve(
                            448 - View.MeasureSpec.getSize(0),
                            6 - TextUtils.indexOf("", "", 0, 0),
                            (59491 - (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1)).toChar(),
                            -1686416975,
                            false,
                            decodeString(13, (-1).toShort(), 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, mixProduct, mixChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                workTable[keyIndex] = mixed
                // holder.value, as it stands after the reflected calls, becomes the key char that
                // the XOR below uses.
                workKey[keyIndex] = holder.value
                // Only encoded XOR workKey[keyIndex] changes per character; the other three terms
                // come from the companion fields and are the same on every pass, and the final
                // toInt().toChar() keeps the low 16 bits.
                decoded[holder.index] = ((encoded[holder.index].code xor workKey[keyIndex].code).toLong() xor
                        (keyLong xor 0x44faa26c9055767dL) xor
                        (keyInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                        (keyChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
                holder.index++
            }

            // Writes the decoded text into out[0], the slot that inAnim and outAnim read and cast
            // to String.
            out[0] = String(decoded)
        }
    }
}
