/*
 * Computes a pair of interned strings once, when the object initializes, and returns them from
 * getMemberNames; DigitalTransactionBindingInflater uses that pair for its function reference.
 * Each string comes from transform. It walks a mask array and gets per-position values from four
 * methods that MethodLookup returns from its cache or loads on demand. decodeString builds part of
 * the load arguments. Each output char is then mixed with the key fields. The order of
 * declarations matters, because the keys must be set before memberNames runs. The file also holds
 * the getTabLayout extension for the fragment.
 */
package app.com.brd.ui.digitaltransaction.display

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import app.reflect.CharIntHolder
import reflect.MethodLookup

import java.lang.reflect.Method

internal object DigitalTransactionDecoder {
    private var stateIndex = 0
    private var stateSlot = 1

    /**
     * transform XORs these keys into every output char, so they must hold the values from initKeys
     * before memberNames is computed.
     */
    private var keyLong: Long = 0
    private var keyInt: Int = 0
    private var keyChar: Char = 0.toChar()

    /**
     * Kotlin runs property initializers and init blocks in declaration order. So this runs after
     * the zero initializers above and before memberNames. Moving it below memberNames would let
     * transform use zero keys.
     */
    init {
        initKeys()
    }

    private fun initKeys() {
        keyLong = 5_022_131_022_753_640_632L
        keyInt = -1_873_447_299
        keyChar = '\u767d'
    }

    private val encodedData = byteArrayOf()

    // Builds a string from running sums over encodedData, one byte per character.
    private fun decodeString(offset: Int, length: Int, key: Byte): String {
        // size is 1 - 4*length, so it is positive only for a length of zero or less; for example,
        // length -2 gives 9 characters.
        val size = 1 - length * 4
        var value = key * 4 + 66
        val data = encodedData
        // position is incremented before each read, so the first data byte read is at 4 -
        // 2*offset; offset -1 starts reading at index 6.
        var position = 3 - offset * 2
        val buffer = ByteArray(size)
        var index = 0
        while (true) {
            val next = index + 1
            position++
            buffer[index] = value.toByte()
            // The loop returns right after writing the last byte and reads data only between
            // writes, so it consumes size - 1 data bytes.
            if (next == size) {
                // Each byte becomes one character with a zero high byte.
                return String(CharArray(size) { (buffer[it].toInt() and 0xff).toChar() })
            }
            value += data[position]
            index = next
        }
    }

    // Decodes mask into output[0] using a key stream produced by reflectively loaded helpers.
    private fun transform(
        input: CharArray,
        mask: CharArray,
        initial: Char,
        shift: Int,
        seed: CharArray,
        output: Array<Any?>
    ) {
        // posRef carries the current index to the reflective helpers, and the loop later reads
        // posRef.value back as the new input char.
        val posRef = CharIntHolder()

        // The loop writes into both working copies, so copying them leaves the caller's arrays
        // unchanged.
        val inputCopy = CharArray(input.size)
        val seedCopy = CharArray(seed.size)
        System.arraycopy(input, 0, inputCopy, 0, inputCopy.size)
        System.arraycopy(seed, 0, seedCopy, 0, seedCopy.size)

        // Only input[0] is XORed with initial and only seed[2] is offset by shift, so input needs
        // at least 1 element and seed at least 3.
        inputCopy[0] = (inputCopy[0].code xor initial.code).toChar()
        seedCopy[2] = (seedCopy[2].code + shift).toChar()

        val result = CharArray(mask.size)
        posRef.index = 0

        while (posRef.index < result.size) {
            stateSlot = (stateIndex + 101) % 128

            // Each helper is fetched from MethodLookup's cache by a fixed key, and load is called
            // only when getCached returns null.
            val idA = try {
                var method = MethodLookup.getCached(-616_750_766)
                if (method == null) {
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val b = (encodedData[3] - 1).toByte()
                    method = MethodLookup.load(
                        (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 361,
                        5 - Process.getGidForName(""),
                        (ExpandableListView.getPackedPositionGroup(0L) + 48_927).toChar(),
                        1_699_824_844,
                        false,
                        decodeString(b.toInt(), b.toInt(), (b.toInt() or 0xe).toByte()),
                        arrayOf<Class<*>>(Any::class.java)
                    )
                }
                (method as Method).invoke(null, posRef) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps errors thrown inside the helper, so the cause is rethrown to
                // surface the original exception.
                throw e.cause ?: e
            }

            val idB = try {
                var method = MethodLookup.getCached(-2_127_209_001)
                if (method == null) {
                    method = MethodLookup.load(
                        60 - View.resolveSize(0, 0),
                        6 - (ViewConfiguration.getScrollBarSize() shr 8),
                        (43_249 - Color.argb(0, 0, 0, 0)).toChar(),
                        1_062_811_721,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java)
                    )
                }
                (method as Method).invoke(null, posRef) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // The index is taken mod 4, so only the first four input chars feed this step.
            val mixedA = inputCopy[posRef.index % 4].code * 32_718
            val seedCharA = seedCopy[idA]
            try {
                var method = MethodLookup.getCached(1_900_689_338)
                if (method == null) {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val b = (encodedData[3] - 1).toByte()
                    method = MethodLookup.load(
                        374 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 6,
                        (58_975 - TextUtils.indexOf("", '0', 0)).toChar(),
                        -819_572_188,
                        false,
                        decodeString(b.toInt(), b.toInt(), b),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, posRef, mixedA, seedCharA.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // idB indexes inputCopy and seedCopy directly, so the helper must return a value below
            // both array sizes.
            val mixedB = inputCopy[idB].code * 32_718
            val seedCharB = seedCopy[idA]
            val temp = try {
                var method = MethodLookup.getCached(622_277_679)
                if (method == null) {
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val b = encodedData[3]
                    val b1 = (b - 1).toByte()
                    method = MethodLookup.load(
                        449 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                        5 - TextUtils.lastIndexOf("", '0', 0),
                        ((ViewConfiguration.getTouchSlop() shr 8) + 59_491).toChar(),
                        -1_686_416_975,
                        false,
                        decodeString(b1.toInt(), b1.toInt(), b),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, mixedB, seedCharB.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Both arrays are updated at idB before the output char is formed, so the XOR below
            // uses posRef.value, not the old input char.
            seedCopy[idB] = temp
            inputCopy[idB] = posRef.value

            // All the terms are XORed together and then cut to a 16-bit char, so only the low 16
            // bits of each key term affect the result.
            result[posRef.index] = (
                    (mask[posRef.index].code xor inputCopy[idB].code).toLong() xor
                            (keyLong xor 0x44faa26c9055767dL) xor
                            (keyInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                            (keyChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()
                    ).toInt().toChar()

            // The index is advanced only after every helper has read it for this position.
            posRef.index++

            stateSlot = (stateIndex + 23) % 128
        }

        // The result goes out through the array slot because transform returns nothing.
        output[0] = String(result)
    }

    /**
     * Evaluated once during object initialization. It makes two transform calls with one-slot
     * output arrays, so later calls to getMemberNames always return this same pair.
     */
    private val memberNames: Pair<String, String> = run {
        val nameOutput = arrayOfNulls<Any>(1)
        transform(
            charArrayOf(),
            charArrayOf(),
            TextUtils.getTrimmedLength("").toChar(),
            (ViewConfiguration.getMaximumFlingVelocity() shr 16) - 318_748_906,
            charArrayOf(),
            nameOutput
        )
        // Interning lets the name compare by identity with equal string constants.
        val value1 = (nameOutput[0] as String).intern()

        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val output = arrayOfNulls<Any>(1)
        transform(
            charArrayOf(),
            charArrayOf(),
            (14_033 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
            KeyEvent.normalizeMetaState(0),
            charArrayOf(),
            output
        )
        val value2 = (output[0] as String).intern()

        value1 to value2
    }

    fun getMemberNames(): Pair<String, String> = memberNames
}

/**
 * Reads the tab layout from the fragment's binding, so it is valid only while that binding exists.
 */
internal fun DigitalTransactionFragment.getTabLayout() =
    binding
        .tabLayout
