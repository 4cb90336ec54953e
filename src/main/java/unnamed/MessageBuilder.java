/*
 * A single-method interface whose build returns a finished LiteMessage to the caller.
 */
package unnamed;

/** Builds a message. */
public interface MessageBuilder {
    LiteMessage build();
}
