/*
 * Collects a gender and date of birth for a secondary card request and passes the updated card
 * model on through one-shot events. At construction the view model reads the model from saved
 * state. onProceedNext validates the gender, writes both fields into that model and sends
 * ProceedToContactScreen, or sends ShowErrorMessage when the gender is blank. The saved-state key
 * and the error text are produced at runtime by a companion decoder, which unmasks a key schedule
 * and runs a sixteen-round block transform through reflectively resolved methods.
 */
package app.com.brd.ui.account.cardmanagement.request.physical.addgender

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.ui.account.cardmanagement.request.physical.custommodel.SecondaryCardModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import app.reflect.IntTriple
import reflect.MethodLookup

class AddGenderViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    /**
     * With a RENDEZVOUS channel there is no buffer, so each send suspends until the UI collects
     * it. receiveAsFlow delivers each event to only one collector.
     */
    private val addGenerEventsChannel = Channel<AddGenderEvents>(Channel.RENDEZVOUS)
    val addGenderEvents = addGenerEventsChannel.receiveAsFlow()

    private val _secondaryCardModel = MutableLiveData<SecondaryCardModel>()

    init {
        // The saved-state key is decoded and interned at construction. If no entry exists under
        // it, the live data holds null.
        _secondaryCardModel.value = savedStateHandle[decryptString(Color.alpha(0) + 11, intArrayOf()).intern()]
        println(_secondaryCardModel.value)
    }

    fun onProceedNext(gender: String, date: String) = vmScopeLaunch {
        // Validation runs first and may send the error event itself, so blank input leaves the
        // model untouched.
        if (!isValidData(gender)) return@vmScopeLaunch
        // The ?. calls skip the writes when no model was restored. The live data's instance is
        // changed in place, so the object sent in the event carries the new gender and date.
        _secondaryCardModel.value?.gender = gender
        _secondaryCardModel.value?.dob = date

        addGenerEventsChannel.send(
            AddGenderEvents.ProceedToContactScreen(
                _secondaryCardModel.value!!
            )
        )
    }

    /**
     * Returns false only for an empty or whitespace-only gender, after sending the error. The date
     * is not checked.
     */
    private suspend fun isValidData(gender: String): Boolean {
        if (gender.isBlank()) {
            // The length argument works out to 20, because Color.rgb(0, 0, 0) is -16777216.
            addGenerEventsChannel.send(
                AddGenderEvents.ShowErrorMessage(
                    decryptString(-16777196 - Color.rgb(0, 0, 0), intArrayOf()).intern()
                )
            )
            return false
        }
        return true
    }

    sealed class AddGenderEvents {
        data class ShowErrorMessage(val msg: String) : AddGenderEvents()
        data class ProceedToContactScreen(val secondaryCardModel: SecondaryCardModel) : AddGenderEvents()
    }

    companion object {
        private const val LOOKUP_SEED = 2
        private val lookupBytes = byteArrayOf()
        /**
         * Assigned by the companion init, so it is set before decryptString can first read it.
         */
        private lateinit var keySchedule: IntArray

        init {
            initKeySchedule()
        }

        private fun initKeySchedule() {
            keySchedule = intArrayOf()
        }

        // Decodes an encoded string two ints (four chars) at a time with the unmasked key schedule;
        // the block transforms are resolved reflectively.
        private fun decryptString(length: Int, data: IntArray): String {
            val block = IntTriple()
            val chunk = CharArray(4)
            val output = CharArray(data.size * 2)
            // Each schedule entry is unmasked through a static Int-to-Int method. The resolving
            // lambda runs only when MethodLookup.cached misses.
            val firstPass = IntArray(keySchedule.size) { position ->
                unmaskKey(keySchedule[position]) {
                    MethodLookup.resolve(
                        511 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        KeyEvent.keyCodeFromString("") + 3,
                        (Color.red(0) + 37198).toChar(),
                        1742618425,
                        false,
                        lookupName(LOOKUP_SEED - 1, LOOKUP_SEED - 2, LOOKUP_SEED - 2),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
            }
            // Sized from firstPass but filled from secondPass, this is the array that reorderKeys
            // and the rounds work on.
            val keys = IntArray(firstPass.size)
            val secondPass = IntArray(keySchedule.size) { position ->
                unmaskKey(keySchedule[position]) {
                    MethodLookup.resolve(
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 511,
                        Process.getGidForName("") + 4,
                        (37198 - Color.green(0)).toChar(),
                        1742618425,
                        false,
                        lookupName(LOOKUP_SEED - 1, LOOKUP_SEED - 2, LOOKUP_SEED - 2),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
            }
            System.arraycopy(secondPass, 0, keys, 0, firstPass.size)
            block.index = 0
            // Each pass reads data[index] and data[index + 1] and fills output[index * 2] through
            // output[index * 2 + 3]. The loop moves forward only through the reflective call at
            // its end.
            while (block.index < data.size) {
                chunk[0] = (data[block.index] shr 16).toChar()
                chunk[1] = data[block.index].toChar()
                chunk[2] = (data[block.index + 1] shr 16).toChar()
                chunk[3] = data[block.index + 1].toChar()
                // Each int is split into its high and low 16-bit chars and rebuilt, so left and
                // right end up holding the two source ints.
                block.left = (chunk[0].code shl 16) + chunk[1].code
                block.right = (chunk[2].code shl 16) + chunk[3].code
                // The key array is reordered once before the rounds and once after them, for every
                // block.
                IntTriple.reorderKeys(keys)
                // In each round left is XORed with keys[round] and mixed by round and the
                // reflective method. The halves then rotate, so the mixer's result becomes the new
                // right.
                for (round in 0 until 16) {
                    block.left = block.left xor keys[round]
                    val mixed = IntTriple.round(block.left)
                    val next = unwrapping {
                        val method = MethodLookup.cached(1115630962) ?: MethodLookup.resolve(
                            535 - KeyEvent.normalizeMetaState(0),
                            TextUtils.getOffsetAfter("", 0) + 3,
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                            -65845012,
                            false,
                            lookupName(LOOKUP_SEED - 2, LOOKUP_SEED - 2, LOOKUP_SEED - 2),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, block, mixed, block, block) as Int
                    }
                    block.left = block.right
                    block.right = next
                }
                // This swap undoes the final rotation. The XORs that follow use keys[16] and
                // keys[17], so the schedule must hold at least 18 entries.
                val swapped = block.left
                block.left = block.right
                block.right = swapped
                block.right = block.right xor keys[16]
                block.left = block.left xor keys[17]
                chunk[0] = (block.left ushr 16).toChar()
                chunk[1] = block.left.toChar()
                chunk[2] = (block.right ushr 16).toChar()
                chunk[3] = block.right.toChar()
                IntTriple.reorderKeys(keys)
                output[block.index * 2] = chunk[0]
                output[block.index * 2 + 1] = chunk[1]
                output[block.index * 2 + 2] = chunk[2]
                output[block.index * 2 + 3] = chunk[3]
                // Advances the block state to the next pair of ints.
                unwrapping {
                    val method = MethodLookup.cached(-286704317) ?: MethodLookup.resolve(
                        Color.alpha(0) + 24,
                        7 - Process.getElapsedCpuTime().sign,
                        ((Process.myPid() shr 22) + 10249).toChar(),
                        1350916317,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, block, block)
                }
            }
            // Only the first length chars are returned, which drops any trailing chars of the last
            // four-char block.
            return String(output, 0, length)
        }

        /**
         * The lambda is inlined and evaluated only on a cache miss. The method is invoked
         * statically with the masked key.
         */
        private inline fun unmaskKey(key: Int, resolve: () -> Any?): Int = unwrapping {
            val method = MethodLookup.cached(-642622809) ?: resolve()
            (method as Method).invoke(null, key) as Int
        }

        // Rethrows the underlying cause of a failed reflective call when there is one.
        private inline fun <T> unwrapping(action: () -> T): T =
            try {
                action()
            } catch (e: Throwable) {
                // For exceptions thrown directly by action, cause is usually null, so they are
                // rethrown unchanged.
                throw e.cause ?: e
            }

        // Builds a reflective member name from the lookup table.
        private fun lookupName(base: Int, offset: Int, size: Int): String {
            val table = lookupBytes
            // In every call here size is 0. That makes last 0 and gives out one byte, so the loop
            // stores 101 - base and returns before it reads table. Base 1 yields byte 100 and base
            // 0 yields byte 101.
            var index = 4 - offset * 4
            val last = -(size * 3)
            var value = 101 - base
            val out = ByteArray(1 - size * 3)
            var pos = 0
            while (true) {
                out[pos] = value.toByte()
                if (pos == last) return String(out, Charsets.ISO_8859_1)
                value += table[index]
                index++
                pos++
            }
        }
    }
}
