package unnamed

/** The app on the other side of an IPC call. */
class CallerInfo(@JvmField val packageName: String, @JvmField val uid: Int)
