/*
 * A full-screen banner dialog whose single button calls the listener stored by newInstance. The
 * binding lives between onCreateView and onDestroyView, and onStart dims the screen behind and
 * makes the window background transparent. The button does not dismiss the banner, so closing it
 * is left to the listener, which receives the banner.
 */
package app.com.brd.ui.dialogs.gogreenbanner

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.com.brd.R
import app.com.brd.databinding.DialogGoGreenNewBannerBinding
import com.veldarex.shared.dialogs.FullScreenDialogFragment
import com.veldarex.shared.extensions.color
import com.veldarex.shared.extensions.setSingleClickListener

/**
 * The Go Green banner; its button hands the banner to the listener given to newInstance.
 */
class GoGreenBanner : FullScreenDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws IllegalStateException when
     * read outside that window.
     */
    private var _binding: DialogGoGreenNewBannerBinding? = null
    private val binding: DialogGoGreenNewBannerBinding
        get() = checkNotNull(_binding)

    /**
     * This is null when the banner was made without newInstance, in which case the button does
     * nothing.
     */
    private var onContinue: ((GoGreenBanner) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogGoGreenNewBannerBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnContinue.setSingleClickListener {
            onContinue?.invoke(this@GoGreenBanner)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Unlike the intro dialogs, cancelability is left at the fragment default.
            setDimAmount(0.8f)
            setBackgroundDrawable(
                ColorDrawable(color(R.color.transparent))
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Shows the banner with a null tag, so it cannot later be found by tag.
     */
    fun showBanner(fragmentManager: FragmentManager) = show(fragmentManager, null)

    companion object {
        fun newInstance(onContinue: (GoGreenBanner) -> Unit): GoGreenBanner = GoGreenBanner().apply {
            this.onContinue = onContinue
        }
    }
}
