/*
 * Forwards a two-argument call to lambdaFour with the stored binding, a nullable Boolean and an
 * Int; a null second argument fails.
 */
package app.com.brd.ui.sidemenu.settings.language

import app.com.brd.databinding.FragmentLanguageSettingBinding

class LanguageSettingFragmentLambda4(val binding: FragmentLanguageSettingBinding) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return LanguageSettingFragment.Companion.`lambdaFour`(binding, p1 as Boolean?, p2 as Int)
    }
}
