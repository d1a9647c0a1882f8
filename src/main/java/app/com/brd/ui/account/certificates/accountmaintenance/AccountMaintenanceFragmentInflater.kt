/*
 * Builds a Kotlin function reference that inflates FragmentAccountMaintenanceBinding, with the
 * name and signature strings handed to FunctionReferenceImpl computed once during file
 * initialization. The inflaterNames initializer calls initTables to set charTable and seedKey,
 * then decodeInflaterNames calls buildString twice. Each buildString call reads a slice of
 * charTable and transforms each char through methods fetched by MethodLookup. decodeName supplies
 * the method names for those lookups, built from nameBytes. buildString depends on initTables
 * having run first, because it reads both charTable and seedKey.
 */
package app.com.brd.ui.account.certificates.accountmaintenance

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import app.com.brd.databinding.FragmentAccountMaintenanceBinding
import app.reflect.IntHolder
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 3 matches Function3, the owner is the binding class, inflaterNames[0] and [1] fill the
 * name and signature slots, and the flags are 0.
 */
internal object AccountMaintenanceFragmentInflater : FunctionReferenceImpl(3, FragmentAccountMaintenanceBinding::class.java, inflaterNames[0], inflaterNames[1], 0), Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
    /**
     * Delegates straight to the generated static inflate, with p2 as the attach-to-parent flag.
     */
    override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): FragmentAccountMaintenanceBinding = FragmentAccountMaintenanceBinding.inflate(p0, p1, p2)
}

/**
 * initTables runs only for its side effect, and its Unit result is ignored by let.
 */
private val inflaterNames = initTables().let { decodeInflaterNames() }

private var charTable: CharArray = CharArray(0)
private var seedKey: Long = -3139083894712572917L

private val nameBytes: ByteArray = byteArrayOf()

private fun initTables() {
    charTable = charArrayOf()
    seedKey = -3139083894712572917L
}

private fun decodeInflaterNames(): Array<String> {
    // The sign of each platform value, mapped to -1, 0 or 1, shifts the offset, key and limit
    // passed to buildString.
    val minVolume = AudioTrack.getMinVolume()
    val scrollFriction = ViewConfiguration.getScrollFriction()
    // View.getDefaultSize(0, 0) returns 0 because a zero measure spec is UNSPECIFIED, so the limit
    // here is 7 chars.
    val s1 = buildString(
        if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1,
        ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 8976).toChar(),
        View.getDefaultSize(0, 0) + 7
    ).intern()
    val gidOffset = Process.getGidForName("") + 8
    val secondKey = (13731 - TextUtils.indexOf("", "", 0)).toChar()
    // Only the sign of this timestamp is used, giving 120, 121 or 122 as the limit.
    val elapsed = SystemClock.elapsedRealtimeNanos()
    val s2 = buildString(
        gidOffset,
        secondKey,
        (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 121
    ).intern()
    // Index 0 and index 1 are read in that order by the FunctionReferenceImpl call.
    return arrayOf(s1, s2)
}

// Decodes `limit` chars of charTable starting at `offset`, using reflectively loaded helper methods.
private fun buildString(offset: Int, key: Char, limit: Int): String {
    // The counter is a shared mutable holder, so the reflective advance call can change it in
    // place. Each loop ends only if that call raises counter.index to limit.
    val counter = IntHolder()
    val values = LongArray(limit)
    counter.index = 0
    while (counter.index < limit) {
        val idx = counter.index
        // A negative offset, or offset + limit beyond charTable, throws
        // ArrayIndexOutOfBoundsException here.
        val encoded = charTable[offset + idx]
        val charValue: Long = try {
            // A lookup by id is tried first. loadMethod is reached only when nothing is cached
            // under that id.
            var method = MethodLookup.findCached(-723015336)
            if (method == null) {
                val b: Byte = -1
                val zero = (b + 1).toByte()
                method = MethodLookup.loadMethod(
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 112,
                    Color.red(0) + 6,
                    TextUtils.getCapsMode("", 0, 0).toChar(),
                    1787546822,
                    false,
                    decodeName(b.toShort(), zero.toInt(), zero + 2),
                    arrayOf<Class<*>>(Int::class.java)
                )
            }
            (method as Method).invoke(null, encoded.code) as Long
        } catch (e: Throwable) {
            // Reflection wraps the target's exception, so its cause is rethrown to surface the
            // original failure.
            throw e.cause ?: e
        }
        val mixed: Long = try {
            var method = MethodLookup.findCached(-1106379734)
            if (method == null) {
                val first = TextUtils.indexOf("", "", 0) + 535
                val maxVolume = AudioTrack.getMaxVolume()
                val second = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 2
                val b: Byte = -1
                val zero = (b + 1).toByte()
                method = MethodLookup.loadMethod(
                    first,
                    second,
                    Drawable.resolveOpacity(0, 0).toChar(),
                    6396340,
                    false,
                    decodeName(b.toShort(), zero.toInt(), zero + 1),
                    arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                )
            }
            (method as Method).invoke(null, charValue, idx.toLong(), seedKey, key.code) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        values[idx] = mixed
        // Advances counter.index
        try {
            var method = MethodLookup.findCached(-1087935850)
            if (method == null) {
                val first = Drawable.resolveOpacity(0, 0) + 414
                val second = 9 - ImageFormat.getBitsPerPixel(0)
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val b: Byte = -1
                val zero = (b + 1).toByte()
                method = MethodLookup.loadMethod(
                    first,
                    second,
                    ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar(),
                    21696264,
                    false,
                    decodeName(b.toShort(), zero.toInt(), zero.toInt()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, counter, counter)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Second pass: the Long values from the first pass are narrowed to chars.
    val chars = CharArray(limit)
    counter.index = 0
    while (counter.index < limit) {
        // toInt().toChar() keeps only the low 16 bits of each Long.
        chars[counter.index] = values[counter.index].toInt().toChar()
        // Advances counter.index
        try {
            var method = MethodLookup.findCached(-1087935850)
            if (method == null) {
                val b: Byte = -1
                val zero = (b + 1).toByte()
                method = MethodLookup.loadMethod(
                    414 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                    10 - (ViewConfiguration.getEdgeSlop() shr 16),
                    View.getDefaultSize(0, 0).toChar(),
                    21696264,
                    false,
                    decodeName(b.toShort(), zero.toInt(), zero.toInt()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, counter, counter)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    return String(chars)
}

private fun decodeName(seed: Short, lengthKey: Int, valueKey: Int): String {
    val step = lengthKey * 4
    // Example: with lengthKey 0 the output holds one byte. Its value is 109 - 2 * valueKey, giving
    // 109, 107 or 105 for valueKey 0, 1 or 2.
    var current = 109 - valueKey * 2
    val source = nameBytes
    var index = seed + 4
    // A larger negative lengthKey gives a longer output. lengthKey 0 yields exactly one byte.
    val out = ByteArray(1 - step)
    val last = 0 - step
    var pos = -1
    @Suppress("SENSELESS_COMPARISON")
    if (source == null) {
        pos = -1
        current = index + current
    }
    while (true) {
        pos++
        out[pos] = current.toByte()
        index++
        if (pos == last) {
            // Each byte becomes one char with a zero high byte
            return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
        }
        // Every later byte is the running sum of earlier source bytes added to the starting value,
        // truncated to a byte when it is stored.
        current += source[index]
    }
}
