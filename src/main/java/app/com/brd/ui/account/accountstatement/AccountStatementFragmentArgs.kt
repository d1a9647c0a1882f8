/*
 * Holds two optional navigation arguments, an AccountInfo and a VoiceDownloadStatementModel, and
 * converts them to and from a Bundle and a SavedStateHandle. In each direction, a runtime
 * assignability check picks Parcelable or Serializable storage for each type. Entry keys, error
 * text and toString text are built at runtime by private string builders. decodeKeyed (top level)
 * and decodeTable (companion) each fill a char array in a loop and hand some steps to helper
 * methods that MethodLookup looks up by integer id and reflection. The top-level seed fields and
 * the companion fields are mutable shared state that these builders read, so writing them changes
 * every string built afterwards.
 */
package app.com.brd.ui.account.accountstatement

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import app.com.brd.ui.account.dashboard.voicerecong.model.VoiceDownloadStatementModel

import com.veldarex.shared.data.model.loginmodel.AccountInfo

import app.reflect.CharIntHolder
import app.reflect.IntPair
import reflect.MethodLookup

import java.io.Serializable
import java.lang.reflect.Method

import kotlin.jvm.JvmStatic

/**
 * These three seeds are each masked with the same 64-bit constant in the last step of decodeKeyed
 * and folded into every output char. They are vars, so any write alters every later call.
 */
private var seedLong: Long = 3687706672300337240L
private var seedInt: Int = -1873447299
private var seedChar: Char = '\u767d'

/**
 * decodeBytes reads this table. Each step after the first subtracts the next entry from the
 * running value.
 */
private val nameBytes: ByteArray = byteArrayOf()

// Builds the name of a reflected helper method from the byte table.
private fun decodeBytes(count: Int, start: Int, seed: Int): String {
    // The first byte is seed * 4 + 66, truncated to a byte. The buffer holds 1 - 3 * count bytes,
    // so count must be zero or negative, or ByteArray throws NegativeArraySizeException. Every
    // call in this file passes count 0. That gives a one-byte buffer with last equal to 0, so the
    // loop writes one byte and returns without reading the table.
    var value = seed * 4 + 66
    val bytes = nameBytes
    var position = 3 - start * 3
    val scaled = count * 3
    val buffer = ByteArray(1 - scaled)
    val last = 0 - scaled
    var index = 0
    if (bytes == null) {
        value = -position + last
    }
    while (true) {
        // The byte is stored before the end check, so the loop fills indices 0 through last
        // inclusive. That is exactly the buffer size, 1 - 3 * count.
        buffer[index] = value.toByte()
        position++
        val next = index + 1
        // The end test comes before the table read, so the last byte never uses up a table entry.
        // In total the loop reads -3 * count entries.
        if (index == last) {
            return String(buffer, Charsets.ISO_8859_1)
        }
        // position starts at 3 - 3 * start and is incremented before each read, so the first entry
        // read is at index 4 - 3 * start.
        val b = bytes[position]
        index = next
        value = -b + value
    }
}

// Decodes an obfuscated string, stores it in results[0] and returns it.
private fun decodeKeyed(
    key: CharArray,
    data: CharArray,
    seed: Char,
    shift: Int,
    table: CharArray,
    results: Array<Any?>,
): String {
    // Each call gets a fresh holder. It carries the loop index and a char value that the reflected
    // helpers read and set.
    val holder = CharIntHolder()
    val keyLength = key.size
    // The key and table are copied, so the xor, the shift and the writes made on each pass never
    // touch the caller's arrays.
    val keyCopy = CharArray(keyLength)
    val tableLength = table.size
    val tableCopy = CharArray(tableLength)
    System.arraycopy(key, 0, keyCopy, 0, keyLength)
    System.arraycopy(table, 0, tableCopy, 0, tableLength)
    // Only key[0] and table[2] are adjusted here. The key needs at least one entry and the table
    // at least three, or these lines throw ArrayIndexOutOfBoundsException.
    keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
    tableCopy[2] = (tableCopy[2].code + shift).toChar()
    val dataLength = data.size
    val out = CharArray(dataLength)
    holder.index = 0
    while (holder.index < dataLength) {
        // The cache is tried first under the id. Only on a miss does resolve build the Method from
        // its arguments. The helper receives the holder and returns an index into tableCopy.
        val keyIndex = try {
            var method = MethodLookup.cached(-616750766)
            if (method == null) {
                method = MethodLookup.resolve(362, 6, 48927.toChar(), 1699824844, false, decodeBytes(0, 0, 14),
                    arrayOf<Class<*>?>(Any::class.java))
            }
            (method as Method).invoke(null, holder) as Int
        } catch (e: Throwable) {
            // Reflective calls wrap a helper's exception in an InvocationTargetException.
            // Rethrowing the cause surfaces the helper's own throwable. When there is no cause,
            // the reflective error itself is rethrown.
            throw e.cause ?: e
        }
        // This helper also receives only the holder. Its result indexes both keyCopy and tableCopy
        // below, so it must fall inside both arrays.
        val nextIndex = try {
            var method = MethodLookup.cached(-2127209001)
            if (method == null) {
                method = MethodLookup.resolve(60, 6, 43249.toChar(), 1062811721, false, "",
                    arrayOf<Class<*>?>(Any::class.java))
            }
            (method as Method).invoke(null, holder) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The key is read cyclically at index % 4. For data of four or more chars, the key needs
        // at least four entries.
        val mixed = keyCopy[holder.index % 4].code * 32718
        val current = tableCopy[keyIndex]
        // This helper's return value is discarded. holder.value, read a few lines below, is the
        // only way back from this step.
        try {
            var method = MethodLookup.cached(1900689338)
            if (method == null) {
                method = MethodLookup.resolve(374, 6, 58976.toChar(), -819572188, false, decodeBytes(0, 0, 0),
                    arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
            }
            (method as Method).invoke(null, holder, mixed, current.code)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // nextCurrent reads tableCopy[keyIndex] again after the helper call. Nothing in this
        // method writes the table between the two reads.
        val nextMixed = keyCopy[nextIndex].code * 32718
        val nextCurrent = tableCopy[keyIndex]
        val swapped = try {
            var method = MethodLookup.cached(622277679)
            if (method == null) {
                method = MethodLookup.resolve(448, 6, 59491.toChar(), -1686416975, false, decodeBytes(0, 0, 1),
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
            }
            (method as Method).invoke(null, nextMixed, nextCurrent.code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The table and key updates happen before the output char is built, and the output char
        // reads keyCopy[nextIndex]. Swapping these lines would xor with the old key char.
        tableCopy[nextIndex] = swapped
        keyCopy[nextIndex] = holder.value
        // Output char = data char ^ updated key char ^ the three masked seeds. The int and char
        // seed terms are truncated to Int and then to Char before being widened again. The final
        // toInt().toChar() keeps only the low 16 bits.
        out[holder.index] = (data[holder.index].code.toLong()
            xor keyCopy[nextIndex].code.toLong()
            xor (seedLong xor 0x44faa26c9055767dL)
            xor (seedInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
            xor (seedChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
        holder.index++
    }
    val result = String(out)
    // The string is also stored in results[0]. Callers here pass a fresh one-element array and use
    // only the return value.
    results[0] = result
    return result
}

/**
 * Both properties are nullable and default to null, so the no-argument constructor is valid. The
 * data class supplies equals, hashCode and copy over both fields.
 */
data class AccountStatementFragmentArgs(
    val account: AccountInfo? = null,

    val voiceCommandStatementDownload: VoiceDownloadStatementModel? = null
) : NavArgs {
    /**
     * The key is rebuilt on every call. intern returns the canonical instance, so equal keys share
     * one String object.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // isAssignableFrom tests the declared class, not the held value. A null account is still
        // written, as a null entry under the key. Parcelable is checked first, so a type that is
        // both is stored as Parcelable. A type that is neither writes nothing.
        if (Parcelable::class.java.isAssignableFrom(AccountInfo::class.java)) {
            result.putParcelable(
                decodeKeyed(
                    charArrayOf(), 
                    charArrayOf(), 
                    0.toChar(), 
                    -1155071044, 
                    charArrayOf(), 
                    arrayOfNulls<Any>(1), 
                ).intern(), 
                this.account as Parcelable?
            )
        } else if (Serializable::class.java.isAssignableFrom(AccountInfo::class.java)) {
            result.putSerializable(
                decodeKeyed(
                    charArrayOf(), 
                    charArrayOf(), 
                    0.toChar(), 
                    -1155071044, 
                    charArrayOf(), 
                    arrayOfNulls<Any>(1), 
                ).intern(), 
                this.account as Serializable?
            )
        }
        // The voice command model goes through the same checks. Its key comes from decodeKeyed
        // with a different seed and shift.
        if (Parcelable::class.java.isAssignableFrom(VoiceDownloadStatementModel::class.java)) {
            result.putParcelable(
                decodeKeyed(
                    charArrayOf(), 
                    charArrayOf(), 
                    2751.toChar(), 
                    -830165084, 
                    charArrayOf(), 
                    arrayOfNulls<Any>(1), 
                ).intern(), 
                this.voiceCommandStatementDownload as Parcelable?
            )
        } else if (Serializable::class.java.isAssignableFrom(VoiceDownloadStatementModel::class.java)) {
            result.putSerializable(
                decodeKeyed(
                    charArrayOf(), 
                    charArrayOf(), 
                    2751.toChar(), 
                    -830165084, 
                    charArrayOf(), 
                    arrayOfNulls<Any>(1), 
                ).intern(), 
                this.voiceCommandStatementDownload as Serializable?
            )
        }
        return result
    }

    /**
     * This follows toBundle step for step, but into a SavedStateHandle. Here set with a null value
     * also records the key with a null entry.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AccountInfo::class.java)) {
            result.set(
                decodeKeyed(
                    charArrayOf(), 
                    charArrayOf(), 
                    0.toChar(), 
                    -1155071044, 
                    charArrayOf(), 
                    arrayOfNulls<Any>(1), 
                ).intern(), 
                this.account as Parcelable?
            )
        } else if (Serializable::class.java.isAssignableFrom(AccountInfo::class.java)) {
            result.set(
                decodeKeyed(
                    charArrayOf(), 
                    charArrayOf(), 
                    0.toChar(), 
                    -1155071044, 
                    charArrayOf(), 
                    arrayOfNulls<Any>(1), 
                ).intern(), 
                this.account as Serializable?
            )
        }
        if (Parcelable::class.java.isAssignableFrom(VoiceDownloadStatementModel::class.java)) {
            result.set(
                decodeKeyed(
                    charArrayOf(), 
                    charArrayOf(), 
                    2751.toChar(), 
                    -830165084, 
                    charArrayOf(), 
                    arrayOfNulls<Any>(1), 
                ).intern(), 
                this.voiceCommandStatementDownload as Parcelable?
            )
        } else if (Serializable::class.java.isAssignableFrom(VoiceDownloadStatementModel::class.java)) {
            result.set(
                decodeKeyed(
                    charArrayOf(), 
                    charArrayOf(), 
                    2751.toChar(), 
                    -830165084, 
                    charArrayOf(), 
                    arrayOfNulls<Any>(1), 
                ).intern(), 
                this.voiceCommandStatementDownload as Serializable?
            )
        }
        return result
    }

    /**
     * The result is prefix, account, separator, voice model, suffix. StringBuilder.append(Any?)
     * writes "null" for a missing argument.
     */
    override fun toString(): String {
        val account = this.account
        val voiceCommandStatementDownload = this.voiceCommandStatementDownload
        val prefix = decodeKeyed(
            charArrayOf(), 
            charArrayOf(), 
            0.toChar(), 
            334801312, 
            charArrayOf(), 
            arrayOfNulls<Any>(1), 
        ).intern()
        val builder = StringBuilder(prefix).append(account)
        val builder1 = builder.append(decodeKeyed(
            charArrayOf(), 
            charArrayOf(), 
            18095.toChar(), 
            0, 
            charArrayOf(), 
            arrayOfNulls<Any>(1), 
        ).intern()).append(voiceCommandStatementDownload)
        // The data array passed here has one element, and decodeKeyed returns as many chars as
        // data holds, so the suffix is one char long.
        return builder1.append(decodeKeyed(
            charArrayOf(), 
            charArrayOf('\uca56'), 
            16892.toChar(), 
            1314431417, 
            charArrayOf(), 
            arrayOfNulls<Any>(1), 
        ).intern()).toString()
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountStatementFragmentArgs {
            var account: AccountInfo? = null
            var voiceCommandStatementDownload: VoiceDownloadStatementModel? = null
            // This class loader lets Parcelable values be unmarshalled from this module's classes
            // when bundle.get runs.
            bundle.classLoader = AccountStatementFragmentArgs::class.java.classLoader
            if (bundle.containsKey(decodeTable(
                    byteArrayOf(), 
                    null, 
                    127, 
                    null, 
                    arrayOfNulls<Any>(1), 
                ).intern())) {
                // Before reading, this checks that the type is Parcelable or Serializable. If not,
                // it throws UnsupportedOperationException with the class name followed by a built
                // message.
                if (!Parcelable::class.java.isAssignableFrom(AccountInfo::class.java) && !Serializable::class.java.isAssignableFrom(
                        AccountInfo::class.java)) {
                    throw UnsupportedOperationException(AccountInfo::class.java.name + decodeTable(
                            byteArrayOf(), 
                            null, 
                            127, 
                            null, 
                            arrayOfNulls<Any>(1), 
                        ).intern())
                }
                // Bundle.get is untyped. The cast to AccountInfo? throws ClassCastException if the
                // stored value has another type.
                account = bundle.get(decodeTable(
                    byteArrayOf(), 
                    null, 
                    127, 
                    null, 
                    arrayOfNulls<Any>(1), 
                ).intern()) as AccountInfo?
            }
            if (bundle.containsKey(decodeTable(
                    byteArrayOf(), 
                    null, 
                    127, 
                    null, 
                    arrayOfNulls<Any>(1), 
                ).intern())) {
                if (!Parcelable::class.java.isAssignableFrom(VoiceDownloadStatementModel::class.java) && 
                    !Serializable::class.java.isAssignableFrom(VoiceDownloadStatementModel::class.java)) {
                    throw UnsupportedOperationException(VoiceDownloadStatementModel::class.java.name + 
                        decodeTable(
                            byteArrayOf(), 
                            null, 
                            127, 
                            null, 
                            arrayOfNulls<Any>(1), 
                        ).intern())
                }
                // The cast here works the same way as for account: a value of any other type under
                // this key throws ClassCastException.
                voiceCommandStatementDownload = bundle.get(decodeTable(
                    byteArrayOf(), 
                    null, 
                    127, 
                    null, 
                    arrayOfNulls<Any>(1), 
                ).intern()) as VoiceDownloadStatementModel?
            }
            // Fields that were not found stay null, so an empty bundle gives an instance equal to
            // the default constructor.
            return AccountStatementFragmentArgs(account, voiceCommandStatementDownload)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AccountStatementFragmentArgs {
            var account: AccountInfo? = null
            var voiceCommandStatementDownload: VoiceDownloadStatementModel? = null
            if (savedStateHandle.contains(decodeTable(
                    byteArrayOf(), 
                    null, 
                    127, 
                    null, 
                    arrayOfNulls<Any>(1), 
                ).intern())) {
                if (!Parcelable::class.java.isAssignableFrom(AccountInfo::class.java) && !Serializable::class.java.isAssignableFrom(
                        AccountInfo::class.java)) {
                    throw UnsupportedOperationException(AccountInfo::class.java.name + decodeTable(
                            byteArrayOf(), 
                            null, 
                            127, 
                            null, 
                            arrayOfNulls<Any>(1), 
                        ).intern())
                }
                account = savedStateHandle.get(decodeTable(
                    byteArrayOf(), 
                    null, 
                    127, 
                    null, 
                    arrayOfNulls<Any>(1), 
                ).intern())
            }
            if (savedStateHandle.contains(decodeTable(
                    byteArrayOf(), 
                    null, 
                    127, 
                    null, 
                    arrayOfNulls<Any>(1), 
                ).intern())) {
                if (!Parcelable::class.java.isAssignableFrom(VoiceDownloadStatementModel::class.java) && 
                    !Serializable::class.java.isAssignableFrom(VoiceDownloadStatementModel::class.java)) {
                    throw UnsupportedOperationException(VoiceDownloadStatementModel::class.java.name + 
                        decodeTable(
                            byteArrayOf(), 
                            null, 
                            127, 
                            null, 
                            arrayOfNulls<Any>(1), 
                        ).intern())
                }
                voiceCommandStatementDownload = savedStateHandle.get(decodeTable(
                    byteArrayOf(), 
                    null, 
                    127, 
                    null, 
                    arrayOfNulls<Any>(1), 
                ).intern())
            }
            // As in fromBundle, keys that are not present leave the matching property null.
            return AccountStatementFragmentArgs(account, voiceCommandStatementDownload)
        }

        // Decodes an obfuscated string from a character table, stores it in results[0] and returns it.
        private fun decodeTable(
            indices: ByteArray?,
            codes: IntArray?,
            offset: Int,
            skips: CharArray?,
            results: Array<Any?>,
        ): String {
            // The holder keeps the output length in count and the write cursor in position. The
            // reflected helper moves position forward in two of the three branches.
            val holder: IntPair = IntPair()
            // When keyChars is non-null, each char goes through a reflected helper into a new
            // array, and the field itself stays unmapped. This mapping is therefore redone on
            // every call.
            var keys: CharArray? = keyChars
            if (keys != null) {
                val length = keys.size
                val mapped = CharArray(length)
                for (i in 0 until length) {
                    val c = keys[i]
                    val mappedChar = try {
                        var method = MethodLookup.cached(884647761)
                        if (method == null) {
                            method = MethodLookup.resolve(48, 6, 0.toChar(), -1965636913, false, "",
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[i] = mappedChar
                }
                keys = mapped
            }
            // The shift comes from a helper applied to keyOffset. It is subtracted from every key
            // char picked below.
            val shift = try {
                var method = MethodLookup.cached(-527748713)
                if (method == null) {
                    method = MethodLookup.resolve(535, 3, 0.toChar(), 1592218633, false, decodeBytesAlt(0, -1, 0),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                }
                (method as Method).invoke(null, keyOffset) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The branch follows the companion flags: indices first, then skips, else codes. As
            // initialized, useIndices is true, so the indices branch runs. The chosen branch's
            // array must be non-null, or !! throws NullPointerException.
            if (useIndices) {
                holder.count = indices!!.size
                val first = CharArray(holder.count)
                holder.position = 0
                while (holder.position < holder.count) {
                    // Input is read from the end, so output position 0 takes indices[count - 1].
                    // Bytes are signed and offset is added: with offset 127, an entry of -127
                    // selects keys[0].
                    first[holder.position] = (keys!![indices[(holder.count - 1) - holder.position] + offset].code - shift).toChar()
                    // The resolved helper advances holder.position.
                    try {
                        var method = MethodLookup.cached(-986271398)
                        if (method == null) {
                            method = MethodLookup.resolve(296, 6, 0.toChar(), 2069550276, false, decodeBytesAlt(0, -1, 1),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val result = String(first)
                results[0] = result
                return result
            } else if (useChars) {
                // In this branch the index is the skip char's code minus offset, the reverse sign
                // from the indices branch. The same reflected helper moves the cursor forward.
                holder.count = skips!!.size
                val first = CharArray(holder.count)
                holder.position = 0
                while (holder.position < holder.count) {
                    first[holder.position] = (keys!![skips[(holder.count - 1) - holder.position].code - offset].code - shift).toChar()
                    try {
                        var method = MethodLookup.cached(-986271398)
                        if (method == null) {
                            method = MethodLookup.resolve(296, 6, 0.toChar(), 2069550276, false, decodeBytesAlt(0, -1, 1),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val result = String(first)
                results[0] = result
                return result
            } else {
                // Only this branch moves position forward inline, one step at a time, with no
                // reflective call.
                holder.count = codes!!.size
                val first2 = CharArray(holder.count)
                holder.position = 0
                while (holder.position < holder.count) {
                    // The entry is read from the end, minus offset, as in the skips branch. It
                    // must give an index inside keys after subtraction.
                    first2[holder.position] = (keys!![codes[(holder.count - 1) - holder.position] - offset].code - shift).toChar()
                    holder.position = holder.position + 1
                }
                val result = String(first2)
                results[0] = result
                return result
            }
        }

        private val emptyBytes: ByteArray = byteArrayOf()
        private const val bytesBase: Int = 190

        // Builds the name of a reflected helper method from the byte table.
        private fun decodeBytesAlt(count: Short, start: Int, seed: Short): String {
            // The first byte is seed * 4 + 112. The buffer has 1 + 3 * count bytes. The first
            // table read happens at index start + 5, because j is incremented before each read.
            var key = (seed * 4) + 112
            val bytesLen = 1 + (count * 3)
            val bytes = emptyBytes
            var j = start + 4
            val buf = ByteArray(bytesLen)
            var idx = 0
            // bytes is a non-null val, so this branch's result depends only on the declared type.
            if (bytes == null) {
                key = -key + bytesLen
            }
            while (true) {
                val next = idx + 1
                buf[idx] = key.toByte()
                j++
                if (next == bytesLen) {
                    return String(buf, Charsets.ISO_8859_1)
                }
                key = -bytes[j] + key
                idx = next
            }
        }

        /**
         * keyChars, keyOffset and the two flags are shared, mutable inputs to decodeTable.
         * Changing any of them changes every key that fromBundle and fromSavedStateHandle look up.
         */
        private var keyChars: CharArray? = charArrayOf()
        private var keyOffset = 2083946017
        /**
         * useChars matters only when useIndices is false, since the indices branch is tested
         * first.
         */
        private var useChars = true
        private var useIndices = true
    }
}
