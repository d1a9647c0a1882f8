/*
 * A view model for a signup step where the user picks one of three debit cards and, when the
 * session name passes isNotInMaxLimit, one of two suggested names to print on it. The init block
 * fills a fixed card list, and UI callbacks write the chosen card position and name index into
 * state flows that the screen collects. updateName pushes the chosen name into every card in the
 * published list. onNextClick launches a coroutine that sends the name, a card code chosen by
 * account type, and the card name to the repository, then emits OnNext or an error event.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.selectcard

import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.R
import app.com.brd.data.api.helpers.SmartAccountSession
import app.com.brd.data.models.smartaccount.AccountType
import app.com.brd.data.repo.smartaccount.SmartAccountRepo
import app.com.brd.ui.smartaccount.cardactivationandsignup.selectcard.model.AtmCard
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isNotInMaxLimit
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.nameSuggestions
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import app.reflect.IntHolder
import reflect.MethodLookup
import app.reflect.PairHolder
import java.lang.reflect.Method
import kotlin.math.sign

class SASelectDebitCardViewModel(private val repoSmartAccount: SmartAccountRepo) : BaseViewModel() {

    sealed class Events {
        data object OnNext : Events()
    }

    private val customerName: String = SmartAccountSession.customerName

    /**
     * An UNLIMITED buffer means send never suspends, and receiveAsFlow hands each event to only
     * one collector.
     */
    private val _event = Channel<Events>(Channel.UNLIMITED)
    val event: Flow<Events> = _event.receiveAsFlow()

    /**
     * Starts at 0, the first card, and is later used directly as an index into cards.
     */
    private val _selectedCardPosition = MutableStateFlow(0)
    var selectedCardPosition: Flow<Int> = _selectedCardPosition

    private val cards = mutableListOf<AtmCard>()
    /**
     * Starts out as the same list that init fills. After updateName the flow holds a new list of
     * copies while cards keeps its original entries, so getSelectedCardName and the save read
     * cardName from cards.
     */
    private val _listOfCards = MutableStateFlow<List<AtmCard>>(cards)
    val listOfCards: Flow<List<AtmCard>> = _listOfCards

    /**
     * Stays as a pair of empty strings unless the init branch fills it.
     */
    private val _nameSuggestions = MutableStateFlow(Pair("", ""))
    val nameSuggestions: Flow<Pair<String, String>> = _nameSuggestions
    private val _selectedNameIndex = MutableStateFlow(0)
    val selectedNameIndex: Flow<Int> = _selectedNameIndex

    /**
     * Computed once from the session name. getSelectedName reads it to choose between the raw name
     * and a suggestion.
     */
    private val _showNameOptions = MutableStateFlow(customerName.isNotInMaxLimit())

    companion object {
        // decodeWithKey XORs this seed with a second constant and applies the result to every
        // decoded value.
        private var cipherSeed: Long = 6243370102997757642L
        private var cipherChars: CharArray = charArrayOf()
        private val nameBytes = byteArrayOf()

        // Invokes a helper method looked up by id, unwrapping the reflective exception.
        private fun invokeCached(id: Int, resolve: () -> Any, vararg args: Any?): Any? {
            // Uses the cached Method for id when there is one, otherwise builds it with resolve.
            // It is invoked with a null receiver as a static method, and any failure rethrows its
            // cause, so a reflective wrapper exception never reaches the caller.
            try {
                val method = MethodLookup.cached(id) ?: resolve()
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Passes the same holder as both arguments. Neither loop in decodeWithKey changes
        // state.index itself, so this call is what must move it forward.
        private fun advanceKeyed(state: PairHolder) {
            invokeCached(2115236661, {
                val friction = ViewConfiguration.getScrollFriction()
                MethodLookup.resolve(
                    31 - (if (friction > 0f) 1 else if (friction == 0f) 0 else -1),
                    SystemClock.uptimeMillis().sign + 5,
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                    -1065380181, false, "", arrayOf(Any::class.java, Any::class.java)
                )
            }, state, state)
        }

        // Decodes an obfuscated string from its key and encoded characters.
        private fun decodeWithKey(key: Int, input: CharArray): String {
            // Works in two passes over a shared holder that carries key and index. The first pass
            // maps each input char code to a Long through a looked-up helper and XORs it, and the
            // second narrows each Long to Int and then to Char.
            val state = PairHolder()
            state.key = key
            val length = input.size
            val decoded = LongArray(length)
            state.index = 0
            while (state.index < input.size) {
                val position = state.index
                val value = invokeCached(-80743950, {
                    MethodLookup.resolve(
                        36 - View.getDefaultSize(0, 0),
                        6 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        (36910 - KeyEvent.normalizeMetaState(0)).toChar(),
                        1162056812, false, "", arrayOf(Int::class.java, Any::class.java, Any::class.java)
                    )
                }, input[position].code, state, state) as Long
                decoded[position] = value xor (cipherSeed xor 0x2513b1a0286094e7L)
                advanceKeyed(state)
            }
            val output = CharArray(length)
            state.index = 0
            while (state.index < input.size) {
                output[state.index] = decoded[state.index].toInt().toChar()
                advanceKeyed(state)
            }
            // Interning lets equal results share one instance. The when comparisons in
            // getIslamicCode and getConventionalCode still use equals.
            return String(output).intern()
        }

        // Decodes an obfuscated string from the shared character table.
        private fun decodeWithTable(reverse: Boolean, mask: ByteArray?, params: IntArray): String {
            // params is read as start, length, shift, rotation. The steps run in a fixed order:
            // map the whole table, slice, apply the optional mask, rotate, reverse, then subtract
            // the shift. Changing that order gives different text.
            val state = IntHolder()
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            val table = CharArray(cipherChars.size)
            for (i in cipherChars.indices) {
                table[i] = invokeCached(848394456, {
                    MethodLookup.resolve(
                        78 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        KeyEvent.normalizeMetaState(0) + 6,
                        (TextUtils.getTrimmedLength("") + 10756).toChar(),
                        -1929568954, false, decodeName(0, 0, 0), arrayOf(Int::class.java)
                    )
                }, cipherChars[i].code) as Char
            }
            var chars = CharArray(length)
            // Copies length chars beginning at start out of the mapped table.
            System.arraycopy(table, start, chars, 0, length)
            if (mask != null) {
                val output = CharArray(length)
                state.index = 0
                var previous = '\u0000'
                while (state.index < length) {
                    val position = state.index
                    // A mask byte of 1 selects one helper, and any other value selects another.
                    // Both receive the current char and the previous output char.
                    output[position] = if (mask[position].toInt() == 1) {
                        invokeCached(-712647920, {
                            MethodLookup.resolve(
                                484 - ExpandableListView.getPackedPositionGroup(0L),
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 6,
                                (33512 - TextUtils.getTrimmedLength("")).toChar(),
                                1810480782, false, decodeName(2, 0, 0), arrayOf(Int::class.java, Int::class.java)
                            )
                        }, chars[position].code, previous.code) as Char
                    } else {
                        invokeCached(2099920266, {
                            MethodLookup.resolve(
                                KeyEvent.normalizeMetaState(0) + 72,
                                5 - ImageFormat.getBitsPerPixel(0),
                                (TextUtils.indexOf("", "") + 18001).toChar(),
                                -1018800108, false, "", arrayOf(Int::class.java, Int::class.java)
                            )
                        }, chars[position].code, previous.code) as Char
                    }
                    // Each output char feeds the next step, so every char after the first depends
                    // on the one before it.
                    previous = output[state.index]
                    // The index is advanced here by the helper, not by the loop.
                    invokeCached(541561906, {
                        MethodLookup.resolve(
                            460 - Gravity.getAbsoluteGravity(0, 0),
                            6 - (ViewConfiguration.getTouchSlop() shr 8),
                            (54379 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                            -1641287252, false, decodeName(1, 0, 0), arrayOf(Any::class.java, Any::class.java)
                        )
                    }, state, state)
                }
                chars = output
            }
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                // This rotates left by rotation. For example, length 5 and rotation 2 give split
                // 3: copy[0..1] lands at chars[3..4] and copy[2..4] at chars[0..2], so "abcde"
                // becomes "cdeab".
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    // Fills from the end, so index 0 takes the last char.
                    reversed[state.index] = chars[length - state.index - 1]
                    state.index++
                }
                chars = reversed
            }
            if (shift > 0) {
                state.index = 0
                while (state.index < length) {
                    // Subtracts params[2], the same value as shift, from each char code. For
                    // example, 'd' with a shift of 3 becomes 'a'.
                    chars[state.index] = chars[state.index] - params[2]
                    state.index++
                }
            }
            return String(chars).intern()
        }

        // Builds the lookup name of a helper method.
        private fun decodeName(base: Byte, offset: Short, size: Int): String {
            // Builds a running byte sum that starts at 106 - 2*base. Every call here passes offset
            // and size 0, so count and last are 0 and output holds one byte. The loop then returns
            // at i == 0 before nameBytes is read, which gives a one-char string with code 106 -
            // 2*base (104 for base 1).
            val source = nameBytes
            var sourceIndex = offset * 3 + 4
            val count = size * 4
            var current = 106 - base * 2
            val output = ByteArray(1 - count)
            val last = 0 - count
            var i = 0
            while (true) {
                output[i] = current.toByte()
                if (i == last) {
                    // Masking with 0xff keeps each byte in 0..255 and stops sign extension from
                    // producing negative char codes.
                    return String(CharArray(output.size) { (output[it].toInt() and 0xff).toChar() })
                }
                current += source[sourceIndex]
                sourceIndex++
                i++
            }
        }
    }

    val showNameOptions: Flow<Boolean> = _showNameOptions

    /**
     * Adds the three cards in a fixed order, so positions 0, 1 and 2 match the paypak, visa and
     * master drawables. The suggestions branch only runs when the name passes the limit check, and
     * updateName then writes suggestion 0 into every card.
     */
    init {
        cards.add(
            AtmCard(
                customerName,
                decodeWithKey(ViewConfiguration.getGlobalActionKeyTimeout().sign + 13920, charArrayOf()),
                0,
                R.drawable.paypak
            )
        )
        cards.add(
            AtmCard(customerName, decodeWithTable(true, byteArrayOf(), intArrayOf()), 0, R.drawable.visa)
        )
        cards.add(
            AtmCard(customerName, decodeWithTable(true, byteArrayOf(), intArrayOf()), 0, R.drawable.master)
        )

        if (customerName.isNotInMaxLimit()) {
            _nameSuggestions.value = customerName.nameSuggestions()
            updateName()
        }
    }

    /**
     * Index 0 picks the first suggestion and any other value picks the second. updateName runs
     * even when options are hidden, and then it writes customerName.
     */
    fun onSuggestionSelected(index: Int) {
        _selectedNameIndex.value = index
        updateName()
    }

    fun onCardSelected(index: Int) {
        _selectedCardPosition.value = index
    }

    fun onNextClick() {
        saveSmartAccountUBL()
    }

    /**
     * Shows the loader, then saves the name, code and card name. A Success whose response reports
     * success sends OnNext, a Success that does not sends its message as an error, and a
     * Result.Error sends its error.
     */
    private fun saveSmartAccountUBL(): Job = vmScopeLaunch {
        showLoader()
        // selectedCardIndex is read twice when the arguments are built, and both reads take the
        // position current at that moment.
        val result = repoSmartAccount.saveSmartAccountStep9(
            getSelectedName(),
            getSelectedCode(cards[selectedCardIndex()].cardName),
            cards[selectedCardIndex()].cardName
        )
        when (result) {
            is Result.Success -> {
                hideLoader()
                val account = result.data
                if (account.response.isSuccessful()) {
                    _event.send(Events.OnNext)
                } else {
                    sendErrorEvent(account.message)
                }
            }
            is Result.Error -> {
                sendErrorEvent(result.error)
            }
        }
    }

    private fun updateName() {
        // Maps the current flow value rather than cards, so repeated calls keep replacing copies.
        // Each copy changes only its first field and keeps cardName and the drawable.
        _listOfCards.value = _listOfCards.value.map {
            it.copy(getSelectedName())
        }
    }

    /**
     * Reads from cards by position without a range check.
     */
    fun getSelectedCardName(index: Int) = cards[index].cardName

    fun selectedCardIndex() = _selectedCardPosition.value

    private fun getSelectedName(): String {
        // With options hidden this returns the session name as is. Otherwise index 0 returns the
        // first suggestion and every other index returns the second.
        return if (!_showNameOptions.value) {
            customerName
        } else {
            if (_selectedNameIndex.value == 0) {
                _nameSuggestions.value.first
            } else {
                _nameSuggestions.value.second
            }
        }
    }

    private fun getSelectedCode(cardName: String): String {
        // Any account type other than the Islamic value, including one that is unset, takes the
        // conventional branch.
        return if (SmartAccountSession.accountType == AccountType.Islamic.value) {
            getIslamicCode(cardName)
        } else {
            getConventionalCode(cardName)
        }
    }

    private fun getIslamicCode(cardName: String): String {
        // Branches are tested in order against cardName with equals, and each candidate string is
        // computed at call time. The first match wins, and a card name that matches none returns
        // an empty code.
        return when (cardName) {
            decodeWithKey(13920 - TextUtils.indexOf("", '0', 0), charArrayOf()) ->
                decodeWithKey(View.resolveSizeAndState(0, 0, 0) + 33749, charArrayOf())
            decodeWithTable(true, byteArrayOf(), intArrayOf()) ->
                decodeWithKey(32507 - (Process.myPid() shr 22), charArrayOf())
            decodeWithTable(true, byteArrayOf(), intArrayOf()) ->
                decodeWithKey(12227 - TextUtils.getOffsetAfter("", 0), charArrayOf())
            else -> ""
        }
    }

    private fun getConventionalCode(cardName: String): String {
        return when (cardName) {
            // Has the same structure as getIslamicCode but maps each card name to a separate set
            // of codes.
            decodeWithKey(View.MeasureSpec.makeMeasureSpec(0, 0) + 13921, charArrayOf()) ->
                decodeWithKey(32750 - SystemClock.elapsedRealtime().sign, charArrayOf())
            decodeWithTable(true, byteArrayOf(), intArrayOf()) ->
                decodeWithKey(18899 - (KeyEvent.getMaxKeyCode() shr 16), charArrayOf())
            decodeWithTable(true, byteArrayOf(), intArrayOf()) ->
                decodeWithKey(12379 - View.combineMeasuredStates(0, 0), charArrayOf())
            else -> ""
        }
    }
}
