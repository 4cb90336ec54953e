/*
 * Each constant keeps its transport code in value, which is one less than its ordinal. For
 * example, Udp has value 0 and ordinal 1.
 */
package unnamed;

/** SIP transport code of the user object ("transport"); LinphoneManager picks the transport by ordinal. */
public enum RouteKind {
    Unknown(-1), Udp(0), Tcp(1), Tls(2), Dtls(3);

    public final int value;

    RouteKind(int value) { this.value = value; }
}
