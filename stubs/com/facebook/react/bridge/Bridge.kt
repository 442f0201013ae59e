// Stand-in for React Native (native code, which can't run on the JVM): its bridge API.
package com.facebook.react.bridge

import android.content.Context
import android.content.ContextWrapper

annotation class ReactMethod

interface Promise {
    fun resolve(value: Any?)

    fun reject(code: String, throwable: Throwable?)
}

interface NativeModule {
    fun getName(): String
}

/**
 * The context argument is dropped here, whereas React Native's class keeps it for
 * getReactApplicationContext.
 */
abstract class ReactContextBaseJavaModule(reactContext: ReactApplicationContext) : NativeModule

/** Where the JS side finds the host's native modules by name. */
class ReactApplicationContext(base: Context) : ContextWrapper(base) {
    internal val nativeModules = mutableMapOf<String, NativeModule>()

    fun getNativeModule(name: String): NativeModule? = nativeModules[name]
}
