/*
 * Fetches the account title for an entered account number or mobile number, builds the payee model
 * and sends an event that opens the payment-option dialog, or an error event on failure. The fixed
 * text values it passes along come from decodeToString, which fills a one-element holder through
 * decodeStringInto. That routine rebuilds characters from byteTable or shortTable and calls static
 * methods obtained through MethodLookup for the length, the byte conversion and the first
 * character. decodeLiteral builds name arguments for those lookups from encodedData.
 */
package com.veldarex.payanyone.presentation.enter_account_number

import com.veldarex.network.utils.Result
import com.veldarex.payanyone.domain.model.AccountTitleFetchResponse
import com.veldarex.payanyone.domain.model.AddPayeeModel
import com.veldarex.payanyone.domain.model.IBFTBank
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.isValidMobileNumber

import reflect.MethodLookup
import app.reflect.PositionHolder

import java.lang.reflect.Method

/**
 * Source bytes for decodeLiteral, whose walk subtracts each entry it reads from a running value.
 */
private val encodedData: ByteArray? = byteArrayOf()
private const val KEY_SEED: Int = 197
/**
 * Masked values are truncated with toByte or toShort, so only the low 8 or 16 bits of this mask
 * change a byte or short result.
 */
private const val KEY_MASK: Long = 0x2b0eaabdaf2d6d33L

suspend fun EnterAccountNumberViewModel.getUBLAccountTitle(accountNumber: String) {
        // Starts with the same decoded value as the non-mobile fetch type, because the arguments
        // are identical.
        var bankName = decodeToString(-36, 818053759, -77, -95, 864623812)
        var titleFetchType = ""

        if (accountNumber.isValidMobileNumber()) {
            titleFetchType = decodeToString(-36, 818053809, 113, 126, 864623806)
        } else {
            titleFetchType = decodeToString(-36, 818053759, -77, -95, 864623812)
        }
        showLoader()
        // The second argument uses the same arguments as the later non-mobile bankName, and the
        // four other text fields are sent empty.
        when (val response = payAnyoneRepo.addAccountTitleFetch(
                    titleFetchType, decodeToString(-36, 818053813, -84, 28, 864623812), "",
                    "", accountNumber, "")) {
            is Result.Success -> {
                val accountTitleTransaction: AccountTitleFetchResponse = response.data
                if (accountTitleTransaction.response.isSuccessful()) {
                    // Only non-mobile numbers replace bankName, and they replace it with the value
                    // sent as the repository's second argument; mobile numbers keep the initial
                    // value.
                    if (accountNumber.isValidMobileNumber().not()) {
                        bankName = decodeToString(-36, 818053813, -84, 28, 864623812)
                    }
                    val ibftBank = IBFTBank.Table1("", bankName, "")
                    // addPayeeModel is stored before the event is sent, so whatever handles the
                    // dialog can already read it.
                    addPayeeModel = AddPayeeModel(ibftBank, accountTitleTransaction, titleFetchType, accountNumber)

                    // Missing title, account number or bank labels become empty strings in the
                    // dialog event.
                    _events.send(
                        EnterAccountNumberViewModel.Events.ShowChoosePaymentOptionDialog(
                            accountTitleTransaction.accountNick.orEmpty(),
                            accountTitleTransaction.lblAccountNumber.orEmpty(),
                            accountTitleTransaction.lblBank.orEmpty()
                        )
                    )
                    hideLoader()
                } else {
                    // The call succeeded but the response code did not, so the server's return
                    // message is shown.
                    sendErrorEvent(accountTitleTransaction.strReturnMessage)
                }
            }
            is Result.Error -> {
                sendErrorEvent(response.error)
            }
        }
    }

    // Builds the name of a reflectively loaded method from encodedData.
    private fun decodeLiteral(start: Int, offset: Short, count: Byte): String {
            // The output holds count*3+1 bytes, and the first one comes from start*2+108. When
            // count is 0, the loop stores that first value and returns a one-character string
            // before it reads any entry of d.
            val last = count * 3
            var value = start * 2 + 108
            var index = offset * 3 + 4
            val d = encodedData
            val n = ByteArray(last + 1)
            var i = 0
            if (d == null) {
                value += -index
                index++
            }
            while (true) {
                n[i] = value.toByte()
                if (i == last) {
                    // Each byte becomes a character by its unsigned value, 0 to 255.
                    return String(CharArray(n.size) { (n[it].toInt() and 0xff).toChar() })
                }
                i++
                value += -d!![index]
                index++
            }
    
        }
    
        private fun decodeToString(xA: Int, srcPos: Int, cnt: Short, xB: Byte, offset: Int): String =
            decodeToStringImpl(xA, srcPos, cnt, xB, offset)

        private const val keyA: Int = 1611665586
        private const val keyB: Int = -1355977456
        private const val keyC: Int = 1666944674
    
        /**
         * A non-null byteTable selects the byte path in decodeStringInto, and shortTable is read
         * only when byteTable is null.
         */
        private var byteTable: ByteArray? = byteArrayOf()
        private var shortTable: ShortArray? = null
    
        // Decodes a string from byteTable (or shortTable) and stores it in dest[0].
        private fun decodeStringInto(
            xA: Int, srcPos: Int, cnt: Short, xB: Byte, offset: Int,
            dest: Array<Any?>
        ) {
            try {
                val holder = PositionHolder()
                val sb = StringBuilder()
    
                // A result of -1 means the length is read from the table instead, and absolute
                // becomes 1, which moves the start position one slot further.
                var len = invokeValidation(xA, keyB)
                val absolute = if (len == -1) 1 else 0

                if (absolute != 0) {
                    var tTable = byteTable
                    if (tTable != null) {
                        // The converted copy only decides which branch computes len; the length
                        // itself is read from the original byteTable.
                        val newArr = ByteArray(tTable.size)
                        for (i in tTable.indices) {
                            newArr[i] = invokeByteDecode(tTable[i].toInt())
                        }
                        tTable = newArr
                    }
                    len = if (tTable != null) {
                        val tableIndex = invokeValidation(srcPos, keyA)
                        ((byteTable!![tableIndex].toLong() xor KEY_MASK).toInt().toByte() +
                                (keyB.toLong() xor KEY_MASK).toInt()).toByte().toInt()
                    } else {
                        ((shortTable!![srcPos + (keyA.toLong() xor KEY_MASK).toInt()].toLong() xor KEY_MASK)
                            .toInt().toShort() + (keyB.toLong() xor KEY_MASK).toInt()).toShort().toInt()
                    }
                }
    
                // A length of zero or less leaves the builder empty, so the holder receives an
                // empty string.
                if (len > 0) {
                    // Reads then move backward from this position, because each step uses
                    // position--.
                    holder.position = srcPos + len - 2 + (keyA.toLong() xor KEY_MASK).toInt() + absolute
                    invokeWriteChar(holder, offset, sb).append(holder.current)
                    holder.previous = holder.current

                    var tTable = byteTable
                    if (tTable != null) {
                        val newArr = ByteArray(tTable.size)
                        for (i in tTable.indices) {
                            newArr[i] = (tTable[i].toLong() xor KEY_MASK).toInt().toByte()
                        }
                        tTable = newArr
                    }
                    val useT = tTable != null
                    holder.index = 1
                    while (holder.index < len) {
                        if (useT) {
                            val value = (byteTable!![holder.position--].toLong() xor KEY_MASK).toInt().toByte()
                            // Each character is the previous character's code plus the masked
                            // table value, shifted by cnt, truncated and XORed with xB, so every
                            // character depends on the one before it.
                            holder.current =
                                (holder.previous.code + ((value + cnt).toByte().toInt() xor xB.toInt())).toChar()
                        } else {
                            val value = (shortTable!![holder.position--].toLong() xor KEY_MASK).toInt().toShort()
                            holder.current =
                                (holder.previous.code + ((value + cnt).toShort().toInt() xor xB.toInt())).toChar()
                        }
                        sb.append(holder.current)
                        holder.previous = holder.current
                        holder.index++
                    }
                }
                dest[0] = sb.toString()
            } catch (th: Throwable) {
                // Reflective calls wrap failures, so the underlying cause is rethrown when there
                // is one.
                throw th.cause ?: th
            }
        }
    
        /**
         * A method found by findMethod is used directly, otherwise resolveMethod supplies it. The
         * method is invoked as static, with a null receiver.
         */
        private fun invokeValidation(xA: Int, key: Int): Int {
            val method = MethodLookup.findMethod(-1536757839)
                ?: MethodLookup.resolveMethod(
                    184, 6, '\u0000', 436898351, false, decodeLiteral(0, 0, 0),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                )
            return (method as Method).invoke(null, xA, key) as Int
        }

        private fun invokeByteDecode(value: Int): Byte {
            val method = MethodLookup.findMethod(1027704143)
                ?: MethodLookup.resolveMethod(
                    344, 6, '\u0000', -2094145327, false, "",
                    arrayOf<Class<*>>(Int::class.java)
                )
            return (method as Method).invoke(null, value) as Byte
        }
    
        private fun invokeWriteChar(holder: PositionHolder, offset: Int, sb: StringBuilder): StringBuilder {
            val method = MethodLookup.findMethod(1851659315)
                ?: MethodLookup.resolveMethod(
                    142, 6, 28755.toChar(), -802000467, false,
                    decodeLiteral(KEY_SEED and 3, ((KEY_SEED and 3) - 1).toShort(), ((KEY_SEED and 3) - 1).toByte()),
                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                )
            // Passes the holder, so the called method can set holder.current, which the caller
            // appends next.
            return (method as Method).invoke(null, holder, offset, keyC, sb) as StringBuilder
        }
    
        private fun decodeToStringImpl(
            xA: Int, srcPos: Int, cnt: Short, xB: Byte, offset: Int
        ): String {
            // The one-element array acts as an out parameter for decodeStringInto, and intern
            // returns the canonical instance of equal strings.
            val holder = arrayOfNulls<Any>(1)
            decodeStringInto(xA, srcPos, cnt, xB, offset, holder)
            return (holder[0] as String).intern()
        }
