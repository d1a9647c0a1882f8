package app.com.brd.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.com.brd.databinding.ActivityProfileManagementBinding

/**
 * The host of the profile and side-menu screens, opened from the signed-in screens: its NavHost
 * holds the profile management graph.
 */
class ProfileManagementActivity : AppCompatActivity() {

    private lateinit var binding: ActivityProfileManagementBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileManagementBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * The side menu's links to the signed-in screens: each goes back to MainActivity, which holds
     * them, and closes this host.
     */
    fun navigateToDashboard() = startMain()

    fun navigateToNotifications() = startMain()

    fun navigateToAccountStatement() = startMain()

    fun navigateToPayeeManagement() = startMain()

    private fun startMain() {
        startActivity(Intent(this, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        })
        finish()
    }
}
