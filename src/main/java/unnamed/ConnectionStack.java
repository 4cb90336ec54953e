/*
 * A Volley HurlStack with default settings; the kind byte does not change it.
 */
package unnamed;

import com.android.volley.toolbox.HurlStack;

/** The HttpURLConnection transport; kind 15 is the only one the client asks for. */
public final class ConnectionStack extends HurlStack {
    public ConnectionStack(byte kind) {
        super();
    }
}
