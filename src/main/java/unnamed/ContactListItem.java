/*
 * An immutable row value built for ContactDetailsAdapter and handed back to the tap listener;
 * which field holds what depends on type.
 */
package unnamed;

/** A row of a contact's details: a linked card (title = label, detail = key) or a phone (title = number, detail = label). */
public final class ContactListItem {
    public final CardType type;
    public final String title;
    public final String detail;

    public ContactListItem(CardType type, String title, String detail) {
        this.type = type;
        this.title = title;
        this.detail = detail;
    }
}
