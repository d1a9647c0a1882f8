/*
 * Fills the payment review screen of a fragment from a PayAnyonePayModel: payer and payee details,
 * a routing line, today's date, the amount and currency, and an info label whose content depends
 * on how the payee is reached. The invoke operator reads the fragment's binding, so it must run
 * while that binding is available. Fixed texts come from the nested decoder. It resolves helper
 * methods by reflection, then walks a stored array backwards, building each character from the one
 * before it.
 */
package com.veldarex.payanyone.presentation.review_payment

import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.veldarex.payanyone.R
import com.veldarex.payanyone.domain.model.PayAnyonePayModel
import com.veldarex.shared.data.api.helper.DefaultAccount
import com.veldarex.shared.extensions.color
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.inCurrencyFormat
import com.veldarex.shared.extensions.isValidMobileNumber
import com.veldarex.shared.extensions.launchBrowser
import com.veldarex.shared.extensions.removeHTML
import com.veldarex.shared.extensions.setClick
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.visible
import com.veldarex.shared.utils.goneViews
import java.lang.reflect.Method
import reflect.MethodLookup
import app.reflect.PositionHolder

/**
 * Holds only the fragment; each invoke rewrites the views from the given item, so calling it again
 * with a newer model replaces all displayed values.
 */
internal class ReviewPaymentObserverLambda(private val fragment: ReviewPaymentFragment) {
    suspend operator fun invoke(item: PayAnyonePayModel) {
        val binding = fragment.binding
        binding.reviewPaymentLayout.apply {
            payFromName.text = item.account.accountName
            accountNumber.text = item.account.accountNo
            val payeeData = item.payee
            payToName.text = payeeData.accountName.toTitleCase()
            consumerNumberText.text = fragment.getString(R.string.account_number)
            consumerNumberValue.text = payeeData.accountNo
            // Branch order matters: a Raast payee whose account is a mobile number is matched
            // first. For a Raast payee, accountNo must be non-null or the !! throws.
            secondTextValue.text = if (payeeData.isFundsToRaast && payeeData.accountNo!!.isValidMobileNumber()) {
                StringDecoder.decode(-5900, 1522232416, 0, 0.toByte(), -798370045).intern()
            } else if (payeeData.isFundsToRaast && !item.isRaastDown) {
                // A Raast payee with a non-mobile account, while Raast is up, shows its bank code
                // plus a suffix. When Raast is down it falls through to the CNIC check and then to
                // the plain bank code.
                payeeData.bankCode + StringDecoder.decode(-5900, 1522232421, 0, 0.toByte(), -798370095).intern()
            } else if (payeeData.isFundsToCnic) {
                StringDecoder.decode(-5900, 1522232431, 0, 0.toByte(), -798370060).intern()
            } else {
                payeeData.bankCode
            }
            transactionDate.text = currentDate()
            // The amount, currency and info label sit in a separate component of the same binding.
            fragment.binding.componentContinue.run {
                totalAmount.text = item.amount.formatAmount()
                ccy.text = DefaultAccount.baseCCYPayee.inCurrencyFormat()
                // The first matching branch wins, so a CNIC payee always takes the first one even
                // when isRaastDown is true.
                when {
                    payeeData.isFundsToCnic -> {
                        tvCharges.gone()
                        lblInfo.visible()
                        // A null transactionMessage leaves the label visible with whatever text it
                        // already had.
                        item.transactionMessage?.let { lblInfo.text = it.removeHTML().trim() }
                    }

                    payeeData.isFundsToRaast && !item.isRaastDown -> {
                        lblInfo.text = StringDecoder.decode(
                            -5900,
                            1522232435,
                            0,
                            0.toByte(),
                            -798370057
                        ).intern()
                    }

                    // Because && binds tighter than ||, item.isRaastDown on its own is enough to
                    // select this branch. Otherwise the payee must be a direct deposit whose bank
                    // code differs, ignoring case, from the decoded code.
                    !payeeData.bankCode.equals(
                        StringDecoder.decode(-5900, 1522232458, 0, 0.toByte(), -798370010).intern(),
                        true
                    ) && payeeData.isDirectDeposit || item.isRaastDown -> {
                        // These three calls pass identical arguments, so they yield equal strings,
                        // and intern() returns one shared instance.
                        val welcomeMessage = StringDecoder.decode(
                            -5900,
                            1522232461,
                            0,
                            0.toByte(),
                            -798370062
                        ).intern()
                        val colorText =
                            StringDecoder.decode(-5900, 1522232461, 0, 0.toByte(), -798370062).intern()
                        val colorInt = fragment.color(R.color.lochmara)

                        val wordToSpan = StringDecoder.decode(
                            -5900,
                            1522232461,
                            0,
                            0.toByte(),
                            -798370062
                        ).intern()

                        // The first index passed is 19 characters before the end of the message;
                        // for example, a 60-character message gives 41.
                        val span = wordToSpan.setClick(
                            welcomeMessage.length - 19,
                            colorText.length,
                            colorInt
                        ) {
                            fragment.requireContext()
                                .launchBrowser(StringDecoder.decode(-5900, 1522232367, 0, 0.toByte(), -798370023).intern())
                        }
                        // Without LinkMovementMethod the clickable span would be drawn but would
                        // not react to taps.
                        lblInfo.movementMethod = LinkMovementMethod.getInstance()
                        lblInfo.setText(span, TextView.BufferType.SPANNABLE)
                    }

                    else -> {
                        // Any other payee hides the background, the charges text and the info
                        // label together.
                        goneViews(viewBg, tvCharges, lblInfo)
                    }
                }
            }
        }
    }

    // Rebuilds the texts stored in scrambled form; length and start offset come from reflectively resolved helpers.
    private object StringDecoder {
        /**
         * Every stored element is XORed with KEY before use, and the other constants are XORed
         * with it to derive offsets.
         */
        private const val KEY = 0x2b0eaabdaf2d6d33L
        private const val NAME_SEED = 163
        private const val OFFSET_KEY = 174718690
        private const val LENGTH_KEY = -1355974088
        private const val CHAR_KEY = -2135210884
        private val nameBytes = byteArrayOf()
        private val encodedBytes: ByteArray? = null
        private val encodedChars = shortArrayOf()

        /**
         * The length comes from intMethod applied to start. A result of -1 means the length is
         * read from the stored data at an offset-based index. All callers pass shift 0 and mask 0,
         * so each output character is the previous one plus the stored value.
         */
        fun decode(start: Int, offset: Int, shift: Short, mask: Byte, seed: Int): String {
            val state = PositionHolder()
            val builder = StringBuilder()
            // unwrapped rethrows the invoked method's own exception instead of the reflection
            // wrapper.
            var length = unwrapped { intMethod().invoke(null, start, LENGTH_KEY) as Int }
            val lengthEncoded = length == -1
            if (lengthEncoded) {
                var bytes = encodedBytes
                if (bytes != null) {
                    val source = bytes
                    // The converted array is only checked for null here; it decides whether the
                    // length is read from encodedBytes or from encodedChars.
                    bytes = ByteArray(source.size) { index ->
                        unwrapped { byteMethod().invoke(null, source[index].toInt()) as Byte }
                    }
                }
                length = if (bytes != null) {
                    val index = unwrapped { intMethod().invoke(null, offset, OFFSET_KEY) as Int }
                    ((encodedBytes!![index].toLong() xor KEY).toInt().toByte() +
                            (LENGTH_KEY.toLong() xor KEY).toInt()).toByte().toInt()
                } else {
                    ((encodedChars[offset + (OFFSET_KEY.toLong() xor KEY).toInt()].toLong() xor KEY).toInt().toShort() +
                            (LENGTH_KEY.toLong() xor KEY).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding and returns an empty string.
            if (length > 0) {
                // The index points at the last element of this string's run, and reading proceeds
                // downwards. One more is added when the length itself came from the data.
                state.index = offset + length - 2 + (OFFSET_KEY.toLong() xor KEY).toInt() + if (lengthEncoded) 1 else 0
                // appendMethod receives the shared state, seed, key and builder. The builder it
                // returns gets state.current as the first character.
                val target = unwrapped { appendMethod().invoke(null, state, seed, CHAR_KEY, builder) } as StringBuilder
                target.append(state.current)
                state.previous = state.current
                var decoded = encodedBytes
                if (decoded != null) {
                    val source = decoded
                    decoded = ByteArray(source.size) { index -> (source[index].toLong() xor KEY).toInt().toByte() }
                }
                // The source is chosen once, and every later character of this string is read from
                // it.
                val useBytes = decoded != null
                // Counting starts at one because the first character has already been appended.
                state.count = 1
                while (state.count < length) {
                    if (useBytes) {
                        val value = (encodedBytes!![state.index--].toLong() xor KEY).toInt().toByte()
                        // Each character is a delta from the previous one. For example, previous
                        // 'a' (97) with value 2, shift 0 and mask 0 gives 99, which is 'c'.
                        state.current = state.previous + ((value + shift).toByte().toInt() xor mask.toInt())
                    } else {
                        val value = (encodedChars[state.index--].toLong() xor KEY).toInt().toShort()
                        state.current = state.previous + ((value + shift).toShort().toInt() xor mask.toInt())
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            return builder.toString()
        }

        /**
         * The method is cached by id and built only on a miss. 163 and 5 is 1, so nameStep is 0
         * and methodName produces a one-character name.
         */
        private fun intMethod(): Method =
            (MethodLookup.cached(-1536757839) ?: run {
                val nameOffset = (NAME_SEED and 5).toByte()
                val nameStep = (nameOffset - 1).toByte()
                MethodLookup.create(
                    184, 6, Char(0), 436898351, false,
                    methodName(nameOffset.toInt(), nameStep.toInt(), nameStep),
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                )
            }) as Method

        /**
         * It takes one int and is used to convert each stored byte.
         */
        private fun byteMethod(): Method =
            (MethodLookup.cached(1027704143) ?: MethodLookup.create(
                344, 6, Char(0), -2094145327, false, "",
                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
            )) as Method

        /**
         * methodName(0, 0, 0) also yields a single character, here 110.
         */
        private fun appendMethod(): Method =
            (MethodLookup.cached(1851659315) ?: MethodLookup.create(
                142, 6, Char(28755), -802000467, false, methodName(0, 0, 0.toByte()),
                arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java)
            )) as Method

        /**
         * Builds count*3+1 bytes. The first is 110 - 2*first, and each later byte adds
         * nameBytes[position], starting at 4 - 3*second.
         */
        private fun methodName(first: Int, second: Int, count: Byte): String {
            var value = 110 - first * 2
            var position = 4 - second * 3
            val last = count * 3
            val source = nameBytes
            val result = ByteArray(last + 1)
            var index = 0
            while (true) {
                result[index] = value.toByte()
                // With count 0, last is 0, so the method returns after one byte without reading
                // nameBytes.
                if (index == last) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                value += source[position]
                position++
                index++
            }
        }

        // Reflective calls report the failure of the invoked method itself.
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps failures in an exception whose cause is the real error. When
                // there is no cause, e itself is rethrown.
                throw e.cause ?: e
            }
    }
}
