/*
 * Carries one PrepaidServices.GnbBillList navigation argument and converts it to and from a Bundle
 * or a SavedStateHandle. toBundle and toSavedStateHandle store the value under a key built at run
 * time by decodeBytes, choosing the Parcelable or Serializable path from the argument's class.
 * fromBundle and fromSavedStateHandle read it back under keys built by decodeInts, and throw when
 * the key is missing, the value is null or the type is neither kind. Both decoders use tables and
 * flags in the companion object, which initDecoder sets once when the companion is initialised.
 * Each decoder fetches helper methods from MethodRegistry by numeric id and invokes them
 * reflectively.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.details

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices

import java.io.Serializable
import java.lang.reflect.Method

import kotlin.jvm.JvmStatic

import protection.CharDecodeState
import protection.FeistelState
import protection.MethodRegistry

/**
 * As a data class it takes equals, hashCode and copy from gnbBillList, while toString is
 * overridden below to wrap the value in decoded text.
 */
data class PayeeDetailsWizTopUpFragmentArgs(
        val gnbBillList: PrepaidServices.GnbBillList
) : NavArgs {

    /**
     * Parcelable is checked before Serializable, so a type that implements both is stored with
     * putParcelable.
     */
    fun toBundle(): Bundle {
        val gnbBillList = gnbBillList
        val bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PrepaidServices.GnbBillList::class.java)) {
            // The sign of the elapsed CPU time adds -1, 0 or 1 to 126, so a positive reading
            // passes an offset of 127 to decodeBytes.
            val elapsedCpuTime = Process.getElapsedCpuTime()
            bundle.putParcelable(decodeBytes(byteArrayOf(), null, (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 126, null).intern(), gnbBillList as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PrepaidServices.GnbBillList::class.java)) {
            // getThreadPriority returns a nice value from -20 to 19; adding 20 gives 0 to 39, and
            // shifting right by 6 gives 0, so the offset is 127.
            bundle.putSerializable(decodeBytes(byteArrayOf(), null, ((Process.getThreadPriority(0) + 20) shr 6) + 127, null).intern(), gnbBillList as Serializable)
        } else {
            // Reached only when the type is neither Parcelable nor Serializable. Color.green(0) is
            // 0, so the offset is 127, and the decoded text is appended to the class name in the
            // message.
            throw UnsupportedOperationException(PrepaidServices.GnbBillList::class.java.name + decodeBytes(byteArrayOf(), null, Color.green(0) + 127, null).intern())
        }
        return bundle
    }

    /**
     * Mirrors toBundle but stores through the SavedStateHandle set operator, and the Parcelable
     * check again wins when both apply.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val gnbBillList = gnbBillList
        val savedStateHandle = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PrepaidServices.GnbBillList::class.java)) {
            // keyCodeFromString on an empty string gives KEYCODE_UNKNOWN, which is 0, so the
            // offset is 127.
            savedStateHandle[decodeBytes(byteArrayOf(), null, 127 - KeyEvent.keyCodeFromString(""), null).intern()] = gnbBillList as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(PrepaidServices.GnbBillList::class.java)) {
            val elapsedCpuTime = Process.getElapsedCpuTime()
            // With a positive CPU time this evaluates to 128 - 1 = 127, the same offset the
            // Parcelable branch uses.
            savedStateHandle[decodeBytes(byteArrayOf(), null, 128 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1), null).intern()] = gnbBillList as Serializable
        } else {
            // getScrollBarFadeDuration shifted right by 16 is 0 for any duration under 65536 ms,
            // which leaves an offset of 127.
            throw UnsupportedOperationException(PrepaidServices.GnbBillList::class.java.name + decodeBytes(byteArrayOf(), null, (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 127, null).intern())
        }
        return savedStateHandle
    }

    /**
     * Builds the text as a decoded prefix, then the argument's own toString, then a suffix decoded
     * from a one-byte input.
     */
    override fun toString(): String {
        val gnbBillList = gnbBillList
        // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so the offset evaluates to 127.
        return StringBuilder(decodeBytes(byteArrayOf(), null, Color.rgb(0, 0, 0) + 16777343, null).intern())
                .append(gnbBillList)
                .append(decodeBytes(byteArrayOf(-95), null, 127 - TextUtils.getOffsetAfter("", 0), null).intern())
                .toString()
    }

    companion object {
        /**
         * Byte deltas that charMethodName adds one by one to build a method name.
         */
        private val charNameBytes = byteArrayOf()
        /**
         * Byte deltas that keyMethodName subtracts one by one to build a method name.
         */
        private val keyNameBytes = byteArrayOf()
        /**
         * decodeBytes maps every entry through a resolved method into a new array on each call, so
         * this table itself stays unchanged.
         */
        private var charTable: CharArray? = null
        /**
         * Not used directly: decodeBytes passes it through a resolved method to get the value it
         * subtracts from every decoded character.
         */
        private var charSeed = 0
        /**
         * decodeBytes checks useByteInput first, so byte input takes precedence whenever both
         * flags are true.
         */
        private var useCharInput = false
        private var useByteInput = false
        /**
         * The only table set at declaration. decodeInts maps it into fresh arrays on each call and
         * takes the subkey count and values from those mappings.
         */
        private var keyTable: IntArray? = intArrayOf()

        /**
         * Runs once when the companion is initialised, so charTable and the flags are set before
         * any of the methods above calls decodeBytes.
         */
        init {
            initDecoder()
        }

        @JvmStatic
        fun fromBundle(bundle: Bundle): PayeeDetailsWizTopUpFragmentArgs {
            bundle.classLoader = PayeeDetailsWizTopUpFragmentArgs::class.java.classLoader
            // getFadingEdgeLength shifted right by 16 is 0 for lengths under 65536, so decodeInts
            // returns an 11-character key.
            if (bundle.containsKey(decodeInts(11 - (ViewConfiguration.getFadingEdgeLength() shr 16), intArrayOf()).intern())) {
                // The type check runs only after the key is found, and it rejects the type only
                // when it is neither Parcelable nor Serializable.
                if (!Parcelable::class.java.isAssignableFrom(PrepaidServices.GnbBillList::class.java) && !Serializable::class.java.isAssignableFrom(PrepaidServices.GnbBillList::class.java)) {
                    // complexToFraction(0, 0, 0) is 0, so the sign term is 0 and 62 characters are
                    // decoded.
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    throw UnsupportedOperationException(PrepaidServices.GnbBillList::class.java.name + decodeInts(62 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1), intArrayOf()).intern())
                }
                // The indexing get returns null both for a missing entry and for a stored null,
                // and either leads to the IllegalArgumentException. A value of another type fails
                // the cast with ClassCastException instead.
                bundle[decodeInts(10 - KeyEvent.getModifierMetaStateMask().toByte(), intArrayOf()).intern()]?.let {
                    return PayeeDetailsWizTopUpFragmentArgs(it as PrepaidServices.GnbBillList)
                } ?: throw IllegalArgumentException(decodeInts(KeyEvent.keyCodeFromString("") + 73, intArrayOf()).intern())
            }
            // Thrown when the key is absent. TextUtils.indexOf on an empty string returns -1, so
            // 84 characters are decoded.
            throw IllegalArgumentException(decodeInts(TextUtils.indexOf("", '0', 0) + 85, intArrayOf()).intern())
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PayeeDetailsWizTopUpFragmentArgs {
            // getKeyRepeatDelay shifted right by 16 is 0 for delays under 65536 ms, so the key
            // length is 11.
            if (savedStateHandle.contains(decodeInts(11 - (ViewConfiguration.getKeyRepeatDelay() shr 16), intArrayOf()).intern())) {
                val gnbBillList = if (Parcelable::class.java.isAssignableFrom(PrepaidServices.GnbBillList::class.java) || Serializable::class.java.isAssignableFrom(PrepaidServices.GnbBillList::class.java)) {
                    // normalizeMetaState(0) is 0, so the read uses the same length 11 as the
                    // contains check.
                    savedStateHandle.get<PrepaidServices.GnbBillList>(decodeInts(KeyEvent.normalizeMetaState(0) + 11, intArrayOf()).intern())
                } else {
                    throw UnsupportedOperationException(PrepaidServices.GnbBillList::class.java.name + decodeInts(Color.red(0) + 62, intArrayOf()).intern())
                }
                // A key that is present but holds null is reported apart from a missing key.
                // indexOf("", '0', 0, 0) is -1, so that message has 72 characters.
                if (gnbBillList != null) {
                    return PayeeDetailsWizTopUpFragmentArgs(gnbBillList)
                }
                throw IllegalArgumentException(decodeInts(TextUtils.indexOf("", '0', 0, 0) + 73, intArrayOf()).intern())
            }
            // getPackedPositionGroup(0L) is 0, so the length is 84, the same as the missing-key
            // message in fromBundle.
            throw IllegalArgumentException(decodeInts(ExpandableListView.getPackedPositionGroup(0L) + 84, intArrayOf()).intern())
        }

        /**
         * decodeBytes dereferences charTable and reads both flags, so these assignments must come
         * before any decode.
         */
        private fun initDecoder() {
            charTable = charArrayOf()
            charSeed = 2083946356
            useCharInput = true
            useByteInput = true
        }

        // Decodes a string through the character table; the flags pick whether the byte, char or int input is read.
        private fun decodeBytes(bytes: ByteArray, ints: IntArray?, offset: Int, chars: CharArray?): String {
            val state = CharDecodeState()
            var table = charTable
            // Each entry's char code is passed as an Int to a resolved method, and the returned
            // chars go into a new array.
            if (table != null) {
                val mapped = CharArray(table.size)
                for (index in table.indices) {
                    mapped[index] = try {
                        // When lookup returns null for the id, resolve is called with the
                        // parameter types. The result is cast to Method and invoked statically
                        // with a null receiver.
                        var method: Any? = MethodRegistry.lookup(884647761)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            method = MethodRegistry.resolve(47 - TextUtils.indexOf("", '0'), (ViewConfiguration.getLongPressTimeout() shr 16) + 6, (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(), -1965636913, false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, table[index].code) as Char
                    } catch (e: Throwable) {
                        // Reflective calls wrap the target's own exception in
                        // InvocationTargetException. Rethrowing the cause surfaces that exception
                        // directly, or the original throwable when there is no cause.
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            val seed = try {
                var method: Any? = MethodRegistry.lookup(-527748713)
                if (method == null) {
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val minVolume = AudioTrack.getMinVolume()
                    // charMethodName(0, 0, 1) has size 1, so it returns a one-character name
                    // without reading charNameBytes.
                    method = MethodRegistry.resolve(536 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1), 3 - TextUtils.getCapsMode("", 0, 0), (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(), 1592218633, false, charMethodName(0, 0, 1), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                }
                (method as Method).invoke(null, charSeed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Byte input reads the bytes from last to first, adds offset to each signed byte to
            // index the mapped table, and subtracts the seed from the char found there.
            if (useByteInput) {
                state.length = bytes.size
                val decoded = CharArray(state.length)
                state.position = 0
                while (state.position < state.length) {
                    // For the one-byte input in toString, byte -95 plus offset 127 gives table
                    // index 32.
                    decoded[state.position] = (table!![bytes[state.length - 1 - state.position] + offset].code - seed).toChar()
                    // The resolved method advances the position
                    try {
                        var method: Any? = MethodRegistry.lookup(-986271398)
                        if (method == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            method = MethodRegistry.resolve(296 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1), 6 - TextUtils.indexOf("", "", 0), (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(), 2069550276, false, charMethodName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(decoded)
            }
            // Char input takes the same reversed walk but subtracts offset from each char code,
            // the reverse of the byte path, and it requires chars to be non-null.
            if (useCharInput) {
                state.length = chars!!.size
                val decoded = CharArray(state.length)
                state.position = 0
                while (state.position < state.length) {
                    decoded[state.position] = (table!![chars[state.length - 1 - state.position].code - offset].code - seed).toChar()
                    try {
                        var method: Any? = MethodRegistry.lookup(-986271398)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            method = MethodRegistry.resolve(296 - (ViewConfiguration.getScrollBarSize() shr 8), (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 6, (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(), 2069550276, false, charMethodName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(decoded)
            }
            // Int input is used only when neither flag is set. It subtracts offset and advances
            // the position itself instead of calling a resolved method.
            state.length = ints!!.size
            val decoded = CharArray(state.length)
            state.position = 0
            while (state.position < state.length) {
                decoded[state.position] = (table!![ints[state.length - 1 - state.position] - offset].code - seed).toChar()
                state.position = state.position + 1
            }
            return String(decoded)
        }

        // Builds the name of a reflectively resolved method for the character decoder.
        private fun charMethodName(i: Int, s: Int, s1: Int): String {
            // The first byte is 116 - 4 * s1, and each later byte adds the next delta from
            // charNameBytes, starting at index s * 3 + 4.
            var value = 116 - s1 * 4
            // The length is 1 - 2 * i, so i = 0 gives one byte, and the loop returns before any
            // delta is read.
            val size = 1 - i * 2
            var source = s * 3 + 4
            val bytes = charNameBytes
            val out = ByteArray(size)
            var index = 0
            while (true) {
                val next = index + 1
                out[index] = value.toByte()
                if (next == size) {
                    // ISO_8859_1 maps each byte to exactly one char, so the name has as many chars
                    // as the array has bytes.
                    return String(out, Charsets.ISO_8859_1)
                }
                value += bytes[source]
                source++
                index = next
            }
        }

        // Decodes a string from 32-bit blocks with a 16-round Feistel network over the key table.
        private fun decodeInts(length: Int, input: IntArray): String {
            val state = FeistelState()
            val block = CharArray(4)
            // Each pair of input ints becomes four chars, so output is twice the input size, and
            // length later chooses how many chars are returned.
            val output = CharArray(input.size * 2)
            var keys = keyTable
            // This first mapping sets the size of subkeys and the number of words copied, and the
            // second mapping below supplies the values.
            if (keys != null) {
                val mapped = IntArray(keys.size)
                for (index in keys.indices) {
                    mapped[index] = try {
                        var method: Any? = MethodRegistry.lookup(-642622809)
                        if (method == null) {
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val pointLength = PointF.length(0.0f, 0.0f)
                            // keyMethodName(1, 0, 0) returns a one-byte name whose value is 101 -
                            // 1 = 100, and it reads no deltas.
                            method = MethodRegistry.resolve((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 512, 3 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1), (37198 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(), 1742618425, false, keyMethodName(1, 0, 0), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, keys[index]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                keys = mapped
            }
            val subkeys = IntArray(keys!!.size)
            var source = keyTable
            if (source != null) {
                val mapped = IntArray(source.size)
                for (index in source.indices) {
                    mapped[index] = try {
                        var method: Any? = MethodRegistry.lookup(-642622809)
                        if (method == null) {
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            method = MethodRegistry.resolve(512 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1), (ViewConfiguration.getWindowTouchSlop() shr 8) + 3, (37198 - TextUtils.indexOf("", "", 0)).toChar(), 1742618425, false, keyMethodName(1, 0, 0), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, source[index]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                source = mapped
            }
            // subkeys is filled fresh on every call, because reorderSubkeys changes it in place
            // during the block loop.
            System.arraycopy(source, 0, subkeys, 0, keys.size)
            state.offset = 0
            // Each pass treats two ints as one 64-bit block made of two 32-bit halves.
            while (state.offset < input.size) {
                block[0] = (input[state.offset] shr 16).toChar()
                block[1] = input[state.offset].toChar()
                block[2] = (input[state.offset + 1] shr 16).toChar()
                block[3] = input[state.offset + 1].toChar()
                // Splitting each int into high and low 16-bit chars and joining them again leaves
                // left equal to input[offset] and right equal to input[offset + 1].
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // reorderSubkeys is called once before the rounds and once after the final XORs,
                // so every block applies it twice to the shared array.
                FeistelState.reorderSubkeys(subkeys)
                // Each of the 16 rounds XORs left with that round's subkey and applies
                // roundFunction. A resolved method then combines the result with state into the
                // new right half, while the old right becomes left.
                for (round in 0 until 16) {
                    state.left = state.left xor subkeys[round]
                    val mixed = FeistelState.roundFunction(state.left)
                    val result = try {
                        var method: Any? = MethodRegistry.lookup(1115630962)
                        if (method == null) {
                            method = MethodRegistry.resolve(535 - (ViewConfiguration.getDoubleTapTimeout() shr 16), Gravity.getAbsoluteGravity(0, 0) + 3, Gravity.getAbsoluteGravity(0, 0).toChar(), -65845012, false, keyMethodName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = result
                }
                // The last round's shift is undone by swapping the halves. Subkeys 16 and 17 are
                // then XORed in, so subkeys must have at least 18 entries.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor subkeys[16]
                state.left = state.left xor subkeys[17]
                // ushr keeps the high half unsigned when each half is split back into two chars.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                FeistelState.reorderSubkeys(subkeys)
                // Output starts at offset * 2, so the block read from ints 2 and 3 fills chars 4
                // through 7.
                output[state.offset * 2] = block[0]
                output[state.offset * 2 + 1] = block[1]
                output[state.offset * 2 + 2] = block[2]
                output[state.offset * 2 + 3] = block[3]
                // The resolved method advances the block offset
                try {
                    var method: Any? = MethodRegistry.lookup(-286704317)
                    if (method == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        method = MethodRegistry.resolve(AndroidCharacter.getMirror('0').code - 24, (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 6, (10249 - KeyEvent.keyCodeFromString("")).toChar(), 1350916317, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are returned, so any chars of the last block beyond
            // length are dropped.
            return String(output, 0, length)
        }

        // Builds the name of a reflectively resolved method for the block decoder.
        private fun keyMethodName(i: Int, s: Int, s1: Int): String {
            // The output length is 1 - 3 * s1, and the loop returns once index reaches 0 - 3 * s1,
            // the last slot.
            val scaled = s1 * 3
            val bytes = keyNameBytes
            var source = 3 - s * 4
            // The first byte is 101 - i. Later bytes subtract successive deltas from keyNameBytes
            // starting at index 4 - 4 * s, because source is incremented before each write.
            var value = 101 - i
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            while (true) {
                source++
                out[index] = value.toByte()
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                value += -bytes[source]
            }
        }
    }
}
