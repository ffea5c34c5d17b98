package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's servers (quotes, splash, IAP ids): one local HTTPS server, JDK only.
 * Answers from the data files in stubs/data/ (the folder is -Dstub.data, default "stubs/data",
 * i.e. run from the repo root), chosen by the request's query (appname, lang, type):
 *
 *   quotes-api.example/quotes-console/get-quotes-api.php?page=fulldata&type=home&appname=P&lang=L
 *       -> data/quotes/P.json, keeping the categories whose "lang" is L ({"categories":[]} for an unknown P)
 *   splash-server.example/splash.php?appname=P&lang=L
 *       -> data/splash.json[P] ({"showAds":false,"splashes":[]} for an unknown P)
 *   quotes-host.example/quotes-console/wellnessAPI.php?type=T&appname=P&lang=L
 *       -> data/iap.json[P][T] (404 for an unknown P or T)
 *   anything else -> 404. Repeated slashes in the path are collapsed. Each request is logged to DIR/requests.log.
 *
 *   java stubs/Server.java [DIR=target/stub-net] [PORT=443] [--watch-stdin]
 *
 * Only this file and the data are committed: the key pair, trust store and hosts file are made in
 * DIR on start (keytool), see prepareFiles(). --watch-stdin: exit when stdin reaches EOF (the
 * parent JVM that launched us died).
 * Client JVM flags: -Djdk.net.hosts.file=DIR/hosts -Djavax.net.ssl.trustStore=DIR/truststore.p12
 *                   -Djavax.net.ssl.trustStorePassword=changeit -Djavax.net.ssl.trustStoreType=PKCS12
 * Run it in its OWN JVM: inside a Robolectric JVM, SunJSSE's first server handshake picks
 * Conscrypt's EC AlgorithmParameters and dies (ECFieldF2m).
 */
public final class Server {
  public static final List<String> HOSTS = List.of("quotes-api.example", "splash-server.example", "quotes-host.example");
  static final String PASS = "changeit";
  static final Path DATA = Path.of(System.getProperty("stub.data", "stubs/data"));

  public static void main(String[] args) throws Exception {
    List<String> a = new ArrayList<>(Arrays.asList(args));
    boolean watchStdin = a.remove("--watch-stdin");
    Path dir = Path.of(a.size() > 0 ? a.get(0) : "target/stub-net");
    int port = a.size() > 1 ? Integer.parseInt(a.get(1)) : 443;
    start(dir, port);
    System.out.println("stub server listening on 127.0.0.1:" + port + ", files in " + dir.toAbsolutePath()
        + ", data in " + DATA.toAbsolutePath());
    if (watchStdin) {
      while (System.in.read() != -1) { /* parent alive */ }
      System.exit(0);
    }
  }

  public static HttpsServer start(Path dir, int port) throws Exception {
    Path ks = prepareFiles(dir);
    KeyStore keyStore = KeyStore.getInstance("PKCS12");
    try (InputStream in = Files.newInputStream(ks)) { keyStore.load(in, PASS.toCharArray()); }
    KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
    kmf.init(keyStore, PASS.toCharArray());
    SSLContext ssl = SSLContext.getInstance("TLS");
    ssl.init(kmf.getKeyManagers(), null, null);

    HttpsServer server = HttpsServer.create(
        new InetSocketAddress(InetAddress.getByAddress(new byte[] {127, 0, 0, 1}), port), 0);
    server.setHttpsConfigurator(new HttpsConfigurator(ssl));
    server.setExecutor(Executors.newCachedThreadPool());
    Path log = dir.resolve("requests.log");
    Files.deleteIfExists(log);
    server.createContext("/", ex -> handle(ex, log));
    server.start();
    return server;
  }

  /** DIR/server.p12 (key + self-signed cert, SANs = HOSTS), DIR/truststore.p12 (that cert only), DIR/hosts. */
  static Path prepareFiles(Path dir) throws Exception {
    Files.createDirectories(dir);
    Path ks = dir.resolve("server.p12"), ts = dir.resolve("truststore.p12"), crt = dir.resolve("stub.crt");
    if (!Files.exists(ks) || !Files.exists(ts)) {
      Files.deleteIfExists(ks); Files.deleteIfExists(ts); Files.deleteIfExists(crt);
      StringBuilder san = new StringBuilder("SAN=dns:localhost,ip:127.0.0.1");
      for (String h : HOSTS) san.append(",dns:").append(h);
      keytool("-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
          "-dname", "CN=stub-server", "-ext", san.toString(),
          "-keystore", ks.toString(), "-storetype", "PKCS12", "-storepass", PASS, "-keypass", PASS);
      keytool("-exportcert", "-rfc", "-alias", "stub", "-keystore", ks.toString(), "-storepass", PASS, "-file", crt.toString());
      keytool("-importcert", "-noprompt", "-alias", "stub", "-file", crt.toString(),
          "-keystore", ts.toString(), "-storetype", "PKCS12", "-storepass", PASS);
    }
    StringBuilder hosts = new StringBuilder("127.0.0.1 localhost\n");
    try { // so InetAddress.getLocalHost() still works in the client JVM (the hosts file replaces ALL lookups)
      hosts.append(InetAddress.getLocalHost().getHostAddress()).append(' ')
          .append(InetAddress.getLocalHost().getHostName()).append('\n');
    } catch (IOException ignored) { }
    for (String h : HOSTS) hosts.append("127.0.0.1 ").append(h).append('\n');
    Files.writeString(dir.resolve("hosts"), hosts);
    return ks;
  }

  static void keytool(String... args) throws Exception {
    List<String> cmd = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "keytool").toString()));
    cmd.addAll(List.of(args));
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    if (p.waitFor() != 0) throw new IOException("keytool failed: " + cmd + "\n" + out);
  }

  static void handle(HttpExchange ex, Path log) throws IOException {
    String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
    String rawPath = ex.getRequestURI().getRawPath();
    String path = rawPath.replaceAll("/{2,}", "/");          // the app's URL has "quotes-console//get-..."
    String query = ex.getRequestURI().getRawQuery();
    synchronized (Server.class) {
      Files.writeString(log, ex.getRequestMethod() + " " + host + rawPath + (query == null ? "" : "?" + query) + "\n",
          StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }
    Map<String, String> q = params(query);
    Object body;
    try {
      switch (host + path) {
        case "quotes-api.example/quotes-console/get-quotes-api.php": body = quotes(q); break;
        case "splash-server.example/splash.php": body = splash(q); break;
        case "quotes-host.example/quotes-console/wellnessAPI.php": body = iap(q); break;
        default: body = null;
      }
      if (body == null) body = new Failure(404, "no stub for " + host + path + (query == null ? "" : "?" + query));
    } catch (Exception e) {
      body = new Failure(500, "stub server: " + e);
    }
    int status = body instanceof Failure ? ((Failure) body).status : 200;
    byte[] bytes = Json.write(body instanceof Failure ? Map.of("error", ((Failure) body).message) : body)
        .getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    ex.getResponseHeaders().set("Cache-Control", "no-store");
    ex.sendResponseHeaders(status, bytes.length);
    ex.getResponseBody().write(bytes);
    ex.close();
  }

  /** {"categories":[...]} of data/quotes/APPNAME.json, only the categories in the requested lang. */
  static Object quotes(Map<String, String> q) throws IOException {
    Object data = read(DATA.resolve("quotes").resolve(q.get("appname") + ".json"));
    List<Object> categories = new ArrayList<>();
    if (data != null) {
      for (Object c : (List<?>) ((Map<?, ?>) data).get("categories")) {
        if (!q.containsKey("lang") || q.get("lang").equals(((Map<?, ?>) c).get("lang"))) categories.add(c);
      }
    }
    return Map.of("categories", categories);
  }

  static Object splash(Map<String, String> q) throws IOException {
    Object answer = ((Map<?, ?>) read(DATA.resolve("splash.json"))).get(q.get("appname"));
    return answer != null ? answer : Json.parse("{\"showAds\":false,\"splashes\":[]}");
  }

  static Object iap(Map<String, String> q) throws IOException {
    Object app = ((Map<?, ?>) read(DATA.resolve("iap.json"))).get(q.get("appname"));
    if (app == null) return new Failure(404, "unknown appname: " + q.get("appname"));
    Object answer = ((Map<?, ?>) app).get(q.get("type"));
    return answer != null ? answer : new Failure(404, "unknown type: " + q.get("type"));
  }

  /** The parsed file, or null when it does not exist. */
  static Object read(Path file) throws IOException {
    try {
      return Json.parse(Files.readString(file));
    } catch (NoSuchFileException e) {
      return null;
    }
  }

  static Map<String, String> params(String rawQuery) {
    Map<String, String> m = new HashMap<>();
    if (rawQuery == null) return m;
    for (String pair : rawQuery.split("&")) {
      if (pair.isEmpty()) continue;
      int eq = pair.indexOf('=');
      String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
      m.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
    }
    return m;
  }

  /** An error answer: its HTTP status and the message sent as {"error":message}. */
  record Failure(int status, String message) { }

  /** Just enough JSON: objects (LinkedHashMap), arrays (List), strings, numbers (BigDecimal), booleans, null. */
  static final class Json {
    private final String s;
    private int i;

    private Json(String s) { this.s = s; }

    static Object parse(String text) {
      Json p = new Json(text);
      Object v = p.value();
      p.ws();
      if (p.i != text.length()) throw p.fail("trailing text");
      return v;
    }

    private Object value() {
      ws();
      if (i >= s.length()) throw fail("unexpected end");
      char c = s.charAt(i);
      if (c == '{') {
        Map<String, Object> m = new LinkedHashMap<>();
        i++;
        if (peek('}')) return m;
        do { ws(); String k = string(); ws(); expect(':'); m.put(k, value()); ws(); } while (peek(','));
        expect('}');
        return m;
      }
      if (c == '[') {
        List<Object> l = new ArrayList<>();
        i++;
        if (peek(']')) return l;
        do { l.add(value()); ws(); } while (peek(','));
        expect(']');
        return l;
      }
      if (c == '"') return string();
      for (String word : new String[] {"true", "false", "null"}) {
        if (s.startsWith(word, i)) { i += word.length(); return word.equals("null") ? null : Boolean.valueOf(word); }
      }
      // Any run of sign, digit, dot and exponent characters goes to BigDecimal, so "+1" and "01",
      // which JSON forbids, are accepted here. A run like "1e" throws NumberFormatException.
      int start = i;
      while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
      if (start == i) throw fail("unexpected '" + c + "'");
      return new BigDecimal(s.substring(start, i));
    }

    private String string() {
      expect('"');
      StringBuilder b = new StringBuilder();
      while (true) {
        if (i >= s.length()) throw fail("unterminated string");
        char c = s.charAt(i++);
        if (c == '"') return b.toString();
        // Raw control characters are kept as they are inside a string, where JSON requires them to
        // be escaped.
        if (c != '\\') { b.append(c); continue; }
        char e = s.charAt(i++);
        switch (e) {
          case 'n': b.append('\n'); break;
          case 't': b.append('\t'); break;
          case 'r': b.append('\r'); break;
          case 'b': b.append('\b'); break;
          case 'f': b.append('\f'); break;
          case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
          default: b.append(e); // \" \\ \/
        }
      }
    }

    private void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }
    private boolean peek(char c) { ws(); if (i < s.length() && s.charAt(i) == c) { i++; return true; } return false; }
    private void expect(char c) { if (!peek(c)) throw fail("expected '" + c + "'"); }
    private IllegalArgumentException fail(String why) { return new IllegalArgumentException("JSON: " + why + " at " + i); }

    static String write(Object v) {
      StringBuilder b = new StringBuilder();
      write(v, b);
      return b.toString();
    }

    private static void write(Object v, StringBuilder b) {
      if (v instanceof Map) {
        b.append('{');
        String sep = "";
        for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
          b.append(sep); sep = ",";
          write(String.valueOf(e.getKey()), b); b.append(':'); write(e.getValue(), b);
        }
        b.append('}');
      } else if (v instanceof List) {
        b.append('[');
        String sep = "";
        for (Object o : (List<?>) v) { b.append(sep); sep = ","; write(o, b); }
        b.append(']');
      } else if (v instanceof String) {
        b.append('"');
        for (char c : ((String) v).toCharArray()) {
          if (c == '"' || c == '\\') b.append('\\').append(c);
          else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
          else b.append(c);
        }
        b.append('"');
      } else {
        b.append(v); // BigDecimal, Boolean, null
      }
    }
  }
}
