/*
 * A full-screen intro dialog filled from fields that newInstance sets before it is shown.
 * onViewCreated copies the texts and icon into the views, wires the continue button to the
 * caller's listener and wires the back arrow to dismiss. onStart dims the screen behind and clears
 * the window background. The continue button does not dismiss by itself, so the listener is handed
 * the dialog in order to close it.
 */
package app.com.brd.ui.dialogs

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import app.com.brd.R
import app.com.brd.databinding.DialogIntroGenericBinding
import com.veldarex.shared.dialogs.FullScreenDialogFragment
import com.veldarex.shared.extensions.applyInsets
import com.veldarex.shared.extensions.color
import com.veldarex.shared.extensions.setSingleClickListener

/**
 * An intro sheet: an icon, a heading, a message and one button whose listener gets the dialog.
 */
class IntroGenericDialog : FullScreenDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws IllegalStateException when
     * read outside that window.
     */
    private var _binding: DialogIntroGenericBinding? = null
    private val binding: DialogIntroGenericBinding
        get() = checkNotNull(_binding)

    /**
     * These default to empty text and no icon until newInstance sets them.
     */
    private var heading: String = ""
    private var subHeading: String = ""
    private var btnLabel: String = ""
    private var drawable: Int = 0
    private var btnClickListener: ((IntroGenericDialog) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogIntroGenericBinding.inflate(inflater)
        binding.root.applyInsets()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvHeading.text = heading
        binding.tvMessage.text = subHeading
        // 0 means no icon was given, so the layout's own image is left in place.
        if (drawable != 0) binding.ivIcon.setImageResource(drawable)
        binding.compContinue.btnContinue.run {
            text = btnLabel
            setSingleClickListener {
                // With a null listener the button does nothing.
                btnClickListener?.invoke(this@IntroGenericDialog)
            }
        }
        binding.arrowBack.setSingleClickListener {
            this@IntroGenericDialog.dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // 0.8 dims the screen behind the dialog to 80 percent. isCancelable here is the
            // fragment's flag, so back can close the dialog.
            setDimAmount(0.8f)
            isCancelable = true
            // A transparent window background lets only the layout's own background show.
            setBackgroundDrawable(
                ColorDrawable(color(R.color.transparent))
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {

        fun newInstance(
            heading: String,
            subHeading: String,
            btnLabel: String,
            @DrawableRes drawable: Int,
            btnClickListener: (IntroGenericDialog) -> Unit
        ): IntroGenericDialog = IntroGenericDialog().apply {
            this.heading = heading
            this.subHeading = subHeading
            this.btnLabel = btnLabel
            this.drawable = drawable
            this.btnClickListener = btnClickListener
        }
    }
}
