/*
 * Runnable that invalidates the toolbar host's options menu for action 0, and for any other byte
 * sends a back press through the host's OnBackPressedDispatcher.
 */
package unnamed;

public final class MenuRefreshRunnable implements Runnable {
    public final byte action;
    public final ToolbarHost activity;

    public MenuRefreshRunnable(ToolbarHost activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case (byte) 0 -> activity.invalidateOptionsMenu();
            default -> activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
