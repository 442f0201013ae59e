/*
 * Tests the theme switch. applyMode must store the mode, apply it, and launch ThemeRestartActivity
 * only when the mode changes. That activity must kill the main process, relaunch MainActivity and
 * then kill its own process on a fixed schedule. Time passes by idling the paused main looper, and
 * pids and kills are faked through ShadowProcess.
 */
package com.seldezo

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowProcess
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ThemeTest {
    private val application = RuntimeEnvironment.getApplication()

    private fun idleFor(millis: Long) = ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS)

    /**
     * With no pid given, the extra is left out; with one, it goes under main_process_id.
     */
    private fun startRestart(vararg mainPid: Int) =
        Intent(application, ThemeRestartActivity::class.java).apply {
            mainPid.forEach { putExtra("main_process_id", it) }
        }.let { Robolectric.buildActivity(ThemeRestartActivity::class.java, it).create().get() }

    @Test
    fun applyModeStoresAppliesAndRestartsOnlyOnChange() {
        // applyMode is expected to pass this pid as main_process_id, as checked below.
        ShadowProcess.setPid(4321)
        val module = nativeModule("KarwanTheme") as KarwanThemeModule
        module.applyMode("dark")
        val preferences = application.getSharedPreferences("karwan_theme_preferences", Context.MODE_PRIVATE)
        assertEquals("dark", preferences.getString("mode", null))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        val restart = shadowOf(application).nextStartedActivity
        assertEquals(ThemeRestartActivity::class.java.name, restart.component?.className)
        assertTrue((restart.flags and Intent.FLAG_ACTIVITY_NEW_TASK) != 0)
        assertEquals(4321, restart.getIntExtra("main_process_id", -1))

        // Repeating dark must start nothing; the first restart was already taken from the queue,
        // so null means none was added.
        module.applyMode("dark")
        assertNull(shadowOf(application).nextStartedActivity)
        module.applyMode("light")
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun restartKillsMainThenRelaunchesThenExits() {
        ShadowProcess.setPid(77)
        val activity = startRestart(4321)
        // Schedule traced here: main killed at 150 ms but not 149, MainActivity started and the
        // activity finishing by 700 ms, own pid 77 killed by 1700 ms.
        idleFor(149)
        assertFalse(ShadowProcess.wasKilled(4321))
        idleFor(1)
        assertTrue(ShadowProcess.wasKilled(4321))

        idleFor(550)
        val launch = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, launch.component?.className)
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        assertEquals(flags, launch.flags and flags)
        assertTrue(activity.isFinishing)
        idleFor(1000)
        assertTrue(ShadowProcess.wasKilled(77))
    }

    @Test
    fun restartWithoutMainPidOrWithItsOwnKillsNothingBeforeExit() {
        ShadowProcess.setPid(77)
        startRestart()
        startRestart(77)
        // This stops 1 ms short of the 1700 ms self-kill, so no kill at all may have happened. A
        // missing pid must kill nothing, and a pid equal to the activity's own must not be treated
        // as the main one.
        idleFor(1699)
        assertFalse(ShadowProcess.wasKilled(-1))
        assertFalse(ShadowProcess.wasKilled(77))
    }
}
