/*
 * One function object that serves many unrelated callbacks. The kind byte set at construction
 * picks a branch in e, and target holds the object that branch acts on, cast to the type it
 * expects. Branches cover call actions, back presses, card, notice, service and support clicks,
 * visibility and counter text, checkup progress, and small helpers such as collection element
 * text, substring by range and factory calls. Most branches return kotlin.Unit, and the
 * value-producing ones return their result. A kind that does not match its target fails with
 * ClassCastException at the branch's cast.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.linphone.core.Call;

import ru.ixsarix.rodnayasvyaz3.ui.account.AccountActivity;
import ru.ixsarix.rodnayasvyaz3.ui.call.CallActivity;
import ru.ixsarix.rodnayasvyaz3.ui.call.DialFragment;
import ru.ixsarix.rodnayasvyaz3.ui.call.WaitFragment;
import ru.ixsarix.rodnayasvyaz3.ui.cards.CardsFragment;
import ru.ixsarix.rodnayasvyaz3.ui.home.SupportFragment;
import ru.ixsarix.rodnayasvyaz3.ui.notices.NoticesFragment;
import ru.ixsarix.rodnayasvyaz3.ui.services.ServicesFragment;
import ru.ixsarix.rodnayasvyaz3.ui.settings.SettingsFragmentOne;
import kotlin.collections.CollectionsKt;

public final class UiActionHandler implements mb0 {
    /**
     * Values 0 to 15 choose their own branch; any other value runs the WaitFragment branch.
     */
    public final byte kind;
    public final Object target;

    @Override
    public final Object e(Object obj)
    {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (kind) {
            case 0:
                // Kind 0: text for one element of a collection. An element that is the collection
                // itself prints as '(this Collection)', which keeps toString from recursing into
                // itself.
                return obj == (kotlin.collections.AbstractCollection) target ? "(this Collection)" : String.valueOf(obj);
            case 1: {
                // Kind 1: a back-press callback makes AccountActivity run onBackAction with
                // 'back'.
                AccountActivity activity = (AccountActivity) target;
                androidx.activity.OnBackPressedCallback event = (androidx.activity.OnBackPressedCallback) obj;
                int marker = AccountActivity.initMarker;
                activity.onBackAction("back");
                return unit;
            }
            case 2: {
                CallActivity activity = (CallActivity) target;
                Logger3 logger = activity.logger;
                CallState action = (CallState) obj;
                int marker = CallActivity.$stable;
                // Kind 2: a call action from CallActivity. A null action does nothing; otherwise
                // the view model's action holder is given null before the action is handled.
                if (action != null) {
                    activity.getViewModel().action.i(null);
                    Logger3.debug(logger, "action: " + action);
                    // Ordinal 1 hangs up and finishes the activity, 2 answers unless the call is
                    // already connected, and 3 toggles hold. Any other ordinal only logs.
                    int ordinal = action.ordinal();
                    java.util.Map noParams = kotlin.collections.MapsKt.emptyMap();
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                Logger3.debug(logger, "  x: unknown action");
                            } else {
                                LinphoneManager core = activity.voipCore;
                                if (core == null) {
                                    // A null voipCore is passed by name to og0.M; if that returns,
                                    // throw null raises NullPointerException.
                                    og0.M("voipCore");
                                    throw null;
                                }
                                CallInfo info = core.currentCall;
                                Boolean onHold;
                                if (info != null) {
                                    int held = 0;
                                    // Call state ordinals 11 to 13 count as held. With no current
                                    // call, onHold stays null, and the branch only logs.
                                    switch (info.state.ordinal()) {
                                        case 11:
                                        case 12:
                                        case 13:
                                            held = 1;
                                            break;
                                        default:
                                            break;
                                    }
                                    onHold = held != 0;
                                } else {
                                    onHold = null;
                                }
                                // A held call is resumed and a call not on hold is paused. Both
                                // paths write a syslog entry first, and both log 'no call' when
                                // findActiveCall finds none.
                                if (og0.f(onHold, Boolean.TRUE)) {
                                    Logger3.debug(logger, "  in hold -> unhold");
                                    String tag = CrashLoggingApplication.tag;
                                    CoreHelper.getCore().logSyslog("call", "action", "action: Unhold", noParams);
                                    LinphoneManager voip = activity.voipCore;
                                    if (voip == null) {
                                        og0.M("voipCore");
                                        throw null;
                                    }
                                    Logger3 coreLogger = voip.logger;
                                    Logger3.debug(coreLogger, "unHold");
                                    Call call = voip.findActiveCall();
                                    if (call == null) {
                                        Logger3.debug(coreLogger, "  x: no call");
                                    } else {
                                        Logger3.debug(coreLogger, "  -> " + call.resume());
                                    }
                                } else if (og0.f(onHold, Boolean.FALSE)) {
                                    Logger3.debug(logger, "  not in hold -> hold");
                                    String tag = CrashLoggingApplication.tag;
                                    CoreHelper.getCore().logSyslog("call", "action", "action: Hold", noParams);
                                    LinphoneManager voip = activity.voipCore;
                                    if (voip == null) {
                                        og0.M("voipCore");
                                        throw null;
                                    }
                                    Logger3 coreLogger = voip.logger;
                                    Logger3.debug(coreLogger, "hold");
                                    Call call = voip.findActiveCall();
                                    if (call == null) {
                                        Logger3.debug(coreLogger, "  x: no call");
                                    } else {
                                        Logger3.debug(coreLogger, "  [hold] -> " + call.pause());
                                    }
                                } else {
                                    Logger3.debug(logger, "  x: no call info");
                                }
                            }
                        } else {
                            LinphoneManager core = activity.voipCore;
                            if (core == null) {
                                og0.M("voipCore");
                                throw null;
                            }
                            CallInfo info = core.currentCall;
                            // A connected call is not answered again, while a null current call
                            // still goes on to answer.
                            if (info != null && info.isConnected()) {
                                Logger3.debug(logger, "  x: already connected");
                            } else {
                                String tag = CrashLoggingApplication.tag;
                                CoreHelper.getCore().logSyslog("call", "action", "action: Answer", noParams);
                                // The activity's answerParams are copied to the core after
                                // prepareAnswer and before answerCall.
                                activity.prepareAnswer();
                                LinphoneManager voip = activity.voipCore;
                                if (voip == null) {
                                    og0.M("voipCore");
                                    throw null;
                                }
                                voip.answerParams = activity.answerParams;
                                Logger3.debug(logger, "  voipCore.answer -> " + voip.answerCall());
                            }
                        }
                    } else {
                        String tag = CrashLoggingApplication.tag;
                        CoreHelper.getCore().logSyslog("call", "action", "action: Hangup", noParams);
                        LinphoneManager voip = activity.voipCore;
                        if (voip == null) {
                            og0.M("voipCore");
                            throw null;
                        }
                        // Hangup is reported as Declined with the reason text
                        // 'Call.Action.Hangup', and then the activity closes.
                        voip.hangup2("Call.Action.Hangup", CallStatus.Declined);
                        activity.finish();
                    }
                }
                return unit;
            }
            case 3: {
                CardsFragment fragment = (CardsFragment) target;
                // Kind 3: a card click stores the card as the selected card and navigates to a
                // fixed destination. A null card throws at getClass.
                Card card = (Card) obj;
                card.getClass();
                Logger3.debug(fragment.logger, "click: " + card);
                fragment.getViewModel().selectedCard.i(card);
                fragment.getNavController().c(2131231241, null, null);
                return unit;
            }
            case 4: {
                CheckupViewModel viewModel = (CheckupViewModel) target;
                CheckupItem checkup = (CheckupItem) obj;
                // Kind 4: a finished checkup; null is ignored. Any result that does not stop the
                // run calls processNextCheckup, so checkups advance one by one through this
                // callback.
                if (checkup != null) {
                    viewModel.log("checkupComplete: " + checkup);
                    switch (checkup.type.ordinal()) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            // an error in these checkups stops the run, otherwise falls through
                            if (checkup.status == StatusLevel.Error) {
                                viewModel.log("  -> break checkups");
                                viewModel.runState.i(CompletionState.AllCompleted);
                                return unit;
                            }
                        default:
                            viewModel.processNextCheckup();
                            return unit;
                    }
                }

                return unit;
            }
            case 5: {
                DialFragment fragment = (DialFragment) target;
                Long value = (Long) obj;
                DialBinding binding = fragment.binding;
                if (binding == null) {
                    og0.M("binding");
                    throw null;
                }
                String text;
                // Kind 5: zero shows blank text, and null shows 'null' through String.valueOf. Any
                // other value shows its digits; for example, 42 gives '42'.
                if (value != null && value.longValue() == 0L) {
                    text = "";
                } else {
                    text = String.valueOf(value);
                }

                binding.detailView.setText(text);
                return unit;
            }
            case 6: {
                ItemFactory factory = (ItemFactory) target;
                ItemParams params = (ItemParams) obj;
                params.getClass();
                // Kind 6: wraps the factory and non-null params in a new BoundItem of kind 1 and
                // returns it.
                return new BoundItem(factory, params, (byte) 1);
            }
            case 7:
                // Kind 7: obj is cast to Integer and passed to the IntMapper's map, whose result
                // is returned.
                return ((IntMapper) target).map((Integer) obj);
            case 8: {
                CompleterHolder completer = (CompleterHolder) target;
                Throwable error = (Throwable) obj;
                // Kind 8, which the Job constructor also builds: whatever throwable arrives, the
                // holder is set to null.
                completer.set(null);
                return unit;
            }
            case 9: {
                NoticesFragment fragment = (NoticesFragment) target;
                Notice notice = (Notice) obj;
                notice.getClass();
                // Kind 9: a notice click is only logged, and a null notice throws at getClass.
                Logger3.debug(fragment.logger, "click: " + notice);
                return unit;
            }
            case 10: {
                DatabaseRef builder = (DatabaseRef) target;
                MethodHolder method = (MethodHolder) obj;
                method.getClass();
                // Kind 10: stores a non-null MethodHolder on the DatabaseRef.
                builder.method = method;
                return unit;
            }
            case 11:
                // Kind 11: returns a fresh value from the IndexedProvider's create; obj plays no
                // part.
                return ((IndexedProvider) target).create();
            case 12: {
                ServicesFragment fragment = (ServicesFragment) target;
                ServiceItem item = (ServiceItem) obj;
                item.getClass();
                ServiceType type = item.type;
                Logger3.debug(fragment.logger, "click: " + type);
                // Kind 12: service ordinal 0 navigates with action 2, plus a card key when exactly
                // one card is held. Ordinal 1 navigates with a URL resolved from a string resource
                // and the item's title. Other ordinals reach unreachable and return null.
                switch (type.ordinal()) {
                    case 0: {
                        Bundle bundle = new Bundle();
                        bundle.putInt("action", 2);
                        // With zero cards or several cards, no card key is put in the bundle.
                        if (CoreHelper.getCore().getCardStore().cards.size() == 1) {
                            String cardId = ((Card) CollectionsKt.first(CoreHelper.getCore().getCardStore().cards)).key;
                            bundle.putString("card", cardId);
                        }
                        fragment.getNavController().c(2131231228, bundle, null);
                        break;
                    }
                    case 1: {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", ServiceUrls.resolve(fragment.Z().getString(2131886622)));
                        bundle.putString("title", fragment.Z().getString(item.titleRes));
                        fragment.getNavController().c(2131231254, bundle, null);
                        break;
                    }
                    default:
                        ExceptionHelpers.unreachable();
                        return null;
                }

                return unit;
            }
            case 13: {
                SettingsFragmentOne fragment = (SettingsFragmentOne) target;
                Boolean visible = (Boolean) obj;
                SettingsOneBinding binding = fragment.binding;
                if (binding == null) {
                    og0.M("binding");
                    throw null;
                }
                View container = (LinearLayout) binding.container;
                visible.getClass();
                // Kind 13: 8 is View.GONE and 0 is View.VISIBLE, so false hides the container. A
                // null Boolean throws at getClass.
                container.setVisibility(!visible.booleanValue() ? 8 : 0);
                return unit;
            }
            case 14: {
                CharSequence sequence = (CharSequence) target;
                kotlin.ranges.IntProgression range = (kotlin.ranges.IntRange) obj;
                range.getClass();
                sequence.getClass();
                // Kind 14: the range is inclusive, so the end index is last+1. For example, 2..4
                // on 'abcdef' yields 'cde'.
                return sequence.subSequence(range.getFirst(), range.getLast() + 1).toString();
            }
            case 15: {
                SupportFragment fragment = (SupportFragment) target;
                FaqAction option = (FaqAction) obj;
                Logger3.debug(fragment.logger, "click: " + option);
                int index;
                if (option == null) {
                    index = -1;
                } else {
                    // Kind 15: Write maps to 1 and sends the log, and Call maps to 2 and dials a
                    // number. Other options map to 0 and null maps to -1, and neither does more
                    // than the log line above.
                    index = option == FaqAction.Write ? 1 : option == FaqAction.Call ? 2 : 0;
                }
                if (index != 1) {
                    if (index == 2) {
                        String tag = CrashLoggingApplication.tag;
                        CoreHelper.getCore().callNumber(fragment.P());
                    }
                } else {
                    String tag = CrashLoggingApplication.tag;
                    CoreHelper.getCore().sendLog(fragment.P());
                }

                return unit;
            }
            default: {
                WaitFragment fragment = (WaitFragment) target;
                Long value = (Long) obj;
                // Any other kind: the same counter text rule as kind 5, shown in the
                // WaitFragment's detail view.
                MediaBinding binding = fragment.binding;
                if (binding == null) {
                    og0.M("binding");
                    throw null;
                }
                String text;
                if (value != null && value.longValue() == 0L) {
                    text = "";
                } else {
                    text = String.valueOf(value);
                }

                ((TextView) binding.detailView).setText(text);
                return unit;
            }
        }
    }

    /**
     * kind and target must match, because each branch casts target and obj without checking.
     */
    public UiActionHandler(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Always builds a kind 8 handler around the holder; owner is not kept.
     */
    public UiActionHandler(CompleterHolder target, kotlinx.coroutines.Job owner) {
        this.kind = 8;
        this.target = target;
    }


}
