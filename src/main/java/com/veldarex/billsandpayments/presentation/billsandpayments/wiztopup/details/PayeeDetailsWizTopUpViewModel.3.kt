/*
 * Sends a new payee name to the payments repository and turns the outcome into events on the view
 * model's channel, showing a loader while the request runs. A response that fails isSuccessful is
 * still reported as a name change when it equals a string built by decodeText; any other response
 * text goes out as an error message. decodeText builds that string in two passes over a cursor,
 * reading characters from a companion char table and passing them through methods found by
 * reflection, whose names come from decodeKeyName. Every decodeText call updates the companion
 * counters, which are shared state.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.details

import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntHolder
import reflect.MethodLookup
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method

/*
 * Excerpt of the payee details top-up view model. This part holds the flow that edits the
 * payee name and the helpers that decode its encoded strings. Members used here and declared elsewhere:
 *   private val payeeDetailsWizTopUpEventsChannel
 *   private val repoPay: PaymentsRepoImpl
 *   private val wizPrepaidServices: Job
 *   val table: LiveData<PrepaidServices.GnbBillList>
 */
class PayeeDetailsWizTopUpViewModel : BaseViewModel() {

    /**
     * The coroutine reads table.value with !!, so calling this before table holds a value throws
     * inside the coroutine and the repository is never called. Both result branches hide the
     * loader before sending an event, so the loader shown here is cleared whichever Result type
     * comes back.
     */
    fun editPayeeName(name: String) {
        showLoader()
        vmScopeLaunch {
            val result = repoPay.updateBills(name, table.value!!.consumerNumber, table.value!!.ttId)
            when (result) {
                is Result.Error -> {
                    hideLoader()
                    payeeDetailsWizTopUpEventsChannel.send(
                        PayeeDetailsWizTopUpEvents.ShowErrorMessage(result.error)
                    )
                }
                is Result.Success -> {
                    hideLoader()
                    if (result.data.response.isSuccessful()) {
                        payeeDetailsWizTopUpEventsChannel.send(
                            PayeeDetailsWizTopUpEvents.NameChangesSuccessfully(result.data.response, name)
                        )
                        wizPrepaidServices
                    } else {
                        // A non-successful response equal to the decoded text is handled like a
                        // successful one: it sends NameChangesSuccessfully with that response and
                        // the name. Any other text is shown as an error. Kotlin's != compares
                        // contents, so intern() does not change the outcome.
                        if(result.data.response != decodeText(47,'\u2AD5',4).intern()){
                            payeeDetailsWizTopUpEventsChannel.send(
                                PayeeDetailsWizTopUpEvents.ShowErrorMessage(result.data.response)
                            )
                        }
                        else{
                            payeeDetailsWizTopUpEventsChannel.send(
                                PayeeDetailsWizTopUpEvents.NameChangesSuccessfully(result.data.response, name)
                            )
                            wizPrepaidServices
                        }
                    }
                }
            }
        }
        // This runs right after the coroutine is launched, not after the repository answers.
        frameCounter = (frameIndex + 5) % 128
    }

    companion object {
        private var frameCounter = 0
        private var frameIndex = 0

        private val editEncodedBytes = byteArrayOf()
        private val editKeyBits = 214
        private var editCounterA = 0
        private var editCounterB = 1
        private var editCharTable = CharArray(0)
        private var editSeedValue = -1864239999300992207L

        // Builds the name of a reflected method from the encoded byte table.
        private fun decodeKeyName(base: Short, start: Int, size: Short): String {
            // Bytes are produced as a running value. The first is base * 2 + 105, and each later
            // one subtracts the next source byte, starting at source index 4 - start * 3. The
            // output holds 1 - size * 2 bytes, so size 0 gives a single byte and a negative size
            // gives a longer result.
            var value = base * 2 + 105
            var index = 3 - start * 3
            val source = editEncodedBytes
            val doubled = size * 2
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = -1
            if (source == null) {
                value = last + -index
                position = -1
            }
            while (true) {
                position++
                index++
                bytes[position] = value.toByte()
                if (position == last) {
                    // Each byte is masked to 0..255 before it becomes a char, so values above 127
                    // map to chars 128..255 rather than to negative codes.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value += -source[index]
            }
        }

        // Decodes a string from the char table through methods looked up by reflection.
        private fun decodeText(start: Int, key: Char, length: Int): String {
            val cursor = IntHolder()
            val decoded = LongArray(length)
            cursor.value = 0
            // editCounterB starts at 1, so the first call sets editCounterA to 22. branch is then
            // 57, which is odd, so characters come from editCharTable[start + index] and
            // editCounterB becomes 57. An even branch would read editCharTable[start shr index]
            // instead.
            val counter = editCounterB + 21
            editCounterA = counter % 128
            // Nothing in this loop body changes cursor.value except the step method invoked at the
            // bottom, so the loop ends only if that call raises it.
            while (cursor.value < length) {
                val branch = editCounterA + 35
                editCounterB = branch % 128
                val index = cursor.value
                val encoded = if (branch % 2 == 0) editCharTable[start shr index] else editCharTable[start + index]
                try {
                    // Each lookup checks the cache first and builds its resolve arguments only
                    // when the cache returns null.
                    var mixMethod = MethodLookup.cached(-723015336)
                    if (mixMethod == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        mixMethod = MethodLookup.resolve(
                            (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1) + 112,
                            6 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            TextUtils.indexOf("", "", 0).toChar(),
                            1787546822,
                            false,
                            decodeKeyName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    // The character's code goes through the first method. Its Long result, the
                    // position, editSeedValue and the key's code then go through the second
                    // method, and that result is what decoded stores.
                    val mixed = (mixMethod as Method).invoke(null, encoded.code) as Long

                    var seedMethod = MethodLookup.cached(-1106379734)
                    if (seedMethod == null) {
                        seedMethod = MethodLookup.resolve(
                            AndroidCharacter.getMirror('0').code + 487,
                            3 - TextUtils.indexOf("", "", 0, 0),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                            6396340,
                            false,
                            decodeKeyName(1, 0, 0),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    decoded[index] = (seedMethod as Method).invoke(null, mixed, index.toLong(), editSeedValue, key.code) as Long

                    var stepMethod = MethodLookup.cached(-1087935850)
                    if (stepMethod == null) {
                        val keyCode = KeyEvent.keyCodeFromString("")
                        val quarterDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val minVolume = AudioTrack.getMinVolume()
                        // editKeyBits is 214, and 214 and 0xb is 2, so keyBits is 2 and keyOffset
                        // is 0. decodeKeyName therefore gets base 2 and size 0 and returns a
                        // one-character name.
                        val keyBits = (editKeyBits and 0xb).toByte()
                        val keyOffset = (keyBits - 2).toByte()
                        stepMethod = MethodLookup.resolve(
                            keyCode + 414,
                            (if (quarterDegrees > 0.0) 1 else if (quarterDegrees == 0.0) 0 else -1) + 10,
                            (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1).toChar(),
                            21696264,
                            false,
                            decodeKeyName(keyBits.toShort(), keyOffset.toInt(), keyOffset.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (stepMethod as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the invoked method, so the cause is
                    // rethrown when present and callers see the original exception.
                    throw e.cause ?: e
                }
            }
            // The second pass keeps only the low 16 bits of each decoded Long as a char. It
            // advances the cursor through the same step method as the first pass.
            val chars = CharArray(length)
            cursor.value = 0
            while (cursor.value < length) {
                chars[cursor.value] = decoded[cursor.value].toInt().toChar()
                try {
                    var stepMethod = MethodLookup.cached(-1087935850)
                    if (stepMethod == null) {
                        // This uses the same cache id and name arguments as the step lookup in the
                        // first pass.
                        val keyBits = (editKeyBits and 0xb).toByte()
                        val keyOffset = (keyBits - 2).toByte()
                        stepMethod = MethodLookup.resolve(
                            (Process.myPid() shr 22) + 414,
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 10,
                            (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            21696264,
                            false,
                            decodeKeyName(keyBits.toShort(), keyOffset.toInt(), keyOffset.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (stepMethod as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }
    }
}
