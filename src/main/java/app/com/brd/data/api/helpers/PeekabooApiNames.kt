/*
 * Holds two string constants that are built when the object is initialized, by running an encoded
 * literal through a key-driven character permutation and then a per-character transform fetched by
 * reflection. The init block sets the key first. It then calls decryptLiteral once per constant,
 * passing a selector made from TextUtils calls on empty strings, and interns each result.
 * decryptLiteral looks up its two helper methods through MethodLookup by integer id and falls back
 * to MethodLookup.resolve, where decodeString builds the name argument. Private counters modulo
 * 128 are updated during each decode and feed a parity check at its end.
 */
package app.com.brd.data.api.helpers

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.reflect.CharPermuter
import reflect.MethodLookup
import java.lang.reflect.Method

object PeekabooApiNames {

    /**
     * Zero until initDecryptionKey runs. decryptLiteral reads it both to seed the permutation and
     * as the third argument of the per-character transform, so it must be set before either
     * constant is built.
     */
    private var decryptionKey = 0L
    /**
     * Only decodeString reads this array. With a zero length it returns before reading any
     * element.
     */
    private val encodedData = byteArrayOf()
    /**
     * Always 0, so decodeString is called with len 0 and returns a single-byte string without
     * touching encodedData.
     */
    private val nameSeed = 0
    /**
     * Updated only by modulo-128 arithmetic, so the value stays within 0..127.
     */
    private var altCounterA = 0
    private var altCounterB = 1
    private var initRemainder = 0
    private var initCounter = 1

    @JvmField
    val peekaboolatlong: String

    @JvmField
    val peekabooBaseUrl: String

    init {
        initDecryptionKey()
        val latLongResult = arrayOfNulls<Any>(1)
        // decryptLiteral either fills slot 0 or throws, so the cast on the next line only ever
        // sees a filled slot.
        decryptLiteral(1 - TextUtils.indexOf("", "", 0, 0), charArrayOf(), latLongResult)
        peekaboolatlong = (latLongResult[0] as String).intern()
        val baseUrlResult = arrayOfNulls<Any>(1)
        decryptLiteral(-TextUtils.lastIndexOf("", '0', 0, 0), charArrayOf(), baseUrlResult)
        peekabooBaseUrl = (baseUrlResult[0] as String).intern()
        // With initCounter at 1 this stores (1 + 125) % 128 = 126.
        initRemainder = (initCounter + 125) % 128
    }

    @JvmStatic
    fun initDecryptionKey() {
        // Must run before any decryptLiteral call; the init block calls it first for that reason.
        decryptionKey = 4910430291629315399L
    }

    // Decodes an encrypted literal and stores the result in result1[0].
    private fun decryptLiteral(result2: Int, chars: CharArray, result1: Array<Any?>) {
        // The permuted buffer uses its first four characters as a repeating mask; the decoded text
        // is everything after them.
        val permuter = CharPermuter()
        val cacheResult4 = CharPermuter.permute(
            decryptionKey xor 0xda446ec43d8e9a58uL.toLong(),
            chars, result2
        )
        // Output starts at index 4 because indices 0..3 hold the mask that each later character is
        // XORed against.
        permuter.index = 4
        altCounterA = (altCounterB + 31) % 128
        while (permuter.index < cacheResult4.size) {
            altCounterB = (altCounterA + 99) % 128
            permuter.relativeIndex = permuter.index - 4
            val position = permuter.index
            // Each character is XORed with the mask character at position % 4; for example,
            // position 6 uses mask index 2.
            val mixed = (cacheResult4[position].code xor cacheResult4[position % 4].code).toLong()
            val relative = permuter.relativeIndex.toLong()
            val key = decryptionKey
            val res = try {
                // The transform takes three longs (masked char, offset past the mask, key) and
                // returns the replacement Char. It is invoked statically with a null receiver.
                val method = MethodLookup.lookup(-212998403)
                    ?: MethodLookup.resolve(
                        106 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        MotionEvent.axisFromString("") + 7,
                        (-16723431 - Color.rgb(0, 0, 0)).toChar(),
                        1294041955,
                        false,
                        nameSeed.toByte().let { seed -> decodeString(seed.toInt(), seed.toShort(), seed.toShort()) },
                        arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!)
                    )
                (method as Method).invoke(null, mixed, relative, key) as Char
            } catch (e: Throwable) {
                // Rethrowing the cause surfaces the helper's own exception instead of the
                // reflection wrapper.
                throw e.cause ?: e
            }
            cacheResult4[position] = res
            try {
                // Nothing else in the loop body changes permuter.index, so the loop ends only when
                // this reflected call moves it forward.
                val method = MethodLookup.lookup(1863778244)
                    ?: MethodLookup.resolve(
                        View.getDefaultSize(0, 0) + 60,
                        6 - View.resolveSize(0, 0),
                        (43249 - KeyEvent.normalizeMetaState(0)).toChar(),
                        -780494246,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                (method as Method).invoke(null, permuter, permuter)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Drops the four mask characters. A buffer shorter than four would give a negative count
        // and make the String constructor throw.
        val decrypted = String(cacheResult4, 4, cacheResult4.size - 4)
        val endCounter = altCounterA + 3
        altCounterB = endCounter % 128
        // Stores the result only when altCounterA + 3 is odd. Trace: the first call sets
        // altCounterA to (1 + 31) % 128 = 32, so 35 is odd and altCounterB becomes 35. The second
        // call sets altCounterA to (35 + 31) % 128 = 66, so 69 is odd and the check passes again.
        if (endCounter % 2 == 0) {
            throw NullPointerException()
        }
        result1[0] = decrypted
    }

    /**
     * Produces len * 2 + 1 bytes. The first byte is the starting key, and each later byte
     * subtracts the next encodedData byte, starting at offset 2 * skip + 4.
     */
    private fun decodeString(len: Int, skip: Short, step: Short): String {
        var state = 2 * skip + 4
        var key = 2 * step + 67
        val data = encodedData
        val size = len * 2
        val result = ByteArray(size + 1)
        var i = 0
        if (data == null) {
            val next = state + 1
            key = -state + size
            state = next
        }
        while (true) {
            result[i] = key.toByte()
            // The post-increment compares the old index, so bytes 0..size are all written before
            // returning.
            if (i++ == size) {
                // ISO-8859-1 maps each byte to exactly one char, so the string length equals the
                // byte count.
                return String(result, Charsets.ISO_8859_1)
            }
            key -= data[state++].toInt()
        }
    }
}
