package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.contactRegister.ClubContactRegConfig;
import clubs.zerotwo.com.miclubapp.wrappers.diagnosic.ClubDiagnosic;
import clubs.zerotwo.com.miclubapp.wrappers.documents.ClubFilePersonalDocument;
import clubs.zerotwo.com.miclubapp.wrappers.doors.ClubSectionDoor;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubField;
import clubs.zerotwo.com.miclubapp.wrappers.jobvacancies.JobVacancy;
import clubs.zerotwo.com.miclubapp.wrappers.jobvacancies.JobVacancyConfig;
import clubs.zerotwo.com.miclubapp.wrappers.poll.ClubVotingConfig;
import clubs.zerotwo.com.miclubapp.wrappers.scorePoll.ClubScorePollConfig;
import clubs.zerotwo.com.miclubapp.wrappers.valetParking.ClubMemberVehicle;
import clubs.zerotwo.com.miclubapp.wrappers.valetParking.ClubParkingConfig;
import clubs.zerotwo.com.miclubapp.wrappers.valetParking.ClubReqVehicle;
import clubs.zerotwo.com.miclubapp.wrappers.workingTools.ClubScorePollResponse;
import clubs.zerotwo.com.miclubapp.wrappers.workingTools.ClubWorkingToolResponse;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

/**
 * Thin client over the REST proxy. Every call sends the current club id, a device value and a
 * freshly fetched token, then unwraps a ClubServerResponse, so callers must handle both a null
 * result and the three checked exceptions.
 */
public class ClubServiceClient {

    /**
     * Both exceptions are inner, non-static classes, so they can only be created through an
     * enclosing ClubServiceClient instance. This method body does that implicitly; outside code
     * would need client.new ... to build one.
     */
    public class TimeOutException extends Exception {}

    public class ServerDataException extends Exception {
        public ServerDataException(String msg) { super(msg);}
    }

    /**
     * Performs the HTTP calls; every method here assumes it is non-null, and a null proxy surfaces
     * as a TimeOutException.
     */
    ClubServiceRestPort proxy;

    /**
     * Checked before every parse; when null, every method returns null as if the server sent
     * nothing.
     */
    private ObjectMapper mMapper;

    /**
     * Used only as a prefix for the voting and score-poll configuration errors.
     */
    String serverErrorResponse;
    /**
     * Sent unchanged with every request in this class.
     */
    String serverDeviceValue;

    /**
     * Used only by getConfigContactRegister, which takes no Activity.
     */
    Context gContext;



    /**
     * Action names passed as the first proxy argument; each method uses exactly one of them.
     */
    String actionWorkingTools;

    String serverActionPersonalDocuments;

    String serverGetParkingConfig;
    String serverGetVehicles;
    String serverActionGetReqVehicles;
    String serverGetJobs;
    String serverJobsConfig;
    String serverRemoveHotelGuest;
    String serverActionDoors;

    String serverActionGetConfigScorePoll;
    String serverActionGetScorePoll;
    String serverActionVotingConfig;
    String serverActionFieldsAccess;
    String serverActionGetDiagnosicFields;
    String serverActionGetContactRegConfig;


    /**
     * Returns the document list for the given info key, or null when the context is null, the body
     * is empty or the JSON cannot be parsed.
     */
    public List<ClubFilePersonalDocument> getPersonalDocuments ( Activity context, String info ) throws IOException,
            TimeOutException, ServerDataException {
        List<ClubFilePersonalDocument> documentsList = null;

        if (context != null) {
            // The cast runs before the try, so an Activity whose application is not a
            // ClubApplication throws ClassCastException straight to the caller, not
            // TimeOutException.
            ClubApplication mApplication = ((ClubApplication) context.getApplication());
            ClubContext appContext = mApplication.getContext();

            try {
                String token = TokenHelper.getToken(this);
                // The literal "37" is passed in the same position in every request of this class,
                // so any change must be made consistently.
                String json = proxy.getServerMemberUserAction(serverActionPersonalDocuments,
                        appContext.getCurrentIdClub(), appContext.getKeyParamWSUserId(), info,
                        "37", serverDeviceValue, appContext.getUserType() ,token);
                // A null or empty body, or a missing mapper, skips parsing entirely and the method
                // returns null without throwing.
                if (json != null && !TextUtils.isEmpty(json) && mMapper != null) {
                    // The anonymous TypeReference keeps the generic element type at runtime, so
                    // Jackson builds ClubFilePersonalDocument objects rather than plain maps.
                    ClubServerResponse<List<ClubFilePersonalDocument>> response = mMapper.readValue(json,
                            new TypeReference<ClubServerResponse<List<ClubFilePersonalDocument>>>() {
                            });
                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    }
                    // A successful status with no data is still reported as a ServerDataException
                    // carrying the server message.
                    if (response.data != null) {
                        documentsList = response.data;
                    } else {
                        throw new ServerDataException(response.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return documentsList;
    }



    /**
     * Returns only the first configuration in the list. A successful response with a null or empty
     * list yields null rather than an exception, unlike getParkingConfig.
     */
    public JobVacancyConfig getJobObjConfiguration(Activity context, String key) throws IOException, TimeOutException, ServerDataException {

        JobVacancyConfig mJobVaancy = null;

        if (context != null) {
            ClubApplication mApplication = ((ClubApplication) context.getApplication());
            ClubContext appContext = mApplication.getContext();

            try {
                String token = TokenHelper.getToken(this);
                String json = proxy.getServerMemberUserAction(serverJobsConfig,
                        appContext.getCurrentIdClub(), appContext.getKeyParamWSUserId(), key,
                        "37", serverDeviceValue, appContext.getUserType() ,token);
                if (json != null && !TextUtils.isEmpty(json) && mMapper != null) {
                    ClubServerResponse<List<JobVacancyConfig>> response = mMapper.readValue(json,
                            new TypeReference<ClubServerResponse<List<JobVacancyConfig>>>() {
                            });
                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    } else if (response.data != null && response.data.size() > 0) {
                        mJobVaancy = response.data.get(0);
                    }

                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }

        }
        return mJobVaancy;
    }

    /**
     * Unlike getPersonalDocuments, a successful status with null data is not an error here.
     */
    public List<JobVacancy> getJobsUser(Activity context, String key) throws IOException, TimeOutException, ServerDataException {

        List<JobVacancy> listJobs = null;

        if (context != null) {
            ClubApplication mApplication = ((ClubApplication) context.getApplication());
            ClubContext appContext = mApplication.getContext();

            try {
                String token = TokenHelper.getToken(this);
                String json = proxy.getServerMemberUserAction(serverGetJobs,
                        appContext.getCurrentIdClub(), appContext.getKeyParamWSUserId(), key,
                        "37", serverDeviceValue,appContext.getUserType(),token);
                if (json != null && !TextUtils.isEmpty(json) && mMapper != null) {
                    ClubServerResponse<List<JobVacancy>> response = mMapper.readValue(json,
                            new TypeReference<ClubServerResponse<List<JobVacancy>>>() {
                            });
                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    }
                    // Data is returned as it arrives, so success with no data gives the same null
                    // as a null context.
                    listJobs = response.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw  new TimeOutException();
            }
        }
        return listJobs;
    }

    /**
     * Returns the parsed response only when status is true. A null context, an empty body or
     * unparsable JSON all give null, so null does not mean the guest was removed.
     */
    public ClubServerResponse removeHotelGuest(Activity context, String idGuest,String idUser, String idVoucher,
                                      String arrivalDate, String departureDate) throws IOException,TimeOutException, ServerDataException {
        if (context != null) {
            ClubApplication mApplication = ((ClubApplication) context.getApplication());
            ClubContext appContext = mApplication.getContext();
            try {
                String token = TokenHelper.getToken(this);
                // The caller's idUser is sent after the session user key, while the guest, voucher
                // and dates go before the club id.
                String json = proxy.removeHotelGuest(serverRemoveHotelGuest,idGuest, idVoucher,arrivalDate ,departureDate,
                        appContext.getCurrentIdClub(),appContext.getKeyParamWSUserId(), idUser, "37",
                        serverDeviceValue,appContext.getUserType(),token);
                if (json != null && !TextUtils.isEmpty(json) && mMapper != null) {
                        // No element type is given, so any data field is bound without a specific
                        // target class.
                        ClubServerResponse response = mMapper.readValue(json,
                                new TypeReference<ClubServerResponse>() {  });
                        if (!response.status) {
                            throw new ServerDataException(response.message);
                        }else{
                            return response;
                        }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            }  catch (Exception e) {
            throw  new TimeOutException();
            }
        }
        return null;
    }


    /**
     * Queries by club and info only; the session user key is not sent for doors.
     */
    public List<ClubSectionDoor> getDoors ( Activity context, String info ) throws IOException,
            TimeOutException, ServerDataException {
        List<ClubSectionDoor> doorsList = null;

        if (context != null) {
            ClubApplication mApplication = ((ClubApplication) context.getApplication());
            ClubContext appContext = mApplication.getContext();

            try {
                String token = TokenHelper.getToken(this);
                String json = proxy.getServerQueryAction(serverActionDoors,
                        appContext.getCurrentIdClub(), info, "37", serverDeviceValue, appContext.getUserType() ,token);
                if (json != null && !TextUtils.isEmpty(json) && mMapper != null) {
                    ClubServerResponse<List<ClubSectionDoor>> response = mMapper.readValue(json,
                            new TypeReference<ClubServerResponse<List<ClubSectionDoor>>>() {
                            });
                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    }
                    // Success without data is treated as a server error, the same as a false
                    // status.
                    if (response.data != null) {
                        doorsList = response.data;
                    } else {
                        throw new ServerDataException(response.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return doorsList;
    }

    /**
     * Uses the plate action with the given idUser in place of the session user key.
     */
    public List<ClubReqVehicle> getVehicles ( Activity context, String idUser ) throws IOException,
            TimeOutException, ServerDataException {
        List<ClubReqVehicle> vehicleList = null;

        if (context != null) {
            ClubApplication mApplication = ((ClubApplication) context.getApplication());
            ClubContext appContext = mApplication.getContext();

            try {
                String token = TokenHelper.getToken(this);
                String json = proxy.getServerPlateAction(serverActionGetReqVehicles,
                        appContext.getCurrentIdClub(), idUser, "37", serverDeviceValue, appContext.getUserType() ,token);
                if (json != null && !TextUtils.isEmpty(json) && mMapper != null) {
                    ClubServerResponse<List<ClubReqVehicle>> response = mMapper.readValue(json,
                            new TypeReference<ClubServerResponse<List<ClubReqVehicle>>>() {
                            });
                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    }
                    if (response.data != null) {
                        vehicleList = response.data;
                    } else {
                        // As with documents and doors, null data on a successful status becomes a
                        // ServerDataException.
                        throw new ServerDataException(response.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return vehicleList;
    }

    /**
     * Club-wide lookup with no user or key argument. It always yields either the first
     * configuration or an exception, except when the context is null or parsing is skipped or
     * fails.
     */
    public ClubParkingConfig getParkingConfig (Activity context) throws IOException,
            TimeOutException, ServerDataException {

        ClubParkingConfig objConfig = null;

        if (context != null) {
            ClubApplication mApplication = ((ClubApplication) context.getApplication());
            ClubContext appContext = mApplication.getContext();

            try {
                String token = TokenHelper.getToken(this);
                String json = proxy.getServerAction(serverGetParkingConfig,
                        appContext.getCurrentIdClub(), "37", serverDeviceValue, appContext.getUserType() ,token);
                if (json != null && !TextUtils.isEmpty(json) && mMapper != null) {
                    ClubServerResponse<List<ClubParkingConfig>> response = mMapper.readValue(json,
                            new TypeReference<ClubServerResponse<List<ClubParkingConfig>>>() {
                            });
                    // A false status, a null list and an empty list all throw, so a successful
                    // call never returns null from this branch.
                    if (!response.status || response.data == null || response.data.size() <= 0) {
                        throw new ServerDataException(response.message);
                    } else {
                        objConfig = response.data.get(0);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return objConfig;
    }

    /**
     * Success with null data returns null, the same as a null context.
     */
    public List<ClubMemberVehicle> getVehiclesMember ( Activity context, String id) throws IOException,
            TimeOutException, ServerDataException {
        List<ClubMemberVehicle> vehicles = null;

        if (context != null) {
            ClubApplication mApplication = ((ClubApplication) context.getApplication());
            ClubContext appContext = mApplication.getContext();
            try {
                String token = TokenHelper.getToken(this);
                String json = proxy.getServerMemberUserAction(serverGetVehicles,
                        appContext.getCurrentIdClub(), appContext.getKeyParamWSUserId(), id,
                        "37", serverDeviceValue, appContext.getUserType(), token);
                if (json != null && !TextUtils.isEmpty(json) && mMapper != null) {
                    ClubServerResponse<List<ClubMemberVehicle>> response = mMapper.readValue(json,
                            new TypeReference<ClubServerResponse<List<ClubMemberVehicle>>>() {
                            });
                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    } else {

                        vehicles = response.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return vehicles;
    }

    /**
     * Returns the first voting configuration; an empty result is an error here.
     */
    public ClubVotingConfig getConfigVoting ( Activity context, String key) throws IOException,
            TimeOutException, ServerDataException {
        ClubVotingConfig configPoll = null;

        if (context != null) {
            ClubApplication mApplication = ((ClubApplication) context.getApplication());
            ClubContext appContext = mApplication.getContext();

            try {
                String token = TokenHelper.getToken(this);
                String json = proxy.getServerMemberUserAction(serverActionVotingConfig,
                        appContext.getCurrentIdClub(),appContext.getKeyParamWSUserId(), key,
                        "37", serverDeviceValue, appContext.getUserType(), token);

                if (json != null && !TextUtils.isEmpty(json) && mMapper != null) {
                    ClubServerResponse<List<ClubVotingConfig>> response = mMapper.readValue(json,
                            new TypeReference<ClubServerResponse<List<ClubVotingConfig>>>() { });
                    if(!response.status || response.data == null || response.data.size() <= 0){
                        // The message is prefixed with serverErrorResponse and a space. For
                        // example, "Error" and "Closed" give "Error Closed"; a null server message
                        // appears as "null".
                        throw new ServerDataException(serverErrorResponse + " " +response.message);
                    } else {
                        configPoll = response.data.get(0);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return configPoll;
    }

    /**
     * Club-wide list with no user argument; success with null data returns null.
     */
    public List<ClubField> getFieldsEntryEmployee( Activity context) throws IOException, TimeOutException, ServerDataException {
        List<ClubField> list = null;

        if (context != null) {
            ClubApplication mApplication = ((ClubApplication) context.getApplication());
            ClubContext appContext = mApplication.getContext();

            try {
                String token = TokenHelper.getToken(this);
                String json = proxy.getServerAction(serverActionFieldsAccess,
                        appContext.getCurrentIdClub(), "37", serverDeviceValue, appContext.getUserType(), token);
                if (json != null && !TextUtils.isEmpty(json) && mMapper != null) {
                    ClubServerResponse<List<ClubField>> response = mMapper.readValue(json,
                            new TypeReference<ClubServerResponse<List<ClubField>>>() {
                            });
                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    } else {
                        list = response.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return list;
    }

    /**
     * The booking id is sent in the key position of the member-user action.
     */
    public List<ClubDiagnosic> getDiagnosic (  Activity context, String getXBookingId) throws IOException, TimeOutException, ServerDataException
    {
        List<ClubDiagnosic> list = null;
        if (context != null) {
            ClubApplication mApplication = ((ClubApplication) context.getApplication());
            ClubContext appContext = mApplication.getContext();

            try {
                String token = TokenHelper.getToken(this);
                String json = proxy.getServerMemberUserAction(serverActionGetDiagnosicFields,
                        appContext.getCurrentIdClub(), appContext.getKeyParamWSUserId(), getXBookingId, "37", serverDeviceValue, appContext.getUserType() ,token);
                if (json != null && !TextUtils.isEmpty(json) && mMapper != null) {
                    ClubServerResponse<List<ClubDiagnosic>> response = mMapper.readValue(json,
                            new TypeReference<ClubServerResponse<List<ClubDiagnosic>>>() { });
                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    } else {
                        list = response.data;
                    }
                }
            }catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return list;

    }

    /**
     * Takes no Activity and relies on gContext instead, so it returns null until that field is
     * set.
     */
    public ClubContactRegConfig getConfigContactRegister ( String idUser) throws IOException, TimeOutException, ServerDataException
    {
        ClubContactRegConfig list = null;
        if (gContext != null) {
            // The application context, not the Activity's getApplication, is cast here; it must
            // also be a ClubApplication, and the cast is outside the try.
            ClubApplication mApplication = ((ClubApplication) gContext.getApplicationContext());
            ClubContext appContext = mApplication.getContext();

            try {
                String token = TokenHelper.getToken(this);
                String json = proxy.getServerMemberUserAction(serverActionGetContactRegConfig,
                        appContext.getCurrentIdClub(), appContext.getKeyParamWSUserId(), idUser,
                        "37", serverDeviceValue, appContext.getUserType(), token);
                if (json != null && !TextUtils.isEmpty(json) && mMapper != null) {
                    ClubServerResponse<List<ClubContactRegConfig>> response = mMapper.readValue(json,
                            new TypeReference<ClubServerResponse<List<ClubContactRegConfig>>>() { });
                    // A false status, a null list and an empty list all throw; otherwise only the
                    // first element is returned.
                    if(!response.status || response.data == null || response.data.size() <= 0){
                        throw new ServerDataException(response.message);
                    } else {
                        list = response.data.get(0);
                    }
                }
            }catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return list;

    }

    /**
     * The member id is sent in the key position; success with null data returns null.
     */
    public List<ClubWorkingToolResponse> getWorkingTools ( Activity context, String idMember) throws IOException, TimeOutException, ServerDataException {
        List<ClubWorkingToolResponse> list = null;

        if (context != null) {
            ClubApplication mApplication = ((ClubApplication) context.getApplication());
            ClubContext appContext = mApplication.getContext();

            try {
                String token = TokenHelper.getToken(this);
                String json = proxy.getServerMemberUserAction(actionWorkingTools,
                        appContext.getCurrentIdClub(), appContext.getKeyParamWSUserId(), idMember,
                        "37", serverDeviceValue, appContext.getUserType(), token);
                if (json != null && !TextUtils.isEmpty(json) && mMapper != null) {
                    ClubServerResponse<List<ClubWorkingToolResponse>> response = mMapper.readValue(json,
                            new TypeReference<ClubServerResponse<List<ClubWorkingToolResponse>>>() {
                            });
                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    } else {
                        list = response.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return list;
    }

    /**
     * Mirrors getConfigVoting: only the first configuration is kept, and errors carry the
     * serverErrorResponse prefix.
     */
    public ClubScorePollConfig getConfigScoringPoll ( Activity context, String key) throws IOException,
            TimeOutException, ServerDataException {
        ClubScorePollConfig configPoll = null;

        if (context != null) {
            ClubApplication mApplication = ((ClubApplication) context.getApplication());
            ClubContext appContext = mApplication.getContext();

            try {
                String token = TokenHelper.getToken(this);
                String json = proxy.getServerMemberUserAction(serverActionGetConfigScorePoll,
                        appContext.getCurrentIdClub(),appContext.getKeyParamWSUserId(), key,
                        "37", serverDeviceValue, appContext.getUserType(), token);

                if (json != null && !TextUtils.isEmpty(json) && mMapper != null) {
                    ClubServerResponse<List<ClubScorePollConfig>> response = mMapper.readValue(json,
                            new TypeReference<ClubServerResponse<List<ClubScorePollConfig>>>() {});
                    if(!response.status || response.data == null || response.data.size() <= 0){
                        // Same format as the voting error. For example, "Error" and "Closed" give
                        // "Error Closed".
                        throw new ServerDataException(serverErrorResponse + " " +response.message);
                    } else {
                        configPoll = response.data.get(0);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return configPoll;
    }

    /**
     * Returns the poll answers as sent; success with null data returns null.
     */
    public List<ClubScorePollResponse> getScorePoll ( Activity context, String key ) throws IOException,
            TimeOutException, ServerDataException {
        List<ClubScorePollResponse> list = null;

        if (context != null) {
            ClubApplication mApplication = ((ClubApplication) context.getApplication());
            ClubContext appContext = mApplication.getContext();
            try {
                String token = TokenHelper.getToken(this);
                String json = proxy.getServerMemberUserAction(serverActionGetScorePoll,
                        appContext.getCurrentIdClub(), appContext.getKeyParamWSUserId(), key,
                        "37", serverDeviceValue, appContext.getUserType(), token);
                if (json != null && !TextUtils.isEmpty(json) && mMapper != null) {
                    ClubServerResponse<List<ClubScorePollResponse>> response = mMapper.readValue(json,
                            new TypeReference<ClubServerResponse<List<ClubScorePollResponse>>>() {
                            });
                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    } else {
                        list = response.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return list;
    }
}
