package com.landafen.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the material server, which can't be had: a loopback HTTP server that serves the
 * looks of a theme makeup file (the app's assets/theme_makeup/makeup.json). GET material/material
 * with makeup_id answers that look's materials as a JSON array, each with a down_url on this
 * server; GET zip/<material_id>.zip answers a zip holding the material's entry as config.json.
 * Point the app at it with the makeup.api.url setting set to baseUrl().
 */
public final class MaterialServer {
    public final HttpServer server;
    public final JSONArray categories;
    public int updateVersion = 1;
    public int failStatus;

    public MaterialServer(String makeupJson) throws IOException, JSONException {
        categories = new JSONArray(makeupJson);
        // Bound to the address "localhost" resolves to, the name baseUrl hands out.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("localhost"), 0), 0);
        server.createContext("/material/material", this::answerMaterials);
        server.createContext("/zip/", this::answerZip);
        server.start();
    }

    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public JSONObject findMakeup(String makeupId) throws JSONException {
        for (int i = 0; i < categories.length(); i++) {
            JSONArray makeups = categories.getJSONObject(i).getJSONArray("makeups");
            for (int j = 0; j < makeups.length(); j++) {
                if (makeups.getJSONObject(j).getString("material_id").equals(makeupId)) {
                    return makeups.getJSONObject(j);
                }
            }
        }
        return null;
    }

    public JSONObject findMaterial(long materialId) throws JSONException {
        for (int i = 0; i < categories.length(); i++) {
            JSONArray makeups = categories.getJSONObject(i).getJSONArray("makeups");
            for (int j = 0; j < makeups.length(); j++) {
                JSONArray materials = makeups.getJSONObject(j).getJSONArray("materials");
                for (int k = 0; k < materials.length(); k++) {
                    if (materials.getJSONObject(k).getLong("material_id") == materialId) {
                        return materials.getJSONObject(k);
                    }
                }
            }
        }
        return null;
    }

    public void answerMaterials(HttpExchange exchange) throws IOException {
        try {
            String makeupId = null;
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("makeup_id=")) {
                    makeupId = pair.substring("makeup_id=".length());
                }
            }
            JSONObject makeup = makeupId == null ? null : findMakeup(makeupId);
            if (failStatus != 0 || makeup == null) {
                send(exchange, failStatus != 0 ? failStatus : 404, "{\"error\":\"no such makeup\",\"error_code\":404}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            JSONArray answer = new JSONArray();
            JSONArray materials = makeup.getJSONArray("materials");
            for (int i = 0; i < materials.length(); i++) {
                JSONObject material = new JSONObject(materials.getJSONObject(i).toString());
                material.put("update_version", updateVersion);
                material.put("down_url", baseUrl() + "zip/" + material.getLong("material_id") + ".zip");
                answer.put(material);
            }
            send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            send(exchange, 500, e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    public void answerZip(HttpExchange exchange) throws IOException {
        try {
            String name = exchange.getRequestURI().getPath().substring("/zip/".length());
            JSONObject material = findMaterial(Long.parseLong(name.replace(".zip", "")));
            if (material == null) {
                send(exchange, 404, new byte[0]);
                return;
            }
            ByteArrayOutputStream zipBytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(zipBytes)) {
                zip.putNextEntry(new ZipEntry("config.json"));
                zip.write(material.toString().getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            send(exchange, 200, zipBytes.toByteArray());
        } catch (JSONException | NumberFormatException e) {
            send(exchange, 404, new byte[0]);
        }
    }

    public static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
