/*
 * Runs the dashboard's show-balance and hide-balance animations by changing the views in
 * FragmentDashboardBinding. Both entry points share one path. A shrink-and-restore pulse on
 * innerCircle has a start action that launches the rest at once: animateTranslation moves the
 * circle stack, the mic button fades out and has its constraints swapped, the balance views rise
 * or fall, and the debit and credit rows slide in or out sideways. The only shared state is each
 * view's own translation, scale, alpha and layout params. Each function therefore expects the
 * other to have run last, because show leaves views at the offsets that hide starts from
 * (pxToDp(-140), pxToDp(-200), pxToDp(40), ±pxToDp(160)). Both functions end by making innerCircle
 * clickable again, and both report through onCompleted.
 */
package app.com.brd.ui.account.dashboard

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.com.brd.R
import app.com.brd.databinding.FragmentDashboardBinding
import app.com.brd.utils.extensions.calculateDuration
import app.com.brd.utils.postDelayed
import com.veldarex.shared.extensions.autoAnimate
import com.veldarex.shared.extensions.pxToDp
import com.veldarex.shared.utils.BezierCurves

/**
 * Reveals the balance and moves the circle stack up. isTransactionsCompleted only decides the
 * mic's final alpha. onCompleted is called once the show/hide label's fade ends.
 */
internal fun animateShowBalance(binding: FragmentDashboardBinding, isTransactionsCompleted: Boolean, onCompleted: (() -> Unit)? = null ) {
    // A ViewPropertyAnimator starts on its own without start(), so the outline fades in alongside
    // the pulse below.
    binding.outerOutline.animate().alpha(1f).setDuration(calculateDuration(1_000))

    // The pulse shrinks by a relative 0.10 and the end action at 154 adds it back, so an
    // uninterrupted run nets zero (1.0 → 0.9 → 1.0). Everything else is launched from
    // withStartAction, so it begins together with the pulse rather than after it.
    binding.innerCircle.animate()
        .setDuration(calculateDuration(100))
        .scaleXBy(-0.10f)
        .scaleYBy(-0.10f)
        .setInterpolator(BezierCurves.EASE_IN_OUT)
        .withStartAction {
            // The middle shadow repeats the same relative shrink-and-restore, chained through its
            // own end action.
            binding.middleShadow.animate()
                .setDuration(calculateDuration(100))
                .scaleXBy(-0.10f)
                .scaleYBy(-0.10f)
                .setInterpolator(BezierCurves.EASE_IN_OUT)
                .withEndAction {
                    binding.middleShadow.animate()
                        .scaleXBy(0.10f)
                        .scaleYBy(0.10f)
                        .setDuration(calculateDuration(100))
                        .setInterpolator(BezierCurves.EASE_IN_OUT)
                        .start()
                }
                .start()

            // With isReveal left false, the circle stack goes from 0 to pxToDp(-200) and the
            // glowing circles grow to 1.85, after the same 400 delay the label fade uses.
            animateTranslation(binding)

            // The label fades from 0 to 1 while animateTranslation moves it vertically with the
            // same start delay and duration, so fade and move line up.
            val fadeInHideBalance = ObjectAnimator.ofFloat(binding.showHideBalance, View.ALPHA, 0f, 1f).apply {
                startDelay = calculateDuration(400)
                duration = calculateDuration(1_000)
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // The wording changes 100 after the fade starts, while alpha is still near
                        // 0, so the new text appears as the label fades in.
                        postDelayed(100) {
                            binding.showHideBalance.text = binding.showHideBalance.context.getString(R.string.hide_balance)
                        }
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Animator calls onAnimationEnd after a cancel as well, so onCompleted
                        // also runs if this fade is cancelled. It does not wait for the mic,
                        // balance or debit/credit animations, which can still be running.
                        onCompleted?.invoke()
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
            fadeInHideBalance.start()

            // The mic fades to 0 first, so its constraint change in the end action happens while
            // it cannot be seen.
            binding.btnVoiceCommandMic.animate()
                .setDuration(calculateDuration(300))
                .setInterpolator(BezierCurves.EASE_IN_OUT)
                .alpha(0f)
                .withEndAction {
                    val paramsBalance = binding.balanceView.layoutParams as ConstraintLayout.LayoutParams
                    val paramsMicButton = binding.btnVoiceCommandMic.layoutParams as ConstraintLayout.LayoutParams
                    paramsMicButton.startToStart = ConstraintLayout.LayoutParams.UNSET
                    binding.btnVoiceCommandMic.layoutParams = paramsMicButton

                    // The mic stays dimmed until the transactions have been loaded
                    binding.btnVoiceCommandMic.animate()
                        .setDuration(calculateDuration(400))
                        .alpha(if (isTransactionsCompleted) 1f else 0.3f)
                        .withStartAction {
                            // This runs in the start action of the mic's fade back in, so the
                            // constraint change and the delayed transition at 105 are queued in
                            // the same step.
                            paramsBalance.endToStart = binding.btnVoiceCommandMic.id
                            binding.balanceView.layoutParams = paramsBalance

                            val animRs = ObjectAnimator.ofFloat(binding.rs, View.ALPHA, 0f, 1f)
                            val animBalance = ObjectAnimator.ofFloat(binding.balance, View.ALPHA, 0f, 1f)
                            val animBalanceView = ObjectAnimator.ofFloat(binding.balanceView, View.ALPHA, 0f, 1f)

                            // The mic, rs, balance and balanceView all rise by the same
                            // pxToDp(-140). animateHideBalance starts its descent from this
                            // offset.
                            val btnVoiceCommand = ObjectAnimator.ofFloat(binding.btnVoiceCommandMic, View.TRANSLATION_Y, 0f, binding.root.pxToDp(-140))
                            val animRsTranslationY = ObjectAnimator.ofFloat(binding.rs, View.TRANSLATION_Y, 0f, binding.root.pxToDp(-140))
                            val animBalanceTranslationY = ObjectAnimator.ofFloat(binding.balance, View.TRANSLATION_Y, 0f, binding.root.pxToDp(-140))
                            val animBalanceViewTranslationY = ObjectAnimator.ofFloat(binding.balanceView, View.TRANSLATION_Y, 0f, binding.root.pxToDp(-140))
                            // balance slides from pxToDp(40) back to 0. The hide path slides it
                            // out to the same offset as it fades.
                            val animBalanceTranslationX = ObjectAnimator.ofFloat(binding.balance, View.TRANSLATION_X, binding.root.pxToDp(40), 0f).apply {
                                interpolator = BezierCurves.LINEAR
                                duration = calculateDuration(150)
                            }

                            val balanceAnimatorSet = AnimatorSet().apply {
                                playTogether(animRs, animBalance, animBalanceTranslationX, animBalanceView, btnVoiceCommand, animRsTranslationY, animBalanceTranslationY, animBalanceViewTranslationY)
                                // An AnimatorSet's duration applies to every child, so all eight
                                // animators, animBalanceTranslationX included, run for
                                // calculateDuration(400) inside the set.
                                duration = calculateDuration(400)
                            }
                            balanceAnimatorSet.start()
                            animBalanceTranslationX.start()

                            // beginDelayedTransition records current bounds now and animates to
                            // the bounds produced by the next layout pass. That pass applies the
                            // endToStart change assigned just above.
                            TransitionManager.beginDelayedTransition(
                                binding.balanceView.rootView as ViewGroup,
                                AutoTransition().apply {
                                    duration = calculateDuration(1_400)
                                    interpolator = BezierCurves.DUCK_HEAD_OUT
                                },
                            )
                        }
                        .start()
                }
                .apply {
                    start()
                }

            // Each debit view fades in while sliding from pxToDp(-160) to 0, and each credit view
            // from pxToDp(160), so the two rows come in from opposite sides.
            val animDebitIcon = ObjectAnimator.ofFloat(binding.iconDebit, View.ALPHA, 0f, 1f)
            val animDebitHeaderText = ObjectAnimator.ofFloat(binding.lblLastDebit, View.ALPHA, 0f, 1f)
            val animDebitText = ObjectAnimator.ofFloat(binding.lastDebit, View.ALPHA, 0f, 1f)

            val animDebitIconTranslationX = ObjectAnimator.ofFloat(binding.iconDebit, View.TRANSLATION_X, binding.root.pxToDp(-160), 0f)
            val animDebitHeaderTextTranslationX = ObjectAnimator.ofFloat(binding.lblLastDebit, View.TRANSLATION_X, binding.root.pxToDp(-160), 0f)
            val animDebitTextTranslationX = ObjectAnimator.ofFloat(binding.lastDebit, View.TRANSLATION_X, binding.root.pxToDp(-160), 0f)

            val animCreditIcon = ObjectAnimator.ofFloat(binding.iconCredit, View.ALPHA, 0f, 1f)
            val animCreditHeaderText = ObjectAnimator.ofFloat(binding.lblLastCredit, View.ALPHA, 0f, 1f)
            val animCreditText = ObjectAnimator.ofFloat(binding.lastCredit, View.ALPHA, 0f, 1f)

            val animCreditIconTranslationX = ObjectAnimator.ofFloat(binding.iconCredit, View.TRANSLATION_X, binding.root.pxToDp(160), 0f)
            val animCreditHeaderTextTranslationX = ObjectAnimator.ofFloat(binding.lblLastCredit, View.TRANSLATION_X, binding.root.pxToDp(160), 0f)
            val animCreditTextTranslationX = ObjectAnimator.ofFloat(binding.lastCredit, View.TRANSLATION_X, binding.root.pxToDp(160), 0f)

            AnimatorSet().apply {
                playTogether(animDebitIcon, animDebitHeaderText, animDebitText, animDebitIconTranslationX, animDebitHeaderTextTranslationX, animDebitTextTranslationX,
                    animCreditIcon, animCreditHeaderText, animCreditText, animCreditIconTranslationX, animCreditHeaderTextTranslationX, animCreditTextTranslationX)
                // An interpolator set on the AnimatorSet is applied to all twelve children.
                interpolator = BezierCurves.DUCK_HEAD_OUT
                // At calculateDuration(2_000) this is the longest animation started here, so the
                // click re-enable below waits for the rows to settle.
                duration = calculateDuration(2_000)
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        // The inner circle accepts taps again only once both rows have finished
                        // sliding in.
                        binding.innerCircle.isClickable = true
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }.start()
        }
        .withEndAction {
            // This restores the 0.10 taken off at 23, returning innerCircle to its scale from
            // before the pulse.
            binding.innerCircle.animate()
                .scaleXBy(0.10f)
                .scaleYBy(0.10f)
                .setDuration(calculateDuration(100))
                .setInterpolator(BezierCurves.EASE_IN_OUT)
                .start()
        }
        .start()
}

/**
 * Reverses animateShowBalance: the balance fades out, the circle stack returns to 0 and the rows
 * slide away. onCompleted is tied to the end of the rows' exit instead of the label fade.
 */
internal fun animateHideBalance(binding: FragmentDashboardBinding, onCompleted: (() -> Unit)? = null) {
    // This fades the outline out, mirroring 21, and starts without an explicit start().
    binding.outerOutline.animate().alpha(0f).setDuration(calculateDuration(1_000))

    // Same relative pulse as in animateShowBalance, and its start action likewise launches the
    // whole reverse sequence.
    binding.innerCircle.animate()
        .setDuration(calculateDuration(100))
        .scaleXBy(-0.10f)
        .scaleYBy(-0.10f)
        .setInterpolator(BezierCurves.EASE_IN_OUT)
        .withStartAction {
            binding.middleShadow.animate()
                .setDuration(calculateDuration(100))
                .scaleXBy(-0.10f)
                .scaleYBy(-0.10f)
                .setInterpolator(BezierCurves.EASE_IN_OUT)
                .withEndAction {
                    binding.middleShadow.animate()
                        .scaleXBy(0.10f)
                        .scaleYBy(0.10f)
                        .setDuration(calculateDuration(100))
                        .setInterpolator(BezierCurves.EASE_IN_OUT)
                        .start()
                }
                .start()

            // With isReveal true, the stack goes from pxToDp(-200) back to 0 and the glowing
            // circles settle at scale 1.55.
            animateTranslation(binding, isReveal = true)

            // The label still animates alpha 0 to 1 here. Its text changes to show_balance 100
            // after the fade begins.
            val fadeInShowBalance = ObjectAnimator.ofFloat(binding.showHideBalance, View.ALPHA, 0f, 1f).apply {
                startDelay = calculateDuration(400)
                duration = calculateDuration(1_000)
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        postDelayed(100) {
                            binding.showHideBalance.text = binding.showHideBalance.context.getString(R.string.show_balance)
                        }
                    }

                    // Nothing is reported here, because onCompleted waits for the debit/credit set
                    // below.
                    override fun onAnimationEnd(animation: Animator) {}

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
            fadeInShowBalance.start()

            // The mic is faded out before its constraints move back, as in the show path.
            binding.btnVoiceCommandMic.animate()
                .alpha(0f)
                .setDuration(calculateDuration(300))
                .withEndAction {
                    val balanceParams = binding.balanceView.layoutParams as ConstraintLayout.LayoutParams
                    val micParams = binding.btnVoiceCommandMic.layoutParams as ConstraintLayout.LayoutParams
                    // The mic's start is re-anchored to guidelineStart, and balanceView's
                    // endToStart is dropped at 218. This undoes 74 and 82.
                    micParams.startToStart = binding.guidelineStart.id
                    binding.btnVoiceCommandMic.layoutParams = micParams

                    balanceParams.endToStart = ConstraintLayout.LayoutParams.UNSET
                    binding.balanceView.layoutParams = balanceParams

                    // The work is split between the callbacks passed as onAnimStart and onAnimEnd:
                    // the vertical return runs in onAnimStart, and the balance fade runs in
                    // onAnimEnd.
                    binding.root.autoAnimate(
                        duration = calculateDuration(400),
                        onAnimEnd = {
                            val animBalanceTranslationX = ObjectAnimator.ofFloat(binding.balance, View.TRANSLATION_X, 0f, binding.root.pxToDp(40)).apply {
                                interpolator = BezierCurves.LINEAR
                            }

                            val animRs = ObjectAnimator.ofFloat(binding.rs, View.ALPHA, 1f, 0f)
                            val animBalance = ObjectAnimator.ofFloat(binding.balance, View.ALPHA, 1f, 0f)
                            val animBalanceView = ObjectAnimator.ofFloat(binding.balanceView, View.ALPHA, 1f, 0f)

                            AnimatorSet().apply {
                                // balance fades while sliding from 0 to pxToDp(40), which leaves
                                // it at the offset animateShowBalance slides it in from.
                                playTogether(animRs, animBalance, animBalanceView, animBalanceTranslationX)
                                duration = calculateDuration(400)
                            }.start()
                        },
                        onAnimStart = {
                            val animBtnVoiceCommand = ObjectAnimator.ofFloat(binding.btnVoiceCommandMic, View.TRANSLATION_Y, binding.root.pxToDp(-140), 0f)
                            val animRs = ObjectAnimator.ofFloat(binding.rs, View.TRANSLATION_Y, binding.root.pxToDp(-140), 0f)
                            val animBalance = ObjectAnimator.ofFloat(binding.balance, View.TRANSLATION_Y, binding.root.pxToDp(-140), 0f)
                            val animBalanceView = ObjectAnimator.ofFloat(binding.balanceView, View.TRANSLATION_Y, binding.root.pxToDp(-140), 0f)

                            AnimatorSet().apply {
                                // Inside a set of duration 400, the mic's alpha 0 to 1 keeps its
                                // own 250 start delay. It therefore reappears only in the later
                                // part of its drop from pxToDp(-140) to 0.
                                playTogether(animBtnVoiceCommand, animRs, animBalance, animBalanceView, ObjectAnimator.ofFloat(binding.btnVoiceCommandMic, View.ALPHA, 0f, 1f).apply {
                                    startDelay = calculateDuration(250)
                                })
                                duration = calculateDuration(400)
                            }.start()
                        }
                    )
                }
                .start()

            // This mirrors the show path: each row fades from 1 to 0 while sliding outward, debit
            // to pxToDp(-160) and credit to pxToDp(160).
            val animDebitIcon = ObjectAnimator.ofFloat(binding.iconDebit, View.ALPHA, 1f, 0f)
            val animDebitHeaderText = ObjectAnimator.ofFloat(binding.lblLastDebit, View.ALPHA, 1f, 0f)
            val animDebitText = ObjectAnimator.ofFloat(binding.lastDebit, View.ALPHA, 1f, 0f)

            val animDebitIconTranslationX = ObjectAnimator.ofFloat(binding.iconDebit, View.TRANSLATION_X, 0f, binding.root.pxToDp(-160))
            val animDebitHeaderTextTranslationX = ObjectAnimator.ofFloat(binding.lblLastDebit, View.TRANSLATION_X, 0f, binding.root.pxToDp(-160))
            val animDebitTextTranslationX = ObjectAnimator.ofFloat(binding.lastDebit, View.TRANSLATION_X, 0f, binding.root.pxToDp(-160))

            val animCreditIcon = ObjectAnimator.ofFloat(binding.iconCredit, View.ALPHA, 1f, 0f)
            val animCreditHeaderText = ObjectAnimator.ofFloat(binding.lblLastCredit, View.ALPHA, 1f, 0f)
            val animCreditText = ObjectAnimator.ofFloat(binding.lastCredit, View.ALPHA, 1f, 0f)

            val animCreditIconTranslationX = ObjectAnimator.ofFloat(binding.iconCredit, View.TRANSLATION_X, 0f, binding.root.pxToDp(160))
            val animCreditHeaderTextTranslationX = ObjectAnimator.ofFloat(binding.lblLastCredit, View.TRANSLATION_X, 0f, binding.root.pxToDp(160))
            val animCreditTextTranslationX = ObjectAnimator.ofFloat(binding.lastCredit, View.TRANSLATION_X, 0f, binding.root.pxToDp(160))

            AnimatorSet().apply {
                playTogether(animDebitIcon, animDebitHeaderText, animDebitText, animDebitIconTranslationX, animDebitHeaderTextTranslationX, animDebitTextTranslationX,
                    animCreditIcon, animCreditHeaderText, animCreditText, animCreditIconTranslationX, animCreditHeaderTextTranslationX, animCreditTextTranslationX)
                interpolator = BezierCurves.DUCK_HEAD_OUT
                // At calculateDuration(1_500), the rows leave faster than they arrive (2_000 in
                // the show path).
                duration = calculateDuration(1_500)
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        // Because of Animator's cancel-then-end order, this runs whether the rows
                        // finish or are cancelled.
                        onCompleted?.invoke()
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }.apply {
                start()
                // Clicks come back on a fixed 700 delay after the set starts, not at its end, so
                // innerCircle can be tapped while the rows are still fading out.
                postDelayed(700) {
                    binding.innerCircle.isClickable = true
                }
            }
        }
        .withEndAction {
            // This restores the 0.10 shrink from 167, as at 154.
            binding.innerCircle.animate()
                .scaleXBy(0.10f)
                .scaleYBy(0.10f)
                .setDuration(calculateDuration(100))
                .setInterpolator(BezierCurves.EASE_IN_OUT)
                .start()
        }
        .start()
}

/**
 * Moves the circle stack and the show/hide label vertically as one set, and rescales the glowing
 * circles. isReveal false moves everything from 0 up to pxToDp(-200) with scale 1.85. isReveal
 * true brings it from pxToDp(-200) back to 0 with scale 1.55.
 */
internal fun animateTranslation(binding: FragmentDashboardBinding, isReveal: Boolean = false) {
    binding.run {
        // Every translation animator here uses these two values, so all seven views travel the
        // same distance in step.
        val startAnimation = if(isReveal) binding.root.pxToDp(-200) else 0f
        val animTranslationY = if(isReveal) 0f else binding.root.pxToDp(-200)

        val growOuterCircleScale = if(isReveal) 1.55f else 1.85f

        // Scale starts from the view's current value, so the run continues from wherever the last
        // one stopped. Translations start from a fixed value instead, so any view not already at
        // that offset jumps to it first.
        val animGlowingCircleX = ObjectAnimator.ofFloat(
            ivGlowingCircles,
            View.SCALE_X,
            ivGlowingCircles.scaleX,
            growOuterCircleScale
        )

        val animGlowingCircleY = ObjectAnimator.ofFloat(
            ivGlowingCircles,
            View.SCALE_Y,
            ivGlowingCircles.scaleY,
            growOuterCircleScale
        )

        val animGlowing = ObjectAnimator.ofFloat(
            ivGlowingCircles,
            View.TRANSLATION_Y,
            startAnimation,
            animTranslationY
        )
        val animOuterSmall = ObjectAnimator.ofFloat(
            binding.outerOutline,
            View.TRANSLATION_Y,
            startAnimation,
            animTranslationY
        )

        val animShadowOuter = ObjectAnimator.ofFloat(
            binding.ivGlowShadow,
            View.TRANSLATION_Y,
            startAnimation,
            animTranslationY
        )
        val animOuterCircle = ObjectAnimator.ofFloat(
            binding.outerCircle,
            View.TRANSLATION_Y,
            startAnimation,
            animTranslationY
        )
        val animMiddleCircle = ObjectAnimator.ofFloat(
            binding.middleShadow,
            View.TRANSLATION_Y,
            startAnimation,
            animTranslationY
        )
        val animInnerCircle = ObjectAnimator.ofFloat(
            binding.innerCircle,
            View.TRANSLATION_Y,
            startAnimation,
            animTranslationY
        )
        val animHideButton = ObjectAnimator.ofFloat(
            binding.showHideBalance,
            View.TRANSLATION_Y,
            startAnimation,
            animTranslationY
        )

        val animatorSet = AnimatorSet()

        // The 400 start delay and 1_000 duration match the label fade in both callers, so the
        // label moves and fades together.
        animatorSet.duration = calculateDuration(1_000)
        animatorSet.startDelay = calculateDuration(400)
        animatorSet.interpolator = BezierCurves.DUCK_HEAD_OUT
        animatorSet.playTogether(
            animShadowOuter,
            animOuterSmall,
            animOuterCircle,
            animMiddleCircle,
            animGlowingCircleX,
            animGlowingCircleY,
            animGlowing,
            animInnerCircle,
            animHideButton
        )

        animatorSet.addListener(object : Animator.AnimatorListener {
            // Both groups are made visible in either direction. In the show path the rows' own
            // animators start them at alpha 0.
            override fun onAnimationStart(animation: Animator) {
                binding.balanceViewGroup.visibility = View.VISIBLE
                binding.groupDebitCredit.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })

        animatorSet.start()
    }
}
