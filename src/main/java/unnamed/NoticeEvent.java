package unnamed;

/** A change of the notice store. */
public final class NoticeEvent {
}
