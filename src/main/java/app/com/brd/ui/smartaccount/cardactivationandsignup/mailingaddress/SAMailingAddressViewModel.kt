/*
 * Backs a mailing-address form. Province and city lists come from a session-wide cache or a
 * repository call, and cities are narrowed to the chosen province. Selected positions and text
 * fields live in MutableStateFlows that validateData checks. The submit call sends the joined
 * address, the area, and the formatted city and province, then emits OnNext through a one-shot
 * event channel. Fixed separator strings come from companion helpers that build them from packed
 * data through reflectively resolved static methods.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.mailingaddress

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.data.api.helpers.SmartAccountSession
import app.com.brd.data.models.smartaccount.SAAccountPrefLOVModel
import app.com.brd.data.repo.smartaccount.SmartAccountRepo
import app.com.brd.utils.extensions.validateLength
import cipher.BlockCipherState
import cipher.CharCipherState
import cipher.MethodResolver
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class SAMailingAddressViewModel(private val repoSmartAccount: SmartAccountRepo) : BaseViewModel() {

    /**
     * UNLIMITED capacity means send never suspends and events wait until collected; receiveAsFlow
     * hands each event to only one collector.
     */
    private val _event = Channel<Events>(Channel.UNLIMITED)
    val event = _event.receiveAsFlow()

    private val _states =
        MutableStateFlow<List<SAAccountPrefLOVModel.State>>(listOf())
    val states = _states.asStateFlow()
    /**
     * The value -1 means nothing is selected; isProvinceSelected and selectedState both rely on
     * this sentinel.
     */
    val selectedStateItemPosition = MutableStateFlow(-1)

    /**
     * Holds every city from the lookup data; _cities only ever receives filtered subsets of it, so
     * this list stays the source for each new filter.
     */
    private val allCities =
        MutableStateFlow<List<SAAccountPrefLOVModel.City>>(listOf())
    private val _cities =
        MutableStateFlow<List<SAAccountPrefLOVModel.City>>(listOf())
    val cities = _cities.asStateFlow()
    val selectedCityItemPosition = MutableStateFlow(-1)

    val area = MutableStateFlow("")
    val address = MutableStateFlow("")
    val blockAndStreetNumber = MutableStateFlow("")
    val isProvinceSelected: Boolean
        get() = selectedStateItemPosition.value != -1
    /**
     * Only valid while a province is selected: at position -1 the list lookup throws, so callers
     * must check isProvinceSelected first.
     */
    private val selectedState: SAAccountPrefLOVModel.State
        get() = states.value[selectedStateItemPosition.value]
    private val selectedStateFormatted: String
        get() = selectedState.state +
                decodeBlockString(1 - Color.alpha(0), intArrayOf(2101756171, 659037686)).intern() +
                selectedState.stateDesc
    private val isCitySelected: Boolean
        get() = selectedCityItemPosition.value != -1
    /**
     * Indexes the filtered list, not allCities, so the position must come from the list currently
     * in _cities.
     */
    private val selectedCity: SAAccountPrefLOVModel.City
        get() = cities.value[selectedCityItemPosition.value]
    private val selectedCityFormatted: String
        get() = selectedCity.city +
                decodeBlockString(Drawable.resolveOpacity(0, 0) + 1, intArrayOf(2101756171, 659037686)).intern() +
                selectedCity.cityDesc

    val isValidData = MutableStateFlow(false)

    init {
        // The lookup data is shared through SmartAccountSession, so the network fetch only runs
        // when no earlier screen has cached it.
        if (SmartAccountSession.saAccountPrefLOVModel == null)
            getSmartAccountLOV()
        else
            onSmartAccountLOVLoaded()
    }

    fun validateData() {
        // Each text field goes through validateLength with its own bounds: address 5 to 100, area
        // and block-and-street 3 to 30.
        val isAddressValid = address.value.validateLength(5, 100)
        val isAreaValid = area.value.validateLength(3, 30)
        val isBlockAndStreetNumberValid = blockAndStreetNumber.value.validateLength(3, 30)
        // Both pickers must be set as well; a form with valid text but a -1 position stays
        // invalid.
        isValidData.value = isAddressValid && isAreaValid && isBlockAndStreetNumberValid &&
                isProvinceSelected && isCitySelected
    }

    private fun onSmartAccountLOVLoaded() {
        // When the cache is still null nothing is assigned, so both lists stay empty.
        SmartAccountSession.saAccountPrefLOVModel?.let {
            _states.value = it.outDSLOV.stateList
            allCities.value = it.outDSLOV.citiesList
        }
    }

    private fun getSmartAccountLOV() = vmScopeLaunch {
        showLoader()
        when (val result = repoSmartAccount.getSmartAccountLOV()) {
            is Result.Success -> {
                hideLoader()
                // A Success result can still carry a failed response; in that case the data is not
                // cached and the server message goes out as an error instead.
                if (result.data.response.isSuccessful()) {
                    SmartAccountSession.saAccountPrefLOVModel = result.data
                    onSmartAccountLOVLoaded()
                } else {
                    sendErrorEvent(result.data.strReturnMessage)
                }
            }
            is Result.Error -> sendErrorEvent(result.error)
        }
    }

    fun onNextClick() {
        saveSmartAccountUBL()
    }

    fun getListOfCities(state: String) = vmScopeLaunch {
        // Clearing the city position first stops a position chosen for the previous province from
        // indexing into the new, shorter list.
        selectedCityItemPosition.value = -1
        // Matching is exact string equality on the state field; a province with no matching cities
        // leaves an empty list.
        _cities.value = allCities.value.filter { city -> state == city.state }
    }

    private fun saveSmartAccountUBL() = vmScopeLaunch {
        showLoader()
        // The form values are captured in locals before the suspending repository call, so the
        // request reflects the form as it was when submitted.
        val area = area.value
        val address = address.value +
                decodeCharString((Process.myTid() shr 22) + 1, charArrayOf()).intern() +
                blockAndStreetNumber.value
        // Reading the formatted city and province throws if either position is -1, so this path
        // depends on validateData having passed.
        val selectedCityFormatted = selectedCityFormatted
        val selectedStateFormatted = selectedStateFormatted
        // Arguments go in this order: joined address and block/street, area, city, province, and
        // an empty final field.
        when (val result = repoSmartAccount.saveSmartAccountStep10(
            address,
            area,
            selectedCityFormatted,
            selectedStateFormatted,
            ""
        )) {
            is Result.Success -> {
                hideLoader()
                if (result.data.response.isSuccessful()) {
                    // OnNext is only emitted when the response reports success; other outcomes go
                    // to sendErrorEvent.
                    _event.send(Events.OnNext)
                } else {
                    sendErrorEvent(result.data.message)
                }
            }
            is Result.Error -> sendErrorEvent(result.error)
        }
    }

    sealed class Events {
        data object OnNext : Events()
    }

    private companion object {
        private val blockKey = intArrayOf()
        private val nameBytes = byteArrayOf()
        private const val NAME_SEED = 191
        private val charNameBytes = byteArrayOf()
        private const val CHAR_KEY = 5032362691340361313L

        /** Decodes a string constant stored as pairs of 32-bit block halves. */
        private fun decodeBlockString(length: Int, data: IntArray): String {
            // Each pair of ints in data becomes four chars in out, which is why out has twice the
            // length of data.
            val state = BlockCipherState()
            val block = CharArray(4)
            val out = CharArray(data.size * 2)
            val firstPass = IntArray(blockKey.size)
            for (index in blockKey.indices) {
                firstPass[index] = invokeResolved(-642622809, arrayOf(blockKey[index])) {
                    MethodResolver.resolve(
                        511 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        (Process.myPid() shr 22) + 3,
                        (37198 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                        1742618425, false, blockMethodName(0, 0, 0),
                        arrayOf(Int::class.java)
                    )
                } as Int
            }
            val roundKey = IntArray(firstPass.size)
            val secondPass = IntArray(blockKey.size)
            for (index in blockKey.indices) {
                secondPass[index] = invokeResolved(-642622809, arrayOf(blockKey[index])) {
                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    MethodResolver.resolve(
                        packedPosition.compareTo(0L) + 512,
                        KeyEvent.normalizeMetaState(0) + 3,
                        (ExpandableListView.getPackedPositionGroup(0L) + 37198).toChar(),
                        1742618425, false, blockMethodName(0, 0, 0),
                        arrayOf(Int::class.java)
                    )
                } as Int
            }
            // Only secondPass is copied into roundKey; firstPass supplies just the copy length.
            System.arraycopy(secondPass, 0, roundKey, 0, firstPass.size)
            state.index = 0
            while (state.index < data.size) {
                // Each int is split into high and low 16-bit chars, then rebuilt; for example
                // 0x00010002 gives chars 1 and 2 and a left half of 0x00010002 again.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // permuteKey mutates roundKey in place before the rounds and again after output,
                // so the key state carries over from one block to the next.
                BlockCipherState.permuteKey(roundKey)
                // Each of the 16 rounds XORs the left half with one key word and passes it through
                // roundFunction. A resolved method then combines the results, and the halves
                // shift.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKey[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    val result = invokeResolved(1115630962, arrayOf(state, mixed, state, state)) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val b = (NAME_SEED and 1).toByte()
                        val b1 = (b - 1).toByte()
                        MethodResolver.resolve(
                            535 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 3,
                            (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                            -65845012, false, blockMethodName(b.toShort(), b1.toInt(), b1),
                            arrayOf(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                        )
                    } as Int
                    state.left = state.right
                    state.right = result
                }
                // Undoing the last shift and XORing with key words 16 and 17 needs a roundKey of
                // at least 18 entries.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKey[16]
                state.left = state.left xor roundKey[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.permuteKey(roundKey)
                // The block read at data index i fills out positions 2i through 2i+3.
                out[state.index * 2] = block[0]
                out[state.index * 2 + 1] = block[1]
                out[state.index * 2 + 2] = block[2]
                out[state.index * 2 + 3] = block[3]
                invokeResolved(-286704317, arrayOf(state, state)) {
                    MethodResolver.resolve(
                        24 - Color.blue(0),
                        TextUtils.getOffsetBefore("", 0) + 6,
                        (10249 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                        1350916317, false, "",
                        arrayOf(Any::class.java, Any::class.java)
                    )
                }
            }
            // Only the first length chars are kept, which drops any padding left in the last
            // block.
            return String(out, 0, length)
        }

        /** Decodes a string constant stored as an encoded char array. */
        private fun decodeCharString(length: Int, data: CharArray): String {
            val state = CharCipherState()
            // prepare builds the working array from the key, data and length; its first four chars
            // act only as mixing values and are cut off at the end.
            val chars = CharCipherState.prepare(CHAR_KEY xor -0x25bb913bc27165a8L, data, length)
            state.index = 4
            while (state.index < chars.size) {
                state.offset = state.index - 4
                val position = state.index
                // Each char from position 4 on is XORed with one of the first four chars, chosen
                // by index modulo 4, and then passed through the resolved method with its offset
                // and the key.
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                chars[position] = invokeResolved(-212998403, arrayOf(mixed, state.offset.toLong(), CHAR_KEY)) {
                    MethodResolver.resolve(
                        TextUtils.getOffsetAfter("", 0) + 106,
                        6 - TextUtils.indexOf("", "", 0),
                        ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 53785).toChar(),
                        1294041955, false, charMethodName(0, 0, 0),
                        arrayOf(Long::class.java, Long::class.java, Long::class.java)
                    )
                } as Char
                invokeResolved(1863778244, arrayOf(state, state)) {
                    MethodResolver.resolve(
                        (ViewConfiguration.getScrollBarSize() shr 8) + 60,
                        ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 5,
                        (43248 - TextUtils.indexOf("", '0')).toChar(),
                        -780494246, false, "",
                        arrayOf(Any::class.java, Any::class.java)
                    )
                }
            }
            // The result skips the four leading chars, so its length is chars.size minus 4.
            return String(chars, 4, chars.size - 4)
        }

        /**
         * Invokes the static method registered under [id], resolving it first when it is not cached,
         * and rethrows the underlying cause of any failure.
         */
        private fun invokeResolved(id: Int, args: Array<out Any?>, resolve: () -> Any?): Any? {
            try {
                // A cached method is used when present; otherwise the resolve lambda supplies one.
                // The call is made with a null receiver, so the method must be static.
                val method = MethodResolver.cachedMethod(id) ?: resolve()
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps errors thrown inside the target, so the cause is rethrown when
                // there is one, and the original throwable otherwise.
                throw e.cause ?: e
            }
        }

        private fun blockMethodName(seed: Short, count: Int, shift: Byte): String {
            // The result has count * 4 + 1 bytes; with count 0, as every caller here passes, the
            // loop writes one byte from seed + 100 and returns before reading nameBytes.
            var offset = 3 - shift * 4
            val last = count * 4
            var value = seed + 100
            val bytes = nameBytes
            val out = ByteArray(last + 1)
            var index = 0
            while (true) {
                out[index] = value.toByte()
                offset++
                if (index == last) return latin1String(out)
                value += bytes[offset]
                index++
            }
        }

        private fun charMethodName(seed: Int, shift: Short, count: Byte): String {
            val bytes = charNameBytes
            // This mirrors blockMethodName but subtracts each table byte and yields count * 2 + 1
            // bytes; a count of 0 returns one char from 67 - seed * 3.
            var offset = 4 - shift * 3
            var value = 67 - seed * 3
            val last = count * 2
            val out = ByteArray(last + 1)
            var index = 0
            while (true) {
                out[index] = value.toByte()
                val next = index + 1
                if (index == last) return latin1String(out)
                value += -bytes[offset]
                offset++
                index = next
            }
        }

        /** Turns each byte into one char with a zero high byte. */
        private fun latin1String(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
    }
}
