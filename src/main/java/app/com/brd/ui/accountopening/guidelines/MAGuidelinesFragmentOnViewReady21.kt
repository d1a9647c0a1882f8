/*
 * Renders each GuidelinesState it collects onto the fragment's binding, using two sure-condition
 * rows and four condition rows that share the ComponentIconWithTextBinding layout. Row N takes
 * entry N of the matching state list, showing its icon and text. A row with no entry at its index
 * is hidden. Every emission rewrites all six rows, so an earlier state leaves no trace.
 */
package app.com.brd.ui.accountopening.guidelines

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import app.com.brd.databinding.ComponentIconWithTextBinding
import app.com.brd.databinding.FragmentMAGuidelinesBinding

import kotlinx.coroutines.flow.FlowCollector

internal class MAGuidelinesFragmentOnViewReady21(
    private val fragment: MAGuidelinesFragment
) : FlowCollector<GuidelinesState> {

    override suspend fun emit(state: GuidelinesState) {
        val binding: FragmentMAGuidelinesBinding = fragment.binding

        val iconWithTexts: List<ComponentIconWithTextBinding> = listOf(
            binding.sureCondition1,
            binding.sureCondition2
        )
        
        // If sureConditions holds one entry, sureCondition1 shows it and sureCondition2 becomes
        // GONE. A third or later entry has no row and is never shown.
        iconWithTexts.forEachIndexed { index, iconWithText ->
            state.sureConditions.getOrNull(index)?.let { handler ->
                iconWithText.root.visibility = View.VISIBLE
                val icon: ImageView = iconWithText.ivIcon
                // A null icon falls back to resource id 0, which leaves the ImageView with no
                // drawable rather than keeping the previous icon.
                icon.setImageResource(handler.icon ?: 0)
                val info: TextView = iconWithText.tvInfo
                // Null text is shown as an empty string, so the row stays visible with a blank
                // label.
                info.text = handler.text.orEmpty()
            } ?: run {
                iconWithText.root.visibility = View.GONE
            }
        }

        val conditionTextViews: List<ComponentIconWithTextBinding> = listOf(
            binding.condition1,
            binding.condition2,
            binding.condition3,
            binding.condition4
        )
        
        // With three conditions, condition1 to condition3 are filled and condition4 is hidden.
        // Entries past the fourth are ignored.
        conditionTextViews.forEachIndexed { index, iconWithText ->
            state.conditions.getOrNull(index)?.let { handler ->
                iconWithText.root.visibility = View.VISIBLE
                val icon: ImageView = iconWithText.ivIcon
                icon.setImageResource(handler.icon ?: 0)
                val info: TextView = iconWithText.tvInfo
                info.text = handler.text.orEmpty()
            } ?: run {
                iconWithText.root.visibility = View.GONE
            }
        }
    }
}
