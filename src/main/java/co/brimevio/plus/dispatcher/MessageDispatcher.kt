package co.brimevio.plus.dispatcher

import co.brimevio.plus.PostOfficeMessageHandler
import co.brimevio.plus.RegistrationManager
import co.brimevio.plus.TopicMessageHandler
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.messaging.PostOffice
import co.brimevio.plus.utils.ApplicationInfoHelper

/**
 * Built fresh by the core component on each call; holds the handlers it was built with.
 */
class MessageDispatcher(
    val postOffice: PostOffice,
    val postOfficeMessageHandler: PostOfficeMessageHandler,
    val registrationManager: RegistrationManager,
    val topicMessageHandler: TopicMessageHandler,
    val config: BrimevioConfig,
    val applicationInfoHelper: ApplicationInfoHelper
)
