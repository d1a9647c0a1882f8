/*
 * Wraps the fragment's navigateBack extension as a zero-argument function reference, so the
 * receiver fragment can be sent back through a plain Function0 call. The reference's name and JVM
 * signature are not literals. referenceName and referenceSignature each call decode, which turns a
 * slice of encodedChars into a string through three helper methods found by reflection, and then
 * intern the result. decode fetches those helpers from MethodLookup's cache by a numeric id and,
 * on a miss, resolves them under a name that methodName builds from nameBytes. Companion counters
 * kept modulo 128 are updated around each call and decide which branch decode takes.
 */
package app.com.brd.ui.account.termdeposit.booktdr.selecttermdeposittype

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntHolder
import app.reflect.MethodLookup
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Arity 0 with the given receiver and owner class ExtFragmentKt, looked up by name at
 * construction. Both name and signature are computed in the companion before the super constructor
 * runs.
 */
internal class NavigateBackAction(receiver: Any?) : AdaptedFunctionReference(
    0,
    receiver,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    referenceName(),
    referenceSignature(),
    9
), Function0<Any?> {

    /**
     * The flowState updates before and after keep it in 0..127 and do not affect the call in
     * between.
     */
    override fun invoke() {
        val step = flowCounter + 75
        flowState = step % 128
        performNavigateBack()
        val after = flowCounter + 13
        flowState = after % 128
    }

    /**
     * The receiver must be a SelectTermDepositTypeFragment, or the cast throws ClassCastException
     * before any navigation happens.
     */
    fun performNavigateBack() {
        val step = flowCounter + 121
        flowState = step % 128
        (receiver as SelectTermDepositTypeFragment).navigateBack()
        // flowCounter is recomputed from flowState after navigation, wrapping at 128, e.g.
        // flowState 127 gives next 128 and flowCounter 0.
        val next = flowState + 1
        flowCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private val nameBytes = byteArrayOf()
        private const val NAME_SEED = 125
        private var decodeCounter = 0
        private var decodeStep = 1
        /**
         * flowCounter and flowState, like decodeCounter and decodeStep, are shared by all
         * instances because they live in the companion.
         */
        private var flowCounter = 0
        private var flowState = 1
        private val encodedChars = charArrayOf()
        private val decodeKey = -7394564233186681929L

        /**
         * Each argument to decode comes from a platform call combined with a constant, and the
         * decoded result is interned so equal names share one String instance.
         */
        private fun referenceName(): String {
            val offset = ViewConfiguration.getFadingEdgeLength() shr 16
            val charKey = (64895 - TextUtils.lastIndexOf("", '0')).toChar()
            val length = View.MeasureSpec.makeMeasureSpec(0, 0) + 12
            val out = arrayOfNulls<Any>(1)
            decode(offset, charKey, length, out)
            return (out[0] as String).intern()
        }

        private fun referenceSignature(): String {
            val offset = ImageFormat.getBitsPerPixel(0) + 13
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            // The timeout's sign becomes -1, 0 or 1 and is subtracted, so charKey is one of three
            // chars around 50582.
            val charKey = (50582 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar()
            val length = 70 - Drawable.resolveOpacity(0, 0)
            val out = arrayOfNulls<Any>(1)
            decode(offset, charKey, length, out)
            return (out[0] as String).intern()
        }

        // Decodes length characters of encodedChars starting at offset into out[0], using reflectively resolved helpers.
        private fun decode(offset: Int, charKey: Char, length: Int, out: Array<Any?>) {
            // holder carries the loop index; it is an object rather than a local so the reflective
            // helper can read and update it.
            val holder = IntHolder()
            val values = LongArray(length)
            holder.value = 0
            // Nothing in the loop body writes holder.value directly, so the loop ends only because
            // the third helper call on each pass changes it.
            while (holder.value < length) {
                val step = decodeCounter + 7
                decodeStep = step % 128
                // decodeCounter does not change inside this loop, so every pass of one decode call
                // takes the same branch, e.g. decodeCounter 0 gives step 7, which is odd, so the
                // else branch reads encodedChars[offset + index].
                if (step % 2 == 0) {
                    val index = holder.value
                    val encoded = encodedChars[offset / index]
                    val charValue = try {
                        // First helper, id -723015336, takes one Int, the encoded char's code, and
                        // returns a Long; it is resolved and then served from the cache.
                        var method = MethodLookup.getCached(-723015336)
                        if (method == null) {
                            val first = TextUtils.lastIndexOf("", '0', 0, 0) + 113
                            val second = View.MeasureSpec.getSize(0) + 6
                            val marker = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                            val seed = nameBytes[1]
                            val nextSeed = (seed + 1).toByte()
                            method = MethodLookup.resolve(first, second, marker, 1787546822, false,
                                methodName(nextSeed.toShort(), nextSeed.toInt(), seed.toShort()),
                                arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, encoded.code) as Long
                    } catch (e: Throwable) {
                        // Method.invoke wraps a target's exception in InvocationTargetException;
                        // rethrowing the cause lets the helper's own exception reach the caller.
                        throw e.cause ?: e
                    }
                    val decoded = try {
                        // Second helper, id -1106379734, mixes the first result with the position,
                        // decodeKey and charKey, so the same encoded char decodes differently at
                        // different positions.
                        var method = MethodLookup.getCached(-1106379734)
                        if (method == null) {
                            val first = TextUtils.indexOf("", '0', 0, 0) + 536
                            val second = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 3
                            val marker = View.combineMeasuredStates(0, 0).toChar()
                            val seed = nameBytes[1]
                            method = MethodLookup.resolve(first, second, marker, 6396340, false,
                                methodName((seed + 1).toByte().toShort(), (-seed).toByte().toInt(), seed.toShort()),
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, charValue, index.toLong(), decodeKey, charKey.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Results are stored by position and only turned into chars after every
                    // position has been decoded.
                    values[index] = decoded
                    try {
                        // Third helper, id -1087935850, receives holder twice as both of its
                        // Object arguments.
                        var method = MethodLookup.getCached(-1087935850)
                        if (method == null) {
                            val first = View.MeasureSpec.getSize(0) + 414
                            val second = 10 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            val marker = (android.os.Process.myTid() shr 22).toChar()
                            val seed = nameBytes[1]
                            val nextSeed = (seed + 1).toByte()
                            method = MethodLookup.resolve(first, second, marker, 21696264, false,
                                methodName(nextSeed.toShort(), (nextSeed + 2).toByte().toInt(), seed.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val index = holder.value
                    // Same three helper ids as the other branch; only the index expression and the
                    // inputs used to resolve a cache miss differ.
                    val encoded = encodedChars[offset + index]
                    val charValue = try {
                        var method = MethodLookup.getCached(-723015336)
                        if (method == null) {
                            val first = 111 - KeyEvent.getModifierMetaStateMask().toByte()
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val second = 6 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                            val markerDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val marker = (if (markerDegrees > 0.0) 1 else if (markerDegrees == 0.0) 0 else -1).toChar()
                            val seed = nameBytes[1]
                            val nextSeed = (seed + 1).toByte()
                            method = MethodLookup.resolve(first, second, marker, 1787546822, false,
                                methodName(nextSeed.toShort(), nextSeed.toInt(), seed.toShort()),
                                arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, encoded.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val decoded = try {
                        var method = MethodLookup.getCached(-1106379734)
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val first = 534 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                            val second = 3 - (android.os.Process.myTid() shr 22)
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val marker = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
                            val seed = nameBytes[1]
                            method = MethodLookup.resolve(first, second, marker, 6396340, false,
                                methodName((seed + 1).toByte().toShort(), (-seed).toByte().toInt(), seed.toShort()),
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, charValue, index.toLong(), decodeKey, charKey.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[index] = decoded
                    try {
                        var method = MethodLookup.getCached(-1087935850)
                        if (method == null) {
                            val first = (ViewConfiguration.getPressedStateDuration() shr 16) + 414
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val second = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 9
                            val marker = Color.red(0).toChar()
                            val seed = nameBytes[1]
                            val nextSeed = (seed + 1).toByte()
                            method = MethodLookup.resolve(first, second, marker, 21696264, false,
                                methodName(nextSeed.toShort(), (nextSeed + 2).toByte().toInt(), seed.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Second pass: each decoded Long keeps only its low 16 bits when it becomes a char.
            val chars = CharArray(length)
            holder.value = 0
            // decodeCounter is advanced once per decode call, from decodeStep, which the first
            // loop last set, so it changes the branch the next decode call takes.
            val next = decodeStep + 101
            decodeCounter = next % 128
            while (holder.value < length) {
                chars[holder.value] = values[holder.value].toInt().toChar()
                try {
                    // The same index-advancing helper used in the first loop drives this loop,
                    // with holder reset to 0 beforehand.
                    var method = MethodLookup.getCached(-1087935850)
                    if (method == null) {
                        val first = 414 - ExpandableListView.getPackedPositionType(0L)
                        val second = 10 - TextUtils.indexOf("", "", 0, 0)
                        val minVolume = AudioTrack.getMinVolume()
                        val marker = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                        val seed = nameBytes[1]
                        val nextSeed = (seed + 1).toByte()
                        method = MethodLookup.resolve(first, second, marker, 21696264, false,
                            methodName(nextSeed.toShort(), (nextSeed + 2).toByte().toInt(), seed.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The caller reads the result from out[0] and casts it to String.
            out[0] = String(chars)
        }

        // Builds a method name for reflective lookup from nameBytes.
        private fun methodName(lengthSeed: Short, valueSeed: Int, indexSeed: Short): String {
            // index starts at indexSeed + 4 and is incremented before each byte is written, so the
            // first byte subtracted from source is at indexSeed + 5.
            var index = indexSeed + 4
            val source = nameBytes
            // Byte 0 is valueSeed * 2 + 105 truncated to a byte. Each later byte is the previous
            // value minus the next source byte, a running difference.
            var value = valueSeed * 2 + 105
            val scaled = lengthSeed * 4
            // The length is 1 - 4 * lengthSeed, so lengthSeed must be zero or negative. For
            // example, lengthSeed -1 gives five bytes at positions 0 to 4.
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = 0
            while (true) {
                index++
                result[position] = value.toByte()
                // last is the final array position, so the loop returns right after writing that
                // byte and never reads source past the bytes it needs.
                if (position == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has as many chars
                    // as result has bytes.
                    return String(result, Charsets.ISO_8859_1)
                }
                position++
                value = -source[index] + value
            }
        }
    }
}
