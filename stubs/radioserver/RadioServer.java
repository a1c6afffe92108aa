// Stand-in for the radio's server: serves the station config, songs, playlists, logos and silent MP3 streams on localhost.
package radioserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class RadioServer {

    // Invented artists and titles; a song's number picks one of each.
    private static final String[] SINGERS = {
        "The Static Lines", "Night Transit", "Paper Satellites", "Velvet Antenna",
        "Low Orbit Choir", "Marta and the Tuners", "Copper Wire Club"};
    private static final String[] TITLES = {
        "Midnight Drive", "Long Wave Home", "Signal Lost", "Northern Lights",
        "Quiet Frequency", "Summer Static", "Last Broadcast", "Echo Valley"};

    // One silent MP3 frame: MPEG-1 Layer III, 128 kbit/s, 44100 Hz, joint stereo, no CRC, no padding.
    // Header bytes: FF FB = sync + MPEG-1 + Layer III + no CRC; 90 = bitrate 128k, 44.1 kHz, no padding;
    // 64 = joint stereo, original. All-zero side info and data decode as silence.
    // Length = 144 * 128000 / 44100 = 417 bytes. One frame plays 1152 samples, about 26.12 ms.
    private static final byte[] FRAME = new byte[417];
    static {
        FRAME[0] = (byte) 0xFF; FRAME[1] = (byte) 0xFB; FRAME[2] = (byte) 0x90; FRAME[3] = (byte) 0x64;
    }
    private static final double FRAME_MS = 1152 * 1000.0 / 44100;
    private static final int FIRST_BURST = 77;  // about 2 seconds, so a player can start quickly
    private static final int BURST = 10;        // frames written per step after that

    private static final int HISTORY = 10;      // songs in a playlist
    private static final DateTimeFormatter HH_MM = DateTimeFormatter.ofPattern("HH:mm").withZone(ZoneId.systemDefault());

    private final HttpServer http;
    private final ExecutorService pool;
    private final long startMillis = System.currentTimeMillis();
    private final Map<String, AtomicInteger> counts = new ConcurrentHashMap<>();
    private String config;
    private volatile boolean down;
    private volatile boolean running = true;
    private volatile int songSeconds = 30;
    // Starts at HISTORY so a full playlist of songs numbered 1 and up exists right away.
    private final AtomicInteger offset = new AtomicInteger(HISTORY);

    private RadioServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "radioserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static RadioServer start() {
        return start(0);
    }

    /** Starts a server on the given port of 127.0.0.1 (0: a free one), e.g. again where a stopped one was. */
    public static RadioServer start(int port) {
        try {
            RadioServer s = new RadioServer(port);
            try (InputStream in = RadioServer.class.getResourceAsStream("/radioserver/config.json")) {
                if (in == null) throw new IllegalStateException("resource /radioserver/config.json not found");
                s.config = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", s.baseUrl());
            }
            // HttpServer's dispatcher thread copies the daemon flag of the thread that starts it,
            // so start it from a daemon thread; then a JVM can exit while the server runs.
            Thread starter = new Thread(s.http::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            return s;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("cannot start radio server", e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        running = false;
        http.stop(0);
        pool.shutdownNow();
    }

    /** While down, every request gets 503 with an empty body and open streams end. */
    public void setDown(boolean down) { this.down = down; }

    public void setSongSeconds(int s) { songSeconds = Math.max(1, s); }

    /** Makes every station move on to its next song at once. */
    public void nextSong() { offset.incrementAndGet(); }

    /** How many requests (answered or not) had a path starting with the given prefix. */
    public int requests(String pathPrefix) {
        int n = 0;
        for (Map.Entry<String, AtomicInteger> e : counts.entrySet()) {
            if (e.getKey().startsWith(pathPrefix)) n += e.getValue().get();
        }
        return n;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        counts.computeIfAbsent(path, p -> new AtomicInteger()).incrementAndGet();
        try {
            if (down) {
                ex.sendResponseHeaders(503, -1);
            } else if (!ex.getRequestMethod().equals("GET")) {
                ex.sendResponseHeaders(404, -1);
            } else if (path.equals("/config/") || path.equals("/config")) {
                send(ex, "application/json; charset=utf-8", config.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/song/") && path.length() > 6) {
                String key = path.substring(6);
                send(ex, "application/json; charset=utf-8", songsJson(key, 1));
            } else if (path.startsWith("/playlist/") && path.length() > 10) {
                String key = path.substring(10);
                send(ex, "application/json; charset=utf-8", songsJson(key, HISTORY));
            } else if (path.startsWith("/stream/") && path.length() > 8) {
                stream(ex);
            } else if ((path.startsWith("/logo/") || path.startsWith("/cover/"))
                    && path.endsWith(".png") && path.indexOf('/', 1) < path.length() - 5) {
                send(ex, "image/png", png(path.hashCode()));
            } else {
                ex.sendResponseHeaders(404, -1);
            }
        } catch (IOException e) {
            // The client went away; nothing to do.
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
    }

    /** The last `count` songs of a station as a JSON array, oldest first, current song last. */
    private byte[] songsJson(String key, int count) {
        long elapsedMs = System.currentTimeMillis() - startMillis;
        long songMs = songSeconds * 1000L;
        long played = elapsedMs / songMs;               // songs finished since start
        long current = played + offset.get();
        long currentStart = startMillis + played * songMs;
        StringBuilder sb = new StringBuilder("[");
        for (int i = count - 1; i >= 0; i--) {
            long n = current - i;
            String time = HH_MM.format(Instant.ofEpochMilli(currentStart - i * songMs));
            sb.append(sb.length() > 1 ? ", " : "")
              .append("{\"time\": \"").append(time)
              .append("\", \"singer\": \"").append(SINGERS[(int) Math.floorMod(n, (long) SINGERS.length)])
              .append("\", \"song\": \"").append(TITLES[(int) Math.floorMod(n, (long) TITLES.length)])
              .append(" (").append(esc(key)).append(" #").append(n).append(")")
              .append("\", \"cover\": \"").append(baseUrl()).append("cover/").append(esc(key)).append('-').append(n)
              .append(".png\"}");
        }
        return sb.append("]").toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String esc(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /** Sends silent MP3 frames in real time until the client leaves, the server stops or goes down. */
    private void stream(HttpExchange ex) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "audio/mpeg");
        ex.sendResponseHeaders(200, 0);  // 0 = chunked, no known length
        OutputStream out = ex.getResponseBody();
        long begin = System.currentTimeMillis();
        long sent = 0;
        while (running && !down) {
            int frames = sent == 0 ? FIRST_BURST : BURST;
            for (int i = 0; i < frames; i++) out.write(FRAME);
            out.flush();
            sent += frames;
            // Stay about FIRST_BURST frames ahead of real time.
            long due = begin + (long) ((sent - FIRST_BURST) * FRAME_MS);
            long wait = due - System.currentTimeMillis();
            if (wait > 0) {
                try {
                    Thread.sleep(wait);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    /** A 64x64 PNG of one colour picked from the seed. */
    private static byte[] png(int seed) throws IOException {
        int size = 64;
        int rgb = (seed * 0x9E3779B1) | 0x404040;  // mix the bits; keep it away from black
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, p = 0; y < size; y++) {
            raw[p++] = 0;  // filter type "none" at the start of each row
            for (int x = 0; x < size; x++) {
                raw[p++] = (byte) (rgb >> 16);
                raw[p++] = (byte) (rgb >> 8);
                raw[p++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) packed.write(buf, 0, deflater.deflate(buf));
        deflater.end();

        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(size);
        h.writeInt(size);
        h.write(new byte[] {8, 2, 0, 0, 0});  // 8 bits per channel, RGB, deflate, no filter set, no interlace

        ByteArrayOutputStream file = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(file);
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", packed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return file.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeInt(data.length);
        out.write(t);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }

    /** Runs the server until the process is killed; handy for trying it with curl. */
    public static void main(String[] args) throws InterruptedException {
        RadioServer s = start();
        System.out.println(s.baseUrl());
        Thread.sleep(Long.MAX_VALUE);
    }
}
