/*
 * Table holds four nullable strings (credit and debit transaction amounts and dates), which Gson
 * fills from the JSON keys named in its annotations, and it is Serializable. Its toString builds
 * text by putting label fragments between the field values. Each fragment comes from decodeString,
 * which shifts the input characters, maps each one through a method found by reflection via
 * MethodLookup, and then may rotate and reverse the result. decodeText builds the method names
 * passed to MethodLookup.resolve. The companion's init block sets methodSeed before any decoding
 * runs.
 */
package app.com.brd.data.models.dashboardmodels

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.reflect.IntTriple
import reflect.MethodLookup
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.lang.reflect.Method

data class Table(

	@SerializedName("CR_TRAN_AMOUNT")
	@Expose
	val crTranAmount: String? ,

	@SerializedName("DR_TRAN_AMOUNT")
	@Expose
	val drTranAmount: String? ,

	@SerializedName("CR_TRAN_DATE")
	@Expose
	val crTranDate: String? ,

	@SerializedName("DR_TRAN_DATE")
	@Expose
	val drTranDate: String? ,

	): Serializable{
    /**
     * Appends a fragment, crTranAmount, a fragment, drTranAmount, a fragment, crTranDate, a
     * fragment, drTranDate and a closing fragment, in that order; a null field is appended as
     * "null" by StringBuilder.
     */
    override fun toString(): String {
        val crTranAmount = this.crTranAmount
        val drTranAmount = this.drTranAmount
        val crTranDate = this.crTranDate
        val drTranDate = this.drTranDate
        // decodeString returns nothing and writes its text into parts[0], so each fragment gets
        // its own one-element array.
        val parts = arrayOfNulls<Any>(1)
        decodeString(
            285 - MotionEvent.axisFromString(""),
            charArrayOf(),
            19 - (android.os.Process.myTid() shr 22), 13 - (android.os.Process.myPid() shr 22), false,
            parts
        )
        val builder = StringBuilder((parts[0] as String).intern()).append(crTranAmount)

        val parts1 = arrayOfNulls<Any>(1)
        // Color.red(0) is 0, so this fragment is decoded with length 15.
        decodeString(
            281 - TextUtils.indexOf("", '0', 0, 0),
            charArrayOf(),
            Color.red(0) + 15,
            android.os.Process.getGidForName("") + 5,
            true,
            parts1
        )
        val builder1 = builder.append((parts1[0] as String).intern()).append(drTranAmount)

        // elapsedRealtime counts from boot and is positive in practice, so its sign is 1 and the
        // offset below is 13 - 1 = 12.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val parts2 = arrayOfNulls<Any>(1)
        decodeString(
            Color.argb(0, 0, 0, 0) + 277,
            charArrayOf(),
            (android.os.Process.myPid() shr 22) + 13,
            13 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
            true,
            parts2
        )
        val builder2 = builder1.append((parts2[0] as String).intern()).append(crTranDate)

        val parts3 = arrayOfNulls<Any>(1)
        decodeString(
            TextUtils.getOffsetAfter("", 0) + 277,
            charArrayOf(),
            (ViewConfiguration.getWindowTouchSlop() shr 8) + 13,
            View.combineMeasuredStates(0, 0) + 6,
            true,
            parts3
        )
        val builder3 = builder2.append((parts3[0] as String).intern()).append(drTranDate)

        val parts4 = arrayOfNulls<Any>(1)
        // Color.green(0) is 0, so the offset is 1 and this fragment is rotated left by one place.
        decodeString(
            TextUtils.indexOf("", "") + 231,
            charArrayOf('\u0000'),
            (ViewConfiguration.getScrollBarSize() shr 8) + 1,
            1 - Color.green(0),
            true,
            parts4
        )
        val text = builder3.append((parts4[0] as String).intern()).toString()
        // callCounter is not changed here, so with its starting value 0 the step is 45, which is
        // odd, and text is returned; an even step would throw.
        val step = callCounter + 45
        callParity = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }

    companion object {
        private val decodeTable = byteArrayOf()
        private const val decodeLength = 60
        /**
         * Passed as the second argument to the per-character mapping method; set only by initSeed.
         */
        private var methodSeed = 0
        private var decodeCounter = 0
        private var decodeParity = 1
        private var callCounter = 0
        private var callParity = 1
        private var initParity = 0
        private var initCounter = 1

        /**
         * initCounter starts at 1, so step is 32, which is even, and class loading completes
         * without the throw.
         */
        init {
            initSeed()
            val step = initCounter + 31
            initParity = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        internal fun initSeed() {
            methodSeed = -1215772523
        }

        // Decodes an obfuscated string into result[0]; the per-character mapping and the
        // index advance are done by methods resolved through MethodLookup.
        private fun decodeString(
            encodedV: Int,
            chars: CharArray,
            length: Int,
            offset: Int,
            isDecode: Boolean,
            result: Array<Any?>
        ) {
                // IntTriple carries index, current and shift; the loop body never increments index
                // itself, so it relies on the reflected method called with intTriple as both
                // arguments to move it forward.
                val intTriple = IntTriple()
                var arr = CharArray(length)
                intTriple.index = 0
                while (intTriple.index < length) {
                    // Each output char starts as encodedV plus the input char code, for example
                    // 277 + 0 = 277, before it is passed to the mapping method together with
                    // methodSeed.
                    intTriple.current = chars[intTriple.index].code
                    arr[intTriple.index] =
                        (encodedV + intTriple.current).toChar()
                    val i = intTriple.index
                    val c = arr[i]
                    val seed = methodSeed
                    val mapped = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = seed
                        args[0] = c.code
                        // A cached Method is reused by its id; only on a miss is it resolved from
                        // computed arguments, a name built by decodeText and two Int parameter
                        // types.
                        var method = MethodLookup.findCached(590080652)
                        if (method == null) {
                            val first = (ViewConfiguration.getTouchSlop() shr 8) + 448
                            val second = TextUtils.lastIndexOf("", '0') + 7
                            val key = (59491 - TextUtils.getOffsetBefore("", 0)).toChar()
                            val b: Byte = 0
                            val b1 = (b + 1).toByte()
                            method = MethodLookup.resolve(
                                first, second, key,
                                -1656254702, false,
                                decodeText(b, b1.toInt(), (b1 - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // invoke wraps the callee's exception, so the cause is rethrown when
                        // present and the original failure reaches the caller.
                        throw e.cause ?: e
                    }
                    arr[i] = mapped

                    try {
                        val args = arrayOf<Any?>(intTriple, intTriple)
                        // Same id as in the reversal loop below, so both loops advance the index
                        // through one shared cached method.
                        var method = MethodLookup.findCached(-490233314)
                        if (method == null) {
                            val first = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 508
                            val second = KeyEvent.keyCodeFromString("") + 3
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val key = ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 22441).toChar()
                            val b: Byte = 0
                            val b1 = b
                            method = MethodLookup.resolve(
                                first,
                                second,
                                key,
                                1554761600,
                                false,
                                decodeText(b, b1.toInt(), b1.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Rotate the decoded characters left by offset
                if (offset > 0) {
                    // Rotates left by offset; offset must not exceed length, or the copy indices
                    // go negative. Example: length 5, offset 2, "abcde" copies "ab" to positions
                    // 3–4 and "cde" to 0–2, giving "cdeab".
                    intTriple.shift = offset
                    val theEncodeStr = CharArray(length)
                    System.arraycopy(arr, 0, theEncodeStr, 0, length)
                    System.arraycopy(
                        theEncodeStr,
                        0,
                        arr,
                        length - intTriple.shift,
                        intTriple.shift
                    )
                    System.arraycopy(theEncodeStr, intTriple.shift, arr, 0, length - intTriple.shift)
                }
                // Reverse the characters
                if(isDecode){
                    val reversed = CharArray(length)
                    intTriple.index = 0
                    while (intTriple.index < length) {
                        // Reads from the end, so position i takes arr[length - 1 - i]; the index
                        // again advances only through the reflected call.
                        reversed[intTriple.index] = arr[length - intTriple.index - 1]
                        try {
                            val args = arrayOf<Any?>(intTriple, intTriple)
                            var method = MethodLookup.findCached(-490233314)
                            if (method == null) {
                                val first = 508 - (android.os.Process.myPid() shr 22)
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val second = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 2
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val key = (22441 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar()
                                val b: Byte = 0
                                val b1 = b
                                method = MethodLookup.resolve(
                                    first,
                                    second,
                                    key,
                                    1554761600,
                                    false,
                                    decodeText(b, b1.toInt(), b1.toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Only decodeParity is written; decodeCounter itself stays unchanged.
                        val step = decodeCounter + 17
                        decodeParity = step % 128
                    }
                    arr = reversed
                }

                val text = String(arr)
                // With decodeCounter at 0 the step is 125, which is odd, so result[0] is set
                // instead of throwing.
                val step = decodeCounter + 125
                decodeParity = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                result[0] = text
            }

        /**
         * Builds a string of size = 1 - lengthFactor * 3 bytes. The first byte is seed + 98, and
         * each later byte adds decodeTable[count], where count starts at position * 3 + 4.
         * lengthFactor must be 0 or less, so that size is at least 1.
         */
        private fun decodeText(position: Byte, seed: Int, lengthFactor: Int): String {
            val table = decodeTable
            var value = seed + 98
            // In both calls above lengthFactor is 0, so size is 1. One byte, seed + 98, is
            // written, and the loop returns before it reads the table.
            val size = 1 - lengthFactor * 3
            var count: Int = position * 3 + 4
            val temp = ByteArray(size)
            var index = 0
            if (table == null) {
                count++
                value += size
            }
            while (true) {
                val next = index + 1
                temp[index] = value.toByte()
                if (next == size) {
                    // ISO_8859_1 maps each byte to exactly one char, so the string length equals
                    // size.
                    return String(temp, Charsets.ISO_8859_1)
                }
                val delta = table[count]
                count++
                value += delta
                index = next
            }
        }
    }
}
