/*
 * A ViewModel that exposes a GetCustomerBalanceModel held in the SavedStateHandle, read under a
 * key that decodeString builds at construction time. decodeString first maps each key-grid
 * character through a method resolved by MethodLookup, then rebuilds the text pair by pair against
 * that grid (same row, same column or rectangle rules), and finally XORs every character.
 * Reflective methods come from a cache keyed by an int id and are resolved only when the cache
 * misses. The companion init calls initKeys, which fills keyChars and keyChar, so the keys are set
 * before any instance calls decodeString.
 */
package app.com.brd.ui.account.wealthmanagement.allaccounts

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.accountmodels.GetCustomerBalanceModel
import java.lang.reflect.Method
import reflect.MethodLookup
import app.reflect.ParsedFields

/**
 * The only public state is accountList; the rest of the class supports building the key used to
 * read it.
 */
class AllAccountsViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    companion object {
        /**
         * Its translated code becomes the grid width in decodeString; set by initKeys.
         */
        private var keyChar: Char = 0.toChar()

        /**
         * The key grid read by decodeString; set by initKeys, and never mutated in place because
         * decodeString works on a translated copy.
         */
        private var keyChars: CharArray? = null

        /**
         * Byte source that decodeChunk steps through when building longer lookup strings.
         */
        private val encodedBytes = byteArrayOf()

        /**
         * Only the low three bits are used: 201 and 7 is 1, so low is 1, negated is -1 and the key
         * passed to decodeChunk is 0.
         */
        private val keyMask = 201

        // Decodes an obfuscated string into out[0] using the key grid in keyChars.
        private fun decodeString(str: CharArray, len: Int, shift: Byte, out: Array<Any?>) {
            // Starts as the shared grid and is replaced below by a translated copy, so later index
            // reads use translated characters.
            var array: CharArray? = keyChars
            val store = ParsedFields()

            // The block yields null on success or the first Throwable from any reflective step,
            // which ends decoding early and is rethrown after the block.
            val thrown = run L1@{
                if (array != null) {
                    val size = array!!.size
                    val refArray: CharArray = CharArray(size)

                    var iC = 0
                    while (iC < size) {
                        val loopStep = sequenceIndexB + 103
                        sequenceIndexA = loopStep % 128
                        val charFromStr = array!![iC]
                        val theChar = try {
                            // The cache is checked first and the method is resolved only when the
                            // cache misses.
                            var decoder = MethodLookup.cachedMethod(1367257159)
                            if (decoder == null) {
                                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val low = (keyMask and 7).toByte()
                                val negated = (-low).toByte()
                                decoder = MethodLookup.resolveMethod(
                                    timeout.compareTo(0L) + 319,
                                    View.resolveSizeAndState(0, 0, 0) + 6,
                                    (3213 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                                    -283978279,
                                    false,
                                    decodeChunk(low.toShort(), negated.toShort(), (negated + 1).toByte()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (decoder as Method).invoke(null, charFromStr.code) as Char
                        } catch (t: Throwable) {
                            // Returning the Throwable skips the rest of decoding, so out[0] is
                            // left untouched.
                            return@L1 t
                        }

                        refArray[iC] = theChar
                        iC++
                    }
                    // From here on every grid lookup goes through the translated array.
                    array = refArray
                }

                val temp2C: Char = keyChar
                // gridWidth.code is the row length in every row*width+column index computed below.
                val gridWidth = try {
                    var decoder = MethodLookup.cachedMethod(1367257159)
                    if (decoder == null) {
                        val tidPart = (Process.myTid() shr 22) + 320
                        val elapsed = SystemClock.elapsedRealtimeNanos()
                        val elapsedPart = elapsed.compareTo(0L) + 5
                        val low = (keyMask and 7).toByte()
                        val negated = (-low).toByte()
                        decoder = MethodLookup.resolveMethod(
                            tidPart,
                            elapsedPart,
                            (View.MeasureSpec.getSize(0) + 3213).toChar(),
                            -283978279,
                            false,
                            decodeChunk(low.toShort(), negated.toShort(), (negated + 1).toByte()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (decoder as Method).invoke(null, temp2C.code) as Char
                } catch (t: Throwable) {
                    return@L1 t
                }

                val refArray: CharArray = CharArray(len)

                // An odd trailing character is only shifted
                val len2: Int
                // For len 5, len2 becomes 4, so index 4 is only shifted and indexes 0 to 3 go
                // through the pair rules.
                if (len % 2 != 0) {
                    val oddStep = sequenceIndexA + 23
                    sequenceIndexB = oddStep % 128
                    len2 = len - 1
                    refArray[len2] = (str[len2].code - shift).toChar()
                } else {
                    len2 = len
                }

                // Decode the remaining characters pairwise through the key grid
                if (len2 > 1) {
                    val startStep = sequenceIndexA + 21
                    sequenceIndexB = startStep % 128
                    // The parity of this counter step chooses whether pair processing starts at
                    // index 0 or index 1.
                    if (startStep % 2 == 0) {
                        store.index = 1
                    } else {
                        store.index = 0
                    }

                    // The branches below read row and column fields of store, and store is passed
                    // to the reflective calls along with gridWidth.
                    while (store.index < len2) {
                        store.firstChar = str[store.index]
                        store.secondChar = str[store.index + 1]
                        // A pair of identical characters is not looked up in the grid; each
                        // character just has shift subtracted.
                        if (store.firstChar == store.secondChar) {
                            refArray[store.index] = (store.firstChar.code - shift).toChar()
                            refArray[store.index + 1] = (store.secondChar.code - shift).toChar()
                        } else {
                            val position = try {
                                var decoder = MethodLookup.cachedMethod(-171403031)
                                if (decoder == null) {
                                    val low = 3.toByte()
                                    val negated = (low - 4).toByte()
                                    decoder = MethodLookup.resolveMethod(
                                        KeyEvent.getModifierMetaStateMask().toByte() + 113,
                                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 6,
                                        (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                                        1269103991,
                                        false,
                                        decodeChunk(low.toShort(), negated.toShort(), (negated + 1).toByte()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java)
                                    )
                                }
                                (decoder as Method).invoke(null, store, store, gridWidth.code, store, store, gridWidth.code, store, store, gridWidth.code, store, store, gridWidth.code, store) as Int
                            } catch (t: Throwable) {
                                return@L1 t
                            }

                            // The value returned by the call is compared with store.secondColumn
                            // to decide whether the same-column rule applies.
                            if (position == store.secondColumn) {
                                // Same column
                                val firstIndex = try {
                                    var decoder = MethodLookup.cachedMethod(-269196218)
                                    if (decoder == null) {
                                        val combinedPart = View.combineMeasuredStates(0, 0) + 302
                                        val delayPart = 6 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                                        val low = 0.toByte()
                                        val negated = (low - 1).toByte()
                                        decoder = MethodLookup.resolveMethod(
                                            combinedPart,
                                            delayPart,
                                            (17107 - zoomTimeout.compareTo(0L)).toChar(),
                                            1368916440,
                                            false,
                                            decodeChunk(low.toShort(), negated.toShort(), (negated + 1).toByte()),
                                            arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java)
                                        )
                                    }
                                    (decoder as Method).invoke(null, store, store, gridWidth.code, gridWidth.code, store, store, gridWidth.code, gridWidth.code, store, gridWidth.code, store) as Int
                                } catch (t: Throwable) {
                                    return@L1 t
                                }

                                // Row-major index: with width 5, row 2 and column 3 give 13.
                                val secondIndex = store.secondRow * gridWidth.code + store.secondColumn
                                refArray[store.index] = array!![firstIndex]
                                refArray[store.index + 1] = array!![secondIndex]
                            } else if (store.firstRow == store.secondRow) {
                                // Same row: shift both columns left
                                val rowStep = sequenceIndexA + 27
                                sequenceIndexB = rowStep % 128
                                // Adding width minus 1 before the modulo keeps the column
                                // non-negative: with width 5, column 0 wraps to 4.
                                store.firstColumn = (store.firstColumn + gridWidth.code - 1) % gridWidth.code
                                store.secondColumn = (store.secondColumn + gridWidth.code - 1) % gridWidth.code
                                val firstIndex = store.firstRow * gridWidth.code + store.firstColumn
                                val secondIndex = store.secondRow * gridWidth.code + store.secondColumn
                                refArray[store.index] = array!![firstIndex]
                                refArray[store.index + 1] = array!![secondIndex]
                            } else {
                                // Rectangle: swap the columns
                                val firstIndex = store.firstRow * gridWidth.code + store.secondColumn
                                val secondIndex = store.secondRow * gridWidth.code + store.firstColumn
                                refArray[store.index] = array!![firstIndex]
                                refArray[store.index + 1] = array!![secondIndex]
                            }
                        }
                        // Moves to the next pair; len2 is even, so a pair started from index 0
                        // never reads past len2.
                        store.index += 2
                    }
                }

                for (i in 0 until len) {
                    // Applied to all len characters, including the odd trailing one, after the
                    // pair rules.
                    refArray[i] = (refArray[i].code xor 0x359a).toChar()
                }

                // The decoded text is returned through the caller's one-element array.
                out[0] = String(refArray)
                null
            }

            // Method.invoke wraps exceptions from the invoked method in InvocationTargetException,
            // so its cause is rethrown when present to surface the underlying error.
            if (thrown != null) {
                val cause = thrown.cause
                if (cause != null) {
                    throw cause
                }
                throw thrown
            }
        }

        /**
         * Must run before decodeString; the companion init calls it first.
         */
        internal fun initKeys() {
            keyChars = CharArray(0)
            keyChar = 3314.toChar()
        }

        // Builds a lookup string from encodedBytes.
        private fun decodeChunk(off: Short, len: Short, key: Byte): String {
            // With key 0, which every call in this file passes, the buffer holds exactly one byte.
            val byteArray = ByteArray(1 - (key * 4))

            // Starts at -1 so the first pre-increment writes index 0.
            var count = -1
            var keyShift = 120 - off
            var i = len + 4
            val output = byteArray
            val originBytes = encodedBytes
            val stopPos = 0 - (key * 4)

            if (originBytes == null) {
                keyShift += -stopPos
            }

            while (true) {
                ++count
                output[count] = keyShift.toByte()

                // With key 0, stopPos is 0, so the loop writes one byte, 120 minus off, and
                // returns before reading originBytes. ISO-8859-1 maps that byte to a single char.
                if (count == stopPos) return String(output, Charsets.ISO_8859_1)
                keyShift += -originBytes[++i]
            }
        }

        /**
         * sequenceIndexA and sequenceIndexB are stepped modulo 128 during decoding, and
         * sequenceIndexA also picks the starting pair index in decodeString.
         */
        private var sequenceIndexA = 0
        private var sequenceIndexB = 1
        /**
         * frameIndex and creationFlag are stepped modulo 128 on each accountList read.
         */
        private var frameIndex: Int = 0
        private var creationFlag: Int = 1
        private var boundaryIndex: Int = 0
        private var stackFrames: Int = 1

        init {
            // Runs before any instance exists, so keyChars and keyChar are ready when _accountList
            // is initialized.
            initKeys()
            val next = stackFrames + 21
            // With stackFrames 1, next is 22, so boundaryIndex becomes 22.
            boundaryIndex = next % 128
            if (next % 2 != 0) {
                9 / 0
            }
        }
    }

    private val _accountList =
        MutableLiveData<GetCustomerBalanceModel>().apply {
            // One slot that decodeString fills with the decoded key.
            val decoded = arrayOfNulls<Any>(1)
            decodeString(
                charArrayOf(),
                -16777193 - Color.rgb(0, 0, 0),
                (14 - TextUtils.getOffsetAfter("", 0)).toByte(),
                decoded
            )
            // SavedStateHandle.get returns null when the key is absent, so the LiveData can start
            // with a null value. intern() returns the canonical instance of the decoded key.
            value = savedStateHandle.get<GetCustomerBalanceModel>((decoded[0] as String).intern())
        }

    /**
     * Callers see only a read-only LiveData, so only this ViewModel can post new values.
     */
    val accountList: LiveData<GetCustomerBalanceModel> = _accountList
        get() {
            // Each read advances the two counters and returns the same backing LiveData instance.
            val step = frameIndex + 115
            creationFlag = step % 128
            val next = creationFlag + 15
            frameIndex = next % 128
            return field
        }
}
