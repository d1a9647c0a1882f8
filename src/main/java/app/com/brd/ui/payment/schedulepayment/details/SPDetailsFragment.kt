/*
 * Shows the details of one scheduled payment, either a scheduled bill or a standing order, and
 * lets the user delete it. onViewCreated binds the view and adds a delete button whose
 * confirmation calls the view model. It then animates the heading, button and card in, starts the
 * observers and hooks the back press to the build-out animation. The item observer fills names,
 * amounts, date and icon from whichever subtype arrives, then calls a view model method for that
 * kind, while a coroutine shows error events in a dialog. Literal strings come from the
 * companion's decodeString and decodeIndexedString at run time; the binding lives only between
 * onViewCreated and onDestroyView.
 */
package app.com.brd.ui.payment.schedulepayment.details

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.lifecycle.lifecycleScope

import app.com.brd.R
import app.com.brd.databinding.FragmentSpDetailsBinding
import app.com.brd.utils.extensions.setBottomNavSelection

import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.data.api.helper.DefaultAccount
import com.veldarex.shared.data.model.paymentsmodels.DisplayStandingOrder
import com.veldarex.shared.data.model.paymentsmodels.ScheduledBills
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.genericButton
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.inCurrencyFormat
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showGenericButton
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.utils.schedulepayment.SPHelper

import decoder.CharStream
import decoder.IndexCounter
import decoder.MethodCache

import java.lang.reflect.Method

class SPDetailsFragment : BaseFragmentWithVm<SPDetailsViewModel>(
    R.layout.fragment_sp_details, SPDetailsViewModel::class.java
) {

    /**
     * Backing field for the view binding; it is set in onViewCreated and cleared in onDestroyView
     * so the fragment keeps no reference to views that have been torn down.
     */
    private var _binding: FragmentSpDetailsBinding? = null
    /**
     * Reading this before onViewCreated binds or after onDestroyView clears throws a
     * NullPointerException, so every use sits inside the view's lifetime (observers are tied to
     * viewLifecycleOwner for that reason).
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //set bottom navigation selected item.
        setBottomNavSelection(1)
        // Set title.
        showTitleSubtitle(getString(R.string.payment_details))
        // Binding must exist before buildIn reads binding.svRoot and before addObservers writes to
        // the bound fields, so this order cannot be swapped.
        _binding = FragmentSpDetailsBinding.bind(view)
        // The button label is produced at run time by decodeString; tapping opens a delete
        // confirmation dialog and only confirming it calls delete on the view model.
        showGenericButton(
            decodeString(48 - AndroidCharacter.getMirror('0').code, charArrayOf()).intern(),
            R.drawable.ic_icon_delete_payee
        ) {
            DialogBox.delete {
                getViewModel.delete()
            }.show(childFragmentManager)
        }
        // Builds in ui components
        buildIn(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(genericButton, ComponentAnimation.GEN_BUTTON),
                AnimModel(binding.svRoot, ComponentAnimation.CARD)
            )
        )
        // Registered after the binding and animations so the first emission of item finds the
        // bound views ready.
        addObservers()
        // A back press starts the build-out animation with an empty completion block.
        registerBackPress {
            buildOutAnimation { }
        }
    }

    /**
     * Animates out the same three components that onViewCreated animated in, passing isConnected
     * and the completion function straight through to buildOut.
     */
    override fun buildOutAnimation(isConnected: Boolean, function: () -> Unit) {
        buildOut(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(genericButton, ComponentAnimation.GEN_BUTTON),
                AnimModel(binding.svRoot, ComponentAnimation.CARD)
            ), isConnected, function
        )
    }

    private fun addObservers() {
        // Runs on every emission of item while the view lives; the when is a statement, so an item
        // that is neither subtype changes nothing.
        getViewModel.item.observe(viewLifecycleOwner) {
            with(binding) {
                when (it) {
                    is ScheduledBills.ScheduledBill -> {
                        // Kept in a local because it decides both which amount field is shown and
                        // which icon branch below is taken.
                        val tcAccessKey = it.tcAccessKey
                        name.text = it.nick?.toTitleCase()
                        number.text = it.toAccountTo
                        company.text = it.companyName
                        // Both frequency and timeFactor are force-unwrapped, so a scheduled bill
                        // with either value null throws inside the observer.
                        val frequency = SPHelper.getProperFrequency(
                            it.frequency!!
                        )
                        val timeFactor = SPHelper.getProperTimeFactor(
                            it.timeFactor!!
                        )
                        // The details line is the readable frequency, then a separator string
                        // decoded at run time, then the time factor.
                        details.text = "${frequency}${
                            decodeString(Color.blue(0), charArrayOf()).intern()
                        }${timeFactor}"
                        binding.frequency.text = frequency
                        // True picks billAmountTo as the amount source, false picks soAmount; both
                        // are force-unwrapped, so the chosen one must be non-null.
                        val isBillPayment = tcAccessKey == decodeIndexedString(
                            Drawable.resolveOpacity(0, 0) + 127, null, byteArrayOf(), null
                        ).intern()
                        if (isBillPayment) {
                            amount.text =
                                "${DefaultAccount.baseCCYPayee.inCurrencyFormat()}${
                                    decodeString(KeyEvent.getDeadChar(0, 0), charArrayOf()).intern()
                                }${
                                    it.billAmountTo!!.formatAmount()
                                }"
                        } else {
                            amount.text =
                                "${DefaultAccount.baseCCYPayee.inCurrencyFormat()}${
                                    decodeString(TextUtils.getOffsetAfter("", 0), charArrayOf()).intern()
                                }${
                                    it.soAmount!!.formatAmount()
                                }"
                        }
                        // Copies whatever text was just placed in amount, so the upcoming amount
                        // matches the chosen branch.
                        binding.amountUpcoming.text = binding.amount.text.toString()
                        binding.timeFactor.text = "${
                            decodeString(ViewConfiguration.getMinimumFlingVelocity() shr 16, charArrayOf()).intern()
                        }$timeFactor"
                        // When getFormattedDate returns null the month, day and year views keep
                        // their previous text.
                        val formattedDate = SPHelper.getFormattedDate(it.nextActivity)
                        formattedDate?.let { data ->
                            monthName.text = data.month
                            monthDay.text = data.day
                            year.text = data.year
                        }
                        // Picks the icon and header background for the kind of bill.
                        when {
                            // Branches are tried top to bottom and only the first match applies;
                            // if none matches, the icon and background stay as the layout set
                            // them. The second and sixth branches read ttAccessKey only after
                            // their tcAccessKey test passes, because && stops early.
                            tcAccessKey == decodeIndexedString(
                                (ViewConfiguration.getTapTimeout() shr 16) + 127, null, byteArrayOf(), null
                            ).intern() -> {
                                type.setImageResource(R.drawable.ic_icon_utility_bills)
                                upperLayout.setBackgroundResource(R.drawable.unpaid_bill_gradient)
                            }

                            tcAccessKey == decodeString(
                                -1 - TextUtils.indexOf("", '0', 0, 0), charArrayOf()
                            ).intern() && it.ttAccessKey!!.contains(
                                decodeIndexedString(
                                    126 - ExpandableListView.getPackedPositionChild(0L), null, byteArrayOf(), null
                                ).intern()
                            ) -> {
                                type.setImageResource(R.drawable.ic_icon_mobile_postpaid_bill)
                                upperLayout.setBackgroundResource(R.drawable.unpaid_bill_gradient)
                            }

                            tcAccessKey == decodeIndexedString(
                                PointF.length(0.0f, 0.0f).let { length ->
                                    if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1
                                } + 127, null, byteArrayOf(), null
                            ).intern() -> {
                                type.setImageResource(R.drawable.ic_icon_isp_bill)
                                upperLayout.setBackgroundResource(R.drawable.unpaid_bill_gradient)
                            }

                            tcAccessKey == decodeString(Process.myPid() shr 22, charArrayOf()).intern() -> {
                                type.setImageResource(R.drawable.ic_icon_menu_ubl_bills)
                                upperLayout.setBackgroundResource(R.drawable.unpaid_bill_gradient)
                            }

                            tcAccessKey == decodeIndexedString(
                                127 - Color.argb(0, 0, 0, 0), null, byteArrayOf(), null
                            ).intern() -> {
                                type.setImageResource(R.drawable.ic_icon_credit_card_bill)
                                upperLayout.setBackgroundResource(R.drawable.unpaid_bill_gradient)
                            }

                            tcAccessKey == decodeString(
                                ExpandableListView.getPackedPositionForGroup(0).let { position ->
                                    if (position < 0L) -1 else if (position == 0L) 0 else 1
                                }, charArrayOf()
                            ).intern() && it.ttAccessKey!!.contains(
                                decodeString(ViewConfiguration.getTouchSlop() shr 8, charArrayOf()).intern()
                            ) -> {
                                type.setImageResource(R.drawable.ic_icon_menu_mobile_top_up)
                                upperLayout.setBackgroundResource(R.drawable.gradient_rec_bubblegum_peach)
                            }

                            // This branch ignores tcAccessKey and tests only ttAccessKey, so it
                            // catches any item that reached it whose ttAccessKey contains the
                            // decoded text; ttAccessKey must be non-null for every item that gets
                            // this far.
                            it.ttAccessKey!!.contains(
                                decodeIndexedString(
                                    128 - AudioTrack.getMaxVolume().let { volume ->
                                        if (volume > 0.0f) 1 else if (volume == 0.0f) 0 else -1
                                    }, null, byteArrayOf(), null
                                ).intern()
                            ) -> {
                                type.setImageResource(R.drawable.ic_icon_menu_mobile_top_up)
                                upperLayout.setBackgroundResource(R.drawable.gradient_rec_bubblegum_peach)
                            }

                            // Only reached when none of the branches above matched, so a key also
                            // matching an earlier test never gets this icon.
                            tcAccessKey == decodeString(
                                ViewConfiguration.getScrollBarSize() shr 8, charArrayOf()
                            ).intern() -> {
                                type.setImageResource(R.drawable.ic_icon_menu_wiz_top_up)
                                upperLayout.setBackgroundResource(R.drawable.gradient_sunset_pink)
                            }

                            tcAccessKey == decodeIndexedString(
                                126 - TextUtils.indexOf("", '0', 0), null, byteArrayOf(), null
                            ).intern() -> {
                                type.setImageResource(R.drawable.ic_icon_menu_donation)
                                upperLayout.setBackgroundResource(R.drawable.unpaid_bill_gradient)
                            }
                        }
                        // Called on each emission after the views are filled, so a repeated
                        // emission of the same bill calls it again.
                        getViewModel.viewScheduleBill()
                    }

                    is DisplayStandingOrder.StandingOrder -> {
                        // Unlike the bill branch, nick is force-unwrapped here, so a standing
                        // order without a nick throws.
                        name.text = it.nick!!.toTitleCase()
                        number.text = it.toAccount
                        // The company field shows a fixed decoded string rather than a value from
                        // the standing order.
                        company.text = decodeString(
                            AndroidCharacter.getMirror('0').code - 48, charArrayOf()
                        ).intern()
                        val timeFactor = SPHelper.getProperTimeFactor(
                            it.timeFactor!!
                        )
                        // The same prefixed time factor text goes into both the details and
                        // timeFactor views.
                        val details = "${
                            decodeString(Process.myTid() shr 22, charArrayOf()).intern()
                        }$timeFactor"
                        binding.details.text = details
                        binding.timeFactor.text = details
                        val formattedDate = SPHelper.getFormattedDate(it.nextActivity)
                        formattedDate?.let { data ->
                            monthName.text = data.month
                            monthDay.text = data.day
                            year.text = data.year
                        }
                        // Standing orders always take their amount from amount, force-unwrapped,
                        // with the payee currency and a decoded separator in front.
                        amount.text =
                            "${DefaultAccount.baseCCYPayee.inCurrencyFormat()}${
                                decodeString(Process.getGidForName("") + 1, charArrayOf()).intern()
                            }${
                                it.amount!!.formatAmount()
                            }"
                        // Mirrors the amount text just set, as in the bill branch.
                        binding.amountUpcoming.text = binding.amount.text.toString()
                        // Standing orders use one fixed icon and gradient regardless of their
                        // fields.
                        binding.type.setImageResource(R.drawable.ic_icon_menu_transfer_funds)
                        binding.upperLayout.setBackgroundResource(R.drawable.gradient_rec_violetpink_skyblue)
                        // Called once per emission, after the views are filled.
                        getViewModel.detailStandingOrder()
                    }
                }
            }
        }
        // launchWhenStarted suspends collection while the view is below STARTED and cancels it
        // when the view lifecycle is destroyed, so dialogs are only shown on a visible fragment.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            getViewModel.spDetailsEvents.collect { it ->
                when (it) {

                    is SPDetailsViewModel.SPDetailsEvent.ShowErrorMessage -> {
                        // Only ShowErrorMessage is handled; every other event is ignored here.
                        DialogBox.ok(it.msg).show(childFragmentManager)
                    }

                    else -> Unit
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here is what makes binding throw afterwards, so nothing may touch
        // it after this point.
        _binding = null
    }

    companion object {
        /**
         * Mixed with a constant before being handed to CharStream.unpack, and passed unchanged as
         * the key argument to the per-character method in decodeString.
         */
        private val charKey: Long = 4968397562307138908L
        /**
         * Table that decodeIndexedString maps character by character through a reflectively
         * resolved method before using it for lookups.
         */
        private val alphabet: CharArray = charArrayOf()
        /**
         * Passed to a reflectively resolved method once per decodeIndexedString call; the Int it
         * returns is subtracted from every looked-up character.
         */
        private val alphabetShift: Int = 2083946367
        /**
         * Consulted only after useByteData; when both flags are true the byte path returns first
         * and the char path is never reached.
         */
        private val useCharData: Boolean = true
        private val useByteData: Boolean = true
        /**
         * Supplies the byte steps that buildName adds up, and its size feeds the arguments of one
         * resolve call in decodeIndexedString.
         */
        private val nameBytes: ByteArray = byteArrayOf()

        // Decodes a string packed as key-mixed characters; the first four characters are the seed.
        private fun decodeString(seed: Int, data: CharArray): String {
            // The cursor carries position and offset; the loop body never increments position
            // itself, so the reflective call taking the cursor twice at the end of each pass is
            // what moves it forward.
            val cursor = CharStream()
            // The unpacked array keeps the four seed characters in front; only positions from 4
            // onward are rewritten below.
            val chars = CharStream.unpack(charKey xor 0xda446ec43d8e9a58uL.toLong(), data, seed)
            cursor.position = 4
            while (cursor.position < chars.size) {
                cursor.offset = cursor.position - 4
                val position = cursor.position
                // Each character is XORed with one of the four seed characters, chosen by position
                // modulo 4; for position 6 that is chars[2], with offset 6 - 4 = 2 passed
                // alongside.
                val mixed = (chars[cursor.position].code xor chars[cursor.position % 4].code).toLong()
                val offset = cursor.offset.toLong()
                val key = charKey
                val decoded = try {
                    // Each reflective Method is cached under a fixed id, so resolution runs only
                    // on the first call and later calls go straight to invoke.
                    var method = MethodCache.getCached(-212998403)
                    if (method == null) {
                        val first = View.resolveSize(0, 0) + 106
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val second = 6 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                        val third = (53785 - Color.red(0)).toChar()
                        method = MethodCache.resolve(
                            first, second, third, 1294041955, false,
                            buildName(0, 0x31, 0),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Reflection wraps the callee's exception; rethrowing the cause lets the
                    // original exception reach the caller instead of the wrapper.
                    throw e.cause ?: e
                }
                // The decoded character overwrites its own slot, so later positions see already
                // decoded neighbours only through the seed slots, which are never rewritten.
                chars[position] = decoded
                try {
                    var method = MethodCache.getCached(1863778244)
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val uptimeMillis = SystemClock.uptimeMillis()
                        method = MethodCache.resolve(
                            59 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                            7 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                            (Color.green(0) + 43249).toChar(), -780494246, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four seed characters; an unpacked array of exactly four characters yields
            // an empty string, and a shorter one makes this constructor throw.
            return String(chars, 4, chars.size - 4)
        }

        // Decodes a string whose characters are given as reversed indices into the shifted alphabet.
        private fun decodeIndexedString(offset: Int, ints: IntArray?, bytes: ByteArray?, chars: CharArray?): String {
            // Counter holds index and length for the byte and char loops; as in decodeString,
            // those loops rely on the reflective call to advance index.
            val counter = IndexCounter()
            var table = alphabet
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                // Builds a new mapped table one character at a time; alphabet itself is left
                // untouched and the mapped copy is used for every lookup in this call.
                for (index in 0 until length) {
                    val value = table[index]
                    mapped[index] = try {
                        var method = MethodCache.getCached(884647761)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            method = MethodCache.resolve(
                                49 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                6 - (ViewConfiguration.getEdgeSlop() shr 16), Color.blue(0).toChar(), -1965636913,
                                false, "", arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, value.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            // Computed once per call, before any character is produced, and applied to every
            // output character.
            val shift = try {
                var method = MethodCache.getCached(-527748713)
                if (method == null) {
                    val first = 535 - (Process.myTid() shr 22)
                    val second = (ViewConfiguration.getTapTimeout() shr 16) + 3
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val third = ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1).toChar()
                    val lengthByte = nameBytes.size.toByte()
                    method = MethodCache.resolve(
                        first, second, third, 1592218633, false,
                        buildName(0, lengthByte.toShort(), (lengthByte - 4).toByte()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, alphabetShift) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Output is built in reverse: out[i] comes from bytes[length - 1 - i], so for three
            // bytes out[0] uses the last byte, then that value plus offset indexes the table, and
            // shift is subtracted from the table character.
            if (useByteData) {
                // bytes is force-unwrapped; a null array here throws before any output is built.
                counter.length = bytes!!.size
                val out = CharArray(counter.length)
                counter.index = 0
                while (counter.index < counter.length) {
                    out[counter.index] =
                        (table[bytes[counter.length - 1 - counter.index] + offset].code - shift).toChar()
                    try {
                        var method = MethodCache.getCached(-986271398)
                        if (method == null) {
                            val first = 296 - ExpandableListView.getPackedPositionType(0L)
                            val second = 16777222 + Color.rgb(0, 0, 0)
                            val third = TextUtils.indexOf("", "", 0, 0).toChar()
                            method = MethodCache.resolve(
                                first, second, third, 2069550276, false, buildName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, counter, counter)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(out)
            }
            // Same reversed walk as the byte path, but offset is subtracted from the character
            // code instead of added to the byte.
            if (useCharData) {
                counter.length = chars!!.size
                val out = CharArray(counter.length)
                counter.index = 0
                while (counter.index < counter.length) {
                    out[counter.index] =
                        (table[chars[counter.length - 1 - counter.index].code - offset].code - shift).toChar()
                    try {
                        var method = MethodCache.getCached(-986271398)
                        if (method == null) {
                            val first = Gravity.getAbsoluteGravity(0, 0) + 296
                            val second = TextUtils.indexOf("", "", 0) + 6
                            val third = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                            method = MethodCache.resolve(
                                first, second, third, 2069550276, false, buildName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, counter, counter)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(out)
            }
            // Reached only when both flags are false; this path advances counter.index itself
            // instead of through a reflective call, and it too subtracts offset before the lookup.
            counter.length = ints!!.size
            val out = CharArray(counter.length)
            counter.index = 0
            while (counter.index < counter.length) {
                out[counter.index] =
                    (table[ints[counter.length - 1 - counter.index] - offset].code - shift).toChar()
                counter.index = counter.index + 1
            }
            return String(out)
        }

        // Builds a reflective member name from the running sum of the name bytes.
        private fun buildName(s: Short, s1: Short, b: Byte): String {
            // The name has 2s + 1 bytes. The first byte is 116 - s1 and each next byte adds
            // nameBytes[position] to the running value, starting at position 3b + 4; for s = 1, s1
            // = 0, b = 0 the bytes are 116, 116 + nameBytes[4], then that plus nameBytes[5].
            val length = s * 2 + 1
            var value = 116 - s1
            var position = b * 3 + 4
            val source = nameBytes
            val out = ByteArray(length)
            var index: Int
            if (source == null) {
                value = length + position
                position++
                index = 0
            } else {
                index = 0
            }
            while (true) {
                // toByte keeps only the low eight bits, so running sums wrap past 255 and
                // ISO-8859-1 turns each byte into exactly one character.
                out[index] = value.toByte()
                if (++index == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value += source[position]
                position++
            }
        }
    }

}
