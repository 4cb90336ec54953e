package unnamed;

/** Outcome of a worker run; Success is the one kind built here. */
public abstract class WorkResult {
}
