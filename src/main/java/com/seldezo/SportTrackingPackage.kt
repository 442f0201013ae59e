/*
 * Gives the React host one SportTrackingModule, built on the context the host passes when it
 * starts.
 */
package com.seldezo

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

class SportTrackingPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(SportTrackingModule(reactContext))
}
