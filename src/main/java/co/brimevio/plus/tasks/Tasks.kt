package co.brimevio.plus.tasks

import co.brimevio.plus.RegistrationManager
import co.brimevio.plus.messaging.PostOffice
import co.brimevio.plus.messaging.fcm.FcmTokenStore
import co.brimevio.plus.upstream.UpstreamTracker

/*
 * Tasks the scheduler creates itself; the core component injects their fields.
 */

class RegistrationTask {
    lateinit var fcmTokenStore: FcmTokenStore
    lateinit var registrationManager: RegistrationManager
}

internal class UpstreamSenderTask {
    lateinit var postOffice: PostOffice
    lateinit var upstreamSender: UpstreamTracker
}
