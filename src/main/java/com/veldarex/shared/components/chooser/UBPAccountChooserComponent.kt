/*
 * Binds an account-selection layout: it first shows the first account, opens a list with search
 * when the select row is tapped, and narrows that list as the user types. Picking an entry in the
 * adapter shows that account's name and masked number, stores the choice and reports it through
 * actionState. The companion rebuilds string constants at runtime by calling methods it finds
 * reflectively through MethodLookup; these give the default label, an account-type value and
 * placeholder text. accountNoToCompare holds the current choice, and getSelectionPosition turns it
 * back into an index. Opening the search removes the row's click listener, and onCloseSearchView
 * must run to put it back.
 */
package com.veldarex.shared.components.chooser

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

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

import app.reflect.CharPermuter
import app.reflect.IntHolder2
import reflect.MethodLookup

import java.lang.reflect.Method
import java.util.Locale

/**
 * actionState receives the new expanded flag and either the index of the chosen account or null.
 * setInTempAccount only affects the position overload of setSelectedValue.
 */
class UBPAccountChooserComponent(
    private val binding: LayoutAccountSelectionNewBinding,
    private val icon: Int = R.drawable.ic_icon_select_account,
    private val accounts: List<AccountInfo> = UserSession.debitableAccountsIncludingCC,
    private val selectionNameTxt: String = decodeChars(intArrayOf(), byteArrayOf(0, 1, 0, 0, 0, 0, 1), true).intern(),
    private val setInTempAccount: Boolean = true,
    private val actionState: (Boolean, Int?) -> Unit
) : View.OnClickListener {

    /**
     * Companion state is shared by every instance; the two decoders read encodedChars, nameBytes
     * and cipherKey but never write them.
     */
    companion object {
        /**
         * Masked with different constants to form name seeds: 119 and 0xa gives 2 in decodeChars,
         * and 119 and 0xaf gives 39 in decodeKeyed.
         */
        private const val NAME_SEED = 119
        /**
         * When non-null, decodeChars maps every char through a reflectively found one-int method
         * before it takes a slice.
         */
        private var encodedChars: CharArray? = charArrayOf()
        /**
         * Used twice in decodeKeyed: XORed with a constant to seed the permutation, and passed
         * unchanged as the third argument of the per-char method.
         */
        private var cipherKey: Long = -1968357638638886704L
        /**
         * methodName reads this table as successive byte deltas, and decodeChars uses its size as
         * a name seed.
         */
        private val nameBytes = byteArrayOf()

        // Decodes an obfuscated string constant from the encoded char table.
        private fun decodeChars(params: IntArray, flags: ByteArray?, reverse: Boolean): String {
            // The reflective step call receives this holder, and it advances cursor.index in the
            // flags loop; the rotation, reverse and shift passes increment the index directly
            // instead.
            val cursor = IntHolder2()
            // params is laid out as start, count, shift, rotation, so it needs at least four
            // entries.
            val start = params[0]
            val count = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = encodedChars
            if (table != null) {
                val size = table.size
                val decoded = CharArray(size)
                for (i in 0 until size) {
                    val c = table[i]
                    decoded[i] = try {
                        val args = arrayOf<Any?>(c.code)
                        // The method is resolved only when the cache lookup returns null;
                        // otherwise the cached Method is invoked directly.
                        var method: Any? = MethodLookup.cached(848394456)
                        if (method == null) {
                            val nameKey: Byte = 0
                            val nameOffset: Byte = nameKey
                            method = MethodLookup.resolve(
                                78 - (ViewConfiguration.getTapTimeout() shr 16),
                                TextUtils.indexOf("", "") + 6,
                                ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 10756).toChar(),
                                -1929568954,
                                false,
                                methodName(nameKey, nameOffset.toShort(), nameOffset.toInt()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps an exception thrown by its target in
                        // InvocationTargetException, so rethrowing the cause surfaces the original
                        // failure.
                        throw e.cause ?: e
                    }
                }
                // Only the local copy changes; encodedChars keeps its stored chars for later
                // calls.
                table = decoded
            }
            var result = CharArray(count)
            // The slice start + count must lie inside the table, or arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(table, start, result, 0, count)
            // For each position, the flag byte picks one of two two-int methods, which combines
            // the current char with the previous output char, so each result depends on the one
            // before it.
            if (flags != null) {
                val mixed = CharArray(count)
                cursor.index = 0
                var previous = '\u0000'
                // Nothing in this loop increments the index directly; it ends only because the
                // reflective call after each char advances cursor.index.
                while (cursor.index < count) {
                    if (flags[cursor.index] == 1.toByte()) {
                        val position = cursor.index
                        val current = result[cursor.index]
                        mixed[position] = try {
                            val args = arrayOf<Any?>(current.code, previous.code)
                            var method: Any? = MethodLookup.cached(-712647920)
                            if (method == null) {
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val nameKey = nameBytes.size.toByte()
                                val nameOffset = (nameKey - 4).toByte()
                                method = MethodLookup.resolve(
                                    Color.argb(0, 0, 0, 0) + 484,
                                    6 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                    (33512 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                                    1810480782,
                                    false,
                                    methodName(nameKey, nameOffset.toShort(), nameOffset.toInt()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val position = cursor.index
                        val current = result[cursor.index]
                        mixed[position] = try {
                            val args = arrayOf<Any?>(current.code, previous.code)
                            var method: Any? = MethodLookup.cached(2099920266)
                            if (method == null) {
                                val elapsed = SystemClock.elapsedRealtimeNanos()
                                method = MethodLookup.resolve(
                                    72 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                    7 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1),
                                    ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 18001).toChar(),
                                    -1018800108,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The chain carries forward the transformed char, not the input char.
                    previous = mixed[cursor.index]
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method: Any? = MethodLookup.cached(541561906)
                        if (method == null) {
                            val length = PointF.length(0.0f, 0.0f)
                            val nameKey = (NAME_SEED and 0xa).toByte()
                            val nameOffset = (nameKey - 2).toByte()
                            method = MethodLookup.resolve(
                                460 - Color.green(0),
                                (KeyEvent.getMaxKeyCode() shr 16) + 6,
                                (54379 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toChar(),
                                -1641287252,
                                false,
                                methodName(nameKey, nameOffset.toShort(), nameOffset.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = mixed
            }
            // Rotates left by rotation places: for count 5 and rotation 2, "abcde" becomes
            // "cdeab". A rotation larger than count makes split negative, and arraycopy then
            // throws.
            if (rotation > 0) {
                val copy = CharArray(count)
                System.arraycopy(result, 0, copy, 0, count)
                val split = count - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            // Reverses after rotating, so swapping these two steps would give a different string.
            if (reverse) {
                val reversed = CharArray(count)
                cursor.index = 0
                while (cursor.index < count) {
                    reversed[cursor.index] = result[count - cursor.index - 1]
                    cursor.index++
                }
                result = reversed
            }
            // Kotlin's Char minus Int yields a Char, so each code unit is lowered by shift.
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < count) {
                    result[cursor.index] = result[cursor.index] - shift
                    cursor.index++
                }
            }
            return String(result)
        }

        // Decodes an obfuscated string constant using the keyed char cipher.
        private fun decodeKeyed(offset: Int, encoded: CharArray): String {
            // The CharPermuter instance serves only as an index and offset holder, which is handed
            // to the reflective step call.
            val cursor = CharPermuter()
            // The first four permuted chars act as a key block: each later char is XORed with one
            // of them, and they are dropped from the result.
            val chars = CharPermuter.permute(cipherKey xor -0x25BB913BC27165A8L, encoded, offset)
            cursor.index = 4
            while (cursor.index < chars.size) {
                // offset is the index within the payload, starting at 0, and becomes the step
                // argument.
                cursor.offset = cursor.index - 4
                val position = cursor.index
                // Uses the key char at index % 4; for example, index 6 is mixed with chars[2].
                val mixed = (chars[cursor.index].code xor chars[cursor.index % 4].code).toLong()
                val step = cursor.offset.toLong()
                val key = cipherKey
                chars[position] = try {
                    val args = arrayOf<Any?>(mixed, step, key)
                    var method: Any? = MethodLookup.cached(-212998403)
                    if (method == null) {
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val nameKey = (NAME_SEED and 0xaf).toByte()
                        val nameOffset: Byte = 0
                        method = MethodLookup.resolve(
                            105 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1),
                            TextUtils.getOffsetAfter("", 0) + 6,
                            ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 53785).toChar(),
                            1294041955,
                            false,
                            methodName(nameKey, nameOffset.toShort(), nameOffset.toInt()),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!
                            )
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The loop has no direct increment; this reflective call must advance
                // cursor.index, or the loop never ends.
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method: Any? = MethodLookup.cached(1863778244)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = MethodLookup.resolve(
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 59,
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 6,
                            (43249 - Color.alpha(0)).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Returns only the payload after the four-char block, so the permuted array needs at
            // least four chars.
            return String(chars, 4, chars.size - 4)
        }

        // Builds the name of a reflectively resolved method from the name table.
        private fun methodName(seed: Byte, count: Short, step: Int): String {
            // Callers pass the same value as count and step, so length and the starting index both
            // scale with it.
            val length = count * 4
            val table = nameBytes
            var index = 4 - step * 4
            var value = 106 - seed
            // Holds 1 - length bytes: count 0 gives one byte, and count -1 gives five bytes and
            // reads four table entries starting at index 8.
            val bytes = ByteArray(1 - length)
            val last = 0 - length
            var position = 0
            while (true) {
                // The first byte is 106 - seed, and each later byte is the previous value minus
                // the next table entry.
                bytes[position] = value.toByte()
                if (position == last) {
                    // The deprecated hibyte constructor builds each char from a high byte of 0 and
                    // the low byte, so every byte maps to one char in the range 0 to 255.
                    return java.lang.String(bytes, 0).toString()
                }
                position++
                val next = table[index]
                index++
                value += -next
            }
        }
    }

    /**
     * Toggled by onClick and cleared by an adapter pick; it is passed to actionState both times.
     */
    private var isExpanded = false
    /**
     * Empty until a setSelectedValue call, so before that getSelectionPosition finds no match
     * unless an account number is empty.
     */
    private var accountNoToCompare = ""


    /**
     * The order matters: the search is closed first to restore layout and the click listener, then
     * the value is shown, and then the collapse is reported with the chosen index.
     */
    private var adapter: UBPSearchAccountAdapter =
        UBPSearchAccountAdapter {
            onCloseSearchView()
            setSelectedValue(it)
            isExpanded = false
            actionState(isExpanded, getSelectionPosition())
        }.apply {
            // Starts with the full list; search later replaces it with a filtered copy.
            submitList(accounts)
        }

    init {
        binding.apply {
            // The initial display shows the first account's number unmasked and does not set
            // accountNoToCompare; an empty list leaves both texts null.
            accountTitle.text = accounts.firstOrNull()?.accountName
            accountNumber.text = accounts.firstOrNull()?.accountNo
            iconSelectionType.setImageResource(icon)
            // The layout's own label is kept when the text is empty.
            if (selectionNameTxt.isNotEmpty()) selectionName.text = selectionNameTxt
           recyclerView.apply {
               layoutManager = LinearLayoutManager(context)
               // The qualified reference is needed because inside recyclerView.apply a bare
               // adapter would refer to the RecyclerView's own property.
               adapter =  this@UBPAccountChooserComponent.adapter
           }
            selectItem.setOnClickListener(this@UBPAccountChooserComponent)

            searchView.apply {
                // Opening the search widens the view between the guidelines, hides the grouped
                // views and removes the row listener, so taps on the row cannot toggle the list
                // mid-search.
                setOnSearchClickListener {
                    it.setBackgroundResource(R.drawable.search_view_round_bg)
                    groupHideShowOnSearch.gone()
                    it.layoutParams = (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                        startToStart = guidelineStart.id
                        endToStart = guidelineEnd.id
                    }
                    selectItem.setOnClickListener(null)
                }

                // Returning false lets SearchView run its default close and collapse back to the
                // icon.
                setOnCloseListener {
                    onCloseSearchView()
                    false
                }

                setOnQueryTextListener(object : SearchView.OnQueryTextListener{
                    // Submit is consumed with no action, because filtering already happens on
                    // every text change.
                    override fun onQueryTextSubmit(query: String?) = true
                    override fun onQueryTextChange(newText: String?): Boolean {
                        newText?.let { search(it) }
                        return true
                    }
                })
            }
        }
    }

    /**
     * Unlike the position overload, this one skips the privilege check and always writes
     * TempAccount, whatever setInTempAccount says.
     */
    fun setSelectedValue(value: AccountInfo) {
        binding.searchView.apply {
            setVisibility(View.GONE)
            isIconified = true
            hideKeyboard()
        }
        binding.recyclerView.visibility = View.GONE
        binding.arrow.visible()
        binding.apply {
            selectionName.visibility = View.VISIBLE
            accountNumber.visibility = View.VISIBLE
            accountTitle.text = value.accountName
           accountNumber.text =
                if (value.accountType == decodeKeyed(android.os.Process.getGidForName("") + 1, charArrayOf()).intern()){
                     value.accountNo.ubpMaskCardNumber(ATMCard.MaskType.CENTER,true)

                }else {
                    value.accountNo.ubpMaskCardNumber(ATMCard.MaskType.LEFT)
                }
            accountNoToCompare = value.accountNo
            TempAccount.set(value)
        }
    }
    /**
     * Returns on an empty list, but a non-empty list still requires position to be in range, or
     * the index access throws.
     */
    fun setSelectedValue(position: Int) {
        if (accounts.isEmpty()) return
        val value = accounts[position]
        binding.searchView.apply {
            setVisibility(View.GONE)
            isIconified = true
            hideKeyboard()
        }
        binding.recyclerView.visibility = View.GONE
        binding.arrow.visible()
        binding.apply {
            selectionName.visibility = View.VISIBLE
            accountNumber.visibility = View.VISIBLE
            accountTitle.text = value.accountName
            accountNumber.text =
                if (accounts.first().privileges[0] != '0' && accounts.first().privileges[1] != '0') {
                    if (value.accountType == decodeKeyed(View.getDefaultSize(0, 0), charArrayOf()).intern()){
                        value.accountNo.ubpMaskCardNumber(ATMCard.MaskType.CENTER,true)

                    }else {
                        value.accountNo.ubpMaskCardNumber(ATMCard.MaskType.LEFT)
                    }
                }else decodeKeyed(ViewConfiguration.getLongPressTimeout() shr 16, charArrayOf()).intern()
            accountNoToCompare = value.accountNo
            // accountNoToCompare is still updated when TempAccount is skipped, so
            // getSelectionPosition reflects this choice either way.
            if (setInTempAccount) TempAccount.set(value)
        }
    }

    override fun onClick(view: View?) {
        // Clicks from any view other than select_item, and null views, are ignored.
        if ((view?.id ?: return) != R.id.select_item) return
        binding.apply {
            // Uses the same first-account privilege gate as the masking, so a '0' in either
            // leading slot keeps the list from opening.
            if (accounts.isEmpty() || accounts.first().privileges[0] == '0' || accounts.first().privileges[1] == '0') return@apply
            selectionName.visibility = View.GONE
            accountNumber.visibility = View.GONE
            accountTitle.text = accounts[getSelectionPosition()].accountName.toTitleCase()
                .justName()
            // The list, arrow and search are flipped one by one, so they stay opposite only if
            // they start that way: arrow visible, list and search hidden.
            recyclerView.visibility =
                if (recyclerView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            arrow.visibility = if (arrow.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            searchView.visibility =
                if (searchView.visibility == View.VISIBLE) View.GONE else View.VISIBLE

            // Collapses a search that is still open, so a reopen starts from the icon.
            if (!searchView.isIconified) searchView.isIconified = true
            isExpanded = !isExpanded
            // A toggle reports a null position, while an adapter pick reports the chosen index.
            actionState(isExpanded, null)
            // On collapse, the details come back only if a current choice exists; otherwise the
            // title stays alone.
            if (!isExpanded) {
                if (getSelectionPosition() != -1) {
                    selectionName.visibility = View.VISIBLE
                    accountNumber.visibility = View.VISIBLE
                }
            } else accountTitle.text = root.context.resources.getString(R.string.select_account)
        }
    }

    /**
     * Undoes what the search-open listener did: transparent background, start anchored to parent,
     * end constraint cleared, row listener reattached. Both the close listener and an adapter pick
     * call it.
     */
    private fun onCloseSearchView() {
        binding.apply {
            groupHideShowOnSearch.visible()
            searchView.apply {
                setBackgroundResource(R.color.transparent)
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToStart = ConstraintLayout.LayoutParams.UNSET
                }
            }
            selectItem.setOnClickListener(this@UBPAccountChooserComponent)
        }
    }

    /**
     * Names match without regard to case under Locale.US, while account numbers match as exact
     * substrings. For example, "12" matches "0012345", and an empty query matches every account,
     * which brings back the full list.
     */
    private fun search(query: String) {
        val newList = mutableListOf<AccountInfo>()
        newList.addAll(accounts.filter {
            it.accountName.lowercase(Locale.US)
                .contains(query.lowercase(Locale.US)) || it.accountNo.contains(query)
        })
        adapter.submitList(newList)
    }

    /**
     * Returns the first account whose number equals the stored one, or -1 if none does; with
     * duplicate numbers the earliest one wins.
     */
    private fun getSelectionPosition(): Int {
        return accounts.indexOfFirst { it.accountNo == accountNoToCompare }
    }
}
