/*
 * Wraps the three PendingIntent factories so every call gets the same flags. A PendingIntent
 * already matching the request code and intent is kept with its extras replaced, and from API 31
 * on the result is also immutable. Callers pass distinct requestCode values when they need
 * separate PendingIntents for equal intents.
 */
package com.galnovo.base.tools.utils

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

object PendingIntentUtils {
    fun buildPendingActivityIntent (
        context: Context, requestCode: Int, intent: Intent
    ): PendingIntent {
        // SDK_INT > 30 means API 31 and later, where a PendingIntent must declare FLAG_IMMUTABLE
        // or FLAG_MUTABLE; older releases get FLAG_UPDATE_CURRENT alone.
        return if (Build.VERSION.SDK_INT > 30) {
            PendingIntent.getActivity(
                context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }

    /**
     * The last intent in the array is the activity shown on top, and the earlier ones form its
     * back stack.
     */
    fun buildPendingActivitiesIntent(
        context: Context,
        requestCode: Int,
        intents: Array<Intent>
    ): PendingIntent {
        return if (Build.VERSION.SDK_INT > 30) {
            PendingIntent.getActivities(
                context, requestCode, intents,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivities(
                context, requestCode, intents,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }

    fun buildPendingBroadcastIntent(
        context: Context,
        requestCode: Int,
        intent: Intent
    ): PendingIntent {
        return if (Build.VERSION.SDK_INT > 30) {
            PendingIntent.getBroadcast(
                context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getBroadcast(
                context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }
}
