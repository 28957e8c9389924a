/*
 * Stand-in for the chat servers, which can't be had here: OpenAI's chat-completions route and the
 * app's backend (its chat, its AI config and models), served over HTTP on 127.0.0.1. Each answer
 * is computed from the prompt it receives, which it repeats; a bad request is refused the way a
 * server does (400, or 401 without an API key).
 * Run: java -cp <class path> chatserver.ChatServer [port]
 */
package chatserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class ChatServer {
    private final HttpServer server;

    public ChatServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/v1/chat/completions", this::completions);
        server.createContext("/api/chat", this::backend);
        server.createContext("/api/config", this::config);
        server.createContext("/api/models", this::models);
        server.start();
    }

    /** The base URL that the app's chat.openai.url and chat.backend.url settings take. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ChatServer chatServer = new ChatServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Chat stand-in serving " + chatServer.baseUrl());
    }

    /** The answer to a prompt: it counts the prompt's words and repeats the prompt. */
    static String answer(String model, String prompt) {
        int words = prompt.trim().split("\\s+").length;
        return model + " read " + words + (words == 1 ? " word: " : " words: ") + prompt.trim();
    }

    private void completions(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestHeaders().getFirst("Authorization");
        if (key == null || key.trim().isEmpty()) {
            fail(exchange, 401, "Missing API key.");
            return;
        }
        String prompt = null;
        String model = "gpt";
        try {
            JsonObject body = new Gson().fromJson(read(exchange), JsonObject.class);
            JsonArray messages = body.getAsJsonArray("messages");
            prompt = messages.get(messages.size() - 1).getAsJsonObject().get("content").getAsString();
            model = body.get("model").getAsString();
        } catch (RuntimeException ignored) {
            // prompt stays null: the body is not a chat request
        }
        reply(exchange, model, prompt);
    }

    private void backend(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(read(exchange));
        reply(exchange, form.getOrDefault("channel", "backend"), form.get("content"));
    }

    /** The chat settings for an app: the OpenAI route, with a key made for that app. */
    private void config(HttpExchange exchange) throws IOException {
        String app = query(exchange, "package");
        if (app == null) {
            fail(exchange, 400, "The request names no package.");
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("use_open_ai", true);
        body.addProperty("open_api_key", "sk-" + Integer.toHexString(app.hashCode()));
        send(exchange, 200, body);
    }

    /** The models this server answers with, the preferred first. */
    private void models(HttpExchange exchange) throws IOException {
        if (query(exchange, "package") == null) {
            fail(exchange, 400, "The request names no package.");
            return;
        }
        JsonArray models = new JsonArray();
        models.add("standin-chat-large");
        models.add("standin-chat-small");
        JsonObject body = new JsonObject();
        body.add("models", models);
        send(exchange, 200, body);
    }

    private static String query(HttpExchange exchange, String name) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        return query == null ? null : form(query).get(name);
    }

    private static Map<String, String> form(String text) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8.name()),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8.name()));
            }
        }
        return form;
    }

    private void reply(HttpExchange exchange, String model, String prompt) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod()) || prompt == null || prompt.trim().isEmpty()) {
            fail(exchange, 400, "The request has no prompt.");
            return;
        }
        JsonObject message = new JsonObject();
        message.addProperty("role", "assistant");
        message.addProperty("content", answer(model, prompt));
        JsonObject choice = new JsonObject();
        choice.add("message", message);
        choice.addProperty("finish_reason", "stop");
        JsonArray choices = new JsonArray();
        choices.add(choice);
        JsonObject body = new JsonObject();
        body.add("choices", choices);
        send(exchange, 200, body);
    }

    private static void fail(HttpExchange exchange, int status, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("error", error);
        send(exchange, status, body);
    }

    private static String read(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
