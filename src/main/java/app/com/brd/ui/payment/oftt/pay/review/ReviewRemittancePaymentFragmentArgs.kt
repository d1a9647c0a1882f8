/*
 * Holds one PayRemittanceModel as a navigation argument and moves it into and out of a Bundle or a
 * SavedStateHandle, choosing Parcelable or Serializable storage by checking the model class at
 * runtime. The key strings and error messages are not literals: decodeString builds them from int
 * blocks and cipherKeys, and decodeChars builds them from an index array and charTable, with
 * helpers reached by reflection through MethodLookup. Nearly every member also advances a pair of
 * companion counters whose parity picks a branch, so all instances and calls share that state.
 * decodeLiteral and decodeNameLiteral supply the extra string argument passed to
 * MethodLookup.resolveMethod.
 */
package app.com.brd.ui.payment.oftt.pay.review

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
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
import app.com.brd.ui.payment.oftt.pay.model.PayRemittanceModel
import reflect.CharDecodeState
import app.reflect.IntArrayUtils
import reflect.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Value holder with data-class style members (equals, hashCode, copy, component1) that all compare
 * or rebuild through the single payModel property.
 */
class ReviewRemittancePaymentFragmentArgs(payModel: PayRemittanceModel) : NavArgs {
    /**
     * The getter writes oddCounter from evenCounter but returns the backing field unchanged, so
     * even a plain property read mutates the shared companion counters.
     */
    val payModel: PayRemittanceModel = payModel
        get() {
            val counter = evenCounter
            oddCounter = (counter + 57) % 128
            val model = field
            oddCounter = (counter + 57) % 128
            return model
        }

    /**
     * Stores payModel under a decoded key, preferring Parcelable over Serializable when the model
     * class implements both; if it implements neither, it throws UnsupportedOperationException
     * naming the class.
     */
    fun toBundle(): Bundle {
        val bundle = Bundle()
        // The check runs on the model class, not on the instance, so the branch chosen is the same
        // for every call.
        if (Parcelable::class.java.isAssignableFrom(PayRemittanceModel::class.java)) {
            val step = evenCounter + 75
            oddCounter = step % 128
            val model: PayRemittanceModel
            val key: Any?
            if (step % 2 == 0) {
                model = payModel
                val keyLength = ViewConfiguration.getMaximumDrawingCacheSize() + 44
                val out = arrayOfNulls<Any>(1)
                decodeString(keyLength, intArrayOf(), out)
                key = out[0]
            } else {
                model = payModel
                val keyLength = 9 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                val out = arrayOfNulls<Any>(1)
                decodeString(keyLength, intArrayOf(), out)
                key = out[0]
            }
            // intern() returns the canonical instance of the decoded key; the Parcelable cast
            // holds because the class check above passed.
            bundle.putParcelable((key as String).intern(), model as Parcelable)
            return bundle
        }
        // Reached only when the model class is not Parcelable, so a class implementing both
        // interfaces never gets here.
        if (Serializable::class.java.isAssignableFrom(PayRemittanceModel::class.java)) {
            evenCounter = (oddCounter + 63) % 128
            val model = payModel
            val keyLength = ImageFormat.getBitsPerPixel(0) + 10
            val out = arrayOfNulls<Any>(1)
            decodeString(keyLength, intArrayOf(), out)
            bundle.putSerializable((out[0] as String).intern(), model as Serializable)
            // evenCounter was just set to odd + 63, which is even, so step is odd and the branch
            // below is skipped.
            val step = evenCounter + 33
            oddCounter = step % 128
            if (step % 2 == 0) {
                val zeroDivision = 44 / 0
            }
            return bundle
        }
        val name = PayRemittanceModel::class.java.name
        val builder = StringBuilder().append(name)
        // Color.alpha(0) is 0, so the message is decoded with length 62, the same length
        // toSavedStateHandle reaches for its own unsupported-type message.
        val messageLength = Color.alpha(0) + 62
        val out = arrayOfNulls<Any>(1)
        decodeString(messageLength, intArrayOf(), out)
        val message = builder.append((out[0] as String).intern())
        throw UnsupportedOperationException(message.toString())
    }

    /**
     * Mirrors toBundle for a SavedStateHandle: same Parcelable-first choice and the same
     * UnsupportedOperationException when the model class fits neither interface.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val handle = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PayRemittanceModel::class.java)) {
            evenCounter = (oddCounter + 63) % 128
            val model = payModel
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            // currentThreadTimeMillis is never negative, so compareTo(-1L) is 1 and keyLength is
            // 9; the Serializable branch also gets 9 because Color.red(0) is 0.
            val keyLength = 10 - currentThreadTimeMillis.compareTo(-1L)
            val out = arrayOfNulls<Any>(1)
            decodeString(keyLength, intArrayOf(), out)
            handle.set((out[0] as String).intern(), model as Parcelable)
            return handle
        }
        if (Serializable::class.java.isAssignableFrom(PayRemittanceModel::class.java)) {
            val model = payModel
            val keyLength = 9 - Color.red(0)
            val out = arrayOfNulls<Any>(1)
            decodeString(keyLength, intArrayOf(), out)
            handle.set((out[0] as String).intern(), model as Serializable)
            // oddCounter is odd here, so step = oddCounter + 95 is even and the
            // NullPointerException branch is not taken.
            val step = oddCounter + 95
            evenCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return handle
        }
        val name = PayRemittanceModel::class.java.name
        val builder = StringBuilder().append(name)
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        // The global action key timeout is positive, so compareTo(0L) is 1 and messageLength is
        // 62.
        val messageLength = 63 - globalActionKeyTimeout.compareTo(0L)
        val out = arrayOfNulls<Any>(1)
        decodeString(messageLength, intArrayOf(), out)
        val message = builder.append((out[0] as String).intern())
        throw UnsupportedOperationException(message.toString())
    }

    /**
     * Wraps the model's own toString between a decoded prefix and a decoded suffix.
     */
    override fun toString(): String {
        val model = payModel
        val complexToFloat = TypedValue.complexToFloat(0)
        // complexToFloat(0) is 0.0f, so the sign term is 0 and prefixLength is 45.
        val prefixLength = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 45
        val prefixOut = arrayOfNulls<Any>(1)
        decodeString(prefixLength, intArrayOf(), prefixOut)
        val prefix = (prefixOut[0] as String).intern()
        val builder = StringBuilder(prefix).append(model)
        // axisFromString("") finds no axis and returns -1, so suffixLength is 1.
        val suffixLength = -MotionEvent.axisFromString("")
        val suffixOut = arrayOfNulls<Any>(1)
        // The two ints form one block that decodes to four chars, and only the first is kept
        // because the length is 1.
        decodeString(suffixLength, intArrayOf(2011076685, 2078937192), suffixOut)
        val result = builder.append((suffixOut[0] as String).intern()).toString()
        evenCounter = (oddCounter + 99) % 128
        return result
    }

    /**
     * Equal args give equal hashes because the hash is payModel's own, matching equals below.
     */
    override fun hashCode(): Int {
        val step = evenCounter + 3
        oddCounter = step % 128
        // evenCounter + 3 is odd, so this branch is not taken and the hash comes from the code
        // that follows.
        if (step % 2 == 0) {
            payModel.hashCode()
            throw NullPointerException()
        }
        val hashCode = payModel.hashCode()
        evenCounter = (oddCounter + 47) % 128
        return hashCode
    }

    /**
     * Reference equality short-circuits; otherwise two args are equal only when their payModel
     * values compare equal through equals.
     */
    override fun equals(other: Any?): Boolean {
        val counter = evenCounter
        val step = counter + 95
        oddCounter = step % 128
        // step = evenCounter + 95 is odd, so the throw is skipped before the identity check.
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        if (this === other) {
            oddCounter = (counter + 55) % 128
            return true
        }
        if (other is ReviewRemittancePaymentFragmentArgs) {
            if (payModel != other.payModel) {
                return false
            }
            evenCounter = (oddCounter + 43) % 128
            return true
        }
        return false
    }

    /**
     * The default argument reuses the current model, so copy() with no arguments gives an equal
     * but distinct instance.
     */
    fun copy(payModel: PayRemittanceModel = this.payModel): ReviewRemittancePaymentFragmentArgs {
        val args = ReviewRemittancePaymentFragmentArgs(payModel)
        evenCounter = (oddCounter + 105) % 128
        return args
    }

    /**
     * Supports destructuring such as val (model) = args; both counter writes are based on the same
     * saved evenCounter value.
     */
    operator fun component1(): PayRemittanceModel {
        val counter = evenCounter
        oddCounter = (counter + 47) % 128
        val model = payModel
        oddCounter = (counter + 13) % 128
        return model
    }

    companion object {
        /**
         * Source bytes for decodeLiteral; they are read only when it writes more than one byte.
         */
        private val outerNameBytes: ByteArray = byteArrayOf()
        /**
         * decodeStep and decodeMark are the counter pair that decodeString updates; their parity
         * picks the key-decoding branch.
         */
        private var decodeStep: Int = 0
        private var decodeMark: Int = 1

        // evenCounter stays even and oddCounter odd, which fixes the branch taken at each parity check.
        private var evenCounter: Int = 0
        private var oddCounter: Int = 1
        /**
         * initState and initSeed are set only during companion initialization and are not read
         * elsewhere in this class.
         */
        private var initState: Int = 0
        private var initSeed: Int = 1
        /**
         * Key material for decodeString; it is decoded element by element through a reflective
         * int-to-int call before use.
         */
        private var cipherKeys: IntArray? = null

        /**
         * Companion initializers run in source order, so this block sees the fields above it
         * already set and those below not yet set; initKeys only writes cipherKeys, which is
         * already declared.
         */
        init {
            initKeys()
            initState = (initSeed + 39) % 128
        }

        private val companionNameBytes: ByteArray = byteArrayOf()
        private var charDecodeStep: Int = 0
        private var charDecodeMark: Int = 1
        private var factoryEvenCounter: Int = 0
        private var factoryOddCounter: Int = 1
        /**
         * Lookup table for decodeChars; each entry is passed through a reflective int-to-char call
         * before any index is read.
         */
        private var charTable: CharArray? = charArrayOf()
        /**
         * Passed through a reflective int-to-int call in decodeChars to get the shift subtracted
         * from every output char.
         */
        private var charOffsetKey: Int = 2083946461
        /**
         * decodeChars tests useByteIndices first, and the shown code never reassigns either flag,
         * so the byte-array branch is the one that runs.
         */
        private var useCharIndices: Boolean = true
        private var useByteIndices: Boolean = true

        /**
         * Replaces cipherKeys with a new array; it is called only from the companion init block.
         */
        private fun initKeys() {
            cipherKeys = intArrayOf()
        }

        /**
         * Rebuilds the args from a Bundle: missing key and null value both throw
         * IllegalArgumentException, and a model class that is neither Parcelable nor Serializable
         * throws UnsupportedOperationException.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewRemittancePaymentFragmentArgs {
            factoryOddCounter = (factoryEvenCounter + 105) % 128
            // The Bundle needs the app class loader to instantiate the model class when it
            // unmarshals a Parcelable or Serializable value.
            bundle.classLoader = ReviewRemittancePaymentFragmentArgs::class.java.classLoader
            // Color.argb(0, 0, 0, 0) is 0, so keyLength is 127; valueKeyLength below is also 127,
            // because currentThreadTimeMillis().compareTo(-1L) is 1, so the presence check and the
            // read decode with the same offset.
            val keyLength = Color.argb(0, 0, 0, 0) + 127
            val keyOut = arrayOfNulls<Any>(1)
            decodeChars(byteArrayOf(), null, keyLength, null, keyOut)
            if (bundle.containsKey((keyOut[0] as String).intern())) {
                factoryEvenCounter = (factoryOddCounter + 105) % 128
                // The same type check that toBundle runs, applied before reading so that an
                // unsupported model class fails with a clear exception.
                if (!Parcelable::class.java.isAssignableFrom(PayRemittanceModel::class.java)
                    && !Serializable::class.java.isAssignableFrom(PayRemittanceModel::class.java)
                ) {
                    val name = PayRemittanceModel::class.java.name
                    val builder = StringBuilder().append(name)
                    val messageLength = Color.red(0) + 127
                    val messageOut = arrayOfNulls<Any>(1)
                    decodeChars(byteArrayOf(), null, messageLength, null, messageOut)
                    val message = builder.append((messageOut[0] as String).intern()).toString()
                    throw UnsupportedOperationException(message)
                }
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val valueKeyLength = 128 - currentThreadTimeMillis.compareTo(-1L)
                val valueKeyOut = arrayOfNulls<Any>(1)
                decodeChars(byteArrayOf(), null, valueKeyLength, null, valueKeyOut)
                // The untyped get followed by a nullable cast lets a stored null reach the null
                // check below instead of failing inside the cast.
                val model = bundle.get((valueKeyOut[0] as String).intern()) as PayRemittanceModel?
                if (model != null) {
                    val args = ReviewRemittancePaymentFragmentArgs(model)
                    val step = factoryEvenCounter + 113
                    factoryOddCounter = step % 128
                    // factoryEvenCounter is even, so step is odd and the args are returned.
                    if (step % 2 == 0) {
                        throw NullPointerException()
                    }
                    return args
                }
                val messageLength = TextUtils.indexOf("", "", 0, 0) + 127
                val messageOut = arrayOfNulls<Any>(1)
                decodeChars(byteArrayOf(), null, messageLength, null, messageOut)
                val message = (messageOut[0] as String).intern()
                throw IllegalArgumentException(message)
            }
            // Reached when the key is absent; this is a different exception path from the
            // stored-null case above, although both throw IllegalArgumentException.
            val messageLength = View.resolveSize(0, 0) + 127
            val messageOut = arrayOfNulls<Any>(1)
            decodeChars(byteArrayOf(), null, messageLength, null, messageOut)
            val message = (messageOut[0] as String).intern()
            throw IllegalArgumentException(message)
        }

        /**
         * SavedStateHandle counterpart of fromBundle with the same three outcomes: a model, an
         * UnsupportedOperationException, or an IllegalArgumentException for a missing key or a
         * null value.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReviewRemittancePaymentFragmentArgs {
            val step = factoryEvenCounter + 29
            factoryOddCounter = step % 128
            val present: Boolean
            // factoryEvenCounter + 29 is odd, so the else branch runs; makeMeasureSpec(0, 0) is 0,
            // which gives keyLength 127.
            if (step % 2 == 0) {
                val keyLength = 106 % View.MeasureSpec.makeMeasureSpec(1, 1)
                val keyOut = arrayOfNulls<Any>(1)
                decodeChars(byteArrayOf(), null, keyLength, null, keyOut)
                present = savedStateHandle.contains((keyOut[0] as String).intern())
            } else {
                val keyLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 127
                val keyOut = arrayOfNulls<Any>(1)
                decodeChars(byteArrayOf(), null, keyLength, null, keyOut)
                present = savedStateHandle.contains((keyOut[0] as String).intern())
            }
            if (present) {
                factoryEvenCounter = (factoryOddCounter + 27) % 128
                // Nested form of fromBundle's combined check: Serializable is tested only when the
                // class is not Parcelable, and the exception is thrown only when both tests fail.
                if (!Parcelable::class.java.isAssignableFrom(PayRemittanceModel::class.java)) {
                    factoryOddCounter = (factoryEvenCounter + 11) % 128
                    if (!Serializable::class.java.isAssignableFrom(PayRemittanceModel::class.java)) {
                        val name = PayRemittanceModel::class.java.name
                        val builder = StringBuilder().append(name)
                        val maxVolume = AudioTrack.getMaxVolume()
                        val messageLength = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 126
                        val messageOut = arrayOfNulls<Any>(1)
                        decodeChars(byteArrayOf(), null, messageLength, null, messageOut)
                        val message = builder.append((messageOut[0] as String).intern()).toString()
                        throw UnsupportedOperationException(message)
                    }
                }
                val valueKeyLength = TextUtils.getOffsetBefore("", 0) + 127
                val valueKeyOut = arrayOfNulls<Any>(1)
                decodeChars(byteArrayOf(), null, valueKeyLength, null, valueKeyOut)
                // get<T> casts without checking the type, so a value of another type under this
                // key would fail later, where it is used as a PayRemittanceModel.
                val model = savedStateHandle.get<PayRemittanceModel>((valueKeyOut[0] as String).intern())
                if (model != null) {
                    val args = ReviewRemittancePaymentFragmentArgs(model)
                    factoryEvenCounter = (factoryOddCounter + 1) % 128
                    return args
                }
                // Color.alpha(0) is 0, so this null-value message is decoded with offset 127.
                val messageLength = 127 - Color.alpha(0)
                val messageOut = arrayOfNulls<Any>(1)
                decodeChars(byteArrayOf(), null, messageLength, null, messageOut)
                val message = (messageOut[0] as String).intern()
                throw IllegalArgumentException(message)
            }
            val messageLength = TextUtils.indexOf("", '0', 0, 0) + 128
            val messageOut = arrayOfNulls<Any>(1)
            decodeChars(byteArrayOf(), null, messageLength, null, messageOut)
            val message = (messageOut[0] as String).intern()
            throw IllegalArgumentException(message)
        }

        // Decrypts [data] in blocks of two ints with a 16-round Feistel cipher keyed by [cipherKeys];
        // out[0] receives the first [length] characters.
        private fun decodeString(length: Int, data: IntArray, out: Array<Any?>) {
            // state carries the block index and the two cipher halves; the reflective round
            // function and the advance call receive it and work on it directly.
            val state = IntArrayUtils()
            val block = CharArray(4)
            // Each pair of ints decodes to four chars, so the output buffer holds twice as many
            // chars as there are ints.
            val chars = CharArray(data.size * 2)
            var keys = cipherKeys
            if (keys != null) {
                // decodeStep stays even and decodeMark odd, so step is odd and the key loop starts
                // at index 0.
                val step = decodeStep + 75
                decodeMark = step % 128
                val keyCount: Int
                val decodedKeys: IntArray
                var index: Int
                if (step % 2 == 0) {
                    keyCount = keys.size
                    decodedKeys = IntArray(keyCount)
                    index = 1
                } else {
                    keyCount = keys.size
                    decodedKeys = IntArray(keyCount)
                    index = 0
                }
                while (index < keyCount) {
                    // decodeMark is odd, so tick is even; the branch that skips index++ is not
                    // taken, and each pass runs the path below that advances the index.
                    val tick = decodeMark + 67
                    decodeStep = tick % 128
                    if (tick % 2 != 0) {
                        val key = keys[index]
                        val value: Int = try {
                            val args = arrayOf<Any?>(key)
                            // Each resolved Method is cached under a numeric id; the fallback
                            // resolves it by name-building arguments and declares one primitive
                            // int parameter.
                            var method = MethodLookup.cachedMethod(-642622809)
                            if (method == null) {
                                // Color.green(0) is 0, so nameOffset is 511, the same value the
                                // other two fallbacks for this id compute.
                                val nameOffset = Color.green(0) + 511
                                val nameLength = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 3
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val nameKey = (37199 - globalActionKeyTimeout.compareTo(0L)).toChar()
                                val flag: Byte = 0
                                val flagCopy: Byte = flag
                                method = MethodLookup.resolveMethod(
                                    nameOffset, nameLength, nameKey, 1742618425, false,
                                    decodeLiteral(flag, flagCopy, flagCopy),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            // Method.invoke wraps exceptions thrown by the target in
                            // InvocationTargetException; rethrowing the cause lets callers see the
                            // original exception.
                            throw e.cause ?: e
                        }
                        decodedKeys[index] = value
                        continue
                    }
                    val key = keys[index]
                    val value: Int = try {
                        val args = arrayOf<Any?>(key)
                        var method = MethodLookup.cachedMethod(-642622809)
                        if (method == null) {
                            val nameOffset = TextUtils.indexOf("", "") + 511
                            val nameLength = 3 - Color.red(0)
                            val nameKey = (37198 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar()
                            val flag: Byte = 0
                            val flagCopy: Byte = flag
                            method = MethodLookup.resolveMethod(
                                nameOffset, nameLength, nameKey, 1742618425, false,
                                decodeLiteral(flag, flagCopy, flagCopy),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodedKeys[index] = value
                    index++
                }
                // These decoded keys set only roundKeyCount; the round keys themselves come from
                // the second decode pass over cipherKeys below.
                keys = decodedKeys
            }
            val roundKeyCount = keys!!.size
            val roundKeys = IntArray(roundKeyCount)
            // cipherKeys is decoded a second time, and roundKeys takes its first roundKeyCount
            // entries.
            var tableKeys = cipherKeys
            if (tableKeys != null) {
                val tableCount = tableKeys.size
                val decoded = IntArray(tableCount)
                for (index in 0 until tableCount) {
                    decodeStep = (decodeMark + 31) % 128
                    val key = tableKeys[index]
                    val value: Int = try {
                        val args = arrayOf<Any?>(key)
                        var method = MethodLookup.cachedMethod(-642622809)
                        if (method == null) {
                            val nameOffset = 511 - (ViewConfiguration.getPressedStateDuration() shr 16)
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val nameLength = 3 - packedPositionForGroup.compareTo(0L)
                            val nameKey = (37198 - KeyEvent.normalizeMetaState(0)).toChar()
                            val flag: Byte = 0
                            val flagCopy: Byte = flag
                            method = MethodLookup.resolveMethod(
                                nameOffset, nameLength, nameKey, 1742618425, false,
                                decodeLiteral(flag, flagCopy, flagCopy),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = value
                }
                tableKeys = decoded
            }
            // roundKeys must hold at least 18 entries whenever data is not empty, because rounds 0
            // to 15 and the two final whitening steps index it up to 17.
            System.arraycopy(tableKeys, 0, roundKeys, 0, roundKeyCount)
            state.i = 0
            // Reads data two ints at a time, so data.size must be even or data[state.i + 1] goes
            // out of bounds.
            while (state.i < data.size) {
                // Each int is split into high and low 16-bit chars and rejoined unchanged, e.g.
                // 0x12345678 becomes 0x1234 and 0x5678, then (0x1234 shl 16) + 0x5678 =
                // 0x12345678; toChar keeps the low 16 bits, so negative ints survive too.
                block[0] = (data[state.i] shr 16).toChar()
                block[1] = data[state.i].toChar()
                block[2] = (data[state.i + 1] shr 16).toChar()
                block[3] = data[state.i + 1].toChar()
                state.pos0 = (block[0].code shl 16) + block[1].code
                state.pos1 = (block[2].code shl 16) + block[3].code
                IntArrayUtils.expand(roundKeys)
                for (round in 0 until 16) {
                    // Each round XORs the left half with one round key, passes IntArrayUtils.mix
                    // of it plus state to the reflective round function, and then shifts halves:
                    // the old right half becomes the new left and the function result becomes the
                    // new right.
                    state.pos0 = state.pos0 xor roundKeys[round]
                    val mixed = IntArrayUtils.mix(state.pos0)
                    val value: Int = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        // The fallback declares the round function's signature as (Object, int,
                        // Object, Object), matching the four-element args array with mixed in slot
                        // 1.
                        var method = MethodLookup.cachedMethod(1115630962)
                        if (method == null) {
                            val nameOffset = 535 - (KeyEvent.getMaxKeyCode() shr 16)
                            val nameLength = TextUtils.indexOf("", "") + 3
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val nameKey = (packedPositionForChild.compareTo(0L) + 1).toChar()
                            val flag: Byte = 1
                            val flagCopy = (flag - 1).toByte()
                            method = MethodLookup.resolveMethod(
                                nameOffset, nameLength, nameKey, -65845012, false,
                                decodeLiteral(flag, flagCopy, flagCopy),
                                arrayOf<Class<*>>(
                                    Any::class.java,
                                    Int::class.javaPrimitiveType!!,
                                    Any::class.java,
                                    Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.pos0 = state.pos1
                    state.pos1 = value
                }
                // Swapping back undoes the half exchange from the last round before the output
                // whitening.
                val swap = state.pos0
                state.pos0 = state.pos1
                state.pos1 = swap
                // Keys 16 and 17 whiten the two halves after the rounds, each half with its own
                // key.
                state.pos1 = state.pos1 xor roundKeys[16]
                state.pos0 = state.pos0 xor roundKeys[17]
                // ushr keeps the high char free of sign extension, so a negative half still splits
                // into two chars holding its exact bits.
                block[0] = (state.pos0 ushr 16).toChar()
                block[1] = state.pos0.toChar()
                block[2] = (state.pos1 ushr 16).toChar()
                block[3] = state.pos1.toChar()
                IntArrayUtils.expand(roundKeys)
                // Writes four chars at state.i * 2; the slots for successive blocks line up only
                // when state.i moves by two per block.
                chars[state.i * 2] = block[0]
                chars[(state.i * 2) + 1] = block[1]
                chars[(state.i * 2) + 2] = block[2]
                chars[(state.i * 2) + 3] = block[3]
                // Advances state.i to the next block.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodLookup.cachedMethod(-286704317)
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = MethodLookup.resolveMethod(
                            25 - globalActionKeyTimeout.compareTo(0L),
                            TextUtils.lastIndexOf("", '0', 0) + 7,
                            ((ViewConfiguration.getFadingEdgeLength() shr 16) + 10249).toChar(), 1350916317,
                            false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, so length must lie between 0 and chars.size,
            // which is twice data.size.
            out[0] = String(chars, 0, length)
        }

        // Builds a string by reading the index array back to front, looking each index up in the
        // decoded [charTable] and subtracting a shift derived from [charOffsetKey].
        private fun decodeChars(bytes: ByteArray, ints: IntArray?, offset: Int, chars: CharArray?, out: Array<Any?>) {
            // state holds the output index and length, and the reflective advance call updates
            // them in place.
            val state = CharDecodeState()
            // The table is decoded into a fresh array on each call, and charTable itself is left
            // unchanged.
            var table = charTable
            if (table != null) {
                val mark = charDecodeMark
                charDecodeStep = (mark + 13) % 128
                val size = table.size
                val decoded = CharArray(size)
                charDecodeStep = (mark + 29) % 128
                for (index in 0 until size) {
                    val c = table[index]
                    val value: Char = try {
                        val args = arrayOf<Any?>(c.code)
                        var method = MethodLookup.cachedMethod(884647761)
                        if (method == null) {
                            val nameOffset = TextUtils.indexOf("", "") + 48
                            val nameLength = 6 - ExpandableListView.getPackedPositionGroup(0L)
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            method = MethodLookup.resolveMethod(
                                nameOffset, nameLength,
                                (packedPositionForChild.compareTo(0L) + 1).toChar(), -1965636913, false, "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = value
                }
                table = decoded
            }
            // The shift is computed once per call and subtracted from every output char.
            val offsetKey = charOffsetKey
            val shift: Int = try {
                val args = arrayOf<Any?>(offsetKey)
                var method = MethodLookup.cachedMethod(-527748713)
                if (method == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val nameOffset = 536 - zoomControlsTimeout.compareTo(0L)
                    val zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout()
                    val nameLength = 4 - zoomControlsTimeout1.compareTo(0L)
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    val nameKey = (1 - currentThreadTimeMillis.compareTo(-1L)).toChar()
                    val flag: Byte = 0
                    val flagCopy: Byte = flag
                    method = MethodLookup.resolveMethod(
                        nameOffset, nameLength, nameKey, 1592218633, false,
                        decodeNameLiteral(flag.toShort(), flagCopy.toInt(), (flagCopy + 1).toByte()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Output is built back to front: for bytes [5, 7] with offset 127, result[0] comes
            // from table[7 + 127] and result[1] from table[5 + 127], each minus the shift.
            if (useByteIndices) {
                state.length = bytes.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Kotlin bytes are signed, so the table index spans offset - 128 to offset +
                    // 127.
                    result[state.index] =
                        (table!![bytes[state.length - 1 - state.index] + offset].code - shift).toChar()
                    // Advances state.index.
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = MethodLookup.cachedMethod(-986271398)
                        if (method == null) {
                            val nameOffset = 295 - android.os.Process.getGidForName("")
                            val nameLength = TextUtils.indexOf("", '0', 0) + 7
                            val nameKey = Gravity.getAbsoluteGravity(0, 0).toChar()
                            val flag: Byte = 0
                            val flagCopy: Byte = flag
                            method = MethodLookup.resolveMethod(
                                nameOffset, nameLength, nameKey, 2069550276, false,
                                decodeNameLiteral(flag.toShort(), flagCopy.toInt(), flagCopy),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            // Char variant: the index is the char code minus offset, not plus, and the chars array
            // must be non-null.
            if (useCharIndices) {
                state.length = chars!!.size
                val result = CharArray(state.length)
                state.index = 0
                charDecodeStep = (charDecodeMark + 89) % 128
                while (state.index < state.length) {
                    result[state.index] =
                        (table!![chars[state.length - 1 - state.index].code - offset].code - shift).toChar()
                    // Advances state.index.
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = MethodLookup.cachedMethod(-986271398)
                        if (method == null) {
                            val nameOffset = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 296
                            val nameLength = TextUtils.lastIndexOf("", '0') + 7
                            val nameKey = TextUtils.getCapsMode("", 0, 0).toChar()
                            val flag: Byte = 0
                            val flagCopy: Byte = flag
                            method = MethodLookup.resolveMethod(
                                nameOffset, nameLength, nameKey, 2069550276, false,
                                decodeNameLiteral(flag.toShort(), flagCopy.toInt(), flagCopy),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    charDecodeMark = (charDecodeStep + 77) % 128
                }
                out[0] = String(result)
                return
            }
            // Int variant: like the char branch it subtracts offset, but it advances the index
            // directly rather than through the reflective call.
            state.length = ints!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                charDecodeStep = (charDecodeMark + 121) % 128
                result[state.index] = (table!![ints[state.length - 1 - state.index] - offset].code - shift).toChar()
                state.index++
            }
            out[0] = String(result)
        }

        /**
         * Builds a Latin-1 string of 1 - 4 * sizeSeed bytes: the first byte is valueSeed + 100,
         * and each later byte adds the next entry of outerNameBytes starting past index 3 - 2 *
         * indexSeed.
         */
        private fun decodeLiteral(valueSeed: Byte, sizeSeed: Byte, indexSeed: Byte): String {
            var index = 3 - indexSeed * 2
            val scaled = sizeSeed * 4
            var value = valueSeed + 100
            val bytes = outerNameBytes
            // With sizeSeed 0, as every call here passes, the result is one byte long and last is
            // 0, so the loop stops after the first write.
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var written: Int
            // outerNameBytes is a non-null ByteArray, so the else branch runs and value keeps its
            // seed.
            if (bytes == null) {
                value += index
                written = 0
            } else {
                written = 0
            }
            while (true) {
                index++
                result[written] = value.toByte()
                val next = written + 1
                if (written == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                // Reached only when more than one byte is requested, because the return above
                // fires right after the final write.
                value += bytes[index]
                written = next
            }
        }

        /**
         * Counterpart of decodeLiteral that subtracts entries of companionNameBytes: the first
         * byte is 116 - 4 * valueSeed, and each later byte is the previous one minus the next
         * table entry.
         */
        private fun decodeNameLiteral(indexSeed: Short, sizeSeed: Int, valueSeed: Byte): String {
            val bytes = companionNameBytes
            // Every call passes sizeSeed 0, so size is 1; valueSeed 1 makes the single byte 112
            // and valueSeed 0 makes it 116.
            val size = 1 - sizeSeed * 4
            var index = 4 - indexSeed * 3
            var value = 116 - valueSeed * 4
            val result = ByteArray(size)
            var step: Int
            var written: Int
            // companionNameBytes is non-null, so the else branch writes the first byte and returns
            // at once when size is 1.
            if (bytes == null) {
                step = size
                written = 0
            } else {
                result[0] = value.toByte()
                written = 1
                if (written == size) {
                    return String(result, Charsets.ISO_8859_1)
                }
                step = bytes[index].toInt()
            }
            // Each pass subtracts step from value, writes the byte, and reads the next step,
            // stopping once written reaches size.
            while (true) {
                value += -step
                index++
                result[written] = value.toByte()
                written++
                if (written == size) {
                    break
                }
                step = bytes[index].toInt()
            }
            return String(result, Charsets.ISO_8859_1)
        }
    }
}
