/*
 * Acts as a zero-argument callable bound to a RepatriateAccountEnterDetailsFragment. Invoking it
 * calls navigateBack on that fragment. The function name and signature passed to the
 * AdaptedFunctionReference base are not stored as text; the companion rebuilds them in
 * decryptString. decryptString builds a key from encryptedValues through reflected methods, runs a
 * 16-round Feistel pass over packed char pairs, and writes the string into a one-slot array. The
 * step counters in the companion are shared, mutable statics, so each call changes them and later
 * branch choices depend on them.
 */
package app.com.brd.ui.payment.roshanservices.repatriatefunds.accountsdetail.accountenterdetails

import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import app.reflect.IntArrayUtils
import reflect.MethodLookup

/**
 * The base constructor gets the name and signature by calling decryptName and decryptSignature, so
 * both run again each time an instance is built, before any member here is used.
 */
internal class RepatriateAccountEnterDetailsFragmentOnBackPressed(
    receiver: Any?,
) : AdaptedFunctionReference(
    0,
    receiver,
    // ExtFragmentKt is a file facade and cannot be named as a class from Kotlin
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    decryptName(),
    decryptSignature(),
    9,
), () -> Any? {

    /**
     * Moves the two state counters forward, each reduced modulo 128, around the actual back
     * navigation, and returns nothing beyond what invokeNavigateBack does.
     */
    override fun invoke() {
        // With stateCounter 0 this gives 39, so stateIndex becomes 39.
        val next = stateCounter + 39
        stateIndex = next % 128
        invokeNavigateBack()
        val after = stateIndex + 17
        stateCounter = after % 128
    }

    /**
     * Casts the bound receiver to RepatriateAccountEnterDetailsFragment, so any other receiver
     * type ends in a ClassCastException before navigation.
     */
    fun invokeNavigateBack() {
        val next = stateIndex + 95
        stateCounter = next % 128
        val parity = next % 2
        (receiver as RepatriateAccountEnterDetailsFragment).navigateBack()
        if (parity != 0) {
            throw NullPointerException()
        }
    }

    private companion object {
        /**
         * Source of the key words; decryptString derives its key from this array twice and skips a
         * derivation when it is null.
         */
        @JvmField
        var encryptedValues: IntArray? = intArrayOf()

        /**
         * Byte table read by buildStringFromTable as a run of signed increments.
         */
        @JvmField
        val encodedTable: ByteArray = byteArrayOf()

        /**
         * Only its lowest bit is used; 223 and 1 gives 1, which each int-to-int resolve call turns
         * into the arguments 1, -1 and 0.
         */
        @JvmField
        val tableMask: Int = 223

        /**
         * sequenceIndex and sequenceCounter are reduced modulo 128 at each step, and their parity
         * picks branches in decryptString.
         */
        @JvmField
        var sequenceIndex: Int = 1

        @JvmField
        var sequenceCounter: Int = 0

        /**
         * stateIndex and stateCounter are advanced only by invoke and invokeNavigateBack.
         */
        @JvmField
        var stateIndex: Int = 1

        @JvmField
        var stateCounter: Int = 0

        /**
         * Decrypts the name of the referenced function.
         */
        fun decryptName(): String {
            // The length passed to decryptString sets how many chars of the decrypted buffer end
            // up in the name.
            val length = 12 - ExpandableListView.getPackedPositionGroup(0L)
            val result = arrayOfNulls<Any>(1)
            decryptString(length, intArrayOf(), result)
            // Interned so the name and signature share the string pool entry with equal literals.
            return (result[0] as String).intern()
        }

        /**
         * Decrypts the signature of the referenced function.
         */
        fun decryptSignature(): String {
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val length = 71 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
            val result = arrayOfNulls<Any>(1)
            decryptString(length, intArrayOf(), result)
            return (result[0] as String).intern()
        }

        /**
         * Decrypts an encrypted string and stores the result.
         * @param length the number of characters of the result
         * @param stringArray the encrypted data, two chars packed into each int
         * @param result an array with one element where the decrypted string is stored
         */
        fun decryptString(length: Int, stringArray: IntArray, result: Array<Any?>) {
            try {
                // Holds the block state (index, left, right); it is passed by reference into the
                // reflected round and step methods, which read and write it.
                val counter1 = IntArrayUtils()
                val charArray1 = CharArray(4)
                // Two output chars for each input int, because every int carries two 16-bit chars.
                val charArray2 = CharArray(stringArray.size * 2)
                // First key pass: each element of encryptedValues goes through a reflected
                // int-to-int method and the results form tempResult, whose size sets keySize.
                var intermediateArray1 = encryptedValues
                if (intermediateArray1 != null) {
                    // Starting index depends on parity: with sequenceCounter 0, 0 + 105 = 105 is
                    // odd, so the pass starts at index 0.
                    val firstStep = sequenceCounter + 105
                    sequenceIndex = firstStep % 128
                    val size: Int
                    val tempResult: IntArray
                    var index: Int
                    if (firstStep % 2 == 0) {
                        size = intermediateArray1.size
                        tempResult = IntArray(size)
                        index = 1
                    } else {
                        size = intermediateArray1.size
                        tempResult = IntArray(size)
                        index = 0
                    }
                    // The odd-step branch below stores the converted value and increments index;
                    // only that branch advances the loop.
                    while (index < size) {
                        val step = sequenceCounter + 91
                        sequenceIndex = step % 128
                        if (step % 2 == 0) {
                            val value = intermediateArray1[index]
                            val converted = try {
                                // Looks up a cached Method by id, and on a miss resolves one from
                                // the computed offset, count, key and name built from
                                // encodedTable, taking one int parameter.
                                var method = MethodLookup.getCached(-642622809)
                                if (method == null) {
                                    val offset = TextUtils.indexOf("", "") + 511
                                    val count = (Process.myPid() shr 22) + 3
                                    val elapsedCpuTime = Process.getElapsedCpuTime()
                                    val key = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 37197).toChar()
                                    val maskBit = (tableMask and 1).toByte()
                                    val negatedBit = (-maskBit).toByte()
                                    method = MethodLookup.resolve(
                                        offset,
                                        count,
                                        key,
                                        1742618425,
                                        false,
                                        buildStringFromTable(maskBit.toInt(), negatedBit.toInt(), (negatedBit + 1).toByte()),
                                        arrayOf<Class<*>>(Int::class.java),
                                    )
                                }
                                (method as Method).invoke(null, value) as Int
                            } catch (e1: Throwable) {
                                // Reflection wraps exceptions thrown by the target in an
                                // InvocationTargetException; rethrowing its cause surfaces the
                                // real exception to the caller.
                                throw e1.cause ?: e1
                            }
                            tempResult[index] = converted
                            continue
                        }
                        val value = intermediateArray1[index]
                        val converted = try {
                            var method = MethodLookup.getCached(-642622809)
                            if (method == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val offset = 512 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                                val count = Drawable.resolveOpacity(0, 0) + 3
                                val key = (37198 - KeyEvent.keyCodeFromString("")).toChar()
                                val maskBit = (tableMask and 1).toByte()
                                val negatedBit = (-maskBit).toByte()
                                method = MethodLookup.resolve(
                                    offset,
                                    count,
                                    key,
                                    1742618425,
                                    false,
                                    buildStringFromTable(maskBit.toInt(), negatedBit.toInt(), (negatedBit + 1).toByte()),
                                    arrayOf<Class<*>>(Int::class.java),
                                )
                            }
                            (method as Method).invoke(null, value) as Int
                        } catch (e1: Throwable) {
                            throw e1.cause ?: e1
                        }
                        tempResult[index] = converted
                        index++
                    }
                    // The converted copy replaces the local reference only; encryptedValues itself
                    // is left as it was.
                    intermediateArray1 = tempResult
                }
                // keySize comes from the first pass, while keyArray is filled from the second pass
                // below.
                val keySize = intermediateArray1!!.size
                val keyArray = IntArray(keySize)
                // Second key pass over encryptedValues using the same method id; its output is
                // copied into keyArray.
                var sourceArray = encryptedValues
                if (sourceArray != null) {
                    val sourceSize = sourceArray.size
                    val derivedArray = IntArray(sourceSize)
                    var index = 0
                    while (index < sourceSize) {
                        val step = sequenceCounter + 29
                        sequenceIndex = step % 128
                        if (step % 2 == 0) {
                            val value = sourceArray[index]
                            val converted = try {
                                var method = MethodLookup.getCached(-642622809)
                                if (method == null) {
                                    val offset = 510 - TextUtils.lastIndexOf("", '0')
                                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                    val count = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 2
                                    val key = (37198 - (Process.myPid() shr 22)).toChar()
                                    val maskBit = (tableMask and 1).toByte()
                                    val negatedBit = (-maskBit).toByte()
                                    method = MethodLookup.resolve(
                                        offset,
                                        count,
                                        key,
                                        1742618425,
                                        false,
                                        buildStringFromTable(maskBit.toInt(), negatedBit.toInt(), (negatedBit + 1).toByte()),
                                        arrayOf<Class<*>>(Int::class.java),
                                    )
                                }
                                (method as Method).invoke(null, value) as Int
                            } catch (e1: Throwable) {
                                throw e1.cause ?: e1
                            }
                            derivedArray[index] = converted
                            index /= 0
                        } else {
                            val value = sourceArray[index]
                            val converted = try {
                                var method = MethodLookup.getCached(-642622809)
                                if (method == null) {
                                    // These environment-based values only feed resolve on a cache
                                    // miss; a cached Method skips them.
                                    val offset = View.MeasureSpec.getSize(0) + 511
                                    val count = 3 - View.MeasureSpec.getMode(0)
                                    val key = (37198 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()
                                    val maskBit = (tableMask and 1).toByte()
                                    val negatedBit = (-maskBit).toByte()
                                    method = MethodLookup.resolve(
                                        offset,
                                        count,
                                        key,
                                        1742618425,
                                        false,
                                        buildStringFromTable(maskBit.toInt(), negatedBit.toInt(), (negatedBit + 1).toByte()),
                                        arrayOf<Class<*>>(Int::class.java),
                                    )
                                }
                                (method as Method).invoke(null, value) as Int
                            } catch (e1: Throwable) {
                                throw e1.cause ?: e1
                            }
                            derivedArray[index] = converted
                            index++
                        }
                    }
                    sourceArray = derivedArray
                }
                // Copies exactly keySize words; the Feistel loop reads keyArray[0] to
                // keyArray[17], so at least 18 words are needed.
                System.arraycopy(sourceArray, 0, keyArray, 0, keySize)
                counter1.index = 0

                // Each pass decrypts one 64-bit block made of two input ints, and the loop returns
                // once counter1.index reaches stringArray.size.
                while (true) {
                    if (counter1.index >= stringArray.size) {
                        // Only the first length chars are kept, which drops any padding left in
                        // the last block.
                        result[0] = String(charArray2, 0, length)
                        return
                    }
                    // Splits each int into its high and low 16 bits, for example 0x00410042 gives
                    // chars 0x0041 and 0x0042.
                    charArray1[0] = (stringArray[counter1.index] shr 16).toChar()
                    charArray1[1] = stringArray[counter1.index].toChar()
                    charArray1[2] = (stringArray[counter1.index + 1] shr 16).toChar()
                    charArray1[3] = stringArray[counter1.index + 1].toChar()
                    // Rejoins the char pairs into the two 32-bit halves; for the example above
                    // left is again 0x00410042.
                    counter1.left = (charArray1[0].code shl 16) + charArray1[1].code
                    counter1.right = (charArray1[2].code shl 16) + charArray1[3].code
                    // transformKey runs on the same keyArray before and after every block, so
                    // whatever it changes carries into later blocks and blocks must be processed
                    // in order.
                    IntArrayUtils.transformKey(keyArray)
                    // 16 Feistel rounds over the left/right halves
                    var roundIndex = 0
                    while (roundIndex < 16) {
                        // Each round mixes in the next key word, keyArray[0] through keyArray[15].
                        counter1.left = counter1.left xor keyArray[roundIndex]
                        val mixed = IntArrayUtils.mix(counter1.left)
                        // The round function is resolved and invoked by reflection with counter1
                        // and the mixed value, and returns the new right half.
                        val roundResult = try {
                            var method = MethodLookup.getCached(1115630962)
                            if (method == null) {
                                val offset = TextUtils.indexOf("", '0', 0, 0) + 536
                                val count = 2 - ImageFormat.getBitsPerPixel(0)
                                val key = (-1 - TextUtils.indexOf("", '0', 0)).toChar()
                                val zeroBit = 0.toByte()
                                val negatedBit = (zeroBit - 1).toByte()
                                method = MethodLookup.resolve(
                                    offset,
                                    count,
                                    key,
                                    -65845012,
                                    false,
                                    buildStringFromTable(zeroBit.toInt(), negatedBit.toInt(), (negatedBit + 1).toByte()),
                                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java),
                                )
                            }
                            (method as Method).invoke(null, counter1, mixed, counter1, counter1) as Int
                        } catch (e1: Throwable) {
                            throw e1.cause ?: e1
                        }
                        // The Feistel swap: the old right half becomes the left, and the round
                        // output becomes the new right.
                        counter1.left = counter1.right
                        counter1.right = roundResult
                        roundIndex++
                    }
                    // Undoes the swap from the last round, as a Feistel decrypt needs, before the
                    // final whitening with keyArray[16] and keyArray[17].
                    val tempLeft = counter1.left
                    counter1.left = counter1.right
                    counter1.right = tempLeft
                    counter1.right = counter1.right xor keyArray[16]
                    counter1.left = counter1.left xor keyArray[17]
                    // ushr keeps the high 16 bits free of sign extension, so negative halves still
                    // split into two correct chars.
                    charArray1[0] = (counter1.left ushr 16).toChar()
                    charArray1[1] = counter1.left.toChar()
                    charArray1[2] = (counter1.right ushr 16).toChar()
                    charArray1[3] = counter1.right.toChar()
                    IntArrayUtils.transformKey(keyArray)
                    // Four chars are written starting at counter1.index * 2, which matches two
                    // input ints at two chars each.
                    charArray2[counter1.index * 2] = charArray1[0]
                    charArray2[counter1.index * 2 + 1] = charArray1[1]
                    charArray2[counter1.index * 2 + 2] = charArray1[2]
                    charArray2[counter1.index * 2 + 3] = charArray1[3]
                    // Nothing else in this loop changes counter1.index, so how the loop advances
                    // and ends depends on this reflected call with counter1.
                    try {
                        var method = MethodLookup.getCached(-286704317)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val offset = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 23
                            val count = 6 - View.MeasureSpec.getSize(0)
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val key = (10249 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)).toChar()
                            method = MethodLookup.resolve(
                                offset,
                                count,
                                key,
                                1350916317,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )
                        }
                        (method as Method).invoke(null, counter1, counter1)
                    } catch (e1: Throwable) {
                        throw e1.cause ?: e1
                    }
                    // Only sequenceIndex is written here, from sequenceCounter + 3 modulo 128.
                    val nextStep = sequenceCounter + 3
                    sequenceIndex = nextStep % 128
                }
            } catch (throwable: Throwable) {
                throw throwable
            }
        }

        /**
         * Builds a string from running sums over the byte table
         * @param offset subtracted from 101 to give the first byte
         * @param length start position in the byte table, less four
         * @param firstChar a third of the index of the last byte
         * @return the bytes read as chars with a zero high byte
         */
        fun buildStringFromTable(offset: Int, length: Int, firstChar: Byte): String {
            // Reads the shared companion table; encodedTable is a non-null val, so the null branch
            // below is not taken.
            val byteArray: ByteArray? = encodedTable
            // With firstChar 0, as at every call here, size is 0, so the result has one byte and
            // no table byte is read.
            val size = firstChar * 3
            // The table position is incremented before each read, so the first byte read is at
            // length + 5.
            var shouldFail = length + 4
            var startValue = 101 - offset

            val result = ByteArray(size + 1)

            var i: Int
            if (byteArray == null) {
                startValue = shouldFail + size
                i = 0
            } else {
                i = 0
            }

            // Writes the current running value, then adds the next table byte to it for the
            // following position.
            while (true) {
                result[i] = startValue.toByte()
                // The loop stops after writing index size, so the result holds size + 1 bytes.
                if (i == size) {
                    // each byte becomes the char with the same low 8 bits
                    return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                }
                // Byte addition wraps through toByte, so sums outside -128..127 keep only their
                // low 8 bits.
                i++
                shouldFail++
                startValue += byteArray!![shouldFail]
            }
        }
    }
}
