/*
 * Holds the one required RepatriateModel argument for a navigation destination and converts it to
 * and from a Bundle or a SavedStateHandle. The writers store the model with the Parcelable or
 * Serializable API, chosen by the interfaces RepatriateModel's class implements. The companion
 * readers check that the key is present, fetch the value and reject a missing or null model. Every
 * key and message is built at runtime: the writers use decodeString and the readers use
 * decodeCompanionString. Each decoder runs a 16-round transform over char pairs through
 * reflectively resolved helpers and cuts the output to a requested length.
 */
package app.com.brd.ui.payment.roshanservices.repatriatefunds.reviewpay

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.com.brd.ui.payment.roshanservices.model.RepatriateModel
import app.reflect.CounterHolder
import reflect.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic

/**
 * As a data class, equals, hashCode and copy depend only on repatriateFundsModel, while toString
 * is overridden below.
 */
data class ReviewRepatriateFragmentArgs(
    val repatriateFundsModel: RepatriateModel
) : NavArgs {
    /**
     * Fills a new Bundle under a decoded, interned key. The branch is chosen from
     * RepatriateModel's class, not the runtime object, so one build always takes the same branch.
     * Parcelable is tested first, so a type implementing both interfaces is stored with
     * putParcelable. If neither interface applies, nothing is stored and
     * UnsupportedOperationException is thrown.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RepatriateModel::class.java)) {
            val key = arrayOfNulls<Any>(1)
            // The first argument is the wanted length, not an index: decodeString keeps only that
            // many decoded chars. The string comes back through the one-slot array.
            decodeString(20 - View.MeasureSpec.getSize(0), charArrayOf(), key)
            result.putParcelable((key[0] as String).intern(), this.repatriateFundsModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RepatriateModel::class.java)) {
            // The timeout is collapsed to its sign (-1, 0 or 1) and subtracted from 21, so a
            // positive timeout gives length 20 and a zero timeout gives 21.
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val key = arrayOfNulls<Any>(1)
            decodeString(21 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1), charArrayOf(), key)
            result.putSerializable((key[0] as String).intern(), this.repatriateFundsModel as Serializable)
        } else {
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val message = arrayOfNulls<Any>(1)
            decodeString(63 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1), charArrayOf(), message)
            // The exception text is the model's fully qualified class name followed directly by
            // the decoded message, with no separator added here.
            throw UnsupportedOperationException(RepatriateModel::class.java.name + (message[0] as String).intern())
        }
        return result
    }

    /**
     * Mirrors toBundle, but calls set on a fresh SavedStateHandle. Parcelable is checked before
     * Serializable, and the same exception is thrown when neither applies.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(RepatriateModel::class.java)) {
            val key = arrayOfNulls<Any>(1)
            decodeString(20 - Color.alpha(0), charArrayOf(), key)
            result.set((key[0] as String).intern(), this.repatriateFundsModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RepatriateModel::class.java)) {
            val key = arrayOfNulls<Any>(1)
            decodeString(TextUtils.indexOf("", "", 0) + 20, charArrayOf(), key)
            result.set((key[0] as String).intern(), this.repatriateFundsModel as Serializable)
        } else {
            val message = arrayOfNulls<Any>(1)
            // The decoded message is again appended directly after the class name.
            decodeString(Gravity.getAbsoluteGravity(0, 0) + 62, charArrayOf(), message)
            throw UnsupportedOperationException(RepatriateModel::class.java.name + (message[0] as String).intern())
        }
        return result
    }

    /**
     * Returns a decoded prefix, then the model's own toString, then a decoded suffix.
     * StringBuilder.append(Any?) supplies the model's text, so this output changes whenever
     * RepatriateModel's toString does.
     */
    override fun toString(): String {
        val model = this.repatriateFundsModel
        val prefix = arrayOfNulls<Any>(1)
        decodeString(50 - TextUtils.indexOf("", "", 0), charArrayOf(), prefix)
        val builder = StringBuilder((prefix[0] as String).intern()).append(model)
        val suffix = arrayOfNulls<Any>(1)
        // Unlike the other calls, this suffix is decoded from a non-empty input of exactly one
        // char pair.
        decodeString(1 - TextUtils.indexOf("", ""), charArrayOf('\u4b22', '\ue2c7'), suffix)
        return builder.append((suffix[0] as String).intern()).toString()
    }

    companion object {
        /**
         * Source bytes that buildMethodName walks to assemble the helper name passed to
         * MethodLookup.resolve.
         */
        private val methodNameBytes = byteArrayOf()
        /**
         * In each round, a mask constant is XORed with the long constant and cut to 16 bits to
         * form the additive term. A key constant is passed as the fourth argument to the
         * reflective round helper.
         */
        private const val FIRST_ROUND_MASK = '\ub64b'
        private const val FIRST_ROUND_KEY = '\uf5ea'
        private const val SECOND_ROUND_MASK = '\u9626'
        private const val SECOND_ROUND_KEY = '\u0619'

        /**
         * Counterpart of methodNameBytes, read only by buildCompanionMethodName.
         */
        private val companionNameBytes = byteArrayOf()
        /**
         * Seeds the companion name builder: NAME_SEED - 1 is 0 and NAME_SEED itself is 1.
         */
        private const val NAME_SEED = 1
        private const val COMPANION_FIRST_MASK = '\u4e73'
        private const val COMPANION_FIRST_KEY = '\ud381'
        private const val COMPANION_SECOND_MASK = '\ub9b4'
        private const val COMPANION_SECOND_KEY = '\u28aa'

        /**
         * Sets the class loader first, then checks for the key, reads the entry and validates it.
         * A missing key and a null value each raise IllegalArgumentException, with different
         * decoded messages.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewRepatriateFragmentArgs {
            // Without the app's class loader, the Bundle could fail to unmarshal Parcelable or
            // Serializable app classes such as RepatriateModel.
            bundle.classLoader = ReviewRepatriateFragmentArgs::class.java.classLoader
            val __repatriateFundsModel : RepatriateModel?
            val presenceKey = arrayOfNulls<Any>(1)
            decodeCompanionString(20 - (ViewConfiguration.getPressedStateDuration() shr 16), charArrayOf(), presenceKey)
            if (bundle.containsKey((presenceKey[0] as String).intern())) {
                if (Parcelable::class.java.isAssignableFrom(RepatriateModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(RepatriateModel::class.java)) {
                    val key = arrayOfNulls<Any>(1)
                    decodeCompanionString(ExpandableListView.getPackedPositionType(0L) + 20, charArrayOf(), key)
                    // The cast is the non-safe "as RepatriateModel?". An entry of another type
                    // throws ClassCastException here instead of becoming null.
                    __repatriateFundsModel = bundle.get((key[0] as String).intern()) as RepatriateModel?
                } else {
                    val message = arrayOfNulls<Any>(1)
                    decodeCompanionString(62 - View.combineMeasuredStates(0, 0), charArrayOf(), message)
                    throw UnsupportedOperationException(RepatriateModel::class.java.name +
                            (message[0] as String).intern())
                }
                // A present key holding null is rejected here, so the constructor never receives
                // null.
                if (__repatriateFundsModel == null) {
                    val message = arrayOfNulls<Any>(1)
                    decodeCompanionString(ExpandableListView.getPackedPositionGroup(0L) + 82, charArrayOf(), message)
                    throw IllegalArgumentException((message[0] as String).intern())
                }
            } else {
                val message = arrayOfNulls<Any>(1)
                // This branch runs only when the key is absent. It raises a different message from
                // the null-value case.
                decodeCompanionString(93 - (ViewConfiguration.getDoubleTapTimeout() shr 16), charArrayOf(), message)
                throw IllegalArgumentException((message[0] as String).intern())
            }
            return ReviewRepatriateFragmentArgs(__repatriateFundsModel)
        }

        /**
         * Follows the same steps as fromBundle, using contains and get on the handle. No class
         * loader is set, because SavedStateHandle stores objects directly.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ReviewRepatriateFragmentArgs {
            val __repatriateFundsModel : RepatriateModel?
            val threadTime = SystemClock.currentThreadTimeMillis()
            val presenceKey = arrayOfNulls<Any>(1)
            // The thread time is compared against -1 and collapsed to -1, 0 or 1 before adding 19.
            // For example, a time of 5 ms gives 1 + 19 = 20.
            decodeCompanionString((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 19, charArrayOf(), presenceKey)
            if (savedStateHandle.contains((presenceKey[0] as String).intern())) {
                if (Parcelable::class.java.isAssignableFrom(RepatriateModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(RepatriateModel::class.java)) {
                    val key = arrayOfNulls<Any>(1)
                    decodeCompanionString(20 - (ViewConfiguration.getEdgeSlop() shr 16), charArrayOf(), key)
                    // get is generic and unchecked, so a stored value of the wrong type is not
                    // caught at this point.
                    __repatriateFundsModel = savedStateHandle.get<RepatriateModel>((key[0] as String).intern())
                } else {
                    val message = arrayOfNulls<Any>(1)
                    decodeCompanionString((Process.myPid() shr 22) + 62, charArrayOf(), message)
                    throw UnsupportedOperationException(RepatriateModel::class.java.name +
                            (message[0] as String).intern())
                }
                // Rejects a key that is present but maps to null, as fromBundle does.
                if (__repatriateFundsModel == null) {
                    val message = arrayOfNulls<Any>(1)
                    decodeCompanionString(81 - Color.green(0), charArrayOf(), message)
                    throw IllegalArgumentException((message[0] as String).intern())
                }
            } else {
                val message = arrayOfNulls<Any>(1)
                decodeCompanionString(TextUtils.getCapsMode("", 0, 0) + 93, charArrayOf(), message)
                throw IllegalArgumentException((message[0] as String).intern())
            }
            return ReviewRepatriateFragmentArgs(__repatriateFundsModel)
        }

        // Decodes char pairs in 16 rounds; the round and advance functions are looked up reflectively.
        private fun decodeString(length: Int, encoded: CharArray, out: Array<Any?>) {
            // holder.index marks the start of the current pair. Nothing in this function
            // increments it: only the reflective call at the end of each pass receives the holder,
            // so that call must move index forward or the outer loop repeats the same pair.
            val holder = CounterHolder()
            val decoded = CharArray(encoded.size)
            holder.index = 0
            val pair = CharArray(2)
            // Chars are consumed two at a time, so encoded must have even length. With an odd
            // length, encoded[index + 1] would read past the end.
            while (holder.index < encoded.size) {
                pair[0] = encoded[holder.index]
                pair[1] = encoded[holder.index + 1]
                // sum starts at 58224 and drops by 40503 each round. It is 17721 in the second
                // round and -22782 in the third.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = pair[1]
                    val left = pair[0]
                    // The new right half depends on (left + sum) XOR ((left shl 4) + maskTerm),
                    // plus left ushr 5. The helper combines these with the old right half and the
                    // key.
                    val mixedLeft = (left.code + sum) xor ((left.code shl 4) +
                            (FIRST_ROUND_MASK.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val newRight: Char
                    try {
                        val args = arrayOf<Any?>(right.code, mixedLeft, shiftedLeft, FIRST_ROUND_KEY.code)
                        // The helper is cached under a fixed id. resolve runs only on a cache
                        // miss, and its name comes from buildMethodName.
                        var method = MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val seed = (methodNameBytes[3] - 1).toByte()
                            method = MethodLookup.resolve(
                                392 - TextUtils.getOffsetAfter("", 0),
                                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 9,
                                (52783 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar(),
                                742145991, false, buildMethodName(seed, seed.toShort(), seed.toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                        }
                        // The null receiver means the helper is a static method taking four ints,
                        // and its result must box to Char.
                        newRight = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps the helper's exceptions. Rethrowing the cause, or the
                        // exception itself if there is none, lets callers see the helper's
                        // original error.
                        throw e.cause ?: e
                    }
                    // The right half is replaced first, and the new value, not the old one, feeds
                    // the left-half step. Swapping the two steps would change every decoded char.
                    pair[1] = newRight
                    val currentLeft = pair[0]
                    val mixedRight = (newRight.code + sum) xor ((newRight.code shl 4) +
                            (SECOND_ROUND_MASK.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val newLeft: Char
                    try {
                        val args = arrayOf<Any?>(currentLeft.code, mixedRight, shiftedRight, SECOND_ROUND_KEY.code)
                        var method = MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            val seed = (methodNameBytes[3] - 1).toByte()
                            method = MethodLookup.resolve(
                                View.resolveSize(0, 0) + 392,
                                10 - Color.red(0),
                                (52783 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                                742145991, false, buildMethodName(seed, seed.toShort(), seed.toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                        }
                        newLeft = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLeft
                    // Decrementing after both halves ensures each round's two steps use the same
                    // sum.
                    sum -= 40503
                    round++
                }
                // The pair is written back at holder.index before the advance call, because that
                // call may move the index.
                decoded[holder.index] = pair[0]
                decoded[holder.index + 1] = pair[1]
                try {
                    val args = arrayOf<Any?>(holder, holder)
                    // This second helper takes two Object parameters and is cached under its own
                    // id. It is invoked once per pair, with the holder as both arguments.
                    var method = MethodLookup.getCached(874239138)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val seed = methodNameBytes[3]
                        val next = (seed - 1).toByte()
                        method = MethodLookup.resolve(
                            408 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 5,
                            (Color.rgb(0, 0, 0) + 16777216).toChar(),
                            -1971867332, false, buildMethodName(seed, next.toShort(), next.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps only the first length decoded chars. Callers cast out[0] to String and intern
            // it.
            out[0] = String(decoded, 0, length)
        }

        /**
         * Builds a name of count*2 + 1 bytes. The first byte is start*3 + 118, and each later byte
         * subtracts the next source byte from the running value, reading from position 4 -
         * offset*2. For example, with start 0, offset 0 and count 0, the loop never runs and the
         * name is the single byte 118. Bytes are decoded as ISO-8859-1, so each byte maps to
         * exactly one char.
         */
        private fun buildMethodName(start: Byte, offset: Short, count: Short): String {
            val source = methodNameBytes
            var value = start * 3 + 118
            var position = 4 - offset * 2
            val last = count * 2
            val bytes = ByteArray(last + 1)
            var index = 0
            bytes[index] = value.toByte()
            while (index != last) {
                // Bytes overflow silently: value is an Int, and only its low 8 bits are kept by
                // toByte.
                value = -source[position] + value
                position++
                index++
                bytes[index] = value.toByte()
            }
            return String(bytes, Charsets.ISO_8859_1)
        }

        // Same scheme as decodeString, with this object's own keys.
        private fun decodeCompanionString(length: Int, encoded: CharArray, out: Array<Any?>) {
            // Uses the same round structure and cache ids as decodeString. Only the mask and key
            // constants and the way the helper name is built differ.
            val holder = CounterHolder()
            val decoded = CharArray(encoded.size)
            holder.index = 0
            val pair = CharArray(2)
            while (holder.index < encoded.size) {
                pair[0] = encoded[holder.index]
                pair[1] = encoded[holder.index + 1]
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = pair[1]
                    val left = pair[0]
                    val mixedLeft = (left.code + sum) xor ((left.code shl 4) +
                            (COMPANION_FIRST_MASK.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val newRight: Char
                    try {
                        val args = arrayOf<Any?>(right.code, mixedLeft, shiftedLeft, COMPANION_FIRST_KEY.code)
                        var method = MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            // seed is 0, so buildCompanionMethodName gets count 0 and returns a
                            // one-byte name whose byte is 0*3 + 118 = 118.
                            val seed = (NAME_SEED - 1).toByte()
                            method = MethodLookup.resolve(
                                392 - TextUtils.getOffsetBefore("", 0),
                                (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 9,
                                (52782 - ImageFormat.getBitsPerPixel(0)).toChar(),
                                742145991, false,
                                buildCompanionMethodName(seed.toInt(), seed.toInt(), seed.toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                        }
                        newRight = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[1] = newRight
                    val currentLeft = pair[0]
                    // The second half-step again uses the freshly computed right half. It mirrors
                    // the ordering rule in decodeString.
                    val mixedRight = (newRight.code + sum) xor ((newRight.code shl 4) +
                            (COMPANION_SECOND_MASK.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val newLeft: Char
                    try {
                        val args = arrayOf<Any?>(currentLeft.code, mixedRight, shiftedRight, COMPANION_SECOND_KEY.code)
                        var method = MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val seed = (NAME_SEED - 1).toByte()
                            method = MethodLookup.resolve(
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 392,
                                10 - TextUtils.getOffsetBefore("", 0),
                                (52783 - (if (complexToFloat > 0.0F) 1 else if (complexToFloat == 0.0F) 0 else -1)).toChar(),
                                742145991, false,
                                buildCompanionMethodName(seed.toInt(), seed.toInt(), seed.toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                        }
                        newLeft = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLeft
                    sum -= 40503
                    round++
                }
                decoded[holder.index] = pair[0]
                decoded[holder.index + 1] = pair[1]
                try {
                    val args = arrayOf<Any?>(holder, holder)
                    var method = MethodLookup.getCached(874239138)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        // Here the start is NAME_SEED (1) and count and offset are 0, so the
                        // advance helper's name is the single byte 1*3 + 118 = 121.
                        val base = NAME_SEED
                        val seed = base.toByte()
                        method = MethodLookup.resolve(
                            409 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                            6 - View.MeasureSpec.getMode(0),
                            View.resolveSize(0, 0).toChar(),
                            -1971867332, false,
                            buildCompanionMethodName((base - 1).toByte().toInt(), seed.toInt(), (seed - 1).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(decoded, 0, length)
        }

        /**
         * The array size is 1 - 3*count, and the loop stops at index -3*count, so count must be
         * zero or negative. Count 0 yields only the seed byte. Unlike buildMethodName, this adds
         * each source byte to the running value instead of subtracting it.
         */
        private fun buildCompanionMethodName(count: Int, start: Int, offset: Short): String {
            var position = 4 - offset * 2
            var value = start * 3 + 118
            val source = companionNameBytes
            val scaled = count * 3
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            bytes[index] = value.toByte()
            // For a negative count, each step reads the next source byte starting at 4 - offset*2.
            // The loop runs -3*count times, so the result has 1 - 3*count bytes.
            while (index != last) {
                val next = source[position]
                position++
                value += next
                index++
                bytes[index] = value.toByte()
            }
            return String(bytes, Charsets.ISO_8859_1)
        }
    }
}
