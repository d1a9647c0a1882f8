/*
 * Supplies a three-argument function reference that inflates FragmentStaffLoanReviewPaymentBinding
 * from a LayoutInflater, an optional parent and an attach flag. The reference's name and signature
 * are not literals: they are computed when the file initializes, by ctorNames calling decodeName
 * twice. decodeName finds its helper methods through MethodLookup and calls them by reflection.
 * The top-level counters are read and rewritten on many paths, so they are state shared by every
 * function here, and ctorNameArr depends on the declarations above it having already run.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.review

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import app.reflect.MethodLookup
import app.reflect.PositionHolder
import com.veldarex.billsandpayments.databinding.FragmentStaffLoanReviewPaymentBinding
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Source table read by buildKeyString; entries are taken from index outLength + 5 onward.
 */
private val encodedData = byteArrayOf()
private val KEY_SEED = 35
/**
 * Each counter is reassigned as (another counter + a constant) % 128, and the parity of that sum
 * picks between branches, so these values steer control flow in decodeName and invoke.
 */
private var altCounterA = 0
private var altCounterB = 1
private var flowStateAlt = 0
private var creationFlag = 1
private var packageSeed = 0
private var boundaryFlag = 1
/**
 * The seeds and debugOffset are passed to the reflected helpers or mixed into index arithmetic;
 * decodeName only reads them.
 */
private var seedA = 936035558
private var seedB = -166239962
private var debugOffset = -198236657
/**
 * decodeName reads tableA only when tableB is null; otherwise it uses tableB.
 */
private var tableA: ShortArray? = null
private var tableB: ByteArray? = byteArrayOf()

// Must be declared after the seeds and tables it decodes with.
private val ctorNameArr = ctorNames()

// Decodes one obfuscated string into result[0]; helper methods are resolved reflectively.
private fun decodeName(firstSeed: Int, secondSeed: Int, stepShort: Short, stepByte: Byte, modeArg: Int, result: Array<Any?>) {
    // Any failure, including one raised inside the labelled block, reaches the outer catch and is
    // thrown again unchanged through rethrowUnchecked.
    try {
        val om = PositionHolder()
        val builder = StringBuilder()
        val seedBCopy = seedB
        // The labelled block yields a Throwable only when a reflected call fails. On success it
        // stores the string and returns from decodeName, so the code after the block handles
        // failures only.
        val e: Throwable = run l1@{
            var value: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = seedBCopy
                args[0] = firstSeed
                // When findMethod yields null, lookupMethod is asked for the helper, with the
                // parameter types given as two primitive ints. The helper's Int result decides
                // whether the tables are consulted.
                var resolved: Any? = MethodLookup.findMethod(-1536757839)
                if (resolved == null) {
                    val t4 = (ViewConfiguration.getFadingEdgeLength() shr 16) + 184
                    val t5 = 6 - ExpandableListView.getPackedPositionType(0L)
                    val d = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val c = (if (d > 0.0) 1 else if (d == 0.0) 0 else -1).toChar()
                    val b1 = (KEY_SEED and 5).toByte()
                    val b2 = (-b1).toByte()
                    resolved = MethodLookup.lookupMethod(t4, t5, c, 436898351, false, buildKeyString(b1, b2.toShort(), (b2 + 1).toByte().toShort()), arrayOf(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                }
                (resolved as Method).invoke(null, *args) as Int
            } catch (err: Throwable) {
                return@l1 err
            }
            // needsTable is 1 only when the first helper returns -1. It also adds one to the
            // starting index computed later.
            val needsTable = if (value == -1) 1 else 0
            if (needsTable != 0) {
                // Each byte of tableB is passed through a one-int reflected helper into a new
                // array of the same length. Only the local table points at the copy: tableB itself
                // is unchanged and is read again below.
                var table = tableB
                if (table != null) {
                    val t5 = altCounterA + 57
                    altCounterB = t5 % 128
                    val length: Int
                    val outArray: ByteArray
                    // Both branches allocate an array of the table's length. The parity test only
                    // follows the altCounterB update.
                    if (t5 % 2 == 0) {
                        length = table.size
                        outArray = ByteArray(length)
                    } else {
                        length = table.size
                        outArray = ByteArray(length)
                    }
                    for (i in 0 until length) {
                        val b = table[i]
                        val byteValue: Byte = try {
                            val args = arrayOf<Any?>(b.toInt())
                            var resolved: Any? = MethodLookup.findMethod(1027704143)
                            if (resolved == null) {
                                val t7 = (ViewConfiguration.getFadingEdgeLength() shr 16) + 344
                                val cf = TypedValue.complexToFloat(0)
                                resolved = MethodLookup.lookupMethod(t7, 6 - (if (cf > 0f) 1 else if (cf == 0f) 0 else -1), (TextUtils.lastIndexOf("", '0') + 1).toChar(), -2094145327, false, "", arrayOf(Int::class.javaPrimitiveType!!))
                            }
                            (resolved as Method).invoke(null, *args) as Byte
                        } catch (err: Throwable) {
                            return@l1 err
                        }
                        outArray[i] = byteValue
                    }
                    table = outArray
                }
                if (table != null) {
                    val t5 = altCounterA + 115
                    altCounterB = t5 % 128
                    val shifted: Int
                    // The parity of t5 chooses the formula for the count. The even branch adds a
                    // constant and shifts right; the odd branch xors with a mask and adds the
                    // masked seedB.
                    if (t5 % 2 == 0) {
                        val table1 = tableB
                        val seedACopy = seedA
                        val value1: Int = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = seedACopy
                            args[0] = secondSeed
                            var resolved: Any? = MethodLookup.findMethod(-1536757839)
                            if (resolved == null) {
                                val t7 = 184 - View.MeasureSpec.makeMeasureSpec(0, 0)
                                val t8 = ExpandableListView.getPackedPositionType(0L) + 6
                                val c = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                                val b1 = (KEY_SEED and 5).toByte()
                                val b2 = (-b1).toByte()
                                resolved = MethodLookup.lookupMethod(t7, t8, c, 436898351, false, buildKeyString(b1, b2.toShort(), (b2 + 1).toByte().toShort()), arrayOf(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                            }
                            (resolved as Method).invoke(null, *args) as Int
                        } catch (err: Throwable) {
                            // Unlike the other call sites, this one throws the unwrapped cause
                            // directly instead of returning it from the block. The outer catch
                            // rethrows it either way.
                            val cause = err.cause
                            if (cause != null) throw cause
                            throw err
                        }
                        shifted = (table1!![value1].toLong() + 3102604924969381171L).toInt().toByte().toInt() shr (seedB.toLong() - 3102604924969381171L).toInt()
                    } else {
                        val table1 = tableB
                        val seedACopy = seedA
                        val value1: Int = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = seedACopy
                            args[0] = secondSeed
                            var resolved: Any? = MethodLookup.findMethod(-1536757839)
                            if (resolved == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val t7 = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 183
                                val t8 = 5 - TextUtils.lastIndexOf("", '0', 0, 0)
                                val c = Color.green(0).toChar()
                                val b1 = (KEY_SEED and 5).toByte()
                                val b2 = (-b1).toByte()
                                resolved = MethodLookup.lookupMethod(t7, t8, c, 436898351, false, buildKeyString(b1, b2.toShort(), (b2 + 1).toByte().toShort()), arrayOf(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                            }
                            (resolved as Method).invoke(null, *args) as Int
                        } catch (err: Throwable) {
                            return@l1 err
                        }
                        shifted = (table1!![value1].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte().toInt() + (seedB.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()
                    }
                    // Truncating to a byte keeps the count in -128..127. The tableA path truncates
                    // to a short instead.
                    value = shifted.toByte().toInt()
                } else {
                    value = ((tableA!![secondSeed + (seedA.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort() + (seedB.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
                }
            }
            // value is the number of characters to produce. If it is zero or negative, nothing is
            // appended and result[0] receives the builder's empty contents.
            if (value > 0) {
                val t5 = altCounterB + 11
                altCounterA = t5 % 128
                // Starting position in the active table. The loop below walks backwards from here,
                // one entry per character.
                om.index = secondSeed + value - 2 + (seedA.toLong() xor 0x2b0eaabdaf2d6d33L).toInt() + needsTable
                val t6 = debugOffset
                // The four-argument helper receives the position holder, modeArg, debugOffset and
                // the builder, and must return a StringBuilder for the cast below. The first
                // character appended is whatever om.currentChar holds after this call.
                val appended: Any? = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = t6
                    args[1] = modeArg
                    args[0] = om
                    var resolved: Any? = MethodLookup.findMethod(1851659315)
                    if (resolved == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val t8 = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 142
                        val minVolume1 = AudioTrack.getMinVolume()
                        val t9 = (if (minVolume1 > 0.0f) 1 else if (minVolume1 == 0.0f) 0 else -1) + 6
                        val c = (28755 - TextUtils.indexOf("", "", 0)).toChar()
                        val b1 = 0.toByte()
                        val b2 = (b1 - 1).toByte()
                        resolved = MethodLookup.lookupMethod(t8, t9, c, -802000467, false, buildKeyString(b1, b2.toShort(), (b2 + 1).toByte().toShort()), arrayOf(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Any::class.java))
                    }
                    (resolved as Method).invoke(null, *args)
                } catch (err: Throwable) {
                    return@l1 err
                }
                (appended as StringBuilder).append(om.currentChar)
                // oldChar keeps the previous character, because each later character is an offset
                // from it.
                om.oldChar = om.currentChar
                var table2 = tableB
                if (table2 != null) {
                    val length = table2.size
                    val bArray = ByteArray(length)
                    var i8 = 0
                    while (i8 < length) {
                        val t9 = altCounterB + 7
                        altCounterA = t9 % 128
                        if (t9 % 2 != 0) {
                            bArray[i8] = (table2[i8].toLong() - 3102604924969381171L).toInt().toByte()
                            continue
                        }
                        bArray[i8] = (table2[i8].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                        i8++
                    }
                    table2 = bArray
                }
                // hasTable depends only on whether tableB is non-null, and it selects the byte
                // table over the short table in the loop.
                val hasTable = if (table2 != null) 1 else 0
                om.counter = 1
                val t9 = altCounterB + 63
                altCounterA = t9 % 128
                // Appends value - 1 further characters. Each one is the previous character's code
                // plus ((entry + stepShort), truncated, xor stepByte). For example, previous code
                // 100, masked entry 3, stepShort 2 and stepByte 0 give 5, so the next code is 105.
                while (om.counter < value) {
                    // (hasTable xor 1) != 1 holds exactly when hasTable is 1, so this branch reads
                    // tableB.
                    if ((hasTable xor 1) != 1) {
                        val b1 = (tableB!![om.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                        om.currentChar = (om.oldChar.code + ((b1 + stepShort).toByte().toInt() xor stepByte.toInt())).toChar()
                    } else {
                        val s1 = (tableA!![om.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                        om.currentChar = (om.oldChar.code + ((s1 + stepShort).toShort().toInt() xor stepByte.toInt())).toChar()
                    }
                    builder.append(om.currentChar)
                    om.oldChar = om.currentChar
                    om.counter++
                }
            }
            // This return leaves decodeName itself, so the throwable handling after the labelled
            // block is skipped.
            result[0] = builder.toString()
            return
        }
        // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause is
        // thrown when one is present.
        val cause = e.cause
        if (cause != null) throw cause
        throw e
    } catch (t: Throwable) {
        // rethrowUnchecked throws by itself; the outer throw is never reached and only satisfies
        // the compiler.
        throw rethrowUnchecked(t)
    }
}

// Decodes the reference name and signature handed to FunctionReferenceImpl.
private fun ctorNames(): Array<String> {
    // Each argument combines a fixed integer with a platform call, and the calls are made at the
    // moment the file initializes.
    val d = CdmaCellLocation.convertQuartSecToDecDegrees(0)
    val i = -1496976398 - (if (d > 0.0) 1 else if (d == 0.0) 0 else -1)
    val uptimeMillis = SystemClock.uptimeMillis()
    val i1 = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 1729648170
    val s = (56 - (ViewConfiguration.getPressedStateDuration() shr 16)).toShort()
    val b = TextUtils.getCapsMode("", 0, 0).toByte()
    val i2 = -1526876883 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
    val os1 = arrayOfNulls<Any>(1)
    decodeName(i, i1, s, b, i2, os1)
    // The first decoded string becomes the reference name passed to FunctionReferenceImpl. It is
    // interned, as is the signature below.
    val os1_s = (os1[0] as String).intern()
    val os2_i = -1496976259 - View.MeasureSpec.makeMeasureSpec(0, 0)
    val os2_i1 = 1729648177 - (ViewConfiguration.getWindowTouchSlop() shr 8)
    val os2_s = (52 - (ViewConfiguration.getLongPressTimeout() shr 16)).toShort()
    val os2_b = KeyEvent.normalizeMetaState(0).toByte()
    val os2_i2 = -1526876884 - TextUtils.lastIndexOf("", '0')
    val os3 = arrayOfNulls<Any>(1)
    decodeName(os2_i, os2_i1, os2_s, os2_b, os2_i2, os3)
    val os3_s = (os3[0] as String).intern()
    // The order matters: index 0 is passed as the name and index 1 as the signature.
    return arrayOf(os1_s, os3_s)
}

/**
 * Produces 1 - 4 * recordSize bytes, read as ISO-8859-1. For example, recordSize -1 gives five
 * bytes, with iteration stopping at index 4. The first byte is 110 - 2 * keyLen, and each later
 * byte subtracts the next table entry from the running value.
 */
private fun buildKeyString(keyLen: Byte, outLength: Short, recordSize: Short): String {
    val scaled = recordSize * 4
    var current = 110 - keyLen * 2
    val table: ByteArray? = encodedData
    var index = outLength + 4
    val bytes = ByteArray(1 - scaled)
    val last = 0 - scaled
    var iter = -1
    if (table == null) {
        current = -current + index
        iter = -1
    }
    while (true) {
        iter++
        bytes[iter] = current.toByte()
        index++
        if (iter == last) {
            return String(bytes, Charsets.ISO_8859_1)
        }
        current = -table!![index] + current
    }
}

/**
 * Declared to return RuntimeException so callers can write throw rethrowUnchecked(t), letting the
 * compiler see the call as terminal. It always throws the throwable it is given.
 */
private fun rethrowUnchecked(value: Throwable): RuntimeException {
    throw value
}

/**
 * Arity 3, the binding class as owner, the decoded name and signature, and flags 0. It also
 * implements the function type, so it can be passed wherever a (LayoutInflater, ViewGroup?,
 * Boolean) lambda is expected. Reading ctorNameArr here runs the file's top-level initialization
 * first if it has not run yet.
 */
internal object BindingInflater : FunctionReferenceImpl(
    3,
    FragmentStaffLoanReviewPaymentBinding::class.java,
    ctorNameArr[0],
    ctorNameArr[1],
    0,
), (LayoutInflater, ViewGroup?, Boolean) -> Any? {

    /**
     * Runs once, when the object is first used, and only updates boundaryFlag.
     */
    init {
        val step = packageSeed + 23
        boundaryFlag = step % 128
    }

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentStaffLoanReviewPaymentBinding {
        // creationFlag is set before inflation and flowStateAlt after it, and the parity of the
        // second sum is checked below.
        val step = flowStateAlt + 117
        creationFlag = step % 128
        // Inflation is delegated entirely to the binding's generated inflate with the same three
        // arguments.
        val value = FragmentStaffLoanReviewPaymentBinding.inflate(inflater, parent, attachToParent)
        val next = creationFlag + 97
        flowStateAlt = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }
}
