// Stand-in for React Native (native code, which can't run on the JVM): its default host, which
// creates its packages' native modules when started, and loads no JS.
package com.facebook.react.defaults

import android.content.Context
import com.facebook.react.ReactHost
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.ReactApplicationContext

object DefaultReactHost {
    @JvmStatic
    fun getDefaultReactHost(context: Context, packageList: List<ReactPackage>): ReactHost =
        object : ReactHost {
            override var currentReactContext: ReactApplicationContext? = null

            // Unlike React Native's host, which starts asynchronously, this one sets
            // currentReactContext before start returns.
            override fun start() {
                if (currentReactContext != null) return
                val reactContext = ReactApplicationContext(context)
                packageList
                    .flatMap { it.createNativeModules(reactContext) }
                    .associateByTo(reactContext.nativeModules) { it.getName() }
                currentReactContext = reactContext
            }
        }
}
