/*
 * Holds one MTagDetailModel as a navigation argument and turns it into, and back from, a Bundle or
 * a SavedStateHandle. The writers and readers pick Parcelable storage, then Serializable storage,
 * from the model class's interfaces. They fail with UnsupportedOperationException when the class
 * has neither. Every key and message is built at call time by decodeString or
 * decodeStringCompanion, which write their text into a one-element array that the caller reads
 * back and interns. Those decoders run a char table through reflectively resolved methods, swap
 * chars in pairs within that table, then XOR every char. The companion's counters and key tables
 * are shared by all instances, and its init block must run initKeys before any decode.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.paymtag

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.veldarex.billsandpayments.presentation.billsandpayments.mtag.domain.MTagDetailModel
import java.io.Serializable
import java.lang.reflect.Method
import reflect.MethodLookup
import app.reflect.ParsedFields

/**
 * payModel is the only property, so the generated equals, hashCode and copy depend on it alone;
 * toString is overridden below. Implementing NavArgs marks this as a navigation arguments type
 * that fromBundle can build.
 */
data class PayToMTagFragmentArgs(

    val payModel: MTagDetailModel

) : NavArgs {

    /**
     * Writes payModel under a key decoded at call time. The class check decides the put call:
     * Parcelable wins when both interfaces apply. A class with neither ends in
     * UnsupportedOperationException, so a returned bundle always holds exactly one entry.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the class, not on the instance, so every call with this model type
        // takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(MTagDetailModel::class.java)) {
            // The call counters are companion state, shared by every instance and by all the
            // methods of this class.
            val step = callSeed + 55
            callCount = step % 128
            // decodeString returns nothing; it stores its text in slot 0 of this one-element
            // array, which is read back and cast to String below.
            val key = arrayOfNulls<Any>(1)
            if (step % 2 != 0) {
                // The length argument follows the sign of the packed position: a negative value
                // gives 13 + 1 = 14 chars, zero gives 13 and a positive value gives 12.
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 1)
                decodeString(charArrayOf(), 13 - (if (packedPosition < 1L) -1 else if (packedPosition == 1L) 0 else 1),
                    (TextUtils.getOffsetBefore("", 1) * 79).toByte(), key)
            } else {
                // Here a negative packed value gives 8 + 1 = 9 chars. With an offset of 0,
                // getOffsetBefore adds nothing, so the checksum byte is 29.
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                decodeString(charArrayOf(), 8 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                    (TextUtils.getOffsetBefore("", 0) + 29).toByte(), key)
            }
            // intern() hands back the canonical String instance for the key. The Parcelable cast
            // is reached only after the class check above has passed.
            result.putParcelable((key[0] as String).intern(), this.payModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MTagDetailModel::class.java)) {
            val step = callCount + 51
            callSeed = step % 128
            val key = arrayOfNulls<Any>(1)
            // For any scroll delay and fading edge length below 65536, the shifts give 0, so 9
            // chars are decoded with checksum 29.
            decodeString(charArrayOf(), 9 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                ((ViewConfiguration.getFadingEdgeLength() shr 16) + 29).toByte(), key)
            // This branch is reached only when the model is not Parcelable but is Serializable, so
            // the cast cannot fail for this class.
            result.putSerializable((key[0] as String).intern(), this.payModel as Serializable)
            val check = callSeed + 89
            callCount = check % 128
            if (check % 2 != 0) {
                throw NullPointerException()
            }
        } else {
            val suffix = arrayOfNulls<Any>(1)
            // Color.green(0) is 0, and lastIndexOf finds nothing in an empty string, which gives
            // -1. So 62 chars are decoded with checksum 28, and the text is appended to the model
            // class name.
            decodeString(charArrayOf(), Color.green(0) + 62, (TextUtils.lastIndexOf("", '0', 0) + 29).toByte(), suffix)
            // Nothing is put into result on this path; the exception is the only outcome.
            throw UnsupportedOperationException(MTagDetailModel::class.java.name + (suffix[0] as String).intern())
        }
        return result
    }

    /**
     * Mirrors toBundle but stores through SavedStateHandle.set. The decoded key must match the one
     * fromSavedStateHandle looks up, or reading it back fails with IllegalArgumentException.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(MTagDetailModel::class.java)) {
            val key = arrayOfNulls<Any>(1)
            // The sign of the CPU time picks the length: a positive time gives 10 - 1 = 9 chars,
            // and zero gives 10.
            val elapsedCpuTime = Process.getElapsedCpuTime()
            decodeString(charArrayOf(), 10 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                (TextUtils.getOffsetBefore("", 0) + 29).toByte(), key)
            result.set((key[0] as String).intern(), this.payModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MTagDetailModel::class.java)) {
            val step = callSeed + 5
            callCount = step % 128
            val key = arrayOfNulls<Any>(1)
            // Color.green(0) is 0, so the length here is 9. The checksum depends on what
            // getBitsPerPixel reports for format 0.
            decodeString(charArrayOf(), 9 - Color.green(0), (28 - ImageFormat.getBitsPerPixel(0)).toByte(), key)
            result.set((key[0] as String).intern(), this.payModel as Serializable)
            val next = callSeed + 95
            callCount = next % 128
        } else {
            val suffix = arrayOfNulls<Any>(1)
            // The sign of the minimum volume sets the checksum: zero gives 28 and a positive
            // volume gives 29. getMode(0) is 0, so 62 chars are decoded.
            val minVolume = AudioTrack.getMinVolume()
            decodeString(charArrayOf(), View.MeasureSpec.getMode(0) + 62,
                ((if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1) + 28).toByte(), suffix)
            // As in toBundle, an unsupported model class gets no entry and ends in this exception.
            throw UnsupportedOperationException(MTagDetailModel::class.java.name + (suffix[0] as String).intern())
        }
        return result
    }

    /**
     * Builds a decoded prefix, then the model's own string form, then a decoded suffix.
     * StringBuilder.append(Any?) calls the model's toString, so that class decides the middle
     * part.
     */
    override fun toString(): String {
        val model = this.payModel
        val prefix = arrayOfNulls<Any>(1)
        // combineMeasuredStates(0, 0) and getTrimmedLength("") are both 0, so the prefix is 31
        // chars with checksum 94.
        decodeString(charArrayOf(), 31 - View.combineMeasuredStates(0, 0), (94 - TextUtils.getTrimmedLength("")).toByte(), prefix)
        val builder = StringBuilder((prefix[0] as String).intern()).append(model)
        val suffix = arrayOfNulls<Any>(1)
        // One key char is passed with length (touch slop shr 8) + 1. For a slop below 256 that is
        // 1, an odd length, so decodeString decodes slot 0 as key minus checksum and skips its
        // pair loop. The checksum is 67 - (-1) = 68.
        decodeString(charArrayOf('\u35f7'), (ViewConfiguration.getWindowTouchSlop() shr 8) + 1,
            (67 - TextUtils.indexOf("", '0', 0)).toByte(), suffix)
        // The suffix is appended after the model, and the whole text is produced before the
        // counter update below.
        val text = builder.append((suffix[0] as String).intern()).toString()
        val step = callCount + 117
        callSeed = step % 128
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return text
    }

    /**
     * Holds two parallel decoders, each with its own key table, key char, byte input and counters.
     * Everything here is shared by all instances.
     */
    companion object {
        /**
         * Byte input for decodeName, whose first read is at its index argument plus 5.
         */
        private val cipherBytes: ByteArray = byteArrayOf()
        private val cipherLength: Int = 10

        /**
         * Each update stores a sum modulo 128, so these counters stay within 0 to 127 once they
         * have been set from non-negative values.
         */
        private var decodeCount: Int = 0
        private var decodeSeed: Int = 1
        private var callCount: Int = 0
        private var callSeed: Int = 1
        private var initCount: Int = 0
        private var initSeed: Int = 1

        /**
         * lateinit: reading this before initKeys would throw UninitializedPropertyAccessException.
         * The init block below calls initKeys, so it is set before any decodeString runs.
         */
        private lateinit var keyChars: CharArray
        /**
         * Mapped through the same reflected method as the table; the resulting char code becomes
         * decodeString's tableWidth.
         */
        private var keyChar: Char = '\u0000'

        /**
         * Companion initializers run from top to bottom, so this block runs after the fields above
         * and before the companion-prefixed fields below are assigned. initKeys may therefore
         * touch only the fields declared earlier.
         */
        init {
            initKeys()
            val step = initSeed + 9
            initCount = step % 128
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        /**
         * Byte input for decodeNameCompanion; decodeStringCompanion also reads index 1 to derive
         * its name arguments.
         */
        private val companionCipherBytes: ByteArray = byteArrayOf()
        private val companionCipherLength: Int = 247

        private var companionDecodeCount: Int = 0
        private var companionDecodeSeed: Int = 1
        private var companionCallCount: Int = 0
        private var companionCallSeed: Int = 1

        /**
         * Table for decodeStringCompanion. Unlike keyChars, it is set by its own initializer and
         * not by initKeys.
         */
        private var companionKeyChars: CharArray = charArrayOf()
        /**
         * Plays the role of keyChar for the companion decoder: its mapped code becomes that
         * decoder's tableWidth.
         */
        private var companionKeyChar: Char = '\u0cf0'

        @JvmStatic
        fun initKeys() {
            keyChars = charArrayOf()
            keyChar = '\u0cf0'
        }

        /**
         * Rebuilds the args from a Bundle written by toBundle. An absent key, a null value and an
         * unsupported model class each end in an exception rather than a partial result.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): PayToMTagFragmentArgs {
            // The bundle's class loader is set before any read so that it can load the app's model
            // class when it unparcels a Parcelable value.
            bundle.classLoader = PayToMTagFragmentArgs::class.java.classLoader
            val key = arrayOfNulls<Any>(1)
            // Looks up the same kind of key that toBundle writes, but it is decoded with the
            // companion decoder and its own table.
            decodeStringCompanion(charArrayOf(), 9 - View.resolveSizeAndState(0, 0, 0),
                (ImageFormat.getBitsPerPixel(0) + 53).toByte(), key)
            // Without this key, control falls to the final IllegalArgumentException at the end of
            // the method.
            if (bundle.containsKey((key[0] as String).intern())) {
                val step = companionCallSeed + 1
                companionCallCount = step % 128
                if (step % 2 != 0) {
                    Parcelable::class.java.isAssignableFrom(MTagDetailModel::class.java)
                    throw ArithmeticException("/ by zero")
                }
                // The type is checked again at read time: a class that is neither Parcelable nor
                // Serializable is rejected even when the key is present.
                if (!Parcelable::class.java.isAssignableFrom(MTagDetailModel::class.java)) {
                    val next = companionCallCount + 81
                    companionCallSeed = next % 128
                    if (!Serializable::class.java.isAssignableFrom(MTagDetailModel::class.java)) {
                        val suffix = arrayOfNulls<Any>(1)
                        decodeStringCompanion(charArrayOf(), 61 - TextUtils.lastIndexOf("", '0'),
                            (81 - TextUtils.lastIndexOf("", '0')).toByte(), suffix)
                        throw UnsupportedOperationException(MTagDetailModel::class.java.name + (suffix[0] as String).intern())
                    }
                }
                val valueKey = arrayOfNulls<Any>(1)
                // indexOf("", "", 0) is 0 and getOffsetAfter("", 0) is 0, so this decodes 9 chars
                // with checksum 52.
                decodeStringCompanion(charArrayOf(), 9 - TextUtils.indexOf("", "", 0),
                    (52 - TextUtils.getOffsetAfter("", 0)).toByte(), valueKey)
                // bundle.get returns whatever object is stored. The cast to a nullable
                // MTagDetailModel throws ClassCastException for another type and yields null only
                // for a stored null.
                val __payModel = bundle.get((valueKey[0] as String).intern()) as MTagDetailModel?
                if (__payModel != null) {
                    // The only successful return: the value under the key is non-null and of the
                    // model type.
                    return PayToMTagFragmentArgs(__payModel)
                }
                val message = arrayOfNulls<Any>(1)
                val maxVolume = AudioTrack.getMaxVolume()
                decodeStringCompanion(charArrayOf(), 71 - TextUtils.getOffsetBefore("", 0),
                    (94 - (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1)).toByte(), message)
                // A key that is present but holds null is rejected here, with a message different
                // from the absent-key case.
                throw IllegalArgumentException((message[0] as String).intern())
            }
            val message = arrayOfNulls<Any>(1)
            val complexToFloat = TypedValue.complexToFloat(0)
            // complexToFloat(0) is 0, so the length is 82 and the checksum 0 + 117 = 117.
            decodeStringCompanion(charArrayOf(), (if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1) + 82,
                (Color.green(0) + 117).toByte(), message)
            throw IllegalArgumentException((message[0] as String).intern())
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PayToMTagFragmentArgs {
            val step = companionCallCount + 33
            companionCallSeed = step % 128
            val key = arrayOfNulls<Any>(1)
            decodeStringCompanion(charArrayOf(), 9 - TextUtils.getOffsetBefore("", 0),
                (52 - (ViewConfiguration.getPressedStateDuration() shr 16)).toByte(), key)
            // contains checks only that the key is present, so a key holding null passes here and
            // is rejected after get.
            if (savedStateHandle.contains((key[0] as String).intern())) {
                val check = companionCallCount + 59
                companionCallSeed = check % 128
                if (check % 2 == 0) {
                    Parcelable::class.java.isAssignableFrom(MTagDetailModel::class.java)
                    throw NullPointerException()
                }
                if (!Parcelable::class.java.isAssignableFrom(MTagDetailModel::class.java)) {
                    val next = companionCallSeed + 51
                    companionCallCount = next % 128
                    if (!Serializable::class.java.isAssignableFrom(MTagDetailModel::class.java)) {
                        val suffix = arrayOfNulls<Any>(1)
                        // resolveSize(0, 0) is 0 and indexOf finds nothing, giving -1, so 62 chars
                        // are decoded with checksum 82.
                        decodeStringCompanion(charArrayOf(), View.resolveSize(0, 0) + 62,
                            (81 - TextUtils.indexOf("", '0')).toByte(), suffix)
                        throw UnsupportedOperationException(MTagDetailModel::class.java.name + (suffix[0] as String).intern())
                    }
                }
                val valueKey = arrayOfNulls<Any>(1)
                decodeStringCompanion(charArrayOf(), 9 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    (52 - (ViewConfiguration.getEdgeSlop() shr 16)).toByte(), valueKey)
                // The stored value is read under the key decoded just above; a null result falls
                // through to the IllegalArgumentException.
                val __payModel = savedStateHandle.get<MTagDetailModel?>((valueKey[0] as String).intern())
                if (__payModel != null) {
                    val args = PayToMTagFragmentArgs(__payModel)
                    val last = companionCallCount + 5
                    companionCallSeed = last % 128
                    if (last % 2 == 0) {
                        throw NullPointerException()
                    }
                    return args
                }
                val message = arrayOfNulls<Any>(1)
                // getTrimmedLength("") and indexOf("", "") are both 0, so 70 chars are decoded
                // with checksum 75.
                decodeStringCompanion(charArrayOf(), 70 - TextUtils.getTrimmedLength(""),
                    (TextUtils.indexOf("", "") + 75).toByte(), message)
                throw IllegalArgumentException((message[0] as String).intern())
            }
            val message = arrayOfNulls<Any>(1)
            val scrollFriction = ViewConfiguration.getScrollFriction()
            // getDefaultSize(0, 0) is 0, so the length is 82. A positive scroll friction makes the
            // checksum 117.
            decodeStringCompanion(charArrayOf(), 82 - View.getDefaultSize(0, 0),
                ((if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1) + 116).toByte(), message)
            throw IllegalArgumentException((message[0] as String).intern())
        }

        // Decodes an obfuscated string with a keyed two-character substitution table and writes it to args[0].
        private fun decodeString(keys: CharArray, length: Int, checksum: Byte, args: Array<Any?>) {
            // parsedFields carries the current pair index, the two chars, and the row and column
            // fields between this method and the reflected helpers.
            val parsedFields = ParsedFields()
            // Every table char is mapped through a reflected int-to-char method into a new array
            // of the same size. The keyChars array itself is never written.
            var table = keyChars
            val decodedTable = CharArray(table.size)
            for (position in table.indices) {
                val code = table[position].code
                try {
                    // The cache is checked for every char; only on a miss are resolve's arguments
                    // computed and passed.
                    var method = MethodLookup.findCached(1367257159)
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val nameOffset: Byte = -1
                        val nameLength = (nameOffset + 1).toByte()
                        method = MethodLookup.resolve(
                            320 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            ((Process.getThreadPriority(0) + 20) shr 6) + 6,
                            ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 3212).toChar(),
                            -283978279,
                            false,
                            decodeName(nameOffset, nameLength.toInt(), (nameLength + 1).toByte().toShort()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    // invoke with a null receiver calls a static method. The Int argument is
                    // boxed, and a result that is not a Char fails the cast with
                    // ClassCastException.
                    decodedTable[position] = (method as Method).invoke(null, code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps whatever the target throws in InvocationTargetException,
                    // so rethrowing the cause surfaces the original exception. Failures without a
                    // cause are rethrown as they are.
                    throw e.cause ?: e
                }
            }
            // From here on only the mapped table is used for lookups.
            table = decodedTable

            // keyChar goes through the same method, and the code of the char it returns is the
            // column count for every row * width + column index below.
            val initKey = keyChar.code
            val tableWidth: Int
            try {
                var method = MethodLookup.findCached(1367257159)
                if (method == null) {
                    val nameOffset: Byte = -1
                    val nameLength = (nameOffset + 1).toByte()
                    method = MethodLookup.resolve(
                        320 - Gravity.getAbsoluteGravity(0, 0),
                        ((Process.getThreadPriority(0) + 20) shr 6) + 6,
                        ((Process.myPid() shr 22) + 3213).toChar(),
                        -283978279,
                        false,
                        decodeName(nameOffset, nameLength.toInt(), (nameLength + 1).toByte().toShort()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                tableWidth = ((method as Method).invoke(null, initKey) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Slots are filled by the odd tail and the pair loop, and then every slot is XORed.
            val result = CharArray(length)
            val decryptedLen: Int
            // An odd length decodes its last char alone by subtracting checksum. For length 9,
            // decryptedLen is 8: pairs start at 0, 2, 4 and 6, and slot 8 is set here.
            if (length % 2 != 0) {
                decryptedLen = length - 1
                result[decryptedLen] = (keys[decryptedLen].code - checksum).toChar()
                val step = decodeSeed + 1
                decodeCount = step % 128
            } else {
                decryptedLen = length
            }
            // For length 0 or 1, decryptedLen is 0 and no pair is read.
            if (decryptedLen > 1) {
                parsedFields.index = 0
                // The index moves in steps of two over an even decryptedLen, so index + 1 stays
                // below length.
                while (parsedFields.index < decryptedLen) {
                    parsedFields.first = keys[parsedFields.index]
                    parsedFields.next = keys[parsedFields.index + 1]
                    // A doubled char is not looked up in the table; each char of the pair is
                    // handled by checksum arithmetic alone.
                    if (parsedFields.first == parsedFields.next) {
                        val step = decodeSeed + 65
                        decodeCount = step % 128
                        if (step % 2 != 0) {
                            result[parsedFields.index] = (parsedFields.first.code + checksum).toChar()
                            result[parsedFields.index] = (parsedFields.next.code * checksum).toChar()
                        } else {
                            // Both chars are reduced by checksum, the same rule used for the odd
                            // tail.
                            result[parsedFields.index] = (parsedFields.first.code - checksum).toChar()
                            result[parsedFields.index + 1] = (parsedFields.next.code - checksum).toChar()
                        }
                    } else {
                        val column: Int
                        try {
                            // Thirteen values in the order of the thirteen parameter types passed
                            // to resolve; a mismatch in order or kind makes invoke throw
                            // IllegalArgumentException.
                            val lookupArgs = arrayOf<Any?>(parsedFields, parsedFields, tableWidth, parsedFields,
                                parsedFields, tableWidth, parsedFields, parsedFields, tableWidth, parsedFields,
                                parsedFields, tableWidth, parsedFields)
                            var method = MethodLookup.findCached(-171403031)
                            if (method == null) {
                                val nameOffset: Byte = -1
                                val nameLength = (nameOffset + 1).toByte()
                                method = MethodLookup.resolve(
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 112,
                                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 6,
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                                    1269103991,
                                    false,
                                    decodeName(nameOffset, nameLength.toInt(), (nameLength + 3).toByte().toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java,
                                        Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType!!, Any::class.java)
                                )
                            }
                            // parsedFields is passed into this call, and the row and column fields
                            // read below are not written by this method before that point.
                            column = (method as Method).invoke(null, *lookupArgs) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Three cases for a pair of distinct chars: the column case, where a
                        // helper computes the first index; the same-row case, which shifts left;
                        // and otherwise a swap of columns.
                        if (column == parsedFields.secondColumn) {
                            val step = decodeSeed + 9
                            decodeCount = step % 128
                            val firstIndex: Int
                            try {
                                val lookupArgs = arrayOf<Any?>(parsedFields, parsedFields, tableWidth, tableWidth,
                                    parsedFields, parsedFields, tableWidth, tableWidth, parsedFields, tableWidth,
                                    parsedFields)
                                var method = MethodLookup.findCached(-269196218)
                                if (method == null) {
                                    val elapsedCpuTime = Process.getElapsedCpuTime()
                                    val uptimeMillis = SystemClock.uptimeMillis()
                                    val nameOffset: Byte = -1
                                    val nameLength = (nameOffset + 1).toByte()
                                    method = MethodLookup.resolve(
                                        302 - Color.alpha(0),
                                        7 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                                        ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 17105).toChar(),
                                        1368916440,
                                        false,
                                        decodeName(nameOffset, nameLength.toInt(), nameLength.toShort()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Any::class.java,
                                            Int::class.javaPrimitiveType!!, Any::class.java)
                                    )
                                }
                                // The second helper takes eleven arguments, in the order of the
                                // parameter types given to resolve; its Int result indexes the
                                // mapped table directly.
                                firstIndex = (method as Method).invoke(null, *lookupArgs) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // In this case the second char keeps its own row and column; only the
                            // first index comes from the helper.
                            val secondIndex = parsedFields.secondRow * tableWidth + parsedFields.secondColumn
                            result[parsedFields.index] = table[firstIndex]
                            result[parsedFields.index + 1] = table[secondIndex]
                        } else if (parsedFields.firstRow == parsedFields.secondRow) {
                            // Same row: each column moves one step left and wraps around. With
                            // width 5, column 0 becomes (0 + 5 - 1) % 5 = 4 and column 3 becomes
                            // 2. Adding the width first keeps the value non-negative.
                            parsedFields.firstColumn = (parsedFields.firstColumn + tableWidth - 1) % tableWidth
                            parsedFields.secondColumn = (parsedFields.secondColumn + tableWidth - 1) % tableWidth
                            // Row-major index: row 2, column 4 in a table of width 5 is 2 * 5 + 4
                            // = 14.
                            val firstIndex = parsedFields.firstRow * tableWidth + parsedFields.firstColumn
                            val secondIndex = parsedFields.secondRow * tableWidth + parsedFields.secondColumn
                            result[parsedFields.index] = table[firstIndex]
                            result[parsedFields.index + 1] = table[secondIndex]
                        } else {
                            // Different row and column: each char keeps its own row and takes the
                            // other's column. For example, (1,0) and (3,2) become (1,2) and (3,0).
                            val firstIndex = parsedFields.firstRow * tableWidth + parsedFields.secondColumn
                            val secondIndex = parsedFields.secondRow * tableWidth + parsedFields.firstColumn
                            result[parsedFields.index] = table[firstIndex]
                            result[parsedFields.index + 1] = table[secondIndex]
                        }
                    }
                    // Moves to the next pair only after both result slots for this pair are
                    // written.
                    parsedFields.index += 2
                }
            }
            // The XOR applies to every slot, including the odd tail and doubled pairs. XOR with
            // the same constant undoes itself.
            for (index in 0 until length) {
                result[index] = (result[index].code xor 0x359A).toChar()
            }
            // The caller reads slot 0 and casts it to String; a new String is built from the chars
            // on every call.
            args[0] = String(result)
        }

        // Same decoding as decodeString, with the companion's own key table.
        private fun decodeStringCompanion(keys: CharArray, length: Int, checksum: Byte, args: Array<Any?>) {
            // Follows decodeString step by step, but reads the companion table, key char, byte
            // input and counters instead.
            val parsedFields = ParsedFields()
            var table = companionKeyChars
            val decodedTable = CharArray(table.size)
            for (position in table.indices) {
                val code = table[position].code
                try {
                    var method = MethodLookup.findCached(1367257159)
                    if (method == null) {
                        // All three name arguments for decodeNameCompanion are derived from this
                        // one byte and its negation.
                        val nameOffset = companionCipherBytes[1]
                        val nameBase = (-nameOffset).toByte()
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getTouchSlop() shr 8) + 320,
                            6 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            (3213 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                            -283978279,
                            false,
                            decodeNameCompanion((nameOffset + 1).toByte().toInt(), nameBase, (nameBase - 1).toByte().toShort()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    decodedTable[position] = (method as Method).invoke(null, code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            table = decodedTable

            // The companion key char yields this decoder's table width the same way keyChar does
            // for decodeString.
            val initKey = companionKeyChar.code
            val tableWidth: Int
            try {
                var method = MethodLookup.findCached(1367257159)
                if (method == null) {
                    val nameOffset = companionCipherBytes[1]
                    val nameBase = (-nameOffset).toByte()
                    method = MethodLookup.resolve(
                        320 - Color.alpha(0),
                        Process.getGidForName("") + 7,
                        (3213 - Color.blue(0)).toChar(),
                        -283978279,
                        false,
                        decodeNameCompanion((nameOffset + 1).toByte().toInt(), nameBase, (nameBase - 1).toByte().toShort()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                tableWidth = ((method as Method).invoke(null, initKey) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val result = CharArray(length)
            val decryptedLen: Int
            // As in decodeString, an odd length decodes its final char by subtracting checksum
            // before the pair loop.
            if (length % 2 != 0) {
                val step = companionDecodeCount + 91
                companionDecodeSeed = step % 128
                decryptedLen = length - 1
                result[decryptedLen] = (keys[decryptedLen].code - checksum).toChar()
            } else {
                decryptedLen = length
            }
            if (decryptedLen > 1) {
                val step = companionDecodeCount + 59
                companionDecodeSeed = step % 128
                parsedFields.index = 0
                while (parsedFields.index < decryptedLen) {
                    parsedFields.first = keys[parsedFields.index]
                    parsedFields.next = keys[parsedFields.index + 1]
                    if (parsedFields.first == parsedFields.next) {
                        val pairStep = companionDecodeCount + 79
                        companionDecodeSeed = pairStep % 128
                        if (pairStep % 2 == 0) {
                            result[parsedFields.index] = (parsedFields.first.code ushr checksum.toInt()).toChar()
                            result[parsedFields.index shl 1] = (parsedFields.next.code + checksum).toChar()
                        } else {
                            // Doubled chars are reduced by checksum, matching the first decoder's
                            // rule.
                            result[parsedFields.index] = (parsedFields.first.code - checksum).toChar()
                            result[parsedFields.index + 1] = (parsedFields.next.code - checksum).toChar()
                        }
                    } else {
                        val column: Int
                        try {
                            val lookupArgs = arrayOf<Any?>(parsedFields, parsedFields, tableWidth, parsedFields,
                                parsedFields, tableWidth, parsedFields, parsedFields, tableWidth, parsedFields,
                                parsedFields, tableWidth, parsedFields)
                            var method = MethodLookup.findCached(-171403031)
                            if (method == null) {
                                val complexToFraction = TypedValue.complexToFraction(0, 0f, 0f)
                                val nameOffset = (companionCipherBytes[1] + 1).toByte()
                                val nameBase = (nameOffset + 3).toByte()
                                method = MethodLookup.resolve(
                                    112 - (if (complexToFraction > 0f) 1 else if (complexToFraction == 0f) 0 else -1),
                                    5 - TextUtils.lastIndexOf("", '0'),
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                                    1269103991,
                                    false,
                                    decodeNameCompanion(nameOffset.toInt(), nameBase, (nameBase - 3).toByte().toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java,
                                        Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType!!, Any::class.java)
                                )
                            }
                            // The column helper is shared with decodeString through the same
                            // cached lookup id, so both decoders depend on one method.
                            column = (method as Method).invoke(null, *lookupArgs) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        if (column == parsedFields.secondColumn) {
                            val columnStep = companionDecodeCount + 19
                            companionDecodeSeed = columnStep % 128
                            val firstIndex: Int
                            try {
                                val lookupArgs = arrayOf<Any?>(parsedFields, parsedFields, tableWidth, tableWidth,
                                    parsedFields, parsedFields, tableWidth, tableWidth, parsedFields, tableWidth,
                                    parsedFields)
                                var method = MethodLookup.findCached(-269196218)
                                if (method == null) {
                                    val nameOffset = (companionCipherBytes[1] + 1).toByte()
                                    val nameBase = nameOffset
                                    method = MethodLookup.resolve(
                                        302 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 6,
                                        (17106 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                                        1368916440,
                                        false,
                                        decodeNameCompanion(nameOffset.toInt(), nameBase, nameBase.toShort()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Any::class.java,
                                            Int::class.javaPrimitiveType!!, Any::class.java)
                                    )
                                }
                                firstIndex = (method as Method).invoke(null, *lookupArgs) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Only the first index comes from the helper; the second keeps its own
                            // row and column.
                            val secondIndex = parsedFields.secondRow * tableWidth + parsedFields.secondColumn
                            result[parsedFields.index] = table[firstIndex]
                            result[parsedFields.index + 1] = table[secondIndex]
                        } else if (parsedFields.firstRow == parsedFields.secondRow) {
                            val rowStep = companionDecodeCount + 47
                            companionDecodeSeed = rowStep % 128
                            // The same left shift with wraparound as in decodeString.
                            parsedFields.firstColumn = (parsedFields.firstColumn + tableWidth - 1) % tableWidth
                            parsedFields.secondColumn = (parsedFields.secondColumn + tableWidth - 1) % tableWidth
                            val firstIndex = parsedFields.firstRow * tableWidth + parsedFields.firstColumn
                            val secondIndex = parsedFields.secondRow * tableWidth + parsedFields.secondColumn
                            result[parsedFields.index] = table[firstIndex]
                            result[parsedFields.index + 1] = table[secondIndex]
                        } else {
                            // Swaps columns between the two chars, keeping each row.
                            val firstIndex = parsedFields.firstRow * tableWidth + parsedFields.secondColumn
                            val secondIndex = parsedFields.secondRow * tableWidth + parsedFields.firstColumn
                            result[parsedFields.index] = table[firstIndex]
                            result[parsedFields.index + 1] = table[secondIndex]
                        }
                    }
                    parsedFields.index += 2
                }
            }
            // The XOR constant is the same as the first decoder's, so both decoders finish with
            // identical post-processing.
            for (index in 0 until length) {
                result[index] = (result[index].code xor 0x359A).toChar()
            }
            args[0] = String(result)
        }

        /**
         * Produces length * 2 + 1 bytes. The first is 120 - key, and each later byte is the
         * running value plus the next input byte, read from index + 5 onward. For example, length
         * 2 writes 5 bytes and reads input[index + 5] to input[index + 8].
         */
        private fun decodeName(index: Byte, length: Int, key: Short): String {
            val input = cipherBytes
            val outputLength = length * 2
            var position = index + 4
            var value = 120 - key
            val output = ByteArray(outputLength + 1)
            var i = -1
            while (true) {
                i++
                output[i] = value.toByte()
                // The position is advanced before the exit test, so no input byte is read after
                // the last output byte is written.
                position++
                if (i == outputLength) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(output.size) { (output[it].toInt() and 0xFF).toChar() })
                }
                // The byte sign-extends when added, and only the low 8 bits of the running Int
                // survive toByte.
                value += input[position]
            }
        }

        /**
         * Writes 1 - 4 * count bytes, so count must be zero or negative: count -1 gives 5 bytes
         * with the last index 4. A positive count makes ByteArray throw
         * NegativeArraySizeException.
         */
        private fun decodeNameCompanion(offset: Int, base: Byte, count: Short): String {
            val input = companionCipherBytes
            var value = 120 - base
            // The first input byte read is at 4 - 2 * offset; with offset 1, reading starts at
            // input[2].
            var position = 4 - offset * 2
            val scaled = count * 4
            val output = ByteArray(1 - scaled)
            val last = 0 - scaled
            var i = 0
            while (true) {
                // The byte is stored before the exit test, so the byte at the last index is
                // written before the method returns.
                output[i] = value.toByte()
                if (i == last) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(output.size) { (output[it].toInt() and 0xFF).toChar() })
                }
                i++
                value = -input[position] + value
                position++
            }
        }

    }
}
