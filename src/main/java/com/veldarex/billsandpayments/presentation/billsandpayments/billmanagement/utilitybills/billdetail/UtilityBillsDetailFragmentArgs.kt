/*
 * Carries a single GetBill.GNBBill as the navigation arguments of the bill detail screen and
 * converts it to and from a Bundle or a SavedStateHandle. Writing picks putParcelable or
 * putSerializable (or SavedStateHandle.set) depending on which interface GNBBill implements, and
 * throws UnsupportedOperationException when it implements neither. Reading through fromBundle or
 * fromSavedStateHandle checks that the key exists, repeats the same type check, and rejects an
 * absent key or a null value with IllegalArgumentException. Argument keys and error messages are
 * not literals: decodeName builds them on the instance side and decodeText on the companion side,
 * and both resolve their step functions through MethodCache and reflection. Most methods also
 * advance counter pairs held in the companion object, so every instance reads and writes that
 * shared state modulo 128.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.billdetail

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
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
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import obfuscation.BlockCipherState
import obfuscation.MethodCache
import obfuscation.TextDecodeState
import java.io.Serializable
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic

/**
 * Navigation arguments for the bill detail screen.
 *
 * @param bill bill details to be displayed in this screen.
 */
class UtilityBillsDetailFragmentArgs(bill: GetBill.GNBBill) : NavArgs {
    /**
     * This is the only per-instance state; equality, hashing, the string form, copy, component1
     * and both serialised forms all read it.
     */
    private val storedBill: GetBill.GNBBill = bill

    val bill: GetBill.GNBBill
        get() {
            // Adding a constant and reducing modulo 128 keeps pathState in 0..127 when pathCounter
            // starts non-negative; for example, pathCounter 0 gives 113, so pathState becomes 113.
            val counter = pathCounter + 113
            var state = counter % 128
            pathState = state
            if (counter % 2 == 0) {
                throw NullPointerException()
            }
            val value = storedBill
            state += 21
            pathCounter = state % 128
            return value
        }

    /**
     * Parcelable is tested before Serializable, so a bill type implementing both is always stored
     * as a Parcelable; fromBundle reads with an untyped get, so it accepts either form.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(GetBill.GNBBill::class.java)) {
            // The length argument works out to 4, because packed position 0 has group 0;
            // decodeName keeps that many chars, and the two ints fill exactly one four-char block.
            result.putParcelable(decodeName(ExpandableListView.getPackedPositionGroup(0L).toInt() + 4, intArrayOf(-1988438968, -1906641610)).intern(), storedBill as Parcelable)
            pathCounter = (pathState + 95) % 128
            return result
        } else if (Serializable::class.java.isAssignableFrom(GetBill.GNBBill::class.java)) {
            val counter = pathState + 81
            pathCounter = counter % 128
            // Both branches pass length 4, because MeasureSpec.getSize(0) is 0 and 4 shr 0 is 4,
            // so the key is built the same way as on the Parcelable path.
            val key = if (counter % 2 != 0) {
                decodeName(4 shr View.MeasureSpec.getSize(0), intArrayOf(-1988438968, -1906641610))
            } else {
                decodeName(View.MeasureSpec.getSize(0) + 4, intArrayOf(-1988438968, -1906641610))
            }
            result.putSerializable(key.intern(), storedBill as Serializable)
            return result
        } else {
            // The decoded text is appended to the bill class name to form the exception message.
            throw UnsupportedOperationException(GetBill.GNBBill::class.java.name + decodeName(62 - Color.blue(0), intArrayOf()).intern())
        }
    }

    /**
     * This uses the same Parcelable-first order as toBundle, so a bill written here can be read
     * back by fromSavedStateHandle with the same key.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(GetBill.GNBBill::class.java)) {
            val counter = pathCounter + 39
            pathState = counter % 128
            val key = if (counter % 2 == 0) {
                decodeName(TextUtils.lastIndexOf("", '\u0013') * 4, intArrayOf(-1988438968, -1906641610))
            } else {
                // lastIndexOf on an empty string returns -1, so this branch passes length 4, the
                // same as toBundle.
                decodeName(TextUtils.lastIndexOf("", '0') + 5, intArrayOf(-1988438968, -1906641610))
            }
            result.set(key.intern(), storedBill as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GetBill.GNBBill::class.java)) {
            val counter = pathCounter + 23
            pathState = counter % 128
            // '0' has no mirror character, so getMirror returns '0' (code 48), and 52 - 48 gives
            // length 4 again.
            result.set(decodeName(52 - AndroidCharacter.getMirror('0').code, intArrayOf(-1988438968, -1906641610)).intern(), storedBill as Serializable)
        } else {
            throw UnsupportedOperationException(GetBill.GNBBill::class.java.name + decodeName(TextUtils.lastIndexOf("", '0') + 63, intArrayOf()).intern())
        }
        return result
    }

    /**
     * The prefix length is 36 for process ids below 2^22, because the shift then yields 0.
     */
    override fun toString(): String {
        val bill = storedBill
        val prefix = decodeName(36 - (android.os.Process.myPid() shr 22), intArrayOf()).intern()
        val builder = StringBuilder(prefix).append(bill)
        val maxVolume = AudioTrack.getMaxVolume()
        // This maps the sign of the maximum track volume to 1, 0 or -1; a positive maximum such as
        // 1.0 keeps one char of the suffix block.
        val suffixLength = if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1
        val text = builder.append(decodeName(suffixLength, intArrayOf(803357372, -2005854354)).intern()).toString()
        pathCounter = (pathState + 33) % 128
        return text
    }

    /**
     * The hash comes only from storedBill, which keeps it consistent with equals, since equals
     * also compares only storedBill.
     */
    override fun hashCode(): Int {
        val counter = pathCounter + 109
        pathState = counter % 128
        if (counter % 2 == 0) {
            storedBill.hashCode()
            throw NullPointerException()
        }
        val hash = storedBill.hashCode()
        val next = pathState + 107
        pathCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return hash
    }

    /**
     * The checks run in order: identity first, then the type check, then == on the stored bills,
     * which calls GNBBill.equals. The shared counters are updated along the way.
     */
    override fun equals(other: Any?): Boolean {
        var state = pathState
        pathCounter = (state + 25) % 128
        if (this === other) {
            state += 95
            pathCounter = state % 128
            return true
        }
        if (other !is UtilityBillsDetailFragmentArgs) {
            state += 103
            pathCounter = state % 128
            return false
        }
        if (storedBill != other.storedBill) {
            return false
        }
        return true
    }

    /**
     * The default argument reuses the current bill, so copy() with no argument builds a new
     * instance that is equal to this one.
     */
    fun copy(bill: GetBill.GNBBill = storedBill): UtilityBillsDetailFragmentArgs {
        val args = UtilityBillsDetailFragmentArgs(bill)
        val counter = pathCounter + 11
        pathState = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return args
    }

    /**
     * This lets callers destructure, as in val (bill) = args, and it returns the same storedBill
     * that the bill getter returns.
     */
    operator fun component1(): GetBill.GNBBill {
        val counter = pathCounter
        pathState = (counter + 81) % 128
        val bill = storedBill
        val next = counter + 35
        pathState = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return bill
    }

    companion object {
        /**
         * resetKeySchedule assigns this in the companion init. decodeName reads it twice, maps it
         * through a reflective call each time, and never writes the mapped result back.
         */
        private var keySchedule: IntArray? = null
        /**
         * methodName and decodeName read from this array as the source bytes for reflective method
         * names.
         */
        private val nameBytes = byteArrayOf()
        private const val NAME_SEED = 212
        private var decodeCounter = 0
        private var decodeState = 1
        /**
         * These counters live in the companion, so every instance shares them and each call from
         * any instance changes what the next call sees.
         */
        private var pathCounter = 0
        private var pathState = 1
        private var initCounter = 0
        private var initState = 1

        private var textDecodeCounter = 0
        private var textDecodeState = 1
        private var companionPathState = 0
        /**
         * decodeText XORs this with a fixed constant and then XORs the result into every decoded
         * value.
         */
        private var textKey = 6310827705387807782L
        private var companionPathCounter = 1

        /**
         * This runs on the first access to the companion, so the key schedule is in place before
         * any decodeName or decodeText call.
         */
        init {
            resetKeySchedule()
            initCounter = (initState + 29) % 128
        }

        @JvmStatic
        internal fun resetKeySchedule() {
            keySchedule = intArrayOf()
        }

        @JvmStatic
        fun fromBundle(bundle: Bundle): UtilityBillsDetailFragmentArgs {
            // Setting the class loader lets the Bundle find the app's bill class when it
            // unmarshals a Parcelable or Serializable value.
            companionPathState = (companionPathCounter + 29) % 128
            bundle.classLoader = UtilityBillsDetailFragmentArgs::class.java.classLoader
            val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            // With a positive global action key timeout the seed is 12302 - 1 = 12301, the same
            // seed used for the lookup below, so contains and get use the same key.
            if (bundle.containsKey(decodeText(12302 - (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1), charArrayOf()).intern())) {
                companionPathCounter = (companionPathState + 85) % 128
                // The bill type must be Parcelable or, failing that, Serializable; otherwise the
                // method throws UnsupportedOperationException before it reads the bundle.
                if (!Parcelable::class.java.isAssignableFrom(GetBill.GNBBill::class.java)) {
                    companionPathState = (companionPathCounter + 57) % 128
                    if (!Serializable::class.java.isAssignableFrom(GetBill.GNBBill::class.java)) {
                        throw UnsupportedOperationException(GetBill.GNBBill::class.java.name + decodeText(MotionEvent.axisFromString("") + 51284, charArrayOf()).intern())
                    }
                }
                // The deprecated untyped get works for both storage forms. A stored value of
                // another non-null type fails the cast with ClassCastException, and a null value
                // falls through to the throw.
                @Suppress("DEPRECATION")
                val bill = bundle.get(decodeText(12301 - Color.argb(0, 0, 0, 0), charArrayOf()).intern()) as GetBill.GNBBill?
                if (bill != null) return UtilityBillsDetailFragmentArgs(bill)
                // This is reached when the key is present but maps to null.
                throw IllegalArgumentException(decodeText((ViewConfiguration.getKeyRepeatDelay() shr 16) + 60397, charArrayOf()).intern())
            }
            // This is reached when the key is absent from the bundle.
            throw IllegalArgumentException(decodeText((ViewConfiguration.getDoubleTapTimeout() shr 16) + 24967, charArrayOf()).intern())
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UtilityBillsDetailFragmentArgs {
            // When the lookup of an empty group name returns -1, the seed is 12300 + 1 = 12301,
            // which matches the get below.
            if (savedStateHandle.contains(decodeText(12300 - android.os.Process.getGidForName(""), charArrayOf()).intern())) {
                val counter = companionPathCounter + 91
                companionPathState = counter % 128
                val parcelable: Boolean
                if (counter % 2 != 0) {
                    parcelable = Parcelable::class.java.isAssignableFrom(GetBill.GNBBill::class.java)
                    val trap = 85 / 0
                } else {
                    parcelable = Parcelable::class.java.isAssignableFrom(GetBill.GNBBill::class.java)
                }
                // The Serializable check runs only when GNBBill is not Parcelable, so a type
                // implementing neither interface is rejected here.
                if (!parcelable) {
                    companionPathCounter = (companionPathState + 75) % 128
                    if (!Serializable::class.java.isAssignableFrom(GetBill.GNBBill::class.java)) {
                        throw UnsupportedOperationException(GetBill.GNBBill::class.java.name + decodeText(Color.argb(0, 0, 0, 0) + 51283, charArrayOf()).intern())
                    }
                }
                // MeasureSpec.getMode(0) is 0, so this reads with seed 12301, the same seed as the
                // contains check.
                val bill = savedStateHandle.get<GetBill.GNBBill>(decodeText(12301 - View.MeasureSpec.getMode(0), charArrayOf()).intern())
                if (bill != null) {
                    return UtilityBillsDetailFragmentArgs(bill)
                }
                // This is reached when the key exists but its value is null.
                throw IllegalArgumentException(decodeText((ViewConfiguration.getWindowTouchSlop() shr 8) + 16223, charArrayOf()).intern())
            }
            // resolveSizeAndState(0, 0, 0) is 0, so this message uses the same seed as the
            // missing-key error in fromBundle.
            throw IllegalArgumentException(decodeText(View.resolveSizeAndState(0, 0, 0) + 24967, charArrayOf()).intern())
        }

        /**
         * Decodes an obfuscated string from pairs of packed block values, using reflectively loaded round steps.
         */
        @JvmStatic
        private fun decodeName(length: Int, seeds: IntArray): String {
            // Seeds are consumed two ints at a time. Each pair is split into four 16-bit chars,
            // joined into left and right 32-bit halves, put through 16 rounds, swapped and XORed
            // with schedule[16] and schedule[17], and written as four output chars.
            val cipher = BlockCipherState()
            val block = CharArray(4)
            // The output holds two chars per seed int, so a two-int seed array gives a four-char
            // buffer.
            val output = CharArray(seeds.size * 2)
            var keys = keySchedule
            // Each schedule entry passes through a reflectively loaded Int-to-Int method. The
            // mapped array replaces only the local keys, and keySchedule is left unchanged.
            if (keys != null) {
                val keyCount = keys.size
                val mapped = IntArray(keyCount)
                var keyIndex = 0
                while (keyIndex < keyCount) {
                    val keyValue = keys[keyIndex]
                    mapped[keyIndex] = try {
                        var method = MethodCache.getCached(-642622809)
                        if (method == null) {
                            val first = (ViewConfiguration.getLongPressTimeout() shr 16) + 511
                            val second = Color.alpha(0) + 3
                            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val third = ((if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 37197).toChar()
                            val b = nameBytes[3]
                            val b1 = b
                            method = MethodCache.load(first, second, third, 1742618425, false,
                                methodName((b - 1).toByte(), b1.toInt(), (-b1).toByte().toInt()), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, keyValue) as Int
                    } catch (throwable: Throwable) {
                        // Rethrowing the cause unwraps the reflection wrapper, so callers see the
                        // exception raised inside the invoked method.
                        throw throwable.cause ?: throwable
                    }
                    keyIndex++
                    decodeState = (decodeCounter + 5) % 128
                }
                keys = mapped
            }
            // The schedule is sized from the mapped first pass but is filled from the second pass
            // below.
            val keyCount = keys!!.size
            val schedule = IntArray(keyCount)
            // keySchedule is mapped a second time through the same cached method, and this copy is
            // what the rounds actually use.
            var decodedKeys = keySchedule
            if (decodedKeys != null) {
                val mapped = IntArray(decodedKeys.size)
                for (keyIndex in decodedKeys.indices) {
                    val keyValue = decodedKeys[keyIndex]
                    mapped[keyIndex] = try {
                        var method = MethodCache.getCached(-642622809)
                        if (method == null) {
                            val first = 511 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                            val second = 3 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                            val third = (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 37198).toChar()
                            val b = nameBytes[3]
                            val b1 = b
                            method = MethodCache.load(first, second, third, 1742618425, false,
                                methodName((b - 1).toByte(), b1.toInt(), (-b1).toByte().toInt()), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, keyValue) as Int
                    } catch (throwable: Throwable) {
                        throw throwable.cause ?: throwable
                    }
                }
                decodeCounter = (decodeState + 109) % 128
                decodedKeys = mapped
            }
            // Copying into a fresh array lets permuteKeys rearrange the schedule without touching
            // either mapped array.
            System.arraycopy(decodedKeys, 0, schedule, 0, keyCount)
            cipher.position = 0
            // Each block reads seeds[position] and seeds[position + 1] and writes
            // output[position*2 .. position*2 + 3]. With positions 0 and 2, the blocks fill output
            // 0..3 and then 4..7.
            while (cipher.position < seeds.size) {
                decodeCounter = (decodeState + 31) % 128
                // Splitting and rejoining gives back the same int; for example, 0x00010002 becomes
                // the chars 0x0001 and 0x0002, and (1 shl 16) + 2 rebuilds it.
                block[0] = (seeds[cipher.position] shr 16).toChar()
                block[1] = seeds[cipher.position].toChar()
                block[2] = (seeds[cipher.position + 1] shr 16).toChar()
                block[3] = seeds[cipher.position + 1].toChar()
                cipher.left = (block[0].code shl 16) + block[1].code
                cipher.right = (block[2].code shl 16) + block[3].code
                // permuteKeys runs on the same schedule before the rounds and again after the
                // block is written, so each block sees the schedule as left by the previous block.
                BlockCipherState.permuteKeys(schedule)
                // Each round XORs the left half with a round key, feeds it to roundFunction,
                // combines that through a reflective call into a new right half, and moves the old
                // right half to the left.
                for (round in 0 until 16) {
                    cipher.left = cipher.left xor schedule[round]
                    val feistel = BlockCipherState.roundFunction(cipher.left)
                    val next = try {
                        var method = MethodCache.getCached(1115630962)
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val first = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 534
                            val second = TextUtils.indexOf("", "", 0, 0) + 3
                            val third = (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
                            val b = nameBytes[3]
                            val b1 = (b - 1).toByte()
                            method = MethodCache.load(first, second, third, -65845012, false,
                                methodName(b1, b1.toInt(), (-b).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, cipher, feistel, cipher, cipher) as Int
                    } catch (throwable: Throwable) {
                        throw throwable.cause ?: throwable
                    }
                    cipher.left = cipher.right
                    cipher.right = next
                }
                // The halves are swapped back after the last round and then XORed with the final
                // two schedule entries.
                val tmp = cipher.left
                cipher.left = cipher.right
                cipher.right = tmp
                cipher.right = cipher.right xor schedule[16]
                cipher.left = cipher.left xor schedule[17]
                // Each 32-bit half is split back into a high char and a low char; toChar keeps
                // only the low 16 bits.
                block[0] = (cipher.left ushr 16).toChar()
                block[1] = cipher.left.toChar()
                block[2] = (cipher.right ushr 16).toChar()
                block[3] = cipher.right.toChar()
                BlockCipherState.permuteKeys(schedule)
                output[cipher.position * 2] = block[0]
                output[cipher.position * 2 + 1] = block[1]
                output[cipher.position * 2 + 2] = block[2]
                output[cipher.position * 2 + 3] = block[3]
                // Reflective step that moves the cipher to the next block
                try {
                    var method = MethodCache.getCached(-286704317)
                    if (method == null) {
                        method = MethodCache.load(24 - (android.os.Process.myPid() shr 22),
                            KeyEvent.keyCodeFromString("") + 6,
                            (10249 - View.resolveSizeAndState(0, 0, 0)).toChar(), 1350916317, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, cipher, cipher)
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }
            }
            // Only the first length chars are returned, so a caller can keep fewer chars than the
            // blocks produced.
            return String(output, 0, length)
        }

        /**
         * Builds a reflective method name from [nameBytes].
         */
        private fun methodName(start: Byte, base: Int, offsetSeed: Int): String {
            // The first byte is 101 - base. Each later byte adds nameBytes[offset] to the running
            // value, and the result is truncated to a byte.
            var value = 101 - base
            // The result length is 1 - 3*start; for example, start -2 gives 7 bytes.
            val size = 1 - start * 3
            val bytes: ByteArray? = nameBytes
            var offset = offsetSeed + 4
            val result = ByteArray(size)
            var position: Int
            if (bytes == null) {
                value += offset
                position = 0
            } else {
                position = 0
            }
            while (true) {
                // offset is incremented before it is read, so the first byte taken from nameBytes
                // is at offsetSeed + 5.
                offset++
                val next = position + 1
                result[position] = value.toByte()
                if (next == size) {
                    // Each byte maps to the char with the same low eight bits
                    return String(result, Charsets.ISO_8859_1)
                }
                // Byte addition carries the running value forward, so each output byte depends on
                // every byte read before it.
                value = bytes!![offset] + value
                position = next
            }
        }

        /**
         * Decodes an obfuscated string character by character, using reflectively loaded steps.
         */
        @JvmStatic
        private fun decodeText(seed: Int, chars: CharArray): String {
            // A single TextDecodeState object is passed to every reflective step, so its seed and
            // index carry state from one char to the next.
            val state = TextDecodeState()
            state.seed = seed
            val length = chars.size
            // The first pass stores each decoded value as a Long; the second pass narrows these
            // values to chars.
            val temp = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val position = state.index
                val c = chars[state.index]
                val decoded = try {
                    var method = MethodCache.getCached(-80743950)
                    if (method == null) {
                        method = MethodCache.load(TextUtils.indexOf("", '0') + 37, 6 - Color.argb(0, 0, 0, 0),
                            (36910 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(), 1162056812,
                            false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, c.code, state, state) as Long
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }
                // Each decoded value is XORed with a key derived from textKey before it is stored.
                temp[position] = decoded xor (textKey xor 0x2513b1a0286094e7L)
                // This reflective step advances state.index; the loop itself never increments it.
                try {
                    var method = MethodCache.getCached(2115236661)
                    if (method == null) {
                        method = MethodCache.load(Color.blue(0) + 30,
                            ExpandableListView.getPackedPositionChild(0L) + 7,
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(), -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }
                textDecodeState = (textDecodeCounter + 79) % 128
            }
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                textDecodeState = (textDecodeCounter + 53) % 128
                // toInt().toChar() keeps only the low 16 bits of each stored Long.
                result[state.index] = temp[state.index].toInt().toChar()
                // The same advancing method as in the first pass steps state.index through the
                // result.
                try {
                    var method = MethodCache.getCached(2115236661)
                    if (method == null) {
                        method = MethodCache.load(30 - TextUtils.getOffsetBefore("", 0),
                            6 - Gravity.getAbsoluteGravity(0, 0), Color.alpha(0).toChar(), -1065380181, false,
                            "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }
            }
            // The result has exactly as many chars as the input array.
            return String(result)
        }
    }
}
