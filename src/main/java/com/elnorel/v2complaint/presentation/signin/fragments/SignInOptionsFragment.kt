/*
 * Shows an intro pager of three guide pages with a dots indicator, plus guest and sign-in buttons
 * that each open a further screen. On view creation the pages are built from resources and handed
 * to GuideAdapter. The pager then gets that adapter before the indicator is attached to it. Each
 * button runs a fragment transaction on the activity's fragment manager rather than a child
 * manager, so the new screen lands in the activity's fi_fragmentContainer.
 */
package com.elnorel.v2complaint.presentation.signin.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.add
import androidx.fragment.app.commit
import com.elnorel.complaint.R
import com.elnorel.complaint.databinding.FiFragmentSignInOptionsComplaintBinding
import com.elnorel.shared.extensions.fiRemoveHorizontalOverscroll
import com.elnorel.shared.v2.base.BaseFragmentVB
import com.elnorel.v2complaint.presentation.signin.adapter.GuideAdapter
import com.elnorel.v2complaint.presentation.signin.model.PagerItem

class SignInOptionsFragment : BaseFragmentVB<FiFragmentSignInOptionsComplaintBinding>(
    FiFragmentSignInOptionsComplaintBinding::inflate
) {

    private val pagerAdapter: GuideAdapter by lazy {
        GuideAdapter()
    }

    /**
     * Custom getter, so the three items and their strings are rebuilt on every read; getString
     * needs the fragment attached to a context, so read it only between attach and detach.
     */
    private val pagerItems: List<PagerItem>
    get() = listOf(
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

        with(binding) {
            pagerAdapter.submitList(pagerItems)
            pagerAttachment.adapter = pagerAdapter
            pagerAttachment.fiRemoveHorizontalOverscroll()
            dotsIndicator.attachTo(pagerAttachment)

            btnGuest.setOnClickListener {
                requireActivity().supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    // add keeps this fragment in the container beneath the guest screen instead of
                    // replacing it, and both buttons use the same "TAG" for the fragment and
                    // back-stack entry.
                    add<GuestSignInFragment>(
                        containerViewId = R.id.fi_fragmentContainer,
                        tag = "TAG"
                    )
                    // Recording the transaction lets Back pop the added screen and reveal this
                    // pager again.
                    addToBackStack("TAG")
                }
            }

            btnSignIn.setOnClickListener {
                requireActivity().supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    add<SignInFragment>(
                        containerViewId = R.id.fi_fragmentContainer,
                        tag = "TAG"
                    )
                    addToBackStack("TAG")
                }
            }
        }
    }

}
