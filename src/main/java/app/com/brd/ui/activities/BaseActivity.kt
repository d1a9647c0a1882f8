/*
 * Hosts the login screen: on a fresh start it places LoginFragment in the container, and its start
 * helper opens it as the only activity of a new task, dropping the screens that were open before.
 */
package app.com.brd.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.com.brd.R
import app.com.brd.databinding.ActivityBaseBinding
import app.com.brd.ui.account.login.LoginFragment

/**
 * The login host: places [LoginFragment] in its container. Also the target of logout and session timeout.
 */
class BaseActivity : AppCompatActivity() {

    private lateinit var binding: ActivityBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Skipped on recreation, because the fragment manager restores the LoginFragment already
        // there; replacing it again would build a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, LoginFragment())
                .commit()
        }
    }

    companion object {
        fun start(context: Context) {
            // NEW_TASK lets a context that is not an activity start it; together with CLEAR_TASK,
            // the task's existing activities are finished first.
            context.startActivity(
                Intent(context, BaseActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }
}
