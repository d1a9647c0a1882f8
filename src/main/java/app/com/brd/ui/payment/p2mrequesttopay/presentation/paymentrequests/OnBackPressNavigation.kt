/*
 * Builds a bound, zero-argument function reference that, when invoked, casts its receiver to
 * P2MPaymentRequestFragment and runs the shared navigateBack() extension on it. The reference's
 * owner is the class holding that extension, while its name and signature strings come from
 * decryptString at construction. decryptString passes every intSlots entry through a reflectively
 * resolved method to build its key tables, then runs a 16-round Feistel loop over pairs of ints.
 * The companion counters are shared by all instances: invokeMirror and invokeCounter move in a
 * fixed cycle across invoke() and navigateBack(), and the cipher counters advance during
 * decryption.
 */
package app.com.brd.ui.payment.p2mrequesttopay.presentation.paymentrequests

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.fragment.app.Fragment
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.math.sign
import app.reflect.IntArrayUtils
import reflect.MethodLookup

/**
 * Arity 0 matches the () -> Any? interface, and forName with false loads the owner class without
 * running its static initializers.
 */
internal class OnBackPressNavigation(boundReceiver: Any?) : AdaptedFunctionReference(
    0,
    boundReceiver,
    Class.forName(
        "com.veldarex.shared.extensions.ExtFragmentKt",
        false,
        OnBackPressNavigation::class.java.classLoader
    ),
    referenceName(),
    referenceSignature(),
    9
), () -> Any? {

    override fun invoke(): Any? {
        // Starting from invokeMirror 0 and invokeCounter 1, this sets invokeMirror to 116.
        // navigateBack() then makes invokeCounter 45 and invokeMirror 38, so step below is 129,
        // invokeCounter returns to 1 and the call ends with Unit.
        invokeMirror = (invokeCounter + 115) % 128
        navigateBack()
        val step = invokeMirror + 91
        invokeCounter = step % 128
        // The counters are kept in step with navigateBack(); a broken cycle fails here.
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return Unit
    }

    /**
     * Reads the invokeMirror value that invoke() has just set, and writes the value that invoke()
     * then uses to compute step.
     */
    fun navigateBack() {
        invokeCounter = (invokeMirror + 57) % 128
        // The bound receiver has to be a P2MPaymentRequestFragment; any other type fails with
        // ClassCastException before any navigation happens.
        val fragment: Fragment = receiver as P2MPaymentRequestFragment
        fragment.navigateBack()
        invokeMirror = (invokeCounter + 121) % 128
    }

    companion object {

        /**
         * Supplies the byte deltas that decodeLiteral adds up after its first output byte.
         */
        private val encodedStringBytes = byteArrayOf()

        private var cipherMirror = 0

        /**
         * Adding 113 to it and taking the parity picks one of two resolve branches; the key loop
         * never changes it, so every key in one call takes the same branch.
         */
        private var cipherCounter = 1

        /**
         * These are companion fields, so all instances share them and concurrent invoke() calls
         * interleave their updates.
         */
        private var invokeMirror = 0

        private var invokeCounter = 1

        /**
         * Source of both the key table and the round keys, each produced by its own per-element
         * reflective transform.
         */
        private val intSlots = intArrayOf()

        private fun referenceName(): String {
            // Any tap timeout below 65536 ms shifts down to 0, so 12 decoded characters are kept;
            // intern() returns the pooled canonical copy.
            val decryptedLength: Int = (ViewConfiguration.getTapTimeout() shr 16) + 12
            val nameIntArray: IntArray = intArrayOf()
            val outputNameArr = arrayOfNulls<Any>(1)
            decryptString(decryptedLength, nameIntArray, outputNameArr)
            return (outputNameArr[0] as String).intern()
        }

        private fun referenceSignature(): String {
            val minVolume = AudioTrack.getMinVolume()
            // With the usual minimum volume of 0.0f the sign term is 0, so 70 characters are kept;
            // a positive minimum would give 69.
            val signatureLength = 70 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            val signatureIntArray: IntArray = intArrayOf()
            val outputSignatureArr = arrayOfNulls<Any>(1)
            decryptString(signatureLength, signatureIntArray, outputSignatureArr)
            return (outputSignatureArr[0] as String).intern()
        }

        // Decrypts an obfuscated string constant block by block with a 16-round Feistel network.
        private fun decryptString(length: Int, encryptedInts: IntArray, output: Array<Any?>) {
            // Holds index, left and right for the block loop, and is handed to the reflective
            // calls, which may change those fields.
            val state = IntArrayUtils()
            val block = CharArray(4)
            val decoded = CharArray(encryptedInts.size * 2)

            var keys = intSlots
            cipherMirror = (cipherCounter + 3) % 128
            val transformedKeys = IntArray(keys.size)
            for (idx in keys.indices) {
                val step = cipherCounter + 113
                cipherMirror = step % 128
                // Both branches use cache id -642622809 and, once that is resolved, the same
                // Method, so the branch only changes how the resolve arguments are computed on a
                // cache miss.
                if (step % 2 != 0) {
                    transformedKeys[idx] = try {
                        var method = MethodLookup.cached(-642622809)
                        if (method == null) {
                            // With a fling velocity below 65536, a pid below 2^22 and a positive
                            // uptime, this passes offset 511, count 3 and key 37198.
                            val offset = 511 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                            val count = (android.os.Process.myPid() shr 22) + 3
                            val key = (37199 - SystemClock.uptimeMillis().sign).toChar()
                            method = MethodLookup.resolve(
                                offset,
                                count,
                                key,
                                1742618425,
                                false,
                                decodeLiteral(0.toShort(), 0.toByte(), 0.toByte()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, keys[idx]) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps the callee's exception in InvocationTargetException;
                        // rethrowing the cause surfaces the original error, or the Throwable
                        // itself when it has no cause.
                        throw e.cause ?: e
                    }
                } else {
                    transformedKeys[idx] = try {
                        var method = MethodLookup.cached(-642622809)
                        if (method == null) {
                            // Packed group 0 has sign 0, and indexOf on an empty string gives -1,
                            // so with a positive elapsed time this branch also yields offset 511,
                            // count 3 and key 37198.
                            val offset = ExpandableListView.getPackedPositionForGroup(0).sign + 511
                            val count = 2 - TextUtils.indexOf("", '0')
                            val key = (SystemClock.elapsedRealtimeNanos().sign + 37197).toChar()
                            method = MethodLookup.resolve(
                                offset,
                                count,
                                key,
                                1742618425,
                                false,
                                decodeLiteral(0.toShort(), 0.toByte(), 0.toByte()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, keys[idx]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            keys = transformedKeys

            val roundKeys = IntArray(keys.size)
            var source = intSlots
            val transformedSource = IntArray(source.size)
            for (idx in source.indices) {
                cipherCounter = (cipherMirror + 43) % 128
                transformedSource[idx] = try {
                    var method = MethodLookup.cached(-642622809)
                    if (method == null) {
                        // getOffsetBefore on an empty string at 0 gives 0, and packed position 0
                        // is a group, so getPackedPositionChild returns -1; this gives offset 511
                        // and key 37198, the same as the key loop.
                        val offset = TextUtils.getOffsetBefore("", 0) + 511
                        val count = 2 - android.os.Process.getGidForName("")
                        val key = (ExpandableListView.getPackedPositionChild(0L) + 37199).toChar()
                        method = MethodLookup.resolve(
                            offset,
                            count,
                            key,
                            1742618425,
                            false,
                            decodeLiteral(0.toShort(), 0.toByte(), 0.toByte()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, source[idx]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            source = transformedSource

            // Copies keys.size transformed entries into roundKeys; the block loop reads indices 0
            // through 17, so at least 18 entries are needed.
            System.arraycopy(source, 0, roundKeys, 0, keys.size)

            state.index = 0
            // state.index is never advanced in this method, so the loop ends only if a call that
            // receives state moves it forward; each pass reads the ints at index and index + 1.
            while (state.index < encryptedInts.size) {
                // Each int is split into a high and a low 16-bit char, and the halves are rejoined
                // below as (high shl 16) + low, which restores the original 32 bits as left and
                // right.
                block[0] = (encryptedInts[state.index] shr 16).toChar()
                block[1] = encryptedInts[state.index].toChar()
                block[2] = (encryptedInts[state.index + 1] shr 16).toChar()
                block[3] = encryptedInts[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code

                // Paired with the call after the rounds: if it reverses in place, the rounds use
                // the keys back to front and the second call restores the order for the next
                // block.
                IntArrayUtils.reverse(roundKeys)
                for (round in 0 until 16) {
                    // Each round mixes a key into left, passes it through roundFunction and a
                    // reflectively resolved combiner, then moves right into left and the result
                    // into right.
                    state.left = state.left xor roundKeys[round]
                    val mixed = IntArrayUtils.roundFunction(state.left)
                    val roundResult = try {
                        var method = MethodLookup.cached(1115630962)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                View.getDefaultSize(0, 0) + 535,
                                3 - Color.alpha(0),
                                ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                                -65845012,
                                false,
                                decodeLiteral(0.toShort(), 0.toByte(), 1.toByte()),
                                arrayOf<Class<*>>(
                                    Any::class.java,
                                    Int::class.javaPrimitiveType!!,
                                    Any::class.java,
                                    Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = roundResult
                }

                // Undoes the exchange from the last round, then applies the two remaining keys, at
                // indices 16 and 17, to the halves.
                val swapped = state.left
                state.left = state.right
                state.right = swapped
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]

                // ushr keeps the high half free of sign bits, and toChar keeps only the low 16
                // bits of each value.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()

                IntArrayUtils.reverse(roundKeys)
                // Writes four chars starting at index * 2. If index moves by two per block, a
                // 4-int input fills chars 0–3, then 4–7, matching decoded's size of twice the int
                // count.
                decoded[state.index * 2] = block[0]
                decoded[state.index * 2 + 1] = block[1]
                decoded[state.index * 2 + 2] = block[2]
                decoded[state.index * 2 + 3] = block[3]
                // The return value is discarded, so this call acts only through its effect on
                // state.
                try {
                    var method = MethodLookup.cached(-286704317)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        method = MethodLookup.resolve(
                            ExpandableListView.getPackedPositionGroup(0L) + 24,
                            6 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            (10249 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
                            1350916317,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps only the first length chars, dropping any tail of the last four-char block; a
            // length larger than decoded makes the String constructor throw.
            output[0] = String(decoded, 0, length)
        }

        // Builds a short lookup name from encodedStringBytes for the reflective method resolution.
        private fun decodeLiteral(
            literal: Short,
            argumentsCount: Byte,
            argumentsOffset: Byte
        ): String {
            // Returns 1 - 4 * literal bytes. The first byte is argumentsOffset + 100, and each
            // later byte adds the next encodedStringBytes entry, starting at 4 - 2 *
            // argumentsCount, truncated to 8 bits. Every call here passes literal 0, so the loop
            // returns on its first pass with a one-byte string and never reads encodedStringBytes.
            var xorKey = argumentsOffset + 100
            val scaledLiteral = literal * 4
            var sourceIndex = 4 - (argumentsCount * 2)
            val targetBuffer = ByteArray(1 - scaledLiteral)
            val sourceEnd = 0 - scaledLiteral
            var currentIndex = -1

            while (true) {
                currentIndex++
                targetBuffer[currentIndex] = xorKey.toByte()
                if (currentIndex == sourceEnd) {
                    return String(targetBuffer, Charsets.ISO_8859_1)
                }
                xorKey += encodedStringBytes[sourceIndex]
                sourceIndex++
            }
        }
    }
}
