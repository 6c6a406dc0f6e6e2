package co.brimevio.plus.notification.image

import android.content.Context

/** Built by ContextBoundFactory; holds its context. */
class ContextBoundComponent(val context: Context)
