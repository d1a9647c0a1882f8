/*
 * Backs a screen that adds a mobile top-up: it loads bill companies from PaymentsRepo, exposes
 * their cleaned names, tracks the chosen position, typed number and nickname, and reports outcomes
 * as one-shot events. getCompanies fills both _companies and listOfTopUps from the same filtered
 * table, so a position chosen from the names indexes the matching BillInfo.Table. isContinue and
 * btnEnableState derive UI state from the shared flows, while onContinueClick repeats the input
 * checks and emits either an error or the selected table. Text constants such as prefixes, company
 * names and error messages come from decodeString in the companion object.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.addmobiletopup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.bills.BillInfo
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import app.reflect.CharIntHolder
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * Depends only on PaymentsRepo; loader display goes through showLoader and hideLoader from
 * BaseViewModel.
 */
class BNPAddMobileTopUpViewmodel(
    val paymentsRepo: PaymentsRepo
) : BaseViewModel() {

    /**
     * Tables left after the name filter in getCompanies, in the same order as _companies, so index
     * i here and in companies refer to the same company; it has no value until the first
     * successful load.
     */
    private val listOfTopUps = MutableLiveData<List<BillInfo.Table>>()

    private val _companies = MutableLiveData<List<String>>()
    val companies: LiveData<List<String>> = _companies

    /**
     * Index of the chosen company in companies, or -1 while none is chosen; onContinueClick and
     * both derived states treat -1 as no selection.
     */
    val selectedItemPosition = MutableStateFlow(-1)

    /**
     * Public and mutable so callers can push the typed number and nickname; isContinue recomputes
     * whenever either changes.
     */
    val _mobileNum = MutableStateFlow("")
    val _nickName = MutableStateFlow("")

    /**
     * Company names for which btnEnableState turns true, compared by exact equality with
     * BillInfo.Table.companyName.
     */
    private val validScanCompanyList = listOf(
        decodeString(STRING_KEY, 223, charArrayOf(), 4, 4, true),
        decodeString(STRING_KEY, 223, charArrayOf(), 4, 1, false),
        decodeString(STRING_KEY, 221, charArrayOf(), 5, 4, true),
        decodeString(STRING_KEY, 224, charArrayOf(), 7, 5, true)
    )

    /**
     * Emits true only when a company is chosen, the number starts with the decoded prefix
     * (case-sensitive) and has at least 11 chars, and the nickname has at least 5; a 10-char
     * number with the right prefix still yields false.
     */
    val isContinue = combine(selectedItemPosition, _mobileNum, _nickName) { pos, mobN, nikN ->
        pos != -1 && mobN.isNotEmpty() && mobN.startsWith(
            decodeString(CONTINUE_STRING_KEY, 212, charArrayOf('\u0002', '\uffff'), 2, 1, false),
            false
        ) && mobN.length >= 11 && nikN.isNotEmpty() && nikN.length >= 5
    }

    /**
     * combine waits for a first value from each source, so nothing is emitted until getCompanies
     * posts a list; pos must lie within that list.
     */
    val btnEnableState = combine(listOfTopUps.asFlow(), selectedItemPosition) { list, pos ->
        if (pos >= 0) validScanCompanyList.contains(list[pos].companyName) else false
    }.asLiveData(viewModelScope.coroutineContext)

    /**
     * Rendezvous channel: send suspends until the flow below is collected, so the ShowCompanies
     * queued at creation reaches the first collector before any later event.
     */
    private val addTopUpEventChannels = Channel<AddTopUpEvents>().also { channel ->
        vmScopeLaunch {
            channel.send(AddTopUpEvents.ShowCompanies)
        }
    }
    /**
     * receiveAsFlow hands each event to one collector only, so a consumed event is not delivered
     * again.
     */
    val addTopUpEvents = addTopUpEventChannels.receiveAsFlow()

    sealed class AddTopUpEvents {
        data object ShowCompanies : AddTopUpEvents()
        data class ShowErrorMessage(val msg: String) : AddTopUpEvents()
        data class TakeSelectedObject(val table: BillInfo.Table) : AddTopUpEvents()
    }

    /**
     * Hides the loader on both result branches before anything else is posted; a failed response
     * or a network error becomes a single ShowErrorMessage.
     */
    fun getCompanies() = vmScopeLaunch {
        showLoader()
        val result = paymentsRepo.getBillCompanies(
            decodeString(COMPANIES_STRING_KEY, 186, charArrayOf('\u0007', '\ufffa'), 2, 2, false),
            decodeString(COMPANIES_STRING_KEY, 195, charArrayOf(), 5, 1, true)
        )
        when (result) {
            is Result.Success -> {
                val body = result.data
                hideLoader()
                if (body.response.isSuccessful()) {
                    // Requires a non-null dataset, table and name on every entry; a null throws
                    // here. Entries whose name contains the decoded marker, compared ignoring
                    // case, are dropped.
                    val tables = body.dataset!!.table!!.filter {
                        it.name!!.contains(
                            decodeString(COMPANIES_STRING_KEY, 200, charArrayOf(), 18, 7, false),
                            true
                        )
                            .not()
                    }
                    // Keeps each name up to the first occurrence of the decoded separator, then
                    // trims; for a name 'Alpha<sep>Beta' the result is 'Alpha', and a name without
                    // the separator is only trimmed.
                    val companiesNames = tables.map {
                        val name = it.name
                        (if (name?.indexOf(
                                decodeString(COMPANIES_STRING_KEY, 159, charArrayOf('\u0000'), 1, 1, true)
                            ) == -1
                        ) {
                            name
                        } else {
                            name!!.substring(
                                0,
                                name.indexOf(
                                    decodeString(COMPANIES_STRING_KEY, 159, charArrayOf('\u0000'), 1, 1, true)
                                )
                            )
                        }).trim()
                    }

                    _companies.postValue(companiesNames)

                    // Repeats the same filter on the same table, so this list lines up index by
                    // index with companiesNames.
                    listOfTopUps.postValue(body.dataset!!.table!!.filter {
                        it.name!!.contains(
                            decodeString(COMPANIES_STRING_KEY, 200, charArrayOf(), 18, 7, false),
                            true
                        ).not()
                    })

                } else {
                    // A missing return message becomes an empty string rather than skipping the
                    // event.
                    addTopUpEventChannels.send(AddTopUpEvents.ShowErrorMessage(body.strReturnMessage ?: ""))
                }
            }
            is Result.Error -> {
                hideLoader()
                addTopUpEventChannels.send(AddTopUpEvents.ShowErrorMessage(result.error))
            }
        }
    }

    fun onContinueClick(
        mobile: String,
        nick: String
    ) = vmScopeLaunch {
        // Checks run in a fixed order and stop at the first failure, so each click yields at most
        // one error.
        when (selectedItemPosition.value) {
            -1 -> {
                addTopUpEventChannels.send(
                    AddTopUpEvents.ShowErrorMessage(
                        decodeString(CONTINUE_STRING_KEY, 258, charArrayOf(), 31, 2, true)
                    )
                )
                return@vmScopeLaunch
            }
        }

        when {
            // Uses the arguments rather than _mobileNum and _nickName, and isBlank rather than
            // isNotEmpty, so a whitespace-only value can pass isContinue but is rejected here.
            mobile.isBlank() -> {
                addTopUpEventChannels.send(
                    AddTopUpEvents.ShowErrorMessage(
                        decodeString(CONTINUE_STRING_KEY, 258, charArrayOf(), 30, 14, false)
                    )
                )
                return@vmScopeLaunch
            }
            // Same prefix and length limits as isContinue, checked in the same order.
            mobile.startsWith(
                decodeString(CONTINUE_STRING_KEY, 212, charArrayOf('\u0002', '\uffff'), 2, 1, false),
                false
            ).not() -> {
                addTopUpEventChannels.send(
                    AddTopUpEvents.ShowErrorMessage(
                        decodeString(CONTINUE_STRING_KEY, 254, charArrayOf(), 55, 33, false)
                    )
                )
                return@vmScopeLaunch
            }
            mobile.length < 11 -> {
                addTopUpEventChannels.send(
                    AddTopUpEvents.ShowErrorMessage(
                        decodeString(CONTINUE_STRING_KEY, 250, charArrayOf(), 34, 10, false)
                    )
                )
                return@vmScopeLaunch
            }
            nick.isBlank() -> {
                addTopUpEventChannels.send(
                    AddTopUpEvents.ShowErrorMessage(
                        decodeString(CONTINUE_STRING_KEY, 257, charArrayOf(), 21, 20, true)
                    )
                )
                return@vmScopeLaunch
            }
            nick.length < 5 -> {
                addTopUpEventChannels.send(
                    AddTopUpEvents.ShowErrorMessage(
                        decodeString(CONTINUE_STRING_KEY, 250, charArrayOf(), 46, 2, false)
                    )
                )
                return@vmScopeLaunch
            }

        }

        // If no list has been posted yet the click ends without any event; a postValue still
        // pending on the main thread is not yet visible through value.
        val list = listOfTopUps.value ?: return@vmScopeLaunch
        val table = list[selectedItemPosition.value]
        addTopUpEventChannels.send(AddTopUpEvents.TakeSelectedObject(table))
    }

    private companion object {
        // Keys of the encoded string tables used by the class and its coroutine blocks
        const val STRING_KEY = -1215772589
        const val COMPANIES_STRING_KEY = -1215772583
        const val CONTINUE_STRING_KEY = -1215772536

        // Byte table from which the reflective helper method names are built
        val NAME_BYTES = byteArrayOf()

        // Decodes an encoded string: each char is offset and unmasked through a reflectively
        // resolved helper, then the result is rotated and optionally reversed.
        fun decodeString(
            key: Int,
            offset: Int,
            chars: CharArray,
            length: Int,
            rotation: Int,
            reverse: Boolean
        ): String {
            // holder carries the loop index, the current char code and the rotation amount between
            // this function and advance.
            val holder = CharIntHolder()
            var result = CharArray(length)
            holder.index = 0
            // The loop ends only once advance has moved holder.index up to length.
            while (holder.index < length) {
                holder.value = chars[holder.index].code
                // Each output char starts as offset plus the input char code, then is replaced by
                // the helper's result for that char and key.
                result[holder.index] = (offset + holder.value).toChar()
                val position = holder.index
                val current = result[position]
                result[position] = try {
                    // The helper is looked up once and reused; resolve is called only when cached
                    // returns null.
                    val unmask = MethodLookup.cached(590080652) ?: MethodLookup.resolve(
                        448, 6, 59491.toChar(), -1656254702, false, methodName(1, 0, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                    (unmask as Method).invoke(null, current.code, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps thrown exceptions in InvocationTargetException;
                    // rethrowing the cause lets callers see the helper's own exception.
                    throw e.cause ?: e
                }
                advance(holder)
            }
            // Rotates left by rotation: with length 5 and rotation 2, 'abcde' becomes 'cdeab',
            // since the first 2 chars go to the end and the rest move to the front.
            if (rotation > 0) {
                holder.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - holder.shift, holder.shift)
                System.arraycopy(copy, holder.shift, result, 0, length - holder.shift)
            }
            // Reversal runs after rotation, so 'cdeab' would end as 'baedc'.
            if (reverse) {
                val reversed = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    reversed[holder.index] = result[length - holder.index - 1]
                    advance(holder)
                }
                result = reversed
            }
            // intern returns the pooled instance, so equal decoded strings share one object.
            return String(result).intern()
        }

        // Moves the holder to the next char through the reflectively resolved helper
        fun advance(holder: CharIntHolder) {
            try {
                // Same lookup pattern as in decodeString, with the holder passed as both
                // arguments.
                val step = MethodLookup.cached(-490233314) ?: MethodLookup.resolve(
                    508, 3, 22441.toChar(), 1554761600, false, methodName(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
                (step as Method).invoke(null, holder, holder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds a helper method name from NAME_BYTES, one byte per char
        fun methodName(start: Int, halfLength: Int, tableStart: Int): String {
            // The first char is start plus 98; each later char adds the next NAME_BYTES entry,
            // read from index 4 - tableStart * 4, to the previous value, giving halfLength * 2 + 1
            // chars. With halfLength 0, as in both calls here, the loop returns after one char
            // without reading NAME_BYTES.
            var value = start + 98
            var position = 4 - tableStart * 4
            val last = halfLength * 2
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // Masking with 0xff maps each byte to a char in 0..255 instead of
                    // sign-extending negative bytes.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                index++
                value += NAME_BYTES[position]
                position++
            }
        }
    }
}
