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
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.IsoFields;
import java.time.temporal.TemporalUnit;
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
    /** A number with its prefix (GD20260001, HK0001). */
    private static final java.util.regex.Pattern NUMBERED = java.util.regex.Pattern.compile("^(\\D*)(\\d+)$");
    /** "$.Field" within a longer string (SerialNumber1 too). */
    private static final java.util.regex.Pattern FIELD_IN_TEXT = java.util.regex.Pattern.compile("\\$\\.([A-Za-z][A-Za-z0-9]*)");
    /** A text of several fields that starts with one ("$.Area$.Address"), not one field, a sum, difference or product, or a condition. */
    private static final String FIELDS_TEXT = "\\$\\.\\w+[^\\w?.|*+-].*";
    /** A range of days, "2026-12-01~2026-12-31" (a blank end is open): the dates a report call covers. */
    private static final java.util.regex.Pattern DAYS = java.util.regex.Pattern.compile("(\\d{4}-\\d{2}-\\d{2})?~(\\d{4}-\\d{2}-\\d{2})?");
    private static final String[] SEARCH_KEYS = {"searchKey", "searchkey", "key", "keyWord", "keyword", "searchText"};

    /** Who and where a call is made from: never the id of the record it works on, across stores. */
    private static final Set<String> CONTEXT_KEYS = new LinkedHashSet<>();

    static {
        for (String s : new String[]{"servicespaceid", "servicenetworkid", "userid", "organizationid", "staffid", "operatorid"}) {
            CONTEXT_KEYS.add(s);
        }
        for (String s : new String[]{"pageindex", "pagesize", "searchkey", "key", "keyword", "searchtext",
                "istopexact", "condition", "servicenetworktype", "_"}) {
            NOT_FILTERS.add(s);
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, JsonArray> stores = new LinkedHashMap<>();
    /** The stores as seeded: the shape of a store's records once none is left. */
    private final JsonObject seeded;
    private final JsonObject replies;
    private final JsonObject listShapes;
    /** What a server gives a record it makes, by entity ("$.Field" is a field of the new record). */
    private final JsonObject created;
    /** Reads of an entity that the server answers from another store (e.g. PendTask from ProjectTask), or from its records that fit. */
    private final JsonObject aliases;
    /** Rows a seeded list reply keeps for the calls that send given values (Home/GetStaffView?position=0: the enabled). */
    private final JsonObject only;
    /** Posts without a verb that make a record of a store (WorkOrder/SignIn: a SignIn). */
    private final JsonObject makes;
    /** The field a filter's choice reads where its name tells none (专业's specialitylist: a quality check's ConstructionDisciplineNumber). */
    private final JsonObject choiceFields;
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
            JsonObject seed = JsonParser.parseReader(reader).getAsJsonObject();
            objectMember(seed, "replies").add("Common/GetCity", places()); // the filters' places: those the forms' district picker offers
            return new BackendStore(seed, storeDir);
        }
    }

    /** The app's own district picker's places (src/main/assets/province_data.xml, from the project's folder) as Common/GetCity gives them: provinces, each with its City, each city with its Area; a place's name is its code too, the asset holding no other. */
    private static JsonArray places() throws IOException {
        String xml = new String(Files.readAllBytes(new File("src/main/assets/province_data.xml").toPath()), StandardCharsets.UTF_8);
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("<(province|city|district) name=\"([^\"]*)\"").matcher(xml);
        List<String> levels = java.util.Arrays.asList("province", "city", "district"), lists = java.util.Arrays.asList("City", "Area");
        JsonArray[] into = {new JsonArray(), null, null}; // the provinces, the last province's cities, the last city's districts
        while (m.find()) {
            int level = levels.indexOf(m.group(1));
            JsonObject place = new JsonObject();
            place.addProperty("code", m.group(2));
            place.addProperty("name", m.group(2));
            if (level < 2) {
                place.add(lists.get(level), into[level + 1] = new JsonArray());
            }
            into[level].add(place);
        }
        return into[0];
    }

    public BackendStore(JsonObject seed, File storeDir) throws IOException {
        this.storeDir = storeDir;
        this.account = objectMember(seed, "account");
        this.user = objectMember(seed, "user");
        this.replies = objectMember(seed, "replies");
        this.listShapes = objectMember(seed, "listShapes");
        this.created = objectMember(seed, "created");
        this.aliases = objectMember(seed, "aliases");
        this.only = objectMember(seed, "only");
        this.makes = objectMember(seed, "makes");
        this.choiceFields = objectMember(seed, "choiceFields");
        this.seeded = objectMember(seed, "stores");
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

    private static JsonObject objectMember(JsonObject o, String name) {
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
        if (makes.has(call.controller + "/" + action)) {
            return create(makes.get(call.controller + "/" + action).getAsString(), call);
        }
        // the account's own changes: its one password (as the app sends it), kept on the user's record, which
        // login() compares and Account/GetUser gives; the phone it signs in with; a cancelled account
        if ("Account".equals(call.controller) && "ChangePassWord".equals(action) && str(call.params, "password") != null
                && str(account, "UserName").equals(str(call.params, "username"))) {
            me().addProperty("Password", str(call.params, "password"));
            persist("User");
        } else if ("Account".equals(call.controller) && "UpdatePhone".equals(action) && str(call.params, "telephone") != null
                && str(user, "ID").equals(str(call.params, "userId"))) {
            account.addProperty("UserName", asSent(str(call.params, "telephone")));
        } else if ("Account".equals(call.controller) && "CancelAccount".equals(action)
                && str(user, "ID").equals(str(call.params, "UserID"))) {
            account.addProperty("IsCanceled", true);
        }
        String verb = verb(action, READ_VERBS);
        if ("Check".equals(verb) && "POST".equals(call.method)) {
            verb = null; // a posted check (CheckNetWorkStatement) keeps its result like any state change
        }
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
        // a posted action the seed's created names (WorkOrder/FaultAnalysis) also makes those records (its
        // process step), which the post then names (WorkProcessID: the new step); one the post names already
        // (the order, the step the form is for) takes those fields instead (the order's next action), keyed with
        // values like a reply where the next state depends on them (a booking's posted Status, a form's QualityResult), over the fields posted
        JsonObject sent = call.params.deepCopy();
        customFields(sent, false);
        List<Runnable> moves = new ArrayList<>();
        Map<String, String> stored = new LinkedHashMap<>(); // the stores it made new records in, and their ids
        for (Map.Entry<String, JsonElement> e : objectMember(created, "read".equals(kind) ? "" : keyed(created, call.controller + "/" + action, sent)).entrySet()) {
            // "CustomerStatementOrder?WorkOrderID=$.WorkOrderID": only the record of that store that fits the post (the form of the work order paid)
            String[] q = e.getKey().split("\\?", 2);
            JsonElement fit = q.length > 1 ? resolve(new JsonPrimitive("$id:" + e.getKey()), call.params) : JsonNull.INSTANCE;
            JsonObject named = q.length == 1 ? byAnyId(peek(q[0]), call.params, false) : fit.isJsonNull() ? null : pointedTo(q[0], fit.getAsString());
            if (named == null && q.length > 1) {
                continue;
            }
            // ["$each:ServicePerson?ID=$.StaffIDs", row]: a record for each (a settlement's form for each person chosen), all named
            JsonElement given = resolve(fill(e.getValue().deepCopy(), call), sent); // what a form posts in CustomFields read as fields too (the analysis's FaultDescription)
            if (named != null) {
                moves.add(() -> moveOn(named, given.getAsJsonObject(), peek(e.getKey())));
            }
            List<String> made = new ArrayList<>();
            for (JsonElement one : given.isJsonArray() ? given.getAsJsonArray() : new JsonArray()) {
                JsonObject held = counts(peek(q[0]), one.getAsJsonObject()); // a stock row: "+AccessoryCount" adds to, "-" takes from, the record holding the row's ids
                made.add(held != null ? str(held, "ID") : insert(q[0], one.getAsJsonObject(), call));
            }
            String id = named != null ? str(named, "ID") : given.isJsonArray() ? String.join(",", made) : insert(q[0], given.getAsJsonObject(), call);
            String k = fieldName(call.params, q[0] + "ID");
            call.params.addProperty(k != null ? k : q[0] + "ID", id);
            if (named == null) stored.put(q[0], id);
            persist(q[0]);
        }
        JsonObject done;
        switch (kind) {
            case "create": // a create whose records the created entry made (Project/CreateProjectMember: one per person posted) makes no other
                String into = own(entity(target), call);
                done = stored.containsKey(into) ? envelope(OK, "", new JsonPrimitive(stored.get(into))) : create(into, call);
                for (Map.Entry<String, String> m : stored.entrySet()) { // what the entry made for the new record points to it (a plan's first bill: its ReceivablesPlanId)
                    JsonObject r = m.getKey().equals(into) ? null : pointedIn(peek(m.getKey()), m.getValue());
                    String f = r == null ? null : fieldName(r, into + "ID");
                    if (f != null && (str(r, f) == null || str(r, f).isEmpty())) {
                        r.add(f, done.get("ResultValue"));
                        persist(m.getKey());
                    }
                }
                break;
            case "save":
                done = save(own(entity(target), call), call);
                // a setting the seed answers (Home/GetStaffView) is what was last set (Home/SetStaffView)
                if ("Set".equals(verb) && replies.has(call.controller + "/Get" + rest)) {
                    setting(call.controller + "/Get" + rest, call);
                }
                break;
            case "edit":
                String by = rest.replaceFirst("^\\w+By(\\w+)Id$", "$1"); // EditCustomerByCustomerOrderId: the CustomerOrder its id names
                done = edit(own(entity(stores.containsKey(by) ? by : target), call), call);
                break;
            case "delete":
                // DeleteAllMessage: the messages that fit the call, not the records its ids name
                done = all(rest) ? envelope(OK, "", new JsonPrimitive(removeAll(own(entity(rest.substring(3)), call), call)))
                        : delete(own(entity(target), call), call);
                break;
            case "state":
                // AuditStockOrder -> StockOrder; Accept (on WorkOrder/) -> WorkOrder
                String word = rest.replaceFirst("(?<=[a-z])[A-Z].*$", "");
                rest = rest.replaceFirst("^[A-Z][a-z]+(?=[A-Z])", "");
                if (all(rest)) { // ReadAllMessage: IsRead on every message that fits
                    done = markAll(own(entity(rest.substring(3)), call), "Is" + word, call);
                    break;
                }
                if (aliases.has(entity(action))) { // ReceiveGoods: a receipt, kept in the store its reads use (aliases)
                    done = save(own(entity(action), call), call);
                    break;
                }
                done = changeState(own(entity(rest.isEmpty() || rest.equals(action) ? call.controller : rest), call), call);
                break;
            default:
                return read(rest, call);
        }
        moves.forEach(Runnable::run);
        if (!moves.isEmpty()) {
            persistAll();
        }
        // a write the seed gives a reply for (e.g. the assistant's answer) is kept as usual and answered with it, keyed
        // with values and filled from the record the call names as a read's (StatementPay?Type=9: the order's pay link);
        // a reply "$record:Entity" is the record of that store the call names (e.g. the space switched to)
        String key = keyed(replies, call.controller + "/" + call.action, call.params);
        if (!replies.has(key)) {
            return done;
        }
        JsonElement reply = resolve(fill(replies.get(key).deepCopy(), call), byAnyId(ownRecords(call.controller), call.params, false));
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
        JsonObject u = user.deepCopy();
        merge(u, me()); // as Account/GetUser reads it, after the user's own changes (its password, its phone)
        if (userName != null && userName.equals(str(account, "UserName")) && !account.has("IsCanceled")
                && password != null && password.equals(str(u, "Password"))) {
            u.addProperty("LoginUniqueCode", UUID.randomUUID().toString());
            return envelope(OK, "", u);
        }
        return envelope(NO_PERMISSION, "用户名或密码错误", JsonNull.INSTANCE);
    }

    /** The signed-in user's record in the User store, which Account/GetUser reads. */
    private JsonObject me() {
        for (JsonElement e : peek("User")) {
            if (e.isJsonObject() && str(user, "ID").equals(str(e.getAsJsonObject(), "ID"))) {
                return e.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    /**
     * A phone as LoginActivity sends it (utils/EncryUtils: AES/ECB/PKCS5Padding with the app's key, then
     * Base64), so that a new phone signs in; the stand-in encodes the one way only and decodes nothing.
     */
    private static String asSent(String phone) {
        try {
            javax.crypto.Cipher aes = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
            aes.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(
                    "11111111111111111111111111111111".getBytes(StandardCharsets.UTF_8), "AES"));
            return java.util.Base64.getEncoder().encodeToString(aes.doFinal(phone.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- reads ----

    private JsonObject read(String rest, Call call) {
        String key = call.controller + "/" + call.action;
        if (replies.has(key)) {
            // a reply about a record (GetCostApproval?workOrderId=) is filled from the record the call names
            JsonObject about = byAnyId(ownRecords(call.controller), call.params, false);
            if (about == null) { // Accessory/GetSaledReceipt?distID=: the SaledDist it names, in whichever store
                about = byAnyId(allRecords(), call.params, false);
            }
            JsonElement seeded = replies.get(keyed(replies, key, call.params));
            JsonElement reply = resolve(fill(seeded.deepCopy(), call), about);
            // "$record:Entity?...": the last record that fits (the newest notice the user has not read), else none (-1)
            if (reply.isJsonPrimitive() && reply.getAsString().startsWith("$record:")) {
                String query = reply.getAsString().substring(8);
                JsonElement fit = resolve(new JsonPrimitive("$id:" + query), about);
                return fit.isJsonNull() ? envelope(NO_MORE_DATA, "没有数据", JsonNull.INSTANCE) : envelope(OK, "", pointedTo(query.split("\\?")[0], fit.getAsString()).deepCopy());
            }
            // a reply whose ID is "$id:Entity?..." is that record where one fits, over the reply's own fields
            // (GetReceiveGoods: the order's stored receipt, else the form for a new one)
            JsonElement id = seeded.isJsonObject() ? seeded.getAsJsonObject().get("ID") : null;
            if (id != null && id.isJsonPrimitive() && id.getAsString().startsWith("$id:") && str(reply.getAsJsonObject(), "ID") != null) {
                merge(reply.getAsJsonObject(), pointedTo(id.getAsString().substring(4).split("\\?")[0], str(reply.getAsJsonObject(), "ID")));
            }
            for (Map.Entry<String, JsonElement> o : only.entrySet()) {
                String[] q = o.getKey().split("\\?", 2);
                if (q[0].equals(key) && q.length > 1 && o.getValue().getAsString().startsWith("$off:")) {
                    dropOff(reply, o.getValue().getAsString().substring(5));
                }
            }
            List<String> kept = only(key, call); // the Home lists the pages set on, the settings all
            if (!kept.isEmpty() && reply.isJsonArray()) {
                JsonArray rows = new JsonArray();
                for (JsonElement r : reply.getAsJsonArray()) {
                    if (r.isJsonObject() && kept.stream().allMatch(c -> fits(r.getAsJsonObject(), c, null))) {
                        rows.add(r);
                    }
                }
                reply = rows;
            }
            return envelope(OK, "", reply);
        }
        String name = rest.isEmpty() ? call.controller : rest;
        name = name.replaceAll("By[A-Z][A-Za-z]*$", "");
        // GetPendWorkCount counts; GetPerformanceCardByServiceCount is a card
        boolean count = name.endsWith("Count") || name.endsWith("Counts");
        name = name.replaceAll("Counts?$", "");
        boolean list = name.endsWith("List") || name.endsWith("Page") || call.params.has("pageIndex")
                || call.params.has("pageSize") || listShapes.has(key);
        name = name.replaceAll("(List|Page|Detail|Details|Info)$", "");
        list |= plural(name);
        if (name.endsWith("Filter") || name.endsWith("Filters") || name.endsWith("Permissions")) {
            return envelope(OK, "", new JsonObject());
        }
        String entity = singular(name);
        // Home/GetPendTasks reads the project tasks; a network settlement's networks (ServiceNetwork?ID=$.ServiceNetworkIDs) those it was made for
        String[] aliased = aliases.has(entity) ? aliases.get(entity).getAsString().split("\\?", 2) : new String[]{entity};
        entity = aliased[0];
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
            for (Map.Entry<String, JsonArray> e : stores.entrySet()) {
                if (record == null && e.getKey().contains(entity)) { // Statement/GetStatementById: any statement store
                    record = byAnyId(e.getValue(), call.params, false);
                }
            }
            if (record == null && !namesRecord(call.params)) {
                // a setting-like read (no record id sent): the latest record that fits the call
                List<JsonObject> rows = filter(store, call);
                record = rows.isEmpty() ? null : rows.get(rows.size() - 1);
            }
            if (record == null && rest.contains("By")) { // GetReceiveGoodsByProcessId: the record holding the ids sent
                record = holding(store, call.params);
            }
            return envelope(OK, "", record != null ? resolve(record.deepCopy(), record) : new JsonObject());
        }
        List<JsonObject> rows = filter(store, call);
        JsonObject about = aliased.length > 1 ? byAnyId(ownRecords(call.controller), call.params, false) : null;
        rows.removeIf(r -> aliased.length > 1 && !fits(r, aliased[1], about)); // those that fit the record the call names
        List<String> kept = only(key, call); // a view's own (QueryOrder?viewId=view-mine: the user's orders)
        rows.removeIf(r -> !kept.stream().allMatch(c -> fits(r, c, null)));
        int pageSize = intParam(call.params, "pageSize", rows.size() == 0 ? 20 : rows.size());
        int pageIndex = intParam(call.params, "pageIndex", 1);
        int from = Math.max(0, (pageIndex - 1) * Math.max(pageSize, 1));
        JsonArray page = new JsonArray();
        for (int i = from; i < rows.size() && i < from + pageSize; i++) {
            page.add(resolve(rows.get(i).deepCopy(), rows.get(i)));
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

    /** The latest record with a field for each record id the call sends (processId: its WorkProcessID) holding it. */
    private static JsonObject holding(JsonArray store, JsonObject params) {
        JsonObject found = null;
        for (JsonElement e : store) {
            boolean all = e.isJsonObject();
            for (Map.Entry<String, JsonElement> p : params.entrySet()) {
                String l = p.getKey().toLowerCase(Locale.ROOT);
                if (all && l.endsWith("id") && !CONTEXT_KEYS.contains(l) && p.getValue().isJsonPrimitive()) {
                    boolean held = false;
                    for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                        held |= f.getKey().toLowerCase(Locale.ROOT).endsWith(l) && f.getValue().isJsonPrimitive()
                                && f.getValue().getAsString().equals(p.getValue().getAsString());
                    }
                    all = held;
                }
            }
            found = all ? e.getAsJsonObject() : found;
        }
        return found;
    }

    /**
     * A created row's "+Field" or "-Field" (a transfer's "-AccessoryCount" at 出库, "+AccessoryCount" at 入库): added to or
     * taken from that count of the store's record holding the row's ids at any depth (a warehouse's stock row of a part:
     * WarehouseID, Accessory.ID), which is returned; none holding them: the row keeps the count it adds (or takes), to be made.
     */
    private static JsonObject counts(JsonArray store, JsonObject row) {
        for (String k : new ArrayList<>(row.keySet())) {
            if (k.matches("[+-]\\w+") && row.get(k).isJsonPrimitive() && row.get(k).getAsString().matches("-?[0-9.]+")) {
                double n = (k.startsWith("-") ? -1 : 1) * row.remove(k).getAsDouble();
                String f = k.substring(1);
                for (JsonElement r : store) {
                    if (r.isJsonObject() && sameIds(r.getAsJsonObject(), row)) {
                        double had = counted(r.getAsJsonObject(), f);
                        double d = (Double.isNaN(had) ? 0 : had) + n;
                        r.getAsJsonObject().add(fieldName(r.getAsJsonObject(), f) != null ? fieldName(r.getAsJsonObject(), f) : f,
                                d == Math.rint(d) ? new JsonPrimitive((long) d) : new JsonPrimitive(d));
                        return r.getAsJsonObject();
                    }
                }
                row.add(f, n == Math.rint(n) ? new JsonPrimitive((long) n) : new JsonPrimitive(n));
            }
        }
        return null;
    }

    /** Whether the record holds each id of the row (its fields ending in ID, and those of its parts). */
    private static boolean sameIds(JsonObject r, JsonObject row) {
        for (Map.Entry<String, JsonElement> e : row.entrySet()) {
            JsonElement have = field(r, e.getKey());
            if (e.getValue().isJsonObject() ? have == null || !have.isJsonObject() || !sameIds(have.getAsJsonObject(), e.getValue().getAsJsonObject())
                    : e.getKey().toLowerCase(Locale.ROOT).endsWith("id") && e.getValue().isJsonPrimitive()
                    && (have == null || !have.isJsonPrimitive() || !have.getAsString().equals(e.getValue().getAsString()))) {
                return false;
            }
        }
        return true;
    }

    /** Records of a store that pass the search key and the filter fields the call sends. */
    private List<JsonObject> filter(JsonArray store, Call call) {
        Set<String> told = new LinkedHashSet<>(); // the values an only key names filter as it says, not by a field of their name
        for (Map.Entry<String, JsonElement> o : onlyFitting(call.controller + "/" + call.action, call)) { // (GetAccessoriesByUserId?type: the holding's WarehouseType, not the part's Type, its 型号)
            for (String c : o.getKey().split("\\?", 2)[1].split("&")) {
                told.add(c.replaceFirst("[!?]?=.*", "").toLowerCase(Locale.ROOT));
            }
        }
        JsonObject filters = new JsonObject();
        for (Map.Entry<String, JsonElement> e : call.params.entrySet()) {
            if (!NOT_FILTERS.contains(e.getKey().toLowerCase(Locale.ROOT)) && !told.contains(e.getKey().toLowerCase(Locale.ROOT)) && e.getValue().isJsonPrimitive()) {
                filters.add(e.getKey(), e.getValue());
            }
        }
        Set<String> choices = new LinkedHashSet<>();
        Set<String> asked = new LinkedHashSet<>(); // the filter's choices (the condition's keys), not the call's context
        String condition = str(call.params, "condition");
        if (condition != null && condition.trim().startsWith("{")) {
            try {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(condition).getAsJsonObject().entrySet()) {
                    asked.add(e.getValue().isJsonArray() ? e.getKey().replaceFirst("(?i)list$", "") : e.getKey());
                    if (e.getValue().isJsonPrimitive()) {
                        filters.add(e.getKey(), e.getValue());
                    } else if (e.getValue().isJsonArray() && e.getValue().getAsJsonArray().size() > 0) { // a filter's choices (servicemodelist: the records whose ServiceMode is one); none chosen filters nothing (the call's own pendstate stays)
                        List<String> any = new ArrayList<>();
                        e.getValue().getAsJsonArray().forEach(v -> any.add(v.isJsonPrimitive() ? v.getAsString() : ""));
                        filters.addProperty(e.getKey().replaceFirst("(?i)list$", ""), String.join(",", any));
                        choices.add(e.getKey().replaceFirst("(?i)list$", ""));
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
                if (want.isEmpty() || "null".equals(want) || "-1".equals(want) || "undefined".equals(want)
                        || ("0".equals(want) && f.getKey().matches("(?i)type|state|(pro)?categoryid")) // type=0, state=0: all types, all states (the audit list's); procategoryid=0, categoryid=0: 产品分类 全部 (选择产品's products of all categories)
                        || want.equals(str(user, "OrganizationID")) // the organization: all its spaces (AccessoryPurchase/GetPlans)
                        || "serviceSpaceId".equalsIgnoreCase(f.getKey()) && want.equals(str(user, "ID"))) { // the user sent as the space (销售退换, 关联人员's picker): the user's spaces
                    continue;
                }
                String k = f.getKey(); // a pair count1, count2 (6, 20) is a range on the record's count
                if (k.matches(".*[A-Za-z][12]") && want.matches("-?[0-9.]+")
                        && fieldName(filters, k.substring(0, k.length() - 1) + (k.endsWith("1") ? "2" : "1")) != null) {
                    double n = counted(r, k.substring(0, k.length() - 1));
                    if (k.endsWith("1") ? n < Double.parseDouble(want) : n > Double.parseDouble(want)) {
                        pass = false;
                        break;
                    }
                    continue;
                }
                if (asked.contains(k) && want.matches("\\d{4}-\\d{2}-\\d{2}")) { // a date of the filter's pairs (deliverydate1, startdate): the record's date of that name (DeliveryDate; a bare date's, the one choiceFields names: CreateTime) on or after it (1, start), else on or before it; none where it holds none
                    String on = k.matches(".*[12]") ? k.substring(0, k.length() - 1) : k.replaceFirst("(?i)start|end", "");
                    if (!fits(r, (str(choiceFields, on) != null ? str(choiceFields, on) : on) + "=" + (k.matches("(?i).*(1|start.*)") ? want + "~" : "~" + want), null)) {
                        pass = false;
                        break;
                    }
                    continue;
                }
                if (k.matches("(?i)latitude|longitude") && want.matches("-?[0-9.]+")) { // a point sent (a map's nearby): the records within half a degree of it
                    JsonElement at = r.get(k.matches("(?i)latitude") ? "Lat" : "Lng"); // a work order's point: its Lat, Lng (工单地图)
                    if (!(Math.abs((at != null ? at.getAsDouble() : counted(r, k)) - Double.parseDouble(want)) <= 0.5)) {
                        pass = false;
                        break;
                    }
                    continue;
                }
                JsonElement have = held(r, f.getKey(), choices);
                if (have == null && asked.contains(k) && str(choiceFields, k) != null) { // a condition's one value reads the field the seed's choiceFields names (area: an address's ConsigneeArea, 浙江省-嘉兴市-南湖区)
                    have = field(r, str(choiceFields, k));
                }
                if (have == null && asked.contains(f.getKey()) && heldIn(store, f.getKey(), choices)) { // a record without the field the list's others hold doesn't fit the filter's choice (Q001, no maintainer: not 维护人 李师傅)
                    pass = false;
                    break;
                }
                if (have == null || !have.isJsonNull() && !have.isJsonPrimitive()) {
                    continue; // a field that none of the list's records holds (the view's viewId) filters nothing, nor the call's context (serviceNetworkId) a record without it
                }
                if (have.isJsonNull() || !matches(have.getAsString(), want) && !have.getAsString().startsWith(want + "-")) { // null or blank: none of them; an area takes its province's filter (浙江省: 浙江省-嘉兴市-南湖区)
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

    /** The conditions the seed's only gives the rows of this call's list (the calls that send the values its key names; $range their days). */
    private List<String> only(String key, Call call) {
        List<String> kept = new ArrayList<>();
        for (Map.Entry<String, JsonElement> o : onlyFitting(key, call)) {
            kept.add(fill(o.getValue().deepCopy(), call).getAsString());
        }
        return kept;
    }

    /** The seed's only entries (but $off:) of this call whose key's values the call sends. */
    private List<Map.Entry<String, JsonElement>> onlyFitting(String key, Call call) {
        List<Map.Entry<String, JsonElement>> fitting = new ArrayList<>();
        for (Map.Entry<String, JsonElement> o : only.entrySet()) {
            String[] q = o.getKey().split("\\?", 2);
            if (q[0].equals(key) && q.length > 1 && !o.getValue().getAsString().startsWith("$off:") && fits(call.params, q[1], null)) {
                fitting.add(o);
            }
        }
        return fitting;
    }

    /**
     * The record's field a filter of this key reads: its own; choices may name what the field's ID holds (warehouselist: a transfer's
     * WarehouseID, not its TargetWarehouseID), else the one ending in it (categorylist: the order's ServiceCategoryID), else the field
     * ending in their name (typelist: a person's ServiceNetworkType), else the one the seed's choiceFields names (specialitylist: a
     * quality check's ConstructionDisciplineNumber), else the one ending in a plural's singular; null where none.
     */
    private JsonElement held(JsonObject r, String key, Set<String> choices) {
        JsonElement have = field(r, key);
        if (have == null && choices.contains(key)) {
            have = field(r, key + "ID");
            have = have != null ? have : endingIn(r, key + "ID");
            have = have != null ? have : endingIn(r, key + "IDs"); // a record's ids (labellist: a customer's LabelIDs)
            have = have != null ? have : endingIn(r, key);
            have = have != null || str(choiceFields, key) == null ? have : field(r, str(choiceFields, key)); // before a plural's (productids: a booking's ProductID, not its CustomerProductID)
            have = have != null || !key.endsWith("s") ? have : endingIn(r, key.substring(0, key.length() - 1)); // a plural's (statementtypes: a form's StatementType)
        }
        return have;
    }

    /** Whether a record of the list holds a value in the field a filter of this key reads. */
    private boolean heldIn(JsonArray store, String key, Set<String> choices) {
        for (JsonElement el : store) {
            if (el.isJsonObject() && held(el.getAsJsonObject(), key, choices) instanceof JsonPrimitive) {
                return true;
            }
        }
        return false;
    }

    /** The record's field whose name ends in this (categoryID: its ServiceCategoryID), the most specific (longest) of several (type: a person's ServiceNetworkType, not its RoleType), or null. */
    private static JsonElement endingIn(JsonObject r, String name) {
        String found = null;
        for (String k : r.keySet()) {
            if (k.toLowerCase(Locale.ROOT).endsWith(name.toLowerCase(Locale.ROOT)) && (found == null || k.length() > found.length())) {
                found = k;
            }
        }
        return found == null ? null : r.get(found);
    }

    /** A record's count of that name: its field (Count), else the first ending in it (a stock row's AccessoryCount); NaN where none. */
    private static double counted(JsonObject r, String name) {
        for (Map.Entry<String, JsonElement> e : r.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name) && e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isNumber()) {
                return e.getValue().getAsDouble();
            }
        }
        for (Map.Entry<String, JsonElement> e : r.entrySet()) {
            if (e.getKey().toLowerCase(Locale.ROOT).endsWith(name.toLowerCase(Locale.ROOT)) && e.getValue().isJsonPrimitive()
                    && e.getValue().getAsJsonPrimitive().isNumber()) {
                return e.getValue().getAsDouble();
            }
        }
        return Double.NaN;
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
            if (v.isJsonPrimitive() && v.getAsString().toLowerCase(Locale.ROOT).contains(search)
                    || v.isJsonObject() && contains(v.getAsJsonObject(), search)) { // a stock row's Accessory.Name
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
        // BatchCreateCustomerProductQRCode makes BatchSize records
        int n = call.action.startsWith("BatchCreate") ? intParam(call.params, "BatchSize", 1) : 1;
        JsonArray ids = new JsonArray();
        for (int i = 0; i < n; i++) {
            ids.add(insert(entity, call.params.deepCopy(), call));
        }
        persist(entity);
        return envelope(OK, "", n == 1 ? ids.get(0) : ids);
    }

    /** Keeps a new record with what a server adds to it: number, state, time, creator, the names its ids point to. */
    private String insert(String entity, JsonObject record, Call call) {
        String id = str(record, "ID");
        if (id == null || id.isEmpty()) {
            id = UUID.randomUUID().toString();
            record.addProperty("ID", id);
        }
        if (!record.has("CreateTime")) {
            record.addProperty("CreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        }
        JsonArray store = store(entity);
        JsonArray like = store.size() > 0 || !seeded.has(entity) ? store : seeded.getAsJsonArray(entity); // none left: as the seed's (a project's CustomFields as text)
        JsonObject shape = like.size() > 0 && like.get(0).isJsonObject() ? like.get(0).getAsJsonObject() : new JsonObject();
        if (!"Action".equals(entity) && !"File".equals(entity)) {
            customFields(record, false);
            asHeld(record, shape);
            names(record, shape, record, false);
            if (!record.has("CreateName")) {
                record.addProperty("CreateName", str(user, "Name"));
                record.addProperty("CreateUserID", str(user, "ID"));
            }
            JsonObject given = objectMember(created, keyed(created, entity, record)); // StockOrder?Type=2: an out-order's
            for (Map.Entry<String, JsonElement> e : given.entrySet()) {
                JsonElement posted = field(record, e.getKey()); // a form's blank ("", 0, false, []: PlanNumber, Status) is no value
                if (posted == null || posted.equals(blank(posted))) { // a sum, count or greatest of other records, or a form's values, stay as written, computed on each read (a plan's received amount and date: its bills; an order's 工单属性)
                    record.add(fieldName(record, e.getKey()) != null ? fieldName(record, e.getKey()) : e.getKey(),
                            e.getValue().toString().matches("\"\\$(sum|count|max|form):.*") ? e.getValue().deepCopy() : resolve(e.getValue().deepCopy(), record));
                }
            }
            if (str(record, "Number") == null || str(record, "Number").isEmpty()) {
                // a posted NumberPrefix (a QR code batch's NBLL) is the prefix the server numbers with
                String prefix = str(record, "NumberPrefix") == null || str(record, "NumberPrefix").isEmpty() ? null : str(record, "NumberPrefix");
                record.addProperty("Number", number(store, entity, "Number", prefix));
            }
            for (Map.Entry<String, JsonElement> e : shape.entrySet()) {
                JsonElement rows = field(record, e.getKey());
                if (rows == null && CONTEXT_KEYS.contains(e.getKey().toLowerCase(Locale.ROOT))) { // who and where it is made from: the caller's (its network), not a blank
                    if (field(user, e.getKey()) != null) {
                        record.add(e.getKey(), field(user, e.getKey()).deepCopy());
                    }
                } else if (rows == null) { // the fields the store's records have, blank
                    record.add(e.getKey(), blank(e.getValue()));
                } else if (rows.isJsonArray() && e.getValue().isJsonArray() && e.getValue().getAsJsonArray().size() > 0
                        && e.getValue().getAsJsonArray().get(0).isJsonObject()) {
                    // and a list's rows those its rows have (an order's goods lines: their ButtonList)
                    for (JsonElement row : rows.getAsJsonArray()) {
                        for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonArray().get(0).getAsJsonObject().entrySet()) {
                            if (row.isJsonObject() && field(row.getAsJsonObject(), f.getKey()) == null) {
                                row.getAsJsonObject().add(f.getKey(), blank(f.getValue()));
                            }
                        }
                    }
                }
            }
        }
        store.add(record);
        return id;
    }

    /** Dynamic forms post CustomFields [{Key, Value}]: each is a field of the record (a filled one, and an edit's, replace what it held: the staff picked, not the app's default). */
    private static void customFields(JsonObject record, boolean edit) {
        JsonElement fields = field(record, "CustomFields");
        if (fields == null || !fields.isJsonArray()) {
            return;
        }
        for (JsonElement f : fields.getAsJsonArray()) {
            if (f.isJsonObject() && str(f.getAsJsonObject(), "Key") != null) {
                String k = str(f.getAsJsonObject(), "Key");
                JsonElement v = field(f.getAsJsonObject(), "Value");
                if (edit || v != null && !v.equals(blank(v)) || str(record, k) == null || str(record, k).isEmpty()) {
                    record.add(fieldName(record, k) != null ? fieldName(record, k) : k, v == null ? JsonNull.INSTANCE : v.deepCopy());
                }
            }
        }
    }

    /** A list or object posted where the store's records hold text is kept as its JSON text (a project's CustomFields), a true or false where they hold "1" or "0" as that (乙问's state). */
    private static void asHeld(JsonObject record, JsonObject shape) {
        for (Map.Entry<String, JsonElement> e : record.entrySet()) {
            JsonElement like = shape.get(e.getKey());
            if (like == null || !like.isJsonPrimitive() || !like.getAsJsonPrimitive().isString()) {
                continue;
            }
            if (e.getValue().isJsonArray() || e.getValue().isJsonObject()) {
                e.setValue(new JsonPrimitive(e.getValue().toString()));
            } else if (like.getAsString().matches("[01]") && e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isBoolean()) {
                e.setValue(new JsonPrimitive(e.getValue().getAsBoolean() ? "1" : "0"));
            }
        }
    }

    /**
     * The names of what the record's ids point to: CustomerID gives CustomerName (and Customer where the
     * store's records hold that name, e.g. a work order's ServiceCategory), with the pointed record's fields of
     * the same name (a customer's Contact, Address) that the store's records hold. A code whose name the records
     * hold (PlanType 1: PlanTypeName) is named from the seed's list of that name (PlanType), as is a code an id
     * holds (ServiceCategoryID 3: not a stock order's CategoryID 3). Only the ids posted are named (again: anew),
     * and a name whose id the record holds is not copied from another record (a certificate model's StaffName).
     */
    private void names(JsonObject record, JsonObject shape, JsonObject posted, boolean again) {
        for (Map.Entry<String, JsonElement> e : new ArrayList<>(posted.entrySet())) {
            String k = e.getKey();
            JsonElement list = field(record, k); // a posted list's parts ({Accessory: {ID, Code, Name}}) hold the rest of the record of the store they name (its Spec, Type)
            for (JsonElement row : list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray()) {
                for (Map.Entry<String, JsonElement> p : row.isJsonObject() ? row.getAsJsonObject().entrySet() : new JsonObject().entrySet()) {
                    JsonObject part = p.getValue().isJsonObject() ? p.getValue().getAsJsonObject() : new JsonObject();
                    JsonObject to = str(part, "ID") == null ? null : pointedIn(peek(p.getKey()), str(part, "ID"));
                    for (Map.Entry<String, JsonElement> f : to != null ? to.entrySet() : new JsonObject().entrySet()) {
                        if (field(part, f.getKey()) == null) {
                            part.add(f.getKey(), f.getValue().deepCopy());
                        }
                    }
                }
            }
            boolean coded = stores.containsKey(k) && (shape.has(k + "Name") || record.has(k + "Name"));
            if (!(coded || k.toLowerCase(Locale.ROOT).endsWith("id")) || k.length() < 3 || !e.getValue().isJsonPrimitive()
                    || e.getValue().getAsString().trim().isEmpty()) {
                continue;
            }
            String base = coded ? k : Character.toUpperCase(k.charAt(0)) + k.substring(1, k.length() - 2); // projectid: ProjectName
            JsonObject to = pointedTo(base, e.getValue().getAsString().trim());
            if (to == null || to == record || ((coded || !to.has("ID")) && !peek(base).contains(to))) {
                continue;
            }
            String name = str(to, "Name") != null ? str(to, "Name") : str(to, "Value") != null ? str(to, "Value") : str(to, "Caption");
            if (name == null) {
                continue;
            }
            if (again || str(record, base + "Name") == null || str(record, base + "Name").isEmpty()) {
                record.addProperty(fieldName(record, base + "Name") != null ? fieldName(record, base + "Name") : base + "Name", name);
            }
            JsonElement plain = field(shape, base);
            if (plain != null && plain.isJsonPrimitive() && (again || field(record, base) == null)) {
                record.addProperty(fieldName(shape, base), name);
            }
            for (Map.Entry<String, JsonElement> f : to.entrySet()) { // not the caller's network's Contact, nor the kind of what is pointed to (a network's TypeName)
                if (!again && !CONTEXT_KEYS.contains(k.toLowerCase(Locale.ROOT)) && shape.has(f.getKey()) && field(record, f.getKey()) == null && f.getValue().isJsonPrimitive()
                        && field(record, f.getKey().replaceFirst("Name$", "ID")) == null
                        && !f.getKey().matches("ID|Key|Value|Number|Name|Type|TypeName|State.*|(Next|Other)Action.*|Create.*|Service(Space|Network)ID|Remark|Description")) {
                    record.add(f.getKey(), f.getValue().deepCopy());
                }
            }
        }
    }

    /** The record an id points to: in a store named like the id's field (CustomerID: Customer), else in any. */
    private JsonObject pointedTo(String base, String id) {
        for (int pass = 0; pass < 2; pass++) {
            for (Map.Entry<String, JsonArray> s : stores.entrySet()) {
                JsonObject r = pass == 1 || s.getKey().endsWith(base) ? pointedIn(s.getValue(), id) : null;
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** The record of this store with that ID (or Key, where its records have no ID), or null. */
    private static JsonObject pointedIn(JsonArray store, String id) {
        for (JsonElement r : store) {
            if (r.isJsonObject() && (id.equals(str(r.getAsJsonObject(), "ID"))
                    || (!r.getAsJsonObject().has("ID") && id.equals(str(r.getAsJsonObject(), "Key"))))) {
                return r.getAsJsonObject();
            }
        }
        return null;
    }

    /** A new record's number: the store's prefix (GD2026...) with the next counter. */
    private static String number(JsonArray store, String entity, String field) {
        return number(store, entity, field, null);
    }

    /** The next number with the given prefix (counting that prefix's numbers only), or the store's where none is given. */
    private static String number(JsonArray store, String entity, String field, String given) {
        String prefix = given != null ? given : entity.replaceAll("[a-z]", "");
        long max = 0;
        int width = 4;
        for (JsonElement e : store) {
            String n = e.isJsonObject() ? str(e.getAsJsonObject(), field) : null;
            java.util.regex.Matcher m = n == null ? null : NUMBERED.matcher(n);
            if (m != null && m.matches() && m.group(2).length() < 18 && Long.parseLong(m.group(2)) >= max
                    && (given == null || given.equals(m.group(1)))) {
                prefix = m.group(1);
                max = Long.parseLong(m.group(2));
                width = m.group(2).length();
            }
        }
        return prefix + String.format(Locale.ROOT, "%0" + width + "d", max + 1);
    }

    /** A field as a record that has no value for it holds it: "", 0, false, [] or {}. */
    private static JsonElement blank(JsonElement like) {
        if (like.isJsonArray()) {
            return new JsonArray();
        }
        if (like.isJsonObject()) {
            return new JsonObject();
        }
        if (like.isJsonPrimitive() && like.getAsJsonPrimitive().isNumber()) {
            return new JsonPrimitive(0);
        }
        if (like.isJsonPrimitive() && like.getAsJsonPrimitive().isBoolean()) {
            return new JsonPrimitive(false);
        }
        return like.isJsonNull() ? JsonNull.INSTANCE : new JsonPrimitive("");
    }

    private JsonObject save(String entity, Call call) {
        JsonObject record = byAnyId(peek(entity), call.params, true);
        if (record == null && !stores.containsKey(entity) && setField(entity, call)) {
            return envelope(OK, "", JsonNull.INSTANCE);
        }
        return record != null ? edit(entity, call) : create(entity, call);
    }

    /**
     * SetLowerLimit {WarehouseID, Ids, Count}: where the records the call names (by their ID or the ID of one of
     * their parts: the stock rows of those accessories, in that warehouse) hold the field LowerLimit, the one
     * value posted that is no id becomes that field of each.
     */
    private boolean setField(String name, Call call) {
        Set<String> ids = new LinkedHashSet<>();
        JsonElement value = null;
        for (Map.Entry<String, JsonElement> e : call.params.entrySet()) {
            String l = e.getKey().toLowerCase(Locale.ROOT);
            if (l.endsWith("id") || l.endsWith("ids")) {
                if (!CONTEXT_KEYS.contains(l)) {
                    collectIds(e.getValue(), ids);
                }
            } else if (e.getValue().isJsonPrimitive()) {
                value = e.getValue();
            }
        }
        boolean set = false;
        for (JsonArray s : stores.values()) {
            for (JsonElement e : s) {
                if (value != null && e.isJsonObject() && named(e.getAsJsonObject(), ids, call.params)
                        && fieldName(e.getAsJsonObject(), name) != null) {
                    e.getAsJsonObject().add(fieldName(e.getAsJsonObject(), name), value.deepCopy());
                    set = true;
                }
            }
        }
        if (set) {
            persistAll();
        }
        return set;
    }

    private static boolean named(JsonObject r, Set<String> ids, JsonObject params) {
        boolean named = ids.contains(str(r, "ID"));
        for (Map.Entry<String, JsonElement> e : r.entrySet()) {
            named |= e.getValue().isJsonObject() && ids.contains(str(e.getValue().getAsJsonObject(), "ID"));
            JsonElement sent = field(params, e.getKey());
            if (e.getKey().toLowerCase(Locale.ROOT).endsWith("id") && sent != null && sent.isJsonPrimitive()
                    && e.getValue().isJsonPrimitive() && !sent.getAsString().equals(e.getValue().getAsString())) {
                return false; // another warehouse's row
            }
        }
        return named;
    }

    /** A seeded setting takes what was set: the one list posted (CommonlyList), or the fields posted. */
    private void setting(String key, Call call) {
        JsonElement reply = replies.get(key);
        for (Map.Entry<String, JsonElement> e : call.params.entrySet()) {
            if (reply.isJsonArray() && e.getValue().isJsonArray()) {
                JsonArray rows = e.getValue().getAsJsonArray();
                replies.add(rows.size() > 0 && rows.get(0).isJsonObject() ? keyed(replies, key, rows.get(0).getAsJsonObject()) : key, rows.deepCopy());
                return;
            }
        }
        if (reply.isJsonObject()) {
            merge(reply.getAsJsonObject(), call.params);
        }
    }

    /**
     * A setting kept apart by what its call sends (Home/GetStaffView?type=3&subType=15: the briefing's items, which
     * its rows hold as Type and SubType too), else the key's own (the Home pages).
     */
    private String keyed(JsonObject in, String key, JsonObject sent) {
        for (String k : in.keySet()) {
            if (k.startsWith(key + "?") && fits(sent, k.substring(key.length() + 1), sent)) { // "?Amount=$.MaxAmount": a value sent against another (a bill of all the plan has left)
                return k;
            }
        }
        return key;
    }

    /**
     * "$off:Home/GetStaffView?ID=ModuleID": leaves out of a reply, at any depth, the rows whose ID is the ModuleID of a
     * row those settings switched off (IsEnabled false): the workbench's to-dos, the briefing's items.
     */
    private void dropOff(JsonElement reply, String rule) {
        String[] q = rule.split("\\?", 2);
        String[] pair = q[1].split("=", 2);
        Set<String> off = new LinkedHashSet<>();
        for (Map.Entry<String, JsonElement> s : replies.entrySet()) {
            for (JsonElement r : s.getKey().startsWith(q[0]) && s.getValue().isJsonArray() ? s.getValue().getAsJsonArray() : new JsonArray()) {
                if (r.isJsonObject() && "false".equals(str(r.getAsJsonObject(), "IsEnabled")) && str(r.getAsJsonObject(), pair[1]) != null) {
                    off.add(str(r.getAsJsonObject(), pair[1]));
                }
            }
        }
        drop(reply, pair[0], off);
    }

    private static void drop(JsonElement e, String field, Set<String> off) {
        if (e.isJsonArray()) {
            for (java.util.Iterator<JsonElement> i = e.getAsJsonArray().iterator(); i.hasNext(); ) {
                JsonElement r = i.next();
                if (r.isJsonObject() && off.contains(str(r.getAsJsonObject(), field))) {
                    i.remove();
                } else {
                    drop(r, field, off);
                }
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                drop(x.getValue(), field, off);
            }
        }
    }

    private static boolean all(String rest) {
        return rest.length() > 3 && rest.startsWith("All") && Character.isUpperCase(rest.charAt(3));
    }

    /** DeleteAllMessage: removes the records of the store that fit the call (e.g. its MessageAccountID). */
    private int removeAll(String entity, Call call) {
        List<JsonObject> gone = filter(findStore(entity), call);
        JsonArray store = findStore(entity);
        for (JsonObject r : gone) {
            store.remove(r);
        }
        persistAll();
        return gone.size();
    }

    /** ReadAllMessage: IsRead becomes true on the records that fit the call. */
    private JsonObject markAll(String entity, String flag, Call call) {
        for (JsonObject r : filter(findStore(entity), call)) {
            r.addProperty(fieldName(r, flag) != null ? fieldName(r, flag) : flag, true);
        }
        persistAll();
        return envelope(OK, "", JsonNull.INSTANCE);
    }

    private JsonObject edit(String entity, Call call) {
        if (userChange(call)) {
            return envelope(OK, "", new JsonPrimitive(str(user, "ID")));
        }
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
        JsonObject before = record.deepCopy();
        merge(record, call.params);
        customFields(record, true);
        asHeld(record, before);
        JsonObject posted = call.params.deepCopy();
        customFields(posted, true); // a dynamic form's fields are posted as its fields: what they point to named anew (a customer's 等级 picked: its CustomerLevelName)
        names(record, new JsonObject(), posted, true);
        for (Map.Entry<String, JsonElement> e : objectMember(created, entity).entrySet()) { // what a server writes from the record's fields (AreaAddress) follows them
            if (e.getValue().isJsonPrimitive() && e.getValue().getAsString().matches(FIELDS_TEXT)) {
                record.add(e.getKey(), resolve(e.getValue().deepCopy(), record));
            }
        }
        persistAll();
        return envelope(OK, "", new JsonPrimitive(str(record, "ID")));
    }

    private JsonObject delete(String entity, Call call) {
        Set<String> recordIds = new LinkedHashSet<>(); // the record the call names, not the caller's context (its UserID: the user's own person)
        for (Map.Entry<String, JsonElement> e : call.params.entrySet()) {
            if (!CONTEXT_KEYS.contains(e.getKey().toLowerCase(Locale.ROOT))) {
                collectIds(e.getValue(), recordIds);
            }
        }
        if (call.body != null && !call.body.isJsonObject()) {
            collectIds(call.body, recordIds);
        }
        int removed = removeIds(peek(entity), recordIds);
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
        if (userChange(call)) {
            return envelope(OK, "", JsonNull.INSTANCE);
        }
        if (!stores.containsKey(entity)) { // RelationCustomerMailCustomer: the CustomerMail its MailID names
            String longest = null;
            for (String k : stores.keySet()) {
                if (entity.startsWith(k) && (longest == null || k.length() > longest.length())) {
                    longest = k;
                }
            }
            entity = longest != null ? longest : entity;
        }
        JsonObject record = byAnyId(peek(entity), call.params, true);
        if (record == null) { // only a record of the controller's own stores (Project/: Project, ProjectTask...)
            record = byAnyId(ownRecords(call.controller), call.params, false);
        }
        if (record != null) {
            merge(record, call.params);
            names(record, new JsonObject(), call.params, true);
            Set<String> merged = new LinkedHashSet<>();
            for (Map.Entry<String, JsonElement> e : call.params.entrySet()) {
                if (e.getKey().toLowerCase(Locale.ROOT).startsWith("unmerge")) { // MergeCustomers: UnMergeIds go
                    collectIds(e.getValue(), merged);
                }
            }
            merged.remove(str(record, "ID"));
            removeIds(peek(entity), merged);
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

    /**
     * Account/ writes about the signed-in user (personal info, UpdatePhone) go to the user's records, in
     * every store that holds one (User, which Account/GetUser reads, Staff...).
     */
    private boolean userChange(Call call) {
        if (!"Account".equals(call.controller) || byAnyId(idOnly(str(user, "ID")), call.params, true) == null) {
            return false;
        }
        for (JsonArray s : stores.values()) {
            for (JsonElement e : s) {
                if (e.isJsonObject() && str(user, "ID").equals(str(e.getAsJsonObject(), "ID"))) {
                    merge(e.getAsJsonObject(), call.params);
                }
            }
        }
        persistAll();
        return true;
    }

    private static JsonArray idOnly(String id) {
        JsonObject r = new JsonObject();
        r.addProperty("ID", id);
        JsonArray a = new JsonArray();
        a.add(r);
        return a;
    }

    /**
     * The records of the stores a controller keeps: those whose name holds the controller's (Project:
     * Project, ProjectTask...), else its first word's (CustomerService: Customer...), else every store.
     */
    private JsonArray ownRecords(String controller) {
        JsonArray all = new JsonArray();
        for (String name : new String[]{controller, controller.replaceFirst("(?<=[a-z])[A-Z].*$", ""), ""}) {
            for (Map.Entry<String, JsonArray> s : stores.entrySet()) {
                if (s.getKey().contains(name)) {
                    all.addAll(s.getValue());
                }
            }
            if (all.size() > 0) {
                return all;
            }
        }
        return all;
    }

    /** The store a write of the controller goes to: AccessoryPurchase/CreatePlan keeps an AccessoryPurchasePlan. */
    private String own(String entity, Call call) {
        entity = aliases.has(entity) ? aliases.get(entity).getAsString() : entity; // EditReceiveGoods: where reads look
        return stores.containsKey(call.controller + entity) ? call.controller + entity : entity;
    }

    /**
     * The next state a post gives the record it names (the seed's created by Controller/Action): its fields, a
     * list named "+Field" put before the record's own (the exchange's 收货 step first), a field named "!Field" the
     * record's alone: the others of its store get its blank (the default address: the others are not).
     */
    private static void moveOn(JsonObject record, JsonObject given, JsonArray store) {
        for (Map.Entry<String, JsonElement> e : given.entrySet()) {
            String k = e.getKey().replaceFirst("^[+!]", "");
            JsonElement v = e.getValue();
            if (e.getKey().startsWith("+") && field(record, k) != null && field(record, k).isJsonArray()) {
                v.getAsJsonArray().addAll(field(record, k).getAsJsonArray());
            }
            for (JsonElement r : e.getKey().startsWith("!") ? store : new JsonArray()) {
                r.getAsJsonObject().add(fieldName(r.getAsJsonObject(), k) != null ? fieldName(r.getAsJsonObject(), k) : k, blank(v));
            }
            record.add(fieldName(record, k) != null ? fieldName(record, k) : k, v);
        }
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

    /** The store an entity reads from: its own (empty or not), else one whose name ends with it, else one it ends with. */
    private JsonArray findStore(String entity) {
        JsonArray own = stores.get(entity);
        if (own != null) {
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
        return best != null ? stores.get(best) : new JsonArray();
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
        for (int pass = 0; pass < 2; pass++) { // the ids the call asks for (networkId) before the caller's own
            for (Map.Entry<String, JsonElement> e : params.entrySet()) {
                boolean context = CONTEXT_KEYS.contains(e.getKey().toLowerCase(Locale.ROOT));
                if (e.getValue().isJsonPrimitive() && (pass == 0 ? !context : withContext && context)) {
                    values.add(e.getValue().getAsString().trim());
                }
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
        return name.endsWith("s") && !name.endsWith("ss") && !name.endsWith("us") && !name.endsWith("is") && !name.endsWith("Goods");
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

    /**
     * Computed values in a seeded reply or record: "$.Field" is that field of the record it is about (the
     * record the call names; within a longer string, its text), "$count:Entity?Field=value&Other!=value" the number of records of a store that
     * fit ("$.Field" and "$user.Field" as values too), "$sum:Entity.Field?..." the sum of a field, "$max:Entity.Field?..." its
     * greatest value, else blank (a receivable plan's latest bill's date), "$id:Entity?..."
     * the ID of the last record that fits ("$id:Entity.Field?...": its field), "$next:Entity.Field=a,b?..." the value after that record's Field among a, b,
     * "$rows:Entity?..." the records that fit, "$form:..." (see form) what the record posted with a form, "$number:Entity" the number a new record of that store gets,
     * "$user.Field" the signed-in user's, "$now" the time; "A-B", "A+B", "A*B" of them the difference (what a contract has left to plan), sum,
     * product (a settlement's amount), a + or - taking all on its right, to the cent;
     * "$count:Entity.Field?..." the number of values of that field (the customers served); ["$each:...", row] see each.
     */
    private JsonElement resolve(JsonElement e, JsonObject about) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().matches("\\$\\.\\w+\\?.*")) {
            // "$.Field?SignType=1": that field where the record fits, else blank (a sign's time as 签到 or 签退)
            String[] q = e.getAsString().split("\\?", 2);
            return about != null && fits(about, q[1], about) ? resolve(new JsonPrimitive(q[0]), about) : new JsonPrimitive("");
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("$") && !e.getAsString().matches(FIELDS_TEXT)) {
            String s = e.getAsString();
            int op = s.replace("+$", "-$").indexOf("-$"); // the first + or -, else the first *
            op = op > 0 ? op : s.indexOf("*$");
            if (op > 0) { // what is left: "$.ContractAmount-$sum:ReceivablesPlan.PlanedAmount?..."; a form's "$.WorkOrderAmount*$.Coefficient+$.SubsidyPrice-$.DeductionPrice"
                JsonElement a = resolve(new JsonPrimitive(s.substring(0, op)), about);
                JsonElement b = resolve(new JsonPrimitive(s.substring(op + 1)), about);
                double x = a.isJsonPrimitive() && a.getAsString().matches("-?[0-9.]+") ? a.getAsDouble() : 0; // a blank (no 补贴 posted) is none
                double y = b.isJsonPrimitive() && b.getAsString().matches("-?[0-9.]+") ? b.getAsDouble() : 0;
                double d = Math.round((s.charAt(op) == '*' ? x * y : s.charAt(op) == '+' ? x + y : x - y) * 100) / 100.0;
                return d == Math.rint(d) ? new JsonPrimitive((long) d) : new JsonPrimitive(d); // 较上期 of counts: 2, not 2.0
            }
            if (s.startsWith("$.")) { // "$.Accessory.Name": a field of a part; "$.CreateTime|HH:mm": that part of a time (a sign's)
                String[] f = s.substring(2).split("\\|", 2);
                JsonElement v = about == null ? null : path(about, f[0]);
                int at = "yyyy-MM-dd HH:mm:ss".indexOf(f[f.length - 1]);
                if (f.length > 1 && v != null && v.isJsonPrimitive() && at >= 0 && v.getAsString().length() >= at + f[1].length()) {
                    return new JsonPrimitive(v.getAsString().substring(at, at + f[1].length()));
                }
                return v == null ? JsonNull.INSTANCE : v.deepCopy();
            }
            if (s.startsWith("$user.") || "$now".equals(s)) { // who and when (a step the post makes)
                JsonElement v = s.equals("$now") ? new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date())) : field(user, s.substring(6));
                return v == null ? JsonNull.INSTANCE : v.deepCopy();
            }
            if (s.startsWith("$form:")) {
                return form(s.substring(6), about);
            }
            if (s.startsWith("$number:")) { // the number the store's next record gets (a receivable plan's HK0002; ServicePlan.PlanNumber)
                String[] w = s.substring(8).split("\\?", 2); // "?Type=$.Type": after the records that fit (an in-order's RK...)
                String[] q = w[0].split("\\.");
                JsonArray of = new JsonArray();
                for (JsonElement r : findStore(q[0])) {
                    if (r.isJsonObject() && fits(r.getAsJsonObject(), w.length > 1 ? w[1] : "", about)) {
                        of.add(r);
                    }
                }
                return new JsonPrimitive(number(of, q[0], q.length > 1 ? q[1] : "Number"));
            }
            boolean sum = s.startsWith("$sum:");
            boolean id = s.startsWith("$id:");
            boolean next = s.startsWith("$next:");
            boolean rows = s.startsWith("$rows:");
            boolean max = s.startsWith("$max:");
            if (!sum && !id && !next && !rows && !max && !s.startsWith("$count:")) {
                return e;
            }
            String[] q = s.substring(s.indexOf(':') + 1).split("\\?", 2);
            String entity = q[0].replaceFirst("\\..*$", "");
            double total = 0;
            JsonElement last = JsonNull.INSTANCE;
            JsonObject had = null;
            String top = "";
            JsonArray fitting = new JsonArray();
            Set<String> distinct = new LinkedHashSet<>(); // "$count:WorkOrder.CustomerID?...": the customers the orders are for
            for (JsonElement r : findStore(entity)) {
                if (r.isJsonObject() && fits(r.getAsJsonObject(), q.length > 1 ? q[1] : "", about)) {
                    fitting.add(r.deepCopy());
                    String v = sum ? str(r.getAsJsonObject(), q[0].substring(q[0].indexOf('.') + 1)) : "1";
                    if (!sum && !next && q[0].contains(".")) {
                        String of = str(r.getAsJsonObject(), q[0].substring(q[0].indexOf('.') + 1));
                        v = of != null && !of.isEmpty() && distinct.add(of) ? "1" : "0";
                    }
                    total += v != null && v.matches("-?[0-9.]+") ? Double.parseDouble(v) : 0;
                    last = field(r.getAsJsonObject(), id && q[0].contains(".") ? q[0].substring(q[0].indexOf('.') + 1) : "ID"); // "$id:Product.Model?...": its Model
                    had = r.getAsJsonObject();
                    String of = max ? str(had, q[0].substring(q[0].indexOf('.') + 1)) : null;
                    top = of != null && of.compareTo(top) > 0 ? of : top;
                }
            }
            if (next) { // "$next:SignIn.SignType=1,2?...": the value after the last fitting record's (签到, then 签退), else the first
                List<String> cycle = java.util.Arrays.asList(q[0].substring(q[0].indexOf('=') + 1).split(","));
                String f = q[0].substring(q[0].indexOf('.') + 1, q[0].indexOf('='));
                return new JsonPrimitive(cycle.get((cycle.indexOf(had == null ? null : str(had, f)) + 1) % cycle.size()));
            }
            if (id) {
                return last == null ? JsonNull.INSTANCE : last.deepCopy();
            }
            if (rows) { // "$rows:Help?CategoryID=hc-1": the records that fit (a help category's items)
                return fitting;
            }
            if (max) { // "$max:ReceivablesBill.ReceivablesDate?...": the latest date (texts compared)
                return new JsonPrimitive(top);
            }
            return sum && total != Math.rint(total) ? new JsonPrimitive(total) : new JsonPrimitive((long) total); // 80, not 80.0
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().contains("$.")) {
            // "$.Field" within a string (a form field's Value, a JSON text): that field's text, escaped for JSON
            java.util.regex.Matcher m = FIELD_IN_TEXT.matcher(e.getAsString());
            StringBuffer text = new StringBuffer();
            while (m.find()) {
                String v = gson.toJson(about == null || str(about, m.group(1)) == null ? "" : str(about, m.group(1)));
                m.appendReplacement(text, java.util.regex.Matcher.quoteReplacement(v.substring(1, v.length() - 1)));
            }
            return new JsonPrimitive(m.appendTail(text).toString());
        }
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            if (a.size() == 2 && a.get(0).isJsonPrimitive() && a.get(0).getAsString().startsWith("$each:")) {
                return each(a.get(0).getAsString().substring(6), a.get(1), about);
            }
            for (int i = 0; i < a.size(); i++) {
                a.set(i, resolve(a.get(i), about));
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                x.setValue(resolve(x.getValue(), about));
            }
        }
        return e;
    }

    /**
     * ["$each:Source", row]: the row once for each row of a list of the record ("$each:$.Details": an order's parts, by
     * the names its detail reads), for each record of a store that fits ("$each:ServicePerson?..."), for each
     * value of a field among them ("$each:WorkOrder.ServiceMode?...": the first record with it), or for each day of a
     * range ("$each:2026-12-01~2026-12-15"; each month past 31 days: {Key: 12-01 or 2026-12, Range: its days, Until:
     * the days to its end}), "$.Field" in the row being that record's; a row's "$rank" is its place by Value (a ranking).
     */
    private JsonArray each(String source, JsonElement row, JsonObject about) {
        List<JsonObject> of = new ArrayList<>();
        java.util.regex.Matcher range = DAYS.matcher(source);
        if (source.startsWith("$.")) {
            JsonElement list = about == null ? null : path(about, source.substring(2));
            for (JsonElement r : list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray()) {
                if (r.isJsonObject()) {
                    of.add(r.getAsJsonObject());
                }
            }
        } else if (range.matches() && range.group(1) != null && range.group(2) != null) {
            LocalDate start = LocalDate.parse(range.group(1));
            LocalDate end = LocalDate.parse(range.group(2));
            boolean months = ChronoUnit.DAYS.between(start, end) > 31;
            for (LocalDate d = start; !d.isAfter(end); d = months ? d.withDayOfMonth(1).plusMonths(1) : d.plusDays(1)) {
                LocalDate last = months ? d.withDayOfMonth(d.lengthOfMonth()) : d;
                last = last.isAfter(end) ? end : last;
                JsonObject period = new JsonObject();
                period.addProperty("Key", d.format(DateTimeFormatter.ofPattern(months ? "yyyy-MM" : "MM-dd")));
                period.addProperty("Range", d + "~" + last);
                period.addProperty("Until", "~" + last);
                of.add(period);
            }
        } else if (!range.matches()) {
            String[] q = source.split("\\?", 2);
            String[] f = q[0].split("\\.", 2);
            Set<String> seen = new LinkedHashSet<>();
            for (JsonElement r : findStore(f[0])) {
                String v = r.isJsonObject() && f.length > 1 ? str(r.getAsJsonObject(), f[1]) : "";
                if (r.isJsonObject() && fits(r.getAsJsonObject(), q.length > 1 ? q[1] : "", about) && v != null
                        && (f.length == 1 || !v.isEmpty() && seen.add(v))) {
                    of.add(r.getAsJsonObject());
                }
            }
        }
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject o : of) {
            rows.add(resolve(row.deepCopy(), o));
        }
        if (row.toString().contains("\"$rank\"")) {
            rows.sort((x, y) -> Double.compare(ranked(y), ranked(x)));
        }
        JsonArray out = new JsonArray();
        for (JsonElement r : rows) {
            for (Map.Entry<String, JsonElement> x : r.isJsonObject() ? r.getAsJsonObject().entrySet() : new JsonObject().entrySet()) {
                if (x.getValue().isJsonPrimitive() && "$rank".equals(x.getValue().getAsString())) {
                    x.setValue(new JsonPrimitive(out.size() + 1));
                }
            }
            out.add(r);
        }
        return out;
    }

    private static double ranked(JsonElement row) {
        String v = row.isJsonObject() ? str(row.getAsJsonObject(), "Value") : null;
        return v != null && v.matches("-?[0-9.]+") ? Double.parseDouble(v) : 0;
    }

    /**
     * "$form:Controller/Action?Field=value": the record's values of that seeded form's fields (its own field of that ID as it
     * is now, else what it posted in its CustomFields), as {Key: the field's Name, Value: the value, or the name of what it points to in the store the field names}, where the record fits (else the
     * latest record that fits and posted one: GetFaultAnalysisByProcessId?processId=, the step's analysis).
     */
    private JsonArray form(String s, JsonObject about) {
        String[] q = s.split("\\?", 2);
        JsonArray rows = new JsonArray();
        JsonElement form = replies.get(q[0]);
        for (JsonElement r : about == null || !fits(about, q.length > 1 ? q[1] : "", about) ? allRecords() : new JsonArray()) {
            if (r.isJsonObject() && field(r.getAsJsonObject(), "CustomFields") != null && fits(r.getAsJsonObject(), q.length > 1 ? q[1] : "", null)) {
                about = r.getAsJsonObject(); // not the record the call names: the latest that fits (the process step's)
            }
        }
        JsonElement posted = about == null ? null : field(about, "CustomFields");
        if (form == null || about == null || !fits(about, q.length > 1 ? q[1] : "", about)) {
            return rows;
        }
        JsonElement fields = !form.isJsonObject() ? form : field(form.getAsJsonObject(), "Fields") != null
                ? field(form.getAsJsonObject(), "Fields") : field(form.getAsJsonObject(), "fildes"); // a work order's form: fildes
        for (JsonElement f : fields.getAsJsonArray()) {
            String id = str(f.getAsJsonObject(), "ID");
            String v = str(about, id);
            v = v == null || v.isEmpty() ? null : v; // the record's value now (its 服务人员 after 转单; the user an order posted without one is stored on),
            for (JsonElement p : posted != null && posted.isJsonArray() ? posted.getAsJsonArray() : new JsonArray()) {
                v = v == null && id.equals(str(p.getAsJsonObject(), "Key")) ? str(p.getAsJsonObject(), "Value") : v; // else what it posted
            }
            if (v != null) {
                // FaultCategory F01: its name; CustomerID c-1: a Customer's; a rating's 2 stays 2
                JsonObject to = pointedIn(findStore(id.replaceFirst("ID$", "")), v);
                JsonObject row = new JsonObject();
                row.addProperty("Key", str(f.getAsJsonObject(), "Name"));
                String named = id.endsWith("ID") ? str(about, id.replaceFirst("ID$", "Name")) : null; // else the name the record holds (ProjectID pj-1, a customer's project: ProjectName)
                row.addProperty("Value", to == null ? named != null ? named : v : str(to, "Name") != null ? str(to, "Name") : str(to, "Value"));
                row.addProperty("ShowType", 0);
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * Whether a record fits "Field=value&Other!=a,b" ("A|B=value": either holds it): a value "2026-12-01~2026-12-31" holds a date within those days (a
     * blank end is open: "~" any), "Field?=value" holds too where the record has no such field or the value is blank
     * (as a list's filter: the records of the network chosen, and those of none).
     */
    private boolean fits(JsonObject r, String query, JsonObject about) {
        for (String cond : query.split("&")) {
            int eq = cond.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            boolean not = cond.charAt(eq - 1) == '!';
            boolean optional = cond.charAt(eq - 1) == '?';
            String want = cond.substring(eq + 1);
            if (want.startsWith("$.") || want.startsWith("$user.")) {
                want = str(want.startsWith("$.") ? (about == null ? new JsonObject() : about) : user, want.substring(want.indexOf('.') + 1));
            }
            String have = null;
            boolean holds = false;
            java.util.regex.Matcher days = want == null ? null : DAYS.matcher(want);
            for (String name : cond.substring(0, not || optional ? eq - 1 : eq).split("\\|")) { // "ChargeStaffID|CreateUserID=...": any of them (我的任务's 全部)
                have = str(r, name);
                JsonElement rows = name.contains(".") ? path(r, name) : null; // "ApproverList.StaffID=...": one of the list's rows (a sheet's approvers)
                have = rows == null || !rows.isJsonPrimitive() ? have : java.util.Arrays.asList(rows.getAsString().split("、")).contains(want) ? want : rows.getAsString();
                if (not && have == null && "".equals(want)) { // "Field!=": a value, which a record or call without the field has not
                    return false;
                }
                holds |= days != null && days.matches()
                        ? days.group(1) == null && days.group(2) == null || have != null && have.length() >= 10
                        && (days.group(1) == null || have.substring(0, 10).compareTo(days.group(1)) >= 0)
                        && (days.group(2) == null || have.substring(0, 10).compareTo(days.group(2)) <= 0)
                        : have != null && want != null && matches(have, want);
            }
            if ((holds || optional && (have == null || want == null || want.isEmpty())) == not) {
                return false;
            }
        }
        return true;
    }

    /**
     * A seeded reply may name "$baseUrl" (the stand-in's own address) in its strings, "$param:name", or the days a
     * report call covers: "$range" (see period), "$before" (the period before) and "$until" (the days up to its end).
     */
    private static JsonElement fill(JsonElement e, Call call) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            // "$param:name" is what the call sends under that name (e.g. the day a setting is asked for)
            if (e.getAsString().startsWith("$param:") && call.params.has(e.getAsString().substring(7))) {
                return call.params.get(e.getAsString().substring(7));
            }
            String s = e.getAsString().replace("$baseUrl", call.baseUrl == null ? "" : call.baseUrl);
            if (s.contains("$range") || s.contains("$before") || s.contains("$until")) { // the days a report asks about,
                String range = period(call.params, false); // the period before them, the days up to their end
                s = s.replace("$range", range).replace("$before", period(call.params, true)).replace("$until", range.replaceFirst("^[^~]*", ""));
            }
            for (Map.Entry<String, JsonElement> p : call.params.entrySet()) { // within a string (a $form: query)
                s = p.getValue().isJsonPrimitive() ? s.replace("$param:" + p.getKey(), p.getValue().getAsString()) : s;
            }
            return new JsonPrimitive(s);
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

    /**
     * The days a report call covers, "2026-12-01~2026-12-31": its reportTimeType's period (2 today, 3 yesterday, 6 and 7
     * this and last week, 8 and 9 month, 13 and 14 quarter, 10 and 11 year), else its startDate to endDate (12: chosen);
     * "~" (all) for neither (1). before: the period as long just before it, which 较上期 compares with.
     */
    private static String period(JsonObject params, boolean before) {
        int type = intParam(params, "reportTimeType", 0);
        int i = java.util.Arrays.asList(2, 3, 6, 7, 8, 9, 13, 14, 10, 11).indexOf(type);
        LocalDate today = LocalDate.now();
        TemporalUnit unit = ChronoUnit.DAYS;
        LocalDate start;
        LocalDate end;
        long length = 1;
        if (i >= 0) {
            unit = new TemporalUnit[]{ChronoUnit.DAYS, ChronoUnit.WEEKS, ChronoUnit.MONTHS, IsoFields.QUARTER_YEARS, ChronoUnit.YEARS}[i / 2];
            start = new LocalDate[]{today, today.with(DayOfWeek.MONDAY), today.withDayOfMonth(1), today.with(IsoFields.DAY_OF_QUARTER, 1),
                    today.withDayOfYear(1)}[i / 2].minus(i % 2, unit);
            end = start.plus(1, unit).minusDays(1);
        } else {
            String from = str(params, "startDate");
            String to = str(params, "endDate");
            if (from == null || to == null || !from.matches("\\d{4}-\\d{2}-\\d{2}") || !to.matches("\\d{4}-\\d{2}-\\d{2}")) {
                return "~";
            }
            start = LocalDate.parse(from);
            end = LocalDate.parse(to);
            length = ChronoUnit.DAYS.between(start, end) + 1;
        }
        return before ? start.minus(length, unit) + "~" + start.minusDays(1) : start + "~" + end;
    }

    /**
     * A list reply wrapped as the seed's listShapes says: "$rows" is the page, "$total" the count, and a list of one row
     * ([{...}]) each record of the page as that row shapes it ("$.Field" its field: a component's posted form by its
     * names, a holding's part).
     */
    private JsonElement shape(JsonElement e, JsonArray page, int total) {
        if (e.isJsonPrimitive() && "$rows".equals(e.getAsString())) {
            return page;
        }
        if (e.isJsonArray() && e.getAsJsonArray().size() == 1 && e.getAsJsonArray().get(0).isJsonObject()) {
            JsonArray each = new JsonArray();
            for (JsonElement r : page) {
                each.add(resolve(e.getAsJsonArray().get(0).deepCopy(), r.getAsJsonObject()));
            }
            return each;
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

    /** "FeeItemList.Name": a field of a part of the record; of a list's rows, their values joined (年度保养、季度巡检). */
    private static JsonElement path(JsonObject o, String name) {
        String[] p = name.split("\\.", 2);
        JsonElement v = field(o, p[0]);
        if (p.length == 1 || v == null || v.isJsonPrimitive() || v.isJsonNull()) {
            return p.length == 1 ? v : null;
        }
        if (v.isJsonObject()) {
            return path(v.getAsJsonObject(), p[1]);
        }
        List<String> values = new ArrayList<>();
        for (JsonElement r : v.getAsJsonArray()) {
            JsonElement x = r.isJsonObject() ? path(r.getAsJsonObject(), p[1]) : null;
            if (x != null && x.isJsonPrimitive()) {
                values.add(x.getAsString());
            }
        }
        return new JsonPrimitive(String.join("、", values));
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
