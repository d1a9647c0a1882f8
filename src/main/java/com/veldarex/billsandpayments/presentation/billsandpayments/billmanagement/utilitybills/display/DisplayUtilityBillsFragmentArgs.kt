/*
 * Holds a single BillType navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle. The write methods and the read factories pick Parcelable or Serializable
 * storage by checking BillType's class at runtime, and throw UnsupportedOperationException when
 * neither applies. Every key, error message and toString part is built at runtime by one of two
 * private decoders in the companion object, which write the result into the first slot of a
 * one-element array. Both decoders reach their helper methods through MethodLookup and call them
 * by reflection, keyed by an integer id. Equality and hashing rest only on billType.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.display

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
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
import app.reflect.IntHolder
import app.reflect.IntHolder2
import app.reflect.MethodLookup
import com.veldarex.shared.utils.schedulepayment.BillType
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Declared as a data class, but the explicit toString, hashCode and equals below take the place of
 * the generated ones, so only copy and component1 stay generated.
 */
data class DisplayUtilityBillsFragmentArgs(
    val billType: BillType
) : NavArgs {
    /**
     * Builds a one-entry Bundle whose key comes from decodeString; the value's storage kind
     * follows from BillType's class, not from the runtime value.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that is both Parcelable and Serializable is
        // stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(BillType::class.java)) {
            val key = arrayOfNulls<Any>(1)
            // A null mask makes decodeString skip its masking pass; the true flag turns on its
            // reversal step.
            decodeString(intArrayOf(), null, true, key)
            // The cast to String relies on decodeString always writing a String into out[0];
            // intern returns the canonical instance of that text.
            result.putParcelable((key[0] as String).intern(), this.billType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BillType::class.java)) {
            val key = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), null, true, key)
            result.putSerializable((key[0] as String).intern(), this.billType as Serializable)
        } else {
            val message = arrayOfNulls<Any>(1)
            // Passing a mask array, even an empty one, makes decodeString run its masking pass for
            // this message.
            decodeString(intArrayOf(), byteArrayOf(), true, message)
            // The decoded text is appended to the fully qualified class name of BillType.
            throw UnsupportedOperationException(BillType::class.java.name + (message[0] as String).intern())
        }
        // On success the Bundle holds exactly one entry.
        return result
    }

    /**
     * Mirrors toBundle, with the same check order and the same decode calls, but stores the value
     * through SavedStateHandle.set.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BillType::class.java)) {
            val key = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), null, true, key)
            result.set((key[0] as String).intern(), this.billType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BillType::class.java)) {
            val key = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), null, true, key)
            result.set((key[0] as String).intern(), this.billType as Serializable)
        } else {
            val message = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), byteArrayOf(), true, message)
            throw UnsupportedOperationException(BillType::class.java.name + (message[0] as String).intern())
        }
        return result
    }

    /**
     * The result is the decoded prefix, then billType's own toString, then the decoded suffix;
     * neither decode call reverses its text.
     */
    override fun toString(): String {
        val prefix = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(), byteArrayOf(), false, prefix)
        val suffix = arrayOfNulls<Any>(1)
        // A one-byte mask of 0 sends the first character through the branch used for every mask
        // value other than 1.
        decodeString(intArrayOf(), byteArrayOf(0), false, suffix)
        return (prefix[0] as String).intern() + this.billType + (suffix[0] as String).intern()
    }

    /**
     * Uses only billType, which keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        return this.billType.hashCode()
    }

    /**
     * Checks reference identity first, then the type, then compares billType with ==, which calls
     * BillType.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisplayUtilityBillsFragmentArgs) return false
        if (this.billType != other.billType) return false
        return true
    }

    companion object {
        /**
         * Source characters for decodeString; each call maps the whole table before taking its
         * slice.
         */
        private val charTable = charArrayOf()
        /**
         * Deltas that memberName subtracts, one per character after the first.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Source characters for decodeArgString, read at start plus position for each output
         * character.
         */
        private val argKeyTable = charArrayOf()
        /**
         * Passed unchanged as the third argument of the per-character reflective call in
         * decodeArgString.
         */
        private const val ARG_SEED = 5645223616621910192L
        /**
         * Deltas that argMemberName adds, one per character after the first.
         */
        private val argNameBytes = byteArrayOf()

        @JvmStatic
        fun fromBundle(bundle: Bundle): DisplayUtilityBillsFragmentArgs {
            var tmp_billType: BillType
            // Set before any read, so Parcelable or Serializable values are unmarshalled with this
            // class's loader rather than the Bundle's default one.
            bundle.setClassLoader(DisplayUtilityBillsFragmentArgs::class.java.classLoader)
            val key = arrayOfNulls<Any>(1)
            // Every argument is arithmetic on platform calls with constant inputs, so it evaluates
            // the same way on each run; the key used for the presence check comes from a separate
            // decode from the name read below.
            decodeArgString(Color.green(0), (7493 - Color.blue(0)).toChar(), MotionEvent.axisFromString("") + 10, key)
            if (bundle.containsKey((key[0] as String).intern())) {
                // Both storage kinds share one branch here, because bundle.get reads either kind
                // without a typed getter.
                if (Parcelable::class.java.isAssignableFrom(BillType::class.java) || Serializable::class.java.isAssignableFrom(BillType::class.java)) {
                    val name = arrayOfNulls<Any>(1)
                    decodeArgString(
                        signOf(ViewConfiguration.getScrollFriction()) - 1,
                        (7492 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                        signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)) + 9,
                        name
                    )
                    // The cast targets the nullable type, so a stored null reaches the check
                    // below; a stored value of another type throws ClassCastException instead.
                    val value = bundle.get((name[0] as String).intern()) as BillType?
                    if (value == null) {
                        val message = arrayOfNulls<Any>(1)
                        decodeArgString(
                            71 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            Color.alpha(0).toChar(),
                            MotionEvent.axisFromString("") + 72,
                            message
                        )
                        throw IllegalArgumentException((message[0] as String).intern())
                    }
                    // Every other path through this method throws, so tmp_billType is definitely
                    // assigned before the constructor call.
                    tmp_billType = value
                } else {
                    val message = arrayOfNulls<Any>(1)
                    decodeArgString(
                        (ViewConfiguration.getLongPressTimeout() shr 16) + 9,
                        ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                        62 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        message
                    )
                    // The message starts with BillType's class name, matching the one that
                    // toBundle would throw.
                    throw UnsupportedOperationException(
                        BillType::class.java.name + (message[0] as String).intern()
                    )
                }
            } else {
                // Reached when the presence key is absent from the Bundle.
                val message = arrayOfNulls<Any>(1)
                decodeArgString(
                    signOf(AudioTrack.getMaxVolume()) + 141,
                    (48032 - MotionEvent.axisFromString("")).toChar(),
                    82 - Color.alpha(0),
                    message
                )
                throw IllegalArgumentException((message[0] as String).intern())
            }
            return DisplayUtilityBillsFragmentArgs(tmp_billType)
        }

        @JvmStatic
        fun fromSavedStateHandle(handle: SavedStateHandle): DisplayUtilityBillsFragmentArgs {
            var tmp_billType: BillType
            val key = arrayOfNulls<Any>(1)
            decodeArgString(
                TextUtils.getTrimmedLength(""),
                ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 7493).toChar(),
                9 - View.resolveSize(0, 0),
                key
            )
            if (handle.contains((key[0] as String).intern())) {
                if (Parcelable::class.java.isAssignableFrom(BillType::class.java) || Serializable::class.java.isAssignableFrom(BillType::class.java)) {
                    val name = arrayOfNulls<Any>(1)
                    decodeArgString(
                        -1 - TextUtils.lastIndexOf("", '0', 0),
                        (((Process.getThreadPriority(0) + 20) shr 6) + 7493).toChar(),
                        TextUtils.indexOf("", '0') + 10,
                        name
                    )
                    // get is called untyped and then cast to the nullable BillType, for the same
                    // reason as in fromBundle.
                    val value = handle.get<Any>((name[0] as String).intern()) as BillType?
                    if (value == null) {
                        val message = arrayOfNulls<Any>(1)
                        decodeArgString(
                            signOf(SystemClock.uptimeMillis()) + 223,
                            (View.resolveSize(0, 0) + 41297).toChar(),
                            70 - TextUtils.getCapsMode("", 0, 0),
                            message
                        )
                        throw IllegalArgumentException((message[0] as String).intern())
                    }
                    tmp_billType = value
                } else {
                    val message = arrayOfNulls<Any>(1)
                    decodeArgString(
                        8 - TextUtils.indexOf("", '0', 0, 0),
                        (TextUtils.indexOf("", '0') + 1).toChar(),
                        TextUtils.indexOf("", '0', 0, 0) + 63,
                        message
                    )
                    throw UnsupportedOperationException(
                        BillType::class.java.name + (message[0] as String).intern()
                    )
                }
            } else {
                // Reached when the handle has no entry for the decoded key.
                val message = arrayOfNulls<Any>(1)
                decodeArgString(
                    141 - signOf(ExpandableListView.getPackedPositionForChild(0, 0)),
                    (signOf(AudioTrack.getMaxVolume()) + 48032).toChar(),
                    signOf(ViewConfiguration.getScrollFriction()) + 81,
                    message
                )
                throw IllegalArgumentException((message[0] as String).intern())
            }
            return DisplayUtilityBillsFragmentArgs(tmp_billType)
        }

        // Decodes an obfuscated string from the character table into out[0]
        private fun decodeString(params: IntArray, mask: ByteArray?, reverse: Boolean, out: Array<Any?>) {
            // The holder's index serves as the loop counter for the masking, reversal and shift
            // passes, and it is reset to 0 before each one.
            val holder = IntHolder()
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            // Each table character goes through a one-argument reflective method, and the results
            // fill a fresh array, so charTable itself is never changed.
            val table = CharArray(charTable.size)
            for (i in charTable.indices) {
                val c = charTable[i]
                table[i] = unwrapped {
                    lookup(848394456) {
                        MethodLookup.load(
                            View.resolveSizeAndState(0, 0, 0) + 78,
                            View.MeasureSpec.getMode(0) + 6,
                            (TextUtils.getCapsMode("", 0, 0) + 10756).toChar(),
                            -1929568954, false, memberName(-1, 0, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }.invoke(null, c.code) as Char
                }
            }
            var chars = CharArray(length)
            // Copies the slice that starts at start and runs for length characters out of the
            // mapped table.
            System.arraycopy(table, start, chars, 0, length)
            if (mask != null) {
                val masked = CharArray(length)
                holder.index = 0
                // previous starts as character 0 and afterwards holds the last output character,
                // so each masked character depends on every earlier one.
                var previous = '\u0000'
                while (holder.index < length) {
                    val position = holder.index
                    val current = chars[holder.index]
                    // A mask byte of 1 selects one two-argument method; any other byte value
                    // selects the other.
                    if (mask[holder.index] == 1.toByte()) {
                        masked[position] = unwrapped {
                            lookup(-712647920) {
                                MethodLookup.load(
                                    Process.getGidForName("") + 485,
                                    6 - View.combineMeasuredStates(0, 0),
                                    (KeyEvent.getModifierMetaStateMask().toByte() + 33513).toChar(),
                                    1810480782, false, memberName(-1, 0, 2),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }.invoke(null, current.code, previous.code) as Char
                        }
                    } else {
                        masked[position] = unwrapped {
                            lookup(2099920266) {
                                MethodLookup.load(
                                    Gravity.getAbsoluteGravity(0, 0) + 72,
                                    6 - KeyEvent.getDeadChar(0, 0),
                                    (View.resolveSizeAndState(0, 0, 0) + 18001).toChar(),
                                    -1018800108, false, "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }.invoke(null, current.code, previous.code) as Char
                        }
                    }
                    // Takes the output character, not the input, which is why masking has to run
                    // before the rotation and reversal passes.
                    previous = masked[holder.index]
                    // Advances the holder's index
                    unwrapped {
                        lookup(541561906) {
                            MethodLookup.load(
                                461 - signOf(AudioTrack.getMaxVolume()),
                                6 - TextUtils.getOffsetAfter("", 0),
                                (ExpandableListView.getPackedPositionGroup(0L) + 54379).toChar(),
                                -1641287252, false, memberName(-1, 0, 1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }.invoke(null, holder, holder)
                    }
                }
                chars = masked
            }
            // Rotates left by rotation places: for length 5 and rotation 2, split is 3, so "abcde"
            // becomes "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Runs after the rotation, so it reverses the already rotated text.
            if (reverse) {
                val reversed = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    reversed[holder.index] = chars[length - holder.index - 1]
                    holder.index = holder.index + 1
                }
                chars = reversed
            }
            // Subtracts shift from each character code; for example, with shift 3, 'd' becomes
            // 'a'.
            if (shift > 0) {
                holder.index = 0
                while (holder.index < length) {
                    chars[holder.index] = chars[holder.index] - shift
                    holder.index = holder.index + 1
                }
            }
            // The single output slot; callers cast it back to String.
            out[0] = String(chars)
        }

        // Decodes an obfuscated string from the argument key table into out[0]
        private fun decodeArgString(start: Int, key: Char, length: Int, out: Array<Any?>) {
            // Each output character takes two reflective steps: the table character goes through a
            // one-argument method to give a Long, then a four-argument method combines that Long
            // with the position, ARG_SEED and the key character's code.
            val holder = IntHolder2()
            val values = LongArray(length)
            holder.index = 0
            while (holder.index < length) {
                val position = holder.index
                // Reads length consecutive table entries starting at start, so start plus length
                // has to stay within argKeyTable.
                val raw = argKeyTable[start + position]
                val mixed = unwrapped {
                    lookup(-723015336) {
                        MethodLookup.load(
                            (Process.myTid() shr 22) + 112,
                            5 - TextUtils.indexOf("", '0', 0, 0),
                            (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                            1787546822, false, argMemberName(-1, 0, 2),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }.invoke(null, raw.code) as Long
                }
                values[position] = unwrapped {
                    lookup(-1106379734) {
                        MethodLookup.load(
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 535,
                            ImageFormat.getBitsPerPixel(0) + 4,
                            (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                            6396340, false, argMemberName(-1, 0, 1),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!
                            )
                        )
                    }.invoke(null, mixed, position.toLong(), ARG_SEED, key.code) as Long
                }
                // Advances the holder's index
                unwrapped {
                    lookup(-1087935850) {
                        MethodLookup.load(
                            AndroidCharacter.getMirror('0').code + 366,
                            10 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                            21696264, false, argMemberName(-1, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }.invoke(null, holder, holder)
                }
            }
            // Conversion to characters runs only after every value has been computed, in a second
            // loop.
            val chars = CharArray(length)
            holder.index = 0
            while (holder.index < length) {
                // toInt keeps the low 32 bits and toChar the low 16, so 0x10041 becomes 'A'.
                chars[holder.index] = values[holder.index].toInt().toChar()
                // Advances the holder's index
                unwrapped {
                    lookup(-1087935850) {
                        MethodLookup.load(
                            415 - signOf(ViewConfiguration.getZoomControlsTimeout()),
                            TextUtils.indexOf("", "", 0) + 10,
                            signOf(TypedValue.complexToFloat(0)).toChar(),
                            21696264, false, argMemberName(-1, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }.invoke(null, holder, holder)
                }
            }
            // The result goes back through the single output slot, as in decodeString.
            out[0] = String(chars)
        }

        // Returns the cached reflective method for the id, loading it when absent
        private inline fun lookup(id: Int, load: () -> Any?): Method =
            (MethodLookup.cached(id) ?: load()) as Method

        // Runs a reflective call and rethrows the underlying cause of any failure
        private inline fun <T> unwrapped(block: () -> T): T {
            // Reflective calls wrap exceptions from the target in InvocationTargetException, so
            // the cause is rethrown and the caller sees the original exception.
            try {
                return block()
            } catch (e: Throwable) {
                // Anything without a cause, including a failure from the lookup itself, is
                // rethrown as it is.
                throw e.cause ?: e
            }
        }

        /**
         * Builds a string of count times 3 plus 1 one-byte characters: the first comes from 106
         * minus twice offset, and each later one subtracts the next nameBytes entry from the
         * previous value.
         */
        private fun memberName(base: Byte, count: Byte, offset: Int): String {
            val source = nameBytes
            // The index rises before the first read, so with base -1 the first delta read is
            // nameBytes[4].
            var index = base + 4
            var value = 106 - offset * 2
            val size = count * 3 + 1
            val bytes = ByteArray(size)
            var position = 0
            while (true) {
                index++
                val next = position + 1
                bytes[position] = value.toByte()
                // With count 0, as in every call here, size is 1 and the method returns after one
                // byte without reading nameBytes.
                if (next == size) {
                    // Each byte becomes one character with a zero high byte
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += -source[index]
                position = next
            }
        }

        /**
         * Builds count times 2 plus 1 characters: the first from 109 minus twice offset, and each
         * later one adds the next argNameBytes entry to the previous value.
         */
        private fun argMemberName(base: Byte, count: Short, offset: Byte): String {
            val last = count * 2
            var index = base + 4
            var value = 109 - offset * 2
            val source = argNameBytes
            val bytes = ByteArray(last + 1)
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                // As in memberName, the index rises first, so base -1 makes the first read
                // argNameBytes[4]; with count 0 the method returns before any read.
                index++
                if (position == last) {
                    // Each byte becomes one character with a zero high byte
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val next = source[index]
                position++
                value = next + value
            }
        }

        /**
         * NaN fails both comparisons and so returns -1.
         */
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        /**
         * Returns -1, 0 or 1 according to the sign of a Long value.
         */
        private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1
    }
}
