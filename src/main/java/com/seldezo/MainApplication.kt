/*
 * Builds the React Native host and, at startup, restores the saved night mode before React Native
 * loads. The host uses the autolinked packages plus the app's sport-tracking and theme packages.
 * Startup is skipped entirely in a process whose name ends with ":theme_restart".
 */
package com.seldezo

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeApplicationEntryPoint.loadReactNative
import com.facebook.react.defaults.DefaultReactHost.getDefaultReactHost

class MainApplication : Application(), ReactApplication {
    /**
     * lazy defers building the host and its package list until first access.
     */
    override val reactHost: ReactHost by lazy {
        val packages =
            PackageList(this).packages.apply {
                add(SportTrackingPackage())
                add(KarwanThemePackage())
            }

        getDefaultReactHost(applicationContext, packages)
    }

    override fun onCreate() {
        super.onCreate()
        if (isThemeRestartProcess()) return

        // This is null when no mode has been saved yet, which applyNativeMode maps to following
        // the system.
        val mode =
            getSharedPreferences(KarwanThemeModule.PREFERENCES_NAME, Context.MODE_PRIVATE)
                .getString(KarwanThemeModule.MODE_KEY, null)
        KarwanThemeModule.applyNativeMode(mode)
        loadReactNative(this)
    }

    private fun isThemeRestartProcess(): Boolean {
        val activityManager =
            getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // If the process list is null or lacks this pid, the name is null and the process counts
        // as a normal one.
        val currentProcessName =
            activityManager.runningAppProcesses
                ?.firstOrNull { it.pid == android.os.Process.myPid() }
                ?.processName

        return currentProcessName?.endsWith(":theme_restart") == true
    }
}
