/*
 * A full-screen banner that cannot be cancelled, with Continue and Remind Me Later buttons whose
 * actions come from callbacks held in the companion object. display() stores both callbacks and
 * returns a new dialog, so every instance uses the last pair registered, and the pair stays set
 * after dismissal. instance() and newInstance() do not touch the callbacks, so their buttons use
 * whatever was stored last, or do nothing if nothing was.
 */
package app.com.brd.ui.dialogs

import com.veldarex.shared.dialogs.FullScreenDialogFragment
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.com.brd.R
import app.com.brd.databinding.DialogRaastRegistrationLaunchBannerBinding

import com.veldarex.shared.extensions.color
import com.veldarex.shared.extensions.setSingleClickListener

class RaastRegistrationLaunchBannerDialog : FullScreenDialogFragment() {

    companion object {
        // Button callbacks are kept statically and shared by all instances of the dialog
        var continueBtn: (() -> Unit)? = null
        /**
         * Private, so only display() can set it, while continueBtn can also be written directly
         * from outside.
         */
        private var onRemindMeLaterBtn: ((View) -> Unit)? = null

        fun instance() =
            RaastRegistrationLaunchBannerDialog()

        fun newInstance() =
            RaastRegistrationLaunchBannerDialog().apply {
                arguments =
                    Bundle().apply {
                    }
            }

        /**
         * The caller must still show the returned dialog; calling this again replaces the
         * callbacks for any instance already on screen.
         */
        fun display(
            continueCallback: () -> Unit,
            remindMeLaterCallback: (View) -> Unit
        ): RaastRegistrationLaunchBannerDialog {
            onRemindMeLaterBtn = remindMeLaterCallback
            continueBtn = continueCallback

            return RaastRegistrationLaunchBannerDialog()
        }
    }

    private var _binding: DialogRaastRegistrationLaunchBannerBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyleConcrete)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogRaastRegistrationLaunchBannerBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press and outside taps cannot dismiss the dialog, so Remind Me Later is the only
        // button here that dismisses it; onStart sets this again.
        isCancelable = false

        with(binding) {
            tvAnchorText.movementMethod = LinkMovementMethod.getInstance()

            btnContinue.setSingleClickListener {
                // Continue does not dismiss the dialog; the callback must close it if needed, and
                // nothing happens when continueBtn is null.
                continueBtn?.invoke()
            }

            btnRemindMeLater.setSingleClickListener {
                // The clicked button view is passed to the callback, which runs before the dialog
                // is dismissed.
                onRemindMeLaterBtn?.invoke(it)
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setDimAmount(0.8f)
            attributes?.windowAnimations = R.style.LocalSearchDialogAnim
            isCancelable = false
            setBackgroundDrawable(ColorDrawable(color(R.color.transparent)))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy once the view is destroyed.
        _binding = null
    }
}
