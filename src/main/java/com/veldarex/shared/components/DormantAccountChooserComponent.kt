/*
 * Runs an account picker on a LayoutAccountSelectionNewBinding. Tapping the select row opens a
 * searchable list of accounts, and picking one closes it and shows the account's name and masked
 * number. The chosen account is stored only as its number in accountNoToCompare, and
 * getSelectionPosition turns that back into a list index for the actionState callback. Text typed
 * in the search view filters the full account list and submits the result to the adapter. The
 * companion helpers build strings character by character from arrays and from methods found by
 * reflection, and the account-type test on the masked number uses them.
 */
package com.veldarex.shared.components

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.reflect.CharIntHolder
import reflect.MethodLookup
import com.veldarex.shared.R
import com.veldarex.shared.adapters.UBPSearchAccountAdapter
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.accountmodels.ATMCard
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.hideKeyboard
import com.veldarex.shared.extensions.justName
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.ubpMaskCardNumber
import com.veldarex.shared.extensions.visible
import java.lang.reflect.Method
import java.util.Locale

/**
 * actionState receives the expanded flag and either the selected index or null. selectionNameTxt
 * replaces the selection label only when it is non-empty. setInTempAccount affects only the
 * position overload of setSelectedValue, and hideAmount is passed to the adapter.
 */
class DormantAccountChooserComponent(
    private val binding: LayoutAccountSelectionNewBinding,
    private val icon: Int = R.drawable.ic_icon_select_account,
    private val accounts: List<AccountInfo> = UserSession.debitableAccountsIncludingCC,
    private val selectionNameTxt: String = decryptString(
        charArrayOf(), charArrayOf(), Color.blue(0).toChar(),
        1745076915 + View.combineMeasuredStates(0, 0), charArrayOf()
    ).intern(),
    private val setInTempAccount: Boolean = true,
    private val hideAmount: Boolean = false,
    private val actionState: (Boolean, Int?) -> Unit
) : View.OnClickListener {

    companion object {

        // Keys mixed into every decoded character
        private val keyLong = 4273971369360360189L
        private val keyInt = -1873447299
        private val keyChar = '\u767d'
        /**
         * Inside decryptString the parameter named keyMask hides this property, so the final XOR
         * step reaches it through this.
         */
        private val keyMask = 0x44faa26c9055767dL

        /**
         * Calls made here with s = 0 never read this array, because the output length is then 1
         * and methodName returns before its first read.
         */
        private val nameBytes = byteArrayOf()

        // Decodes an obfuscated string; the per-character steps are resolved reflectively
        private fun decryptString(key: CharArray, data: CharArray, keyMask: Char, tableShift: Int, table: CharArray): String {
            // Carries index and output between the reflective calls, so the loop counter and the
            // value written back into keyCopy live in the holder rather than in locals.
            val state = CharIntHolder()
            // Works on copies so the caller's arrays are left unchanged when the first key char
            // and the third table char are adjusted below.
            val keyCopy = CharArray(key.size)
            val tableCopy = CharArray(table.size)
            System.arraycopy(key, 0, keyCopy, 0, key.size)
            System.arraycopy(table, 0, tableCopy, 0, table.size)
            keyCopy[0] = (keyCopy[0].code xor keyMask.code).toChar()
            tableCopy[2] = (tableCopy[2].code + tableShift).toChar()
            val result = CharArray(data.size)
            state.index = 0
            // Each pass calls four methods found by reflection. The first two give indexes into
            // tableCopy and keyCopy, and the last two update the state and produce a replacement
            // table char.
            while (state.index < data.size) {
                val first: Int
                val second: Int
                try {
                    // The cached method for this id is tried first, and resolveMethod is called
                    // only when cachedMethod yields null.
                    val firstMethod = MethodLookup.cachedMethod(-616750766) ?: MethodLookup.resolveMethod(
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 362,
                        TextUtils.indexOf("", '0', 0) + 7,
                        (48927 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                        1699824844, false, methodName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java)
                    )
                    first = (firstMethod as Method).invoke(null, state) as Int
                    val secondMethod = MethodLookup.cachedMethod(-2127209001) ?: MethodLookup.resolveMethod(
                        Color.blue(0) + 60,
                        5 - TextUtils.indexOf("", '0', 0, 0),
                        (TextUtils.indexOf("", '0', 0, 0) + 43250).toChar(),
                        1062811721, false, "",
                        arrayOf<Class<*>>(Any::class.java)
                    )
                    second = (secondMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, so the cause is rethrown to expose the original
                    // error.
                    throw e.cause ?: e
                }
                // The key index is state.index % 4, so key chars 0 to 3 are used in turn as the
                // loop advances.
                val mixedKey = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[first]
                try {
                    val stepMethod = MethodLookup.cachedMethod(1900689338) ?: MethodLookup.resolveMethod(
                        374 - (ViewConfiguration.getTapTimeout() shr 16),
                        6 - TextUtils.indexOf("", ""),
                        (58975 - TextUtils.lastIndexOf("", '0')).toChar(),
                        -819572188, false, methodName(0, 0 or 0xe, 0),
                        arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                    (stepMethod as Method).invoke(null, state, mixedKey, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val secondKey = keyCopy[second].code * 32718
                val secondTableChar = tableCopy[first]
                val charValue: Char
                try {
                    val charMethod = MethodLookup.cachedMethod(622277679) ?: MethodLookup.resolveMethod(
                        447 - TextUtils.indexOf("", '0'),
                        6 - TextUtils.getTrimmedLength(""),
                        (TextUtils.getCapsMode("", 0, 0) + 59491).toChar(),
                        -1686416975, false, methodName(0, 0 or 0xd, 0),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                    charValue = (charMethod as Method).invoke(null, secondKey, secondTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both writes go to the slot chosen by second, so each character changes the table
                // and key used for the ones after it.
                tableCopy[second] = charValue
                keyCopy[second] = state.output
                // The result char is the data char XORed with the updated key char and the three
                // companion constants, each first XORed with keyMask. These are cut to Int and
                // Char widths, and the final toChar keeps the low 16 bits.
                result[state.index] = ((data[state.index].code xor keyCopy[second].code).toLong()
                        xor (keyLong xor this.keyMask)
                        xor (keyInt.toLong() xor this.keyMask).toInt().toLong()
                        xor (keyChar.code.toLong() xor this.keyMask).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            return String(result)
        }

        // Builds the name of a reflectively resolved method
        private fun methodName(s: Int, b: Int, b1: Int): String {
            // Starts at 122 minus 4b, reads nameBytes from index 4b1 + 4, and produces 1 - 4s
            // bytes. For example, with s = 0 and b = 0xe the single byte is 122 - 56 = 66.
            var value = 122 - b * 4
            val bytes = nameBytes
            var index = b1 * 4 + 4
            val length = 1 - s * 4
            val out = ByteArray(length)
            var i = 0
            while (true) {
                out[i] = value.toByte()
                if (++i == length) {
                    // Each byte is masked with 0xff so negative bytes become chars from 128 to 255
                    // rather than sign-extended values.
                    return String(CharArray(length) { (out[it].toInt() and 0xff).toChar() })
                }
                value += bytes[index]
                index++
            }
        }
    }

    private var adapter : UBPSearchAccountAdapter = UBPSearchAccountAdapter (hideAmount) { item ->
        onAccountPicked(item)
    }

    /**
     * The search view is closed first and setSelectedValue runs before the callback. That way
     * getSelectionPosition sees the new accountNoToCompare and reports the picked index.
     */
    private fun onAccountPicked(selectedItem: AccountInfo) {
        onCloseSearchView()
        setSelectedValue(selectedItem)
        // The flag is reset directly rather than through onClick, because setSelectedValue has
        // already hidden the list and the search view.
        isExpanded = false
        actionState.invoke(isExpanded, getSelectionPosition())
    }

    private var isExpanded = false
    /**
     * Only the setSelectedValue overloads write this, and getSelectionPosition compares each
     * account number against it.
     */
    private var accountNoToCompare = ""

    init {

        // The first account is shown but accountNoToCompare is not set, so getSelectionPosition
        // returns -1 until a setSelectedValue call. With an empty list both texts become null.
        adapter.submitList(accounts)
        binding.accountTitle.text = accounts.firstOrNull()?.accountName
        binding.accountNumber.text = accounts.firstOrNull()?.accountNo
        binding.iconSelectionType.setImageResource(icon)
        if (selectionNameTxt.isNotEmpty())
            binding.selectionName.text = selectionNameTxt

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this.context)
            this.adapter = this@DormantAccountChooserComponent.adapter
        }

        // onSearchClick removes this listener and onCloseSearchView adds it back, so tapping the
        // row does nothing while a search is open.
        binding.selectItem.setOnClickListener(this)
        binding.searchView.apply {
            setOnSearchClickListener {
                onSearchClick(binding, it)
            }
            setOnCloseListener {
                onSearchClose()
            }

            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    return true
                }

                // Every change re-filters the full account list, and a null text leaves the
                // current list as it is.
                override fun onQueryTextChange(newText: String?): Boolean {
                    newText?.let {
                        search(it)
                    }
                    return true
                }
            })

        }
    }

    private fun onSearchClick(binding: LayoutAccountSelectionNewBinding, searchView: View) {
        searchView.setBackgroundResource(R.drawable.search_view_round_bg)
        binding.groupHideShowOnSearch.gone()
        (searchView.layoutParams as ConstraintLayout.LayoutParams).apply {
            startToStart = binding.guidelineStart.id
            endToStart = binding.guidelineEnd.id
            searchView.layoutParams = this
        }
        binding.selectItem.setOnClickListener(null)

    }

    /**
     * Returning false lets SearchView carry out its own close handling after the layout here is
     * restored.
     */
    private fun onSearchClose(): Boolean {

        onCloseSearchView()
        return false
    }

    private fun onCloseSearchView() {
        binding.groupHideShowOnSearch.visible()
        binding.searchView.setBackgroundResource(R.color.transparent)

        (binding.searchView.layoutParams as ConstraintLayout.LayoutParams).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToStart = ConstraintLayout.LayoutParams.UNSET
            binding.searchView.layoutParams = this
        }
        binding.selectItem.setOnClickListener(this)
    }

    /**
     * Unlike the position overload, this always writes TempAccount whatever setInTempAccount says,
     * and the account need not be in accounts.
     */
    fun setSelectedValue(selectedAccount: AccountInfo) {
        binding.searchView.visibility = View.GONE
        binding.searchView.setIconified(true)
        binding.searchView.hideKeyboard()
        binding.recyclerView.visibility = View.GONE
        binding.arrow.visible()
        binding.selectionName.visibility = View.VISIBLE
        binding.accountNumber.visibility = View.VISIBLE

        binding.accountTitle.text = selectedAccount.accountName
        // These two values only feed sign tests that form two arguments to decryptString below.
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val friction = ViewConfiguration.getScrollFriction()
        // Accounts whose type equals the built string get centre masking with the extra true flag,
        // and all others get left masking.
        binding.accountNumber.text =
            if(selectedAccount.accountType == decryptString(
                    charArrayOf(), charArrayOf('\ufde8', '\ue5a8'),
                    ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 52818).toChar(),
                    (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) - 1,
                    charArrayOf()
                ).intern()) selectedAccount.accountNo.ubpMaskCardNumber(
                ATMCard.MaskType.CENTER,true
            ) else selectedAccount.accountNo.ubpMaskCardNumber(
                ATMCard.MaskType.LEFT
            )
        this.accountNoToCompare = selectedAccount.accountNo
        TempAccount.set(selectedAccount)
    }

    /**
     * Position must be a valid index into accounts. An empty list returns without changing
     * anything.
     */
    fun setSelectedValue(position: Int) {

        if (accounts.isEmpty()) return
        val selectedAccount = accounts[position]

        binding.searchView.visibility = View.GONE
        binding.searchView.setIconified(true)
        binding.searchView.hideKeyboard()
        binding.recyclerView.visibility = View.GONE
        binding.arrow.visible()
        binding.selectionName.visibility = View.VISIBLE
        binding.accountNumber.visibility = View.VISIBLE

        binding.accountTitle.text = selectedAccount.accountName
        binding.accountNumber.text =
            if(selectedAccount.accountType == decryptString(
                    charArrayOf(), charArrayOf('\ufde8', '\ue5a8'),
                    (52817 - Process.getGidForName("")).toChar(),
                    (Process.getThreadPriority(0) + 20) shr 6,
                    charArrayOf()
                ).intern()) selectedAccount.accountNo.ubpMaskCardNumber(
                ATMCard.MaskType.CENTER,true
            ) else selectedAccount.accountNo.ubpMaskCardNumber(
                ATMCard.MaskType.LEFT
            )
        this.accountNoToCompare = selectedAccount.accountNo

        // This is the only place the constructor flag is read.
        if (setInTempAccount) {
            TempAccount.set(selectedAccount)
        }
    }

    /**
     * Each tap toggles the list, the arrow and the search view. The arrow is therefore hidden
     * while the list is open, and an open search field is collapsed back to its icon.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.select_item) {
            binding.selectionName.visibility = View.GONE
            binding.accountNumber.visibility = View.GONE
            binding.accountTitle.text = accounts[getSelectionPosition()].accountName.toTitleCase().justName()
            binding.recyclerView.visibility =
                if (binding.recyclerView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            binding.arrow.visibility =
                if (binding.arrow.visibility == View.VISIBLE) View.GONE else View.VISIBLE

            binding.searchView.visibility =
                if (binding.searchView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            if (!binding.searchView.isIconified)
                binding.searchView.setIconified(true)

            this.isExpanded = this.isExpanded.not()

            //pass if item is currently expanding
            actionState.invoke(this.isExpanded, null)

            if (!isExpanded) {
                // Account details reappear on collapse only when a stored number matches an
                // account in the list.
                if (getSelectionPosition() != -1) {
                    binding.selectionName.visibility = View.VISIBLE
                    binding.accountNumber.visibility = View.VISIBLE
                }
            } else {
                // While expanded, the title shows the prompt string instead of the account name
                // set earlier in this method.
                binding.accountTitle.text =
                    binding.root.context.resources.getString(R.string.select_account)
            }
        }
    }

    /**
     * Name matching ignores case using Locale.US, while number matching is a case-sensitive
     * substring test. For example, "sav" matches the name "Savings" and "1234" matches "0012345".
     * An empty query keeps every account.
     */
    private fun search(query: String) {
        val newAccounts = mutableListOf<AccountInfo>()
        newAccounts.addAll(
            accounts.filter {
                it.accountName.lowercase(Locale.US).contains(query.lowercase(Locale.US)) ||
                        it.accountNo.contains(query)
            }
        )

        adapter.submitList(newAccounts)
    }

    /**
     * Returns the index of the first account whose number matches, so with duplicate numbers the
     * earlier one wins. Returns -1 when none match. The return inside onEachIndexed leaves the
     * whole function.
     */
    private fun getSelectionPosition(): Int {
        accounts.onEachIndexed { index, accountInfo ->
            if (accountInfo.accountNo == accountNoToCompare) return index
        }
        return -1
    }
}
