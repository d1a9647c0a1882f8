/*
 * Shows a swipeable three-page intro guide with a dots indicator, plus two buttons that each open
 * a sign-in screen on top of this one. In onViewCreated the pages are built, given to the adapter,
 * and the adapter is attached to the pager before the indicator binds to it. Each button runs a
 * fragment transaction on the activity's fragment manager that adds its screen to the back stack.
 */
package com.elnorel.v2.presentation.signin.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import com.elnorel.bugreport.R
import com.elnorel.bugreport.databinding.FiFragmentSignInOptionsBinding
import com.elnorel.shared.extensions.fiRemoveHorizontalOverscroll
import com.elnorel.shared.v2.base.BaseFragmentVB
import com.elnorel.v2.presentation.signin.adapter.GuideAdapter
import com.elnorel.v2.presentation.signin.model.PagerItem

class SignInOptionsFragment:
    BaseFragmentVB<FiFragmentSignInOptionsBinding>(FiFragmentSignInOptionsBinding::inflate) {

    /**
     * Created on first use in onViewCreated and held by the fragment, so the same adapter is
     * reused if the view is rebuilt.
     */
    private val pagerAdapter: GuideAdapter by lazy { GuideAdapter() }

    /**
     * Uses getString, so it must only run while the fragment is attached; list order sets page
     * order.
     */
    private fun getPagerItems() = listOf<PagerItem>(
        PagerItem(
            R.drawable.fi_intro_first,
            getString(R.string.fi_title_first_intro),
            getString(R.string.fi_desc_first_intro)
        ),
        PagerItem(
            R.drawable.fi_intro_second,
            getString(R.string.fi_title_second_intro),
            getString(R.string.fi_desc_second_intro)
        ),
        PagerItem(
            R.drawable.fi_intro_third,
            getString(R.string.fi_title_third_intro),
            getString(R.string.fi_desc_third_intro)
        )
    )

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            pagerAdapter.submitList(getPagerItems())
            pagerAttachment.adapter = pagerAdapter
            pagerAttachment.fiRemoveHorizontalOverscroll()
            // The indicator reads its page count from the pager, so it must run after the adapter
            // is set.
            dotsIndicator.attachTo(binding.pagerAttachment)
            btnGuest.setOnClickListener {
                // Uses add rather than replace, so this fragment stays underneath and reappears
                // when Back pops the entry.
                requireActivity().supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    add(
                        R.id.fi_fragmentContainer,
                        GuestSignInFragment::class.java,
                        null,
                        "TAG"
                    )
                    // Both buttons use the same tag and back-stack name.
                    addToBackStack("TAG")
                }
            }
            btnSignIn.setOnClickListener {
                requireActivity().supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    add(
                        R.id.fi_fragmentContainer,
                        SignInFragment::class.java,
                        null,
                        "TAG"
                    )
                    addToBackStack("TAG")
                }
            }
        }
    }
}
