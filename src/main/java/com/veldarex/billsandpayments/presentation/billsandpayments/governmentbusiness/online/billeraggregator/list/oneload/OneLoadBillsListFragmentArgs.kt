/*
 * Carries a single BillAggregatorNavModel as navigation arguments and converts it to and from a
 * Bundle or a SavedStateHandle under a key rebuilt at run time. toBundle and toSavedStateHandle
 * pick Parcelable or Serializable storage from the model's class. fromBundle and
 * fromSavedStateHandle reverse this, throwing IllegalArgumentException when the key is absent or
 * the stored value is null. Keys and messages come from decodeBytes on the instance side and
 * decodeKeyed on the factory side; both draw on companion tables set up once in the companion init
 * and on helper methods fetched reflectively by numeric id. Most methods also advance companion
 * counters kept modulo 128, so every instance shares and alters that state.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.oneload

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
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.reflect.IntHolder
import app.reflect.IntPair
import app.reflect.MethodLookup
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain.BillAggregatorNavModel
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Implements NavArgs by wrapping one model; hashing, copying and the equality of two distinct
 * instances all go through that model.
 */
class OneLoadBillsListFragmentArgs(
    model: BillAggregatorNavModel
) : NavArgs {
    /**
     * Backing field for the public model getter; the constructor argument is stored as given, and
     * every other member reads this field rather than the getter.
     */
    private val navModel: BillAggregatorNavModel = model

    val model: BillAggregatorNavModel
        get() {
            // The parity of branchSeed + 63 decides whether the getter returns or throws
            // ArithmeticException; with branchSeed still at 1, step is 64, branchState becomes 64
            // and, as 64 is even, the model is returned.
            val step = branchSeed + 63
            branchState = step % 128
            val value = this.navModel
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return value
        }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The storage type is chosen from the model class itself, not the instance, and Parcelable
        // is tried first, so a class implementing both is written with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
            // The key comes from decodeBytes and is interned, giving the canonical pooled String;
            // the cast cannot fail on this branch because the class check above already passed.
            result.putParcelable(decodeBytes(byteArrayOf(), null, 127 - (ViewConfiguration.getTouchSlop() shr 8), null).intern(), this.navModel as Parcelable)
            // The counter step after writing decides by parity whether the filled Bundle is
            // returned or a NullPointerException is thrown instead.
            val step = branchState + 41
            branchSeed = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        } else if (Serializable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
            val step = branchState + 73
            branchSeed = step % 128
            result.putSerializable(decodeBytes(byteArrayOf(), null, TextUtils.lastIndexOf("", '0') + 128, null).intern(), this.navModel as Serializable)
        } else {
            // Reached only when the model class is neither Parcelable nor Serializable; the
            // message is the class name followed by a decoded suffix.
            throw UnsupportedOperationException(BillAggregatorNavModel::class.java.name +
                    decodeBytes(byteArrayOf(), null, 126 - ExpandableListView.getPackedPositionChild(0L), null).intern())
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Mirrors toBundle but stores into a fresh SavedStateHandle through set, with the same
        // Parcelable-then-Serializable precedence.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
            val step = branchSeed + 25
            branchState = step % 128
            result.set(decodeBytes(byteArrayOf(), null, MotionEvent.axisFromString("") + 128, null).intern(), this.navModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
            val step = branchState + 119
            branchSeed = step % 128
            // The Serializable key depends on the parity of branchState + 119: the even and odd
            // branches call decodeBytes with differently computed offsets.
            val key = if (step % 2 == 0) {
                decodeBytes(byteArrayOf(), null, 100 shr Drawable.resolveOpacity(0, 1), null)
            } else {
                decodeBytes(byteArrayOf(), null, 127 - Drawable.resolveOpacity(0, 0), null)
            }
            result.set(key.intern(), this.navModel as Serializable)
        } else {
            throw UnsupportedOperationException(BillAggregatorNavModel::class.java.name +
                    decodeBytes(byteArrayOf(), null, 127 - Color.green(0), null).intern())
        }
        return result
    }

    override fun toString(): String {
        // The text is a decoded prefix, the model's own toString and a decoded suffix; the two
        // decodeBytes calls differ in input bytes and in offset.
        val text = decodeBytes(byteArrayOf(), null, TextUtils.indexOf("", '0', 0, 0) + 128, null).intern() + this.navModel +
             decodeBytes(byteArrayOf(-98), null, (ViewConfiguration.getEdgeSlop() shr 16) + 127, null).intern()
        val step = branchSeed + 69
        branchState = step % 128
        if (step % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return text
    }

    override fun hashCode(): Int {
        // Returns the model's hash code, so it agrees with equals, which also compares only the
        // model; with branchState at 0 both steps, 91 and 93, are odd and the hash is returned.
        val step = branchState + 91
        branchSeed = step % 128
        if (step % 2 == 0) {
            this.navModel.hashCode()
            throw NullPointerException()
        }
        val result = this.navModel.hashCode()
        val nextStep = branchState + 93
        branchSeed = nextStep % 128
        if (nextStep % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        // seed is a snapshot of branchSeed; with branchSeed at 1, an identity match gives 1 + 55 =
        // 56, which is even, so true is returned.
        var seed = branchSeed
        branchState = (seed + 3) % 128
        if (this === other) {
            seed += 55
            branchState = seed % 128
            return seed % 2 == 0
        }
        // Any other type, null included, returns false.
        if (other !is OneLoadBillsListFragmentArgs) {
            seed += 83
            branchState = seed % 128
            return false
        }
        // Distinct instances are equal only when their models are equal under
        // BillAggregatorNavModel.equals.
        if (this.navModel != other.navModel) {
            val step = branchState + 109
            branchSeed = step % 128
            return false
        }
        return true
    }

    /**
     * The default argument keeps the current model, so copy() yields a new instance wrapping the
     * same model reference; with branchState at 0 the step is 15, odd, and the copy is returned.
     */
    fun copy(model: BillAggregatorNavModel = this.navModel): OneLoadBillsListFragmentArgs {
        val args = OneLoadBillsListFragmentArgs(model)
        val step = branchState + 15
        branchSeed = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return args
    }

    /**
     * Destructuring support returning the model; branchSeed is written twice, and only the second
     * value, state + 27, decides by parity whether the model is returned.
     */
    operator fun component1(): BillAggregatorNavModel {
        val state = branchState
        branchSeed = (state + 75) % 128
        val value = this.navModel
        val step = state + 27
        branchSeed = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    companion object {
        /**
         * Key table for decodeBytes; each call transforms a local copy and never writes the
         * transformed characters back here.
         */
        private var keyChars: CharArray? = null
        /**
         * Mode flags choosing which input array decodeBytes reads; both are set in
         * initDecoderTables, and decodeFromBytes is checked first.
         */
        private var decodeFromChars = false
        /**
         * Passed through a reflected helper to produce the value subtracted from each key
         * character in decodeBytes.
         */
        private var keyOffset = 0
        private var decodeFromBytes = false
        private val nameBytes: ByteArray? = byteArrayOf()
        private val nameSeed = 94
        private var byteDecodeState = 0
        private var byteDecodeSeed = 1
        /**
         * Counter pairs kept modulo 128; each method adds a constant to one value of a pair,
         * stores the result in the other and uses its parity to pick a branch.
         */
        private var branchState = 0
        private var branchSeed = 1
        private var initState = 0
        private var initSeed = 1

        /**
         * Source bytes for decodeLiteral; every decodeLiteral call in this file returns before
         * reading them.
         */
        private val encodedData: ByteArray? = byteArrayOf()
        private val encodedLength: Int = 67
        private var decodeState = 0
        private var decodeSeed = 1
        /**
         * Counter pair for the factory methods and decodeKeyed branching, kept modulo 128 like the
         * others.
         */
        private var accessCounter: Int = 0
        private var coroutineCounter: Int = 1
        /**
         * Character table read by decodeKeyed, indexed from p0 onward.
         */
        private var charSource: CharArray = charArrayOf()
        /**
         * Fixed 64-bit input passed to the mixing helper for every character decodeKeyed produces.
         */
        private var longSeed = 8948363583330824232L

        /**
         * Runs once when the companion is first loaded, so the decoder tables are set before any
         * decode call; with initSeed at 1 the step is 50, even, and initialization finishes
         * without throwing.
         */
        init {
            initDecoderTables()
            val step = initSeed + 49
            initState = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Sets the key table, the key offset and both mode flags together; decodeBytes reads all
         * four.
         */
        private fun initDecoderTables() {
            keyChars = charArrayOf()
            keyOffset = 2083946265
            decodeFromChars = true
            decodeFromBytes = true
        }

        @JvmStatic
        fun fromBundle(bundle: Bundle): OneLoadBillsListFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal the app's Parcelable model class
            // when the value is read.
            bundle.classLoader = OneLoadBillsListFragmentArgs::class.java.classLoader
            // The lookup key is rebuilt by decodeKeyed on each call; a missing key raises
            // IllegalArgumentException with a decoded message.
            val key = decodeKeyed(ViewConfiguration.getScrollBarFadeDuration() shr 16, (SystemClock.elapsedRealtime().compareTo(0L) + 33092).toChar(), 5 - (ViewConfiguration.getJumpTapTimeout() shr 16)).intern()
            if (!bundle.containsKey(key)) {
                throw IllegalArgumentException(decodeKeyed(134 - Drawable.resolveOpacity(0, 0), ((ViewConfiguration.getScrollBarSize() shr 8) + 52374).toChar(), Color.argb(0, 0, 0, 0) + 78).intern())
            }
            val step = coroutineCounter + 65
            accessCounter = step % 128
            // The model class must be Parcelable or Serializable, matching the write side;
            // otherwise UnsupportedOperationException is thrown before the bundle is read.
            if (!Parcelable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
                val typeStep = accessCounter + 41
                coroutineCounter = typeStep % 128
                if (!Serializable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
                    throw UnsupportedOperationException(BillAggregatorNavModel::class.java.name +
                            decodeKeyed(5 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 14706).toChar(), 62 - ExpandableListView.getPackedPositionGroup(0L)).intern())
                }
            }
            // The nullable cast throws ClassCastException if a value of another type sits under
            // the key, while a present but null value becomes IllegalArgumentException through the
            // elvis branch.
            val model = bundle.get(decodeKeyed(Color.blue(0), (TextUtils.indexOf("", '0') + 33094).toChar(), 5 - (ViewConfiguration.getFadingEdgeLength() shr 16)).intern()) as BillAggregatorNavModel?
                ?: throw IllegalArgumentException(decodeKeyed(68 - SystemClock.elapsedRealtimeNanos().compareTo(0L), (12691 - (Process.myPid() shr 22)).toChar(), (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 67).intern())
            val args = OneLoadBillsListFragmentArgs(model)
            val resultStep = accessCounter + 65
            coroutineCounter = resultStep % 128
            // The final counter parity decides whether the new instance is returned or
            // ArithmeticException is thrown.
            if (resultStep % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return args
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OneLoadBillsListFragmentArgs {
            val step = coroutineCounter + 123
            accessCounter = step % 128
            // Same three-stage check as fromBundle, against a SavedStateHandle: key present, model
            // class storable, stored value non-null.
            val key = decodeKeyed(ViewConfiguration.getDoubleTapTimeout() shr 16, (Process.getElapsedCpuTime().compareTo(0L) + 33092).toChar(), TextUtils.getOffsetBefore("", 0) + 5).intern()
            if (!savedStateHandle.contains(key)) {
                val friction = ViewConfiguration.getScrollFriction()
                // frictionSign is -1, 0 or 1 by comparison with zero and feeds the char argument
                // of the message decode.
                val frictionSign = if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1
                throw IllegalArgumentException(decodeKeyed(ImageFormat.getBitsPerPixel(0) + 135, (52375 - frictionSign).toChar(), 78 - View.combineMeasuredStates(0, 0)).intern())
            }
            if (!Parcelable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
                val typeStep = accessCounter + 125
                coroutineCounter = typeStep % 128
                if (!Serializable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
                    val friction = ViewConfiguration.getScrollFriction()
                    val frictionSign = if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1
                    throw UnsupportedOperationException(BillAggregatorNavModel::class.java.name +
                            decodeKeyed(5 - View.combineMeasuredStates(0, 0), (14706 - TextUtils.getOffsetAfter("", 0)).toChar(), frictionSign + 61).intern())
                }
            }
            val maxVolume = AudioTrack.getMaxVolume()
            val volumeSign = if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1
            val model = savedStateHandle.get<BillAggregatorNavModel>(decodeKeyed(1 - volumeSign, ((ViewConfiguration.getWindowTouchSlop() shr 8) + 33093).toChar(), (Process.myPid() shr 22) + 5).intern())
                ?: throw IllegalArgumentException(decodeKeyed(212 - (Process.myPid() shr 22), (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1).toChar(), 66 - (ViewConfiguration.getPressedStateDuration() shr 16)).intern())
            val args = OneLoadBillsListFragmentArgs(model)
            val resultStep = coroutineCounter + 71
            // Unlike fromBundle, this last counter step has no parity check, so the instance is
            // always returned once the checks pass.
            accessCounter = resultStep % 128
            return args
        }

        // Rebuilds a string from the key table; the per-character helpers are resolved reflectively.
        private fun decodeBytes(bytes: ByteArray, ints: IntArray?, offset: Int, chars: CharArray?): String {
            // pair carries the current index and the length; in the byte and char loops below the
            // reflected helper receiving it is the only thing that moves the index, so those loops
            // end only if it does.
            val pair = IntPair()
            var key = keyChars
            if (key != null) {
                // Each key character is passed as an int to a helper fetched by id, falling back
                // to MethodLookup.resolve when the cache yields null; the results form a fresh
                // array used only for this call.
                val length = key.size
                val transformed = CharArray(length)
                val step = byteDecodeSeed + 123
                byteDecodeState = step % 128
                for (index in 0 until length) {
                    val c = key[index]
                    transformed[index] = try {
                        var method = MethodLookup.getCached(884647761)
                        if (method == null) {
                            val packed = ExpandableListView.getPackedPositionForGroup(0)
                            method = MethodLookup.resolve(48 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                packed.compareTo(0L) + 6,
                                View.MeasureSpec.makeMeasureSpec(0, 0).toChar(), -1965636913, false, "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a helper's own exception in InvocationTargetException;
                        // rethrowing the cause surfaces that original exception, and any other
                        // failure is rethrown unchanged.
                        throw e.cause ?: e
                    }
                }
                key = transformed
            }
            // keyValue is computed once per call from keyOffset and subtracted from every
            // looked-up key character below.
            val keyValue = try {
                var method = MethodLookup.getCached(-527748713)
                if (method == null) {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val degreesSign = if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1
                    val flag: Byte = 1
                    val zero = (flag - 1).toByte()
                    method = MethodLookup.resolve(TextUtils.indexOf("", '0') + 536, degreesSign + 3,
                        (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(), 1592218633, false,
                        buildName(flag, zero.toShort(), zero), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                }
                (method as Method).invoke(null, keyOffset) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // With decodeFromBytes set, input is read back to front: for bytes [3, 7] and offset
            // 10, out[0] uses key[17] and out[1] uses key[13], each minus keyValue.
            if (decodeFromBytes) {
                val step = byteDecodeSeed + 25
                byteDecodeState = step % 128
                pair.length = bytes.size
                val out = CharArray(pair.length)
                pair.index = 0
                val nextStep = byteDecodeSeed + 25
                byteDecodeState = nextStep % 128
                while (pair.index < pair.length) {
                    // Signed bytes are widened before the offset is added, so a negative byte
                    // lowers the index; an index outside key throws
                    // ArrayIndexOutOfBoundsException.
                    out[pair.index] = (key!![bytes[pair.length - 1 - pair.index] + offset].code - keyValue).toChar()
                    try {
                        var method = MethodLookup.getCached(-986271398)
                        if (method == null) {
                            val cpuTime = Process.getElapsedCpuTime()
                            val zero: Byte = 0
                            method = MethodLookup.resolve(297 - cpuTime.compareTo(0L), 6 - TextUtils.getTrimmedLength(""),
                                TextUtils.getTrimmedLength("").toChar(), 2069550276, false,
                                buildName(zero, zero.toShort(), zero), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, pair, pair)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(out)
            }
            // The char path mirrors the byte path but subtracts offset from each char code instead
            // of adding it, and requires chars to be non-null.
            if (decodeFromChars) {
                val source = chars!!
                pair.length = source.size
                val out = CharArray(pair.length)
                pair.index = 0
                while (pair.index < pair.length) {
                    out[pair.index] = (key!![source[pair.length - 1 - pair.index].code - offset].code - keyValue).toChar()
                    try {
                        var method = MethodLookup.getCached(-986271398)
                        if (method == null) {
                            val zero: Byte = 0
                            method = MethodLookup.resolve(TextUtils.lastIndexOf("", '0') + 297,
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 6,
                                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(), 2069550276, false,
                                buildName(zero, zero.toShort(), zero), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, pair, pair)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(out)
            }
            val source = ints!!
            pair.length = source.size
            val out = CharArray(pair.length)
            restart@ while (true) {
                pair.index = 0
                while (pair.index < pair.length) {
                    // The int path branches on byteDecodeState + 81: an odd step writes the
                    // character from the reversed position and advances locally, while an even
                    // step writes one character and restarts the scan at index 0.
                    val step = byteDecodeState + 81
                    byteDecodeSeed = step % 128
                    if (step % 2 == 0) {
                        out[pair.index] = (key!![source[pair.length * pair.index] ushr offset].code ushr keyValue).toChar()
                        continue@restart
                    }
                    out[pair.index] = (key!![source[pair.length - 1 - pair.index] - offset].code - keyValue).toChar()
                    pair.index++
                }
                return String(out)
            }
        }

        /**
         * Produces 1 - b1 * 3 bytes: the first is 116 - b * 4, and each later one adds the next
         * nameBytes entry, starting at index 4 - s * 2. With b1 of 0, as in every call in this
         * file, the result is one character and nameBytes is never read.
         */
        private fun buildName(b: Byte, s: Short, b1: Byte): String {
            var value = 116 - b * 4
            val source = nameBytes
            val length = 1 - b1 * 3
            var position = 3 - s * 2
            val result = ByteArray(length)
            if (source == null) {
                value = length + value
            }
            var index = 0
            while (true) {
                position++
                result[index] = value.toByte()
                if (++index == length) {
                    // java.lang.String(bytes, hibyte) builds each char as hibyte shifted left 8
                    // bits OR the byte's low 8 bits, so with hibyte 0 each byte maps to a char
                    // code from 0 to 255.
                    return java.lang.String(result, 0).toString()
                }
                value += source!![position]
            }
        }

        // Rebuilds a string from the key table; the per-character helpers are resolved reflectively.
        private fun decodeKeyed(p0: Int, p1: Char, p2: Int): String {
            // Two passes: the first fills result with one mixed Long per position and the second
            // narrows each Long to a Char; both loops depend on the reflected helper taking holder
            // to advance holder.index.
            val holder = IntHolder()
            val result = LongArray(p2)
            holder.index = 0
            while (true) {
                if (holder.index >= p2) {
                    val charArray2 = CharArray(p2)
                    holder.index = 0
                    val step = decodeSeed + 37
                    decodeState = step % 128
                    while (holder.index < p2) {
                        val outStep = decodeState + 49
                        decodeSeed = outStep % 128
                        if (outStep % 2 == 0) {
                            charArray2[holder.index] = result[holder.index].toInt().toChar()
                            try {
                                var method = MethodLookup.getCached(-1087935850)
                                if (method == null) {
                                    val b: Byte = -1
                                    val b1 = (b + 1).toByte()
                                    method = MethodLookup.resolve((ViewConfiguration.getScrollDefaultDelay() shr 16) + 414,
                                        10 - (ViewConfiguration.getTapTimeout() shr 16), Color.red(0).toChar(), 21696264, false,
                                        decodeLiteral(b.toShort(), b1.toInt(), b1.toInt()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, holder, holder)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            throw NullPointerException()
                        }
                        // Narrowing keeps only the low 16 bits of the Long, so any higher bits
                        // produced by the mixer are dropped.
                        charArray2[holder.index] = result[holder.index].toInt().toChar()
                        try {
                            var method = MethodLookup.getCached(-1087935850)
                            if (method == null) {
                                val b: Byte = -1
                                val b1 = (b + 1).toByte()
                                method = MethodLookup.resolve((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 414,
                                    9 - ExpandableListView.getPackedPositionChild(0L),
                                    (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(), 21696264, false,
                                    decodeLiteral(b.toShort(), b1.toInt(), b1.toInt()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, holder, holder)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    return String(charArray2)
                }
                // The parity of decodeSeed + 7 picks between two per-character branches; both call
                // the same helper ids and differ in how the charSource position is formed.
                val step = decodeSeed + 7
                decodeState = step % 128
                if (step % 2 != 0) {
                    val index = holder.index
                    val keyChar = charSource[p0 / index]
                    val charValue = try {
                        var method = MethodLookup.getCached(-723015336)
                        if (method == null) {
                            val length = PointF.length(0.0f, 0.0f)
                            val lengthSign = if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1
                            val b: Byte = -1
                            val b1 = (b + 3).toByte()
                            method = MethodLookup.resolve(lengthSign + 112, Process.getGidForName("") + 7,
                                View.MeasureSpec.getMode(0).toChar(), 1787546822, false,
                                decodeLiteral(b.toShort(), b1.toInt(), (b1 - 2).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, keyChar.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val mixed = try {
                        var method = MethodLookup.getCached(-1106379734)
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val fractionSign = if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1
                            val b: Byte = -1
                            val b1 = (-b).toByte()
                            method = MethodLookup.resolve(View.getDefaultSize(0, 0) + 535,
                                (ViewConfiguration.getScrollBarSize() shr 8) + 3, fractionSign.toChar(), 6396340, false,
                                decodeLiteral(b.toShort(), b1.toInt(), (b1 - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!,
                                    Long::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, charValue, index.toLong(), longSeed, p1.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    result[index] = mixed
                    try {
                        var method = MethodLookup.getCached(-1087935850)
                        if (method == null) {
                            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            method = MethodLookup.resolve(414 - View.resolveSize(0, 0), 9 - packed.compareTo(0L),
                                (Process.myTid() shr 22).toChar(), 21696264, false,
                                decodeLiteral(b.toShort(), b1.toInt(), b1.toInt()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // The charSource character at p0 + index becomes a Long through one helper and
                    // is then combined with the index, longSeed and the code of p1 by a second
                    // helper taking three longs and an int.
                    val index = holder.index
                    val keyChar = charSource[p0 + index]
                    val charValue = try {
                        var method = MethodLookup.getCached(-723015336)
                        if (method == null) {
                            val friction = ViewConfiguration.getScrollFriction()
                            val frictionSign = if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1
                            val b: Byte = -1
                            val b1 = (b + 3).toByte()
                            method = MethodLookup.resolve(TextUtils.lastIndexOf("", '0', 0, 0) + 113, frictionSign + 5,
                                (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(), 1787546822, false,
                                decodeLiteral(b.toShort(), b1.toInt(), (b1 - 2).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, keyChar.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val mixed = try {
                        var method = MethodLookup.getCached(-1106379734)
                        if (method == null) {
                            val b: Byte = -1
                            val b1 = (-b).toByte()
                            method = MethodLookup.resolve(534 - TextUtils.lastIndexOf("", '0'),
                                (ViewConfiguration.getScrollBarSize() shr 8) + 3, TextUtils.getTrimmedLength("").toChar(),
                                6396340, false, decodeLiteral(b.toShort(), b1.toInt(), (b1 - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!,
                                    Long::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, charValue, index.toLong(), longSeed, p1.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The mixed value is stored before the index helper runs, so result[index]
                    // lines up with the character read at p0 + index.
                    result[index] = mixed
                    try {
                        var method = MethodLookup.getCached(-1087935850)
                        if (method == null) {
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            method = MethodLookup.resolve(View.getDefaultSize(0, 0) + 414,
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 10,
                                View.combineMeasuredStates(0, 0).toChar(), 21696264, false,
                                decodeLiteral(b.toShort(), b1.toInt(), b1.toInt()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
        }

        /**
         * Builds p2 * 4 + 1 bytes: the first is 109 - p1 * 2, and each later one is the previous
         * minus encodedData[p0 + 5 + k] for the k-th step. Every call in this file passes p2 of 0,
         * so one byte is returned through the same hibyte-0 String constructor as buildName.
         */
        private fun decodeLiteral(p0: Short, p1: Int, p2: Int): String {
            var x = p0 + 4
            val last = p2 * 4
            var dict = 109 - p1 * 2
            val src = encodedData
            val temp = ByteArray(last + 1)
            if (src == null) {
                dict = -dict + last
            }
            var i = 0
            while (true) {
                temp[i] = dict.toByte()
                if (i == last) {
                    return java.lang.String(temp, 0).toString()
                }
                x++
                val b = src!![x]
                i++
                dict = -b + dict
            }
        }
    }
}
