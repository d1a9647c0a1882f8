/*
 * Forwards a one-argument call to lambdaOne with the stored fragment and an Int argument.
 */
package app.com.brd.ui.sidemenu.settings.language

class LanguageSettingFragmentLambda1(val fragment: LanguageSettingFragment) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return LanguageSettingFragment.Companion.`lambdaOne`(fragment, p1 as Int)
    }
}
