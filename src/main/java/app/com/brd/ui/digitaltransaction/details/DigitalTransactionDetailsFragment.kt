/*
 * Shows the details of one digital transaction: onViewReady sets the title and a share button,
 * hides the cards, then addObservers binds two LiveData sources from the view model into the
 * layout. When transaction data arrives, the cards are revealed and the status badge is colored by
 * comparing the status with literals rebuilt at runtime by decrypt. Two coroutines forward the
 * view model's channel and base events, and a NavigateBack event leaves the screen directly. A
 * back press plays the build-out animation before navigating. decrypt rebuilds each literal
 * through reflective helpers fetched from MethodCache.
 */
package app.com.brd.ui.digitaltransaction.details

import androidx.navigation.fragment.navArgs

import app.com.brd.R
import app.com.brd.databinding.FragmentDigitalTransactionDetailsBinding
import com.veldarex.shared.extensions.launchWhenStarted

import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.color
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.genericButton
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.inCurrencyFormat
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.showGenericButton
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.utils.schedulepayment.SPHelper

import org.koin.androidx.viewmodel.ext.android.viewModel

import protection.DigraphState
import protection.MethodCache

import java.lang.reflect.Method

class DigitalTransactionDetailsFragment :
    BaseFragmentVBDIBP<FragmentDigitalTransactionDetailsBinding, DigitalTransactionDetailsViewModel>(FragmentDigitalTransactionDetailsBinding::inflate) {

    /**
     * Resolved through Koin and scoped to this fragment.
     */
    override val viewModel: DigitalTransactionDetailsViewModel by viewModel()

    val args: DigitalTransactionDetailsFragmentArgs by navArgs()


    override fun onViewReady() {

        showTitleSubtitle(getString(R.string.transaction_details))
        // The share logic lives in the view model; the fragment only forwards the tap.
        showGenericButton(getString(R.string.share), R.drawable.ic_icon_share) {
            viewModel.onShareClick()
        }
        // The heading and button animate in at once, while the cards wait until transaction data
        // has been bound.
        buildIn(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(genericButton, ComponentAnimation.GEN_BUTTON)
        )

        // All four card views start invisible so they never show empty fields; the data observer's
        // buildIn reveals them.
        binding.topCard.alpha = 0f
        binding.cvAmount.alpha = 0f
        binding.cvAmountShadow.alpha = 0f
        binding.cvTopCardShadow.alpha = 0f

        // Observers are added after the views are prepared, so the first emission cannot be
        // overwritten by the alpha resets above.
        addObservers()
    }

    private fun addObservers() {
        // Fills the account and payee texts; as the code stands, the company field receives the
        // voucher expiry value.
        viewModel.detailsList.observe(viewLifecycleOwner) { data ->
            binding.apply {
                name.text = data.dlblFromAccTitle
                fromAccountNo.text = data.dlblFromAccNo
                payee.text = data.dlblToAccNick
                accountNo.text = data.displayedAccountNumber
                company.text = data.dlblVoucherExpDate
                time.text = data.dlbltransinittime

            }
        }

        // Every emission rebinds the fields and replays the card animation.
        viewModel.data.observe(viewLifecycleOwner) {
            binding.apply {
                transactionId.text = it.item.transactionId
                // Joins the currency prefix, a one-character literal rebuilt by decrypt and the
                // formatted amount; a null amount throws here because of the !!.
                amount.text = "${it.item.ccy.inCurrencyFormat()}${decrypt(charArrayOf('\u35dd'), 1, 35)}" +
                    it.item.amount!!.formatAmount()

                // A null transactionDate throws, while a null breakdown leaves the three date
                // fields unchanged.
                SPHelper.getBreakDownDate(it.item.transactionDate!!)?.let {
                    monthName.text = it.month
                    monthDay.text = it.day
                    year.text = it.year
                }

                // The cards are revealed only after their text is set.
                buildIn(
                    AnimModel(binding.topCard, ComponentAnimation.CARD),
                    AnimModel(binding.cvAmount, ComponentAnimation.CARD),
                    AnimModel(binding.cvAmountShadow, ComponentAnimation.CARD),
                    AnimModel(binding.cvTopCardShadow, ComponentAnimation.CARD)
                )

                // There is no else branch, so a status matching none of the three decoded literals
                // leaves the badge as it was. The literals are decoded again on each emission.
                when (it.item.status) {
                    decrypt(charArrayOf(), 10, 90) -> {
                        status.setBackgroundColor(color(R.color.mountain_meadow))
                        status.text = getString(R.string.sent)
                    }
                    decrypt(charArrayOf(), 7, 50) -> {
                        status.setBackgroundColor(color(R.color.pending_yellow))
                        status.text = getString(R.string.pending)
                    }
                    decrypt(charArrayOf(), 8, 84) -> {
                        status.setBackgroundColor(color(R.color.coral))
                        status.text = getString(R.string.failed)
                    }
                }
            }
        }

        launchWhenStarted {
            // Channel events are handled by a DigitalTransactionDetailsFragmentAddObservers31
            // built around this fragment.
            viewModel.channel.collect(DigitalTransactionDetailsFragmentAddObservers31(this@DigitalTransactionDetailsFragment))
        }

        launchWhenStarted {
            // NavigateBack is handled here; every other base event goes to the emit method of a
            // DigitalTransactionDetailsFragmentAddObservers41.
            viewModel.baseEvents.collect {
                when (it) {
                    is BaseViewModel.BaseEvent.NavigateBack -> {
                        navigateBack()
                    }
                    else -> DigitalTransactionDetailsFragmentAddObservers41(this@DigitalTransactionDetailsFragment).emit(it)
                }
            }
        }
    }

    /**
     * Animates out the same six views that were animated in, and `then` runs when the animation
     * finishes.
     */
    override fun buildOutAnimation(shiftForKeyboard: Boolean, then: () -> Unit) {
        buildOut(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(genericButton, ComponentAnimation.GEN_BUTTON),
            AnimModel(binding.topCard, ComponentAnimation.CARD),
            AnimModel(binding.cvAmount, ComponentAnimation.CARD),
            AnimModel(binding.cvAmountShadow, ComponentAnimation.CARD),
            AnimModel(binding.cvTopCardShadow, ComponentAnimation.CARD),
            animate = shiftForKeyboard, onFinished = then
        )
    }

    override fun onBackPress() {
        // Navigation waits until the build-out animation has finished.
        buildOutAnimation { navigateBack() }
    }

    private companion object {
        /**
         * nameFor reads this array to build method names, and each loader reads its element at
         * index 2 as a seed.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Each character passes through the char mapper in decrypt to form the lookup table.
         */
        private val keyTable = charArrayOf()
        /**
         * Its mapped code becomes the table width, which is the row length.
         */
        private const val keySeed = '\u0cf2'

        // Decodes a protected string literal: pairs of characters are looked up in the
        // remapped key table, then every character is unmasked.
        fun decrypt(encoded: CharArray, length: Int, offset: Byte): String {
            // One state object holds the current pair, its rows and columns, and the pair index;
            // it is passed to the reflective locators.
            val state = DigraphState()
            val mapped = CharArray(keyTable.size)
            for (index in keyTable.indices) {
                // The table is rebuilt on every call, with one reflective invocation per key
                // character.
                mapped[index] = invokeCached(1367257159, ::loadCharMapper, keyTable[index].code) as Char
            }
            val table = mapped
            // A table position is row * width + column.
            val width = (invokeCached(1367257159, ::loadCharMapper, keySeed.code) as Char).code

            val decoded = CharArray(length)
            val pairedLength: Int
            // With an odd length, the last character has no partner. It only has the offset
            // removed; for example, with length 5 the pairs start at 0 and 2 and character 4
            // stands alone.
            if (length % 2 != 0) {
                pairedLength = length - 1
                decoded[pairedLength] = (encoded[pairedLength].code - offset).toChar()
            } else {
                pairedLength = length
            }
            if (pairedLength > 1) {
                state.index = 0
                while (state.index < pairedLength) {
                    state.first = encoded[state.index]
                    state.second = encoded[state.index + 1]
                    // Identical characters in a pair skip the table and only have the offset
                    // subtracted.
                    if (state.first == state.second) {
                        decoded[state.index] = (state.first.code - offset).toChar()
                        decoded[state.index + 1] = (state.second.code - offset).toChar()
                    } else {
                        // The row and column fields used by the branches below are set only by
                        // these reflective calls, not in this method. The argument list must match
                        // the 13 parameter types in loadColumnLocator.
                        val column = invokeCached(
                            -171403031, ::loadColumnLocator,
                            state, state, width, state, state, width, state, state, width, state, state, width, state
                        ) as Int
                        if (column == state.secondColumn) {
                            // same column
                            val firstIndex = invokeCached(
                                -269196218, ::loadIndexLocator,
                                state, state, width, width, state, state, width, width, state, width, state
                            ) as Int
                            // For example, width 5 with row 2 and column 3 gives index 13.
                            val secondIndex = state.secondRow * width + state.secondColumn
                            decoded[state.index] = table[firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // same row: shift both columns back by one
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            // Adding width - 1 before the modulo keeps the value non-negative:
                            // column 0 with width 5 becomes (0 + 4) % 5 = 4, wrapping to the last
                            // column.
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            decoded[state.index] = table[state.firstRow * width + state.firstColumn]
                            decoded[state.index + 1] = table[state.secondRow * width + state.secondColumn]
                        } else {
                            // rectangle: swap the columns
                            decoded[state.index] = table[state.firstRow * width + state.secondColumn]
                            // Each character takes the other's column in its own row, so (1,0) and
                            // (3,4) decode from (1,4) and (3,0).
                            decoded[state.index + 1] = table[state.secondRow * width + state.firstColumn]
                        }
                    }
                    // Moves to the next pair.
                    state.index += 2
                }
            }
            for (index in 0 until length) {
                // Every character, including unpaired and identical ones, is XORed with the same
                // fixed mask after the table step.
                decoded[index] = (decoded[index].code xor 0x359a).toChar()
            }
            return String(decoded)
        }

        /**
         * Uses the Method cached under the id, or calls the loader. It is invoked with a null
         * receiver, so it must be static. On failure, the cause of the reflective exception is
         * rethrown so callers see the underlying error.
         */
        private fun invokeCached(id: Int, load: () -> Any, vararg args: Any): Any? {
            try {
                val method = MethodCache.cached(id) ?: load()
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        private fun loadCharMapper(): Any {
            // The three loaders differ only in their fixed arguments, the amount added to the seed
            // (2, 0 or 3) and the parameter types. The types must match the arguments that
            // invokeCached passes.
            val seed = nameBytes[2]
            return MethodCache.load(
                320, 6, 3213.toChar(), -283978279, false,
                nameFor(seed.toInt(), (seed + 2).toByte().toInt(), seed.toShort()),
                arrayOf<Class<*>>(Int::class.java)
            )
        }

        private fun loadColumnLocator(): Any {
            val seed = nameBytes[2]
            return MethodCache.load(
                112, 6, 0.toChar(), 1269103991, false,
                nameFor(seed.toInt(), seed.toInt(), seed.toShort()),
                arrayOf<Class<*>>(
                    Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                    Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                    Any::class.java, Any::class.java, Int::class.java, Any::class.java
                )
            )
        }

        /**
         * There are 11 parameter types, matching the 11 arguments passed in decrypt for the first
         * index.
         */
        private fun loadIndexLocator(): Any {
            val seed = nameBytes[2]
            return MethodCache.load(
                302, 6, 17106.toChar(), 1368916440, false,
                nameFor(seed.toInt(), (seed + 3).toByte().toInt(), seed.toShort()),
                arrayOf<Class<*>>(
                    Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                    Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                    Int::class.java, Any::class.java
                )
            )
        }

        /**
         * Builds last + 1 characters: the first is seed + 117, and each later one subtracts the
         * next nameBytes entry. Each byte is read unsigned, so a byte of -1 becomes character 255.
         */
        private fun nameFor(start: Int, seed: Int, size: Short): String {
            var position = 3 - size * 3
            val last = -(start * 4)
            var value = seed + 117
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                // The position is incremented before use, so the first byte read is at index 4 -
                // size * 3.
                position++
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                index++
                value += -nameBytes[position]
            }
        }
    }

}
