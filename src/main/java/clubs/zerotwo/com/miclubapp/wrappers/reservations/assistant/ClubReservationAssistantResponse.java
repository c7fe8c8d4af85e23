/*
 * Parses a response array into ClubReservationAssistant objects; other properties are ignored, and
 * the field stays null if the array is absent.
 */
package clubs.zerotwo.com.miclubapp.wrappers.reservations.assistant;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubReservationAssistantResponse {

    public List<ClubReservationAssistant> response;
}
