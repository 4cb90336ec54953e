/*
 * Immutable row data for the services page: the service type plus three ints that the page uses
 * for the row's icon, title and detail.
 */
package unnamed;

/** A row of the services page: its service, icon, title and detail texts. */
public final class ServiceItem {
    public final ServiceType type;
    public final int iconRes;
    public final int titleRes;
    public final int detailRes;

    public ServiceItem(ServiceType type, int iconRes, int titleRes, int detailRes) {
        this.type = type;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.detailRes = detailRes;
    }
}
