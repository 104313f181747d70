package com.api.common.dialog

import android.app.Activity
import android.content.Context
import dagger.Module
import dagger.Provides

/**
 * Activity-scoped: the unqualified Context of an activity component is the activity itself.
 */
@Module
class DialogModule {

    /**
     * Unscoped: each request returns the current activity, never the application context.
     */
    @Provides
    fun context(activity: Activity): Context = activity
}
