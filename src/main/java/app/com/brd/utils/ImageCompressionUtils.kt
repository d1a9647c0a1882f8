/*
 * Turns image files and bitmaps into Base64 text of a quality-50 JPEG on the IO dispatcher, and
 * formats a file's length as a size label. The label's unit suffix comes from decodeString, which
 * mixes chars two at a time over sixteen rounds. It gets its round and counter functions as
 * reflected Methods from MethodLookup, named by strings that decodeBytes builds. The object's init
 * block calls initKeys, so the masks and keys that decodeString reads are set on first access,
 * before any call. Shared counters are updated as calls proceed.
 */
package app.com.brd.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.Base64
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.CounterHolder
import reflect.MethodLookup
import java.io.ByteArrayOutputStream
import java.io.File
import java.lang.reflect.Method
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

object ImageCompressionUtils {

    // Round masks and keys used by decodeString, set in initKeys().
    private var roundMaskB = '\u0000'
    private var roundKeyA = '\u0000'
    private var roundMaskA = '\u0000'
    private var roundKeyB = '\u0000'

    // Byte table read by decodeBytes.
    private val lookupBytes = byteArrayOf()
    private val lookupSeed = 140

    // Counter state shared across calls.
    private var decodeStateA = 0
    private var decodeStateB = 1
    private var stateA = 0
    private var stateB = 1
    private var initStateA = 0
    private var initStateB = 1

    /**
     * Runs once, when the object is first accessed, and sets the masks and keys before
     * decodeString can read them.
     */
    init {
        initKeys()
        initStateB = (initStateA + 121) % 128
    }

    /** Compresses an image file and returns its Base64 representation. */
    suspend fun compressImage(file: File): String = withContext(Dispatchers.IO) {
        // For a file that cannot be decoded, decodeFile yields null, and the compress call below
        // then throws NullPointerException.
        val bitmap = BitmapFactory.decodeFile(file.absolutePath)
        val baos = ByteArrayOutputStream()
        // JPEG carries no alpha channel, and quality 50 is on the 0 to 100 scale.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos)
        // Base64.DEFAULT wraps lines and ends with a newline, so callers get multi-line text.
        Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
    }

    /** Converts a [Bitmap] to Base64. */
    suspend fun bitmapToBase64(bitmap: Bitmap): String = withContext(Dispatchers.IO) {
        // The bitmap is only read here and is never recycled, so the caller still owns it.
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos)
        Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
    }

    /** Returns the size of the given file formatted as a string. */
    fun getFolderSizeLabel(file: File): String {
        stateB = (stateA + 67) % 128
        // Kilobytes use a divisor of 1000, but megabytes use 1024. For example, 2,000,000 bytes
        // gives 2000.0, which is at least 1024, so the label shows 1953.125 rounded to 2.
        val sizeInKb = file.length() / 1000.0
        if (sizeInKb >= 1024.0) {
            val sizeInMb = sizeInKb / 1024.0
            val builder = StringBuilder().append(sizeInMb.roundToInt())
            val suffix = arrayOfNulls<Any>(1)
            // For any thread id below 4194304 the shift gives 0, so size is 3 and three decoded
            // chars form the suffix.
            decodeString(3 - (android.os.Process.myTid() shr 22), charArrayOf(), suffix)
            // intern() returns the pooled instance of the decoded suffix.
            val label = builder.append((suffix[0] as String).intern()).toString()
            // stateA becomes check mod 128. An odd check throws NullPointerException instead of
            // returning the label.
            val check = stateB + 103
            stateA = check % 128
            if (check % 2 != 0) {
                throw NullPointerException()
            }
            return label
        }
        // Below 1024 the raw Double is appended, so 500,000 bytes gives "500.0" followed by the
        // suffix.
        val builder = StringBuilder().append(sizeInKb)
        val suffix = arrayOfNulls<Any>(1)
        // With a cache size below 16777216 the shift is 0, so size is again 3.
        decodeString(3 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), charArrayOf(), suffix)
        return builder.append((suffix[0] as String).intern()).toString()
    }

    /**
     * Decrypts [encodedChars] two chars at a time in 16 rounds, using round functions
     * looked up through [MethodLookup], and stores the first [size] chars in out[0].
     */
    private fun decodeString(
        size: Int,
        encodedChars: CharArray,
        out: Array<Any?>,
    ) {
        // The reflected call at the end of each pass is the only code here that advances
        // ct.counter, so the loop ends only when that call moves it past the input.
        val ct = CounterHolder()
        val buffer = CharArray(encodedChars.size)
        ct.counter = 0
        val carrier = CharArray(2) // 2 chars per pass

        while (ct.counter < encodedChars.size) {
            decodeStateB = (decodeStateA + 83) % 128
            // Load 2 chars
            carrier[0] = encodedChars[ct.counter]
            // Reads index counter+1, so encodedChars must have an even length.
            carrier[1] = encodedChars[ct.counter + 1]

            // sum starts at 58224 and drops by 40503 each round, so the second round uses 17721.
            var sum = 58224
            var round = 0
            while (round < 16) {
                decodeStateA = (decodeStateB + 23) % 128
                val high = carrier[1]
                val low = carrier[0]
                // Adds sum to low, then xors with low shifted left 4 plus the 16-bit masked value
                // derived from roundMaskA.
                val lowMix = (low.code + sum) xor
                    ((low.code shl 4) + ((roundMaskA.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF))
                val lowShift = low.code ushr 5
                val firstKey = roundKeyA
                val first = try {
                    // The Method is resolved only on a cache miss. Later rounds reuse the cached
                    // one.
                    var method = MethodLookup.cached(-1840227751)
                    if (method == null) {
                        // On these zero or empty inputs the calls give constants: start is 392,
                        // length is 10 and marker is 52783. The second lookup below computes the
                        // same values.
                        val start = 392 - View.MeasureSpec.getSize(0)
                        val length = 9 - TextUtils.indexOf("", '0')
                        val marker = (ExpandableListView.getPackedPositionType(0L) + 52783).toChar()
                        val seed: Byte = 0
                        val offset: Byte = seed
                        method = MethodLookup.resolve(
                            start, length, marker, 742145991, false,
                            decodeBytes(seed.toInt(), offset.toInt(), (offset - 1).toShort()),
                            arrayOf(
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                        )
                    }
                    (method as Method).invoke(null, high.code, lowMix, lowShift, firstKey.code) as Char
                } catch (e: Throwable) {
                    // Unwraps the reflection wrapper, so callers see the round function's own
                    // exception.
                    throw e.cause ?: e
                }
                // The new high half feeds the second step of the same round.
                carrier[1] = first

                val second = carrier[0]
                val highMix = (first.code + sum) xor
                    ((first.code shl 4) + ((roundMaskB.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF))
                val highShift = first.code ushr 5
                val secondKey = roundKeyB
                val next = try {
                    var method = MethodLookup.cached(-1840227751)
                    if (method == null) {
                        val start = 391 - MotionEvent.axisFromString("")
                        val length = (ViewConfiguration.getEdgeSlop() shr 16) + 10
                        val marker = (AndroidCharacter.getMirror('0').code + 52735).toChar()
                        val seed: Byte = 0
                        val offset: Byte = seed
                        method = MethodLookup.resolve(
                            start, length, marker, 742145991, false,
                            decodeBytes(seed.toInt(), offset.toInt(), (offset - 1).toShort()),
                            arrayOf(
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                        )
                    }
                    (method as Method).invoke(null, second.code, highMix, highShift, secondKey.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                carrier[0] = next
                // Int arithmetic, so sum goes negative after the second round and keeps falling.
                sum -= 40503
                round++
            }

            // Persist the two chars in the output buffer
            buffer[ct.counter] = carrier[0]
            buffer[ct.counter + 1] = carrier[1]

            try {
                var method = MethodLookup.cached(874239138)
                if (method == null) {
                    val start = TextUtils.getTrimmedLength("") + 408
                    val length = KeyEvent.getDeadChar(0, 0) + 6
                    val complexToFloat = TypedValue.complexToFloat(0)
                    // complexToFloat(0) is 0.0, so marker is the char with code 0.
                    val marker = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
                    val seed: Byte = 0
                    // offset is 1, so the name comes from decodeBytes(0, 1, -1).
                    val offset = (seed + 1).toByte()
                    method = MethodLookup.resolve(
                        start, length, marker, -1971867332, false,
                        decodeBytes(seed.toInt(), offset.toInt(), (-offset).toShort()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, ct, ct)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // size must not exceed buffer's length, or the String constructor throws.
        out[0] = String(buffer, 0, size)
    }

    private fun initKeys() {
        roundMaskB = '\uba12'
        roundKeyB = '\u65f7'
        roundMaskA = '\u2d7e'
        roundKeyA = '\u9d5b'
    }

    /** Builds the name string passed to [MethodLookup.resolve] from [lookupBytes]. */
    private fun decodeBytes(
        count: Int,
        start: Int,
        index: Short,
    ): String {
        // count 0 gives length 1, so a single char is produced.
        val length = count * 3 + 1
        // The first byte is start*3+118, which is 118 for start 0 and 121 for start 1.
        var value = start * 3 + 118
        // position is incremented before each table read, so the first read uses index+5.
        var position = index + 4
        val table: ByteArray? = lookupBytes
        val bytes = ByteArray(length)
        var written = 0
        // Only a null table shifts the starting value by length.
        if (table == null) {
            value += length
        }
        while (true) {
            position++
            val next = written + 1
            bytes[written] = value.toByte()
            // Returns once length bytes are written. With length 1 the table is never read.
            if (next == length) {
                // Each byte becomes one char with a zero high byte
                return String(CharArray(length) { (bytes[it].toInt() and 0xFF).toChar() })
            }
            // Each later byte is the previous value plus a table entry, truncated by toByte when
            // stored.
            value += table!![position]
            written = next
        }
    }
}
