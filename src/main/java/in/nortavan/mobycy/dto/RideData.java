/*
 * Gathers what a ride flow needs into one JSON payload: the ride, user, driver detail, payment
 * response and coupon objects, plus lock and unlock command strings and a Bluetooth address.
 * Jackson ignores unknown properties on input and omits null fields on output. The nested objects
 * follow their own classes' mapping rules.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RideData implements Serializable {
    private Ride ride;
    private User user;
    private DriverDetail driverDetail;
    private String serviceName;
    /**
     * unlockCommand, lockCommand and bluetoothMac have getters but no setters, so code outside
     * this class can read these three but cannot assign them.
     */
    private String unlockCommand;
    private String lockCommand;
    /**
     * cycleType, rideEndRequest and pausedByAdmin are ints. They default to 0 when the JSON omits
     * them, and as primitives they are always serialized.
     */
    private int cycleType;
    /**
     * Unlike the int flags, rideUpdatedStatus is a Boolean, so null (absent) is distinct from
     * false. A null value is left out of serialized JSON.
     */
    private Boolean rideUpdatedStatus;
    private PaymentResponse paymentResponse;
    private Coupon coupon;
    private String bluetoothMac;
    private int rideEndRequest;
    private int pausedByAdmin;

    public int getRideEndRequest() {
        return rideEndRequest;
    }

    public void setRideEndRequest(int rideEndRequest) {
        this.rideEndRequest = rideEndRequest;
    }

    public int getPausedByAdmin() {
        return pausedByAdmin;
    }

    public void setPausedByAdmin(int pausedByAdmin) {
        this.pausedByAdmin = pausedByAdmin;
    }

    public int getCycleType() {
        return cycleType;
    }

    public String getUnlockCommand() {
        return unlockCommand;
    }

    public String getLockCommand() {
        return lockCommand;
    }

    public String getBluetoothMac() {
        return bluetoothMac;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public PaymentResponse getPaymentResponse() {
        return paymentResponse;
    }

    public void setPaymentResponse(PaymentResponse paymentResponse) {
        this.paymentResponse = paymentResponse;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Ride getRide() {
        return ride;
    }

    public void setRide(Ride ride) {
        this.ride = ride;
    }

    public DriverDetail getDriverDetail() {
        return driverDetail;
    }

    public void setDriverDetail(DriverDetail driverDetail) {
        this.driverDetail = driverDetail;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setCycleType(int cycleType) {
        this.cycleType = cycleType;
    }

    public Boolean getRideUpdatedStatus() {
        return rideUpdatedStatus;
    }

    public void setRideUpdatedStatus(Boolean rideUpdatedStatus) {
        this.rideUpdatedStatus = rideUpdatedStatus;
    }
}
