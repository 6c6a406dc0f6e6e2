package co.brimevio.plus.notification.dismiss

import android.app.Activity

/**
 * A notification action's holder, with the owner whose activity it acts on.
 */
class ActionHolder(val owner: ActionOwner)

class ActionOwner(val activity: Activity)
