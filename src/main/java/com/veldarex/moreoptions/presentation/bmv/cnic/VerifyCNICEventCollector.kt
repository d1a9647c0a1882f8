/*
 * Reacts to events emitted by VerifyCNICViewModel on behalf of VerifyCNICFragment, acting directly
 * on the fragment's permission launcher, navigation controller, image view and loading dialog.
 * emit advances the shared counters and hands each event to handle, which picks the action by
 * event type. Permission names are not literals: handle asks decode to rebuild each one into a
 * one-slot array before use. decode resolves its character transforms through MethodLookup, and
 * memberName supplies some of the lookup names. The counters live in the companion object, so all
 * collector instances share them.
 */
package com.veldarex.moreoptions.presentation.bmv.cnic

import android.content.pm.PackageManager
import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.app.ActivityCompat
import androidx.navigation.fragment.findNavController
import app.reflect.IntHolder2
import app.reflect.MethodLookup
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents
import java.lang.reflect.Method
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds the fragment it drives; the fragment must be attached and its binding available when
 * events arrive, since handle calls requireContext and reads binding.
 */
internal class VerifyCNICEventCollector(
    private val fragment: VerifyCNICFragment,
) : FlowCollector<VerifyCNICViewModel.VerifyCNICEvent> {

    override suspend fun emit(event: VerifyCNICViewModel.VerifyCNICEvent) {
        // Adding 93 and taking the result mod 128 keeps emitSeed in 0..127; for example, emitState
        // 0 gives step 93 and emitSeed 93, and the step is odd, so the event is handled without
        // the exception.
        val step = emitState + 93
        emitSeed = step % 128
        // The step parity decides whether the event is followed by a NullPointerException
        if (step % 2 == 0) {
            handle(event)
            throw NullPointerException()
        }
        handle(event)
    }

    private fun handle(event: VerifyCNICViewModel.VerifyCNICEvent) {
        // Every branch's counter updates start from this local copy of the shared seed; for
        // example, emitSeed 93 gives state (93 + 9) % 128 = 102.
        var seed = emitSeed
        var state = (seed + 9) % 128
        emitState = state
        when (event) {
            is VerifyCNICViewModel.VerifyCNICEvent.InitBMV -> {
                seed += 93
                emitState = seed % 128
                val context = fragment.requireContext()
                val permission = arrayOfNulls<Any>(1)
                // decode fills permission[0] with the rebuilt permission name; the cast to String
                // assumes it was filled, and intern returns the canonical instance of that string.
                decode(intArrayOf(), byteArrayOf(), false, permission)
                // The fragment launches a permission request only when the permission is not
                // granted; otherwise it logs the verify-account UI event and goes straight to
                // getUserLocation.
                if (ActivityCompat.checkSelfPermission(
                        context,
                        (permission[0] as String).intern()
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    emitState = (emitSeed + 21) % 128
                    val launcher = fragment.requestLocationPermissionLauncher
                    val requested = arrayOfNulls<Any>(1)
                    // The name passed to the launcher comes from a separate decode call into its
                    // own array, not from the one checked above.
                    decode(intArrayOf(), byteArrayOf(), false, requested)
                    launcher.launch(
                        arrayOf((requested[0] as String).intern())
                    )
                } else {
                    AnalyticsProvider.analytics.sendUIEvents(
                        FirebaseEvents.SideMenu.VERIFY_ACCOUNT
                    )
                    fragment.getUserLocation()
                }
            }

            is VerifyCNICViewModel.VerifyCNICEvent.NavigateToAccountSelection -> {
                state += 55
                emitSeed = state % 128
                // Navigates with the action-only direction to account selection; findNavController
                // requires the fragment to sit in a navigation host.
                fragment.findNavController()
                    .navigate(VerifyCNICFragmentDirections.actionVerifyCNICFragmentToBMVAccountSelectionFragment())
            }

            is VerifyCNICViewModel.VerifyCNICEvent.ShowImage -> {
                // Shows the bitmap carried by the event through the fragment's view binding.
                fragment.binding.imageView.setImageBitmap(event.bitmap)
            }

            is VerifyCNICViewModel.VerifyCNICEvent.DismissBMVLoading -> {
                seed += 83
                emitState = seed % 128
                // The dialog is dismissed only if it was initialized, so a dismiss event that
                // arrives before the dialog exists does nothing.
                if (fragment.isBmvLoadingDialogInitialized) {
                    emitState = (emitSeed + 77) % 128
                    fragment.bmvLoadingDialog.dismiss()
                    emitState = (emitSeed + 125) % 128
                }
            }
        }
    }

    private companion object {
        private val nameBytes: ByteArray? = byteArrayOf()
        private const val NAME_SEED = 202

        // Step counters whose parity steers the obfuscated branches
        private var decodeSeed = 0
        private var decodeState = 1
        private var emitState = 0
        private var emitSeed = 1

        /**
         * Character table that decode slices; when it is non-null, each of its characters is first
         * mapped through a looked-up method before slicing.
         */
        private var encodedChars: CharArray? = charArrayOf()

        // Rebuilds an encoded string from the character table and stores it in out[0]
        private fun decode(layout: IntArray, mask: ByteArray?, reverse: Boolean, out: Array<Any?>) {
            val holder = IntHolder2()
            // layout is read as four ints: the start offset into the table, the result length, a
            // shift amount and a rotation count, so it needs at least four entries.
            val offset = layout[0]
            val length = layout[1]
            val shift = layout[2]
            val rotation = layout[3]
            var table = encodedChars
            if (table != null) {
                decodeState = (decodeSeed + 103) % 128
                val decoded = CharArray(table.size)
                for (position in table.indices) {
                    decoded[position] = try {
                        // If cached returns null for this key, resolve is asked for the method,
                        // which is then invoked reflectively with the character code.
                        var method: Any? = MethodLookup.cached(848394456)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val timeout = ViewConfiguration.getZoomControlsTimeout()
                            method = MethodLookup.resolve(
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 78,
                                6 - Color.red(0),
                                ((if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 10755).toChar(),
                                -1929568954,
                                false,
                                memberName(-1, 0, 0),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, table[position].code) as Char
                    } catch (e: Throwable) {
                        // Unwraps the reflective wrapper so the caller sees the exception thrown
                        // by the invoked method itself.
                        throw e.cause ?: e
                    }
                    decodeState = (decodeSeed + 61) % 128
                }
                table = decoded
            }
            var chars = CharArray(length)
            // Copies length characters starting at offset; offset + length must not exceed the
            // table size, or arraycopy throws.
            System.arraycopy(table, offset, chars, 0, length)
            // With a mask, each character is combined with the previous output character by one of
            // two resolved methods, chosen by whether the mask byte is 1; previous starts at the
            // null character.
            if (mask != null) {
                val masked = CharArray(length)
                holder.value = 0
                decodeSeed = (decodeState + 123) % 128
                var previous = '\u0000'
                while (holder.value < length) {
                    val position = holder.value
                    val current = chars[holder.value]
                    if (mask[holder.value].toInt() == 1) {
                        masked[position] = try {
                            var method: Any? = MethodLookup.cached(-712647920)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    (ViewConfiguration.getScrollBarSize() shr 8) + 484,
                                    TextUtils.getCapsMode("", 0, 0) + 6,
                                    (TextUtils.lastIndexOf("", '0', 0) + 33513).toChar(),
                                    1810480782,
                                    false,
                                    memberName(-1, 0, 2),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        masked[position] = try {
                            var method: Any? = MethodLookup.cached(2099920266)
                            if (method == null) {
                                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                method = MethodLookup.resolve(
                                    KeyEvent.normalizeMetaState(0) + 72,
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 6,
                                    ((if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 18000).toChar(),
                                    -1018800108,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    previous = masked[holder.value]
                    // Nothing else in this loop changes holder.value, so its progress depends on
                    // this invoked method updating the holder passed to it.
                    try {
                        var method: Any? = MethodLookup.cached(541561906)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                460 - Color.alpha(0),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 6,
                                (TextUtils.lastIndexOf("", '0', 0, 0) + 54380).toChar(),
                                -1641287252,
                                false,
                                memberName(-1, 0, 1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                decodeState = (decodeSeed + 13) % 128
                chars = masked
            }
            // Rotates left by rotation places: for "abcde" with rotation 2, split is 3, the first
            // two characters move to the end, and the result is "cdeab"; rotation must not exceed
            // length.
            if (rotation > 0) {
                decodeSeed = (decodeState + 67) % 128
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reverses the order, so "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                holder.value = 0
                while (holder.value < length) {
                    reversed[holder.value] = chars[length - holder.value - 1]
                    holder.value++
                }
                chars = reversed
            }
            // Each pass picks its operation from the parity of decodeState + 15: an odd value
            // multiplies the character by the shift and halves the index, and an even value
            // subtracts the shift and moves to the next index.
            if (shift > 0) {
                holder.value = 0
                while (holder.value < length) {
                    val step = decodeState + 15
                    decodeSeed = step % 128
                    holder.value = if (step % 2 != 0) {
                        chars[holder.value] = (chars[holder.value].code * layout[2]).toChar()
                        holder.value ushr 1
                    } else {
                        chars[holder.value] = (chars[holder.value].code - layout[2]).toChar()
                        holder.value + 1
                    }
                }
            }
            // The result is returned through out[0], which callers then cast to String.
            out[0] = String(chars)
        }

        // Builds a lookup name from the running sums of nameBytes
        private fun memberName(start: Short, countSeed: Int, valueSeed: Short): String {
            // With countSeed 0 the size is 1, so the loop stores only the first value, 106 - 2 *
            // valueSeed, and returns before reading nameBytes; the calls above pass valueSeed 0, 2
            // and 1.
            val size = 1 - countSeed * 4
            var value = 106 - valueSeed * 2
            var position = start + 4
            val source = nameBytes
            val result = ByteArray(size)
            // If nameBytes is null, the first value becomes start + 4 + size instead.
            if (source == null) {
                value = position + size
            }
            var index = 0
            while (true) {
                position++
                val next = index + 1
                result[index] = value.toByte()
                if (next == size) {
                    // Each byte is widened to an unsigned 0..255 value before becoming a char, so
                    // negative bytes map to codes above 127.
                    return String(CharArray(size) { (result[it].toInt() and 0xFF).toChar() })
                }
                // Later characters are running sums of nameBytes entries read from start + 5
                // onward, since position is incremented before each read.
                value += source!![position]
                index = next
            }
        }
    }
}
