package com.seldezo

import com.facebook.react.ReactActivity

/** The launcher screen; React Native draws it once the host has started. */
class MainActivity : ReactActivity()
