// Stand-in for React Native (native code, which can't run on the JVM): its app and host API.
package com.facebook.react

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

interface ReactPackage {
    fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule>
}

interface ReactApplication {
    val reactHost: ReactHost
}

interface ReactHost {
    val currentReactContext: ReactApplicationContext?

    fun start()
}

/** What autolinking lists: no React Native library is linked here. */
class PackageList(application: Application) {
    val packages: ArrayList<ReactPackage>
        get() = ArrayList()
}

object ReactNativeApplicationEntryPoint {
    /** On the JVM there are no native libraries to load. */
    @JvmStatic
    fun loadReactNative(context: Context) {}
}

/** Starts the application's host when it opens. */
open class ReactActivity : Activity() {
    /**
     * Unlike React Native's ReactActivity, no root view is made and no JS app is loaded; only the
     * host is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as ReactApplication).reactHost.start()
    }
}
