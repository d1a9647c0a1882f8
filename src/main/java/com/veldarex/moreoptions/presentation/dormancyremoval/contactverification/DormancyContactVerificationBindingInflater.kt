/*
 * Exposes the generated binding's inflate function as a value, for code that builds this screen's
 * binding from a factory.
 */
package com.veldarex.moreoptions.presentation.dormancyremoval.contactverification

import android.view.LayoutInflater
import android.view.ViewGroup

import com.veldarex.moreoptions.databinding.FragmentDormancyContactVerificationBinding

/**
 * The arguments are the inflater, an optional parent and whether to attach the view to that
 * parent.
 */
val DormancyContactVerificationBindingInflater:
            (
            LayoutInflater,
            ViewGroup?,
            Boolean
        ) -> FragmentDormancyContactVerificationBinding = FragmentDormancyContactVerificationBinding::inflate
