package unnamed;

/** Describes a message type's layout. */
public interface MessageInfo {
}
