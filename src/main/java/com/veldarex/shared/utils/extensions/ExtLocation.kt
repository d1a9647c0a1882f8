/*
 * Turns the device's position into a LocationData that records whether its address lies in a
 * service area, which region it maps to, and its coordinates. Country codes, city names, region
 * names and separators are kept encoded and rebuilt at runtime by three decoders, which call
 * helper methods that MethodLookup finds and caches by integer id. The cities list is decoded once
 * while the file initializes, right after initDecodeSeeds sets the shared seeds. The Fragment
 * extensions get coordinates from the fused location provider or LocationTracker and
 * reverse-geocode them with Geocoder, using the callback form on API 33+ and the blocking form
 * below. getRegion and the city check then finish the result, and the address-lookup paths fall
 * back to an empty LocationData when no usable address appears.
 */
package com.veldarex.shared.utils.extensions

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.location.Address
import android.location.Geocoder
import android.media.AudioTrack
import android.os.Build
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment

import app.reflect.CounterHolder
import app.reflect.IntTriple
import reflect.MethodLookup
import app.reflect.PairHolder

import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents
import com.veldarex.shared.data.model.bmv.LocationData
import com.veldarex.shared.extensions.toLowercase
import com.veldarex.shared.utils.LocationTracker

import java.lang.reflect.Method
import java.util.Locale

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Seed mixed into each value in decodeLongKeys. It keeps its 0L initializer until initDecodeSeeds
 * runs, so it must stay declared above cities: a declaration below would run its initializer
 * afterwards and reset the seed.
 */
private var decodeSeedA: Long = 0L
/**
 * Key passed as the second Int argument to the per-character helper in decodeCharKeys. It is set
 * by initDecodeSeeds under the same ordering rule as decodeSeedA.
 */
private var decodeSeedB: Int = 0

/**
 * Byte table read by buildMethodName; its element at index 3 also supplies the count and start
 * arguments when decodeCharKeys resolves a helper on a cache miss.
 */
private val encodedBytes: ByteArray = byteArrayOf()

/**
 * Byte table read by buildListenerMethodName while building helper names for decodeListenerPairs.
 */
private val listenerBytes: ByteArray = byteArrayOf()
/**
 * Round key mixed into the shifted first half in decodeListenerPairs, after an xor with a Long
 * constant and truncation to 16 bits.
 */
private val listenerRoundKey1: Char = '\u660f'
/**
 * Round key passed unchanged, as its char code, to the helper that produces the new second half in
 * each round.
 */
private val listenerRoundKey2: Char = '\u47c1'
/**
 * Round key mixed into the shifted new second half, truncated the same way as listenerRoundKey1.
 */
private val listenerRoundKey3: Char = '\ue1c6'
/**
 * Round key passed as its char code to the helper that produces the new first half in each round.
 */
private val listenerRoundKey4: Char = '\ub993'

/**
 * Must run before any decoder call, because decodeLongKeys and decodeCharKeys read both seeds. The
 * cities initializer calls it first, and every function here lives in the same file class, so any
 * call into the file triggers that initialization.
 */
private fun initDecodeSeeds() {
    decodeSeedA = 6431944519094714761L
    decodeSeedB = -1215772488
}

// Encoded city names, decoded once when the file is loaded.
internal val cities: List<String> = run {
    // Sets the seeds before the first decode in this list; without this call both decoders would
    // work with zero seeds.
    initDecodeSeeds()
    listOf(
        run {
            val result = Array<String?>(1) { null }
            // decodeLongKeys takes an Int seed, the encoded characters and the output slot. The
            // first argument is an integer expression built from platform calls.
            decodeLongKeys(PointF.length(0f, 0f).compareTo(0f) + 8363, charArrayOf(), result)
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            // decodeCharKeys takes its arguments as offset, reverse flag, rotation, encoded
            // characters, output length and output slot.
            decodeCharKeys(
                251 - ((android.os.Process.getThreadPriority(0) + 20) shr 6), true,
                4 - PointF.length(0f, 0f).compareTo(0f), charArrayOf(), 9 - Color.alpha(0), result
            )
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeCharKeys(
                258 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), false,
                PointF.length(0f, 0f).compareTo(0f) + 1, charArrayOf(), MotionEvent.axisFromString("") + 7, result
            )
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeCharKeys(
                TextUtils.indexOf("", "", 0, 0) + 247, true, 3 - Color.red(0), charArrayOf(),
                16 - ViewConfiguration.getScrollFriction().compareTo(0f), result
            )
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeCharKeys(
                254 - AudioTrack.getMinVolume().compareTo(0f), true, 1 - TextUtils.indexOf("", '0'),
                charArrayOf(), KeyEvent.keyCodeFromString("") + 9, result
            )
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeCharKeys(
                Color.red(0) + 256, false, ExpandableListView.getPackedPositionGroup(0L) + 5, charArrayOf(),
                5 - (KeyEvent.getMaxKeyCode() shr 16), result
            )
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeCharKeys(
                250 - MotionEvent.axisFromString(""), false, 3 - (ViewConfiguration.getPressedStateDuration() shr 16),
                charArrayOf(), 7 - View.MeasureSpec.getSize(0), result
            )
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeLongKeys(4591 - Color.argb(0, 0, 0, 0), charArrayOf(), result)
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeCharKeys(
                ExpandableListView.getPackedPositionGroup(0L) + 252, true, View.MeasureSpec.getMode(0) + 6,
                charArrayOf(), (KeyEvent.getMaxKeyCode() shr 16) + 6, result
            )
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            // The seed argument comes from comparing a platform timeout with zero, so it is the
            // constant plus -1, 0 or 1.
            decodeLongKeys(ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 43206, charArrayOf(), result)
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeLongKeys(TextUtils.lastIndexOf("", '0') + 6132, charArrayOf(), result)
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeCharKeys(
                ViewConfiguration.getScrollFriction().compareTo(0f) + 254, false,
                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 7, charArrayOf(),
                SystemClock.elapsedRealtime().compareTo(0L) + 8, result
            )
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeLongKeys(37991 - TextUtils.getOffsetBefore("", 0), charArrayOf(), result)
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeCharKeys(
                (android.os.Process.myTid() shr 22) + 254, true, TypedValue.complexToFloat(0).compareTo(0f) + 1,
                charArrayOf(), 8 - TextUtils.getTrimmedLength(""), result
            )
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeLongKeys(40343 - KeyEvent.keyCodeFromString(""), charArrayOf(), result)
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeLongKeys(2909 - ((android.os.Process.getThreadPriority(0) + 20) shr 6), charArrayOf(), result)
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeLongKeys(31013 - Color.blue(0), charArrayOf(), result)
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeCharKeys(
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 253, true, 7 - KeyEvent.getDeadChar(0, 0),
                charArrayOf(), 8 - TextUtils.lastIndexOf("", '0', 0, 0), result
            )
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeCharKeys(
                251 - KeyEvent.getDeadChar(0, 0), true, (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 5,
                charArrayOf(), View.getDefaultSize(0, 0) + 7, result
            )
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeLongKeys(TextUtils.lastIndexOf("", '0') + 17292, charArrayOf(), result)
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeLongKeys(TextUtils.lastIndexOf("", '0', 0, 0) + 28844, charArrayOf(), result)
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeLongKeys(1171 - (ViewConfiguration.getDoubleTapTimeout() shr 16), charArrayOf(), result)
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeCharKeys(
                250 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), false,
                5 - TextUtils.getOffsetBefore("", 0), charArrayOf(),
                ExpandableListView.getPackedPositionChild(0L) + 7, result
            )
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeLongKeys(43428 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L), charArrayOf(), result)
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeCharKeys(
                ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 247, false,
                13 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), charArrayOf(),
                KeyEvent.normalizeMetaState(0) + 13, result
            )
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeCharKeys(
                252 - (KeyEvent.getMaxKeyCode() shr 16), true, View.resolveSize(0, 0) + 7, charArrayOf(),
                View.combineMeasuredStates(0, 0) + 9, result
            )
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeLongKeys((android.os.Process.myPid() shr 22) + 49663, charArrayOf(), result)
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeLongKeys((ViewConfiguration.getJumpTapTimeout() shr 16) + 19597, charArrayOf(), result)
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeLongKeys(ExpandableListView.getPackedPositionType(0L) + 26861, charArrayOf(), result)
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeLongKeys(KeyEvent.getModifierMetaStateMask().toByte() + 21500, charArrayOf(), result)
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeCharKeys(
                ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 254, true,
                SystemClock.uptimeMillis().compareTo(0L) + 15, charArrayOf(),
                ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 30, result
            )
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeLongKeys(46957 - View.MeasureSpec.getSize(0), charArrayOf(), result)
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeCharKeys(
                255 - TextUtils.indexOf("", "", 0, 0), true, (ViewConfiguration.getScrollBarSize() shr 8) + 3,
                charArrayOf(), 6 - View.MeasureSpec.getSize(0), result
            )
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeCharKeys(
                254 - TypedValue.complexToFraction(0, 0f, 0f).compareTo(0f), false,
                TextUtils.indexOf("", '0') + 4, charArrayOf(),
                ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 5, result
            )
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeLongKeys(11942 - ViewConfiguration.getScrollFriction().compareTo(0f), charArrayOf(), result)
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeLongKeys(Gravity.getAbsoluteGravity(0, 0) + 62743, charArrayOf(), result)
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeCharKeys(
                ExpandableListView.getPackedPositionType(0L) + 249, false,
                TypedValue.complexToFloat(0).compareTo(0f) + 4, charArrayOf(), 7 - TextUtils.indexOf("", ""), result
            )
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeLongKeys(38039 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), charArrayOf(), result)
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeCharKeys(
                250 - TextUtils.lastIndexOf("", '0', 0), true, (ViewConfiguration.getScrollBarSize() shr 8) + 2,
                charArrayOf(), 10 - SystemClock.uptimeMillis().compareTo(0L), result
            )
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeCharKeys(
                Color.argb(0, 0, 0, 0) + 254, false, Gravity.getAbsoluteGravity(0, 0) + 8, charArrayOf(),
                8 - View.combineMeasuredStates(0, 0), result
            )
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeLongKeys((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 62971, charArrayOf(), result)
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeCharKeys(
                255 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0), true,
                -android.os.Process.getGidForName(""), charArrayOf(),
                6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), result
            )
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeCharKeys(
                249 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), true,
                5 - ViewConfiguration.getScrollFriction().compareTo(0f), charArrayOf(),
                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 9, result
            )
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeCharKeys(
                TextUtils.lastIndexOf("", '0') + 248, true, 4 - View.MeasureSpec.makeMeasureSpec(0, 0),
                charArrayOf(), KeyEvent.getModifierMetaStateMask().toByte() + 8, result
            )
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeLongKeys(8623 - (ViewConfiguration.getLongPressTimeout() shr 16), charArrayOf(), result)
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeCharKeys(
                251 - Drawable.resolveOpacity(0, 0), false, 4 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                charArrayOf(), TextUtils.indexOf("", '0') + 8, result
            )
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeCharKeys(
                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 254, false,
                6 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), charArrayOf(),
                7 - SystemClock.currentThreadTimeMillis().compareTo(-1L), result
            )
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeLongKeys(32801 - PointF.length(0f, 0f).compareTo(0f), charArrayOf(), result)
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeCharKeys(
                View.resolveSize(0, 0) + 249, true, 1 - ImageFormat.getBitsPerPixel(0), charArrayOf(),
                7 - (ViewConfiguration.getScrollBarSize() shr 8), result
            )
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeCharKeys(
                255 - TypedValue.complexToFraction(0, 0f, 0f).compareTo(0f), true,
                ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 7, charArrayOf(),
                Color.blue(0) + 6, result
            )
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeCharKeys(
                Color.green(0) + 257, true, CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 3,
                charArrayOf(), (ViewConfiguration.getTouchSlop() shr 8) + 5, result
            )
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeCharKeys(
                ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 253, false,
                3 - ExpandableListView.getPackedPositionGroup(0L), charArrayOf(),
                8 - (ViewConfiguration.getTouchSlop() shr 8), result
            )
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeLongKeys(33120 - SystemClock.currentThreadTimeMillis().compareTo(-1L), charArrayOf(), result)
            result[0]!!.intern()
        }
    )
}

// Decodes an encoded string into out[0] using reflectively resolved helpers.
private fun decodeLongKeys(seed: Int, chars: CharArray, out: Array<String?>) {
    val holder = PairHolder()
    // Stored in the holder so that the helpers, which receive the holder as an argument, can read
    // the seed.
    holder.seed = seed
    val length = chars.size
    val values = LongArray(length)
    holder.index = 0
    // Nothing in this loop increments holder.index itself, so the loop ends only if the advancing
    // helper at 472 moves the index forward.
    while (holder.index < chars.size) {
        val position = holder.index
        val encoded = chars[holder.index]
        val longValue = try {
            // Looks the helper up by id first. resolve, with its argument list, runs only on a
            // cache miss.
            var method = MethodLookup.cached(-80743950)
            if (method == null) {
                method = MethodLookup.resolve(
                    36 - ExpandableListView.getPackedPositionType(0L),
                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 6,
                    (MotionEvent.axisFromString("") + 36911).toChar(),
                    1162056812, false, "",
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, encoded.code, holder, holder) as Long
        } catch (e: Throwable) {
            // Method.invoke wraps the callee's exception in InvocationTargetException. Rethrowing
            // the cause surfaces the helper's own exception, or the reflective error itself when
            // there is no cause.
            throw e.cause ?: e
        }
        // Both seed terms are xored in, so changing decodeSeedA alters every decoded value of this
        // function.
        values[position] = longValue xor (decodeSeedA xor 0x2513b1a0286094e7L)
        try {
            var method = MethodLookup.cached(2115236661)
            if (method == null) {
                method = MethodLookup.resolve(
                    SystemClock.elapsedRealtime().compareTo(0L) + 29,
                    5 - android.os.Process.getGidForName(""),
                    (SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1).toChar(),
                    -1065380181, false, "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, holder, holder)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    val result = CharArray(length)
    // Resets the index so the second pass starts at 0. The same advancing helper drives this loop
    // too.
    holder.index = 0
    while (holder.index < chars.size) {
        // toInt().toChar() keeps only the low 16 bits, so a value of 0x10041 becomes 'A' (0x41).
        result[holder.index] = values[holder.index].toInt().toChar()
        try {
            var method = MethodLookup.cached(2115236661)
            if (method == null) {
                method = MethodLookup.resolve(
                    TextUtils.indexOf("", '0') + 31,
                    KeyEvent.getModifierMetaStateMask().toByte() + 7,
                    KeyEvent.keyCodeFromString("").toChar(),
                    -1065380181, false, "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, holder, holder)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // The output slot receives exactly chars.size characters.
    out[0] = String(result)
}

// Decodes an encoded string into out[0]; the result may be rotated and reversed.
private fun decodeCharKeys(
    offset: Int,
    reverse: Boolean,
    rotation: Int,
    chars: CharArray,
    length: Int,
    out: Array<String?>
) {
    // Shared mutable state holding the index, the current code and the rotation amount; the
    // helpers receive it and advance its index.
    val state = IntTriple()
    var result = CharArray(length)
    state.index = 0
    while (state.index < length) {
        state.current = chars[state.index].code
        // The sum wraps modulo 65536 in toChar. For example, offset 250 with code 65500 gives
        // 65750, which becomes char 214.
        result[state.index] = (offset + state.current).toChar()
        val position = state.index
        val encoded = result[position]
        // The seed is read once per character, so this decoder depends on initDecodeSeeds having
        // run.
        val key = decodeSeedB
        val decoded = try {
            var method = MethodLookup.cached(590080652)
            if (method == null) {
                // The table is read only when the cache misses. It supplies both the count and the
                // start value for buildMethodName.
                val first = encodedBytes[3]
                val second = first
                method = MethodLookup.resolve(
                    448 - TextUtils.indexOf("", ""),
                    View.getDefaultSize(0, 0) + 6,
                    (59492 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toChar(),
                    -1656254702, false,
                    buildMethodName((first - 1).toByte().toInt(), second.toShort(), (-second).toByte()),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                )
            }
            (method as Method).invoke(null, encoded.code, key) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        result[position] = decoded
        try {
            var method = MethodLookup.cached(-490233314)
            if (method == null) {
                val first = encodedBytes[3]
                val second = (first - 1).toByte()
                method = MethodLookup.resolve(
                    TextUtils.indexOf("", "") + 508,
                    (ViewConfiguration.getLongPressTimeout() shr 16) + 3,
                    (22441 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                    1554761600, false,
                    buildMethodName(second.toInt(), second.toShort(), (-first).toByte()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // This is a left rotation: with "abcde" and rotation 2, the tail of result gets "ab" and the
    // head gets "cde", giving "cdeab". A rotation equal to length leaves the text unchanged.
    if (rotation > 0) {
        state.shift = rotation
        val copy = CharArray(length)
        System.arraycopy(result, 0, copy, 0, length)
        // Copying from the snapshot is required, because shifting within result itself would
        // overwrite characters before they are moved.
        System.arraycopy(copy, 0, result, length - state.shift, state.shift)
        System.arraycopy(copy, state.shift, result, 0, length - state.shift)
    }
    // Reversal happens after rotation, so "cdeab" becomes "baedc". The order of the two steps
    // matters for the output.
    if (reverse) {
        val reversed = CharArray(length)
        state.index = 0
        // As in the first loop, only the helper call advances state.index here.
        while (state.index < length) {
            reversed[state.index] = result[length - state.index - 1]
            try {
                var method = MethodLookup.cached(-490233314)
                if (method == null) {
                    val first = encodedBytes[3]
                    val second = (first - 1).toByte()
                    method = MethodLookup.resolve(
                        508 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        3 - TextUtils.getTrimmedLength(""),
                        (22442 - SystemClock.uptimeMillis().compareTo(0L)).toChar(),
                        1554761600, false,
                        buildMethodName(second.toInt(), second.toShort(), (-first).toByte()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        result = reversed
    }
    out[0] = String(result)
}

// Decodes an encoded string into out[0], two characters at a time.
private fun decodeListenerPairs(length: Int, chars: CharArray, out: Array<String?>) {
    val counter = CounterHolder()
    val result = CharArray(chars.size)
    counter.index = 0
    val pair = CharArray(2)
    while (counter.index < chars.size) {
        pair[0] = chars[counter.index]
        pair[1] = chars[counter.index + 1]
        // The round sum starts here and falls by 40503 each round, reaching -589824 after the 16th
        // round. It stays within Int range.
        var sum = 58224
        var round = 0
        while (round < 16) {
            val second = pair[1]
            val first = pair[0]
            // Mixes the first half with the running sum and with the first half shifted left by 4
            // plus a truncated round key. toInt() keeps the low 32 bits of the xor, and toChar()
            // keeps the low 16 of those.
            val mixed = (first.code + sum) xor
                ((first.code shl 4) + (listenerRoundKey1.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
            // ushr is a logical shift, so zeros fill from the left. Char codes are non-negative in
            // any case.
            val shifted = first.code ushr 5
            val roundKey = listenerRoundKey2
            val newSecond = try {
                var method = MethodLookup.cached(-1840227751)
                if (method == null) {
                    val b: Byte = 0
                    val b1 = (b + 1).toByte()
                    method = MethodLookup.resolve(
                        KeyEvent.getModifierMetaStateMask().toByte() + 393,
                        10 - Color.alpha(0),
                        (KeyEvent.normalizeMetaState(0) + 52783).toChar(),
                        742145991, false,
                        buildListenerMethodName(b, b1.toShort(), (b1 - 1).toByte().toInt()),
                        arrayOf<Class<*>>(
                            Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                        )
                    )
                }
                (method as Method).invoke(null, second.code, mixed, shifted, roundKey.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The new second half must be stored before the next step, because the first-half
            // update is computed from it.
            pair[1] = newSecond
            val unchanged = pair[0]
            val mixedSecond = (newSecond.code + sum) xor
                ((newSecond.code shl 4) + (listenerRoundKey3.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
            val shiftedSecond = newSecond.code ushr 5
            val secondKey = listenerRoundKey4
            val newFirst = try {
                var method = MethodLookup.cached(-1840227751)
                if (method == null) {
                    val b: Byte = 0
                    val b1 = (b + 1).toByte()
                    method = MethodLookup.resolve(
                        Gravity.getAbsoluteGravity(0, 0) + 392,
                        ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 9,
                        (TextUtils.indexOf("", "", 0, 0) + 52783).toChar(),
                        742145991, false,
                        buildListenerMethodName(b, b1.toShort(), (b1 - 1).toByte().toInt()),
                        arrayOf<Class<*>>(
                            Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                        )
                    )
                }
                (method as Method).invoke(null, unchanged.code, mixedSecond, shiftedSecond, secondKey.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            pair[0] = newFirst
            // Updating the sum after both halves keeps the two helper calls within a round on the
            // same sum value.
            sum -= 40503
            round++
        }
        // Each block is written back in place. The counter helper below must move counter.index
        // forward for the outer loop to end.
        result[counter.index] = pair[0]
        result[counter.index + 1] = pair[1]
        try {
            var method = MethodLookup.cached(874239138)
            if (method == null) {
                val b: Byte = 0
                val b1 = b
                method = MethodLookup.resolve(
                    408 - TextUtils.indexOf("", "", 0, 0),
                    TextUtils.indexOf("", '0') + 7,
                    TextUtils.indexOf("", "").toChar(),
                    -1971867332, false,
                    buildListenerMethodName(b, b1.toShort(), b1.toInt()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, counter, counter)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Only the first length characters are kept, which lets padding in the last block be dropped.
    out[0] = String(result, 0, length)
}

/**
 * Builds a helper method name byte by byte. It starts from start + 98 and, before writing each
 * further byte, subtracts the next byte from encodedBytes. The result has 1 - 2 * count bytes, so
 * count must be 0 or negative, for example -2 gives 5 bytes.
 */
private fun buildMethodName(count: Int, start: Short, offset: Byte): String {
    val length = 1 - count * 2
    var value = start + 98
    var position = offset + 4
    val bytes = encodedBytes
    val result = ByteArray(length)
    var index = 0
    if (bytes == null) {
        value += -position
    }
    while (true) {
        // position is incremented before any read, so the first table byte used sits at offset +
        // 5.
        position++
        result[index] = value.toByte()
        if (++index == length) {
            // ISO-8859-1 maps each byte to exactly one char from 0 to 255, so the name has as many
            // characters as result has bytes.
            return String(result, Charsets.ISO_8859_1)
        }
        value += -bytes[position]
    }
}

/**
 * Builds a helper method name for decodeListenerPairs. It starts from 121 - 3 * start and adds the
 * next listenerBytes entry before writing each further byte. The result has 4 * count + 1 bytes;
 * with count 0 the loop writes one byte and returns before reading the table.
 */
private fun buildListenerMethodName(count: Byte, start: Short, offset: Int): String {
    var step = 3 - offset * 4
    val bytes = listenerBytes
    val length = count * 4 + 1
    var value = 121 - start * 3
    val result = ByteArray(length)
    var index = 0
    if (bytes == null) {
        value += step
    }
    while (true) {
        result[index] = value.toByte()
        if (++index == length) {
            return String(result, Charsets.ISO_8859_1)
        }
        // step is incremented before the read, so the first table byte used sits at index 4 - 4 *
        // offset.
        step++
        value += bytes[step]
    }
}

/**
 * Suspends until one fused-location request finishes, then reverse-geocodes the point. It resumes
 * with the service-area flag, the coordinates and the region, or with an empty LocationData when
 * there is no location or address. requireContext throws if the fragment is not attached,
 * including inside the listener.
 */
suspend fun Fragment.awaitLocationAddress(): LocationData = suspendCoroutine { continuation ->
    val fusedLocationClient =
        LocationServices.getFusedLocationProviderClient(this.requireContext())
    // Low-power priority trades accuracy for battery. The anonymous token never reports
    // cancellation, so the request runs until the task completes.
    fusedLocationClient.getCurrentLocation(
        Priority.PRIORITY_LOW_POWER,
        object : CancellationToken() {
            // Hands back the token of a new, separate source, so any listener registered here is
            // never invoked.
            override fun onCanceledRequested(p0: OnTokenCanceledListener): CancellationToken =
                CancellationTokenSource().token

            override fun isCancellationRequested() = false
        })
        .addOnCompleteListener { task ->
            if (!task.isSuccessful || task.result == null) {
                // A failed task and a task whose result is null both give the default
                // LocationData.
                continuation.resume(LocationData())
                return@addOnCompleteListener
            }

            val latitude = task.result.latitude
            val longitude = task.result.longitude

            try {
                var address: Address? = null
                val geocoder = Geocoder(this.requireContext(), Locale.getDefault())

                // API 33 added a Geocoder overload that delivers results to a listener instead of
                // blocking, so the two branches resume at different times.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Asks for at most one address. The listener resumes the continuation later,
                    // outside the surrounding try.
                    geocoder.getFromLocation(latitude, longitude, 1) { addresses ->
                        address = addresses.firstOrNull()
                        if (address != null) {
                            val region = getRegion(address!!)
                            // An address counts as in the service area when its country code
                            // equals the decoded code or its lowercased locality is in cities. The
                            // cities entries must therefore be lowercase to match.
                            val inServiceArea =
                                address!!.countryCode == run {
                                    val result = Array<String?>(1) { null }
                                    decodeListenerPairs(
                                        View.resolveSizeAndState(0, 0, 0) + 2,
                                        charArrayOf('\ubf74', '\u0759'),
                                        result
                                    )
                                    result[0]!!.intern()
                                } || address!!.locality.lowercase(Locale.US) in cities
                            continuation.resume(LocationData(inServiceArea, LatLng(latitude, longitude), region))
                        } else {
                            continuation.resume(LocationData())
                        }
                    }
                } else {
                    // The blocking overload may return null, and the elvis operator turns that
                    // into an empty list so that the isEmpty check covers both cases.
                    val addresses = geocoder.getFromLocation(latitude, longitude, 1) ?: emptyList()

                    if (addresses.isEmpty()) {
                        continuation.resume(LocationData())
                    } else {
                        address = addresses[0]
                        if (address != null) {
                            val region = getRegion(address!!)
                            val inServiceArea =
                                address!!.countryCode == run {
                                    val result = Array<String?>(1) { null }
                                    decodeListenerPairs(
                                        View.resolveSizeAndState(0, 0, 0) + 2,
                                        charArrayOf('\ubf74', '\u0759'),
                                        result
                                    )
                                    result[0]!!.intern()
                                } || address!!.locality.lowercase(Locale.US) in cities
                            continuation.resume(LocationData(inServiceArea, LatLng(latitude, longitude), region))
                        } else {
                            continuation.resume(LocationData())
                        }
                    }
                }

                // Sends the analytics event after the lookup has been started. The event label is
                // the preset second field with the address's country name appended.
                AnalyticsProvider.analytics.sendUIEvents(
                    FirebaseEvents.PreLogin.BMV_COUNTRY.copy(
                        second = "${FirebaseEvents.PreLogin.BMV_COUNTRY.second}${address?.countryName}"
                    )
                )
            } catch (e: Exception) {
                // Any exception in geocoding or in the checks, such as an I/O failure inside
                // Geocoder, resolves to an empty LocationData.
                e.printStackTrace()
                continuation.resume(LocationData())
            }
        }.addOnFailureListener {
            // A failed task also resumes with the default value.
            continuation.resume(LocationData())
        }
}

/**
 * Returns the address's locality, or a decoded fallback, when the country code differs from the
 * decoded code. Otherwise it maps the admin area onto one of the decoded regions: first by a
 * case-insensitive exact match, then by splitting names on three decoded separators and searching
 * with regionIndex.
 */
internal fun getRegion(address: Address): String {
    if (address.countryCode != run {
            val result = Array<String?>(1) { null }
            decodeLongKeys(6529 - KeyEvent.getDeadChar(0, 0), charArrayOf('\ud53e', '\ucca4'), result)
            result[0]!!.intern()
        }
    ) {
        // A null locality falls back to a decoded default string.
        return address.locality ?: run {
            val result = Array<String?>(1) { null }
            decodeLongKeys(54539 - TextUtils.getOffsetAfter("", 0), charArrayOf(), result)
            result[0]!!.intern()
        }
    }

    // The positions in this list are what regionIndex returns, so changing the order changes which
    // region a fuzzy match selects.
    val regions = listOf(
        run {
            val result = Array<String?>(1) { null }
            decodeCharKeys(
                251 - TypedValue.complexToFraction(0, 0f, 0f).compareTo(0f), false,
                9 - (ViewConfiguration.getPressedStateDuration() shr 16), charArrayOf(),
                18 - Color.argb(0, 0, 0, 0), result
            )
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeCharKeys(
                250 - KeyEvent.getDeadChar(0, 0), true, 4 - Color.alpha(0), charArrayOf(),
                4 - Color.blue(0), result
            )
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeLongKeys(View.resolveSize(0, 0) + 60659, charArrayOf(), result)
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeCharKeys(
                253 - (ViewConfiguration.getFadingEdgeLength() shr 16), false,
                6 - SystemClock.uptimeMillis().compareTo(0L), charArrayOf(),
                5 - (ViewConfiguration.getLongPressTimeout() shr 16), result
            )
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeCharKeys(
                253 - Color.red(0), true, android.os.Process.getElapsedCpuTime().compareTo(0L) + 6,
                charArrayOf(), 11 - Color.red(0), result
            )
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeLongKeys((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 14321, charArrayOf(), result)
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeLongKeys((ViewConfiguration.getScrollDefaultDelay() shr 16) + 13963, charArrayOf(), result)
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeCharKeys(
                TextUtils.indexOf("", "", 0, 0) + 249, true, TextUtils.getCapsMode("", 0, 0) + 13,
                charArrayOf(), 16 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0), result
            )
            result[0]!!.intern()
        },
        run {
            val result = Array<String?>(1) { null }
            decodeCharKeys(
                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 244, true,
                8 - AudioTrack.getMinVolume().compareTo(0f), charArrayOf(),
                12 - View.MeasureSpec.getMode(0), result
            )
            result[0]!!.intern()
        }
    )

    // equals with ignoreCase returns false for a null admin area, so an exact match requires a
    // non-null value.
    val adminArea = regions.firstOrNull { it.equals(address.adminArea, ignoreCase = true) }
    return adminArea
        ?: run {
            // Splits each region name on any of the three separators, giving one list of parts per
            // region, in the same order as regions.
            val regionMap =
                regions.map { region ->
                    val separator1 = Array<String?>(1) { null }
                    // Each separator is a single-character string decoded from one encoded
                    // character.
                    decodeLongKeys(Color.green(0) + 10133, charArrayOf('\ud531'), separator1)
                    val separator2 = Array<String?>(1) { null }
                    decodeLongKeys(TextUtils.indexOf("", '0') + 18680, charArrayOf('\ud543'), separator2)
                    val separator3 = Array<String?>(1) { null }
                    decodeLongKeys(TextUtils.getOffsetAfter("", 0) + 40361, charArrayOf('\ud54e'), separator3)
                    region.split(
                        separator1[0]!!.intern(),
                        separator2[0]!!.intern(),
                        separator3[0]!!.intern(),
                        ignoreCase = true
                    )
                }
            val separator1 = Array<String?>(1) { null }
            decodeLongKeys(10133 - (ViewConfiguration.getScrollBarSize() shr 8), charArrayOf('\ud531'), separator1)
            val separator2 = Array<String?>(1) { null }
            decodeLongKeys(18679 - Color.alpha(0), charArrayOf('\ud543'), separator2)
            val separator3 = Array<String?>(1) { null }
            decodeLongKeys(40361 - TextUtils.getTrimmedLength(""), charArrayOf('\ud54e'), separator3)
            // Only the part of the admin area before the first separator is searched for.
            val city = address.adminArea.split(
                separator1[0]!!.intern(),
                separator2[0]!!.intern(),
                separator3[0]!!.intern(),
                ignoreCase = true
            )[0]
            // The index is always valid for regions, because regionIndex returns either a position
            // in regionMap, which has the same size, or its default.
            regions[regionIndex(city, regionMap)]
        }
}

/**
 * Returns the position of the last entry that matches. An entry matches when its part list, passed
 * through toLowercase, contains the lowercased region exactly, or when its parts joined without
 * separators contain it as a substring. With no match, the result is 2.
 */
private fun regionIndex(region: String, regionsValues: List<List<String>>): Int {
    var index = 2
    // Matches later in the list overwrite earlier ones, so with several matches the highest index
    // wins. An empty region is a substring of any joined string, so it selects the last entry.
    regionsValues.forEachIndexed { i, values ->
        if (
            values.toLowercase().contains(region.lowercase(Locale.US)) ||
                values.toLowercase().joinToString("") { it }.contains(region.lowercase(Locale.US))
        ) {
            index = i
        }
    }
    return index
}

/**
 * Alternative flow: it gets coordinates through LocationTracker first, then suspends on geocoding
 * the point via fetchAddress.
 */
suspend fun Fragment.awaitLocationAddressNew(): LocationData {
    var currentLocation: LatLng
    currentLocation = requestLocationUpdates()

    currentLocation.run {
        // A LatLng of (0.0, 0.0) is treated as no location, and the function returns the default
        // LocationData without geocoding.
        if (this == LatLng(0.0, 0.0)) {
            return LocationData()
        }
    }

    return suspendCoroutine { continuation -> fetchAddress(currentLocation, continuation) }
}

/**
 * Turns LocationTracker's callback into a suspend call that resumes with the reported LatLng. A
 * continuation can resume only once, so a second onComplete on this listener would throw
 * IllegalStateException.
 */
suspend fun Fragment.requestLocationUpdates(): LatLng =
    suspendCoroutine { continuation ->
        val listener =
            object : LocationTracker.OnLocationChangeListener {
                override fun onComplete(lng: LatLng) {
                    continuation.resume(lng)
                }
            }

        LocationTracker.getCurrentLocation(requireContext(), listener)
    }

/**
 * Geocodes latLng and always finishes through handleAddressResult, or through the catch block,
 * which resumes with an empty LocationData.
 */
private fun Fragment.fetchAddress(
    latLng: LatLng,
    continuation: Continuation<LocationData>
) {
    try {
        val geocoder = Geocoder(requireContext(), Locale.getDefault())

        // On API 33+ the result arrives through the listener, after this try block has returned.
        // Exceptions thrown inside that callback are not caught here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            latLng.fetchAddressFromGeoCoder(geocoder) { address ->
                handleAddressResult(latLng, address, continuation)
            }
        } else {
            // At most one address is requested, and a null list from the blocking call becomes
            // empty, so firstOrNull yields null when nothing is found.
            val addresses: List<Address> =
                geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1) ?: emptyList()
            val address: Address? = addresses.firstOrNull()
            handleAddressResult(latLng, address, continuation)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        continuation.resume(LocationData())
    }
}

/**
 * Wraps the listener overload, which exists only from API 33, and reduces the result list to its
 * first address, or null when the list is empty.
 */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
private fun LatLng.fetchAddressFromGeoCoder(
    geocoder: Geocoder,
    onAddressFetched: (Address?) -> Unit
) {
    geocoder.getFromLocation(latitude, longitude, 1) { addresses: MutableList<Address> ->
        val address: Address? = addresses.firstOrNull()
        onAddressFetched(address)
    }
}

/**
 * Resumes the continuation exactly once. A null address gives the default LocationData. Otherwise
 * it resumes with the service-area flag, the coordinates, the region from getRegion and the
 * address's locality.
 */
internal fun handleAddressResult(
    latLng: LatLng,
    address: Address?,
    continuation: Continuation<LocationData>
) {
    if (address == null) {
        continuation.resume(LocationData())
    } else {
        val region = getRegion(address)
        // The country-code comparison is checked first. The city lookup lowercases the locality
        // with Locale.US so that matching does not depend on the device locale.
        val inServiceArea =
            run {
                val result = Array<String?>(1) { null }
                decodeLongKeys(Color.green(0) + 6529, charArrayOf('\ud53e', '\ucca4'), result)
                result[0]!!.intern()
            } == address.countryCode ||
                address.locality.lowercase(Locale.US) in cities

        continuation.resume(
            LocationData(
                inServiceArea,
                latLng,
                region,
                address.locality
            )
        )
    }
}

/**
 * Suspends for one low-power fused-location fix and returns latitude and longitude as strings from
 * Double.toString. It returns a pair of empty strings when the task fails or has no result.
 */
suspend fun Fragment.getLocationCoordinates(): Pair<String, String> =
    suspendCoroutine { continuation ->
        val fusedLocationClient =
            LocationServices.getFusedLocationProviderClient(requireContext())

        // No failure listener is needed, because a complete listener also fires for failed tasks
        // and takes the else branch.
        fusedLocationClient.getCurrentLocation(
            Priority.PRIORITY_LOW_POWER,
            object : CancellationToken() {
                override fun onCanceledRequested(
                    listener: OnTokenCanceledListener
                ): CancellationToken = CancellationTokenSource().token

                override fun isCancellationRequested(): Boolean = false
            }
        ).addOnCompleteListener { task ->
            if (task.isSuccessful && task.result != null) {
                val latitude = task.result.latitude
                val longitude = task.result.longitude
                // Double.toString gives strings such as "37.42" or "-122.08", not a fixed number
                // of decimal places.
                continuation.resume(Pair(latitude.toString(), longitude.toString()))
            } else {
                continuation.resume(Pair("", ""))
            }
        }
    }
