package unnamed;

/** A protobuf message. */
public interface BaseMessage {
}
