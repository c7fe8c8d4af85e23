/*
 * Holds at most one manager in a static field, replaced on each registration; notifyWriteDB runs
 * the registered listener directly on the calling thread.
 */
package clubs.zerotwo.com.miclubapp.homedbManager;

/**
 * Tells the home screen that the app's modules were written. There is no manager until the home screen has
 * registered its listener.
 */
public class ModulesWriteDBManager {

    private static ModulesWriteDBManager instance;

    private final Runnable listener;

    private ModulesWriteDBManager(Runnable listener) {
        this.listener = listener;
    }

    /**
     * Null until registerListener gets a non-null listener, so callers must check before
     * notifying.
     */
    public static ModulesWriteDBManager getInstance() {
        return instance;
    }

    /** The home screen's call: a null listener removes the manager. */
    public static void registerListener(Runnable listener) {
        instance = listener == null ? null : new ModulesWriteDBManager(listener);
    }

    public void notifyWriteDB() {
        listener.run();
    }
}
