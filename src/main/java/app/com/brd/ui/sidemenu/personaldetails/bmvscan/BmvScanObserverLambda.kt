/*
 * Reacts to BMV scan events from the view model on a BmvScanFragment. Every event first dismisses
 * any open loading dialog. Success then navigates onward, the loading event calls
 * showBMVLoadingDialog, and each of the three error events opens an ok dialog built from the
 * event's message, a decoded string and string resources. The decoded strings come from
 * BmvScanObserverLambdaSecrets.decode, which turns stored chars into output chars one position at
 * a time through helper methods resolved by reflection. The dialog callbacks either send an
 * analytics tap event, do nothing, or move the fragment to the dashboard.
 */
package app.com.brd.ui.sidemenu.personaldetails.bmvscan

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

import app.com.brd.R
import app.reflect.IntHolder
import reflect.MethodLookup

import java.lang.reflect.Method

fun BmvScanFragment.observe(event: BmvScanViewModel.BMVScanEvent) {

	// Runs before the when, so every branch, including ShowBMVLoading, is reached only after any
	// earlier loading dialog has been dismissed.
	bmvLoadingDialog?.let {
		it.dismiss()
	}

	when (event) {
		is BmvScanViewModel.BMVScanEvent.BMVSuccess -> {
			navigateToCongratulationsFragment()
		}

		is BmvScanViewModel.BMVScanEvent.ShowBMVLoading -> showBMVLoadingDialog()

		is BmvScanViewModel.BMVScanEvent.BMVError -> {
			// The three error branches differ only in the dialog they open: a done or try-again
			// button, and callbacks that log analytics, do nothing or go to the dashboard.
			myModifyResult(fragment = this, bmvMessage = event.message)
		}

		is BmvScanViewModel.BMVScanEvent.BMVTryAgainError -> {
			myTryAgainResult(fragment = this, bmvMessage = event.message)
		}

		is BmvScanViewModel.BMVScanEvent.BMVDashboardNavigateError -> {
			myNavigateResult(fragment = this, bmvMessage = event.message)
		}
	}

}

/**
 * First callback of the myModifyResult dialog; the view argument is unused and only the analytics
 * event is sent.
 */
private fun tryAgainTap(view: View) {
	AnalyticsProvider.analytics.sendUIEvents(
		FirebaseEvents.CifUpdate.TAP_TRY_AGAIN_VERIFICATION_UNSUCCESSFUL)
}

/**
 * Same as tryAgainTap but sends the third-attempt event, and is wired into myTryAgainResult.
 */
private fun tryAgainThirdTap(view: View) {
	AnalyticsProvider.analytics.sendUIEvents(
		FirebaseEvents.CifUpdate.TAP_TRY_AGAIN_VERIFICATION_UNSUCCESSFUL_3RD)
}

private fun dashboardTap(fragment: BmvScanFragment, view: View) {
	fragment.navigateToDashboard()
}

/**
 * No-op second callbacks for the modify and try-again dialogs.
 */
private fun emptyStep1() {}

private fun emptyStep3() {}

private fun dashboardStep(fragment: BmvScanFragment) {
	fragment.navigateToDashboard()
}

/**
 * Wraps dashboardStep as a no-argument lambda, so both callbacks of the myNavigateResult dialog
 * lead to navigateToDashboard.
 */
private fun DashboardRelayLambda(fragment: BmvScanFragment): () -> Unit {
	return { dashboardStep(fragment) }
}

private fun myModifyResult(fragment: BmvScanFragment, bmvMessage: String) {
	// decode takes an offset into encodedChars, a key char and a length, here derived from
	// ViewConfiguration values; the length subtracts the sign of the key timeout from 7.
	val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
	val decodedText = BmvScanObserverLambdaSecrets.decode(
		ViewConfiguration.getTouchSlop() shr 8,
		(ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
		7 - (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1)).intern()
	// intern() above returns the pooled instance of the decoded text. The arguments follow the
	// same order in all three results: message, decoded text, title resource, button label, then
	// two callbacks.
	DialogBox.ok(bmvMessage,
		decodedText,
		fragment.getString(R.string.verification_unsuccessful),
		fragment.getString(R.string.done),
		{ tryAgainTap(it) },
		{ emptyStep1() }).show(
		fragment.childFragmentManager)
}

private fun myTryAgainResult(fragment: BmvScanFragment, bmvMessage: String) {
	val decodedText = BmvScanObserverLambdaSecrets.decode(
		MotionEvent.axisFromString("") + 1,
		(ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
		6 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern()
	DialogBox.ok(bmvMessage,
		decodedText,
		fragment.getString(R.string.verification_unsuccessful),
		fragment.getString(R.string.try_again),
		{ tryAgainThirdTap(it) },
		{ emptyStep3() }).show(
		fragment.childFragmentManager)
}

private fun myNavigateResult(fragment: BmvScanFragment, bmvMessage: String) {
	val decodedText = BmvScanObserverLambdaSecrets.decode(
		Color.blue(0),
		(-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
		5 - TextUtils.indexOf("", '0', 0)).intern()
	DialogBox.ok(bmvMessage,
		decodedText,
		fragment.getString(R.string.verification_unsuccessful),
		fragment.getString(R.string.done),
		{ dashboardTap(fragment, it) },
		DashboardRelayLambda(fragment)).show(
		fragment.childFragmentManager)
}

/**
 * Holds the source data and mask used by decode; encodedData also feeds methodName, which builds
 * the names of the helpers that decode resolves.
 */
internal object BmvScanObserverLambdaSecrets {
    private var encodedData: ByteArray = byteArrayOf()
    private var encodedChars: CharArray = charArrayOf()
    /**
     * Passed unchanged to the key mixer for every char.
     */
    private var decodeMask: Long = 5259219924696488967L

    // Decodes `length` chars of encodedChars from `offset` through reflectively resolved helper methods
    fun decode(offset: Int, key: Char, length: Int): String {
        // IntHolder is passed by reference to the stepper, so that call can change counter.value;
        // each while loop ends only once the stepper has raised it to length.
        val counter = IntHolder()
        val values = LongArray(length)
        counter.value = 0
        while (counter.value < length) {
            val index = counter.value
            // offset + index must stay within encodedChars, or this indexing throws.
            val encoded = encodedChars[offset + index]
            try {
                // Each helper is fetched by its numeric key and resolved only when the lookup
                // returns null; the resolve arguments are computed from platform calls.
                var charMixer = MethodLookup.cached(-723015336)
                if (charMixer == null) {
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val nameByte = (encodedData[0] - 1).toByte()
                    charMixer = MethodLookup.resolve(
                            KeyEvent.keyCodeFromString("") + 112,
                            6 - View.resolveSizeAndState(0, 0, 0),
                            (1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar(),
                            1787546822, false, methodName(nameByte.toInt(), nameByte, nameByte.toShort()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                }
                // Invoked as a static method, hence the null receiver; the char code goes in and a
                // Long comes out.
                val mixed = (charMixer as Method).invoke(null, encoded.code) as Long

                var keyMixer = MethodLookup.cached(-1106379734)
                if (keyMixer == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    val minSign = if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1
                    val maxVolume = AudioTrack.getMaxVolume()
                    val maxSign = if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1
                    val mirrorChar = (48 - AndroidCharacter.getMirror('0').code).toChar()
                    val nameByte = encodedData[0]
                    val shiftedByte = (nameByte - 1).toByte()
                    keyMixer = MethodLookup.resolve(
                            minSign + 535,
                            maxSign + 2,
                            mirrorChar,
                            6396340, false, methodName(shiftedByte.toInt(), shiftedByte, nameByte.toShort()),
                            arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                }
                // The key mixer receives the position, decodeMask and the key's code alongside the
                // mixed value; its result is stored per position in values.
                values[index] = (keyMixer as Method).invoke(null, mixed, index.toLong(), decodeMask, key.code) as Long

                var stepper = MethodLookup.cached(-1087935850)
                if (stepper == null) {
                    val first = Color.rgb(0, 0, 0) + 16777630
                    val second = 10 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                    val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val nameByte = (encodedData[0] - 1).toByte()
                    stepper = MethodLookup.resolve(
                            first,
                            second,
                            (1 - (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1)).toChar(),
                            21696264, false, methodName(nameByte.toInt(), nameByte, (nameByte + 2).toByte().toShort()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                }
                (stepper as Method).invoke(null, counter, counter)
            } catch (e: Throwable) {
                // Reflection wraps errors thrown inside the invoked method in
                // InvocationTargetException; rethrowing its cause surfaces the underlying error,
                // and a throwable without a cause is rethrown unchanged.
                throw e.cause ?: e
            }
        }
        // Second pass: toInt().toChar() keeps only the low 16 bits of each Long, so a value of 65
        // becomes 'A'.
        val chars = CharArray(length)
        counter.value = 0
        while (counter.value < length) {
            chars[counter.value] = values[counter.value].toInt().toChar()
            try {
                // Looks up the same key as the stepper in the first loop, but computes its
                // fallback resolve arguments from other platform calls.
                var stepper = MethodLookup.cached(-1087935850)
                if (stepper == null) {
                    val first = Color.green(0) + 414
                    val second = TextUtils.getCapsMode("", 0, 0) + 10
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val nameByte = (encodedData[0] - 1).toByte()
                    stepper = MethodLookup.resolve(
                            first,
                            second,
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                            21696264, false, methodName(nameByte.toInt(), nameByte, (nameByte + 2).toByte().toShort()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                }
                (stepper as Method).invoke(null, counter, counter)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        return String(chars)
    }

    // Builds a helper method name from running sums over encodedData
    private fun methodName(count: Int, start: Byte, seed: Short): String {
        // With seed 3 the first output byte is 3*2+105 = 111; each later byte adds the next
        // encodedData byte to that running sum.
        var value = seed * 2 + 105
        // The output holds count*2 + 1 bytes; count 2 gives 5 bytes, the seed byte plus four sums.
        val last = count * 2
        val source = encodedData
        // Reading starts at 4 - start*3 in encodedData; start 1 begins at position 1.
        var position = 4 - start * 3
        val out = ByteArray(last + 1)
        var written = 0
        out[0] = value.toByte()
        while (written != last) {
            value += source[position]
            position++
            written++
            out[written] = value.toByte()
        }
        // toByte() keeps the low 8 bits of each sum, and ISO_8859_1 maps each byte to exactly one
        // char, so the name has one char per output byte.
        return String(out, Charsets.ISO_8859_1)
    }
}
