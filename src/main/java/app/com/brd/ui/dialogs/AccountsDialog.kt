/*
 * A plain dialog fragment that inflates the accounts layout and keeps nothing but its view
 * binding, which exists only between onCreateView and onDestroyView.
 */
package app.com.brd.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.com.brd.databinding.FragmentAccountsDialogBinding
import com.veldarex.shared.extensions.setSingleClickListener

/**
 * The accounts message dialog; its close button dismisses it.
 */
class AccountsDialog : DialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView so the dialog holds no views after they are
     * destroyed. Reading binding outside that window throws IllegalStateException from
     * checkNotNull.
     */
    private var _binding: FragmentAccountsDialogBinding? = null
    private val binding: FragmentAccountsDialogBinding
        get() = checkNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAccountsDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnClose.setSingleClickListener {
            this@AccountsDialog.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
