package app.com.brd.ui.account.cardmanagement.changcreditcardpin

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.base.viewmodels.BaseViewModel
import java.lang.reflect.Method
import app.reflect.IntPair
import reflect.MethodLookup

class ChangeCreditCardPinViewModel  : BaseViewModel() {

    abstract class UIState private constructor()


    private var pinString = String()
    private var pinStringValidation = String()

    private var expiryDate = String()
    private var dayExpiry = String()
    private var yearExpiry = String()
    private var monthExpiry = String()

    //ChangePinActivity

    fun asyncChangePin(
        data: ChangePinViewModelRequest,
        cardId:String,
        cardName: String) = asyncCallWithLoading {
        val response =  ChangeCreditCardRepository.changePin(data)

        if(response.isSucceed()) {
            // update card nick name again
            val responseName = ChangeCreditCardRepository.changeName(CardNickNameRequest(
                cardName = cardName,
                cardId = cardId
            ))

            if(responseName.isSucceed()) {
                // Case change name success -> Go to main
                _viewState.value = ViewCreditState.changePinSuccess()
            } else {
                if(!responseName?.getError()?.getErrorMessage().isNullOrEmpty()) {

                    setFailureChangeName(
                        Throwable(
                            responseName?.getError()?.getErrorMessage()
                        )
                    )
                }
            }
        } else {
            if(!response?.getError()?.getErrorMessage().isNullOrEmpty()) {

                setOtpFailureChangePin(Throwable(response?.getError()?.getErrorMessage()))
            }
        }
    }

    private fun setFailureChangeName(throwable: Throwable?) {
        logE(TAG, "onFailure ")
        when(throwable) {
            is RestResponseException,
            is InternalServerException -> {
                val errorMessage = throwable.message
                logE(TAG, "WS onFailure Change Name: $errorMessage")

                if (!TextUtils.isEmpty(errorMessage)) {
                    _viewState.value = ViewCreditState.error(errorMessage!!)
                    return
                }
            }
        }

        _viewState.value = ViewCreditState.error()
    }

    fun getPinString(): String = pinString

    fun setPinString(pinStr: String) {
        pinString = pinStr
    }

    fun getPinStringValidation(): String = pinStringValidation

    fun setPinStringValidation(pinStr: String) {
        pinStringValidation = pinStr
    }
    //ChangePinActivity

    //EnterPinActivity
    fun setOtpFailureChangePin(throwable: Throwable?) {
        logE(TAG, "onFailure ")

        when(throwable) {
            is BadRequestException,
            is InternalServerException -> {
                val errorMessage = throwable.message
                logE(TAG, "WS onFailure: $errorMessage")

                if (!TextUtils.isEmpty(errorMessage)) {
                    _viewState.value = ViewCreditState.error(errorMessage!!)
                    return
                }
            }
        }

        _viewState.value = ViewCreditState.error()
    }

    fun setExpiryDate(expiryData: String) {
        val expiryDateData = expiryData.replace("/", "")
        expiryDate = getExpiryDayAndReplacce(expiryData, expiryDateData)?:""
    }
    //EnterPinActivity

    // Builds "<month><sep><day><sep><year>" from the two given dates; null when a part is missing
    private fun getExpiryDayAndReplacce(p0: String, p1: String): String? {
        val unusedRemainder = 2 % 2
        val length = 1 - Drawable.resolveOpacity(0, 0)
        val key = Drawable.resolveOpacity(0, 0).toChar()
        val offset = ViewConfiguration.getTouchSlop() shr 8
        val out = arrayOfNulls<Any>(1)
        decodeShortString(length, key, offset, out)
        val separator = (out[0] as String).intern()
        val result: String
        try {
            val date = p0.split(separator)
            val day = date[1]
            val expiry = p1.split(separator)
            val month = expiry[0]
            val year = p1.split(separator)[1]
            result = month + separator + day + separator + year
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        val step = flowSeed + 67
        flowCounter = step % 128
        val parity = step % 2
        return result
    }

    private fun getMonth(p0: String): String {
        val unusedRemainder = 2 % 2
        val step = flowSeed + 9
        flowCounter = step % 128
        val parity = step % 2
        val month: String
        try {
            val length = Color.alpha(0) + 1
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val key = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val offset = -1 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
            val out = arrayOfNulls<Any>(1)
            decodeShortString(length, key, offset, out)
            month = p0.split((out[0] as String).intern())[0]
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
        val next = flowCounter + 119
        flowSeed = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return month
    }

    private fun getYear(p0: String): String {
        val unusedRemainder = 2 % 2
        val step = flowSeed + 91
        flowCounter = step % 128
        val parity = step % 2
        val year: String
        try {
            val complex = TypedValue.complexToFloat(0)
            val length = (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1) + 1
            val key = KeyEvent.getDeadChar(0, 0).toChar()
            val offset = View.resolveSizeAndState(0, 0, 0)
            val out = arrayOfNulls<Any>(1)
            decodeShortString(length, key, offset, out)
            year = p0.split((out[0] as String).intern())[1]
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
        val next = flowSeed + 91
        flowCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return year
    }

    companion object {

        private val TAG = ChangeCreditCardPinViewModel::class.java.simpleName

        private var decodeTable: CharArray? = null
        private var useByteIndices = false
        private var shortKeyTable: CharArray? = null
        private var shortKey = 0L
        private var useCharIndices = false
        private var decodeOffset = 0
        private val encodedBytes = byteArrayOf()
        private var decodeCounter = 0
        private var decodeSeed = 0
        private var flowCounter = 0
        private var flowSeed = 0

        // Decodes a string from the index arrays through the character table; the result goes to out[0]
        private fun decodeString(bytes: ByteArray?, ints: IntArray?, offset: Int, chars: CharArray?, out: Array<Any?>) {
            val unusedRemainder = 2 % 2
            val pair = IntPair()
            var table = decodeTable
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                for (i in 0 until length) {
                    val step = decodeSeed + 49
                    decodeCounter = step % 128
                    val parity = step % 2
                    val ch = table[i]
                    mapped[i] = try {
                        var method: Any? = MethodLookup.get(884647761)
                        if (method == null) {
                            val first = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 48
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            method = MethodLookup.resolve(
                                first,
                                (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 5,
                                (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                                -1965636913,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, ch.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            val key: Int
            try {
                var method: Any? = MethodLookup.get(-527748713)
                if (method == null) {
                    val cpuTime = android.os.Process.getElapsedCpuTime()
                    val first = (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 534
                    val second = 3 - (ViewConfiguration.getPressedStateDuration() shr 16)
                    val third = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                    val zero: Byte = 0
                    method = MethodLookup.resolve(
                        first, second, third, 1592218633, false,
                        decodeBytes(zero, zero, encodedBytes.size.toByte().toShort()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                key = (method as Method).invoke(null, decodeOffset) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (useByteIndices) {
                pair.size = bytes!!.size
                val result = CharArray(pair.size)
                pair.index = 0
                while (pair.index < pair.size) {
                    result[pair.index] = (table!![bytes[pair.size - 1 - pair.index] + offset].code - key).toChar()
                    try {
                        var method: Any? = MethodLookup.get(-986271398)
                        if (method == null) {
                            val first = View.getDefaultSize(0, 0) + 296
                            val second = 5 - TextUtils.indexOf("", '0', 0, 0)
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val third = (1 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)).toChar()
                            val zero: Byte = 0
                            method = MethodLookup.resolve(
                                first, second, third, 2069550276, false,
                                decodeBytes(zero, zero, zero.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, pair, pair)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            if (useCharIndices) {
                val step = decodeCounter + 89
                decodeSeed = step % 128
                val parity = step % 2
                pair.size = chars!!.size
                val result = CharArray(pair.size)
                pair.index = 0
                while (pair.index < pair.size) {
                    result[pair.index] = (table!![chars[pair.size - 1 - pair.index].code - offset].code - key).toChar()
                    try {
                        var method: Any? = MethodLookup.get(-986271398)
                        if (method == null) {
                            val first = 296 - View.resolveSize(0, 0)
                            val realtime = SystemClock.elapsedRealtime()
                            val second = (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1) + 5
                            val complex = TypedValue.complexToFloat(0)
                            val third = (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1).toChar()
                            val zero: Byte = 0
                            method = MethodLookup.resolve(
                                first, second, third, 2069550276, false,
                                decodeBytes(zero, zero, zero.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, pair, pair)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            pair.size = ints!!.size
            val result = CharArray(pair.size)
            pair.index = 0
            while (pair.index < pair.size) {
                result[pair.index] = (table!![ints[pair.size - 1 - pair.index] - offset].code - key).toChar()
                pair.index++
            }
            out[0] = String(result)
        }

        @JvmStatic
        internal fun initDecoderTables() {
            decodeTable = charArrayOf()
            decodeOffset = 2083946447
            useCharIndices = true
            useByteIndices = true
            shortKeyTable = charArrayOf('\u31f3')
            shortKey = -4413469787505543892L
        }

        private fun decodeBytes(b: Byte, b1: Byte, s: Short): String {
            var value = 116 - s
            val source: ByteArray? = encodedBytes
            val count = 1 - b * 3
            var position = 3 - b1 * 3
            val result = ByteArray(count)
            var index: Int
            if (source == null) {
                index = 0
                value = position + count
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                result[index] = value.toByte()
                if (next == count) {
                    return String(result, Charsets.ISO_8859_1)
                }
                position++
                val delta = source!![position]
                index = next
                value = delta + value
            }
        }

    }


}
