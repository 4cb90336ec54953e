/*
 * Immutable pair of name and link. url always equals link, and toString gives "name: link".
 */
package unnamed;

/** A payment link offered for a top-up: the payment method's name and its URL. */
public final class PayLink {
    public final String name;
    public final String link;
    public final String url;

    public PayLink(String name, String link) {
        this.name = name;
        this.link = link;
        this.url = link;
    }

    @Override
    public String toString() { return name + ": " + link; }
}
