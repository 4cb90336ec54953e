/*
 * The two-argument constructor starts status at ContactStatus.Unknown. Status is the only mutable
 * field. toString gives label, colon, phone, for example work:123.
 */
package unnamed;

/** One phone of a contact. */
public final class PhoneEntry {
    public final String phone;
    public final String label;
    public ContactStatus status;

    public PhoneEntry(String phone, String label, ContactStatus status) {
        this.phone = phone;
        this.label = label;
        this.status = status;
    }

    public PhoneEntry(String phone, String label) { this(phone, label, ContactStatus.Unknown); }

    @Override
    public String toString() { return label + ":" + phone; }
}
