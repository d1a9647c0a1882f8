/*
 * Shows one purchased certificate chosen in the list. The certificate comes from the navigation
 * arguments and is written into the layout's rows. The bottom button leaves through a graph action
 * to the display screen, and system back pops the stack.
 */
package app.com.brd.ui.account.npc.detail

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentNpcDetailBinding
import com.veldarex.shared.base.fragment.BaseFragment
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.tempbase.tempdata.models.npc.NpcCertificateType

/**
 * One purchased certificate, from the list's tap: written from NpcDetailFragmentArgs, FragmentNpcDetailBinding and
 * NpcDetailFragmentDirections. The certificate carries no profit, purchase date or tenure: those rows stay empty.
 */
class NpcDetailFragment : BaseFragment(R.layout.fragment_npc_detail) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTitleSubtitle(getString(R.string.npc_title))
        // Read once, when the view is created; requireArguments throws if the fragment was started
        // without arguments.
        val certificate = NpcDetailFragmentArgs.fromBundle(requireArguments()).getCertificateData()
        with(FragmentNpcDetailBinding.bind(view)) {
            // Only Conventional gets its own label: every other certificate type shows the Islamic
            // one.
            npcType.text = getString(
                if (certificate.certificateType() == NpcCertificateType.Conventional) R.string.npc_type_conventional
                else R.string.npc_type_islamic
            )
            npcAmmountInvested.text = certificate.amountInvested()
            npcMaturityDate.text = certificate.maturityDate
            npcMaturityStatus.text = certificate.NPCStatus
            npcReference.text = certificate.dealNo
            // The shared continue component is reused as a back button here, so its text is
            // replaced.
            componentContinue.btnContinue.text = getString(R.string.back)
            componentContinue.btnContinue.setSingleClickListener {
                // The button follows the graph action to the display screen instead of popping, so
                // it can land somewhere other than the system back press does.
                findNavController().navigate(NpcDetailFragmentDirections.actionNpcDetailFragmentToNpcDisplayFragment())
            }
        }
        registerBackPress { findNavController().popBackStack() }
    }
}
