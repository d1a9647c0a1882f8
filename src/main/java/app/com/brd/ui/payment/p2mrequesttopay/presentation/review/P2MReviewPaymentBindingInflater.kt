/*
 * Provides a three-parameter function object that inflates FragmentP2mReviewPaymentBinding from a
 * LayoutInflater, an optional parent and an attach flag. The FunctionReferenceImpl superclass gets
 * an arity of 3, the binding class, and two strings built at construction time by decode. decode
 * reverses a pair-wise substitution over a row-major character grid and then XORs every character
 * with 0x359a. Its helper methods are looked up at runtime through MethodLookup, and methodName
 * builds the names for those lookups from NAME_BYTES.
 */
package app.com.brd.ui.payment.p2mrequesttopay.presentation.review

import android.graphics.Color
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import app.com.brd.databinding.FragmentP2mReviewPaymentBinding
import reflect.MethodLookup
import app.reflect.ParsedFields
import java.lang.reflect.Method
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Step values that methodName adds to the running byte value between successive bytes of a name.
 */
private val NAME_BYTES = byteArrayOf()

/**
 * Row-major grid read by decode; each call maps every entry into a local copy, so this field
 * itself is never written.
 */
private var table: CharArray? = charArrayOf()
/**
 * Mapped by decode through the same reflected method as the grid entries, giving the row width
 * used in every row * width + column index.
 */
private var tableWidth: Char = '\u0cf0'

/**
 * FunctionReferenceImpl takes arity, owner class, name, signature and flags; the two run blocks
 * supply name and signature, and the flags are 0.
 */
internal object P2MReviewPaymentBindingInflater : FunctionReferenceImpl(
    3,
    FragmentP2mReviewPaymentBinding::class.java,
    run {
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        /**
         * The sign of the degrees value, as -1, 0 or 1, is added to 7 to give how many characters
         * decode produces.
         */
        val length = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 7
        /**
         * Only the low 8 bits of the subtraction survive the toByte conversion.
         */
        val key = (23 - Process.getGidForName("")).toByte()
        /**
         * A single-slot array receives decode's result, and intern returns the pooled instance of
         * that string.
         */
        val out = arrayOfNulls<Any>(1)
        decode(charArrayOf(), length, key, out)
        (out[0] as String).intern()
    },
    run {
        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
        // Same pattern as the name: the sign of the packed position is added to 121 for the
        // signature length.
        val length = (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 121
        // The top byte of the drawing cache size, plus 13, forms this key.
        val key = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 13).toByte()
        val out = arrayOfNulls<Any>(1)
        decode(charArrayOf(), length, key, out)
        (out[0] as String).intern()
    },
    0
),
    Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
    // The return type narrows Function3's Any? result, which Kotlin allows for overrides.
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentP2mReviewPaymentBinding {
        return FragmentP2mReviewPaymentBinding.inflate(inflater, parent, attachToParent)
    }
}

/**
 * Decodes an encoded string: pairs of characters are substituted through the lookup table,
 * then every character is XOR-masked. The result is stored in out[0].
 */
private fun decode(chars: CharArray, length: Int, key: Byte, out: Array<Any?>) {
    // Holds the read position, the current pair and their row and column fields, which the
    // reflected helpers receive and work on.
    val state = ParsedFields()
    var lookup = table
    if (lookup != null) {
        val mapped = CharArray(lookup.size)
        for (i in lookup.indices) {
            val c = lookup[i]
            val mappedChar = try {
                // find is tried first with the id; only when it gives null is resolve asked for a
                // method taking one int.
                var method: Any? = MethodLookup.find(1367257159)
                if (method == null) {
                    method = MethodLookup.resolve(
                        320 - (Process.myTid() shr 22),
                        TextUtils.indexOf("", '0') + 7,
                        (3213 - Color.alpha(0)).toChar(),
                        -283978279,
                        false,
                        methodName(-1, 0, 1),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, c.code) as Char
            } catch (e: Throwable) {
                // A reflective call wraps the target's exception, so its cause is rethrown to
                // surface the original failure; a throwable with no cause is rethrown as is.
                throw e.cause ?: e
            }
            mapped[i] = mappedChar
        }
        lookup = mapped
    }

    // Uses the same method id as the grid mapping, applied to tableWidth.
    val width = try {
        var method: Any? = MethodLookup.find(1367257159)
        if (method == null) {
            val complex = TypedValue.complexToFloat(0)
            method = MethodLookup.resolve(
                (ViewConfiguration.getTapTimeout() shr 16) + 320,
                6 - (if (complex > 0f) 1 else if (complex == 0f) 0 else -1),
                (3213 - View.combineMeasuredStates(0, 0)).toChar(),
                -283978279,
                false,
                methodName(-1, 0, 1),
                arrayOf<Class<*>>(Int::class.java)
            )
        }
        (method as Method).invoke(null, tableWidth.code) as Char
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

    val result = CharArray(length)
    val pairsEnd: Int
    // Example: length 7 gives pairsEnd 6, so result[6] comes from chars[6] minus the key and
    // indices 0 to 5 are read as pairs; length 8 gives pairsEnd 8 with no leftover.
    if (length % 2 != 0) {
        // An odd trailing character is only shifted by the key.
        pairsEnd = length - 1
        result[pairsEnd] = (chars[pairsEnd].code - key).toChar()
    } else {
        pairsEnd = length
    }

    // At least two characters are needed before any pair is read.
    if (pairsEnd > 1) {
        state.position = 0
        while (state.position < pairsEnd) {
            state.first = chars[state.position]
            state.second = chars[state.position + 1].code
            // A pair of identical characters bypasses the grid; each is only shifted down by the
            // key.
            if (state.first.code == state.second) {
                result[state.position] = (state.first.code - key).toChar()
                result[state.position + 1] = (state.second - key).toChar()
            } else {
                // The helper gets state and width repeatedly, and its int result is compared with
                // state.secondColumn to pick the same-column branch.
                val column = try {
                    var method: Any? = MethodLookup.find(-171403031)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getScrollBarSize() shr 8) + 112,
                            6 - TextUtils.indexOf("", "", 0),
                            (48 - AndroidCharacter.getMirror('0').code).toChar(),
                            1269103991,
                            false,
                            methodName(-1, 0, 3),
                            arrayOf<Class<*>>(
                                Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                Any::class.java, Any::class.java, Int::class.java, Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(
                        null,
                        state, state, width.code, state, state, width.code, state,
                        state, width.code, state, state, width.code, state
                    ) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                if (column == state.secondColumn) {
                    val firstIndex = try {
                        var method: Any? = MethodLookup.find(-269196218)
                        if (method == null) {
                            val timeout = ViewConfiguration.getZoomControlsTimeout()
                            val friction = ViewConfiguration.getScrollFriction()
                            method = MethodLookup.resolve(
                                303 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1),
                                (if (friction > 0f) 1 else if (friction == 0f) 0 else -1) + 5,
                                (17106 - Color.argb(0, 0, 0, 0)).toChar(),
                                1368916440,
                                false,
                                methodName(-1, 0, 0),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                    Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                    Int::class.java, Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(
                            null,
                            state, state, width.code, width.code, state, state,
                            width.code, width.code, state, width.code, state
                        ) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Example: width 5, secondRow 2, secondColumn 3 gives index 13.
                    val secondIndex = state.secondRow * width.code + state.secondColumn
                    result[state.position] = lookup!![firstIndex]
                    result[state.position + 1] = lookup[secondIndex]
                } else if (state.firstRow == state.secondRow) {
                    // Same row: shift both columns one to the left, wrapping around.
                    state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                    // Adding width before subtracting 1 keeps the value nonnegative; with width 5,
                    // column 0 becomes (0 + 5 - 1) % 5 = 4.
                    state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                    val firstIndex = state.firstRow * width.code + state.firstColumn
                    val secondIndex = state.secondRow * width.code + state.secondColumn
                    result[state.position] = lookup!![firstIndex]
                    result[state.position + 1] = lookup[secondIndex]
                } else {
                    // Different row and column: swap the columns.
                    val firstIndex = state.firstRow * width.code + state.secondColumn
                    val secondIndex = state.secondRow * width.code + state.firstColumn
                    result[state.position] = lookup!![firstIndex]
                    result[state.position + 1] = lookup[secondIndex]
                }
            }
            // Moves to the next pair; the loop ends exactly at pairsEnd because that value is
            // even.
            state.position += 2
        }
    }

    // The mask is applied after substitution to all length characters, including the odd trailing
    // one and unchanged identical pairs.
    for (i in 0 until length) {
        result[i] = (result[i].code xor 0x359a).toChar()
    }
    out[0] = String(result)
}

/** Builds a reflective method name from the encoded name bytes. */
private fun methodName(offset: Short, count: Int, seed: Int): String {
    val bytes = NAME_BYTES
    // count pairs plus one leading byte: count 0 yields one byte and count 3 yields seven.
    val length = count * 2 + 1
    var value = 120 - seed
    // index is incremented before each read, so the first step value is taken from offset + 5.
    var index = offset + 4
    val out = ByteArray(length)
    var written = 0
    while (true) {
        // toByte keeps the low 8 bits, so the running sum may overflow and wrap without error.
        out[written] = value.toByte()
        index++
        if (++written == length) {
            // ISO_8859_1 maps each byte to exactly one character, so the name has length
            // characters.
            return String(out, Charsets.ISO_8859_1)
        }
        // Only reached when more bytes remain, so with count 0 no step value is read at all.
        value += bytes[index]
    }
}
