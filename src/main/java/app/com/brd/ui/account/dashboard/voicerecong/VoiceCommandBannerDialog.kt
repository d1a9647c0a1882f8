/*
 * Shows a full-height bottom sheet banner with a heading, message, icon, a main button, an
 * optional learn-more button and a back arrow, each button running a caller callback and then
 * dismissing the sheet. Callers build it through newInstance, which puts the texts, icon and
 * optional colours into the arguments bundle under keys from decodeKey and keeps the callbacks in
 * fields. onViewCreated reads those arguments back with the companion key constants, which are
 * computed once through KeyDecoder, so the write and read keys must come out as equal strings for
 * values to round-trip. The decoders call helper methods through reflection and rethrow the
 * underlying cause of any failure via unwrapping. onCreateDialog and onStart then size, expand,
 * dim and animate the sheet window.
 */
package app.com.brd.ui.account.dashboard.voicerecong

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ExpandableListView
import app.com.brd.R
import app.com.brd.databinding.VoiceCommandBannerDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldarex.shared.extensions.color
import com.veldarex.shared.extensions.setSingleClickListener
import java.lang.reflect.Method
import reflect.CharDecodeState
import reflect.CounterHolder
import app.reflect.IntHolder
import reflect.MethodLookup

// Rethrows the cause of a failed reflective call, or the failure itself when it has none.
private inline fun <T> unwrapping(block: () -> T): T =
    try {
        block()
    } catch (e: Throwable) {
        // Method.invoke wraps anything the target throws in InvocationTargetException, so taking
        // the cause hands callers the target's own exception.
        throw e.cause ?: e
    }

/**
 * Bottom sheet fragment whose content comes from its arguments bundle and whose button behaviour
 * comes from the callback fields set by newInstance.
 */
class VoiceCommandBannerDialog : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; the getter's !! throws NullPointerException if binding is read while
     * this is null.
     */
    private var _binding: VoiceCommandBannerDialogBinding? = null
    private val binding get() = _binding!!

    /**
     * Display fields that onViewCreated overwrites from the arguments bundle whenever arguments
     * exist, possibly with null, so values assigned directly before that point are replaced.
     */
    var heading: String? = null
    var details: String? = null
    var icon: Int? = null
    var btnText: String? = null
    var learnMoreBtnText: String? = null
    /**
     * Filled in onViewCreated; Bundle.getInt returns 0 for an absent key, so after that step this
     * holds 0 rather than null when no colour was supplied.
     */
    private var learnMoreBtnTextColor: Int? = null

    /**
     * Callbacks for the continue button, the back arrow and the learn-more button, each receiving
     * this dialog; they live only in fields, not in the arguments bundle.
     */
    private var action: ((VoiceCommandBannerDialog) -> Unit)? = null
    private var crossAction: ((VoiceCommandBannerDialog) -> Unit)? = null
    private var onLearnMoreAction: ((VoiceCommandBannerDialog) -> Unit)? = null
    /**
     * Like the text colour, this becomes 0 after onViewCreated when the bundle has no entry for
     * it.
     */
    private var learnMoreBtnBgColor: Int? = null

    companion object {
        /**
         * Bundle keys read in onViewCreated; each is decoded once when the companion initialises,
         * with arguments assembled from platform calls combined with constants, and then interned.
         */
        @JvmField
        val HEADING_KEY: String = KeyDecoder.decodePairs(
            (105 - ViewConfiguration.getScrollFriction().compareTo(0f)).toByte(),
            KeyEvent.keyCodeFromString("") + 7,
            charArrayOf()
        ).intern()

        /**
         * Uses the indexed decoder, which reads a run of chars from its table starting at the
         * first argument and as long as the third.
         */
        @JvmField
        val DETAILS_KEY: String = KeyDecoder.decodeIndexed(
            (ViewConfiguration.getTapTimeout() shr 16) + 31,
            (15725 - (android.os.Process.myTid() shr 22)).toChar(),
            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 7
        ).intern()

        @JvmField
        val BTN_TEXT_KEY: String = KeyDecoder.decodePairs(
            (4 - ViewConfiguration.getScrollFriction().compareTo(0f)).toByte(),
            7 - (ViewConfiguration.getEdgeSlop() shr 16),
            charArrayOf()
        ).intern()

        @JvmField
        val ICON_KEY: String = KeyDecoder.decodePairs(
            Color.blue(0).toByte(),
            5 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
            charArrayOf()
        ).intern()

        @JvmField
        val LEARN_MORE_BTN_TEXT_KEY: String = KeyDecoder.decodeIndexed(
            KeyEvent.keyCodeFromString(""),
            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
            (ViewConfiguration.getTapTimeout() shr 16) + 13
        ).intern()

        @JvmField
        val LEARN_MORE_BTN_TEXT_COLOR_KEY: String = KeyDecoder.decodeIndexed(
            (ViewConfiguration.getFadingEdgeLength() shr 16) + 13,
            Color.red(0).toChar(),
            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 18
        ).intern()

        @JvmField
        val LEARN_MORE_BTN_BG_COLOR_KEY: String = KeyDecoder.decodePairs(
            (11 - KeyEvent.normalizeMetaState(0)).toByte(),
            SystemClock.elapsedRealtime().compareTo(0L) + 18,
            charArrayOf()
        ).intern()

        /**
         * Byte table consulted by lookupName; for one-byte names the table is never read.
         */
        private val lookupNameBytes = byteArrayOf()
        /**
         * Key chars for the rounds of decodeKey: each left key feeds a mix term, each right key is
         * passed to the reflective round function.
         */
        private const val FIRST_LEFT_KEY = '\u14d7'
        private const val FIRST_RIGHT_KEY = '\uda46'
        private const val SECOND_LEFT_KEY = '\ud6e8'
        private const val SECOND_RIGHT_KEY = '\u565d'

        /**
         * Only the texts, icon, action and crossAction are required; optional colours are written
         * only when non-null, while learnMoreBtnText is written even when null.
         */
        fun newInstance(
            heading: String,
            details: String,
            btnText: String,
            icon: Int,
            learnMoreBtnText: String? = null,
            learnMoreBtnTextColor: Int? = null,
            learnMoreBtnBgColor: Int? = null,
            onLearnMoreAction: ((VoiceCommandBannerDialog) -> Unit)? = null,
            action: (VoiceCommandBannerDialog) -> Unit,
            crossAction: ((VoiceCommandBannerDialog) -> Unit)
        ): VoiceCommandBannerDialog = VoiceCommandBannerDialog().apply {
            this.crossAction = crossAction
            this.onLearnMoreAction = onLearnMoreAction
            // Arguments are kept by the framework across fragment recreation, unlike the callback
            // fields assigned around this block.
            arguments = Bundle().apply {
                putString(decodeKey(7 - KeyEvent.normalizeMetaState(0), charArrayOf()).intern(), heading)
                putString(
                    decodeKey(SystemClock.elapsedRealtime().compareTo(0L) + 6, charArrayOf()).intern(),
                    details
                )
                putString(decodeKey(TextUtils.lastIndexOf("", '0', 0, 0) + 8, charArrayOf()).intern(), btnText)
                putString(
                    decodeKey((ViewConfiguration.getFadingEdgeLength() shr 16) + 13, charArrayOf()).intern(),
                    learnMoreBtnText
                )
                putInt(decodeKey(4 - (ViewConfiguration.getScrollBarSize() shr 8), charArrayOf()).intern(), icon)
                // A null colour leaves its key absent from the bundle.
                learnMoreBtnTextColor?.let {
                    putInt(decodeKey(17 - TextUtils.indexOf("", '0', 0, 0), charArrayOf()).intern(), it)
                }
                learnMoreBtnBgColor?.let {
                    putInt(decodeKey(TextUtils.lastIndexOf("", '0', 0, 0) + 20, charArrayOf()).intern(), it)
                }
            }
            this.action = action
        }

        // Decodes an obfuscated bundle key from pairs of encrypted chars.
        private fun decodeKey(length: Int, source: CharArray): String {
            // Decodes source two chars at a time, reading source[i + 1] for each even i, so it
            // needs an even-length source; the result is then cut to length chars, which must not
            // exceed source.size.
            val state = IntHolder()
            val decoded = CharArray(source.size)
            state.index = 0
            val block = CharArray(2)
            // Nothing in this loop body changes state.index except the reflective call at its end,
            // so the loop only finishes if that call advances it.
            while (state.index < source.size) {
                // Each block runs 16 rounds with a running sum that starts at 58224 and drops by
                // 40503 per round, giving 17721 after round one and -22782 after round two.
                var sum = 58224
                block[0] = source[state.index]
                block[1] = source[state.index + 1]
                var round = 0
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    // The left half is mixed with sum and with its value shifted left by four plus
                    // a char derived from FIRST_LEFT_KEY; toChar keeps only the low 16 bits of
                    // that derived value.
                    val leftMix = (left.code + sum) xor
                        ((left.code shl 4) + (FIRST_LEFT_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val leftShifted = left.code ushr 5
                    // The right half is replaced by a reflectively invoked function of the old
                    // right half, the mixed and shifted left values, and FIRST_RIGHT_KEY.
                    val newRight = unwrapping {
                        val method = MethodLookup.cached(-1840227751) ?: MethodLookup.resolve(
                            SystemClock.currentThreadTimeMillis().compareTo(-1L) + 391,
                            SystemClock.uptimeMillis().compareTo(0L) + 9,
                            (SystemClock.elapsedRealtimeNanos().compareTo(0L) + 52782).toChar(),
                            742145991, false, lookupName(0, 0, 0),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                        )
                        (method as Method).invoke(null, right.code, leftMix, leftShifted, FIRST_RIGHT_KEY.code) as Char
                    }
                    // Storing the new right half before computing rightMix matters, because the
                    // second half-round must use the updated value, not the one read at the top of
                    // the round.
                    block[1] = newRight
                    val currentLeft = block[0]
                    val rightMix = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (SECOND_LEFT_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val rightShifted = newRight.code ushr 5
                    val newLeft = unwrapping {
                        val method = MethodLookup.cached(-1840227751) ?: MethodLookup.resolve(
                            392 - Color.green(0),
                            Color.red(0) + 10,
                            (KeyEvent.getModifierMetaStateMask().toByte() + 52784).toChar(),
                            742145991, false, lookupName(0, 0, 0),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                        )
                        (method as Method).invoke(
                            null, currentLeft.code, rightMix, rightShifted, SECOND_RIGHT_KEY.code
                        ) as Char
                    }
                    block[0] = newLeft
                    // The sum changes only after both halves are updated, so both half-rounds of a
                    // round use the same sum.
                    sum -= 40503
                    round++
                }
                // After the 16 rounds the block is written back at the positions it was read from.
                decoded[state.index] = block[0]
                decoded[state.index + 1] = block[1]
                // This call receives state twice and is the only step that can move state.index on
                // to the next block.
                unwrapping {
                    val method = MethodLookup.cached(874239138) ?: MethodLookup.resolve(
                        408 - TypedValue.complexToFraction(0, 0f, 0f).compareTo(0f),
                        6 - TypedValue.complexToFloat(0).compareTo(0f),
                        (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                        -1971867332, false, lookupName(0, 1, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, state, state)
                }
            }
            // Only the first length chars are kept, dropping any decoded chars past that count.
            return String(decoded, 0, length)
        }

        // Builds the name of a reflectively resolved method.
        private fun lookupName(s: Short, b: Byte, s1: Short): String {
            // Emits bytes starting from b * 3 + 118 and subtracting table bytes; the output size
            // is 1 - 2 * s1, so with s1 zero, as every call here passes, the first pass returns
            // one char without reading the table.
            var value = b * 3 + 118
            var index = 4 - s * 4
            val doubled = s1 * 2
            val bytes: ByteArray? = lookupNameBytes
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = -1
            // Shifts the starting value and index when no table exists; with the declared non-null
            // table this branch is skipped.
            if (bytes == null) {
                value += -last
                index++
            }
            while (true) {
                position++
                out[position] = value.toByte()
                // The loop ends only when position reaches last exactly; masking with 0xFF maps
                // byte values above 127 to chars 128 to 255 instead of negative codes.
                if (position == last) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                }
                value += -bytes!![index]
                index++
            }
        }
    }

    // Decodes the obfuscated key strings declared above.
    private object KeyDecoder {
        /**
         * Tables read by methodName, decodeIndexed and decodePairs; decodeIndexed reads
         * indexedChars[offset + position], so offset plus length must stay within its size.
         */
        private val methodNameBytes = byteArrayOf()
        private val indexedChars = charArrayOf()
        /**
         * Seed passed unchanged to the combining call for every position.
         */
        private const val INDEXED_SEED = 7533065505096030489L
        private val pairTable: CharArray? = charArrayOf()
        /**
         * Encoded table width; decodePairs runs it through the same reflective char transform as
         * the table chars before using it.
         */
        private const val PAIR_TABLE_WIDTH = '\u0cf3'

        /**
         * Works in two passes: the first turns each table char into a Long through an expanding
         * call and a combining call that also takes the position, seed and key; the second
         * truncates each Long to a char.
         */
        fun decodeIndexed(offset: Int, key: Char, length: Int): String {
            val state = CounterHolder()
            val values = LongArray(length)
            state.index = 0
            // As in decodeKey, state.index changes only through the reflective call at the end of
            // each pass, so both loops rely on it to advance.
            while (state.index < length) {
                val position = state.index
                val source = indexedChars[offset + position]
                val expanded = unwrapping {
                    val method = MethodLookup.cached(-723015336) ?: MethodLookup.resolve(
                        111 - TextUtils.lastIndexOf("", '0'),
                        (ViewConfiguration.getEdgeSlop() shr 16) + 6,
                        (1 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar(),
                        1787546822, false, methodName(0, 0, 15),
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                    (method as Method).invoke(null, source.code) as Long
                }
                values[position] = unwrapping {
                    val method = MethodLookup.cached(-1106379734) ?: MethodLookup.resolve(
                        (ViewConfiguration.getScrollBarSize() shr 8) + 535,
                        2 - TextUtils.lastIndexOf("", '0', 0, 0),
                        TextUtils.indexOf("", "").toChar(),
                        6396340, false, methodName(0, 0, 13),
                        arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE)
                    )
                    (method as Method).invoke(null, expanded, position.toLong(), INDEXED_SEED, key.code) as Long
                }
                unwrapping {
                    val method = MethodLookup.cached(-1087935850) ?: MethodLookup.resolve(
                        413 - TextUtils.lastIndexOf("", '0', 0, 0),
                        10 - Color.red(0),
                        ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                        21696264, false, methodName(0, 0, 11),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, state, state)
                }
            }
            val chars = CharArray(length)
            // Reset so the second pass walks the same positions from the start.
            state.index = 0
            while (state.index < length) {
                // toInt then toChar keep just the low 16 bits, so a Long of 0x10041 becomes the
                // char 0x0041.
                chars[state.index] = values[state.index].toInt().toChar()
                unwrapping {
                    val method = MethodLookup.cached(-1087935850) ?: MethodLookup.resolve(
                        414 - (android.os.Process.myTid() shr 22),
                        Color.blue(0) + 10,
                        KeyEvent.normalizeMetaState(0).toChar(),
                        21696264, false, methodName(0, 0, 11),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, state, state)
                }
            }
            return String(chars)
        }

        /**
         * Decodes source in pairs against a transformed char table laid out in rows of width
         * chars, handling equal pairs and an odd trailing char by subtracting shift, then XORs
         * every output char with 0x359a.
         */
        fun decodePairs(shift: Byte, length: Int, source: CharArray): String {
            val state = CharDecodeState()
            // Each table char passes through the same reflective single-char transform that is
            // applied to the width below.
            val table = pairTable?.let { chars ->
                CharArray(chars.size) { i ->
                    unwrapping {
                        val method = MethodLookup.cached(1367257159) ?: MethodLookup.resolve(
                            MotionEvent.axisFromString("") + 321,
                            6 - TextUtils.getOffsetBefore("", 0),
                            (3213 - Drawable.resolveOpacity(0, 0)).toChar(),
                            -283978279, false, methodName(0, 0, 1),
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                        (method as Method).invoke(null, chars[i].code) as Char
                    }
                }
            }
            val width = unwrapping {
                val method = MethodLookup.cached(1367257159) ?: MethodLookup.resolve(
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 320,
                    5 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                    (3213 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                    -283978279, false, methodName(0, 0, 1),
                    arrayOf<Class<*>>(Integer.TYPE)
                )
                (method as Method).invoke(null, PAIR_TABLE_WIDTH.code) as Char
            }
            val decoded = CharArray(length)
            val pairEnd: Int
            // An odd length leaves a final unpaired char decoded on its own; for length 5 the
            // pairs cover indices 0 to 3 and index 4 is handled here.
            if (length % 2 != 0) {
                pairEnd = length - 1
                decoded[pairEnd] = (source[pairEnd].code - shift).toChar()
            } else {
                pairEnd = length
            }
            // pairEnd is always even, so a value of 0, as for length 1, skips pair decoding and
            // leaves only the trailing char for the XOR pass.
            if (pairEnd > 1) {
                state.position = 0
                while (state.position < pairEnd) {
                    state.first = source[state.position]
                    state.second = source[state.position + 1]
                    // Equal chars are not looked up in the table; each is only shifted down by
                    // shift.
                    if (state.first == state.second) {
                        decoded[state.position] = (state.first.code - shift).toChar()
                        decoded[state.position + 1] = (state.second.code - shift).toChar()
                    } else {
                        // Its result is compared with state.secondColumn to pick one of the three
                        // table cases below.
                        val located = unwrapping {
                            val method = MethodLookup.cached(-171403031) ?: MethodLookup.resolve(
                                ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 111,
                                Color.blue(0) + 6,
                                KeyEvent.keyCodeFromString("").toChar(),
                                1269103991, false, methodName(0, 0, 3),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                    Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                    Any::class.java, Any::class.java, Integer.TYPE, Any::class.java
                                )
                            )
                            (method as Method).invoke(
                                null, state, state, width.code, state, state, width.code, state, state,
                                width.code, state, state, width.code, state
                            ) as Int
                        }
                        if (located == state.secondColumn) {
                            val firstIndex = unwrapping {
                                val method = MethodLookup.cached(-269196218) ?: MethodLookup.resolve(
                                    302 - (KeyEvent.getMaxKeyCode() shr 16),
                                    7 - AudioTrack.getMaxVolume().compareTo(0f),
                                    (17106 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                                    1368916440, false, methodName(0, 0, 0),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                        Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                        Any::class.java, Integer.TYPE, Any::class.java
                                    )
                                )
                                (method as Method).invoke(
                                    null, state, state, width.code, width.code, state, state, width.code,
                                    width.code, state, width.code, state
                                ) as Int
                            }
                            // Only the second index is computed directly here, as row times width
                            // plus column: width 5, row 2, column 3 gives 13.
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            decoded[state.position] = table!![firstIndex]
                            decoded[state.position + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: each column moves one step left with wrap-around; adding
                            // width - 1 before the modulo keeps the result non-negative, so with
                            // width 5 column 0 becomes (0 + 4) % 5 = 4.
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstIndex = state.firstRow * width.code + state.firstColumn
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            decoded[state.position] = table!![firstIndex]
                            decoded[state.position + 1] = table[secondIndex]
                        } else {
                            // Otherwise each char takes the other's column on its own row: with
                            // width 5, chars at row 1 column 3 and row 2 column 0 read indices
                            // 1*5+0 = 5 and 2*5+3 = 13.
                            val firstIndex = state.firstRow * width.code + state.secondColumn
                            val secondIndex = state.secondRow * width.code + state.firstColumn
                            decoded[state.position] = table!![firstIndex]
                            decoded[state.position + 1] = table[secondIndex]
                        }
                    }
                    // Advances by a whole pair; since pairEnd is even the loop never reads past
                    // source.
                    state.position += 2
                }
            }
            // Covers every char, including the odd trailing one and the equal-pair chars, after
            // its own decoding step; applying the same XOR twice restores a value.
            for (i in 0 until length) {
                decoded[i] = (decoded[i].code xor 0x359a).toChar()
            }
            return String(decoded)
        }

        // Builds the name of a reflectively resolved method.
        private fun methodName(b: Byte, b1: Byte, s: Short): String {
            // Starts from 120 - s and adds table bytes; the output length is 1 - 3 * b, so with b
            // zero, as in every call here, one char chosen by s is returned on the first pass
            // without reading the table.
            var value = 120 - s
            val bytes: ByteArray? = methodNameBytes
            var index = b1 * 3 + 4
            val length = 1 - b * 3
            val out = ByteArray(length)
            var count = 0
            // Adjusts the start only when no table exists; with the declared non-null table it is
            // skipped.
            if (bytes == null) {
                val step = index
                index++
                value += step
            }
            while (true) {
                out[count] = value.toByte()
                if (++count == length) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                }
                value += bytes!![index]
                index++
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect when called before the dialog is created, which is why it
        // sits in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.MyStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to container, since the fragment attaches the returned root
        // view itself.
        _binding = VoiceCommandBannerDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments the fields keep whatever they held; with arguments every field is
        // overwritten.
        arguments?.let {
            heading = it.getString(HEADING_KEY)
            details = it.getString(DETAILS_KEY)
            btnText = it.getString(BTN_TEXT_KEY)
            learnMoreBtnText = it.getString(LEARN_MORE_BTN_TEXT_KEY)
            // getInt yields 0 for an absent key, so icon is non-null whenever arguments exist.
            icon = it.getInt(ICON_KEY)
            learnMoreBtnTextColor = it.getInt(LEARN_MORE_BTN_TEXT_COLOR_KEY)
            learnMoreBtnBgColor = it.getInt(LEARN_MORE_BTN_BG_COLOR_KEY)
        }

        with(binding) {
            tvHeading.text = heading
            tvMessage.text = details
            icon?.let {
                ivIcon.setImageResource(it)
            }
            with(compContinue.btnContinue) {
                text = btnText
                // The callback runs before dismiss so it sees the dialog still showing; the
                // learn-more and back handlers keep the same order.
                setSingleClickListener {
                    action?.invoke(this@VoiceCommandBannerDialog)
                    dismiss()
                }
            }

            // Null or empty text hides the learn-more control with GONE, so it takes no layout
            // space.
            if(!learnMoreBtnText.isNullOrEmpty()) {
                compLearnMore.visibility = View.VISIBLE
                compLearnMore.text = learnMoreBtnText
                compLearnMore.setSingleClickListener {
                    onLearnMoreAction?.invoke(this@VoiceCommandBannerDialog)
                    dismiss()
                }
            } else {
                compLearnMore.visibility = View.GONE
            }

            arrowBack.setSingleClickListener {
                crossAction?.invoke(this@VoiceCommandBannerDialog)
                dismiss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Use the BottomSheetDialog directly
        val dialog = BottomSheetDialog(requireContext())
        // The sheet view is looked up only once the dialog is shown, so sizing and expanding
        // happen in this listener; the cast holds because the listener sits on this
        // BottomSheetDialog.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheet = (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // Height is set to MATCH_PARENT before expanding, and skipCollapsed makes a
                // downward drag hide the sheet instead of stopping at the collapsed height.
                setupFullHeight(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
        }
        return dialog
    }
    private fun setupFullHeight(bottomSheet: View) {
        // Reassigning layoutParams makes the view request a new layout with the changed height.
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    override fun onStart() {
        // Runs on every start of the fragment, so these window settings are reapplied each time;
        // all are skipped when the dialog or its window is null.
        super.onStart()

        // 1. Get the Dialog instance
        val dialog = dialog

        // 2. Get the Window object
        dialog?.window?.let { window ->

            // 3. Set the dim amount (0.0f for no dim, 1.0f for full dim)
            val desiredDimAmount = 0.8f
            window.setDimAmount(desiredDimAmount)

            // 4. Set the window animation style for the dialog
            window.attributes?.windowAnimations = R.style.LocalSearchDialogAnim

            // 5. Ensure the dialog is cancelable to close it by tapping the scrim
            isCancelable = true

            // A transparent window background lets the sheet's own layout show without a coloured
            // frame behind it.
            window.setBackgroundDrawable(ColorDrawable(color(R.color.transparent))) // Make background transparent

        }
    }
}
