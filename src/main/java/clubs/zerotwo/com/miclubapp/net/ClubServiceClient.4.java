package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.access.ClubAccessContractor;
import clubs.zerotwo.com.miclubapp.wrappers.access.ClubAccessGuest;
import clubs.zerotwo.com.miclubapp.wrappers.access.ClubAccessParameters;
import clubs.zerotwo.com.miclubapp.wrappers.billing.ClubBilling;
import clubs.zerotwo.com.miclubapp.wrappers.billing.ClubBillingResponse;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfClub;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfUser;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubArea;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQR;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.assistant.ClubReservationAssistant;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.assistant.ClubReservationAssistantResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.beneficiaries.ClubReservationMember;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.modes.ClubReservationMode;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

// Remote lookups for PQRs, club areas, reservation assistants, modes, access rules,
// beneficiaries, billings and handicap users, with their shared error handling.
public class ClubServiceClient
{

    /**
     * Every parse below is skipped when this is null, and the method returns null or false instead
     * of throwing.
     */
    private ObjectMapper mMapper;
    Context gContext;
    ClubServiceRestPort proxy;


    /**
     * serverErrorResponse prefixes server-reported failures. serverErrorData is used only when
     * access parameters come back without data.
     */
    String serverErrorData;
    /**
     * Sent as the device value on every request.
     */
    String serverDeviceValue;
    String serverErrorResponse;


    String serverActionAccessParameters;
    String serverActionAccessEmployeeParameters;

    String serverActionBeneficiaries;

    String serverActionBillings;
    String serverActionBillingDetail;

    String serverActionHandicapUserCode;
    String serverActionHandicapUserName;
    String serverActionFedeClub;
    String serverActionAssistants;
    String serverActionClubAreas;
    String serverActionClubEmployeeAreas;
    String serverActionModes;
    String serverActionIsUserChangedPhoto;
    String serverActionIsEmployeeChangedPhoto;

    /**
     * Fetches the club list for the current club. It returns the data list on success, throws
     * ServerDataException when the server reports a failure, and returns null in the silent cases
     * listed at the end.
     */
    public List<ClubFedegolfClub> getFedegolfClub(Activity activity) throws IOException, TimeOutException, ServerDataException {

        if (activity != null) {

            // The cast sits outside the try, so a ClassCastException here propagates to the caller
            // instead of becoming a TimeOutException.
            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();

            String responseServer;

            try {

                // A fresh token is fetched for every request. It is taken inside the try so its
                // failures go through the same exception mapping.
                String tokenWS = TokenHelper.getToken(this);

                responseServer = proxy.getServerAction(serverActionFedeClub,
                        context.getCurrentIdClub(),
                        "37",
                        serverDeviceValue,
                        context.getUserType(),tokenWS);


                // An empty body, a null mapper or null data all fall through to the null return at
                // the end, without an exception.
                if( responseServer != null&& !TextUtils.isEmpty(responseServer) ) {

                    if (mMapper != null) {

                        ClubServerResponse<List<ClubFedegolfClub>> wrapper = mMapper.readValue(responseServer, new TypeReference<ClubServerResponse<List<ClubFedegolfClub>>>() {
                        });

                        // A false status is raised with the server's own message after the
                        // serverErrorResponse prefix. The rethrow clause below keeps it from being
                        // swallowed by the catch-all.
                        if( !wrapper.status)
                            throw new ServerDataException(serverErrorResponse +  " " + wrapper.message);

                        if (wrapper.data != null) {
                            return wrapper.data;
                        }
                    }
                }

            }
            catch (JsonProcessingException e) {

                Log.d("json_Error",e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch(Exception e) {
                throw new TimeOutException();
            }
        }

        // Null means "no result": the activity was null, the body was empty, the mapper was null,
        // the JSON failed to parse, or the data was null.
        return null;
    }


    /**
     * Looks up handicap users by code for the current club. Failure handling is the same as in
     * getFedegolfClub.
     */
    public List<ClubFedegolfUser> getHandicapUserCode(Activity activity,String idUser) throws IOException, TimeOutException, ServerDataException {

        if (activity != null) {

            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();

            String responseServer;

            try {

                String tokenWS = TokenHelper.getToken(this);



                responseServer = proxy.getHandicapUserByCode(serverActionHandicapUserCode,
                        context.getCurrentIdClub(),
                        idUser,
                        "37",
                        serverDeviceValue,
                        context.getUserType(),tokenWS);


                if( responseServer != null&& !TextUtils.isEmpty(responseServer) ) {

                    if (mMapper != null) {

                        ClubServerResponse<List<ClubFedegolfUser>> wrapper = mMapper.readValue(responseServer, new TypeReference<ClubServerResponse<List<ClubFedegolfUser>>>() {
                        });

                        if( !wrapper.status)
                            throw new ServerDataException(serverErrorResponse +  " " + wrapper.message);

                        if (wrapper.data != null) {
                            return wrapper.data;
                        }
                    }
                }

            }
            catch (JsonProcessingException e) {

                Log.d("json_Error",e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch(Exception e) {
                throw new TimeOutException();
            }
        }

        return null;
    }


    /**
     * Looks up handicap users by name. The idUser argument is passed where the search value goes.
     * Failure handling is the same as in getFedegolfClub.
     */
    public List<ClubFedegolfUser> getHandicapUserName(Activity activity,String idUser) throws IOException, TimeOutException, ServerDataException {

        if (activity != null) {

            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();

            String responseServer;

            try {

                String tokenWS = TokenHelper.getToken(this);


                responseServer = proxy.getHandicapUserByName(serverActionHandicapUserName,
                        context.getCurrentIdClub(),
                        idUser,
                        "37",
                        serverDeviceValue,
                        context.getUserType(),tokenWS);


                if( responseServer != null&& !TextUtils.isEmpty(responseServer) ) {

                    if (mMapper != null) {

                        ClubServerResponse<List<ClubFedegolfUser>> wrapper = mMapper.readValue(responseServer, new TypeReference<ClubServerResponse<List<ClubFedegolfUser>>>() {
                        });

                        if( !wrapper.status)
                            throw new ServerDataException(serverErrorResponse +  " " + wrapper.message);

                        if (wrapper.data != null) {
                            return wrapper.data;
                        }
                    }
                }

            }
            catch (JsonProcessingException e) {

                Log.d("json_Error",e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch(Exception e) {
                throw new TimeOutException();
            }
        }

        return null;
    }



    /**
     * Fetches the billing summary for a member between init and end. Only the first element of the
     * data list is returned.
     */
    public ClubBillingResponse getUserBillings(Activity activity, String init, String end, String member) throws IOException, TimeOutException, ServerDataException {

        if (activity != null) {

            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();

            String responseServer;

            try {

                String tokenWS = TokenHelper.getToken(this);

                responseServer = proxy.getDateInitEndMemberAction(serverActionBillings,
                        context.getCurrentIdClub(),
                        init,
                        end,
                        member,
                        "37",
                        serverDeviceValue,
                        context.getUserType(),tokenWS);

                if( responseServer != null&& !TextUtils.isEmpty(responseServer) ) {

                    if (mMapper != null) {
                        ClubServerResponse<List<ClubBillingResponse>> wrapper = mMapper.readValue(responseServer, new TypeReference<ClubServerResponse<List<ClubBillingResponse>>>() {
                        });

                        if( !wrapper.status)
                            throw new ServerDataException(serverErrorResponse +  " " + wrapper.message);

                        if (wrapper.data != null) {

                            // An empty data list makes get(0) throw IndexOutOfBoundsException. The
                            // catch-all below turns that into a TimeOutException. A null first
                            // element is reported as a ServerDataException instead.
                            ClubBillingResponse response = wrapper.data.get(0);

                            if (response != null)
                                return response;

                            throw new ServerDataException(serverErrorResponse +  " " + wrapper.message);
                        }
                    }
                }
            }
            catch (JsonProcessingException e) {

                Log.d("json_Error",e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch(Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Fetches one billing. typeAction and filter are passed through unchanged, and only the first
     * element of the data list is returned.
     */
    public ClubBilling getBillingDetail(Activity activity, String idBilling, String typeAction, String filter) throws IOException, TimeOutException, ServerDataException {

        if (activity != null) {

            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();

            String responseServer;

            try {

                String tokenWS = TokenHelper.getToken(this);

                responseServer = proxy.getServerBillingDetailAction(serverActionBillingDetail,
                        context.getCurrentIdClub(),
                        idBilling,
                        typeAction,
                        filter,
                        "37",
                        serverDeviceValue,
                        context.getUserType(),tokenWS);

                if( responseServer != null&& !TextUtils.isEmpty(responseServer) ) {

                    if (mMapper != null) {
                        ClubServerResponse<List<ClubBilling>> wrapper = mMapper.readValue(responseServer, new TypeReference<ClubServerResponse<List<ClubBilling>>>() {
                        });

                        if( !wrapper.status)
                            throw new ServerDataException(serverErrorResponse +  " " + wrapper.message);

                        if (wrapper.data != null) {
                            // An empty data list ends as a TimeOutException through the catch-all,
                            // not as a null return.
                            return wrapper.data.get(0);
                        }
                    }
                }

            }
            catch (JsonProcessingException e) {

                Log.d("json_Error",e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch(Exception e) {
                throw new TimeOutException();
            }
        }

        return null;
    }


    /**
     * Fetches reservation assistants for a date, area and reservation mode.
     */
    public List<ClubReservationAssistant> getAssistantsService(Activity activity, String date, String clubArea, String reservationMode, boolean isConfig) throws IOException, TimeOutException, ServerDataException {

        if (activity != null) {

            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();

            String responseServer;

            try {

                String tokenWS = TokenHelper.getToken(this);

                responseServer = proxy.getActionDateHourActionWL(serverActionAssistants, context.getCurrentIdClub(),
                        date,
                        clubArea,
                        reservationMode,
                        "37",
                        serverDeviceValue,
                        context.getUserType(),tokenWS, isConfig? "S":"N");

                if( responseServer != null&& !TextUtils.isEmpty(responseServer) ) {

                    if (mMapper != null) {

                        ClubServerResponse<List<ClubReservationAssistantResponse>> wrapper = mMapper.readValue(responseServer, new TypeReference<ClubServerResponse<List<ClubReservationAssistantResponse>>>() {
                        });

                        if( !wrapper.status)
                            throw new ServerDataException(serverErrorResponse +  " " + wrapper.message);

                        if (wrapper.data == null)
                            throw new ServerDataException(serverErrorResponse +  " " + wrapper.message);

                        // Only the first wrapper element is used. Its nested response list is what
                        // callers receive. Null data is raised as a ServerDataException rather
                        // than returned as null, unlike the list getters in this class.
                        return wrapper.data.get(0).response;
                    }
                }

            }
            catch (JsonProcessingException e) {

                Log.d("json_Error",e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch(Exception e) {
                throw new TimeOutException();
            }
        }

        return null;
    }

    public ClubPQR getPQRById(Activity activity, String clubMember, String idPQR, String action) throws IOException, TimeOutException, ServerDataException {

        if (activity != null) {

            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();

            String responseServer;

            try {

                String tokenWS = TokenHelper.getToken(this);



                // The caller-supplied action is sent as the server action, so one method serves
                // several PQR actions. The logged-in user's key id travels alongside the member
                // id.
                responseServer = proxy.getServerPQRAction(action,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        clubMember,
                        idPQR,
                        "37",
                        serverDeviceValue,
                        context.getUserType(),tokenWS);


                if( responseServer != null&& !TextUtils.isEmpty(responseServer) ) {

                    if (mMapper != null) {

                        ClubServerResponse<List<ClubPQR>> wrapper = mMapper.readValue(responseServer, new TypeReference<ClubServerResponse<List<ClubPQR>>>() {
                        });

                        if( !wrapper.status)
                            throw new ServerDataException(serverErrorResponse +  " " + wrapper.message);

                        // The data list is read without a null or size check. A missing or empty
                        // list therefore surfaces through the catch-all as a TimeOutException.
                        return wrapper.data.get(0);
                    }
                }

            }
            catch (JsonProcessingException e) {

                Log.d("json_Error",e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch(Exception e) {
                throw new TimeOutException();
            }
        }

        return null;
    }

    /**
     * Area list for the current club. The server action depends on the user type.
     */
    public List<ClubArea> getClubAreas(Activity activity) throws IOException, TimeOutException, ServerDataException {

        if (activity != null) {

            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();

            String responseServer;

            try {

                String tokenWS = TokenHelper.getToken(this);
                String serverAction =   serverActionClubAreas;

                // The match is case-insensitive. Any other user type, including an unexpected one,
                // gets the member action. A null user type fails inside the try and ends as a
                // TimeOutException.
                if(context.getUserType().equalsIgnoreCase("Empleado"))
                    serverAction = serverActionClubEmployeeAreas;

                responseServer = proxy.getServerAction(serverAction,
                        context.getCurrentIdClub(),
                        "37",
                        serverDeviceValue,
                        context.getUserType(),tokenWS);


                if( responseServer != null&& !TextUtils.isEmpty(responseServer) ) {

                    if (mMapper != null) {

                        ClubServerResponse<List<ClubArea>> wrapper = mMapper.readValue(responseServer, new TypeReference<ClubServerResponse<List<ClubArea>>>() {
                        });

                        if( !wrapper.status)
                            throw new ServerDataException(serverErrorResponse +  " " + wrapper.message);

                        if (wrapper.data != null) {
                            return wrapper.data;
                        }
                    }
                }

            }
            catch (JsonProcessingException e) {

                Log.d("json_Error",e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch(Exception e) {
                throw new TimeOutException();
            }
        }

        return null;
    }

    /**
     * Asks the server about a photo change for idUser. The server action depends on the user type.
     */
    public boolean isUserChangedPhoto(Activity activity, String idUser) throws IOException, TimeOutException, ServerDataException {

        if (activity != null) {

            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();

            String responseServer;

            try {

                String tokenWS = TokenHelper.getToken(this);

                String serverAction =   serverActionIsUserChangedPhoto;

                // Employees get a separate photo-change action. Every other user type uses the
                // member action.
                if(context.getUserType().equalsIgnoreCase("Empleado"))
                    serverAction = serverActionIsEmployeeChangedPhoto;

                responseServer = proxy.getServerMemberUserAction(serverAction,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        idUser,
                        "37",
                        serverDeviceValue,
                        context.getUserType(),tokenWS);


                if( responseServer != null&& !TextUtils.isEmpty(responseServer) ) {

                    if (mMapper != null) {

                        // A raw List is used because only the status flag is read. The payload's
                        // element type is never inspected.
                        ClubServerResponse<List> wrapper = mMapper.readValue(responseServer, new TypeReference<ClubServerResponse<List>>() {
                        });

                        if( !wrapper.status)
                            throw new ServerDataException(serverErrorResponse +  " " + wrapper.message);

                        // Reaching this line means status was true, because false already threw
                        // above. So this method returns true on success. It returns false only
                        // when the activity is null, the response is empty, the mapper is null or
                        // the JSON cannot be parsed.
                        return wrapper.status;
                    }
                }

            }
            catch (JsonProcessingException e) {

                Log.d("json_Error",e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch(Exception e) {
                throw new TimeOutException();
            }
        }

        return false;
    }



    /**
     * Reservation modes for one location, identified by idLocation.
     */
    public List<ClubReservationMode> getModes(Activity activity,  String idLocation) throws IOException, TimeOutException, ServerDataException {

        if (activity != null) {

            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();

            String responseServer;

            try {

                String tokenWS = TokenHelper.getToken(this);


                responseServer = proxy.getServerActionIDElement(serverActionModes,
                        context.getCurrentIdClub(),
                        idLocation,
                        "37",
                        serverDeviceValue,
                        context.getUserType(),tokenWS);


                if( responseServer != null&& !TextUtils.isEmpty(responseServer) ) {

                    if (mMapper != null) {

                        ClubServerResponse<List<ClubReservationMode>> wrapper = mMapper.readValue(responseServer, new TypeReference<ClubServerResponse<List<ClubReservationMode>>>() {
                        });

                        if( !wrapper.status)
                            throw new ServerDataException(serverErrorResponse +  " " + wrapper.message);

                        if (wrapper.data != null) {
                            return wrapper.data;
                        }
                    }
                }

            }
            catch (JsonProcessingException e) {

                Log.d("json_Error",e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch(Exception e) {
                throw new TimeOutException();
            }
        }

        return null;
    }


    /**
     * Access parameters for the current club. The server action depends on the user type.
     */
    public ClubAccessParameters getAccessParameters(Activity activity) throws IOException, TimeOutException, ServerDataException {

        if (activity != null) {

            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();

            String responseServer;

            try {

                String tokenWS = TokenHelper.getToken(this);

                String serverAction =   serverActionAccessParameters;

                // Employees get a separate access-parameter action. Every other user type uses the
                // member action.
                if(context.getUserType().equalsIgnoreCase("Empleado"))
                    serverAction = serverActionAccessEmployeeParameters;

                responseServer = proxy.getServerAction(serverAction,
                        context.getCurrentIdClub(),
                        "37",
                        serverDeviceValue,
                        context.getUserType(),tokenWS);

                // TextUtils.isEmpty is true for null as well as "", so a null response is skipped
                // here too.
                if (!TextUtils.isEmpty(responseServer)) {

                    if (mMapper != null) {
                        ClubServerResponse<List<ClubAccessParameters>> wrapper = mMapper.readValue(responseServer, new TypeReference<ClubServerResponse<List<ClubAccessParameters>>>() {
                        });


                        if( !wrapper.status)
                            throw new ServerDataException(serverErrorResponse +  " " + wrapper.message);

                        if (wrapper.data != null) {
                            // The first element holds the parameters. Null data raises a
                            // ServerDataException built from serverErrorData rather than the usual
                            // prefix plus server message.
                            return wrapper.data.get(0);
                        }
                        else
                            throw new ServerDataException(serverErrorData);
                    }
                }
            }  catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {

                throw e;
            }
            catch(Exception e) {
                throw new TimeOutException();
            }
        }

        return null;
    }

    /**
     * The caller picks the server action. idGuest is passed before member, matching the proxy's
     * argument order.
     */
    public List<ClubAccessGuest> getGuestAccessForMember(Activity activity, String member, String serverAction, String idGuest) throws IOException, TimeOutException, ServerDataException {

        if (activity != null) {

            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();

            String responseServer;

            try {

                String tokenWS = TokenHelper.getToken(this);


                responseServer = proxy.getServerQueryActionUser(serverAction,
                        context.getCurrentIdClub(),
                        idGuest,
                        member,
                        "37",
                        serverDeviceValue,
                        context.getUserType(),tokenWS);


                if( responseServer != null&& !TextUtils.isEmpty(responseServer) ) {

                    if (mMapper != null) {

                        ClubServerResponse<List<ClubAccessGuest>> wrapper = mMapper.readValue(responseServer, new TypeReference<ClubServerResponse<List<ClubAccessGuest>>>() {
                        });

                        if( !wrapper.status)
                            throw new ServerDataException(serverErrorResponse +  " " + wrapper.message);

                        if (wrapper.data != null) {
                            return wrapper.data;
                        }
                    }
                }

            }
            catch (JsonProcessingException e) {

                Log.d("json_Error",e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch(Exception e) {

                throw new TimeOutException();

            }
        }

        return null;
    }

    /**
     * Same request shape as getGuestAccessForMember, with the contractor id in place of the guest
     * id.
     */
    public List<ClubAccessContractor> getContractorAccessForMember(Activity activity, String member, String action, String idContractor) throws IOException, TimeOutException, ServerDataException {


        if (activity != null) {


            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();

            String responseServer;

            try {

                String tokenWS = TokenHelper.getToken(this);



                responseServer = proxy.getServerQueryActionUser(action,
                        context.getCurrentIdClub(),
                        idContractor,
                        member,
                        "37",
                        serverDeviceValue,
                        context.getUserType(),tokenWS);

                if( responseServer != null&& !TextUtils.isEmpty(responseServer) ) {

                    if (mMapper != null) {

                        ClubServerResponse<List<ClubAccessContractor>> wrapper = mMapper.readValue(responseServer, new TypeReference<ClubServerResponse<List<ClubAccessContractor>>>() {
                        });

                        if( !wrapper.status)
                            throw new ServerDataException(serverErrorResponse +  " " + wrapper.message);

                        if (wrapper.data != null) {
                            return wrapper.data;
                        }
                    }
                }

            }
            catch (JsonProcessingException e) {

                Log.d("json_Error",e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch(Exception e) {

                throw new TimeOutException();

            }
        }

        return null;
    }


    /**
     * Unlike the other lookups, this one takes its context from gContext rather than an Activity.
     * It returns null when gContext is null. The payload is a single object, not a list, and is
     * returned as is, so null data comes back as null.
     */
    public ClubReservationMember getBeneficiaries(String clubMember, String name, String dateStart, String dateEnd) throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {


            // The application context must be the ClubApplication. This cast sits outside the try,
            // so a ClassCastException propagates unchanged.
            ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();

            String responseServer;

            try {

                String tokenWS = TokenHelper.getToken(this);

                responseServer = proxy.getBeneficiaries(serverActionBeneficiaries,
                        name,
                        dateStart,
                        dateEnd,
                        context.getCurrentIdClub(),
                        clubMember,
                        "37",
                        serverDeviceValue,
                        context.getUserType(),tokenWS);

                if( responseServer != null&& !TextUtils.isEmpty(responseServer) ) {

                    if (mMapper != null) {

                        ClubServerResponse<ClubReservationMember> wrapper = mMapper.readValue(responseServer, new TypeReference<ClubServerResponse<ClubReservationMember>>() {
                        });

                        if( !wrapper.status)
                            throw new ServerDataException(serverErrorResponse +  " " + wrapper.message);


                        return wrapper.data;

                    }
                }

            }
            catch (JsonProcessingException e) {

                Log.d("json_Error",e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch(Exception e) {

                throw new TimeOutException();

            }
        }

        return null;
    }

    /**
     * A non-static inner class, so every instance keeps a reference to the enclosing client. Code
     * outside the class must create it through a client instance. The message combines
     * serverErrorResponse or serverErrorData with the server text.
     */
    public class ServerDataException extends Exception
    {
        //Constructor that accepts a message
        public ServerDataException(String message)
        {
            super(message);
        }
    }

    /**
     * A non-static inner class with no message. It is thrown for any unexpected failure, not only
     * for network timeouts.
     */
    public class TimeOutException extends Exception
    {
        //Parameterless Constructor
        public TimeOutException() {}
    }
}
