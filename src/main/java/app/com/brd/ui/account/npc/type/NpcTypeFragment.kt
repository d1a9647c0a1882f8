/*
 * Lists the two certificate types; a tap tells the view model which type was chosen. The view
 * model answers with a navigation event carrying the NpcDataFlow. The fragment plays its exit
 * animation, then opens the tenure step with that data.
 */
package app.com.brd.ui.account.npc.type

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.com.brd.R
import app.com.brd.databinding.FragmentNpcTypeBinding
import app.com.brd.ui.account.termdeposit.booktdr.selecttermdeposittype.TypeDetailAdapter
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.showTitleSubtitle

class NpcTypeFragment :
    BaseFragmentWithVm<NpcTypeViewModel>(R.layout.fragment_npc_type, NpcTypeViewModel::class.java) {

    private var _binding: FragmentNpcTypeBinding? = null
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentNpcTypeBinding.bind(view)
        showTitleSubtitle(getString(R.string.npc_title))
        // Kept for comparison: the adapter hands back the tapped label. A label equal to this one
        // selects conventional, and any other label selects Islamic.
        val conventional = getString(R.string.npc_type_conventional)
        binding.npcTypeRecyclerview.apply {
            layoutManager = LinearLayoutManager(context)
            // Reuses the term-deposit type adapter with two string rows.
            adapter = TypeDetailAdapter { type ->
                if (type == conventional) getViewModel.selectConventionalType() else getViewModel.selectIslamicType()
            }.apply { submitList(listOf(conventional, getString(R.string.npc_type_islamic))) }
        }
        buildIn(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.npcTypeRecyclerview, ComponentAnimation.CARD)
            )
        )
        // Events are collected only while started; sending on the view model's side waits for this
        // collector.
        launchWhenStarted {
            getViewModel.getNpcTypeEvents().collect {
                when (it) {
                    is NpcTypeViewModel.NpcTypeEvents.NavigateToNpcTenure -> buildOutAnimation(true) {
                        findNavController().navigate(NpcTypeFragmentDirections.actionNpcTypeFragmentToNpcTenureFragment(it.npcDataFlow))
                    }
                }
            }
        }
        // Back animates the same two views out before leaving.
        registerBackPress { buildOutAnimation { navigateBack() } }
    }

    /**
     * Lists the same two views as buildIn, so entry and exit match.
     */
    override fun buildOutAnimation(animated: Boolean, onFinished: () -> Unit) {
        buildOut(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.npcTypeRecyclerview, ComponentAnimation.CARD)
            ),
            animated,
            onFinished
        )
    }

    /**
     * Nulling after super releases the view tree.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
