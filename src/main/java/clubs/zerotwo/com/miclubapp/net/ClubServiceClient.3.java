package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubMyEvent;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayResponse;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQR;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQRSType;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubMyReservation;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResElementResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResHour;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResHourResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.golf.ClubGolResHourTeeElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.golf.ClubResGolfElementResponse;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;
import org.springframework.util.MultiValueMap;

/**
 * Client over ClubServiceRestPort. Each call fetches a new token and sends it with the club id,
 * the "37" literal, serverDeviceValue and the user type. The reply is parsed into the
 * ClubServerResponse envelope, and failures become the checked exceptions declared below. A false
 * status always raises ServerDataException. Methods return null, or false, when there is no
 * activity or context, the body is empty, mMapper is null, or the JSON cannot be parsed.
 */
public class ClubServiceClient {

	/**
	 * proxy, mMapper and the action names are never assigned here, so they must be set before use.
	 * A null proxy throws NullPointerException, which the generic catch reports as
	 * TimeOutException. A null mMapper makes every method quietly return null or false.
	 */
	ClubServiceRestPort proxy;
	private ObjectMapper mMapper;
	/**
	 * Only getUserEvents reads gContext; while it is null that method returns null without calling
	 * the server.
	 */
	Context gContext;

	String serverActionHoursService;
	String serverActionHoursWithoutElementService;
	String serverActionElementsHourService;
	String serverActionGolfTeeService;
	String serverActionMembers;
	String serverActionCanUserBeAdded;
	String serverActionMemberReservations;
	String serverActionInGroupMemberReservations;
	String serverActionAssociatedReservations;
	String serverActionGetPQRTypes;
	String serverActionGetPQREmployeeTypes;
	String serverAppVersion;
	String serverDevice;
	String serverDeviceValue;
	String serverTypeApp;
	String serverErrorResponse;

	/**
	 * Non-static inner class, so an instance needs an enclosing ClubServiceClient. It is thrown
	 * for every failure that is neither an IOException nor a ServerDataException, such as
	 * NullPointerException, ClassCastException or IndexOutOfBoundsException, so it does not only
	 * mean a timeout.
	 */
	public class TimeOutException extends Exception {
	}

	/**
	 * The message is serverErrorResponse, a space and the server's message. With a null server
	 * message the text ends in "null".
	 */
	public class ServerDataException extends Exception {
		public ServerDataException(String data) {
			super(data);
		}
	}

	/**
	 * Free hours for a sub-service and zone without choosing an element. quantity is sent as its
	 * decimal text, so 3 becomes "3".
	 */
	public List<ClubResHour> getHoursWithoutElementService(Activity userActivity, String date, String subService, int quantity,String idZone) 
			throws IOException, TimeOutException, ServerDataException 
	{
		if (userActivity != null) 
		{
			// The activity's Application must be a ClubApplication. Otherwise the cast fails
			// inside no try block and the ClassCastException reaches the caller unwrapped.
			ClubContext clubContext = ((ClubApplication) userActivity.getApplication()).getContext();
			String requestGetService = null;

			try
			{	
				String token = TokenHelper.getToken(this);//Obtencion del token de seguridad
				// Every request sends the same "37" literal in the slot that sendPostAction keys
				// with serverAppVersion. Change it in all places together.
				requestGetService = this.proxy.getHourWithoutElementAction(serverActionHoursWithoutElementService, 
						clubContext.getCurrentIdClub(), 
						date,
						subService,
						quantity+"",
						idZone,
						"37",
						serverDeviceValue,
						clubContext.getUserType(),
						token);

				if (requestGetService != null && !TextUtils.isEmpty(requestGetService))
				{
					if (mMapper != null) 
					{
						ClubServerResponse<List<ClubResHourResponse>> response = 
								mMapper.readValue(requestGetService,new TypeReference<ClubServerResponse<List<ClubResHourResponse>>>(){});

						if (!response.status)
						{
							throw new ServerDataException(serverErrorResponse+" "+response.message);
						}
						else
						{
							if (response.data != null)
							{
								// data holds wrapper entries and only the first entry's response
								// list is returned. An empty data list makes get(0) throw, and the
								// caller sees TimeOutException.
								return response.data.get(0).response;
							} 
							else 
							{
								throw new ServerDataException(serverErrorResponse+" "+response.message);
							}
						}
					}
				}
			}
			catch (JsonProcessingException errorProcessor) 
			{
				// JsonProcessingException is a subclass of IOException, so this catch has to stay
				// ahead of the IOException one. The parse error is only logged and the method
				// falls through to return null.
				Log.d("json_Error", errorProcessor.toString());
			} 
			catch (IOException errorComunication)
			{
				throw errorComunication;
			}
			catch (ServerDataException errorServer)
			{
				// Rethrown on its own so the generic Exception catch below cannot turn a
				// server-reported error into TimeOutException.
				throw errorServer;
			}
			catch (Exception errorTimeOut)
			{
				// Reached by any other failure, including a failing token fetch or an empty data
				// list.
				throw new TimeOutException();
			}
		}
		return null;
	}

	/**
	 * Hours of a service on a date. data is returned as parsed, with no wrapper entry to unwrap.
	 */
	public List<ClubResHour> getHoursService(Activity userActivity, String date, String service) throws IOException, TimeOutException, ServerDataException 
	{
		
		if (userActivity != null) 
		{
			ClubContext clubContext = ((ClubApplication) userActivity.getApplication()).getContext();

			String requestGetService = null;
			try 
			{
				String token = TokenHelper.getToken(this);//Obtencion del token de seguridad
				requestGetService = this.proxy.getServerServiceDateAction(serverActionHoursService, 
						clubContext.getCurrentIdClub(), 
						date, 
						service, 
						"37",
						serverDeviceValue, 
						clubContext.getUserType(), 
						token);

				if(requestGetService != null && !TextUtils.isEmpty(requestGetService))
				{
					if (mMapper != null) 
					{
						ClubServerResponse<List<ClubResHour>> response = 
								mMapper.readValue(requestGetService,new TypeReference<ClubServerResponse<List<ClubResHour>>>(){});
						
						if(!response.status){
							
							throw new ServerDataException(serverErrorResponse+" "+response.message);
						
						}else{
							
							// A true status with null data is still treated as a server error.
							if(response.data != null){
								
								return response.data;

							}else{
							
								throw new ServerDataException(serverErrorResponse+" "+response.message);
							}
						}
					}
				}
			}
			catch (JsonProcessingException errorProcessor)
			{
				Log.d("json_Error", errorProcessor.toString());
			} 
			catch (IOException errorComunication) 
			{
				throw errorComunication;
			} 
			catch(ServerDataException errorServer)
			{
				throw errorServer;
			}
			catch (Exception errorTimeOut)
			{
				throw new TimeOutException();
			}
		}
		return null;
	}

	/**
	 * Elements free at the given date and hour. This uses the same first-entry unwrapping as
	 * getHoursWithoutElementService.
	 */
	public List<ClubResElement> getElementsHourService(Activity userActivity, String date, String hour, String service) throws IOException, TimeOutException, ServerDataException 
	{
		if (userActivity != null) 
		{
			ClubContext clubContext = ((ClubApplication) userActivity.getApplication()).getContext();
			String requestGetService = null;

			try 
			{
				String token = TokenHelper.getToken(this);//Obtencion del token de seguridad
				requestGetService = this.proxy.getActionDateHourAction(serverActionElementsHourService, 
						clubContext.getCurrentIdClub(),
						date, 
						hour, 
						service,
						"37",
						serverDeviceValue,
						clubContext.getUserType(),
						token);

				if (requestGetService != null && !TextUtils.isEmpty(requestGetService)) 
				{
					if (mMapper != null) 
					{
						ClubServerResponse<List<ClubResElementResponse>> response = 
								mMapper.readValue(requestGetService,new TypeReference<ClubServerResponse<List<ClubResElementResponse>>>(){});
						if (!response.status) 
						{
							throw new ServerDataException(serverErrorResponse+" "+response.message);
						} 
						else 
						{
							if (response.data != null) 
							{
								// Throws IndexOutOfBoundsException on an empty list, which is
								// reported as TimeOutException.
								return response.data.get(0).response;
							} 
							else 
							{
								throw new ServerDataException(serverErrorResponse+" "+response.message);
							}
						}						
					}
				}
			}
			catch (JsonProcessingException errorProcessor)
			{
				Log.d("json_Error", errorProcessor.toString());
			} 
			catch (IOException errorComunication)
			{
				throw errorComunication;
			} 
			catch (ServerDataException errorServer)
			{
				throw errorServer;	
			} 
			catch (Exception errorTimeOut) 
			{
				throw new TimeOutException();
			}
		}
		return null;
	}
	/**Consulta el servicio de zonas para el servicio de GOLF*/
	public List<ClubGolResHourTeeElement> getElementsGolfService(Activity userActivity, String date, String hour, String idZone) throws IOException, TimeOutException, ServerDataException 
	{
		// The zone id takes the place that getElementsHourService gives to the service.
		if (userActivity != null)
		{
			ClubContext clubContext = ((ClubApplication) userActivity.getApplication()).getContext();
			String requestGetService = null;

			try 
			{

				String token = TokenHelper.getToken(this);//Obtencion del token de seguridad
				requestGetService = this.proxy.getGolfElements(serverActionGolfTeeService, 
						clubContext.getCurrentIdClub(),
						date, 
						hour, 
						idZone,
						"37",
						serverDeviceValue,
						clubContext.getUserType(),
						token);

				if (requestGetService != null && !TextUtils.isEmpty(requestGetService)) 
				{
					if (mMapper != null) 
					{
						ClubServerResponse<List<ClubResGolfElementResponse>> response = 
								mMapper.readValue(requestGetService,new TypeReference<ClubServerResponse<List<ClubResGolfElementResponse>>>(){});
						if (!response.status) 
						{
							throw new ServerDataException(serverErrorResponse+" "+response.message);
						} 
						else 
						{
							if (response.data != null) 
							{
								// Only the first wrapper's tee list is used. An empty data list
								// ends as TimeOutException.
								return response.data.get(0).response;
							} 
							else 
							{
								throw new ServerDataException(serverErrorResponse+" "+response.message);
							}
						}
					}
				}
			}
			catch (JsonProcessingException errorProcessor) 
			{
				Log.d("json_Error", errorProcessor.toString());
			}
			catch (IOException errorComunication) 
			{
				throw errorComunication;
			} 
			catch (ServerDataException errorServer) 
			{
				throw errorServer;	
			} 
			catch (Exception errorTimeOut)
			{
				throw new TimeOutException();
			}
		}
		return null;
	}

	/**
	 * Member search for the current club. id, user and pass are passed through unchanged.
	 */
	public List<ClubMember> getClubMembersFilter(Activity userActivity, String id, String user, String pass) throws IOException, TimeOutException, ServerDataException {
		
		if (userActivity != null) {

			ClubContext clubContext = ((ClubApplication) userActivity.getApplication()).getContext();
			String requestGetService = null;

			try {

				String token = TokenHelper.getToken(this);//Obtencion del token de seguridad
				requestGetService = this.proxy.getSearchMemberServiceQuery(
						serverActionMembers, 
						clubContext.getCurrentIdClub(), 
						id, 
						user, 
						pass,
						"37",
						serverDeviceValue,
						clubContext.getUserType(),
						token);

				if (requestGetService != null && !TextUtils.isEmpty(requestGetService)) {
					if (mMapper != null) {

						ClubServerResponse<List<ClubMember>> response = 
								mMapper.readValue(requestGetService,new TypeReference<ClubServerResponse<List<ClubMember>>>(){});

						if(!response.status) {

							throw new ServerDataException(serverErrorResponse+" "+response.message);

						} else {

							if (response.data != null) {

								return response.data;

							} else {

								throw new ServerDataException(serverErrorResponse+" "+response.message);
							}
						}

					}
				}
			} catch (JsonProcessingException errorProcessor) {

				Log.d("json_Error", errorProcessor.toString());

			} catch (IOException errorComunication) {

				throw errorComunication;

			} catch (ServerDataException errorServer) {

				throw errorServer;

			} catch (Exception errorTimeOut) {

				throw new TimeOutException();
			}
		}
		return null;
	}

	/**
	 * Asks whether the logged-in user, taken from the context rather than a parameter, can be
	 * added to the service at that date and hour.
	 */
	public boolean isUserValidableForAdd(Activity userActivity, String serviceId, String date, String hour) throws IOException, TimeOutException, ServerDataException 
	{
		
		if (userActivity != null) {
			ClubContext clubContext = ((ClubApplication) userActivity.getApplication()).getContext();
			String requestGetService = null;

			try 
			{

				String token = TokenHelper.getToken(this);//Obtencion del token de seguridad
							
				requestGetService = this.proxy.getServerDateReservationValidateAction(serverActionCanUserBeAdded, 
						clubContext.getCurrentIdClub(), 
						clubContext.getKeyParamWSUserId(),
						serviceId,
						date, 
						hour,
						"37",
						serverDeviceValue,
						clubContext.getUserType(),
						token);

				if (requestGetService != null && !TextUtils.isEmpty(requestGetService)) {
					if (mMapper != null) {

						ClubServerResponse<Object> response = 
								mMapper.readValue(requestGetService,new TypeReference<ClubServerResponse<Object>>(){});

						if(!response.status) {
							throw new ServerDataException(serverErrorResponse+" "+response.message);
						} else {
							// This is the only way to get true. A false status throws instead, so
							// false only means no activity, an empty body, no mapper or unreadable
							// JSON.
							return response.status;
						}
					}
				}
			} catch (JsonProcessingException errorProcessor) {
				Log.d("json_Error", errorProcessor.toString());
			} catch (IOException errorComunication) {
				throw errorComunication;
			} catch (ServerDataException errorServer) {
				throw errorServer;
			} catch (Exception errorTimeOut) {
				throw new TimeOutException();
			}
		}
		return false;
	}
	
	/**
	 * Posts the caller's map after adding the common fields to it. The map is changed in place.
	 */
	public ClubServerResponse sendPostAction(Context context, MultiValueMap data) throws IOException, JsonProcessingException, TimeOutException, ServerDataException{
				
		try {
			
			String token = TokenHelper.getToken(this);//Obtencion del token de seguridad
			// The application context must be a ClubApplication. Here a failed cast is caught and
			// reported as TimeOutException.
			ClubApplication app = (ClubApplication) context.getApplicationContext();
			ClubContext mContext = app.getContext();
			
			// MultiValueMap.add appends values. Passing the same map to a second call therefore
			// sends each common field twice.
			data.add("IDClub", mContext.getCurrentIdClub());
			data.add(serverAppVersion, "37");
			data.add(serverDevice , serverDeviceValue);
			data.add(serverTypeApp , mContext.getUserType());
			data.add("TokenID", token);
			
			String response = this.proxy.setServerPost(data);//Servicio con el cual se hara la accion
			
			// isEmpty also covers a null reply, which returns null.
			if (!TextUtils.isEmpty(response)) {

				if (mMapper != null) {
					
					ClubServerResponse<Object> resp = 
							mMapper.readValue(response,new TypeReference<ClubServerResponse<Object>>(){});
					
					if(!resp.status) {
						
						throw new ServerDataException(serverErrorResponse+" "+resp.message);
					
					}else {
						
						return resp;					
					}
				}				
			}
		} catch (JsonProcessingException err_Processor){
			Log.d("json_Error", err_Processor.toString());
		}catch(ServerDataException err_Server){
			throw err_Server;
		}catch (IOException err_Communication) {	
			throw err_Communication;
		}catch (Exception err_TimeOut) {			
			throw new TimeOutException();		
		}		
		return null;		
	}	
	
	/**
	 * Same flow as sendPostAction, but data is parsed as PayResponse. It has the same in-place
	 * change and duplicate risk on the caller's map.
	 */
	public ClubServerResponse sendPostPayEventAction(Context context, MultiValueMap data) throws IOException, JsonProcessingException, TimeOutException, ServerDataException{
				
		try {
			
			String token = TokenHelper.getToken(this);//Obtencion del token de seguridad
			ClubApplication app = (ClubApplication) context.getApplicationContext();
			ClubContext mContext = app.getContext();
			
			data.add("IDClub", mContext.getCurrentIdClub());
			data.add(serverAppVersion, "37");
			data.add(serverDevice , serverDeviceValue);
			data.add(serverTypeApp , mContext.getUserType());
			data.add("TokenID", token);
			
			String response = this.proxy.setServerPost(data);//Servicio con el cual se hara la accion
			if (!TextUtils.isEmpty(response)) {

				if (mMapper != null) {
					
					ClubServerResponse<PayResponse> resp = 
							mMapper.readValue(response,new TypeReference<ClubServerResponse<PayResponse>>(){});
					
					if(!resp.status) {
						
						throw new ServerDataException(serverErrorResponse+" "+resp.message);
					
					}else {						
						return resp;						
					}
				}				
			}
		} catch (JsonProcessingException err_Processor){
			Log.d("json_Error", err_Processor.toString());
		}catch(ServerDataException err_Server){
			throw err_Server;
		}catch (IOException err_Communication) {	
			throw err_Communication;
		}catch (Exception err_TimeOut) {			
			throw new TimeOutException();		
		}		
		return null;		
	}	
	
	/**
	 * The action name comes from the caller. Only this method uses gContext instead of an
	 * activity.
	 */
	public List<ClubMyEvent> getUserEvents(String serverEventAction , String idMember) throws IOException, TimeOutException, ServerDataException {
		
		if (gContext != null) {
			
			ClubApplication clubApplication = (ClubApplication) gContext.getApplicationContext();
			ClubContext ctx = clubApplication.getContext();
			String requestGetService = null;

			try {

				String token = TokenHelper.getToken(this);//Obtencion del token de seguridad
				requestGetService = this.proxy.getServerMemberAction(
						serverEventAction, 
						ctx.getCurrentIdClub(), 
						idMember,
						"37",
						serverDeviceValue,
						ctx.getUserType(), 
						token);

				if (requestGetService != null && !TextUtils.isEmpty(requestGetService)) {
					if (mMapper != null) {

						ClubServerResponse<List<ClubMyEvent>> response = 
								mMapper.readValue(requestGetService,new TypeReference<ClubServerResponse<List<ClubMyEvent>>>(){});

						if(!response.status) {
							
							throw new ServerDataException(serverErrorResponse+" "+response.message);
						
						}else {							
							// data is not checked here, so a successful reply can still return
							// null.
							return response.data;							
						}
					}
				}
			} catch (JsonProcessingException errorProcessor) {
				Log.d("json_Error", errorProcessor.toString());
			} catch (IOException errorComunication) {
				throw errorComunication;
			} catch (ServerDataException errorServer) {
				throw errorServer;
			} catch (Exception errorTimeOut) {
				throw new TimeOutException();
			}
		}
		return null;
	}

	/**
	 * Reservations of a member. Unlike the hour and element queries, null data on success is
	 * returned as null rather than thrown.
	 */
	public List<ClubMyReservation> getReservations(Activity userActivity, String idMember) throws IOException, TimeOutException, ServerDataException {
		if (userActivity != null) 
		{
			ClubContext clubContext = ((ClubApplication) userActivity.getApplication()).getContext();
			String requestGetService = null;

			try 
			{
				String token = TokenHelper.getToken(this);//Obtencion del token de seguridad
				requestGetService = this.proxy.getServerMemberAction(
						serverActionMemberReservations, 
						clubContext.getCurrentIdClub(), 
						idMember,
						"37",
						serverDeviceValue,
						clubContext.getUserType(), 
						token);

				if (requestGetService != null && !TextUtils.isEmpty(requestGetService)) {
					
					if (mMapper != null) 
					{
						ClubServerResponse<List<ClubMyReservation>> response = 
								mMapper.readValue(requestGetService,new TypeReference<ClubServerResponse<List<ClubMyReservation>>>(){});

						if(!response.status) 
						{							
							throw new ServerDataException(serverErrorResponse+" "+response.message);	
						}else 
						{
							return response.data;							
						}
					}
				}
			} 
			catch (JsonProcessingException errorProcessor) 
			{
				Log.d("json_Error", errorProcessor.toString());
			}
			catch (IOException errorComunication)
			{
				throw errorComunication;
			}
			catch (ServerDataException errorServer)
			{
				throw errorServer;
			}
			catch (Exception errorTimeOut)
			{
				throw new TimeOutException();
			}
		}
		return null;
	}
	
	/**
	 * Same flow as getReservations, but it asks the in-group action.
	 */
	public List<ClubMyReservation> getReservationsInGroup(Activity userActivity, String idMember) throws IOException, TimeOutException, ServerDataException {
		
		if (userActivity != null) 
		{
			ClubContext clubContext = ((ClubApplication) userActivity.getApplication()).getContext();
			String requestGetService = null;

			try 
			{		
				String token = TokenHelper.getToken(this);//Obtencion del token de seguridad
				requestGetService = this.proxy.getServerMemberAction(
						serverActionInGroupMemberReservations, 
						clubContext.getCurrentIdClub(), 
						idMember,
						"37",
						serverDeviceValue,
						clubContext.getUserType(), 
						token);

				if (requestGetService != null && !TextUtils.isEmpty(requestGetService)) 
				{
					if (mMapper != null) 
					{
						ClubServerResponse<List<ClubMyReservation>> response = 
								mMapper.readValue(requestGetService,new TypeReference<ClubServerResponse<List<ClubMyReservation>>>(){});

						if(!response.status) 
						{							
							throw new ServerDataException(serverErrorResponse+" "+response.message);	
						}else 
						{
							return response.data;							
						}
					}
				}
			} 
			catch (JsonProcessingException errorProcessor) 
			{
				Log.d("json_Error", errorProcessor.toString());
			}
			catch (IOException errorComunication)
			{
				throw errorComunication;
			}
			catch (ServerDataException errorServer)
			{
				throw errorServer;
			}
			catch (Exception errorTimeOut)
			{
				throw new TimeOutException();
			}
		}
		return null;
	}

	/**
	 * Uses the same action as getReservations and adds the reservation id. The result is still a
	 * list.
	 */
	public List<ClubMyReservation> getReservationById(Activity userActivity, String idMember, String idReservation) throws IOException, TimeOutException, ServerDataException 
	{
		
		if (userActivity != null) 
		{
			ClubContext clubContext = ((ClubApplication) userActivity.getApplication()).getContext();
			String requestGetService = null;

			try 
			{
				String token = TokenHelper.getToken(this);//Obtencion del token de seguridad
							
				requestGetService = this.proxy.getServerMemberActionIdReservation(
						serverActionMemberReservations, 
						clubContext.getCurrentIdClub(), 
						idMember, 
						idReservation,
						"37",
						serverDeviceValue, 
						clubContext.getUserType(), 
						token);

				if (requestGetService != null && !TextUtils.isEmpty(requestGetService))
				{
					if (mMapper != null) {

						ClubServerResponse<List<ClubMyReservation>> response = 
								mMapper.readValue(requestGetService,new TypeReference<ClubServerResponse<List<ClubMyReservation>>>(){});

						if(!response.status) 
						{
							throw new ServerDataException(serverErrorResponse+" "+response.message);
						}else 
						{
							return response.data;
						}
					}
				}
			} 
			catch (JsonProcessingException errorProcessor)
			{
				Log.d("json_Error", errorProcessor.toString());
			}
			catch (IOException errorComunication) 
			{
				throw errorComunication;
			}
			catch (ServerDataException errorServer)
			{
				throw errorServer;
			} 
			catch (Exception errorTimeOut) 
			{
				throw new TimeOutException();
			}
		}
		return null;
	}

	public List<ClubMyReservation> getAssociatedReservations(Activity userActivity, String idMember, String payer) throws IOException, TimeOutException, ServerDataException 
	{
		if (userActivity != null)
		{
			ClubContext clubContext = ((ClubApplication) userActivity.getApplication()).getContext();
			String requestGetService = null;

			try {

				String token = TokenHelper.getToken(this);//Obtencion del token de seguridad
				// payer goes ahead of idMember, which is the reverse of this method's own
				// parameter order. Keep that order when editing.
				requestGetService = this.proxy.getServerServiceAssociateReservationsAction(
						serverActionAssociatedReservations, 
						clubContext.getCurrentIdClub(),
						payer, 
						idMember, 
						"37",
						serverDeviceValue, 
						clubContext.getUserType(),
						token);				

				if (requestGetService != null && !TextUtils.isEmpty(requestGetService)) {
					if (mMapper != null) {

						ClubServerResponse<List<ClubMyReservation>> response = 
								mMapper.readValue(requestGetService,new TypeReference<ClubServerResponse<List<ClubMyReservation>>>(){});

						if(!response.status)
						{
							throw new ServerDataException(serverErrorResponse+" "+response.message);	
						}else 
						{							
							return response.data;							
						}
					}
				}
			} 
			catch (JsonProcessingException errorProcessor)
			{
				Log.d("json_Error", errorProcessor.toString());
			} 
			catch (IOException errorComunication) 
			{
				throw errorComunication;
			}
			catch (ServerDataException errorServer) 
			{
				throw errorServer;
			} 
			catch (Exception errorTimeOut)
			{
				throw new TimeOutException();
			}
		}
		return null;
	}

	public List<ClubPQRSType> getPQRsTypes(Activity userActivity) throws IOException, TimeOutException, ServerDataException 
	{
			if (userActivity != null)
			{

				ClubContext clubContext = ((ClubApplication) userActivity.getApplication()).getContext();
				String requestGetService = null;

				try {

					String token = TokenHelper.getToken(this);//Obtencion del token de seguridad

					// The action depends on the user type.
					String action = serverActionGetPQRTypes;

					// The comparison ignores case, so "empleado" also selects the employee action.
					// A null user type throws NullPointerException here, which is reported as
					// TimeOutException.
					if (clubContext.getUserType().equalsIgnoreCase("Empleado")) {

						action = serverActionGetPQREmployeeTypes;

					}
					requestGetService = this.proxy.getServerAction(action, 
							clubContext.getCurrentIdClub(),
							"37",
							serverDeviceValue, 
							clubContext.getUserType(),
							token);				

					if (requestGetService != null && !TextUtils.isEmpty(requestGetService)) {
						if (mMapper != null) {

							ClubServerResponse<List<ClubPQRSType>> response = 
									mMapper.readValue(requestGetService,new TypeReference<ClubServerResponse<List<ClubPQRSType>>>(){});

							if(!response.status) {

								throw new ServerDataException(serverErrorResponse+" "+response.message);

							}else {							
								return response.data;							
							}
						}
					}
				} catch (JsonProcessingException errorProcessor) {
					Log.d("json_Error", errorProcessor.toString());
				} catch (IOException errorComunication) {
					throw errorComunication;
				} catch (ServerDataException errorServer) {
					throw errorServer;
				} catch (Exception errorTimeOut) {
					throw new TimeOutException();
				}
			}
		return null;
	}

	/**
	 * The url argument is used as the action name. The user id comes from the context and type is
	 * passed through unchanged.
	 */
	public List<ClubPQR> getPQRs(Activity userActivity, String type, String url) throws IOException, TimeOutException, ServerDataException 
	{
			if (userActivity != null) 
			{
				ClubContext clubContext = ((ClubApplication) userActivity.getApplication()).getContext();
				String requestGetService = null;

				try 
				{
					String token = TokenHelper.getToken(this);//Obtencion del token de seguridad
								
					requestGetService = this.proxy.getServerMemberUserAction(
							url, 
							clubContext.getCurrentIdClub(), 
							clubContext.getKeyParamWSUserId(), 
							type, 
							"37",
							serverDeviceValue, 
							clubContext.getUserType(), 
							token);				

					if (requestGetService != null && !TextUtils.isEmpty(requestGetService)) 
					{
						if (mMapper != null) 
						{
							ClubServerResponse<List<ClubPQR>> response = 
									mMapper.readValue(requestGetService,new TypeReference<ClubServerResponse<List<ClubPQR>>>(){});

							if(!response.status)
							{
								throw new ServerDataException(serverErrorResponse+" "+response.message);
							}else 
							{
								// Null data on success is returned as null.
								return response.data;								
							}
						}
					}
				} catch (JsonProcessingException errorProcessor) 
				{
					Log.d("json_Error", errorProcessor.toString());
				} catch (IOException errorComunication) 
				{
					throw errorComunication;
				} catch (ServerDataException errorServer) 
				{
					throw errorServer;
				} catch (Exception errorTimeOut)
				{
					throw new TimeOutException();
				}
			}
		return null;
	}


}
