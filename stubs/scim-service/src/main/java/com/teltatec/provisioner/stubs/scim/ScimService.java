// Stands in for the AWS SSO SCIM service: an in-memory SCIM 2.0 service (Users, Groups) on 127.0.0.1.
package com.teltatec.provisioner.stubs.scim;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.unboundid.scim2.common.Path;
import com.unboundid.scim2.common.exceptions.ScimException;
import com.unboundid.scim2.common.filters.Filter;
import com.unboundid.scim2.common.messages.PatchOpType;
import com.unboundid.scim2.common.messages.PatchOperation;
import com.unboundid.scim2.common.messages.PatchRequest;
import com.unboundid.scim2.common.utils.FilterEvaluator;
import com.unboundid.scim2.common.utils.JsonUtils;

/**
 * An in-memory SCIM 2.0 service with /Users and /Groups under {@code /scim/v2}, checking a bearer token.
 * Filters and PATCH operations are evaluated by scim2-sdk-common. Requests are handled one at a time.
 */
public class ScimService {

	static final String CONTENT_TYPE = "application/scim+json; charset=UTF-8";
	static final String ERROR_URN = "urn:ietf:params:scim:api:messages:2.0:Error";
	static final String LIST_URN = "urn:ietf:params:scim:api:messages:2.0:ListResponse";
	static final String PATCH_URN = "urn:ietf:params:scim:api:messages:2.0:PatchOp";

	/** One resource type: its endpoint, schema, unique attribute and the RFC 7643 core attributes it keeps. */
	static final class Kind {
		final String endpoint;
		final String resourceType;
		final String schema;
		final String uniqueAttr;
		final Set<String> coreAttrs = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
		final Map<String, ObjectNode> byId = new LinkedHashMap<>();

		Kind(String endpoint, String resourceType, String schema, String uniqueAttr, String... attrs) {
			this.endpoint = endpoint;
			this.resourceType = resourceType;
			this.schema = schema;
			this.uniqueAttr = uniqueAttr;
			coreAttrs.addAll(Arrays.asList(attrs));
		}
	}

	/** A request that ends in a SCIM error response. */
	static final class ScimError extends Exception {
		private static final long serialVersionUID = 1L;
		final int status;
		final String scimType;

		ScimError(int status, String scimType, String detail) {
			super(detail);
			this.status = status;
			this.scimType = scimType;
		}
	}

	private final ObjectMapper mapper = JsonUtils.createObjectMapper();
	private final Kind users = new Kind("Users", "User", "urn:ietf:params:scim:schemas:core:2.0:User", "userName",
			"schemas", "id", "externalId", "meta", "userName", "name", "displayName", "nickName", "profileUrl", "title",
			"userType", "preferredLanguage", "locale", "timezone", "active", "emails", "phoneNumbers", "ims", "photos",
			"addresses", "groups", "entitlements", "roles", "x509Certificates");
	private final Kind groups = new Kind("Groups", "Group", "urn:ietf:params:scim:schemas:core:2.0:Group", "displayName",
			"schemas", "id", "externalId", "meta", "displayName", "members");
	private final int requestedPort;
	private final byte[] expectedAuth;
	private HttpServer server;

	/**
	 * @param port  the port to bind on 127.0.0.1; 0 for any free port
	 * @param token the bearer token every request must carry
	 */
	public ScimService(int port, String token) {
		this.requestedPort = port;
		this.expectedAuth = ("Bearer " + token).getBytes(StandardCharsets.UTF_8);
	}

	/** Starts listening. */
	public synchronized void start() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
		server.createContext("/scim/v2", this::handle);
		server.start();
	}

	/** Stops listening at once. */
	public synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	/** @return the port actually bound */
	public int getPort() {
		return server.getAddress().getPort();
	}

	/** @return e.g. {@code http://127.0.0.1:PORT/scim/v2} */
	public String getBaseUrl() {
		return "http://127.0.0.1:" + getPort() + "/scim/v2";
	}

	/** Usage: {@code port token}. Runs until the process is stopped. */
	public static void main(String[] args) throws IOException {
		if (args.length != 2) {
			System.err.println("usage: ScimService <port> <bearer-token>");
			System.exit(2);
		}
		ScimService service = new ScimService(Integer.parseInt(args[0]), args[1]);
		service.start();
		Runtime.getRuntime().addShutdownHook(new Thread(service::stop));
		System.out.println(service.getBaseUrl());
	}

	private synchronized void handle(HttpExchange ex) throws IOException {
		try {
			try {
				String auth = ex.getRequestHeaders().getFirst("Authorization");
				if (auth == null || !MessageDigest.isEqual(expectedAuth, auth.getBytes(StandardCharsets.UTF_8))) {
					ex.getResponseHeaders().set("WWW-Authenticate", "Bearer");
					throw new ScimError(401, null, "Missing or invalid bearer token");
				}
				route(ex);
			} catch (ScimError e) {
				ObjectNode body = mapper.createObjectNode();
				body.putArray("schemas").add(ERROR_URN);
				body.put("status", Integer.toString(e.status));
				if (e.scimType != null) {
					body.put("scimType", e.scimType);
				}
				body.put("detail", e.getMessage());
				send(ex, e.status, body);
			} catch (RuntimeException e) {
				ObjectNode body = mapper.createObjectNode();
				body.putArray("schemas").add(ERROR_URN);
				body.put("status", "500");
				body.put("detail", String.valueOf(e));
				send(ex, 500, body);
			}
		} finally {
			ex.close();
		}
	}

	private void route(HttpExchange ex) throws ScimError, IOException {
		String rest = ex.getRequestURI().getPath().substring("/scim/v2".length());
		String[] parts = rest.replaceAll("^/+|/+$", "").split("/");
		Kind kind = parts[0].equals(users.endpoint) ? users : parts[0].equals(groups.endpoint) ? groups : null;
		if (kind == null || parts.length > 2) {
			throw new ScimError(404, null, "No such endpoint: " + ex.getRequestURI().getPath());
		}
		String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
		if (parts.length == 1) {
			switch (method) {
			case "GET":
				send(ex, 200, search(kind, queryParam(ex, "filter")));
				return;
			case "POST":
				ObjectNode created = create(kind, readObject(ex));
				ex.getResponseHeaders().set("Location", created.path("meta").path("location").asText());
				send(ex, 201, created);
				return;
			default:
				throw new ScimError(405, null, "Method " + method + " not allowed on /" + kind.endpoint);
			}
		}
		String id = parts[1];
		ObjectNode existing = kind.byId.get(id);
		if (existing == null) {
			throw new ScimError(404, null, kind.resourceType + " " + id + " not found");
		}
		switch (method) {
		case "GET":
			send(ex, 200, existing);
			return;
		case "PATCH":
			ObjectNode patched = patch(kind, existing.deepCopy(), readObject(ex));
			((ObjectNode) patched.get("meta")).put("lastModified", now());
			store(kind, id, patched);
			send(ex, 204, null);
			return;
		case "DELETE":
			kind.byId.remove(id);
			if (kind == users) {
				for (ObjectNode group : groups.byId.values()) {
					removeMember(group, id);
				}
			}
			send(ex, 204, null);
			return;
		default:
			throw new ScimError(405, null, "Method " + method + " not allowed on /" + kind.endpoint + "/{id}");
		}
	}

	private ObjectNode search(Kind kind, String filterText) throws ScimError {
		Filter filter = null;
		if (filterText != null) {
			try {
				filter = Filter.fromString(filterText);
			} catch (ScimException e) {
				throw new ScimError(400, "invalidFilter", e.getMessage());
			}
		}
		List<ObjectNode> matches = new ArrayList<>();
		for (ObjectNode resource : kind.byId.values()) {
			try {
				if (filter == null || FilterEvaluator.evaluate(filter, resource)) {
					ObjectNode entry = resource.deepCopy();
					if (kind == groups) {
						entry.remove("members");
					}
					matches.add(entry);
				}
			} catch (ScimException e) {
				throw new ScimError(400, "invalidFilter", e.getMessage());
			}
		}
		ObjectNode list = mapper.createObjectNode();
		list.putArray("schemas").add(LIST_URN);
		list.put("totalResults", matches.size());
		list.put("startIndex", 1);
		list.put("itemsPerPage", matches.size());
		list.putArray("Resources").addAll(matches);
		return list;
	}

	private ObjectNode create(Kind kind, ObjectNode body) throws ScimError {
		ObjectNode resource = sanitize(kind, body);
		String id = UUID.randomUUID().toString();
		String now = now();
		ObjectNode meta = resource.putObject("meta");
		meta.put("resourceType", kind.resourceType);
		meta.put("created", now);
		meta.put("lastModified", now);
		meta.put("location", getBaseUrl() + "/" + kind.endpoint + "/" + id);
		return store(kind, id, resource);
	}

	/** Checks the unique attribute (and active), stamps the id, and keeps the resource. */
	private ObjectNode store(Kind kind, String id, ObjectNode resource) throws ScimError {
		JsonNode unique = resource.get(kind.uniqueAttr);
		if (unique == null || !unique.isTextual() || unique.asText().isBlank()) {
			throw new ScimError(400, "invalidValue", kind.uniqueAttr + " is required and must be a non-empty string");
		}
		for (Map.Entry<String, ObjectNode> other : kind.byId.entrySet()) {
			if (!other.getKey().equals(id)
					&& other.getValue().path(kind.uniqueAttr).asText().equalsIgnoreCase(unique.asText())) {
				throw new ScimError(409, "uniqueness",
						kind.resourceType + " with " + kind.uniqueAttr + " '" + unique.asText() + "' already exists");
			}
		}
		if (kind == users && resource.has("active") && !resource.get("active").isBoolean()) {
			throw new ScimError(400, "invalidValue", "active must be a boolean");
		}
		resource.put("id", id);
		kind.byId.put(id, resource);
		return resource;
	}

	/**
	 * Keeps only core attributes and URN extensions of a posted body (anything else is a 400), drops the
	 * client's id, meta and password (never returned), and makes {@code schemas} list the core schema and
	 * every extension present.
	 */
	private ObjectNode sanitize(Kind kind, ObjectNode body) throws ScimError {
		ObjectNode resource = mapper.createObjectNode();
		ArrayNode schemas = resource.putArray("schemas").add(kind.schema);
		resource.put("id", "");
		for (Iterator<Map.Entry<String, JsonNode>> it = body.fields(); it.hasNext();) {
			Map.Entry<String, JsonNode> field = it.next();
			String key = field.getKey();
			if (key.equalsIgnoreCase("schemas") || key.equalsIgnoreCase("id") || key.equalsIgnoreCase("meta")
					|| key.equalsIgnoreCase("password") || field.getValue().isNull()) {
				continue;
			}
			if (!kind.coreAttrs.contains(key) && !key.regionMatches(true, 0, "urn:", 0, 4)) {
				throw new ScimError(400, "invalidSyntax", "Attribute " + key + " is undefined for " + kind.resourceType);
			}
			resource.set(key, field.getValue());
		}
		addExtensionSchemas(resource, schemas);
		return resource;
	}

	private static void addExtensionSchemas(ObjectNode resource, ArrayNode schemas) {
		for (Iterator<String> it = resource.fieldNames(); it.hasNext();) {
			String key = it.next();
			boolean listed = false;
			for (JsonNode s : schemas) {
				listed |= s.asText().equalsIgnoreCase(key);
			}
			if (key.regionMatches(true, 0, "urn:", 0, 4) && !listed) {
				schemas.add(key);
			}
		}
	}

	/** Applies the operations of a PATCH body in order to a copy of the resource. */
	private ObjectNode patch(Kind kind, ObjectNode resource, ObjectNode body) throws ScimError {
		JsonNode ops = null;
		for (Iterator<Map.Entry<String, JsonNode>> it = body.fields(); it.hasNext();) {
			Map.Entry<String, JsonNode> field = it.next();
			if (field.getKey().equalsIgnoreCase("Operations")) {
				ops = field.getValue();
			}
		}
		if (ops == null || !ops.isArray()) {
			throw new ScimError(400, "invalidSyntax", "A PATCH body needs an Operations array");
		}
		// What the library rejects but the client sends: op names in any case, "value":null.
		ArrayNode cleaned = mapper.createArrayNode();
		for (JsonNode op : ops) {
			if (!op.isObject() || !op.path("op").isTextual()) {
				throw new ScimError(400, "invalidSyntax", "Each operation needs an op: " + op);
			}
			ObjectNode copy = ((ObjectNode) op).deepCopy();
			String name = copy.get("op").asText().toLowerCase(Locale.ROOT);
			copy.put("op", name);
			JsonNode value = copy.get("value");
			if (value == null || value.isNull()) {
				if (!name.equals("remove")) {
					continue; // add/replace with no value leaves the attribute unchanged
				}
				copy.remove("value");
			}
			cleaned.add(copy);
		}
		ObjectNode request = mapper.createObjectNode();
		request.putArray("schemas").add(PATCH_URN);
		request.set("Operations", cleaned);
		PatchRequest patchRequest;
		try {
			patchRequest = mapper.treeToValue(request, PatchRequest.class);
		} catch (JsonProcessingException e) {
			throw new ScimError(400, "invalidSyntax", e.getOriginalMessage());
		}
		for (PatchOperation op : patchRequest) {
			try {
				adjust(op, resource).apply(resource);
			} catch (ScimException e) {
				throw new ScimError(e.getScimError().getStatus(), e.getScimError().getScimType(), e.getMessage());
			}
		}
		for (Iterator<String> it = resource.fieldNames(); it.hasNext();) {
			String key = it.next();
			if (!kind.coreAttrs.contains(key) && !key.regionMatches(true, 0, "urn:", 0, 4)) {
				throw new ScimError(400, "invalidPath", "Attribute " + key + " is undefined for " + kind.resourceType);
			}
		}
		addExtensionSchemas(resource, (ArrayNode) resource.get("schemas"));
		return resource;
	}

	/**
	 * The library's add on {@code attr[filter].sub} always appends a new entry. Where an entry matching the
	 * filter already exists, set the sub-attribute on it instead (a replace); otherwise let add create it.
	 */
	private static PatchOperation adjust(PatchOperation op, ObjectNode resource) throws ScimException {
		Path path = op.getPath();
		if (op.getOpType() != PatchOpType.ADD || path == null || path.size() != 2
				|| path.getElement(0).getValueFilter() == null) {
			return op;
		}
		Path entry = (path.getSchemaUrn() == null ? Path.root() : Path.root(path.getSchemaUrn()))
				.attribute(path.getElement(0).getAttribute(), path.getElement(0).getValueFilter());
		return JsonUtils.pathExists(entry, resource) ? PatchOperation.replace(path, op.getJsonNode()) : op;
	}

	private static void removeMember(ObjectNode group, String userId) {
		JsonNode members = group.get("members");
		if (members != null && members.isArray()) {
			for (Iterator<JsonNode> it = members.iterator(); it.hasNext();) {
				if (userId.equals(it.next().path("value").asText())) {
					it.remove();
				}
			}
		}
	}

	private ObjectNode readObject(HttpExchange ex) throws ScimError, IOException {
		try (InputStream in = ex.getRequestBody()) {
			JsonNode node = mapper.readTree(in);
			if (node == null || !node.isObject()) {
				throw new ScimError(400, "invalidSyntax", "The request body must be a JSON object");
			}
			return (ObjectNode) node;
		} catch (JsonProcessingException e) {
			throw new ScimError(400, "invalidSyntax", "Malformed JSON: " + e.getOriginalMessage());
		}
	}

	/** Plain percent-decoding of one query parameter ('+' stays a plus). */
	private static String queryParam(HttpExchange ex, String name) throws ScimError {
		String raw = ex.getRequestURI().getRawQuery();
		if (raw == null) {
			return null;
		}
		try {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				String key = URLDecoder.decode((eq < 0 ? pair : pair.substring(0, eq)).replace("+", "%2B"),
						StandardCharsets.UTF_8);
				if (key.equals(name)) {
					return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1).replace("+", "%2B"), StandardCharsets.UTF_8);
				}
			}
		} catch (IllegalArgumentException e) {
			throw new ScimError(400, "invalidSyntax", "Malformed query: " + e.getMessage());
		}
		return null;
	}

	private void send(HttpExchange ex, int status, JsonNode body) throws IOException {
		if (body == null) {
			ex.sendResponseHeaders(status, -1);
			return;
		}
		byte[] bytes = mapper.writeValueAsBytes(body);
		ex.getResponseHeaders().set("Content-Type", CONTENT_TYPE);
		ex.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static String now() {
		return Instant.now().truncatedTo(ChronoUnit.MILLIS).toString();
	}
}
