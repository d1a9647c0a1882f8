/*
 * Runs an account picker inside a bound layout. At first the header shows the first of the given
 * accounts. Tapping the header opens or closes a searchable RecyclerView, and picking a row writes
 * that account back into the header. The SearchAccountAdapter holds whatever list is on screen:
 * search swaps in a filtered list, while a selection by position always indexes the full accounts
 * list. The picked account's number is kept in accountNoToCompare, which getSelectionPosition
 * scans for when reporting through actionState, and a picked account can also be stored through
 * TempAccount. The header labels come from the companion decode helper.
 */
package com.veldarex.shared.components.chooser

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import decoder.MethodLookup
import app.reflect.PairHolder
import com.veldarex.shared.R
import com.veldarex.shared.adapters.SearchAccountAdapter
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
import java.lang.reflect.Method
import java.util.Locale

/**
 * actionState gets (expanded, position). Header taps pass the new expanded flag with a null
 * position. A row click passes false and the position of the account that is now selected, or -1
 * if none matches.
 */
class PayAnyoneAccountChooserComponent(
    private val binding: LayoutAccountSelectionNewBinding,
    private val icon: Int = R.drawable.ic_icon_select_account,
    private val accounts: List<AccountInfo> = UserSession.debitableAccounts,
    private val selectionNameTxt: String = decode(
        TextUtils.lastIndexOf("", '0', 0, 0) + 11048,
        charArrayOf('\uebd5', '\uc0d0', '\ubdb9', '\u6a8e', '\u477d', '\u3c39', '\ue90a')
    ).intern(),
    private val setInTempAccount: Boolean = true,
    private val actionState: (status: Boolean, position: Int?) -> Unit,
) :
    View.OnClickListener {

    /**
     * Tracks whether the list is open. Header taps flip it, and a row click resets it to false.
     */
    private var isExpanded = false
    /**
     * Holds the account number of the current selection, which getSelectionPosition matches
     * against. The init block does not set it, so the first account shown in the header is not
     * recorded as selected.
     */
    private var accountNoToCompare: String = ""
    /**
     * Set in init only when selectionNameTxt equals one particular decoded label. It makes the
     * header show cardType instead of accountName and a left-masked account number.
     */
    private var maskAccountNo = false

    private var adapter: SearchAccountAdapter

    init {
        val hasRda =
            accounts.isNotEmpty() && accounts.any { it.isRDA()  }
        // A row click first closes the search view, which restores the layout and the header's
        // click listener. It then fills the header, marks the list collapsed and reports the
        // resolved position.
        adapter = SearchAccountAdapter(
            hasRdaAccounts = hasRda,
            onClick = {
                onCloseSearchView()
                setSelectedValue(it)
                isExpanded = false
                actionState.invoke(false, getSelectionPosition())
            },
        )
        // The adapter starts with the full list. Later calls to search replace it with filtered
        // copies.
        adapter.submitList(accounts)
        binding.apply {
            accountTitle.text = accounts.firstOrNull()?.accountName
            accountNumber.text = accounts.firstOrNull()?.accountNo
            iconSelectionType.setImageResource(icon)
            if (selectionNameTxt.isNotEmpty()) {
                binding.selectionName.text = selectionNameTxt
                // The decoded value is compared with the label the caller chose. A match turns on
                // card-style masking for every later selection.
                if (selectionNameTxt == decode(
                        18637 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        charArrayOf(
                            '\uebd7', '\ua338', '\u7a7c', '\u3197', '\uc880',
                            '\u87c1', '\u5f23', '\u167f', '\uad99'
                        )
                    ).intern()
                ) maskAccountNo = true
            }
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = adapter

            selectItem.setOnClickListener(this@PayAnyoneAccountChooserComponent)
            searchView.apply {
                // While searching, the search view is stretched between the two guidelines and the
                // grouped header views are hidden. Detaching the header click stops a tap from
                // toggling the list in the middle of a search.
                setOnSearchClickListener {
                    it.setBackgroundResource(R.drawable.search_view_round_bg)
                    binding.groupHideShowOnSearch.gone()
                    val searchViewParam = it.layoutParams as ConstraintLayout.LayoutParams
                    searchViewParam.startToStart = guidelineStart.id
                    searchViewParam.endToStart =
                        guidelineEnd.id
                    it.layoutParams = searchViewParam
                    selectItem.setOnClickListener(null)
                }
                // Returning false lets SearchView run its default close behaviour after the layout
                // is restored.
                setOnCloseListener {
                    onCloseSearchView()
                    false
                }
                setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    // Submit is consumed and does nothing, because filtering already happens on
                    // every text change.
                    override fun onQueryTextSubmit(query: String?): Boolean = true

                    override fun onQueryTextChange(newText: String?): Boolean {
                        newText?.let {
                            search(it)
                        }
                        return true
                    }

                })
            }
        }
    }

    /**
     * Reverses the changes made when the search opened: it shows the header group again, pins the
     * search view to the parent start, clears its end constraint and reattaches the header click
     * listener.
     */
    private fun onCloseSearchView() {
        binding.apply {
            groupHideShowOnSearch.visible()
            searchView.setBackgroundResource(R.color.transparent)
            val searchAccountParam =
                searchView.layoutParams as ConstraintLayout.LayoutParams
            searchAccountParam.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            searchAccountParam.endToStart = ConstraintLayout.LayoutParams.UNSET
            searchView.layoutParams = searchAccountParam
            selectItem.setOnClickListener(this@PayAnyoneAccountChooserComponent)
        }
    }

    /**
     * Selects by index into the full accounts list, so the index must be in range. An empty list
     * makes the call do nothing. The account is stored in TempAccount only when setInTempAccount
     * is true.
     */
    fun setSelectedValue(it: Int) {
        if (accounts.isNotEmpty()) {
            val item = accounts[it]
            binding.apply {
                searchView.visibility = View.GONE
                searchView.setIconified(true)
                searchView.hideKeyboard()
                recyclerView.visibility = View.GONE
                arrow.visible()
                selectionName.visibility = View.VISIBLE
                accountNumber.visibility = View.VISIBLE
                accountTitle.text = if (maskAccountNo) item.cardType else item.accountName
                // The real number is shown (masked when maskAccountNo is set) only when the first
                // two privilege characters of the first account are both not '0'. Otherwise a
                // fixed decoded text is shown. The check reads the first account, not the selected
                // one.
                val accountNo =
                    if (accounts.first().privileges[0] != '0' && accounts.first().privileges[1] != '0') if (maskAccountNo) item.accountNo.maskCardNumber(
                        ATMCard.MaskType.LEFT
                    ) else item.accountNo
                    else decode(
                        TextUtils.indexOf("", '0', 0, 0) + 48848,
                        charArrayOf('\uebdd', '\u5535', '\u966b', '\ud79a', '\u10dc', '\u51f6', '\u9338', '\udc58')
                    ).intern()
                accountNumber.text = accountNo
            }
            accountNoToCompare = item.accountNo
            if (setInTempAccount) {
                TempAccount.set(item)
            }
        }
    }
    /**
     * Unlike the index overload, this one skips the empty-list and privilege checks and always
     * writes to TempAccount, whatever setInTempAccount says.
     */
    fun setSelectedValue(it: AccountInfo) {
        binding.apply {
            searchView.visibility = View.GONE
            searchView.setIconified(true)
            searchView.hideKeyboard()
            recyclerView.visibility = View.GONE
            arrow.visible()
            selectionName.visibility = View.VISIBLE
            accountNumber.visibility = View.VISIBLE
            accountTitle.text = if (maskAccountNo) it.cardType else it.accountName

            val accountNo = if (maskAccountNo) it.accountNo.maskCardNumber(
                ATMCard.MaskType.LEFT
            ) else it.accountNo

            accountNumber.text = accountNo
        }
        accountNoToCompare = it.accountNo
        TempAccount.set(it)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.select_item -> {
                // Header taps do anything only when the list is non-empty and the first account's
                // first two privilege characters are both not '0'.
                if (accounts.isNotEmpty() && (accounts.first().privileges[0] != '0' && accounts.first().privileges[1] != '0' )) {
                    binding.apply {
                        selectionName.visibility = View.GONE
                        accountNumber.visibility = View.GONE
                        // If there is a current selection, its name is put in the title while the
                        // list is toggled, in title case and passed through justName.
                        accounts.getOrNull(getSelectionPosition())?.let {
                            accountTitle.text = it.accountName.toTitleCase().justName()
                        }
                        // The list, arrow and search view each flip visibility on their own. They
                        // stay in step only because every selection path sets them together.
                        recyclerView.visibility =
                            if (recyclerView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                        arrow.visibility = if (arrow.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                        searchView.visibility = if (searchView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                        // Collapses a search view that is still open, so reopening starts
                        // iconified.
                        if (searchView.isIconified.not()) {
                            searchView.setIconified(true)
                        }
                        isExpanded = !isExpanded
                        actionState.invoke(isExpanded, null)
                        // On collapse, the selection details come back only if an account is still
                        // selected. On expand, the title becomes the "select account" prompt.
                        if (isExpanded.not()) {
                            if (getSelectionPosition() != -1) {
                                selectionName.visibility = View.VISIBLE
                                accountNumber.visibility = View.VISIBLE
                            }
                        } else {
                            accountTitle.text =
                                binding.root.context.resources.getString(R.string.select_account)

                        }
                    }
                }
            }
        }
    }

    /**
     * Matches the name without regard to case (Locale.US) and the account number as a plain
     * substring. For example, "12" matches account number "0012345". An empty query matches every
     * account, since every string contains "".
     */
    private fun search(searchItem: String) {
        val list: MutableList<AccountInfo> = mutableListOf<AccountInfo>()
        val filteredList: MutableList<AccountInfo> = mutableListOf<AccountInfo>()
        for (data in accounts) {
            if (data.accountName.lowercase(Locale.US).contains(searchItem.lowercase(Locale.US)) ||
                data.accountNo.contains(searchItem)
            ) {
                filteredList.add(data)
            }
        }
        list.addAll(filteredList)
        adapter.submitList(list)
    }

    /**
     * Returns the index of the first account whose number equals accountNoToCompare, so duplicate
     * numbers resolve to the earliest one. Returns -1 when nothing matches.
     */
    private fun getSelectionPosition(): Int {
        accounts.forEachIndexed { index, accountInfo ->
            if (accountInfo.accountNo == accountNoToCompare) return index
        }
        return -1
    }

    private companion object {
        private const val DECODE_KEY = -1340813314754773133L

        // Decodes an obfuscated string character by character through reflectively resolved helpers.
        private fun decode(seed: Int, encoded: CharArray): String {
            // Both reflective helpers receive this PairHolder, which carries the seed and the
            // current index across calls.
            val state = PairHolder()
            state.seed = seed
            val length = encoded.size
            val decoded = LongArray(length)
            state.index = 0
            // The loop body never increments state.index. It relies on the second reflective call
            // to advance it.
            while (state.index < encoded.size) {
                val position = state.index
                val character = encoded[state.index]
                val value = try {
                    // Each helper Method is first looked up by id in the MethodLookup cache, and
                    // resolved from the listed arguments only when the cache has nothing.
                    var method = MethodLookup.cached(-80743950)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            TextUtils.lastIndexOf("", '0') + 37,
                            (ViewConfiguration.getScrollBarSize() shr 8) + 6,
                            ((ViewConfiguration.getFadingEdgeLength() shr 16) + 36910).toChar(),
                            1162056812,
                            false,
                            "q",
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, character.code, state, state) as Long
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the invoked method, so the cause is
                    // rethrown when there is one.
                    throw e.cause ?: e
                }
                // Each value returned for a character is XORed with a key formed from DECODE_KEY
                // and a second constant.
                decoded[position] = value xor (DECODE_KEY xor 0x2513b1a0286094e7L)
                try {
                    var method = MethodLookup.cached(2115236661)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            View.resolveSizeAndState(0, 0, 0) + 30,
                            ExpandableListView.getPackedPositionType(0L) + 6,
                            ExpandableListView.getPackedPositionType(0L).toChar(),
                            -1065380181,
                            false,
                            "s",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            state.index = 0
            while (state.index < encoded.size) {
                // The second pass turns each decoded long into a char by keeping its low 16 bits.
                // The same advancing helper is called again to step the index.
                chars[state.index] = decoded[state.index].toInt().toChar()
                try {
                    var method = MethodLookup.cached(2115236661)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            30 - Drawable.resolveOpacity(0, 0),
                            6 - Color.argb(0, 0, 0, 0),
                            ExpandableListView.getPackedPositionGroup(0L).toChar(),
                            -1065380181,
                            false,
                            "s",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }
    }

}
