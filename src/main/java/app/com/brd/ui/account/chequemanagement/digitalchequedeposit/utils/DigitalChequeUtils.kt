package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.utils

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import app.com.brd.ui.account.chequemanagement.digitalchequedeposit.imagedisplay.imagefront.ChequeData
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.googlecode.tesseract.android.TessBaseAPI
import kotlin.coroutines.suspendCoroutine
import kotlin.math.atan2

/**
 * The front image's OCR steps of the digital cheque deposit: the text and the QR code that ML Kit reads, the MICR line
 * that Tesseract reads, and the comparison of the numbers that they give.
 */
object DigitalChequeUtils {

    private val digits = Regex("\\d+")
    private val iban = Regex("[A-Z]{2}\\d{2}[A-Z0-9]{11,30}")

    fun setContrastBrightness(bitmap: Bitmap, contrast: Float, brightness: Float) =
        ContrastBrightnessFilter.applyContrastBrightness(contrast, brightness, bitmap)

    suspend fun detectText(bitmap: Bitmap): Text? = suspendCoroutine { continuation ->
        val onSuccess = DetectTextSuccessListener(continuation)
        val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
        recognizer
            .process(InputImage.fromBitmap(bitmap, 0))
            .addOnSuccessListener(OnSuccessListenerAdapter { onSuccess(it as Text?) })
            .addOnFailureListener(DetectTextFailureListener(continuation))
            .addOnCompleteListener { recognizer.close() }
    }

    private suspend fun extractQr(bitmap: Bitmap): String? = suspendCoroutine { continuation ->
        val onSuccess = ExtractQrSuccessListener(continuation)
        val scanner = BarcodeScanning.getClient()
        scanner
            .process(InputImage.fromBitmap(bitmap, 0))
            .addOnSuccessListener { onSuccess(it) }
            .addOnFailureListener(ExtractQrFailureListener(continuation))
            .addOnCompleteListener { scanner.close() }
    }

    /**
     * The cheque's details from the text that ML Kit found: the MICR line is the lowest row of text (its lines read
     * from left to right), cropped from the image for Tesseract; the cheque number is its first group of digits, the
     * account number the longest group of digits above it, the IBAN the text that has an IBAN's form.
     */
    suspend fun detectChequeDetails(text: Text, bitmap: Bitmap): ChequeDetailsModel {
        val lines = text.textBlocks.flatMap { it.lines }.filter { it.boundingBox != null }
        val lowest = lines.maxByOrNull { it.boundingBox!!.bottom }
        val micrLines = lines.filter { lowest != null && it.boundingBox!!.centerY() >= lowest.boundingBox!!.top }
            .sortedWith(SortByRightComparator<Text.Line>())
        val micrText = micrLines.joinToString(" ") { it.text }
        val micrBox = Rect().apply { micrLines.forEach { union(it.boundingBox!!) } }
        val micrImage = if (micrBox.intersect(0, 0, bitmap.width, bitmap.height)) {
            Bitmap.createBitmap(bitmap, micrBox.left, micrBox.top, micrBox.width(), micrBox.height())
        } else null
        val otherText = (lines - micrLines.toSet()).joinToString(" ") { it.text }
        return ChequeDetailsModel(
            chequeNo = digits.find(micrText)?.value.orEmpty(),
            accountNumber = digits.findAll(otherText).maxByOrNull { it.value.length }?.value.orEmpty(),
            iban = iban.find(otherText.replace(" ", ""))?.value.orEmpty(),
            detectedQr = extractQr(bitmap).orEmpty(),
            micrTextMl = removeSpacesMicr(micrText),
            micrImage = micrImage
        )
    }

    /** The four corners of the cheque's text, the top edge taken from the widest line's slant. */
    fun getCornerPoints(text: Text): Array<Point>? {
        val lines = text.textBlocks.flatMap { it.lines }
        val box = Rect().apply { lines.forEach { line -> line.boundingBox?.let { union(it) } } }
        val slant = lines.maxByOrNull { it.boundingBox?.width() ?: 0 }?.cornerPoints ?: return null
        if (box.isEmpty || slant.size < 2) return null
        val rise = (slant[1].y - slant[0].y).toFloat() / (slant[1].x - slant[0].x).coerceAtLeast(1)
        return arrayOf(
            Point(box.left, box.top), Point(box.right, (box.top + rise * box.width()).toInt()),
            Point(box.right, box.bottom), Point(box.left, box.bottom)
        )
    }

    /** The cheque cut out of the image by its corners and turned so that its top edge is level; null if it can't be. */
    fun getFullResolutionAndRotated(baseImagePreview: Bitmap, cornerPoints: Array<Point>?): Bitmap? {
        if (cornerPoints == null || cornerPoints.size < 4) return null
        val box = Rect(cornerPoints[0].x, cornerPoints[0].y, cornerPoints[0].x, cornerPoints[0].y)
        cornerPoints.forEach { box.union(it.x, it.y) }
        if (!box.intersect(0, 0, baseImagePreview.width, baseImagePreview.height) || box.isEmpty) return null
        val top = cornerPoints[1].let { Point(it.x - cornerPoints[0].x, it.y - cornerPoints[0].y) }
        val degrees = Math.toDegrees(atan2(top.y.toDouble(), top.x.toDouble())).toFloat()
        val matrix = Matrix().apply { postRotate(-degrees) }
        return Bitmap.createBitmap(baseImagePreview, box.left, box.top, box.width(), box.height(), matrix, true)
    }

    /** A QR code is valid when it holds the cheque's two numbers (the cheque and the account number). */
    fun hasValidQr(qr: String): Boolean = digits.findAll(qr).count() >= 2

    /** The QR code's first group of digits is the cheque number, its second the account number. */
    fun getQrModel(qr: String): QrModel {
        val numbers = digits.findAll(qr).map { it.value }.toList()
        return QrModel(numbers.getOrElse(0) { "" }, numbers.getOrElse(1) { "" })
    }

    fun removeSpacesMicr(micr: String): String = micr.filterNot { it.isWhitespace() }

    fun formattedChequeNo(chequeNo: String): String = chequeNo.filter { it.isDigit() }

    /**
     * How much of [value] stands in [text]: the part of [text] as long as [value] that has the most characters in the
     * same places, and the share of [value]'s characters that it matches, in percent.
     */
    fun getMatchPercent(value: String, text: String): Pair<String, Int> {
        if (value.isEmpty()) return Pair("", 0)
        return (0..(text.length - value.length).coerceAtLeast(0)).map { start ->
            val part = text.substring(start, minOf(text.length, start + value.length))
            Pair(part, part.indices.count { part[it] == value[it] } * 100 / value.length)
        }.maxBy { it.second }
    }

    /** Tesseract reads the MICR line (the cheque when no line was cut out), and the numbers are compared. */
    suspend fun extractChequeData(
        tesseractApi: TessBaseAPI?,
        cheque: Bitmap,
        chequeDetailsModel: ChequeDetailsModel,
        onComplete: suspend (ChequeData) -> Unit,
        onError: suspend () -> Unit
    ) {
        val comparison = try {
            tesseractApi!!.setImage(chequeDetailsModel.micrImage ?: cheque)
            chequeDetailsModel.micrTesseract = tesseractApi.utF8Text.lines().lastOrNull { it.isNotBlank() }.orEmpty()
            ChequeDataComparisonCoroutine(chequeDetailsModel).compare()
        } catch (e: Exception) {
            null
        }
        if (comparison == null) onError() else onComplete(comparison)
    }
}
