// Stand-in for the news server that NewsList reads, which can't be had here. Started from the
// project's folder by `java stubs/newsserver/NewsServer.java [port]` (8089 when none is given), it
// answers GET /news?company=NAME with the items of news.tsv beside it whose company is NAME, every
// item for "All", as a JSON array of {title, shortDesc, source, newsdate}.
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public class NewsServer {
    public static void main(String[] args) throws Exception {
        List<String> lines = Files.readAllLines(Paths.get("stubs/newsserver/news.tsv"), StandardCharsets.UTF_8);
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/news", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            String company = query == null ? "" : URLDecoder.decode(query.replaceFirst("^company=", ""), StandardCharsets.UTF_8);
            StringBuilder json = new StringBuilder("[");
            for (String line : lines) {
                String[] f = line.split("\t");
                if (f.length == 5 && (company.equals("All") || company.equals(f[0]))) {
                    json.append(json.length() > 1 ? "," : "").append(String.format(
                            "{\"title\":%s,\"shortDesc\":%s,\"source\":%s,\"newsdate\":%s}",
                            quote(f[1]), quote(f[2]), quote(f[3]), quote(f[4])));
                }
            }
            byte[] body = json.append("]").toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("News server stand-in on http://localhost:" + port + "/news?company=");
    }

    static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
