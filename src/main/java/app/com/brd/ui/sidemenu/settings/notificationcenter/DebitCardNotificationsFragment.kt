/*
 * Shows a settings screen with a single switch that turns debit card notifications on or off. The
 * switch starts from a stored encrypted boolean; each toggle updates the notification
 * subscription, saves the new value and shows a confirmation dialog. Entry and exit animations run
 * over the heading, subheading, a tagged card view and the switch card, and back navigation waits
 * for the exit animation. Preference keys, the dialog's second argument and view tags come from
 * the companion's decrypt, which reads the shared decryptionKey and calls static methods found by
 * reflection.
 */
package app.com.brd.ui.sidemenu.settings.notificationcenter

import android.os.Bundle
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.R
import app.com.brd.databinding.FragmentDebitCardNotificationBinding
import app.reflect.IntArrayUtils
import app.reflect.MethodLookup
import com.veldarex.shared.analytics.FCMChannelUtilsProvider
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragment
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getBooleanDecrypted
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.getPreference
import com.veldarex.shared.extensions.getSubHeading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.putAny
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.show
import com.veldarex.moreoptions.extensions.showTitleAndSubtitle
import java.lang.reflect.Method

class DebitCardNotificationsFragment : BaseFragment(R.layout.fragment_debit_card_notification) {

    /**
     * Holds the view binding only while the view exists; onDestroyView clears it so the fragment
     * does not keep views after they are torn down.
     */
    private var _binding: FragmentDebitCardNotificationBinding? = null
    /**
     * Throws if used before onViewCreated or after onDestroyView, so callbacks that outlive the
     * view must not touch it.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentDebitCardNotificationBinding.bind(view)

        val fragment = this

        fragment.showTitleAndSubtitle(getString(R.string.debit_card_notification_))

        binding.switchInstant.apply {
            // Falls back to false when the stored value is missing, so the switch starts off by
            // default.
            isChecked = fragment.getPreference().getBooleanDecrypted(
                decrypt(TextUtils.lastIndexOf("", '0', 0, 0) + 34, intArrayOf()).intern(),
                false
            )
            // On each toggle, the subscription is updated first, then the value is saved, then the
            // matching dialog is shown.
            setOnCheckedChangeListener { _, isChecked ->
                FCMChannelUtilsProvider.fcmChannelUtils.subscribeDebitCardNotifications(isChecked)
                val complexToFloat = TypedValue.complexToFloat(0)
                // TypedValue.complexToFloat(0) is 0.0f, so the sign term is 0 and keyLength works
                // out to 33.
                val keyLength = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 33
                fragment.getPreference().putAny(decrypt(keyLength, intArrayOf()).intern(), isChecked)
                if (isChecked) {
                    // Both dialog branches do nothing on click or dismiss; they only report the
                    // outcome and differ in message and second argument.
                    DialogBox.ok(
                        msg = getString(R.string.debit_card_notifications_enabled_msg),
                        decrypt((ViewConfiguration.getTouchSlop() shr 8) + 23, intArrayOf()).intern(),
                        buttonText = getString(R.string.done),
                        onClick = {},
                        onDismiss = {}
                    ).show(childFragmentManager)
                } else {
                    DialogBox.ok(
                        msg = getString(R.string.debit_card_notifications_disabled_msg),
                        decrypt(AndroidCharacter.getMirror('0').code - 25, intArrayOf()).intern(),
                        buttonText = getString(R.string.done),
                        onClick = {},
                        onDismiss = {}
                    ).show(childFragmentManager)
                }
            }
        }

        // Intercepts back so the exit animation can finish before navigateBack runs as its
        // completion callback.
        fragment.registerBackPress {
            fragment.buildOutAnimation {
                fragment.navigateBack()
            }
        }

        // Animates the same four kinds of views that buildOutAnimation later animates out.
        fragment.buildIn(
            AnimModel(fragment.getHeading(), ComponentAnimation.HEADING),
            AnimModel(fragment.getSubHeading(), ComponentAnimation.SUB_HEADING),
            AnimModel(
                view.findViewWithTag<View>(decrypt(5 - TextUtils.indexOf("", '0'), intArrayOf()).intern()),
                ComponentAnimation.CARD
            ),
            AnimModel(binding.cvSwitch, ComponentAnimation.CARD),
        )
    }

    /**
     * Uses the safe call on view because it can run while the view is gone, but binding.cvSwitch
     * still needs a live binding.
     */
    override fun buildOutAnimation(animate: Boolean, onFinished: () -> Unit) {
        this.buildOut(
            AnimModel(this.getHeading(), ComponentAnimation.HEADING),
            AnimModel(this.getSubHeading(), ComponentAnimation.SUB_HEADING),
            AnimModel(
                this.view?.findViewWithTag<View>(decrypt(6 - KeyEvent.getDeadChar(0, 0), intArrayOf()).intern()),
                ComponentAnimation.CARD
            ),
            AnimModel(binding.cvSwitch, ComponentAnimation.CARD),
            animate = animate,
            onFinished = onFinished
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Shared by every instance; the init block fills decryptionKey before decrypt can run.
     */
    companion object {
        private val NAME_TABLE = byteArrayOf()
        private var decryptionKey: IntArray? = null

        init {
            initKey()
        }

        /**
         * Leaves decryptionKey non-null, which decrypt needs because it dereferences the
         * transformed key with the not-null assertion.
         */
        private fun initKey() {
            decryptionKey = intArrayOf()
        }

        // Looks up a cached reflective method (or resolves it) and invokes it, unwrapping reflection errors.
        private fun invokeHidden(id: Int, resolve: () -> Any, vararg args: Any?): Any? {
            // Resolves the method only when MethodLookup.cached returns null for this id.
            try {
                val method = MethodLookup.cached(id) ?: resolve()
                // Passes null as the receiver, so the resolved method must be static.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Rethrows the cause when there is one, so an exception thrown inside the invoked
                // method reaches the caller without the reflection wrapper.
                throw e.cause ?: e
            }
        }

        /**
         * Builds a new array the same size as source, so the stored key is never changed here.
         */
        private fun transformKey(source: IntArray): IntArray {
            val result = IntArray(source.size)
            for (i in source.indices) {
                // Maps each key entry through a reflective method that takes one int and returns
                // an int, all sharing one cache id.
                result[i] = invokeHidden(-642622809, {
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    MethodLookup.resolve(
                        (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 510,
                        ((Process.getThreadPriority(0) + 20) shr 6) + 3,
                        (37198 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                        1742618425,
                        false,
                        methodName(1, 0, 0),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }, source[i]) as Int
            }
            return result
        }

        // Block-cipher decoding of an obfuscated string: 16 Feistel rounds per pair of ints.
        private fun decrypt(length: Int, data: IntArray): String {
            // Keeps the block position and the two 32-bit halves so the reflective round calls can
            // read and update them.
            val state = IntArrayUtils()
            val block = CharArray(4)
            val output = CharArray(data.size * 2)
            // Calls transformKey twice, once to size key and once to fill it; both calls read the
            // same decryptionKey.
            val sizeSource = decryptionKey?.let { transformKey(it) }
            val key = IntArray(sizeSource!!.size)
            val keySource = decryptionKey?.let { transformKey(it) }
            System.arraycopy(keySource!!, 0, key, 0, sizeSource.size)
            state.index = 0
            // Moves through data two ints at a time, treating each pair as one 64-bit block; the
            // reflective call at the end of the loop is what moves state.index on.
            while (state.index < data.size) {
                // Splits each int into its high and low 16 bits as two chars, then joins them back
                // into left and right words.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // Reorders key before the rounds and again after them, so each block sees a
                // different key order.
                IntArrayUtils.permuteKey(key)
                for (round in 0 until 16) {
                    // In each round, left is XORed with the next key word and mixed, the
                    // reflective result becomes the new right, and the old right becomes left.
                    state.left = state.left xor key[round]
                    val mixed = IntArrayUtils.mix(state.left)
                    val next = invokeHidden(1115630962, {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        MethodLookup.resolve(
                            534 - TextUtils.indexOf("", '0', 0, 0),
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 2,
                            (TextUtils.indexOf("", '0') + 1).toChar(),
                            -65845012,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(
                                Any::class.java,
                                Int::class.javaPrimitiveType!!,
                                Any::class.java,
                                Any::class.java
                            )
                        )
                    }, state, mixed, state, state) as Int
                    state.left = state.right
                    state.right = next
                }
                // Swaps the halves back after the last round, then XORs them with key[16] and
                // key[17], so key must hold at least 18 words.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor key[16]
                state.left = state.left xor key[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                IntArrayUtils.permuteKey(key)
                // Writes the four chars at twice the block's int position, since each int gives
                // two chars.
                output[state.index * 2] = block[0]
                output[state.index * 2 + 1] = block[1]
                output[state.index * 2 + 2] = block[2]
                output[state.index * 2 + 3] = block[3]
                invokeHidden(-286704317, {
                    MethodLookup.resolve(
                        24 - (Process.myPid() shr 22),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 6,
                        (10249 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                        1350916317,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }, state, state)
            }
            // Cuts the result to length chars, dropping any padding from the last block.
            return String(output, 0, length)
        }

        // Builds the name of a reflectively resolved method from the byte table.
        private fun methodName(start: Int, half: Int, shift: Byte): String {
            // Starts reading NAME_TABLE at index shift * 2 + 4, and each later char is the
            // previous char plus the next table byte.
            var position = shift * 2 + 4
            val table = NAME_TABLE
            val doubled = half * 2
            var value = 101 - start
            // The result has 1 - 2 * half chars; with half 0 the loop stops after one byte, does
            // not read the table, and returns a single char with code 101 - start.
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // Masks each byte with 0xFF so values above 127 turn into chars 128 to 255,
                    // not negative codes.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                index++
                value += table[position]
                position++
            }
        }
    }
}
