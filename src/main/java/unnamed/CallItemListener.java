package unnamed;

/** Gets the CallInfo of a tapped call-history row (MultiTypeAdapter kind 0). */
public interface CallItemListener extends Step { }
