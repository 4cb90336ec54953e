package unnamed;

/** Gets the Card whose delete icon was tapped (CallAdapter type 0). */
public interface CardListListener extends Step { }
