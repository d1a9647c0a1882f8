/*
 * Lists the user's deposit accounts, leaving out some by type and by the wizard, omni and funds
 * checks, and asks the view model for a withholding-tax statement PDF for one account or for all
 * of them. A tap on a row or on "download all" opens a yes/no dialog. Its choice comes back
 * through handleSelection, which either asks for a password first or requests the PDF at once.
 * Observers on the view model's events start only after the entry animation ends. The companion
 * helpers rebuild the fragment's fixed strings at run time through reflective methods that are
 * cached by numeric id.
 */
package app.com.brd.ui.account.whtstatement.depositaccounts

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.com.brd.R
import app.com.brd.databinding.FragmentWHTStatementBinding
import app.com.brd.ui.dialogs.GenericDialogBox
import app.com.brd.ui.dialogs.SetPasswordDialog
import app.com.brd.utils.extensions.containsMoreThanOneElement
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getGenericButton
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.isOmni
import com.veldarex.shared.extensions.isUBLWiz
import com.veldarex.shared.extensions.isUblFunds
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showGenericButton
import com.veldarex.shared.extensions.showTitleSubtitle
import app.reflect.IntHolder
import decoder.MethodLookup
import app.reflect.ParsedFields
import java.lang.reflect.Method

class WHTStatementFragment :
    BaseFragmentWithVm<WHTStatementViewModel>(R.layout.fragment_w_h_t_statement, WHTStatementViewModel::class.java) {
    /**
     * Set in onViewCreated and cleared in onDestroy; any use outside that window goes through
     * bindingOrThrow and throws.
     */
    private var binding: FragmentWHTStatementBinding? = null
    private val bindingOrThrow get() = binding!!

    private lateinit var adapter: WHTStatementAdapter

    /**
     * Computed once, when the fragment instance is created, from whatever UserSession holds at
     * that moment; later session changes are not picked up.
     */
    private val accounts = UserSession.allAccounts.filter {
        it.accountTypeDesc != decodePairs(charArrayOf(), 19, 117).intern() && !it.isUBLWiz() && !it.isOmni() && !it.isUblFunds
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomNavSelection(0)
        showTitleSubtitle(getString(R.string.wht_statement))

        binding = FragmentWHTStatementBinding.bind(view)

        // A single-row tap wraps that one account in a list, so the password dialog and the PDF
        // request always take a list.
        adapter = WHTStatementAdapter(onItemClick = { account ->
            showPasswordDialog(arrayListOf(account))
            AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.WithHoldingTax.WHT_SINGLE_DOWNLOAD)
        })

        bindingOrThrow.recyclerView.also { recycler ->
            recycler.adapter = adapter
            recycler.layoutManager = LinearLayoutManager(requireContext())
        }
        // The same filtered list is shown and, when "download all" is used, downloaded.
        adapter.submitList(accounts)

        // The heading and card always animate in; the generic button joins the animation only when
        // it is shown below.
        val animList = arrayListOf<AnimModel>(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(bindingOrThrow.clRoot, ComponentAnimation.CARD),
        )

        // With zero or one account the "download all" button is not set up, since the row tap
        // already covers one account.
        if (accounts.containsMoreThanOneElement()) {
            showGenericButton(getString(R.string.download_all), R.drawable.ic_icon_button_download) {
                showPasswordDialog(accounts as ArrayList<AccountInfo>)
                AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.WithHoldingTax.WHT_ALL_DOWNLOAD)
            }
            animList.add(AnimModel(getGenericButton(), ComponentAnimation.GEN_BUTTON))
        }

        // Observers are added in the completion callback, so no statement events are collected
        // until the entry animation has run.
        buildIn(animList) {
            addObservers()
        }

        // Back press first plays the exit animation and runs the navigation action only once that
        // animation completes.
        registerBackPress {
            buildOutAnimation { WHTStatementFragmentViewCreatedAction(this).invoke() }
        }
    }

    private fun showPasswordDialog(accounts: ArrayList<AccountInfo>) {
        val options = arrayListOf<String>(getString(R.string.yes), getString(R.string.no))
        GenericDialogBox.create(
            title = decodeStream(33, '\u0000', 0).intern(),
            message = decodePairs(charArrayOf(), 62, 36).intern(),
            icon = R.drawable.ic_icon_bottom_sheet_password,
            buttons = options,
            actionClickListener = WHTStatementFragmentLambda(this, accounts)::invoke
        ).show(childFragmentManager)
    }

    private fun addObservers() {
        // launchWhenStarted suspends collection while the view lifecycle is below STARTED and
        // cancels it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            getViewModel.whtStatementEvents.collect(WHTStatementEventCollector(this@WHTStatementFragment))
        }
    }

    override fun buildOutAnimation(
        isDownload: Boolean, onComplete: () -> Unit
    ) {
        // The exit animation always includes the generic button's view, even when the button was
        // not shown for this list.
        buildOut(
            animModels = arrayOf(
                AnimModel(getHeading(), ComponentAnimation.HEADING),
                AnimModel(getGenericButton(), ComponentAnimation.GEN_BUTTON),
                AnimModel(bindingOrThrow.clRoot, ComponentAnimation.CARD)
            ), isDownload, onComplete
        )
    }

    /**
     * The binding is dropped here rather than when the view goes away, so bindingOrThrow stays
     * usable until the fragment itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    companion object {
        // The password dialog's choice, which WHTStatementFragmentLambda hands on.
        @JvmStatic
        internal fun handleSelection(fragment: WHTStatementFragment, accounts: ArrayList<*>, index: Int): Any? = with(fragment) {
            // The dialog hands the list back untyped; the cast restores the type that
            // showPasswordDialog passed in.
            @Suppress("UNCHECKED_CAST")
            accounts as ArrayList<AccountInfo>
            // Index 0 is the first option, yes, which opens a password prompt; the PDF is only
            // requested once the user enters a password.
            if (index == 0) {
                val desc = getString(R.string.set_password_desc)
                SetPasswordDialog.display(desc) { pass ->
                    getViewModel.getWHTStatementPDF(accounts, pass)
                }.show(childFragmentManager)
            } else {
                // Any other index, including no, requests the PDF with a fixed string in place of
                // a user password.
                getViewModel.getWHTStatementPDF(accounts, decodePairs(charArrayOf('\u0006', '\u0012'), 2, 125).intern())
            }
        }

        private val NAME_BYTES = byteArrayOf()
        private val PAIR_TABLE = charArrayOf()
        private const val ENCODED_WIDTH = '\u0cf0'
        private val STREAM_CHARS = charArrayOf()
        private const val STREAM_KEY = 673682129692226440L

        // Looks up a cached reflective method, loading it when missing, and invokes it statically.
        private fun invokeCached(id: Int, load: () -> Any, vararg args: Any?): Any? = try {
            // The id is checked in the cache first, so the load lambda runs only on a miss.
            val method = MethodLookup.cached(id) ?: load()
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            // A failing invoke wraps the target's exception, so its cause is rethrown when there
            // is one, otherwise the throwable itself.
            throw e.cause ?: e
        }

        private fun loadCharMapper(): Any = MethodLookup.load(
            320, 6, 3213.toChar(), -283978279, false, buildName(14, 0, 0),
            arrayOf<Class<*>>(Int::class.java)
        )

        // Decodes a string stored as character pairs located in a square table.
        private fun decodePairs(input: CharArray, length: Int, offset: Byte): String {
            val state = ParsedFields()
            val encodedTable = PAIR_TABLE
            val table = CharArray(encodedTable.size)
            for (position in encodedTable.indices) {
                // Every table entry is passed through the same reflective mapper before use, and
                // so is the width below.
                table[position] = invokeCached(1367257159, { loadCharMapper() }, encodedTable[position].code) as Char
            }
            val width = invokeCached(1367257159, { loadCharMapper() }, ENCODED_WIDTH.code) as Char
            val output = CharArray(length)
            val pairedLength: Int
            // An odd length leaves one trailing character with no partner; it is only shifted back
            // by offset. Example: length 5 gives pairedLength 4, and output[4] = input[4] -
            // offset.
            if (length % 2 != 0) {
                pairedLength = length - 1
                output[pairedLength] = (input[pairedLength].code - offset).toChar()
            } else {
                pairedLength = length
            }
            if (pairedLength > 1) {
                state.index = 0
                while (state.index < pairedLength) {
                    state.first = input[state.index]
                    state.second = input[state.index + 1].code
                    // Two identical characters in a pair are not looked up in the table; each is
                    // only shifted back by offset.
                    if (state.first.code == state.second) {
                        output[state.index] = (state.first.code - offset).toChar()
                        output[state.index + 1] = (state.second - offset).toChar()
                    } else {
                        val w = width.code
                        // Fills in the rows and columns of both characters
                        val column = invokeCached(-171403031, {
                            MethodLookup.load(
                                112, 6, '\u0000', 1269103991, false, buildName(12, 0, 0),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                    Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                    Any::class.java, Any::class.java, Int::class.java, Any::class.java
                                )
                            )
                        }, state, state, w, state, state, w, state, state, w, state, state, w, state) as Int
                        // Both characters share a column, so firstIndex comes from the reflective
                        // call and the second index is plain row-major. Example: row 2, column 3,
                        // width 5 gives 13.
                        if (column == state.secondColumn) {
                            val firstIndex = invokeCached(-269196218, {
                                MethodLookup.load(
                                    302, 6, 17106.toChar(), 1368916440, false, buildName(15, 0, 0),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Int::class.java, Any::class.java
                                    )
                                )
                            }, state, state, w, w, state, state, w, w, state, w, state) as Int
                            val secondIndex = state.secondRow * w + state.secondColumn
                            output[state.index] = table[firstIndex]
                            output[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            state.firstColumn = (state.firstColumn + w - 1) % w
                            state.secondColumn = (state.secondColumn + w - 1) % w
                            val firstIndex = state.firstRow * w + state.firstColumn
                            val secondIndex = state.secondRow * w + state.secondColumn
                            output[state.index] = table[firstIndex]
                            output[state.index + 1] = table[secondIndex]
                        } else {
                            val firstIndex = state.firstRow * w + state.secondColumn
                            val secondIndex = state.secondRow * w + state.firstColumn
                            output[state.index] = table[firstIndex]
                            output[state.index + 1] = table[secondIndex]
                        }
                    }
                    state.index += 2
                }
            }
            // Each output character, the odd trailing one included, is XORed with the same
            // constant after the pair step.
            for (position in 0 until length) {
                output[position] = (output[position].code xor 0x359a).toChar()
            }
            return String(output)
        }

        private fun loadCursorAdvance(): Any = MethodLookup.load(
            414, 10, '\u0000', 21696264, false, buildName(0, -4, -4),
            arrayOf<Class<*>>(Any::class.java, Any::class.java)
        )

        // Decodes a string whose characters are derived from a keyed stream of values.
        private fun decodeStream(length: Int, key: Char, start: Int): String {
            val cursor = IntHolder()
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val position = cursor.index
                // Reads from start onward, so start plus length must stay within STREAM_CHARS.
                val encoded = STREAM_CHARS[start + position]
                val expanded = invokeCached(-723015336, {
                    MethodLookup.load(
                        112, 6, '\u0000', 1787546822, false, buildName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }, encoded.code) as Long
                // Each value depends on the expanded character, its position, STREAM_KEY and the
                // key char, so the same character decodes differently at different positions.
                values[position] = invokeCached(-1106379734, {
                    MethodLookup.load(
                        535, 3, '\u0000', 6396340, false, buildName(2, 0, 0),
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                    )
                }, expanded, position.toLong(), STREAM_KEY, key.code) as Long
                // Advances cursor.index
                invokeCached(-1087935850, { loadCursorAdvance() }, cursor, cursor)
            }
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                // Only the low 16 bits of each value survive the conversion to a character.
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                invokeCached(-1087935850, { loadCursorAdvance() }, cursor, cursor)
            }
            return String(chars)
        }

        // Builds a method name from the name bytes.
        private fun buildName(base: Byte, offset: Int, count: Short): String {
            // The read position starts at 4 - offset * 4, so offset -4 starts reading at index 20.
            var position = 4 - offset * 4
            val source = NAME_BYTES
            // The name length is 1 - count * 3: count 0 gives one character, and count -1 gives
            // four.
            val size = 1 - count * 3
            // The first character code is base + 105; each later one is the previous code minus
            // the next byte from NAME_BYTES.
            var current = base + 105
            val bytes = ByteArray(size)
            var index = 0
            while (true) {
                val next = index + 1
                bytes[index] = current.toByte()
                // The function returns as soon as size characters are written; each byte is read
                // as unsigned when it becomes a character.
                if (next == size) {
                    return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val value = source[position]
                position++
                current -= value
                index = next
            }
        }
    }
}
