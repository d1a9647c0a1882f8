/*
 * Supplies a function object that inflates FragmentChequeManagementBinding from a LayoutInflater,
 * an optional parent and an attach flag. The object extends Kotlin's FunctionReferenceImpl, so its
 * name and JVM signature are built during class initialization by referenceName and
 * referenceSignature, which both call decode on a slice of encryptedChars. decode turns each
 * character into a value through three methods fetched by reflection from MethodLookup and cached
 * by numeric id, and tableString builds the names those lookups use from nameTable. The top-level
 * counters are shared state that decode rewrites on each call.
 */
package app.com.brd.ui.account.chequemanagement.display

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import app.com.brd.databinding.FragmentChequeManagementBinding
import kotlin.jvm.internal.FunctionReferenceImpl
import app.reflect.IntHolder
import runtime.MethodLookup
import java.lang.reflect.Method

/** Table the names of the reflectively loaded methods are built from. */
private val nameTable = byteArrayOf()

private const val levelTable = 77

/**
 * Both counters are rewritten modulo 128, so they stay in 0..127; decodeCounter also picks which
 * branch of decode's first loop runs.
 */
private var decodeCounter = 0
private var decodeStep = 1

/** Encrypted characters of the reference's name and signature. */
private val encryptedChars = charArrayOf()

/** Key of the name and signature cipher. */
private val cipherKey = 4202662387353256361L

/** Decrypts the name of the referenced function. */
private fun referenceName(): String {
    // The slice offset, key and length come from platform calls, and decode hands back its string
    // through the one-element out array rather than a return value.
    val offset = -1 - TextUtils.indexOf("", '0', 0)
    val minVolume = AudioTrack.getMinVolume()
    val key = ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 33032).toChar()
    val length = ImageFormat.getBitsPerPixel(0) + 8
    val out = arrayOfNulls<Any>(1)
    decode(offset, key, length, out)
    // intern returns the pooled instance, so equal strings produced here share one object.
    return (out[0] as String).intern()
}

/** Decrypts the JVM signature of the referenced function. */
private fun referenceSignature(): String {
    // Same scheme as referenceName, but with its own offset, key and length into encryptedChars.
    val offset = 7 - ExpandableListView.getPackedPositionGroup(0L)
    val key = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
    val length = 120 - View.MeasureSpec.makeMeasureSpec(0, 0)
    val out = arrayOfNulls<Any>(1)
    decode(offset, key, length, out)
    return (out[0] as String).intern()
}

/**
 * Decrypts [length] characters of [encryptedChars] starting at [offset] with [key] and stores
 * the resulting string in out[0].
 */
private fun decode(offset: Int, key: Char, length: Int, out: Array<Any?>) {
    // The index lives in an IntHolder so the third reflective call can receive it as an object.
    val counter = IntHolder()
    val values = LongArray(length)
    counter.index = 0
    // No statement in this loop assigns counter.index; it changes only if the third reflective
    // call, which receives counter twice, changes it.
    while (counter.index < length) {
        val step = decodeCounter + 3
        decodeStep = step % 128
        // decodeCounter is not written during this loop, so every iteration of one call takes the
        // same branch; from the starting value 0, step is 3, which is odd, so the first branch
        // runs.
        if (step % 2 != 0) {
            val position = counter.index
            val encrypted = encryptedChars[offset + position]
            val charValue = try {
                // Each lookup first asks the cache by id and only on a miss loads the method, here
                // one taking a single Int, with a name built by tableString.
                var method = MethodLookup.cachedMethod(-723015336)
                if (method == null) {
                    val nameOffset = 112 - Color.alpha(0)
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    val nameLength = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 5
                    val nameKey = Drawable.resolveOpacity(0, 0).toChar()
                    val start = nameTable[1]
                    val size = (start - 2).toByte()
                    method = MethodLookup.loadMethod(nameOffset, nameLength, nameKey, 1787546822, false,
                        tableString(start.toShort(), size.toShort(), size),
                        arrayOf<Class<*>>(Int::class.java))
                }
                (method as Method).invoke(null, encrypted.code) as Long
            } catch (e: Throwable) {
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException; rethrowing its cause lets callers see the original
                // exception, while failures without a cause are rethrown unchanged.
                throw e.cause ?: e
            }
            // The second method receives the mapped value together with its position, cipherKey
            // and key, so its result can depend on where the character sits in the slice.
            val decrypted = try {
                var method = MethodLookup.cachedMethod(-1106379734)
                if (method == null) {
                    val nameOffset = 535 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                    val nameLength = TextUtils.getOffsetAfter("", 0) + 3
                    val nameKey = (-1 - Process.getGidForName("")).toChar()
                    val start = nameTable[0]
                    val size = (start - 1).toByte()
                    method = MethodLookup.loadMethod(nameOffset, nameLength, nameKey, 6396340, false,
                        tableString(start.toShort(), size.toShort(), size),
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java))
                }
                (method as Method).invoke(null, charValue, position.toLong(), cipherKey, key.code) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Results are stored by position so the second loop can read them back in order.
            values[position] = decrypted
            try {
                var method = MethodLookup.cachedMethod(-1087935850)
                if (method == null) {
                    val nameOffset = 414 - (ViewConfiguration.getLongPressTimeout() shr 16)
                    val nameLength = -16777206 - Color.rgb(0, 0, 0)
                    val nameKey = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                    val start = (nameTable[0] - 1).toByte()
                    val size = start
                    method = MethodLookup.loadMethod(nameOffset, nameLength, nameKey, 21696264, false,
                        tableString(start.toShort(), size.toShort(), size),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                }
                (method as Method).invoke(null, counter, counter)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        } else {
            // This branch makes the same three reflective calls with different arithmetic for the
            // lookup arguments, and reads encryptedChars at offset / position instead of offset +
            // position.
            val position = counter.index
            val encrypted = encryptedChars[offset / position]
            val charValue = try {
                var method = MethodLookup.cachedMethod(-723015336)
                if (method == null) {
                    val nameOffset = Gravity.getAbsoluteGravity(0, 0) + 112
                    val nameLength = TextUtils.indexOf("", "", 0) + 6
                    val nameKey = View.resolveSize(0, 0).toChar()
                    val start = nameTable[1]
                    val size = (start - 2).toByte()
                    method = MethodLookup.loadMethod(nameOffset, nameLength, nameKey, 1787546822, false,
                        tableString(start.toShort(), size.toShort(), size),
                        arrayOf<Class<*>>(Int::class.java))
                }
                (method as Method).invoke(null, encrypted.code) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val decrypted = try {
                var method = MethodLookup.cachedMethod(-1106379734)
                if (method == null) {
                    val nameOffset = 534 - MotionEvent.axisFromString("")
                    val nameLength = 3 - TextUtils.getOffsetAfter("", 0)
                    val nameKey = (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
                    val start = nameTable[0]
                    val size = (start - 1).toByte()
                    method = MethodLookup.loadMethod(nameOffset, nameLength, nameKey, 6396340, false,
                        tableString(start.toShort(), size.toShort(), size),
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java))
                }
                (method as Method).invoke(null, charValue, position.toLong(), cipherKey, key.code) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            values[position] = decrypted
            try {
                var method = MethodLookup.cachedMethod(-1087935850)
                if (method == null) {
                    val nameOffset = 414 - Color.alpha(0)
                    val nameLength = 10 - ExpandableListView.getPackedPositionType(0L)
                    val nameKey = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                    val start = (nameTable[0] - 1).toByte()
                    val size = start
                    method = MethodLookup.loadMethod(nameOffset, nameLength, nameKey, 21696264, false,
                        tableString(start.toShort(), size.toShort(), size),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                }
                (method as Method).invoke(null, counter, counter)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }
    // Second pass: converts the stored values into characters, again relying on the reflective
    // call to move counter.index.
    val chars = CharArray(length)
    counter.index = 0
    val step = decodeStep + 125
    decodeCounter = step % 128
    while (counter.index < length) {
        val nextStep = decodeStep + 69
        decodeCounter = nextStep % 128
        // toInt().toChar() keeps only the low 16 bits of each value; for example 0x10041 becomes
        // 0x0041, the character 'A'.
        chars[counter.index] = values[counter.index].toInt().toChar()
        try {
            var method = MethodLookup.cachedMethod(-1087935850)
            if (method == null) {
                val nameOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 414
                val nameLength = (ViewConfiguration.getTapTimeout() shr 16) + 10
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val nameKey = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
                val start = (nameTable[0] - 1).toByte()
                val size = start
                method = MethodLookup.loadMethod(nameOffset, nameLength, nameKey, 21696264, false,
                    tableString(start.toShort(), size.toShort(), size),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, counter, counter)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // The string is built from the whole chars array, so its length always equals length.
    out[0] = String(chars)
}

/** Builds a method name for the reflective lookups out of [nameTable]. */
private fun tableString(seed: Short, position: Short, count: Byte): String {
    // The first byte is 109 - 2 * seed and each following byte adds the next nameTable entry to a
    // running sum, starting at index position * 4 + 4; for example seed 3 and count 2 give a first
    // byte of 103 and last = 4, so five bytes are produced.
    var value = 109 - seed * 2
    val last = count * 2
    val table = nameTable
    var index = position * 4 + 4
    val bytes = ByteArray(last + 1)
    if (table == null) {
        value = last + index
        index++
    }
    var i = 0
    while (true) {
        // toByte keeps only the low 8 bits, so the running sum wraps; a value of 300 is stored as
        // 44.
        bytes[i] = value.toByte()
        if (i == last) {
            // Each byte becomes one character with a zero high byte.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
        i++
        value += table[index]
        index++
    }
}

/** Reference to [FragmentChequeManagementBinding.inflate] that creates the fragment's binding. */
internal object ChequeManagementFragmentInflater :
    FunctionReferenceImpl(3, FragmentChequeManagementBinding::class.java, referenceName(), referenceSignature(), 0),
    Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {

    /**
     * These counters are rewritten modulo 128 in init and invoke but are never read to produce a
     * result.
     */
    private var invokeCounter = 0
    private var invokeStep = 1
    private var initCounter = 0
    private var initStep = 1

    /**
     * With initStep 1, step is 114, which is even, so the division is not reached and initCounter
     * becomes 114.
     */
    init {
        val step = initStep + 113
        initCounter = step % 128
        if (step % 2 != 0) {
            30 / 0
        }
    }

    /**
     * Passes all three arguments unchanged to FragmentChequeManagementBinding.inflate and returns
     * its binding; from invokeStep 1 the counter updates set invokeCounter to 40 and then 104
     * without affecting the result.
     */
    override fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToParent: Boolean
    ): FragmentChequeManagementBinding {
        val step = invokeStep + 39
        invokeCounter = step % 128
        val binding = FragmentChequeManagementBinding.inflate(inflater, group, attachToParent)
        val nextStep = invokeStep + 103
        invokeCounter = nextStep % 128
        return binding
    }
}
