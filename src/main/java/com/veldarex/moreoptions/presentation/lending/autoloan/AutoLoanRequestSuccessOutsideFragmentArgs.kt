/*
 * Carries a screen's two navigation arguments, a GenerateCarAutoLoanSRModel and a Boolean flag
 * that defaults to false, and converts them to and from a Bundle or a SavedStateHandle. Every
 * Bundle key, state key and error text is built at run time. The instance methods get these
 * strings from decodeArgsString and the companion's factory methods get them from decodeString,
 * and both routines write their result into element 0 of a one-slot array that the caller passes
 * in. Each routine reads its own key fields and tables, unmasks them with the shared KEY_MASK, and
 * hands part of the work to methods found through MethodLookup and called by reflection. Writing
 * and reading decode their keys in separate calls, so fromBundle finds what toBundle stored only
 * when both sides decode to equal strings.
 */
package com.veldarex.moreoptions.presentation.lending.autoloan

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
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.veldarex.tempbase.tempdata.models.autoloanmodels.GenerateCarAutoLoanSRModel
import reflect.MethodLookup
import app.reflect.PositionHolder
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Every key field and table entry is XORed with this mask before use. Each result is then narrowed
 * with toInt, toByte or toShort, so only the low 32, 8 or 16 bits of the mask change any value.
 */
private const val KEY_MASK: Long = 0x2b0eaabdaf2d6d33L

/**
 * After unmasking, this is added to the caller's index to pick the table position where decoding
 * starts. It is also passed to the reflective position method. Only decodeArgsString reads it.
 */
private var argsKeyA = -10629480

/**
 * This is passed with lengthSeed to the reflective length method. When the length has to be
 * recomputed from a table, its unmasked value is added to the table entry.
 */
private var argsKeyB = -1355977382

/**
 * This is passed as the salt argument to the reflective call that produces the first character.
 */
private var argsStackSalt = 245655387

/**
 * Source of the per-character deltas. Whenever it is non-null it is used in place of
 * argsShortTable.
 */
private var argsByteTable: ByteArray? = byteArrayOf()

/**
 * Read only on the branches where argsByteTable is null, and then indexed directly by position.
 */
private var argsShortTable: ShortArray? = null

/**
 * Only buildArgsKeyString reads this table.
 */
private val argsKeyTable: ByteArray? = byteArrayOf()

// Decodes an encrypted string into out[0]; the decoding steps are looked up reflectively.
private fun decodeArgsString(lengthSeed: Int, index: Int, offset: Short, mask: Byte, charSeed: Int, out: Array<Any?>) {
    // The holder carries pos, current, previous and counter across the reflective call and the
    // loop below. The reflective call receives the holder, and holder.current is appended right
    // after that call returns.
    val holder = PositionHolder()
    // The builder collects the result and is also handed to the reflective call. That call's
    // return value is cast back to StringBuilder and appended to.
    val builder = StringBuilder()
    val lengthKey = argsKeyB
    // The length comes from a two-Int reflective method called with lengthSeed and argsKeyB, in
    // the same order as the declared parameter types.
    var length = try {
        val args = arrayOfNulls<Any>(2)
        args[1] = lengthKey
        args[0] = lengthSeed
        // The cached method is tried first, and MethodLookup.lookup runs only when getCached
        // returns null. The position lookup below uses the same id and the same parameter types.
        var method: Any? = MethodLookup.getCached(-1536757839)
        if (method == null) {
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            // The lookup arguments mix constants with platform calls. Because the method is
            // static, invoke receives a null receiver.
            method = MethodLookup.lookup(
                183 - packedPosition.compareTo(0L),
                SystemClock.elapsedRealtimeNanos().compareTo(0L) + 5,
                View.resolveSizeAndState(0, 0, 0).toChar(),
                436898351,
                false,
                buildArgsKeyString(0, 0, 0),
                arrayOf<Class<*>>(Int::class.java, Int::class.java)
            )
        }
        (method as Method).invoke(null, *args) as Int
    } catch (e: Throwable) {
        // Reflection wraps an exception thrown inside the invoked method in
        // InvocationTargetException. Rethrowing the cause lets the caller see the original
        // exception, and an exception that has no cause, such as a failed cast, is rethrown
        // unchanged.
        throw e.cause ?: e
    }
    // A length of -1 means the length must be recomputed from a table. In that case adjust shifts
    // the start position up by one.
    val adjust = if (length == -1) 1 else 0
    if (adjust != 0) {
        // Each byte of the table is passed through a one-Int reflective method and collected into
        // a new array.
        var table = argsByteTable
        if (table != null) {
            val size = table.size
            val converted = ByteArray(size)
            for (i in 0 until size) {
                val value = table[i]
                converted[i] = try {
                    val args = arrayOf<Any?>(value.toInt())
                    var method: Any? = MethodLookup.getCached(1027704143)
                    if (method == null) {
                        method = MethodLookup.lookup(
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 344,
                            6 - TextUtils.indexOf("", "", 0, 0),
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                            -2094145327,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Byte
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            table = converted
        }
        // When a byte table exists, the recomputed length is read from the position that the
        // reflective method derives from index and argsKeyA. Otherwise the short table is indexed
        // directly.
        if (table != null) {
            val source = argsByteTable
            val indexKey = argsKeyA
            // This uses the same two-Int method as the length step, but with index and argsKeyA as
            // its arguments.
            val position = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = indexKey
                args[0] = index
                var method: Any? = MethodLookup.getCached(-1536757839)
                if (method == null) {
                    method = MethodLookup.lookup(
                        185 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                        6 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                        436898351,
                        false,
                        buildArgsKeyString(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The table byte and the unmasked argsKeyB are added and narrowed to a byte, so the
            // length always falls in -128..127. For example, 10 plus 5 gives 15, while 120 plus 10
            // wraps to -126, and a length of -126 decodes nothing.
            length = ((source!![position].toLong() xor KEY_MASK).toInt().toByte()
                    + (argsKeyB.toLong() xor KEY_MASK).toInt()).toByte().toInt()
        } else {
            // In the short variant, the sum wraps into -32768..32767 instead of the byte range.
            length = ((argsShortTable!![index + (argsKeyA.toLong() xor KEY_MASK).toInt()].toLong() xor KEY_MASK).toInt().toShort()
                    + (argsKeyB.toLong() xor KEY_MASK).toInt()).toShort().toInt()
        }
    }
    // A zero or negative length skips all decoding, and out[0] then receives an empty string.
    if (length > 0) {
        // The loop reads length - 1 entries while moving downward, so decoding starts here and
        // ends length - 2 slots lower. For example, a start position of 20 with a length of 4
        // reads positions 20, 19 and 18.
        holder.pos = index + length - 2 + (argsKeyA.toLong() xor KEY_MASK).toInt() + adjust
        val salt = argsStackSalt
        // This four-argument reflective call receives the holder, charSeed, the salt and the
        // builder. Its return value is used as the StringBuilder that the first character is
        // appended to.
        val target = try {
            val args = arrayOfNulls<Any>(4)
            args[3] = builder
            args[2] = salt
            args[1] = charSeed
            args[0] = holder
            var method: Any? = MethodLookup.getCached(1851659315)
            if (method == null) {
                val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val friction = ViewConfiguration.getScrollFriction()
                method = MethodLookup.lookup(
                    142 - TextUtils.getOffsetBefore("", 0),
                    (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1) + 6,
                    (28756 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)).toChar(),
                    -802000467,
                    false,
                    buildArgsKeyString(0, 1, 0),
                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        (target as StringBuilder).append(holder.current)
        // previous starts the delta chain, because every later character is built from the one
        // before it.
        holder.previous = holder.current
        var table = argsByteTable
        if (table != null) {
            val size = table.size
            val converted = ByteArray(size)
            for (i in 0 until size) {
                converted[i] = (table[i].toLong() xor KEY_MASK).toInt().toByte()
            }
            table = converted
        }
        // The choice between the byte table and the short table is made once and then holds for
        // the whole loop.
        val useBytes = table != null
        // counter starts at 1 because one character has already been appended. The loop therefore
        // adds length - 1 more characters.
        holder.counter = 1
        while (holder.counter < length) {
            if (useBytes) {
                // Reading with pos-- walks the table backward, one entry for each character.
                val value = (argsByteTable!![holder.pos--].toLong() xor KEY_MASK).toInt().toByte()
                // Each character equals the previous code plus ((value + offset) narrowed to a
                // byte, XORed with mask). For example, if the previous character has code 65 and
                // the narrowed sum is 3, a mask of 1 gives 3 xor 1 = 2, so the new code is 67. A
                // wrong entry therefore shifts every character that follows it.
                holder.current = (holder.previous.code + ((value + offset).toByte().toInt() xor mask.toInt())).toChar()
            } else {
                val value = (argsShortTable!![holder.pos--].toLong() xor KEY_MASK).toInt().toShort()
                // This is the same step as the byte branch, but the sum is narrowed to 16 bits
                // before the XOR.
                holder.current = (holder.previous.code + ((value + offset).toShort().toInt() xor mask.toInt())).toChar()
            }
            builder.append(holder.current)
            holder.previous = holder.current
            holder.counter++
        }
    }
    // out[0] is set on every path that returns normally. If any reflective step throws, out[0] is
    // left untouched.
    out[0] = builder.toString()
}

// Builds the name of a reflectively looked-up decoding method.
private fun buildArgsKeyString(length: Int, offset: Short, start: Byte): String {
    // Every call in this file passes length 0. Then last is 0, the result holds a single byte, and
    // the loop returns on its first pass before source is ever indexed.
    val source = argsKeyTable
    val last = length * 2
    var position = 4 - start * 3
    // offset enters this base value doubled, so offsets 0 and 1 produce first bytes that differ by
    // 2.
    var value = offset * 2 + 108
    val result = ByteArray(last + 1)
    var count = 0
    // The null-table branch adds last to the value and moves the read position forward by one
    // slot.
    if (source == null) {
        value = last + value
        position++
    }
    while (true) {
        result[count] = value.toByte()
        if (count == last) {
            // This String constructor takes a high byte of 0, so each character is its byte masked
            // to 0..255 and no charset decoding takes place.
            return java.lang.String(result, 0).toString()
        }
        val next = source!![position]
        count++
        value += next
        position++
    }
}

/**
 * Because this is a data class, equality and hashCode come from details and isFromInside. toString
 * is overridden below, and the replacement builds its text from decoded pieces.
 */
data class AutoLoanRequestSuccessOutsideFragmentArgs(
    val details: GenerateCarAutoLoanSRModel,
    val isFromInside: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // The model's type is checked at run time. Parcelable is tested first, so a model that
        // implements both Parcelable and Serializable is stored with putParcelable.
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(GenerateCarAutoLoanSRModel::class.java)) {
            val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val key = arrayOfNulls<Any>(1)
            // This decodes the Bundle key for the model. Each argument is a constant combined with
            // a platform call.
            decodeArgsString(
                (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1) - 106,
                -1349559211 - View.combineMeasuredStates(0, 0),
                (-34 - KeyEvent.getDeadChar(0, 0)).toShort(),
                ((ViewConfiguration.getJumpTapTimeout() shr 16) + 64).toByte(),
                SystemClock.elapsedRealtimeNanos().compareTo(0L) + 1584854523,
                key
            )
            // The decoded key is interned before use. Bundle compares keys by equality, so
            // interning does not change which entry is written.
            result.putParcelable((key[0] as String).intern(), this.details as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GenerateCarAutoLoanSRModel::class.java)) {
            val key = arrayOfNulls<Any>(1)
            decodeArgsString(
                -105 - Process.getElapsedCpuTime().compareTo(0L),
                -1349559211 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                ((KeyEvent.getMaxKeyCode() shr 16) - 34).toShort(),
                (65 - Process.getElapsedCpuTime().compareTo(0L)).toByte(),
                (ViewConfiguration.getEdgeSlop() shr 16) + 1584854524,
                key
            )
            // The Serializable path stores the model under the key decoded just above, which comes
            // from a separate decode call with its own arguments.
            result.putSerializable((key[0] as String).intern(), this.details as Serializable)
        } else {
            // A model that is neither Parcelable nor Serializable cannot be stored, so a decoded
            // message is built for the exception.
            val message = arrayOfNulls<Any>(1)
            decodeArgsString(
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) - 106,
                KeyEvent.getModifierMetaStateMask().toByte() - 1349559191,
                (100 - Process.getGidForName("")).toShort(),
                (43 - (ViewConfiguration.getScrollBarSize() shr 8)).toByte(),
                1584854455 - TextUtils.lastIndexOf("", '0', 0, 0),
                message
            )
            // The thrown message is the model's class name followed by the decoded text.
            throw UnsupportedOperationException(GenerateCarAutoLoanSRModel::class.java.name + (message[0] as String).intern())
        }
        // The flag is written on every path that reaches this point, including when it is false.
        // The readers therefore take their default only when the key is actually missing.
        val key = arrayOfNulls<Any>(1)
        decodeArgsString(
            -106 - ((Process.getThreadPriority(0) + 20) shr 6),
            (ViewConfiguration.getFadingEdgeLength() shr 16) - 1349559204,
            (28 - View.MeasureSpec.getSize(0)).toShort(),
            (-78 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toByte(),
            SystemClock.elapsedRealtimeNanos().compareTo(0L) + 1584854528,
            key
        )
        result.putBoolean((key[0] as String).intern(), this.isFromInside)
        return result
    }

    /**
     * This follows the same branching as toBundle, but stores through SavedStateHandle.set, which
     * keeps the values under decoded keys.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(GenerateCarAutoLoanSRModel::class.java)) {
            val key = arrayOfNulls<Any>(1)
            decodeArgsString(
                -106 - ExpandableListView.getPackedPositionType(0L),
                -1349559212 - TextUtils.indexOf("", '0', 0, 0),
                (-34 - KeyEvent.normalizeMetaState(0)).toShort(),
                ((ViewConfiguration.getTapTimeout() shr 16) + 64).toByte(),
                1584854525 - Process.getElapsedCpuTime().compareTo(0L),
                key
            )
            // This write takes the Parcelable path, so a model that is both Parcelable and
            // Serializable is stored here.
            result.set((key[0] as String).intern(), this.details as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GenerateCarAutoLoanSRModel::class.java)) {
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val key = arrayOfNulls<Any>(1)
            decodeArgsString(
                Color.green(0) - 106,
                TextUtils.getOffsetAfter("", 0) - 1349559211,
                (Color.blue(0) - 34).toShort(),
                (TextUtils.getTrimmedLength("") + 64).toByte(),
                1584854524 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                key
            )
            // This write is reached only when the model is Serializable but not Parcelable.
            result.set((key[0] as String).intern(), this.details as Serializable)
        } else {
            val maxVolume = AudioTrack.getMaxVolume()
            val message = arrayOfNulls<Any>(1)
            decodeArgsString(
                (ViewConfiguration.getScrollBarSize() shr 8) - 106,
                View.MeasureSpec.getMode(0) - 1349559192,
                (101 - View.combineMeasuredStates(0, 0)).toShort(),
                (43 - Color.argb(0, 0, 0, 0)).toByte(),
                1584854457 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                message
            )
            // As in toBundle, the exception text is the class name followed by a decoded suffix.
            throw UnsupportedOperationException(GenerateCarAutoLoanSRModel::class.java.name + (message[0] as String).intern())
        }
        val key = arrayOfNulls<Any>(1)
        decodeArgsString(
            ExpandableListView.getPackedPositionGroup(0L) - 106,
            (ViewConfiguration.getEdgeSlop() shr 16) - 1349559204,
            (28 - Drawable.resolveOpacity(0, 0)).toShort(),
            (TextUtils.indexOf("", '0', 0, 0) - 77).toByte(),
            1584854528 - ImageFormat.getBitsPerPixel(0),
            key
        )
        // The flag is stored last, after the model's branch has either stored the model or thrown.
        result.set((key[0] as String).intern(), this.isFromInside)
        return result
    }

    /**
     * The result is a decoded prefix, then details.toString(), then a decoded separator, then the
     * flag, then a decoded suffix. Each call runs three decodes, and each decode may go through
     * reflection.
     */
    override fun toString(): String {
        val prefix = arrayOfNulls<Any>(1)
        decodeArgsString(
            (ViewConfiguration.getWindowTouchSlop() shr 8) - 106,
            TextUtils.indexOf("", '0') - 1349559129,
            (ExpandableListView.getPackedPositionChild(0L) + 105).toShort(),
            (80 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toByte(),
            Color.green(0) + 1584854489,
            prefix
        )
        // Appending details uses that model's own toString.
        val builder = StringBuilder((prefix[0] as String).intern()).append(details)
        val separator = arrayOfNulls<Any>(1)
        decodeArgsString(
            -106 - View.MeasureSpec.getMode(0),
            -1349559081 - TextUtils.lastIndexOf("", '0', 0, 0),
            (123 - MotionEvent.axisFromString("")).toShort(),
            (-111 - KeyEvent.getDeadChar(0, 0)).toByte(),
            1584854467 - TextUtils.lastIndexOf("", '0'),
            separator
        )
        builder.append((separator[0] as String).intern()).append(isFromInside)
        // These two platform values are turned into -1, 0 or 1 by comparison and folded into the
        // suffix's decode arguments.
        val maxVolume = AudioTrack.getMaxVolume()
        val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val suffix = arrayOfNulls<Any>(1)
        decodeArgsString(
            View.resolveSizeAndState(0, 0, 0) - 106,
            KeyEvent.normalizeMetaState(0) - 1349559065,
            (59 - Color.blue(0)).toShort(),
            ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 32).toByte(),
            (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1) + 1584854465,
            suffix
        )
        return builder.append((suffix[0] as String).intern()).toString()
    }

    /**
     * The companion keeps its own key fields and tables, separate from the top-level ones. Only
     * decodeString and buildKeyString read them.
     */
    companion object {
        /**
         * This field plays the role of argsKeyA for decodeString: unmasked, it is added to index
         * to give the start position.
         */
        private var keyA = -1546165605

        /**
         * This field plays the role of argsKeyB for decodeString: it is passed with lengthSeed to
         * the length method and added when the length is recomputed.
         */
        private var keyB = -1355977345

        /**
         * This is the salt passed to the first-character reflective call in decodeString.
         */
        private var stackSalt = -159059103

        /**
         * This table is preferred over shortTable whenever it is non-null.
         */
        private var byteTable: ByteArray? = byteArrayOf()

        private var shortTable: ShortArray? = null

        /**
         * Only buildKeyString reads this table.
         */
        private val keyTable: ByteArray? = byteArrayOf()

        /**
         * This builds the arguments from a Bundle. It throws IllegalArgumentException when the
         * model is missing or null, and UnsupportedOperationException when the model type can be
         * neither parceled nor serialized.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): AutoLoanRequestSuccessOutsideFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal the app's own model class when it
            // is read below.
            bundle.setClassLoader(AutoLoanRequestSuccessOutsideFragmentArgs::class.java.classLoader)
            // The flag stays false unless its key is found later.
            var isFromInside = false
            val detailsKey = arrayOfNulls<Any>(1)
            decodeString(
                -77 - Color.blue(0),
                KeyEvent.getDeadChar(0, 0) - 217714600,
                (Drawable.resolveOpacity(0, 0) - 46).toShort(),
                (Process.getElapsedCpuTime().compareTo(0L) - 8).toByte(),
                -1504288238 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                detailsKey
            )
            // The model's presence is checked under one decoded key. When it is absent, control
            // falls through to the exception at the end of the method.
            if (bundle.containsKey((detailsKey[0] as String).intern())) {
                // This is the same type check that toBundle performs, applied before any read.
                if (!Parcelable::class.java.isAssignableFrom(GenerateCarAutoLoanSRModel::class.java)
                    && !Serializable::class.java.isAssignableFrom(GenerateCarAutoLoanSRModel::class.java)) {
                    val complexValue = TypedValue.complexToFloat(0)
                    val message = arrayOfNulls<Any>(1)
                    decodeString(
                        KeyEvent.normalizeMetaState(0) - 77,
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) - 217714593,
                        (-15 - Color.blue(0)).toShort(),
                        (102 - TextUtils.indexOf("", "", 0)).toByte(),
                        -1504288306 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1),
                        message
                    )
                    throw UnsupportedOperationException(GenerateCarAutoLoanSRModel::class.java.name + (message[0] as String).intern())
                }
                val pointLength = PointF.length(0.0f, 0.0f)
                val valueKey = arrayOfNulls<Any>(1)
                decodeString(
                    (ViewConfiguration.getScrollBarSize() shr 8) - 77,
                    -217714600 - Color.green(0),
                    (-45 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toShort(),
                    (ExpandableListView.getPackedPositionChild(0L) - 6).toByte(),
                    -1504288238 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                    valueKey
                )
                // Bundle.get returns an untyped value that is cast to the nullable model type. A
                // stored value of a different type fails this cast, while a missing or null value
                // reaches the null check.
                val value = bundle.get((valueKey[0] as String).intern()) as GenerateCarAutoLoanSRModel?
                if (value != null) {
                    val flagKey = arrayOfNulls<Any>(1)
                    decodeString(
                        -77 - TextUtils.getTrimmedLength(""),
                        -217714531 + (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                        (TextUtils.getCapsMode("", 0, 0) - 31).toShort(),
                        ((ViewConfiguration.getKeyRepeatTimeout() shr 16) - 124).toByte(),
                        ExpandableListView.getPackedPositionChild(0L) - 1504288232,
                        flagKey
                    )
                    // The flag is tested under one decoded key and read under a key decoded
                    // separately. getBoolean returns false when its key is missing or holds a
                    // non-Boolean value.
                    if (bundle.containsKey((flagKey[0] as String).intern())) {
                        val flagValueKey = arrayOfNulls<Any>(1)
                        decodeString(
                            Process.getGidForName("") - 76,
                            -234491747 - Color.rgb(0, 0, 0),
                            (KeyEvent.keyCodeFromString("") - 31).toShort(),
                            (SystemClock.uptimeMillis().compareTo(0L) - 125).toByte(),
                            TextUtils.getTrimmedLength("") - 1504288233,
                            flagValueKey
                        )
                        isFromInside = bundle.getBoolean((flagValueKey[0] as String).intern())
                    }
                    // This path is reached only with a non-null model. The flag is either read
                    // from the Bundle or left at false.
                    return AutoLoanRequestSuccessOutsideFragmentArgs(value, isFromInside)
                }
                // The model key was present but its value was null, which is rejected with a
                // decoded message.
                val message = arrayOfNulls<Any>(1)
                decodeString(
                    -77 - View.resolveSize(0, 0),
                    -217714567 + AndroidCharacter.getMirror('0').code,
                    (TextUtils.getCapsMode("", 0, 0) + 94).toShort(),
                    (-54 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toByte(),
                    Color.green(0) - 1504288273,
                    message
                )
                throw IllegalArgumentException((message[0] as String).intern())
            }
            // This handles the case where the model key was not found at all.
            val minVolume = AudioTrack.getMinVolume()
            val message = arrayOfNulls<Any>(1)
            decodeString(
                KeyEvent.keyCodeFromString("") - 77,
                SystemClock.uptimeMillis().compareTo(0L) - 217714451,
                (-64 - SystemClock.uptimeMillis().compareTo(0L)).toShort(),
                (-24 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toByte(),
                -1504288256 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                message
            )
            throw IllegalArgumentException((message[0] as String).intern())
        }

        /**
         * This mirrors fromBundle for a SavedStateHandle. Unlike fromBundle, it rejects a flag key
         * that is present but holds null.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AutoLoanRequestSuccessOutsideFragmentArgs {
            val detailsKey = arrayOfNulls<Any>(1)
            decodeString(
                View.MeasureSpec.getSize(0) - 77,
                -217714600 - View.MeasureSpec.makeMeasureSpec(0, 0),
                (-45 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toShort(),
                (-6 - Process.getElapsedCpuTime().compareTo(0L)).toByte(),
                -1504288239 + ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                detailsKey
            )
            if (savedStateHandle.contains((detailsKey[0] as String).intern())) {
                // The two nested checks throw only when the model is neither Parcelable nor
                // Serializable, which matches the combined condition in fromBundle.
                if (!Parcelable::class.java.isAssignableFrom(GenerateCarAutoLoanSRModel::class.java)) {
                    if (!Serializable::class.java.isAssignableFrom(GenerateCarAutoLoanSRModel::class.java)) {
                        val message = arrayOfNulls<Any>(1)
                        decodeString(
                            TextUtils.indexOf("", '0', 0, 0) - 76,
                            -217714593 - TextUtils.getCapsMode("", 0, 0),
                            (-15 - View.MeasureSpec.getMode(0)).toShort(),
                            (TextUtils.indexOf("", '0', 0, 0) + 103).toByte(),
                            (Process.myTid() shr 22) - 1504288306,
                            message
                        )
                        throw UnsupportedOperationException(GenerateCarAutoLoanSRModel::class.java.name + (message[0] as String).intern())
                    }
                }
                val valueKey = arrayOfNulls<Any>(1)
                decodeString(
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) - 77,
                    -217714599 - SystemClock.elapsedRealtime().compareTo(0L),
                    (-46 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toShort(),
                    (-7 - (ViewConfiguration.getEdgeSlop() shr 16)).toByte(),
                    View.MeasureSpec.getMode(0) - 1504288238,
                    valueKey
                )
                // The value is read under a key decoded separately from the presence check above.
                val value: GenerateCarAutoLoanSRModel? = savedStateHandle.get<GenerateCarAutoLoanSRModel>((valueKey[0] as String).intern())
                if (value != null) {
                    val flagKey = arrayOfNulls<Any>(1)
                    decodeString(
                        ImageFormat.getBitsPerPixel(0) - 76,
                        TextUtils.getOffsetAfter("", 0) - 217714531,
                        (SystemClock.elapsedRealtimeNanos().compareTo(0L) - 32).toShort(),
                        (-124 - TextUtils.getCapsMode("", 0, 0)).toByte(),
                        ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) - 1504288233,
                        flagKey
                    )
                    // The flag is either read from the handle or defaulted to false.
                    val isFromInside: Boolean?
                    if (savedStateHandle.contains((flagKey[0] as String).intern())) {
                        val flagValueKey = arrayOfNulls<Any>(1)
                        decodeString(
                            SystemClock.uptimeMillis().compareTo(0L) - 78,
                            -217714530 - Process.getElapsedCpuTime().compareTo(0L),
                            (-31 - View.getDefaultSize(0, 0)).toShort(),
                            (-125 - TextUtils.indexOf("", '0', 0)).toByte(),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) - 1504288233,
                            flagValueKey
                        )
                        // A stored null, or a key that holds no Boolean, leaves this null and
                        // leads to the exception below.
                        isFromInside = savedStateHandle.get<Boolean>((flagValueKey[0] as String).intern())
                        if (isFromInside == null) {
                            val complexValue = TypedValue.complexToFloat(0)
                            val message = arrayOfNulls<Any>(1)
                            decodeString(
                                ImageFormat.getBitsPerPixel(0) - 76,
                                MotionEvent.axisFromString("") - 217714369,
                                ((if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) - 91).toShort(),
                                ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 20).toByte(),
                                -1504288273 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                message
                            )
                            throw IllegalArgumentException((message[0] as String).intern())
                        }
                    } else {
                        // An absent flag key means the default of false, matching the default in
                        // the constructor.
                        isFromInside = false
                    }
                    // The result is built only after both the model and the flag have been
                    // resolved.
                    return AutoLoanRequestSuccessOutsideFragmentArgs(value, isFromInside)
                }
                // The model key was present but the handle returned null for the model.
                val message = arrayOfNulls<Any>(1)
                decodeString(
                    -77 - Color.blue(0),
                    -217714303 - MotionEvent.axisFromString(""),
                    ((KeyEvent.getMaxKeyCode() shr 16) + 86).toShort(),
                    (TextUtils.getOffsetBefore("", 0) - 75).toByte(),
                    ExpandableListView.getPackedPositionGroup(0L) - 1504288273,
                    message
                )
                throw IllegalArgumentException((message[0] as String).intern())
            }
            // The model key is absent from the handle.
            val message = arrayOfNulls<Any>(1)
            decodeString(
                Color.rgb(0, 0, 0) + 16777139,
                -217714449 - SystemClock.elapsedRealtime().compareTo(0L),
                (-65 - Color.red(0)).toShort(),
                ((ViewConfiguration.getKeyRepeatTimeout() shr 16) - 25).toByte(),
                -1504288256 - KeyEvent.normalizeMetaState(0),
                message
            )
            throw IllegalArgumentException((message[0] as String).intern())
        }

        // Decodes an encrypted string into out[0]; the decoding steps are looked up reflectively.
        private fun decodeString(lengthSeed: Int, index: Int, offset: Short, mask: Byte, charSeed: Int, out: Array<Any?>) {
            val holder = PositionHolder()
            val builder = StringBuilder()
            val lengthKey = keyB
            var length = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = lengthKey
                args[0] = lengthSeed
                var method: Any? = MethodLookup.getCached(-1536757839)
                if (method == null) {
                    val friction = ViewConfiguration.getScrollFriction()
                    method = MethodLookup.lookup(
                        (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 183,
                        View.getDefaultSize(0, 0) + 6,
                        (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                        436898351,
                        false,
                        buildKeyString(0, 1, -1),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // The cause of the reflective failure is rethrown, so callers see the original
                // exception.
                throw e.cause ?: e
            }
            // A length of -1 again triggers recomputation from a table, and the start position is
            // raised by one.
            val adjust = if (length == -1) 1 else 0
            if (adjust != 0) {
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val converted = ByteArray(size)
                    for (i in 0 until size) {
                        val value = table[i]
                        converted[i] = try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method: Any? = MethodLookup.getCached(1027704143)
                            if (method == null) {
                                val complexValue = TypedValue.complexToFloat(0)
                                method = MethodLookup.lookup(
                                    344 - TextUtils.indexOf("", "", 0),
                                    6 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1),
                                    View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                                    -2094145327,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = converted
                }
                if (table != null) {
                    val source = byteTable
                    val indexKey = keyA
                    val position = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = indexKey
                        args[0] = index
                        var method: Any? = MethodLookup.getCached(-1536757839)
                        if (method == null) {
                            method = MethodLookup.lookup(
                                183 - KeyEvent.getModifierMetaStateMask().toByte(),
                                6 - TextUtils.indexOf("", "", 0, 0),
                                (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                                436898351,
                                false,
                                buildKeyString(0, 1, -1),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The table byte plus the unmasked keyB is narrowed to a byte, so the
                    // recomputed length falls in -128..127.
                    length = ((source!![position].toLong() xor KEY_MASK).toInt().toByte()
                            + (keyB.toLong() xor KEY_MASK).toInt()).toByte().toInt()
                } else {
                    // Without a byte table, the short table is indexed at index plus the unmasked
                    // keyA, and the sum is narrowed to 16 bits.
                    length = ((shortTable!![index + (keyA.toLong() xor KEY_MASK).toInt()].toLong() xor KEY_MASK).toInt().toShort()
                            + (keyB.toLong() xor KEY_MASK).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                // The loop starts at this position and reads length - 1 entries downward. For
                // example, with a length of 3 it reads this position and the one below it.
                holder.pos = index + length - 2 + (keyA.toLong() xor KEY_MASK).toInt() + adjust
                val salt = stackSalt
                // The first character comes from this four-argument reflective call, and
                // holder.current is appended right after it.
                val target = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = salt
                    args[1] = charSeed
                    args[0] = holder
                    var method: Any? = MethodLookup.getCached(1851659315)
                    if (method == null) {
                        method = MethodLookup.lookup(
                            142 - ((Process.getThreadPriority(0) + 20) shr 6),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 6,
                            (View.resolveSizeAndState(0, 0, 0) + 28755).toChar(),
                            -802000467,
                            false,
                            buildKeyString(0, 0, -1),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(holder.current)
                holder.previous = holder.current
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val converted = ByteArray(size)
                    for (i in 0 until size) {
                        converted[i] = (table[i].toLong() xor KEY_MASK).toInt().toByte()
                    }
                    table = converted
                }
                val useBytes = table != null
                // The first character is already in place, so the count starts at 1.
                holder.counter = 1
                while (holder.counter < length) {
                    if (useBytes) {
                        val value = (byteTable!![holder.pos--].toLong() xor KEY_MASK).toInt().toByte()
                        // Each new character code is the previous code plus ((value + offset)
                        // narrowed to a byte, XORed with mask). For example, 100 plus (5 xor 0)
                        // gives 105.
                        holder.current = (holder.previous.code + ((value + offset).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (shortTable!![holder.pos--].toLong() xor KEY_MASK).toInt().toShort()
                        // This is the short-table version of the same step, with the sum narrowed
                        // to 16 bits.
                        holder.current = (holder.previous.code + ((value + offset).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(holder.current)
                    holder.previous = holder.current
                    holder.counter++
                }
            }
            out[0] = builder.toString()
        }

        // Builds the name of a reflectively looked-up decoding method.
        private fun buildKeyString(length: Int, offset: Short, start: Short): String {
            var position = start + 4
            val last = length * 2
            val source = keyTable
            // offset is doubled and subtracted here, whereas buildArgsKeyString adds it, so
            // offsets 0 and 1 give first bytes two apart in the opposite direction.
            var value = 110 - offset * 2
            val result = ByteArray(1 - last)
            val end = 0 - last
            var count = 0
            // In the null-table branch, the start position is added to the value.
            if (source == null) {
                value += position
            }
            while (true) {
                result[count] = value.toByte()
                if (count == end) {
                    // The high byte is 0, so each character is the unsigned value of its byte.
                    return java.lang.String(result, 0).toString()
                }
                position++
                count++
                value += source!![position]
            }
        }
    }
}
