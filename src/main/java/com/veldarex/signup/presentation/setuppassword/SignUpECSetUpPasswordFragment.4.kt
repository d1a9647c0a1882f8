/*
 * Holds the password set-up screen's exit animation. The heading, subheading, password field,
 * validator card, re-entry field and continue card are each passed to buildOut with an animation
 * kind. A back press runs that exit animation and only then hands control to the base class's back
 * handling.
 */
package com.veldarex.signup.presentation.setuppassword

import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.getSubHeading
import com.veldarex.signup.databinding.FragmentSignUpEcSetUpPasswordBinding

class SignUpECSetUpPasswordFragment : BaseFragmentVBDIBP<FragmentSignUpEcSetUpPasswordBinding>() {

    /**
     * Both arguments go to buildOut unchanged, so the caller's flag and callback decide how the
     * exit plays and what happens after it.
     */
    override fun buildOutAnimation(
        isFrom3DBack: Boolean,
        onAnimEnd: () -> Unit,
    ) {
        buildOut(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(getSubHeading(), ComponentAnimation.SUB_HEADING),
            AnimModel(binding.password, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.componentPasswordValidator.root, ComponentAnimation.CARD),
            AnimModel(binding.reEnterPassword, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.componentContinue.root, ComponentAnimation.CARD),
            isFrom3DBack = isFrom3DBack,
            onAnimEnd = onAnimEnd,
        )
    }

    /**
     * Only onAnimEnd is passed, so isFrom3DBack takes its default from the overridden declaration.
     */
    override fun onBackPress() {
        // Play the exit animation first, then hand the back press on.
        buildOutAnimation(onAnimEnd = { super.onBackPress() })
    }
}
