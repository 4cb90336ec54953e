package unnamed;

/** Anchor data of a child's layout params. */
public final class AnchorInfo {
}
