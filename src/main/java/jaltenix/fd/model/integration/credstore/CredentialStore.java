package jaltenix.fd.model.integration.credstore;

import jaltenix.fd.model.integration.util.ApiException;

import java.io.Serializable;
import java.util.Map;

/**
 * Defines the minimal requirements for interfacing the FlexDeploy Automation deployment process with a Credential Store.
 */
public abstract class CredentialStore {
  
  /**
   * CS Instance name.
   */
  private String mCredentialStoreName;
  
  /**
   * Map of CS Instance Connection Properties and values.
   */
  private Map<String, Serializable> mCSInstanceProperties;
  
  /**
   * The name and the map stay null until their setters run.
   */
  public CredentialStore() {
  }
  
  /**
   * Set CS name.
   * 
   * @param pCredentialStoreName - CS instance name
   */
  public void setCredentialStoreName(String pCredentialStoreName) {
    this.mCredentialStoreName = pCredentialStoreName;
  }
  
  /**
   * Get the name of the CS Instance.
   * 
   * @return String
   */
  public String getCredentialStoreName() {
    return mCredentialStoreName;
  }
  
  /**
   * Set the connection properties of the CS Instance.
   * 
   * @param pCSInstanceProperties - connection properties
   */
  public void setCSInstanceProperties(Map<String, Serializable> pCSInstanceProperties) {
    // The caller's map is kept as is. Because the field is private, subclasses reach it only
    // through getCSInstanceProperties.
    this.mCSInstanceProperties = pCSInstanceProperties;
  }
  
  /**
   * Get the connection properties of the CS Instance.
   * 
   * @return Map<String, Serializable> - connection properties
   */
  public Map<String, Serializable> getCSInstanceProperties() {
    // This returns the stored map itself, so changes made by a caller show up for this instance.
    return this.mCSInstanceProperties;
  }
  
  /**
   * Get the secret.
   * 
   * <p>Properties: Can be used to provide Credential Store specific variables like instance name and secret 
   * so that it can be used as a key to fetch data from external Credential Store. 
   * </p>
   * 
   * @param pProperties - lookup properties
   * @return String
   * @throws ApiException - when exception occurs
   */
  public abstract String getSecret(Map<String, Serializable> pProperties) throws ApiException;

}
