/*
 * Describes one merchant shop as Jackson reads it: owner and shop names, contact, address parts,
 * coordinates, category, picture and menu file ids, and a distance. Coordinates and ids are boxed,
 * so they stay null when the server omits them and must be checked before unboxing.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Merchant implements Serializable {
    private String merchantName;
    private String shopName;
    private String shopMobile;
    /**
     * Unlike the city and area parts, the street address has only a getter, so it can be read but
     * not changed through this class.
     */
    private String shopAddr;
    private String shopCity;
    private String shopArea;
    /**
     * Kept as Double rather than double, so a shop sent without coordinates reads null instead of
     * a false 0,0 position.
     */
    private Double shopLat;
    private Double shopLon;
    private Long categoryId;
    private String categoryName;
    private Long shopPicId;
    private Long shopMenuId;
    /**
     * Boxed and null when absent; its codes are not defined in this class.
     */
    private Integer menuType;
    /**
     * Has a setter besides the getter, so it can hold a value set in the app. As a primitive it is
     * always written to JSON, as 0.0 when unset.
     */
    private float distance;

    public String getMerchantName() { return merchantName; }
    public void setMerchantName(String merchantName) { this.merchantName = merchantName; }
    public String getShopName() { return shopName; }
    public void setShopName(String shopName) { this.shopName = shopName; }
    public String getShopMobile() { return shopMobile; }
    public void setShopMobile(String shopMobile) { this.shopMobile = shopMobile; }
    public String getShopAddr() { return shopAddr; }
    public String getShopCity() { return shopCity; }
    public void setShopCity(String shopCity) { this.shopCity = shopCity; }
    public String getShopArea() { return shopArea; }
    public void setShopArea(String shopArea) { this.shopArea = shopArea; }
    public Double getShopLat() { return shopLat; }
    public void setShopLat(Double shopLat) { this.shopLat = shopLat; }
    public Double getShopLon() { return shopLon; }
    public void setShopLon(Double shopLon) { this.shopLon = shopLon; }
    public Long getCategoryId() { return categoryId; }
    public String getCategoryName() { return categoryName; }
    public void setCategoryName(String categoryName) { this.categoryName = categoryName; }
    public Long getShopPicId() { return shopPicId; }
    public Long getShopMenuId() { return shopMenuId; }
    public Integer getMenuType() { return menuType; }
    public float getDistance() { return distance; }
    public void setDistance(float distance) { this.distance = distance; }
}
