/*
 * Builds the navigation actions that leave the facial help screen. One action carries a similarity
 * score to the loader screen, and the other two hand off to shared actions in
 * SmartAccountNavigationDirections. The private action class puts the score into a Bundle under a
 * key that decode produces at run time, and builds its toString text the same way. decode makes
 * two passes over one CipherState: the first turns each input char into a Long through a reflected
 * method, and the second narrows those Longs to chars. Both passes move the state's index forward
 * through a second reflected method.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.facial

import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.SmartAccountNavigationDirections
import cipher.CipherState
import cipher.MethodResolver
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * The private constructor leaves the companion factories as the only way to get actions.
 */
class SAFacialHelpFragmentDirections private constructor() {
    companion object {
        /**
         * The score is wrapped in a data class, so callers get value equality, the navigation id
         * and its arguments from one object.
         */
        fun actionSaFacialHelpFragmentToSaFacialLoaderFragment(similarity: Float): NavDirections =
            ActionSaFacialHelpFragmentToSaFacialLoaderFragment(
                similarity
            )

        fun actionInputMobileFragment(): NavDirections =
            SmartAccountNavigationDirections.actionInputMobileFragment()

        /**
         * When no code type is given, the empty default codeType is passed through unchanged.
         */
        fun actionGlobalQrScanFragment(codeType: String = ""): NavDirections =
            SmartAccountNavigationDirections.actionGlobalQrScanFragment(codeType)
    }

    private data class ActionSaFacialHelpFragmentToSaFacialLoaderFragment(
        val similarity: Float
    ) : NavDirections {
        /**
         * The id is fixed for this action; only the Bundle from arguments changes with the score.
         */
        override val actionId: Int = R.id.action_saFacialHelpFragment_to_saFacialLoaderFragment

        /**
         * Each read builds a new Bundle, so changes to a returned Bundle do not carry into later
         * reads.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putFloat(
                    decode(2099 - TextUtils.getTrimmedLength(""), charArrayOf()).intern(),
                    this.similarity
                )
                return bundle
            }

        override fun toString(): String {
            // The prefix and suffix are produced on every call rather than stored, and intern()
            // makes repeated calls share one String instance.
            val prefix = decode(63907 - KeyEvent.getDeadChar(0, 0), charArrayOf()).intern()
            val builder = StringBuilder(prefix).append(similarity)
            val suffix = decode(21347 - KeyEvent.normalizeMetaState(0), charArrayOf('\ub4ff')).intern()
            return builder.append(suffix).toString()
        }

        companion object {
            /**
             * At each position of the first pass, this is mixed with a second constant to unmask
             * the Long that the transform step returns.
             */
            private const val CIPHER_SEED = -7017488651704917967L

            // Decodes an encrypted string literal through reflectively resolved cipher steps.
            private fun decode(key: Int, chars: CharArray): String {
                // The key and index live in this state object so the reflected steps can read and
                // change them; neither loop increments the index itself.
                val state = CipherState()
                state.key = key
                val length = chars.size
                // The first pass stores its results here so the second pass can read them by
                // position. An empty input leaves both loops unrun and gives a zero-length string.
                val values = LongArray(length)
                state.index = 0
                try {
                    while (state.index < chars.size) {
                        // The position is saved before the transform call, because that call gets
                        // the state, and the result must go in the slot that was just read.
                        val position = state.index
                        val encoded = chars[state.index]
                        // The cache is checked first; resolve is reached only when the cache holds
                        // nothing for this id.
                        var transform: Any? = MethodResolver.cached(-80743950)
                        if (transform == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val first = 36 - packedPositionForGroup.sign
                            val second = 6 - View.resolveSizeAndState(0, 0, 0)
                            val maxVolume = AudioTrack.getMaxVolume()
                            transform = MethodResolver.resolve(
                                first,
                                second,
                                ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 36909).toChar(),
                                1162056812,
                                false,
                                "",
                                arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java)
                            )
                        }
                        // Passing null as the receiver makes this a static call, with the char
                        // code and the state twice as arguments; the result is cast to Long.
                        val value = (transform as Method).invoke(null, encoded.code, state, state) as Long
                        values[position] = value xor (CIPHER_SEED xor 0x2513b1a0286094e7L)
                        var advance: Any? = MethodResolver.cached(2115236661)
                        if (advance == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            advance = MethodResolver.resolve(
                                uptimeMillis.sign + 29,
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 5,
                                View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                                -1065380181,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, state, state)
                    }
                    val decoded = CharArray(length)
                    state.index = 0
                    while (state.index < chars.size) {
                        // toInt().toChar() keeps only the low 16 bits of each Long.
                        decoded[state.index] = values[state.index].toInt().toChar()
                        // This is the same advance step as in the first pass, resolved with the
                        // same id, so both passes visit the indices in the same order.
                        var advance: Any? = MethodResolver.cached(2115236661)
                        if (advance == null) {
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            advance = MethodResolver.resolve(
                                View.resolveSize(0, 0) + 30,
                                packedPositionForChild.sign + 7,
                                (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                                -1065380181,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, state, state)
                    }
                    return String(decoded)
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException. Rethrowing the
                    // cause brings out the step's own exception, or the original one when there is
                    // no cause.
                    throw e.cause ?: e
                }
            }
        }
    }
}
