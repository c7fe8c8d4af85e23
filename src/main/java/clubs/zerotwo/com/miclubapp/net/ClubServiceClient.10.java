package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.managers.LabelManager;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeCategory;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeConfig;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeGroup;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeHistory;
import clubs.zerotwo.com.miclubapp.wrappers.faqs.ClubFaqCategory;
import clubs.zerotwo.com.miclubapp.wrappers.faqs.ClubFaqConfig;
import clubs.zerotwo.com.miclubapp.wrappers.faqs.ClubFaqQuestion;
import clubs.zerotwo.com.miclubapp.wrappers.localnotifications.ClubFlagLocalNotification;
import clubs.zerotwo.com.miclubapp.wrappers.localnotifications.ClubLocalNotification;
import clubs.zerotwo.com.miclubapp.wrappers.localnotifications.ClubResponseFlagNotification;
import clubs.zerotwo.com.miclubapp.wrappers.movility.ClubMovility;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResTurnType;
import clubs.zerotwo.com.miclubapp.wrappers.routes.ClubRoute;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * Every request sends the club id, user-key parameter and user type from ClubContext, a token from
 * TokenHelper, the literal "37" and serverDeviceValue. The String fields hold the action names or
 * parameter keys passed to the proxy.
 */
public class ClubServiceClient {

    Context gContext;

    private ObjectMapper mMapper;

    String serverAppVersion;
    String serverActionGetRoutes;

    String serverDevice;

    String serverTypeApp;

    String serverDeviceValue;

    String serverActionGetLocalNotification;

    String setFlagsAction;


    String serverActionLabels;

    String serverActionGetFaqConfig;

    String serverActionCategoryFaq;


    String serverActionGetQuestionsFaq;


    String serverActionGetMovilityFields;

    String serverGetAknowledge;

    String serverGetCategoryAknowledge;

    String serverGetAknowledgeGroup;

    String serverActionAcknowledgeHistory;

    String serverActionGetUsersRoute;

    String serverActionGetReservationsTurnTypes;

    ClubServiceRestPort proxy;


    /**
     * Fetches routes for the given date and park. It returns null on an empty body, a null mapper
     * or malformed JSON, and throws ServerDataException when the server reports failure.
     */
    public List<ClubRoute> getRoutes(Activity context, String currentSelectedDate, String currentSelectedPark) throws IOException, TimeOutException, ServerDataException {
        List<ClubRoute> resRoutes = null;
        // A null context returns null without sending any request.
        if (context != null) {
            // This cast runs outside the try, so a ClassCastException reaches the caller unwrapped
            // rather than as a TimeOutException.
            ClubContext clubContext = ((ClubApplication) context.getApplication()).getContext();
            try {


                String rs = null;

                String token = TokenHelper.getToken(this);


                // The same "37" literal goes into every request in this class, so changing it here
                // means changing it everywhere.
                rs = proxy.getServerMemberUserActionTag(serverActionGetRoutes, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), currentSelectedDate, currentSelectedPark, "37", serverDeviceValue, clubContext.getUserType(), token);


                if (rs != null && !TextUtils.isEmpty(rs)) {
                    if (mMapper != null) {
                        TypeReference<ClubServerResponse<List<ClubRoute>>> tr = new TypeReference<ClubServerResponse<List<ClubRoute>>>() {
                        };
                        ClubServerResponse<List<ClubRoute>> res = mMapper.readValue(rs, tr);

                        // A false status and a missing data list both throw with the server's
                        // message, which may itself be null.
                        if (res.status) {
                            if (res.data != null) {
                                resRoutes = res.data;
                            } else {
                                throw new ServerDataException(res.message);
                            }
                        } else {
                            throw new ServerDataException(res.message);
                        }

                    }
                }


            } catch (JsonProcessingException e) {
                // JsonProcessingException is a subclass of IOException, so this catch must stay
                // before the IOException one. Malformed JSON is only logged here, and the method
                // returns null instead of throwing.
                Log.d("json_Error", e.toString());
            } catch (java.io.IOException e1) {
                throw e1;
            } catch (ServerDataException e2) {
                throw e2;
            } catch (Exception e) {
                // Any other exception, including runtime ones from the proxy, TokenHelper or the
                // mapper, is turned into a TimeOutException. The original exception is dropped.
                throw new TimeOutException();
            }

        }


        return resRoutes;
    }

    /**
     * Same contract as getRoutes, but it uses the users-route action and a different proxy method.
     */
    public List<ClubRoute> getPersonsRoute(Activity context, String currentSelectedDate, String currentSelectedPark) throws IOException, TimeOutException, ServerDataException {
        List<ClubRoute> resRoutes = null;
        if (context != null) {
            ClubContext clubContext = ((ClubApplication) context.getApplication()).getContext();
            try {


                String rs = null;

                String token = TokenHelper.getToken(this);


                // Same argument order as in getRoutes; only the action and the proxy method
                // differ.
                rs = proxy.getServerMemberUserActionRoute(serverActionGetUsersRoute, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), currentSelectedDate, currentSelectedPark, "37", serverDeviceValue, clubContext.getUserType(), token);


                if (rs != null && !TextUtils.isEmpty(rs)) {
                    if (mMapper != null) {
                        TypeReference<ClubServerResponse<List<ClubRoute>>> tr = new TypeReference<ClubServerResponse<List<ClubRoute>>>() {
                        };
                        ClubServerResponse<List<ClubRoute>> res = mMapper.readValue(rs, tr);

                        if (res.status) {
                            if (res.data != null) {
                                resRoutes = res.data;
                            } else {
                                throw new ServerDataException(res.message);
                            }
                        } else {
                            throw new ServerDataException(res.message);
                        }

                    }
                }


            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (java.io.IOException e1) {
                throw e1;
            } catch (ServerDataException e2) {
                throw e2;
            } catch (Exception e) {
                throw new TimeOutException();
            }

        }


        return resRoutes;
    }

    /**
     * Uses getApplicationContext, so any Context works, not just an Activity.
     */
    public List<ClubLocalNotification> getLocalNotification(Context context, String currentClub) throws IOException, TimeOutException, ServerDataException {
        List<ClubLocalNotification> respList = null;
        if (context != null) {
            ClubContext clubContext = ((ClubApplication) context.getApplicationContext()).getContext();
            try {


                String rs = null;
                String token = TokenHelper.getToken(this);

                rs = proxy.getServerMemberUserAction(serverActionGetLocalNotification, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), currentClub, "37", serverDeviceValue, clubContext.getUserType(), token);

                if (rs != null && !TextUtils.isEmpty(rs)) {
                    if (mMapper != null) {

                        TypeReference<ClubServerResponse<List<ClubLocalNotification>>> tr = new TypeReference<ClubServerResponse<List<ClubLocalNotification>>>() {
                        };
                        ClubServerResponse<List<ClubLocalNotification>> res = mMapper.readValue(rs, tr);

                        if (res.status) {
                            // Unlike most methods here, a true status with null data returns null
                            // instead of throwing.
                            respList = res.data;


                        } else {
                            throw new ServerDataException(res.message);
                        }

                    }
                }


            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (java.io.IOException e1) {
                throw e1;
            } catch (ServerDataException e2) {
                throw e2;
            } catch (Exception e) {
                throw new TimeOutException();
            }

        }


        return respList;

    }

    /**
     * Posts the flag state of the given notifications. A null context or a null list fails inside
     * the try and reaches the caller as a TimeOutException. A false status or missing data returns
     * null with no exception.
     */
    public List<ClubFlagLocalNotification> postLocalNotifications(Context context, List<ClubLocalNotification> notifications) throws IOException, TimeOutException, ServerDataException {
        List<ClubFlagLocalNotification> flagLocalNotifications = null;

        try {

            String token = TokenHelper.getToken(this);
            // This cast is inside the try, so a ClassCastException becomes a TimeOutException.
            ClubContext clubContext = ((ClubApplication) context.getApplicationContext()).getContext();

            String resp = null;

            MultiValueMap<String, Object> map = new LinkedMultiValueMap<String, Object>();
            map.add("action", setFlagsAction);

            // Builds a JSON-like array of the notification values, e.g. "[1,2,3]"
            Iterator<ClubLocalNotification> iterator = notifications.iterator();
            // An empty list sends "[]". With values 4 and 9 the result is "[4,9]"; the comma is
            // added only once something follows the opening bracket.
            String ids = "[";

            while (iterator.hasNext()) {
                ClubLocalNotification tmp = iterator.next();
                if (!ids.equals("[")) {
                    ids += ",";
                }
                ids += tmp.getNotificationValue();

            }

            ids += "]";
            // The key is the user-key parameter name taken from ClubContext, and the value is the
            // member id.
            map.add(clubContext.getKeyParamWSUserId(), clubContext.getMemberInfo(null).idMember);
            map.add("IDNotificacion", ids);
            map.add("IDClub", clubContext.getCurrentIdClub());
            // The keys come from the serverAppVersion, serverDevice and serverTypeApp fields; the
            // values match those sent by the GET calls.
            map.add(serverAppVersion, "37");
            map.add(serverDevice, serverDeviceValue);
            map.add(serverTypeApp, clubContext.getUserType());
            map.add("TokenID", token);


            resp = proxy.setServerPost(map);
            if (!TextUtils.isEmpty(resp)) {
                if (mMapper != null) {

                    TypeReference<ClubServerResponse<ClubResponseFlagNotification>> tr = new TypeReference<ClubServerResponse<ClubResponseFlagNotification>>() {
                    };
                    ClubServerResponse<ClubResponseFlagNotification> res = mMapper.readValue(resp, tr);
                    // No exception is raised here for a failed status, so callers must treat null
                    // as failure.
                    if (res.status) {
                        if (res.data != null) {
                            ClubResponseFlagNotification rFlags = res.data;
                            flagLocalNotifications = rFlags.respNot;
                        }
                    }
                }
            }


        } catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
            // Unlike the GET methods, malformed JSON is rethrown here as a ServerDataException
            // with a fixed message.
            throw new ServerDataException("La respuesta está mal formateada");
        } catch (ServerDataException e2) {
            throw e2;
        } catch (java.io.IOException e5) {
            throw e5;
        } catch (Exception e) {
            throw new TimeOutException();
        }


        return flagLocalNotifications;
    }

    /**
     * Refreshes the stored labels and never throws. It returns null on every path; its only effect
     * is saving the response body.
     */
    public ClubServerResponse getLabelsApp(Activity activity) {
        ClubServerResponse resp = null;

        if (activity != null) {
            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

            try {
                String rs = null;

                String token = TokenHelper.getToken(this);


                rs = proxy.getServerAction(serverActionLabels, clubContext.getCurrentIdClub(), "37", serverDeviceValue, clubContext.getUserType(), token);


                if (rs != null && !TextUtils.isEmpty(rs)) {


                    if (mMapper != null) {
                        TypeReference<ClubServerResponse> tr = new TypeReference<ClubServerResponse>() {
                        };
                        resp = mMapper.readValue(rs, tr);


                        if (resp.status) {
                            if (resp.data != null) {
                                // The raw response string is saved, not the parsed object, so the
                                // file holds the full response envelope.
                                LabelManager.getInstance().saveFile(activity, rs);
                            } else {
                                // This and the throw below are caught by the generic catch
                                // underneath and only logged.
                                throw new ServerDataException(resp.message);
                            }
                        } else {
                            throw new ServerDataException(resp.message);
                        }

                    }
                }
            } catch (JsonProcessingException e) {
                // As elsewhere, this catch must stay above the IOException catch; an IOException
                // is swallowed, so the labels are not refreshed.
                Log.d("json_Error", e.toString());
            } catch (IOException e4) {
                // ignored: labels are simply not refreshed

            } catch (Exception e5) {

                // Also reached by the ServerDataException thrown on a failed status or missing
                // data.
                Log.d("EXCEPTION", e5.toString());

            }
        }


        return null;
    }


    /**
     * Reads the application context from gContext and returns null when gContext is null. The
     * currentIdClub argument is sent in addition to the club id from ClubContext.
     */
    public ClubFaqConfig getConfigFaqs(String currentIdClub) throws IOException, TimeOutException, ServerDataException {
        List<ClubFaqConfig> listRes = null;
        ClubFaqConfig config = null;

        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String rs = null;
                String token = TokenHelper.getToken(this);

                rs = proxy.getServerMemberUserAction(serverActionGetFaqConfig, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), currentIdClub, "37", serverDeviceValue, clubContext.getUserType(), token);

                if (rs != null && !TextUtils.isEmpty(rs)) {
                    if (mMapper != null) {

                        TypeReference<ClubServerResponse<List<ClubFaqConfig>>> tr = new TypeReference<ClubServerResponse<List<ClubFaqConfig>>>() {
                        };
                        ClubServerResponse<List<ClubFaqConfig>> res = mMapper.readValue(rs, tr);
                        if (res.status) {
                            if (res.data != null) {
                                listRes = res.data;
                                // Only the first element is used; an empty list is treated as a
                                // server error.
                                if (listRes.size() > 0) {
                                    config = listRes.get(0);
                                } else {
                                    throw new ServerDataException(res.message);
                                }
                            } else {
                                throw new ServerDataException(res.message);
                            }
                        } else {
                            throw new ServerDataException(res.message);
                        }

                    }
                }


            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (java.io.IOException e1) {
                throw e1;
            } catch (ServerDataException e2) {
                throw e2;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }


        return config;
    }

    /**
     * Returns null when gContext is null, on an empty body, or on malformed JSON. A failed status
     * or missing data throws ServerDataException.
     */
    public List<ClubFaqCategory> getCategoriesFaq(String currentSelectedDate) throws IOException, TimeOutException, ServerDataException {

        List<ClubFaqCategory> resRoutes = null;

        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {


                String rs = null;
                String token = TokenHelper.getToken(this);


                rs = proxy.getServerMemberUserAction(serverActionCategoryFaq, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), currentSelectedDate, "37", serverDeviceValue, clubContext.getUserType(), token);

                if (rs != null && !TextUtils.isEmpty(rs)) {
                    if (mMapper != null) {

                        TypeReference<ClubServerResponse<List<ClubFaqCategory>>> tr = new TypeReference<ClubServerResponse<List<ClubFaqCategory>>>() {
                        };
                        ClubServerResponse<List<ClubFaqCategory>> res = mMapper.readValue(rs, tr);

                        if (res.status) {
                            if (res.data != null) {
                                resRoutes = res.data;
                            } else {
                                throw new ServerDataException(res.message);
                            }
                        } else {
                            throw new ServerDataException(res.message);
                        }
                    }
                }


            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (java.io.IOException e1) {
                throw e1;
            } catch (ServerDataException e2) {
                throw e2;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }


        return resRoutes;
    }

    /**
     * Same contract as getCategoriesFaq, with a category id and a visibility flag added.
     */
    public List<ClubFaqQuestion> getFaqQuestions(String date, String flagVisible, String idCategory) throws IOException, TimeOutException, ServerDataException {

        List<ClubFaqQuestion> resRoutes = null;

        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {


                String rs = null;
                String token = TokenHelper.getToken(this);


                // In this proxy call, flagVisible and date come before the user-key parameter,
                // unlike the other calls.
                rs = proxy.getFaqQuestion(serverActionGetQuestionsFaq, clubContext.getCurrentIdClub(), flagVisible, date, clubContext.getKeyParamWSUserId(), idCategory, "37", serverDeviceValue, clubContext.getUserType(), token);


                if (rs != null && !TextUtils.isEmpty(rs)) {
                    if (mMapper != null) {

                        TypeReference<ClubServerResponse<List<ClubFaqQuestion>>> tr = new TypeReference<ClubServerResponse<List<ClubFaqQuestion>>>() {
                        };
                        ClubServerResponse<List<ClubFaqQuestion>> res = mMapper.readValue(rs, tr);

                        if (res.status) {
                            if (res.data != null) {
                                resRoutes = res.data;
                            } else {
                                throw new ServerDataException(res.message);
                            }
                        } else {
                            throw new ServerDataException(res.message);
                        }
                    }
                }


            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (java.io.IOException e1) {
                throw e1;
            } catch (ServerDataException e2) {
                throw e2;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }


        return resRoutes;
    }

    /**
     * Same contract as getCategoriesFaq, except that a true status with null data returns null
     * instead of throwing.
     */
    public List<ClubMovility> getMovility(String date) throws IOException, TimeOutException, ServerDataException {
        List<ClubMovility> resRoutes = null;
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {

                String rs = null;

                String token = TokenHelper.getToken(this);

                rs = proxy.getServerMemberUserAction(serverActionGetMovilityFields, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), date, "37", serverDeviceValue, clubContext.getUserType(), token);


                if (rs != null && !TextUtils.isEmpty(rs)) {
                    if (mMapper != null) {

                        TypeReference<ClubServerResponse<List<ClubMovility>>> tr = new TypeReference<ClubServerResponse<List<ClubMovility>>>() {
                        };
                        ClubServerResponse<List<ClubMovility>> res = mMapper.readValue(rs, tr);

                        if (res.status) {
                            resRoutes = res.data;


                        } else {
                            throw new ServerDataException(res.message);
                        }

                    }
                }


            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (java.io.IOException e1) {
                throw e1;
            } catch (ServerDataException e2) {
                throw e2;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }


        return resRoutes;
    }

    /**
     * Same shape as getConfigFaqs: only the first config is returned, and an empty list throws.
     */
    public ClubAcknowledgeConfig getAcknowledge(String currentSelectedDate) throws IOException, TimeOutException, ServerDataException {
        List<ClubAcknowledgeConfig> listRes = null;
        ClubAcknowledgeConfig config = null;
        if (gContext != null) {

            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {

                String rs = null;

                String token = TokenHelper.getToken(this);

                rs = proxy.getServerMemberUserAction(serverGetAknowledge, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), currentSelectedDate, "37", serverDeviceValue, clubContext.getUserType(), token);


                if (rs != null && !TextUtils.isEmpty(rs)) {
                    if (mMapper != null) {

                        TypeReference<ClubServerResponse<List<ClubAcknowledgeConfig>>> tr = new TypeReference<ClubServerResponse<List<ClubAcknowledgeConfig>>>() {
                        };
                        ClubServerResponse<List<ClubAcknowledgeConfig>> res = mMapper.readValue(rs, tr);
                        if (res.status) {
                            if (res.data != null) {
                                listRes = res.data;
                                if (listRes.size() > 0) {
                                    config = listRes.get(0);
                                } else {
                                    throw new ServerDataException(res.message);
                                }
                            } else {
                                throw new ServerDataException(res.message);
                            }
                        } else {
                            throw new ServerDataException(res.message);
                        }

                    }
                }


            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (java.io.IOException e1) {
                throw e1;
            } catch (ServerDataException e2) {
                throw e2;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }


        return config;
    }

    /**
     * Sends two date strings, currentSelectedDate and fechaHoy, in that order.
     */
    public List<ClubAcknowledgeCategory> getAcknowledgeCategories(String currentSelectedDate, String fechaHoy) throws IOException, TimeOutException, ServerDataException {
        List<ClubAcknowledgeCategory> resRoutes = null;

        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String rs = null;

                String token = TokenHelper.getToken(this);

                rs = proxy.getServerMemberAknowledgeAction(serverGetCategoryAknowledge, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), currentSelectedDate, fechaHoy, "37", serverDeviceValue, clubContext.getUserType(), token);

                if (rs != null && !TextUtils.isEmpty(rs)) {
                    if (mMapper != null) {

                        TypeReference<ClubServerResponse<List<ClubAcknowledgeCategory>>> tr = new TypeReference<ClubServerResponse<List<ClubAcknowledgeCategory>>>() {
                        };
                        ClubServerResponse<List<ClubAcknowledgeCategory>> res = mMapper.readValue(rs, tr);

                        if (res.status) {
                            if (res.data != null) {
                                resRoutes = res.data;
                            } else {
                                throw new ServerDataException(res.message);
                            }
                        } else {
                            throw new ServerDataException(res.message);
                        }

                    }
                }


            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (java.io.IOException e1) {
                throw e1;
            } catch (ServerDataException e2) {
                throw e2;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }


        return resRoutes;
    }

    /**
     * Same contract as getCategoriesFaq for acknowledgement groups.
     */
    public List<ClubAcknowledgeGroup> getAcknowledgeGroups(String currentSelectedDate) throws IOException, TimeOutException, ServerDataException {
        List<ClubAcknowledgeGroup> resRoutes = null;

        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String rs = null;

                String token = TokenHelper.getToken(this);

                rs = proxy.getServerMemberUserAction(serverGetAknowledgeGroup, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), currentSelectedDate, "37", serverDeviceValue, clubContext.getUserType(), token);

                if (rs != null && !TextUtils.isEmpty(rs)) {
                    if (mMapper != null) {

                        TypeReference<ClubServerResponse<List<ClubAcknowledgeGroup>>> tr = new TypeReference<ClubServerResponse<List<ClubAcknowledgeGroup>>>() {
                        };
                        ClubServerResponse<List<ClubAcknowledgeGroup>> res = mMapper.readValue(rs, tr);

                        if (res.status) {
                            if (res.data != null) {
                                resRoutes = res.data;
                            } else {
                                throw new ServerDataException(res.message);
                            }
                        } else {
                            throw new ServerDataException(res.message);
                        }

                    }
                }


            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (java.io.IOException e1) {
                throw e1;
            } catch (ServerDataException e2) {
                throw e2;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }


        return resRoutes;
    }

    /**
     * Same contract as getCategoriesFaq for acknowledgement history.
     */
    public List<ClubAcknowledgeHistory> getAcknowledgeHistory(String date) throws IOException, TimeOutException, ServerDataException {
        List<ClubAcknowledgeHistory> resRoutes = null;
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {


                String rs = null;
                String token = TokenHelper.getToken(this);


                rs = proxy.getServerMemberUserAction(serverActionAcknowledgeHistory, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), date, "37", serverDeviceValue, clubContext.getUserType(), token);


                if (rs != null && !TextUtils.isEmpty(rs)) {
                    if (mMapper != null) {

                        TypeReference<ClubServerResponse<List<ClubAcknowledgeHistory>>> tr = new TypeReference<ClubServerResponse<List<ClubAcknowledgeHistory>>>() {
                        };
                        ClubServerResponse<List<ClubAcknowledgeHistory>> res = mMapper.readValue(rs, tr);

                        if (res.status) {
                            if (res.data != null) {
                                resRoutes = res.data;
                            } else {
                                throw new ServerDataException(res.message);
                            }
                        } else {
                            throw new ServerDataException(res.message);
                        }

                    }
                }


            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (java.io.IOException e1) {
                throw e1;
            } catch (ServerDataException e2) {
                throw e2;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }


        return resRoutes;
    }

    /**
     * Sends both the club id from ClubContext and the currentIdClub argument. A true status with
     * null data returns null instead of throwing.
     */
    public List<ClubResTurnType> getReservationsTurn(String currentIdClub, String date, String idSport) throws IOException, TimeOutException, ServerDataException {
        List<ClubResTurnType> resRoutes = null;
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {


                String rs = null;
                String token = TokenHelper.getToken(this);

                rs = proxy.getServerDateReservationValidateAction(serverActionGetReservationsTurnTypes, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), currentIdClub, date, idSport, "37", serverDeviceValue, clubContext.getUserType(), token);


                if (rs != null && !TextUtils.isEmpty(rs)) {
                    if (mMapper != null) {

                        TypeReference<ClubServerResponse<List<ClubResTurnType>>> tr = new TypeReference<ClubServerResponse<List<ClubResTurnType>>>() {
                        };
                        ClubServerResponse<List<ClubResTurnType>> res = mMapper.readValue(rs, tr);

                        if (res.status) {
                            resRoutes = res.data;


                        } else {
                            throw new ServerDataException(res.message);
                        }
                    }
                }


            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (java.io.IOException e1) {
                throw e1;
            } catch (ServerDataException e2) {
                throw e2;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }


        return resRoutes;
    }


    /**
     * A non-static inner class, so creating it outside this class requires a ClubServiceClient
     * instance. It carries no message or cause.
     */
    public class TimeOutException extends Exception {

    }

    /**
     * Also a non-static inner class. Its message is the server's message and may be null.
     */
    public class ServerDataException extends Exception {

        public ServerDataException(String message) {
            super(message);
        }
    }
}
