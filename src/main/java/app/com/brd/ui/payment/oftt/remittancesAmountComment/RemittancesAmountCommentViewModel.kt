/*
 * Reads a PayRemittanceModel from the saved state, hands its account currency and a title string
 * to AmountCommentBaseViewModel, and later turns the base class's AmountComment result into a new
 * PayRemittanceModel for the review step. That model goes out as a NavigateToReview event through
 * a channel, which collectors read as a Flow. The saved-state keys and the title come from
 * decodeKey, which transforms a char array in two-char blocks over 16 rounds. Its mixing and
 * cursor-advance steps are Methods taken from MethodLookup by id, and resolved only when the cache
 * returns null.
 */
package app.com.brd.ui.payment.oftt.remittancesAmountComment

import android.graphics.PointF
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.models.paymentsmodels.GetRemittancePayees
import app.com.brd.ui.payment.oftt.pay.model.PayRemittanceModel
import com.veldarex.shared.base.baseamountcomment.AmountCommentBaseViewModel
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import reflect.CipherCursor
import reflect.MethodLookup

/**
 * The `!!` throws NullPointerException when the saved state has no model under the key, so the
 * view model can't be built without one.
 */
class RemittancesAmountCommentViewModel(
    savedStateHandle: SavedStateHandle
) : AmountCommentBaseViewModel(
    ccy = savedStateHandle.get<PayRemittanceModel>(
        decodeKey(9 - PointF.length(0f, 0f).compareTo(0f), charArrayOf())
    )!!.account.ccy,
    title = decodeKey((ViewConfiguration.getTouchSlop() shr 8) + 7, charArrayOf())
) {

    /**
     * The model is read a second time with its own key, and `!!` again makes a missing entry fail
     * at construction.
     */
    private val payeeModel = savedStateHandle.get<PayRemittanceModel>(
        decodeKey(SystemClock.currentThreadTimeMillis().compareTo(-1L) + 8, charArrayOf())
    )!!
    /**
     * These lazy delegates read payeeModel on first access, which happens in
     * onAmountCommentResult.
     */
    private val _payee: GetRemittancePayees.Payee by lazy { payeeModel.payee }
    private val account: AccountInfo by lazy { payeeModel.account }
    private val charges: String by lazy { payeeModel.selectCharges }
    private val purpose: String by lazy { payeeModel.purpose }

    sealed class RemittancesAmountCommentEvents {
        data class NavigateToReview(val payRemittanceModel: PayRemittanceModel) : RemittancesAmountCommentEvents()
    }

    /**
     * Channel() with no capacity is a rendezvous channel: send suspends until a collector takes
     * the event, and receiveAsFlow gives each event to a single collector with no replay.
     */
    private val _amountCommentRemittancesChannel = Channel<RemittancesAmountCommentEvents>()
    val amountCommentRemittancesChannel: Flow<RemittancesAmountCommentEvents> = _amountCommentRemittancesChannel.receiveAsFlow()

    /**
     * The send runs in a launched coroutine because it can suspend while no collector is active.
     */
    override fun onAmountCommentResult(amountComment: AmountComment) {
        vmScopeLaunch {
            // Payee, account, purpose and charges come from the saved model, and only the amount
            // and comment are new.
            val currentAmountComment = PayRemittanceModel(_payee, account, amountComment, purpose, charges)
            _amountCommentRemittancesChannel.send(RemittancesAmountCommentEvents.NavigateToReview(currentAmountComment))
        }
    }

    companion object {
        private val encodedBytes58 = byteArrayOf()
        /**
         * charKeyC and charKeyD feed the first half of each round, and charKeyA and charKeyB feed
         * the second half.
         */
        private val charKeyA: Char = '\ua41a'
        private val charKeyB: Char = '\u72a0'
        private val charKeyC: Char = '\ud89c'
        private val charKeyD: Char = '\uf503'

        // Decrypts an obfuscated string in two-char blocks; the round functions are resolved at runtime through MethodLookup
        internal fun decodeKey(sizeLimit: Int, encrypted: CharArray): String {
            // The input must have even length, because each pass reads encrypted[position + 1].
            val cursor = CipherCursor()
            val cipher = CharArray(encrypted.size)
            cursor.position = 0
            val encryptedBlock = CharArray(2)
            while (cursor.position < encrypted.size) {
                encryptedBlock[0] = encrypted[cursor.position]
                encryptedBlock[1] = encrypted[cursor.position + 1]
                // sum starts at 58224 and drops by 40503 per round, ending at -589824 after 16
                // rounds, with no Int overflow.
                var sum = 58224
                for (roundIndex in 0 until 16) {
                    val charB = encryptedBlock[1]
                    val charA = encryptedBlock[0]
                    // The key term keeps the low 16 bits of charKeyC's code XORed with the Long
                    // constant.
                    val mixedA = (charA.code + sum) xor
                        ((charA.code shl 4) + ((charKeyC.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xffff))
                    val shiftedA = charA.code ushr 5
                    val newB = try {
                        // On a cache miss, resolve gets a descriptor and a signature of four Ints.
                        var method: Any? = MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                392 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                TextUtils.getCapsMode("", 0, 0) + 10,
                                (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 52784).toChar(),
                                742145991,
                                false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, charB.code, mixedA, shiftedA, charKeyD.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException, so rethrowing
                        // the cause surfaces the real error.
                        throw e.cause ?: e
                    }
                    // newB has to be stored before the second half, because mixedB and shiftedB
                    // are computed from it.
                    encryptedBlock[1] = newB
                    val currentA = encryptedBlock[0]
                    val mixedB = (newB.code + sum) xor
                        ((newB.code shl 4) + ((charKeyA.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xffff))
                    val shiftedB = newB.code ushr 5
                    val newA = try {
                        var method: Any? = MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 392,
                                11 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                                ((ViewConfiguration.getPressedStateDuration() shr 16) + 52783).toChar(),
                                742145991,
                                false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, currentA.code, mixedB, shiftedB, charKeyB.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    encryptedBlock[0] = newA
                    // Each round lowers sum, so every round mixes with a different value.
                    sum -= 40503
                }
                // The transformed block goes back at the same position it was read from.
                cipher[cursor.position] = encryptedBlock[0]
                cipher[cursor.position + 1] = encryptedBlock[1]
                // Moves the cursor on to the next block
                try {
                    // Nothing else in the loop changes cursor.position, so the while loop ends
                    // only through this call.
                    var method: Any? = MethodLookup.getCached(874239138)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            AndroidCharacter.getMirror('0').code + 360,
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 6,
                            (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                            -1971867332,
                            false,
                            methodName(0, 1, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // sizeLimit must be between 0 and encrypted.size, or the String constructor throws
            // IndexOutOfBoundsException.
            return String(cipher, 0, sizeLimit)
        }

        // Builds the name of a runtime-resolved method from the encoded byte table
        private fun methodName(lengthSeed: Int, startSeed: Int, offsetSeed: Int): String {
            // With lengthSeed -1 the array holds 4 bytes and lastIndex is 3, so the loop reads
            // three table entries starting at offset 4 - 4 * offsetSeed. With lengthSeed 0 the
            // loop doesn't run.
            val lastIndex = -(lengthSeed * 3)
            val nameBytes = ByteArray(1 - lengthSeed * 3)
            var value = startSeed * 3 + 118
            var offset = 4 - offsetSeed * 4
            var index = 0
            nameBytes[index] = value.toByte()
            while (index != lastIndex) {
                index++
                value -= encodedBytes58[offset]
                offset++
                nameBytes[index] = value.toByte()
            }
            // ISO_8859_1 maps each byte to exactly one char, so each toByte truncation decides its
            // character.
            return String(nameBytes, Charsets.ISO_8859_1)
        }
    }
}
