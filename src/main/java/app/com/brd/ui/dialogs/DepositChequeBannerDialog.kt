/*
 * Shows a full-screen banner dialog with a continue button and a skip button, whose click handlers
 * are lambdas stored in companion properties. display saves both lambdas and returns a new dialog,
 * so every instance shares the callbacks and the latest display call replaces earlier ones.
 * Continue only runs its callback and leaves the dialog open. Skip runs its callback with the
 * clicked view, then dismisses.
 */
package app.com.brd.ui.dialogs

import com.veldarex.shared.dialogs.FullScreenDialogFragment
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.com.brd.R
import app.com.brd.databinding.DialogDepositChequeBannerBinding

import com.veldarex.shared.extensions.color
import com.veldarex.shared.extensions.setSingleClickListener

class DepositChequeBannerDialog : FullScreenDialogFragment() {
    private var _binding: DialogDepositChequeBannerBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyleConcrete)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogDepositChequeBannerBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set here and again in onStart, so back presses and outside taps cannot close the banner.
        // Skip is the only dismiss path in this class.
        this.isCancelable = false
        binding.apply {
            btnContinue.setSingleClickListener {
                // Does not dismiss. If no continueBtn has been stored, this click does nothing.
                continueBtn?.invoke()
            }

            btnSkip.setSingleClickListener {
                onRemindMeLaterBtn?.invoke(it)
                this@DepositChequeBannerDialog.dismiss()
            }
        }

    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setDimAmount(0.8f)
            attributes?.windowAnimations = R.style.LocalSearchDialogAnim
            this@DepositChequeBannerDialog.isCancelable = false
            setBackgroundDrawable(ColorDrawable(color(R.color.transparent)))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * Stored statically, so the lambdas outlive any one dialog and remain set for a dialog the
         * system recreates. Anything they capture stays reachable until display replaces them.
         */
        private var onRemindMeLaterBtn: ((view: View) -> Unit)? = null
        var continueBtn:(() -> Unit)? = null

        fun newInstance(): DepositChequeBannerDialog {
            return DepositChequeBannerDialog().apply {
                // An empty arguments bundle, which nothing in this class reads.
                arguments = Bundle().apply {
                }
            }
        }

        fun instance() = DepositChequeBannerDialog()

        fun display(
            continueBtn: () -> Unit,
            onRemindMeLaterBtn: (View) -> Unit
        ): DepositChequeBannerDialog {
            this.onRemindMeLaterBtn = onRemindMeLaterBtn
            this.continueBtn = continueBtn
            return DepositChequeBannerDialog.instance()
        }
    }
}
