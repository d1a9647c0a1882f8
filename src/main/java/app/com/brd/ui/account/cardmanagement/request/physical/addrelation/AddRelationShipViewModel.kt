/*
 * Collects a relationship, keyword and marital status for a secondary card request, checks that
 * each is non-blank, writes them onto a SecondaryCardModel restored from SavedStateHandle, and
 * emits a one-shot event to open the gender screen or to show an error. Events pass through a
 * Channel exposed as a Flow, so each event goes to a single collector. The saved-state key and
 * every error message are built at runtime by decodeLookupText, which writes its result into slot
 * 0 of a one-element array. That helper maps table characters through methods found with
 * MethodLookup, then can chain, rotate, reverse and shift them.
 */
package app.com.brd.ui.account.cardmanagement.request.physical.addrelation

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.ui.account.cardmanagement.request.physical.custommodel.SecondaryCardModel
import app.reflect.CharIntHolder
import app.reflect.MethodLookup
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.Job
import java.lang.reflect.Method

class AddRelationShipViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    /**
     * Holds the model restored in init. onProceedNext sets fields on that same object instead of
     * assigning a new value, so observers of this LiveData are not notified by those writes.
     */
    private val secondaryCardModelLiveData: MutableLiveData<SecondaryCardModel?>

    /**
     * Channel() has rendezvous capacity, so send suspends until a collector takes the event.
     */
    private val addRelationShipEventsChannel = Channel<AddRelationShipEvents>()
    val addRelationShipEvents = addRelationShipEventsChannel.receiveAsFlow()

    /**
     * Runs in the view-model scope and returns its Job. Validation runs first and stops at the
     * first blank field, so at most one error is sent per call.
     */
    fun onProceedNext(relationShip: String, keyWord: String, maritalStatus: String): Job =
        vmScopeLaunch {
            if (isValidData(relationShip, keyWord, maritalStatus)) {
                // The model changes only after all three inputs pass, so a rejected attempt leaves
                // its fields untouched.
                secondaryCardModelLiveData.value?.relationship_with_cardholder = relationShip
                secondaryCardModelLiveData.value?.keyword = keyWord
                secondaryCardModelLiveData.value?.marital_status = maritalStatus

                addRelationShipEventsChannel.send(
                    AddRelationShipEvents.ProceedToGenderScreen(secondaryCardModelLiveData.value!!)
                )
            }
        }

    /**
     * Checks fields in the order relationship, keyword, marital status and returns false at the
     * first blank one. For example, a relationship of "  " with an empty keyword sends only the
     * relationship error. isBlank also treats whitespace-only input as blank.
     */
    private suspend fun isValidData(
        relationShip: String,
        keyWord: String,
        maritalStatus: String
    ): Boolean {
        if (relationShip.isBlank()) {
            // The helper returns nothing and instead fills slot 0. The String cast depends on that
            // slot being set, and intern() returns the canonical instance of the text.
            val objectArray = arrayOfNulls<Any>(1)
            decodeLookupText(intArrayOf(), byteArrayOf(), true, objectArray)
            addRelationShipEventsChannel.send(
                AddRelationShipEvents.ShowErrorMessage((objectArray[0] as String).intern()))

            return false
        }
        if (keyWord.isBlank()) {
            val objectArray = arrayOfNulls<Any>(1)
            decodeLookupText(intArrayOf(), byteArrayOf(), true, objectArray)
            addRelationShipEventsChannel.send(
                AddRelationShipEvents.ShowErrorMessage((objectArray[0] as String).intern()))

            return false
        }
        if (maritalStatus.isBlank()) {
            val objectArray = arrayOfNulls<Any>(1)
            decodeLookupText(intArrayOf(), byteArrayOf(), true, objectArray)
            addRelationShipEventsChannel.send(
                AddRelationShipEvents.ShowErrorMessage((objectArray[0] as String).intern()))

            return false
        }
        return true
    }

    /**
     * Runs after the channel properties above are initialised. If nothing is stored under the
     * built key, the LiveData value stays null.
     */
    init {
        secondaryCardModelLiveData = MutableLiveData()
        val objectArray = arrayOfNulls<Any>(1)
        decodeLookupText(intArrayOf(), byteArrayOf(), true, objectArray)
        secondaryCardModelLiveData.value =
            savedStateHandle.get<SecondaryCardModel>((objectArray[0] as String).intern())
        println(secondaryCardModelLiveData.value)
    }

    /**
     * A sealed hierarchy lets collectors handle both events with an exhaustive when.
     */
    sealed class AddRelationShipEvents {
        data class ProceedToGenderScreen(val secondaryCardModel: SecondaryCardModel) :
            AddRelationShipEvents()

        data class ShowErrorMessage(val msg: String) : AddRelationShipEvents()
    }

    companion object {
        /**
         * Source characters for decodeLookupText, which copies a slice of this table starting at
         * intArray[0]. It is filled once by the companion init, so it exists before any instance
         * reaches the helper.
         */
        private var charTable: CharArray? = null
        private val encodedData: ByteArray = ByteArray(0)
        private val KEY_SEED = 227

        init {
            initCharTable()
        }

        private fun initCharTable() {
            charTable = charArrayOf()
        }

        /**
         * Produces s*2+1 bytes. The first byte is b*2+102, and each later byte adds the next
         * encodedData byte to the running value. Each byte then becomes one char. When s is 0 the
         * length is 1 and encodedData is never read.
         */
        private fun decodeKey(b: Byte, s: Short, i: Int): String {
            var current = b * 2 + 102
            var sourceIndex = i + 4
            val bs = encodedData
            var position = 0
            val length = s * 2 + 1
            val bs1 = ByteArray(length)
            // Each byte is stored before the length check, so exactly length bytes are written.
            // sourceIndex is incremented before use, so the first read is encodedData[i+5].
            while (true) {
                val next = position + 1
                bs1[position] = current.toByte()
                if (next == length) {
                    // Each byte becomes one char, as with a zero high byte
                    return String(CharArray(length) { (bs1[it].toInt() and 0xff).toChar() })
                }
                sourceIndex++
                current += bs[sourceIndex]
                position = next
            }
        }

        /**
         * intArray carries four ints: start offset, length, shift amount and rotation. For each
         * position, the byte array chooses between two pairwise methods (1 selects the first), bln
         * requests a reversal, and the result lands in objectArray[0].
         */
        private fun decodeLookupText(intArray: IntArray, charArray: ByteArray?, bln: Boolean, objectArray: Array<Any?>) {
            val charIntHolder = CharIntHolder()
            val n = intArray[0]
            val n2 = intArray[1]
            val n3 = intArray[2]
            val n4 = intArray[3]
            var algorithm = charTable
            if (algorithm != null) {
                // Every table entry is mapped through a method resolved at runtime
                val mapped = CharArray(algorithm.size)
                for (index in algorithm.indices) {
                    val c = algorithm[index]
                    mapped[index] = try {
                        // Methods are cached by id and resolved once with
                        // MethodLookup.resolveMethod on a miss. Each invoke uses a null receiver,
                        // so the target is static. This one takes a single int and returns a Char.
                        var method = MethodLookup.getCachedMethod(848394456)
                        if (method == null) {
                            val first = 78 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            val second = Color.green(0) + 6
                            val key = ((Process.myPid() shr 22) + 10756).toChar()
                            val b = (KEY_SEED and 0xe).toByte()
                            val b1 = (b - 2).toByte()
                            method = MethodLookup.resolveMethod(first, second, key, -1929568954, false,
                                decodeKey(b, b1.toShort(), (b1 - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Integer.TYPE))
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the target in
                        // InvocationTargetException. Rethrowing the cause surfaces the original
                        // exception.
                        throw e.cause ?: e
                    }
                }
                algorithm = mapped
            }
            var decodedChars = CharArray(n2)
            // Copies n2 chars from offset n. System.arraycopy throws if n+n2 exceeds the table
            // size.
            System.arraycopy(algorithm, n, decodedChars, 0, n2)
            if (charArray != null) {
                // Chain each char with the previous result; the resolved step method advances the holder
                val scratch = CharArray(n2)
                charIntHolder.value = 0.toChar()
                var previous = '\u0000'
                // Each output char depends on the current source char and the previous output
                // char. Because of this, order matters, and changing one position alters every
                // later one.
                while (charIntHolder.value.code < n2) {
                    if (charArray[charIntHolder.value.code].toInt() == 1) {
                        val position = charIntHolder.value
                        val source = decodedChars[charIntHolder.value.code]
                        scratch[position.code] = try {
                            var method = MethodLookup.getCachedMethod(-712647920)
                            if (method == null) {
                                val first = (ViewConfiguration.getTouchSlop() shr 8) + 484
                                val second = View.MeasureSpec.makeMeasureSpec(0, 0) + 6
                                val key = (33511 - TextUtils.lastIndexOf("", '0')).toChar()
                                val b = 0.toByte()
                                val b1 = b
                                method = MethodLookup.resolveMethod(first, second, key, 1810480782, false,
                                    decodeKey(b, b1.toShort(), (b1 - 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                            }
                            (method as Method).invoke(null, source.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val position = charIntHolder.value
                        val source = decodedChars[charIntHolder.value.code]
                        scratch[position.code] = try {
                            var method = MethodLookup.getCachedMethod(2099920266)
                            if (method == null) {
                                method = MethodLookup.resolveMethod(72 - Color.green(0), KeyEvent.getDeadChar(0, 0) + 6,
                                    (-16759215 - Color.rgb(0, 0, 0)).toChar(), -1018800108, false, "",
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                            }
                            (method as Method).invoke(null, source.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // previous must be read before the holder advances, because the next iteration
                    // combines with this position's output.
                    previous = scratch[charIntHolder.value.code]
                    try {
                        var method = MethodLookup.getCachedMethod(541561906)
                        if (method == null) {
                            val first = TextUtils.lastIndexOf("", '0') + 461
                            val second = 6 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                            val key = (54379 - Color.alpha(0)).toChar()
                            val b = (KEY_SEED and 5).toByte()
                            val b1 = (b - 1).toByte()
                            method = MethodLookup.resolveMethod(first, second, key, -1641287252, false,
                                decodeKey(b, b1.toShort(), (b1 - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, charIntHolder, charIntHolder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                decodedChars = scratch
            }
            // Rotates left by n4. For example, n2=5, n4=2 and "abcde" give "cdeab": the first two
            // chars move to the end and the rest shift to the front.
            if (n4 > 0) {
                val scratch = CharArray(n2)
                System.arraycopy(decodedChars, 0, scratch, 0, n2)
                System.arraycopy(scratch, 0, decodedChars, n2 - n4, n4)
                System.arraycopy(scratch, n4, decodedChars, 0, n2 - n4)
            }
            // Reverses in place through a temporary array, so "cdeab" becomes "baedc".
            if (bln) {
                val algorithm2 = CharArray(n2)
                charIntHolder.value = 0.toChar()
                while (charIntHolder.value.code < n2) {
                    algorithm2[charIntHolder.value.code] = decodedChars[n2 - charIntHolder.value.code - 1]
                    ++charIntHolder.value
                }
                val chArray2 = algorithm2
                decodedChars.indices.forEach { i -> decodedChars[i] = chArray2[i] }
            }
            // Subtracts intArray[2], the same value as n3, from every char. With 3, 'd' becomes
            // 'a'.
            if (n3 > 0) {
                charIntHolder.value = 0.toChar()
                while (charIntHolder.value.code < n2) {
                    decodedChars[charIntHolder.value.code] = decodedChars[charIntHolder.value.code] - intArray[2]
                    ++charIntHolder.value
                }
            }
            // The only output of the helper. Callers read slot 0 and cast it to String.
            objectArray[0] = decodedChars.concatToString()
        }
    }
}
