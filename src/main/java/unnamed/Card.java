/*
 * Holds a mutable record keyed by a string, with a label, two flags, a time span, several integer
 * ratings, a price, points and stock. The constructor takes its optional flags from a bit mask.
 * Equality, hashing and the text form are built from these fields. Because equals and hashCode
 * read mutable fields, changing a card after it is put in a hash set or map changes its hash.
 */
package unnamed;

public final class Card {
    public final String key;
    public String label;
    public boolean marked;
    public final boolean locked;

    public long startTime;
    public long endTime;

    public int level;
    public int rank;
    public int tier;
    public double price;
    public int points;
    public int stock;

    /**
     * Mask bit 2 swaps the passed label for an empty string, bit 4 sets marked and bit 8 sets
     * locked. For example, mask 12 keeps the label and sets both flags. The key must be non-null,
     * since getClass throws on null.
     */
    public Card(int mask, String key, String label) {
        String label1 = "";
        boolean free = false;
        boolean locked1 = false;
        key.getClass();
        if ((mask & 2) != 0) {
            label = label1;
        }
        if ((mask & 4) != 0) {
            free = true;
        }
        if ((mask & 8) != 0) {
            locked1 = true;
        }

        this.key = key;
        this.label = label;
        this.marked = free;
        this.locked = locked1;

        this.startTime = 0;
        this.endTime = 0;
        this.level = 0;
        this.rank = 0;
        this.tier = 0;
        // Price starts as NaN. Equals compares it with Double.compare, under which two NaN prices
        // match, so two fresh cards with the same key, label and flags are equal.
        this.price = Double.NaN;
        this.points = 0;
        this.stock = 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Card)) {
            return false;
        }
        Card o = (Card) other;
        if (!Intrinsics.areEqual(this.key, o.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, o.label)) {
            return false;
        }
        if (this.marked != o.marked) {
            return false;
        }
        if (this.locked != o.locked) {
            return false;
        }
        if (this.startTime != o.startTime) {
            return false;
        }
        if (this.endTime != o.endTime) {
            return false;
        }
        if (this.level != o.level) {
            return false;
        }
        if (this.rank != o.rank) {
            return false;
        }
        if (this.tier != o.tier) {
            return false;
        }
        if (Double.compare(this.price, o.price) != 0) {
            return false;
        }
        if (this.points != o.points) {
            return false;
        }
        return this.stock == o.stock;
    }

    @Override
    public final int hashCode() {
        // Folds in every field that equals compares, in the same order, by multiplying by 31 at
        // each step, so equal cards get equal hashes.
        int result = this.key.hashCode();
        result = result * 31 + this.label.hashCode();
        result = result * 31 + Boolean.hashCode(this.marked);
        result = result * 31 + Boolean.hashCode(this.locked);
        result = result * 31 + Long.hashCode(this.startTime);
        result = result * 31 + Long.hashCode(this.endTime);
        result = result * 31 + Integer.hashCode(this.level);
        result = result * 31 + Integer.hashCode(this.rank);
        result = result * 31 + Integer.hashCode(this.tier);
        result = result * 31 + Double.hashCode(this.price);
        result = result * 31 + Integer.hashCode(this.points);
        result = result * 31 + Integer.hashCode(this.stock);
        return result;
    }

    @Override
    public final String toString() {
        // The comma-led label part appears only when the label is non-empty, and the star only
        // when the card is marked. Price, points and stock always follow.
        String tag = this.label.length() > 0 ? Strings.concat(",", this.label) : "";
        String star = this.marked ? ",*" : "";
        double d4 = this.price;
        int pts = this.points;
        int stk = this.stock;
        return Strings.startBuilder("Card{", this.key, tag, star, ",\u20bd").append(d4).append(",p=").append(pts).append(",s=").append(stk).append("}").toString();
    }
}
