/*
 * Drives the reservation and golf methods of ClubServiceClient against the mock club.php, checking
 * both the parsed result and the parameters sent. Replies are built from items(n), a list of n
 * bare objects, so a list size shows how much of the data the client kept. nested() wraps two such
 * lists, to show which inner list a method returns. Each test reuses one server and one client
 * across its calls, so replies and request checks must stay in call order. The last two tests pin
 * a refusal that throws beside one that comes back as status false, and the N flag sent for
 * assistants outside configuration.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResService;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/** Reservable services, free hours, golf tee times, booking, members, my reservations, payment, handicap. */
public class ReservationJobsTest extends ClubTestBase {

    /** A JSON list of n objects. */
    private static String items(int n) {
        // For example, items(3) gives [{"id":1},{"id":2},{"id":3}] and items(0) gives []; the
        // comma goes only before the second and later entries.
        StringBuilder json = new StringBuilder("[");
        for (int i = 1; i <= n; i++) {
            json.append(i > 1 ? "," : "").append("{\"id\":").append(i).append('}');
        }
        return json.append(']').toString();
    }

    /** Two wrapper entries whose nested response lists hold first and second items. */
    private static String nested(int first, int second) {
        // For example, nested(3, 1) gives two wrappers, the first holding three items under
        // response and the second holding one.
        return "[{\"response\":" + items(first) + "},{\"response\":" + items(second) + "}]";
    }

    @Test
    public void reservableServices() throws Exception {
        reply(ok(items(3)));
        assertEquals(3, client.getServices(activity, "sec5").size());
        sent("services", "IDSocio", "sec5");

        reply(ok(items(2)));
        assertEquals(2, client.getElements(activity, "tenis").size());
        sent("elementsService", "serviceType", "tenis");

        reply(ok("[{\"dateElements\":[[{},{}]]},{\"dateElements\":[]}]"));
        // getDates returns the whole envelope, so status and the nested dateElements lists can
        // both be checked.
        ClubServerResponse<List<ClubResService>> dates = client.getDates("tenis", "sec5", "u9", "srv3");
        assertTrue(dates.status);
        assertEquals(2, dates.data.size());
        // The first service's first date list holds two empty objects, so its size is 2; the
        // second service has no lists at all.
        assertEquals(2, dates.data.get(0).dateElements.get(0).size());
        sent("datesService", "idSection", "sec5", "serviceType", "tenis", "userId", "u9", "IDSocio", "srv3");

        // Only the first date list of the first service comes back.
        reply(ok("[{\"dateElements\":[[{},{},{}],[{}]]},{\"dateElements\":[[{},{}]]}]"));
        // dateType is passed as an int and sent as the string "2". The result size of 3 matches
        // the first list of the first service.
        assertEquals(3, client.getElementsDate(activity, "tenis", "el4", 2, "2024-05-01", "2024-05-31", "srv3").size());
        sent("elementsDateService", "serviceType", "tenis", "idElement", "el4", "dateType", "2",
                "dateInitString", "2024-05-01", "dateEndString", "2024-05-31", "IDSocio", "srv3");

        reply(ok(items(2)));
        // The location id is sent as idLocation, and the result size follows items(2).
        assertEquals(2, client.getModes(activity, "loc7").size());
        sent("modes", "idLocation", "loc7");

        reply(ok(items(4)));
        assertEquals(4, client.getCharacteristicsServiceReservation("srv3", "2024-05-10", "07:30", "st1").size());
        sent("getActionServicesReservation", "serviceType", "srv3", "idElement", "2024-05-10",
                "dateString", "07:30", "IDSocio", "st1");

        reply(ok(items(2)));
        assertEquals(2, client.getReservationsTurn("c22", "2024-05-10", "sp6").size());
        sent("getReservationsTurnTypes", "IDSocio", "c22", "date", "2024-05-10", "hour", "sp6");
    }

    @Test
    public void freeHours() throws Exception {
        reply(ok(nested(3, 1)));
        // nested(3, 1) yields 3, so the first wrapper's response list is returned and the second
        // wrapper's is ignored.
        assertEquals(3, client.getHoursElementService(activity, "tenis", "el4", "2024-05-10", "srv3").size());
        sent("hoursElementService", "serviceType", "tenis", "idElement", "el4", "dateString", "2024-05-10",
                "IDSocio", "srv3");

        reply(ok(nested(2, 4)));
        // The int quantity 3 is sent as "3". The size of 2 again comes from the first wrapper of
        // nested(2, 4).
        assertEquals(2, client.getHoursWithoutElementService(activity, "2024-05-10", "sub2", 3, "z8").size());
        sent("hoursWithoutElementService", "date", "2024-05-10", "subService", "sub2", "quantity", "3", "idZone", "z8");

        reply(ok(items(2)));
        assertEquals(2, client.getHoursService(activity, "2024-05-10", "srv3").size());
        sent("hoursService", "idElement", "2024-05-10", "dateString", "srv3");

        reply(ok(nested(4, 1)));
        // nested(4, 1) yields 4, so the first wrapper's list is returned here as well.
        assertEquals(4, client.getElementsHourService(activity, "2024-05-10", "07:30", "srv3").size());
        sent("elementsHourService", "date", "2024-05-10", "hour", "07:30", "service", "srv3");

        reply(ok(nested(2, 3)));
        // The boolean true goes out as isConfig S; the last test shows false going out as N.
        assertEquals(2, client.getAssistantsService(activity, "2024-05-10", "ar1", "m2", true).size());
        sent("assistants", "date", "2024-05-10", "clubArea", "ar1", "reservationMode", "m2", "isConfig", "S");
    }

    @Test
    public void golfTeeTimes() throws Exception {
        reply(ok(items(2)));
        assertEquals(2, client.getGolfCourses(activity, "el4", "2024-05-10").size());
        sent("golfCourses", "idElement", "el4", "dateString", "2024-05-10");

        reply(ok(nested(3, 2)));
        // The tee-time reply follows the same rule: nested(3, 2) yields the first wrapper's three
        // items.
        assertEquals(3, client.getElementsGolfService(activity, "2024-05-10", "07:30", "z8").size());
        sent("golfTeeService", "date", "2024-05-10", "hour", "07:30", "idZone", "z8");
    }

    @Test
    public void booking() throws Exception {
        MultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        form.add("action", "saveReservation");
        form.add("IDServicio", "srv3");
        reply(ok("{\"idReservation\":\"r1\"}"));
        // After the call the caller's form holds TokenID, so the client adds the token to the map
        // it was given.
        ClubServerResponse posted = client.sendPostAction(activity, form);
        assertTrue(posted.status);
        assertNotNull(posted.data);
        sent("saveReservation", "IDServicio", "srv3");
        assertEquals(TOKEN, form.getFirst("TokenID"));

        // Status true with null data still counts as the user being addable.
        reply(ok("null"));
        assertTrue(client.isUserValidableForAdd(activity, "srv3", "2024-05-10", "07:30"));
        sent("canUserBeAdded", "IDSocio", "srv3", "date", "2024-05-10", "hour", "07:30");

        reply(ok("{\"members\":" + items(2) + "}"));
        // Only non-null is checked for a reply whose data wraps a members list.
        assertNotNull(client.getBeneficiaries("m9", "ana", "2024-05-01", "2024-05-31"));
        sent("beneficiaries", "name", "ana", "dateStart", "2024-05-01", "dateEnd", "2024-05-31", "member", "m9");
    }

    @Test
    public void findMembers() throws Exception {
        reply(ok("[{\"idMember\":\"m1\",\"idClub\":\"1\"},{\"idMember\":\"m2\",\"idClub\":\"1\"}]"));
        List<ClubMember> members = client.getClubMembersFilter(activity, "id5", "ana", "pw");
        assertEquals(2, members.size());
        // Reading the second entry's idMember shows that the list order of the reply is kept.
        assertEquals("m2", members.get(1).idMember);
        sent("members", "id", "id5", "user", "ana", "pass", "pw");

        reply(ok("[{\"idMember\":\"m3\"},{\"idMember\":\"m4\"},{\"idMember\":\"m5\"}]"));
        // true goes out as queryAction S; the second argument is sent as idClubUser and the third
        // as keyMember.
        members = client.getClubAllMembersFilter(activity, "cu7", "perez", true);
        assertEquals(3, members.size());
        assertEquals("m3", members.get(0).idMember);
        sent("members", "keyMember", "perez", "idClubUser", "cu7", "queryAction", "S");
    }

    @Test
    public void myReservations() throws Exception {
        reply(ok(items(3)));
        assertEquals(3, client.getReservations(activity, "m9").size());
        sent("memberReservations", "idMember", "m9");

        reply(ok(items(2)));
        assertEquals(2, client.getReservationsInGroup(activity, "m9").size());
        sent("inGroupMemberReservations", "idMember", "m9");

        reply(ok(items(2)));
        // This uses the same memberReservations action as above, and is told apart only by the
        // added idReservation.
        assertEquals(2, client.getReservationById(activity, "m9", "r4").size());
        sent("memberReservations", "idMember", "m9", "idReservation", "r4");

        reply(ok(items(4)));
        assertEquals(4, client.getAssociatedReservations(activity, "m9", "p2").size());
        sent("associatedReservations", "idMember", "m9", "payer", "p2");

        reply(ok(items(2)));
        assertNotNull(client.getReservationEmployeeById(activity, "cu7", "golf", "r4"));
        // The employee lookup reuses memberReservations but sends idClubUser, reservationType and
        // reservationId instead of idMember.
        sent("memberReservations", "idClubUser", "cu7", "reservationType", "golf", "reservationId", "r4");
    }

    @Test
    public void reservationPayment() throws Exception {
        reply(ok("{\"paid\":\"S\"}"));
        // validatePayRes sends the second argument as idBook and the first as user.
        ClubServerResponse checked = client.validatePayReservation(activity, "u9", "b12");
        assertTrue(checked.status);
        assertNotNull(checked.data);
        sent("validatePayRes", "idBook", "b12", "user", "u9");

        MultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        form.add("action", "payReservation");
        form.add("idBook", "b12");
        reply(ok("{\"reference\":\"ref1\"}"));
        // Like sendPostAction, this posts the caller's form as it stands, and its action is
        // checked on the recorded body.
        ClubServerResponse paid = client.sendPostPayAction(activity, form);
        assertTrue(paid.status);
        assertNotNull(paid.data);
        sent("payReservation", "idBook", "b12");
    }

    @Test
    public void handicap() throws Exception {
        reply(ok(items(2)));
        assertEquals(2, client.getFedegolfClub(activity).size());
        sent("fedeClub");

        reply(ok(items(3)));
        assertEquals(3, client.getHandicapUserCode(activity, "c123").size());
        sent("handicapUserCode", "idUser", "c123");

        reply(ok(items(2)));
        assertEquals(2, client.getHandicapUserName(activity, "perez").size());
        sent("handicapUserName", "idUser", "perez");

        reply(ok(items(2)));
        assertEquals(2, client.getFedegolfField(activity, "pl5").size());
        sent("fedeField", "playerId", "pl5");

        reply(ok(items(4)));
        assertEquals(4, client.getFedegolfBrand(activity, "u9", "f2").size());
        sent("fedeBrand", "idUser", "u9", "field", "f2");

        reply(ok("17"));
        // A bare number as data is returned as an int, so ok("17") gives 17.
        assertEquals(17, client.getHandicap(activity, "u9", "f2"));
        sent("fedeHandicap", "idUser", "u9", "field", "f2");

        reply(ok(items(2)));
        assertNotNull(client.getFedegolfCard(activity, "u9"));
        sent("fedegolfCardUser", "idMember", "u9");

        reply(ok(items(3)));
        assertEquals(3, client.getHandicapGames(activity, "u9", "f2").size());
        sent("fedeGamesHandicap", "idUser", "u9", "field", "f2");

        reply(ok(items(2)));
        assertNotNull(client.getHandicapDetail(activity, "u9", "f2", "h7"));
        sent("fedeDetailHandicap", "idUser", "u9", "field", "f2", "idHandicap", "h7");
    }

    @Test
    public void refusedBookingThrowsButRefusedPaymentComesBackUnpaid() throws Exception {
        // A refused canUserBeAdded raises ServerDataException. Only the end of the message is
        // checked, so a prefix is allowed.
        reply(refused("lleno"));
        try {
            client.isUserValidableForAdd(activity, "srv3", "2024-05-10", "07:30");
            fail("a refusal must throw");
        } catch (ClubServiceClient.ServerDataException e) {
            assertTrue(e.getMessage().endsWith("lleno"));
        }
        // With no pairs given, sent() checks only the action and the common parameters.
        sent("canUserBeAdded");

        reply(refused("no pagada"));
        // The refused payment check instead returns the envelope, with status false and the
        // server's message.
        ClubServerResponse checked = client.validatePayReservation(activity, "u9", "b12");
        assertFalse(checked.status);
        assertEquals("no pagada", checked.message);
        sent("validatePayRes", "idBook", "b12");
    }

    @Test
    public void assistantsOutsideConfigSendN() throws Exception {
        reply(ok(nested(2, 1)));
        assertEquals(2, client.getAssistantsService(activity, "2024-05-10", "ar1", "m2", false).size());
        sent("assistants", "isConfig", "N");
    }
}
