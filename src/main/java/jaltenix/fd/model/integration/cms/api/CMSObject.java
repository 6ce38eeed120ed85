/*
 * Holds one object that a Change Management System provider created or found. Its number, type and
 * status are fixed in the constructor and only read back, so a changed status needs a new object.
 */
package jaltenix.fd.model.integration.cms.api;

/**
 * <p>Represents a ticket, an incident or another object of a Change Management System.</p>
 */
public class CMSObject
{
  /**
   * CMS object number.
   */
  private final String mNumber;
  
  /**
   * CMS object type.
   */
  private final ChangeManagementSystem.CMSObjectType mType;
  
  /**
   * CMS object status, compared against the deploy model's approval and rejection status.
   */
  private final String mStatus;
  
  /**
   * <p>Create a CMS object as the provider found or created it.</p>
   * 
   * @param pNumber - cms object number
   * @param pType - cms object type
   * @param pStatus - cms object status
   */
  public CMSObject(String pNumber, ChangeManagementSystem.CMSObjectType pType, String pStatus)
  {
    // No value is checked here, so a provider may pass a null status, as MemoryCMS does when its
    // map lacks one.
    mNumber = pNumber;
    mType = pType;
    mStatus = pStatus;
  }
  
  /**
   * <p>Get the number of the CMS object.</p>
   * 
   * @return String - cms object number
   */
  public String getNumber()
  {
    return mNumber;
  }
  
  /**
   * <p>Get the type of the CMS object.</p>
   * 
   * @return CMSObjectType - cms object type
   */
  public ChangeManagementSystem.CMSObjectType getType()
  {
    return mType;
  }
  
  /**
   * <p>Get the status of the CMS object.</p>
   * 
   * @return String - cms object status
   */
  public String getStatus()
  {
    return mStatus;
  }
}
