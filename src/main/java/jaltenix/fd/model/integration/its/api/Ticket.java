package jaltenix.fd.model.integration.its.api;

/**
 * <p>
 * Represents a ticket from any of the supported ITS.
 * </p>
 * 
 */
public interface Ticket
{

  /**
   * <p>
   * Ticket Number.
   * </p>
   * 
   * @return String - ticket number
   */
  String getNumber();

  /**
   * <p>
   * Ticket Description.
   * </p>
   * 
   * @return String - ticket description
   */
  String getDescription();

  /**
   * <p>
   * Set the ticket description.
   * </p>
   * 
   * @param pDescription - ticket description
   */
  void setDescription(String pDescription);
  
  /**
   * <p>
   * Ticket Type.
   * </p>
   * 
   * @return String - ticket type
   */
  String getType();

  /**
   * <p>
   * Set the ticket type.
   * </p>
   * 
   * @param pType - ticket type
   */
  void setType(String pType);

  /**
   * <p>
   * Ticket URL.
   * </p>
   * 
   * @return String - ticket URL
   */
  String getURL();

  /**
   * <p>
   * Add comment to the ticket
   * </p>
   * 
   * @param pComment - ticket comment
   */
  void addComment(String pComment);

  /**
   * <p>
   * Change the status of the ticket
   * </p>
   * 
   * @param pStatus - ticket status
   */
  void changeStatus(String pStatus);
  
  /**
   * <p>
   * Get the ticket status.
   * </p>
   * 
   * @return String - ticket status
   */
  String getStatus();

}
