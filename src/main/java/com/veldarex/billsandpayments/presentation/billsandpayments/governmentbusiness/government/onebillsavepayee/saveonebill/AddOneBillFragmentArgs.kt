/*
 * Holds the navigation arguments for one screen, a required bill entry and an optional bill data
 * object, and converts them to and from a Bundle or a SavedStateHandle. On writes, toBundle and
 * toSavedStateHandle pick Parcelable or Serializable storage by checking the declared model
 * classes at runtime. On reads, fromBundle and fromSavedStateHandle rebuild the arguments,
 * throwing IllegalArgumentException when the required entry is absent or null and using null when
 * the optional entry is absent. Every key and message text is computed at call time, by
 * rotateDecode on the write side and by blockDecode on the read side, and both resolve their
 * helper methods through MethodLookup and invoke them reflectively. Most members also advance
 * small counters that live in the companion object, so every instance shares them.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.onebillsavepayee.saveonebill

import android.graphics.Color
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
import com.veldarex.shared.data.model.paymentsmodels.GetBillData
import java.io.Serializable
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic
import app.reflect.CounterHolder
import app.reflect.IntTriple
import reflect.MethodLookup

/**
 * Behaves like a data class over its two values: copy, component1/component2, equals and hashCode
 * all work on the private backing fields, and the public properties only read those fields.
 */
class AddOneBillFragmentArgs(
    bill: GetBillData.GnbBillList,
    billData: GetBillData? = null
) : NavArgs {
    /**
     * Required value; it is never null, because the constructor parameter has a non-null type and
     * fromBundle/fromSavedStateHandle throw before they would pass null.
     */
    private val billValue: GetBillData.GnbBillList = bill
    /**
     * Null when the caller supplied no bill data, and also when the read side finds the key absent
     * or finds a null stored under it.
     */
    private val billDataValue: GetBillData? = billData

    /**
     * Returns billValue unchanged. It also moves flowCounter and flowToggle forward, and each of
     * those writes is reduced with % 128.
     */
    val bill: GetBillData.GnbBillList
        get() {
            val step = flowToggle + 51
            // For example, with flowToggle at 1 the step is 52, so flowCounter becomes 52, and
            // flowToggle then becomes (52 + 57) % 128 = 109.
            var mirror = step % 128
            flowCounter = mirror
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            val result = billValue
            mirror += 57
            flowToggle = mirror % 128
            return result
        }

    /**
     * Returns billDataValue, which may be null. flowToggle is written twice here, so only the
     * value derived from counter + 33 remains afterwards.
     */
    val billData: GetBillData?
        get() {
            val counter = flowCounter
            val step = counter + 11
            flowToggle = step % 128
            val result = billDataValue
            // For example, with flowCounter at 52, the first write sets flowToggle to 63 and this
            // one overwrites it with 85.
            val next = counter + 33
            flowToggle = next % 128
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return result
        }

    /**
     * Writes one entry per argument. The storage call is chosen by reflection on the declared
     * class and not on the runtime object, so the choice depends only on how the model types are
     * declared.
     */
    fun toBundle(): Bundle {
        val bundle = Bundle()
        // Parcelable is tested before Serializable, so a type that implements both is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(GetBillData.GnbBillList::class.java)) {
            val bill = billValue
            // The key is computed on every call and interned, so repeated calls hand the Bundle
            // the same String instance.
            val key = rotateDecode(
                284 - KeyEvent.getDeadChar(0, 0),
                charArrayOf(),
                4 - (KeyEvent.getMaxKeyCode() shr 16),
                TextUtils.getTrimmedLength("") + 2,
                false
            ).intern()
            bundle.putParcelable(key, bill as Parcelable)
            val step = flowCounter + 123
            flowToggle = step % 128
        } else {
            // Reached only when the bill type is not Parcelable. If it is not Serializable either,
            // the method throws UnsupportedOperationException whose message is the class name
            // followed by a computed suffix.
            if (!Serializable::class.java.isAssignableFrom(GetBillData.GnbBillList::class.java)) {
                val name = GetBillData.GnbBillList::class.java.name
                val suffix = rotateDecode(
                    TextUtils.indexOf("", "", 0, 0) + 272,
                    charArrayOf(),
                    62 - (ViewConfiguration.getTapTimeout() shr 16),
                    View.combineMeasuredStates(0, 0) + 45,
                    false
                ).intern()
                throw UnsupportedOperationException(StringBuilder().append(name).append(suffix).toString())
            }
            val step = flowCounter + 39
            flowToggle = step % 128
            val bill = billValue
            val key = rotateDecode(
                332 - AndroidCharacter.getMirror('0').code,
                charArrayOf(),
                (ViewConfiguration.getFadingEdgeLength() shr 16) + 4,
                1 - MotionEvent.axisFromString(""),
                false
            ).intern()
            // This cast cannot fail, because the Serializable check above has already passed for
            // the declared class.
            bundle.putSerializable(key, bill as Serializable)
        }
        // putParcelable accepts null, so a null billData is still stored as an explicit null entry
        // under its key; the read side then returns null for it.
        if (Parcelable::class.java.isAssignableFrom(GetBillData::class.java)) {
            val step = flowCounter + 39
            flowToggle = step % 128
            val key = rotateDecode(
                281 - TextUtils.lastIndexOf("", '0', 0),
                charArrayOf(),
                Color.rgb(0, 0, 0) + 16777225,
                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 7,
                false
            ).intern()
            bundle.putParcelable(key, billDataValue as Parcelable?)
            // Returning here keeps the Serializable branch below from writing a second entry for
            // the same argument.
            return bundle
        }
        // If GetBillData is neither Parcelable nor Serializable, nothing is written for it and no
        // exception is raised. The bill entry behaves differently: in that case it throws.
        if (Serializable::class.java.isAssignableFrom(GetBillData::class.java)) {
            val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val key = rotateDecode(
                (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1) + 281,
                charArrayOf(),
                (ViewConfiguration.getPressedStateDuration() shr 16) + 9,
                ExpandableListView.getPackedPositionGroup(0L) + 7,
                false
            ).intern()
            bundle.putSerializable(key, billDataValue as Serializable?)
            val step = flowCounter + 101
            flowToggle = step % 128
        }
        return bundle
    }

    /**
     * Mirrors toBundle for a SavedStateHandle, with the same type preference, the same null
     * handling and the same exception. Values are stored through set(key, value).
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val savedStateHandle = SavedStateHandle()
        // The conditions are nested in the opposite order to toBundle, but the result is the same:
        // Parcelable when available, otherwise Serializable, otherwise an exception.
        if (!Parcelable::class.java.isAssignableFrom(GetBillData.GnbBillList::class.java)) {
            if (!Serializable::class.java.isAssignableFrom(GetBillData.GnbBillList::class.java)) {
                val name = GetBillData.GnbBillList::class.java.name
                val suffix = rotateDecode(
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 272,
                    charArrayOf(),
                    62 - KeyEvent.getDeadChar(0, 0),
                    45 - Color.alpha(0),
                    false
                ).intern()
                throw UnsupportedOperationException(StringBuilder().append(name).append(suffix).toString())
            }
            val step = flowCounter + 29
            flowToggle = step % 128
            val bill = billValue
            val length = PointF.length(0.0f, 0.0f)
            val key = rotateDecode(
                284 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                charArrayOf(),
                TextUtils.getCapsMode("", 0, 0) + 4,
                ExpandableListView.getPackedPositionGroup(0L) + 2,
                false
            ).intern()
            // The cast is backed by the Serializable check above. The fragment's read side later
            // gets this object back through get<Any>.
            savedStateHandle.set(key, bill as Serializable)
        } else {
            val bill = billValue
            val key = rotateDecode(
                284 - View.getDefaultSize(0, 0),
                charArrayOf(),
                (ViewConfiguration.getTouchSlop() shr 8) + 4,
                Color.red(0) + 2,
                false
            ).intern()
            // The Parcelable branch needs no further check, because the outer condition already
            // established the interface.
            savedStateHandle.set(key, bill as Parcelable)
        }
        // As in toBundle, a null billData is stored as a null value, so contains() on the read
        // side reports the key as present.
        if (Parcelable::class.java.isAssignableFrom(GetBillData::class.java)) {
            val step = flowToggle + 47
            flowCounter = step % 128
            val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val key = rotateDecode(
                TextUtils.lastIndexOf("", '0') + 283,
                charArrayOf(),
                (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1) + 8,
                7 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                false
            ).intern()
            savedStateHandle.set(key, billDataValue as Parcelable?)
            // Returning early stops the Serializable branch from calling set a second time under
            // the same key.
            return savedStateHandle
        }
        if (Serializable::class.java.isAssignableFrom(GetBillData::class.java)) {
            // Two separate clock readings feed the key arguments, and only the sign of each
            // reading relative to zero is used.
            val firstNanos = SystemClock.elapsedRealtimeNanos()
            val offset = 283 - (if (firstNanos < 0L) -1 else if (firstNanos == 0L) 0 else 1)
            val secondNanos = SystemClock.elapsedRealtimeNanos()
            val key = rotateDecode(
                offset,
                charArrayOf(),
                10 - (if (secondNanos < 0L) -1 else if (secondNanos == 0L) 0 else 1),
                7 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                false
            ).intern()
            savedStateHandle.set(key, billDataValue as Serializable?)
        }
        return savedStateHandle
    }

    /**
     * Builds the text as a computed prefix, the bill, a computed separator, billData and a
     * computed suffix. StringBuilder.append renders a null billData as "null".
     */
    override fun toString(): String {
        val bill = billValue
        val billData = billDataValue
        val prefix = rotateDecode(
            275 - View.combineMeasuredStates(0, 0),
            charArrayOf(),
            28 - TextUtils.getTrimmedLength(""),
            KeyEvent.normalizeMetaState(0) + 14,
            true
        ).intern()
        val builder = StringBuilder(prefix).append(bill)
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val separator = rotateDecode(
            264 - (KeyEvent.getMaxKeyCode() shr 16),
            charArrayOf(),
            11 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 5,
            true
        ).intern()
        builder.append(separator).append(billData)
        val suffix = rotateDecode(
            221 - (KeyEvent.getMaxKeyCode() shr 16),
            charArrayOf('\u0000'),
            AndroidCharacter.getMirror('0').code - 47,
            -ExpandableListView.getPackedPositionChild(0L),
            true
        ).intern()
        val result = builder.append(suffix).toString()
        val step = flowCounter + 41
        flowToggle = step % 128
        return result
    }

    /**
     * Combines the two values as billHash * 31 + billDataHash, using 0 for a null billData. For
     * example, a bill hash of 10 with null data gives 310. This stays consistent with equals,
     * which compares the same two fields.
     */
    override fun hashCode(): Int {
        val step = flowCounter + 109
        flowToggle = step % 128
        if (step % 2 == 0) {
            billValue.hashCode()
            throw ArithmeticException("/ by zero")
        }
        val billHash = billValue.hashCode()
        val billData = billDataValue
        var billDataHash = 0
        if (billData != null) {
            billDataHash = billData.hashCode()
        } else {
            val nullStep = flowCounter + 3
            flowToggle = nullStep % 128
        }
        // Int multiplication wraps on overflow, which is acceptable for a hash value.
        val result = billHash * 31 + billDataHash
        val endStep = flowToggle + 21
        flowCounter = endStep % 128
        return result
    }

    /**
     * Identity returns true immediately. Any other object must be an AddOneBillFragmentArgs with
     * an equal bill, and then an equal billData under ==, which treats two nulls as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val step = flowCounter + 1
            flowToggle = step % 128
            return true
        }
        if (other !is AddOneBillFragmentArgs) return false
        if (billValue != other.billValue) {
            val step = flowCounter + 117
            flowToggle = step % 128
            return false
        }
        return billDataValue == other.billDataValue
    }

    /**
     * The defaults take the current values, so copy() with no arguments returns a distinct
     * instance that equals this one.
     */
    fun copy(
        bill: GetBillData.GnbBillList = billValue,
        billData: GetBillData? = billDataValue
    ): AddOneBillFragmentArgs {
        val args = AddOneBillFragmentArgs(bill, billData)
        val step = flowCounter + 47
        flowToggle = step % 128
        return args
    }

    /**
     * Enables destructuring as val (bill, billData) = args, with the bill first.
     */
    operator fun component1(): GetBillData.GnbBillList {
        val step = flowCounter + 89
        val mirror = step % 128
        flowToggle = mirror
        val result = billValue
        val next = mirror + 61
        flowCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Second destructuring component; it returns the nullable billData.
     */
    operator fun component2(): GetBillData? {
        val step = flowCounter + 19
        flowToggle = step % 128
        val result = billDataValue
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return result
    }

    /**
     * State here is shared by every instance. rotateDecode uses charKey,
     * methodNameBytes/methodNameSeed and the decode counters, and blockDecode uses
     * keyPart0..keyPart3, blockMethodNameBytes/blockMethodNameSeed and the blockDecode counters.
     */
    companion object {
        private val methodNameBytes = byteArrayOf()
        private val methodNameSeed = 33
        /**
         * These two are read and written only inside rotateDecode, and each write is reduced %
         * 128.
         */
        private var decodeCounter = 0
        private var decodeToggle = 1
        /**
         * Instance members update these two. Every write stores a positive sum reduced % 128, so
         * both values stay within 0..127.
         */
        private var flowCounter = 0
        private var flowToggle = 1
        /**
         * Set only by the init block.
         */
        private var loadCounter = 0
        private var loadToggle = 1
        /**
         * Passed as the second argument to the per-character mixer in rotateDecode. It must be
         * assigned before any rotateDecode call, and the init block does that during class
         * initialization.
         */
        private var charKey = 0

        private val blockMethodNameBytes = byteArrayOf()
        private val blockMethodNameSeed = 59
        /**
         * Round and block counters that only blockDecode reads and writes.
         */
        private var blockDecodeCounter = 0
        private var blockDecodeToggle = 1
        /**
         * The static factories fromBundle and fromSavedStateHandle advance these instead of the
         * instance-level flow counters.
         */
        private var companionFlowCounter = 0
        private var companionFlowToggle = 1
        /**
         * blockDecode consumes these in pairs: keyPart2 and keyPart3 drive the right-half update
         * of each round, and keyPart0 and keyPart1 drive the left-half update.
         */
        private val keyPart0 = '\u0a81'
        private val keyPart1 = '\u4358'
        private val keyPart2 = '\udb83'
        private val keyPart3 = '\ua5a9'

        /**
         * Runs when the class is initialized, so charKey is set before any constructor, property
         * or factory can reach rotateDecode.
         */
        init {
            initCharKey()
            val step = loadToggle + 27
            loadCounter = step % 128
        }

        private fun initCharKey() {
            charKey = -1215772513
        }

        /**
         * Static factory for the Bundle that the navigation framework delivers. It reads the
         * required bill first and then the optional billData.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddOneBillFragmentArgs {
            val entryStep = companionFlowToggle + 67
            companionFlowCounter = entryStep % 128
            // Sets the bundle's class loader to this class's loader so that app-defined Parcelable
            // or Serializable values can be unmarshalled when they are read.
            bundle.classLoader = AddOneBillFragmentArgs::class.java.classLoader
            val billKeyLength = if (entryStep % 2 != 0) {
                val nanos = SystemClock.elapsedRealtimeNanos()
                (if (nanos < 1L) -1 else if (nanos == 1L) 0 else 1) + 4
            } else {
                val nanos = SystemClock.elapsedRealtimeNanos()
                (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 3
            }
            // A missing required key is reported as IllegalArgumentException with a computed
            // message, before any type check or read.
            if (!bundle.containsKey(blockDecode(billKeyLength, charArrayOf()).intern())) {
                throw IllegalArgumentException(
                    blockDecode((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 77, charArrayOf()).intern()
                )
            }
            // The read side refuses a bill type that is neither Parcelable nor Serializable,
            // matching the exception thrown by toBundle.
            if (!Parcelable::class.java.isAssignableFrom(GetBillData.GnbBillList::class.java) &&
                !Serializable::class.java.isAssignableFrom(GetBillData.GnbBillList::class.java)
            ) {
                val name = GetBillData.GnbBillList::class.java.name
                val suffix = blockDecode(62 - Color.red(0), charArrayOf()).intern()
                throw UnsupportedOperationException(StringBuilder().append(name).append(suffix).toString())
            }
            // The value is cast to a nullable type so that an explicit null stored under the key
            // reaches the ?: and becomes IllegalArgumentException. A value of some other type
            // throws ClassCastException here.
            val bill = bundle.get(
                blockDecode(KeyEvent.normalizeMetaState(0) + 4, charArrayOf()).intern()
            ) as GetBillData.GnbBillList?
                ?: throw IllegalArgumentException(
                    blockDecode(TextUtils.lastIndexOf("", '0') + 67, charArrayOf()).intern()
                )
            val dataStep = companionFlowCounter + 99
            companionFlowToggle = dataStep % 128
            val billDataKeyLength = if (dataStep % 2 == 0) {
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(1)
                9 shl (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
            } else {
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 9
            }
            // Missing key gives null. A key that is present but holds null also gives null,
            // through the nullable cast below.
            val billData: GetBillData?
            if (!bundle.containsKey(blockDecode(billDataKeyLength, charArrayOf()).intern())) {
                billData = null
            } else {
                // Only the combination "neither Parcelable nor Serializable" raises an error.
                // Either interface on its own lets the read proceed.
                if (!Parcelable::class.java.isAssignableFrom(GetBillData::class.java)) {
                    val typeStep = companionFlowToggle + 7
                    companionFlowCounter = typeStep % 128
                    if (!Serializable::class.java.isAssignableFrom(GetBillData::class.java)) {
                        val name = GetBillData::class.java.name
                        val suffix = blockDecode(
                            62 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            charArrayOf()
                        ).intern()
                        throw UnsupportedOperationException(StringBuilder().append(name).append(suffix).toString())
                    }
                }
                val packed = ExpandableListView.getPackedPositionForGroup(0)
                billData = bundle.get(
                    blockDecode(
                        (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 9,
                        charArrayOf()
                    ).intern()
                ) as GetBillData?
            }
            // Both values go straight into the constructor. The Bundle is only read and is left
            // unchanged.
            return AddOneBillFragmentArgs(bill, billData)
        }

        /**
         * Same contract as fromBundle, applied to a SavedStateHandle: the required key is checked
         * with contains() before any read.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddOneBillFragmentArgs {
            val billKey = blockDecode(4 - (ViewConfiguration.getKeyRepeatDelay() shr 16), charArrayOf()).intern()
            // Absence of the bill key throws IllegalArgumentException before the type checks run.
            if (!savedStateHandle.contains(billKey)) {
                val length = PointF.length(0.0f, 0.0f)
                throw IllegalArgumentException(
                    blockDecode(
                        (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 77,
                        charArrayOf()
                    ).intern()
                )
            }
            val entryStep = companionFlowCounter + 105
            companionFlowToggle = entryStep % 128
            if (entryStep % 2 == 0) {
                Parcelable::class.java.isAssignableFrom(GetBillData.GnbBillList::class.java)
                throw NullPointerException()
            }
            if (!Parcelable::class.java.isAssignableFrom(GetBillData.GnbBillList::class.java) &&
                !Serializable::class.java.isAssignableFrom(GetBillData.GnbBillList::class.java)
            ) {
                val name = GetBillData.GnbBillList::class.java.name
                val suffix = blockDecode(View.MeasureSpec.makeMeasureSpec(0, 0) + 62, charArrayOf()).intern()
                throw UnsupportedOperationException(StringBuilder().append(name).append(suffix).toString())
            }
            // get<Any> followed by a nullable cast. A stored null is caught by the check below,
            // and a value of the wrong type throws ClassCastException.
            val bill = savedStateHandle.get<Any>(
                blockDecode(4 - KeyEvent.keyCodeFromString(""), charArrayOf()).intern()
            ) as GetBillData.GnbBillList?
            if (bill == null) {
                val complex = TypedValue.complexToFloat(0)
                throw IllegalArgumentException(
                    blockDecode(
                        (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1) + 65,
                        charArrayOf()
                    ).intern()
                )
            }
            val billStep = companionFlowCounter + 13
            companionFlowToggle = billStep % 128
            val billDataKey = blockDecode(
                9 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                charArrayOf()
            ).intern()
            val billData: GetBillData?
            if (savedStateHandle.contains(billDataKey)) {
                val dataStep = companionFlowToggle + 43
                companionFlowCounter = dataStep % 128
                if (!Parcelable::class.java.isAssignableFrom(GetBillData::class.java)) {
                    val typeStep = companionFlowCounter + 29
                    companionFlowToggle = typeStep % 128
                    if (typeStep % 2 == 0) {
                        Serializable::class.java.isAssignableFrom(GetBillData::class.java)
                        throw NullPointerException()
                    }
                    if (!Serializable::class.java.isAssignableFrom(GetBillData::class.java)) {
                        val name = GetBillData::class.java.name
                        val suffix = blockDecode(110 - AndroidCharacter.getMirror('0').code, charArrayOf()).intern()
                        throw UnsupportedOperationException(StringBuilder().append(name).append(suffix).toString())
                    }
                }
                // A stored null comes back as null billData, matching what toSavedStateHandle
                // writes for a null value.
                billData = savedStateHandle.get<Any>(
                    blockDecode(TextUtils.lastIndexOf("", '0', 0, 0) + 10, charArrayOf()).intern()
                ) as GetBillData?
                val endStep = companionFlowCounter + 71
                companionFlowToggle = endStep % 128
            } else {
                billData = null
            }
            // Returns new arguments built from the values read, leaving the handle itself
            // unchanged.
            return AddOneBillFragmentArgs(bill, billData)
        }

        // Decodes a string by shifting each char through a looked-up mixer, then rotating and optionally reversing it
        private fun rotateDecode(
            offset: Int,
            chars: CharArray,
            length: Int,
            rotation: Int,
            reverse: Boolean
        ): String {
            // The IntTriple fields index, current and rotation carry the loop state. The loop body
            // never increments index itself; it relies on the reflective advance call to change
            // it.
            val state = IntTriple()
            var decoded = CharArray(length)
            state.index = 0
            var step = decodeCounter + 121
            decodeToggle = step % 128
            while (state.index < length) {
                step = decodeCounter + 81
                decodeToggle = step % 128
                // Each output char starts as offset plus the input char code and is then replaced
                // by the mixer's result for that char and charKey.
                state.current = chars[state.index].code
                decoded[state.index] = (offset + state.current).toChar()
                val position = state.index
                val shifted = decoded[position]
                val key = charKey
                val mixed: Char
                try {
                    val mixArgs = arrayOf<Any?>(shifted.code, key)
                    // MethodLookup.find is tried first. Only when it returns null is load called,
                    // with the descriptor values and a name built by methodName.
                    var mixer = MethodLookup.find(590080652)
                    if (mixer == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val first = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 447
                        val friction = ViewConfiguration.getScrollFriction()
                        val second = (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 5
                        val third = (59491 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
                        val nameSeed = (methodNameSeed and 7).toByte()
                        val nameShift = (nameSeed - 1).toByte()
                        mixer = MethodLookup.load(
                            first, second, third, -1656254702, false,
                            methodName(nameSeed.toShort(), nameShift.toInt(), nameShift),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    // Passing null as the receiver means the resolved method must be static, and
                    // its result is cast to Char.
                    mixed = (mixer as Method).invoke(null, *mixArgs) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                decoded[position] = mixed
                try {
                    val advanceArgs = arrayOf<Any?>(state, state)
                    var advance = MethodLookup.find(-490233314)
                    if (advance == null) {
                        val first = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 508
                        val second = 2 - ExpandableListView.getPackedPositionChild(0L)
                        val third = (22440 - TextUtils.indexOf("", '0')).toChar()
                        val nameSeed: Byte = 0
                        val nameShift: Byte = nameSeed
                        advance = MethodLookup.load(
                            first, second, third, 1554761600, false,
                            methodName(nameSeed.toShort(), nameShift.toInt(), nameShift),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, *advanceArgs)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                step = decodeToggle + 83
                decodeCounter = step % 128
            }
            // Rotates the array left by rotation places; a rotation of zero or less skips this
            // step. For length 4 and rotation 1, "abcd" becomes "bcda".
            if (rotation > 0) {
                step = decodeToggle + 17
                decodeCounter = step % 128
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                // Copies the first rotation chars to the tail. A rotation larger than length would
                // make arraycopy throw IndexOutOfBoundsException.
                System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation)
                // Moves the remaining chars to the front. Working from the snapshot in copy keeps
                // the two overlapping moves from reading values already overwritten.
                System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation)
                step = decodeToggle + 95
                decodeCounter = step % 128
            }
            // When reverse is true, position i takes the char at length - i - 1 in the branch that
            // mirrors the array; for example, "bcda" becomes "adcb".
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                step = decodeCounter + 73
                decodeToggle = step % 128
                while (state.index < length) {
                    step = decodeCounter + 115
                    decodeToggle = step % 128
                    if (step % 2 == 0) {
                        reversed[state.index] = decoded[length ushr state.index]
                        try {
                            val advanceArgs = arrayOf<Any?>(state, state)
                            var advance = MethodLookup.find(-490233314)
                            if (advance == null) {
                                val first = TextUtils.indexOf("", '0', 0, 0) + 509
                                val second = TextUtils.getOffsetAfter("", 0) + 3
                                val third = ((KeyEvent.getMaxKeyCode() shr 16) + 22441).toChar()
                                val nameSeed: Byte = 0
                                val nameShift: Byte = nameSeed
                                advance = MethodLookup.load(
                                    first, second, third, 1554761600, false,
                                    methodName(nameSeed.toShort(), nameShift.toInt(), nameShift),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (advance as Method).invoke(null, *advanceArgs)
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                    } else {
                        reversed[state.index] = decoded[length - state.index - 1]
                        try {
                            val advanceArgs = arrayOf<Any?>(state, state)
                            var advance = MethodLookup.find(-490233314)
                            if (advance == null) {
                                val first = 508 - ExpandableListView.getPackedPositionGroup(0L)
                                val second = 3 - View.MeasureSpec.getMode(0)
                                val third = (ExpandableListView.getPackedPositionChild(0L) + 22442).toChar()
                                val nameSeed: Byte = 0
                                val nameShift: Byte = nameSeed
                                advance = MethodLookup.load(
                                    first, second, third, 1554761600, false,
                                    methodName(nameSeed.toShort(), nameShift.toInt(), nameShift),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (advance as Method).invoke(null, *advanceArgs)
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                    }
                }
                // The reversed buffer replaces decoded, so the returned String reflects both the
                // rotation and the reversal.
                decoded = reversed
            }
            // Builds the String from the whole buffer, so its length is always exactly the length
            // argument.
            return String(decoded)
        }

        // Decodes a string two chars at a time through sixteen rounds of a looked-up block mixer
        private fun blockDecode(length: Int, chars: CharArray): String {
            // The CounterHolder index points at the first char of the current pair. Only the
            // reflective advance call at the end of each block moves it.
            val position = CounterHolder()
            val decoded = CharArray(chars.size)
            position.index = 0
            // Works on pairs: each block holds two chars and the results are written back two at a
            // time. An input of odd size would make the second write run past the end.
            val block = CharArray(2)
            while (position.index < chars.size) {
                val step = blockDecodeToggle + 105
                blockDecodeCounter = step % 128
                var round: Int
                if (step % 2 != 0) {
                    block[0] = chars[position.index]
                    block[1] = chars[position.index]
                    round = 1
                } else {
                    block[0] = chars[position.index]
                    block[1] = chars[position.index + 1]
                    round = 0
                }
                // sum drops by 40503 each round, so round 0 uses 58224, round 1 uses 17721 and
                // round 2 uses -22782; Int arithmetic lets it go negative.
                var sum = 58224
                while (round < 16) {
                    val roundStep = blockDecodeCounter + 67
                    blockDecodeToggle = roundStep % 128
                    val right = block[1]
                    val left = block[0]
                    // Each round first derives the new right half from the left half, sum,
                    // keyPart2 and keyPart3, then derives the new left half from that new right
                    // half, sum, keyPart0 and keyPart1.
                    val mixedLeft = (left.code + sum) xor
                        ((left.code shl 4) + (keyPart2.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    // The unsigned shift brings in zeros from the left, so the result stays
                    // non-negative.
                    val shiftedLeft = left.code ushr 5
                    val rightKey = keyPart3
                    val newRight: Char
                    try {
                        val roundArgs = arrayOf<Any?>(right.code, mixedLeft, shiftedLeft, rightKey.code)
                        var roundMethod = MethodLookup.find(-1840227751)
                        if (roundMethod == null) {
                            val first = 392 - View.MeasureSpec.getMode(0)
                            val second = 10 - TextUtils.getCapsMode("", 0, 0)
                            val third = (52783 - (android.os.Process.myTid() shr 22)).toChar()
                            val nameSeed: Byte = 0
                            val nameShift: Byte = nameSeed
                            roundMethod = MethodLookup.load(
                                first, second, third, 742145991, false,
                                blockMethodName(nameSeed.toInt(), nameShift, nameShift),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        newRight = (roundMethod as Method).invoke(null, *roundArgs) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // The right half is stored before the left half is computed, so the left
                    // update within the same round sees the new right value.
                    block[1] = newRight
                    val leftAgain = block[0]
                    val mixedRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (keyPart0.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val leftKey = keyPart1
                    val newLeft: Char
                    try {
                        val roundArgs = arrayOf<Any?>(leftAgain.code, mixedRight, shiftedRight, leftKey.code)
                        var roundMethod = MethodLookup.find(-1840227751)
                        if (roundMethod == null) {
                            val first = 440 - AndroidCharacter.getMirror('0').code
                            val second = 10 - KeyEvent.normalizeMetaState(0)
                            val third = (52783 - (KeyEvent.getMaxKeyCode() shr 16)).toChar()
                            val nameSeed: Byte = 0
                            val nameShift: Byte = nameSeed
                            roundMethod = MethodLookup.load(
                                first, second, third, 742145991, false,
                                blockMethodName(nameSeed.toInt(), nameShift, nameShift),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        newLeft = (roundMethod as Method).invoke(null, *roundArgs) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    block[0] = newLeft
                    // sum changes only after both halves are updated, so both updates in a round
                    // share the same sum.
                    sum -= 40503
                    round++
                }
                // Writes the final pair back in place. Output positions match input positions,
                // because the same index is used for both.
                decoded[position.index] = block[0]
                decoded[position.index + 1] = block[1]
                try {
                    val advanceArgs = arrayOf<Any?>(position, position)
                    var advance = MethodLookup.find(874239138)
                    if (advance == null) {
                        val first = KeyEvent.normalizeMetaState(0) + 408
                        val second = MotionEvent.axisFromString("") + 7
                        val third = ExpandableListView.getPackedPositionGroup(0L).toChar()
                        val nameSeed: Byte = 0
                        val nameShift = (nameSeed + 1).toByte()
                        advance = MethodLookup.load(
                            first, second, third, -1971867332, false,
                            blockMethodName(nameSeed.toInt(), nameShift, (nameShift - 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, *advanceArgs)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Returns only the first length chars, so length must not exceed chars.size or the
            // String constructor throws.
            return String(decoded, 0, length)
        }

        // Builds the name of a looked-up method from seed bytes
        private fun methodName(valueSeed: Short, cursorSeed: Int, lengthSeed: Byte): String {
            // The loop writes value as the current byte, then advances cursor and subtracts
            // source[cursor] to get the next byte. The output has 1 - span bytes, where span is
            // lengthSeed * 3.
            var cursor = 3 - cursorSeed * 2
            val source: ByteArray? = methodNameBytes
            val span = lengthSeed * 3
            var value = valueSeed + 98
            val bytes = ByteArray(1 - span)
            val last = 0 - span
            var index = 0
            if (source == null) {
                value = cursor + -last
            }
            while (true) {
                bytes[index] = value.toByte()
                cursor++
                val next = index + 1
                // The exit test comes before source is read, so with lengthSeed 0 the method
                // returns one byte holding valueSeed + 98 and never reads source.
                if (index == last) {
                    // ISO_8859_1 maps each byte to exactly one char in 0..255, so a negative byte
                    // becomes a char from 128 upward.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += -source!![cursor]
                index = next
            }
        }

        // Builds the name of a looked-up method for the block decoder from seed bytes
        private fun blockMethodName(cursorSeed: Int, valueSeed: Byte, lengthSeed: Byte): String {
            // This variant adds source bytes instead of subtracting them, and its output has
            // lengthSeed * 3 + 1 bytes.
            var cursor = 3 - cursorSeed * 3
            var value = valueSeed * 3 + 118
            val last = lengthSeed * 3
            val source: ByteArray? = blockMethodNameBytes
            val bytes = ByteArray(last + 1)
            var index = 0
            if (source == null) {
                value = cursor + value
            }
            while (true) {
                bytes[index] = value.toByte()
                // The exit test comes before the read, so with lengthSeed 0 one byte holding
                // valueSeed * 3 + 118 is returned and source is never read.
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                cursor++
                val next = source!![cursor]
                index++
                value += next
            }
        }
    }
}
