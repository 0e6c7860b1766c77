package com.valvovio.lib

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

/**
 * Base application of the helper module: keeps the application context for code that has no
 * context of its own.
 */
open class BaseApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set only here; reading context before Application.onCreate throws
        // UninitializedPropertyAccessException. The lint warning is suppressed because the
        // application context is held statically.
        context = this
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context
    }
}
