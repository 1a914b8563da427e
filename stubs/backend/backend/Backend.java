// Stand-in for the app's backend: the Tracing Roots server, which can't be had. A small working HTTP
// server on the loopback address that keeps everything in memory (a fresh store per instance):
// accounts with OTP confirmation and password reset, profiles, support queries, blocking, roots with
// their history and documents, the family tree (mother, father, partners) with photos, and the family
// timeline. Uploaded photos and documents are served back under <base>files/<name>; GET /ad is a
// plain page standing in for the ad services. The sign-up OTP and the reset code, which the real
// server mails, are printed on the console instead.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class Backend {

    /** relation_id, relation_name, relation_code. */
    private static final String[][] RELATIONS = {
            {"1", "Mother", "M"}, {"2", "Father", "F"}, {"3", "Partner", "P"}, {"4", "Son", "S"}, {"5", "Daughter", "D"}};
    private static final String[] COUNTRIES = {
            "India", "Mauritius", "Fiji", "Guyana", "Trinidad and Tobago", "Suriname", "Jamaica", "South Africa"};
    private static final String[] MOMENTS = {"Birth", "Education", "Marriage", "Migration", "Career", "Death"};
    /** What FormView reads from roots/draft, besides document1 and document2. */
    private static final String DRAFT_KEYS = "relationship root_id search_for last_connect last_country last_location"
            + " title1 title2 information migration_year age_when_migration caste profession_when_migration village_name"
            + " police_station tehsil post_office district state neighbour_village property_of_migrant ship_name agent"
            + " embarkation_port embarkation_date destination_reached_date disembarkation_port father mother brothers"
            + " sisters wife sons daughters paternal_uncles_aunts maternal_uncles_aunts other_member";
    private static final String[] PLACE_KEYS = {
            "birth_location_name", "birth_location_codes", "death_location_name", "death_location_codes"};
    private static final String AD_PAGE = "<!DOCTYPE html><html><head><title>Tracing Roots</title></head>"
            + "<body><h2>Tracing Roots</h2><p>Find your family's story.</p></body></html>";

    private final HttpServer server;
    private final String base;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Random random = new Random();
    private int nextMemberId = 1;

    // The store. Every person is a member; an account is a member with a password ("otp" present
    // while it is unconfirmed). Members hold "mother"/"father" ids; partners are kept both ways.
    private final Map<String, Map<String, String>> members = new LinkedHashMap<>();
    private final Map<String, Set<String>> partners = new HashMap<>();
    private final Map<String, Set<String>> blocked = new HashMap<>();
    private final Map<String, Map<String, String>> roots = new LinkedHashMap<>();
    private final Map<String, List<Object>> history = new HashMap<>();
    private final Map<String, List<Object>> moments = new HashMap<>();
    private final List<Object> queries = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
        server.start();
    }

    /** Binds 127.0.0.1:port and returns the running server with an empty store. */
    public static Backend start(int port) {
        try {
            return new Backend(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8085);
        System.out.println("Backend stand-in listening on " + backend.base);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            String file = path.startsWith("files/") ? path.substring(6) : null;
            if (file != null && files.containsKey(file)) {
                String type = URLConnection.guessContentTypeFromName(file);
                send(ex, 200, type != null ? type : "application/octet-stream", files.get(file));
            } else if (path.equals("ad")) {
                send(ex, 200, "text/html; charset=utf-8", AD_PAGE.getBytes(StandardCharsets.UTF_8));
            } else {
                Map<String, Object> answer = answer(path, new Request(ex));
                String json = gson.toJson(answer != null ? answer : result(false, "Unknown endpoint " + path));
                send(ex, answer != null ? 200 : 404, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    /** The JSON answer of an endpoint, or null for an unknown path. */
    private Map<String, Object> answer(String path, Request r) {
        Map<String, String> me = members.get(r.get("applicantId"));
        Map<String, Object> res;
        switch (path) {
            case "device/add":
                if (me == null) {
                    return result(false, "Unknown applicant, please log in");
                }
                copy(me, r, "device_type=deviceType", "phone_serial=phoneSerial", "version_name=versionName");
                return result(true, "Device registered");

            // ---- accounts
            case "registration/member": {
                if (account(r.get("email")) != null) {
                    return result(false, "This email is already registered");
                }
                Map<String, String> m = newMember();
                copy(m, r, "name=fullname", "email", "password", "phone");
                m.put("otp", mail(m, newCode()));
                res = result(true, "An OTP has been sent to " + m.get("email"));
                res.put("member_id", m.get("member_id"));
                return res;
            }
            case "registration/confirm": {
                Map<String, String> m = withCode("otp", r.get("otp"));
                if (m == null) {
                    return result(false, "Invalid OTP");
                }
                m.remove("otp");
                return result(true, "Your account is verified");
            }
            case "registration/resendOtp": {
                Map<String, String> m = account(r.get("email"));
                if (m == null || !m.containsKey("otp")) {
                    return result(false, m == null ? "This email is not registered" : "This account is already verified");
                }
                mail(m, m.get("otp"));
                return result(true, "The OTP has been sent again to " + m.get("email"));
            }
            case "login/get": {
                Map<String, String> m = account(r.get("email"));
                if (m == null || !m.get("password").equals(r.get("password"))) {
                    return result(false, "Invalid email or password");
                }
                if (m.containsKey("otp")) {
                    return result(false, "Please verify your account with the OTP first");
                }
                res = result(true, "Login successful");
                res.put("applicant", list(Collections.singletonList(obj("member_id", m.get("member_id"),
                        "fullname", s(m.get("name")), "email", m.get("email"), "phone", s(m.get("phone"))))));
                return res;
            }
            case "password/forgotPassword": {
                Map<String, String> m = account(r.get("email"));
                if (m == null) {
                    return result(false, "This email is not registered");
                }
                m.put("reset_code", mail(m, newCode()));
                return result(true, "A reset code has been sent to " + m.get("email"));
            }
            case "password/resetPassword": {
                Map<String, String> m = withCode("reset_code", r.get("otp"));
                if (m == null || empty(r.get("password"))) {
                    return result(false, m == null ? "Invalid reset code" : "Password cannot be empty");
                }
                m.remove("reset_code");
                m.put("password", r.get("password"));
                return result(true, "Your password has been changed, please log in");
            }

            // ---- profile, support, blocking
            case "registration/completeprofile": {
                Map<String, String> m = members.get(r.get("member_id"));
                if (m == null) {
                    return result(false, "Unknown member");
                }
                put(m, "dob", date(r.get("dob")));
                copy(m, r, "gender", "birth_location_name", "birth_location_codes", "address=current_location_name",
                        "address_codes=current_location_codes", "profession");
                return result(true, "Your profile is complete, please log in");
            }
            case "registration/myProfile":
                if (me == null) {
                    return result(false, "Invalid Credential");
                }
                res = result(true, "");
                res.put("profile", obj("fullname", s(me.get("name")), "email", s(me.get("email")), "phone", s(me.get("phone")),
                        "dob", s(me.get("dob")), "gender", s(me.get("gender")), "address", s(me.get("address")),
                        "profession", s(me.get("profession"))));
                return res;
            case "registration/editProfile":
                if (me == null) {
                    return result(false, "Invalid Credential");
                }
                put(me, "dob", date(r.get("dob")));
                copy(me, r, "gender", "phone", "profession", "address=location", "address_codes=locationLatLong");
                return result(true, "Profile updated");
            case "support/add":
                if (me == null) {
                    return result(false, "Invalid Credential");
                }
                queries.add(obj("applicant_id", me.get("member_id"), "title", r.get("title"), "message", r.get("message"), "date", today()));
                return result(true, "Thank you, we have received your query");
            case "permission/showMemberList": {
                if (me == null) {
                    return result(false, "Invalid Credential");
                }
                List<Object> data = new ArrayList<>();
                for (Map<String, String> m : members.values()) {
                    if (m != me && m.containsKey("password")) {
                        data.add(obj("applicant_name", s(m.get("name")), "applicant_id", m.get("member_id"),
                                "blocked", blocks(me).contains(m.get("member_id")) ? "Yes" : "No"));
                    }
                }
                res = result(true, "");
                res.put("applicant", list(data));
                return res;
            }
            case "permission/block": {
                Map<String, String> other = members.get(r.get("blockApplicantId"));
                if (me == null || other == null || other == me || !other.containsKey("password")) {
                    return result(false, "Please choose a member to block");
                }
                if (!blocks(me).add(other.get("member_id"))) {
                    return result(false, "User Already Blocked");
                }
                return result(true, s(other.get("name")) + " has been blocked");
            }
            case "permission/showBlockList": {
                List<Object> data = new ArrayList<>();
                for (String id : me == null ? Collections.<String>emptySet() : blocks(me)) {
                    data.add(obj("blocked_applicant", s(members.get(id).get("name")), "applicant_id", id));
                }
                if (data.isEmpty()) {
                    return result(false, "You have not blocked anyone");
                }
                res = result(true, "");
                res.put("member", list(data));
                return res;
            }

            // ---- roots
            case "relationship/get": {
                List<Object> data = new ArrayList<>();
                for (String[] row : RELATIONS) {
                    data.add(obj("relation_id", row[0], "relation_name", row[1], "relation_code", row[2]));
                }
                res = result(true, "");
                res.put("relationship", list(data));
                return res;
            }
            case "country/get": {
                List<Object> data = new ArrayList<>();
                for (int i = 0; i < COUNTRIES.length; i++) {
                    data.add(obj("country_id", String.valueOf(i + 1), "country_name", COUNTRIES[i]));
                }
                res = result(true, "");
                res.put("country", list(data));
                return res;
            }
            case "roots/show": {
                List<Object> data = new ArrayList<>();
                for (Map<String, String> root : roots.values()) {
                    if (root.get("applicant_id").equals(r.get("applicantId"))) {
                        data.add(obj("application_no", root.get("application_no"), "search_for", s(root.get("search_for")),
                                "relationship", s(root.get("relationship")), "status", root.get("status")));
                    }
                }
                res = result(!data.isEmpty(), data.isEmpty() ? "No roots yet" : "");
                res.put("roots", list(data));
                return res;
            }
            case "roots/add": {
                if (me == null) {
                    return result(false, "Invalid Credential");
                }
                Map<String, String> root = ownRoot(r);
                if (root != null && !"draft".equals(root.get("status"))) {
                    return result(false, "This application has already been submitted");
                }
                if (root == null) {
                    String no = "TR" + (1001 + roots.size());
                    root = new HashMap<>();
                    root.put("application_no", no);
                    root.put("root_id", no);
                    root.put("applicant_id", me.get("member_id"));
                    roots.put(no, root);
                }
                for (Map.Entry<String, String> field : r.fields.entrySet()) {
                    if (!Arrays.asList("url", "rootId", "applicantId", "submitType").contains(field.getKey())) {
                        root.put(column(field.getKey()), field.getValue());
                    }
                }
                String[] relation = relation(root.get("relation_id"));
                root.put("relationship", relation != null ? relation[1] : "");
                root.put("last_country", country(root.get("country_id")));
                boolean submit = "2".equals(r.get("submitType"));
                root.put("status", submit ? "submitted" : "draft");
                note(root, submit ? "Application submitted" : "Saved as draft");
                String message = submit ? "Your application has been submitted" : "Draft saved";
                res = result(true, message);
                res.put("data", obj("message", message, "applicant_no", root.get("application_no"), "root_id", root.get("root_id")));
                return res;
            }
            case "roots/status": {
                Map<String, String> root = ownRoot(r);
                res = result(root != null, root != null ? "" : "Application not found");
                res.put("roots", list(root != null ? history.get(root.get("application_no")) : new ArrayList<Object>()));
                return res;
            }
            case "roots/draft": {
                Map<String, String> root = ownRoot(r);
                if (root == null) {
                    return result(false, "Application not found");
                }
                Map<String, Object> data = new LinkedHashMap<>();
                for (String key : DRAFT_KEYS.split(" ")) {
                    data.put(key, s(root.get(key)));
                }
                data.put("document1", root.get("document1"));
                data.put("document2", root.get("document2"));
                res = result(true, "");
                res.put("data", data);
                return res;
            }
            case "document/update": {
                Map<String, String> root = roots.get(r.get("rootId"));
                if (root == null) {
                    return result(false, "Application not found");
                }
                boolean stored = false;
                for (String n : new String[]{"1", "2"}) {
                    Request.Upload doc = r.files.get("document" + n);
                    if (doc != null) {
                        root.put("document" + n, store(doc));
                        root.put("title" + n, s(r.get("title" + n)));
                        note(root, "Document uploaded: " + s(r.get("title" + n)));
                        stored = true;
                    }
                }
                return stored ? result(true, "Document uploaded") : result(false, "No document received");
            }

            // ---- family tree
            case "member/show": {
                if (me == null) {
                    return result(false, "No Member Found");
                }
                List<Object> data = new ArrayList<>();
                data.add(treeEntry(me.get("member_id"), "Self", "self"));
                List<String[]> relatives = relatives(me.get("member_id"));
                for (String[] relative : relatives) {
                    data.add(treeEntry(relative[0], relative[1], relative[2]));
                }
                res = result(!relatives.isEmpty(), relatives.isEmpty() ? "No Member Found" : "");
                res.put("member", list(data));
                return res;
            }
            case "member/addprimarymembers":
            case "member/addparents": {
                Map<String, String> self = members.get(r.get("member_id"));
                if (self == null) {
                    return result(false, "Unknown member");
                }
                Map<String, String> mother = parent(self, "M", r, "m_");
                Map<String, String> father = parent(self, "F", r, "f_");
                if (path.equals("member/addprimarymembers")) {
                    parent(mother, "M", r, "mm_");
                    parent(mother, "F", r, "mf_");
                    parent(father, "M", r, "fm_");
                    parent(father, "F", r, "ff_");
                }
                return result(true, "Family members added");
            }
            case "member/adddirectmember": {
                Map<String, String> member = members.get(r.get("member_id"));
                String code = s(r.get("relation_code")).toUpperCase();
                if (member == null || code.length() != 1 || !"MFPSD".contains(code)) {
                    return result(false, "Unknown member or relation");
                }
                String partner = r.get("partner_member_id");
                if ((code.equals("S") || code.equals("D")) && !partnersOf(member.get("member_id")).contains(partner)) {
                    return result(false, "Cannot add child without partner");
                }
                link(member, fill(newMember(), r, "m_"), code, partner);
                return result(true, "Member added");
            }
            case "member/showmemberdetails": {
                Map<String, String> m = members.get(r.get("member_id"));
                if (m == null) {
                    return result(false, "Unknown member");
                }
                Map<String, Object> profile = obj("member_id", m.get("member_id"), "member_name", s(m.get("name")),
                        "email", s(m.get("email")), "gender", s(m.get("gender")), "dob", s(m.get("dob")),
                        "mobile_no", s(m.get("phone")), "is_invited", or(m.get("is_invited"), "0"),
                        "is_alive", or(m.get("is_alive"), "0"), "photo", m.get("photo"));
                for (String key : PLACE_KEYS) {
                    profile.put(key, s(m.get(key)));
                }
                res = result(true, "");
                res.put("profile", profile);
                return res;
            }
            case "member/editmember": {
                Map<String, String> m = members.get(r.get("member_id"));
                if (m == null) {
                    return result(false, "Unknown member");
                }
                if (!"1".equals(r.get("is_photoupdated"))) {
                    r.files.remove("m_photo");
                }
                fill(m, r, "m_");
                return result(true, "Member updated");
            }
            case "member/add":
            case "member/addChildMember": {
                Map<String, String> member = members.get(r.get(path.equals("member/add") ? "applicantId" : "memberId"));
                String[] relation = relation(r.get("relationId"));
                if (member == null || relation == null) {
                    return result(false, member == null ? "Unknown member" : "Please choose a relation");
                }
                if (account(r.get("email")) != null) {
                    return result(false, "This email is already registered");
                }
                Map<String, String> m = newMember();
                copy(m, r, "name=memberName", "email", "phone", "is_invited=invitation");
                put(m, "dob", date(r.get("dob")));
                link(member, m, relation[2], null);
                return result(true, s(m.get("name")) + " has been added as " + relation[1]);
            }
            case "member/connectMember": {
                Map<String, String> member = members.get(empty(r.get("memberId")) ? r.get("applicantId") : r.get("memberId"));
                Map<String, String> other = account(r.get("email"));
                String[] relation = relation(r.get("relationId"));
                if (member == null || relation == null || other == null || other == member) {
                    return result(false, "No registered member to connect with this email");
                }
                link(member, other, relation[2], null);
                return result(true, s(other.get("name")) + " has been connected as " + relation[1]);
            }
            case "member/showChildMember": {
                List<Object> data = new ArrayList<>();
                String id = r.get("memberId");
                for (String[] relative : members.containsKey(id) ? relatives(id) : new ArrayList<String[]>()) {
                    Map<String, String> m = members.get(relative[0]);
                    String[] dob = s(m.get("dob")).split("-");
                    boolean full = dob.length == 3;
                    data.add(obj("member_name", s(m.get("name")), "relation", relative[1], "member_id", relative[0],
                            "photo", m.get("photo"), "year", full ? dob[0] : "", "month", full ? dob[1] : "", "date", full ? dob[2] : ""));
                }
                res = result(!data.isEmpty(), data.isEmpty() ? "No Member Found." : "");
                res.put("member", list(data));
                return res;
            }
            case "member/deleteMember": {
                String id = r.get("memberId");
                Map<String, String> m = members.get(id);
                if (m == null) {
                    return result(false, "Unknown member");
                }
                for (Map<String, String> other : members.values()) {
                    if (id.equals(other.get("mother"))) {
                        other.remove("mother");
                    }
                    if (id.equals(other.get("father"))) {
                        other.remove("father");
                    }
                }
                for (String partner : partnersOf(id)) {
                    partnersOf(partner).remove(id);
                }
                partners.remove(id);
                m.remove("mother");
                m.remove("father");
                if (!m.containsKey("password")) {
                    members.remove(id); // an account stays, it only leaves the tree
                }
                return result(true, s(m.get("name")) + " has been removed");
            }

            // ---- family timeline
            case "family/list": {
                if (me == null) {
                    return result(false, "Invalid Credential");
                }
                List<Object> family = new ArrayList<>();
                family.add(obj("member_id", me.get("member_id"), "member_name", s(me.get("name"))));
                for (String[] relative : relatives(me.get("member_id"))) {
                    family.add(obj("member_id", relative[0], "member_name", s(members.get(relative[0]).get("name"))));
                }
                List<Object> types = new ArrayList<>();
                for (int i = 0; i < MOMENTS.length; i++) {
                    types.add(obj("moment_id", String.valueOf(i + 1), "moment_name", MOMENTS[i]));
                }
                res = result(true, "");
                res.put("member", list(family));
                res.put("moment", list(types));
                return res;
            }
            case "family/fetchfamilymoments": {
                List<Object> data = moments.containsKey(r.get("member_id")) ? moments.get(r.get("member_id")) : new ArrayList<Object>();
                res = result(!data.isEmpty(), data.isEmpty() ? "No Timeline Found" : "");
                res.put("timeline", list(data));
                return res;
            }
            case "family/addfamilymoments": {
                Map<String, String> m = members.get(r.get("member_id"));
                if (m == null) {
                    return result(false, "Unknown member");
                }
                if (empty(r.get("moment")) || empty(r.get("mdate"))) {
                    return result(false, "Please choose the moment and its date");
                }
                slot(moments, m.get("member_id"), new ArrayList<Object>()).add(obj("moments", r.get("moment"),
                        "brief", s(r.get("brief")), "year", s(r.get("year")), "date", date(r.get("mdate")),
                        "description", s(r.get("description"))));
                return result(true, "Moment added");
            }
            default:
                return null;
        }
    }

    // ---- members and the tree

    private Map<String, String> newMember() {
        Map<String, String> m = new HashMap<>();
        m.put("member_id", String.valueOf(nextMemberId++));
        members.put(m.get("member_id"), m);
        return m;
    }

    private Map<String, String> account(String email) {
        for (Map<String, String> m : members.values()) {
            if (m.containsKey("password") && !empty(email) && email.trim().equalsIgnoreCase(m.get("email"))) {
                return m;
            }
        }
        return null;
    }

    private Map<String, String> withCode(String key, String code) {
        for (Map<String, String> m : members.values()) {
            if (!empty(code) && code.trim().equals(m.get(key))) {
                return m;
            }
        }
        return null;
    }

    /** Stands in for the mail that carries a code to the member: prints it on the console; returns it. */
    private static String mail(Map<String, String> m, String code) {
        System.out.println("Backend stand-in: mail to " + m.get("email") + ": your code is " + code);
        return code;
    }

    /** The code a mail to this account carries: a pending reset code, else its OTP; null if none. */
    public String codeFor(String email) {
        Map<String, String> m = account(email);
        return m == null ? null : m.containsKey("reset_code") ? m.get("reset_code") : m.get("otp");
    }

    /** A six-digit code that no member holds as an OTP or a reset code. */
    private String newCode() {
        String code;
        do {
            code = String.valueOf(100000 + random.nextInt(900000));
        } while (withCode("otp", code) != null || withCode("reset_code", code) != null);
        return code;
    }

    private Set<String> partnersOf(String id) {
        return slot(partners, id, new LinkedHashSet<String>());
    }

    private Set<String> blocks(Map<String, String> m) {
        return slot(blocked, m.get("member_id"), new LinkedHashSet<String>());
    }

    /** id, relation name and code of each of the member's mother, father, partners and children. */
    private List<String[]> relatives(String id) {
        List<String[]> out = new ArrayList<>();
        Map<String, String> m = members.get(id);
        if (members.containsKey(m.get("mother"))) {
            out.add(new String[]{m.get("mother"), "Mother", "M"});
        }
        if (members.containsKey(m.get("father"))) {
            out.add(new String[]{m.get("father"), "Father", "F"});
        }
        for (String partner : partnersOf(id)) {
            out.add(new String[]{partner, "Partner", "P"});
        }
        for (Map<String, String> child : members.values()) {
            if (id.equals(child.get("mother")) || id.equals(child.get("father"))) {
                boolean daughter = is(child, "Female");
                out.add(new String[]{child.get("member_id"), daughter ? "Daughter" : "Son", daughter ? "D" : "S"});
            }
        }
        return out;
    }

    /**
     * Makes relative the relation `code` (M, F, P, S, D) of member; a child also gets partnerId as
     * its other parent.
     */
    private void link(Map<String, String> member, Map<String, String> relative, String code, String partnerId) {
        String gender = code.equals("M") || code.equals("D") ? "Female" : code.equals("F") || code.equals("S") ? "Male"
                : is(member, "Female") ? "Male" : is(member, "Male") ? "Female" : "";
        if (empty(relative.get("gender"))) {
            relative.put("gender", gender);
        }
        if (code.equals("M") || code.equals("F")) {
            member.put(code.equals("M") ? "mother" : "father", relative.get("member_id"));
            String other = member.get(code.equals("M") ? "father" : "mother");
            if (members.containsKey(other)) {
                partnersOf(other).add(relative.get("member_id"));
                partnersOf(relative.get("member_id")).add(other);
            }
        } else if (code.equals("P")) {
            partnersOf(member.get("member_id")).add(relative.get("member_id"));
            partnersOf(relative.get("member_id")).add(member.get("member_id"));
        } else {
            boolean memberIsMother = is(member, "Female") || is(members.get(partnerId), "Male");
            relative.put(memberIsMother ? "mother" : "father", member.get("member_id"));
            if (members.containsKey(partnerId)) {
                relative.put(memberIsMother ? "father" : "mother", partnerId);
            }
        }
    }

    /**
     * Adds or updates member's mother (code M) or father (F) from the fields with prefix p; returns that
     * parent (the existing one when the form left the name empty), or null.
     */
    private Map<String, String> parent(Map<String, String> member, String code, Request r, String p) {
        if (member == null) {
            return null;
        }
        Map<String, String> existing = members.get(member.get(code.equals("M") ? "mother" : "father"));
        if (empty(r.get(p + "member_name"))) {
            return existing;
        }
        Map<String, String> parent = fill(existing != null ? existing : newMember(), r, p);
        link(member, parent, code, null);
        return parent;
    }

    /** Copies a person's fields with prefix p (m_, f_, mm_ ...) and its photo part p + "photo". */
    private Map<String, String> fill(Map<String, String> m, Request r, String p) {
        copy(m, r, "name=" + p + "member_name", "phone=" + p + "phone", "email=" + p + "email",
                "is_invited=" + p + "invitation", "is_alive=" + p + "is_alive");
        put(m, "dob", date(r.get(p + "dob")));
        for (String key : PLACE_KEYS) {
            put(m, key, r.get(p + key));
        }
        Request.Upload photo = r.files.get(p + "photo");
        if (photo != null) {
            m.put("photo", store(photo));
        }
        return m;
    }

    private Map<String, Object> treeEntry(String id, String relation, String code) {
        Map<String, String> m = members.get(id);
        return obj("member_id", id, "member_name", s(m.get("name")), "member_gender", s(m.get("gender")),
                "member_photo", m.get("photo"), "relation", relation, "relation_code", code);
    }

    // ---- roots

    private Map<String, String> ownRoot(Request r) {
        Map<String, String> root = roots.get(r.get("rootId"));
        return root != null && root.get("applicant_id").equals(r.get("applicantId")) ? root : null;
    }

    private void note(Map<String, String> root, String description) {
        slot(history, root.get("application_no"), new ArrayList<Object>()).add(obj("date", today(), "description", description));
    }

    /** The stored name of a roots/add field: searchfor -> search_for, villageName -> village_name ... */
    private static String column(String field) {
        switch (field) {
            case "searchfor":
                return "search_for";
            case "ageWhenMigrate":
                return "age_when_migration";
            case "professionWhenMigrate":
                return "profession_when_migration";
            default:
                return field.replaceAll("([A-Z])", "_$1").toLowerCase();
        }
    }

    private static String[] relation(String id) {
        for (String[] row : RELATIONS) {
            if (row[0].equals(id)) {
                return row;
            }
        }
        return null;
    }

    private static String country(String id) {
        for (int i = 0; i < COUNTRIES.length; i++) {
            if (String.valueOf(i + 1).equals(id)) {
                return COUNTRIES[i];
            }
        }
        return "";
    }

    // ---- small helpers

    /** Keeps an uploaded file and returns the URL it is served at. */
    private String store(Request.Upload upload) {
        String name = (files.size() + 1) + "_" + upload.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(name, upload.data);
        return base + "files/" + name;
    }

    /** Day-month-year or year-month-day (any padding) as yyyy-mm-dd; other text unchanged. */
    static String date(String value) {
        if (value == null) {
            return null;
        }
        String[] p = value.trim().split("[-/]");
        if (p.length != 3) {
            return value.trim();
        }
        if (p[0].length() != 4) {
            String day = p[0];
            p[0] = p[2];
            p[2] = day;
        }
        return p[0] + "-" + (p[1].length() == 1 ? "0" : "") + p[1] + "-" + (p[2].length() == 1 ? "0" : "") + p[2];
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** Each spec is "key" or "storeKey=requestKey"; fields the request lacks are left as they are. */
    private static void copy(Map<String, String> m, Request r, String... specs) {
        for (String spec : specs) {
            String[] kv = spec.split("=");
            put(m, kv[0], r.get(kv[kv.length - 1]));
        }
    }

    private static void put(Map<String, String> m, String key, String value) {
        if (value != null) {
            m.put(key, value);
        }
    }

    private static <T> T slot(Map<String, T> map, String key, T empty) {
        if (!map.containsKey(key)) {
            map.put(key, empty);
        }
        return map.get(key);
    }

    private static boolean is(Map<String, String> m, String gender) {
        return m != null && gender.equalsIgnoreCase(m.get("gender"));
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static String or(String value, String fallback) {
        return value == null ? fallback : value;
    }

    private static String s(String value) {
        return or(value, "");
    }

    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static Map<String, Object> list(List<?> data) {
        return obj("data", data);
    }

    private static Map<String, Object> result(boolean status, String message) {
        return obj("status", status, "message", message);
    }
}
