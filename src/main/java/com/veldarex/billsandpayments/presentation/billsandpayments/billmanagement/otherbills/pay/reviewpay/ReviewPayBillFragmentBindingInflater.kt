/*
 * Supplies the inflate function for the review-payment binding as a three-argument function
 * object, and builds at load time the two strings it passes as that reference's name and
 * signature. The strings come from decodeString, which first maps each char of a character table
 * through a reflectively resolved method. It then rebuilds the output two chars at a time from
 * positions in that table and XORs every char with a fixed mask. Methods are fetched from
 * MethodLookup by a numeric key and resolved only when absent, with buildString supplying one
 * resolve argument. Each reflective call runs inside unwrapping, so callers see the underlying
 * exception.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay.reviewpay

import android.graphics.ImageFormat
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import app.reflect.MethodLookup
import app.reflect.ParsedFields
import com.veldarex.shared.databinding.FragmentReviewPaymentBinding
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

private const val ENCODED_LENGTH = 14

/**
 * The character table the decoder maps and then indexes; when it is null the mapping pass is
 * skipped, and the substitution branches assert it non-null with !!.
 */
private var encodedChars: CharArray? = CharArray(0)
/**
 * Its code goes through the same reflected method as the table chars, and the resulting char's
 * code (charValue) serves as the grid width in every index computation of decodeString.
 */
private var encodedWidth: Char = '\u0cf0'

// Step counters updated while decoding.
private var nextIndexA = 0
private var nextIndexB = 1
/**
 * Byte source for buildString, which subtracts successive entries to produce each next output
 * byte.
 */
private val encodedBytes: ByteArray = byteArrayOf()

/**
 * Computed once when this file's class is loaded and interned, so equal strings share one
 * instance; it becomes the function reference's name.
 */
private val decodedFirst: String = decodeString(
    CharArray(0),
    View.resolveSizeAndState(0, 0, 0) + 7,
    (78 - ImageFormat.getBitsPerPixel(0)).toByte()
).intern()

/**
 * Built the same way with a different length and shift; it becomes the reference's signature.
 */
private val decodedSecond: String = decodeString(
    CharArray(0),
    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 127,
    (101 - TextUtils.lastIndexOf("", '0')).toByte()
).intern()

/**
 * FunctionReferenceImpl with arity 3 and owner FragmentReviewPaymentBinding, so this object acts
 * as a reference to that class's inflate and fits wherever a (LayoutInflater, ViewGroup?, Boolean)
 * binding factory is expected.
 */
internal object ReviewPayBillFragmentBindingInflater : FunctionReferenceImpl(3, FragmentReviewPaymentBinding::class.java, decodedFirst, decodedSecond, 0),
    (LayoutInflater, ViewGroup?, Boolean) -> Any? {

    // Step counters updated during inflation and initialisation.
    private var invokeStepA = 0
    private var invokeStepB = 1
    private var initStepA = 0
    private var initStepB = 1

    init {
        val i = initStepA + 109
        initStepB = i % 128
    }

    // The return type narrows the interface's Any? to the concrete binding, and only the inflate
    // call decides the returned value.
    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): FragmentReviewPaymentBinding {
        val i1 = invokeStepA + 91
        invokeStepB = i1 % 128
        // Delegates directly to the generated inflate with the same three arguments, including
        // whether to attach to the parent.
        val binding = FragmentReviewPaymentBinding.inflate(inflater, group, attachToParent)
        val i3 = invokeStepA + 123
        invokeStepB = i3 % 128
        return binding
    }
}

// Runs a reflective step and rethrows the cause of a wrapped failure.
private inline fun <T> unwrapping(block: () -> T): T =
    try {
        block()
    } catch (e: Throwable) {
        // Method.invoke wraps whatever the target throws in InvocationTargetException, so
        // rethrowing the cause brings out the original exception; a throwable with no cause is
        // rethrown as it is.
        throw e.cause ?: e
    }

// Decodes an obfuscated string by pair substitution against the reflected character table.
private fun decodeString(cs: CharArray, i: Int, b: Byte): String {
    // om is handed to the reflected pair functions, and its row, col, width and second fields are
    // read afterwards to index the table; this function itself assigns only index, charA, charB,
    // second and col.
    val om = ParsedFields()
    var table = encodedChars
    // First pass: each table char is replaced by the reflected mapping method's result for its
    // code, giving a new array of the same length.
    if (table != null) {
        val length = table.size
        val typArray = CharArray(length)
        var i2 = 0
        while (i2 < length) {
            val c = table[i2]
            val charValue: Char = unwrapping {
                // The cache is checked first, and the resolve arguments are computed and resolve
                // is called only when cached returns null.
                var method = MethodLookup.cached(1367257159)
                if (method == null) {
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val i3 = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 320
                    val i4 = 6 - KeyEvent.keyCodeFromString("")
                    val c1 = (3213 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()
                    val b1: Byte = 0
                    val b2: Byte = b1
                    method = MethodLookup.resolve(
                        i3, i4, c1, -283978279, false,
                        buildString(b1.toShort(), b2.toInt(), (b2 + 1).toByte().toInt()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, c.code) as Char
            }
            typArray[i2] = charValue
            i2++
            val i3 = nextIndexA + 49
            nextIndexB = i3 % 128
        }
        // The mapped copy replaces the table only for the rest of this call, and encodedChars
        // itself stays unchanged.
        table = typArray
    }
    // The same mapping method applied to encodedWidth gives charValue, the row length of the table
    // grid that all the index arithmetic below uses.
    val charValue: Char = unwrapping {
        var method = MethodLookup.cached(1367257159)
        if (method == null) {
            val i2 = 320 - (ViewConfiguration.getScrollBarSize() shr 8)
            val i3 = android.os.Process.getGidForName("") + 7
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val c = (3212 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toChar()
            val b1: Byte = 0
            val b2: Byte = b1
            method = MethodLookup.resolve(
                i2, i3, c, -283978279, false,
                buildString(b1.toShort(), b2.toInt(), (b2 + 1).toByte().toInt()),
                arrayOf<Class<*>>(Int::class.java)
            )
        }
        (method as Method).invoke(null, encodedWidth.code) as Char
    }
    // The output has exactly i chars, and cs must hold at least i chars because each pair reads
    // cs[index + 1].
    val typArray = CharArray(i)
    var i2: Int
    // With an odd i the last char has no partner, so it is decoded alone by subtracting b and the
    // pair loop covers only i - 1 chars; for example, i = 5 gives pairs (0,1) and (2,3) plus
    // position 4 shifted by b.
    if (i % 2 != 0) {
        val i3 = nextIndexA + 125
        nextIndexB = i3 % 128
        i2 = i - 1
        typArray[i2] = (cs[i2].code - b).toChar()
    } else {
        i2 = i
    }
    // With fewer than two chars to pair there is nothing for the pair loop to do.
    if (i2 > 1) {
        om.index = 0
        while (om.index < i2) {
            om.charA = cs[om.index]
            om.charB = cs[om.index + 1]
            // A pair of equal chars is not looked up in the table; both chars are shifted by b
            // instead, and the counter's parity picks the branch.
            if (om.charA == om.charB) {
                val i3 = nextIndexB + 19
                nextIndexA = i3 % 128
                if (i3 % 2 != 0) {
                    typArray[om.index] = (om.charA.code + b).toChar()
                    typArray[om.index] = (om.charB.code + b).toChar()
                } else {
                    typArray[om.index] = (om.charA.code - b).toChar()
                    typArray[om.index + 1] = (om.charB.code - b).toChar()
                }
            } else {
                // For differing chars, a reflected call on om and the grid width returns a value
                // that is compared with om.col to choose one of three ways of mapping the pair
                // into the table.
                val intValue: Int = unwrapping {
                    val args = arrayOf<Any?>(
                        om, om, charValue.code, om, om, charValue.code, om,
                        om, charValue.code, om, om, charValue.code, om
                    )
                    var method = MethodLookup.cached(-171403031)
                    if (method == null) {
                        val i3 = (ViewConfiguration.getEdgeSlop() shr 16) + 112
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val i4 = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 6
                        val c = (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                        val b1: Byte = 0
                        val b2: Byte = b1
                        method = MethodLookup.resolve(
                            i3, i4, c, 1269103991, false,
                            buildString(b1.toShort(), b2.toInt(), (b2 + 3).toByte().toInt()),
                            arrayOf<Class<*>>(
                                Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                Any::class.java, Any::class.java, Int::class.java, Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, *args) as Int
                }
                // Column match: the first char comes from the index a second reflected call
                // returns, and the second from row om.width at column om.col; with width 10,
                // om.width 3 and om.col 4 it reads table[34].
                if (intValue == om.col) {
                    val intValue2: Int = unwrapping {
                        val args = arrayOf<Any?>(
                            om, om, charValue.code, charValue.code, om, om,
                            charValue.code, charValue.code, om, charValue.code, om
                        )
                        var method = MethodLookup.cached(-269196218)
                        if (method == null) {
                            val i3 = TextUtils.indexOf("", "") + 302
                            val i4 = (ViewConfiguration.getEdgeSlop() shr 16) + 6
                            val minVolume = AudioTrack.getMinVolume()
                            val c = (17106 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar()
                            val b1: Byte = 0
                            val b2: Byte = b1
                            method = MethodLookup.resolve(
                                i3, i4, c, 1368916440, false,
                                buildString(b1.toShort(), b2.toInt(), b2.toInt()),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                    Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                    Int::class.java, Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    }
                    val length2 = om.width * charValue.code + om.col
                    typArray[om.index] = table!![intValue2]
                    typArray[om.index + 1] = table[length2]
                } else if (om.row == om.width) {
                    val i3 = nextIndexB + 119
                    nextIndexA = i3 % 128
                    om.second = (om.second + charValue.code - 1) % charValue.code
                    om.col = (om.col + charValue.code - 1) % charValue.code
                    val length3 = om.row * charValue.code + om.second
                    val length4 = om.width * charValue.code + om.col
                    typArray[om.index] = table!![length3]
                    typArray[om.index + 1] = table[length4]
                } else {
                    // Otherwise the first char is read at row om.row and column om.col, and the
                    // second at row om.width and column om.second; with width 10, row 2 and col 7
                    // the first index is 27.
                    val length3 = om.row * charValue.code + om.col
                    val length4 = om.width * charValue.code + om.second
                    typArray[om.index] = table!![length3]
                    typArray[om.index + 1] = table[length4]
                }
            }
            // Advances by one pair; the loop stops once index reaches i2, so it never reads past
            // cs[i2 - 1].
            om.index += 2
        }
    }
    // The last pass XORs every output char with the same 16-bit mask, including an odd trailing
    // one; applying that XOR twice gives back the input.
    for (i3 in 0 until i) {
        typArray[i3] = (typArray[i3].code xor 0x359a).toChar()
    }
    val s = String(typArray)
    val i3 = nextIndexB + 119
    nextIndexA = i3 % 128
    return s
}

/**
 * Produces s * 3 + 1 chars, one per byte, each byte being the previous one minus the next entry of
 * encodedBytes; i sets the read offset and i1 sets the first byte. With s = 0, as every call here
 * passes, the loop returns after its first byte and never reads encodedBytes.
 */
private fun buildString(s: Short, i: Int, i1: Int): String {
    var i2 = 3 - i * 2
    val bs = encodedBytes
    val i3 = s * 3 + 1
    var i4 = 120 - i1
    val bs1 = ByteArray(i3)
    var i5: Int
    if (bs == null) {
        i4 = i2 + -i3
        i5 = 0
    } else {
        i5 = 0
    }
    while (true) {
        val i6 = i5 + 1
        // toByte keeps only the low 8 bits of the running value, so the stored byte wraps modulo
        // 256.
        bs1[i5] = i4.toByte()
        i2++
        if (i6 == i3) {
            // Each byte becomes a char with a zero high byte.
            return String(CharArray(i3) { (bs1[it].toInt() and 0xff).toChar() })
        }
        // Subtracting each read entry means the byte table stores differences between consecutive
        // output bytes.
        i4 += -bs[i2]
        i5 = i6
    }
}
