/*
 * A full-screen banner dialog that the user can dismiss, with a close button and a footer whose
 * links respond to taps. onCreate sets the style, onCreateView inflates the binding and applies
 * insets to its root, and onViewCreated wires the close button and footer. onStart then sets the
 * window's dim, animation and background. The binding is valid only between onCreateView and
 * onDestroyView.
 */
package app.com.brd.ui.dialogs

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.com.brd.R
import app.com.brd.databinding.DialogRaastBannerBinding
import com.veldarex.shared.dialogs.FullScreenDialogFragment

import com.veldarex.shared.extensions.applyInsets
import com.veldarex.shared.extensions.color
import com.veldarex.shared.extensions.setSingleClickListener

class RaastIntroBannerDialog : FullScreenDialogFragment() {

    companion object {
        /**
         * The arguments Bundle is attached but empty, so the dialog takes no input values.
         */
        fun newInstance() =
            RaastIntroBannerDialog().apply {
                arguments =
                    Bundle().apply {
                    }
            }
    }


    private var _binding: DialogRaastBannerBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyleConcrete)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogRaastBannerBinding.inflate(inflater).apply {
            root.applyInsets()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            btnClose.setSingleClickListener {
                dismiss()
            }

            // Without LinkMovementMethod, link spans in the footer text would show but not react
            // to taps.
            tvFooter.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setDimAmount(0.8f)
            attributes?.windowAnimations = R.style.LocalSearchDialogAnim
            isCancelable = true
            // A transparent window background lets the layout's own background show instead of the
            // default dialog frame.
            setBackgroundDrawable(ColorDrawable(color(R.color.transparent)))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }
}
