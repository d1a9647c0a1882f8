/*
 * Builds the navigation action that leads from the add-contact screen to the add-address screen
 * and carries one SecondaryCardModel. The public companion factory wraps the model in a private
 * data class that implements NavDirections, which exposes an action id and an argument Bundle.
 * When the arguments are read, the model is stored under a key that decodeString builds at run
 * time, as a Parcelable or a Serializable depending on which interface the model class implements.
 * decodeString and decodeBytes rebuild text from char arrays, a char table and reflectively loaded
 * methods. The toString and exception messages come from the same path.
 */
package app.com.brd.ui.account.cardmanagement.request.physical.addcontact

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.account.cardmanagement.request.physical.custommodel.SecondaryCardModel
import reflect.MethodLookup
import app.reflect.ParsedFields
import java.io.Serializable
import java.lang.reflect.Method

/**
 * With the constructor private, the outer class is never instantiated, and callers only use the
 * companion factory.
 */
class AddContactFragmentDirections private constructor() {
    /**
     * Holds the single argument, and equality and hashing depend only on cardDetails, so actions
     * built from equal models compare equal.
     */
    private data class AddContactFragmentToAddAddressFragment(
        val cardDetails: SecondaryCardModel
    ) : NavDirections {
        /**
         * Resource id of the navigation-graph action, which NavController uses to find the target
         * destination.
         */
        override val actionId: Int = R.id.addContactFragment_to_addAddressFragment

        /**
         * The casts below look impossible to the compiler, but each one only runs after the
         * isAssignableFrom check in the same branch has passed.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, so changing one returned Bundle does not
                // affect later reads.
                val result = Bundle()
                // Parcelable is tested first, so a model implementing both interfaces is stored as
                // a Parcelable; if it implements neither, the getter throws.
                if (Parcelable::class.java.isAssignableFrom(SecondaryCardModel::class.java)) {
                    // Both storage branches decode with the same arguments (11, 90), so the key is
                    // the same whichever branch runs.
                    result.putParcelable(decodeString(charArrayOf(), 11, 90).intern(), this.cardDetails as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SecondaryCardModel::class.java)) {
                    result.putSerializable(decodeString(charArrayOf(), 11, 90).intern(), this.cardDetails as Serializable)
                } else {
                    // The message is the model's class name followed by a decoded suffix of 62
                    // characters.
                    throw UnsupportedOperationException(SecondaryCardModel::class.java.name + decodeString(charArrayOf(), 62, 78).intern())
                }
                return result
            }

        override fun toString(): String {
            // The result is a decoded prefix, then the model's own toString, then a decoded suffix
            // built from one char.
            return decodeString(charArrayOf(), 51, 120).intern() + cardDetails + decodeString(charArrayOf('\u3618'), 1, 101).intern()
        }

        override fun hashCode(): Int {
            // Delegating to the model's hash keeps hashCode consistent with the cardDetails
            // comparison in equals.
            var result = cardDetails.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Rejects null and any other type before the fields are compared.
            if (other !is AddContactFragmentToAddAddressFragment) return false
            if (cardDetails != other.cardDetails) return false
            return true
        }

        companion object {
            /**
             * decodeBytes reads this array as running differences, and every method lookup derives
             * its start value from index 1.
             */
            private val encodedBytes: ByteArray = byteArrayOf()

            private var charTable: CharArray = charArrayOf()

            /**
             * Passed through a reflective char mapping to produce tailChar, which serves as the
             * row width when indexing the table.
             */
            private var sentinelChar = '\u0CF0'

            // Decodes an obfuscated string; the lookup table and the pair mapping are resolved reflectively.
            private fun decodeString(encoded: CharArray, keyA: Int, keyB: Byte): String {
                try {
                    // The shared state holder for one decode: the reflective pair methods and the
                    // loop below both read and write its position, chars and indices.
                    val objectMachine = ParsedFields()
                    var table: CharArray? = charTable
                    if (table != null) {
                        val tableSize = table.size
                        // Mapping into a copy leaves charTable itself unchanged, so every call
                        // starts again from the same table.
                        val workingTable = CharArray(tableSize)
                        var index = 0
                        while (index < tableSize) {
                            // When the cache has nothing under this id, the method is loaded by a
                            // name that decodeBytes produces; the cache is checked again on each
                            // pass.
                            var method = MethodLookup.getCachedMethod(1367257159)
                            if (method == null) {
                                val start = (encodedBytes[1] + 1).toByte()
                                method = MethodLookup.loadMethod(320, 6, 3213.toChar(), -283978279, false,
                                    decodeBytes(start, (start + 2).toByte(), start.toShort()), arrayOf<Class<*>>(Int::class.java))
                            }
                            workingTable[index] = (method as Method).invoke(null, table[index].code) as Char
                            index++
                        }
                        table = workingTable
                    }
                    var sentinelMethod = MethodLookup.getCachedMethod(1367257159)
                    if (sentinelMethod == null) {
                        val start = (encodedBytes[1] + 1).toByte()
                        sentinelMethod = MethodLookup.loadMethod(320, 6, 3213.toChar(), -283978279, false,
                            decodeBytes(start, (start + 2).toByte(), start.toShort()), arrayOf<Class<*>>(Int::class.java))
                    }
                    // tailChar.code is used as the grid width, so a table slot is row * width +
                    // column.
                    val tailChar = (sentinelMethod as Method).invoke(null, sentinelChar.code) as Char
                    val output = CharArray(keyA)
                    // For an odd length, the last char has no partner, so it is only shifted down
                    // by keyB; for example, keyA 11 handles slot 10 alone and pairs slots 0 to 9.
                    val evenLength = if (keyA % 2 != 0) {
                        val slot = keyA - 1
                        output[slot] = (encoded[slot].code - keyB).toChar()
                        slot
                    } else {
                        keyA
                    }
                    if (evenLength > 1) {
                        objectMachine.position = 0
                        while (objectMachine.position < evenLength) {
                            objectMachine.charA = encoded[objectMachine.position]
                            objectMachine.charB = encoded[objectMachine.position + 1]
                            // When both chars of a pair are equal, the table is not used and each
                            // char is just shifted by keyB.
                            if (objectMachine.charA == objectMachine.charB) {
                                output[objectMachine.position] = (objectMachine.charA.code - keyB).toChar()
                                output[objectMachine.position + 1] = (objectMachine.charB.code - keyB).toChar()
                            } else {
                                var pairMethod = MethodLookup.getCachedMethod(-171403031)
                                if (pairMethod == null) {
                                    val start = (encodedBytes[1] + 1).toByte()
                                    pairMethod = MethodLookup.loadMethod(112, 6, 0.toChar(), 1269103991, false,
                                        decodeBytes(start, start, start.toShort()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                            Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Any::class.java))
                                }
                                val pairCode = (pairMethod as Method).invoke(null, objectMachine, objectMachine, tailChar.code,
                                    objectMachine, objectMachine, tailChar.code, objectMachine, objectMachine, tailChar.code,
                                    objectMachine, objectMachine, tailChar.code, objectMachine) as Int
                                // pairCode is compared with indexB to choose one of three table
                                // rules for the pair.
                                if (pairCode == objectMachine.indexB) {
                                    var indexMethod = MethodLookup.getCachedMethod(-269196218)
                                    if (indexMethod == null) {
                                        val start = (encodedBytes[1] + 1).toByte()
                                        indexMethod = MethodLookup.loadMethod(302, 6, 17106.toChar(), 1368916440, false,
                                            decodeBytes(start, (start + 3).toByte(), start.toShort()),
                                            arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                                Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                                Int::class.java, Any::class.java))
                                    }
                                    val secondIndex = (indexMethod as Method).invoke(null, objectMachine, objectMachine,
                                        tailChar.code, tailChar.code, objectMachine, objectMachine, tailChar.code,
                                        tailChar.code, objectMachine, tailChar.code, objectMachine) as Int
                                    // Row size, column indexB; with width 5, size 2 and indexB 3,
                                    // this gives slot 13.
                                    val thirdIndex = objectMachine.size * tailChar.code + objectMachine.indexB
                                    output[objectMachine.position] = table!![secondIndex]
                                    output[objectMachine.position + 1] = table!![thirdIndex]
                                } else if (objectMachine.indexA == objectMachine.size) {
                                    // Adding width - 1 and taking the remainder steps a column
                                    // back by one with wraparound; with width 5, column 0 becomes
                                    // (0 + 4) % 5 = 4.
                                    objectMachine.second = (objectMachine.second + tailChar.code - 1) % tailChar.code
                                    objectMachine.indexB = (objectMachine.indexB + tailChar.code - 1) % tailChar.code
                                    val thirdIndex = ((objectMachine.indexA * tailChar.code) + objectMachine.second)
                                    val fourthIndex = ((objectMachine.indexB + (objectMachine.size * tailChar.code)))
                                    output[objectMachine.position] = table!![thirdIndex]
                                    output[objectMachine.position + 1] = table!![fourthIndex]
                                } else {
                                    // In the remaining case, the first char takes row indexA with
                                    // column indexB, and the second takes row size with column
                                    // second.
                                    output[objectMachine.position] = table!![((objectMachine.indexA * tailChar.code) + objectMachine.indexB)]
                                    output[objectMachine.position + 1] = table!![((objectMachine.size * tailChar.code) + objectMachine.second)]
                                }
                            }
                            // Advances by one pair; the loop bound is even, so position + 1 stays
                            // inside the paired part.
                            objectMachine.position += 2
                        }
                    }
                    var finalIndex = 0
                    while (finalIndex < keyA) {
                        // Every output char, including an odd trailing one, is XORed with 13722 as
                        // the last step.
                        output[finalIndex] = output[finalIndex].code.xor(13722).toChar()
                        finalIndex++
                    }
                    return String(output)
                } catch (e: Throwable) {
                    // Exceptions raised inside a reflective invoke arrive wrapped, so the cause is
                    // rethrown when present and callers see the underlying error.
                    throw e.cause ?: e
                }
            }

            // Builds a name from running differences over encodedBytes, one char per byte.
            private fun decodeBytes(start: Byte, seed: Byte, count: Short): String {
                // The output length is 1 - count * 4, so count must be zero or negative; for
                // example, count -2 gives 9 chars.
                val length = 1 - count * 4
                // The first char is seed + 117, truncated to a byte when stored.
                var key = seed + 117
                // index is incremented before each read; for example, start -2 gives 9, so the
                // first difference is read from slot 10.
                var index = 3 - start * 3
                val buffer = ByteArray(length)
                var bufferIndex = 0
                while (true) {
                    index++
                    buffer[bufferIndex] = key.toByte()
                    // The loop breaks right after the last byte is written, so only length - 1
                    // differences are read.
                    if (++bufferIndex == length) break
                    // Each following byte is the previous value minus the current encodedBytes
                    // entry.
                    key = -encodedBytes[index] + key
                }
                // Masking with 0xFF maps each byte to a char from 0 to 255 instead of
                // sign-extending negative bytes.
                return String(CharArray(length) { (buffer[it].toInt() and 0xFF).toChar() })
            }
        }
    }

    companion object {
        /**
         * Returns a NavDirections ready for NavController.navigate, with the model carried as the
         * only argument.
         */
        fun addContactFragmentToAddAddressFragment(cardDetails: SecondaryCardModel): NavDirections =
            AddContactFragmentToAddAddressFragment(cardDetails)
    }
}
