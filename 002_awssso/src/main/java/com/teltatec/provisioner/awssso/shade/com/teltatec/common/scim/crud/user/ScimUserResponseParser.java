package com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.user;

import com.teltatec.provisioner.awssso.shade.com.fasterxml.jackson.core.JsonProcessingException;
import com.teltatec.provisioner.awssso.shade.com.fasterxml.jackson.databind.DeserializationFeature;
import com.teltatec.provisioner.awssso.shade.com.fasterxml.jackson.databind.JavaType;
import com.teltatec.provisioner.awssso.shade.com.fasterxml.jackson.databind.ObjectMapper;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.crud.CrudException;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.crud.ResourceException;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.crud.ResponseParser;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.crud.ServiceException;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.GenericHttpBody;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.GenericHttpResponse;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.AuthenticationException;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.ResourceNotFoundException;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.Transformer;
import com.teltatec.provisioner.awssso.shade.com.unboundid.scim2.common.messages.ListResponse;
import com.teltatec.provisioner.awssso.shade.com.unboundid.scim2.common.types.UserResource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

/**
 * This class parses response objects from a SCIM endpoint and attempts to determine the outcome
 * of the operation sent to the endpoint.
 */
public class ScimUserResponseParser implements ResponseParser<ScimUser> {

  private ObjectMapper mapper;
  private Transformer<UserResource, ScimUser> transformer;

  public ScimUserResponseParser() {
    // The default constructor builds a fresh ObjectMapper, so only a mapper supplied through the
    // other constructor is ever shared.
    this(new ObjectMapper(), new UserResourceTransformer());
  }

  public ScimUserResponseParser(final ObjectMapper mapper,
      final Transformer<UserResource, ScimUser> transformer) {
    this.mapper = mapper;
    // This changes the mapper that was passed in, so a caller's shared ObjectMapper also stops
    // failing on unknown properties. Server fields that UserResource does not declare are ignored
    // instead of aborting the parse.
    this.mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    this.transformer = transformer;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ScimUser parseCreateResponse(final GenericHttpResponse resp) throws CrudException {

    // A missing status becomes -1. It matches no specific check and is not 2xx, so it always ends
    // at the final ResourceException, which is flagged true.
    final int statusCode = (resp.getStatusCode() != null) ? resp.getStatusCode() : -1;
    final GenericHttpBody ghb = resp.getBody();
    final String body = (ghb != null) ? ghb.getContent() : null;
    UserResource userResource;

    // 400 is bad request
    if (statusCode == 400) {
      throw new ResourceException("There was a problem with the create request. Status was "
          + statusCode + ". Body was " + body, false);
    }

    // 401 Unauthorized
    // 403 Forbidden
    if ((statusCode == 401) || (statusCode == 403)) {
      throw new AuthenticationException(
          "Could not authenticate the HTTP request. Status was " + statusCode + ". Body was "
              + body,
          false);
    }

    // 409 there was a conflict
    if (statusCode == 409) {
      throw new ResourceException("There was a conflict with another resource on the server. "
          + "Status was " + statusCode + ". Body was " + body, false);
    }

    // case 429 The server cannot handle the request due to load
    if (statusCode == 429) {
      throw new ServiceException("The server cannot handle the request due to load. Status was "
          + statusCode + ". Body was " + body, true);
    }

    // 500 is internal server error
    if (statusCode == 500) {
      // A 500 passes false, while 429 passes true, so only the load response is marked that way
      // among the server errors.
      throw new ServiceException("The server cannot handle the request. Status was " + statusCode
          + ". Body was " + body, false);
    }

    // on a successful response we expect to get back a User Resource
    // we will parse that and transform it to a local scim user object
    if ((statusCode >= 200) && (statusCode < 300)) {

      try {
        // An empty body on a 2xx makes Jackson report that there is no content. That is a
        // JsonProcessingException, so it surfaces as the deserialize ResourceException below.
        userResource = mapper.readValue(body, UserResource.class);
      } catch (JsonProcessingException e) {
        throw new ResourceException("Unable to deserialize user.", e);
      }

      return transformer.transform(userResource);
    }

    // Any status not matched above ends here, including 404 and other 4xx or 5xx codes besides
    // 500. The flag is true here, as for 429, while the other specific codes pass false.
    throw new ResourceException("User could not be created. Status was " + statusCode + ". Body was "
        + body, true);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ScimUser parseReadResponse(final GenericHttpResponse resp) throws CrudException {

    final int statusCode = (resp.getStatusCode() != null) ? resp.getStatusCode() : -1;
    final GenericHttpBody ghb = resp.getBody();
    final String body = (ghb != null) ? ghb.getContent() : null;
    UserResource userResource;

    // case 400 is bad request
    if (statusCode == 400) {
      // Every specific status is tested before the 2xx range. A body on an error status is only
      // put into the message and never parsed.
      throw new ResourceException("There was a problem with the read request. Status was "
          + statusCode + ". Body was " + body, false);
    }

    // case 401 Unauthorized
    // case 403 Forbidden
    if ((statusCode == 401) || (statusCode == 403)) {
      throw new AuthenticationException(
          "Could not authenticate the HTTP request. Status was " + statusCode + ". Body was "
              + body,
          false);
    }

    // case 404 resource was not found
    if (statusCode == 404) {
      throw new ResourceNotFoundException("User could not be found. Status was " + statusCode
          + ". Body was " + body, false);
    }

    // case 429 The server cannot handle the request due to load
    if (statusCode == 429) {
      throw new ServiceException("The server cannot handle the request due to load. Status was "
          + statusCode + ". Body was " + body, true);
    }

    // case 500 is internal server error
    if (statusCode == 500) {
      throw new ServiceException("The server cannot handle the request. Status was " + statusCode
          + ". Body was " + body, false);
    }

    // case 2xx on a successful read we expect to get back a User Resource
    // we will parse that and transform it to a local scim user object
    if ((statusCode >= 200) && (statusCode < 300)) {

      try {
        userResource = mapper.readValue(body, UserResource.class);
      } catch (JsonProcessingException e) {
        throw new ResourceException("Unable to deserialize user.", e);
      }

      return transformer.transform(userResource);
    }

    // default case try again
    throw new ResourceException("User could not be read. Status was " + statusCode + ". Body was "
        + body, true);
  }

   /**
   * {@inheritDoc}
   */
  @Override
  public Optional<ScimUser> parsePartialUpdateResponse(final GenericHttpResponse resp) throws CrudException {

    final int statusCode = (resp.getStatusCode() != null) ? resp.getStatusCode() : -1;
    final GenericHttpBody ghb = resp.getBody();
    // The body is null when the response has no body object. Only a non-204 2xx status ever parses
    // it.
    final String body = (ghb != null) ? ghb.getContent() : null;
    UserResource userResource = null;

    // case 400 is bad request
    if (statusCode == 400) {
      throw new ResourceException("There was a problem with the partial update request. Status was " + statusCode
              + ". Body was " + body, false);
    }

    // case 401 Unauthorized
    // case 403 Forbidden
    if ((statusCode == 401) || (statusCode == 403)) {
      throw new AuthenticationException(
              "Could not authenticate the HTTP request. Status was " + statusCode + ". Body was "
                      + body,
              false);
    }

    // case 404 resource was not found
    if (statusCode == 404) {
      // This uses the constructor without the boolean flag, unlike the 404 in parseReadResponse,
      // which passes false.
      throw new ResourceNotFoundException("User couldn't be updated because the API indicated the user could not be found. "
              + "Status was " + statusCode + ". Body was " + body);
    }

    // 409 there was a conflict
    if (statusCode == 409) {
      throw new ResourceException("There was a conflict with another resource on the server. "
              + "Status was " + statusCode + ". Body was " + body, false);
    }

    // case 429 The server cannot handle the request due to load
    if (statusCode == 429) {
      throw new ServiceException("The server cannot handle the request due to load. Status was "
              + statusCode + ". Body was " + body, true);
    }

    // case 500 is internal server error
    if (statusCode == 500) {
      throw new ServiceException("The server cannot handle the request. Status was " + statusCode
              + ". Body was " + body, false);
    }

    // case 2xx on a successful update we expect to get back a User Resource or nothing
    // we will parse that and transform it to a local scim user object
    if ((statusCode >= 200) && (statusCode < 300)) {

      // case 204 on a successful there is nothing to return
      if (statusCode == 204) {
        // A 204 carries no content, so this return must stay ahead of the parse. Parsing an empty
        // body would throw and turn a successful update into a ResourceException.
        return Optional.empty();
      }

      try {
        userResource = mapper.readValue(body, UserResource.class);
      } catch (JsonProcessingException e) {
        throw new ResourceException("Unable to deserialize user.", e);
      }

      // The result is wrapped with ofNullable, so a null from the transformer gives an empty
      // Optional instead of a NullPointerException.
      return Optional.ofNullable(transformer.transform(userResource));

    }

    // default case try again
    throw new ResourceException("User could not be partially updated. Status was " + statusCode + ". Body was "
            + body, true);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ScimUser parseUpdateResponse(final GenericHttpResponse resp) throws CrudException {

    final int statusCode = (resp.getStatusCode() != null) ? resp.getStatusCode() : -1;
    final GenericHttpBody ghb = resp.getBody();
    final String body = (ghb != null) ? ghb.getContent() : null;
    UserResource userResource;

    // case 400 is bad request
    if (statusCode == 400) {
      throw new ResourceException("There was a problem with the update request. Status was "
          + statusCode + ". Body was " + body, false);
    }

    // case 401 Unauthorized
    // case 403 Forbidden
    if ((statusCode == 401) || (statusCode == 403)) {
      throw new AuthenticationException(
          "Could not authenticate the HTTP request. Status was " + statusCode + ". Body was "
              + body,
          false);
    }

    // case 404 resource was not found
    if (statusCode == 404) {
      // This uses the constructor without the boolean flag, unlike the 404 in parseReadResponse,
      // which passes false.
      throw new ResourceNotFoundException("User couldn't be updated because the API indicated the user could not be found. "
          + "Status was " + statusCode + ". Body was " + body);
    }

    // 409 there was a conflict
    if (statusCode == 409) {
      throw new ResourceException("There was a conflict with another resource on the server. "
          + "Status was " + statusCode + ". Body was " + body, false);
    }

    // case 429 The server cannot handle the request due to load
    if (statusCode == 429) {
      throw new ServiceException("The server cannot handle the request due to load. Status was "
          + statusCode + ". Body was " + body, true);
    }

    // case 500 is internal server error
    if (statusCode == 500) {
      throw new ServiceException("The server cannot handle the request. Status was " + statusCode
          + ". Body was " + body, false);
    }

    // case 2xx on a successful update we expect to get back a User Resource
    // we will parse that and transform it to a local scim user object
    if ((statusCode >= 200) && (statusCode < 300)) {

      try {
        userResource = mapper.readValue(body, UserResource.class);
      } catch (JsonProcessingException e) {
        throw new ResourceException("Unable to deserialize user.", e);
      }

      return transformer.transform(userResource);
    }

    // default case try again
    throw new ResourceException("User could not be updated. Status was " + statusCode + ". Body was "
        + body, true);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void parseDeleteResponse(final GenericHttpResponse resp) throws CrudException {

    final int statusCode = (resp.getStatusCode() != null) ? resp.getStatusCode() : -1;
    final GenericHttpBody ghb = resp.getBody();
    final String body = (ghb != null) ? ghb.getContent() : null;

    // case 400 is bad request
    if (statusCode == 400) {
      throw new ResourceException("There was a problem with the delete request. Status was "
          + statusCode + ". Body was " + body, false);
    }

    // case 401 Unauthorized
    // case 403 Forbidden
    if ((statusCode == 401) || (statusCode == 403)) {
      throw new AuthenticationException(
          "Could not authenticate the HTTP request. Status was " + statusCode + ". Body was "
              + body,
          false);
    }

    // case 404 resource was not found
    if (statusCode == 404) {
      throw new ResourceNotFoundException("User couldn't be deleted because the API indicated the user could not be found. "
          + "Status was " + statusCode + ". Body was " + body);
    }

    // 409 there was a conflict
    if (statusCode == 409) {
      throw new ResourceException("There was a conflict with another resource on the server. "
          + "Status was " + statusCode + ". Body was " + body, false);
    }

    // case 429 The server cannot handle the request due to load
    if (statusCode == 429) {
      throw new ServiceException("The server cannot handle the request due to load. Status was "
          + statusCode + ". Body was " + body, true);
    }

    // case 500 is internal server error
    if (statusCode == 500) {
      throw new ServiceException("The server cannot handle the request. Status was " + statusCode
          + ". Body was " + body, false);
    }

    // Acknowledge to the caller the request worked
    // this is a 2xx code
    if ((statusCode >= 200) && (statusCode < 300)) {
      // Any 2xx counts as a successful delete, and the body is never read.
      return;
    }

    // default case try again
    throw new ResourceException("User could not be deleted. Status was " + statusCode + ". Body was "
        + body, true);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List<ScimUser> parseSearchResponse(final GenericHttpResponse resp)
      throws CrudException {

    // A missing status becomes -1 and falls through to the final ResourceException, the same as in
    // the other parse methods.
    final int statusCode = (resp.getStatusCode() != null) ? resp.getStatusCode() : -1;
    final GenericHttpBody ghb = resp.getBody();
    final String body = (ghb != null) ? ghb.getContent() : null;
    ListResponse<UserResource> listResponse = null;
    List<UserResource> foundUsers = null;

    // case 400 is bad request
    if (statusCode == 400) {
      // Search has no 404 or 409 branch, so those codes fall through to the final
      // ResourceException, which is flagged true.
      throw new ResourceException("There was a problem with the search request. Status was "
          + statusCode + ". Body was " + body, false);
    }

    // case 401 Unauthorized
    // case 403 Forbidden
    if ((statusCode == 401) || (statusCode == 403)) {
      throw new AuthenticationException(
          "Could not authenticate the HTTP request. Status was " + statusCode + ". Body was "
              + body,
          false);
    }

    // case 429 The server cannot handle the request due to load
    if (statusCode == 429) {
      throw new ServiceException("The server cannot handle the request due to load. Status was "
          + statusCode + ". Body was " + body, true);
    }

    // case 500 is internal server error
    if (statusCode == 500) {
      throw new ServiceException("The server cannot handle the request. Status was " + statusCode
          + ". Body was " + body, false);
    }

    // case 2xx on a successful search, we expect to get back a User Resource List
    // we will parse that and transform it to a local scim user object
    if ((statusCode >= 200) && (statusCode < 300)) {

      try {
        // The parametric type tells Jackson that the list response holds UserResource items. Type
        // erasure on ListResponse<UserResource> would otherwise leave the element type unknown.
        JavaType type =
            mapper.getTypeFactory().constructParametricType(ListResponse.class, UserResource.class);
        listResponse = mapper.readValue(body, type);

        // re-serialize the resources and read them back as UserResource objects
        String serialResources = mapper.writeValueAsString(listResponse.getResources());
        // Writing the resources back to JSON and reading them as UserResource[] makes every
        // element a UserResource, whatever concrete objects ListResponse held. The round trip
        // costs one extra serialize and parse per search.
        foundUsers =
            Arrays.asList(mapper.readValue(serialResources, UserResource[].class));

      } catch (JsonProcessingException e) {
        throw new ResourceException("Unable to deserialize searched users.", e);
      }

      // Users are transformed in the order the server listed them, and one ScimUser is added per
      // resource. For example, three resources give a list of three.
      final List<ScimUser> searchedUsers = new ArrayList<ScimUser>();
      // If the transformer returns null for an element, the null is added as is, because nothing
      // here filters it out.
      foundUsers.stream().forEach(su -> searchedUsers.add(transformer.transform(su)));

      return searchedUsers;
    }

    // default case try again
    throw new ResourceException("Users could not be searched. Status was " + statusCode + ". Body was "
        + body, true);
  }
}
