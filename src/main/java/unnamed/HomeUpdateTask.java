/*
 * Runs one of several home-screen actions for a HomeFragment, picked by the caseId byte fixed at
 * construction. Case 0 rebuilds the checkup summary from the view model's items. It refreshes the
 * fragment's pending list, tints the online, account and system status views, and sets the status
 * text. When every known item is good, it may also post system info, upload one call and fill the
 * action list. Case 1 asks RsService to restart, and the other cases record one checkup type with
 * the view model under a fixed label.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.ixsarix.rodnayasvyaz3.ui.home.HomeFragment;
import ru.ixsarix.rs3.RsService;

public final class HomeUpdateTask implements Runnable {
    /**
     * Selects the branch in run: 0 to 4 match explicit cases, and any other value, negatives
     * included, falls to the online-status record in the default branch.
     */
    public final byte caseId;
    public final HomeFragment fragment;

    public HomeUpdateTask(HomeFragment fragment, byte caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        byte caseId = this.caseId;
        HomeFragment fragment = this.fragment;
        switch (caseId) {
            case 0: {
                Logger logger = fragment.logger;
                // The list is cleared before it is filled so items from an earlier run don't
                // remain. It is then refilled with every item whose status is neither Ok nor
                // Unknown.
                ArrayList pendingPermissions = fragment.pendingPermissions;
                pendingPermissions.clear();
                ArrayList items = fragment.getViewModel().getItems();
                ArrayList notOk = new ArrayList<>();
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    Object item = items.get(i);
                    StatusLevel status = ((CheckupItem) item).status;
                    if (status != StatusLevel.Ok && status != StatusLevel.Unknown) {
                        notOk.add(item);
                    }
                }
                pendingPermissions.addAll(notOk);
                Logger.log(logger, "=== integrate checkup");

                // The summary works only on items with a known status, so Unknown items add
                // nothing to total and never replace any of the three results.
                ArrayList allItems = fragment.getViewModel().getItems();
                ArrayList known = new ArrayList<>();
                int allSize = allItems.size();
                for (int i = 0; i < allSize; i++) {
                    Object item = allItems.get(i);
                    if (((CheckupItem) item).status != StatusLevel.Unknown) {
                        known.add(item);
                    }
                }

                // Each result stays Unknown when no known item of that kind exists, and is passed
                // to applyStatusTint as is.
                StatusLevel onlineResult = StatusLevel.Unknown;
                StatusLevel accountResult = StatusLevel.Unknown;
                StatusLevel systemResult = StatusLevel.Unknown;
                int total = 0;
                int good = 0;
                int warn = 0;
                int error = 0;
                int other = 0;
                int knownSize = known.size();
                for (int i = 0; i < knownSize; i++) {
                    CheckupItem it = (CheckupItem) known.get(i);
                    total++;
                    // status ordinals: 3 = warning, 4 = error, 5 = good
                    int statusOrdinal = it.status.ordinal();
                    if (statusOrdinal == 3) {
                        warn++;
                    } else if (statusOrdinal == 4) {
                        error++;
                    } else if (statusOrdinal == 5) {
                        good++;
                    } else {
                        other++;
                    }
                    // type ordinals: 1 = online, 4 = account, the rest count as system
                    int typeOrdinal = it.type.ordinal();
                    // Online and account results take the status of the last matching item in list
                    // order, so a later item of the same type overwrites an earlier one.
                    if (typeOrdinal == 1) {
                        onlineResult = it.status;
                    } else if (typeOrdinal == 4) {
                        accountResult = it.status;
                    } else if (systemResult == StatusLevel.Unknown || it.status.code < systemResult.code) {
                        systemResult = it.status;
                    }
                }

                Logger.log(logger, "onlineResult: " + onlineResult);
                HomeBinding binding = fragment.binding;
                // The binding is read again before each view access instead of being held in a
                // local. When it is null, the Checks.fail call and the throw end case 0 before any
                // view is touched.
                if (binding == null) {
                    Checks.fail("binding");
                    throw null;
                }
                fragment.applyStatusTint((TextView) binding.onlineStatusView, onlineResult);
                Logger.log(logger, "accountResult: " + accountResult);
                binding = fragment.binding;
                if (binding == null) {
                    Checks.fail("binding");
                    throw null;
                }
                fragment.applyStatusTint((TextView) binding.accountStatusView, accountResult);
                Logger.log(logger, "systemResult: " + systemResult);
                binding = fragment.binding;
                if (binding == null) {
                    Checks.fail("binding");
                    throw null;
                }
                fragment.applyStatusTint((TextView) binding.systemStatusView, systemResult);
                Logger.log(logger, "==> total:" + total + " good:" + good + " warn:" + warn + " error:" + error + " other:" + other);
                // At least one known item must exist and all of them must be good. Total 4 with
                // good 4 passes, total 4 with good 3 fails, and an empty known list gives total 0
                // and fails.
                boolean isGood = total > 0 && good == total;
                if (isGood) {
                    // The text is cleared first so it stays empty when there is no current
                    // account. The branches below then choose by priority: a demo account first,
                    // then any call in the log, then a non-empty user name, else empty.
                    fragment.setStatusText("");
                    if (CoreHelper.getInstance().voipCore.getCurrentAccount() != null) {
                        AccountInfo2 account = CoreHelper.getInstance().voipCore.getCurrentAccount();
                        AccountType accountType = account != null ? account.type : null;
                        String userName;
                        if (account != null) {
                            userName = account.userName;
                        } else {
                            userName = null;
                        }
                        if (userName == null) {
                            userName = "";
                        }
                        if (accountType == AccountType.Demo) {
                            fragment.setStatusText(fragment.getString(2131886537));
                        } else if (!CoreHelper.getInstance().getCallLogStore().calls.isEmpty()) {
                            fragment.setStatusText(fragment.getString(2131886538));
                        } else if (userName.length() > 0) {
                            fragment.setStatusText(fragment.getString(2131886536, userName));
                        } else {
                            fragment.setStatusText("");
                        }
                    }

                    // System info is posted from this path only while lastPostTime is still 0.
                    if (CoreHelper.getInstance().lastPostTime == 0L) {
                        CoreHelper.getInstance().postSystemInfo("integrate");
                    }
                    Logger.log(logger, "has un-uploaded calls: " + CoreHelper.getInstance().getCallLogStore().hasPending);
                    // At most one call is uploaded per run: the first one in log order that is not
                    // marked uploaded. If hasPending is set but every call is already marked
                    // uploaded, the run only logs that none was found.
                    if (CoreHelper.getInstance().getCallLogStore().hasPending) {
                        ArrayList calls = CoreHelper.getInstance().getCallLogStore().calls;
                        int callCount = calls.size();
                        CallInfo notUploaded = null;
                        for (int i = 0; i < callCount; i++) {
                            CallInfo call = (CallInfo) calls.get(i);
                            if (!call.isUploaded) {
                                notUploaded = call;
                                break;
                            }
                        }
                        if (notUploaded != null) {
                            CoreHelper.getInstance().uploadCall(notUploaded, "integrate checkup");
                        } else {
                            Logger.log(logger, "  x: un-uploaded calls not found");
                        }
                    }
                } else {
                    fragment.setStatusText(fragment.getString(2131886542));
                }

                binding = fragment.binding;
                if (binding == null) {
                    Checks.fail("binding");
                    throw null;
                }
                ((LinearLayout) binding.checkupLayout).setOnClickListener(new HomeFragmentClickListener(fragment, (byte) 0));
                HomeListAdapter adapter = fragment.listAdapter;
                // Suggestions are built only when the checkup is fully good. Otherwise the adapter
                // gets an empty list and the action list is hidden.
                if (isGood) {
                    Logger.log(logger, "update suggestions");
                    CallLogManager callLog = CoreHelper.getInstance().getCallLogStore();
                    ArrayList actions = new ArrayList<>();
                    // Rate-app is offered only when there is a network and the package name is
                    // known. The first call in the log must also be under 3 days old and at least
                    // 180 long. rnd covers 0..99, so the rnd<50 test passes for 50 of 100 values.
                    if (CoreHelper.getInstance().networkAvailable) {
                        String pkg = PackageUtil.currentPackage(fragment.requireContext());
                        CallInfo lastCall = (CallInfo) ListUtil.first(callLog.calls);
                        int rnd = Randoms.random.nextInt(100);
                        Duration2 age;
                        if (lastCall != null) {
                            age = new Duration2(lastCall.getElapsedTime());
                        } else {
                            age = null;
                        }
                        Integer dur = lastCall != null ? Integer.valueOf(lastCall.duration) : null;
                        Logger.log(logger, "pkg=" + pkg + ", rnd=" + rnd + ", age=" + age + ", dur=" + dur);
                        if (pkg != null && lastCall != null) {
                            long elapsed = lastCall.getElapsedTime();
                            if (Duration2.compare(elapsed, Checks.durationOf(3, DurationUnit.DAYS)) < 0 && lastCall.duration >= 180 && rnd < 50) {
                                Logger.log(logger, "  -> ask rate app");
                                actions.add(new ActionItem("rate_app", 2131165456, fragment.getString(2131886766), new ActionListener(fragment, (byte) 0)));
                            }
                        }
                    }

                    ArrayList calls = callLog.calls;
                    int callCount = calls.size();
                    Object knownCall = null;
                    for (int i = 0; i < callCount; i++) {
                        Object call = calls.get(i);
                        String source = ((CallInfo) call).source;
                        // A call counts as known when its source is exactly 8 characters long and
                        // CardNumbers.parse returns non-null for it. The scan stops at the first
                        // match.
                        if (source.length() == 8 && CardNumbers.parse(source) != null) {
                            knownCall = call;
                            break;
                        }
                    }
                    boolean hasKnown = knownCall != null;

                    ArrayList cards = CoreHelper.getInstance().getCardStore().cards;
                    if (!cards.isEmpty() || hasKnown) {
                        Logger.log(logger, "card action: cnt=" + cards.size() + " known=" + hasKnown);
                        Card firstCard = (Card) ListUtil.first(cards);
                        String cardKey;
                        if (firstCard != null) {
                            cardKey = firstCard.key;
                        } else {
                            cardKey = null;
                        }
                        if (cardKey == null) {
                            cardKey = "";
                        }
                        // With no stored cards but a known call, the action is append_card. With
                        // exactly one card whose key is non-empty, it is top_up_the_card bound to
                        // that key. Two or more cards, or one card with an empty key, give the
                        // generic top_up_card.
                        if (cards.isEmpty() && hasKnown) {
                            actions.add(new ActionItem("append_card", 2131165403, fragment.getString(2131886339), new ActionListener(fragment, (byte) 1)));
                        } else if (cards.size() == 1 && cardKey.length() > 0) {
                            actions.add(new ActionItem("top_up_the_card", 2131165450, fragment.getString(2131886340),
                                    new TopUpAction(cardKey, fragment, (byte) 2)));
                        } else {
                            actions.add(new ActionItem("top_up_card", 2131165450, fragment.getString(2131886340), new ActionListener(fragment, (byte) 2)));
                        }
                    }

                    // Remittance is added on every good pass, so the submitted list holds at least
                    // this one entry, after any rate-app and card actions.
                    actions.add(new ActionItem("remittance", 2131165430, fragment.getString(2131886796), new ActionListener(fragment, (byte) 3)));
                    adapter.submitList(actions);
                    binding = fragment.binding;
                    if (binding == null) {
                        Checks.fail("binding");
                        throw null;
                    }
                    ((RecyclerView) binding.actionList).setVisibility(!actions.isEmpty() ? 0 : 8);
                    return;
                }

                // This is the not-good path: clearing the adapter and hiding the list removes
                // suggestions left over from an earlier good pass.
                adapter.submitList(kotlin.collections.CollectionsKt.emptyList());
                binding = fragment.binding;
                if (binding == null) {
                    Checks.fail("binding");
                    throw null;
                }
                ((RecyclerView) binding.actionList).setVisibility(8);
                return;
            }
            case 1: {
                Context context = fragment.requireContext();
                // An explicit intent to RsService carries the action "restart", which the service
                // receives through startService.
                Intent intent = new Intent(context, RsService.class);
                intent.setAction("restart");
                context.startService(intent);
                return;
            }
            case 2: {
                // Cases 2 to 4 and default differ only in the label and the CheckupType passed to
                // record.
                fragment.getViewModel().record("home:permission result", CheckupType.ServiceStatus);
                return;
            }
            case 3: {
                fragment.getViewModel().record("login result", CheckupType.AccountStatus);
                return;
            }
            case 4: {
                fragment.getViewModel().record("telecom account enabler", CheckupType.TelecomStatus);
                return;
            }
            default: {
                fragment.getViewModel().record("online status", CheckupType.OnlineStatus);
                return;
            }
        }
    }
}
