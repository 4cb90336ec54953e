/*
 * invoke takes the status code, a message and the JSON body, and sets the view model's state from
 * them.
 */
package unnamed;

import org.json.JSONObject;

/** Replies of the account screen: 0 GET /user loads the account, 1 PUT /user reports the update. */
public final class AccountResponseHandler implements Callback2 {
    public final AccountViewModel model;
    public final byte kind;

    public AccountResponseHandler(AccountViewModel model, byte kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second, Object third) {
        int code = (Integer) first;
        JSONObject json = (JSONObject) third;
        // Any 2xx code counts, but a load also needs a body: 200 with null JSON fails for kind 0
        // and succeeds for kind 1. A failure posts, for example, "Not found [404]".
        boolean ok = code >= 200 && code < 300 && (kind != 0 || json != null);
        if (ok && kind == 0) model.account.g(new AccountInfo2(json, CoreHelper.getCoreContext().getSettings().getAccount()));
        if (!ok) model.errorMessage.g(second + " [" + code + "]");
        (kind == 0 ? model.loadResult : model.busy).g(ok);
        return kotlin.Unit.INSTANCE;
    }
}
