/*
 * Stand-in for the school's visitor server, which can't be had here. It loads visitors from a text file
 * (name,mobile,purpose a line) and answers GET /visitor/report, /visitor/pass and /visitor/out on 127.0.0.1
 * with UTF-8 text, one row a line. Run alone: java -cp target/test-classes VisitorServer <port> <file>
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VisitorServer {

    // pass, name, mobile, purpose, in-time, out-time (null while in)
    private final List<String[]> visitors = new ArrayList<>();

    public static HttpServer start(int port, File file) throws IOException {
        VisitorServer visitorServer = new VisitorServer();
        List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        String loaded = now();
        for (int i = 0; i < lines.size(); i++) {
            String[] fields = lines.get(i).split(",", 3);
            if (fields.length == 3) {
                visitorServer.visitors.add(new String[]{String.valueOf(i + 1), fields[0], fields[1], fields[2], loaded, null});
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", visitorServer::handle);
        server.start();
        return server;
    }

    private static String now() {
        return new SimpleDateFormat("HH:mm").format(new Date());
    }

    private static String reportRow(String[] v) {
        return "#" + v[0] + " " + v[1] + " " + v[2] + " in " + v[4] + " out " + (v[5] == null ? "-" : v[5]);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!path.matches("/visitor/(report|pass|out)")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String mobile = "";
        for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
            if (pair.startsWith("mobile=")) {
                mobile = URLDecoder.decode(pair.substring(7), "UTF-8");
            }
        }
        StringBuilder body = new StringBuilder();
        for (String[] v : visitors) {
            if (!mobile.isEmpty() && !mobile.equals(v[2])) {
                continue;
            }
            if (path.endsWith("pass")) {
                body.append("Gate pass #" + v[0] + ": " + v[1] + ", " + v[2] + ", " + v[3] + ", in " + v[4] + "\n");
            } else if (path.endsWith("report")) {
                body.append(reportRow(v)).append('\n');
            } else if (v[5] == null) {
                v[5] = now();
                body.append(reportRow(v)).append('\n');
            }
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("VisitorServer on http://127.0.0.1:" + server.getAddress().getPort());
    }
}
