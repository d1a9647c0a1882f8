/*
 * Holds the single GNBBill navigation argument for the pay-bill screen and converts it to and from
 * a Bundle or a SavedStateHandle. Each conversion chooses how to store the bill by checking at
 * runtime whether GNBBill implements Parcelable or Serializable. When it implements neither, the
 * conversion throws UnsupportedOperationException. The argument keys and error texts are computed
 * at call time by the companion's decodeString or decodeKey, each of which writes its string into
 * slot 0 of a one-element array. Both helpers call static methods that are fetched through
 * MethodLookup, first from its cache and otherwise through a resolve call.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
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
import app.reflect.CharIntHolder
import app.reflect.IntTriple
import reflect.MethodLookup
import com.veldarex.shared.data.model.paymentsmodels.GetBill.GNBBill
import java.io.Serializable
import java.lang.reflect.Method

/**
 * As a data class, equality depends only on bill. The hashCode override below also depends only on
 * bill, so equal instances always hash alike.
 */
data class PayBillFragmentArgs(
    val bill: GNBBill
) : NavArgs {
    /**
     * Parcelable is tested before Serializable, so a GNBBill that implements both is stored with
     * putParcelable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The result of isAssignableFrom depends only on the loaded GNBBill class, so every call
        // of this method takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(GNBBill::class.java)) {
            // decodeString returns nothing and writes its string into key[0]. It sets that slot as
            // its last step, so the String cast below holds whenever the call returns normally.
            val key = arrayOfNulls<Any>(1)
            decodeString(
                KeyEvent.keyCodeFromString("") + 210, charArrayOf(),
                5 - signOf(SystemClock.uptimeMillis()), Color.green(0) + 4, true, key
            )
            // The cast to Parcelable cannot fail here, because this branch runs only after the
            // assignability check above succeeded.
            result.putParcelable((key[0] as String).intern(), this.bill as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GNBBill::class.java)) {
            val key = arrayOfNulls<Any>(1)
            decodeString(
                AndroidCharacter.getMirror('0').code + 162, charArrayOf(),
                Color.red(0) + 4, (ViewConfiguration.getJumpTapTimeout() shr 16) + 4, true, key
            )
            result.putSerializable((key[0] as String).intern(), this.bill as Serializable)
        } else {
            val message = arrayOfNulls<Any>(1)
            decodeString(
                197 - KeyEvent.getModifierMetaStateMask().toByte(), charArrayOf(),
                ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 62,
                2 - ExpandableListView.getPackedPositionGroup(0L), true, message
            )
            // The thrown message is the fully qualified GNBBill class name with the computed text
            // appended to it.
            throw UnsupportedOperationException(GNBBill::class.java.name + (message[0] as String).intern())
        }
        return result
    }

    /**
     * Follows the same branch order and failure rule as toBundle. Each key is computed by its own
     * decodeString call with its own argument expressions.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(GNBBill::class.java)) {
            val key = arrayOfNulls<Any>(1)
            decodeString(
                signOf(PointF.length(0.0f, 0.0f)) + 210, charArrayOf(),
                (ViewConfiguration.getTouchSlop() shr 8) + 4,
                signOf(ExpandableListView.getPackedPositionForChild(0, 0)) + 5, true, key
            )
            // SavedStateHandle.set stores the bill under the computed key. A later
            // fromSavedStateHandle reads it back only if its own computed key matches this one.
            result.set((key[0] as String).intern(), this.bill as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GNBBill::class.java)) {
            val key = arrayOfNulls<Any>(1)
            decodeString(
                signOf(TypedValue.complexToFloat(0)) + 210, charArrayOf(),
                TextUtils.lastIndexOf("", '0', 0, 0) + 5,
                signOf(SystemClock.uptimeMillis()) + 3, true, key
            )
            result.set((key[0] as String).intern(), this.bill as Serializable)
        } else {
            val message = arrayOfNulls<Any>(1)
            decodeString(
                signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)) + 198, charArrayOf(),
                KeyEvent.getDeadChar(0, 0) + 62, TextUtils.getOffsetBefore("", 0) + 2, true, message
            )
            throw UnsupportedOperationException(GNBBill::class.java.name + (message[0] as String).intern())
        }
        return result
    }

    /**
     * Builds prefix, then the bill's own toString, then suffix. Both fragments are recomputed on
     * every call.
     */
    override fun toString(): String {
        val prefix = arrayOfNulls<Any>(1)
        decodeString(
            202 - signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)), charArrayOf(),
            25 + KeyEvent.keyCodeFromString(""), 15 - TextUtils.indexOf("", ""), true, prefix
        )
        val builder = StringBuilder((prefix[0] as String).intern()).append(bill)
        val suffix = arrayOfNulls<Any>(1)
        // This is the only decodeString call in the class that passes a non-empty input, a single
        // char.
        decodeString(
            147 - (ViewConfiguration.getWindowTouchSlop() shr 8), charArrayOf('\u0000'),
            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1,
            signOf(AudioTrack.getMaxVolume()), true, suffix
        )
        return builder.append((suffix[0] as String).intern()).toString()
    }

    /**
     * Matches the data-class equality, since both depend on bill alone.
     */
    override fun hashCode() = bill.hashCode()

    companion object {
        // These are read-only byte tables. decodeConstant walks encodedBytes and decodeKeyConstant
        // walks keyEncodedBytes.
        private val encodedBytes: kotlin.ByteArray = byteArrayOf()
        private val keyEncodedBytes: kotlin.ByteArray = byteArrayOf()
        // stringKey is passed as the second argument to the per-char transform in decodeString.
        // The three masks below feed only the final XOR in decodeKey.
        private var stringKey: Int = -1215772607
        private var longMask: Long = 4970463725918451325L
        private var intMask: Int = -1873447299
        private var charMask: Char = '\ud020'

        // Collapses a value to -1, 0 or 1 so that platform readings become small offsets. For
        // example, any positive uptime gives 1, so 5 - signOf(SystemClock.uptimeMillis())
        // evaluates to 4.
        private fun signOf(value: Long): Int = if (value > 0L) 1 else if (value == 0L) 0 else -1

        // NaN fails both comparisons, so it yields -1.
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        // As with the Float overload, NaN yields -1.
        private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        // Decodes an obfuscated string into result[0]: shifts each char by offset, maps it through a
        // reflectively resolved transform, then optionally rotates and reverses the output.
        private fun decodeString(offset: Int, input: CharArray, length: Int, rotation: Int, reverse: Boolean, result: Array<Any?>) {
            // Uses three fields of state: index as the loop counter, value as the current input
            // code, and shift as the rotation amount.
            val state = IntTriple()
            var output = CharArray(length)
            state.index = 0
            // This loop never increments state.index itself. It depends on the reflected advance
            // call at the end of each pass to move the index forward.
            while (state.index < length) {
                // The input must hold at least length chars, otherwise this read throws
                // ArrayIndexOutOfBoundsException.
                state.value = input[state.index].code
                // The offset is added before the transform. For example, offset 210 and an input
                // code of 65 give 275, which still fits in a Char.
                output[state.index] = (offset + state.value).toChar()
                val position = state.index
                val current = output[position]
                val transformed = try {
                    // A null from cached sends control to resolve. The returned Method is invoked
                    // with a null receiver, which works only for a static method.
                    var transform: Any? = MethodLookup.cached(590080652)
                    if (transform == null) {
                        transform = MethodLookup.resolve(
                            448 - (ViewConfiguration.getEdgeSlop() shr 16),
                            6 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            (59492 - signOf(SystemClock.uptimeMillis())).toChar(),
                            -1656254702, false, decodeConstant(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (transform as Method).invoke(null, current.code, stringKey) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException.
                    // Rethrowing the cause lets callers see the original exception, and a
                    // throwable without a cause is rethrown unchanged.
                    throw e.cause ?: e
                }
                // The transformed char overwrites the shifted char at the same position.
                output[position] = transformed
                try {
                    var advance: Any? = MethodLookup.cached(-490233314)
                    if (advance == null) {
                        advance = MethodLookup.resolve(
                            signOf(SystemClock.elapsedRealtimeNanos()) + 507,
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 3,
                            (22441 - View.combineMeasuredStates(0, 0)).toChar(),
                            1554761600, false, decodeConstant(0, 1, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation places, working from a copy so that source and destination
            // do not overlap. For example, with length 5 and rotation 2, "abcde" becomes "cdeab".
            // A rotation greater than length makes arraycopy throw. A zero or negative rotation
            // skips this step.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(output, 0, copy, 0, length)
                System.arraycopy(copy, 0, output, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, output, 0, length - state.shift)
            }
            // Writes output back to front, so "cdeab" becomes "baedc". As in the first loop,
            // state.index advances only through the reflected call.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = output[length - state.index - 1]
                    try {
                        var advance: Any? = MethodLookup.cached(-490233314)
                        if (advance == null) {
                            advance = MethodLookup.resolve(
                                508 - Drawable.resolveOpacity(0, 0),
                                2 - TextUtils.indexOf("", '0'),
                                (22441 - signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0))).toChar(),
                                1554761600, false, decodeConstant(0, 1, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                output = reversed
            }
            // The result is always a new String of exactly length chars.
            result[0] = String(output)
        }

        // Builds the name used to resolve a transform method for decodeString.
        private fun decodeConstant(lengthSeed: Short, valueSeed: Short, offsetSeed: Int): String {
            // The output holds 1 - lengthSeed*3 bytes, and the loop stops at index -lengthSeed*3.
            // With lengthSeed 0, as in every call here, the output is one byte: the loop writes it
            // and returns before encodedBytes is ever read.
            var value = 99 - valueSeed
            val length = lengthSeed * 3
            val bytes = encodedBytes
            // The table walk starts at 4 - offsetSeed*4 and advances by one entry per byte after
            // the first.
            var index = 4 - offsetSeed * 4
            val output = ByteArray(1 - length)
            val last = 0 - length
            var position = 0
            while (true) {
                // toByte keeps only the low 8 bits, because value can leave the byte range as
                // table entries are added to it.
                output[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string has as many
                    // chars as the array has bytes.
                    return String(output, Charsets.ISO_8859_1)
                }
                value += bytes[index]
                index++
                position = next
            }
        }

        // Decodes an obfuscated string into result[0] by XOR-ing the input with a key stream
        // that reflectively resolved methods derive from the key and table arrays.
        private fun decodeKey(key: CharArray, input: CharArray, mask: Char, adjust: Int, table: CharArray, result: Array<Any?>) {
            // Uses index as the position in input and current as the char that is written back
            // into keyCopy on each pass.
            val state = CharIntHolder()
            // Working copies let the loop rewrite key and table entries without altering the
            // caller's arrays.
            val keyCopy = CharArray(key.size)
            val tableCopy = CharArray(table.size)
            System.arraycopy(key, 0, keyCopy, 0, key.size)
            System.arraycopy(table, 0, tableCopy, 0, table.size)
            // This step requires a non-empty key, and the next one requires a table of at least 3
            // chars. Otherwise each throws ArrayIndexOutOfBoundsException.
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            // adjust is first narrowed to a Char, so only its low 16 bits are added to table slot
            // 2.
            tableCopy[2] = (tableCopy[2].code + adjust.toChar().code).toChar()
            val output = CharArray(input.size)
            state.index = 0
            while (state.index < input.size) {
                // first and second come from two separate reflected calls on state. They are then
                // used as indexes into tableCopy and keyCopy, so they must fall within those
                // arrays.
                val first = try {
                    var lookup: Any? = MethodLookup.cached(-616750766)
                    if (lookup == null) {
                        lookup = MethodLookup.resolve(
                            362 - TextUtils.getOffsetBefore("", 0),
                            5 - TextUtils.indexOf("", '0'),
                            (48927 - Color.red(0)).toChar(),
                            1699824844, false, decodeKeyConstant(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val second = try {
                    var lookup: Any? = MethodLookup.cached(-2127209001)
                    if (lookup == null) {
                        lookup = MethodLookup.resolve(
                            TextUtils.indexOf("", "", 0) + 60,
                            6 - (ViewConfiguration.getScrollBarSize() shr 8),
                            ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 43249).toChar(),
                            1062811721, false, "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The index % 4 selects one of the first four key chars, so the key needs at least
                // 4 chars once input passes 4 chars.
                val scrambled = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[first]
                // The return value is ignored. Of the arguments, only state is a mutable object,
                // so any effect of this call must reach the loop through state, for example
                // through state.current.
                try {
                    var lookup: Any? = MethodLookup.cached(1900689338)
                    if (lookup == null) {
                        lookup = MethodLookup.resolve(
                            375 - signOf(SystemClock.elapsedRealtimeNanos()),
                            6 - Drawable.resolveOpacity(0, 0),
                            (TextUtils.getCapsMode("", 0, 0) + 58976).toChar(),
                            -819572188, false, decodeKeyConstant(14, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, state, scrambled, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixed = keyCopy[second].code * 32718
                // This reads the same slot as tableChar, because nothing between the two reads
                // writes to tableCopy.
                val nextChar = tableCopy[first]
                val replaced = try {
                    var lookup: Any? = MethodLookup.cached(622277679)
                    if (lookup == null) {
                        lookup = MethodLookup.resolve(
                            449 - signOf(SystemClock.elapsedRealtime()),
                            6 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            (59491 - signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f))).toChar(),
                            -1686416975, false, decodeKeyConstant(13, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, mixed, nextChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The table and key are updated in place, so each output char depends on every
                // earlier position. Reordering these writes would change all later output.
                tableCopy[second] = replaced
                keyCopy[second] = state.current
                // The final toInt().toChar() keeps only the low 16 bits, so the long and int mask
                // terms contribute only their low 16 bits. Each mask is XORed with the same 64-bit
                // constant before it is used.
                output[state.index] = ((input[state.index].code xor keyCopy[second].code).toLong()
                        xor (longMask xor 0x44faa26c9055767dL)
                        xor (intMask.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                        xor (charMask.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                // Unlike decodeString, this loop advances its own index directly.
                state.index++
            }
            result[0] = String(output)
        }

        // Builds the name used to resolve a transform method for decodeKey.
        private fun decodeKeyConstant(valueSeed: Short, lengthSeed: Byte, offsetSeed: Short): String {
            // With lengthSeed 0, the output is a single byte equal to value, and the loop returns
            // before keyEncodedBytes is read. The value is 122 - valueSeed*4, so valueSeed 14
            // gives 66 and valueSeed 13 gives 70.
            val length = lengthSeed * 2
            var index = 3 - offsetSeed * 3
            var value = 122 - valueSeed * 4
            val bytes = keyEncodedBytes
            val output = ByteArray(1 - length)
            val last = 0 - length
            var position = 0
            while (true) {
                output[position] = value.toByte()
                // Here the index is incremented before the end check, so the first table read is
                // at 4 - offsetSeed*3, not at the starting index.
                index++
                val next = position + 1
                if (position == last) {
                    return String(output, Charsets.ISO_8859_1)
                }
                value += bytes[index]
                position = next
            }
        }

        // @JvmStatic lets Java callers invoke this method as a plain static method.
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PayBillFragmentArgs {
            val argumentKey = arrayOfNulls<Any>(1)
            decodeKey(
                charArrayOf(), charArrayOf(), (64592 - TextUtils.indexOf("", '0')).toChar(),
                ViewConfiguration.getLongPressTimeout() shr 16, charArrayOf(), argumentKey
            )
            // The first check tests only whether the key is present. A key stored with a null
            // value passes this check and then fails the null check further down.
            if (!savedStateHandle.contains((argumentKey[0] as String).intern())) {
                val message = arrayOfNulls<Any>(1)
                decodeKey(
                    charArrayOf(), charArrayOf(), (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                    -1982699843 - android.os.Process.getGidForName(""), charArrayOf(), message
                )
                throw IllegalArgumentException((message[0] as String).intern())
            }
            val bill : GNBBill?
            if (Parcelable::class.java.isAssignableFrom(GNBBill::class.java) || Serializable::class.java.isAssignableFrom(GNBBill::class.java)) {
                val billKey = arrayOfNulls<Any>(1)
                decodeKey(
                    charArrayOf(), charArrayOf(), (signOf(AudioTrack.getMinVolume()) + 64593).toChar(),
                    signOf(android.os.Process.getElapsedCpuTime()) - 1, charArrayOf(), billKey
                )
                // The key for this read comes from its own decodeKey call, separate from the key
                // used in the contains check above.
                bill = savedStateHandle[(billKey[0] as String).intern()]
                if (bill == null) {
                    val message = arrayOfNulls<Any>(1)
                    decodeKey(
                        charArrayOf(), charArrayOf(), (19230 - ImageFormat.getBitsPerPixel(0)).toChar(),
                        -1666178021 - (ViewConfiguration.getScrollBarSize() shr 8), charArrayOf(), message
                    )
                    throw IllegalArgumentException((message[0] as String).intern())
                }
            } else {
                val message = arrayOfNulls<Any>(1)
                decodeKey(
                    charArrayOf(), charArrayOf(), (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                    Color.argb(0, 0, 0, 0), charArrayOf(), message
                )
                throw UnsupportedOperationException(GNBBill::class.java.name + (message[0] as String).intern())
            }
            // This is reached only with a non-null bill, since every other path above throws.
            return PayBillFragmentArgs(bill)
        }

        @JvmStatic
        fun fromBundle(bundle: Bundle): PayBillFragmentArgs {
            // The class loader is set before any read so that a parcelled GNBBill can be rebuilt
            // with this app's classes.
            bundle.classLoader = PayBillFragmentArgs::class.java.classLoader
            val argumentKey = arrayOfNulls<Any>(1)
            decodeKey(
                charArrayOf(), charArrayOf(), ((ViewConfiguration.getTapTimeout() shr 16) + 64593).toChar(),
                signOf(SystemClock.elapsedRealtimeNanos()) - 1, charArrayOf(), argumentKey
            )
            // A missing key leads to the outer IllegalArgumentException. A key that is present but
            // holds null leads to the inner one. Each uses its own computed message.
            val result = if (bundle.containsKey((argumentKey[0] as String).intern())) {
                val bill : GNBBill?
                if (Parcelable::class.java.isAssignableFrom(GNBBill::class.java) || Serializable::class.java.isAssignableFrom(GNBBill::class.java)) {
                    val billKey = arrayOfNulls<Any>(1)
                    decodeKey(
                        charArrayOf(), charArrayOf(), (64593 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                        TextUtils.getOffsetAfter("", 0), charArrayOf(), billKey
                    )
                    // The cast to GNBBill? throws ClassCastException if the stored value has
                    // another type. A null value passes the cast and is handled just below.
                    bill = bundle.get((billKey[0] as String).intern()) as GNBBill?
                    if (bill == null) {
                        val message = arrayOfNulls<Any>(1)
                        decodeKey(
                            charArrayOf(), charArrayOf(), (ImageFormat.getBitsPerPixel(0) + 16560).toChar(),
                            signOf(SystemClock.elapsedRealtimeNanos()) - 1, charArrayOf(), message
                        )
                        throw IllegalArgumentException((message[0] as String).intern())
                    }
                } else {
                    val message = arrayOfNulls<Any>(1)
                    decodeKey(
                        charArrayOf(), charArrayOf(), ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                        signOf(PointF.length(0.0f, 0.0f)), charArrayOf(), message
                    )
                    throw UnsupportedOperationException(GNBBill::class.java.name + (message[0] as String).intern())
                }
                PayBillFragmentArgs(bill)
            } else {
                val message = arrayOfNulls<Any>(1)
                decodeKey(
                    charArrayOf(), charArrayOf(), Drawable.resolveOpacity(0, 0).toChar(),
                    -1982699842 - signOf(AudioTrack.getMinVolume()), charArrayOf(), message
                )
                throw IllegalArgumentException((message[0] as String).intern())
            }
            return result
        }
    }
}
