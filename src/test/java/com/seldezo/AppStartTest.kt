/*
 * Checks startup under Robolectric. Application onCreate must turn the stored theme mode into
 * AppCompat's default night mode, except in the theme_restart process, where it must leave it
 * alone. Launching MainActivity must bring up a host holding both native modules. nativeModule is
 * shared with the other test classes, which reach their modules the same way.
 */
package com.seldezo

import android.app.ActivityManager
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.facebook.react.bridge.NativeModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Opens the launcher and returns the module that its host knows by [name]. */
fun nativeModule(name: String): NativeModule? {
    // Setting up the activity runs ReactActivity.onCreate, which starts the host; without it
    // currentReactContext stays null.
    Robolectric.buildActivity(MainActivity::class.java).setup()
    val host = (RuntimeEnvironment.getApplication() as MainApplication).reactHost
    return host.currentReactContext?.getNativeModule(name)
}

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val application = RuntimeEnvironment.getApplication() as MainApplication

    /**
     * Writes straight to the preferences file the theme code is expected to read, using commit so
     * the value is on disk before onCreate runs again.
     */
    private fun storeMode(mode: String) {
        application.getSharedPreferences("karwan_theme_preferences", Context.MODE_PRIVATE)
            .edit().putString("mode", mode).commit()
    }

    @Test
    fun mainProcessAppliesStoredModeOrFollowsSystem() {
        // Presetting YES makes the first check meaningful: with nothing stored, onCreate must
        // reset it to follow-system.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        application.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
        storeMode("dark")
        application.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun themeRestartProcessAppliesNothing() {
        // Lists a running process under the theme_restart name; with it present, the preset NO
        // must survive onCreate even though dark is stored.
        val process = ActivityManager.RunningAppProcessInfo("com.seldezo:theme_restart", 0, null)
        shadowOf(application.getSystemService(ActivityManager::class.java))
            .setProcesses(listOf(process))
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        storeMode("dark")
        application.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun launcherStartsHostWithBothModules() {
        assertTrue(nativeModule("KarwanTheme") is KarwanThemeModule)
        assertTrue(nativeModule("SportTracking") is SportTrackingModule)
    }
}
