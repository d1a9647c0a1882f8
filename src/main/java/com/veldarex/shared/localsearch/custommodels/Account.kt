/*
 * Wraps a list of AccountInfo records, exposes a trimmed view with the default account first, and
 * lets the whole list travel through an Android Parcel. The accounts getter and toString both
 * build their literal strings at run time through decode, which fills a char buffer one position
 * at a time using two helper methods found by reflection. writeToParcel and
 * Creator.createFromParcel form a pair: one writes a count and then each record, and the other
 * reads that count and rebuilds that many records in the same order.
 */
package com.veldarex.shared.localsearch.custommodels

import android.graphics.Color
import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.view.View
import android.view.ViewConfiguration
import app.reflect.CharPermuter
import app.reflect.MethodLookup
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import java.lang.reflect.Method

/**
 * The default argument reads UserSession.accounts whenever an Account is built without an explicit
 * list.
 */
data class Account(private val _accounts: List<AccountInfo> = UserSession.accounts) : Parcelable {
    val accounts: List<AccountInfo>
        get() {
            val defaultFlag = decode(View.MeasureSpec.getSize(0), charArrayOf()).intern()
            // Throws if no account's isDefault equals the decoded flag, so the list must hold at
            // least one such account.
            val defaultAccount = _accounts.firstOrNull { it.isDefault == defaultFlag }!!
            // Filtering by accountNo also drops any other entry that shares the default's number.
            val otherAccounts = _accounts.filter { it.accountNo != defaultAccount.accountNo }

            // The result holds at most three entries: with one default and four others, you get
            // the default plus the first two others in list order.
            return listOf(defaultAccount) + otherAccounts.take(2)
        }


    class Creator : Parcelable.Creator<Account> {
        override fun newArray(size: Int): Array<Account?> = arrayOfNulls(size)

        /**
         * Reads the count first and then exactly that many AccountInfo records, matching the order
         * writeToParcel used.
         */
        override fun createFromParcel(parcel: Parcel) = Account(
            MutableList(parcel.readInt()) {
                kotlinx.parcelize.parcelableCreator<AccountInfo>().createFromParcel(parcel)
            }
        )

    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size must come before the records, because createFromParcel reads it to know how
        // many records follow.
        parcel.writeInt(_accounts.size)
        _accounts.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun toString(): String {
        val prefix = decode(PointF.length(0.0f, 0.0f).compareTo(0.0f), charArrayOf()).intern()
        val suffix = decode(ViewConfiguration.getFadingEdgeLength() shr 16, charArrayOf()).intern()
        // The output is the prefix, then the list's own toString, then the suffix.
        return StringBuilder(prefix).append(_accounts).append(suffix).toString()
    }

    companion object {
        private val decodeKey = -8489305841281223014L

        private val nameBytes = byteArrayOf()

        @JvmField
        val CREATOR: Parcelable.Creator<Account> = Creator()

        // Decodes an obfuscated string through reflectively resolved helper methods.
        private fun decode(length: Int, chars: CharArray): String {
            val state = CharPermuter()
            val out = CharPermuter.prepare(decodeKey xor 0xda446ec43d8e9a58uL.toLong(), chars, length)
            // Positions 0 to 3 are never rewritten; each later char is XORed with one of them,
            // chosen by index % 4.
            state.index = 4
            while (state.index < out.size) {
                // The offset counts from zero for the first output character.
                state.offset = state.index - 4
                val position = state.index
                val mixed = (out[state.index].code xor out[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                try {
                    var charMethod = MethodLookup.cached(-212998403)
                    if (charMethod == null) {
                        charMethod = MethodLookup.resolve(
                            SystemClock.elapsedRealtime().compareTo(0L) + 105,
                            -16777210 - Color.rgb(0, 0, 0),
                            (53785 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                            1294041955,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    // The resolved method is static, since it is invoked with a null receiver, and
                    // it maps three longs to the char for this position.
                    out[position] = (charMethod as Method).invoke(null, mixed, offset, decodeKey) as Char

                    // The loop body never increments state.index itself, so the loop ends only
                    // because this method moves state forward.
                    var advanceMethod = MethodLookup.cached(1863778244)
                    if (advanceMethod == null) {
                        advanceMethod = MethodLookup.resolve(
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 60,
                            View.resolveSize(0, 0) + 6,
                            ((android.os.Process.myTid() shr 22) + 43249).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    // Reflection wraps a thrown error in InvocationTargetException, so rethrowing
                    // its cause surfaces the helper's own exception.
                    throw e.cause ?: e
                }
            }
            // Drops the four mask characters and keeps only the decoded tail.
            return String(out, 4, out.size - 4)
        }

        // Builds a method name from the encoded name bytes.
        private fun methodName(seed: Short, count: Int, start: Int): String {
            val source = nameBytes
            var index = 4 - start * 3
            // With count 0, last is 0, so a one-byte result is returned before source is ever
            // read.
            val last = count * 2
            var value = seed * 3 + 67
            val bytes = ByteArray(last + 1)
            var position = -1
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value += source[index]
                index++
            }
        }
    }
}
