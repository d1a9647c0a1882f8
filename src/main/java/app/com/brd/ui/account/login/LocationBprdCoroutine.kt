/*
 * A two-argument suspend lambda bound to a LoginFragment: its first step rethrows any failure
 * carried in the incoming Result, calls hideLoader on the fragment and finishes with Unit. Any
 * other resume state raises an IllegalStateException whose message comes from the companion's
 * string routine. The typed invoke creates a fresh instance through create and runs its first step
 * directly. The companion keeps shared counters, which every method updates, plus two tables. It
 * also holds a block routine that reads packed ints in pairs, runs sixteen rounds over them using
 * a key table and methods resolved by reflection, and writes out chars.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.com.brd.ui.account.login

import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntArrayUtils
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

/**
 * Arity 2 is passed to SuspendLambda so that it matches the Function2 interface; the fragment is
 * the only captured state and is handed unchanged to every copy made by create.
 */
internal class LocationBprdCoroutine(
    private val fragment: LoginFragment,
    completion: Continuation<Any?>?
) : SuspendLambda(
    2, completion
), Function2<Any?, Any?, Any?> {
    /**
     * Resume state read by invokeSuspend; only state 0 does work, and any other value is treated
     * as an invalid resumption.
     */
    internal var label = 0

    /**
     * Gets its result without suspending: state 0 returns Unit straight away, so callers never
     * receive COROUTINE_SUSPENDED from this method.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The shared counters in the companion are rewritten on every call as a sum modulo 128,
        // for example 0 + 91 = 91 and then 91 + 55 = 146, which is stored as 18.
        val i1 = stateCounterA + 91
        stateCounterB = i1 % 128
        COROUTINE_SUSPENDED
        return when (label) {
            0 -> {
                // Rethrows the exception held by a failed Result before the fragment is touched,
                // so hideLoader runs only on a successful start.
                result.getOrThrow()
                fragment.hideLoader()
                val i3 = stateCounterA + 55
                stateCounterB = i3 % 128
                if (i3 % 2 == 0) {
                    val i4 = 1 / 0
                }
                // Returning Unit lets the completion continuation see a normal result.
                Unit
            }
            else -> {
                // The seed becomes the number of chars taken from the decoded buffer; with a zero
                // meta state it is 47.
                val seed = KeyEvent.normalizeMetaState(0) + 47
                val input = intArrayOf()
                val output = arrayOfNulls<Any>(1)
                stub(seed, input, output)
                // The decoded message is interned before it is used as the exception text.
                val message = (output[0] as String).intern()
                throw IllegalStateException(message)
            }
        }
    }

    /**
     * Each call builds a new instance bound to p2 and runs its first step with
     * Result.success(Unit), so no label state is shared between launches.
     */
    fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        val i1 = stateCounterB + 61
        stateCounterA = i1 % 128
        // The cast holds because create always constructs a LocationBprdCoroutine.
        val result = (create(p1, p2) as LocationBprdCoroutine).invokeSuspend(
            Result.success(Unit)
        )
        val i3 = stateCounterB + 65
        stateCounterA = i3 % 128
        return result
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        val i1 = stateCounterA + 31
        stateCounterB = i1 % 128
        val result = invoke(p1 as CoroutineScope, p2 as Continuation<Unit>)
        val i3 = stateCounterB + 83
        stateCounterA = i3 % 128
        if (i3 % 2 != 0) {
            val i4 = 14 / 0
        }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {
        val continuation = LocationBprdCoroutine(
            fragment,
            completion as Continuation<Any?>
        ) as Continuation<Unit>
        val i1 = stateCounterB + 67
        stateCounterA = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
        return continuation
    }

    internal companion object {
        /**
         * altCounterA and altCounterB are updated only by the block routine; stateCounterA and
         * stateCounterB are updated by the coroutine methods, each again as a sum modulo 128.
         */
        private var altCounterB: Int = 1
        private var altCounterA: Int = 0
        private var stateCounterB: Int = 1
        private var stateCounterA: Int = 0
        private const val KEY_SEED: Int = 176

        /**
         * Builds a short string from the encoded byte table.
         */
        private fun stub(b: Byte, s: Short, s1: Short): String {
            var extractedByte = 4 + s
            val extractedInt = b * 4
            var c = 101 - s1
            val decodedClass = encodedData
            val decodedArray = ByteArray(1 - extractedInt)
            val end = 0 - extractedInt
            var index: Int
            if (decodedClass == null) {
                c = -c + end
                index = 0
            } else {
                index = 0
            }
            while (true) {
                decodedArray[index] = c.toByte()
                extractedByte++
                if (index == end) {
                    // The two-argument String(byte[], int) constructor uses its second argument as
                    // the high byte of each char, so every char here gets a high byte of 0.
                    return java.lang.String(decodedArray, 0).toString()
                }
                index++
                c = -decodedClass[extractedByte] + c
            }
        }

        /**
         * Decrypts the packed int pairs of [input] into a string of [seed] chars and
         * stores it in the first slot of [output]; the round steps are resolved reflectively.
         */
        private fun stub(seed: Int, input: IntArray, output: Array<Any?>) {
            val decryptorObject = IntArrayUtils()
            val charArray = CharArray(4)
            val str = CharArray(2 * input.size)
            // The mapping method is looked up by a cached id; on a miss, the lookup arguments are
            // computed from platform constants at call time and the result is resolved again.
            var configValue: IntArray? = keyTable
            if (configValue != null) {
                val length = configValue.size
                val resolved = IntArray(length)
                var decryptorObject_loop = 0
                while (decryptorObject_loop < length) {
                    val currentIndex = altCounterA + 51
                    altCounterB = currentIndex % 128
                    if (currentIndex % 2 == 0) {
                        val key = configValue[decryptorObject_loop]
                        val value = try {
                            val args = arrayOf<Any?>(key)
                            var method: Any? = MethodLookup.getCached(-642622809)
                            if (method == null) {
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val offset = 512 -
                                    (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
                                val count = 3 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                                val tag = (37198 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
                                val zero: Byte = 0
                                val minusOne = (zero - 1).toByte()
                                method = MethodLookup.resolve(
                                    offset, count, tag, 1742618425, false,
                                    stub(zero, minusOne.toShort(), (-minusOne).toByte().toShort()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e1: Throwable) {
                            // Reflection wraps exceptions thrown by the target in an
                            // InvocationTargetException; rethrowing the cause gives callers the
                            // underlying exception instead.
                            throw e1.cause ?: e1
                        }
                        resolved[decryptorObject_loop] = value
                        decryptorObject_loop = decryptorObject_loop shl 1
                        continue
                    }
                    val key = configValue[decryptorObject_loop]
                    val value = try {
                        val args = arrayOf<Any?>(key)
                        var method: Any? = MethodLookup.getCached(-642622809)
                        if (method == null) {
                            val offset = ExpandableListView.getPackedPositionChild(0L) + 512
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val count = 3 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val tag = ((if (currentThreadTimeMillis < -1L) -1
                            else if (currentThreadTimeMillis == -1L) 0 else 1) + 37197).toChar()
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            method = MethodLookup.resolve(
                                offset, count, tag, 1742618425, false,
                                stub(zero, minusOne.toShort(), (-minusOne).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e1: Throwable) {
                        throw e1.cause ?: e1
                    }
                    resolved[decryptorObject_loop] = value
                    decryptorObject_loop++
                }
                // After this pass, configValue is used only for its size, which fixes the length
                // of the round table.
                configValue = resolved
            }
            val length = configValue!!.size
            val table = IntArray(length)
            // A second mapping pass over keyTable builds the values that are actually copied into
            // the round table.
            var decryptorObject_loop2: IntArray? = keyTable
            if (decryptorObject_loop2 != null) {
                val currentIndex2 = altCounterB + 61
                altCounterA = currentIndex2 % 128
                val copy: IntArray
                var copyIndex: Int
                val copyLength: Int
                if (currentIndex2 % 2 != 0) {
                    copyLength = decryptorObject_loop2.size
                    copy = IntArray(copyLength)
                    copyIndex = 1
                } else {
                    copyLength = decryptorObject_loop2.size
                    copy = IntArray(copyLength)
                    copyIndex = 0
                }
                while (copyIndex < copyLength) {
                    val currentIndex3 = altCounterA + 5
                    altCounterB = currentIndex3 % 128
                    if (currentIndex3 % 2 == 0) {
                        val key = decryptorObject_loop2[copyIndex]
                        val value = try {
                            val args = arrayOf<Any?>(key)
                            var method: Any? = MethodLookup.getCached(-642622809)
                            if (method == null) {
                                val offset = AndroidCharacter.getMirror('0').code + 463
                                val count = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 3
                                val tag = (android.os.Process.getGidForName("") + 37199).toChar()
                                val zero: Byte = 0
                                val minusOne = (zero - 1).toByte()
                                method = MethodLookup.resolve(
                                    offset, count, tag, 1742618425, false,
                                    stub(zero, minusOne.toShort(), (-minusOne).toByte().toShort()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e1: Throwable) {
                            throw e1.cause ?: e1
                        }
                        copy[copyIndex] = value
                    } else {
                        val key = decryptorObject_loop2[copyIndex]
                        val value = try {
                            val args = arrayOf<Any?>(key)
                            var method: Any? = MethodLookup.getCached(-642622809)
                            if (method == null) {
                                val offset = TextUtils.indexOf("", '0') + 512
                                val count = 3 - (ViewConfiguration.getScrollBarSize() shr 8)
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val tag = ((if (zoomControlsTimeout < 0L) -1
                                else if (zoomControlsTimeout == 0L) 0 else 1) + 37197).toChar()
                                val zero: Byte = 0
                                val minusOne = (zero - 1).toByte()
                                method = MethodLookup.resolve(
                                    offset, count, tag, 1742618425, false,
                                    stub(zero, minusOne.toShort(), (-minusOne).toByte().toShort()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e1: Throwable) {
                            throw e1.cause ?: e1
                        }
                        copy[copyIndex] = value
                        copyIndex++
                    }
                }
                decryptorObject_loop2 = copy
            }
            // Copies the first length entries; this requires the mapped copy to be at least as
            // long as the first pass's result.
            System.arraycopy(decryptorObject_loop2, 0, table, 0, length)
            // The block index is stored on decryptorObject, which is also passed to the reflective
            // round and post-block calls below.
            decryptorObject.index = 0
            while (decryptorObject.index < input.size) {
                val v0 = 0xFFFF
                // Each input int is split into its high and low 16 bits and then repacked. For
                // example, input 0x00010002 gives the chars 1 and 2, which rebuild left as
                // 0x00010002.
                charArray[0] = (input[decryptorObject.index] shr 16 and v0).toChar()
                charArray[1] = (input[decryptorObject.index] and v0).toChar()
                charArray[2] =
                    (input[decryptorObject.index + 1] shr 16 and v0).toChar()
                charArray[3] = (input[decryptorObject.index + 1] and v0).toChar()
                decryptorObject.left = (charArray[0].code shl 16) + charArray[1].code
                decryptorObject.right = (charArray[2].code shl 16) + charArray[3].code
                // The table is passed to mix before the rounds of each block and again after them,
                // so every block sees the table in a different state.
                IntArrayUtils.mix(table)
                // In each round, left is XORed with table[i] and transformed, and the reflective
                // round method combines that result with the state object; the old right then
                // becomes left, and the round output becomes right.
                for (i in 0..15) {
                    decryptorObject.left = decryptorObject.left xor table[i]
                    val decrypted = IntArrayUtils.transform(decryptorObject.left)
                    val roundResult = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = decryptorObject
                        args[2] = decryptorObject
                        args[1] = decrypted
                        args[0] = decryptorObject
                        var method: Any? = MethodLookup.getCached(1115630962)
                        if (method == null) {
                            val offset = TextUtils.indexOf("", "") + 535
                            val count = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 3
                            val tag = Color.blue(0).toChar()
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            method = MethodLookup.resolve(
                                offset, count, tag, -65845012, false,
                                stub(zero, minusOne.toShort(), (minusOne + 1).toByte().toShort()),
                                arrayOf<Class<*>>(
                                    Any::class.java,
                                    Int::class.javaPrimitiveType!!,
                                    Any::class.java,
                                    Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e1: Throwable) {
                        throw e1.cause ?: e1
                    }
                    decryptorObject.left = decryptorObject.right
                    decryptorObject.right = roundResult
                }
                // Finally, the left and right halves of the buffer are swapped.
                val temp: Int = decryptorObject.left
                decryptorObject.left = decryptorObject.right
                decryptorObject.right = temp

                // Output whitening uses table[16] and table[17], so the round table must hold at
                // least 18 entries or indexing fails.
                decryptorObject.right = decryptorObject.right xor table[16]
                decryptorObject.left = decryptorObject.left xor table[17]
                // leftHalf and rightHalf keep a snapshot of the whitened halves before they are
                // split into chars.
                val leftHalf = decryptorObject.left
                val rightHalf = decryptorObject.right
                charArray[0] = (decryptorObject.left ushr 16).toChar()
                charArray[1] = (decryptorObject.left and 0xFFFF).toChar()
                charArray[2] = (decryptorObject.right ushr 16).toChar()
                charArray[3] = (decryptorObject.right and 0xFFFF).toChar()
                IntArrayUtils.mix(table)
                // Four chars are written starting at index·2; if the index advances by 2 per
                // block, block k fills positions 4k to 4k+3, which fits the 2·input.size buffer
                // exactly.
                str[decryptorObject.index * 2] = charArray[0]
                str[decryptorObject.index * 2 + 1] = charArray[1]
                str[decryptorObject.index * 2 + 2] = charArray[2]
                str[decryptorObject.index * 2 + 3] = charArray[3]
                try {
                    // The post-block method is resolved by its own cached id and receives the
                    // state object twice; its return value is ignored.
                    val args = arrayOf<Any?>(decryptorObject, decryptorObject)
                    var method: Any? = MethodLookup.getCached(-286704317)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 24,
                            KeyEvent.getDeadChar(0, 0) + 6,
                            (View.MeasureSpec.makeMeasureSpec(0, 0) + 10249).toChar(),
                            1350916317, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e1: Throwable) {
                    throw e1.cause ?: e1
                }
                val currentIndex = altCounterB + 87
                altCounterA = currentIndex % 128
            }
            // Takes the first seed chars of the buffer; a seed larger than 2·input.size makes this
            // String constructor throw IndexOutOfBoundsException.
            output[0] = String(str, 0, seed)
        }

        /**
         * Byte table read by the byte-based builder, starting at offset 4 + s, one byte for each
         * char after the first.
         */
        private val encodedData: ByteArray =
            byteArrayOf()

        /**
         * Key table mapped twice by the block routine; null skips both mapping passes, which
         * leaves configValue null at the size lookup.
         */
        private var keyTable: IntArray? =
            intArrayOf()

    }
}
