package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access.ClubAccessResponse;
import clubs.zerotwo.com.miclubapp.employees.wrappers.pqr.ClubPQRState;
import clubs.zerotwo.com.miclubapp.employees.wrappers.schedule.ClubSchedule;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.directory.ClubContactComment;
import clubs.zerotwo.com.miclubapp.wrappers.guests.ClubHistoryGuest;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMailResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubMyReservation;
import clubs.zerotwo.com.miclubapp.wrappers.submodules.ClubSubmodule;
import clubs.zerotwo.com.miclubapp.wrappers.webview.ClubWebView;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

/**
 * Thin client over ClubServiceRestPort. Every call fetches a token, sends the current club id, the
 * constant "37", serverDeviceValue and the user type, then maps the JSON body into a
 * ClubServerResponse. A null return can mean no context/activity, an empty body, no mapper, or a
 * body that failed to parse.
 */
public class ClubServiceClient  {
    /**
     * While this is null, every method skips parsing and returns null, even after the request went
     * out.
     */
    private ObjectMapper mMapper;
    /**
     * A null proxy throws inside the try, so callers see it as TimeOutException.
     */
    ClubServiceRestPort proxy;
    /**
     * Read only by validatePayDelivery and validatePayEvent; the other calls take the club context
     * from the Activity they are given.
     */
    Context gContext;

    /**
     * Action names sent as the action argument of the matching proxy call; each method reads
     * exactly one of them.
     */
    String serverActionGetPQRStates;
    String serverActionHistoryContractors;
    String serverActionHistoryGuestV1;
    String serverActionHistoryGuestV2;
    String serverActionMemberReservations;
    String serverActionMembers;
    String serverActionSchedule;
    String serverActionValidatePayHotel;
    String serverActionVerifyDocument;
    String serverActionWebModule;
    /**
     * Sent unchanged with every request.
     */
    String serverDeviceValue;
    String serverContactComments;
    String serverContactMemberComments;
    String serverGetSubmodules;
    String serverGetMail;


    /**
     * Raised when the server answers with status false, or with no data where data is required;
     * carries the server's message. As an inner class it needs an enclosing client instance to
     * construct.
     */
    public class ServerDataException extends Exception {
        public ServerDataException(String message) {
            super(message);
        }
    }

    /**
     * Carries no message and no cause; every exception that is neither IOException nor
     * ServerDataException is wrapped into this.
     */
    public class TimeOutException extends Exception { }


    /**
     * Returns the server response as is, without checking its status, so the caller must read
     * status itself. Returns null when gContext is null.
     */
    public ClubServerResponse validatePayDelivery(String deliveryValue, String deliveryId, String reference, String date)
            throws IOException, TimeOutException {


        if(gContext != null) {
            // This cast sits outside the try, so an application that is not a ClubApplication
            // surfaces as ClassCastException, not TimeOutException.
            ClubApplication channelApplication = (ClubApplication) gContext.getApplicationContext();
            ClubContext channelContext = channelApplication.getContext();

            try {

                // A token is fetched before every request; a non-IO failure here also ends up as
                // TimeOutException.
                String accessToken = TokenHelper.getToken(this);
                // The argument order differs from this method's own: reference goes first and
                // deliveryValue second.
                String body = proxy.validatePayDelivery(reference, deliveryValue, date, channelContext.getCurrentIdClub(),
                        channelContext.getKeyParamWSUserId(), deliveryId, "37", serverDeviceValue, channelContext.getUserType(), accessToken);
                // An empty body skips the mapper and falls through to a null return.
                if (body != null && !TextUtils.isEmpty(body)) {
                    if(mMapper != null) {
                        return mMapper.readValue(body, new TypeReference<ClubServerResponse>() {
                        });
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioe) {
                throw ioe;
            } catch (Exception e) {
                // Runtime failures such as a null proxy or a bad cast are reported as a timeout as
                // well.
                throw new TimeOutException();
            }
        }

        return null;
    }

    /**
     * Sends both the idClub argument and the club id held by the current context. Like
     * validatePayDelivery, it does not check status.
     */
    public ClubServerResponse validatePayEvent(String idClub, String reference, String value)
            throws IOException, TimeOutException{

        if(gContext != null) {
            ClubApplication channelApplication = (ClubApplication) gContext.getApplicationContext();
            ClubContext channelContext = channelApplication.getContext();

            try {
                String accessToken = TokenHelper.getToken(this);
                String body = proxy.validatePayEvent(value, idClub, channelContext.getCurrentIdClub(), reference, "37", serverDeviceValue, channelContext.getUserType(), accessToken);
                if (body != null && !TextUtils.isEmpty(body)) {
                    if (mMapper != null) {
                        return mMapper.readValue(body, new TypeReference<ClubServerResponse>() {
                        });
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioe) {
                throw ioe;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return null;
    }

    /**
     * Uses the Activity's application for the club context; returns null when activity is null.
     * Status is left for the caller to check.
     */
    public ClubServerResponse validatePayHotel(Activity activity, String keyRecord, String keyTransactionId)
            throws IOException, TimeOutException{

        if(activity != null) {
            ClubApplication channelApplication = (ClubApplication) activity.getApplication();
            ClubContext channelContext = channelApplication.getContext();

            try {
                String accessToken = TokenHelper.getToken(this);
                String body = proxy.validatePayHotel(keyTransactionId, serverActionValidatePayHotel, channelContext.getCurrentIdClub(), keyRecord, "37", serverDeviceValue, channelContext.getUserType(), accessToken);
                if (body != null && !TextUtils.isEmpty(body)) {
                    if (mMapper != null) {
                        return mMapper.readValue(body, new TypeReference<ClubServerResponse>() {
                        });
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioe) {
                throw ioe;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return null;
    }

    /**
     * Status false throws ServerDataException; a true status with null data returns null, not an
     * empty list.
     */
    public List<ClubContactComment> getContactComments(Activity activity, String keyContactComment)
            throws IOException, TimeOutException, ServerDataException {
        List<ClubContactComment> listComments = null;

        if(activity  != null) {
            ClubApplication channelApplication = (ClubApplication) activity.getApplication();
            ClubContext channelContext = channelApplication.getContext();

            try {
                String accessToken = TokenHelper.getToken(this);
                String body = proxy.getContactComments(keyContactComment, serverContactComments, channelContext.getCurrentIdClub(), "37", serverDeviceValue, channelContext.getUserType(), accessToken);
                if (body != null && !TextUtils.isEmpty(body)) {
                    if (mMapper != null) {
                        ClubServerResponse response = mMapper.readValue(body, new TypeReference<ClubServerResponse<List<ClubContactComment>>>() {
                        });
                        // Must run before data is read, so the server's message reaches the caller
                        // instead of a null list.
                        if(!response.status){
                            throw new ServerDataException(response.message);
                        }

                        // The raw response type makes this an unchecked cast; the element type
                        // comes only from the TypeReference above.
                        listComments = (List<ClubContactComment>) response.data;
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioe) {
                throw ioe;
            }catch(ServerDataException m){
                throw m;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return listComments;
    }

    /**
     * Same proxy call as getContactComments; only the action name differs,
     * serverContactMemberComments, with the key sent in the same slot.
     */
    public List<ClubContactComment> getContactMemberComments(Activity activity, String keyMemberComment) throws IOException, TimeOutException, ServerDataException {
        List<ClubContactComment> listComments = null;

        if(activity  != null) {
            ClubApplication channelApplication = (ClubApplication) activity.getApplication();
            ClubContext channelContext = channelApplication.getContext();

            try {
                String accessToken = TokenHelper.getToken(this);
                String body = proxy.getContactComments(keyMemberComment, serverContactMemberComments, channelContext.getCurrentIdClub(), "37", serverDeviceValue, channelContext.getUserType(), accessToken);
                if (body != null && !TextUtils.isEmpty(body)) {
                    if (mMapper != null) {
                        ClubServerResponse response =  mMapper.readValue(body, new TypeReference<ClubServerResponse<List<ClubContactComment>>>() {
                        });

                        if(!response.status){
                            throw new ServerDataException(response.message);
                        }

                        listComments = (List<ClubContactComment>) response.data;
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioe) {
                throw ioe;
            }catch(ServerDataException m){
                throw m;
            } catch (Exception  e) {
                throw new TimeOutException();
            }
        }

        return listComments;
    }

    /**
     * Status false throws; null data is returned as null.
     */
    public List<ClubSubmodule> getSubModules(Activity activity,  String moduleId) throws IOException, TimeOutException, ServerDataException{
        List<ClubSubmodule> listSubModules = null;
        if(activity  != null) {
            ClubApplication channelApplication = (ClubApplication) activity.getApplication();
            ClubContext channelContext = channelApplication.getContext();

            try {
                String accessToken = TokenHelper.getToken(this);
                String body = proxy.getSubmodules(moduleId, serverGetSubmodules, channelContext.getCurrentIdClub(), "37", serverDeviceValue, channelContext.getUserType(), accessToken);
                if (body != null && !TextUtils.isEmpty(body)) {
                    if (mMapper != null) {
                        ClubServerResponse response =  mMapper.readValue(body, new TypeReference<ClubServerResponse<List<ClubSubmodule>>>() {
                        });

                        if(!response.status){
                            throw new ServerDataException(response.message);
                        }

                        listSubModules = (List<ClubSubmodule>) response.data;
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioe) {
                throw ioe;
            } catch(ServerDataException m){
                throw m;
            } catch (Exception  e) {
                throw new TimeOutException();
            }
        }

        return listSubModules;
    }

    /**
     * Status is not checked here. When the list is null or empty the result is null; when it has
     * several entries only the first is used.
     */
    public ClubWebView getWebViewModuleInfo(Activity activity, String client, String credential) throws IOException, TimeOutException{
        ClubWebView info =  null;

        if(activity != null) {
            ClubApplication channelApplication = (ClubApplication) activity.getApplication();
            ClubContext channelContext = channelApplication.getContext();

            try {

                String accessToken = TokenHelper.getToken(this);
                String body = proxy.getModuleMemberInfo(credential, serverActionWebModule, client, channelContext.getCurrentIdClub(), "37", serverDeviceValue, channelContext.getUserType(), accessToken);
                if (body != null && !TextUtils.isEmpty(body)) {
                    if (mMapper != null) {
                        ClubServerResponse response = mMapper.readValue(body, new TypeReference<ClubServerResponse<List<ClubWebView>>>() {
                        });

                        if(response.data != null && ((List<?>)response.data).size() > 0) {
                            info = ((List<ClubWebView>)response.data).get(0);
                        }
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioe) {
                throw ioe;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return info;
    }

    /**
     * Unlike the comment and submodule calls, null data also throws, so a successful return is
     * never null unless the request was skipped or the body was empty or unparsable.
     */
    public List<ClubHistoryGuest> getHistoryGuestV1(Activity activity, String type, String keyGuest)
            throws IOException, TimeOutException, ServerDataException{
        List<ClubHistoryGuest> listHistoryClub = null;
        if(activity  != null) {
            ClubApplication channelApplication = (ClubApplication) activity.getApplication();
            ClubContext channelContext = channelApplication.getContext();

            try {
                String accessToken = TokenHelper.getToken(this);
                String body = proxy.getHistoryGuestv1(keyGuest, serverActionHistoryGuestV1, type, channelContext.getCurrentIdClub(), "37", serverDeviceValue, channelContext.getUserType(), accessToken);
                if (body != null && !TextUtils.isEmpty(body)) {
                    if (mMapper != null) {
                        ClubServerResponse response =  mMapper.readValue(body, new TypeReference<ClubServerResponse<List<ClubHistoryGuest>>>() {
                        });

                        if(!response.status){
                            throw new ServerDataException(response.message);
                        }

                        // Uses the server's message, which can itself be null.
                        if(response.data == null) throw new ServerDataException(response.message);

                        listHistoryClub = (List<ClubHistoryGuest>) response.data;
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioe) {
                throw ioe;
            }catch(ServerDataException m){
                throw m;
            } catch (Exception  e) {
                throw new TimeOutException();
            }
        }

        return listHistoryClub;
    }

    /**
     * Same contract as getHistoryGuestV1; only the proxy method and the action name differ.
     */
    public List<ClubHistoryGuest> getHistoryGuestV2(Activity activity, String type, String keyGuest)
            throws IOException, TimeOutException, ServerDataException{
        List<ClubHistoryGuest> listHistoryClub = null;
        if(activity  != null) {
            ClubApplication channelApplication = (ClubApplication) activity.getApplication();
            ClubContext channelContext = channelApplication.getContext();

            try {
                String accessToken = TokenHelper.getToken(this);
                String body = proxy.getHistoryGuestv2(keyGuest, serverActionHistoryGuestV2, type, channelContext.getCurrentIdClub(), "37", serverDeviceValue, channelContext.getUserType(), accessToken);
                if (body != null && !TextUtils.isEmpty(body)) {
                    if (mMapper != null) {
                        ClubServerResponse response =  mMapper.readValue(body, new TypeReference<ClubServerResponse<List<ClubHistoryGuest>>>() {
                        });

                        if(!response.status){
                            throw new ServerDataException(response.message);
                        }

                        if(response.data == null) throw new ServerDataException(response.message);

                        listHistoryClub = (List<ClubHistoryGuest>) response.data;
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioe) {
                throw ioe;
            }catch(ServerDataException m){
                throw m;
            } catch (Exception  e) {
                throw new TimeOutException();
            }
        }

        return listHistoryClub;
    }

    /**
     * Contractor history is mapped into the same ClubHistoryGuest type; null data throws, as in
     * the guest history calls.
     */
    public List<ClubHistoryGuest> getHistoryContractor(Activity activity, String type, String keyContractor)
            throws IOException, TimeOutException, ServerDataException{
        List<ClubHistoryGuest> listHistoryClub = null;
        if(activity  != null) {
            ClubApplication channelApplication = (ClubApplication) activity.getApplication();
            ClubContext channelContext = channelApplication.getContext();

            try {
                String accessToken = TokenHelper.getToken(this);
                String body = proxy.getHistoryContractors(keyContractor, serverActionHistoryContractors, type, channelContext.getCurrentIdClub(), "37", serverDeviceValue, channelContext.getUserType(), accessToken);
                if (body != null && !TextUtils.isEmpty(body)) {
                    if (mMapper != null) {
                        ClubServerResponse response =  mMapper.readValue(body, new TypeReference<ClubServerResponse<List<ClubHistoryGuest>>>() {
                        });

                        if(!response.status){
                            throw new ServerDataException(response.message);
                        }

                        if(response.data == null) throw new ServerDataException(response.message);

                        listHistoryClub = (List<ClubHistoryGuest>) response.data;
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioe) {
                throw ioe;
            }catch(ServerDataException m){
                throw m;
            } catch (Exception  e) {
                throw new TimeOutException();
            }
        }

        return listHistoryClub;
    }

    /**
     * The response type is fixed, so no cast is needed; status false throws, but a true status
     * with null data returns null.
     */
    public ClubAccessResponse verifyDocument(Activity activity, String numberDoc)
            throws IOException, TimeOutException, ServerDataException{
        ClubAccessResponse response = null;
        if(activity  != null) {
            ClubApplication channelApplication = (ClubApplication) activity.getApplication();
            ClubContext channelContext = channelApplication.getContext();

            try {
                String accessToken = TokenHelper.getToken(this);
                String body = proxy.getGuestDocument(serverActionVerifyDocument, numberDoc, channelContext.getCurrentIdClub(), "37", serverDeviceValue, channelContext.getUserType(), accessToken);
                if (body != null && !TextUtils.isEmpty(body)) {
                    if (mMapper != null) {
                        ClubServerResponse<ClubAccessResponse> rdata =  mMapper.readValue(body, new TypeReference<ClubServerResponse<ClubAccessResponse>>() {
                        });

                        if(!rdata.status){
                            throw new ServerDataException(rdata.message);
                        }

                        response = rdata.data;
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioe) {
                throw ioe;
            }catch(ServerDataException m){
                throw m;
            } catch (Exception  e) {
                throw new TimeOutException();
            }
        }

        return response;
    }

    /**
     * Null data throws, so an empty result has to come back as an empty list for the caller to see
     * it without an exception.
     */
    public List<ClubMember> getClubAllMembersFilter(Activity activity, String idClubUser, String keyMember, boolean onlyActiveMembers)
            throws IOException, TimeOutException, ServerDataException  {
        List<ClubMember> listMembers = null;

        if(activity != null) {
            ClubApplication channelApplication = (ClubApplication) activity.getApplication();
            ClubContext channelContext = channelApplication.getContext();

            try {
                String accessToken = TokenHelper.getToken(this);
                // With onlyActiveMembers the flag "S" is sent; otherwise an empty string is sent
                // in the same position.
                String queryAction = onlyActiveMembers ? "S" : "";
                String body = proxy.getSearchMemberTitularQuery(serverActionMembers, channelContext.getCurrentIdClub(), keyMember, idClubUser, queryAction, "37", serverDeviceValue, channelContext.getUserType(), accessToken);
                if (body != null && !TextUtils.isEmpty(body)) {
                    if (mMapper != null) {
                        ClubServerResponse response = mMapper.readValue(body, new TypeReference<ClubServerResponse<List<ClubMember>>>() {
                        });

                        if(!response.status){
                            throw new ServerDataException(response.message);
                        }

                        if (response.data == null) {
                            throw new ServerDataException(response.message);
                        }

                        listMembers = (List<ClubMember>) response.data;
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioe) {
                throw ioe;
            } catch (ServerDataException m) {
                throw m;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return listMembers;
    }

    /**
     * Only the action name is sent besides the common parameters. Status false throws; null data
     * returns null.
     */
    public List<ClubPQRState> getPQRStates(Activity activity)
            throws IOException, TimeOutException, ServerDataException{
        List<ClubPQRState> listPQR = null;
        if(activity  != null) {
            ClubApplication channelApplication = (ClubApplication) activity.getApplication();
            ClubContext channelContext = channelApplication.getContext();

            try {
                String accessToken = TokenHelper.getToken(this);
                String body = proxy.getServerAction(serverActionGetPQRStates, channelContext.getCurrentIdClub(), "37", serverDeviceValue, channelContext.getUserType(), accessToken);
                if (body != null && !TextUtils.isEmpty(body)) {
                    if (mMapper != null) {
                        ClubServerResponse response =  mMapper.readValue(body, new TypeReference<ClubServerResponse<List<ClubPQRState>>>() {
                        });

                        if(!response.status){
                            throw new ServerDataException(response.message);
                        }

                        listPQR = (List<ClubPQRState>) response.data;
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioe) {
                throw ioe;
            }catch(ServerDataException m){
                throw m;
            } catch (Exception  e) {
                throw new TimeOutException();
            }
        }

        return listPQR;
    }

    /**
     * The dates are passed through as given, with no format check here. The member sent is the
     * context's user id, not a parameter.
     */
    public List<ClubSchedule> getSchedule(Activity activity, String startDate, String endDate)
            throws IOException, TimeOutException, ServerDataException{
        List<ClubSchedule> listSchedule = null;
        if(activity  != null) {
            ClubApplication channelApplication = (ClubApplication) activity.getApplication();
            ClubContext channelContext = channelApplication.getContext();

            try {
                String accessToken = TokenHelper.getToken(this);
                String body = proxy.getServerDateMemberAction(serverActionSchedule, channelContext.getCurrentIdClub(), channelContext.getKeyParamWSUserId(), startDate, endDate, "37", serverDeviceValue, channelContext.getUserType(), accessToken);
                if (body != null && !TextUtils.isEmpty(body)) {
                    if (mMapper != null) {
                        ClubServerResponse response =  mMapper.readValue(body, new TypeReference<ClubServerResponse<List<ClubSchedule>>>() {
                        });

                        if(!response.status){
                            throw new ServerDataException(response.message);
                        }

                        listSchedule = (List<ClubSchedule>) response.data;
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioe) {
                throw ioe;
            }catch(ServerDataException m){
                throw m;
            } catch (Exception  e) {
                throw new TimeOutException();
            }
        }

        return listSchedule;
    }

    /**
     * Expects a list and returns only its first entry; status false, null data or an empty list
     * all throw ServerDataException.
     */
    public ClubMyReservation getReservationEmployeeById(Activity activity, String idClubUser, String reservationType, String reservationId)
            throws IOException, TimeOutException, ServerDataException{

        ClubMyReservation myReservation = null;
        if(activity  != null) {
            ClubApplication channelApplication = (ClubApplication) activity.getApplication();
            ClubContext channelContext = channelApplication.getContext();

            try {
                String accessToken = TokenHelper.getToken(this);
                // reservationId goes after serverDeviceValue in this call, not next to
                // reservationType.
                String body = proxy.getServerEmployeeMemberActionIdReservation(serverActionMemberReservations, channelContext.getCurrentIdClub(), idClubUser, reservationType, "37", serverDeviceValue, reservationId, channelContext.getUserType(), accessToken);
                if (body != null && !TextUtils.isEmpty(body)) {
                    if (mMapper != null) {
                        ClubServerResponse response =  mMapper.readValue(body, new TypeReference<ClubServerResponse<List<ClubMyReservation>>>() {
                        });

                        // The size check keeps get(0) below from throwing, which the catch-all
                        // would otherwise turn into TimeOutException.
                        if(!response.status || response.data == null || ((List<?>)response.data).size() <= 0){
                            throw new ServerDataException(response.message);
                        }

                        myReservation = ((List<ClubMyReservation>) response.data).get(0);
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioe) {
                throw ioe;
            }catch(ServerDataException m){
                throw m;
            } catch (Exception  e) {
                throw new TimeOutException();
            }
        }

        return myReservation;
    }

    /**
     * A non-empty mail queries by mail and ignores idClubUser; a null or empty mail queries by the
     * context's user id together with idClubUser. Only the first entry is returned.
     */
    public ClubMailResponse getMails(Activity activity, String idClubUser, String mail)
            throws IOException, TimeOutException, ServerDataException{
        ClubMailResponse myReservation = null;
        if(activity  != null) {
            ClubApplication channelApplication = (ClubApplication) activity.getApplication();
            ClubContext channelContext = channelApplication.getContext();

            try {
                String accessToken = TokenHelper.getToken(this);
                String body;
                // TextUtils.isEmpty treats null as empty, so a null mail takes the user-id branch.
                if (!TextUtils.isEmpty(mail)) {
                    body = proxy.getServerQueryAction(serverGetMail, channelContext.getCurrentIdClub(), mail, "37", serverDeviceValue, channelContext.getUserType(), accessToken);
                } else {
                    body = proxy.getServerMemberUserAction(serverGetMail, channelContext.getCurrentIdClub(), channelContext.getKeyParamWSUserId(), idClubUser, "37", serverDeviceValue, channelContext.getUserType(), accessToken);
                }
                if (body != null && !TextUtils.isEmpty(body)) {
                    if (mMapper != null) {
                        ClubServerResponse response =  mMapper.readValue(body, new TypeReference<ClubServerResponse<List<ClubMailResponse>>>() {
                        });

                        // An empty list throws, like in getReservationEmployeeById, so the get(0)
                        // below always has an entry.
                        if(!response.status || response.data == null || ((List<?>)response.data).size() <= 0){
                            throw new ServerDataException(response.message);
                        }

                        myReservation = ((List<ClubMailResponse>) response.data).get(0);
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioe) {
                throw ioe;
            }catch(ServerDataException m){
                throw m;
            } catch (Exception  e) {
                throw new TimeOutException();
            }
        }

        return myReservation;
    }

}
