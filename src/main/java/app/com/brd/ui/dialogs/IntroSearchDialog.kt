/*
 * Shows a full-screen intro dialog with an image and a continue button. The continue button
 * dismisses the dialog and then runs the callback that newInstance stored in the companion object;
 * the back arrow only dismisses. The binding exists only between onCreateView and onDestroyView,
 * and onStart styles the dialog window.
 */
package app.com.brd.ui.dialogs

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.com.brd.R
import app.com.brd.databinding.DialogIntroSearchBinding
import com.veldarex.shared.dialogs.FullScreenDialogFragment
import coil.load
import com.veldarex.shared.extensions.applyInsets
import com.veldarex.shared.extensions.color
import com.veldarex.shared.extensions.setSingleClickListener

class IntroSearchDialog() : FullScreenDialogFragment() {

    private var _binding: DialogIntroSearchBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView.
     */
    private val binding: DialogIntroSearchBinding
        get() = checkNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogIntroSearchBinding.inflate(inflater)
        binding.root.applyInsets()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.compContinue.btnContinue.run {
            text = getString(R.string.get_started)
            setSingleClickListener {
                // Dismisses before invoking the callback, so the callback runs with this dialog
                // already closing.
                this@IntroSearchDialog.dismiss()
                action?.invoke()
            }
        }
        binding.ivIcon.apply {
            load(R.drawable.search_intro) {
                crossfade(true)
            }
        }

        binding.arrowBack.setSingleClickListener {
            this@IntroSearchDialog.dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Safe calls skip the styling when no dialog or window exists.
        dialog?.window?.apply {
            setDimAmount(0.8f)
            attributes?.windowAnimations = R.style.LocalSearchDialogAnim
            isCancelable = true
            setBackgroundDrawable(
                ColorDrawable(color(R.color.transparent))
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by this fragment.
        _binding = null
    }

    companion object {

        // Invoked after the continue button dismisses the dialog.
        private var action: (() -> Unit)? = null

        /**
         * The callback is held in the companion, so it is shared by every instance, and each call
         * replaces it for dialogs already created.
         */
        fun newInstance(action: (() -> Unit)): IntroSearchDialog {
            this.action = action
            return IntroSearchDialog()
        }
    }
}
