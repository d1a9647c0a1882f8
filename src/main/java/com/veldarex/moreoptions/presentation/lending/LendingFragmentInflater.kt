/*
 * Exposes the generated view-binding inflate function as a plain function value.
 */
package com.veldarex.moreoptions.presentation.lending

import android.view.LayoutInflater
import android.view.ViewGroup
import com.veldarex.moreoptions.databinding.FragmentLendingBinding

/**
 * The Boolean is attachToParent; with a null parent it should be false.
 */
internal val lendingFragmentInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLendingBinding =
    FragmentLendingBinding::inflate
