package co.brimevio.plus.datalytics.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import co.brimevio.plus.utils.log.Plog

/**
 * Registered in code by ScreenStateService for the screen on and off broadcasts, which it logs.
 */
class ScreenStateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_SCREEN_ON -> Plog.trace("Datalytics", "Screen turned on")
            Intent.ACTION_SCREEN_OFF -> Plog.trace("Datalytics", "Screen turned off")
        }
    }
}
