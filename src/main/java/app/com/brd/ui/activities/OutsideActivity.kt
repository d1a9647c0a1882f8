package app.com.brd.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.com.brd.databinding.ActivityOutsideBinding

/**
 * The host of the screens reached from the login screen without signing in: its NavHost holds the
 * outside navigation graph.
 */
class OutsideActivity : AppCompatActivity() {

    private lateinit var binding: ActivityOutsideBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOutsideBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
