/*
 * Gives the React host one KarwanThemeModule, built on the context the host passes when it starts.
 */
package com.seldezo

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

class KarwanThemePackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(KarwanThemeModule(reactContext))
}
