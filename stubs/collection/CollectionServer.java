/*
 * Stand-in for the measurement SDK's collection server: the URLs that com.bralatro.mcc.api.MccServiceSettings
 * builds on its collection host (the setting bralatro.collection.host). The real server cannot be had here, so
 * this one answers them on 127.0.0.1 (JDK HttpServer), from its own state:
 *   POST /Registration/v1/OPERATOR/LANGUAGE/android   (SQL collection) issues a registration id per installation;
 *   GET  /mcccollection/profile, POST /AptusSettings/v1/OPERATOR/ID/USER/APPTYPE
 *                                                      the remote settings, from settings.xml beside this file
 *                                                      (its test script pings and downloads from this server);
 *   POST /mcccollection/event                          the big-data upload: the Avro record stream of EventQueue
 *                                                      (an int 1016, then each record as its length and bytes),
 *                                                      read back into records with AvroEvent's schema and kept;
 *   POST /AptusCollectionSQL/v1/OPERATOR/ID            the SQL upload: a JSON array of events, for a known id;
 *   GET  /ping, GET /download?bytes=N, POST /upload    the targets of the test script's ping, download and upload;
 *                                                      the upload is read as a mobile uplink carries it, UPLINK bytes a
 *                                                      second at most (on loopback the SDK's 16 MiB would pass within its
 *                                                      first sample windows, which it counts as no time and no speed).
 * It also answers the SDK's time lookup (NTP, UDP port 123, the setting bralatro.ntp.host) on a loopback address of its
 * own, ntpHost(), with the world's time: this machine's clock plus the time the start command moved the phone's clock on
 * (its "later" steps, the property start.later), so the phone's corrected time keeps up with what "later" lets pass.
 * Heartbeats reach it as uploaded events like the others (the SDK's heartbeat is a NETWORKCHANGE record of type
 * SIGNAL_CHANGE). It prints what it receives ("[collection] ...").
 */
package stubs.collection;

import com.bralatro.mcc.avroevent.AvroEvent;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.apache.avro.generic.GenericDatumReader;
import org.apache.avro.generic.GenericRecord;
import org.apache.avro.io.DecoderFactory;
import org.apache.commons.net.ntp.NtpV3Impl;
import org.apache.commons.net.ntp.NtpV3Packet;
import org.apache.commons.net.ntp.TimeStamp;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;

public final class CollectionServer {

    private static HttpServer server;
    private static DatagramSocket ntp;
    /** Registration id per installation id. */
    private static final Map<String, String> registrations = new LinkedHashMap<>();
    private static final List<GenericRecord> events = new ArrayList<>();
    private static final List<String> jsonEvents = new ArrayList<>();
    private static final List<String> received = new ArrayList<>();
    private static int nextId = 4001;
    /** The uplink's rate in bytes a second (2 MiB, some 17 Mbit/s). */
    private static final long UPLINK = 2 << 20;

    private CollectionServer() {
    }

    /** Starts it with fresh state on a free loopback port; returns the host the SDK's setting takes ("127.0.0.1:PORT"). */
    public static synchronized String start() throws IOException {
        stop();
        registrations.clear();
        events.clear();
        jsonEvents.clear();
        received.clear();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", CollectionServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "collection");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        startNtp();
        return host();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        if (ntp != null) {
            ntp.close();
            ntp = null;
        }
    }

    public static synchronized String host() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    /** The loopback address its NTP answers on (its HTTP address where port 123 may not be taken: no answer, no network). */
    public static synchronized String ntpHost() {
        return ntp != null ? ntp.getLocalAddress().getHostAddress() : server.getAddress().getHostString();
    }

    /** What it has received so far, one line each, in order. */
    public static synchronized List<String> received() {
        return new ArrayList<>(received);
    }

    /** The uploaded Avro records read back. */
    public static synchronized List<GenericRecord> events() {
        return new ArrayList<>(events);
    }

    private static void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        if (path.equals("/upload") && method.equals("POST")) {
            long bytes = uplink(ex.getRequestBody());
            note("test script: upload of " + bytes + " bytes");
            ex.sendResponseHeaders(200, -1);
            ex.close();
            return;
        }
        byte[] body = ex.getRequestBody().readAllBytes();
        int status = 200;
        byte[] answer = new byte[0];
        try {
            if (path.equals("/ping")) {
                note("test script: ping");
                answer = "pong".getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/download")) {
                int bytes = query(ex, "bytes", 4 << 20);
                note("test script: download of " + bytes + " bytes");
                streamBytes(ex, bytes);
                return;
            } else if (path.startsWith("/Registration/") && method.equals("POST")) {
                answer = register(path, form(new String(body, StandardCharsets.UTF_8))).getBytes(StandardCharsets.UTF_8);
            } else if ((path.equals("/mcccollection/profile") && method.equals("GET"))
                    || (path.startsWith("/AptusSettings/") && method.equals("POST"))) {
                answer = settings(path).getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/mcccollection/event") && method.equals("POST")) {
                answer = avroEvents(body).getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/AptusCollectionSQL/") && method.equals("POST")) {
                answer = sqlEvents(path, new String(body, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            } else {
                status = 404;
            }
        } catch (Refused e) {
            status = e.status;
            answer = e.getMessage().getBytes(StandardCharsets.UTF_8);
            note(method + " " + path + " refused (" + status + "): " + e.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            answer = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            note(method + " " + path + " refused (400): " + e);
        }
        ex.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(answer);
        }
    }

    private static final class Refused extends RuntimeException {
        final int status;

        Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static synchronized void note(String line) {
        received.add(line);
        System.out.println("[collection] " + line);
    }

    /** One id per installation: a second registration of the same installation gets its id again. */
    private static synchronized String register(String path, Map<String, String> form) {
        String installation = form.get("installation_id");
        if (installation == null || installation.isEmpty()) {
            throw new Refused(400, "no installation_id");
        }
        String id = registrations.computeIfAbsent(installation, k -> String.valueOf(nextId++));
        note("registration " + path + ": installation " + installation + ", msisdn '" + form.getOrDefault("msisdn", "")
                + "', device " + form.getOrDefault("device", "") + " -> id " + id);
        return id;
    }

    /** settings.xml with this server's host in place of ${host}. */
    private static String settings(String path) throws IOException {
        String xml;
        try (InputStream in = CollectionServer.class.getResourceAsStream("settings.xml")) {
            xml = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("${host}", host());
        }
        note("settings sent for " + path + ": " + (xml.split("<setting>", -1).length - 1) + " settings");
        return xml;
    }

    /** Reads the stream EventQueue.toAvroEventsStream writes: an int 1016, then length-prefixed records. */
    private static String avroEvents(byte[] body) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(body));
        int version = in.readInt();
        if (version != 1016) {
            throw new Refused(400, "unknown stream version " + version);
        }
        GenericDatumReader<GenericRecord> reader = new GenericDatumReader<>(AvroEvent.getClassSchema());
        List<GenericRecord> batch = new ArrayList<>();
        while (in.available() > 0) {
            byte[] record = new byte[in.readInt()];
            in.readFully(record);
            batch.add(reader.read(null, DecoderFactory.get().binaryDecoder(record, null)));
        }
        synchronized (CollectionServer.class) {
            events.addAll(batch);
            note("event upload: " + batch.size() + " records (" + events.size() + " kept)");
            for (GenericRecord r : batch) {
                note("  " + describe(r));
            }
        }
        return "OK";
    }

    /** Event type, time and each event_* part the record carries. */
    private static String describe(GenericRecord r) {
        Object change = r.get("event_network_change");
        boolean heartbeat = change instanceof GenericRecord && "SIGNAL_CHANGE".equals(String.valueOf(((GenericRecord) change).get("type")));
        StringBuilder s = new StringBuilder(heartbeat ? "heartbeat: " : "").append(r.get("event_type"));
        s.append(" uid=").append(r.get("uid")).append(" at ").append(r.get("utc_timestamp"));
        for (org.apache.avro.Schema.Field f : r.getSchema().getFields()) {
            Object v = r.get(f.pos());
            if (v != null && f.name().startsWith("event_") && !f.name().equals("event_type")) {
                String text = v.toString();
                s.append(' ').append(f.name()).append('=').append(text.length() > 700 ? text.substring(0, 700) + "..." : text);
            }
        }
        return s.toString();
    }

    /** The SQL upload goes under the registration id it was given. */
    private static synchronized String sqlEvents(String path, String json) {
        String[] parts = path.split("/");
        String id = parts[parts.length - 1];
        if (!registrations.containsValue(id)) {
            throw new Refused(403, "unknown registration id " + id);
        }
        if (!json.trim().startsWith("[")) {
            throw new Refused(400, "not a JSON array");
        }
        jsonEvents.add(json);
        note("event upload (SQL) for id " + id + ": " + json.length() + " characters");
        return "OK";
    }

    /** NTP's port is fixed, so each stand-in takes a loopback address of its own (127.0.0.0/8 is all loopback). */
    private static void startNtp() throws IOException {
        Random random = new Random();
        for (int tries = 0; ntp == null; tries++) {
            String address = "127." + (1 + random.nextInt(254)) + "." + random.nextInt(256) + "." + (1 + random.nextInt(254));
            try {
                ntp = new DatagramSocket(new InetSocketAddress(address, 123));
            } catch (IOException e) {
                // taken, or a port below 1024 is not this user's to take
                if (tries == 20) {
                    return;
                }
            }
        }
        DatagramSocket socket = ntp;
        Thread answering = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    DatagramPacket request = new DatagramPacket(new byte[48], 48);
                    socket.receive(request);
                    NtpV3Packet asked = new NtpV3Impl();
                    asked.setDatagramPacket(request);
                    NtpV3Packet answer = new NtpV3Impl();
                    answer.setMode(NtpV3Packet.MODE_SERVER);
                    answer.setVersion(NtpV3Packet.VERSION_3);
                    answer.setStratum(1);
                    answer.setOriginateTimeStamp(asked.getTransmitTimeStamp());
                    TimeStamp now = TimeStamp.getNtpTime(System.currentTimeMillis() + Long.getLong("start.later", 0));
                    answer.setReceiveTimeStamp(now);
                    answer.setTransmitTime(now);
                    DatagramPacket reply = answer.getDatagramPacket();
                    reply.setSocketAddress(request.getSocketAddress());
                    socket.send(reply);
                    note("time asked (NTP): " + now.toUTCString());
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        }, "collection-ntp");
        answering.setDaemon(true);
        answering.start();
    }

    /** Reads the upload at UPLINK bytes a second at most, to its end or until the client stops; returns the bytes read. */
    private static long uplink(InputStream in) {
        byte[] chunk = new byte[64 << 10];
        long read = 0;
        long start = System.nanoTime();
        try {
            for (int n; (n = in.read(chunk)) > 0; ) {
                read += n;
                long ahead = read * 1_000_000_000L / UPLINK - (System.nanoTime() - start);
                if (ahead > 0) {
                    Thread.sleep(ahead / 1_000_000);
                }
            }
        } catch (IOException | InterruptedException e) {
            // the client stopped sending: its upload's duration ran out
        }
        return read;
    }

    private static void streamBytes(HttpExchange ex, int bytes) throws IOException {
        ex.sendResponseHeaders(200, bytes);
        byte[] chunk = new byte[16 << 10];
        try (OutputStream out = ex.getResponseBody()) {
            for (int left = bytes; left > 0; left -= chunk.length) {
                out.write(chunk, 0, Math.min(left, chunk.length));
            }
        }
    }

    private static int query(HttpExchange ex, String name, int otherwise) {
        Map<String, String> q = form(ex.getRequestURI().getRawQuery());
        return q.containsKey(name) ? Integer.parseInt(q.get(name)) : otherwise;
    }

    private static Map<String, String> form(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null) {
            return map;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    /** By hand: java -cp ... stubs.collection.CollectionServer, then point bralatro.collection.host at it. */
    public static void main(String[] args) throws IOException {
        System.out.println("collection stand-in on " + start());
    }
}
