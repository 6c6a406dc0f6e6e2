package co.brimevio.plus.messaging.fcm

import co.brimevio.plus.upstream.fcm.FcmServiceManager
import co.brimevio.plus.utils.BrimevioStorage

/*
 * Built by the core component and handed on; each holds what it was built with.
 */

/** The core component's injection target; it has nothing injected. */
class FcmService

class FcmTokenStore(val fcmServiceManager: FcmServiceManager, val storage: BrimevioStorage)

class FcmTopicSubscriber(val fcmServiceManager: FcmServiceManager)
