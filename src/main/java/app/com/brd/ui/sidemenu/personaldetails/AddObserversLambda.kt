/*
 * Adapts a (Boolean?, Int) callback into a call to the fragment's setAdvisoryVisibility, passing
 * both values unchanged.
 */
package app.com.brd.ui.sidemenu.personaldetails

class AddObserversLambda(private val fragment: PersonalDetailsFragment):kotlin.jvm.functions.Function2<Boolean?, Int, kotlin.Unit>{
    override fun invoke(enabled: Boolean?, count: Int) {

        fragment.setAdvisoryVisibility(enabled, count)
    }


}
