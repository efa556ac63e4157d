// Stand-in for the publisher's GM server (a game's server, not rebuilt): a small HTTP server on this
// machine (the JDK's HttpServer) at NewApi.BASE_URL, the system property gm.api.url. It decrypts the
// DES request bodies with the key and iv that the SDK uses, answers {"code":..,"msg":..,"data":..}
// from gm-server-data.json beside it, and keeps what each player submits and each download click.
package gmserver;

import com.caldavel.gmsupersdk.constant.NewApi;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public final class GmServer {
    private static final String KEY = "YOUR_DES_KEY";
    private static final String QUESTIONNAIRE_IV = "20220409";
    private static final String GAMES_IV = "YOUR_DES_IV";

    private static HttpServer server;
    private static String basePath;
    private static JsonObject data;
    private static final Map<String, JsonObject> lastRequests = new HashMap<>();
    private static final Map<String, Set<Integer>> submittedSteps = new HashMap<>();
    private static final List<JsonObject> submissions = new ArrayList<>();
    private static final List<JsonObject> downloads = new ArrayList<>();

    /** Starts the server once; later calls do nothing while it runs. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        reset();
        URI base = URI.create(NewApi.BASE_URL);
        basePath = base.getPath();
        server = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
        server.createContext(basePath, GmServer::handle);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Reloads the data file and forgets what players submitted and clicked. */
    public static synchronized void reset() throws IOException {
        data = JsonParser.parseString(new String(resource("gm-server-data.json"), StandardCharsets.UTF_8)
                .replace("{base}", NewApi.BASE_URL)).getAsJsonObject();
        lastRequests.clear();
        submittedSteps.clear();
        submissions.clear();
        downloads.clear();
    }

    /** The server's download switch for the 128-games tab. */
    public static synchronized void setDownloadSwitch(boolean open) {
        data.getAsJsonObject("games").addProperty("openDownload", open);
    }

    /** The last decrypted request to route (such as "games/list"), or null. */
    public static synchronized JsonObject lastRequest(String route) {
        return lastRequests.get(route);
    }

    public static synchronized List<JsonObject> submissions() {
        return new ArrayList<>(submissions);
    }

    public static synchronized List<JsonObject> downloads() {
        return new ArrayList<>(downloads);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String route = exchange.getRequestURI().getPath().substring(basePath.length());
        byte[] reply;
        int status = 200;
        if (route.startsWith("img/")) {
            reply = resource(route.substring(4));
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            if (reply == null) {
                status = 404;
                reply = new byte[0];
            }
        } else {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            reply = answer(route, body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
        exchange.getResponseBody().write(reply);
        exchange.close();
    }

    private static synchronized String answer(String route, String body) {
        JsonObject request;
        try {
            request = JsonParser.parseString(decrypt(body, route.startsWith("questionnaire/") ? QUESTIONNAIRE_IV : GAMES_IV))
                    .getAsJsonObject();
        } catch (Exception e) {
            return reply(400, "请求无法解密", null);
        }
        System.out.println("GM server: " + route + " " + request);
        lastRequests.put(route, request);
        if (route.equals("questionnaire/props")) {
            return reply(200, "ok", data.get("props"));
        } else if (route.equals("questionnaire/questions")) {
            return questions(request);
        } else if (route.startsWith("questionnaire/submit/")) {
            return submit(route.substring("questionnaire/submit/".length()), request);
        } else if (route.equals("games/list")) {
            return reply(200, "ok", data.get("games"));
        } else if (route.equals("games/download")) {
            return download(request);
        }
        return reply(404, "接口不存在", null);
    }

    private static String questions(JsonObject request) {
        JsonObject survey = data.getAsJsonObject("survey");
        JsonObject answer = new JsonObject();
        for (String key : new String[]{"title", "questionContent", "contents", "rules"}) {
            answer.add(key, survey.get(key));
        }
        JsonObject step = nextStep(player(request));
        answer.addProperty("status", step == null ? 1 : 0);
        answer.addProperty("steps", step == null ? 0 : step.get("steps").getAsInt());
        answer.add("list", step == null ? new JsonArray() : step.get("list"));
        return reply(200, "ok", answer);
    }

    private static String submit(String stepNumber, JsonObject request) {
        String player = player(request);
        JsonObject step = nextStep(player);
        if (step == null || !step.get("steps").getAsString().equals(stepNumber)) {
            return reply(403, "该阶段无法提交", null);
        }
        String field = stepNumber.equals("1") ? "answers" : "answers" + stepNumber;
        JsonArray answers = request.has(field) ? JsonParser.parseString(request.get(field).getAsString()).getAsJsonArray() : new JsonArray();
        for (JsonElement question : step.getAsJsonArray("list")) {
            if (!answered(answers, question.getAsJsonObject().get("id").getAsString())) {
                return reply(400, "请完成所有题目", null);
            }
        }
        submissions.add(request);
        submittedSteps.computeIfAbsent(player, k -> new HashSet<>()).add(step.get("steps").getAsInt());
        return reply(200, "提交成功", null);
    }

    private static boolean answered(JsonArray answers, String questionId) {
        for (JsonElement element : answers) {
            JsonObject answer = element.getAsJsonObject();
            if (questionId.equals(answer.get("questionId").getAsString()) && answer.has("answer")
                    && answer.getAsJsonArray("answer").size() > 0) {
                return true;
            }
        }
        return false;
    }

    private static String download(JsonObject request) {
        downloads.add(request);
        String target = request.has("targetGameId") ? request.get("targetGameId").getAsString() : "";
        for (JsonElement element : data.getAsJsonObject("games").getAsJsonArray("list")) {
            JsonObject game = element.getAsJsonObject();
            if (game.get("id").getAsString().equals(target) && !game.get("downUrl").getAsString().isEmpty()) {
                return reply(200, game.get("downUrl").getAsString(), null);
            }
        }
        return reply(404, "游戏不存在", null);
    }

    /** The first step of the survey that the player has not submitted, or null once all are. */
    private static JsonObject nextStep(String player) {
        Set<Integer> done = submittedSteps.getOrDefault(player, new HashSet<>());
        for (JsonElement step : data.getAsJsonObject("survey").getAsJsonArray("steps")) {
            if (!done.contains(step.getAsJsonObject().get("steps").getAsInt())) {
                return step.getAsJsonObject();
            }
        }
        return null;
    }

    private static String player(JsonObject request) {
        return request.get("superUserId").getAsString() + "/" + request.get("roleId").getAsString();
    }

    private static String reply(int code, String msg, JsonElement replyData) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        reply.add("data", replyData);
        return reply.toString();
    }

    private static String decrypt(String body, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE,
                SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(KEY.getBytes(StandardCharsets.UTF_8))),
                new IvParameterSpec(iv.substring(0, 8).getBytes(StandardCharsets.UTF_8)));
        return new String(cipher.doFinal(Base64.getDecoder().decode(body.trim())), StandardCharsets.UTF_8);
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = GmServer.class.getResourceAsStream(name)) {
            return in == null ? null : in.readAllBytes();
        }
    }
}
