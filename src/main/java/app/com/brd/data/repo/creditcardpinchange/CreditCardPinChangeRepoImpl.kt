/*
 * Builds form-encoded requests for the credit card PIN change flow and sends each one through
 * NetworkHelper.safeApiCall, which returns a Result of the matching response model. The flow has
 * three calls: list the user's cards, verify a card's expiry, and set a new PIN. All three use one
 * API service held in a field, which reInit can rebuild. The card-specific parameter names are
 * produced at runtime by companion helpers: decodeXor mixes characters through reflectively
 * resolved methods and an XOR key, and decodePairs undoes a two-character grid substitution before
 * a final XOR. The companion's keys are set once by initKeys when the companion is first
 * initialized, before any decoding runs.
 */
package app.com.brd.data.repo.creditcardpinchange

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.data.api.services.BaseCreditCardPinChangeAPIService
import app.com.brd.data.api.services.DevCreditCardPinChangeAPIService
import app.com.brd.data.api.services.LiveCreditCardPinChangeAPIService
import app.com.brd.data.models.creditcardpinchangemodels.GetCreditCardList
import app.com.brd.data.models.creditcardpinchangemodels.SetCreditCardPin
import app.com.brd.data.models.creditcardpinchangemodels.VerifyCreditCardExpiry
import app.reflect.IntHolder
import reflect.MethodLookup
import app.reflect.ParsedFields
import com.veldarex.network.NetworkBuilder
import com.veldarex.network.utils.Result
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.base.repo.BaseRepo
import com.veldarex.shared.data.api.helper.hCode
import com.veldarex.shared.data.api.helper.strDevice
import com.veldarex.shared.data.api.helper.strDeviceID
import com.veldarex.shared.data.api.helper.strSession
import com.veldarex.shared.data.api.helper.strSessionId
import com.veldarex.shared.data.api.helper.strToken
import com.veldarex.shared.data.api.helper.strUserId
import com.veldarex.shared.data.api.helper.token
import com.veldarex.shared.data.api.helper.withArgs
import com.veldarex.shared.data.api.services.NetworkHelper
import okhttp3.FormBody
import java.lang.reflect.Method

/**
 * Implements CreditCardPinChangeRepo on top of BaseRepo. Apart from the service field, the three
 * suspend calls keep no state between invocations.
 */
class CreditCardPinChangeRepoImpl : BaseRepo(), CreditCardPinChangeRepo {

    /**
     * Chosen once at construction: the Dev service when NetworkBuilder reports a test server, the
     * Live one otherwise. The cast to the base type throws ClassCastException if the built service
     * does not implement it.
     */
    private var creditCardPinChangeAPIService = NetworkBuilder.initializeService(
        if (NetworkBuilder.isTestServer()) DevCreditCardPinChangeAPIService::class.java
        else LiveCreditCardPinChangeAPIService::class.java
    ) as BaseCreditCardPinChangeAPIService

    /**
     * Repeats the construction-time selection, so a change in the test/live setting takes effect
     * here. Until this is called, the field keeps whichever service was chosen when the instance
     * was created.
     */
    override fun reInit() {
        creditCardPinChangeAPIService = NetworkBuilder.initializeService(
            if (NetworkBuilder.isTestServer()) DevCreditCardPinChangeAPIService::class.java
            else LiveCreditCardPinChangeAPIService::class.java
        ) as BaseCreditCardPinChangeAPIService
    }

    /**
     * Sends only the common session fields and carries no card-specific data.
     */
    override suspend fun getCreditCardList(): Result<GetCreditCardList> {
        // The same built body is passed to safeApiCall and to the request lambda, so both see
        // identical form content.
        val requestBody = FormBody
            .withArgs(strUserId, strSession, hCode, strDevice, strToken).build()

        // safeApiCall receives the body, a lambda that performs the request, and the class to
        // parse into. Failures come back inside the Result rather than being thrown here.
        return NetworkHelper.safeApiCall(
            requestBody,
            { creditCardPinChangeAPIService.getCreditCardList(requestBody) },
            GetCreditCardList::class.java
        )
    }

    /**
     * Returns the parsed VerifyCreditCardExpiry result. The card number is added under two
     * different decoded names, and the account number under a third.
     */
    override suspend fun verifyCreditCardExpiry(
        cardNumber: String,
        expiryMonth: String,
        expiryYear: String,
        accountNumber: String
    ): Result<VerifyCreditCardExpiry> {
        // The session arguments are passed in a different order here than in getCreditCardList.
        // FormBody keeps fields in insertion order, so reordering these calls changes the encoded
        // body. Each field name comes from decodeXor or decodePairs, with seeds computed from
        // platform calls plus constants. Each value after withArgs is passed through encrypt.
        val requestBody = FormBody
            .withArgs(strUserId, strToken, strSession, strDevice)
            .add(decodeXor(TextUtils.getCapsMode("", 0, 0) + 2741, charArrayOf()), accountNumber.encrypt())
            .add(
                decodePairs(
                    (108 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toByte(),
                    Color.green(0) + 4,
                    charArrayOf()
                ),
                cardNumber.encrypt()
            )
            .add(
                decodePairs(
                    (94 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toByte(),
                    TextUtils.getOffsetBefore("", 0) + 10,
                    charArrayOf()
                ),
                cardNumber.encrypt()
            )
            .add(decodeXor(20113 - TextUtils.getCapsMode("", 0, 0), charArrayOf()), expiryYear.encrypt())
            .add(
                decodeXor(
                    37357 - CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        .let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 },
                    charArrayOf()
                ),
                expiryMonth.encrypt()
            )
            .add(
                decodePairs(
                    (KeyEvent.keyCodeFromString("") + 55).toByte(),
                    TextUtils.lastIndexOf("", '0') + 13,
                    charArrayOf()
                ),
                decodeXor(12119 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), charArrayOf()).encrypt()
            )
            .add(
                decodeXor(499 - TextUtils.getOffsetBefore("", 0), charArrayOf()),
                decodeXor(27180 - SystemClock.elapsedRealtimeNanos().compareTo(0L), charArrayOf()).encrypt()
            )
            .build()
        // Performs the verify request with the body built above and parses the reply as
        // VerifyCreditCardExpiry.
        return NetworkHelper.safeApiCall(
            requestBody,
            { creditCardPinChangeAPIService.verifyCreditCardExpiry(requestBody) },
            VerifyCreditCardExpiry::class.java
        )
    }

    /**
     * Sends the PIN twice (pin and confirmPin), plus the OTP and card details, each encrypted
     * under its own decoded name. The session helpers used here are strSessionId, strDeviceID and
     * token, which differ from the ones in the other two calls.
     */
    override suspend fun setCreditCardPin(
        cardNumber: String,
        pin: String,
        confirmPin: String,
        expiryMonth: String,
        expiryYear: String,
        accountNumber: String,
        cardType: String,
        otp: String
    ): Result<SetCreditCardPin> {
        // Field order is card number, pin, confirm pin, month, year, account, card type, then OTP,
        // all after the withArgs session fields.
        val requestBody = FormBody
            .withArgs(strUserId, strSessionId, strDeviceID, token)
            .add(decodeXor(Drawable.resolveOpacity(0, 0) + 7559, charArrayOf()), cardNumber.encrypt())
            .add(
                decodePairs(
                    (TextUtils.lastIndexOf("", '0') + 52).toByte(),
                    10 - TextUtils.indexOf("", ""),
                    charArrayOf()
                ),
                pin.encrypt()
            )
            .add(
                decodePairs(
                    (Process.getGidForName("") + 6).toByte(),
                    12 - View.resolveSizeAndState(0, 0, 0),
                    charArrayOf()
                ),
                confirmPin.encrypt()
            )
            .add(
                decodePairs(
                    (57 - Process.getElapsedCpuTime().compareTo(0L)).toByte(),
                    7 - Drawable.resolveOpacity(0, 0),
                    charArrayOf()
                ),
                expiryMonth.encrypt()
            )
            .add(
                decodeXor(13964 - SystemClock.elapsedRealtimeNanos().compareTo(0L), charArrayOf()),
                expiryYear.encrypt()
            )
            .add(decodeXor(7529 - (Process.myPid() shr 22), charArrayOf()), accountNumber.encrypt())
            .add(
                decodePairs(
                    (SystemClock.elapsedRealtime().compareTo(0L) + 34).toByte(),
                    CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        .let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 } + 9,
                    charArrayOf()
                ),
                cardType.encrypt()
            )
            .add(
                decodePairs(
                    (Color.green(0) + 10).toByte(),
                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 8,
                    charArrayOf()
                ),
                otp.encrypt()
            )
            .build()
        // Parses the reply as SetCreditCardPin. Any failure in the call surfaces through the
        // returned Result.
        return NetworkHelper.safeApiCall(
            requestBody,
            { creditCardPinChangeAPIService.setCreditCardPin(requestBody) },
            SetCreditCardPin::class.java
        )
    }

    /**
     * Holds the shared keys and the decoders used to produce request field names. This state lives
     * once per class, not per repository instance.
     */
    companion object {
        /**
         * Byte table that methodName reads as successive increments when building a name longer
         * than one byte.
         */
        private val NAME_BYTES = byteArrayOf()

        /**
         * XOR key that decodeXor combines with a fixed constant before applying it to each mixed
         * value.
         */
        private var xorKey = 0L
        /**
         * Character grid read by decodePairs. When it is null, the remapping step is skipped, but
         * the grid lookups would then fail on the !! operator.
         */
        private var pairAlphabet: CharArray? = null
        /**
         * Its character code goes through a reflective mapping in decodePairs to give the grid's
         * row width.
         */
        private var pairWidth = '\u0000'

        /**
         * Runs when the companion is initialized, so the keys are set before any decode call made
         * while building requests.
         */
        init {
            initKeys()
        }

        /**
         * Assigns all three companion fields in one place. Calling it again restores those values.
         */
        private fun initKeys() {
            xorKey = -3590917689182969465L
            pairAlphabet = charArrayOf()
            pairWidth = '\u0cf3'
        }

        // Rebuilds a string from per-character values mixed by reflectively resolved helpers and the XOR key.
        private fun decodeXor(seed: Int, chars: CharArray): String {
            // The IntHolder carries the seed and the loop index, and the reflective helpers
            // receive it as arguments. The first loop never increments index itself, so it ends
            // only when the second helper advances state.index.
            val state = IntHolder()
            state.seed = seed
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                // The position is captured before the helper calls, because those calls may change
                // state.index before the value is stored.
                val position = state.index
                val c = chars[state.index]
                val mixed: Long
                try {
                    val args = arrayOf<Any?>(c.code, state, state)
                    // getCached is tried first, and resolve runs only when it returns null. The
                    // resolve arguments are a lookup key plus the parameter types int, Object,
                    // Object.
                    var method = MethodLookup.getCached(-80743950)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method = MethodLookup.resolve(
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 36,
                            TextUtils.lastIndexOf("", '0') + 7,
                            (Color.rgb(0, 0, 0) + 16814126).toChar(),
                            1162056812,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    // A null receiver means a static method is invoked. Its result must be a boxed
                    // Long, otherwise the cast throws.
                    mixed = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the target in
                    // InvocationTargetException. Rethrowing the cause surfaces the original
                    // exception, falling back to the caught throwable when there is no cause.
                    throw e.cause ?: e
                }
                // XOR is its own inverse, so applying the combined key here undoes a matching XOR
                // used to produce the input.
                values[position] = mixed xor (xorKey xor 0x2513b1a0286094e7L)
                // This helper gets only the state objects, and its effect on state.index is what
                // moves the first loop forward.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodLookup.getCached(2115236661)
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = MethodLookup.resolve(
                            31 - globalActionKeyTimeout.compareTo(0L),
                            (Process.myTid() shr 22) + 6,
                            AudioTrack.getMinVolume()
                                .let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }.toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Each Long is truncated to Int and then to Char, keeping its low 16 bits. For
            // example, 0x10041L becomes 0x0041.
            val decoded = CharArray(length)
            // The index is reset because the first loop left it at the end of the array. The
            // second loop again depends on the same helper to advance it.
            state.index = 0
            while (state.index < chars.size) {
                decoded[state.index] = values[state.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    // This uses the same cache id as the advancing helper in the first loop, so a
                    // method resolved there is reused here.
                    var method = MethodLookup.getCached(2115236661)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            30 - View.resolveSize(0, 0),
                            6 - Color.blue(0),
                            (Process.myPid() shr 22).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result has exactly chars.size characters.
            return String(decoded)
        }

        // Decodes a string two characters at a time through a character grid whose alphabet and width are resolved reflectively.
        private fun decodePairs(shift: Byte, length: Int, chars: CharArray): String {
            // ParsedFields holds the pair position and both characters. Its row and column fields
            // are read below but never assigned in this method, so their values come from the
            // reflective helpers or from earlier calls.
            val state = ParsedFields()
            var alphabet = pairAlphabet
            // When a grid is present, each of its characters is mapped through a helper into a
            // fresh array. Only the local reference is replaced, and pairAlphabet itself stays
            // unchanged.
            if (alphabet != null) {
                val alphabetSize = alphabet.size
                val mapped = CharArray(alphabetSize)
                for (position in 0 until alphabetSize) {
                    val c = alphabet[position]
                    val mappedChar: Char
                    try {
                        val args = arrayOf<Any?>(c.code)
                        var method = MethodLookup.getCached(1367257159)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 320,
                                TextUtils.indexOf("", "", 0) + 6,
                                ((ViewConfiguration.getTouchSlop() shr 8) + 3213).toChar(),
                                -283978279,
                                false,
                                methodName(0, 0, 1),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        // The helper must return a boxed Char, otherwise the cast throws.
                        mappedChar = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[position] = mappedChar
                }
                alphabet = mapped
            }
            val widthChar: Char
            try {
                // The width goes through the same single-int helper as the grid characters, and
                // its character code becomes the row width.
                val args = arrayOf<Any?>(pairWidth.code)
                var method = MethodLookup.getCached(1367257159)
                if (method == null) {
                    method = MethodLookup.resolve(
                        320 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        54 - AndroidCharacter.getMirror('0').code,
                        ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 3213).toChar(),
                        -283978279,
                        false,
                        methodName(0, 0, 1),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                widthChar = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val width = widthChar.code
            val result = CharArray(length)
            val pairedLength: Int
            // An odd length leaves the last character unpaired, so it is only shifted down. For
            // example, with length 5 the pairs end at 4, and chars[4] = 'e' (101) with shift 3
            // becomes 'b' (98).
            if (length % 2 != 0) {
                pairedLength = length - 1
                result[pairedLength] = (chars[pairedLength].code - shift).toChar()
            } else {
                pairedLength = length
            }
            // Pair decoding runs only when at least two characters remain.
            if (pairedLength > 1) {
                state.position = 0
                while (state.position < pairedLength) {
                    state.first = chars[state.position]
                    state.second = chars[state.position + 1].code
                    // Two equal characters are not looked up in the grid; each one is just shifted
                    // down by shift.
                    if (state.first.code == state.second) {
                        result[state.position] = (state.first.code - shift).toChar()
                        result[state.position + 1] = (state.second - shift).toChar()
                    } else {
                        val columnCheck: Int
                        try {
                            // The helper receives the state and the width several times and
                            // returns a column value. That value is compared with
                            // state.secondColumn to pick one of the three decoding cases.
                            val args = arrayOf<Any?>(
                                state, state, width, state, state, width,
                                state, state, width, state, state, width, state
                            )
                            var method = MethodLookup.getCached(-171403031)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    112 - TextUtils.indexOf("", "", 0, 0),
                                    View.resolveSizeAndState(0, 0, 0) + 6,
                                    (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                                    1269103991,
                                    false,
                                    methodName(0, 0, 3),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                        Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java
                                    )
                                )
                            }
                            columnCheck = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // In the matching-column case, the first index comes from another helper
                        // and the second is computed directly from the second row and column.
                        if (columnCheck == state.secondColumn) {
                            val firstIndex: Int
                            try {
                                val args = arrayOf<Any?>(
                                    state, state, width, width, state, state,
                                    width, width, state, width, state
                                )
                                var method = MethodLookup.getCached(-269196218)
                                if (method == null) {
                                    method = MethodLookup.resolve(
                                        View.resolveSize(0, 0) + 302,
                                        (ViewConfiguration.getTouchSlop() shr 8) + 6,
                                        (ExpandableListView.getPackedPositionType(0L) + 17106).toChar(),
                                        1368916440,
                                        false,
                                        methodName(0, 0, 0),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Int::class.java, Any::class.java
                                        )
                                    )
                                }
                                firstIndex = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // A grid position is row * width + column. For example, with width 5,
                            // row 2 and column 3 give index 13.
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.position] = alphabet!![firstIndex]
                            result[state.position + 1] = alphabet[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstIndex = state.firstRow * width + state.firstColumn
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.position] = alphabet!![firstIndex]
                            result[state.position + 1] = alphabet[secondIndex]
                        } else {
                            val firstIndex = state.firstRow * width + state.secondColumn
                            val secondIndex = state.secondRow * width + state.firstColumn
                            result[state.position] = alphabet!![firstIndex]
                            result[state.position + 1] = alphabet[secondIndex]
                        }
                    }
                    // Moves to the next pair. This stays within pairedLength because pairedLength
                    // is always even here.
                    state.position += 2
                }
            }
            // The XOR runs last and covers every position, including the shifted odd trailing
            // character, so it has to follow the pair step.
            for (position in 0 until length) {
                result[position] = (result[position].code xor 0x359a).toChar()
            }
            return String(result)
        }

        // Builds the name of a reflectively resolved helper method.
        private fun methodName(lengthSeed: Int, offsetSeed: Byte, valueSeed: Short): String {
            // The name is last + 1 bytes long. For example, lengthSeed 2 gives 7 bytes, and
            // lengthSeed 0 returns after one byte without reading NAME_BYTES.
            val last = lengthSeed * 3
            // The first byte is 120 minus valueSeed; for example, valueSeed 3 gives 117. Each
            // later byte is the previous value plus the next table entry.
            var value = 120 - valueSeed
            var source = 3 - offsetSeed * 2
            val bytes = NAME_BYTES
            val name = ByteArray(last + 1)
            // Starting index and source one step back means both are incremented before their
            // first use. The first table read is therefore at 4 - 2 * offsetSeed.
            var index = -1
            while (true) {
                index++
                source++
                name[index] = value.toByte()
                if (index == last) {
                    // ISO_8859_1 maps each byte to the character with the same unsigned value. A
                    // value stored as -56 after toByte is read back as character 200.
                    return String(name, Charsets.ISO_8859_1)
                }
                // value accumulates as an Int, and toByte keeps only its low 8 bits when it is
                // stored.
                value += bytes[source]
            }
        }
    }
}
