package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.utils

import android.graphics.Color
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import decoder.DecoderMethods
import decoder.DecoderState
import java.lang.reflect.Method
import kotlin.math.sign

internal class ChequeDataComparisonCoroutine(private val chequeDetail: ChequeDetailsModel) {
    suspend fun compare(): ChequeComparisonModel {
        // Extract the QR model and remove the spaces from the MICR code
        val qrModel = DigitalChequeUtils.getQrModel(chequeDetail.detectedQr)
        val micrCode = DigitalChequeUtils.removeSpacesMicr(chequeDetail.micrTesseract)

        // Compare the entered cheque and account numbers with the ones from the QR code
        val percentageModels = mutableListOf<PercentageModel>()
        val chequeNoFormatted = DigitalChequeUtils.formattedChequeNo(chequeDetail.chequeNo)
        val chequeNoPairEnteredVsQr =
            DigitalChequeUtils.getMatchPercent(chequeNoFormatted, qrModel.chequeNo)
        val accountNoPairEnteredVsQr =
            DigitalChequeUtils.getMatchPercent(chequeDetail.accountNumber, qrModel.accountNo)
        percentageModels.add(
            PercentageModel(
                decodeString(64152 - Process.getElapsedCpuTime().sign, charArrayOf()).intern(),
                chequeNoPairEnteredVsQr.first,
                chequeNoPairEnteredVsQr.second
            )
        )
        percentageModels.add(
            PercentageModel(
                decodeString(Color.blue(0) + 6481, charArrayOf()).intern(),
                accountNoPairEnteredVsQr.first,
                accountNoPairEnteredVsQr.second
            )
        )
        val qrAccountNo = chequeNoPairEnteredVsQr.first

        // Compare the Cheque Number in QR Code with the MICR Code
        val chequeNoPairQrVsMicr = DigitalChequeUtils.getMatchPercent(qrModel.chequeNo, micrCode)
        // Comparing the Account Number from the QR Code with the MICR Code
        val accountNoPairQrVsMicr = DigitalChequeUtils.getMatchPercent(qrModel.accountNo, micrCode)
        // Comparing the Cheque Number from the QR Code with the MICR Code(Using Ml Kit)
        val chequeNoPairQrVsMlKitMicr =
            DigitalChequeUtils.getMatchPercent(qrModel.chequeNo, chequeDetail.micrTextMl)
        // Comparing the Account Number from the QR Code with the MICR Code(Using Ml Kit)
        val accountNoPairQrVsMlKitMicr =
            DigitalChequeUtils.getMatchPercent(qrModel.accountNo, chequeDetail.micrTextMl)

        if (
            chequeNoPairQrVsMicr.second +
            accountNoPairQrVsMicr.second >
            chequeNoPairQrVsMlKitMicr.second +
            accountNoPairQrVsMlKitMicr.second
        ) {
            // Add the Cheque Number percentage with MICR's Cheque No
            percentageModels.add(
                PercentageModel(
                    decodeString((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 49853, charArrayOf()).intern(),
                    chequeNoPairQrVsMicr.first,
                    chequeNoPairQrVsMicr.second
                )
            )
            // Add the Account percentage with MICR's Account No
            percentageModels.add(
                PercentageModel(
                    decodeString(24197 - ExpandableListView.getPackedPositionGroup(0L), charArrayOf()).intern(),
                    accountNoPairQrVsMicr.first,
                    accountNoPairQrVsMicr.second
                )
            )
        } else {
            // Add the Cheque Number percentage with MICR's Cheque No(Using MLKit)
            percentageModels.add(
                PercentageModel(
                    decodeString(TextUtils.getOffsetAfter("", 0) + 49853, charArrayOf()).intern(),
                    chequeNoPairQrVsMlKitMicr.first,
                    chequeNoPairQrVsMlKitMicr.second
                )
            )
            // Add the Account percentage with MICR's Account No(Using MLKit)
            percentageModels.add(
                PercentageModel(
                    decodeString((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 24197, charArrayOf()).intern(),
                    accountNoPairQrVsMlKitMicr.first,
                    accountNoPairQrVsMlKitMicr.second
                )
            )
        }

        // Get success percentage by adding all the percentages and dividing by number of models
        val finalPercentage = percentageModels.map { it.percentage }.let {
            it.sum() / it.size
        }

        // If the finalPercentage is less than 90, add the failure reason of non-matching percentages
        val secondaryReason = if (finalPercentage < 90) {
            percentageModels.filter { it.percentage < 85 }.joinToString(
                transform = { it.description }
            )
        } else {
            // Failure reason does not exist in case of success, assign empty string
            null
        } ?: ""

        return ChequeComparisonModel(
            qrAccountNo,
            chequeDetail.detectedQr,
            qrModel.chequeNo,
            secondaryReason,
            qrModel.accountNo,
            finalPercentage,
            chequeDetail.iban
        )
    }

    companion object {
        private const val DECODE_SEED = -5455314171958391236L
        private const val DECODE_MASK = 0x2513b1a0286094e7L

        // Decodes an obfuscated string through reflectively resolved helper methods
        private fun decodeString(key: Int, encoded: CharArray): String {
            val state = DecoderState()
            state.key = key
            val length = encoded.size
            val decodedValues = LongArray(length)
            state.index = 0
            while (state.index < encoded.size) {
                val position = state.index
                val character = encoded[state.index]
                val value = try {
                    val method = DecoderMethods.cachedMethod(-80743950)
                        ?: DecoderMethods.createMethod(
                            KeyEvent.getModifierMetaStateMask().toByte() + 37,
                            Color.rgb(0, 0, 0) + 16777222,
                            (36909 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                            1162056812,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, character.code, state, state) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decodedValues[position] = value xor (DECODE_SEED xor DECODE_MASK)
                // Advances the state to the next character
                try {
                    val method = DecoderMethods.cachedMethod(2115236661)
                        ?: DecoderMethods.createMethod(
                            29 - TextUtils.indexOf("", '0', 0),
                            5 - TextUtils.lastIndexOf("", '0', 0, 0),
                            TextUtils.getCapsMode("", 0, 0).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val decodedChars = CharArray(length)
            state.index = 0
            while (state.index < encoded.size) {
                decodedChars[state.index] = decodedValues[state.index].toInt().toChar()
                // Advances the state to the next character
                try {
                    val method = DecoderMethods.cachedMethod(2115236661)
                        ?: DecoderMethods.createMethod(
                            30 - (Process.myPid() shr 22),
                            AndroidCharacter.getMirror('0').code - 42,
                            (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(decodedChars)
        }
    }
}
