/*
 * Forwards a one-argument call to lambdaThree, treating the stored ref as holding a nullable
 * String, plus the fragment and an Int.
 */
package app.com.brd.ui.sidemenu.settings.language

import kotlin.jvm.internal.Ref

class LanguageSettingFragmentLambda3(val ref: Ref.ObjectRef<*>, val fragment: LanguageSettingFragment) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return LanguageSettingFragment.Companion.`lambdaThree`(ref as Ref.ObjectRef<String?>, fragment, p1 as Int)
    }
}
