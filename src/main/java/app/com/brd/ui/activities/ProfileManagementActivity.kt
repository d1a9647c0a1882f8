package app.com.brd.ui.activities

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
}
