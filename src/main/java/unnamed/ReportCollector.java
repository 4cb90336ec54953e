/*
 * Gathers report parts into the checks list. The Dependencies constructor seeds it with three
 * ReportSourceItem wrappers tagged 0, 1 and 2, then a connectivity item built from the system
 * ConnectivityManager, looked up by the CONNECTIVITY_SERVICE name. The no-argument constructor
 * starts with an empty list. addEntry and addTextEntry append further entries in call order.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

import java.nio.charset.Charset;
import java.util.ArrayList;

public final class ReportCollector {
    public final ArrayList checks;

    public ReportCollector(Dependencies deps) {
        ArrayList list = kotlin.collections.CollectionsKt.arrayListOf(new ReportItem[]{new ReportSourceItem((ReportSource) deps.sourceA, (byte) 0),
                new ReportSourceItem((ReportSource) deps.sourceB, (byte) 1),
                new ReportSourceItem((ReportSource) deps.sourceC, (byte) 2)});
        Object systemService = ((Context) deps.context).getSystemService("connectivity");
        ConnectivityManager manager = (ConnectivityManager) systemService;
        list.add(new ConnectivityItem(manager));
        this.checks = list;
    }

    public void addEntry(String id, String name, ReportBody body) {
        ReportEntry entry = new ReportEntry(id, name, body.contentType, body);
        checks.add(entry);
    }

    /**
     * The text is encoded as UTF-8 into a text/plain body. Unlike addEntry, the entry gets null
     * for both its name and its content type.
     */
    public void addTextEntry(String id, String text) {
        Charset charset = kotlin.text.Charsets.UTF_8;
        byte[] bytes = text.getBytes(charset);
        ReportBody body = new ReportBody("text/plain", bytes);
        ReportEntry entry = new ReportEntry(id, null, null, body);
        this.checks.add(entry);
    }

    public ReportCollector() {
        checks = new ArrayList<>();
    }
}
