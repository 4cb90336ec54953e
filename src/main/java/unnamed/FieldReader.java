package unnamed;

/** Source of the fields read into a message. */
public interface FieldReader {
}
