/*
 * Carries a QRPayModel as the navigation arguments of the review screen and converts it to and
 * from a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle store the model under a key
 * built at run time by decodeChars, and choose the Parcelable or Serializable form by checking
 * QRPayModel's class. fromBundle and fromSavedStateHandle read the model back under a key built by
 * decodeShorts, and throw when the key is absent, when the value is null or when the type supports
 * neither interface. Both decoders rebuild their strings from the companion constants and from
 * step methods. Each step method is taken from MethodLookup.cached or, when that gives null, from
 * MethodLookup.resolve, and is invoked reflectively. Error messages and the toString text come
 * from the same decoders.
 */
package app.com.brd.ui.payment.qrcodepay.send.review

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
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.com.brd.ui.outside.qrpay.QRPayModel
import app.reflect.CharIntHolder
import reflect.MethodLookup
import app.reflect.PositionHolder
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Holds the single required argument. The data class equals compares payModel, and hashCode below
 * also uses only payModel, so equal args hash alike.
 */
data class ReviewQRPayFragmentArgs(
    val payModel: QRPayModel
) : NavArgs {
    /**
     * Writes payModel into a new Bundle. The casts are guarded by isAssignableFrom on QRPayModel's
     * class, so which branch runs is fixed by what QRPayModel implements. Parcelable is tested
     * before Serializable, so a model implementing both goes in through putParcelable.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle():
    Bundle {
        val result = Bundle()
        // Tests the class, not the instance, so every call gives the same answer.
        if (Parcelable::class.java.isAssignableFrom(QRPayModel::class.java)) {
            // The key is rebuilt by decodeChars from numbers derived from platform calls, then
            // interned, so equal keys share one String instance.
            result.putParcelable(
                decodeChars(
                    charArrayOf(), charArrayOf(), (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                    1131078617 - Color.green(0), charArrayOf()
                ).intern(), this.payModel as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(QRPayModel::class.java)) {
            // Only the sign of fraction (-1, 0 or 1) is used, as part of the shift argument below.
            val fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
            result.putSerializable(
                decodeChars(
                    charArrayOf(), charArrayOf(), View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                    (if (fraction > 0.0F) 1 else if (fraction == 0.0F) 0 else -1) + 1131078617, charArrayOf()
                ).intern(), this.payModel as Serializable
            )
        } else {
            // Reached when QRPayModel implements neither interface; the message is the class name
            // followed by a decoded suffix.
            throw
            UnsupportedOperationException(QRPayModel::class.java.name +
                    decodeChars(
                        charArrayOf(), charArrayOf(), TextUtils.indexOf("", "", 0).toChar(),
                        TextUtils.indexOf("", '0', 0, 0) + 1, charArrayOf()
                    ).intern())
        }
        // The returned Bundle holds exactly one entry, because each successful branch performs a
        // single put.
        return result
    }

    /**
     * Uses the same branch order as toBundle, but stores payModel with SavedStateHandle.set for
     * either interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle():
    SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(QRPayModel::class.java)) {
            // Only the sign of groupPosition matters here; it becomes the mask char passed to
            // decodeChars.
            val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
            result.set(
                decodeChars(
                    charArrayOf(), charArrayOf(),
                    (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1).toChar(),
                    1131078616 - TextUtils.lastIndexOf("", '0', 0, 0), charArrayOf()
                ).intern(), this.payModel as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(QRPayModel::class.java)) {
            result.set(
                decodeChars(
                    charArrayOf(), charArrayOf(), (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                    1131078617 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), charArrayOf()
                ).intern(), this.payModel as Serializable
            )
        } else {
            // mask and shift both come from the sign of AudioTrack.getMaxVolume(), which is read
            // twice before decodeChars builds the message suffix.
            val maxVolume = AudioTrack.getMaxVolume()
            val mask = ((if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1) - 1).toChar()
            val maxVolumeAgain = AudioTrack.getMaxVolume()
            val shift = 1 - (if (maxVolumeAgain > 0.0F) 1 else if (maxVolumeAgain == 0.0F) 0 else -1)
            throw
            UnsupportedOperationException(QRPayModel::class.java.name +
                    decodeChars(charArrayOf(), charArrayOf(), mask, shift, charArrayOf()).intern())
        }
        return result
    }

    /**
     * Joins a decoded prefix, payModel's own toString through string concatenation, and a decoded
     * suffix; the second decodeChars call also passes a one-char data array.
     */
    override fun toString():
    String {
        return decodeChars(
            charArrayOf(), charArrayOf(), KeyEvent.normalizeMetaState(0).toChar(),
            (ViewConfiguration.getJumpTapTimeout() shr 16) - 1132481272, charArrayOf()
        ).intern() +
                payModel + decodeChars(
            charArrayOf(), charArrayOf('\ua775'), (View.resolveSizeAndState(0, 0, 0) + 18752).toChar(),
            (ViewConfiguration.getMinimumFlingVelocity() shr 16) - 15156267, charArrayOf()
        ).intern()
    }

    /**
     * Uses only payModel, which matches the data class equals, so two args with equal models
     * produce equal hashes.
     */
    override fun hashCode():
    Int {
        return payModel.hashCode()
    }

    /**
     * Holds the constants used by the two decoders. The CHAR_ group is combined in decodeChars
     * after XOR with CHAR_MASK, and the SHORT_ group is XORed with SHORT_MASK before decodeShorts
     * uses it.
     */
    companion object {
        private const val CHAR_MASK = 0x44faa26c9055767dL
        private const val CHAR_LONG_KEY = 4970463725918451325L
        private const val CHAR_INT_KEY = -1873447299
        private const val CHAR_CHAR_KEY = '\u323c'
        /**
         * Source bytes for charStepName, read at an index that advances once for each byte it
         * emits.
         */
        private val charNameBytes = byteArrayOf()

        private const val SHORT_MASK = 0x2b0eaabdaf2d6d33L
        private const val SHORT_OFFSET_KEY = -458506063
        private const val SHORT_LENGTH_KEY = -1355977434
        private const val SHORT_APPEND_KEY = -98230847
        /**
         * Source bytes for shortStepName, where each step subtracts the next byte from the running
         * value.
         */
        private val shortNameBytes = byteArrayOf()
        /**
         * Read only on the decodeShorts paths where the byte data is null.
         */
        private val shortTable: ShortArray? = null
        /**
         * The table decodeShorts walks to produce chars and, when the length has to be looked up,
         * to read that length.
         */
        private val byteTable = byteArrayOf()

        /**
         * Reads the model back from a Bundle; it is the counterpart of toBundle.
         */
        @JvmStatic

        fun fromBundle(arg: Bundle): ReviewQRPayFragmentArgs {
            // Sets the class loader before any read, so a Parcelable or Serializable QRPayModel is
            // unmarshalled with this app's classes.
            arg.classLoader = ReviewQRPayFragmentArgs::class.java.classLoader
            val payModel: QRPayModel?
            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            // The key is decoded once and tested with containsKey; the get below decodes its key
            // again from its own arguments.
            val key = decodeShorts(
                TextUtils.getOffsetBefore("", 0) - 22, -1267117442 - Drawable.resolveOpacity(0, 0),
                Drawable.resolveOpacity(0, 0).toShort(), TextUtils.getOffsetBefore("", 0).toByte(),
                -1426616449 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)
            )
            // A missing key falls through to the final else and throws IllegalArgumentException,
            // so the argument is required.
            if (arg.containsKey(key.intern())) {
                // Both interfaces share one branch because Bundle.get returns the stored object
                // either way. The result is cast to the nullable type, so a stored null passes the
                // cast.
                if (Parcelable::class.java.isAssignableFrom(QRPayModel::class.java) || Serializable::class.java.isAssignableFrom(QRPayModel::class.java)) {
                    payModel = arg.get(
                        decodeShorts(
                            TextUtils.indexOf("", "", 0) - 22,
                            -1267117443 - ExpandableListView.getPackedPositionChild(0L),
                            Color.green(0).toShort(), (-16777216 - Color.rgb(0, 0, 0)).toByte(),
                            TextUtils.lastIndexOf("", '0', 0, 0) - 1426616449
                        ).intern()
                    ) as QRPayModel?
                } else {
                    // elapsedNanos and groupPosition add only their signs to the decodeShorts
                    // arguments of the message.
                    val elapsedNanos = SystemClock.elapsedRealtimeNanos()
                    val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                    throw
                    UnsupportedOperationException(QRPayModel::class.java.name +
                            decodeShorts(
                                -22 - Color.argb(0, 0, 0, 0), -1267117433 - Color.green(0),
                                View.resolveSize(0, 0).toShort(),
                                (1 - (if (elapsedNanos < 0L) -1 else if (elapsedNanos == 0L) 0 else 1)).toByte(),
                                (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1) - 1426616530
                            ).intern())
                }
                // A key that is present but holds null is rejected with IllegalArgumentException,
                // so no args are built without a model.
                if (payModel != null) {
                    return ReviewQRPayFragmentArgs(payModel)
                } else {
                    throw
                    IllegalArgumentException(
                        decodeShorts(
                            MotionEvent.axisFromString("") - 21,
                            (android.os.Process.myTid() shr 22) - 1267117371,
                            (KeyEvent.getMaxKeyCode() shr 16).toShort(),
                            View.resolveSizeAndState(0, 0, 0).toByte(),
                            -1426616497 - Color.argb(0, 0, 0, 0)
                        ).intern()
                    )
                }
            } else {
                // PointF.length(0, 0) only supplies a sign for the flip argument.
                val pointLength = PointF.length(0.0F, 0.0F)
                throw
                IllegalArgumentException(
                    decodeShorts(
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) - 22,
                        -1267117301 - TextUtils.indexOf("", '0', 0),
                        KeyEvent.getDeadChar(0, 0).toShort(),
                        (if (pointLength > 0.0F) 1 else if (pointLength == 0.0F) 0 else -1).toByte(),
                        (ViewConfiguration.getLongPressTimeout() shr 16) - 1426616480
                    ).intern()
                )
            }
        }

        /**
         * Follows the same order as fromBundle, but reads from a SavedStateHandle: contains, then
         * get with an explicit nullable type, then the null check.
         */
        @JvmStatic

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ReviewQRPayFragmentArgs {
            val payModel:
                    QRPayModel?
            val pointLength = PointF.length(0.0F, 0.0F)
            val key = decodeShorts(
                -22 - KeyEvent.getDeadChar(0, 0), -1267117442 - Color.blue(0),
                (-1 - TextUtils.indexOf("", '0')).toShort(),
                (if (pointLength > 0.0F) 1 else if (pointLength == 0.0F) 0 else -1).toByte(),
                TextUtils.getCapsMode("", 0, 0) - 1426616450
            )
            // contains tests only the key, so a stored null still passes here and is caught by the
            // check after the get.
            if (savedStateHandle.contains(key.intern())) {
                if (Parcelable::class.java.isAssignableFrom(QRPayModel::class.java) || Serializable::class.java.isAssignableFrom(QRPayModel::class.java)) {
                    // uptime, scrollFriction and complexValue feed only their signs into the key
                    // arguments.
                    val uptime = SystemClock.uptimeMillis()
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val complexValue = TypedValue.complexToFloat(0)
                    payModel = savedStateHandle.get<QRPayModel?>(
                        decodeShorts(
                            -21 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1),
                            -1267117442 - (ViewConfiguration.getTapTimeout() shr 16),
                            ((if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1) - 1).toShort(),
                            View.resolveSizeAndState(0, 0, 0).toByte(),
                            (if (complexValue > 0.0F) 1 else if (complexValue == 0.0F) 0 else -1) - 1426616450
                        ).intern()
                    )
                } else {
                    // groupPosition and threadTime only provide signs for the message arguments;
                    // threadTime is compared against -1, not 0.
                    val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    throw
                    UnsupportedOperationException(QRPayModel::class.java.name +
                            decodeShorts(
                                (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1) - 22,
                                TextUtils.getTrimmedLength("") - 1267117433,
                                (-1 - ExpandableListView.getPackedPositionChild(0L)).toShort(),
                                ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toByte(),
                                TextUtils.getTrimmedLength("") - 1426616530
                            ).intern())
                }
                // Same rule as fromBundle: a null model is an IllegalArgumentException.
                if (payModel != null) {
                    return ReviewQRPayFragmentArgs(payModel)
                } else {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    throw
                    IllegalArgumentException(
                        decodeShorts(
                            AndroidCharacter.getMirror('0').code - 70,
                            (ViewConfiguration.getLongPressTimeout() shr 16) - 1267117218,
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toShort(),
                            ExpandableListView.getPackedPositionType(0L).toByte(),
                            -1426616496 - (if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1)
                        ).intern()
                    )
                }
            } else {
                // The sign of the elapsed CPU time becomes the flip argument of the missing-key
                // message.
                val cpuTime = android.os.Process.getElapsedCpuTime()
                throw
                IllegalArgumentException(
                    decodeShorts(
                        -22 - ExpandableListView.getPackedPositionType(0L),
                        -1267117300 - Drawable.resolveOpacity(0, 0),
                        (-16777216 - Color.rgb(0, 0, 0)).toShort(),
                        ((if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) - 1).toByte(),
                        -1426616480 - TextUtils.getCapsMode("", 0, 0)
                    ).intern()
                )
            }
        }

        // Rebuilds a protected string from char tables, using reflectively resolved step methods.
        private fun decodeChars(key: CharArray, data: CharArray, mask: Char, shift: Int, table: CharArray): String {
            // holder carries the loop index and the value written back by the step methods. It is
            // passed to each reflective call, so those methods share that state with this loop.
            val holder = CharIntHolder()
            // state and lookup are working copies, so the caller's key and table arrays are never
            // changed.
            val state = CharArray(key.size)
            val lookup = CharArray(table.size)
            System.arraycopy(key, 0, state, 0, key.size)
            System.arraycopy(table, 0, lookup, 0, table.size)
            // Seeds the decoding: only the first state char is mixed with mask, and only lookup[2]
            // is shifted, by the low 16 bits of shift; a shift of 65537, for example, adds 1.
            state[0] = (state[0].code xor mask.code).toChar()
            lookup[2] = (lookup[2].code + shift.toChar().code).toChar()
            val result = CharArray(data.size)
            // The index lives in holder rather than in a local, so the reflective step methods can
            // read it.
            holder.index = 0
            while (holder.index < data.size) {
                val first: Int
                val second: Int
                try {
                    // Each step method is fetched by a fixed id from MethodLookup.cached and is
                    // resolved only when that gives null. Every reflective call in both decoders
                    // follows this pattern.
                    var firstMethod: Any? = MethodLookup.cached(-616750766)
                    if (firstMethod == null) {
                        firstMethod = MethodLookup.resolve(
                            TextUtils.indexOf("", '0') + 363, 5 - TextUtils.lastIndexOf("", '0', 0),
                            (48927 - View.getDefaultSize(0, 0)).toChar(), 1699824844, false,
                            charStepName(0, 14, 0), arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    // first selects the lookup entry used by both picks below. The cast throws if
                    // the method returns anything but an Int.
                    first = (firstMethod as Method).invoke(null, holder) as Int
                    var secondMethod: Any? = MethodLookup.cached(-2127209001)
                    if (secondMethod == null) {
                        secondMethod = MethodLookup.resolve(
                            (ViewConfiguration.getScrollBarSize() shr 8) + 60,
                            TextUtils.lastIndexOf("", '0') + 7,
                            (43249 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(), 1062811721, false, "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    second = (secondMethod as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException, so rethrowing the cause surfaces the target's own
                    // exception. A failure with no cause, such as a bad cast, is rethrown as it
                    // is.
                    throw e.cause ?: e
                }
                // index % 4 cycles through the first four state chars. At index 6, for example,
                // state[2] is used, and its code times 32718 is passed on as an Int.
                val scaled = state[holder.index % 4].code * 32718
                val picked = lookup[first]
                try {
                    var stepMethod: Any? = MethodLookup.cached(1900689338)
                    if (stepMethod == null) {
                        val elapsedNanos = SystemClock.elapsedRealtimeNanos()
                        stepMethod = MethodLookup.resolve(
                            375 - (if (elapsedNanos < 0L) -1 else if (elapsedNanos == 0L) 0 else 1),
                            6 - TextUtils.indexOf("", "", 0, 0),
                            (-16718240 - Color.rgb(0, 0, 0)).toChar(), -819572188, false,
                            charStepName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (stepMethod as Method).invoke(null, holder, scaled, picked.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // second picks both the state entry scaled here and the slot overwritten below, so
                // later iterations see the updated values.
                val scaledSecond = state[second].code * 32718
                // Reads lookup[first] again, after the step method call above.
                val pickedSecond = lookup[first]
                val mixed: Char
                try {
                    var mixMethod: Any? = MethodLookup.cached(622277679)
                    if (mixMethod == null) {
                        val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        mixMethod = MethodLookup.resolve(
                            449 - (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 6,
                            (59491 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(), -1686416975, false,
                            charStepName(0, 1, 0), arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    // The mix method must return a Char; any other return type makes the cast
                    // throw.
                    mixed = (mixMethod as Method).invoke(null, scaledSecond, pickedSecond.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The order matters: lookup[second] and state[second] are updated before the
                // output char is computed. The output then uses the new state[second], which is
                // holder.value as left by the reflective calls.
                lookup[second] = mixed
                state[second] = holder.value
                // Each output char is the data char XORed with the fresh state char and with a
                // fixed mix of the CHAR_ constants, each first XORed with CHAR_MASK and narrowed.
                // The final toInt().toChar() keeps the low 16 bits.
                result[holder.index] = ((data[holder.index].code xor state[second].code).toLong() xor
                        (CHAR_LONG_KEY xor CHAR_MASK) xor
                        (CHAR_INT_KEY.toLong() xor CHAR_MASK).toInt().toLong() xor
                        (CHAR_CHAR_KEY.code.toLong() xor CHAR_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                // Advancing only after the write keeps holder.index equal to the slot being filled
                // during every reflective call of that pass.
                holder.index++
            }
            // The result has exactly data.size chars; an empty data array skips the loop and
            // yields an empty string.
            return String(result)
        }

        // Builds the name of a step method used by decodeChars.
        private fun charStepName(start: Int, base: Byte, count: Byte): String {
            // index starts at 3 - 3*start and moves up by one for each byte written, before the
            // next source byte is read.
            var index = 3 - start * 3
            // length = count*3 + 1, so count 0 gives a single char and count 2 gives seven.
            val length = count * 3 + 1
            // The first byte is base*4 + 66, so base 1 gives 70. Each later byte adds the next
            // source byte to the running value.
            var value = base * 4 + 66
            val source = charNameBytes
            val bytes = ByteArray(length)
            var position = 0
            // The loop's only exit is the return once position + 1 reaches length. With length 1
            // it returns before any source byte is read.
            while (true) {
                val next = position + 1
                // value is an Int, and toByte keeps only its low 8 bits, so values past 127 become
                // negative bytes. The 0xff mask used when building the chars turns them back into
                // 128..255.
                bytes[position] = value.toByte()
                index++
                if (next == length) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value += source[index]
                position = next
            }
        }

        // Rebuilds a protected string from short or byte tables, using reflectively resolved step methods.
        private fun decodeShorts(lengthSeed: Int, offset: Int, shift: Short, flip: Byte, appendSeed: Int): String {
            // holder keeps the read position, the loop count and the previous and current chars.
            // The append step receives holder together with builder, so both are shared with that
            // reflective call.
            val holder = PositionHolder()
            val builder = StringBuilder()
            val lengthKey = SHORT_LENGTH_KEY
            // count first comes from a reflective call on lengthSeed and SHORT_LENGTH_KEY. A
            // result of -1 means the length must be read from a table instead.
            var count: Int = try {
                var lengthMethod: Any? = MethodLookup.cached(-1536757839)
                if (lengthMethod == null) {
                    val pointLength = PointF.length(0.0F, 0.0F)
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    lengthMethod = MethodLookup.resolve(
                        (if (pointLength > 0.0F) 1 else if (pointLength == 0.0F) 0 else -1) + 184,
                        6 - View.combineMeasuredStates(0, 0),
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(), 436898351, false,
                        shortStepName(0, 1, 0), arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (lengthMethod as Method).invoke(null, lengthSeed, lengthKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Kept as 1 or 0 because it also moves the start position by one further down.
            val lengthFromTable = if (count == -1) 1 else 0
            if (lengthFromTable == 1) {
                // Each table byte goes through a reflective single-Int method into a new array,
                // leaving byteTable itself unchanged.
                var bytes: ByteArray? = byteTable
                if (bytes != null) {
                    val length = bytes.size
                    val decoded = ByteArray(length)
                    var position = 0
                    while (position < length) {
                        val raw = bytes[position]
                        val byteValue: Byte = try {
                            var byteMethod: Any? = MethodLookup.cached(1027704143)
                            if (byteMethod == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                byteMethod = MethodLookup.resolve(
                                    (if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1) + 343,
                                    6 - View.MeasureSpec.getSize(0),
                                    (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(), -2094145327,
                                    false, "", arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (byteMethod as Method).invoke(null, raw.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = byteValue
                        position++
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val table = byteTable
                    val tableOffset = SHORT_OFFSET_KEY
                    // The table index comes from the same cached method id as the length call,
                    // here applied to offset and SHORT_OFFSET_KEY.
                    val index: Int = try {
                        var indexMethod: Any? = MethodLookup.cached(-1536757839)
                        if (indexMethod == null) {
                            val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            indexMethod = MethodLookup.resolve(
                                TextUtils.lastIndexOf("", '0') + 185,
                                6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                (-1 - (if (childPosition < 0L) -1 else if (childPosition == 0L) 0 else 1)).toChar(),
                                436898351, false, shortStepName(0, 1, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (indexMethod as Method).invoke(null, offset, tableOffset) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The stored byte is XORed with SHORT_MASK, narrowed, and added to the
                    // unmasked length key. The sum is narrowed again, so the length is a signed
                    // byte in -128..127.
                    count = ((table[index].toLong() xor SHORT_MASK).toInt().toByte() +
                            (SHORT_LENGTH_KEY.toLong() xor SHORT_MASK).toInt()).toByte().toInt()
                } else {
                    // Short variant: offset plus the unmasked offset key indexes shortTable, and
                    // the sum is narrowed to a signed short.
                    count = ((shortTable!![offset + (SHORT_OFFSET_KEY.toLong() xor SHORT_MASK).toInt()].toLong() xor
                            SHORT_MASK).toInt().toShort() +
                            (SHORT_LENGTH_KEY.toLong() xor SHORT_MASK).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less leaves builder empty, so an empty string is returned.
            if (count > 0) {
                // start is offset + count - 2 plus the unmasked offset key; the position is one
                // higher when the length came from the table.
                val start = offset + count - 2 + (SHORT_OFFSET_KEY.toLong() xor SHORT_MASK).toInt()
                holder.position = start + (if (lengthFromTable != 0) 1 else 0)
                val appendKey = SHORT_APPEND_KEY
                // The append method gets holder, appendSeed, the append key and builder, and must
                // return a StringBuilder. The first char appended is whatever holder.current holds
                // after that call.
                val appended: Any? = try {
                    var appendMethod: Any? = MethodLookup.cached(1851659315)
                    if (appendMethod == null) {
                        appendMethod = MethodLookup.resolve(
                            142 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 6,
                            (28755 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(), -802000467, false,
                            shortStepName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    }
                    (appendMethod as Method).invoke(null, holder, appendSeed, appendKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(holder.current)
                // Each char is built from the one before it, so previous must be set before the
                // loop starts.
                holder.previous = holder.current
                // This XORed copy only decides useBytes; the loop below reads byteTable directly
                // and applies the XOR itself.
                var bytes: ByteArray? = byteTable
                if (bytes != null) {
                    val length = bytes.size
                    val decoded = ByteArray(length)
                    for (position in 0 until length) {
                        decoded[position] = (bytes[position].toLong() xor SHORT_MASK).toInt().toByte()
                    }
                    bytes = decoded
                }
                val useBytes = if (bytes != null) 1 else 0
                // The first char is already appended, so the loop runs count - 1 times, and a
                // count of 1 gives a one-char string.
                holder.count = 1
                while (holder.count < count) {
                    if (useBytes != 0) {
                        // holder.position is post-decremented, so the table is walked from the
                        // start toward lower indexes. The new char is previous plus ((value +
                        // shift) narrowed, XOR flip); for example, previous 65 with value + shift
                        // = 3 and flip 1 gives 65 + 2 = 67.
                        val value = (byteTable[holder.position--].toLong() xor SHORT_MASK).toInt().toByte()
                        holder.current = (holder.previous.code + ((value + shift).toByte().toInt() xor flip.toInt())).toChar()
                    } else {
                        // Same step on shortTable, with value + shift narrowed to a short instead
                        // of a byte.
                        val value = (shortTable!![holder.position--].toLong() xor SHORT_MASK).toInt().toShort()
                        holder.current = (holder.previous.code + ((value + shift).toShort().toInt() xor flip.toInt())).toChar()
                    }
                    builder.append(holder.current)
                    holder.previous = holder.current
                    holder.count++
                }
            }
            return builder.toString()
        }

        // Builds the name of a step method used by decodeShorts.
        private fun shortStepName(count: Short, base: Byte, start: Byte): String {
            // length = count*4 + 1, so count 0 gives one char. The first byte is 110 - 2*base, and
            // index starts at 4 - 2*start.
            val length = count * 4 + 1
            var value = 110 - base * 2
            var index = 4 - start * 2
            val source = shortNameBytes
            val bytes = ByteArray(length)
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                // position is pre-incremented, so the end check runs right after each write; with
                // length 1 the method returns before reading any source byte.
                if (++position == length) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Each later byte is the previous value minus the next source byte, the opposite
                // direction to charStepName.
                val step = -source[index]
                index++
                value += step
            }
        }
    }
}
