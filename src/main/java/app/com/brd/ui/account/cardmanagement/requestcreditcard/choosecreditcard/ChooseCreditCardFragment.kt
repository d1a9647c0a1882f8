/*
 * Shows a horizontally snapping list of credit cards with page dots, a card name, an eligibility
 * line and a Next button, backed by ChooseCreditCardViewModel. onViewCreated binds the views,
 * hides the secondary texts with zero alpha and attaches a snap helper whose scroll callback
 * reports the snapped position to the view model. It then starts an entry animation whose block
 * registers the observers. The card list flows through LiveData into the adapter and eligibility,
 * while event and position flows go to collector objects that receive this fragment.
 * setEligibilityText builds styled text from strings made by the companion's reflective decoders,
 * and onDestroyView drops the binding and the dot list.
 */
package app.com.brd.ui.account.cardmanagement.requestcreditcard.choosecreditcard

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewTreeObserver
import android.widget.ExpandableListView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import app.com.brd.R
import app.com.brd.databinding.FragmentChooseCreditCardBinding
import app.com.brd.utils.ScrollIdleListener
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.color
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.extensions.visible
import java.lang.reflect.Method
import reflect.ByteCursor
import reflect.CharCursor
import reflect.MethodLookup

class ChooseCreditCardFragment :
    BaseFragmentWithVm<ChooseCreditCardViewModel>(
        R.layout.fragment_choose_credit_card,
        ChooseCreditCardViewModel::class.java
    ) {

    /**
     * Holds the binding only between onViewCreated and onDestroyView, so the view tree is not kept
     * after the view is destroyed.
     */
    private var _binding: FragmentChooseCreditCardBinding? = null
    /**
     * Non-null accessor for the binding; the !! makes any read before bind or after onDestroyView
     * throw a NullPointerException instead of touching stale views.
     */
    internal val binding: FragmentChooseCreditCardBinding
        get() = _binding!!

    /**
     * Assigned in onViewCreated before addObservers can run, so the LiveData observer can submit
     * lists to it.
     */
    private lateinit var mAdapter: ChooseCreditCardAdapter

    /**
     * Last card list received from the view model; it stays null until the first emission and is
     * replaced on each one.
     */
    internal var eligibility: List<CreditCardFeaturesModel>? = null
    /**
     * The three page-dot views in on-screen order, refilled on each view creation and emptied in
     * onDestroyView.
     */
    internal var dotsList = arrayListOf<View>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setBottomNavSelection(0)
        showTitleSubtitle(
            getString(R.string.credit_card),
            getString(R.string.select_the_card)
        )

        // Binding is created here, after the title calls, and before any binding or dotsList
        // access below, since the binding getter throws while _binding is null.
        _binding = FragmentChooseCreditCardBinding.bind(view)

        // Adds dot1 to dot3 in order, so index 0 of dotsList is the first dot.
        dotsList.add(binding.dot1)
        dotsList.add(binding.dot2)
        dotsList.add(binding.dot3)

        binding.apply<FragmentChooseCreditCardBinding> {
            // These views start fully transparent; the entry animation below covers only the
            // heading, subheading and list, while the exit animation includes these too.
            tvEligibility.alpha = 0F
            tvAmIEligible.alpha = 0F
            tvCardName.alpha = 0F
            componentContinue.btnContinue.alpha = 0F
            llDots.alpha = 0F

            componentContinue.btnContinue.text = getString(R.string.next)
            // The click only forwards to the view model; navigation or other reactions come back
            // through the credCardsEvents flow.
            componentContinue.btnContinue.setSingleClickListener {
                getViewModel.onContinueClick()
            }

            // pad the list once it has been laid out
            recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Reads the measured height once layout is done: a height of 400 gives
                    // adapterHeight 600 and padding (400 - 600) / 2 = -100 at top and bottom.
                    val layoutHeight = recyclerView.height
                    val adapterHeight = layoutHeight.times(1.5f).toInt()
                    val padding = layoutHeight.minus(adapterHeight).div(2)
                    recyclerView.setPadding(0, padding, 0, padding)
                    // Removing itself makes the padding run only on the first layout pass;
                    // otherwise every later layout, including the one caused by setPadding, would
                    // call it again.
                    recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })

            // Horizontal and not reversed, so adapter position 0 is the leftmost card.
            val layoutManager =
                LinearLayoutManager(requireContext(), OrientationHelper.HORIZONTAL, false)
            recyclerView.layoutManager = layoutManager
            val snapHelper = LinearSnapHelper()
            // The snap helper centres the nearest card after a fling, which is the view
            // findSnapView returns below.
            snapHelper.attachToRecyclerView(recyclerView)
            recyclerView.addOnScrollListener(ScrollIdleListener {
                // findSnapView returns null when the layout manager has no children, so the
                // selected position is only updated when a card is actually on screen.
                val v = snapHelper.findSnapView(layoutManager)
                if (v != null) {
                    val pos = layoutManager.getPosition(v)
                    getViewModel.setSelectedCardPosition(pos)
                }
            })

            // The adapter callback toggles the details group and stores the opposite of the card's
            // flip flag, so a flipped card shows the group and sets isCardFlipped to false.
            mAdapter = ChooseCreditCardAdapter { credCard ->
                if (credCard.isCardFlipped) {
                    binding.group.visible()
                    getViewModel.isCardFlipped.value = false
                } else {
                    binding.group.gone()
                    getViewModel.isCardFlipped.value = true
                }
            }

            recyclerView.adapter = mAdapter

            // Restores group visibility from the view model's stored flag, so a recreated view
            // matches the state held by the view model.
            if (getViewModel.isCardFlipped.value)
                group.gone()
            else
                group.visible()
        }

        // Heading, subheading and list animate in first; the trailing block is where observers are
        // registered, so card data and event handling are tied to this animation call.
        buildIn(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.recyclerView, ComponentAnimation.CARD)
        ) {
            addObservers()
        }

        // Back press plays the exit animation first and navigates up only in its finish callback.
        registerBackPress {
            buildOutAnimation { findNavController().navigateUp() }
        }
    }

    private fun addObservers() {
        // Each emission both refreshes the adapter and keeps a copy in eligibility.
        getViewModel.creditCards.observe(viewLifecycleOwner) {
            mAdapter.submitList(it)
            eligibility = it
        }

        // Observe events
        launchWhenStarted {
            // Events are handed to CardEventCollector with this fragment, which is why binding,
            // eligibility, dotsList and setEligibilityText are internal rather than private.
            getViewModel.credCardsEvents.collect(CardEventCollector(this@ChooseCreditCardFragment))
        }

        // Current dot status
        launchWhenStarted {
            // Position changes written by the scroll listener above come back through
            // selectedCardPosition to CardIndexCollector.
            getViewModel.selectedCardPosition.collect(CardIndexCollector(this@ChooseCreditCardFragment))
        }
    }

    override fun buildOutAnimation(reverse: Boolean, onFinish: () -> Unit) {
        // Covers every visible element, including the ones that started at zero alpha; reverse is
        // passed on as the animate flag and onFinish runs when the animation ends.
        buildOut(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.recyclerView, ComponentAnimation.CARD),
            AnimModel(binding.tvCardName, ComponentAnimation.HEADING),
            AnimModel(binding.tvAmIEligible, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.tvEligibility, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.llDots, ComponentAnimation.CARD),
            AnimModel(binding.componentContinue.root, ComponentAnimation.CARD),
            animate = reverse,
            onFinished = onFinish
        )
    }

    /**
     * Builds the eligibility line for case 0, 1 or 2 as plain, bold black, plain, bold black,
     * plain segments; any other value returns before the text view is touched, leaving its
     * previous text.
     */
    internal fun setEligibilityText(text: Int) {
        val txtBuild = SpannableStringBuilder()
        when (text) {
            0 -> {
                txtBuild.append(decodeChars(-1 - TextUtils.lastIndexOf("", '0', 0), charArrayOf()).intern())
                // Each span start is taken after the preceding append and each end is the builder
                // length after the next append, so a span covers exactly the segment appended
                // between them.
                val firstStart = txtBuild.length
                txtBuild.append(
                    decodeChars(ExpandableListView.getPackedPositionForGroup(0).compareTo(0L), charArrayOf()).intern()
                )
                // SPAN_INCLUSIVE_EXCLUSIVE means text later inserted at the start of the segment
                // would join the span, but text appended at its end does not, so the following
                // plain segment stays unstyled.
                txtBuild.setSpan(
                    ForegroundColorSpan(
                        color(R.color.black)
                    ),
                    firstStart,
                    txtBuild.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                txtBuild.setSpan(
                    StyleSpan(Typeface.BOLD),
                    firstStart,
                    txtBuild.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // The middle plain segment sits between the two styled ranges and is not covered
                // by either span.
                txtBuild.append(decodeChars(View.MeasureSpec.getMode(0), charArrayOf()).intern())
                val secondStart = txtBuild.length
                txtBuild.append(decodeBytes(false, byteArrayOf(), intArrayOf()).intern())
                txtBuild.setSpan(
                    ForegroundColorSpan(
                        color(R.color.black)
                    ),
                    secondStart,
                    txtBuild.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                txtBuild.setSpan(
                    StyleSpan(Typeface.BOLD),
                    secondStart,
                    txtBuild.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                txtBuild.append(
                    decodeChars(
                        -1 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                        charArrayOf()
                    ).intern()
                )
            }
            // Same layout as case 0: two bold black segments surrounded by plain ones, each string
            // produced by decodeChars with an offset from a platform call.
            1 -> {
                txtBuild.append(decodeChars(Process.myPid() shr 22, charArrayOf()).intern())
                val firstStart = txtBuild.length
                txtBuild.append(decodeChars(View.resolveSizeAndState(0, 0, 0), charArrayOf()).intern())
                txtBuild.setSpan(
                    ForegroundColorSpan(
                        color(R.color.black)
                    ),
                    firstStart,
                    txtBuild.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                txtBuild.setSpan(
                    StyleSpan(Typeface.BOLD),
                    firstStart,
                    txtBuild.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                txtBuild.append(
                    decodeChars(ViewConfiguration.getPressedStateDuration() shr 16, charArrayOf()).intern()
                )
                val secondStart = txtBuild.length
                txtBuild.append(decodeChars(Gravity.getAbsoluteGravity(0, 0), charArrayOf()).intern())
                txtBuild.setSpan(
                    ForegroundColorSpan(
                        color(R.color.black)
                    ),
                    secondStart,
                    txtBuild.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                txtBuild.setSpan(
                    StyleSpan(Typeface.BOLD),
                    secondStart,
                    txtBuild.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                txtBuild.append(
                    decodeChars(TypedValue.complexToFloat(0).compareTo(0.0F), charArrayOf()).intern()
                )
            }
            // Case 2 draws its styled segments from decodeBytes with per-character flag arrays,
            // and its plain segments from decodeChars.
            2 -> {
                txtBuild.append(decodeChars(AudioTrack.getMinVolume().compareTo(0.0F), charArrayOf()).intern())
                val firstStart = txtBuild.length
                txtBuild.append(
                    decodeBytes(false, byteArrayOf(0, 1, 0, 0, 0, 0, 0, 0, 1, 1, 0, 1), intArrayOf()).intern()
                )
                txtBuild.setSpan(
                    ForegroundColorSpan(
                        color(R.color.black)
                    ),
                    firstStart,
                    txtBuild.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                txtBuild.setSpan(
                    StyleSpan(Typeface.BOLD),
                    firstStart,
                    txtBuild.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                txtBuild.append(decodeChars(View.getDefaultSize(0, 0), charArrayOf()).intern())
                val secondStart = txtBuild.length
                txtBuild.append(
                    decodeBytes(false, byteArrayOf(0, 1, 1, 0, 1, 1, 0, 0, 0, 0, 0, 0), intArrayOf()).intern()
                )
                txtBuild.setSpan(
                    ForegroundColorSpan(
                        color(R.color.black)
                    ),
                    secondStart,
                    txtBuild.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                txtBuild.setSpan(
                    StyleSpan(Typeface.BOLD),
                    secondStart,
                    txtBuild.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                txtBuild.append(
                    decodeChars(
                        1 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                        charArrayOf()
                    ).intern()
                )
            }
            else -> return
        }
        // Assigned only after one of the three cases completes, so a partly built string is never
        // shown.
        binding.tvEligibility.text = txtBuild
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing dotsList matters because onViewCreated appends the three dots again; without it
        // a recreated view would leave six entries, three of them from the destroyed view.
        _binding = null
        dotsList.clear()
    }

    companion object {
        /**
         * Shared by decodeChars both as the key passed to each per-character call and, XORed with
         * a constant, as the seed for CharCursor.prepare.
         */
        private val decodeKey = 8483126992445299096L
        private val cipherTable: CharArray? = charArrayOf()
        private val nameBytes: ByteArray? = byteArrayOf()

        // Runs the block and rethrows the cause of a reflective failure instead of its wrapper
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions from the target in InvocationTargetException;
                // throwing the cause surfaces the target's own exception, and any other Throwable
                // is rethrown as is.
                throw e.cause ?: e
            }

        /**
         * Returns the text after the first four characters: prepare builds the working array, and
         * each character from index 4 on is replaced by a reflective call fed with itself XORed
         * with one of the first four, cycling by index % 4.
         */
        private fun decodeChars(offset: Int, data: CharArray): String {
            val state = CharCursor()
            val chars = CharCursor.prepare(decodeKey xor 0xda446ec43d8e9a58uL.toLong(), data, offset)
            // Starting at 4 keeps the four leading characters untouched, because they serve as the
            // repeating XOR key.
            state.index = 4
            while (state.index < chars.size) {
                // offset is the position within the returned text, so index 4 maps to position 0.
                state.offset = state.index - 4
                val index = state.index
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val position = state.offset.toLong()
                val keyValue = decodeKey
                // The first call returns the decoded character; it is looked up by its id and
                // created from the given arguments only when the lookup returns null.
                chars[index] = unwrapped {
                    val method = MethodLookup.find(-212998403) ?: MethodLookup.create(
                        TextUtils.indexOf("", "") + 106,
                        6 - (ViewConfiguration.getScrollBarSize() shr 8),
                        ((ViewConfiguration.getEdgeSlop() shr 16) + 53785).toChar(),
                        1294041955,
                        false,
                        methodName(0, 0, -1),
                        arrayOf(
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                    )
                    (method as Method).invoke(null, mixed, position, keyValue) as Char
                }
                // The loop body never increments state.index itself; it moves only through this
                // second reflective call on the cursor, so the loop ends only when that call
                // advances it.
                unwrapped {
                    val method = MethodLookup.find(1863778244) ?: MethodLookup.create(
                        KeyEvent.getModifierMetaStateMask().toByte() + 61,
                        6 - TypedValue.complexToFloat(0).compareTo(0.0F),
                        (43248 - MotionEvent.axisFromString("")).toChar(),
                        -780494246,
                        false,
                        "",
                        arrayOf(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, state, state)
                }
            }
            // Drops the four key characters; an array of exactly four yields an empty string.
            return String(chars, 4, chars.size - 4)
        }

        /**
         * Reads start, length, shift and rotation from params[0] to params[3], so params needs at
         * least four entries; the steps then run in a fixed order: table mapping, slicing, flag
         * decoding, rotation, reversal and shift.
         */
        private fun decodeBytes(reverse: Boolean, flags: ByteArray?, params: IntArray): String {
            val state = ByteCursor()
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = cipherTable
            // When the table is present, every entry is first mapped through a reflective call,
            // and the slice below is taken from the mapped copy instead of the stored table.
            if (table != null) {
                val mapped = CharArray(table.size)
                for (i in table.indices) {
                    val c = table[i]
                    mapped[i] = unwrapped {
                        val method = MethodLookup.find(848394456) ?: MethodLookup.create(
                            79 - SystemClock.uptimeMillis().compareTo(0L),
                            5 - KeyEvent.getModifierMetaStateMask().toByte(),
                            (10756 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                            -1929568954,
                            false,
                            methodName(0, 0x27, -1),
                            arrayOf(Int::class.javaPrimitiveType)
                        )
                        (method as Method).invoke(null, c.code) as Char
                    }
                }
                table = mapped
            }
            var chars = CharArray(length)
            // Copies length characters from start, which must lie inside the table or arraycopy
            // throws.
            System.arraycopy(table, start, chars, 0, length)
            // With flags present, each character is decoded by one of two reflective calls chosen
            // by its flag, and both receive the previously decoded character, so every output
            // depends on the one before it.
            if (flags != null) {
                val decoded = CharArray(length)
                state.index = 0
                // The first character is decoded against the zero char because nothing precedes
                // it.
                var previous = '\u0000'
                while (state.index < length) {
                    val index = state.index
                    val current = chars[state.index]
                    // Only a flag of exactly 1 picks the first call; 0 or any other value falls
                    // through to the second.
                    if (flags[state.index].toInt() == 1) {
                        decoded[index] = unwrapped {
                            val method = MethodLookup.find(-712647920) ?: MethodLookup.create(
                                484 - ((Process.getThreadPriority(0) + 20) shr 6),
                                6 - Drawable.resolveOpacity(0, 0),
                                ((ViewConfiguration.getEdgeSlop() shr 16) + 33512).toChar(),
                                1810480782,
                                false,
                                methodName(0, 0x23, -1),
                                arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    } else {
                        decoded[index] = unwrapped {
                            val method = MethodLookup.find(2099920266) ?: MethodLookup.create(
                                73 - AudioTrack.getMaxVolume().compareTo(0.0F),
                                7 - SystemClock.elapsedRealtime().compareTo(0L),
                                (SystemClock.elapsedRealtime().compareTo(0L) + 18000).toChar(),
                                -1018800108,
                                false,
                                "",
                                arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    }
                    // Takes the decoded value, not the raw input, so the chain feeds decoded
                    // output forward.
                    previous = decoded[state.index]
                    // As in decodeChars, the loop advances only through this call on the cursor.
                    unwrapped {
                        val method = MethodLookup.find(541561906) ?: MethodLookup.create(
                            461 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                            View.getDefaultSize(0, 0) + 6,
                            (54379 - Color.alpha(0)).toChar(),
                            -1641287252,
                            false,
                            methodName(0, 0x25, -1),
                            arrayOf(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, state, state)
                    }
                }
                chars = decoded
            }
            // Rotates left by rotation: with length 5, rotation 2 and "abcde", split is 3,
            // copy[0..2) goes to positions 3 and 4 and copy[2..5) to 0 to 2, giving "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal runs after rotation, so "cdeab" from the example above would become
            // "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    state.index++
                }
                chars = reversed
            }
            // Subtracts params[2] from each character code, for example 'd' with a shift of 3
            // becomes 'a'; a shift of zero or less leaves the characters unchanged.
            if (shift > 0) {
                state.index = 0
                while (state.index < length) {
                    chars[state.index] = chars[state.index] - params[2]
                    state.index++
                }
            }
            return String(chars)
        }

        /**
         * Builds a string one byte at a time from seed + 67, then for each further byte subtracts
         * the next entry of nameBytes starting at offset + 5; when nameBytes is null, value starts
         * scaled higher instead.
         */
        private fun methodName(count: Int, seed: Int, offset: Int): String {
            val bytes = nameBytes
            val scaled = count * 4
            var source = offset + 4
            var value = seed + 67
            // The result holds 1 - count * 4 bytes, so with count 0 it has one byte and last is 0.
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var i = 0
            if (bytes == null) {
                value += -last
            }
            // Writes the current value before checking for the end, so the byte at index last is
            // written before the method returns.
            while (true) {
                result[i] = value.toByte()
                if (i == last) {
                    // Each byte is masked to 0 to 255 and widened to a char, so negative bytes map
                    // to codes 128 to 255 rather than to negative values.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                source++
                i++
                value += -bytes!![source]
            }
        }
    }
}
