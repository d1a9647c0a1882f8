/*
 * Supplies a three-argument function that inflates FragmentDefaultAccountQrGeneratorBinding,
 * shaped as a Kotlin function reference whose name and signature strings are built at construction
 * by decodeOne. decodeOne hands a char array to decodeString, which runs each pair of chars
 * through sixteen rounds of two reflective calls before writing the pair back. decodeByteString
 * supplies a string argument for those reflective lookups. The private counters are shared
 * top-level state that init, invoke and decodeString rewrite modulo 128, so each stays within 0 to
 * 127.
 */
package app.com.brd.ui.outside.qrpay.generateqr

import android.graphics.Color
import android.graphics.PointF
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import app.com.brd.databinding.FragmentDefaultAccountQrGeneratorBinding
import app.reflect.CounterHolder
import app.reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 3 matches the inflater, optional parent and attach flag that invoke takes; the owner is
 * the binding class, and the trailing 0 is the reference flags value.
 */
internal object BindingInflater :
    FunctionReferenceImpl(
        3, FragmentDefaultAccountQrGeneratorBinding::class.java,
        decodeOne(
            7 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L), charArrayOf()
        ),
        decodeOne(
            Color.argb(0, 0, 0, 0) + 129, charArrayOf()
        ), 0
    ), Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {

    /**
     * Runs once, when the object is first used and before any invoke; with counterF at its initial
     * 1 this sets counterE to 6.
     */
    init {
        counterE = (counterF + 5) % 128
    }

    /**
     * Inflates with the given inflater, parent and attach flag and returns the binding; the
     * counter updates around the inflate keep counterC and counterD within 0 to 127.
     */
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentDefaultAccountQrGeneratorBinding {
        counterC = (counterD + 23) % 128
        val i1 = counterC + 53
        counterD = i1 % 128
        if (i1 % 2 == 0) {
            FragmentDefaultAccountQrGeneratorBinding.inflate(p1, p2, p3)
            throw NullPointerException()
        }
        val binding = FragmentDefaultAccountQrGeneratorBinding.inflate(p1, p2, p3)
        val i3 = counterD + 57
        counterC = i3 % 128
        if (i3 % 2 != 0) {
            35 / 0
        }
        return binding
    }
}

/**
 * Wraps decodeString's out-parameter in a one-element array and interns the result, so equal
 * decoded strings share one instance; the cast assumes decodeString stored a String in slot 0.
 */
private fun decodeOne(i: Int, charArray: CharArray): String {
    val objectArray = arrayOfNulls<Any>(1)
    decodeString(i, charArray, objectArray)
    return (objectArray[0] as String).intern()
}

/**
 * Transforms charArray two chars at a time and stores the first i chars of the output in
 * objectArray[0]; charArray must have even length, because each pass reads both position and
 * position + 1.
 */
private fun decodeString(i: Int, charArray: CharArray, objectArray: Array<Any?>) {
    val cs: CharArray
    try {
        val counterHolder = CounterHolder()
        cs = CharArray(charArray.size)
        counterHolder.position = 0
        val cs2 = CharArray(2)
        // position is changed only by the reflective call at the end of each pass, so this loop
        // relies on that call to move it forward.
        while (counterHolder.position < charArray.size) {
            cs2[0] = charArray[counterHolder.position]
            cs2[1] = charArray[counterHolder.position + 1]
            counterB = (counterA + 43) % 128
            // i3 starts at 58224 and drops by 40503 each round, so it is 17721 in the second
            // round; all 16 rounds use a different value.
            var i3 = 58224
            var i4 = 0
            while (true) {
                if (i4 >= 16) {
                    break
                }
                counterA = (counterB + 115) % 128
                val c2 = cs2[1]
                val c3 = cs2[0]
                // Mixes the first char with the round value and with its own left shift by 4 plus
                // charKeyA, which is xored with a fixed long and narrowed to a char.
                val c4 = (c3.code + i3) xor ((c3.code shl 4) +
                        (charKeyA.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                val c5 = charKeyB
                try {
                    val objectArray2 = arrayOf<Any?>(c2.code, c4, c3.code ushr 5, c5.code)
                    // The method is taken from MethodLookup's cache by id and built with
                    // createMethod only when the cache has none; it takes four ints, and its Char
                    // result replaces the second char.
                    val method = (MethodLookup.findCached(-1840227751) ?: MethodLookup.createMethod(
                        392 - TextUtils.indexOf("", "", 0), TextUtils.getTrimmedLength("") + 10, (ViewConfiguration.getEdgeSlop().shr(16) + 52783).toChar(), 742145991, false, decodeByteString(0, (0 + 1).toByte().toInt(), ((0 + 1).toByte() - 1).toShort()), arrayOf<Class<*>>(
                            Int::class.java,
                            Integer.TYPE,
                            Integer.TYPE,
                            Integer.TYPE
                        )
                    )) as Method
                    val decoded = method.invoke(null, *objectArray2) as Char
                    cs2[1] = decoded
                    val c6 = cs2[0]
                    // The second step mirrors the first with the roles swapped: the freshly
                    // computed second char and charKeyC feed a call whose result replaces the
                    // first char.
                    val c7 = (decoded.code + i3) xor ((decoded.code shl 4) +
                            (charKeyC.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val c8 = charKeyD

                    val objectArray3 = arrayOf<Any?>(c6.code, c7, decoded.code ushr 5, c8.code)

                    val objectArray4 =
                        arrayOf<Class<*>>(
                            Int::class.java,
                            Integer.TYPE,
                            Integer.TYPE,
                            Integer.TYPE
                        )
                    // Same id as the first lookup, so both steps of a round call the same method.
                    var method3 = MethodLookup.findCached(-1840227751)
                    if (method3 == null) {
                        var i5 = 440
                        i5 = AndroidCharacter.getMirror('0').let {
                            i5 - it.code
                        }
                        method3 = MethodLookup.createMethod(
                            i5, 10 - View.MeasureSpec.makeMeasureSpec(
                                0,
                                0
                            ), (Color.blue(0) + 52783).toChar(), 742145991, false, decodeByteString(
                                0,
                                (0 + 1).toByte().toInt(),
                                ((0 + 1).toByte() - 1).toShort()
                            ), objectArray4
                        )
                    }
                    val invoke = (method3 as Method).invoke(null, *objectArray3) as Char
                    cs2[0] = invoke
                    i3 -= 40503
                    i4++
                    counterA = (counterB + 71) % 128
                } catch (th: Throwable) {
                    // Reflective calls wrap the callee's exception, so its cause is rethrown to
                    // let callers see the underlying failure.
                    if (th.cause != null) {
                        throw th.cause!!
                    }
                    throw th
                }
            }
            // The pair is copied to the output only after all 16 rounds, at the same indices it
            // was read from.
            cs[counterHolder.position] = cs2[0]
            cs[counterHolder.position + 1] = cs2[1]
            try {
                // The holder is passed as both arguments; this is the call that the outer loop
                // depends on to advance position.
                val objectArray5 = arrayOf<Any?>(counterHolder, counterHolder)

                val objectArray6 =
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                var method5 = MethodLookup.findCached(874239138)
                if (method5 == null) {
                    method5 = MethodLookup.createMethod(
                        408 - ViewConfiguration.getKeyRepeatDelay().shr(16),
                        6 - PointF.length(0.0f, 0.0f).compareTo(
                            0.0f
                        ), (ViewConfiguration.getLongPressTimeout().shr(16)).toChar(), -1971867332, false, decodeByteString(
                            0,
                            0,
                            0
                        ), objectArray6
                    )
                }
                (method5 as Method).invoke(null, *objectArray5)
            } catch (th: Throwable) {
                // As in the round loop, the reflective wrapper is unwrapped so the callee's own
                // exception propagates.
                if (th.cause != null) {
                    throw th.cause!!
                }
                throw th
            }
        }
        // Only the first i chars are kept, so i must not exceed charArray.size.
        objectArray[0] = String(cs, 0, i)
    } catch (th2: Throwable) {
        throw th2
    }
}

/**
 * Builds a string of s * 2 + 1 bytes: the first is 121 - i * 3, and each later byte subtracts the
 * next byte of encodedData, read from index b * 2 + 4. Every call here passes s = 0, so the loop
 * writes that one byte and returns without reading encodedData.
 */
private fun decodeByteString(b: Byte, i: Int, s: Short): String {
    val i2 = s * 2
    var i5 = b * 2 + 4
    val bArr: ByteArray? = encodedData
    var i4 = 121 - i * 3
    val bArr2 = ByteArray(i2 + 1)
    var i3 = 0
    if (bArr == null) {
        i4 += -i2
        i5++
    }
    while (true) {
        bArr2[i3] = i4.toByte()
        // i3 counts the bytes written; the loop returns once it reaches i2, which gives i2 + 1
        // bytes.
        if (i3 != i2) {
            val b4: Byte = bArr!![i5]
            i3++
            i4 += -b4
            i5++
        } else {
            // Each byte maps directly to a char (high byte zero)
            return String(bArr2, Charsets.ISO_8859_1)
        }
    }
}

/**
 * Key chars for decodeString's rounds: A and C enter the mixing sums, and B and D are passed as
 * the fourth int argument.
 */
private var charKeyA = '\u434e'
private var charKeyB = '핈'
private var charKeyC = '\u586e'
private var charKeyD = '\u1B12'
private val encodedData: ByteArray = byteArrayOf()
private const val encodedOffset = 86
/**
 * Counters rewritten modulo 128 by init, invoke and decodeString; each starts at 0 or 1.
 */
private var counterA = 0
private var counterB = 1
private var counterC = 0
private var counterD = 1
private var counterE = 0
private var counterF = 1
