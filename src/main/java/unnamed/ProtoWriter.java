package unnamed;

/** Sink of the fields written from a message. */
public interface ProtoWriter {
}
