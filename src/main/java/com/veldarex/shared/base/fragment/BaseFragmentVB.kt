/*
 * Provides a fragment base class that inflates a view binding through a constructor-supplied
 * function, drops it when the view is destroyed, and tracks whether the current view is a
 * re-creation on the same instance. When a view is created, it runs two navigation extensions and
 * reports the fragment's package, class and host activity to ScreenDetailsDialog. Helper methods
 * show toasts and write log lines whose prefix is decoded at call time by companion routines.
 * Those routines call reflected methods obtained from MethodLookup and pass a CounterHolder or
 * PairHolder whose index the decode loops read.
 */
package com.veldarex.shared.base.fragment

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.veldarex.shared.R
import com.veldarex.shared.debugonly.logging.ScreenDetailsDialog
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.showBottomNav
import java.lang.reflect.Method
import app.reflect.CounterHolder
import reflect.MethodLookup
import app.reflect.PairHolder

/**
 * Inflates a fragment's view binding from its inflater, parent and attach flag.
 */
typealias Inflate<T> = (LayoutInflater, ViewGroup?, Boolean) -> T

/**
 * Subclasses pass a binding factory, such as a generated binding's inflate reference; VB is the
 * type the binding property returns.
 */
abstract class BaseFragmentVB<VB: ViewBinding>(
    val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {

    /**
     * Holds the binding only between onCreateView and onDestroyView, so the fragment does not keep
     * its old view hierarchy while it sits in the backstack.
     */
    private var _binding: VB? = null
    private var mIsRestoredFromBackstack: Boolean = false

    /**
     * The !! makes any access outside that window throw NullPointerException, for example from a
     * callback that runs after onDestroyView.
     */
    val binding:VB get() = _binding!!
    //if fragment was opened and then dismissed (was in backstack),
    //this variable is true after re-creation of view
    val isRestored get() = mIsRestoredFromBackstack

    /**
     * Final, so every subclass goes through inflate. attachToParent is false because the fragment
     * manager adds the returned root itself.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new instance starts unrestored. Only onDestroyView turns the flag on, so isRestored is
        // true when a later view is created on the same instance, as after returning from the
        // backstack.
        mIsRestoredFromBackstack = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs for every subclass that calls super, before that subclass's own view setup.
        showBottomNav()
        hideGenericButton()
        // The found TextView itself is unused; its presence in the activity layout only decides
        // whether screen details are recorded.
        requireActivity().findViewById<TextView>(R.id.tvClass)?.let {
            ScreenDetailsDialog.setScreenDetails(ScreenDetailsDialog.ScreenDetails(
                javaClass.`package`.name,
                javaClass.simpleName,
                requireActivity().javaClass.simpleName
            ))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Setting the flag here means the next view created on this instance reports isRestored as
        // true.
        mIsRestoredFromBackstack = true
    }

    /**
     * set by instance of this fragment
     */
    open fun buildOutAnimation(isPop: Boolean = false, onEnd: () -> Unit){
    }

    /**
     * requireContext throws IllegalStateException if the fragment is not attached.
     */
    fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }
    fun showInfoLog(tag: String?, message: String) {
        // out is a one-slot array the decoder writes into. The cast to String relies on slot 0
        // having been filled.
        val out = arrayOfNulls<Any>(1)
        // The seed is a platform call result plus 14401. The decoded text is interned and placed
        // in front of the message.
        decodeWithSeed(View.resolveSize(0, 0) + 14401, charArrayOf(), out)
        Log.i(tag, (out[0] as String).intern() + message)
    }

    fun showInfoLog(message: String) {
        val complexToFloat = TypedValue.complexToFloat(0)
        val out = arrayOfNulls<Any>(1)
        // The sign of complexToFloat(0) is mapped to -1, 0 or 1 and added to 14401 as the seed.
        // This overload logs with an empty tag.
        decodeWithSeed((if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1) + 14401, charArrayOf(), out)
        Log.i("", (out[0] as String).intern() + message)
    }

    fun showErrorLog(tag: String?, message: String) {
        val out = arrayOfNulls<Any>(1)
        // decodePairs takes the result length first: 14 minus the mode of a zero measure spec, so
        // the prefix is cut to that many characters.
        decodePairs(14 - View.MeasureSpec.getMode(0), charArrayOf(), out)
        Log.e(tag, (out[0] as String).intern() + message)
    }

    fun showErrorLog(message: String) {
        val complexToFraction = TypedValue.complexToFraction(0, 0f, 0f)
        val out = arrayOfNulls<Any>(1)
        // The sign of complexToFraction is mapped to -1, 0 or 1 and added to 14 to give the output
        // length.
        decodePairs((if (complexToFraction > 0f) 1 else if (complexToFraction == 0f) 0 else -1) + 14, charArrayOf(), out)
        Log.e("", (out[0] as String).intern() + message)
    }

    companion object {
        /**
         * These constants feed the two half-steps of decodePairs. Each key is xored with a long
         * and narrowed to a Char, which keeps only its low 16 bits.
         */
        private const val SECOND_HALF_KEY = '\u9893'
        private const val SECOND_HALF_MIX = '\u5220'
        private const val FIRST_HALF_KEY = '\ud496'
        private const val FIRST_HALF_MIX = '\ue164'
        private const val LONG_KEY = -1279201942519947293L
        /**
         * This table is read by buildLookupName and by the name-building steps in mixHalf and
         * advancePair.
         */
        private val LOOKUP_NAME_BYTES = byteArrayOf()

        // Decodes a string whose characters are mixed one by one with a seed
        private fun decodeWithSeed(seed: Int, encoded: CharArray, out: Array<Any?>) {
            // One holder carries both the seed and the loop index and is passed to the reflected
            // methods, so they can read and change both.
            val state = CounterHolder()
            state.seed = seed
            val length = encoded.size
            val mixed = LongArray(length)
            state.index = 0
            // The loop ends only once advanceCounter has moved state.index to encoded.size or
            // beyond.
            while (state.index < encoded.size) {
                val position = state.index
                val c = encoded[state.index]
                // The reflected mixer turns each character code into a long, which is then xored
                // with LONG_KEY masked by a second constant.
                mixed[position] = mixChar(c.code, state) xor (LONG_KEY xor 0x2513b1a0286094e7L)
                advanceCounter(state)
            }
            val decoded = CharArray(length)
            state.index = 0
            while (state.index < encoded.size) {
                // Calling toInt and then toChar keeps only the low 16 bits of each mixed value.
                decoded[state.index] = mixed[state.index].toInt().toChar()
                advanceCounter(state)
            }
            out[0] = String(decoded)
        }

        private fun mixChar(value: Int, state: CounterHolder): Long {
            try {
                // The method is looked up by id. Only when that lookup gives null is it built with
                // create from these arguments and parameter types.
                var mixer = MethodLookup.cached(-80743950)
                if (mixer == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    mixer = MethodLookup.create(
                        TextUtils.getOffsetAfter("", 0) + 36,
                        6 - (if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1),
                        (36910 - KeyEvent.normalizeMetaState(0)).toChar(),
                        1162056812,
                        false,
                        "",
                        arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                    )
                }
                // The method is invoked as static, with a null receiver, and receives the value
                // plus the holder twice.
                return (mixer as Method).invoke(null, value, state, state) as Long
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the target method. Rethrowing the cause
                // passes on the real exception, and the caught one is rethrown when there is no
                // cause.
                throw e.cause ?: e
            }
        }

        private fun advanceCounter(state: CounterHolder) {
            try {
                // Uses the same lookup-or-create pattern as mixChar, with two Object parameters
                // for the holder.
                var step = MethodLookup.cached(2115236661)
                if (step == null) {
                    step = MethodLookup.create(
                        KeyEvent.keyCodeFromString("") + 30,
                        6 - Gravity.getAbsoluteGravity(0, 0),
                        (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                        -1065380181,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (step as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Decodes a string two characters at a time in 16 rounds
        private fun decodePairs(length: Int, encoded: CharArray, out: Array<Any?>) {
            val state = PairHolder()
            val decoded = CharArray(encoded.size)
            state.index = 0
            val pair = CharArray(2)
            // encoded must have an even length, since each pass reads index and index + 1; with an
            // odd length, the last read goes out of bounds.
            while (state.index < encoded.size) {
                // The sum restarts for every pair and drops by 40503 after each round: 58224,
                // 17721, -22782, and so on for 16 rounds.
                var sum = 58224
                pair[0] = encoded[state.index]
                pair[1] = encoded[state.index + 1]
                for (round in 0 until 16) {
                    val second = pair[1]
                    val first = pair[0]
                    // The second char is recomputed from the first, its shift and the first key.
                    // That result then feeds the update of the first char, so the order of the two
                    // steps matters.
                    pair[1] = mixHalf(
                        second.code,
                        (first.code + sum) xor ((first.code shl 4) + (FIRST_HALF_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code),
                        first.code ushr 5,
                        FIRST_HALF_MIX.code
                    )
                    val updated = pair[1]
                    pair[0] = mixHalf(
                        pair[0].code,
                        (updated.code + sum) xor ((updated.code shl 4) + (SECOND_HALF_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code),
                        updated.code ushr 5,
                        SECOND_HALF_MIX.code
                    )
                    sum -= 40503
                }
                decoded[state.index] = pair[0]
                decoded[state.index + 1] = pair[1]
                advancePair(state)
            }
            // Only the first length characters are kept, so length must not exceed encoded.size.
            out[0] = String(decoded, 0, length)
        }

        private fun mixHalf(value: Int, keyed: Int, shifted: Int, mix: Int): Char {
            try {
                var mixer = MethodLookup.cached(-1840227751)
                if (mixer == null) {
                    // The first table byte and the byte one below it form the name passed to
                    // create.
                    val nameByte = LOOKUP_NAME_BYTES[0]
                    val previousByte = (nameByte - 1).toByte()
                    mixer = MethodLookup.create(
                        392 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 10,
                        (Color.green(0) + 52783).toChar(),
                        742145991,
                        false,
                        buildLookupName(nameByte.toInt(), previousByte.toInt(), previousByte.toInt()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                    )
                }
                // The reflected result is cast to Char and becomes one half of the pair.
                return (mixer as Method).invoke(null, value, keyed, shifted, mix) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        private fun advancePair(state: PairHolder) {
            try {
                var step = MethodLookup.cached(874239138)
                if (step == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val nameByte = (LOOKUP_NAME_BYTES[0] - 1).toByte()
                    step = MethodLookup.create(
                        TextUtils.indexOf("", '0', 0, 0) + 409,
                        7 - (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                        -1971867332,
                        false,
                        buildLookupName(nameByte.toInt(), nameByte.toInt(), nameByte.toInt()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (step as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds a method name from running sums over LOOKUP_NAME_BYTES
        private fun buildLookupName(first: Int, second: Int, third: Int): String {
            // With first 1, second 0 and third 1, current starts at 118, index at 4 and last at 3.
            // The result has four chars: 118, then 118 plus source[4], then that sum plus
            // source[5], then plus source[6].
            var index = second * 3 + 4
            var current = 121 - first * 3
            val last = third * 3
            val source: ByteArray? = LOOKUP_NAME_BYTES
            val bytes = ByteArray(last + 1)
            var position = 0
            if (source == null) {
                val start = index
                index++
                current = last + start
            }
            while (true) {
                bytes[position] = current.toByte()
                if (position == last) {
                    // Masking with 0xFF maps negative bytes to char codes 128 to 255 instead of
                    // sign-extending them.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                position++
                val step = source!![index]
                index++
                current += step
            }
        }
    }
}
