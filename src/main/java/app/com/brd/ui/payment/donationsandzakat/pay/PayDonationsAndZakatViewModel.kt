/*
 * Drives the donations and zakat payment screen. On creation it loads the bill list from the
 * payments repository, publishes the bill names for display, caches the response in the local
 * search file and restores an earlier choice from saved state. The screen sets
 * selectedAccountPosition and selectedItemPosition, then calls onContinueClick and later
 * onAmountCommentResult; both read the same loaded list and send navigation events through one
 * channel. The saved-state key and the request argument are rebuilt at runtime by decodeString,
 * whose per-character steps are reflective calls resolved through MethodLookup.
 */
package app.com.brd.ui.payment.donationsandzakat.pay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.repo.payments.PaymentsRepoImpl
import app.com.brd.ui.payment.donationsandzakat.custommodel.PayDonationsAndZakatModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.paymentsmodels.GetBillData
import com.veldarex.shared.data.model.paymentsmodels.toGetBillDataModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.shared.utils.LocalSearchProvider
import reflect.CharDecodeState
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlin.io.writeText

/**
 * Extends BaseViewModel, whose showLoader and hideLoader bracket each network call or wait step
 * here.
 */
class PayDonationsAndZakatViewModel(
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Created on first use, which is the getBillData call made from init.
     */
    private val repoPay by lazy { PaymentsRepoImpl() }

    /**
     * Bill chosen on an earlier visit, read from saved state under a key rebuilt by decodeString;
     * when it is null, getBillData leaves the selection as it is.
     */
    private val savedBill =
        savedStateHandle.get<GetBillData.GnbBillList>(
            decodeString(
                110, charArrayOf(), 4, 1, false, KEY_SEED,
                keyMethodName(0, 0, 0), keyMethodName(1, 0, 0),
            ).intern()
        )

    // ---------------------
    // Screen events
    // ---------------------
    sealed class PayDonationsAndZakatEvents {
        data class NavigateToReviewScreen(val payDonationsAndZakatModel: PayDonationsAndZakatModel) :
            PayDonationsAndZakatEvents()

        data class NavigateToAmountScreen(val name: String) : PayDonationsAndZakatEvents()
        data class ShowErrorMessage(val msg: String) : PayDonationsAndZakatEvents()
    }

    /**
     * With a rendezvous channel, each send suspends until the screen receives the event, so
     * nothing is buffered while no collector is active.
     */
    private val payDonationsAndZakatEventsChannel = Channel<PayDonationsAndZakatEvents>(Channel.RENDEZVOUS)
    /**
     * receiveAsFlow hands each event to only one collector.
     */
    val payDonationsAndZakatEvents = payDonationsAndZakatEventsChannel.receiveAsFlow()

    // ---------------------
    // Form state
    // ---------------------
    val selectedAccountPosition = MutableStateFlow(0)

    /**
     * -1 means no bill is chosen; getBillData may replace it with the index of the saved bill.
     */
    val selectedItemPosition = MutableStateFlow(-1)

    /**
     * True for any non-negative index; it does not check the index against the size of the loaded
     * list.
     */
    val isFormValid: Flow<Boolean> =
        selectedItemPosition.map { position -> position >= 0 }

    // ---------------------
    // Data / API
    // ---------------------
    private val _donations = MutableLiveData<List<String>>()
    val donations: LiveData<List<String>>
        get() = _donations

    /**
     * Full bill entries in the same order as the names in donations, so a position picked from the
     * names also indexes this list.
     */
    private val listOfDonations =
        MutableLiveData<List<GetBillData.GnbBillList>>()

    init {
        getBillData()
    }

    /**
     * Runs once from init: a successful response fills donations and listOfDonations and may
     * restore the selection, while a failed or rejected response sends ShowErrorMessage.
     */
    private fun getBillData() = vmScopeLaunch {
        showLoader()
        when (val resultApiCall = repoPay.getBillData(
            decodeString(
                171, charArrayOf(), 3, 2, false, BILL_DATA_SEED,
                billDataMethodName(1, 0, 0), billDataMethodName(0, 0, 0),
            ).intern()
        )) {
            is Result.Success -> {
                val dataResponse = resultApiCall.data.toGetBillDataModel()
                hideLoader()
                when (dataResponse.response.isSuccessful()) {
                    true -> {
                        val billDataList = ArrayList<String>()
                        // Each name is appended and donations is set to the same list after every
                        // item; an empty bill list leaves donations unset.
                        dataResponse.outDTDataset!!.gnbBillList.forEach {
                            billDataList.add(it.ttName)
                            _donations.value = billDataList
                        }
                        val jsonFlowController = LocalSearchProvider.localSearch.getLocalSearchFile()
                        val localSearchObject =
                            LocalSearchProvider.localSearch.getLocalSearchObject(jsonFlowController)
                        // The local search file is rewritten only when the cached value differs
                        // from the new response by equals.
                        if (localSearchObject.donationAndZakat != dataResponse) {
                            localSearchObject.donationAndZakat = dataResponse

                            jsonFlowController.writeText(
                                localSearchObject.toJson()
                            )
                        }
                        // postValue hands the list to the main thread later, so its value can lag
                        // behind donations.
                        listOfDonations.postValue(dataResponse.outDTDataset!!.gnbBillList)
                        val savedSelectedItem =
                            dataResponse.outDTDataset!!.gnbBillList.indexOfFirst {
                                it.accessKey == savedBill?.accessKey
                            }

                        // With no match, indexOfFirst gives -1 and the current selection stays.
                        if (savedSelectedItem != -1) selectedItemPosition.value =
                            savedSelectedItem
                    }
                    // The server replied but flagged a failure, so its own return message is
                    // shown.
                    false -> {
                        payDonationsAndZakatEventsChannel.send(
                            PayDonationsAndZakatEvents.ShowErrorMessage(
                                dataResponse.strReturnMessage
                            )
                        )
                    }
                }
            }
            is Result.Error -> {
                // Both branches hide the loader before sending, because send may suspend until the
                // screen collects the event.
                hideLoader()
                payDonationsAndZakatEventsChannel.send(
                    PayDonationsAndZakatEvents.ShowErrorMessage(
                        resultApiCall.error
                    )
                )
            }
        }
    }

    // ---------------------
    // OnClick
    // ---------------------
    fun onContinueClick() = vmScopeLaunch {
        // Stores the chosen account for the following screens before navigating.
        TempAccount.set(UserSession.getAccount(selectedAccountPosition.value))
        listOfDonations.value?.let {
            // selectedItemPosition must be a valid index into the loaded list; isFormValid only
            // ensures it is not negative.
            val item = it[selectedItemPosition.value]
            payDonationsAndZakatEventsChannel.send(
                PayDonationsAndZakatEvents.NavigateToAmountScreen(
                    item.companyName
                )
            )
        }
    }

    fun onAmountCommentResult(amountComment: AmountComment) = vmScopeLaunch {
        showLoader()
        // Keeps the loader visible for 1200 ms; nothing is fetched during the wait.
        delay(1200)
        hideLoader()
        listOfDonations.value?.let {
            val item = it[selectedItemPosition.value]
            payDonationsAndZakatEventsChannel.send(
                PayDonationsAndZakatEvents.NavigateToReviewScreen(PayDonationsAndZakatModel(item, amountComment))
            )
        }
    }

    companion object {
        // Seeds mixed into every character while rebuilding an encoded string
        private const val KEY_SEED = -1215772627
        private const val BILL_DATA_SEED = -1215772556

        /**
         * Step tables for the name builders, each of which starts from a base value and adds or
         * subtracts consecutive entries from a fixed position.
         */
        private val keyNameTable = byteArrayOf()
        private val billDataNameTable = byteArrayOf()

        // Rethrows the underlying cause of a failed reflective call
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // For a reflective invoke, the cause is the exception thrown inside the target
                // method; when there is no cause, the original exception is rethrown.
                throw e.cause ?: e
            }

        /**
         * Returns the cached Method for id or resolves it from the other arguments; a null from
         * both fails the non-null cast.
         */
        private fun lookup(
            id: Int,
            offset: Int,
            length: Int,
            key: Char,
            hash: Int,
            name: String,
            types: Array<Class<*>>,
        ): Method =
            (MethodLookup.cached(id) ?: MethodLookup.resolve(offset, length, key, hash, false, name, types)) as Method

        /**
         * Invokes the resolved static method with state as both arguments; the decode loops never
         * change state.index themselves, so they end only when this call moves it to length.
         */
        private fun advance(state: CharDecodeState, name: String) {
            unwrapping {
                lookup(
                    -490233314, 508, 3, 22441.toChar(), 1554761600, name,
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                ).invoke(null, state, state)
            }
        }

        // Rebuilds an encoded string: shifts each char by base, mixes it with the seed,
        // then optionally rotates by shift and reverses the result
        private fun decodeString(
            base: Int,
            chars: CharArray,
            length: Int,
            shift: Int,
            reverse: Boolean,
            seed: Int,
            mixName: String,
            advanceName: String,
        ): String {
            val state = CharDecodeState()
            var decoded = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = chars[state.index]
                // Each output char begins as the input char code plus base, then the mixing call
                // replaces it.
                decoded[state.index] = (base + state.current.code).toChar()
                val index = state.index
                val encoded = decoded[index]
                // The resolved method takes the char code and the seed as ints and returns the
                // final Char.
                decoded[index] = unwrapping {
                    lookup(
                        590080652, 448, 6, 59491.toChar(), -1656254702, mixName,
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE),
                    ).invoke(null, encoded.code, seed) as Char
                }
                advance(state, advanceName)
            }
            // Rotates left by shift: for length 5 and shift 2, copy positions 0 to 1 move to 3 to
            // 4 and positions 2 to 4 move to 0 to 2, so abcde becomes cdeab; shift must not exceed
            // length.
            if (shift > 0) {
                state.shift = shift
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, decoded, 0, length - state.shift)
            }
            // Builds the reversed array in a separate buffer and steps through it with the same
            // advance call.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = decoded[length - state.index - 1]
                    advance(state, advanceName)
                }
                decoded = reversed
            }
            return String(decoded)
        }

        /**
         * Starts at 99 minus offset and adds table entries from position 4 minus twice start; last
         * is -(count*3), so with count 0 the loop writes one byte and returns without reading the
         * table.
         */
        private fun keyMethodName(offset: Int, start: Int, count: Int): String {
            var value = 99 - offset
            val last = -(count * 3)
            var position = 4 - start * 2
            val bytes = ByteArray(1 + last)
            var index = -1
            while (true) {
                index++
                bytes[index] = value.toByte()
                // ISO_8859_1 maps each byte to one char, with negative bytes becoming codes 128 to
                // 255.
                if (index == last) return String(bytes, Charsets.ISO_8859_1)
                value += keyNameTable[position]
                position++
            }
        }

        /**
         * Same scheme as keyMethodName, but it starts at offset plus 98, reads from start*3+4 and
         * subtracts entries; with count 0 it likewise returns one char.
         */
        private fun billDataMethodName(offset: Int, count: Int, start: Int): String {
            var position = start * 3 + 4
            var value = offset + 98
            val last = -(count * 4)
            val bytes = ByteArray(1 + last)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) return String(bytes, Charsets.ISO_8859_1)
                index++
                value -= billDataNameTable[position]
                position++
            }
        }
    }

}
