/*
 * Builds the display text of a pay-bill error event. ShowErrorMessage.toString puts the message
 * between a prefix and a suffix, and decryptString produces both from slices of the companion's
 * char table. decryptString turns each table char into a long through two methods that
 * MethodLookup resolves by id, then narrows those longs into chars. A third resolved method
 * advances the IntHolder cursor that both of its passes depend on. decodeString builds the names
 * handed to the lookup, and rethrow passes failures on, while the companion fields are static
 * state shared by every instance.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.base.viewmodels.BaseViewModel
import java.lang.reflect.Method
import app.reflect.IntHolder
import reflect.MethodLookup

/**
 * Extends BaseViewModel and nests the pay-bill event types.
 */
internal class PayBillViewModel : BaseViewModel() {

    /**
     * Sealed, so its subtypes must be declared in the same package and module, and a when over
     * events can be exhaustive.
     */
    internal sealed class PayBillEvent {
        /**
         * Equality and hashCode are still generated from msg as for any data class; only toString
         * is replaced.
         */
        internal data class ShowErrorMessage(
            val msg: String,
        ) : PayBillEvent() {

            /**
             * Rebuilds the prefix and suffix on every call instead of keeping them.
             */
            override fun toString(): String {
                // The start offset, key char and length for the prefix are computed from platform
                // calls on empty or zero input.
                val trimmedLength = TextUtils.getTrimmedLength("")
                val c = TextUtils.getOffsetBefore("", 0).toChar()
                val i1 = 21 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                val os = arrayOfNulls<Any>(1)
                // The result comes back through os[0], so os needs at least one slot; the String
                // cast below relies on decryptString having returned normally.
                decryptString(trimmedLength, c, i1, os)
                // Interning returns the pooled canonical instance, so repeated calls share one
                // copy of the prefix.
                val prefix = (os[0] as String).intern()
                // The text is the prefix, then msg unchanged, then the suffix; an empty msg still
                // yields prefix plus suffix.
                val builder = StringBuilder(prefix).append(msg)
                val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                // A second slice, with its own offset, key and length, supplies the suffix.
                val i2 = quartSecDegrees.compareTo(0.0) + 21
                val length = PointF.length(0f, 0f)
                val c1 = (2116 - length.compareTo(0f)).toChar()
                val i3 = 1 - (ViewConfiguration.getPressedStateDuration() shr 16)
                val os1 = arrayOfNulls<Any>(1)
                decryptString(i2, c1, i3, os1)
                val suffix = builder.append((os1[0] as String).intern()).toString()
                flowIndex = (flowState + 1) % 128
                return suffix
            }

            companion object {
                private val encodedBytes = byteArrayOf()
                /**
                 * Only its low two bits are used below: 126 and 3 is 2, and 2 minus 2 is 0, so
                 * those lookups call decodeString(2, 0, 0).
                 */
                private const val KEY_SEED = 126
                private var altCounterA = 0
                private var altCounterB = 1
                private var flowState = 0
                private var flowIndex = 1
                /**
                 * Source chars for decryptString; a caller's start plus length must stay within
                 * its size, or the indexing throws.
                 */
                private var charTable: CharArray = charArrayOf()
                /**
                 * Passed unchanged as the third argument of the per-char transform for every char.
                 */
                private var frameSeed: Long = 5295303105103739259L

                // Builds a string of the given length from the char table, passing each char
                // through methods that are looked up reflectively.
                private fun decryptString(i: Int, c: Char, i1: Int, os: Array<Any?>) {
                    try {
                        // The cursor is shared by both passes and only the reflected (counter,
                        // counter) call changes it, so the loops end only if that method moves it
                        // forward.
                        val counter = IntHolder()
                        // One long per output char; a negative length throws, and a length of zero
                        // skips straight to returning an empty string.
                        val ls = LongArray(i1)
                        counter.cursor = 0
                        while (true) {
                            // Once the first pass has filled every slot, the cursor is reset to 0
                            // and reused for the second pass.
                            if (counter.cursor >= i1) {
                                val cs = CharArray(i1)
                                counter.cursor = 0
                                while (counter.cursor < i1) {
                                    altCounterB = (altCounterA + 121) % 128
                                    // The long is cut to its low 32 bits by toInt and then to 16
                                    // bits by toChar.
                                    cs[counter.cursor] = ls[counter.cursor].toInt().toChar()
                                    try {
                                        val os1 = arrayOf<Any?>(counter, counter)
                                        // Checks the method cache by id first; lookupMethod is
                                        // called, and the name and call-site values built, only
                                        // when that returns null.
                                        var o1: Any? = MethodLookup.cachedMethod(-1087935850)
                                        if (o1 == null) {
                                            val elapsedRealtime = SystemClock.elapsedRealtime()
                                            val i4 = elapsedRealtime.compareTo(0L) + 413
                                            val length = PointF.length(0f, 0f)
                                            val compareTo = length.compareTo(0f)
                                            val i5 = 10 - compareTo
                                            val packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L)
                                            val c1 = packedPositionGroup.toChar()
                                            val b1 = (KEY_SEED and 3)
                                            val b2 = b1.toByte()
                                            val b3 = (b2 - 2)
                                            val b4 = b3.toByte()
                                            val decodeString = decodeString(b1, b4, b3.toShort())
                                            val clazz = Any::class.java
                                            val os2 = arrayOf(clazz, clazz)
                                            o1 = MethodLookup.lookupMethod(i4, i5, c1, 21696264, false, decodeString, os2)
                                        }
                                        (o1 as Method).invoke(null, *os1)
                                    } catch (throwable: Throwable) {
                                        // Method.invoke wraps a target's exception in
                                        // InvocationTargetException; rethrowing the cause surfaces
                                        // the original, or the wrapper itself when it has no
                                        // cause.
                                        throw throwable.cause ?: throwable
                                    }
                                }
                                // The string is stored only after every char is set, so if any
                                // step throws, os[0] keeps its earlier value.
                                os[0] = String(cs)
                                return
                            }
                            altCounterB = (altCounterA + 117) % 128
                            val i4 = counter.cursor
                            // Indexes charTable at the start offset plus the cursor, so chars i
                            // through i + i1 - 1 are consumed in order.
                            val c2 = charTable[i + i4]
                            val longValue: Long
                            try {
                                val os3 = arrayOf<Any?>(c2.code)
                                // The first transform takes the char's code as an int and must
                                // return a Long, or the cast on its result fails.
                                var o2: Any? = MethodLookup.cachedMethod(-723015336)
                                if (o2 == null) {
                                    val length2 = TextUtils.indexOf("", '0', 0, 0)
                                    val i5 = length2 + 113
                                    val lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0)
                                    val i6 = lastIndexOf + 7
                                    val complexToFloat = TypedValue.complexToFloat(0)
                                    val c3 = complexToFloat.compareTo(0f).toChar()
                                    val b3 = 0.toByte()
                                    val decodeString2 = decodeString(b3.toInt(), b3, b3.toShort())
                                    val clazz = Int::class.javaPrimitiveType
                                    o2 = MethodLookup.lookupMethod(i5, i6, c3, 1787546822, false, decodeString2, arrayOf(clazz))
                                }
                                longValue = (o2 as Method).invoke(null, *os3) as Long
                            } catch (throwable2: Throwable) {
                                throw throwable2.cause ?: throwable2
                            }
                            val l = i4.toLong()
                            val frame = frameSeed
                            val longValue2: Long
                            try {
                                // Argument order matches the lookup's long, long, long, int
                                // parameters: first transform's result, index, frameSeed, then the
                                // key char's code.
                                val os5 = arrayOfNulls<Any>(4)
                                os5[3] = c.code
                                os5[2] = frame
                                os5[1] = l
                                os5[0] = longValue
                                var o4: Any? = MethodLookup.cachedMethod(-1106379734)
                                if (o4 == null) {
                                    val green = Color.green(0)
                                    val i8 = 535 - green
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    val i9 = 4 - maxVolume.compareTo(0f)
                                    val scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration()
                                    val c5 = (scrollBarFadeDuration shr 16).toChar()
                                    val b5 = 1.toByte()
                                    val b6 = (b5 - 1)
                                    val b7 = b6.toByte()
                                    val decodeString3 = decodeString(b5.toInt(), b7, b6.toShort())
                                    val clazz3 = Long::class.javaPrimitiveType
                                    val clazz4 = Long::class.javaPrimitiveType
                                    val clazz5 = Long::class.javaPrimitiveType
                                    val clazz6 = Int::class.javaPrimitiveType
                                    val os6 = arrayOf(clazz3, clazz4, clazz5, clazz6)
                                    o4 = MethodLookup.lookupMethod(i8, i9, c5, 6396340, false, decodeString3, os6)
                                }
                                longValue2 = (o4 as Method).invoke(null, *os5) as Long
                            } catch (throwable3: Throwable) {
                                throw throwable3.cause ?: throwable3
                            }
                            // Stored at the index captured before the advancing call, so the
                            // cursor moving below never shifts where the value lands.
                            ls[i4] = longValue2
                            try {
                                val os7 = arrayOf<Any?>(counter, counter)
                                // The same advancing method as in the second pass, found by the
                                // same cache id and the same lookup arguments.
                                var o6: Any? = MethodLookup.cachedMethod(-1087935850)
                                if (o6 == null) {
                                    val resolveSizeAndState = View.resolveSizeAndState(0, 0, 0)
                                    val i11 = 414 - resolveSizeAndState
                                    val argb = Color.argb(0, 0, 0, 0)
                                    val i12 = argb + 10
                                    val makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0)
                                    val c7 = makeMeasureSpec.toChar()
                                    val b9 = (KEY_SEED and 3)
                                    val b10 = b9.toByte()
                                    val b11 = (b10 - 2)
                                    val b12 = b11.toByte()
                                    val decodeString4 = decodeString(b9, b12, b11.toShort())
                                    val clazz9 = Any::class.java
                                    val clazz10 = Any::class.java
                                    val os8 = arrayOf(clazz9, clazz10)
                                    o6 = MethodLookup.lookupMethod(i11, i12, c7, 21696264, false, decodeString4, os8)
                                }
                                (o6 as Method).invoke(null, *os7)
                            } catch (throwable4: Throwable) {
                                throw throwable4.cause ?: throwable4
                            }
                        }
                    } catch (undeclared: Throwable) {
                        // rethrow never returns; its RuntimeException return type only lets it
                        // follow throw, and since the cast to T is erased the original throwable
                        // propagates as it was.
                        throw rethrow<Throwable>(undeclared)
                    }
                }

                // Builds the name of a reflectively looked-up method from the byte table.
                private fun decodeString(i: Int, b: Byte, s: Short): String {
                    // The first output byte is 2i + 105; each later byte is the previous one minus
                    // the next table byte.
                    var i1 = i * 2 + 105
                    val bs = encodedBytes
                    // The table read position starts at 4 - 3b, so b selects where in the table
                    // the subtraction bytes come from.
                    var i2 = 4 - b * 3
                    val i3 = s * 2
                    // The output holds 1 - 2s bytes, so s must be zero or negative: s = 0 gives
                    // one byte and s = -1 gives three.
                    val bArr = ByteArray(1 - i3)
                    val i4 = 0 - i3
                    var i5: Int
                    if (bs == null) {
                        val i6 = i2
                        i5 = 0
                        i2++
                        i1 = i6 + -i4
                    } else {
                        i5 = 0
                    }
                    while (true) {
                        bArr[i5] = i1.toByte()
                        // The last index is -2s; with s = 0 the loop returns after the first byte
                        // and never reads the table, as in all three calls here.
                        if (i5 == i4) {
                            // ISO-8859-1 maps each byte to exactly one char, so the name is as
                            // long as the byte array.
                            return String(bArr, Charsets.ISO_8859_1)
                        }
                        val b1 = bs[i2]
                        i5++
                        i2++
                        i1 += -b1
                    }
                }

                /**
                 * Silences the warning for the cast to T, which erasure leaves unchecked at run
                 * time.
                 */
                @Suppress("UNCHECKED_CAST")
                private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException = throw thrown as T
            }
        }

    }

    companion object {
        private var shortTable: ShortArray? = null
        private val encodedData = byteArrayOf()
        private var boundaryCounter = 0
        private var indexCounter = 0
        private var frameBytes: ByteArray? = null
    }
}
