/*
 * Backs a city-picker screen. On creation it reads a city list from an app asset, parses it with
 * Gson into CitiesModel and publishes it through citiesList. The incoming ApiDataModel comes from
 * SavedStateHandle under a key decoded at runtime. onContinueClick copies that model's fields plus
 * the city at selectedItemPosition into a new model, sent through a channel the UI reads as
 * credCardsEvents. The companion object rebuilds strings at runtime: decrypt passes characters
 * through reflectively loaded helpers, and methodName and decodeBytes accumulate bytes from
 * running differences.
 */
package app.com.brd.ui.account.cardmanagement.requestcreditcard.selectcity

import android.graphics.Color
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.App
import app.com.brd.ui.account.cardmanagement.requestcreditcard.ApiDataModel
import com.google.gson.Gson
import com.veldarex.network.utils.readFile
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import app.reflect.IntTriple
import reflect.MethodLookup
import java.lang.reflect.Method

class SelectCityViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    sealed class ChooseCreditCardEvents {
        data class CardType(val model: ApiDataModel) : ChooseCreditCardEvents()
    }

    /**
     * A channel built with no capacity argument is a rendezvous channel, so send in
     * onContinueClick suspends until the UI collects.
     */
    private val channel = Channel<ChooseCreditCardEvents>().also {
        vmScopeLaunch { }
    }
    /**
     * receiveAsFlow hands each event to only one collector, and an event is consumed once.
     */
    val credCardsEvents: Flow<ChooseCreditCardEvents> = channel.receiveAsFlow()

    private val _citiesList: MutableLiveData<List<String>> = MutableLiveData()
    val citiesList: LiveData<List<String>> = _citiesList

    /**
     * Starts empty, so isValidCity reads false until the collector in init sees non-empty text.
     */
    val city: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * Null when the handle has no entry for the decoded key; onContinueClick dereferences it with
     * !!, so the entry must be present before continuing.
     */
    private val _data: ApiDataModel? = savedStateHandle[
        decrypt(
            View.combineMeasuredStates(0, 0) + 144,
            charArrayOf(),
            4 - TypedValue.complexToFloat(0).compareTo(0.0f),
            -Process.getGidForName(""),
            false
        ).intern()
    ]
    /**
     * Holds the value read at construction; later handle changes are not reflected here.
     */
    val data: LiveData<ApiDataModel> = MutableLiveData(_data)

    internal val isValidCity = MutableStateFlow(false)
    /**
     * -1 means no row is selected.
     */
    val selectedItemPosition = MutableStateFlow(-1)
    /**
     * combine over a single flow passes a one-element array, so all() checks just the position: 0
     * gives true, -1 gives false.
     */
    val isFormValid: Flow<Boolean> = combine(
        selectedItemPosition
    ) {
        it.all { value -> value > -1 }
    }

    /**
     * The city collector is launched before the list load starts, so neither waits on the other.
     */
    init {
        vmScopeLaunch {
            city.collect { isValidCity.value = it.isNotEmpty() }
        }
        getCitiesList()
    }

    /**
     * Requires _data to be present, citiesList loaded and selectedItemPosition inside the list;
     * otherwise the !! or the index throws inside the coroutine. With position 2, the third city
     * string is sent.
     */
    fun onContinueClick() {
        vmScopeLaunch {
            channel.send(
                ChooseCreditCardEvents.CardType(
                    ApiDataModel(
                        _data!!.cardType,
                        _data.employmentType,
                        _data.companyName,
                        _data.monthlyIncome,
                        citiesList.value!![selectedItemPosition.value]
                    )
                )
            )
        }
    }

    /**
     * If getList returns null the coroutine ends without posting, so citiesList keeps no value;
     * postValue can be called from any thread.
     */
    private fun getCitiesList(): Job {
        return vmScopeLaunch {
            val model = getList(CitiesModel::class.java) ?: return@vmScopeLaunch
            _citiesList.postValue(model.citiesList)
        }
    }

    /**
     * Read failures are printed and turned into null, but the Gson parse runs outside the try, so
     * malformed JSON still throws to the caller.
     */
    private fun getList(valueType: Class<CitiesModel>): CitiesModel? {
        val cities = try {
            val assets = App.applicationContext().assets
            // The same seed is passed as start, size and seed to decodeBytes to build the asset
            // path.
            val seed = DATA_BYTES[7].toInt()
            assets.readFile(decodeBytes(seed, seed, seed))
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        return cities?.let { Gson().fromJson(it, valueType) }
    }

    companion object {
        private const val CHAR_KEY = -1215772671
        private val DATA_BYTES = byteArrayOf()
        private val NAME_BYTES = byteArrayOf()

        /** Runs a reflective call and rethrows the cause of a failure when there is one. */
        private inline fun <T> rethrowingCause(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Reflection wraps the helper's exception in one with a cause, so unwrapping lets
                // callers see the helper's own error; with no cause the original is rethrown.
                throw e.cause ?: e
            }

        /**
         * Decodes an encoded character array: every character is shifted, transformed by a
         * reflectively loaded helper, then optionally rotated and reversed.
         */
        private fun decrypt(offset: Int, data: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
            // state carries index, current and shift between this loop and the reflective helpers.
            val state = IntTriple()
            var out = CharArray(length)
            state.index = 0
            while (state.index < length) {
                // data must hold at least length characters, or this read throws.
                state.current = data[state.index].code
                out[state.index] = (offset + state.current).toChar()
                val position = state.index
                val value = out[position]
                out[position] = rethrowingCause {
                    // The helper is fetched from the cache by id and loaded only on a miss.
                    var mix = MethodLookup.cached(590080652)
                    if (mix == null) {
                        mix = MethodLookup.load(
                            448 - (Process.myTid() shr 22),
                            View.combineMeasuredStates(0, 0) + 6,
                            (59491 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                            -1656254702,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (mix as Method).invoke(null, value.code, CHAR_KEY) as Char
                }
                // Nothing else in this loop changes state.index, so this call must advance it for
                // the loop to end.
                rethrowingCause {
                    var advance = MethodLookup.cached(-490233314)
                    if (advance == null) {
                        advance = MethodLookup.load(
                            508 - Color.alpha(0),
                            (ViewConfiguration.getTapTimeout() shr 16) + 3,
                            ((ViewConfiguration.getWindowTouchSlop() shr 8) + 22441).toChar(),
                            1554761600,
                            false,
                            methodName(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                }
            }
            // Rotates left by rotation, which must not exceed length or arraycopy throws. With
            // length 5 and shift 2, "cdeab" is built from "abcde": copy[2..5) goes to the front
            // and copy[0..2) to the end.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(out, 0, copy, 0, length)
                System.arraycopy(copy, 0, out, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, out, 0, length - state.shift)
            }
            // Reverses the buffer, so "cdeab" becomes "baedc"; the loop again relies on the helper
            // to advance state.index.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = out[length - state.index - 1]
                    rethrowingCause {
                        var advance = MethodLookup.cached(-490233314)
                        if (advance == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            advance = MethodLookup.load(
                                508 - degrees.compareTo(0.0),
                                3 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 22441).toChar(),
                                1554761600,
                                false,
                                methodName(0, 0, 1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, state, state)
                    }
                }
                out = reversed
            }
            return String(out)
        }

        /** Builds the name of a reflectively loaded helper from [NAME_BYTES]. */
        private fun methodName(start: Int, offset: Int, seed: Int): String {
            // With start 0 the output is one byte, so the loop returns before reading NAME_BYTES.
            val size = start * 4 + 1
            var value = 99 - seed
            var index = offset * 2 + 4
            val out = ByteArray(size)
            var pos = 0
            while (true) {
                out[pos++] = value.toByte()
                if (pos == size) {
                    return String(out, Charsets.ISO_8859_1)
                }
                // Each later byte is the previous value plus the next stored difference, reading
                // from offset*2+4 onward.
                value += NAME_BYTES[index]
                index++
            }
        }

        /** Decodes a string from the running differences stored in [DATA_BYTES]. */
        private fun decodeBytes(start: Int, size: Int, seed: Int): String {
            // Reading starts at 4 - start*4, so start 1 begins at index 0.
            var index = 4 - start * 4
            var value = 99 - seed * 3
            // The output has size*4+18 bytes; size 1 gives 22 bytes built from 21 differences.
            val lastIndex = size * 4 + 17
            val out = ByteArray(size * 4 + 18)
            var pos = 0
            out[pos] = value.toByte()
            // For any size of zero or more, lastIndex is at least 17, so this branch is always
            // entered.
            if (pos != lastIndex) {
                var delta = DATA_BYTES[index].toInt()
                while (true) {
                    index++
                    value = value - delta - 4
                    pos++
                    out[pos] = value.toByte()
                    // Breaking before the next read means exactly lastIndex differences are
                    // consumed.
                    if (pos == lastIndex) {
                        break
                    }
                    delta = DATA_BYTES[index].toInt()
                }
            }
            // ISO_8859_1 maps each byte to exactly one character.
            return String(out, Charsets.ISO_8859_1)
        }
    }

}
