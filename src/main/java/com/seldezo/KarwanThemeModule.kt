/*
 * Saves a theme mode chosen from JavaScript, applies it as AppCompat's default night mode, and
 * restarts the app when the saved mode changes. The mode goes into a private shared-preferences
 * file under one key. MainApplication.onCreate reads that same file and key at startup and passes
 * the value through applyNativeMode, so the choice survives the restart.
 */
package com.seldezo

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class KarwanThemeModule(private val reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String = "KarwanTheme"

    @ReactMethod
    fun applyMode(mode: String) {
        val application = reactContext.applicationContext
        val preferences =
            application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        val previousMode = preferences.getString(MODE_KEY, null)
        preferences
            .edit()
            .putString(MODE_KEY, mode)
            .commit()
        applyNativeMode(mode)

        // A first call finds no saved value (null), so it always restarts; calling "dark" when
        // "dark" is saved only re-applies the mode.
        if (previousMode != mode) {
            // Hand off to the restart activity, which kills this process and relaunches the app.
            val restartIntent =
                Intent(application, ThemeRestartActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(
                        ThemeRestartActivity.MAIN_PROCESS_ID,
                        android.os.Process.myPid(),
                    )

            application.startActivity(restartIntent)
        }
    }

    companion object {
        const val PREFERENCES_NAME = "karwan_theme_preferences"
        const val MODE_KEY = "mode"

        /**
         * Any value other than "dark" or "light", including null, falls back to following the
         * system setting.
         */
        fun applyNativeMode(mode: String?) {
            val nightMode =
                when (mode) {
                    "dark" -> AppCompatDelegate.MODE_NIGHT_YES
                    "light" -> AppCompatDelegate.MODE_NIGHT_NO
                    else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                }
            AppCompatDelegate.setDefaultNightMode(nightMode)
        }
    }
}
