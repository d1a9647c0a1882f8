/*
 * Holds one DigitalInvoiceModel as navigation arguments and converts it to and from a Bundle or a
 * SavedStateHandle. On write, a runtime check of whether the model class is Parcelable or
 * Serializable picks the storage call; if it is neither, UnsupportedOperationException is thrown.
 * On read, the key must be present, the model type must support one of the two, and the stored
 * value must be non-null. Every key and message is built at runtime by decodeText or decodeChars,
 * which put the result into slot 0 of a one-element array that the caller casts and interns. Both
 * decoders call helper methods reflectively through invokeResolved and share companion state:
 * cachedIds, byteTable, shortTable and the three key masks.
 */
package app.com.brd.ui.payment.digitalinvoice.amountcomment

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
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

import app.com.brd.ui.payment.digitalinvoice.model.DigitalInvoiceModel

import java.io.Serializable
import java.lang.reflect.Method

import app.reflect.IntArrayUtils
import reflect.MethodLookup
import app.reflect.PositionHolder

/**
 * Implementing NavArgs lets navigation code treat this as a fragment's argument holder; as a data
 * class, equality and hashing come from model alone.
 */
data class AmountCommentDigitalInvoiceFragmentArgs(
        val model: DigitalInvoiceModel
): NavArgs {
    /**
     * Parcelable is tested before Serializable, so a model type that implements both is stored
     * with putParcelable.
     */
    fun toBundle(): Bundle =
            Bundle().apply {
                // isAssignableFrom is applied to the declared class DigitalInvoiceModel, not to
                // the runtime instance, so the branch depends on the type and is the same for
                // every call.
                if (Parcelable::class.java.isAssignableFrom(DigitalInvoiceModel::class.java)) {
                    // decodeText returns nothing; it writes its string into element 0 of this
                    // array, which is then cast to String.
                    val key = arrayOfNulls<Any>(1)
                    decodeText(TextUtils.getTrimmedLength("") + 5, intArrayOf(), key)
                    putParcelable((key[0] as String).intern(), model as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DigitalInvoiceModel::class.java)) {
                    val key = arrayOfNulls<Any>(1)
                    decodeText(TextUtils.indexOf("", '0') + 6, intArrayOf(), key)
                    putSerializable((key[0] as String).intern(), model as Serializable)
                } else {
                    // The class name is prepended so the exception message identifies the
                    // unsupported model type.
                    val name = DigitalInvoiceModel::class.java.name
                    val message = arrayOfNulls<Any>(1)
                    decodeText(62 - (ViewConfiguration.getFadingEdgeLength() shr 16), intArrayOf(), message)
                    throw UnsupportedOperationException(name + (message[0] as String).intern())
                }
            }

    /**
     * Mirrors toBundle with the same branch order, storing the model with set under a key decoded
     * with its own arguments.
     */
    fun toSavedStateHandle(): SavedStateHandle =
            SavedStateHandle().apply {
                if (Parcelable::class.java.isAssignableFrom(DigitalInvoiceModel::class.java)) {
                    val key = arrayOfNulls<Any>(1)
                    decodeText(View.MeasureSpec.getMode(0) + 5, intArrayOf(), key)
                    set((key[0] as String).intern(), model as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DigitalInvoiceModel::class.java)) {
                    val key = arrayOfNulls<Any>(1)
                    decodeText(Color.alpha(0) + 5, intArrayOf(), key)
                    set((key[0] as String).intern(), model as Serializable)
                } else {
                    val name = DigitalInvoiceModel::class.java.name
                    val message = arrayOfNulls<Any>(1)
                    decodeText(110 - AndroidCharacter.getMirror('0').code, intArrayOf(), message)
                    throw UnsupportedOperationException(name + (message[0] as String).intern())
                }
            }

    /**
     * Builds a decoded prefix, then the model's own toString, then a decoded suffix; the local
     * copy of model is read once before the string is built.
     */
    override fun toString(): String {
        val model = this.model
        val prefix = arrayOfNulls<Any>(1)
        decodeText(46 - signOf(PointF.length(0.0f, 0.0f)), intArrayOf(), prefix)
        val builder = StringBuilder((prefix[0] as String).intern()).append(model)
        val suffix = arrayOfNulls<Any>(1)
        decodeText(-TextUtils.indexOf("", '0'), intArrayOf(246476062, -939717275), suffix)
        return builder.append((suffix[0] as String).intern()).toString()
    }

    companion object {

        /**
         * The JvmStatic annotation exposes this as a static method to Java callers; it reverses
         * toBundle.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): AmountCommentDigitalInvoiceFragmentArgs {
            // Setting the class loader lets the Bundle create app-defined Parcelable or
            // Serializable classes when it unmarshals its contents.
            bundle.classLoader = AmountCommentDigitalInvoiceFragmentArgs::class.java.classLoader
            val key = arrayOfNulls<Any>(1)
            decodeChars(
                    -58 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                    -2097316366 - TextUtils.lastIndexOf("", '0', 0, 0),
                    KeyEvent.normalizeMetaState(0).toShort(),
                    ((ViewConfiguration.getWindowTouchSlop() shr 8) - 17).toByte(),
                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 57997800,
                    key
            )
            // There are three outcomes: the key is present with a usable value, the key is present
            // with an unsupported type or a null value (exception), or the key is absent
            // (IllegalArgumentException at the else branch).
            return when {
                bundle.containsKey((key[0] as String).intern()) -> {
                    // The type check is repeated at read time, so a model type that is neither
                    // Parcelable nor Serializable fails here with UnsupportedOperationException
                    // before any value is read.
                    if (!Parcelable::class.java.isAssignableFrom(DigitalInvoiceModel::class.java) &&
                            !Serializable::class.java.isAssignableFrom(DigitalInvoiceModel::class.java)) {
                        val name = DigitalInvoiceModel::class.java.name
                        val message = arrayOfNulls<Any>(1)
                        decodeChars(
                                -1 - ExpandableListView.getPackedPositionGroup(0L),
                                TextUtils.indexOf("", '0', 0, 0) - 2097316360,
                                (signOf(ViewConfiguration.getZoomControlsTimeout()) - 1).toShort(),
                                (TextUtils.indexOf("", "", 0, 0) + 95).toByte(),
                                (ViewConfiguration.getEdgeSlop() shr 16) + 57997723,
                                message
                        )
                        throw UnsupportedOperationException(name + (message[0] as String).intern())
                    }
                    // The key for the read is decoded again by a separate decodeChars call rather
                    // than reusing the string from the containsKey check.
                    val modelKey = arrayOfNulls<Any>(1)
                    decodeChars(
                            signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)) - 58,
                            -2097316366 - MotionEvent.axisFromString(""),
                            Color.green(0).toShort(),
                            (-17 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toByte(),
                            57997801 - signOf(ViewConfiguration.getZoomControlsTimeout()),
                            modelKey
                    )
                    // bundle.get is untyped, so a value of some other class under this key fails
                    // the cast with ClassCastException, not with IllegalArgumentException.
                    val model = bundle.get((modelKey[0] as String).intern()) as DigitalInvoiceModel?

                    if (model == null) {
                        val message = arrayOfNulls<Any>(1)
                        decodeChars(
                                View.MeasureSpec.getSize(0) + 4,
                                -2097316301 - MotionEvent.axisFromString(""),
                                KeyEvent.normalizeMetaState(0).toShort(),
                                (41 - signOf(AudioTrack.getMinVolume())).toByte(),
                                Color.blue(0) + 57997756,
                                message
                        )
                        throw IllegalArgumentException((message[0] as String).intern())
                    } else {
                        AmountCommentDigitalInvoiceFragmentArgs(model)
                    }
                }
                else -> {
                    // A missing key is reported as IllegalArgumentException with a decoded
                    // message.
                    val message = arrayOfNulls<Any>(1)
                    decodeChars(
                            14 - MotionEvent.axisFromString(""),
                            -2097316234 - View.combineMeasuredStates(0, 0),
                            (1 - signOf(AudioTrack.getMaxVolume())).toShort(),
                            ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 3).toByte(),
                            TextUtils.lastIndexOf("", '0', 0) + 57997774,
                            message
                    )
                    throw IllegalArgumentException((message[0] as String).intern())
                }
            }
        }

        /**
         * Follows the same checks and order as fromBundle, but uses contains and get on the
         * SavedStateHandle and sets no class loader.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AmountCommentDigitalInvoiceFragmentArgs {
            val key = arrayOfNulls<Any>(1)
            decodeChars(
                    -58 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    -2097316365 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                    signOf(AudioTrack.getMinVolume()).toShort(),
                    (ExpandableListView.getPackedPositionType(0L) - 17).toByte(),
                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 57997800,
                    key
            )
            return when {
                savedStateHandle.contains((key[0] as String).intern()) -> {
                    if (!Parcelable::class.java.isAssignableFrom(DigitalInvoiceModel::class.java) &&
                            !Serializable::class.java.isAssignableFrom(DigitalInvoiceModel::class.java)) {
                        val name = DigitalInvoiceModel::class.java.name
                        val message = arrayOfNulls<Any>(1)
                        decodeChars(
                                TextUtils.lastIndexOf("", '0', 0),
                                -2097316361 - View.resolveSizeAndState(0, 0, 0),
                                (signOf(ViewConfiguration.getScrollFriction()) - 1).toShort(),
                                (94 - ExpandableListView.getPackedPositionChild(0L)).toByte(),
                                57997724 - signOf(SystemClock.elapsedRealtimeNanos()),
                                message
                        )
                        throw UnsupportedOperationException(name + (message[0] as String).intern())
                    }
                    val modelKey = arrayOfNulls<Any>(1)
                    decodeChars(
                            View.MeasureSpec.makeMeasureSpec(0, 0) - 58,
                            Gravity.getAbsoluteGravity(0, 0) - 2097316365,
                            (1 - signOf(android.os.Process.getElapsedCpuTime())).toShort(),
                            (-17 - (android.os.Process.myPid() shr 22)).toByte(),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 57997800,
                            modelKey
                    )
                    // get<Any> returns an untyped value that is then cast, so a value of the wrong
                    // class throws ClassCastException here.
                    val model = savedStateHandle.get<Any>((modelKey[0] as String).intern()) as DigitalInvoiceModel?

                    if (model == null) {
                        val message = arrayOfNulls<Any>(1)
                        decodeChars(
                                3 - (android.os.Process.myPid() shr 22),
                                KeyEvent.getModifierMetaStateMask().toByte() - 2097316156,
                                View.MeasureSpec.getSize(0).toShort(),
                                (70 - Color.argb(0, 0, 0, 0)).toByte(),
                                TextUtils.indexOf("", '0', 0) + 57997757,
                                message
                        )
                        throw IllegalArgumentException((message[0] as String).intern())
                    } else {
                        AmountCommentDigitalInvoiceFragmentArgs(model)
                    }
                }
                else -> {
                    val message = arrayOfNulls<Any>(1)
                    decodeChars(
                            View.resolveSizeAndState(0, 0, 0) + 15,
                            -2097316234 - ExpandableListView.getPackedPositionGroup(0L),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toShort(),
                            (3 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toByte(),
                            57997773 - KeyEvent.keyCodeFromString(""),
                            message
                    )
                    throw IllegalArgumentException((message[0] as String).intern())
                }
            }
        }

        /**
         * Table entries and masks are widened to Long and XORed with this constant, then truncated
         * to Int and then to Byte or Short, so only its low bits affect any result.
         */
        private const val XOR_KEY: Long = 0x2b0eaabdaf2d6d33L

        /**
         * initCachedIds fills this in the companion's init block. decodeText uses it as the source
         * of its key schedule and needs it to be non-null with at least 18 entries, because
         * schedule[16] and schedule[17] are read.
         */
        private var cachedIds: IntArray? = null
        private val nameData: ByteArray? = byteArrayOf()

        /**
         * decodeChars picks its data source by testing byteTable for null: byteTable when it is
         * set, otherwise shortTable, which must then be non-null.
         */
        private var shortTable: ShortArray? = null
        private var byteTable: ByteArray? = byteArrayOf()
        private val encodedData: ByteArray? = byteArrayOf()
        /**
         * These masks are never used raw; each use XORs them with XOR_KEY first, and they are also
         * passed unchanged to the reflective helpers.
         */
        private var keyMaskA: Int = -768610498
        private var keyMaskB: Int = -1355977460
        private var keyMaskC: Int = 1403415478

        init {
            initCachedIds()
        }

        /**
         * Replaces cachedIds with a new array; because it is internal, other code in the module
         * can reset it after the companion's init block has run.
         */
        internal fun initCachedIds() {
            cachedIds = intArrayOf()
        }

        // Same sign rule as the ternary form: NaN counts as negative.
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        /**
         * Three-way sign of a Long, for example signOf(-5L) is -1, signOf(0L) is 0 and signOf(7L)
         * is 1; it never depends on magnitude.
         */
        private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        // Builds a string the way the deprecated String(byte[], hibyte = 0) constructor does.
        private fun asciiString(bytes: ByteArray): String =
                String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })

        // Resolves a cached method (or looks it up) and calls it statically, unwrapping reflection errors.
        private fun invokeResolved(id: Int, resolve: () -> Any?, vararg args: Any?): Any? =
                try {
                    // MethodLookup.find(id) is consulted first, and the resolve lambda runs only
                    // when that returns null. The method is invoked with a null receiver, so it
                    // must be static.
                    val method = MethodLookup.find(id) ?: resolve()
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    // Unwraps InvocationTargetException so callers see the helper's own exception.
                    // A throwable without a cause, such as a ClassCastException from the Method
                    // cast, is rethrown as it is.
                    throw e.cause ?: e
                }

        /**
         * Produces 1 - 2*lengthSeed bytes as a running sum: the first byte is valueSeed + 100, and
         * each later byte adds the next nameData entry, starting at offsetSeed + 5. For example,
         * lengthSeed -1 gives 3 bytes with last = 2, so two table entries are read.
         */
        private fun decodeString(lengthSeed: Int, offsetSeed: Byte, valueSeed: Int): String {
            var index = offsetSeed + 4
            val data = nameData
            var value = valueSeed + 100
            val doubled = lengthSeed * 2
            // A positive lengthSeed makes this size negative and throws
            // NegativeArraySizeException, so only zero or negative seeds work.
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            // With null data the starting value is shifted by index. The loop still dereferences
            // data!! whenever more than one byte is needed, so a null table works only for
            // one-byte results.
            if (data == null) {
                value = index + value
            }
            // Each pass stores a byte before checking for the end, so exactly last + 1 bytes are
            // written and the table is read last times.
            while (true) {
                index++
                bytes[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    return asciiString(bytes)
                }
                // index is incremented at the top of the loop, so the first step read is at
                // offsetSeed + 5, not offsetSeed + 4.
                val step = data!![index]
                position = next
                value += step
            }
        }

        /**
         * Same running-sum scheme over encodedData, with length 4*lengthSeed + 1, first value
         * 2*valueSeed + 108 and reads starting at 4*indexSeed + 4; for example, lengthSeed 1 gives
         * 5 bytes and 4 table reads.
         */
        private fun decodeShortString(indexSeed: Int, lengthSeed: Short, valueSeed: Short): String {
            var index = indexSeed * 4 + 4
            val data = encodedData
            val last = lengthSeed * 4
            var value = valueSeed * 2 + 108
            val bytes = ByteArray(last + 1)
            var position = 0
            // With null data the first value becomes the start index plus last; as in
            // decodeString, a longer result would then fail on data!!.
            if (data == null) {
                val previous = index
                index++
                value = previous + last
            }
            while (true) {
                bytes[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    return asciiString(bytes)
                }
                val step = data!![index]
                index++
                value += step
                position = next
            }
        }

        /**
         * First gets a character count from a reflective helper. If the helper returns -1, the
         * count comes from the tables instead. The string is then built one char at a time, each
         * char being the previous char plus a masked table entry, with the table walked backwards.
         */
        private fun decodeChars(
                lengthSeed: Int,
                offset: Int,
                delta: Short,
                mask: Byte,
                seed: Int,
                out: Array<Any?>
        ) {
            // The PositionHolder carries pos, charValue, prevValue and counter between this method
            // and the reflective helper that supplies the first character.
            val ref = PositionHolder()
            val builder = StringBuilder()
            // The helper receives lengthSeed and keyMaskB and returns the count as an Int.
            var count = invokeResolved(-1536757839, {
                MethodLookup.lookup(
                        Color.blue(0) + 184,
                        6 - (ViewConfiguration.getScrollBarSize() shr 8),
                        (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                        436898351,
                        false,
                        decodeShortString(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                )
            }, lengthSeed, keyMaskB) as Int
            // fromTable is 1 only for the -1 sentinel; it is also added to the start position
            // below, so a table-derived count starts one entry further along.
            val fromTable = if (count == -1) 1 else 0
            if (fromTable != 0) {
                // Each byteTable entry is passed through a reflective one-argument helper into a
                // local copy; the shared table itself is not changed.
                var bytes = byteTable
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        decoded[index] = invokeResolved(1027704143, {
                            MethodLookup.lookup(
                                    344 - Gravity.getAbsoluteGravity(0, 0),
                                    5 - MotionEvent.axisFromString(""),
                                    TextUtils.getCapsMode("", 0, 0).toChar(),
                                    -2094145327,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.java)
                            )
                        }, bytes[index].toInt()) as Byte
                    }
                    bytes = decoded
                }
                // The count is a table entry demasked with XOR_KEY, truncated to Byte or Short,
                // plus demasked keyMaskB, then truncated again. The byte path indexes with a
                // reflectively computed position, while the short path offsets directly by
                // demasked keyMaskA.
                count = if (bytes != null) {
                    val table = byteTable
                    val position = invokeResolved(-1536757839, {
                        MethodLookup.lookup(
                                signOf(AudioTrack.getMinVolume()) + 184,
                                7 - signOf(ViewConfiguration.getZoomControlsTimeout()),
                                (1 - signOf(ViewConfiguration.getGlobalActionKeyTimeout())).toChar(),
                                436898351,
                                false,
                                decodeShortString(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }, offset, keyMaskA) as Int
                    ((table!![position].toLong() xor XOR_KEY).toInt().toByte() +
                            (keyMaskB.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    ((shortTable!![offset + (keyMaskA.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY).toInt().toShort() +
                            (keyMaskB.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less skips decoding, so out[0] receives an empty string.
            if (count > 0) {
                // The start index combines offset, count and demasked keyMaskA; the loop then
                // reads downward from it through pos--.
                ref.pos = offset + count - 2 + (keyMaskA.toLong() xor XOR_KEY).toInt() + fromTable
                // The helper receives the holder, seed, keyMaskC and builder, and must set
                // ref.charValue to the first character before it is appended below.
                val target = invokeResolved(1851659315, {
                    MethodLookup.lookup(
                            android.os.Process.getGidForName("") + 143,
                            TextUtils.indexOf("", "", 0, 0) + 6,
                            (TextUtils.getOffsetAfter("", 0) + 28755).toChar(),
                            -802000467,
                            false,
                            decodeShortString(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                    )
                }, ref, seed, keyMaskC, builder) as StringBuilder
                target.append(ref.charValue)
                // prevValue anchors the running sum: every later char is computed relative to the
                // one before it.
                ref.prevValue = ref.charValue
                var bytes = byteTable
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        decoded[index] = (bytes[index].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    bytes = decoded
                }
                // The demasked local copy only determines which table the loop reads; the loop
                // demasks the shared table's entries again as it reads them.
                val useBytes = bytes != null
                ref.counter = 1
                // counter starts at 1 because the first char was already appended, so count chars
                // are produced in total; for example, count 3 means one helper char plus two loop
                // iterations.
                while (ref.counter < count) {
                    if (useBytes) {
                        val value = (byteTable!![ref.pos--].toLong() xor XOR_KEY).toInt().toByte()
                        // Each char is prevValue plus ((entry + delta) truncated, then XORed with
                        // mask). Converting to Char wraps the sum into 16 bits.
                        ref.charValue = (ref.prevValue.code + ((value + delta).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (shortTable!![ref.pos--].toLong() xor XOR_KEY).toInt().toShort()
                        ref.charValue = (ref.prevValue.code + ((value + delta).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(ref.charValue)
                    ref.prevValue = ref.charValue
                    ref.counter++
                }
            }
            // out[0] is assigned on every path, including the empty result.
            out[0] = builder.toString()
        }

        // Decrypts 64-bit blocks (two ints each) with an 18-entry key schedule into `length` chars.
        private fun decodeText(length: Int, data: IntArray, out: Array<Any?>) {
            // This IntArrayUtils instance carries index, left and right through the rounds and is
            // passed by reference to the reflective helpers.
            val state = IntArrayUtils()
            val block = CharArray(4)
            // Each pair of ints produces four chars, so data needs an even size and length must
            // not exceed 2*data.size.
            val chars = CharArray(data.size * 2)
            // The reflectively transformed keys are used only for their size, which sets the
            // length of schedule.
            var keys = cachedIds
            if (keys != null) {
                val transformed = IntArray(keys.size)
                for (index in keys.indices) {
                    transformed[index] = invokeResolved(-642622809, {
                        MethodLookup.lookup(
                                511 - signOf(TypedValue.complexToFloat(0)),
                                TextUtils.getOffsetBefore("", 0) + 3,
                                (37199 - signOf(ViewConfiguration.getScrollFriction())).toChar(),
                                1742618425,
                                false,
                                decodeString(0, (-1).toByte(), 0),
                                arrayOf<Class<*>>(Int::class.java)
                        )
                    }, keys[index]) as Int
                }
                keys = transformed
            }
            val schedule = IntArray(keys!!.size)
            // The schedule's contents come from a second transformed copy of cachedIds, copied in
            // below.
            var source = cachedIds
            if (source != null) {
                val transformed = IntArray(source.size)
                for (index in source.indices) {
                    transformed[index] = invokeResolved(-642622809, {
                        MethodLookup.lookup(
                                signOf(TypedValue.complexToFloat(0)) + 511,
                                signOf(AudioTrack.getMinVolume()) + 3,
                                (37198 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                                1742618425,
                                false,
                                decodeString(0, (-1).toByte(), 0),
                                arrayOf<Class<*>>(Int::class.java)
                        )
                    }, source[index]) as Int
                }
                source = transformed
            }
            // Copies exactly schedule.size entries, so source must be at least as long as keys;
            // both come from cachedIds.
            System.arraycopy(source, 0, schedule, 0, schedule.size)
            state.index = 0
            // state.index is not changed directly in the loop body; it changes only through the
            // calls that receive state.
            while (state.index < data.size) {
                // Splitting each int into 16-bit halves and joining them again reproduces it, so
                // left is data[index] and right is data[index + 1].
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // IntArrayUtils.mix runs on schedule before and after every block, so the order in
                // which blocks are processed matters.
                IntArrayUtils.mix(schedule)
                // Each of the 16 rounds XORs left with one schedule entry, passes it through
                // IntArrayUtils.transform and the reflective helper, then swaps halves: the old
                // right becomes left and the helper's result becomes right.
                for (round in 0 until 16) {
                    state.left = state.left xor schedule[round]
                    val mixed = IntArrayUtils.transform(state.left)
                    val next = invokeResolved(1115630962, {
                        MethodLookup.lookup(
                                535 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                TextUtils.getCapsMode("", 0, 0) + 3,
                                TextUtils.getCapsMode("", 0, 0).toChar(),
                                -65845012,
                                false,
                                decodeString(0, (-1).toByte(), 1),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                        )
                    }, state, mixed, state, state) as Int
                    state.left = state.right
                    state.right = next
                }
                // This swap undoes the swap from the last round, after which schedule[16] and
                // schedule[17] are XORed into the halves.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor schedule[16]
                state.left = state.left xor schedule[17]
                // ushr keeps the sign bit from leaking into the high char; toChar keeps only the
                // low 16 bits.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                IntArrayUtils.mix(schedule)
                // Chars are placed at index*2 because index counts ints and each int yields two
                // chars.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                // Called once per block with state twice; its return value is ignored.
                invokeResolved(-286704317, {
                    MethodLookup.lookup(
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 24,
                            KeyEvent.normalizeMetaState(0) + 6,
                            (10249 - View.combineMeasuredStates(0, 0)).toChar(),
                            1350916317,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }, state, state)
            }
            // Only the first length chars are kept, so a length greater than chars.size throws
            // StringIndexOutOfBoundsException.
            out[0] = String(chars, 0, length)
        }
    }
}
