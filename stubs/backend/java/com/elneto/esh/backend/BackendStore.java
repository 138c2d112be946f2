package com.elneto.esh.backend;

/*
 * Stands in for: the vendor's backend data (the services behind common/ConstantValue's
 * .../<Controller>/<Action> URLs). Not part of the app. One JSON array per entity, seeded from
 * one data file (esh-backend/seed.json), worked on generically by the action's verb. With a store
 * folder (BackendServer's -Desh.backend.store) each entity is also kept as <Entity>.json there.
 */

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class BackendStore {

    /** ResultCode values of the envelope. */
    public static final int OK = 0;
    public static final int NO_MORE_DATA = -1;
    public static final int NO_PERMISSION = -2;

    private static final String[] READ_VERBS = {"Get", "Search", "Query", "Find", "Load", "Check", "Is", "Can", "Has"};
    private static final String[] CREATE_VERBS = {"BatchCreate", "Create", "Add", "Insert", "Register", "Copy"};
    private static final String[] SAVE_VERBS = {"Save", "Submit", "TempStorage", "Set"};
    private static final String[] EDIT_VERBS = {"Edit", "Update", "Modify"};
    private static final String[] DELETE_VERBS = {"Delete", "Del", "Remove"};
    /** Paging, searching and context parameters that never filter a list by themselves. */
    private static final Set<String> NOT_FILTERS = new LinkedHashSet<>();
    private static final String[] SEARCH_KEYS = {"searchKey", "searchkey", "key", "keyWord", "keyword", "searchText"};

    /** Who and where a call is made from: never the id of the record it works on, across stores. */
    private static final Set<String> CONTEXT_KEYS = new LinkedHashSet<>();

    static {
        for (String s : new String[]{"servicespaceid", "servicenetworkid", "userid", "organizationid", "staffid", "operatorid"}) {
            CONTEXT_KEYS.add(s);
        }
        for (String s : new String[]{"pageindex", "pagesize", "searchkey", "key", "keyword", "searchtext",
                "istopexact", "condition", "type", "servicenetworktype", "_"}) {
            NOT_FILTERS.add(s);
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, JsonArray> stores = new LinkedHashMap<>();
    private final JsonObject replies;
    private final JsonObject listShapes;
    private final JsonObject account;
    private final JsonObject user;
    private final File storeDir;

    /** What one request asks for: Controller/Action, its parameters (query, form and JSON body). */
    public static class Call {
        public String controller;
        public String action;
        public String method;
        public JsonObject params = new JsonObject();
        public JsonElement body;
        public String baseUrl;
    }

    /** Loads the seed from the class path resource esh-backend/seed.json. */
    public static BackendStore fromSeed(File storeDir) throws IOException {
        InputStream in = BackendStore.class.getClassLoader().getResourceAsStream("esh-backend/seed.json");
        if (in == null) {
            throw new IOException("esh-backend/seed.json is not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new BackendStore(JsonParser.parseReader(reader).getAsJsonObject(), storeDir);
        }
    }

    public BackendStore(JsonObject seed, File storeDir) throws IOException {
        this.storeDir = storeDir;
        this.account = obj(seed, "account");
        this.user = obj(seed, "user");
        this.replies = obj(seed, "replies");
        this.listShapes = obj(seed, "listShapes");
        JsonObject seeded = obj(seed, "stores");
        for (Map.Entry<String, JsonElement> e : seeded.entrySet()) {
            stores.put(e.getKey(), e.getValue().getAsJsonArray().deepCopy());
        }
        if (storeDir != null) {
            storeDir.mkdirs();
            File[] files = storeDir.listFiles();
            if (files != null) {
                for (File f : files) {
                    if (f.getName().endsWith(".json")) {
                        String entity = f.getName().substring(0, f.getName().length() - 5);
                        String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
                        stores.put(entity, JsonParser.parseString(text).getAsJsonArray());
                    }
                }
            }
        }
    }

    private static JsonObject obj(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** A copy of what is stored for an entity (e.g. "Customer"). */
    public synchronized JsonArray records(String entity) {
        JsonArray a = stores.get(entity);
        return a == null ? new JsonArray() : a.deepCopy();
    }

    /** The entity names that hold records. */
    public synchronized Set<String> entities() {
        return new LinkedHashSet<>(stores.keySet());
    }

    /** Answers one call with the envelope {"ResultCode","ErrorMsg","ResultValue"}. */
    public synchronized JsonObject handle(Call call) {
        String action = call.action;
        if ("Login".equals(action)) {
            return login(call);
        }
        String verb = verb(action, READ_VERBS);
        String kind = "read";
        if (verb == null && (verb = verb(action, CREATE_VERBS)) != null) {
            kind = "create";
        } else if (verb == null && (verb = verb(action, SAVE_VERBS)) != null) {
            kind = "save";
        } else if (verb == null && (verb = verb(action, EDIT_VERBS)) != null) {
            kind = "edit";
        } else if (verb == null && (verb = verb(action, DELETE_VERBS)) != null) {
            kind = "delete";
        } else if (verb == null) {
            verb = "";
            // no known verb: a GET reads, a POST changes the state of a record (Audit, Set, Cancel...)
            kind = "GET".equals(call.method) ? "read" : "state";
        }
        String rest = action.substring(verb.length());
        // a bare verb (ProjectTask/Create, Project/Delete) works on the controller's entity
        String target = rest.isEmpty() ? call.controller : rest;
        JsonObject done;
        switch (kind) {
            case "create":
                done = create(entity(target), call);
                break;
            case "save":
                done = save(entity(target), call);
                break;
            case "edit":
                done = edit(entity(target), call);
                break;
            case "delete":
                done = delete(entity(target), call);
                break;
            case "state":
                // AuditStockOrder -> StockOrder; Accept (on WorkOrder/) -> WorkOrder
                rest = rest.replaceFirst("^[A-Z][a-z]+(?=[A-Z])", "");
                done = changeState(entity(rest.isEmpty() || rest.equals(action) ? call.controller : rest), call);
                break;
            default:
                return read(rest, call);
        }
        // a write the seed gives a reply for (e.g. the assistant's answer) is kept as usual and answered with it;
        // a reply "$record:Entity" is the record of that store the call names (e.g. the space switched to)
        String key = call.controller + "/" + call.action;
        if (!replies.has(key)) {
            return done;
        }
        JsonElement reply = fill(replies.get(key).deepCopy(), call);
        if (reply.isJsonPrimitive() && reply.getAsString().startsWith("$record:")) {
            JsonObject record = byAnyId(peek(reply.getAsString().substring("$record:".length())), call.params, true);
            reply = record == null ? JsonNull.INSTANCE : record.deepCopy();
        }
        return envelope(OK, "", reply);
    }

    // ---- sign-in ----

    private JsonObject login(Call call) {
        JsonObject p = call.params;
        String userName = str(p, "UserName");
        String password = str(p, "Password");
        if (userName != null && userName.equals(str(account, "UserName"))
                && password != null && password.equals(str(account, "Password"))) {
            JsonObject u = user.deepCopy();
            u.addProperty("Password", password);
            u.addProperty("LoginUniqueCode", UUID.randomUUID().toString());
            return envelope(OK, "", u);
        }
        return envelope(NO_PERMISSION, "用户名或密码错误", JsonNull.INSTANCE);
    }

    // ---- reads ----

    private JsonObject read(String rest, Call call) {
        String key = call.controller + "/" + call.action;
        if (replies.has(key)) {
            return envelope(OK, "", fill(replies.get(key).deepCopy(), call));
        }
        String name = rest.isEmpty() ? call.controller : rest;
        boolean count = name.endsWith("Count") || name.endsWith("Counts");
        name = name.replaceAll("By[A-Z][A-Za-z]*$", "").replaceAll("Counts?$", "");
        boolean list = name.endsWith("List") || name.endsWith("Page") || call.params.has("pageIndex")
                || call.params.has("pageSize");
        name = name.replaceAll("(List|Page|Detail|Details|Info)$", "");
        list |= plural(name);
        if (name.endsWith("Filter") || name.endsWith("Filters")) {
            return envelope(OK, "", new JsonObject());
        }
        String entity = singular(name);
        if (call.controller.endsWith(entity) && stores.containsKey(call.controller)) {
            entity = call.controller; // WorkOrder/QueryOrder reads the WorkOrder store
        }
        if (stores.containsKey(call.controller + entity)) {
            entity = call.controller + entity; // AccessoryPurchase/GetPlans reads AccessoryPurchasePlan
        }
        JsonArray store = findStore(entity);
        if (count) {
            return envelope(OK, "", new JsonPrimitive(filter(store, call).size()));
        }
        if (!list) {
            JsonObject record = byAnyId(store, call.params, true);
            if (record == null && !namesRecord(call.params)) {
                // a setting-like read (no record id sent): the latest record that fits the call
                List<JsonObject> rows = filter(store, call);
                record = rows.isEmpty() ? null : rows.get(rows.size() - 1);
            }
            return envelope(OK, "", record != null ? record.deepCopy() : new JsonObject());
        }
        List<JsonObject> rows = filter(store, call);
        int pageSize = intParam(call.params, "pageSize", rows.size() == 0 ? 20 : rows.size());
        int pageIndex = intParam(call.params, "pageIndex", 1);
        int from = Math.max(0, (pageIndex - 1) * Math.max(pageSize, 1));
        JsonArray page = new JsonArray();
        for (int i = from; i < rows.size() && i < from + pageSize; i++) {
            page.add(rows.get(i).deepCopy());
        }
        if (page.size() == 0 && pageIndex > 1) {
            return envelope(NO_MORE_DATA, "没有更多数据", new JsonArray());
        }
        JsonElement shape = listShapes.get(key);
        if (shape != null) {
            return envelope(OK, "", shape(shape.deepCopy(), page, rows.size()));
        }
        return envelope(OK, "", page);
    }

    /** Records of a store that pass the search key and the filter fields the call sends. */
    private List<JsonObject> filter(JsonArray store, Call call) {
        JsonObject filters = new JsonObject();
        for (Map.Entry<String, JsonElement> e : call.params.entrySet()) {
            if (!NOT_FILTERS.contains(e.getKey().toLowerCase(Locale.ROOT)) && e.getValue().isJsonPrimitive()) {
                filters.add(e.getKey(), e.getValue());
            }
        }
        String condition = str(call.params, "condition");
        if (condition != null && condition.trim().startsWith("{")) {
            try {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(condition).getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonPrimitive()) {
                        filters.add(e.getKey(), e.getValue());
                    }
                }
            } catch (RuntimeException ignored) {
                // a condition that is not a JSON object filters nothing
            }
        }
        String search = null;
        for (String k : SEARCH_KEYS) {
            String v = str(call.params, k);
            if (v != null && !v.trim().isEmpty()) {
                search = v.trim().toLowerCase(Locale.ROOT);
                break;
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement el : store) {
            if (!el.isJsonObject()) {
                continue;
            }
            JsonObject r = el.getAsJsonObject();
            if (search != null && !contains(r, search)) {
                continue;
            }
            boolean pass = true;
            for (Map.Entry<String, JsonElement> f : filters.entrySet()) {
                String want = f.getValue().getAsString().trim();
                if (want.isEmpty() || "null".equals(want) || "-1".equals(want) || "undefined".equals(want)) {
                    continue;
                }
                JsonElement have = field(r, f.getKey());
                if (have == null || have.isJsonNull() || !have.isJsonPrimitive()) {
                    continue;
                }
                if (!matches(have.getAsString(), want)) {
                    pass = false;
                    break;
                }
            }
            if (pass) {
                out.add(r);
            }
        }
        return out;
    }

    private static boolean matches(String have, String want) {
        if (have.equalsIgnoreCase(want)) {
            return true;
        }
        for (String one : want.split(",")) {
            if (have.equalsIgnoreCase(one.trim())) {
                return true;
            }
        }
        return false;
    }

    private static boolean contains(JsonObject r, String search) {
        for (Map.Entry<String, JsonElement> e : r.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive() && v.getAsString().toLowerCase(Locale.ROOT).contains(search)) {
                return true;
            }
        }
        return false;
    }

    // ---- writes ----

    private JsonObject create(String entity, Call call) {
        if (call.body != null && call.body.isJsonArray()) {
            JsonArray ids = new JsonArray();
            for (JsonElement e : call.body.getAsJsonArray()) {
                if (e.isJsonObject()) {
                    ids.add(insert(entity, e.getAsJsonObject().deepCopy(), call));
                }
            }
            persist(entity);
            return envelope(OK, "", ids);
        }
        String id = insert(entity, call.params.deepCopy(), call);
        persist(entity);
        return envelope(OK, "", new JsonPrimitive(id));
    }

    private String insert(String entity, JsonObject record, Call call) {
        String id = str(record, "ID");
        if (id == null || id.isEmpty()) {
            id = UUID.randomUUID().toString();
            record.addProperty("ID", id);
        }
        if (!record.has("CreateTime")) {
            record.addProperty("CreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        }
        store(entity).add(record);
        return id;
    }

    private JsonObject save(String entity, Call call) {
        JsonObject record = byAnyId(peek(entity), call.params, true);
        return record != null ? edit(entity, call) : create(entity, call);
    }

    private JsonObject edit(String entity, Call call) {
        JsonObject record = byAnyId(peek(entity), call.params, true);
        if (record == null) { // ProjectTask/EditState edits a ProjectTask first
            record = byAnyId(peek(call.controller), call.params, true);
        }
        if (record == null) {
            record = byAnyId(allRecords(), call.params, false);
        }
        if (record == null) {
            return create(entity, call);
        }
        merge(record, call.params);
        persistAll();
        return envelope(OK, "", new JsonPrimitive(str(record, "ID")));
    }

    private JsonObject delete(String entity, Call call) {
        Set<String> ids = new LinkedHashSet<>();
        Set<String> recordIds = new LinkedHashSet<>();
        for (Map.Entry<String, JsonElement> e : call.params.entrySet()) {
            collectIds(e.getValue(), ids);
            if (!CONTEXT_KEYS.contains(e.getKey().toLowerCase(Locale.ROOT))) {
                collectIds(e.getValue(), recordIds);
            }
        }
        if (call.body != null && !call.body.isJsonObject()) {
            collectIds(call.body, ids);
            collectIds(call.body, recordIds);
        }
        int removed = removeIds(peek(entity), ids);
        if (removed == 0) {
            for (JsonArray s : stores.values()) {
                removed += removeIds(s, recordIds);
            }
        }
        persistAll();
        return envelope(OK, "", new JsonPrimitive(removed));
    }

    /** Audit, Set, Change, Cancel, Accept, ...: the posted fields go into the record they name. */
    private JsonObject changeState(String entity, Call call) {
        JsonObject record = byAnyId(peek(entity), call.params, true);
        if (record == null) {
            record = byAnyId(allRecords(), call.params, false);
        }
        if (record != null) {
            merge(record, call.params);
            persistAll();
            return envelope(OK, "", JsonNull.INSTANCE);
        }
        // nothing to change: the request is kept, so that what was sent can still be read back
        JsonObject logged = call.params.deepCopy();
        logged.addProperty("Action", call.controller + "/" + call.action);
        insert("Action", logged, call);
        persist("Action");
        return envelope(OK, "", JsonNull.INSTANCE);
    }

    private static void merge(JsonObject record, JsonObject params) {
        String id = str(record, "ID");
        for (Map.Entry<String, JsonElement> e : params.entrySet()) {
            String existing = fieldName(record, e.getKey());
            record.add(existing != null ? existing : e.getKey(), e.getValue().deepCopy());
        }
        record.addProperty("ID", id);
    }

    private static int removeIds(JsonArray store, Set<String> ids) {
        int removed = 0;
        for (int i = store.size() - 1; i >= 0; i--) {
            JsonElement e = store.get(i);
            if (e.isJsonObject() && ids.contains(str(e.getAsJsonObject(), "ID"))) {
                store.remove(i);
                removed++;
            }
        }
        return removed;
    }

    private static void collectIds(JsonElement e, Set<String> ids) {
        if (e == null || e.isJsonNull()) {
            return;
        }
        if (e.isJsonPrimitive()) {
            for (String s : e.getAsString().split(",")) {
                if (!s.trim().isEmpty()) {
                    ids.add(s.trim());
                }
            }
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                collectIds(x, ids);
            }
        } else {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                collectIds(x.getValue(), ids);
            }
        }
    }

    // ---- stores ----

    private JsonArray store(String entity) {
        JsonArray a = stores.get(entity);
        if (a == null) {
            a = new JsonArray();
            stores.put(entity, a);
        }
        return a;
    }

    private JsonArray peek(String entity) {
        JsonArray a = stores.get(entity);
        return a == null ? new JsonArray() : a;
    }

    /** The store an entity reads from: its own, else one whose name ends with it, else one it ends with. */
    private JsonArray findStore(String entity) {
        JsonArray own = stores.get(entity);
        if (own != null && own.size() > 0) {
            return own;
        }
        for (Map.Entry<String, JsonArray> e : stores.entrySet()) {
            if (e.getKey().endsWith(entity) && e.getValue().size() > 0) {
                return e.getValue();
            }
        }
        String best = null;
        for (Map.Entry<String, JsonArray> e : stores.entrySet()) {
            String k = e.getKey();
            if (entity.endsWith(k) && e.getValue().size() > 0 && (best == null || k.length() > best.length())) {
                best = k;
            }
        }
        return best != null ? stores.get(best) : own != null ? own : new JsonArray();
    }

    private JsonArray allRecords() {
        JsonArray all = new JsonArray();
        for (JsonArray s : stores.values()) {
            all.addAll(s);
        }
        return all;
    }

    /**
     * The record whose ID is one of the call's parameter values: a parameter named ID first. Across
     * stores (withContext false) the ids of the caller's space, network, user... are not looked at.
     */
    private static JsonObject byAnyId(JsonArray store, JsonObject params, boolean withContext) {
        Set<String> values = new LinkedHashSet<>();
        String id = str(params, "ID");
        if (id != null) {
            values.add(id.trim());
        }
        for (Map.Entry<String, JsonElement> e : params.entrySet()) {
            if (e.getValue().isJsonPrimitive() && (withContext || !CONTEXT_KEYS.contains(e.getKey().toLowerCase(Locale.ROOT)))) {
                values.add(e.getValue().getAsString().trim());
            }
        }
        for (String v : values) {
            for (JsonElement e : store) {
                if (e.isJsonObject() && v.equals(str(e.getAsJsonObject(), "ID"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** Whether the call names a record: a parameter ending in "id" other than the caller's context. */
    private static boolean namesRecord(JsonObject params) {
        for (String k : params.keySet()) {
            String l = k.toLowerCase(Locale.ROOT);
            if (l.endsWith("id") && !CONTEXT_KEYS.contains(l)) {
                return true;
            }
        }
        return false;
    }

    private void persist(String entity) {
        if (storeDir == null) {
            return;
        }
        try {
            Files.write(new File(storeDir, entity + ".json").toPath(),
                    gson.toJson(store(entity)).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void persistAll() {
        for (String entity : new ArrayList<>(stores.keySet())) {
            persist(entity);
        }
    }

    // ---- names ----

    private static String verb(String action, String[] verbs) {
        for (String v : verbs) {
            if (action.startsWith(v) && (action.length() == v.length() || Character.isUpperCase(action.charAt(v.length())))) {
                return v;
            }
        }
        return null;
    }

    /** CustomerContactsBySearchKey -> CustomerContact; FaultCategoriesByKey -> FaultCategory. */
    static String entity(String rest) {
        String name = rest.replaceAll("By[A-Z][A-Za-z]*$", "").replaceAll("(List|Page|Detail|Details|Info)$", "");
        return singular(name);
    }

    private static boolean plural(String name) {
        return name.endsWith("s") && !name.endsWith("ss") && !name.endsWith("us") && !name.endsWith("is");
    }

    private static String singular(String name) {
        if (name.endsWith("ies")) {
            return name.substring(0, name.length() - 3) + "y";
        }
        if (name.endsWith("sses") || name.endsWith("xes")) {
            return name.substring(0, name.length() - 2);
        }
        return plural(name) ? name.substring(0, name.length() - 1) : name;
    }

    // ---- JSON helpers ----

    static JsonObject envelope(int code, String message, JsonElement value) {
        JsonObject o = new JsonObject();
        o.addProperty("ResultCode", code);
        o.addProperty("ErrorMsg", message);
        o.add("ResultValue", value == null ? JsonNull.INSTANCE : value);
        return o;
    }

    /** A seeded reply may name "$baseUrl" (the stand-in's own address) in its strings, or "$param:name". */
    private static JsonElement fill(JsonElement e, Call call) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            // "$param:name" is what the call sends under that name (e.g. the day a setting is asked for)
            if (e.getAsString().startsWith("$param:") && call.params.has(e.getAsString().substring(7))) {
                return call.params.get(e.getAsString().substring(7));
            }
            return new JsonPrimitive(e.getAsString().replace("$baseUrl", call.baseUrl == null ? "" : call.baseUrl));
        }
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, fill(a.get(i), call));
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                x.setValue(fill(x.getValue(), call));
            }
        }
        return e;
    }

    /** A list reply wrapped as the seed's listShapes says: "$rows" is the page, "$total" the count. */
    private static JsonElement shape(JsonElement e, JsonArray page, int total) {
        if (e.isJsonPrimitive() && "$rows".equals(e.getAsString())) {
            return page;
        }
        if (e.isJsonPrimitive() && "$total".equals(e.getAsString())) {
            return new JsonPrimitive(total);
        }
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                x.setValue(shape(x.getValue(), page, total));
            }
        }
        return e;
    }

    private static String fieldName(JsonObject o, String name) {
        for (String k : o.keySet()) {
            if (k.equalsIgnoreCase(name)) {
                return k;
            }
        }
        return null;
    }

    private static JsonElement field(JsonObject o, String name) {
        String k = fieldName(o, name);
        return k == null ? null : o.get(k);
    }

    static String str(JsonObject o, String name) {
        JsonElement e = field(o, name);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static int intParam(JsonObject o, String name, int dflt) {
        try {
            String s = str(o, name);
            return s == null ? dflt : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
