package app.com.brd.ui.sidemenu.settings.aliasmanagement.singleaccountdelink

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.base.viewmodels.BaseViewModel
import java.lang.reflect.Method
import stringcipher.CharPairState
import stringcipher.MethodCache

class SingleAccountDelinkViewModel : BaseViewModel() {

    sealed class DelinkRelinkEvent {
        object ConfirmDelink : DelinkRelinkEvent() {

            private var cipherAlphabet: CharArray? = null
            private var cipherKey: Char = '\u0000'
            private val lookupNameBytes: ByteArray? = byteArrayOf()
            private val lookupNameSeed: Int = 170
            private var decodeCounter: Int = 0
            private var decodeToggle: Int = 1
            private var memberCounter: Int = 0
            private var memberToggle: Int = 1
            private var initCounter: Int = 0
            private var initToggle: Int = 1

            init {
                initCipher()
                val counter = initCounter + 111
                initToggle = counter % 128
                if (counter % 2 == 0) {
                    throw NullPointerException()
                }
            }

            // Decodes an encoded string with a pair cipher over the alphabet grid and writes it to result[0].
            private fun decode(encoded: CharArray, length: Int, shift: Byte, result: Array<Any?>) {
                val unusedRemainder = 2 % 2
                val state = CharPairState()
                var alphabet = cipherAlphabet
                if (alphabet != null) {
                    val size = alphabet.size
                    val translated = CharArray(size)
                    for (index in 0 until size) {
                        val original = alphabet[index]
                        val translatedChar = try {
                            val args = arrayOf<Any?>(original.code)
                            var method = MethodCache.cachedMethod(1367257159)
                            if (method == null) {
                                val modifier = 320 - View.MeasureSpec.makeMeasureSpec(0, 0)
                                val nameLength = 6 - KeyEvent.normalizeMetaState(0)
                                val key = (3213 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
                                val first: Byte = 0
                                val second: Byte = first
                                method = MethodCache.resolveMethod(
                                    modifier, nameLength, key, -283978279, false,
                                    lookupName(first.toShort(), second.toShort(), (second + 1).toShort()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        translated[index] = translatedChar
                    }
                    alphabet = translated
                }
                val key = cipherKey
                val width: Int = try {
                    val args = arrayOf<Any?>(key.code)
                    var method = MethodCache.cachedMethod(1367257159)
                    if (method == null) {
                        val modifier = Color.alpha(0) + 320
                        val elapsed = SystemClock.elapsedRealtime()
                        val nameLength = 7 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)
                        val packed = ExpandableListView.getPackedPositionForGroup(0)
                        val keyChar = (3213 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)).toChar()
                        val first: Byte = 0
                        val second: Byte = first
                        method = MethodCache.resolveMethod(
                            modifier, nameLength, keyChar, -283978279, false,
                            lookupName(first.toShort(), second.toShort(), (second + 1).toShort()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    ((method as Method).invoke(null, *args) as Char).code
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val decoded = CharArray(length)
                val pairLength: Int
                if (length % 2 != 0) {
                    val counter = decodeToggle + 21
                    decodeCounter = counter % 128
                    if (counter % 2 != 0) {
                        pairLength = length + 98
                        decoded[pairLength] = (encoded[pairLength].code + shift).toChar()
                    } else {
                        pairLength = length - 1
                        decoded[pairLength] = (encoded[pairLength].code - shift).toChar()
                    }
                } else {
                    pairLength = length
                }
                if (pairLength > 1) {
                    state.index = 0
                    while (state.index < pairLength) {
                        val counter = decodeCounter + 15
                        decodeToggle = counter % 128
                        val unusedParity = counter % 2
                        state.firstChar = encoded[state.index]
                        state.secondChar = encoded[state.index + 1]
                        if (state.firstChar == state.secondChar) {
                            decoded[state.index] = (state.firstChar.code - shift).toChar()
                            decoded[state.index + 1] = (state.secondChar.code - shift).toChar()
                        } else {
                            val locatedColumn: Int = try {
                                val args = arrayOf<Any?>(
                                    state, state, width, state, state, width, state,
                                    state, width, state, state, width, state
                                )
                                var method = MethodCache.cachedMethod(-171403031)
                                if (method == null) {
                                    val modifier = 111 - Process.getGidForName("")
                                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                    val nameLength = 6 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                                    val keyChar = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                                    val first: Byte = 0
                                    val second: Byte = first
                                    method = MethodCache.resolveMethod(
                                        modifier, nameLength, keyChar, 1269103991, false,
                                        lookupName(first.toShort(), second.toShort(), (second + 3).toShort()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            if (locatedColumn == state.secondColumn) {
                                val firstIndex: Int = try {
                                    val args = arrayOf<Any?>(
                                        state, state, width, width, state, state,
                                        width, width, state, width, state
                                    )
                                    var method = MethodCache.cachedMethod(-269196218)
                                    if (method == null) {
                                        val modifier = 302 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                        val nameLength = 6 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                                        val keyChar = (17106 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()
                                        val first: Byte = 0
                                        val second: Byte = first
                                        method = MethodCache.resolveMethod(
                                            modifier, nameLength, keyChar, 1368916440, false,
                                            lookupName(first.toShort(), second.toShort(), second.toShort()),
                                            arrayOf<Class<*>>(
                                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                                Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                                Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                                Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java
                                            )
                                        )
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                val secondIndex = state.secondRow * width + state.secondColumn
                                decoded[state.index] = alphabet!![firstIndex]
                                decoded[state.index + 1] = alphabet[secondIndex]
                            } else if (state.firstRow == state.secondRow) {
                                // Same row: both columns step one to the left, wrapping around.
                                state.firstColumn = (state.firstColumn + width - 1) % width
                                state.secondColumn = (state.secondColumn + width - 1) % width
                                val firstIndex = state.firstRow * width + state.firstColumn
                                val secondIndex = state.secondRow * width + state.secondColumn
                                decoded[state.index] = alphabet!![firstIndex]
                                decoded[state.index + 1] = alphabet[secondIndex]
                            } else {
                                // Rectangle: the columns are swapped.
                                val firstIndex = state.firstRow * width + state.secondColumn
                                val secondIndex = state.secondRow * width + state.firstColumn
                                decoded[state.index] = alphabet!![firstIndex]
                                decoded[state.index + 1] = alphabet[secondIndex]
                            }
                        }
                        state.index += 2
                    }
                }
                for (index in 0 until length) {
                    val counter = decodeCounter + 87
                    decodeToggle = counter % 128
                    val unusedParity = counter % 2
                    decoded[index] = (decoded[index].code xor 0x359a).toChar()
                }
                result[0] = String(decoded)
            }

            private fun initCipher() {
                cipherAlphabet = charArrayOf()
                cipherKey = '\u0cf2'
            }

            override fun toString(): String {
                val unusedRemainder = 2 % 2
                val counter = memberCounter + 1
                memberToggle = counter % 128
                val decodedText: Any?
                if (counter % 2 == 0) {
                    val encoded = charArrayOf()
                    val packed = ExpandableListView.getPackedPositionForChild(1, 1)
                    val length = 116 / (if (packed < 1L) -1 else if (packed == 1L) 0 else 1)
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val shift = (56 / (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toByte()
                    val result = arrayOfNulls<Any>(1)
                    decode(encoded, length, shift, result)
                    decodedText = result[0]
                } else {
                    val encoded = charArrayOf()
                    val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                    val length = 12 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val shift = (19 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toByte()
                    val result = arrayOfNulls<Any>(1)
                    decode(encoded, length, shift, result)
                    decodedText = result[0]
                }
                val text = (decodedText as String).intern()
                val nextCounter = memberCounter + 123
                memberToggle = nextCounter % 128
                if (nextCounter % 2 == 0) {
                    val unused = 78 / 0
                }
                return text
            }

            override fun hashCode(): Int {
                val unusedRemainder = 2 % 2
                val toggle = memberToggle
                val first = toggle + 81
                memberCounter = first % 128
                val unusedParity = first % 2
                val second = toggle + 99
                memberCounter = second % 128
                if (second % 2 != 0) {
                    val unused = 88 / 0
                }
                return -1324995369
            }

            override fun equals(other: Any?): Boolean {
                val unusedRemainder = 2 % 2
                if (this === other) {
                    return true
                }
                if (other !is ConfirmDelink) {
                    val first = memberToggle + 57
                    memberCounter = first % 128
                    val unusedParity = first % 2
                    val second = memberCounter + 125
                    memberToggle = second % 128
                    val unusedSecondParity = second % 2
                    return false
                }
                val counter = memberToggle + 13
                memberCounter = counter % 128
                val unusedParity = counter % 2
                return true
            }

            // Builds the name used to look up a reflective helper method.
            private fun lookupName(first: Short, second: Short, third: Short): String {
                var source = 4 - second * 4
                var value = 120 - third
                val scaled = first * 4
                val bytes = lookupNameBytes
                val out = ByteArray(1 - scaled)
                val last = 0 - scaled
                var index: Int
                if (bytes == null) {
                    source++
                    value += last
                    index = 0
                } else {
                    index = 0
                }
                while (true) {
                    out[index] = value.toByte()
                    val next = index + 1
                    if (index == last) {
                        return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                    }
                    val step = bytes!![source]
                    source++
                    value += step
                    index = next
                }
            }
        }
    }
}
