/*
 * Drives switching WhatsApp banking on or off for the default account. generateOTPForAddition asks
 * the OTP repository for a code, picking the request type from isWhatsAppEnable.
 * setWhatsAppPermission then submits the caller's OTP along with the same flag. Both run in the
 * view-model scope, show the loader before the repository call, and turn the returned Result into
 * WhatsAppBankingEvents sent on one channel that the UI reads as a flow. The fixed string
 * arguments are rebuilt at runtime by private top-level helpers, which pass char arrays through
 * methods fetched from MethodLookup and XOR the output with the masked constants declared above
 * the class.
 */
package app.com.brd.ui.sidemenu.settings.devicemanagment.whatsappbanking

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.CharIntHolder
import reflect.MethodLookup
import app.reflect.PositionHolder
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.DefaultAccount
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.data.repo.OTPRepoImpl
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import java.lang.reflect.Method

/**
 * Each constant is used only after XOR with its paired mask: the KEYED values with KEYED_MASK in
 * decodeKeyedString, and SHIFT_KEY with SHIFT_MASK in decodeShiftedString.
 */
private const val KEYED_LONG = 4970463725918451325L
private const val KEYED_INT = 705354383
private const val KEYED_CHAR = '\u767d'
private const val KEYED_MASK = 0x44faa26c9055767dL
private const val SHIFT_KEY = 1537798224537311457L
private const val SHIFT_MASK = 0x2513b1a0286094e7L
/**
 * Byte deltas that lookupName adds one by one, reading from index 4 - 2*second onward;
 * decodeKeyedString also indexes it directly.
 */
private val NAME_TABLE = byteArrayOf()

class WhatsappBankingViewModel : BaseViewModel() {
    // Flag read by both requests: exactly 1 selects the first request type and any other value the
    // second, and setWhatsAppPermission sends it as its decimal string, e.g. "1".
    var isWhatsAppEnable = 0 // for enable / disable

    // Created on first access, so the repository is not built until one of the requests runs.
    private val repoOTP: OTPRepoImpl by lazy { OTPRepoImpl() }

    sealed class WhatsAppBankingEvents {
        data object ShowOTPDialog : WhatsAppBankingEvents()
        class ShowSuccessPopup(val message: String) : WhatsAppBankingEvents()
        class ShowOTPErrorDialog(val msg: String) : WhatsAppBankingEvents()
    }

    // A Channel built with no capacity argument is a rendezvous channel, so each send suspends
    // until a collector takes the event; receiveAsFlow hands each event to a single collector
    // rather than broadcasting it.
    private val whatsAppBankingChannel = Channel<WhatsAppBankingEvents>()
    val whatsApbBankingEvent = whatsAppBankingChannel.receiveAsFlow()

    fun generateOTPForAddition() = vmScopeLaunch {
        // Chooses between two decoded request-type strings; the chosen one is passed as the
        // seventh argument of the repository call below.
        val requestType = if (isWhatsAppEnable == 1){
            decodeKeyedString(
                charArrayOf(),
                charArrayOf(),
                ((ViewConfiguration.getTouchSlop() shr 8) + 34526).toChar(),
                ViewConfiguration.getTapTimeout() shr 16,
                charArrayOf()
            )
        }else{
            decodeKeyedString(
                charArrayOf(),
                charArrayOf(),
                (28855 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                2044736037 - TextUtils.lastIndexOf("", '0', 0, 0),
                charArrayOf()
            )
        }
        // The loader is shown only after the request type is built, so an exception while decoding
        // it ends the coroutine before the loader appears.
        showLoader()

        // Arguments are positional: the default account number, five fixed decoded strings,
        // requestType and one more decoded string; reordering them changes what the repository
        // receives.
        repoOTP.generateOTPForAddition(
            DefaultAccount.accountNumberDefault,
            decodeKeyedString(
                charArrayOf(),
                charArrayOf(),
                (4352 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                Gravity.getAbsoluteGravity(0, 0),
                charArrayOf()
            ),
            decodeKeyedString(
                charArrayOf(),
                charArrayOf(),
                TextUtils.indexOf("", "").toChar(),
                ViewConfiguration.getDoubleTapTimeout() shr 16,
                charArrayOf()
            ),
            decodeKeyedString(
                charArrayOf(),
                charArrayOf(),
                (KeyEvent.keyCodeFromString("") + 9500).toChar(),
                1 - ViewConfiguration.getScrollFriction().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                charArrayOf()
            ),
            decodeKeyedString(
                charArrayOf(),
                charArrayOf(),
                (Color.green(0) + 12974).toChar(),
                View.resolveSize(0, 0),
                charArrayOf()
            ),
            decodeKeyedString(
                charArrayOf(),
                charArrayOf(),
                (4352 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                charArrayOf()
            ),
            requestType,
            decodeKeyedString(
                charArrayOf(),
                charArrayOf('\u77be'),
                (42440 - View.MeasureSpec.getSize(0)).toChar(),
                1647918780 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                charArrayOf()
            )
        )
            .handleOtpResult()
    }

    // A Success result hides the loader and sends ShowOTPDialog only when the response reports
    // success; otherwise the model's message goes to sendErrorEvent. An Error result passes its
    // error straight to sendErrorEvent.
    private suspend fun Result<*>.handleOtpResult() {
        when (this) {
            is Result.Success -> {
                hideLoader()
                // The cast assumes every success payload is a GenericModel; any other type throws
                // ClassCastException here.
                val model = data as GenericModel
                if (model.response.isSuccessful) {
                    whatsAppBankingChannel.send(WhatsAppBankingEvents.ShowOTPDialog)
                } else {
                    sendErrorEvent(model.strReturnMessage)
                }
            }
            is Result.Error -> sendErrorEvent(error)
        }
    }


    // Sends the current flag as a string, together with the account number, one decoded fixed
    // string and the caller's OTP.
    fun setWhatsAppPermission(otp: String) = vmScopeLaunch {
        showLoader()
        repoOTP.setWhatsAppPermission(
            isWhatsAppEnable.toString(),
            DefaultAccount.accountNumberDefault,
            decodeShiftedString(39313 - TextUtils.indexOf("", "", 0), charArrayOf()),
            otp
        )
            .handlePermissionResult()
    }

    private suspend fun Result<*>.handlePermissionResult() {
        when (this) {
            is Result.Success -> {
                hideLoader()
                val model = data as GenericModel
                if (model.response.isSuccessful) {
                    // Flips the stored session flag: 1 becomes 0, and any other value, including
                    // 0, becomes 1.
                    if (UserSession.isWhatsappAllow == 1)
                        UserSession.isWhatsappAllow = 0
                    else{
                        UserSession.isWhatsappAllow = 1
                    }
                    // A null server message is replaced with an empty string because both events
                    // take a non-null String.
                    whatsAppBankingChannel.send(WhatsAppBankingEvents.ShowSuccessPopup(model.strReturnMessage ?: ""))
                } else {
                    whatsAppBankingChannel.send(WhatsAppBankingEvents.ShowOTPErrorDialog(model.strReturnMessage ?: ""))
                }
            }
            is Result.Error -> {
                // Transport errors and rejected OTPs both end in ShowOTPErrorDialog, so the screen
                // cannot tell them apart by event type.
                hideLoader()
                whatsAppBankingChannel.send(WhatsAppBankingEvents.ShowOTPErrorDialog(error))
            }
        }
    }
}

// Decodes an obfuscated string through reflectively resolved helper methods, keyed by a char table.
private fun decodeKeyedString(key: CharArray, data: CharArray, seed: Char, offset: Int, table: CharArray): String {
    // Shared cursor: holder.position indexes the output, and the reflected helpers receive holder,
    // so holder.current read below is whatever they leave for this position.
    val holder = CharIntHolder()
    // Working copies keep the caller's key and table arrays unchanged while the loop rewrites
    // their entries.
    val keyCopy = key.copyOf()
    val tableCopy = table.copyOf()
    // The seed is folded into the first key char by XOR and the offset is added to the third table
    // char, so the same data yields different text for different seed and offset pairs.
    keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
    tableCopy[2] = (tableCopy[2].code + offset).toChar()
    val result = CharArray(data.size)
    holder.position = 0
    while (holder.position < data.size) {
        try {
            // Each helper is taken from the MethodLookup cache by its id and resolved only when
            // the cache returns null; invoking with a null receiver calls it as a static method.
            val first = ((MethodLookup.cached(-616750766) ?: MethodLookup.resolve(
                TextUtils.indexOf("", "", 0) + 362,
                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 6,
                (48926 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                1699824844,
                false,
                lookupName(0, 0, 0),
                arrayOf<Class<*>>(Any::class.java)
            )) as Method).invoke(null, holder) as Int
            val second = ((MethodLookup.cached(-2127209001) ?: MethodLookup.resolve(
                View.MeasureSpec.makeMeasureSpec(0, 0) + 60,
                6 - Color.blue(0),
                (ExpandableListView.getPackedPositionChild(0L) + 43250).toChar(),
                1062811721,
                false,
                "",
                arrayOf<Class<*>>(Any::class.java)
            )) as Method).invoke(null, holder) as Int
            // Key chars are picked cyclically by position modulo 4, e.g. position 5 reads
            // keyCopy[1].
            val keyProduct = keyCopy[holder.position % 4].code * 32718
            val tableChar = tableCopy[first]
            ((MethodLookup.cached(1900689338) ?: MethodLookup.resolve(
                374 - ExpandableListView.getPackedPositionType(0L),
                6 - TextUtils.getTrimmedLength(""),
                (58976 - Color.red(0)).toChar(),
                -819572188,
                false,
                lookupName(0, 0, NAME_TABLE[2]),
                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
            )) as Method).invoke(null, holder, keyProduct, tableChar.code)
            val mixed = keyCopy[second].code * 32718
            val mixedChar = tableCopy[first]
            val nextChar = ((MethodLookup.cached(622277679) ?: MethodLookup.resolve(
                447 - TextUtils.lastIndexOf("", '0', 0),
                7 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                (((Process.getThreadPriority(0) + 20) shr 6) + 59491).toChar(),
                -1686416975,
                false,
                lookupName(0, 0, (0 or 0xd).toByte()),
                arrayOf<Class<*>>(Int::class.java, Int::class.java)
            )) as Method).invoke(null, mixed, mixedChar.code) as Char
            // Writing back into tableCopy and keyCopy makes every later position depend on earlier
            // ones, so characters must be produced in ascending order.
            tableCopy[second] = nextChar
            keyCopy[second] = holder.current
            // Each output char is the input char XOR the updated key char XOR three constants
            // unmasked with KEYED_MASK. toInt keeps the low 32 bits of each Long, and the final
            // toChar keeps only the low 16 bits of the combined value.
            result[holder.position] = (data[holder.position].code
                    xor keyCopy[second].code
                    xor (KEYED_LONG xor KEYED_MASK).toInt()
                    xor (KEYED_INT.toLong() xor KEYED_MASK).toInt()
                    xor (KEYED_CHAR.code.toLong() xor KEYED_MASK).toInt().toChar().code).toChar()
            holder.position++
        } catch (e: Throwable) {
            // Reflection wraps exceptions thrown by the invoked method in
            // InvocationTargetException, so rethrowing the cause surfaces the original exception
            // to the caller.
            throw e.cause ?: e
        }
    }
    // intern returns the pooled instance, so equal results from repeated calls share one String
    // object.
    return String(result).intern()
}

// Decodes an obfuscated string whose characters are transformed one by one through reflectively resolved methods.
private fun decodeShiftedString(seed: Int, data: CharArray): String {
    // Two passes: the first maps each input char to a Long and unmasks it, and the second narrows
    // those Longs to chars.
    val holder = PositionHolder()
    holder.seed = seed
    val decoded = LongArray(data.size)
    holder.position = 0
    try {
        while (holder.position < data.size) {
            // The index is captured before the call because the helper receives holder and may
            // move its position, so the value is stored at the char that was read.
            val index = holder.position
            val value = ((MethodLookup.cached(-80743950) ?: MethodLookup.resolve(
                35 - ExpandableListView.getPackedPositionChild(0L),
                ExpandableListView.getPackedPositionChild(0L) + 7,
                (TextUtils.indexOf("", "", 0) + 36910).toChar(),
                1162056812,
                false,
                "",
                arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
            )) as Method).invoke(null, data[holder.position].code, holder, holder) as Long
            // The loop body never increments holder.position itself, so termination relies on the
            // following helper call advancing it. The XOR mask is a constant, so every stored
            // value differs from the helper's result by the same bits.
            decoded[index] = value xor (SHIFT_KEY xor SHIFT_MASK)
            ((MethodLookup.cached(2115236661) ?: MethodLookup.resolve(
                30 - View.resolveSizeAndState(0, 0, 0),
                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 6,
                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                -1065380181,
                false,
                "",
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )) as Method).invoke(null, holder, holder)
        }
        val chars = CharArray(data.size)
        // Position is reset because the first pass leaves it at data.size; the second pass steps
        // with the same cached helper id.
        holder.position = 0
        while (holder.position < data.size) {
            // toInt then toChar keeps the low 16 bits of each decoded Long.
            chars[holder.position] = decoded[holder.position].toInt().toChar()
            ((MethodLookup.cached(2115236661) ?: MethodLookup.resolve(
                TextUtils.indexOf("", "") + 30,
                -16777210 - Color.rgb(0, 0, 0),
                (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                -1065380181,
                false,
                "",
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )) as Method).invoke(null, holder, holder)
        }
        return String(chars).intern()
    } catch (e: Throwable) {
        // Unwraps reflective exceptions the same way as decodeKeyedString.
        throw e.cause ?: e
    }
}

// Builds the name of a reflectively looked-up method from the name table.
private fun lookupName(first: Int, second: Byte, third: Byte): String {
    val table = NAME_TABLE
    // last is the final index of bytes, so the loop returns right after filling it. With first = 0
    // the array holds one byte and returns before any table read, e.g. third = 0xd gives the
    // single value 122 - 52 = 70.
    val last = 0 - first * 2
    // third is widened to Int before multiplying, so a negative byte raises the starting value
    // instead of lowering it.
    var value = 122 - third * 4
    var position = 4 - second * 2
    // Length is 1 - 2*first, e.g. first = -1 gives three bytes; a positive first makes the size
    // negative and throws NegativeArraySizeException.
    val bytes = ByteArray(1 - first * 2)
    var index = 0
    while (true) {
        // toByte keeps the low 8 bits, so a running sum above 127 wraps, and ISO-8859-1 then maps
        // each byte to exactly one char.
        bytes[index] = value.toByte()
        if (index == last) {
            return String(bytes, Charsets.ISO_8859_1)
        }
        index++
        val next = table[position]
        position++
        value += next
    }
}
