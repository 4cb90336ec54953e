package unnamed

/** Where a reported push error happened. */
enum class ErrorSource { TOKEN_INVALIDATED, MESSAGE_RECEIVED }
