/*
 * Runs the screen where the user enters a mobile number and a nickname for a new postpaid bill
 * payee, and mirrors each keystroke into the screen's view model, which owns the validation,
 * lookups and result events. A number can also come from the phone book: the button checks or
 * requests a permission, the view model fetches the contact, and getContactResult fills the field
 * directly or through a chooser dialog. The entry animation gets addObservers as its callback, so
 * the view model flows are collected only once buildIn calls it. Some strings passed to the
 * watcher and to the permission calls are built at run time by the companion's decoding routines,
 * which call static methods found by reflection and cached by numeric id.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.add

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import cipher.BlockCipherState
import cipher.CharCipherState
import cipher.MethodCache
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentAddMobilePaymentPayeeBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.SelectPhoneNumDialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.requestContactsList
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import com.veldarex.shared.utils.PermissionsManager
import com.veldarex.shared.utils.textwatchers.UBLTextWatcher
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Binds the add-payee layout and uses two view models: a screen-scoped one from Koin and one
 * shared with the hosting activity for bottom navigation.
 */
class AddMobilePayeeFragment :
    BaseFragmentVBDIBP<FragmentAddMobilePaymentPayeeBinding, AddMobilePayeeViewModel>(FragmentAddMobilePaymentPayeeBinding::inflate) {
    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()
    override val viewModel: AddMobilePayeeViewModel by viewModel()
    /**
     * Registered as a field so it exists before the fragment starts; on a grant it asks the view
     * model for the contact, and on a denial nothing happens.
     */
    private val permissionLauncher = with(PermissionsManager) { getPermissionLauncher { isGranted ->
        if (isGranted) viewModel.getContact()
    } }

    /**
     * Registered at construction, as the activity result API needs; internal so code outside this
     * class can launch it.
     */
    internal val getContact =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { getContactResult(it) }

    /**
     * Cancelled or failed picks are ignored, and a result whose contact list comes back null also
     * ends here with no message.
     */
    private fun getContactResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val contactsList = result.data?.requestContactsList() ?: return
            // With two or more numbers the user chooses one in a dialog; the callback gets its own
            // ArrayList copy of the list to index into.
            if (contactsList.size > 1) {
                SelectPhoneNumDialogBox.create(contactsList, AddMobilePayeeFragmentLambda2(this, ArrayList<Any?>(contactsList)))
                    .show(childFragmentManager)

            } else if (contactsList.size == 1) {
                // Setting the text fires the mobile number watcher, so consumerNumber in the view
                // model updates without a separate call.
                binding.mobileNumber.setText(contactsList.first())
            } else {
                // An empty list means no usable number was found; the dialog's OK action does
                // nothing further.
                DialogBox.ok(getString(R.string.no_valid_phone_number_found_in_the_selected_contact)) { }.show(
                    childFragmentManager
                )
            }
        }
    }

    override fun onViewReady() {
        // Marks the payments tab as selected and hides the shared generic button before the form
        // is set up.
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        hideGenericButton()
        showTitleSubtitle(
            getString(R.string.add_new_bill),
            getString(R.string.mobile_postpaid_bill)
        )

        binding.apply {
            // Caps the nickname at 30 characters under this watcher; its second argument is
            // decoded at run time and interned so equal results share one instance.
            nickName.addTextChangedListener(
                UBLTextWatcher(
                    30,
                    decryptCharString(
                        false,
                        byteArrayOf(1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
                1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0),
                        intArrayOf()
                    ).intern()
                )
            )
            // Pushes the full text into consumerNumber on every change, so the view model's
            // validity checks always see the current input.
            mobileNumber.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.consumerNumber.value = s.toString()
                }
                override fun afterTextChanged(s: Editable?) {}
            })
            // A second watcher on the same field: the length watcher and this one both run on each
            // change, and this one mirrors the text into billNick.
            nickName.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.billNick.value = s.toString()
                }
                override fun afterTextChanged(s: Editable?) {}
            })
            // Tapping the background closes the soft keyboard.
            root.setKeyboardHideOnClickListener()
            componentContinueMobilePayee.btnContinue.setSingleClickListener { onContinueClick(it) }
            btnPhoneBook.setSingleClickListener { onPhoneBookClick(it) }
        }

        // addObservers is handed to buildIn as its trailing lambda, so no view model flow is
        // collected until buildIn invokes it.
        buildIn(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.component.root, ComponentAnimation.CARD),
                AnimModel(binding.mobileNumber, ComponentAnimation.TEXT_FIELD),
                AnimModel(binding.nickName, ComponentAnimation.TEXT_FIELD),
                AnimModel(binding.btnPhoneBook, ComponentAnimation.TEXT_FIELD),
                AnimModel(binding.componentContinueMobilePayee.btnContinue, ComponentAnimation.BOTTOM_BUTTON)
            )
        ) {
            addObservers()
        }
    }

    private fun onContinueClick(view: View) {
        viewModel.onContinueClicked()
    }

    private fun onPhoneBookClick(view: View) {
        // The permission name is decoded with length View.getDefaultSize(0, 0) + 32, which is 32
        // because a zero size under a zero, unspecified spec gives 0.
        if (!with(PermissionsManager) { isPermissionAlreadyGranted(
                decryptIntString(View.getDefaultSize(0, 0) + 32, intArrayOf()).intern()
            ) }
        ) {
            // The requested name is decoded with length 32 - signOf(AudioTrack.getMinVolume());
            // the minimum volume is 0.0, its sign is 0, so the length is again 32.
            permissionLauncher.launch(
                decryptIntString(32 - signOf(AudioTrack.getMinVolume()), intArrayOf()).intern()
            )
        } else {
            // With the permission already held, the view model fetches the contact at once, the
            // same call the launcher makes after a grant.
            viewModel.getContact()
        }
    }

    private fun addObservers() {
        // Each collector runs only while the fragment is started; the two using collectLatest
        // cancel the handling of a value when a newer one arrives, while the two using collect
        // handle every value in turn.
        launchWhenStarted { viewModel.baseEvents.collectLatest { handleEvent(it) } }
        launchWhenStarted { viewModel.mobileBills.collectLatest { AddMobilePayeeFragmentAddObservers2(this@AddMobilePayeeFragment).invoke(it) } }
        launchWhenStarted { viewModel.isFormValid.collect(AddMobilePayeeFragmentAddObservers3(this@AddMobilePayeeFragment)) }
        launchWhenStarted { viewModel.addNewBillEvents.collect(AddMobilePayeeEventCollector(this@AddMobilePayeeFragment)) }
    }

    /**
     * The exit animation targets the input layouts instead of the inner fields and moves the
     * continue button as a card; withResult and the handler pass straight through to buildOut.
     */
    override fun buildOutAnimation(withResult: Boolean, onResponseHandler: () -> Unit) {
        buildOut(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.component.root, ComponentAnimation.CARD),
                AnimModel(binding.payeeNumberTiLy, ComponentAnimation.TEXT_FIELD),
                AnimModel(binding.nameIl, ComponentAnimation.TEXT_FIELD),
                AnimModel(binding.btnPhoneBook, ComponentAnimation.TEXT_FIELD),
                AnimModel(binding.componentContinueMobilePayee.btnContinue, ComponentAnimation.CARD)
            ),
            withResult,
            onResponseHandler
        )
    }

    override fun onBackPress() {
        // Back plays the exit animation first and runs the back action object from its handler.
        buildOutAnimation { AddMobilePayeeFragmentOnBackPressFunction(this).invoke() }
    }

    companion object {
        // The contact picker's choice, which AddMobilePayeeFragmentLambda2 hands on.
        internal fun handleItemClick(fragment: AddMobilePayeeFragment, items: ArrayList<Any?>, index: Int) {
            // index must lie within items and the entry must be a String, or the lookup or cast
            // throws; setting the text also updates the view model through the watcher.
            fragment.binding.mobileNumber.setText(items[index] as String)
        }

        /**
         * Source bytes for methodName, read from offset * 2 + 4 onward.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Keys for decryptIntString, each passed through transformKeys before use.
         */
        private val keyTable: IntArray? = intArrayOf()
        /**
         * Characters that decryptCharString maps through a reflected method and then copies from.
         */
        private val charTable: CharArray? = charArrayOf()

        // Returns 1, 0 or -1 for positive, zero or other values.
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        // Looks up a reflected static method by id, loading it on a cache miss, and invokes it.
        private fun invokeCached(id: Int, args: Array<out Any?>, load: () -> Any?): Any? {
            // A failure inside the reflected method reaches here wrapped by invoke; rethrowing its
            // cause when present gives callers the underlying exception.
            try {
                val method = MethodCache.getCachedMethod(id) ?: load()
                // The receiver is null because only static methods are called; args is spread into
                // the varargs parameter.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Builds a new array of the same size, each key mapped through a reflected int-to-int
         * method loaded on first use.
         */
        private fun transformKeys(keys: IntArray): IntArray = IntArray(keys.size) { position ->
            invokeCached(-642622809, arrayOf(keys[position])) {
                MethodCache.loadMethod(
                    511 - Color.argb(0, 0, 0, 0),
                    View.getDefaultSize(0, 0) + 3,
                    ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 37198).toChar(),
                    1742618425,
                    false,
                    methodName(0, 0, 0),
                    arrayOf<Class<*>>(Int::class.java)
                )
            } as Int
        }

        // Decodes an encoded string with a 16-round block cipher over pairs of ints.
        private fun decryptIntString(length: Int, data: IntArray): String {
            // state carries the read index and the two 32-bit halves of the block across the
            // reflected calls.
            val state = BlockCipherState()
            val block = CharArray(4)
            val result = CharArray(data.size * 2)
            var firstKeys = keyTable
            if (firstKeys != null) {
                firstKeys = transformKeys(firstKeys)
            }
            // Two transformed copies of keyTable are made; the first fixes the count and the
            // second becomes the round keys, which must hold at least 18 entries for rounds 0 to
            // 15 plus the final keys 16 and 17.
            val keyCount = firstKeys!!.size
            val roundKeys = IntArray(keyCount)
            var secondKeys = keyTable
            if (secondKeys != null) {
                secondKeys = transformKeys(secondKeys)
            }
            System.arraycopy(secondKeys, 0, roundKeys, 0, keyCount)
            state.index = 0
            // Each pass reads data[index] and data[index + 1], so the data is taken as pairs of
            // ints; the loop body itself never changes index.
            while (state.index < data.size) {
                // Each int is split into its high and low 16 bits as chars; for example 0x00410042
                // gives 0x0041 and 0x0042.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                // The chars are joined back into the left and right 32-bit halves of the block.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // Key order is swapped once before the rounds and once after, around each block.
                BlockCipherState.swapKeyOrder(roundKeys)
                // Sixteen rounds: the left half is XORed with the round key and mixed, a reflected
                // call derives the next right half from the state and the mixed value, and the
                // halves move along.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    val next = invokeCached(1115630962, arrayOf(state, mixed, state, state)) {
                        MethodCache.loadMethod(
                            534 - TextUtils.indexOf("", '0'),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 3,
                            View.getDefaultSize(0, 0).toChar(),
                            -65845012,
                            false,
                            methodName(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                        )
                    } as Int
                    state.left = state.right
                    state.right = next
                }
                // Undoes the last round's exchange of halves, then XORs with the two final keys.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr takes the high half with no sign extension.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.swapKeyOrder(roundKeys)
                // The block read at data index i lands at result positions 2i to 2i + 3.
                result[state.index * 2] = block[0]
                result[state.index * 2 + 1] = block[1]
                result[state.index * 2 + 2] = block[2]
                result[state.index * 2 + 3] = block[3]
                invokeCached(-286704317, arrayOf(state, state)) {
                    MethodCache.loadMethod(
                        24 - signOf(AudioTrack.getMinVolume()),
                        (ViewConfiguration.getEdgeSlop() shr 16) + 6,
                        (10249 - KeyEvent.getDeadChar(0, 0)).toChar(),
                        1350916317,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            }
            // Only the first length chars are returned and the rest of the buffer is dropped.
            return String(result, 0, length)
        }

        // Decodes an encoded string from the char table: substitution, rotation, reversal and shift.
        private fun decryptCharString(reverse: Boolean, flags: ByteArray?, params: IntArray): String {
            val state = CharCipherState()
            // params holds offset, length, shift and rotation, in that order.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = charTable
            if (table != null) {
                val source: CharArray = table
                // Each table char is mapped through a reflected method into a fresh array, leaving
                // charTable itself unchanged.
                table = CharArray(source.size) { position ->
                    invokeCached(848394456, arrayOf(source[position].code)) {
                        MethodCache.loadMethod(
                            78 - KeyEvent.keyCodeFromString(""),
                            6 - (android.os.Process.myTid() shr 22),
                            (10756 - Drawable.resolveOpacity(0, 0)).toChar(),
                            -1929568954,
                            false,
                            methodName(0, 0, 6),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    } as Char
                }
            }
            var chars = CharArray(length)
            // Copies length chars starting at offset from the mapped table.
            System.arraycopy(table, offset, chars, 0, length)
            if (flags != null) {
                val decoded = CharArray(length)
                state.index = 0
                var previous = '\u0000'
                while (state.index < length) {
                    val position = state.index
                    // The flag for each position picks one of two reflected functions, each given
                    // the current char and the previous decoded char, so every output depends on
                    // the one before it.
                    if (flags[state.index] == 1.toByte()) {
                        decoded[position] = invokeCached(-712647920, arrayOf(chars[state.index].code, previous.code)) {
                            MethodCache.loadMethod(
                                signOf(AudioTrack.getMaxVolume()) + 483,
                                View.getDefaultSize(0, 0) + 6,
                                (Color.alpha(0) + 33512).toChar(),
                                1810480782,
                                false,
                                methodName(0, 0, 2),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        } as Char
                    } else {
                        decoded[position] = invokeCached(2099920266, arrayOf(chars[state.index].code, previous.code)) {
                            MethodCache.loadMethod(
                                72 - View.MeasureSpec.getSize(0),
                                TextUtils.indexOf("", '0', 0) + 7,
                                (ViewConfiguration.getZoomControlsTimeout().sign + 18000).toChar(),
                                -1018800108,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        } as Char
                    }
                    // The decoded char, not the input char, carries forward into the next step.
                    previous = decoded[state.index]
                    invokeCached(541561906, arrayOf(state, state)) {
                        MethodCache.loadMethod(
                            460 - TextUtils.indexOf("", "", 0, 0),
                            6 - Gravity.getAbsoluteGravity(0, 0),
                            (Color.red(0) + 54379).toChar(),
                            -1641287252,
                            false,
                            methodName(0, 0, nameBytes.size),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                }
                chars = decoded
            }
            // Rotates left by rotation places; for length 5 and rotation 2, "abcde" becomes
            // "cdeab" because the first two chars move to the end.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - rotation, rotation)
                System.arraycopy(copy, rotation, chars, 0, length - rotation)
            }
            // Reversal happens after the rotation, so the order of these steps changes the result.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    state.index++
                }
                chars = reversed
            }
            if (shift > 0) {
                state.index = 0
                while (state.index < length) {
                    // Lowers each char code by the shift; with shift 3, 'd' becomes 'a'.
                    chars[state.index] = chars[state.index] - params[2]
                    state.index++
                }
            }
            return String(chars)
        }

        // Builds the name of a reflected method from the name bytes.
        private fun methodName(length: Int, offset: Int, seed: Int): String {
            // Writes length * 2 + 1 bytes; with length 0, as in every call here, the loop stops
            // after the first byte, whose value is seed + 100 taken as a byte.
            val lastIndex = length * 2
            var position = offset * 2 + 4
            val source = nameBytes
            var value = seed + 100
            val bytes = ByteArray(lastIndex + 1)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (index == lastIndex) {
                    // Each byte becomes the char with the same code below 256.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                value = -source[position] + value
                position++
            }
        }
    }
}
