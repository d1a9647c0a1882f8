/*
 * Supplies a three-argument function reference that inflates the pay-mobile-top-up view binding;
 * the reference's name and signature text come from InflaterState.decodeName when the object is
 * created. InflaterState holds counters, kept modulo 128, that both invoke and decryptChars read
 * and advance around their work, plus a four-char key array filled in its init block before any
 * decoding. decodeName runs decryptChars, which processes the input two chars per pass through 16
 * rounds, each calling a static method fetched from MethodLookup by numeric id, and then returns
 * the interned result.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.paymobiletopup

import android.graphics.drawable.Drawable
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import app.reflect.CounterHolder
import app.reflect.MethodLookup
import com.veldarex.billsandpayments.databinding.BnpFragmentPayMobileTopUpBinding
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference to BnpFragmentPayMobileTopUpBinding.inflate; name and signature are decoded at runtime.
internal object BNPPayMobileTopUpFragmentInflater : FunctionReferenceImpl(
    3,
    BnpFragmentPayMobileTopUpBinding::class.java,
    InflaterState.decodeName((ViewConfiguration.getKeyRepeatDelay() shr 16) + 7, charArrayOf()),
    InflaterState.decodeName(141 - TextUtils.indexOf("", "", 0), charArrayOf()),
    0
), Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {

    /**
     * Passes the three arguments unchanged to BnpFragmentPayMobileTopUpBinding.inflate; the lines
     * around that call only step the shared counters in InflaterState.
     */
    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean): BnpFragmentPayMobileTopUpBinding {
        // Each counter step adds a constant and keeps the result in 0..127 by taking it modulo
        // 128; for example, lastSequence 1 gives (1 + 11) % 128 = 12 in sequenceIndexC.
        val next = InflaterState.lastSequence + 11
        InflaterState.sequenceIndexC = next % 128
        val binding = BnpFragmentPayMobileTopUpBinding.inflate(layoutInflater, viewGroup, attachToParent)
        // This step reads the value stored above, so with 12 in sequenceIndexC lastSequence
        // becomes 13, and the parity of that sum picks the branch below.
        val following = InflaterState.sequenceIndexC + 1
        InflaterState.lastSequence = following % 128
        if (following % 2 == 0) {
            throw NullPointerException()
        }
        return binding
    }
}

/**
 * Holds the state shared between the inflater reference and the decoding code: the counters, the
 * key chars and a byte table.
 */
private object InflaterState {
    private val encodedTable = byteArrayOf()
    private const val encodedTableSize = 52
    /**
     * Not private because BNPPayMobileTopUpFragmentInflater.invoke reads and writes it;
     * sequenceIndexC is visible for the same reason.
     */
    var lastSequence = 1
    private var sequenceIndexA = 0
    private var sequenceIndexB = 1
    var sequenceIndexC = 0
    private var sequenceIndexD = 1
    private var sequenceIndexE = 0
    private lateinit var values: CharArray

    /**
     * The keys must be set before any decoding, because every round in decryptChars reads
     * values[0] through values[3].
     */
    init {
        initKeys()
        val next = sequenceIndexE + 87
        sequenceIndexD = next % 128
    }

    private fun initKeys() {
        values = charArrayOf('\u6fc3', '\u316b', '\ue079', '\uf1d8')
    }

    /**
     * Builds a string byte by byte: the first byte comes from seed * 3 + 118, and each later byte
     * adds the next table byte, starting at start + 5, to a running sum; it stops after count * 2
     * + 1 bytes and reads them as ISO-8859-1, so count 0 yields one byte and reads no table entry.
     */
    private fun decodeTableString(start: Int, count: Short, seed: Byte): String {
        var value = seed * 3 + 118
        val table = encodedTable
        val lastIndex = count * 2
        var position = start + 4
        val bytes = ByteArray(lastIndex + 1)
        var index = 0
        if (table == null) {
            value = position + value
        }
        while (true) {
            // Only the low 8 bits of the running sum are kept in each byte.
            bytes[index] = value.toByte()
            if (index == lastIndex) {
                return String(bytes, Charsets.ISO_8859_1)
            }
            position++
            index++
            value += table[position]
        }
    }

    // Decodes the chars two at a time with 16 rounds of a reflectively resolved mixing step.
    private fun decryptChars(length: Int, encoded: CharArray, result: Array<Any?>) {
        // counterHolder.index is the read position in encoded; only the reflective call at the end
        // of each pass advances it.
        val counterHolder = CounterHolder()
        val decoded = CharArray(encoded.size)
        counterHolder.index = 0
        val block = CharArray(2)
        while (counterHolder.index < encoded.size) {
            // The parity of this counter sum decides how the pair is loaded and whether the round
            // loop starts at 1 or 0.
            val next = sequenceIndexB + 9
            sequenceIndexA = next % 128
            val parity = next % 2
            var delta = 58224
            var round: Int
            if (parity != 0) {
                block[1] = encoded[counterHolder.index]
                block[0] = encoded[counterHolder.index / 0]
                round = 1
            } else {
                block[0] = encoded[counterHolder.index]
                block[1] = encoded[counterHolder.index + 1]
                round = 0
            }
            // Each round first updates block[1] from block[0], then updates block[0] from the new
            // block[1], so the two halves take turns as input.
            while (round < 16) {
                val high = block[1]
                val low = block[0]
                // Adds delta to the low half and XORs the sum with that half shifted left by 4
                // plus a char derived from a key; the right shift and another key go to the
                // looked-up method as separate arguments.
                val mixed = (low.code + delta) xor
                    ((low.code shl 4) + (values[2].code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                val shifted = low.code ushr 5
                val key = values[3]
                val charValue: Char
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key.code
                    args[2] = shifted
                    args[1] = mixed
                    args[0] = high.code
                    // The method comes from MethodLookup's cache by id and is built through
                    // createMethod only when the cache has none; both half-steps use the same id.
                    var method: Any? = MethodLookup.findCachedMethod(-1840227751)
                    if (method == null) {
                        val first = (ViewConfiguration.getTapTimeout() shr 16) + 392
                        val second = ExpandableListView.getPackedPositionChild(0L) + 11
                        val third = (Drawable.resolveOpacity(0, 0) + 52783).toChar()
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        method = MethodLookup.createMethod(
                            first, second, third, 742145991, false,
                            decodeTableString(b.toInt(), b1.toShort(), b1),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    // The method is static, so invoke gets a null receiver, and its result is cast
                    // to Char.
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Rethrows the cause of a reflective failure, such as the exception thrown
                    // inside the invoked method, or the caught throwable itself when it has no
                    // cause.
                    throw e.cause ?: e
                }
                block[1] = charValue
                val other = block[0]
                val mixed2 = (charValue.code + delta) xor
                    ((charValue.code shl 4) + (values[0].code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                val shifted2 = charValue.code ushr 5
                val key2 = values[1]
                val charValue2: Char
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key2.code
                    args[2] = shifted2
                    args[1] = mixed2
                    args[0] = other.code
                    var method: Any? = MethodLookup.findCachedMethod(-1840227751)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val first = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 391
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val second = 10 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                        val third = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 52783).toChar()
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        method = MethodLookup.createMethod(
                            first, second, third, 742145991, false,
                            decodeTableString(b.toInt(), b1.toShort(), b1),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    charValue2 = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                block[0] = charValue2
                // delta is declared inside the pair loop, so it starts again at 58224 for each
                // pair; after 16 rounds it reaches 58224 − 16 × 40503 = −589824.
                delta -= 40503
                round++
            }
            decoded[counterHolder.index] = block[0]
            decoded[counterHolder.index + 1] = block[1]
            // Advances the counter to the next pair.
            try {
                // The same holder fills both argument slots; this lookup uses a different id and a
                // two-Object signature from the mixing step.
                val args = arrayOf<Any?>(counterHolder, counterHolder)
                var method: Any? = MethodLookup.findCachedMethod(874239138)
                if (method == null) {
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    val first = 409 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                    val second = 6 - KeyEvent.normalizeMetaState(0)
                    val third = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                    val b: Byte = -1
                    val b1 = (b + 1).toByte()
                    method = MethodLookup.createMethod(
                        first, second, third, -1971867332, false,
                        decodeTableString(b.toInt(), b1.toShort(), (b1 + 1).toByte()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the first length decoded chars form the result, so length must not exceed the size
        // of encoded.
        val str = String(decoded, 0, length)
        val next = sequenceIndexB + 77
        sequenceIndexA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        // The string is handed back through result[0] rather than a return value; decodeName
        // supplies the one-slot array.
        result[0] = str
    }

    fun decodeName(length: Int, encoded: CharArray): String {
        val result = arrayOfNulls<Any>(1)
        decryptChars(length, encoded, result)
        // Interning makes equal decoded names share one String instance.
        return (result[0] as String).intern()
    }
}
