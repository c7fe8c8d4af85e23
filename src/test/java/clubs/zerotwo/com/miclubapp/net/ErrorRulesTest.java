/*
 * Pins how ClubServiceClient turns failures into results. A refused reply becomes a
 * ServerDataException, with or without the "Error del servidor: " prefix depending on the method.
 * An empty or non-JSON body gives null on the calls shown, while on a posted notification list it
 * is an error. A null Activity sends nothing, a refused token stops before the job, an HTTP 500
 * becomes a TimeOutException, and label loading never throws.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.managers.LabelManager;
import clubs.zerotwo.com.miclubapp.wrappers.localnotifications.ClubLocalNotification;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Collections;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;

/** The error rules every job rests on, each shown once on one of the client's methods. */
public class ErrorRulesTest extends ClubTestBase {

    @Test
    public void refusalGivesTheServersMessage() throws Exception {
        reply(refused("Sin secciones"));
        try {
            // The request is still read back after the assertion, which proves the job was sent
            // before the refusal came back.
            client.getSectionContent(activity, "sections", null);
            fail();
        } catch (ClubServiceClient.ServerDataException e) {
            // getSectionContent prefixes the server's message, while closeSession below passes it
            // through unchanged.
            assertEquals("Error del servidor: Sin secciones", e.getMessage());
        }
        jobRequest("sections");

        reply(refused("Sesion cerrada"));
        try {
            client.closeSession(activity, "M1");
            fail();
        } catch (ClubServiceClient.ServerDataException e) {
            assertEquals("Sesion cerrada", e.getMessage());
        }
    }

    @Test
    public void emptyOrNonJsonBodyGivesNull() throws Exception {
        reply("");
        // Both an empty body and the HTML body below come back as null rather than as an
        // exception.
        assertNull(client.getNotificationsUser(activity, "U7"));
        jobRequest("memberNotification");

        reply("<html>no json</html>");
        assertNull(client.getLocalNotification(activity, "2"));
        jobRequest("getLocalNotification");
    }

    @Test
    public void noActivityGivesNullAndSendsNothing() throws Exception {
        // With no Activity the client returns null before any network call, not even the token
        // request.
        assertNull(client.recoverPassword(null, "ana@club.co"));
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void refusedTokenGivesUnathorized() throws Exception {
        // Only a refused token reply is queued. The job request must never be sent, so the server
        // records exactly one request.
        server.enqueue(new MockResponse().setBody(refused("token")));
        try {
            client.getSubModules(activity, "MOD3");
            fail();
        } catch (ClubServiceClient.ServerDataException e) {
            assertEquals("Unathorized", e.getMessage());
        }
        assertEquals(1, server.getRequestCount());
    }

    @Test(expected = ClubServiceClient.TimeOutException.class)
    public void httpErrorGivesTimeOut() throws Exception {
        // Queues only the token reply; the job itself then gets HTTP 500, which must surface as
        // TimeOutException.
        reply();
        server.enqueue(new MockResponse().setResponseCode(500));
        client.getInfoMember(activity, "ana@club.co");
    }

    @Test
    public void postedNotificationsWithNonJsonReplyAreMalformed() throws Exception {
        // The member JSON is put into the session store before posting.
        preferences().edit()
                .putString(ClubContext.KEY_MEMBER, "{\"idMember\":\"M1\"}").commit();
        ClubLocalNotification n = new ObjectMapper().readValue("{\"notificationValue\":4}", ClubLocalNotification.class);
        // For this posted list, a non-JSON body raises a malformed-response error instead of
        // returning null.
        reply("no json");
        try {
            client.postLocalNotifications(activity, Collections.singletonList(n));
            fail();
        } catch (ClubServiceClient.ServerDataException e) {
            assertEquals("La respuesta está mal formateada", e.getMessage());
        }
    }

    @Test
    public void labelsNeverThrow() throws Exception {
        reply(refused("Sin etiquetas"));
        client.getLabelsApp(activity);
        jobRequest("labels");
        // A refusal must leave no labels file written.
        assertFalse(activity.getFileStreamPath(LabelManager.FILE_NAME).exists());

        // The labels request gets HTTP 500 here; the test passes only if getLabelsApp returns
        // without throwing.
        reply();
        server.enqueue(new MockResponse().setResponseCode(500));
        client.getLabelsApp(activity);
        jobRequest("labels");
    }
}
