/*
 * Manages card tokens through an HCE SDK: enrolling a card through a helper object run inside a
 * coroutine scope, activating the last token and making it default, listing tokens, checking
 * suspension, and marking a card default and saving it in preferences. setDefaultToken gets its
 * preference key from decodeString, which rebuilds a string from encodedChars. The rebuild runs
 * per-character methods found through MethodLookup, a mask-driven chained pass, rotation, reversal
 * and a subtracted shift. decodeName produces the name arguments handed to the method resolver.
 * encodedChars is set in the init block, which runs when the object is first initialised and
 * before any method can read it.
 */
package app.com.brd.tapandpay.digitization.upi

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.App
import app.com.brd.BuildConfig
import app.reflect.IntHolder2
import app.reflect.MethodLookup
import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardManager
import com.welrotec.mfs.mwsdk.dcm.PaymentType
import com.veldarex.shared.data.model.accountmodels.ATMCard
import com.veldarex.shared.extensions.getPreference
import com.veldarex.shared.extensions.putAny
import com.valdenix.hcesdk.api.Token
import com.valdenix.hcesdk.api.TokenState
import com.valdenix.hcesdk.api.service.CardService
import com.valdenix.hcesdk.api.service.HceApiService
import com.valdenix.hcesdk.callback.StatusCallback
import com.valdenix.hcesdk.exception.NoActiveCardException
import com.valdenix.hcesdk.exception.NoCardException
import com.valdenix.hcesdk.exception.NoMoreTokenException
import kotlinx.coroutines.coroutineScope
import java.lang.reflect.Method
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object UPICardEnrollment {
    /**
     * Set by initEncodedChars from the init block; decodeString uses it as the source characters
     * and skips the per-character transform while it is null.
     */
    private var encodedChars: CharArray? = null
    /**
     * Byte source read by decodeName, where each byte read is subtracted from the running value to
     * give the next output byte.
     */
    private val nameBytes = byteArrayOf()

    init {
        initEncodedChars()
    }

    private val TAG = UPICardEnrollment::class.java.canonicalName

    /**
     * Delegates to UPICardEnrollmentEnroll2 invoked with this scope, so any child coroutines it
     * launches in the scope finish before enroll returns.
     */
    suspend fun enroll(card: ATMCard.Card, successCb: () -> Unit, errorCb: (String) -> Unit) =
            coroutineScope {
                UPICardEnrollmentEnroll2(card, successCb, errorCb)(this)
            }

    fun setDefaultIfRequired(successCb: () -> Unit, errorCb: (String) -> Unit) {
        // The !! throws if the service returns null, and last() throws on an empty list.
        val allCards = CardService.getInstance().allTokens!!
        // The same last() element is made default on success, so the token that is activated is
        // also the one set as default.
        val tokenId = allCards.last().tokenID
        HceApiService.getInstance().lifecycleManagement(
                tokenId, TokenState.ACTIVE, object : StatusCallback<String, String> {
                    override fun success(response: String) {
                            // The default is set only after activation succeeds; on failure the
                            // SDK's error string is passed through and no default is set.
                            HceApiService.getInstance().cardService.setDefaultoken(allCards.last())
                            successCb()
                    }
                    override fun failure(error: String) {
                            errorCb(error)
                    }
                })
    }

    suspend fun getAllCards(successCb: (List<Token>) -> Unit, errorCb: (String) -> Unit) =
            coroutineScope {
                val cards = CardService.getInstance().allTokens
                // Null and empty lists both reach errorCb with an empty message, so callers cannot
                // tell them apart.
                if (cards.isNullOrEmpty()) {
                    errorCb("")
                } else {
                    successCb(cards)
                }
            }

    fun isCardSuspended(tokenId: String, callback: (Boolean) -> Unit) {
        // Only SUSPENDED yields true; every other state yields false.
        val tokenState = HceApiService.getInstance().cardService.getToken(tokenId).tokenState
        callback(tokenState == TokenState.SUSPENDED)
    }

    fun findDigitizedCard(tokenId: String, callback: (Token) -> Unit) {
        val token = CardService.getInstance().getToken(tokenId)
        // When no token matches, the callback is skipped and nothing is reported to the caller.
        if (token == null) return

        callback(token)
    }

    /**
     * Only the three SDK exceptions caught below map to errCb; any other exception propagates, and
     * cb runs only when the token is found.
     */
    fun setDefaultToken(card: ATMCard.Card, cb: () -> Unit, errCb: () -> Unit) {
        try {
            findDigitizedCard(card.tokenId!!) { token ->
                HceApiService.getInstance().cardService.setDefaultoken(token)
                val pref = App.context.getPreference()
                card.isDefault = true
                val keyOut = arrayOfNulls<Any>(1)
                // Fills keyOut[0] with the rebuilt preference key, under which the card, now
                // flagged default, is stored.
                decodeString(intArrayOf(), byteArrayOf(), true, keyOut)
                pref.putAny((keyOut[0] as String).intern(), card)
                // Blocks until the contactless default is cleared in the card manager, so cb runs
                // after that step; the result is read but not used.
                DigitalizedCardManager.unsetDefaultCard(PaymentType.CONTACTLESS, null).waitToComplete().result

                cb()
            }
        } catch (err: NoMoreTokenException) {
            errCb()
        } catch (err: NoActiveCardException) {
            errCb()
        } catch (err: NoCardException) {
            errCb()
        }
    }

    // Rebuilds an encoded string constant; characters pass through reflectively resolved transforms
    private fun decodeString(keys: IntArray, mask: ByteArray?, reverse: Boolean, out: Array<Any?>) {
        // Loop counter shared by every pass; in the mask pass it is advanced by a resolved method
        // that receives the holder twice, not by ++.
        val counter = IntHolder2()
        // keys holds offset, length, shift and rotation in that order, so it needs at least four
        // entries.
        val offset = keys[0]
        val length = keys[1]
        val shift = keys[2]
        val rotation = keys[3]
        var source = encodedChars
        if (source != null) {
            val mapped = CharArray(source.size)
            for (index in source.indices) {
                // Each character code goes through a resolved one-int method, and resolve is
                // called only when getCached returns null.
                mapped[index] = try {
                    var method = MethodLookup.getCached(848394456)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = MethodLookup.resolve(
                                78 - Drawable.resolveOpacity(0, 0),
                                KeyEvent.getDeadChar(0, 0) + 6,
                                (10757 - (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1)).toChar(),
                                -1929568954, false, decodeName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java))
                    }
                    (method as Method).invoke(null, source[index].code) as Char
                } catch (e: Throwable) {
                    // Unwraps the reflective wrapper so the invoked method's own exception reaches
                    // the caller.
                    throw e.cause ?: e
                }
            }
            source = mapped
        }
        var result = CharArray(length)
        // Takes length characters starting at offset; a range past the source's end throws.
        System.arraycopy(source, offset, result, 0, length)
        if (mask != null) {
            val masked = CharArray(length)
            counter.value = 0
            var previous = '\u0000'
            while (counter.value < length) {
                if (mask[counter.value] == 1.toByte()) {
                    val position = counter.value
                    val current = result[counter.value]
                    masked[position] = try {
                        var method = MethodLookup.getCached(-712647920)
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val first = 485 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                            val second = 6 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val third = ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 33511).toChar()
                            method = MethodLookup.resolve(first, second, third, 1810480782, false,
                                    decodeName(0, 0, 2), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, current.code, previous.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val position = counter.value
                    val current = result[counter.value]
                    masked[position] = try {
                        var method = MethodLookup.getCached(2099920266)
                        if (method == null) {
                            method = MethodLookup.resolve(TextUtils.indexOf("", '0', 0) + 73,
                                    6 - (Process.myPid() shr 22),
                                    (18001 - Color.argb(0, 0, 0, 0)).toChar(), -1018800108, false, "",
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, current.code, previous.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Feeds the output character, not the input, into the next step, chaining each
                // result to the one before.
                previous = masked[counter.value]
                // Advances the counter
                try {
                    var method = MethodLookup.getCached(541561906)
                    if (method == null) {
                        val first = ExpandableListView.getPackedPositionChild(0L) + 461
                        val second = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 6
                        val maxVolume = AudioTrack.getMaxVolume()
                        val third = ((if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) + 54378).toChar()
                        method = MethodLookup.resolve(first, second, third, -1641287252, false,
                                decodeName(0, 0, 1), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result = masked
        }
        // Rotates left by rotation places; for length 5, rotation 2 and "abcde", split is 3,
        // copy[0..1] lands at 3..4 and copy[2..4] at 0..2, giving "cdeab".
        if (rotation > 0) {
            val copy = CharArray(length)
            System.arraycopy(result, 0, copy, 0, length)
            val split = length - rotation
            System.arraycopy(copy, 0, result, split, rotation)
            System.arraycopy(copy, rotation, result, 0, split)
        }
        // Reversal runs after rotation, so the two steps' order changes the outcome.
        if (reverse) {
            val reversed = CharArray(length)
            counter.value = 0
            while (counter.value < length) {
                reversed[counter.value] = result[length - counter.value - 1]
                counter.value++
            }
            result = reversed
        }
        // Subtracts keys[2] from each code; for example 'd' with shift 3 becomes 'a'.
        if (shift > 0) {
            counter.value = 0
            while (counter.value < length) {
                result[counter.value] = (result[counter.value].code - keys[2]).toChar()
                counter.value++
            }
        }
        // The string is handed back through out[0] rather than as a return value.
        out[0] = String(result)
    }

    private fun initEncodedChars() {
        encodedChars = charArrayOf()
    }

    // Builds the lookup name passed to the method resolver
    private fun decodeName(s: Short, s1: Short, s2: Short): String {
        // The first output byte is 106 - 2*s2, size is 1 - 3*s, and position starts at 3 - 4*s1
        // and is advanced before each read; with s = 0 the loop returns after one byte without
        // reading nameBytes.
        var value = 106 - s2 * 2
        val size = 1 - s * 3
        var position = 3 - s1 * 4
        val source = nameBytes
        // size must not be negative, since ByteArray throws on a negative size.
        val result = ByteArray(size)
        var index = 0
        while (true) {
            val next = index + 1
            result[index] = value.toByte()
            if (next == size) {
                return String(result, Charsets.ISO_8859_1)
            }
            position++
            value = -source[position] + value
            index = next
        }
    }
}
