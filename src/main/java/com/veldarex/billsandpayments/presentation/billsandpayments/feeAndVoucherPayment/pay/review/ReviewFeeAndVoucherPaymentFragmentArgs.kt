/*
 * Holds the single AddFeePaymentModel argument of a navigation destination and moves it into and
 * out of a Bundle or a SavedStateHandle. It picks Parcelable or Serializable storage by checking
 * at runtime which interface the model class implements. The key strings and error messages are
 * not literals: instance methods build them with decryptString, and the companion's factories
 * build them with decodeKey. Both read companion tables and call helper methods found through
 * MethodLookup. The companion init block runs initState first, so keyMask, seedA, seedB and
 * byteTable are set before decryptString reads them, and most methods also rewrite the companion
 * counters creationMark and boundaryMark, which every instance shares.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.pay.review

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.customModel.AddFeePaymentModel
import reflect.MethodLookup
import app.reflect.ParsedFields
import app.reflect.PositionHolder
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Behaves like a one-field data class: equals, hashCode, copy and component1 all work on
 * addFeePaymentModel alone, and implementing NavArgs lets a destination use it as its argument
 * holder.
 */
class ReviewFeeAndVoucherPaymentFragmentArgs(addFeePaymentModel: AddFeePaymentModel) : NavArgs {

    /**
     * Each read returns the constructor value unchanged but also writes creationMark twice from
     * one read of boundaryMark; with boundaryMark at 1, creationMark becomes 54 and then 76.
     */
    val addFeePaymentModel: AddFeePaymentModel = addFeePaymentModel
        get() {
            val boundary = boundaryMark
            val first = boundary + 53
            creationMark = first % 128
            // field is the backing value given to the constructor; because the property is a val
            // it cannot be reassigned after construction.
            val model = field
            val second = boundary + 75
            creationMark = second % 128
            return model
        }

    /**
     * Stores the model under a key built at runtime, with Parcelable checked before Serializable,
     * so a model class implementing both is stored as Parcelable. A model class implementing
     * neither makes the call throw UnsupportedOperationException, so a returned Bundle holds
     * exactly the one entry written here.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // A new Bundle is built on every call, so the caller owns it and earlier results are
        // unaffected.
        val result = Bundle()
        // The check uses the declared class AddFeePaymentModel, not the runtime class of the
        // stored object, so a subclass that adds Parcelable does not change which branch runs.
        if (Parcelable::class.java.isAssignableFrom(AddFeePaymentModel::class.java)) {
            val step = boundaryMark + 109
            creationMark = step % 128
            val model = this.addFeePaymentModel
            // These five values only feed decryptString, which builds the key from them; the
            // readers in the companion must arrive at the same key text for a stored model to be
            // found again.
            val mask = -90 - View.getDefaultSize(0, 0)
            val saltedKey = -953786082 + KeyEvent.getModifierMetaStateMask().toByte()
            val rotation = (-16777144 - Color.rgb(0, 0, 0)).toShort()
            val skip = (Drawable.resolveOpacity(0, 0) + 60).toByte()
            val slotToken = TextUtils.indexOf("", "", 0) + 1449169355
            // decryptString hands back its string through this one-slot array instead of a return
            // value.
            val out = arrayOfNulls<Any>(1)
            decryptString(mask, saltedKey, rotation, skip, slotToken, out)
            // intern() returns the canonical String instance for the key; the cast to Parcelable
            // is backed by the isAssignableFrom check that chose this branch.
            result.putParcelable((out[0] as String).intern(), model as Parcelable)
            return result
        } else if (Serializable::class.java.isAssignableFrom(AddFeePaymentModel::class.java)) {
            // Reached only when the model class is not Parcelable but is Serializable; the value
            // goes in with putSerializable under a key built the same way.
            val model = this.addFeePaymentModel
            val threadTime = SystemClock.currentThreadTimeMillis()
            // Each comparison chain turns a platform value into -1, 0 or 1 before adding a
            // constant, so only the sign of the thread time affects mask here.
            val mask = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 91
            val saltedKey = TextUtils.getOffsetAfter("", 0) - 953786083
            val rotation = ((ViewConfiguration.getFadingEdgeLength() shr 16) + 72).toShort()
            val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
            val skip = ((if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1) + 60).toByte()
            val slotToken = TextUtils.indexOf("", "") + 1449169355
            val out = arrayOfNulls<Any>(1)
            decryptString(mask, saltedKey, rotation, skip, slotToken, out)
            result.putSerializable((out[0] as String).intern(), model as Serializable)
            // Unlike the Parcelable branch, this one updates boundaryMark from creationMark, and
            // it does so after the value is stored.
            val step = creationMark + 53
            boundaryMark = step % 128
            return result
        } else {
            // With neither interface present, the message is the model's class name followed by a
            // decoded suffix, and nothing is stored.
            val name = AddFeePaymentModel::class.java.name
            val builder = StringBuilder().append(name)
            val mask = (ViewConfiguration.getKeyRepeatDelay() shr 16) - 90
            val saltedKey = KeyEvent.keyCodeFromString("") - 953786065
            val rotation = (Color.alpha(0) - 25).toShort()
            val skip = ((ViewConfiguration.getScrollBarSize() shr 8) - 54).toByte()
            val slotToken = (ViewConfiguration.getLongPressTimeout() shr 16) + 1449169290
            val out = arrayOfNulls<Any>(1)
            decryptString(mask, saltedKey, rotation, skip, slotToken, out)
            throw UnsupportedOperationException(builder.append((out[0] as String).intern()).toString())
        }
    }

    /**
     * Follows the same storage rules as toBundle but writes into a new SavedStateHandle through
     * set, with different counter steps.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Parcelable is tested first here as well, so both conversions store a given model class
        // the same way.
        if (Parcelable::class.java.isAssignableFrom(AddFeePaymentModel::class.java)) {
            val step = boundaryMark + 81
            creationMark = step % 128
            val model = this.addFeePaymentModel
            val mask = (KeyEvent.getMaxKeyCode() shr 16) - 90
            val saltedKey = KeyEvent.getDeadChar(0, 0) - 953786083
            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            val rotation = ((if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 71).toShort()
            val skip = (60 - Color.red(0)).toByte()
            val threadTime = SystemClock.currentThreadTimeMillis()
            val slotToken = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 1449169354
            val out = arrayOfNulls<Any>(1)
            decryptString(mask, saltedKey, rotation, skip, slotToken, out)
            // set stores the value under the interned key; the cast is covered by the check at the
            // top of this branch.
            result.set((out[0] as String).intern(), model as Parcelable)
            val next = boundaryMark + 123
            creationMark = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return result
        } else if (Serializable::class.java.isAssignableFrom(AddFeePaymentModel::class.java)) {
            // Serializable-only path, reached when the model class is Serializable but not
            // Parcelable.
            val model = this.addFeePaymentModel
            val mask = -90 - View.MeasureSpec.getMode(0)
            val saltedKey = TextUtils.indexOf("", '0', 0, 0) - 953786082
            val rotation = (72 - KeyEvent.normalizeMetaState(0)).toShort()
            val skip = (KeyEvent.getModifierMetaStateMask().toByte() + 61).toByte()
            val slotToken = ExpandableListView.getPackedPositionChild(0L) + 1449169356
            val out = arrayOfNulls<Any>(1)
            decryptString(mask, saltedKey, rotation, skip, slotToken, out)
            // The cast is covered by the Serializable check that selected this branch.
            result.set((out[0] as String).intern(), model as Serializable)
            val step = creationMark + 47
            boundaryMark = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return result
        } else {
            // Neither interface: the exception text is the class name plus a decoded suffix, as in
            // toBundle.
            val name = AddFeePaymentModel::class.java.name
            val builder = StringBuilder().append(name)
            val mask = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) - 90
            val minVolume = AudioTrack.getMinVolume()
            val saltedKey = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) - 953786065
            val rotation = (TextUtils.indexOf("", '0', 0, 0) - 24).toShort()
            val skip = (Drawable.resolveOpacity(0, 0) - 54).toByte()
            val slotToken = KeyEvent.getDeadChar(0, 0) + 1449169290
            val out = arrayOfNulls<Any>(1)
            decryptString(mask, saltedKey, rotation, skip, slotToken, out)
            throw UnsupportedOperationException(builder.append((out[0] as String).intern()).toString())
        }
    }

    /**
     * Joins three parts: a decoded prefix, the model's own toString output, and a decoded suffix.
     * Each decoded part comes from its own decryptString call with its own arguments.
     */
    override fun toString(): String {
        val model = this.addFeePaymentModel
        val mask = -90 - (ViewConfiguration.getLongPressTimeout() shr 16)
        val saltedKey = -953786004 - TextUtils.lastIndexOf("", '0')
        val complexToFloat = TypedValue.complexToFloat(0)
        val rotation = (-24 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toShort()
        val skip = (-67 - ImageFormat.getBitsPerPixel(0)).toByte()
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val slotToken = 1449169340 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
        val out = arrayOfNulls<Any>(1)
        decryptString(mask, saltedKey, rotation, skip, slotToken, out)
        // StringBuilder.append(Any) uses String.valueOf, so the middle part is whatever
        // AddFeePaymentModel.toString returns.
        val builder = StringBuilder((out[0] as String).intern()).append(model)
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val closeMask = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) - 90
        val closeKey = Process.getGidForName("") - 953785944
        val threadTime = SystemClock.currentThreadTimeMillis()
        val closeRotation = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 57).toShort()
        val closeSkip = (-72 - Color.alpha(0)).toByte()
        val closeSlot = 1449169299 - KeyEvent.getDeadChar(0, 0)
        val closeOut = arrayOfNulls<Any>(1)
        decryptString(closeMask, closeKey, closeRotation, closeSkip, closeSlot, closeOut)
        val text = builder.append((closeOut[0] as String).intern()).toString()
        // This counter update comes after the text is complete and does not change the returned
        // string.
        val step = boundaryMark + 105
        creationMark = step % 128
        return text
    }

    /**
     * Returns the model's hash code, which matches equals comparing only the model, so equal args
     * give equal hashes. The read goes through the getter, so hashing also rewrites creationMark.
     */
    override fun hashCode(): Int {
        val step = boundaryMark + 21
        creationMark = step % 128
        val hash = addFeePaymentModel.hashCode()
        val next = boundaryMark + 105
        creationMark = next % 128
        return hash
    }

    /**
     * Identity returns true at once, other types and null fail the is-check and return false, and
     * otherwise the result is the model's own equals.
     */
    override fun equals(other: Any?): Boolean {
        val step = boundaryMark + 11
        creationMark = step % 128
        if (this === other) {
            return true
        }
        if (other !is ReviewFeeAndVoucherPaymentFragmentArgs) {
            return false
        }
        // Only the mismatch path updates boundaryMark; a match returns without touching it.
        if (addFeePaymentModel != other.addFeePaymentModel) {
            val next = creationMark + 47
            boundaryMark = next % 128
            return false
        }
        return true
    }

    /**
     * Returns a new instance; with no argument it wraps the same model reference, which the
     * constructor stores without copying.
     */
    fun copy(addFeePaymentModel: AddFeePaymentModel = this.addFeePaymentModel): ReviewFeeAndVoucherPaymentFragmentArgs {
        val args = ReviewFeeAndVoucherPaymentFragmentArgs(addFeePaymentModel)
        val step = creationMark + 65
        boundaryMark = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return args
    }

    /**
     * Lets callers destructure, as in val (model) = args; the value comes through the property
     * getter, so creationMark is written as well as boundaryMark.
     */
    operator fun component1(): AddFeePaymentModel {
        val creation = creationMark
        val first = creation + 111
        boundaryMark = first % 128
        val model = addFeePaymentModel
        val second = creation + 31
        boundaryMark = second % 128
        if (second % 2 == 0) {
            throw NullPointerException()
        }
        return model
    }

    /**
     * State shared by every instance: the tables and seeds that decryptString and decodeKey read,
     * plus counters that are only ever assigned a value taken modulo 128.
     */
    companion object {
        /**
         * Every table entry and seed that decryptString reads is XORed with this constant and then
         * narrowed to Int, byte or short, so only its low bits affect a given result.
         */
        private const val TABLE_KEY = 0x2b0eaabdaf2d6d33L
        /**
         * Source of the increments that unpackLiteral adds to its running byte value.
         */
        private val decodeTable = byteArrayOf()
        private const val decodeSalt = 230
        /**
         * Each update adds a positive constant to a value in 0..127 and takes % 128, so these
         * counters, like the marks below, stay within 0..127.
         */
        private var flipCounterA = 0
        private var flipCounterB = 1
        /**
         * Written by instance methods and the property getter; being companion fields, they change
         * whichever instance is used.
         */
        private var creationMark = 0
        private var boundaryMark = 1
        private var frameBase = 0
        private var frameStep = 1
        /**
         * Read by decryptString only when byteTable is null; nothing in this class assigns it
         * after declaration.
         */
        private var shortTable: ShortArray? = null
        /**
         * Set by initState; while it is non-null, decryptString reads its lengths and characters
         * from this array.
         */
        private var byteTable: ByteArray? = null
        /**
         * Assigned by initState: keyMask and seedA feed the length computation, and seedB is
         * passed to the first-character helper in decryptString.
         */
        private var keyMask: Int = 0
        private var seedA: Int = 0
        private var seedB: Int = 0

        /**
         * Source of the decrements that unpackName subtracts from its running value.
         */
        private val companionNameTable = byteArrayOf()
        private const val companionSalt = 207
        private var companionFlipA = 0
        private var companionFlipB = 1
        /**
         * Written by fromBundle and fromSavedStateHandle; the parity of each update picks which
         * decodeKey arguments are used.
         */
        private var companionCreationMark = 0
        private var companionBoundaryMark = 1
        /**
         * When non-null, decodeKey maps each character through a helper into a fresh array on
         * every call and indexes that copy; this field itself is left unchanged.
         */
        private var cipherAlphabet: CharArray? = charArrayOf()
        /**
         * decodeKey passes this character through the same one-int helper to get the grid width
         * used in row * width + column indexing.
         */
        private var alphabetKey = '\u0CF1'

        /**
         * Runs when the class is first initialized, so initState's assignments happen before any
         * instance method or toString can call decryptString.
         */
        init {
            initState()
            val check = frameBase + 71
            frameStep = check % 128
            if (check % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Reads the model back from a navigation Bundle. The class loader is set first so the
         * model class can be found when the bundle is unparceled. After that the key is checked,
         * the model type is validated, and the stored value is read. A missing key and a stored
         * null each raise IllegalArgumentException, each with its own decoded message.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewFeeAndVoucherPaymentFragmentArgs {
            // The parity of step picks one of two decodeKey argument sets for the lookup key;
            // starting from companionCreationMark 0, step is 101, which is odd, so the else branch
            // runs.
            val step = companionCreationMark + 101
            companionBoundaryMark = step % 128
            val hasKey: Boolean
            if (step % 2 == 0) {
                // setClassLoader comes before containsKey because that call can already unparcel
                // the bundle's contents.
                bundle.setClassLoader(ReviewFeeAndVoucherPaymentFragmentArgs::class.java.classLoader)
                val length = 4 % View.MeasureSpec.getMode(0)
                val offset = (81 ushr KeyEvent.normalizeMetaState(1)).toByte()
                val out = arrayOfNulls<Any>(1)
                decodeKey(charArrayOf(), length, offset, out)
                hasKey = bundle.containsKey((out[0] as String).intern())
            } else {
                bundle.setClassLoader(ReviewFeeAndVoucherPaymentFragmentArgs::class.java.classLoader)
                val length = View.MeasureSpec.getMode(0) + 18
                val offset = (53 - KeyEvent.normalizeMetaState(0)).toByte()
                val out = arrayOfNulls<Any>(1)
                decodeKey(charArrayOf(), length, offset, out)
                hasKey = bundle.containsKey((out[0] as String).intern())
            }
            // Everything up to the final throw runs only when the key is present.
            if (hasKey) {
                val next = companionCreationMark + 61
                companionBoundaryMark = next % 128
                // The model class must implement at least one of the two interfaces, the same
                // condition toBundle needs to store it.
                if (!Parcelable::class.java.isAssignableFrom(AddFeePaymentModel::class.java) &&
                    !Serializable::class.java.isAssignableFrom(AddFeePaymentModel::class.java)
                ) {
                    val name = AddFeePaymentModel::class.java.name
                    val builder = StringBuilder().append(name)
                    val out = arrayOfNulls<Any>(1)
                    decodeKey(
                        charArrayOf(),
                        Gravity.getAbsoluteGravity(0, 0) + 62,
                        (Drawable.resolveOpacity(0, 0) + 118).toByte(),
                        out
                    )
                    throw UnsupportedOperationException(builder.append((out[0] as String).intern()).toString())
                }
                // The key for the read is decoded again here, independent of which branch decoded
                // it for the presence check.
                val keyOut = arrayOfNulls<Any>(1)
                decodeKey(
                    charArrayOf(),
                    18 - (ViewConfiguration.getScrollBarSize() shr 8),
                    (53 - TextUtils.getTrimmedLength("")).toByte(),
                    keyOut
                )
                // Bundle.get returns whatever object sits under the key; the nullable cast lets a
                // stored null through and throws ClassCastException for a value of another type.
                val addFeePaymentModel = bundle.get((keyOut[0] as String).intern()) as AddFeePaymentModel?
                if (addFeePaymentModel != null) {
                    // Each successful read builds a new args object around the model taken from
                    // the bundle.
                    val args = ReviewFeeAndVoucherPaymentFragmentArgs(addFeePaymentModel)
                    val done = companionCreationMark + 9
                    companionBoundaryMark = done % 128
                    if (done % 2 == 0) {
                        throw NullPointerException()
                    }
                    return args
                }
                // The key exists but holds null, which is rejected with IllegalArgumentException.
                val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                val nullOut = arrayOfNulls<Any>(1)
                decodeKey(
                    charArrayOf(),
                    (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 79,
                    (94 - Color.alpha(0)).toByte(),
                    nullOut
                )
                throw IllegalArgumentException((nullOut[0] as String).intern())
            }
            // The key is absent, which is rejected with a different decoded message.
            val missingLength = (ViewConfiguration.getPressedStateDuration() shr 16) + 91
            val complexToFloat = TypedValue.complexToFloat(0)
            val missingOffset = ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 108).toByte()
            val missingOut = arrayOfNulls<Any>(1)
            decodeKey(charArrayOf(), missingLength, missingOffset, missingOut)
            throw IllegalArgumentException((missingOut[0] as String).intern())
        }

        /**
         * Same contract as fromBundle for a SavedStateHandle, except that no class loader is set
         * and the value is read with the typed get.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            ReviewFeeAndVoucherPaymentFragmentArgs {
            // Starting from companionBoundaryMark 1, step is 54, which is even, so the else branch
            // supplies the key arguments.
            val step = companionBoundaryMark + 53
            companionCreationMark = step % 128
            val hasKey: Boolean
            if (step % 2 != 0) {
                val length = (Process.getThreadPriority(0) * 33 shr 89) * 74
                val offset = (100 shl View.getDefaultSize(1, 1)).toByte()
                val out = arrayOfNulls<Any>(1)
                decodeKey(charArrayOf(), length, offset, out)
                hasKey = savedStateHandle.contains((out[0] as String).intern())
            } else {
                val length = (Process.getThreadPriority(0) + 20 shr 6) + 18
                val offset = (View.getDefaultSize(0, 0) + 53).toByte()
                val out = arrayOfNulls<Any>(1)
                decodeKey(charArrayOf(), length, offset, out)
                hasKey = savedStateHandle.contains((out[0] as String).intern())
            }
            if (hasKey) {
                // Nested form of the same check: Serializable is tested only when the class is not
                // Parcelable, and failing both throws.
                if (!Parcelable::class.java.isAssignableFrom(AddFeePaymentModel::class.java)) {
                    val next = companionCreationMark + 51
                    companionBoundaryMark = next % 128
                    if (!Serializable::class.java.isAssignableFrom(AddFeePaymentModel::class.java)) {
                        val name = AddFeePaymentModel::class.java.name
                        val builder = StringBuilder().append(name)
                        val out = arrayOfNulls<Any>(1)
                        decodeKey(
                            charArrayOf(),
                            61 - TextUtils.indexOf("", '0', 0, 0),
                            (118 - TextUtils.indexOf("", "", 0)).toByte(),
                            out
                        )
                        throw UnsupportedOperationException(builder.append((out[0] as String).intern()).toString())
                    }
                }
                val keyOut = arrayOfNulls<Any>(1)
                decodeKey(
                    charArrayOf(),
                    18 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                    (53 - TextUtils.indexOf("", "", 0)).toByte(),
                    keyOut
                )
                // The generic get yields null for a stored null, which falls through to the
                // exception below.
                val addFeePaymentModel = savedStateHandle.get<AddFeePaymentModel>((keyOut[0] as String).intern())
                if (addFeePaymentModel != null) {
                    // Returns directly, without the counter step that fromBundle performs on
                    // success.
                    return ReviewFeeAndVoucherPaymentFragmentArgs(addFeePaymentModel)
                }
                // The key exists but its value is null.
                val nullOut = arrayOfNulls<Any>(1)
                decodeKey(
                    charArrayOf(),
                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 79,
                    (View.resolveSizeAndState(0, 0, 0) + 114).toByte(),
                    nullOut
                )
                throw IllegalArgumentException((nullOut[0] as String).intern())
            }
            // The key is absent from the handle.
            val missingOut = arrayOfNulls<Any>(1)
            decodeKey(
                charArrayOf(),
                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 91,
                (108 - Drawable.resolveOpacity(0, 0)).toByte(),
                missingOut
            )
            throw IllegalArgumentException((missingOut[0] as String).intern())
        }

        // Rebuilds an obfuscated string into out[0], using helper methods resolved through MethodLookup.
        private fun decryptString(
            mask: Int,
            saltedKey: Int,
            rotation: Short,
            skip: Byte,
            slotToken: Int,
            out: Array<Any?>
        ) {
            // holder is passed to the first-character helper and read again afterward, so the
            // position and characters it carries link that call to the loop below.
            val holder = PositionHolder()
            val buf = StringBuilder()
            val seed = seedA
            // Length comes from a helper given mask and seedA. MethodLookup.keyMask(id) is asked
            // first, and only when it yields null is MethodLookup.lookup called with numeric
            // arguments, a name from unpackLiteral and two int parameter types.
            var length = try {
                var method = MethodLookup.keyMask(-1536757839)
                if (method == null) {
                    val first = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 184
                    val second = 6 - View.resolveSizeAndState(0, 0, 0)
                    val third = KeyEvent.keyCodeFromString("").toChar()
                    val nameStart: Byte = 0
                    val nameLength: Byte = nameStart
                    method = MethodLookup.lookup(
                        first, second, third, 436898351, false,
                        unpackLiteral(nameStart.toShort(), nameLength.toShort(), (nameLength + 1).toByte().toInt()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, mask, seed) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException; rethrowing the cause lets the original exception
                // reach the caller, and a throwable without a cause is rethrown itself.
                throw e.cause ?: e
            }
            val tableFlag: Int
            // tableFlag is 1 only when the helper returns -1 and the updated counter is odd; a -1
            // with an even counter fails the length > 0 test later and yields an empty result.
            if (length == -1) {
                val step = flipCounterA + 73
                flipCounterB = step % 128
                tableFlag = if (step % 2 != 0) 1 else 0
            } else {
                tableFlag = 0
            }
            // A length of -1 means the real length is read from the key tables.
            if (tableFlag != 0) {
                // Every byte is passed through a one-int helper into a new array, so byteTable
                // itself is not modified by this loop.
                var bytes = byteTable
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        val step = flipCounterB + 29
                        flipCounterA = step % 128
                        val encoded = bytes[index]
                        val plain = try {
                            var method = MethodLookup.keyMask(1027704143)
                            if (method == null) {
                                val first = 344 - (Process.myTid() shr 22)
                                val elapsed = SystemClock.elapsedRealtime()
                                method = MethodLookup.lookup(
                                    first,
                                    (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 5,
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                                    -2094145327, false, "",
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, encoded.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = plain
                    }
                    bytes = decoded
                }
                // Taken whenever byteTable was non-null. A helper turns saltedKey and keyMask into
                // an index, the entry and seedA are each unmasked with TABLE_KEY and added, and
                // the sum is cut to a byte, so the length lies in -128..127.
                if (bytes != null) {
                    val table = byteTable
                    val key = keyMask
                    val tableIndex = try {
                        var method = MethodLookup.keyMask(-1536757839)
                        if (method == null) {
                            val first = Color.red(0) + 184
                            val second = 6 - Color.alpha(0)
                            val third = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                            val nameStart: Byte = 0
                            val nameLength: Byte = nameStart
                            method = MethodLookup.lookup(
                                first, second, third, 436898351, false,
                                unpackLiteral(nameStart.toShort(), nameLength.toShort(), (nameLength + 1).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, saltedKey, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    length = ((table!![tableIndex].toLong() xor TABLE_KEY).toInt().toByte() +
                        (seedA.toLong() xor TABLE_KEY).toInt()).toByte().toInt()
                } else {
                    // Short-table path: the index is saltedKey plus the unmasked keyMask, and the
                    // sum with the unmasked seedA is cut to a short.
                    length = ((shortTable!![saltedKey + (keyMask.toLong() xor TABLE_KEY).toInt()].toLong() xor TABLE_KEY)
                        .toInt().toShort() + (seedA.toLong() xor TABLE_KEY).toInt()).toShort().toInt()
                }
            }
            // Nothing is appended for a length of zero or less, so out[0] then receives an empty
            // string.
            if (length > 0) {
                val parity = flipCounterA + 103
                var counter = parity % 128
                flipCounterB = counter
                // The start index uses one of two formulas chosen by the parity of the counter;
                // when the length came from the tables, 1 is added to it below.
                val start = if (parity % 2 == 0) {
                    (saltedKey * length + 2) / (keyMask / 3102604924969381171L).toInt()
                } else {
                    saltedKey + length - 2 + (keyMask.toLong() xor TABLE_KEY).toInt()
                }
                val extra: Int
                if (tableFlag == 0) {
                    extra = 0
                } else {
                    counter += 29
                    flipCounterA = counter % 128
                    extra = 1
                }
                // position marks where the backward reads in the loop begin.
                holder.position = start + extra
                val boundarySeed = seedB
                // Helper taking holder, slotToken, seedB and buf; its result is cast to
                // StringBuilder and holder.current is appended to it as the first character.
                val target = try {
                    var method = MethodLookup.keyMask(1851659315)
                    if (method == null) {
                        val first = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 142
                        val second = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 6
                        val third = ((ViewConfiguration.getTouchSlop() shr 8) + 28755).toChar()
                        val nameStart: Byte = 0
                        val nameLength: Byte = nameStart
                        method = MethodLookup.lookup(
                            first, second, third, -802000467, false,
                            unpackLiteral(nameStart.toShort(), nameLength.toShort(), nameLength.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, slotToken, boundarySeed, buf)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(holder.current)
                // previous seeds the recurrence, so every later character depends on the one
                // before it.
                holder.previous = holder.current
                // This unmasked copy only decides whether the byte path is taken; the loop reads
                // byteTable directly and unmasks each entry itself.
                var bytes = byteTable
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        decoded[index] = (bytes[index].toLong() xor TABLE_KEY).toInt().toByte()
                    }
                    bytes = decoded
                }
                val fromBytes = if (bytes != null) 1 else 0
                // holder.seedB counts the characters produced, starting at 1 for the one already
                // appended, so the loop adds length - 1 more.
                holder.seedB = 1
                // Each character is derived from the previous one and the next table entry, read backwards.
                while (holder.seedB < length) {
                    // Example: previous 'A' (65), unmasked value 3, rotation 2 and skip 0 give (3
                    // + 2) xor 0 = 5, so the next character is 'F' (70).
                    if (fromBytes != 0) {
                        // Narrowing value + rotation to a byte makes the sum wrap within -128..127
                        // before the XOR with skip.
                        val value = (byteTable!![holder.position--].toLong() xor TABLE_KEY).toInt().toByte()
                        holder.current =
                            (holder.previous.code + ((value + rotation).toByte().toInt() xor skip.toInt())).toChar()
                    } else {
                        // The short path works the same way but wraps within the short range.
                        val value = (shortTable!![holder.position--].toLong() xor TABLE_KEY).toInt().toShort()
                        holder.current =
                            (holder.previous.code + ((value + rotation).toShort().toInt() xor skip.toInt())).toChar()
                    }
                    buf.append(holder.current)
                    holder.previous = holder.current
                    holder.seedB++
                }
            }
            // out[0] receives a String on every path that returns normally.
            out[0] = buf.toString()
        }

        /**
         * Sets every value decryptString depends on and is called only from the companion init.
         * Because byteTable becomes non-null here, decryptString takes its byte-table paths.
         */
        private fun initState() {
            keyMask = -1745554480
            seedA = -1355977366
            seedB = 112329637
            byteTable = byteArrayOf()
        }

        // Builds a short name from decodeTable; each next byte is added to the running value.
        private fun unpackLiteral(off: Short, len: Short, op: Int): String {
            // Output length is 1 - len * 4, so len 0 gives one byte and len -1 gives five, and a
            // one-byte result returns before decodeTable is read. The first byte is 110 - op * 2,
            // and index is incremented before each read, so the first entry used is 4 - off * 4.
            // Example: op 0, len -1 and entries 1, 2, 3, 4 give bytes 110, 111, 113, 116, 120.
            var index = 3 - off * 4
            var value = 110 - op * 2
            val length = 1 - len * 4
            val table = decodeTable
            val out = ByteArray(length)
            var pos: Int
            if (table == null) {
                pos = 0
                value = index + length
            } else {
                pos = 0
            }
            while (true) {
                val next = pos + 1
                out[pos] = value.toByte()
                if (next == length) {
                    // java.lang.String(bytes, 0) sets each char's high byte to 0, so bytes
                    // -128..-1 become chars 128..255.
                    return java.lang.String(out, 0).toString()
                }
                index++
                val delta = table[index]
                pos = next
                value = delta + value
            }
        }

        // Decodes a pair-substitution encoded key into out[0].
        private fun decodeKey(encoded: CharArray, length: Int, offset: Byte, out: Array<Any?>) {
            // state holds the pair being decoded, meaning its index and both characters, together
            // with a row and column for each; it is handed to every helper call, and its row and
            // column fields are read after those calls.
            val state = ParsedFields()
            var alphabet = cipherAlphabet
            // The decoded alphabet is rebuilt on every call and used only for the grid lookups
            // below.
            if (alphabet != null) {
                val step = companionFlipB + 9
                companionFlipA = step % 128
                val size = alphabet.size
                val decoded = CharArray(size)
                for (index in 0 until size) {
                    val encodedChar = alphabet[index]
                    val plainChar = try {
                        var method = MethodLookup.keyMask(1367257159)
                        if (method == null) {
                            val first = 320 - KeyEvent.normalizeMetaState(0)
                            val second = 6 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            val uptime = SystemClock.uptimeMillis()
                            val third = ((if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 3212).toChar()
                            val nameStart: Byte = 0
                            val nameOffset = (nameStart + 1).toByte()
                            method = MethodLookup.lookup(
                                first, second, third, -283978279, false,
                                unpackName(nameStart.toInt(), nameOffset.toInt(), (nameOffset - 1).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, encodedChar.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = plainChar
                }
                val next = companionFlipB + 69
                companionFlipA = next % 128
                alphabet = decoded
            }
            val key = alphabetKey
            // width is the number of columns in the grid; each lookup position is row * width +
            // column.
            val width = try {
                var method = MethodLookup.keyMask(1367257159)
                if (method == null) {
                    val first = 319 - TextUtils.indexOf("", '0', 0)
                    val second = (ViewConfiguration.getTapTimeout() shr 16) + 6
                    val nanos = SystemClock.elapsedRealtimeNanos()
                    val third = (3214 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)).toChar()
                    val nameStart: Byte = 0
                    val nameOffset = (nameStart + 1).toByte()
                    method = MethodLookup.lookup(
                        first, second, third, -283978279, false,
                        unpackName(nameStart.toInt(), nameOffset.toInt(), (nameOffset - 1).toByte().toShort()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, key.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // With an odd length the last character has no partner and is only shifted back by
            // offset, so pairs stop at limit: length 5 gives pairs (0,1) and (2,3), with index 4
            // alone.
            val result = CharArray(length)
            val limit: Int
            if (length % 2 != 0) {
                limit = length - 1
                result[limit] = (encoded[limit].code - offset).toChar()
            } else {
                limit = length
            }
            // With length 1, limit is 0, so only the trailing character is set and no helper is
            // called.
            if (limit > 1) {
                state.index = 0
                while (state.index < limit) {
                    val step = companionFlipB + 121
                    companionFlipA = step % 128
                    state.first = encoded[state.index]
                    state.second = encoded[state.index + 1].code
                    // A pair of identical characters is shifted back by offset rather than looked
                    // up in the grid.
                    if (state.first.code == state.second) {
                        result[state.index] = (state.first.code - offset).toChar()
                        result[state.index + 1] = (state.second - offset).toChar()
                    } else {
                        // The helper returns a column that is compared with state.column2 to pick
                        // one of three rules.
                        val column = try {
                            var method = MethodLookup.keyMask(-171403031)
                            if (method == null) {
                                val first = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 112
                                val second = View.combineMeasuredStates(0, 0) + 6
                                val third = KeyEvent.getDeadChar(0, 0).toChar()
                                val nameStart: Byte = 0
                                val nameOffset = (nameStart + 3).toByte()
                                method = MethodLookup.lookup(
                                    first, second, third, 1269103991, false,
                                    unpackName(nameStart.toInt(), nameOffset.toInt(), (nameOffset - 3).toByte().toShort()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(
                                null, state, state, width.code, state, state, width.code, state, state,
                                width.code, state, state, width.code, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Same column: the first index comes from another helper, and the second
                        // is built directly from row2 and column2.
                        if (column == state.column2) {
                            val firstIndex = try {
                                var method = MethodLookup.keyMask(-269196218)
                                if (method == null) {
                                    val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                    val first = (if (childPosition < 0L) -1 else if (childPosition == 0L) 0 else 1) + 303
                                    val second = 6 - TextUtils.getOffsetAfter("", 0)
                                    val third = (Drawable.resolveOpacity(0, 0) + 17106).toChar()
                                    val nameStart: Byte = 0
                                    val nameOffset: Byte = nameStart
                                    method = MethodLookup.lookup(
                                        first, second, third, 1368916440, false,
                                        unpackName(nameStart.toInt(), nameOffset.toInt(), nameOffset.toShort()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Int::class.java, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(
                                    null, state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.row2 * width.code + state.column2
                            result[state.index] = alphabet!![firstIndex]
                            result[state.index + 1] = alphabet!![secondIndex]
                        } else if (state.row1 == state.row2) {
                            state.column1 = (state.column1 + width.code - 1) % width.code
                            state.column2 = (state.column2 + width.code - 1) % width.code
                            val firstIndex = state.row1 * width.code + state.column1
                            val secondIndex = state.row2 * width.code + state.column2
                            result[state.index] = alphabet!![firstIndex]
                            result[state.index + 1] = alphabet!![secondIndex]
                        } else {
                            // Otherwise the two characters sit at opposite corners of a rectangle
                            // and swap columns: width 5, row1 1, column1 0, row2 3 and column2 4
                            // give indices 1 * 5 + 4 = 9 and 3 * 5 + 0 = 15.
                            val firstIndex = state.row1 * width.code + state.column2
                            val secondIndex = state.row2 * width.code + state.column1
                            result[state.index] = alphabet!![firstIndex]
                            result[state.index + 1] = alphabet!![secondIndex]
                        }
                    }
                    // Advances by a whole pair, so limit must be even, which the odd-length
                    // handling above ensures.
                    state.index += 2
                }
            }
            // Every character is XORed with 0x359a, including the trailing odd one and the
            // offset-shifted pairs; applying the same XOR twice restores a character.
            for (index in 0 until length) {
                val step = companionFlipA + 31
                companionFlipB = step % 128
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            // String(CharArray) copies result, so later changes to the array would not reach
            // out[0].
            out[0] = String(result)
        }

        // Builds a short name from companionNameTable; each next byte is subtracted from the running value.
        private fun unpackName(start: Int, offset: Int, shift: Short): String {
            // Works like unpackLiteral with different rules. Length is 1 - start * 4 and the first
            // value is 120 - offset. index starts at shift * 2 + 4 and is read before it is
            // incremented, and each entry is subtracted from the running value. Example: start -1,
            // offset 0 and entries 1, 2, 3, 4 give bytes 120, 119, 117, 114, 110.
            val table = companionNameTable
            var index = shift * 2 + 4
            val length = 1 - start * 4
            var value = 120 - offset
            val out = ByteArray(length)
            var pos: Int
            if (table == null) {
                var next = index
                next++
                value = length + -index
                index = next
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                val next = pos + 1
                out[pos] = value.toByte()
                // The loop stops after writing byte number length, so a one-byte result never
                // reads companionNameTable.
                if (next == length) {
                    return java.lang.String(out, 0).toString()
                }
                val delta = table[index]
                index++
                value += -delta
                pos = next
            }
        }
    }
}
