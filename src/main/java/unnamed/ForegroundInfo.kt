/*
 * Lets code here name WorkManager's ForegroundInfo without the package.
 */
package unnamed

typealias ForegroundInfo = androidx.work.ForegroundInfo
