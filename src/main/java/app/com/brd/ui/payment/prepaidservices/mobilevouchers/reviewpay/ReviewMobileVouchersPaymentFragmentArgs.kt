/*
 * Holds the four navigation arguments for the mobile voucher review-and-pay screen and converts
 * them to and from a Bundle or a SavedStateHandle, and also builds a readable text form. No key,
 * label or error message appears as plain text. Each one is built at run time by one of three
 * private decoders in the companion object. Those decoders read static tables and integers that
 * the companion sets up when it initializes, and they call helper methods that MethodResolver
 * looks up by reflection. Writers store amount, otp and denominationId as strings, and store
 * gnbBillList as a Parcelable or a Serializable depending on which interface its class implements.
 * Readers check presence and then non-null value for each field in the same order, and stop at the
 * first failure.
 */
package app.com.brd.ui.payment.prepaidservices.mobilevouchers.reviewpay

import android.graphics.Color
import android.graphics.ImageFormat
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
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices
import java.io.Serializable
import java.lang.reflect.Method
import java.nio.ByteBuffer
import app.reflect.ChainCursor
import app.reflect.CharCursor
import app.reflect.MethodResolver
import app.reflect.TableCursor

/**
 * Immutable argument set. As a data class it gets equals, hashCode and copy from the four
 * constructor values, while toString is overridden below so that its labels also come from the
 * decoders.
 */
data class ReviewMobileVouchersPaymentFragmentArgs(
    val amount: String,
    val gnbBillList: PrepaidServices.GnbBillList,
    val otp: String,
    val denominationId: String
) : NavArgs {
    /**
     * Writes the four arguments into a new Bundle in the order amount, gnbBillList, otp,
     * denominationId, decoding each key just before it is used. The bill list branch depends on
     * the GnbBillList class, not on the instance: putParcelable if the class implements
     * Parcelable, otherwise putSerializable if it implements Serializable. If it implements
     * neither, UnsupportedOperationException is thrown before otp and denominationId are written,
     * so no partly filled Bundle is returned.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        // The decoders return through a one-element array instead of a return value: slot 0 holds
        // the resulting String after the call, which the cast below relies on.
        val keyOut = arrayOfNulls<Any>(1)
        // Decodes the amount key with decodeRotated. The numeric arguments mix fixed constants
        // with results of platform calls, so both take part in the text that is built.
        decodeRotated(
            177 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
            charArrayOf(),
            TextUtils.indexOf("", '0') + 7,
            2 - (ViewConfiguration.getLongPressTimeout() shr 16),
            false,
            keyOut
        )
        // intern() returns the pooled canonical instance of the decoded text. Bundle compares keys
        // with equals and hashCode, so interning does not change which entry is written or found.
        val key = (keyOut[0] as String).intern()
        result.putString(key, this.amount)
        // Tests the declared class rather than the runtime object, so every instance takes the
        // same branch. Parcelable wins when the class implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(PrepaidServices.GnbBillList::class.java)) {
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val key2Out = arrayOfNulls<Any>(1)
            // Same decoder with reverse set to true, so the built chars are flipped end to end
            // after any rotation.
            decodeRotated(
                Color.argb(0, 0, 0, 0) + 168,
                charArrayOf(),
                AndroidCharacter.getMirror('0').code - 37,
                6 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                true,
                key2Out
            )
            val key2 = (key2Out[0] as String).intern()
            // The cast cannot fail because the class check above has established that GnbBillList
            // implements Parcelable.
            result.putParcelable(key2, this.gnbBillList as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PrepaidServices.GnbBillList::class.java)) {
            // Serializable fallback, reached only when GnbBillList does not implement Parcelable.
            // Its key is decoded with its own set of arguments.
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val key3Out = arrayOfNulls<Any>(1)
            decodeRotated(
                168 - KeyEvent.keyCodeFromString(""),
                charArrayOf(),
                11 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                6 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                true,
                key3Out
            )
            val key3 = (key3Out[0] as String).intern()
            // The cast is backed by the isAssignableFrom check on the same class just above.
            result.putSerializable(key3, this.gnbBillList as Serializable)
        } else {
            // Neither interface is implemented. The exception message is the fully qualified class
            // name followed by a decoded suffix.
            val sb = StringBuilder()
            sb.append(PrepaidServices.GnbBillList::class.java.name)
            val messageOut = arrayOfNulls<Any>(1)
            // decodeChained first passes its length seed, together with chainKey, to a reflective
            // helper that yields the number of chars to build.
            decodeChained(
                -61 - ExpandableListView.getPackedPositionType(0L),
                423472320 + (ViewConfiguration.getTapTimeout() shr 16),
                (KeyEvent.getModifierMetaStateMask().toByte() - 100).toByte(),
                View.MeasureSpec.makeMeasureSpec(0, 0) + 204482365,
                (KeyEvent.getMaxKeyCode() shr 16).toShort(),
                messageOut
            )
            sb.append((messageOut[0] as String).intern())
            throw UnsupportedOperationException(sb.toString())
        }
        // Reads two platform timings whose signs feed the length seed and the start index of the
        // otp key's decoder.
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        val key4Out = arrayOfNulls<Any>(1)
        decodeChained(
            (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 62,
            423472399 - Color.red(0),
            (Color.alpha(0) + 74).toByte(),
            204482363 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
            (ViewConfiguration.getDoubleTapTimeout() shr 16).toShort(),
            key4Out
        )
        // Interned like the other keys. The Bundle entry is found by string equality, not by
        // identity.
        val key4 = (key4Out[0] as String).intern()
        result.putString(key4, this.otp)
        val key5Out = arrayOfNulls<Any>(1)
        // Decodes the denominationId key. This is the last entry written, so the returned Bundle
        // always has it when no exception was thrown.
        decodeRotated(
            (android.os.Process.myTid() shr 22) + 172,
            charArrayOf(),
            14 - (ViewConfiguration.getJumpTapTimeout() shr 16),
            KeyEvent.getModifierMetaStateMask().toByte() + 15,
            false,
            key5Out
        )
        val key5 = (key5Out[0] as String).intern()
        result.putString(key5, this.denominationId)
        return result
    }

    /**
     * Mirrors toBundle but writes into a new SavedStateHandle with set, using the same field order
     * and the same class-level Parcelable-then-Serializable choice. A class implementing neither
     * ends the call with UnsupportedOperationException before otp and denominationId are stored.
     * fromSavedStateHandle decodes its keys on its own, so the key text produced here and there
     * has to agree for the values to be found.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        val uptimeMillis = SystemClock.uptimeMillis()
        val keyOut = arrayOfNulls<Any>(1)
        // The argument expressions differ from those in toBundle, yet they feed the same decoder,
        // which builds the amount key for the handle.
        decodeRotated(
            177 - TextUtils.indexOf("", '0'),
            charArrayOf(),
            TextUtils.indexOf("", "") + 6,
            (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 1,
            false,
            keyOut
        )
        val key = (keyOut[0] as String).intern()
        result.set(key, this.amount)
        if (Parcelable::class.java.isAssignableFrom(PrepaidServices.GnbBillList::class.java)) {
            val key2Out = arrayOfNulls<Any>(1)
            decodeRotated(
                TextUtils.indexOf("", "", 0, 0) + 168,
                charArrayOf(),
                11 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                5 - TextUtils.getCapsMode("", 0, 0),
                true,
                key2Out
            )
            val key2 = (key2Out[0] as String).intern()
            // SavedStateHandle.set accepts only types that a Bundle can hold. Parcelable is one of
            // them, which the class check has confirmed.
            result.set(key2, this.gnbBillList as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PrepaidServices.GnbBillList::class.java)) {
            val key3Out = arrayOfNulls<Any>(1)
            decodeRotated(
                TextUtils.lastIndexOf("", '0') + 169,
                charArrayOf(),
                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 11,
                5 - (android.os.Process.myPid() shr 22),
                true,
                key3Out
            )
            val key3 = (key3Out[0] as String).intern()
            // Serializable is also an accepted type for SavedStateHandle.set, and the branch is
            // reached only after the Parcelable test failed.
            result.set(key3, this.gnbBillList as Serializable)
        } else {
            // Builds the same failure message as toBundle: the class name followed by a suffix
            // from decodeChained.
            val sb = StringBuilder()
            sb.append(PrepaidServices.GnbBillList::class.java.name)
            val complexToFloat = TypedValue.complexToFloat(0)
            val messageOut = arrayOfNulls<Any>(1)
            decodeChained(
                (ViewConfiguration.getTapTimeout() shr 16) - 61,
                View.MeasureSpec.makeMeasureSpec(0, 0) + 423472320,
                (-101 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toByte(),
                204482365 - View.combineMeasuredStates(0, 0),
                KeyEvent.keyCodeFromString("").toShort(),
                messageOut
            )
            sb.append((messageOut[0] as String).intern())
            throw UnsupportedOperationException(sb.toString())
        }
        val maxVolume = AudioTrack.getMaxVolume()
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        val key4Out = arrayOfNulls<Any>(1)
        // Decodes the otp key. Here currentThreadTimeMillis is compared with -1 instead of 0, so
        // its result enters the start index through a different threshold than the other sign
        // tests.
        decodeChained(
            Color.blue(0) - 61,
            423472400 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
            (Color.blue(0) + 74).toByte(),
            204482363 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
            TextUtils.getCapsMode("", 0, 0).toShort(),
            key4Out
        )
        val key4 = (key4Out[0] as String).intern()
        result.set(key4, this.otp)
        val maxVolume1 = AudioTrack.getMaxVolume()
        val key5Out = arrayOfNulls<Any>(1)
        // Decodes the denominationId key. The sign of AudioTrack.getMaxVolume adjusts the rotation
        // argument.
        decodeRotated(
            View.MeasureSpec.getSize(0) + 172,
            charArrayOf(),
            14 - (ViewConfiguration.getFadingEdgeLength() shr 16),
            15 - (if (maxVolume1 > 0.0f) 1 else if (maxVolume1 == 0.0f) 0 else -1),
            false,
            key5Out
        )
        val key5 = (key5Out[0] as String).intern()
        result.set(key5, this.denominationId)
        return result
    }

    /**
     * Builds the text by appending, in order: a decoded prefix, amount, a label, gnbBillList
     * through its own toString, a label, otp, a label, denominationId, and a decoded suffix. Each
     * label is decoded every time toString runs, so nothing is cached between calls.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        val maxVolume = AudioTrack.getMaxVolume()
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        val prefixOut = arrayOfNulls<Any>(1)
        // Prefix decoded by decodeChained. The start index combines a constant with a packed ARGB
        // value built from four zero channels.
        decodeChained(
            -61 - TextUtils.getOffsetBefore("", 0),
            423472371 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
            (TextUtils.lastIndexOf("", '0', 0, 0) - 64).toByte(),
            204482427 + Color.argb(0, 0, 0, 0),
            ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1).toShort(),
            prefixOut
        )
        sb.append((prefixOut[0] as String).intern())
        sb.append(this.amount)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val billListLabelOut = arrayOfNulls<Any>(1)
        // Label placed before gnbBillList. The sign of the scroll friction setting shifts its
        // start index.
        decodeChained(
            Drawable.resolveOpacity(0, 0) - 61,
            423472331 - TextUtils.lastIndexOf("", '0', 0),
            (KeyEvent.getModifierMetaStateMask().toByte() + 124).toByte(),
            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 204482473,
            (TextUtils.indexOf("", '0', 0, 0) + 1).toShort(),
            billListLabelOut
        )
        sb.append((billListLabelOut[0] as String).intern())
        sb.append(this.gnbBillList)
        val otpLabelOut = arrayOfNulls<Any>(1)
        // Label before otp, from decodeRotated with reversal. Both length and rotation take the
        // process id shifted right by 22 bits.
        decodeRotated(
            146 - TextUtils.lastIndexOf("", '0', 0),
            charArrayOf(),
            (android.os.Process.myPid() shr 22) + 6,
            (android.os.Process.myPid() shr 22) + 2,
            true,
            otpLabelOut
        )
        sb.append((otpLabelOut[0] as String).intern())
        sb.append(this.otp)
        val elapsedCpuTime1 = android.os.Process.getElapsedCpuTime()
        val denominationLabelOut = arrayOfNulls<Any>(1)
        // Label before denominationId. The thread priority is shifted by 20 and then right by 6,
        // and the result enters the chain argument.
        decodeChained(
            TextUtils.lastIndexOf("", '0', 0) - 60,
            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 423472332,
            (114 - TextUtils.getCapsMode("", 0, 0)).toByte(),
            (if (elapsedCpuTime1 < 0L) -1 else if (elapsedCpuTime1 == 0L) 0 else 1) + 204482487,
            (ViewConfiguration.getScrollDefaultDelay() shr 16).toShort(),
            denominationLabelOut
        )
        sb.append((denominationLabelOut[0] as String).intern())
        sb.append(this.denominationId)
        val suffixOut = arrayOfNulls<Any>(1)
        // The suffix source array holds a single char, and decodeRotated indexes the source by
        // output position. So this call can read only position 0 and its length has to stay at 1
        // or less.
        decodeRotated(
            109 - (android.os.Process.myPid() shr 22),
            charArrayOf('\u0000'),
            (ViewConfiguration.getTouchSlop() shr 8) + 1,
            KeyEvent.normalizeMetaState(0) + 1,
            false,
            suffixOut
        )
        sb.append((suffixOut[0] as String).intern())
        return sb.toString()
    }

    /**
     * Holds the decoder state shared by all instances, plus the two factory methods. The private
     * vars are assigned nowhere but initKeys, so after class initialization they act as fixed
     * inputs for decodeRotated and decodeChained.
     */
    companion object {
        /**
         * 64-bit mask that decodeChained xors with stored integers and table entries. Each xor is
         * narrowed with toInt before use, so only the low 32 bits matter, and only the low 8 or 16
         * bits after a further toByte or toShort. For example, (startOffset.toLong() xor
         * CHAIN_MASK).toInt() equals startOffset xor the low half of the mask.
         */
        private const val CHAIN_MASK = 0x2b0eaabdaf2d6d33L

        /**
         * Source bytes for methodName. Each entry is subtracted from a running value to give the
         * next output byte.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Second argument passed with every encoded char to the per-char helper in decodeRotated.
         */
        private var charOffset = 0
        /**
         * Table offset used by decodeChained. It is passed to a helper with startIndex, or xored
         * with CHAIN_MASK and added to positions.
         */
        private var startOffset = 0
        /**
         * Paired with the length seed for the helper that computes the char count in
         * decodeChained. When the count comes from the tables, it is also masked and added to the
         * table value.
         */
        private var chainKey = 0
        /**
         * Handed unchanged to the helper that produces the first char in decodeChained.
         */
        private var chainSeed = 0
        /**
         * Byte table that decodeChained reads from high to low indices. When it is non-null it
         * takes priority over keyShorts.
         */
        private var keyBytes: ByteArray? = null
        /**
         * Short table that decodeChained reads when keyBytes is null, with the same masking but
         * 16-bit narrowing.
         */
        private var keyShorts: ShortArray? = null

        /**
         * Source bytes for tableMethodName. decodeTable also reads its first entry to build one of
         * the name arguments.
         */
        private val tableNameBytes = byteArrayOf()
        /**
         * Encoded chars that decodeTable reads at offset plus position. offset + length must stay
         * within its 982 entries, or the read throws ArrayIndexOutOfBoundsException.
         */
        private val charTable: CharArray
        /**
         * Mask passed with each entry's expanded value to the second helper in decodeTable.
         */
        private val tableKey: Long

        /**
         * Runs once when the companion initializes. initKeys comes first so the chain state is
         * set. Then charTable is filled with exactly 982 chars, and tableKey is fixed.
         */
        init {
            initKeys()
            val table = CharArray(982)
            // ISO-8859-1 turns each char of the literal into one byte of the same value.
            // asCharBuffer then reads pairs of bytes big-endian, the ByteBuffer default, so each
            // table char comes from two literal chars. get throws BufferUnderflowException if
            // fewer than 982 chars are available.
            ByteBuffer.wrap("".toByteArray(Charsets.ISO_8859_1)).asCharBuffer().get(table, 0, 982)
            charTable = table
            tableKey = 6314917837810838280L
        }

        /**
         * Rebuilds the arguments from a Bundle, validating fields in the order amount,
         * gnbBillList, otp, denominationId. For each field it first requires the key to be
         * present, then requires a non-null value, and throws IllegalArgumentException with a
         * decoded message at the first failure. Each key is decoded twice, once for containsKey
         * and once for the read. A GnbBillList class that is neither Parcelable nor Serializable
         * causes UnsupportedOperationException after the bill list key is found and before it is
         * read.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewMobileVouchersPaymentFragmentArgs {
            // Lets the Bundle unparcel GnbBillList with the loader that loaded this class. Without
            // it, reading a Parcelable of an app class can fail because the class is not found.
            bundle.classLoader = ReviewMobileVouchersPaymentFragmentArgs::class.java.classLoader
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val amountKeyOut = arrayOfNulls<Any>(1)
            // decodeTable takes an offset into charTable, a key char and a length. Every key and
            // message in both factory methods is decoded this way.
            decodeTable(
                View.resolveSize(0, 0),
                ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 1).toChar(),
                TextUtils.lastIndexOf("", '0') + 7,
                amountKeyOut
            )
            // containsKey separates a missing key from a key stored with a null value, which the
            // null check after getString reports with a different message.
            if (!bundle.containsKey((amountKeyOut[0] as String).intern())) {
                val messageOut = arrayOfNulls<Any>(1)
                decodeTable(
                    KeyEvent.getModifierMetaStateMask().toByte() + 626,
                    Color.argb(0, 0, 0, 0).toChar(),
                    79 - KeyEvent.getDeadChar(0, 0),
                    messageOut
                )
                throw IllegalArgumentException((messageOut[0] as String).intern())
            }
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val amountOut = arrayOfNulls<Any>(1)
            decodeTable(
                (android.os.Process.getThreadPriority(0) + 20) shr 6,
                (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar(),
                KeyEvent.keyCodeFromString("") + 6,
                amountOut
            )
            // getString returns null both for a null value and for a value of another type, so
            // either case ends in the exception below.
            val amount = bundle.getString((amountOut[0] as String).intern())
            if (amount == null) {
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val messageOut = arrayOfNulls<Any>(1)
                decodeTable(
                    View.MeasureSpec.getMode(0) + 557,
                    ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 27361).toChar(),
                    68 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                    messageOut
                )
                throw IllegalArgumentException((messageOut[0] as String).intern())
            }
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val billListKeyOut = arrayOfNulls<Any>(1)
            decodeTable(
                6 - Color.alpha(0),
                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                12 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                billListKeyOut
            )
            // Presence check for the bill list key, made before the class check, so a missing
            // entry is reported even when the class could not be stored.
            if (!bundle.containsKey((billListKeyOut[0] as String).intern())) {
                val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val messageOut = arrayOfNulls<Any>(1)
                decodeTable(
                    (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 473,
                    (Color.blue(0) + 48585).toChar(),
                    ExpandableListView.getPackedPositionType(0L) + 84,
                    messageOut
                )
                throw IllegalArgumentException((messageOut[0] as String).intern())
            }
            // Class-level check: it does not look at the stored value, so the outcome depends only
            // on which interfaces GnbBillList declares.
            if (!Parcelable::class.java.isAssignableFrom(PrepaidServices.GnbBillList::class.java) &&
                !Serializable::class.java.isAssignableFrom(PrepaidServices.GnbBillList::class.java)
            ) {
                val builder = StringBuilder().append(PrepaidServices.GnbBillList::class.java.name)
                val messageOut = arrayOfNulls<Any>(1)
                decodeTable(
                    16 - MotionEvent.axisFromString(""),
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                    (android.os.Process.myTid() shr 22) + 62,
                    messageOut
                )
                throw UnsupportedOperationException(builder.append((messageOut[0] as String).intern()).toString())
            }
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val billListOut = arrayOfNulls<Any>(1)
            decodeTable(
                TextUtils.getCapsMode("", 0, 0) + 6,
                (1 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar(),
                TextUtils.indexOf("", '0', 0) + 12,
                billListOut
            )
            // Bundle.get is used instead of a typed getter so that one read covers both the
            // Parcelable and the Serializable form. The nullable cast returns null for a null
            // entry but throws ClassCastException if the entry holds another type.
            val gnbBillList = bundle.get((billListOut[0] as String).intern()) as PrepaidServices.GnbBillList?
            if (gnbBillList == null) {
                val messageOut = arrayOfNulls<Any>(1)
                decodeTable(
                    400 - View.getDefaultSize(0, 0),
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                    73 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                    messageOut
                )
                throw IllegalArgumentException((messageOut[0] as String).intern())
            }
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val otpKeyOut = arrayOfNulls<Any>(1)
            decodeTable(
                79 - Color.red(0),
                (1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar(),
                3 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                otpKeyOut
            )
            // Presence check for otp. Only after it passes is the key decoded again and read with
            // getString.
            if (!bundle.containsKey((otpKeyOut[0] as String).intern())) {
                val messageOut = arrayOfNulls<Any>(1)
                decodeTable(
                    KeyEvent.getDeadChar(0, 0) + 324,
                    ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                    (android.os.Process.myTid() shr 22) + 76,
                    messageOut
                )
                throw IllegalArgumentException((messageOut[0] as String).intern())
            }
            val complexToFloat = TypedValue.complexToFloat(0)
            val otpOut = arrayOfNulls<Any>(1)
            decodeTable(
                79 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                MotionEvent.axisFromString("") + 4,
                otpOut
            )
            // As with amount, a value of the wrong type reads as null here and is reported as
            // such.
            val otp = bundle.getString((otpOut[0] as String).intern())
            if (otp == null) {
                val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val messageOut = arrayOfNulls<Any>(1)
                decodeTable(
                    (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 259,
                    TextUtils.getOffsetAfter("", 0).toChar(),
                    64 - TextUtils.indexOf("", '0'),
                    messageOut
                )
                throw IllegalArgumentException((messageOut[0] as String).intern())
            }
            val denominationKeyOut = arrayOfNulls<Any>(1)
            decodeTable(
                82 - TextUtils.indexOf("", ""),
                (11369 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                ExpandableListView.getPackedPositionType(0L) + 14,
                denominationKeyOut
            )
            // Presence check for denominationId, the last field. Its key uses an offset and key
            // char different from the read below, yet both go to the same decoder.
            if (!bundle.containsKey((denominationKeyOut[0] as String).intern())) {
                val elapsedRealtime1 = SystemClock.elapsedRealtime()
                val complexToFloat1 = TypedValue.complexToFloat(0)
                val messageOut = arrayOfNulls<Any>(1)
                decodeTable(
                    (if (elapsedRealtime1 < 0L) -1 else if (elapsedRealtime1 == 0L) 0 else 1) + 171,
                    (37206 - (android.os.Process.myTid() shr 22)).toChar(),
                    (if (complexToFloat1 > 0.0f) 1 else if (complexToFloat1 == 0.0f) 0 else -1) + 87,
                    messageOut
                )
                throw IllegalArgumentException((messageOut[0] as String).intern())
            }
            val denominationOut = arrayOfNulls<Any>(1)
            decodeTable(
                (ViewConfiguration.getTouchSlop() shr 8) + 82,
                (11369 - View.combineMeasuredStates(0, 0)).toChar(),
                14 - View.MeasureSpec.getSize(0),
                denominationOut
            )
            // A null result means either no string value or a value of another type under the key.
            val denominationId = bundle.getString((denominationOut[0] as String).intern())
            if (denominationId == null) {
                val messageOut = arrayOfNulls<Any>(1)
                decodeTable(
                    96 - (android.os.Process.myTid() shr 22),
                    (MotionEvent.axisFromString("") + 5518).toChar(),
                    TextUtils.indexOf("", '0') + 77,
                    messageOut
                )
                throw IllegalArgumentException((messageOut[0] as String).intern())
            }
            // Reached only when all four values were found and non-null, so the constructor
            // receives non-null arguments, as its types require.
            return ReviewMobileVouchersPaymentFragmentArgs(amount, gnbBillList, otp, denominationId)
        }

        /**
         * Runs the same validation sequence as fromBundle against a SavedStateHandle: contains for
         * presence, then get with a nullable cast for the value. A missing key and a present key
         * with a null value therefore produce different decoded messages, and the fields are
         * checked in the same order as in fromBundle.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReviewMobileVouchersPaymentFragmentArgs {
            val amountKeyOut = arrayOfNulls<Any>(1)
            decodeTable(
                ViewConfiguration.getScrollBarFadeDuration() shr 16,
                View.MeasureSpec.getMode(0).toChar(),
                6 - TextUtils.indexOf("", ""),
                amountKeyOut
            )
            // contains reports whether the key exists in the handle, regardless of whether its
            // value is null.
            if (!savedStateHandle.contains((amountKeyOut[0] as String).intern())) {
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val messageOut = arrayOfNulls<Any>(1)
                decodeTable(
                    625 - Color.blue(0),
                    View.MeasureSpec.getSize(0).toChar(),
                    (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 78,
                    messageOut
                )
                throw IllegalArgumentException((messageOut[0] as String).intern())
            }
            val amountOut = arrayOfNulls<Any>(1)
            decodeTable(
                ExpandableListView.getPackedPositionType(0L),
                TextUtils.indexOf("", "", 0).toChar(),
                6 - (ViewConfiguration.getLongPressTimeout() shr 16),
                amountOut
            )
            // get returns the stored object as is. The nullable String cast throws
            // ClassCastException if another type was stored, whereas Bundle.getString would yield
            // null.
            val amount = savedStateHandle.get<Any>((amountOut[0] as String).intern()) as String?
            if (amount == null) {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val messageOut = arrayOfNulls<Any>(1)
                decodeTable(
                    914 - TextUtils.indexOf("", '0'),
                    ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 18588).toChar(),
                    (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 66,
                    messageOut
                )
                throw IllegalArgumentException((messageOut[0] as String).intern())
            }
            val billListKeyOut = arrayOfNulls<Any>(1)
            decodeTable(
                6 - View.MeasureSpec.makeMeasureSpec(0, 0),
                (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                TextUtils.indexOf("", "", 0, 0) + 11,
                billListKeyOut
            )
            if (!savedStateHandle.contains((billListKeyOut[0] as String).intern())) {
                val messageOut = arrayOfNulls<Any>(1)
                decodeTable(
                    (ViewConfiguration.getEdgeSlop() shr 16) + 473,
                    (48584 - TextUtils.indexOf("", '0')).toChar(),
                    View.MeasureSpec.getSize(0) + 84,
                    messageOut
                )
                throw IllegalArgumentException((messageOut[0] as String).intern())
            }
            // Same class-level interface check as in fromBundle. It fails before the bill list
            // value is read.
            if (!Parcelable::class.java.isAssignableFrom(PrepaidServices.GnbBillList::class.java) &&
                !Serializable::class.java.isAssignableFrom(PrepaidServices.GnbBillList::class.java)
            ) {
                val builder = StringBuilder().append(PrepaidServices.GnbBillList::class.java.name)
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val uptimeMillis = SystemClock.uptimeMillis()
                val messageOut = arrayOfNulls<Any>(1)
                decodeTable(
                    View.combineMeasuredStates(0, 0) + 17,
                    (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar(),
                    (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 61,
                    messageOut
                )
                throw UnsupportedOperationException(builder.append((messageOut[0] as String).intern()).toString())
            }
            val billListOut = arrayOfNulls<Any>(1)
            decodeTable(
                View.MeasureSpec.getMode(0) + 6,
                Color.blue(0).toChar(),
                TextUtils.getOffsetAfter("", 0) + 11,
                billListOut
            )
            // A null entry triggers the message below. An entry of another type fails at this cast
            // with ClassCastException instead.
            val gnbBillList =
                savedStateHandle.get<Any>((billListOut[0] as String).intern()) as PrepaidServices.GnbBillList?
            if (gnbBillList == null) {
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                val maxVolume = AudioTrack.getMaxVolume()
                val messageOut = arrayOfNulls<Any>(1)
                decodeTable(
                    843 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                    ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1).toChar(),
                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 71,
                    messageOut
                )
                throw IllegalArgumentException((messageOut[0] as String).intern())
            }
            val otpKeyOut = arrayOfNulls<Any>(1)
            decodeTable(
                78 - ExpandableListView.getPackedPositionChild(0L),
                ExpandableListView.getPackedPositionGroup(0L).toChar(),
                TextUtils.indexOf("", '0') + 4,
                otpKeyOut
            )
            if (!savedStateHandle.contains((otpKeyOut[0] as String).intern())) {
                val messageOut = arrayOfNulls<Any>(1)
                decodeTable(
                    TextUtils.indexOf("", '0') + 325,
                    Color.alpha(0).toChar(),
                    76 - (android.os.Process.myPid() shr 22),
                    messageOut
                )
                throw IllegalArgumentException((messageOut[0] as String).intern())
            }
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val otpOut = arrayOfNulls<Any>(1)
            decodeTable(
                79 - KeyEvent.keyCodeFromString(""),
                (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                4 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                otpOut
            )
            // The nullable cast accepts a stored null and hands it to the check below.
            val otp = savedStateHandle.get<Any>((otpOut[0] as String).intern()) as String?
            if (otp == null) {
                val messageOut = arrayOfNulls<Any>(1)
                decodeTable(
                    779 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                    (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                    64 - TextUtils.getOffsetBefore("", 0),
                    messageOut
                )
                throw IllegalArgumentException((messageOut[0] as String).intern())
            }
            val denominationKeyOut = arrayOfNulls<Any>(1)
            decodeTable(
                (ViewConfiguration.getTouchSlop() shr 8) + 82,
                (11417 - AndroidCharacter.getMirror('0').code).toChar(),
                14 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                denominationKeyOut
            )
            if (!savedStateHandle.contains((denominationKeyOut[0] as String).intern())) {
                val messageOut = arrayOfNulls<Any>(1)
                decodeTable(
                    172 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                    ((ViewConfiguration.getJumpTapTimeout() shr 16) + 37206).toChar(),
                    86 - ExpandableListView.getPackedPositionChild(0L),
                    messageOut
                )
                throw IllegalArgumentException((messageOut[0] as String).intern())
            }
            val denominationOut = arrayOfNulls<Any>(1)
            decodeTable(
                82 - View.getDefaultSize(0, 0),
                (11369 - (android.os.Process.myTid() shr 22)).toChar(),
                Color.rgb(0, 0, 0) + 16777230,
                denominationOut
            )
            // Last field read. After this check every constructor argument is known to be
            // non-null.
            val denominationId = savedStateHandle.get<Any>((denominationOut[0] as String).intern()) as String?
            if (denominationId == null) {
                val messageOut = arrayOfNulls<Any>(1)
                decodeTable(
                    (ViewConfiguration.getLongPressTimeout() shr 16) + 704,
                    (21 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                    75 - KeyEvent.keyCodeFromString(""),
                    messageOut
                )
                throw IllegalArgumentException((messageOut[0] as String).intern())
            }
            return ReviewMobileVouchersPaymentFragmentArgs(amount, gnbBillList, otp, denominationId)
        }

        /**
         * Assigns the fixed integers and the byte table that decodeRotated and decodeChained read.
         * It is called from the companion's init block before charTable is built, and calling it
         * again restores the same values.
         */
        internal fun initKeys() {
            charOffset = -1215772561
            startOffset = 1558361589
            chainKey = -1355977457
            chainSeed = 1240415827
            keyBytes = byteArrayOf()
        }

        /**
         * Builds a string by shifting each source char, mapping it through a reflectively resolved helper,
         * then optionally rotating the result left by [rotation] and reversing it.
         */
        private fun decodeRotated(
            offset: Int,
            source: CharArray,
            length: Int,
            rotation: Int,
            reverse: Boolean,
            out: Array<Any?>
        ) {
            // For each position, the source char plus offset gives an encoded char. A reflective
            // helper maps that char with charOffset, then a second helper is called with the
            // cursor. Nothing else in the loop body changes cursor.index, so the loop ends only
            // when that second helper advances it.
            val cursor = CharCursor()
            var chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                // The source is indexed by output position, so source must hold at least length
                // chars.
                cursor.current = source[cursor.index]
                // Example: offset 100 and a source char with code 5 give char code 105 before the
                // helper maps it. The Int sum is narrowed to 16 bits by toChar.
                chars[cursor.index] = (offset + cursor.current.code).toChar()
                val position = cursor.index
                val encoded = chars[position]
                val key = charOffset
                // The Method is first looked up in the cache by numeric id, and resolved through
                // MethodResolver only when the cache returns null. It is invoked statically, with
                // a null receiver, on the encoded code and charOffset, and its result is cast to
                // Char.
                val decoded = try {
                    var method = MethodResolver.cached(590080652)
                    if (method == null) {
                        val zero: Byte = 0
                        method = MethodResolver.resolve(
                            448 - Color.argb(0, 0, 0, 0),
                            6 - TextUtils.getOffsetBefore("", 0),
                            (TextUtils.indexOf("", "") + 59491).toChar(),
                            -1656254702,
                            false,
                            methodName(zero, zero.toShort(), (zero.toInt() or 0xb).toByte()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, encoded.code, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException.
                    // Rethrowing the cause surfaces the helper's own exception, and the caught one
                    // is rethrown when there is no cause.
                    throw e.cause ?: e
                }
                chars[position] = decoded
                // The helper receives the same cursor as both arguments. Its effect on
                // cursor.index is what moves the loop forward.
                try {
                    var method = MethodResolver.cached(-490233314)
                    if (method == null) {
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val zero: Byte = 0
                        method = MethodResolver.resolve(
                            508 - (KeyEvent.getMaxKeyCode() shr 16),
                            (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 2,
                            (22441 - KeyEvent.getDeadChar(0, 0)).toChar(),
                            1554761600,
                            false,
                            methodName(zero, zero.toShort(), (zero.toInt() or 0xc).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Left rotation by rotation places. For example, length 5 and rotation 2 turn abcde
            // into cdeab, because copy[0..2) goes to the last two slots and copy[2..5) goes to the
            // front. A rotation greater than length makes the arraycopy lengths negative, which
            // throws.
            if (rotation > 0) {
                cursor.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - cursor.shift, cursor.shift)
                System.arraycopy(copy, cursor.shift, chars, 0, length - cursor.shift)
            }
            // Reversal writes chars[length - 1 - i] into slot i, so cdeab becomes baedc. As in the
            // first loop, only the reflective helper advances cursor.index.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    try {
                        var method = MethodResolver.cached(-490233314)
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val zero: Byte = 0
                            method = MethodResolver.resolve(
                                (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 507,
                                (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 2,
                                ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 22441).toChar(),
                                1554761600,
                                false,
                                methodName(zero, zero.toShort(), (zero.toInt() or 0xc).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The reversed array replaces chars, so the String below is built from the flipped
                // order.
                chars = reversed
            }
            out[0] = String(chars)
        }

        /**
         * Builds a string where each char is derived from the previous one and a masked table entry,
         * reading the table backwards from a computed start position.
         */
        private fun decodeChained(
            lengthSeed: Int,
            chainArg: Int,
            xorByte: Byte,
            startIndex: Int,
            delta: Short,
            out: Array<Any?>
        ) {
            // Builds the text one char at a time. One helper gives the char count from lengthSeed
            // and chainKey, another places the first char. Each later char is the previous char
            // plus a masked table value that has been adjusted by delta and then xored with
            // xorByte.
            val cursor = ChainCursor()
            val builder = StringBuilder()
            val key = chainKey
            // Helper with two int parameters, invoked on lengthSeed and chainKey. A result of -1
            // sends the count lookup to the key tables below.
            var count = try {
                var method = MethodResolver.cached(-1536757839)
                if (method == null) {
                    val zero: Byte = 0
                    method = MethodResolver.resolve(
                        183 - android.os.Process.getGidForName(""),
                        6 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                        TextUtils.getOffsetAfter("", 0).toChar(),
                        436898351,
                        false,
                        methodName(zero, zero.toShort(), (zero + 2).toByte()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, lengthSeed, key) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // -1 means the length itself comes from the key tables
            val fromTable = if (count == -1) 1 else 0
            // fromTable is also added to the start position further down, so taking the table path
            // shifts the backward read by one entry.
            if (fromTable != 0) {
                // Passes each keyBytes entry through a reflective helper with one int parameter
                // and writes the results into a new array. keyBytes itself is not modified.
                var bytes = keyBytes
                if (bytes != null) {
                    val length = bytes.size
                    val mapped = ByteArray(length)
                    for (index in 0 until length) {
                        val value = bytes[index]
                        mapped[index] = try {
                            var method = MethodResolver.cached(1027704143)
                            if (method == null) {
                                val uptimeMillis = SystemClock.uptimeMillis()
                                method = MethodResolver.resolve(
                                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 344,
                                    Color.alpha(0) + 6,
                                    ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toChar(),
                                    -2094145327,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = mapped
                }
                // With the byte table, a helper turns startIndex and startOffset into an index.
                // The entry there and chainKey, each xored with CHAIN_MASK, are summed and
                // narrowed to a byte, so the count lies in -128..127. Without it, the short table
                // entry at startIndex plus the masked startOffset is used the same way but
                // narrowed to a short.
                count = if (bytes != null) {
                    val table = keyBytes
                    val offset = startOffset
                    val index = try {
                        var method = MethodResolver.cached(-1536757839)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val zero: Byte = 0
                            method = MethodResolver.resolve(
                                (android.os.Process.myPid() shr 22) + 184,
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 6,
                                TextUtils.getTrimmedLength("").toChar(),
                                436898351,
                                false,
                                methodName(zero, zero.toShort(), (zero + 2).toByte()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, startIndex, offset) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((table!![index].toLong() xor CHAIN_MASK).toInt().toByte() +
                        (chainKey.toLong() xor CHAIN_MASK).toInt()).toByte().toInt()
                } else {
                    ((keyShorts!![startIndex + (startOffset.toLong() xor CHAIN_MASK).toInt()].toLong() xor CHAIN_MASK)
                        .toInt().toShort() + (chainKey.toLong() xor CHAIN_MASK).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less, including a negative value from the tables, leaves the
            // builder empty, so an empty string is returned.
            if (count > 0) {
                // Start of the backward read. For example, startIndex 10, count 4, masked
                // startOffset 0 and fromTable 0 give 12, and the loop then reads positions 12, 11
                // and 10 for the three chars after the first.
                cursor.position = startIndex + count - 2 + (startOffset.toLong() xor CHAIN_MASK).toInt() + fromTable
                val seed = chainSeed
                // The helper receives the cursor, chainArg, chainSeed and the builder. Its return
                // value is cast to StringBuilder, and cursor.current is appended to it.
                val result = try {
                    var method = MethodResolver.cached(1851659315)
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val zero: Byte = 0
                        method = MethodResolver.resolve(
                            143 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                            6 - ExpandableListView.getPackedPositionGroup(0L),
                            (28755 - View.MeasureSpec.getSize(0)).toChar(),
                            -802000467,
                            false,
                            methodName(zero, zero.toShort(), zero),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, chainArg, seed, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(cursor.current)
                // previous carries the last char forward, so each new char is computed relative to
                // the one before it.
                cursor.previous = cursor.current
                var bytes = keyBytes
                if (bytes != null) {
                    val length = bytes.size
                    val mapped = ByteArray(length)
                    for (index in 0 until length) {
                        mapped[index] = (bytes[index].toLong() xor CHAIN_MASK).toInt().toByte()
                    }
                    bytes = mapped
                }
                // The byte branch is chosen whenever keyBytes is non-null. Otherwise keyShorts
                // must be non-null, or the loop throws NullPointerException.
                val useBytes = if (bytes != null) 1 else 0
                cursor.count = 1
                // Example step: previous 'A' (65), table value 3, delta 1 and xorByte 0 give 65 +
                // ((3 + 1) xor 0) = 69, so 'E' is appended. value + delta is narrowed before the
                // xor, so it wraps: in the byte branch 127 + 1 becomes -128.
                while (cursor.count < count) {
                    if (useBytes != 0) {
                        // The post-decrement reads the current position and then steps back one,
                        // so the table is walked toward lower indices. The position must not drop
                        // below 0 before count - 1 entries are read.
                        val value = (keyBytes!![cursor.position--].toLong() xor CHAIN_MASK).toInt().toByte()
                        cursor.current =
                            (cursor.previous.code + ((value + delta).toByte().toInt() xor xorByte.toInt())).toChar()
                    } else {
                        val value = (keyShorts!![cursor.position--].toLong() xor CHAIN_MASK).toInt().toShort()
                        cursor.current =
                            (cursor.previous.code + ((value + delta).toShort().toInt() xor xorByte.toInt())).toChar()
                    }
                    builder.append(cursor.current)
                    cursor.previous = cursor.current
                    cursor.count++
                }
            }
            // Slot 0 receives the built text. It is empty when count was not positive.
            out[0] = builder.toString()
        }

        /** Builds a string from [length] entries of the char table, each mixed with [key] and [tableKey]. */
        private fun decodeTable(offset: Int, key: Char, length: Int, out: Array<Any?>) {
            // Two passes. The first turns each charTable entry into a Long through two reflective
            // helpers. The second narrows each Long to a char. Entry i is charTable[offset + i],
            // so the decoded text depends on both the offset and the length passed in.
            val cursor = TableCursor()
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val position = cursor.index
                val encoded = charTable[offset + position]
                // The first helper, with one int parameter, expands the entry's char code to a
                // Long. The name argument for its lookup is built from the first byte of
                // tableNameBytes.
                val expanded = try {
                    var method = MethodResolver.cached(-723015336)
                    if (method == null) {
                        val first = tableNameBytes[0]
                        method = MethodResolver.resolve(
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 112,
                            5 - TextUtils.lastIndexOf("", '0'),
                            View.MeasureSpec.getMode(0).toChar(),
                            1787546822,
                            false,
                            tableMethodName(0, first.toShort(), (first - 2).toByte()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val index = position.toLong()
                val mask = tableKey
                // The second helper takes the expanded value, the position as a Long, tableKey,
                // and the key char's code, and its Long result is stored for this position.
                val decoded = try {
                    var method = MethodResolver.cached(-1106379734)
                    if (method == null) {
                        val zero: Byte = 0
                        val one = (zero + 1).toByte()
                        method = MethodResolver.resolve(
                            AndroidCharacter.getMirror('0').code + 487,
                            TextUtils.indexOf("", "", 0, 0) + 3,
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                            6396340,
                            false,
                            tableMethodName(zero.toShort(), one.toShort(), (one - 1).toByte()),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, expanded, index, mask, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = decoded
                // Called with the cursor as both arguments. As in decodeRotated, it is what
                // advances cursor.index and ends the loop.
                try {
                    var method = MethodResolver.cached(-1087935850)
                    if (method == null) {
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val zero: Byte = 0
                        method = MethodResolver.resolve(
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 414,
                            10 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1),
                            Color.alpha(0).toChar(),
                            21696264,
                            false,
                            tableMethodName(zero.toShort(), zero.toShort(), zero),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass keeps only the low 16 bits of each Long: toInt drops the upper 32
            // bits and toChar keeps the low 16. For example, 0x1_0000_0041 becomes 'A'.
            val chars = CharArray(length)
            // Reset because the first pass ended with cursor.index at or past length.
            cursor.index = 0
            while (cursor.index < length) {
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                try {
                    var method = MethodResolver.cached(-1087935850)
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val zero: Byte = 0
                        method = MethodResolver.resolve(
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 414,
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 10,
                            View.resolveSizeAndState(0, 0, 0).toChar(),
                            21696264,
                            false,
                            tableMethodName(zero.toShort(), zero.toShort(), zero),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(chars)
        }

        /** Builds the name of a reflectively resolved helper from [nameBytes]. */
        private fun methodName(first: Byte, second: Short, third: Byte): String {
            // Output layout: byte 0 is 110 - third, and each later byte is the previous value
            // minus the next source byte, read from index 4 - first * 4. The length is 1 - second
            // * 4, so second 0 gives a one-byte result and the early return below, before any
            // source byte is read.
            var value = 4 - first * 4
            val length = 1 - second * 4
            val source: ByteArray? = nameBytes
            val start = 110 - third
            val bytes = ByteArray(length)
            var sourceIndex: Int
            var step: Int
            var outIndex: Int
            if (source == null) {
                sourceIndex = value
                step = length
                outIndex = 0
            } else {
                // The source index starts at the value computed above, and the running value then
                // switches to the start byte written to slot 0.
                sourceIndex = value
                value = start
                outIndex = 1
                bytes[0] = value.toByte()
                if (outIndex == length) {
                    return asciiString(bytes)
                }
                step = source[sourceIndex].toInt()
            }
            // Each pass subtracts the current step and writes the new value, so a source byte of 2
            // lowers the next code by 2. toByte keeps only the low 8 bits of the running value.
            while (true) {
                value -= step
                sourceIndex++
                bytes[outIndex++] = value.toByte()
                if (outIndex == length) {
                    break
                }
                // The next step is read only after the length check, so exactly length - 1 source
                // bytes are used and the source must hold that many from the starting index.
                step = source!![sourceIndex].toInt()
            }
            return asciiString(bytes)
        }

        /** Builds the name of a reflectively resolved helper from [tableNameBytes]. */
        private fun tableMethodName(first: Short, second: Short, third: Byte): String {
            // The output has third * 2 + 1 bytes. Byte 0 is 109 - second * 2, and each later byte
            // adds the next source byte, starting at index 4 - first * 4. With third 0 only the
            // start byte is written and no source byte is read.
            var sourceIndex = 4 - first * 4
            val source: ByteArray? = tableNameBytes
            var value = 109 - second * 2
            val last = third * 2
            val bytes = ByteArray(last + 1)
            var outIndex = -1
            if (source == null) {
                value = sourceIndex + last
                sourceIndex++
            }
            while (true) {
                outIndex++
                bytes[outIndex] = value.toByte()
                if (outIndex == last) {
                    break
                }
                // The running sum is an Int and is narrowed only when written, so every output
                // byte keeps just the low 8 bits of the accumulated value.
                value += source!![sourceIndex]
                sourceIndex++
            }
            return asciiString(bytes)
        }

        // Each byte becomes the char of its unsigned value (high byte zero).
        private fun asciiString(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
    }
}
