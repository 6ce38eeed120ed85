/*
 * Drives one in-memory provider of each kind through its whole contract. main builds a
 * configuration map with properties and checks the provider's connection. It then calls every
 * operation and prints the outcome. MemoryCMS numbers new tickets and incidents from its prefix
 * and firstNumber properties and keeps them in one map, which the lookups and approval checks read
 * back. MemoryCredentialStore answers secrets directly from its instance properties and throws a
 * NOT_FOUND ApiException for an unknown name. MemoryITS serves issues that main places in its
 * package-visible mIssues map: it writes type, description and URL into a MemoryTicket, which then
 * keeps status and comments for later calls.
 */
import jaltenix.fd.model.integration.cms.api.CMSObject;
import jaltenix.fd.model.integration.cms.api.ChangeManagementSystem;
import jaltenix.fd.model.integration.credstore.CredentialStore;
import jaltenix.fd.model.integration.its.api.IssueTrackingSystem;
import jaltenix.fd.model.integration.its.api.Ticket;
import jaltenix.fd.model.integration.util.ApiException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>Runs every job of the library: main does the server's part with a provider of each kind,
 * each held in memory.</p>
 */
public class ProviderExample
{
  public static void main(String[] pArgs) throws ApiException
  {
    MemoryCMS __CMS = new MemoryCMS();
    __CMS.setChangeManagementSystemName("memory-cms");
    // The numeric literals box to Integer, Float and Double, matching the getIntegerProperty,
    // getFloatProperty and getDoubleProperty reads in MemoryCMS. The prefix is read back through
    // getProperty, which trims it to CHG, as ChangeManagementSystemTest expects of string values.
    __CMS.setProperties(properties("prefix", " CHG ", "firstNumber", 100, "doPolling", Boolean.FALSE,
                                   "timeoutSeconds", 2.5f, "retryFactor", 1.5d));
    // Must come before the create calls, since create builds numbers from prefix and firstNumber,
    // and this is the step that rejects a map lacking either.
    __CMS.checkConnection();
    System.out.println("CMS connection: " + __CMS.describeConnection());
    System.out.println("CMS does polling: " + __CMS.isDoPolling());
    // Numbers are firstNumber plus the count already stored, so these calls yield CHG100, then
    // CHG101, then CHG102 for the incident.
    CMSObject __Approved = __CMS.createTicket(properties("status", "Approved"));
    CMSObject __Rejected = __CMS.createTicket(properties("status", "Rejected"));
    CMSObject __Incident = __CMS.createIncident(properties("status", "Open"));
    System.out.println("Tickets created: " + __Approved.getNumber() + ", " + __Rejected.getNumber());
    CMSObject __Found = __CMS.findIncidentByType(__Incident.getNumber());
    System.out.println("Incident found: " + __Found.getNumber() + " " + __Found.getType() + " " + __Found.getStatus());
    // Prints null, because the incident number is looked up with the ticket type and
    // findCMSObjectByType returns null for an object of another type.
    System.out.println("Incident found as a ticket: " + __CMS.findTicketByType(__Incident.getNumber()));
    CMSObject __Ticket = __CMS.findTicketByType(__Approved.getNumber());
    // Statuses are compared ignoring case, so the Approved ticket prints approved true and
    // rejected false, and the next line prints the reverse for the Rejected one.
    System.out.println(__Ticket.getNumber() + " approved: " + __CMS.isTicketApproved(__Ticket, "Approved")
                       + ", rejected: " + __CMS.isTicketRejected(__Ticket, "Rejected"));
    System.out.println(__Rejected.getNumber() + " approved: " + __CMS.isTicketApproved(__Rejected, "Approved")
                       + ", rejected: " + __CMS.isTicketRejected(__Rejected, "Rejected"));

    MemoryCredentialStore __Store = new MemoryCredentialStore();
    __Store.setCredentialStoreName("memory-store");
    __Store.setCSInstanceProperties(properties("db.password", "s3cret"));
    System.out.println("Secret db.password: " + __Store.getSecret(properties("secretName", "db.password")));
    try
    {
      // No instance property has this name, so getSecret throws, and the message printed below
      // carries the reason prefix: NOT_FOUND: no secret named ftp.password.
      __Store.getSecret(properties("secretName", "ftp.password"));
    }
    catch(ApiException __Exception)
    {
      System.out.println("Secret ftp.password: " + __Exception.getMessage());
    }

    MemoryITS __ITS = new MemoryITS();
    __ITS.setIssueTrackingSystemName("memory-its");
    __ITS.setProperties(properties("url", "http://localhost/issues"));
    __ITS.checkConnection();
    // Each issue is a two-element array holding the type first and the description second, the
    // order populateTicket reads.
    __ITS.mIssues.put("BUG-7", new String[] { "Bug", "Login fails" });
    MemoryTicket __Issue = new MemoryTicket("BUG-7");
    // Fills type, description and URL in place; before this the ticket holds only its number and
    // the Open status.
    __ITS.populateTicket(__Issue);
    System.out.println("Ticket " + __Issue.getNumber() + ": " + __Issue.getType() + ", " + __Issue.getDescription());
    System.out.println("Ticket URL: " + __ITS.getTicketURL(__Issue));
    __ITS.addCommentToTicket(__Issue, "Deployed to QA");
    __ITS.changeTicketStatusTo(__Issue, "Resolved");
    System.out.println("Ticket status: " + __ITS.getTicketStatus(__Issue) + ", comments: " + __Issue.mComments);
    // Every start keyword is paired with every end keyword. BUG: with ; matches 345345 twice,
    // skipping the space after the colon, and the set keeps it once. EPIC: with ; matches 4355
    // without its trailing space, so the result is [345345, 4355].
    System.out.println("Tickets in changelog: " + __ITS.parseTicketNumberFromChangeLogs(
      "BUG: 345345; fix typo; EPIC:4355 ; BUG:345345;", List.of("BUG:", "EPIC:"), List.of(";")));
  }

  /**
   * <p>Build a property map from key and value pairs.</p>
   */
  private static Map<String, Serializable> properties(Serializable... pKeysAndValues)
  {
    Map<String, Serializable> __Properties = new HashMap<>();
    // Keys and values alternate, so the index steps by two. An odd count reads past the end of the
    // array, a key that is not a String fails its cast, and a repeated key keeps its last value.
    for(int __Index = 0; __Index < pKeysAndValues.length; __Index += 2)
    {
      __Properties.put((String)pKeysAndValues[__Index], pKeysAndValues[__Index + 1]);
    }
    return __Properties;
  }
}

/**
 * <p>A Change Management System whose tickets and incidents are kept in memory.</p>
 */
class MemoryCMS extends ChangeManagementSystem
{
  /**
   * Holds tickets and incidents together, keyed by the number create gave them; its size also
   * supplies the offset for the next number.
   */
  private final Map<String, CMSObject> mObjects = new HashMap<>();

  public String describeConnection()
  {
    return "prefix " + getProperty("prefix") + ", first number " + getIntegerProperty("firstNumber")
           + ", timeout " + getFloatProperty("timeoutSeconds") + "s, retry factor " + getDoubleProperty("retryFactor");
  }

  private CMSObject create(CMSObjectType pType, Map<String, Serializable> pProperties)
  {
    // With prefix CHG and firstNumber 100, an empty map gives CHG100 and a map holding one object
    // gives CHG101.
    String __Number = getProperty("prefix") + (getIntegerProperty("firstNumber") + mObjects.size());
    // The status comes from the caller's status entry; if that entry is missing it stays null, and
    // both approval checks then return false.
    CMSObject __Object = new CMSObject(__Number, pType, (String)pProperties.get("status"));
    mObjects.put(__Number, __Object);
    return __Object;
  }

  public CMSObject createTicket(Map<String, Serializable> pProperties)
  {
    return create(CMSObjectType.TICKET, pProperties);
  }

  public CMSObject createIncident(Map<String, Serializable> pProperties)
  {
    return create(CMSObjectType.INCIDENT, pProperties);
  }

  public CMSObject findCMSObjectByType(String pCMSObjectNumber, CMSObjectType pObjectType)
  {
    CMSObject __Object = mObjects.get(pCMSObjectNumber);
    // A number stored under the other type gives null, just as an unknown number does.
    return __Object != null && __Object.getType() == pObjectType ? __Object : null;
  }

  public Boolean isTicketApproved(CMSObject pTicket, String pApprovalStatus)
  {
    // equalsIgnoreCase is called on the expected status, so a null ticket status returns false
    // instead of throwing.
    return pApprovalStatus.equalsIgnoreCase(pTicket.getStatus());
  }

  public Boolean isTicketRejected(CMSObject pTicket, String pRejectionStatus)
  {
    return pRejectionStatus.equalsIgnoreCase(pTicket.getStatus());
  }

  public Boolean isDoPolling()
  {
    return getBooleanProperty("doPolling");
  }

  public void checkConnection() throws ApiException
  {
    // The ApiException reason CONNECTION becomes the prefix of getMessage, giving CONNECTION:
    // prefix and firstNumber must be set.
    if(getProperty("prefix") == null || getIntegerProperty("firstNumber") == null)
    {
      throw new ApiException("prefix and firstNumber must be set", "CONNECTION");
    }
  }
}

/**
 * <p>A Credential Store whose secrets are its instance properties.</p>
 */
class MemoryCredentialStore extends CredentialStore
{
  /**
   * Looks up the secretName entry of the call's map among the instance properties. A missing entry
   * throws with reason NOT_FOUND, and a found value that is not a String fails the cast.
   */
  public String getSecret(Map<String, Serializable> pProperties) throws ApiException
  {
    String __SecretName = (String)pProperties.get("secretName");
    Serializable __Secret = getCSInstanceProperties().get(__SecretName);
    if(__Secret == null)
    {
      throw new ApiException("no secret named " + __SecretName, "NOT_FOUND");
    }
    return (String)__Secret;
  }
}

/**
 * <p>An Issue Tracking System whose issues are kept in memory as a type and a description.</p>
 */
class MemoryITS extends IssueTrackingSystem
{
  /**
   * Issues are keyed by ticket number; the map is package-visible so main can seed it directly.
   */
  final Map<String, String[]> mIssues = new HashMap<>();

  /**
   * Accepts only a MemoryTicket, because the URL is written into its mURL field through a cast. An
   * unknown number throws with reason NOT_FOUND before the ticket is changed.
   */
  public void populateTicket(Ticket pTicket) throws ApiException
  {
    String[] __Issue = mIssues.get(pTicket.getNumber());
    if(__Issue == null)
    {
      throw new ApiException("no ticket " + pTicket.getNumber(), "NOT_FOUND");
    }
    pTicket.setType(__Issue[0]);
    pTicket.setDescription(__Issue[1]);
    ((MemoryTicket)pTicket).mURL = getTicketURL(pTicket);
  }

  public String getTicketURL(Ticket pTicket)
  {
    // Reads url from mProperties as given, without the trimming getProperty applies, and appends a
    // slash and the ticket number; checkConnection is what ensures url is present.
    return mProperties.get("url") + "/" + pTicket.getNumber();
  }

  public void addCommentToTicket(Ticket pTicket, String pComment)
  {
    pTicket.addComment(pComment);
  }

  public void changeTicketStatusTo(Ticket pTicket, String pStatus)
  {
    pTicket.changeStatus(pStatus);
  }

  public String getTicketStatus(Ticket pTicket)
  {
    return pTicket.getStatus();
  }

  public void checkConnection() throws ApiException
  {
    if(mProperties.get("url") == null)
    {
      throw new ApiException("url must be set", "CONNECTION");
    }
  }

  public Collection<String> parseTicketNumberFromChangeLogs(String pChangeLog, List<String> pStartKeywords, List<String> pEndKeywords)
  {
    // The LinkedHashSet drops repeated numbers and keeps first-found order, which follows the
    // keyword loops rather than position in the text.
    Collection<String> __Numbers = new LinkedHashSet<>();
    for(String __Start : pStartKeywords)
    {
      for(String __End : pEndKeywords)
      {
        // Both keywords are quoted, so characters such as colons or dots match literally. The
        // reluctant group takes the shortest run of non-space characters before optional spaces
        // and the end keyword, so a number never contains a space.
        Matcher __Matcher = Pattern.compile(Pattern.quote(__Start) + "\\s*(\\S+?)\\s*" + Pattern.quote(__End)).matcher(pChangeLog);
        while(__Matcher.find())
        {
          __Numbers.add(__Matcher.group(1));
        }
      }
    }
    return __Numbers;
  }
}

/**
 * <p>A ticket of the in-memory Issue Tracking System.</p>
 */
class MemoryTicket implements Ticket
{
  private final String mNumber;
  private String mDescription;
  private String mType;
  /**
   * Set by MemoryITS.populateTicket and null until then.
   */
  String mURL;
  /**
   * A new ticket starts as Open until changeStatus replaces the value.
   */
  private String mStatus = "Open";
  /**
   * Package-visible so main can print the comments in the order they were added.
   */
  final List<String> mComments = new ArrayList<>();

  MemoryTicket(String pNumber)
  {
    mNumber = pNumber;
  }

  public String getNumber()
  {
    return mNumber;
  }

  public String getDescription()
  {
    return mDescription;
  }

  public void setDescription(String pDescription)
  {
    mDescription = pDescription;
  }

  public String getType()
  {
    return mType;
  }

  public void setType(String pType)
  {
    mType = pType;
  }

  public String getURL()
  {
    return mURL;
  }

  public void addComment(String pComment)
  {
    mComments.add(pComment);
  }

  public void changeStatus(String pStatus)
  {
    mStatus = pStatus;
  }

  public String getStatus()
  {
    return mStatus;
  }
}
