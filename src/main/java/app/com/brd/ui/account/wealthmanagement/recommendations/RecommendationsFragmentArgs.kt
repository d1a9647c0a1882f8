/*
 * Holds one nullable InvestModel as a navigation argument and converts it to and from a Bundle or
 * a SavedStateHandle. The entry keys, the error text and the toString text are built at runtime by
 * decodeString at file level and by decodeText in the companion. Both of those call helper methods
 * that MethodLookup resolves, invoking them reflectively. Every accessor also advances shared
 * counters modulo 128: stateA and stateB on instances, counterA and counterB in decodeString, and
 * the companion's own pairs. All instances share these counters. Parcelable is checked before
 * Serializable on every call, so a model type that implements both always takes the Parcelable
 * path.
 */
package app.com.brd.ui.account.wealthmanagement.recommendations

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.com.brd.ui.account.wealthmanagement.custommodel.InvestModel
import app.reflect.CharIntHolder
import app.reflect.IntHolder
import app.reflect.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Character source for decodeString, which reads index offset + position once for each output
 * character.
 */
private var sourceChars: CharArray = charArrayOf()
/**
 * Seed passed as the third argument to the per-character mixing helper in decodeString; every
 * character of every decoded string uses the same value.
 */
private var sourceSeed: Long = 8562198066392915996L
/**
 * Delta table for methodName, which subtracts one entry per extra output byte, starting at index
 * second * 4 + 4.
 */
private val nameBytes: ByteArray? = byteArrayOf()
private val encodedLength: Int = 147
/**
 * Updated only inside decodeString as (counterA + constant) % 128, so counterB always stays in
 * 0..127.
 */
private var counterA: Int = 0
private var counterB: Int = 1
/**
 * Counters shared by all instances. Each member adds a constant to one counter and stores the sum
 * modulo 128 in the other, keeping both in 0..127. stateC and stateD are touched only by the
 * companion's init block.
 */
private var stateA: Int = 1
private var stateB: Int = 0
private var stateC: Int = 0
private var stateD: Int = 1

// Sign of a float compared with zero; NaN counts as -1.
private fun floatSign(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

// Sign of a double compared with zero; NaN counts as -1.
private fun doubleSign(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

/**
 * The constructor stores the model in investmodelField, and every member reads that field, so an
 * instance never changes apart from the shared counters.
 */
class RecommendationsFragmentArgs(investmodel: InvestModel?) : NavArgs {
    private val investmodelField: InvestModel? = investmodel

    /**
     * The no-argument form uses defaultInvestmodel(), which returns null, so
     * RecommendationsFragmentArgs() carries no model.
     */
    constructor() : this(defaultInvestmodel())

    /**
     * Returns the stored model, stepping the counters first. For example, with stateA = 1: step 84
     * makes stateB = 84, then 84 + 97 = 181 makes stateA = 181 % 128 = 53.
     */
    val investmodel: InvestModel?
        get() {
            val step = stateA + 83
            val next = step % 128
            stateB = next
            val model = investmodelField
            val after = next + 97
            stateA = after % 128
            if (after % 2 == 0) {
                throw NullPointerException()
            }
            return model
        }

    /**
     * Writes the model under a decoded key, using putParcelable when InvestModel is Parcelable and
     * putSerializable otherwise. If the type is neither, the bundle comes back empty. A null model
     * is still stored, as a null value under the key.
     */
    fun toBundle(): Bundle {
        val bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(InvestModel::class.java)) {
            val out = arrayOfNulls<Any>(1)
            // The key is produced into out[0] by decodeString and interned. Its offset, key char
            // and length arguments are computed from framework calls at this point.
            decodeString(
                Drawable.resolveOpacity(0, 0),
                (floatSign(ViewConfiguration.getScrollFriction()) + 52706).toChar(),
                ((Process.getThreadPriority(0) + 20) shr 6) + 11,
                out
            )
            bundle.putParcelable((out[0] as String).intern(), investmodelField as Parcelable?)
            val step = stateA + 57
            stateB = step % 128
            if (step % 2 != 0) {
                55 / 0
            }
            return bundle
        }
        // Reached only when InvestModel is not Parcelable, because the Parcelable branch has
        // already returned.
        if (Serializable::class.java.isAssignableFrom(InvestModel::class.java)) {
            val step = stateA + 59
            stateB = step % 128
            val out = arrayOfNulls<Any>(1)
            decodeString(
                -1 - TextUtils.lastIndexOf("", '0', 0),
                (ExpandableListView.getPackedPositionGroup(0L) + 52707).toChar(),
                12 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                out
            )
            bundle.putSerializable((out[0] as String).intern(), investmodelField as Serializable?)
        }
        return bundle
    }

    /**
     * Mirrors toBundle: the same type order and a separately decoded key, with the value placed
     * through SavedStateHandle.set.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val savedStateHandle = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(InvestModel::class.java)) {
            val out = arrayOfNulls<Any>(1)
            decodeString(
                1 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                (52707 - doubleSign(CdmaCellLocation.convertQuartSecToDecDegrees(0))).toChar(),
                (Process.myTid() shr 22) + 11,
                out
            )
            savedStateHandle.set((out[0] as String).intern(), investmodelField as Parcelable?)
            return savedStateHandle
        }
        // Serializable path, taken only when the Parcelable check above failed. Otherwise the
        // handle is returned with no entry.
        if (Serializable::class.java.isAssignableFrom(InvestModel::class.java)) {
            val out = arrayOfNulls<Any>(1)
            decodeString(
                -1 - TextUtils.indexOf("", '0', 0),
                (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 52706).toChar(),
                View.getDefaultSize(0, 0) + 11,
                out
            )
            savedStateHandle.set((out[0] as String).intern(), investmodelField as Serializable?)
            val step = stateB + 111
            stateA = step % 128
        }
        // Counter step run after the Serializable branch, or when neither type check matched.
        val step = stateA + 19
        stateB = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return savedStateHandle
    }

    /**
     * Joins a decoded prefix, the model and a decoded suffix. StringBuilder.append(Object) writes
     * "null" for a null model, so this never fails on a missing model.
     */
    override fun toString(): String {
        val model = investmodelField
        val prefixOut = arrayOfNulls<Any>(1)
        decodeString(
            11 - Color.blue(0),
            (30479 - (Process.myPid() shr 22)).toChar(),
            40 - View.resolveSizeAndState(0, 0, 0),
            prefixOut
        )
        val prefix = (prefixOut[0] as String).intern()
        // The builder starts from the interned prefix, so the model text always follows it
        // directly.
        val builder = StringBuilder(prefix).append(model)
        val suffixOut = arrayOfNulls<Any>(1)
        decodeString(
            TextUtils.lastIndexOf("", '0', 0) + 52,
            (43767 - TextUtils.getCapsMode("", 0, 0)).toChar(),
            1 - (ViewConfiguration.getFadingEdgeLength() shr 16),
            suffixOut
        )
        val text = builder.append((suffixOut[0] as String).intern()).toString()
        val step = stateA + 15
        stateB = step % 128
        return text
    }

    /**
     * Returns 0 for a null model and the model's own hash otherwise. This agrees with equals,
     * which compares only the models.
     */
    override fun hashCode(): Int {
        var counter = stateB
        val step = counter + 13
        stateA = step % 128
        val model = investmodelField
        if (model == null) {
            counter += 61
            stateA = counter % 128
            return 0
        }
        return model.hashCode()
    }

    /**
     * Identity short-cut first, then a type check, then model equality. Kotlin's != calls equals
     * and treats two nulls as equal, so two instances that both hold null are equal.
     */
    override fun equals(other: Any?): Boolean {
        val step = stateA + 105
        var next = step % 128
        stateB = next
        if (this === other) {
            next += 9
            stateA = next % 128
            return true
        }
        if (other is RecommendationsFragmentArgs) {
            // A model mismatch returns false; counters are stepped but not otherwise used here.
            if (investmodelField != other.investmodelField) {
                val mismatch = stateA + 109
                stateB = mismatch % 128
                return false
            }
            val match = stateA + 17
            stateB = match % 128
            if (match % 2 != 0) {
                throw NullPointerException()
            }
            return true
        }
        next += 89
        stateA = next % 128
        return false
    }

    /**
     * The default argument calls copyDefaultInvestmodel(), which returns this instance's model. So
     * copy() with no argument yields an instance equal to this one.
     */
    fun copy(investmodel: InvestModel? = copyDefaultInvestmodel()): RecommendationsFragmentArgs {
        val args = RecommendationsFragmentArgs(investmodel)
        val step = stateA + 23
        stateB = step % 128
        return args
    }

    // Default value for copy(): the current model.
    private fun copyDefaultInvestmodel(): InvestModel? {
        // Two chained counter steps: stateA becomes (stateB + 15) % 128, and stateB becomes (that
        // + 103) % 128.
        val step = stateB + 15
        var next = step % 128
        stateA = next
        next += 103
        var after = next % 128
        stateB = after
        val parity = next % 2
        val model = investmodelField
        if (parity != 0) {
            56 / 0
        }
        after += 33
        stateA = after % 128
        return model
    }

    /**
     * Lets callers destructure with val (model) = args. It returns the same field as the
     * investmodel getter.
     */
    operator fun component1(): InvestModel? {
        val step = stateB + 85
        var next = step % 128
        stateA = next
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        val model = investmodelField
        next += 115
        stateB = next % 128
        if (next % 2 != 0) {
            39 / 0
        }
        return model
    }

    companion object {
        /**
         * Delta table for nameForLookup; each extra output byte subtracts one entry from the
         * running value.
         */
        private val lookupBytes: ByteArray? = byteArrayOf()
        private val lookupLength: Int = 235
        /**
         * Companion counters, stepped by decodeText, fromBundle and fromSavedStateHandle modulo
         * 128 in the same way as the file-level ones.
         */
        private var companionCounterA: Int = 0
        private var companionCounterB: Int = 1
        private var companionStateA: Int = 0
        private var companionStateB: Int = 1
        /**
         * These three keys are each XORed with the same 64-bit mask inside decodeText. The three
         * unmasked results are XORed into every output character.
         */
        private val keyLong: Long = 4970463725918451325L
        private val keyInt: Int = -1873447299
        private val keyChar: Char = '\u2262'

        /**
         * Runs once, when the companion is first initialised, deriving stateC from stateD.
         */
        init {
            val step = stateD + 105
            stateC = step % 128
            if (step % 2 != 0) {
                97 / 0
            }
        }

        // Value used by the no-argument constructor.
        private fun defaultInvestmodel(): InvestModel? {
            // Returns null after the counter steps, so this path never supplies a model.
            val step = stateA + 49
            var next = step % 128
            stateB = next
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            next += 117
            stateA = next % 128
            return null
        }

        @JvmStatic
        fun fromBundle(bundle: Bundle): RecommendationsFragmentArgs {
            // Bundle unparcels values with its own class loader. Setting this class's loader lets
            // it find the app's InvestModel class when the value is read.
            bundle.setClassLoader(RecommendationsFragmentArgs::class.java.classLoader)
            val keyOut = arrayOfNulls<Any>(1)
            // Decodes the key used for the presence check. It is decoded separately from the key
            // used to read the value below.
            decodeText(
                charArrayOf(),
                charArrayOf(),
                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                View.resolveSize(0, 0) + 259966409,
                charArrayOf(),
                keyOut
            )
            val model: InvestModel?
            if (bundle.containsKey((keyOut[0] as String).intern())) {
                val step = companionStateA + 111
                companionStateB = step % 128
                if (step % 2 == 0) {
                    Parcelable::class.java.isAssignableFrom(InvestModel::class.java)
                    throw NullPointerException()
                }
                // Both supertype checks must fail to reach the error. Being one of the two types
                // is enough to read the value.
                if (!Parcelable::class.java.isAssignableFrom(InvestModel::class.java) &&
                    !Serializable::class.java.isAssignableFrom(InvestModel::class.java)
                ) {
                    val name = InvestModel::class.java.name
                    val builder = StringBuilder().append(name)
                    val messageOut = arrayOfNulls<Any>(1)
                    decodeText(
                        charArrayOf(),
                        charArrayOf(),
                        Color.argb(0, 0, 0, 0).toChar(),
                        ViewConfiguration.getTapTimeout() shr 16,
                        charArrayOf(),
                        messageOut
                    )
                    // The message is the fully qualified InvestModel class name with the decoded
                    // suffix appended.
                    throw UnsupportedOperationException(builder.append((messageOut[0] as String).intern()).toString())
                }
                // The key used to fetch the value is decoded independently of the containsKey key.
                val valueKeyOut = arrayOfNulls<Any>(1)
                decodeText(
                    charArrayOf(),
                    charArrayOf(),
                    Color.green(0).toChar(),
                    View.resolveSizeAndState(0, 0, 0) + 259966409,
                    charArrayOf(),
                    valueKeyOut
                )
                // Bundle.get returns whatever is stored. The cast accepts null but throws
                // ClassCastException for a value of another type.
                model = bundle.get((valueKeyOut[0] as String).intern()) as InvestModel?
            } else {
                model = null
            }
            // Both branches end here, so the result always wraps either the fetched model or null.
            val args = RecommendationsFragmentArgs(model)
            val step = companionStateB + 105
            companionStateA = step % 128
            return args
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RecommendationsFragmentArgs {
            // Uses the same rules as fromBundle, with SavedStateHandle.contains and get instead of
            // Bundle calls.
            val entry = companionStateA + 19
            companionStateB = entry % 128
            val keyOut = arrayOfNulls<Any>(1)
            decodeText(
                charArrayOf(),
                charArrayOf(),
                ExpandableListView.getPackedPositionType(0L).toChar(),
                TextUtils.lastIndexOf("", '0', 0) + 259966410,
                charArrayOf(),
                keyOut
            )
            val model: InvestModel?
            if (!savedStateHandle.contains((keyOut[0] as String).intern())) {
                model = null
            } else {
                // Serializable is consulted only when the type is not Parcelable. Either one lets
                // the value be read.
                if (!Parcelable::class.java.isAssignableFrom(InvestModel::class.java)) {
                    val step = companionStateB + 97
                    companionStateA = step % 128
                    if (!Serializable::class.java.isAssignableFrom(InvestModel::class.java)) {
                        val name = InvestModel::class.java.name
                        val builder = StringBuilder().append(name)
                        val messageOut = arrayOfNulls<Any>(1)
                        decodeText(
                            charArrayOf(),
                            charArrayOf(),
                            (-1 - MotionEvent.axisFromString("")).toChar(),
                            ViewConfiguration.getKeyRepeatDelay() shr 16,
                            charArrayOf(),
                            messageOut
                        )
                        // Thrown only when InvestModel is neither Parcelable nor Serializable. The
                        // message is the class name plus decoded text.
                        throw UnsupportedOperationException(builder.append((messageOut[0] as String).intern()).toString())
                    }
                }
                val valueKeyOut = arrayOfNulls<Any>(1)
                decodeText(
                    charArrayOf(),
                    charArrayOf(),
                    TextUtils.getCapsMode("", 0, 0).toChar(),
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 259966409,
                    charArrayOf(),
                    valueKeyOut
                )
                // get<Any> returns the raw stored value, and the cast to InvestModel? then accepts
                // null or a matching object.
                model = savedStateHandle.get<Any>((valueKeyOut[0] as String).intern()) as InvestModel?
            }
            val args = RecommendationsFragmentArgs(model)
            val step = companionStateA + 63
            companionStateB = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return args
        }

        // Decodes a string through reflectively resolved helpers; the result lands in out[0].
        private fun decodeText(
            keyData: CharArray,
            encoded: CharArray,
            keyMask: Char,
            stateOffset: Int,
            stateData: CharArray,
            out: Array<Any?>
        ) {
            // Carries the loop index and a char value between the reflective helpers, which read
            // and write it in place.
            val holder = CharIntHolder()
            val keyChars = CharArray(keyData.size)
            val stateChars = CharArray(stateData.size)
            System.arraycopy(keyData, 0, keyChars, 0, keyData.size)
            System.arraycopy(stateData, 0, stateChars, 0, stateData.size)
            // Only the first key char is masked and only the third state char is offset. The
            // offset is first narrowed to a char, so only its low 16 bits count.
            keyChars[0] = (keyChars[0].code xor keyMask.code).toChar()
            stateChars[2] = (stateChars[2].code + stateOffset.toChar().code).toChar()
            val result = CharArray(encoded.size)
            holder.index = 0
            while (holder.index < encoded.size) {
                val step = companionCounterA + 25
                companionCounterB = step % 128
                val first: Int
                try {
                    // cached(id) returns a Method resolved earlier or null. On null, resolve
                    // builds it from the given descriptors, and it is then invoked statically with
                    // a null receiver.
                    var method = MethodLookup.cached(-616750766)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getTapTimeout() shr 16) + 362,
                            ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 5,
                            (ExpandableListView.getPackedPositionType(0L) + 48927).toChar(),
                            1699824844,
                            false,
                            nameForLookup(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    first = (method as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException.
                    // Rethrowing the cause passes on the helper's own exception, and any other
                    // failure is rethrown unchanged.
                    throw e.cause ?: e
                }
                val second: Int
                try {
                    var method = MethodLookup.cached(-2127209001)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            61 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 6,
                            ((KeyEvent.getMaxKeyCode() shr 16) + 43249).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    second = (method as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key cycles through its first four chars by index % 4, so keyData must hold
                // at least four chars. Each is scaled by 32718 before it is passed to the holder
                // update.
                val keyProduct = keyChars[holder.index % 4].code * 32718
                val stateChar = stateChars[first]
                try {
                    var method = MethodLookup.cached(1900689338)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            ExpandableListView.getPackedPositionType(0L) + 374,
                            ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 7,
                            (58977 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(),
                            -819572188,
                            false,
                            nameForLookup(14, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, keyProduct, stateChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Unlike the product above, this one uses the key char at the returned position
                // second, not the cycling index.
                val nextProduct = keyChars[second].code * 32718
                val nextStateChar = stateChars[first]
                val mixed: Char
                try {
                    var method = MethodLookup.cached(622277679)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            448 - View.MeasureSpec.getSize(0),
                            (ViewConfiguration.getTapTimeout() shr 16) + 6,
                            (59491 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                            -1686416975,
                            false,
                            nameForLookup(13, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    mixed = (method as Method).invoke(null, nextProduct, nextStateChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both arrays are written at position second, so later iterations read the mixed
                // state and the holder's char value.
                stateChars[second] = mixed
                keyChars[second] = holder.charValue
                // Each key is XORed with the same 64-bit mask. toInt() keeps the low 32 bits and
                // toChar() keeps the low 16, so only those bits affect the output.
                val intKey = (keyInt.toLong() xor 0x44faa26c9055767dL).toInt()
                val charKey = (keyChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar()
                // All XORs happen on longs, and toInt().toChar() then keeps only the low 16 bits
                // of the result.
                result[holder.index] = ((encoded[holder.index].code xor keyChars[second].code).toLong()
                        xor (keyLong xor 0x44faa26c9055767dL)
                        xor intKey.toLong()
                        xor charKey.code.toLong()).toInt().toChar()
                // Advanced here rather than by a helper, so exactly one output char is written per
                // index from 0 up to encoded.size - 1.
                holder.index++
            }
            val text = String(result)
            val step = companionCounterA + 103
            companionCounterB = step % 128
            out[0] = text
        }

        // Builds the name passed to the reflective method lookup.
        private fun nameForLookup(first: Int, second: Int, third: Int): String {
            var position = second * 4 + 4
            val doubled = third * 2
            var value = 122 - first * 4
            val table = lookupBytes
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index: Int
            if (table == null) {
                val previous = position
                position++
                value = -value + previous
                index = 0
            } else {
                index = 0
            }
            // Stops at index last = -2 * third, which for third = 0 is the first write, so one
            // byte is returned.
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                val delta = table!![position]
                position++
                value = -delta + value
            }
        }
    }
}

// Decodes a string through reflectively resolved helpers; the result lands in out[0].
private fun decodeString(offset: Int, key: Char, length: Int, out: Array<Any?>) {
    // The index lives in a holder because the advance helper receives the holder, twice, and moves
    // the index itself.
    val holder = IntHolder()
    val values = LongArray(length)
    holder.index = 0
    while (holder.index < length) {
        val position = holder.index
        val source = sourceChars[offset + position]
        val mapped: Long
        try {
            var method = MethodLookup.cached(-723015336)
            if (method == null) {
                method = MethodLookup.resolve(
                    113 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                    TextUtils.indexOf("", '0') + 7,
                    floatSign(AudioTrack.getMinVolume()).toChar(),
                    1787546822,
                    false,
                    methodName(0, 0, 0),
                    arrayOf<Class<*>>(Int::class.java)
                )
            }
            mapped = (method as Method).invoke(null, source.code) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The seed is read again for every character, so every position is mixed with the current
        // value of sourceSeed.
        val seed = sourceSeed
        val mixed: Long
        try {
            var method = MethodLookup.cached(-1106379734)
            if (method == null) {
                method = MethodLookup.resolve(
                    Color.green(0) + 535,
                    floatSign(AudioTrack.getMinVolume()) + 3,
                    Color.red(0).toChar(),
                    6396340,
                    false,
                    methodName(0, 0, 1),
                    arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                )
            }
            mixed = (method as Method).invoke(null, mapped, position.toLong(), seed, key.code) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Stored by the position captured before the advance call, so writes stay aligned even
        // though the helper changes holder.index.
        values[position] = mixed
        // Advances holder.index. Without this call the first loop would keep repeating the same
        // position.
        try {
            var method = MethodLookup.cached(-1087935850)
            if (method == null) {
                method = MethodLookup.resolve(
                    414 - floatSign(PointF.length(0.0f, 0.0f)),
                    10 - TextUtils.getCapsMode("", 0, 0),
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                    21696264,
                    false,
                    methodName(0, 0, 2),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, holder, holder)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val step = counterA + 111
        counterB = step % 128
    }
    val chars = CharArray(length)
    holder.index = 0
    // Second pass: each long keeps only its low 16 bits via toInt().toChar(). The same advance
    // helper moves the index.
    while (holder.index < length) {
        val step = counterA + 57
        counterB = step % 128
        if (step % 2 == 0) {
            chars[holder.index] = values[holder.index].toInt().toChar()
            try {
                var method = MethodLookup.cached(-1087935850)
                if (method == null) {
                    method = MethodLookup.resolve(
                        414 - (ViewConfiguration.getTapTimeout() shr 16),
                        10 - (Process.myTid() shr 22),
                        (1 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toChar(),
                        21696264,
                        false,
                        methodName(0, 0, 2),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, holder, holder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            throw NullPointerException()
        }
        // Main path of the second pass; values and chars share the same index, so output order
        // matches source order.
        chars[holder.index] = values[holder.index].toInt().toChar()
        try {
            var method = MethodLookup.cached(-1087935850)
            if (method == null) {
                method = MethodLookup.resolve(
                    floatSign(ViewConfiguration.getScrollFriction()) + 413,
                    11 - SystemClock.elapsedRealtime().compareTo(0L),
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                    21696264,
                    false,
                    methodName(0, 0, 2),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, holder, holder)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // The result is handed back through out[0] rather than as a return value.
    out[0] = String(chars)
}

// Builds the name passed to the reflective method lookup.
private fun methodName(first: Byte, second: Short, third: Int): String {
    val table = nameBytes
    var value = third * 2 + 105
    var position = second * 4 + 4
    val last = first * 4
    val bytes = ByteArray(last + 1)
    var index: Int
    // A null table subtracts last from the start value and skips one table slot. Both adjustments
    // are zero and harmless when first is 0, since last is then 0 and the table is never read.
    if (table == null) {
        index = 0
        value += -last
        position++
    } else {
        index = 0
    }
    // Each extra byte is the previous value minus the next table entry, with position advancing
    // one entry per byte.
    while (true) {
        bytes[index] = value.toByte()
        if (index == last) {
            return String(bytes, Charsets.ISO_8859_1)
        }
        index++
        value += -table!![position]
        position++
    }
}
