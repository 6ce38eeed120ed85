package jaltenix.fd.model.integration.its.api;

import jaltenix.fd.model.integration.util.ApiException;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Defines the minimal requirements for interfacing the FlexDeploy Automation deployment process with an Issue Tracking System.
 */
public abstract class IssueTrackingSystem 
{
 
  /**
   * ITS Instance name.
   */
  private String mIssueTrackingSystemName;
  
  /**
   * Map of ITS Instance Connection Properties and values.
   */
  protected Map<String, Serializable> mProperties;
  
  /**
   * The name and mProperties stay null until their setters run. Subclasses that read mProperties
   * before setProperties get a NullPointerException.
   */
  public IssueTrackingSystem()
  {
  }
  
  /**
   * <p>
   * Set ITS name.
   * </p>
   * 
   * @param pIssueTrackingSystemName - ITS instance name
   */
  public void setIssueTrackingSystemName(String pIssueTrackingSystemName)
  {
    // Nothing here checks the name, so null or duplicate names are accepted.
    mIssueTrackingSystemName = pIssueTrackingSystemName;
  }
  
  /**
   * <p>
   * Get the name of the ITS Instance.
   * </p>
   * 
   * @return String
   */
  public String getIssueTrackingSystemName()
  {
    return mIssueTrackingSystemName;
  }
  
  /**
   * <p>
   * Set the connection properties of the ITS Instance.
   * </p>
   * 
   * @param pProperties - connection properties
   */
  public void setProperties(Map<String, Serializable> pProperties)
  {
    // The caller's map is kept as is. mProperties is protected and there are no typed getters
    // here, so subclasses cast the values themselves, and a wrong stored type throws
    // ClassCastException there.
    this.mProperties = pProperties;
  }
  
  /**
   * <p>
   * Get the connection properties of the ITS Instance.
   * </p>
   * 
   * @return Map<String, Serializable> - connection properties
   */
  public Map<String, Serializable> getProperties()
  {
    // This returns the stored map itself, so a caller's changes are seen by subclasses through
    // mProperties.
    return mProperties;
  }
  
  /**
   * <p>
   * Update the ticket object with the necessary data from Issue Tracking System.
   * </p>
   * 
   * @param pTicket - ticket object
   * @throws ApiException - when exception occurs
   */
  public abstract void populateTicket(Ticket pTicket) throws ApiException;
   
  /**
   * <p>
   * Get the URL of the ticket number.
   * </p>
   * 
   * @param pTicket - ticket object
   * @return String - ticket URL
   * @throws ApiException - when exception occurs
   */
  public abstract String getTicketURL(Ticket pTicket) throws ApiException;
  
  /**
   * <p>
   * Adds a comment to the ticket.
   * </p>
   * 
   * @param pTicket - ticket object
   * @param pComment - comment
   * @throws ApiException - when exception occurs
   */
  public abstract void addCommentToTicket(Ticket pTicket, String pComment) throws ApiException;
  
  /**
   * <p>Change the ticket status.</p>
   * 
   * @param pTicket - ticket object
   * @param pStatus - status
   * @throws ApiException - when exception occurs
   */
  public abstract void changeTicketStatusTo(Ticket pTicket, String pStatus) throws ApiException;
  
  /**
   * <p>
   * Gives the ticket status back to the FlexDeploy Automation server. 
   * </p>
   * 
   * @param pTicket - ticket object
   * @return String - status
   * @throws ApiException - when exception occurs
   */
  public abstract String getTicketStatus(Ticket pTicket) throws ApiException;
  
  /**
   * <p>
   * Check the connection with ITS Instance.
   * </p>
   * 
   * @throws ApiException - when exception occurs
   */
  public abstract void checkConnection() throws ApiException;
  
  /**
   * Parse ticket number from the changelog.
   * 
   * <p>
   * For example,<br>
   * BUG: 345345 <br>
   * EPIC: 4355 <br>
   * 
   * Only the strings enclosed in the format [ pStartKeyword pWord pEndKeyword ] are picked. 
   * The spaces in between are optional as shown in the example above.
   * </p> 
   * 
   * @param pChangeLog - changelog
   * @param pStartKeywords - start keywords
   * @param pEndKeywords - end keywords
   * 
   * @return Collection<String> - a collection of parsed ticket numbers from changelog
   * @throws ApiException - when exception occurs
   */
  public abstract Collection<String> parseTicketNumberFromChangeLogs(String pChangeLog, List<String> pStartKeywords, List<String> pEndKeywords) throws ApiException;
}
