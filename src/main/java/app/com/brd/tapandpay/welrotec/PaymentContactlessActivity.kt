package app.com.brd.tapandpay.welrotec

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.com.brd.databinding.ActivityPaymentContactLessBinding

/**
 * The contactless payment screen that WelrotecPaymentListener opens when a tap starts, fails or times out; its layout
 * (ActivityPaymentContactLessBinding) binds no view of its own.
 */
class PaymentContactlessActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityPaymentContactLessBinding.inflate(layoutInflater).root)
    }
}
