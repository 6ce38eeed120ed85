package jaltenix.fd.model.integration.util;

public class ApiException extends Exception 
{
  /**
   * A fixed value keeps the serialized form readable across builds. Changing it makes already
   * serialized instances fail to deserialize.
   */
  private static final long serialVersionUID = 5440751657706467424L;
  private final String      mErrorReason;

  public ApiException() 
  {
    // With no reason given, it defaults to "" rather than null, so getMessage adds no prefix.
    mErrorReason = "";
  }

  public ApiException(String pMessage) 
  {
    super(pMessage);
    mErrorReason = "";
  }
  
  public ApiException(String pMessage, String pErrorReason) 
  {
    super(pMessage);
    mErrorReason = pErrorReason;
  }
  
  public ApiException(Throwable pThrowable) 
  {
    super(pThrowable);
    mErrorReason = "";
  }
  
  public ApiException(String pMessage,
                      Throwable pThrowable) 
  {
    super(pMessage, pThrowable);
    mErrorReason = "";
  }
  
  public ApiException(String pMessage, String pErrorReason,
                      Throwable pThrowable) 
  {
    super(pMessage, pThrowable);
    mErrorReason = pErrorReason;
  }
  
  /**
   * Returns a formatted error message, such as:
   * 
   * <pre><code>errorReason: errorMessage
   * </code>
   * </pre>
   * 
   * <b>Note:</b> The "errorReason: " prefix is omitted if there is no error
   * reason, and the "errorMessage" part is omitted if there is no error
   * message (although without an error message, this method is not terribly
   * useful).
   * 
   * @see getPlainMessage
   * @see getErrorReason
   */
  @Override
  public String getMessage() 
  {
    String __Message = super.getMessage(); 
    String __NewMessage = "";
    // A null and an empty reason both omit the prefix. For example, reason "AUTH" and message
    // "denied" give "AUTH: denied".
    if(mErrorReason != null && !mErrorReason.isEmpty())
     {
       __NewMessage = mErrorReason + ": ";
     }
    // A null message gives the prefix alone or "", never null. With a Throwable-only constructor,
    // the super message is the cause's toString.
    if(__Message != null)
     {
       __NewMessage = __NewMessage + __Message;
     }
    return __NewMessage;
  }
  
  /**
   * Returns just the error message, not including the error reason. Note that
   * this may be <code>null</code>.
   * 
   * @see getMessage
   * @see getErrorReason
   */
  public String getPlainMessage() 
   {
     // This may be null, unlike getMessage.
     return super.getMessage();
   }
  
  /**
   * Returns the error reason. Note that this may return the empty string.
   * 
   * @see getMessage
   * @see getPlainMessage
   */
  public String getErrorReason() 
  {
    return mErrorReason;
  }
}
