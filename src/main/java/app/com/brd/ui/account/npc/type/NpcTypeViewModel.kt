/*
 * Lets the user choose a certificate type for the data held in an NpcDataFlow, then asks the
 * screen to go on to the tenure step. The NpcDataFlow is read once from the SavedStateHandle at
 * construction, under a key produced by decryptText. Each selection method copies that data with
 * one certificate type set and sends it as a NavigateToNpcTenure event, which the screen collects
 * through getNpcTypeEvents. In the companion, decryptText mixes pairs of characters over rounds
 * whose steps are methods found through MethodRegistry, and lookupName builds the names for those
 * lookups from a byte table.
 */
package app.com.brd.ui.account.npc.type

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.text.TextUtils
import android.view.ViewConfiguration
import androidx.lifecycle.SavedStateHandle
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.models.npc.NpcCertificateType
import com.veldarex.tempbase.tempdata.models.npc.NpcDataFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.Job
import support.CharCursor
import support.MethodRegistry
import java.lang.reflect.Method

/**
 * The saved state must hold an NpcDataFlow under the decoded key, because the value is cast with
 * as and a null or other type fails construction.
 */
class NpcTypeViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    @Suppress("PrivatePropertyName")
    private val _npcTypeEvents = Channel<NpcTypeEvents>()
    private val npcTypeEvents = _npcTypeEvents.receiveAsFlow()

    /**
     * Only the Flow is exposed, so callers can read events but cannot send them.
     */
    fun getNpcTypeEvents(): Flow<NpcTypeEvents> = npcTypeEvents

    /**
     * The selection methods copy this value with a changed certificateType and leave this field
     * unchanged.
     */
    private val npcData: NpcDataFlow =
        savedStateHandle.get<NpcDataFlow>(decryptText(7 - Color.red(0), charArrayOf()).intern()) as NpcDataFlow

    /**
     * The returned Job stays active until the screen collects the event, because the send suspends
     * until then.
     */
    fun selectConventionalType(): Job = vmScopeLaunch {
        _npcTypeEvents.send(
            NpcTypeEvents.NavigateToNpcTenure(
                npcData.copy(
                    certificateType = NpcCertificateType.Conventional,
                )
            )
        )
    }

    /**
     * Matches selectConventionalType except for the certificate type, so the two events differ
     * only in that field.
     */
    fun selectIslamicType(): Job = vmScopeLaunch {
        _npcTypeEvents.send(
            NpcTypeEvents.NavigateToNpcTenure(
                npcData.copy(
                    certificateType = NpcCertificateType.Islamic,
                )
            )
        )
    }

    /**
     * Sealed, so a when over the events is exhaustive and currently has one case.
     */
    sealed class NpcTypeEvents {
        data class NavigateToNpcTenure(val npcDataFlow: NpcDataFlow) : NpcTypeEvents()
    }

    companion object {
        private val nameBytes = byteArrayOf()
        /**
         * The two shift keys are XORed with MIX_CONSTANT and cut to a Char before use, while the
         * two round keys go to the looked-up methods unchanged.
         */
        private const val FIRST_SHIFT_KEY = '\u251b'
        private const val FIRST_ROUND_KEY = '\u76cd'
        private const val SECOND_SHIFT_KEY = '\u43f4'
        private const val SECOND_ROUND_KEY = '\uacb0'
        private const val MIX_CONSTANT = 0x6ca76092893fc2dL

        // Decodes a protected text: every pair of characters passes through 16 mixing rounds,
        // whose steps are resolved reflectively; the first `length` characters form the result.
        private fun decryptText(length: Int, data: CharArray): String {
            val cursor = CharCursor()
            val out = CharArray(data.size)
            cursor.index = 0
            val block = CharArray(2)
            // Pairs are read as index and index + 1, so data must have even length. The loop never
            // changes cursor.index itself; it ends only once the method called at the end of each
            // pass moves the index to data.size or past it.
            while (cursor.index < data.size) {
                block[0] = data[cursor.index]
                block[1] = data[cursor.index + 1]
                // sum is an Int and drops by 40503 each round, going negative without wrapping:
                // 58224 becomes 17721 after round one and -22782 after round two.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    // leftMix combines left with sum, left shifted up by 4 and a derived key;
                    // leftShift keeps left's bits above bit 4. For 'A' (65), leftShift is 2 and
                    // the shifted term is 1040.
                    val leftMix = (left.code + sum) xor
                        ((left.code shl 4) + (FIRST_SHIFT_KEY.code.toLong() xor MIX_CONSTANT).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    val newRight = try {
                        var method: Any? = MethodRegistry.find(-1840227751)
                        // When find returns null, load receives values computed from platform
                        // calls; first is 392 plus the sign of the minimum volume, so 391, 392 or
                        // 393.
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val first = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 392
                            val second = (ViewConfiguration.getPressedStateDuration() shr 16) + 10
                            val third = (52783 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
                            val nameSeed = nameBytes[2]
                            method = MethodRegistry.load(
                                first, second, third, 742145991, false,
                                lookupName((nameSeed + 1).toByte(), nameSeed.toInt(), (nameSeed + 1).toByte().toShort()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, right.code, leftMix, leftShift, FIRST_ROUND_KEY.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a thrown exception in InvocationTargetException, so
                        // its cause is rethrown to surface the original error.
                        throw e.cause ?: e
                    }
                    // The new right half is stored before rightMix is computed, so the second step
                    // of the round works on the updated value.
                    block[1] = newRight
                    val currentLeft = block[0]
                    val rightMix = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (SECOND_SHIFT_KEY.code.toLong() xor MIX_CONSTANT).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val newLeft = try {
                        var method: Any? = MethodRegistry.find(-1840227751)
                        if (method == null) {
                            val first = 392 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                            val second = Color.red(0) + 10
                            @Suppress("DEPRECATION")
                            val third = (52783 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
                            val nameSeed = nameBytes[2]
                            method = MethodRegistry.load(
                                first, second, third, 742145991, false,
                                lookupName((nameSeed + 1).toByte(), nameSeed.toInt(), (nameSeed + 1).toByte().toShort()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, currentLeft.code, rightMix, rightShift, SECOND_ROUND_KEY.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                }
                // out has the size of data, so each pair goes back to the positions it was read
                // from.
                out[cursor.index] = block[0]
                out[cursor.index + 1] = block[1]
                // Advances the cursor to the next pair.
                try {
                    var method: Any? = MethodRegistry.find(874239138)
                    if (method == null) {
                        val first = ImageFormat.getBitsPerPixel(0) + 409
                        val second = TextUtils.lastIndexOf("", '0', 0) + 7
                        val third = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
                        val nameSeed = nameBytes[2]
                        method = MethodRegistry.load(
                            first, second, third, -1971867332, false,
                            lookupName((nameSeed + 1).toByte(), nameSeed.toInt(), (-nameSeed).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result is only the first length characters of out, so length must not exceed
            // data.size.
            return String(out, 0, length)
        }

        // Builds a method name from the name table; each byte becomes one character.
        private fun lookupName(lengthSeed: Byte, start: Int, valueSeed: Short): String {
            // length = 1 - 4 * lengthSeed, so a seed of -2 gives 9; a seed above 0 makes length
            // zero or less and no name can be built.
            val length = 1 - lengthSeed * 4
            val table = nameBytes
            var value = valueSeed * 3 + 118
            // index is incremented before it is read, so the first table byte added is table[start
            // + 5]. The first character is valueSeed * 3 + 118 itself.
            var index = start + 4
            val bytes = ByteArray(length)
            var position = 0
            while (true) {
                index++
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == length) {
                    // Masking with 0xff maps each byte to a character from 0 to 255 rather than a
                    // sign-extended value.
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Each later character is the previous value plus the next signed table byte, so
                // the table holds differences between characters, not the characters.
                value += table[index]
                position = next
            }
        }
    }
}
