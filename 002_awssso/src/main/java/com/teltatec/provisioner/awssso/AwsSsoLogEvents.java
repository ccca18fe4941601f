/*
 * Defines the catalogue of log events the AWS SSO provisioner emits, each pairing a log level, a
 * three-digit code and a fixed message. The WARN entries name a worker operation, and the worker
 * logs each one as that operation starts. The INFO entries describe user, group, connectivity,
 * configuration and authentication failures. Callers pass a constant to the logger, which reads it
 * through the LogEvent getters below.
 */
package com.teltatec.provisioner.awssso;

import static com.teltatec.provisioner.awssso.shade.com.teltatec.integrations.logger.LogLevel.INFO;
import static com.teltatec.provisioner.awssso.shade.com.teltatec.integrations.logger.LogLevel.WARN;

import com.teltatec.provisioner.awssso.shade.com.teltatec.integrations.logger.LogEvent;
import com.teltatec.provisioner.awssso.shade.com.teltatec.integrations.logger.LogLevel;

public enum AwsSsoLogEvents implements LogEvent {

  //
  // WARN-level logs
  //

  // Provisioner and Connection initialization
  GET_INFO(WARN, "001", "AwsSsoWorker.getInfo()"),
  GET_CONN_PROFILES(WARN, "002", "AwsSsoWorker.getConnectionProfiles()"),
  GET_ATTRIBUTES(WARN, "003", "AwsSsoWorker.getAttributes()"),
  CHECK_CONNECTION(WARN, "004", "AwsSsoWorker.checkConnection()"),

  // Requests
  USER_GET(WARN, "005", "AwsSsoWorker.getUsers()"),
  USERS_GET(WARN, "006", "AwsSsoWorker.getAllUsers()"),
  USER_CREATE(WARN, "007", "AwsSsoWorker.createUsers()"),
  USER_UPDATE(WARN, "008", "AwsSsoWorker.updateUsers()"),
  USER_DELETE(WARN, "009", "AwsSsoWorker.deleteUsers()"),
  GROUP_GET(WARN, "010", "AwsSsoWorker.getGroups()"),
  GROUPS_GET(WARN, "011", "AwsSsoWorker.getAllGroups()"),
  GROUP_CREATE(WARN, "012", "AwsSsoWorker.createGroups()"),
  GROUP_UPDATE(WARN, "013", "AwsSsoWorker.updateGroups()"),
  GROUP_DELETE(WARN, "014", "AwsSsoWorker.deleteGroups()"),

  //
  // INFO-level logs
  //

  // User Exceptions
  CREATE_USER_ERROR(INFO, "015", "There was a problem creating a user."),
  READ_USER_ERROR(INFO, "016", "There was a problem reading a user."),
  READ_USER_NOT_FOUND(INFO, "017", "There was no user found for the specified ID."),
  UPDATE_USER_ERROR(INFO, "018", "There was a problem updating a user."),
  DELETE_USER_ERROR(INFO, "019", "There was a problem deleting a user."),
  SEARCH_USER_ERROR(INFO, "020", "There was a problem searching for a user."),
  SEARCH_USER_NOT_FOUND(INFO, "022", "No user matching the search parameters was found."),
  SEARCH_USER_NON_UNIQUE_ERROR(INFO, "023", "There was a non-unique result searching for a user."),

  // Group Exceptions
  CREATE_GROUP_ERROR(INFO, "024", "There was a problem creating a group."),
  READ_GROUP_ERROR(INFO, "025", "There was a problem reading a group."),
  READ_GROUP_NOT_FOUND(INFO, "026", "There was no group found for the specified ID."),
  UPDATE_GROUP_ERROR(INFO, "027", "There was a problem updating a group."),
  DELETE_GROUP_ERROR(INFO, "028", "There was a problem deleting a group."),
  SEARCH_GROUP_ERROR(INFO, "029", "There was a problem searching for a group."),
  SEARCH_GROUP_NOT_FOUND(INFO, "030", "No group matching the search parameters was found."),
  SEARCH_GROUP_NON_UNIQUE_ERROR(INFO, "031", "There was a non-unique result searching for a group."),

  // Connectivity Error
  CHECK_CONNECTION_ERROR(INFO, "032", "There was a problem validating the provided configuration."),

  // Config Error
  MISSING_CONFIGURATION(INFO, "033", "There are missing required fields in the provided configuration."),

  // Auth Error
  AUTH_ERROR(INFO, "034", "There was a problem authenticating to the service."),
  /**
   * The lone semicolon ends the constant list, so new events go above it, each with a code no
   * other constant uses.
   */
  ;

  /**
   * Prefix prepended by getCode, so the full code of a constant is this prefix followed by its
   * three digits.
   */
  private static final String PRODUCT_CODE = "SASO";
  private final LogLevel level;
  private final String code;
  private final String message;

  AwsSsoLogEvents(LogLevel level, String code, String message) {
    this.level = level;
    this.code = code;
    this.message = message;
  }

  @Override
  public LogLevel getLevel() {
    return level;
  }

  @Override
  public String getCode() {
    // Concatenation gives the full code, e.g. GET_INFO yields "SASO" + "001" = "SASO001" and
    // AUTH_ERROR yields "SASO034". The bare stored code is never returned.
    return PRODUCT_CODE + this.code;
  }

  @Override
  public String getMessage() {
    return message;
  }
}
