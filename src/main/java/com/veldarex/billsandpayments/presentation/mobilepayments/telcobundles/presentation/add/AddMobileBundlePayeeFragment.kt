/*
 * Collects a nickname and a mobile number for a new bundle payee, pushing each text change into
 * the view model's billNick and consumerNumber values and letting the view model decide when
 * Continue is enabled and what follows. onViewReady wires the listeners and starts the entry
 * animation. addObservers is passed to that animation as its callback and subscribes to button
 * state, form validity and the payee event stream. The phone-book button gets a contact from the
 * view model, asking for a runtime permission first if needed. The contact result fills the number
 * field directly or through a choice dialog, and the companion object builds the permission string
 * at run time through reflectively invoked helper methods.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.add

import android.app.Activity
import android.content.Intent
import android.text.InputType
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.activityViewModels
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentAddMobileBundlePayeeBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.SelectPhoneNumDialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.requestContactsList
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setMaxLength
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import com.veldarex.shared.utils.PermissionsManager
import com.veldarex.shared.extensions.isEnabled
import com.veldarex.shared.utils.textwatchers.UBLTextWatcher
import java.lang.reflect.Method
import app.reflect.CounterHolder
import app.reflect.MethodLookup
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddMobileBundlePayeeFragment : BaseFragmentVBDIBP<FragmentAddMobileBundlePayeeBinding, AddMobileBundlePayeeVM>(
    FragmentAddMobileBundlePayeeBinding::inflate) {

    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

    override val viewModel: AddMobileBundlePayeeVM by viewModel()

    /**
     * Marks the payments tab in the activity-scoped view model, hides the shared generic button
     * and sets the title before wiring the form.
     */
    override fun onViewReady() {
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        hideGenericButton()
        showTitleSubtitle(
            getString(R.string.add_mobile_payee),
            getString(R.string.mobile_packages)
        )

        binding.apply {

            nickName.addTextChangedListener(UBLTextWatcher(30))
            // Every change is pushed as a whole string, so the view model always holds the field's
            // full current text, including an empty string after clearing.
            nickName.doOnTextChanged { text, _, _, _ ->
                with(viewModel) {
                    billNick.value = text.toString()
                }
            }

            // Programmatic setText calls from the contact flow also pass through this listener, so
            // a picked number reaches consumerNumber the same way typed input does.
            mobileNumber.doOnTextChanged { text, _, _, _ ->
                with(viewModel) {
                    consumerNumber.value = text.toString()
                }
            }

            root.setKeyboardHideOnClickListener()
            componentContinueMobilePayee.btnContinue.setSingleClickListener {
                viewModel.onContinueClicked()
            }

            btnPhoneBook.setSingleClickListener {
                // Both branches lead to viewModel.getContact(), either directly when the
                // permission is already held or from permissionLauncher's callback once it is
                // granted. A denial does nothing, and the permission name comes from decodeString
                // and is interned before use.
                if (with(PermissionsManager) { this@AddMobileBundlePayeeFragment.isPermissionAlreadyGranted(
                        decodeString(0, 56208.toChar(), 32).intern()) }
                ) {
                    viewModel.getContact()
                } else {
                    permissionLauncher.launch(decodeString(0, 56208.toChar(), 32).intern())
                }
            }

        }

        buildIn(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.mobileNumber, ComponentAnimation.TEXT_FIELD),
                AnimModel(binding.nickName, ComponentAnimation.TEXT_FIELD),
                AnimModel(binding.btnPhoneBook, ComponentAnimation.TEXT_FIELD),
                AnimModel(binding.componentContinueMobilePayee.btnContinue, ComponentAnimation.BOTTOM_BUTTON_DISABLED)
            )
        ) {
            // The observers are started from buildIn's callback rather than here, so the flows are
            // collected only once buildIn invokes it.
            addObservers()
        }

    }


    private fun addObservers() {
        launchWhenStarted {
            // Mirrors each emitted Boolean onto the Continue button, so its enabled state follows
            // btnEnableState alone.
            viewModel.btnEnableState.collect {
                if (it) {
                    binding.componentContinueMobilePayee.btnContinue.isEnabled(true)
                } else {
                    binding.componentContinueMobilePayee.btnContinue.isEnabled(false)
                }
            }
        }

        launchWhenStarted {
            with(binding) {
                with(viewModel) {
                    // Validity emissions go to NickAndNumberCollector, which receives both the
                    // view model and the binding.
                    isFormValid.collect(NickAndNumberCollector(viewModel, binding))
                }
            }
        }

        launchWhenStarted {
            // Events from addNewBillEventsChannel are handed to AddNewPayeeEventCollector with
            // this fragment as its argument.
            viewModel.addNewBillEventsChannel.collect(AddNewPayeeEventCollector(this@AddMobileBundlePayeeFragment))
        }


        launchWhenStarted {
            // Sets the number field's hint, a limit of 11 characters and a numeric keyboard; this
            // runs after the text listeners from onViewReady are already attached.
            binding.payeeNumberTiLy.hint = getString(R.string.mobile_number)
            binding.mobileNumber.setMaxLength(11)
            binding.mobileNumber.inputType = InputType.TYPE_CLASS_NUMBER
        }

        repeatWhenStarted {
        }

    }

    override fun buildOutAnimation(showError: Boolean, callBack: () -> Unit) {
        val animList = arrayListOf<AnimModel>()
        // The heading and subheading are animated out only when no error is shown, so with
        // showError true only the fields and the button leave.
        if (!showError) {
            animList.add(AnimModel(heading, ComponentAnimation.HEADING))
            animList.add(
                AnimModel(
                    subHeading,
                    ComponentAnimation.SUB_HEADING
                )
            )
        }
        with(binding) {
            // The exit list animates the layouts payeeNumberTiLy and nameIl and gives Continue the
            // CARD style, whereas the entry list animates the edit texts and uses
            // BOTTOM_BUTTON_DISABLED.
            animList.add(AnimModel(payeeNumberTiLy, ComponentAnimation.TEXT_FIELD))
            animList.add(AnimModel(nameIl , ComponentAnimation.TEXT_FIELD))
            animList.add(AnimModel(btnPhoneBook , ComponentAnimation.TEXT_FIELD))
            animList.add(AnimModel(componentContinueMobilePayee.btnContinue, ComponentAnimation.CARD))
        }
        buildOut(
            animList,
            showError,
            callBack
        )
    }

    override fun onBackPress() {
        // Plays the exit animation with an empty callback.
        buildOutAnimation {
        }
    }

    /**
     * As a property initializer, the launcher is registered during construction, which the
     * Activity Result API requires before the fragment is started; only a grant leads to
     * getContact.
     */
    private val permissionLauncher =
        with(PermissionsManager) { this@AddMobileBundlePayeeFragment.getPermissionLauncher { isGranted ->
            if (isGranted) {
                viewModel.getContact()
            }
        } }


    /**
     * Registered at construction like permissionLauncher, and the result is handled only for
     * RESULT_OK with non-null data.
     */
    internal val getContact = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent: Intent? = result.data
            if (intent != null) {
                val numbers = intent.requestContactsList()

                // Branches on how many numbers the contact yields. With two or more, the user
                // picks one in SelectPhoneNumDialogBox and SelectionLambda gets the same list;
                // exactly one is written straight into the field; none shows an OK dialog whose
                // click does nothing.
                if (numbers.size > 1) {
                    SelectPhoneNumDialogBox.create(numbers, SelectionLambda(this, numbers)).also {
                        it.show(childFragmentManager)
                    }
                } else if (numbers.size == 1) {

                    binding.mobileNumber.setText(numbers.first())


                } else {
                    DialogBox.ok(getString(R.string.no_valid_phone_number_found_in_the_selected_contact),
                        onClick = {
                        }
                    ).also {
                        it.show(childFragmentManager)
                    }
                }


            }
        }
    }

    companion object {
        private val methodNameBytes = byteArrayOf()
        private val methodNameSeed = 201
        private val encodedChars = charArrayOf()
        private val decodeKey = -5810651206328759914L

        // Decodes an encoded string from the character table through reflectively resolved steps.
        private fun decodeString(offset: Int, key: Char, length: Int): String {
            // The loop index sits in a CounterHolder because the third reflective call of each
            // pass receives the holder, and nothing else in either loop changes counter.index, so
            // each loop ends only when that call moves it forward.
            val counter = CounterHolder()
            val values = LongArray(length)
            counter.index = 0
            while (counter.index < length) {
                val position = counter.index
                val encoded = encodedChars[offset + position]
                // The first step turns the character code into a Long, and the second mixes it
                // with the position, decodeKey and the key character's code. The second step's
                // method name is chosen by methodNameSeed and 7, which for 201 is 1.
                val mixed = invokeDecoderStep(
                    -723015336, 112, 6, 0.toChar(), 1787546822, 0,
                    arrayOf(Int::class.javaPrimitiveType!!),
                    encoded.code
                ) as Long
                values[position] = invokeDecoderStep(
                    -1106379734, 535, 3, 0.toChar(), 6396340, methodNameSeed and 7,
                    arrayOf(
                        Long::class.javaPrimitiveType!!,
                        Long::class.javaPrimitiveType!!,
                        Long::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!
                    ),
                    mixed, position.toLong(), decodeKey, key.code
                ) as Long
                invokeDecoderStep(
                    -1087935850, 414, 10, 0.toChar(), 21696264, 2,
                    arrayOf(Any::class.java, Any::class.java),
                    counter, counter
                )
            }
            // The second pass narrows each Long to Int and then Char, keeping only the low 16 bits
            // as one UTF-16 unit per position.
            val chars = CharArray(length)
            counter.index = 0
            while (counter.index < length) {
                chars[counter.index] = values[counter.index].toInt().toChar()
                invokeDecoderStep(
                    -1087935850, 414, 10, 0.toChar(), 21696264, 2,
                    arrayOf(Any::class.java, Any::class.java),
                    counter, counter
                )
            }
            return String(chars)
        }

        // Looks up (or resolves and caches) a decoder method and invokes it, unwrapping reflective failures.
        private fun invokeDecoderStep(
            cacheId: Int,
            start: Int,
            count: Int,
            marker: Char,
            hash: Int,
            nameSeed: Int,
            parameterTypes: Array<Class<*>>,
            vararg args: Any?
        ): Any? {
            try {
                var method = MethodLookup.findCached(cacheId)
                if (method == null) {
                    // On a cache miss the name comes from decodeMethodName with lengthFactor 0 and
                    // offset -1, so it is one character long.
                    method = MethodLookup.loadMethod(
                        start, count, marker, hash, false,
                        decodeMethodName(nameSeed.toShort(), 0, -1), parameterTypes
                    )
                }
                // The receiver is null, so every resolved method must be static. Any failure,
                // including an InvocationTargetException wrapping the invoked code's exception, is
                // rethrown as its cause when it has one.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        private fun decodeMethodName(seed: Short, lengthFactor: Short, offset: Byte): String {
            // Length is lengthFactor * 3 + 1, so 0 gives 1 byte and 2 gives 7. With 0 the single
            // byte seed * 2 + 105 is returned before the table is ever read.
            val length = lengthFactor * 3 + 1
            var position = offset + 4
            val table = methodNameBytes
            var current = seed * 2 + 105
            val bytes = ByteArray(length)
            var count = 0
            while (true) {
                bytes[count] = current.toByte()
                position++
                if (++count == length) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has as many
                    // characters as bytes.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // Each later byte is the previous value minus the next table entry, accumulated as
                // an Int and truncated by toByte when stored.
                current += -table[position]
            }
        }
    }

}

// The contact picker's choice, which SelectionLambda hands on.
internal fun handleSelection(fragment: AddMobileBundlePayeeFragment, items: ArrayList<*>, selectedItemPosition: Int) {
    // Setting the text fires the mobileNumber listener, so consumerNumber updates as if typed. The
    // item must be a String, and selectedItemPosition a valid index into items.
    fragment.binding.mobileNumber.setText(items[selectedItemPosition] as String)
}
