// Stand-in for the Linphone SDK (org.linphone.core), which no registry serves: an in-process SIP core with no network.
package org.linphone.core;

public enum TransportType { Udp, Tcp, Tls, Dtls }
