/*
 * A dialog created through instance(), which stores the payee name, account number and bank name
 * in its arguments so they survive recreation. onViewCreated reads them back into the layout and
 * derives the initials from the name. The close button dismisses the dialog. Each choice button
 * calls the parent fragment's Callback and does nothing when there is no such parent.
 */
package com.veldarex.payanyone.presentation.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.veldarex.payanyone.databinding.PaDialogChoosePaymentBinding
import com.veldarex.shared.extensions.initials
import com.veldarex.shared.extensions.setSingleClickListener

/**
 * Asks, once a new payee's details are confirmed, whether to save the payee and pay, or to pay once.
 * The answer goes to the parent fragment, which implements [Callback].
 */
class ChoosePaymentOptionDialog : DialogFragment() {

    interface Callback {
        fun onPayOnceClick()
        fun onSaveAndPayClick()
    }

    private var _binding: PaDialogChoosePaymentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * The parent is looked up on each click, not cached. It yields null when the parent is not a
     * Callback or when the dialog has no parent fragment.
     */
    private val callback get() = parentFragment as? Callback

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PaDialogChoosePaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument gives empty text rather than null, so the views never show "null".
        val payeeName = requireArguments().getString(ARG_PAYEE_NAME).orEmpty()
        binding.apply {
            initials.text = payeeName.initials()
            accountTitle.text = payeeName
            accountNo.text = requireArguments().getString(ARG_ACCOUNT_NUMBER).orEmpty()
            bank.text = requireArguments().getString(ARG_BANK_NAME).orEmpty()
            btnClose.setSingleClickListener { dismiss() }
            // Neither choice dismisses the dialog here; any closing after a choice is up to the
            // parent.
            btnPayOnce.setSingleClickListener { callback?.onPayOnceClick() }
            btnSaveAndPay.setSingleClickListener { callback?.onSaveAndPayClick() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the dialog from holding its old views after they are
        // destroyed.
        _binding = null
    }

    companion object {
        private const val ARG_PAYEE_NAME = "payeeName"
        private const val ARG_ACCOUNT_NUMBER = "accountNumber"
        private const val ARG_BANK_NAME = "bankName"

        /**
         * The three values go in under private keys, so this factory is the only way to fill them
         * in.
         */
        fun instance(payeeName: String, accountNumber: String, bankName: String): ChoosePaymentOptionDialog =
            ChoosePaymentOptionDialog().apply {
                arguments = bundleOf(
                    ARG_PAYEE_NAME to payeeName,
                    ARG_ACCOUNT_NUMBER to accountNumber,
                    ARG_BANK_NAME to bankName,
                )
            }
    }
}
