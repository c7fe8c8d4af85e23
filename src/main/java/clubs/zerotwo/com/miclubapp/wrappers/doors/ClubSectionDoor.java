/*
 * Declares no fields, so Jackson drops every incoming property when parsing.
 */
package clubs.zerotwo.com.miclubapp.wrappers.doors;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubSectionDoor {
}
