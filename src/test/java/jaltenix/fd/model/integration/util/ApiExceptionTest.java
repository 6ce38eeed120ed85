/*
 * Checks that getMessage joins reason and message as reason, colon, space, message, and gives the
 * plain message when no reason is set.
 */
package jaltenix.fd.model.integration.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ApiExceptionTest
{
  @Test
  public void getMessagePrefixesTheReasonOnlyWhenThereIsOne()
  {
    ApiException __Exception = new ApiException("denied", "AUTH");
    assertEquals("AUTH: denied", __Exception.getMessage());
    assertEquals("denied", __Exception.getPlainMessage());
    assertEquals("AUTH", __Exception.getErrorReason());
    assertEquals("denied", new ApiException("denied").getMessage());
    // The cast selects the two-argument constructor, and a null reason leaves the message without
    // a prefix.
    assertEquals("denied", new ApiException("denied", (String)null).getMessage());
    ApiException __NoMessage = new ApiException(null, "AUTH", null);
    // A null message with a reason still yields the prefix followed by nothing, while
    // getPlainMessage stays null.
    assertEquals("AUTH: ", __NoMessage.getMessage());
    assertNull(__NoMessage.getPlainMessage());
  }
}
