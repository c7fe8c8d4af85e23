/*
 * Builds one ClubContext per process in onCreate and hands that same instance to every caller
 * through getContext.
 */
package clubs.zerotwo.com.miclubapp;

import android.app.Application;

/**
 * The app: holds the session store that every screen and the network client read.
 */
public class ClubApplication extends Application {

    private ClubContext context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Until the framework runs onCreate the field is null, so getContext returns null before
        // then.
        context = new ClubContext(this);
    }

    public ClubContext getContext() {
        return context;
    }
}
