/*
 * Drives an account-selection widget bound to LayoutAccountSelectionNewBinding: a
 * SearchAccountAdapter lists the accounts, tapping the select item opens or closes the list and
 * search box, and picking an account writes its labels and can store it in TempAccount. The
 * current pick is held only as an account number, and its list position is looked up again
 * whenever it is needed. Expansion changes go to the caller through actionState. The companion
 * rebuilds strings at run time: one gives the default label, the other decides whether account
 * numbers are masked.
 */
package com.veldarex.shared.components.chooser

import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.reflect.IntTriple
import app.reflect.MethodLookup
import com.veldarex.shared.R
import com.veldarex.shared.adapters.SearchAccountAdapter
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.accountmodels.ATMCard
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding
import com.veldarex.shared.extensions.isRDA
import com.veldarex.shared.extensions.justName
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.maskCardNumber
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.visible
import com.veldarex.shared.extensions.hideKeyboard
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Locale

/**
 * actionState receives the expanded flag plus the selected position, which is null when the change
 * comes from tapping the select item. The default selectionNameTxt is built by decodeString while
 * the constructor runs.
 */
class AccountChooserComponent(
    private val binding: LayoutAccountSelectionNewBinding,
    private val icon: Int = R.drawable.ic_icon_select_account,
    private val accounts: List<AccountInfo> = UserSession.accounts,
    private val selectionNameTxt: String = decodeString(
        138 - AudioTrack.getMinVolume().let { if (it > 0f) 1 else if (it == 0f) 0 else -1 },
        charArrayOf(),
        TypedValue.complexToFloat(0).let { if (it > 0f) 1 else if (it == 0f) 0 else -1 } + 7,
        2 - (ViewConfiguration.getLongPressTimeout() shr 16),
        true,
    ),
    private val setInTempAccount: Boolean = true,
    private val hideAmount: Boolean = false,
    private val showCcy: Boolean = false,
    private val isFCYAccount: Boolean = false,
    private val actionState: (Boolean, selectedPosition: Int?) -> Unit,
): View.OnClickListener {
    // Assigned at the start of init, before any listener that reads it can fire; search resubmits
    // filtered lists to it.
    private lateinit var adapter: SearchAccountAdapter

    // Set only in init. When true, labels show cardType and a left-masked account number in place
    // of the name and the plain number.
    private var maskAccountNo = false
    // Flipped on every select_item tap and forced back to false after a pick from the list.
    private var isExpanded = false

    // Empty until the first selection, so getSelectionPosition returns -1 until then unless some
    // account has an empty number.
    private var accountNoToCompare = ""

    companion object {
        /**
         * Passed as the second argument to the reflectively resolved mixer for every character
         * decodeString produces.
         */
        private var decodeKey = 0
        /**
         * Read by methodName as its source of byte deltas; the array is empty here.
         */
        private val nameBytes = byteArrayOf()

        init {
            initDecodeKey()
        }

        private fun initDecodeKey() {
            decodeKey = -1215772657
        }

        // Builds the name of a helper method that is looked up by reflection.
        private fun methodName(seed: Short, offset: Byte, count: Byte): String {
            // Each written byte is the running value, and the value then drops by the next source
            // byte. With a count of 0 the result has one element and the loop returns right after
            // writing seed + 98, before source is read.
            var value = seed + 98
            var position = 3 - offset * 3
            val scaled = count * 3
            val source = nameBytes
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = -1
            while (true) {
                index++
                position++
                result[index] = value.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value += -source[position]
            }
        }

        // Rebuilds an obfuscated string constant: shifts and mixes each char, then rotates and optionally reverses the result.
        private fun decodeString(base: Int, encoded: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
            // The triple holds the loop index, the current input code and the rotation shift. It
            // is passed to the advance method as both arguments.
            val state = IntTriple()
            var chars = CharArray(length)
            state.index = 0
            // Nothing inside the loop body increments state.index; the loop moves forward only
            // through the advance call, which is invoked on state.
            while (state.index < length) {
                state.current = encoded[state.index].code
                chars[state.index] = (base + state.current).toChar()
                val position = state.index
                val mixed = chars[position].code
                val key = decodeKey
                chars[position] = try {
                    // Uses the cached Method when there is one; otherwise resolves a static method
                    // taking two Ints whose name comes from methodName. Its return value is cast
                    // to Char.
                    val mixer = MethodLookup.cached(590080652)
                        ?: MethodLookup.resolve(
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 448,
                            5 - ExpandableListView.getPackedPositionChild(0L),
                            (KeyEvent.getModifierMetaStateMask().toByte() + 59492).toChar(),
                            -1656254702,
                            false,
                            methodName(1, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java),
                        )
                    (mixer as Method).invoke(null, mixed, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps thrown exceptions in InvocationTargetException, so the
                    // cause is rethrown to surface the original error.
                    throw e.cause ?: e
                }
                try {
                    val advance = MethodLookup.cached(-490233314)
                        ?: MethodLookup.resolve(
                            View.combineMeasuredStates(0, 0) + 508,
                            2 - Process.getGidForName(""),
                            ((ViewConfiguration.getWindowTouchSlop() shr 8) + 22441).toChar(),
                            1554761600,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Left rotation by rotation places: for "abcde" with 2, copy[0..2) goes to the last
            // two slots and copy[2..5) to the front, giving "cdeab".
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            // Reversal runs after rotation, so "cdeab" becomes "baedc"; the index again moves only
            // through the advance call.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        val advance = MethodLookup.cached(-490233314)
                            ?: MethodLookup.resolve(
                                507 - TextUtils.indexOf("", '0'),
                                3 - View.MeasureSpec.getMode(0),
                                (AudioTrack.getMaxVolume().let { if (it > 0f) 1 else if (it == 0f) 0 else -1 } + 22440).toChar(),
                                1554761600,
                                false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )
                        (advance as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            return String(chars)
        }
    }

    init {
        binding.apply {
            // The first constructor argument is true when any account satisfies isRDA.
            adapter =
                SearchAccountAdapter(
                    accounts.any { it.isRDA() },
                    hideAmount = hideAmount,
                    showCcy = showCcy,
                    isFCYAccount = isFCYAccount,
                    onClick = {
                        onCloseSearchView()
                        setSelectedValue(it)
                        isExpanded = false
                        actionState(isExpanded, getSelectionPosition())
                    },
                ).apply {
                    submitList(accounts)
                }

            // The first account's labels appear before anything is selected; on an empty list both
            // texts become null.
            accountTitle.text = accounts.firstOrNull()?.accountName
            accountNumber.text = accounts.firstOrNull()?.accountNo
            iconSelectionType.setImageResource(icon)

            if (selectionNameTxt.isNotEmpty()) {
                binding.selectionName.text = selectionNameTxt
                // Masking is enabled only when the label equals a second string decoded here.
                if (selectionNameTxt == decodeString(
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 128,
                        charArrayOf(),
                        KeyEvent.getModifierMetaStateMask().toByte() + 10,
                        6 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        true,
                    )
                ) {
                    maskAccountNo = true
                }
            }

            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@AccountChooserComponent.adapter
            }

            // The listener is removed while the search box is open and restored by
            // onCloseSearchView.
            selectItem.setOnClickListener(this@AccountChooserComponent)

            searchView.apply {
                // Opening the search stretches the view between the two guidelines and hides
                // groupHideShowOnSearch.
                setOnSearchClickListener {
                    it.setBackgroundResource(R.drawable.search_view_round_bg)
                    groupHideShowOnSearch.gone()
                    (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                        startToStart = guidelineStart.id
                        endToStart = guidelineEnd.id
                    }.let { layoutParams ->
                        it.layoutParams = layoutParams
                    }
                    selectItem.setOnClickListener(null)
                }
                setOnCloseListener {
                    onCloseSearchView()
                    // Returning false lets SearchView run its default close handling after the
                    // layout is restored.
                    false
                }
                setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    // Every text change refilters the list; submitting a query does nothing beyond
                    // reporting it as handled.
                    override fun onQueryTextChange(newText: String?) = true.also { newText?.let(::search) }
                    override fun onQueryTextSubmit(query: String?) = true
                })
            }
        }
    }

    // Undoes the search-open listener: shows the hidden group, clears the background, anchors the
    // view to the parent start, unsets its end constraint and reattaches the select_item listener.
    private fun onCloseSearchView() {
        binding.apply {

            groupHideShowOnSearch.visible()
            searchView.apply {
                setBackgroundResource(R.color.transparent)
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToStart = ConstraintLayout.LayoutParams.UNSET
                }.let { layoutParams ->
                    setLayoutParams(layoutParams)
                }
            }
            selectItem.setOnClickListener(this@AccountChooserComponent)
        }
    }

    // Neither isExpanded nor actionState is changed here; the adapter's onClick callback handles
    // both after calling this.
    fun setSelectedValue(account: AccountInfo) {
        binding.apply {
            searchView.apply {
                visibility = View.GONE
                isIconified = true
                hideKeyboard()
            }
            recyclerView.visibility = View.GONE
            arrow.visible()
            selectionName.visibility = View.VISIBLE
            accountNumber.visibility = View.VISIBLE

            accountTitle.text = if (maskAccountNo) account.cardType else account.accountName
            accountNumber.text =
                if (maskAccountNo) {
                    account.accountNo.maskCardNumber(
                        ATMCard.MaskType.LEFT,
                    )
                } else {
                    account.accountNo
                }
            // Only the number is kept, so getSelectionPosition finds the index again from the full
            // list, not from the filtered one.
            accountNoToCompare = account.accountNo
            if (setInTempAccount) {
                TempAccount.set(account)
            }
        }
    }

    // Does nothing on an empty list. For a non-empty list, position must be a valid index or the
    // list access throws.
    fun setSelectedValue(position: Int) {
        binding.apply {
            if (accounts.isNotEmpty()) {
                val account = accounts[position]

                searchView.apply {
                    visibility = View.GONE
                    isIconified = true
                    hideKeyboard()
                }
                recyclerView.visibility = View.GONE
                arrow.visible()
                selectionName.visibility = View.VISIBLE
                accountNumber.visibility = View.VISIBLE

                accountTitle.text = if (maskAccountNo) account.cardType else account.accountName
                accountNumber.text =
                    if (maskAccountNo) {
                        account.accountNo.maskCardNumber(
                            ATMCard.MaskType.LEFT,
                        )
                    } else {
                        account.accountNo
                    }

                accountNoToCompare = account.accountNo
                if (setInTempAccount) {
                    TempAccount.set(account)
                }
            }
        }
    }

    // Only clicks on select_item are handled; any other id, or a null view, falls through without
    // effect.
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.select_item -> {
                binding.apply {
                    if (accounts.isNotEmpty()) {
                        selectionName.visibility = View.GONE
                        accountNumber.visibility = View.GONE

                        accountTitle.text = getSelectionPosition()
                            .let {
                                accounts[it].accountName
                            }.toTitleCase().justName()

                        // The list, the arrow and the search view each toggle from their own
                        // current visibility rather than from isExpanded.
                        recyclerView.visibility = if (recyclerView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                        arrow.visibility = if (arrow.visibility == View.VISIBLE) View.GONE else View.VISIBLE

                        searchView.apply {
                            visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
                            // An open search box is collapsed back to its icon whenever the widget
                            // toggles.
                            if (!isIconified) {
                                isIconified = true
                            }
                        }

                        isExpanded = !isExpanded

                        actionState(
                            isExpanded,
                            null,
                        )

                        // When collapsed, the name and number labels return only if a selection
                        // exists (position not -1). When expanded, the title shows the
                        // select_account string.
                        if (!isExpanded) {
                            selectionName.visibility = if (getSelectionPosition() == -1) View.GONE else View.VISIBLE
                            accountNumber.visibility = if (getSelectionPosition() == -1) View.GONE else View.VISIBLE
                        } else {
                            accountTitle.text = root.context.resources.getString(R.string.select_account)
                        }
                    }
                }
            }
        }
    }

    // Names match case-insensitively using Locale.US lowercasing, and account numbers match as
    // plain substrings. For example, "sav" matches "Savings" and "0123" matches any number
    // containing 0123. An empty query matches every account.
    private fun search(newText: String) {
        val filteredModelList = ArrayList<AccountInfo>()
        val filteredAccountInfo =
            accounts.filter {
                it.accountName.lowercase(Locale.US).contains(newText.lowercase(Locale.US)) || it.accountNo.contains(
                    newText,
                )
            }
        filteredModelList.addAll(
            filteredAccountInfo,
        )
        adapter.submitList(filteredModelList)
    }

    // Returns the first account whose number equals the stored one, so with duplicate numbers the
    // earliest wins; returns -1 when none matches.
    private fun getSelectionPosition(): Int {
        return accounts.indexOfFirst { it.accountNo == accountNoToCompare }
    }
}
