/*
 * Sets up each test the way the app drives its network client. A fresh MockWebServer is started, a
 * Robolectric Activity is built, and the generated ClubServiceClient_ instance is pointed at the
 * server's club.php path; baseUrl is set before init() is called. Tests queue replies with
 * reply(), which always puts a token reply first, because every job the tests call makes a
 * getToken request before its own. received(), jobRequest() and sent() then read the recorded
 * requests back in arrival order, checking the parameters every job carries and then the job's own
 * ones. After each test the static listener is cleared and the server shut down.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.homedbManager.ModulesWriteDBManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the client as the app does: an Activity of ClubApplication, the client from ClubServiceClient_ pointed
 * at a MockWebServer that plays club.php, then init().
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ClubTestBase {

    /**
     * The token the queued getToken reply hands out; jobRequest expects every job request to echo
     * it back as TokenID.
     */
    protected static final String TOKEN = "tk-81";

    protected MockWebServer server;
    protected Activity activity;
    protected ClubServiceClient client;

    @Before
    public void startClient() throws IOException {
        // A new server for each test, so queued replies and recorded requests never carry over
        // from one test to the next.
        server = new MockWebServer();
        server.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        client = ClubServiceClient_.getInstance_(activity);
        // Points every request at the mock server's club.php path, and must come before init() in
        // this order.
        client.baseUrl = server.url("/club.php").toString();
        client.init();
    }

    @After
    public void stopServer() throws IOException {
        // registerListener is static, so a listener left by one test would otherwise stay set for
        // the next.
        ModulesWriteDBManager.registerListener(null);
        server.shutdown();
    }

    /** A reply of club.php with status true and the given JSON as data. */
    protected static String ok(String data) {
        // data is pasted in raw, so it must already be JSON, such as an array, an object, a number
        // or null. For example, ok("17") gives data 17.
        return "{\"status\":true,\"message\":\"\",\"data\":" + data + "}";
    }

    /** A refusal of club.php with the given message. */
    protected static String refused(String message) {
        // The message is pasted in unescaped, so it must hold no quote or backslash.
        return "{\"status\":false,\"message\":\"" + message + "\",\"data\":null}";
    }

    /** Queues the token reply, then each body as one reply. */
    protected void reply(String... bodies) {
        // MockWebServer answers in queue order, and each job asks for a token first, so the token
        // reply must come before the job's body. reply() with no bodies queues only the token, for
        // tests that enqueue their own error response next.
        server.enqueue(new MockResponse().setBody(ok("[{\"token\":\"" + TOKEN + "\",\"expires\":\"x\"}]")));
        for (String body : bodies) {
            server.enqueue(new MockResponse().setBody(body));
        }
    }

    /** The next request that club.php received, as its query or form parameters. */
    protected Map<String, String> received() throws InterruptedException {
        // Waits up to five seconds. On a timeout request is null, and the next line throws, which
        // fails the test.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        Map<String, String> params = new HashMap<>();
        if ("POST".equals(request.getMethod())) {
            // A form body is URL-encoded like a query string, so the '?' prefix lets Uri parse and
            // decode it. A name repeated in the body keeps only its first value.
            Uri form = Uri.parse("?" + request.getBody().readUtf8());
            for (String name : form.getQueryParameterNames()) {
                params.put(name, form.getQueryParameter(name));
            }
        } else {
            HttpUrl url = request.getRequestUrl();
            for (String name : url.queryParameterNames()) {
                params.put(name, url.queryParameter(name));
            }
        }
        return params;
    }

    /** Skips the token request and gives the job's request, checking what every request carries. */
    protected Map<String, String> jobRequest(String action) throws InterruptedException {
        // Consumes the getToken request that precedes every job, so the next received() is the job
        // itself.
        assertEquals("getToken", received().get("action"));
        Map<String, String> params = received();
        assertEquals(action, params.get("action"));
        // These are the fixed values every job request is expected to carry under the default
        // member session.
        assertEquals("1", params.get("IDClub"));
        assertEquals("37", params.get("AppVersion"));
        assertEquals("Android", params.get("Dispositivo"));
        assertEquals("Socio", params.get("TipoApp"));
        assertEquals(TOKEN, params.get("TokenID"));
        return params;
    }

    /** Checks the job's request as jobRequest does, then each key and value given in pairs. */
    protected void sent(String action, String... keyValues) throws InterruptedException {
        Map<String, String> params = jobRequest(action);
        for (int i = 0; i < keyValues.length; i += 2) {
            // keyValues alternates name and value, and the name is the failure message. For
            // example, ("IDSocio", "12") checks that IDSocio is 12. A name that was not sent reads
            // as null, and an odd count throws on the last name.
            assertEquals(keyValues[i], keyValues[i + 1], params.get(keyValues[i]));
        }
    }

    /** The app's session store, as ClubContext keeps it. */
    protected SharedPreferences preferences() {
        // Tests write the user type or the member here to change how the client builds its next
        // request.
        return activity.getSharedPreferences(ClubContext.PREFERENCES, Context.MODE_PRIVATE);
    }
}
