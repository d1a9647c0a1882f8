/*
 * Provides a three-argument function that inflates FragmentCurrencyExchangeBinding. It is built as
 * a FunctionReferenceImpl whose name and signature strings come from decrypt_characters when the
 * object is initialised. decrypt_characters maps the key table through a helper method found by
 * reflection, gets a width character, decodes the input two characters at a time by row and column
 * rules, and finally xors every character. Reflective methods come from MethodLookup by numeric
 * id, and decodeString builds their names. The file-level counters are only updated along the way
 * and choose between branches.
 */
package app.com.brd.ui.payment.currencyexchange.currencyexchangeaccount

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import app.com.brd.databinding.FragmentCurrencyExchangeBinding
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.math.sign
import reflect.MethodLookup
import app.reflect.ParsedFields

/**
 * When keyTable is null, the key-table pass is skipped and cs1 stays null, so any pair that needs
 * a table lookup would fail on cs1!!.
 */
private val keyTable: CharArray? = charArrayOf()
/**
 * Its code is passed to the reflective helper to get s, and s.code then serves as the row width
 * and modulus in every index calculation below.
 */
private val initialChar = '\u0cf0'
/**
 * Read by decodeString as one step per byte: each byte is subtracted from the running value.
 */
private val cipherBytes: ByteArray? = byteArrayOf()
/**
 * Masked with 5 or 7 to give the byte arguments that decodeString turns into method names.
 */
private const val nameSeed = 203

/**
 * Each counter is set to the other counter plus a constant, mod 128, so it stays within 0..127;
 * only its parity affects which branch runs.
 */
private var decodeCounterA = 0
private var decodeCounterB = 1
private var invokeCounterA = 0
private var invokeCounterB = 1
private var initCounterA = 0
private var initCounterB = 1

/**
 * Arity 3, owner FragmentCurrencyExchangeBinding, then a name and a signature decoded at
 * initialisation, with flags 0. Because it also implements Function3, the object can be passed
 * wherever an inflate function of that shape is expected.
 */
internal object CurrencyExchangeFragmentBindingInflater : FunctionReferenceImpl(
    3,
    FragmentCurrencyExchangeBinding::class.java,
    decrypt_characters(
        charArrayOf(),
        7 - (ViewConfiguration.getScrollBarSize() shr 8),
        (View.MeasureSpec.getMode(0) + 44).toByte()
    ).intern(),
    decrypt_characters(
        charArrayOf(),
        121 - ViewConfiguration.getZoomControlsTimeout().sign,
        (88 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toByte()
    ).intern(),
    0
), Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {

    /**
     * invokeCounterB and initCounterB are never written in this file. So here i is 1 + 1 = 2 and
     * initCounterA becomes 2, and in invoke i1 is 1 + 41 = 42.
     */
    init {
        val i = initCounterB + 1
        initCounterA = i % 128
    }

    /**
     * Inflates with the same inflater, parent and attach flag it receives, so it behaves like
     * FragmentCurrencyExchangeBinding.inflate.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentCurrencyExchangeBinding {
        val i1 = invokeCounterB + 41
        invokeCounterA = i1 % 128
        if (i1 % 2 != 0) {
            FragmentCurrencyExchangeBinding.inflate(inflater, parent, attachToParent)
            throw NullPointerException()
        }
        return FragmentCurrencyExchangeBinding.inflate(inflater, parent, attachToParent)
    }
}

/**
 * Builds a string of 1 - s*4 bytes. The first byte is 120 - i, and each later byte is the previous
 * value minus cipherBytes[index], with index starting at 3 - b*3 and rising before each read. For
 * example, s = -1 gives 5 bytes, read from cipherBytes[4] to cipherBytes[7] when b is 0.
 */
private fun decodeString(i: Int, s: Short, b: Byte): String {
    var index = 3 - b * 3
    var start = 120 - i
    // s must be 0 or less. A positive s gives a negative length, and creating the ByteArray
    // throws.
    val str_len = 1 - s * 4
    val bs = cipherBytes
    val new_str = ByteArray(str_len)
    var pos: Int
    // When cipherBytes is null, the first byte becomes str_len - start instead of start.
    if (bs == null) {
        start = -start + str_len
        pos = 0
    } else {
        pos = 0
    }
    while (true) {
        index++
        val next = pos + 1
        // The running value is an Int, and only its low 8 bits are stored; the next line stops
        // once the last byte has been written.
        new_str[pos] = start.toByte()
        if (next == str_len) {
            // each byte becomes one char with a zero high byte
            return String(CharArray(str_len) { (new_str[it].toInt() and 0xff).toChar() })
        }
        // The subtraction is done on the untruncated running value, so any wrap-around happens
        // only when the byte is stored.
        start = -bs!![index] + start
        pos = next
    }
}

/**
 * Decodes [cs] pairwise against the key table, then xors every char.
 * Exceptions thrown by the reflectively resolved helpers are unwrapped to their cause.
 */
private fun decrypt_characters(cs: CharArray, el: Int, b: Byte): String {
    // Carries the pair state between this loop and the reflective helpers, which receive it as an
    // argument. firstRow, secondRow, second and, before the same-row shift, secondColumn are read
    // below but never set in this function, so their values come from ParsedFields itself or from
    // those helpers.
    val om = ParsedFields()
    var cs1 = keyTable
    // Pass one maps every key-table character through helper 1367257159 (Int in, Char out) into
    // cs2, which then replaces cs1 as the table that the pair rules index.
    if (cs1 != null) {
        val length = cs1.size
        val cs2 = CharArray(length)
        var i2 = 0
        while (i2 < length) {
            // i3 runs from 125 to 252. Its parity chooses between two branches that call the same
            // cached helper and differ only in how the lookup arguments are computed.
            val i3 = decodeCounterA + 125
            decodeCounterB = i3 % 128
            if (i3 % 2 == 0) {
                val c = cs1[i2]
                val charValue = try {
                    val os1 = arrayOf<Any?>(c.code)
                    // A null from cached means the method is not yet known, and it is then
                    // resolved from the integer, char and name arguments with an Int parameter
                    // type.
                    var o1 = MethodLookup.cached(1367257159)
                    if (o1 == null) {
                        val length1 = PointF.length(0.0f, 0.0f)
                        val i4 = (if (length1 > 0.0f) 1 else if (length1 == 0.0f) 0 else -1) + 320
                        val i5 = TextUtils.indexOf("", '0') + 7
                        val c1 = (Process.getElapsedCpuTime().sign + 3212).toChar()
                        val b1 = (nameSeed and 5).toByte()
                        val b2 = (b1 - 1).toByte()
                        o1 = MethodLookup.resolve(
                            i4, i5, c1, -283978279, false, decodeString(b1.toInt(), b2.toShort(), b2),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (o1 as Method).invoke(null, *os1) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                cs2[i2] = charValue
                i2--
                continue
            }
            val c = cs1[i2]
            val charValue = try {
                val os1 = arrayOf<Any?>(c.code)
                var o1 = MethodLookup.cached(1367257159)
                if (o1 == null) {
                    val i4 = 321 - Process.getElapsedCpuTime().sign
                    val i5 = (KeyEvent.getMaxKeyCode() shr 16) + 6
                    val c1 = ((ViewConfiguration.getEdgeSlop() shr 16) + 3213).toChar()
                    val b1 = (nameSeed and 5).toByte()
                    val b2 = (b1 - 1).toByte()
                    o1 = MethodLookup.resolve(
                        i4, i5, c1, -283978279, false, decodeString(b1.toInt(), b2.toShort(), b2),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (o1 as Method).invoke(null, *os1) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            cs2[i2] = charValue
            i2++
        }
        // Updated once after the whole table pass, not once per character.
        val i3 = decodeCounterB + 75
        decodeCounterA = i3 % 128
        cs1 = cs2
    }
    // s comes from the same helper applied to initialChar; only s.code is used, as the width of
    // each table row.
    val s = try {
        val os1 = arrayOf<Any?>(initialChar.code)
        var o1 = MethodLookup.cached(1367257159)
        if (o1 == null) {
            val i2 = TextUtils.getOffsetBefore("", 0) + 320
            val i3 = 6 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
            val c = (3213 - KeyEvent.normalizeMetaState(0)).toChar()
            val b1 = (nameSeed and 5).toByte()
            val b2 = (b1 - 1).toByte()
            o1 = MethodLookup.resolve(
                i2, i3, c, -283978279, false, decodeString(b1.toInt(), b2.toShort(), b2),
                arrayOf<Class<*>>(Int::class.java)
            )
        }
        (o1 as Method).invoke(null, *os1) as Char
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
    // el is the output length, and cs is read at indexes up to el - 1, so cs must hold at least el
    // characters.
    val chars = CharArray(el)
    val i: Int
    // With an odd length, the last character is decoded alone as cs[el-1] minus b, and the pair
    // loop covers only the even part. For example, el = 7 decodes chars[6] alone and pairs 0..5.
    if (el % 2 != 0) {
        val i3 = decodeCounterB + 71
        decodeCounterA = i3 % 128
        i = el - 1
        chars[i] = (cs[i].code - b).toChar()
    } else {
        i = el
    }

    // With fewer than two characters to pair, the whole pair stage is skipped, and only the odd
    // character (if any) and the final xor apply.
    if (i > 1) {
        val i3 = decodeCounterB + 119
        decodeCounterA = i3 % 128
        if (i3 % 2 != 0) {
            om.index = 1
        } else {
            om.index = 0
        }
        // Steps two at a time and reads cs[index] and cs[index + 1] as one pair.
        while (om.index < i) {
            om.firstChar = cs[om.index]
            om.secondChar = cs[om.index + 1]

            // A pair of equal characters skips the table, and each is just lowered by b.
            if (om.firstChar == om.secondChar) {
                chars[om.index] = (om.firstChar.code - b).toChar()
                chars[om.index + 1] = (om.secondChar.code - b).toChar()

            } else {
                // Helper -171403031 receives the state object and s.code in a fixed 13-argument
                // pattern and returns an Int, which is compared with secondColumn to choose the
                // rule.
                val intValue = try {
                    val os1 = arrayOfNulls<Any>(13)
                    os1[12] = om
                    os1[11] = s.code
                    os1[10] = om
                    os1[9] = om
                    os1[8] = s.code
                    os1[7] = om
                    os1[6] = om
                    os1[5] = s.code
                    os1[4] = om
                    os1[3] = om
                    os1[2] = s.code
                    os1[1] = om
                    os1[0] = om
                    var o1 = MethodLookup.cached(-171403031)
                    if (o1 == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val i4 = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 112
                        val maxVolume = AudioTrack.getMaxVolume()
                        val i5 = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 5
                        val c = Color.green(0).toChar()
                        val b1 = (nameSeed and 7).toByte()
                        val b2 = (b1 - 3).toByte()
                        o1 = MethodLookup.resolve(
                            i4, i5, c, 1269103991, false, decodeString(b1.toInt(), b2.toShort(), b2),
                            arrayOf<Class<*>>(
                                Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                Any::class.java, Any::class.java, Int::class.java, Any::class.java
                            )
                        )
                    }
                    (o1 as Method).invoke(null, *os1) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // On a match, a second helper gives the table index of the first character. The
                // second comes from secondRow * width + secondColumn; for example, a width of 5 at
                // row 2, column 3 gives index 13.
                if (intValue == om.secondColumn) {
                    val intValue1 = try {
                        val os1 = arrayOfNulls<Any>(11)
                        os1[10] = om
                        os1[9] = s.code
                        os1[8] = om
                        os1[7] = s.code
                        os1[6] = s.code
                        os1[5] = om
                        os1[4] = om
                        os1[3] = s.code
                        os1[2] = s.code
                        os1[1] = om
                        os1[0] = om
                        var o1 = MethodLookup.cached(-269196218)
                        if (o1 == null) {
                            val i4 = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 302
                            val i5 = 6 - ExpandableListView.getPackedPositionGroup(0L)
                            val c = (17106 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
                            val b1 = 0.toByte()
                            val b2 = b1
                            o1 = MethodLookup.resolve(
                                i4, i5, c, 1368916440, false, decodeString(b1.toInt(), b2.toShort(), b2),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                    Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                    Int::class.java, Any::class.java
                                )
                            )
                        }
                        (o1 as Method).invoke(null, *os1) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val i4 = om.secondRow * s.code + om.secondColumn
                    chars[om.index] = cs1!![intValue1]
                    chars[om.index + 1] = cs1[i4]

                } else if (om.firstRow == om.secondRow) {
                    val i4 = decodeCounterB + 1
                    decodeCounterA = i4 % 128
                    om.second = (om.second + s.code - 1) % s.code
                    om.secondColumn =
                        (om.secondColumn + s.code - 1) % s.code
                    val i2 = (om.firstRow * s.code) + om.second
                    val i3 = (om.secondRow * s.code) + om.secondColumn
                    chars[om.index] = cs1!![i2]
                    chars[om.index + 1] = cs1[i3]

                } else {
                    val i2 = (om.firstRow * s.code) + om.secondColumn
                    val i3 = (om.secondRow * s.code) + om.second
                    chars[om.index] = cs1!![i2]
                    chars[om.index + 1] = cs1[i3]
                }
            }
            // The index moves past both characters of the pair just written.
            om.index += 2
        }
    }
    // Every character is xored with the same constant, including the odd last one and the equal
    // pairs; applying the xor twice restores the value.
    for (i3 in 0 until el) chars[i3] = (chars[i3].code xor 13722).toChar()
    return String(chars)
}
