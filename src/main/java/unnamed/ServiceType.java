/*
 * Lists the two service kinds that a services page row can offer.
 */
package unnamed;

/** The services offered on the services page. */
public enum ServiceType {
    TopUpCard, Remittance
}
