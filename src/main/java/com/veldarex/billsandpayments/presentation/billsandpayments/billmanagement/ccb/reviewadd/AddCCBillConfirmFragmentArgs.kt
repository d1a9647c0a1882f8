/*
 * Carries one bill model argument for a navigation destination and converts it to and from a
 * Bundle or a SavedStateHandle under the NavArgs contract. Every write or read picks its path at
 * runtime by checking whether AddBillModel is Parcelable or Serializable. The storage key is
 * rebuilt on each call by decodeChars or decodeWideChars. Those decoders reach their per-character
 * steps through reflective methods found by MethodLookup, whose names methodName and
 * wideMethodName assemble from byte tables. Reading throws IllegalArgumentException when the key
 * is absent or holds null, and every path throws UnsupportedOperationException when the model type
 * is neither Parcelable nor Serializable.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.ccb.reviewadd

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.reflect.CharPermuter
import app.reflect.IntHolder
import reflect.MethodLookup
import com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.data.models.AddBillModel
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Because the model is a constructor val, the generated equals, hashCode and copy all work on
 * billModel alone; toString is overridden below.
 */
data class AddCCBillConfirmFragmentArgs(
    val billModel: AddBillModel,
) : NavArgs {
    /**
     * The when arms are tested in order, so a type that is both Parcelable and Serializable is
     * stored with putParcelable. Each arm decodes its key into a fresh one-slot array; the three
     * arguments are the start offset into encodedChars, a char mixed into every entry, and the
     * number of chars to read.
     */
    fun toBundle(): Bundle = Bundle().apply {
        when {
            Parcelable::class.java.isAssignableFrom(AddBillModel::class.java) -> {
                val key = arrayOfNulls<Any>(1)
                decodeChars(PointF.length(0.0f, 0.0f).compareTo(0.0f),
                    (55005 - TextUtils.indexOf("", "")).toChar(),
                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 10, key)
                // The cast cannot fail, because this arm is entered only after isAssignableFrom
                // has confirmed the type.
                putParcelable((key[0] as String).intern(), billModel as Parcelable)
            }
            Serializable::class.java.isAssignableFrom(AddBillModel::class.java) -> {
                val key = arrayOfNulls<Any>(1)
                decodeChars(TextUtils.indexOf("", ""),
                    (55004 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar(),
                    KeyEvent.normalizeMetaState(0) + 10, key)
                putSerializable((key[0] as String).intern(), billModel as Serializable)
            }
            else -> {
                // The error message is the model's class name followed by a decoded suffix.
                val suffix = arrayOfNulls<Any>(1)
                decodeChars(View.getDefaultSize(0, 0) + 10,
                    (TextUtils.indexOf("", "") + 44864).toChar(),
                    63 - SystemClock.currentThreadTimeMillis().compareTo(-1L), suffix)
                throw UnsupportedOperationException(AddBillModel::class.java.name + (suffix[0] as String).intern())
            }
        }
    }

    /**
     * Mirrors toBundle arm for arm, but stores through set, which keeps the value under the
     * decoded key in the handle.
     */
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        when {
            Parcelable::class.java.isAssignableFrom(AddBillModel::class.java) -> {
                val key = arrayOfNulls<Any>(1)
                decodeChars(ViewConfiguration.getScrollBarFadeDuration() shr 16,
                    (55005 - Color.green(0)).toChar(),
                    10 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), key)
                set((key[0] as String).intern(), billModel as Parcelable)
            }
            Serializable::class.java.isAssignableFrom(AddBillModel::class.java) -> {
                val key = arrayOfNulls<Any>(1)
                decodeChars(View.MeasureSpec.getMode(0),
                    (55005 - TextUtils.getTrimmedLength("")).toChar(),
                    11 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L), key)
                set((key[0] as String).intern(), billModel as Serializable)
            }
            else -> {
                val suffix = arrayOfNulls<Any>(1)
                decodeChars((ViewConfiguration.getTouchSlop() shr 8) + 10,
                    (44864 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                    TextUtils.lastIndexOf("", '0', 0) + 63, suffix)
                throw UnsupportedOperationException(AddBillModel::class.java.name + (suffix[0] as String).intern())
            }
        }
    }

    /**
     * Builds the text from a decoded prefix, the model's own toString and a decoded suffix,
     * replacing the data-class default.
     */
    override fun toString(): String {
        val prefix = arrayOfNulls<Any>(1)
        decodeChars(SystemClock.uptimeMillis().compareTo(0L) + 71,
            View.MeasureSpec.getSize(0).toChar(),
            39 - KeyEvent.normalizeMetaState(0), prefix)
        val builder = StringBuilder((prefix[0] as String).intern()).append(billModel)
        val suffix = arrayOfNulls<Any>(1)
        decodeChars(111 - TextUtils.getTrimmedLength(""),
            (15607 - TextUtils.indexOf("", "", 0)).toChar(),
            (Process.myTid() shr 22) + 1, suffix)
        return builder.append((suffix[0] as String).intern()).toString()
    }

    companion object {
        // Encoded character table read by decodeChars
        private var encodedChars: CharArray = charArrayOf()
        /**
         * Passed as the third long argument into the reflective mixing step for every char
         * decodeChars produces.
         */
        private var charKey: Long = -8627437568026156153L
        /**
         * Byte deltas that methodName walks to build reflective method names.
         */
        private val nameBytes: ByteArray = byteArrayOf()

        /**
         * Byte deltas that wideMethodName adds up to build reflective method names.
         */
        private val wideNameBytes: ByteArray = byteArrayOf()
        /**
         * Used twice in decodeWideChars: mixed with a fixed constant to key the permutation, and
         * passed unchanged into each per-char step.
         */
        private var wideCharKey: Long = -734930664261589292L

        /**
         * JvmStatic lets Java callers invoke this on the class instead of through Companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddCCBillConfirmFragmentArgs {
            // The bundle needs this class's loader so that bundle.get can unmarshal app-defined
            // Parcelable or Serializable classes.
            bundle.classLoader = AddCCBillConfirmFragmentArgs::class.java.classLoader
            // Left without an initializer; every path that reaches the return assigns it, and
            // every other path throws.
            val __billModel : AddBillModel?
            val key = arrayOfNulls<Any>(1)
            // The key used by containsKey is decoded here, and the key used by get is decoded
            // again separately below.
            decodeWideChars(ViewConfiguration.getMaximumDrawingCacheSize() shr 24, charArrayOf(), key)
            if (bundle.containsKey((key[0] as String).intern())) {
                // The read accepts either supported form, because bundle.get returns whatever
                // object was stored.
                if (Parcelable::class.java.isAssignableFrom(AddBillModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(AddBillModel::class.java)) {
                    val getKey = arrayOfNulls<Any>(1)
                    decodeWideChars(-1 - MotionEvent.axisFromString(""), charArrayOf(), getKey)
                    // bundle.get is untyped, so the value is cast to the nullable model type; a
                    // null stored value passes this cast and is rejected just below.
                    __billModel = bundle.get((getKey[0] as String).intern()) as AddBillModel?
                } else {
                    val suffix = arrayOfNulls<Any>(1)
                    decodeWideChars(Process.myTid() shr 22, charArrayOf(), suffix)
                    throw UnsupportedOperationException(AddBillModel::class.java.name +
                            (suffix[0] as String).intern())
                }
                // Rejecting null here is what lets the non-null constructor parameter receive the
                // value.
                if (__billModel == null) {
                    val message = arrayOfNulls<Any>(1)
                    decodeWideChars(Process.myTid() shr 22, charArrayOf(), message)
                    throw IllegalArgumentException((message[0] as String).intern())
                }
            } else {
                // A missing key is an error rather than a default, because billModel has no
                // default value.
                val message = arrayOfNulls<Any>(1)
                decodeWideChars(ExpandableListView.getPackedPositionGroup(0L), charArrayOf(), message)
                throw IllegalArgumentException((message[0] as String).intern())
            }
            return AddCCBillConfirmFragmentArgs(__billModel)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddCCBillConfirmFragmentArgs {
            val __billModel : AddBillModel?
            val key = arrayOfNulls<Any>(1)
            decodeWideChars(TextUtils.indexOf("", '0', 0) + 1, charArrayOf(), key)
            // Same sequence as fromBundle, except that no class loader step comes first and the
            // typed get replaces the cast.
            if (savedStateHandle.contains((key[0] as String).intern())) {
                if (Parcelable::class.java.isAssignableFrom(AddBillModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(AddBillModel::class.java)) {
                    val getKey = arrayOfNulls<Any>(1)
                    decodeWideChars(View.MeasureSpec.makeMeasureSpec(0, 0), charArrayOf(), getKey)
                    __billModel = savedStateHandle.get<AddBillModel?>((getKey[0] as String).intern())
                } else {
                    val suffix = arrayOfNulls<Any>(1)
                    decodeWideChars(TextUtils.indexOf("", ""), charArrayOf(), suffix)
                    throw UnsupportedOperationException(AddBillModel::class.java.name +
                            (suffix[0] as String).intern())
                }
                if (__billModel == null) {
                    val message = arrayOfNulls<Any>(1)
                    decodeWideChars(Color.red(0), charArrayOf(), message)
                    throw IllegalArgumentException((message[0] as String).intern())
                }
            } else {
                val message = arrayOfNulls<Any>(1)
                decodeWideChars(ViewConfiguration.getScrollDefaultDelay() shr 16, charArrayOf(), message)
                throw IllegalArgumentException((message[0] as String).intern())
            }
            return AddCCBillConfirmFragmentArgs(__billModel)
        }

        // Decodes a string whose first four chars seed the XOR of the rest; result goes to dest[0]
        private fun decodeWideChars(
            KEY_SEED: Int,
            input: CharArray,
            dest: Array<Any?>
        ) {
            // The chars before index 4 are seeds; only chars from index 4 onward are rewritten and
            // returned.
            val KEY_STACK: CharPermuter = CharPermuter()
            // The permutation key is wideCharKey mixed with a fixed constant, and KEY_SEED is
            // passed alongside it.
            val modifiedInput: CharArray = CharPermuter.permute(wideCharKey xor 0xDA446EC43D8E9A58uL.toLong(), input, KEY_SEED)
            KEY_STACK.index = 4
            while (KEY_STACK.index < modifiedInput.size) {
                KEY_STACK.offset = KEY_STACK.index - 4
                val target = KEY_STACK.index
                // Each char is XORed with one of the four seed chars chosen by index % 4; for
                // example, index 6 pairs with index 2 and index 9 with index 1.
                val KEY_CHAR: Long = (modifiedInput[KEY_STACK.index].code xor modifiedInput[KEY_STACK.index % 4].code).toLong()
                val KEY_POSITION: Long = KEY_STACK.offset.toLong()
                val KEY_CONST: Long = wideCharKey
                val decodedChar: Char
                try {
                    // A handle is looked up in the cache by id and is resolved by name and
                    // parameter types only when none is cached.
                    var method: Any? = MethodLookup.getCached(-212998403)
                    if (method == null) {
                        method = MethodLookup.resolve(106 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 6,
                            (TextUtils.indexOf("", "", 0) + 53785).toChar(), 1294041955, false,
                            wideMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java))
                    }
                    // The reflective step turns the XORed code, its offset past the seeds and
                    // wideCharKey into the final char.
                    decodedChar = (method as Method).invoke(null, KEY_CHAR, KEY_POSITION, KEY_CONST) as Char
                } catch (e: Throwable) {
                    // Reflection wraps failures in an exception whose cause is the real error, so
                    // the cause is rethrown when present.
                    throw e.cause ?: e
                }
                // The char is written back in place, so the array holds decoded text at every
                // index the loop has passed.
                modifiedInput[target] = decodedChar
                try {
                    // KEY_STACK is passed twice; the loop condition changes only through this
                    // call, so the loop ends only if the call moves KEY_STACK.index forward.
                    var method: Any? = MethodLookup.getCached(1863778244)
                    if (method == null) {
                        method = MethodLookup.resolve((ViewConfiguration.getPressedStateDuration() shr 16) + 60,
                            -16777210 - Color.rgb(0, 0, 0), (Color.green(0) + 43249).toChar(), -780494246,
                            false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, KEY_STACK, KEY_STACK)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four seed chars are skipped, so the result is four chars shorter than the
            // permuted array.
            dest[0] = String(modifiedInput, 4, modifiedInput.size - 4)
        }

        // Decodes length chars of the encoded table starting at KEY_SEED; result goes to dest[0]
        private fun decodeChars(
            KEY_SEED: Int,
            inputCharVar: Char,
            length: Int,
            dest: Array<Any?>
        ) {
            // A mutable holder is used for the counter because the reflective advance call must
            // change it in place.
            val counter = IntHolder()
            // Mixed values stay as longs until the second loop narrows them to chars.
            val decoded = LongArray(length)
            counter.value = 0
            while (counter.value < length) {
                val index = counter.value
                // Entry i comes from encodedChars[KEY_SEED + i]; for example, a seed of 10 with a
                // length of 3 reads entries 10, 11 and 12.
                val encoded = encodedChars[KEY_SEED + index]
                val widened: Long
                try {
                    var method: Any? = MethodLookup.getCached(-723015336)
                    if (method == null) {
                        method = MethodLookup.resolve(Process.getGidForName("") + 113,
                            6 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            Gravity.getAbsoluteGravity(0, 0).toChar(), 1787546822, false,
                            methodName(0, 0, 0), arrayOf<Class<*>>(Int::class.java))
                    }
                    // The first reflective step widens the char's code to a long.
                    widened = (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val position = index.toLong()
                val key = charKey
                val mixed: Long
                try {
                    var method: Any? = MethodLookup.getCached(-1106379734)
                    if (method == null) {
                        method = MethodLookup.resolve(535 - (ViewConfiguration.getScrollBarSize() shr 8),
                            4 - SystemClock.uptimeMillis().compareTo(0L),
                            (AudioTrack.getMaxVolume().compareTo(0.0f) - 1).toChar(), 6396340, false,
                            methodName(0, 1, 0),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java))
                    }
                    // The second step combines the widened value, its position, charKey and the
                    // caller's char code into one long.
                    mixed = (method as Method).invoke(null, widened, position, key, inputCharVar.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[index] = mixed
                try {
                    // As in decodeWideChars, the counter is passed twice, and the loop ends only
                    // if this call advances counter.value.
                    var method: Any? = MethodLookup.getCached(-1087935850)
                    if (method == null) {
                        method = MethodLookup.resolve(414 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 10,
                            (Process.myTid() shr 22).toChar(), 21696264, false,
                            methodName(0, 2, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second loop runs over the same range after every mixed value is ready.
            val chars = CharArray(length)
            counter.value = 0
            while (counter.value < length) {
                // Converting Int to Char keeps the low 16 bits; for example, 0x10041L becomes 'A'.
                chars[counter.value] = decoded[counter.value].toInt().toChar()
                try {
                    // This uses the same cache id and name as the advance call in the first loop,
                    // so once one is resolved both share the handle.
                    var method: Any? = MethodLookup.getCached(-1087935850)
                    if (method == null) {
                        method = MethodLookup.resolve(Color.argb(0, 0, 0, 0) + 414,
                            TextUtils.lastIndexOf("", '0', 0) + 11,
                            KeyEvent.keyCodeFromString("").toChar(), 21696264, false,
                            methodName(0, 2, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Creating the String copies the chars, so the local array is not shared with the
            // result.
            dest[0] = String(chars)
        }

        // Builds a reflective method name from nameBytes
        private fun methodName(lengthSeed: Short, valueSeed: Int, positionSeed: Int): String {
            // The output array holds 1 - count bytes; for example, lengthSeed -2 gives count -6, a
            // 7-byte array and last index 6.
            val count = lengthSeed * 3
            val source = nameBytes
            var current = valueSeed * 2 + 105
            // The first byte read from the table comes from index 4 - 3 * positionSeed, and each
            // later read moves one index forward.
            var position = 4 - positionSeed * 3
            val out = ByteArray(1 - count)
            val last = 0 - count
            var index: Int
            if (source == null) {
                current = -current + last
                position++
                index = 0
            } else {
                index = 0
            }
            while (true) {
                // Only the low 8 bits of current are stored, so it can drift outside the byte
                // range without losing the low bits.
                out[index] = current.toByte()
                val next = index + 1
                if (index == last) {
                    // ISO-8859-1 maps each byte to exactly one char, with negative bytes becoming
                    // values 128 to 255.
                    return String(out, Charsets.ISO_8859_1)
                }
                // Each next byte is the previous value minus the next table byte.
                current = -source[position] + current
                position++
                index = next
            }
        }

        // Builds a reflective method name from wideNameBytes
        private fun wideMethodName(positionSeed: Int, lengthSeed: Short, valueSeed: Int): String {
            // Same shape as methodName, but each next byte adds the table byte instead of
            // subtracting it, and both counters advance before the byte is written.
            val count = lengthSeed * 3
            val source = wideNameBytes
            var current = valueSeed * 3 + 67
            // Because position is advanced before the first read, the first table byte read is at
            // index 4 - 4 * positionSeed.
            var position = 3 - positionSeed * 4
            val out = ByteArray(1 - count)
            val last = 0 - count
            var index = -1
            if (source == null) {
                current += last
            }
            while (true) {
                position++
                index++
                out[index] = current.toByte()
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                // Running sum: each stored byte is the start value plus every table byte read so
                // far.
                current += source[position]
            }
        }
    }
}
