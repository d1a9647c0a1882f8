/*
 * Shows an error dialog for the verify-account screen and holds a private routine that turns
 * packed int pairs into a string through a sixteen-round Feistel-style loop. collect is the only
 * non-private member: it reacts only to ShowErrorMessage and opens an OK dialog on the owner
 * fragment's child fragment manager. In the companion, decodeString maps the shared lookupInts
 * table into round keys through reflective int-to-int methods, then processes keyInts two ints at
 * a time. buildString produces a string argument for each of those reflective lookups from
 * encodedBytes.
 */
package com.veldarex.forgotpassword.presentation.verifyaccount

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import java.lang.reflect.Method
import kotlin.math.sign
import reflect.CipherState
import reflect.MethodLookup

/**
 * Keeps the fragment so the dialog is shown through its childFragmentManager.
 */
internal class EventCollector (private val owner:VerifyAccountFragment){

    /**
     * Any other event type passes through with no effect, and the callback given to DialogBox.ok
     * does nothing.
     */
    suspend fun collect(event: BaseViewModel.BaseEvent):Unit {
        if (event is BaseViewModel.BaseEvent.ShowErrorMessage) {
            DialogBox.ok(event.msg) {
            }.show(owner.childFragmentManager)
        }
    }
    companion object {
        private val seedValue: Int = 71
        /**
         * Deltas that buildString adds one at a time to its running byte value.
         */
        private val encodedBytes: ByteArray = byteArrayOf()
        private var accessFrame: Int = 0
        private var creationFlag: Int = 1
        /**
         * Source table that decodeString maps entry by entry; its length sets the round-key count,
         * and the rounds read indices 0 through 17.
         */
        private var lookupInts: IntArray = intArrayOf()
        /**
         * stepA and stepB are rewritten from each other modulo 128 inside decodeString's loops, so
         * each stays within 0..127.
         */
        private var stepA: Int = 0
        private var stepB: Int = 1

        // Decrypts the packed key ints block by block into a string of len characters,
        // with the round functions looked up reflectively.
        private fun decodeString(len: Int, keyInts: IntArray, outRef: Array<Any?>) {
            try {
                val state = CipherState()
                val buffer = CharArray(4)
                // Two chars per input int, since each int splits into a high and a low 16-bit
                // half; four keyInts give eight chars.
                val block = CharArray(keyInts.size * 2)
                var tempA = lookupInts
                val sizeA = tempA.size
                val tempB = IntArray(sizeA)
                for (i in 0..<sizeA) {
                    stepA = (stepB + 31) % 128
                    val idx = tempA[i]
                    // The method comes from MethodLookup.find with this id, and only when that
                    // yields null from MethodLookup.create.
                    val methodObj =
                        MethodLookup.find(-642622809)
                            ?: MethodLookup.create(
                                511 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                3 - View.resolveSizeAndState(0, 0, 0),
                                (37199 - ViewConfiguration.getZoomControlsTimeout().sign).toChar(),
                                1742618425,
                                false,
                                buildString(
                                    0.toShort(),
                                    1.toByte(),
                                    0.toShort()
                                ),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                    tempB[i] = (methodObj as Method).invoke(null, idx) as Int
                }
                // The next pass maps lookupInts again; this pass contributes only its length,
                // sizeB, which equals lookupInts.size.
                tempA = tempB
                val sizeB = tempA.size
                val tempC = IntArray(sizeB)
                var tempD = lookupInts
                val sizeC = tempD.size
                val tempE = IntArray(sizeC)
                for (j in 0..<sizeC) {
                    val idx2 = tempD[j]
                    val methodObj2 =
                        MethodLookup.find(-642622809)
                            ?: MethodLookup.create(
                                510 - KeyEvent.getModifierMetaStateMask().toByte(),
                                (android.os.Process.myPid() shr 22) + 3,
                                (37198 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                                1742618425,
                                false,
                                buildString(
                                    0.toShort(),
                                    1.toByte(),
                                    0.toShort()
                                ),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                    tempE[j] = (methodObj2 as Method).invoke(null, idx2) as Int
                }
                tempD = tempE
                // The second pass's results become tempC, the round keys used by every block.
                System.arraycopy(tempD, 0, tempC, 0, sizeB)
                state.index = 0
                // Reads keyInts in pairs, so an odd size makes keyInts[index + 1] go out of
                // bounds; index changes only inside the reflective call at the loop's end, which
                // receives state.
                while (state.index < keyInts.size) {
                    stepB = (stepA + 89) % 128
                    buffer[0] = (keyInts[state.index] shr 16).toChar()
                    buffer[1] = keyInts[state.index].toChar()
                    buffer[2] = (keyInts[state.index + 1] shr 16).toChar()
                    buffer[3] = keyInts[state.index + 1].toChar()
                    // Splitting and rejoining rebuilds each int unchanged: 0x00410042 gives chars
                    // 0x0041 and 0x0042, and (0x0041 shl 16) + 0x0042 is 0x00410042 again.
                    state.left = (buffer[0].code shl 16) + buffer[1].code
                    state.right = (buffer[2].code shl 16) + buffer[3].code
                    CipherState.expandKey(tempC)
                    var round = 0
                    // Each round xors left with tempC[round], passes it through transform and the
                    // reflective method, then moves the old right into left and the result into
                    // right.
                    while (round < 16) {
                        stepA = (stepB + 75) % 128
                        state.left = state.left xor tempC[round]
                        val transformed = CipherState.transform(state.left)
                        val methodObj3 =
                            MethodLookup.find(1115630962)
                                ?: MethodLookup.create(
                                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 535,
                                    TextUtils.indexOf("", '0', 0, 0) + 4,
                                    (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                    -65845012,
                                    false,
                                    buildString(
                                        0.toShort(),
                                        0.toByte(),
                                        0.toShort()
                                    ),
                                    arrayOf<Class<*>>(
                                        Any::class.java,
                                        Int::class.javaPrimitiveType!!,
                                        Any::class.java,
                                        Any::class.java
                                    )
                                )
                        val result = (methodObj3 as Method).invoke(null, state, transformed, state, state) as Int
                        state.left = state.right
                        state.right = result
                        round++
                    }
                    // Undoes the last round's swap, then xors with keys 16 and 17, so tempC needs
                    // at least 18 entries.
                    val swapTemp = state.left
                    state.left = state.right
                    state.right = swapTemp
                    state.right = state.right xor tempC[16]
                    state.left = state.left xor tempC[17]
                    // ushr keeps sign bits out of the high half; with toChar truncating to 16 bits
                    // the chars match the earlier split.
                    buffer[0] = (state.left ushr 16).toChar()
                    buffer[1] = state.left.toChar()
                    buffer[2] = (state.right ushr 16).toChar()
                    buffer[3] = state.right.toChar()
                    CipherState.expandKey(tempC)
                    // Offsets use index * 2 because index counts input ints: a pair starting at
                    // index 2 fills chars 4 through 7.
                    block[state.index * 2] = buffer[0]
                    block[state.index * 2 + 1] = buffer[1]
                    block[state.index * 2 + 2] = buffer[2]
                    block[state.index * 2 + 3] = buffer[3]
                    val methodObj4 =
                        MethodLookup.find(-286704317)
                            ?: MethodLookup.create(
                                24 - View.resolveSizeAndState(0, 0, 0),
                                6 - (ViewConfiguration.getTouchSlop() shr 8),
                                (10249 - TextUtils.getOffsetAfter("", 0)).toChar(),
                                1350916317,
                                false,
                                "",
                                arrayOf<Class<*>>(
                                    Any::class.java,
                                    Any::class.java
                                )
                            )
                    (methodObj4 as Method).invoke(null, state, state)
                }
                // len trims trailing chars and must not exceed keyInts.size * 2, or the String
                // constructor throws.
                outRef[0] = String(block, 0, len)
            } catch (ex: Throwable) {
                // Method.invoke wraps a failure of the called method in InvocationTargetException,
                // so rethrowing the cause surfaces that method's own exception; other throwables
                // are rethrown unchanged.
                throw ex.cause ?: ex
            }
        }

        // Builds a name from the encoded byte table, starting at 101 - offset.
        private fun buildString(
            skip: Short,
            offset: Byte,
            count: Short
        ): String {
            // The result has count * 2 + 1 bytes; buildString(0, 1, 0) gives one byte of value 100
            // and reads no entry of encodedBytes.
            val res = ByteArray(count * 2 + 1)
            // skip picks the start: skip 0 begins at index 4, and each unit of skip moves it back
            // by 4.
            var idx = 4 - skip * 4
            var pos = 0
            var accum = 101 - offset
            while (true) {
                res[pos] = accum.toByte()
                // The loop breaks right after writing the last byte, so it reads res.size - 1
                // deltas.
                if (++pos == res.size) break
                accum += encodedBytes[idx].toInt()
                idx += 1
            }
            // ISO_8859_1 maps each byte to exactly one char, so the string length equals the byte
            // count.
            return String(res, Charsets.ISO_8859_1)
        }
    }

}
