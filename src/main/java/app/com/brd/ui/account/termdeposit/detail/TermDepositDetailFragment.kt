/*
 * Shows a term deposit account's detail card and lets the user download and share its receipt as a
 * PDF. After binding the view, the fragment plays the heading's entry animation and starts
 * collecting the view model's base events and UI state from that animation's callback. The card
 * stays hidden until a success or detail event reveals it. The download button asks the view model
 * for the receipt, and the resulting PDF goes through saveAndShareDocument, whose result picks a
 * share dialog or an error dialog. Some displayed strings come from two private decoders that call
 * helper methods looked up at runtime through invokeResolved.
 */
package app.com.brd.ui.account.termdeposit.detail

import android.os.Bundle
import android.view.View
import app.com.brd.R
import app.com.brd.databinding.FragmentTermDepositDetailBinding
import app.com.brd.utils.SaveShareDocumentDataModel
import app.com.brd.utils.Utils
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigate
import app.com.brd.utils.saveAndShareDocument
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.components.datepicker.formatDate
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.visible
import java.lang.reflect.Method
import protection.MethodResolver
import protection.ShiftCipherState
import protection.TableCipherState

class TermDepositDetailFragment :
    BaseFragmentWithVm<TermDepositDetailViewModel>(
        R.layout.fragment_term_deposit_detail,
        TermDepositDetailViewModel::class.java,
    ) {
    /**
     * Backing field for binding. It is non-null only between bind in onViewCreated and
     * onDestroyView.
     */
    private var _binding: FragmentTermDepositDetailBinding? = null
    /**
     * Throws NullPointerException whenever it is read while _binding is null.
     */
    private val binding get() = _binding!!
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        showTitleSubtitle(getString(R.string.term_deposit_account))
        // Binding is assigned before buildIn, so the observers started from the animation callback
        // can already read binding.
        _binding = FragmentTermDepositDetailBinding.bind(view)

        // The observers are started only from the callback passed to buildIn, so no events are
        // collected until buildIn invokes it.
        buildIn(arrayOf(AnimModel(heading, ComponentAnimation.HEADING))) {
            addObserver()
        }
        // Kept hidden until a ShowSuccessMessage or ShowDetail event calls visible().
        binding.root.gone()
        // The receipt does not arrive here. It comes back later as a SaveETDRRecipt state, which
        // emitDetailEvent handles.
        binding.btnDownload.setSingleClickListener {
            getViewModel.getETDRReceipt()
        }

        // Back presses run the exit animation first and navigate back only from its completion
        // callback.
        registerBackPress {
            buildOutAnimation {
                navigateBack()
            }
        }
    }

    /**
     * Each collect suspends for as long as its flow runs. Putting both in one launch would keep
     * the second collect from ever starting, so each gets its own coroutine.
     */
    private fun addObserver() {
        launchWhenStarted {
            getViewModel.baseEvents.collect {
                emitBaseEvent(it)
            }
        }

        launchWhenStarted {
            getViewModel.uiState.collect {
                emitDetailEvent(it)
            }
        }
    }

    /**
     * Both click and dismiss on the error dialog navigate to dashboardFragmentContainer, so the
     * user leaves this screen either way. Event types other than these two are ignored.
     */
    private fun emitBaseEvent(event: BaseViewModel.BaseEvent) {
        when (event) {
            is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                DialogBox.ok(
                    event.msg,
                    ShiftStringDecoder.decode(103, charArrayOf(), 6, 5, false).intern(),
                    onClick = { navigate(R.id.dashboardFragmentContainer) },
                    onDismiss = { navigate(R.id.dashboardFragmentContainer) },
                ).show(childFragmentManager)
            }

            is BaseViewModel.BaseEvent.ShowSuccessMessage -> {
                binding.root.visible()
                // Each success event replays the card's entry animation.
                buildIn(arrayOf(AnimModel(binding.root, ComponentAnimation.CARD)))
            }

            else -> {}
        }
    }

    /**
     * Name and number come from getViewModel.data, and every other field comes from the first
     * element of event.model. A null data value or account_name throws on `!!`, and an empty model
     * list throws on index 0.
     */
    private fun emitDetailEvent(event: TermDepositDetailViewModel.TermDepositDetailEvent) {
        when (event) {
            is TermDepositDetailViewModel.TermDepositDetailEvent.ShowDetail -> {
                binding.root.visible()
                buildIn(arrayOf(AnimModel(binding.root, ComponentAnimation.CARD)))
                binding.name.text =
                    getViewModel.data.value!!.account_name!!.toTitleCase()
                binding.number.text = getViewModel.data.value!!.account_no
                // The account type label is a fixed decoded string, not a value read from the
                // account data.
                binding.accountType.text = TableStringDecoder.decode(charArrayOf(), 20, 116).intern()
                binding.componentCardDetails.iconStatus.setImageResource(R.drawable.ic_icon_tdr)
                binding.componentCardDetails.lblCardStatus.text = getString(R.string.tenure)
                binding.componentCardDetails.lblExpiry.text = getString(R.string.date_of_maturity)
                // formatDate is skipped when dateOfMaturity is null, and the text is then set to
                // null.
                binding.componentCardDetails.expiryDate.text =
                    event.model[0].dateOfMaturity?.formatDate()
                binding.componentCardDetails.linkedAccount.text =
                    event.model[0].principalAccount
                // Tenure text joins the period, a one-character decoded separator and the type,
                // with no spaces added.
                binding.componentCardDetails.cardStatus.text =
                    "${event.model[0].tenureTermPeriod}${
                        TableStringDecoder.decode(charArrayOf('\u35bb'), 1, 1).intern()
                    }${event.model[0].tenureType}"
            }

            is TermDepositDetailViewModel.TermDepositDetailEvent.SaveETDRRecipt -> {
                // emitSaved receives the outcome of saving the PDF and decides which dialog to
                // show.
                saveAndShareDocument(requireContext(), event.pdf) {
                    emitSaved(it)
                }
            }
        }
    }

    private fun emitSaved(model: SaveShareDocumentDataModel) {
        // A message equal to the decoded string counts as success. Any other message shows the PDF
        // error dialog.
        if (model.message == TableStringDecoder.decode(charArrayOf(), 7, 107).intern()) {
            val uri = model.uri
            val file = model.file
            DialogBox.okCancel(
                TableStringDecoder.decode(charArrayOf(), 23, 70).intern(),
                message = getString(R.string.tdr_downloaded),
                positiveText = getString(R.string.share),
                negativeText = getString(R.string.done),
                onPositiveClick = {
                    Utils.run {
                        // A saved file is shared when one exists. Otherwise the uri is shared, and
                        // `!!` throws if both are null.
                        if (file != null) {
                            shareIntentFromFile(requireContext(), file)
                        } else {
                            openShareIntent(requireContext(), uri!!)
                        }
                    }
                },
            ).show(childFragmentManager)
        } else {
            // error message
            DialogBox.ok(
                msg = getString(R.string.error_in_generating_pdf),
            ).show(childFragmentManager)
        }
    }

    override fun buildOutAnimation(
        isNextScreenSlider: Boolean,
        nextScreenAnimation: () -> Unit,
    ) {
        // Plays the entry animations in reverse and passes the slider flag and follow-up action
        // through unchanged.
        buildOut(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.root, ComponentAnimation.CARD),
            ),
            isNextScreenSlider,
            nextScreenAnimation,
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the reference so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }
}

/**
 * Reflective lookup matches parameter types exactly, so int parameters need the primitive class;
 * the boxed Integer class would not match.
 */
private val INT_TYPE: Class<*> = Int::class.javaPrimitiveType!!
private val OBJECT_TYPE: Class<*> = Any::class.java

// Looks up a protected helper method by id (resolving it on first use) and invokes it statically,
// rethrowing the cause of a failed invocation.
private fun invokeResolved(
    id: Int,
    start: Int,
    count: Int,
    marker: Char,
    key: Int,
    name: String,
    types: Array<Class<*>>,
    vararg args: Any?,
): Any? =
    try {
        // Checks the cache by id first and resolves only on a miss. The result is cast to Method,
        // which throws ClassCastException for any other type.
        val method = (MethodResolver.cached(id)
            ?: MethodResolver.resolve(start, count, marker, key, false, name, types)) as Method
        // A null receiver means the resolved method is invoked as a static method.
        method.invoke(null, *args)
    } catch (e: Throwable) {
        // Method.invoke wraps the callee's exception in InvocationTargetException, so rethrowing
        // the cause surfaces the helper's own exception. A throwable without a cause is rethrown
        // as is.
        throw e.cause ?: e
    }

// Builds a string with high byte 0: every byte becomes the char with the same low byte.
private fun latin1(bytes: ByteArray): String =
    String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

// Decodes a protected string by per-char substitution, then optional rotation and reversal.
private object ShiftStringDecoder {
    private val NAME_BYTES = byteArrayOf()
    // Passed as the second int argument to the per-char helper for every character.
    private const val KEY = -1215772635

    // Each output char starts as base plus the input char code, with toChar wrapping modulo 65536,
    // and then passes through the resolved two-int helper. Rotation and reversal are applied
    // afterwards to the whole array.
    fun decode(base: Int, data: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
        val state = ShiftCipherState()
        var chars = CharArray(length)
        state.index = 0
        // advance is the only call in this loop that can change state.index, so the loop ends only
        // if advance moves the index forward.
        while (state.index < length) {
            state.current = data[state.index]
            chars[state.index] = (base + state.current.code).toChar()
            val position = state.index
            chars[position] = invokeResolved(
                590080652, 448, 6, 59491.toChar(), -1656254702, methodName(-1, 0, 0),
                arrayOf(INT_TYPE, INT_TYPE),
                chars[position].code, KEY,
            ) as Char
            advance(state)
        }
        // Rotates left by rotation places. For example, with length 6 and rotation 2, abcdef
        // becomes cdefab. A rotation larger than length makes arraycopy throw.
        if (rotation > 0) {
            state.shift = rotation
            // Copying first is needed because the two arraycopy calls write into chars while
            // reading overlapping ranges.
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
            System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
        }
        if (reverse) {
            // Position i takes the char from length minus 1 minus i. For example, with length 3,
            // positions 0, 1 and 2 read 2, 1 and 0.
            val reversed = CharArray(length)
            state.index = 0
            while (state.index < length) {
                reversed[state.index] = chars[length - state.index - 1]
                advance(state)
            }
            chars = reversed
        }
        return String(chars)
    }

    // Moves the state on to the next char.
    private fun advance(state: ShiftCipherState) {
        // The same state object is passed as both arguments.
        invokeResolved(
            -490233314, 508, 3, 22441.toChar(), 1554761600, methodName(-1, 0, 1),
            arrayOf(OBJECT_TYPE, OBJECT_TYPE),
            state, state,
        )
    }

    // The value starts at 99 minus seed, and the length is 1 minus size times 4. With size 0,
    // length is 1, so the loop writes one byte and returns before NAME_BYTES is read. Each later
    // byte would add NAME_BYTES at the advancing index.
    private fun methodName(position: Int, size: Int, seed: Int): String {
        var value = 99 - seed
        val length = 1 - size * 4
        var index = position + 4
        val bytes = ByteArray(length)
        var written = 0
        while (true) {
            index++
            val next = written + 1
            bytes[written] = value.toByte()
            if (next == length) {
                return latin1(bytes)
            }
            written = next
            value += NAME_BYTES[index]
        }
    }
}

// Decodes a protected string pairwise through a square substitution table.
private object TableStringDecoder {
    private val NAME_BYTES = byteArrayOf()
    private val TABLE = charArrayOf()
    private const val KEY = '\u0cf3'

    /**
     * Every TABLE char is first mapped through mapChar, and the table side length comes from
     * mapping KEY. The input is then processed in pairs, and finally every char is XORed with
     * 0x359a.
     */
    fun decode(data: CharArray, length: Int, offset: Byte): String {
        val state = TableCipherState()
        val table = CharArray(TABLE.size) { mapChar(TABLE[it]) }
        val size = mapChar(KEY).code
        val chars = CharArray(length)
        val pairEnd: Int
        // For odd lengths, the last char is handled alone by subtracting offset. For example,
        // length 7 gives pairEnd 6, so index 6 is never paired.
        if (length % 2 != 0) {
            pairEnd = length - 1
            chars[pairEnd] = (data[pairEnd].code - offset).toChar()
        } else {
            pairEnd = length
        }
        // Runs only if at least one full pair exists. Length 1 gives pairEnd 0 and skips the loop.
        if (pairEnd > 1) {
            state.index = 0
            while (state.index < pairEnd) {
                state.first = data[state.index]
                state.second = data[state.index + 1]
                // Identical pairs skip the table and only have offset subtracted.
                if (state.first == state.second) {
                    chars[state.index] = (state.first.code - offset).toChar()
                    chars[state.index + 1] = (state.second.code - offset).toChar()
                } else {
                    // The branches below read row and column fields of state that decode never
                    // assigns, so they depend on what state holds when this call returns.
                    val column = invokeResolved(
                        -171403031, 112, 6, 0.toChar(), 1269103991, methodName(0, 0, 0),
                        arrayOf(
                            OBJECT_TYPE, OBJECT_TYPE, INT_TYPE, OBJECT_TYPE, OBJECT_TYPE, INT_TYPE, OBJECT_TYPE,
                            OBJECT_TYPE, INT_TYPE, OBJECT_TYPE, OBJECT_TYPE, INT_TYPE, OBJECT_TYPE,
                        ),
                        state, state, size, state, state, size, state, state, size, state, state, size, state,
                    ) as Int
                    if (column == state.secondColumn) {
                        val shifted = invokeResolved(
                            -269196218, 302, 6, 17106.toChar(), 1368916440, methodName(0, 0, 3),
                            arrayOf(
                                OBJECT_TYPE, OBJECT_TYPE, INT_TYPE, INT_TYPE, OBJECT_TYPE, OBJECT_TYPE, INT_TYPE,
                                INT_TYPE, OBJECT_TYPE, INT_TYPE, OBJECT_TYPE,
                            ),
                            state, state, size, size, state, state, size, size, state, size, state,
                        ) as Int
                        // Row-major indexing is used. For example, with size 5, row 2 and column 3
                        // give index 13.
                        val second = state.secondRow * size + state.secondColumn
                        chars[state.index] = table[shifted]
                        chars[state.index + 1] = table[second]
                    } else if (state.firstRow == state.secondRow) {
                        // Adding size minus 1 before the modulo keeps the result non-negative. For
                        // example, with size 5, column 0 becomes 4 and column 3 becomes 2.
                        state.firstColumn = (state.firstColumn + size - 1) % size
                        state.secondColumn = (state.secondColumn + size - 1) % size
                        val first = state.firstRow * size + state.firstColumn
                        val second = state.secondRow * size + state.secondColumn
                        chars[state.index] = table[first]
                        chars[state.index + 1] = table[second]
                    } else {
                        // For pairs in different rows and columns, each char keeps its own row and
                        // takes the other char's column.
                        val first = state.firstRow * size + state.secondColumn
                        val second = state.secondRow * size + state.firstColumn
                        chars[state.index] = table[first]
                        chars[state.index + 1] = table[second]
                    }
                }
                state.index += 2
            }
        }
        for (position in 0 until length) {
            // The XOR applies to every position, including the odd trailing char and identical
            // pairs. Applying the same XOR again restores the value.
            chars[position] = (chars[position].code xor 0x359a).toChar()
        }
        return String(chars)
    }

    /**
     * The char's code is passed as the single int argument, and the helper's result is cast back
     * to Char.
     */
    private fun mapChar(value: Char): Char =
        invokeResolved(
            1367257159, 320, 6, 3213.toChar(), -283978279, methodName(0, 0, 2),
            arrayOf(INT_TYPE),
            value.code,
        ) as Char

    /**
     * The length is size times 3 plus 1, and the first byte is seed plus 117. With size 0, only
     * that byte is written and NAME_BYTES is never read. Each later byte would subtract the next
     * step from the previous value.
     */
    private fun methodName(size: Int, position: Int, seed: Int): String {
        var value = seed + 117
        var index = position * 2 + 4
        val length = size * 3 + 1
        val bytes = ByteArray(length)
        var written = 0
        // The first byte is written before the length check, so a length of 1 returns exactly this
        // byte.
        bytes[written++] = value.toByte()
        if (written != length) {
            var step = NAME_BYTES[index].toInt()
            while (true) {
                index++
                value -= step
                bytes[written++] = value.toByte()
                if (written == length) {
                    break
                }
                step = NAME_BYTES[index].toInt()
            }
        }
        return latin1(bytes)
    }
}
