package app.com.brd.tapandpay.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * The target of the ongoing tap-and-pay notification before Android 8 (NotificationUtil.buildNotification; from 8 on it
 * opens the notification channel's settings). No file shows what it does on a click, so it does nothing.
 */
class NotificationBroadCast : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {}
}
