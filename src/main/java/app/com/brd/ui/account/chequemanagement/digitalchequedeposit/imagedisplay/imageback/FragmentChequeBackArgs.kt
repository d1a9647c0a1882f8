/*
 * Carries one ChequeSession between navigation destinations and turns it into, or rebuilds it
 * from, a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle store the session under a
 * key built by decodeString, while fromBundle and fromSavedStateHandle test and read a key built
 * by decodeChars. Both decoders build each key and message at run time, one character at a time,
 * through static methods resolved by MethodLookup and called by reflection. Whether the session is
 * stored as Parcelable or Serializable depends only on which interface ChequeSession implements.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.imagedisplay.imageback

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import app.com.brd.ui.account.chequemanagement.digitalchequedeposit.session.ChequeSession

import app.reflect.IntHolder
import app.reflect.IntTriple
import reflect.MethodLookup

import java.io.Serializable
import java.lang.reflect.Method

import kotlin.jvm.JvmStatic

/**
 * As a data class, equals, hashCode and copy depend on chequeSession alone.
 */
data class FragmentChequeBackArgs(
    val chequeSession: ChequeSession
) : NavArgs {
    @Suppress("deprecation")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is made on the ChequeSession class, not the instance, so every call takes the
        // same branch; Parcelable is tried first, so a type implementing both interfaces is stored
        // as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ChequeSession::class.java)) {
            result.putParcelable(decodeString(0, '\u0000', 13), this.chequeSession as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChequeSession::class.java)) {
            result.putSerializable(decodeString(0, '\u0000', 13), this.chequeSession as java.io.Serializable)
        } else {
            // Reached only when ChequeSession implements neither interface; the message is the
            // class name followed by a decoded suffix.
            throw UnsupportedOperationException(ChequeSession::class.java.name + decodeString(13, '\u0000', 62))
        }
        return result
    }

    @Suppress("deprecation")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Mirrors toBundle step for step, so a change to the key or the type choice there must be
        // matched here.
        if (Parcelable::class.java.isAssignableFrom(ChequeSession::class.java)) {
            result[decodeString(0, '\u0000', 13)] = this.chequeSession as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(ChequeSession::class.java)) {
            result[decodeString(0, '\u0000', 13)] = this.chequeSession as java.io.Serializable
        } else {
            throw UnsupportedOperationException(ChequeSession::class.java.name + decodeString(13, '\u0000', 62))
        }
        return result
    }

    /**
     * Decodes its prefix and one-character suffix again on every call, around the session's own
     * toString.
     */
    override fun toString(): String =
        decodeString(75, '\u4b29', 37) + chequeSession + decodeString(112, '\u0000', 1)

    companion object {
        // Encoded string data and keys used by the runtime string decoders below.
        private val encodedChars = charArrayOf()
        // Passed with each character's position and the caller's key into the four-argument step
        // of decodeString.
        private const val STRING_KEY = 9192929181548934763L
        // Read by methodName as the amounts added between successive name bytes.
        private val nameBytes = byteArrayOf()
        // Passed with every character code into the per-character step of decodeChars.
        private const val CHAR_KEY = -1215772644
        // Read by lookupName for its byte deltas; element 3 also sets the arguments that
        // advanceTriple and decodeChars pass to lookupName.
        private val lookupNameBytes = byteArrayOf()

        @JvmStatic
        @Suppress("deprecation")
        fun fromBundle(bundle: Bundle): FragmentChequeBackArgs {
            // Set before any read so that getting the stored value can resolve ChequeSession's
            // class through this class's loader.
            bundle.classLoader = FragmentChequeBackArgs::class.java.classLoader
            // A missing key and a key mapped to null both end in IllegalArgumentException, each
            // with its own decoded message.
            if (bundle.containsKey(decodeChars(160, charArrayOf(), 13, 6, true))) {
                if (!Parcelable::class.java.isAssignableFrom(ChequeSession::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ChequeSession::class.java)
                ) {
                    throw UnsupportedOperationException(ChequeSession::class.java.name + decodeChars(147, charArrayOf(), 62, 8, false))
                }
                // Bundle.get returns the raw stored object; casting to a nullable type lets a
                // stored null through to the check below.
                val chequeSession: ChequeSession? = bundle.get(decodeChars(160, charArrayOf(), 13, 6, true)) as ChequeSession?
                if (chequeSession != null) {
                    return FragmentChequeBackArgs(chequeSession)
                } else {
                    throw IllegalArgumentException(decodeChars(147, charArrayOf(), 75, 2, true))
                }
            } else {
                throw IllegalArgumentException(decodeChars(150, charArrayOf(), 86, 71, false))
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FragmentChequeBackArgs {
            // Same checks as fromBundle, but no class loader is set and the typed SavedStateHandle
            // get performs the cast.
            if (savedStateHandle.contains(decodeChars(160, charArrayOf(), 13, 6, true))) {
                if (!Parcelable::class.java.isAssignableFrom(ChequeSession::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ChequeSession::class.java)
                ) {
                    throw UnsupportedOperationException(ChequeSession::class.java.name + decodeChars(147, charArrayOf(), 62, 8, false))
                }
                val chequeSession: ChequeSession? = savedStateHandle[decodeChars(160, charArrayOf(), 13, 6, true)]
                if (chequeSession != null) {
                    return FragmentChequeBackArgs(chequeSession)
                } else {
                    throw IllegalArgumentException(decodeChars(148, charArrayOf(), 74, 63, false))
                }
            } else {
                throw IllegalArgumentException(decodeChars(150, charArrayOf(), 86, 71, false))
            }
        }

        // Runs a reflective step and rethrows the underlying cause of any failure.
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps a thrown exception in InvocationTargetException, so
                // rethrowing the cause surfaces the real failure; a Throwable without a cause is
                // rethrown as is.
                throw e.cause ?: e
            }

        // Masking with 0xFF maps each byte into 0..255, so byte -1 becomes char 255 instead of a
        // sign-extended value.
        private fun asciiString(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })

        private fun advanceHolder(holder: IntHolder) {
            unwrapping {
                // Resolved by numeric id through MethodLookup.lookup, falling back to
                // MethodLookup.load only when lookup returns null; the same holder goes in as both
                // arguments.
                val method = MethodLookup.lookup(-1087935850)
                    ?: MethodLookup.load(
                        414, 10, '\u0000', 21696264, false, methodName(0, -1, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                (method as Method).invoke(null, holder, holder)
            }
        }

        private fun decodeString(offset: Int, key: Char, length: Int): String {
            val holder = IntHolder()
            val values = LongArray(length)
            holder.index = 0
            // The loop never increments holder.index itself; it ends only once advanceHolder has
            // moved index up to length.
            while (holder.index < length) {
                val position = holder.index
                val encoded = encodedChars[offset + position]
                // First step turns the character code alone into a Long.
                val mixed = unwrapping {
                    val method = MethodLookup.lookup(-723015336)
                        ?: MethodLookup.load(
                            112, 6, '\u0000', 1787546822, false, methodName(2, -1, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    (method as Method).invoke(null, encoded.code) as Long
                }
                // Second step mixes that Long with the position, STRING_KEY and the caller's key,
                // so one encoded character can yield different output at different positions or
                // keys.
                values[position] = unwrapping {
                    val method = MethodLookup.lookup(-1106379734)
                        ?: MethodLookup.load(
                            535, 3, '\u0000', 6396340, false, methodName(1, -1, 0),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!
                            )
                        )
                    (method as Method).invoke(null, mixed, position.toLong(), STRING_KEY, key.code) as Long
                }
                advanceHolder(holder)
            }
            val chars = CharArray(length)
            holder.index = 0
            while (holder.index < length) {
                // toInt().toChar() keeps only the low 16 bits of each Long.
                chars[holder.index] = values[holder.index].toInt().toChar()
                advanceHolder(holder)
            }
            // intern returns the pooled instance, so repeated decodes of the same text share one
            // String.
            return String(chars).intern()
        }

        private fun methodName(seed: Int, offset: Byte, size: Short): String {
            // Every call here passes size 0, giving length 1, so the loop writes the first byte
            // and returns before reading nameBytes.
            val length = 1 - size * 2
            // index is bumped before each read, so offset -1 would make the first read
            // nameBytes[4].
            var index = offset + 4
            var value = 109 - seed * 2
            val bytes = ByteArray(length)
            var position = 0
            while (true) {
                val next = position + 1
                index++
                bytes[position] = value.toByte()
                if (next == length) {
                    return asciiString(bytes)
                }
                value += nameBytes[index]
                position = next
            }
        }

        // Works like advanceHolder but on an IntTriple, and its fallback load derives the
        // lookupName arguments from lookupNameBytes[3].
        private fun advanceTriple(holder: IntTriple) {
            unwrapping {
                val method = MethodLookup.lookup(-490233314) ?: run {
                    val b = lookupNameBytes[3]
                    val negated = (-b).toByte()
                    MethodLookup.load(
                        508, 3, '\u57a9', 1554761600, false,
                        lookupName((b - 1).toByte().toShort(), negated.toInt(), (negated + 1).toByte().toShort()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, holder, holder)
            }
        }

        // Each character starts as base plus the matching data code and is then replaced by the
        // reflective result for that code and CHAR_KEY; the array is then optionally rotated and
        // reversed, in that order.
        private fun decodeChars(base: Int, data: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
            val holder = IntTriple()
            var chars = CharArray(length)
            holder.index = 0
            while (holder.index < length) {
                holder.current = data[holder.index].code
                chars[holder.index] = (base + holder.current).toChar()
                val position = holder.index
                val encoded = chars[position]
                chars[position] = unwrapping {
                    val method = MethodLookup.lookup(590080652) ?: run {
                        val b = lookupNameBytes[3]
                        MethodLookup.load(
                            448, 6, '\ue863', -1656254702, false,
                            lookupName((b - 1).toByte().toShort(), (-b).toByte().toInt(), b.toShort()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, encoded.code, CHAR_KEY) as Char
                }
                // As in decodeString, the loop advances only through advanceTriple.
                advanceTriple(holder)
            }
            // Rotate the decoded characters left by the given amount.
            if (rotation > 0) {
                holder.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                // Example: length 5 and rotation 2 turn "abcde" into "cdeab"; copy[0..1] lands at
                // chars[3..4] and copy[2..4] at chars[0..2]. A rotation above length makes
                // arraycopy throw.
                System.arraycopy(copy, 0, chars, length - holder.rotation, holder.rotation)
                System.arraycopy(copy, holder.rotation, chars, 0, length - holder.rotation)
            }
            // Reversal follows rotation, so "abcde" with rotation 2 ends as "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    reversed[holder.index] = chars[length - holder.index - 1]
                    advanceTriple(holder)
                }
                chars = reversed
            }
            return String(chars).intern()
        }

        // The name has 1 - 3*seed bytes, so seed must be zero or negative; seed -2 gives seven
        // bytes at positions 0..6. The first byte is start + 98, and each later byte subtracts the
        // next lookupNameBytes entry, read from offset + 5 upward.
        private fun lookupName(seed: Short, offset: Int, start: Short): String {
            val scaled = seed * 3
            var index = offset + 4
            var value = start + 98
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    return asciiString(bytes)
                }
                index++
                val b = lookupNameBytes[index]
                position++
                value = -b + value
            }
        }
    }
}
