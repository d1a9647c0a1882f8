/*
 * Shows a policy PDF and lets the user download it. On view creation the fragment binds the
 * layout, sets the title, animates in the heading, the card and a generic download button, then
 * starts collecting the view model's event flow. Tapping the button passes true to setPdf and then
 * runs downloadClicked; the resulting events either show an error dialog, decode Base64 PDF data
 * into the viewer, or save and open the document. Back press runs the exit animation before
 * navigating back.
 */
package app.com.brd.ui.payment.banca.policydocument

import android.os.Bundle
import android.util.Base64
import android.view.View
import androidx.fragment.app.Fragment
import app.com.brd.R
import app.com.brd.databinding.FragmentPolicyDocumentBinding
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setTitle
import app.com.brd.utils.saveAndOpenDocument
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getGenericButton
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showGenericButton

class PolicyDocumentFragment :
    BaseFragmentWithVm<PolicyDocumentViewModel>(
        layoutRes = R.layout.fragment_policy_document,
        viewModelClass = PolicyDocumentViewModel::class.java,
    ) {

    private var _binding: FragmentPolicyDocumentBinding? = null
    /**
     * Throws if read before onViewCreated assigns the binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentPolicyDocumentBinding.bind(view)

        setTitle(getString(R.string.policy_ndocument))
        buildIn(AnimModel(getHeading(), ComponentAnimation.HEADING), AnimModel(binding.cvPolicyDocument, ComponentAnimation.CARD))

        showGenericButton(
            text = getString(R.string.download),
            icon = R.drawable.ic_icon_button_download,
        ) {
            // setPdf(true) is set before downloadClicked starts, so the view model holds that flag
            // for the whole download.
            with(getViewModel) {
                setPdf(true)
                launchWhenStarted {
                    downloadClicked()
                }
            }

        }
        buildIn(AnimModel(getGenericButton(), ComponentAnimation.GEN_BUTTON))


        addObserver()

        registerBackPress {
            buildOutAnimation {
                navigateBack()
            }
        }
    }

    private fun addObserver() {
        launchWhenStarted {
            // Collection runs for the view's lifetime, so each event emitted by the view model is
            // handled here in order.
            getViewModel.policyDocumentEvent.collect {
                when (it) {
                    is PolicyDocumentViewModel.PolicyDocumentEvents.ErrorMessage -> {
                        DialogBox.ok(it.msg) {

                        }.show(childFragmentManager)
                    }
                    is PolicyDocumentViewModel.PolicyDocumentEvents.ShowPolicyDocument -> {
                        // DEFAULT flags accept line breaks in the encoded text; malformed Base64
                        // throws IllegalArgumentException.
                        val decoded = Base64.decode(it.pdf, Base64.DEFAULT)


                        binding.pdfViewer.fromBytes(decoded).load()
                    }
                    is PolicyDocumentViewModel.PolicyDocumentEvents.SavePolicyDocument -> {
                        // Receives the encoded pdf string as-is, not the decoded bytes used for
                        // the viewer.
                        saveAndOpenDocument(requireContext(), it.pdf)
                    }
                }
            }
        }
    }

    override fun buildOutAnimation(
        animated: Boolean,
        onFinished: () -> Unit,
    ) {
        // Animates out all three elements brought in during onViewCreated, then calls onFinished.
        buildOut(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(getGenericButton(), ComponentAnimation.GEN_BUTTON),
            AnimModel(binding.cvPolicyDocument, ComponentAnimation.CARD),
            animate = animated,
            onFinished = onFinished
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from keeping the destroyed view hierarchy in
        // memory.
        _binding = null
    }
}
