/*
 * Builds receipt views from payment models and turns them into shareable files, with a few small
 * helpers for text, dates and percentages. The get*View methods inflate a detached layout, fill it
 * from a model, and show or hide rows to match which fields are present. Their result fits
 * drawToBitmap, whose Bitmap fits saveBitmap, whose File fits shareIntentFromFile, so the helpers
 * chain view to bitmap to file to share intent. Literal strings are produced at call time by
 * decodeChars and decodeTable. These read the private key fields and call methods obtained through
 * MethodLookup, so every method that shows text depends on that shared state.
 */
package com.veldarex.shared.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Paint
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import com.veldarex.shared.R
import com.veldarex.shared.SharedAppBuilder
import com.veldarex.shared.data.model.accountmodels.ATMCard
import com.veldarex.shared.data.model.p2m.P2MRequestHistory
import com.veldarex.shared.databinding.BillReceiptBinding
import com.veldarex.shared.databinding.P2mPaymentScreenshotLayBinding
import com.veldarex.shared.databinding.PaymentScreenshotLayBinding
import com.veldarex.shared.dialogs.PaymentSuccessDialogConversionFragment
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import com.veldarex.shared.dialogs.UBPBillManagementSuccessPayment
import com.veldarex.shared.extensions.convertAmountToWords
import com.veldarex.shared.extensions.currentDateMDY
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.inCurrencyFormat
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.ubpMaskCardNumber
import com.veldarex.shared.extensions.visible

import reflect.MethodLookup
import app.reflect.PairHolder
import app.reflect.PositionHolder

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern

/**
 * A singleton: all callers share one instance, including the mutable key fields and
 * isAnimationRunning.
 */
object Utils {

    /**
     * decodeTable XORs this value with each table entry and with indexKey and lengthKey to recover
     * the working numbers.
     */
    private const val TABLE_KEY = 0x2b0eaabdaf2d6d33L

    // Keys and tables used to decode the encoded string constants of this object
    private var tableBytes: ByteArray? = byteArrayOf()
    /**
     * decodeTable reads this table only when tableBytes is null, at positions offset-based and
     * shifted by the unmasked indexKey.
     */
    private var tableShorts: ShortArray? = null
    /**
     * decodeTable uses this value two ways: raw, as an argument to a resolved method, and XORed
     * with TABLE_KEY, as a base added to table positions.
     */
    private var indexKey = -1639567646
    /**
     * decodeChars XORs this value with another constant and applies the result to every mixed
     * value.
     */
    private var charKey = 221477009808515092L
    /**
     * decodeTable passes this raw as the boundary for its first count call, and adds it unmasked
     * to the length read from a table.
     */
    private var lengthKey = 123056948
    /**
     * decodeTable passes this as stepSeed to the method that produces the first character.
     */
    private var stepKey = 1881970644
    /**
     * buildName subtracts successive entries of this array to form each byte after the first.
     */
    private val nameBytes = byteArrayOf()

    /**
     * This is a plain var on the singleton, so every reader and writer in the process sees one
     * shared value.
     */
    var isAnimationRunning: Boolean = false

    /**
     * Compiles the decoded pattern on each call and returns the first match that is exactly 6
     * characters long. If no match has that length, it returns an empty string.
     */
    fun extractOtp(message: String): String {
        val pattern = Pattern.compile(
            decodeTable(
                TextUtils.indexOf("", "", 0) + 1468473854,
                (ViewConfiguration.getKeyRepeatTimeout() shr 16) - 829113297,
                (signOf(ExpandableListView.getPackedPositionForChild(0, 0)) + 91).toShort(),
                ((ViewConfiguration.getLongPressTimeout() shr 16) - 71).toByte(),
                553518454 - AndroidCharacter.getMirror('0').code
            ).intern()
        )
        val matcher = pattern.matcher(message)
        var otp = ""
        // Matches are visited in message order. For example, with matches of lengths 4, 6 and 6,
        // the first 6-length one wins and the loop stops.
        while (matcher.find()) {
            if (matcher.group().length == 6) {
                otp = matcher.group()
                break
            }
        }
        return otp
    }

    /**
     * Creates a new SimpleDateFormat on each call because that class keeps mutable state.
     * Locale.US keeps digits and month names independent of the device locale.
     */
    fun formatDate(millis: Long, formatPattern: String): String {
        val simpleDateFormat = SimpleDateFormat(formatPattern, Locale.US)
        // format(Object) treats the Long as milliseconds since the epoch in the default time zone.
        // For example, millis 0 with pattern "yyyy" gives "1970" in UTC but "1969" in zones west
        // of UTC.
        return simpleDateFormat.format(millis)
    }

    fun saveBitmap(context: Context, bitmap: Bitmap): File {
        // The decoded suffix is appended straight to filesDir's path, so any separator must come
        // from the decoded text itself.
        val path: String = context.filesDir.path + decodeTable(
            1468473865 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
            -829112923 - (KeyEvent.getMaxKeyCode() shr 16),
            ((ViewConfiguration.getTouchSlop() shr 8) - 9).toShort(),
            (AndroidCharacter.getMirror('0').code - 65).toByte(),
            553518408 - (ViewConfiguration.getWindowTouchSlop() shr 8)
        ).intern()
        val file = File(path)
        // createNewFile runs only when the file is missing. An existing file is reused, and
        // FileOutputStream then truncates it.
        if (!file.exists()) {
            file.createNewFile()
        }
        val ostream: OutputStream = FileOutputStream(file)
        // PNG is lossless, so Android ignores the quality argument of 100 for this format.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream)
        // Flushing and closing before returning means callers such as shareIntentFromFile read a
        // complete file.
        ostream.flush()
        ostream.close()
        return file
    }


    //This method is used for p2m payment history screenshot
    fun getP2MPaymentSuccessScreenShotViewForUi(
        detail: P2MRequestHistory.RTPHistory,
        fragment: Fragment,
        dynamicAlias: String? = null,
        timeVisible: Boolean = true
    ): View {


        // Inflating with a null parent and attachToRoot false yields a detached view. It must be
        // measured and laid out explicitly, as drawToBitmap does, before it can be drawn.
        val view =
            fragment.layoutInflater.inflate(R.layout.p2m_payment_screenshot_lay, null, false)
        val binding = P2mPaymentScreenshotLayBinding.bind(view)
        // Fields are copied exactly as paired here: tvBankValue receives receivedDate and
        // tvTransactionIdValue receives transactionDate.
        binding.tvPayFromName.text = (detail.payFromAcctTitle).toTitleCase()
        binding.tvPayFromAccountNumber.text = detail.payFromAcct
        binding.tvPayToName.text = (detail.payToAcctTitle).toTitleCase()
        binding.tvPayToAccountNumber.text = detail.payToAcct
        binding.tvBankValue.text = detail.receivedDate
        binding.tvExpiryDateValue.text = detail.expiryDate
        binding.tvTransactionIdValue.text = detail.transactionDate
        binding.tvStatusValue.text = detail.requestStatus.toTitleCase()

        // The status is matched by hash first and then by its decoded value
        val requestStatus = detail.requestStatus
        // The hash only picks a candidate branch, and the equality test confirms it. A status
        // whose hash matches no branch keeps the text colour from the layout.
        when (requestStatus.hashCode()) {
            -1031784143 -> if (requestStatus == decodeChars(
                    38602 - ImageFormat.getBitsPerPixel(0),
                    charArrayOf()
                ).intern()
            ) binding.tvStatusValue.setTextColor(
                SharedAppBuilder.applicationContext.getColor(
                    R.color.pending_yellow
                )
            )
            -591252731 -> if (requestStatus == decodeTable(
                    (Process.myTid() shr 22) + 1468473856,
                    -829113290 - (ViewConfiguration.getLongPressTimeout() shr 16),
                    (-8 - signOf(AudioTrack.getMaxVolume())).toShort(),
                    ((ViewConfiguration.getScrollBarFadeDuration() shr 16) - 40).toByte(),
                    553518430 - (KeyEvent.getMaxKeyCode() shr 16)
                ).intern()
            ) binding.tvStatusValue.setTextColor(
                SharedAppBuilder.applicationContext.getColor(
                    R.color.coral
                )
            )
            // Only this branch also reveals the transaction id label, its value and the separator
            // line. In every other status they keep their layout visibility.
            2448076 -> if (requestStatus == decodeTable(
                    1468473853 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                    -829113293 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                    ((ViewConfiguration.getEdgeSlop() shr 16) + 68).toShort(),
                    (-39 - TextUtils.getOffsetAfter("", 0)).toByte(),
                    553518441 - KeyEvent.getDeadChar(0, 0)
                ).intern()
            ) {
                binding.tvTransactionId.visible()
                binding.tvTransactionIdValue.visible()
                binding.lineTransactions.visible()
                binding.tvStatusValue.setTextColor(
                    SharedAppBuilder.applicationContext.getColor(
                        R.color.mountain_meadow
                    )
                )
            }
            2066319421 -> if (requestStatus == decodeChars(
                    View.resolveSizeAndState(0, 0, 0) + 38603,
                    charArrayOf()
                ).intern()
            ) binding.tvStatusValue.setTextColor(
                SharedAppBuilder.applicationContext.getColor(
                    R.color.coral
                )
            )
        }

        // This is the current date when the view is built, not a date taken from detail.
        val date = currentDateMDY()
        binding.tvDate.text = date

        // When timeVisible is true, a non-null dynamicAlias replaces the formatted current time.
        // When it is false, tvTime is set gone, so it takes no space in the layout.
        if (timeVisible) binding.tvTime.text =
            dynamicAlias ?: formatDate(
                System.currentTimeMillis(),
                decodeChars((ViewConfiguration.getLongPressTimeout() shr 16) + 58439, charArrayOf()).intern()
            )
        else binding.tvTime.gone()


        return view
    }



    fun getPaymentSuccessScreenShotView(
        detail: PaymentSuccessDialogFragment.Model,
        fragment: Fragment,
        dynamicAlias: String? = null,
        timeVisible: Boolean = true
    ): View {


        // Uses the same detached inflation as the P2M builder. The view's rows are then switched
        // between a multi-bill list and a single payee layout.
        val view = fragment.layoutInflater.inflate(R.layout.payment_screenshot_lay, null, false)
        val binding = PaymentScreenshotLayBinding.bind(view)

        //Get bill Scnearios, if list of received to get bill then show the custom views
        if (detail.billsList != null) {
            (binding.lineTo.layoutParams as ConstraintLayout.LayoutParams).topToBottom =
                binding.layoutCustom.id

            binding.lineTransactions.gone()
            binding.tvPayToName.gone()
            binding.tvPayToAccountNumber.gone()
            binding.tvTo.gone()
            binding.layoutCustom.visible()
            // Adds one row per bill in list order. A bill whose nick is null throws at the !!
            // operator, while consumerNo is copied as is.
            for (i in detail.billsList!!.indices) {
                val innerView =
                    fragment.layoutInflater.inflate(R.layout.item_bills_payment_screenshot, null, false)

                val tvPayToName = innerView.findViewById<TextView>(R.id.tvPayToName)
                val tvPayToAccountNumber = innerView.findViewById<TextView>(R.id.tvPayToAccountNumber)

                tvPayToName.text = detail.billsList!![i].nick!!.toTitleCase()
                tvPayToAccountNumber.text = detail.billsList!![i].consumerNo

                // Each row is inflated detached and then appended, so layoutCustom's own layout
                // decides how the rows stack.
                binding.layoutCustom.addView(innerView)
            }



        } else {
            //Treat single as old bills
            binding.layoutCustom.gone()
            binding.tvPayToName.visible()
            binding.tvPayToAccountNumber.visible()
            binding.tvTo.visible()

            // The name is matched by hash first and then by its decoded value
            val paidToName = detail.paidToName.trim()
            // Each arm checks the hash and then the decoded text. Any of the first three names
            // shows one common decoded replacement. The fourth changes the tvTo label to
            // R.string.company and keeps the trimmed name without title casing. Every other name
            // is trimmed and title cased.
            when {
                (paidToName.hashCode() == 2376717 && paidToName == decodeChars(
                    51713 - (ViewConfiguration.getTouchSlop() shr 8),
                    charArrayOf()
                ).intern()) ||
                    (paidToName.hashCode() == 2377741 && paidToName == decodeTable(
                        1468473853 - (ViewConfiguration.getScrollBarSize() shr 8),
                        -829113284 - KeyEvent.normalizeMetaState(0),
                        (121 - signOf(Process.getElapsedCpuTime())).toShort(),
                        (22 - TextUtils.indexOf("", "", 0)).toByte(),
                        SystemClock.currentThreadTimeMillis().compareTo(-1L) + 553518437
                    ).intern()) ||
                    (paidToName.hashCode() == 3361805 && paidToName == decodeChars(
                        13265 - AndroidCharacter.getMirror('0').code,
                        charArrayOf()
                    ).intern()) ->
                    binding.tvPayToName.text = decodeTable(
                        1468473854 - (Process.myPid() shr 22),
                        -829113281 - signOf(PointF.length(0.0f, 0.0f)),
                        (-86 - Process.getGidForName("")).toShort(),
                        (70 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toByte(),
                        553518437 - TextUtils.indexOf("", '0')
                    ).intern()
                paidToName.hashCode() == 602582166 && paidToName == decodeChars(
                    50496 - TextUtils.lastIndexOf("", '0', 0),
                    charArrayOf()
                ).intern() -> {
                    binding.tvTo.text = SharedAppBuilder.getString(R.string.company)
                    binding.tvPayToName.text = detail.paidToName.trim()
                }
                else -> binding.tvPayToName.text = detail.paidToName.trim().toTitleCase()
            }
            binding.tvPayToAccountNumber.text = detail.paidToAccountNumber.trim()
        }

        // Status is compared with localized string resources, so a model built with text in
        // another language will not match.
        if ((detail.status == fragment.getString(R.string.debit)))
            binding.tvStatusValue.setTextColor(
                SharedAppBuilder.applicationContext.getColor(
                    R.color.coral
                )
            )

        // The requested status changes two things: the text colour and the top background
        // gradient.
        if ((detail.status == fragment.getString(R.string.requested))) {
            binding.tvStatusValue.setTextColor(
                SharedAppBuilder.applicationContext.getColor(
                    R.color.lochmara
                )
            )
            binding.clTop.setBackgroundDrawable(
                SharedAppBuilder.applicationContext
                    .getDrawable(
                        R.drawable.gradient_carnationpink_lightroyal_blue_topround
                    )
            )
        }
        // This status text and colour can still be overwritten further down when debit or credit
        // is set.
        binding.tvStatusValue.text = detail.status
        binding.tvPayFromName.text = detail.paidFromName.trim().toTitleCase()
        // Card numbers are masked using ATMCard.MaskType.CENTER. Other account numbers are shown
        // unmasked.
        if (detail.isCreditCard)
            binding.tvPayFromAccountNumber.text = detail.paidFromAccountNumber.ubpMaskCardNumber(
                ATMCard.MaskType.CENTER,
                true
            )
        else binding.tvPayFromAccountNumber.text =
            detail.paidFromAccountNumber
        // The amount is the formatted currency, then a decoded separator, then the formatted
        // amountSent.
        binding.tvAmount.text =
            detail.currency.inCurrencyFormat() + decodeTable(
                signOf(SystemClock.elapsedRealtimeNanos()) + 1468473849,
                signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)) - 829113277,
                (-124 - signOf(ExpandableListView.getPackedPositionForGroup(0))).toShort(),
                (16 - signOf(TypedValue.complexToFloat(0))).toByte(),
                553518393 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
            ).intern() + detail.amountSent.formatAmount()
        if (timeVisible) binding.tvTime.text =
            dynamicAlias ?: formatDate(
                System.currentTimeMillis(),
                decodeChars(58439 - (ViewConfiguration.getScrollBarSize() shr 8), charArrayOf()).intern()
            )
        else binding.tvTime.gone()
        binding.tvDate.text = detail.date
        // A missing bankName hides the bank label, its value and lineTo together, so no empty row
        // or stray line remains.
        if (detail.bankName != null) binding.tvBankValue.text = detail.bankName
        else {
            binding.tvBank.gone()
            binding.tvBankValue.gone()
            binding.lineTo.gone()
        }
        // A missing transactionId hides its label, its value and lineBank.
        if (detail.transactionId != null) binding.tvTransactionIdValue.text =
            detail.transactionId else {
            binding.tvTransactionIdValue.gone()
            binding.tvTransactionId.gone()
            binding.lineBank.gone()
        }
        // Debit takes precedence. When debit is non-null, it replaces the status text, the amount
        // and the colour, even after the requested branch chose lochmara. Credit is checked only
        // when debit is null. When both are null, the amountSent text stays.
        val debit = detail.debit
        if (debit != null) {
            binding.tvStatusValue.text = fragment.getString(R.string.debit)
            binding.tvAmount.text = detail.currency.inCurrencyFormat()
                .plus(
                    decodeChars(
                        KeyEvent.getModifierMetaStateMask().toByte() + 25350,
                        charArrayOf('\uf4dd', '\u97d6')
                    ).intern()
                )
                .plus(debit.formatAmount())
            binding.tvStatusValue.setTextColor(
                SharedAppBuilder.applicationContext.getColor(
                    R.color.coral
                )
            )
        } else {
            val credit = detail.credit
            if (credit != null) {
                binding.tvStatusValue.text = fragment.getString(R.string.credit)
                binding.tvAmount.text = detail.currency.inCurrencyFormat()
                    .plus(
                        decodeTable(
                            1468473850 - View.getDefaultSize(0, 0),
                            TextUtils.indexOf("", '0', 0, 0) - 829113276,
                            (signOf(ExpandableListView.getPackedPositionForGroup(0)) - 124).toShort(),
                            (15 - MotionEvent.axisFromString("")).toByte(),
                            KeyEvent.keyCodeFromString("") + 553518393
                        ).intern()
                    )
                    .plus(credit.formatAmount())
            }
        }
        return view
    }


    /**
     * Fills the bill_receipt layout. Bills are shown as at most two rows plus a counter of the
     * rest. Without bills, the bank and transaction rows are shown instead.
     */
    fun getPaymentUBPBillManagement(detail: UBPBillManagementSuccessPayment.UBPModel, fragment: Fragment): View {

        val view = fragment.layoutInflater.inflate(R.layout.bill_receipt, null, false)
        val binding = BillReceiptBinding.bind(view)

        // The paid-to account number is shown in the transaction id value field.
        binding.tvTransactionIdValue.text = detail.paidToAccountNumber
        binding.tvStatusValue.text = detail.status.toTitleCase()
        binding.tvPayFromName.text = detail.paidFromName.toTitleCase()
        // A match on the decoded account type masks the number with CENTER and a second argument
        // of true. Any other type uses LEFT masking.
        binding.tvPayFromAccountNumber.text = if (detail.accountType == decodeTable(
                1468473851 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                Color.blue(0) - 829113277,
                (View.combineMeasuredStates(0, 0) + 124).toShort(),
                (11 - ExpandableListView.getPackedPositionChild(0L)).toByte(),
                553518428 - (ViewConfiguration.getWindowTouchSlop() shr 8)
            ).intern()
        ) detail.paidFromAccountNumber.ubpMaskCardNumber(
            ATMCard.MaskType.CENTER,
            true
        ) else detail.paidFromAccountNumber.ubpMaskCardNumber(ATMCard.MaskType.LEFT)



        binding.tvAmount.text = decodeChars((ViewConfiguration.getWindowTouchSlop() shr 8) + 57457, charArrayOf())
            .intern()
            .plus(detail.amountSent.formatAmount())
        binding.tvBankValue.text = detail.bankName ?: ""

        // toInt drops the fraction before the number is spelled, so 1250.75 is written out as 1250
        // and then upper-cased.
        binding.amountInText.text = detail.amountSent.toDouble().toInt().toString().convertAmountToWords().uppercase()
        // This is the current time formatted with a decoded pattern. It is joined to detail.date
        // with a decoded separator.
        val date = formatDate(
            System.currentTimeMillis(),
            decodeChars(58439 - (ViewConfiguration.getDoubleTapTimeout() shr 16), charArrayOf()).intern()
        )
        binding.tvTime.text = detail.date + decodeTable(
            signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)) + 1468473850,
            -829113278 - TextUtils.indexOf("", '0', 0, 0),
            (KeyEvent.normalizeMetaState(0) - 124).toShort(),
            (15 - TextUtils.indexOf("", '0', 0)).toByte(),
            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 553518393
        ).intern() + date

        // These are the default contact texts. The bills branch below replaces the schedule text
        // and hides the website label.
        binding.ublContactLayout.lblSchedule.text = decodeTable(
            ImageFormat.getBitsPerPixel(0) + 1468473999,
            TextUtils.lastIndexOf("", '0', 0, 0) - 829113275,
            (61 - Color.argb(0, 0, 0, 0)).toShort(),
            (Color.rgb(0, 0, 0) + 16777319).toByte(),
            553518445 - (Process.myPid() shr 22)
        ).intern()
        binding.ublContactLayout.lblUblWebsite.text = decodeTable(
            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1468473878,
            TextUtils.lastIndexOf("", '0', 0, 0) - 829113127,
            (-32 - TextUtils.lastIndexOf("", '0', 0)).toShort(),
            (signOf(AudioTrack.getMaxVolume()) + 35).toByte(),
            553518441 - Color.argb(0, 0, 0, 0)
        ).intern()

        //Bills case here
        if (detail.billsList != null) {

            // With bills present, the bank, transaction and website rows are all hidden. The
            // receipt then lists payees instead of one transfer.
            goneViews(
                binding.lineTransactions,
                binding.tvBank,
                binding.lineBank,
                binding.tvBankValue,
                binding.tvTransactionId,
                binding.tvTransactionIdValue,
                binding.ublContactLayout.lblUblWebsite
            )
            // This overwrites the schedule text set a few lines above, so the order of the two
            // assignments matters.
            binding.ublContactLayout.lblSchedule.text = decodeTable(
                AndroidCharacter.getMirror('0').code + 1468473970,
                ExpandableListView.getPackedPositionChild(0L) - 829113099,
                (signOf(SystemClock.elapsedRealtime()) - 127).toShort(),
                (43 - signOf(ViewConfiguration.getScrollFriction())).toByte(),
                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 553518445
            ).intern()
            binding.layoutCustom.visible()

            // Shows at most two bill rows. Math.min keeps the loop inside lists of size 0 or 1.
            val max=2
            val min=Math.min(max, detail.billsList!!.size)

            for (i in 0 until min) {
                val innerView =
                    fragment.layoutInflater.inflate(R.layout.item_bills_payment_screenshot, null, false)

                val tvPayToName = innerView.findViewById<TextView>(R.id.tvPayToName)
                val tvPayToAccountNumber = innerView.findViewById<TextView>(R.id.tvPayToAccountNumber)

                tvPayToName.text = detail.billsList!![i].companyName
                tvPayToAccountNumber.text = detail.billsList!![i].consumerNo

                binding.layoutCustom.addView(innerView)
            }


            // This count can be zero or negative. For example, size 5 gives 3 and the first
            // decoded suffix, size 3 gives 1 and the second. Sizes of 2 or fewer leave tvBills and
            // lineBills as the layout sets them.
            val billsLeft=detail.billsList!!.size - max
            if(billsLeft > 1) {
                binding.tvBills.text = billsLeft.toString() + decodeChars(
                    KeyEvent.getDeadChar(0, 0) + 10391,
                    charArrayOf()
                ).intern()
                visibleViews(binding.tvBills,binding.lineBills)
            }else  if(billsLeft ==1){  //This condition will run for 1 bill
                binding.tvBills.text = billsLeft.toString() + decodeTable(
                    TextUtils.indexOf("", "", 0, 0) + 1468473859,
                    TextUtils.getTrimmedLength("") - 829112932,
                    (((Process.getThreadPriority(0) + 20) shr 6) - 93).toShort(),
                    (30 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toByte(),
                    TextUtils.getCapsMode("", 0, 0) + 553518393
                ).intern()
                visibleViews(binding.tvBills,binding.lineBills)
            }

        }else {
            // Without bills, the list container and counter are hidden, and the bank and
            // transaction rows are made visible.
            goneViews( binding.layoutCustom,binding.tvBills,binding.lineBills)

            visibleViews(binding.tvBank,binding.tvBankValue,binding.tvTransactionId,binding.tvTransactionIdValue)
        }


        return view
    }


    //Current Screen Shot View for Currency Conversion for Success Dialog
    fun getPaymentSuccessScreenShotViewCurrencyConversion(
        detail: PaymentSuccessDialogConversionFragment.Model,
        fragment: Fragment,
        dynamicAlias: String? = null,
        timeVisible: Boolean = true
    ): View {


        // Follows getPaymentSuccessScreenShotView, with these differences: one direct name
        // comparison, no card masking, amountExchanged as the base amount, currency text used raw,
        // and lineBank always hidden.
        val view = fragment.layoutInflater.inflate(R.layout.payment_screenshot_lay, null, false)
        val binding = PaymentScreenshotLayBinding.bind(view)

        if (detail.billsList != null) {
            (binding.lineTo.layoutParams as ConstraintLayout.LayoutParams).topToBottom =
                binding.layoutCustom.id

            binding.lineTransactions.gone()
            binding.tvPayToName.gone()
            binding.tvPayToAccountNumber.gone()
            binding.tvTo.gone()
            binding.layoutCustom.visible()
            for (i in detail.billsList!!.indices) {
                val innerView =
                    fragment.layoutInflater.inflate(R.layout.item_bills_payment_screenshot, null, false)

                val tvPayToName = innerView.findViewById<TextView>(R.id.tvPayToName)
                val tvPayToAccountNumber = innerView.findViewById<TextView>(R.id.tvPayToAccountNumber)

                tvPayToName.text = detail.billsList!![i].nick!!.toTitleCase()
                tvPayToAccountNumber.text = detail.billsList!![i].consumerNo

                binding.layoutCustom.addView(innerView)
            }



        } else {

            binding.layoutCustom.gone()
            binding.tvPayToName.visible()
            binding.tvPayToAccountNumber.visible()
            binding.tvTo.visible()

            // Plain equality with no hash pre-check. A match switches the tvTo label to
            // R.string.company and keeps the trimmed name as typed.
            if (detail.paidToName == decodeChars(
                    50498 - signOf(ViewConfiguration.getScrollFriction()),
                    charArrayOf()
                ).intern()
            ) {
                binding.tvTo.text = SharedAppBuilder.getString(R.string.company)
                binding.tvPayToName.text = detail.paidToName.trim()
            } else binding.tvPayToName.text = detail.paidToName.trim().toTitleCase()
            binding.tvPayToAccountNumber.text = detail.paidToAccountNumber.trim()
        }

        if (detail.status == fragment.getString(R.string.debit))
            binding.tvStatusValue.setTextColor(
                SharedAppBuilder.applicationContext.getColor(
                    R.color.coral
                )
            )

        if (detail.status == fragment.getString(R.string.requested)) {
            binding.tvStatusValue.setTextColor(
                SharedAppBuilder.applicationContext.getColor(
                    R.color.lochmara
                )
            )
            binding.clTop.setBackgroundDrawable(
                SharedAppBuilder.applicationContext
                    .getDrawable(
                        R.drawable.gradient_carnationpink_lightroyal_blue_topround
                    )
            )
        }
        binding.tvStatusValue.text = detail.status
        binding.tvPayFromName.text = detail.paidFromName.trim().toTitleCase()
        binding.tvPayFromAccountNumber.text =
            detail.paidFromAccountNumber
        // This base amount is replaced below if debit or credit is non-null.
        binding.tvAmount.text =
            (detail.amountExchanged.formatAmount()).toString()
        // lineBank is hidden whether or not a transaction id exists, unlike in the non-conversion
        // builder.
        binding.lineBank.gone()
        if (!timeVisible) binding.tvTime.gone()
        else binding.tvTime.text = dynamicAlias ?: formatDate(
            System.currentTimeMillis(),
            decodeChars(Color.alpha(0) + 58439, charArrayOf()).intern()
        )
        binding.tvDate.text = detail.date
        if (detail.bankName != null) binding.tvBankValue.text = detail.bankName
        else {
            binding.tvBank.gone()
            binding.tvBankValue.gone()
            binding.lineTo.gone()
        }
        if (detail.transactionId != null) binding.tvTransactionIdValue.text =
            detail.transactionId else {
            binding.tvTransactionIdValue.gone()
            binding.tvTransactionId.gone()
            binding.lineBank.gone()
        }
        val debit = detail.debit
        if (debit != null) {
            binding.tvStatusValue.text = fragment.getString(R.string.debit)
            // Unlike the other builder, the currency is not passed through inCurrencyFormat before
            // the separator and amount.
            binding.tvAmount.text = detail.currency
                .plus(
                    decodeChars(
                        25350 - signOf(ViewConfiguration.getGlobalActionKeyTimeout()),
                        charArrayOf('\uf4dd', '\u97d6')
                    ).intern()
                )
                .plus(debit.formatAmount())
            binding.tvStatusValue.setTextColor(
                SharedAppBuilder.applicationContext.getColor(
                    R.color.coral
                )
            )
        } else {
            val credit = detail.credit
            if (credit != null) {
                binding.tvStatusValue.text = fragment.getString(R.string.credit)
                binding.tvAmount.text = detail.currency
                    .plus(
                        decodeTable(
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1468473850,
                            View.MeasureSpec.makeMeasureSpec(0, 0) - 829113277,
                            (signOf(SystemClock.elapsedRealtime()) - 125).toShort(),
                            (signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)) + 16).toByte(),
                            (KeyEvent.getMaxKeyCode() shr 16) + 553518393
                        ).intern()
                    )
                    .plus(credit.formatAmount())
            }
        }
        return view
    }


    fun shareIntentFromFile(context: Context, file: File) {
        // The authority is application_id plus a decoded suffix. It must match a FileProvider
        // declared for the app, and the file must sit in its configured paths, or getUriForFile
        // throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(
            context, SharedAppBuilder.application_id
                    + decodeTable(
                signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 1468473858,
                -829112908 - signOf(ViewConfiguration.getGlobalActionKeyTimeout()),
                (View.MeasureSpec.getSize(0) + 122).toShort(),
                (-125 - Color.green(0)).toByte(),
                553518407 - ExpandableListView.getPackedPositionGroup(0L)
            ).intern(), file
        )
        decodeChars((ViewConfiguration.getKeyRepeatDelay() shr 16) + 36997, charArrayOf())
        decodeTable(
            1468473855 - TextUtils.lastIndexOf("", '0'),
            -829112901 - (ViewConfiguration.getScrollBarSize() shr 8),
            (Color.alpha(0) + 69).toShort(),
            (-47 - signOf(ViewConfiguration.getZoomControlsTimeout())).toByte(),
            TextUtils.indexOf("", '0', 0, 0) + 553518479
        )
        if (uri != null) {
            Intent().apply {

                action = decodeTable(
                    TextUtils.indexOf("", '0', 0) + 1468473876,
                    View.resolveSize(0, 0) - 829112895,
                    (-50 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toShort(),
                    (ExpandableListView.getPackedPositionGroup(0L) + 8).toByte(),
                    553518458 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                ).intern()
                // The read grant lets the chosen receiving app open the content URI without
                // storage permission of its own.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // The MIME type comes from the FileProvider through the content resolver, based on
                // the file's extension.
                setDataAndType(uri, context.getContentResolver().getType(uri));
                // The same URI is also attached as an extra under a decoded key, next to the
                // intent data.
                putExtra(decodeChars(51407 - (Process.myPid() shr 22), charArrayOf()).intern(), uri)

            }.also {
                // The intent is wrapped in a chooser with a decoded title, so the user picks the
                // target app each time.
                context.startActivity(
                    Intent.createChooser(
                        it,
                        decodeTable(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1468473862,
                            -829112870 - TextUtils.getTrimmedLength(""),
                            (signOf(TypedValue.complexToFloat(0)) - 103).toShort(),
                            ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 104).toByte(),
                            Color.green(0) + 553518428
                        ).intern()
                    )
                )
            }
        }
    }


    /**
     * Create a bitmap from a random view instance
     *
     * @param view
     * @param width
     * @param height
     * @return Return the bitmap
     */
    fun drawToBitmap(view: View, width: Int, height: Int): Bitmap {
        // ARGB_8888 uses 4 bytes per pixel, so a 1080 by 1920 bitmap takes about 8.3 MB.
        val bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.isDrawingCacheEnabled = true
        // EXACTLY specs force the view to the bitmap's size whatever its own layout params say.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(canvas.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(canvas.height, View.MeasureSpec.EXACTLY)
        // Measure must come before layout, and layout before reading the cache. Otherwise a
        // detached view has zero size and nothing to draw.
        view.measure(widthSpec, heightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // The drawing cache is built from the just laid-out view and copied onto the bitmap at the
        // origin.
        canvas.drawBitmap(view.drawingCache, 0f, 0f, Paint())
        return bitmap
    }


    //Find corresponding percentage value
    fun findPercentage(total: Float, percentage: Float): Float {
        // For example, total 250 and percentage 12 give 2.5 times 12, which is 30. Float rounding
        // can leave small errors.
        return total / 100f * percentage
    }


    /**
     * Maps any Long to -1, 0 or 1.
     */
    private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

    /**
     * NaN is neither greater than nor equal to zero, so it maps to -1. The Double overload below
     * behaves the same way.
     */
    private fun signOf(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

    private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

    // Runs a reflective call and rethrows the underlying cause of a failure
    private inline fun callUnwrapped(block: () -> Any?): Any? =
        try {
            block()
        } catch (e: Throwable) {
            // Method.invoke wraps a thrown exception in InvocationTargetException. Rethrowing the
            // cause surfaces the original, and when there is no cause the caught throwable itself
            // is rethrown.
            throw e.cause ?: e
        }

    // Decodes a string constant stored as a key and a char array
    private fun decodeChars(key: Int, chars: CharArray): String {
        // Runs two passes over one PositionHolder. The first stores a mixed Long for each input
        // char. The second keeps the low 16 bits of each as a char.
        val holder = PositionHolder()
        holder.key = key
        val length = chars.size
        val mixed = LongArray(length)
        holder.index = 0
        // The loop never increments holder.index itself. It advances only through the second
        // resolved method called below.
        while (holder.index < chars.size) {
            val index = holder.index
            val value = chars[holder.index]
            // Fetches the cached Method or resolves it, then invokes it statically with the char
            // code and the holder twice. The result is cast to Long.
            val encoded = callUnwrapped {
                val method = MethodLookup.cached(-80743950) ?: MethodLookup.resolve(
                    37 - signOf(Process.getElapsedCpuTime()),
                    signOf(SystemClock.elapsedRealtime()) + 5,
                    (((Process.getThreadPriority(0) + 20) shr 6) + 36910).toChar(),
                    1162056812,
                    false,
                    "",
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                )
                (method as Method).invoke(null, value.code, holder, holder)
            } as Long
            // The stored value is the method result XORed with a constant that is itself XORed
            // with charKey.
            mixed[index] = encoded xor (0x2513b1a0286094e7L xor charKey)
            callUnwrapped {
                val method = MethodLookup.cached(2115236661) ?: MethodLookup.resolve(
                    Color.blue(0) + 30,
                    7 - signOf(ViewConfiguration.getZoomControlsTimeout()),
                    (signOf(Process.getElapsedCpuTime()) - 1).toChar(),
                    -1065380181,
                    false,
                    "",
                    arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                )
                (method as Method).invoke(null, holder, holder)
            }
        }
        val result = CharArray(length)
        holder.index = 0
        while (holder.index < chars.size) {
            // toInt().toChar() keeps only the low 16 bits of each mixed value.
            result[holder.index] = mixed[holder.index].toInt().toChar()
            // As in the first pass, this resolved call is the only thing that moves holder.index
            // forward.
            callUnwrapped {
                val method = MethodLookup.cached(2115236661) ?: MethodLookup.resolve(
                    Color.rgb(0, 0, 0) + 16777246,
                    6 - View.combineMeasuredStates(0, 0),
                    (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                    -1065380181,
                    false,
                    "",
                    arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                )
                (method as Method).invoke(null, holder, holder)
            }
        }
        return String(result)
    }

    // Decodes a string constant stored in the byte or short table
    private fun decodeTable(seed: Int, offset: Int, shift: Short, mask: Byte, step: Int): String {
        // The PairHolder carries the read index, the loop position, and the previous and current
        // characters between steps.
        val holder = PairHolder()
        val builder = StringBuilder()
        val boundary = lengthKey
        // A resolved method maps seed and lengthKey to the character count. A result of -1 means
        // the count must be read from a table instead.
        var count = callUnwrapped {
            val method = MethodLookup.cached(-1536757839) ?: MethodLookup.resolve(
                183 - TextUtils.lastIndexOf("", '0', 0, 0),
                ExpandableListView.getPackedPositionType(0L) + 6,
                Color.blue(0).toChar(),
                436898351,
                false,
                buildName(0, 0, 1),
                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            )
            (method as Method).invoke(null, seed, boundary)
        } as Int
        val fromTable = count == -1
        // The byte table is preferred. Its count position comes from a resolved method applied to
        // offset and indexKey. When tableBytes is null, the short table is indexed directly at
        // offset plus the unmasked indexKey.
        if (fromTable) {
            var bytes = tableBytes
            if (bytes != null) {
                val decoded = ByteArray(bytes.size)
                for (i in bytes.indices) {
                    val value = bytes[i]
                    decoded[i] = callUnwrapped {
                        val method = MethodLookup.cached(1027704143) ?: MethodLookup.resolve(
                            TextUtils.indexOf("", "", 0, 0) + 344,
                            6 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                            -2094145327,
                            false,
                            "",
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                        (method as Method).invoke(null, value.toInt())
                    } as Byte
                }
                bytes = decoded
            }
            if (bytes != null) {
                val table = tableBytes
                val offsetKey = indexKey
                val position = callUnwrapped {
                    val method = MethodLookup.cached(-1536757839) ?: MethodLookup.resolve(
                        (ViewConfiguration.getScrollBarSize() shr 8) + 184,
                        View.resolveSizeAndState(0, 0, 0) + 6,
                        TextUtils.indexOf("", "").toChar(),
                        436898351,
                        false,
                        buildName(0, 0, 1),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                    (method as Method).invoke(null, offset, offsetKey)
                } as Int
                // The count is the unmasked entry plus the unmasked lengthKey, truncated to a
                // byte. It wraps modulo 256, so a sum of 130 becomes -126 and gives an empty
                // result.
                count = ((table!![position].toLong() xor TABLE_KEY).toInt().toByte() +
                        (lengthKey.toLong() xor TABLE_KEY).toInt()).toByte().toInt()
            } else {
                // Same rule for the short table, with truncation to Short, which wraps modulo
                // 65536.
                count = ((tableShorts!![offset + (indexKey.toLong() xor TABLE_KEY).toInt()].toLong() xor TABLE_KEY)
                    .toInt().toShort() + (lengthKey.toLong() xor TABLE_KEY).toInt()).toShort().toInt()
            }
        }
        // A count of zero or less skips decoding and returns an empty string.
        if (count > 0) {
            // The start index is offset plus count minus 2 plus the unmasked indexKey, plus 1 when
            // the count came from a table. Reads then move downward from there.
            holder.index = offset + count - 2 + (indexKey.toLong() xor TABLE_KEY).toInt() + (if (fromTable) 1 else 0)
            val stepSeed = stepKey
            // A resolved method receives the holder, step, stepKey and builder, and is expected to
            // set holder.current to the first character. This code appends that character itself.
            val target = callUnwrapped {
                val method = MethodLookup.cached(1851659315) ?: MethodLookup.resolve(
                    signOf(ExpandableListView.getPackedPositionForChild(0, 0)) + 143,
                    (ViewConfiguration.getEdgeSlop() shr 16) + 6,
                    (TextUtils.lastIndexOf("", '0') + 28756).toChar(),
                    -802000467,
                    false,
                    buildName(0, 0, 0),
                    arrayOf<Class<*>?>(
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Any::class.java
                    )
                )
                (method as Method).invoke(null, holder, step, stepSeed, builder)
            } as StringBuilder
            target.append(holder.current)
            holder.previous = holder.current
            var bytes = tableBytes
            if (bytes != null) {
                val decoded = ByteArray(bytes.size)
                for (i in bytes.indices) {
                    decoded[i] = (bytes[i].toLong() xor TABLE_KEY).toInt().toByte()
                }
                bytes = decoded
            }
            // Each remaining character comes from the byte table when tableBytes is non-null, and
            // from the short table otherwise.
            val useBytes = bytes != null
            holder.position = 1
            // Position 0 is the first character, so this loop adds count minus 1 more. For
            // example, a count of 3 gives the first character plus two iterations.
            while (holder.position < count) {
                if (useBytes) {
                    // Each character is the previous code plus ((entry + shift), truncated, XOR
                    // mask). For example, previous 65 with a sum of 3 and mask 0 gives 68. A
                    // negative mask sign-extends in toInt.
                    val value = (tableBytes!![holder.index--].toLong() xor TABLE_KEY).toInt().toByte()
                    holder.current = (holder.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                } else {
                    // The same delta rule as the byte branch, with truncation to Short instead of
                    // Byte.
                    val value = (tableShorts!![holder.index--].toLong() xor TABLE_KEY).toInt().toShort()
                    holder.current = (holder.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                }
                builder.append(holder.current)
                holder.previous = holder.current
                holder.position++
            }
        }
        return builder.toString()
    }

    // Builds the name of a reflectively resolved method
    private fun buildName(start: Int, count: Int, base: Short): String {
        // Output length is count times 4 plus 1. With count 0 the loop returns after writing one
        // byte and never reads nameBytes.
        val source = nameBytes
        var index = 4 - start * 3
        // The first byte is 110 minus twice base. Each later byte is the previous value minus the
        // next nameBytes entry, starting at index 4 minus 3 times start.
        var value = 110 - base * 2
        val last = count * 4
        val out = ByteArray(last + 1)
        var position = 0
        while (true) {
            out[position] = value.toByte()
            if (position == last) {
                // ISO_8859_1 maps each byte to exactly one char in 0 to 255, so a negative byte
                // becomes a char from 128 to 255.
                return String(out, Charsets.ISO_8859_1)
            }
            position++
            value += -source[index]
            index++
        }
    }
}
