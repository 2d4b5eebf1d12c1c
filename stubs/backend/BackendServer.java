/*
 * Stand-in for the app's backend server, which can't be had: a small HTTP server on this machine
 * that serves the endpoints of app.network.ApiService with the JDK's com.sun.net.httpserver and
 * Gson. Its state is held in memory and seeded from stubs/backend/seed.json (or the file named by
 * the system property "backend.seed"). It does the real work: it checks passwords and SMS codes,
 * issues and checks tokens, pages and filters lists, moves orders through their states, stores
 * uploads and serves them back by URL, and records dynamics and bindings.
 *
 * This file holds the start and stop, and the routing core; the handlers are in AccountRoutes,
 * OrderRoutes and FleetRoutes.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class BackendServer {

    /**
     * The running server is registered in the system properties under this prefix + "host:port",
     * as a control function of a JDK type, so that a second class loader in the same JVM (another
     * Robolectric sandbox) finds and drives the server that already holds the port.
     */
    private static final String REGISTRY = "backend.server ";

    private final String baseUrl;
    private final Function<String, String> control;

    private BackendServer(String baseUrl, Function<String, String> control) {
        this.baseUrl = baseUrl;
        this.control = control;
    }

    /**
     * Starts the server on the host and port of the given base URL (e.g. "http://127.0.0.1:18080/"),
     * or returns the one already running there in this JVM.
     */
    @SuppressWarnings("unchecked")
    public static BackendServer start(String baseUrl) {
        URI uri = URI.create(baseUrl);
        String key = REGISTRY + uri.getHost() + ":" + uri.getPort();
        synchronized (System.getProperties()) {
            Object running = System.getProperties().get(key);
            ClassLoader system = ClassLoader.getSystemClassLoader();
            if (!(running instanceof Function) && BackendServer.class.getClassLoader() != system) {
                // loaded by a sandbox's class loader: run the server from the JVM's own class path,
                // so that it outlives the sandbox that started it
                try {
                    Class.forName(BackendServer.class.getName(), true, system).getMethod("start", String.class).invoke(null, baseUrl);
                    running = System.getProperties().get(key);
                } catch (ReflectiveOperationException e) {
                    // not on that class path: run it from this class loader
                }
            }
            if (running instanceof Function) {
                return new BackendServer(baseUrl, (Function<String, String>) running);
            }
            try {
                Core core = new Core(new Store(System.getProperty("backend.seed", "stubs/backend/seed.json")), uri.getPath());
                HttpServer http = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
                http.createContext("/", core::handle);
                http.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "backend-stand-in");
                    t.setDaemon(true);
                    return t;
                }));
                http.start();
                Function<String, String> control = command -> core.control(command, http, key);
                System.getProperties().put(key, control);
                return new BackendServer(baseUrl, control);
            } catch (BindException e) {
                throw new IllegalStateException("port of " + baseUrl + " is taken by another program", e);
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in could not start: " + e, e);
            }
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        control.apply("stop");
    }

    /** Drops every change, token and upload, and reloads the seed. */
    public void reset() {
        control.apply("reset");
    }

    /** The last SMS code "sent" to a phone (what the user would read on the phone), or null. */
    public String smsCode(String phone) {
        return control.apply("sms " + phone);
    }

    /**
     * Publishes a new app version, as the operator does on the server: the JSON object that
     * getTheNewVersion then answers as its data (versionCode, versionName, describe, forcedUpdate, url).
     */
    public void publishVersion(String json) {
        control.apply("version " + json);
    }

    /** The routing core: one table of endpoints, each a handler of the area classes. */
    static final class Core {
        private final Store store;
        private final String basePath;
        private final Map<String, Route> routes = new HashMap<>();

        private static final class Route {
            final String method;
            final boolean open;
            final Http.Handler handler;

            Route(String method, boolean open, Http.Handler handler) {
                this.method = method;
                this.open = open;
                this.handler = handler;
            }
        }

        Core(Store store, String basePath) {
            this.store = store;
            this.basePath = basePath.replaceAll("^/+|/+$", "");
            new AccountRoutes(store).register(this);
            new OrderRoutes(store).register(this);
            new FleetRoutes(store).register(this);
        }

        /** An endpoint that needs a valid token. */
        void route(String method, String path, Http.Handler h) {
            routes.put(path, new Route(method, false, h));
        }

        /** An endpoint callable without a token. */
        void open(String method, String path, Http.Handler h) {
            routes.put(path, new Route(method, true, h));
        }

        String control(String command, HttpServer http, String key) {
            synchronized (store) {
                if (command.equals("stop")) {
                    System.getProperties().remove(key);
                    http.stop(0);
                } else if (command.equals("reset")) {
                    try {
                        store.load();
                    } catch (IOException e) {
                        throw new IllegalStateException(e);
                    }
                } else if (command.startsWith("version ")) {
                    store.settings.add("version", com.google.gson.JsonParser.parseString(command.substring(8)));
                } else if (command.startsWith("sms ")) {
                    return store.lastSmsCode.get(command.substring(4));
                }
                return null;
            }
        }

        void handle(HttpExchange ex) throws IOException {
            try {
                byte[] body = ex.getRequestBody().readAllBytes();
                String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
                if (!basePath.isEmpty() && path.startsWith(basePath + "/")) {
                    path = path.substring(basePath.length() + 1);
                }
                if (path.startsWith("files/")) {
                    serveFile(ex, path);
                    return;
                }
                Route route = routes.get(path);
                if (route == null) {
                    throw Http.error(404, 404, "no such endpoint: " + path, null);
                }
                if (!route.method.equals(ex.getRequestMethod())) {
                    throw Http.error(405, 405, "method not allowed", null);
                }
                Http.Req r = new Http.Req(ex, path, body);
                JsonElement out;
                synchronized (store) {
                    if (!route.open) {
                        store.authenticate(r);
                    }
                    out = route.handler.handle(r);
                }
                send(ex, 200, out);
            } catch (Http.ApiError e) {
                send(ex, e.status, e.body);
            } catch (RuntimeException e) {
                e.printStackTrace();
                JsonObject o = new JsonObject();
                o.addProperty("code", 500);
                o.addProperty("success", false);
                o.addProperty("msg", "服务器错误: " + e);
                send(ex, 500, o);
            }
        }

        private void serveFile(HttpExchange ex, String path) throws IOException {
            byte[] bytes;
            String type;
            synchronized (store) {
                bytes = store.files.get(path);
                type = store.fileTypes.get(path);
            }
            if (bytes == null) {
                throw Http.error(404, 404, "no such file", null);
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }

        private static void send(HttpExchange ex, int status, JsonElement body) throws IOException {
            byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }
}
