package app.com.brd.utils

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntHolder
import reflect.MethodLookup
import app.reflect.PairHolder
import java.lang.reflect.Method

object RegexConst {

    /**
     * Third argument to the combining method in tableDecodeChars for every character; assigned by
     * initKeys, so it must run before any table decode.
     */
    private var tableKey: Long = 0L
    /**
     * XORed with a fixed constant and then into every value in xorDecodeChars; assigned by
     * initKeys.
     */
    private var charKey: Long = 0L
    /**
     * Declared lateinit, so initKeys must assign it before tableDecodeChars reads it, or the read
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var encodedTable: CharArray
    /**
     * Source bytes that decodeName reads when it builds method names for MethodLookup.
     */
    private val encodedData: ByteArray = byteArrayOf()
    private val dataCount: Int = 59
    private var guardSlot: Int = 0
    private var guardNext: Int = 1
    private var initSlot: Int = 0
    private var initNext: Int = 1
    @JvmField
    val TWELVE_DIGIT_SPACE: String
    @JvmField
    val PARTIAL_IBAN_20: String
    @JvmField
    val PARTIAL_IBAN_12: String
    @JvmField
    val LAST_LINE: String
    @JvmField
    val IBAN_FIRST_8: String
    @JvmField
    val IBAN_2ND_16: String
    @JvmField
    val FULL_IBAN_O: String
    @JvmField
    val FULL_IBAN_NO_SPACE: String
    @JvmField
    val FULL_IBAN_ALPHABETIC: String
    @JvmField
    val FULL_IBAN: String
    @JvmField
    val FOUR_DIGITS: String
    @JvmField
    val EIGHT_DIGITS: String
    @JvmField
    val CHEQUE_NO_1: String
    @JvmField
    val CHEQUE_NO: String

    /**
     * Runs on first access to RegexConst. initKeys must come first because both decoders read the
     * keys it sets. Each constant then gets a fresh one-element array that the decoder fills
     * through out[0].
     */
    init {
        initKeys()
        var decoded = arrayOfNulls<Any>(1)
        // The start, key and length come from platform calls combined with integer arithmetic
        // rather than literals, so their values depend on what those calls return at run time.
        tableDecodeChars(Process.myTid() shr 22, (63420 - TextUtils.getTrimmedLength("")).toChar(), (ViewConfiguration.getTapTimeout() shr 16) + 21, decoded)
        TWELVE_DIGIT_SPACE = (decoded[0] as String).intern()
        decoded = arrayOfNulls(1)
        tableDecodeChars(TextUtils.getOffsetBefore("", 0) + 21, (TextUtils.indexOf("", '0', 0, 0) + 25826).toChar(), KeyEvent.normalizeMetaState(0) + 46, decoded)
        PARTIAL_IBAN_20 = (decoded[0] as String).intern()
        decoded = arrayOfNulls(1)
        tableDecodeChars(
            67 - CdmaCellLocation.convertQuartSecToDecDegrees(0).let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 },
            TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }.toChar(),
            SystemClock.elapsedRealtime().compareTo(0L) + 31,
            decoded
        )
        PARTIAL_IBAN_12 = (decoded[0] as String).intern()
        decoded = arrayOfNulls(1)
        // Uses the XOR path rather than the table path; the seed goes into the PairHolder that
        // every per-character call receives.
        xorDecodeChars(View.MeasureSpec.getMode(0) + 55243, charArrayOf(), decoded)
        LAST_LINE = (decoded[0] as String).intern()
        decoded = arrayOfNulls(1)
        tableDecodeChars(99 - TextUtils.getTrimmedLength(""), Drawable.resolveOpacity(0, 0).toChar(), 74 - AndroidCharacter.getMirror('0').code, decoded)
        IBAN_FIRST_8 = (decoded[0] as String).intern()
        decoded = arrayOfNulls(1)
        xorDecodeChars(20940 - SystemClock.elapsedRealtime().compareTo(0L), charArrayOf(), decoded)
        IBAN_2ND_16 = (decoded[0] as String).intern()
        decoded = arrayOfNulls(1)
        tableDecodeChars(SystemClock.elapsedRealtime().compareTo(0L) + 124, (SystemClock.elapsedRealtime().compareTo(0L) - 1).toChar(), Color.blue(0) + 65, decoded)
        FULL_IBAN_O = (decoded[0] as String).intern()
        decoded = arrayOfNulls(1)
        xorDecodeChars(ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 17182, charArrayOf(), decoded)
        FULL_IBAN_NO_SPACE = (decoded[0] as String).intern()
        decoded = arrayOfNulls(1)
        tableDecodeChars(190 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), (38059 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(), TextUtils.indexOf("", '0', 0) + 50, decoded)
        FULL_IBAN_ALPHABETIC = (decoded[0] as String).intern()
        decoded = arrayOfNulls(1)
        tableDecodeChars(TextUtils.indexOf("", "") + 239, (40608 - SystemClock.elapsedRealtime().compareTo(0L)).toChar(), 53 - (Process.myPid() shr 22), decoded)
        FULL_IBAN = (decoded[0] as String).intern()
        decoded = arrayOfNulls(1)
        tableDecodeChars(291 - ImageFormat.getBitsPerPixel(0), ((KeyEvent.getMaxKeyCode() shr 16) + 49926).toChar(), 7 - View.resolveSize(0, 0), decoded)
        FOUR_DIGITS = (decoded[0] as String).intern()
        decoded = arrayOfNulls(1)
        tableDecodeChars(ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 300, ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 6531).toChar(), TextUtils.indexOf("", '0', 0, 0) + 8, decoded)
        EIGHT_DIGITS = (decoded[0] as String).intern()
        // The only constant assigned directly rather than produced by a decoder.
        CHEQUE_NO_1 = ""
        decoded = arrayOfNulls(1)
        xorDecodeChars(TextUtils.indexOf("", '0', 0, 0) + 17684, charArrayOf(), decoded)
        CHEQUE_NO = (decoded[0] as String).intern()
        val next = initNext + 25
        initSlot = next % 128
    }

    // Each step invokes a method cached by id, resolved through MethodLookup when not cached yet.
    private fun xorDecodeChars(seed: Int, chars: CharArray, out: Array<Any?>) {
        // The holder carries the seed and the loop index into each reflective call. The loop never
        // increments index itself, so it ends only if the method cached under 2115236661 advances
        // holder.index.
        val holder = PairHolder()
        holder.seed = seed
        val length = chars.size
        val values = LongArray(length)
        holder.index = 0
        while (holder.index < chars.size) {
            val step = guardSlot + 117
            guardNext = step % 128
            val position = holder.index
            val current = chars[holder.index]
            val mixed = try {
                val args = arrayOf<Any?>(current.code, holder, holder)
                // Looks up a cached Method by id first and calls MethodLookup.resolve only when
                // nothing is cached yet; the resolved method is invoked as static, with a null
                // receiver.
                var method = MethodLookup.getCached(-80743950)
                if (method == null) {
                    method = MethodLookup.resolve(
                        KeyEvent.getModifierMetaStateMask().toByte() + 37,
                        6 - ExpandableListView.getPackedPositionGroup(0L),
                        (36909 - TextUtils.lastIndexOf("", '0')).toChar(),
                        1162056812,
                        false,
                        "",
                        arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Long
            } catch (th: Throwable) {
                // Rethrows the cause so callers see the exception raised inside the invoked method
                // instead of the reflection wrapper, and falls back to the throwable itself when
                // it has no cause.
                throw (th.cause ?: th)
            }
            // The mixed long is XORed with charKey, which is itself XORed with a fixed constant,
            // and stored at the current position.
            values[position] = mixed xor (charKey xor 0x2513b1a0286094e7L)
            try {
                val args = arrayOf<Any?>(holder, holder)
                var method = MethodLookup.getCached(2115236661)
                if (method == null) {
                    method = MethodLookup.resolve(
                        30 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                        5 - KeyEvent.getModifierMetaStateMask().toByte(),
                        (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                        -1065380181,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (th: Throwable) {
                throw (th.cause ?: th)
            }
            val after = guardSlot + 123
            guardNext = after % 128
        }
        // The second pass resets the shared index and narrows each long to Int and then Char,
        // keeping only the low 16 bits; for example, 0x10041 becomes 'A' (0x0041).
        val decoded = CharArray(length)
        holder.index = 0
        while (holder.index < chars.size) {
            decoded[holder.index] = values[holder.index].toInt().toChar()
            try {
                val args = arrayOf<Any?>(holder, holder)
                var method = MethodLookup.getCached(2115236661)
                if (method == null) {
                    method = MethodLookup.resolve(
                        KeyEvent.getDeadChar(0, 0) + 30,
                        -16777210 - Color.rgb(0, 0, 0),
                        (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                        -1065380181,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (th: Throwable) {
                throw (th.cause ?: th)
            }
        }
        // The caller reads this slot back and casts it to String.
        out[0] = String(decoded)
    }

    // Decodes `length` chars of encodedTable starting at `start`.
    private fun tableDecodeChars(start: Int, key: Char, length: Int, out: Array<Any?>) {
        // Shared index holder that both loops pass to the stepping method, which must advance
        // index for either loop to end.
        val holder = IntHolder()
        val values = LongArray(length)
        holder.index = 0
        val entry = guardNext + 99
        guardSlot = entry % 128
        while (holder.index < length) {
            val step = guardNext + 117
            guardSlot = step % 128
            val position = holder.index
            // Reads encodedTable from start onward, so start + length must not exceed the table
            // size or an ArrayIndexOutOfBoundsException is thrown.
            val encoded = encodedTable[start + position]
            // The first call maps the encoded character code to a long; its method name comes from
            // decodeName, with the byte arguments worked out just above.
            val mapped = try {
                val args = arrayOf<Any?>(encoded.code)
                var method = MethodLookup.getCached(-723015336)
                if (method == null) {
                    val offset = (-1).toByte()
                    val base = (offset + 1).toByte()
                    method = MethodLookup.resolve(
                        113 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                        6 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        KeyEvent.normalizeMetaState(0).toChar(),
                        1787546822,
                        false,
                        decodeName(offset.toInt(), base, base.toInt()),
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                }
                (method as Method).invoke(null, *args) as Long
            } catch (th: Throwable) {
                throw (th.cause ?: th)
            }
            val index = position.toLong()
            val currentKey = tableKey
            // The second call combines the mapped value, the position, tableKey and the key
            // character's code into the output value for this position.
            val result = try {
                val args = arrayOf<Any?>(mapped, index, currentKey, key.code)
                var method = MethodLookup.getCached(-1106379734)
                if (method == null) {
                    val offset = (-1).toByte()
                    val base = (-offset).toByte()
                    method = MethodLookup.resolve(
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 535,
                        (Process.myTid() shr 22) + 3,
                        (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                        6396340,
                        false,
                        decodeName(offset.toInt(), base, (base - 1).toByte().toInt()),
                        arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE)
                    )
                }
                (method as Method).invoke(null, *args) as Long
            } catch (th: Throwable) {
                throw (th.cause ?: th)
            }
            values[position] = result
            // Advances holder.index through the method cached under -1087935850; without this step
            // the loop would repeat the same position forever.
            try {
                val args = arrayOf<Any?>(holder, holder)
                var method = MethodLookup.getCached(-1087935850)
                if (method == null) {
                    val offset = (-1).toByte()
                    val base = (offset + 3).toByte()
                    method = MethodLookup.resolve(
                        KeyEvent.getModifierMetaStateMask().toByte() + 415,
                        11 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                        21696264,
                        false,
                        decodeName(offset.toInt(), base, (base - 2).toByte().toInt()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (th: Throwable) {
                throw (th.cause ?: th)
            }
        }
        // Same narrowing as in xorDecodeChars: each long keeps its low 16 bits as one character of
        // the result.
        val decoded = CharArray(length)
        holder.index = 0
        while (holder.index < length) {
            decoded[holder.index] = values[holder.index].toInt().toChar()
            try {
                val args = arrayOf<Any?>(holder, holder)
                var method = MethodLookup.getCached(-1087935850)
                if (method == null) {
                    val offset = (-1).toByte()
                    val base = (offset + 3).toByte()
                    method = MethodLookup.resolve(
                        414 - (KeyEvent.getMaxKeyCode() shr 16),
                        ((Process.getThreadPriority(0) + 20) shr 6) + 10,
                        (ViewConfiguration.getScrollFriction().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } - 1).toChar(),
                        21696264,
                        false,
                        decodeName(offset.toInt(), base, (base - 2).toByte().toInt()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (th: Throwable) {
                throw (th.cause ?: th)
            }
        }
        // The decoded characters become the string that the init block interns.
        out[0] = String(decoded)
    }

    /**
     * Called from the init block before any decoding; calling it again reassigns the same table
     * and keys.
     */
    @JvmStatic
    internal fun initKeys() {
        encodedTable = charArrayOf()
        tableKey = -6979285179212519623L
        charKey = -6677258633803969158L
    }

    // Builds a method name from encodedData for MethodLookup.
    private fun decodeName(offset: Int, base: Byte, count: Int): String {
        val data = encodedData
        var value = base * 2 + 105
        var position = offset + 4
        // Index of the final byte. The loop returns once written reaches it, so encodedData must
        // hold at least offset + 5 + last entries.
        val last = count * 3
        val bytes = ByteArray(last + 1)
        var written = -1
        if (data == null) {
            written = -1
            value = -position + value
        }
        while (true) {
            written++
            bytes[written] = value.toByte()
            position++
            if (written == last) {
                // ISO_8859_1 maps each byte to exactly one character from 0 to 255, so the string
                // length equals last + 1.
                return String(bytes, Charsets.ISO_8859_1)
            }
            // The next value is derived from the previous one, so every byte depends on all the
            // entries read before it.
            value = -data[position] + value
        }
    }
}
