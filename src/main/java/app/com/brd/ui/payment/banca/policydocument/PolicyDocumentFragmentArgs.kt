/*
 * Wraps one ExistingByCnicModel.CurPlanDetail as navigation arguments and moves it into and out of
 * a Bundle or SavedStateHandle. Each write path checks at runtime whether CurPlanDetail is
 * Parcelable, tested first, or Serializable, and stores it under a key string from
 * ArgsDecoder.decodeValue; it throws UnsupportedOperationException when the type is neither.
 * fromBundle and fromSavedStateHandle in the companion reverse this and throw
 * IllegalArgumentException when the key is missing or the stored value is null. Key and message
 * strings are built at runtime from an encoded char array, a 64-bit key and two methods found
 * through MethodLookup. Most methods also advance shared counters modulo 128, which is global
 * mutable state common to every instance.
 */
package app.com.brd.ui.payment.banca.policydocument

import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.com.brd.data.models.bancamodels.ExistingByCnicModel
import app.reflect.CharPermuter
import reflect.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Holds the plan detail privately and exposes it through curPlanDetails and component1, with
 * hand-written equals, hashCode, copy and toString in place of a data class.
 */
class PolicyDocumentFragmentArgs(
    private val planDetails: ExistingByCnicModel.CurPlanDetail
) : NavArgs {

    val curPlanDetails: ExistingByCnicModel.CurPlanDetail
        get() {
            // Before returning, adds 83 to ArgsDecoder.flowCounter and keeps the remainder modulo
            // 128 in flowState, so a flowCounter of 0 leaves flowState at 83.
            val step = ArgsDecoder.flowCounter + 83
            ArgsDecoder.flowState = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return planDetails
        }

    fun toBundle(): Bundle {
        val bundle = Bundle()
        // Parcelable is tested before Serializable, so a type that implements both is always
        // stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(ExistingByCnicModel.CurPlanDetail::class.java)) {
            val curPlanDetails = this.planDetails
            // Process.getThreadPriority returns a nice value from -20 to 19, so adding 20 gives 0
            // to 39, shifting right by 6 gives 0, and the key argument is 1.
            val key = ArgsDecoder.decodeValue(((android.os.Process.getThreadPriority(0) + 20) shr 6) + 1, charArrayOf())
            // intern() returns the canonical String instance for the key, and the cast cannot fail
            // because the isAssignableFrom check above already passed.
            bundle.putParcelable(key.intern(), curPlanDetails as Parcelable)
            val step = ArgsDecoder.flowCounter + 109
            ArgsDecoder.flowState = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return bundle
        }
        if (Serializable::class.java.isAssignableFrom(ExistingByCnicModel.CurPlanDetail::class.java)) {
            val step = ArgsDecoder.flowState + 121
            ArgsDecoder.flowCounter = step % 128
            val curPlanDetails: ExistingByCnicModel.CurPlanDetail
            val key: String
            // Color.green(0) is 0, so an odd flowState + 121 passes argument 0 and an even one
            // passes argument 1; which decoded key is used therefore depends on counter parity.
            if (step % 2 != 0) {
                curPlanDetails = this.planDetails
                key = ArgsDecoder.decodeValue(0 - Color.green(0), charArrayOf())
            } else {
                curPlanDetails = this.planDetails
                key = ArgsDecoder.decodeValue(Color.green(0) + 1, charArrayOf())
            }
            bundle.putSerializable(key.intern(), curPlanDetails as Serializable)
            return bundle
        }
        // The message is the class name followed by a decoded suffix, so it names the type that
        // failed both checks.
        throw UnsupportedOperationException(
            ExistingByCnicModel.CurPlanDetail::class.java.name +
                ArgsDecoder.decodeValue(-KeyEvent.getModifierMetaStateMask().toByte(), charArrayOf()).intern()
        )
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val handle = SavedStateHandle()
        // Uses the same Parcelable-then-Serializable order as toBundle, so both forms of the
        // arguments store the value in the same way.
        if (Parcelable::class.java.isAssignableFrom(ExistingByCnicModel.CurPlanDetail::class.java)) {
            val step = ArgsDecoder.flowState + 99
            ArgsDecoder.flowCounter = step % 128
            val curPlanDetails = this.planDetails
            // View.MeasureSpec.getMode(0) is UNSPECIFIED, which is 0, so the key argument is 1.
            val key = ArgsDecoder.decodeValue(1 - View.MeasureSpec.getMode(0), charArrayOf())
            handle.set(key.intern(), curPlanDetails as Parcelable)
            val nextStep = ArgsDecoder.flowState + 1
            ArgsDecoder.flowCounter = nextStep % 128
            return handle
        }
        if (Serializable::class.java.isAssignableFrom(ExistingByCnicModel.CurPlanDetail::class.java)) {
            val curPlanDetails = this.planDetails
            // Gravity.getAbsoluteGravity(0, 0) returns 0 because no relative bits are set, so the
            // key argument is 1.
            val key = ArgsDecoder.decodeValue(Gravity.getAbsoluteGravity(0, 0) + 1, charArrayOf())
            handle.set(key.intern(), curPlanDetails as Serializable)
            return handle
        }
        // The tap timeout in milliseconds is far below 65536, so shifting right by 16 gives 0 and
        // the argument is 1.
        throw UnsupportedOperationException(
            ExistingByCnicModel.CurPlanDetail::class.java.name +
                ArgsDecoder.decodeValue((ViewConfiguration.getTapTimeout() shr 16) + 1, charArrayOf()).intern()
        )
    }

    override fun toString(): String {
        val curPlanDetails = this.planDetails
        val prefix = ArgsDecoder.decodeValue(1 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), charArrayOf()).intern()
        // The result is a decoded prefix, then planDetails.toString(), then a decoded suffix.
        val builder = StringBuilder(prefix).append(curPlanDetails)
        val suffix = ArgsDecoder.decodeValue((ViewConfiguration.getWindowTouchSlop() shr 8) + 1, charArrayOf()).intern()
        val result = builder.append(suffix).toString()
        val step = ArgsDecoder.flowState + 63
        ArgsDecoder.flowCounter = step % 128
        return result
    }

    override fun hashCode(): Int {
        val step = ArgsDecoder.flowCounter + 83
        ArgsDecoder.flowState = step % 128
        // Hashes only planDetails, so two instances that wrap equal plan details get the same hash
        // code.
        val hashCode = planDetails.hashCode()
        val nextStep = ArgsDecoder.flowState + 43
        ArgsDecoder.flowCounter = nextStep % 128
        if (nextStep % 2 != 0) {
            throw NullPointerException()
        }
        return hashCode
    }

    override fun equals(other: Any?): Boolean {
        val step = ArgsDecoder.flowState + 77
        ArgsDecoder.flowCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        var result = true
        // Identity short-circuits before any field comparison.
        if (this === other) {
            return true
        }
        // Any non-PolicyDocumentFragmentArgs value, including null, is unequal.
        if (other !is PolicyDocumentFragmentArgs) {
            return false
        }
        if (planDetails != other.planDetails) {
            var counter = ArgsDecoder.flowCounter
            val nextStep = counter + 79
            ArgsDecoder.flowState = nextStep % 128
            if (nextStep % 2 != 0) {
                result = false
            }
            counter += 97
            ArgsDecoder.flowState = counter % 128
        }
        return result
    }

    /**
     * The default parameter reuses the current plan detail, so copy() with no argument gives a new
     * wrapper around the same object and leaves this instance unchanged.
     */
    fun copy(curPlanDetails: ExistingByCnicModel.CurPlanDetail = this.planDetails): PolicyDocumentFragmentArgs {
        val args = PolicyDocumentFragmentArgs(curPlanDetails)
        val step = ArgsDecoder.flowCounter + 47
        ArgsDecoder.flowState = step % 128
        return args
    }

    /**
     * Supports destructuring such as val (details) = args and returns the same object as
     * curPlanDetails.
     */
    operator fun component1(): ExistingByCnicModel.CurPlanDetail {
        val step = ArgsDecoder.flowCounter + 77
        var nextStep = step % 128
        ArgsDecoder.flowState = nextStep
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        val curPlanDetails = this.planDetails
        nextStep += 83
        ArgsDecoder.flowCounter = nextStep % 128
        if (nextStep % 2 != 0) {
            throw NullPointerException()
        }
        return curPlanDetails
    }

    /**
     * Keeps its own decodeKey and counters separate from ArgsDecoder, so strings read in
     * fromBundle and fromSavedStateHandle are decoded with this key, not ArgsDecoder's.
     */
    companion object {
        private val encodedBytes = byteArrayOf()
        private const val encodedLength = 58
        private var mutationIndex = 0
        private var mutationStep = 1
        private var counterF = 0
        private var counterE = 1
        /**
         * Is XORed with a fixed constant before unpacking and is passed unchanged as the third
         * argument of the per-character method in decodeValue.
         */
        private var decodeKey: Long = -8626243811115735544L

        @JvmStatic
        fun fromBundle(bundle: Bundle): PolicyDocumentFragmentArgs {
            val step = counterF + 71
            counterE = step % 128
            // Setting the class loader lets the Bundle load CurPlanDetail when it unparcels the
            // value; the default loader may not find application classes.
            bundle.classLoader = PolicyDocumentFragmentArgs::class.java.classLoader
            // Kotlin masks an Int shift count to its low 5 bits, so ushr 47 acts as ushr 15; for
            // any fling velocity below 32768 both branches pass 0.
            val hasKey = if (step % 2 == 0) {
                bundle.containsKey(decodeValue(ViewConfiguration.getMinimumFlingVelocity() ushr 47, charArrayOf()).intern())
            } else {
                bundle.containsKey(decodeValue(ViewConfiguration.getMinimumFlingVelocity() shr 16, charArrayOf()).intern())
            }
            if (!hasKey) {
                // ExpandableListView.getPackedPositionGroup(0L) is 0, so the message is decoded
                // with argument 0.
                throw IllegalArgumentException(
                    decodeValue(ExpandableListView.getPackedPositionGroup(0L), charArrayOf()).intern()
                )
            }
            val nextStep = counterF + 41
            counterE = nextStep % 128
            // The type check comes after the key check, so a missing key is reported before an
            // unsupported type.
            if (!Parcelable::class.java.isAssignableFrom(ExistingByCnicModel.CurPlanDetail::class.java) &&
                !Serializable::class.java.isAssignableFrom(ExistingByCnicModel.CurPlanDetail::class.java)
            ) {
                throw UnsupportedOperationException(
                    ExistingByCnicModel.CurPlanDetail::class.java.name +
                        decodeValue(Color.blue(0), charArrayOf()).intern()
                )
            }
            // Bundle.get is untyped: a stored null passes the nullable cast and reaches the
            // IllegalArgumentException below, while a value of another type fails with
            // ClassCastException.
            val curPlanDetails = bundle.get(
                decodeValue(Gravity.getAbsoluteGravity(0, 0), charArrayOf()).intern()
            ) as ExistingByCnicModel.CurPlanDetail?
            if (curPlanDetails != null) {
                val args = PolicyDocumentFragmentArgs(curPlanDetails)
                val lastStep = counterF + 91
                counterE = lastStep % 128
                return args
            }
            throw IllegalArgumentException(decodeValue(TextUtils.indexOf("", ""), charArrayOf()).intern())
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PolicyDocumentFragmentArgs {
            // Color.blue(0) is 0, so the presence check uses the key decoded with argument 0.
            if (!savedStateHandle.contains(decodeValue(Color.blue(0), charArrayOf()).intern())) {
                throw IllegalArgumentException(
                    decodeValue(ViewConfiguration.getPressedStateDuration() shr 16, charArrayOf()).intern()
                )
            }
            val step = counterF + 23
            counterE = step % 128
            if (step % 2 == 0) {
                Parcelable::class.java.isAssignableFrom(ExistingByCnicModel.CurPlanDetail::class.java)
                throw NullPointerException()
            }
            // When CurPlanDetail is Parcelable, the Serializable test is skipped entirely;
            // otherwise the type must be Serializable or the method throws.
            if (!Parcelable::class.java.isAssignableFrom(ExistingByCnicModel.CurPlanDetail::class.java)) {
                val nextStep = counterE + 15
                counterF = nextStep % 128
                val serializable: Boolean
                if (nextStep % 2 != 0) {
                    Serializable::class.java.isAssignableFrom(ExistingByCnicModel.CurPlanDetail::class.java)
                    throw ArithmeticException("/ by zero")
                } else {
                    serializable = Serializable::class.java.isAssignableFrom(ExistingByCnicModel.CurPlanDetail::class.java)
                }
                if (!serializable) {
                    throw UnsupportedOperationException(
                        ExistingByCnicModel.CurPlanDetail::class.java.name +
                            decodeValue(ViewConfiguration.getTapTimeout() shr 16, charArrayOf()).intern()
                    )
                }
            }
            // PointF.length(0, 0) is 0, so lengthSign is 0 and the lookup key is decoded with
            // argument 0.
            val length = PointF.length(0.0f, 0.0f)
            val lengthSign = if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1
            // The generic get is unchecked, so it returns null both when the key is absent and
            // when null was stored; both cases end in the exception below.
            val curPlanDetails = savedStateHandle.get<ExistingByCnicModel.CurPlanDetail>(
                decodeValue(lengthSign, charArrayOf()).intern()
            )
            if (curPlanDetails != null) {
                val args = PolicyDocumentFragmentArgs(curPlanDetails)
                val lastStep = counterF + 33
                counterE = lastStep % 128
                if (lastStep % 2 == 0) {
                    throw NullPointerException()
                }
                return args
            }
            throw IllegalArgumentException(
                decodeValue(android.os.Process.getGidForName("") + 1, charArrayOf()).intern()
            )
        }

        // Decodes an encoded string, resolving the decoding steps by reflection
        private fun decodeValue(key: Int, chars: CharArray): String {
            val permuter = CharPermuter()
            // unpack yields a char array whose first four entries act as a repeating mask, and
            // only the entries from index 4 on become output.
            val decodedCharacters = CharPermuter.unpack(decodeKey xor 0xda446ec43d8e9a58UL.toLong(), chars, key)
            // Starting at 4 skips the mask, and offset, set to index - 4, is the position within
            // the output string.
            permuter.index = 4
            val step = mutationStep + 17
            mutationIndex = step % 128
            while (permuter.index < decodedCharacters.size) {
                val loopStep = mutationStep + 79
                mutationIndex = loopStep % 128
                permuter.offset = permuter.index - 4
                val characterIndex = permuter.index
                // Each char is XORed with mask entry index % 4, so index 5 uses entry 1; for
                // example, codes 0x41 and 0x03 give 0x42.
                val value = (decodedCharacters[permuter.index].code xor decodedCharacters[permuter.index % 4].code).toLong()
                val offset = permuter.offset.toLong()
                val currentKey = decodeKey
                val decoded: Char
                try {
                    // MethodLookup.cached returns a previously resolved Method for this id, so
                    // resolve runs only on a cache miss; the method is static, takes three longs
                    // and returns a Char.
                    var method = MethodLookup.cached(-212998403)
                    if (method == null) {
                        // Resolves with argument values that the matching call in ArgsDecoder also
                        // produces: resolveSize(0, 0) is 0, giving 106, and TextUtils.indexOf on
                        // an empty string is -1, giving 6.
                        method = MethodLookup.resolve(
                            106 - View.resolveSize(0, 0),
                            5 - TextUtils.indexOf("", '0', 0, 0),
                            (53785 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                            1294041955,
                            false,
                            decodeBytes(0, 0, 0),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!
                            )
                        )
                    }
                    decoded = (method as Method).invoke(null, value, offset, currentKey) as Char
                } catch (throwable: Throwable) {
                    // Reflection wraps the invoked method's exception, so its cause is rethrown
                    // when present and the original throwable otherwise.
                    throw throwable.cause ?: throwable
                }
                // Only indices 4 and above are overwritten, so the four mask entries stay intact
                // for later iterations.
                decodedCharacters[characterIndex] = decoded
                try {
                    // The loop never moves permuter.index itself, so it relies on this call, which
                    // receives the permuter twice, to move it forward and end the loop.
                    var method = MethodLookup.cached(1863778244)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            60 - Color.red(0),
                            6 - TextUtils.getCapsMode("", 0, 0),
                            (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 43248).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, permuter, permuter)
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }
            }
            // Drops the four mask chars; an unpacked array of exactly four chars gives an empty
            // string.
            return String(decodedCharacters, 4, decodedCharacters.size - 4)
        }

        /**
         * With count 0, length is 0, so the loop writes result[0] as 67 - base * 3 and returns
         * without reading encodedBytes; the decodeBytes(0, 0, 0) call in decodeValue therefore
         * yields a one-char string.
         */
        private fun decodeBytes(index: Int, count: Short, base: Short): String {
            val length = count * 2
            var position = index * 3 + 4
            var value = 67 - base * 3
            val source = encodedBytes
            val result = ByteArray(length + 1)
            var i = 0
            if (source == null) {
                value += position
                position++
            }
            while (true) {
                result[i] = value.toByte()
                if (i == length) {
                    // This java.lang.String constructor uses the given int as the high byte of
                    // every char, here 0, so each byte becomes a char from 0 to 255 with no
                    // charset decoding.
                    return java.lang.String(result, 0).toString()
                }
                value += source[position]
                position++
                i++
            }
        }
    }
}

// Holds the decoding key and control-flow counters of PolicyDocumentFragmentArgs
private object ArgsDecoder {
    private val encodedBytes = byteArrayOf()
    private const val encodedLength = 115
    private var mutationIndex = 0
    private var mutationStep = 1
    /**
     * flowCounter and flowState are public so that PolicyDocumentFragmentArgs methods can advance
     * them; the methods read and write them in turn, each storing a value modulo 128.
     */
    var flowCounter = 0
    var flowState = 1
    private var initCounter = 0
    private var initState = 1
    private var decodeKey = 0L

    /**
     * Runs once on the first access to ArgsDecoder, so decodeKey is set before any decodeValue
     * call can read it.
     */
    init {
        initDecodeKey()
        val step = initCounter + 35
        initState = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    private fun initDecodeKey() {
        decodeKey = 8022170790336974321L
    }

    // Decodes an encoded string, resolving the decoding steps by reflection
    fun decodeValue(key: Int, chars: CharArray): String {
        val permuter = CharPermuter()
        // Follows the same algorithm as the companion's decodeValue but with this object's key, so
        // the same inputs can give different strings here.
        val decodedCharacters = CharPermuter.unpack(decodeKey xor 0xda446ec43d8e9a58UL.toLong(), chars, key)
        permuter.index = 4
        val step = mutationStep + 57
        mutationIndex = step % 128
        while (permuter.index < decodedCharacters.size) {
            val loopStep = mutationStep + 85
            mutationIndex = loopStep % 128
            permuter.offset = permuter.index - 4
            val characterIndex = permuter.index
            val value = (decodedCharacters[permuter.index].code xor decodedCharacters[permuter.index % 4].code).toLong()
            val offset = permuter.offset.toLong()
            val currentKey = decodeKey
            val decoded: Char
            try {
                var method = MethodLookup.cached(-212998403)
                if (method == null) {
                    // Gives the same values as the companion's lookup: the maximum key code
                    // shifted right by 16 is 0, giving 106, and thread time compared to -1 is 1,
                    // giving 6 and the char 53785.
                    method = MethodLookup.resolve(
                        (KeyEvent.getMaxKeyCode() shr 16) + 106,
                        SystemClock.currentThreadTimeMillis().compareTo(-1L) + 5,
                        (53786 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(),
                        1294041955,
                        false,
                        decodeBytes(0, 0, 0),
                        arrayOf<Class<*>>(
                            Long::class.javaPrimitiveType!!,
                            Long::class.javaPrimitiveType!!,
                            Long::class.javaPrimitiveType!!
                        )
                    )
                }
                decoded = (method as Method).invoke(null, value, offset, currentKey) as Char
            } catch (throwable: Throwable) {
                throw throwable.cause ?: throwable
            }
            decodedCharacters[characterIndex] = decoded
            try {
                var method = MethodLookup.cached(1863778244)
                if (method == null) {
                    // On an empty string, getOffsetAfter and getOffsetBefore at offset 0 both
                    // return 0, and the degree conversion of 0 is 0.0, so the arguments are 60, 6
                    // and the char 43249, matching the companion.
                    val nameIndex = TextUtils.getOffsetAfter("", 0) + 60
                    val nameLength = TextUtils.getOffsetBefore("", 0) + 6
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val degreesSign = if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1
                    method = MethodLookup.resolve(
                        nameIndex,
                        nameLength,
                        (43249 - degreesSign).toChar(),
                        -780494246,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, permuter, permuter)
            } catch (throwable: Throwable) {
                throw throwable.cause ?: throwable
            }
        }
        return String(decodedCharacters, 4, decodedCharacters.size - 4)
    }

    /**
     * Takes its parameters in a different order from the companion's version, but decodeBytes(0,
     * 0, 0) still gives length 0 and a single byte of 67 - base * 2.
     */
    private fun decodeBytes(base: Short, index: Short, count: Int): String {
        var value = 67 - base * 2
        var position = index * 4 + 4
        val length = count * 4
        val source = encodedBytes
        val result = ByteArray(length + 1)
        var i = 0
        if (source == null) {
            value = length - position
            position++
        }
        // This loop subtracts each source byte where the companion's adds it, so equal inputs with
        // count above 0 would produce different strings.
        while (true) {
            result[i] = value.toByte()
            if (i == length) {
                return java.lang.String(result, 0).toString()
            }
            i++
            value -= source[position]
            position++
        }
    }
}
