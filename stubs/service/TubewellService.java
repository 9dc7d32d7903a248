/*
 * Stand-in for the tubewell web service, which switches tubewells in the field and can't be had
 * here. It serves only what the app calls: POST tubewell_sch.php under /smartubewell/appservices/,
 * answering the posted tube_id with that tube's entries in stubs/schedule.csv (lines of
 * "tube_id,on", read at each request), or {"success":2} when it has none.
 * Run from the project folder: java stubs/service/TubewellService.java PORT
 */
package service;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class TubewellService {

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/smartubewell/appservices/tubewell_sch.php", TubewellService::schedule);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }

    static void schedule(HttpExchange exchange) throws IOException {
        String tubeId = null;
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : form.split("&")) {
            String[] field = pair.split("=", 2);
            if (field.length == 2 && URLDecoder.decode(field[0], "UTF-8").equals("tube_id")) {
                tubeId = URLDecoder.decode(field[1], "UTF-8");
            }
        }
        StringBuilder entries = new StringBuilder();
        for (String line : Files.readAllLines(Paths.get("stubs/schedule.csv"), StandardCharsets.UTF_8)) {
            String[] field = line.split(",", 2);
            if (field.length == 2 && field[0].trim().equals(tubeId)) {
                String on = field[1].trim().replace("\\", "\\\\").replace("\"", "\\\"");
                entries.append(entries.length() == 0 ? "" : ",").append("{\"on\":\"").append(on).append("\"}");
            }
        }
        String reply = entries.length() == 0 ? "{\"success\":2}" : "{\"success\":1,\"schedule\":[" + entries + "]}";
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
