/*
 * An empty Jackson target class; incoming JSON properties are skipped instead of making
 * deserialization fail.
 */
package clubs.zerotwo.com.miclubapp.wrappers;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubSection {
}
