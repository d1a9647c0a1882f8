/*
 * Shows a captured cheque image so the user can confirm it or retake it. On view creation it sets
 * the title, hides the bottom navigation and plays the entry animation. Only when that animation
 * finishes does it start observing the view model and pass it the image URI. The view model's
 * btnEnableState flow then drives both the image load and whether the two buttons are enabled.
 * Subclasses supply the URI and the Continue action, and navigateTo lets them leave only after the
 * exit animation has played.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.imagedisplay.base

import android.os.Bundle
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentImageConfirmationBinding
import com.veldarex.shared.extensions.hideBottomNav
import app.com.brd.utils.extensions.isEnabled
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVMBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.getSubHeading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import kotlinx.coroutines.launch

abstract class BaseImageConfirmationFragment<VM : BaseImagePreviewViewModel>(viewModelClass: Class<VM>) :
    BaseFragmentVMBP<FragmentImageConfirmationBinding, VM>(
        FragmentImageConfirmationBinding::inflate,
        viewModelClass
    ) {

    /**
     * Read in two places: by setBitmap once the entry animation ends, and by Glide on every true
     * emission. A subclass must therefore be able to produce it by then.
     */
    abstract val imageUri: String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTitleSubtitle(
            getString(R.string.submit_cheque),
            getString(R.string.front_side_of_your_cheque)
        )
        hideBottomNav()
        binding.run {
            buildIn(
                arrayOf(
                    AnimModel(getHeading(), ComponentAnimation.HEADING),
                    AnimModel(getSubHeading(), ComponentAnimation.SUB_HEADING),
                    AnimModel(componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON_DISABLED),
                    AnimModel(btnRetake, ComponentAnimation.BOTTOM_BUTTON_DISABLED),
                    AnimModel(ivTakenImage, ComponentAnimation.CARD)
                )
            ) {
                // The observer starts before setBitmap, so it is already collecting when the view
                // model reacts to the URI.
                initObserver()
                viewModel.setBitmap(imageUri)
            }
        }
        binding.run {
            // Retake only goes back and sends nothing to the view model.
            btnRetake.setSingleClickListener(action = {
                navigateBack()
            })
            componentContinue.btnContinue.setSingleClickListener {
                onContinueClick()
            }
        }
    }

    abstract fun onContinueClick()

    private fun initObserver() {
        repeatWhenStarted {
            launch {
                viewModel.btnEnableState.collect {
                    // The image is loaded only on a true emission. A false emission keeps whatever
                    // image is already shown.
                    if (it){
                        Glide.with(requireContext())
                            .load(imageUri)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(binding.ivTakenImage)
                    }
                    // Both buttons follow the same flag, so neither can be pressed while the flag
                    // is false.
                    binding.btnRetake.isEnabled(it)
                    binding.componentContinue.btnContinue.isEnabled(it)
                }
            }
        }
    }

    /**
     * Navigation runs inside the exit animation's completion callback, so the screen animates out
     * before the destination appears.
     */
    fun navigateTo(directions: NavDirections) {
        buildOutAnimation(true) {
            findNavController().navigate(directions)
        }
    }

    /**
     * The exit animation animates both buttons as cards, unlike the entry animation, which treats
     * them as bottom buttons.
     */
    override fun buildOutAnimation(animate: Boolean, onFinished: () -> Unit) {
        binding.run {
            buildOut(
                arrayOf(
                    AnimModel(getHeading(), ComponentAnimation.HEADING),
                    AnimModel(getSubHeading(), ComponentAnimation.SUB_HEADING),
                    AnimModel(componentContinue.btnContinue, ComponentAnimation.CARD),
                    AnimModel(btnRetake, ComponentAnimation.CARD),
                    AnimModel(ivTakenImage, ComponentAnimation.CARD)
                ),
                animate,
                onFinished
            )
        }
    }
}
