/*
 * Single-method interface whose implementations supply the string on each call.
 */
package unnamed;

/** Gives the user agent string reported with heartbeats. */
public interface UserAgentSource {
    String getUserAgent();
}
