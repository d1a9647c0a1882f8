package app.com.brd.ui.account.cardmanagement.requestcreditcard.review

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.com.brd.databinding.FragmentCreditCardSuccessDialogBinding
import com.veldarex.shared.extensions.setSingleClickListener
import kotlinx.parcelize.Parcelize

/**
 * The credit-card request's success dialog, on its binding, in the shape of the payment success dialog: the request's
 * message, tracking number and submission time of the [Model] that the review step hands it; done or close runs the
 * review's [display] action.
 */
class CreditCardSuccessDialogFragment : DialogFragment() {

    private var onDone: () -> Unit = {}

    companion object {
        private val EXTRA_MODEL: String = Model::class.java.name

        fun display(model: Model, onDone: () -> Unit): CreditCardSuccessDialogFragment {
            return CreditCardSuccessDialogFragment().apply {
                this.onDone = onDone
                arguments = Bundle().apply { putParcelable(EXTRA_MODEL, model) }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCreditCardSuccessDialogBinding.inflate(inflater, container, false)
        val model = requireArguments().getParcelable<Model>(EXTRA_MODEL)!!
        with(binding) {
            labelPaymentStatusDesc.text = model.successMessage
            textTrackingNumber.text = model.trackingNumber
            textSubmittedOn.text = model.submittedAt
            listOf(btnDone, btnClose).forEach {
                it.setSingleClickListener {
                    onDone()
                    dismiss()
                }
            }
        }
        return binding.root
    }

    @Parcelize
    data class Model(val successMessage: String, val trackingNumber: String, val submittedAt: String) : Parcelable
}
