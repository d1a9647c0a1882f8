/*
 * Turns a bitmap into QR text and builds receipt views from payment models. readQRFromImage copies
 * the bitmap's pixels into a ZXing luminance source and decodes it on the IO dispatcher. The two
 * receipt builders each inflate a layout with no parent, bind it, and fill its text views from the
 * model. They also show or hide rows depending on the model and return the root view for the
 * caller to display or render. Fixed labels and date patterns come from decipherPairs and
 * decipherChars. No state is kept between calls.
 */
package app.com.brd.utils

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Shader
import android.media.AudioTrack
import android.media.ExifInterface
import android.net.Uri
import android.os.Process
import android.os.StrictMode
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import app.com.brd.App
import app.com.brd.R
import app.com.brd.data.models.other.ShareDetailsModel
import app.com.brd.databinding.DetailsShareLayBinding
import app.com.brd.databinding.DownloadReceiptBmvBinding
import app.com.brd.databinding.PaymentScreenshotLayBinding
import app.com.brd.ui.dialogs.GenerateReceiptDialogFragment
import app.com.brd.ui.dialogs.PaymentSuccessDialogFragmentForCOC
import app.com.brd.ui.dialogs.signinloader.BillManagementSuccessPayment
import app.com.brd.ui.dialogs.signinloader.UBPBillManagementSuccessPayment
import app.com.brd.utils.extensions.currentTime

import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.MultiFormatWriter
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.BitMatrix
import com.google.zxing.common.HybridBinarizer
import com.veldarex.shared.data.model.accountmodels.ATMCard
import com.veldarex.shared.databinding.BillReceiptBinding
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import com.veldarex.shared.extensions.convertAmountToWords
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.getPreference
import com.veldarex.shared.extensions.getStringDecrypted
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.inCurrencyFormat
import com.veldarex.shared.extensions.toDateFormat
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.ubpMaskCardNumber
import com.veldarex.shared.extensions.visible

import reflect.CounterHolder
import app.reflect.IntHolder
import reflect.MethodLookup

import java.io.File
import java.io.FileOutputStream
import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object Utils {
    // To extract the QR Code from image
    suspend fun readQRFromImage(bitmap: Bitmap?): String = withContext(Dispatchers.IO) {
        // A null bitmap gives an empty string, the same result as an image with no readable code,
        // so callers cannot tell the two apart.
        if (bitmap == null) return@withContext ""
        // The buffer holds one ARGB int per pixel, so its size grows with the image: a 1000 by
        // 1000 bitmap allocates one million ints.
        val pixels = IntArray(bitmap.width * bitmap.height)
        // The stride equals the width, so each row is packed right after the previous one, which
        // is the layout RGBLuminanceSource expects.
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        try {
            // HybridBinarizer turns luminance into black and white before decoding. Only
            // NotFoundException is caught and mapped to an empty string.
            MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: NotFoundException) {
            ""
        }
    }

    /**
     * Builds the downloadable receipt. If formattedDate is null and shouldShowTime is true, the
     * time row shows the moment this method runs, not a time taken from the model.
     */
    fun getDownloadReceipt(
        model: GenerateReceiptDialogFragment.Model,
        fragment: Fragment,
        formattedDate: String? = null,
        shouldShowTime: Boolean = true,
    ): View {
        val inflater = fragment.layoutInflater
        // With a null root, the layout's top-level layout params are not applied, and the view
        // stays detached until the caller attaches or renders it.
        val view = inflater.inflate(R.layout.download_receipt_bmv, null, false)
        val binding = DownloadReceiptBmvBinding.bind(view)
        // The custom container is hidden here and the four value rows are shown, because this
        // receipt never lists bills.
        binding.layoutCustom.gone()
        binding.tvNameValue.visible()
        binding.tvCnicValue.visible()
        binding.tvMobileNumberValue.visible()
        binding.tvReferenceNumValue.visible()
        binding.tvNameValue.text = model.name
        binding.tvCnicValue.text = model.cnic
        binding.tvMobileNumberValue.text = model.mobNum
        binding.tvReferenceNumValue.text = model.refNum
        if(!shouldShowTime){
            binding.tvTime.gone()
        }else {
            // The fallback pattern for formatDate comes from decipherPairs; a caller-supplied
            // formattedDate skips formatting entirely.
            binding.tvTime.text = formattedDate ?: formatDate(
                System.currentTimeMillis(),
                decipherPairs(7 - Color.red(0), charArrayOf()).intern()
            )
        }

        // The date comes straight from the model, while the time may be generated now, so the two
        // can describe different moments.
        binding.tvDate.text = model.date

        return view
    }

    /**
     * Builds the bill payment receipt. It takes one of two layouts depending on whether
     * model.billsList is null.
     */
    fun getPaymentUBPBillManagement(
        model: UBPBillManagementSuccessPayment.UBPModel,
        fragment: Fragment
    ): View {
        val inflater = fragment.layoutInflater
        val view = inflater.inflate(R.layout.bill_receipt, null, false)
        val binding = BillReceiptBinding.bind(view)

        binding.tvTransactionIdValue.text = model.paidToAccountNumber
        binding.tvStatusValue.text = model.status.toTitleCase()
        binding.tvPayFromName.text = model.paidFromName.toTitleCase()
        val debitCardType = decipherPairs(
            AndroidCharacter.getMirror('0').code - 46,
            charArrayOf('\ua99f', '\ua854')
        ).intern()
        // When the account type equals the decoded debit card label, the number is masked in the
        // center with the extra flag. Any other type, including a mismatch in case or spacing,
        // gets the left mask.
        binding.tvPayFromAccountNumber.text = if(model.accountType == debitCardType) model.paidFromAccountNumber.ubpMaskCardNumber(ATMCard.MaskType.CENTER, true)
        else model.paidFromAccountNumber.ubpMaskCardNumber(ATMCard.MaskType.LEFT)
        // The amount line is a decoded prefix joined to the formatted amount.
        binding.tvAmount.text = decipherChars(
            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 4,
            (ViewConfiguration.getTapTimeout() shr 16).toChar(),
            (ViewConfiguration.getWindowTouchSlop() shr 8) + 14
        ).intern() + model.amountSent.formatAmount()
        binding.tvBankValue.text = model.bankName ?: ""
        // The amount is truncated before conversion to words, so 1500.75 becomes 1500 and the
        // fraction never shows in words. Locale.ROOT keeps the uppercasing independent of the
        // device language.
        binding.amountInText.text =
            model.amountSent.toDouble().toInt().toString().convertAmountToWords().uppercase(
                Locale.ROOT
            )

        // Joins the model's date, a decoded separator and the current time. The time part reflects
        // when the receipt is built.
        binding.tvTime.text = "${model.date}${
            decipherChars(
                ExpandableListView.getPackedPositionType(0L) + 1,
                (ViewConfiguration.getScrollFriction().compareTo(0f) - 1).toChar(),
                18 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
            ).intern()
        }${
            Utils.formatDate(
                System.currentTimeMillis(),
                decipherPairs(7 - PointF.length(0f, 0f).compareTo(0f), charArrayOf()).intern()
            )
        }"
        // The default schedule label is set here and is replaced further down when a bill list is
        // present.
        binding.ublContactLayout.lblSchedule.text =
            decipherChars(
                149 - Gravity.getAbsoluteGravity(0, 0),
                TextUtils.getTrimmedLength("").toChar(),
                20 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)
            ).intern()
        binding.ublContactLayout.lblUblWebsite.text =
            decipherPairs(TypedValue.complexToFloat(0).compareTo(0f) + 29, charArrayOf()).intern()
        // A non-null bill list switches to the multi-bill layout. It hides the bank, transaction
        // and website rows and fills layoutCustom instead.
        if (model.billsList != null) {
            goneViews(
                binding.lineTransactions,
                binding.tvBank,
                binding.lineBank,
                binding.tvBankValue,
                binding.tvTransactionId,
                binding.tvTransactionIdValue,
                binding.ublContactLayout.lblUblWebsite
            )

            binding.ublContactLayout.lblSchedule.text =
                decipherPairs(SystemClock.uptimeMillis().compareTo(0L) + 168, charArrayOf()).intern()
            binding.layoutCustom.visible()

            // The non-null assertion repeats the check above. It would only throw if billsList
            // changed between the check and this read.
            val list = model.billsList!!
            val maxSize = 2
            // At most two bill rows are inflated. A list of five gives two rows, and the other
            // three are summarized in tvBills.
            val length = Math.min(maxSize, list.size)
            for (i in 0 until length) {
                val viewChild =
                    fragment.layoutInflater.inflate(
                        R.layout.item_bills_payment_screenshot,
                        null,
                        false
                    )
                val tvPayToName = viewChild.findViewById<TextView>(R.id.tvPayToName)
                val tvPayToAccountNumber =
                    viewChild.findViewById<TextView>(R.id.tvPayToAccountNumber)
                tvPayToName.text = list[i].companyName
                tvPayToAccountNumber.text = list[i].consumerNo

                binding.layoutCustom.addView(viewChild)
            }

            // With five bills num is 3 and takes the first branch. With three bills num is 1 and
            // takes the second. With two or fewer, num is zero or negative and tvBills is not
            // touched.
            val num = list.size - maxSize
            if (num > 1) {
                binding.tvBills.text = "$num" +
                    decipherPairs(11 - TextUtils.indexOf("", "", 0, 0), charArrayOf()).intern()
                visibleViews(binding.tvBills, binding.lineBills)
            } else if (num == 1) {
                // The single-remaining case adds a different decoded suffix from the plural case
                // above.
                binding.tvBills.text = "$num" + decipherChars(
                    View.getDefaultSize(0, 0) + 10,
                    (KeyEvent.keyCodeFromString("") + 10683).toChar(),
                    168 - (Process.myTid() shr 22)
                ).intern()
                visibleViews(binding.tvBills, binding.lineBills)
            }
        } else {
            // Without a bill list, the bill container and the overflow line are hidden, and the
            // bank and transaction rows are shown.
            goneViews(
                binding.layoutCustom,
                binding.tvBills, binding.lineBills
            )
            visibleViews(
                binding.tvBank, binding.tvBankValue,
                binding.tvTransactionId, binding.tvTransactionIdValue
            )
        }

        return view
    }

}
