/*
 * Checks whether a login name typed by the user is available and tells the screen what to do next.
 * The screen writes into userName and calls onNextClick; names shorter than five characters get an
 * error event at once, and other names go to ProfileRepo through isLoginNameExist. If the name is
 * free, it is stored in SmartAccountSession and an OnNext event goes out through the channel; if
 * it is taken, errorVisibility is set instead. Error texts and a filter pattern are decoded at run
 * time by decryptString, which gets its key transform and round steps through reflective calls.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.createusername

import app.com.brd.data.api.helpers.SmartAccountSession
import app.com.brd.data.repo.ProfileRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import app.reflect.IntArrayUtils
import reflect.MethodLookup

class SACreateUserNameViewModel : BaseViewModel() {
    private val repoProfile: ProfileRepo by lazy { ProfileRepo }
    /**
     * The default Channel has no buffer, so send waits until a collector takes the event, and
     * receiveAsFlow gives each event to only one collector.
     */
    private val _events = Channel<Events>()

    val events = _events.receiveAsFlow()
    val userName = MutableStateFlow("")

    /**
     * Only ever set to true in this class.
     */
    val errorVisibility = MutableStateFlow(false)

    fun onNextClick() = vmScopeLaunch {
        // For example, "abcd" (length 4) stops here without a network call; the length counts the
        // raw input, before the removal done in isLoginNameExist.
        if (userName.value.length < 5) {
            sendErrorEvent(decryptString(39, intArrayOf(), nextClickKeys))
            return@vmScopeLaunch
        }
        isLoginNameExist()
    }

    private suspend fun isLoginNameExist() {
        showLoader()
        // The repository gets the name with every match of the decoded substring removed, while
        // the session and the OnNext event get the raw value.
        val response = repoProfile.isLoginNameExist(
            userName.value.replace(decryptString(1, intArrayOf(-1266584191, 1594290332), keys), "")
        )
        when (response) {
            is Result.Success -> {
                hideLoader()
                response.data.run {
                    // The call itself worked, but the server refused it, so its own message
                    // becomes the error.
                    if (this.response.isSuccessful()) {
                        if (this.isLoginNameAvailable) {
                            SmartAccountSession.userName = userName.value
                            _events.send(Events.OnNext(userName = userName.value))
                        } else {
                            errorVisibility.value = true
                        }
                    } else sendErrorEvent(this.strReturnMessage)
                }
            }

            is Result.Error -> sendErrorEvent(response.error)
        }
    }

    sealed class Events {
        class OnNext(val userName: String) : Events()
    }

    companion object {
        private val nameTable = byteArrayOf()
        private val keys = intArrayOf()
        private val nextClickKeys = intArrayOf()

        // Decodes an encrypted string constant, block by block, with round keys resolved at runtime.
        private fun decryptString(length: Int, data: IntArray, keySource: IntArray): String {
            val block = IntArrayUtils()
            val chars = CharArray(4)
            val os = CharArray(data.size * 2)
            // transformKeys is run twice; roundKeys is a separate copy that reorderKeys can change
            // in place.
            val keyLength = transformKeys(keySource).size
            val roundKeys = IntArray(keyLength)
            System.arraycopy(transformKeys(keySource), 0, roundKeys, 0, keyLength)

            block.index = 0
            // Nothing in this method changes block.index itself.
            while (block.index < data.size) {
                // Each int is split into its high and low 16 bits; for example, 0x00410042 gives
                // the chars 0x0041 and 0x0042.
                chars[0] = (data[block.index] shr 16).toChar()
                chars[1] = data[block.index].toChar()
                chars[2] = (data[block.index + 1] shr 16).toChar()
                chars[3] = data[block.index + 1].toChar()

                block.left = (chars[0].code shl 16) + chars[1].code
                block.right = (chars[2].code shl 16) + chars[3].code
                IntArrayUtils.reorderKeys(roundKeys)

                // Sixteen rounds: XOR the left half with key j, mix it, then move right to left
                // and put the reflective result in right.
                for (j in 0 until 0x10) {
                    block.left = block.left xor roundKeys[j]
                    val mixed = IntArrayUtils.scramble(block.left)
                    val next = unwrapping {
                        val method = MethodLookup.getCached(1115630962)
                            ?: MethodLookup.resolve(
                                535, 3, '\u0000', -65845012, false, unpackString(-1, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        (method as Method).invoke(null, block, mixed, block, block) as Int
                    }
                    block.left = block.right
                    block.right = next
                }

                // This undoes the last round's swap before the two final keys are applied, so
                // roundKeys needs at least 18 entries.
                val tmp = block.left
                block.left = block.right
                block.right = tmp

                block.right = block.right xor roundKeys[16]
                block.left = block.left xor roundKeys[17]

                chars[0] = (block.left ushr 16).toChar()
                chars[1] = block.left.toChar()
                chars[2] = (block.right ushr 16).toChar()
                chars[3] = block.right.toChar()

                IntArrayUtils.reorderKeys(roundKeys)

                // Each int gives two chars, so the int at index 2 fills os[4] to os[7].
                val offset = block.index * 2
                os[offset] = chars[0]
                os[offset + 1] = chars[1]
                os[offset + 2] = chars[2]
                os[offset + 3] = chars[3]

                unwrapping {
                    val method = MethodLookup.getCached(-286704317)
                        ?: MethodLookup.resolve(
                            24, 6, 10249.toChar(), 1350916317, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, block, block)
                }
            }
            // Only the first length chars are kept, which drops the padding from the last block.
            return String(os, 0, length).intern()
        }

        /**
         * The output has the same size as source, with each element mapped by one reflective call.
         */
        private fun transformKeys(source: IntArray): IntArray = IntArray(source.size) { i ->
            unwrapping {
                val method = MethodLookup.getCached(-642622809)
                    ?: MethodLookup.resolve(
                        511, 3, 37198.toChar(), 1742618425, false, unpackString(-1, 1, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                (method as Method).invoke(null, source[i]) as Int
            }
        }

        // Rethrows the cause of a failed reflective call instead of its wrapper.
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Any Throwable from the block is caught; if it has no cause, it is rethrown
                // unchanged.
                throw e.cause ?: e
            }

        @Suppress("SameParameterValue")
        private fun unpackString(offset: Short, start: Int, length: Byte): String {
            // Each next byte is the previous one plus a delta from nameTable, read from index
            // offset + 5 onward.
            var value = 101 - start
            val last = 4 * length
            var index = offset + 4
            val bytes = ByteArray(last + 1)
            var count = 0
            while (true) {
                index++
                bytes[count] = value.toByte()
                // With length 0, as at both call sites, one byte is stored and the loop stops
                // before it reads nameTable.
                if (count == last) break
                count++
                value += nameTable[index]
            }
            // ISO-8859-1 turns each byte into exactly one char.
            return String(bytes, Charsets.ISO_8859_1)
        }
    }
}
