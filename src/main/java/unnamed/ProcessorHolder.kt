package unnamed

/** Creates the message processor on first use. */
class ProcessorHolder(@JvmField val processor: Lazy<MessageProcessor>)
