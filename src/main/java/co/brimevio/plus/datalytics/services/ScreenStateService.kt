package co.brimevio.plus.datalytics.services

import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder

import co.brimevio.plus.datalytics.receivers.ScreenStateReceiver

class ScreenStateService : Service() {

    private var screenReceiver: ScreenStateReceiver? = null

    /**
     * The receiver is registered at runtime because screen on and off broadcasts are only
     * delivered to receivers registered in code.
     */
    override fun onCreate() {
        super.onCreate()
        val filter = IntentFilter(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        screenReceiver = ScreenStateReceiver()
        registerReceiver(screenReceiver, filter)
    }

    /**
     * Unregistering before super avoids leaking the receiver registered in onCreate.
     */
    override fun onDestroy() {
        screenReceiver?.let {
            unregisterReceiver(it)
        }
        super.onDestroy()
    }

    /**
     * Returns null so the service can be started but not bound.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }
}
