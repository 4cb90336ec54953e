/*
 * Routes a reply's code and message by kind to one of three targets, casting target to the type
 * that kind expects; onFailure and handleResult behave the same.
 */
package unnamed;

/** Hears a reply's code and message: 0 account deletion (AccountViewModel), 1 a card's quick top-up amount (cards screen), 2 registration (LoginViewModel). */
public final class ErrorListener {
    public final Object target;
    public final byte kind;

    public ErrorListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    public final void onFailure(Integer code, String message) { handleResult(code, message); }

    public final void handleResult(Integer code, String message) {
        switch (kind) {
            case 0: {
                AccountViewModel model = (AccountViewModel) target;
                // code is unboxed here, so a null code throws; e.g. 204 counts as deleted, while
                // 500 posts "message [500]" and then false.
                boolean deleted = code >= 200 && code < 300;
                if (!deleted) model.errorMessage.g(message + " [" + code + "]");
                model.updateResult.g(deleted);
                return;
            }
            case 2: {
                LoginViewModel model = (LoginViewModel) target;
                model.log("  register -> " + code + " " + message);
                model.resultLive.g(new LoginResult(code, message, null));
                return;
            }
            case 1: {
                // A card row's quick amount: top up the card (message) with that sum (code).
                ((AbstractTopUpFragment) target).processTopUp(code, message);
                return;
            }
            default:
                // Any kind but 0, 1 and 2 ends here with an exception.
                throw new IllegalStateException("ErrorListener kind " + kind);
        }
    }
}
