package unnamed;

/** Settings a player is built with. */
public final class PlayerConfig {
}
