/*
 * Checks the billing, PQR, access-control, delivery, school-permission and hotel calls of
 * ClubServiceClient against the mock club.php. Each step queues a reply, makes a call, asserts on
 * what came back and checks the recorded request. Methods that return only data are checked by
 * size or non-null. Methods that return ClubServerResponse get answer() or refused() bodies, so
 * that status and message can be asserted too. One test switches the session to the employee type
 * through preferences, and shows the access-parameters call changing its action and TipoApp while
 * keeping the token and the club id.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelResponse;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/** Billing, PQRs, access control, deliveries, school permissions and hotel, as the app runs them. */
public class ServiceJobsTest extends ClubTestBase {

    /**
     * A raw JSON array rather than a full reply, so it can go inside ok(), inside answer(), or
     * under a students key.
     */
    private static final String TWO = "[{\"id\":1},{\"id\":2}]";

    /** A reply with the given status and message and two items as data. */
    private static String answer(boolean status, String message) {
        // status is written as the literal true or false, and the message is pasted unescaped, so
        // it must hold no quotes.
        return "{\"status\":" + status + ",\"message\":\"" + message + "\",\"data\":" + TWO + "}";
    }

    @Test
    public void billing() throws Exception {
        reply(ok(TWO));
        assertNotNull(client.getUserBillings(activity, "2024-01-01", "2024-01-31", "77"));
        sent("billings", "init", "2024-01-01", "end", "2024-01-31", "member", "77");

        reply(ok(TWO));
        assertNotNull(client.getBillingDetail(activity, "B9", "pdf", "all"));
        sent("billingDetail", "idBilling", "B9", "typeAction", "pdf", "filter", "all");
    }

    @Test
    public void requestsAndComplaints() throws Exception {
        reply(ok(TWO));
        assertEquals(2, client.getPQRsTypes(activity).size());
        // Calls without their own parameters are checked with jobRequest alone, which covers the
        // action and the common parameters.
        jobRequest("getPQRTypes");

        reply(ok(TWO));
        // The third argument is the action that is sent.
        assertEquals(2, client.getPQRs(activity, "77", "memberPQRS").size());
        sent("memberPQRS", "IDSocio", "77");

        reply(ok(TWO));
        assertNotNull(client.getPQRById(activity, "77", "P3", "pqrDetail"));
        sent("pqrDetail", "IDSocio", "77", "idPQR", "P3");

        reply(ok(TWO));
        assertEquals(2, client.getClubAreas(activity).size());
        jobRequest("clubAreas");

        reply(ok(TWO));
        assertEquals(2, client.getPQRStates(activity).size());
        jobRequest("getPQRStates");
    }

    @Test
    public void accessControl() throws Exception {
        reply(ok(TWO));
        assertNotNull(client.getAccessParameters(activity));
        jobRequest("accessParameters");

        reply(ok(TWO));
        assertEquals(2, client.getGuestAccessForMember(activity, "77", "guestMember", "G5").size());
        // The third argument is the action, the fourth goes out as id and the first as member.
        sent("guestMember", "id", "G5", "member", "77");

        reply(ok(TWO));
        assertEquals(2, client.getContractorAccessForMember(activity, "77", "contractorMember", "C8").size());
        sent("contractorMember", "id", "C8", "member", "77");

        reply(ok("{\"id\":1}"));
        assertNotNull(client.verifyDocument(activity, "1020"));
        sent("verifyDocument", "numberDoc", "1020");

        reply(ok("{\"id\":1}"));
        assertNotNull(client.searchGuest(activity, "C8", "TAG1"));
        // searchTag sends the first argument as id and the second as member.
        sent("searchTag", "id", "C8", "member", "TAG1");

        reply(ok(TWO));
        assertEquals(2, client.getGuestDynamicFields(activity).size());
        jobRequest("getGuestDynamic");

        reply(ok(TWO));
        assertEquals(2, client.getContractorDynamicFields(activity).size());
        jobRequest("getContractorDynamic");

        reply(ok(TWO));
        assertEquals(2, client.getFieldsEntryEmployee(activity).size());
        jobRequest("fieldsAccess");

        reply(ok(TWO));
        assertEquals(2, client.getDoors(activity, "norte").size());
        sent("doors", "userId", "norte");
    }

    @Test
    public void accessParametersFollowTheUserTypeAndRefuseNoData() throws Exception {
        // A status-true reply with null data is treated as an error, carrying the client's own
        // message rather than the server's empty one.
        reply("{\"status\":true,\"message\":\"\",\"data\":null}");
        ClubServiceClient.ServerDataException error = assertThrows(ClubServiceClient.ServerDataException.class,
                () -> client.getAccessParameters(activity));
        assertEquals("El servidor no envi\u00f3 datos.", error.getMessage());
        // The request was still sent, and it is read back here so that the next test step starts
        // at the right request.
        jobRequest("accessParameters");

        // With Empleado stored as the user type, the same call is expected to switch to the
        // employee action.
        preferences().edit()
                .putString(ClubContext.KEY_USER_TYPE, "Empleado").commit();
        reply(ok(TWO));
        assertNotNull(client.getAccessParameters(activity));
        // Checked by hand because jobRequest expects TipoApp to be Socio.
        assertEquals("getToken", received().get("action"));
        Map<String, String> params = received();
        assertEquals("accessEmployeeParameters", params.get("action"));
        assertEquals("Empleado", params.get("TipoApp"));
        assertEquals(TOKEN, params.get("TokenID"));
        assertEquals("1", params.get("IDClub"));
    }

    @Test
    public void deliveries() throws Exception {
        reply(ok(TWO));
        // The second argument (SM4) goes as IDSocio and the third (9) as idUser.
        assertNotNull(client.getDeliveryConfig("deliveryConfig", "SM4", "9"));
        sent("deliveryConfig", "idUser", "9", "IDSocio", "SM4");

        reply(ok(TWO));
        assertEquals(2, client.getRestaurantsDeliveries("restaurantsDelivery", "77").size());
        sent("restaurantsDelivery", "IDSocio", "77");

        reply(ok(TWO));
        assertEquals(2, client.getProducts("products", "R2").size());
        sent("products", "idRestaurant", "R2");

        reply(ok(TWO));
        assertEquals(2, client.getDeliveryDates("deliveryDates", "R2").size());
        sent("deliveryDates", "idRestaurant", "R2");

        reply(ok(TWO));
        assertEquals(2, client.getDeliveryHours("deliveryHours", "R2", "2024-05-01 10:00").size());
        sent("deliveryHours", "idRestaurant", "R2", "datetimeKey", "2024-05-01 10:00");

        reply(ok(TWO));
        // The third argument goes as idUser and the second as IDSocio.
        assertEquals(2, client.getUserOrders("userOrders", "F1", "77").size());
        sent("userOrders", "idUser", "77", "IDSocio", "F1");

        reply(answer(true, "Pedido borrado"));
        // The second argument goes as IDSocio, the third as idPedido and the fourth as idUser.
        ClubServerResponse deleted = client.deleteDelivery("deleteDelivery", "9", "P12", "77");
        assertTrue(deleted.status);
        assertEquals("Pedido borrado", deleted.message);
        sent("deleteDelivery", "idUser", "77", "IDSocio", "9", "idPedido", "P12");

        reply(refused("Pago pendiente"));
        // A refused delivery payment check returns status false and the server's message rather
        // than throwing.
        ClubServerResponse pay = client.validatePayDelivery("50000", "D3", "REF1", "2024-05-01");
        assertFalse(pay.status);
        assertEquals("Pago pendiente", pay.message);
        sent("validatePayDelivery", "reference", "REF1", "deliveryValue", "50000",
                "date", "2024-05-01", "IDSocio", "D3");

        reply(ok(TWO));
        assertEquals(2, client.getDeliveryMenList("deliveryMen", "77", "2024-05-01").size());
        sent("deliveryMen", "IDSocio", "77", "currentSelectedPark", "2024-05-01");
    }

    @Test
    public void schoolPermissions() throws Exception {
        reply(ok("{\"students\":" + TWO + "}"));
        // The size of 2 shows that the student list is read from under the students key inside
        // data.
        assertEquals(2, client.getStudents(activity, "77").size());
        sent("schoolStudents", "idMember", "77");

        reply(answer(true, "Clave valida"));
        // The second argument is sent as idCourt and the third as IDSocio.
        ClubServerResponse valid = client.validatePwd(activity, "CT1", "secret");
        assertTrue(valid.status);
        assertEquals("Clave valida", valid.message);
        sent("schoolValidate", "IDSocio", "secret", "idCourt", "CT1");

        reply(ok(TWO));
        assertEquals(2, client.getAuthsSchoolMember(activity, "77").size());
        sent("authsMember", "idMember", "77");

        reply(answer(true, "Borrado"));
        ClubServerResponse deleted = client.deleteAuth(activity, "77", "CH5");
        assertTrue(deleted.status);
        assertEquals("Borrado", deleted.message);
        sent("schoolDelete", "idChequera", "CH5", "member", "77");
    }

    @Test
    public void hotel() throws Exception {
        reply(ok(TWO));
        assertNotNull(client.getConfigHotel());
        jobRequest("confHotel");

        reply(answer(true, "2 habitaciones"));
        // This response keeps the status and message along with the parsed room list.
        ClubServerResponse<List<ClubHotelResponse>> rooms = client.getRoomsAvalaible(activity, "RM1", "2024-06-01", "2024-06-05");
        assertTrue(rooms.status);
        assertEquals("2 habitaciones", rooms.message);
        assertEquals(2, rooms.data.size());
        sent("roomsHotel", "init", "RM1", "end", "2024-06-01", "member", "2024-06-05");

        reply(ok(TWO));
        assertEquals(2, client.getGuestHotel(activity, "77").size());
        sent("guestHotel", "idMember", "77");

        MultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        form.add("action", "hotelReservation");
        form.add("IDSocio", "77");
        form.add("idRoom", "RM1");
        reply(answer(true, "Reservado"));
        ClubServerResponse booked = client.sendPostHotelResAction(activity, form);
        assertTrue(booked.status);
        assertEquals("Reservado", booked.message);
        // data comes back untyped, so it is cast to List to read the two items from answer().
        assertEquals(2, ((List<?>) booked.data).size());
        sent("hotelReservation", "IDSocio", "77", "idRoom", "RM1");

        reply(ok(TWO));
        assertEquals(2, client.getHotelMemberReservations(activity, "77", "2024-01-01").size());
        // The third argument is sent as idReservation.
        sent("hotelResMember", "idMember", "77", "idReservation", "2024-01-01");

        reply(answer(true, "Huesped retirado"));
        ClubServerResponse removed = client.removeHotelGuest(activity, "G5", "77", "V9", "2024-06-01", "2024-06-05");
        assertTrue(removed.status);
        assertEquals("Huesped retirado", removed.message);
        sent("removeHotelGuest", "idGuest", "G5", "idVoucher", "V9", "arrivalDate", "2024-06-01",
                "departureDate", "2024-06-05", "IDSocio", "77");

        reply(refused("Pago rechazado"));
        // The second argument goes as keyTransactionId and the first as keyRecord.
        ClubServerResponse pay = client.validatePayHotel(activity, "REC1", "TX9");
        assertFalse(pay.status);
        assertEquals("Pago rechazado", pay.message);
        sent("validatePayHotel", "keyTransactionId", "TX9", "keyRecord", "REC1");
    }
}
