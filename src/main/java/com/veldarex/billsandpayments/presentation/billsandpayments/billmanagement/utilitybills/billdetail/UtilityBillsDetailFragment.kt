/*
 * Lets the user rename a bill held by the view model and, once the view model reports a successful
 * update, opens the payment screen with the renamed bill in a bundle. onViewReady sets the
 * payments tab, the title and the entrance animation, fills in the current nickname, copies each
 * edit into viewModel.name, and wires Done to onNameChanged and Cancel to navigating back.
 * initObserver then collects payBillEvents and navigates on ApiSuccess. The bundle key is built at
 * run time by EncodedStrings.decode, which maps a character table through reflectively resolved
 * methods and rebuilds characters from an index array read back to front.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.billdetail

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.billsandpayments.R
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.databinding.FragmentUtilityBillsDetailBinding
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigate
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.fragment.app.activityViewModels
import java.lang.reflect.Method
import runtime.DecodeCursor
import runtime.MethodCache

class UtilityBillsDetailFragment :
    BaseFragmentVBDIBP<FragmentUtilityBillsDetailBinding, UtilityBillsDetailViewModel>(
        FragmentUtilityBillsDetailBinding::inflate,
    ) {

    /**
     * Koin's viewModel delegate scopes this instance to the fragment.
     */
    override val viewModel: UtilityBillsDetailViewModel by viewModel()

    /**
     * activityViewModels shares one instance with the host activity and its other fragments, so
     * the bottom-nav selection set here is seen outside this screen.
     */
    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

    override fun onViewReady() {
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        val title: String = getString(R.string.bill_details)
        showTitleSubtitle(title = title)

        buildIn(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(binding.editCard, ComponentAnimation.CARD),
        )

        // Precondition: bill must already hold a GNBBill when the view is ready. A null value
        // fails on !! and any other subtype fails the cast. The text is set before the watcher is
        // attached, so this prefill is not written to viewModel.name.
        binding.editName.setText((viewModel.bill.value!! as GetBill.GNBBill).nick)
        binding.editName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Each edit writes the whole current text, so viewModel.name always holds the latest
            // full value rather than a delta.
            override fun afterTextChanged(s: Editable?) {
                viewModel.name.value = s.toString()
            }
        })

        // Done does not navigate by itself. Navigation waits for the ApiSuccess event handled in
        // initObserver.
        binding.btnDone.setSingleClickListener {
            viewModel.onNameChanged()
        }

        binding.btnCancel.setSingleClickListener {
            navigateBack()
        }

        binding.root.setKeyboardHideOnClickListener()
        // Collection starts after the listeners are wired, so a Done tap is the only path that
        // leads to an event.
        initObserver()
    }

    private fun initObserver() {
        launchWhenStarted {
            viewModel.payBillEvents.collect {
                when (it) {
                    // Only ApiSuccess is handled, so any other emitted value passes through the
                    // when without effect.
                    UtilityBillsDetailViewModel.UtilityBillViewModelEvents.ApiSuccess -> {
                        // The nickname comes from the field as it reads when the event arrives,
                        // not from viewModel.name. copy keeps every other field of the bill.
                        val parcelable = (viewModel.bill.value!! as GetBill.GNBBill).copy(
                            nick = binding.editName.text.toString(),
                        )
                        // The key is decoded at call time, and intern returns the canonical String
                        // instance. The receiving fragment must read the parcelable under the same
                        // key.
                        val bundle = Bundle().apply {
                            putParcelable(
                                EncodedStrings.decode(
                                    byteArrayOf(),
                                    null,
                                    127 - TextUtils.getOffsetAfter("", 0),
                                    null,
                                ).intern(),
                                parcelable,
                            )
                        }
                        navigate(R.id.payUtilityBillFragment, bundle = bundle)
                    }
                }
            }
        }
    }

    /**
     * The exit animation runs first, and onFinished fires only after buildOut is done with it.
     */
    override fun buildOutAnimation(animate: Boolean, onFinished: () -> Unit) {
        buildOut(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(binding.editCard.rootView, ComponentAnimation.CARD),
            animate = animate,
            onFinished = onFinished,
        )
    }

    /**
     * Back waits for the exit animation and pops only in its completion callback.
     */
    override fun onBackPress() {
        buildOutAnimation { navigateBack() }
    }
}

/** Decodes a string kept in encoded form; its helper methods are resolved reflectively by id. */
private object EncodedStrings {
    /**
     * Offsets that nameFor adds up, one per output byte after the first.
     */
    private val nameBytes = byteArrayOf()
    /**
     * counterLow and counterHigh live on the object, so their values carry over from one decode
     * call to the next.
     */
    private var counterLow = 0
    private var counterHigh = 1
    private val keyChars: CharArray? = charArrayOf()
    /**
     * Not used directly. decode passes it through a resolved method to get the seed.
     */
    private val keySeed = 2083946363
    /**
     * With both flags fixed at true, decode always takes the byte-index branch.
     */
    private val useCharIndices = true
    private val useByteIndices = true

    fun decode(bytes: ByteArray?, ints: IntArray?, offset: Int, chars: CharArray?): String {
        val cursor = DecodeCursor()
        val source = keyChars
        var key = source
        if (source != null) {
            // Every table char is replaced by the Char returned from a method fetched by id.
            // MethodCache.resolve runs only when lookup returns null.
            val mapped = CharArray(source.size)
            var index = 0
            while (index < source.size) {
                val current = source[index]
                mapped[index] = unwrapped {
                    val method = MethodCache.lookup(884647761) ?: MethodCache.resolve(
                        TextUtils.getOffsetBefore("", 0) + 48,
                        6 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                        -1965636913,
                        false,
                        "",
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
                    )
                    (method as Method).invoke(null, current.code) as Char
                }
                // counterLow is recomputed from counterHigh on each char. For example, counterHigh
                // 1 gives (1 + 109) % 128 = 110.
                index++
                counterLow = (counterHigh + 109) % 128
            }
            key = mapped
        }
        val table = key
        val seedInput = keySeed
        // The seed comes from passing keySeed through another resolved method and is subtracted
        // from, or added to, each table char.
        val seed = unwrapped {
            val method = MethodCache.lookup(-527748713) ?: MethodCache.resolve(
                ExpandableListView.getPackedPositionGroup(0L) + 535,
                3 - Color.alpha(0),
                TextUtils.indexOf("", "", 0).toChar(),
                1592218633,
                false,
                nameFor(0, 0, 0),
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
            )
            (method as Method).invoke(null, seedInput) as Int
        }
        if (useByteIndices) {
            // bytes must be non-null here. Output position i reads bytes[length - 1 - i], so with
            // length 3, out[0] comes from bytes[2]. The byte plus offset indexes the table.
            cursor.length = bytes!!.size
            val out = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                out[cursor.index] =
                    (table!![bytes[cursor.length - 1 - cursor.index] + offset].code - seed).toChar()
                // The loop never increments cursor.index itself. Progress depends on the invoked
                // method updating the cursor it is given.
                unwrapped {
                    val method = MethodCache.lookup(-986271398) ?: MethodCache.resolve(
                        296 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        6 - KeyEvent.getDeadChar(0, 0),
                        TextUtils.getOffsetBefore("", 0).toChar(),
                        2069550276,
                        false,
                        nameFor(0, 0, 1),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    )
                    (method as Method).invoke(null, cursor, cursor)
                }
            }
            return String(out)
        }
        if (!useCharIndices) {
            cursor.length = ints!!.size
            val out = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                // The parity of step picks the case. An odd step reads ints[length - 1 - index],
                // subtracts the seed and advances. An even step reads ints[length - index], adds
                // the seed and keeps the index. For example, counterLow 110 gives step 163, which
                // is odd.
                val step = counterLow + 53
                counterHigh = step % 128
                val next: Int
                if (step % 2 == 0) {
                    out[cursor.index] =
                        (table!![ints[cursor.length - cursor.index] - offset].code + seed).toChar()
                    next = cursor.index
                } else {
                    out[cursor.index] =
                        (table!![ints[cursor.length - 1 - cursor.index] - offset].code - seed).toChar()
                    next = cursor.index + 1
                }
                cursor.index = next
            }
            return String(out)
        }
        counterLow = (counterHigh + 65) % 128
        // chars must be non-null. Each char code minus offset indexes the table, read from the end
        // as in the byte branch.
        cursor.length = chars!!.size
        val out = CharArray(cursor.length)
        cursor.index = 0
        while (cursor.index < cursor.length) {
            out[cursor.index] =
                (table!![chars[cursor.length - 1 - cursor.index].code - offset].code - seed).toChar()
            // As in the byte branch, the index advances only through the reflective call on the
            // cursor.
            unwrapped {
                val method = MethodCache.lookup(-986271398) ?: MethodCache.resolve(
                    android.os.Process.getGidForName("") + 297,
                    View.resolveSize(0, 0) + 6,
                    Color.green(0).toChar(),
                    2069550276,
                    false,
                    nameFor(0, 0, 1),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                )
                (method as Method).invoke(null, cursor, cursor)
            }
        }
        return String(out)
    }

    // Builds the name of a reflectively resolved helper method.
    private fun nameFor(base: Int, shift: Int, start: Int): String {
        // The output length is 1 - 2 * base. With base 0, as in every call shown, one byte is
        // written and the loop returns before reading nameBytes.
        var value = start * 4 + 112
        val source = nameBytes
        val doubled = base * 2
        // position is incremented before each read, so the first offset used is nameBytes[4 -
        // shift * 4].
        var position = 3 - shift * 4
        val out = ByteArray(1 - doubled)
        val last = 0 - doubled
        var index = -1
        while (true) {
            index++
            out[index] = value.toByte()
            if (index == last) {
                // Masking with 0xff maps negative bytes to chars 128..255 instead of
                // sign-extending them.
                return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
            }
            position++
            value += source[position]
        }
    }

    // Reflective failures are reported by their cause when one is present.
    private inline fun <T> unwrapped(block: () -> T): T =
        try {
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException.
            // Rethrowing the cause surfaces the original error.
            block()
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
}
