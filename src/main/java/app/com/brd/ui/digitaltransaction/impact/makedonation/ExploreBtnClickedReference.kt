/*
 * Exposes MakeDonationViewModel.exploreBtnClicked as a one-argument Kotlin function value bound to
 * a given view model. The constructor hands AdaptedFunctionReference the receiver, the owner class
 * and two strings that decodeStrings assembles at runtime from the companion's char pool.
 * decodeStrings turns each pool character into a Long through two methods found via MethodLookup,
 * which decodeChunk helps name, and then narrows the Longs back to characters. At call time,
 * invoke(Any?) casts its argument to DonationType and forwards it to the typed invoke, which calls
 * exploreBtnClicked on the bound receiver. Both invoke methods share and update the counters held
 * in the companion object.
 */
package app.com.brd.ui.digitaltransaction.impact.makedonation

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.ui.digitaltransaction.customModel.DonationType
import app.reflect.IntHolder
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * The arguments are the arity 1, the bound receiver, the owner class, the name and the signature,
 * and the flags 8; the name is read from 17 pool characters starting at index 0, and the signature
 * from pool index 17 onward.
 */
internal class ExploreBtnClickedReference(viewModel: Any?) : AdaptedFunctionReference(
    1,
    viewModel,
    MakeDonationViewModel::class.java,
    decodeStrings(Color.red(0), (TextUtils.getOffsetAfter("", 0) + 39054).toChar(), TextUtils.indexOf("", '0', 0, 0) + 18).intern(),
    decodeStrings(Color.argb(0, 0, 0, 0) + 17, Color.blue(0).toChar(), 103 - (android.os.Process.myPid() shr 22)).intern(),
    8
), Function1<Any?, Any?> {
    /**
     * Static state shared by every instance; the counters are always stored modulo 128, so they
     * stay within 0..127.
     */
    private companion object {
        @JvmStatic
        private val `ExploreBtnClickedReference$$keyMask`: Int = 124
        @JvmStatic
        private val `ExploreBtnClickedReference$$encodedStrings`: ByteArray = ByteArray(0)
        @JvmStatic
        private var `ExploreBtnClickedReference$$evenCounter`: Int = 0
        @JvmStatic
        private var `ExploreBtnClickedReference$$alternateCount`: Int = 1
        @JvmStatic
        private var `ExploreBtnClickedReference$$methodCount`: Int = 0
        @JvmStatic
        private var `ExploreBtnClickedReference$$tempBoolean`: Int = 1
        @JvmStatic
        private var `ExploreBtnClickedReference$$charPool`: CharArray = CharArray(0)
        @JvmStatic
        private var `ExploreBtnClickedReference$$seed`: Long = -3257751089090565730

        // Rebuilds a string from the char pool; the per-character transforms are resolved reflectively.
        @JvmStatic
        private fun decodeStrings(
            firstNumber: Int,
            charRepetition: Char,
            secondNumber: Int
        ): String {
            // The holder's index is the position in both passes; it is reset to 0 before each pass
            // and only the reflective call taking firstText twice moves it, so both loops rely on
            // that call to advance it.
            val firstText = IntHolder()
            // One Long per output character, filled during the first pass and narrowed in the
            // second.
            val secondText = LongArray(secondNumber)
            firstText.index = 0
            // Holds the first throwable from any reflective step; each failure breaks out of the
            // loop and ends at the rethrow below.
            var firstAux: Throwable? = null
            outer@ while (true) {
                // Once every position holds a value, the second pass converts them;
                // toInt().toChar() keeps only the low 16 bits of each Long.
                if (firstText.index >= secondNumber) {
                    val wordText = CharArray(secondNumber)
                    firstText.index = 0
                    while (firstText.index < secondNumber) {
                        wordText[firstText.index] = secondText[firstText.index].toInt().toChar()
                        try {
                            // A non-null result from MethodLookup.cached skips resolve; this key
                            // and its decodeChunk(0, -1, 0) argument match the index-advancing
                            // lookup in the first pass.
                            var method = MethodLookup.cached(-1087935850)
                            if (method == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                // With a positive AudioTrack maximum volume, the sign term is 1
                                // and firstId becomes 414.
                                val firstId = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 413
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val secondId = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 9
                                val keyChar = Color.green(0).toChar()
                                val zero: Byte = 0
                                val minusOne = (zero - 1).toByte()
                                method = MethodLookup.resolve(
                                    firstId, secondId, keyChar, 21696264, false,
                                    decodeChunk(zero.toShort(), minusOne, (minusOne + 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, firstText, firstText)
                        } catch (secondAux: Throwable) {
                            firstAux = secondAux
                            break@outer
                        }
                        val step = `ExploreBtnClickedReference$$evenCounter` + 17
                        `ExploreBtnClickedReference$$alternateCount` = step % 128
                    }
                    return String(wordText)
                }
                val step = `ExploreBtnClickedReference$$evenCounter` + 91
                `ExploreBtnClickedReference$$alternateCount` = step % 128
                val position = firstText.index
                val firstRangeValue = `ExploreBtnClickedReference$$charPool`[firstNumber + position]
                var firstChunkValue = 0L
                try {
                    var method = MethodLookup.cached(-723015336)
                    if (method == null) {
                        val firstId = Color.red(0) + 112
                        val secondId = ExpandableListView.getPackedPositionType(0L) + 6
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        // currentThreadTimeMillis is not negative, so the sign term is 1 and
                        // keyChar comes out as 0.
                        val keyChar = (1 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar()
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = MethodLookup.resolve(
                            firstId, secondId, keyChar, 1787546822, false,
                            decodeChunk(zero.toShort(), minusOne, (minusOne + 3).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    // First transform: the pool character's code goes in as an Int and comes back
                    // as a Long.
                    firstChunkValue = (method as Method).invoke(null, firstRangeValue.code) as Long
                } catch (secondAux: Throwable) {
                    firstAux = secondAux
                    break
                }
                val positionValue = position.toLong()
                val secondChunkValue = `ExploreBtnClickedReference$$seed`
                var thirdChunkValue = 0L
                try {
                    var method = MethodLookup.cached(-1106379734)
                    if (method == null) {
                        val firstId = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 535
                        val secondId = 3 - TextUtils.getOffsetAfter("", 0)
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val keyChar = ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) - 1).toChar()
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = MethodLookup.resolve(
                            firstId, secondId, keyChar, 6396340, false,
                            decodeChunk(zero.toShort(), minusOne, (-minusOne).toByte().toInt()),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    // Second transform: combines the first result with the position, the seed and
                    // charRepetition's code, and the result is stored at the same position.
                    thirdChunkValue = (method as Method).invoke(
                        null,
                        firstChunkValue,
                        positionValue,
                        secondChunkValue,
                        charRepetition.code
                    ) as Long
                } catch (secondAux: Throwable) {
                    firstAux = secondAux
                    break
                }
                secondText[position] = thirdChunkValue
                try {
                    var method = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        // On devices where the key repeat delay is below 65536, this gives the
                        // same firstId and key as the second-pass lookup, so either site can fill
                        // the cache.
                        val firstId = 414 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        val secondId = ImageFormat.getBitsPerPixel(0) + 11
                        val keyChar = ExpandableListView.getPackedPositionGroup(0L).toInt().toChar()
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = MethodLookup.resolve(
                            firstId, secondId, keyChar, 21696264, false,
                            decodeChunk(zero.toShort(), minusOne, (minusOne + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, firstText, firstText)
                } catch (secondAux: Throwable) {
                    firstAux = secondAux
                    break
                }
            }
            // Method.invoke wraps exceptions thrown by the target, so the cause is rethrown when
            // present; otherwise the caught throwable itself is thrown.
            val firstAuxCaused = firstAux!!.cause
            if (firstAuxCaused != null) {
                throw firstAuxCaused
            }
            throw firstAux
        }

        // Builds a short name by accumulating byte offsets from the encoded table.
        @JvmStatic
        private fun decodeChunk(
            chunkId: Short,
            numberId: Byte,
            byteCount: Int
        ): String {
            val encodedString = `ExploreBtnClickedReference$$encodedStrings`
            // Starts at numberId plus 4 and is incremented before each table read.
            var decodingByteIndex = numberId + 4
            // Every call in this class passes chunkId 0, so lastByteIndex is 0 and the one-byte
            // result, 109 minus twice byteCount, is returned before the table is read.
            val lastByteIndex = chunkId * 3
            var firstByteChunkId = 109 - byteCount * 2
            // The buffer holds lastByteIndex plus 1 bytes, and each later byte adds a table value
            // to the running total.
            val decryptedByteList = ByteArray(lastByteIndex + 1)
            var decryptedByteIndex = 0
            while (true) {
                decryptedByteList[decryptedByteIndex] = firstByteChunkId.toByte()
                decodingByteIndex++
                if (decryptedByteIndex == lastByteIndex) {
                    return String(decryptedByteList, Charsets.ISO_8859_1)
                }
                val lastByte = encodedString[decodingByteIndex]
                decryptedByteIndex++
                firstByteChunkId += lastByte
            }
        }
    }

    /**
     * Bridges the untyped Function1 entry point; a null or non-DonationType argument fails the
     * cast with an exception before the view model is reached.
     */
    override fun invoke(p1: Any?): Any? {
        // Trace of a first call: tempBoolean 1 gives a step of 60 and sets methodCount to 60; the
        // typed invoke then computes 131, which is odd, and calls exploreBtnClicked in its second
        // branch; back here tempBoolean becomes 75, overwriting the value the typed invoke set.
        val step = `ExploreBtnClickedReference$$tempBoolean` + 59
        `ExploreBtnClickedReference$$methodCount` = step % 128
        val parity = step % 2
        invoke(p1 as DonationType)
        // Function1 needs a return value, so Unit is returned after the forward.
        val unit = Unit
        if (parity != 0) {
            23 / 0
        }
        val nextStep = `ExploreBtnClickedReference$$methodCount` + 15
        `ExploreBtnClickedReference$$tempBoolean` = nextStep % 128
        return unit
    }

    /**
     * receiver is the view model given to the constructor, and the cast requires it to be a
     * MakeDonationViewModel.
     */
    operator fun invoke(donationType: DonationType) {
        // Reads methodCount, which invoke(Any?) has just set, and the parity of the sum picks the
        // branch.
        val step = `ExploreBtnClickedReference$$methodCount` + 71
        `ExploreBtnClickedReference$$tempBoolean` = step % 128
        if (step % 2 == 0) {
            (receiver as MakeDonationViewModel).exploreBtnClicked(donationType)
            36 / 0
        } else {
            (receiver as MakeDonationViewModel).exploreBtnClicked(donationType)
        }
    }
}
