/*
 * Shared helpers for payment screens: reading barcodes from images, drawing QR codes with a
 * gradient fill, capturing views as bitmaps, saving and sharing files, formatting dates and branch
 * codes, and building detached receipt views from payment models. The receipt builders inflate a
 * layout without a parent, fill it from a model and return it, so a caller can pass it to
 * drawToBitmap, then saveBitmap and a share helper. Fixed text such as patterns, keys, intent
 * actions and view labels is produced at run time by decipherPairs or decipherChars. Those two
 * resolve their mixing steps through MethodLookup, using names built by decodeName. The top-level
 * functions at the end handle delayed main-thread work and bulk visibility changes.
 */
package app.com.brd.utils

import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import com.veldarex.shared.extensions.getPreference
import com.veldarex.shared.extensions.getStringDecrypted

import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View

import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage

import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.invisible
import com.veldarex.shared.extensions.visible

import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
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
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import app.com.brd.databinding.PaymentScreenshotLayBinding
import app.com.brd.ui.dialogs.PaymentSuccessDialogFragmentForCOC
import app.com.brd.ui.dialogs.signinloader.BillManagementSuccessPayment
import com.veldarex.shared.databinding.BillReceiptBinding
import com.veldarex.shared.extensions.convertAmountToWords
import app.com.brd.databinding.DetailsShareLayBinding
import app.com.brd.data.models.other.ShareDetailsModel
import app.com.brd.utils.extensions.currentTime
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.toDateFormat
import com.veldarex.shared.data.model.accountmodels.ATMCard
import com.veldarex.shared.extensions.inCurrencyFormat
import com.veldarex.shared.extensions.ubpMaskCardNumber
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.toTitleCase
import app.com.brd.App
import app.com.brd.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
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

/**
 * As a Kotlin object, Utils has one instance per process, and every caller shares its fields.
 */
object Utils {
    // Returns the display value of the first barcode found in the bitmap, or null if none or on failure.
    suspend fun readQRFromImage(bitmap: Bitmap): String? = withContext(Dispatchers.IO) {
        // Rotation 0 tells ML Kit the bitmap is already upright. The call runs under
        // Dispatchers.IO, but the scanner reports its result through task listeners.
        val image = InputImage.fromBitmap(bitmap, 0)
        // A scanner client is created on each call with default options, so every supported
        // barcode format is detected, not only QR codes.
        val scanner = BarcodeScanning.getClient()
        // Suspends until one of the two listeners resumes the continuation. A task ends either in
        // success or in failure, so exactly one of them calls resume.
        suspendCoroutine<String?> { continuation ->
            scanner.process(image)
                .addOnSuccessListener(ReadQrSuccessListener(continuation))
                .addOnFailureListener(ReadQrFailureListener(continuation))
        }
    }


    /**
     * Key chars mixed into each of the 16 rounds of decipherPairs: firstRoundKey is used when
     * updating the second char of a pair, secondRoundKey when updating the first.
     */
    private val firstRoundKey = '\u8e20'
    private val secondRoundKey = '\u0466'
    /**
     * Passed as the last argument to the reflective mixer: firstMixKey when producing the new
     * second char, secondMixKey when producing the new first char.
     */
    private val firstMixKey = '\uacff'
    private val secondMixKey = '\u1372'
    /**
     * Source chars read by decipherChars at offset plus position. Every caller's offset and length
     * must stay inside this table.
     */
    private val charTable = charArrayOf()
    /**
     * Seed passed unchanged to the reflective mix step for every char that decipherChars produces.
     */
    private val charSeed = -2589332716224332390L
    /**
     * Byte table walked by decodeName. Its size also sets the bounds that decipherChars passes
     * when it builds the name of its advance method.
     */
    private val nameBytes = byteArrayOf()

    /**
     * Scans the message with a pattern produced at run time and returns the first match that is
     * exactly six chars long. Matches of any other length are skipped, and if none qualifies the
     * result is the empty string. For example, matches of length 4 then 6 return the second one.
     */
    fun extractOtp(msgBody: String): String {
        // The pattern is compiled on every call. Interning only shares the pattern text, not the
        // compiled Pattern.
        val pattern = Pattern.compile(
            decipherChars(
                ExpandableListView.getPackedPositionChild(0L) + 6,
                ((ViewConfiguration.getWindowTouchSlop() shr 8) + 40654).toChar(),
                7 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
            ).intern()
        )
        val matcher: Matcher = pattern.matcher(msgBody)
        // group() is the whole match, so even a pattern that can match longer runs only yields a
        // result when one match is exactly six chars.
        while (matcher.find()) {
            if (matcher.group().length == 6) {
                return matcher.group()
            }
        }
        return ""
    }

    /**
     * Builds a new SimpleDateFormat on each call, so concurrent callers never share one. Locale.US
     * keeps digits and month names fixed whatever the device language. DateFormat.format(Object)
     * treats the Long as epoch milliseconds in the default time zone.
     */
    fun formatDate(milliSec: Long, format: String): String {
        return SimpleDateFormat(
            format, Locale.US
        ).format(milliSec)
    }
    /**
     * Renders a view, attached or not, into a new ARGB_8888 bitmap of the given size. The view is
     * forced to exactly width by height before drawing, so its content is laid out to fit the
     * bitmap rather than its own preferred size.
     */
    fun drawToBitmap(view: View, width: Int, height: Int): Bitmap {
        val bmp = Bitmap.createBitmap(width, height,
            Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        // The pixels come from the view's drawing cache, so the cache must be enabled before it is
        // read below.
        view.isDrawingCacheEnabled = true
        view.measure(
            View.MeasureSpec.makeMeasureSpec(canvas.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(canvas.height, View.MeasureSpec.EXACTLY)
        )
        // Layout must follow measure. Without it the view has no bounds and its cache has nothing
        // to draw.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        canvas.drawBitmap(view.drawingCache, 0f, 0f, Paint())
        return bmp
    }



    /**
     * Writes the bitmap as PNG to a fixed file name under filesDir and returns that file. Every
     * call writes to the same path, so a second capture replaces one that has not been shared yet.
     * PNG is lossless, so the quality value 100 has no effect.
     */
    fun saveBitmap(context: Context, bm: Bitmap): File {
        val file = File(
            context.filesDir.path + decipherChars(
                15 - (ViewConfiguration.getTapTimeout() shr 16),
                TypedValue.complexToFraction(0, 0f, 0f).compareTo(0f).toChar(),
                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 256
            ).intern()
        )
        // createNewFile only runs when the file is missing. FileOutputStream then truncates any
        // existing content before writing.
        if (!file.exists()) file.createNewFile()
        val out = FileOutputStream(file)
        bm.compress(Bitmap.CompressFormat.PNG, 100, out)
        out.flush()
        out.close()
        return file
    }
    /**
     * Process-wide flag held by the object and shared by every caller.
     */
    var isAnimationRunning = false

    /**
     * Shares a file through a FileProvider content URI. The provider authority, intent action and
     * extra key are produced at run time, and the grant flag lets the chosen app read the URI. The
     * URI goes both in the intent data and in the extra, so a receiver reading either finds it.
     * The MIME type is whatever the content resolver reports for that URI.
     */
    fun shareIntentFromFile(context: Context, file: File) {
        val uri = FileProvider.getUriForFile(
            context,
            decipherChars(
                (ViewConfiguration.getWindowTouchSlop() shr 8) + 20,
                TextUtils.getCapsMode("", 0, 0).toChar(),
                (ViewConfiguration.getFadingEdgeLength() shr 16) + 271
            ).intern(),
            file
        )

        // Nothing is started when getUriForFile gives no URI.
        uri?.let {
            val intent = Intent()
            intent.action = decipherChars(
                KeyEvent.keyCodeFromString("") + 26,
                ((ViewConfiguration.getScrollBarSize() shr 8) + 20141).toChar(),
                203 - PointF.length(0f, 0f).compareTo(0f)
            ).intern()
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val type = context.contentResolver.getType(uri)
            intent.setDataAndType(uri, type)
            intent.putExtra(
                decipherChars(
                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 27,
                    (36703 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                    230 - AudioTrack.getMaxVolume().compareTo(0f)
                ).intern(),
                uri
            )
            // The chooser title also comes from decipherPairs. Wrapping the intent in a chooser
            // makes the user pick the receiving app each time.
            context.startActivity(
                Intent.createChooser(
                    intent,
                    decipherPairs(View.getDefaultSize(0, 0) + 13, charArrayOf()).intern()
                )
            )
        }
    }

    /**
     * Shares an existing URI. Unlike shareIntentFromFile, it sets a fixed MIME type produced at
     * run time instead of asking the resolver, and titles the chooser from a string resource.
     */
    fun openShareIntent(context: Context, uri: Uri) {
        // Installs a VM policy built from an empty builder. This replaces any VM policy set
        // earlier in the process with one that enables no checks.
        val builder: StrictMode.VmPolicy.Builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        val intent = Intent(
            decipherChars(
                25 - TextUtils.indexOf("", '0', 0),
                (MotionEvent.axisFromString("") + 20142).toChar(),
                251 - AndroidCharacter.getMirror('0').code
            ).intern()
        )
        intent.putExtra(
            decipherChars(
                Gravity.getAbsoluteGravity(0, 0) + 27,
                ((ViewConfiguration.getScrollBarSize() shr 8) + 36704).toChar(),
                230 - Process.getElapsedCpuTime().compareTo(0L)
            ).intern(),
            uri
        )
        intent.type = decipherPairs(TextUtils.indexOf("", '0') + 16, charArrayOf()).intern()
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) //temp permission for receiving app to read this file
        context.startActivity(Intent.createChooser(intent, App.getString(R.string.share_via)))
    }

    /**
     * Forwards to getQRBitmap with its default 1000 by 1000 matrix. Despite their names, qrHeight
     * and qrWidth end up as the two gradient colours, not sizes. The result reaches callback
     * synchronously on the calling thread.
     */
    fun getQrBitmapForModes(
        qrString: String,
        qrHeight: Int,
        qrWidth: Int,
        callback: (Boolean, Bitmap?) -> Unit
    ) {
        getQRBitmap(callback, qrString, qrHeight = qrHeight, qrWidth = qrWidth)
    }

    /**
     * Encodes qrString as a QR matrix, fills the set modules with a gradient and the unset ones
     * with a fixed colour, and passes the bitmap to callback. callback(false, null) is used only
     * when the encoder throws IllegalArgumentException.
     */
    private fun getQRBitmap(
        callback: (Boolean, Bitmap?) -> Unit,
        qrString: String,
        initHeight: Int = 1000,
        initWidth: Int = 1000,
        qrHeight: Int,
        qrWidth: Int,
    ) {

        val result: BitMatrix
        try {
            val multiFormatWriter = MultiFormatWriter()
            // ZXing takes width before height, so initHeight is used as the width here. With both
            // defaulting to 1000, the order makes no difference.
            result = multiFormatWriter.encode(
                qrString, BarcodeFormat.QR_CODE,
                initHeight, initWidth, null
            )!!
        } catch (exc: IllegalArgumentException) {
            callback(false, null)
            return
        }
        // The gradient bitmap is built at the same requested size as the matrix, so its pixels can
        // be indexed with the same y * width + x formula.
        val gradientBitmap = drawLinearGradient(
            initHeight,
            initWidth,
            qrHeight,
            qrWidth
        )
        val h = gradientBitmap.height
        val w = gradientBitmap.width
        val pixels = IntArray((h * w))
        gradientBitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val bitmapPixels = IntArray(result.width * result.height)

        for (y in 0 until result.height) {
            for (x in 0 until result.width) {
                // A set module takes the gradient colour at the same point; an unset one takes a
                // colour parsed from text produced at run time. For example, with width 1000,
                // module (3, 2) reads pixels[2003].
                bitmapPixels[y * result.width + x] =
                    if (result.get(x, y)) pixels[y * result.width + x] else Color.parseColor(
                        decipherPairs(10 - AudioTrack.getMaxVolume().compareTo(0f), charArrayOf()).intern()
                    )
            }
        }
        val bitmap = Bitmap.createBitmap(result.width, result.height, Bitmap.Config.ARGB_8888)
        // A stride of initHeight equals the row width only while initHeight and the matrix width
        // match, which holds for the 1000 default.
        bitmap.setPixels(bitmapPixels, 0, initHeight, 0, 0, result.width, result.height)
        callback(true, bitmap)
    }

    /**
     * Paints a width by height bitmap in two steps: a solid background colour, then a full-size
     * rectangle whose shader runs diagonally from the top-left corner to the bottom-right corner.
     * The gradient starts at the colour passed as qrHeight and ends at qrWidth. The background
     * shows through only where those colours are not opaque.
     */
    private fun drawLinearGradient(
        width: Int,
        height: Int,
        qrHeight: Int,
        qrWidth: Int,
    ): Bitmap {
        var mPaint: Paint?
        var mRect: RectF?
        var bitmap: Bitmap?
        var canvas: Canvas?

        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = Canvas(bitmap);
        canvas.drawColor(Color.parseColor(decipherPairs(Color.blue(0) + 7, charArrayOf()).intern()))

        mRect = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        mPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            // LinearGradient's fifth and sixth arguments are its start and end colours. MIRROR
            // tiling has no visible effect, because every point of the rectangle lies between the
            // two diagonal corners.
            shader = LinearGradient(
                0f,
                0f,
                mRect.width(),
                mRect.height(),
                qrHeight,
                qrWidth,
                Shader.TileMode.MIRROR
            )
        }
        canvas.drawRect(mRect, mPaint)
        return bitmap
    }

    /**
     * Returns percentageValue percent of percentNumber. For example, (20f, 50f) gives 10f. The
     * division is only by 100, so a zero percentNumber simply gives 0.
     */
    fun findPercentage(percentageValue: Float, percentNumber: Float) =
        percentageValue / 100 * percentNumber

    /**
     * Only UI_MODE_NIGHT_YES counts as night mode. NO, UNDEFINED and any other masked value all
     * return false.
     */
    fun checkNightMode(context: Context): Boolean {
        return when (context.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> {
                true
            }
            Configuration.UI_MODE_NIGHT_NO -> {
                false
            }
            Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                false
            }
            else -> {
                false
            }
        }
    }

    /**
     * Rotates about the origin, and createBitmap fits the output to the rotated bounds. A 200 by
     * 100 bitmap turned 90 degrees comes back 100 by 200. Filtering is on, which smooths angles
     * that are not multiples of 90.
     */
    fun rotateBitmap(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    /**
     * Declared inside Utils, so callers need Utils in scope. The test is strictly greater, so the
     * first string of the greatest length wins. For example, ["ab", "cd", "e"] gives "ab". An
     * empty input, or one holding only empty strings, gives "".
     */
    fun Iterable<String>.findMaxLength(): String {
        var strLength = 0
        var str = ""
        forEach {
            if(it.length > strLength){
                strLength = it.length
                str = it
            }
        }
        return str
    }

    /**
     * Pads branch codes shorter than four chars by prepending text produced at run time, with a
     * separate prefix for lengths 3, 2 and 1. Length 4 and any other length, including 0 or more
     * than 4, come back unchanged.
     */
    fun formatBranchCode(branchCode: String): String {
        var branchCodeToBeSent = branchCode
            if(branchCodeToBeSent.length == 4){
            }else if(branchCodeToBeSent.length == 3){
                branchCodeToBeSent = decipherPairs(
                    1 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    charArrayOf('\u2f2e', '\u23d0')
                ).intern() + branchCodeToBeSent
            }else if(branchCodeToBeSent.length == 2){
                branchCodeToBeSent = decipherChars(
                    2 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                    ExpandableListView.getPackedPositionType(0L).toChar(),
                    12 - (ViewConfiguration.getTapTimeout() shr 16)
                ).intern() + branchCodeToBeSent
            }else if(branchCodeToBeSent.length == 1){
                branchCodeToBeSent = decipherPairs(Color.red(0) + 3, charArrayOf()).intern() + branchCodeToBeSent
            }
        return branchCodeToBeSent
    }
    /**
     * Applies the same length rule as formatBranchCode, with its own run-time prefixes for lengths
     * 3, 2 and 1.
     */
    fun getFormattedBranchCode(branchCode: String): String {
        var branchCodeToBeSent = branchCode
        if(branchCodeToBeSent.length == 4){
        }else if(branchCodeToBeSent.length == 3){
            branchCodeToBeSent = decipherPairs(
                -ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                charArrayOf('\u2f2e', '\u23d0')
            ).intern() + branchCodeToBeSent
        }else if(branchCodeToBeSent.length == 2){
            branchCodeToBeSent = decipherChars(
                2 - (ViewConfiguration.getScrollBarSize() shr 8),
                (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                ((Process.getThreadPriority(0) + 20) shr 6) + 12
            ).intern() + branchCodeToBeSent
        }else if(branchCodeToBeSent.length == 1){
            branchCodeToBeSent = decipherPairs(3 - (Process.myPid() shr 22), charArrayOf()).intern() + branchCodeToBeSent
        }
        return branchCodeToBeSent
    }

    // Restores a string stored as enciphered character pairs
    fun getRaastDetailShareView(model: ShareDetailsModel, fragment: Fragment): View {
        // Builds a detached details card from a share model. Because it is inflated with a null
        // parent, the caller must measure and lay it out before drawing, as drawToBitmap does.
        val inflater = fragment.layoutInflater
        val view = inflater.inflate(R.layout.details_share_lay, null, false)
        val binding = DetailsShareLayBinding.bind(view)

        binding.tvTransactionDetails.text = model.heading
        // Today's date is converted from one run-time pattern to another by the shared
        // toDateFormat extension.
        binding.tvDate.text = currentDate().toDateFormat(
            decipherPairs(10 - (Process.myPid() shr 22), charArrayOf()).intern(),
            decipherPairs(13 - KeyEvent.keyCodeFromString(""), charArrayOf()).intern(),
        )
        binding.tvTime.text = currentTime()

        binding.tvDetails.text = model.message

        binding.tvLblAlias.text = model.lblAlias
        binding.tvAlias.text = model.aliasValue

        binding.ublContactLayout.lblSchedule.text = model.footText
        // The logo is shown on every card this method builds.
        binding.ublContactLayout.logoRaast.visible()

        return view
    }

    fun getPaymentSuccessScreenShotView(
        model: PaymentSuccessDialogFragment.Model,
        fragment: Fragment,
        formattedDate: String? = null,
        shouldShowTime: Boolean = true,
    ): View {
        // Builds the detached payment receipt: payee section, status colour, payer and payee
        // numbers (masked for card payments), amount line, optional time, bank row and transaction
        // row. Later steps overwrite earlier ones, so their order matters: the status text is set
        // and then replaced for card payments, and the amount is set and then rebuilt for card,
        // debit or credit cases.
        val inflater = fragment.layoutInflater
        val view = inflater.inflate(R.layout.payment_screenshot_lay, null, false)
        val binding = PaymentScreenshotLayBinding.bind(view)

        // Without a bill list there is a single payee, shown in the fixed name and account views.
        if(model.billsList == null) {
            binding.layoutCustom.gone()
            binding.tvPayToName.visible()
            binding.tvPayToAccountNumber.visible()
            binding.tvTo.visible()
            val companyName = decipherChars(
                (ViewConfiguration.getEdgeSlop() shr 16) + 15,
                (8472 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                KeyEvent.getDeadChar(0, 0) + 178
            ).intern()
            // When the payee equals a fixed name produced at run time, the "to" label switches to
            // the company string and the name is kept exactly as given. Any other name is
            // title-cased.
            if( model.paidToName == companyName){
                binding.tvTo.text = App.getString(R.string.company)
                binding.tvPayToName.text = model.paidToName
            }else
            binding.tvPayToName.text = model.paidToName.toTitleCase()
        }else {
            // With bills, lineTo is re-anchored below the custom container, so the divider sits
            // under the added bill rows rather than under the hidden payee views.
            val params = binding.lineTo.layoutParams as ConstraintLayout.LayoutParams
            params.topToBottom =
                binding.layoutCustom.id
            binding.lineTransactions.gone()
            binding.tvPayToName.gone()
            binding.tvPayToAccountNumber.gone()
            binding.tvTo.gone()
            binding.layoutCustom.visible()
            // One row is inflated per bill, in list order. Each bill's nick must be non-null.
            for (i in 0 until model.billsList!!.size) {
                val viewChild =
                    fragment.layoutInflater.inflate(R.layout.item_bills_payment_screenshot, null, false)
                val tvPayToName = viewChild.findViewById<TextView>(R.id.tvPayToName)
                val tvPayToAccountNumber =
                    viewChild.findViewById<TextView>(R.id.tvPayToAccountNumber)

                tvPayToName.text = model.billsList!![i].nick!!.toTitleCase()
                tvPayToAccountNumber.text = model.billsList!![i].consumerNo

                binding.layoutCustom.addView(viewChild)
            }
        }

        // status labels are matched by hash code first, then by value
        val status = model.status
        // Statuses that match none of the five cases keep the layout's default colour. Only the
        // first case also changes the header background.
        when (status.hashCode()) {
            -1597065394 -> {
                if (status == decipherPairs(9 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), charArrayOf()).intern()) {
                    binding.tvStatusValue.setTextColor(ContextCompat.getColor(App.getContext(), R.color.lochmara))
                    binding.clTop.setBackgroundDrawable(App.getContext().getDrawable(R.drawable.gradient_carnationpink_lightroyal_blue_topround))
                }
            }
            2479852 -> {
                val label = decipherChars(
                    TextUtils.indexOf("", '0', 0) + 5,
                    ((ViewConfiguration.getTouchSlop() shr 8) + 12502).toChar(),
                    198 - TextUtils.lastIndexOf("", '0', 0, 0)
                ).intern()
                if (status == label) {
                    binding.tvStatusValue.setTextColor(ContextCompat.getColor(App.getContext(), R.color.mountain_meadow))
                }
            }
            65905868 -> {
                if (status == decipherPairs(5 - Color.alpha(0), charArrayOf()).intern()) {
                    binding.tvStatusValue.setTextColor(ContextCompat.getColor(App.getContext(), R.color.coral))
                }
            }
            982065527 -> {
                if (status == decipherPairs(7 - (ViewConfiguration.getTouchSlop() shr 8), charArrayOf()).intern()) {
                    binding.tvStatusValue.setTextColor(ContextCompat.getColor(App.getContext(), R.color.bright_sun))
                }
            }
            2096857181 -> {
                val label = decipherChars(
                    5 - ExpandableListView.getPackedPositionChild(0L),
                    (47061 - TextUtils.indexOf("", "")).toChar(),
                    192 - MotionEvent.axisFromString("")
                ).intern()
                if (status == label) {
                    binding.tvStatusValue.setTextColor(ContextCompat.getColor(App.getContext(), R.color.coral))
                }
            }
        }

        binding.tvStatusValue.text = model.status
        binding.tvPayFromName.text = model.paidFromName.toTitleCase()

        // For a card payment with a debit, the status shows the debit string in coral and the
        // payer's number is masked in the middle. Otherwise the payer's number is shown trimmed in
        // full.
        if(model.isCreditCard && model.debit != null){
            binding.tvStatusValue.text = fragment.getString(R.string.debit)
            binding.tvStatusValue.setTextColor(ContextCompat.getColor(App.getContext(), R.color.coral))
            binding.tvPayFromAccountNumber.text = model.paidFromAccountNumber.trim().ubpMaskCardNumber(ATMCard.MaskType.CENTER, true)
        }else
              binding.tvPayFromAccountNumber.text = model.paidFromAccountNumber.trim()

        // For a card payment without a debit, the status becomes the credit string and the payee's
        // number is masked. Together with the block above, a card payment always ends with one of
        // these two status texts.
        if(model.isCreditCard && model.debit == null){
            binding.tvStatusValue.text = fragment.getString(R.string.credit)
            binding.tvPayToAccountNumber.text = model.paidToAccountNumber.trim().ubpMaskCardNumber(ATMCard.MaskType.CENTER, true)
        }else
        binding.tvPayToAccountNumber.text = model.paidToAccountNumber.trim()

        // Two substrings produced at run time are stripped from the formatted amount, which is
        // then formatted again for display behind the currency and a separator.
        val amount = model.amountSent.formatAmount(false)
            .replace(decipherPairs(-TextUtils.indexOf("", '0', 0), charArrayOf('\uf02a', '\u6178')).intern(), "")
            .replace(decipherPairs(-TextUtils.lastIndexOf("", '0', 0, 0), charArrayOf('\uf8bf', '\u9a8b')).intern(), "")
            .trim()

        binding.tvAmount.text = "${model.currency.inCurrencyFormat()}${
            decipherPairs(TextUtils.getOffsetBefore("", 0) + 2, charArrayOf('\uc521', '\uf5c2')).intern()
        }${amount.formatAmount(true)}"
        // When shouldShowTime is false, the time row is hidden and formattedDate is ignored.
        // Otherwise a given formattedDate takes precedence over the current time.
        if(!shouldShowTime){
            binding.tvTime.gone()
        }else {
            binding.tvTime.text = formattedDate ?: formatDate(
                System.currentTimeMillis(),
                decipherPairs(55 - AndroidCharacter.getMirror('0').code, charArrayOf()).intern()
            )
        }
        binding.tvDate.text = model.date

        // A null bank name hides the bank label, its value and lineTo. A null transaction id
        // likewise hides its pair of views and lineBank.
        if (model.bankName != null) {
            binding.tvBankValue.text = model.bankName
        } else {
            binding.tvBank.gone()
            binding.tvBankValue.gone()
            binding.lineTo.gone()
        }

        if (model.transactionId != null) {
            binding.tvTransactionIdValue.text = model.transactionId
        } else {
            binding.tvTransactionIdValue.gone()
            binding.tvTransactionId.gone()
            binding.lineBank.gone()
        }

        // For card payments the amount line is rebuilt from amountSent in the same way, so any
        // debit or credit value does not affect the amount.
        if(model.isCreditCard){
            val amountFormatted = model.amountSent.formatAmount(false)
                .replace(decipherPairs((Process.myPid() shr 22) + 1, charArrayOf('\uf02a', '\u6178')).intern(), "")
                .replace(decipherPairs(-ExpandableListView.getPackedPositionChild(0L), charArrayOf('\uf8bf', '\u9a8b')).intern(), "")
                .trim()
            binding.tvAmount.text =  "${model.currency.inCurrencyFormat()}${
                decipherPairs(2 - Color.argb(0, 0, 0, 0), charArrayOf('\uc521', '\uf5c2')).intern()
            }${amountFormatted.formatAmount(true)}"
        }else{
            // For other payments a debit value takes precedence over credit. If both are null, the
            // amountSent line stays and tvAmountDebited keeps its layout text.
            model.debit?.let {
                binding.tvAmount.text = "${model.currency.inCurrencyFormat()}${
                    decipherChars(
                        SystemClock.currentThreadTimeMillis().compareTo(-1L),
                        TextUtils.indexOf("", "", 0, 0).toChar(),
                        17 - MotionEvent.axisFromString("")
                    ).intern()
                }${it.formatAmount()}"
                binding.tvAmountDebited.text = fragment.getString(R.string.amount_debited_line)
            } ?: run {
                model.credit?.let {
                    binding.tvAmount.text = "${model.currency.inCurrencyFormat()}${
                        decipherChars(
                            1 - View.resolveSizeAndState(0, 0, 0),
                            (SystemClock.uptimeMillis().compareTo(0L) - 1).toChar(),
                            KeyEvent.normalizeMetaState(0) + 18
                        ).intern()
                    }${it.formatAmount()}"
                    // This debited label is replaced by the credited one on the next line, so a
                    // credit-only payment shows the credited label.
                    binding.tvAmountDebited.text = fragment.getString(R.string.amount_debited_line)
                    binding.tvAmountDebited.text = fragment.getString(R.string.amount_credited_line)
                }
            }
        }

        return view
    }

    fun getPaymentBillManagement(
        model: BillManagementSuccessPayment.Model,
        fragment: Fragment
    ): View {
        // Builds the bill-management receipt from the shared bill_receipt layout. The
        // transaction-id slot shows paidToAccountNumber, the footer texts are produced at run
        // time, and at most two bills get their own rows.
        val inflater = fragment.layoutInflater
        val view = inflater.inflate(R.layout.bill_receipt, null, false)
        val binding = BillReceiptBinding.bind(view)

        binding.tvTransactionIdValue.text = model.paidToAccountNumber
        binding.tvStatusValue.text = model.status.toTitleCase()
        binding.tvPayFromName.text = model.paidFromName.toTitleCase()
        binding.tvPayFromAccountNumber.text = model.paidFromAccountNumber
        binding.tvAmount.text = decipherChars(
            ImageFormat.getBitsPerPixel(0) + 5,
            View.getDefaultSize(0, 0).toChar(),
            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 14
        ).intern() + model.amountSent.formatAmount()
        binding.tvBankValue.text = model.bankName ?: ""
        // The amount in words uses the whole part only: amountSent is converted to a Double and
        // truncated, so 1500.75 is written as 1500. Upper-casing with Locale.ROOT keeps the case
        // mapping independent of device language.
        binding.amountInText.text =
            model.amountSent.toDouble().toInt().toString().convertAmountToWords().uppercase(
                Locale.ROOT
            )

        // The time line is the model's date, a separator, then the current time in a pattern
        // produced at run time.
        binding.tvTime.text = "${model.date}${
            decipherChars(
                View.combineMeasuredStates(0, 0) + 1,
                (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1).toChar(),
                17 - TextUtils.indexOf("", '0', 0, 0)
            ).intern()
        }${
            Utils.formatDate(
                System.currentTimeMillis(),
                decipherPairs(7 - (ViewConfiguration.getScrollBarSize() shr 8), charArrayOf()).intern()
            )
        }"
        binding.ublContactLayout.lblSchedule.text =
            decipherChars(
                TextUtils.getOffsetAfter("", 0) + 149,
                (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                View.resolveSize(0, 0) + 19
            ).intern()
        binding.ublContactLayout.lblUblWebsite.text =
            decipherPairs(29 - TypedValue.complexToFloat(0).compareTo(0f), charArrayOf()).intern()
        // With a bill list, the bank and transaction rows and the website label are hidden, and
        // the footer text is replaced.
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
                decipherPairs(168 - TextUtils.indexOf("", '0'), charArrayOf()).intern()
            binding.layoutCustom.visible()

            val list = model.billsList!!
            val maxSize = 2
            // Only the first two bills get rows; five bills, for example, show two.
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

            // The leftover count is the list size minus two. Five bills give 3 with one suffix,
            // three bills give 1 with another, and two or fewer give zero or less, leaving the
            // count row in its layout state.
            val num = list.size - maxSize
            if (num > 1) {
                binding.tvBills.text = "$num" +
                    decipherPairs(Color.argb(0, 0, 0, 0) + 11, charArrayOf()).intern()
                visibleViews(binding.tvBills, binding.lineBills)
            } else if (num == 1) {
                binding.tvBills.text = "$num" + decipherChars(
                    10 - Color.red(0),
                    ((ViewConfiguration.getEdgeSlop() shr 16) + 10683).toChar(),
                    (Process.myPid() shr 22) + 168
                ).intern()
                visibleViews(binding.tvBills, binding.lineBills)
            }
        } else {
            // Without a bill list, the single-payment rows are shown and the bill container and
            // count row are hidden.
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

    fun getPaymentSuccessScreenShotViewForCOC(
        model: PaymentSuccessDialogFragmentForCOC.Model,
        fragment: Fragment,
        formattedDate: String? = null,
        shouldShowTime: Boolean = true,
    ): View {
        // Builds a receipt for a received payment on the shared screenshot layout. Bank and
        // transaction rows are always hidden, the payer fields show the sender's name and the
        // transaction number, the payee fields show the receiving account, and the status is
        // always the credit string.
        val inflater = fragment.layoutInflater
        val view = inflater.inflate(R.layout.payment_screenshot_lay, null, false)
        val binding = PaymentScreenshotLayBinding.bind(view)

        binding.lineTo.gone()
        binding.tvBank.gone()
        binding.tvBankValue.gone()
        binding.lineBank.gone()
        binding.tvTransactionId.gone()
        binding.tvTransactionIdValue.gone()


        binding.tvPayFromName.text = model.receivedFromName.toTitleCase()
        binding.tvPayFromAccountNumber.text = model.transactionNo

        binding.tvPayToName.text = model.account.accountName
        binding.tvPayToAccountNumber.text = model.account.accountNo

        binding.tvAmount.text = decipherChars(
            AudioTrack.getMaxVolume().compareTo(0f) + 3,
            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar(),
            14 - View.combineMeasuredStates(0, 0)
        ).intern() + model.amountReceived.formatAmount()

        binding.tvStatusValue.text = fragment.getString(R.string.credit)
        binding.tvDate.text = model.date
        // The time row follows the same rule as in the other builders: hidden when shouldShowTime
        // is false, otherwise formattedDate or the current time.
        if(!shouldShowTime){
            binding.tvTime.gone()
        }else {
            binding.tvTime.text = formattedDate ?: formatDate(
                System.currentTimeMillis(),
                decipherPairs((ViewConfiguration.getWindowTouchSlop() shr 8) + 7, charArrayOf()).intern()
            )
        }

        return view
    }

    /**
     * Reads the stored image path from encrypted preferences under a key produced at run time,
     * with an empty default, and deletes the file if it exists. Only the file is removed; the
     * stored path stays.
     */
    fun deleteProfileImage() {
        var path: String? = App.applicationContext().getPreference().getStringDecrypted(
            decipherChars(
                6 - ImageFormat.getBitsPerPixel(0),
                Color.argb(0, 0, 0, 0).toChar(),
                1 - SystemClock.elapsedRealtime().compareTo(0L)
            ).intern(),
            ""
        )
        path?.let {
            val file = File(it)
            if (file.exists())
                file.delete()
        }
    }

    fun getProfileImage(): Bitmap? {
        // Loads the profile image from the same stored path and returns it turned upright by its
        // EXIF orientation. Returns null when the file is missing or cannot be decoded.
        var path: String? = App.applicationContext().getPreference().getStringDecrypted(
            decipherChars(
                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 7,
                (Color.rgb(0, 0, 0) + 16777216).toChar(),
                Color.red(0)
            ).intern(),
            ""
        )
        path?.let {
            val file = File(it)

            if (file.exists()) {
                // EXIF data is read from the file itself before decoding, because BitmapFactory
                // does not apply orientation.
                val ei = ExifInterface(file.absolutePath)
                val orientation: Int = ei.getAttributeInt(
                    decipherPairs(AndroidCharacter.getMirror('0').code - 37, charArrayOf()).intern(),
                    ExifInterface.ORIENTATION_NORMAL
                )

                val optionsBitmap = BitmapFactory.Options()
                optionsBitmap.inPreferredConfig = Bitmap.Config.ARGB_8888
                return BitmapFactory.decodeStream(file.inputStream(), null, optionsBitmap)?.let {
                    // Only the three pure rotations are handled. Mirrored or unknown orientations
                    // map to 0 degrees and come back unrotated.
                    rotateBitmap(
                        it,
                        when (orientation) {
                            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                            else -> 0f
                        }
                    )

                }
            }
        }

        return null
    }

    fun getPaymentSuccessScreenShotViewP2M(
        model: PaymentSuccessDialogFragment.Model,
        fragment: Fragment,
        formattedDate: String? = null,
        shouldShowTime: Boolean = true,
    ): View {
        // A variant of getPaymentSuccessScreenShotView on the same layout. It always shows the
        // payee number trimmed, picks the status colour by comparing with string resources, and
        // never masks card numbers. A debit value overrides the status text, amount and colour;
        // otherwise a credit value sets the credit status and amount; with neither, the amountSent
        // line stays.
        val inflater = fragment.layoutInflater
        val view = inflater.inflate(R.layout.payment_screenshot_lay, null, false)
        val binding = PaymentScreenshotLayBinding.bind(view)

        if(model.billsList == null) {
            binding.layoutCustom.gone()
            binding.tvPayToName.visible()
            binding.tvPayToAccountNumber.visible()
            binding.tvTo.visible()
            val companyName = decipherChars(
                15 - Color.argb(0, 0, 0, 0),
                (8471 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                178 - View.MeasureSpec.getMode(0)
            ).intern()
            if( model.paidToName == companyName){
                binding.tvTo.text = App.getString(R.string.company)
                binding.tvPayToName.text = model.paidToName
            }else
            binding.tvPayToName.text = model.paidToName.toTitleCase()
            binding.tvPayToAccountNumber.text = model.paidToAccountNumber.trim()
        }else {
            val params = binding.lineTo.layoutParams as ConstraintLayout.LayoutParams
            params.topToBottom =
                binding.layoutCustom.id
            binding.lineTransactions.gone()
            binding.tvPayToName.gone()
            binding.tvPayToAccountNumber.gone()
            binding.tvTo.gone()
            binding.layoutCustom.visible()
            for (i in 0 until model.billsList!!.size) {
                val viewChild =
                    fragment.layoutInflater.inflate(R.layout.item_bills_payment_screenshot, null, false)
                val tvPayToName = viewChild.findViewById<TextView>(R.id.tvPayToName)
                val tvPayToAccountNumber =
                    viewChild.findViewById<TextView>(R.id.tvPayToAccountNumber)

                tvPayToName.text = model.billsList!![i].nick!!.toTitleCase()
                tvPayToAccountNumber.text = model.billsList!![i].consumerNo

                binding.layoutCustom.addView(viewChild)
            }
        }

        // Both status checks compare against string resources, so they follow the app's current
        // language.
        if(model.status == fragment.getString(R.string.debit)){
            binding.tvStatusValue.setTextColor(ContextCompat.getColor(App.getContext(), R.color.coral))
        }
        if(model.status == fragment.getString(R.string.requested)){
            binding.tvStatusValue.setTextColor(ContextCompat.getColor(App.getContext(), R.color.lochmara))
            binding.clTop.setBackgroundDrawable(AppCompatResources.getDrawable(App.getContext(), R.drawable.gradient_carnationpink_lightroyal_blue_topround))
        }

        binding.tvStatusValue.text = model.status
        binding.tvPayFromName.text = model.paidFromName.toTitleCase()
        binding.tvPayFromAccountNumber.text = model.paidFromAccountNumber
        binding.tvAmount.text = decipherChars(
            3 - MotionEvent.axisFromString(""),
            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
            TextUtils.indexOf("", "", 0, 0) + 14
        ).intern() + model.amountSent.formatAmount()
        if(!shouldShowTime){
            binding.tvTime.gone()
        }else {
            binding.tvTime.text = formattedDate ?: formatDate(
                System.currentTimeMillis(),
                decipherPairs(KeyEvent.getModifierMetaStateMask().toByte() + 8, charArrayOf()).intern()
            )
        }
        binding.tvDate.text = model.date

        if (model.bankName != null) {
            binding.tvBankValue.text = model.bankName
        } else {
            binding.tvBank.gone()
            binding.tvBankValue.gone()
            binding.lineTo.gone()
        }

        if (model.transactionId != null) {
            binding.tvTransactionIdValue.text = model.transactionId
        } else {
            binding.tvTransactionIdValue.gone()
            binding.tvTransactionId.gone()
            binding.lineBank.gone()
        }

        // Debit takes precedence over credit. Amounts in this builder carry no currency prefix,
        // only the leading text produced at run time.
        model.debit?.let {
            binding.tvStatusValue.text = fragment.getString(R.string.debit)
            binding.tvAmount.text = decipherChars(
                5 - AudioTrack.getMaxVolume().compareTo(0f),
                (MotionEvent.axisFromString("") + 1).toChar(),
                (ViewConfiguration.getLongPressTimeout() shr 16) + 14
            ).intern() + it.formatAmount()
            binding.tvStatusValue.setTextColor(ContextCompat.getColor(App.getContext(), R.color.coral))
        } ?: run {
            model.credit?.let {
                binding.tvStatusValue.text = fragment.getString(R.string.credit)
                binding.tvAmount.text = decipherChars(
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 4,
                    (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                    13 - TextUtils.lastIndexOf("", '0')
                ).intern() + it.formatAmount()
            }
        }

        return view
    }

    /**
     * Turns data into text two chars at a time. Each pair goes through 16 rounds: each round first
     * replaces the second char using a mix of the first char, the running sum and firstRoundKey,
     * then replaces the first char from the new second char using secondRoundKey. Only the first
     * length chars are returned, so length may not exceed data.size. data must have an even size,
     * because every step reads index and index + 1.
     */
    private fun decipherPairs(length: Int, data: CharArray): String {
        try {
            val state = IntHolder()
            val output = CharArray(data.size)
            state.index = 0
            val pair = CharArray(2)
            while (state.index < data.size) {
                // The sum restarts at 58224 for every pair and drops by 40503 after each round, so
                // round 1 uses 17721 and round 2 uses -22782. All of this arithmetic is Int.
                var sum = 58224
                pair[0] = data[state.index]
                pair[1] = data[state.index + 1]
                for (round in 0 until 16) {
                    val right = pair[1]
                    val left = pair[0]
                    val leftMix = (left.code + sum) xor ((left.code shl 4) +
                        (firstRoundKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    // The mixer is resolved by reflection on a cache miss and otherwise taken from
                    // MethodLookup's cache. Both halves of a round ask for the same cache key.
                    var mixer = MethodLookup.cached(-1840227751)
                    if (mixer == null) {
                        mixer = MethodLookup.resolve(
                            393 - SystemClock.uptimeMillis().compareTo(0L),
                            10 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            (TextUtils.getTrimmedLength("") + 52783).toChar(),
                            742145991, false, decodeName(0, 0xd.toByte(), 0.toByte()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    // Invoked as a static method, so the receiver is null. Its Char result becomes
                    // the new second char.
                    val newRight = (mixer as Method).invoke(null, right.code, leftMix, left.code ushr 5, firstMixKey.code) as Char
                    pair[1] = newRight
                    val oldLeft = pair[0]
                    val rightMix = (newRight.code + sum) xor ((newRight.code shl 4) +
                        (secondRoundKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    var secondMixer = MethodLookup.cached(-1840227751)
                    if (secondMixer == null) {
                        secondMixer = MethodLookup.resolve(
                            393 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                            (ViewConfiguration.getTouchSlop() shr 8) + 10,
                            ((Process.myTid() shr 22) + 52783).toChar(),
                            742145991, false, decodeName(0, 0xd.toByte(), 0.toByte()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    pair[0] = (secondMixer as Method).invoke(null, oldLeft.code, rightMix, newRight.code ushr 5, secondMixKey.code) as Char
                    sum -= 40503
                }
                output[state.index] = pair[0]
                output[state.index + 1] = pair[1]
                // The loop exits only once this reflective call has moved state.index to data.size
                // or beyond.
                var advance = MethodLookup.cached(874239138)
                if (advance == null) {
                    advance = MethodLookup.resolve(
                        (Process.myPid() shr 22) + 408,
                        6 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                        -1971867332, false, decodeName(0, 0x10.toByte(), 0.toByte()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (advance as Method).invoke(null, state, state)
            }
            // String(output, 0, length) throws when length exceeds the output size.
            return String(output, 0, length)
        } catch (e: Throwable) {
            // reflective calls wrap the real failure
            throw e.cause ?: e
        }
    }

    // Restores a string from the shared character table
    private fun decipherChars(length: Int, key: Char, offset: Int): String {
        // Produces length chars from charTable starting at offset. Each source char is expanded to
        // a Long, then mixed with its position, charSeed and key, and stored; a second pass keeps
        // the low 16 bits of each value as a char. offset + length must not exceed charTable.size,
        // and a length of 0 gives the empty string.
        try {
            val state = CounterHolder()
            // Values stay as Longs until every one is mixed, so the second pass only narrows them.
            val values = LongArray(length)
            state.index = 0
            while (state.index < length) {
                val position = state.index
                val encoded = charTable[offset + position]
                var expand = MethodLookup.cached(-723015336)
                if (expand == null) {
                    expand = MethodLookup.resolve(
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 112,
                        6 - KeyEvent.normalizeMetaState(0),
                        KeyEvent.normalizeMetaState(0).toChar(),
                        1787546822, false, decodeName(0, 0.toByte(), 0.toByte()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                // A reflective static call whose boxed Long result is cast here, so the resolved
                // method must return a long.
                val expanded = (expand as Method).invoke(null, encoded.code) as Long
                var mix = MethodLookup.cached(-1106379734)
                if (mix == null) {
                    mix = MethodLookup.resolve(
                        534 - TextUtils.indexOf("", '0', 0, 0),
                        2 - TextUtils.lastIndexOf("", '0', 0),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                        6396340, false, decodeName(0, 2.toByte(), 0.toByte()),
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                    )
                }
                // Because the position is part of the mix, the same source char at different
                // positions can give different output chars.
                values[position] = (mix as Method).invoke(null, expanded, position.toLong(), charSeed, key.code) as Long
                var advance = MethodLookup.cached(-1087935850)
                if (advance == null) {
                    // The lookup arguments depend on the size of nameBytes, so the table and these
                    // lookups must change together.
                    val size = nameBytes.size.toByte()
                    advance = MethodLookup.resolve(
                        413 - KeyEvent.getModifierMetaStateMask().toByte(),
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 10,
                        (SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1).toChar(),
                        21696264, false, decodeName(0, size, (size - 4).toByte()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (advance as Method).invoke(null, state, state)
            }
            val chars = CharArray(length)
            // The shared counter is reset because both passes walk the same 0-to-length range with
            // the same advance call.
            state.index = 0
            while (state.index < length) {
                // toInt().toChar() keeps only the low 16 bits of each mixed value.
                chars[state.index] = values[state.index].toInt().toChar()
                var advance = MethodLookup.cached(-1087935850)
                if (advance == null) {
                    val size = nameBytes.size.toByte()
                    advance = MethodLookup.resolve(
                        -16776802 - Color.rgb(0, 0, 0),
                        ExpandableListView.getPackedPositionGroup(0L) + 10,
                        (Process.myPid() shr 22).toChar(),
                        21696264, false, decodeName(0, size, (size - 4).toByte()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (advance as Method).invoke(null, state, state)
            }
            return String(chars)
        } catch (e: Throwable) {
            // reflective calls wrap the real failure
            throw e.cause ?: e
        }
    }

    // Builds the name of a looked-up method from the name byte table
    private fun decodeName(offset: Int, start: Byte, end: Byte): String {
        // Builds a name of 1 - 2 * end bytes. The first byte is start + 105, and each later byte
        // is the previous one minus the next nameBytes entry, read upwards from index 4 - 2 *
        // offset. With end 0 the loop writes one byte and returns a one-char name; this is the
        // case for every decipherPairs lookup and for the expand and mix lookups in decipherChars.
        var index = 3 - offset * 2
        val span = end * 2
        val source = nameBytes
        var value = start + 105
        val out = ByteArray(1 - span)
        val last = 0 - span
        var position = 0
        while (true) {
            index++
            out[position] = value.toByte()
            // The check comes after the write, so the byte at position last is filled before
            // returning.
            if (position == last) {
                // each byte becomes one char with a zero high byte
                return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
            }
            position++
            value += -source[index]
        }
    }
}

/**
 * Posts action to the main thread after delay milliseconds. A fresh Handler is made on each call
 * and neither it nor the runnable is returned, so callers have no handle to remove the posted
 * action.
 */
fun postDelayed(delay: Long, action: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed({
        action.invoke()
    }, delay)
}

/**
 * Hides each given view in argument order with the shared gone extension. A call with no views
 * does nothing.
 */
fun goneViews(vararg views: View) {
    views.forEach {
        it.gone()
    }
}

/**
 * Shows each given view in argument order with the shared visible extension.
 */
fun visibleViews(vararg views: View) {
    views.forEach {
        it.visible()
    }
}

/**
 * Makes each given view invisible, keeping its space in the layout, in argument order.
 */
fun invisibleViews(vararg views: View) {
    views.forEach {
        it.invisible()
    }
}

/**
 * True when the device reports any 64-bit ABI, even if this process itself runs as 32-bit.
 */
fun is64Bit(): Boolean {
    return Build.SUPPORTED_64_BIT_ABIS.isNotEmpty()
}
