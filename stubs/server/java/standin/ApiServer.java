/*
 * Stand-in of the app's API server (not the real service). A small HTTP server on the JDK's
 * com.sun.net.httpserver that answers the endpoints the app calls (api/*Api.kt through
 * net/beldelix/RequestUtils) with the envelope {code, message, data}. Users, tokens, verification
 * codes, favourites, browsing history, subscriptions, uploads, feedback and orders live in memory;
 * areas, industries, notices, members and the like come from stubs/server/data.json.
 * Verification codes are printed to stdout (and kept for tests: lastCode(phone)).
 * It is also a billing stand-in: orders are never paid here; only a test's own call of
 * markPaid(orderNo) marks one paid, which makes its user a member.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ApiServer {

    /** One of the codes the app answers by asking the user to log in again (BaseAppViewModel). */
    static final int CODE_RELOGIN = -7;
    /** Any other non-zero code: the app shows the message. */
    static final int CODE_FAIL = 1;

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyy-MM");
    private static final DateTimeFormatter ORDER_NO = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    /** Time stamp shown on the records that come from the data file. */
    private static final String DATA_TIME = "2024-01-01 00:00:00";
    private static final int EXPIRES_IN = 7 * 24 * 3600;
    private static final int DEFAULT_PAGE_SIZE = 15;

    private final HttpServer server;
    private final ExecutorService executor;
    private final JsonObject data;
    private final Path uploadDir;
    private final Random random = new SecureRandom();
    private final List<Route> routes = new ArrayList<>();

    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    private final Map<String, JsonObject> areasById = new HashMap<>();
    private final Map<Integer, JsonObject> industriesById = new HashMap<>();
    private int nextUserId = 1;
    private int nextRecordId = 1;

    private ApiServer(int port) throws IOException {
        data = loadData();
        indexAreas(data.getAsJsonArray("area"));
        indexIndustries(data.getAsJsonArray("classify"));
        uploadDir = Files.createTempDirectory("standin-uploads");
        writePackages();
        addRoutes();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.createContext("/logstores/", this::handleLogStore);
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static ApiServer start(int port) throws IOException {
        ApiServer s = new ApiServer(port);
        s.server.start();
        return s;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base URL to give the app, ending in a slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        File[] kinds = uploadDir.toFile().listFiles();
        for (File kind : kinds == null ? new File[0] : kinds) {
            File[] files = kind.listFiles();
            for (File f : files == null ? new File[0] : files) {
                f.delete();
            }
            kind.delete();
        }
        uploadDir.toFile().delete();
    }

    /** The last verification code sent to this phone and not used yet, or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** For tests only: the feedback stored so far, oldest first (content, picture, user_id). */
    public synchronized List<Map<String, Object>> feedbackList() {
        return new ArrayList<>(feedback);
    }

    /** For tests only: the device id last sent for this phone's user, or null without one. */
    public synchronized String deviceId(String phone) {
        User u = userByPhone(phone);
        return u == null ? null : u.deviceId;
    }

    /** For tests only: marks an unpaid order paid and makes its user a member. */
    public synchronized boolean markPaid(String orderNo) {
        Order order = orders.get(orderNo);
        if (order == null || order.paid) {
            return false;
        }
        order.paid = true;
        User user = users.get(order.userId);
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime from = isMember(user) ? user.memberExpire : now;
        if (user.memberRecordId == 0) {
            user.memberRecordId = nextRecordId++;
            user.memberCreated = now.format(TIME);
        }
        user.memberExpire = from.plusMonths(order.month);
        user.memberPlanId = order.memberId;
        user.memberMonth = order.month;
        user.memberTitle = order.title;
        user.memberUpdated = now.format(TIME);
        log("order " + orderNo + " marked paid; user " + user.id + " is a member until " + user.memberExpire.format(TIME));
        return true;
    }

    public static void main(String[] args) throws IOException {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in API server (not the real service) at " + s.baseUrl());
    }

    // ---------------------------------------------------------------- routing

    private enum Auth { NONE, OPTIONAL, REQUIRED }

    private interface Handler {
        Object handle(Call call) throws ApiError;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Auth auth;
        final Handler handler;

        Route(String method, String path, Auth auth, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(path);
            this.auth = auth;
            this.handler = handler;
        }
    }

    private static final class Call {
        Matcher path;
        Map<String, String> params = new HashMap<>();
        Map<String, Part> files = new HashMap<>();
        String base;
        String token;
        User user;
        String message = "success";

        /** A parameter, or null when it is absent, empty or the text "null". */
        String param(String name) {
            String v = params.get(name);
            return v == null || v.isEmpty() || v.equals("null") ? null : v;
        }

        String required(String name, String message) throws ApiError {
            String v = param(name);
            if (v == null) {
                throw new ApiError(CODE_FAIL, message);
            }
            return v;
        }

        int intParam(String name, int fallback) {
            try {
                String v = param(name);
                return v == null ? fallback : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    private static final class Part {
        String filename;
        byte[] bytes;
    }

    private static final class ApiError extends Exception {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static ApiError fail(String message) {
        return new ApiError(CODE_FAIL, message);
    }

    private void route(String method, String path, Auth auth, Handler handler) {
        routes.add(new Route(method, path, auth, handler));
    }

    private void addRoutes() {
        route("GET", "/api/v1/user/send-code", Auth.NONE, this::sendCode);
        route("POST", "/api/v1/auth/register", Auth.NONE, this::register);
        route("POST", "/api/v1/auth/login", Auth.NONE, this::login);
        route("GET", "/api/v1/auth/logout", Auth.REQUIRED, this::logout);
        route("GET", "/api/v1/user/me", Auth.REQUIRED, c -> userJson(c.user));
        route("PUT", "/api/v1/user/edit", Auth.REQUIRED, this::editUser);
        route("POST", "/api/v1/user/update-deviceid", Auth.REQUIRED, this::updateDeviceId);
        route("PUT", "/api/v1/user/reset-password", Auth.REQUIRED, this::resetPassword);
        route("PUT", "/api/v1/user/forget-password", Auth.NONE, this::forgetPassword);
        route("POST", "/api/v1/user/change-phone", Auth.REQUIRED, this::changePhone);
        route("POST", "/api/v1/common/uploads/(avatar|feedback)", Auth.REQUIRED, this::upload);
        route("POST", "/api/v1/user/feedback", Auth.REQUIRED, this::submitFeedback);
        route("GET", "/api/v1/common/configuration", Auth.OPTIONAL, this::configuration);
        route("GET", "/api/v1/common/bid-options", Auth.NONE, c -> data.get("bidOptions"));
        route("GET", "/api/v1/common/get-industry", Auth.NONE, c -> data.get("industryOptions"));
        route("GET", "/api/v1/common/allClassify", Auth.NONE, c -> allClassify());
        route("GET", "/api/v1/common/banners", Auth.NONE, this::banners);
        route("GET", "/api/v1/common/get-service-phone-and-wechat", Auth.NONE, c -> data.get("service"));
        route("GET", "/api/v1/common/app-version/([^/]+)", Auth.NONE, this::appVersion);
        route("GET", "/api/v1/home/list", Auth.OPTIONAL, this::homeList);
        route("GET", "/api/v1/home/detail/([^/]+)", Auth.OPTIONAL, this::detail);
        route("GET", "/api/v1/user/([^/]+)/favorites/([^/]+)", Auth.REQUIRED, this::toggleFavorite);
        route("GET", "/api/v1/user/my-favorites", Auth.REQUIRED, c -> noticePage(c, c.user.favorites, "/api/v1/user/my-favorites"));
        route("GET", "/api/v1/user/browses", Auth.REQUIRED, c -> noticePage(c, c.user.browses, "/api/v1/user/browses"));
        route("GET", "/api/v1/subscribe/get-subscribe-keywords", Auth.NONE, c -> recommendKeywords());
        route("GET", "/api/v1/subscribe/get", Auth.REQUIRED, c -> subscriptionJson(c.user));
        route("POST", "/api/v1/subscribe/save", Auth.REQUIRED, this::saveSubscription);
        route("GET", "/api/v1/user/invitation", Auth.REQUIRED, this::invitation);
        route("GET", "/api/v1/user/receive-lists", Auth.REQUIRED, this::receiveList);
        route("GET", "/api/v1/members", Auth.NONE, c -> data.get("members"));
        route("POST", "/api/v1/member/create-order", Auth.REQUIRED, this::createOrder);
        route("POST", "/api/v1/pay", Auth.REQUIRED, this::pay);
        route("GET", "/uploads/(avatar|feedback|app)/([A-Za-z0-9._-]+)", Auth.NONE, null);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getRawPath();
            Route found = null;
            Matcher matcher = null;
            boolean pathKnown = false;
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(path);
                if (m.matches()) {
                    pathKnown = true;
                    if (r.method.equals(method)) {
                        found = r;
                        matcher = m;
                        break;
                    }
                }
            }
            byte[] body = readAll(ex.getRequestBody());
            if (found == null) {
                int status = pathKnown ? 405 : 404;
                log(method + " " + path + " -> HTTP " + status);
                send(ex, status, envelope(status, pathKnown ? "method not allowed" : "not found", null));
                return;
            }
            if (found.handler == null) {
                serveUpload(ex, matcher.group(1), matcher.group(2));
                return;
            }
            Call call = new Call();
            call.path = matcher;
            call.base = "http://" + (ex.getRequestHeaders().getFirst("Host") != null
                    ? ex.getRequestHeaders().getFirst("Host") : "127.0.0.1:" + getPort()) + "/";
            parseUrlEncoded(ex.getRequestURI().getRawQuery(), call.params);
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8), call.params);
            } else if (contentType != null && contentType.startsWith("multipart/form-data")) {
                parseMultipart(contentType, body, call);
            }
            String authorization = ex.getRequestHeaders().getFirst("Authorization");
            if (authorization != null && authorization.startsWith("Bearer ")) {
                call.token = authorization.substring(7).trim();
            }
            Map<String, Object> answer;
            synchronized (this) {
                answer = answer(found, call);
            }
            log(method + " " + path + " -> " + answer.get("code"));
            send(ex, 200, answer);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, envelope(500, "server error: " + e, null));
        } finally {
            ex.close();
        }
    }

    private Map<String, Object> answer(Route route, Call call) {
        try {
            Integer userId = call.token == null ? null : tokens.get(call.token);
            call.user = userId == null ? null : users.get(userId);
            if (route.auth == Auth.REQUIRED && call.user == null) {
                throw new ApiError(CODE_RELOGIN, call.token == null ? "请先登录" : "登录已失效，请重新登录");
            }
            Object result = route.handler.handle(call);
            return envelope(0, call.message, result);
        } catch (ApiError e) {
            return envelope(e.code, e.getMessage(), null);
        }
    }

    private static Map<String, Object> envelope(int code, String message, Object data) {
        return obj("code", code, "message", message, "data", data);
    }

    private static void send(HttpExchange ex, int status, Object body) throws IOException {
        sendBytes(ex, status, "application/json;charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void sendBytes(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private void serveUpload(HttpExchange ex, String kind, String name) throws IOException {
        File file = uploadDir.resolve(kind).resolve(name).toFile();
        if (!file.isFile()) {
            send(ex, 404, envelope(404, "not found", null));
            return;
        }
        String type = Files.probeContentType(file.toPath());
        sendBytes(ex, 200, type != null ? type : "application/octet-stream", Files.readAllBytes(file.toPath()));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseUrlEncoded(String text, Map<String, String> into) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** multipart/form-data: text parts go to the params, parts with a filename to the files. */
    private static void parseMultipart(String contentType, byte[] body, Call call) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!b.find()) {
            return;
        }
        // ISO-8859-1 maps each byte to one char and back, so binary parts survive the split.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String section : text.split("--" + Pattern.quote(b.group(1)))) {
            int headerEnd = section.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = section.substring(0, headerEnd);
            String content = section.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (filename.find()) {
                Part part = new Part();
                part.filename = filename.group(1);
                part.bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                call.files.put(name.group(1), part);
            } else {
                call.params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    // ---------------------------------------------------------------- accounts

    private final class User {
        int id;
        String phone;
        final String salt;
        String passwordHash;
        String nickname;
        String headimgurl;
        String deviceId = "";
        String created;
        String infoUpdated;
        Integer inviterId;
        String companyName;
        Integer companyType;
        int companyIndustry;
        int provinceId;
        int cityId;
        int memberRecordId;
        int memberPlanId;
        int memberMonth;
        String memberTitle;
        String memberCreated;
        String memberUpdated;
        LocalDateTime memberExpire;
        /** Notice ids, oldest first. */
        final Set<String> favorites = new LinkedHashSet<>();
        final Set<String> browses = new LinkedHashSet<>();
        Subscription subscription;

        User() {
            salt = randomHex(8);
        }
    }

    private static final class Subscription {
        int id;
        String keyword;
        List<String> keywords;
        List<Integer> areaIds;
        List<Integer> statusIds;
        int sw;
        String startTime;
        String endTime;
        int version;
        String created;
        String updated;
    }

    private Object sendCode(Call c) throws ApiError {
        String phone = c.required("phone", "请输入手机号");
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            code.append(random.nextInt(10));
        }
        codes.put(phone, code.toString());
        log("verification code for " + phone + " (" + c.params.get("type") + "): " + code);
        c.message = "验证码已发送";
        return new ArrayList<>();
    }

    private void checkCode(String phone, String code) throws ApiError {
        if (code == null || !code.equals(codes.get(phone))) {
            throw fail("验证码错误");
        }
        codes.remove(phone);
    }

    private User userByPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    private User createUser(String phone, String password, String deviceId, Integer inviterId) {
        User u = new User();
        u.id = nextUserId++;
        u.phone = phone;
        u.passwordHash = password == null ? null : hash(u.salt, password);
        u.nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        u.deviceId = deviceId == null ? "" : deviceId;
        u.created = LocalDateTime.now().format(TIME);
        u.infoUpdated = u.created;
        u.inviterId = inviterId != null && users.containsKey(inviterId) ? inviterId : null;
        users.put(u.id, u);
        return u;
    }

    /** The optional inviter (a user id) is what the invitation link carries; the app does not send it. */
    private Object register(Call c) throws ApiError {
        String phone = c.required("phone", "请输入手机号");
        String password = c.required("password", "请输入密码");
        if (userByPhone(phone) != null) {
            throw fail("该手机号已注册");
        }
        checkCode(phone, c.param("code"));
        String inviter = c.param("inviter");
        User u = createUser(phone, password, c.param("device_id"), inviter == null ? null : c.intParam("inviter", 0));
        c.message = "注册成功";
        return loginData(u);
    }

    /** Password or verification code, whichever is right; a right code for a new phone registers it. */
    private Object login(Call c) throws ApiError {
        String phone = c.required("phone", "请输入手机号");
        String password = c.param("password");
        String code = c.param("code");
        User u = userByPhone(phone);
        boolean passwordRight = u != null && password != null && hash(u.salt, password).equals(u.passwordHash);
        if (!passwordRight) {
            if (code == null) {
                throw fail(u == null ? "该手机号未注册" : "账号或密码错误");
            }
            checkCode(phone, code);
            if (u == null) {
                u = createUser(phone, null, c.param("device_id"), null);
            }
        }
        if (c.param("device_id") != null) {
            u.deviceId = c.param("device_id");
        }
        c.message = "登录成功";
        return loginData(u);
    }

    private Object loginData(User u) {
        String token = randomHex(32);
        tokens.put(token, u.id);
        return obj("access_token", token, "expires_in", EXPIRES_IN, "token_type", "bearer", "user", userJson(u));
    }

    private Object logout(Call c) {
        tokens.remove(c.token);
        c.message = "退出成功";
        return new ArrayList<>();
    }

    private static boolean isMember(User u) {
        return u != null && u.memberExpire != null && u.memberExpire.isAfter(LocalDateTime.now());
    }

    private Object userJson(User u) {
        Object memberInfo = u.memberRecordId == 0 ? null : obj(
                "created_at", u.memberCreated, "expire_at", u.memberExpire.format(TIME), "id", u.memberRecordId,
                "member_id", u.memberPlanId, "month", u.memberMonth, "title", u.memberTitle,
                "updated_at", u.memberUpdated, "user_id", u.id);
        List<String> companyTypes = strings(data.getAsJsonArray("companyTypes"));
        String companyTypeTxt = u.companyType != null && u.companyType >= 0 && u.companyType < companyTypes.size()
                ? companyTypes.get(u.companyType) : "";
        String industryTxt = "";
        for (JsonElement e : data.getAsJsonArray("industryOptions")) {
            if (e.getAsJsonObject().get("type").getAsInt() == u.companyIndustry) {
                industryTxt = e.getAsJsonObject().get("name").getAsString();
            }
        }
        Map<String, Object> userInfo = obj(
                "area_txt", areaText(u.cityId != 0 ? String.valueOf(u.cityId) : String.valueOf(u.provinceId)),
                "city_id", u.cityId, "company_industry", u.companyIndustry, "company_industry_txt", industryTxt,
                "company_name", u.companyName, "company_type", u.companyType == null ? 0 : u.companyType,
                "company_type_txt", companyTypeTxt, "created_at", u.created, "id", u.id,
                "province_id", u.provinceId, "updated_at", u.infoUpdated, "user_id", u.id);
        return obj("headimgurl", u.headimgurl, "id", u.id, "member_info", memberInfo,
                "member_status", isMember(u) ? 1 : 0, "nickname", u.nickname, "phone", u.phone,
                "time", u.created, "user_info", userInfo, "username", u.phone);
    }

    private Object editUser(Call c) throws ApiError {
        User u = c.user;
        Integer companyType;
        Integer companyIndustry;
        Integer provinceId;
        Integer cityId;
        try {
            companyType = c.param("company_type") == null ? null : Integer.valueOf(c.param("company_type"));
            companyIndustry = c.param("company_industry") == null ? null : Integer.valueOf(c.param("company_industry"));
            provinceId = c.param("province_id") == null ? null : Integer.valueOf(c.param("province_id"));
            cityId = c.param("city_id") == null ? null : Integer.valueOf(c.param("city_id"));
        } catch (NumberFormatException e) {
            throw fail("参数错误");
        }
        if (c.params.containsKey("nickname")) {
            u.nickname = c.required("nickname", "昵称不能为空");
        }
        if (c.params.containsKey("company_name")) {
            u.companyName = c.params.get("company_name");
        }
        u.companyType = companyType != null ? companyType : u.companyType;
        u.companyIndustry = companyIndustry != null ? companyIndustry : u.companyIndustry;
        u.provinceId = provinceId != null ? provinceId : u.provinceId;
        u.cityId = cityId != null ? cityId : u.cityId;
        if (c.params.containsKey("headimgurl")) {
            u.headimgurl = c.params.get("headimgurl");
        }
        u.infoUpdated = LocalDateTime.now().format(TIME);
        c.message = "修改成功";
        return new ArrayList<>();
    }

    private Object updateDeviceId(Call c) throws ApiError {
        c.user.deviceId = c.required("device_id", "缺少设备号");
        return new ArrayList<>();
    }

    private Object resetPassword(Call c) throws ApiError {
        String password = c.required("password", "请输入密码");
        checkCode(c.user.phone, c.param("code"));
        c.user.passwordHash = hash(c.user.salt, password);
        c.message = "密码修改成功";
        return new ArrayList<>();
    }

    private Object forgetPassword(Call c) throws ApiError {
        String phone = c.required("phone", "请输入手机号");
        String password = c.required("password", "请输入密码");
        User u = userByPhone(phone);
        if (u == null) {
            throw fail("该手机号未注册");
        }
        checkCode(phone, c.param("code"));
        u.passwordHash = hash(u.salt, password);
        c.message = "密码重置成功";
        return new ArrayList<>();
    }

    private Object changePhone(Call c) throws ApiError {
        String phone = c.required("phone", "请输入手机号");
        User other = userByPhone(phone);
        if (other != null && other != c.user) {
            throw fail("该手机号已被使用");
        }
        checkCode(phone, c.param("code"));
        c.user.phone = phone;
        c.message = "手机号修改成功";
        return new ArrayList<>();
    }

    private Object upload(Call c) throws ApiError {
        Part part = c.files.get("file");
        if (part == null || part.bytes.length == 0) {
            throw fail("请选择文件");
        }
        String kind = c.path.group(1);
        String ext = "";
        int dot = part.filename == null ? -1 : part.filename.lastIndexOf('.');
        if (dot >= 0 && part.filename.substring(dot).matches("\\.[A-Za-z0-9]{1,8}")) {
            ext = part.filename.substring(dot).toLowerCase();
        }
        String name = randomHex(16) + ext;
        try {
            Path dir = uploadDir.resolve(kind);
            Files.createDirectories(dir);
            Files.write(dir.resolve(name), part.bytes);
        } catch (IOException e) {
            throw fail("上传失败");
        }
        String path = "uploads/" + kind + "/" + name;
        c.message = "上传成功";
        return obj("path", "/" + path, "use_path", c.base + path);
    }

    private Object submitFeedback(Call c) throws ApiError {
        String content = c.required("content", "请输入反馈内容");
        String picture = c.param("picture");
        feedback.add(obj("user_id", c.user.id, "content", content, "picture", picture,
                "created_at", LocalDateTime.now().format(TIME)));
        log("feedback from user " + c.user.id + ": " + content + (picture == null ? "" : " [" + picture + "]"));
        c.message = "提交成功";
        return new ArrayList<>();
    }

    // ---------------------------------------------------------------- configuration

    private Object configuration(Call c) {
        JsonArray classify = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("classify")) {
            classify.add(industryEntity(e.getAsJsonObject(), ""));
        }
        Object address = null;
        if (c.user != null && areasById.containsKey(String.valueOf(c.user.provinceId))) {
            address = obj("province", areaShallow(areasById.get(String.valueOf(c.user.provinceId))),
                    "city", areaShallow(areasById.get(String.valueOf(c.user.cityId))));
        }
        return obj("area", data.get("area"), "classify", classify, "keyword", keywordsWithCounts(),
                "messageStatus", data.get("messageStatus"), "address", address);
    }

    /** IndustryEntity: every field as text. */
    private JsonObject industryEntity(JsonObject src, String parentName) {
        JsonObject o = new JsonObject();
        o.addProperty("created_at", DATA_TIME);
        o.addProperty("deleted_at", "");
        o.addProperty("id", src.get("id").getAsString());
        o.addProperty("name", src.get("name").getAsString());
        o.addProperty("pid", src.get("pid").getAsString());
        o.addProperty("pName", parentName);
        o.addProperty("sort", src.get("sort").getAsString());
        o.addProperty("tagging", src.get("tagging").getAsString());
        o.addProperty("updated_at", DATA_TIME);
        JsonArray children = new JsonArray();
        for (JsonElement e : src.getAsJsonArray("children")) {
            children.add(industryEntity(e.getAsJsonObject(), src.get("name").getAsString()));
        }
        o.add("children", children);
        return o;
    }

    /** Industry (allClassify): numbers as numbers. */
    private Object allClassify() {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("classify")) {
            list.add(industry(e.getAsJsonObject()));
        }
        return list;
    }

    private Object industry(JsonObject src) {
        List<Object> children = new ArrayList<>();
        for (JsonElement e : src.getAsJsonArray("children")) {
            children.add(industry(e.getAsJsonObject()));
        }
        return obj("created_at", DATA_TIME, "deleted_at", null, "id", src.get("id").getAsInt(),
                "is_recommend", src.get("is_recommend").getAsInt(), "level", src.get("level").getAsInt(),
                "name", src.get("name").getAsString(), "pid", src.get("pid").getAsInt(),
                "sort", src.get("sort").getAsInt(), "tagging", src.get("tagging").getAsString(),
                "updated_at", DATA_TIME, "children", children);
    }

    private JsonObject areaShallow(JsonObject area) {
        if (area == null) {
            return null;
        }
        JsonObject o = area.deepCopy();
        o.add("children", new JsonArray());
        return o;
    }

    /** The keyword list; time is how many users subscribe to each keyword. */
    private List<Object> keywordsWithCounts() {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("keyword")) {
            String keyword = e.getAsJsonObject().get("keyword").getAsString();
            int count = 0;
            for (User u : users.values()) {
                if (u.subscription != null && u.subscription.keywords.contains(keyword)) {
                    count++;
                }
            }
            list.add(obj("id", e.getAsJsonObject().get("id").getAsInt(), "keyword", keyword, "time", count));
        }
        return list;
    }

    private Object recommendKeywords() {
        return obj("mostSubscribeNum", data.get("mostSubscribeNum").getAsInt(),
                "overloadKeyWordsCountDesc", data.get("overloadKeyWordsCountDesc").getAsString(),
                "subscribeKeywords", keywordsWithCounts());
    }

    private Object banners(Call c) {
        String type = c.param("type");
        List<Object> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("banners")) {
            if (type == null || e.getAsJsonObject().get("type").getAsString().equals(type)) {
                list.add(e);
            }
        }
        return list;
    }

    private Object appVersion(Call c) throws ApiError {
        JsonElement version = data.getAsJsonObject("appVersion").get(c.path.group(1));
        if (version == null) {
            throw fail("暂无版本信息");
        }
        JsonObject answer = version.getAsJsonObject().deepCopy();
        answer.addProperty("package_path", c.base + "uploads/app/" + answer.get("package_path").getAsString());
        return answer;
    }

    /** Each version's package (data.json names the file) as a small zip served from uploads/app/. */
    private void writePackages() throws IOException {
        Path dir = Files.createDirectories(uploadDir.resolve("app"));
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("appVersion").entrySet()) {
            JsonObject version = e.getValue().getAsJsonObject();
            try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(
                    dir.resolve(version.get("package_path").getAsString())))) {
                zip.putNextEntry(new ZipEntry("version.txt"));
                zip.write((e.getKey() + " " + version.get("version_name").getAsString()).getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    // ---------------------------------------------------------------- notices

    private Object homeList(Call c) {
        Set<String> areas = idSet(c.param("area"));
        areas.retainAll(areasById.keySet());
        for (String id : new ArrayList<>(areas)) {
            if (areasById.get(id).get("level").getAsString().equals("0")) {
                areas.clear(); // the whole country
                break;
            }
        }
        Set<String> classify = idSet(c.param("classifyId"));
        Set<String> wanted = new LinkedHashSet<>();
        for (String id : classify) {
            try {
                if (industriesById.containsKey(Integer.parseInt(id))) {
                    wanted.add(id);
                }
            } catch (NumberFormatException ignored) {
                // not an industry id: no filter from it
            }
        }
        Set<String> statuses = idSet(c.param("type"));
        statuses.remove("0");
        List<String> keywords = new ArrayList<>(idSet(c.param("subscribe_keywords")));
        String search = c.param("search_keywords");

        List<Map<String, Object>> items = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("notices")) {
            JsonObject n = e.getAsJsonObject();
            String title = n.get("title").getAsString();
            String area = n.get("area").getAsString();
            JsonObject areaObj = areasById.get(area);
            String province = areaObj == null ? "" : areaObj.get("pid").getAsString();
            if (!areas.isEmpty() && !areas.contains(area) && !areas.contains(province)) {
                continue;
            }
            String industry = n.get("classify").getAsString();
            JsonObject industryObj = industriesById.get(n.get("classify").getAsInt());
            String parentIndustry = industryObj == null ? "" : industryObj.get("pid").getAsString();
            if (!wanted.isEmpty() && !wanted.contains(industry) && !wanted.contains(parentIndustry)) {
                continue;
            }
            if (!statuses.isEmpty() && !statuses.contains(n.get("status").getAsString())) {
                continue;
            }
            String matched = null;
            for (String k : keywords) {
                if (title.contains(k)) {
                    matched = k;
                    break;
                }
            }
            if (!keywords.isEmpty() && matched == null) {
                continue;
            }
            if (search != null && !title.contains(search)) {
                continue;
            }
            items.add(listItem(n, matched, c.user));
        }
        return page(c, items, c.intParam("pageSize", DEFAULT_PAGE_SIZE), "/api/v1/home/list");
    }

    /**
     * Favourites or browses of the user, newest first; "type" is the tab's bid option (a notice
     * status, 0 or none for all).
     */
    private Object noticePage(Call c, Set<String> ids, String path) throws ApiError {
        List<String> order = new ArrayList<>(ids);
        Collections.reverse(order);
        String type = c.param("type");
        List<Map<String, Object>> items = new ArrayList<>();
        for (String id : order) {
            JsonObject n = notice(id);
            if (type == null || type.equals("0") || type.equals(n.get("status").getAsString())) {
                items.add(listItem(n, null, c.user));
            }
        }
        return page(c, items, DEFAULT_PAGE_SIZE, path);
    }

    private Map<String, Object> listItem(JsonObject n, String keyword, User user) {
        return obj("area_txt", areaText(n.get("area").getAsString()), "keywords", keyword,
                "status", n.get("status").getAsString(), "status_txt", statusText(n.get("status").getAsString()),
                "time", n.get("time").getAsString(), "title", n.get("title").getAsString(),
                "uu_id", n.get("uu_id").getAsString(),
                "is_look", user != null && user.browses.contains(n.get("id").getAsString()),
                "start", 0, "length", 0);
    }

    /** The Laravel paginator shape the app reads. */
    private Map<String, Object> page(Call c, List<?> items, int perPage, String path) {
        perPage = Math.max(1, Math.min(perPage <= 0 ? DEFAULT_PAGE_SIZE : perPage, 100));
        int page = Math.max(1, c.intParam("page", 1));
        int total = items.size();
        int lastPage = Math.max(1, (total + perPage - 1) / perPage);
        int from = (page - 1) * perPage;
        List<Object> slice = from < total ? new ArrayList<Object>(items.subList(from, Math.min(total, from + perPage))) : new ArrayList<>();
        String url = c.base + path.substring(1);
        // On page one prev_page_url is an empty string, and on an empty page from and to are 0,
        // where Laravel's paginator gives null for all three. next_page_url is null after the last
        // page, as in Laravel.
        return obj("current_page", page, "data", slice, "first_page_url", url + "?page=1",
                "from", slice.isEmpty() ? 0 : from + 1, "last_page", lastPage,
                "last_page_url", url + "?page=" + lastPage,
                "next_page_url", page < lastPage ? url + "?page=" + (page + 1) : null,
                "path", url, "per_page", perPage,
                "prev_page_url", page > 1 ? url + "?page=" + (page - 1) : "",
                "to", slice.isEmpty() ? 0 : from + slice.size(), "total", total);
    }

    private JsonObject notice(String idOrUuId) throws ApiError {
        for (JsonElement e : data.getAsJsonArray("notices")) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("id").getAsString().equals(idOrUuId) || n.get("uu_id").getAsString().equals(idOrUuId)) {
                return n;
            }
        }
        throw fail("信息不存在");
    }

    /** Members read all of it; others read the opening and get type no_login or not_member. */
    private Object detail(Call c) throws ApiError {
        JsonObject n = notice(decode(c.path.group(1)));
        String id = n.get("id").getAsString();
        String type = null;
        if (c.user == null) {
            type = "no_login";
        } else {
            c.user.browses.remove(id);
            c.user.browses.add(id);
            if (!isMember(c.user)) {
                type = "not_member";
            }
        }
        List<String> paragraphs = strings(n.getAsJsonArray("content"));
        StringBuilder content = new StringBuilder();
        for (String p : type == null ? paragraphs : paragraphs.subList(0, Math.min(2, paragraphs.size()))) {
            content.append("<p>").append(p).append("</p>");
        }
        if (type != null) {
            content.append("<p>……</p>");
        }
        String status = n.get("status").getAsString();
        Map<String, Object> detail = obj("area", n.get("area").getAsString(), "content", content.toString(),
                "time", n.get("time").getAsString(), "id", id, "status", status, "status_txt", statusText(status),
                "area_txt", areaText(n.get("area").getAsString()), "title", n.get("title").getAsString(),
                "uu_id", n.get("uu_id").getAsString());
        return obj("detail", detail, "is_favorites", c.user != null && c.user.favorites.contains(id), "type", type);
    }

    private Object toggleFavorite(Call c) throws ApiError {
        JsonObject n = notice(decode(c.path.group(1)));
        String id = n.get("id").getAsString();
        String option = decode(c.path.group(2));
        if (option.equals("confirm")) {
            c.user.favorites.remove(id);
            c.user.favorites.add(id);
            c.message = "收藏成功";
        } else if (option.equals("cancel")) {
            c.user.favorites.remove(id);
            c.message = "取消收藏成功";
        } else {
            throw fail("参数错误");
        }
        return new ArrayList<>();
    }

    // ---------------------------------------------------------------- subscription

    private Object subscriptionJson(User u) {
        Subscription s = u.subscription;
        if (s == null) {
            return obj("created_at", "", "end_time", "", "id", 0, "keyword", "",
                    "keywords_arr", new ArrayList<>(), "area_ids_arr", new ArrayList<>(),
                    "status_ids_arr", new ArrayList<>(), "start_time", "", "switch", 0,
                    "updated_at", "", "user_id", u.id, "version", null);
        }
        return obj("created_at", s.created, "end_time", s.endTime, "id", s.id, "keyword", s.keyword,
                "keywords_arr", s.keywords, "area_ids_arr", s.areaIds, "status_ids_arr", s.statusIds,
                "start_time", s.startTime, "switch", s.sw, "updated_at", s.updated, "user_id", u.id,
                "version", s.version);
    }

    private Object saveSubscription(Call c) throws ApiError {
        List<String> keywords = new ArrayList<>(idSet(c.param("keyword")));
        if (keywords.size() > data.get("mostSubscribeNum").getAsInt()) {
            throw fail(data.get("overloadKeyWordsCountDesc").getAsString());
        }
        Subscription s = c.user.subscription;
        String now = LocalDateTime.now().format(TIME);
        if (s == null) {
            s = new Subscription();
            s.id = nextRecordId++;
            s.created = now;
            c.user.subscription = s;
        }
        s.keywords = keywords;
        s.keyword = String.join(",", keywords);
        s.areaIds = ints(idSet(c.param("area_ids")));
        s.statusIds = ints(idSet(c.param("status_ids")));
        s.sw = c.intParam("switch", 0);
        s.startTime = c.param("start_time") == null ? "" : c.param("start_time");
        s.endTime = c.param("end_time") == null ? "" : c.param("end_time");
        s.version++;
        s.updated = now;
        c.message = "保存成功";
        return keywords;
    }

    // ---------------------------------------------------------------- invitations

    private Object invitation(Call c) {
        JsonObject inv = data.getAsJsonObject("invitation");
        return obj("value", inv.get("text").getAsString(), "link", c.base + "invite?inviter=" + c.user.id,
                "rules", inv.get("rules"));
    }

    /** Users who registered through this user's invitation, newest first. */
    private Object receiveList(Call c) {
        JsonObject inv = data.getAsJsonObject("invitation");
        int reads = inv.get("readsPerInvitee").getAsInt();
        int days = inv.get("daysPerMemberInvitee").getAsInt();
        String memberStatus = c.param("member_status");
        String month = c.param("start_time");
        List<User> invitees = new ArrayList<>();
        for (User u : users.values()) {
            if (Integer.valueOf(c.user.id).equals(u.inviterId)) {
                invitees.add(0, u);
            }
        }
        int memberInvitees = 0;
        List<Map<String, Object>> items = new ArrayList<>();
        for (User u : invitees) {
            boolean member = isMember(u);
            memberInvitees += member ? 1 : 0;
            if (memberStatus != null && !memberStatus.equals(member ? "1" : "0")) {
                continue;
            }
            if (month != null && !u.created.startsWith(month)) {
                continue;
            }
            items.add(obj("created_at", u.created,
                    "desc", member ? "好友已开通会员，奖励" + days + "天会员" : "好友已注册，奖励" + reads + "次免费查看",
                    "member_status", member ? 1 : 0, "member_status_txt", member ? "已开通会员" : "未开通会员",
                    "nickname", u.nickname, "value", member ? days : reads));
        }
        Map<String, Object> result = page(c, items, DEFAULT_PAGE_SIZE, "/api/v1/user/receive-lists");
        result.put("invite_number", invitees.size());
        result.put("member_day", memberInvitees * days);
        result.put("read_number", String.valueOf(invitees.size() * reads));
        result.put("start_time", LocalDateTime.parse(c.user.created, TIME).format(MONTH));
        result.put("end_time", LocalDateTime.now().format(MONTH));
        return result;
    }

    // ---------------------------------------------------------------- orders (never paid here)

    private static final class Order {
        String orderNo;
        int userId;
        int memberId;
        int month;
        String title;
        int totalFee;
        LocalDateTime created;
        boolean paid;
    }

    private Object createOrder(Call c) throws ApiError {
        int memberId = c.intParam("member_id", -1);
        JsonObject plan = null;
        for (JsonElement e : data.getAsJsonArray("members")) {
            if (e.getAsJsonObject().get("id").getAsInt() == memberId) {
                plan = e.getAsJsonObject();
            }
        }
        if (plan == null) {
            throw fail("会员套餐不存在");
        }
        Order o = new Order();
        o.created = LocalDateTime.now();
        o.orderNo = o.created.format(ORDER_NO) + String.format("%06d", random.nextInt(1000000));
        o.userId = c.user.id;
        o.memberId = memberId;
        o.month = plan.get("month").getAsInt();
        o.title = plan.get("title").getAsString();
        o.totalFee = new BigDecimal(plan.get("price").getAsString()).movePointRight(2).intValue();
        orders.put(o.orderNo, o);
        c.message = "下单成功";
        return obj("order_no", o.orderNo, "title", o.title);
    }

    /** WeChat Pay APP parameters for an unpaid order; the sign follows WeChat's MD5 rule. */
    private Object pay(Call c) throws ApiError {
        Order o = orders.get(c.required("order_no", "缺少订单号"));
        if (o == null || o.userId != c.user.id) {
            throw fail("订单不存在");
        }
        if (o.paid) {
            throw fail("订单已支付");
        }
        if (!"APP".equals(c.param("option"))) {
            throw fail("不支持的支付方式");
        }
        JsonObject wx = data.getAsJsonObject("wechatPay");
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("appid", wx.get("appid").getAsString());
        p.put("noncestr", randomHex(16));
        p.put("package", "Sign=WXPay");
        p.put("partnerid", wx.get("partnerid").getAsString());
        // The prepayid is built here from the time and random hex and is not one that WeChat Pay's
        // order API issued, so the parameters have WeChat's shape and a valid-form sign but name
        // no prepay order WeChat knows.
        p.put("prepayid", "wx" + LocalDateTime.now().format(ORDER_NO) + randomHex(9));
        p.put("timestamp", String.valueOf(Instant.now().getEpochSecond()));
        StringBuilder signed = new StringBuilder();
        // WeChat's rule joins the parameters in ASCII order of their keys. This loop does not
        // sort; it relies on the insertion order above (appid, noncestr, package, partnerid,
        // prepayid, timestamp), which is already in that order, so a key put in out of order would
        // give a different sign.
        for (Map.Entry<String, Object> e : p.entrySet()) {
            signed.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        signed.append("key=").append(wx.get("key").getAsString());
        p.put("sign", md5(signed.toString()).toUpperCase());
        p.put("signType", "MD5");
        p.put("total_fee", o.totalFee);
        p.put("order_expire_time", o.created.plusMinutes(30).format(TIME));
        return p;
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject loadData() throws IOException {
        InputStream in = ApiServer.class.getResourceAsStream("data.json");
        if (in == null) {
            in = Files.newInputStream(Paths.get("stubs/server/data.json"));
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private void indexAreas(JsonArray areas) {
        for (JsonElement e : areas) {
            areasById.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
            indexAreas(e.getAsJsonObject().getAsJsonArray("children"));
        }
    }

    private void indexIndustries(JsonArray industries) {
        for (JsonElement e : industries) {
            industriesById.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
            indexIndustries(e.getAsJsonObject().getAsJsonArray("children"));
        }
    }

    private String areaText(String id) {
        JsonObject area = areasById.get(id);
        if (area == null) {
            return "";
        }
        String parent = area.get("pName").getAsString();
        return parent.isEmpty() ? area.get("name").getAsString() : parent + " " + area.get("name").getAsString();
    }

    private String statusText(String key) {
        for (JsonElement e : data.getAsJsonArray("messageStatus")) {
            if (e.getAsJsonObject().get("key").getAsString().equals(key)) {
                return e.getAsJsonObject().get("value").getAsString();
            }
        }
        return "";
    }

    /** Values joined by commas (or other separators the app's join helpers may use). */
    private static Set<String> idSet(String joined) {
        Set<String> set = new LinkedHashSet<>();
        if (joined != null) {
            for (String s : joined.split("[,，;|\\s]+")) {
                if (!s.isEmpty()) {
                    set.add(s);
                }
            }
        }
        return set;
    }

    private static List<Integer> ints(Set<String> values) {
        List<Integer> list = new ArrayList<>();
        for (String v : values) {
            try {
                list.add(Integer.parseInt(v));
            } catch (NumberFormatException ignored) {
                // not an id
            }
        }
        return list;
    }

    private static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsString());
        }
        return list;
    }

    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return hex(b);
    }

    private static String hash(String salt, String password) {
        return digest("SHA-256", salt + ":" + password);
    }

    private static String md5(String text) {
        return digest("MD5", text);
    }

    private static String digest(String algorithm, String text) {
        try {
            return hex(MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte x : bytes) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- log store

    /** Logs posted to /logstores/{name}/track, by log store, in order of arrival. */
    private final Map<String, List<Map<String, String>>> logStores = new LinkedHashMap<>();

    /**
     * Stand-in of a log store's web-tracking endpoint: a POST carries one log group
     * {__topic__, __source__, __tags__, __logs__}; its logs are kept and the answer is 200, empty.
     */
    private void handleLogStore(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            Matcher m = Pattern.compile("/logstores/([^/]+)/track").matcher(path);
            byte[] body = readAll(ex.getRequestBody());
            if (!m.matches() || !ex.getRequestMethod().equals("POST")) {
                log(ex.getRequestMethod() + " " + path + " -> HTTP 404");
                ex.sendResponseHeaders(404, -1);
                return;
            }
            List<Map<String, String>> logs = new ArrayList<>();
            JsonObject group = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement e : group.getAsJsonArray("__logs__")) {
                Map<String, String> entry = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
                    entry.put(field.getKey(), field.getValue().getAsString());
                }
                logs.add(entry);
            }
            synchronized (this) {
                logStores.computeIfAbsent(m.group(1), k -> new ArrayList<>()).addAll(logs);
            }
            log("POST " + path + " -> " + logs.size() + " logs");
            ex.sendResponseHeaders(200, -1);
        } catch (RuntimeException e) {
            log("log store: bad log group: " + e);
            ex.sendResponseHeaders(400, -1);
        } finally {
            ex.close();
        }
    }

    /** For tests: the logs this log store has received, in order. */
    public synchronized List<Map<String, String>> logs(String logStore) {
        return new ArrayList<>(logStores.getOrDefault(logStore, Collections.emptyList()));
    }

    private static void log(String line) {
        System.out.println("[standin " + LocalDateTime.now().format(TIME) + "] " + line);
    }
}
