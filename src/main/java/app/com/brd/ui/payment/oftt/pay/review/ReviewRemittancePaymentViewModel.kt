/*
 * Drives a remittance payment review screen: it reads a PayRemittanceModel from the
 * SavedStateHandle, exposes it as LiveData, and runs a two-step flow in which a pay-now tap
 * requests an OTP and a later makePaymentRequest call submits the payment with the OTP the user
 * supplies. Each network step shows a loader, calls a repository, hides the loader on either
 * result, and reports the outcome as a BaseEvent on baseEventsChannel. The saved-state key and
 * several constant request arguments are rebuilt at runtime by companion helpers that transform
 * character tables and invoke static methods looked up through MethodCache by reflection.
 */
package app.com.brd.ui.payment.oftt.pay.review

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.repo.payments.PaymentsRepoImpl
import app.com.brd.ui.payment.oftt.pay.model.PayRemittanceModel
import cipher.IndexCursor
import cipher.MethodCache
import cipher.ShiftCursor
import cipher.TableCursor
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.repo.OTPRepoImpl
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlinx.coroutines.Job

class ReviewRemittancePaymentViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    /**
     * Both repositories are created lazily, on the first generateOTP or makePaymentRequest call
     * that touches them.
     */
    private val repoPay by lazy { PaymentsRepoImpl() }
    private val repoOTP by lazy { OTPRepoImpl() }

    /**
     * The model must already be stored under the decoded key; if it is absent, the !! throws
     * NullPointerException while the view model is being constructed.
     */
    private val _data = savedStateHandle.get<PayRemittanceModel>(decodeKey(intArrayOf(), byteArrayOf(), false).intern())!!
    /**
     * The LiveData only holds the model read at construction; nothing in this class posts a new
     * value to it.
     */
    val data: LiveData<PayRemittanceModel> = MutableLiveData(_data)

    /**
     * The pay-now action does not submit the payment itself; it only starts the OTP step, and
     * makePaymentRequest must be called afterwards with the OTP.
     */
    fun onPayNowClicked(): Job = vmScopeLaunch {
        generateOTP()
    }

    fun generateOTP(): Job = vmScopeLaunch {
        showLoader()
        // Apart from the account number and one empty string, every argument is a decoded
        // constant; the value decoded from offset 47 with length 6 is passed in two positions.
        when (val result = repoOTP.generateOTPForAddition(
            _data.account.accountNo,
            decodeOtpString(47, Char(0), 6).intern(),
            decodeOtpString(53, Char(14122), 12).intern(),
            decodeOtpString(65, Char(40981), 3).intern(),
            "",
            decodeOtpString(47, Char(0), 6).intern(),
            decodeOtpString(68, Char(0), 8).intern(),
            decodeOtpString(76, Char(20696), 1).intern())
        ) {
            is Result.Success -> {
                val response = result.data
                hideLoader()
                // A Result.Success can still carry a refused response, so isSuccessful decides
                // between the OTPGenerated event and an error message, which falls back to an
                // empty string when strReturnMessage is null.
                if (response.response.isSuccessful()) {
                    baseEventsChannel.send(BaseEvent.OTPGenerated)
                } else {
                    baseEventsChannel.send(BaseEvent.ShowErrorMessage(response.strReturnMessage ?: ""))
                }
            }
            is Result.Error -> {
                hideLoader()
                // Transport failures show the repository's error text instead of a server message.
                baseEventsChannel.send(BaseEvent.ShowErrorMessage(result.error))
            }
        }
    }

    /**
     * The payee's id, relationship, address, date of birth and place of birth are asserted
     * non-null with !!, so any null one throws before the request is sent; the payee id also
     * passes through trimDot first.
     */
    fun makePaymentRequest(otp: String): Job = vmScopeLaunch {
        showLoader()
        when (val result = repoPay.makeOutwardRemPaymentRequest("", "", "", "", _data.amountComment.amount, "", "", _data.account.accountNo, "", "", otp, "", decodePayString(byteArrayOf(), 127).intern(), "", "", _data.account.registeredAccountId, _data.payee.payeeId!!.trimDot(), "", "", "", "", "", _data.account.accountName, _data.account.currency, _data.payee.payeeRelationship!!, _data.payee.payeeAddress!!, _data.payee.payeeDOB!!, _data.payee.payeePlaceOfBirth!!, _data.selectCharges, _data.purpose)) {
            is Result.Success -> {
                hideLoader()
                val response = result.data
                if (response.response.isSuccessful()) {
                    // The success dialog model asserts payeeName and payeeAccountNo non-null and
                    // carries the server's return message.
                    val model = PaymentSuccessDialogFragment.Model(
                        _data.account.accountName,
                        _data.account.accountNo,
                        _data.payee.payeeName!!,
                        _data.payee.payeeAccountNo!!,
                        _data.amountComment.amount,
                        _data.account.currency,
                        returnMessage = response.strReturnMessage)
                    baseEventsChannel.send(BaseEvent.ShowPaymentSuccessMessage(model))
                } else {
                    baseEventsChannel.send(BaseEvent.ShowErrorMessage(response.strReturnMessage ?: ""))
                }
            }
            is Result.Error -> {
                hideLoader()
                baseEventsChannel.send(BaseEvent.ShowErrorMessage(result.error))
            }
        }
    }

    companion object {
        /**
         * Source table and name bytes for decodeKey and keyMethodName.
         */
        private val encodedKeyChars = charArrayOf()
        private val keyNameBytes = byteArrayOf()

        private val otpChars = charArrayOf()
        /**
         * otpKey is passed as the third long argument to the combining method in decodeOtpString.
         */
        private const val otpKey = 612982278861740661L
        private val otpNameBytes = byteArrayOf()

        private val payChars = charArrayOf()
        /**
         * payKey is not used directly: a resolved method turns it into the value subtracted from
         * each character in decodePayString.
         */
        private const val payKey = 2083946470
        private val payNameBytes = byteArrayOf()

        /**
         * Primitive Class objects make the resolved signatures match int and long parameters
         * rather than their boxed types.
         */
        private val intType: Class<*> = Int::class.javaPrimitiveType!!
        private val longType: Class<*> = Long::class.javaPrimitiveType!!
        private val objectType: Class<*> = Any::class.java

        // Looks up (or resolves) a cached static method and invokes it, rethrowing the underlying cause.
        private fun invokeCached(id: Int, lookup: () -> Any?, vararg args: Any?): Any? {
            try {
                // A method cached under the id is used first; the lookup lambda runs only when the
                // cache returns null.
                val method = (MethodCache.getCached(id) ?: lookup()) as Method
                return method.invoke(null, *args)
            } catch (e: Throwable) {
                // Method.invoke wraps a thrown exception in InvocationTargetException, so the
                // cause is rethrown to surface the original; when there is no cause, the caught
                // exception itself is rethrown.
                throw e.cause ?: e
            }
        }

        // Same result as the legacy String(byte[], hibyte = 0) constructor.
        private fun asciiString(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

        // Decodes a slice of the key table: optional per-char transform, rotation, reversal and shift.
        private fun decodeKey(params: IntArray, flags: ByteArray?, reverse: Boolean): String {
            // params holds offset, length, shift and rotation in that order; the steps run as
            // table mapping, slicing, optional flag transform, rotation, reversal, then shift.
            val state = ShiftCursor()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            val source = encodedKeyChars
            // Every source character is first mapped through a resolved method, and only then is
            // the length-character slice at offset copied out.
            val table = CharArray(source.size) { i ->
                invokeCached(848394456, {
                    MethodCache.resolve(78, 6, Char(10756), -1929568954, false, keyMethodName(0, -1, 2), arrayOf(intType))
                }, source[i].code) as Char
            }
            var chars = CharArray(length)
            System.arraycopy(table, offset, chars, 0, length)
            if (flags != null) {
                val decoded = CharArray(length)
                state.index = 0
                var previous = '\u0000'
                while (state.index < length) {
                    val position = state.index
                    // A flag byte of exactly 1 chooses the first combining method, and any other
                    // value chooses the second; both also receive the previously decoded
                    // character, so each output depends on the one before it.
                    decoded[position] = if (flags[position] == 1.toByte()) {
                        invokeCached(-712647920, {
                            MethodCache.resolve(484, 6, Char(33512), 1810480782, false, keyMethodName(0, -1, 0), arrayOf(intType, intType))
                        }, chars[position].code, previous.code) as Char
                    } else {
                        invokeCached(2099920266, {
                            MethodCache.resolve(72, 6, Char(18001), -1018800108, false, "", arrayOf(intType, intType))
                        }, chars[position].code, previous.code) as Char
                    }
                    // Previous is taken from the decoded output, not the input, which chains the
                    // transform.
                    previous = decoded[state.index]
                    // The loop has no explicit increment, so it ends only because this call
                    // advances state.index.
                    invokeCached(541561906, {
                        MethodCache.resolve(460, 6, Char(54379), -1641287252, false, keyMethodName(0, -1, 1), arrayOf(objectType, objectType))
                    }, state, state)
                }
                chars = decoded
            }
            // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    state.index++
                }
                chars = reversed
            }
            // Subtracts shift from each code: 'd' with shift 3 becomes 'a'.
            if (shift > 0) {
                state.index = 0
                while (state.index < length) {
                    chars[state.index] = chars[state.index] - shift
                    state.index++
                }
            }
            return String(chars)
        }

        /**
         * Produces count*3+1 bytes: the first is seed*2+102, and each later byte is the previous
         * value minus keyNameBytes at a position starting from offset+5; with count 0, the loop
         * returns after one byte and never reads the table.
         */
        private fun keyMethodName(count: Int, offset: Int, seed: Int): String {
            var value = seed * 2 + 102
            val bytes = keyNameBytes
            val length = count * 3 + 1
            var position = offset + 4
            val out = ByteArray(length)
            var i = 0
            while (true) {
                out[i] = value.toByte()
                if (++i == length) {
                    return asciiString(out)
                }
                position++
                value = -bytes[position] + value
            }
        }

        // Decodes a string of the given length from the OTP table starting at offset.
        private fun decodeOtpString(offset: Int, key: Char, length: Int): String {
            // Each table character passes through two resolved methods, one turning its code into
            // a long and one combining that long with the position, otpKey and the key character;
            // a second pass then turns the results into characters.
            val state = IndexCursor()
            val values = LongArray(length)
            state.index = 0
            while (state.index < length) {
                val position = state.index
                val c = otpChars[offset + position]
                val first = invokeCached(-723015336, {
                    MethodCache.resolve(112, 6, Char(0), 1787546822, false, otpMethodName(0, 0, 0), arrayOf(intType))
                }, c.code) as Long
                values[position] = invokeCached(-1106379734, {
                    MethodCache.resolve(535, 3, Char(0), 6396340, false, otpMethodName(1, 0, 0), arrayOf(longType, longType, longType, intType))
                }, first, position.toLong(), otpKey, key.code) as Long
                // As in decodeKey, this call is what advances state.index in both loops.
                invokeCached(-1087935850, {
                    MethodCache.resolve(414, 10, Char(0), 21696264, false, otpMethodName(2, 0, 0), arrayOf(objectType, objectType))
                }, state, state)
            }
            val chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                // Narrowing keeps the low 16 bits: 65601L becomes code 65, 'A'.
                chars[state.index] = values[state.index].toInt().toChar()
                invokeCached(-1087935850, {
                    MethodCache.resolve(414, 10, Char(0), 21696264, false, otpMethodName(2, 0, 0), arrayOf(objectType, objectType))
                }, state, state)
            }
            return String(chars)
        }

        /**
         * The array size is 1 - 2*count, so with count 0 the name is one byte equal to seed*2+105.
         */
        private fun otpMethodName(seed: Int, offset: Int, count: Int): String {
            val bytes = otpNameBytes
            val doubled = count * 2
            var position = 3 - offset * 3
            var value = seed * 2 + 105
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var i = 0
            while (true) {
                out[i] = value.toByte()
                position++
                val next = i + 1
                if (i == last) {
                    return asciiString(out)
                }
                value += bytes[position]
                i = next
            }
        }

        // Decodes a string from the payment table using reversed byte indices.
        private fun decodePayString(indices: ByteArray, base: Int): String {
            // Output character i comes from indices[n-1-i], so the index bytes are read back to
            // front.
            val state = TableCursor()
            val source = payChars
            val table = CharArray(source.size) { i ->
                invokeCached(884647761, {
                    MethodCache.resolve(48, 6, Char(0), -1965636913, false, "", arrayOf(intType))
                }, source[i].code) as Char
            }
            val key = invokeCached(-527748713, {
                MethodCache.resolve(535, 3, Char(0), 1592218633, false, payMethodName(0, -1, 0), arrayOf(intType))
            }, payKey) as Int
            state.length = indices.size
            val out = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                // Adding base lets negative bytes address the table: an index byte of -100 with
                // base 127 reads table[27], and the derived key is then subtracted from that
                // character's code.
                out[state.index] = (table[indices[state.length - 1 - state.index] + base].code - key).toChar()
                invokeCached(-986271398, {
                    MethodCache.resolve(296, 6, Char(0), 2069550276, false, payMethodName(1, -1, 0), arrayOf(objectType, objectType))
                }, state, state)
            }
            return String(out)
        }

        /**
         * With count 0, the name is a single byte equal to seed*4+112, and payNameBytes is not
         * read.
         */
        private fun payMethodName(seed: Int, offset: Int, count: Int): String {
            var value = seed * 4 + 112
            val tripled = count * 3
            var position = offset + 4
            val bytes = payNameBytes
            val out = ByteArray(1 - tripled)
            val last = 0 - tripled
            var i = 0
            while (true) {
                out[i] = value.toByte()
                if (i == last) {
                    return asciiString(out)
                }
                i++
                position++
                value += -bytes[position]
            }
        }
    }
}
