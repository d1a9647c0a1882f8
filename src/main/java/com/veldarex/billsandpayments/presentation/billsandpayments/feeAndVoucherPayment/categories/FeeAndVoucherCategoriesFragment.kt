/*
 * Shows fee and voucher payment categories in a two-column grid and, when one is tapped, builds an
 * AddFeePaymentModel and navigates to the add-fee-payment screen once an exit animation ends.
 * onViewCreated binds the view, plays the entry animation, wires the adapter and the back press,
 * then calls addObservers. addObservers feeds category lists from the view model into the adapter
 * and turns error events into an OK dialog. Category names and the dialog tag are not literals:
 * the companion object rebuilds them at run time with two decoders, which call helper methods
 * looked up or loaded through MethodRegistry and invoked by reflection. The binding is only valid
 * between onViewCreated and onDestroyView.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.categories

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentFeeAndVoucherPaymentBinding
import com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.customModel.AddFeePaymentModel
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.toLow
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import protection.MethodRegistry
import protection.StreamCursor
import protection.TeaCursor
import java.lang.reflect.Method

class FeeAndVoucherCategoriesFragment :
    BaseFragmentWithVm<FeeAndVoucherViewModel>(
        R.layout.fragment_fee_and_voucher_payment,
        FeeAndVoucherViewModel::class.java
    ) {

    /**
     * Backing field for the view binding. It is set in onViewCreated and cleared in onDestroyView
     * so the fragment does not keep a destroyed view hierarchy alive.
     */
    private var _binding: FragmentFeeAndVoucherPaymentBinding? = null
    /**
     * Non-null accessor. Reading it before onViewCreated binds, or after onDestroyView clears the
     * field, throws a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so the bottom-navigation selection made here is shared with the
     * activity and its other fragments.
     */
    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

    /**
     * Assigned inside onViewCreated. The LiveData observer checks isInitialized before touching
     * it.
     */
    private lateinit var mAdapter: FeeAndVoucherCategoriesAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        showTitleSubtitle(getString(R.string.fee_and_voucher_payment))
        _binding = FragmentFeeAndVoucherPaymentBinding.bind(view)
        // The entry animation covers only the heading and subheading. The exit animation in
        // buildOutAnimation also moves the category list.
        buildIn(arrayOf(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(subHeading, ComponentAnimation.SUB_HEADING)
        ))
        binding.rvCategories.apply {
            layoutManager = GridLayoutManager(context, 2)
            // The click callback force-unwraps categoryName, so a category with a null name throws
            // here. The default payment type uses the real estate title with the tapped category's
            // name.
            mAdapter = FeeAndVoucherCategoriesAdapter { cmt ->
                // Calculate payment type to be navigated upon based on category selected
                var paymentType = AddFeePaymentModel(getString(R.string.real_estate_payment), cmt.categoryName!!)
                // The lowered name is compared with two decoded constants. A match on the first
                // keeps the real estate title, a match on the second switches to the education
                // title, and any other name keeps the default built above.
                val categoryName = cmt.categoryName!!.toLow()
                if (categoryName == decodeCategory(11 - (ViewConfiguration.getTouchSlop() shr 8), charArrayOf()).intern()) {
                    paymentType = AddFeePaymentModel(getString(R.string.real_estate_payment), cmt.categoryName ?: "")
                } else if (categoryName == decodeCategory(9 - TextUtils.getOffsetAfter("", 0), charArrayOf()).intern()) {
                    paymentType = AddFeePaymentModel(getString(R.string.education_payments), cmt.categoryName ?: "")
                }
                // The generated directions object carries paymentType as the argument of the
                // navigation action.
                val directions = FeeAndVoucherCategoriesFragmentDirections.actionFeeAndVoucherPaymentFragmentToAddFeePaymentFragment(paymentType)
                // Navigation runs only after the forward exit animation finishes, so the list
                // leaves the screen before the destination opens.
                buildOutAnimation(true) {
                    findNavController().navigate(directions)
                }
            }
            mAdapter.lifecycle = lifecycle
            adapter = mAdapter
        }
        // Called after mAdapter is assigned, so the isInitialized check in the observer passes
        // from the first emission.
        addObservers()
        // Back press plays the exit animation with the default direction before popping this
        // screen.
        registerBackPress {
            buildOutAnimation {
                navigateBack()
            }
        }
    }

    private fun addObservers() {
        // Observed with viewLifecycleOwner so updates stop with the view. A null categories list
        // throws on the force-unwrap.
        getViewModel.cmtCategories.observe(viewLifecycleOwner) {
            if (this::mAdapter.isInitialized) {
                mAdapter.update(it.categories!!)
            }
        }
        // Only ShowErrorMessage events are handled. Every other base event is ignored by the empty
        // else branch.
        launchWhenStarted {
            getViewModel.baseEvents.collect {
                when (it) {
                    is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                        // The OK dialog is attached to the child fragment manager, under a tag
                        // rebuilt by decodeDialogTag.
                        DialogBox.ok(it.msg).show(
                            childFragmentManager,
                            decodeDialogTag(
                                charArrayOf(),
                                charArrayOf('\u6bbc', '\u25f5'),
                                (KeyEvent.getModifierMetaStateMask().toByte() + 20688).toChar(),
                                Drawable.resolveOpacity(0, 0),
                                charArrayOf()
                            ).intern()
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    override fun buildOutAnimation(isForward: Boolean, onEnd: () -> Unit) {
        // isForward and onEnd are passed straight to buildOut, which decides the direction of the
        // exit and when onEnd runs.
        buildOut(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.rvCategories, ComponentAnimation.CARD)
            ),
            isForward,
            onEnd
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * Byte tables read by methodName and tagMethodName. Each byte is a step added to a running
         * value when building a helper method name.
         */
        private val methodNameBytes = byteArrayOf()
        private val tagMethodNameBytes = byteArrayOf()

        /**
         * Round keys for decodeCategory. Each one is XORed with ROUND_MASK and truncated to a Char
         * before being added into a round's mix.
         */
        private const val FIRST_ADD_KEY = '\u41b2'
        private const val FIRST_XOR_KEY = '\u3891'
        private const val SECOND_ADD_KEY = '\u3943'
        private const val SECOND_XOR_KEY = '\ud1a2'
        private const val ROUND_MASK = 0x6ca76092893fc2dL

        /**
         * Tag keys for decodeDialogTag. Each one is XORed with TAG_MASK and narrowed, and the
         * results are folded into one constant that is XORed into every output char.
         */
        private const val TAG_LONG_KEY = 4970463725918451325L
        private const val TAG_INT_KEY = -1873447299
        private const val TAG_CHAR_KEY = '\ue767'
        private const val TAG_MASK = 0x44faa26c9055767dL

        /**
         * Three-way sign of a Long, giving -1, 0 or 1. It shifts the MethodRegistry.load arguments
         * computed from platform calls by at most one.
         */
        private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        /**
         * NaN fails both comparisons, so it yields -1, the same as a negative value. The Float
         * overload behaves the same way.
         */
        private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        // Invokes a registered static helper, resolving and caching it on first use
        private fun callRegistered(id: Int, load: () -> Any, vararg args: Any): Any? {
            try {
                val method = MethodRegistry.lookup(id) ?: load()
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps a helper's exception in InvocationTargetException. Rethrowing
                // the cause lets callers see the helper's own exception, while failures that have
                // no cause are rethrown unchanged.
                throw e.cause ?: e
            }
        }

        // Decodes an encoded string constant in two-char blocks over 16 rounds
        private fun decodeCategory(length: Int, encoded: CharArray): String {
            // Works on the input two chars at a time, so an odd-length input throws when reading
            // index + 1. The cursor only moves through the registered helper called at the end of
            // each block, and the loop depends on that call to terminate.
            val cursor = TeaCursor()
            val decoded = CharArray(encoded.size)
            cursor.index = 0
            val block = CharArray(2)
            while (cursor.index < encoded.size) {
                block[0] = encoded[cursor.index]
                block[1] = encoded[cursor.index + 1]
                // Per-block round counter. It starts at 58224 and drops by 40503 each round, so
                // after 16 rounds it reaches 58224 - 648048 = -589824.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    // Mixes the left char with sum and with the left char shifted by 4 plus a
                    // derived key. The helper receives right, this mix, left ushr 5 and
                    // FIRST_XOR_KEY, and its Char result replaces block[1].
                    val firstMix = (left.code + sum) xor
                        ((left.code shl 4) + (FIRST_ADD_KEY.code.toLong() xor ROUND_MASK).toInt().toChar().code)
                    val firstResult = callRegistered(-1840227751, {
                        MethodRegistry.load(
                            393 - signOf(SystemClock.elapsedRealtimeNanos()),
                            10 - View.MeasureSpec.getSize(0),
                            (52784 - signOf(ViewConfiguration.getZoomControlsTimeout())).toChar(),
                            742145991,
                            false,
                            methodName(0, 1, 0),
                            arrayOf<Class<*>?>(
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                        )
                    }, right.code, firstMix, left.code ushr 5, FIRST_XOR_KEY.code) as Char
                    block[1] = firstResult
                    val nextLeft = block[0]
                    // The second half-round reads the block[1] value just written, so the two
                    // half-rounds must stay in this order.
                    val secondMix = (firstResult.code + sum) xor
                        ((firstResult.code shl 4) + (SECOND_ADD_KEY.code.toLong() xor ROUND_MASK).toInt().toChar().code)
                    val secondResult = callRegistered(-1840227751, {
                        MethodRegistry.load(
                            TextUtils.indexOf("", '0') + 393,
                            View.getDefaultSize(0, 0) + 10,
                            (52784 - signOf(AudioTrack.getMaxVolume())).toChar(),
                            742145991,
                            false,
                            methodName(0, 1, 0),
                            arrayOf<Class<*>?>(
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                        )
                    }, nextLeft.code, secondMix, firstResult.code ushr 5, SECOND_XOR_KEY.code) as Char
                    block[0] = secondResult
                    sum -= 40503
                }
                // Both decoded chars are written back at the positions they were read from before
                // the cursor advances.
                decoded[cursor.index] = block[0]
                decoded[cursor.index + 1] = block[1]
                // Advances the cursor to the next block
                callRegistered(874239138, {
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    MethodRegistry.load(
                        408 - (ViewConfiguration.getTapTimeout() shr 16),
                        6 - View.resolveSize(0, 0),
                        ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar(),
                        -1971867332,
                        false,
                        methodName(0, 0, 0),
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                }, cursor, cursor)
            }
            // Only the first length chars are returned, which drops any padding carried by the
            // final two-char block.
            return String(decoded, 0, length)
        }

        // Builds a helper method name from the encoded name bytes
        private fun methodName(offset: Int, start: Byte, size: Byte): String {
            // Produces size * 4 + 1 bytes, read as ISO-8859-1. The first byte is 121 - start * 3,
            // and each following byte adds the next table entry. With the arguments (0, 1, 0) used
            // above, last is 0, so the loop writes one byte of value 118 and returns.
            val last = size * 4
            var value = 121 - start * 3
            var index = offset * 4 + 4
            val source: ByteArray? = methodNameBytes
            val out = ByteArray(last + 1)
            var pos = 0
            // With no table, the start value is replaced by last + index and reading begins one
            // entry later.
            if (source == null) {
                value = last + index
                index++
            }
            while (true) {
                out[pos] = value.toByte()
                if (pos == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                pos++
                value += source!![index]
                index++
            }
        }

        // Decodes an encoded string constant with a keyed character stream
        private fun decodeDialogTag(seed: CharArray, encoded: CharArray, seedMask: Char, tableShift: Int, table: CharArray): String {
            // keys and state are copies, so the caller's arrays are never modified. Before the
            // loop, seed[0] is XORed with seedMask and table[2] is shifted by tableShift, so seed
            // needs at least one entry and table at least three.
            val cursor = StreamCursor()
            val keys = seed.copyOf()
            val state = table.copyOf()
            keys[0] = (keys[0].code xor seedMask.code).toChar()
            state[2] = (state[2].code + tableShift.toChar().code).toChar()
            val decoded = CharArray(encoded.size)
            cursor.position = 0
            while (cursor.position < encoded.size) {
                // The first two helpers read the cursor and return indices: first selects a state
                // entry and second selects the key and state slot to replace.
                val first = callRegistered(-616750766, {
                    val selector = tagMethodNameBytes[2]
                    MethodRegistry.load(
                        AndroidCharacter.getMirror('0').code + 314,
                        signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 6,
                        ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 48927).toChar(),
                        1699824844,
                        false,
                        tagMethodName(selector, selector.toShort(), selector),
                        arrayOf<Class<*>?>(Any::class.java)
                    )
                }, cursor) as Int
                val second = callRegistered(-2127209001, {
                    MethodRegistry.load(
                        60 - View.getDefaultSize(0, 0),
                        5 - MotionEvent.axisFromString(""),
                        (43249 - Color.alpha(0)).toChar(),
                        1062811721,
                        false,
                        "",
                        arrayOf<Class<*>?>(Any::class.java)
                    )
                }, cursor) as Int
                // Keys cycle by position mod 4, so position 5 reads keys[1]. Any input longer than
                // the seed's length needs a seed of at least four entries.
                val mixed = keys[cursor.position % 4].code * 32718
                callRegistered(1900689338, {
                    val selector = tagMethodNameBytes[2]
                    MethodRegistry.load(
                        374 - Gravity.getAbsoluteGravity(0, 0),
                        6 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        (58976 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                        -819572188,
                        false,
                        tagMethodName(14, selector.toShort(), selector),
                        arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                }, cursor, mixed, state[first].code)
                // The fourth helper combines the scaled key with state[first], and its Char result
                // overwrites state[second], feeding later positions.
                val keyed = keys[second].code * 32718
                val next = callRegistered(622277679, {
                    val selector = tagMethodNameBytes[2]
                    MethodRegistry.load(
                        448 - TextUtils.getTrimmedLength(""),
                        6 - View.resolveSizeAndState(0, 0, 0),
                        (59491 - TextUtils.indexOf("", "")).toChar(),
                        -1686416975,
                        false,
                        tagMethodName(13, selector.toShort(), selector),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                }, keyed, state[first].code) as Char
                state[second] = next
                // keys[second] is replaced from the cursor output before the XOR below, so each
                // output char uses the freshly updated key.
                keys[second] = cursor.output
                // XORs the input char with the updated key and the folded tag constant. Only the
                // low 16 bits survive the final toChar.
                decoded[cursor.position] = (encoded[cursor.position].code.toLong() xor
                    keys[second].code.toLong() xor
                    (TAG_LONG_KEY xor TAG_MASK) xor
                    (TAG_INT_KEY.toLong() xor TAG_MASK).toInt().toLong() xor
                    (TAG_CHAR_KEY.code.toLong() xor TAG_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                cursor.position++
            }
            return String(decoded)
        }

        // Builds a helper method name from the encoded name bytes
        private fun tagMethodName(start: Byte, offset: Short, size: Byte): String {
            // Produces size * 3 + 1 bytes. The first byte is 122 - start * 4, and the first table
            // read is at 4 - offset * 3, because index moves before each read.
            val source: ByteArray? = tagMethodNameBytes
            val last = size * 3
            var value = 122 - start * 4
            var index = 3 - offset * 3
            val out = ByteArray(last + 1)
            // pos starts at -1 and is incremented before each store, so the first byte lands at
            // index 0 and the loop returns after writing index last.
            var pos = -1
            if (source == null) {
                // With no table, the start value is raised by last.
                value += last
            }
            while (true) {
                pos++
                out[pos] = value.toByte()
                index++
                if (pos == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value += source!![index]
            }
        }
    }
}
