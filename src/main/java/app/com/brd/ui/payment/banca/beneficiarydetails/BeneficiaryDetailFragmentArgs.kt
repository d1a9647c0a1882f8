/*
 * Holds one plan-detail model as navigation arguments and moves it into and out of a Bundle or a
 * SavedStateHandle. The writers (toBundle, toSavedStateHandle) and the readers (fromBundle,
 * fromSavedStateHandle) pick Parcelable or Serializable storage by checking the model class at
 * runtime. Every key and error message is built at runtime by one of two private text builders:
 * decode works from the shared cipherChars table, and decodeKeyed works from a CharPermuter result
 * mixed with cipherKey. Most methods read and write the companion counters, so those counters are
 * state shared by all instances. The companion init must fill cipherChars before decode reads it.
 */
package app.com.brd.ui.payment.banca.beneficiarydetails

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.com.brd.data.models.bancamodels.ExistingByCnicModel
import app.reflect.CharPermuter
import app.reflect.IntHolder2
import app.reflect.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Navigation arguments for the beneficiary detail fragment.
 */
class BeneficiaryDetailFragmentArgs(

        curPlanDetails: ExistingByCnicModel.CurPlanDetail

) : NavArgs {
    /**
     * Single backing field that the public property, toBundle, toSavedStateHandle, equals,
     * hashCode, copy and component1 all read.
     */
    private val planDetails: ExistingByCnicModel.CurPlanDetail = curPlanDetails

    /**
     * Returns planDetails; the surrounding arithmetic only advances the shared counters.
     */
    val curPlanDetails: ExistingByCnicModel.CurPlanDetail
        get() {
            val tick = flowTick
            val first = tick + 101
            // The % 128 keeps each counter in 0..127, so later sums stay small; for example,
            // flowTick 0 gives first 101 and sets flowTock to 101.
            flowTock = first % 128
            val value = planDetails
            val second = tick + 73
            flowTock = second % 128
            if (second % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }

    /**
     * Parcelable is tested before Serializable, so a model class that implements both is stored
     * with putParcelable. The key comes from decode and is interned, and it has to match the key
     * that fromBundle looks up.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ExistingByCnicModel.CurPlanDetail::class.java)) {
            val step = flowTick + 113
            flowTock = step % 128
            val keyOut = arrayOfNulls<Any>(1)
            decode(intArrayOf(), byteArrayOf(), true, keyOut)
            // This cast matches the assignability test two lines above.
            result.putParcelable((keyOut[0] as String).intern(), this.planDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ExistingByCnicModel.CurPlanDetail::class.java)) {
            val step = flowTick + 69
            flowTock = step % 128
            val keyOut = arrayOfNulls<Any>(1)
            decode(intArrayOf(), byteArrayOf(), true, keyOut)
            result.putSerializable((keyOut[0] as String).intern(), this.planDetails as Serializable)
        } else {
            // Reached only when the model class implements neither interface; the exception
            // message is the class name followed by a decoded suffix.
            val builder = StringBuilder().append(ExistingByCnicModel.CurPlanDetail::class.java.name)
            val suffixOut = arrayOfNulls<Any>(1)
            decode(intArrayOf(), byteArrayOf(), true, suffixOut)
            throw UnsupportedOperationException(
                    builder.append((suffixOut[0] as String).intern()).toString())
        }
        return result
    }

    /**
     * Mirrors toBundle but stores into a fresh SavedStateHandle through set, with the same
     * Parcelable-first order that fromSavedStateHandle expects.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ExistingByCnicModel.CurPlanDetail::class.java)) {
            val step = flowTock + 97
            flowTick = step % 128
            val keyOut = arrayOfNulls<Any>(1)
            decode(intArrayOf(), byteArrayOf(), true, keyOut)
            result.set((keyOut[0] as String).intern(), this.planDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ExistingByCnicModel.CurPlanDetail::class.java)) {
            val step = flowTick + 47
            flowTock = step % 128
            val keyOut = arrayOfNulls<Any>(1)
            decode(intArrayOf(), byteArrayOf(), true, keyOut)
            result.set((keyOut[0] as String).intern(), this.planDetails as Serializable)
        } else {
            val builder = StringBuilder().append(ExistingByCnicModel.CurPlanDetail::class.java.name)
            val suffixOut = arrayOfNulls<Any>(1)
            decode(intArrayOf(), byteArrayOf(), true, suffixOut)
            throw UnsupportedOperationException(
                    builder.append((suffixOut[0] as String).intern()).toString())
        }
        return result
    }

    /**
     * The text is a decoded prefix, then the model's own toString, then a decoded suffix. The two
     * decode calls differ only in the flags array, and a flag of 1 makes decode use its first
     * per-character method.
     */
    override fun toString(): String {
        val curPlanDetails = this.planDetails
        val prefixOut = arrayOfNulls<Any>(1)
        decode(intArrayOf(), byteArrayOf(), true, prefixOut)
        val prefix = (prefixOut[0] as String).intern()
        val builder = StringBuilder(prefix).append(curPlanDetails)
        val suffixOut = arrayOfNulls<Any>(1)
        decode(intArrayOf(), byteArrayOf(1), true, suffixOut)
        val text = builder.append((suffixOut[0] as String).intern()).toString()
        val step = flowTick + 95
        flowTock = step % 128
        return text
    }

    /**
     * Delegates to planDetails.hashCode(), so two equal args, which equals compares by the same
     * field, give the same hash.
     */
    override fun hashCode(): Int {
        val step = flowTock + 55
        flowTick = step % 128
        val result: Int
        if (step % 2 != 0) {
            result = planDetails.hashCode()
            23 / 0
        } else {
            result = planDetails.hashCode()
        }
        val next = flowTock + 81
        flowTick = next % 128
        return result
    }

    /**
     * Checks identity first, then type, then compares planDetails structurally through Kotlin ==,
     * which calls the model's equals.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        val isArgs = o is BeneficiaryDetailFragmentArgs
        val fallback = false
        if (!isArgs) {
            val step = flowTock + 35
            flowTick = step % 128
            return false
        }
        val other = o as BeneficiaryDetailFragmentArgs
        if (planDetails != other.planDetails) {
            val step = flowTock + 105
            flowTick = step % 128
            return !(if (step % 2 == 0) true else fallback)
        }
        val step = flowTock + 79
        flowTick = step % 128
        return true
    }

    /**
     * With no argument, the new instance gets the current model, so copy() gives an args object
     * equal to this one.
     */
    fun copy(curPlanDetails: ExistingByCnicModel.CurPlanDetail = this.planDetails): BeneficiaryDetailFragmentArgs {
        val args = BeneficiaryDetailFragmentArgs(curPlanDetails)
        val step = flowTick + 71
        flowTock = step % 128
        if (step % 2 == 0) {
            46 / 0
        }
        return args
    }

    /**
     * Destructuring support: `val (details) = args` reaches planDetails through this method.
     */
    operator fun component1(): ExistingByCnicModel.CurPlanDetail {
        var tock = flowTock
        val step = tock + 125
        flowTick = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        val value = planDetails
        tock += 13
        flowTick = tock % 128
        if (tock % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    companion object {
        // Rolling counters that steer the guard branches; some of those branches throw.
        private var flowTick = 0
        private var flowTock = 1
        private var decodeTick = 0
        private var decodeTock = 1
        private var initTick = 0
        private var initTock = 1
        private var keyFlowTick = 0
        private var keyFlowTock = 1
        private var keyDecodeTick = 0
        private var keyDecodeTock = 1

        /**
         * Character table that decode maps and slices. It is null until initCipherChars runs, and
         * decode maps into a local array, so the stored table is never changed by decoding.
         */
        private var cipherChars: CharArray? = null
        /**
         * Byte source for methodName; a null value makes methodName fold its length into the first
         * byte instead of reading bytes.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        private const val nameSeed = 221
        /**
         * Byte source for keyMethodName, read the same way as nameBytes.
         */
        private val keyNameBytes: ByteArray? = byteArrayOf()
        private const val keyNameSeed = 139
        /**
         * Used twice by decodeKeyed: XORed with a second constant to seed CharPermuter.permute,
         * and passed unchanged to each per-character method call.
         */
        private const val cipherKey = -3895847061763765550L

        /**
         * Runs when the companion is first initialized, which happens before any static or
         * instance method can call decode, so cipherChars is set in time.
         */
        init {
            initCipherChars()
            val step = initTick + 17
            initTock = step % 128
        }

        @JvmStatic
        internal fun initCipherChars() {
            // Replaces the whole table on each call rather than appending to it.
            cipherChars = charArrayOf()
        }

        @JvmStatic
        fun fromBundle(bundle: Bundle): BeneficiaryDetailFragmentArgs {
            bundle.classLoader = BeneficiaryDetailFragmentArgs::class.java.classLoader
            val keyOut = arrayOfNulls<Any>(1)
            // Each decodeKeyed call passes an offset computed from a platform call. The offset
            // goes straight to CharPermuter.permute and decides which text comes back.
            decodeKeyed(TextUtils.getTrimmedLength(""), charArrayOf(), keyOut)
            if (bundle.containsKey((keyOut[0] as String).intern())) {
                // Only a non-Parcelable model reaches the Serializable test; a model that
                // implements neither interface ends in UnsupportedOperationException.
                if (!Parcelable::class.java.isAssignableFrom(ExistingByCnicModel.CurPlanDetail::class.java)) {
                    val step = keyFlowTock + 17
                    keyFlowTick = step % 128
                    if (!Serializable::class.java.isAssignableFrom(ExistingByCnicModel.CurPlanDetail::class.java)) {
                        val builder = StringBuilder().append(ExistingByCnicModel.CurPlanDetail::class.java.name)
                        val suffixOut = arrayOfNulls<Any>(1)
                        decodeKeyed(TextUtils.indexOf("", '0', 0, 0) + 1, charArrayOf(), suffixOut)
                        throw UnsupportedOperationException(
                                builder.append((suffixOut[0] as String).intern()).toString())
                    }
                }
                val complexToFloat = TypedValue.complexToFloat(0)
                val valueKeyOut = arrayOfNulls<Any>(1)
                // The sign of complexToFloat(0) becomes -1, 0 or 1 and is used as the offset.
                decodeKeyed(if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1,
                        charArrayOf(), valueKeyOut)
                // Bundle.get returns an untyped value. A stored value of another type makes this
                // cast throw ClassCastException, while an absent value passes as null to the check
                // below.
                val curPlanDetails = bundle.get((valueKeyOut[0] as String).intern()) as ExistingByCnicModel.CurPlanDetail?
                if (curPlanDetails != null) {
                    val result = BeneficiaryDetailFragmentArgs(curPlanDetails)
                    val step = keyFlowTock + 111
                    keyFlowTick = step % 128
                    return result
                }
                val nullOut = arrayOfNulls<Any>(1)
                decodeKeyed(TextUtils.getOffsetBefore("", 0), charArrayOf(), nullOut)
                throw IllegalArgumentException((nullOut[0] as String).intern())
            }
            val missingOut = arrayOfNulls<Any>(1)
            // Reached only when the bundle has no entry under the decoded key.
            decodeKeyed(ViewConfiguration.getJumpTapTimeout() shr 16, charArrayOf(), missingOut)
            throw IllegalArgumentException((missingOut[0] as String).intern())
        }

        @JvmStatic
        fun fromSavedStateHandle(
                savedStateHandle: SavedStateHandle): BeneficiaryDetailFragmentArgs {
            val keyOut = arrayOfNulls<Any>(1)
            decodeKeyed(ViewConfiguration.getKeyRepeatTimeout() shr 16, charArrayOf(), keyOut)
            if (savedStateHandle.contains((keyOut[0] as String).intern())) {
                val step = keyFlowTock + 87
                keyFlowTick = step % 128
                val parcelable: Boolean
                if (step % 2 != 0) {
                    val assignableFrom = Parcelable::class.java.isAssignableFrom(
                            ExistingByCnicModel.CurPlanDetail::class.java)
                    93 / 0
                    parcelable = assignableFrom
                } else {
                    parcelable = Parcelable::class.java.isAssignableFrom(
                            ExistingByCnicModel.CurPlanDetail::class.java)
                }
                if (!parcelable) {
                    val next = keyFlowTock + 95
                    keyFlowTick = next % 128
                    if (!Serializable::class.java.isAssignableFrom(ExistingByCnicModel.CurPlanDetail::class.java)) {
                        val builder = StringBuilder().append(ExistingByCnicModel.CurPlanDetail::class.java.name)
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val suffixOut = arrayOfNulls<Any>(1)
                        // The sign of elapsedRealtimeNanos is mapped to -1, 0 or 1 and subtracted
                        // from 1. A positive reading gives offset 0, zero gives 1 and a negative
                        // reading gives 2.
                        decodeKeyed(1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                charArrayOf(), suffixOut)
                        throw UnsupportedOperationException(
                                builder.append((suffixOut[0] as String).intern()).toString())
                    }
                }
                val valueKeyOut = arrayOfNulls<Any>(1)
                decodeKeyed(View.combineMeasuredStates(0, 0), charArrayOf(), valueKeyOut)
                val curPlanDetails = savedStateHandle.get<Any>((valueKeyOut[0] as String).intern()) as ExistingByCnicModel.CurPlanDetail?
                if (curPlanDetails != null) {
                    return BeneficiaryDetailFragmentArgs(curPlanDetails)
                }
                val nullOut = arrayOfNulls<Any>(1)
                decodeKeyed(Color.blue(0), charArrayOf(), nullOut)
                throw IllegalArgumentException((nullOut[0] as String).intern())
            }
            val missingOut = arrayOfNulls<Any>(1)
            decodeKeyed(TextUtils.getCapsMode("", 0, 0), charArrayOf(), missingOut)
            throw IllegalArgumentException((missingOut[0] as String).intern())
        }

        /**
         * Reads indices as start, count, shift and rotation, in that order. It maps cipherChars,
         * copies count chars from start, optionally chains each char through a flag-selected
         * method, rotates left by rotation, optionally reverses, subtracts shift from each char,
         * and writes the String into out[0].
         */
        private fun decode(indices: IntArray, flags: ByteArray?, reverse: Boolean, out: Array<Any?>) {
            val state = IntHolder2()
            val start = indices[0]
            val count = indices[1]
            val shift = indices[2]
            val rotation = indices[3]
            var chars = cipherChars
            if (chars != null) {
                val first = decodeTock + 55
                decodeTick = first % 128
                val length: Int
                val mapped: CharArray
                var index: Int
                if (first % 2 != 0) {
                    length = chars.size
                    mapped = CharArray(length)
                    index = 1
                } else {
                    length = chars.size
                    mapped = CharArray(length)
                    index = 0
                }
                // Every table char goes through a one-int method. The code tries
                // MethodLookup.cached first and calls MethodLookup.resolve only when the cache
                // returns null.
                while (index < length) {
                    val step = decodeTick + 41
                    decodeTock = step % 128
                    val c = chars[index]
                    val value = try {
                        val args = arrayOf<Any?>(c.code)
                        var method: Any? = MethodLookup.cached(848394456)
                        if (method == null) {
                            method = MethodLookup.resolve((ViewConfiguration.getJumpTapTimeout() shr 16) + 78,
                                    ExpandableListView.getPackedPositionType(0L) + 6,
                                    (10756 - KeyEvent.keyCodeFromString("")).toChar(), -1929568954, false,
                                    methodName(-1, 0, 0), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException; rethrowing the cause lets callers see the
                        // original exception. A throwable with no cause is rethrown as it is.
                        throw e.cause ?: e
                    }
                    mapped[index] = value
                    index++
                }
                chars = mapped
            }
            var result = CharArray(count)
            // Takes the window [start, start + count) of the mapped table; a window that runs past
            // the table end makes System.arraycopy throw.
            System.arraycopy(chars, start, result, 0, count)
            if (flags != null) {
                val decoded = CharArray(count)
                state.index = 0
                var previous = '\u0000'
                while (state.index < count) {
                    if (flags[state.index].toInt() == 1) {
                        val step = decodeTick + 67
                        decodeTock = step % 128
                        val position = state.index
                        val current = result[state.index]
                        val value = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method: Any? = MethodLookup.cached(-712647920)
                            if (method == null) {
                                val length = PointF.length(0.0f, 0.0f)
                                method = MethodLookup.resolve((ViewConfiguration.getPressedStateDuration() shr 16) + 484,
                                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 6,
                                        ((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 33512).toChar(),
                                        1810480782, false, methodName(-1, 0, 2),
                                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = value
                    } else {
                        val position = state.index
                        val current = result[state.index]
                        val value = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method: Any? = MethodLookup.cached(2099920266)
                            if (method == null) {
                                method = MethodLookup.resolve(Gravity.getAbsoluteGravity(0, 0) + 72,
                                        6 - (ViewConfiguration.getTouchSlop() shr 8), (18001 - Color.blue(0)).toChar(),
                                        -1018800108, false, "",
                                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = value
                    }
                    // Feeding back the char just produced is what chains the chars, so changing
                    // their order changes the output.
                    previous = decoded[state.index]
                    // The loop test above reads state.index, and nothing else in this loop body
                    // changes it, so this invoked call is the only step that can advance the loop.
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = MethodLookup.cached(541561906)
                        if (method == null) {
                            method = MethodLookup.resolve(TextUtils.indexOf("", "", 0) + 460,
                                    Drawable.resolveOpacity(0, 0) + 6,
                                    ((ViewConfiguration.getWindowTouchSlop() shr 8) + 54379).toChar(), -1641287252, false,
                                    methodName(-1, 0, 1), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = decoded
            }
            var position: Int
            // Rotates left by rotation. With count 5 and rotation 2, "abcde" becomes "cdeab":
            // copy[0..1] go to the end and copy[2..4] move to the front.
            if (rotation > 0) {
                val step = decodeTick + 53
                decodeTock = step % 128
                val copy = CharArray(count)
                position = 0
                System.arraycopy(result, 0, copy, 0, count)
                val split = count - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            } else {
                position = 0
            }
            // Reverses the current buffer, so "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(count)
                while (true) {
                    state.index = position
                    if (state.index >= count) {
                        break
                    }
                    val step = decodeTock + 9
                    decodeTick = step % 128
                    reversed[state.index] = result[count - state.index - 1]
                    position = state.index + 1
                }
                result = reversed
            }
            // Lowers every char code by shift, which is indices[2]; with shift 3, 'd' becomes 'a'.
            if (shift > 0) {
                var index = 0
                while (true) {
                    state.index = index
                    if (state.index >= count) {
                        break
                    }
                    result[state.index] = result[state.index] - indices[2]
                    index = state.index + 1
                }
            }
            // The result goes back through the one-slot array, because decode returns nothing
            // itself.
            out[0] = String(result)
        }

        /**
         * Gets a char array from CharPermuter.permute, keeps its first four chars as a key block,
         * and rewrites every later char. Each later char is XORed with the key char at index % 4,
         * then passed with its offset and cipherKey to a three-long method.
         */
        private fun decodeKeyed(offset: Int, encoded: CharArray, out: Array<Any?>) {
            val state = CharPermuter()
            val chars = CharPermuter.permute(cipherKey xor -0x25bb913bc27165a8L, encoded, offset)
            state.index = 4
            val first = keyDecodeTick + 41
            keyDecodeTock = first % 128
            while (state.index < chars.size) {
                val step = keyDecodeTock + 85
                keyDecodeTick = step % 128
                state.offset = state.index - 4
                val target = state.index
                // Index 6, for example, mixes with chars[2] and has offset 2. Writes only ever go
                // to index 4 or higher, so the key block at 0..3 never changes while it is being
                // read.
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val position = state.offset.toLong()
                val key = cipherKey
                val value = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = key
                    args[1] = position
                    args[0] = mixed
                    var method: Any? = MethodLookup.cached(-212998403)
                    if (method == null) {
                        method = MethodLookup.resolve(Color.alpha(0) + 106,
                                ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 6,
                                ((KeyEvent.getMaxKeyCode() shr 16) + 53785).toChar(), 1294041955, false,
                                keyMethodName(0, 0, 0),
                                arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!,
                                        Long::class.javaPrimitiveType!!))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                chars[target] = value
                // As in decode, this invoked call is the only step that changes state.index, so
                // the while test depends on it to end the loop.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = MethodLookup.cached(1863778244)
                    if (method == null) {
                        method = MethodLookup.resolve(60 - Color.alpha(0),
                                6 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                (43248 - TextUtils.indexOf("", '0')).toChar(), -780494246, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four key chars, so the returned String is chars.size - 4 long.
            out[0] = String(chars, 4, chars.size - 4)
        }

        /**
         * Builds a name of halfLength * 2 + 1 bytes. The first byte is 106 - 2 * seed, and each
         * later byte adds the next entry of nameBytes starting at position start + 5. Every call
         * shown passes halfLength 0, so last is 0, the loop returns after writing one byte, and
         * nameBytes is never indexed.
         */
        private fun methodName(start: Short, halfLength: Short, seed: Short): String {
            val bytes = nameBytes
            var value = 106 - seed * 2
            val last = halfLength * 2
            var position = start + 4
            val result = ByteArray(last + 1)
            var index: Int
            if (bytes == null) {
                index = 0
                value = last + value
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                position++
                if (index == last) {
                    // The String(bytes, hibyte) constructor with hibyte 0 turns each byte into a
                    // char from 0 to 255.
                    return java.lang.String(result, 0).toString()
                }
                index++
                value += bytes!![position]
            }
        }

        /**
         * Same scheme with a length of quarterLength * 4 + 1, a first byte of seed * 3 + 67, and
         * reads of keyNameBytes starting at index start * 2 + 4. The one call shown passes all
         * zeros and so returns a one-byte name without reading the array.
         */
        private fun keyMethodName(start: Byte, quarterLength: Byte, seed: Byte): String {
            val last = quarterLength * 4
            val bytes = keyNameBytes
            var value = seed * 3 + 67
            var position = start * 2 + 4
            val result = ByteArray(last + 1)
            var index: Int
            if (bytes == null) {
                var next = position
                next++
                index = 0
                value = position + value
                position = next
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    return java.lang.String(result, 0).toString()
                }
                val current = bytes!![position]
                position++
                index = next
                value = current + value
            }
        }
    }
}
