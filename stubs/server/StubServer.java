/*
 * Stand-in for the app's web servers (backend.example, plans.example, agentportal.example,
 * records.example, policy-api.example, exam-server.example, examhub.example and the
 * registration-status server), which cannot be had. It does their work for every endpoint the
 * app calls: it keeps the policies (per mobile number) and the profile it is sent, in memory,
 * and answers from what it keeps; it serves the IC38 key points and mock test papers from its
 * own data file, stubs/server/exam-data.txt; it reports every agent as not registered, always.
 *
 * The app reaches it through the system property app.server.url (e.g. http://127.0.0.1:8089),
 * read where the app's request queue is made (VolleySingleton.PolicyUploader): requests are
 * matched here by path only.
 *
 * Start: java stubs/server/StubServer.java [port]   (port 8089 by default; run from the project
 * directory, where stubs/server/exam-data.txt is found). Tests: server.StubServer.start(port)
 * and server.StubServer.stop().
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StubServer {
    public static final int DEFAULT_PORT = 8089;
    public static final String DATA_FILE = "stubs/server/exam-data.txt";

    // the fields of one policy, in the order they are answered
    static final String[] POLICY_KEYS = {"PolicyNumber", "PlanNumber", "PlanName", "Name", "Age",
            "Day_DOB", "Month_DOB", "Year_DOB", "Day", "Month", "Year", "SumAssured", "Term", "PPT",
            "Premium", "Mode", "mobile", "AgentCode"};

    static HttpServer server;
    // mobile number -> that agent's policies, oldest first
    static final Map<String, List<Map<String, String>>> policies = new HashMap<>();
    // mobile number -> Name, Designation, Mobile, Email
    static final Map<String, Map<String, String>> profiles = new HashMap<>();
    // chapter number -> key points text
    static final Map<String, String> keyPoints = new HashMap<>();
    // question number -> question, A, B, C, D, answer
    static final Map<String, String[]> questions = new HashMap<>();
    // paper number -> question numbers
    static final Map<String, String[]> papers = new LinkedHashMap<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("stand-in server on http://127.0.0.1:" + port);
    }

    public static synchronized void start(int port) throws IOException {
        if (server != null) {
            return;
        }
        loadData(Paths.get(DATA_FILE));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StubServer::handle);
        server.start();
    }

    // the port it listens on (start(0) takes a free one)
    public static synchronized int port() {
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        policies.clear();
        profiles.clear();
    }

    // the kept profile of a mobile number, or null
    public static synchronized Map<String, String> profile(String mobile) {
        return profiles.get(mobile);
    }

    // the kept policies of a mobile number, oldest first
    public static synchronized List<Map<String, String>> policies(String mobile) {
        return new ArrayList<>(policies.getOrDefault(mobile, new ArrayList<>()));
    }

    static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
            if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
                params.putAll(parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            String body;
            String type = "application/json";
            switch (path) {
                case "/api/GetDetails.php":
                    body = details();
                    break;
                case "/app/GetDetails.php":
                    body = "{\"SubscriptionDetails\":" + subscription() + "}";
                    break;
                case "/api/RegistrationStatus.php":
                    // not registered, always
                    body = "{\"Status\":\"0\"}";
                    break;
                case "/leader/Get_PolicyData.php":
                case "/api/Get_PolicyData.php":
                    body = policyList(params.getOrDefault("Mobile", ""));
                    break;
                case "/api/PolicyRecord/AddPolicy.php":
                    body = addPolicy(params);
                    break;
                case "/api/PolicyRecord/EditPolicy.php":
                    body = editPolicy(params);
                    break;
                case "/agent/PolicyRecord/DeletePolicy.php":
                    body = deletePolicy(params);
                    break;
                case "/agent/Post_Details.php":
                    body = postDetails(params);
                    break;
                case "/examination/getMockTestList.php":
                    body = "" + papers.size();
                    type = "text/plain";
                    break;
                case "/examination/getQuestions.php":
                    body = paper(params.getOrDefault("paper", ""));
                    break;
                case "/examination/getIC38keyPoints.php": {
                    String text = keyPoints.get(params.getOrDefault("chapter", ""));
                    if (text == null) {
                        send(exchange, 404, "text/plain", "No such chapter");
                        return;
                    }
                    body = text;
                    type = "text/plain";
                    break;
                }
                default:
                    send(exchange, 404, "text/plain", "Not found: " + path);
                    return;
            }
            send(exchange, 200, type, body);
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", "" + e);
        }
    }

    // The app's settings. WebViewURL is empty, so the premium calculator opens the plan list;
    // version 1 is the app's own versionCode, so no update is offered.
    static String details() {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("PremiumCalculator_url", "https://plans.example/");
        d.put("PayPremium_url", "https://payments.example/ppay/pay_android.php");
        d.put("portal_url", "https://agentportal.example/");
        d.put("ananda_url", "https://agentportal.example/ananda/");
        d.put("adsBtn_text", "Remove Ads");
        d.put("register_url1", "https://payments.example/register.php?Mobile=");
        d.put("Amazon_url", "https://shop.example/");
        d.put("ShowSubscription", "1");
        d.put("version", 1);
        d.put("register_url", "https://payments.example/register.php?Mobile=");
        d.put("Status_url", "https://status.example/api/RegistrationStatus.php?");
        d.put("Visible", 1);
        d.put("RemoveAds", 1);
        d.put("WebViewURL", "");
        d.put("UlipText", "");
        d.put("open_app", "0");
        d.put("UpdateText", "");
        Map<String, Object> amazon = new LinkedHashMap<>();
        amazon.put("Visible", 0);
        amazon.put("Text", "");
        amazon.put("Rating", 0.0);
        amazon.put("DealText", "");
        amazon.put("Price", "");
        amazon.put("ActualPrice", "");
        amazon.put("Image_URL", "");
        amazon.put("Redirect_URL", "");
        amazon.put("ReviewCount", "0");
        Map<String, Object> popup = new LinkedHashMap<>();
        popup.put("Visible", 0);
        popup.put("URL", "");
        StringBuilder sb = new StringBuilder(json(d));
        sb.setLength(sb.length() - 1);
        sb.append(",\"Amazon\":").append(json(amazon))
                .append(",\"Amazon_popup\":").append(json(popup))
                .append(",\"SubscriptionDetails\":").append(subscription()).append("}");
        return sb.toString();
    }

    // not registered, always: the licence checks of the app stay in force
    static String subscription() {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("Visible", "1");
        s.put("RegistrationStatus", "0");
        s.put("ExpireDate", "");
        return json(s);
    }

    // Status 1 always; no records is answered as the text "[]", as the app expects.
    static synchronized String policyList(String mobile) {
        List<Map<String, String>> list = policies.getOrDefault(mobile, new ArrayList<>());
        if (list.isEmpty()) {
            return "{\"Status\":1,\"Response\":\"[]\"}";
        }
        StringBuilder sb = new StringBuilder("{\"Status\":1,\"Response\":[");
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(json(new LinkedHashMap<String, Object>(list.get(i))));
        }
        return sb.append("]}").toString();
    }

    static Map<String, String> policyOf(Map<String, String> params) {
        Map<String, String> policy = new LinkedHashMap<>();
        for (String key : POLICY_KEYS) {
            policy.put(key, params.getOrDefault(key, "").trim());
        }
        return policy;
    }

    static int find(List<Map<String, String>> list, String policyNumber) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).get("PolicyNumber").equals(policyNumber)) {
                return i;
            }
        }
        return -1;
    }

    static synchronized String addPolicy(Map<String, String> params) {
        Map<String, String> policy = policyOf(params);
        List<Map<String, String>> list = policies.computeIfAbsent(params.getOrDefault("Mobile", ""), k -> new ArrayList<>());
        if (policy.get("PolicyNumber").isEmpty() || find(list, policy.get("PolicyNumber")) >= 0) {
            return status(0, "Policy Number already exist");
        }
        list.add(policy);
        return status(1, "Policy Added");
    }

    static synchronized String editPolicy(Map<String, String> params) {
        Map<String, String> policy = policyOf(params);
        List<Map<String, String>> list = policies.getOrDefault(params.getOrDefault("Mobile", ""), new ArrayList<>());
        int index = find(list, policy.get("PolicyNumber"));
        if (index < 0) {
            return status(0, "Policy not found");
        }
        list.set(index, policy);
        return status(1, "Policy Updated");
    }

    static synchronized String deletePolicy(Map<String, String> params) {
        List<Map<String, String>> list = policies.getOrDefault(params.getOrDefault("Mobile", ""), new ArrayList<>());
        int index = find(list, params.getOrDefault("PolicyNumber", "").trim());
        if (index < 0) {
            return status(0, "Policy not found");
        }
        list.remove(index);
        return status(1, "Policy Deleted");
    }

    static synchronized String postDetails(Map<String, String> params) {
        Map<String, String> profile = new LinkedHashMap<>();
        for (String key : new String[]{"Name", "Designation", "Mobile", "Email"}) {
            profile.put(key, params.getOrDefault(key, ""));
        }
        profiles.put(profile.get("Mobile"), profile);
        return status(1, "Details Saved");
    }

    static String status(int status, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Status", status);
        m.put("Message", message);
        return json(m);
    }

    // {"data":[{"question":{"question":..},"option1":{"answer1":{"answer":..}},..,
    // "option5":{"answer5":{"answer":"<correct letter>"}}},..]}
    static String paper(String number) {
        String[] ids = papers.getOrDefault(number, new String[0]);
        StringBuilder sb = new StringBuilder("{\"data\":[");
        for (int i = 0; i < ids.length; i++) {
            String[] q = questions.get(ids[i]);
            if (i > 0) {
                sb.append(',');
            }
            sb.append("{\"question\":{\"question\":").append(quote(q[0])).append('}');
            for (int o = 1; o <= 5; o++) {
                sb.append(",\"option").append(o).append("\":{\"answer").append(o)
                        .append("\":{\"answer\":").append(quote(q[o])).append("}}");
            }
            sb.append('}');
        }
        return sb.append("]}").toString();
    }

    // Reads the sections [keypoints N], [question N] and [paper N] of the data file.
    static synchronized void loadData(Path file) throws IOException {
        keyPoints.clear();
        questions.clear();
        papers.clear();
        String kind = "";
        String number = "";
        StringBuilder text = new StringBuilder();
        String[] question = null;
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (line.startsWith("#")) {
                continue;
            }
            if (line.startsWith("[") && line.endsWith("]")) {
                String[] head = line.substring(1, line.length() - 1).trim().split("\\s+");
                kind = head[0];
                number = head[1];
                text.setLength(0);
                question = new String[6];
                if (kind.equals("question")) {
                    questions.put(number, question);
                }
                continue;
            }
            if (line.trim().isEmpty()) {
                continue;
            }
            switch (kind) {
                case "keypoints":
                    text.append(text.length() == 0 ? "" : "\n").append(line);
                    keyPoints.put(number, text.toString());
                    break;
                case "question": {
                    int space = line.indexOf(' ');
                    String tag = line.substring(0, space);
                    String value = line.substring(space + 1).trim();
                    int slot = "Q".equals(tag) ? 0 : "answer".equals(tag) ? 5 : "ABCD".indexOf(tag) + 1;
                    question[slot] = value;
                    break;
                }
                case "paper":
                    papers.put(number, line.trim().split("\\s+"));
                    break;
                default:
                    break;
            }
        }
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // a flat JSON object of strings and numbers
    static String json(Map<String, Object> map) {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, Object> e : map.entrySet()) {
            if (sb.length() > 1) {
                sb.append(',');
            }
            sb.append(quote(e.getKey())).append(':');
            Object v = e.getValue();
            sb.append(v instanceof Number ? v.toString() : quote("" + v));
        }
        return sb.append('}').toString();
    }

    static String quote(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.append('"').toString();
    }
}
