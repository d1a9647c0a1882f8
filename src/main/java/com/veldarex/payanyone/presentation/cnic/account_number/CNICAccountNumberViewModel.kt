/*
 * Holds four editable payee fields as state flows and derives a form-validity flow from them. It
 * also runs a chain of repository calls that registers the payee and then sends the user onward.
 * Save-and-pay and pay-once both start with a beneficiary inquiry, whose stored result feeds the
 * add-payee call. A successful add either shows a success message or, for pay-once, continues to
 * the schedule dropdown, stores an account id in preferences, loads payee details and emits a
 * navigation event. Pay-now skips registration and starts at the dropdown step. Some text values
 * are built at send time by private decoders that resolve and invoke helper methods by numeric id
 * through reflection.
 */
package com.veldarex.payanyone.presentation.cnic.account_number

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.network.utils.Result
import com.veldarex.payanyone.data.repo.PayAnyoneRepo
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.CachedResponse
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails
import com.veldarex.shared.data.model.paymentsmodels.payanyone.AddA2PBeneficiaryInquiry
import com.veldarex.shared.extensions.putAny
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.isValidEmail
import com.veldarex.shared.extensions.isValidMobileNumber
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmPreference
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import reflect.CharPairState
import reflect.CharShiftState
import reflect.CharTableState
import reflect.MethodLookup

/**
 * The repository is the only dependency. Every network step runs inside vmScopeLaunch, and every
 * failure branch ends in sendErrorEvent.
 */
class CNICAccountNumberViewModel(
    private val payAnyoneRepo: PayAnyoneRepo
) : BaseViewModel() {

    // region states

    val payeeName = MutableStateFlow("")
    /**
     * Besides its own length check, this value is sent twice to the inquiry call and is matched
     * against accountNo in both the schedule dropdown list and the payee list.
     */
    val payeeCNIC = MutableStateFlow("")
    val payeeMobile = MutableStateFlow("")
    val payeeEmail = MutableStateFlow("")

    // endregion

    // region events

    private val _event = Channel<Events>()
    /**
     * Channel() has rendezvous capacity, so send suspends until a collector takes the event.
     * receiveAsFlow hands each event to a single collector rather than broadcasting it.
     */
    val events = _event.receiveAsFlow()



    // endregion

    // region properties

    private lateinit var inquiryResult: AddA2PBeneficiaryInquiry

    /**
     * This is a cold combined flow, not a state flow. It re-evaluates whenever any field changes,
     * so a 5-character name with a 13-character CNIC still yields false until both the mobile and
     * email extension checks pass.
     */
    val isFormValid = combine(
        payeeName, payeeCNIC, payeeMobile, payeeEmail
    ) { name, cnic, mobile, email ->
        isValidName(name) && isCNICValid(cnic) && isMobileValid(mobile) && isEmailValid(email)
    }

    // endregion

    // region functions



    fun onContinueClicked() = vmScopeLaunch {
        // The dialog gets the current name and CNIC as they are. The bank name is produced by
        // decodeLookupText at send time, with arguments built from platform calls combined with
        // constants, and then interned.
        _event.send(
            Events.ShowChoosePaymentOptionDialog(
                payeeName = payeeName.value,
                payeeCNIC = payeeCNIC.value,
                bankName = decodeLookupText(
                    215 - KeyEvent.normalizeMetaState(0),
                    charArrayOf(),
                    (ViewConfiguration.getTapTimeout() shr 16) + 4,
                    2 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                    false
                ).intern(),
            )
        )
    }

    /**
     * Registers the payee with isPayOnce left false, so the chain ends in a success message
     * instead of navigation.
     */
    fun saveAndPay(){
        addA2PBeneficiaryInquiry()
    }

    /**
     * Registers the payee and then continues into scheduling and navigation with the account id
     * saved.
     */
    fun payOnce(){
        addA2PBeneficiaryInquiry(isPayOnce = true)
    }

    /**
     * The loader is shown here because checkIfUserCanSchedule never shows it. Passing false means
     * no account id is written to preferences.
     */
    fun payNow(){
        showLoader()
        checkIfUserCanSchedule(false)
    }

    /**
     * Name and email are trimmed, but mobile and CNIC are sent as typed. The CNIC fills both of
     * the last two argument positions.
     */
    private fun addA2PBeneficiaryInquiry(isPayOnce: Boolean = false) = vmScopeLaunch {
        showLoader()
        when (val response = payAnyoneRepo.addA2PBeneficiaryInquiry(
            payeeName.value.trim(),
            payeeEmail.value.trim(),
            payeeMobile.value,
            payeeCNIC.value,
            payeeCNIC.value,
        )) {
            is Result.Success -> {
                // A Result.Success is not enough on its own; the response flag must also report
                // success before the chain continues.
                if (response.data.response.isSuccessful()) {
                    // This must be assigned before addA2PPayee runs, because that method reads
                    // strRelationshipId from it, and reading a lateinit property before assignment
                    // throws.
                    this@CNICAccountNumberViewModel.inquiryResult = response.data
                    // addA2PPayee starts its own coroutine, so this coroutine finishes right after
                    // launching it.
                    addA2PPayee(isPayOnce)
                } else {
                    // Forwards the backend's return message rather than a generic error.
                    sendErrorEvent(response.data.strReturnMessage)
                }
            }

            is Result.Error -> sendErrorEvent(response.error)
        }
    }

    /**
     * A null relationship id from the inquiry is replaced by an empty string. The last argument is
     * decoded at call time and interned.
     */
    private fun addA2PPayee(isPayOnce: Boolean) = vmScopeLaunch {
        when (val response = payAnyoneRepo.addA2PPayee(
            payeeName.value.trim(),
            payeeEmail.value.trim(),
            payeeMobile.value,
            payeeCNIC.value,
            inquiryResult.strRelationshipId ?: "",
            decodeString(
                charArrayOf('\u35d1', '\u35d1', '\u35d1', '\u35d1', '\u35d1', '\u35d1'),
                ((Process.getThreadPriority(0) + 20) shr 6) + 6,
                (SystemClock.currentThreadTimeMillis().let { if (it < -1L) -1 else if (it == -1L) 0 else 1 } + 37)
                    .toByte()
            ).intern()
        )) {
            is Result.Success -> {
                if (response.data.response.isSuccessful()) {
                    // Clears the shared cached value after every successful add, before either
                    // branch runs.
                    CachedResponse.PAY_TO_ANYONE = ""
                    if (isPayOnce) {
                        // The loader stays visible here, because getPayees hides it at the end of
                        // the pay-once path.
                        checkIfUserCanSchedule(true)
                    } else {
                        // Hides the loader before the success message so the two do not overlap.
                        hideLoader()
                        baseEventsChannel.send(
                            BaseViewModel.BaseEvent.ShowSuccessMessage(
                                decodeString(
                                    charArrayOf(),
                                    39 - Color.blue(0),
                                    (SystemClock.uptimeMillis().sign + 78).toByte()
                                ).intern()
                            )
                        )
                    }
                } else sendErrorEvent(response.data.strReturnMessage)
            }

            is Result.Error -> sendErrorEvent(response.error)
        }
    }

    /**
     * The payAnyOneDropdown!! assertion throws if the dropdown is null. If payToList is null, the
     * let block is skipped and neither getPayees nor an error event follows.
     */
    private fun checkIfUserCanSchedule(isPayOnce: Boolean) = vmScopeLaunch {
        when (val response = payAnyoneRepo.scheduleTransferDropdown()) {
            is Result.Success -> {
                if (response.data.response.isSuccessful()) {
                    response.data.payAnyOneDropdown!!.payToList?.let { payToList ->
                        val toAccountId =
                            (payToList.firstOrNull { it.accountNo == this@CNICAccountNumberViewModel.payeeCNIC.value }?.userAccountId
                                ?: "").trimDot()
                        // Only the pay-once path stores the account id, under a key decoded at
                        // call time. It is the userAccountId of the first entry whose accountNo
                        // equals the CNIC, or an empty string with no match, passed through
                        // trimDot.
                        if (isPayOnce) vmPreference.putAny(decodeStringKey(intArrayOf(), byteArrayOf(), false).intern(), toAccountId)
                        // Runs for both callers once the list is present, whether or not a
                        // matching entry was found.
                        getPayees()
                    }
                } else sendErrorEvent(response.data.strReturnMessage)
            }

            is Result.Error -> sendErrorEvent(response.error)
        }
    }

    /**
     * Picks the first payee whose accountNo equals the CNIC. The !! throws if the dataset, the
     * list or the match is missing.
     */
    private fun getPayees() = vmScopeLaunch {
        when (val response = payAnyoneRepo.getPayeeDetails()) {
            is Result.Success -> if (response.data.response.isSuccessful()) {
                val payee =
                    response.data.outDTDataset?.gnbPayAnyOneList?.firstOrNull { it.accountNo == payeeCNIC.value }!!
                // With a rendezvous channel, hideLoader on the next line runs only after a
                // collector has received this event.
                _event.send(Events.NavigateToPayScreen(payee))
                hideLoader()
            } else sendErrorEvent(response.data.strReturnMessage)

            is Result.Error -> sendErrorEvent(response.error)
        }
    }

    /**
     * The length test alone decides the result: "Abcd" fails and "Abcde" passes.
     */
    internal fun isValidName(name: String) = (name.isNotEmpty() && name.length >= 5)

    /**
     * Only the length is checked, so any 13 characters pass.
     */
    internal fun isCNICValid(cnic: String) = cnic.length == 13

    /**
     * Delegates entirely to the shared extension.
     */
    internal fun isMobileValid(mobile: String) = mobile.isValidMobileNumber()

    /**
     * Delegates entirely to the shared extension.
     */
    internal fun isEmailValid(email: String) = email.isValidEmail()


    // endregion

    // Looks up a cached runtime method (creating it on a miss) and invokes it, rethrowing the underlying cause.
    private fun invokeCached(id: Int, vararg args: Any?, create: () -> Any?): Any? {
        // Looks the method up by id and falls back to create() on a miss. Null is passed as the
        // receiver, so the target must be static.
        try {
            val method = MethodLookup.find(id) ?: create()
            return (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            // Reflective calls wrap thrown errors, so the cause is rethrown when present and the
            // original throwable otherwise.
            throw e.cause ?: e
        }
    }

    // Decodes an encoded string by shifting each char, then optionally rotating and reversing the result.
    private fun decodeLookupText(offset: Int, source: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
        // One state object is shared between this loop and the helper calls, and state.position is
        // the loop index for both passes.
        val state = CharShiftState()
        var chars = CharArray(length)
        state.position = 0
        while (state.position < length) {
            state.source = source[state.position]
            // Adds offset to each source char code before the helper transforms it.
            chars[state.position] = (offset + state.source.code).toChar()
            val position = state.position
            // The helper receives the shifted char code and CONTINUE_KEY, and its Char result
            // replaces the slot.
            chars[position] = invokeCached(590080652, chars[position].code, CONTINUE_KEY) {
                MethodLookup.resolve(
                    447 - TextUtils.indexOf("", '0'),
                    6 - ((Process.getThreadPriority(0) + 20) shr 6),
                    (ExpandableListView.getPackedPositionChild(0L) + 59492).toChar(),
                    -1656254702, false, continueMethodName(0, 0, 0),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                )
            } as Char
            // The loop body never increments state.position itself, so progress depends on this
            // call changing the shared state.
            invokeCached(-490233314, state, state) {
                MethodLookup.resolve(
                    SystemClock.uptimeMillis().sign + 507,
                    TextUtils.lastIndexOf("", '0', 0) + 4,
                    (22441 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                    1554761600, false, continueMethodName(0, 1, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
        }
        // Rotates left by rotation and needs rotation ≤ length. Example: "abcde" with rotation 2
        // copies "ab" to slots 3–4 and "cde" to slots 0–2, giving "cdeab".
        if (rotation > 0) {
            state.rotation = rotation
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
            System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
        }
        // This reverse loop also relies on the helper call to advance state.position.
        if (reverse) {
            val reversed = CharArray(length)
            state.position = 0
            while (state.position < length) {
                reversed[state.position] = chars[length - state.position - 1]
                invokeCached(-490233314, state, state) {
                    MethodLookup.resolve(
                        507 - Process.getGidForName(""),
                        View.resolveSize(0, 0) + 3,
                        (View.MeasureSpec.getSize(0) + 22441).toChar(),
                        1554761600, false, continueMethodName(0, 1, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            }
            chars = reversed
        }
        return String(chars)
    }

    // Decodes an encoded string pairwise against a char table, then applies a fixed XOR mask.
    private fun decodeString(source: CharArray, length: Int, offset: Byte): String {
        // Builds a decoded alphabet by passing each PAYEE_ALPHABET char through a helper. The
        // alphabet is then read as a grid of rows that are width chars wide.
        val state = CharPairState()
        val alphabet = CharArray(PAYEE_ALPHABET.size)
        for (index in PAYEE_ALPHABET.indices) {
            alphabet[index] = invokeCached(1367257159, PAYEE_ALPHABET[index].code) {
                MethodLookup.resolve(
                    319 - ExpandableListView.getPackedPositionForChild(0, 0).sign,
                    6 - Color.alpha(0),
                    (3212 - TextUtils.indexOf("", '0')).toChar(),
                    -283978279, false, payeeMethodName(0, 0, 2),
                    arrayOf<Class<*>>(Int::class.java)
                )
            } as Char
        }
        // PAYEE_KEY passes through the same helper, and the resulting char code is used as the
        // grid width.
        val width = (invokeCached(1367257159, PAYEE_KEY.code) {
            MethodLookup.resolve(
                320 - ExpandableListView.getPackedPositionType(0L),
                ExpandableListView.getPackedPositionChild(0L) + 7,
                (3213 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                -283978279, false, payeeMethodName(0, 0, 2),
                arrayOf<Class<*>>(Int::class.java)
            )
        } as Char).code
        val chars = CharArray(length)
        val pairedLength: Int
        // An odd length leaves one char without a partner. Example: length 5 pairs slots 0–3, and
        // slot 4 is just source[4] minus offset.
        if (length % 2 != 0) {
            pairedLength = length - 1
            chars[pairedLength] = (source[pairedLength].code - offset).toChar()
        } else {
            pairedLength = length
        }
        // The pair loop steps through positions 0, 2, 4 and so on below pairedLength.
        if (pairedLength > 1) {
            state.position = 0
            while (state.position < pairedLength) {
                state.first = source[state.position]
                state.second = source[state.position + 1]
                // A pair of identical chars skips the grid and only has offset subtracted from
                // each.
                if (state.first == state.second) {
                    chars[state.position] = (state.first.code - offset).toChar()
                    chars[state.position + 1] = (state.second.code - offset).toChar()
                } else {
                    // The returned column is compared with state.secondColumn below. This method
                    // sets no row or column fields before this point.
                    val column = invokeCached(
                        -171403031,
                        state, state, width, state, state, width, state, state, width, state, state, width, state
                    ) {
                        MethodLookup.resolve(
                            View.combineMeasuredStates(0, 0) + 112,
                            6 - (KeyEvent.getMaxKeyCode() shr 16),
                            (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                            1269103991, false, payeeMethodName(0, 0, 0),
                            arrayOf<Class<*>>(
                                Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                Any::class.java
                            )
                        )
                    } as Int
                    if (column == state.secondColumn) {
                        val firstIndex = invokeCached(
                            -269196218,
                            state, state, width, width, state, state, width, width, state, width, state
                        ) {
                            MethodLookup.resolve(
                                SystemClock.uptimeMillis().sign + 301,
                                6 - TextUtils.getOffsetBefore("", 0),
                                (ExpandableListView.getPackedPositionForChild(0, 0).sign + 17107).toChar(),
                                1368916440, false, payeeMethodName(0, 0, 3),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                    Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                    Any::class.java, Int::class.java, Any::class.java
                                )
                            )
                        } as Int
                        // Grid index is row times width plus column. Example: width 5, row 2,
                        // column 3 gives index 13.
                        val secondIndex = state.secondRow * width + state.secondColumn
                        chars[state.position] = alphabet[firstIndex]
                        chars[state.position + 1] = alphabet[secondIndex]
                    } else if (state.firstRow == state.secondRow) {
                        state.firstColumn = (state.firstColumn + width - 1) % width
                        state.secondColumn = (state.secondColumn + width - 1) % width
                        val firstIndex = state.firstRow * width + state.firstColumn
                        val secondIndex = state.secondRow * width + state.secondColumn
                        chars[state.position] = alphabet[firstIndex]
                        chars[state.position + 1] = alphabet[secondIndex]
                    } else {
                        val firstIndex = state.firstRow * width + state.secondColumn
                        val secondIndex = state.secondRow * width + state.firstColumn
                        chars[state.position] = alphabet[firstIndex]
                        chars[state.position + 1] = alphabet[secondIndex]
                    }
                }
                // Advances past both chars of the pair.
                state.position += 2
            }
        }
        // Runs over all length slots, so the odd trailing char and the equal pairs get the same
        // mask as the grid lookups.
        for (index in 0 until length) {
            chars[index] = (chars[index].code xor 0x359a).toChar()
        }
        return String(chars)
    }

    // Decodes an encoded string from a slice of a char table, chaining each char with the previous one.
    private fun decodeStringKey(layout: IntArray, flags: ByteArray?, reverse: Boolean): String {
        // layout must hold at least four entries: start index, length, shift and rotation. The
        // result is taken from SCHEDULE_ALPHABET after each char passes through a helper.
        val state = CharTableState()
        val start = layout[0]
        val length = layout[1]
        val shift = layout[2]
        val rotation = layout[3]
        val table = CharArray(SCHEDULE_ALPHABET.size)
        for (index in SCHEDULE_ALPHABET.indices) {
            table[index] = invokeCached(848394456, SCHEDULE_ALPHABET[index].code) {
                val seed = (SCHEDULE_NAME_SEED and 2).toByte()
                val lengthSeed = (seed - 2).toByte()
                MethodLookup.resolve(
                    Color.red(0) + 78,
                    6 - TextUtils.getCapsMode("", 0, 0),
                    (TextUtils.indexOf("", "", 0) + 10756).toChar(),
                    -1929568954, false, scheduleMethodName(seed.toInt(), lengthSeed.toShort(), lengthSeed),
                    arrayOf<Class<*>>(Int::class.java)
                )
            } as Char
        }
        var chars = CharArray(length)
        // Copies the slice table[start, start+length), so start + length must not exceed the table
        // size.
        System.arraycopy(table, start, chars, 0, length)
        // A null flags array skips the chaining pass. Otherwise flags needs at least length
        // entries.
        if (flags != null) {
            val decoded = CharArray(length)
            state.position = 0
            var previous = '\u0000'
            while (state.position < length) {
                val position = state.position
                val current = chars[state.position]
                decoded[position] = if (flags[state.position].toInt() == 1) {
                    invokeCached(-712647920, current.code, previous.code) {
                        MethodLookup.resolve(
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 484,
                            (ViewConfiguration.getTouchSlop() shr 8) + 6,
                            (SystemClock.uptimeMillis().sign + 33511).toChar(),
                            1810480782, false, scheduleMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    } as Char
                } else {
                    invokeCached(2099920266, current.code, previous.code) {
                        MethodLookup.resolve(
                            72 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            54 - AndroidCharacter.getMirror('0').code,
                            (TextUtils.indexOf("", "") + 18001).toChar(),
                            -1018800108, false, "",
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    } as Char
                }
                // Chains on the decoded output, not the input char, so each result depends on
                // every earlier one.
                previous = decoded[state.position]
                // The loop has no increment, so state.position must be advanced by this helper
                // call.
                invokeCached(541561906, state, state) {
                    val seed = (SCHEDULE_NAME_SEED and 1).toByte()
                    val lengthSeed = (seed - 1).toByte()
                    MethodLookup.resolve(
                        460 - Gravity.getAbsoluteGravity(0, 0),
                        6 - View.MeasureSpec.getMode(0),
                        (54427 - AndroidCharacter.getMirror('0').code).toChar(),
                        -1641287252, false, scheduleMethodName(seed.toInt(), lengthSeed.toShort(), lengthSeed),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            }
            chars = decoded
        }
        // Same left rotation as in decodeLookupText. Example: length 4 with rotation 1 turns
        // "wxyz" into "xyzw".
        if (rotation > 0) {
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            val rest = length - rotation
            System.arraycopy(copy, 0, chars, rest, rotation)
            System.arraycopy(copy, rotation, chars, 0, rest)
        }
        // Unlike decodeLookupText, this reverse loop advances the index itself.
        if (reverse) {
            val reversed = CharArray(length)
            state.position = 0
            while (state.position < length) {
                reversed[state.position] = chars[length - state.position - 1]
                state.position++
            }
            chars = reversed
        }
        // The steps run as slice, chain, rotate, reverse and then subtract shift from every char.
        // Changing the order changes the output.
        if (shift > 0) {
            state.position = 0
            while (state.position < length) {
                chars[state.position] = (chars[state.position].code - shift).toChar()
                state.position++
            }
        }
        return String(chars)
    }

    // Builds the name of a runtime method from the seed bytes.
    private fun continueMethodName(seed: Int, start: Byte, lengthSeed: Byte): String {
        // Produces 1 - lengthSeed*3 bytes, so lengthSeed 0 gives a one-byte name and -1 gives
        // four. The first byte is 99 - start, and each later byte adds the next delta from
        // CONTINUE_NAME_BYTES, starting at index seed*4 + 4.
        val length = 1 - lengthSeed * 3
        var value = 99 - start
        var index = seed * 4 + 4
        val bytes = ByteArray(length)
        var position = 0
        while (true) {
            val next = position + 1
            bytes[position] = value.toByte()
            if (next == length) return String(bytes, Charsets.ISO_8859_1)
            value += CONTINUE_NAME_BYTES[index]
            index++
            position = next
        }
    }

    /**
     * Same running-sum scheme: length is 1 - lengthSeed*4, the first byte is start + 117, and
     * deltas come from PAYEE_NAME_BYTES starting at index seed*2 + 4.
     */
    private fun payeeMethodName(seed: Byte, lengthSeed: Short, start: Short): String {
        var index = seed * 2 + 4
        val length = 1 - lengthSeed * 4
        var value = start + 117
        val bytes = ByteArray(length)
        var position = 0
        while (true) {
            val next = position + 1
            bytes[position] = value.toByte()
            if (next == length) return String(bytes, Charsets.ISO_8859_1)
            value += PAYEE_NAME_BYTES[index]
            index++
            position = next
        }
    }

    /**
     * Same scheme again: length is 1 - lengthSeed*2, the first byte is seed*2 + 102, and deltas
     * come from SCHEDULE_NAME_BYTES starting at index 4 - start*2. The pre-increment returns as
     * soon as the last byte is written.
     */
    private fun scheduleMethodName(seed: Int, lengthSeed: Short, start: Byte): String {
        var index = 4 - start * 2
        val length = 1 - lengthSeed * 2
        var value = seed * 2 + 102
        val bytes = ByteArray(length)
        var position = 0
        while (true) {
            bytes[position] = value.toByte()
            if (++position == length) return String(bytes, Charsets.ISO_8859_1)
            value += SCHEDULE_NAME_BYTES[index]
            index++
        }
    }

    /**
     * CONTINUE_KEY goes with every per-char helper call in decodeLookupText. PAYEE_KEY is mapped
     * to the grid width. SCHEDULE_NAME_SEED is masked with 2 and with 1 to derive name seeds.
     */
    private companion object {
        const val CONTINUE_KEY = -1215772485
        val CONTINUE_NAME_BYTES = byteArrayOf()

        const val PAYEE_KEY = '\u0cf0'
        val PAYEE_ALPHABET = charArrayOf()
        val PAYEE_NAME_BYTES = byteArrayOf()

        const val SCHEDULE_NAME_SEED = 255
        val SCHEDULE_ALPHABET = charArrayOf()
        val SCHEDULE_NAME_BYTES = byteArrayOf()
    }

    /**
     * One-off UI events, delivered through the channel to a single collector.
     */
    sealed class Events {
        class ShowChoosePaymentOptionDialog(
            val payeeName: String,
            val payeeCNIC: String,
            val bankName: String
        ) : Events()

        /**
         * Carries the payee record whose accountNo matched the entered CNIC.
         */
        class NavigateToPayScreen(val payee: GetPayeeDetails.GnbPayAnyOne) : Events()
    }

}
