/*
 * Handles base events for SettingsFragment and ignores all others. An error message opens an OK
 * dialog that does nothing on dismiss. A success message opens an OK dialog whose button label
 * comes from decryptToString, and whose click or dismiss both play the exit animation and navigate
 * up. decryptToString reads 32-bit words in pairs, runs sixteen keyed rounds and writes four chars
 * per pair. Several of its steps are Methods fetched from MethodLookup by id and resolved on a
 * cache miss.
 */
package app.com.brd.ui.sidemenu.settings.display

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.fragment.findNavController
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.flow.FlowCollector
import app.reflect.IntArrayUtils
import reflect.MethodLookup

internal class SettingsBaseEventCollector(
    val settingsFragment: SettingsFragment
) : FlowCollector<BaseViewModel.BaseEvent> {

    /**
     * childFragmentManager throws if the fragment is not attached, so both dialogs need the
     * fragment still attached when the event arrives.
     */
    override suspend fun emit(value: BaseViewModel.BaseEvent) {
        when (value) {
            is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                DialogBox.ok(
                    msg = value.msg,
                    onDismiss = {}
                ).show(settingsFragment.childFragmentManager)
            }
            is BaseViewModel.BaseEvent.ShowSuccessMessage -> {
                // A one-slot array used as an out parameter. decryptToString stores the label in
                // slot 0, and the cast below expects a String there.
                val decoded = arrayOfNulls<Any>(1)
                // The length argument is 22 minus the low byte of the meta-state mask; it sets how
                // many decoded chars become the label.
                decryptToString(22 - KeyEvent.getModifierMetaStateMask().toByte(), intArrayOf(), decoded)
                // Click and dismiss both leave through buildOutAnimation, so the exit animation
                // runs however the dialog closes. intern returns the pooled copy of the label.
                DialogBox.ok(
                    msg = value.msg,
                    buttonText = (decoded[0] as String).intern(),
                    onClick = { settingsFragment.buildOutAnimation { settingsFragment.findNavController().navigateUp() } },
                    onDismiss = { settingsFragment.buildOutAnimation { settingsFragment.findNavController().navigateUp() } }
                ).show(settingsFragment.childFragmentManager)
            }
            else -> Unit
        }
    }

    private companion object {
        /**
         * The bytes decodeString walks, starting just after an offset that its shift argument
         * sets.
         */
        private val encodedBytes = byteArrayOf()
        private val maskValue: Int = 0xA4
        /**
         * Both key passes read this table, and each entry goes through the same looked-up method.
         */
        private val keyTable: IntArray = intArrayOf()

        /**
         * Builds a string of 1 - 3 * mask bytes. The first byte comes from 101 - length, and each
         * later byte subtracts the next entry of encodedBytes; each byte keeps only value's low 8
         * bits. Bytes map one-for-one to chars through ISO-8859-1. With mask 0 the size is 1, so
         * the loop stops after the first byte and reads no entry.
         */
        private fun decodeString(length: Short, shift: Short, mask: Short): String {
            val data = encodedBytes
            val start = 3 - shift * 4
            var value = 101 - length
            val size = 1 - mask * 3
            val output = ByteArray(size)
            var k = 0
            var j = start
            if (data == null) {
                value += -j
                k = 0
            }
            while (true) {
                output[k++] = value.toByte()
                if (k == size) break
                value += -data[++j].toInt()
            }
            return String(output, Charsets.ISO_8859_1)
        }

        // Decrypts an obfuscated string constant into out[0]; the cipher steps are resolved reflectively.
        private fun decryptToString(length: Int, words: IntArray, out: Array<Any?>) {
            val state = IntArrayUtils()
            val block = CharArray(4)
            // Two chars per input word, so a pair of words yields four chars.
            val result = CharArray(words.size * 2)

            val firstPass = keyTable
            // For each entry, the method is taken from MethodLookup's cache by id. Only on a miss
            // is it resolved from the computed arguments and a name built by decodeString. It is
            // then invoked statically on the entry.
            val decodedKeys = IntArray(firstPass.size) { idx ->
                try {
                    var method = MethodLookup.cached(-642622809)
                    if (method == null) {
                        val methodIndex = 511 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                        val option = (ViewConfiguration.getPressedStateDuration() shr 16) + 3
                        val fixed = (37198 - ExpandableListView.getPackedPositionForGroup(0).sign).toChar()
                        val constant = 1742618425
                        val shiftFlag: Byte = 1

                        method = MethodLookup.resolve(
                            methodIndex, option, fixed, constant, false,
                            decodeString(shiftFlag.toShort(), (shiftFlag - 1).toShort(), (shiftFlag - 1).toShort()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, firstPass[idx]) as Int
                } catch (e: Throwable) {
                    // Rethrows the cause when there is one, so an exception thrown inside the
                    // invoked method surfaces instead of its InvocationTargetException wrapper.
                    throw e.cause ?: e
                }
            }

            val keyCount = decodedKeys.size
            val roundKeys = IntArray(keyCount)
            val secondPass = keyTable
            // A second pass with the same id over the same table. Only the fallback arguments for
            // resolve are computed from other framework calls.
            val keySchedule = IntArray(secondPass.size) { idx ->
                try {
                    var method = MethodLookup.cached(-642622809)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val methodIndex = 512 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                        val option = 3 - Drawable.resolveOpacity(0, 0)
                        val fixed = (37198 - TextUtils.getOffsetBefore("", 0)).toChar()
                        val constant = 1742618425
                        val shiftFlag: Byte = 1

                        method = MethodLookup.resolve(
                            methodIndex, option, fixed, constant, false,
                            decodeString(shiftFlag.toShort(), (shiftFlag - 1).toShort(), (shiftFlag - 1).toShort()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, secondPass[idx]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The rounds below read roundKeys indexes 0 to 17, so when words is non-empty the
            // table needs at least 18 entries.
            System.arraycopy(keySchedule, 0, roundKeys, 0, keyCount)

            state.index = 0
            // Words are taken two at a time, so words.size must be even: words at index and index
            // + 1 form the left and right halves of one block.
            while (state.index < words.size) {
                block[0] = (words[state.index] shr 16).toChar()
                block[1] = words[state.index].toChar()
                block[2] = (words[state.index + 1] shr 16).toChar()
                block[3] = words[state.index + 1].toChar()

                // Rejoining the high and low 16-bit chars gives back the original ints, because
                // each char holds an unsigned 16-bit part.
                state.intlh = (block[0].code shl 16) + block[1].code
                state.intrh = (block[2].code shl 16) + block[3].code
                // Reorders the round keys in place before each block and again after it, so every
                // block sees a different key order.
                IntArrayUtils.scramble(roundKeys)

                var round = 0
                // Each round XORs the left half with that round's key, feeds mix of it to the
                // looked-up method, then moves the old right half to the left and puts the
                // method's result on the right.
                while (round < 16) {
                    state.intlh = state.intlh xor roundKeys[round]
                    val core = IntArrayUtils.mix(state.intlh)
                    val mixed = try {
                        var method = MethodLookup.cached(1115630962)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val methodIndex = 535 - ExpandableListView.getPackedPositionForGroup(0).sign
                            val option = 4 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                            val fixed = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                            val constant = -65845012
                            val shiftFlag: Byte = 0

                            method = MethodLookup.resolve(
                                methodIndex, option, fixed, constant, false,
                                decodeString(shiftFlag.toShort(), shiftFlag.toShort(), shiftFlag.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, core, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.intlh = state.intrh
                    state.intrh = mixed
                    round++
                }
                // Swaps the halves back after the last round, then XORs them with keys 16 and 17.
                state.intlh = state.intrh.also { state.intrh = state.intlh }
                state.intrh = state.intrh xor roundKeys[16]
                state.intlh = state.intlh xor roundKeys[17]

                // Splits each half back into two chars, high 16 bits first.
                block[0] = (state.intlh ushr 16).toChar()
                block[1] = state.intlh.toChar()
                block[2] = (state.intrh ushr 16).toChar()
                block[3] = state.intrh.toChar()

                IntArrayUtils.scramble(roundKeys)
                // Writes at index * 2, so index must grow by 2 per block: the block at index 0
                // fills chars 0 to 3, and the one at index 2 fills chars 4 to 7.
                result[state.index * 2] = block[0]
                result[state.index * 2 + 1] = block[1]
                result[state.index * 2 + 2] = block[2]
                result[state.index * 2 + 3] = block[3]

                // Advances state.index to the next block.
                try {
                    var method = MethodLookup.cached(-286704317)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val methodIndex = 24 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                        val option = View.MeasureSpec.getMode(0) + 6
                        val fixed = (10250 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                        val constant = 1350916317

                        method = MethodLookup.resolve(
                            methodIndex, option, fixed, constant, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Keeps only the first length chars of the buffer; a length larger than the buffer
            // makes the String constructor throw.
            out[0] = String(result, 0, length)
        }
    }
}
