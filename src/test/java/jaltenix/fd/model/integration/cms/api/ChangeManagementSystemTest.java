/*
 * Tests the ChangeManagementSystem base class through TestCMS, a minimal provider. One test gives
 * it a property map and reads each entry back with its typed getter. The other loads one object
 * per type into mFound and checks that findTicketByType and findIncidentByType each search with
 * their own type.
 */
package jaltenix.fd.model.integration.cms.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ChangeManagementSystemTest
{
  /**
   * <p>A provider that hands back one object for each type it is asked for.</p>
   */
  private static class TestCMS extends ChangeManagementSystem
  {
    private final Map<CMSObjectType, CMSObject> mFound = new HashMap<>();
    
    public CMSObject createTicket(Map<String, Serializable> pProperties)
    {
      return null;
    }

    public CMSObject createIncident(Map<String, Serializable> pProperties)
    {
      return null;
    }

    public CMSObject findCMSObjectByType(String pCMSObjectNumber, CMSObjectType pObjectType)
    {
      // Requires mFound to hold an entry for the requested type, otherwise getNumber throws; the
      // number must then match exactly.
      return pCMSObjectNumber.equals(mFound.get(pObjectType).getNumber()) ? mFound.get(pObjectType) : null;
    }

    public Boolean isTicketApproved(CMSObject pTicket, String pApprovalStatus)
    {
      return null;
    }

    public Boolean isTicketRejected(CMSObject pTicket, String pRejectionStatus)
    {
      return null;
    }

    public Boolean isDoPolling()
    {
      return null;
    }

    public void checkConnection()
    {
    }
  }
  
  @Test
  public void propertiesAreTrimmedAndReadWithTheirTypes()
  {
    TestCMS __CMS = new TestCMS();
    Map<String, Serializable> __Properties = new HashMap<>();
    __Properties.put("url", "  http://localhost/cms ");
    __Properties.put("polling", Boolean.TRUE);
    __Properties.put("retries", 3);
    __Properties.put("ratio", 0.5f);
    __Properties.put("timeout", 2.5d);
    __CMS.setProperties(__Properties);
    // The spaces around the url value are gone, so getProperty trims string values.
    assertEquals("http://localhost/cms", __CMS.getProperty("url"));
    // An absent key reads as null instead of throwing.
    assertNull(__CMS.getProperty("missing"));
    assertEquals(Boolean.TRUE, __CMS.getBooleanProperty("polling"));
    assertEquals(Integer.valueOf(3), __CMS.getIntegerProperty("retries"));
    assertEquals(Float.valueOf(0.5f), __CMS.getFloatProperty("ratio"));
    assertEquals(Double.valueOf(2.5d), __CMS.getDoubleProperty("timeout"));
  }
  
  @Test
  public void findTicketAndIncidentAskForTheirOwnType() throws Exception
  {
    TestCMS __CMS = new TestCMS();
    CMSObject __Ticket = new CMSObject("CHG1", ChangeManagementSystem.CMSObjectType.TICKET, "New");
    CMSObject __Incident = new CMSObject("INC1", ChangeManagementSystem.CMSObjectType.INCIDENT, "Open");
    // mFound is private to the nested class but reachable here, because both belong to one
    // top-level class.
    __CMS.mFound.put(ChangeManagementSystem.CMSObjectType.TICKET, __Ticket);
    __CMS.mFound.put(ChangeManagementSystem.CMSObjectType.INCIDENT, __Incident);
    assertSame(__Ticket, __CMS.findTicketByType("CHG1"));
    assertSame(__Incident, __CMS.findIncidentByType("INC1"));
    // INC1 is searched as a ticket and compared against CHG1, so the incident is not returned.
    assertNull(__CMS.findTicketByType("INC1"));
  }
}
