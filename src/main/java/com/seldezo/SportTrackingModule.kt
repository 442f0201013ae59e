/*
 * Lets JavaScript start and stop SportTrackingService through promises.
 */
package com.seldezo

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class SportTrackingModule(
    private val reactContext: ReactApplicationContext,
) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String = "SportTracking"

    @ReactMethod
    fun start(promise: Promise) {
        // Success resolves with true, and any Exception from the service call rejects with
        // "start_failed" and carries the error.
        try {
            SportTrackingService.start(reactContext)
            promise.resolve(true)
        } catch (error: Exception) {
            promise.reject("start_failed", error)
        }
    }

    @ReactMethod
    fun stop(promise: Promise) {
        try {
            // Failures here reject with "stop_failed" instead.
            SportTrackingService.stop(reactContext)
            promise.resolve(true)
        } catch (error: Exception) {
            promise.reject("stop_failed", error)
        }
    }
}
