/*
 * Handles the callbacks of the SIM info extractor and turns a successful result into a filtered
 * list of contacts for a subclass. When the process completes, the token is decrypted with the key
 * given to the constructor, parsed from JSON into ContactInfo entries and filtered, and the result
 * goes to onContactsFound; the error callback goes to onFailed instead. Log messages are assembled
 * at run time by the companion's decode helper, which calls methods that MethodLookup resolves by
 * reflection. Subclasses supply only the two abstract methods.
 */
package app.com.brd.siminfo

import com.example.siminfoextractorsdk.DeviceInfo
import com.example.siminfoextractorsdk.SimInfoError
import com.example.siminfoextractorsdk.SimInfoExtractor
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents
import java.lang.reflect.Method
import reflect.MethodLookup
import app.reflect.ParsedFields
import timber.log.Timber

/**
 * The constructor key is passed to onResponseReceived in the deviceId position, so it is the
 * second argument to SimInfoExtractor.decrypt.
 */
abstract class NumberCallback(private val secretKey: String) : SimInfoExtractor.AllSimInfoCallback  {
    /**
     * Logs the token and elapsed time, then the status, before the token is decrypted; the status
     * reaches onContactsFound unchanged.
     */
    override fun onOTPlessProcessCompleted(token: String, elapsedTime: Double, status: Boolean) {
        Timber.e(decode(charArrayOf(), 26, 38).intern() + token + decode(charArrayOf(), 3, 110).intern() + elapsedTime)
        Timber.e(decode(charArrayOf(), 17, 36).intern() + status)
        onResponseReceived(token, secretKey, status)
    }

    /**
     * Passes the version straight to the interface's default handling and adds no behaviour of its
     * own.
     */
    override fun onGetSdkVersionCompleted(sdkMajorVersion: Int?, sdkMinorVersion: String?) {
        super.onGetSdkVersionCompleted(sdkMajorVersion, sdkMinorVersion)
    }

    override fun onSecurityProcessCompleted(token: String, deviceId: String) {
        super.onSecurityProcessCompleted(token, deviceId)
    }

    /**
     * Only the message and code are logged; onFailed takes no arguments, so subclasses learn that
     * a failure happened but not why, and elapsedTime is ignored.
     */
    override fun onSimInfoProcessError(error: SimInfoError, elapsedTime: Double) {
        Timber.e(decode(charArrayOf(), 12, 46).intern() + error.errorMessage + decode(charArrayOf(), 3, 110).intern() + error.errorCode)
        onFailed()
    }

    override fun onOnboardingProcessCompleted(
        status: String,
        elapsedTime: Double,
        token: String
    ) {
        // Intentionally empty.
    }

    override fun onAllSimSignalStrengthInfoCompleted(
        allSimSignalStrengthInfoList: List<DeviceInfo>?
    ) {
        super.onAllSimSignalStrengthInfoCompleted(allSimSignalStrengthInfoList)
    }

    /**
     * Nothing here catches exceptions, so a failure in decrypt or in JSON parsing propagates to
     * whoever invoked the callback, and neither onContactsFound nor onFailed runs.
     */
    private fun onResponseReceived(token: String, deviceId: String, status: Boolean) {
        AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.SmartAccount.numberExtractorResponse)
        val decryptedData = SimInfoExtractor.decrypt(token, deviceId)
        Timber.i(decode(charArrayOf(), 7, 59).intern() + decryptedData)

        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // ContactInfo objects rather than untyped maps.
        val contactsType = object : TypeToken<List<ContactInfo>>() {}.type
        val contacts: List<ContactInfo> = Gson().fromJson(decryptedData, contactsType)

        // The order of the list is kept. For example, entries with numbers "123", "  " and "456",
        // where the third is not active, leave only the first.
        val contactInfoList = contacts
            .filterNot { it.number.isBlank() }
            .filter {
                it.isActive()
            }


        onContactsFound(
            status,
            contactInfoList
        )
    }

    /**
     * Called only from onSimInfoProcessError.
     */
    abstract fun onFailed()

    /**
     * Receives the status from the completion callback together with the contacts that survived
     * filtering, which may be an empty list.
     */
    abstract fun onContactsFound(status: Boolean, contacts: List<ContactInfo>)

    companion object {
        private val nameBytes = byteArrayOf()
        private val cipherTable = charArrayOf()
        // Passed through translateChar before use; its char code becomes the row width of the
        // lookup table in decode.
        private val cipherWidth = '\u0cf3'

        // Decodes a hidden string: translates the table, reverses the pair cipher, then XORs each char.
        private fun decode(chars: CharArray, length: Int, key: Byte): String {
            // The same state object is passed to the reflectively invoked methods. The row and
            // column fields read below are not assigned anywhere else in this method.
            val state = ParsedFields()
            val table = CharArray(cipherTable.size)
            for (index in cipherTable.indices) {
                table[index] = translateChar(cipherTable[index])
            }
            // Table cells are addressed as row * width + column, so width fixes how a flat index
            // splits into a row and a column.
            val width = translateChar(cipherWidth).code

            val result = CharArray(length)
            var pairedLength = length
            // With an odd length, the last char has no partner, so it only has the key subtracted.
            // For example, length 5 leaves index 4 unpaired and the pairs at 0–1 and 2–3.
            if (length % 2 != 0) {
                pairedLength = length - 1
                result[pairedLength] = chars[pairedLength] - key.toInt()
            }
            if (pairedLength > 1) {
                state.index = 0
                while (state.index < pairedLength) {
                    state.first = chars[state.index]
                    state.second = chars[state.index + 1].code
                    // A pair of identical chars skips the table and only has the key subtracted
                    // from each.
                    if (state.first.code == state.second) {
                        result[state.index] = state.first - key.toInt()
                        result[state.index + 1] = state.second.toChar() - key.toInt()
                    } else {
                        val column = try {
                            val method = MethodLookup.find(-171403031)
                                ?: MethodLookup.resolve(
                                    112, 6, 0.toChar(), 1269103991, false, decodeName(0, 0, 0),
                                    arrayOf<Class<*>?>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java
                                    )
                                )
                            (method as Method).invoke(
                                null, state, state, width, state, state, width, state, state, width, state, state,
                                width, state
                            ) as Int
                        } catch (e: Throwable) {
                            // Reflection wraps thrown exceptions, so the cause is rethrown when
                            // present to keep the original error type.
                            throw e.cause ?: e
                        }
                        // Same-column case: the first index comes from the resolved method, and
                        // the second is computed directly. For example, with width 5, row 2 and
                        // column 3 give index 13.
                        if (column == state.secondColumn) {
                            val firstIndex = try {
                                val method = MethodLookup.find(-269196218)
                                    ?: MethodLookup.resolve(
                                        302, 6, 17106.toChar(), 1368916440, false, decodeName(0, 0, 3),
                                        arrayOf<Class<*>?>(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                            Int::class.javaPrimitiveType, Any::class.java
                                        )
                                    )
                                (method as Method).invoke(
                                    null, state, state, width, width, state, state, width, width, state, width, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Both columns move one place left and wrap around. Adding width first
                            // keeps the value non-negative: column 0 with width 5 gives (0 + 4) %
                            // 5 = 4.
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            result[state.index] = table[state.firstRow * width + state.firstColumn]
                            result[state.index + 1] = table[state.secondRow * width + state.secondColumn]
                        } else {
                            // Otherwise the two chars swap columns and keep their rows.
                            result[state.index] = table[state.firstRow * width + state.secondColumn]
                            result[state.index + 1] = table[state.secondRow * width + state.firstColumn]
                        }
                    }
                    state.index += 2
                }
            }
            for (index in 0 until length) {
                // The XOR runs over every position, including the unpaired last char, after all
                // table and key steps.
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            return String(result)
        }

        // Maps one char through the reflectively resolved translation method.
        private fun translateChar(value: Char): Char {
            return try {
                // Lookup goes through MethodLookup.find first and falls back to
                // MethodLookup.resolve; the char code is passed as an int and the result is cast
                // back to a Char.
                val method = MethodLookup.find(1367257159)
                    ?: MethodLookup.resolve(
                        320, 6, 3213.toChar(), -283978279, false, decodeName(0, 0, 2),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                (method as Method).invoke(null, value.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds the name of a reflectively resolved method.
        private fun decodeName(offset: Int, count: Byte, seed: Short): String {
            // The first output byte is seed + 117. Each later byte adds the next value from
            // nameBytes, reading from position 4 - offset * 3.
            var current = seed + 117
            val source = nameBytes
            val scaled = count * 3
            var position = 4 - offset * 3
            // The output length is 1 - 3 * count, so a count of 0 yields one byte and -1 yields
            // four. The loop returns once index reaches 0 - 3 * count.
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            while (true) {
                bytes[index] = current.toByte()
                if (index == last) {
                    // ISO-8859-1 maps each byte to the char with the same code, so the wraparound
                    // of toByte carries straight into the name.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val step = source[position]
                index++
                current += step
                position++
            }
        }
    }

}
