/*
 * A full-screen intro dialog whose content comes entirely from its layout; nothing is passed in
 * and no result is returned. Its view binding lives between onCreateView and onDestroyView.
 * onStart dims the screen behind, makes the fragment cancelable and clears the window background
 * so only the layout draws.
 */
package app.com.brd.ui.dialogs

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.com.brd.R
import app.com.brd.databinding.DialogIntroMobileAccountBinding
import com.veldarex.shared.dialogs.FullScreenDialogFragment
import com.veldarex.shared.extensions.applyInsets
import com.veldarex.shared.extensions.color
import com.veldarex.shared.extensions.setSingleClickListener

/**
 * The mobile account intro sheet; its back arrow and its button close it.
 */
class IntroMobileAccountDialog : FullScreenDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView so no views are held after destruction;
     * binding throws IllegalStateException outside that window.
     */
    private var _binding: DialogIntroMobileAccountBinding? = null
    private val binding: DialogIntroMobileAccountBinding
        get() = checkNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogIntroMobileAccountBinding.inflate(inflater)
        binding.root.applyInsets()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.compContinue.btnContinue.setSingleClickListener {
            this@IntroMobileAccountDialog.dismiss()
        }
        binding.arrowBack.setSingleClickListener {
            this@IntroMobileAccountDialog.dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // 0.8 dims what lies behind to 80 percent. isCancelable is the fragment's flag,
            // letting back close the dialog.
            setDimAmount(0.8f)
            isCancelable = true
            setBackgroundDrawable(
                ColorDrawable(color(R.color.transparent))
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
