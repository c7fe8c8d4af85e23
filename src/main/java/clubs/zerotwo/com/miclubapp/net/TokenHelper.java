/*
 * Asks the client for a token, using the application context reached through the client's
 * gContext, and returns only the token's string. The cast needs that context to be a
 * ClubApplication.
 */
package clubs.zerotwo.com.miclubapp.net;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.wrappers.ClubToken;

import java.io.IOException;

/**
 * Fetches the security token that every request of the client carries.
 */
public class TokenHelper {

    public static String getToken(ClubServiceClient client)
            throws IOException, ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {
        ClubApplication application = (ClubApplication) client.gContext.getApplicationContext();
        ClubToken token = client.getToken(application.getContext());
        // No token object means null, not an exception.
        return token == null ? null : token.token;
    }
}
