package unnamed;

/** Failure of a view binding: a required view is missing (see Errors). */
public final class ErrorHelper extends Errors {
}
