/*
 * Backs the review step of adding an outward remittance payee. It loads the entered AddOFTTModel
 * from saved state, requests an OTP on confirmation, and then submits the payee together with the
 * OTP the user supplies. Each request shows the loader, calls a repository inside vmScopeLaunch,
 * and hands the Result to a handler. The handler hides the loader and reports through
 * baseEventsChannel with a success, OTPGenerated or error event. The intended order is
 * onConfirmClicked (or generateOTP) first, then addRemittancePayee once an OTP exists, though
 * nothing in the class enforces that order. The companion builds the fixed strings the requests
 * send at run time, decoding embedded arrays with seed constants and with helper methods it finds
 * through MethodLookup and calls by reflection.
 */
package app.com.brd.ui.payment.oftt.add.review

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.repo.payments.PaymentsRepoImpl
import app.com.brd.ui.payment.oftt.add.AddOFTTModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.DefaultAccount
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.data.repo.OTPRepoImpl
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import guard.BlockCipher
import app.reflect.CharPermuter
import guard.MethodLookup
import java.lang.reflect.Method

/**
 * The savedStateHandle is read only once, during construction, to fetch the model; it is not kept
 * afterwards.
 */
class ReviewAddRemittanceViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    /**
     * Both repositories are created lazily, so constructing the view model costs nothing until the
     * first request is made.
     */
    private val repoPay: PaymentsRepoImpl by lazy { PaymentsRepoImpl() }
    private val repoOTP: OTPRepoImpl by lazy { OTPRepoImpl() }

    /**
     * The saved-state key is produced by decryptString at run time. The `!!` means construction
     * throws a NullPointerException if the previous screen did not store a model under that key.
     */
    private val _model: AddOFTTModel = savedStateHandle.get<AddOFTTModel>(
        decryptString(5 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), intArrayOf()).intern()
    )!!
    /**
     * The LiveData is seeded once with the saved model and is not written again anywhere in this
     * class, so observers see a single value.
     */
    internal val model: LiveData<AddOFTTModel> = MutableLiveData(_model)

    fun getModel(): LiveData<AddOFTTModel> = model

    /**
     * Confirming does nothing beyond starting OTP generation; the payee is submitted later through
     * addRemittancePayee.
     */
    fun onConfirmClicked() = vmScopeLaunch {
        generateOTP()
    }

    fun generateOTP() = vmScopeLaunch {
        showLoader()
        // The arguments are positional, so their order must match generateOTPForAddition exactly.
        // Apart from the default account number and one empty string, every argument is a fixed
        // string decoded by decodeOtpString.
        val res = repoOTP.generateOTPForAddition(
            DefaultAccount.accountNumberDefault,
            decodeOtpString(1 - ExpandableListView.getPackedPositionType(0L), charArrayOf()).intern(),
            decodeOtpString(KeyEvent.normalizeMetaState(0) + 1, charArrayOf()).intern(),
            decodeOtpString(1 - (android.os.Process.myTid() shr 22), charArrayOf()).intern(),
            "",
            decodeOtpString(1 - (ViewConfiguration.getTapTimeout() shr 16), charArrayOf()).intern(),
            decodeOtpString(-(KeyEvent.getModifierMetaStateMask().toByte()), charArrayOf()).intern(),
            decodeOtpString(Color.red(0) + 1, charArrayOf()).intern(),
        )
        // showLoader was called above, and every branch of handleOtpResult calls hideLoader, so
        // the loader cannot stay visible after this request.
        handleOtpResult(res)
    }

    /**
     * The otp parameter is the code the user typed after OTP generation. It is forwarded unchanged
     * to the payments repository.
     */
    fun addRemittancePayee(otp: String) = vmScopeLaunch {
        // Because of run, bare names such as address, id, name and currency resolve to properties
        // of the saved model, not of the view model.
        _model.run {
            showLoader()
            // Arguments are positional and mix model fields, default-account values, empty strings
            // and decoded constants. Bankcodeaddress is sent twice, at two different parameter
            // positions.
            val res = repoPay.addOutwardRemittancePayee(
                DefaultAccount.defaultAccountId,
                address,
                decodePayeeString(-TextUtils.indexOf("", '0', 0), charArrayOf()).intern(),
                id,
                bankCodeAddress,
                decodePayeeString(KeyEvent.getDeadChar(0, 0) + 1, charArrayOf()).intern(),
                bankOption.let {
                    // bankOption chooses between two decoded strings: exactly 0 selects the first
                    // branch, and any other value, including negatives, selects the second.
                    if (it == 0) {
                        // The sign of this packed position (-1, 0 or 1) is negated to become the
                        // length argument for the decoder below.
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        decodePayeeString(
                            -(if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                            charArrayOf()
                        ).intern()
                    } else decodePayeeString(
                        1 - KeyEvent.keyCodeFromString(""),
                        charArrayOf()
                    ).intern()
                },
                dateOfBirth,
                DefaultAccount.accountNumberDefault,
                otp,
                "",
                bankCodeAddress,
                relationship,
                name,
                placeOfBirth,
                accountNumber,
                bankName,
                "",
                currency,
                "",
            )
            // The result is handled inside run, but the handler only reads the Result, not the
            // model fields.
            handleAddPayeeResult(res)
        }
    }

    /**
     * Turns the OTP request outcome into exactly one event. A transport or exception failure
     * arrives as Result.Error; a reply that came back but was rejected arrives as Success with an
     * unsuccessful response.
     */
    private suspend fun handleOtpResult(result: Result<GenericModel>) {
        when (result) {
            is Result.Success -> {
                result.data.run {
                    hideLoader()
                    // A reply can arrive successfully and still be refused by the server, so the
                    // response code is checked before reporting success.
                    if (!response.isSuccessful()) {
                        // If the server sent no message, an empty string is shown rather than
                        // passing null into the event.
                        baseEventsChannel.send(BaseEvent.ShowErrorMessage(strReturnMessage ?: ""))
                    } else {
                        // Only this branch signals that an OTP was issued; the user is expected to
                        // enter that OTP before addRemittancePayee is called.
                        baseEventsChannel.send(BaseEvent.OTPGenerated)
                    }
                }
            }

            is Result.Error -> {
                hideLoader()
                baseEventsChannel.send(BaseEvent.ShowErrorMessage(result.error))
            }
        }
    }

    /**
     * Mirrors handleOtpResult for the payee submission. The one difference is that success shows a
     * decoded confirmation text instead of an OTP event.
     */
    private suspend fun handleAddPayeeResult(result: Result<GenericModel>) {
        when (result) {
            is Result.Success -> {
                // The loader is hidden before the response is inspected, so both the success
                // message and the error message appear with the loader already gone.
                hideLoader()
                result.data.run {
                    if (response.isSuccessful()) {
                        baseEventsChannel.send(
                            BaseEvent.ShowSuccessMessage(
                                decodePayeeString(
                                    -16777215 - Color.rgb(0, 0, 0),
                                    charArrayOf()
                                ).intern()
                            )
                        )
                    } else {
                        // A null server message becomes an empty error text, the same as in
                        // handleOtpResult.
                        baseEventsChannel.send(BaseEvent.ShowErrorMessage(strReturnMessage ?: ""))
                    }
                }
            }

            is Result.Error -> {
                hideLoader()
                baseEventsChannel.send(BaseEvent.ShowErrorMessage(result.error))
            }
        }
    }

    /**
     * Holds the state shared by all instances: two seeds, three byte tables, and the key table
     * used by decryptString.
     */
    companion object {
        /**
         * OTP_SEED and PAYEE_SEED are each passed to their own decoder twice: once xored with a
         * shared mask for expand, and once unchanged to the per-char method.
         */
        private const val OTP_SEED = -3160180886616599989L
        private const val PAYEE_SEED = -7828404113063801037L

        /**
         * These tables feed the name builders below. Each name is produced by starting from a
         * value and subtracting successive bytes of its table.
         */
        private val rootNameBytes = byteArrayOf()
        private val otpNameBytes = byteArrayOf()
        private val payeeNameBytes = byteArrayOf()

        /**
         * Nullable because it is assigned in init. Companion initialization runs when the class is
         * first loaded, so the table is in place before any instance initializer calls
         * decryptString.
         */
        private var keyTable: IntArray? = null

        init {
            initKeyTable()
        }

        private fun initKeyTable() {
            keyTable = intArrayOf()
        }

        // Decrypts pairs of ints into chars with a 16-round Feistel scheme keyed by keyTable.
        private fun decryptString(length: Int, data: IntArray): String {
            // cipher carries the running index and the left and right halves between this function
            // and the methods it calls reflectively. block is scratch space for four 16-bit chars.
            val cipher = BlockCipher()
            val block = CharArray(4)
            // Each input int yields two chars, so result has room for 2 × data.size chars.
            val result = CharArray(data.size * 2)
            // This first pass maps every key through a reflective method, but only the size of the
            // mapped array is used afterwards; the schedule itself comes from the second pass.
            var keys = keyTable
            if (keys != null) {
                val size = keys.size
                val transformed = IntArray(size)
                for (index in 0 until size) {
                    val value = keys[index]
                    // The Method is looked up by a fixed id. Only when the cache returns null is
                    // it resolved, and it is then invoked statically with a null receiver.
                    transformed[index] = try {
                        var method = MethodLookup.cached(-642622809)
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            method = MethodLookup.resolve(
                                TextUtils.getOffsetAfter("", 0) + 511,
                                Color.alpha(0) + 3,
                                (37199 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar(),
                                1742618425,
                                false,
                                rootMethodName(0, 0, 1),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, value) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException. Rethrowing the cause surfaces the original
                        // exception to the caller.
                        throw e.cause ?: e
                    }
                }
                keys = transformed
            }
            // If keyTable were null, keys would still be null here and `!!` would throw. The init
            // block therefore has to run before any decode.
            val size = keys!!.size
            // The schedule must hold at least 18 entries: indices 0–15 feed the rounds, and 16 and
            // 17 feed the final whitening.
            val schedule = IntArray(size)
            var sourceKeys = keyTable
            if (sourceKeys != null) {
                val sourceSize = sourceKeys.size
                val transformed = IntArray(sourceSize)
                for (index in 0 until sourceSize) {
                    val value = sourceKeys[index]
                    transformed[index] = try {
                        var method = MethodLookup.cached(-642622809)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            method = MethodLookup.resolve(
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 511,
                                3 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                (37198 - View.MeasureSpec.getMode(0)).toChar(),
                                1742618425,
                                false,
                                rootMethodName(0, 0, 1),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, value) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                sourceKeys = transformed
            }
            // Copies the mapped keys into the working schedule, so the rounds never change
            // keyTable itself.
            System.arraycopy(sourceKeys, 0, schedule, 0, size)
            cipher.index = 0
            // Each pass consumes data[index] and data[index + 1], so data is read as pairs and is
            // expected to have an even length.
            while (cipher.index < data.size) {
                // toChar keeps the low 16 bits of each value. For example, 0x00010002 splits into
                // block[0] = 1 and block[1] = 2.
                block[0] = (data[cipher.index] shr 16).toChar()
                block[1] = data[cipher.index].toChar()
                block[2] = (data[cipher.index + 1] shr 16).toChar()
                block[3] = data[cipher.index + 1].toChar()
                // Recombining gives back the original int: (1 shl 16) + 2 = 0x00010002, and the
                // same holds for right from the second int.
                cipher.left = (block[0].code shl 16) + block[1].code
                cipher.right = (block[2].code shl 16) + block[3].code
                BlockCipher.prepareKeys(schedule)
                for (round in 0 until 16) {
                    // In each round, left is xored with that round's key and mixed, a new value is
                    // computed from the mixed value and the cipher state, and then the halves
                    // shift along: left takes right, and right takes the new value.
                    cipher.left = cipher.left xor schedule[round]
                    val mixed = BlockCipher.mix(cipher.left)
                    val next = try {
                        var method = MethodLookup.cached(1115630962)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = MethodLookup.resolve(
                                535 - (ViewConfiguration.getEdgeSlop() shr 16),
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 3,
                                ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(),
                                -65845012,
                                false,
                                rootMethodName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cipher, mixed, cipher, cipher) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    cipher.left = cipher.right
                    cipher.right = next
                }
                // The swap undoes the exchange done in the last round before the two final keys
                // are applied.
                val swap = cipher.left
                cipher.left = cipher.right
                cipher.right = swap
                // Whitening uses schedule[16] on the right half and schedule[17] on the left half.
                cipher.right = cipher.right xor schedule[16]
                cipher.left = cipher.left xor schedule[17]
                // ushr splits each half into its high and low 16 bits without sign extension, so a
                // negative half still gives a high char of at most 0xFFFF.
                block[0] = (cipher.left ushr 16).toChar()
                block[1] = cipher.left.toChar()
                block[2] = (cipher.right ushr 16).toChar()
                block[3] = cipher.right.toChar()
                BlockCipher.prepareKeys(schedule)
                // Pair index i writes result[2i] through result[2i + 3]. If the index advances by
                // two per pair, the output is contiguous; for example, index 2 fills result[4..7].
                result[cipher.index * 2] = block[0]
                result[cipher.index * 2 + 1] = block[1]
                result[cipher.index * 2 + 2] = block[2]
                result[cipher.index * 2 + 3] = block[3]
                // Advances cipher.index to the next pair
                try {
                    var method = MethodLookup.cached(-286704317)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 24,
                            7 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            ((ViewConfiguration.getTouchSlop() shr 8) + 10249).toChar(),
                            1350916317,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cipher, cipher)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are returned. A length larger than result.size makes the
            // String constructor throw StringIndexOutOfBoundsException.
            return String(result, 0, length)
        }

        // Decodes the strings used by generateOTP; the first four chars only seed the rest.
        private fun decodeOtpString(length: Int, data: CharArray): String {
            // state holds the current position and offset that the reflective advance step reads
            // and updates between iterations.
            val state = CharPermuter()
            // expand receives the seed xored with a mask shared with decodePayeeString, the
            // encoded data, and the requested length. It returns the working array whose first
            // four chars act as the key.
            val chars = CharPermuter.expand(OTP_SEED xor 0xDA446EC43D8E9A58uL.toLong(), data, length)
            // Decoding starts at index 4, so the four key chars are never rewritten.
            state.position = 4
            while (state.position < chars.size) {
                // offset is the position counted from the first payload char. For example,
                // position 5 gives offset 1.
                state.offset = state.position - 4
                val position = state.position
                // Each payload char is xored with one of the four key chars in turn. Position 5
                // uses chars[1], and position 8 uses chars[0].
                val mixedIn = (chars[state.position].code xor chars[state.position % 4].code).toLong()
                val offset = state.offset.toLong()
                val seed = OTP_SEED
                // The reflective decoder receives three longs: the xored code, the offset, and the
                // unmasked OTP_SEED. It returns the final Char.
                val decoded = try {
                    var method = MethodLookup.cached(-212998403)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getEdgeSlop() shr 16) + 106,
                            6 - Color.argb(0, 0, 0, 0),
                            (KeyEvent.normalizeMetaState(0) + 53785).toChar(),
                            1294041955,
                            false,
                            otpMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    }
                    (method as Method).invoke(null, mixedIn, offset, seed) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back in place is safe because later positions read only their own char
                // and the untouched key chars 0–3.
                chars[position] = decoded
                // Advances state.position to the next char
                try {
                    var method = MethodLookup.cached(1863778244)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        method = MethodLookup.resolve(
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 59,
                            5 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                            (43250 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Skips the four key chars. A working array of 10 chars, for example, yields a 6-char
            // string.
            return String(chars, 4, chars.size - 4)
        }

        // Decodes the strings used by addRemittancePayee; the first four chars only seed the rest.
        private fun decodePayeeString(length: Int, data: CharArray): String {
            // Decodepayeestring uses the same algorithm as decodeOtpString, with PAYEE_SEED in
            // place of OTP_SEED. The same key length of four and the same starting index apply.
            val state = CharPermuter()
            // Using a different seed means the same data array decodes differently here than in
            // decodeOtpString.
            val chars = CharPermuter.expand(PAYEE_SEED xor 0xDA446EC43D8E9A58uL.toLong(), data, length)
            state.position = 4
            while (state.position < chars.size) {
                state.offset = state.position - 4
                val position = state.position
                val mixedIn = (chars[state.position].code xor chars[state.position % 4].code).toLong()
                val offset = state.offset.toLong()
                val seed = PAYEE_SEED
                val decoded = try {
                    // decodeOtpString uses the same cache id. Once either decoder has the method
                    // cached, both call it, and only the seed argument differs.
                    var method = MethodLookup.cached(-212998403)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        method = MethodLookup.resolve(
                            106 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            Gravity.getAbsoluteGravity(0, 0) + 6,
                            (53786 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar(),
                            1294041955,
                            false,
                            payeeMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    }
                    (method as Method).invoke(null, mixedIn, offset, seed) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                chars[position] = decoded
                // Advances state.position to the next char
                try {
                    var method = MethodLookup.cached(1863778244)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            KeyEvent.normalizeMetaState(0) + 60,
                            6 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            (43249 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // As in decodeOtpString, the returned text excludes the four key chars.
            return String(chars, 4, chars.size - 4)
        }

        /**
         * The output holds 1 − 2·lengthSeed bytes. Each byte after the first is the previous value
         * minus the next byte of rootNameBytes, starting the read at index 4 − 3·indexSeed.
         */
        private fun rootMethodName(lengthSeed: Short, indexSeed: Byte, valueSeed: Byte): String {
            // index is incremented before each read, so with indexSeed 0 the first byte read from
            // the table is at index 4.
            var index = 3 - indexSeed * 3
            var value = 101 - valueSeed
            val source: ByteArray? = rootNameBytes
            val span = lengthSeed * 2
            // With lengthSeed 0 the array holds one byte, so the loop writes out[0] and returns
            // before it reads any table byte.
            val out = ByteArray(1 - span)
            val last = 0 - span
            var pos: Int
            if (source == null) {
                pos = 0
                value = -index + value
            } else {
                pos = 0
            }
            // toByte keeps only the low 8 bits (300 becomes 44). ISO_8859_1 then maps each byte to
            // the char with the same unsigned value.
            while (true) {
                out[pos] = value.toByte()
                index++
                if (pos == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                // Each step subtracts the next table byte from the running value, so a byte of 3
                // lowers the next output byte by 3.
                pos++
                value = -source!![index] + value
            }
        }

        /**
         * The output length is 1 − 2·lengthSeed bytes, and the start value is lowered by 3 for
         * each unit of valueSeed. Reading begins at index 4 − 4·indexSeed of otpNameBytes.
         */
        private fun otpMethodName(lengthSeed: Byte, valueSeed: Int, indexSeed: Short): String {
            var value = 67 - valueSeed * 3
            // A lengthSeed of 0 gives a one-byte name, and each negative unit of lengthSeed adds
            // two bytes.
            val length = 1 - lengthSeed * 2
            var index = 3 - indexSeed * 4
            val source: ByteArray? = otpNameBytes
            val out = ByteArray(length)
            var pos: Int
            if (source == null) {
                value += -index
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                val next = pos + 1
                out[pos] = value.toByte()
                // The return is checked before the next table byte is read, so the last output
                // byte never consumes a table entry.
                if (next == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                // index is advanced before the read, so each output byte after the first uses the
                // table byte one past the previous read.
                index++
                value += -source!![index]
                pos = next
            }
        }

        /**
         * Uses the same scheme on payeeNameBytes, but the start value falls by 4 per unit of
         * valueSeed instead of 3.
         */
        private fun payeeMethodName(lengthSeed: Byte, indexSeed: Short, valueSeed: Byte): String {
            var value = 67 - valueSeed * 4
            // The length grows by four per unit of lengthSeed, so 0 gives one byte and 1 gives
            // five.
            val length = lengthSeed * 4 + 1
            val source: ByteArray? = payeeNameBytes
            var index = 3 - indexSeed * 4
            val out = ByteArray(length)
            var pos: Int
            if (source == null) {
                pos = 0
                value = index + -value
            } else {
                pos = 0
            }
            while (true) {
                val next = pos + 1
                out[pos] = value.toByte()
                // As in otpMethodName, the function returns right after writing the final byte,
                // without reading past it.
                if (next == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                // The table byte is read at the advanced index and then subtracted from value to
                // form the next output byte.
                index++
                val step = source!![index]
                pos = next
                value += -step
            }
        }
    }
}
