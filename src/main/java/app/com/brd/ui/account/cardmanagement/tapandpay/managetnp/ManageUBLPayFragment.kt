/*
 * Shows one digital payment card, its recent transactions and two actions on it, delete and set as
 * default; each action asks for confirmation in a dialog before it calls the view model.
 * onViewCreated binds the layout, installs the transaction adapter and click listeners, then
 * setObservers subscribes to the view model's card and transaction streams and to its one-off
 * events. Some on-screen text (the success dialog title and card number prefixes) is produced at
 * run time by companion routines. These run enciphered character data through cipher steps that
 * MethodLookup resolves by reflection and caches under integer ids. The binding is only valid
 * between onViewCreated and onDestroyView.
 */
package app.com.brd.ui.account.cardmanagement.tapandpay.managetnp

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.recyclerview.widget.LinearLayoutManager

import app.com.brd.R
import app.com.brd.databinding.FragmentManageUblPayBinding
import app.com.brd.tapandpay.digitization.welrotec.CardDigitization
import app.com.brd.tapandpay.digitization.upi.UPICardEnrollment
import app.com.brd.tapandpay.models.DigitalCard
import app.com.brd.tapandpay.models.TransactionHistory

import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.accountmodels.ATMCard
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.setRoundedCorners
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.visible
import com.veldarex.shared.extensions.setTint
import com.veldarex.shared.extensions.maskCardNumber
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigate
import app.com.brd.utils.extensions.setCardArtByProductType
import com.valdenix.hcesdk.api.Token

import java.lang.reflect.Method

import app.reflect.CharPermuter
import app.reflect.CounterHolder
import app.reflect.MethodLookup

class ManageUBLPayFragment :
    BaseFragmentWithVm<ManageUBLPayViewModel>(R.layout.fragment_manage_ubl_pay, ManageUBLPayViewModel::class.java) {

    companion object {
        /**
         * Passed unchanged to every per-character step in decodeStream, and also, after an xor
         * with a second constant, used as the seed of the initial CharPermuter.permute call.
         */
        private const val STREAM_KEY = 7531343031148664538L
        /**
         * Add keys go through mixKey before they enter the round mix, while round keys are passed
         * to the resolved step as raw char codes.
         */
        private const val FIRST_ADD_KEY = '\u631d'
        private const val FIRST_ROUND_KEY = '\udeb4'
        private const val SECOND_ADD_KEY = '\ubd9d'
        private const val SECOND_ROUND_KEY = '\u18c2'

        /**
         * Same roles as the four keys above, but read only by decodeEventPairs, so the event
         * dialog text uses its own key set.
         */
        private const val EVENT_FIRST_ADD_KEY = '\u4994'
        private const val EVENT_FIRST_ROUND_KEY = '\u1082'
        private const val EVENT_SECOND_ADD_KEY = '\u58ab'
        private const val EVENT_SECOND_ROUND_KEY = '\uf33f'

        /**
         * Difference tables read by lookupName and eventLookupName, each entry subtracted from the
         * running byte value when a name is longer than one byte.
         */
        private val NAME_TABLE = byteArrayOf()
        private val EVENT_NAME_TABLE = byteArrayOf()

        // Rethrows the underlying cause of a failed reflective call.
        private inline fun <T> rethrowingCause(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        /**
         * Converting to Char keeps only the low 16 bits, so the result equals the key's code xor
         * the constant's low 16 bits and always lies in 0..65535.
         */
        private fun mixKey(key: Char): Int = (key.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code

        // Builds the name of a cipher step that MethodLookup resolves.
        private fun lookupName(b: Byte, s: Short, b1: Byte): String {
            // The array holds 1 - 3*s bytes and the loop returns once pos reaches -3*s; with s =
            // 0, as in every call here, one byte (b1*3 + 67) is written and the method returns
            // before NAME_TABLE is read.
            val scaled = s * 3
            var value = b1 * 3 + 67
            var index = 3 - b * 2
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var pos = 0
            while (true) {
                index++
                bytes[pos] = value.toByte()
                val next = pos + 1
                // Bytes are read as ISO-8859-1, which maps each byte to exactly one character, so
                // the name has as many characters as the array has bytes.
                if (pos == last) return String(bytes, Charsets.ISO_8859_1)
                value += -NAME_TABLE[index]
                pos = next
            }
        }

        // Builds the name of a cipher step that MethodLookup resolves for the event dialogs.
        private fun eventLookupName(count: Int, start: Int, seed: Byte): String {
            // The name has count*2 + 1 bytes; with count = 0, as in every call here, the single
            // byte 121 - seed*3 is written and the loop returns before EVENT_NAME_TABLE is read.
            val last = count * 2
            var index = 4 - start * 3
            var value = 121 - seed * 3
            val bytes = ByteArray(last + 1)
            var pos = -1
            while (true) {
                pos++
                bytes[pos] = value.toByte()
                if (pos == last) return String(bytes, Charsets.ISO_8859_1)
                value += -EVENT_NAME_TABLE[index]
                index++
            }
        }

        // Restores an enciphered string whose characters are decoded one by one from the fifth on.
        private fun decodeStream(offset: Int, data: CharArray): String {
            // The permuted array starts with four key characters; each later character is xored
            // with key character pos % 4 and then replaced by the resolved step's output.
            val permuter = CharPermuter()
            val chars = CharPermuter.permute(STREAM_KEY xor 0xda446ec43d8e9a58uL.toLong(), data, offset)
            // Starting at 4 skips the key characters, and offset gives each later character's
            // position counted from the first payload character (position 4 gives offset 0).
            permuter.position = 4
            while (permuter.position < chars.size) {
                permuter.offset = permuter.position - 4
                val target = permuter.position
                val mixed = (chars[permuter.position].code xor chars[permuter.position % 4].code).toLong()
                val relative = permuter.offset.toLong()
                val key = STREAM_KEY
                chars[target] = rethrowingCause {
                    // The step is looked up by id first; only on a miss is it loaded with its name
                    // and a (long, long, long) signature, matching the three longs passed below.
                    val method = (MethodLookup.cached(-212998403) ?: run {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        MethodLookup.load(
                            106 - (KeyEvent.getMaxKeyCode() shr 16),
                            6 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            (53785 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar(),
                            1294041955, false, lookupName(0, 0, 0),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!
                            )
                        )
                    }) as Method
                    method.invoke(null, mixed, relative, key) as Char
                }
                // This loop never changes permuter.position itself; it only moves on when this
                // step, called with the permuter, advances the position.
                rethrowingCause {
                    val method = (MethodLookup.cached(1863778244) ?: MethodLookup.load(
                        KeyEvent.normalizeMetaState(0) + 60,
                        6 - Color.argb(0, 0, 0, 0),
                        (ExpandableListView.getPackedPositionGroup(0L) + 43249).toChar(),
                        -780494246, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )) as Method
                    method.invoke(null, permuter, permuter)
                }
            }
            // The four key characters are dropped, so the result has chars.size - 4 characters and
            // the permuted array must hold at least four.
            return String(chars, 4, chars.size - 4)
        }

        // Restores an enciphered string stored as pairs of characters, each pair run through 16 rounds.
        private fun decodePairs(length: Int, data: CharArray): String {
            // CounterHolder carries the read position so the resolved advance step at the end of
            // each pass can move it.
            val counter = CounterHolder()
            val decoded = CharArray(data.size)
            counter.index = 0
            val pair = CharArray(2)
            // Each pass reads data[index] and data[index + 1], so data must have an even length or
            // the second read goes past the end.
            while (counter.index < data.size) {
                pair[0] = data[counter.index]
                pair[1] = data[counter.index + 1]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, so every
                // round mixes with a different value.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = pair[1]
                    val left = pair[0]
                    // The left half, shifted and offset by the mixed add key and the running sum,
                    // forms the mix that changes the right half; the resolved step also gets the
                    // unsigned left >> 5 and the first round key.
                    val leftMix = (left.code + sum) xor ((left.code shl 4) + mixKey(FIRST_ADD_KEY))
                    val leftShift = left.code ushr 5
                    val firstRoundKey = FIRST_ROUND_KEY
                    val newRight = rethrowingCause {
                        val method = (MethodLookup.cached(-1840227751) ?: MethodLookup.load(
                            392 - ExpandableListView.getPackedPositionGroup(0L),
                            10 - TextUtils.getCapsMode("", 0, 0),
                            ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 52783).toChar(),
                            742145991, false, lookupName(0, 0, 0x11),
                            arrayOf<Class<*>>(
                                Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!
                            )
                        )) as Method
                        method.invoke(null, right.code, leftMix, leftShift, firstRoundKey.code) as Char
                    }
                    // The new right half is stored before the second mix is computed, because the
                    // left half is updated from this new value, not the old one.
                    pair[1] = newRight
                    val currentLeft = pair[0]
                    val rightMix = (newRight.code + sum) xor ((newRight.code shl 4) + mixKey(SECOND_ADD_KEY))
                    val rightShift = newRight.code ushr 5
                    val secondRoundKey = SECOND_ROUND_KEY
                    // Both halves use the same cached step id (-1840227751) and a four-int
                    // signature; only the inputs and the round key differ.
                    pair[0] = rethrowingCause {
                        val method = (MethodLookup.cached(-1840227751) ?: run {
                            val elapsed = SystemClock.elapsedRealtimeNanos()
                            MethodLookup.load(
                                (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 391,
                                Drawable.resolveOpacity(0, 0) + 10,
                                ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 52783).toChar(),
                                742145991, false, lookupName(0, 0, 0x11),
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!
                                )
                            )
                        }) as Method
                        method.invoke(null, currentLeft.code, rightMix, rightShift, secondRoundKey.code) as Char
                    }
                    sum -= 40503
                    round++
                }
                // The pair is written back at the same positions it was read from, so the output
                // keeps the input's length and order.
                decoded[counter.index] = pair[0]
                decoded[counter.index + 1] = pair[1]
                // As in decodeStream, counter.index is not advanced in this method; the loop moves
                // on only when this step, called with the counter, changes it.
                rethrowingCause {
                    val method = (MethodLookup.cached(874239138) ?: run {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        MethodLookup.load(
                            408 - (ViewConfiguration.getTouchSlop() shr 8),
                            6 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                            -1971867332, false, lookupName(0, 0, 0x12),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }) as Method
                    method.invoke(null, counter, counter)
                }
            }
            // Only the first length characters are returned, so a length below data.size cuts off
            // trailing characters and one above it throws.
            return String(decoded, 0, length)
        }

        // Same pair cipher as decodePairs, with the keys used for the event dialogs.
        private fun decodeEventPairs(length: Int, data: CharArray): String {
            // Identical control flow to decodePairs; only the four event keys and the resolved
            // step names differ, and the two share the cached ids.
            val counter = CounterHolder()
            val decoded = CharArray(data.size)
            counter.index = 0
            val pair = CharArray(2)
            while (counter.index < data.size) {
                pair[0] = data[counter.index]
                pair[1] = data[counter.index + 1]
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = pair[1]
                    val left = pair[0]
                    val leftMix = (left.code + sum) xor ((left.code shl 4) + mixKey(EVENT_FIRST_ADD_KEY))
                    val leftShift = left.code ushr 5
                    val firstRoundKey = EVENT_FIRST_ROUND_KEY
                    val newRight = rethrowingCause {
                        val method = (MethodLookup.cached(-1840227751) ?: run {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            MethodLookup.load(
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 392,
                                10 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                (KeyEvent.keyCodeFromString("") + 52783).toChar(),
                                742145991, false, eventLookupName(0, 0, 1),
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!
                                )
                            )
                        }) as Method
                        method.invoke(null, right.code, leftMix, leftShift, firstRoundKey.code) as Char
                    }
                    pair[1] = newRight
                    val currentLeft = pair[0]
                    val rightMix = (newRight.code + sum) xor ((newRight.code shl 4) + mixKey(EVENT_SECOND_ADD_KEY))
                    val rightShift = newRight.code ushr 5
                    val secondRoundKey = EVENT_SECOND_ROUND_KEY
                    pair[0] = rethrowingCause {
                        val method = (MethodLookup.cached(-1840227751) ?: MethodLookup.load(
                            392 - KeyEvent.normalizeMetaState(0),
                            TextUtils.indexOf("", '0', 0, 0) + 11,
                            (52783 - Color.green(0)).toChar(),
                            742145991, false, eventLookupName(0, 0, 1),
                            arrayOf<Class<*>>(
                                Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!
                            )
                        )) as Method
                        method.invoke(null, currentLeft.code, rightMix, rightShift, secondRoundKey.code) as Char
                    }
                    sum -= 40503
                    round++
                }
                decoded[counter.index] = pair[0]
                decoded[counter.index + 1] = pair[1]
                rethrowingCause {
                    val method = (MethodLookup.cached(874239138) ?: MethodLookup.load(
                        Process.getGidForName("") + 409,
                        Process.getGidForName("") + 7,
                        (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                        -1971867332, false, eventLookupName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )) as Method
                    method.invoke(null, counter, counter)
                }
            }
            // Returns the first length decoded characters, with the same even-length and bounds
            // rules as decodePairs.
            return String(decoded, 0, length)
        }
    }

    /**
     * Throws if read before onViewCreated or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding
        get() = _binding!!

    private var _binding: FragmentManageUblPayBinding? = null

    /**
     * Assigned in onViewCreated before the observers start, so setTransactions can always submit
     * to it.
     */
    private lateinit var adapter: TransactionHistoryTNPAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTitleSubtitle(getString(R.string.manage_ubl_pay))
        _binding = FragmentManageUblPayBinding.bind(view)
        adapter = TransactionHistoryTNPAdapter()
        binding.run {
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            // Single-click listeners keep repeated taps from opening several confirmation dialogs
            // at once.
            deleteCard.setSingleClickListener { onDeleteCardClicked(it) }
            setDefault.setSingleClickListener { onSetDefaultClicked(it) }
        }
        setObservers()
    }

    private fun onDeleteCardClicked(view: View) {
        // Deletion is only requested after the user confirms in the delete dialog.
        DialogBox.delete { onDeleteConfirmed(it) }.show(childFragmentManager)
    }

    private fun onDeleteConfirmed(view: View) {
        getViewModel.onDeleteClicked()
    }

    private fun onSetDefaultClicked(view: View) {
        // The positive button passes requireView(), which throws if the fragment's view is already
        // gone when the button is pressed.
        DialogBox.okCancel(
            message = getString(R.string.set_default_digital_card_msg),
            onPositiveClick = { onSetDefaultConfirmed(requireView()) }
        ).show(childFragmentManager)
    }

    private fun onSetDefaultConfirmed(view: View) {
        getViewModel.onDefaultClicked()
    }

    private fun setObservers() {
        getViewModel.run {
            // Both observers are tied to viewLifecycleOwner, so updates stop arriving once the
            // view is destroyed.
            card.observe(viewLifecycleOwner) { setCardInfo(it) }
            transactionHistory.observe(viewLifecycleOwner) { setTransactions(it) }

            // Events are collected only while the fragment is started, so dialogs are not shown to
            // a fragment that is in the background.
            launchWhenStarted {
                baseEvents.collect { handleEvent(it) }
            }
        }
    }

    private fun handleEvent(event: BaseViewModel.BaseEvent) {
        // Only error and success messages are handled; every other BaseEvent is dropped here.
        when (event) {
            is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                DialogBox.ok(msg = event.msg) { }.show(childFragmentManager)
            }

            is BaseViewModel.BaseEvent.ShowSuccessMessage -> {
                // Success uses a title decoded from the event cipher, and confirming it navigates
                // back to the card management graph.
                DialogBox.ok(
                    msg = event.msg,
                    title = decodeEventPairs(23 - (Process.myTid() shr 22), charArrayOf()).intern(),
                    onClick = { onSuccessConfirmed(it) }
                ).show(childFragmentManager)
            }

            else -> {
                // ignore
            }
        }
    }

    private fun onSuccessConfirmed(it: View) = navigate(R.id.account_card_management_graph)

    private fun setCardInfo(card: ATMCard.Card) {
        binding.componentAtmCard.run {
            // Zero radii on all four corners make the card image square-cornered in this view.
            this.card.setRoundedCorners(0f, 0f, 0f, 0f)
            cardHolderName.gone()
            cardType.gone()
            // cardNo is force-unwrapped, so a card with no number throws here.
            cardNumber.text = card.cardNo!!.maskCardNumber(ATMCard.MaskType.LEFT)
            // Platinum cards get a fixed background; any other card needs a non-null productType
            // to choose its card art.
            if (card.isPlatinumMasterCard)
                gradientView.setBackgroundResource(R.drawable.mc_ubl_pd)
            else
                gradientView.setCardArtByProductType(card.productType!!)
            cardLogo.gone()

            // A default card shows the default NFC indicator, and a digitized non-default card
            // shows the NFC icon tinted white; in any other case the icon's visibility is left
            // unchanged.
            if (card.isDefault) {
                nfcIcon.visible()
                nfcIcon.setImageResource(R.drawable.ic_icon_nfc_default_indicator)
            } else if (card.isDigitized) {
                nfcIcon.visible()
                nfcIcon.setTint(R.color.white)
            }
        }

        // The set-default button is only ever made visible here and is never hidden, so it relies
        // on its layout default for default cards.
        if (card.isDefault.not())
            binding.setDefault.visible()

        // UnionPay cards are looked up by tokenId and all others by card number; in both cases the
        // result fills in the digital card number when the callback runs.
        if (card.isUnionPayCard) {
            UPICardEnrollment.findDigitizedCard(card.tokenId!!) { token ->
                setTokenNumber(binding, token)
            }
        } else {
            CardDigitization.findDigitizedCard(card.cardNo!!) { digitalCard ->
                setDigitalCardNumber(card, binding, digitalCard)
            }
        }
    }

    private fun setTokenNumber(binding: FragmentManageUblPayBinding, token: Token) {
        // The token's masked PAN is masked again from the left before the decoded prefix is placed
        // in front of it.
        val maskedPan = token.maskedTokenPan.maskCardNumber(ATMCard.MaskType.LEFT)
        val prefix = decodeStream(-1 - KeyEvent.getModifierMetaStateMask().toByte(), charArrayOf()).intern()
        binding.digitalCardNumber.text = "$prefix$maskedPan"
    }

    private fun setDigitalCardNumber(card: ATMCard.Card, binding: FragmentManageUblPayBinding, digitalCard: DigitalCard?) {

        // the prefix depends on which marker the product type contains, if any
        var prefix = decodePairs(2 - (Process.myTid() shr 22), charArrayOf('\u7a8f', '\u84d0')).intern()
        // The first decoded prefix is kept only if productType contains the first marker;
        // otherwise the second marker is tried, and if neither matches the prefix stays empty.
        val firstMarker = decodePairs((Process.myPid() shr 22) + 2, charArrayOf('\u7a8f', '\u84d0')).intern()
        if (!card.productType!!.contains(firstMarker)) {
            prefix = ""
            val secondPrefix = decodeStream(TextUtils.indexOf("", "", 0), charArrayOf()).intern()
            val secondMarker = decodeStream(ViewConfiguration.getEdgeSlop() shr 16, charArrayOf()).intern()
            if (card.productType!!.contains(secondMarker))
                prefix = secondPrefix
        }

        // This is null when there is no digital card, no details or no last four digits, and the
        // string template then shows "null" in its place.
        val maskedDigits = digitalCard?.details?.lastFourDigitsOfDPAN?.maskCardNumber(ATMCard.MaskType.LEFT)
        val separator = decodeStream(Process.myTid() shr 22, charArrayOf()).intern()
        binding.digitalCardNumber.text = "$prefix$separator$maskedDigits"
    }

    private fun setTransactions(list: List<TransactionHistory?>?) {
        // The list is submitted before the null check below, so the adapter gets the list even
        // when the force-unwrap that follows throws.
        adapter.submitList(list)
        // The recent-transactions label is shown for a non-empty list but never hidden again for
        // an empty one.
        if (list!!.isNotEmpty())
            binding.lblRecentTransaction.visible()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the view references, so the fragment does not hold destroyed
        // views while it stays in the back stack.
        _binding = null
    }
}
