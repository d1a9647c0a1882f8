/*
 * Carries the two navigation arguments of the auto-loan success screen, a
 * GenerateCarAutoLoanSRModel and an isFromInside flag, and converts them to and from a Bundle or a
 * SavedStateHandle. The writers (toBundle, toSavedStateHandle) and the readers (fromBundle,
 * fromSavedStateHandle) store the model as Parcelable or Serializable, depending on which
 * interface its class implements. They keep the flag under the literal key "isFromInside". The
 * model's key is built at run time by decodeArgsKey or decodeCompanionKey, which undo a pair
 * substitution over a character table whose entries and width pass through methods resolved via
 * MethodRegistry. Many members also advance static counters kept modulo 128, and the parity of
 * those counters chooses between branches.
 */
package com.veldarex.ubldrive.autoloansuccess

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.veldarex.tempbase.tempdata.models.autoloanmodels.GenerateCarAutoLoanSRModel
import guard.CipherState
import guard.MethodRegistry
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Value holder implementing NavArgs. The constructor parameters are copied into private fields and
 * exposed through getters, component functions, copy, equals, hashCode and toString, in the way a
 * data class would expose them. isFromInside defaults to false, which matches the value both
 * readers use when the flag key is absent.
 */
class AutoLoanRequestSuccessFragmentArgs(
    details: GenerateCarAutoLoanSRModel,
    isFromInside: Boolean = false
) : NavArgs {

    /**
     * Backing store for details. Every member of the class reads this field rather than the
     * details property, so the getter's counter update runs only for outside callers.
     */
    private val storedDetails: GenerateCarAutoLoanSRModel = details
    private val storedIsFromInside: Boolean = isFromInside

    val details: GenerateCarAutoLoanSRModel
        get() {
            // Adds a fixed step to the shared counter and stores the sum modulo 128 in the
            // companion field accessFlowNext. For example, if accessFlow is 0, then 29 % 128 = 29
            // is stored.
            val flow = accessFlow + 29
            accessFlowNext = flow % 128
            val value = storedDetails
            if (flow % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return value
        }

    val isFromInside: Boolean
        get() {
            // Reads accessFlowNext once, then writes accessFlow twice from that same start. Only
            // the second write survives: with start 1, accessFlow ends at (1 + 71) % 128 = 72.
            val start = accessFlowNext
            val flow = start + 99
            accessFlow = flow % 128
            val value = storedIsFromInside
            val nextFlow = start + 71
            accessFlow = nextFlow % 128
            return value
        }

    /**
     * Returns a new Bundle with the model under a run-time decoded key and the flag under
     * "isFromInside". Parcelable is tested first, so a model class implementing both interfaces is
     * stored as Parcelable. The suppression is needed because the compiler cannot see the
     * reflective interface check that makes the cast valid.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test runs on the declared model class, not on the runtime object, so every call
        // takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(GenerateCarAutoLoanSRModel::class.java)) {
            val flow = accessFlowNext + 103
            accessFlow = flow % 128
            // One-element array used as an out parameter: the decode function writes the decoded
            // key string into slot 0.
            val key = arrayOfNulls<Any>(1)
            // The counter's parity only picks which argument set reaches decodeArgsKey; both paths
            // leave the key in key[0].
            if (flow % 2 != 0) {
                decodeArgsKey(
                    charArrayOf(),
                    7 shr TextUtils.lastIndexOf("", '/'),
                    (71 % (ViewConfiguration.getScrollBarFadeDuration() + 36)).toByte(),
                    key
                )
            } else {
                decodeArgsKey(
                    charArrayOf(),
                    6 - TextUtils.lastIndexOf("", '0'),
                    (99 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toByte(),
                    key
                )
            }
            // intern() returns the pooled instance of the decoded key. The Parcelable cast holds
            // because the enclosing check proved the model class implements Parcelable.
            result.putParcelable((key[0] as String).intern(), this.storedDetails as Parcelable)
        } else {
            // Reached only when the model class is not Parcelable. A class that is neither
            // Parcelable nor Serializable fails here with UnsupportedOperationException before any
            // key decoding.
            if (!Serializable::class.java.isAssignableFrom(GenerateCarAutoLoanSRModel::class.java)) {
                throw UnsupportedOperationException(
                    GenerateCarAutoLoanSRModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            val flow = accessFlow + 7
            accessFlowNext = flow % 128
            val key = arrayOfNulls<Any>(1)
            if (flow % 2 == 0) {
                decodeArgsKey(
                    charArrayOf(),
                    TextUtils.getOffsetAfter("", 1) * 46,
                    (82 % (KeyEvent.getMaxKeyCode() shr 114)).toByte(),
                    key
                )
            } else {
                decodeArgsKey(
                    charArrayOf(),
                    7 - TextUtils.getOffsetAfter("", 0),
                    ((KeyEvent.getMaxKeyCode() shr 16) + 99).toByte(),
                    key
                )
            }
            // Stored as Serializable under the decoded key, which the check just above guarantees
            // is a valid cast.
            result.putSerializable((key[0] as String).intern(), this.storedDetails as Serializable)
        }
        // The flag key is a plain literal in all four conversion methods, and both readers look up
        // exactly this string.
        result.putBoolean("isFromInside", this.storedIsFromInside)
        return result
    }

    /**
     * Same layout as toBundle, but written into a fresh SavedStateHandle with set. The Parcelable
     * branch decodes its key with a single argument set and advances the counter only after
     * storing.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(GenerateCarAutoLoanSRModel::class.java)) {
            val key = arrayOfNulls<Any>(1)
            decodeArgsKey(
                charArrayOf(),
                TextUtils.indexOf("", '0', 0, 0) + 8,
                ((ViewConfiguration.getLongPressTimeout() shr 16) + 99).toByte(),
                key
            )
            // Stores the model object itself under the decoded key; SavedStateHandle accepts
            // Parcelable values.
            result.set((key[0] as String).intern(), this.storedDetails as Parcelable)
            val flow = accessFlowNext + 109
            accessFlow = flow % 128
        } else {
            // Non-Parcelable path: it throws UnsupportedOperationException unless the model class
            // is Serializable.
            if (!Serializable::class.java.isAssignableFrom(GenerateCarAutoLoanSRModel::class.java)) {
                throw UnsupportedOperationException(
                    GenerateCarAutoLoanSRModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            val flow = accessFlowNext + 79
            accessFlow = flow % 128
            val key = arrayOfNulls<Any>(1)
            if (flow % 2 != 0) {
                decodeArgsKey(
                    charArrayOf(),
                    115 shl (Process.myPid() / 79),
                    (36 ushr KeyEvent.normalizeMetaState(0)).toByte(),
                    key
                )
            } else {
                decodeArgsKey(
                    charArrayOf(),
                    7 - (Process.myPid() shr 22),
                    (KeyEvent.normalizeMetaState(0) + 99).toByte(),
                    key
                )
            }
            result.set((key[0] as String).intern(), this.storedDetails as Serializable)
        }
        // Same literal flag key as toBundle, so fromSavedStateHandle finds it.
        result.set("isFromInside", this.storedIsFromInside)
        return result
    }

    /**
     * Produces text such as "AutoLoanRequestSuccessFragmentArgs(details=..., isFromInside=true)".
     * The details part comes from the model's own toString.
     */
    override fun toString(): String {
        val text = "AutoLoanRequestSuccessFragmentArgs(details=" + storedDetails +
                ", isFromInside=" + storedIsFromInside + ")"
        val flow = accessFlowNext + 51
        accessFlow = flow % 128
        return text
    }

    /**
     * Combines the model's hash with the flag's hash. The branch is chosen by the parity of the
     * counter sum computed here.
     */
    override fun hashCode(): Int {
        val flow = accessFlowNext + 9
        accessFlow = flow % 128
        val hashCode = storedDetails.hashCode()
        return if (flow % 2 != 0) {
            (hashCode ushr 25) / storedIsFromInside.hashCode()
        } else {
            // Standard 31-multiplier combination. For example, a details hash of 10 with the flag
            // true (Boolean hash 1231) gives 10 * 31 + 1231 = 1541.
            hashCode * 31 + storedIsFromInside.hashCode()
        }
    }

    /**
     * Checks identity first, then type, then details through the model's equals, then the flag.
     * The counters are advanced on each path.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val flow = accessFlowNext + 85
            accessFlow = flow % 128
            return true
        }
        // The is check also rejects null, so equals(null) returns false here.
        if (other !is AutoLoanRequestSuccessFragmentArgs) {
            return false
        }
        // == on the models calls GenerateCarAutoLoanSRModel.equals, so two distinct but equal
        // model instances count as the same details.
        if (storedDetails == other.storedDetails) {
            if (storedIsFromInside != other.storedIsFromInside) {
                val flow = accessFlowNext + 71
                accessFlow = flow % 128
                return flow % 2 != 0
            }
            // Details and flag both match, so the instances are equal.
            val flow = accessFlow + 9
            accessFlowNext = flow % 128
            return true
        }
        // Details differ, so the result is false whatever the flags are.
        val flow = accessFlow + 93
        accessFlowNext = flow % 128
        return false
    }

    /**
     * Defaults come from the stored fields. copy() with no arguments builds an equal instance, and
     * copy(isFromInside = true) keeps the same details reference.
     */
    fun copy(
        details: GenerateCarAutoLoanSRModel = this.storedDetails,
        isFromInside: Boolean = this.storedIsFromInside
    ): AutoLoanRequestSuccessFragmentArgs {
        val args = AutoLoanRequestSuccessFragmentArgs(details, isFromInside)
        val flow = accessFlow + 87
        accessFlowNext = flow % 128
        return args
    }

    /**
     * Second destructuring component, the flag. Like the property getters, it reads one counter
     * and writes the other twice from the same start value.
     */
    operator fun component2(): Boolean {
        val start = accessFlow
        val flow = start + 85
        accessFlowNext = flow % 128
        val value = storedIsFromInside
        val nextFlow = start + 11
        accessFlowNext = nextFlow % 128
        if (nextFlow % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * First destructuring component, the details model. val (details, isFromInside) = args calls
     * component1 and then component2.
     */
    operator fun component1(): GenerateCarAutoLoanSRModel {
        val start = accessFlowNext
        val flow = start + 23
        accessFlow = flow % 128
        val value = storedDetails
        val nextFlow = start + 19
        accessFlow = nextFlow % 128
        if (nextFlow % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return value
    }

    /**
     * Static state shared by every instance: counter pairs, two character tables with their
     * encoded widths, and name byte tables with seeds that feed the name builders. Kotlin
     * initializes these properties in declaration order and then runs the init block.
     */
    companion object {
        /**
         * Source of the per-byte deltas that buildMethodName adds up; it is read only there.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        /**
         * Masked inside decodeArgsKey to derive the seed and step arguments passed to
         * buildMethodName.
         */
        private val nameSeed = 231
        /**
         * Counter pair updated only inside decodeArgsKey.
         */
        private var decodeFlow = 0
        private var decodeFlowNext = 1
        /**
         * Counter pair updated by the instance members and toBundle. Because it is static, a call
         * on any instance changes the values that another instance reads.
         */
        private var accessFlow = 0
        private var accessFlowNext = 1
        /**
         * Counter pair used only by the init block.
         */
        private var initFlow = 0
        private var initFlowNext = 1
        /**
         * Starts null and is assigned by initCipher from the init block. decodeArgsKey skips its
         * table-decoding loop while this is null.
         */
        private var cipherTable: CharArray? = null
        /**
         * Encoded width. decodeArgsKey passes its code through the reflected method to get the row
         * length used for index arithmetic.
         */
        private var encodedWidth = '\u0000'

        /**
         * Delta bytes for buildCompanionMethodName, playing the same role nameBytes plays for
         * buildMethodName.
         */
        private val companionNameBytes: ByteArray? = byteArrayOf()
        /**
         * Has 5 subtracted inside decodeCompanionKey to form the seed given to
         * buildCompanionMethodName.
         */
        private val companionNameSeed = 5
        /**
         * Counter pair updated only inside decodeCompanionKey.
         */
        private var companionDecodeFlow = 0
        private var companionDecodeFlowNext = 1
        /**
         * Counter pair shared by fromBundle and fromSavedStateHandle.
         */
        private var lookupFlow = 0
        private var lookupFlowNext = 1
        /**
         * Unlike cipherTable, this is set at its declaration, so decodeCompanionKey runs its
         * table-decoding loop whenever this is non-null.
         */
        private var companionCipherTable: CharArray? = charArrayOf()
        private var companionEncodedWidth = '\u0cf5'

        /**
         * Runs after every property initializer above, so the values initCipher writes are not
         * overwritten by the declarations of cipherTable and encodedWidth.
         */
        init {
            initCipher()
            val flow = initFlow + 43
            initFlowNext = flow % 128
            if (flow % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Sets the table and width that decodeArgsKey reads. Companion initialization finishes
         * before any companion function runs, so these are in place before the first decode.
         */
        private fun initCipher() {
            cipherTable = charArrayOf()
            encodedWidth = '\u0cf5'
        }

        @JvmStatic
        fun fromBundle(bundle: Bundle): AutoLoanRequestSuccessFragmentArgs {
            // Lets the Bundle unmarshal the app's own model class with the loader that loaded this
            // class, instead of a default loader that may not know it.
            bundle.classLoader = AutoLoanRequestSuccessFragmentArgs::class.java.classLoader
            // This decoded key serves only the presence check. A second decode below produces the
            // key used for the actual read.
            val detailsKey = arrayOfNulls<Any>(1)
            decodeCompanionKey(
                charArrayOf(),
                7 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                (9 - (ViewConfiguration.getPressedStateDuration() shr 16)).toByte(),
                detailsKey
            )
            var isFromInside = false
            // A missing key raises IllegalArgumentException before the type check runs.
            if (!bundle.containsKey((detailsKey[0] as String).intern())) {
                throw IllegalArgumentException(
                    "Required argument \"details\" is missing and does not have an " +
                            "android:defaultValue"
                )
            }
            // The type check comes before the read, so a model class that is neither Parcelable
            // nor Serializable fails even when the key is present.
            if (!Parcelable::class.java.isAssignableFrom(GenerateCarAutoLoanSRModel::class.java) &&
                !Serializable::class.java.isAssignableFrom(GenerateCarAutoLoanSRModel::class.java)
            ) {
                throw UnsupportedOperationException(
                    GenerateCarAutoLoanSRModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            val valueKey = arrayOfNulls<Any>(1)
            // The sign of this result is mapped to -1, 0 or 1 and added into the offset byte
            // passed to decodeCompanionKey.
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            decodeCompanionKey(
                charArrayOf(),
                Color.alpha(0) + 7,
                ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 9).toByte(),
                valueKey
            )
            // Bundle.get is deprecated, hence the suppression. The nullable cast throws
            // ClassCastException for a value of another type, while a stored null becomes
            // IllegalArgumentException through the elvis.
            @Suppress("DEPRECATION")
            val details = bundle.get((valueKey[0] as String).intern()) as GenerateCarAutoLoanSRModel?
                ?: throw IllegalArgumentException(
                    "Argument \"details\" is marked as non-null but was passed a null value."
                )
            val flow = lookupFlowNext + 15
            lookupFlow = flow % 128
            if (flow % 2 != 0) {
                bundle.containsKey("isFromInside")
                throw NullPointerException()
            }
            // The flag is read only when its key exists; otherwise isFromInside keeps its false
            // default.
            if (bundle.containsKey("isFromInside")) {
                val presentFlow = lookupFlow + 61
                lookupFlowNext = presentFlow % 128
                isFromInside = bundle.getBoolean("isFromInside")
            } else {
                val missingFlow = lookupFlowNext + 41
                lookupFlow = missingFlow % 128
            }
            // Both values have passed their checks, so the constructor receives a non-null model.
            return AutoLoanRequestSuccessFragmentArgs(details, isFromInside)
        }

        /**
         * Same contract as fromBundle, except that a flag key holding null is rejected with
         * IllegalArgumentException rather than read as false.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AutoLoanRequestSuccessFragmentArgs {
            val flow = lookupFlow + 107
            lookupFlowNext = flow % 128
            val detailsKey = arrayOfNulls<Any>(1)
            // The sign of the thread CPU time is mapped to -1, 0 or 1 and folded into the length
            // argument for decodeCompanionKey.
            val threadTime = SystemClock.currentThreadTimeMillis()
            val threadSign = if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1
            if (flow % 2 == 0) {
                decodeCompanionKey(
                    charArrayOf(),
                    52 shl threadSign,
                    (113 shr (ViewConfiguration.getJumpTapTimeout() + 7)).toByte(),
                    detailsKey
                )
            } else {
                decodeCompanionKey(
                    charArrayOf(),
                    threadSign + 6,
                    (9 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toByte(),
                    detailsKey
                )
            }
            // Presence check on the handle. An absent details key raises IllegalArgumentException.
            if (!savedStateHandle.contains((detailsKey[0] as String).intern())) {
                throw IllegalArgumentException(
                    "Required argument \"details\" is missing and does not have an " +
                            "android:defaultValue"
                )
            }
            // Serializable is tested only when the model class is not Parcelable, so a Parcelable
            // class skips this whole block.
            if (!Parcelable::class.java.isAssignableFrom(GenerateCarAutoLoanSRModel::class.java)) {
                val checkFlow = lookupFlow + 27
                lookupFlowNext = checkFlow % 128
                if (checkFlow % 2 == 0) {
                    Serializable::class.java.isAssignableFrom(GenerateCarAutoLoanSRModel::class.java)
                    throw NullPointerException()
                }
                if (!Serializable::class.java.isAssignableFrom(GenerateCarAutoLoanSRModel::class.java)) {
                    throw UnsupportedOperationException(
                        GenerateCarAutoLoanSRModel::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
            val valueKey = arrayOfNulls<Any>(1)
            decodeCompanionKey(
                charArrayOf(),
                View.MeasureSpec.makeMeasureSpec(0, 0) + 7,
                (KeyEvent.keyCodeFromString("") + 9).toByte(),
                valueKey
            )
            // SavedStateHandle.get is generic and unchecked. A stored null, or a key that
            // vanished, turns into IllegalArgumentException.
            val details = savedStateHandle.get<GenerateCarAutoLoanSRModel>((valueKey[0] as String).intern())
                ?: throw IllegalArgumentException(
                    "Argument \"details\" is marked as non-null but was passed a null value"
                )
            val isFromInside: Boolean
            // An absent flag key means false, which matches the constructor default.
            if (!savedStateHandle.contains("isFromInside")) {
                isFromInside = false
            } else {
                val valueFlow = lookupFlow + 89
                lookupFlowNext = valueFlow % 128
                if (valueFlow % 2 == 0) {
                    savedStateHandle.get<Boolean>("isFromInside")
                    throw NullPointerException()
                }
                // A present key with a null value is rejected instead of defaulting.
                isFromInside = savedStateHandle.get<Boolean>("isFromInside")
                    ?: throw IllegalArgumentException(
                        "Argument \"isFromInside\" of type boolean does not support null values"
                    )
            }
            return AutoLoanRequestSuccessFragmentArgs(details, isFromInside)
        }

        // Decodes a pair-substitution encoded key; the table and its width are unmasked through reflectively resolved methods.
        private fun decodeArgsKey(encoded: CharArray, length: Int, offset: Byte, result: Array<Any?>) {
            // Holds the position, the current pair of characters and their rows and columns. This
            // state object is handed to the reflected helpers below.
            val state = CipherState()
            // Decoding happens in a local copy, so cipherTable itself keeps its encoded form for
            // the next call.
            var table = cipherTable
            if (table != null) {
                val flow = decodeFlow + 7
                decodeFlowNext = flow % 128
                // Each table entry is passed as its int code through the reflected method, and the
                // returned char is stored at the same index, so the table size is preserved.
                val decodedTable = CharArray(table.size)
                for (index in table.indices) {
                    val decoded: Char = try {
                        val args = arrayOf<Any?>(table[index].code)
                        // The registry is asked by numeric id first. Resolution, using a name
                        // built by buildMethodName and a single int parameter, happens only when
                        // the lookup returns null. The method is invoked statically with a null
                        // receiver.
                        var method = MethodRegistry.lookup(1367257159)
                        if (method == null) {
                            val seed = (nameSeed and 1).toByte()
                            val step = (seed - 1).toByte()
                            method = MethodRegistry.resolve(
                                Process.getGidForName("") + 321,
                                5 - Process.getGidForName(""),
                                (Gravity.getAbsoluteGravity(0, 0) + 3213).toChar(),
                                -283978279,
                                false,
                                buildMethodName(seed.toInt(), step.toShort(), step.toInt()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps an exception thrown by the target in
                        // InvocationTargetException. Rethrowing the cause surfaces the original
                        // exception, and failures without a cause are rethrown as they are.
                        throw e.cause ?: e
                    }
                    decodedTable[index] = decoded
                }
                table = decodedTable
            }
            // The same lookup id as the table entries is used here, applied to encodedWidth. Its
            // code becomes the row length in every index computation below.
            val width: Char = try {
                val args = arrayOf<Any?>(encodedWidth.code)
                var method = MethodRegistry.lookup(1367257159)
                if (method == null) {
                    val seed = (nameSeed and 1).toByte()
                    val step = (seed - 1).toByte()
                    method = MethodRegistry.resolve(
                        320 - TextUtils.getCapsMode("", 0, 0),
                        Color.rgb(0, 0, 0) + 16777222,
                        ((ViewConfiguration.getTapTimeout() shr 16) + 3213).toChar(),
                        -283978279,
                        false,
                        buildMethodName(seed.toInt(), step.toShort(), step.toInt()),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The output size comes from length, not from the size of the encoded array.
            val output = CharArray(length)
            val pairedLength: Int
            // An odd length leaves the last character without a partner, so it is only shifted
            // down by offset. With length 7, pairedLength is 6, index 6 is decoded alone, and the
            // pairs are at 0-1, 2-3 and 4-5.
            if (length % 2 != 0) {
                pairedLength = length - 1
                output[pairedLength] = (encoded[pairedLength].code - offset).toChar()
            } else {
                pairedLength = length
            }
            // Only runs when at least one full pair exists.
            if (pairedLength > 1) {
                state.position = 0
                while (state.position < pairedLength) {
                    state.first = encoded[state.position]
                    state.second = encoded[state.position + 1]
                    // Identical characters in a pair bypass the table; each is simply shifted down
                    // by offset. For example, offset 3 turns "dd" into "aa".
                    if (state.first == state.second) {
                        val flow = decodeFlowNext + 43
                        decodeFlow = flow % 128
                        output[state.position] = (state.first.code - offset).toChar()
                        output[state.position + 1] = (state.second.code - offset).toChar()
                    } else {
                        // The helper under id -171403031 receives the state and width, and its
                        // result compared with state.secondColumn picks one of three cases. The
                        // row and column fields read below are not assigned in this method before
                        // they are read; the state is handed to the helper.
                        val column: Int = try {
                            val args = arrayOf<Any?>(
                                state, state, width.code, state, state, width.code, state,
                                state, width.code, state, state, width.code, state
                            )
                            var method = MethodRegistry.lookup(-171403031)
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val seed = (nameSeed and 0xb).toByte()
                                val step = (seed - 3).toByte()
                                method = MethodRegistry.resolve(
                                    (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 111,
                                    6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                    Color.argb(0, 0, 0, 0).toChar(),
                                    1269103991,
                                    false,
                                    buildMethodName(seed.toInt(), step.toShort(), step.toInt()),
                                    arrayOf<Class<*>?>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Column case: the first index comes from a second reflected helper (id
                        // -269196218), while the second index is computed directly as row * width
                        // + column.
                        if (column == state.secondColumn) {
                            val flow = decodeFlow + 109
                            decodeFlowNext = flow % 128
                            val firstIndex: Int = try {
                                val args = arrayOf<Any?>(
                                    state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state
                                )
                                var method = MethodRegistry.lookup(-269196218)
                                if (method == null) {
                                    val scrollFriction = ViewConfiguration.getScrollFriction()
                                    val seed: Byte = 0
                                    val step = seed
                                    method = MethodRegistry.resolve(
                                        (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 301,
                                        6 - TextUtils.getTrimmedLength(""),
                                        (ExpandableListView.getPackedPositionGroup(0L) + 17106).toChar(),
                                        1368916440,
                                        false,
                                        buildMethodName(seed.toInt(), step.toShort(), step.toInt()),
                                        arrayOf<Class<*>?>(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // For example, width 5, row 2 and column 3 give index 2 * 5 + 3 = 13.
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            output[state.position] = table!![firstIndex]
                            output[state.position + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: each column moves one step left with wraparound, updated
                            // in place. With width 5, column 0 becomes (0 + 5 - 1) % 5 = 4 and
                            // column 3 becomes 2.
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstIndex = state.firstRow * width.code + state.firstColumn
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            output[state.position] = table!![firstIndex]
                            output[state.position + 1] = table[secondIndex]
                        } else {
                            // Rectangle case: each character takes the other's column in its own
                            // row. With width 5, rows 1 and 3 and columns 0 and 2, the indices are
                            // 1 * 5 + 2 = 7 and 3 * 5 + 0 = 15.
                            val firstIndex = state.firstRow * width.code + state.secondColumn
                            val secondIndex = state.secondRow * width.code + state.firstColumn
                            output[state.position] = table!![firstIndex]
                            output[state.position + 1] = table[secondIndex]
                            val flow = decodeFlowNext + 3
                            decodeFlow = flow % 128
                        }
                    }
                    // Advances past the pair just written.
                    state.position += 2
                }
            }
            // The fixed XOR mask applies to every output char, including the odd tail and equal
            // pairs, after substitution.
            for (index in 0 until length) {
                output[index] = (output[index].code xor 0x359a).toChar()
            }
            val decodedKey = String(output)
            val flow = decodeFlowNext + 85
            decodeFlow = flow % 128
            // Writes slot 0, which callers read back with a String cast.
            result[0] = decodedKey
        }

        // Same pair-substitution decoding as decodeArgsKey, over the companion's own table.
        private fun decodeCompanionKey(encoded: CharArray, length: Int, offset: Byte, result: Array<Any?>) {
            // Mirrors decodeArgsKey step for step. It reads companionCipherTable and
            // companionEncodedWidth, and builds names with buildCompanionMethodName while using
            // the same registry ids.
            val state = CipherState()
            // Local copy, so companionCipherTable keeps its encoded entries between calls.
            var table = companionCipherTable
            if (table != null) {
                val decodedTable = CharArray(table.size)
                val flow = companionDecodeFlow + 23
                companionDecodeFlowNext = flow % 128
                for (index in table.indices) {
                    val decoded: Char = try {
                        val args = arrayOf<Any?>(table[index].code)
                        var method = MethodRegistry.lookup(1367257159)
                        if (method == null) {
                            val seed = (companionNameSeed - 5).toByte()
                            val step = (seed + 2).toByte()
                            method = MethodRegistry.resolve(
                                ExpandableListView.getPackedPositionChild(0L) + 321,
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 6,
                                (3213 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                                -283978279,
                                false,
                                buildCompanionMethodName(seed.toInt(), step, (step - 2).toByte().toInt()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodedTable[index] = decoded
                }
                table = decodedTable
            }
            // The companion width decides the row length for the index arithmetic below, exactly
            // as in decodeArgsKey.
            val width: Char = try {
                val args = arrayOf<Any?>(companionEncodedWidth.code)
                var method = MethodRegistry.lookup(1367257159)
                if (method == null) {
                    val seed = (companionNameSeed - 5).toByte()
                    val step = (seed + 2).toByte()
                    method = MethodRegistry.resolve(
                        TextUtils.getOffsetBefore("", 0) + 320,
                        6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        (3213 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                        -283978279,
                        false,
                        buildCompanionMethodName(seed.toInt(), step, (step - 2).toByte().toInt()),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val output = CharArray(length)
            val pairedLength: Int
            // Odd tail: the last character is shifted by offset alone, and the counter pair is
            // advanced around it.
            if (length % 2 != 0) {
                val flow = companionDecodeFlowNext + 75
                companionDecodeFlow = flow % 128
                pairedLength = length - 1
                output[pairedLength] = (encoded[pairedLength].code - offset).toChar()
                val nextFlow = companionDecodeFlow + 63
                companionDecodeFlowNext = nextFlow % 128
            } else {
                pairedLength = length
            }
            if (pairedLength > 1) {
                state.position = 0
                while (state.position < pairedLength) {
                    state.first = encoded[state.position]
                    state.second = encoded[state.position + 1]
                    // Equal pair: both characters are shifted by offset without a table lookup.
                    if (state.first == state.second) {
                        output[state.position] = (state.first.code - offset).toChar()
                        output[state.position + 1] = (state.second.code - offset).toChar()
                    } else {
                        val column: Int = try {
                            val args = arrayOf<Any?>(
                                state, state, width.code, state, state, width.code, state,
                                state, width.code, state, state, width.code, state
                            )
                            var method = MethodRegistry.lookup(-171403031)
                            if (method == null) {
                                val scrollBarPart = (ViewConfiguration.getScrollBarSize() shr 8) + 112
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val seed = (companionNameSeed - 5).toByte()
                                val step = seed
                                method = MethodRegistry.resolve(
                                    scrollBarPart,
                                    (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 5,
                                    Color.blue(0).toChar(),
                                    1269103991,
                                    false,
                                    buildCompanionMethodName(seed.toInt(), step, step.toInt()),
                                    arrayOf<Class<*>?>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Column case: the first index comes from the reflected helper, and the
                        // second is computed from the state's second row and column.
                        if (column == state.secondColumn) {
                            val firstIndex: Int = try {
                                val args = arrayOf<Any?>(
                                    state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state
                                )
                                var method = MethodRegistry.lookup(-269196218)
                                if (method == null) {
                                    val axisPart = 301 - MotionEvent.axisFromString("")
                                    val repeatPart = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 6
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    val seed = (companionNameSeed - 5).toByte()
                                    val step = (seed + 3).toByte()
                                    method = MethodRegistry.resolve(
                                        axisPart,
                                        repeatPart,
                                        (17107 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                                        1368916440,
                                        false,
                                        buildCompanionMethodName(seed.toInt(), step, (step - 3).toByte().toInt()),
                                        arrayOf<Class<*>?>(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            output[state.position] = table!![firstIndex]
                            output[state.position + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same-row case with left wraparound. For example, with width 6,
                            // column 0 becomes 5.
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstIndex = state.firstRow * width.code + state.firstColumn
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            output[state.position] = table!![firstIndex]
                            output[state.position + 1] = table[secondIndex]
                        } else {
                            // Rectangle case: the columns are swapped between the two rows.
                            val firstIndex = state.firstRow * width.code + state.secondColumn
                            val secondIndex = state.secondRow * width.code + state.firstColumn
                            output[state.position] = table!![firstIndex]
                            output[state.position + 1] = table[secondIndex]
                        }
                    }
                    state.position += 2
                }
            }
            // The same XOR mask as decodeArgsKey, applied to every output char.
            for (index in 0 until length) {
                output[index] = (output[index].code xor 0x359a).toChar()
            }
            // The decoded key goes into slot 0 for the caller to intern.
            result[0] = String(output)
        }

        // Builds the name of a reflectively resolved method from the name byte table.
        private fun buildMethodName(seed: Int, step: Short, size: Int): String {
            // The first output byte starts from this value. Every later byte is the previous value
            // plus the next delta from nameBytes, a running sum.
            var current = 120 - seed
            // The name length falls as size rises. For example, size 0 gives 1 byte and size -2
            // gives 7 bytes.
            val length = 1 - size * 3
            // Start offset into the delta source, four positions per step.
            var index = step * 4 + 4
            val source = nameBytes
            val name = ByteArray(length)
            var position: Int
            // With no delta source, the start offset is folded into the first byte value and the
            // index is advanced.
            if (source == null) {
                current += index
                index++
                position = 0
            } else {
                position = 0
            }
            // The loop writes a byte before testing for the end, so a name of n bytes reads n - 1
            // deltas. For example, a start of 100 with deltas 3 and -2 gives bytes 100, 103 and
            // 101. toByte keeps the low 8 bits, and ISO_8859_1 maps each byte to one char.
            while (true) {
                val next = position + 1
                name[position] = current.toByte()
                if (next == length) {
                    return String(name, Charsets.ISO_8859_1)
                }
                current += source!![index]
                index++
                position = next
            }
        }

        /**
         * Same running-sum scheme as buildMethodName. Here the first byte is step + 117, the
         * length is size * 2 + 1 (size 3 gives 7 bytes), and reading starts at seed * 3 + 4 in
         * companionNameBytes.
         */
        private fun buildCompanionMethodName(seed: Int, step: Byte, size: Int): String {
            var current = step + 117
            val length = size * 2 + 1
            var index = seed * 3 + 4
            val source = companionNameBytes
            val name = ByteArray(length)
            var position: Int
            // With no delta source, the start index is added into the first byte value and the
            // index moves one ahead.
            if (source == null) {
                var nextIndex = index
                nextIndex++
                position = 0
                current = index + current
                index = nextIndex
            } else {
                position = 0
            }
            // Writes, checks the length, then adds the next delta, so the final byte is produced
            // without reading past the last delta it needs.
            while (true) {
                val next = position + 1
                name[position] = current.toByte()
                if (next == length) {
                    return String(name, Charsets.ISO_8859_1)
                }
                val delta = source!![index]
                index++
                position = next
                current += delta
            }
        }
    }
}
