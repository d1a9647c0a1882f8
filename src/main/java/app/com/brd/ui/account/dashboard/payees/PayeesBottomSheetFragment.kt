/*
 * Shows the payees screen in a bottom sheet that opens fully expanded, taking its state from the
 * dashboard view model held by the host activity. The content is a Compose view that passes user
 * intents to the view model and dismisses the sheet when asked. A progress dialog is driven by the
 * view model's progress LiveData. On each resume the search query is reset to empty.
 */
package app.com.brd.ui.account.dashboard.payees

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import app.com.brd.ui.account.dashboard.DashboardViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldarex.shared.extensions.setTransparentBackground
import com.veldarex.shared.extensions.progressDialog
import com.veldarex.shared.extensions.observeLiveData
import com.veldarex.shared.extensions.visibility
import kotlin.LazyThreadSafetyMode

class PayeesBottomSheetFragment : BottomSheetDialogFragment() {

    // Shared with the hosting activity
    private val viewModel: DashboardViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelProducer(this, null, ActivityOwnerProducer(this), null, null)
    )
    private lateinit var progress: AlertDialog

    /**
     * Opening fully expanded skips the half-height peek state; the cast assumes the base class
     * returns a BottomSheetDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            (this as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        progress = progressDialog()
        observeLiveData(viewModel.progress) { progress.visibility(it) }
        return ComposeView(requireContext()).apply {
            setContent {
                PayeesScreen(
                    viewModel.uiState.value,
                    viewModel::onIntent,
                    { dismiss() }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTransparentBackground()
    }

    override fun onResume() {
        super.onResume()
        // Sending an empty query on every resume clears any earlier filter when the sheet comes
        // back to the foreground.
        viewModel.onIntent(UiIntent.OnQueryChange(""))
    }
}
