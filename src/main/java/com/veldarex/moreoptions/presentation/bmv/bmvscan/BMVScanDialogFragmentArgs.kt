/*
 * Carries one BmvConsumerProductModel as the navigation argument of the scan dialog, and moves it
 * in and out of a Bundle or SavedStateHandle under a key string that is built at run time instead
 * of written as a literal. fromBundle and fromSavedStateHandle check three things before wrapping
 * the value: the key is present, the model type is Parcelable or Serializable, and the value is
 * non-null. toBundle and toSavedStateHandle do the reverse. Key and message strings come from two
 * companion decoders, decode for the instance members and decodeGrid for the factories, and each
 * resolves its arithmetic steps through MethodLookup and reflection. All members read and rewrite
 * counters held in the companion, so every instance shares that state.
 */
package com.veldarex.moreoptions.presentation.bmv.bmvscan

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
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
import com.veldarex.bmvbase.data.models.BmvConsumerProductModel
import java.io.Serializable
import java.lang.reflect.Method
import app.reflect.IntHolder
import reflect.MethodLookup
import app.reflect.ParsedFields

/**
 * Immutable holder for a single model; equals, hashCode, copy and component1 give it value
 * semantics comparable to a data class.
 */
class BMVScanDialogFragmentArgs(
    bmvConsumerProductModel: BmvConsumerProductModel
) :

    NavArgs {

    /**
     * The only instance state; every getter, conversion and comparison reads this field.
     */
    private val model: BmvConsumerProductModel = bmvConsumerProductModel

    /**
     * Returns the stored model unchanged; the arithmetic before it only rewrites the shared
     * companion counters.
     */
    val bmvConsumerProductModel: BmvConsumerProductModel
        get() {
            val counter = counterA
            val next = counter + 103
            // The % 128 keeps counterB within 0..127, because counterA starts at 0 and is itself
            // only ever assigned values reduced by % 128.
            counterB = next % 128
            val result = this.model
            val after = counter + 11
            counterB = after % 128
            if (after % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }

    companion object {

        // State of the key decoder used by the instance members
        private val nameBytes: ByteArray? = byteArrayOf()
        /**
         * Counter pair that decode rewrites on each call and loop pass, always reduced modulo 128.
         */
        private var decodeCounterA: Int = 0
        private var decodeCounterB: Int = 1
        /**
         * Counters shared by every instance member of every instance; they carry no per-object
         * data.
         */
        private var counterA: Int = 0
        private var counterB: Int = 1
        /**
         * Counters used only by the companion initializer.
         */
        private var initCounterA: Int = 0
        private var initCounterB: Int = 1
        /**
         * lateinit, so reading it before initKeys runs throws
         * UninitializedPropertyAccessException; the init block assigns it when the companion is
         * first loaded.
         */
        private lateinit var encodedChars: CharArray
        /**
         * Passed as the third argument of the second reflective step in decode, so a change here
         * alters every key that decode produces.
         */
        private var stringKey: Long = 0L

        // State of the key decoder used by the factory members
        private val gridNameBytes: ByteArray? = byteArrayOf()
        /**
         * Counter pair that decodeGrid rewrites while it processes pairs and characters.
         */
        private var gridDecodeCounterA: Int = 0
        private var gridDecodeCounterB: Int = 1
        /**
         * Counters rewritten by fromBundle and fromSavedStateHandle.
         */
        private var gridCounterA: Int = 0
        private var gridCounterB: Int = 1
        /**
         * Nullable alphabet for decodeGrid; when it is null the mapping pass is skipped and
         * alphabet stays null inside decodeGrid.
         */
        private var gridChars: CharArray? = charArrayOf()
        /**
         * Raw value that decodeGrid maps through the same reflective char step to get the grid
         * width used in every row*width+column index.
         */
        private var gridWidth: Char = '\u0cf0'

        init {
            // Must come first so that encodedChars and stringKey are set before any instance
            // member calls decode.
            initKeys()
            val next = initCounterB + 23
            initCounterA = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic

        fun fromBundle(bundle: Bundle): BMVScanDialogFragmentArgs {
            // Sets the class loader on the bundle so that the stored Parcelable or Serializable
            // model class can be resolved when get unparcels it.
            bundle.setClassLoader(BMVScanDialogFragmentArgs::class.java.classLoader)
            val scrollFriction = ViewConfiguration.getScrollFriction()
            // The length argument is compareTo(0L) + 22, and compareTo only returns -1, 0 or 1, so
            // the decoded key has 21 to 23 characters; the byte key is 42 minus the sign of the
            // scroll friction, so 41 to 43.
            if (bundle.containsKey((decodeGrid(charArrayOf(),
                        ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 22,
                        (42 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toByte())).intern())) {
                val next = gridCounterB + 5
                gridCounterA = next % 128
                // Types that are neither Parcelable nor Serializable cannot live in a Bundle, so
                // the code stops with UnsupportedOperationException before it reads anything.
                if (!Parcelable::class.java.isAssignableFrom(BmvConsumerProductModel::class.java) &&

                    !Serializable::class.java.isAssignableFrom(BmvConsumerProductModel::class.java)) {
                    throw UnsupportedOperationException(
                        BmvConsumerProductModel::class.java.name +

                            decodeGrid(charArrayOf(), 62 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                (22 - KeyEvent.getDeadChar(0, 0)).toByte()).intern())

                }
                // A stored null or a value under a different key both reach the elvis branch and
                // raise IllegalArgumentException; a stored value of another type fails at the cast
                // with ClassCastException.
                val bmvConsumerProductModel =

                    bundle.get((decodeGrid(charArrayOf(), ImageFormat.getBitsPerPixel(0) + 24,
                                (Color.argb(0, 0, 0, 0) + 41).toByte())).intern()) as BmvConsumerProductModel?
                        ?: throw IllegalArgumentException((decodeGrid(charArrayOf(), 84 -
                                TextUtils.indexOf("", '0', 0),

                            (110 - TextUtils.indexOf("", "", 0, 0)).toByte())).intern())
                // Wraps the model without copying it, so the caller and these args share one
                // instance.
                val args = BMVScanDialogFragmentArgs(bmvConsumerProductModel)
                val after = gridCounterB + 71
                gridCounterA = after % 128
                if (after % 2 != 0) {
                    throw NullPointerException()
                }
                return args
            } else {
                // Reached when the key is missing altogether; the message string is decoded in the
                // same way as the key.
                throw IllegalArgumentException((decodeGrid(charArrayOf(), 96 - Color.argb(0, 0, 0, 0),

                    (TextUtils.getCapsMode("", 0, 0) + 10).toByte())).intern())
            }
        }

        @JvmStatic

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):

            BMVScanDialogFragmentArgs {
            // Mirrors fromBundle but checks a SavedStateHandle; here the key length is
            // Gravity.getAbsoluteGravity(0, 0) + 23.
            if (savedStateHandle.contains((decodeGrid(charArrayOf(), Gravity.getAbsoluteGravity(0, 0) + 23,
                        ((ViewConfiguration.getTapTimeout() shr 16) + 41).toByte())).intern())) {
                val next = gridCounterA + 37
                gridCounterB = next % 128
                if (next % 2 == 0) {
                    Parcelable::class.java.isAssignableFrom(BmvConsumerProductModel::class.java)
                    throw NullPointerException()
                }
                // The same type rule as fromBundle, because a SavedStateHandle can only persist
                // values that a Bundle can hold.
                if (!Parcelable::class.java.isAssignableFrom(BmvConsumerProductModel::class.java) &&

                    !Serializable::class.java.isAssignableFrom(BmvConsumerProductModel::class.java))
                        {
                    val maxVolume = AudioTrack.getMaxVolume()
                    throw UnsupportedOperationException(
                        BmvConsumerProductModel::class.java.name + decodeGrid(charArrayOf(), 61 -
                                ExpandableListView.getPackedPositionChild(0L),
                                ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 21).toByte()).intern())
                }
                val scrollFriction = ViewConfiguration.getScrollFriction()
                // The typed get does not check the stored type, so a value of another type fails
                // later, where it is used as BmvConsumerProductModel.
                val bmvConsumerProductModel =


                    savedStateHandle.get<BmvConsumerProductModel>((decodeGrid(charArrayOf(),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 24,
                            ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 40).toByte())).intern())
                        ?:

                        throw IllegalArgumentException(
                            (decodeGrid(charArrayOf(), 84 - TextUtils.getTrimmedLength(""),
                                    (TextUtils.getTrimmedLength("") + 55).toByte())).intern())
                // No class loader is set here, unlike fromBundle; the value is read as it is
                // stored in the handle.
                val args = BMVScanDialogFragmentArgs(bmvConsumerProductModel)
                val after = gridCounterA + 83
                gridCounterB = after % 128
                return args
            } else {
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                // Missing-key branch; the message comes from decodeGrid, as in fromBundle.
                throw IllegalArgumentException((decodeGrid(charArrayOf(), Color.argb(0, 0, 0, 0) + 96,
                        ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 10).toByte())).intern())
            }
        }

        /**
         * Sets the decoder inputs; decode reads both fields, and calls on encodedChars before this
         * runs fail.
         */
        private fun initKeys() {
            encodedChars = charArrayOf()
            stringKey = -6132920467815448840L
        }

        // Decodes a key string from the encoded characters, resolving the mixing steps reflectively
        private fun decode(offset: Int, key: Char, length: Int): String {
            // IntHolder is passed by reference to the third reflective call, and that call, not
            // this loop, changes index.value, so the loop ends only if the call advances it.
            val index = IntHolder()
            val values = LongArray(length)
            index.value = 0
            val next = decodeCounterB + 39
            decodeCounterA = next % 128
            // First pass: turns each encoded char into a long in two reflective steps and stores
            // it at its position.
            while (index.value < length) {
                val position = index.value
                val encoded = encodedChars[offset + position]
                val mixed = try {
                    // The method is looked up by numeric id first; loadMethod is asked only when
                    // the lookup returns null, with a name built by methodName.
                    var method = MethodLookup.lookupMethod(-723015336)
                    if (method == null) {
                        method = MethodLookup.loadMethod(
                            112 - (ViewConfiguration.getScrollBarSize() shr 8),
                            5 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                            Color.alpha(0).toChar(),
                            1787546822, false, methodName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps errors in InvocationTargetException, so rethrowing the
                    // cause surfaces the original exception to callers.
                    throw e.cause ?: e
                }
                val decoded = try {
                    var method = MethodLookup.lookupMethod(-1106379734)
                    if (method == null) {
                        method = MethodLookup.loadMethod(
                            535 - View.resolveSize(0, 0),
                            3 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                            6396340, false, methodName(1, 0, 0),
                            arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                    }
                    (method as Method).invoke(null, mixed, position.toLong(), stringKey, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The result is stored at the position read before the calls, so a later change to
                // index.value cannot shift where it lands.
                values[position] = decoded
                try {
                    var method = MethodLookup.lookupMethod(-1087935850)
                    if (method == null) {
                        method = MethodLookup.loadMethod(
                            TextUtils.lastIndexOf("", '0') + 415,
                            10 - ExpandableListView.getPackedPositionType(0L),
                            TextUtils.getOffsetBefore("", 0).toChar(),
                            21696264, false, methodName(2, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, index, index)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Second pass: keeps the low 16 bits of each long as a char; for example 0x10041
            // becomes the char with code 0x0041.
            val chars = CharArray(length)
            index.value = 0
            while (index.value < length) {
                val step = decodeCounterA + 109
                decodeCounterB = step % 128
                chars[index.value] = values[index.value].toInt().toChar()
                try {
                    // The same advancing step as the first pass, resolved by the same id, so both
                    // passes walk the indices in the same way.
                    var method = MethodLookup.lookupMethod(-1087935850)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        method = MethodLookup.loadMethod(
                            415 - SystemClock.elapsedRealtime().compareTo(0L),
                            10 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                            21696264, false, methodName(2, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, index, index)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length sets the size of the string; offset + length must stay within encodedChars,
            // or the read in the first pass throws.
            return String(chars)
        }

        // Decodes a key string pair by pair against a character grid, resolving lookups reflectively
        private fun decodeGrid(chars: CharArray, length: Int, key: Byte): String {
            // ParsedFields holds the cursor, the two characters of the current pair and the row
            // and column fields that the grid cases read and write.
            val pair = ParsedFields()
            var alphabet = gridChars
            // Every alphabet char is mapped through a reflective char-to-char step before use; the
            // stored gridChars array itself is not modified.
            if (alphabet != null) {
                val next = gridDecodeCounterB + 19
                gridDecodeCounterA = next % 128
                val size = alphabet.size
                val mapped = CharArray(size)
                for (i in 0 until size) {
                    val c = alphabet[i]
                    mapped[i] = try {
                        var method = MethodLookup.lookupMethod(1367257159)
                        if (method == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            method = MethodLookup.loadMethod(
                                TextUtils.getOffsetAfter("", 0) + 320,
                                6 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                                (TextUtils.indexOf("", "", 0) + 3213).toChar(),
                                -283978279, false, gridMethodName(0, 2, -1),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                alphabet = mapped
            }
            // Width comes from gridWidth through the same mapping step; cell k of the alphabet
            // sits at row k / width and column k % width.
            val width: Char = try {
                var method = MethodLookup.lookupMethod(1367257159)
                if (method == null) {
                    method = MethodLookup.loadMethod(
                        Drawable.resolveOpacity(0, 0) + 320,
                        KeyEvent.keyCodeFromString("") + 6,
                        (3213 - TextUtils.indexOf("", "")).toChar(),
                        -283978279, false, gridMethodName(0, 2, -1),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                }
                (method as Method).invoke(null, gridWidth.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(length)
            val pairEnd: Int
            // Odd lengths leave the last char outside the pair loop; it is decoded alone by
            // subtracting key from its code, so a length of 5 gives pairs 0-1 and 2-3 plus this
            // single char at 4.
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = (chars[pairEnd].code - key).toChar()
            } else {
                pairEnd = length
            }
            // Lengths 0 and 1 skip the pair loop, so they get no grid lookup.
            if (pairEnd > 1) {
                pair.position = 0
                while (pair.position < pairEnd) {
                    pair.first = chars[pair.position]
                    pair.second = chars[pair.position + 1].code
                    // Two equal characters in a pair skip the grid and are decoded by arithmetic
                    // with key alone, chosen by the counter's parity.
                    if (pair.first.code == pair.second) {
                        val next = gridDecodeCounterB + 1
                        gridDecodeCounterA = next % 128
                        if (next % 2 != 0) {
                            result[pair.position] = (pair.first.code / key).toChar()
                            result[pair.position ushr 1] = (pair.second * key).toChar()
                        } else {
                            result[pair.position] = (pair.first.code - key).toChar()
                            result[pair.position + 1] = (pair.second - key).toChar()
                        }
                    } else {
                        // This reflective call takes the pair and the width, returns a column, and
                        // fills the row and column fields of pair that the three cases below read.
                        val column = try {
                            var method = MethodLookup.lookupMethod(-171403031)
                            if (method == null) {
                                method = MethodLookup.loadMethod(
                                    112 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                    6 - Color.red(0),
                                    (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                                    1269103991, false, gridMethodName(0, 0, -1),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java))
                            }
                            (method as Method).invoke(null, pair, pair, width.code, pair, pair, width.code,
                                pair, pair, width.code, pair, pair, width.code, pair) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // First case: the result equals the second column; the second output cell
                        // is the second char's own cell, and another reflective call gives the
                        // first cell's index.
                        if (column == pair.secondColumn) {
                            val next = gridDecodeCounterB + 47
                            gridDecodeCounterA = next % 128
                            val first = try {
                                var method = MethodLookup.lookupMethod(-269196218)
                                if (method == null) {
                                    method = MethodLookup.loadMethod(
                                        302 - TextUtils.getCapsMode("", 0, 0),
                                        ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 5,
                                        (TextUtils.indexOf("", '0', 0) + 17107).toChar(),
                                        1368916440, false, gridMethodName(0, 3, -1),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                            Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                            Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java))
                                }
                                (method as Method).invoke(null, pair, pair, width.code, width.code, pair, pair,
                                    width.code, width.code, pair, width.code, pair) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Row-major index; with width 5, row 2 and column 3 give 2*5+3 = 13.
                            val second = pair.secondRow * width.code + pair.secondColumn
                            // alphabet is non-null only when gridChars was, so the !! requires
                            // gridChars to be set whenever this case is reached.
                            result[pair.position] = alphabet!![first]
                            result[pair.position + 1] = alphabet!![second]
                        } else if (pair.firstRow == pair.secondRow) {
                            pair.firstColumn = (pair.firstColumn + width.code - 1) % width.code
                            pair.secondColumn = (pair.secondColumn + width.code - 1) % width.code
                            val first = pair.firstRow * width.code + pair.firstColumn
                            val second = pair.secondRow * width.code + pair.secondColumn
                            result[pair.position] = alphabet!![first]
                            result[pair.position + 1] = alphabet!![second]
                        } else {
                            val first = pair.firstRow * width.code + pair.secondColumn
                            val second = pair.secondRow * width.code + pair.firstColumn
                            result[pair.position] = alphabet!![first]
                            result[pair.position + 1] = alphabet!![second]
                        }
                    }
                    // Moves forward by two, so the loop visits positions 0, 2, 4 up to pairEnd,
                    // which is always even here.
                    pair.position += 2
                }
            }
            // Final pass over every char, including an odd trailing one: each code is XORed with
            // 0x359a.
            for (i in 0 until length) {
                val next = gridDecodeCounterB + 109
                gridDecodeCounterA = next % 128
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            val decoded = String(result)
            val next = gridDecodeCounterB + 125
            gridDecodeCounterA = next % 128
            return decoded
        }

        // Builds the name of a reflectively resolved method for the instance decoder
        private fun methodName(seed: Int, offset: Int, size: Byte): String {
            // Starts from seed*2+105 and then walks the source bytes, subtracting each one, so
            // every output byte is a running difference.
            var value = seed * 2 + 105
            val source = nameBytes
            val scaled = size * 3
            var index = 3 - offset * 3
            // The array size is 1 - 3*size; size 0, as passed at every call here, gives exactly
            // one byte, so the loop returns before it reads source.
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = 0
            if (source == null) {
                value += -index
            }
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    // The deprecated String(byte[], hibyte) constructor with hibyte 0 turns each
                    // byte into the char with that unsigned low byte.
                    return java.lang.String(result, 0).toString()
                }
                index++
                position++
                value += -source!![index]
            }
        }

        // Builds the name of a reflectively resolved method for the grid decoder
        private fun gridMethodName(size: Byte, seed: Int, offset: Int): String {
            val source = gridNameBytes
            // Like methodName, but adds successive source bytes to a start of seed + 117, and
            // reads them from index offset + 5 on.
            var index = offset + 4
            var value = seed + 117
            // Size 1 - 4*size; every call passes size 0, giving a one-byte result that returns on
            // the first pass.
            val count = 1 - size * 4
            val result = ByteArray(count)
            var position = 0
            if (source == null) {
                value = index + count
            }
            while (true) {
                index++
                val nextPosition = position + 1
                result[position] = value.toByte()
                if (nextPosition == count) {
                    return java.lang.String(result, 0).toString()
                }
                val step = source!![index]
                position = nextPosition
                value += step
            }
        }
    }

     /**
      * Writes the model under the decoded key, preferring putParcelable when the model type is
      * Parcelable and using putSerializable otherwise.
      */
     fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BmvConsumerProductModel::class.java)) {
            val next = counterA + 67
            counterB = next % 128
            // The offset is currentThreadTimeMillis().compareTo(-1L) - 1; that clock is never
            // negative, so compareTo returns 1 and the offset is 0.
            result.putParcelable((decode(SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1,
                    ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 16453).toChar(),
                    TextUtils.getOffsetAfter("", 0) + 23)).intern(),
                this.model as Parcelable)
        } else

            if (java.io.Serializable::class.java.isAssignableFrom(BmvConsumerProductModel::class.java))
            {
            val next = counterA + 41
            counterB = next % 128
            // Drawable.resolveOpacity(0, 0) gives the offset; this key must decode to the same
            // string that the factories look up, or round trips fail.
            result.putSerializable((decode(Drawable.resolveOpacity(0, 0),
                                (SystemClock.elapsedRealtimeNanos().compareTo(0L) + 16452).toChar(),
                        TextUtils.indexOf("", '0', 0, 0) + 24)).intern(), this.model as java.io.Serializable)
        } else {
            // Unreachable for a model type that is Parcelable or Serializable; otherwise it stops
            // before an unusable bundle is returned.
            throw UnsupportedOperationException(BmvConsumerProductModel::class.java
                .name + decode(TextUtils.getCapsMode("", 0, 0) + 23,
                (49958 - SystemClock.elapsedRealtime().compareTo(0L)).toChar(),
                63 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).intern())
        }
        // A new Bundle on each call; changes to it do not touch this object.
        return result
    }

    /**
     * Counterpart of toBundle for SavedStateHandle, with the same Parcelable-then-Serializable
     * order.
     */
    fun toSavedStateHandle(): SavedStateHandle
    {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BmvConsumerProductModel::class.java))
        {
            val next = counterB + 65
            counterA = next % 128
            // The set operator stores the value under the decoded key; the key arguments here must
            // decode to the key that fromSavedStateHandle reads.
            result[decode(KeyEvent.getMaxKeyCode() shr 16,
                (TextUtils.indexOf("", "", 0, 0) + 16453).toChar(),
                TextUtils.getOffsetBefore("", 0) + 23).intern()] = this.model as Parcelable
                   }
        else if (Serializable::class.java.isAssignableFrom(BmvConsumerProductModel::class.java) )
        {
            val next = counterB + 31
            counterA = next % 128
             result[decode(View.resolveSize(0, 0),
                 (16453 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                 (KeyEvent.getMaxKeyCode() shr 16) + 23).intern()] = this.model as Serializable
            }
        else
        {

             // The same error path as toBundle, with the message built by decode.
             throw UnsupportedOperationException(BmvConsumerProductModel::class.java
                .name + decode(23 - (ViewConfiguration.getPressedStateDuration() shr 16),
                (49957 - TextUtils.getOffsetAfter("", 0)).toChar(),
                62 - (ViewConfiguration.getLongPressTimeout() shr 16)).intern())
        }
         return result
    }

     /**
      * Enables destructuring, as in val (model) = args, and returns the stored model.
      */
     operator fun component1(): BmvConsumerProductModel {
        val counter = counterA
        val next = counter + 81
        counterB = next % 128
        val result = this.model
        val after = counter + 51
        counterB = after % 128
        return result
    }

     /**
      * The default argument keeps the current model, so copy() returns an equal but separate args
      * object.
      */
     fun copy(bmvConsumerProductModel: BmvConsumerProductModel = this.model):
             BMVScanDialogFragmentArgs {
        val args = BMVScanDialogFragmentArgs(bmvConsumerProductModel)
        val next = counterA + 95
        counterB = next % 128
        return args
    }

    override fun toString(): String {
        val maxVolume = AudioTrack.getMaxVolume()
        // Prefix and suffix strings come from decode; the model is placed between them through its
        // own toString.
        val prefix = decode(TextUtils.getCapsMode("", 0, 0) + 85,
                ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 11060).toChar(),
                50 - View.resolveSizeAndState(0, 0, 0)).intern()
        val builder = StringBuilder(prefix).append(this.model)
        val text = builder.append(decode(135 - View.resolveSizeAndState(0, 0, 0),
                View.resolveSizeAndState(0, 0, 0).toChar(),
                View.resolveSize(0, 0) + 1).intern()).toString()
        val next = counterB + 33
        counterA = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return text
    }

    /**
     * Hashes only the model, consistent with equals, which compares only the model.
     */
    override fun hashCode(): Int {
        val next = counterA + 97
        counterB = next % 128
        if (next % 2 == 0) {
            this.model.hashCode()
            throw NullPointerException()
        }
        return this.model.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        var counter = counterA
        val next = counter + 27
        counterB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        // The identity check returns true at once without calling the model's equals.
        if (this === other) {
            counter += 75
            counterB = counter % 128
            return true
        } else {
            if (other is BMVScanDialogFragmentArgs) {
                // Other types and args that hold a different model give false; equality depends
                // entirely on the model's equals.
                if (this.model == other.model) {
                    return true
                }
                val after = counterB + 111
                counterA = after % 128
                return false
            } else {
                return false

            }
        }
    }
}
