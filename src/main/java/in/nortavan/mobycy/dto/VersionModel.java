/*
 * Holds an Android app version number and two boolean flags, read from JSON that skips unknown
 * keys; unlike the other DTOs here, it is not Serializable.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class VersionModel {
    /**
     * All three fields are primitive, so absent keys read as 0.0 or false and, despite NON_NULL,
     * are always written out.
     */
    private double androidAppVersion;
    private boolean androidAppMandet;
    private boolean update_required;

    public boolean isUpdate_required() {
        return update_required;
    }

    public void setUpdate_required(boolean update_required) {
        this.update_required = update_required;
    }

    public boolean isAndroidAppMandet() {
        return androidAppMandet;
    }

    public void setAndroidAppMandet(boolean androidAppMandet) {
        this.androidAppMandet = androidAppMandet;
    }

    public double getAndroidAppVersion() {
        return androidAppVersion;
    }

    public void setAndroidAppVersion(double androidAppVersion) {
        this.androidAppVersion = androidAppVersion;
    }
}
