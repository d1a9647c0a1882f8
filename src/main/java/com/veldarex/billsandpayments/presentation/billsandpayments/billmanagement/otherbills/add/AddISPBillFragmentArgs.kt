/*
 * Holds one BillType navigation argument and converts it to and from a Bundle and a
 * SavedStateHandle. Every key, exception message and message suffix is built at run time by the
 * companion's private decodeText or decodeKey, which call helper methods resolved through
 * MethodLookup and invoked by reflection. Writers choose the Parcelable or Serializable path by
 * checking which interface BillType implements, testing Parcelable first. Readers check that the
 * key is present, that the type is supported and that the value is non-null. The file-level
 * suppressions cover the deprecated java.lang.String(bytes, hibyte) constructor and the direct use
 * of java.lang.String.
 */
@file:Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")

package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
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
import com.veldarex.shared.utils.schedulepayment.BillType
import app.reflect.CharIntHolder
import app.reflect.IntTriple
import reflect.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method

/**
 * As a data class, equals and hashCode compare billType only, while toString is overridden below.
 */
data class AddISPBillFragmentArgs(
    val billType: BillType
) : NavArgs {
    /**
     * Stores billType under a decoded key. The isAssignableFrom checks test the static BillType
     * class, so every call takes the same branch, and Parcelable wins if BillType implements both
     * interfaces. If it implements neither, no Bundle is returned and
     * UnsupportedOperationException is thrown instead.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BillType::class.java)) {
            // The seed passed to decodeText is the three-way sign of this platform result:
            // positive gives 1, zero gives 0 and negative gives -1, converted to a Char.
            val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val key = decodeText(
                charArrayOf(), charArrayOf(),
                (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1).toChar(),
                View.MeasureSpec.getSize(0) + 101146145, charArrayOf()
            )
            // intern() returns the pooled instance, so equal keys share one String object. The
            // cast succeeds only because the branch test above has already confirmed the
            // interface.
            result.putParcelable(key.intern(), this.billType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BillType::class.java)) {
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val key = decodeText(
                charArrayOf(), charArrayOf(),
                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                101146144 - TextUtils.lastIndexOf("", '0'), charArrayOf()
            )
            result.putSerializable(key.intern(), this.billType as Serializable)
        } else {
            val suffix = decodeText(
                charArrayOf(), charArrayOf(), KeyEvent.getDeadChar(0, 0).toChar(),
                ViewConfiguration.getLongPressTimeout() shr 16, charArrayOf()
            )
            // The message is the fully qualified BillType class name with a decoded suffix
            // appended.
            throw UnsupportedOperationException(BillType::class.java.name + suffix.intern())
        }
        return result
    }

    /**
     * Mirrors toBundle on a fresh SavedStateHandle, using the same Parcelable-then-Serializable
     * order. Both branches call set(), so the branch decides only the static type of the stored
     * value and which arguments build the key.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BillType::class.java)) {
            val key = decodeText(
                charArrayOf(), charArrayOf(), View.MeasureSpec.getMode(0).toChar(),
                KeyEvent.keyCodeFromString("") + 101146145, charArrayOf()
            )
            result.set(key.intern(), this.billType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BillType::class.java)) {
            val key = decodeText(
                charArrayOf(), charArrayOf(), View.resolveSizeAndState(0, 0, 0).toChar(),
                (ViewConfiguration.getTapTimeout() shr 16) + 101146145, charArrayOf()
            )
            result.set(key.intern(), this.billType as Serializable)
        } else {
            val suffix = decodeText(
                charArrayOf(), charArrayOf(), (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                ViewConfiguration.getMinimumFlingVelocity() shr 16, charArrayOf()
            )
            throw UnsupportedOperationException(BillType::class.java.name + suffix.intern())
        }
        return result
    }

    /**
     * Builds prefix + billType + suffix and decodes each part again on every call. The middle text
     * comes from billType's own toString through StringBuilder.append.
     */
    override fun toString(): String {
        val billType = this.billType
        val complexValue = TypedValue.complexToFloat(0)
        val prefix = decodeText(
            charArrayOf(), charArrayOf(), ((ViewConfiguration.getTapTimeout() shr 16) + 20188).toChar(),
            if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1, charArrayOf()
        ).intern()
        val builder = StringBuilder(prefix).append(billType)
        // decodeText returns a String whose length equals keyChars.size. This call passes one
        // char, so its suffix is one char long; the other calls in this class pass an empty
        // keyChars.
        val suffix = decodeText(
            charArrayOf(), charArrayOf('\uf86a'), (47625 - View.MeasureSpec.getSize(0)).toChar(),
            -1390373653 - KeyEvent.keyCodeFromString(""), charArrayOf()
        )
        return builder.append(suffix.intern()).toString()
    }

    companion object {
        /**
         * Rebuilds the args from a Bundle. The class loader is set first so that a Parcelable
         * BillType can be unmarshalled with this app's classes. A missing key, an unsupported
         * BillType type and a null stored value each end in an exception, so only a non-null value
         * returns.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddISPBillFragmentArgs {
            bundle.classLoader = AddISPBillFragmentArgs::class.java.classLoader
            // The presence check and the read below build their keys with separate decodeKey
            // calls, so the value is found only if both calls produce the same string.
            val containsKey = decodeKey(
                184 - KeyEvent.keyCodeFromString(""), charArrayOf(),
                (ViewConfiguration.getTapTimeout() shr 16) + 9, 9 - (ViewConfiguration.getTouchSlop() shr 8), false
            )
            if (bundle.containsKey(containsKey.intern())) {
                // The return inside run is a non-local return from fromBundle, so a found value
                // never reaches the missing-key throw below.
                run {
                    if (!Parcelable::class.java.isAssignableFrom(BillType::class.java) &&
                        !Serializable::class.java.isAssignableFrom(BillType::class.java)
                    ) {
                        val suffix = decodeKey(
                            (android.os.Process.myPid() shr 22) + 169, charArrayOf(),
                            62 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            62 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), true
                        )
                        throw UnsupportedOperationException(BillType::class.java.name + suffix.intern())
                    }
                    // Only the sign of uptime matters here: the expression subtracts 1, 0 or -1
                    // from 10.
                    val uptime = SystemClock.uptimeMillis()
                    val valueKey = decodeKey(
                        184 - TextUtils.getOffsetBefore("", 0), charArrayOf(), View.MeasureSpec.getMode(0) + 9,
                        10 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1), false
                    )
                    // The deprecated bundle.get reads a value of any type, so one read covers both
                    // the Parcelable and Serializable cases. The as BillType? cast throws
                    // ClassCastException if an object of another type is stored under the key.
                    val parsedBillType = bundle.get(valueKey.intern()) as BillType?
                    if (parsedBillType != null) return AddISPBillFragmentArgs(parsedBillType)
                    else {
                        val minVolume = AudioTrack.getMinVolume()
                        val message = decodeKey(
                            168 - (ViewConfiguration.getFadingEdgeLength() shr 16), charArrayOf(),
                            71 - KeyEvent.getDeadChar(0, 0),
                            3 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1), true
                        )
                        throw IllegalArgumentException(message.intern())
                    }
                }
            }
            // Reached only when the key is absent, because every path through the present-key
            // branch either returns or throws.
            val friction = ViewConfiguration.getScrollFriction()
            val friction1 = ViewConfiguration.getScrollFriction()
            val message = decodeKey(
                171 - Drawable.resolveOpacity(0, 0), charArrayOf(),
                83 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1),
                55 - (if (friction1 > 0.0f) 1 else if (friction1 == 0.0f) 0 else -1), false
            )
            throw IllegalArgumentException(message.intern())
        }

        /**
         * Follows the same contract as fromBundle but checks in a fixed order: key presence first,
         * then the BillType interface check, then null on the value read with get<BillType>.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            AddISPBillFragmentArgs {
            val minVolume = AudioTrack.getMinVolume()
            val containsKey = decodeKey(
                Gravity.getAbsoluteGravity(0, 0) + 184, charArrayOf(), KeyEvent.getDeadChar(0, 0) + 9,
                9 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1), false
            )
            if (!savedStateHandle.contains(containsKey.intern())) {
                val message = decodeKey(
                    171 - Color.green(0), charArrayOf(), 82 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                    View.getDefaultSize(0, 0) + 54, false
                )
                throw IllegalArgumentException(message.intern())
            }
            if (!Parcelable::class.java.isAssignableFrom(BillType::class.java)) {
                if (!Serializable::class.java.isAssignableFrom(BillType::class.java)) {
                    val suffix = decodeKey(
                        TextUtils.getOffsetAfter("", 0) + 169, charArrayOf(),
                        61 - ExpandableListView.getPackedPositionChild(0L), Color.red(0) + 62, true
                    )
                    throw UnsupportedOperationException(BillType::class.java.name + suffix.intern())
                }
            }
            // As in fromBundle, this key must decode to the same string as the one used for the
            // contains check, or the value is read as null.
            val valueKey = decodeKey(
                -16777032 - Color.rgb(0, 0, 0), charArrayOf(), Gravity.getAbsoluteGravity(0, 0) + 9,
                9 - ExpandableListView.getPackedPositionGroup(0L), false
            )
            val parsedBillType = savedStateHandle.get<BillType>(valueKey.intern())
            if (parsedBillType == null) {
                val message = decodeKey(
                    169 - View.resolveSizeAndState(0, 0, 0), charArrayOf(), 70 - View.combineMeasuredStates(0, 0),
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 6, false
                )
                throw IllegalArgumentException(message.intern())
            }
            return AddISPBillFragmentArgs(parsedBillType)
        }

        /**
         * Tables for methodName and keyMethodName. With the arguments passed in this class, both
         * builders return before reading them.
         */
        private val nameBytes = byteArrayOf()
        private val keyNameBytes = byteArrayOf()
        /**
         * Passed unchanged as the second int to the reflective helper in decodeKey for every char.
         */
        private const val keyShift = -1215772570
        /**
         * Zero until initKeys runs. decodeText reads keyLong, keyInt and keyChar for every output
         * char.
         */
        private var keyLong = 0L
        private var keyInt = 0
        private var keyChar = '\u0000'

        /**
         * Runs during class initialization, before any instance or companion call can reach
         * decodeText, so the zero defaults are never used in a decode.
         */
        init {
            initKeys()
        }

        private fun initKeys() {
            keyLong = 4970463725918451325L
            keyInt = -1873447299
            keyChar = '\u5cc0'
        }

        // Decodes an encrypted text; each step goes through helper methods looked up by reflection.
        private fun decodeText(chars: CharArray, keyChars: CharArray, seed: Char, offset: Int, table: CharArray): String {
            // holder carries the loop index and a value slot shared with the reflective helpers.
            // The index drives the loop and selects state[index % 4], and holder.value is copied
            // into state after the helpers run.
            val holder = CharIntHolder()
            val length = chars.size
            val state = CharArray(length)
            val tableLength = table.size
            val work = CharArray(tableLength)
            // Working copies leave the caller's arrays untouched; state and work are changed for
            // each output char below.
            System.arraycopy(chars, 0, state, 0, length)
            System.arraycopy(table, 0, work, 0, tableLength)
            // The seed changes only the first state char and the offset only the third table char,
            // both at fixed positions in the copies.
            state[0] = (state[0].code xor seed.code).toChar()
            work[2] = (work[2].code + offset.toChar().code).toChar()
            val outputLength = keyChars.size
            val output = CharArray(outputLength)
            holder.index = 0
            while (holder.index < outputLength) {
                // When MethodLookup.cached returns null, MethodLookup.load is called with
                // descriptor numbers, a name and the parameter types. The resulting Method is
                // invoked statically (null receiver) with holder, and its Int result becomes
                // indexA.
                val indexA = try {
                    var method = MethodLookup.cached(-616750766)
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val friction = ViewConfiguration.getScrollFriction()
                        method = MethodLookup.load(
                            363 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                            6 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                            ((if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 48926).toChar(),
                            1699824844, false, methodName(0, 0, 0),
                            arrayOf<Class<*>?>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    // invoke wraps a helper's exception in InvocationTargetException. Rethrowing
                    // the cause surfaces the helper's own exception, or the caught one if there is
                    // no cause.
                    throw e.cause ?: e
                }
                val indexB = try {
                    var method = MethodLookup.cached(-2127209001)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        method = MethodLookup.load(
                            (ViewConfiguration.getEdgeSlop() shr 16) + 60,
                            TextUtils.lastIndexOf("", '0') + 7,
                            ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 43249).toChar(),
                            1062811721, false, "",
                            arrayOf<Class<*>?>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Because the index is taken % 4, only the first four state chars feed this
                // product. The product goes to the next helper together with the table char at
                // indexA.
                val mixed = state[holder.index % 4].code * 32718
                val tableChar = work[indexA]
                try {
                    // This helper's return value is discarded; any effect it has reaches this
                    // method only through holder.
                    var method = MethodLookup.cached(1900689338)
                    if (method == null) {
                        val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = MethodLookup.load(
                            TextUtils.lastIndexOf("", '0') + 375,
                            (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1) + 5,
                            (58976 - View.MeasureSpec.getSize(0)).toChar(),
                            -819572188, false, methodName(0, 0, 0xe),
                            arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, holder, mixed, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Uses the same multiplier on state[indexB]. The helper's returned Char replaces
                // work[indexB], so later iterations read a table changed by earlier ones.
                val mixed1 = state[indexB].code * 32718
                val tableChar1 = work[indexA]
                val transformed = try {
                    var method = MethodLookup.cached(622277679)
                    if (method == null) {
                        method = MethodLookup.load(
                            ImageFormat.getBitsPerPixel(0) + 449,
                            View.combineMeasuredStates(0, 0) + 6,
                            ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 59491).toChar(),
                            -1686416975, false, methodName(0, 0, 0xd),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, mixed1, tableChar1.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                work[indexB] = transformed
                // state[indexB] takes whatever holder.value holds after the helper calls, and that
                // char enters the XOR on the next line.
                state[indexB] = holder.value
                // Each output char is keyChars[i] XOR state[indexB] XOR three masks. The first is
                // keyLong XORed with the constant and kept as a Long; the other two come from
                // keyInt and keyChar XORed with the same constant, then narrowed to Int and to
                // Char. The final toInt().toChar() keeps only the low 16 bits, so higher mask bits
                // never reach the result.
                output[holder.index] = (keyChars[holder.index].code.toLong() xor state[indexB].code.toLong()
                    xor (keyLong xor 0x44faa26c9055767dL)
                    xor (keyInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                    xor (keyChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
                holder.index++
            }
            return String(output)
        }

        // Decodes an encrypted key: shifts every char, rotates the result and optionally reverses it.
        private fun decodeKey(base: Int, chars: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
            // triple holds the loop position, the current raw char and later the rotation amount,
            // so the reflective helper can read and change them.
            val triple = IntTriple()
            var result = CharArray(length)
            triple.position = 0
            // Each char is read from chars at the current position, and result always has exactly
            // length chars.
            while (triple.position < length) {
                triple.current = chars[triple.position].code
                // Each char is first offset by base, then replaced by the helper's result for that
                // char and keyShift.
                result[triple.position] = (base + triple.current).toChar()
                val position = triple.position
                val current = result[position]
                val shift = keyShift
                val transformed = try {
                    var method = MethodLookup.cached(590080652)
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        method = MethodLookup.load(
                            448 - View.getDefaultSize(0, 0),
                            7 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                            ((ViewConfiguration.getEdgeSlop() shr 16) + 59491).toChar(),
                            -1656254702, false, keyMethodName(0, 0, 0),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, current.code, shift) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                result[position] = transformed
                // Invoked with triple as both arguments after every char. Nothing else in this
                // loop updates triple.position, so the loop moves forward only through this call.
                try {
                    var method = MethodLookup.cached(-490233314)
                    if (method == null) {
                        method = MethodLookup.load(
                            AndroidCharacter.getMirror('0').code + 460,
                            2 - ImageFormat.getBitsPerPixel(0),
                            ((ViewConfiguration.getFadingEdgeLength() shr 16) + 22441).toChar(),
                            1554761600, false, keyMethodName(0, 0, 1),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, triple, triple)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation places. For length 5 and rotation 2, "abcde" becomes
            // "cdeab": copy[0..1] lands at the end and copy[2..4] at the front. rotation must not
            // exceed length, or arraycopy receives a negative index or length; zero or a negative
            // value skips the rotation.
            if (rotation > 0) {
                triple.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - triple.shift, triple.shift)
                System.arraycopy(copy, triple.shift, result, 0, length - triple.shift)
            }
            // Reversal runs after rotation, so the example "cdeab" becomes "baedc". As in the main
            // loop, position advances only through the helper call on triple.
            if (reverse) {
                val reversed = CharArray(length)
                triple.position = 0
                while (triple.position < length) {
                    reversed[triple.position] = result[length - triple.position - 1]
                    try {
                        var method = MethodLookup.cached(-490233314)
                        if (method == null) {
                            method = MethodLookup.load(
                                Color.red(0) + 508,
                                3 - Color.alpha(0),
                                (22440 - ImageFormat.getBitsPerPixel(0)).toChar(),
                                1554761600, false, keyMethodName(0, 0, 1),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, triple, triple)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            return String(result)
        }

        // Builds the name of a reflectively resolved method for decodeText.
        private fun methodName(first: Short, second: Byte, third: Int): String {
            val source = nameBytes
            var index = 3 - first * 2
            var value = 122 - third * 4
            val count = second * 4
            // The output has 1 - second * 4 bytes, and the loop stops when position reaches
            // -second * 4. Every call here passes second = 0, so one byte is written and returned
            // before nameBytes is read.
            val bytes = ByteArray(1 - count)
            val last = 0 - count
            var position = 0
            while (true) {
                index++
                bytes[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    // With hibyte 0, the deprecated String(bytes, hibyte) constructor maps each
                    // byte to the char with the same unsigned value.
                    return java.lang.String(bytes, 0).toString()
                }
                // index is pre-incremented, so the first table byte read is nameBytes[4 - first *
                // 2], and each char equals the previous one plus that byte.
                value += source[index]
                position = next
            }
        }

        // Builds the name of a reflectively resolved method for decodeKey.
        private fun keyMethodName(first: Short, second: Int, third: Int): String {
            var value = 99 - third
            // The output has second * 2 + 1 bytes. Both calls pass second = 0 and third as 0 or 1,
            // so the one-byte results differ only by third and keyNameBytes is never read.
            val last = second * 2
            var index = 3 - first * 4
            val source = keyNameBytes
            val bytes = ByteArray(last + 1)
            var position = 0
            while (true) {
                index++
                bytes[position] = value.toByte()
                if (position == last) {
                    return java.lang.String(bytes, 0).toString()
                }
                position++
                value += -source[index]
            }
        }
    }
}
