/*
 * Supplies the three-argument inflate function for the OneLoad bill list binding as a singleton
 * function reference. The typed invoke calls FragmentOneloadBillsListBinding.inflate, and the
 * untyped invoke casts its arguments and delegates to it, so both return the same kind of binding.
 * The name and signature strings the reference carries are built when the class loads, by the
 * companion's decrypt, which turns packed int pairs into chars through rounds keyed by a table
 * whose entries pass through reflectively resolved methods. The companion's init must fill the key
 * table before creating INSTANCE, because the constructor's arguments call decrypt.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.oneload

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import com.veldarex.billsandpayments.databinding.FragmentOneloadBillsListBinding
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl
import app.reflect.IntArrayUtils
import reflect.MethodLookup

/**
 * Arity 3 matches inflater, parent and attach flag; the two run blocks give the reference's name
 * and signature, and the final 0 is its flags argument.
 */
internal class OneLoadBillsListFragmentBindingInflater : FunctionReferenceImpl(
    3,
    FragmentOneloadBillsListBinding::class.java,
    run {
        val out = arrayOfNulls<Any>(1)
        /**
         * decrypt leaves its String in out[0]; it is interned so equal strings share one instance.
         */
        decrypt(7 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), intArrayOf(), out)
        (out[0] as String).intern()
    },
    run {
        val out = arrayOfNulls<Any>(1)
        decrypt((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 140, intArrayOf(), out)
        (out[0] as String).intern()
    },
    0
), Function3<Any?, Any?, Any?, Any?> {

    // Entry point for callers that know the parameter types; it returns whatever inflate returns.
    fun invoke(inflater: LayoutInflater, group: ViewGroup?, attachToRoot: Boolean): FragmentOneloadBillsListBinding {
        val first = invokeHash + 63
        invokeSeed = first % 128
        val binding = FragmentOneloadBillsListBinding.inflate(inflater, group, attachToRoot)
        val second = invokeSeed + 35
        invokeHash = second % 128
        return binding
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val first = invokeSeed + 57
        invokeHash = first % 128
        // The casts throw ClassCastException on wrong types, and p3 must be a non-null Boolean
        // because the cast is to the non-null type.
        val binding = invoke(p1 as LayoutInflater, p2 as ViewGroup?, p3 as Boolean)
        val second = invokeSeed + 25
        invokeHash = second % 128
        return binding
    }

    companion object {
        /**
         * Round keys for decrypt; null until initKeyTable runs, and decrypt needs it non-null.
         */
        private var keyTable: IntArray? = null

        /**
         * Source of the values decodeName adds up byte by byte.
         */
        private val nameBytes: ByteArray? = byteArrayOf()

        private val nameSeed: Int

        private var decryptHash = 0

        private var decryptSeed = 1

        private var invokeHash = 0

        private var invokeSeed = 1

        private var initHash = 0

        private var initSeed = 1

        /**
         * Created in init only after initKeyTable, since building it calls decrypt through the
         * constructor's arguments.
         */
        @JvmField
        val INSTANCE: OneLoadBillsListFragmentBindingInflater

        init {
            nameSeed = 74
            // Must come before the INSTANCE line below, or decrypt finds keyTable null and keys!!
            // throws.
            initKeyTable()
            INSTANCE = OneLoadBillsListFragmentBindingInflater()
            val step = initSeed + 91
            initHash = step % 128
            if (step % 2 != 0) {
                43 / 0
            }
        }

        @JvmStatic
        internal fun initKeyTable() {
            // Must run before the first decrypt; the table's size fixes how many round keys
            // decrypt has.
            keyTable = intArrayOf()
        }

        // Decrypts the packed char data block by block with a 16-round Feistel network
        // and stores the first `length` chars as a String in out[0].
        private fun decrypt(length: Int, data: IntArray, out: Array<Any?>) {
            // state holds the data index and the two 32-bit halves of the current block, and it is
            // also handed to the reflective round and step methods.
            val state = IntArrayUtils()
            val block = CharArray(4)
            // Each data int gives two chars, so the output is twice data's size.
            val chars = CharArray(data.size * 2)
            var keys = keyTable
            // Each table entry is replaced by the result of a static int-to-int method found
            // reflectively; the count used below is the size of this resolved array, which equals
            // the table's size.
            if (keys != null) {
                val count = keys.size
                val resolved = IntArray(count)
                val step = decryptSeed + 25
                decryptHash = step % 128
                for (i in 0 until count) {
                    val key = keys[i]
                    val value: Int
                    try {
                        val args = arrayOf<Any?>(key)
                        // When getCached returns null, the method is resolved from the arguments
                        // below; the call that follows is the same either way.
                        var method = MethodLookup.getCached(-642622809)
                        if (method == null) {
                            val first = Color.red(0) + 511
                            val second = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 3
                            val marker = (37198 - KeyEvent.getDeadChar(0, 0)).toChar()
                            val b: Byte = 0
                            val b1 = (b - 1).toByte()
                            method = MethodLookup.resolve(
                                first, second, marker, 1742618425, false,
                                decodeName(b.toInt(), b1.toShort(), (-b1).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        // Invoked with a null receiver, so the resolved method must be static, and
                        // its result must be a boxed Int.
                        value = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps the callee's exception in InvocationTargetException;
                        // rethrowing the cause surfaces the original one.
                        throw e.cause ?: e
                    }
                    resolved[i] = value
                }
                keys = resolved
            }
            // keys!! throws if keyTable was null, so initKeyTable must already have run.
            val count = keys!!.size
            val roundKeys = IntArray(count)
            // A second resolving pass over the table; these values, not the first pass's, become
            // the round keys.
            var tableCopy = keyTable
            if (tableCopy != null) {
                val copyCount = tableCopy.size
                val resolved = IntArray(copyCount)
                for (i in 0 until copyCount) {
                    val key = tableCopy[i]
                    val value: Int
                    try {
                        val args = arrayOf<Any?>(key)
                        var method = MethodLookup.getCached(-642622809)
                        if (method == null) {
                            val first = 511 - View.MeasureSpec.getMode(0)
                            val second = 3 - ExpandableListView.getPackedPositionGroup(0L)
                            val marker = (37198 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
                            val b: Byte = 0
                            val b1 = (b - 1).toByte()
                            method = MethodLookup.resolve(
                                first, second, marker, 1742618425, false,
                                decodeName(b.toInt(), b1.toShort(), (-b1).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        value = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    resolved[i] = value
                }
                tableCopy = resolved
            }
            // Both passes resolve arrays of the table's size, so copying count entries fits.
            System.arraycopy(tableCopy, 0, roundKeys, 0, count)
            state.index = 0
            // The body never changes state.index itself; only the reflective call at the end of
            // each pass receives state before the condition is checked again.
            while (state.index < data.size) {
                val step = decryptSeed + 75
                decryptHash = step % 128
                // Each int splits into its high and low 16 bits; for example 0x00410042 gives
                // chars 0x41 and 0x42, and the left half below rebuilds 0x00410042 from them.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // reorder runs once before the rounds and once after each block, so every block
                // goes through two calls.
                IntArrayUtils.reorder(roundKeys)
                // The sixteen rounds use roundKeys 0 to 15 and the whitening below uses 16 and 17,
                // so the table needs at least 18 entries.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = IntArrayUtils.mix(state.left)
                    val result: Int
                    try {
                        // The round method gets state three times plus the mixed left half, and
                        // its Int result becomes the new right half.
                        val args = arrayOf<Any?>(state, mixed, state, state)
                        var method = MethodLookup.getCached(1115630962)
                        if (method == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val first = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 535
                            val second = 3 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                            val marker = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                            val b: Byte = 0
                            val b1 = (b - 1).toByte()
                            method = MethodLookup.resolve(
                                first, second, marker, -65845012, false,
                                decodeName(b.toInt(), b1.toShort(), (b1 + 1).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                            )
                        }
                        result = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Round swap: the old right half moves left and the round output becomes the
                    // right half.
                    state.left = state.right
                    state.right = result
                }
                // Undoes the last round's swap before XOR-ing key 16 into right and key 17 into
                // left.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr takes the high 16 bits without sign extension, while toChar on the int
                // keeps the low 16 bits.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                IntArrayUtils.reorder(roundKeys)
                // The output position is twice the input index, matching two chars per int.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodLookup.getCached(-286704317)
                    if (method == null) {
                        val first = 23 - android.os.Process.getGidForName("")
                        val uptimeMillis = SystemClock.uptimeMillis()
                        method = MethodLookup.resolve(
                            first,
                            (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 5,
                            (View.MeasureSpec.makeMeasureSpec(0, 0) + 10249).toChar(), 1350916317, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept; a length above chars.size makes the String
            // constructor throw IndexOutOfBoundsException.
            out[0] = String(chars, 0, length)
        }

        /**
         * Builds a string of 1 - 4 * offset bytes: the first byte is 101 - base, and each further
         * byte adds the next nameBytes entry to the running value; with offset 0 there is one byte
         * and nameBytes is never read.
         */
        private fun decodeName(offset: Int, start: Short, base: Int): String {
            var index = start + 4
            val scaled = offset * 4
            val source = nameBytes
            var value = 101 - base
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position: Int
            // With nameBytes null the running value is shifted by last; source!! below then throws
            // unless the loop returns before reading it.
            if (source == null) {
                value += last
                position = 0
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    // Each byte becomes a char with a zero high byte.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                // index starts at start + 4 and is incremented before each read, so the first byte
                // read is at start + 5.
                index++
                value += source!![index]
                position = next
            }
        }
    }
}
