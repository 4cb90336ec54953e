package unnamed;

/** Kind of a notice; value is its code in the server's JSON. */
public enum NoticeType {
    Unknown(0), Notice(1), PayInfo(2);

    public final int value;

    NoticeType(int value) { this.value = value; }

    /**
     * Linear search over the constants. An unmatched code such as 7 gives Unknown, as does 0.
     */
    public static NoticeType of(int value) {
        for (NoticeType type : values()) if (type.value == value) return type;
        return Unknown;
    }
}
