/*
 * Carries a single AddBillModel as the navigation argument of a screen and moves it into and out
 * of a Bundle or a SavedStateHandle. Writing stores the bill as Parcelable when AddBillModel
 * implements Parcelable, otherwise as Serializable, and throws UnsupportedOperationException if it
 * is neither. Reading checks that the key is present, that the type is supported and that the
 * value is non-null, and throws otherwise. Keys and messages are built at run time by decodeChars
 * at file level and decodeKeyed in the companion, both calling helper methods fetched through
 * MethodLookup by reflection. Every member also advances shared counters that wrap modulo 128.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add.reviewadd

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.data.models.AddBillModel
import reflect.MethodLookup
import app.reflect.PairHolder
import app.reflect.PositionHolder
import java.io.Serializable
import java.lang.reflect.Method

/**
 * File-level rolling counters used only by decodeChars. The companion declares its own pair with
 * the same names, and decodeKeyed resolves to those instead.
 */
private var cycleIndex = 0
private var cycleIndexAlt = 1
/**
 * Counters advanced by the data class members. Each update stores a sum modulo 128, so stored
 * values stay in 0..127.
 */
private var counterA = 1
private var counterB = 0
private var counterC = 1
private var counterD = 0
/**
 * Mask that decodeChars combines with a fixed constant for every value. It holds 0 until
 * initXorKey runs.
 */
private var xorKey: Long = 0L

/**
 * Assigns the mask. outerStatics is the only caller, so the value is set while the file's
 * top-level properties are initialized.
 */
private fun initXorKey() {
    xorKey = -6958709798596804448L
}

/**
 * Top-level properties are initialized in declaration order, so xorKey already exists at 0 and is
 * overwritten here before any function in this file can be called from outside. With counterC at 1
 * the sum is 88, so counterD becomes 88 and the even branch is taken.
 */
private val outerStatics: Unit = run {
    initXorKey()
    val tmp1 = counterC + 87
    counterD = tmp1 % 128
    if (tmp1 % 2 != 0) {
        throw NullPointerException()
    }
}

// Decodes a string from its key and encoded characters through reflectively resolved helpers.
private fun decodeChars(key: Int, chars: CharArray): String {
    // The same PairHolder is passed twice to every helper, so the helpers read and update the key
    // and index through this one object.
    val state = PairHolder()
    state.key = key
    val length = chars.size
    // One long per input character, filled by the first pass and narrowed to characters by the
    // second.
    val values = LongArray(length)
    state.index = 0
    val tmp1 = cycleIndex + 35
    cycleIndexAlt = tmp1 % 128
    // This loop never increments state.index itself. It ends only because the helper invoked with
    // state advances it.
    while (state.index < chars.size) {
        val tmp3 = cycleIndexAlt + 21
        cycleIndex = tmp3 % 128
        // The slot is captured before any helper runs, because the helpers can move state.index.
        val position = state.index
        val c = chars[state.index]
        val value = try {
            // findCached returns a Method cached under this id, or null. On a miss, createMethod
            // builds one whose parameter types match the invoke below: an int character code
            // followed by the state object twice.
            var method = MethodLookup.findCached(-80743950)
            if (method == null) {
                method = MethodLookup.createMethod(
                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 36,
                    6 - AudioTrack.getMinVolume().compareTo(0.0f),
                    (View.combineMeasuredStates(0, 0) + 36910).toChar(),
                    1162056812,
                    false,
                    "",
                    arrayOf<Class<*>?>(
                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                    )
                )
            }
            (method as Method).invoke(null, c.code, state, state) as Long
        } catch (error: Throwable) {
            // Method.invoke wraps anything the helper throws in InvocationTargetException.
            // Rethrowing the cause lets callers see the helper's own exception, and the error
            // itself is used when there is no cause.
            throw error.cause ?: error
        }
        // Every value is masked with the same combination of xorKey and the constant, so the
        // result depends on initXorKey having run.
        values[position] = value xor (xorKey xor 0x2513b1a0286094e7L)
        try {
            // The same cached helper, with id 2115236661, advances the index in both passes.
            // Whichever pass resolves it first fills the cache for the other.
            var method = MethodLookup.findCached(2115236661)
            if (method == null) {
                method = MethodLookup.createMethod(
                    Color.alpha(0) + 30,
                    6 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                    (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                    -1065380181,
                    false,
                    "",
                    arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, state, state)
        } catch (error: Throwable) {
            throw error.cause ?: error
        }
    }
    // Second pass: each long is narrowed to Int and then to Char, so only its low 16 bits survive.
    val decoded = CharArray(length)
    // The first pass leaves the index at or past the end, so it must be reset before the second
    // pass can walk the array again.
    state.index = 0
    while (state.index < chars.size) {
        decoded[state.index] = values[state.index].toInt().toChar()
        try {
            var method = MethodLookup.findCached(2115236661)
            if (method == null) {
                method = MethodLookup.createMethod(
                    29 - KeyEvent.getModifierMetaStateMask().toByte(),
                    7 - AudioTrack.getMaxVolume().compareTo(0.0f),
                    (SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1).toChar(),
                    -1065380181,
                    false,
                    "",
                    arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, state, state)
        } catch (error: Throwable) {
            throw error.cause ?: error
        }
    }
    // When chars is empty, neither loop runs, no helper is resolved and an empty String is
    // returned.
    return String(decoded)
}

/**
 * Being a data class gives copy and component1, while equals, hashCode and toString are overridden
 * below. toBundle and fromBundle, like the SavedStateHandle pair, must use the same key for a
 * round trip to restore the bill.
 */
data class AddBillConfirmFragmentArgs(
    val bill: AddBillModel
) : NavArgs {
    /**
     * Parcelable is tested first, so a model implementing both interfaces is always written with
     * putParcelable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AddBillModel::class.java)) {
            val tmp1 = counterA + 77
            counterB = tmp1 % 128
            // The key is decoded and interned on every call rather than stored, and the bill is
            // cast to the interface chosen by the check.
            result.putParcelable(
                decodeChars(TextUtils.indexOf("", "") + 45053, charArrayOf()).intern(),
                this.bill as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(AddBillModel::class.java)) {
            result.putSerializable(
                decodeChars(45053 - TextUtils.getTrimmedLength(""), charArrayOf()).intern(),
                this.bill as Serializable
            )
            val tmp3 = counterA + 79
            counterB = tmp3 % 128
            val tmp4 = tmp3 % 2
        } else {
            // The message starts with the fully qualified class name of AddBillModel, and a
            // decoded suffix is appended to it.
            throw UnsupportedOperationException(
                "${AddBillModel::class.java.name}${
                    decodeChars(
                        31253 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        charArrayOf()
                    ).intern()
                }"
            )
        }
        return result
    }

    /**
     * Uses the same priority as toBundle: Parcelable, then Serializable, then
     * UnsupportedOperationException. The value goes in through SavedStateHandle.set.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AddBillModel::class.java)) {
            val tmp1 = counterB + 1
            counterA = tmp1 % 128
            // The parity of the counter sum picks which of two key expressions is decoded. Either
            // branch stores this.bill.
            if (tmp1 % 2 == 0) {
                result.set(
                    decodeChars(45053 % TextUtils.getOffsetBefore("", 1), charArrayOf()).intern(),
                    this.bill as Parcelable
                )
            } else {
                result.set(
                    decodeChars(45053 - TextUtils.getOffsetBefore("", 0), charArrayOf()).intern(),
                    this.bill as Parcelable
                )
            }
        } else {
            // Reached only when AddBillModel does not implement Parcelable.
            if (Serializable::class.java.isAssignableFrom(AddBillModel::class.java)) {
                val tmp1 = counterA + 71
                counterB = tmp1 % 128
                if (tmp1 % 2 != 0) {
                    result.set(
                        decodeChars(AudioTrack.getMinVolume().compareTo(1.0f) + 45053, charArrayOf()).intern(),
                        this.bill as Serializable
                    )
                } else {
                    result.set(
                        decodeChars(AudioTrack.getMinVolume().compareTo(0.0f) + 45053, charArrayOf()).intern(),
                        this.bill as Serializable
                    )
                }
                val tmp2 = counterB + 85
                counterA = tmp2 % 128
                if (tmp2 % 2 == 0) {
                    (null as Any).hashCode()
                    throw NullPointerException()
                }
            } else {
                throw UnsupportedOperationException(
                    "${AddBillModel::class.java.name}${
                        decodeChars(31253 - AudioTrack.getMinVolume().compareTo(0.0f), charArrayOf()).intern()
                    }"
                )
            }
        }
        return result
    }

    /**
     * Builds the text from a decoded prefix, the bill's own toString and a decoded suffix. Only
     * the suffix decode gets a character to work on.
     */
    override fun toString(): String {
        val result = "${
            decodeChars(14197 - View.MeasureSpec.getMode(0), charArrayOf()).intern()
        }${this.bill}${
            decodeChars(AudioTrack.getMinVolume().compareTo(0.0f) + 60107, charArrayOf('\u146e')).intern()
        }"
        val tmp1 = counterA + 9
        counterB = tmp1 % 128
        return result
    }

    /**
     * The result comes from bill.hashCode on the branch where the counter sum is odd.
     */
    override fun hashCode(): Int {
        val tmp1 = counterB + 37
        counterA = tmp1 % 128
        val tmp2 = tmp1 % 2
        return if (tmp2 == 0) {
            this.bill.hashCode()
            (null as Any).hashCode()
            throw NullPointerException()
        } else {
            this.bill.hashCode()
        }
    }

    /**
     * The counter parity is checked first, and then comes standard equality: identity, then type,
     * then bill equals.
     */
    override fun equals(other: Any?): Boolean {
        val tmp1 = counterB + 29
        counterA = tmp1 % 128
        if (tmp1 % 2 == 0) {
            throw NullPointerException()
        }
        if (this === other) return true
        // A null other fails this is-check, so the method returns false for null.
        if (other !is AddBillConfirmFragmentArgs) return false
        // Each outcome of the comparison advances counterA by a different amount before returning.
        return if (this.bill != other.bill) {
            val tmp3 = counterB + 13
            counterA = tmp3 % 128
            false
        } else {
            val tmp3 = counterB + 15
            counterA = tmp3 % 128
            if (tmp3 % 2 == 0) {
                (null as Any).hashCode()
                throw NullPointerException()
            }
            true
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddBillConfirmFragmentArgs {
            val tmp1 = counterF + 27
            counterE = tmp1 % 128
            // The Bundle is given this class's class loader so that a parcelled AddBillModel can
            // be unmarshalled with the app's classes when it is read.
            bundle.setClassLoader(AddBillConfirmFragmentArgs::class.java.classLoader)
            // A missing key raises IllegalArgumentException with a decoded message, before any
            // value is read.
            if (!bundle.containsKey(
                    decodeKeyed(
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) - 109,
                        TextUtils.indexOf("", '0', 0, 0) - 1002223219,
                        (TextUtils.indexOf("", '0', 0, 0) + 1).toShort(),
                        (-6 - TextUtils.indexOf("", '0', 0, 0)).toByte(),
                        -736354020 - View.MeasureSpec.getSize(0)
                    ).intern()
                )
            ) {
                throw IllegalArgumentException(
                    decodeKeyed(
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) - 109,
                        -1002223089 - android.os.Process.getGidForName(""),
                        (android.os.Process.getThreadPriority(0) + 20 shr 6).toShort(),
                        (49 - (ViewConfiguration.getTapTimeout() shr 16)).toByte(),
                        KeyEvent.keyCodeFromString("") - 736354036
                    ).intern()
                )
            }
            val tmp3 = counterF + 41
            counterE = tmp3 % 128
            if (tmp3 % 2 != 0) {
                Parcelable::class.java.isAssignableFrom(AddBillModel::class.java)
                (null as Any).hashCode()
                throw NullPointerException()
            }
            // This throws only when AddBillModel implements neither interface, which matches the
            // else branch of toBundle.
            if (!Parcelable::class.java.isAssignableFrom(AddBillModel::class.java) &&
                !Serializable::class.java.isAssignableFrom(AddBillModel::class.java)
            ) {
                throw UnsupportedOperationException(
                    "${AddBillModel::class.java.name}${
                        decodeKeyed(
                            -108 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                            -1002223216 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toShort(),
                            ((android.os.Process.myPid() shr 22) - 124).toByte(),
                            KeyEvent.getModifierMetaStateMask().toByte() - 736354085
                        ).intern()
                    }"
                )
            }
            // Bundle.get returns an untyped value. A value of another type fails this cast with
            // ClassCastException, while null passes the cast and is rejected just below.
            val arg = bundle.get(
                decodeKeyed(
                    SystemClock.currentThreadTimeMillis().compareTo(-1L) - 110,
                    -1002223220 - KeyEvent.getDeadChar(0, 0),
                    KeyEvent.normalizeMetaState(0).toShort(),
                    (-6 - TextUtils.indexOf("", '0', 0, 0)).toByte(),
                    -736354020 - TextUtils.getTrimmedLength("")
                ).intern()
            ) as AddBillModel?
            if (arg == null) {
                throw IllegalArgumentException(
                    decodeKeyed(
                        -109 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                        -1002223155 - TextUtils.lastIndexOf("", '0'),
                        View.MeasureSpec.makeMeasureSpec(0, 0).toShort(),
                        (-89 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toByte(),
                        ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) - 736354052
                    ).intern()
                )
            }
            // Construction happens only after the key, type and null checks have all passed.
            val result = AddBillConfirmFragmentArgs(arg)
            val tmp4 = counterE + 9
            counterF = tmp4 % 128
            if (tmp4 % 2 == 0) {
                val tmp5 = 22 / 0
            }
            return result
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddBillConfirmFragmentArgs {
            val tmp1 = counterF + 19
            counterE = tmp1 % 128
            if (!savedStateHandle.contains(
                    decodeKeyed(
                        -110 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                        android.os.Process.getGidForName("") - 1002223219,
                        KeyEvent.getDeadChar(0, 0).toShort(),
                        (ExpandableListView.getPackedPositionChild(0L) - 4).toByte(),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) - 736354020
                    ).intern()
                )
            ) {
                throw IllegalArgumentException(
                    decodeKeyed(
                        -109 - TypedValue.complexToFloat(0).compareTo(0.0f),
                        -1002223088 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        (android.os.Process.myTid() shr 22).toShort(),
                        (TypedValue.complexToFloat(0).compareTo(0.0f) + 49).toByte(),
                        -736354036 - View.resolveSizeAndState(0, 0, 0)
                    ).intern()
                )
            }
            if (!Parcelable::class.java.isAssignableFrom(AddBillModel::class.java) &&
                !Serializable::class.java.isAssignableFrom(AddBillModel::class.java)
            ) {
                throw UnsupportedOperationException(
                    "${AddBillModel::class.java.name}${
                        decodeKeyed(
                            Color.blue(0) - 109,
                            PointF.length(0.0f, 0.0f).compareTo(0.0f) - 1002223216,
                            (KeyEvent.getMaxKeyCode() shr 16).toShort(),
                            (-124 - PointF.length(0.0f, 0.0f).compareTo(0.0f)).toByte(),
                            -736354086 - (ViewConfiguration.getPressedStateDuration() shr 16)
                        ).intern()
                    }"
                )
            }
            // get<Any> followed by a cast to AddBillModel? behaves like the Bundle path: a wrong
            // type throws ClassCastException and a null value is reported by the check below.
            val arg = savedStateHandle.get<Any>(
                decodeKeyed(
                    -109 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    -1002223220 - View.MeasureSpec.getSize(0),
                    View.MeasureSpec.getSize(0).toShort(),
                    (-5 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toByte(),
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) - 736354020
                ).intern()
            ) as AddBillModel?
            if (arg == null) {
                throw IllegalArgumentException(
                    decodeKeyed(
                        Color.red(0) - 109,
                        -1002223011 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        (SystemClock.elapsedRealtime().compareTo(0L) - 1).toShort(),
                        ((ViewConfiguration.getEdgeSlop() shr 16) - 89).toByte(),
                        -736354053 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                    ).intern()
                )
            }
            // The counter update after construction does not touch the returned object.
            val result = AddBillConfirmFragmentArgs(arg)
            val tmp3 = counterF + 29
            counterE = tmp3 % 128
            if (tmp3 % 2 != 0) {
                val tmp4 = 76 / 0
            }
            return result
        }

        // Decodes a string from the key tables through reflectively resolved helpers.
        private fun decodeKeyed(base: Int, position: Int, step: Short, key: Byte, tag: Int): String {
            // PositionHolder carries position, count, current and previous between this method and
            // the helper that produces the first character.
            val state = PositionHolder()
            val builder = StringBuilder()
            // The length helper is called with base and seedB. A result of -1 means the length
            // must come from the tables instead.
            val seed = seedB
            var charCount = try {
                var method = MethodLookup.findCached(-1536757839)
                if (method == null) {
                    val b1: Byte = 0
                    val b2 = b1
                    method = MethodLookup.createMethod(
                        183 - TextUtils.lastIndexOf("", '0'),
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 6,
                        (AndroidCharacter.getMirror('0').code - 48).toChar(),
                        436898351,
                        false,
                        buildDecodedString(b1, b2, b2),
                        arrayOf<Class<*>?>(
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                    )
                }
                (method as Method).invoke(null, base, seed) as Int
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
            // fromTable records whether the length came from the tables. It later decides whether
            // the start position gets an extra offset.
            val fromTable = if (charCount == -1) 1 else 0
            if (fromTable != 0) {
                var bytes: ByteArray? = keyBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decodedBytes = ByteArray(size)
                    // Each byte passes through the helper with id 1027704143, which takes an int
                    // and returns a byte. The transformed copy lives only in the local bytes, and
                    // keyBytes is not changed.
                    for (index in 0 until size) {
                        val value = bytes[index]
                        val converted = try {
                            var method = MethodLookup.findCached(1027704143)
                            if (method == null) {
                                method = MethodLookup.createMethod(
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 344,
                                    7 - android.os.Process.getElapsedCpuTime().compareTo(0L),
                                    AudioTrack.getMinVolume().compareTo(0.0f).toChar(),
                                    -2094145327,
                                    false,
                                    "",
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (error: Throwable) {
                            throw error.cause ?: error
                        }
                        decodedBytes[index] = converted
                    }
                    bytes = decodedBytes
                }
                if (bytes != null) {
                    // The length index comes from the helper applied to position and seedA. The
                    // lookup reads keyBytes, not the transformed copy, and the masked entry is
                    // added to unmasked seedB.
                    val table = keyBytes
                    val seedValue = seedA
                    val tableIndex = try {
                        var method = MethodLookup.findCached(-1536757839)
                        if (method == null) {
                            val b1: Byte = 0
                            val b2 = b1
                            method = MethodLookup.createMethod(
                                184 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                6 - (KeyEvent.getMaxKeyCode() shr 16),
                                (android.os.Process.getThreadPriority(0) + 20 shr 6).toChar(),
                                436898351,
                                false,
                                buildDecodedString(b1, b2, b2),
                                arrayOf<Class<*>?>(
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                            )
                        }
                        (method as Method).invoke(null, position, seedValue) as Int
                    } catch (error: Throwable) {
                        throw error.cause ?: error
                    }
                    // The sum is narrowed to a signed byte, so charCount lands in -128..127. Any
                    // result of zero or below produces an empty string.
                    charCount = ((table!![tableIndex].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte() +
                        (seedB.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toByte().toInt()
                } else {
                    // Used when there is no byte array. The short-table entry is found by position
                    // plus the unmasked seedA, and its sum is narrowed to a signed short.
                    charCount = ((shortTable!![position + (seedA.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()]
                        .toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort() +
                        (seedB.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips every step below, and the builder stays empty.
            if (charCount > 0) {
                val tmp1 = cycleIndexAlt + 3
                var tmp2 = tmp1 % 128
                cycleIndex = tmp2
                // The counter parity chooses the start formula. For example, with position 10,
                // charCount 5 and an unmasked seedA of 3, the even branch gives 10 + 5 - 2 + 3 =
                // 16.
                val start = if (tmp1 % 2 != 0) {
                    (position shl charCount shl 2) * (seedA.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()
                } else {
                    position + charCount - 2 + (seedA.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()
                }
                val offset: Int
                // Only a length read from the tables can add 1 to the start, and whether it does
                // depends on the counter parity.
                if (fromTable == 0) {
                    offset = 0
                } else {
                    tmp2 += 73
                    cycleIndexAlt = tmp2 % 128
                    offset = if (tmp2 % 2 != 0) 1 else 0
                }
                state.position = start + offset
                val seedValue = seedC
                val appended = try {
                    var method = MethodLookup.findCached(1851659315)
                    if (method == null) {
                        // modulus 73 masked with 7 gives 1, so b1 is 1 and b2 is 0. Since c is 0,
                        // buildDecodedString makes a one-byte name.
                        val b1 = (modulus and 7).toByte()
                        val b2 = (b1 - 1).toByte()
                        method = MethodLookup.createMethod(
                            143 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                            Gravity.getAbsoluteGravity(0, 0) + 6,
                            (28755 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                            -802000467,
                            false,
                            buildDecodedString(b1, b2, b2),
                            arrayOf<Class<*>?>(
                                Any::class.java, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, state, tag, seedValue, builder)
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
                (appended as StringBuilder).append(state.current)
                state.previous = state.current
                // A masked copy of keyBytes is made only to test whether a byte table exists. The
                // loop below reads keyBytes directly and applies the mask to each entry.
                var bytes: ByteArray? = keyBytes
                if (bytes != null) {
                    val tmp3 = cycleIndex + 15
                    cycleIndexAlt = tmp3 % 128
                    val size: Int
                    val decodedBytes: ByteArray
                    if (tmp3 % 2 == 0) {
                        size = bytes.size
                        decodedBytes = ByteArray(size)
                    } else {
                        size = bytes.size
                        decodedBytes = ByteArray(size)
                    }
                    for (index in 0 until size) {
                        decodedBytes[index] = (bytes[index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                    }
                    bytes = decodedBytes
                }
                val hasBytes = if (bytes != null) 1 else 0
                // The count starts at 1 because the first character has already been appended.
                state.count = 1
                while (state.count < charCount) {
                    val tmp4 = cycleIndex + 53
                    cycleIndexAlt = tmp4 % 128
                    if (hasBytes != 0) {
                        // The position moves downward, so the table is read backwards. Each
                        // character is the previous one plus the masked entry plus step, narrowed,
                        // then xored with key. For example, previous 'A' (65), entry 3, step 0 and
                        // key 0 give 68, which is 'D'.
                        val b1 = (keyBytes!![state.position--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                        state.current = (state.previous + ((b1 + step).toByte().toInt() xor key.toInt())).toChar()
                    } else {
                        // The short path works the same way but narrows to Short, so each step can
                        // add up to 16 bits before the Char conversion keeps the low 16.
                        val s1 = (shortTable!![state.position--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                        state.current = (state.previous + ((s1 + step).toShort().toInt() xor key.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // The string has charCount characters when the length is positive, and is empty
            // otherwise.
            return builder.toString()
        }

        /**
         * These companion counters are separate from the file-level ones with the same names.
         * Inside the companion, these are the ones that resolve.
         */
        private var cycleIndex = 0
        private var cycleIndexAlt = 1
        private var counterE = 0
        private var counterF = 1
        /**
         * The seeds are masked with 0x2b0eaabdaf2d6d33 at each use and are never used raw.
         */
        private var seedA = -1802380473
        private var seedB = -1355977377
        private var seedC = -2066828683

        /**
         * Read only on the paths where no byte array is available.
         */
        private val shortTable: ShortArray? = null

        /**
         * Source for the length lookup, the appended characters and the table-selection test in
         * decodeKeyed.
         */
        private var keyBytes: ByteArray? = ByteArray(0)

        /**
         * Source array for buildDecodedString, which subtracts each of its bytes from a running
         * cursor.
         */
        private val byteTable = ByteArray(
            0
        )

        /**
         * Only its low three bits are used, to derive the arguments for the name of one helper.
         */
        private val modulus = 73

        /**
         * Output length is 1 - 3c, reading starts at 3b + 4, and the cursor starts at 2a + 108.
         * Each output byte is the cursor, which then has the next source byte subtracted from it.
         */
        private fun buildDecodedString(a: Byte, b: Byte, c: Byte): String {
            val source = byteTable
            val length = 1 - c * 3
            val skip = b * 3 + 4
            var cursor = a * 2 + 108
            val output = ByteArray(length)
            var sourceCursor = skip
            var outputIdx = 0
            if (source == null) {
                cursor = length - sourceCursor
                sourceCursor++
            }
            // The byte is written before the length check, so a length of 1 reads nothing from
            // source, and longer outputs read length - 1 source bytes.
            while (true) {
                output[outputIdx++] = cursor.toByte()
                if (outputIdx == length) break
                cursor -= source[sourceCursor]
                sourceCursor++
            }
            // This deprecated String constructor takes a high byte, which is 0 here, so each byte
            // becomes a character in the range 0..255.
            return java.lang.String(output, 0).toString()
        }

    }
}
