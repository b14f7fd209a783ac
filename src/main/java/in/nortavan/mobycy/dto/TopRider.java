/*
 * Represents a leaderboard rider and, on the same object, the current and previous leaderboard
 * lists the rider is shown within. clone copies another instance into this one, trimming the lists
 * to 3 previous entries and 50 current entries. equals and hashCode treat two riders as the same
 * when their userId strings match. All statistics are kept as strings, so no arithmetic happens
 * here.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TopRider {
    private String userId;
    private String profilePicId;
    private String totalDistance;
    private String totalCaloriesBurned;
    private String totalCarbonEmission;
    private String name;
    private String totalRides;
    private String totalRideTime;
    private String riderLevel;
    private String rank;
    /**
     * Both lists start empty and non-null, and clone relies on that because it calls clear and
     * size on them.
     */
    private List<TopRider> topUser = new ArrayList<>();
    private List<TopRider> prevTopUsers = new ArrayList<>();
    private boolean previousMonth;
    private String rankWords;
    private int rideRewards;
    private int durationRewards;
    private int distanceRewards;
    /**
     * Copies every scalar field from rider into this object and returns this object, not a new
     * instance, so calls can be chained. The lists are cleared and then refilled with the first
     * entries: a rider with 120 top users gives 50 here, and one with 2 previous users gives 2.
     * The new lists hold the same TopRider references, not copies of them. Both of rider's lists
     * must be non-null. Passing this object itself empties both lists, because clear runs before
     * the size is read.
     */
    public TopRider clone(TopRider rider) {
        this.userId = rider.userId;
        this.profilePicId = rider.profilePicId;
        this.totalDistance = rider.totalDistance;
        this.totalCaloriesBurned = rider.totalCaloriesBurned;
        this.totalCarbonEmission = rider.totalCarbonEmission;
        this.name = rider.name;
        this.totalRides = rider.totalRides;
        this.totalRideTime = rider.totalRideTime;
        this.riderLevel = rider.riderLevel;
        this.rank = rider.rank;
        this.rankWords = rider.rankWords;
        this.previousMonth = rider.previousMonth;
        this.rideRewards = rider.rideRewards;
        this.durationRewards = rider.durationRewards;
        this.distanceRewards = rider.distanceRewards;
        this.prevTopUsers.clear();
        this.prevTopUsers.addAll(rider.prevTopUsers.subList(0, Math.min(rider.prevTopUsers.size(), 3)));
        this.topUser.clear();
        this.topUser.addAll(rider.topUser.subList(0, Math.min(rider.topUser.size(), 50)));
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TopRider topRider = (TopRider) o;

        return userId != null ? userId.equals(topRider.userId) : topRider.userId == null;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "TopRider{" +
                "userId='" + userId + '\'' +
                ", profilePicId='" + profilePicId + '\'' +
                ", totalDistance='" + totalDistance + '\'' +
                ", totalCaloriesBurned='" + totalCaloriesBurned + '\'' +
                ", totalCarbonEmission='" + totalCarbonEmission + '\'' +
                ", name='" + name + '\'' +
                ", totalRides='" + totalRides + '\'' +
                ", totalRideTime='" + totalRideTime + '\'' +
                ", riderLevel='" + riderLevel + '\'' +
                ", rank='" + rank + '\'' +
                ", topUser=" + topUser +
                '}';
    }

    public String getRankWords() {
        return rankWords;
    }

    public void setRankWords(String rankWords) {
        this.rankWords = rankWords;
    }

    /**
     * Returns the live list. There is no setter, so previous users change only through this
     * reference or through clone.
     */
    public List<TopRider> getPrevTopUsers() {
        return prevTopUsers;
    }

    public boolean isPreviousMonth() {
        return previousMonth;
    }

    public void setPreviousMonth(boolean previousMonth) {
        this.previousMonth = previousMonth;
    }

    public int getRideRewards() {
        return rideRewards;
    }

    public void setRideRewards(int rideRewards) {
        this.rideRewards = rideRewards;
    }

    public int getDurationRewards() {
        return durationRewards;
    }

    public void setDurationRewards(int durationRewards) {
        this.durationRewards = durationRewards;
    }

    public int getDistanceRewards() {
        return distanceRewards;
    }

    public void setDistanceRewards(int distanceRewards) {
        this.distanceRewards = distanceRewards;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getProfilePicId() {
        return profilePicId;
    }

    public void setProfilePicId(String profilePicId) {
        this.profilePicId = profilePicId;
    }

    public String getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(String totalDistance) {
        this.totalDistance = totalDistance;
    }

    public String getTotalCaloriesBurned() {
        return totalCaloriesBurned;
    }

    public void setTotalCaloriesBurned(String totalCaloriesBurned) {
        this.totalCaloriesBurned = totalCaloriesBurned;
    }

    public String getTotalCarbonEmission() {
        return totalCarbonEmission;
    }

    public void setTotalCarbonEmission(String totalCarbonEmission) {
        this.totalCarbonEmission = totalCarbonEmission;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTotalRides() {
        return totalRides;
    }

    public void setTotalRides(String totalRides) {
        this.totalRides = totalRides;
    }

    public String getTotalRideTime() {
        return totalRideTime;
    }

    public void setTotalRideTime(String totalRideTime) {
        this.totalRideTime = totalRideTime;
    }

    public String getRiderLevel() {
        return riderLevel;
    }

    public void setRiderLevel(String riderLevel) {
        this.riderLevel = riderLevel;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public List<TopRider> getTopUser() {
        return topUser;
    }

    /**
     * Stores the given list itself, so a later clone call clears and refills the caller's list.
     * After setTopUser(null), a later clone on this rider, or cloning from it, throws
     * NullPointerException.
     */
    public void setTopUser(List<TopRider> topUser) {
        this.topUser = topUser;
    }
}
