/*
 * Restarts the app on main-looper timers, each measured from onCreate. At 150 ms it kills the
 * process whose pid came in the extra. At 700 ms it launches the app again and finishes. At 1,700
 * ms it kills its own process.
 */
package com.seldezo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process

class ThemeRestartActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the extra is missing this is -1, and the guard below then skips the kill.
        val mainProcessId = intent.getIntExtra(MAIN_PROCESS_ID, -1)
        val handler = Handler(Looper.getMainLooper())

        // Kill the old main process, relaunch the app, then exit this helper process.
        handler.postDelayed(
            {
                // The second check stops the activity from killing its own process before the
                // relaunch.
                if (mainProcessId > 0 && mainProcessId != Process.myPid()) {
                    Process.killProcess(mainProcessId)
                }
            },
            KILL_DELAY_MS,
        )

        handler.postDelayed(
            {
                // This is null if the package has no launch activity; the activity then still
                // finishes and exits without relaunching.
                val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
                launchIntent?.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP,
                )
                launchIntent?.let(::startActivity)
                finish()
                handler.postDelayed({ Process.killProcess(Process.myPid()) }, EXIT_DELAY_MS)
            },
            RELAUNCH_DELAY_MS,
        )
    }

    companion object {
        const val MAIN_PROCESS_ID = "main_process_id"
        private const val KILL_DELAY_MS = 150L
        private const val RELAUNCH_DELAY_MS = 700L
        private const val EXIT_DELAY_MS = 1_000L
    }
}
