/*
 * Holds two plan objects, a CurPlanDetail and a CurPlan, as navigation arguments and converts them
 * to and from a Bundle or a SavedStateHandle. Each writer and reader checks at runtime whether the
 * model class implements Parcelable or Serializable to pick the put or get path, and throws
 * UnsupportedOperationException when it implements neither. Every key, error message and toString
 * fragment is built at call time by one of three companion decoders, decodeChars, decodeText or
 * decodeBlocks. Each decoder writes its result into slot 0 of a one-element array, which the
 * caller casts to String and interns. The decoders reach their per-character steps through
 * MethodLookup methods, cached by an integer id and invoked reflectively.
 */
package app.com.brd.ui.payment.banca.subscribedplandetails

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import app.com.brd.data.models.bancamodels.ExistingByCnicModel

import app.reflect.CharPermuter
import app.reflect.IntArrayUtils
import reflect.MethodLookup
import app.reflect.PairHolder

import java.io.Serializable
import java.lang.reflect.Method

/**
 * Both properties are non-null. The explicit equals, hashCode and toString below replace the ones
 * the data class would otherwise generate, while copy and componentN stay generated.
 */
data class SubscribedPlanDetailFragmentArgs(
    val subscribedPlanDetails: ExistingByCnicModel.CurPlanDetail,
    val curPlan: ExistingByCnicModel.CurPlan
) : NavArgs {
    /**
     * Writes subscribedPlanDetails first and curPlan second into a fresh Bundle. The suppression
     * silences the warning on the casts to Parcelable or Serializable. At runtime the
     * isAssignableFrom guard before each cast is what makes that cast succeed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ExistingByCnicModel.CurPlanDetail::class.java)) {
            // AudioTrack.getMaxVolume returns a positive value, so compareTo(0.0f) yields 1 and
            // the seed is 14622 - 1 = 14621. That is the same seed the Serializable branch below
            // uses, so both branches store the details under one key.
            val maxVolume = AudioTrack.getMaxVolume()
            val key = arrayOfNulls<Any>(1)
            // decodeChars fills key[0]; the array must have at least one slot, or the write inside
            // the decoder throws.
            decodeChars(14622 - maxVolume.compareTo(0.0f), charArrayOf(), key)
            result.putParcelable((key[0] as String).intern(), this.subscribedPlanDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ExistingByCnicModel.CurPlanDetail::class.java)) {
            val key = arrayOfNulls<Any>(1)
            // normalizeMetaState(0) returns 0, giving seed 14621 again.
            decodeChars(KeyEvent.normalizeMetaState(0) + 14621, charArrayOf(), key)
            result.putSerializable((key[0] as String).intern(), this.subscribedPlanDetails as Serializable)
        } else {
            val suffix = arrayOfNulls<Any>(1)
            // The shift right by 16 is 0 for any fade duration under 65536, giving seed 52981.
            // That seed builds the suffix for all four unsupported-type errors in toBundle and
            // toSavedStateHandle.
            decodeChars((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 52981, charArrayOf(), suffix)
            throw UnsupportedOperationException(
                ExistingByCnicModel.CurPlanDetail::class.java.name +
                        (suffix[0] as String).intern()
            )
        }
        if (Parcelable::class.java.isAssignableFrom(ExistingByCnicModel.CurPlan::class.java)) {
            val key = arrayOfNulls<Any>(1)
            decodeChars(KeyEvent.getModifierMetaStateMask().toByte() + 11678, charArrayOf(), key)
            result.putParcelable((key[0] as String).intern(), this.curPlan as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ExistingByCnicModel.CurPlan::class.java)) {
            val key = arrayOfNulls<Any>(1)
            // The seed reduces to 11677 when the edge slop is under 65536. That matches the
            // curPlan seeds in toSavedStateHandle, so both targets use the same curPlan key.
            decodeChars((ViewConfiguration.getEdgeSlop() shr 16) + 11677, charArrayOf(), key)
            result.putSerializable((key[0] as String).intern(), this.curPlan as Serializable)
        } else {
            val suffix = arrayOfNulls<Any>(1)
            decodeChars(52981 - Color.blue(0), charArrayOf(), suffix)
            throw UnsupportedOperationException(
                ExistingByCnicModel.CurPlan::class.java.name +
                        (suffix[0] as String).intern()
            )
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Mirrors toBundle step for step, storing each value through the handle's set operator
        // instead of a typed put. It derives its keys from the same seeds, so the two outputs use
        // matching keys.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ExistingByCnicModel.CurPlanDetail::class.java)) {
            val key = arrayOfNulls<Any>(1)
            decodeChars(ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 14621, charArrayOf(), key)
            result[(key[0] as String).intern()] = this.subscribedPlanDetails as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(ExistingByCnicModel.CurPlanDetail::class.java)) {
            val key = arrayOfNulls<Any>(1)
            // The double-tap timeout shifted right by 16 is 0 for values under 65536, so the seed
            // stays 14621.
            decodeChars(14621 - (ViewConfiguration.getDoubleTapTimeout() shr 16), charArrayOf(), key)
            result[(key[0] as String).intern()] = this.subscribedPlanDetails as Serializable
        } else {
            val suffix = arrayOfNulls<Any>(1)
            decodeChars((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 52981, charArrayOf(), suffix)
            throw UnsupportedOperationException(
                ExistingByCnicModel.CurPlanDetail::class.java.name +
                        (suffix[0] as String).intern()
            )
        }
        if (Parcelable::class.java.isAssignableFrom(ExistingByCnicModel.CurPlan::class.java)) {
            val key = arrayOfNulls<Any>(1)
            decodeChars(11677 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), charArrayOf(), key)
            result[(key[0] as String).intern()] = this.curPlan as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(ExistingByCnicModel.CurPlan::class.java)) {
            val key = arrayOfNulls<Any>(1)
            // Process.myPid shifted right by 22 is 0 for any pid below 4194304, so the seed is
            // 11677.
            decodeChars((Process.myPid() shr 22) + 11677, charArrayOf(), key)
            result[(key[0] as String).intern()] = this.curPlan as Serializable
        } else {
            val suffix = arrayOfNulls<Any>(1)
            decodeChars((ViewConfiguration.getFadingEdgeLength() shr 16) + 52981, charArrayOf(), suffix)
            throw UnsupportedOperationException(
                ExistingByCnicModel.CurPlan::class.java.name +
                        (suffix[0] as String).intern()
            )
        }
        return result
    }

    /**
     * Builds prefix, details, separator, plan and suffix in that order. Each fragment is decoded
     * on every call, so toString does reflective work each time it runs.
     */
    override fun toString(): String {
        // getMinVolume returns 0.0f, so compareTo(0.0f) is 0 and the prefix seed is 8419.
        val minVolume = AudioTrack.getMinVolume()
        val prefix = arrayOfNulls<Any>(1)
        decodeChars(minVolume.compareTo(0.0f) + 8419, charArrayOf(), prefix)
        val builder = StringBuilder((prefix[0] as String).intern()).append(subscribedPlanDetails)
        val separator = arrayOfNulls<Any>(1)
        // The touch slop shifted right by 8 is 0 for slops under 256, giving seed 20219.
        decodeChars((ViewConfiguration.getTouchSlop() shr 8) + 20219, charArrayOf(), separator)
        builder.append((separator[0] as String).intern()).append(curPlan)
        val suffix = arrayOfNulls<Any>(1)
        // Once the device has been up for any time, elapsedRealtime is positive, so the seed is
        // 53527. This is the only decodeChars call that passes a character array with content.
        decodeChars(SystemClock.elapsedRealtime().compareTo(0L) + 53526, charArrayOf('\u0c79'), suffix)
        return builder.append((suffix[0] as String).intern()).toString()
    }


    /**
     * Combines the two hashes in declaration order with Int arithmetic that wraps on overflow. For
     * example, hashes 2 and 5 give 31*2+5 = 67, while swapping them gives 157, so order matters.
     */
    override fun hashCode(): Int {
        return 31 * subscribedPlanDetails.hashCode() + curPlan.hashCode()
    }

    /**
     * Compares the properties in declaration order and stops at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // For a null other, the safe call yields null, which differs from the class object, so
        // null returns false before the cast is reached.
        if (other?.javaClass != SubscribedPlanDetailFragmentArgs::class.java) return false
        val otherArgs = other as SubscribedPlanDetailFragmentArgs
        return when {
            subscribedPlanDetails != otherArgs.subscribedPlanDetails -> false
            curPlan != otherArgs.curPlan -> false
            else -> true
        }
    }

    companion object {
        /**
         * Byte table that methodName walks; each step subtracts one entry from the running byte
         * value.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Used in two ways: XORed with a constant as the seed for CharPermuter.permute, and passed
         * unchanged as the third argument of each decodeText step.
         */
        private val textKey = -9169161621858892518L
        /**
         * Source values for the decodeBlocks key schedule. decodeBlocks reads indices up to 17, so
         * this must hold at least 18 entries for a block to decode.
         */
        private val roundKeys: IntArray = intArrayOf()
        /**
         * Assigned by initCharKey. decodeChars XORs it with a fixed constant to form the
         * per-character mask.
         */
        private var charKey = 0L

        /**
         * Kotlin runs property initializers and init blocks in textual order. Because this block
         * comes after the charKey declaration, its assignment overwrites the 0L initializer.
         * Moving it above that declaration would leave charKey at 0L.
         */
        init {
            initCharKey()
        }

        private fun initCharKey() {
            charKey = 5164336802552846519L
        }

        // Decodes a string from a seed and character data through reflectively resolved helpers.
        private fun decodeChars(seed: Int, chars: CharArray, out: Array<Any?>) {
            // The holder carries seed and index between this loop and the reflectively invoked
            // steps. Both steps receive it as arguments, so they can read and change that state.
            val holder = PairHolder()
            holder.seed = seed
            val length = chars.size
            val decoded = LongArray(length)
            holder.index = 0
            // The loop body never changes holder.index itself. The loop ends only through the
            // method cached under id 2115236661 changing it.
            while (holder.index < chars.size) {
                val position = holder.index
                val c = chars[holder.index]
                val value = try {
                    val args = arrayOf<Any?>(c.code, holder, holder)
                    // On a cache miss, MethodLookup.resolve is asked for a static method taking
                    // (int, Object, Object). Invoking it with a null receiver requires a static
                    // target.
                    var method = MethodLookup.cached(-80743950)
                    if (method == null) {
                        method = MethodLookup.resolve((ViewConfiguration.getLongPressTimeout() shr 16) + 36,
                            6 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 36910).toChar(), 1162056812, false,
                            "", arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException. Rethrowing the cause surfaces the original
                    // exception, and any other throwable is rethrown as it is.
                    throw e.cause ?: e
                }
                // charKey does not change after init, so every character in a call is XORed with
                // the same 64-bit mask.
                decoded[position] = value xor (charKey xor 0x2513b1a0286094e7L)
                try {
                    val args = arrayOf<Any?>(holder, holder)
                    var method = MethodLookup.cached(2115236661)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = MethodLookup.resolve((ViewConfiguration.getTouchSlop() shr 8) + 30,
                            7 - scrollFriction.compareTo(0.0f),
                            Color.green(0).toChar(), -1065380181, false, "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val result = CharArray(length)
            // The first loop leaves holder.index at chars.size, so it is reset before the second
            // pass.
            holder.index = 0
            while (holder.index < chars.size) {
                // Narrowing keeps only the low 16 bits of each long; for example, 0x12345 becomes
                // the code unit 0x2345.
                result[holder.index] = decoded[holder.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(holder, holder)
                    var method = MethodLookup.cached(2115236661)
                    if (method == null) {
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        method = MethodLookup.resolve(30 - View.MeasureSpec.getSize(0),
                            AndroidCharacter.getMirror('0').code - 42,
                            (currentThreadTimeMillis.compareTo(-1L) - 1).toChar(), -1065380181, false, "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(result)
        }

        // Decodes a string from permuted character data; the first four characters act as a key.
        private fun decodeText(offset: Int, chars: CharArray, out: Array<Any?>) {
            val permuter = CharPermuter()
            // The permuted buffer starts with four key characters followed by the encoded text.
            val buffer = CharPermuter.permute(textKey xor 0xda446ec43d8e9a58UL.toLong(), chars, offset)
            permuter.position = 4
            while (permuter.position < buffer.size) {
                // index is the output position, four less than the buffer position, and is passed
                // as the second argument of the decoding step.
                permuter.index = permuter.position - 4
                val target = permuter.position
                // Each character is XORed with one of the four key characters, chosen cyclically
                // by position mod 4. For example, position 6 uses buffer[2] and position 9 uses
                // buffer[1].
                val mixed = (buffer[permuter.position].code xor buffer[permuter.position % 4].code).toLong()
                val index = permuter.index.toLong()
                val key = textKey
                val decoded = try {
                    val args = arrayOf<Any?>(mixed, index, key)
                    var method = MethodLookup.cached(-212998403)
                    if (method == null) {
                        val zero: Byte = 0
                        // On a cache miss, the method name itself comes from methodName, unlike
                        // the other lookups, which pass an empty name.
                        method = MethodLookup.resolve((ViewConfiguration.getScrollDefaultDelay() shr 16) + 106,
                            Color.green(0) + 6, (Color.green(0) + 53785).toChar(), 1294041955, false,
                            methodName(zero.toShort(), (zero.toInt() or 0x22).toByte().toShort(), zero.toInt()),
                            arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The decoded character is written back in place, so later positions still read
                // the unchanged key characters at indices 0 to 3.
                buffer[target] = decoded
                try {
                    val args = arrayOf<Any?>(permuter, permuter)
                    // As in decodeChars, advancing permuter.position is left to the method
                    // resolved here; the loop never advances it itself.
                    var method = MethodLookup.cached(1863778244)
                    if (method == null) {
                        method = MethodLookup.resolve(59 - MotionEvent.axisFromString(""),
                            5 - ImageFormat.getBitsPerPixel(0), (43248 - TextUtils.indexOf("", '0')).toChar(),
                            -780494246, false, "", arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four key characters are dropped. The buffer must therefore hold at least four
            // characters, or the String constructor rejects the negative count.
            out[0] = String(buffer, 4, buffer.size - 4)
        }

        // Decodes a string from 32-bit blocks with a 16-round Feistel scheme keyed by the round keys.
        private fun decodeBlocks(count: Int, blocks: IntArray, out: Array<Any?>) {
            // state holds the block index and the left and right halves shared with the reflective
            // round and advance steps.
            val state = IntArrayUtils()
            val quad = CharArray(4)
            // Each 32-bit block yields two 16-bit characters, so two blocks fill four result
            // slots.
            val result = CharArray(blocks.size * 2)
            // Every round key is passed through the method cached under -642622809. This
            // transformed array supplies only keyCount.
            var firstPass: IntArray = roundKeys
            if (firstPass != null) {
                val transformed = IntArray(firstPass.size)
                for (i in 0 until firstPass.size) {
                    val value = try {
                        val args = arrayOf<Any?>(firstPass[i])
                        var method = MethodLookup.cached(-642622809)
                        if (method == null) {
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            val zero: Byte = 0
                            val one = (zero + 1).toByte()
                            method = MethodLookup.resolve(511 - TextUtils.getOffsetBefore("", 0),
                                3 - KeyEvent.getDeadChar(0, 0), (37199 - elapsedCpuTime.compareTo(0L)).toChar(),
                                1742618425, false, methodName(zero.toShort(), one.toShort(), (one - 1).toByte().toInt()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[i] = value
                }
                firstPass = transformed
            }
            val keyCount = firstPass.size
            val schedule = IntArray(keyCount)
            // The same transformation is applied again to roundKeys, and this second array is what
            // the schedule is copied from.
            var secondPass: IntArray = roundKeys
            if (secondPass != null) {
                val transformed = IntArray(secondPass.size)
                for (i in 0 until secondPass.size) {
                    val value = try {
                        val args = arrayOf<Any?>(secondPass[i])
                        var method = MethodLookup.cached(-642622809)
                        if (method == null) {
                            val zero: Byte = 0
                            val one = (zero + 1).toByte()
                            method = MethodLookup.resolve(TextUtils.indexOf("", "", 0, 0) + 511,
                                ImageFormat.getBitsPerPixel(0) + 4, (Color.blue(0) + 37198).toChar(),
                                1742618425, false, methodName(zero.toShort(), one.toShort(), (one - 1).toByte().toInt()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[i] = value
                }
                secondPass = transformed
            }
            System.arraycopy(secondPass, 0, schedule, 0, keyCount)
            state.index = 0
            while (state.index < blocks.size) {
                // Splits two ints into four 16-bit halves and rejoins them. For example,
                // 0x00410042 gives code units 0x0041 and 0x0042, and left becomes 0x00410042
                // again. blocks.size must be even, or the index + 1 read goes out of range.
                quad[0] = (blocks[state.index] shr 16).toChar()
                quad[1] = blocks[state.index].toChar()
                quad[2] = (blocks[state.index + 1] shr 16).toChar()
                quad[3] = blocks[state.index + 1].toChar()
                state.left = (quad[0].code shl 16) + quad[1].code
                state.right = (quad[2].code shl 16) + quad[3].code
                // The schedule is reversed before the rounds and reversed back after them, so each
                // block starts from the same key order.
                IntArrayUtils.reverse(schedule)
                for (round in 0 until 16) {
                    // Each round XORs left with the round key, mixes it, and feeds the mix into
                    // the reflective round function, whose result becomes the new right half while
                    // the old right half moves to left.
                    state.left = state.left xor schedule[round]
                    val mixed = IntArrayUtils.mix(state.left)
                    val value = try {
                        val args = arrayOf<Any?>(state, mixed, state, state)
                        var method = MethodLookup.cached(1115630962)
                        if (method == null) {
                            val zero: Byte = 0
                            val same: Byte = zero
                            method = MethodLookup.resolve(534 - TextUtils.indexOf("", '0', 0),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 3,
                                (-1 - TextUtils.lastIndexOf("", '0')).toChar(), -65845012, false,
                                methodName(zero.toShort(), same.toShort(), same.toInt()),
                                arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                    Any::class.java))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = value
                }
                // Swapping the halves undoes the exchange left by the final round. Keys 16 and 17
                // are then XORed into right and left.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor schedule[16]
                state.left = state.left xor schedule[17]
                quad[0] = (state.left ushr 16).toChar()
                quad[1] = state.left.toChar()
                quad[2] = (state.right ushr 16).toChar()
                quad[3] = state.right.toChar()
                IntArrayUtils.reverse(schedule)
                result[state.index * 2] = quad[0]
                result[state.index * 2 + 1] = quad[1]
                result[state.index * 2 + 2] = quad[2]
                result[state.index * 2 + 3] = quad[3]
                // Advancing state.index is left to the method cached under -286704317.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodLookup.cached(-286704317)
                    if (method == null) {
                        method = MethodLookup.resolve(25 - SystemClock.uptimeMillis().compareTo(0L),
                            6 - AudioTrack.getMinVolume().compareTo(0.0f),
                            (10248 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar(),
                            1350916317, false, "", arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first count characters are kept. count must not exceed blocks.size * 2.
            out[0] = String(result, 0, count)
        }

        // Builds a reflective method name from the name byte table.
        private fun methodName(first: Short, second: Short, third: Int): String {
            // position starts at third*3 + 4 in nameBytes, current starts at 101 - second, and the
            // name length is 1 - 2*first. first must therefore be 0 or less for the first byte
            // write to fit.
            var position = third * 3 + 4
            val source = nameBytes
            var current = 101 - second
            val size = 1 - first * 2
            val bytes = ByteArray(size)
            var index: Int
            if (source == null) {
                current = position + -current
                position++
                index = 0
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                bytes[index] = current.toByte()
                // Returns once size bytes are written. The deprecated String(bytes, hibyte)
                // constructor sets the high byte of each character to 0 and takes the low byte
                // from the array.
                if (next == size) {
                    return java.lang.String(bytes, 0).toString()
                }
                // The table byte is sign-extended before it is subtracted, so negative entries
                // raise the next value.
                current += -source[position]
                position++
                index = next
            }
        }

        /**
         * Reads the details first, then the plan. A missing key raises IllegalArgumentException
         * with a decodeBlocks message, a present but null value raises IllegalArgumentException,
         * and a type that is neither Parcelable nor Serializable raises
         * UnsupportedOperationException.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscribedPlanDetailFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal the app's model classes when
            // their values are read.
            bundle.classLoader = SubscribedPlanDetailFragmentArgs::class.java.classLoader
            val __subscribedPlanDetails : ExistingByCnicModel.CurPlanDetail?
            val detailKey = arrayOfNulls<Any>(1)
            // MeasureSpec.getMode(0) returns 0, so the decode offset is 0.
            decodeText(View.MeasureSpec.getMode(0), charArrayOf(), detailKey)
            if (bundle.containsKey((detailKey[0] as String).intern())) {
                if (Parcelable::class.java.isAssignableFrom(ExistingByCnicModel.CurPlanDetail::class.java) ||
                    Serializable::class.java.isAssignableFrom(ExistingByCnicModel.CurPlanDetail::class.java)) {
                    val valueKey = arrayOfNulls<Any>(1)
                    decodeText(TextUtils.lastIndexOf("", '0', 0, 0) + 1, charArrayOf(), valueKey)
                    // Bundle.get returns Object. The cast to the nullable model type lets a null
                    // through to the check below, but a value of another type throws
                    // ClassCastException here.
                    __subscribedPlanDetails = bundle.get((valueKey[0] as String).intern()) as ExistingByCnicModel.CurPlanDetail?
                    if (__subscribedPlanDetails == null) {
                        val message = arrayOfNulls<Any>(1)
                        decodeText(ViewConfiguration.getEdgeSlop() shr 16, charArrayOf(), message)
                        throw IllegalArgumentException((message[0] as String).intern())
                    }
                } else {
                    val suffix = arrayOfNulls<Any>(1)
                    decodeText(ViewConfiguration.getWindowTouchSlop() shr 8, charArrayOf(), suffix)
                    throw UnsupportedOperationException(
                        ExistingByCnicModel.CurPlanDetail::class.java.name +
                            (suffix[0] as String).intern()
                    )
                }
            } else {
                val message = arrayOfNulls<Any>(1)
                // With a tap timeout under 65536, the shift gives 0, so 94 characters of the
                // decoded blocks are kept.
                decodeBlocks(94 - (ViewConfiguration.getTapTimeout() shr 16), intArrayOf(), message)
                throw java.lang.IllegalArgumentException((message[0] as String).intern())
            }
            val __curPlan : ExistingByCnicModel.CurPlan?
            val planKey = arrayOfNulls<Any>(1)
            decodeText(1 - SystemClock.elapsedRealtimeNanos().compareTo(0L), charArrayOf(), planKey)
            if (bundle.containsKey((planKey[0] as String).intern())) {
                if (Parcelable::class.java.isAssignableFrom(ExistingByCnicModel.CurPlan::class.java) ||
                    Serializable::class.java.isAssignableFrom(ExistingByCnicModel.CurPlan::class.java)) {
                    val valueKey = arrayOfNulls<Any>(1)
                    decodeText(ViewConfiguration.getJumpTapTimeout() shr 16, charArrayOf(), valueKey)
                    __curPlan = bundle.get((valueKey[0] as String).intern()) as ExistingByCnicModel.CurPlan?
                    if (__curPlan == null) {
                        val message = arrayOfNulls<Any>(1)
                        // TextUtils.indexOf returns -1 when the character is absent, so 69
                        // characters are kept.
                        decodeBlocks(TextUtils.indexOf("", '0', 0) + 70, intArrayOf(), message)
                        throw IllegalArgumentException((message[0] as String).intern())
                    }
                } else {
                    val suffix = arrayOfNulls<Any>(1)
                    decodeText(1 - SystemClock.elapsedRealtime().compareTo(0L), charArrayOf(), suffix)
                    throw UnsupportedOperationException(ExistingByCnicModel.CurPlan::class.java.name +
                        (suffix[0] as String).intern())
                }
            } else {
                val message = arrayOfNulls<Any>(1)
                // indexOf of an empty string at 0 returns 0, so 80 characters are kept.
                decodeBlocks(80 - TextUtils.indexOf("", "", 0), intArrayOf(), message)
                throw java.lang.IllegalArgumentException((message[0] as String).intern())
            }
            return SubscribedPlanDetailFragmentArgs(__subscribedPlanDetails, __curPlan)
        }

        /**
         * Follows fromBundle's order and exceptions but reads through the handle's generic get,
         * where the type comes from the declared variable. No class loader setup is needed because
         * the handle stores objects directly.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SubscribedPlanDetailFragmentArgs {
            val __subscribedPlanDetails : ExistingByCnicModel.CurPlanDetail?
            val detailKey = arrayOfNulls<Any>(1)
            // lastIndexOf on an empty string returns -1, so the offset is -1 - (-1) = 0.
            decodeText(-1 - TextUtils.lastIndexOf("", '0', 0), charArrayOf(), detailKey)
            if (savedStateHandle.contains((detailKey[0] as String).intern())) {
                // Written as a negated check, but it rejects the same classes that fromBundle's
                // positive check rejects.
                if (!Parcelable::class.java.isAssignableFrom(ExistingByCnicModel.CurPlanDetail::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ExistingByCnicModel.CurPlanDetail::class.java)) {
                    val suffix = arrayOfNulls<Any>(1)
                    decodeText(Color.red(0), charArrayOf(), suffix)
                    throw UnsupportedOperationException(
                        ExistingByCnicModel.CurPlanDetail::class.java.name +
                            (suffix[0] as String).intern()
                    )
                }
                val valueKey = arrayOfNulls<Any>(1)
                decodeText(ViewConfiguration.getFadingEdgeLength() shr 16, charArrayOf(), valueKey)
                __subscribedPlanDetails = savedStateHandle[(valueKey[0] as String).intern()]
                if (__subscribedPlanDetails == null) {
                    val message = arrayOfNulls<Any>(1)
                    decodeText(ViewConfiguration.getPressedStateDuration() shr 16, charArrayOf(), message)
                    throw IllegalArgumentException((message[0] as String).intern())
                }
            } else {
                val message = arrayOfNulls<Any>(1)
                // getAbsoluteGravity(0, 0) returns 0, keeping 94 characters, the same count as the
                // matching fromBundle error.
                decodeBlocks(94 - Gravity.getAbsoluteGravity(0, 0), intArrayOf(), message)
                throw IllegalArgumentException((message[0] as String).intern())
            }
            val __curPlan : ExistingByCnicModel.CurPlan?
            val planKey = arrayOfNulls<Any>(1)
            decodeText(ViewConfiguration.getMaximumDrawingCacheSize() shr 24, charArrayOf(), planKey)
            if (savedStateHandle.contains((planKey[0] as String).intern())) {
                if (Parcelable::class.java.isAssignableFrom(ExistingByCnicModel.CurPlan::class.java) ||
                    Serializable::class.java.isAssignableFrom(ExistingByCnicModel.CurPlan::class.java)) {
                    val valueKey = arrayOfNulls<Any>(1)
                    decodeText(Gravity.getAbsoluteGravity(0, 0), charArrayOf(), valueKey)
                    __curPlan = savedStateHandle[(valueKey[0] as String).intern()]
                    if (__curPlan == null) {
                        val message = arrayOfNulls<Any>(1)
                        // elapsedRealtime compares greater than 0, so 68 characters are kept.
                        decodeBlocks(69 - SystemClock.elapsedRealtime().compareTo(0L), intArrayOf(), message)
                        throw IllegalArgumentException((message[0] as String).intern())
                    }
                } else {
                    val suffix = arrayOfNulls<Any>(1)
                    decodeText(KeyEvent.getModifierMetaStateMask().toByte() + 1, charArrayOf(), suffix)
                    throw UnsupportedOperationException(ExistingByCnicModel.CurPlan::class.java.name +
                        (suffix[0] as String).intern())
                }
            } else {
                val message = arrayOfNulls<Any>(1)
                // normalizeMetaState(0) returns 0, so 80 characters are kept, as in fromBundle.
                decodeBlocks(80 - KeyEvent.normalizeMetaState(0), intArrayOf(), message)
                throw IllegalArgumentException((message[0] as String).intern())
            }
            return SubscribedPlanDetailFragmentArgs(__subscribedPlanDetails, __curPlan)
        }
    }
}
