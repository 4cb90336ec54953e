package unnamed;

/** Gets the CallInfo of a tapped call row (CallAdapter type 1). */
public interface CallItemHandler extends Step { }
