/*
 * Shows a settings screen with one switch that turns internet banking access on or off for the
 * current user. On creation the fragment binds its layout, sets the title and subtitle, and
 * animates the heading, subheading and card in. It then sets the switch's starting state by
 * comparing UserSession.isGNBAllow with a string built by decodeString. Toggling the switch stores
 * the new state in the view model and asks it for an OTP, with a confirmation dialog first when
 * turning on. Results arrive on the view model's ibEvent flow, which
 * InternetBankingFragmentObserver collects, and back press plays the exit animation before
 * navigating up.
 */
package app.com.brd.ui.sidemenu.settings.devicemanagment.internetbanking

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Bundle
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.CompoundButton
import android.widget.ExpandableListView
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentInternetBankingBinding
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.toInt
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation.CARD
import com.veldarex.shared.animation.ComponentAnimation.HEADING
import com.veldarex.shared.animation.ComponentAnimation.SUB_HEADING
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.show
import com.veldarex.moreoptions.extensions.showTitleAndSubtitle
import com.veldarex.shared.extensions.subHeading
import kotlinx.coroutines.flow.collectLatest
import reflect.MethodLookup
import app.reflect.PositionHolder
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * The base class is given the layout and view model class and exposes the view model as
 * getViewModel, which every handler below uses.
 */
class InternetBankingFragment : BaseFragmentWithVm<InternetBankingViewModel>(
        layoutRes = R.layout.fragment_internet_banking,
        viewModelClass = InternetBankingViewModel::class.java,
    ) {


        /**
         * Set in onViewCreated; reading binding before then throws because of the non-null
         * assertion.
         */
        private var _binding: FragmentInternetBankingBinding? = null
        val binding get() = _binding!!
        /**
         * Kept in a field so the dialog's dismiss handler can detach and then reattach this exact
         * listener.
         */
        lateinit var checkedChangeListener: CompoundButton.OnCheckedChangeListener


        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            // bind attaches to the view already inflated from layoutRes instead of inflating a
            // second copy.
            _binding = FragmentInternetBankingBinding.bind(view)

            showTitleAndSubtitle(
                getString(R.string.internet_banking_),
                getString(R.string.manage_your_success)
            )

            binding.run {

                // buildOutAnimation passes the same three views with the same roles, so the exit
                // animation mirrors this entry.
                val el = arrayOf(AnimModel(
                        heading, HEADING),
                    AnimModel(subHeading, SUB_HEADING),
                    AnimModel(clRoot, CARD),
                )

                buildIn(el)

                switchInstant.run {
                    // The starting state is set before the listener is attached further down, so
                    // restoring it never opens the dialog or requests an OTP.
                    isChecked = UserSession.isGNBAllow == decodeString(
                        -94 - KeyEvent.keyCodeFromString(""),
                        1318260671 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                        View.MeasureSpec.getMode(0).toShort(),
                        (105 - View.MeasureSpec.makeMeasureSpec(0, 0)).toByte(),
                        -1476006705 - ExpandableListView.getPackedPositionGroup(0L)
                    ).intern()

                    // The view model receives the state as the string form of isChecked.toInt()
                    // before any dialog is shown, so it already holds the new value when an OTP is
                    // requested.
                    checkedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->

                        getViewModel.isGNBEnable = (
                            isChecked.toInt().toString()
                        )


                        // Only enabling needs confirmation; disabling requests the OTP straight
                        // away in the else branch.
                        if (isChecked) {

                            // The dialog's onDismiss detaches the listener, unchecks the switch
                            // and reattaches it. Without the detach, resetting the switch would
                            // run this listener again and store the off state and request an OTP.
                            DialogBox.okCancel(
                                decodeString(
                                    TextUtils.indexOf("", "", 0, 0) - 94,
                                    1318260665 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                    (TextUtils.indexOf("", '0', 0, 0) + 1).toShort(),
                                    (-65 - TextUtils.indexOf("", "")).toByte(),
                                    -1476006689 + View.resolveSize(0, 0)
                                ).intern(),
                                getString(R.string.alert_),
                                getString(R.string.yes),
                                getString(R.string.no),
                                getString(R.string.enabling_this_option_will_allow_you_to_log_into_internet_banking_from_veldarex_com_for_your_safety_certain_actions_such_as_payee_addition_can_only_be_done_through_the_app_do_you_wish_to_continue),
                                {
                                    // This callback is the only path on the enable branch that
                                    // requests the OTP.
                                    getViewModel.generateOTPForAddition()
                                },
                                onDismiss = {
                                    switchInstant.setOnCheckedChangeListener(null)
                                    switchInstant.isChecked = false
                                    switchInstant.setOnCheckedChangeListener(checkedChangeListener)
                                }
                            ).show(childFragmentManager)

                        } else {
                            // The view model already holds the off value written above when this
                            // request is made.
                            getViewModel.generateOTPForAddition()
                        }

                    }

                    // Attached last, so only changes made by the user after setup reach the
                    // handler.
                    setOnCheckedChangeListener(checkedChangeListener)

                }


            }

            // Observers start after the switch is wired, and each collector runs only while the
            // fragment is started.
            addObservers()

            // Back press is intercepted so the exit animation finishes before the fragment leaves
            // the back stack.
            registerBackPress {
                buildOutAnimation {
                    findNavController().navigateUp()
                }
            }

        }


        private fun addObservers() {

            launchWhenStarted {
                getViewModel.baseEvents.collectLatest {
                }
            }

            launchWhenStarted {
                // The observer object is passed as the flow collector, so each ibEvent is handled
                // by InternetBankingFragmentObserver with this fragment.
                getViewModel.ibEvent.collect(InternetBankingFragmentObserver(this@InternetBankingFragment))
            }
        }

        /**
         * fastMode is forwarded unchanged, and action runs inside buildOut's completion lambda, so
         * navigation waits for the animation.
         */
        override fun buildOutAnimation(fastMode: Boolean, action: () -> Unit) {

            binding.run {
                buildOut(arrayOf(AnimModel(heading, HEADING),
                    AnimModel(subHeading, SUB_HEADING),
                    AnimModel(binding.clRoot, CARD)),
                    fastMode) {
                    action()
                }
            }

        }

        /**
         * Holds the tables and constants read by decodeString and methodName; every member is
         * private to this fragment.
         */
        companion object {

            /**
             * XORed with table entries and with lengthSalt and indexOffset before they are used as
             * lengths or indices.
             */
            private const val KEY = 0x2b0eaabdaf2d6d33L

            private val lengthSalt = -1355977362
            private val encodedBytes: ByteArray? = byteArrayOf()
            private val encodedShorts: ShortArray? = null
            private val indexOffset = 507616628
            private val seed = -120095151
            private val nameBytes: ByteArray? = byteArrayOf()

            // Looks up the decoder method by id and calls it, rethrowing the cause of a reflective failure
            private fun invokeDecoder(id: Int, resolve: () -> Any, vararg args: Any?): Any? {
                // The lookup result is cast to Method and invoked with a null receiver, so the
                // resolved method must be static.
                try {
                    val method = MethodLookup.cached(id) ?: resolve()
                    return (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Decodes an encoded string literal
            private fun decodeString(lengthKey: Int, offset: Int, shift: Short, mask: Byte, seedKey: Int): String {
                // The holder carries index, current, previous and count between the reflective
                // call and the loop below.
                val holder = PositionHolder()
                val builder = StringBuilder()
                // The first decoder call turns lengthKey and lengthSalt into the string length; a
                // result of -1 means the length must be read from a table instead.
                var length = invokeDecoder(-1536757839, {
                    MethodLookup.resolve(
                        184 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        Color.alpha(0) + 6,
                        View.MeasureSpec.getMode(0).toChar(),
                        436898351, false, methodName(0, 0, 1),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                }, lengthKey, lengthSalt) as Int
                // fromTable is 1 on the table path and is added to the starting index later,
                // shifting the read position by one.
                val fromTable = if (length == -1) 1 else 0
                if (fromTable != 0) {
                    var bytes = encodedBytes
                    if (bytes != null) {
                        val decoded = ByteArray(bytes.size)
                        for (index in bytes.indices) {
                            decoded[index] = invokeDecoder(1027704143, {
                                MethodLookup.resolve(
                                    344 - TextUtils.getOffsetAfter("", 0),
                                    6 - TextUtils.getTrimmedLength(""),
                                    View.getDefaultSize(0, 0).toChar(),
                                    -2094145327, false, "",
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                )
                            }, bytes[index].toInt()) as Byte
                        }
                        bytes = decoded
                    }
                    // The length comes from the byte table when one exists and from the short
                    // table otherwise, with lengthSalt added after the XOR.
                    length = if (bytes != null) {
                        val tableIndex = invokeDecoder(-1536757839, {
                            MethodLookup.resolve(
                                AndroidCharacter.getMirror('0').code + 136,
                                5 - TextUtils.indexOf("", '0', 0, 0),
                                (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                                436898351, false, methodName(0, 0, 1),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }, offset, indexOffset) as Int
                        ((encodedBytes!![tableIndex].toLong() xor KEY).toInt().toByte() +
                                (lengthSalt.toLong() xor KEY).toInt()).toByte().toInt()
                    } else {
                        ((encodedShorts!![offset + (indexOffset.toLong() xor KEY).toInt()].toLong() xor KEY).toInt().toShort() +
                                (lengthSalt.toLong() xor KEY).toInt()).toShort().toInt()
                    }
                }
                // A length of zero or less skips all work, and the method returns an empty string.
                if (length > 0) {
                    // The start index points at the end of the run because the loop reads
                    // backwards through holder.index--.
                    holder.index = offset + length - 2 + (indexOffset.toLong() xor KEY).toInt() + fromTable
                    // This decoder call writes the first character into holder and returns the
                    // builder it was given, which is appended to directly.
                    val appended = invokeDecoder(1851659315, {
                        MethodLookup.resolve(
                            ExpandableListView.getPackedPositionForChild(0, 0).sign + 143,
                            5 - ImageFormat.getBitsPerPixel(0),
                            ((ViewConfiguration.getWindowTouchSlop() shr 8) + 28755).toChar(),
                            -802000467, false, methodName(0, 0, 0),
                            arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java)
                        )
                    }, holder, seedKey, seed, builder) as StringBuilder
                    appended.append(holder.current)
                    holder.previous = holder.current
                    var bytes = encodedBytes
                    if (bytes != null) {
                        val decoded = ByteArray(bytes.size)
                        for (index in bytes.indices) {
                            decoded[index] = (bytes[index].toLong() xor KEY).toInt().toByte()
                        }
                        bytes = decoded
                    }
                    // Chooses the byte table when one exists and the short table otherwise; the
                    // choice is fixed for the whole loop.
                    val useBytes = if (bytes != null) 1 else 0
                    holder.count = 1
                    // Each character is the previous one plus ((table value + shift) xor mask), so
                    // every character depends on all earlier ones. With a previous code of 97, a
                    // value plus shift of 3 and a mask of 0, the next code is 100.
                    while (holder.count < length) {
                        if (useBytes != 0) {
                            val value = (encodedBytes!![holder.index--].toLong() xor KEY).toInt().toByte()
                            holder.current = holder.previous + ((value + shift).toByte().toInt() xor mask.toInt())
                        } else {
                            val value = (encodedShorts!![holder.index--].toLong() xor KEY).toInt().toShort()
                            holder.current = holder.previous + ((value + shift).toShort().toInt() xor mask.toInt())
                        }
                        builder.append(holder.current)
                        holder.previous = holder.current
                        holder.count++
                    }
                }
                // Holds the first character from the decoder plus length minus one characters from
                // the loop.
                return builder.toString()
            }

            // Builds the name of a decoder method
            private fun methodName(first: Int, second: Byte, third: Int): String {
                // The output array has 1 - second*4 slots and the loop stops when index reaches
                // its last slot. When second is 0 there is one slot, so the method returns after
                // the first write and never reads nameBytes.
                val scaled = second * 4
                val bytes = nameBytes
                var position = first * 2 + 4
                var value = 110 - third * 2
                val out = ByteArray(1 - scaled)
                val last = 0 - scaled
                var index = 0
                // Without a name table, the starting value is derived from the position and the
                // position moves forward by one.
                if (bytes == null) {
                    value = -position + last
                    position++
                }
                while (true) {
                    out[index] = value.toByte()
                    if (index == last) {
                        // ISO_8859_1 maps each byte to the character with the same code, so every
                        // written value survives the conversion.
                        return String(out, Charsets.ISO_8859_1)
                    }
                    index++
                    value = -bytes!![position++] + value
                }
            }
        }

    }
