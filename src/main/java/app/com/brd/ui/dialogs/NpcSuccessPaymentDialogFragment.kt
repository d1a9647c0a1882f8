/*
 * Shows a payment-success bottom sheet that displays a currency-prefixed amount, an account name
 * and an account number. The display factory in the companion puts the four values into a Bundle
 * as arguments. It also stores a close callback on the instance. onViewCreated reads the values
 * back from the arguments and fills the binding. Every Bundle key and the amount separator are
 * rebuilt at runtime by decodeStringInto or decodeCharsInto. Those helpers run per-character steps
 * through methods resolved with MethodLookup, using tables that loadCharTable must fill before any
 * decoding.
 */
package app.com.brd.ui.dialogs

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.databinding.DialogNpcPaymentSuccessfulBinding
import app.reflect.IntHolder
import app.reflect.IntTriple
import app.reflect.MethodLookup
import com.veldarex.shared.base.bottomsheets.BaseBottomSheetDialogFragment
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.setSingleClickListener
import java.lang.reflect.Method

/**
 * Binding inflation is handed to BaseBottomSheetDialogFragment through the generated inflate
 * reference, so binding is ready by the time onViewCreated runs here.
 */
class NpcSuccessPaymentDialogFragment :
    BaseBottomSheetDialogFragment<DialogNpcPaymentSuccessfulBinding>(DialogNpcPaymentSuccessfulBinding::inflate) {

    /**
     * Starts as a no-op and is only replaced by display. It is not stored in the arguments, so a
     * fragment the system recreates after process death closes without notifying anyone.
     */
    private var onClose: () -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments nothing is read or bound, and the layout keeps whatever its views
        // define.
        val args = arguments ?: return

        // Each key is rebuilt by decodeStringInto and has to equal the key display wrote with
        // decodeCharsInto, otherwise getString finds nothing and yields null.
        val currency = args.getString(
            decodeStringInto(
                TextUtils.getOffsetAfter("", 0) + 8,
                (KeyEvent.keyCodeFromString("") + 22876).toChar(),
                7 - TextUtils.indexOf("", '0', 0)
            ).intern()
        )
        val maxVolume = AudioTrack.getMaxVolume()
        // The sign of AudioTrack.getMaxVolume is folded into -1, 0 or 1 and shifted to form the
        // key character passed to the decoder.
        val amount = args.getString(
            decodeStringInto(
                16 - Gravity.getAbsoluteGravity(0, 0),
                ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(),
                Color.blue(0) + 6
            ).intern()
        )
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val userName = args.getString(
            decodeStringInto(
                TextUtils.indexOf("", "", 0),
                (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar(),
                8 - (ViewConfiguration.getWindowTouchSlop() shr 8)
            ).intern()
        )
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val accountNo = args.getString(
            decodeStringInto(
                21 - TextUtils.indexOf("", '0', 0),
                ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 20031).toChar(),
                (ViewConfiguration.getWindowTouchSlop() shr 8) + 7
            ).intern()
        )

        binding.apply {
            // A missing amount skips formatAmount and stays null.
            val formattedAmount = amount?.formatAmount()
            val pointLength = PointF.length(0.0f, 0.0f)
            // Kotlin string templating turns a null currency or null formatted amount into the
            // text "null". The decoded string between them separates the currency from the amount.
            tvAmountValue.text =
                currency + decodeStringInto(
                    29 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                    (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                    (ViewConfiguration.getEdgeSlop() shr 16) + 1
                ).intern() + formattedAmount
            // A missing name or number sets null text, which leaves the TextView empty.
            accountNameTitle.text = userName
            accountNumber.text = accountNo
            // onClose runs before dismiss, so the callback fires while the fragment is still
            // attached.
            btnClose.setSingleClickListener {
                onClose.invoke()
                dismiss()
            }
        }

    }

    companion object {

        /**
         * The character table that decodeStringInto indexes with offset plus position. It is
         * lateinit, so reading it before loadCharTable assigns it throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var encodedChars: CharArray
        /**
         * Seed passed to the second per-character helper in decodeStringInto, which combines it
         * with each character's position.
         */
        private var charSeed = 0L
        private val decodeNameBytes = byteArrayOf()
        private val charsNameBytes = byteArrayOf()
        /**
         * Key passed with every character to the mapping helper in decodeCharsInto.
         */
        private val charsKey = -1215772604

        /**
         * These four are assigned once in the init block below, after the character table is
         * loaded.
         */
        private val EXTRA_USER_NAME: String
        private val EXTRA_CURRENCY: String
        private val EXTRA_AMOUNT: String
        private val EXTRA_ACCOUNT_NO: String

        init {
            // This must come first because each decodeStringInto call below reads encodedChars and
            // charSeed. The property initializers above have already run by this point, since they
            // precede the init block.
            loadCharTable()
            EXTRA_USER_NAME = decodeStringInto(
                ViewConfiguration.getWindowTouchSlop() shr 8,
                ExpandableListView.getPackedPositionGroup(0L).toChar(),
                8 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            ).intern()
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            EXTRA_CURRENCY = decodeStringInto(
                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 7,
                ((ViewConfiguration.getTapTimeout() shr 16) + 22876).toChar(),
                View.combineMeasuredStates(0, 0) + 8
            ).intern()
            EXTRA_AMOUNT = decodeStringInto(
                64 - AndroidCharacter.getMirror('0').code,
                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                6 - TextUtils.getOffsetAfter("", 0)
            ).intern()
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            EXTRA_ACCOUNT_NO = decodeStringInto(
                22 - ExpandableListView.getPackedPositionType(0L),
                (20031 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar(),
                7 - Color.blue(0)
            ).intern()
        }

        /**
         * Only builds the fragment with its arguments and callback; the caller still has to show
         * it.
         */
        fun display(
            userName: String,
            amount: String,
            currency: String,
            accountNo: String,
            onClose: () -> Unit
        ): NpcSuccessPaymentDialogFragment {
            // Each key is produced by decodeCharsInto, with the base, length and rotation derived
            // from platform calls. The key for each value must match the one onViewCreated reads
            // for the same value.
            val bundle = Bundle().apply {
                val threadTime = SystemClock.currentThreadTimeMillis()
                putString(
                    decodeCharsInto(
                        220 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        charArrayOf(),
                        8 - (ViewConfiguration.getEdgeSlop() shr 16),
                        (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 1,
                        false
                    ).intern(), userName
                )
                val threadTimeAgain = SystemClock.currentThreadTimeMillis()
                putString(
                    decodeCharsInto(
                        View.getDefaultSize(0, 0) + 221,
                        charArrayOf(),
                        6 - (android.os.Process.myTid() shr 22),
                        3 - (if (threadTimeAgain < -1L) -1 else if (threadTimeAgain == -1L) 0 else 1),
                        false
                    ).intern(), amount
                )
                putString(
                    decodeCharsInto(
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 219,
                        charArrayOf(),
                        TextUtils.getOffsetAfter("", 0) + 8,
                        -TextUtils.lastIndexOf("", '0', 0, 0),
                        false
                    ).intern(), currency
                )
                val minVolume = AudioTrack.getMinVolume()
                // This is the only key built with the reverse flag set, so its characters are
                // reversed after rotation.
                putString(
                    decodeCharsInto(
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 218,
                        charArrayOf(),
                        7 - View.MeasureSpec.getSize(0),
                        6 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        true
                    ).intern(), accountNo
                )
            }
            // The callback is set on the instance directly, while the values travel in the Bundle
            // and survive recreation.
            return NpcSuccessPaymentDialogFragment().apply {
                this.onClose = onClose
                arguments = bundle
            }
        }

        /**
         * Assigns the table and seed that decodeStringInto relies on; the companion init calls it
         * before any decoding.
         */
        private fun loadCharTable() {
            encodedChars = charArrayOf()
            charSeed = -2849576743307427128L
        }

        // Rebuilds a string from the encoded character table, one reflectively resolved step per character.
        private fun decodeStringInto(offset: Int, key: Char, length: Int): String {
            // A mutable holder, so the reflective step can advance it by reference.
            val cursor = IntHolder()
            val values = LongArray(length)
            cursor.value = 0
            // Nothing in this loop body writes cursor.value except the third reflective call. The
            // loop ends only if that call moves the cursor forward.
            while (cursor.value < length) {
                val index = cursor.value
                val encoded = encodedChars[offset + index]
                val mixed = try {
                    // A cached Method is reused when present; otherwise it is resolved from the
                    // given numbers, a character and a name built by decodeMethodName. It is then
                    // invoked statically with the character code.
                    var method = MethodLookup.cached(-723015336)
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        method = MethodLookup.resolve(
                            Drawable.resolveOpacity(0, 0) + 112,
                            5 - ImageFormat.getBitsPerPixel(0),
                            ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1).toChar(),
                            1787546822,
                            false,
                            decodeMethodName(2, 0, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Reflective invoke wraps a thrown exception in InvocationTargetException.
                    // Rethrowing the cause surfaces the helper's own exception; any other failure
                    // is thrown unchanged.
                    throw e.cause ?: e
                }
                val position = index.toLong()
                val seed = charSeed
                // Combines the first result with the character's position, the shared seed and the
                // key character, giving one Long per output character.
                val decoded = try {
                    var method = MethodLookup.cached(-1106379734)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            535 - KeyEvent.getDeadChar(0, 0),
                            2 - ImageFormat.getBitsPerPixel(0),
                            (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                            6396340,
                            false,
                            decodeMethodName(1, 0, 0),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!
                            )
                        )
                    }
                    (method as Method).invoke(null, mixed, position, seed, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[index] = decoded
                // Same lookup id as the advance step in the second loop, so after the first
                // resolution both loops share one cached Method.
                try {
                    var method = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 414,
                            View.MeasureSpec.getSize(0) + 10,
                            (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                            21696264,
                            false,
                            decodeMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Second pass converts the stored Longs to characters, resetting the shared cursor to
            // zero before reuse.
            val chars = CharArray(length)
            cursor.value = 0
            while (cursor.value < length) {
                // toInt then toChar keeps only the low 16 bits of each decoded Long.
                chars[cursor.value] = values[cursor.value].toInt().toChar()
                try {
                    var method = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            414 - View.MeasureSpec.getSize(0),
                            KeyEvent.getDeadChar(0, 0) + 10,
                            (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                            21696264,
                            false,
                            decodeMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        // Builds the name of a reflectively resolved helper from the name byte table.
        private fun decodeMethodName(start: Short, position: Byte, length: Short): String {
            // The index starts at 4 minus four times position, and the output holds length times 3
            // plus one bytes. With length 0, last is 0, so the loop stores only the starting value
            // and returns before reading the byte table.
            var index = 4 - position * 4
            val bytes = decodeNameBytes
            val last = length * 3
            var value = 109 - start * 2
            val out = ByteArray(last + 1)
            var count = 0
            // Each step stores the current value and then subtracts the next table byte from it.
            // The first value is stored before any subtraction, so the output has one more byte
            // than the number of table bytes read.
            while (true) {
                out[count] = value.toByte()
                val next = count + 1
                if (count == last) {
                    // Masking with 0xff maps each byte to a character in the 0 to 255 range
                    // instead of sign-extending it.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                value = -bytes[index] + value
                index++
                count = next
            }
        }

        // Shifts, maps, rotates and optionally reverses the given characters to rebuild a string.
        private fun decodeCharsInto(
            base: Int,
            encoded: CharArray,
            length: Int,
            rotation: Int,
            reverse: Boolean
        ): String {
            // IntTriple carries the index, the current code and the rotation shift; the reflective
            // advance step receives it.
            val cursor = IntTriple()
            var chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                cursor.current = encoded[cursor.index].code
                // Each input code is offset by base before mapping.
                chars[cursor.index] = (base + cursor.current).toChar()
                val index = cursor.index
                val value = chars[index]
                val key = charsKey
                // The mapping helper takes the shifted code and charsKey and returns the
                // replacement Char for the same slot.
                val mapped = try {
                    var method = MethodLookup.cached(590080652)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            447 - ImageFormat.getBitsPerPixel(0),
                            6 - ExpandableListView.getPackedPositionType(0L),
                            (59490 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                            -1656254702,
                            false,
                            charsMethodName(0, 0, 1),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, value.code, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                chars[index] = mapped
                // The loop advances only through this call, since nothing else here changes
                // cursor.index.
                try {
                    var method = MethodLookup.cached(-490233314)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 508,
                            3 - KeyEvent.normalizeMetaState(0),
                            (22441 - KeyEvent.keyCodeFromString("")).toChar(),
                            1554761600,
                            false,
                            charsMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // This rotates left by rotation places, and rotation must not exceed length or
            // arraycopy throws. For example, "abcde" with rotation 2 copies "ab" to slots 3 and 4
            // and "cde" to slots 0 to 2, giving "cdeab".
            if (rotation > 0) {
                cursor.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - cursor.shift, cursor.shift)
                System.arraycopy(copy, cursor.shift, chars, 0, length - cursor.shift)
            }
            // Reversal runs after rotation, so "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    try {
                        var method = MethodLookup.cached(-490233314)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                Drawable.resolveOpacity(0, 0) + 508,
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 3,
                                (22441 - View.getDefaultSize(0, 0)).toChar(),
                                1554761600,
                                false,
                                charsMethodName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            return String(chars)
        }

        // Builds the name of a reflectively resolved helper from the second name byte table.
        private fun charsMethodName(length: Byte, position: Short, start: Short): String {
            // The starting value is start plus 98, and the table is read from position times 2
            // plus 4.
            var value = start + 98
            var index = position * 2 + 4
            val bytes = charsNameBytes
            val last = length * 4
            val out = ByteArray(last + 1)
            // count starts at -1 so the first increment writes slot 0. The output holds length
            // times 4 plus one bytes, and length 0 returns just the starting value.
            var count = -1
            while (true) {
                count++
                out[count] = value.toByte()
                if (count == last) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                // The next byte value is the previous one minus the current table byte. Byte
                // overflow wraps when it is stored back with toByte.
                value += -bytes[index]
                index++
            }
        }
    }

}
