/*
 * Handles replies to two server requests, chosen by the mode byte: a contact list (mode 0) and a
 * system-info post (any other mode). Mode 0 parses each array entry into a ContactInfo, appends it
 * to the presenter's tmsContacts, then posts a CoreTask with mode 2 to the presenter's handler.
 * The other mode compares the returned account details with the current VoIP account and stores
 * them through settings when they differ.
 */
package unnamed;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ApiResponseHandler implements Callback2 {
    /**
     * 0 selects the contact-list branch; every other value selects the account branch.
     */
    public final byte mode;
    public final CoreManager presenter;

    public ApiResponseHandler(CoreManager presenter, byte mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    @Override
    public final Object onResponse(Object statusCode, Object message, Object response) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;

        switch (mode) {
            case 0:
                int code = (Integer) statusCode;
                String msg = (String) message;
                JSONArray data = (JSONArray) response;
                // Throws NullPointerException when message is null, before anything is logged.
                msg.getClass();
                presenter.logInfo("  -> " + code + " " + msg + " " + (data != null ? data.length() : null));
                if (code == 200 && data != null) {
                    int cnt = 0;
                    int i = 0;
                    for (int length = data.length(); i < length; length = length) {
                        // Each entry is parsed on its own, so a bad entry is logged and skipped
                        // while cnt counts only added contacts; for example, 5 entries with one
                        // failure log cnt:4.
                        try {
                            JSONObject jSONObject = data.getJSONObject(i);
                            ContactInfo contactInformation = new ContactInfo(Objects.requireNonNull(jSONObject));
                            Logger3 logger = LoggerRegistry.DEFAULT;
                            presenter.tmsContacts.add(contactInformation);
                            cnt++;
                        } catch (Exception e) {
                            presenter.logError("  X: " + e.getMessage());
                        }
                        i++;
                    }
                    presenter.logInfo("  [requestTmsContacts] -> cnt:" + cnt);
                }
                // Posted whatever the status code, including when data is null or every entry
                // failed.
                presenter.handler.post(new CoreTask(presenter, (byte) 2));
                break;
            default:
                int code2 = (Integer) statusCode;
                String msg2 = (String) message;
                JSONObject data2 = (JSONObject) response;
                msg2.getClass();
                presenter.logInfo("  [post system info] -> " + code2 + " " + msg2);
                if (code2 == 200 && data2 != null) {
                    AccountInfo2 oldInfo = presenter.voipCore.getCurrentAccount();
                    // With no current account nothing is compared or saved.
                    if (oldInfo != null) {
                        AccountInfo2 newInfo = new AccountInfo2(data2, null);
                        // Only these four fields decide equality; other differences in newInfo
                        // never trigger a save.
                        if (Objects.equals(oldInfo.sipLogin, newInfo.sipLogin) && Objects.equals(oldInfo.sipPassword, newInfo.sipPassword) && Objects.equals(oldInfo.sipDomain, newInfo.sipDomain) && Objects.equals(oldInfo.userName, newInfo.userName)) {
                            presenter.logInfo("account info is equal");
                        } else {
                            presenter.logInfo("update account info\n  old: " + oldInfo + "\n  new: " + newInfo);
                            presenter.getSettings().setAccountInfo(newInfo);
                        }
                    }
                }
        }
        return unit;
    }
}
