package unnamed;

/** Gets the CallInfo of a tapped call row without contact (MultiTypeAdapter kind 3). */
public interface ItemCallback2 extends Step { }
