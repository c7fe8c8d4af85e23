/*
 * AndroidAnnotations builds a Spring RestTemplate client from these annotated methods. Every
 * template begins with "?", so the root URL set through RestClientRootUrl must point at the script
 * itself. Each @Path argument fills the placeholder of the same name rather than its position,
 * which is why several signatures list arguments in an order that differs from the query.
 * Responses come back as raw String through StringHttpMessageConverter for the caller to parse,
 * and the one POST sends its map through FormHttpMessageConverter. Several methods share an
 * identical template and differ only in the action value the caller passes.
 */
package clubs.zerotwo.com.miclubapp.net;

import org.androidannotations.rest.spring.annotations.Body;
import org.androidannotations.rest.spring.annotations.Get;
import org.androidannotations.rest.spring.annotations.Path;
import org.androidannotations.rest.spring.annotations.Post;
import org.androidannotations.rest.spring.annotations.Rest;
import org.androidannotations.rest.spring.api.RestClientRootUrl;
import org.androidannotations.rest.spring.api.RestClientSupport;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.util.MultiValueMap;

/**
 * The club.php service as ClubServiceClient calls it. Every GET names its action and sends the club id, the app
 * version, the device, the user type and the token; a {keyParam} variable is the name of the user id's key.
 */
@Rest(converters = {StringHttpMessageConverter.class, FormHttpMessageConverter.class})
public interface ClubServiceRestPort extends RestClientRootUrl, RestClientSupport {

    // Posts to the root URL itself with an empty path; FormHttpMessageConverter writes the map as
    // a URL-encoded form when all values are strings and as multipart otherwise.
    @Post("")
    String setServerPost(@Body MultiValueMap<String, Object> data);

    // Argument order matches the query here: action, club, authId, subModuleId, then AppVersion,
    // Dispositivo, TipoApp and TokenID.
    @Get("?action={action}&IDClub={clubId}&authId={authId}&subModuleId={subModuleId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String cancelAutorizationAction(@Path String action, @Path String clubId, @Path String authId, @Path String subModuleId, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Same shape as cancelAutorizationAction with invitationId in place of authId, so the two
    // requests differ only in the name the id travels under and the action.
    @Get("?action={action}&IDClub={clubId}&invitationId={invitationId}&subModuleId={subModuleId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String cancelGuestInvitationAction(@Path String action, @Path String clubId, @Path String invitationId, @Path String subModuleId, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // The value passed as idClub travels under the name in keyParam, apart from clubId, which
    // fills IDClub; for keyParam "IDSocio" and idClub "7" the query carries IDSocio=7.
    @Get("?action={action}&idUser={idUser}&{keyParam}={idClub}&idPedido={idPedido}&IDClub={clubId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String deleteDelivery(@Path String action, @Path String idUser, @Path String keyParam, @Path String idClub, @Path String idPedido, @Path String clubId, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Carries date, hour and service between IDClub and the common values, in the same order as
    // the signature.
    @Get("?action={action}&IDClub={clubId}&date={date}&hour={hour}&service={service}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getActionDateHourAction(@Path String action, @Path String clubId, @Path String date, @Path String hour, @Path String service, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // isConfig sits after TokenID in both the query and the signature, so it is the last argument
    // a caller passes.
    @Get("?action={action}&IDClub={clubId}&date={date}&clubArea={clubArea}&reservationMode={reservationMode}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}&isConfig={isConfig}")
    String getActionDateHourActionWL(@Path String action, @Path String clubId, @Path String date, @Path String clubArea, @Path String reservationMode, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token, @Path String isConfig);

    // Sends the name filter and the dateStart to dateEnd range before IDClub, and member after it,
    // matching the signature order.
    @Get("?action={action}&name={name}&dateStart={dateStart}&dateEnd={dateEnd}&IDClub={clubId}&member={member}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getBeneficiaries(@Path String action, @Path String name, @Path String dateStart, @Path String dateEnd, @Path String clubId, @Path String member, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // keyParam names the query key for urlParcialTag, so the same method sends that value under
    // whichever name the caller chooses.
    @Get("?action={action}&IDClub={clubId}&parentCat={parentCat}&idBenefit={idBenefit}&name={name}&{keyParam}={urlParcialTag}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getBenefit(@Path String action, @Path String clubId, @Path String parentCat, @Path String idBenefit, @Path String name, @Path String keyParam, @Path String urlParcialTag, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Its template is identical to getHandicapFedeGolf and getListHandicapsAction; only the action
    // argument tells the server which of them is meant.
    @Get("?action={action}&IDClub={clubId}&idUser={idUser}&field={field}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getBrandFedeGolf(@Path String action, @Path String clubId, @Path String idUser, @Path String field, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends category, member, page and search in that order after IDClub, the same order as the
    // signature.
    @Get("?action={action}&IDClub={clubId}&category={category}&member={member}&page={page}&search={search}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getClassified(@Path String action, @Path String clubId, @Path String category, @Path String member, @Path String page, @Path String search, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // keyContactComment is the first argument although action comes first in the query; binding is
    // by name, so a caller that swaps them sends the wrong values.
    @Get("?action={action}&keyContactComment={keyContactComment}&IDClub={clubId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getContactComments(@Path String keyContactComment, @Path String action, @Path String clubId, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends init, end and member after IDClub; the interface imposes no format on init and end, so
    // the caller chooses it.
    @Get("?action={action}&IDClub={clubId}&init={init}&end={end}&member={member}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getDateInitEndMemberAction(@Path String action, @Path String clubId, @Path String init, @Path String end, @Path String member, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // datetimeKey and idRestaurant come before IDClub in both the query and the signature.
    @Get("?action={action}&datetimeKey={datetimeKey}&idRestaurant={idRestaurant}&IDClub={clubId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getDeliveryHoursAction(@Path String action, @Path String datetimeKey, @Path String idRestaurant, @Path String clubId, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // keyParam names the key that carries idCategory, while flagVisible and date keep fixed names.
    @Get("?action={action}&IDClub={clubId}&flagVisible={flagVisible}&date={date}&{keyParam}={idCategory}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getFaqQuestion(@Path String action, @Path String clubId, @Path String flagVisible, @Path String date, @Path String keyParam, @Path String idCategory, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends only playerId beyond the club and the common values.
    @Get("?action={action}&IDClub={clubId}&playerId={playerId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getFieldFedeGolf(@Path String action, @Path String clubId, @Path String playerId, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends date, hour and idZone after IDClub, in signature order.
    @Get("?action={action}&IDClub={clubId}&date={date}&hour={hour}&idZone={idZone}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getGolfElements(@Path String action, @Path String clubId, @Path String date, @Path String hour, @Path String idZone, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // numberDoc precedes IDClub here, so it is the second argument, right after action.
    @Get("?action={action}&numberDoc={numberDoc}&IDClub={clubId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getGuestDocument(@Path String action, @Path String numberDoc, @Path String clubId, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Adds idHandicap to the idUser and field pair that getHandicapFedeGolf sends.
    @Get("?action={action}&IDClub={clubId}&idUser={idUser}&field={field}&idHandicap={idHandicap}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getHandicapDetailGamesAction(@Path String action, @Path String clubId, @Path String idUser, @Path String field, @Path String idHandicap, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Same query as getBrandFedeGolf; the action value alone separates the two calls.
    @Get("?action={action}&IDClub={clubId}&idUser={idUser}&field={field}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getHandicapFedeGolf(@Path String action, @Path String clubId, @Path String idUser, @Path String field, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Template and arguments are identical to getHandicapUserByName and getServerPlateAction, so
    // the action string is the only difference in the request.
    @Get("?action={action}&IDClub={clubId}&idUser={idUser}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getHandicapUserByCode(@Path String action, @Path String clubId, @Path String idUser, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Duplicates getHandicapUserByCode in both URL and signature; only the caller's action value
    // differs.
    @Get("?action={action}&IDClub={clubId}&idUser={idUser}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getHandicapUserByName(@Path String action, @Path String clubId, @Path String idUser, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // keyContractor is the first argument, ahead of action, although action leads the query.
    @Get("?action={action}&keyContractor={keyContractor}&type={type}&IDClub={clubId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getHistoryContractors(@Path String keyContractor, @Path String action, @Path String type, @Path String clubId, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Same template as getHistoryGuestv2, with keyGuest passed first and action second.
    @Get("?action={action}&keyGuest={keyGuest}&type={type}&IDClub={clubId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getHistoryGuestv1(@Path String keyGuest, @Path String action, @Path String type, @Path String clubId, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Matches getHistoryGuestv1 exactly, so the two methods send identical requests for identical
    // arguments.
    @Get("?action={action}&keyGuest={keyGuest}&type={type}&IDClub={clubId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getHistoryGuestv2(@Path String keyGuest, @Path String action, @Path String type, @Path String clubId, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // keyParam and idService are the last two arguments, after token, and form the final pair of
    // the query.
    @Get("?action={action}&IDClub={clubId}&serviceType={serviceType}&idElement={idElement}&dateString={dateString}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}&{keyParam}={idService}")
    String getHourElementAction(@Path String action, @Path String clubId, @Path String serviceType, @Path String idElement, @Path String dateString, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token, @Path String keyParam, @Path String idService);

    // Sends date, subService, quantity and idZone after IDClub; quantity is a String like every
    // other value here.
    @Get("?action={action}&IDClub={clubId}&date={date}&subService={subService}&quantity={quantity}&idZone={idZone}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getHourWithoutElementAction(@Path String action, @Path String clubId, @Path String date, @Path String subService, @Path String quantity, @Path String idZone, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // The first value, param, travels under the name in keyParam, while param2 and param3 keep
    // fixed names.
    @Get("?action={action}&IDClub={clubId}&{keyParam}={param}&param2={param2}&param3={param3}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getLaborEndDate(@Path String action, @Path String clubId, @Path String keyParam, @Path String param, @Path String param2, @Path String param3, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Third method with the idUser and field query that getBrandFedeGolf and getHandicapFedeGolf
    // also use.
    @Get("?action={action}&IDClub={clubId}&idUser={idUser}&field={field}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getListHandicapsAction(@Path String action, @Path String clubId, @Path String idUser, @Path String field, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Mirrors getBenefit's layout with idCat and idObj in place of parentCat and idBenefit, and
    // urlParcialTag under keyParam.
    @Get("?action={action}&IDClub={clubId}&idCat={idCat}&idObj={idObj}&name={name}&{keyParam}={urlParcialTag}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getMissingObj(@Path String action, @Path String clubId, @Path String idCat, @Path String idObj, @Path String name, @Path String keyParam, @Path String urlParcialTag, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // credential is the first argument and action the second, the reverse of their order in the
    // query; client follows action.
    @Get("?action={action}&credential={credential}&client={client}&IDClub={clubId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getModuleMemberInfo(@Path String credential, @Path String action, @Path String client, @Path String clubId, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends id, user and pass as query values after IDClub, in signature order.
    @Get("?action={action}&IDClub={clubId}&id={id}&user={user}&pass={pass}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getSearchMemberServiceQuery(@Path String action, @Path String clubId, @Path String id, @Path String user, @Path String pass, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends keyMember, idClubUser and queryAction after IDClub, in signature order.
    @Get("?action={action}&IDClub={clubId}&keyMember={keyMember}&idClubUser={idClubUser}&queryAction={queryAction}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getSearchMemberTitularQuery(@Path String action, @Path String clubId, @Path String keyMember, @Path String idClubUser, @Path String queryAction, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // The smallest request: action, club and the four common values, with nothing specific to the
    // call.
    @Get("?action={action}&IDClub={clubId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerAction(@Path String action, @Path String clubId, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Adds idRestaurant, placed before IDClub in both the query and the signature.
    @Get("?action={action}&idRestaurant={idRestaurant}&IDClub={clubId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerActionDelivery(@Path String action, @Path String idRestaurant, @Path String clubId, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Adds only idLocation after IDClub.
    @Get("?action={action}&IDClub={clubId}&idLocation={idLocation}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerActionIDElement(@Path String action, @Path String clubId, @Path String idLocation, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends idBilling, typeAction and filter after IDClub, in the order the signature lists them.
    @Get("?action={action}&IDClub={clubId}&idBilling={idBilling}&typeAction={typeAction}&filter={filter}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerBillingDetailAction(@Path String action, @Path String clubId, @Path String idBilling, @Path String typeAction, @Path String filter, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // startDate goes under the key named by keyParam while endDate keeps a fixed name, so the
    // caller picks only the start date's key.
    @Get("?action={action}&IDClub={clubId}&{keyParam}={startDate}&endDate={endDate}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerDateMemberAction(@Path String action, @Path String clubId, @Path String keyParam, @Path String startDate, @Path String endDate, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // serviceId is sent under the keyParam name, followed by the fixed date and hour keys.
    @Get("?action={action}&IDClub={clubId}&{keyParam}={serviceId}&date={date}&hour={hour}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerDateReservationValidateAction(@Path String action, @Path String clubId, @Path String keyParam, @Path String serviceId, @Path String date, @Path String hour, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // idSection precedes IDClub, and the keyParam and idService pair closes both the query and the
    // signature after token.
    @Get("?action={action}&idSection={idSection}&IDClub={clubId}&serviceType={serviceType}&userId={userId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}&{keyParam}={idService}")
    String getServerDateServiceAction(@Path String action, @Path String idSection, @Path String clubId, @Path String serviceType, @Path String userId, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token, @Path String keyParam, @Path String idService);

    // idUser has a fixed key while idField is sent under the name in keyParam.
    @Get("?action={action}&idUser={idUser}&IDClub={clubId}&{keyParam}={idField}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerDeliveryMemberAction(@Path String action, @Path String idUser, @Path String clubId, @Path String keyParam, @Path String idField, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // reservationId sits between Dispositivo and TipoApp in the query and between device and
    // typeApp in the signature, so it is the seventh argument.
    @Get("?action={action}&IDClub={clubId}&idClubUser={idClubUser}&reservationType={reservationType}&AppVersion={appVersion}&Dispositivo={device}&reservationId={reservationId}&TipoApp={typeApp}&TokenID={token}")
    String getServerEmployeeMemberActionIdReservation(@Path String action, @Path String clubId, @Path String idClubUser, @Path String reservationType, @Path String appVersion, @Path String device, @Path String reservationId, @Path String typeApp, @Path String token);

    // Sends only idMember after IDClub, under a fixed name rather than one taken from keyParam.
    @Get("?action={action}&IDClub={clubId}&idMember={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerMemberAction(@Path String action, @Path String clubId, @Path String idMember, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Adds idReservation to the idMember query of getServerMemberAction.
    @Get("?action={action}&IDClub={clubId}&idMember={idMember}&idReservation={idReservation}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerMemberActionIdReservation(@Path String action, @Path String clubId, @Path String idMember, @Path String idReservation, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // currentSelectedDate goes under the keyParam name, and fechaHoy follows under its fixed name.
    @Get("?action={action}&IDClub={clubId}&{keyParam}={currentSelectedDate}&fechaHoy={fechaHoy}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerMemberAknowledgeAction(@Path String action, @Path String clubId, @Path String keyParam, @Path String currentSelectedDate, @Path String fechaHoy, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends one value, userId, under the name given in keyParam; if keyParam is "IDUsuario",
    // userId arrives as IDUsuario.
    @Get("?action={action}&IDClub={clubId}&{keyParam}={userId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerMemberUserAction(@Path String action, @Path String clubId, @Path String keyParam, @Path String userId, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Template and signature match getServerMemberUserActionTag exactly; only the action value
    // differs between the two.
    @Get("?action={action}&IDClub={clubId}&{keyParam}={currentSelectedDate}&currentSelectedPark={currentSelectedPark}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerMemberUserActionRoute(@Path String action, @Path String clubId, @Path String keyParam, @Path String currentSelectedDate, @Path String currentSelectedPark, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Identical to getServerMemberUserActionRoute: currentSelectedDate goes under keyParam and
    // currentSelectedPark under its own name.
    @Get("?action={action}&IDClub={clubId}&{keyParam}={currentSelectedDate}&currentSelectedPark={currentSelectedPark}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerMemberUserActionTag(@Path String action, @Path String clubId, @Path String keyParam, @Path String currentSelectedDate, @Path String currentSelectedPark, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // idSection travels under keyParam while userId keeps a fixed key.
    @Get("?action={action}&IDClub={clubId}&{keyParam}={idSection}&userId={userId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerMemberUserSubModuleAction(@Path String action, @Path String clubId, @Path String keyParam, @Path String idSection, @Path String userId, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // member is sent under the keyParam name and idPQR under a fixed one.
    @Get("?action={action}&IDClub={clubId}&{keyParam}={member}&idPQR={idPQR}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerPQRAction(@Path String action, @Path String clubId, @Path String keyParam, @Path String member, @Path String idPQR, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // detail and category precede IDClub, and user is sent under the keyParam name after it.
    @Get("?action={action}&detail={detail}&category={category}&IDClub={clubId}&{keyParam}={user}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerPageAction(@Path String action, @Path String detail, @Path String category, @Path String clubId, @Path String keyParam, @Path String user, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Same request shape as getHandicapUserByCode: action, club, idUser and the common values.
    @Get("?action={action}&IDClub={clubId}&idUser={idUser}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerPlateAction(@Path String action, @Path String clubId, @Path String idUser, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends only userId after IDClub under a fixed key, unlike getServerMemberUserAction, where
    // the caller names the key.
    @Get("?action={action}&IDClub={clubId}&userId={userId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerQueryAction(@Path String action, @Path String clubId, @Path String userId, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends id and member after IDClub under fixed names.
    @Get("?action={action}&IDClub={clubId}&id={id}&member={member}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerQueryActionUser(@Path String action, @Path String clubId, @Path String id, @Path String member, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // section is sent under the keyParam name, then userId under a fixed key.
    @Get("?action={action}&IDClub={clubId}&{keyParam}={section}&userId={userId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerSectionAction(@Path String action, @Path String clubId, @Path String keyParam, @Path String section, @Path String userId, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // subModuleId is the last argument, after token, matching its place at the end of the query.
    @Get("?action={action}&IDClub={clubId}&{keyParam}={dateString}&userId={userId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}&subModuleId={subModuleId}")
    String getServerSectionDateAction(@Path String action, @Path String clubId, @Path String keyParam, @Path String dateString, @Path String userId, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token, @Path String subModuleId);

    // Sends serviceType after IDClub and nothing else specific to the call.
    @Get("?action={action}&IDClub={clubId}&serviceType={serviceType}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerServiceAction(@Path String action, @Path String clubId, @Path String serviceType, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends payer and idMember after IDClub, in signature order.
    @Get("?action={action}&IDClub={clubId}&payer={payer}&idMember={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerServiceAssociateReservationsAction(@Path String action, @Path String clubId, @Path String payer, @Path String idMember, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends idElement and dateString after IDClub.
    @Get("?action={action}&IDClub={clubId}&idElement={idElement}&dateString={dateString}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerServiceDateAction(@Path String action, @Path String clubId, @Path String idElement, @Path String dateString, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // The longest template: keyParam and idService sit before the common values here, not after
    // token as in getHourElementAction.
    @Get("?action={action}&IDClub={clubId}&serviceType={serviceType}&idElement={idElement}&dateType={dateType}&dateInitString={dateInitString}&dateEndString={dateEndString}&{keyParam}={idService}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getServerServiceDateTurnsAction(@Path String action, @Path String clubId, @Path String serviceType, @Path String idElement, @Path String dateType, @Path String dateInitString, @Path String dateEndString, @Path String keyParam, @Path String idService, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // moduleId is the first argument, ahead of action, though action leads the query.
    @Get("?action={action}&moduleId={moduleId}&IDClub={clubId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String getSubmodules(@Path String moduleId, @Path String action, @Path String clubId, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends email before IDClub; action is still the first argument.
    @Get("?action={action}&email={email}&IDClub={clubId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String recoverPassword(@Path String action, @Path String email, @Path String clubId, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // idUser is sent under the keyParam name after IDClub, following the guest, the voucher and
    // the arrival and departure dates.
    @Get("?action={action}&idGuest={idGuest}&idVoucher={idVoucher}&arrivalDate={arrivalDate}&departureDate={departureDate}&IDClub={clubId}&{keyParam}={idUser}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String removeHotelGuest(@Path String action, @Path String idGuest, @Path String idVoucher, @Path String arrivalDate, @Path String departureDate, @Path String clubId, @Path String keyParam, @Path String idUser, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Sends idChequera and member before IDClub, matching the signature.
    @Get("?action={action}&idChequera={idChequera}&member={member}&IDClub={clubId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String schoolDeletePwd(@Path String action, @Path String idChequera, @Path String member, @Path String clubId, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // pwd is sent under the keyParam name, directly after action.
    @Get("?action={action}&{keyParam}={pwd}&idCourt={idCourt}&IDClub={clubId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String schoolValidatePwd(@Path String action, @Path String keyParam, @Path String pwd, @Path String idCourt, @Path String clubId, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // The action is fixed in the template, so the method takes no action argument and its first
    // argument is reference.
    @Get("?action=validatePayDelivery&reference={reference}&deliveryValue={deliveryValue}&date={date}&IDClub={clubId}&{keyParam}={deliveryId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String validatePayDelivery(@Path String reference, @Path String deliveryValue, @Path String date, @Path String clubId, @Path String keyParam, @Path String deliveryId, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // Also fixes its action in the template; value is the first argument, and reference comes
    // after IDClub.
    @Get("?action=validatePayEvent&value={value}&idClubEvent={idClubEvent}&IDClub={clubId}&reference={reference}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String validatePayEvent(@Path String value, @Path String idClubEvent, @Path String clubId, @Path String reference, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // keyTransactionId is the first argument and action the second, the reverse of their order in
    // the query.
    @Get("?action={action}&keyTransactionId={keyTransactionId}&IDClub={clubId}&keyRecord={keyRecord}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String validatePayHotel(@Path String keyTransactionId, @Path String action, @Path String clubId, @Path String keyRecord, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);

    // idBook comes first and action second; user follows IDClub.
    @Get("?action={action}&idBook={idBook}&IDClub={clubId}&user={user}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={token}")
    String validatePayReservation(@Path String idBook, @Path String action, @Path String clubId, @Path String user, @Path String appVersion, @Path String device, @Path String typeApp, @Path String token);
}
