package unnamed;

/** An error answer of an IPC call to the push service. */
public abstract class ResponseError {
}
