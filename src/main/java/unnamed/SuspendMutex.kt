/*
 * Another name for the coroutines Mutex, which suspends a waiting caller instead of blocking its
 * thread.
 */
package unnamed

typealias SuspendMutex = kotlinx.coroutines.sync.Mutex
