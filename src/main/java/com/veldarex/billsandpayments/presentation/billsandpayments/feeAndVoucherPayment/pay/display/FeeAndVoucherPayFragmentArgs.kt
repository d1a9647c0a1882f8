/*
 * Carries one AddFeePaymentModel as a fragment's navigation argument and moves it into and out of
 * a Bundle or a SavedStateHandle. Writing and reading both try the Parcelable path before the
 * Serializable one and throw UnsupportedOperationException when the model type implements neither,
 * so both directions agree on how the value is stored. The storage key and the message texts are
 * not literals but are rebuilt at run time, by decodeArgs for instance members and by decode for
 * companion members. Each of those maps a char table through a reflectively resolved method,
 * fetches a key the same way, then turns an input array into chars read from last to first.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.pay.display

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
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
import com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.customModel.AddFeePaymentModel
import java.io.Serializable
import java.lang.reflect.Method
import runtime.DecodeCursor
import runtime.MethodCache

/**
 * Holds the single required argument; the companion factories refuse to build an instance when the
 * value is absent or null, so a constructed instance always carries the model passed to it.
 */
data class FeeAndVoucherPayFragmentArgs(
    val addFeePaymentModel: AddFeePaymentModel
) : NavArgs {
    /**
     * The key string comes from decodeArgs and is interned, so repeated calls hand the bundle the
     * same canonical String instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The type check runs on the class, not on the value, so the branch chosen is the same for
        // every instance; a type implementing both interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(AddFeePaymentModel::class.java)) {
            result.putParcelable(decodeArgs(byteArrayOf(), null, (ViewConfiguration.getTouchSlop() shr 8) + 127, null).intern(), this.addFeePaymentModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddFeePaymentModel::class.java)) {
            result.putSerializable(decodeArgs(byteArrayOf(), null, 127 - (ViewConfiguration.getEdgeSlop() shr 16), null).intern(), this.addFeePaymentModel as Serializable)
        } else {
            // Reached only when the model class implements neither interface; the message is the
            // class name followed by a rebuilt text.
            throw UnsupportedOperationException("${AddFeePaymentModel::class.java.name}${decodeArgs(byteArrayOf(), null, KeyEvent.keyCodeFromString("") + 127, null).intern()}")
        }
        return result
    }

    /**
     * Mirrors toBundle but stores into a new SavedStateHandle, with the same Parcelable-first
     * order so fromSavedStateHandle can read the value back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AddFeePaymentModel::class.java)) {
            result.set(decodeArgs(byteArrayOf(), null, 126 - TextUtils.lastIndexOf("", '0'), null).intern(), this.addFeePaymentModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddFeePaymentModel::class.java)) {
            result.set(decodeArgs(byteArrayOf(), null, (ViewConfiguration.getKeyRepeatDelay() shr 16) + 127, null).intern(), this.addFeePaymentModel as Serializable)
        } else {
            throw UnsupportedOperationException("${AddFeePaymentModel::class.java.name}${decodeArgs(byteArrayOf(), null, KeyEvent.getDeadChar(0, 0) + 127, null).intern()}")
        }
        return result
    }

    /**
     * Produces a prefix, the model's own toString, and a suffix, each rebuilt text being interned.
     */
    override fun toString(): String {
        val elapsed = SystemClock.elapsedRealtime()
        // The conditional is the sign of the elapsed boot time, so the offset passed is 128 minus
        // that sign; for a positive reading it is 127.
        val prefix = decodeArgs(byteArrayOf(), null, 128 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1), null).intern()
        // Unlike the other calls, this one passes a one-element byte array, so the bytes branch of
        // decodeArgs yields a single char.
        return "$prefix$addFeePaymentModel${decodeArgs(byteArrayOf(-97), null, (ViewConfiguration.getPressedStateDuration() shr 16) + 127, null).intern()}"
    }

    /**
     * Shares the decoding tables, keys and flags used by both the instance and the companion
     * helpers; all of them are private vals, so none changes after class initialisation.
     */
    companion object {
        /**
         * Char table that decodeArgs first maps char by char and then indexes with each input
         * element plus or minus the offset.
         */
        private val argsTable: CharArray? = charArrayOf()
        /**
         * Passed through a reflective call to obtain the per-call key that decodeArgs subtracts
         * from every looked-up table char.
         */
        private const val ARGS_KEY = 2083946316
        /**
         * Both flags are constant true, and decodeArgs tests the bytes flag first, so the bytes
         * branch is the one taken.
         */
        private val argsUsesChars = true
        private val argsUsesBytes = true
        /**
         * Supplies the step added to each byte after the first when argsMethodName builds a name
         * longer than one byte.
         */
        private val argsNameBytes: ByteArray? = byteArrayOf()
        /**
         * Only its low two bits are used: 77 and 3 gives 1, the first argument argsMethodName
         * receives when resolving the cursor-advance method.
         */
        private const val ARGS_NAME_SEED = 77

        /**
         * Companion counterparts of the fields above, read only by decode and companionMethodName.
         */
        private val companionTable: CharArray? = charArrayOf()
        private const val COMPANION_KEY = 2083946301
        private val companionUsesChars = true
        private val companionUsesBytes = true
        private val companionNameBytes: ByteArray? = byteArrayOf()

        /**
         * Static factory for Java callers that rejects a missing key, an unsupported type or a
         * null value before building the args.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeeAndVoucherPayFragmentArgs {
            // Declared without a value and assigned only on the path that returns; setting the
            // bundle's class loader first lets it find the app's own classes when it unmarshals
            // the stored model.
            val addFeePaymentModelVar: AddFeePaymentModel?
            bundle.classLoader = FeeAndVoucherPayFragmentArgs::class.java.classLoader
            if (bundle.containsKey(decode(byteArrayOf(), null, android.os.Process.getGidForName("") + 128, null).intern())) {
                // Repeats the write-side type check so an unsupported model class fails with the
                // same exception type as toBundle.
                if (!Parcelable::class.java.isAssignableFrom(AddFeePaymentModel::class.java) && !Serializable::class.java.isAssignableFrom(AddFeePaymentModel::class.java)) {
                    throw UnsupportedOperationException("${AddFeePaymentModel::class.java.name}${decode(byteArrayOf(), null, 127 - TextUtils.indexOf("", "", 0, 0), null).intern()}")
                } else {
                    // Bundle.get returns the raw stored object, which is cast to the model type; a
                    // stored value of another type throws ClassCastException here.
                    addFeePaymentModelVar = bundle.get(decode(byteArrayOf(), null, Color.green(0) + 127, null).intern()) as AddFeePaymentModel?
                    if (addFeePaymentModelVar == null) throw IllegalArgumentException(
                        decode(byteArrayOf(), null, 127 - ((android.os.Process.getThreadPriority(0) + 20) shr 6), null).intern()
                    )
                }
            } else {
                // A missing key is reported as IllegalArgumentException; the offset here uses the
                // sign of a fraction computed from zero arguments.
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                throw IllegalArgumentException(decode(byteArrayOf(), null, 127 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1), null).intern())
            }
            // Smart cast to non-null is valid because the only path reaching here has passed the
            // null check.
            return FeeAndVoucherPayFragmentArgs(addFeePaymentModelVar)
        }

        /**
         * Same validation order as fromBundle, but a SavedStateHandle needs no class loader step.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FeeAndVoucherPayFragmentArgs {
            val addFeePaymentModelVar: AddFeePaymentModel?
            if (savedStateHandle.contains(decode(byteArrayOf(), null, (ViewConfiguration.getTapTimeout() shr 16) + 127, null).intern())) {
                // Checked only after contains has found the key, so an absent key reports
                // IllegalArgumentException even for an unsupported type.
                if (!Parcelable::class.java.isAssignableFrom(AddFeePaymentModel::class.java) && !Serializable::class.java.isAssignableFrom(AddFeePaymentModel::class.java)) {
                    throw UnsupportedOperationException("${AddFeePaymentModel::class.java.name}${decode(byteArrayOf(), null, (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 127, null).intern()}")
                } else {
                    // The typed get performs an unchecked cast to the model type and yields null
                    // when the stored value is null.
                    addFeePaymentModelVar =
                        savedStateHandle.get<AddFeePaymentModel>(decode(byteArrayOf(), null, 127 - ((android.os.Process.getThreadPriority(0) + 20) shr 6), null).intern())
                    if (addFeePaymentModelVar == null) throw IllegalArgumentException(
                        decode(byteArrayOf(), null, KeyEvent.keyCodeFromString("") + 127, null).intern()
                    )
                }
            } else {
                // Reached when the handle lacks the key; the message is rebuilt with its own
                // offset expression.
                throw IllegalArgumentException(decode(byteArrayOf(), null, 126 - TextUtils.lastIndexOf("", '0', 0, 0), null).intern())
            }
            return FeeAndVoucherPayFragmentArgs(addFeePaymentModelVar)
        }

        // Rebuilds a string constant for the instance members: the cipher table is mapped through a
        // reflectively resolved method, then each input entry picks a table char shifted by the key.
        private fun decodeArgs(bytes: ByteArray?, ints: IntArray?, offset: Int, chars: CharArray?): String {
            // Holds length and index for the output loops; in two branches a reflective call
            // advances it instead of a direct increment.
            val cursor = DecodeCursor()
            // Copied into a local so the mapped table can replace it without changing the shared
            // field.
            var table = argsTable
            if (table != null) {
                val length = table.size
                val converted = CharArray(length)
                var position = 0
                // Each table char is replaced by the Char returned from a static method invoked
                // with the char's code.
                while (position < length) {
                    val charValue = try {
                        // Looks the method up by a numeric id first and resolves it only when the
                        // cache has nothing under that id.
                        var method: Any? = MethodCache.getCachedMethod(884647761)
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            method = MethodCache.resolveMethod(
                                View.resolveSizeAndState(0, 0, 0) + 48,
                                TextUtils.getCapsMode("", 0, 0) + 6,
                                (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar(),
                                -1965636913, false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, table[position].code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException; rethrowing the cause surfaces the original
                        // exception, and anything without a cause is rethrown as is.
                        throw e.cause ?: e
                    }
                    converted[position] = charValue
                    position++
                }
                // From here on every lookup reads the mapped table, not the stored one.
                table = converted
            }
            // The key is fetched once per call and subtracted from every output char.
            val key = try {
                var method: Any? = MethodCache.getCachedMethod(-527748713)
                if (method == null) {
                    val nameByte: Byte = 0
                    method = MethodCache.resolveMethod(
                        535 - ExpandableListView.getPackedPositionType(0L),
                        3 - TextUtils.indexOf("", ""),
                        (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                        1592218633, false,
                        argsMethodName(nameByte.toShort(), nameByte.toShort(), nameByte.toInt()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, ARGS_KEY) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Taken first whenever the bytes flag is set; bytes must be non-null then or the !!
            // throws NullPointerException.
            if (argsUsesBytes) {
                cursor.length = bytes!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                // Output is filled front to back while input is read back to front, so the result
                // is the input order reversed: for three bytes, index 0 reads bytes[2] and index 2
                // reads bytes[0].
                while (cursor.index < cursor.length) {
                    // The byte is sign-extended before the offset is added, so the table index is
                    // byte plus offset, and the key is subtracted from the char found there.
                    result[cursor.index] = (table!![bytes[cursor.length - 1 - cursor.index] + offset].code - key).toChar()
                    try {
                        var method: Any? = MethodCache.getCachedMethod(-986271398)
                        if (method == null) {
                            // With ARGS_NAME_SEED of 77, nameStart is 1 and nameEnd is 0, which
                            // makes argsMethodName build a one-byte name.
                            val nameStart = (ARGS_NAME_SEED and 3).toByte()
                            val nameEnd = (nameStart - 1).toByte()
                            method = MethodCache.resolveMethod(
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 296,
                                6 - (ViewConfiguration.getTouchSlop() shr 8),
                                (MotionEvent.axisFromString("") + 1).toChar(),
                                2069550276, false,
                                argsMethodName(nameStart.toShort(), nameEnd.toShort(), nameEnd.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        // Advances the cursor.
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Returns without reaching the chars or ints branches.
                return String(result)
            }
            // Same reversed walk as the bytes branch, but the offset is subtracted from each
            // char's code.
            if (argsUsesChars) {
                cursor.length = chars!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    result[cursor.index] = (table!![chars[cursor.length - 1 - cursor.index].code - offset].code - key).toChar()
                    try {
                        var method: Any? = MethodCache.getCachedMethod(-986271398)
                        if (method == null) {
                            val friction = ViewConfiguration.getScrollFriction()
                            val nameStart = (ARGS_NAME_SEED and 3).toByte()
                            val nameEnd = (nameStart - 1).toByte()
                            method = MethodCache.resolveMethod(
                                MotionEvent.axisFromString("") + 297,
                                6 - KeyEvent.keyCodeFromString(""),
                                ((if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) - 1).toChar(),
                                2069550276, false,
                                argsMethodName(nameStart.toShort(), nameEnd.toShort(), nameEnd.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(result)
            }
            // Fallback over an int array, which must be non-null; here the cursor index is
            // advanced directly.
            cursor.length = ints!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                // Each int minus the offset indexes the table, then the key is subtracted, with
                // input read back to front.
                result[cursor.index] = (table!![ints[cursor.length - 1 - cursor.index] - offset].code - key).toChar()
                cursor.index++
            }
            return String(result)
        }

        // Builds the reflective method name from the name bytes, one byte per char.
        private fun argsMethodName(first: Short, second: Short, third: Int): String {
            // The first output byte is first times 4 plus 112; later bytes add successive entries
            // of the name bytes.
            var value = first * 4 + 112
            // Start position in argsNameBytes; it is pre-incremented before every read, so the
            // first step reads index 4 minus 3 times second.
            var position = 3 - second * 3
            val source = argsNameBytes
            // Output length is third times 3 plus 1; for the calls here third is 0, so the name is
            // one byte and the source array is never read.
            val size = third * 3 + 1
            val out = ByteArray(size)
            var written = 0
            // With no source array the first byte is instead the size plus the start position.
            if (source == null) {
                value = size + position
            }
            while (true) {
                out[written] = value.toByte()
                position++
                if (++written == size) {
                    // Each byte is widened with 0xFF so values above 127 become chars 128 to 255,
                    // not negative codes.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                }
                value += source!![position]
            }
        }

        // Rebuilds a string constant for the companion members.
        private fun decode(bytes: ByteArray?, ints: IntArray?, offset: Int, chars: CharArray?): String {
            // Same steps as decodeArgs but reading the companion table, key and flags, with its
            // own offset expressions for the reflective lookups.
            val cursor = DecodeCursor()
            var table = companionTable
            if (table != null) {
                val length = table.size
                val converted = CharArray(length)
                for (position in 0 until length) {
                    val charValue = try {
                        var method: Any? = MethodCache.getCachedMethod(884647761)
                        if (method == null) {
                            val friction = ViewConfiguration.getScrollFriction()
                            method = MethodCache.resolveMethod(
                                (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 47,
                                5 - TextUtils.indexOf("", '0', 0, 0),
                                ExpandableListView.getPackedPositionType(0L).toChar(),
                                -1965636913, false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, table[position].code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    converted[position] = charValue
                }
                // Later lookups read the mapped table, leaving companionTable unchanged.
                table = converted
            }
            // Uses the same cached method id as decodeArgs but invokes it with COMPANION_KEY,
            // giving the companion its own key.
            val key = try {
                var method: Any? = MethodCache.getCachedMethod(-527748713)
                if (method == null) {
                    val nameByte: Byte = 0
                    method = MethodCache.resolveMethod(
                        535 - (ViewConfiguration.getEdgeSlop() shr 16),
                        3 - Color.green(0),
                        View.resolveSizeAndState(0, 0, 0).toChar(),
                        1592218633, false,
                        companionMethodName(nameByte, nameByte, nameByte),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, COMPANION_KEY) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Companion bytes branch: bytes must be non-null, and output is filled in reverse
            // input order, with the cursor advanced reflectively.
            if (companionUsesBytes) {
                cursor.length = bytes!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // Table index is the sign-extended byte plus the offset; the key is subtracted
                    // from the char found there.
                    result[cursor.index] = (table!![bytes[cursor.length - 1 - cursor.index] + offset].code - key).toChar()
                    try {
                        var method: Any? = MethodCache.getCachedMethod(-986271398)
                        if (method == null) {
                            // nameStart 1 and nameEnd 0 make companionMethodName emit a single
                            // byte.
                            val nameStart: Byte = 1
                            val nameEnd = (nameStart - 1).toByte()
                            method = MethodCache.resolveMethod(
                                344 - AndroidCharacter.getMirror('0').code,
                                android.os.Process.getGidForName("") + 7,
                                (android.os.Process.getGidForName("") + 1).toChar(),
                                2069550276, false,
                                companionMethodName(nameStart, nameEnd, nameEnd),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        // Advances the cursor.
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(result)
            }
            if (companionUsesChars) {
                // Chars branch: the offset is subtracted from each char code before the table
                // lookup.
                cursor.length = chars!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    result[cursor.index] = (table!![chars[cursor.length - 1 - cursor.index].code - offset].code - key).toChar()
                    try {
                        var method: Any? = MethodCache.getCachedMethod(-986271398)
                        if (method == null) {
                            val nameStart: Byte = 1
                            val nameEnd = (nameStart - 1).toByte()
                            method = MethodCache.resolveMethod(
                                296 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                6 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                2069550276, false,
                                companionMethodName(nameStart, nameEnd, nameEnd),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(result)
            }
            // Int fallback with a plain index increment, mirroring the one in decodeArgs.
            cursor.length = ints!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                result[cursor.index] = (table!![ints[cursor.length - 1 - cursor.index] - offset].code - key).toChar()
                cursor.index++
            }
            return String(result)
        }

        // Builds the reflective method name from the name bytes, one byte per char.
        private fun companionMethodName(first: Byte, second: Byte, third: Byte): String {
            // Start index into companionNameBytes; unlike argsMethodName, the position advances
            // after each read.
            var position = third * 3 + 4
            val source = companionNameBytes
            var value = first * 4 + 112
            val count = second * 3
            // Output size is 1 minus 3 times second; with second of 0 the name is exactly one
            // byte.
            val out = ByteArray(1 - count)
            // Index at which the loop stops; for second of 0 it is 0, so the loop returns right
            // after writing the first byte without touching the source.
            val last = 0 - count
            var written = 0
            // Without a source array the first byte is shifted by the stop index and the start
            // position moves one step.
            if (source == null) {
                value += last
                position++
            }
            // Writes a byte, returns when the stop index is reached, otherwise adds the next
            // source entry to the running value.
            while (true) {
                out[written] = value.toByte()
                if (written == last) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                }
                written++
                value += source!![position]
                // Moved after the read so consecutive bytes consume consecutive source entries
                // starting at the initial position.
                position++
            }
        }
    }
}
