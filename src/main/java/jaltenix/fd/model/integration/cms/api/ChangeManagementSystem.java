package jaltenix.fd.model.integration.cms.api;

import jaltenix.fd.model.integration.util.ApiException;

import java.io.Serializable;
import java.util.Map;

/**
 * Defines the minimal requirements for interfacing the FlexDeploy Automation deployment process with a Change Management System.
 */
public abstract class ChangeManagementSystem 
{
  /**
     * <p>Supported types of CMS object.</p>
  */
  public enum CMSObjectType { TICKET, INCIDENT, OTHER };
  
  /**
   * CMS Instance name.
   */
  private String mChangeManagementSystemName;
  
  /**
   * Map of CMS Instance Connection Properties and values.
   */
  protected Map<String, Serializable> mProperties;
  
  /**
   * Both fields start as null. setProperties must be called before any typed getter, or those
   * getters throw NullPointerException on mProperties.
   */
  public ChangeManagementSystem()
  {
  }
  
  /**
   * <p>Set CMS name.</p>
   * 
   * @param pChangeManagementSystemName - CMS name
   */
  public void setChangeManagementSystemName(String pChangeManagementSystemName)
  {
    mChangeManagementSystemName = pChangeManagementSystemName;
  }
  
  /**
   * <p>Get the name of the CMS Instance.</p>
   * 
   * @return String
   */
  public String getChangeManagementSystemName()
  {
    return mChangeManagementSystemName;
  }
  
  /**
   * <p>Set the connection properties of the CMS Instance.</p>
   * 
   * @param pProperties - connection properties
   */
  public void setProperties(Map<String, Serializable> pProperties)
  {
    // The caller's map is kept as is, so later changes to it show up in getProperty and in
    // subclasses that read mProperties.
    mProperties = pProperties;
  }
  
  /**
   * <p>Get the connection properties of the CMS Instance.</p>
   * 
   * @return Map<String, Serializable> - connection properties
   */
  public Map<String, Serializable> getProperties()
  {
    return mProperties;
  }
  
  /**
   * <p>Get the property based on the provided key.</p>
   * 
   * @param pPropertyKey - property key
   * @return String - property value, trimmed
   */
  protected String getProperty(String pPropertyKey)
  {
    // The stored value must be a String; any other Serializable type makes this cast throw
    // ClassCastException. A missing key gives null.
    String __PropertyValue = (String)mProperties.get(pPropertyKey);
    // For example, " abc " becomes "abc". A value of only spaces becomes "" rather than null, so
    // callers that test for null alone will accept it.
    return __PropertyValue == null ? null : __PropertyValue.trim();
  }
  
  /**
   * <p>Get the boolean property based on the provided key.</p>
   * 
   * @param pPropertyKey - property key
   * @return Boolean - property value
   */
  protected Boolean getBooleanProperty(String pPropertyKey)
  {
    // There is no parsing, so a String "true" under this key throws ClassCastException. A missing
    // key returns null, which throws NullPointerException if a caller unboxes it to boolean.
    return (Boolean)mProperties.get(pPropertyKey);
  }
  
  /**
   * <p>Get the integer property based on the provided key.</p>
   * 
   * @param pPropertyKey - property key
   * @return Integer - property value
   */
  protected Integer getIntegerProperty(String pPropertyKey)
  {
    // A value stored as Long or String fails this cast. Numbers from the connection properties
    // must be put in the map as Integer.
    return (Integer)mProperties.get(pPropertyKey);
  }
  
  /**
   * <p>Get the float property based on the provided key.</p>
   * 
   * @param pPropertyKey - property key
   * @return Float - property value
   */
  protected Float getFloatProperty(String pPropertyKey)
  {
    // Only a Float passes this cast. A Double or Integer under the key throws ClassCastException.
    return (Float)mProperties.get(pPropertyKey);
  }
  
  /**
   * <p>Get the double property based on the provided key.</p>
   * 
   * @param pPropertyKey - property key
   * @return Double - property value
   */
  protected Double getDoubleProperty(String pPropertyKey)
  {
    // Only a Double passes this cast, so Float values are not widened here.
    return (Double)mProperties.get(pPropertyKey);
  }
  
  /**
   * <p>Create new CMS Ticket.</p>
   * 
   * @param pProperties - ticket properties
   * @return CMSObject - cms ticket
   * @throws ApiException - when exception occurs
   */
  public abstract CMSObject createTicket(Map<String, Serializable> pProperties) throws ApiException;
 
  /**
   * <p>Create new CMS Incident.</p>
   *  
   * @param pProperties - incident properties
   * @return CMSObject - cms incident
   * @throws ApiException - when exception occurs
   */
  public abstract CMSObject createIncident(Map<String, Serializable> pProperties) throws ApiException;
  
  /**
   * <p>Find CMS Object by its Number and Type.</p>
   * 
   * @param pCMSObjectNumber - cms object number
   * @param pObjectType - cms object type
   * 
   * @return CMSObject
   * @throws ApiException - when exception occurs
   */
  public abstract CMSObject findCMSObjectByType(String pCMSObjectNumber, CMSObjectType pObjectType) throws ApiException;
  
  /**
   * <p>Find Ticket by its Number.</p>
   * 
   * @param pTicketNumber - ticket number
   * @return CMSObject - cms ticket
   * @throws ApiException - when exception occurs
   */
  public CMSObject findTicketByType(String pTicketNumber) throws ApiException
  {
    // The type is always TICKET, so what is found depends entirely on the subclass's
    // findCMSObjectByType.
    return findCMSObjectByType(pTicketNumber, CMSObjectType.TICKET);
  }
  
  /**
   * <p>Find Incident by its Number.</p>
   * 
   * @param pIncidentNumber - incident number
   * @return CMSObject - cms incident
   * @throws ApiException - when exception occurs
   */
  public CMSObject findIncidentByType(String pIncidentNumber) throws ApiException
  {
    // The type is always INCIDENT. An OTHER lookup must call findCMSObjectByType directly.
    return findCMSObjectByType(pIncidentNumber, CMSObjectType.INCIDENT);
  }
  
  /**
   * <p>Check if the CMS ticket is approved.</p>
   * 
   * @param pTicket - CMS Ticket
   * @param pApprovalStatus - Approval status set in the deploy model
   * @return Boolean - true if the ticket is approved, false otherwise
   */
  public abstract Boolean isTicketApproved(CMSObject pTicket, String pApprovalStatus);
  
  /**
   * <p>Check if the CMS ticket is rejected.</p>
   * 
   * @param pTicket - CMS Ticket
   * @param pRejectionStatus - Rejection status set in the deploy model
   * 
   * @return Boolean - true if the ticket is rejected, false otherwise
   */
  public abstract Boolean isTicketRejected(CMSObject pTicket, String pRejectionStatus);
  
  /**
   * <p>Check if the CMS Integration providers will do approval polling.</p>
   * 
   * <p>If true, the approval logic is handled by the CMS Integration provider, 
   * which determines if the CMS Ticket has been approved/rejected.
   * </p>
   * 
   * <p>If false, flexdeploy itself polls based on the configured polling interval 
   * until the CMS ticket is approved or rejected or maximum iteration is met.
   * </p>
   * 
   * @return Boolean - true if Integration Providers will do the approval polling
   */
  public abstract Boolean isDoPolling();
  
  /**
   * <p>Check the connection with CMS Instance.</p>
   * 
   * @throws ApiException - when exception occurs
   */
  public abstract void checkConnection() throws ApiException;
}
