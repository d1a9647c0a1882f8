/*
 * Carries one GetBill.GNBBill between navigation destinations and converts it to and from a Bundle
 * or a SavedStateHandle, picking the Parcelable or Serializable path from the bill's class. Every
 * key and error text is made at runtime by two companion helpers: decrypt, which turns pairs of
 * ints into chars through a 16-round Feistel loop, and decode, which builds a string one char at a
 * time from byte or short tables. Both helpers look up methods through MethodRegistry and call
 * them reflectively. Nearly every member also updates mutable counter pairs held in the companion,
 * without synchronization. The companion init must run initCipherKeys before decrypt can read
 * cipherKeys.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.pay

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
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

import com.veldarex.shared.data.model.paymentsmodels.GetBill

import guard.BlockCipherState
import guard.CharDecodeState
import guard.MethodRegistry

import java.io.Serializable
import java.lang.reflect.Method

/**
 * The bill passed in is the only instance state, so equality, hashing, copies and destructuring
 * all depend on billValue alone.
 */
class PayUtilityBillFragmentArgs(bill: GetBill.GNBBill) : NavArgs {
    private val billValue: GetBill.GNBBill = bill

    /**
     * Returns billValue unchanged; the arithmetic around it only rewrites oddCounter. With
     * evenCounter at 0, oddCounter becomes 33 and then 7, and the parity test sees 7, which is
     * odd, so the bill is returned.
     */
    val bill: GetBill.GNBBill
        get() {
            val even = evenCounter
            oddCounter = (even + 33) % 128
            val bill = billValue
            val step = even + 7
            oddCounter = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return bill
        }

    /**
     * The type checks run on the class, not on the value, so a given GNBBill class always takes
     * the same branch: Parcelable first, then Serializable, else UnsupportedOperationException
     * naming the class.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (!Parcelable::class.java.isAssignableFrom(GetBill.GNBBill::class.java)) {
            if (Serializable::class.java.isAssignableFrom(GetBill.GNBBill::class.java)) {
                oddCounter = (evenCounter + 53) % 128
                val bill = billValue
                val key = arrayOfNulls<Any>(1)
                // The key comes from the same encrypted int pair used by every store path in this
                // class and in toSavedStateHandle. The first argument only sets how many decrypted
                // chars are kept.
                decrypt(
                    4 - ExpandableListView.getPackedPositionType(0L),
                    intArrayOf(-1559572981, -1041751292),
                    key
                )
                // The cast cannot fail here, because the enclosing check has just shown that
                // GNBBill is Serializable.
                result.putSerializable((key[0] as String).intern(), bill as Serializable)
                return result
            }
            val name = GetBill.GNBBill::class.java.name
            val minVolume = AudioTrack.getMinVolume()
            val message = arrayOfNulls<Any>(1)
            decrypt(
                62 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                intArrayOf(),
                message
            )
            // The thrown message is the fully qualified class name followed by a decrypted suffix.
            throw UnsupportedOperationException(name + (message[0] as String).intern())
        }
        // This is the Parcelable path, the one taken whenever GNBBill implements Parcelable, even
        // if it also implements Serializable.
        oddCounter = (evenCounter + 99) % 128
        val bill = billValue
        val key = arrayOfNulls<Any>(1)
        decrypt(4 - KeyEvent.keyCodeFromString(""), intArrayOf(-1559572981, -1041751292), key)
        result.putParcelable((key[0] as String).intern(), bill as Parcelable)
        return result
    }

    /**
     * Uses the same decision order as toBundle, but tests Parcelable first and writes with
     * SavedStateHandle.set, so a later fromSavedStateHandle can read the value back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(GetBill.GNBBill::class.java)) {
            val step = evenCounter + 105
            oddCounter = step % 128
            val bill = billValue
            val threadTime = SystemClock.currentThreadTimeMillis()
            val threadTimeSign = if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1
            // The kept-char count is derived here. With evenCounter at 0, step is 105, which is
            // odd, so the count is sign + 3. A thread CPU time of zero or more gives sign 1, so
            // the count is 4.
            val length = if (step % 2 == 0) threadTimeSign + 4 else threadTimeSign + 3
            val key = arrayOfNulls<Any>(1)
            decrypt(length, intArrayOf(-1559572981, -1041751292), key)
            result.set((key[0] as String).intern(), bill as Parcelable)
            return result
        }
        // This path runs only for a Serializable class that is not Parcelable. It updates
        // evenCounter from oddCounter, the reverse direction from the Parcelable branch above.
        if (Serializable::class.java.isAssignableFrom(GetBill.GNBBill::class.java)) {
            val step = oddCounter + 15
            evenCounter = step % 128
            val bill = billValue
            val length = if (step % 2 != 0) {
                5 % Drawable.resolveOpacity(1, 1)
            } else {
                Drawable.resolveOpacity(0, 0) + 4
            }
            val key = arrayOfNulls<Any>(1)
            decrypt(length, intArrayOf(-1559572981, -1041751292), key)
            result.set((key[0] as String).intern(), bill as Serializable)
            return result
        }
        // This is reached only when GNBBill is neither Parcelable nor Serializable. The exception
        // text is the class name plus a decrypted suffix, as in toBundle.
        val name = GetBill.GNBBill::class.java.name
        val message = arrayOfNulls<Any>(1)
        decrypt(KeyEvent.getDeadChar(0, 0) + 62, intArrayOf(), message)
        throw UnsupportedOperationException(name + (message[0] as String).intern())
    }

    /**
     * The result is a decrypted prefix, then the bill's own toString, then a decrypted suffix. The
     * suffix length is the sign of elapsedRealtimeNanos, so a positive clock keeps exactly one
     * char.
     */
    override fun toString(): String {
        val bill = billValue
        val prefix = arrayOfNulls<Any>(1)
        decrypt(View.combineMeasuredStates(0, 0) + 32, intArrayOf(), prefix)
        val builder = StringBuilder((prefix[0] as String).intern()).append(bill)
        val nanos = SystemClock.elapsedRealtimeNanos()
        val nanosSign = if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1
        val suffix = arrayOfNulls<Any>(1)
        decrypt(nanosSign, intArrayOf(-666030961, -301137534), suffix)
        val text = builder.append((suffix[0] as String).intern()).toString()
        oddCounter = (evenCounter + 89) % 128
        return text
    }

    /**
     * Delegates to billValue.hashCode, so two args holding equal bills hash alike, matching
     * equals, which compares billValue.
     */
    override fun hashCode(): Int {
        oddCounter = (evenCounter + 41) % 128
        val hashCode = billValue.hashCode()
        val step = evenCounter + 25
        oddCounter = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return hashCode
    }

    /**
     * The identity check comes first, so an object compared with itself is true without looking at
     * the bill.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            evenCounter = (oddCounter + 1) % 128
            return true
        }
        // For two instances of this class the result is the bill's own equals, reached through the
        // == operator.
        if (other is PayUtilityBillFragmentArgs) {
            if (billValue != other.billValue) {
                oddCounter = (evenCounter + 95) % 128
                return false
            }
            return true
        }
        val step = oddCounter + 29
        evenCounter = step % 128
        return step % 2 != 0
    }

    /**
     * The default argument is evaluated at call time, so copy() with no argument wraps the current
     * billValue in a new instance. Equality with the original then holds.
     */
    fun copy(bill: GetBill.GNBBill = billValue): PayUtilityBillFragmentArgs {
        val args = PayUtilityBillFragmentArgs(bill)
        evenCounter = (oddCounter + 59) % 128
        return args
    }

    /**
     * Lets callers destructure with val (bill) = args. With oddCounter at 1, step is 52, which is
     * even, so the bill is returned and evenCounter ends at 52.
     */
    operator fun component1(): GetBill.GNBBill {
        val odd = oddCounter
        evenCounter = (odd + 49) % 128
        val bill = billValue
        val step = odd + 51
        evenCounter = step % 128
        if (step % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return bill
    }

    companion object {
        /**
         * Table entries and keys are xored with this 64-bit constant before use. Because the
         * results are then cut to Int, Short or Byte, only the low bits of MASK affect any value.
         */
        private const val MASK = 0x2b0eaabdaf2d6d33L

        /**
         * Stays null until initCipherKeys runs from the companion init. Decrypt only reads this
         * array and builds transformed copies, so the stored array is never replaced by a decrypt
         * call.
         */
        private var cipherKeys: IntArray? = null
        private val lookupBytes: ByteArray = byteArrayOf()
        private val nameBase = 187
        private var cipherEvenCounter = 0
        private var cipherOddCounter = 1
        /**
         * Each update sets one counter of a pair to (the other + an odd constant) % 128. Starting
         * from 0 and 1 with non-negative sums, both stay within 0..127, and the parity of the sum
         * picks some branches.
         */
        private var evenCounter = 0
        private var oddCounter = 1
        /**
         * Used only by the companion init block.
         */
        private var initEvenCounter = 0
        private var initOddCounter = 1

        /**
         * Decode reads this table only when byteTable is null or the byte path is not chosen.
         */
        private var shortTable: ShortArray? = null
        private val textLookupBytes: ByteArray = byteArrayOf()
        private val textNameBase = 180
        private var textEvenCounter = 0
        private var textOddCounter = 1
        /**
         * Written by fromBundle and fromSavedStateHandle, which do not share counters with the
         * instance members.
         */
        private var argsEvenCounter = 0
        private var argsOddCounter = 1
        /**
         * These three keys are passed to the reflective helpers or xored with MASK to give table
         * offsets. Decode reads them and never writes them.
         */
        private var offsetKey = 1958341111
        private var charKey = -1355977442
        private var outputKey = 927754748
        /**
         * Decode reads this table backwards, one entry per char, after each entry is xored with
         * MASK.
         */
        private var byteTable: ByteArray? = byteArrayOf()

        /**
         * initCipherKeys runs before the counter step, so cipherKeys is set before any member can
         * reach decrypt. With initOddCounter at 1, step is 64, which is even, so no exception is
         * thrown and initEvenCounter becomes 64.
         */
        init {
            initCipherKeys()
            val step = initOddCounter + 63
            initEvenCounter = step % 128
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        /**
         * Sets cipherKeys to a new empty array, which replaces null and satisfies the non-null
         * assertion on keys in decrypt.
         */
        internal fun initCipherKeys() {
            cipherKeys = intArrayOf()
        }

        /**
         * JvmStatic lets Java callers use PayUtilityBillFragmentArgs.fromBundle(bundle) directly,
         * not only through the Companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): PayUtilityBillFragmentArgs {
            argsOddCounter = (argsEvenCounter + 37) % 128
            // The bundle needs this class's loader to unmarshal an app-defined Parcelable or
            // Serializable. Without it, reading the bill can fail to find the class.
            bundle.setClassLoader(PayUtilityBillFragmentArgs::class.java.classLoader)
            val key = arrayOfNulls<Any>(1)
            decode(
                -47 - TextUtils.lastIndexOf("", '0', 0),
                TextUtils.indexOf("", "", 0) + 611023676,
                KeyEvent.keyCodeFromString("").toShort(),
                KeyEvent.normalizeMetaState(0).toByte(),
                1738472339 - TextUtils.indexOf("", "", 0, 0),
                key
            )
            // A missing key and a key stored with a null value are told apart. The first goes to
            // the final IllegalArgumentException below, and the second goes to the one after the
            // null check.
            if (bundle.containsKey((key[0] as String).intern())) {
                // The UnsupportedOperationException is thrown only when GNBBill is neither
                // Parcelable nor Serializable. Every other case falls through to read the value.
                if (!Parcelable::class.java.isAssignableFrom(GetBill.GNBBill::class.java)) {
                    argsOddCounter = (argsEvenCounter + 39) % 128
                    if (!Serializable::class.java.isAssignableFrom(GetBill.GNBBill::class.java)) {
                        val name = GetBill.GNBBill::class.java.name
                        val maxVolume = AudioTrack.getMaxVolume()
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val message = arrayOfNulls<Any>(1)
                        decode(
                            -45 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 611023680,
                            (-1 - MotionEvent.axisFromString("")).toShort(),
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toByte(),
                            1738472273 - Color.blue(0),
                            message
                        )
                        throw UnsupportedOperationException(name + (message[0] as String).intern())
                    }
                }
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val billKey = arrayOfNulls<Any>(1)
                decode(
                    ExpandableListView.getPackedPositionType(0L) - 46,
                    Color.rgb(0, 0, 0) + 627800892,
                    (ViewConfiguration.getScrollDefaultDelay() shr 16).toShort(),
                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toByte(),
                    1738472339 - TextUtils.getOffsetAfter("", 0),
                    billKey
                )
                // The safe-typed cast lets a stored null reach the error branch below. A value of
                // another class throws ClassCastException here instead.
                val bill = bundle.get((billKey[0] as String).intern()) as GetBill.GNBBill?
                if (bill != null) {
                    val args = PayUtilityBillFragmentArgs(bill)
                    // With argsEvenCounter at 0, step is 9, which is odd, so the new args are
                    // returned and argsOddCounter becomes 9.
                    val step = argsEvenCounter + 9
                    argsOddCounter = step % 128
                    if (step % 2 == 0) {
                        throw NullPointerException()
                    }
                    return args
                }
                val message = arrayOfNulls<Any>(1)
                decode(
                    -46 - Color.alpha(0),
                    611023790 - AndroidCharacter.getMirror('0').code,
                    TextUtils.getCapsMode("", 0, 0).toShort(),
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toByte(),
                    ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 1738472306,
                    message
                )
                throw IllegalArgumentException((message[0] as String).intern())
            }
            // This is reached only when the bundle has no entry under the decoded key.
            val nanos = SystemClock.elapsedRealtimeNanos()
            val message = arrayOfNulls<Any>(1)
            decode(
                (ViewConfiguration.getTapTimeout() shr 16) - 46,
                ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 611023808,
                Color.red(0).toShort(),
                ((if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) - 1).toByte(),
                1738472322 - ExpandableListView.getPackedPositionChild(0L),
                message
            )
            throw IllegalArgumentException((message[0] as String).intern())
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PayUtilityBillFragmentArgs {
            argsOddCounter = (argsEvenCounter + 91) % 128
            val maxVolume = AudioTrack.getMaxVolume()
            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
            val key = arrayOfNulls<Any>(1)
            decode(
                -46 - (ViewConfiguration.getLongPressTimeout() shr 16),
                TextUtils.getOffsetBefore("", 0) + 611023676,
                (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toShort(),
                (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toByte(),
                1738472339 - TextUtils.getOffsetBefore("", 0),
                key
            )
            // As in fromBundle, an absent key goes to the last throw, and a present but null value
            // goes to the throw after the null check.
            if (savedStateHandle.contains((key[0] as String).intern())) {
                if (!Parcelable::class.java.isAssignableFrom(GetBill.GNBBill::class.java)) {
                    argsEvenCounter = (argsOddCounter + 1) % 128
                    if (!Serializable::class.java.isAssignableFrom(GetBill.GNBBill::class.java)) {
                        val name = GetBill.GNBBill::class.java.name
                        val message = arrayOfNulls<Any>(1)
                        decode(
                            (ViewConfiguration.getEdgeSlop() shr 16) - 46,
                            611023679 - ImageFormat.getBitsPerPixel(0),
                            (KeyEvent.getModifierMetaStateMask().toByte() + 1).toShort(),
                            ExpandableListView.getPackedPositionGroup(0L).toByte(),
                            ExpandableListView.getPackedPositionGroup(0L) + 1738472273,
                            message
                        )
                        throw UnsupportedOperationException(name + (message[0] as String).intern())
                    }
                }
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val billKey = arrayOfNulls<Any>(1)
                decode(
                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) - 46,
                    611023675 - TextUtils.lastIndexOf("", '0', 0),
                    (ViewConfiguration.getPressedStateDuration() shr 16).toShort(),
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16).toByte(),
                    TextUtils.lastIndexOf("", '0') + 1738472340,
                    billKey
                )
                // The typed get returns null for an absent or null entry, which sends control to
                // the IllegalArgumentException below.
                val bill = savedStateHandle.get<GetBill.GNBBill>((billKey[0] as String).intern())
                if (bill != null) {
                    // Unlike fromBundle, the success path here updates no counter.
                    return PayUtilityBillFragmentArgs(bill)
                }
                val message = arrayOfNulls<Any>(1)
                decode(
                    -47 - TextUtils.lastIndexOf("", '0'),
                    611023885 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                    (TextUtils.indexOf("", '0', 0, 0) + 1).toShort(),
                    (TextUtils.indexOf("", '0', 0) + 1).toByte(),
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 1738472306,
                    message
                )
                throw IllegalArgumentException((message[0] as String).intern())
            }
            val message = arrayOfNulls<Any>(1)
            decode(
                -46 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                View.MeasureSpec.makeMeasureSpec(0, 0) + 611023808,
                (android.os.Process.myPid() shr 22).toShort(),
                TextUtils.getTrimmedLength("").toByte(),
                1738472323 - ExpandableListView.getPackedPositionGroup(0L),
                message
            )
            throw IllegalArgumentException((message[0] as String).intern())
        }

        // Decrypts a string stored as pairs of ints, using round functions resolved reflectively.
        private fun decrypt(length: Int, data: IntArray, out: Array<Any?>) {
            // state holds the two 32-bit halves and the current data index, and it is the object
            // passed to the reflective helpers.
            val state = BlockCipherState()
            val block = CharArray(4)
            // Each int yields two 16-bit chars, so the output buffer has twice as many slots as
            // data has ints.
            val chars = CharArray(data.size * 2)
            // Each key is passed through a reflectively found one-int method. Only the size of the
            // resulting array is used afterwards, to size roundKeys.
            var keys = cipherKeys
            if (keys != null) {
                val keyCount = keys.size
                val transformed = IntArray(keyCount)
                for (index in 0 until keyCount) {
                    val key = keys[index]
                    transformed[index] = try {
                        var method = MethodRegistry.cached(-642622809)
                        if (method == null) {
                            method = MethodRegistry.resolve(
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 511,
                                3 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                (37198 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                                1742618425,
                                false,
                                buildName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target. The cause is
                        // rethrown when there is one, so callers see the original exception, and
                        // otherwise the throwable itself is rethrown.
                        throw e.cause ?: e
                    }
                }
                keys = transformed
            }
            // The non-null assertion relies on the companion init having set cipherKeys. If it has
            // not, this line throws NullPointerException.
            val size = keys!!.size
            val roundKeys = IntArray(size)
            // The second pass builds the key values actually copied into roundKeys. Both resolve
            // branches use the same registry id and built name, and only the way the small
            // arguments are computed differs by parity.
            var source = cipherKeys
            if (source != null) {
                val sourceSize = source.size
                val transformed = IntArray(sourceSize)
                for (index in 0 until sourceSize) {
                    val step = cipherOddCounter + 71
                    cipherEvenCounter = step % 128
                    val key = source[index]
                    transformed[index] = try {
                        var method = MethodRegistry.cached(-642622809)
                        if (method == null) {
                            method = if (step % 2 != 0) {
                                MethodRegistry.resolve(
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 511,
                                    TextUtils.indexOf("", "", 0, 0) + 3,
                                    (37198 - View.resolveSize(0, 0)).toChar(),
                                    1742618425,
                                    false,
                                    buildName(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            } else {
                                MethodRegistry.resolve(
                                    View.getDefaultSize(0, 0) + 511,
                                    3 - Drawable.resolveOpacity(0, 0),
                                    (TextUtils.lastIndexOf("", '0', 0, 0) + 37199).toChar(),
                                    1742618425,
                                    false,
                                    buildName(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                source = transformed
            }
            // Copies the first size transformed keys. Rounds index up to 17, so the key count must
            // be at least 18 for any non-empty data.
            System.arraycopy(source, 0, roundKeys, 0, size)
            state.index = 0
            cipherEvenCounter = (cipherOddCounter + 91) % 128
            // Nothing in this loop body advances state.index. The only call that receives state
            // after the block is stored is the helper at the end, so moving on to the next int
            // pair depends on that call.
            while (state.index < data.size) {
                // Splitting each int into its high and low chars and joining them again gives back
                // the same int. For example, 0x12345678 becomes the chars 0x1234 and 0x5678, and
                // then left is 0x12345678 again.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The keys are reversed here and again after the block, so each block starts with
                // the same order. Reading the schedule reversed runs the rounds in the opposite
                // order to the one that made data.
                BlockCipherState.reverseKeys(roundKeys)
                var round = 0
                while (round < 16) {
                    val step = cipherEvenCounter + 101
                    cipherOddCounter = step % 128
                    // In each round, left is xored with the round key and passed through
                    // roundFunction. A reflective helper combines that with state, and then the
                    // halves rotate, so the old right becomes left and the helper's result becomes
                    // right.
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    val result = try {
                        var method = MethodRegistry.cached(1115630962)
                        if (method == null) {
                            method = if (step % 2 == 0) {
                                MethodRegistry.resolve(
                                    535 - View.combineMeasuredStates(0, 0),
                                    KeyEvent.getModifierMetaStateMask().toByte() + 4,
                                    Drawable.resolveOpacity(0, 0).toChar(),
                                    -65845012,
                                    false,
                                    buildName(0, 0, 1),
                                    arrayOf<Class<*>>(
                                        Any::class.java,
                                        Int::class.javaPrimitiveType!!,
                                        Any::class.java,
                                        Any::class.java
                                    )
                                )
                            } else {
                                val maxVolume = AudioTrack.getMaxVolume()
                                MethodRegistry.resolve(
                                    535 - (ViewConfiguration.getEdgeSlop() shr 16),
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 3,
                                    ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(),
                                    -65845012,
                                    false,
                                    buildName(0, 0, 1),
                                    arrayOf<Class<*>>(
                                        Any::class.java,
                                        Int::class.javaPrimitiveType!!,
                                        Any::class.java,
                                        Any::class.java
                                    )
                                )
                            }
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = result
                    round += if (step % 2 == 0) 24 else 1
                }
                // This undoes the swap from the last round, then xors the two halves with keys 16
                // and 17, which the rounds do not use.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // The unsigned shift puts the top 16 bits into the high char without sign
                // extension before each half is split back into two chars.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.reverseKeys(roundKeys)
                // An index of i fills chars 2i to 2i+3, so the pair at i and i+1 lands right after
                // the chars from earlier pairs, because index moves two ints per block.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                try {
                    var method = MethodRegistry.cached(-286704317)
                    if (method == null) {
                        method = MethodRegistry.resolve(
                            72 - AndroidCharacter.getMirror('0').code,
                            Color.green(0) + 6,
                            (10248 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                            1350916317,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, so the caller's length argument cuts off the
            // decrypted text. It must not exceed twice data.size.
            out[0] = String(chars, 0, length)
        }

        // Builds a reflective method name from the lookup bytes.
        private fun buildName(seed: Short, offset: Int, start: Int): String {
            // Every caller passes seed 0, so count is 0, the result has one element and last is 0.
            // The loop stores start + 100 once and returns without reading lookupBytes. A start of
            // 0 stores 100, and a start of 1 stores 101.
            var value = start + 100
            var position = offset * 4 + 4
            val count = seed * 3
            val source = lookupBytes
            val result = ByteArray(1 - count)
            val last = 0 - count
            var index = 0
            if (source == null) {
                position++
                value = last + value
            }
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    // The String(byte[], hibyte) constructor maps each byte to a char whose high
                    // byte is hibyte. With 0, each byte gives a char in 0..255.
                    return java.lang.String(result, 0).toString()
                }
                index++
                val step = source[position]
                position++
                value += step
            }
        }

        // Decodes a string character by character from the byte or short table.
        private fun decode(start: Int, offset: Int, shift: Short, flip: Byte, seed: Int, out: Array<Any?>) {
            // state carries the table position, the char count, and the current and previous chars
            // between this method and the reflective helper that sets the first char.
            val state = CharDecodeState()
            val builder = StringBuilder()
            val charKeyValue = charKey
            // The helper gets start and charKey. A result of -1 means the length is not encoded in
            // start and must be read from a table instead.
            var length = try {
                var method = MethodRegistry.cached(-1536757839)
                if (method == null) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    method = MethodRegistry.resolve(
                        (ViewConfiguration.getEdgeSlop() shr 16) + 184,
                        (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 5,
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                        436898351,
                        false,
                        buildMethodName(0, 1, 0),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, start, charKeyValue) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // fromTable also shifts the starting position by one, so the table entry that holds
            // the length is not read again as a char delta.
            val fromTable = if (length == -1) 1 else 0
            if (fromTable != 0) {
                // Builds a transformed copy for the length lookup, but the reads below still index
                // byteTable itself. The copy only decides, by being non-null, which table supplies
                // the length.
                var bytes = byteTable
                if (bytes != null) {
                    val byteCount = bytes.size
                    val transformed = ByteArray(byteCount)
                    for (index in 0 until byteCount) {
                        textOddCounter = (textEvenCounter + 113) % 128
                        val value = bytes[index]
                        transformed[index] = try {
                            var method = MethodRegistry.cached(1027704143)
                            if (method == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                method = MethodRegistry.resolve(
                                    344 - View.combineMeasuredStates(0, 0),
                                    6 - (android.os.Process.myTid() shr 22),
                                    ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(),
                                    -2094145327,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = transformed
                }
                if (bytes != null) {
                    textEvenCounter = (textOddCounter + 83) % 128
                    val table = byteTable
                    val offsetKeyValue = offsetKey
                    val tableIndex = try {
                        var method = MethodRegistry.cached(-1536757839)
                        if (method == null) {
                            val cpuTime = android.os.Process.getElapsedCpuTime()
                            method = MethodRegistry.resolve(
                                185 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1),
                                6 - KeyEvent.getDeadChar(0, 0),
                                Drawable.resolveOpacity(0, 0).toChar(),
                                436898351,
                                false,
                                buildMethodName(0, 1, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, offset, offsetKeyValue) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The table entry and charKey are each xored with MASK, added, and cut to a
                    // byte, so the length is in -128..127. Any result of 0 or less produces an
                    // empty string at the end.
                    length = ((table!![tableIndex].toLong() xor MASK).toInt().toByte() +
                            (charKey.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    // The short path indexes the table directly by offset plus the MASKed
                    // offsetKey. The length is cut to a short instead of a byte.
                    length = ((shortTable!![offset + (offsetKey.toLong() xor MASK).toInt()].toLong() xor MASK)
                        .toInt().toShort() + (charKey.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            // A length of 0 or less skips all building, so out[0] receives the empty builder
            // contents.
            if (length > 0) {
                // The position starts at the last entry of the run and is decremented per char.
                // For a length of 3, fromTable of 0 and a MASKed offset key of k, it starts at
                // offset + 1 + k and the loop reads two entries, offset + 1 + k and then offset +
                // k.
                state.position = offset + length - 2 + (offsetKey.toLong() xor MASK).toInt() + fromTable
                val outputKeyValue = outputKey
                // This helper receives state, seed, outputKey and the builder. Its return value is
                // treated as the builder and gets state.current appended, which makes it the first
                // char of the result.
                val target = try {
                    var method = MethodRegistry.cached(1851659315)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        method = MethodRegistry.resolve(
                            141 - android.os.Process.getGidForName(""),
                            6 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            (28755 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar(),
                            -802000467,
                            false,
                            buildMethodName(0, 0, 0),
                            arrayOf<Class<*>>(
                                Any::class.java,
                                Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!,
                                Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, state, seed, outputKeyValue, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(state.current)
                state.previous = state.current
                var bytes = byteTable
                if (bytes != null) {
                    val byteCount = bytes.size
                    val transformed = ByteArray(byteCount)
                    for (index in 0 until byteCount) {
                        transformed[index] = (bytes[index].toLong() xor MASK).toInt().toByte()
                    }
                    bytes = transformed
                }
                // The byte table is used only when byteTable is non-null and textEvenCounter + 65
                // is odd. With textEvenCounter at 0, step is 65, so the bytes are chosen.
                val useBytes = if (bytes != null) {
                    val step = textEvenCounter + 65
                    textOddCounter = step % 128
                    if (step % 2 != 0) 1 else 0
                } else {
                    0
                }
                state.count = 1
                // Each char after the first is the previous char plus ((entry + shift), cut to the
                // table's width, xor flip). Because the chars form a chain, one wrong entry shifts
                // every later char.
                while (state.count < length) {
                    if (useBytes != 0) {
                        // Entries are xored with MASK here too, the same treatment as the length
                        // reads, before shift and flip are applied.
                        val value = (byteTable!![state.position--].toLong() xor MASK).toInt().toByte()
                        state.current =
                            (state.previous.code + ((value + shift).toByte().toInt() xor flip.toInt())).toChar()
                    } else {
                        val value = (shortTable!![state.position--].toLong() xor MASK).toInt().toShort()
                        state.current =
                            (state.previous.code + ((value + shift).toShort().toInt() xor flip.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // The result is returned through out, as in decrypt, so callers read slot 0 and cast
            // it to String.
            out[0] = builder.toString()
        }

        // Builds a reflective method name from the text lookup bytes.
        private fun buildMethodName(seed: Byte, offset: Byte, start: Int): String {
            // Every caller passes seed 0, so one byte is stored, 110 - offset * 2, and
            // textLookupBytes is never read. An offset of 1 stores 108 and an offset of 0 stores
            // 110. start only moves position, which is not used before the return.
            var position = start * 3 + 4
            val count = seed * 3
            val source = textLookupBytes
            var value = 110 - offset * 2
            val result = ByteArray(1 - count)
            val last = 0 - count
            var index = 0
            if (source == null) {
                value = position + last
                position++
            }
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    return java.lang.String(result, 0).toString()
                }
                index++
                value += source[position]
                position++
            }
        }
    }
}
