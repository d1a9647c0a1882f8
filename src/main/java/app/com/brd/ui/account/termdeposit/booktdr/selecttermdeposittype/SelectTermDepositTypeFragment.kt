/*
 * Shows the term deposit product picker: two cards, each with a list, animate in when the view is
 * created and out before any navigation or back press. The view model feeds both adapters and
 * decides whether the Mahana Amdani card and its list are visible. Every card tap and list-item
 * tap goes to the same certificate-of-deposit destination, passing a TDRDataModel built from a
 * decoded string. The companion's decoders turn char arrays into strings; each calls helper steps
 * looked up by reflection through MethodLookup, and methodName builds some of the names for those
 * lookups.
 */
package app.com.brd.ui.account.termdeposit.booktdr.selecttermdeposittype

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.core.view.isVisible
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.com.brd.R
import app.com.brd.databinding.FragmentRequestTermDepositBinding
import app.com.brd.ui.account.termdeposit.booktdr.TDRDataModel
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setBottomNavSelection
import app.com.brd.utils.goneViews
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.customviews.ShadowImageView
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.extensions.visibility
import java.lang.reflect.Method
import app.reflect.CharIntHolder
import app.reflect.CounterHolder
import reflect.MethodLookup

class SelectTermDepositTypeFragment :
    BaseFragmentWithVm<SelectTermDepositTypeViewModel>(
        R.layout.fragment_request_term_deposit, SelectTermDepositTypeViewModel::class.java
    ) {

    /**
     * Created in initAdapter, which onViewCreated runs before addObservers; the observers call
     * submitList on these, so reading them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var CODAdapter: TypeDetailAdapter
    private lateinit var MATDAdapter: TypeDetailAdapter
    /**
     * Non-null only between bind in onViewCreated and onDestroyView, so the fragment does not hold
     * the view after it is destroyed.
     */
    private var _binding: FragmentRequestTermDepositBinding? = null
    /**
     * Throws if read outside that window, including from an animation or observer callback that
     * runs after onDestroyView.
     */
    internal val binding get() = _binding!!

    /**
     * Animates the heading, subheading, two views found by decoded tag and both cards out, then
     * runs onFinish; navigate passes true here.
     */
    override fun buildOutAnimation(isDirecting: Boolean, onFinish: () -> Unit) {
        buildOut(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                AnimModel(
                    binding.root.findViewWithTag<View>(
                        decryptStream(
                            charArrayOf(), charArrayOf(),
                            180840812 + (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            charArrayOf(), Color.alpha(0).toChar()
                        ).intern()
                    ), ComponentAnimation.CARD
                ),
                AnimModel(
                    binding.root.findViewWithTag<View>(
                        decryptBlocks(7 - View.MeasureSpec.makeMeasureSpec(0, 0), charArrayOf()).intern()
                    ), ComponentAnimation.CARD
                ),
                AnimModel(binding.cardCertificateOfDeposit, ComponentAnimation.CARD),
                AnimModel(binding.cardMahanaAmdani, ComponentAnimation.CARD)
            ), isDirecting, onFinish
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomNavSelection(0)
        showTitleSubtitle(getString(R.string.term_deposit), getString(R.string.ameen_account_can_not_book))
        // The binding must exist before buildIn, because the animation list reads
        // binding.cardCertificateOfDeposit and binding.root.
        _binding = FragmentRequestTermDepositBinding.bind(view)
        buildIn(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.cardCertificateOfDeposit, ComponentAnimation.CARD),
                AnimModel(
                    binding.root.findViewWithTag<View>(
                        decryptStream(
                            charArrayOf(), charArrayOf(),
                            180840811 - TextUtils.indexOf("", '0', 0, 0),
                            charArrayOf(), TextUtils.getCapsMode("", 0, 0).toChar()
                        ).intern()
                    ), ComponentAnimation.CARD
                ),
                AnimModel(binding.cardMahanaAmdani, ComponentAnimation.CARD)
            )
        ) {}
        // Adapters must exist before observers start, since LiveData can deliver a stored value as
        // soon as observe is called.
        initAdapter()
        addObservers()
        // Back press plays the out-animation and pops the back stack only when it finishes.
        registerBackPress {
            buildOutAnimation { findNavController().popBackStack() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun addObservers() {
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so
        // submitList never runs against a dead binding.
        getViewModel.certificateOfDeposit.observe(viewLifecycleOwner) {
            CODAdapter.submitList(it)
        }
        getViewModel.mahanaAmdani.observe(viewLifecycleOwner) {
            MATDAdapter.submitList(it)
        }
        // Only a false value acts; true leaves the views as they are.
        getViewModel.depositType.observe(viewLifecycleOwner) { isLocalCurrency ->
            if (!isLocalCurrency) {
                goneViews(binding.cardMahanaAmdani)
                // The safe calls mean a missing view or a tag that matches nothing simply skips
                // the hide.
                view?.findViewWithTag<ShadowImageView>(
                    decryptBlocks(TextUtils.lastIndexOf("", '0') + 8, charArrayOf()).intern()
                )?.visibility(false)
                // The dialog uses childFragmentManager, so it belongs to this fragment and goes
                // away with it.
                DialogBox.ok(
                    decryptStream(
                        charArrayOf(), charArrayOf(),
                        280328172 - (ViewConfiguration.getEdgeSlop() shr 16),
                        charArrayOf(), KeyEvent.keyCodeFromString("").toChar()
                    ).intern(),
                    onClick = {},
                    onDismiss = {}
                ).show(childFragmentManager)
            }
        }
        // Collecting inside launchWhenStarted suspends collection while the fragment is below
        // STARTED.
        launchWhenStarted {
            getViewModel.showMahanaAamdni.collect{
                // A null value from showMahanaAamdni is ignored and leaves the list's visibility
                // unchanged.
                it?.let{
                    binding.recyclerViewMATD.isVisible = it
                }
            }
        }
    }

    private fun initAdapter() {
        CODAdapter = TypeDetailAdapter(onClickCod)
        MATDAdapter = TypeDetailAdapter(onClickMatl)
        binding.recyclerViewCOD.apply {
            adapter = CODAdapter
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(false)
        }
        binding.recyclerViewMATD.apply {
            adapter = MATDAdapter
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(false)
        }
        // Both card taps and both list lambdas use the same navigation action and differ only in
        // the string inside TDRDataModel.
        binding.cardCertificateOfDeposit.setSingleClickListener {
            navigate(
                SelectTermDepositTypeFragmentDirections.actionSelectTermDepositFragmentToCertificateofDepositFragment(
                    TDRDataModel(decryptBlocks(Color.green(0) + 3, charArrayOf()).intern())
                )
            )
        }
        binding.cardMahanaAmdani.setSingleClickListener {
            navigate(
                SelectTermDepositTypeFragmentDirections.actionSelectTermDepositFragmentToCertificateofDepositFragment(
                    TDRDataModel(
                        decryptBlocks((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 3, charArrayOf()).intern()
                    )
                )
            )
        }
    }

    /**
     * Property initializers run when the fragment is constructed, so this is ready before
     * initAdapter hands it to the adapter; the String passed by the adapter is ignored.
     */
    private val onClickCod = { _: String ->
        navigate(
            SelectTermDepositTypeFragmentDirections.actionSelectTermDepositFragmentToCertificateofDepositFragment(
                TDRDataModel(decryptBlocks((ViewConfiguration.getWindowTouchSlop() shr 8) + 3, charArrayOf()).intern())
            )
        )
        AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.Account.ETDR_SELECTED_CERTIFICATE_DEPOSIT)
    }

    /**
     * Like onClickCod, but with its own decoded value and analytics event.
     */
    private val onClickMatl = { _: String ->
        navigate(
            SelectTermDepositTypeFragmentDirections.actionSelectTermDepositFragmentToCertificateofDepositFragment(
                TDRDataModel(
                    decryptBlocks(
                        ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 3,
                        charArrayOf()
                    ).intern()
                )
            )
        )
        AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.Account.ETDR_SELECTED_MAHANA_AMDANI)
    }

    /**
     * Navigation happens only in the out-animation's finish callback, so the screen animates away
     * before the destination opens.
     */
    private fun navigate(directions: NavDirections) {
        buildOutAnimation(true) {
            findNavController().navigate(directions)
        }
    }

    companion object {
        /**
         * Each key below is xor-ed with a second literal where it is used; the raw value never
         * appears alone in a calculation.
         */
        private const val FIRST_ROUND_KEY = '\u4e90'
        private const val SECOND_ROUND_KEY = '\u0250'
        private const val FIRST_SHIFT_KEY = '\u710d'
        private const val SECOND_SHIFT_KEY = '\u5263'
        private const val STREAM_LONG_KEY = 4970463725918451325L
        private const val STREAM_INT_KEY = -1873447299
        private const val STREAM_CHAR_KEY = '\u0f9d'
        /**
         * Name table that methodName reads; decryptStream also takes its size as a base value.
         */
        private val NAME_BYTES = byteArrayOf()

        // Block decoder: 16 rounds per pair of chars, each round step resolved by reflection.
        private fun decryptBlocks(length: Int, cipher: CharArray): String {
            // Reads cipher two chars at a time, so an odd length reads one past the end and
            // throws. The loop relies on the reflective call at the bottom to move counter.index,
            // because nothing else here changes it. The result keeps only the first length chars.
            val counter = CounterHolder()
            val output = CharArray(cipher.size)
            counter.index = 0
            val block = CharArray(2)
            while (counter.index < cipher.size) {
                block[0] = cipher[counter.index]
                block[1] = cipher[counter.index + 1]
                // The round sum starts at 58224 and drops by 40503 each round: 17721 after one,
                // -22782 after two, still an Int after all 16.
                var sum = 58224
                repeat(16) {
                    val right = block[1]
                    val left = block[0]
                    // Mixes the left half with the sum and a left-shifted copy of itself; the
                    // reflected call then folds this into the right half.
                    val leftMix = (left.code + sum) xor
                        ((left.code shl 4) + (FIRST_ROUND_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    // Uses MethodLookup.cached first and calls resolve only when that returns
                    // null.
                    val newRight = try {
                        val method = MethodLookup.cached(-1840227751) ?: MethodLookup.resolve(
                            (ViewConfiguration.getEdgeSlop() shr 16) + 392,
                            10 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            (KeyEvent.getDeadChar(0, 0) + 52783).toChar(),
                            742145991, false, methodName(52, 0, 0),
                            arrayOf<Class<*>>(
                                Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                            )
                        )
                        (method as Method).invoke(
                            null, right.code, leftMix, left.code ushr 5, FIRST_SHIFT_KEY.code
                        ) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a thrown error in InvocationTargetException, so the
                        // cause is rethrown to give callers the real error.
                        throw e.cause ?: e
                    }
                    // The right half is stored before the left is recomputed, so the second
                    // half-step uses this round's new right value.
                    block[1] = newRight
                    val currentLeft = block[0]
                    // Mirrors leftMix, using the new right half and the second round key.
                    val rightMix = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (SECOND_ROUND_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val newLeft = try {
                        val method = MethodLookup.cached(-1840227751) ?: MethodLookup.resolve(
                            TextUtils.lastIndexOf("", '0', 0) + 393,
                            ImageFormat.getBitsPerPixel(0) + 11,
                            (-16724433 - Color.rgb(0, 0, 0)).toChar(),
                            742145991, false, methodName(52, 0, 0),
                            arrayOf<Class<*>>(
                                Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                            )
                        )
                        (method as Method).invoke(
                            null, currentLeft.code, rightMix, newRight.code ushr 5, SECOND_SHIFT_KEY.code
                        ) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    // Changing sum after each round means no two of the 16 rounds mix in the same
                    // value.
                    sum -= 40503
                }
                // The pair is written at the same index it was read from, so output keeps the
                // cipher's order and length.
                output[counter.index] = block[0]
                output[counter.index + 1] = block[1]
                try {
                    // This call gets the counter as both arguments and is the only step that moves
                    // counter.index toward cipher.size.
                    val method = MethodLookup.cached(874239138) ?: MethodLookup.resolve(
                        KeyEvent.getDeadChar(0, 0) + 408,
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 6,
                        Color.argb(0, 0, 0, 0).toChar(),
                        -1971867332, false, methodName(55, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // If length is larger than cipher.size this throws; if smaller, the output is cut
            // short.
            return String(output, 0, length)
        }

        // Stream decoder: key state advanced by reflectively resolved steps, then xor-masked.
        private fun decryptStream(seed: CharArray, key: CharArray, offset: Int, cipher: CharArray, mask: Char): String {
            // Working copies keep the caller's seed and key arrays unchanged. It needs at least
            // one seed char, at least three key chars, and enough of each for the indices the
            // reflected steps return.
            val state = CharIntHolder()
            val seedCopy = seed.copyOf()
            val keyCopy = key.copyOf()
            // Only seed slot 0 takes the mask and only key slot 2 takes the offset, so these two
            // values change the whole keystream from its first step.
            seedCopy[0] = (seedCopy[0].code xor mask.code).toChar()
            keyCopy[2] = (keyCopy[2].code + offset).toChar()
            val output = CharArray(cipher.size)
            state.index = 0
            while (state.index < cipher.size) {
                // first and second are indices returned by reflected steps reading the state;
                // first picks a key char and second a seed slot.
                val first = try {
                    val method = MethodLookup.cached(-616750766) ?: MethodLookup.resolve(
                        362 - Color.blue(0),
                        7 - SystemClock.uptimeMillis().compareTo(0L),
                        (48927 - View.getDefaultSize(0, 0)).toChar(),
                        1699824844, false, methodName(56, 0, 0),
                        arrayOf<Class<*>>(Any::class.java)
                    )
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val second = try {
                    val method = MethodLookup.cached(-2127209001) ?: MethodLookup.resolve(
                        60 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        6 - (ViewConfiguration.getScrollBarSize() shr 8),
                        (43250 - Process.getElapsedCpuTime().compareTo(0L)).toChar(),
                        1062811721, false, "",
                        arrayOf<Class<*>>(Any::class.java)
                    )
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // With index % 4, seed slots 0 to 3 are read in turn, so a seed shorter than four
                // throws once cipher reaches that index.
                val seedMix = seedCopy[state.index % 4].code * 32718
                val keyChar = keyCopy[first]
                // This call gets the state with seedMix and keyChar and returns nothing, so it
                // works only by changing the state; state.value is read afterwards.
                try {
                    val method = MethodLookup.cached(1900689338) ?: run {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        MethodLookup.resolve(
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 374,
                            7 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                            (TextUtils.getOffsetAfter("", 0) + 58976).toChar(),
                            -819572188, false, methodName(0, 0, 0),
                            arrayOf<Class<*>>(
                                Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                            )
                        )
                    }
                    (method as Method).invoke(null, state, seedMix, keyChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val nextSeedMix = seedCopy[second].code * 32718
                val nextKeyChar = keyCopy[first]
                val nextKey = try {
                    val method = MethodLookup.cached(622277679) ?: run {
                        // The table size becomes the name base, and the length key is four less,
                        // which methodName turns into a longer name.
                        val base = NAME_BYTES.size.toByte()
                        val lengthKey = (base - 4).toByte()
                        MethodLookup.resolve(
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 448,
                            View.MeasureSpec.getSize(0) + 6,
                            (59491 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                            -1686416975, false, methodName(base, lengthKey, lengthKey.toShort()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, nextSeedMix, nextKeyChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key slot and seed slot at second are replaced each step, so later chars
                // depend on every earlier one.
                keyCopy[second] = nextKey
                seedCopy[second] = state.value
                // The output char is the cipher char xor the new seed slot xor three constant
                // terms; the constants are the same for every char, so only the seed slot changes
                // the result.
                output[state.index] = ((cipher[state.index].code xor seedCopy[second].code).toLong() xor
                    (STREAM_LONG_KEY xor 0x44faa26c9055767dL) xor
                    (STREAM_INT_KEY.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                    (STREAM_CHAR_KEY.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()
                    ).toInt().toChar()
                // Unlike the block decoder, this loop moves its own index, one char per step.
                state.index++
            }
            return String(output)
        }

        // Builds a reflective method name from the name byte table.
        private fun methodName(base: Byte, lengthKey: Byte, start: Short): String {
            // Output length is 1 - 4 * lengthKey. With lengthKey 0, one char base + 66 is returned
            // without reading the table. With lengthKey -1, five bytes are built, each adding the
            // table byte at start * 3 + 4 onward to the previous value.
            var value = base + 66
            var position = start * 3 + 4
            val count = lengthKey * 4
            val bytes = ByteArray(1 - count)
            val last = 0 - count
            var index = 0
            while (true) {
                // Only the low 8 bits of the running value are kept, so the sum can grow freely
                // and wraps as a byte.
                bytes[index] = value.toByte()
                if (index == last) {
                    // Bytes are read as unsigned with and 0xFF, so each becomes a char from 0 to
                    // 255 rather than a negative value.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                index++
                value += NAME_BYTES[position]
                position++
            }
        }
    }
}
