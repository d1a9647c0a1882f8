/*
 * Turns each UI state from the profile view model into an action on the owning fragment: an error
 * dialog, a screen change, a picture-source dialog, the image picker or camera, or a share of
 * text. emit dispatches on the state type, and each navigation is handed to buildOutAnimation as a
 * callback rather than run directly. The share branch builds its subject and text with the
 * companion's decode. decode maps chars through reflectively resolved methods, then rotates and
 * may reverse them, and lookupName supplies the method names for that lookup.
 */
package app.com.brd.ui.sidemenu.profile

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.utils.Utils
import app.com.brd.utils.extensions.shareText
import app.com.brd.utils.postDelayed
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.visible
import java.lang.reflect.Method
import kotlinx.coroutines.flow.FlowCollector
import obfuscation.DecodeState
import obfuscation.ReflectionCache

/**
 * Holds the fragment and reads requireContext and childFragmentManager from it, so states must
 * only be collected while the fragment is attached; requireContext throws IllegalStateException
 * otherwise.
 */
internal class ProfileFragmentCollector(private val fragment: ProfileFragment) :
    FlowCollector<ProfileViewModel.UIState> {

    override suspend fun emit(value: ProfileViewModel.UIState) {
        // Any state not matched below falls to the else branch and is ignored.
        when (value) {
            is ProfileViewModel.UIState.Error -> DialogBox.ok(value.error).show(fragment.childFragmentManager)
            is ProfileViewModel.UIState.NavigateToPersonalDetails -> {
                val action = ProfileFragmentDirections.actionProfileFragmentToPersonalDetailsFragment()
                // The action is created up front; only the navigate call is deferred into the
                // animation callback.
                fragment.buildOutAnimation(true) { fragment.findNavController().navigate(action) }
            }
            ProfileViewModel.UIState.NavigateToBankAccDetails -> {
                val action = ProfileFragmentDirections.actionProfileFragmentToBankAccDetailsFragment()
                fragment.buildOutAnimation(true) { fragment.findNavController().navigate(action) }
            }
            ProfileViewModel.UIState.NavigateToAccOpeningForm -> {
                val action = ProfileFragmentDirections.actionProfileFragmentToAccountOpeningFormFragment()
                fragment.buildOutAnimation(true) { fragment.findNavController().navigate(action) }

            }
            // Four callbacks are passed in order: pick from gallery, remove the current picture,
            // take a photo, and a no-op.
            ProfileViewModel.UIState.ShowPictureSelectionDialog -> {
                DialogBox.getSelectPictureSourceDialog(
                    fragment.isPictureSelected(),
                    fragment.getString(R.string.change_profile_picture),
                    { fragment.dispatchPickImageIntent() },
                    {
                        // Removal waits 300 ms before opening a confirmation dialog. Only
                        // confirming deletes the stored image, clears the ImageView and shows the
                        // inner circle again.
                        postDelayed(300L) {
                            DialogBox.delete {
                                Utils.deleteProfileImage()
                                fragment.binding.ivProfile.setImageBitmap(null)
                                fragment.binding.innerProfCircle.visible()
                            }.show(fragment.childFragmentManager)
                        }
                    },
                    { fragment.dispatchTakePictureIntent() },
                    { }
                ).show(fragment.childFragmentManager)
            }
            ProfileViewModel.UIState.ShareAppLink -> {
                val context = fragment.requireContext()
                // Each argument is a constant adjusted by a runtime value whose term is fixed in
                // practice. The boot clock is positive, so the sign term is 1 and the offset is
                // 101. Color.blue(0) is 0, so the length is 63.
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val subject = decode(
                    102 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                    charArrayOf(),
                    Color.blue(0) + 63,
                    TextUtils.indexOf("", '0', 0, 0) + 58,
                    true
                ).intern()
                // The default scroll friction is positive, so rotation is 28 - 1 = 27.
                // View.resolveSize(0, 0) is 0, so the length is 35.
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val text = decode(
                    101 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                    charArrayOf(),
                    35 - View.resolveSize(0, 0),
                    28 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                    false
                ).intern()
                // The subject and text are passed to the shareText extension on the fragment's
                // context.
                context.shareText(subject, text)
            }
            ProfileViewModel.UIState.OpenImagePicker -> {
                fragment.dispatchPickImageIntent()
            }
            ProfileViewModel.UIState.OpenCamera -> {
                fragment.dispatchTakePictureIntent()
            }
            else -> Unit
        }
    }

    private companion object {
        /**
         * Byte deltas that lookupName subtracts one by one when building a name.
         */
        private val NAME_TABLE = byteArrayOf()
        /**
         * Only the low bit is used; 215 and 1 gives seed 1 and start 0 in decode's first lookup.
         */
        private const val NAME_SEED = 215
        /**
         * Passed as the second int argument to every char transform call.
         */
        private const val CHAR_KEY = -1215772628

        /**
         * Decodes an encoded string: offsets each char, passes it through a reflectively
         * resolved transform, then rotates the result and optionally reverses it.
         */
        fun decode(offset: Int, chars: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
            // The advance method receives state and is the only thing that changes state.index
            // inside the loop, so the loop ends only if it moves the index forward.
            val state = DecodeState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = chars[state.index]
                // For example, offset 101 and char code 2 give 103, which the transform then
                // replaces.
                result[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                try {
                    // The resolved method is looked up in the cache by key first. On a miss it is
                    // resolved with a name from lookupName and two int parameters.
                    val transform = ReflectionCache.cached(590080652) ?: run {
                        val seed = (NAME_SEED and 1).toByte()
                        val start = (seed - 1).toByte()
                        ReflectionCache.resolve(
                            -16776768 - Color.rgb(0, 0, 0),
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 6,
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 59492).toChar(),
                            -1656254702,
                            false,
                            lookupName(seed, start.toShort(), start.toShort()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    // The method is invoked statically with a null receiver, and its result must
                    // be a Char or the cast throws.
                    result[position] = (transform as Method).invoke(null, result[position].code, CHAR_KEY) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps thrown exceptions in InvocationTargetException;
                    // rethrowing the cause surfaces the original one.
                    throw e.cause ?: e
                }
                try {
                    // This method takes two Object parameters, and the same state is passed for
                    // both.
                    val advance = ReflectionCache.cached(-490233314) ?: run {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val start: Byte = 0
                        ReflectionCache.resolve(
                            508 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                            (Process.myTid() shr 22) + 3,
                            (22441 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                            1554761600,
                            false,
                            lookupName(start, start.toShort(), start.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // This rotates left by rotation. For example, abcde with shift 2 copies ab to the end
            // and cde to the front, giving cdeab. A rotation larger than length makes arraycopy
            // throw.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }
            // Reversing cdeab fills reversed from the back of result and gives baeDc in mirror
            // order, that is b, a, e, d, c.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        // It uses the same cache key as the forward loop, so the method resolved
                        // there is normally reused.
                        val advance = ReflectionCache.cached(-490233314) ?: run {
                            val start: Byte = 0
                            ReflectionCache.resolve(
                                508 - (KeyEvent.getMaxKeyCode() shr 16),
                                3 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                (ExpandableListView.getPackedPositionType(0L) + 22441).toChar(),
                                1554761600,
                                false,
                                lookupName(start, start.toShort(), start.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            return String(result)
        }

        /** Builds the name of a reflectively resolved method from the name table. */
        fun lookupName(base: Byte, count: Short, start: Short): String {
            // Callers pass count 0 and start 0, so position is 4, out holds one byte and last is
            // 0.
            var position = 4 - start * 4
            val table = NAME_TABLE
            var value = base + 98
            val doubled = count * 4
            // The size is 1 - 4 * count, so the name grows by four bytes per unit of count.
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var written = 0
            while (true) {
                // The loop writes base + 98 first, truncated to a byte.
                out[written] = value.toByte()
                // With count 0 the first write already equals last, so the method returns before
                // reading the table.
                if (written == last) {
                    // Each byte maps to the char with the same low byte and a zero high byte
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                // Each later byte is the previous value minus the next table delta.
                val delta = table[position]
                written++
                position++
                value += -delta
            }
        }
    }

}
