/*
 * Holds one DonationType argument for a navigation destination and converts it to and from a
 * Bundle or a SavedStateHandle in the NavArgs style. The instance methods toBundle,
 * toSavedStateHandle and toString get their keys, messages and framing text from decodeRotated.
 * The static factories fromBundle and fromSavedStateHandle get theirs from decodeKey. Each decoder
 * writes its result into out[0] of a one-element array, and the caller casts that result to String
 * and interns it. Both decoders call helper methods that MethodLookup finds by an integer id,
 * resolving them under a name built by decodeArgsMethodName or decodeKeyMethodName when the cache
 * has none. The companion also keeps pairs of counters that most methods rewrite modulo 128,
 * shared by every instance.
 */
package app.com.brd.ui.digitaltransaction.impact.paydonation

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.com.brd.ui.digitaltransaction.customModel.DonationType
import app.reflect.IntTriple
import app.reflect.MethodLookup
import app.reflect.PositionHolder
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The constructor value is the only per-instance state, and equality, hashing, copying,
 * destructuring and both serializers read it through storedDonationType.
 */
class PayDonationsFragmentArgs(donationType: DonationType) : NavArgs {

    /**
     * Backing field read by every member; the public donationType getter and component1 return it
     * unchanged on their returning path.
     */
    private val storedDonationType: DonationType = donationType

    val donationType: DonationType
        get() {
            val probe = guardState + 19
            guardMirror = probe % 128
            if (probe % 2 == 0) {
                throw NullPointerException()
            }
            return storedDonationType
        }

    @Suppress("CAST_NEVER_SUCCEEDS", "DEPRECATION")
    fun toBundle(): Bundle {
        // A new Bundle is built on each call, so one returned bundle never shares entries with
        // another.
        val result = Bundle()
        // Parcelable is tested before Serializable, so a DonationType that implements both is
        // stored with putParcelable. Both tests look at the class, not at the value, so every
        // instance takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(DonationType::class.java)) {
            val probe = guardMirror + 53
            guardState = probe % 128
            val value = storedDonationType
            val keyOut = arrayOfNulls<Any>(1)
            // Decodes the bundle key into keyOut[0]. The numeric arguments are computed from
            // platform calls at run time rather than written as literals. intern() below makes
            // equal keys from repeated calls share one String instance.
            decodeRotated(
                305 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                charArrayOf(),
                (KeyEvent.getMaxKeyCode() shr 16) + 12,
                Process.getElapsedCpuTime().compareTo(0L) + 4,
                true,
                keyOut
            )
            // The cast cannot fail here because the branch has already checked that the class is
            // Parcelable.
            result.putParcelable((keyOut[0] as String).intern(), value as Parcelable)
            return result
        }
        // Serializable path, reached only when DonationType is not Parcelable.
        if (Serializable::class.java.isAssignableFrom(DonationType::class.java)) {
            val value = storedDonationType
            val keyOut = arrayOfNulls<Any>(1)
            decodeRotated(
                304 - (ViewConfiguration.getScrollBarSize() shr 8),
                charArrayOf(),
                (ViewConfiguration.getEdgeSlop() shr 16) + 12,
                4 - ImageFormat.getBitsPerPixel(0),
                true,
                keyOut
            )
            // Stores the same stored reference under the decoded key, now as a Serializable.
            result.putSerializable((keyOut[0] as String).intern(), value as Serializable)
            val probe = guardMirror + 17
            guardState = probe % 128
            if (probe % 2 != 0) {
                throw NullPointerException()
            }
            return result
        }
        // Reached only when the type is neither Parcelable nor Serializable. The class name goes
        // in front of a decoded message, so the exception names the unsupported type.
        val name = DonationType::class.java.name
        val messageOut = arrayOfNulls<Any>(1)
        decodeRotated(
            (ViewConfiguration.getFadingEdgeLength() shr 16) + 290,
            charArrayOf(),
            Color.red(0) + 62,
            19 - Color.alpha(0),
            true,
            messageOut
        )
        throw UnsupportedOperationException(name + (messageOut[0] as String).intern())
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Uses the same precedence as toBundle, but written as a negative test. The outer branch
        // handles every non-Parcelable case, and the Parcelable store comes last.
        val result = SavedStateHandle()
        if (!Parcelable::class.java.isAssignableFrom(DonationType::class.java)) {
            if (Serializable::class.java.isAssignableFrom(DonationType::class.java)) {
                val probe = guardMirror + 123
                guardState = probe % 128
                val value = storedDonationType
                // The sign of the maximum volume (1, 0 or -1) is subtracted from 6 to form the
                // rotation argument, so a positive maximum volume gives a rotation of 5.
                val maxVolume = AudioTrack.getMaxVolume()
                val keyOut = arrayOfNulls<Any>(1)
                decodeRotated(
                    View.MeasureSpec.getSize(0) + 304,
                    charArrayOf(),
                    12 - KeyEvent.keyCodeFromString(""),
                    6 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                    true,
                    keyOut
                )
                // The set operator stores the Serializable value under the decoded key. The cast
                // holds because the Serializable test above passed.
                result[(keyOut[0] as String).intern()] = value as Serializable
                val next = guardState + 61
                guardMirror = next % 128
                return result
            }
            // Neither interface is implemented, so nothing is stored and the class name is
            // reported with a decoded message.
            val name = DonationType::class.java.name
            val messageOut = arrayOfNulls<Any>(1)
            decodeRotated(
                (ViewConfiguration.getLongPressTimeout() shr 16) + 290,
                charArrayOf(),
                SystemClock.elapsedRealtimeNanos().compareTo(0L) + 61,
                18 - ExpandableListView.getPackedPositionChild(0L),
                true,
                messageOut
            )
            throw UnsupportedOperationException(name + (messageOut[0] as String).intern())
        }
        val probe = guardState + 75
        guardMirror = probe % 128
        val value = storedDonationType
        // The sign of the minimum volume is subtracted from 304 to give the decode base: a minimum
        // of 0 gives 304, and a positive minimum gives 303.
        val minVolume = AudioTrack.getMinVolume()
        val keyOut = arrayOfNulls<Any>(1)
        decodeRotated(
            304 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
            charArrayOf(),
            12 - (ViewConfiguration.getFadingEdgeLength() shr 16),
            (ViewConfiguration.getEdgeSlop() shr 16) + 5,
            true,
            keyOut
        )
        // Parcelable store, reached only when DonationType is Parcelable, which matches the
        // precedence of toBundle.
        result[(keyOut[0] as String).intern()] = value as Parcelable
        return result
    }

    override fun toString(): String {
        // The text is built as decoded prefix, then the DonationType's own string form through
        // StringBuilder.append, then a decoded suffix.
        val value = storedDonationType
        val maxVolume = AudioTrack.getMaxVolume()
        val prefixOut = arrayOfNulls<Any>(1)
        // The prefix is decoded with reverse set to false, so decodeRotated only maps and rotates
        // its characters.
        decodeRotated(
            ((Process.getThreadPriority(0) + 20) shr 6) + 298,
            charArrayOf(),
            39 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
            6 - (ViewConfiguration.getEdgeSlop() shr 16),
            false,
            prefixOut
        )
        val prefix = (prefixOut[0] as String).intern()
        val builder = StringBuilder(prefix).append(value)
        // The sign of this fraction (1, 0 or -1) is subtracted from 1 to give the suffix rotation,
        // so a zero fraction means a rotation of 1.
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val suffixOut = arrayOfNulls<Any>(1)
        // The suffix decode takes a one-element encoded array holding a single NUL char, paired
        // with a length that comes from View.MeasureSpec.getSize(0).
        decodeRotated(
            SystemClock.elapsedRealtimeNanos().compareTo(0L) + 238,
            charArrayOf('\u0000'),
            1 - View.MeasureSpec.getSize(0),
            1 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
            false,
            suffixOut
        )
        val text = builder.append((suffixOut[0] as String).intern()).toString()
        val probe = guardState + 59
        guardMirror = probe % 128
        if (probe % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }

    override fun hashCode(): Int {
        val probe = guardState + 31
        guardMirror = probe % 128
        val parity = probe % 2
        // The hash comes only from the DonationType's own hashCode on the returning path.
        val value = storedDonationType
        if (parity == 0) {
            value.hashCode()
            throw NullPointerException()
        }
        return value.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        // mirror is a local copy of guardMirror, and the constants below are added to that copy
        // before each guardState write.
        var mirror = guardMirror
        val probe = mirror + 81
        guardState = probe % 128
        if (probe % 2 != 0) {
            val trap = 72 / 0
            // Same-instance comparison returns true before any type or field check.
            if (this === other) {
                mirror += 87
                guardState = mirror % 128
                return true
            }
        } else if (this === other) {
            mirror += 87
            guardState = mirror % 128
            return true
        }
        // Any object that is not a PayDonationsFragmentArgs, null included, is unequal.
        if (other !is PayDonationsFragmentArgs) {
            return false
        }
        // The comparison uses !==, which is reference identity, not equals(). Two args are equal
        // only when they hold the very same DonationType instance, and identical instances always
        // agree with hashCode.
        if (storedDonationType !== other.storedDonationType) {
            mirror += 47
            guardState = mirror % 128
            return false
        }
        return true
    }

    /**
     * The default parameter is the current value, so copy() with no argument builds a new instance
     * that holds the same DonationType reference.
     */
    fun copy(donationType: DonationType = storedDonationType): PayDonationsFragmentArgs {
        val args = PayDonationsFragmentArgs(donationType)
        val probe = guardMirror + 41
        guardState = probe % 128
        if (probe % 2 != 0) {
            throw NullPointerException()
        }
        return args
    }

    /**
     * Lets callers destructure, as in val (type) = args, and yields the stored value.
     */
    operator fun component1(): DonationType {
        val probe = guardState + 13
        guardMirror = probe % 128
        if (probe % 2 == 0) {
            throw NullPointerException()
        }
        return storedDonationType
    }

    companion object {

        // Key used when mapping each character in decodeRotated
        private var charKey = 0
        /**
         * Source bytes for decodeArgsMethodName. That method reads them only when it must build a
         * name longer than one byte.
         */
        private val argsMethodNameBytes = byteArrayOf()
        /**
         * decodeGuardState and decodeGuardMirror are rewritten only inside decodeRotated, each as
         * the other plus a constant, modulo 128.
         */
        private var decodeGuardState = 0
        private var decodeGuardMirror = 1
        /**
         * guardState and guardMirror are shared by all instances. Instance methods write each one
         * as the other plus a constant modulo 128, so both stay in 0..127 while they are
         * non-negative.
         */
        private var guardState = 0
        private var guardMirror = 1
        /**
         * Written only by the companion init block.
         */
        private var initGuardState = 0
        private var initGuardMirror = 1

        /**
         * Used by decodeKey only when cipherBytes is null. In that case its entries are XORed with
         * the 64-bit constant and narrowed to Short.
         */
        private var cipherShorts: ShortArray? = null
        /**
         * Source bytes for decodeKeyMethodName, read only when the requested name is longer than
         * one byte.
         */
        private val keyMethodNameBytes = byteArrayOf()
        private var keyDecodeGuardState = 0
        private var keyDecodeGuardMirror = 1
        /**
         * Rewritten by fromBundle and fromSavedStateHandle in the same modulo-128 pattern.
         */
        private var companionGuardState = 0
        private var companionGuardMirror = 1
        /**
         * offsetKey and lengthKey are XORed with a 64-bit constant and narrowed to Int before
         * decodeKey uses them as offsets and length corrections. streamKey is passed unchanged to
         * the reflected first-character reader.
         */
        private var offsetKey = -2112040674
        private var lengthKey = -1355977398
        private var streamKey = 836413999
        /**
         * Primary table for decodeKey. When it is non-null, lengths and characters are read from
         * it; otherwise they come from cipherShorts.
         */
        private var cipherBytes: ByteArray? = byteArrayOf()

        /**
         * The init block runs during class initialization, so charKey is set before any instance
         * method can reach decodeRotated.
         */
        init {
            initCharKey()
            val probe = initGuardMirror + 125
            initGuardState = probe % 128
            if (probe % 2 != 0) {
                throw NullPointerException()
            }
        }

        private fun initCharKey() {
            charKey = -1215772435
        }

        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): PayDonationsFragmentArgs {
            val probe = companionGuardMirror + 15
            companionGuardState = probe % 128
            // The class loader is set before any read, so that a Parcelable DonationType stored in
            // the bundle can be unmarshalled with this app's classes.
            bundle.setClassLoader(PayDonationsFragmentArgs::class.java.classLoader)
            val keyOut = arrayOfNulls<Any>(1)
            decodeKey(
                -108 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                TextUtils.getCapsMode("", 0, 0) - 758234157,
                TextUtils.getCapsMode("", 0, 0).toShort(),
                TextUtils.getOffsetAfter("", 0).toByte(),
                Color.alpha(0) + 1627928904,
                keyOut
            )
            // The presence check separates a missing key, which throws at the end, from a present
            // key holding null, which throws inside this branch.
            if (bundle.containsKey((keyOut[0] as String).intern())) {
                // The type check runs only after the key is known to be present, so a missing key
                // is reported as missing even for an unsupported type.
                if (!Parcelable::class.java.isAssignableFrom(DonationType::class.java)
                    && !Serializable::class.java.isAssignableFrom(DonationType::class.java)
                ) {
                    val name = DonationType::class.java.name
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val messageOut = arrayOfNulls<Any>(1)
                    decodeKey(
                        -59 - View.MeasureSpec.getSize(0),
                        -758234146 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                        View.resolveSizeAndState(0, 0, 0).toShort(),
                        View.resolveSizeAndState(0, 0, 0).toByte(),
                        1627928837 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                        messageOut
                    )
                    throw UnsupportedOperationException(name + (messageOut[0] as String).intern())
                }
                val maxVolume = AudioTrack.getMaxVolume()
                val valueKeyOut = arrayOfNulls<Any>(1)
                decodeKey(
                    AndroidCharacter.getMirror('0').code - 157,
                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 758234158,
                    KeyEvent.normalizeMetaState(0).toShort(),
                    (48 - AndroidCharacter.getMirror('0').code).toByte(),
                    SystemClock.uptimeMillis().compareTo(0L) + 1627928903,
                    valueKeyOut
                )
                // bundle.get returns the raw stored object. The nullable cast lets null through,
                // and a stored object of another type makes the cast throw ClassCastException.
                val type = bundle.get((valueKeyOut[0] as String).intern()) as DonationType?
                if (type != null) {
                    val args = PayDonationsFragmentArgs(type)
                    val next = companionGuardState + 65
                    companionGuardMirror = next % 128
                    return args
                }
                // The key exists but maps to null, which is rejected because the argument is
                // non-nullable.
                val nullOut = arrayOfNulls<Any>(1)
                decodeKey(
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) - 47,
                    View.resolveSizeAndState(0, 0, 0) - 758234085,
                    (KeyEvent.getMaxKeyCode() shr 16).toShort(),
                    (-1 - ImageFormat.getBitsPerPixel(0)).toByte(),
                    SystemClock.uptimeMillis().compareTo(0L) + 1627928868,
                    nullOut
                )
                throw IllegalArgumentException((nullOut[0] as String).intern())
            }
            // Reached when the key is absent. The decoded message becomes an
            // IllegalArgumentException.
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val missingOut = arrayOfNulls<Any>(1)
            decodeKey(
                -35 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                -758234012 - (ViewConfiguration.getEdgeSlop() shr 16),
                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toShort(),
                View.resolveSizeAndState(0, 0, 0).toByte(),
                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1627928886,
                missingOut
            )
            throw IllegalArgumentException((missingOut[0] as String).intern())
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PayDonationsFragmentArgs {
            val probe = companionGuardMirror + 81
            companionGuardState = probe % 128
            val keyOut = arrayOfNulls<Any>(1)
            decodeKey(
                -110 - TextUtils.lastIndexOf("", '0', 0, 0),
                -758234158 - TextUtils.indexOf("", '0', 0, 0),
                (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1).toShort(),
                (TextUtils.indexOf("", '0') + 1).toByte(),
                1627928904 - TextUtils.getCapsMode("", 0, 0),
                keyOut
            )
            // Follows the same order as fromBundle: presence, then type support, then a non-null
            // value.
            if (savedStateHandle.contains((keyOut[0] as String).intern())) {
                val check = companionGuardState + 33
                companionGuardMirror = check % 128
                if (check % 2 == 0) {
                    Parcelable::class.java.isAssignableFrom(DonationType::class.java)
                    throw NullPointerException()
                }
                // A Parcelable type skips the Serializable test. Only a type with neither
                // interface reaches the UnsupportedOperationException.
                if (!Parcelable::class.java.isAssignableFrom(DonationType::class.java)) {
                    val next = companionGuardMirror + 39
                    companionGuardState = next % 128
                    if (!Serializable::class.java.isAssignableFrom(DonationType::class.java)) {
                        val name = DonationType::class.java.name
                        val messageOut = arrayOfNulls<Any>(1)
                        decodeKey(
                            SystemClock.uptimeMillis().compareTo(0L) - 60,
                            TextUtils.getOffsetAfter("", 0) - 758234146,
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toShort(),
                            ((Process.getThreadPriority(0) + 20) shr 6).toByte(),
                            1627928836 - View.MeasureSpec.getMode(0),
                            messageOut
                        )
                        throw UnsupportedOperationException(name + (messageOut[0] as String).intern())
                    }
                }
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val valueKeyOut = arrayOfNulls<Any>(1)
                decodeKey(
                    -109 - TextUtils.getOffsetAfter("", 0),
                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) - 758234157,
                    (ViewConfiguration.getScrollBarSize() shr 8).toShort(),
                    (ViewConfiguration.getKeyRepeatDelay() shr 16).toByte(),
                    KeyEvent.getDeadChar(0, 0) + 1627928904,
                    valueKeyOut
                )
                // get<Any> fetches the raw value, and the nullable cast then behaves as in
                // fromBundle.
                val type = savedStateHandle.get<Any>((valueKeyOut[0] as String).intern()) as DonationType?
                if (type != null) {
                    return PayDonationsFragmentArgs(type)
                }
                val complexValue = TypedValue.complexToFloat(0)
                val nullOut = arrayOfNulls<Any>(1)
                decodeKey(
                    -48 - (ViewConfiguration.getTapTimeout() shr 16),
                    -758233928 - KeyEvent.getDeadChar(0, 0),
                    (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1).toShort(),
                    (ViewConfiguration.getTapTimeout() shr 16).toByte(),
                    1627928869 - KeyEvent.getDeadChar(0, 0),
                    nullOut
                )
                throw IllegalArgumentException((nullOut[0] as String).intern())
            }
            // The key is absent from the handle, which gives an IllegalArgumentException carrying
            // a decoded message.
            val missingOut = arrayOfNulls<Any>(1)
            decodeKey(
                Color.red(0) - 36,
                ExpandableListView.getPackedPositionChild(0L) - 758234011,
                Color.argb(0, 0, 0, 0).toShort(),
                (-1 - Process.getGidForName("")).toByte(),
                (ViewConfiguration.getEdgeSlop() shr 16) + 1627928886,
                missingOut
            )
            throw IllegalArgumentException((missingOut[0] as String).intern())
        }

        // Decodes an obfuscated string of the args class into out[0]
        private fun decodeRotated(
            base: Int,
            encoded: CharArray,
            length: Int,
            rotation: Int,
            reverse: Boolean,
            out: Array<Any?>
        ) {
            // holder carries index, current and rotation between this method and the reflected
            // step method, so the same object is passed to every step call.
            val holder = PositionHolder()
            var chars = CharArray(length)
            holder.index = 0
            // The loop body never increments holder.index itself. Progress comes only from the
            // step method invoked with holder below.
            while (holder.index < length) {
                holder.current = encoded[holder.index]
                // Each slot first holds base plus the encoded char's code, truncated to 16 bits by
                // toChar. For example, a base of 300 and a code of 5 give 305.
                chars[holder.index] = (base + holder.current.code).toChar()
                val position = holder.index
                val encodedChar = chars[position]
                val key = charKey
                val decodedChar = try {
                    // The mapping method is looked up by id in MethodLookup's cache, and the name
                    // is built and resolved only on a miss. It is invoked statically with the char
                    // code and charKey.
                    var mapChar = MethodLookup.cached(590080652)
                    if (mapChar == null) {
                        val nameSeed: Byte = 0
                        mapChar = MethodLookup.resolve(
                            Process.getElapsedCpuTime().compareTo(0L) + 447,
                            6 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            (59490 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            -1656254702,
                            false,
                            decodeArgsMethodName(nameSeed.toInt(), nameSeed, nameSeed.toShort()),
                            arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (mapChar as Method).invoke(null, encodedChar.code, key) as Char
                } catch (e: Throwable) {
                    // Reflection wraps an exception thrown by the invoked method in
                    // InvocationTargetException. Rethrowing its cause surfaces the original
                    // exception, and any other Throwable is rethrown as is.
                    throw e.cause ?: e
                }
                // The mapped char overwrites the pre-mapping value in the same slot, so after the
                // loop chars holds only mapped characters.
                chars[position] = decodedChar
                try {
                    // Uses the same cache-then-resolve pattern for the step method, which receives
                    // holder as both arguments.
                    var step = MethodLookup.cached(-490233314)
                    if (step == null) {
                        val nameSeed: Byte = 0
                        step = MethodLookup.resolve(
                            View.resolveSize(0, 0) + 508,
                            4 - Process.getElapsedCpuTime().compareTo(0L),
                            ((Process.myTid() shr 22) + 22441).toChar(),
                            1554761600,
                            false,
                            decodeArgsMethodName(nameSeed.toInt(), nameSeed, (nameSeed + 1).toByte().toShort()),
                            arrayOf(Any::class.java, Any::class.java)
                        )
                    }
                    (step as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation: copy[0..rotation) moves to the end and
            // copy[rotation..length) moves to the front. For example, "abcde" with rotation 2
            // becomes "cdeab". A rotation of 0 or less leaves chars unchanged, and rotation must
            // not exceed length.
            if (rotation > 0) {
                holder.rotation = rotation
                // A snapshot is needed because both arraycopy calls write into chars while they
                // read the original order.
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - holder.rotation, holder.rotation)
                System.arraycopy(copy, holder.rotation, chars, 0, length - holder.rotation)
            }
            // When reverse is set, a fresh array receives the characters in reverse order and then
            // replaces chars.
            if (reverse) {
                val reversed = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    val probe = decodeGuardMirror + 97
                    decodeGuardState = probe % 128
                    if (probe % 2 != 0) {
                        reversed[holder.index] = chars[length / holder.index]
                        try {
                            var step = MethodLookup.cached(-490233314)
                            if (step == null) {
                                val nameSeed: Byte = 0
                                step = MethodLookup.resolve(
                                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 508,
                                    ImageFormat.getBitsPerPixel(0) + 4,
                                    (ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 22441).toChar(),
                                    1554761600,
                                    false,
                                    decodeArgsMethodName(nameSeed.toInt(), nameSeed, (nameSeed + 1).toByte().toShort()),
                                    arrayOf(Any::class.java, Any::class.java)
                                )
                            }
                            (step as Method).invoke(null, holder, holder)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // reversed[i] takes chars[length - i - 1], so "cdeab" becomes "baedc". As
                        // in the first loop, the step method advances holder.index.
                        reversed[holder.index] = chars[length - holder.index - 1]
                        try {
                            var step = MethodLookup.cached(-490233314)
                            if (step == null) {
                                val nameSeed: Byte = 0
                                step = MethodLookup.resolve(
                                    508 - KeyEvent.keyCodeFromString(""),
                                    3 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                    (22441 - TextUtils.getOffsetAfter("", 0)).toChar(),
                                    1554761600,
                                    false,
                                    decodeArgsMethodName(nameSeed.toInt(), nameSeed, (nameSeed + 1).toByte().toShort()),
                                    arrayOf(Any::class.java, Any::class.java)
                                )
                            }
                            (step as Method).invoke(null, holder, holder)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // chars now points at the reversed array, and the original array is no longer
                // used.
                chars = reversed
            }
            // The final string is built from all length characters, after mapping, then rotation,
            // then the optional reversal, in that order.
            val result = String(chars)
            val probe = decodeGuardState + 49
            decodeGuardMirror = probe % 128
            // The result is passed back through out[0]. Every caller casts it to String and
            // interns it.
            out[0] = result
        }

        // Decodes an obfuscated string of the companion into out[0]
        private fun decodeKey(
            lengthSeed: Int,
            offsetSeed: Int,
            shift: Short,
            mask: Byte,
            streamSeed: Int,
            out: Array<Any?>
        ) {
            // state carries position, current, previous and count between this method and the
            // reflected first-character reader.
            val state = IntTriple()
            val builder = StringBuilder()
            val lengthKeyValue = lengthKey
            // The length is first derived by a reflected call on lengthSeed and lengthKey. A
            // result of -1 means the real length must be read from a table instead.
            var length = try {
                var unmask = MethodLookup.cached(-1536757839)
                if (unmask == null) {
                    val nameSeed: Byte = 0
                    unmask = MethodLookup.resolve(
                        184 - View.getDefaultSize(0, 0),
                        View.resolveSizeAndState(0, 0, 0) + 6,
                        (Process.myTid() shr 22).toChar(),
                        436898351,
                        false,
                        decodeKeyMethodName(nameSeed.toShort(), nameSeed.toShort(), nameSeed.toShort()),
                        arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                }
                (unmask as Method).invoke(null, lengthSeed, lengthKeyValue) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // fromTable is 1 or 0. It is also added to the start position below, which shifts the
            // first read by one when the length came from a table.
            val fromTable: Int
            if (length == -1) {
                val probe = keyDecodeGuardMirror + 121
                keyDecodeGuardState = probe % 128
                fromTable = 1
            } else {
                fromTable = 0
            }
            if (fromTable != 0) {
                val probe = keyDecodeGuardState + 17
                keyDecodeGuardMirror = probe % 128
                var bytes: ByteArray?
                if (probe % 2 == 0) {
                    bytes = cipherBytes
                    val trap = 51 / 0
                } else {
                    bytes = cipherBytes
                }
                // Each cipher byte passes through a reflected single-argument method into a new
                // array. cipherBytes itself is left unchanged.
                if (bytes != null) {
                    val size = bytes.size
                    val unmasked = ByteArray(size)
                    for (index in 0 until size) {
                        val current = bytes[index]
                        unmasked[index] = try {
                            var unmaskByte = MethodLookup.cached(1027704143)
                            if (unmaskByte == null) {
                                unmaskByte = MethodLookup.resolve(
                                    ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 343,
                                    6 - Color.argb(0, 0, 0, 0),
                                    Color.green(0).toChar(),
                                    -2094145327,
                                    false,
                                    "",
                                    arrayOf(Int::class.javaPrimitiveType)
                                )
                            }
                            (unmaskByte as Method).invoke(null, current.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = unmasked
                }
                if (bytes != null) {
                    val table = cipherBytes
                    val offsetKeyValue = offsetKey
                    // The table index comes from the same reflected method used for the length,
                    // this time applied to offsetSeed and offsetKey.
                    val tableIndex = try {
                        var unmask = MethodLookup.cached(-1536757839)
                        if (unmask == null) {
                            val nameSeed: Byte = 0
                            unmask = MethodLookup.resolve(
                                184 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                6 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                                436898351,
                                false,
                                decodeKeyMethodName(nameSeed.toShort(), nameSeed.toShort(), nameSeed.toShort()),
                                arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }
                        (unmask as Method).invoke(null, offsetSeed, offsetKeyValue) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The table byte, after XOR and narrowing, is added to the unmasked lengthKey,
                    // and the sum is narrowed to a byte. The resulting length lies in -128..127.
                    length = ((table!![tableIndex].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                            + (lengthKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toByte().toInt()
                } else {
                    // The short-table variant indexes cipherShorts directly at offsetSeed plus the
                    // unmasked offsetKey, and narrows the sum to a Short.
                    length = ((cipherShorts!![offsetSeed + (offsetKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()]
                        .toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                            + (lengthKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding entirely, so out[0] receives the empty
            // string.
            if (length > 0) {
                // The start position is the top of the run, and later reads use position--, so
                // characters are taken from the highest index down to the lowest.
                state.position = offsetSeed + length - 2 + (offsetKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt() + fromTable
                val streamKeyValue = streamKey
                // The reflected reader receives state, streamSeed, streamKey and builder. Its
                // return value is cast to StringBuilder, and state.current is appended to it as
                // the first character.
                val first = try {
                    var readFirst = MethodLookup.cached(1851659315)
                    if (readFirst == null) {
                        val nameSeed: Byte = 0
                        readFirst = MethodLookup.resolve(
                            142 - Color.alpha(0),
                            ((Process.getThreadPriority(0) + 20) shr 6) + 6,
                            (28755 - KeyEvent.getDeadChar(0, 0)).toChar(),
                            -802000467,
                            false,
                            decodeKeyMethodName(nameSeed.toShort(), nameSeed.toShort(), (nameSeed + 1).toByte().toShort()),
                            arrayOf(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java)
                        )
                    }
                    (readFirst as Method).invoke(null, state, streamSeed, streamKeyValue, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (first as StringBuilder).append(state.current)
                // previous seeds the chained computation: every later character is an offset from
                // the one before it.
                state.previous = state.current.toChar()
                var bytes = cipherBytes
                if (bytes != null) {
                    val size = bytes.size
                    val unmasked = ByteArray(size)
                    for (index in 0 until size) {
                        unmasked[index] = (bytes[index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                    }
                    bytes = unmasked
                }
                // useBytes is 1 whenever cipherBytes is non-null. The unmasked copy above only
                // decides this flag, because the loop reads cipherBytes directly.
                val useBytes = if (bytes != null) 1 else 0
                state.count = 1
                // Each later char is previous plus ((masked + shift), narrowed, XOR mask). With
                // previous 100, masked 2, shift 1 and mask 0, the next char code is 103. Because
                // of this chaining, one altered table entry changes every character after it.
                while (state.count < length) {
                    val probe = keyDecodeGuardMirror + 107
                    keyDecodeGuardState = probe % 128
                    if (probe % 2 != 0) {
                        throw NullPointerException()
                    }
                    if (useBytes != 0) {
                        val masked = (cipherBytes!![state.position--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                        state.current = (state.previous.code + ((masked + shift).toByte().toInt() xor mask.toInt())).toChar().code
                        val next = keyDecodeGuardState + 125
                        keyDecodeGuardMirror = next % 128
                    } else {
                        val masked = (cipherShorts!![state.position--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                        state.current = (state.previous.code + ((masked + shift).toShort().toInt() xor mask.toInt())).toChar().code
                    }
                    builder.append(state.current)
                    state.previous = state.current.toChar()
                    state.count++
                }
            }
            // The builder ends up holding the first character plus length - 1 chained characters,
            // or nothing when the length was not positive.
            out[0] = builder.toString()
        }

        // Builds the name of a reflectively resolved method used by decodeRotated
        private fun decodeArgsMethodName(offset: Int, lengthSeed: Byte, valueSeed: Short): String {
            // The name length is 1 - 4 * lengthSeed, so a lengthSeed of 0 gives 1 byte and -1
            // gives 5. Every caller passes 0.
            val length = 1 - lengthSeed * 4
            val source = argsMethodNameBytes
            // sourceIndex is incremented before each read, so the first source byte used is at 4 -
            // 4 * offset.
            var sourceIndex = 3 - offset * 4
            var value = 99 - valueSeed
            val result = ByteArray(length)
            var index: Int
            if (source == null) {
                value = sourceIndex + -value
                index = 0
            } else {
                index = 0
            }
            // Each pass writes result[index] before the length check, so exactly length bytes are
            // written. With a length of 1, the method returns after the first byte and never reads
            // source.
            while (true) {
                val next = index + 1
                result[index] = value.toByte()
                sourceIndex++
                if (next == length) {
                    // ISO-8859-1 turns each byte into the char with the same unsigned value, one
                    // char per byte.
                    return String(result, Charsets.ISO_8859_1)
                }
                // Each later byte is the running value minus the next source byte.
                value += -source[sourceIndex]
                index = next
            }
        }

        // Builds the name of a reflectively resolved method used by decodeKey
        private fun decodeKeyMethodName(offset: Short, lengthSeed: Short, valueSeed: Short): String {
            val source = keyMethodNameBytes
            // The starting byte value is 108 plus twice valueSeed. The callers pass 0 or 1 for
            // valueSeed, which selects between two starting values.
            var value = valueSeed * 2 + 108
            var sourceIndex = offset * 4 + 4
            val scaled = lengthSeed * 4
            // The result length is 1 - 4 * lengthSeed and the last index written is -4 *
            // lengthSeed. With a lengthSeed of 0, as every caller passes, only index 0 is written.
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = -1
            if (source == null) {
                value = -value + last
                sourceIndex++
                index = -1
            }
            while (true) {
                // index starts at -1 and is incremented before each write, so the first write
                // lands at index 0.
                index++
                result[index] = value.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                // The running value is reduced by the source byte at sourceIndex, which then
                // advances. This step runs only after a byte has been written and the last index
                // has not been reached.
                value = -source[sourceIndex] + value
                sourceIndex++
            }
        }
    }
}
