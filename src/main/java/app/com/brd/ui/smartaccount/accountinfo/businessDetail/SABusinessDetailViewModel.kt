/*
 * Drives a step of the smart-account flow where the user picks a payment service and then confirms
 * through a business popup. On creation it reuses the list-of-values model cached in
 * SmartAccountSession or fetches and caches it. The payment services are exposed as a StateFlow,
 * and one-shot navigation events go through a channel. Confirming saves step 7 through the
 * repository and writes the chosen values back into the session. A private helper object builds
 * strings from internal tables using methods it resolves by reflection.
 */
package app.com.brd.ui.smartaccount.accountinfo.businessDetail

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import app.com.brd.data.api.helpers.SmartAccountSession
import app.com.brd.data.models.smartaccount.SAAccountPrefLOVModel
import app.com.brd.data.repo.smartaccount.SmartAccountRepo
import app.com.brd.data.repo.smartaccount.SmartAccountRepoImpl
import app.reflect.IntPair
import app.reflect.MethodLookup
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The repository defaults to SmartAccountRepoImpl, so callers only pass one in to substitute it.
 */
class SABusinessDetailViewModel(private val repoSmartAccount: SmartAccountRepo = SmartAccountRepoImpl()) :
    BaseViewModel() {

    /**
     * A default Channel has no buffer, so each send suspends until the screen collects the event,
     * and receiveAsFlow gives each event to a single collector.
     */
    private val _channel = Channel<Events>()
    val channel: Flow<Events> = _channel.receiveAsFlow()

    private val _paymentServices = MutableStateFlow<List<SAAccountPrefLOVModel.SAPaymentServicesList>>(listOf())
    val paymentServices: StateFlow<List<SAAccountPrefLOVModel.SAPaymentServicesList>> = _paymentServices.asStateFlow()
    /**
     * This is an index into paymentServices; an out-of-range value makes getOrNull yield null,
     * which becomes an empty service id.
     */
    val selectedPaymentServicePosition = MutableStateFlow(0)

    /**
     * The fetch is skipped only when the cached model already has a non-null payment services
     * list.
     */
    init {
        if (SmartAccountSession.saAccountPrefLOVModel?.outDSLOV?.paymentServicesList == null) {
            getSmartAccountLOV()
        } else {
            onSmartAccountLOVLoaded()
        }
    }

    /**
     * Choosing to close routes to the reason screen; any other choice saves immediately without
     * collecting a reason.
     */
    fun onBusinessPopupChoice(isClosePAPxAccount: Boolean): Job = vmScopeLaunch {
        if (isClosePAPxAccount) {
            _channel.send(Events.NavigateToReason)
        } else {
            saveSmartAccountUBL()
        }
    }

    /**
     * The step-7 request is built from the session's account type, profession and purpose, the
     * selected service id with trimDot applied, an empty string and a decoded string.
     */
    private fun saveSmartAccountUBL() = vmScopeLaunch {
        showLoader()
        when (val response = repoSmartAccount.saveSmartAccountStep7(
            SmartAccountSession.accountType,
            SmartAccountSession.profession,
            SmartAccountSession.purposeOfAccount,
            paymentServices.value.getOrNull(selectedPaymentServicePosition.value)?.paymentServiceID?.trimDot().orEmpty(),
            "",
            SaveAccountStringDecoder.decode(
                byteArrayOf(), null, 127 - (ViewConfiguration.getTapTimeout() shr 16), null
            ).intern()
        )) {
            is Result.Success -> {
                hideLoader()
                // A transport-level success can still carry a failed response code, which is
                // reported using the message field.
                if (response.data.response.isSuccessful()) {
                    SmartAccountSession.availRaastService = SaveAccountStringDecoder.decode(
                        byteArrayOf(), null, 127 - Gravity.getAbsoluteGravity(0, 0), null
                    ).intern()
                    // The reason is cleared because this path skips the reason screen.
                    SmartAccountSession.reasonId = ""
                    // This repeats the lookup made for the request, so it uses whatever position
                    // is selected when the response arrives.
                    SmartAccountSession.paymentService = paymentServices.value.getOrNull(selectedPaymentServicePosition.value)?.paymentServiceID?.trimDot().orEmpty()
                    _channel.send(Events.NavigateToSelectBranch)
                } else {
                    sendErrorEvent(response.data.message)
                }
            }
            is Result.Error -> sendErrorEvent(response.error)
        }
    }

    /**
     * A successful model is stored in the session, so later instances of this view model take the
     * cached branch in init.
     */
    private fun getSmartAccountLOV() = vmScopeLaunch {
        showLoader()
        when (val response = repoSmartAccount.getSmartAccountLOV()) {
            is Result.Success -> {
                hideLoader()
                if (response.data.response.isSuccessful()) {
                    SmartAccountSession.saAccountPrefLOVModel = response.data
                    onSmartAccountLOVLoaded()
                } else {
                    // The failure text comes from strReturnMessage here, unlike the save path,
                    // which uses message.
                    sendErrorEvent(response.data.strReturnMessage)
                }
            }
            is Result.Error -> {
                sendErrorEvent(response.error)
            }
        }
    }

    /**
     * Nothing changes when the session has no model, and a null list becomes an empty one.
     */
    private fun onSmartAccountLOVLoaded() {
        val response = SmartAccountSession.saAccountPrefLOVModel ?: return
        _paymentServices.value = response.outDSLOV.paymentServicesList ?: listOf()
    }

    /**
     * Continue only asks the screen to show the popup; its result comes back through
     * onBusinessPopupChoice.
     */
    fun onContinueClick(): Job = vmScopeLaunch {
        _channel.send(Events.ShowBusinessPopup)
    }

    /**
     * These are one-shot events delivered through the channel rather than held as state.
     */
    sealed class Events {
        data object ShowBusinessPopup : Events()
        data object NavigateToReason : Events()
        data object NavigateToSelectBranch : Events()
    }
}

/**
 * Decodes the encoded strings used when saving the account, resolving its helper methods by reflection.
 */
private object SaveAccountStringDecoder {
    private val nameTable = byteArrayOf()
    private val charTable = charArrayOf()
    private const val KEY = 2083945993
    private val readsChars = true
    private val readsBytes = true

    /**
     * It first maps every charTable entry through a reflected method and obtains a key, then reads
     * its input from the end backwards. Each output char is the table entry at the input value
     * adjusted by offset, minus the key. Because readsBytes is true, the bytes branch always runs.
     * For bytes of size 2, out[0] is built from bytes[1] and out[1] from bytes[0].
     */
    fun decode(bytes: ByteArray, ints: IntArray?, offset: Int, chars: CharArray?): String {
        val position = IntPair()
        var table = charTable
        val decodedTable = CharArray(table.size)
        for (index in table.indices) {
            decodedTable[index] = unwrap {
                // MethodLookup.resolve is called only when MethodLookup.cached returns null for
                // the id.
                val method = MethodLookup.cached(884647761) ?: MethodLookup.resolve(
                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 48,
                    6 - Color.alpha(0),
                    (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                    -1965636913, false, "", arrayOf<Class<*>>(Int::class.java)
                )
                (method as Method).invoke(null, table[index].code) as Char
            }
        }
        // The rest of decode reads from the mapped copy, not from charTable itself.
        table = decodedTable

        // The key is the result of passing KEY through a reflected method, and it is subtracted
        // from every output char.
        val key = unwrap {
            val method = MethodLookup.cached(-527748713) ?: run {
                val minVolume = AudioTrack.getMinVolume()
                val first: Byte = 1
                val second = (first - 1).toByte()
                MethodLookup.resolve(
                    (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1) + 535,
                    3 - View.resolveSize(0, 0),
                    Color.red(0).toChar(),
                    1592218633, false, methodName(first, second.toInt(), second.toInt()),
                    arrayOf<Class<*>>(Int::class.java)
                )
            }
            (method as Method).invoke(null, KEY) as Int
        }

        if (readsBytes) {
            position.size = bytes.size
            val out = CharArray(position.size)
            position.index = 0
            while (position.index < position.size) {
                // Bytes are signed, so the table index is the byte value plus offset.
                out[position.index] = (table[bytes[position.size - 1 - position.index] + offset].code - key).toChar()
                unwrap {
                    val method = MethodLookup.cached(-986271398) ?: MethodLookup.resolve(
                        296 - View.resolveSizeAndState(0, 0, 0),
                        5 - ImageFormat.getBitsPerPixel(0),
                        (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                        2069550276, false, methodName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    // the resolved method steps position.index
                    (method as Method).invoke(null, position, position)
                }
            }
            return String(out)
        }

        if (!readsChars) {
            // This throws NullPointerException when ints is null, and unlike the other branches it
            // steps the index directly.
            position.size = ints!!.size
            val out = CharArray(position.size)
            position.index = 0
            while (position.index < position.size) {
                // In this branch offset is subtracted from the index instead of added.
                out[position.index] = (table[ints[position.size - 1 - position.index] - offset].code - key).toChar()
                position.index++
            }
            return String(out)
        }

        // This throws NullPointerException when chars is null.
        position.size = chars!!.size
        val out = CharArray(position.size)
        position.index = 0
        while (position.index < position.size) {
            out[position.index] = (table[chars[position.size - 1 - position.index].code - offset].code - key).toChar()
            unwrap {
                val method = MethodLookup.cached(-986271398) ?: run {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    MethodLookup.resolve(
                        296 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        6 - (if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1),
                        TextUtils.indexOf("", "", 0, 0).toChar(),
                        2069550276, false, methodName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, position, position)
            }
        }
        return String(out)
    }

    /**
     * Any exception thrown inside the block is replaced by its cause when it has one, so a failure
     * inside a method called by reflection surfaces as its own exception instead of the wrapper.
     */
    private inline fun <T> unwrap(block: () -> T): T =
        try {
            block()
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

    /**
     * This produces 1 - length*4 bytes read as ISO-8859-1. The first byte is 116 - base*4, and
     * each later byte is the previous one minus a nameTable entry, starting at index offset*3+4.
     */
    private fun methodName(base: Byte, offset: Int, length: Int): String {
        var index = offset * 3 + 4
        val count = length * 4
        var value = 116 - base * 4
        // A positive length gives a negative size, and creating the array throws
        // NegativeArraySizeException. With length 0 the array holds one byte, and the loop returns
        // after writing it.
        val out = ByteArray(1 - count)
        val last = 0 - count
        var position = 0
        while (true) {
            out[position] = value.toByte()
            // The loop stops by returning when position reaches last, which is 0 - count, so it
            // writes exactly 1 - count bytes.
            if (position == last) {
                return String(out, Charsets.ISO_8859_1)
            }
            position++
            value += -nameTable[index]
            index++
        }
    }
}
