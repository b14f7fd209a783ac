/*
 * Carries a rider's KYC record between app and server through Jackson: identity document ids and
 * details, bank details, PAN details, and a status and remark for each of these three groups.
 * Fields the app sends have setters. The statuses and remarks have getters only, so the app reads
 * them but never fills them. Because the statuses are primitive ints, NON_NULL never drops them,
 * and a record built in the app sends 0 for each, which the class comment reads as pending.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * A rider's KYC documents as sent to and returned by the KYC calls. The status fields read 0
 * pending, 1 approved, 2 declined, -1 not submitted; file ids of -1 mark a side not provided.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class KYCDocument implements Serializable {
    /**
     * Boxed, so a record not yet saved holds null here and the id is left out of the JSON.
     */
    private Long documentId;
    /**
     * A primitive int, so it is always written, as 0 when unset; its codes are not defined in this
     * class.
     */
    private int documentType;
    /**
     * Uploaded file ids are boxed, so -1 and null behave differently: -1 is sent as a value, while
     * null is omitted from the JSON entirely.
     */
    private Long documentFront;
    private Long documentBack;
    private Long profilePicId;
    private Long optionalDoc;
    private Long bankDoc;
    private Long panDoc;
    /**
     * Identity numbers are kept as the strings given; this class applies no format check.
     */
    private String aadharNumber;
    /**
     * Dates of birth here and in panDob are strings in whatever format the server uses; nothing
     * here parses them.
     */
    private String dob;
    private String empId;
    private String companyCode;
    private String nameOnDocument;
    /**
     * A primitive int, so it is always written, as 0 when unset.
     */
    private int merchantId;
    private String authority;
    private String bankName;
    private String bankAccountNumber;
    private String bankIFSCNumber;
    private String panCardName;
    private String panCardNumber;
    private String panDob;
    /**
     * Three independent statuses let the identity, PAN and bank documents each be approved or
     * declined on their own, with a matching remark field for each.
     */
    private int status;
    private int panStatus;
    private int bankStatus;
    private String remark;
    private String panRemark;
    private String bankRemark;

    public Long getDocumentId() { return documentId; }
    public void setDocumentId(Long documentId) { this.documentId = documentId; }
    public int getDocumentType() { return documentType; }
    public void setDocumentType(int documentType) { this.documentType = documentType; }
    public Long getDocumentFront() { return documentFront; }
    public void setDocumentFront(Long documentFront) { this.documentFront = documentFront; }
    public Long getDocumentBack() { return documentBack; }
    public void setDocumentBack(Long documentBack) { this.documentBack = documentBack; }
    public Long getProfilePicId() { return profilePicId; }
    public void setProfilePicId(Long profilePicId) { this.profilePicId = profilePicId; }
    public Long getOptionalDoc() { return optionalDoc; }
    public void setOptionalDoc(Long optionalDoc) { this.optionalDoc = optionalDoc; }
    public Long getBankDoc() { return bankDoc; }
    public void setBankDoc(Long bankDoc) { this.bankDoc = bankDoc; }
    public Long getPanDoc() { return panDoc; }
    public void setPanDoc(Long panDoc) { this.panDoc = panDoc; }
    public String getAadharNumber() { return aadharNumber; }
    public void setAadharNumber(String aadharNumber) { this.aadharNumber = aadharNumber; }
    public String getDob() { return dob; }
    public void setDob(String dob) { this.dob = dob; }
    public String getEmpId() { return empId; }
    public void setEmpId(String empId) { this.empId = empId; }
    public String getCompanyCode() { return companyCode; }
    public void setCompanyCode(String companyCode) { this.companyCode = companyCode; }
    public String getNameOnDocument() { return nameOnDocument; }
    public void setNameOnDocument(String nameOnDocument) { this.nameOnDocument = nameOnDocument; }
    public int getMerchantId() { return merchantId; }
    public void setMerchantId(int merchantId) { this.merchantId = merchantId; }
    public String getAuthority() { return authority; }
    public void setAuthority(String authority) { this.authority = authority; }
    public String getBankName() { return bankName; }
    public void setBankName(String bankName) { this.bankName = bankName; }
    public String getBankAccountNumber() { return bankAccountNumber; }
    public void setBankAccountNumber(String bankAccountNumber) { this.bankAccountNumber = bankAccountNumber; }
    public String getBankIFSCNumber() { return bankIFSCNumber; }
    public void setBankIFSCNumber(String bankIFSCNumber) { this.bankIFSCNumber = bankIFSCNumber; }
    public String getPanCardName() { return panCardName; }
    public void setPanCardName(String panCardName) { this.panCardName = panCardName; }
    public String getPanCardNumber() { return panCardNumber; }
    public void setPanCardNumber(String panCardNumber) { this.panCardNumber = panCardNumber; }
    public String getPanDob() { return panDob; }
    public void setPanDob(String panDob) { this.panDob = panDob; }
    public int getStatus() { return status; }
    public int getPanStatus() { return panStatus; }
    public int getBankStatus() { return bankStatus; }
    public String getRemark() { return remark; }
    public String getPanRemark() { return panRemark; }
    public String getBankRemark() { return bankRemark; }
}
