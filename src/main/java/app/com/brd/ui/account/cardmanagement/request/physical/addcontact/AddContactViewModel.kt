/*
 * Collects a CNIC, an email address and a place of birth for a secondary card request, validates
 * them, and passes the filled model to the next screen as an event. At construction the view model
 * reads a SecondaryCardModel from the SavedStateHandle, under a key built by decodeWithKeys.
 * onProceedNext runs the checks in isValidData. On success it writes the three values into that
 * same model and sends ProceedToAddressScreen. Each failed check sends one ShowErrorMessage, with
 * text from decodeWithKeys or decodeWithTable. Both decoders use key fields set once by the
 * companion's init block and helper methods looked up through MethodLookup.
 */
package app.com.brd.ui.account.cardmanagement.request.physical.addcontact

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.ui.account.cardmanagement.request.physical.custommodel.SecondaryCardModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isValidEmail
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import app.reflect.CharIntHolder
import reflect.MethodLookup
import app.reflect.ParsedFields
import java.lang.reflect.Method

/**
 * One instance backs one add-contact screen; the model it edits comes only from the
 * SavedStateHandle given here, and the screen learns results only through addContactEvents.
 */
class AddContactViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Channel() with no capacity is a rendezvous channel: each send suspends until a collector
     * takes the event, so events arrive one at a time and in order. Through receiveAsFlow each
     * event reaches exactly one collector.
     */
    private val addContactEventsChannel: Channel<AddContactEvents> = Channel()
    val addContactEvents: Flow<AddContactEvents> = addContactEventsChannel.receiveAsFlow()

    /**
     * The screen writes the CNIC here; onProceedNext reads cnic.value only when it runs. The
     * initial empty string fails the blank check.
     */
    var cnic: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * The model is restored from the SavedStateHandle under a decoded key, so the value is null
     * when the handle holds nothing under that key. The sign of the minimum volume gives -1, 0 or
     * 1, and that is added to the constant passed as the decoder's stateOffset.
     */
    private val _secondaryCardModel = MutableLiveData<SecondaryCardModel>().apply {
        val minVolume = AudioTrack.getMinVolume()
        value = savedStateHandle.get<SecondaryCardModel>(
            decodeWithKeys(
                charArrayOf(),
                charArrayOf(),
                View.resolveSize(0, 0).toChar(),
                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) - 966435896,
                charArrayOf()
            ).intern()
        )
    }

    init {
        // Prints the restored model, or null, to standard output once per instance.
        println(_secondaryCardModel.value)
    }

    /**
     * Returns the launched Job so the caller can cancel or join it. Validation, the model update
     * and the event send all run inside that coroutine, and an invalid input ends it after the
     * error event.
     */
    fun onProceedNext(email: String, placeOfBirth: String): Job {
        return vmScopeLaunch {
            if (isValidData(cnic.value, email, placeOfBirth)) {
                // Mutates the very instance held by the LiveData, so the object sent below carries
                // the new values. The safe call skips the writes when no model was restored.
                _secondaryCardModel.value?.apply {
                    this.cnic = this@AddContactViewModel.cnic.value
                    this.email_address = email
                    this.placeOfBirth = placeOfBirth
                }

                // Sends the same model instance, not a copy; this send suspends until the screen
                // collects the event.
                addContactEventsChannel.send(AddContactEvents.ProceedToAddressScreen(_secondaryCardModel.value!!))
            }
        }
    }


    /**
     * Checks run in a fixed order and return at the first failure, so one call sends at most one
     * error message. For example, cnic "12345" is not blank but has length 5, which is below 13,
     * so the second message is sent and the email is never checked.
     */
    private suspend fun isValidData(
        systemCNIC: String,
        email: String,
        placeOfBirth: String
    ): Boolean {
        if (systemCNIC.isBlank()) {
            addContactEventsChannel.send(
                AddContactEvents.ShowErrorMessage(
                    msg = decodeWithKeys(
                        charArrayOf(),
                        charArrayOf(),
                        View.resolveSizeAndState(0, 0, 0).toChar(),
                        ViewConfiguration.getFadingEdgeLength() shr 16,
                        charArrayOf()
                    ).intern()
                )
            )
            return false
        }
        // Only a minimum length is enforced: every character counts, and values longer than 13
        // pass this check.
        if (systemCNIC.length < 13){
            addContactEventsChannel.send(
                AddContactEvents.ShowErrorMessage(
                    msg = decodeWithTable(
                        (97 - KeyEvent.getDeadChar(0, 0)).toByte(),
                        TextUtils.lastIndexOf("", '0') + 33,
                        charArrayOf()
                    ).intern()
                )
            )
            return false
        }

        if (email.isBlank()) {
            addContactEventsChannel.send(
                AddContactEvents.ShowErrorMessage(
                    msg = decodeWithKeys(
                        charArrayOf(),
                        charArrayOf(),
                        (3416 - KeyEvent.normalizeMetaState(0)).toChar(),
                        -1 - TextUtils.lastIndexOf("", '0', 0, 0),
                        charArrayOf()
                    ).intern()
                )
            )
            return false
        }

        // Runs only after the blank check, so an empty email gets the blank-field message rather
        // than the format message.
        if (!email.isValidEmail()) {
            addContactEventsChannel.send(
                AddContactEvents.ShowErrorMessage(
                    msg = decodeWithKeys(
                        charArrayOf(),
                        charArrayOf(),
                        (TextUtils.indexOf("", "", 0) + 15301).toChar(),
                        ViewConfiguration.getMaximumDrawingCacheSize() shr 24,
                        charArrayOf()
                    ).intern()
                )
            )
            return false
        }

        if (placeOfBirth.isBlank()) {
            addContactEventsChannel.send(
                AddContactEvents.ShowErrorMessage(
                    msg = decodeWithKeys(
                        charArrayOf(),
                        charArrayOf(),
                        (55300 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                        661509674 - Color.alpha(0),
                        charArrayOf()
                    ).intern()
                )
            )
            return false
        }

        // Reached only when all five checks pass, so onProceedNext updates the model only for
        // complete input.
        return true
    }

    /**
     * Sealed, so a when over the events received from addContactEvents can cover both cases
     * without an else branch.
     */
    sealed class AddContactEvents {
        data class ShowErrorMessage(val msg: String) : AddContactEvents()
        data class ProceedToAddressScreen(val secondaryCardModel: SecondaryCardModel) :
            AddContactEvents()
    }

    /**
     * The instance's property initializer calls decodeWithKeys, so this companion, and its init
     * block, is initialized before that first decode. All instances share these key fields.
     */
    companion object {
        // Key material used by the string decoders below.
        private var longKey = 0L
        private var intKey = 0
        private var charKey = '\u0000'
        private var alphabet: CharArray? = null
        private var encodedWidth = '\u0000'
        /**
         * methodName reads this array as a sequence of byte increments, and its size is also
         * passed as the start value in one lookup inside decodeWithKeys.
         */
        private val methodNameData: ByteArray = byteArrayOf()

        init {
            initKeys()
        }

        /**
         * Assigns every key field once; both decoders read these fields and never write them.
         */
        private fun initKeys() {
            longKey = 4970463725918451325L
            intKey = -1873447299
            charKey = '\u5557'
            alphabet = charArrayOf()
            encodedWidth = '\u0cf3'
        }

        // XOR decoder whose key stream is advanced by reflectively resolved helper methods.
        private fun decodeWithKeys(
            seed: CharArray,
            input: CharArray,
            seedMask: Char,
            stateOffset: Int,
            state: CharArray
        ): String {
            // The holder carries the running index and the current key character between the
            // reflective helper calls.
            val holder = CharIntHolder()
            val seedCopy = CharArray(seed.size)
            val stateCopy = CharArray(state.size)
            // Working copies keep the caller's seed and state arrays unchanged, because both
            // copies are rewritten on every iteration.
            System.arraycopy(seed, 0, seedCopy, 0, seed.size)
            System.arraycopy(state, 0, stateCopy, 0, state.size)
            // The seed's first character is masked and the state's third character is shifted
            // before the loop, so seedMask and stateOffset affect every later step.
            seedCopy[0] = (seedCopy[0].code xor seedMask.code).toChar()
            stateCopy[2] = (stateCopy[2].code + stateOffset).toChar()
            val output = CharArray(input.size)
            holder.index = 0
            while (holder.index < input.size) {
                try {
                    // Each helper is first looked up by its numeric id. When findCached yields
                    // null, it is resolved from the arithmetic arguments, a name built by
                    // methodName, and its parameter types. Each sign test adds -1, 0 or 1 to an
                    // argument.
                    var firstLookup = MethodLookup.findCached(-616750766)
                    if (firstLookup == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        firstLookup = MethodLookup.resolve(
                            362 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 7,
                            (48927 - TextUtils.indexOf("", "", 0)).toChar(),
                            1699824844,
                            false,
                            methodName(0, 0, 0x38),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    // This helper reads the holder and returns an index into stateCopy; the second
                    // helper returns an index used for both stateCopy and seedCopy.
                    val firstIndex = (firstLookup as Method).invoke(null, holder) as Int

                    var secondLookup = MethodLookup.findCached(-2127209001)
                    if (secondLookup == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        secondLookup = MethodLookup.resolve(
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 60,
                            6 - TextUtils.getTrimmedLength(""),
                            ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 43248).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    val secondIndex = (secondLookup as Method).invoke(null, holder) as Int

                    // index % 4 cycles through the first four seed characters; for example, index
                    // 5 uses seedCopy[1], multiplied by 32718.
                    val seedProduct = seedCopy[holder.index % 4].code * 32718
                    val stateChar = stateCopy[firstIndex]
                    var stepLookup = MethodLookup.findCached(1900689338)
                    if (stepLookup == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        stepLookup = MethodLookup.resolve(
                            375 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                            Gravity.getAbsoluteGravity(0, 0) + 6,
                            (TextUtils.lastIndexOf("", '0') + 58977).toChar(),
                            -819572188,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (stepLookup as Method).invoke(null, holder, seedProduct, stateChar.code)

                    val mixProduct = seedCopy[secondIndex].code * 32718
                    val mixChar = stateCopy[firstIndex]
                    var mixLookup = MethodLookup.findCached(622277679)
                    if (mixLookup == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        mixLookup = MethodLookup.resolve(
                            449 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                            6 - Color.red(0),
                            ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 59491).toChar(),
                            -1686416975,
                            false,
                            methodName(0, 0, methodNameData.size.toByte().toShort()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    // The mix helper combines the seed product and the state character into one
                    // character, which replaces the state entry at secondIndex.
                    val mixed = (mixLookup as Method).invoke(null, mixProduct, mixChar.code) as Char

                    stateCopy[secondIndex] = mixed
                    // The seed entry is refreshed from holder.current, so each output character
                    // depends on all earlier steps and the string must be decoded from index 0 in
                    // order.
                    seedCopy[secondIndex] = holder.current
                    // Each key is XORed with the same 64-bit constant before it joins the mix. The
                    // int key keeps only its low 32 bits and the char key only its low 16 bits,
                    // and the final toChar keeps only the low 16 bits of the whole expression.
                    output[holder.index] = (input[holder.index].code.toLong()
                            xor seedCopy[secondIndex].code.toLong()
                            xor (longKey xor 0x44faa26c9055767dL)
                            xor (intKey.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                            xor (charKey.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                        .toInt().toChar()
                    holder.index++
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in an InvocationTargetException, so
                    // rethrowing the cause makes callers see the helper's own exception.
                    throw e.cause ?: e
                }
            }
            return String(output)
        }

        // Pair-substitution decoder over a reflectively decoded table, finished with a fixed XOR.
        private fun decodeWithTable(shift: Byte, length: Int, input: CharArray): String {
            // pair holds the current position, the two input characters, and the row and column
            // fields read by the substitution branches.
            val pair = ParsedFields()
            var table = alphabet
            try {
                // Every table character is run through the same single-int helper; a null alphabet
                // leaves table null.
                if (table != null) {
                    val decodedTable = CharArray(table.size)
                    for (i in table.indices) {
                        var tableLookup = MethodLookup.findCached(1367257159)
                        if (tableLookup == null) {
                            tableLookup = MethodLookup.resolve(
                                319 - TextUtils.indexOf("", '0', 0),
                                6 - Color.argb(0, 0, 0, 0),
                                (TextUtils.indexOf("", '0') + 3214).toChar(),
                                -283978279,
                                false,
                                methodName(0, 0, 0x35),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        decodedTable[i] = (tableLookup as Method).invoke(null, table[i].code) as Char
                    }
                    table = decodedTable
                }

                // Uses the same cache id as the table lookup, so after the first resolution the
                // same cached helper turns encodedWidth into the table width.
                var widthLookup = MethodLookup.findCached(1367257159)
                if (widthLookup == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    widthLookup = MethodLookup.resolve(
                        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 320,
                        KeyEvent.getModifierMetaStateMask().toByte() + 7,
                        (3213 - KeyEvent.getDeadChar(0, 0)).toChar(),
                        -283978279,
                        false,
                        methodName(0, 0, 0x35),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                val width = (widthLookup as Method).invoke(null, encodedWidth.code) as Char

                val result = CharArray(length)
                val pairedLength: Int
                // An odd length leaves one trailing character with no partner, so it is only
                // shifted; for example, length 7 gives pairedLength 6 and result[6] = input[6] -
                // shift.
                if (length % 2 != 0) {
                    pairedLength = length - 1
                    result[pairedLength] = (input[pairedLength].code - shift).toChar()
                } else {
                    pairedLength = length
                }
                if (pairedLength > 1) {
                    pair.position = 0
                    while (pair.position < pairedLength) {
                        pair.first = input[pair.position]
                        pair.second = input[pair.position + 1].code
                        // Two equal characters are not substituted; each one is only shifted down
                        // by shift.
                        if (pair.first.code == pair.second) {
                            result[pair.position] = (pair.first.code - shift).toChar()
                            result[pair.position + 1] = (pair.second - shift).toChar()
                        } else {
                            var columnLookup = MethodLookup.findCached(-171403031)
                            if (columnLookup == null) {
                                columnLookup = MethodLookup.resolve(
                                    112 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 6,
                                    Color.argb(0, 0, 0, 0).toChar(),
                                    1269103991,
                                    false,
                                    methodName(0, 0, 0x33),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                        Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java
                                    )
                                )
                            }
                            // The helper gets the pair and the width in repeated argument slots,
                            // and its result is compared with pair.secondColumn to choose a
                            // branch.
                            val column = (columnLookup as Method).invoke(
                                null, pair, pair, width.code, pair, pair, width.code, pair,
                                pair, width.code, pair, pair, width.code, pair
                            ) as Int
                            if (column == pair.secondColumn) {
                                var indexLookup = MethodLookup.findCached(-269196218)
                                if (indexLookup == null) {
                                    indexLookup = MethodLookup.resolve(
                                        TextUtils.indexOf("", "") + 302,
                                        ExpandableListView.getPackedPositionChild(0L) + 7,
                                        ((ViewConfiguration.getWindowTouchSlop() shr 8) + 17106).toChar(),
                                        1368916440,
                                        false,
                                        methodName(0, 0, 0x36),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Int::class.java, Any::class.java
                                        )
                                    )
                                }
                                val firstIndex = (indexLookup as Method).invoke(
                                    null, pair, pair, width.code, width.code, pair, pair,
                                    width.code, width.code, pair, width.code, pair
                                ) as Int
                                // In this same-column branch only the first index comes from a
                                // helper; the second is the plain row-major position secondRow ×
                                // width + secondColumn.
                                val secondIndex = pair.secondRow * width.code + pair.secondColumn
                                result[pair.position] = table!![firstIndex]
                                result[pair.position + 1] = table[secondIndex]
                            } else if (pair.firstRow == pair.secondRow) {
                                // Same row: both columns move one place left with wraparound; for
                                // width 5, column 0 becomes (0 + 5 - 1) % 5 = 4 and column 3
                                // becomes 2.
                                pair.firstColumn = (pair.firstColumn + width.code - 1) % width.code
                                pair.secondColumn = (pair.secondColumn + width.code - 1) % width.code
                                val firstIndex = pair.firstRow * width.code + pair.firstColumn
                                val secondIndex = pair.secondRow * width.code + pair.secondColumn
                                result[pair.position] = table!![firstIndex]
                                result[pair.position + 1] = table[secondIndex]
                            } else {
                                // Different row and column: each character takes its own row with
                                // the other character's column, the corners of the rectangle the
                                // pair spans.
                                val firstIndex = pair.firstRow * width.code + pair.secondColumn
                                val secondIndex = pair.secondRow * width.code + pair.firstColumn
                                result[pair.position] = table!![firstIndex]
                                result[pair.position + 1] = table[secondIndex]
                            }
                        }
                        pair.position += 2
                    }
                }
                // The XOR with 0x359a is applied to every position, including the odd trailing
                // character and the shifted equal pairs.
                for (i in 0 until length) {
                    result[i] = (result[i].code xor 0x359a).toChar()
                }
                return String(result)
            } catch (e: Throwable) {
                // Unwraps the reflective wrapper in the same way as decodeWithKeys, so callers see
                // the underlying exception.
                throw e.cause ?: e
            }
        }

        // Builds the name of a reflectively resolved helper method.
        private fun methodName(offset: Int, lengthFactor: Byte, start: Short): String {
            var index = 3 - offset * 3
            val data = methodNameData
            var current = start + 66
            val scaled = lengthFactor * 4
            // With lengthFactor 0, as in every call shown, the array holds one byte and last is 0,
            // so the loop returns right after writing start + 66 and never reads data.
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position: Int
            if (data == null) {
                position = 0
                current = index + last
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = current.toByte()
                index++
                if (position == last) {
                    // Each byte is masked with 0xff before the char conversion, so bytes map to
                    // characters 0 to 255 rather than to negative values.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                position++
                current += data[index]
            }
        }
    }
}
