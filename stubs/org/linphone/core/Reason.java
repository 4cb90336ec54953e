// Stand-in for the Linphone SDK (org.linphone.core), which no registry serves: an in-process SIP core with no network.
package org.linphone.core;

/**
 * Only a subset of the SDK's reasons; Forbidden and others are absent.
 */
public enum Reason { None, NoResponse, Declined, Busy, NotFound, IOError, NotAnswered }
