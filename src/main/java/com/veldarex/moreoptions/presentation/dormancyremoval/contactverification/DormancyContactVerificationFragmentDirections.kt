/*
 * Builds the navigation directions that carry one DormancyModel from the contact verification
 * screen to the dormant account activation screen. The companion factory wraps the model in a
 * private NavDirections implementation, and its arguments getter stores the model in a Bundle as
 * Parcelable or Serializable, or throws UnsupportedOperationException when it is neither. Bundle
 * keys and toString text are rebuilt on each call by decodeString, which resolves helper methods
 * reflectively through MethodLookup and reads the companion's byte or short table. The counters
 * offsetStateA, offsetStateB, boundaryState and guardSeed live in the companion, so every instance
 * shares them, and most members update them modulo 128 without any locking.
 */
package com.veldarex.moreoptions.presentation.dormancyremoval.contactverification

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import com.veldarex.moreoptions.R
import com.veldarex.moreoptions.data.models.dormancy.DormancyModel
import reflect.MethodLookup
import app.reflect.PositionHolder
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The constructor is private, so the class is never instantiated and serves only as a holder for
 * the factory in its companion and for the nested directions type.
 */
class DormancyContactVerificationFragmentDirections private constructor() {
    /**
     * Holds a single DormancyModel, and equality, hashing, copying and destructuring all go
     * through that model in the style of a data class.
     */
    private class ActionDormancyContactVerificationFragmentToDormantAccountActivationFragment(
        dormancyModel: DormancyModel
    ) : NavDirections {
        /**
         * State here belongs to the class rather than to an instance, so every directions object
         * reads and writes the same counters and tables.
         */
        companion object {
            /**
             * Source of the per-step deltas that decodeName subtracts; decodeName reads it only
             * when it is non-null.
             */
            private val encodedBytes: ByteArray? = byteArrayOf()
            /**
             * Only its low three bits are used, masked with 7 to form the seed passed to
             * decodeName.
             */
            private val cipherKeyMask: Int = 25
            /**
             * This counter and offsetStateB step each other modulo 128 inside decodeString's
             * loops, and the parity of a step picks the branch taken.
             */
            private var offsetStateA: Int = 0
            private var offsetStateB: Int = 1
            /**
             * This counter and guardSeed step each other modulo 128 in the property getters and
             * the equality and copy members.
             */
            private var boundaryState: Int = 0
            private var guardSeed: Int = 1
            /**
             * Each of these three keys is either passed to a reflective helper or XORed with the
             * 64-bit constant before use, never used raw as an index.
             */
            private var keyOffset: Int = -1001398429
            private var keyMask: Int = -1355977399
            private var stateSeed: Int = 1692875867
            /**
             * A non-null byteTable selects byte-wide decoding; otherwise shortTable is read
             * instead.
             */
            private var byteTable: ByteArray? = byteArrayOf()
            private var shortTable: ShortArray? = null

            // Decodes an obfuscated string from the encrypted byte or short table.
            private fun decodeString(lengthKey: Int, offset: Int, addend: Short, xorMask: Byte, charKey: Int): String {
                // The holder carries the read position, the character count and the current and
                // previous characters between this method and the reflective step helper.
                val om = PositionHolder()
                val builder = StringBuilder()
                // A snapshot of keyMask, passed together with lengthKey to the helper that yields
                // the string length.
                val lengthMask = keyMask
                var intValue: Int
                try {
                    // Each helper is fetched from a cache by id and loaded only on a miss, so the
                    // reflective lookup cost is paid once per id.
                    var method = MethodLookup.cachedMethod(-1536757839)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val nameSeed = (cipherKeyMask and 7).toByte()
                        val nameShift = (nameSeed - 1).toByte()
                        method = MethodLookup.loadMethod(
                            packedPosition.compareTo(0L) + 184,
                            ExpandableListView.getPackedPositionGroup(0L) + 6,
                            (android.os.Process.myPid() shr 22).toChar(),
                            436898351,
                            false,
                            decodeName(nameSeed.toShort(), nameShift, nameShift.toShort()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    // A result of -1 means the length must instead be read from the table below.
                    intValue = (method as Method).invoke(null, lengthKey, lengthMask) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps whatever the target throws in InvocationTargetException,
                    // so rethrowing the cause lets callers see the original exception.
                    throw e.cause ?: e
                }
                // This flag becomes 1 for the -1 case and is added to the starting read position
                // at keyPos.
                val value = if (intValue == -1) 1 else 0
                if (value != 0) {
                    val guard = offsetStateB + 27
                    offsetStateA = guard % 128
                    if (guard % 2 != 0) {
                        throw NullPointerException()
                    }
                    // Each byte of the table passes through a reflective per-byte helper into a
                    // fresh array; only whether that copy is null steers the next branch, since
                    // the lookup below still reads the byteTable field.
                    var coroutineBoundary = byteTable
                    if (coroutineBoundary != null) {
                        val size = coroutineBoundary.size
                        val byteArray = ByteArray(size)
                        for (counter in 0 until size) {
                            val step = offsetStateA + 89
                            offsetStateB = step % 128
                            val encoded = coroutineBoundary[counter]
                            val byteValue: Byte
                            try {
                                var method = MethodLookup.cachedMethod(1027704143)
                                if (method == null) {
                                    val complex = TypedValue.complexToFloat(0)
                                    val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                                    method = MethodLookup.loadMethod(
                                        343 - TextUtils.indexOf("", '0', 0),
                                        6 - (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1),
                                        (1 - zoomTimeout.compareTo(0L)).toChar(),
                                        -2094145327,
                                        false,
                                        "",
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                    )
                                }
                                byteValue = (method as Method).invoke(null, encoded.toInt()) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            byteArray[counter] = byteValue
                        }
                        coroutineBoundary = byteArray
                    }
                    // The byte path indexes byteTable at a position computed reflectively from
                    // offset and keyOffset; the short path indexes shortTable at offset plus the
                    // XOR-decoded keyOffset.
                    if (coroutineBoundary != null) {
                        val table = byteTable
                        val offsetKey = keyOffset
                        val index: Int
                        try {
                            var method = MethodLookup.cachedMethod(-1536757839)
                            if (method == null) {
                                val first = View.resolveSizeAndState(0, 0, 0) + 184
                                val second = 6 - View.resolveSizeAndState(0, 0, 0)
                                val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val nameChar = (zoomTimeout.compareTo(0L) - 1).toChar()
                                val nameSeed = (cipherKeyMask and 7).toByte()
                                val nameShift = (nameSeed - 1).toByte()
                                method = MethodLookup.loadMethod(
                                    first,
                                    second,
                                    nameChar,
                                    436898351,
                                    false,
                                    decodeName(nameSeed.toShort(), nameShift, nameShift.toShort()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            index = (method as Method).invoke(null, offset, offsetKey) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The entry is XORed with the constant, narrowed to a byte, added to the
                        // decoded keyMask and narrowed again, so the length always falls in the
                        // signed byte range from -128 to 127.
                        intValue = ((table!![index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte() +
                                (keyMask.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toByte().toInt()
                    } else {
                        // The same steps as the byte path, narrowed to short, so here the length
                        // falls in the signed short range.
                        intValue = ((shortTable!![offset + (keyOffset.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()]
                            .toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort() +
                                (keyMask.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
                    }
                }

                // A length of zero or less skips decoding entirely and the method returns an empty
                // string.
                if (intValue > 0) {
                    // Reading starts at offset plus length minus 2, plus the decoded keyOffset and
                    // the flag, then moves downward, since keyPos is post-decremented for each
                    // later character.
                    om.keyPos = offset + intValue - 2 + (keyOffset.toLong() xor 0x2b0eaabdaf2d6d33L).toInt() + value
                    val seed = stateSeed
                    val target: Any?
                    try {
                        var method = MethodLookup.cachedMethod(1851659315)
                        if (method == null) {
                            val first = 142 - ExpandableListView.getPackedPositionGroup(0L)
                            val second = TextUtils.indexOf("", '0', 0) + 7
                            val nameChar = (28754 - TextUtils.indexOf("", '0', 0)).toChar()
                            val nameSeed: Byte = 0
                            method = MethodLookup.loadMethod(
                                first,
                                second,
                                nameChar,
                                -802000467,
                                false,
                                decodeName(nameSeed.toShort(), nameSeed, nameSeed.toShort()),
                                arrayOf<Class<*>?>(
                                    Any::class.java,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                            )
                        }
                        // The first character comes from a reflective helper that receives the
                        // holder, charKey, stateSeed and the builder; the helper's result is
                        // treated as the builder, and the character it left in stateChar is
                        // appended.
                        target = (method as Method).invoke(null, om, charKey, seed, builder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    (target as StringBuilder).append(om.stateChar)
                    // The previous character is remembered because each later character is
                    // computed as an offset from it.
                    om.lastChar = om.stateChar
                    // A second transformed copy of byteTable is built, and again only whether that
                    // copy is null matters, since it sets useBytes.
                    var coroutineBoundary1 = byteTable
                    if (coroutineBoundary1 != null) {
                        val size = coroutineBoundary1.size
                        val byteArray = ByteArray(size)
                        var counter = 0
                        while (counter < size) {
                            val step = offsetStateB + 81
                            offsetStateA = step % 128
                            if (step % 2 != 0) {
                                byteArray[counter] = (coroutineBoundary1[counter] - 3102604924969381171L).toInt().toByte()
                                counter %= 0
                                continue
                            }
                            byteArray[counter] = (coroutineBoundary1[counter].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                            counter++
                        }
                        coroutineBoundary1 = byteArray
                    }
                    // Evaluates to 1 when the copy exists and 0 otherwise: (0 xor 1) gives 1 for a
                    // non-null copy and (1 xor 1) gives 0 for a null one.
                    val useBytes = (if (coroutineBoundary1 != null) 0 else 1) xor 1
                    // Counting starts at 1 because the first character is already in the builder.
                    om.count = 1
                    val step = offsetStateB + 37
                    offsetStateA = step % 128
                    // Each pass reads one entry, XORs it with the constant, adds addend, narrows,
                    // XORs with xorMask, and adds the result to the previous character; for
                    // example, a previous 'a' (97) with an adjusted delta of 1 yields 'b' (98).
                    while (om.count < intValue) {
                        if (useBytes != 0) {
                            val decoded = (byteTable!![om.keyPos--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                            om.stateChar = (om.lastChar + ((decoded + addend).toByte().toInt() xor xorMask.toInt())).toChar()
                        } else {
                            val decoded = (shortTable!![om.keyPos--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                            om.stateChar = (om.lastChar + ((decoded + addend).toShort().toInt() xor xorMask.toInt())).toChar()
                        }
                        builder.append(om.stateChar)
                        om.lastChar = om.stateChar
                        om.count = om.count.plus(1)
                    }
                }
                return builder.toString()
            }

            // Builds the name of a reflectively loaded method from the encoded bytes.
            private fun decodeName(s: Short, b: Byte, s1: Short): String {
                // The first delta is read at index 4 - 3b; the output holds 1 - 3*s1 bytes, and
                // last = -3*s1 is the final index, so for example s1 = -2 gives 7 bytes ending at
                // index 6.
                var current = 4 - b * 3
                val source = encodedBytes
                val scaled = s1 * 3
                val start = 110 - s * 2
                val result = ByteArray(1 - scaled)
                val last = 0 - scaled
                var sourceIndex: Int
                var delta: Int
                var resultIndex: Int
                if (source == null) {
                    sourceIndex = current
                    delta = last
                    resultIndex = 0
                } else {
                    sourceIndex = current
                    current = start
                    // The first output byte is always start, which is 110 - 2s.
                    result[0] = current.toByte()
                    resultIndex = 1
                    // When last is 0, the name is that single byte and no delta is read.
                    if (0 == last) {
                        return String(result, Charsets.ISO_8859_1)
                    }
                    delta = source[sourceIndex].toInt()
                }
                // Each further byte is the previous value minus the current delta, so 100 followed
                // by a delta of 3 yields 97; the loop stops after writing index last.
                while (true) {
                    current += -delta
                    sourceIndex++
                    val position = resultIndex
                    result[position] = current.toByte()
                    resultIndex = position + 1
                    if (position == last) {
                        break
                    }
                    delta = source!![sourceIndex].toInt()
                }
                // ISO-8859-1 maps each byte to exactly one char, so the name has as many
                // characters as the array has bytes.
                return String(result, Charsets.ISO_8859_1)
            }
        }

        /**
         * The only per-instance state; every member reads the model from here rather than from the
         * constructor parameter.
         */
        private val storedModel: DormancyModel = dormancyModel

        /**
         * Returns the stored model and steps boundaryState from guardSeed as it does so.
         */
        val dormancyModel: DormancyModel
            get() {
                val guard = guardSeed + 87
                boundaryState = guard % 128
                val model = storedModel
                if (guard % 2 != 0) {
                    95 / 0
                }
                return model
            }

        /**
         * The resource id of the navigation action that these directions fire; the getter also
         * advances boundaryState.
         */
        override val actionId: Int = R.id.action_dormancyContactVerificationFragment_to_dormantAccountActivationFragment
            get() {
                val guard = guardSeed + 41
                boundaryState = guard % 128
                if (guard % 2 != 0) {
                    throw NullPointerException()
                }
                return field
            }

        /**
         * Builds a new Bundle on every access, and Parcelable is checked before Serializable, so a
         * model implementing both interfaces is stored as Parcelable.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                if (Parcelable::class.java.isAssignableFrom(DormancyModel::class.java)) {
                    val model = storedModel
                    // The argument key is decoded at call time rather than held as a constant, and
                    // then interned.
                    val key = decodeString(
                        -108 - Color.green(0),
                        KeyEvent.getDeadChar(0, 0) - 1801630288,
                        (ViewConfiguration.getTapTimeout() shr 16).toShort(),
                        KeyEvent.normalizeMetaState(0).toByte(),
                        TextUtils.indexOf("", "", 0, 0) + 875933436
                    )
                    // Interning returns the canonical String instance, so equal keys decoded at
                    // different times share one object.
                    bundle.putParcelable(key.intern(), model as Parcelable)
                    return bundle
                }
                // Serializable is the fallback used only when the model is not Parcelable; this
                // branch also advances guardSeed before and after storing the model.
                if (Serializable::class.java.isAssignableFrom(DormancyModel::class.java)) {
                    val guard = boundaryState + 45
                    guardSeed = guard % 128
                    val model = storedModel
                    val first = AndroidCharacter.getMirror('0').code - 156
                    val second = -1801630288 - Color.red(0)
                    val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val key = decodeString(
                        first,
                        second,
                        (1 - actionKeyTimeout.compareTo(0L)).toShort(),
                        View.resolveSize(0, 0).toByte(),
                        (android.os.Process.myTid() shr 22) + 875933436
                    )
                    bundle.putSerializable(key.intern(), model as Serializable)
                    val check = boundaryState + 115
                    guardSeed = check % 128
                    if (check % 2 == 0) {
                        throw NullPointerException()
                    }
                    return bundle
                }
                // Reached only when the model type is neither Parcelable nor Serializable; the
                // exception message is the model's class name followed by decoded text.
                val name = DormancyModel::class.java.name
                val first = (ViewConfiguration.getDoubleTapTimeout() shr 16) - 60
                val second = TextUtils.indexOf("", '0') - 1801630274
                val third = (-1 - TextUtils.lastIndexOf("", '0')).toShort()
                val uptime = SystemClock.uptimeMillis()
                val fourth = (1 - uptime.compareTo(0L)).toByte()
                val fifth = 875933367 - TextUtils.lastIndexOf("", '0', 0)
                throw UnsupportedOperationException(name + decodeString(first, second, third, fourth, fifth).intern())
            }

        /**
         * The hash is taken from the model alone, which keeps it consistent with equals: two
         * directions with equal models hash the same.
         */
        override fun hashCode(): Int {
            val guard = guardSeed + 31
            boundaryState = guard % 128
            val hashCode: Int
            if (guard % 2 != 0) {
                hashCode = storedModel.hashCode()
                5 / 0
            } else {
                hashCode = storedModel.hashCode()
            }
            val check = guardSeed + 1
            boundaryState = check % 128
            return hashCode
        }

        /**
         * Equality falls back to identity first, then requires the same directions type, and
         * finally compares models with !=, which in Kotlin calls equals and also handles null.
         */
        override fun equals(other: Any?): Boolean {
            var state = boundaryState
            val guard = state + 41
            guardSeed = guard % 128
            if (this === other) {
                return true
            }
            if (other !is ActionDormancyContactVerificationFragmentToDormantAccountActivationFragment) {
                state += 9
                guardSeed = state % 128
                return false
            }
            if (storedModel != other.storedModel) {
                val check = boundaryState + 87
                guardSeed = check % 128
                return false
            }
            return true
        }

        /**
         * The text is formed as a decoded prefix, then the model's own toString through
         * StringBuilder.append(Any), then a decoded suffix.
         */
        override fun toString(): String {
            val model = storedModel
            val prefix = decodeString(
                -33 - TextUtils.indexOf("", '0', 0, 0),
                -1801630214 + (ViewConfiguration.getScrollDefaultDelay() shr 16),
                (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toShort(),
                (ViewConfiguration.getPressedStateDuration() shr 16).toByte(),
                875933401 - KeyEvent.getDeadChar(0, 0)
            ).intern()
            val builder = StringBuilder(prefix).append(model)
            val suffix = decodeString(
                -121 - View.MeasureSpec.makeMeasureSpec(0, 0),
                TextUtils.getOffsetBefore("", 0) - 1801630125,
                (android.os.Process.myTid() shr 22).toShort(),
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toByte(),
                875933377 - TextUtils.indexOf("", "")
            ).intern()
            val result = builder.append(suffix).toString()
            val guard = guardSeed + 77
            boundaryState = guard % 128
            return result
        }

        /**
         * Creates a new instance, by default with the current model, so a changed copy never
         * alters the original.
         */
        fun copy(
            dormancyModel: DormancyModel = storedModel
        ): ActionDormancyContactVerificationFragmentToDormantAccountActivationFragment {
            val directions = ActionDormancyContactVerificationFragmentToDormantAccountActivationFragment(dormancyModel)
            val guard = boundaryState + 79
            guardSeed = guard % 128
            if (guard % 2 == 0) {
                throw NullPointerException()
            }
            return directions
        }

        /**
         * Supports destructuring, as in val (model) = directions, and returns the same model the
         * getter does.
         */
        operator fun component1(): DormancyModel {
            val guard = guardSeed + 91
            val state = guard % 128
            boundaryState = state
            val model = storedModel
            val check = state + 59
            guardSeed = check % 128
            if (check % 2 == 0) {
                91 / 0
            }
            return model
        }
    }

    /**
     * The factory returns the NavDirections interface, so the private implementing class never
     * appears in callers' types.
     */
    companion object {
        fun actionDormancyContactVerificationFragmentToDormantAccountActivationFragment(
            dormancyModel: DormancyModel
        ): NavDirections = ActionDormancyContactVerificationFragmentToDormantAccountActivationFragment(dormancyModel)
    }
}
