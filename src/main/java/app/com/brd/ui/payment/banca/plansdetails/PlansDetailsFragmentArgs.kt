/*
 * Converts a plan type string and an AccountInfo between a typed object and either a Bundle or a
 * SavedStateHandle. toBundle and toSavedStateHandle write planType first and then accountInfo.
 * fromBundle and fromSavedStateHandle read them back in the same order and throw
 * IllegalArgumentException at the first missing key or null value, or
 * UnsupportedOperationException when AccountInfo is neither Parcelable nor Serializable. Every
 * key, message and toString fragment is produced at call time by one of the companion's decoders.
 * Each decoder runs per-character helpers fetched through MethodLookup and keeps its loop position
 * in a fresh holder object, so separate calls share no state.
 */
package app.com.brd.ui.payment.banca.plansdetails

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import app.reflect.IntHolder
import app.reflect.IntHolder2
import reflect.MethodLookup
import app.reflect.PairHolder
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Both fields are non-null; each reader throws instead of building an instance with a missing or
 * null value, so any instance that exists holds two real values.
 */
data class PlansDetailsFragmentArgs(
        val planType: String, val accountInfo: AccountInfo
) : NavArgs {
    /**
     * Always stores planType with putString; the branch below only decides which Bundle method
     * carries accountInfo.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString(decodeString(5347 + ExpandableListView.getPackedPositionType(0L), charArrayOf()).intern(), this.planType)
        // The test is made on the AccountInfo class, not on the instance, so every call takes the
        // same branch. Parcelable is tried first, so a class implementing both interfaces is
        // written as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(AccountInfo::class.java)) {
            result.putParcelable(decodeString(22189 - (ViewConfiguration.getWindowTouchSlop() shr 8), charArrayOf()).intern(),
                    this.accountInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AccountInfo::class.java)) {
            result.putSerializable(decodeString(22189 - View.getDefaultSize(0, 0), charArrayOf()).intern(),
                    this.accountInfo as Serializable)
        } else {
            // Reached only when AccountInfo implements neither interface; the message is the class
            // name followed by a decoded suffix.
            throw UnsupportedOperationException("${AccountInfo::class.java.name}${decodeString((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 46649, charArrayOf()).intern()}")
        }
        return result
    }

    /**
     * Keeps the same order and the same Parcelable-before-Serializable choice as toBundle. The
     * cast only fixes the static type handed to set, because SavedStateHandle stores the value
     * through one generic setter.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set<String>(decodeString(5347 + View.resolveSizeAndState(0, 0, 0), charArrayOf()).intern(), this.planType)
        if (Parcelable::class.java.isAssignableFrom(AccountInfo::class.java)) {
            result.set(decodeString(22189 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), charArrayOf()).intern(),
                    this.accountInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AccountInfo::class.java)) {
            result.set(decodeString(signOf(SystemClock.elapsedRealtimeNanos()) + 22188, charArrayOf()).intern(),
                    this.accountInfo as Serializable)
        } else {
            throw UnsupportedOperationException("${AccountInfo::class.java.name}${decodeString(46649 - ExpandableListView.getPackedPositionType(0L), charArrayOf()).intern()}")
        }
        return result
    }

    /**
     * Puts the two field values between three decoded fragments, in the order fragment, planType,
     * fragment, accountInfo, fragment; accountInfo appears through its own toString.
     */
    override fun toString(): String = "${decodeString(51787 - (ViewConfiguration.getPressedStateDuration() shr 16), charArrayOf()).intern()}${this.planType}${decodeString(33630 - signOf(ViewConfiguration.getScrollFriction()), charArrayOf()).intern()}${this.accountInfo}${decodeString(ExpandableListView.getPackedPositionChild(0L) + 14412, charArrayOf('\u2bdb')).intern()}"

    /**
     * Combines the two field hashes with the usual multiplier 31, wrapping on Int overflow. For
     * example, field hashes 2 and 5 give 2 * 31 + 5 = 67. It uses the same two fields that equals
     * compares, so equal instances hash alike.
     */
    override fun hashCode(): Int = this.planType.hashCode() * 31 + this.accountInfo.hashCode()

    /**
     * Returns true at once for the same reference. Otherwise the other object must be this type
     * and both planType and accountInfo must match by equals; the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PlansDetailsFragmentArgs) {
            return false
        }
        if (this.planType != other.planType) {
            return false
        }
        if (this.accountInfo != other.accountInfo) {
            return false
        }
        return true
    }

    companion object {
        /**
         * decodeString XORs this value with a second fixed constant to get the mask it applies to
         * every transformed character.
         */
        private const val STRING_KEY = -5008114877365960939L
        /**
         * Passed unchanged to the mixing helper in decodeChars, together with the character
         * position and the caller's key.
         */
        private const val CHAR_SEED = -4206572293695327777L
        /**
         * Table sliced by decodeChars from start for length entries.
         */
        private val ENCODED_CHARS = charArrayOf()
        /**
         * Table read by decodeMasked; every entry goes through a lookup helper before the slice is
         * taken.
         */
        private val MASKED_CHARS = charArrayOf()
        /**
         * Byte table walked by decodeBytes; its size also acts as the seed for one lookup key in
         * decodeMasked.
         */
        private val LOOKUP_BYTES = byteArrayOf()

        /**
         * Reads planType first and accountInfo second. The first absent key or null value ends the
         * call with IllegalArgumentException, so an instance is returned only when both values are
         * present.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlansDetailsFragmentArgs {
            // Sets this class's loader on the bundle so that a Parcelable or Serializable
            // AccountInfo is unmarshalled with the app's classes.
            bundle.classLoader = PlansDetailsFragmentArgs::class.java.classLoader
            val planType: String?
            if (!bundle.containsKey(decodeChars(ExpandableListView.getPackedPositionGroup(0L), (signOf(AudioTrack.getMinVolume()) + 59974).toChar(), 8 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).intern())) {
                // A missing key and a key whose value is null raise different messages; the null
                // case is checked below.
                throw IllegalArgumentException(decodeMasked(false, byteArrayOf(), intArrayOf()).intern())
            } else {
                // Bundle.getString returns null both for a stored null and for a value of another
                // type, so the null check below covers both cases.
                planType = bundle.getString(decodeChars(TextUtils.getTrimmedLength(""), (59974 - signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0))).toChar(), TextUtils.getOffsetBefore("", 0) + 8).intern())
                if (planType == null) {
                    throw IllegalArgumentException(decodeChars(165 - Drawable.resolveOpacity(0, 0), (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(), signOf(ExpandableListView.getPackedPositionForChild(0, 0)) + 71).intern())
                } else {
                    val filchInfo: AccountInfo?
                    if (bundle.containsKey(decodeMasked(true, byteArrayOf(), intArrayOf()).intern())) {
                        // The interface check runs only after the key is found. A missing key
                        // therefore reports IllegalArgumentException even when AccountInfo
                        // supports neither interface.
                        if (!Parcelable::class.java.isAssignableFrom(AccountInfo::class.java)
                                && !Serializable::class.java.isAssignableFrom(AccountInfo::class.java)) {
                            throw UnsupportedOperationException("${AccountInfo::class.java.name}${decodeMasked(true, byteArrayOf(), intArrayOf()).intern()}")
                        }
                        // Uses the untyped get and a cast. A stored value of another type fails
                        // with ClassCastException here instead of reaching the null branch.
                        filchInfo = bundle.get(decodeMasked(true, byteArrayOf(), intArrayOf()).intern()) as AccountInfo?
                        if (filchInfo == null) {
                            throw IllegalArgumentException(decodeChars(56 - AndroidCharacter.getMirror('0').code, (signOf(SystemClock.elapsedRealtime()) - 1).toChar(), 72 - KeyEvent.getModifierMetaStateMask().toByte()).intern())
                        }
                    } else {
                        throw IllegalArgumentException(decodeChars(signOf(Process.getElapsedCpuTime()) + 80, (44534 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(), 84 - KeyEvent.keyCodeFromString("")).intern())
                    }
                    // Every path that leaves either value null has already thrown, so both
                    // arguments are non-null here.
                    return PlansDetailsFragmentArgs(planType, filchInfo)
                }
            }
        }

        /**
         * Applies the same rules as fromBundle in a different order: here the accountInfo key is
         * checked before the Parcelable/Serializable test, and no class loader is set on this
         * path.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PlansDetailsFragmentArgs {
            val planType: String?
            val filchInfo: AccountInfo?
            if (!savedStateHandle.contains(decodeChars(View.MeasureSpec.makeMeasureSpec(0, 0), ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 59974).toChar(), TextUtils.getOffsetBefore("", 0) + 8).intern())) {
                throw IllegalArgumentException(decodeMasked(false, byteArrayOf(), intArrayOf()).intern())
            } else {
                planType = savedStateHandle.get<String>(decodeChars(TextUtils.indexOf("", '0', 0) + 1, (59973 - TextUtils.lastIndexOf("", '0')).toChar(), 8 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).intern())
                if (planType == null) {
                    throw IllegalArgumentException(decodeChars((Process.myTid() shr 22) + 307, (1 - signOf(AudioTrack.getMaxVolume())).toChar(), Gravity.getAbsoluteGravity(0, 0) + 69).intern())
                } else {
                    // Checks that the key is present before looking at the AccountInfo type, the
                    // reverse of fromBundle.
                    if (!savedStateHandle.contains(decodeMasked(true, byteArrayOf(), intArrayOf()).intern())) {
                        throw IllegalArgumentException(decodeChars(TextUtils.getTrimmedLength("") + 81, (TextUtils.getOffsetAfter("", 0) + 44534).toChar(), KeyEvent.normalizeMetaState(0) + 84).intern())
                    }
                    if (!Parcelable::class.java.isAssignableFrom(AccountInfo::class.java)
                            && !Serializable::class.java.isAssignableFrom(AccountInfo::class.java)) {
                        throw UnsupportedOperationException("${AccountInfo::class.java.name}${decodeMasked(true, byteArrayOf(), intArrayOf()).intern()}")
                    }
                    filchInfo = savedStateHandle.get<AccountInfo>(decodeMasked(true, byteArrayOf(), intArrayOf()).intern())
                    // A key that is present but holds null ends here with its own message,
                    // separate from the missing-key case above.
                    if (filchInfo == null) {
                        throw IllegalArgumentException(decodeChars(235 - signOf(PointF.length(0.0f, 0.0f)), (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(), TextUtils.indexOf("", "", 0, 0) + 72).intern())
                    } else {
                        return PlansDetailsFragmentArgs(planType, filchInfo)
                    }
                }
            }
        }

        // Sign of a value as -1, 0 or 1; anything not above or equal to zero counts as -1.
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        /**
         * Long overload, applied to clock and CPU-time readings; a Long has no NaN, so the result
         * is an exact sign.
         */
        private fun signOf(value: Long): Int = if (value > 0L) 1 else if (value == 0L) 0 else -1

        // Rebuilds an obfuscated string; each char is transformed by a reflectively resolved helper.
        private fun decodeString(key: Int, chars: CharArray): String {
            // PairHolder carries the key and the loop index. The same instance is passed to both
            // helpers, and no other code in the first loop changes the index.
            val state = PairHolder()
            state.key = key
            val length = chars.size
            val decoded = LongArray(length)
            state.index = 0
            // Works in two passes: this one stores each transformed code as a Long, and the second
            // narrows the Longs to chars.
            while (state.index < chars.size) {
                val position = state.index
                val value = chars[state.index]
                val transformed = try {
                    // Tries the cached Method for this id first and resolves it only on a miss.
                    // Invoking it with a null receiver means the helper is static.
                    var method: Any? = MethodLookup.cached(-80743950)
                    if (method == null) {
                        method = MethodLookup.resolve((Process.myPid() shr 22) + 36,
                                MotionEvent.axisFromString("") + 7,
                                ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 36910).toChar(), 1162056812,
                                false, "", arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, value.code, state, state) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps an exception thrown by the helper in
                    // InvocationTargetException. Rethrowing the cause brings back the helper's own
                    // exception, and a failure with no cause is rethrown unchanged.
                    throw e.cause ?: e
                }
                // The XOR mask is the same for every character; anything that depends on position
                // comes only from the helper and the shared state.
                decoded[position] = transformed xor (STRING_KEY xor 0x2513b1a0286094e7L)
                // No other code in this loop changes state.index, so the loop ends only if this
                // call advances it.
                try {
                    var method: Any? = MethodLookup.cached(2115236661)
                    if (method == null) {
                        method = MethodLookup.resolve(30 - View.combineMeasuredStates(0, 0),
                                ImageFormat.getBitsPerPixel(0) + 7,
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(), -1065380181, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val result = CharArray(length)
            // Resets the index because the first pass left it at chars.size.
            state.index = 0
            while (state.index < chars.size) {
                // Narrowing keeps the low 16 bits. For example, a decoded value of 0x10041 stays
                // 0x10041 as an Int and becomes char code 0x0041.
                result[state.index] = decoded[state.index].toInt().toChar()
                try {
                    var method: Any? = MethodLookup.cached(2115236661)
                    if (method == null) {
                        method = MethodLookup.resolve(30 - (ViewConfiguration.getTapTimeout() shr 16),
                                Drawable.resolveOpacity(0, 0) + 6,
                                signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)).toChar(), -1065380181,
                                false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(result)
        }

        // Rebuilds an obfuscated string from a slice of the encoded table.
        private fun decodeChars(start: Int, key: Char, length: Int): String {
            // IntHolder carries only the loop index; the key and CHAR_SEED reach the mixing helper
            // as plain arguments.
            val state = IntHolder()
            val decoded = LongArray(length)
            state.index = 0
            while (state.index < length) {
                val position = state.index
                // Reads ENCODED_CHARS[start] through ENCODED_CHARS[start + length - 1], so start
                // plus length must stay within the table.
                val value = ENCODED_CHARS[start + position]
                // The first helper turns the raw char code into a Long; the lookup key used to
                // resolve it comes from decodeBytes.
                val charCode = try {
                    var method: Any? = MethodLookup.cached(-723015336)
                    if (method == null) {
                        method = MethodLookup.resolve(112 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                6 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                (1 - signOf(AudioTrack.getMaxVolume())).toChar(), 1787546822, false,
                                decodeBytes(0, 0, 3), arrayOf<Class<*>>(Int::class.java))
                    }
                    (method as Method).invoke(null, value.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The second helper takes four arguments in this order: the mapped code, the
                // position as a Long, CHAR_SEED, and the key's char code. Its Long result becomes
                // the stored value.
                val mixed = try {
                    var method: Any? = MethodLookup.cached(-1106379734)
                    if (method == null) {
                        method = MethodLookup.resolve(535 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                ImageFormat.getBitsPerPixel(0) + 4,
                                (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(), 6396340, false,
                                decodeBytes(0, 0, 5),
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, charCode, position.toLong(), CHAR_SEED, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = mixed
                // As in decodeString, no other code in this loop moves state.index, so this call
                // must advance it.
                try {
                    var method: Any? = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        method = MethodLookup.resolve(414 - KeyEvent.keyCodeFromString(""),
                                signOf(AudioTrack.getMaxVolume()) + 9,
                                ExpandableListView.getPackedPositionType(0L).toChar(), 21696264, false,
                                decodeBytes(0, 0, 7), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val result = CharArray(length)
            // Restarts the index, because the first loop ended with it at length.
            state.index = 0
            while (state.index < length) {
                // Only the low 16 bits of each Long survive the narrowing to Char.
                result[state.index] = decoded[state.index].toInt().toChar()
                try {
                    var method: Any? = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        method = MethodLookup.resolve(414 - signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)),
                                10 - Drawable.resolveOpacity(0, 0),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(), 21696264, false,
                                decodeBytes(0, 0, 7), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(result)
        }

        // Rebuilds an obfuscated string: unmask, slice, rotate, optionally reverse and shift.
        private fun decodeMasked(reverse: Boolean, mask: ByteArray?, params: IntArray): String {
            // params holds offset, length, shift and rotation in that order, so it needs at least
            // four entries.
            val state = IntHolder2()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var source = MASKED_CHARS
            // This first stage converts the whole MASKED_CHARS table, one char at a time, before
            // any slice is copied.
            if (source != null) {
                val size = source.size
                val unmasked = CharArray(size)
                var i = 0
                while (i < size) {
                    val value = source[i]
                    val charValue = try {
                        var method: Any? = MethodLookup.cached(848394456)
                        if (method == null) {
                            method = MethodLookup.resolve(Color.blue(0) + 78,
                                    5 - ExpandableListView.getPackedPositionChild(0L),
                                    (signOf(ViewConfiguration.getGlobalActionKeyTimeout()) + 10755).toChar(),
                                    -1929568954, false, decodeBytes(0, 0, LOOKUP_BYTES.size.toByte()),
                                    arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, value.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    unmasked[i] = charValue
                    i++
                }
                source = unmasked
            }
            var chars = CharArray(length)
            // Copies length chars starting at offset. If offset plus length runs past the table,
            // arraycopy throws IndexOutOfBoundsException.
            System.arraycopy(source, offset, chars, 0, length)
            // This second stage runs only when a mask is given, and the mask needs at least length
            // entries. A mask byte of 1 selects one helper, and any other value selects the other.
            if (mask != null) {
                val unmasked = CharArray(length)
                state.index = 0
                // Starts at the null char, so the first character is handed a zero previous code;
                // each later step receives the previous output char.
                var previous = '\u0000'
                while (state.index < length) {
                    if (mask[state.index].toInt() == 1) {
                        val position = state.index
                        val value = chars[state.index]
                        val charValue = try {
                            var method: Any? = MethodLookup.cached(-712647920)
                            if (method == null) {
                                method = MethodLookup.resolve((ViewConfiguration.getLongPressTimeout() shr 16) + 484,
                                        6 - (KeyEvent.getMaxKeyCode() shr 16),
                                        (33512 - TextUtils.getOffsetAfter("", 0)).toChar(), 1810480782, false,
                                        decodeBytes(0, 0, 0), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                            }
                            (method as Method).invoke(null, value.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        unmasked[position] = charValue
                    } else {
                        val position = state.index
                        val value = chars[state.index]
                        val charValue = try {
                            var method: Any? = MethodLookup.cached(2099920266)
                            if (method == null) {
                                method = MethodLookup.resolve(72 - KeyEvent.normalizeMetaState(0),
                                        ImageFormat.getBitsPerPixel(0) + 7,
                                        (TextUtils.indexOf("", "", 0) + 18001).toChar(), -1018800108, false, "",
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java))
                            }
                            (method as Method).invoke(null, value.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        unmasked[position] = charValue
                    }
                    // previous is taken from the output array, not the input, so the next helper
                    // gets the already converted char.
                    previous = unmasked[state.index]
                    // Only this call moves state.index inside the masked loop.
                    try {
                        var method: Any? = MethodLookup.cached(541561906)
                        if (method == null) {
                            method = MethodLookup.resolve(461 - signOf(ViewConfiguration.getZoomControlsTimeout()),
                                    6 - (KeyEvent.getMaxKeyCode() shr 16),
                                    (54379 - View.combineMeasuredStates(0, 0)).toChar(), -1641287252, false,
                                    decodeBytes(0, 0, 2), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = unmasked
            }
            // Rotates left by rotation places, and rotation must not exceed length. With length 5
            // and rotation 2, split is 3: copy[0..1] lands at chars[3..4] and copy[2..4] at
            // chars[0..2], so abcde becomes cdeab.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal runs after the rotation, so abcde with rotation 2 ends up as baedc.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    state.index++
                }
                chars = reversed
            }
            if (shift > 0) {
                state.index = 0
                while (state.index < length) {
                    // Subtracts shift, read again as params[2], from every char code. With shift
                    // 3, d becomes a; a code below the shift wraps, so code 1 becomes 0xFFFE.
                    chars[state.index] = (chars[state.index].code - params[2]).toChar()
                    state.index = state.index + 1
                }
            }
            return String(chars)
        }

        // Builds a short string from the lookup byte table, used as a reflective lookup key.
        private fun decodeBytes(count: Byte, start: Byte, seed: Byte): String {
            // The output length is count * 3 + 1, so a count of 0 gives a single byte and the
            // table is never read.
            val length = count * 3 + 1
            // The index starts at 3 - start * 3 and is incremented before each read. With start 0,
            // the first table byte read is at index 4.
            var index = 3 - start * 3
            // The running value starts at seed + 102. After each stored byte it is reduced by the
            // table byte just read.
            var value = seed + 102
            val source = LOOKUP_BYTES
            val result = ByteArray(length)
            var position: Int
            // When the table is null, the value is set to length minus the starting index,
            // replacing the seed-based start.
            if (source == null) {
                position = 0
                value = -index + length
            } else {
                position = 0
            }
            while (true) {
                index++
                val next = position + 1
                // toByte keeps only the low 8 bits of the running Int.
                result[position] = value.toByte()
                if (next == length) {
                    // The String constructor with a hibyte of 0 maps each byte straight to a char
                    // in 0..255 without charset decoding, so negative bytes become 128..255.
                    return java.lang.String(result, 0).toString()
                }
                val current = source[index]
                position = next
                // The next stored byte is the previous value minus the current table byte;
                // wrapping is handled later by the toByte narrowing.
                value = -current + value
            }
        }
    }
}
