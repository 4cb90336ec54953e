/*
 * Array indexed by NoticeType ordinal, giving a branch number. It is sized from values(), so every
 * constant has a slot. Unknown is never assigned and keeps 0, so a switch on it reaches the
 * default branch.
 */
package unnamed;

/** when-branch numbers of the notice types (1 Notice, 2 PayInfo). */
public final class NoticeSwitchMap {
    public static final int[] $SwitchMap$unnamed$NoticeType = new int[NoticeType.values().length];

    static {
        $SwitchMap$unnamed$NoticeType[NoticeType.Notice.ordinal()] = 1;
        $SwitchMap$unnamed$NoticeType[NoticeType.PayInfo.ordinal()] = 2;
    }
}
