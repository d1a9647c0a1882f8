/*
 * Holds the three navigation arguments of the government-bill payment screen and moves them into
 * and out of a Bundle or a SavedStateHandle. The two writers store each value under a key string
 * that is computed at run time by decodeShifted or decodePairs. The two readers look keys up
 * through decodeIndexed and rebuild the object with the constructor. Whether a value goes in as
 * Parcelable or as Serializable is decided by reflection on its declared class. Every decoder
 * calls helper methods obtained from MethodRegistry and invoked by reflection. When a helper
 * fails, the decoder rethrows the helper's underlying exception.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.pay

import android.graphics.Color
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

import com.veldarex.shared.data.model.paymentsmodels.GetBillData

import protection.IndexDecodeState
import protection.MethodRegistry
import protection.PairDecodeState
import protection.ShiftDecodeState

import java.io.Serializable
import java.lang.reflect.Method

import kotlin.jvm.JvmStatic

/**
 * bill is the only required argument, and the readers throw if it is absent or null. billData and
 * ePayCategory default to null and may be missing from the source. Because this is a data class,
 * equals, hashCode and copy are all based on these three properties.
 */
data class PayGovernmentFragmentArgs(

    val bill: GetBillData.GnbBillList,

    val billData: GetBillData? = null,

    val ePayCategory: GetBillData.EPayCategory? = null

) : NavArgs {
    /**
     * Fills a new Bundle in a fixed order: billData, then bill, then ePayCategory. For each value
     * the Parcelable check comes before the Serializable check. For the two optional values, a
     * class that is neither type is skipped and nothing is written. For bill, the same case throws
     * UnsupportedOperationException, so the Bundle is never returned without it.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()

        // The test is made on the declared class, not on the stored value, so every call takes the
        // same branch. A null billData is still written under its key as a null entry.
        if (Parcelable::class.java.isAssignableFrom(GetBillData::class.java)) {
            // The key is rebuilt by decodeShifted on every call and then interned, so equal key
            // strings share one instance.
            result.putParcelable(
                decodeShifted(
                    PointF.length(0f, 0f).compareTo(0f) + 1,
                    2049535335 - TextUtils.indexOf("", "", 0),
                    (-114 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toShort(),
                    (TypedValue.complexToFloat(0).compareTo(0f) + 65).toByte(),
                    Color.red(0) + 1395307713
                ).intern(),
                this.billData as Parcelable?
            )
        } else if (Serializable::class.java.isAssignableFrom(GetBillData::class.java)) {
            result.putSerializable(
                decodeShifted(
                    1 - Gravity.getAbsoluteGravity(0, 0),
                    2049535336 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                    ((ViewConfiguration.getScrollBarSize() shr 8) - 114).toShort(),
                    (65 - (ViewConfiguration.getTapTimeout() shr 16)).toByte(),
                    (android.os.Process.myPid() shr 22) + 1395307713
                ).intern(),
                this.billData as Serializable?
            )
        }
        // Unlike the optional values, bill has a final else branch that fails, so toBundle either
        // stores bill or throws.
        if (Parcelable::class.java.isAssignableFrom(GetBillData.GnbBillList::class.java)) {
            result.putParcelable(
                decodePairs(
                    (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 62).toByte(),
                    4 - TypedValue.complexToFloat(0).compareTo(0f),
                    charArrayOf()
                ).intern(),
                this.bill as Parcelable?
            )
        } else if (Serializable::class.java.isAssignableFrom(GetBillData.GnbBillList::class.java)) {
            result.putSerializable(
                decodePairs(
                    (SystemClock.elapsedRealtimeNanos().compareTo(0L) + 62).toByte(),
                    3 - TextUtils.lastIndexOf("", '0', 0, 0),
                    charArrayOf()
                ).intern(),
                this.bill as Serializable?
            )
        } else {
            // The message is the class name of the bill type followed by a decoded suffix. Because
            // billData was already written, the partly filled Bundle is discarded when this
            // exception is thrown.
            throw UnsupportedOperationException(
                GetBillData.GnbBillList::class.java.name +
                        decodeShifted(
                            54 - TextUtils.indexOf("", "", 0, 0),
                            2049535355 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            (22 - TextUtils.getTrimmedLength("")).toShort(),
                            (Color.argb(0, 0, 0, 0) - 49).toByte(),
                            Color.rgb(0, 0, 0) + 1412084863
                        ).intern()
            )
        }
        // ePayCategory uses the same Parcelable-then-Serializable order as billData, and a null
        // value is written as a null entry.
        if (Parcelable::class.java.isAssignableFrom(GetBillData.EPayCategory::class.java)) {
            result.putParcelable(
                decodeShifted(
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 5,
                    2049535343 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                    (-117 - View.resolveSizeAndState(0, 0, 0)).toShort(),
                    (ExpandableListView.getPackedPositionChild(0L) + 104).toByte(),
                    SystemClock.elapsedRealtime().compareTo(0L) + 1395307715
                ).intern(),
                this.ePayCategory as Parcelable?
            )
        } else if (Serializable::class.java.isAssignableFrom(GetBillData.EPayCategory::class.java)) {
            result.putSerializable(
                decodeShifted(
                    5 - AudioTrack.getMinVolume().compareTo(0f),
                    2049535344 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                    (Color.argb(0, 0, 0, 0) - 117).toShort(),
                    (103 - ExpandableListView.getPackedPositionType(0L)).toByte(),
                    1395307716 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0)
                ).intern(),
                this.ePayCategory as Serializable?
            )
        }
        // By this point the Bundle holds bill and, depending on the class checks, entries for
        // billData and ePayCategory, which may be null.
        return result
    }

    /**
     * Mirrors toBundle, but calls SavedStateHandle.set instead of the typed put methods. It keeps
     * the same order, the same branches and the same UnsupportedOperationException for a bill type
     * that is neither Parcelable nor Serializable.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // The cast only selects which set overload's argument type applies. The value itself is
        // passed through unchanged.
        if (Parcelable::class.java.isAssignableFrom(GetBillData::class.java)) {
            result.set(
                decodeShifted(
                    (ViewConfiguration.getTouchSlop() shr 8) + 1,
                    2049535334 - TextUtils.indexOf("", '0'),
                    (-114 - ExpandableListView.getPackedPositionType(0L)).toShort(),
                    ((ViewConfiguration.getScrollBarSize() shr 8) + 65).toByte(),
                    1395307712 + AudioTrack.getMaxVolume().compareTo(0f)
                ).intern(),
                this.billData as Parcelable?
            )
        } else if (Serializable::class.java.isAssignableFrom(GetBillData::class.java)) {
            result.set(
                decodeShifted(
                    SystemClock.elapsedRealtimeNanos().compareTo(0L),
                    2049535335 - Color.argb(0, 0, 0, 0),
                    (TextUtils.indexOf("", "") - 114).toShort(),
                    (65 - (android.os.Process.myTid() shr 22)).toByte(),
                    1378530497 - Color.rgb(0, 0, 0)
                ).intern(),
                this.billData as Serializable?
            )
        }
        // This key comes from decodePairs rather than decodeShifted, the same as for bill in
        // toBundle.
        if (Parcelable::class.java.isAssignableFrom(GetBillData.GnbBillList::class.java)) {
            result.set(
                decodePairs(
                    (111 - AndroidCharacter.getMirror('0').code).toByte(),
                    SystemClock.currentThreadTimeMillis().compareTo(-1L) + 3,
                    charArrayOf()
                ).intern(),
                this.bill as Parcelable?
            )
        } else if (Serializable::class.java.isAssignableFrom(GetBillData.GnbBillList::class.java)) {
            result.set(
                decodePairs(
                    (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 62).toByte(),
                    3 - ExpandableListView.getPackedPositionChild(0L),
                    charArrayOf()
                ).intern(),
                this.bill as Serializable?
            )
        } else {
            // Throwing here leaves the handle with billData already set. The handle is local, so
            // nothing outside this method sees that partial state.
            throw UnsupportedOperationException(
                GetBillData.GnbBillList::class.java.name +
                        decodeShifted(
                            TextUtils.getOffsetAfter("", 0) + 54,
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 2049535355,
                            (22 - Color.alpha(0)).toShort(),
                            (-49 - Gravity.getAbsoluteGravity(0, 0)).toByte(),
                            AndroidCharacter.getMirror('0').code + 1395307599
                        ).intern()
            )
        }
        // When ePayCategory is null, a null is still stored under its key, so the readers'
        // contains check for that key succeeds.
        if (Parcelable::class.java.isAssignableFrom(GetBillData.EPayCategory::class.java)) {
            result.set(
                decodeShifted(
                    5 - (ViewConfiguration.getEdgeSlop() shr 16),
                    2049535343 - View.resolveSize(0, 0),
                    ((ViewConfiguration.getEdgeSlop() shr 16) - 117).toShort(),
                    (103 - PointF.length(0f, 0f).compareTo(0f)).toByte(),
                    1395307716 - TypedValue.complexToFloat(0).compareTo(0f)
                ).intern(),
                this.ePayCategory as Parcelable?
            )
        } else if (Serializable::class.java.isAssignableFrom(GetBillData.EPayCategory::class.java)) {
            result.set(
                decodeShifted(
                    4 - TextUtils.indexOf("", '0'),
                    ExpandableListView.getPackedPositionChild(0L) + 2049535344,
                    (View.combineMeasuredStates(0, 0) - 117).toShort(),
                    (103 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)).toByte(),
                    Color.argb(0, 0, 0, 0) + 1395307716
                ).intern(),
                this.ePayCategory as Serializable?
            )
        }
        // The returned handle is new on every call, so changes to it do not affect this object.
        return result
    }

    /**
     * Builds the text by alternating decoded label fragments with the three values, in the order
     * bill, billData, ePayCategory. A null optional value is appended by StringBuilder.append as
     * the text null.
     */
    override fun toString(): String {
        // The properties are copied into locals first, so each value is read only once while the
        // string is built.
        val bill = this.bill
        val billData = this.billData
        val ePayCategory = this.ePayCategory
        return StringBuilder(
            decodeShifted(
                View.resolveSizeAndState(0, 0, 0) + 23,
                2049535416 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                (-124 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toShort(),
                (92 - View.combineMeasuredStates(0, 0)).toByte(),
                1395307695 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
            ).intern()
        ).append(bill)
            .append(
                decodeShifted(
                    (ViewConfiguration.getLongPressTimeout() shr 16) + 3,
                    2049535447 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                    (TextUtils.indexOf("", "", 0) + 37).toShort(),
                    (TextUtils.lastIndexOf("", '0', 0) - 39).toByte(),
                    1395307707 - AndroidCharacter.getMirror('0').code
                ).intern()
            ).append(billData)
            .append(
                decodePairs(
                    (125 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toByte(),
                    15 - (ViewConfiguration.getTapTimeout() shr 16),
                    charArrayOf()
                ).intern()
            ).append(ePayCategory)
            .append(
                decodePairs(
                    (87 - SystemClock.uptimeMillis().compareTo(0L)).toByte(),
                    AudioTrack.getMaxVolume().compareTo(0f),
                    charArrayOf('\u3609')
                ).intern()
            ).toString()
    }

    /**
     * Keeps the constants and tables that the three decoders read. Every decoder reads them and
     * none writes them, so calls on different threads only share read-only values here.
     */
    companion object {
        /**
         * decodeShifted XORs table entries, tableKey and lengthKey with this 64-bit value and then
         * truncates the result to the needed width.
         */
        private const val XOR_KEY = 0x2b0eaabdaf2d6d33L

        /**
         * The first byte of shiftedNameBytes is never read by shiftedMethodName, which starts
         * reading at index 4 or later.
         */
        private val shiftedNameBytes: ByteArray = byteArrayOf()
        /**
         * tableKey and lengthKey are stored masked and are XOR-ed with XOR_KEY before use. charKey
         * is passed unchanged to a reflective helper.
         */
        private val tableKey = 721158058
        private val lengthKey = -1355977413
        private val charKey = 66594450
        /**
         * If byteTable is non-null, decodeShifted reads byte entries. Otherwise it reads
         * shortTable.
         */
        private val byteTable: ByteArray? = byteArrayOf()
        private val shortTable: ShortArray? = null
        /**
         * decodePairs maps pairTable entry by entry through a helper before using it as a grid.
         * pairWidth is mapped through the same helper to give the grid's column count.
         */
        private val pairTable: CharArray? = charArrayOf()
        private val pairWidth = '\u0cf2'

        /**
         * indexedMethodName reads indexedNameBytes, and its element at index 1 is also used to
         * build the helper names in decodeIndexed.
         */
        private val indexedNameBytes: ByteArray = byteArrayOf()
        private val indexTable: CharArray? = charArrayOf()
        private val indexSeed = 2083946441
        /**
         * decodeIndexed checks useByteInput before useCharInput. With both true, every call
         * returns from the byte-input path.
         */
        private val useCharInput = true
        private val useByteInput = true

        /**
         * Reads billData, then bill, then ePayCategory. A missing bill key, or a stored null for
         * bill, throws IllegalArgumentException. A declared type that is neither Parcelable nor
         * Serializable throws UnsupportedOperationException. A stored value of another type fails
         * at its cast with ClassCastException.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): PayGovernmentFragmentArgs {
            // Setting the class loader before any get lets the Bundle create this app's classes
            // when it unparcels the stored values.
            bundle.classLoader = PayGovernmentFragmentArgs::class.java.classLoader
            var inBillData: GetBillData? = null
            // The key is only checked here. The value is read under a separately decoded key on
            // the next branch.
            if (bundle.containsKey(
                    decodeIndexed(byteArrayOf(), null, TypedValue.complexToFloat(0).compareTo(0f) + 127, null).intern()
                )
            ) {
                if (Parcelable::class.java.isAssignableFrom(GetBillData::class.java) ||
                    Serializable::class.java.isAssignableFrom(GetBillData::class.java)
                ) {
                    // Bundle.get returns an untyped value, so the nullable cast accepts a stored
                    // null and leaves inBillData as null.
                    inBillData =
                        bundle.get(
                            decodeIndexed(byteArrayOf(), null, 127 - (ViewConfiguration.getTapTimeout() shr 16), null).intern()
                        ) as GetBillData?
                } else {
                    throw UnsupportedOperationException(
                        GetBillData::class.java.name + decodeIndexed(
                            byteArrayOf(),
                            null,
                            127 - TextUtils.getOffsetBefore("", 0),
                            null
                        ).intern()
                    )
                }
            }
            // Every branch below either assigns inBill exactly once or throws, which is what lets
            // this val stay uninitialised here.
            val inBill: GetBillData.GnbBillList
            if (bundle.containsKey(decodeIndexed(byteArrayOf(), null, 127 - Color.argb(0, 0, 0, 0), null).intern())) {
                if (Parcelable::class.java.isAssignableFrom(GetBillData.GnbBillList::class.java) ||
                    Serializable::class.java.isAssignableFrom(GetBillData.GnbBillList::class.java)
                ) {
                    // The elvis turns a present-but-null entry into IllegalArgumentException, so a
                    // null bill can never reach the constructor.
                    inBill =
                        bundle.get(
                            decodeIndexed(byteArrayOf(), null, 127 - ExpandableListView.getPackedPositionGroup(0L), null).intern()
                        ) as GetBillData.GnbBillList?
                            ?: throw IllegalArgumentException(
                                decodeIndexed(byteArrayOf(), null, 127 - TextUtils.getOffsetBefore("", 0), null).intern()
                            )
                } else {
                    throw UnsupportedOperationException(
                        GetBillData.GnbBillList::class.java.name + decodeIndexed(
                            byteArrayOf(),
                            null,
                            127 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            null
                        ).intern()
                    )
                }
            } else {
                // This is reached when the Bundle has no bill key at all.
                throw IllegalArgumentException(
                    decodeIndexed(byteArrayOf(), null, 127 - Color.red(0), null).intern()
                )
            }
            // When the key is absent, inEPayCategory keeps its null default.
            var inEPayCategory: GetBillData.EPayCategory? = null
            if (bundle.containsKey(
                    decodeIndexed(byteArrayOf(), null, TextUtils.indexOf("", '0', 0, 0) + 128, null).intern()
                )
            ) {
                if (Parcelable::class.java.isAssignableFrom(GetBillData.EPayCategory::class.java) ||
                    Serializable::class.java.isAssignableFrom(GetBillData.EPayCategory::class.java)
                ) {
                    inEPayCategory =
                        bundle.get(
                            decodeIndexed(byteArrayOf(), null, (ViewConfiguration.getDoubleTapTimeout() shr 16) + 127, null).intern()
                        ) as GetBillData.EPayCategory?
                } else {
                    throw UnsupportedOperationException(
                        GetBillData.EPayCategory::class.java.name +
                                decodeIndexed(byteArrayOf(), null, 126 - TextUtils.indexOf("", '0', 0), null).intern()
                    )
                }
            }
            // The constructor takes bill first, which is a different order from the order in which
            // the values were read.
            return PayGovernmentFragmentArgs(inBill, inBillData, inEPayCategory)
        }

        /**
         * Follows the same order and the same error rules as fromBundle, but reads through
         * contains and a typed get. There is no class-loader step here.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PayGovernmentFragmentArgs {
            var inBillData: GetBillData? = null
            if (savedStateHandle.contains(
                    decodeIndexed(byteArrayOf(), null, (ViewConfiguration.getTouchSlop() shr 8) + 127, null).intern()
                )
            ) {
                if (Parcelable::class.java.isAssignableFrom(GetBillData::class.java) ||
                    Serializable::class.java.isAssignableFrom(GetBillData::class.java)
                ) {
                    // The type argument states the expected class, and a stored null leaves
                    // inBillData null.
                    inBillData =
                        savedStateHandle.get<GetBillData?>(
                            decodeIndexed(byteArrayOf(), null, Color.green(0) + 127, null).intern()
                        )
                } else {
                    throw UnsupportedOperationException(
                        GetBillData::class.java.name + decodeIndexed(
                            byteArrayOf(),
                            null,
                            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 127,
                            null
                        ).intern()
                    )
                }
            }
            val inBill: GetBillData.GnbBillList
            // This contains check decides between reading bill and throwing
            // IllegalArgumentException for a missing key.
            if (savedStateHandle.contains(decodeIndexed(byteArrayOf(), null, Color.red(0) + 127, null).intern())
            ) {
                if (Parcelable::class.java.isAssignableFrom(GetBillData.GnbBillList::class.java) ||
                    Serializable::class.java.isAssignableFrom(GetBillData.GnbBillList::class.java)
                ) {
                    // As in fromBundle, a key that holds null is rejected through the elvis rather
                    // than handed to the non-null constructor parameter.
                    inBill =
                        savedStateHandle.get<GetBillData.GnbBillList?>(
                            decodeIndexed(byteArrayOf(), null, 127 - AudioTrack.getMinVolume().compareTo(0f), null).intern()
                        )
                            ?: throw IllegalArgumentException(
                                decodeIndexed(byteArrayOf(), null, AudioTrack.getMaxVolume().compareTo(0f) + 126, null).intern()
                            )
                } else {
                    throw UnsupportedOperationException(
                        GetBillData.GnbBillList::class.java.name +
                                decodeIndexed(byteArrayOf(), null, 127 - KeyEvent.getDeadChar(0, 0), null).intern()
                    )
                }
            } else {
                // This is reached when the handle has no bill key.
                throw IllegalArgumentException(
                    decodeIndexed(byteArrayOf(), null, SystemClock.elapsedRealtimeNanos().compareTo(0L) + 126, null).intern()
                )
            }
            // An absent ePayCategory key leaves the default null in place.
            var inEPayCategory: GetBillData.EPayCategory? = null
            if (savedStateHandle.contains(
                    decodeIndexed(byteArrayOf(), null, (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 127, null).intern()
                )
            ) {
                if (Parcelable::class.java.isAssignableFrom(GetBillData.EPayCategory::class.java) ||
                    Serializable::class.java.isAssignableFrom(GetBillData.EPayCategory::class.java)
                ) {
                    inEPayCategory =
                        savedStateHandle.get<GetBillData.EPayCategory?>(
                            decodeIndexed(byteArrayOf(), null, TextUtils.getOffsetBefore("", 0) + 127, null).intern()
                        )
                } else {
                    throw UnsupportedOperationException(
                        GetBillData.EPayCategory::class.java.name + decodeIndexed(
                            byteArrayOf(),
                            null,
                            127 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            null
                        ).intern()
                    )
                }
            }
            // The object is built from the same three locals, in constructor order, as in
            // fromBundle.
            return PayGovernmentFragmentArgs(inBill, inBillData, inEPayCategory)
        }

        // Decodes a string whose characters are built one after another from a start offset,
        // using helper methods resolved and invoked by reflection.
        private fun decodeShifted(lengthIndex: Int, start: Int, shift: Short, mask: Byte, seed: Int): String {
            // The state object carries index, current, previous and count between this method and
            // the helper that produces the first character.
            val state = ShiftDecodeState()
            val builder = StringBuilder()
            val currentLengthKey = lengthKey
            // The helper is first looked up by id with MethodRegistry.cached. resolve is called
            // only when that returns null, and the resolved Method is not stored by this method.
            // The helper returns the length from lengthIndex and lengthKey, and -1 means the
            // length must be read from a table instead.
            var length = try {
                var method = MethodRegistry.cached(-1536757839)
                if (method == null) {
                    method = MethodRegistry.resolve(
                        TextUtils.lastIndexOf("", '0', 0, 0) + 185,
                        6 - View.resolveSizeAndState(0, 0, 0),
                        TextUtils.getCapsMode("", 0, 0).toChar(),
                        436898351,
                        false,
                        shiftedMethodName(0, 0, 0),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                    )
                }
                (method as Method).invoke(null, lengthIndex, currentLengthKey) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException.
                // Rethrowing the cause lets the helper's own exception reach the caller, and the
                // wrapper itself is thrown only when there is no cause.
                throw e.cause ?: e
            }
            // useTable is 1 only when the length came from a table. The same value is later added
            // to the starting index.
            val useTable = if (length == -1) 1 else 0
            if (useTable != 0) {
                // Each byteTable entry is passed through a helper into a new array held in the
                // local table. Here it only decides whether the byte or the short branch below
                // runs.
                var table = byteTable
                if (table != null) {
                    val mapped = ByteArray(table.size)
                    for (k in table.indices) {
                        val value = table[k]
                        mapped[k] = try {
                            var method = MethodRegistry.cached(1027704143)
                            if (method == null) {
                                method = MethodRegistry.resolve(
                                    344 - View.combineMeasuredStates(0, 0),
                                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 6,
                                    TextUtils.indexOf("", "", 0, 0).toChar(),
                                    -2094145327,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = mapped
                }
                if (table != null) {
                    val currentTableKey = tableKey
                    // The helper turns start and tableKey into the position of the length entry in
                    // byteTable.
                    val index = try {
                        var method = MethodRegistry.cached(-1536757839)
                        if (method == null) {
                            method = MethodRegistry.resolve(
                                TextUtils.getTrimmedLength("") + 184,
                                Color.argb(0, 0, 0, 0) + 6,
                                View.resolveSizeAndState(0, 0, 0).toChar(),
                                436898351,
                                false,
                                shiftedMethodName(0, 0, 0),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, start, currentTableKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The length is the unmasked byte entry plus the unmasked lengthKey, truncated
                    // to a signed byte. For example, 5 plus 3 gives 8, but a sum above 127 wraps
                    // to a negative length, and the result is then an empty string.
                    length = ((byteTable!![index].toLong() xor XOR_KEY).toInt().toByte() +
                            (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    // The short branch reads its length at start plus the unmasked tableKey, and
                    // truncates to a signed short instead of a byte.
                    length = ((shortTable!![start + (tableKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding and returns an empty string.
            if (length > 0) {
                // The loop below reads downwards from this index. For example, with start 10,
                // length 4, an unmasked tableKey of 0 and useTable 0, the index is 12, and the
                // three later characters come from entries 12, 11 and 10.
                state.index = start + length - 2 + (tableKey.toLong() xor XOR_KEY).toInt() + useTable
                val currentCharKey = charKey
                // The helper receives the state, seed, charKey and the builder. It sets
                // state.current to the first character and returns the builder, and the first
                // character is appended to that builder.
                val appended = try {
                    var method = MethodRegistry.cached(1851659315)
                    if (method == null) {
                        method = MethodRegistry.resolve(
                            142 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            6 - KeyEvent.keyCodeFromString(""),
                            (ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 28755).toChar(),
                            -802000467,
                            false,
                            shiftedMethodName(0, 2, 0),
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, seed, currentCharKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                state.previous = state.current.code
                // The unmasked copy is used only to set useBytes. The loop unmasks each entry
                // again as it reads it.
                var decodedTable = byteTable
                if (decodedTable != null) {
                    val copy = ByteArray(decodedTable.size)
                    for (k in copy.indices) {
                        copy[k] = (decodedTable[k].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    decodedTable = copy
                }
                val useBytes = if (decodedTable != null) 1 else 0
                state.count = 1
                // Each character after the first is the previous character's code plus ((entry +
                // shift) truncated, XOR mask). For example, previous 65, entry 3, shift 0 and mask
                // 0 give 68. A negative mask is sign-extended before the XOR, and toChar keeps
                // only the low 16 bits.
                while (state.count < length) {
                    if (useBytes != 0) {
                        // The post-decrement reads the current entry and then moves state.index
                        // down one for the next character.
                        val value = (byteTable!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                        state.current = (state.previous + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (shortTable!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current = (state.previous + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current.code
                    state.count++
                }
            }
            return builder.toString()
        }

        // Decodes a string two characters at a time through a character grid, then unmasks every character.
        private fun decodePairs(shift: Byte, length: Int, input: CharArray): String {
            // The state object holds the current position and the two characters with their rows
            // and columns. The reflective helpers below read and fill these fields.
            val state = PairDecodeState()
            // Each grid entry is mapped through a helper into a new array. Output characters come
            // from this mapped copy, not from pairTable.
            var table = pairTable
            if (table != null) {
                val mapped = CharArray(table.size)
                for (k in table.indices) {
                    val value = table[k]
                    mapped[k] = try {
                        var method = MethodRegistry.cached(1367257159)
                        if (method == null) {
                            method = MethodRegistry.resolve(
                                View.MeasureSpec.getSize(0) + 320,
                                6 - (ViewConfiguration.getEdgeSlop() shr 16),
                                (3214 - SystemClock.uptimeMillis().compareTo(0L)).toChar(),
                                -283978279,
                                false,
                                shiftedMethodName(0, 0xb, 0),
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, value.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            val encodedWidth = pairWidth
            // The width is pairWidth mapped by the same helper. The grid is laid out row by row,
            // so cell = row * width + column.
            val width = try {
                var method = MethodRegistry.cached(1367257159)
                if (method == null) {
                    method = MethodRegistry.resolve(
                        320 - TextUtils.getOffsetBefore("", 0),
                        TextUtils.indexOf("", "", 0, 0) + 6,
                        (3213 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                        -283978279,
                        false,
                        shiftedMethodName(0, 0xb, 0),
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                }
                (method as Method).invoke(null, encodedWidth.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // input must have at least length characters, or indexing throws. When length is odd,
            // the last character is decoded alone by subtracting shift, and only the even-length
            // prefix goes through the pair loop.
            val out = CharArray(length)
            val end: Int
            if (length % 2 != 0) {
                end = length - 1
                out[end] = (input[end].code - shift).toChar()
            } else {
                end = length
            }
            // When end is 0, no pairs are processed and only the final XOR step runs.
            if (end > 1) {
                state.position = 0
                while (state.position < end) {
                    state.first = input[state.position].code
                    state.second = input[state.position + 1].code
                    // Two equal characters are not looked up in the grid. Each one only has shift
                    // subtracted.
                    if (state.first == state.second) {
                        out[state.position] = (state.first - shift).toChar()
                        out[state.position + 1] = (state.second - shift).toChar()
                    } else {
                        // The helper receives the state and the width and fills in the rows and
                        // columns of both characters. Its returned value is compared with
                        // secondColumn to choose one of three cases.
                        val found = try {
                            var method = MethodRegistry.cached(-171403031)
                            if (method == null) {
                                method = MethodRegistry.resolve(
                                    TextUtils.indexOf("", "", 0) + 112,
                                    SystemClock.elapsedRealtime().compareTo(0L) + 5,
                                    (ViewConfiguration.getScrollFriction().compareTo(0f) - 1).toChar(),
                                    1269103991,
                                    false,
                                    shiftedMethodName(0, 9, 0),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                        Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java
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
                        if (found == state.secondColumn) {
                            // In this case a second helper computes the cell for the first output
                            // character from the state. The second output character uses secondRow
                            // and secondColumn directly.
                            val cell = try {
                                var method = MethodRegistry.cached(-269196218)
                                if (method == null) {
                                    method = MethodRegistry.resolve(
                                        302 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                        (ViewConfiguration.getPressedStateDuration() shr 16) + 6,
                                        (ViewConfiguration.getScrollFriction().compareTo(0f) + 17105).toChar(),
                                        1368916440,
                                        false,
                                        shiftedMethodName(0, 0xc, 0),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                            Any::class.java, Integer.TYPE, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(
                                    null, state, state, width.code, width.code, state, state, width.code,
                                    width.code, state, width.code, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val other = state.secondRow * width.code + state.secondColumn
                            out[state.position] = table!![cell]
                            out[state.position + 1] = table[other]
                        } else if (state.firstRow == state.secondRow) {
                            // Characters in the same row each move one column left, and the column
                            // wraps around. Adding width - 1 keeps the modulo non-negative, so
                            // with width 5, column 0 becomes 4 and column 3 becomes 2.
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstCell = state.firstRow * width.code + state.firstColumn
                            val secondCell = state.secondRow * width.code + state.secondColumn
                            out[state.position] = table!![firstCell]
                            out[state.position + 1] = table[secondCell]
                        } else {
                            // For different rows and columns, the two characters swap columns and
                            // keep their rows. For example, with width 5, positions (1,0) and
                            // (3,4) give cells 1*5+4 = 9 and 3*5+0 = 15.
                            val firstCell = state.firstRow * width.code + state.secondColumn
                            val secondCell = state.secondRow * width.code + state.firstColumn
                            out[state.position] = table!![firstCell]
                            out[state.position + 1] = table[secondCell]
                        }
                    }
                    state.position += 2
                }
            }
            // The XOR runs on every character in out, including the odd last one and the equal
            // pairs, after their shift has been removed.
            for (k in 0 until length) {
                out[k] = (out[k].code xor 0x359a).toChar()
            }
            return String(out)
        }

        // Decodes a string by reading a lookup table backwards through the given indices.
        private fun decodeIndexed(input: ByteArray?, ints: IntArray?, offset: Int, chars: CharArray?): String {
            // The state object holds length and index. It is passed to a helper that runs after
            // each character in the byte and char paths.
            val state = IndexDecodeState()
            // Each lookup entry is mapped through a helper into a new array. The characters are
            // read from this mapped copy.
            var table = indexTable
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                for (k in 0 until length) {
                    val value = table[k]
                    mapped[k] = try {
                        var method = MethodRegistry.cached(884647761)
                        if (method == null) {
                            method = MethodRegistry.resolve(
                                TextUtils.getOffsetBefore("", 0) + 48,
                                5 - android.os.Process.getGidForName(""),
                                TextUtils.getCapsMode("", 0, 0).toChar(),
                                -1965636913,
                                false,
                                "",
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, value.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            val encodedSeed = indexSeed
            // The seed comes from a helper applied to indexSeed. When no cached helper exists, its
            // name is built from indexedNameBytes[1] and that value minus one.
            val seed = try {
                var method = MethodRegistry.cached(-527748713)
                if (method == null) {
                    val nameByte = indexedNameBytes[1]
                    val lowered = (nameByte - 1).toByte()
                    method = MethodRegistry.resolve(
                        SystemClock.elapsedRealtime().compareTo(0L) + 534,
                        3 - TextUtils.indexOf("", "", 0, 0),
                        PointF.length(0f, 0f).compareTo(0f).toChar(),
                        1592218633,
                        false,
                        indexedMethodName(lowered.toInt(), lowered.toInt(), nameByte.toInt()),
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                }
                (method as Method).invoke(null, encodedSeed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The byte path reads input from its last element to its first: out[i] =
            // table[input[length - 1 - i] + offset] - seed. Input bytes are signed, so with offset
            // 127 a byte of 5 reads entry 132 and a byte of -100 reads entry 27. This loop has no
            // increment of its own, so it depends on the helper to advance state.index.
            if (useByteInput) {
                state.length = input!!.size
                val out = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    out[state.index] = table!![input[state.length - 1 - state.index] + offset] - seed
                    try {
                        var method = MethodRegistry.cached(-986271398)
                        if (method == null) {
                            val nameByte = (indexedNameBytes[1] - 1).toByte()
                            method = MethodRegistry.resolve(
                                Drawable.resolveOpacity(0, 0) + 296,
                                5 - KeyEvent.getModifierMetaStateMask().toByte(),
                                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                                2069550276,
                                false,
                                indexedMethodName(nameByte.toInt(), nameByte.toInt(), nameByte.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(out)
            }
            // The char path mirrors the byte path, but subtracts offset from each character code
            // instead of adding it.
            if (useCharInput) {
                state.length = chars!!.size
                val out = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    out[state.index] = table!![chars[state.length - 1 - state.index].code - offset] - seed
                    try {
                        var method = MethodRegistry.cached(-986271398)
                        if (method == null) {
                            val nameByte = (indexedNameBytes[1] - 1).toByte()
                            method = MethodRegistry.resolve(
                                ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 295,
                                ViewConfiguration.getScrollFriction().compareTo(0f) + 5,
                                (-1 - android.os.Process.getGidForName("")).toChar(),
                                2069550276,
                                false,
                                indexedMethodName(nameByte.toInt(), nameByte.toInt(), nameByte.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(out)
            }
            // The int path subtracts offset like the char path, but advances state.index itself
            // without calling a helper.
            state.length = ints!!.size
            val out = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                out[state.index] = table!![ints[state.length - 1 - state.index] - offset] - seed
                state.index++
            }
            return String(out)
        }

        // Builds the name of a reflectively resolved helper method for decodeShifted and decodePairs.
        private fun shiftedMethodName(count: Int, start: Int, offset: Int): String {
            // The name length is 1 - 3 * count, and a count above 0 makes ByteArray throw because
            // the size is negative. With count 0, as at every call here, the loop stores only
            // start + 108 and returns one character without reading source.
            val source: ByteArray? = shiftedNameBytes
            val length = 1 - count * 3
            var value = start + 108
            var index = offset * 3 + 4
            val out = ByteArray(length)
            var position: Int
            // A null source changes only the starting value and index. Any name longer than one
            // character would then fail at the non-null assertion inside the loop.
            if (source == null) {
                value = length + -index
                index++
                position = 0
            } else {
                position = 0
            }
            // Each later byte equals the previous byte minus the next source entry. The bytes are
            // turned into characters by masking with 0xff, so every character code is between 0
            // and 255.
            while (true) {
                val next = position + 1
                out[position] = value.toByte()
                if (next == length) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                value += -source!![index]
                index++
                position = next
            }
        }

        // Builds the name of a reflectively resolved helper method for decodeIndexed.
        private fun indexedMethodName(first: Int, last: Int, base: Int): String {
            // The output has last * 3 + 1 bytes and starts from 116 - base * 4. Because index is
            // advanced before each read, the first source entry added is at index 4 - first * 3.
            val source: ByteArray? = indexedNameBytes
            val end = last * 3
            var index = 3 - first * 3
            var value = 116 - base * 4
            val out = ByteArray(end + 1)
            var position = -1
            if (source == null) {
                value = index + value
            }
            // Each step writes the running value and then adds the next source byte, so every
            // character is the sum of all earlier deltas. The loop stops once position reaches
            // end.
            while (true) {
                position++
                out[position] = value.toByte()
                index++
                if (position == end) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                value = source!![index] + value
            }
        }
    }
}
