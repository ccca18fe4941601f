/*
 * Turns the HTTP responses of group create, read, update, partial update, delete and search calls
 * into ScimGroup results, or into CrudException subclasses when the status code signals an error.
 * Each parse method first maps the status code to an exception, and only a 2xx status reaches JSON
 * deserialization. The body is read into the library's GroupResource type with the shared
 * ObjectMapper, and the shared Transformer then converts it. Delete reads no body, and partial
 * update treats 204 as a result with no content.
 */
package com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.group;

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
import com.teltatec.provisioner.awssso.shade.com.unboundid.scim2.common.types.GroupResource;
import com.teltatec.provisioner.awssso.shade.com.unboundid.scim2.common.types.UserResource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

/**
 * Parses response from a SCIM 2.0 server for group related CRUD calls.
 */
public class ScimGroupResponseParser implements ResponseParser<ScimGroup> {
    /**
     * Shared by all parse methods for every deserialization; the constructor configures it once so
     * later reads ignore unknown properties.
     */
    private ObjectMapper mapper;
    /**
     * Converts each deserialized GroupResource into the ScimGroup that the parse methods return.
     */
    private Transformer<GroupResource, ScimGroup> transformer;

    public ScimGroupResponseParser() {
        this(new ObjectMapper(), new GroupResourceTransformer());
    }

    /**
     * The given mapper is changed in place, so a mapper shared with other code also stops failing
     * on unknown JSON properties afterwards.
     */
    public ScimGroupResponseParser(ObjectMapper mapper, Transformer<GroupResource, ScimGroup> transformer) {
        this.mapper = mapper;
        // Lets a response carry fields that GroupResource does not model without failing
        // deserialization.
        this.mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        this.transformer = transformer;
    }

    @Override
    public ScimGroup parseCreateResponse(GenericHttpResponse resp) throws CrudException {
        // A missing status code becomes -1, which no specific branch matches, so it ends in the
        // non-2xx catch-all and throws.
        int statusCode = resp.getStatusCode() == null ? -1 : resp.getStatusCode().intValue();
        GenericHttpBody ghb = resp.getBody();
        String body = ghb != null ? ghb.getContent() : null;
        // Branches run in order, so specific codes win over the final range check; e.g. 429 throws
        // ServiceException with the flag true, 500 with false, while 503 skips all specific checks
        // and hits the catch-all with true.
        if (statusCode == 400) {
            throw new ResourceException("There was a problem with the create request. Status was " + statusCode + ". Body was " + body, false);
        } else if (statusCode == 401 || statusCode == 403) {
            throw new AuthenticationException("Could not authenticate the HTTP request. Status was " + statusCode + ". Body was " + body, false);
        } else if (statusCode == 409) {
            throw new ResourceException("There was a conflict with another resource on the server. Status was " + statusCode + ". Body was " + body, false);
        } else if (statusCode == 429) {
            throw new ServiceException("The server cannot handle the request due to load. Status was " + statusCode + ". Body was " + body, true);
        } else if (statusCode == 500) {
            throw new ServiceException("The server cannot handle the request. Status was " + statusCode + ". Body was " + body, false);
        } else if (statusCode < 200 || statusCode >= 300) {
            throw new ResourceException("Group could not be created. Status was " + statusCode + ". Body was " + body, true);
        } 
        
        GroupResource group;
		try {
			// Parsing runs only after a 2xx status, so error bodies are never deserialized;
			// malformed JSON is wrapped in a ResourceException that keeps the cause.
			group = mapper.readValue(body, GroupResource.class);
		} catch (JsonProcessingException e) {
			throw new ResourceException("Unable to deserialize group.", e);
		}
        
        // The transformer's result is returned as it stands, with no null check, unlike the
        // partial update path.
        return transformer.transform(group);
    }

    @Override
    public ScimGroup parseReadResponse(GenericHttpResponse resp) throws CrudException {
        // Same mapping as create, but 404 throws ResourceNotFoundException, and 409 is not singled
        // out, so it reaches the catch-all.
        int statusCode = resp.getStatusCode() == null ? -1 : resp.getStatusCode().intValue();
        GenericHttpBody ghb = resp.getBody();
        String body = ghb != null ? ghb.getContent() : null;
        if (statusCode == 400) {
            throw new ResourceException("There was a problem with the read request. Status was " + statusCode + ". Body was " + body, false);
        } else if (statusCode == 401 || statusCode == 403) {
            throw new AuthenticationException("Could not authenticate the HTTP request. Status was " + statusCode + ". Body was " + body, false);
        } else if (statusCode == 404) {
            throw new ResourceNotFoundException("Group could not be found. Status was " + statusCode + ". Body was " + body, false);
        } else if (statusCode == 429) {
            throw new ServiceException("The server cannot handle the request due to load. Status was " + statusCode + ". Body was " + body, true);
        } else if (statusCode == 500) {
            throw new ServiceException("The server cannot handle the request. Status was " + statusCode + ". Body was " + body, false);
        } else if (statusCode < 200 || statusCode >= 300) {
            throw new ResourceException("Group could not be read. Status was " + statusCode + ". Body was " + body, true);
        } 
        
        GroupResource group;
		try {
			group = mapper.readValue(body, GroupResource.class);
		} catch (JsonProcessingException e) {
			throw new ResourceException("Unable to deserialize group.", e);
		}
        
        return transformer.transform(group);
    }

    @Override
    public ScimGroup parseUpdateResponse(GenericHttpResponse resp) throws CrudException {
        // Update handles both 404 and 409 specifically, the widest set of specific codes among
        // these methods.
        int statusCode = resp.getStatusCode() == null ? -1 : resp.getStatusCode().intValue();
        GenericHttpBody ghb = resp.getBody();
        String body = ghb != null ? ghb.getContent() : null;
        if (statusCode == 400) {
            throw new ResourceException("There was a problem with the update request. Status was " + statusCode + ". Body was " + body, false);
        } else if (statusCode == 401 || statusCode == 403) {
            throw new AuthenticationException("Could not authenticate the HTTP request. Status was " + statusCode + ". Body was " + body, false);
        } else if (statusCode == 404) {
            throw new ResourceNotFoundException("Group could not be found. Status was " + statusCode + ". Body was " + body, false);
        } else if (statusCode == 409) {
            throw new ResourceException("There was a conflict with another resource on the server. Status was " + statusCode + ". Body was " + body, false);
        } else if (statusCode == 429) {
            throw new ServiceException("The server cannot handle the request due to load. Status was " + statusCode + ". Body was " + body, true);
        } else if (statusCode == 500) {
            throw new ServiceException("The server cannot handle the request. Status was " + statusCode + ". Body was " + body, false);
        } else if (statusCode < 200 || statusCode >= 300) {
            throw new ResourceException("Group could not be updated. Status was " + statusCode + ". Body was " + body, true);
        } 
        
        GroupResource group;
		try {
			group = mapper.readValue(body, GroupResource.class);
		} catch (JsonProcessingException e) {
			throw new ResourceException("Unable to deserialize group.", e);
		}
        
        return transformer.transform(group);
    }

    @Override
    public Optional<ScimGroup> parsePartialUpdateResponse(GenericHttpResponse resp) throws CrudException {
        int statusCode = resp.getStatusCode() == null ? -1 : resp.getStatusCode().intValue();
        GenericHttpBody ghb = resp.getBody();
        String body = ghb != null ? ghb.getContent() : null;
        if (statusCode == 400) {
            throw new ResourceException("There was a problem with the partial update request. Status was " + statusCode + ". Body was " + body, false);
        } else if (statusCode == 401 || statusCode == 403) {
            throw new AuthenticationException("Could not authenticate the HTTP request. Status was " + statusCode + ". Body was " + body, false);
        } else if (statusCode == 404) {
            throw new ResourceNotFoundException("Group could not be found. Status was " + statusCode + ". Body was " + body, false);
        } else if (statusCode == 409) {
            throw new ResourceException("There was a conflict with another resource on the server. Status was " + statusCode + ". Body was " + body, false);
        } else if (statusCode == 429) {
            throw new ServiceException("The server cannot handle the request due to load. Status was " + statusCode + ". Body was " + body, true);
        } else if (statusCode == 500) {
            throw new ServiceException("The server cannot handle the request. Status was " + statusCode + ". Body was " + body, false);
        } else if (statusCode < 200 || statusCode >= 300) {
            throw new ResourceException("Group could not be partially updated. Status was " + statusCode + ". Body was " + body, true);
        } else if (statusCode == 204) {
            return Optional.empty();
        }
        
        GroupResource group;
		try {
			group = mapper.readValue(body, GroupResource.class);
		} catch (JsonProcessingException e) {
			throw new ResourceException("Unable to deserialize Group.", e);
		}  
        
        // ofNullable also turns a null transformer result into an empty Optional rather than an
        // Optional holding null.
        return Optional.ofNullable(transformer.transform(group));
    }

    @Override
    public void parseDeleteResponse(GenericHttpResponse resp) throws CrudException {
        // Delete only validates the status: any 2xx returns normally and the body is read solely
        // for error messages.
        int statusCode = resp.getStatusCode() == null ? -1 : resp.getStatusCode().intValue();

        GenericHttpBody ghb = resp.getBody();
        String body = ghb != null ? ghb.getContent() : null;
        if (statusCode == 400) {
            throw new ResourceException("There was a problem with the delete request. Status was " + statusCode + ". Body was " + body, false);
        } else if (statusCode == 401 || statusCode == 403) {
            throw new AuthenticationException("Could not authenticate the HTTP request. Status was " + statusCode + ". Body was " + body, false);
        } else if (statusCode == 404) {
            throw new ResourceNotFoundException("Group could not be found. Status was " + statusCode + ". Body was " + body, false);
        } else if (statusCode == 429) {
            throw new ServiceException("The server cannot handle the request due to load. Status was " + statusCode + ". Body was " + body, true);
        } else if (statusCode == 500) {
            throw new ServiceException("The server cannot handle the request. Status was " + statusCode + ". Body was " + body, false);
        } else if (statusCode < 200 || statusCode >= 300) {
            throw new ResourceException("Group could not be deleted. Status was " + statusCode + ". Body was " + body, true);
        }
    }

    @Override
    public List<ScimGroup> parseSearchResponse(GenericHttpResponse resp) throws CrudException {
        // Search has no 404 or 409 branch, so those codes reach the catch-all and throw with the
        // flag true.
        int statusCode = resp.getStatusCode() == null ? -1 : resp.getStatusCode().intValue();
        GenericHttpBody ghb = resp.getBody();
        String body = ghb != null ? ghb.getContent() : null;
        if (statusCode == 400) {
            throw new ResourceException("There was a problem with the search request. Status was " + statusCode + ". Body was " + body, false);
        } else if (statusCode == 401 || statusCode == 403) {
            throw new AuthenticationException("Could not authenticate the HTTP request. Status was " + statusCode + ". Body was " + body, false);
        } else if (statusCode == 429) {
            throw new ServiceException("The server cannot handle the request due to load. Status was " + statusCode + ". Body was " + body, true);
        } else if (statusCode == 500) {
            throw new ServiceException("The server cannot handle the request. Status was " + statusCode + ". Body was " + body, false);
        } else if (statusCode < 200 || statusCode >= 300) {
            throw new ResourceException("Group could not be searched. Status was " + statusCode + ". Body was " + body, true);
        }
        	ListResponse<UserResource> listResponse = null;
	    	List<GroupResource> foundGroups = null;
	    	try {
	    		// Read the list with UserResource entries, then re-serialize its resources
	    		// and read them again as GroupResource.
	    		JavaType type = mapper.getTypeFactory().constructParametricType(ListResponse.class, UserResource.class);
		        
				// The type built above makes Jackson fill ListResponse with typed UserResource
				// entries rather than untyped maps.
				listResponse = mapper.readValue(body, type);
				
				// The resources list is written back to a JSON array, so the next read can bind
				// each element to GroupResource.
				String serialResources = mapper.writeValueAsString(listResponse.getResources());
				
				// Arrays.asList gives a fixed-size view of the array; an empty resources list
				// yields an empty array and thus an empty result.
				foundGroups = Arrays.asList(mapper.readValue(serialResources, GroupResource[].class));
				
			} catch (JsonProcessingException e) {
				throw new ResourceException("Unable to deserialize searched groups.", e);
			}
	    	
	    	List<ScimGroup> searchedGroups = new ArrayList<ScimGroup>();
	    	// Transformation keeps the server's order; a null transformer result would be added to
	    	// the list as null.
	    	foundGroups.stream().forEach(group -> searchedGroups.add(transformer.transform(group)));
	    	
        return searchedGroups;
    }
}
