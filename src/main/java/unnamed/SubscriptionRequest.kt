package unnamed

/** A push subscription request; its outcome goes to the registry's callbacks. */
class SubscriptionRequest(@JvmField val registry: CallbackRegistry)
