/*
 * Toggles the reset-password screen's Continue button, and holds a companion string decoder.
 * setContinueEnabled reads the fragment's binding, passes the flag to btnContinue and updates two
 * shared counters on entry and exit. decryptString turns a slice of boundaryChars into a String
 * through fixed stages: a per-char transform found through reflection, an optional chained
 * transform chosen per position by a marker array, a left rotation, a reversal and a subtraction.
 * decodeString builds, from encodedData, the name strings that MethodLookup.loadMethod is given.
 * Every counter and table sits in the companion, so all instances share them.
 */
package com.veldarex.forgotpassword.presentation.resetpassword

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.shared.extensions.isEnabled
import java.lang.reflect.Method
import app.reflect.IntHolder2
import reflect.MethodLookup

internal class ContinueButtonStateUpdater(private val fragment: ResetPasswordFragment) {

    /**
     * The parity checks follow from the starting values. creationCounter starts at 1, so 1 + 47 =
     * 48 is even and no throw happens at entry. The exit sum is 48 + 97 = 145, which is odd, so
     * there is no throw there either, and creationCounter becomes 17. Since 97 is odd and 128 is
     * even, creationCounter stays odd after each call, which keeps the entry sum even.
     */
    suspend fun setContinueEnabled(enabled: Boolean) {
        val entryCounter = creationCounter + 47
        stackFrameCounter = entryCounter % 128
        if (entryCounter % 2 != 0) {
            throw NullPointerException()
        }
        val componentContinue =
            fragment.binding.componentContinue
        // The binding is read on each call, so this assumes the fragment's view binding still
        // exists when the coroutine resumes.
        componentContinue.btnContinue.isEnabled(enabled)
        val exitCounter = stackFrameCounter + 97
        creationCounter = exitCounter % 128
        if (exitCounter % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private val encodedData = byteArrayOf()
        private const val KEY_SEED = 223
        private var boundaryChars = charArrayOf()

        /**
         * altCounterA is only ever assigned altCounterB plus a constant, taken mod 128, so it
         * stays within 0..127.
         */
        private var altCounterA = 0
        private var altCounterB = 1
        private var stackFrameCounter = 0
        private var creationCounter = 1

        // Decodes a slice of boundaryChars into outputHolder[0] using reflectively looked-up transforms
        private fun decryptString(
            arrayOfChangeLengthValues: IntArray,
            encodedDataRegion: ByteArray?,
            stringSeed: Boolean,
            outputHolder: Array<Any?>
        ) {
            // registerOffset is a mutable index holder. The looked-up step method receives this
            // same object, so it can move the loop forward.
            val registerOffset = IntHolder2()
            // Slots 0 to 3 are the start offset, the slice length, a value subtracted from each
            // char, and the rotation amount.
            val readIndex = arrayOfChangeLengthValues[0]
            val writeLength = arrayOfChangeLengthValues[1]
            val layerCount = arrayOfChangeLengthValues[2]
            val blendAmount = arrayOfChangeLengthValues[3]

            val sourceChars = boundaryChars
            val transformResult = CharArray(sourceChars.size)
            for (index in sourceChars.indices) {
                transformResult[index] = try {
                    // The method is cached by numeric id, and loadMethod runs only while the cache
                    // has no entry for that id.
                    var transformMethod = MethodLookup.getCachedMethod(848394456)
                    if (transformMethod == null) {
                        val seed = (KEY_SEED and 2).toByte()
                        transformMethod = MethodLookup.loadMethod(
                            (ViewConfiguration.getTapTimeout() shr 16) + 78,
                            6 - View.getDefaultSize(0, 0),
                            (10756 - Color.alpha(0)).toChar(),
                            -1929568954,
                            false,
                            decodeString(
                                seed.toInt(),
                                (seed - 2).toByte().toInt(),
                                encodedData[1].toShort()
                            ),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (transformMethod as Method).invoke(null, sourceChars[index].code) as Char
                } catch (e: Throwable) {
                    // Reflective invoke wraps errors in InvocationTargetException, so the
                    // underlying cause is rethrown to the caller instead.
                    throw e.cause ?: e
                }
            }
            val transformCounter = altCounterB + 89
            altCounterA = transformCounter % 128

            // Copies transformResult[readIndex until readIndex + writeLength]. readIndex +
            // writeLength must not exceed boundaryChars.size, or copyInto throws.
            var resultBuffer = CharArray(writeLength).also {
                transformResult.copyInto(it, 0, readIndex, readIndex + writeLength)
            }

            // A null region skips this stage. Otherwise it must hold at least writeLength bytes,
            // and a byte equal to 1 selects the first two-argument transform for that position.
            if (encodedDataRegion != null) {
                val outputCharArray = CharArray(writeLength)
                registerOffset.index = 0
                var previousCharacter = '\u0000'
                while (registerOffset.index < writeLength) {
                    val position = registerOffset.index
                    val currentCharacter = resultBuffer[registerOffset.index]
                    if (encodedDataRegion[registerOffset.index].toInt() == 1) {
                        val markerCounter = altCounterB + 87
                        altCounterA = markerCounter % 128
                        outputCharArray[position] = try {
                            var artificialMethod = MethodLookup.getCachedMethod(-712647920)
                            if (artificialMethod == null) {
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val timeSign =
                                    if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1
                                val keyByte = encodedData[1]
                                val shiftedKey = (keyByte + 1).toByte()
                                artificialMethod = MethodLookup.loadMethod(
                                    484 - View.combineMeasuredStates(0, 0),
                                    KeyEvent.getDeadChar(0, 0) + 6,
                                    (33513 - timeSign).toChar(),
                                    1810480782,
                                    false,
                                    decodeString(
                                        shiftedKey.toInt(),
                                        shiftedKey.toInt(),
                                        keyByte.toShort()
                                    ),
                                    arrayOf<Class<*>>(
                                        Int::class.javaPrimitiveType!!,
                                        Int::class.javaPrimitiveType!!
                                    )
                                )
                            }
                            (artificialMethod as Method).invoke(
                                null,
                                currentCharacter.code,
                                previousCharacter.code
                            ) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        outputCharArray[position] = try {
                            var artificialMethod = MethodLookup.getCachedMethod(2099920266)
                            if (artificialMethod == null) {
                                artificialMethod = MethodLookup.loadMethod(
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 72,
                                    6 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    (Color.blue(0) + 18001).toChar(),
                                    -1018800108, false, "",
                                    arrayOf<Class<*>>(
                                        Int::class.javaPrimitiveType!!,
                                        Int::class.javaPrimitiveType!!
                                    )
                                )
                            }
                            (artificialMethod as Method).invoke(
                                null,
                                currentCharacter.code,
                                previousCharacter.code
                            ) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Each step is fed the previous output char, not the previous input. This
                    // chains positions, so the stage must run in index order. For position 0 the
                    // previous char is U+0000.
                    previousCharacter = outputCharArray[registerOffset.index]
                    // The looked-up method advances registerOffset.index
                    try {
                        var artificialCallCaller = MethodLookup.getCachedMethod(541561906)
                        if (artificialCallCaller == null) {
                            val keyByte = encodedData[1]
                            val negatedKey = (-keyByte).toByte()
                            artificialCallCaller = MethodLookup.loadMethod(
                                (android.os.Process.myTid() shr 22) + 460,
                                6 - TextUtils.indexOf("", ""),
                                (54379 - View.MeasureSpec.getMode(0)).toChar(),
                                -1641287252, false,
                                decodeString(
                                    negatedKey.toInt(),
                                    (negatedKey - 1).toByte().toInt(),
                                    keyByte.toShort()
                                ),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (artificialCallCaller as Method).invoke(null, registerOffset, registerOffset)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                resultBuffer = outputCharArray
            }

            // Rotates left by blendAmount. With writeLength 5, blendAmount 2 and "abcde",
            // upperBound is 3. "ab" goes to index 3, then "cde" goes to index 0, giving "cdeab".
            // blendAmount must not exceed writeLength.
            if (blendAmount > 0) {
                val temporaryBuffer = resultBuffer.copyOf()
                val upperBound = writeLength - blendAmount

                temporaryBuffer.copyInto(resultBuffer, upperBound, endIndex = blendAmount)
                temporaryBuffer.copyInto(resultBuffer, 0, blendAmount, blendAmount + upperBound)
            }

            // Reverses the buffer. For example, "cdeab" becomes "baedc".
            if (stringSeed) {
                val temporaryBuffer = CharArray(writeLength)
                registerOffset.index = 0
                val reverseCounter = altCounterB + 105
                altCounterA = reverseCounter % 128
                while (registerOffset.index < writeLength) {
                    temporaryBuffer[registerOffset.index] =
                        resultBuffer[writeLength - registerOffset.index - 1]
                    registerOffset.index = registerOffset.index + 1
                }

                resultBuffer = temporaryBuffer
            }

            // Subtracts slot 2 of the parameter array, the same value as layerCount, from every
            // char code. With 3, 'd' (100) becomes 'a' (97).
            if (layerCount > 0) {
                registerOffset.index = 0
                while ((registerOffset).index < writeLength) {
                    resultBuffer[registerOffset.index] = (resultBuffer[registerOffset.index].code -
                            arrayOfChangeLengthValues[2]).toChar()
                    registerOffset.index = registerOffset.index + 1
                }
            }

            // The String is returned through slot 0 of outputHolder, so the caller needs an array
            // of at least one element.
            outputHolder[0] = String(resultBuffer)
        }

        /**
         * Emits 1 - 2 * scale bytes. The first byte is bias * 2 + 102, and each later byte
         * subtracts the next encodedData value, starting at index baseOffset + 5. For example,
         * scale -1 gives 3 bytes and stops when writePosition reaches 2. A scale of 1 or more
         * makes the size zero or negative, so scale must be 0 or less.
         */
        private fun decodeString(bias: Int, scale: Int, baseOffset: Short): String {
            var current = bias * 2 + 102
            val doubledScale = scale * 2
            var readPosition = baseOffset + 4
            val output = ByteArray(1 - doubledScale)
            val upperBound = 0 - doubledScale
            var writePosition = -1

            while (true) {
                writePosition++
                readPosition++
                output[writePosition] = current.toByte()
                if (writePosition == upperBound) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(output.size) { (output[it].toInt() and 0xff).toChar() })
                }
                // The subtraction works on Int and is truncated by toByte only when stored, so
                // wrap-around is kept in the low 8 bits.
                current += -encodedData[readPosition]
            }
        }
    }
}
