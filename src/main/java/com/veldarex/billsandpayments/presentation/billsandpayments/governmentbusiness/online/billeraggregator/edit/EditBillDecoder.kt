/*
 * Produces the two strings that AggregatorEditBillInflater passes to its function-reference
 * constructor and keeps the indexA and indexB counters that object updates. The object initializer
 * loads the three XOR keys first; firstName and secondName each derive key parameters from
 * platform calls and run decodeString, which drives a shared CharIntHolder through four
 * reflectively resolved methods per output char. Both names are interned before they are returned.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.edit

import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.CharIntHolder
import app.reflect.MethodLookup
import java.lang.reflect.Method

/**
 * Decodes the name and signature strings of [AggregatorEditBillInflater] and holds its call counters.
 */
internal object EditBillDecoder {

    private const val KEY_SEED = 55

    /**
     * The three XOR keys are set only by initKeys, and decodeString combines each with the same
     * 64-bit constant.
     */
    private var xorKeyLong: Long = 0L
    private var xorKeyInt: Int = 0
    private var xorKeyChar: Char = 0x0000.toChar()
    /**
     * Read and written by AggregatorEditBillInflater; each write there stores a value modulo 128.
     */
    var indexA = 0
    var indexB = 1
    /**
     * altCounterB is rewritten on every loop pass and at the end of decodeString from altCounterA,
     * which nothing in this object changes.
     */
    private var altCounterA = 0
    private var altCounterB = 1
    private var seedA = 0
    private var seedB = 1

    private val encodedData: ByteArray = byteArrayOf()

    init {
        initKeys()
        // seedA is still 0 here, so seedB becomes 85.
        seedB = (seedA + 85) % 128
    }

    private fun initKeys() {
        xorKeyLong = 4970463725918451325L
        xorKeyInt = -1873447299
        xorKeyChar = 0x1730.toChar()
    }

    fun firstName(): String {
        val s0 = CharArray(0)
        val sF0 = CharArray(0)
        val s1 = SystemClock.elapsedRealtimeNanos()
        // elapsedRealtimeNanos counts from boot and is positive on a running device, so the sign
        // term is 1 and cF0 is char 0.
        val cF0 = (1 - (if (s1 < 0L) -1 else if (s1 == 0L) 0 else 1)).toChar()
        // Key repeat timeouts are far below 65536 ms, so the shift yields 0 and only the constant
        // remains.
        val iF0 = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 698603600
        val cF1 = CharArray(0)
        val res = arrayOfNulls<Any?>(1)
        decodeString(s0, sF0, cF0, iF0, cF1, res)
        return (res[0] as String).intern()
    }

    fun secondName(): String {
        val s0 = CharArray(0)
        val sF0 = CharArray(0)
        val cF0 = TextUtils.getTrimmedLength("").toChar()
        // Linux process ids stay below 2^22, so the shift yields 0, matching the zero char from
        // getTrimmedLength("") above.
        val iF0 = Process.myPid() shr 22
        val cF1 = CharArray(0)
        val res = arrayOfNulls<Any?>(1)
        decodeString(s0, sF0, cF0, iF0, cF1, res)
        return (res[0] as String).intern()
    }

    /**
     * Works on copies of bufferF1 and bufferF5, so the callers' arrays are left as they were; the
     * result has one char for each char of bufferF3.
     */
    private fun decodeString(
        bufferF1: CharArray,
        bufferF3: CharArray,
        keyParamF6: Char,
        keyParamF2: Int,
        bufferF5: CharArray,
        res: Array<Any?>
    ) {
        // Shared cursor and scratch value: h.index walks the output positions, and h.value is
        // copied into buffer after the reflective calls.
        val h = CharIntHolder()
        val buffer = bufferF1.copyOf()
        val keys = bufferF5.copyOf()
        buffer[0] = (buffer[0].code xor keyParamF6.code).toChar()
        keys[2] = keys[2] + keyParamF2
        val result = CharArray(bufferF3.size)
        h.index = 0
        while (h.index < bufferF3.size) {
            val loopCounter = altCounterA + 89
            altCounterB = loopCounter % 128
            // The first two reflective calls receive only h and return the indices used below:
            // intValue picks the key char, and intValue1 picks the buffer and key slots that get
            // rewritten.
            val intValue: Int = try {
                var k1: Any? = MethodLookup.findCached(-616750766)
                if (k1 == null) {
                    val first = 361 - ExpandableListView.getPackedPositionChild(0L)
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    k1 = MethodLookup.resolveMethod(
                        first,
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 6,
                        ((Process.myTid() shr 22) + 48927).toChar(),
                        1699824844, false, buildKeyString(0, encodedData[3], -1),
                        arrayOf<Class<*>>(Any::class.java)
                    )
                }
                (k1 as Method).invoke(null, h) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val intValue1: Int = try {
                var k2: Any? = MethodLookup.findCached(-2127209001)
                if (k2 == null) {
                    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                    val first = 60 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                    val second = 6 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                    val uptime = SystemClock.uptimeMillis()
                    k2 = MethodLookup.resolveMethod(
                        first, second,
                        ((if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 43248).toChar(),
                        1062811721, false, "",
                        arrayOf<Class<*>>(Any::class.java)
                    )
                }
                (k2 as Method).invoke(null, h) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val scaled = buffer[h.index % 4].code * 32718
            val keyChar = keys[intValue]
            // Called only for its effect on h, whose value field is copied into buffer[intValue1]
            // further down.
            try {
                var k3: Any? = MethodLookup.findCached(1900689338)
                if (k3 == null) {
                    val first = 373 - TextUtils.lastIndexOf("", '0', 0)
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val second = 7 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                    val third = (58976 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar()
                    val b: Byte = 0
                    k3 = MethodLookup.resolveMethod(
                        first, second, third, -819572188, false, buildKeyString(b.toShort(), b, b - 1),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                    )
                }
                (k3 as Method).invoke(null, h, scaled, keyChar.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val scaled1 = buffer[intValue1].code * 32718
            val keyChar1 = keys[intValue]
            // The returned char replaces keys[intValue1], so later passes read keys already
            // changed by earlier ones.
            val charValue: Char = try {
                var k4: Any? = MethodLookup.findCached(622277679)
                if (k4 == null) {
                    val first = MotionEvent.axisFromString("") + 449
                    val second = ImageFormat.getBitsPerPixel(0) + 7
                    val third = (59491 - TextUtils.getTrimmedLength("")).toChar()
                    val b: Byte = 0
                    val b1 = (b + 1).toByte()
                    k4 = MethodLookup.resolveMethod(
                        first, second, third, -1686416975, false, buildKeyString(b.toShort(), b1, -b1),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (k4 as Method).invoke(null, scaled1, keyChar1.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            keys[intValue1] = charValue
            buffer[intValue1] = h.value
            // Each output char is the input char XOR the freshly written buffer char XOR a fixed
            // mask from the three stored keys; each key is first XORed with the same constant, and
            // the int and char keys are narrowed to 32 and 16 bits.
            result[h.index] = (bufferF3[h.index].code.toLong() xor
                    buffer[intValue1].code.toLong() xor
                    (xorKeyLong xor 0x44faa26c9055767dL) xor
                    (xorKeyInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                    (xorKeyChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
            // This is the only line in this method that advances h.index.
            h.index = h.index + 1
        }
        val endCounter = altCounterA + 63
        altCounterB = endCounter % 128
        res[0] = String(result)
    }

    /**
     * Builds len * 2 + 1 bytes read as ISO-8859-1: the first is seed * 4 + 66, and each later one
     * adds the next encodedData entry, read from index delta + 5 onward; with len 0 no entry is
     * read.
     */
    private fun buildKeyString(len: Short, seed: Byte, delta: Int): String {
        val dVar = len * 2 + 1
        var bVar = delta + 4
        var aVar = seed * 4 + 66
        val buf = ByteArray(dVar)
        if (encodedData == null) {
            aVar += dVar
        }
        var i = 0
        while (true) {
            val next = i + 1
            buf[i] = aVar.toByte()
            if (next == dVar) {
                return String(buf, Charsets.ISO_8859_1)
            }
            bVar++
            aVar += encodedData[bVar]
            i = next
        }
    }
}
