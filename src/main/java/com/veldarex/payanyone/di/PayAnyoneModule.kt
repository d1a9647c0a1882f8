/*
 * Registers Koin definitions for the pay-anyone screens: payAnyoneModule shares one
 * PayAnyoneRepoImpl, and payAnyoneTestModule shares one FakePayAnyoneRepoImpl plus a
 * SavedStateHandle. Both modules create a new view model on every request. The handle's single key
 * is built at runtime by decodeString, which finds helper methods through MethodLookup, calls them
 * reflectively inside unwrapped, and writes the text into a one-element array. decodeName supplies
 * the names for those lookups, and XOR_MASK with the three keys drives decodeString's index and
 * value arithmetic.
 */
package com.veldarex.payanyone.di

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.lifecycle.SavedStateHandle

import com.veldarex.payanyone.data.repo.FakePayAnyoneRepoImpl
import com.veldarex.payanyone.data.repo.PayAnyoneRepo
import com.veldarex.payanyone.data.repo.PayAnyoneRepoImpl
import com.veldarex.payanyone.domain.model.PayeeType
import com.veldarex.payanyone.presentation.account_details.AccountDetailsViewModel
import com.veldarex.payanyone.presentation.cnic.account_number.CNICAccountNumberViewModel
import com.veldarex.payanyone.presentation.display.favourites.FavouritesViewModel
import com.veldarex.payanyone.presentation.display.mypayees.MyPayeesViewModel
import com.veldarex.payanyone.presentation.enter_account_number.EnterAccountNumberViewModel
import com.veldarex.payanyone.presentation.enter_amount.EnterAmountViewModel
import com.veldarex.payanyone.presentation.pay.PayAnyonePayViewModel
import com.veldarex.payanyone.presentation.payment_successful.PaymentSuccessfulViewModel
import com.veldarex.payanyone.presentation.review_payment.ReviewPaymentViewModel
import com.veldarex.payanyone.presentation.select_bank.SelectBankViewModel
import com.veldarex.payanyone.presentation.transactiondetails.TransactionDetailsViewModel
import com.veldarex.payanyone.presentation.transactionhistory.TransactionHistoryViewModel
import com.veldarex.payanyone.presentation.voice_reviewpayment.ReviewPaymentVoiceCommandViewModel

import reflect.MethodLookup
import app.reflect.PositionHolder

import java.lang.reflect.Method

import org.koin.dsl.module

/**
 * Each table value and key is XORed with this mask and then cut to Int, Short or Byte before use,
 * so only the low bits of the mask take effect.
 */
private const val XOR_MASK = 0x2b0eaabdaf2d6d33L
/**
 * decodeString subtracts 4 from this to get nameSeed, so with 4 every decodeName call gets 0 as
 * seed and length seed.
 */
private const val NAME_BASE = 4
private val NAME_BYTES = byteArrayOf()
private val encodedBytes: ByteArray? = byteArrayOf()
private val encodedShorts: ShortArray? = null
/**
 * offsetKey is masked and added to every table index, valueKey is passed to the length lookup and
 * masked as an addend, and methodKey goes to the reflective character helper.
 */
private val offsetKey = -993882750
private val valueKey = -1355977422
private val methodKey = 1499265346

/**
 * single keeps one repository for the whole container, while factory builds a fresh view model on
 * each get(), so screens never share view-model state; each get() is resolved by its parameter
 * type.
 */
val payAnyoneModule = module {
    single<PayAnyoneRepo> { PayAnyoneRepoImpl() }
    factory { EnterAccountNumberViewModel(get(), get()) }
    factory { MyPayeesViewModel(get()) }
    factory { AccountDetailsViewModel(get(), get()) }
    factory { FavouritesViewModel(get()) }
    factory { SelectBankViewModel(get(), get()) }
    factory { CNICAccountNumberViewModel(get()) }
    factory { PayAnyonePayViewModel(get(), get()) }
    factory { EnterAmountViewModel(get(), get()) }
    factory { ReviewPaymentViewModel(get(), get()) }
    factory { ReviewPaymentVoiceCommandViewModel(get(), get()) }
    factory { PaymentSuccessfulViewModel(get()) }
    factory { TransactionHistoryViewModel(get(), get()) }
    factory { TransactionDetailsViewModel(get(), get()) }
}

/**
 * Unlike payAnyoneModule, this adds a SavedStateHandle, uses the fake repository, and registers no
 * ReviewPaymentVoiceCommandViewModel.
 */
val payAnyoneTestModule = module {
    single {
        // decodeString returns nothing and writes its string into key[0], so this call must finish
        // before the handle below is built.
        val key = arrayOfNulls<Any>(1)
        decodeString(
            9 - Drawable.resolveOpacity(0, 0),
            -1810882737 - (Process.myTid() shr 22),
            View.getDefaultSize(0, 0).toShort(),
            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toByte(),
            Gravity.getAbsoluteGravity(0, 0) + 160328703,
            key
        )
        // decodeString always stores builder.toString() in key[0], so the cast holds; the handle
        // holds one entry mapping that text to PayeeType.UBL.
        SavedStateHandle(
            mapOf(
                (key[0] as String).intern() to PayeeType.UBL
            )
        )
    }
    single<PayAnyoneRepo> { FakePayAnyoneRepoImpl() }
    factory { EnterAccountNumberViewModel(get(), get()) }
    factory { MyPayeesViewModel(get()) }
    factory { AccountDetailsViewModel(get(), get()) }
    factory { FavouritesViewModel(get()) }
    factory { SelectBankViewModel(get(), get()) }
    factory { CNICAccountNumberViewModel(get()) }
    factory { PayAnyonePayViewModel(get(), get()) }
    factory { EnterAmountViewModel(get(), get()) }
    factory { ReviewPaymentViewModel(get(), get()) }
    factory { PaymentSuccessfulViewModel(get()) }
    factory { TransactionHistoryViewModel(get(), get()) }
    factory { TransactionDetailsViewModel(get(), get()) }
}

// Reflective calls report the underlying failure rather than the wrapping exception.
private inline fun <T> unwrapped(block: () -> T): T =
    try {
        block()
    } catch (e: Throwable) {
        // Any throwable that has a cause is swapped for that cause, not only reflection wrappers;
        // one without a cause is rethrown unchanged.
        throw e.cause ?: e
    }

// Decodes an encoded string into result[0].
private fun decodeString(seed: Int, offset: Int, addend: Short, xorKey: Byte, selector: Int, result: Array<Any?>) {
    // holder carries the read position, the current and previous characters and the loop counter;
    // the reflective helper at 180 receives it together with builder.
    val holder = PositionHolder()
    val builder = StringBuilder()
    val nameSeed = (NAME_BASE - 4).toByte()
    // getCached is tried first and resolve runs only on a miss; the resolved static method takes
    // two ints, here seed and valueKey, and returns the length.
    var length = unwrapped {
        val lookup = MethodLookup.getCached(-1536757839) ?: MethodLookup.resolve(
            184 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
            6 - View.resolveSize(0, 0),
            (SystemClock.elapsedRealtime().compareTo(0L) - 1).toChar(),
            436898351,
            false,
            decodeName(nameSeed.toShort(), nameSeed, nameSeed),
            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
        )
        (lookup as Method).invoke(null, seed, valueKey) as Int
    }
    // A length of -1 means the real length must be read from a table; adjusted also moves the
    // start one slot higher at 179.
    val adjusted = length == -1
    if (adjusted) {
        var table = encodedBytes
        if (table != null) {
            val decoded = ByteArray(table.size)
            for (i in table.indices) {
                val value = table[i]
                decoded[i] = unwrapped {
                    val lookup = MethodLookup.getCached(1027704143) ?: run {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        MethodLookup.resolve(
                            344 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                            6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            (AndroidCharacter.getMirror('0').code - 48).toChar(),
                            -2094145327,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (lookup as Method).invoke(null, value.toInt()) as Byte
                }
            }
            table = decoded
        }
        // This test picks the byte table when encodedBytes is non-null and falls back to
        // encodedShorts otherwise.
        if (table != null) {
            val source = encodedBytes!!
            // This uses the same cached method id as 116, now called with offset and offsetKey, to
            // get the table index that holds the length.
            val position = unwrapped {
                val lookup = MethodLookup.getCached(-1536757839) ?: run {
                    val minVolume = AudioTrack.getMinVolume()
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    MethodLookup.resolve(
                        184 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                        Color.argb(0, 0, 0, 0) + 6,
                        (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                        436898351,
                        false,
                        decodeName(nameSeed.toShort(), nameSeed, nameSeed),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                (lookup as Method).invoke(null, offset, offsetKey) as Int
            }
            // The sum is cut back to a byte, so the length lies in -128..127, and any value of 0
            // or less skips decoding.
            length = ((source[position].toLong() xor XOR_MASK).toInt().toByte() +
                    (valueKey.toLong() xor XOR_MASK).toInt()).toByte().toInt()
        } else {
            // Here the index is offset plus the masked offsetKey, and the result is cut to a
            // short.
            length = ((encodedShorts!![offset + (offsetKey.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK)
                .toInt().toShort() + (valueKey.toLong() xor XOR_MASK).toInt()).toShort().toInt()
        }
    }
    // If length is 0 or less, builder stays empty and result[0] becomes an empty string.
    if (length > 0) {
        // Reading runs downward from here. For example, with offset 10, length 3 and masked
        // offsetKey k, start is 11 + k, and position is 12 + k when adjusted.
        val start = offset + length - 2 + (offsetKey.toLong() xor XOR_MASK).toInt()
        holder.position = start + if (adjusted) 1 else 0
        // The first character is whatever holder.currentChar holds after this four-argument helper
        // returns; its result is cast to StringBuilder and that character is appended.
        val appended = unwrapped {
            val lookup = MethodLookup.getCached(1851659315) ?: run {
                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                MethodLookup.resolve(
                    142 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                    TextUtils.indexOf("", '0') + 7,
                    (28755 - packedPosition.compareTo(0L)).toChar(),
                    -802000467,
                    false,
                    decodeName(nameSeed.toShort(), nameSeed, (nameSeed + 1).toByte()),
                    arrayOf<Class<*>>(
                        Any::class.java,
                        Int::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!,
                        Any::class.java
                    )
                )
            }
            (lookup as Method).invoke(null, holder, selector, methodKey, builder)
        }
        (appended as StringBuilder).append(holder.currentChar)
        // previousChar seeds the running sum; each later character is built as an offset from the
        // one before it.
        holder.previousChar = holder.currentChar
        var table = encodedBytes
        if (table != null) {
            val decoded = ByteArray(table.size)
            for (i in table.indices) {
                decoded[i] = (table[i].toLong() xor XOR_MASK).toInt().toByte()
            }
            table = decoded
        }
        val useBytes = table != null
        // counter starts at 1 because one character is already appended, so the loop adds length -
        // 1 more, giving length characters in all.
        holder.counter = 1
        while (holder.counter < length) {
            if (useBytes) {
                // Each character is the previous char code plus ((masked value + addend),
                // truncated, XOR xorKey). For example, previous 65, a truncated sum of 3 and
                // xorKey 1 give 65 + 2 = 67.
                val value = (encodedBytes!![holder.position--].toLong() xor XOR_MASK).toInt().toByte()
                holder.currentChar =
                    (holder.previousChar.code + ((value + addend).toByte().toInt() xor xorKey.toInt())).toChar()
            } else {
                val value = (encodedShorts!![holder.position--].toLong() xor XOR_MASK).toInt().toShort()
                holder.currentChar =
                    (holder.previousChar.code + ((value + addend).toShort().toInt() xor xorKey.toInt())).toChar()
            }
            builder.append(holder.currentChar)
            holder.previousChar = holder.currentChar
            holder.counter++
        }
    }
    // This assignment runs on every path, including the empty one.
    result[0] = builder.toString()
}

/**
 * Builds a Latin-1 name of lengthSeed*3+1 bytes. The first byte is valueSeed*2+108, and each later
 * byte is the previous value minus the next NAME_BYTES entry, read forward from index 4 - seed*4.
 */
private fun decodeName(seed: Short, lengthSeed: Byte, valueSeed: Byte): String {
    val source: ByteArray? = NAME_BYTES
    var index = 3 - seed * 4
    var value = valueSeed * 2 + 108
    val length = lengthSeed * 3 + 1
    val out = ByteArray(length)
    var pos = 0
    // When there is no source, the first value becomes length minus the starting index instead.
    if (source == null) {
        value = -index + length
    }
    while (true) {
        val next = pos + 1
        out[pos] = value.toByte()
        // The exit check comes before the source is read, so source is read only length - 1 times.
        // With lengthSeed 0 the length is 1, so the single byte valueSeed*2+108 is returned
        // without touching source.
        if (next == length) {
            // Each byte maps to the char with the same low 8 bits.
            return String(out, Charsets.ISO_8859_1)
        }
        index++
        val b = source!![index]
        pos = next
        // value keeps the full Int difference; only the stored copy is cut to a byte at 242.
        value = -b + value
    }
}
