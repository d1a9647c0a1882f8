/*
 * Wraps a single PostpaidBillPayModel argument for a navigation destination and converts it to and
 * from a Bundle or a SavedStateHandle. The two static factories look up the argument under a key
 * produced at runtime by decodeKey, while toBundle, toSavedStateHandle and toString produce their
 * keys and message text through decodeText; both helpers build strings character by character with
 * help from methods resolved reflectively through MethodLookup. The companion's init block sets
 * the text-key fields, so they already hold their values before any decodeText call reads them.
 * Equality and hashing depend only on the wrapped model.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.amountcomment

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.Bundle
import android.os.Parcelable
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
import app.reflect.CharIntHolder
import app.reflect.MethodLookup
import app.reflect.PairHolder
import com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.data.models.PostpaidBillPayModel
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Holds the one navigation argument; the only property is a val, so an instance never changes its
 * model reference.
 */
data class AmountCommentPostpaidFragmentArgs(
    val postpaidBill: PostpaidBillPayModel
) : NavArgs {

    companion object {
        /**
         * Together with textKeyInt and textKeyChar, this value is mixed into every character
         * decodeText produces; only initTextKeys assigns the three fields.
         */
        private var textKeyLong: Long = 0L
        private var textKeyInt: Int = 0
        private var textKeyChar: Char = '\u0000'
        /**
         * Byte data read by decodeMethodName; when the requested length is 1 it is never read.
         */
        private val methodNameData = byteArrayOf()

        /**
         * XORed with a fixed constant to form the mask applied to every value in decodeKey's first
         * loop.
         */
        private var companionKey: Long = 3716256625060747339L

        /**
         * Runs once when the companion is initialized, before fromBundle, fromSavedStateHandle or
         * any instance method can reach decodeText.
         */
        init {
            initTextKeys()
        }

        private fun initTextKeys() {
            textKeyLong = 4970463725918451325L
            textKeyInt = -1873447299
            textKeyChar = '\u012c'
        }

        @JvmStatic
        fun fromBundle(bundle: Bundle): AmountCommentPostpaidFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal the application's Parcelable
            // classes, which the default loader may not find.
            bundle.classLoader = AmountCommentPostpaidFragmentArgs::class.java.classLoader

            // decodeKey returns its result through slot 0 of this one-element array; every call
            // below follows the same pattern of casting that slot to String and interning it.
            val keyOut = arrayOfNulls<Any>(1)
            decodeKey((ViewConfiguration.getScrollDefaultDelay() shr 16) + 22751, charArrayOf(), keyOut)
            // The presence check and the later read each decode their own key, so both calls must
            // produce the same string for a present value to be found.
            if (bundle.containsKey((keyOut[0] as String).intern())) {
                // A Bundle can hold the model only if its type is Parcelable or Serializable; the
                // check is on the class, so it gives the same answer on every call.
                if (Parcelable::class.java.isAssignableFrom(PostpaidBillPayModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(PostpaidBillPayModel::class.java)
                ) {
                    val valueKeyOut = arrayOfNulls<Any>(1)
                    decodeKey(KeyEvent.keyCodeFromString("") + 22751, charArrayOf(), valueKeyOut)
                    // Bundle.get returns null both for a missing value and for one stored as null,
                    // and the nullable cast keeps that null.
                    val postpaidBill = bundle.get((valueKeyOut[0] as String).intern()) as PostpaidBillPayModel?
                    if (postpaidBill != null) {
                        // Only a non-null model yields an instance; a stored null falls through to
                        // an IllegalArgumentException.
                        return AmountCommentPostpaidFragmentArgs(postpaidBill)
                    }
                    // The sign of the elapsed time, -1, 0 or 1, is subtracted from the constant to
                    // form the decodeKey argument for the error text.
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val messageOut = arrayOfNulls<Any>(1)
                    decodeKey(
                        49464 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                        charArrayOf(),
                        messageOut
                    )
                    throw IllegalArgumentException((messageOut[0] as String).intern())
                } else {
                    // Reached only when the model is neither Parcelable nor Serializable; the
                    // message is the model's class name followed by decoded text.
                    val messageOut = arrayOfNulls<Any>(1)
                    decodeKey(45943 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), charArrayOf(), messageOut)
                    throw UnsupportedOperationException(
                        PostpaidBillPayModel::class.java.name + (messageOut[0] as String).intern()
                    )
                }
            } else {
                // Missing key: the decoded message is thrown as an IllegalArgumentException, so
                // callers never get an instance without a model.
                val complexToFraction = TypedValue.complexToFraction(0, 0F, 0F)
                val messageOut = arrayOfNulls<Any>(1)
                decodeKey(
                    13859 - (if (complexToFraction > 0F) 1 else if (complexToFraction == 0F) 0 else -1),
                    charArrayOf(),
                    messageOut
                )
                throw IllegalArgumentException((messageOut[0] as String).intern())
            }
        }

        /**
         * Mirrors fromBundle for a SavedStateHandle with the same three outcomes: an instance for
         * a non-null stored model, IllegalArgumentException for a missing key or a null value, and
         * UnsupportedOperationException for an unsupported model type.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AmountCommentPostpaidFragmentArgs {
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val keyOut = arrayOfNulls<Any>(1)
            decodeKey(
                (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 22750,
                charArrayOf(),
                keyOut
            )
            if (savedStateHandle.contains((keyOut[0] as String).intern())) {
                if (Parcelable::class.java.isAssignableFrom(PostpaidBillPayModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(PostpaidBillPayModel::class.java)
                ) {
                    val valueKeyOut = arrayOfNulls<Any>(1)
                    decodeKey(22751 - KeyEvent.getDeadChar(0, 0), charArrayOf(), valueKeyOut)
                    val postpaidBill = savedStateHandle.get<PostpaidBillPayModel>((valueKeyOut[0] as String).intern())
                    if (postpaidBill != null) {
                        return AmountCommentPostpaidFragmentArgs(postpaidBill)
                    }
                    val messageOut = arrayOfNulls<Any>(1)
                    decodeKey(ExpandableListView.getPackedPositionType(0L) + 46807, charArrayOf(), messageOut)
                    throw IllegalArgumentException((messageOut[0] as String).intern())
                } else {
                    val messageOut = arrayOfNulls<Any>(1)
                    decodeKey(
                        45943 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        charArrayOf(),
                        messageOut
                    )
                    throw UnsupportedOperationException(
                        PostpaidBillPayModel::class.java.name + (messageOut[0] as String).intern()
                    )
                }
            } else {
                val messageOut = arrayOfNulls<Any>(1)
                decodeKey(13859 - TextUtils.indexOf("", ""), charArrayOf(), messageOut)
                throw IllegalArgumentException((messageOut[0] as String).intern())
            }
        }

        // Decodes an obfuscated key string through reflectively resolved helper methods
        private fun decodeKey(key: Int, stringChars: CharArray, output: Array<Any?>) {
            // PairHolder carries the key and the loop index across the reflective calls, which
            // receive the same holder as both of their object arguments.
            val companionGuard = PairHolder()
            companionGuard.key = key
            val length = stringChars.size
            // Decoding runs in two passes: the first fills this array with masked 64-bit values,
            // the second narrows each one to a Char.
            val decodedLong = LongArray(length)
            companionGuard.index = 0
            // The loop body never increments companionGuard.index itself; progress depends on the
            // reflective call at the end of each pass changing it.
            while (companionGuard.index < stringChars.size) {
                val position = companionGuard.index
                val stringChar = stringChars[companionGuard.index]
                val longValue = try {
                    // When the lookup by id yields null, the method is searched for with arguments
                    // computed from platform calls; the Method found is invoked as static, with
                    // null as the receiver.
                    var method = MethodLookup.getCachedMethod(-80743950)
                    if (method == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        method = MethodLookup.searchClassMethod(
                            37 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                            6 - (android.os.Process.myTid() shr 22),
                            (ImageFormat.getBitsPerPixel(0) + 36911).toChar(),
                            1162056812,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, stringChar.code, companionGuard, companionGuard) as Long
                } catch (throwable: Throwable) {
                    // Method.invoke wraps whatever the target throws in an
                    // InvocationTargetException; rethrowing the cause lets the original exception
                    // reach the caller, and a throwable without a cause is rethrown as is.
                    throw throwable.cause ?: throwable
                }
                // Each value is XORed with companionKey XORed with a constant; applying the same
                // mask twice restores the input, so the step is reversible for a known mask.
                decodedLong[position] = longValue xor (companionKey xor 0x2513b1a0286094e7L)
                // Invoked with only the holder; its effect on index is what moves the loop
                // forward.
                try {
                    var method = MethodLookup.getCachedMethod(2115236661)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        method = MethodLookup.searchClassMethod(
                            31 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                            Color.green(0) + 6,
                            View.combineMeasuredStates(0, 0).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, companionGuard, companionGuard)
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }
            }

            // Both loops index by the same holder index, so the output length must match
            // stringChars.size.
            val outChars = CharArray(length)
            companionGuard.index = 0
            while (companionGuard.index < stringChars.size) {
                // toInt then toChar keeps only the low 16 bits; for example, a value of 0x10041
                // becomes the char with code 0x41.
                outChars[companionGuard.index] = decodedLong[companionGuard.index].toInt().toChar()
                try {
                    // Uses the same id as the advancing call in the first loop, so both passes
                    // step the index the same way.
                    var method = MethodLookup.getCachedMethod(2115236661)
                    if (method == null) {
                        method = MethodLookup.searchClassMethod(
                            29 - ImageFormat.getBitsPerPixel(0),
                            (ViewConfiguration.getTouchSlop() shr 8) + 6,
                            (48 - AndroidCharacter.getMirror('0').code).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, companionGuard, companionGuard)
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }
            }
            // The result goes back through slot 0 of output, the method's only channel for
            // returning it.
            output[0] = String(outChars)
        }

        // Decodes an obfuscated string through reflectively resolved helper methods
        private fun decodeText(
            keyData: CharArray,
            stringChars: CharArray,
            seed: Char,
            shift: Int,
            tableData: CharArray,
            output: Array<Any?>
        ) {
            // CharIntHolder carries index and value between this loop and the reflective calls.
            val holder = CharIntHolder()
            val keyChars = CharArray(keyData.size)
            val tableChars = CharArray(tableData.size)
            // Working on copies leaves the caller's arrays unchanged even though keyChars and
            // tableChars are rewritten below.
            System.arraycopy(keyData, 0, keyChars, 0, keyData.size)
            System.arraycopy(tableData, 0, tableChars, 0, tableData.size)
            // Only the first key character is mixed with the seed, and only table slot 2 is
            // shifted; shift is narrowed to a Char first, so only its low 16 bits count.
            keyChars[0] = (keyChars[0].code xor seed.code).toChar()
            tableChars[2] = (tableChars[2].code + shift.toChar().code).toChar()
            val outChars = CharArray(stringChars.size)
            holder.index = 0
            // Unlike decodeKey, this loop increments holder.index itself at the bottom of each
            // pass.
            while (holder.index < stringChars.size) {
                val zero: Byte = 0
                // The method name for the search comes from decodeMethodName; its three calls in
                // this loop differ only in the third argument: 0, 0xe and 0xd.
                val tableIndex = try {
                    var method = MethodLookup.getCachedMethod(-616750766)
                    if (method == null) {
                        method = MethodLookup.searchClassMethod(
                            TextUtils.indexOf("", '0') + 363,
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 6,
                            (48926 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                            1699824844,
                            false,
                            decodeMethodName(zero, zero, zero.toInt()),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder) as Int
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }
                // keyIndex selects both the key slot and the table slot rewritten at the end of
                // the pass, so it must fall within both arrays.
                val keyIndex = try {
                    var method = MethodLookup.getCachedMethod(-2127209001)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = MethodLookup.searchClassMethod(
                            KeyEvent.keyCodeFromString("") + 60,
                            6 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                            (TextUtils.indexOf("", "", 0) + 43249).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder) as Int
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }

                // The key slot cycles through positions 0 to 3 by index, so index 6 uses
                // keyChars[2]; the product with 32718 is an Int and can exceed the Char range.
                val mixedKey = keyChars[holder.index % 4].code * 32718
                val tableChar = tableChars[tableIndex]
                // Called for its effect on holder; holder.value is read after these calls and
                // written into keyChars.
                try {
                    var method = MethodLookup.getCachedMethod(1900689338)
                    if (method == null) {
                        method = MethodLookup.searchClassMethod(
                            374 - TextUtils.getOffsetAfter("", 0),
                            6 - ExpandableListView.getPackedPositionType(0L),
                            (TextUtils.getOffsetBefore("", 0) + 58976).toChar(),
                            -819572188,
                            false,
                            decodeMethodName(zero, zero, (zero.toInt() or 0xe).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, mixedKey, tableChar.code)
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }

                // Uses keyIndex where the earlier mix used index % 4, but reads the same
                // tableChars[tableIndex] slot as tableChar.
                val mixedValue = keyChars[keyIndex].code * 32718
                val nextTableChar = tableChars[tableIndex]
                val charValue = try {
                    var method = MethodLookup.getCachedMethod(622277679)
                    if (method == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        method = MethodLookup.searchClassMethod(
                            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 447,
                            (ViewConfiguration.getScrollBarSize() shr 8) + 6,
                            (59491 - View.getDefaultSize(0, 0)).toChar(),
                            -1686416975,
                            false,
                            decodeMethodName(zero, zero, (zero.toInt() or 0xd).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, mixedValue, nextTableChar.code) as Char
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }

                // These writes make later passes depend on earlier ones, so characters cannot be
                // decoded independently or out of order.
                tableChars[keyIndex] = charValue
                keyChars[keyIndex] = holder.value
                // The output char XORs the input char with the key char just written and with
                // three masks derived from the text-key fields; because keyChars[keyIndex] was
                // updated on the line above, the new value is the one used.
                val mixed = (stringChars[holder.index].code xor keyChars[keyIndex].code).toLong() xor
                        (textKeyLong xor 0x44faa26c9055767dL) xor
                        (textKeyInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                        (textKeyChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()
                // Narrowing to Char keeps the low 16 bits of the combined Long.
                outChars[holder.index] = mixed.toInt().toChar()
                holder.index++
            }
            output[0] = String(outChars)
        }

        // Builds a reflective method name from the packed byte data
        private fun decodeMethodName(first: Byte, second: Byte, third: Int): String {
            // Starts from 122 minus four times third: a third of 0xe gives 122 - 56 = 66, and 0xd
            // gives 70.
            var current = 122 - third * 4
            val data = methodNameData
            // A first of 0 gives size 1, so the loop writes one byte and returns before reading
            // data; larger sizes subtract one step byte from current for each further character.
            val size = 1 - first * 2
            var dataIndex = second * 4 + 4
            val bytes = ByteArray(size)
            var index = 0
            while (true) {
                val next = index + 1
                // current is truncated to a byte here and masked back to 0..255 when converted to
                // chars.
                bytes[index] = current.toByte()
                // The exit check comes before the data read, so the last character never consumes
                // a step.
                if (next == size) {
                    return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val step = data[dataIndex]
                dataIndex++
                index = next
                current = -step + current
            }
        }
    }

    /**
     * hashCode and equals both use only postpaidBill, which keeps them consistent: equal instances
     * always have equal hashes.
     */
    override fun hashCode(): Int {
        return postpaidBill.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AmountCommentPostpaidFragmentArgs) return false

        if (postpaidBill != other.postpaidBill) return false

        return true
    }

    /**
     * A model class that implements both interfaces is stored as Parcelable, because that branch
     * is tested first.
     */
    fun toBundle(): Bundle {
        val result = Bundle()

        if (Parcelable::class.java.isAssignableFrom(PostpaidBillPayModel::class.java)) {
            val keyOut = arrayOfNulls<Any>(1)
            decodeText(
                charArrayOf(),
                charArrayOf(),
                (42106 - (android.os.Process.myPid() shr 22)).toChar(),
                299108827 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                charArrayOf(),
                keyOut
            )
            // This key comes from decodeText rather than decodeKey, so reading the Bundle back
            // with fromBundle needs both decoders to yield the same string.
            result.putParcelable((keyOut[0] as String).intern(), this.postpaidBill as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PostpaidBillPayModel::class.java)) {
            val keyOut = arrayOfNulls<Any>(1)
            decodeText(
                charArrayOf(),
                charArrayOf(),
                (AndroidCharacter.getMirror('0').code + 42058).toChar(),
                299108827 + (ViewConfiguration.getJumpTapTimeout() shr 16),
                charArrayOf(),
                keyOut
            )
            result.putSerializable((keyOut[0] as String).intern(), this.postpaidBill as Serializable)
        } else {
            // The message is prefixed with the model's class name, matching the errors thrown by
            // the factories.
            val complexToFloat = TypedValue.complexToFloat(0)
            val messageOut = arrayOfNulls<Any>(1)
            decodeText(
                charArrayOf(),
                charArrayOf(),
                KeyEvent.getDeadChar(0, 0).toChar(),
                if (complexToFloat > 0F) 1 else if (complexToFloat == 0F) 0 else -1,
                charArrayOf(),
                messageOut
            )
            throw UnsupportedOperationException(
                PostpaidBillPayModel::class.java.name + (messageOut[0] as String).intern()
            )
        }

        return result
    }

    /**
     * Same branching as toBundle, storing the model into a new SavedStateHandle instead of a
     * Bundle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()

        if (Parcelable::class.java.isAssignableFrom(PostpaidBillPayModel::class.java)) {
            val keyOut = arrayOfNulls<Any>(1)
            decodeText(
                charArrayOf(),
                charArrayOf(),
                (42105 - TextUtils.lastIndexOf("", '0')).toChar(),
                299108827 + (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                charArrayOf(),
                keyOut
            )
            result.set((keyOut[0] as String).intern(), this.postpaidBill as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PostpaidBillPayModel::class.java)) {
            // The sign of the zero vector's length, -1, 0 or 1, is added to the constant to form
            // the seed character.
            val length = PointF.length(0F, 0F)
            val keyOut = arrayOfNulls<Any>(1)
            decodeText(
                charArrayOf(),
                charArrayOf(),
                ((if (length > 0F) 1 else if (length == 0F) 0 else -1) + 42106).toChar(),
                299108826 - MotionEvent.axisFromString(""),
                charArrayOf(),
                keyOut
            )
            result.set((keyOut[0] as String).intern(), this.postpaidBill as Serializable)
        } else {
            val length = PointF.length(0F, 0F)
            val messageOut = arrayOfNulls<Any>(1)
            decodeText(
                charArrayOf(),
                charArrayOf(),
                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                if (length > 0F) 1 else if (length == 0F) 0 else -1,
                charArrayOf(),
                messageOut
            )
            throw UnsupportedOperationException(
                PostpaidBillPayModel::class.java.name + (messageOut[0] as String).intern()
            )
        }

        return result
    }

    /**
     * The result is a decoded prefix, then the model's toString, then a decoded suffix; only the
     * suffix call passes input characters.
     */
    override fun toString(): String {
        val prefixOut = arrayOfNulls<Any>(1)
        decodeText(
            charArrayOf(),
            charArrayOf(),
            (-1 - android.os.Process.getGidForName("")).toChar(),
            -896790442 + TextUtils.indexOf("", '0', 0),
            charArrayOf(),
            prefixOut
        )
        val prefix = (prefixOut[0] as String).intern()
        val suffixOut = arrayOfNulls<Any>(1)
        decodeText(
            charArrayOf(),
            charArrayOf('\uc5e5'),
            ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 7104).toChar(),
            (ViewConfiguration.getKeyRepeatTimeout() shr 16) - 1186434693,
            charArrayOf(),
            suffixOut
        )
        // String concatenation calls postpaidBill's toString, so its output appears unchanged
        // between the two decoded parts.
        return prefix + postpaidBill + (suffixOut[0] as String).intern()
    }
}
