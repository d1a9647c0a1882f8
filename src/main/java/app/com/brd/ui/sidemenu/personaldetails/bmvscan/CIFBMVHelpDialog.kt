/*
 * Shows a full-screen help dialog that cannot be cancelled. Two of its buttons dismiss it, and a
 * third runs a callback supplied through display(). The callback sits in a plain field set right
 * after construction; nothing here saves it to a Bundle, so an instance created any other way
 * holds null and the click is ignored. The view binding exists only between onCreateView and
 * onDestroyView, and the window is styled in onStart, once the dialog window exists.
 */
package app.com.brd.ui.sidemenu.personaldetails.bmvscan

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.com.brd.R
import app.com.brd.databinding.DialogCifBmvHelpBinding
import com.veldarex.shared.dialogs.FullScreenDialogFragment

import com.veldarex.shared.extensions.color
import com.veldarex.shared.extensions.setSingleClickListener

class CIFBMVHelpDialog : FullScreenDialogFragment() {

    private var _binding: DialogCifBmvHelpBinding? = null
    /**
     * Non-null accessor that throws if read before onCreateView or after onDestroyView clears
     * _binding.
     */
    private val binding get() = _binding!!
    private var onNearbyBranches: (() -> Unit)? = null

    companion object {
        /**
         * Use this factory rather than the constructor, because it assigns the callback to the new
         * instance before the caller shows it.
         */
        fun display(callback: () -> Unit): CIFBMVHelpDialog {
            return CIFBMVHelpDialog().apply { onNearbyBranches = callback }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate because setStyle must be called before the dialog is built;
        // STYLE_NO_TITLE removes the title area.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyleConcrete)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogCifBmvHelpBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnDone.setSingleClickListener { dismiss() }
        binding.btnClose.setSingleClickListener { dismiss() }
        // Only this link runs the callback, and it does not dismiss the dialog itself.
        binding.txtNearByBranched.setSingleClickListener {
            onNearbyBranches?.invoke()
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog and its window can both be null; in that case all styling is skipped without
        // an error.
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                window.setDimAmount(0.8f)
                window.attributes?.windowAnimations = R.style.LocalSearchDialogAnim
                // Inside the window check, so this applies only when a window exists; back presses
                // and outside taps then no longer close the dialog.
                isCancelable = false
                // transparent window background
                window.setBackgroundDrawable(ColorDrawable(this.color(R.color.transparent)))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding stops the destroyed view hierarchy from being kept alive while the
        // fragment instance remains.
        _binding = null
    }
}
