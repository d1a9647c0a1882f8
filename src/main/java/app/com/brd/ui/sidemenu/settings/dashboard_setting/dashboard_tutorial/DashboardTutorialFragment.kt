/*
 * Shows a bottom sheet that walks through tutorial steps from DashboardTutorialHelper, with one
 * image page per step in a ViewPager2. The step and description text views sit outside the pager
 * and are refreshed from the same list on each page selection, along with the Next button label
 * and whether the Update Now button shows. The Next button moves forward one page at a time and
 * closes the sheet on the last page. The cross button passes the current position to the helper,
 * which can jump to a page or dismiss. Callbacks are supplied only through newInstance.
 */
package app.com.brd.ui.sidemenu.settings.dashboard_setting.dashboard_tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.com.brd.R
import app.com.brd.databinding.FragmentCifTutorialBinding
import app.com.brd.ui.sidemenu.settings.dashboard_setting.DefaultDashboardHelper
import com.veldarex.shared.base.bottomsheets.BaseBottomSheetDialogFragment
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.visibility

class DashboardTutorialFragment :
    BaseBottomSheetDialogFragment<FragmentCifTutorialBinding>(FragmentCifTutorialBinding::inflate) {
    /**
     * These callbacks are kept only in fields, not in the arguments Bundle, so each is null on an
     * instance built any other way, and the safe calls below then do nothing.
     */
    private var remindMeLater: ((DashboardTutorialFragment) -> Unit)? = null
    private var updateNow: ((DashboardTutorialFragment) -> Unit)? = null
    internal var crossButtonClicked: ((DashboardTutorialFragment) -> Unit)? = null

    /**
     * One tutorial step: title and description fill the fragment's text views, and imageResource
     * is the drawable id shown on that step's pager page.
     */
    data class CIF(val title: String, val description: String, val imageResource: Int)

    companion object {
        /**
         * The Bundle is attached empty; everything the fragment needs arrives through the assigned
         * lambdas.
         */
        fun newInstance(
            remindMeLater: (DashboardTutorialFragment) -> Unit,
            updateNow: (DashboardTutorialFragment) -> Unit, 
            crossButtonClicked: (DashboardTutorialFragment) -> Unit
        ): DashboardTutorialFragment {
            val args = Bundle()
            val fragment = DashboardTutorialFragment()
            fragment.remindMeLater = remindMeLater
            fragment.updateNow = updateNow
            fragment.crossButtonClicked = crossButtonClicked
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cifListAll = DefaultDashboardHelper.DashboardTutorialHelper.getTutorialSteps(requireContext())

        with(binding) {
            compContinue.btnContinue.text = getString(R.string.next)
            compUpdateNow.btnContinue.text = getString(R.string.update_now)
            // Stays hidden until updateUI decides for each page whether it should appear.
            compUpdateNow.visibility(false)

            compContinue.btnContinue.setSingleClickListener {
                remindMeLater?.invoke(this@DashboardTutorialFragment)
                dismiss()
            }

            compUpdateNow.btnContinue.setSingleClickListener {
                updateNow?.invoke(this@DashboardTutorialFragment)
                dismiss()
            }

            crossButton.setSingleClickListener {
                // The helper receives the current index and two actions: jump to a given page
                // without animation, or close the sheet.
                DefaultDashboardHelper.DashboardTutorialHelper.handleCrossClick(
                    this@DashboardTutorialFragment,
                    binding.viewPager.currentItem,
                    { position -> binding.viewPager.setCurrentItem(position, false) },
                    { dismiss() }
                )
            }

            // Set up ViewPager2
            val adapter = ViewPagerAdapter(cifListAll)
            viewPager.adapter = adapter

            // Attach the indicator to the ViewPager2
            indicator.attachToPager(viewPager)

            // ViewPager2 callback for updating UI based on current page
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    updateUI(position, cifListAll)
                }
            })

            // "Next" button click listener
            compContinue.btnContinue.setSingleClickListener {
                // Advance while a later page exists, otherwise close; with three steps, pages 0
                // and 1 move forward and page 2 dismisses.
                if (viewPager.currentItem < cifListAll.size - 1) {
                    viewPager.setCurrentItem(viewPager.currentItem + 1, false)
                } else {
                    dismiss()
                }
            }
        }
    }

    /**
     * position comes from the pager, whose adapter holds this same list, so it stays within the
     * list's indices.
     */
    private fun updateUI(position: Int, cifListAll: List<CIF>) {
        with(binding) {
            // Update step and description texts
            step.text = cifListAll.get(position).title
            description.text = cifListAll.get(position).description

            // Update the "Next" button text using the helper
            compContinue.btnContinue.text = DefaultDashboardHelper.DashboardTutorialHelper.getButtonTextForStep(requireContext(), position)

            compUpdateNow.visibility(
                DefaultDashboardHelper.DashboardTutorialHelper.shouldShowUpdateNow(position)
            )
        }
    }

    // RecyclerView Adapter for the ViewPager
    class ViewPagerAdapter(private val items: List<CIF>) : RecyclerView.Adapter<ViewPagerAdapter.ViewHolder>() {

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val image: ImageView = view.findViewById(R.id.image)
        }

        /**
         * attachToRoot is false because RecyclerView attaches the item view to the parent itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_cif_tutorial, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Only the image is bound here; the step's title and description are set by updateUI
            // in the fragment.
            val item = items[position]
            holder.image.setImageResource(item.imageResource)  // Set appropriate image for each step
        }

        override fun getItemCount(): Int = items.size
    }
}
