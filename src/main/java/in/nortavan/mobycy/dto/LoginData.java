/*
 * Holds the signed-in rider's account, token, deposit data and ride totals as Jackson reads them
 * from the login and profile replies. Fields the app fills in (authority, name, contact, otp,
 * identity details, picture and signature ids) have setters. Ids, the token, the payment option,
 * the deposit data and the ride totals have getters only, so the app reads them but cannot change
 * them through this class.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * The signed-in rider as the login and profile calls return it. Kept in preferences under
 * LOGIN_DATA (as Gson JSON) and posted back as the body of a profile update.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class LoginData implements Serializable {
    private Long userId;
    private User user;
    /**
     * There is no setter here, so a LoginData built in the app holds a null token, and NON_NULL
     * leaves it out of the JSON.
     */
    private String accessToken;
    private String authority;
    private String name;
    private String email;
    private String mobile;
    private String otp;
    private String aadharNo;
    private String dob;
    /**
     * Boxed, so an unset gender stays null and is omitted; its codes are not defined in this
     * class.
     */
    private Integer gender;
    private Long profilePicId;
    private Long digitalSignatureId;
    private String paymentOption;
    /**
     * rideExist and depositStatus are primitives. When a reply lacks them they read false and 0,
     * and they are always written, even in a profile update.
     */
    private boolean rideExist;
    private Double depositAmount;
    private int depositStatus;
    /**
     * Ride totals are boxed and stay null when the reply lacks them, so callers must check for
     * null before unboxing.
     */
    private Integer totalRides;
    private Double totalDistance;
    private Double totalRideTime;
    private Double totalCaloriesBurned;
    private Double totalCarbonEmission;

    public Long getUserId() { return userId; }
    public User getUser() { return user; }
    public String getAccessToken() { return accessToken; }
    public String getAuthority() { return authority; }
    public void setAuthority(String authority) { this.authority = authority; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getOtp() { return otp; }
    public void setOtp(String otp) { this.otp = otp; }
    public String getAadharNo() { return aadharNo; }
    public void setAadharNo(String aadharNo) { this.aadharNo = aadharNo; }
    public String getDob() { return dob; }
    public void setDob(String dob) { this.dob = dob; }
    public Integer getGender() { return gender; }
    public void setGender(Integer gender) { this.gender = gender; }
    public Long getProfilePicId() { return profilePicId; }
    public void setProfilePicId(Long profilePicId) { this.profilePicId = profilePicId; }
    public Long getDigitalSignatureId() { return digitalSignatureId; }
    public void setDigitalSignatureId(Long digitalSignatureId) { this.digitalSignatureId = digitalSignatureId; }
    public String getPaymentOption() { return paymentOption; }
    public boolean isRideExist() { return rideExist; }
    public Double getDepositAmount() { return depositAmount; }
    public int getDepositStatus() { return depositStatus; }
    public Integer getTotalRides() { return totalRides; }
    public Double getTotalDistance() { return totalDistance; }
    public Double getTotalRideTime() { return totalRideTime; }
    public Double getTotalCaloriesBurned() { return totalCaloriesBurned; }
    public Double getTotalCarbonEmission() { return totalCarbonEmission; }
}
