/*
 * Parses a response array into ClubGolResHourTeeElement objects; the field stays null if the array
 * is absent.
 */
package clubs.zerotwo.com.miclubapp.wrappers.reservations.golf;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubResGolfElementResponse {

    public List<ClubGolResHourTeeElement> response;
}
