/*
 * Shows a waiting message while fingerprints are verified, then navigates away when the view model
 * reports success. The fragment animates its message in, and a back-press handler is registered.
 * It then starts two collectors, one for base events and one for screen events. The companion
 * object builds its string constants once, when the class loads. decodeString combines
 * reflectively resolved helpers with the key fields that initKeys sets. The exit animation always
 * runs before navigation, because navigation is passed in as the animation's end action.
 */
package app.com.brd.ui.accountopening.maBmvVerify

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentMABmvVerifyingBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.registerBackPress
import protection.DecodeState
import protection.ReflectionLoader
import java.lang.reflect.Method

class MABmvVerifyingFragment : BaseFragmentWithVm<MABmvVerifyingViewModel>(R.layout.fragment_m_a_bmv_verifying, MABmvVerifyingViewModel::class.java) {

    private var _binding: FragmentMABmvVerifyingBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; reading it outside that window throws,
     * because the backing field is null.
     */
    private val binding get() = _binding!!

    companion object {
        const val TYPE_RETRY = 1
        const val TYPE_EXIT_ERROR = 2
        const val TYPE_NAVIGATE_TO_MAILING = 3

        /**
         * Each table entry and each key field is XORed with this value and then truncated to Int,
         * Byte or Short before use.
         */
        private const val XOR_KEY = 0x2b0eaabdaf2d6d33L

        private val nameBytes = byteArrayOf()
        private var keyBytes: ByteArray? = null
        private val keyShorts: ShortArray? = null
        private var indexKey = 0
        private var lengthKey = 0
        private var stepKey = 0

        /**
         * Companion initializers run in source order, so this must stay above the constants below;
         * otherwise decodeString would read the key fields before initKeys has set them.
         */
        init {
            initKeys()
        }

        /**
         * Computed once when the class loads, and interned so the value is the canonical pooled
         * String instance; EXTRA_TYPE, EXTRA_TITLE and EXTRA_MESSAGE are built the same way.
         */
        @JvmField
        val REQUEST_KEY_BMV: String = decodeString(
            (KeyEvent.getMaxKeyCode() shr 16) - 37,
            1077251700 - (android.os.Process.myPid() shr 22),
            ExpandableListView.getPackedPositionType(0L).toShort(),
            (TextUtils.lastIndexOf("", '0', 0, 0) + 10).toByte(),
            76316621 + TextUtils.indexOf("", '0', 0, 0)
        ).intern()

        @JvmField
        val EXTRA_TYPE: String = decodeString(
            TextUtils.indexOf("", "") - 37,
            1077251715 - (ViewConfiguration.getTouchSlop() shr 8),
            View.combineMeasuredStates(0, 0).toShort(),
            (-96 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toByte(),
            ImageFormat.getBitsPerPixel(0) + 76316608
        ).intern()

        @JvmField
        val EXTRA_TITLE: String = decodeString(
            (ViewConfiguration.getTapTimeout() shr 16) - 37,
            KeyEvent.getModifierMetaStateMask().toByte() + 1077251726,
            TextUtils.getOffsetAfter("", 0).toShort(),
            ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 61).toByte(),
            KeyEvent.getDeadChar(0, 0) + 76316607
        ).intern()

        @JvmField
        val EXTRA_MESSAGE: String = decodeString(
            (ViewConfiguration.getWindowTouchSlop() shr 8) - 37,
            ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1077251737,
            TypedValue.complexToFraction(0, 0.0f, 0.0f)
                .let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }.toShort(),
            (-27 - TextUtils.indexOf("", '0', 0)).toByte(),
            76316606 - TextUtils.lastIndexOf("", '0', 0)
        ).intern()

        /**
         * Assigns every key field that decodeString reads; it is called only from the companion
         * init block.
         */
        private fun initKeys() {
            indexKey = 283581631
            lengthKey = -1355977449
            stepKey = 1415507381
            keyBytes = byteArrayOf()
        }

        // Rethrows the cause of a failed reflective call, if there is one.
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException, so
                // rethrowing the cause surfaces the helper's own exception; a throwable with no
                // cause is rethrown as is.
                throw e.cause ?: e
            }

        // Decodes an obfuscated string constant; the helper methods are resolved reflectively.
        private fun decodeString(seed: Int, indexSeed: Int, offset: Short, mask: Byte, stepSeed: Int): String {
            // state carries index, count, previous and current characters between the reflective
            // helper and the loop below.
            val state = DecodeState()
            val builder = StringBuilder()
            val lengthKeyValue = lengthKey
            // The first helper combines seed with lengthKey to produce either the final length or
            // -1.
            var length = unwrapping {
                val method = ReflectionLoader.cached(-1536757839)
                    ?: ReflectionLoader.resolve(
                        184 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        5 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                        Color.red(0).toChar(), 436898351, false, methodName(0, 1, 0),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                (method as Method).invoke(null, seed, lengthKeyValue) as Int
            }
            // -1 means the length must be read from a key table; fromTable also shifts the start
            // index by one further down.
            val fromTable = if (length == -1) 1 else 0
            if (fromTable != 0) {
                var bytes = keyBytes
                if (bytes != null) {
                    val converted = ByteArray(bytes.size)
                    for (k in bytes.indices) {
                        val value = bytes[k]
                        converted[k] = unwrapping {
                            val method = ReflectionLoader.cached(1027704143)
                                ?: ReflectionLoader.resolve(
                                    ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 344,
                                    5 - MotionEvent.axisFromString(""),
                                    ExpandableListView.getPackedPositionType(0L).toChar(), -2094145327, false,
                                    "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            (method as Method).invoke(null, value.toInt()) as Byte
                        }
                    }
                    bytes = converted
                }
                // The byte table is used when one is present; otherwise keyShorts supplies the
                // length.
                if (bytes != null) {
                    val table = keyBytes
                    val indexKeyValue = indexKey
                    // The table position comes from the same two-int helper, called with indexSeed
                    // and indexKey.
                    val position = unwrapping {
                        val method = ReflectionLoader.cached(-1536757839)
                            ?: ReflectionLoader.resolve(
                                184 - (ViewConfiguration.getEdgeSlop() shr 16),
                                (ViewConfiguration.getScrollBarSize() shr 8) + 6,
                                ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                                436898351, false, methodName(0, 1, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        (method as Method).invoke(null, indexSeed, indexKeyValue) as Int
                    }
                    // The table byte and the XORed lengthKey are added and truncated to a byte, so
                    // length lands in -128..127.
                    length = ((table!![position].toLong() xor XOR_KEY).toInt().toByte()
                            + (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    // Same computation on the short table at indexSeed plus the XORed indexKey,
                    // truncated to a short.
                    length = ((keyShorts!![indexSeed + (indexKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // A zero or negative length skips decoding entirely, and the result is an empty
            // string.
            if (length > 0) {
                // Starting position for the backward walk through the table; state.index is
                // decremented once for each later character.
                state.index = indexSeed + length - 2 + (indexKey.toLong() xor XOR_KEY).toInt() + fromTable
                val stepKeyValue = stepKey
                // The helper receives state, stepSeed, stepKey and the builder; the first
                // character is then taken from state.current after the call and appended to the
                // returned builder.
                val appended = unwrapping {
                    val method = ReflectionLoader.cached(1851659315)
                        ?: ReflectionLoader.resolve(
                            ExpandableListView.getPackedPositionType(0L) + 142,
                            Color.red(0) + 6,
                            (Color.red(0) + 28755).toChar(), -802000467, false, methodName(0, 0, 0),
                            arrayOf<Class<*>>(
                                Any::class.java, Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!, Any::class.java
                            )
                        )
                    (method as Method).invoke(null, state, stepSeed, stepKeyValue, builder)
                }
                (appended as StringBuilder).append(state.current)
                state.previous = state.current
                var bytes = keyBytes
                if (bytes != null) {
                    val converted = ByteArray(bytes.size)
                    for (k in bytes.indices) {
                        converted[k] = (bytes[k].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    bytes = converted
                }
                val useBytes = bytes != null
                // Count starts at 1 because the first character has already been appended, so the
                // loop adds length - 1 more, and the result has exactly length characters.
                state.count = 1
                while (state.count < length) {
                    if (useBytes) {
                        val value = (keyBytes!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                        // Each character is the previous one shifted by (tableValue + offset) XOR
                        // mask; for example, previous 'A' (65), value 3, offset 0 and mask 1 give
                        // 3 XOR 1 = 2, so the next character is 67, 'C'.
                        state.current = (state.previous.code + ((value + offset).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (keyShorts!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                        // Short-table variant of the same step; the sum is truncated to a short
                        // instead of a byte before the XOR.
                        state.current = (state.previous.code + ((value + offset).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            return builder.toString()
        }

        // Builds the name of a reflectively resolved helper method.
        private fun methodName(first: Int, second: Byte, third: Short): String {
            // first sets the output length (first * 3 + 1), third sets the start position in
            // nameBytes, and second sets the first character's code.
            var index = third * 3 + 4
            val size = first * 3 + 1
            var value = 110 - second * 2
            val source = nameBytes
            val bytes = ByteArray(size)
            var position = 0
            // Each later character is the previous value minus the next byte of nameBytes; with
            // first = 0, as in every call here, size is 1, and the loop returns before reading
            // nameBytes.
            while (true) {
                bytes[position] = value.toByte()
                if (++position == size) {
                    // Masking with 0xff maps each byte to a char from 0 to 255 instead of a
                    // sign-extended negative value.
                    return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val next = source[index]
                index++
                value = -next + value
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is created from the already inflated view, which the layout id passed to the
        // base class provides.
        _binding = FragmentMABmvVerifyingBinding.bind(view)

        registerBackPress { /* Do nothing */ }

        binding.tvMessage.text = "Please wait, while we verify\nyour fingerprints."

        buildIn(
            animModels = arrayOf(
                AnimModel(binding.tvMessage, ComponentAnimation.TEXT_FIELD)
            )
        )

        // Observers start only after the binding exists, because their handlers touch
        // binding.tvMessage through the animations.
        initObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops it from holding the destroyed view hierarchy; any later
        // binding access throws until the view is created again.
        _binding = null
    }

    private fun initObservers() {
        // Each collect suspends for as long as its flow runs, so the two flows need separate
        // coroutines to be observed at the same time.
        launchWhenStarted {
            getViewModel.baseEvents.collect(MABmvEventCollector(this@MABmvVerifyingFragment))
        }

        launchWhenStarted {
            getViewModel.events.collect(MABmvEventsCollector(this@MABmvVerifyingFragment))
        }
    }

    /**
     * Internal so that MABmvEventsCollector can call it when verification succeeds.
     */
    internal fun openCongratsFragment() {
        val directions = MABmvVerifyingFragmentDirections.actionMABmvVerifyingFragmentToMACongratulationsFragment()
        // Navigation waits for the exit animation, because it runs as the animation's end action.
        buildOutAnimation(nextFragment = true) {
            findNavController().navigate(directions)
        }
    }

    /**
     * nextFragment decides whether the exit is animated; endAction is always passed on as the
     * finish callback, so the caller's follow-up runs once buildOut completes.
     */
    override fun buildOutAnimation(nextFragment: Boolean, endAction: () -> Unit) {
        buildOut(
            animModels = arrayOf(
                AnimModel(binding.tvMessage, ComponentAnimation.TEXT_FIELD)
            ),
            animate = nextFragment,
            onFinished = endAction
        )
    }
}
