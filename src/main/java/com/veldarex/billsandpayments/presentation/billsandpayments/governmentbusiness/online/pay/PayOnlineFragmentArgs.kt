/*
 * Holds the navigation arguments for a screen: a required bill entry, an optional GetBillData and
 * an optional dialog string. It converts them to and from a Bundle or a SavedStateHandle. When
 * writing, each bill object is stored as Parcelable if its class implements that interface,
 * otherwise as Serializable. When reading, a missing or null bill is rejected and the other two
 * values fall back to null. Every key, prefix and error message is built at runtime by one of
 * three private decoders in the companion object. Those decoders combine XOR'd key fields, shared
 * byte and short tables, and methods fetched through MethodLookup.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.pay

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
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
import app.reflect.CharPermuter
import support.MethodLookup
import app.reflect.PairHolder
import app.reflect.PositionHolder

/**
 * Implements NavArgs so the navigation library can rebuild it from a Bundle. bill has no default,
 * so every construction path must supply a non-null GnbBillList, while billData and dialogData
 * default to null.
 */
public data class PayOnlineFragmentArgs(
    public val bill: GetBillData.GnbBillList,
    public val billData: GetBillData? = null,
    public val dialogData: String? = null
) : NavArgs {
    /**
     * Builds a new Bundle on each call. Each key string comes from decodePermuted or decodeKeyed
     * with an integer seed, and the platform call inside each seed expression only serves to
     * produce that integer.
     */
    public fun toBundle(): Bundle {
        val bundle = Bundle()
        // Parcelable is checked before Serializable, so a class implementing both is always
        // written with putParcelable. Both checks use class literals, so the same branch is taken
        // on every call.
        if (Parcelable::class.java.isAssignableFrom(GetBillData.GnbBillList::class.java)) {
            bundle.putParcelable(
                decodePermuted((KeyEvent.getMaxKeyCode() shr 16) + 1, charArrayOf()).intern(),
                this.bill as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(GetBillData.GnbBillList::class.java)) {
            bundle.putSerializable(
                decodePermuted(ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L), charArrayOf()).intern(),
                this.bill as Serializable
            )
        } else {
            // The bill is required, so a class that is neither Parcelable nor Serializable cannot
            // be stored. The exception message is the class name followed by a decoded suffix.
            throw UnsupportedOperationException(GetBillData.GnbBillList::class.java.name +
                    decodePermuted(Drawable.resolveOpacity(0, 0) + 1, charArrayOf()).intern())
        }
        // Unlike bill, there is no else branch here: if GetBillData were neither Parcelable nor
        // Serializable, nothing would be written. fromBundle would then see no key and return null
        // for billData.
        if (Parcelable::class.java.isAssignableFrom(GetBillData::class.java)) {
            bundle.putParcelable(
                decodePermuted(View.MeasureSpec.getMode(0) + 1, charArrayOf()).intern(),
                this.billData as Parcelable?
            )
        } else if (Serializable::class.java.isAssignableFrom(GetBillData::class.java)) {
            bundle.putSerializable(
                decodePermuted((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1, charArrayOf()).intern(),
                this.billData as Serializable?
            )
        }
        // The dialog string is always written, even when it is null, so containsKey holds for it
        // after a round trip.
        bundle.putString(
            decodeKeyed(TextUtils.lastIndexOf("", '0', 0, 0) + 60414, charArrayOf()).intern(),
            this.dialogData
        )
        return bundle
    }

    /**
     * Mirrors toBundle key by key, writing into a fresh SavedStateHandle and using the same
     * Parcelable-then-Serializable order and the same exception for bill.
     */
    public fun toSavedStateHandle(): SavedStateHandle {
        val handle = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(GetBillData.GnbBillList::class.java)) {
            handle.set(
                decodePermuted(SystemClock.currentThreadTimeMillis().compareTo(-1L), charArrayOf()).intern(),
                this.bill as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(GetBillData.GnbBillList::class.java)) {
            handle.set(
                decodePermuted((ViewConfiguration.getFadingEdgeLength() shr 16) + 1, charArrayOf()).intern(),
                this.bill as Serializable
            )
        } else {
            throw UnsupportedOperationException(GetBillData.GnbBillList::class.java.name +
                    decodePermuted(1 - KeyEvent.getDeadChar(0, 0), charArrayOf()).intern())
        }
        // As in toBundle, billData is silently skipped when its class fits neither interface.
        if (Parcelable::class.java.isAssignableFrom(GetBillData::class.java)) {
            handle.set(
                decodePermuted((Process.myTid() shr 22) + 1, charArrayOf()).intern(),
                this.billData as Parcelable?
            )
        } else if (Serializable::class.java.isAssignableFrom(GetBillData::class.java)) {
            handle.set(
                decodePermuted(Color.red(0) + 1, charArrayOf()).intern(),
                this.billData as Serializable?
            )
        }
        // Color.green(0) is 0, so decodeKeyed receives the seed 60413. The dialog string is stored
        // even when it is null.
        handle.set(decodeKeyed(Color.green(0) + 60413, charArrayOf()).intern(), this.dialogData)
        return handle
    }

    /**
     * Overrides the generated data-class toString. The result is a decoded prefix, then the bill,
     * a separator, billData, another separator and dialogData, closed by a decoded suffix; null
     * fields are appended as the text null.
     */
    override fun toString(): String {
        val bill = this.bill
        val billData = this.billData
        val dialogData = this.dialogData
        // The prefix is interned, like every other decoded string here, so repeated calls share
        // one String instance per distinct value.
        val prefix = decodePermuted(1 - (Process.myTid() shr 22), charArrayOf()).intern()
        return StringBuilder(prefix)
            .append(bill)
            .append(decodeKeyed(49957 - View.MeasureSpec.getSize(0), charArrayOf()).intern())
            .append(billData)
            .append(decodeKeyed(43577 - Color.alpha(0), charArrayOf()).intern())
            .append(dialogData)
            .append(decodeKeyed(Drawable.resolveOpacity(0, 0) + 4637, charArrayOf('\u4d8a')).intern())
            .toString()
    }

    /**
     * Holds the two factory methods together with the decoding helpers and tables. These are
     * shared by every instance and every call, so all key lookups go through the same fields.
     */
    public companion object {
        /**
         * Reads the three arguments back from a Bundle. It throws IllegalArgumentException when
         * the bill key is absent or maps to null, and UnsupportedOperationException when a stored
         * type fits neither Parcelable nor Serializable.
         */
        @JvmStatic
        public fun fromBundle(bundle: Bundle): PayOnlineFragmentArgs {
            // The class loader must be set before any get call, so that Parcelable classes of this
            // app can be unmarshalled from the Bundle.
            bundle.setClassLoader(PayOnlineFragmentArgs::class.java.classLoader)
            val bill: GetBillData.GnbBillList?
            if (bundle.containsKey(decodeIndexed(
                    signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)) - 19,
                    TextUtils.indexOf("", "", 0, 0) + 1029741407,
                    (-74 - KeyEvent.getDeadChar(0, 0)).toShort(),
                    TextUtils.indexOf("", "").toByte(),
                    -1044399578 + signOf(ViewConfiguration.getScrollFriction())
                ).intern())) {
                // Either interface is accepted for reading, because bundle.get returns the stored
                // object whichever put method wrote it.
                if (Parcelable::class.java.isAssignableFrom(GetBillData.GnbBillList::class.java) ||
            Serializable::class.java.isAssignableFrom(GetBillData.GnbBillList::class.java)
                ) {
                    // The cast is to a nullable type, so a stored null passes here and is caught
                    // by the check below. A value of another type would raise ClassCastException
                    // instead.
                    bill = bundle.get(decodeIndexed(
                        signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)) - 19,
                        AndroidCharacter.getMirror('0').code + 1029741359,
                        (KeyEvent.normalizeMetaState(0) - 74).toShort(),
                        signOf(TypedValue.complexToFloat(0)).toByte(),
                        -1044399529 - AndroidCharacter.getMirror('0').code
                    ).intern()) as GetBillData.GnbBillList?
                } else {
                    throw UnsupportedOperationException(GetBillData.GnbBillList::class.java.name +
                            decodeIndexed(
                                -18 - signOf(ViewConfiguration.getScrollFriction()),
                                1029741411 - View.MeasureSpec.getMode(0),
                                ((ViewConfiguration.getDoubleTapTimeout() shr 16) - 91).toShort(),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toByte(),
                                -1044399644 - ImageFormat.getBitsPerPixel(0)
                            ).intern())
                }
                // A key that is present but holds null is rejected the same way as a missing key,
                // which keeps the non-null bill parameter valid.
                if (bill == null) {
                    throw IllegalArgumentException(decodeIndexed(
                        (Process.myPid() shr 22) - 19,
                        KeyEvent.normalizeMetaState(0) + 1029741493,
                        (10 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toShort(),
                        KeyEvent.keyCodeFromString("").toByte(),
                        -1044399610 - TextUtils.getTrimmedLength("")
                    ).intern())
                }
            } else {
                // The bill is required, so a Bundle without its key cannot produce an instance.
                throw IllegalArgumentException(decodeIndexed(
                    -19 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    1029741559 - (Process.myTid() shr 22),
                    (signOf(PointF.length(0.0f, 0.0f)) + 102).toShort(),
                    View.MeasureSpec.makeMeasureSpec(0, 0).toByte(),
                    Process.getElapsedCpuTime().compareTo(0L) - 1044399594
                ).intern())
            }
            // billData is optional: an absent key yields null, while a present key still needs a
            // Parcelable or Serializable class.
            val billData: GetBillData?
            if (bundle.containsKey(decodeIndexed(
                    (ViewConfiguration.getWindowTouchSlop() shr 8) - 19,
                    KeyEvent.normalizeMetaState(0) + 1029741473,
                    (83 - (ViewConfiguration.getScrollBarSize() shr 8)).toShort(),
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16).toByte(),
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) - 1044399577
                ).intern())) {
                if (Parcelable::class.java.isAssignableFrom(GetBillData::class.java) ||
            Serializable::class.java.isAssignableFrom(GetBillData::class.java)) {
                    billData = bundle.get(decodeIndexed(
                        -19 - TextUtils.getOffsetBefore("", 0),
                        1029741473 - Color.blue(0),
                        (83 - TextUtils.indexOf("", "")).toShort(),
                        View.combineMeasuredStates(0, 0).toByte(),
                        -1044399577 - KeyEvent.normalizeMetaState(0)
                    ).intern()) as GetBillData?
                } else {
                    // This message is built the same way as the one for bill, but with
                    // GetBillData's class name as the prefix.
                    throw UnsupportedOperationException(GetBillData::class.java.name +
                            decodeIndexed(
                                ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 20,
                                View.resolveSizeAndState(0, 0, 0) + 1029741411,
                                (-91 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toShort(),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toByte(),
                                SystemClock.elapsedRealtime().compareTo(0L) - 1044399644
                            ).intern())
                }
            } else {
                // An absent key is treated like the default value of the constructor parameter.
                billData = null
            }
            // dialogData has no type check because it is read with getString, which returns null
            // for a null entry or a non-String value.
            val dialogData: String?
            if (bundle.containsKey(decodeIndexed(
                    -19 - (Process.myPid() shr 22),
                    1029741481 - TextUtils.indexOf("", '0', 0),
                    (-119 - Color.argb(0, 0, 0, 0)).toShort(),
                    (ViewConfiguration.getEdgeSlop() shr 16).toByte(),
                    (ViewConfiguration.getTouchSlop() shr 8) - 1044399575
                ).intern())) {
                dialogData = bundle.getString(decodeIndexed(
                    TextUtils.getOffsetAfter("", 0) - 19,
                    1029741482 - TextUtils.getOffsetAfter("", 0),
                    (-119 - signOf(PointF.length(0.0f, 0.0f))).toShort(),
                    (-1 - Process.getGidForName("")).toByte(),
                    -1044399575 - (ViewConfiguration.getPressedStateDuration() shr 16)
                ).intern())
            } else {
                dialogData = null
            }
            // At this point bill has passed the null check, so smart casting lets it go to the
            // non-null constructor parameter.
            return PayOnlineFragmentArgs(bill, billData, dialogData)
        }

        /**
         * Same contract as fromBundle, but it reads from a SavedStateHandle using contains and get
         * instead of containsKey and get. No class loader step is needed here.
         */
        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PayOnlineFragmentArgs {
            val bill: GetBillData.GnbBillList?
            if (savedStateHandle.contains(decodeIndexed(
                    Process.getElapsedCpuTime().compareTo(0L) - 20,
                    1029741407 - (Process.myTid() shr 22),
                    (-75 - ImageFormat.getBitsPerPixel(0)).toShort(),
                    (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toByte(),
                    -1044399577 - Drawable.resolveOpacity(0, 0)
                ).intern())) {
                if (Parcelable::class.java.isAssignableFrom(GetBillData.GnbBillList::class.java) ||
                    Serializable::class.java.isAssignableFrom(GetBillData.GnbBillList::class.java)) {
                    // The type argument of get is inferred from the declared type of bill. The
                    // cast is unchecked, so a wrong stored type would fail only later, when the
                    // value is used.
                    bill = savedStateHandle.get(decodeIndexed(
                        -19 - Color.green(0),
                        TextUtils.getOffsetBefore("", 0) + 1029741407,
                        (-74 - (Process.myPid() shr 22)).toShort(),
                        (-1 - MotionEvent.axisFromString("")).toByte(),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) - 1044399577
                    ).intern())
                } else {
                    throw UnsupportedOperationException(GetBillData.GnbBillList::class.java.name +
                            decodeIndexed(
                                Process.getGidForName("") - 18,
                                1029741411 - ((Process.getThreadPriority(0) + 20) shr 6),
                                (-91 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toShort(),
                                (signOf(AudioTrack.getMaxVolume()) - 1).toByte(),
                                -1044399643 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            ).intern())
                }
                // A present but null entry is rejected, just as in fromBundle.
                if (bill == null) {
                    throw IllegalArgumentException(decodeIndexed(
                        signOf(AudioTrack.getMaxVolume()) - 20,
                        TextUtils.indexOf("", "") + 1029741636,
                        (-37 - Gravity.getAbsoluteGravity(0, 0)).toShort(),
                        (ViewConfiguration.getJumpTapTimeout() shr 16).toByte(),
                        TextUtils.getCapsMode("", 0, 0) - 1044399610
                    ).intern())
                }
            } else {
                // A missing bill key is fatal, as it is for a Bundle.
                throw IllegalArgumentException(decodeIndexed(
                    -19 - View.MeasureSpec.getSize(0),
                    (ViewConfiguration.getTapTimeout() shr 16) + 1029741559,
                    (102 - (ViewConfiguration.getTouchSlop() shr 8)).toShort(),
                    View.MeasureSpec.getMode(0).toByte(),
                    -1044399593 - (Process.myTid() shr 22)
                ).intern())
            }
            val billData: GetBillData?
            if (savedStateHandle.contains(decodeIndexed(
                    -20 - TextUtils.indexOf("", '0', 0),
                    1029741474 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                    (83 - ExpandableListView.getPackedPositionGroup(0L)).toShort(),
                    (ViewConfiguration.getWindowTouchSlop() shr 8).toByte(),
                    (ViewConfiguration.getFadingEdgeLength() shr 16) - 1044399577
                ).intern())) {
                if (Parcelable::class.java.isAssignableFrom(GetBillData::class.java) ||
            Serializable::class.java.isAssignableFrom(GetBillData::class.java)) {
                    // The type argument of get is inferred as GetBillData? from the assignment
                    // target.
                    billData = savedStateHandle.get(decodeIndexed(
                        (ViewConfiguration.getTapTimeout() shr 16) - 19,
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 1029741473,
                        (83 - Gravity.getAbsoluteGravity(0, 0)).toShort(),
                        TextUtils.getOffsetAfter("", 0).toByte(),
                        View.resolveSizeAndState(0, 0, 0) - 1044399577
                    ).intern())
                } else {
                    throw UnsupportedOperationException(GetBillData::class.java.name +
                            decodeIndexed(
                                KeyEvent.getDeadChar(0, 0) - 19,
                                TextUtils.getTrimmedLength("") + 1029741411,
                                (-91 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toShort(),
                                (ViewConfiguration.getTouchSlop() shr 8).toByte(),
                                signOf(ViewConfiguration.getScrollFriction()) - 1044399644
                            ).intern())
                }
            } else {
                // An absent key gives null, matching the constructor default.
                billData = null
            }
            val dialogData: String?
            if (savedStateHandle.contains(decodeIndexed(
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) - 19,
                    Process.getElapsedCpuTime().compareTo(0L) + 1029741481,
                    (signOf(AudioTrack.getMaxVolume()) - 120).toShort(),
                    View.combineMeasuredStates(0, 0).toByte(),
                    (ViewConfiguration.getLongPressTimeout() shr 16) - 1044399575
                ).intern())) {
                // The String type is given explicitly, and a null entry passes through as null.
                dialogData = savedStateHandle.get<String?>(decodeIndexed(
                    -20 - TextUtils.lastIndexOf("", '0', 0, 0),
                    ExpandableListView.getPackedPositionChild(0L) + 1029741483,
                    (Color.green(0) - 119).toShort(),
                    (Process.getElapsedCpuTime().compareTo(0L) - 1).toByte(),
                    -1044399575 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)
                ).intern())
            } else {
                dialogData = null
            }
            // The same constructor call as in fromBundle, so both factories produce equal objects
            // for equal stored values.
            return PayOnlineFragmentArgs(bill, billData, dialogData)
        }

        /**
         * It is never used bare as the key of CharPermuter.permute: it is XOR'd with a second
         * constant first. It is also passed unchanged to the per-char method in decodePermuted.
         */
        private val permuteKey: Long = -8185753019166411049L

        /**
         * Only its XOR with a second constant is applied, to each Long produced in decodeKeyed.
         */
        private val streamKey: Long = -2688080611565577916L

        /**
         * This is the source of the running sums in buildLookupName.
         */
        private val nameBytes: ByteArray = byteArrayOf()

        /**
         * This is the source of the running sums in buildIndexName. decodeIndexed also reads the
         * element at index 1 to derive that helper's arguments.
         */
        private val indexNameBytes: ByteArray = byteArrayOf()

        /**
         * Read by decodeIndexed only when byteTable is null; each element is XOR'd with the shared
         * 64-bit constant before use.
         */
        private var shortTable: ShortArray? = null

        /**
         * When this is non-null, decodeIndexed takes its chars from it instead of shortTable.
         */
        private var byteTable: ByteArray? = byteArrayOf()

        /**
         * Like lengthKey and appendKey, it is combined by XOR with the shared 64-bit constant and
         * then truncated with toInt. Only the low 32 bits of that XOR survive.
         */
        private val tableOffset: Int = 1840384402

        /**
         * This is passed raw to the reflected length method and XOR-adjusted when a length is read
         * from a table.
         */
        private val lengthKey: Int = -1355977439

        /**
         * This is passed unchanged to the reflected method that writes the first char in
         * decodeIndexed.
         */
        private val appendKey: Int = -1855116536

        /**
         * Returns the sign as -1, 0 or 1. NaN fails both comparisons and yields -1, and -0.0f
         * equals 0.0f, so it yields 0.
         */
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        /**
         * The Double overload follows the same rules, including -1 for NaN.
         */
        private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        // Keys and messages are stored encoded; the decoding steps are resolved reflectively at runtime.
        private fun decodePermuted(seed: Int, chars: CharArray): String {
            // First CharPermuter.permute reorders the input using the XOR-adjusted permuteKey and
            // the seed. Then every char from index 4 onward is replaced by a reflected method's
            // output, and the first four chars are dropped from the result.
            val permuter = CharPermuter()
            val decoded = CharPermuter.permute(permuteKey xor 0xda446ec43d8e9a58uL.toLong(), chars, seed)
            // The first four chars are never rewritten; they act as a repeating key that index % 4
            // cycles through.
            permuter.index = 4
            while (permuter.index < decoded.size) {
                // offset is the position within the part of the array that is returned, so it
                // starts at 0 for index 4.
                permuter.offset = permuter.index - 4
                val position = permuter.index
                // For example, at index 6 the char there is XOR'd with the char at index 2, and
                // that int is widened to Long for the reflected call.
                val mixed = (decoded[permuter.index].code xor decoded[permuter.index % 4].code).toLong()
                val offset = permuter.offset.toLong()
                val key = permuteKey
                val value = try {
                    // The Method is fetched by a numeric id. It is resolved from the listed
                    // descriptors only when the cache returns null, and it is invoked statically
                    // with three Long arguments.
                    var method: Any? = MethodLookup.getCached(-212998403)
                    if (method == null) {
                        val low: Byte = -1
                        // low is -1, so high wraps to 0. buildLookupName therefore receives a
                        // count of 0 and returns after writing a single byte.
                        val high = (low + 1).toByte()
                        method = MethodLookup.resolve(
                            TextUtils.getCapsMode("", 0, 0) + 106,
                            (Process.myTid() shr 22) + 6,
                            (53785 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                            1294041955, false, buildLookupName(low.toShort(), high.toInt(), high.toShort()),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Reflective calls wrap failures in InvocationTargetException, so the
                    // underlying cause is rethrown. If there is no cause, the original Throwable
                    // is rethrown.
                    throw e.cause ?: e
                }
                // The decoded char is written in place, so later positions still XOR against the
                // unchanged first four chars.
                decoded[position] = value
                try {
                    // Nothing else in this loop changes permuter.index, so the loop moves forward
                    // only through this call, which receives the permuter as both arguments.
                    var method: Any? = MethodLookup.getCached(1863778244)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            60 - ExpandableListView.getPackedPositionGroup(0L),
                            6 - signOf(AudioTrack.getMinVolume()),
                            (SystemClock.uptimeMillis().compareTo(0L) + 43248).toChar(),
                            -780494246, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, permuter, permuter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result covers positions 4 to the end. A decoded array shorter than four chars
            // makes the count negative and the String constructor throws.
            return String(decoded, 4, decoded.size - 4)
        }

        /**
         * Works in two passes over the input. The first turns each char into a Long through a
         * reflected method that also reads the PairHolder state seeded with the seed argument. The
         * second narrows each Long back to a char.
         */
        private fun decodeKeyed(seed: Int, chars: CharArray): String {
            val holder = PairHolder()
            // The seed is stored in the holder rather than passed directly, so the reflected
            // methods see it through shared state.
            holder.key = seed
            val length = chars.size
            val values = LongArray(length)
            holder.index = 0
            // An empty input skips both loops and returns a string of length 0 without touching
            // MethodLookup.
            while (holder.index < chars.size) {
                val position = holder.index
                val ch = chars[holder.index]
                val value = try {
                    var method: Any? = MethodLookup.getCached(-80743950)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            TextUtils.indexOf("", '0', 0) + 37,
                            6 - signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)),
                            (-16740306 - Color.rgb(0, 0, 0)).toChar(),
                            1162056812, false, "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, ch.code, holder, holder) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The XOR uses the adjusted streamKey, and the same mask is applied to every
                // position.
                values[position] = value xor (streamKey xor 0x2513b1a0286094e7L)
                try {
                    // The holder is never advanced here; the reflected call with id 2115236661 is
                    // relied on for that. The same id is used in the second pass.
                    var method: Any? = MethodLookup.getCached(2115236661)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            30 - (ViewConfiguration.getTapTimeout() shr 16),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6,
                            (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                            -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The loop counter is reset because the first pass left holder.index at the end of the
            // input.
            val decoded = CharArray(length)
            holder.index = 0
            while (holder.index < chars.size) {
                // toInt keeps the low 32 bits and toChar then keeps the low 16 bits. For example,
                // a value of 0x10041 becomes the char with code 0x41.
                decoded[holder.index] = values[holder.index].toInt().toChar()
                try {
                    var method: Any? = MethodLookup.getCached(2115236661)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            TextUtils.indexOf("", '0', 0, 0) + 31,
                            6 - (ViewConfiguration.getScrollBarSize() shr 8),
                            signOf(PointF.length(0.0f, 0.0f)).toChar(),
                            -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(decoded)
        }

        /**
         * Builds a string whose length comes either from a reflected method or from a table entry.
         * The first char comes from another reflected method, and each later char is the previous
         * char plus a delta read backwards from byteTable or shortTable, adjusted by shift and
         * mask.
         */
        private fun decodeIndexed(lengthSeed: Int, start: Int, shift: Short, mask: Byte, appendSeed: Int): String {
            val position = PositionHolder()
            val builder = StringBuilder()
            val currentLengthKey = lengthKey
            // A result of -1 means the length must be read from a table. Any other value is used
            // as the length directly.
            var length = try {
                var method: Any? = MethodLookup.getCached(-1536757839)
                if (method == null) {
                    val first = indexNameBytes[1]
                    val second = (first - 1).toByte()
                    method = MethodLookup.resolve(
                        184 - ((Process.getThreadPriority(0) + 20) shr 6),
                        Color.alpha(0) + 6,
                        signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)).toChar(),
                        436898351, false, buildIndexName(second, second.toShort(), first.toShort()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, lengthSeed, currentLengthKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // fromTable is 1 or 0 and is added to the start index below, which moves the table
            // cursor one further when the length came from a table.
            val fromTable = if (length == -1) 1 else 0
            if (fromTable != 0) {
                // Each byte is run through a reflected Int-to-Byte method into a fresh array, so
                // the shared byteTable itself is left as it is.
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val bytes = ByteArray(size)
                    for (i in 0 until size) {
                        val raw = table[i]
                        bytes[i] = try {
                            var method: Any? = MethodLookup.getCached(1027704143)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    SystemClock.elapsedRealtimeNanos().compareTo(0L) + 343,
                                    AndroidCharacter.getMirror('0').code - 42,
                                    View.MeasureSpec.getMode(0).toChar(),
                                    -2094145327, false, "",
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, raw.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = bytes
                }
                if (table != null) {
                    val source = byteTable
                    val currentTableOffset = tableOffset
                    val index = try {
                        var method: Any? = MethodLookup.getCached(-1536757839)
                        if (method == null) {
                            val first = indexNameBytes[1]
                            val second = (first - 1).toByte()
                            method = MethodLookup.resolve(
                                (ViewConfiguration.getScrollBarSize() shr 8) + 184,
                                View.getDefaultSize(0, 0) + 6,
                                (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                                436898351, false, buildIndexName(second, second.toShort(), first.toShort()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, start, currentTableOffset) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The table byte and lengthKey are each XOR'd with the shared constant and
                    // truncated, then added. The sum is narrowed back to a byte, so the length
                    // wraps into the range -128 to 127.
                    length = ((source!![index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte() +
                            (lengthKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toByte().toInt()
                } else {
                    // When there is no byte table, the length is read from shortTable at start
                    // plus the adjusted tableOffset. The result is narrowed to a short, so it
                    // ranges from -32768 to 32767.
                    length = ((shortTable!![start + (tableOffset.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()].toLong()
                            xor 0x2b0eaabdaf2d6d33L).toInt().toShort() +
                            (lengthKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
                }
            }
            // A zero or negative length skips all work, and an empty string is returned.
            if (length > 0) {
                // The cursor starts at the last entry of the range and walks downward, because
                // later chars are read with post-decrement.
                position.index = start + length - 2 + (tableOffset.toLong() xor 0x2b0eaabdaf2d6d33L).toInt() + fromTable
                val currentAppendKey = appendKey
                // The reflected call receives the builder and the position holder, and returns the
                // builder that the first char is appended to.
                val appended = try {
                    var method: Any? = MethodLookup.getCached(1851659315)
                    if (method == null) {
                        val first = (indexNameBytes[1] - 1).toByte()
                        val second = first
                        method = MethodLookup.resolve(
                            signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 142,
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 6,
                            (Color.green(0) + 28755).toChar(),
                            -802000467, false, buildIndexName(first, second.toShort(), second.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, position, appendSeed, currentAppendKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(position.current)
                position.previous = position.current
                // This copy is XOR'd with the shared constant but is only used for the null test
                // below, while the loop reads byteTable directly.
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val bytes = ByteArray(size)
                    var i = 0
                    while (i < size) {
                        bytes[i] = (table[i].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                        i++
                    }
                    table = bytes
                }
                val useBytes = if (table != null) 1 else 0
                position.count = 1
                // count begins at 1 because the first char is already in the builder, so the loop
                // adds length minus 1 more chars.
                while (position.count < length) {
                    if (useBytes != 0) {
                        val value = (byteTable!![position.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                        // The delta is narrowed to a byte before the mask is applied. For example,
                        // a table value of 120 and a shift of 10 give 130, which becomes -126;
                        // with mask 0 the char code drops by 126 from the previous one.
                        position.current = (position.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (shortTable!![position.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                        // The short table works the same way, but the narrowing is to 16 bits, so
                        // deltas range from -32768 to 32767 before the mask.
                        position.current = (position.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(position.current)
                    // Each char depends on the one before it, so a wrong entry shifts every char
                    // that follows.
                    position.previous = position.current
                    position.count++
                }
            }
            return builder.toString()
        }

        /**
         * Builds a string from running sums. It starts at 67 minus three times base, then adds
         * nameBytes entries from index start + 4 onward, and each sum contributes its low 8 bits
         * as one char.
         */
        private fun buildLookupName(start: Short, count: Int, base: Short): String {
            var index = start + 4
            var value = 67 - base * 3
            val source = nameBytes
            val scaled = count * 3
            // Size 1 - 3 * count assumes count is zero or negative. For count 0 the array holds
            // one byte, and the loop returns before reading nameBytes.
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var written = -1
            if (source == null) {
                value = index + last
            }
            // The loop ends only when written reaches last, and that check comes before each read
            // from source, so the final byte never triggers a read.
            while (true) {
                written++
                bytes[written] = value.toByte()
                index++
                if (written == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value += source[index]
            }
        }

        /**
         * Works the same way as buildLookupName, but the base value is 110 minus twice base,
         * indexNameBytes is read from index 4 - 4 * start upward, and the output holds 2 * count +
         * 1 chars.
         */
        private fun buildIndexName(count: Byte, start: Short, base: Short): String {
            var value = 110 - base * 2
            // For example, a count of 3 gives 7 output bytes and reads 6 entries of
            // indexNameBytes.
            val size = count * 2 + 1
            val source = indexNameBytes
            var index = 4 - start * 4
            val bytes = ByteArray(size)
            var written: Int
            if (source == null) {
                val next = index + 1
                written = 0
                value = index + value
                index = next
            } else {
                written = 0
            }
            while (true) {
                val next = written + 1
                bytes[written] = value.toByte()
                // The size check comes before the next read, so only size - 1 source entries are
                // consumed.
                if (next == size) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val step = source[index]
                index++
                written = next
                // Each new value is the previous one plus the next source byte, and only its low 8
                // bits are stored.
                value = step + value
            }
        }
    }
}
