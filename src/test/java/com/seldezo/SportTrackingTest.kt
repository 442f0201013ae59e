/*
 * Drives SportTrackingModule's start and stop through fake promises. It checks that start launches
 * the service and gives it an ongoing location-type foreground notification, and that stop stops
 * it. It also checks that a context whose calls throw makes both methods reject with their codes.
 */
package com.seldezo

import android.app.Notification
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ServiceInfo
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SportTrackingTest {
    private val application = RuntimeEnvironment.getApplication()

    /** What [method] resolves, or its rejection code. */
    private fun call(method: (Promise) -> Unit): Any? {
        var result: Any? = null
        // resolve keeps the value and reject keeps only the code, so one return covers both; a
        // method that calls neither yields null.
        method(object : Promise {
            override fun resolve(value: Any?) { result = value }

            override fun reject(code: String, throwable: Throwable?) { result = code }
        })
        return result
    }

    @Test
    fun startRunsForegroundServiceAndStopStopsIt() {
        val module = nativeModule("SportTracking") as SportTrackingModule
        val service = SportTrackingService::class.java.name

        assertEquals(true, call(module::start))
        // Robolectric records the started service but does not run it, so the next line builds and
        // starts one by hand to inspect its notification.
        assertEquals(service, shadowOf(application).nextStartedService.component?.className)

        val running = Robolectric.buildService(SportTrackingService::class.java).create().startCommand(0, 1).get()
        val notification = shadowOf(running).lastForegroundNotification
        // The title is expected to be the app_name string that onStartCommand reads.
        assertEquals("Seldezo", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(R.mipmap.ic_launcher, notification.smallIcon.resId)
        assertTrue((notification.flags and Notification.FLAG_ONGOING_EVENT) != 0)
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION, running.foregroundServiceType)

        assertEquals(true, call(module::stop))
        assertEquals(service, shadowOf(application).nextStoppedService.component?.className)
    }

    @Test
    fun failuresReject() {
        // Both system calls throw SecurityException. The module is built directly on this context
        // rather than through the host, so its promises must reject instead of crashing.
        val failing =
            object : ContextWrapper(application) {
                override fun startForegroundService(service: Intent) = throw SecurityException()

                override fun stopService(name: Intent): Boolean = throw SecurityException()
            }
        val module = SportTrackingModule(ReactApplicationContext(failing))
        assertEquals("start_failed", call(module::start))
        assertEquals("stop_failed", call(module::stop))
    }
}
