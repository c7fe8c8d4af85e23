package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.classifieds.Classified;
import clubs.zerotwo.com.miclubapp.wrappers.classifieds.ClassifiedCategory;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DelConfig;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelGuess;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelMemReservation;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelReservation;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelResponse;
import clubs.zerotwo.com.miclubapp.wrappers.notifications.ClubNotification;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayReservationRes;
import clubs.zerotwo.com.miclubapp.wrappers.permissions.SchoolAuth;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;
import org.springframework.util.MultiValueMap;

// Server-call methods for school authorisations, deliveries, hotel bookings,
// notifications, classifieds, sessions and payments, each reading a JSON
// response from the server and mapping it to its wrapper type.
public class ClubServiceClient {

	Context gContext;
    private ObjectMapper mMapper;
    ClubServiceRestPort proxy;

	String serverActionSchoolValidate;
	String serverActionSchoolDelete;
	String serverActionGuestHotel;
	String serverActionHotelResMember;
	String serverActionConfHotel;
	String serverActionClassifieds;

	String serverActionValidatePayRes;
	String serverActionCloseSession;

	String serverErrorResponse;
	String serverAppVersion;
	String serverDevice;
	String serverDeviceValue;
	String serverTypeApp;

    String serverActionCategoryClassifieds;

	String serverActionRoomsHotel;

	String serverActionMemberNotification;

	String serverActionAuthsMember;





	/**
	 * Non-static inner class, so an instance can only be created through an enclosing
	 * ClubServiceClient.
	 */
	public class ServerDataException extends Exception {
		public ServerDataException(String msg) {
			super(msg);
		}
	}

	/**
	 * Carries no message. Every call below uses it for any failure that is not an IOException or a
	 * ServerDataException.
	 */
	public class TimeOutException extends Exception {
		public TimeOutException() {

		}
	}


	/**
	 * Returns the parsed response when status is true. Returns null when activity is null, the
	 * response is empty, mMapper is unset, or the JSON fails to parse. Throws ServerDataException
	 * when status is false.
	 */
	public ClubServerResponse validatePwd(Activity activity, String idCourt,String pwd) throws IOException, TimeOutException, ServerDataException 
	{
		if (activity != null) {
			// The cast runs before the try, so a ClassCastException here escapes unchanged instead
			// of becoming TimeOutException.
			ClubContext context = ((ClubApplication) activity
					.getApplication()).getContext();
			try {
				// A token is fetched on every call, and it is fetched before the request is built.
				String TokenID =TokenHelper.getToken(this);

				String response = proxy.schoolValidatePwd(
						serverActionSchoolValidate,context.getKeyParamWSUserId(),pwd,idCourt,
						context.getCurrentIdClub(), "37",
						serverDeviceValue, context.getUserType(),TokenID);

				// Any of these failing skips parsing and ends at the null return below.
				if (response != null && (! TextUtils.isEmpty(response)) && mMapper != null) {
				    ClubServerResponse mOmServerResponse = mMapper
					    .readValue(
						    response,
						    new TypeReference<ClubServerResponse>() {
						    });
					if(!mOmServerResponse.status){
						// The message joins the prefix and the server text with one space, e.g.
						// "Error" and "bad pwd" give "Error bad pwd". A null server message
						// appends the text "null".
						throw  new ServerDataException(serverErrorResponse+" "+mOmServerResponse.message);
					}
					return  mOmServerResponse;

				}
				

			} catch (JsonProcessingException e) {
				// Jackson's JsonProcessingException extends IOException, so this catch must stay
				// ahead of the IOException one. Malformed JSON is only logged, and the method then
				// returns null.
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				throw e;
			} catch(ServerDataException e){
				// Rethrown before the generic catch so it keeps its message rather than turning
				// into TimeOutException.
				throw e;
			}catch (Exception e) {
				// Runtime exceptions from the proxy or the mapper also end up here.
				throw new TimeOutException();
			}
		}
		return  null;
	}

	/**
	 * data is returned as parsed, so it can be null even when status is true.
	 */
	public List<SchoolAuth> getAuthsSchoolMember(Activity activity,String member) throws IOException, TimeOutException, ServerDataException
	{
		if (activity != null) {
			ClubContext context = ((ClubApplication) activity
					.getApplication()).getContext();
			try {
				String TokenID =TokenHelper.getToken(this);

				String response = proxy.getServerMemberAction(
						serverActionAuthsMember,
						context.getCurrentIdClub(), member,"37",
						serverDeviceValue, context.getUserType(),TokenID);

				if (response != null && (! TextUtils.isEmpty(response)) && mMapper != null) {
					ClubServerResponse<List<SchoolAuth>> mOmServerResponse = mMapper
							.readValue(
									response,
									new TypeReference<ClubServerResponse<List<SchoolAuth>>>() {
									});
					if(!mOmServerResponse.status){
						throw  new ServerDataException(serverErrorResponse+" "+mOmServerResponse.message);
					}
					return  mOmServerResponse.data;

				}


			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				throw e;
			} catch(ServerDataException e){
				throw e;
			}catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return  null;
	}
	/**
	 * idChequeraSeby goes to the proxy ahead of member, which is a different argument order from
	 * validatePwd.
	 */
	public ClubServerResponse deleteAuth(Activity activity, String member,String idChequeraSeby) throws IOException, TimeOutException, ServerDataException
	{
		if (activity != null) {
			ClubContext context = ((ClubApplication) activity
					.getApplication()).getContext();
			try {
				String TokenID =TokenHelper.getToken(this);

				String response = proxy.schoolDeletePwd(
						serverActionSchoolDelete,idChequeraSeby,member,
						context.getCurrentIdClub(), "37",
						serverDeviceValue, context.getUserType(),TokenID);

				if (response != null && (! TextUtils.isEmpty(response)) && mMapper != null) {
					ClubServerResponse mOmServerResponse = mMapper
							.readValue(
									response,
									new TypeReference<ClubServerResponse>() {
									});
					if(!mOmServerResponse.status){
						throw  new ServerDataException(serverErrorResponse+" "+mOmServerResponse.message);
					}
					return  mOmServerResponse;

				}


			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				throw e;
			} catch(ServerDataException e){
				throw e;
			}catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return  null;
	}


	/**
	 * Reads ClubContext from gContext rather than from an Activity. Returns null without a request
	 * when gContext is unset. IDClub is sent in addition to the current club id from the context.
	 */
	public DelConfig getDeliveryConfig(String moduleAction, String subModuleMember,String IDClub)  throws IOException, TimeOutException, ServerDataException  {
		if (gContext != null) {
			ClubContext context = ((ClubApplication) gContext
					.getApplicationContext()).getContext();
			try {

				String TokenID =TokenHelper.getToken(this);

				String response =  proxy.getServerDeliveryMemberAction(
						moduleAction,IDClub,
						context.getCurrentIdClub(), context.getKeyParamWSUserId(), subModuleMember,
						"37", serverDeviceValue, context.getUserType(),TokenID);

				if (response != null && (! TextUtils.isEmpty(response)) && mMapper != null) {
					ClubServerResponse<List<DelConfig>> mOmServerResponse = mMapper
							.readValue(
									response,
									new TypeReference<ClubServerResponse<List<DelConfig>>>() {
									});
					if(!mOmServerResponse.status){
						throw  new ServerDataException(serverErrorResponse+" "+mOmServerResponse.message);
					}
					// Only the first element is used. A null or empty list falls through to the
					// null return.
					if(mOmServerResponse.data!=null && mOmServerResponse.data.size()>0){
						return  mOmServerResponse.data.get(0);
					}

				}


			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				throw e;
			} catch(ServerDataException e){
				throw e;
			}catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return  null;
	}


	/**
	 * idUser is passed before the user id taken from the context. Keep this order if the proxy
	 * signature changes.
	 */
	public ClubServerResponse deleteDelivery(String deliveryItemDeleteAction,String idClub,String idPedido,String idUser ) throws IOException, TimeOutException, ServerDataException {
		if (gContext != null) {
			ClubContext context = ((ClubApplication) gContext
					.getApplicationContext()).getContext();
			try {

				String TokenID =TokenHelper.getToken(this);

				String response = proxy.deleteDelivery(
						deliveryItemDeleteAction, idUser,
						context.getKeyParamWSUserId(), idClub, idPedido,
						context.getCurrentIdClub(), "37",
						serverDeviceValue, context.getUserType(),TokenID);



				if (response != null && (! TextUtils.isEmpty(response)) && mMapper != null) {
					ClubServerResponse mOmServerResponse = mMapper
							.readValue(
									response,
									new TypeReference<ClubServerResponse>() {
									});
					if(!mOmServerResponse.status){
						throw  new ServerDataException(serverErrorResponse+" "+mOmServerResponse.message);
					}
					return  mOmServerResponse;

				}


			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				throw e;
			} catch(ServerDataException e){
				throw e;
			}catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return  null;
	}

    public ClubHotelConfiguration getConfigHotel() throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext context = ((ClubApplication) gContext
                    .getApplicationContext()).getContext();
            try {



				String TokenID =TokenHelper.getToken(this);

				String response = proxy.getServerAction(
                        serverActionConfHotel,
                        context.getCurrentIdClub(), "37",
                        serverDeviceValue, context.getUserType(),TokenID);


                if (response != null && (! TextUtils.isEmpty(response)) && mMapper != null) {
                    ClubServerResponse<List<ClubHotelConfiguration>> mOmServerResponse = mMapper
                            .readValue(
                                    response,
                                    new TypeReference<ClubServerResponse<List<ClubHotelConfiguration>>>() {
                                    });
					if(!mOmServerResponse.status){
						// Unlike most calls here, the message is the server text alone, with no
						// serverErrorResponse prefix.
						throw new ServerDataException(mOmServerResponse.message);
					}
					if(mOmServerResponse.data!=null && mOmServerResponse.data.size()>0)
					{
						ClubHotelConfiguration ch =mOmServerResponse.data.get(0);
						// A null first element counts as a server error rather than an empty
						// result.
						if(ch == null){
							throw new ServerDataException(mOmServerResponse.message);
						}
						return ch;
					}

                }


            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch(ServerDataException e){
				throw e;
			}catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return  null;
    }

    /**
     * Returns the whole response, not just data, so callers also get message and status.
     */
    public ClubServerResponse<List<ClubHotelResponse>> getRoomsAvalaible(Activity activity, String idRoom,String dateInit,String dateEnd) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext context = ((ClubApplication) activity
                    .getApplication()).getContext();
            try {
				String TokenID =TokenHelper.getToken(this);

                String response = proxy.getDateInitEndMemberAction(
                        serverActionRoomsHotel,
                        context.getCurrentIdClub(),idRoom,dateInit,dateEnd, "37",
                        serverDeviceValue, context.getUserType(),TokenID);

                if (response != null && (! TextUtils.isEmpty(response)) && mMapper != null) {
                    ClubServerResponse<List<ClubHotelResponse>> mOmServerResponse = mMapper
                            .readValue(
                                    response,
                                    new TypeReference<ClubServerResponse<List<ClubHotelResponse>>>() {
                                    });

						if(!mOmServerResponse.status){
							// Only a single space is prefixed here, not serverErrorResponse.
							throw  new ServerDataException(" "+mOmServerResponse.message);
						}
						return mOmServerResponse;

				}


			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				throw e;
			} catch (ServerDataException e) {
				throw e;
			} catch (Exception e){
                throw new TimeOutException();
            }
        }
        return  null;
    }

	public List<ClubHotelGuess> getGuestHotel(Activity activity, String member) throws IOException, TimeOutException, ServerDataException
	{
		if (activity != null) {
			ClubContext context = ((ClubApplication) activity
					.getApplication()).getContext();
			try {
				String TokenID =TokenHelper.getToken(this);

				String response = proxy.getServerMemberAction(
						serverActionGuestHotel,
						context.getCurrentIdClub(), member,"37",
						serverDeviceValue, context.getUserType(),TokenID);

				if (response != null && (! TextUtils.isEmpty(response)) && mMapper != null) {
					ClubServerResponse<List<ClubHotelGuess>> mOmServerResponse = mMapper
							.readValue(
									response,
									new TypeReference<ClubServerResponse<List<ClubHotelGuess>>>() {
									});
					if(!mOmServerResponse.status){
						throw  new ServerDataException(serverErrorResponse+" "+mOmServerResponse.message);
					}
					// May be null when status is true and the server sent no data.
					return  mOmServerResponse.data;

				}


			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				throw e;
			} catch(ServerDataException e){
				throw e;
			}catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return  null;
	}

    /**
     * Appends IDClub, the version, device, user type and TokenID to the caller's map.
     * MultiValueMap.add appends rather than replaces, so reusing the same map gives each key
     * duplicate values.
     */
    public ClubServerResponse sendPostHotelResAction(Context ctx, MultiValueMap parameters) throws IOException,JsonProcessingException,TimeOutException, ServerDataException {

        try {

			String TokenID =TokenHelper.getToken(this);
            // Unlike the GET-style calls, this cast is inside the try. A null ctx or another
            // Application type becomes TimeOutException.
            ClubContext context = ((ClubApplication) ctx.getApplicationContext()).getContext();

            parameters.add("IDClub", context.getCurrentIdClub());

            parameters.add(serverAppVersion, "37");

            parameters.add(serverDevice, serverDeviceValue);

            parameters.add(serverTypeApp, context.getUserType());
			parameters.add("TokenID", TokenID);
            String response = proxy.setServerPost(parameters);
            // TextUtils.isEmpty is true for null as well, so this single check covers a null
            // response.
            if (!TextUtils.isEmpty(response) && mMapper != null) {
                ClubServerResponse<List<ClubHotelReservation>> result = mMapper
                        .readValue(
                                response,
                                new TypeReference<ClubServerResponse<List<ClubHotelReservation>>>() {
                                });
				if(!result.status){
					throw  new ServerDataException(serverErrorResponse+" "+result.message);
				}
                return result;
            }
        } catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
        } catch(ServerDataException e){
			throw e;
		}catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    /**
     * LastUpdate is passed through unchanged, and data may be null when status is true.
     */
    public List<ClubHotelMemReservation> getHotelMemberReservations(Activity activity, String idMember,String LastUpdate) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext context = ((ClubApplication) activity
                    .getApplication()).getContext();
            try {
				String TokenID =TokenHelper.getToken(this);

                String response = proxy.getServerMemberActionIdReservation(
                        serverActionHotelResMember,
                        context.getCurrentIdClub(), idMember, LastUpdate,"37",
                        serverDeviceValue, context.getUserType(),TokenID);

                if (response != null && (! TextUtils.isEmpty(response)) && mMapper != null) {
                    ClubServerResponse<List<ClubHotelMemReservation>> mOmServerResponse = mMapper
                            .readValue(
                                    response,
                                    new TypeReference<ClubServerResponse<List<ClubHotelMemReservation>>>() {
                                    });

						if(!mOmServerResponse.status){
							throw  new ServerDataException(serverErrorResponse+" "+mOmServerResponse.message);
						}
						return  mOmServerResponse.data;

				}


			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				throw e;
			} catch (ServerDataException e) {
				throw e;
			} catch(Exception e) {
				throw new TimeOutException();
			}
		}
		return  null;
	}


	/**
	 * Same contract as getGuestHotel: null data with status true is returned as null.
	 */
	public List<ClubNotification> getNotificationsUser(Activity activity, String idUser) throws IOException, TimeOutException, ServerDataException
	{
		if (activity != null) {
			ClubContext context = ((ClubApplication) activity
					.getApplication()).getContext();
			try {
				String TokenID =TokenHelper.getToken(this);

				String response = proxy.getServerMemberAction(
						serverActionMemberNotification,
						context.getCurrentIdClub(), idUser,"37",
						serverDeviceValue, context.getUserType(),TokenID);

				if (response != null && (! TextUtils.isEmpty(response)) && mMapper != null) {
					ClubServerResponse<List<ClubNotification>> mOmServerResponse = mMapper
							.readValue(
									response,
									new TypeReference<ClubServerResponse<List<ClubNotification>>>() {
									});
					if(!mOmServerResponse.status){
						throw  new ServerDataException(serverErrorResponse+" "+mOmServerResponse.message);
					}

					return  mOmServerResponse.data;

				}


			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				throw e;
			} catch(ServerDataException e){
				throw e;
			}catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return  null;
	}


    /**
     * Same parameter handling as sendPostHotelResAction, so the caller's map is modified here too.
     * Here data is a single PayReservationRes rather than a list.
     */
    public ClubServerResponse sendPostPayAction(Context ctx, MultiValueMap parameters) throws IOException,JsonProcessingException,TimeOutException, ServerDataException {

        try {

			String TokenID =TokenHelper.getToken(this);
            ClubContext context = ((ClubApplication) ctx.getApplicationContext()).getContext();

            parameters.add("IDClub", context.getCurrentIdClub());

            parameters.add(serverAppVersion, "37");

            parameters.add(serverDevice, serverDeviceValue);

            parameters.add(serverTypeApp, context.getUserType());
			parameters.add("TokenID", TokenID);
            String response = proxy.setServerPost(parameters);
            if (!TextUtils.isEmpty(response) && mMapper != null) {
                ClubServerResponse<PayReservationRes> result = mMapper
                        .readValue(
                                response,
                                new TypeReference<ClubServerResponse<PayReservationRes>>() {
                                });
				if(!result.status){
					throw  new ServerDataException(serverErrorResponse+" "+result.message);
				}
                return result;
            }
        } catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
        } catch(ServerDataException e){
			throw e;
		}catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }



    /**
     * Null data is treated as an error. An empty list is returned as-is, so a null result only
     * comes from the guard or parse paths.
     */
    public List<ClassifiedCategory> getCategoriesClassified(Activity activity) throws IOException, TimeOutException, ServerDataException
    {
        if (activity != null) {
            ClubContext context = ((ClubApplication) activity
                    .getApplication()).getContext();
            try {
				String TokenID =TokenHelper.getToken(this);

                String response = proxy.getServerAction(
                        serverActionCategoryClassifieds,
                        context.getCurrentIdClub(), "37",
                        serverDeviceValue, context.getUserType(),TokenID);

                if (response != null && (! TextUtils.isEmpty(response)) && mMapper != null) {
                    ClubServerResponse<List<ClassifiedCategory>> mOmServerResponse = mMapper
                            .readValue(
                                    response,
                                    new TypeReference<ClubServerResponse<List<ClassifiedCategory>>>() {
                                    });
					if(!mOmServerResponse.status){
						throw  new ServerDataException(serverErrorResponse+" "+mOmServerResponse.message);
					}
					// Same message format as a false status, so callers cannot tell the two cases
					// apart by type.
					if(mOmServerResponse.data == null){
						throw  new ServerDataException(serverErrorResponse+" "+mOmServerResponse.message);
					}
					return  mOmServerResponse.data;

				}


			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				throw e;
			} catch(ServerDataException e){
				throw e;
			}catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return  null;
	}

	/**
	 * category, member, page and search are sent as strings without checks. The proxy receives
	 * category before member.
	 */
	public List<Classified> getClassifieds(Activity activity,String member,String category,String page,String search) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext context = ((ClubApplication) activity
                    .getApplication()).getContext();
            try {


				String TokenID =TokenHelper.getToken(this);


                String response = proxy.getClassified(
                        serverActionClassifieds,
                        context.getCurrentIdClub(), category,member,page,search, "37",
                        serverDeviceValue, context.getUserType(),TokenID);


                if (response != null && (! TextUtils.isEmpty(response)) && mMapper != null) {
                    ClubServerResponse<List<Classified>> mOmServerResponse = mMapper
                            .readValue(
                                    response,
                                    new TypeReference<ClubServerResponse<List<Classified>>>() {
                                    });
					if(!mOmServerResponse.status){
						// The server message is used alone, without the serverErrorResponse
						// prefix.
						throw new ServerDataException(mOmServerResponse.message);
					}
					if(mOmServerResponse.data == null){
						throw new ServerDataException(mOmServerResponse.message);
					}
					return mOmServerResponse.data;

				}


			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				throw e;
			} catch(ServerDataException e){
				throw e;
			}catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return  null;
	}



	/**
	 * Sends both the user id from the context and member. Any true-status response counts as
	 * success.
	 */
	public ClubServerResponse closeSession(Activity activity, String member) throws IOException, TimeOutException, ServerDataException {
		if (activity != null) {
			ClubContext context = ((ClubApplication) activity
					.getApplication()).getContext();
			try {
				String TokenID =TokenHelper.getToken(this);

				String response = proxy.getServerMemberUserAction(
						serverActionCloseSession,
						context.getCurrentIdClub(),context.getKeyParamWSUserId(), member,"37",
						serverDeviceValue, context.getUserType(),TokenID);


				if (response != null && (! TextUtils.isEmpty(response)) && mMapper != null) {
					ClubServerResponse mOmServerResponse = mMapper
							.readValue(
									response,
									new TypeReference<ClubServerResponse>() {
									});
					if(!mOmServerResponse.status){
						throw new ServerDataException(mOmServerResponse.message);
					}

					return mOmServerResponse;

				}


			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				throw e;
			} catch(ServerDataException e){
				throw e;
			}catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return  null;
	}


	/**
	 * Declares no ServerDataException and never checks status. Callers must read status
	 * themselves, because a false status still returns the response.
	 */
	public ClubServerResponse validatePayReservation(Activity activity, String user,String idBook) throws IOException, TimeOutException  {
		if (activity != null) {
			ClubContext context = ((ClubApplication) activity
					.getApplication()).getContext();
			try {
				String TokenID =TokenHelper.getToken(this);

				// idBook comes before the action name here, unlike every other proxy call in this
				// class.
				String response = proxy.validatePayReservation(
						idBook,serverActionValidatePayRes,
						context.getCurrentIdClub(), user, "37",
						serverDeviceValue, context.getUserType(),TokenID);

				if (response != null && (! TextUtils.isEmpty(response)) && mMapper != null) {
					ClubServerResponse mOmServerResponse = mMapper
							.readValue(
									response,
									new TypeReference<ClubServerResponse>() {
									});

					return  mOmServerResponse;

				}


			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				throw e;
			} catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return  null;
	}





}
