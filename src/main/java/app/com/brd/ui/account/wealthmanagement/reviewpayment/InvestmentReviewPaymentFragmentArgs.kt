/*
 * Holds one ReviewFundPaymentModel as navigation arguments and moves it into and out of a Bundle
 * or a SavedStateHandle. The write methods try Parcelable storage before Serializable and reject a
 * model class that is neither. The companion's read methods first check that the key is present,
 * then the model's type, then that the stored value is non-null, and only then build the
 * arguments. Every key and message text is produced at run time by decryptText or decryptString,
 * whose round helpers are Methods fetched through MethodLookup: a cache keyed by an integer id is
 * tried first, and a load runs on a miss. File-level and companion counters are stepped by many
 * calls and kept in 0..127 by % 128, and their parity chooses between branches.
 */
package app.com.brd.ui.account.wealthmanagement.reviewpayment

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import app.com.brd.ui.account.wealthmanagement.custommodel.ReviewFundPaymentModel

import java.io.Serializable
import java.lang.reflect.Method

import kotlin.jvm.JvmStatic

import app.reflect.CharIntHolder
import app.reflect.CounterHolder
import reflect.MethodLookup

/**
 * Byte table read by methodName, which adds its entries one by one to build a name.
 */
private val NAME_TABLE = byteArrayOf()
private val nameTableSize = 253
/**
 * These two counters are stepped only inside decryptText, and each new value is reduced % 128.
 */
private var stringRotatorA = 0
private var stringRotatorB = 1
/**
 * creationState and boundaryState are shared by every instance and are rewritten by the accessors
 * and conversion methods. Their parity decides which branch toBundle and toSavedStateHandle take.
 */
private var creationState = 0
private var boundaryState = 1
private var debugState = 0
private var stepIndex = (debugState + 45) % 128
/**
 * Each of these chars is XOR-ed with a 64-bit constant and cut back to 16 bits before use as a
 * round key (accessFrameKey, boundaryChar), or passed unchanged as the fourth helper argument
 * (stackFrameChar, creationChar).
 */
private var accessFrameKey = '\uca9d'
private var stackFrameChar = '\u24f9'
private var boundaryChar = '\ub276'
private var creationChar = '\u5f03'

// Decrypts a two-char block cipher text through reflectively resolved round functions; the result goes to out[0].
private fun decryptText(length: Int, data: CharArray, out: Array<Any?>) {
    // counter is an object rather than a plain Int, so the reflective helper at the end of each
    // block can read and change the loop position.
    val counter = CounterHolder()
    val result = CharArray(data.size)
    counter.value = 0
    val block = CharArray(2)
    // The block-size step leaves stringRotatorA alone and writes only stringRotatorB, so repeated
    // calls see the same start value until the end of the method moves stringRotatorA.
    val i2 = stringRotatorA + 125
    stringRotatorB = i2 % 128
    // data is consumed two chars at a time, so its size must be even, or the read of counter.value
    // + 1 runs past the end.
    while (counter.value < data.size) {
        val i4 = stringRotatorA + 121
        stringRotatorB = i4 % 128
        block[0] = data[counter.value]
        block[1] = data[counter.value + 1]
        // sum starts at 58224 and drops by 40503 after each round, so after the first round it is
        // 17721. The Int is not masked, so it goes negative in later rounds and the arithmetic
        // wraps as plain Int math.
        var sum = 58224
        var round = 0
        // Each of the 16 rounds updates both halves in turn: block[1] is rebuilt from block[0],
        // and block[0] is then rebuilt from the new block[1].
        while (round < 16) {
            val high = block[1]
            val low = block[0]
            // The mix is (low + sum) XOR ((low shl 4) + k), where k is boundaryChar XOR-ed with
            // the 64-bit constant and truncated to a char. The high half itself is not mixed here
            // and is handed to the helper as its first argument.
            val mixed = (low.code + sum) xor
                    ((low.code shl 4) + (boundaryChar.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
            val shifted = low.code shr 5
            val delta = creationChar
            // The helper receives the old high half, the mix, low shr 5 and the delta char, and
            // returns the new high half as a Char.
            val first = try {
                val args = arrayOf<Any?>(high.code, mixed, shifted, delta.code)
                // The lookup by id comes first, so the load arguments below are computed only on a
                // cache miss.
                var method = MethodLookup.cached(-1840227751)
                if (method == null) {
                    val packed = ExpandableListView.getPackedPositionForGroup(0)
                    // The sign of getPackedPositionForGroup(0) maps to -1, 0 or 1, so the offset
                    // passed to load is 391, 392 or 393.
                    val offset = (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 392
                    val friction = ViewConfiguration.getScrollFriction()
                    val size = (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 9
                    val tag = ((ViewConfiguration.getPressedStateDuration() shr 16) + 52783).toChar()
                    val b: Byte = 0
                    val b1 = (b + 1).toByte()
                    method = MethodLookup.load(
                        offset, size, tag, 742145991, false,
                        methodName(b, b1, (b1 - 1).toByte().toInt()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException, and
                // unwrapping its cause lets the caller see the helper's own exception.
                throw e.cause ?: e
            }
            // block[1] must be written before mixed2 is computed, because the second half-round
            // mixes the new high half, not the old one.
            block[1] = first
            val low2 = block[0]
            // This is the mirror of the first mix, using first in place of low and accessFrameKey
            // in place of boundaryChar.
            val mixed2 = (first.code + sum) xor
                    ((first.code shl 4) + (accessFrameKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
            val shifted2 = first.code shr 5
            val delta2 = stackFrameChar
            val second = try {
                val args = arrayOf<Any?>(low2.code, mixed2, shifted2, delta2.code)
                var method = MethodLookup.cached(-1840227751)
                if (method == null) {
                    val offset = KeyEvent.getDeadChar(0, 0) + 392
                    val size = 10 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                    val tag = (52783 - TextUtils.getTrimmedLength("")).toChar()
                    val b: Byte = 0
                    val b1 = (b + 1).toByte()
                    method = MethodLookup.load(
                        offset, size, tag, 742145991, false,
                        methodName(b, b1, (b1 - 1).toByte().toInt()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // After this write both halves hold this round's values, and the next round reads them
            // fresh.
            block[0] = second
            // Lowering sum by a fixed step gives each of the 16 rounds a different additive term.
            sum -= 40503
            round++
        }
        // The finished pair goes back to the same two positions it was read from, so result lines
        // up with data char for char.
        result[counter.value] = block[0]
        result[counter.value + 1] = block[1]
        // The loop ends only if this helper moves counter.value, because no other line inside the
        // while loop changes it.
        try {
            val args = arrayOf<Any?>(counter, counter)
            var method = MethodLookup.cached(874239138)
            if (method == null) {
                val offset = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 408
                val size = View.getDefaultSize(0, 0) + 6
                val tag = (KeyEvent.getMaxKeyCode() shr 16).toChar()
                val b: Byte = 0
                val b1 = b
                method = MethodLookup.load(
                    offset, size, tag, -1971867332, false,
                    methodName(b, b1, b1.toInt()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Only the first length chars are kept, so length must not exceed data.size. The counter
    // update after this writes stringRotatorA from stringRotatorB.
    val text = String(result, 0, length)
    val i6 = stringRotatorB + 31
    stringRotatorA = i6 % 128
    out[0] = text
}

// Builds the name of a reflectively loaded method from the byte table.
private fun methodName(b: Byte, b1: Byte, i: Int): String {
    val table = NAME_TABLE
    // index starts at 4 - 2b and value at 121 - 3·b1. The name is last + 1 = 2i + 1 bytes long.
    var index = 4 - b * 2
    val last = i * 2
    // At the shown call sites i is 0, so last is 0 and the first pass through the loop returns a
    // single char without reading the table.
    var value = 121 - b1 * 3
    val bytes = ByteArray(last + 1)
    var position = -1
    if (table == null) {
        value = index + value
        index++
    }
    while (true) {
        position++
        bytes[position] = value.toByte()
        // The return check runs right after a byte is written and before the table is read, so the
        // final byte never consumes a table entry.
        if (position == last) {
            // each byte maps to one char with a zero high byte
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
        // Each later byte is the previous one plus the next table entry, with the sum wrapped to a
        // byte on store.
        value += table[index]
        index++
    }
}

/**
 * Navigation arguments that hold one ReviewFundPaymentModel. Equality, hashing, copy and
 * component1 all depend only on that model.
 */
class InvestmentReviewPaymentFragmentArgs(
    reviewFundPaymentModel: ReviewFundPaymentModel
) : NavArgs {
    /**
     * The constructor parameter is kept in a private field, and the public property below reads it
     * through a getter that also steps the shared counters.
     */
    private val paymentModel: ReviewFundPaymentModel = reviewFundPaymentModel

    val reviewFundPaymentModel: ReviewFundPaymentModel
        get() {
            // Both counters are updated before the model is returned, so even a read of the
            // property changes shared state.
            val i1 = boundaryState + 87
            creationState = i1 % 128
            val i2 = creationState
            val model = paymentModel
            val i4 = i2 + 79
            boundaryState = i4 % 128
            return model
        }

    /**
     * The Parcelable check comes first, so a model class that implements both Parcelable and
     * Serializable is stored as Parcelable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ReviewFundPaymentModel::class.java)) {
            // With creationState 0, i1 is 1 and odd, so the else branch runs and asks decryptText
            // for 21 minus the value axisFromString returns for an empty label. Both branches
            // store the same model and differ only in that length.
            val i1 = creationState + 1
            boundaryState = i1 % 128
            val model: ReviewFundPaymentModel
            val key: Any?
            if (i1 % 2 == 0) {
                model = paymentModel
                val length = MotionEvent.axisFromString("") + 54
                val out = arrayOfNulls<Any>(1)
                decryptText(length, charArrayOf(), out)
                key = out[0]
            } else {
                model = paymentModel
                val length = 21 - MotionEvent.axisFromString("")
                val out = arrayOfNulls<Any>(1)
                decryptText(length, charArrayOf(), out)
                key = out[0]
            }
            // The key text is interned, so every instance shares the same String for the key.
            result.putParcelable((key as String).intern(), model as Parcelable)
            return result
        }
        // This is reached only when the model is not Parcelable. The key length is 22 minus
        // combineMeasuredStates(0, 0).
        if (Serializable::class.java.isAssignableFrom(ReviewFundPaymentModel::class.java)) {
            val i1 = creationState + 45
            boundaryState = i1 % 128
            val model = paymentModel
            val length = 22 - View.combineMeasuredStates(0, 0)
            val out = arrayOfNulls<Any>(1)
            decryptText(length, charArrayOf(), out)
            result.putSerializable((out[0] as String).intern(), model as Serializable)
            val i4 = creationState + 89
            boundaryState = i4 % 128
            return result
        }
        // A model class that is neither Parcelable nor Serializable cannot go into a Bundle, so
        // the message starts with its class name and adds decrypted text.
        val name = ReviewFundPaymentModel::class.java.name
        val builder = StringBuilder().append(name)
        val length = ImageFormat.getBitsPerPixel(0) + 63
        val out = arrayOfNulls<Any>(1)
        decryptText(length, charArrayOf(), out)
        throw UnsupportedOperationException(builder.append((out[0] as String).intern()).toString())
    }

    /**
     * Follows the same Parcelable, then Serializable, then exception order as toBundle, but stores
     * the model in a SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // The sign of getZoomControlsTimeout picks the key length as 22, 23 or 24.
        if (Parcelable::class.java.isAssignableFrom(ReviewFundPaymentModel::class.java)) {
            val i1 = creationState + 61
            boundaryState = i1 % 128
            val model = paymentModel
            val timeout = ViewConfiguration.getZoomControlsTimeout()
            val length = 23 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)
            val out = arrayOfNulls<Any>(1)
            decryptText(length, charArrayOf(), out)
            // set stores the model under the decrypted key. Any later read must use the same key
            // text for fromSavedStateHandle to find it.
            result.set((out[0] as String).intern(), model as Parcelable)
            val i4 = creationState + 103
            boundaryState = i4 % 128
            if (i4 % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }
        // The parity of creationState + 7 picks how the key length is computed, and both branches
        // store the same model.
        if (Serializable::class.java.isAssignableFrom(ReviewFundPaymentModel::class.java)) {
            val i1 = creationState + 7
            boundaryState = i1 % 128
            val model: ReviewFundPaymentModel
            val key: Any?
            if (i1 % 2 == 0) {
                model = paymentModel
                val length = 58 / (KeyEvent.getMaxKeyCode() * 24)
                val out = arrayOfNulls<Any>(1)
                decryptText(length, charArrayOf(), out)
                key = out[0]
            } else {
                model = paymentModel
                val length = (KeyEvent.getMaxKeyCode() shr 16) + 22
                val out = arrayOfNulls<Any>(1)
                decryptText(length, charArrayOf(), out)
                key = out[0]
            }
            // The model is stored as Serializable because the Parcelable branch above did not
            // apply.
            result.set((key as String).intern(), model as Serializable)
            return result
        }
        // The unsupported-type message is built the same way as in toBundle, from the class name
        // plus decrypted text.
        val name = ReviewFundPaymentModel::class.java.name
        val builder = StringBuilder().append(name)
        val length = (ViewConfiguration.getFadingEdgeLength() shr 16) + 62
        val out = arrayOfNulls<Any>(1)
        decryptText(length, charArrayOf(), out)
        throw UnsupportedOperationException(builder.append((out[0] as String).intern()).toString())
    }

    /**
     * The text is a decrypted prefix, then the model's own toString, then a decrypted suffix
     * decoded from two chars.
     */
    override fun toString(): String {
        val model = paymentModel
        val length = 58 - android.os.Process.getGidForName("")
        val out = arrayOfNulls<Any>(1)
        decryptText(length, charArrayOf(), out)
        val prefix = (out[0] as String).intern()
        // Appending the model calls its toString, so the output changes whenever the model's text
        // changes.
        val sb = StringBuilder(prefix).append(model)
        val length2 = -MotionEvent.axisFromString("")
        val out2 = arrayOfNulls<Any>(1)
        decryptText(length2, charArrayOf('\u57a3', '\u16de'), out2)
        val text = sb.append((out2[0] as String).intern()).toString()
        val i3 = boundaryState + 45
        creationState = i3 % 128
        return text
    }

    /**
     * The hash is the model's hash alone, which keeps it consistent with equals, since equals also
     * compares only the model.
     */
    override fun hashCode(): Int {
        val i1 = boundaryState + 27
        creationState = i1 % 128
        // The hash is computed between the two counter updates, so both counters move on every
        // call.
        val result = paymentModel.hashCode()
        val i3 = creationState + 71
        boundaryState = i3 % 128
        if (i3 % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Two arguments objects are equal when they are the same object, or when both are
     * InvestmentReviewPaymentFragmentArgs whose models are equal.
     */
    override fun equals(other: Any?): Boolean {
        var i1 = boundaryState
        val i2 = i1 + 47
        var i3 = i2 % 128
        creationState = i3
        if (i2 % 2 != 0) {
            throw NullPointerException()
        }
        // The identity check skips the model comparison when an object is compared with itself.
        if (this === other) {
            i1 += 75
            creationState = i1 % 128
            return true
        }
        // Any other type, or null, gives false.
        if (other !is InvestmentReviewPaymentFragmentArgs) {
            i3 += 77
            boundaryState = i3 % 128
            return false
        }
        val args = other
        // != calls ReviewFundPaymentModel.equals, so equality of the arguments follows that
        // class's own definition.
        if (paymentModel != args.paymentModel) {
            val i4 = boundaryState
            val i5 = i4 + 5
            creationState = i5 % 128
            val i7 = i4 + 85
            creationState = i7 % 128
            return false
        }
        val i9 = boundaryState + 17
        creationState = i9 % 128
        if (i9 % 2 != 0) {
            val i10 = 33 / 0
        }
        return true
    }

    /**
     * With no argument, the copy wraps the same model reference, and the new object is equal to
     * this one under equals.
     */
    fun copy(reviewFundPaymentModel: ReviewFundPaymentModel = this.paymentModel): InvestmentReviewPaymentFragmentArgs {
        val args = InvestmentReviewPaymentFragmentArgs(reviewFundPaymentModel)
        val i1 = boundaryState + 17
        creationState = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
        return args
    }

    /**
     * Lets a destructuring declaration pull the model out of the arguments.
     */
    operator fun component1(): ReviewFundPaymentModel {
        val i1 = boundaryState + 115
        var i2 = i1 % 128
        creationState = i2
        val model: ReviewFundPaymentModel
        if (i1 % 2 != 0) {
            model = paymentModel
            val i3 = 46 / 0
        } else {
            model = paymentModel
        }
        i2 += 63
        boundaryState = i2 % 128
        return model
    }

    companion object {
        /**
         * Byte table read by lookupName, which subtracts its entries one by one to build helper
         * names.
         */
        private val DECODE_TABLE = byteArrayOf()
        private val tableSize = 239
        private var rotatorA = 0
        private var rotatorB = 1
        private var companionCreation = 0
        private var companionBoundary = 1
        /**
         * These three fields are never reassigned in the companion. XOR-ed with the same constant,
         * they form a fixed mask in decryptString's output step.
         */
        private var companionStackFrames = 4970463725918451325L
        private var companionDebug = 457173947
        private var companionKey = '\u767d'

        /**
         * Rebuilds the arguments from a Bundle and throws IllegalArgumentException when the key is
         * absent or the stored value is null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): InvestmentReviewPaymentFragmentArgs {
            // The Bundle's class loader is set to this class's loader so that a Parcelable model
            // can be unparcelled with the app's classes.
            bundle.classLoader =
                InvestmentReviewPaymentFragmentArgs::class.java.classLoader
            val out = arrayOfNulls<Any>(1)
            decryptString(
                charArrayOf(), charArrayOf(),
                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                ViewConfiguration.getFadingEdgeLength() shr 16,
                charArrayOf(), out
            )
            // The presence check comes first, so a missing key throws the message at the end
            // rather than returning a null model.
            if (bundle.containsKey((out[0] as String).intern())) {
                // The Serializable check runs only when the model is not Parcelable. A class that
                // is neither makes the read throw UnsupportedOperationException, as the writers
                // do.
                if (!Parcelable::class.java.isAssignableFrom(ReviewFundPaymentModel::class.java)) {
                    val i2 = companionBoundary + 105
                    companionCreation = i2 % 128
                    if (!Serializable::class.java.isAssignableFrom(ReviewFundPaymentModel::class.java)) {
                        val name = ReviewFundPaymentModel::class.java.name
                        val builder = StringBuilder().append(name)
                        val out2 = arrayOfNulls<Any>(1)
                        decryptString(
                            charArrayOf(), charArrayOf(),
                            ExpandableListView.getPackedPositionGroup(0L).toChar(),
                            TextUtils.getOffsetBefore("", 0),
                            charArrayOf(), out2
                        )
                        throw UnsupportedOperationException(builder.append((out2[0] as String).intern()).toString())
                    }
                }
                val out2 = arrayOfNulls<Any>(1)
                decryptString(
                    charArrayOf(), charArrayOf(),
                    Color.red(0).toChar(),
                    -1 - android.os.Process.getGidForName(""),
                    charArrayOf(), out2
                )
                // The value is cast as nullable, so a key stored with a null value reaches the
                // null branch instead of failing the cast.
                val model = bundle.get((out2[0] as String).intern()) as ReviewFundPaymentModel?
                if (model != null) {
                    val args = InvestmentReviewPaymentFragmentArgs(model)
                    val i3 = companionCreation + 13
                    companionBoundary = i3 % 128
                    if (i3 % 2 == 0) {
                        val i4 = 92 / 0
                    }
                    return args
                }
                // A present key with a null value gets its own IllegalArgumentException message,
                // built from a seed that depends on the sign of getMaxVolume.
                val maxVolume = AudioTrack.getMaxVolume()
                val seed = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 20740).toChar()
                val capsMode = TextUtils.getCapsMode("", 0, 0)
                val out3 = arrayOfNulls<Any>(1)
                decryptString(charArrayOf(), charArrayOf(), seed, capsMode, charArrayOf(), out3)
                throw IllegalArgumentException((out3[0] as String).intern())
            }
            // This message is built only when the key is absent, from a seed of 28820 minus the
            // thread-priority term.
            val seed = (28820 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toChar()
            val maxVolume = AudioTrack.getMaxVolume()
            val offset = 1171810663 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
            val out2 = arrayOfNulls<Any>(1)
            decryptString(charArrayOf(), charArrayOf(), seed, offset, charArrayOf(), out2)
            throw IllegalArgumentException((out2[0] as String).intern())
        }

        /**
         * The SavedStateHandle version of fromBundle, with the same checks in the same order: key
         * present, supported type, then non-null value.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InvestmentReviewPaymentFragmentArgs {
            val seed = (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
            val threadTime = SystemClock.currentThreadTimeMillis()
            val offset = 1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
            val out = arrayOfNulls<Any>(1)
            decryptString(charArrayOf(), charArrayOf(), seed, offset, charArrayOf(), out)
            // contains checks only that the key is present. A key set to null still passes and is
            // rejected later by the null check.
            if (savedStateHandle.contains((out[0] as String).intern())) {
                val i2 = companionBoundary + 65
                companionCreation = i2 % 128
                val parcelable: Boolean
                if (i2 % 2 != 0) {
                    val assignable = Parcelable::class.java.isAssignableFrom(ReviewFundPaymentModel::class.java)
                    val i3 = 19 / 0
                    parcelable = assignable
                } else {
                    parcelable = Parcelable::class.java.isAssignableFrom(ReviewFundPaymentModel::class.java)
                }
                // The Serializable fallback and the unsupported-type exception match the ones in
                // fromBundle.
                if (!parcelable) {
                    val i3 = companionCreation + 71
                    companionBoundary = i3 % 128
                    if (!Serializable::class.java.isAssignableFrom(ReviewFundPaymentModel::class.java)) {
                        val name = ReviewFundPaymentModel::class.java.name
                        val builder = StringBuilder().append(name)
                        val threadTime1 = SystemClock.currentThreadTimeMillis()
                        val seed1 = ((if (threadTime1 < -1L) -1 else if (threadTime1 == -1L) 0 else 1) - 1).toChar()
                        val trimmedLength = TextUtils.getTrimmedLength("")
                        val out2 = arrayOfNulls<Any>(1)
                        decryptString(charArrayOf(), charArrayOf(), seed1, trimmedLength, charArrayOf(), out2)
                        throw UnsupportedOperationException(builder.append((out2[0] as String).intern()).toString())
                    }
                }
                val minVolume = AudioTrack.getMinVolume()
                val seed1 = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                val offset1 = ViewConfiguration.getMinimumFlingVelocity() shr 16
                val out2 = arrayOfNulls<Any>(1)
                decryptString(charArrayOf(), charArrayOf(), seed1, offset1, charArrayOf(), out2)
                // get returns Any?, and the cast to ReviewFundPaymentModel? lets a stored null
                // fall through to the null branch.
                val model = savedStateHandle.get<Any>((out2[0] as String).intern()) as ReviewFundPaymentModel?
                if (model != null) {
                    val args = InvestmentReviewPaymentFragmentArgs(model)
                    val i4 = companionCreation + 117
                    companionBoundary = i4 % 128
                    if (i4 % 2 == 0) {
                        val i5 = 16 / 0
                    }
                    return args
                }
                val pointLength = PointF.length(0.0f, 0.0f)
                val seed2 = ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 26009).toChar()
                val offset2 = 1509612122 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                val out3 = arrayOfNulls<Any>(1)
                decryptString(charArrayOf(), charArrayOf(), seed2, offset2, charArrayOf(), out3)
                throw IllegalArgumentException((out3[0] as String).intern())
            }
            // A missing key ends in IllegalArgumentException with a message built from this seed
            // and offset.
            val seed1 = ((ViewConfiguration.getTouchSlop() shr 8) + 28820).toChar()
            val offset1 = 1171810662 - TextUtils.getOffsetBefore("", 0)
            val out2 = arrayOfNulls<Any>(1)
            decryptString(charArrayOf(), charArrayOf(), seed1, offset1, charArrayOf(), out2)
            throw IllegalArgumentException((out2[0] as String).intern())
        }

        // Decrypts a stream-ciphered string through reflectively resolved helpers; the result goes to out[0].
        private fun decryptString(
            key: CharArray,
            data: CharArray,
            seed: Char,
            offset: Int,
            table: CharArray,
            out: Array<Any?>
        ) {
            // support carries the running index and the current char between the reflective
            // helpers, which take it as their first argument.
            val support = CharIntHolder()
            val keyLength = key.size
            val keyCopy = CharArray(keyLength)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)
            // The key and table are copied, so the changes below never touch the caller's arrays.
            System.arraycopy(key, 0, keyCopy, 0, keyLength)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            // Only the first key char is changed by the seed, and only table entry 2 by the
            // offset. The rest of the state evolves inside the loop.
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            // Adding offset to a char wraps modulo 65536 when it is converted back with toChar.
            tableCopy[2] = (tableCopy[2].code + offset).toChar()
            val size = data.size
            val result = CharArray(size)
            support.index = 0
            // Each pass decodes one char of data. The index moves forward once per pass at the end
            // of the loop.
            while (support.index < size) {
                val i2 = rotatorA + 11
                rotatorB = i2 % 128
                val first: Int
                val second: Int
                try {
                    var method = MethodLookup.cached(-616750766)
                    if (method == null) {
                        val offset1 = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 362
                        val timeout = ViewConfiguration.getZoomControlsTimeout()
                        val size1 = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 5
                        val tag = (Color.alpha(0) + 48927).toChar()
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        method = MethodLookup.load(
                            offset1, size1, tag, 1699824844, false,
                            lookupName(b.toInt(), b1.toInt(), (b1.toInt() or 0xe).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    // The first two helpers each read support and return an index. first selects a
                    // table entry, and second selects a key slot and a table slot.
                    first = (method as Method).invoke(null, support) as Int
                    var method2 = MethodLookup.cached(-2127209001)
                    if (method2 == null) {
                        val offset2 = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 60
                        val size2 = Drawable.resolveOpacity(0, 0) + 6
                        val cpuTime = android.os.Process.getElapsedCpuTime()
                        method2 = MethodLookup.load(
                            offset2, size2,
                            ((if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 43248).toChar(),
                            1062811721, false, "", arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    second = (method2 as Method).invoke(null, support) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key slot is chosen by support.index % 4, so only key positions 0 to 3 feed
                // this product. Index 5 uses slot 1.
                val mixed = keyCopy[support.index % 4].code * 32718
                val entry = tableCopy[first]
                try {
                    var method = MethodLookup.cached(1900689338)
                    if (method == null) {
                        val offset3 = TextUtils.lastIndexOf("", '0') + 375
                        val size3 = TextUtils.indexOf("", "") + 6
                        val friction = ViewConfiguration.getScrollFriction()
                        val tag = (58977 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)).toChar()
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        method = MethodLookup.load(
                            offset3, size3, tag, -819572188, false,
                            lookupName(b.toInt(), b1.toInt(), b1.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, support, mixed, entry.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both products scale a key char by 32718, and the product is passed as an Int
                // without any mask.
                val mixed2 = keyCopy[second].code * 32718
                val entry2 = tableCopy[first]
                val replaced = try {
                    var method = MethodLookup.cached(622277679)
                    if (method == null) {
                        val offset4 = Color.alpha(0) + 448
                        val size4 = 6 - View.combineMeasuredStates(0, 0)
                        val tag = ((ViewConfiguration.getScrollBarSize() shr 8) + 59491).toChar()
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        method = MethodLookup.load(
                            offset4, size4, tag, -1686416975, false,
                            lookupName(b.toInt(), b1.toInt(), (b1 + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, mixed2, entry2.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The helper's result replaces tableCopy[second], so later chars see a table
                // changed by earlier ones.
                tableCopy[second] = replaced
                // keyCopy[second] takes support.current, which the third helper can set. The
                // output step below reads this updated key char.
                keyCopy[second] = support.current
                // The output char is data XOR the updated key char XOR the companion mask, with
                // the result truncated back to 16 bits.
                result[support.index] = (data[support.index].code.toLong() xor keyCopy[second].code.toLong() xor
                        (companionStackFrames xor 0x44faa26c9055767dL) xor
                        (companionDebug.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                        (companionKey.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                // The index is moved here, after the char is written, so each output position is
                // written once per pass.
                support.index++
                val i6 = rotatorA + 45
                rotatorB = i6 % 128
            }
            // The whole result array becomes the string, so the output has exactly data.size
            // chars.
            out[0] = String(result)
        }

        // Builds the name of a reflectively loaded method from the byte table.
        private fun lookupName(start: Int, count: Int, base: Int): String {
            // index starts at start + 4 and value at 4·base + 66. The name is count·3 + 1 bytes
            // long.
            var index = start + 4
            // At the shown call sites count is 0, so size is 1 and the name is the single starting
            // byte, with no table read.
            var value = base * 4 + 66
            val size = count * 3 + 1
            val table = DECODE_TABLE
            val bytes = ByteArray(size)
            var position: Int
            if (table == null) {
                value = -value + size
                position = 0
            } else {
                position = 0
            }
            // The return check uses next before the table read, so the final byte does not consume
            // a table entry. Each earlier step subtracts the next entry from value.
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                index++
                if (next == size) {
                    // each byte maps to one char with a zero high byte
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value = -table[index] + value
                position = next
            }
        }
    }
}
