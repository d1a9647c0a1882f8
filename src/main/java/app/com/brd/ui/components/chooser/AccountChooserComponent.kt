/*
 * Drives a collapsible account picker inside a bound layout: the header shows one account, and a
 * tap on it toggles a list of all accounts with a search field that filters by name or number.
 * Picking a row from the adapter goes through onSelected, which closes search, shows the account
 * in the header, optionally stores it in TempAccount and reports the collapsed state to the
 * caller. isExpanded and accountNoToCompare are the shared state, and the selected position is
 * always recomputed from the stored account number. The companion builds strings from embedded
 * char or int arrays, calling methods that are resolved and invoked by reflection.
 */
package app.com.brd.ui.components.chooser

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.com.brd.R
import app.com.brd.data.adapters.SearchAccountAdapter
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.accountmodels.ATMCard
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.hideKeyboard
import com.veldarex.shared.extensions.isRDA
import com.veldarex.shared.extensions.justName
import com.veldarex.shared.extensions.maskCardNumber
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.visible
import app.reflect.CounterHolder
import app.reflect.IntArrayUtils
import reflect.MethodLookup
import java.lang.reflect.Method
import java.util.Locale

/**
 * hideAmount, showCcyOnly and isCurrencyExchangeModule are handed to the adapter, and actionState
 * receives the new expanded flag plus the selected index, or null when the header was tapped.
 */
class AccountChooserComponent(
    private val binding: LayoutAccountSelectionNewBinding,
    private val icon: Int = R.drawable.ic_icon_select_account,
    private val accounts: List<AccountInfo> = UserSession.accounts,
    private val selectionNameTxt: String = decodeChars(7, charArrayOf()).intern(),
    private val setInTempAccount: Boolean = true,
    private val hideAmount: Boolean = false,
    private val showCcyOnly: Boolean = false,
    private val isCurrencyExchangeModule: Boolean = false,
    private val actionState: (isExpanded: Boolean, position: Int?) -> Unit,
) : View.OnClickListener {

    companion object {
        // Keys of the string decoders.
        private const val FIRST_MIX_KEY = '\u14cc'
        /**
         * The two mix keys feed the added term of each half-round in decodeChars, and the two arg
         * keys are passed as the fourth argument of the method invoked in each half-round.
         */
        private const val FIRST_ARG_KEY = '\ue265'
        private const val SECOND_MIX_KEY = '\u37a7'
        private const val SECOND_ARG_KEY = '\u02e8'
        /**
         * Each entry is passed through a resolved method by transformedKeys to form the subkeys
         * that decodeInts uses.
         */
        private val intKeys = intArrayOf()
        private val nameBytes = byteArrayOf()

        /**
         * The primitive int class is needed so that reflective lookups match parameters declared
         * as int and not as boxed Integer.
         */
        private val intType: Class<*> = Int::class.javaPrimitiveType!!

        // Looks up a method by id (resolving it on first use), invokes it statically
        // and rethrows the cause of any failure.
        private fun invokeHidden(id: Int, args: Array<Any?>, resolve: () -> Any?): Any? {
            try {
                // Resolution runs only when the cache has no entry for the id.
                val method = MethodLookup.cached(id) ?: resolve()
                // A null receiver means each resolved method is invoked as a static method.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps exceptions from the target method, so the cause is rethrown to
                // let callers see the real failure, and the throwable itself is rethrown when
                // there is no cause.
                throw e.cause ?: e
            }
        }

        // Builds a method name from the name bytes.
        private fun methodName(base: Byte, count: Short, offset: Int): String {
            val source = nameBytes
            // The first output byte is base + 100, and each later byte is the previous one minus
            // the next source byte, read from offset + 5 onward.
            var value = base + 100
            var position = offset + 4
            val span = count * 3
            // With count 0, span is 0, so the result holds one byte and the loop body never runs.
            val result = ByteArray(1 - span)
            val last = 0 - span
            var index = 0
            result[index] = value.toByte()
            position++
            while (index != last) {
                val next = source[position]
                index++
                value += -next
                result[index] = value.toByte()
                position++
            }
            // Each byte is masked to 0..255 before it becomes a char, so negative bytes map to the
            // upper half of that range and do not sign-extend.
            return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }

        // Decodes a string stored as pairs of chars.
        private fun decodeChars(length: Int, data: CharArray): String {
            // The loop index lives in a holder object and not in a local, so that it can be passed
            // to the method invoked at the end of each pass, and the loop body never increments it
            // itself.
            val holder = CounterHolder()
            val out = CharArray(data.size)
            holder.index = 0
            val pair = CharArray(2)
            // The input is consumed as pairs of chars, so data holds whole pairs.
            while (holder.index < data.size) {
                pair[0] = data[holder.index]
                pair[1] = data[holder.index + 1]
                // delta drops by 40503 in each of the 16 rounds and may go negative, for example
                // 58224, then 17721, then -22782.
                var delta = 58224
                for (round in 0 until 16) {
                    val second = pair[1]
                    val first = pair[0]
                    // The key term is a long xor truncated to an Int and then to a Char, so the
                    // value added to first shl 4 is always within 0..65535.
                    val firstMix = (first.code + delta) xor
                        ((first.code shl 4) + (FIRST_MIX_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val firstResult = invokeHidden(
                        -1840227751,
                        arrayOf(second.code, firstMix, first.code ushr 5, FIRST_ARG_KEY.code)
                    ) {
                        MethodLookup.resolve(
                            392, 10, 52783.toChar(), 742145991, false, methodName(18, 0, -1),
                            arrayOf<Class<*>>(intType, intType, intType, intType)
                        )
                    } as Char
                    // The second half of the pair is replaced first, and the new value then drives
                    // the mix that updates the first half.
                    pair[1] = firstResult

                    val current = pair[0]
                    val secondMix = (firstResult.code + delta) xor
                        ((firstResult.code shl 4) + (SECOND_MIX_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val secondResult = invokeHidden(
                        -1840227751,
                        arrayOf(current.code, secondMix, firstResult.code ushr 5, SECOND_ARG_KEY.code)
                    ) {
                        MethodLookup.resolve(
                            392, 10, 52783.toChar(), 742145991, false, methodName(18, 0, -1),
                            arrayOf<Class<*>>(intType, intType, intType, intType)
                        )
                    } as Char
                    pair[0] = secondResult
                    delta -= 40503
                }
                // Output is written at the same positions the pair was read from, so out keeps the
                // size of data.
                out[holder.index] = pair[0]
                out[holder.index + 1] = pair[1]
                invokeHidden(874239138, arrayOf(holder, holder)) {
                    MethodLookup.resolve(
                        408, 6, 0.toChar(), -1971867332, false, methodName(21, 0, -1),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            }
            // length trims the result, so it must not exceed data.size.
            return String(out, 0, length)
        }

        /**
         * Each call re-runs the resolved method for every key, so decodeInts below resolves the
         * keys twice.
         */
        private fun transformedKeys(): IntArray = IntArray(intKeys.size) { i ->
            invokeHidden(-642622809, arrayOf(intKeys[i])) {
                MethodLookup.resolve(
                    511, 3, 37198.toChar(), 1742618425, false, methodName(0, 0, -1),
                    arrayOf<Class<*>>(intType)
                )
            } as Int
        }

        // Decodes a string stored as pairs of ints.
        private fun decodeInts(length: Int, data: IntArray): String {
            val state = IntArrayUtils()
            val block = CharArray(4)
            // Each int yields two chars, so the output is twice the input length.
            val out = CharArray(data.size * 2)
            val keyCount = transformedKeys().size
            val subkeys = IntArray(keyCount)
            System.arraycopy(transformedKeys(), 0, subkeys, 0, keyCount)
            state.index = 0
            while (state.index < data.size) {
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                // Recombining the split halves rebuilds the original int, so 0x12345678 becomes
                // 0x1234 and 0x5678, which rebuild 0x12345678.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                IntArrayUtils.transformKeys(subkeys)
                // The rounds use subkeys 0 to 15, and subkeys 16 and 17 are used after the loop,
                // so at least 18 subkeys are needed.
                for (round in 0 until 16) {
                    state.left = state.left xor subkeys[round]
                    val mixed = IntArrayUtils.mix(state.left)
                    val result = invokeHidden(1115630962, arrayOf(state, mixed, state, state)) {
                        MethodLookup.resolve(
                            535, 3, 0.toChar(), -65845012, false, methodName(1, 0, -1),
                            arrayOf<Class<*>>(Any::class.java, intType, Any::class.java, Any::class.java)
                        )
                    } as Int
                    // In each round the old right half moves to the left, and the method result
                    // becomes the new right half.
                    state.left = state.right
                    state.right = result
                }
                // The swap cancels the exchange made by the last round before the final two
                // subkeys are applied.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor subkeys[16]
                state.left = state.left xor subkeys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                // The subkeys are transformed both before and after each block, so every block
                // sees the keys in a new state.
                IntArrayUtils.transformKeys(subkeys)
                // The output offset is index times 2 because index counts ints and each two-int
                // block yields four chars.
                out[state.index * 2] = block[0]
                out[state.index * 2 + 1] = block[1]
                out[state.index * 2 + 2] = block[2]
                out[state.index * 2 + 3] = block[3]
                invokeHidden(-286704317, arrayOf(state, state)) {
                    MethodLookup.resolve(
                        24, 6, 10249.toChar(), 1350916317, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            }
            return String(out, 0, length)
        }
    }

    /**
     * Tracks whether the list is open, and onClick toggles it while onSelected resets it to false.
     */
    private var isExpanded: Boolean = false
    private var adapter: SearchAccountAdapter? = null
    /**
     * Holds the number of the shown account and is the only source for getSelectionPosition, so it
     * stays empty until an account is selected.
     */
    private var accountNoToCompare: String = ""
    /**
     * When set, the header shows the card type in place of the name and a left-masked number.
     */
    private var maskAccountNo = false

    init {
        // The adapter gets a flag telling whether any account in the list is RDA.
        val isAnyRda = accounts.any { it.isRDA() }

        // Setup adapter.
        val adapter = SearchAccountAdapter(
            isAnyRda,
            hideAmount,
            showCcyOnly,
            isCurrencyExchangeModule,
        ) {
            onSelected(it)
        }

        // Submit original list
        adapter.submitList(accounts)
        this.adapter = adapter

        // Assign default 1st value.
        binding.accountTitle.text = accounts.firstOrNull()?.accountName
        binding.accountNumber.text = accounts.firstOrNull()?.accountNo

        binding.iconSelectionType.setImageResource(icon)

        if (selectionNameTxt.isNotEmpty()) {
            binding.selectionName.text = selectionNameTxt

            // Masking is enabled only when the label equals this decoded string.
            if (selectionNameTxt == decodeInts(9, intArrayOf()).intern()) {
                maskAccountNo = true
            }
        }

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            this.adapter = this@AccountChooserComponent.adapter
        }

        // This listener is detached while search is open and reattached when search closes.
        binding.selectItem.setOnClickListener(this)

        // Check for currency exchange, then write custom string.
        if (isCurrencyExchangeModule) {
            binding.accountTitle.text = "Select Account"
            binding.accountNumber.visibility = View.GONE

            binding.arrow.visible()
            accountNoToCompare = ""
        } else {
            binding.accountTitle.text = accounts.firstOrNull()?.accountName
            binding.accountNumber.text = accounts.firstOrNull()?.accountNo
        }

        binding.searchView.apply {
            setOnSearchClickListener { view -> onSearchClick(binding, view) }
            // Returning false lets SearchView run its default close behaviour after the layout is
            // restored.
            setOnCloseListener { onCloseSearchView(); return@setOnCloseListener false }

            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Submitting does nothing, because filtering already happens on every text change.
                override fun onQueryTextSubmit(query: String?): Boolean = true
                override fun onQueryTextChange(newText: String?): Boolean {
                    newText?.let { search(it) }
                    return true
                }
            })
        }
    }

    private fun onSelected(account: AccountInfo) {
        // Search closes before the header is set, which restores the header group and the click
        // listener.
        onCloseSearchView()
        setSelectedValue(account)

        // Collapse RecyclerView again
        isExpanded = false
        // Unlike a header tap, this reports the real index of the chosen account.
        actionState(isExpanded, getSelectionPosition())
    }

    private fun search(filterValue: String) {
        val tempList = mutableListOf<AccountInfo>()
        // Names are matched case-insensitively, so "sav" matches "Savings", while numbers are
        // matched as case-sensitive substrings, and an empty query matches every account.
        tempList.addAll(accounts.filter {
            it.accountName.lowercase(Locale.US)
                .contains(filterValue.lowercase(Locale.US)) || it.accountNo.contains(filterValue)
        })

        adapter?.submitList(tempList)
    }

    fun setSelectedValue(account: AccountInfo) {
        binding.searchView.visibility = View.GONE
        binding.searchView.isIconified = true
        binding.searchView.hideKeyboard()
        binding.recyclerView.visibility = View.GONE

        binding.arrow.visible()
        binding.selectionName.visibility = View.VISIBLE
        binding.accountNumber.visibility = View.VISIBLE

        // The header shows the card type when masking is on and the account name otherwise.
        binding.accountTitle.text = if (maskAccountNo) account.cardType else account.accountName
        binding.accountNumber.text = if (!maskAccountNo) account.accountNo else
            account.accountNo.maskCardNumber(ATMCard.MaskType.LEFT)

        // Storing the number lets later header taps find this account's index again.
        accountNoToCompare = account.accountNo

        if (setInTempAccount) {
            TempAccount.set(account)
        }
    }

    fun setSelectedValue(position: Int) {
        // Only an empty list and negative positions are filtered out, so position must be below
        // accounts.size.
        if (accounts.isEmpty()) return
        if (position < 0) return

        accounts[position].run {
            binding.searchView.visibility = View.GONE
            binding.searchView.isIconified = true
            binding.searchView.hideKeyboard()
            binding.recyclerView.visibility = View.GONE

            binding.arrow.visible()
            binding.selectionName.visibility = View.VISIBLE
            binding.accountNumber.visibility = View.VISIBLE

            binding.accountTitle.text = if (maskAccountNo) cardType else accountName
            binding.accountNumber.text = if (!maskAccountNo) accountNo else
                accountNo.maskCardNumber(ATMCard.MaskType.LEFT)

            accountNoToCompare = accountNo

            if (setInTempAccount) {
                TempAccount.set(this)
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.select_item -> {
                if (accounts.isEmpty()) return

                binding.selectionName.visibility = View.GONE
                binding.accountNumber.visibility = View.GONE

                // The position is read before any view is toggled, so the collapse branch below
                // uses the same selection.
                val selectionPosition = getSelectionPosition()

                // A valid index shows that account's name in title case, and -1 falls back to the
                // placeholder on the currency exchange screen.
                selectionPosition
                    .takeIf { it >= 0 && it < accounts.size }
                    ?.let {
                        binding.accountTitle.text = accounts[it].accountName.toTitleCase().justName()
                    }
                    ?: run {
                        if (isCurrencyExchangeModule) {
                            binding.accountTitle.text = "Select Account"
                            binding.accountNumber.visibility = View.GONE
                        }
                    }

                // Each view is flipped on its own, so the list, arrow and search field stay in
                // step only while the list and search share one visibility and the arrow has the
                // other.
                binding.recyclerView.isVisible = !binding.recyclerView.isVisible
                binding.arrow.isVisible = !binding.arrow.isVisible
                binding.searchView.isVisible = !binding.searchView.isVisible

                // Any open search field collapses back to its icon whenever the header is toggled.
                if (!binding.searchView.isIconified) {
                    binding.searchView.isIconified = true
                }

                isExpanded = !isExpanded
                // A header tap reports null for the position, because the selection has not
                // changed.
                actionState(isExpanded, null)

                if (!isExpanded) {
                    // On collapse make the selectionName / accountNumber visible again
                    // when an account is selected
                    if (selectionPosition != -1) {
                        binding.selectionName.visibility = View.VISIBLE
                        binding.accountNumber.visibility = View.VISIBLE
                    } else if (isCurrencyExchangeModule) {
                        binding.accountTitle.text = "Select Account"
                        binding.accountNumber.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun onSearchClick(
        binding: LayoutAccountSelectionNewBinding,
        view: View
    ) {
        // The search field is widened between the guidelines while the header group is hidden.
        view.setBackgroundResource(R.drawable.search_view_round_bg)

        binding.groupHideShowOnSearch.gone()

        val params =
            view.layoutParams as ConstraintLayout.LayoutParams
        params.startToStart = binding.guidelineStart.id
        params.endToStart = binding.guidelineEnd.id
        view.layoutParams = params
        // Header taps are disabled while search is open, so they cannot toggle the list underneath
        // it.
        binding.selectItem.setOnClickListener(null)
    }

    private fun onCloseSearchView() {
        binding.groupHideShowOnSearch.visible()

        binding.searchView.run {
            setBackgroundResource(R.color.transparent)

            val params =
                layoutParams as ConstraintLayout.LayoutParams
            // The search field returns to its start anchor on the parent, and its end constraint
            // is cleared.
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            params.endToStart = ConstraintLayout.LayoutParams.UNSET
            layoutParams = params
        }

        binding.selectItem.setOnClickListener(this)
    }

    private fun getSelectionPosition(): Int {
        return getPositionOfAccountNo(accountNoToCompare)
    }

    private fun getPositionOfAccountNo(accountNo: String): Int {
        // The scan is linear, and when account numbers repeat the first match wins.
        accounts.forEachIndexed { index, accountInfo ->
            if (accountInfo.accountNo == accountNo) {
                // This return leaves the whole function from inside the inline lambda, which stops
                // the scan at the first match.
                return index
            }
        }

        // -1 means no account has the stored number, which also holds before any selection while
        // the compare value is empty.
        return -1
    }
}
