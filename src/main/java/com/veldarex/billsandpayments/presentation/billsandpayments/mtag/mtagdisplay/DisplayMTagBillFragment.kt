/*
 * Shows a paged list of M-Tag bill entries with add, open, edit and delete actions, all forwarded
 * to a Koin-injected view model. onViewReady sets up the header and bottom navigation, wires the
 * adapter and the add button, and animates the heading in. Only after that does it start
 * collecting the view model's list, base-event and screen-event flows. List updates and screen
 * events are handed to helper objects built around this fragment. Back press animates the views
 * out first and runs the back-navigation helper only when that animation ends.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.mtagdisplay

import androidx.fragment.app.activityViewModels
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentAddOneBillBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import com.veldarex.shared.data.model.paymentsmodels.GetOneBillPaymentList
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.genericButton
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showBottomNav
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.showTopHeader
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import com.veldarex.shared.utils.UBLLinearLayoutManager
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class DisplayMTagBillFragment :
   BaseFragmentVBDIBP<FragmentAddOneBillBinding, DisplayMTagBillViewModel>(FragmentAddOneBillBinding::inflate) {

   override val viewModel: DisplayMTagBillViewModel by viewModel()
   /**
    * Scoped to the activity, so the bottom navigation selection set here is seen by the host
    * activity and its other fragments.
    */
   private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

   /**
    * Assigned in onViewReady and internal so code in the same module can reach it, so it must not
    * be read before the view is ready.
    */
   internal lateinit var addOneBillAdapter: AddMTAGAdapter

   override fun onViewReady() {
      showTopHeader(true)
      showBottomNav()
      mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
      showTitleSubtitle(getString(R.string.m_tag))

      // Item and edit clicks go through the internal forwarding methods below, while delete calls
      // the view model directly.
      addOneBillAdapter = AddMTAGAdapter(
         lifecycle = lifecycle,
         onItemClick = ::onItemClicked,
         onEditClick = ::onEditClicked,
         onDeleteClick = { dto -> viewModel.onDeleteClick(dto) },
      )

      binding.compAdd.apply {
         tvAddMessage.text = getString(R.string.add_an_m_tag_id_to_appear_here)
         addTopUp.setSingleClickListener { viewModel.onAddClick() }
      }

      binding.recyclerView.apply {
         adapter = addOneBillAdapter
         // The callback handed to the layout manager runs a stack-from-top build-in animation over
         // whatever views it passes in.
         layoutManager = UBLLinearLayoutManager(
            requireContext(),
         ) { viewList ->
               buildIn(
                  arrayOf(
                     AnimModel(
                        animType = ComponentAnimation.STACK_FROM_TOP,
                        viewsList = viewList
                     )
                  )
               )
         }
         // False because the list can grow or shrink, so the RecyclerView must re-measure itself
         // when its contents change.
         setHasFixedSize(false)
      }

      val views = arrayOf(
         AnimModel(heading, ComponentAnimation.HEADING)
      )
      // allObservers is passed to buildIn, so no flow is collected until buildIn invokes it rather
      // than at view creation.
      buildIn(views) { allObservers() }
   }

   private fun allObservers() {
      // With collectLatest, a new list cancels any unfinished handling of the previous one.
      repeatWhenStarted { viewModel.addedOneBillList.collectLatest(::addedOneBillCollector) }
      repeatWhenStarted { viewModel.baseEvents.collectLatest(::baseEventCollector) }
      repeatWhenStarted { viewModel.addOneBillEvents.collectLatest(::addOneBillEventCollector) }
   }

   // The collectors that the leftovers beside this fragment hold.
   private suspend fun addedOneBillCollector(list: List<GetOneBillPaymentList.GnbBillListDTO>?) =
      DisplayMTagBillFragmentAllObservers(this)(list)

   /**
    * A fresh handler is built for every event, so it keeps no state between events.
    */
   private fun addOneBillEventCollector(event: DisplayMTagBillViewModel.AddOneBillListEvent) =
      DisplayMTagBillEventHandler(this).handle(event)

   private fun baseEventCollector(event: BaseViewModel.BaseEvent) {
      // Only error messages are acted on and any other base event is dropped; the dialog's confirm
      // action does nothing.
      if (event is BaseViewModel.BaseEvent.ShowErrorMessage) DialogBox.ok(event.msg) {}.show(childFragmentManager)
   }

   /**
    * Returns a lambda so the back-press helper is created and run only when the build-out
    * animation calls onEnd.
    */
   private fun onBackPressHandler(): () -> Unit = { DisplayMTagBillFragmentOnBackPress(this).invoke() }

   internal fun onItemClicked(dto: GetOneBillPaymentList.GnbBillListDTO) {
      viewModel.onItemClick(dto)
   }

   internal fun onEditClicked(dto: GetOneBillPaymentList.GnbBillListDTO) {
      viewModel.onEditClick(dto)
   }

   /**
    * Animates out the heading, the shared generic button, the root card and the list, then passes
    * onEnd through to buildOut.
    */
   override fun buildOutAnimation(animate: Boolean, onEnd: () -> Unit) {
      val buildOutList = arrayOf(
         AnimModel(heading, ComponentAnimation.HEADING),
         AnimModel(genericButton, ComponentAnimation.GEN_BUTTON),
         AnimModel(binding.clRoot, ComponentAnimation.CARD),
         AnimModel(binding.recyclerView, ComponentAnimation.CARD)
      )
      buildOut(buildOutList, animate, onEnd)
   }

   override fun onBackPress() {
      // The animate flag is left at its default, so only the completion callback is chosen here.
      buildOutAnimation(onEnd = onBackPressHandler())
   }
}
