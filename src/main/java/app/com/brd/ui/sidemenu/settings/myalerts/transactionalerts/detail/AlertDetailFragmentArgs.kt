/*
 * Stores a single GetAlert.DataTable as navigation arguments, writing it into a Bundle or
 * SavedStateHandle and reading it back. Every key and error message is built at run time by one of
 * two companion decoders. decodeString runs 16 rounds over character pairs through methods
 * resolved via MethodLookup. decodeWithFlags copies a slice of a char table, transforms each
 * character through resolved methods, then may rotate, reverse and shift it. Writing picks
 * Parcelable or Serializable storage from the type's interfaces; reading checks the key, then the
 * value, and throws when either is missing or the type is neither.
 */
package app.com.brd.ui.sidemenu.settings.myalerts.transactionalerts.detail

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.com.brd.data.models.myalertsmodels.GetAlert
import java.io.Serializable
import java.lang.reflect.Method
import kotlin.math.sign
import app.reflect.CounterHolder
import app.reflect.IntHolder2
import reflect.MethodLookup

/**
 * Holds the one argument passed between screens; equality, hashing and string form all depend on
 * details alone.
 */
data class AlertDetailFragmentArgs(
    val details: GetAlert.DataTable
) : NavArgs {
    /**
     * Parcelable is tested before Serializable, so a type implementing both is always stored with
     * putParcelable. The key is decoded again on every call rather than cached.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(GetAlert.DataTable::class.java)) {
            val keyOutput = arrayOfNulls<Any>(1)
            // The first argument to decodeString is how many decoded characters are kept, counted
            // from the start of the decoded buffer.
            decodeString((ViewConfiguration.getJumpTapTimeout() shr 16) + 7, charArrayOf(), keyOutput)
            // intern() returns the canonical String instance, so equal keys decoded on different
            // calls share one object.
            result.putParcelable((keyOutput[0] as String).intern(), this.details as Parcelable)
        } else
        if (Serializable::class.java.isAssignableFrom(GetAlert.DataTable::class.java)) {
            val keyOutput = arrayOfNulls<Any>(1)
            decodeString(7 - (ViewConfiguration.getTouchSlop() shr 8), charArrayOf(), keyOutput)
            result.putSerializable((keyOutput[0] as String).intern(), this.details as Serializable)
        } else {
            // The type is neither Parcelable nor Serializable, so nothing is stored; the message
            // is the class name followed by a decoded suffix.
            val messageOutput = arrayOfNulls<Any>(1)
            decodeString(SystemClock.elapsedRealtime().sign + 61, charArrayOf(), messageOutput)
            throw UnsupportedOperationException(GetAlert.DataTable::class.java.name +
                    (messageOutput[0] as String).intern())
        }
        return result
    }

    /**
     * Works like toBundle, with the same Parcelable-first order, but stores through
     * SavedStateHandle.set so the value can live in a ViewModel's saved state.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(GetAlert.DataTable::class.java)) {
            val keyOutput = arrayOfNulls<Any>(1)
            decodeString(8 - ViewConfiguration.getZoomControlsTimeout().sign, charArrayOf(), keyOutput)
            result.set((keyOutput[0] as String).intern(), this.details as Parcelable)
        } else
        if (Serializable::class.java.isAssignableFrom(GetAlert.DataTable::class.java)) {
            val keyOutput = arrayOfNulls<Any>(1)
            decodeString(ExpandableListView.getPackedPositionType(0L) + 7, charArrayOf(), keyOutput)
            result.set((keyOutput[0] as String).intern(), this.details as Serializable)
        } else {
            // Same failure path as in toBundle: the class name plus a decoded message.
            val messageOutput = arrayOfNulls<Any>(1)
            decodeString(61 - TextUtils.indexOf("", '0', 0, 0), charArrayOf(), messageOutput)
            throw UnsupportedOperationException(GetAlert.DataTable::class.java.name +
                    (messageOutput[0] as String).intern())
        }
        return result
    }

    companion object {
        /**
         * Used only in decodeWithFlags, where NAME_SEED and 3 gives 13 and 3 = 1 as a seed byte;
         * the size byte then becomes 1 - 1 = 0.
         */
        private const val NAME_SEED: Int = 13

        /**
         * Table that bytesToString reads from; decodeString also reads its first byte, negated, as
         * the seed for helper names.
         */
        private val encodedData: ByteArray = byteArrayOf()

        /**
         * Table that nameFromBytes reads from when it builds names longer than one byte.
         */
        private val nameData: ByteArray = byteArrayOf()

        /**
         * Per-round keys for decodeString: A and C are passed to the helper as its fourth
         * argument, while B and D are mixed into the shifted term. All four are written only by
         * initCharKeys.
         */
        private var charKeyA: Char = '\u0000'

        private var charKeyB: Char = '\u0000'

        private var charKeyC: Char = '\u0000'

        private var charKeyD: Char = '\u0000'

        /**
         * Runs when the companion is first initialised, so the keys are set before any decoder can
         * use them.
         */
        init {
            initCharKeys()
        }

        private fun initCharKeys() {
            charKeyD = '\u7aa4'
            charKeyC = '\uf2ee'
            charKeyB = '\u135f'
            charKeyA = '\u4e4f'
        }

        /**
         * Builds sizeParam * 4 + 1 bytes. The first byte is valueParam * 3 + 118, and each later
         * byte adds the next encodedData entry, starting at index seed + 5 because position is
         * incremented before it is read. The result is decoded as ISO-8859-1, so each byte becomes
         * one char. Example: sizeParam 0 gives size 1, and the loop returns after writing that
         * single byte without reading the table.
         */
        private fun bytesToString(seed: Int, sizeParam: Short, valueParam: Short): String {
            var value = valueParam * 3 + 118
            val data = encodedData
            val size = sizeParam * 4 + 1
            var position = seed + 4
            val bytes = ByteArray(size)
            var index: Int
            if (data == null) {
                index = 0
                value = position + value
            } else {
                index = 0
            }
            // Only the return inside the loop ends it, once index reaches size.
            while (true) {
                bytes[index] = value.toByte()
                if (++index == size) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                value += data[position]
            }
        }

        /**
         * Builds 1 - sizeParam * 2 bytes starting from seed * 2 + 102; each later byte adds
         * nameData[position], and the first read is at 4 - offsetParam * 4. Example: sizeParam -1
         * with offsetParam 0 gives size 3, reading indices 4 and 5. sizeParam 0 gives a single
         * byte and reads no table entry.
         */
        private fun nameFromBytes(seed: Int, sizeParam: Short, offsetParam: Int): String {
            var value = seed * 2 + 102
            val data = nameData
            var position = 3 - offsetParam * 4
            val size = 1 - sizeParam * 2
            val bytes = ByteArray(size)
            var index: Int
            if (data == null) {
                value = size + position
                index = 0
            } else {
                index = 0
            }
            while (true) {
                // position is advanced before the size check, so the index being read always runs
                // one step ahead of the byte count.
                position++
                val next = index + 1
                bytes[index] = value.toByte()
                if (next == size) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += data[position]
                index = next
            }
        }

        // Decodes character pairs in 16 rounds through a reflectively resolved helper
        private fun decodeString(length: Int, encoded: CharArray, output: Array<Any?>) {
            // counter.index is never incremented in this method; only the reflective call after
            // each pair moves it forward, so the loop relies on that call to end.
            val counter = CounterHolder()
            val decoded = CharArray(encoded.size)
            counter.index = 0
            // Every step reads encoded[index] and encoded[index + 1], so the input is consumed two
            // characters at a time.
            val pair = CharArray(2)
            while (counter.index < encoded.size) {
                pair[0] = encoded[counter.index]
                pair[1] = encoded[counter.index + 1]
                // delta starts at 58224 and drops by 40503 each round, so round 1 uses 58224 and
                // round 2 uses 17721. As an Int it is not reduced to 16 bits.
                var delta = 58224
                var round = 0
                while (round < 16) {
                    val high = pair[1]
                    val low = pair[0]
                    // The long xor followed by toInt().toChar() keeps only the low 16 bits of the
                    // result before it is added to low shl 4.
                    val mixed = (low.code + delta) xor
                            ((low.code shl 4) + (charKeyB.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shifted = low.code ushr 5
                    val key = charKeyA
                    // The helper takes four ints and returns a Char. It is fetched by id from
                    // MethodLookup and resolved by name only on a miss. Rethrowing the cause
                    // surfaces the helper's own exception instead of the reflection wrapper.
                    val result: Char = try {
                        val args = arrayOf<Any?>(high.code, mixed, shifted, key.code)
                        var method: Any? = MethodLookup.lookup(-1840227751)
                        if (method == null) {
                            val nameStart = (KeyEvent.getMaxKeyCode() shr 16) + 392
                            val nameLength = (KeyEvent.getMaxKeyCode() shr 16) + 10
                            val nameChar = (52783 - Color.argb(0, 0, 0, 0)).toChar()
                            val seedByte = (-encodedData[0]).toByte()
                            val sizeByte = (seedByte + 1).toByte()
                            method = MethodLookup.resolveMethod(nameStart, nameLength, nameChar, 742145991, false,
                                bytesToString(seedByte.toInt(), sizeByte.toShort(), sizeByte.toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) { throw e.cause ?: e }
                    // The first half-step overwrites pair[1], and the second half-step reads this
                    // new value. Swapping the two halves would change the output.
                    pair[1] = result
                    val lowAgain = pair[0]
                    val mixedAgain = (result.code + delta) xor
                            ((result.code shl 4) + (charKeyD.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedAgain = result.code ushr 5
                    val keyAgain = charKeyC
                    val resultAgain: Char = try {
                        val args = arrayOf<Any?>(lowAgain.code, mixedAgain, shiftedAgain, keyAgain.code)
                        var method: Any? = MethodLookup.lookup(-1840227751)
                        if (method == null) {
                            val nameStart = Color.rgb(0, 0, 0) + 16777608
                            val nameLength = 10 - (android.os.Process.myTid() shr 22)
                            val nameChar = (AndroidCharacter.getMirror('0').code + 52735).toChar()
                            val seedByte = (-encodedData[0]).toByte()
                            val sizeByte = (seedByte + 1).toByte()
                            method = MethodLookup.resolveMethod(nameStart, nameLength, nameChar, 742145991, false,
                                bytesToString(seedByte.toInt(), sizeByte.toShort(), sizeByte.toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) { throw e.cause ?: e }
                    // pair[0] is replaced only after pair[1] is updated, so each round runs both
                    // halves in a fixed order.
                    pair[0] = resultAgain
                    delta -= 40503
                    round++
                }
                // Stores the pair at the current counter position, before the reflective call
                // moves counter on.
                decoded[counter.index] = pair[0]
                decoded[counter.index + 1] = pair[1]
                // The same counter object is passed as both arguments; this call is what advances
                // counter.index past the pair just written.
                try {
                    val args = arrayOf<Any?>(counter, counter)
                    var method: Any? = MethodLookup.lookup(874239138)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val nameStart = 408 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                        val nameLength = 6 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                        val nameChar = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                        val seedByte = encodedData[0]
                        val negatedByte = (-seedByte).toByte()
                        method = MethodLookup.resolveMethod(nameStart, nameLength, nameChar, -1971867332, false,
                            bytesToString(negatedByte.toInt(), (negatedByte + 1).toByte().toShort(), seedByte.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) { throw e.cause ?: e }
            }
            // Only the first length characters are kept; String throws
            // StringIndexOutOfBoundsException if length is negative or larger than the decoded
            // array.
            output[0] = String(decoded, 0, length)
        }

        /**
         * Checks that the key exists, then checks that the type is storable, then reads the value.
         * A missing key and a null value each throw IllegalArgumentException with its own decoded
         * message.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): AlertDetailFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal Parcelable or Serializable app
            // classes when the value is read.
            bundle.classLoader = AlertDetailFragmentArgs::class.java.classLoader
            val keySpec = intArrayOf()
            // In decodeWithFlags, a 1 at a position selects the first per-character helper and a 0
            // selects the second. These flags, used with reverse = true, match those at the value
            // lookup below, so both calls produce the same key.
            val keyFlags = byteArrayOf(1, 1, 1, 0, 1, 1, 1)
            val keyOutput = arrayOfNulls<Any>(1)
            decodeWithFlags(keySpec, keyFlags, true, keyOutput)
            val key = (keyOutput[0] as String)
            val intern = key.intern()
            if (bundle.containsKey(intern)) {
            } else {
                val missingSpec = intArrayOf()
                val missingFlags = byteArrayOf()
                val missingOutput = arrayOfNulls<Any>(1)
                decodeWithFlags(missingSpec, missingFlags, false, missingOutput)
                val missingMessage = (missingOutput[0] as String)
                throw IllegalArgumentException(missingMessage.intern())
            }
            // A single test covers both storage forms, because bundle.get returns either one.
            if (Parcelable::class.java.isAssignableFrom(GetAlert.DataTable::class.java) || Serializable::class.java.isAssignableFrom(GetAlert.DataTable::class.java)) {
                val valueSpec = intArrayOf()
                val valueFlags = byteArrayOf(1, 1, 1, 0, 1, 1, 1)
                val valueOutput = arrayOfNulls<Any>(1)
                decodeWithFlags(valueSpec, valueFlags, true, valueOutput)
                val valueKey = (valueOutput[0] as String)
                // bundle.get returns Any?; a stored object of another type throws
                // ClassCastException here rather than IllegalArgumentException.
                val value = bundle.get(valueKey.intern()) as GetAlert.DataTable?
                if (value == null) {
                    val nullSpec = intArrayOf()
                    val nullFlags = byteArrayOf()
                    val nullOutput = arrayOfNulls<Any>(1)
                    decodeWithFlags(nullSpec, nullFlags, false, nullOutput)
                    val nullMessage = (nullOutput[0] as String)
                    throw IllegalArgumentException(nullMessage.intern())
                }
                return AlertDetailFragmentArgs(
                    value
                )
            } else {
                // Reached only after the key was found; the type supports neither form, so the
                // value cannot have been stored.
                val sb = StringBuilder()
                val typeSpec = intArrayOf()
                val typeFlags = byteArrayOf()
                val typeOutput = arrayOfNulls<Any>(1)
                decodeWithFlags(typeSpec, typeFlags, false, typeOutput)
                val typeMessage = (typeOutput[0] as String)
                sb.append(GetAlert.DataTable::class.java.name)
                sb.append(typeMessage.intern())
                throw UnsupportedOperationException(sb.toString())
            }
        }

        /**
         * Same steps as fromBundle. No class loader is set, because SavedStateHandle keeps values
         * as objects.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AlertDetailFragmentArgs {
            val keySpec = intArrayOf()
            val keyFlags = byteArrayOf(1, 1, 1, 0, 1, 1, 1)
            val keyOutput = arrayOfNulls<Any>(1)
            decodeWithFlags(keySpec, keyFlags, true, keyOutput)
            val key = (keyOutput[0] as String)
            val intern = key.intern()
            if (savedStateHandle.contains(intern)) {
            } else {
                val missingSpec = intArrayOf()
                val missingFlags = byteArrayOf()
                val missingOutput = arrayOfNulls<Any>(1)
                decodeWithFlags(missingSpec, missingFlags, false, missingOutput)
                val missingMessage = (missingOutput[0] as String)
                throw IllegalArgumentException(missingMessage.intern())
            }
            if (Parcelable::class.java.isAssignableFrom(GetAlert.DataTable::class.java) || Serializable::class.java.isAssignableFrom(GetAlert.DataTable::class.java)) {
                val valueSpec = intArrayOf()
                val valueFlags = byteArrayOf(1, 1, 1, 0, 1, 1, 1)
                val valueOutput = arrayOfNulls<Any>(1)
                decodeWithFlags(valueSpec, valueFlags, true, valueOutput)
                val valueKey = (valueOutput[0] as String)
                // get<Any> avoids a reified type check; the nullable cast then allows the explicit
                // null test that follows.
                val value = savedStateHandle.get<Any>(valueKey.intern()) as GetAlert.DataTable?
                if (value == null) {
                    val nullSpec = intArrayOf()
                    val nullFlags = byteArrayOf()
                    val nullOutput = arrayOfNulls<Any>(1)
                    decodeWithFlags(nullSpec, nullFlags, false, nullOutput)
                    val nullMessage = (nullOutput[0] as String)
                    throw IllegalArgumentException(nullMessage.intern())
                }
                return AlertDetailFragmentArgs(value)
            } else {
                val sb = StringBuilder()
                val typeSpec = intArrayOf()
                val typeFlags = byteArrayOf()
                val typeOutput = arrayOfNulls<Any>(1)
                decodeWithFlags(typeSpec, typeFlags, false, typeOutput)
                val typeMessage = (typeOutput[0] as String)
                sb.append(GetAlert.DataTable::class.java.name)
                sb.append(typeMessage.intern())
                throw UnsupportedOperationException(sb.toString())
            }
        }

        /**
         * Source table for decodeWithFlags. The whole table is transformed before a slice of it is
         * taken.
         */
        private val charKeys: CharArray = charArrayOf()

        // Decodes a slice of the key table, then optionally rotates, reverses and shifts it
        private fun decodeWithFlags(arrayCompressionLevels: IntArray, arrayElements: ByteArray, reverse: Boolean, arrayOutput: Array<Any?>) {
            // holder.value is the loop index in all three passes below, and the second reflective
            // call in the first pass is what moves it forward.
            val holder = IntHolder2()
            // Spec layout: [0] start offset into the table, [1] character count, [2] amount to
            // subtract (zero means no subtraction), [3] left rotation.
            val startIndex = arrayCompressionLevels.get(0)
            val charCount = arrayCompressionLevels.get(1)
            val subtractFlag = arrayCompressionLevels.get(2)
            val rotation = arrayCompressionLevels.get(3)
            val keys = charKeys
            // Every table entry goes through the one-argument helper on each call, even though
            // only the slice from startIndex is used.
            val decodedKeys = if (keys != null) {
                CharArray(keys.size).also { array ->
                    for (index in array.indices) {
                        val currentChar = keys[index]
                        val result: Char = try {
                            val args = arrayOf<Any?>(currentChar.code)
                            var method: Any? = MethodLookup.lookup(848394456)
                            if (method == null) {
                                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                                val nameStart = 78 - packedPosition.sign
                                val nameLength = 6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                                val nameChar = (KeyEvent.getDeadChar(0, 0) + 10756).toChar()
                                val seedByte = 2.toByte()
                                val sizeByte = (seedByte - 2).toByte()
                                method = MethodLookup.resolveMethod(nameStart, nameLength, nameChar, -1929568954, false,
                                    nameFromBytes(seedByte.toInt(), sizeByte.toShort(), sizeByte.toInt()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) { throw e.cause ?: e }
                        array[index] = result
                    }
                }
            } else keys
            val length = charCount

            val target = CharArray(length)
            // The slice startIndex until startIndex + charCount must lie within the decoded table,
            // or arraycopy throws.
            System.arraycopy(decodedKeys, startIndex, target, 0, length)

            // arrayElements has one flag per output position and is indexed for every i below
            // length.
            val charData = if (arrayElements != null) {
                val arrayValues2 = CharArray(length)
                holder.value = 0
                var previousChar: Char = 0.toChar()
                while (holder.value < length) {
                    if (arrayElements[holder.value].toInt() == 1) {
                        val targetIndex = holder.value
                        val targetChar = target[holder.value]
                        val result: Char = try {
                            val dynArray = arrayOfNulls<Any>(2)
                            // previousChar chains the outputs: each position gets the result from
                            // the position before it, and the first position gets 0.
                            dynArray[1] = previousChar.code
                            dynArray[0] = targetChar.code
                            var method: Any? = MethodLookup.lookup(-712647920)
                            if (method == null) {
                                val nameStart = View.MeasureSpec.getMode(0) + 484
                                val maxVolume = AudioTrack.getMaxVolume()
                                val nameLength = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 5
                                val nameChar = ((ViewConfiguration.getTapTimeout() shr 16) + 33512).toChar()
                                val seedByte = 0.toByte()
                                val sizeByte = seedByte
                                method = MethodLookup.resolveMethod(nameStart, nameLength, nameChar, 1810480782, false,
                                    nameFromBytes(seedByte.toInt(), sizeByte.toShort(), sizeByte.toInt()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                            }
                            (method as Method).invoke(null, *dynArray) as Char
                        } catch (e: Throwable) { throw e.cause ?: e }
                        arrayValues2[targetIndex] = result
                    } else {
                        val targetIndex = holder.value
                        val targetChar = target[holder.value]
                        val result: Char = try {
                            val dynArray = arrayOfNulls<Any>(2)
                            dynArray[1] = previousChar.code
                            dynArray[0] = targetChar.code
                            var method: Any? = MethodLookup.lookup(2099920266)
                            if (method == null) {
                                val nameStart = 72 - View.resolveSizeAndState(0, 0, 0)
                                val maxVolume = AudioTrack.getMaxVolume()
                                // This second helper takes the same two ints; its name string is
                                // empty and it is found by the other numeric arguments.
                                method = MethodLookup.resolveMethod(nameStart,
                                    7 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                    (18001 - View.MeasureSpec.getSize(0)).toChar(), -1018800108, false, "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                            }
                            (method as Method).invoke(null, *dynArray) as Char
                        } catch (e: Throwable) { throw e.cause ?: e }
                        arrayValues2[targetIndex] = result
                    }

                    // Must be read before holder is advanced, since it uses the current index.
                    previousChar = arrayValues2[holder.value]

                    // Advance the holder's position through the resolved method
                    try {
                        // Only this call moves holder.value forward in this loop; without it the
                        // same position would be processed again.
                        val dynArray3 = arrayOf<Any?>(holder, holder)
                        var method: Any? = MethodLookup.lookup(541561906)
                        if (method == null) {
                            val nameStart = KeyEvent.keyCodeFromString("") + 460
                            val nameLength = 6 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                            val nameChar = (54379 - KeyEvent.getDeadChar(0, 0)).toChar()
                            val seedByte = (NAME_SEED and 3).toByte()
                            val sizeByte = (seedByte - 1).toByte()
                            method = MethodLookup.resolveMethod(nameStart, nameLength, nameChar, -1641287252, false,
                                nameFromBytes(seedByte.toInt(), sizeByte.toShort(), sizeByte.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *dynArray3)
                    } catch (e: Throwable) { throw e.cause ?: e }
                }
                arrayValues2
            } else target

            // Rotates left by rotation, in place in charData. Example: length 5, rotation 2,
            // "abcde": copy[0..2) goes to positions 3 and 4, copy[2..5) goes to positions 0 to 2,
            // giving "cdeab".
            val charData2 = if (rotation > 0) {
                val array = CharArray(length).also { array -> System.arraycopy(charData, 0, array, 0, length) }

                System.arraycopy(
                    array,
                    0, charData, length - rotation, rotation
                )
                System.arraycopy(
                    array,
                    rotation, charData, 0, length - rotation
                )
                charData
            } else {
                charData
            }
            // Reversal writes into a new array, so charData2 is left unchanged.
            val charData2reversed = if (reverse) {
                val arrayValues = CharArray(length)
                holder.value = 0
                while (holder.value < length) {
                    arrayValues[holder.value] = charData2[(length - holder.value) - 1]
                    holder.value += 1
                }
                arrayValues
            } else {
                charData2
            }
            // The same spec entry acts as both switch and amount. Example: 3 turns 'd' into 'a'; a
            // result below zero wraps around in toChar().
            val charDataResult = if (subtractFlag > 0) {
                holder.value = 0
                while (holder.value < length) {
                    charData2reversed[holder.value] = (charData2reversed[holder.value].code - arrayCompressionLevels[2]).toChar()
                    holder.value += 1
                }
                charData2reversed
            } else {
                charData2reversed
            }
            arrayOutput[0] = String(charDataResult)
        }
    }

    /**
     * Builds a decoded prefix, then details, then a decoded suffix; the suffix comes from a
     * two-character input, which is one decodeString pair.
     */
    override fun toString(): String {
        val prefixOutput = arrayOfNulls<Any>(1)
        decodeString(32 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), charArrayOf(), prefixOutput)
        val prefix = (prefixOutput[0] as String).intern()
        val builder = StringBuilder(prefix).append(this.details)
        val suffixOutput = arrayOfNulls<Any>(1)
        decodeString(1 - (ViewConfiguration.getEdgeSlop() shr 16), charArrayOf('\ufe7b', '\ucd5d'), suffixOutput)
        return builder.append((suffixOutput[0] as String).intern()).toString()
    }

    /**
     * Consistent with equals, since both look only at details.
     */
    override fun hashCode(): Int {
        return details.hashCode()
    }

    /**
     * Identity is checked first; any other object must be an AlertDetailFragmentArgs with an equal
     * details.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlertDetailFragmentArgs) return false

        if (details != other.details) return false

        return true
    }

}
