/*
 * Shows the account-opening success screen, filling two info rows with an icon and a text. Its
 * done button finishes the current activity and starts BaseActivity with FLAG_ACTIVITY_CLEAR_TOP.
 * The base class supplies the view model, which this fragment never reads.
 */
package app.com.brd.ui.accountopening.congratulations

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.com.brd.R
import app.com.brd.databinding.FragmentMACongratulationsBinding
import app.com.brd.ui.activities.BaseActivity
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener

class MACongratulationsFragment : BaseFragmentWithVm<MACongratulationsViewModel>(
        R.layout.fragment_m_a_congratulations,
        MACongratulationsViewModel::class.java
) {
    private val binding get() = _binding!!

    private var _binding: FragmentMACongratulationsBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentMACongratulationsBinding.bind(view)
        binding.root.setKeyboardHideOnClickListener(true)

        binding.componentContinue.btnContinue.apply {
            text = getString(R.string.done)
            setSingleClickListener {
                // Finishing first removes this activity from the back stack, so back from
                // BaseActivity does not return to this screen.
                requireActivity().finish()
                val intent = Intent(requireContext(), BaseActivity::class.java)
                // If a BaseActivity instance already exists in the task, CLEAR_TOP removes the
                // activities above it and delivers the intent to that instance rather than
                // stacking a new one on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            }
        }
        // The info rows share one included layout, so each row only sets its own ivIcon and
        // tvInfo.
        binding.run {
            info1.apply {
                ivIcon.setImageResource(R.drawable.ic_sa_account)
                tvInfo.text = getString(R.string.ma_info_1)
            }
            info2.apply {
                ivIcon.setImageResource(R.drawable.ic_icon_insurance)
                tvInfo.text = getString(R.string.ma_info_2)
            }
        }
    }
}
