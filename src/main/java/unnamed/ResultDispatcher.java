/*
 * Adapts a three-argument callback to a target chosen by kind. Kinds 0, 2 and 4 get a throwable,
 * Unit and coroutine context and clear state or finish work. The other kinds get a server reply of
 * status code, message and JSON. Kinds 5, 6 and 8 pull one array out of the JSON, 7, 9 and 10 pass
 * on only code and message, and kind 1, kind 3 and the default parse the payload themselves. Kind
 * 8 feeds another ResultDispatcher, so a notices reply reaches the kind 3 path when that
 * dispatcher has kind 3. Every path returns Unit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class ResultDispatcher
    implements Callback2 {
    public final byte kind;
    public final Object target;

    public ResultDispatcher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        // Counts notices stored by kind 3; other kinds leave it at 0.
        int appended = 0;
        switch (kind) {
            // Kind 0 hands only the throwable to the handler's e method.
            case 0: {
                UiActionHandler handler = (UiActionHandler) target;
                Throwable error = (Throwable) first;
                CoroutineContext context = (CoroutineContext) third;
                handler.e(error);
                break;
            }
            case 1: {
                ContactsViewModel viewModel = (ContactsViewModel) target;
                int code = (Integer) first;
                String message = (String) second;
                JSONObject json = (JSONObject) third;
                message.getClass();
                Logger3.debug(viewModel.log, "  -> " + code + " " + message + " " + json);
                // Only a 200 reply with a JSON body creates a contact. It is posted to
                // contactState and appended to both the tms and integrated lists, and each list is
                // saved under its key after the append, so the saved copy includes it.
                if (code == 200 &&
                    json != null) {
                    ContactInfo contact = new ContactInfo(ContactType.Tms);
                    contact.assign(json);
                    viewModel.contactState.post(contact);
                    String label = CrashLoggingApplication.appName;
                    CoreHelper.getCoreContext()
                        .tmsContacts.add(contact);
                    CoreHelper.getCoreContext().saveContacts("tms", CoreHelper.getCoreContext().tmsContacts);
                    CoreHelper.getCoreContext().integratedContacts.add(contact);
                    CoreHelper.getCoreContext().saveContacts("integrated", CoreHelper.getCoreContext().integratedContacts);
                }
                // The result is reported for every code, including failures and a 200 with no
                // body.
                ContactsViewModel.reportResult$default(viewModel, message, code, 0, 4);
                break;
            }
            case 2: {
                NoticeHolder holder = (NoticeHolder) target;
                Throwable error = (Throwable) first;
                Unit value = (Unit) second;
                CoroutineContext context = (CoroutineContext) third;
                // Kind 2 clears the holder's state through its updater before release, so release
                // runs with state already null.
                NoticeHolder.stateUpdater.set(holder, null);
                holder.release(null);
                break;
            }
            case 3: {
                NoticeStore store = (NoticeStore) target;
                int code = ((Integer) first).intValue();
                String message = (String) second;
                JSONArray items = (JSONArray) third;
                message.getClass();
                // A missing array gives length -1, which skips the parse loop, and -1 is what gets
                // logged.
                int length = items != null ? items.length() : -1;
                Logger3 logger = store.logger;
                Logger3.debug(logger, "  -> " + code + " " + message + " " + length);
                // 204 means no notices and reports an empty list; any code other than 200 or 204
                // reports a refresh error.
                if (code != 200) {
                    if (code != 204) {
                        store.notifyError(NoticeError.Refresh);
                    } else {
                        store.notifyUpdate(kotlin.collections.CollectionsKt.emptyList());
                    }
                } else {
                    ArrayList retrieved = new ArrayList();
                    int index = 0;
                    while (index < length) {
                        // Each item is parsed in its own try, so a malformed item is logged with
                        // its index and skipped without losing the rest.
                        try {
                            JSONObject item;
                            if (items != null) {
                                item = items.getJSONObject(index);
                            } else {
                                item = null;
                            }
                            if (item != null) {
                                Logger3.debug(logger, index + ": " + item);
                                Notice notice = NoticeParser.parse(item);
                                // Notices already in the store are dropped here. Example: 3 items,
                                // of which one throws and one matches a stored notice, leave 1 in
                                // retrieved.
                                if (store.findSameNotice(notice) == null) {
                                    retrieved.add(notice);
                                }
                            }
                        } catch (Exception e) {
                            Logger3.warn(logger, "  X: " + index + " " + e.getMessage());
                        }
                        index++;
                    }
                    Logger3.debug(logger, "  " + retrieved.size() + " retrieved");
                    if (!retrieved.isEmpty() ) {
                        ArrayList notices = store.notices;
                        Logger3.debug(logger, "append notices (refresh): " + retrieved.size());
                        if (retrieved.isEmpty() ) {
                            Logger3.debug(logger, "  x: nothing add");
                        } else if (store.ensureNoticesDir()) {
                            Iterator iterator = retrieved.iterator();
                            while (iterator.hasNext()) {
                                Notice notice = (Notice) iterator.next();
                                if (store.findSameNotice(notice) != null) {
                                    continue;
                                }
                                notices.add(notice);
                                store.saveNotice(notice, true);
                                ++appended;
                            }
                            Logger3.debug(logger, "  -> " + appended + " notices appended");
                            // The stored list is re-sorted after appending with ComparatorByte
                            // kind 11; a single notice needs no sort.
                            if (notices.size() > 1) {
                                kotlin.collections.CollectionsKt.sortWith(notices, new ComparatorByte((byte) 11));
                            }
                        }
                    }
                    // Listeners get the retrieved notices, not the whole stored list, even when
                    // the directory check failed.
                    store.notifyUpdate(retrieved);
                }
                break;
            }
            // Kind 4 finishes the task on completion whatever the throwable argument holds.
            case 4: {
                PermitSemaphore task = (PermitSemaphore) target;
                Throwable error = (Throwable) first;
                Unit value = (Unit) second;
                CoroutineContext context = (CoroutineContext) third;
                task.finish();
                break;
            }
            case 5: {
                ApiResponseHandler handler = (ApiResponseHandler) target;
                Integer code = (Integer) first;
                // In kinds 5 to 10, getClass() throws NullPointerException on a null code or
                // message before the target runs.
                code.getClass();
                String message = (String) second;
                JSONObject json = (JSONObject) third;
                message.getClass();
                JSONArray contacts;
                // optJSONArray yields null both for a missing key and for a value that is not an
                // array, so the handler must accept a null list.
                if (json != null) {
                    contacts = json.optJSONArray("getContacts");
                } else {
                    contacts = null;
                }
                handler.onResponse(code, message, contacts);
                break;
            }
            case 6: {
                ResponseHandler handler = (ResponseHandler) target;
                Integer code = (Integer) first;
                code.getClass();
                String message = (String) second;
                JSONObject json = (JSONObject) third;
                message.getClass();
                // Same pattern as kind 5, with the getCalls array.
                JSONArray calls = (json != null) ? json.optJSONArray("getCalls") : null;
                handler.invoke(code, message, calls);
                break;
            }
            // Kinds 7, 9 and 10 pass only code and message; the JSON body is not read.
            case 7: {
                CallUploadCallback holder = (CallUploadCallback) target;
                Integer code = (Integer) first;
                code.getClass();
                String message = (String) second;
                JSONObject json = (JSONObject) third;
                message.getClass();
                holder.handleResult(code, message);
                break;
            }
            case 8: {
                ResultDispatcher dispatcher = (ResultDispatcher) target;
                Integer code = (Integer) first;
                code.getClass();
                String message = (String) second;
                JSONObject json = (JSONObject) third;
                message.getClass();
                // Kind 8 forwards the getNotices array to another dispatcher, whose own kind
                // decides how it is handled.
                JSONArray notices = (json != null) ? json.optJSONArray("getNotices") : null;
                dispatcher.invoke(code, message, notices);
                break;
            }
            case 9: {
                ErrorListener listener = (ErrorListener) target;
                Integer code = (Integer) first;
                code.getClass();
                String message = (String) second;
                JSONObject json = (JSONObject) third;
                message.getClass();
                listener.handleResult(code, message);
                break;
            }
            case 10: {
                CoroutineBodyWithScope body = (CoroutineBodyWithScope) target;
                Integer code = (Integer) first;
                code.getClass();
                String message = (String) second;
                JSONObject json = (JSONObject) third;
                message.getClass();
                body.handleResult(code, message);
                break;
            }
            default: {
                PaymentLinkCallback holder = (PaymentLinkCallback) target;
                Integer code = (Integer) first;
                // Unboxing throws NullPointerException on a null code.
                int codeValue = code;
                String message = (String) second;
                JSONObject json = (JSONObject) third;
                message.getClass();
                ArrayList entries = new ArrayList();
                // On a 200 with a body, each key whose key and string value are both non-empty
                // becomes a PayLink, in the order json.keys() yields them; any other reply
                // delivers an empty list.
                if (codeValue == 200 && json != null ) {
                    Iterator<String> keys = json.keys();
                    keys.getClass();
                    while (keys.hasNext ()) {
                        String key = keys.next();
                        String value = json.optString(key);
                        key.getClass();
                        if (key.length() > 0 ) {
                            value.getClass();
                            if (value.length() > 0 ) {
                                PayLink entry = new PayLink(key, value);
                                Logger3 log = LoggerRegistry.log;
                                entries.add(entry);
                            }
                        }
                    }
                }
                // Delivered for every reply, so the holder sees failures too, with an empty list.
                holder.deliver(code, message, entries);
            }
        }
        return unit;
    }

    /**
     * Sets only kind and target, the same fields the two-argument constructor sets.
     */
    public ResultDispatcher(Object target, Object extra, byte kind) {
        this.kind = kind;
        this.target = target;
    }
}
