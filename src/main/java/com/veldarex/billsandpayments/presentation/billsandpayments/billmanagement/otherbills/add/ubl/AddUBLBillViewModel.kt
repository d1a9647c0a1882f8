/*
 * Backs a form for adding a bill. It loads bill types and then branches from PaymentsRepo, and it
 * publishes their display names as LiveData. It holds the user's picks and text in StateFlows,
 * checks them, and reports results as one-shot events on a channel. On success, getBills posts the
 * names and rows and then starts getBranches; getBranches posts the branch list, hides the loader
 * and resets the bill selection. Position 1 needs a branch and uses the field-two length bounds,
 * while every other position uses the field-one bounds. The nested objects and the companion
 * rebuild string constants by calling reflective helpers through invokeCached.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add.ubl

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.data.models.AddBillModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.billmanagement.BillITypeData
import com.veldarex.shared.data.model.paymentsmodels.UBLBranch
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.orZero
import com.veldarex.shared.extensions.toStringFromResId
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import java.util.Locale
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import stringdecoder.KeyStream
import stringdecoder.MaskCursor
import stringdecoder.MethodRegistry
import stringdecoder.TableCursor

class AddUBLBillViewModel constructor(
    private val repoPay: PaymentsRepo
) : BaseViewModel() {
    /**
     * Gets one entry per bill-type row, in table order, so index i here lines up with index i of
     * listOfBills.
     */
    private val _bills = MutableLiveData<List<String>>()
    val bills: LiveData<List<String>> = _bills

    private val _branches = MutableLiveData<List<UBLBranch.Table1>>()
    /**
     * switchMap maps each new branch list to its branchDetail strings, so every post to _branches
     * gives the view a fresh list of names.
     */
    val branches: LiveData<List<String>> = _branches.switchMap(::branchesLiveData)

    /**
     * Raw bill-type rows; selectedItemPosition indexes this list in both isFormValid and
     * onContinueClicked.
     */
    internal val listOfBills = MutableLiveData<List<BillITypeData.Table>>()

    /**
     * -1 means nothing is picked, and every check treats it as an empty field; getBranches sets
     * the bill position back to -1 after loading.
     */
    val selectedItemPosition = MutableStateFlow(-1)
    val selectedBranchPosition = MutableStateFlow(-1)
    val consumerNumber = MutableStateFlow("")
    val billNick = MutableStateFlow("")

    /**
     * AddUBLBillViewModelMapFlow builds this from the selected bill position and this view model.
     */
    val hint: Flow<String> = AddUBLBillViewModelMapFlow(selectedItemPosition, this)

    /**
     * Recomputes whenever any of the four flows emits, and applies the same checks as
     * onContinueClicked, so it is true only when Continue would navigate. Example: item 1, branch
     * 0, field-two bounds 5 and 10, a 7-character consumer number and nick "Home" give true; an
     * 11-character number gives false.
     */
    val isFormValid: Flow<Boolean> =
        combine(selectedItemPosition, selectedBranchPosition, consumerNumber, billNick) { spinnerItem, spinnerBranch, consumer, billNick ->
            when (spinnerItem) {
                -1 -> {
                    false
                }
                1 -> {
                    // If listOfBills has no value yet, billType is null and both bounds come from
                    // orZero applied to null.
                    val billType = listOfBills.value?.get(selectedItemPosition.value)

                    when (spinnerBranch) {
                        -1 -> {
                            false
                        }
                        else -> {
                            // The range is inclusive at both ends; if the minimum is above the
                            // maximum, the range is empty and the form can never be valid.
                            val minValueFieldTwo = billType?.minValueFieldTwo?.toInt().orZero()
                            val maxValueFieldTwo = billType?.maxValueFieldTwo?.toInt().orZero()

                            when (consumer.length) {
                                in minValueFieldTwo..maxValueFieldTwo -> {
                                    // The nick needs at least one non-whitespace character.
                                    if (billNick.isBlank()) false else true
                                }
                                else -> {
                                    false
                                }
                            }
                        }
                    }
                }
                else -> {
                    // Types other than position 1 need no branch and are bounded by the field-one
                    // limits instead.
                    val billType = listOfBills.value?.get(selectedItemPosition.value)
                    val minValueFieldOne = billType?.minValueFieldOne?.toInt().orZero()
                    val maxValueFieldOne = billType?.maxValueFieldOne?.toInt().orZero()
                    when (consumer.length) {
                        in minValueFieldOne..maxValueFieldOne -> {
                            if (billNick.isBlank()) false else true
                        }
                        else -> {
                            false
                        }
                    }
                }

            }
        }


    /**
     * Channel() has no buffer, so this launched send suspends until a collector receives it.
     * ShowBills is therefore the first event a collector sees. With receiveAsFlow, each event goes
     * to only one collector.
     */
    private val addUBLBillEventsChannel = Channel<AddUBLBillEvent>().also { channel ->
        vmScopeLaunch {
            channel.send(AddUBLBillEvent.ShowBills)
        }
    }
    val addUBLBillEvents: Flow<AddUBLBillEvent> = addUBLBillEventsChannel.receiveAsFlow()

    /**
     * Repeats the isFormValid checks on the current values and sends either an error event or a
     * navigation event carrying the filled AddBillModel.
     */
    fun onContinueClicked() = vmScopeLaunch {

        when (selectedItemPosition.value) {
            -1 -> {
                addUBLBillEventsChannel.send(AddUBLBillEvent.ShowErrorMessage(R.string.field_cannot_be_empty.toStringFromResId()))
            }
            1 -> {
                // Position 1 is the only bill type that carries a branch code into AddBillModel.
                val billType = listOfBills.value?.get(selectedItemPosition.value)

                when (selectedBranchPosition.value) {
                    -1 -> {
                        addUBLBillEventsChannel.send(
                            AddUBLBillEvent.ShowErrorMessage(
                                R.string.field_cannot_be_empty.toStringFromResId()
                            )
                        )
                    }
                    else -> {
                        val minValueFieldTwo = billType?.minValueFieldTwo?.toInt().orZero()
                        val maxValueFieldTwo = billType?.maxValueFieldTwo?.toInt().orZero()

                        when (consumerNumber.value.length) {
                            in minValueFieldTwo..maxValueFieldTwo -> {
                                if (billNick.value.isBlank()) {
                                    addUBLBillEventsChannel.send(
                                        AddUBLBillEvent.ShowErrorMessage(
                                            R.string.field_cannot_be_empty.toStringFromResId()
                                        )
                                    )
                                } else {
                                    addUBLBillEventsChannel.send(
                                        AddUBLBillEvent.NavigateToReviewAddScreen(
                                            AddBillModel(
                                                nick = billNick.value,
                                                accountNo = consumerNumber.value,
                                                isUBLBill = true,
                                                ublBill = billType,
                                                branch = _branches.value?.get(selectedBranchPosition.value)?.brnchCode.orEmpty()
                                            )
                                        )
                                    )
                                }
                            }
                            else -> {
                                // A consumer number whose length falls outside the bounds sends an
                                // error event with empty text, not the resource message.
                                addUBLBillEventsChannel.send(AddUBLBillEvent.ShowErrorMessage(""))
                            }
                        }
                    }
                }
            }
            else -> {
                val billType = listOfBills.value?.get(selectedItemPosition.value)
                val minValueFieldOne = billType?.minValueFieldOne?.toInt().orZero()
                val maxValueFieldOne = billType?.maxValueFieldOne?.toInt().orZero()

                when (consumerNumber.value.length) {
                    in minValueFieldOne..maxValueFieldOne -> {
                        if (billNick.value.isBlank()) {
                            addUBLBillEventsChannel.send(
                                AddUBLBillEvent.ShowErrorMessage(
                                    R.string.field_cannot_be_empty.toStringFromResId()
                                )
                            )
                        } else {
                            addUBLBillEventsChannel.send(
                                AddUBLBillEvent.NavigateToReviewAddScreen(
                                    AddBillModel(
                                        nick = billNick.value,
                                        accountNo = consumerNumber.value,
                                        isUBLBill = true,
                                        ublBill = billType,
                                        branch = ""
                                    )
                                )
                            )
                        }
                    }
                    else -> {
                        addUBLBillEventsChannel.send(AddUBLBillEvent.ShowErrorMessage(""))
                    }
                }
            }
        }

    }

    /**
     * Shows the loader here. On any failure this method hides it; on success the hide happens in
     * getBranches, so the loader covers both requests.
     */
    fun getBills() = vmScopeLaunch {
        showLoader()
        when (val response = repoPay.getBillTypeData()) {
            is Result.Success -> {
                // The success payload is cast straight to BillITypeData.
                val result = response.data as BillITypeData
                if (result.response.isSuccessful()) {
                    _bills.postValue(mutableListOf<String>().apply {
                        result.dataset?.table?.forEach {
                            // Trimming and lowercasing with Locale.US keep the match independent
                            // of spacing and of the device locale. A matching name is replaced by
                            // the second decoded constant, and every other name is kept as
                            // received, untrimmed.
                            val name = it.name?.trim()?.lowercase(Locale.US)
                            add(
                                if (name == BillTypeStrings.decode(intArrayOf(), byteArrayOf(), false).intern()) {
                                    BillTypeStrings.decode(intArrayOf(), byteArrayOf(), false).intern()
                                } else {
                                    it.name.orEmpty()
                                }
                            )
                        }
                    })

                    // The !! throws NullPointerException if dataset or table is null, after the
                    // names have already been posted.
                    listOfBills.postValue(result.dataset?.table!!)
                    // Branches load in a separate coroutine and only after the bill types arrive
                    // with a successful response.
                    getBranches()
                } else {
                    hideLoader()
                    addUBLBillEventsChannel.send(
                        AddUBLBillEvent.ShowErrorMessage(
                            result.strReturnMessage.orEmpty()
                        )
                    )
                }
            }
            is Result.Error -> {
                hideLoader()
                addUBLBillEventsChannel.send(AddUBLBillEvent.ShowErrorMessage(response.error))
            }

        }
    }

    /**
     * The two request arguments are decoded by BranchStrings with the same seed and an equal
     * encoded array.
     */
    private fun getBranches() = vmScopeLaunch {
        when (val response = repoPay.getBranches(
            BranchStrings.decode(1, charArrayOf()).intern(),
            BranchStrings.decode(1, charArrayOf()).intern()
        )) {
            is Result.Success -> {
                val result = response.data as UBLBranch
                if (result.response.isSuccessful()) {
                    // An unsuccessful response posts no branches, but the loader is still hidden
                    // and the selection is still reset below.
                    _branches.postValue(result.ublBankList?.table!!)
                }
                hideLoader()
                // MutableStateFlow drops a value equal to the current one, so if the position is
                // already -1, collectors get no new emission.
                selectedItemPosition.emit(-1)
            }
            is Result.Error -> {
                hideLoader()
            }
        }
    }

    /**
     * Wraps the names in a new MutableLiveData with an initial value. A null list or a null
     * branchDetail throws NullPointerException through !!.
     */
    private fun branchesLiveData(items: List<UBLBranch.Table1>?): LiveData<List<String>> =
        MutableLiveData(items!!.map { it.branchDetail!! })

    /**
     * ShowErrorMessage carries ready text, NavigateToReviewAddScreen carries the built
     * AddBillModel, and ShowBills is sent once at construction.
     */
    sealed class AddUBLBillEvent {
        data class ShowErrorMessage(val msg: String) : AddUBLBillEvent()
        data class NavigateToReviewAddScreen(val bill: AddBillModel) : AddUBLBillEvent()
        data object ShowBills : AddUBLBillEvent()
    }

    /** Decodes the obfuscated string constants used while loading bill types. */
    private object BillTypeStrings {
        private val alphabet = charArrayOf()
        private val methodNameBytes = byteArrayOf()

        /**
         * encoded[0..3] give start, length, shift and rotation. First each alphabet character is
         * mapped through a helper. Then length characters from start are copied out and passed, in
         * order, through an optional mask step, a rotation, a reversal and a shift. The four steps
         * run in that fixed order.
         */
        fun decode(encoded: IntArray, mask: ByteArray?, reverse: Boolean): String {
            val cursor = MaskCursor()
            val start = encoded[0]
            val length = encoded[1]
            val shift = encoded[2]
            val rotation = encoded[3]
            val table = CharArray(alphabet.size) { index ->
                invokeCached(848394456, arrayOf<Any?>(alphabet[index].code)) {
                    MethodRegistry.resolve(
                        78, 6, Char(10756), -1929568954, false, methodName(0, -1, 0),
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                } as Char
            }
            var chars = CharArray(length)
            System.arraycopy(table, start, chars, 0, length)
            if (mask != null) {
                val unmasked = CharArray(length)
                cursor.position = 0
                var previous = '\u0000'
                while (cursor.position < length) {
                    val position = cursor.position
                    val current = chars[cursor.position]
                    // Mask byte 1 selects one helper and any other byte selects the second. Both
                    // get the current character and the previous output character.
                    unmasked[position] = if (mask[cursor.position] == 1.toByte()) {
                        invokeCached(-712647920, arrayOf<Any?>(current.code, previous.code)) {
                            MethodRegistry.resolve(
                                484, 6, Char(33512), 1810480782, false, methodName(2, -1, 0),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                            )
                        } as Char
                    } else {
                        invokeCached(2099920266, arrayOf<Any?>(current.code, previous.code)) {
                            MethodRegistry.resolve(
                                72, 6, Char(18001), -1018800108, false, "",
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                            )
                        } as Char
                    }
                    // The previous output feeds the next step, so each character depends on all
                    // earlier ones and the loop must run front to back.
                    previous = unmasked[cursor.position]
                    // Advances the cursor position.
                    invokeCached(541561906, arrayOf<Any?>(cursor, cursor)) {
                        MethodRegistry.resolve(
                            460, 6, Char(54379), -1641287252, false, methodName(1, -1, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                }
                chars = unmasked
            }
            // Rotates left by rotation places. For example, length 5 and rotation 2 turn "abcde"
            // into "cdeab": copy[0..1] moves to positions 3..4 and copy[2..4] moves to 0..2.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            if (reverse) {
                val reversed = CharArray(length)
                cursor.position = 0
                while (cursor.position < length) {
                    reversed[cursor.position] = chars[length - cursor.position - 1]
                    cursor.position++
                }
                chars = reversed
            }
            // Subtracts shift from each character code; for example, 'd' with shift 3 becomes 'a'.
            if (shift > 0) {
                cursor.position = 0
                while (cursor.position < length) {
                    chars[cursor.position] = (chars[cursor.position].code - shift).toChar()
                    cursor.position++
                }
            }
            return String(chars)
        }

        /**
         * Builds an ISO-8859-1 string of 1 - lengthUnits*4 bytes. The first byte is 106 - shift*2,
         * and each later byte adds the next methodNameBytes entry. With lengthUnits 0, the string
         * is that single byte and methodNameBytes is never read.
         */
        private fun methodName(shift: Int, start: Int, lengthUnits: Int): String {
            var value = 106 - shift * 2
            var index = start + 4
            val length = 1 - lengthUnits * 4
            val bytes = ByteArray(length)
            var position = 0
            while (true) {
                // The index moves before the first read, so the first entry used is at start + 5.
                index++
                bytes[position] = value.toByte()
                if (++position == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += methodNameBytes[index]
            }
        }
    }

    /** Decodes the obfuscated request arguments used while loading branches. */
    private object BranchStrings {
        private const val KEY = 2067027556231557153L
        private val methodNameBytes = byteArrayOf()

        /**
         * KeyStream.expand gives a character array whose first four characters form a key block.
         * From index 4 on, each character is XORed with chars[position % 4] and then passed to a
         * helper with its offset from 4 and KEY. Example: position 9 uses chars[1] and offset 5.
         * The result leaves out the key block.
         */
        fun decode(seed: Int, encoded: CharArray): String {
            val stream = KeyStream()
            val chars = KeyStream.expand(KEY xor 0xda446ec43d8e9a58uL.toLong(), encoded, seed)
            stream.position = 4
            while (stream.position < chars.size) {
                stream.offset = stream.position - 4
                val position = stream.position
                val mixed = (chars[stream.position].code xor chars[stream.position % 4].code).toLong()
                val offset = stream.offset.toLong()
                chars[position] = invokeCached(-212998403, arrayOf<Any?>(mixed, offset, KEY)) {
                    // The byte sum is truncated to a byte before widening, so it wraps into
                    // -128..127.
                    val nameSeed = (methodNameBytes[1] + 1).toByte().toInt()
                    MethodRegistry.resolve(
                        106, 6, Char(53785), 1294041955, false, methodName(nameSeed, nameSeed, nameSeed),
                        arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                    )
                } as Char
                // Advances the stream position.
                invokeCached(1863778244, arrayOf<Any?>(stream, stream)) {
                    MethodRegistry.resolve(
                        60, 6, Char(43249), -780494246, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            }
            return String(chars, 4, chars.size - 4)
        }

        /**
         * Builds lengthUnits*2 + 1 bytes. The first byte is 67 - base*4, and each later byte
         * subtracts the next methodNameBytes entry, starting from index start*4 + 4.
         */
        private fun methodName(base: Int, start: Int, lengthUnits: Int): String {
            var index = start * 4 + 4
            var value = 67 - base * 4
            val last = lengthUnits * 2
            val bytes = ByteArray(last + 1)
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                value -= methodNameBytes[index]
                index++
            }
        }
    }

    companion object {
        private val stringTable = charArrayOf()
        private const val STRING_KEY_SEED = 2083946462
        private val methodNameBytes = byteArrayOf()
        /**
         * Decoded once, when the companion is initialised.
         */
        private val CONSUMER_ID = decodeString(byteArrayOf(), 127).intern()

        /**
         * Maps stringTable through a helper and gets a key from a second helper. It then reads
         * encoded back to front, uses each signed byte plus offset as a table index, and subtracts
         * the key from the character found. Example: with three bytes, output 0 comes from
         * encoded[2].
         */
        private fun decodeString(encoded: ByteArray, offset: Int): String {
            val cursor = TableCursor()
            val table = CharArray(stringTable.size) { index ->
                invokeCached(884647761, arrayOf<Any?>(stringTable[index].code)) {
                    MethodRegistry.resolve(
                        48, 6, '\u0000', -1965636913, false, "",
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                } as Char
            }
            val key = invokeCached(-527748713, arrayOf<Any?>(STRING_KEY_SEED)) {
                MethodRegistry.resolve(
                    535, 3, '\u0000', 1592218633, false, methodName(0, 0, 0),
                    arrayOf<Class<*>>(Integer.TYPE)
                )
            } as Int
            cursor.length = encoded.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                decoded[cursor.index] =
                    (table[encoded[cursor.length - 1 - cursor.index] + offset].code - key).toChar()
                // Advances the cursor index.
                invokeCached(-986271398, arrayOf<Any?>(cursor, cursor)) {
                    MethodRegistry.resolve(
                        296, 6, '\u0000', 2069550276, false, methodName(0, 1, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            }
            return String(decoded)
        }

        /**
         * Builds lengthUnits*4 + 1 bytes, the first being start*4 + 112, then adds methodNameBytes
         * entries from index 4 - shift*3. With lengthUnits 0 the two calls above give one byte
         * each, 112 and 116, so the two names differ.
         */
        private fun methodName(shift: Int, start: Int, lengthUnits: Int): String {
            val length = lengthUnits * 4 + 1
            var index = 4 - shift * 3
            var value = start * 4 + 112
            val bytes = ByteArray(length)
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (++position == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += methodNameBytes[index]
                index++
            }
        }
    }
}

/** Looks up a cached reflective helper, resolving it on first use, and invokes it statically. */
private fun invokeCached(id: Int, args: Array<Any?>, resolve: () -> Any?): Any? =
    try {
        // The method is looked up by id first, and resolve runs only when the registry has no
        // entry. The method is invoked with a null receiver, so it must be static.
        val method = MethodRegistry.lookup(id) ?: resolve()
        (method as Method).invoke(null, *args)
    } catch (e: Throwable) {
        // Reflection wraps an exception thrown inside the helper, so rethrowing the cause lets
        // callers see the helper's own exception; a throwable with no cause is rethrown as it is.
        throw e.cause ?: e
    }
