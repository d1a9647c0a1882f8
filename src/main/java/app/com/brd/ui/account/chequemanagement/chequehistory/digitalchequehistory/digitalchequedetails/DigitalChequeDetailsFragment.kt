/*
 * Shows the details of one digital cheque and builds some display strings at runtime.
 * DigitalChequeDetailsFragment observes the view model's filteredData and writes each
 * UnifiedChequeModel into the binding. It picks the status icon, status text and reason visibility
 * by comparing chequeStatus with strings produced by decodeString. Heading and card animate in
 * when the view is created and animate out before back navigation. decodeString turns a
 * substitution table into a grid through reflectively loaded methods, maps character pairs through
 * that grid and XOR-masks the result; lookupName builds the names those methods are loaded by.
 */
package app.com.brd.ui.account.chequemanagement.chequehistory.digitalchequehistory.digitalchequedetails

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.R
import app.com.brd.data.models.digitalchequemodel.UnifiedChequeModel
import app.com.brd.databinding.FragmentDigitalChequeDetailsBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVMBP
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.formatWithComma
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.toFullFormattedDate
import guard.CharPairState
import guard.MethodCache
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Differences that lookupName subtracts one after another, read from a start position it derives.
 */
private val lookupNameBytes = byteArrayOf()
/**
 * Masked with 5 or 7 inside decodeString to get the base and start passed to lookupName.
 */
private const val lookupNameSeed = 139
/**
 * Each character is passed through a reflectively loaded method before decodeString uses it as a
 * row-major grid.
 */
private val cipherTable = charArrayOf()
/**
 * Passed through the same method as the table characters; the result's code becomes the grid
 * width.
 */
private const val cipherWidthSource = '\u0cf3'

class DigitalChequeDetailsFragment :
    BaseFragmentVMBP<FragmentDigitalChequeDetailsBinding, DigitalChequeDetailsViewModel>(
        FragmentDigitalChequeDetailsBinding::inflate,
        DigitalChequeDetailsViewModel::class.java
    ) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the toolbar title before the entrance animation starts.
        showTitleSubtitle(getString(R.string.ubl_cheque_history))
        val binding = binding

        // Heading and the whole root card animate together; buildOutAnimation lists the same two
        // components, so entrance and exit stay symmetric.
        buildIn(
            arrayOf(
                AnimModel(getHeading(), ComponentAnimation.HEADING),
                AnimModel(binding.root, ComponentAnimation.CARD)
            )
        )
        // Wired after the animation is started, so the first emitted model fills views that are
        // already animating.
        initObserver()
    }

    private fun initObserver() {
        repeatWhenStarted {
            val binding = binding
            // Bound to viewLifecycleOwner rather than the fragment, so updates stop once the view
            // is destroyed.
            viewModel.filteredData.observe(viewLifecycleOwner) { model ->
                updateDetails(binding, model)
            }
        }
    }

    private fun updateDetails(
        binding: FragmentDigitalChequeDetailsBinding,
        model: UnifiedChequeModel
    ) {
        // Holder name comes from the shared TempAccount, not from the cheque model; with no
        // account it shows an empty string.
        binding.textName.text = TempAccount.account?.accountName.orEmpty()
        binding.textAccountNumber.text = model.accountNo.orEmpty()
        binding.textChequeNumber.text = model.chequeNo.orEmpty()
        // A null date sets null text, which a TextView shows as empty.
        binding.textDate.text = model.chequeDate?.toFullFormattedDate()
        binding.textBranchAddress.text = model.chequeBranch.orEmpty()
        // A missing amount falls back to a decoded string that is still placed into the amount
        // format.
        binding.tvAmountValue.text = getString(
            R.string.amount_format,
            (model.amount?.formatWithComma() ?: decodeString(
                charArrayOf('\u35eb'),
                -16777215 - Color.rgb(0, 0, 0),
                (65 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toByte()
            ).intern())
        )


        // Branches are tested in order, so the first decoded string equal to chequeStatus wins;
        // anything unmatched, including a null status, shows the waiting icon and pending text.
        when (model.chequeStatus) {
            decodeString(
                charArrayOf(),
                7 - View.MeasureSpec.getMode(0),
                (Drawable.resolveOpacity(0, 0) + 30).toByte()
            ).intern() -> {
                // Green check icon and the cleared text go together for the first status.
                binding.iconCheck.setImageResource(R.drawable.ic_check_green)
                binding.textChequeStatus.text = getString(R.string.cleared)
            }
            decodeString(
                charArrayOf(),
                8 - (Process.myPid() shr 22),
                (Process.getGidForName("") + 127).toByte()
            ).intern() -> {
                // The second status gets the rejected icon and the returned text.
                binding.iconCheck.setImageResource(R.drawable.ic_rejected)
                binding.textChequeStatus.text = getString(R.string.returned)
            }
            else -> {
                binding.iconCheck.setImageResource(R.drawable.ic_wait)
                binding.textChequeStatus.text = getString(R.string.pending)
            }
        }

        // show the reason only for the status that carries one
        if (model.chequeStatus == decodeString(
                charArrayOf(),
                8 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                (ViewConfiguration.getZoomControlsTimeout().sign + 125).toByte()
            ).intern()
        ) {
            // model.reason is shown as is, so a null reason leaves the label empty.
            binding.reasonLabel.text = model.reason
        } else {
            // Hides the whole reason group, label and its caption, instead of blanking the text.
            binding.groupReason.gone()
        }
    }

    /**
     * Forwards instant and onAnimationEnd unchanged to buildOut, which is what lets onBackPressed
     * run navigation only after the exit.
     */
    override fun buildOutAnimation(instant: Boolean, onAnimationEnd: () -> Unit) {
        val binding = binding

        buildOut(
            arrayOf(
                AnimModel(getHeading(), ComponentAnimation.HEADING),
                AnimModel(binding.root, ComponentAnimation.CARD)
            ),
            instant,
            onAnimationEnd
        )
    }

    override fun onBackPressed() {
        // Navigation runs in the end callback, so the screen leaves only after the exit animation.
        buildOutAnimation {
            navigateBack()
        }
    }
}

/** Builds the name of a reflectively resolved method from the seed bytes. */
private fun lookupName(base: Byte, start: Byte, size: Short): String {
    // Each output byte is the previous one minus the next source byte, starting from 120 - base;
    // with size -1, count is -3, the array holds four bytes, last is 3 and the loop returns after
    // four stores.
    var value = 120 - base
    val count = size * 3
    var position = 4 - start * 4
    val source = lookupNameBytes
    val bytes = ByteArray(1 - count)
    val last = 0 - count
    var index = -1
    while (true) {
        index++
        bytes[index] = value.toByte()
        if (index == last) {
            // Each byte is masked to 0..255 before becoming a char, so negative bytes map to codes
            // 128 to 255, not to negative values.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
        }
        val next = source[position]
        position++
        value += -next
    }
}

/**
 * Decodes an encoded string literal: character pairs are substituted through a decoded
 * table, odd leftovers and equal pairs are shifted by [key], and every character is then XOR-masked.
 */
private fun decodeString(data: CharArray, length: Int, key: Byte): String {
    // Holds the current pair, its rows, columns and index; the reflective helpers receive this
    // same object and read and write it.
    val state = CharPairState()
    var table = cipherTable
    val decodedTable = CharArray(table.size)
    // The table is decoded afresh on every call; decodedTable replaces it only after every entry
    // succeeds.
    for (position in table.indices) {
        decodedTable[position] = try {
            // Cached by a numeric id; only a cache miss builds a method name and loads it, and the
            // same id is used when computing width below.
            val method = MethodCache.cached(1367257159) ?: run {
                val base = (lookupNameSeed and 5).toByte()
                val start = (base - 1).toByte()
                MethodCache.load(
                    320 - (ViewConfiguration.getScrollBarSize() shr 8),
                    6 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                    (3214 - SystemClock.elapsedRealtimeNanos().sign).toChar(),
                    -283978279,
                    false,
                    lookupName(base, start, start.toShort()),
                    arrayOf<Class<*>>(Int::class.java)
                )
            }
            (method as Method).invoke(null, table[position].code) as Char
        } catch (e: Throwable) {
            // Reflection wraps exceptions thrown by the target in InvocationTargetException;
            // rethrowing the cause lets callers see the original error.
            throw e.cause ?: e
        }
    }
    table = decodedTable

    val width = try {
        val method = MethodCache.cached(1367257159) ?: run {
            val base = (lookupNameSeed and 5).toByte()
            val start = (base - 1).toByte()
            MethodCache.load(
                (ViewConfiguration.getScrollBarSize() shr 8) + 320,
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 6,
                (ExpandableListView.getPackedPositionForGroup(0).sign + 3213).toChar(),
                -283978279,
                false,
                lookupName(base, start, start.toShort()),
                arrayOf<Class<*>>(Int::class.java)
            )
        }
        ((method as Method).invoke(null, cipherWidthSource.code) as Char).code
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

    // length, not data.size, sets the output size; data must hold at least length characters.
    val result = CharArray(length)
    val pairedLength: Int
    // An odd length leaves one unpaired last character, which is only shifted by key; for length
    // 5, indices 0 to 3 form pairs and index 4 is shifted.
    if (length % 2 != 0) {
        pairedLength = length - 1
        result[pairedLength] = (data[pairedLength].code - key).toChar()
    } else {
        pairedLength = length
    }
    if (pairedLength > 1) {
        state.index = 0
        while (state.index < pairedLength) {
            state.first = data[state.index]
            state.second = data[state.index + 1]
            // Equal characters cannot be looked up as a pair, so both are just shifted by key.
            if (state.first == state.second) {
                result[state.index] = (state.first.code - key).toChar()
                result[state.index + 1] = (state.second.code - key).toChar()
            } else {
                // The helper fills the pair's rows and columns in state and returns a column that
                // is compared with secondColumn.
                val column = try {
                    val method = MethodCache.cached(-171403031) ?: run {
                        val base = (lookupNameSeed and 7).toByte()
                        val start = (base - 3).toByte()
                        MethodCache.load(
                            160 - AndroidCharacter.getMirror('0').code,
                            TextUtils.getCapsMode("", 0, 0) + 6,
                            (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                            1269103991,
                            false,
                            lookupName(base, start, start.toShort()),
                            arrayOf<Class<*>>(
                                Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(
                        null, state, state, width, state, state, width, state, state, width,
                        state, state, width, state
                    ) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Three cases follow: the column match uses two lookups, equal rows shift columns,
                // and anything else swaps columns.
                if (column == state.secondColumn) {
                    val firstIndex = try {
                        val method = MethodCache.cached(-269196218) ?: run {
                            val base = 0.toByte()
                            val start = base
                            MethodCache.load(
                                301 - TextUtils.indexOf("", '0', 0, 0),
                                6 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                (View.MeasureSpec.getMode(0) + 17106).toChar(),
                                1368916440,
                                false,
                                lookupName(base, start, start.toShort()),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                    Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                    Any::class.java, Int::class.java, Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(
                            null, state, state, width, width, state, state, width, width, state,
                            width, state
                        ) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Row-major index: row 2, column 1 in a grid of width 5 gives 11.
                    val secondIndex = state.secondRow * width + state.secondColumn
                    result[state.index] = table[firstIndex]
                    result[state.index + 1] = table[secondIndex]
                } else if (state.firstRow == state.secondRow) {
                    // Moves each column one place left with wrap-around; with width 5, column 0
                    // becomes (0 + 5 - 1) % 5 = 4 and column 3 becomes 2.
                    state.firstColumn = (state.firstColumn + width - 1) % width
                    state.secondColumn = (state.secondColumn + width - 1) % width
                    val firstIndex = state.firstRow * width + state.firstColumn
                    val secondIndex = state.secondRow * width + state.secondColumn
                    result[state.index] = table[firstIndex]
                    result[state.index + 1] = table[secondIndex]
                } else {
                    // Swaps columns between the two rows; rows 1 and 2 with columns 3 and 0 at
                    // width 5 give indices 5 and 13.
                    val firstIndex = state.firstRow * width + state.secondColumn
                    val secondIndex = state.secondRow * width + state.firstColumn
                    result[state.index] = table[firstIndex]
                    result[state.index + 1] = table[secondIndex]
                }
            }
            // Advances by whole pairs, so the odd leftover set before the loop is never
            // overwritten.
            state.index += 2
        }
    }
    for (position in 0 until length) {
        // XOR with the same mask is its own inverse; it runs last, over the shifted leftovers as
        // well as the mapped pairs.
        result[position] = (result[position].code xor 0x359a).toChar()
    }
    return String(result)
}
