/*
 * Provides a three-argument function reference that inflates FragmentBundlePackagesDetailBinding
 * from a LayoutInflater, an optional parent ViewGroup and an attach flag. The untyped invoke casts
 * its arguments and hands them to the typed invoke, which calls the binding's inflate. The single
 * INSTANCE is built in the companion object. Its constructor passes FunctionReferenceImpl a name
 * and a signature produced by decrypt. decrypt runs a block cipher over int data, using subkeys
 * derived from keySchedule through methods resolved by MethodLookup. Several counter pairs in the
 * companion are stepped modulo 128 as calls pass through.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.packagedetail

import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import com.veldarex.billsandpayments.databinding.FragmentBundlePackagesDetailBinding
import java.lang.reflect.Method
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl
import reflect.CipherBlock
import reflect.MethodLookup

/**
 * Passes FunctionReferenceImpl the arity 3, the owner class, the decrypted name and signature, and
 * flags 0; keySchedule must already be set when this constructor runs, because decodeName and
 * decodeSignature both reach decrypt.
 */
internal class BindingInflater private constructor() :
    FunctionReferenceImpl(
            3,
            FragmentBundlePackagesDetailBinding::class.java,
            decodeName(),
            decodeSignature(),
            0
        ),
    Function3<Any?, Any?, Any?, Any?> {

    /**
     * Returns the binding produced by FragmentBundlePackagesDetailBinding.inflate with the
     * arguments passed unchanged, so attachToParent decides whether the inflated root is added to
     * group.
     */
    fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToParent: Boolean
    ): FragmentBundlePackagesDetailBinding {
        // invokeCounter and invokeToggle are shared with the untyped invoke, and each update is
        // reduced modulo 128.
        val counter = invokeToggle + 65
        invokeCounter = counter % 128
        if (counter % 2 != 0) {
            FragmentBundlePackagesDetailBinding.inflate(inflater, group, attachToParent)
            throw NullPointerException()
        }
        val binding = FragmentBundlePackagesDetailBinding.inflate(inflater, group, attachToParent)
        val next = invokeCounter + 103
        invokeToggle = next % 128
        return binding
    }

    /**
     * p1 must be a LayoutInflater and p3 a non-null Boolean, otherwise the casts throw
     * ClassCastException or NullPointerException before any inflation happens; p2 may be null.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val counter = invokeCounter + 31
        invokeToggle = counter % 128
        val parity = counter % 2
        val inflater = p1 as LayoutInflater
        val group = p2 as ViewGroup?
        val attachToParent = p3 as Boolean
        if (parity == 0) {
            invoke(inflater, group, attachToParent)
            throw NullPointerException()
        }
        return invoke(inflater, group, attachToParent)
    }

    companion object {
        /**
         * Source of the subkeys in decrypt; it must be non-null when decrypt runs, because both
         * its size and its copied contents are read through non-null assertions.
         */
        private var keySchedule: IntArray? = null
        /**
         * Byte steps read by buildName, one for each output character after the first.
         */
        private val nameTable: ByteArray = byteArrayOf()
        private var decodeCounter: Int = 0
        private var decodeToggle: Int = 1
        private var invokeCounter: Int = 0
        private var invokeToggle: Int = 1
        private var initCounter: Int = 0
        private var initToggle: Int = 1

        /**
         * Runs before INSTANCE is created, because companion initializers execute in source order
         * and the constructor's decodeName call reaches decrypt, which reads keySchedule.
         */
        init {
            initKeySchedule()
        }

        @JvmField
        val INSTANCE: BindingInflater = BindingInflater()

        init {
            val counter = initToggle + 73
            initCounter = counter % 128
        }

        @JvmStatic
        fun initKeySchedule() {
            keySchedule = intArrayOf()
        }

        private fun decodeName(): String {
            // The length is 7 minus the sign of complexToFloat(0); that call yields 0.0f, so the
            // sign is 0 and the length is 7.
            val complexToFloat = TypedValue.complexToFloat(0)
            val length = 7 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
            val arrayOfObject: Array<Any?> = arrayOfNulls<Any>(1)
            decrypt(length, intArrayOf(), arrayOfObject)
            // Interning makes the reference name share the JVM's canonical copy of the string.
            return (arrayOfObject[0] as String).intern()
        }

        private fun decodeSignature(): String {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // elapsedRealtime counts milliseconds since boot and is positive on a running device,
            // so the sign term is 1 and the length is 144.
            val length = 145 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
            val arrayOfObject: Array<Any?> = arrayOfNulls<Any>(1)
            decrypt(length, intArrayOf(), arrayOfObject)
            return (arrayOfObject[0] as String).intern()
        }

        // Decrypts pairs of 32-bit words with a 16-round Feistel cipher into a string of the given length.
        private fun decrypt(length: Int, data: IntArray, out: Array<Any?>) {
            // state holds the two 32-bit halves and the block index, which are shared with the
            // resolved round and advance methods.
            val state = CipherBlock()
            val plainChars = CharArray(4)
            // The output gets two chars per input int, because each int is split into two 16-bit
            // halves.
            val decryptedChars = CharArray(data.size * 2)

            // --- KEY TRANSFER ---
            var schedule = keySchedule
            if (schedule != null) {
                val counter = decodeToggle + 7
                decodeCounter = counter % 128
                val size = schedule.size
                val transformed = IntArray(size)
                for (i in 0 until size) {
                    val step = decodeToggle + 65
                    decodeCounter = step % 128
                    val value: Int
                    try {
                        val args = arrayOf<Any?>(schedule[i])
                        // A cached Method for this key is reused; only on a miss are the lookup
                        // arguments computed and MethodLookup.resolve called with a single int
                        // parameter type.
                        var method = MethodLookup.cached(-642622809)
                        if (method == null) {
                            // TextUtils.indexOf and lastIndexOf on an empty string return -1, so
                            // first is 511 and second is 3; the second lookup for the same key
                            // reaches the same pair through getTrimmedLength and a key-repeat
                            // delay shifted right by 16, which is 0 for delays under 65536 ms.
                            val first = TextUtils.indexOf("", '0') + 512
                            val second = 2 - TextUtils.lastIndexOf("", '0', 0)
                            val marker = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 37198).toChar()
                            val seed: Byte = 0
                            val next: Byte = seed
                            method = MethodLookup.resolve(
                                first, second, marker, 1742618425, false,
                                buildName(seed.toShort(), next.toInt(), next),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        // The method is invoked statically with a null receiver, and its Int
                        // result becomes the transformed key word.
                        value = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Unwraps the InvocationTargetException thrown by reflection, so the
                        // callee's own exception reaches the caller.
                        throw e.cause ?: e
                    }
                    transformed[i] = value
                }
                val done = decodeCounter + 119
                decodeToggle = done % 128
                schedule = transformed
            }
            // subkeys takes its length from the first mapped schedule, while arraycopy fills it
            // from the second mapped copy, so both copies must have the same length or arraycopy
            // throws.
            val size = schedule!!.size
            val subkeys = IntArray(size)
            var current = keySchedule
            if (current != null) {
                val currentSize = current.size
                val transformed = IntArray(currentSize)
                for (i in 0 until currentSize) {
                    val value: Int
                    try {
                        val args = arrayOf<Any?>(current[i])
                        var method = MethodLookup.cached(-642622809)
                        if (method == null) {
                            val first = TextUtils.getTrimmedLength("") + 511
                            val second = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 3
                            val marker = (View.combineMeasuredStates(0, 0) + 37198).toChar()
                            val seed: Byte = 0
                            val next: Byte = seed
                            method = MethodLookup.resolve(
                                first, second, marker, 1742618425, false,
                                buildName(seed.toShort(), next.toInt(), next),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        value = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[i] = value
                }
                current = transformed
            }
            System.arraycopy(current!!, 0, subkeys, 0, size)

            // --- DECRYPTION ---
            state.index = 0
            // Each pass reads data[index] and data[index + 1] and writes four chars starting at
            // index * 2, so data needs an even length; nothing in the loop body changes
            // state.index except the advance call at its end.
            while (state.index < data.size) {
                // Split into 16-bit halves.
                plainChars[0] = (data[state.index] shr 16).toChar()
                // toChar keeps only the low 16 bits of the int.
                plainChars[1] = data[state.index].toChar()
                plainChars[2] = (data[state.index + 1] shr 16).toChar()
                plainChars[3] = data[state.index + 1].toChar()

                // Combine halves into 32-bit words.
                state.left = (plainChars[0].code shl 16) + plainChars[1].code
                state.right = (plainChars[2].code shl 16) + plainChars[3].code
                CipherBlock.prepareKey(subkeys)

                // Each round XORs left with subkeys[round] and runs mix on the result. It then
                // passes state and the mixed value to the resolved method, whose Int result
                // becomes the new right half while the old right half becomes left.
                for (round in 0 until 16) {
                    state.left = state.left xor subkeys[round]
                    val mixed = CipherBlock.mix(state.left)
                    val value: Int
                    try {
                        val args = arrayOf<Any?>(state, mixed, state, state)
                        var method = MethodLookup.cached(1115630962)
                        if (method == null) {
                            val first = 535 - View.MeasureSpec.makeMeasureSpec(0, 0)
                            val second = 3 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                            val marker = ExpandableListView.getPackedPositionGroup(0L).toChar()
                            val seed: Byte = 0
                            val next = (seed + 1).toByte()
                            method = MethodLookup.resolve(
                                first, second, marker, -65845012, false,
                                buildName(seed.toShort(), next.toInt(), (next - 1).toByte()),
                                arrayOf<Class<*>?>(
                                    Any::class.java,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java,
                                    Any::class.java
                                )
                            )
                        }
                        value = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = value
                }

                // Undo the last swap and apply the final subkeys.
                val swapped = state.left
                state.left = state.right
                state.right = swapped
                // Indices 16 and 17 are read here, so subkeys must hold at least 18 words.
                state.right = state.right xor subkeys[16]
                state.left = state.left xor subkeys[17]

                // Split back into 16-bit halves.
                plainChars[0] = (state.left ushr 16).toChar()
                plainChars[1] = state.left.toChar()
                plainChars[2] = (state.right ushr 16).toChar()
                plainChars[3] = state.right.toChar()
                CipherBlock.prepareKey(subkeys)

                decryptedChars[state.index * 2] = plainChars[0]
                decryptedChars[state.index * 2 + 1] = plainChars[1]
                decryptedChars[state.index * 2 + 2] = plainChars[2]
                decryptedChars[state.index * 2 + 3] = plainChars[3]

                // Advances the block position.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodLookup.cached(-286704317)
                    if (method == null) {
                        val first = 24 - ExpandableListView.getPackedPositionType(0L)
                        val second = 6 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        // The resolved method takes two Object parameters and receives state for
                        // both; its return value is ignored.
                        method = MethodLookup.resolve(
                            first, second,
                            (10249 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)).toChar(),
                            1350916317, false, "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val next = decodeCounter + 21
                decodeToggle = next % 128
            }
            // Only the first length chars are kept, so any chars past length in the last block are
            // dropped; a length larger than the decrypted size makes the String constructor throw.
            out[0] = String(decryptedChars, 0, length)
        }

        // Builds a string from the byte table, one character per step.
        private fun buildName(offset: Short, start: Int, count: Byte): String {
            // The first byte is start + 100, and each later byte adds table[position] to the
            // previous value, with position starting at 4 - offset * 2 and rising by one per step.
            val table = nameTable
            var value = start + 100
            var position = 4 - offset * 2
            // count * 2 is the last index written, so the result has count * 2 + 1 chars; for
            // count 0 the loop returns after one byte without reading the table.
            val last = count * 2
            val bytes = ByteArray(last + 1)
            var index = 0
            if (table == null) {
                value += last
                position++
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // This String constructor uses 0 as the high byte, so each char equals the
                    // unsigned value of its byte.
                    return java.lang.String(bytes, 0).toString()
                }
                index++
                value += table[position]
                position++
            }
        }
    }
}
