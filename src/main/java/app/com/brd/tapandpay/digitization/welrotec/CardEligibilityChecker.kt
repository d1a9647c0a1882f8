/*
 * Checks whether a bank card can be enrolled with the Welrotec mobile gateway and reports the
 * result through the two constructor callbacks. checkEligibility reformats the card's expiry and
 * sends it with the card number to CardEncryptionRepo. If that succeeds, it stores the encrypted
 * response and passes its payload to the SDK's cardEnrollmentService with this object as the
 * listener. The SDK then answers through onSuccess or onError, which forward to
 * onEligibilitySuccess or onEligibilityError. The companion object holds shared key state and
 * helpers that build the text constants at runtime through methods looked up by reflection.
 */
package app.com.brd.tapandpay.digitization.welrotec

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.App
import app.com.brd.R
import app.com.brd.data.repo.CardEncryptionRepo
import app.com.brd.tapandpay.models.CardEncryptionResponse
import com.welrotec.mfs.mwsdk.mobilegateway.MobileGatewayError
import com.welrotec.mfs.mwsdk.mobilegateway.MobileGatewayManager
import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.EligibilityData
import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.InputMethod
import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.InstrumentData
import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.IssuerData
import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.TermsAndConditions
import com.welrotec.mfs.mwsdk.mobilegateway.listener.CardEligibilityListener
import com.welrotec.mfs.mwsdk.payment.sdkconfig.SDKDataController
import com.veldarex.shared.data.model.accountmodels.ATMCard
import com.veldarex.shared.extensions.isSuccessful
import java.lang.reflect.Method
import reflect.MethodLookup
import app.reflect.PairHolder
import app.reflect.PositionHolder

/**
 * Each instance handles one card, and its callbacks are invoked at most once per callback from the
 * SDK.
 */
class CardEligibilityChecker(
    private val card: ATMCard.Card,
    private val onEligibilitySuccess: (CardEncryptionResponse, TermsAndConditions) -> Unit,
    private val onEligibilityError: (String) -> Unit
) : CardEligibilityListener  {

    private lateinit var encryptedCard: CardEncryptionResponse
    /**
     * The lazy delegate only returns the CardEncryptionRepo object on first access, so every call
     * on this instance uses the same repository.
     */
    private val cardEncryptionRepo: CardEncryptionRepo by lazy { CardEncryptionRepo }

    /**
     * Suspends while the encryption request runs; the eligibility result itself arrives later
     * through the listener methods, not as a return value.
     */
    suspend fun checkEligibility() {
        checkEligibilityWelrotec()
    }

    private suspend fun checkEligibilityWelrotec() {
        val separator = decodeString(
            Color.alpha(0) - 115,
            -638608272 - ExpandableListView.getPackedPositionChild(0L),
            KeyEvent.getDeadChar(0, 0).toShort(),
            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toByte(),
            1165640776 - TextUtils.lastIndexOf("", '0')
        ).intern()
        // The expiry must split into at least two parts, and the second must be at least two
        // characters long, or this line throws; a null expiryDate throws too. For example, with
        // parts "05" and "2027", month is "05" and year is "27".
        val (month, year) = card.expiryDate!!.split(separator).let { it[0] to it[1].substring(2) }
        // Continuing the example, the two parts join into "0527", month first and then the last
        // two year digits.
        val expiryDate = "$month$year"
        // cardNo must be non-null, or the non-null assertion throws before any request is sent.
        val response = cardEncryptionRepo.encryptCardForWelrotec(card.cardNo!!, expiryDate)
        // The transport-level check comes first; the response code inside the body is checked only
        // after it passes.
        if (response.isSuccessful) {
            if (response.body()?.responseCode.isSuccessful()) {
                // The block runs only for a non-null body; if it is skipped, this method invokes
                // no callback.
                response.body()?.let { encryptedCardResponse ->
                    encryptedCard = encryptedCardResponse
                    val inputSource = decodeChars(
                        60443 - View.MeasureSpec.getSize(0),
                        charArrayOf('\u6ec2', '\u82d2')
                    ).intern()
                    // The SDK reports back through this object's onSuccess or onError, so the
                    // encrypted card has to be stored before this call.
                    MobileGatewayManager.INSTANCE.cardEnrollmentService
                        .checkEligibility(
                            EligibilityData.Builder(InputMethod.BANK_APP, inputSource)
                                .build(),
                            InstrumentData.EncryptedCardDataBuilder(
                                encryptedCardResponse.cardInfoEncrypt.encodeToByteArray()
                            )
                                .build(),
                            this
                        )
                }
            } else {
                // A failure code inside an otherwise successful response is reported with a
                // decoded constant rather than the server's text.
                onEligibilityError(
                    decodeString(
                        View.combineMeasuredStates(0, 0) - 94,
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) - 638608271,
                        signOf(TypedValue.complexToFloat(0)).toShort(),
                        (ViewConfiguration.getScrollDefaultDelay() shr 16).toByte(),
                        1165640813 - View.MeasureSpec.makeMeasureSpec(0, 0)
                    ).intern()
                )
            }
        } else {
            // A failed transport response is reported with the localized generic message from
            // resources.
            onEligibilityError(App.getString(R.string.something_went_wrong))
        }
    }

    override fun onSuccess(terms: TermsAndConditions, issuerData: IssuerData?) {
        // The decoded value is not used afterwards.
        decodeString(
            signOf(SystemClock.elapsedRealtimeNanos()) - 95,
            -638608202 - (Process.myTid() shr 22),
            signOf(TypedValue.complexToFloat(0)).toShort(),
            (Process.myPid() shr 22).toByte(),
            1165640799 - ((Process.getThreadPriority(0) + 20) shr 6)
        )
        // Pairs the encrypted card stored during the request with the terms the SDK returned;
        // issuerData is not forwarded.
        onEligibilitySuccess(encryptedCard, terms)
    }

    override fun onError(error: MobileGatewayError?) {
        // A null error produces no callback, so the caller is not notified in that case.
        error?.let {
            val message: String = it.message
            val marker = decodeString(
                -67 - (ViewConfiguration.getLongPressTimeout() shr 16),
                -638608250 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                Drawable.resolveOpacity(0, 0).toShort(),
                TextUtils.getOffsetAfter("", 0).toByte(),
                1165640798 + MotionEvent.axisFromString("")
            ).intern()
            // The marker match ignores case; any message without the marker is passed to the
            // caller unchanged.
            if (!message.contains(marker, ignoreCase = true)) {
                onEligibilityError(it.message)
            } else {
                // SDK data is wiped before the caller is told, so by the time onEligibilityError
                // runs, the wipe has already been requested.
                SDKDataController.INSTANCE.wipeAll(App.getContext())
                onEligibilityError(
                    decodeString(
                        signOf(PointF.length(0.0f, 0.0f)) - 67,
                        -638608250 - TextUtils.getOffsetBefore("", 0),
                        (-1 - Process.getGidForName("")).toShort(),
                        (1 - signOf(ViewConfiguration.getZoomControlsTimeout())).toByte(),
                        signOf(TypedValue.complexToFloat(0)) + 1165640797
                    ).intern()
                )
            }
        }
    }

    companion object {
        /**
         * Applied with xor to table entries and keys; after toInt() only its low 32 bits matter,
         * and for byte entries only the low 8 bits.
         */
        private const val BYTE_KEY = 0x2b0eaabdaf2d6d33L

        /**
         * These keys are shared by every instance and every decode call; initKeys sets them, and
         * calling it again resets them.
         */
        private var offsetKey = 0
        private var lengthKey = 0
        private var charKey = 0
        private var encodedBytes: ByteArray? = null
        private var encodedShorts: ShortArray? = null
        private var charMask = 0L
        /**
         * Read only by methodName, and only when the requested name is longer than one byte.
         */
        private val nameBytes = byteArrayOf()

        /**
         * This block runs before TAG below is initialized, because companion initializers run in
         * declaration order, so TAG's decodeString call sees the keys already set.
         */
        init {
            initKeys()
        }

        private val TAG: String = decodeString(
            -95 - ImageFormat.getBitsPerPixel(0),
            -638608292 - TextUtils.getTrimmedLength(""),
            (Process.getGidForName("") + 1).toShort(),
            (signOf(SystemClock.uptimeMillis()) - 1).toByte(),
            1165640797 - Color.alpha(0)
        ).intern()

        internal fun initKeys() {
            offsetKey = -1992487273
            lengthKey = -1355977401
            charKey = 363386581
            encodedBytes = byteArrayOf()
            charMask = 7377313526236379712L
        }

        /**
         * NaN fails both comparisons and yields -1; for example 0.0f gives 0 and 2.5f gives 1.
         */
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        /**
         * For example, -5L gives -1, 0L gives 0 and 7L gives 1.
         */
        private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        // Failures of reflective calls are reported by their cause when there is one.
        private inline fun <T> invokeUnwrapped(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // A throwable with no cause is rethrown as it is.
                throw e.cause ?: e
            }

        // Decodes a string from the key tables with help of methods resolved at runtime.
        private fun decodeString(start: Int, offset: Int, shift: Short, mask: Byte, seed: Int): String {
            val holder = PairHolder()
            val builder = StringBuilder()
            // The resolved method combines start with lengthKey; a result of -1 means the length
            // must be read from the key tables.
            var length = invokeUnwrapped {
                val method = MethodLookup.cached(-1536757839) ?: MethodLookup.resolve(
                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 184,
                    ExpandableListView.getPackedPositionType(0L) + 6,
                    signOf(PointF.length(0.0f, 0.0f)).toChar(),
                    436898351, false, methodName(0, 0, 0),
                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                )
                (method as Method).invoke(null, start, lengthKey) as Int
            }
            val fromTable = length == -1
            if (fromTable) {
                val table = encodedBytes
                if (table != null) {
                    // Each byte is passed to a resolved method whose result is discarded; with an
                    // empty table the loop does nothing.
                    for (index in table.indices) {
                        invokeUnwrapped {
                            val method = MethodLookup.cached(1027704143) ?: MethodLookup.resolve(
                                345 - signOf(ViewConfiguration.getGlobalActionKeyTimeout()),
                                (Process.myTid() shr 22) + 6,
                                (signOf(ViewConfiguration.getScrollFriction()) - 1).toChar(),
                                -2094145327, false, "",
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                            (method as Method).invoke(null, table[index].toInt()) as Byte
                        }
                    }
                    val index = invokeUnwrapped {
                        val method = MethodLookup.cached(-1536757839) ?: MethodLookup.resolve(
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 184,
                            6 - TextUtils.indexOf("", "", 0),
                            Gravity.getAbsoluteGravity(0, 0).toChar(),
                            436898351, false, methodName(0, 0, 0),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                        (method as Method).invoke(null, offset, offsetKey) as Int
                    }
                    // The length is one decoded table byte plus a key term, truncated to a byte,
                    // so it ranges from -128 to 127 and only positive values yield text.
                    length = ((encodedBytes!![index].toLong() xor BYTE_KEY).toInt().toByte() +
                            (lengthKey.toLong() xor BYTE_KEY).toInt()).toByte().toInt()
                } else {
                    // This path reads the length from the short table instead, truncated to a
                    // short.
                    length = ((encodedShorts!![offset + (offsetKey.toLong() xor BYTE_KEY).toInt()].toLong() xor BYTE_KEY)
                        .toInt().toShort() + (lengthKey.toLong() xor BYTE_KEY).toInt()).toShort().toInt()
                }
            }
            // A zero or negative length skips decoding and returns an empty string.
            if (length > 0) {
                // Reading starts at the end of the encoded run and moves backward, since position
                // is decremented on every read below.
                holder.position = offset + length - 2 + (offsetKey.toLong() xor BYTE_KEY).toInt() + (if (fromTable) 1 else 0)
                // The resolved method receives the holder, seed, charKey and builder;
                // holder.current is then appended to the StringBuilder it returns.
                val result = invokeUnwrapped {
                    val method = MethodLookup.cached(1851659315) ?: MethodLookup.resolve(
                        Process.getGidForName("") + 143,
                        5 - MotionEvent.axisFromString(""),
                        (TextUtils.indexOf("", "", 0) + 28755).toChar(),
                        -802000467, false, methodName(1, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java)
                    )
                    (method as Method).invoke(null, holder, seed, charKey, builder)
                }
                (result as StringBuilder).append(holder.current)
                holder.previous = holder.current
                // The table is chosen once, so every character of one string comes from the same
                // table.
                val useBytes = encodedBytes != null
                holder.count = 1
                // The count starts at 1 because the first character is already appended, so the
                // loop adds length minus one more characters.
                while (holder.count < length) {
                    if (useBytes) {
                        val value = (encodedBytes!![holder.position--].toLong() xor BYTE_KEY).toInt().toByte()
                        // Each character is the previous one plus a decoded delta, so characters
                        // must be produced in order; for example, previous code 100, value plus
                        // shift 3 and mask 0 give 103.
                        holder.current = (holder.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (encodedShorts!![holder.position--].toLong() xor BYTE_KEY).toInt().toShort()
                        // Same delta rule as the byte path, but the sum is truncated to a short
                        // rather than a byte.
                        holder.current = (holder.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(holder.current)
                    holder.previous = holder.current
                    holder.count++
                }
            }
            return builder.toString()
        }

        // Decodes a string from its encoded characters with help of methods resolved at runtime.
        private fun decodeChars(key: Int, chars: CharArray): String {
            val holder = PositionHolder()
            holder.key = key
            // An empty array skips both loops and returns an empty string.
            val length = chars.size
            val values = LongArray(length)
            holder.position = 0
            while (holder.position < chars.size) {
                // The index is taken before the calls below, which can change holder.position, so
                // the value is stored in the slot for this character.
                val index = holder.position
                val char = chars[holder.position]
                val value = invokeUnwrapped {
                    val method = MethodLookup.cached(-80743950) ?: MethodLookup.resolve(
                        36 - TextUtils.indexOf("", "", 0, 0),
                        TextUtils.getOffsetAfter("", 0) + 6,
                        (TextUtils.getTrimmedLength("") + 36910).toChar(),
                        1162056812, false, "",
                        arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, char.code, holder, holder) as Long
                }
                // The key term is fixed, so each stored value is the method's result xor one
                // constant.
                values[index] = value xor (charMask xor 0x2513b1a0286094e7L)
                invokeUnwrapped {
                    val method = MethodLookup.cached(2115236661) ?: MethodLookup.resolve(
                        29 - TextUtils.indexOf("", '0', 0),
                        (KeyEvent.getMaxKeyCode() shr 16) + 6,
                        KeyEvent.normalizeMetaState(0).toChar(),
                        -1065380181, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, holder, holder)
                }
            }
            val decoded = CharArray(length)
            holder.position = 0
            while (holder.position < chars.size) {
                // toInt().toChar() keeps only the low 16 bits of each stored value as the
                // character code.
                decoded[holder.position] = values[holder.position].toInt().toChar()
                invokeUnwrapped {
                    val method = MethodLookup.cached(2115236661) ?: MethodLookup.resolve(
                        31 - signOf(AudioTrack.getMaxVolume()),
                        signOf(Process.getElapsedCpuTime()) + 5,
                        ExpandableListView.getPackedPositionGroup(0L).toChar(),
                        -1065380181, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, holder, holder)
                }
            }
            return String(decoded)
        }

        // Builds the name passed to the method lookup.
        private fun methodName(first: Int, second: Short, third: Byte): String {
            val length = 1 - third * 2
            var index = 3 - second * 4
            // With first 0 the only byte written is 108, and with first 1 it is 110; the loop
            // returns before reading nameBytes.
            var value = first * 2 + 108
            val source = nameBytes
            val bytes = ByteArray(length)
            var position = 0
            while (true) {
                val next = position + 1
                // The index is incremented before any read, so with second 0 the first read would
                // be at index 4.
                index++
                bytes[position] = value.toByte()
                if (next == length) {
                    // Masking with 0xFF maps each byte to a character code from 0 to 255.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                // Each later byte is the previous value plus a source byte, so the bytes are
                // running sums.
                value += source[index]
                position = next
            }
        }
    }
}
