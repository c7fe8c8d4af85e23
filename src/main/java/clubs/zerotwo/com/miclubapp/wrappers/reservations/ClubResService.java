/*
 * Holds dateElements as a nested array: each outer entry is its own list of date elements.
 */
package clubs.zerotwo.com.miclubapp.wrappers.reservations;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubResService {

    public List<List<ClubResDateElement>> dateElements;
}
