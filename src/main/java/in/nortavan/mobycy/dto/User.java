/*
 * Holds a user's id and mobile number from a JSON reply; unknown keys are ignored, and nothing in
 * the class sets the fields.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class User implements Serializable {
    private Long userId;
    private String mobile;

    public Long getUserId() { return userId; }
    public String getMobile() { return mobile; }
}
