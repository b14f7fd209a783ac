/*
 * A device record that is read or written as JSON: the user id, the device's IMEI, a platform id
 * and a push registration id. Each has a setter, so code can build one.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class UserDevice implements Serializable {
    private Long userId;
    private String imei;
    /**
     * A primitive, so it is 0 until set and, unlike the boxed or String fields, is never dropped
     * by NON_NULL.
     */
    private int platformId;
    private String pushRegId;

    public Long getUserId() { return userId; }
    public void setUserId(Long userId) { this.userId = userId; }
    public String getImei() { return imei; }
    public void setImei(String imei) { this.imei = imei; }
    public int getPlatformId() { return platformId; }
    public void setPlatformId(int platformId) { this.platformId = platformId; }
    public String getPushRegId() { return pushRegId; }
    public void setPushRegId(String pushRegId) { this.pushRegId = pushRegId; }
}
