/*
 * Gives androidx's WorkSpec model a local name; it is the same type.
 */
package unnamed

typealias WorkSpecRecord = androidx.work.impl.model.WorkSpec
