/*
 * An immutable holder of one agent string, set only at construction.
 */
package unnamed;

/** Identifies the user agent whose day is being stored. */
public final class AgentKey {
    public final String agent;

    public AgentKey(String agent) {
        this.agent = agent;
    }
}
