/*
 * Shows the user's cards in a horizontal list that snaps to the start edge, and shows the details
 * of the card that is fully visible at that edge in a panel below it. onViewCreated builds the
 * adapter and scroll listener. It starts the entry animation and passes the card request and
 * observer setup to buildIn's trailing lambda. listOfCards decides whether the list or the empty
 * "request card" prompt is shown, and selectedCard fills the details panel for three kinds of
 * card. Forward navigation and back presses both play the exit animation before leaving. Several
 * labels and placeholders in the panel come from two companion decoders that call helpers obtained
 * through MethodLookup.
 */
package app.com.brd.ui.account.cardmanagement.display

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Bundle
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.R
import app.com.brd.data.adapters.ATMCardsAdapter
import app.com.brd.data.models.creditcardpinchangemodels.CreditCardModel
import app.com.brd.data.models.creditcardpinchangemodels.GetCreditCardList
import app.com.brd.databinding.FragmentDisplayCardsBinding
import app.com.brd.utils.GravitySnapHelper
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setBottomNavSelection
import app.com.brd.utils.extensions.setCardIconByStatus
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.data.model.accountmodels.ATMCard
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.cardDateFormat
import com.veldarex.shared.extensions.findHeight
import com.veldarex.shared.extensions.getGenericButton
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.isUBLWiz
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showGenericButton
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.toDateFormat
import com.veldarex.shared.extensions.visible
import java.lang.reflect.Method
import kotlin.math.sign
import app.reflect.IntHolder
import reflect.MethodLookup
import app.reflect.ParsedFields

/**
 * Screen tied to DisplayCardsViewModel through BaseFragmentWithVm, using the
 * fragment_display_cards layout. Its binding is valid only between onViewCreated and
 * onDestroyView.
 */
class DisplayCardsFragment : BaseFragmentWithVm<DisplayCardsViewModel>(
    layoutRes = R.layout.fragment_display_cards, DisplayCardsViewModel::class.java
) {


    /**
     * Backing field for the view binding. It is set in onViewCreated and cleared in onDestroyView,
     * so the fragment does not keep a destroyed view tree.
     */
    private var _binding: FragmentDisplayCardsBinding? = null
    /**
     * Assigned in onViewCreated before the RecyclerView and the observers use it. Reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: ATMCardsAdapter
    /**
     * Non-null accessor. It throws a NullPointerException if read after onDestroyView has cleared
     * _binding, for example from a late callback.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setBottomNavSelection(0)

        showTitleSubtitle(getString(R.string.my_cards))

        // Binds to the view the base class has already inflated from layoutRes, instead of
        // inflating a second copy.
        _binding = FragmentDisplayCardsBinding.bind(view)

        // Each of the three callbacks only forwards the clicked item to the view model. Click
        // handling and state stay outside the adapter.
        adapter = ATMCardsAdapter(onCardClicked = {
            getViewModel.onCardClicked(it)
        }, onActivateCardClicked = {
            getViewModel.onActivateCardClicked(it)
        }, onLockUnlockClicked = {
            getViewModel.onLockUnlockClicked(it)
        })

        // Sets up the empty-state component. Its button leads to the same request-card destination
        // as the generic button shown when cards exist.
        binding.compAdd.addTopUp.text = getString(R.string.request_card)
        binding.compAdd.tvAddMessage.text = getString(R.string.request_your_card_to_appear_here)
        binding.compAdd.addTopUp.setSingleClickListener {
            navigateNext(DisplayCardsFragmentDirections.actionDisplayCardsFragmentToRequestCardFragment())
        }
        binding.recyclerView.apply {
            // Horizontal and not reversed, so position 0 is the card at the start edge.
            val manager = LinearLayoutManager(this@DisplayCardsFragment.requireContext(), LinearLayoutManager.HORIZONTAL, false)
            layoutManager = manager
            adapter = this@DisplayCardsFragment.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only a completely visible item counts. While two cards are each half on
                    // screen, the call returns NO_POSITION and the current selection stays
                    // unchanged. Once card 1 settles fully at the start, position 1 is reported.
                    val position = manager.findFirstCompletelyVisibleItemPosition()
                    if (position != RecyclerView.NO_POSITION) {
                        // Runs on every scroll callback, so the view model can receive the same
                        // position many times in a row.
                        getViewModel.onCardSelected(position)
                    }
                }
            })
        }
        // Snapping to the start edge matches the first-completely-visible rule above. The card
        // that comes to rest at the start is therefore the one sent to onCardSelected.
        GravitySnapHelper(Gravity.START).attachToRecyclerView(binding.recyclerView)


        // Plays the entry animation for the heading, generic button and card root. Loading and
        // observer setup are inside the trailing lambda, so they run only when buildIn invokes it.
        buildIn(animModels = arrayOf(
            AnimModel(view = this@DisplayCardsFragment.getHeading(), animType = ComponentAnimation.HEADING),
            AnimModel(view = this@DisplayCardsFragment.getGenericButton(), animType = ComponentAnimation.GEN_BUTTON),
            AnimModel(view = binding.clRoot, animType = ComponentAnimation.CARD)
        )) {
            // Requests the cards. The results reach the screen through listOfCards, which
            // addObservers watches.
            getViewModel.getATMCards()
            addObservers()

        }
        // Back presses first play the exit animation and only navigate back from its completion
        // callback.
        this@DisplayCardsFragment.registerBackPress {
            buildOutAnimation {
                navigateBack()

            }
        }

    }


    /**
     * Watches listOfCards with the view lifecycle and collects one-off screen events while the
     * fragment is started. It is called only from the entry animation lambda in onViewCreated.
     */
    private fun addObservers() {
        getViewModel.listOfCards.observe(viewLifecycleOwner) {
            // Null and empty lists are treated the same way: both lead to the empty prompt in the
            // else branch.
            if (!it.isNullOrEmpty()) {
                adapter.submitList(it)
                binding.componentCardDetails.root.visible()
                // Replays the card animation on clRoot inside the findHeight callback, after the
                // list has been filled.
                binding.recyclerView.findHeight {
                    buildIn(
                        animModels = arrayOf(
                            AnimModel(
                                view = binding.clRoot,
                                animType = ComponentAnimation.CARD
                            )
                        )
                    )
                }
                // The selected item is checked against three types. Any other value matches no
                // branch and leaves the panel's texts as they were.
                getViewModel.selectedCard.observe(viewLifecycleOwner, {
                    binding.componentCardDetails.apply {
                        when (it) {
                            is AccountInfo -> {
                                // Debit-style account entries show the linked-account row. The
                                // status text is always the same decoded string, whatever the
                                // account holds.
                                layoutLinkedAccount.visible()
                                cardStatus.text = decodeCardText(
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 32,
                                    (Gravity.getAbsoluteGravity(0, 0) + 5844).toChar(),
                                    View.MeasureSpec.getMode(0) + 1
                                ).intern()
                                // For accounts where isUBLWiz() is true, a decoded text replaces
                                // the account number. Otherwise accountNo is shown as is.
                                linkedAccount.text = if (it.isUBLWiz()) decodeCardText(
                                    32 - (android.os.Process.myPid() shr 22),
                                    (Color.blue(0) + 5844).toChar(),
                                    1 - TextUtils.getTrimmedLength("")
                                ).intern() else it.accountNo
                                // An exactly empty expiryDate shows a decoded placeholder. Any
                                // other value is formatted by cardDateFormat(false).
                                expiryDate.text =
                                    if (it.expiryDate == "") decodeCardText(
                                        View.resolveSize(0, 0) + 32,
                                        (5844 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                                        1 - View.combineMeasuredStates(0, 0)
                                    ).intern() else it.expiryDate.cardDateFormat(
                                        false
                                    )
                            }
                            is ATMCard.Card -> {
                                layoutLinkedAccount.visible()
                                // orEmpty turns a null status into an empty string, so ifEmpty
                                // supplies the decoded fallback for both null and empty.
                                cardStatus.text = it.status.orEmpty().ifEmpty {
                                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                    decodeCardText(
                                        elapsedRealtimeNanos.sign - 1,
                                        (android.os.Process.myTid() shr 22).toChar(),
                                        TextUtils.indexOf("", '0') + 11
                                    ).intern()
                                }

                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                // Decoded on every selection of this card type, but used only when
                                // the formatted expiry comes back empty.
                                val placeholder = decodeCardText(
                                    TextUtils.indexOf("", '0', 0) + 11,
                                    ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 30229).toChar(),
                                    TextUtils.indexOf("", '0', 0, 0) + 5
                                ).intern()
                                // The elvis operator covers only null. An empty accountNo is shown
                                // as an empty string, not as the decoded text.
                                linkedAccount.text = it.accountNo ?: decodeCardText(
                                    TextUtils.indexOf("", "") + 10,
                                    (30230 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                                    3 - TextUtils.indexOf("", '0', 0, 0)
                                ).intern()
                                // An empty result from cardDateFormat, whatever caused it, is
                                // replaced by the placeholder decoded above.
                                expiryDate.text = it.expiryDate.cardDateFormat(false).ifEmpty { placeholder }
                                // When pendingStatus equals this decoded value, the in-process
                                // icon is shown whatever status says. Otherwise the icon follows
                                // status, with null treated as empty.
                                if (it.pendingStatus == decodeCardText(
                                        14 - Gravity.getAbsoluteGravity(0, 0),
                                        View.getDefaultSize(0, 0).toChar(),
                                        18 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                                    ).intern()
                                ) {
                                    iconStatus.setImageResource(R.drawable.ic_icon_in_process_card)
                                } else {
                                    iconStatus.setCardIconByStatus(it.status.orEmpty())
                                }
                            }
                            is GetCreditCardList.GnbCreditCardList -> {
                                // The linked-account row is hidden for credit cards, although
                                // linkedAccount is still given a text below.
                                layoutLinkedAccount.gone()
                                val expStatus = it.expStatus
                                // expStatus is compared with two decoded values in order and the
                                // first match sets the label. A null or any other value falls to
                                // the else branch.
                                if (expStatus == decodeCardText(
                                        33 - Gravity.getAbsoluteGravity(0, 0),
                                        (KeyEvent.normalizeMetaState(0) + 3481).toChar(),
                                        1 - (ViewConfiguration.getTapTimeout() shr 16)
                                    ).intern()
                                ) {
                                    cardStatus.text = decodeCardText(
                                        33 - TextUtils.lastIndexOf("", '0', 0),
                                        (51614 - TextUtils.getOffsetBefore("", 0)).toChar(),
                                        6 - TextUtils.getTrimmedLength("")
                                    ).intern()
                                } else if (expStatus == decodePairText(
                                        (-16777186 - Color.rgb(0, 0, 0)).toByte(),
                                        SystemClock.uptimeMillis().sign,
                                        charArrayOf('\u35fc')
                                    ).intern()
                                ) {
                                    // Label for the second matching expStatus value.
                                    cardStatus.text = decodePairText(
                                        (ImageFormat.getBitsPerPixel(0) + 83).toByte(),
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 9,
                                        charArrayOf()
                                    ).intern()
                                } else {
                                    // Fallback label for any expStatus that matched neither
                                    // decoded value, including null.
                                    cardStatus.text = decodeCardText(
                                        40 - KeyEvent.keyCodeFromString(""),
                                        (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                                        6 - View.getDefaultSize(0, 0)
                                    ).intern()

                                }
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                // Sets the text of the row hidden above, so it only appears if
                                // another branch makes the row visible again.
                                linkedAccount.text = decodeCardText(
                                    32 - View.combineMeasuredStates(0, 0),
                                    (globalActionKeyTimeout.sign + 5843).toChar(),
                                    1 - View.MeasureSpec.getSize(0)
                                ).intern()
                                // A null expDateFormatted becomes an empty string before
                                // conversion between two decoded patterns. If toDateFormat returns
                                // null, the whole chain is null and expiryDate gets a null text.
                                // Otherwise dropLast(2) removes the last two characters and a
                                // decoded suffix is appended: for example "abcdef" becomes "abcd"
                                // plus the suffix.
                                expiryDate.text = it.expDateFormatted.orEmpty().toDateFormat(
                                    decodePairText(
                                        (83 - android.os.Process.getGidForName("")).toByte(),
                                        KeyEvent.getDeadChar(0, 0) + 8,
                                        charArrayOf()
                                    ).intern(),
                                    decodePairText(
                                        (115 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toByte(),
                                        9 - View.MeasureSpec.getMode(0),
                                        charArrayOf()
                                    ).intern()
                                )?.dropLast(2)?.let { date ->
                                    date + decodeCardText(
                                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 46,
                                        (KeyEvent.getDeadChar(0, 0) + 7764).toChar(),
                                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 2
                                    ).intern()
                                }
                            }
                        }
                    }
                })
                // The generic request-card button appears only when cards exist. In the empty
                // state, the compAdd button fills that role.
                showGenericButton(getString(R.string.request_card)) {
                    navigateNext(DisplayCardsFragmentDirections.actionDisplayCardsFragmentToRequestCardFragment())
                }
                buildIn(animModels = arrayOf(
                    AnimModel(view = getGenericButton(), animType = ComponentAnimation.GEN_BUTTON)
                ))

                // Hides the empty prompt, since the list now has cards.
                binding.compAdd.root.gone()
            } else {
                // submitList(null) clears the adapter. This branch does not change the visibility
                // of componentCardDetails.
                adapter.submitList(null)
                binding.compAdd.root.visible()
                buildIn(
                    animModels = arrayOf(
                        AnimModel(view = binding.compAdd.root, animType = ComponentAnimation.CARD)
                    )
                )
            }
        }

        // Events are collected while the view is at least started. The collector is handed this
        // fragment so it can act on the screen.
        launchWhenStarted {
            getViewModel.displayCardsEvents.collect(DisplayCardsEventCollector(this@DisplayCardsFragment))
        }


    }

    /**
     * Plays the exit animation in the forward direction and navigates only in its completion
     * callback. Both request-card buttons use it.
     */
    fun navigateNext(directions: NavDirections) {
        buildOutAnimation(true) {
            findNavController().navigate(directions)
        }
    }

    /**
     * Exit order is card, button, heading, the reverse of the entry order in onViewCreated.
     * isForward and onFinished pass straight through to buildOut.
     */
    override fun buildOutAnimation(isForward: Boolean, onFinished: () -> Unit) {
        buildOut(
            arrayListOf(
                AnimModel(view = binding.clRoot, animType = ComponentAnimation.CARD),
                AnimModel(view = getGenericButton(), animType = ComponentAnimation.GEN_BUTTON),
                AnimModel(view = getHeading(), animType = ComponentAnimation.HEADING)
            ), isForward, onFinished
        )
    }

    /**
     * Resets the selection to position 0 and clears the view model's data before dropping the
     * binding. A recreated view therefore starts from the first card and reloads through
     * getATMCards.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        getViewModel.onCardSelected(0)
        getViewModel.clearData()
        _binding = null
    }

    // Strings of this screen are kept encoded and decoded at runtime through reflectively loaded helpers.
    private companion object {
        /**
         * Source bytes read by methodName. Its size is also passed as the seed for the advance
         * helper's name.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Encoded characters. decodeCardText reads a window of it starting at start.
         */
        private val cardTextTable = charArrayOf()
        /**
         * Fixed key passed, together with each character and its index, to the mix helper.
         */
        private val cardTextKey = -2432239236536559137L
        /**
         * Square character grid. decodePairText maps it through the char helper and then indexes
         * it row-major.
         */
        private val pairTable = charArrayOf()
        /**
         * Encoded grid width. It is converted through the same char helper before use.
         */
        private val pairTableWidth = '\u0cf2'

        /**
         * Casts to Method and invokes with a null receiver, so only static targets work. A
         * non-Method argument throws ClassCastException. Exceptions thrown by the target arrive
         * wrapped in InvocationTargetException.
         */
        private fun invokeStatic(method: Any?, vararg args: Any?): Any? = (method as Method).invoke(null, *args)

        /**
         * Decodes length characters from cardTextTable starting at start. The first pass maps each
         * character through a value helper and then a mix helper that also receives its index,
         * cardTextKey and key. The second pass narrows each Long to a Char. For example, start 10
         * and length 3 read entries 10, 11 and 12. Each helper is first looked up with
         * MethodLookup.find and loaded only when that returns null.
         */
        private fun decodeCardText(start: Int, key: Char, length: Int): String {
            try {
                // The loop index lives in an IntHolder moved by a reflective helper. Each loop
                // ends only when that helper raises cursor.value to length.
                val cursor = IntHolder()
                val values = LongArray(length)
                cursor.value = 0
                while (cursor.value < length) {
                    val position = cursor.value
                    val encoded = cardTextTable[start + position]
                    var valueMethod = MethodLookup.find(-723015336)
                    if (valueMethod == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        valueMethod = MethodLookup.load(
                            zoomControlsTimeout.sign + 111,
                            5 - ImageFormat.getBitsPerPixel(0),
                            (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                            1787546822, false, methodName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    // The helper's result must be a Long, or the cast throws.
                    val value = invokeStatic(valueMethod, encoded.code) as Long
                    var mixMethod = MethodLookup.find(-1106379734)
                    if (mixMethod == null) {
                        mixMethod = MethodLookup.load(
                            535 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            Color.alpha(0) + 3,
                            (-1 - android.os.Process.getGidForName("")).toChar(),
                            6396340, false, methodName(0, 0, 2),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    // The result is stored at the current index, so values ends up in the same
                    // order as the source characters.
                    values[position] = invokeStatic(mixMethod, value, position.toLong(), cardTextKey, key.code) as Long
                    var advanceMethod = MethodLookup.find(-1087935850)
                    if (advanceMethod == null) {
                        advanceMethod = MethodLookup.load(
                            TextUtils.indexOf("", '0') + 415,
                            TextUtils.indexOf("", "") + 10,
                            TextUtils.getTrimmedLength("").toChar(),
                            21696264, false, methodName(0, 0, nameBytes.size.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    // The same holder is passed in both argument slots.
                    invokeStatic(advanceMethod, cursor, cursor)
                }
                val chars = CharArray(length)
                // The second pass restarts the shared cursor from zero.
                cursor.value = 0
                while (cursor.value < length) {
                    // toInt().toChar() keeps only the low 16 bits of each mixed value.
                    chars[cursor.value] = values[cursor.value].toInt().toChar()
                    var advanceMethod = MethodLookup.find(-1087935850)
                    if (advanceMethod == null) {
                        advanceMethod = MethodLookup.load(
                            AndroidCharacter.getMirror('0').code + 366,
                            10 - (ViewConfiguration.getTouchSlop() shr 8),
                            (android.os.Process.getGidForName("") + 1).toChar(),
                            21696264, false, methodName(0, 0, nameBytes.size.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    invokeStatic(advanceMethod, cursor, cursor)
                }
                return String(chars)
            } catch (e: Throwable) {
                // Unwraps one level, so callers see the helper's own exception rather than
                // InvocationTargetException. An exception with no cause is rethrown unchanged.
                throw e.cause ?: e
            }
        }

        /**
         * Decodes length characters from encoded, two at a time, against the grid in pairTable. A
         * pair of equal characters is only shifted. Other pairs are located in the grid and
         * replaced by a same-column, same-row or rectangle rule. An odd final character is only
         * shifted. Every result character is then XORed with 0x359a.
         */
        private fun decodePairText(shift: Byte, length: Int, encoded: CharArray): String {
            try {
                val cursor = ParsedFields()
                var table = pairTable
                // Builds a mapped copy of the grid, so pairTable itself is never changed.
                val mapped = CharArray(table.size)
                for (index in table.indices) {
                    var charMethod = MethodLookup.find(1367257159)
                    if (charMethod == null) {
                        charMethod = MethodLookup.load(
                            TextUtils.indexOf("", '0') + 321,
                            6 - Gravity.getAbsoluteGravity(0, 0),
                            (3213 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                            -283978279, false, methodName(0, 0, 0xe),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    mapped[index] = invokeStatic(charMethod, table[index].code) as Char
                }
                table = mapped
                var widthMethod = MethodLookup.find(1367257159)
                if (widthMethod == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    widthMethod = MethodLookup.load(
                        320 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 6,
                        ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 3213).toChar(),
                        -283978279, false, methodName(0, 0, 0xe),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                // The grid width comes from the same char helper applied to pairTableWidth.
                // Indices below are row * width + column.
                val width = (invokeStatic(widthMethod, pairTableWidth.code) as Char).code
                val result = CharArray(length)
                val pairedLength: Int
                // With an odd length the last character is handled alone. For length 5, result[4]
                // is encoded[4] minus shift, and the pairs are (0,1) and (2,3).
                if (length % 2 != 0) {
                    pairedLength = length - 1
                    result[pairedLength] = (encoded[pairedLength].code - shift).toChar()
                } else {
                    pairedLength = length
                }
                // pairedLength 0 skips the pair loop. A length of 1 is handled entirely by the
                // odd-length step.
                if (pairedLength > 1) {
                    cursor.position = 0
                    while (cursor.position < pairedLength) {
                        cursor.first = encoded[cursor.position]
                        cursor.second = encoded[cursor.position + 1].code
                        // Equal characters are shifted by shift and never looked up in the grid.
                        if (cursor.first.code == cursor.second) {
                            result[cursor.position] = (cursor.first.code - shift).toChar()
                            result[cursor.position + 1] = (cursor.second - shift).toChar()
                        } else {
                            var locateMethod = MethodLookup.find(-171403031)
                            if (locateMethod == null) {
                                locateMethod = MethodLookup.load(
                                    112 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 6,
                                    (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                                    1269103991, false, methodName(0, 0, 0xc),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java
                                    )
                                )
                            }
                            // The locate helper receives the cursor in every object slot and width
                            // in every Int slot. The row and column fields read below come from
                            // the cursor after this call.
                            val column = invokeStatic(
                                locateMethod,
                                cursor, cursor, width, cursor, cursor, width, cursor, cursor, width,
                                cursor, cursor, width, cursor
                            ) as Int
                            // Same-column case: the first index comes from a further helper, and
                            // the second is computed directly from the second position.
                            if (column == cursor.secondColumn) {
                                var columnMethod = MethodLookup.find(-269196218)
                                if (columnMethod == null) {
                                    columnMethod = MethodLookup.load(
                                        302 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 6,
                                        ((ViewConfiguration.getTouchSlop() shr 8) + 17106).toChar(),
                                        1368916440, false, methodName(0, 0, 0xf),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                            Int::class.java, Any::class.java
                                        )
                                    )
                                }
                                val firstIndex = invokeStatic(
                                    columnMethod,
                                    cursor, cursor, width, width, cursor, cursor, width, width, cursor, width, cursor
                                ) as Int
                                // Row-major index: with width 5, row 2 and column 3 give 13.
                                val secondIndex = cursor.secondRow * width + cursor.secondColumn
                                result[cursor.position] = table[firstIndex]
                                result[cursor.position + 1] = table[secondIndex]
                            } else if (cursor.firstRow == cursor.secondRow) {
                                // Same-row case: each column moves one step left and wraps around.
                                // With width 5, column 0 becomes 4 and column 3 becomes 2.
                                cursor.firstColumn = (cursor.firstColumn + width - 1) % width
                                cursor.secondColumn = (cursor.secondColumn + width - 1) % width
                                val firstIndex = cursor.firstRow * width + cursor.firstColumn
                                val secondIndex = cursor.secondRow * width + cursor.secondColumn
                                result[cursor.position] = table[firstIndex]
                                result[cursor.position + 1] = table[secondIndex]
                            } else {
                                // Rectangle case: the columns are swapped. With width 5, row 1
                                // column 2 and row 3 column 0 give indices 5 and 17.
                                val firstIndex = cursor.firstRow * width + cursor.secondColumn
                                val secondIndex = cursor.secondRow * width + cursor.firstColumn
                                result[cursor.position] = table[firstIndex]
                                result[cursor.position + 1] = table[secondIndex]
                            }
                        }
                        // Moves to the next pair. pairedLength is even, so position + 1 stays in
                        // range.
                        cursor.position += 2
                    }
                }
                // The XOR applies to every character, including shifted pairs and the odd final
                // character.
                for (index in 0 until length) {
                    result[index] = (result[index].code xor 0x359a).toChar()
                }
                return String(result)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Builds a string of 1 - 2 * offset bytes. The first byte is seed + 105, and each later
         * byte is the previous value minus the next byte of nameBytes, read from index 4 - 2 *
         * shift onward. Every shown call passes offset 0, which gives a single byte and returns
         * before nameBytes is read. For example, seed 0xe yields one character with code 119.
         */
        private fun methodName(offset: Byte, shift: Int, seed: Short): String {
            var index = 3 - shift * 2
            val source = nameBytes
            val doubled = offset * 2
            var value = seed + 105
            // The byte count depends only on offset: offset 0 gives 1 byte and offset -1 gives 3.
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            while (true) {
                index++
                bytes[position] = value.toByte()
                // Returns once the byte at index last is written. The 0xff mask turns each signed
                // byte into a character code from 0 to 255.
                if (position == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Reached only when more than one byte is needed. It reads the source at the
                // already incremented index.
                val next = source[index]
                position++
                value = -next + value
            }
        }
    }
}
