/*
 * Stand-in for the remote dream dictionary and almanac service, which can't be reached here: a
 * small HTTP server on 127.0.0.1:80 (stubs/hosts points the app's host at it) that answers
 * /dream/query, /dream/queryid and /laohuangli/d in the service's reply shape. Dreams come from
 * stubs/server/dreams.txt; the almanac is computed by the lunar library. Any key is accepted.
 */
package com.fenrinix;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StandInServer {
	private static List<Map<String, Object>> dreams = new ArrayList<>();

	public static HttpServer start() throws IOException {
		dreams.clear();
		for (String line : Files.readAllLines(Paths.get("stubs/server/dreams.txt"))) {
			String[] f = line.split("\t");
			Map<String, Object> dream = new LinkedHashMap<>();
			dream.put("id", f[0]);
			dream.put("title", f[1]);
			dream.put("des", f[2]);
			dream.put("list", Arrays.asList(f[3].split("\\|")));
			dreams.add(dream);
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/", StandInServer::handle);
		server.start();
		return server;
	}

	private static void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] kv = pair.split("=", 2);
			String value = kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
			if (!value.isEmpty()) { // a name can come twice, once empty
				query.put(kv[0], value);
			}
		}
		Map<String, Object> reply = new LinkedHashMap<>();
		reply.put("error_code", 0);
		reply.put("reason", "successed");
		try {
			reply.put("result", answer(exchange.getRequestURI().getPath(), query));
		} catch (RuntimeException e) {
			reply.put("error_code", 10001);
			reply.put("reason", "bad request: " + e.getMessage());
		}
		byte[] body = JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue)
				.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static Object answer(String path, Map<String, String> query) {
		switch (path) {
		case "/dream/query":
			String q = query.get("q");
			if (q == null) {
				throw new IllegalArgumentException("q");
			}
			List<Map<String, Object>> found = new ArrayList<>();
			for (Map<String, Object> dream : dreams) {
				if (((String) dream.get("title")).contains(q)) {
					Map<String, Object> row = new LinkedHashMap<>(dream);
					row.remove("list");
					found.add(row);
				}
			}
			return found.isEmpty() ? null : found;
		case "/dream/queryid":
			for (Map<String, Object> dream : dreams) {
				if (dream.get("id").equals(query.get("id"))) {
					return dream;
				}
			}
			return null;
		case "/laohuangli/d":
			LocalDate date = LocalDate.parse(query.get("date"));
			Lunar lunar = Solar.fromYmd(date.getYear(), date.getMonthValue(), date.getDayOfMonth())
					.getLunar();
			Map<String, Object> day = new LinkedHashMap<>();
			day.put("yangli", date.toString());
			day.put("yinli", lunar.toString());
			day.put("yi", String.join(" ", lunar.getDayYi()));
			day.put("ji", String.join(" ", lunar.getDayJi()));
			day.put("xiongshen", String.join(" ", lunar.getDayXiongSha()));
			return day;
		default:
			throw new IllegalArgumentException(path);
		}
	}
}
