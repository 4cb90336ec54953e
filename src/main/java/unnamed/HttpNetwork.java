/*
 * A Volley BasicNetwork over the given ConnectionStack, adding no behaviour.
 */
package unnamed;

import com.android.volley.toolbox.BasicNetwork;

public final class HttpNetwork extends BasicNetwork {
    public HttpNetwork(ConnectionStack stack) {
        super(stack);
    }
}
