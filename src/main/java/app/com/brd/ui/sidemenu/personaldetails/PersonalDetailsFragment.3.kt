/*
 * Runs the personal details screen, where the user views and edits name, mobile number, email,
 * mailing address and CNIC date. onViewCreated binds the layout and sends every edit, ok and
 * cancel button to this fragment as click listener. It copies text typed into the mobile, email,
 * house number, area and date fields into PersonalDetailsViewModel values, and address edits
 * re-run validation on every keystroke. A date chosen in the single-date picker is reformatted and
 * written both to tvDate and to the view model. Back press plays the exit animation before popping
 * the navigation stack.
 */
package app.com.brd.ui.sidemenu.personaldetails

import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentPersonalDetailsBinding
import app.com.brd.utils.extensions.getName
import app.com.brd.utils.extensions.isEnabled
import app.com.brd.utils.extensions.setSingleDatePickerFragmentResultListener
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.data.api.helper.DefaultAccount
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.disableEmojis
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.getPreference
import com.veldarex.shared.extensions.getStringDecrypted
import com.veldarex.shared.extensions.getSubHeading
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.isRDA
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setEditable
import com.veldarex.shared.extensions.setMaxLength
import com.veldarex.moreoptions.extensions.showTitleAndSubtitle
import com.veldarex.shared.extensions.toDateFormat
import com.veldarex.shared.extensions.visible

class PersonalDetailsFragment : BaseFragmentWithVm<PersonalDetailsViewModel>(),
    View.OnClickListener {

    /**
     * Holds the view binding; null until onViewCreated binds the inflated view.
     */
    private var _binding: FragmentPersonalDetailsBinding? = null
    /**
     * Throws if read while _binding is still null, so only use it after onViewCreated has assigned
     * it.
     */
    private val binding get() = _binding!!

    /**
     * Saved nickname shown in etName, read again from shared preferences on every access rather
     * than cached.
     */
    private val nick: String
        get() {
            val preference: SharedPreferences = getPreference()
            // decryptWithKey writes its result into this one-element array, and slot 0 is then
            // cast to String and used as the preference key.
            val decoded = arrayOfNulls<Any>(1)
            decryptWithKey(
                View.MeasureSpec.makeMeasureSpec(0, 0),
                charArrayOf(
                    '\ub16f', '\u91d1', '\ub15b', '\u827c', '\u98b2', '\ubf44', '\u071d', '\ufe7a', '\uf2ac',
                    '\uc819', '\u3cde'
                ),
                decoded
            )
            // Returns an empty string when the key has no stored value; the !! throws if
            // getStringDecrypted returns null.
            return preference.getStringDecrypted((decoded[0] as String).intern(), "")!!
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTitleAndSubtitle(getString(R.string.profile), getString(R.string.personal_details))
        _binding = FragmentPersonalDetailsBinding.bind(view)
        binding.apply {
            // Email and mobile edit rows start hidden, leaving only their read-only rows and edit
            // buttons.
            llEditEmail.gone()
            llEditMobileNum.gone()
            // Every edit, ok and cancel button below is routed to this fragment's
            // View.OnClickListener.
            setClick(btnEditName)
            setClick(btnOkName)
            setClick(btnCancelName)
            setClick(btnEditMobile)
            setClick(btnCancelMobileNum)
            setClick(btnOkMobileNum)
            setClick(btnEditEmail)
            setClick(btnOkEmail)
            setClick(btnCancelEmail)
            setClick(btnEditMailingAddress)
            setClick(btnOkMailingAddress)
            setClick(btnCancelMailingAddress)
            setClick(btnEditCNIC)
            setClick(btnOkCNIC)
            setClick(btnCancelCNIC)
            // Name starts read-only, with emojis blocked and at most 12 characters.
            etName.setEditable(false)
            etName.disableEmojis()
            etName.setMaxLength(12)
            // A blank or whitespace-only nickname, such as "  ", falls back to
            // DefaultAccount.getName().
            etName.setText(nick.ifBlank { DefaultAccount.getName() })
            tvLoginNameValue.text = UserSession.loginName
            componentSelectProvince.card.setBackgroundResource(R.drawable.rectangle_round_mischka_12dp)
            componentSelectCity.card.setBackgroundResource(R.drawable.rectangle_round_mischka_12dp)
            // Guarding on isNotEmpty keeps first() from throwing on an empty list; with no
            // accounts the button keeps its layout state.
            if (UserSession.allAccounts.isNotEmpty()) {
                btnEditMailingAddress.isEnabled(!UserSession.allAccounts.first().isRDA())
            }
            tieNewMobileNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Each keystroke overwrites updatedMobileNum with the field's full current
                    // text.
                    getViewModel.updatedMobileNum.value = s.toString()
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            tieNewEmail.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    getViewModel.updatedEmailAddress.value = s.toString()
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            tieHouseNo.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // House number and area both re-run validateAddressData after each change, so
                    // address validity tracks the current text.
                    getViewModel.houseNo.value = s.toString()
                    getViewModel.validateAddressData()
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            tieArea.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    getViewModel.area.value = s.toString()
                    getViewModel.validateAddressData()
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            // tvDate changes land in updatedDate whether typed or set by the picker callback
            // below.
            tvDate.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    getViewModel.updatedDate.value = s.toString()
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            etLayout.setEndIconOnClickListener {
                getViewModel.onDateIconClick()
            }
            // Editable text cannot itself be a Kotlin property setter, so the date field's own
            // listen() extension is attached here.
            tvDate.listen()
            setSingleDatePickerFragmentResultListener { selectedDate ->
                // Scroll so that the bottom of the date section is in view
                binding.scrollView.post {
                    // post waits for layout so the sizes are real; scrolling to tv.bottom minus
                    // the viewport height, e.g. 1800 - 1200 = 600, lines tv's bottom up with the
                    // visible bottom.
                    scrollView.scrollTo(0, binding.tv.bottom - scrollView.height)
                }
                // Picking a date opens the CNIC edit row and hides its read-only value and edit
                // button.
                binding.llEditCNIC.visible()
                binding.btnEditCNIC.gone()
                binding.tvCNICValue.gone()
                binding.tvDate.setText(
                    selectedDate.toDateFormat(
                        getString(R.string.date_suplied_format),
                        getString(R.string.date_required_format)
                    )
                )
                // Sets updatedDate directly as well as through tvDate's watcher; orEmpty turns a
                // null format result into "".
                getViewModel.updatedDate.value = selectedDate.toDateFormat(
                    getString(R.string.date_suplied_format),
                    getString(R.string.date_required_format)
                ).orEmpty()
            }
        }
        addObservers()
        // Restricted sessions start with the cooling-period buttons disabled.
        if (UserSession.isRestricted) {
            disableButtonsOnCoolingPeriod(false)
        }
        // Entry animation covers the heading, sub heading and root card.
        buildIn(AnimModel(getHeading(), ComponentAnimation.HEADING), AnimModel(getSubHeading(), ComponentAnimation.SUB_HEADING), AnimModel(binding.clRoot, ComponentAnimation.CARD))
        registerBackPress {
            // Pops the back stack only after the exit animation finishes.
            buildOutAnimation {
                findNavController().popBackStack()
            }
        }
    }
}
