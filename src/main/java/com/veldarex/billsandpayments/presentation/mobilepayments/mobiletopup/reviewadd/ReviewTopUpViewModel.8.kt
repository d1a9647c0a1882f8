/*
 * Declares the Review Top Up view model and its sealed event hierarchy. The success event builds
 * its toString text from a prefix and a suffix that a private decode routine produces at run time.
 * decode makes two passes over its input characters, and both passes share one PairHolder whose
 * index field drives the loops. The first pass turns each character into a long through a
 * reflectively invoked Method and masks it. The second pass narrows each long to a char. Every
 * Method comes from MethodLookup's cache when present and is resolved only otherwise.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.reviewadd

import android.graphics.PointF
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import reflect.MethodLookup
import app.reflect.PairHolder
import com.veldarex.shared.base.viewmodels.BaseViewModel
import java.lang.reflect.Method

class ReviewTopUpViewModel(  ) : BaseViewModel() {

    companion object {

        private var creation : Int = 0
        private var boundaryCounter : Int = 0
        private var debugChars: CharArray? = null
    }

    /**
     * A sealed class representing events that can be emitted by the view model of the Review Top Up screen.
     */
    sealed class ReviewTopUpEvents {

        /**
         * Carries the success message; toString places it between a decoded prefix and suffix
         * instead of the default data class form.
         */
        data class ShowSuccessMessageWithSchedule(val msg: String) : ReviewTopUpEvents() {

            override fun toString(): String {
                val msg = this.msg
                // decode returns its text through slot 0 of a one-element array, so each piece
                // needs its own holder.
                val prefix = arrayOfNulls<Any>(1)
                decode(TextUtils.lastIndexOf("", '0', 0, 0) + 44180, charArrayOf(), prefix)
                // intern yields the pooled instance of the decoded text before the message is
                // appended.
                val builder = StringBuilder((prefix[0] as String).intern()).append(msg)
                val suffix = arrayOfNulls<Any>(1)
                // The suffix is decoded from a single character, so each of decode's loops handles
                // one position.
                decode((android.os.Process.myPid() shr 22) + 52237, charArrayOf('\u21cc'), suffix)
                return builder.append((suffix[0] as String).intern()).toString()
            }

            companion object {

                // Mask applied to every value produced while decoding
                private var cipherKey: Long = 9144105535059113218L

                // Decodes the given characters with the given key and stores the text in out[0]
                private fun decode(key: Int, chars: CharArray, out: Array<Any?>) {
                    // The key and the running index travel to every reflective call in this
                    // holder; neither loop advances state.index itself, so progress depends on the
                    // invoked methods.
                    val state = PairHolder()
                    state.key = key
                    val length = chars.size
                    val values = LongArray(length)
                    state.index = 0
                    while (state.index < chars.size) {
                        val position = state.index
                        val c = chars[state.index]
                        val value: Long
                        try {
                            // The cache is checked first, so resolve runs only when no Method is
                            // stored under this id.
                            var lookup = MethodLookup.getCached(-80743950)
                            if (lookup == null) {
                                lookup = MethodLookup.resolve(
                                    36 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                    6 - View.resolveSizeAndState(0, 0, 0),
                                    (36910 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                                    1162056812, false, "",
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                                )
                            }
                            // Invoked statically with the character code and the shared state; a
                            // result that is not a Long fails the cast.
                            value = (lookup as Method).invoke(null, c.code, state, state) as Long
                        } catch (e: Throwable) {
                            // Reflection wraps failures of the target in
                            // InvocationTargetException, so the underlying cause is rethrown, or
                            // the caught throwable when it has none.
                            throw e.cause ?: e
                        }
                        // Every position gets the same mask: the companion key XORed with a fixed
                        // constant.
                        values[position] = value xor (cipherKey xor 0x2513b1a0286094e7L)
                        try {
                            var lookup = MethodLookup.getCached(2115236661)
                            if (lookup == null) {
                                val priority = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 30
                                val minVolume = AudioTrack.getMinVolume()
                                val pointLength = PointF.length(0.0f, 0.0f)
                                lookup = MethodLookup.resolve(
                                    priority,
                                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 6,
                                    (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                                    -1065380181, false, "",
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                                )
                            }
                            (lookup as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The second pass keeps the low 16 bits of each masked long, via toInt and
                    // then toChar.
                    val result = CharArray(length)
                    state.index = 0
                    while (state.index < chars.size) {
                        result[state.index] = values[state.index].toInt().toChar()
                        try {
                            // This uses the same cache id as the first loop's second call, so a
                            // Method stored there by either loop is reused here.
                            var lookup = MethodLookup.getCached(2115236661)
                            if (lookup == null) {
                                lookup = MethodLookup.resolve(
                                    30 - KeyEvent.keyCodeFromString(""),
                                    MotionEvent.axisFromString("") + 7,
                                    View.combineMeasuredStates(0, 0).toChar(),
                                    -1065380181, false, "",
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                                )
                            }
                            (lookup as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The text goes back through out[0], which toString casts to String.
                    out[0] = String(result)
                }
            }
        }
    }
}
