package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.add

import android.content.Intent
import android.graphics.Color
import android.os.SystemClock
import android.provider.ContactsContract
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.FlowCollector
import reflection.CipherState
import reflection.MethodLookup
import java.lang.reflect.Method

/**
 * Collects AddNewBillEvent values from a flow and turns each one into a UI action on the held
 * fragment: either a navigation to the post-paid confirmation screen or a launch of the contacts
 * picker. The fragment must be attached when an event arrives, because both branches reach through
 * it to its NavController or its result launcher.
 */
internal class AddMobilePayeeEventCollector(private val fragment: AddMobilePayeeFragment) :
    FlowCollector<AddMobilePayeeViewModel.AddNewBillEvent> {
    /**
     * Dispatches on the event's subtype. Each branch also advances the shared emitCounter/emitSeed
     * pair in the companion, and neither branch reads those values to decide what it does.
     */
    override suspend fun emit(value: AddMobilePayeeViewModel.AddNewBillEvent) {
        val counter = emitSeed + 67
        // The remainder by 128 keeps the counter in 0..127 no matter how often events arrive.
        emitCounter = counter % 128
        when (value) {
            is AddMobilePayeeViewModel.AddNewBillEvent.NavigateToReviewAddScreen -> {
                // The Safe Args directions carry the bill from the event, so the confirmation
                // screen receives exactly the bill that the view model emitted.
                val action = AddMobilePayeeFragmentDirections.actionAddMobilePayeeFragmentToAddPostPaidBillConfirmFragment(
                    value.bill
                )
                // Navigation runs inside the block handed to buildOutAnimation, not straight away,
                // so the screen changes only when that method invokes the block. The block's Unit
                // result is what the lambda returns.
                fragment.buildOutAnimation(true) {
                    val before = emitCounter + 77
                    emitSeed = before % 128
                    // navigateToReview rewrites emitSeed from emitCounter, so the value stored
                    // just above is replaced before the next line reads emitSeed.
                    val unit = navigateToReview(fragment, action)
                    val after = emitSeed + 97
                    emitCounter = after % 128
                    unit
                }
            }

            is AddMobilePayeeViewModel.AddNewBillEvent.StartContactIntent -> {
                // The contacts provider's content URI becomes the data of the intent built below.
                val uri = ContactsContract.Contacts.CONTENT_URI
                // With a measure spec of 0 (UNSPECIFIED mode), resolveSize returns the requested
                // size of 0, so length is 26. That is how many characters decode keeps from its
                // output.
                val length = 26 - View.resolveSize(0, 0)
                val data = intArrayOf()
                val result = arrayOfNulls<Any>(1)
                // decode hands back its string through the one-slot result array, because the
                // function itself returns nothing.
                decode(length, data, result)
                // The cast assumes decode stored a String in slot 0. The interned text is used as
                // the intent action.
                val action = (result[0] as String).intern()
                val intent = Intent(action, uri)
                // The picked contact comes back through whatever callback the fragment registered
                // with getContact, not through this collector.
                fragment.getContact.launch(intent)
                val after = emitCounter + 79
                emitSeed = after % 128
            }
        }
    }

    /**
     * The state here is shared by every collector instance and is mutable without synchronization.
     * The counters and the decode tables live here.
     */
    companion object {
        private val nameBytes: ByteArray = byteArrayOf()
        /**
         * nameSeed and 1 is 1, so the lookup code below derives seed = 1, zero = 0 and zero - 1 =
         * -1 from it.
         */
        private const val nameSeed = 127
        private var decodeCounter = 0
        private var decodeSeed = 1
        private var emitCounter = 0
        private var emitSeed = 1
        /**
         * This table is nullable. decode passes each entry through a reflectively resolved method
         * before using it, and a null table makes decode throw at keyCount.
         */
        private var keyTable: IntArray? = intArrayOf()

        /**
         * Both paths call navigate with the same directions, so navigation happens before the
         * method leaves by either route. Which path runs depends on the parity of emitCounter +
         * 121.
         */
        private fun navigateToReview(fragment: AddMobilePayeeFragment, directions: NavDirections): Unit {
            val counter = emitCounter + 121
            emitSeed = counter % 128
            if (counter % 2 == 0) {
                fragment.findNavController().navigate(directions)
                throw NullPointerException()
            }
            fragment.findNavController().navigate(directions)
            return Unit
        }

        // Builds a short name from the byte table; each byte is added to a running value.
        private fun decodeName(base: Int, span: Short, offset: Short): String {
            val bytes = nameBytes
            // The starting value depends only on base, and each later byte adds its table entry to
            // this running value.
            var value = 101 - base
            var index = offset + 4
            // Every caller here passes span 0, so count is 0, out holds one byte and last is 0.
            // The loop then writes a single byte and returns before reading the table at all.
            val count = span * 2
            val out = ByteArray(1 - count)
            val last = 0 - count
            var pos = -1
            if (bytes == null) {
                value += last
            }
            // pos starts at -1 so that the first pass writes index 0. The return check comes
            // before the next table read, so no byte is read after the final write.
            while (true) {
                pos++
                out[pos] = value.toByte()
                index++
                if (pos == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value += bytes[index]
            }
        }

        // Decodes packed int pairs into characters with a 16-round Feistel cipher
        // whose primitives are resolved reflectively through MethodLookup.
        private fun decode(length: Int, data: IntArray, result: Array<Any?>) {
            // CipherState carries the two block halves and the read position, and it is also
            // passed to the reflectively invoked round and step methods.
            val state = CipherState()
            val block = CharArray(4)
            // Each input int yields two 16-bit characters, so the output holds twice as many chars
            // as data has ints.
            val output = CharArray(data.size * 2)

            // In this first pass, only the size of the transformed array is used later, as
            // keyCount.
            var sizingKeys = keyTable
            if (sizingKeys != null) {
                val transformed = IntArray(sizingKeys.size)
                for (index in sizingKeys.indices) {
                    val counter = decodeCounter + 121
                    decodeSeed = counter % 128
                    val key = sizingKeys[index]
                    transformed[index] = try {
                        val args = arrayOf<Any?>(key)
                        // MethodLookup.cached returns a Method resolved earlier under this id, or
                        // null. On null, resolve is called with arguments computed from platform
                        // calls at run time.
                        var method: Any? = MethodLookup.cached(-642622809)
                        if (method == null) {
                            val cpuTime = android.os.Process.getElapsedCpuTime()
                            val friction = ViewConfiguration.getScrollFriction()
                            val seed = (nameSeed and 1).toByte()
                            val zero = (seed - 1).toByte()
                            method = MethodLookup.resolve(
                                512 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1),
                                View.combineMeasuredStates(0, 0) + 3,
                                ((if (friction > 0f) 1 else if (friction == 0f) 0 else -1) + 37197).toChar(),
                                1742618425,
                                false,
                                decodeName(seed.toInt(), zero.toShort(), (zero - 1).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps whatever the target throws in
                        // InvocationTargetException. Rethrowing the cause surfaces the original
                        // exception, and the wrapper itself is thrown only when there is no cause.
                        throw e.cause ?: e
                    }
                }
                sizingKeys = transformed
            }
            // If keyTable is null, sizingKeys is still null here and the !! ends decode with a
            // NullPointerException.
            val keyCount = sizingKeys!!.size
            val keys = IntArray(keyCount)

            // This second pass runs the same method id over the same table, and its result becomes
            // the working key schedule. That schedule needs at least 18 entries, because keys[16]
            // and keys[17] are read after the rounds.
            var sourceKeys = keyTable
            if (sourceKeys != null) {
                val startCounter = decodeCounter
                val first = startCounter + 57
                decodeSeed = first % 128
                val transformed = IntArray(sourceKeys.size)
                val second = startCounter + 83
                decodeSeed = second % 128
                for (index in sourceKeys.indices) {
                    val key = sourceKeys[index]
                    transformed[index] = try {
                        val args = arrayOf<Any?>(key)
                        var method: Any? = MethodLookup.cached(-642622809)
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val seed = (nameSeed and 1).toByte()
                            val zero = (seed - 1).toByte()
                            method = MethodLookup.resolve(
                                511 - KeyEvent.normalizeMetaState(0),
                                3 - KeyEvent.getDeadChar(0, 0),
                                (37198 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar(),
                                1742618425,
                                false,
                                decodeName(seed.toInt(), zero.toShort(), (zero - 1).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                sourceKeys = transformed
            }
            // Both passes produce arrays the size of keyTable, so copying keyCount entries fills
            // keys exactly.
            System.arraycopy(sourceKeys, 0, keys, 0, keyCount)

            state.position = 0
            // Each block takes two ints, so data must have an even length or data[position + 1]
            // goes out of bounds. Nothing in this loop advances state.position, so the loop ends
            // only if the method invoked at the end of each block moves it forward.
            while (state.position < data.size) {
                val counter = decodeCounter + 61
                decodeSeed = counter % 128
                // Each int is split into a high and a low 16-bit char, and the halves are rebuilt
                // from those chars. For example, 0x00410042 becomes 0x41 and 0x42, and left comes
                // back as 0x00410042.
                block[0] = (data[state.position] shr 16).toChar()
                block[1] = data[state.position].toChar()
                block[2] = (data[state.position + 1] shr 16).toChar()
                block[3] = data[state.position + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The keys are permuted once before and once after every block, so each block sees
                // a schedule that depends on how many blocks came before it.
                CipherState.permuteKeys(keys)

                var round = 0
                // This is a Feistel round loop. Each round XORs left with keys[round], scrambles
                // it, passes it to the round method and then shifts the halves. The branch taken
                // depends on the parity of the shared counter.
                while (round < 16) {
                    val roundCounter = decodeSeed + 99
                    decodeCounter = roundCounter % 128
                    if (roundCounter % 2 != 0) {
                        state.left = state.left xor keys[round]
                        val mixed = CipherState.scramble(state.left)
                        val next = try {
                            // The argument order (state, mixed, state, state) matches the resolved
                            // parameter types Object, int, Object, Object.
                            val args = arrayOfNulls<Any>(4)
                            args[3] = state
                            args[2] = state
                            args[1] = mixed
                            args[0] = state
                            var method: Any? = MethodLookup.cached(1115630962)
                            if (method == null) {
                                val zero: Byte = 0
                                method = MethodLookup.resolve(
                                    View.MeasureSpec.getMode(0) + 535,
                                    3 - TextUtils.indexOf("", "", 0, 0),
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                                    -65845012,
                                    false,
                                    decodeName(zero.toInt(), zero.toShort(), (zero - 1).toByte().toShort()),
                                    arrayOf<Class<*>>(
                                        Any::class.java,
                                        Int::class.javaPrimitiveType!!,
                                        Any::class.java,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        state.right = next
                        round += 121
                        continue
                    }
                    state.left = state.left xor keys[round]
                    val mixed = CipherState.scramble(state.left)
                    val next = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        var method: Any? = MethodLookup.cached(1115630962)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val zero: Byte = 0
                            method = MethodLookup.resolve(
                                535 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 3,
                                Color.argb(0, 0, 0, 0).toChar(),
                                -65845012,
                                false,
                                decodeName(zero.toInt(), zero.toShort(), (zero - 1).toByte().toShort()),
                                arrayOf<Class<*>>(
                                    Any::class.java,
                                    Int::class.javaPrimitiveType!!,
                                    Any::class.java,
                                    Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                    round++
                }

                // This swap undoes the exchange made by the final round. After it, keys[16] and
                // keys[17] are XORed into the halves.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                // ushr splits each half back into two chars without sign extension, mirroring the
                // split at the start of the block.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.permuteKeys(keys)
                // Two input ints map to four output chars, starting at position * 2.
                output[state.position * 2] = block[0]
                output[state.position * 2 + 1] = block[1]
                output[state.position * 2 + 2] = block[2]
                output[state.position * 2 + 3] = block[3]

                try {
                    // This step method receives the state twice, and its return value is ignored.
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = MethodLookup.cached(-286704317)
                    if (method == null) {
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        method = MethodLookup.resolve(
                            AndroidCharacter.getMirror('0').code - 24,
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 6,
                            ((if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 10248).toChar(),
                            1350916317,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Only the first length chars are kept, so length must not exceed data.size * 2.
            // Otherwise the String constructor throws.
            result[0] = String(output, 0, length)
        }
    }
}
