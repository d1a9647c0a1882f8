/*
 * Holds four text values (cost, time, fuel, CO2) and offers getters, componentN operators, copy,
 * equals, hashCode and toString over them, in the shape of a Kotlin data class. Nearly every
 * member also advances the companion's shared stateA/stateB counters, and in several the parity of
 * the new sum decides whether the call returns its field or throws. toString joins the fields with
 * text fragments rebuilt at runtime by decodeChars, which resolves helper methods through
 * MethodLookup, using names built by decodeString. Because the counters live in the companion, the
 * outcome of a call depends on which members ran before it, on any instance.
 */
package app.com.brd.ui.digitaltransaction.impact.data

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntTriple
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * The four values are stored as given and never reassigned; no member checks or trims them.
 */
class MyImpactData(
    private val costValue: String,
    private val timeValue: String,
    private val fuelValue: String,
    private val co2Value: String,
) {
    /**
     * Worked trace from the initial state (stateA 0, stateB 1): d is 32, so stateA becomes 32; g
     * is 121, so stateB becomes 121, and since 121 is odd the cost value is returned.
     */
    fun getCost(): String {
        val a = 2
        val b = 2
        val c = a % b
        val d = stateB + 31
        stateA = d % 128
        val f = costValue
        val g = stateA + 89
        stateB = g % 128
        // Only the parity of stateA+89 decides the throw, not the field, so the same object can
        // return on one call and throw on the next.
        if (g % 2 == 0) {
            throw NullPointerException()
        }
        return f
    }

    /**
     * From the initial state d is 112, stateA becomes 112 and, 112 being even, the time value is
     * returned; this method writes stateA only and leaves stateB unchanged.
     */
    fun getTime(): String {
        val a = 2
        val b = 2
        val c = a % b
        val d = stateB + 111
        stateA = d % 128
        val e = d % 2
        val f = timeValue
        if (e != 0) {
            throw ArithmeticException("/ by zero")
        }
        return f
    }

    /**
     * Two checks in sequence: stateB is written from stateA and d must be odd, then stateA is
     * written from the new stateB and g must be even. From the initial state d is 89 (odd) and g
     * is 98 (even), so the fuel value is returned.
     */
    fun getFuel(): String {
        val a = 2
        val b = 2
        val c = a % b
        val d = stateA + 89
        stateB = d % 128
        if (d % 2 == 0) {
            throw NullPointerException()
        }
        val f = fuelValue
        val g = stateB + 9
        stateA = g % 128
        if (g % 2 != 0) {
            throw NullPointerException()
        }
        return f
    }

    /**
     * Both steps read stateB, which neither changes, so the second write to stateA replaces the
     * first. From the initial state d is 84 and g is 10, both even, so the CO2 value is returned.
     */
    fun getCo2(): String {
        val a = 2
        val b = 2
        val c = a % b
        val d = stateB + 83
        stateA = d % 128
        if (d % 2 != 0) {
            throw NullPointerException()
        }
        val f = co2Value
        val g = stateB + 9
        stateA = g % 128
        if (g % 2 != 0) {
            throw NullPointerException()
        }
        return f
    }

    /**
     * Output order is fragment, cost, fragment, time, fragment, fuel, fragment, co2, closing
     * fragment; each fragment comes from a decodeChars call whose seed, length and rotation
     * arguments are computed from platform calls.
     */
    override fun toString(): String {
        val a = 2
        val b = 2
        val c = a % b
        val cost = costValue
        val time = timeValue
        val fuel = fuelValue
        val co2 = co2Value

        // decodeChars returns nothing and writes its String into slot 0, which must be filled
        // before the cast on the next use of out0.
        val out0 = arrayOfNulls<Any>(1)
        decodeChars(
            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 262,
            charArrayOf(),
            18 - Color.green(0),
            Color.alpha(0) + 7,
            false,
            out0
        )
        val builder = StringBuilder((out0[0] as String).intern()).append(cost)

        val out1 = arrayOfNulls<Any>(1)
        decodeChars(
            ViewConfiguration.getScrollFriction().let { if (it > 0f) 1 else if (it == 0f) 0 else -1 } + 247,
            charArrayOf(),
            7 - ExpandableListView.getPackedPositionForGroup(0).let { if (it < 0L) -1 else if (it == 0L) 0 else 1 },
            AudioTrack.getMinVolume().let { if (it > 0f) 1 else if (it == 0f) 0 else -1 } + 4,
            true,
            out1
        )
        builder.append((out1[0] as String).intern()).append(time)

        val out2 = arrayOfNulls<Any>(1)
        decodeChars(
            SystemClock.uptimeMillis().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 } + 246,
            charArrayOf(),
            (android.os.Process.myTid() shr 22) + 7,
            MotionEvent.axisFromString("") + 4,
            false,
            out2
        )
        builder.append((out2[0] as String).intern()).append(fuel)

        val out3 = arrayOfNulls<Any>(1)
        decodeChars(
            232 - KeyEvent.getModifierMetaStateMask().toByte(),
            charArrayOf(),
            7 - SystemClock.uptimeMillis().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 },
            android.os.Process.getGidForName("") + 6,
            false,
            out3
        )
        builder.append((out3[0] as String).intern()).append(co2)

        val out4 = arrayOfNulls<Any>(1)
        decodeChars(
            ExpandableListView.getPackedPositionForGroup(0).let { if (it < 0L) -1 else if (it == 0L) 0 else 1 } + 208,
            charArrayOf('\u0000'),
            1 - AudioTrack.getMinVolume().let { if (it > 0f) 1 else if (it == 0f) 0 else -1 },
            CdmaCellLocation.convertQuartSecToDecDegrees(0).let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 } + 1,
            false,
            out4
        )
        // Every fragment is interned before appending; the finished text is kept in result until
        // the counter check below lets it through.
        val result = builder.append((out4[0] as String).intern()).toString()

        // After the string is built the counters advance once more, and only an odd d returns the
        // result.
        val d = stateA + 59
        stateB = d % 128
        if (d % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * From the initial state b is 46, so stateA becomes 46, c is 0, and the usual 31-multiplier
     * combination below is used.
     */
    override fun hashCode(): Int {
        val a = stateB
        val b = a + 45
        stateA = b % 128
        val c = b % 2
        val d = costValue.hashCode()
        if (c != 0) {
            return (((d / 96 + timeValue.hashCode() + 104) shr fuelValue.hashCode()) - 76) shl co2Value.hashCode()
        }
        // With field hashes h1 to h4 the result is ((h1*31+h2)*31+h3)*31+h4, wrapping on overflow
        // as Int arithmetic does.
        var f = d * 31 + timeValue.hashCode()
        f = f * 31 + fuelValue.hashCode()
        return (f * 31 + co2Value.hashCode())
    }

    /**
     * Identity is checked first; the fields are then compared in declaration order with String
     * equality, and the first mismatch ends the comparison.
     */
    override fun equals(other: Any?): Boolean {
        val a = 2
        val b = 2
        val c = a % b
        val d = this === other
        if (d) {
            return true
        }
        // A null other also lands here, since null fails the is check.
        if (other !is MyImpactData) {
            val e = stateA + 27
            stateB = e % 128
            return false
        }
        val g = other as MyImpactData
        val h = costValue
        val i = g.costValue
        if (h != i) {
            return false
        }
        val j = timeValue
        val k = g.timeValue
        if (j != k) {
            val l = stateB + 89
            stateA = l % 128
            return l % 2 != 0
        }
        val n = fuelValue
        val o = g.fuelValue
        if (n != o) {
            val p = stateB + 21
            stateA = p % 128
            return false
        }
        val r = co2Value
        val s = g.co2Value
        if (r != s) {
            val t = stateA + 83
            stateB = t % 128
            return false
        }
        return true
    }

    /**
     * Each default takes this instance's value, so callers name only the fields they change; the
     * new object holds the same String references it is given.
     */
    fun copy(
        costValue: String = this.costValue,
        timeValue: String = this.timeValue,
        fuelValue: String = this.fuelValue,
        co2Value: String = this.co2Value,
    ): MyImpactData {
        val a = 2
        val b = 2
        val c = a % b
        val data = MyImpactData(costValue, timeValue, fuelValue, co2Value)
        val d = stateA + 105
        stateB = d % 128
        return data
    }

    /**
     * d is odd exactly when stateA is even, so the call returns costValue then and throws
     * otherwise; from the initial state d is 117 and the value is returned.
     */
    operator fun component1(): String {
        val a = 2
        val b = 2
        val c = a % b
        val d = stateA + 117
        stateB = d % 128
        if (d % 2 == 0) {
            throw NullPointerException()
        }
        return costValue
    }

    /**
     * From the initial state d is 78 (even), so stateA becomes 78, g is 191 and stateB becomes 191
     * before timeValue is returned.
     */
    operator fun component2(): String {
        val a = 2
        val b = 2
        val c = a % b
        val d = stateB + 77
        stateA = d % 128
        if (d % 2 != 0) {
            throw NullPointerException()
        }
        val f = timeValue
        val g = stateA + 113
        stateB = g % 128
        return f
    }

    /**
     * component3 and component4 contain no throw; they only advance the counters around returning
     * their field.
     */
    operator fun component3(): String {
        val a = 2
        val b = 2
        val c = a % b
        val d = stateB + 115
        stateA = d % 128
        val f = fuelValue
        val g = stateA + 99
        stateB = g % 128
        return f
    }

    operator fun component4(): String {
        val a = 2
        val b = 2
        val c = a % b
        val d = stateB + 1
        stateA = d % 128
        val f = co2Value
        val g = stateA + 81
        stateB = g % 128
        return f
    }

    /**
     * Shared by every instance; each counter update is taken modulo 128 from non-negative sums, so
     * all four counters stay within 0 to 127.
     */
    companion object {
        private const val keyOffset = 49

        private var stateA = 0
        private var stateB = 1

        private var seedC = 0
        private var seedD = 1

        /**
         * Written only inside decodeChars, each from the other, and never read there to choose a
         * path.
         */
        private var guardCounter = 0
        private var guardToggle = 1

        @JvmStatic
        private val encodedBytes: ByteArray = byteArrayOf()

        /**
         * Passed as the second int argument to the first reflectively resolved method for every
         * character.
         */
        private var xorKey: Int = 0

        /**
         * Properties above are set in textual order first, then initXorKey assigns xorKey before
         * any decodeChars call can run.
         */
        init {
            initXorKey()

            val v1 = seedC + 123
            seedD = v1 % 128
        }

        private fun initXorKey() {
            xorKey = -1215772532
        }

        // Builds the name passed to the reflective method lookup from encodedBytes.
        private fun decodeString(b: Byte, i: Int, s: Short): String {
            // With b of 0, len is 1, so the loop stores idx once and breaks before reading any
            // byte of the table; the single resulting character depends only on i.
            val bytes = encodedBytes

            var idx = 99 - i
            var shift = 4 - (s * 2)
            val len = 1 - (b * 2)

            val out = ByteArray(len)
            var count = 0

            if (bytes == null) {
                shift++
                idx += -len
            }

            // Each pass stores the current idx as a byte, then subtracts the next table byte;
            // exactly len bytes are produced.
            while (true) {
                out[count] = idx.toByte()
                count++

                if (count == len) break

                val v = bytes[shift].toInt()
                shift++

                idx += -v
            }
            // ISO-8859-1 maps each byte to one char, so the String length equals len.
            return String(out, 0, out.size, Charsets.ISO_8859_1)
        }

        // Decodes src into out[0]: each char is shifted by seed and transformed through a
        // reflectively resolved method, then optionally rotated by padOffset and reversed.
        private fun decodeChars(
            seed: Int,
            src: CharArray,
            len: Int,
            padOffset: Int,
            reverse: Boolean,
            out: Array<Any?>
        ) {
            val a = 2
            val b = 2
            val c = a % b
            // tmp carries index, value and count, and is handed to the second helper as both of
            // its arguments.
            val tmp = IntTriple()
            var buffer = CharArray(len)

            tmp.index = 0
            // tmp.index changes in this loop only through the second reflective call, so the loop
            // ends only if that call advances it.
            while (tmp.index < len) {

                val v1 = guardCounter + 35
                guardToggle = v1 % 128

                // Reading src[tmp.index] requires src to hold at least len chars.
                tmp.value = src[tmp.index].code
                buffer[tmp.index] = (seed + tmp.value).toChar()

                val i = tmp.index
                // getCached is tried first with an int key; only on null is loadMethod called with
                // the built name and two int parameter types. The Method is invoked with a null
                // receiver, passing the shifted char code and xorKey, and its result is cast to
                // Char.
                buffer[i] = try {
                    ((MethodLookup
                        .getCached(590080652)
                        ?: MethodLookup.loadMethod(
                            (ExpandableListView.getPackedPositionGroup(0L) + 448),
                            (7 - ViewConfiguration.getScrollFriction().let { if (it > 0f) 1 else if (it == 0f) 0 else -1 }),
                            (59491 - TextUtils.indexOf("", "", 0)).toChar(),
                            -1656254702,
                            false,
                            decodeString(0.toByte(), 0, 0.toShort()),
                            arrayOf(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )) as Method).invoke(null, buffer[i].code, xorKey) as Char
                } catch (e: Throwable) {
                    // Unwraps the reflection wrapper so the caller sees the helper's own
                    // exception; a throwable with no cause is rethrown as is.
                    throw e.cause ?: e
                }

                try {
                    ((MethodLookup
                        .getCached(-490233314)
                        ?: MethodLookup.loadMethod(
                            (View.getDefaultSize(0, 0) + 508),
                            (3 - TextUtils.indexOf("", "", 0, 0)),
                            (ExpandableListView.getPackedPositionGroup(0L) + 22441).toChar(),
                            1554761600,
                            false,
                            decodeString(0.toByte(), 1, 0.toShort()),
                            arrayOf(Any::class.java, Any::class.java)
                        )) as Method).invoke(null, tmp, tmp)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            if (padOffset > 0) {
                val v1 = guardToggle + 9
                guardCounter = v1 % 128

                tmp.count = padOffset
                val tmp2 = CharArray(len)

                buffer.copyInto(tmp2)
                // These two copies rotate the buffer left by padOffset: for len 5 and padOffset 2,
                // "abcde" becomes "cdeab".
                tmp2.copyInto(buffer, len - tmp.count, 0, tmp.count)
                tmp2.copyInto(buffer, 0, tmp.count)
            }

            if (reverse) {
                val rev = CharArray(len)

                tmp.index = 0
                val v1 = guardCounter + 21
                guardToggle = v1 % 128
                while (tmp.index < len) {
                    // rev[i] takes buffer[len-1-i], so "cdeab" becomes "baedc"; progress again
                    // relies on the reflective call advancing tmp.index.
                    rev[tmp.index] = buffer[len - tmp.index - 1]

                    try {
                        ((MethodLookup
                            .getCached(-490233314)
                            ?: MethodLookup.loadMethod(
                                (508 - ExpandableListView.getPackedPositionForGroup(0).let { if (it < 0L) -1 else if (it == 0L) 0 else 1 }),
                                (2 - TextUtils.indexOf("", '0', 0, 0)),
                                ((ViewConfiguration.getJumpTapTimeout() shr 16) + 22441).toChar(),
                                1554761600,
                                false,
                                decodeString(0.toByte(), 0 + 1, (1 - 1).toShort()),
                                arrayOf(Any::class.java, Any::class.java)
                            )) as Method).invoke(null, tmp, tmp)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val v3 = guardCounter + 63
                guardToggle = v3 % 128
                // buffer is replaced only after the loop, so every read during reversal sees the
                // unreversed chars.
                buffer = rev
            }

            // The result goes to out[0] because the method returns Unit; callers read slot 0.
            val result = String(buffer)
            out[0] = result
        }
    }
}
