/*
 * Shows one or two phone numbers in a bottom sheet for the user to pick, with optional
 * manual-entry and close buttons, and reports the choice through callbacks. The constructor holds
 * the numbers and callbacks, the companion's show builds the sheet from them, and onViewCreated
 * reads them to set the message, button visibility and click handlers. Each wired button runs its
 * callback first and then dismisses the sheet.
 */
package app.com.brd.siminfo

import android.os.Bundle
import android.view.View
import app.com.brd.databinding.FragmentDialogBoxSimInfoBinding
import com.veldarex.shared.base.bottomsheets.BaseBottomSheetDialogFragment
import com.veldarex.shared.extensions.invisible
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.visibility
import com.veldarex.shared.extensions.visible

/**
 * secondNumber defaults to an empty string rather than null, so only an explicit null keeps the
 * second button unwired.
 */
class SimInfoDialogBox(
    private val showManualEntryButton: Boolean = false,
    private val firstNumber: String = "",
    private val secondNumber: String? = "",
    private val actionEnterManually: ((View) -> Unit)? = null,
    private val onClose: (() -> Unit)? = null,
    private val onNumberSelected: ((String) -> Unit)? = null
) : BaseBottomSheetDialogFragment<FragmentDialogBoxSimInfoBinding>(
    FragmentDialogBoxSimInfoBinding::inflate
) {
    companion object {
        /**
         * Only constructs the sheet; the caller still has to display the returned instance.
         */
        fun show(
            showManualEntryButton: Boolean,
            firstNumber: String,
            secondNumber: String?,
            actionEnterManually: ((View) -> Unit)? = null,
            onClose: (() -> Unit)? = null,
            onNumberSelected: (String) -> Unit,
        ): SimInfoDialogBox {
            return SimInfoDialogBox(
                showManualEntryButton,
                firstNumber,
                secondNumber,
                actionEnterManually,
                onClose,
                onNumberSelected
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet that the system rebuilds (rotation, process restore) has only the defaults above, not its caller's
        // numbers and callbacks; it closes, and the caller's screen, rebuilt too, shows a new one.
        val onNumberSelected = onNumberSelected ?: return dismiss()
        binding.apply {
            btnManual.visibility(showManualEntryButton)
            btnFirstNumber.text = firstNumber
            // Sets the single-SIM message first; a non-null second number below overwrites it. For
            // example, showManualEntryButton true with a second number gives the multi-SIM text
            // that mentions manual entry.
            if (showManualEntryButton) tvMsg.text =
                "Please select the number that is registered to your CNIC or enter one manually."
            else tvMsg.text = "Please select the number that is registered to your CNIC."
            if (secondNumber != null) {
                if (showManualEntryButton) {
                    tvMsg.text =
                        "Your mobile contains more than one SIM. Please select the number that is registered to your CNIC or enter one manually."
                } else {
                    tvMsg.text =
                        "Your mobile contains more than one SIM. Please select the number that is registered to your CNIC."
                }
                btnSecondNumber.visible()
                btnSecondNumber.text = secondNumber
                // Captures the non-null secondNumber, so the selection callback always receives a
                // String.
                btnSecondNumber.setSingleClickListener {
                    onNumberSelected(secondNumber)
                    dismiss()
                }
            }
            btnFirstNumber.setSingleClickListener {
                onNumberSelected(firstNumber)
                dismiss()
            }
            // A null onClose hides the close button, so the sheet then closes only through a
            // number or the manual button.
            if (onClose != null) {
                btnClose.visible()
                btnClose.setSingleClickListener {
                    onClose?.invoke()
                    dismiss()
                }
            } else {
                btnClose.invisible()
            }
            // Wired even when the button is hidden; with a null actionEnterManually a tap only
            // dismisses.
            btnManual.setSingleClickListener {
                actionEnterManually?.invoke(it)
                dismiss()
            }
        }
    }
}
