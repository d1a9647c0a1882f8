/*
 * Holds the navigation arguments for the single-account delink screen: a nullable phone number and
 * a nullable AccountInfo. The instance writes them to a Bundle or SavedStateHandle, and the
 * companion reads them back. Every key, error message and toString fragment is built at run time
 * by a 16-round pair decoder: DelinkStatics.decodeString serves the instance methods, and the
 * companion's decodeText serves the factories. Each decoder round calls a step method that
 * MethodLookup resolves by reflection. The method's name comes from a byte table, and the resolved
 * method is fetched from a cache by numeric id first.
 */
package app.com.brd.ui.sidemenu.settings.aliasmanagement.singleaccountdelink

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import java.io.Serializable
import java.lang.reflect.Method
import app.reflect.CounterHolder
import reflect.MethodLookup

/**
 * Key holder for the instance-side decoder. The companion object keeps a separate set of four key
 * chars used by decodeText.
 */
private object DelinkStatics {
    /**
     * Byte table that decodeBytesToString walks to build a reflected method name. It is declared
     * non-null, so the null branch in that function is never taken.
     */
    private val decodeTable = byteArrayOf()
    /**
     * The four keys start as the zero char and are replaced in init. Kotlin runs the init block on
     * first access to the object, so decodeString always sees the assigned values.
     */
    private var keyHigh = '\u0000'
    private var keyLow = '\u0000'
    private var keyMid = '\u0000'
    private var keyTop = '\u0000'

    init {
        initKeys()
    }

    private fun initKeys() {
        keyHigh = '\ubcbb'
        keyTop = '\ud18d'
        keyMid = '\u4124'
        keyLow = '\u1bbc'
    }

    // Builds the name of a reflectively resolved method from the decode table.
    private fun decodeBytesToString(secret: Byte, salt: Byte, nonce: Short): String {
        // With salt 0 the table read position starts at 4. Each loop pass then moves it forward by
        // one.
        var index = 4 - salt * 2
        val table: ByteArray? = decodeTable
        val scaled = secret * 3
        var value = 121 - nonce * 3
        // The output length is 1 - 3*secret and the last index is -3*secret. With secret 0 the
        // array holds one byte, and the loop returns right after writing position 0.
        val bytes = ByteArray(1 - scaled)
        val last = 0 - scaled
        var position = -1
        if (table == null) {
            value = index + -value
            index++
        }
        while (true) {
            position++
            bytes[position] = value.toByte()
            if (position == last) {
                // java.lang.String(bytes, 0) is the high-byte constructor. Each char becomes (0
                // shl 8) or (byte and 0xff), so every output char falls in 0..255.
                return java.lang.String(bytes, 0).toString()
            }
            // Each following byte is the previous value minus the next table byte. The result is
            // truncated by toByte when it is stored.
            value += -table!![index]
            index++
        }
    }

    // Decrypts the character pairs of the input in 16 rounds each, using reflectively resolved steps,
    // and stores the first `length` characters as a string in out[0].
    fun decodeString(length: Int, dataField: CharArray, out: Array<Any?>) {
        // m carries the index of the current pair. Only the reflected call at the end of each pair
        // receives m, so the outer loop moves on and ends only if that call advances m.index.
        val m = CounterHolder()
        // The output buffer has the same size as the input. out[0] is later cut from it by length,
        // so length must not exceed dataField.size, or String(...) throws.
        val resultOf = CharArray(dataField.size)
        m.index = 0
        val args = CharArray(2)
        // The input is consumed two chars at a time. An odd-sized array makes dataField[m.index +
        // 1] throw ArrayIndexOutOfBoundsException.
        while (m.index < dataField.size) {
            args[0] = dataField[m.index]
            args[1] = dataField[m.index + 1]
            // sum starts at 58224 and drops by 40503 after every round. After 16 rounds it reaches
            // 58224 - 16*40503 = -589824, and it stays inside Int range throughout.
            var sum = 58224
            for (round in 0 until 16) {
                val right = args[1]
                val left = args[0]
                // The mix term adds sum to the left half and XORs that with (left shl 4) plus a
                // key. The key is keyMid XORed with a long constant, and toInt().toChar() keeps
                // only its low 16 bits.
                val mixed = (left.code + sum) xor
                        ((left.code shl 4) + (keyMid.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                // The unsigned shift keeps the left half's top bits as a non-negative Int before
                // it is passed to the step.
                val shifted = left.code ushr 5
                val stepKey = keyLow
                // The step takes (right, mixed, shifted, keyLow) as four ints and returns a Char.
                // That Char becomes the new right half.
                val newRight = try {
                    val params = arrayOfNulls<Any>(4)
                    params[3] = stepKey.code
                    params[2] = shifted
                    params[1] = mixed
                    params[0] = right.code
                    // The resolved Method is looked up in the cache by id first. resolveMethod
                    // with the decoded name and four int parameter types runs only on a miss.
                    var method: Any? = MethodLookup.getCachedMethod(-1840227751)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MethodLookup.resolveMethod(
                            391 - packedPosition.compareTo(0L),
                            10 - View.resolveSize(0, 0),
                            (52782 - android.os.Process.getGidForName("")).toChar(),
                            742145991,
                            false,
                            decodeBytesToString(b, b1, (b1 + 1).toByte().toShort()),
                            arrayOf<Class<*>?>(
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        )
                    }
                    (method as Method).invoke(null, *params) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps any failure in InvocationTargetException. Rethrowing the
                    // cause makes the step's own exception reach the caller unwrapped.
                    throw e.cause ?: e
                }
                // The new right half is stored before the left-half step runs. The second mix
                // therefore uses the updated right value, not the original one.
                args[1] = newRight
                val first = args[0]
                // Same mix shape as the first half, but built from the new right half and keyHigh
                // instead of keyMid.
                val mixed2 = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (keyHigh.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                val shifted2 = newRight.code ushr 5
                val stepKey2 = keyTop
                // The second step takes (old left, mixed2, shifted2, keyTop) and returns the new
                // left half. It resolves through the same cache id as the first step.
                val newLeft = try {
                    val params = arrayOfNulls<Any>(4)
                    params[3] = stepKey2.code
                    params[2] = shifted2
                    params[1] = mixed2
                    params[0] = first.code
                    var method: Any? = MethodLookup.getCachedMethod(-1840227751)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MethodLookup.resolveMethod(
                            View.MeasureSpec.getSize(0) + 392,
                            9 - android.os.Process.getGidForName(""),
                            (52783 - (if (fraction > 0.0F) 1 else if (fraction == 0.0F) 0 else -1)).toChar(),
                            742145991,
                            false,
                            decodeBytesToString(b, b1, (b1 + 1).toByte().toShort()),
                            arrayOf<Class<*>?>(
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        )
                    }
                    (method as Method).invoke(null, *params) as Char
                } catch (e: Throwable) {
                    // Unwraps the reflection wrapper here as well, so both step calls fail with
                    // the step method's own exception.
                    throw e.cause ?: e
                }
                args[0] = newLeft
                // The decrement comes after both halves are updated, so the two halves within one
                // round use the same sum.
                sum -= 40503
            }
            // The finished pair is written at the same position it was read from. Output order
            // therefore matches input order pair by pair.
            resultOf[m.index] = args[0]
            resultOf[m.index + 1] = args[1]
            // The advancing call is passed m as both of its arguments and is cached under a
            // different id from the round steps.
            try {
                val params = arrayOf<Any?>(m, m)
                var method: Any? = MethodLookup.getCachedMethod(874239138)
                if (method == null) {
                    val b: Byte = 0
                    val b1: Byte = b
                    method = MethodLookup.resolveMethod(
                        ImageFormat.getBitsPerPixel(0) + 409,
                        5 - android.os.Process.getGidForName(""),
                        (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                        -1971867332,
                        false,
                        decodeBytesToString(b, b1, b1.toShort()),
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *params)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the first length chars are kept, so an even-sized buffer can produce an odd-length
        // string.
        out[0] = String(resultOf, 0, length)
    }
}

/**
 * Being a data class, it generates equals, hashCode, copy and componentN over the two properties.
 * The custom toString below replaces the generated one.
 */
data class SingleAccountDelinkFragmentArgs(
    val phoneNumber: String?,
    val accountInfo: AccountInfo?
): NavArgs {
    /**
     * Writes the phone number under one decoded key. It then stores the account under a second
     * decoded key using the Bundle method that matches AccountInfo's type.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The decoded key length here is 11, because Color.argb(0, 0, 0, 0) is 0.
        result.putString((kotlin.run { val cs = kotlin.charArrayOf(); val o = kotlin.arrayOfNulls<Any>(1); DelinkStatics.decodeString(Color.argb(0, 0, 0, 0) + 11, cs, o); (o[0] as String).intern() }), this.phoneNumber)
        // AccountInfo's class decides the branch at run time. Parcelable is tested first, so a
        // class that implements both interfaces is stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(AccountInfo::class.java)) {
            result.putParcelable((kotlin.run { val cs = kotlin.charArrayOf(); val o = kotlin.arrayOfNulls<Any>(1); DelinkStatics.decodeString(TextUtils.getCapsMode("", 0, 0) + 11, cs, o); (o[0] as String).intern() }), this.accountInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AccountInfo::class.java)) {
            // getElapsedCpuTime is positive in a running process, so compareTo yields 1 and the
            // key length is 12 - 1 = 11.
            result.putSerializable((kotlin.run { val cs = kotlin.charArrayOf(); val o = kotlin.arrayOfNulls<Any>(1); DelinkStatics.decodeString(12 - android.os.Process.getElapsedCpuTime().compareTo(0L), cs, o); (o[0] as String).intern() }), this.accountInfo as Serializable?)
        } else {
            // Reached only when AccountInfo is neither Parcelable nor Serializable. The message is
            // the class name followed by a decoded suffix; with a touch slop below 256 the shift
            // gives 0, so its length is 62.
            throw UnsupportedOperationException(AccountInfo::class.java.name + (kotlin.run { val cs = kotlin.charArrayOf(); val o = kotlin.arrayOfNulls<Any>(1); DelinkStatics.decodeString((ViewConfiguration.getTouchSlop() shr 8) + 62, cs, o); (o[0] as String).intern() }))
        }
        return result
    }

    /**
     * Mirrors toBundle, but stores values with SavedStateHandle.set. The same
     * Parcelable-before-Serializable order decides how the account value is typed.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val value = SavedStateHandle()
        // Color.green(0) is 0, so this key is decoded with length 11, the same length toBundle
        // uses for the phone key.
        value.set((kotlin.run { val cs = kotlin.charArrayOf(); val o = kotlin.arrayOfNulls<Any>(1); DelinkStatics.decodeString(11 - Color.green(0), cs, o); (o[0] as String).intern() }), this.phoneNumber)
        if (Parcelable::class.java.isAssignableFrom(AccountInfo::class.java)) {
            // elapsedRealtimeNanos counts from boot and is positive, so compareTo gives 1 and the
            // length is 1 + 10 = 11.
            value.set((kotlin.run { val cs = kotlin.charArrayOf(); val o = kotlin.arrayOfNulls<Any>(1); DelinkStatics.decodeString(SystemClock.elapsedRealtimeNanos().compareTo(0L) + 10, cs, o); (o[0] as String).intern() }), this.accountInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AccountInfo::class.java)) {
            value.set((kotlin.run { val cs = kotlin.charArrayOf(); val o = kotlin.arrayOfNulls<Any>(1); DelinkStatics.decodeString(11 - Color.argb(0, 0, 0, 0), cs, o); (o[0] as String).intern() }), this.accountInfo as Serializable?)
        } else {
            throw UnsupportedOperationException(AccountInfo::class.java.name + (kotlin.run { val cs = kotlin.charArrayOf(); val o = kotlin.arrayOfNulls<Any>(1); DelinkStatics.decodeString(TextUtils.lastIndexOf("", '0', 0) + 63, cs, o); (o[0] as String).intern() }))
        }
        return value
    }

    /**
     * Builds the text as prefix + phoneNumber + separator + accountInfo + suffix. Null properties
     * are appended as the text "null" by StringBuilder.
     */
    override fun toString(): String {
        val prefix = (kotlin.run { val cs = kotlin.charArrayOf(); val o = kotlin.arrayOfNulls<Any>(1); DelinkStatics.decodeString(SystemClock.elapsedRealtimeNanos().compareTo(0L) + 43, cs, o); (o[0] as String).intern() })
        // getThreadPriority returns values from -20 to 19, so (priority + 20) shr 6 is 0 and the
        // separator length is 14.
        val separator = (kotlin.run { val cs = kotlin.charArrayOf(); val o = kotlin.arrayOfNulls<Any>(1); DelinkStatics.decodeString(((android.os.Process.getThreadPriority(0) + 20) shr 6) + 14, cs, o); (o[0] as String).intern() })
        val builder = StringBuilder(prefix).append(phoneNumber).append(separator).append(accountInfo)
        // Unlike the other calls, this one passes a single non-empty char pair. elapsedRealtime is
        // positive, so length is 1 and only the first decoded char is kept.
        val suffix = (kotlin.run { val cs = kotlin.charArrayOf('\ufa09', '\u5f7e'); val o = kotlin.arrayOfNulls<Any>(1); DelinkStatics.decodeString(SystemClock.elapsedRealtime().compareTo(0L), cs, o); (o[0] as String).intern() })
        return builder.append(suffix).toString()
    }

    /**
     * The factory side of the class. Its four key chars feed decodeText the same way
     * DelinkStatics' keys feed decodeString.
     */
    companion object {
        private val nameBytes = byteArrayOf()
        private val mixKeyB = '\ucd04'
        private val stepKeyB = '\u9204'
        private val mixKeyA = '\u5c88'
        private val stepKeyA = '\u2acf'

        /**
         * Rebuilds the arguments from a Bundle. Both keys must be present, or it throws
         * IllegalArgumentException; either stored value may be null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SingleAccountDelinkFragmentArgs {
            // Sets the class loader before any key is read. This lets the Bundle unmarshal a
            // Parcelable AccountInfo from the app's own classes.
            bundle.classLoader = SingleAccountDelinkFragmentArgs::class.java.classLoader
            // If the first key is missing, control skips to the IllegalArgumentException at the
            // end of the method.
            if (bundle.containsKey((kotlin.run { val cs = kotlin.charArrayOf(); val o = kotlin.arrayOfNulls<Any>(1); decodeText(KeyEvent.normalizeMetaState(0) + 11, cs, o); (o[0] as String).intern() }))) {
                // Thread ids below 2^22 shift to 0, giving key length 11.
                val phoneNumber: String? = bundle.getString((kotlin.run { val cs = kotlin.charArrayOf(); val o = kotlin.arrayOfNulls<Any>(1); decodeText((android.os.Process.myTid() shr 22) + 11, cs, o); (o[0] as String).intern() }))
                // The account key must exist even though its value may be null. A missing key
                // raises IllegalArgumentException with a decoded message whose length works out to
                // 84 here.
                if (!bundle.containsKey((kotlin.run { val cs = kotlin.charArrayOf(); val o = kotlin.arrayOfNulls<Any>(1); decodeText(11 - (KeyEvent.getMaxKeyCode() shr 16), cs, o); (o[0] as String).intern() }))) {
                    throw IllegalArgumentException((kotlin.run { val cs = kotlin.charArrayOf(); val o = kotlin.arrayOfNulls<Any>(1); decodeText(84 - TextUtils.getTrimmedLength(""), cs, o); (o[0] as String).intern() }))
                }
                // Same type test as toBundle, run again when reading. Any other type ends in
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(AccountInfo::class.java) || Serializable::class.java.isAssignableFrom(AccountInfo::class.java)) {
                    // bundle.get returns the stored object. Casting it to AccountInfo? lets a
                    // stored null through, but a value of another type throws ClassCastException.
                    return SingleAccountDelinkFragmentArgs(phoneNumber, bundle.get((kotlin.run { val cs = kotlin.charArrayOf(); val o = kotlin.arrayOfNulls<Any>(1); decodeText((ViewConfiguration.getScrollBarSize() shr 8) + 11, cs, o); (o[0] as String).intern() })) as AccountInfo?)
                }
                throw UnsupportedOperationException(AccountInfo::class.java.name + (kotlin.run { val cs = kotlin.charArrayOf(); val o = kotlin.arrayOfNulls<Any>(1); decodeText(Color.blue(0) + 62, cs, o); (o[0] as String).intern() }))
            }
            throw IllegalArgumentException((kotlin.run { val cs = kotlin.charArrayOf(); val o = kotlin.arrayOfNulls<Any>(1); decodeText(ExpandableListView.getPackedPositionType(0L) + 84, cs, o); (o[0] as String).intern() }))
        }

        /**
         * The SavedStateHandle counterpart of fromBundle. It uses the same order of checks: phone
         * key, then account key, then the type test.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SingleAccountDelinkFragmentArgs {
            if (!savedStateHandle.contains((kotlin.run { val cs = kotlin.charArrayOf(); val o = kotlin.arrayOfNulls<Any>(1); decodeText(11 - (ViewConfiguration.getScrollDefaultDelay() shr 16), cs, o); (o[0] as String).intern() }))) {
                throw IllegalArgumentException((kotlin.run { val cs = kotlin.charArrayOf(); val o = kotlin.arrayOfNulls<Any>(1); decodeText((ViewConfiguration.getScrollDefaultDelay() shr 16) + 84, cs, o); (o[0] as String).intern() }))
            }
            // get<String> is an unchecked read, so a value of the wrong type under this key fails
            // only when it is used as a String.
            val phoneNumber: String? = savedStateHandle.get<String>((kotlin.run { val cs = kotlin.charArrayOf(); val o = kotlin.arrayOfNulls<Any>(1); decodeText(SystemClock.elapsedRealtime().compareTo(0L) + 10, cs, o); (o[0] as String).intern() }))
            if (!savedStateHandle.contains((kotlin.run { val cs = kotlin.charArrayOf(); val o = kotlin.arrayOfNulls<Any>(1); decodeText(10 - ExpandableListView.getPackedPositionChild(0L), cs, o); (o[0] as String).intern() }))) {
                throw IllegalArgumentException((kotlin.run { val cs = kotlin.charArrayOf(); val o = kotlin.arrayOfNulls<Any>(1); decodeText(83 - MotionEvent.axisFromString(""), cs, o); (o[0] as String).intern() }))
            }
            if (Parcelable::class.java.isAssignableFrom(AccountInfo::class.java) || Serializable::class.java.isAssignableFrom(AccountInfo::class.java)) {
                // Named arguments keep the two nullable values from being swapped. The account is
                // read with an unchecked get<AccountInfo>.
                return SingleAccountDelinkFragmentArgs(phoneNumber = phoneNumber, accountInfo = savedStateHandle.get<AccountInfo>((kotlin.run { val cs = kotlin.charArrayOf(); val o = kotlin.arrayOfNulls<Any>(1); decodeText(11 - (ViewConfiguration.getPressedStateDuration() shr 16), cs, o); (o[0] as String).intern() })))
            }
            throw UnsupportedOperationException(AccountInfo::class.java.name + (kotlin.run { val cs = kotlin.charArrayOf(); val o = kotlin.arrayOfNulls<Any>(1); decodeText(62 - (ViewConfiguration.getTouchSlop() shr 8), cs, o); (o[0] as String).intern() }))
        }

        // Decrypts the character pairs of the input in 16 rounds each, using reflectively resolved steps,
        // and stores the first `length` characters as a string in out[0].
        private fun decodeText(length: Int, dataField: CharArray, out: Array<Any?>) {
            // Same pair decoder as DelinkStatics.decodeString, using the companion's keys and
            // buildMethodName. It asks MethodLookup for the same cache ids, -1840227751 and
            // 874239138.
            val m = CounterHolder()
            val resultOf = CharArray(dataField.size)
            m.index = 0
            val args = CharArray(2)
            while (m.index < dataField.size) {
                args[0] = dataField[m.index]
                args[1] = dataField[m.index + 1]
                var sum = 58224
                for (round in 0 until 16) {
                    val right = args[1]
                    val left = args[0]
                    val mixed = (left.code + sum) xor
                            ((left.code shl 4) + (mixKeyA.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shifted = left.code ushr 5
                    val stepKey = stepKeyA
                    val newRight = try {
                        val params = arrayOfNulls<Any>(4)
                        params[3] = stepKey.code
                        params[2] = shifted
                        params[1] = mixed
                        params[0] = right.code
                        var method: Any? = MethodLookup.getCachedMethod(-1840227751)
                        if (method == null) {
                            // The volume's sign feeds the second resolveMethod argument. It is
                            // computed only when the cache misses.
                            val maxVolume = AudioTrack.getMaxVolume()
                            val b: Byte = -1
                            val b1: Byte = (b + 1).toByte()
                            method = MethodLookup.resolveMethod(
                                392 - Color.green(0),
                                (if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1) + 9,
                                (52783 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                                742145991,
                                false,
                                buildMethodName(b, b1.toShort(), b1),
                                arrayOf<Class<*>?>(
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                            )
                        }
                        (method as Method).invoke(null, *params) as Char
                    } catch (e: Throwable) {
                        // Rethrows the reflected step's own exception instead of the reflection
                        // wrapper.
                        throw e.cause ?: e
                    }
                    // As in decodeString, the right half is updated before the left-half step
                    // reads it.
                    args[1] = newRight
                    val first = args[0]
                    val mixed2 = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (mixKeyB.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shifted2 = newRight.code ushr 5
                    val stepKey2 = stepKeyB
                    val newLeft = try {
                        val params = arrayOfNulls<Any>(4)
                        params[3] = stepKey2.code
                        params[2] = shifted2
                        params[1] = mixed2
                        params[0] = first.code
                        var method: Any? = MethodLookup.getCachedMethod(-1840227751)
                        if (method == null) {
                            val b: Byte = -1
                            val b1: Byte = (b + 1).toByte()
                            method = MethodLookup.resolveMethod(
                                391 - MotionEvent.axisFromString(""),
                                10 - KeyEvent.getDeadChar(0, 0),
                                (52783 - (android.os.Process.myTid() shr 22)).toChar(),
                                742145991,
                                false,
                                buildMethodName(b, b1.toShort(), b1),
                                arrayOf<Class<*>?>(
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                            )
                        }
                        (method as Method).invoke(null, *params) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    args[0] = newLeft
                    // The round constant drops by 40503 per round, reaching -589824 after the 16th
                    // round.
                    sum -= 40503
                }
                resultOf[m.index] = args[0]
                resultOf[m.index + 1] = args[1]
                // The pair-advancing call receives m as both of its arguments. The loop depends on
                // this call to move m.index forward.
                try {
                    val params = arrayOf<Any?>(m, m)
                    var method: Any? = MethodLookup.getCachedMethod(874239138)
                    if (method == null) {
                        val cpuTime = android.os.Process.getElapsedCpuTime()
                        val b: Byte = -1
                        val b1: Byte = (b + 1).toByte()
                        method = MethodLookup.resolveMethod(
                            408 - Drawable.resolveOpacity(0, 0),
                            7 - cpuTime.compareTo(0L),
                            (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                            -1971867332,
                            false,
                            buildMethodName(b, b1.toShort(), (b1 + 1).toByte()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *params)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length must not exceed the input size, or the String constructor throws.
            out[0] = String(resultOf, 0, length)
        }

        // Builds the name of a reflectively resolved method from the name table.
        private fun buildMethodName(start: Byte, count: Short, seed: Byte): String {
            // Mirrors decodeBytesToString, except that the value adds each table byte instead of
            // subtracting it. The read index starts at start + 4.
            var index = start + 4
            var value = seed * 3 + 118
            val scaled = count * 3
            val table: ByteArray? = nameBytes
            // The output holds 1 - 3*count bytes, so count must be 0 or negative for a valid array
            // size.
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position: Int
            if (table == null) {
                value = index + value
                position = 0
            } else {
                position = 0
            }
            while (true) {
                // Write the byte first, then test for the end. This way the last byte is stored
                // before the return.
                bytes[position] = value.toByte()
                index++
                val next = position + 1
                if (position == last) {
                    // The same high-byte String constructor is used here, so each byte becomes one
                    // char in 0..255.
                    return java.lang.String(bytes, 0).toString()
                }
                value += table!![index]
                position = next
            }
        }
    }
}
