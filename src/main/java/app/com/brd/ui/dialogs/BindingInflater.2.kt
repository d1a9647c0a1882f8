/*
 * Builds, when the file's properties are first initialised, the two strings that BindingInflater
 * passes to its function-reference base, and exposes a three-argument function that inflates
 * DialogGenerateReceiptBmvBinding. initFunctionNames calls decodeEntry twice, each time with
 * arguments built from a constant and an Android framework call. decodeEntry gets helper methods
 * from MethodLookup, either cached by an integer id or resolved with a name from lookupName, and
 * calls them reflectively. It then mixes the key fields with byteTable or shortTable to append
 * characters. initKeys must run before any decoding. The tick and tock counters are file-level
 * state that decodeEntry changes as it runs.
 */
package app.com.brd.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import app.com.brd.databinding.DialogGenerateReceiptBmvBinding
import kotlin.jvm.internal.FunctionReferenceImpl
import java.lang.reflect.Method
import reflect.MethodLookup
import app.reflect.PositionHolder

private const val MIX_KEY: Long = 0x2b0eaabdaf2d6d33L

/**
 * XOR with MIX_KEY, then toInt keeps only the low 32 bits. Callers that pass a byte or short entry
 * truncate the result again with toByte or toShort.
 */
private fun unmix(v: Long): Int = (v xor MIX_KEY).toInt()

private val nameBytes: ByteArray = byteArrayOf()

private val nameSeed = 133

/**
 * Each update sets one counter from the other plus a constant, modulo 128, so both stay in 0..127.
 * decodeEntry tests their parity to choose paths.
 */
private var tickCounter = 0

private var tockCounter = 1

private var indexKey = 0

private var shortTable: ShortArray? = null

private var offsetKey = 0

private var stepKey = 0

private var byteTable: ByteArray? = null

/**
 * Sets the three integer keys and byteTable that decodeEntry reads. Until this runs they keep the
 * values declared above, for example offsetKey stays 0.
 */
private fun initKeys() {
    indexKey = 239442646
    offsetKey = -1355977365
    stepKey = -674496189
    byteTable = byteArrayOf()
}

/**
 * Runs initKeys first, then decodes a name and a signature into one-slot arrays and returns both
 * strings interned.
 */
private fun initFunctionNames(): Array<String> {
    initKeys()
    val nameStart = -81 - Color.red(0)
    val nameOffset = TextUtils.indexOf("", "", 0, 0) + 1586956315
    val maxVolume = AudioTrack.getMaxVolume()
    // One minus the sign of the maximum volume: a positive volume gives 0 and a zero volume gives
    // 1.
    val nameShift = (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toShort()
    // Shifting right by 16 gives 0 for any timeout below 65536, so only the high bits of the value
    // reach nameMask.
    val nameMask = (ViewConfiguration.getTapTimeout() shr 16).toByte()
    val nameStep = -2028039175 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
    val nameOut = arrayOfNulls<Any>(1)
    decodeEntry(nameStart, nameOffset, nameShift, nameMask, nameStep, nameOut)
    // decodeEntry always writes builder.toString() into out[0] unless it throws, so this cast to
    // String holds.
    val funcName = (nameOut[0] as String).intern()
    val signatureStart = (ViewConfiguration.getWindowTouchSlop() shr 8) + 32
    val signatureOffset = 1586956321 - View.MeasureSpec.getMode(0)
    val signatureShift = TextUtils.indexOf("", "", 0).toShort()
    val signatureMask = (TextUtils.indexOf("", '0', 0, 0) + 1).toByte()
    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
    val signatureStep = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) - 2028039175
    val signatureOut = arrayOfNulls<Any>(1)
    decodeEntry(signatureStart, signatureOffset, signatureShift, signatureMask, signatureStep, signatureOut)
    return arrayOf(
        funcName,
        (signatureOut[0] as String).intern()
    )
}

/**
 * Top-level properties initialise in textual order, so the vars above are set to their declared
 * values before initFunctionNames runs and overwrites them in initKeys. Moving this line above
 * them would let their declared values overwrite what initKeys set.
 */
private val functionNames: Array<String> = initFunctionNames()

// Assembles a string from the key tables and stores it in out[0].
private fun decodeEntry(seed: Int, offset: Int, shift: Short, mask: Byte, step: Int, out: Array<Any?>) {
    // holder carries index, current, previous and count between the reflective helper and the
    // character loop below.
    val holder = PositionHolder()
    val builder = StringBuilder()
    val key = offsetKey
    var length: Int
    try {
        val args = arrayOfNulls<Any>(2)
        args[1] = key
        args[0] = seed
        // Looks up the helper by id first and resolves it only on a cache miss. The same pattern
        // repeats for every reflective call in this method.
        var method: Any? = MethodLookup.cached(-1536757839)
        if (method == null) {
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val first = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 183
            val second = Gravity.getAbsoluteGravity(0, 0) + 6
            val marker = TextUtils.indexOf("", "").toChar()
            val high = (-nameBytes[1]).toByte()
            val low = (high - 1).toByte()
            method = MethodLookup.resolve(
                first, second, marker, 436898351, false, lookupName(high.toShort(), low.toInt(), low.toInt()),
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
            )
        }
        // The helper receives seed and offsetKey. A result of -1 switches to the table lookup
        // below, and any other result is used directly as the character count.
        length = (method as Method).invoke(null, *args) as Int
    } catch (e: Throwable) {
        // A reflective call wraps the helper's own exception, so rethrowing the cause lets callers
        // see that exception rather than the wrapper.
        val cause = e.cause
        if (cause != null) {
            throw cause
        }
        throw e
    }
    // flag is later added to the start index, so the -1 path begins one entry further along.
    val flag = if (length == -1) 1 else 0
    if (flag != 0) {
        val next = tickCounter + 33
        tockCounter = next % 128
        // When byteTable is set, each of its bytes goes through the helper into a new array.
        // Whether that copy is null then picks the byte path or the short path.
        var table = byteTable
        if (table != null) {
            val size = table.size
            val decoded = ByteArray(size)
            for (pos in 0 until size) {
                val raw = table[pos]
                val value: Byte
                try {
                    val args = arrayOf<Any?>(raw.toInt())
                    var method: Any? = MethodLookup.cached(1027704143)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 344,
                            TextUtils.getCapsMode("", 0, 0) + 6,
                            KeyEvent.keyCodeFromString("").toChar(),
                            -2094145327, false, "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    value = (method as Method).invoke(null, *args) as Byte
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                decoded[pos] = value
            }
            table = decoded
        }
        if (table != null) {
            val source = byteTable
            val keyIndex = indexKey
            val position: Int
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = keyIndex
                args[0] = offset
                var method: Any? = MethodLookup.cached(-1536757839)
                if (method == null) {
                    val first = TextUtils.lastIndexOf("", '0') + 185
                    val second = (Process.myTid() shr 22) + 6
                    val marker = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                    val high = (-nameBytes[1]).toByte()
                    val low = (high - 1).toByte()
                    method = MethodLookup.resolve(
                        first, second, marker, 436898351, false, lookupName(high.toShort(), low.toInt(), low.toInt()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                // The helper maps offset and indexKey to the position read from byteTable on the
                // next step.
                position = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // The count becomes the unmixed entry plus the unmixed offsetKey, wrapped to a byte,
            // so it falls in -128..127.
            length = (unmix(source!![position].toLong()).toByte() + unmix(offsetKey.toLong())).toByte().toInt()
        } else {
            length = (unmix(shortTable!![offset + unmix(indexKey.toLong())].toLong()).toShort()
                    + unmix(offsetKey.toLong())).toShort().toInt()
        }
    }
    // A zero or negative count appends nothing, and out[0] receives an empty string.
    if (length > 0) {
        // Start index worked through with sample values: offset 10, length 5, unmixed indexKey k
        // and flag 0 give 13 + k. The loop then reads the table backwards from that index.
        holder.index = offset + length - 2 + unmix(indexKey.toLong()) + flag
        val stepKeyValue = stepKey
        val result: Any?
        try {
            val args = arrayOfNulls<Any>(4)
            args[3] = builder
            args[2] = stepKeyValue
            args[1] = step
            args[0] = holder
            var method: Any? = MethodLookup.cached(1851659315)
            if (method == null) {
                val first = 142 - Color.alpha(0)
                val second = Drawable.resolveOpacity(0, 0) + 6
                val uptimeMillis = SystemClock.uptimeMillis()
                val marker = ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 28754).toChar()
                val high = (nameBytes[1] + 1).toByte()
                val low = high
                method = MethodLookup.resolve(
                    first, second, marker, -802000467, false, lookupName(high.toShort(), low.toInt(), low.toInt()),
                    arrayOf<Class<*>>(
                        Any::class.java, Int::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!, Any::class.java
                    )
                )
            }
            // The helper receives holder, step, stepKey and builder and returns a StringBuilder.
            // holder.current then supplies the first character.
            result = (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        (result as StringBuilder).append(holder.current)
        holder.previous = holder.current
        var table = byteTable
        if (table != null) {
            val next = tockCounter + 89
            tickCounter = next % 128
            val size: Int
            val decoded: ByteArray
            // Both branches build a same-sized array. Only the counter update differs along this
            // path.
            if (next % 2 != 0) {
                size = table.size
                decoded = ByteArray(size)
            } else {
                size = table.size
                decoded = ByteArray(size)
            }
            for (pos in 0 until size) {
                val tick = tickCounter + 51
                tockCounter = tick % 128
                decoded[pos] = unmix(table[pos].toLong()).toByte()
            }
            table = decoded
        }
        val useBytes: Int
        if (table != null) {
            val parity = tickCounter + 125
            tockCounter = parity % 128
            // The byte table is used only when a table exists and the counter sum is odd.
            // Otherwise entries come from shortTable.
            useBytes = if (parity % 2 != 0) 1 else 0
        } else {
            useBytes = 0
        }
        // count starts at 1 because the first character is already appended, so the loop adds
        // length - 1 more.
        holder.count = 1
        while (holder.count < length) {
            if (useBytes != 0) {
                val value = unmix(byteTable!![holder.index--].toLong()).toByte()
                // Each character is the previous code plus ((entry + shift), truncated) XOR mask.
                // With sample values previous 'a' (97), entry 3, shift 0 and mask 0, the result is
                // 100, which is 'd'.
                holder.current = (holder.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
            } else {
                val value = unmix(shortTable!![holder.index--].toLong()).toShort()
                holder.current = (holder.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
            }
            builder.append(holder.current)
            holder.previous = holder.current
            holder.count++
        }
    }
    out[0] = builder.toString()
}

// Builds a Latin-1 name by walking nameBytes with running differences.
private fun lookupName(base: Short, count: Int, start: Int): String {
    // The first output byte is 110 - 2 * base, and reading starts at source index start * 4 + 4.
    var value = 110 - base * 2
    var pos = start * 4 + 4
    val source: ByteArray? = nameBytes
    val last = count * 2
    val result = ByteArray(last + 1)
    var index: Int
    if (source == null) {
        val previous = pos
        index = 0
        pos++
        value = previous + -last
    } else {
        index = 0
    }
    // Each next byte is the previous value minus the source byte at pos. For example, 110 followed
    // by a source byte of 1 gives 109.
    while (true) {
        result[index] = value.toByte()
        // The loop stops once index equals count * 2, so it writes count * 2 + 1 bytes, and
        // ISO-8859-1 maps each byte to one character.
        if (index == last) {
            return String(result, Charsets.ISO_8859_1)
        }
        val b = source!![pos]
        index++
        pos++
        value += -b
    }
}

/**
 * A function reference of arity 3 tied to DialogGenerateReceiptBmvBinding, whose name and
 * signature come from functionNames. It also implements Function3, so it can be passed wherever an
 * inflate lambda with that shape is expected.
 */
internal object BindingInflater : FunctionReferenceImpl(
    3, DialogGenerateReceiptBmvBinding::class.java, functionNames[0], functionNames[1], 0
),
    Function3<LayoutInflater, ViewGroup?, Boolean, DialogGenerateReceiptBmvBinding> {
    private var invokeCounter = 0

    private var invokeSeed = 1

    private var initCounter = 0

    private var initSeed = 1

    /**
     * With initSeed fixed at 1, initCounter becomes 16.
     */
    init {
        val next = initSeed + 15
        initCounter = next % 128
    }

    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): DialogGenerateReceiptBmvBinding {
        // invokeSeed is never reassigned, so next is always 52. That is even, so the odd branch is
        // skipped and the inflate result is returned.
        val next = invokeSeed + 51
        invokeCounter = next % 128
        if (next % 2 != 0) {
            DialogGenerateReceiptBmvBinding.inflate(p1, p2, p3)
            throw NullPointerException()
        }
        return DialogGenerateReceiptBmvBinding.inflate(p1, p2, p3)
    }
}
