/*
 * Builds the three exits of the certificate display screen. The account step takes no arguments.
 * The type and detail steps receive bundles built by the classes that own those keys, so what the
 * destination reads always matches what is sent here.
 */
package app.com.brd.ui.account.npc.display

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.account.npc.account.NpcAccountFragmentDirections
import app.com.brd.ui.account.npc.detail.NpcDetailFragmentArgs
import com.veldarex.tempbase.tempdata.models.npc.NpcDataFlow
import com.veldarex.tempbase.tempdata.models.npcmodels.GetPurchasedNPC

/**
 * Never instantiated: callers use only the companion's factories.
 */
class NpcDisplayFragmentDirections private constructor() {
    // The arguments are the bundles that the account step's Directions and the detail Args already build.
    private data class ActionWithArguments(
        override val actionId: Int,
        override val arguments: Bundle
    ) : NavDirections

    companion object {

        fun actionNpcDisplayFragmentToNpcAccountFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_npcDisplayFragment_to_npcAccountFragment)

        /**
         * The bundle comes from the account step's own action, so the type screen gets the same
         * keys whether it is entered from the account or from the display.
         */
        fun actionNpcDisplayFragmentToNpcTypeFragment(npcData: NpcDataFlow): NavDirections =
            ActionWithArguments(
                R.id.action_npcDisplayFragment_to_npcTypeFragment,
                NpcAccountFragmentDirections.actionNpcAccountFragmentToNpcTypeFragment(npcData).arguments
            )

        /**
         * The tapped certificate is packed by NpcDetailFragmentArgs, the class the detail screen
         * later unpacks it with.
         */
        fun actionNpcDisplayFragmentToNpcDetailFragment(certificateData: GetPurchasedNPC.OutDt): NavDirections =
            ActionWithArguments(
                R.id.action_npcDisplayFragment_to_npcDetailFragment,
                NpcDetailFragmentArgs(certificateData).toBundle()
            )
    }
}
