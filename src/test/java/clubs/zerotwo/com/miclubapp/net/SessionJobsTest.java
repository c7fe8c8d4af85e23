/*
 * Checks how the service client is set up, how it gets a session token, and how it runs the login,
 * member, label, section and notification jobs against a mock HTTP server. Each test queues a
 * canned answer with reply, calls one client job, and then reads back the form fields the client
 * posted. Some tests also check session state or preferences that a job writes. logsIn shows that
 * the club id saved at login is sent with later token requests.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.managers.LabelManager;
import clubs.zerotwo.com.miclubapp.wrappers.ClubInformation;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.localnotifications.ClubLocalNotification;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.springframework.http.client.SimpleClientHttpRequestFactory;

/** Starting the client, the token, the session jobs and the notifications. */
public class SessionJobsTest extends ClubTestBase {

    /**
     * A shared two-item data array. Tests that reuse it assert a size of 2 or a true result.
     */
    private static final String LIST = ok("[{\"id\":1},{\"id\":2}]");
    /**
     * The member JSON is never sent raw: tests Base64-encode it and wrap it in quotes, so the
     * server's data is a JSON string the client must decode before mapping.
     */
    private static final String MEMBER = "{\"idClub\":\"5\",\"idMember\":\"M1\",\"nombre\":\"Ana\"}";

    /**
     * Standard padded Base64 over UTF-8 bytes, used both to build member payloads and to predict
     * the encoded email that infoMember posts.
     */
    private static String b64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private ClubContext session() {
        return ((ClubApplication) activity.getApplication()).getContext();
    }

    /**
     * Reads a private int field of SimpleClientHttpRequestFactory by name through reflection; an
     * unknown name throws NoSuchFieldException and fails the test.
     */
    private static int timeout(Object factory, String name) throws Exception {
        Field field = SimpleClientHttpRequestFactory.class.getDeclaredField(name);
        field.setAccessible(true);
        return (int) field.get(factory);
    }

    @Test
    public void startsTheClient() throws Exception {
        Object factory = client.proxy.getRestTemplate().getRequestFactory();
        // The factory type is checked first, so the reflective reads below target the right class;
        // both timeouts are expected to be 30000 ms.
        assertTrue(factory instanceof SimpleClientHttpRequestFactory);
        assertEquals(30000, timeout(factory, "readTimeout"));
        assertEquals(30000, timeout(factory, "connectTimeout"));
        // Every job posts to the mock server's /club.php, which the later path assertion also
        // checks.
        assertEquals(server.url("/club.php").toString(), client.proxy.getRootUrl());

        // The mapper is set and matches names whatever their case.
        server.enqueue(new MockResponse().setBody("{\"STATUS\":true,\"Data\":[{\"Token\":\"tk-up\"}]}"));
        // The keys STATUS, Data and Token differ in case from the lowercase keys in other replies,
        // yet the token still maps, so the mapper must match names regardless of case.
        assertEquals("tk-up", TokenHelper.getToken(client));
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/club.php", request.getRequestUrl().encodedPath());
    }

    @Test
    public void fetchesTheToken() throws Exception {
        // reply() with no body answers with TOKEN, and received() then returns the form fields of
        // the request the client posted.
        reply();
        assertEquals(TOKEN, client.getToken(session()).token);
        Map<String, String> form = received();
        assertEquals("getToken", form.get("action"));
        assertEquals(activity.getString(R.string.userToken), form.get("Usuario"));
        assertEquals(activity.getString(R.string.pwdToken), form.get("Clave"));
        // IDClub 1 and AppVersion 37 are the values before any login; logsIn shows IDClub becoming
        // 5 afterwards.
        assertEquals("1", form.get("IDClub"));
        assertEquals("37", form.get("AppVersion"));
        assertEquals("Android", form.get("Dispositivo"));
        assertEquals("Socio", form.get("TipoApp"));
    }

    @Test
    public void startsTheClubWithAUser() throws Exception {
        // Only the first item is read: its two splashes and three modules give the sizes asserted,
        // while the second item's empty list is ignored.
        reply(ok("[{\"splashes\":[\"a.png\",\"b.png\"],\"appCenterModules\":[3,4,5]},{\"splashes\":[]}]"));

        ClubInformation info = client.getSystemParameters(activity, "U7");

        assertEquals(2, info.splashes.size());
        assertEquals(3, info.appCenterModules.size());
        assertEquals("U7", jobRequest("splash").get("IDSocio"));
    }

    @Test
    public void logsIn() throws Exception {
        reply(ok("\"" + b64(MEMBER) + "\""));

        ClubMember member = client.login(activity, "ana@club.co");

        assertEquals("M1", member.idMember);
        assertEquals("5", member.idClub);
        // Login posts the email as plain text under data, while getInfoMember posts it
        // Base64-encoded under the same key.
        assertEquals("ana@club.co", jobRequest("login").get("data"));
        // Login also stores the member in the session and saves the login user and club id to
        // preferences.
        assertEquals("M1", session().getMemberInfo(null).idMember);
        assertEquals("ana@club.co", preferences().getString(ClubContext.KEY_LOGIN_USER, null));
        assertEquals("5", preferences().getString(ClubContext.KEY_ID_CLUB, null));

        // After login, a token request carries IDClub 5 instead of 1, so the saved club id feeds
        // every later token request.
        reply();
        TokenHelper.getToken(client);
        assertEquals("5", received().get("IDClub"));
    }

    @Test
    public void getsTheMembersOwnData() throws Exception {
        reply(ok("\"" + b64(MEMBER) + "\""));

        ClubMember member = client.getInfoMember(activity, "ana@club.co");

        assertEquals("M1", member.idMember);
        assertEquals("5", member.idClub);
        assertEquals(b64("ana@club.co"), jobRequest("infoMember").get("data"));
        assertEquals("M1", session().getMemberInfo(null).idMember);
    }

    @Test
    public void recoversAMembersPassword() throws Exception {
        // This is a raw envelope rather than one built by ok, so data is a single member object
        // that the client maps to ClubMember, not a list.
        reply("{\"status\":true,\"message\":\"Enviado\",\"data\":{\"idMember\":\"M1\"}}");

        ClubServerResponse response = client.recoverPassword(activity, "ana@club.co");

        assertTrue(response.status);
        assertEquals("Enviado", response.message);
        assertEquals("M1", ((ClubMember) response.data).idMember);
        assertEquals("ana@club.co", jobRequest("recoverPassword").get("email"));
    }

    @Test
    public void savesTheAppLabels() throws Exception {
        String body = ok("[{\"key\":\"hola\"},{\"key\":\"chao\"}]");
        reply(body);

        client.getLabelsApp(activity);

        jobRequest("labels");
        // The whole response body, envelope included, is written byte for byte to the labels file
        // in the app's file directory.
        byte[] saved = Files.readAllBytes(activity.getFileStreamPath(LabelManager.FILE_NAME).toPath());
        assertEquals(body, new String(saved, StandardCharsets.UTF_8));
    }

    @Test
    public void closesTheSession() throws Exception {
        reply(LIST);

        ClubServerResponse response = client.closeSession(activity, "M1");

        assertTrue(response.status);
        // closeSession passes the data list through unchanged: two items give a size of 2.
        assertEquals(2, ((List<?>) response.data).size());
        assertEquals("M1", jobRequest("closeSession").get("IDSocio"));
    }

    @Test
    public void asksWhetherThePhotoChanged() throws Exception {
        reply(LIST);

        // A successful two-item answer makes isUserChangedPhoto return true.
        assertTrue(client.isUserChangedPhoto(activity, "U7"));
        assertEquals("U7", jobRequest("isUserChangedPhoto").get("IDSocio"));
    }

    @Test
    public void getsSectionsAndModules() throws Exception {
        reply(LIST);
        // The section name passed in, sections, is also the action the request is checked under.
        assertEquals(2, client.getSectionContent(activity, "sections", "U7").size());
        assertEquals("U7", jobRequest("sections").get("IDSocio"));

        reply(LIST);
        assertEquals(2, client.getSubModules(activity, "MOD3").size());
        // Submodules send the module id under moduleId rather than IDSocio.
        assertEquals("MOD3", jobRequest("getSubmodules").get("moduleId"));

        reply(LIST);
        assertNotNull(client.getWebViewModuleInfo(activity, "C1", "K9"));
        Map<String, String> request = jobRequest("webModule");
        assertEquals("C1", request.get("client"));
        assertEquals("K9", request.get("credential"));
    }

    @Test
    public void handlesNotifications() throws Exception {
        reply(LIST);
        assertEquals(2, client.getNotificationsUser(activity, "U7").size());
        assertEquals("U7", jobRequest("memberNotification").get("idMember"));

        reply(ok("[{\"notificationValue\":4},{\"notificationValue\":9}]"));
        List<ClubLocalNotification> local = client.getLocalNotification(activity, "2");
        // Reading the second item's value, 9, confirms that the order of the list is kept.
        assertEquals(9, local.get(1).getNotificationValue());
        assertEquals("2", jobRequest("getLocalNotification").get("IDSocio"));

        // commit writes synchronously, so postLocalNotifications finds member M1 under KEY_MEMBER
        // when it builds IDSocio.
        preferences().edit().putString(ClubContext.KEY_MEMBER, "{\"idMember\":\"M1\"}").commit();
        ObjectMapper mapper = new ObjectMapper();
        List<ClubLocalNotification> posted = Arrays.asList(
                mapper.readValue("{\"notificationValue\":4}", ClubLocalNotification.class),
                mapper.readValue("{\"notificationValue\":9}", ClubLocalNotification.class));
        reply(ok("{\"respNot\":[{\"id\":4},{\"id\":9}]}"));
        assertEquals(2, client.postLocalNotifications(activity, posted).size());
        Map<String, String> form = jobRequest("setFlagsAction");
        // The notification values 4 and 9 are posted as the JSON array string [4,9]; the two-item
        // size comes from the respNot list in the answer.
        assertEquals("[4,9]", form.get("IDNotificacion"));
        assertEquals("M1", form.get("IDSocio"));
    }
}
