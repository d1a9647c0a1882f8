/*
 * Supplies FragmentDigitalTransactionDetailsBinding.inflate as a function reference object whose
 * name and signature strings are produced when the class loads, by decodeInitName and
 * decodeInitSignature. Both pass keys and a length, computed from platform calls, to
 * decryptString. decryptString builds each character from charTable through three methods fetched
 * by MethodLookup, then assembles the string. decodeBytesToString supplies the method names for
 * those lookups. Counters in the companion are stepped modulo 128, and their parity picks between
 * two branches in invoke and in decryptString.
 */
package app.com.brd.ui.digitaltransaction.details

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import app.com.brd.databinding.FragmentDigitalTransactionDetailsBinding
import app.reflect.IntHolder
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The superclass receives arity 3, the binding class as owner, and the two decoded strings. Both
 * are built while the companion creates INSTANCE, so decryptString runs at class load, before any
 * invoke.
 */
internal class DigitalTransactionDetailsFragmentBindingInflater : FunctionReferenceImpl(3, FragmentDigitalTransactionDetailsBinding::class.java, decodeInitName(), decodeInitSignature(), 0), Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {

    /**
     * bridgeInvokeCounter is never written in this class, so step is 1 + 21 = 22, which is even,
     * and the call returns a freshly inflated binding; typedInvokeCounter is set to 22 % 128 = 22.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentDigitalTransactionDetailsBinding {
        val step = bridgeInvokeCounter + 21
        typedInvokeCounter = step % 128
        if (step % 2 != 0) {
            FragmentDigitalTransactionDetailsBinding.inflate(inflater, parent, attachToParent)
            throw NullPointerException()
        }
        return FragmentDigitalTransactionDetailsBinding.inflate(inflater, parent, attachToParent)
    }

    companion object {
        private var charTable: CharArray = charArrayOf()
        private val encodedData: ByteArray = byteArrayOf()
        private var longKey: Long = -5721573978784528545L
        private const val tableSize = 195
        /**
         * decryptCounter and decryptSeed carry over between decryptString calls, so the branches
         * taken by the second call depend on the first.
         */
        private var decryptCounter = 0
        private var decryptSeed = 1
        private var typedInvokeCounter = 0
        private var bridgeInvokeCounter = 1
        private var initCounter = 0
        private var initCounterSeed = 1

        /**
         * Declared after the counters, so they already hold their initial values when its
         * constructor calls decodeInitName and then decodeInitSignature, in argument order.
         */
        @JvmField
        val INSTANCE = DigitalTransactionDetailsFragmentBindingInflater()

        /**
         * Runs after INSTANCE is built and sets initCounter to (1 + 49) % 128 = 50.
         */
        init {
            val seeded = initCounterSeed + 49
            initCounter = seeded % 128
        }

        private fun decodeInitSignature(): String {
            val message = arrayOfNulls<Any>(1)
            val cipherKey = 7 - TextUtils.indexOf("", "")
            val transformationKey = TextUtils.indexOf("", "", 0, 0).toChar()
            val minVolume = AudioTrack.getMinVolume()
            // getMinVolume is reduced to its sign (-1, 0 or 1) before 129 is added; the platform's
            // minimum gain is 0, so the message is 129 characters long.
            val messageLength = (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1) + 129
            decryptString(cipherKey, transformationKey, messageLength, message)
            // decryptString leaves its result in message[0]; intern returns the pooled instance of
            // that string.
            return (message[0] as String).intern()
        }

        private fun decodeInitName(): String {
            val message = arrayOfNulls<Any>(1)
            // cipherKey is 0 whenever the touch slop is below 256, and transformationKey is 0
            // whenever the pressed duration is below 65536.
            val cipherKey = ViewConfiguration.getTouchSlop() shr 8
            val transformationKey = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
            val messageLength = 7 - KeyEvent.getDeadChar(0, 0)
            decryptString(cipherKey, transformationKey, messageLength, message)
            return (message[0] as String).intern()
        }

        // Builds a method name for the reflective lookups from encodedData.
        private fun decodeBytesToString(keyAmount: Byte, keyToRemove: Short, startSeq: Short): String {
            val table = encodedData
            var cursorA = keyToRemove * 2 + 105
            val localKeyAmount = keyAmount * 4
            var cursorB = startSeq + 4
            // The output holds 1 - 4 * keyAmount bytes: keyAmount 0 gives one byte, and keyAmount
            // -1 gives five, with lastIndex 4.
            val message = ByteArray(1 - localKeyAmount)
            val lastIndex = 0 - localKeyAmount
            var index: Int
            if (table == null) {
                cursorA += -cursorB
                index = 0
            } else {
                index = 0
            }
            // Each pass stores cursorA as the next byte and only then checks for the end;
            // otherwise it subtracts table[cursorB] from cursorA. Every caller passes keyAmount 0,
            // so the loop ends on its first pass without reading table, and keyToRemove 0, 1 and 2
            // give three different one-byte names.
            while (true) {
                cursorB++
                message[index] = cursorA.toByte()
                val next = index + 1
                if (index == lastIndex) {
                    // ISO-8859-1 maps each byte to exactly one character, so the string's length
                    // equals the byte count.
                    return String(message, Charsets.ISO_8859_1)
                }
                cursorA += -table[cursorB]
                index = next
            }
        }

        // Decodes a string from charTable; each step runs through reflectively resolved methods,
        // the last of which advances messageIndex.
        private fun decryptString(cipherKey: Int, transformationKey: Char, messageLength: Int, message: Array<Any?>) {
            // An IntHolder rather than a local Int, so a reflectively invoked method can change
            // the index that both loops test.
            val messageIndex = IntHolder()
            val keyBlock = LongArray(messageLength)
            messageIndex.value = 0
            // decryptSeed is set once per call and never changed inside the loops, so branch and
            // step keep one parity for every character of a call. Traced from the initial values:
            // the name call sees decryptCounter 0, giving decryptSeed 7, branch 10 and step 64.
            // The signature call then sees 64, giving 71, 74 and 128. All of these are even, so
            // both calls take the else branches.
            val start = decryptCounter + 7
            decryptSeed = start % 128
            while (messageIndex.value < messageLength) {
                val branch = decryptSeed + 3
                decryptCounter = branch % 128
                val index = messageIndex.value
                // The odd branch reads charTable backwards from cipherKey and the even branch
                // reads forwards; apart from that, the branches differ only in the arguments they
                // pass to resolve.
                if (branch % 2 != 0) {
                    val tableChar = charTable[cipherKey - index]
                    val charKey: Long
                    try {
                        // getCached is asked for the id first; if it returns null, resolve is
                        // called with the name from decodeBytesToString and the single Int
                        // parameter type that the invoke below passes.
                        var method = MethodLookup.getCached(-723015336)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                Color.red(0) + 112,
                                AudioTrack.getMinVolume().let { if (it > 0f) 1 else if (it == 0f) 0 else -1 } + 6,
                                (SystemClock.elapsedRealtime().compareTo(0L) - 1).toChar(),
                                1787546822, false, decodeBytesToString(0, 0, -1),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                        }
                        // The null receiver means a static method, which turns the table
                        // character's code into a Long.
                        charKey = (method as Method).invoke(null, tableChar.code) as Long
                    } catch (e: Throwable) {
                        // Reflection wraps a thrown exception in InvocationTargetException, so
                        // rethrowing the cause lets callers see the original exception; failures
                        // with no cause are rethrown as they are.
                        throw e.cause ?: e
                    }
                    val keyValue: Long
                    try {
                        // The argument order must match the resolved parameter types Long, Long,
                        // Long, Int: the character's key, its position, longKey and the code of
                        // transformationKey.
                        val args = arrayOf<Any?>(charKey, index.toLong(), longKey, transformationKey.code)
                        var method = MethodLookup.getCached(-1106379734)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                Process.getGidForName("") + 536,
                                ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 2,
                                ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                                6396340, false, decodeBytesToString(0, 1, -1),
                                arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                        }
                        keyValue = (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // One Long is stored per position, and the second loop reads them back at the
                    // same positions.
                    keyBlock[index] = keyValue
                    try {
                        // Both arguments are the same IntHolder; the loop test depends on this
                        // call changing its value.
                        var method = MethodLookup.getCached(-1087935850)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                KeyEvent.getModifierMetaStateMask().toByte() + 415,
                                10 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                (-1 - Process.getGidForName("")).toChar(),
                                21696264, false, decodeBytesToString(0, 2, -1),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, messageIndex, messageIndex)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // Runs the same three steps as the odd branch, but reads charTable at
                    // cipherKey + index.
                    val tableChar = charTable[cipherKey + index]
                    val charKey: Long
                    try {
                        var method = MethodLookup.getCached(-723015336)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                PointF.length(0f, 0f).let { if (it > 0f) 1 else if (it == 0f) 0 else -1 } + 112,
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 6,
                                ExpandableListView.getPackedPositionGroup(0L).toChar(),
                                1787546822, false, decodeBytesToString(0, 0, -1),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                        }
                        charKey = (method as Method).invoke(null, tableChar.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val keyValue: Long
                    try {
                        val args = arrayOf<Any?>(charKey, index.toLong(), longKey, transformationKey.code)
                        var method = MethodLookup.getCached(-1106379734)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                TextUtils.getOffsetAfter("", 0) + 535,
                                Color.green(0) + 3,
                                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                                6396340, false, decodeBytesToString(0, 1, -1),
                                arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                        }
                        keyValue = (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    keyBlock[index] = keyValue
                    try {
                        var method = MethodLookup.getCached(-1087935850)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                Color.green(0) + 414,
                                10 - (ViewConfiguration.getTapTimeout() shr 16),
                                (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                21696264, false, decodeBytesToString(0, 2, -1),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, messageIndex, messageIndex)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Each character is the low 16 bits of its keyBlock entry, because toInt followed by
            // toChar truncates; for example, 65601 becomes 65.
            val messageChars = CharArray(messageLength)
            // Reset so that the same IntHolder drives the second loop from position 0.
            messageIndex.value = 0
            while (messageIndex.value < messageLength) {
                val step = decryptSeed + 57
                decryptCounter = step % 128
                // step is even for both class-load calls, so the else branch fills messageChars.
                if (step % 2 != 0) {
                    messageChars[messageIndex.value] = keyBlock[messageIndex.value].toInt().toChar()
                    try {
                        var method = MethodLookup.getCached(-1087935850)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                ExpandableListView.getPackedPositionChild(0L) + 415,
                                KeyEvent.normalizeMetaState(0) + 10,
                                (1 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar(),
                                21696264, false, decodeBytesToString(0, 2, -1),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, messageIndex, messageIndex)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    20 / 0
                } else {
                    messageChars[messageIndex.value] = keyBlock[messageIndex.value].toInt().toChar()
                    try {
                        var method = MethodLookup.getCached(-1087935850)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                SystemClock.elapsedRealtime().compareTo(0L) + 413,
                                10 - TextUtils.indexOf("", "", 0),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                                21696264, false, decodeBytesToString(0, 2, -1),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, messageIndex, messageIndex)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // The one-element array acts as an out parameter; both decode functions cast this
            // element back to String.
            message.set(0, String(messageChars))
        }
    }
}
