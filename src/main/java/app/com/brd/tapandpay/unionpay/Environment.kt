/*
 * Environment decrypts seven string constants once, while the object initializes. initKeys sets
 * three key parts first, because decryptString mixes them into every output character. Each
 * constant is built from its own key, data and table arrays, a mask char and a shift. The result
 * lands in a one-element out array, is cast to String and interned. Inside decryptString, a
 * CharIntHolder shared by three reflectively invoked methods steers the loop, and decodeString
 * supplies names for resolving those methods. loopCounter and stepCounter are shared counters that
 * are always reduced modulo 128.
 */
package app.com.brd.tapandpay.unionpay

import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.CharIntHolder
import reflection.MethodLookup
import java.lang.reflect.Method
import java.nio.ByteBuffer

/**
 * UnionPay environment values. They are stored encrypted and decrypted once
 * when the object is first loaded.
 */
object Environment {
    /** Source bytes for the method names built by decodeString(). */
    private val encodedBytes = byteArrayOf()

    private val encodedLength = 73

    /**
     * loopCounter and stepCounter start non-negative and are each stored as a sum modulo 128, so
     * they always stay in 0..127.
     */
    private var loopCounter = 0
    private var stepCounter = 1
    /**
     * initCounter and initParity are touched only by the init block.
     */
    private var initCounter = 0
    private var initParity = 1

    /** Key parts mixed into every decrypted character. */
    private var keyLong: Long = 0
    /**
     * keyInt and keyChar, like keyLong, stay zero until initKeys runs.
     */
    private var keyInt: Int = 0
    private var keyChar: Char = Char(0)

    @JvmField
    val WALLET_ID: String

    @JvmField
    val REQUESTER_KEY: String

    @JvmField
    val REQUESTER_ID: String

    @JvmField
    val PUBLIC_KEY_MODULUS: String

    @JvmField
    val PUBLIC_KEY_ID: String

    @JvmField
    val PUBLIC_KEY_EXPONENT: String

    @JvmField
    val HOST_URL: String

    init {
        initKeys()

        val uptimeMillis = SystemClock.uptimeMillis()
        val walletIdOut = arrayOfNulls<Any>(1)
        decryptString(
            charArrayOf(), charArrayOf(),
            ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toChar(),
            ViewConfiguration.getMaximumFlingVelocity() shr 16,
            charArrayOf(), walletIdOut
        )
        // The cast relies on decryptString having stored a String in out[0]; intern returns the
        // pooled instance, so equal strings share one object.
        WALLET_ID = (walletIdOut[0] as String).intern()

        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val requesterKeyOut = arrayOfNulls<Any>(1)
        decryptString(
            charArrayOf(), charArrayOf(),
            (37144 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)).toChar(),
            -1 - TextUtils.lastIndexOf("", '0', 0, 0),
            charArrayOf(), requesterKeyOut
        )
        REQUESTER_KEY = (requesterKeyOut[0] as String).intern()

        val maxVolume = AudioTrack.getMaxVolume()
        val requesterIdOut = arrayOfNulls<Any>(1)
        decryptString(
            charArrayOf(), charArrayOf(),
            (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
            601148107 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
            charArrayOf(), requesterIdOut
        )
        REQUESTER_ID = (requesterIdOut[0] as String).intern()

        val modulusData = CharArray(512)
        // ISO-8859-1 maps each char to one byte, and asCharBuffer then reads byte pairs as
        // big-endian chars, so filling 512 chars consumes 1024 bytes.
        ByteBuffer.wrap("".toByteArray(charset("ISO-8859-1"))).asCharBuffer().get(modulusData, 0, 512)
        val modulusOut = arrayOfNulls<Any>(1)
        decryptString(
            charArrayOf(), modulusData,
            (22645 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
            TextUtils.getOffsetBefore("", 0),
            charArrayOf(), modulusOut
        )
        PUBLIC_KEY_MODULUS = (modulusOut[0] as String).intern()

        val keyIdOut = arrayOfNulls<Any>(1)
        decryptString(
            charArrayOf(), charArrayOf('\u6384'),
            (Gravity.getAbsoluteGravity(0, 0) + 24071).toChar(),
            (ViewConfiguration.getTouchSlop() shr 8) + 2100085707,
            charArrayOf(), keyIdOut
        )
        PUBLIC_KEY_ID = (keyIdOut[0] as String).intern()

        val exponentOut = arrayOfNulls<Any>(1)
        decryptString(
            charArrayOf(), charArrayOf('\u7f3b', '\ua704'),
            (55872 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
            48 - AndroidCharacter.getMirror('0').code,
            charArrayOf(), exponentOut
        )
        PUBLIC_KEY_EXPONENT = (exponentOut[0] as String).intern()

        val hostUrlOut = arrayOfNulls<Any>(1)
        decryptString(
            charArrayOf(), charArrayOf(),
            TextUtils.getOffsetAfter("", 0).toChar(),
            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1721035321,
            charArrayOf(), hostUrlOut
        )
        HOST_URL = (hostUrlOut[0] as String).intern()

        val next = initCounter + 87
        // With initCounter at 0 this stores (0 + 87) % 128 = 87.
        initParity = next % 128
    }

    /**
     * Decrypts [data] with the given key material and stores the resulting
     * string in out[0]. The mixing steps are resolved reflectively.
     */
    private fun decryptString(
        key: CharArray,
        data: CharArray,
        keyMask: Char,
        tableShift: Int,
        table: CharArray,
        out: Array<Any?>
    ) {
        val state = CharIntHolder()
        val keyLength = key.size
        // Copies are mutated by the loop, so the caller's key and table arrays stay unchanged.
        val keyCopy = CharArray(keyLength)
        val tableLength = table.size
        val tableCopy = CharArray(tableLength)
        System.arraycopy(key, 0, keyCopy, 0, keyLength)
        System.arraycopy(table, 0, tableCopy, 0, tableLength)
        // Only the first key char is masked, so key must have at least one element.
        keyCopy[0] = (keyCopy[0].code xor keyMask.code).toChar()
        // toChar keeps only the low 16 bits of tableShift, so 65537 adds 1; table needs at least
        // three elements.
        tableCopy[2] = tableCopy[2] + tableShift.toChar().code
        val dataLength = data.size
        val result = CharArray(dataLength)
        state.index = 0
        val start = stepCounter + 51
        // With stepCounter at 1 this gives (1 + 51) % 128 = 52.
        loopCounter = start % 128
        if (start % 2 != 0) {
            val unusedQuotient = 5 / 3
        }
        // Empty data skips the loop and yields an empty string.
        while (state.index < dataLength) {
            val step = loopCounter + 123
            stepCounter = step % 128
            val zero: Byte = 0

            val tableIndex = try {
                var lookup = MethodLookup.cached(-616750766)
                if (lookup == null) {
                    lookup = MethodLookup.resolve(
                        361 - ExpandableListView.getPackedPositionChild(0L),
                        TextUtils.getOffsetBefore("", 0) + 6,
                        ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 48927).toChar(),
                        1699824844, false,
                        decodeString(zero.toShort(), zero.toInt(), (zero.toInt() or 0xe).toByte().toShort()),
                        arrayOf<Class<*>>(Any::class.java)
                    )
                }
                (lookup as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps a thrown exception in InvocationTargetException, so the
                // cause is rethrown when present, and e itself otherwise.
                throw e.cause ?: e
            }
            val keyIndex = try {
                var lookup = MethodLookup.cached(-2127209001)
                if (lookup == null) {
                    lookup = MethodLookup.resolve(
                        TextUtils.getOffsetAfter("", 0) + 60,
                        View.getDefaultSize(0, 0) + 6,
                        (TextUtils.lastIndexOf("", '0') + 43250).toChar(),
                        1062811721, false, "",
                        arrayOf<Class<*>>(Any::class.java)
                    )
                }
                (lookup as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // state.index % 4 cycles through key positions 0 to 3; index 5 reads keyCopy[1].
            val keyMix = keyCopy[state.index % 4].code * 32718
            val tableChar = tableCopy[tableIndex]
            // The return value of this call is discarded.
            try {
                var lookup = MethodLookup.cached(1900689338)
                if (lookup == null) {
                    lookup = MethodLookup.resolve(
                        374 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        (KeyEvent.getMaxKeyCode() shr 16) + 6,
                        (58976 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                        -819572188, false,
                        decodeString(zero.toShort(), zero.toInt(), zero.toShort()),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                    )
                }
                (lookup as Method).invoke(null, state, keyMix, tableChar.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val nextKeyMix = keyCopy[keyIndex].code * 32718
            val nextTableChar = tableCopy[tableIndex]
            val mixed = try {
                var lookup = MethodLookup.cached(622277679)
                if (lookup == null) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    lookup = MethodLookup.resolve(
                        TextUtils.indexOf("", "", 0, 0) + 448,
                        7 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                        ((ViewConfiguration.getJumpTapTimeout() shr 16) + 59491).toChar(),
                        -1686416975, false,
                        decodeString(zero.toShort(), zero.toInt(), (zero + 1).toByte().toShort()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (lookup as Method).invoke(null, nextKeyMix, nextTableChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Writing the mixed char back changes tableCopy for every later iteration that reads
            // that slot.
            tableCopy[keyIndex] = mixed
            // The key char XORed on the next line is therefore state.value after the three calls.
            keyCopy[keyIndex] = state.value
            // Each key part is first XORed with the same 64-bit constant. The keyInt term is cut
            // to 32 bits and the keyChar term to 16 bits. The final toInt().toChar() keeps only
            // the low 16 bits of the combined value.
            result[state.index] = (
                (data[state.index].code xor keyCopy[keyIndex].code).toLong()
                    xor (keyLong xor 0x44faa26c9055767dL)
                    xor (keyInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                    xor (keyChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()
                ).toInt().toChar()
            state.index++
        }
        val text = String(result)
        val tail = stepCounter + 39
        // stepCounter + 39 is reduced modulo 128 again, keeping loopCounter in 0..127.
        loopCounter = tail % 128
        if (tail % 2 != 0) {
            val unusedQuotient = 25 / 0
            out[0] = text
            return
        }
        out[0] = text
    }

    @JvmStatic
    internal fun initKeys() {
        // Calling initKeys again just restores these same values.
        keyLong = 4970463725918451325L
        keyInt = -1873447299
        keyChar = '\u78c8'
    }

    /** Builds a string from [encodedBytes]; every character has a zero high byte. */
    private fun decodeString(lengthUnits: Short, offsetUnits: Int, startUnits: Short): String {
        val source = encodedBytes
        // current's low 8 bits become each output byte (toByte truncates), so it may drift outside
        // the byte range without effect.
        var current = startUnits * 4 + 66
        val lastIndex = lengthUnits * 4
        // Starting at 3 - offsetUnits * 4 and pre-incrementing, the first read is at index 4 -
        // offsetUnits * 4.
        var sourceIndex = 3 - offsetUnits * 4
        // The result has lengthUnits * 4 + 1 characters; lengthUnits 0 gives one character taken
        // from current alone, and no source byte is read.
        val decoded = ByteArray(lastIndex + 1)
        var index = -1
        if (source == null) {
            current += -lastIndex
        }
        while (true) {
            index++
            decoded[index] = current.toByte()
            if (index == lastIndex) {
                return String(CharArray(decoded.size) { (decoded[it].toInt() and 0xff).toChar() })
            }
            sourceIndex++
            current += -source[sourceIndex]
        }
    }
}
