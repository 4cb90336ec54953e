/*
 * Turns the answer to a server check into a CheckupItem and emits it to the owner's status flow
 * and to its currentItem flow. The kind byte picks the check: 0 handles an availability reply
 * (code, message), and any other value an online-status reply (state, code, message). The four
 * ErrorHolders are shared, mutable slots read back after the branch fills them, so a slot that a
 * path leaves alone keeps the value it held when handle ran. Paths for codes 401 and 406 also set
 * the owner's stale flag.
 */
package unnamed;

public final class ServerStatusCallback implements Callback2 {
    /**
     * 0 selects the availability branch; any other value selects the online-status branch, which
     * reads the arguments at different positions.
     */
    public final byte kind;
    public final CheckupViewModel owner;
    public final ErrorHolder statusHolder;
    public final ErrorHolder messageHolder;
    public final ErrorHolder detailsHolder;
    public final ErrorHolder actionHolder;

    public ServerStatusCallback(CheckupViewModel owner, ErrorHolder statusHolder, ErrorHolder messageHolder, ErrorHolder detailsHolder, ErrorHolder actionHolder, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.statusHolder = statusHolder;
        this.messageHolder = messageHolder;
        this.detailsHolder = detailsHolder;
        this.actionHolder = actionHolder;
    }

    @Override
    public final Object handle(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0 -> {
                int code = (int) p1;
                String message = (String) p2;
                owner.log("  => " + code + ", " + message);

                // There are three outcomes. 200 sets only the level to Ok; 401 or 406 marks the
                // owner stale and offers action 9; any other code shows the server URL in the
                // details and offers a retry with action 10. Outside 200 the level slot is not
                // written here.
                if (code != 200) {
                    if (code != 401 && code != 406) {
                        messageHolder.value = CheckupViewModel.getString2(2131886276, new Object[0]);
                        String appName = CrashLoggingApplication.appName;
                        detailsHolder.value = CheckupViewModel.getString2(2131886277, new Object[]{CoreHelper.getCoreContext().getServerConfig().getUrl()});
                        String retryText = CheckupViewModel.getString2(2131886391, new Object[0]);
                        CheckupActionHandler retryHandler = new CheckupActionHandler(owner, (byte) 10);
                        Action retryAction = new Action(retryText, retryHandler);
                        actionHolder.value = retryAction;
                    } else {
                        // The stale flag is only set to true in this class, never cleared.
                        owner.stale = true;
                        messageHolder.value = CheckupViewModel.getString2(2131886880, new Object[0]);
                        detailsHolder.value = CheckupViewModel.getString2(2131886881, new Object[0]);
                        String actionText = CheckupViewModel.getString2(2131886382, new Object[0]);
                        CheckupActionHandler detailHandler = new CheckupActionHandler(owner, (byte) 9);
                        Action detailAction = new Action(actionText, detailHandler);
                        actionHolder.value = detailAction;
                    }
                } else {
                    statusHolder.value = StatusLevel.Ok;
                }

                Object statusValue = statusHolder.value;
                Object messageValue = messageHolder.value;
                owner.log("  => " + statusValue + " " + messageValue);
                // The slots are cast back to StatusLevel, String, String and Action, so a slot
                // holding another type makes this line throw.
                CheckupItem result = new CheckupItem(CheckupType.AvailabilityStatus, (StatusLevel) statusHolder.value, (String) messageHolder.value, (String) detailsHolder.value, (Action) actionHolder.value, 32);
                // The item goes to both flows in this order, so observers of currentItem see the
                // latest check of either kind.
                owner.availabilityStatus.emit(result);
                owner.currentItem.emit(result);
                return kotlin.Unit.INSTANCE;
            }
            default -> {
                ConnectionState state = (ConnectionState) p1;
                int code = (int) p2;
                String message = (String) p3;
                owner.log("  => " + state + " " + code + " " + message);
                // In this branch the holders swap roles: actionHolder carries the level,
                // statusHolder the title, messageHolder the text, and detailsHolder the Action
                // (see the CheckupItem below).
                statusHolder.value = state == ConnectionState.Online ? "OK" : "Error";
                messageHolder.value = message;

                // Branches on the state's ordinal rather than on named constants, so reordering
                // ConnectionState's constants changes which case runs. Ordinals other than 2 and 4
                // fall through to the code-based switch.
                switch (state.ordinal()) {
                    case 2: {
                        String appName = CrashLoggingApplication.appName;
                        TmsApiClient client = CoreHelper.getCoreContext().getAccountApi();
                        // A client whose IP the server has banned gets a title with that IP and
                        // action 11. The level is left unset.
                        if (client.isRefreshing) {
                            statusHolder.value = CheckupViewModel.getString2(2131886868, new Object[]{CoreHelper.getCoreContext().getAccountApi().statusText});
                            messageHolder.value = CheckupViewModel.getString2(2131886869, new Object[0]);
                            String actionText = CheckupViewModel.getString2(2131886391, new Object[0]);
                            CheckupActionHandler updateHandler = new CheckupActionHandler(owner, (byte) 11);
                            Action updateAction = new Action(actionText, updateHandler);
                            detailsHolder.value = updateAction;
                        } else {
                            // This is the only path in this branch that sets the level. Every
                            // other path leaves actionHolder as it was before handle ran.
                            actionHolder.value = StatusLevel.Ok;
                            statusHolder.value = CheckupViewModel.getString2(2131886876, new Object[0]);
                            messageHolder.value = CheckupViewModel.getString2(2131886877, new Object[0]);
                        }
                        break;
                    }
                    case 4: {
                        statusHolder.value = CheckupViewModel.getString2(2131886870, new Object[0]);
                        messageHolder.value = CheckupViewModel.getString2(2131886871, new Object[]{state, message});
                        break;
                    }
                    default: {
                        // This is reached for every other state, and the reply code picks the
                        // text. -1 formats the message; 401 and 406 mark the owner stale and offer
                        // actions 12 and 13; any other code shows the state and the message with
                        // the code appended.
                        switch (code) {
                            case -1: {
                                statusHolder.value = CheckupViewModel.getString2(2131886878, new Object[0]);
                                messageHolder.value = CheckupViewModel.getString2(2131886879, new Object[]{message});
                                break;
                            }
                            case 401: {
                                owner.stale = true;
                                statusHolder.value = CheckupViewModel.getString2(2131886872, new Object[0]);
                                messageHolder.value = CheckupViewModel.getString2(2131886873, new Object[0]);
                                String actionText = CheckupViewModel.getString2(2131886382, new Object[0]);
                                CheckupActionHandler loginHandler = new CheckupActionHandler(owner, (byte) 12);
                                Action loginAction = new Action(actionText, loginHandler);
                                detailsHolder.value = loginAction;
                                break;
                            }
                            case 406: {
                                owner.stale = true;
                                // Uses the same title and text that the availability branch shows
                                // for 401 and 406.
                                statusHolder.value = CheckupViewModel.getString2(2131886880, new Object[0]);
                                messageHolder.value = CheckupViewModel.getString2(2131886881, new Object[0]);
                                String actionText = CheckupViewModel.getString2(2131886382, new Object[0]);
                                CheckupActionHandler updateHandler = new CheckupActionHandler(owner, (byte) 13);
                                Action updateAction = new Action(actionText, updateHandler);
                                detailsHolder.value = updateAction;
                                break;
                            }
                            default: {
                                statusHolder.value = CheckupViewModel.getString2(2131886870, new Object[0]);
                                // For example, message "timeout" with code 503 becomes "timeout
                                // [503]", trimmed by StringParser.trim before formatting.
                                messageHolder.value = CheckupViewModel.getString2(2131886871, new Object[]{state, StringParser.trim(new StringBuilder(message).append(" [").append(code).append("]").toString()).toString()});
                                break;
                            }
                        }
                        break;
                    }
                }

                Object statusValue = actionHolder.value;
                Object titleValue = statusHolder.value;
                owner.log("  => " + statusValue + " " + titleValue);
                CheckupItem result = new CheckupItem(CheckupType.OnlineStatus, (StatusLevel) actionHolder.value, (String) statusHolder.value, (String) messageHolder.value, (Action) detailsHolder.value, 32);
                // As in the availability branch, the item goes to onlineStatus first and then to
                // currentItem.
                owner.onlineStatus.emit(result);
                owner.currentItem.emit(result);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
