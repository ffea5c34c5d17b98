/*
 * ensureStarted launches the server as a separate java process and reads its output up to the
 * listening line, so no test can send a request earlier. After that, a daemon thread keeps copying
 * the output to System.out. The property stub.server.pid marks that the server has started, so
 * later calls from other class loaders return at once.
 */
package com.ixnonor.vocabulary;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

/** Starts stubs/Server.java in a child JVM once per test JVM and waits until it listens. */
public final class StubServer {
  private StubServer() {}

  public static synchronized void ensureStarted() throws Exception {
    // A system property is JVM-wide: Robolectric loads this class once per sandbox class loader.
    if (System.getProperty("stub.server.pid") != null) return;
    // Runs Server.java from source with this same JDK. The arguments give the file folder and the
    // port, and --watch-stdin makes the child exit once its stdin reaches end of file.
    Process p = new ProcessBuilder(
            Path.of(System.getProperty("java.home"), "bin", "java").toString(),
            System.getProperty("stub.server.source", "stubs/Server.java"),
            System.getProperty("stub.dir", "target/stub-net"),
            System.getProperty("stub.port", "443"),
            "--watch-stdin")
        .redirectErrorStream(true)
        .start();
    // The shutdown hook stops the child when this JVM exits normally.
    Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
    BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8));
    StringBuilder seen = new StringBuilder();
    String line;
    while ((line = out.readLine()) != null && !line.startsWith("stub server listening")) seen.append(line).append('\n');
    // A null line means the child ended before it listened, and everything it printed goes into
    // the exception.
    if (line == null) throw new IllegalStateException("stub server failed to start:\n" + seen);
    // Draining goes on so the child never blocks on a full output pipe.
    Thread drain = new Thread(() -> out.lines().forEach(l -> System.out.println("[stub] " + l)), "stub-server-out");
    drain.setDaemon(true);
    drain.start();
    System.setProperty("stub.server.pid", String.valueOf(p.pid()));
  }
}
