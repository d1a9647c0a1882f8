/*
 * An image button showing the bug icon on a transparent background that opens ApiCallLogsActivity
 * when clicked.
 */
package floating

import android.content.Context
import android.content.Intent
import android.widget.ImageButton
import com.elnorel.fusioninspect.R
import com.elnorel.fusioninspect.ui.activities.ApiCallLogsActivity
import com.elnorel.shared.extensions.fiOnClick

class BugIconButton(context: Context) : ImageButton(context) {

    init {
        setIcon(
            R.drawable.fi_ic_bug
        )
        setBackgroundResource(R.color.transparent)
        fiOnClick(OpenApiLogsAction(context))
    }

    private fun setIcon(icon: Int) {
        setImageResource(icon)
    }

    /**
     * The action is a function object, so it can be passed straight to fiOnClick.
     */
    class OpenApiLogsAction(private val context: Context) : () -> Unit {
        override fun invoke() {
            Intent(
                context,
                ApiCallLogsActivity::class.java
            ).apply {
                // This flag lets startActivity succeed when the context is not an Activity, such
                // as an application context.
                setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.let(context::startActivity)
        }
    }
}
