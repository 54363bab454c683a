// Stand-in for the app's server (stubs/server): the face-verification service (/daojia/face/...,
// JSON as FaceResponseBean reads it; the face check itself never passes, as the face SDK stand-in
// never does), the log upload, the address settings (/lobby/active_address_cfg), an OSS-style
// object store (PUT /<bucket>/<object> as the OSS client sends it to an IP endpoint, GET to read it
// back) and a small generated PNG for every image path of the data file (/img/...).
package com.teldaren.stubserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

class FaceUploadHandlers {

    static String json(int code, String msg, String certifyId) {
        return "{\"code\":" + code + ",\"msg\":\"" + msg + "\",\"data\":" + (certifyId == null ? "null" : "{\"certifyId\":\"" + certifyId + "\"}") + "}";
    }

    static void sendJson(StubServer.Call c, String json) throws Exception {
        StubServer.send(c.exchange, 200, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
    }

    /** An 18-character resident ID number with a valid check digit. */
    static boolean idCard(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    static byte[] png(String path) throws Exception {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The parts of a multipart/form-data body: name -> bytes, and name + ".filename". */
    static Map<String, byte[]> multipart(StubServer.Call c) {
        Map<String, byte[]> parts = new HashMap<>();
        String type = c.exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) return parts;
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String body = new String(c.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            String content = part.substring(head + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0));
            parts.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (file.find()) parts.put(name.group(1) + ".filename", file.group(1).getBytes(StandardCharsets.UTF_8));
        }
        return parts;
    }

    static void register(StubServer r, State s) {
        // starts a certification of the user's name and ID number
        r.raw("/daojia/face/checkIdentity", c -> {
            State.User u = s.users.get((long) State.num(c.query.get("uid")));
            String name = c.query.getOrDefault("realName", "").trim(), card = c.query.getOrDefault("idCard", "").trim();
            if (u == null) { sendJson(c, json(1, "用户不存在", null)); return; }
            if (!u.certName.isEmpty()) { sendJson(c, json(1, "已完成实名认证", null)); return; }
            if (name.isEmpty() || !idCard(card)) { sendJson(c, json(1, "姓名或身份证号有误", null)); return; }
            String id = State.hex(16);
            s.certifications.put(id, u.uid + "|" + name + "|" + card);
            s.log("certification " + id + " started for " + u.uid);
            sendJson(c, json(0, "success", id));
        });
        // the result of the face check, which never passes here
        r.raw("/daojia/face/verification", c -> {
            String cert = s.certifications.get(c.query.getOrDefault("certifyId", ""));
            if (cert == null || !cert.startsWith(c.query.getOrDefault("uid", "") + "|")) sendJson(c, json(1, "认证记录不存在", null));
            else sendJson(c, json(2, "人脸认证未通过", null));
        });
        r.raw("/daojia/face/uploadLogFiles", c -> {
            Map<String, byte[]> parts = multipart(c);
            byte[] zip = parts.get("file");
            if (zip == null) { sendJson(c, "\"no file\""); return; }
            String key = "logs/" + new String(parts.getOrDefault("myuid", new byte[0]), StandardCharsets.UTF_8) + "/"
                    + new String(parts.getOrDefault("logId", new byte[0]), StandardCharsets.UTF_8) + "-"
                    + new String(parts.getOrDefault("file.filename", "log.zip".getBytes()), StandardCharsets.UTF_8);
            s.files.put(key, zip);
            s.log("log upload " + key + " (" + zip.length + " bytes)");
            sendJson(c, "\"success\"");
        });
        r.raw("/lobby/active_address_cfg", c -> sendJson(c, "{\"http\":\"http://" + c.host + "/\",\"face\":\"http://" + c.host
                + "/face/\",\"h5\":\"http://" + c.host + "/h5/\",\"tcp\":\"127.0.0.1:" + s.im.port() + "\"}"));
        r.raw("/img/.*", c -> StubServer.send(c.exchange, 200, "image/png", png(c.path)));
        // OSS: the signature header names a key that /lobby/get_oss_key gave out
        r.raw("/[^/]+/.+", c -> {
            String key = c.path.substring(1);
            if ("PUT".equals(c.method)) {
                String auth = c.exchange.getRequestHeaders().getFirst("Authorization");
                String id = auth == null || !auth.startsWith("OSS ") ? "" : auth.substring(4, auth.indexOf(':') < 0 ? 4 : auth.indexOf(':'));
                // Only the access key id before the colon is looked up; the signature after it is
                // never checked, whereas the OSS service rejects a PUT whose signature does not
                // match the key's secret.
                if (!s.ossKeys.containsKey(id)) {
                    StubServer.send(c.exchange, 403, "application/xml", "<Error><Code>InvalidAccessKeyId</Code></Error>".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                s.files.put(key, c.body);
                StringBuilder md5 = new StringBuilder();
                for (byte b : MessageDigest.getInstance("MD5").digest(c.body)) md5.append(String.format("%02X", b));
                c.exchange.getResponseHeaders().set("ETag", "\"" + md5 + "\"");
                c.exchange.getResponseHeaders().set("x-oss-request-id", State.hex(12));
                s.log("oss put " + key + " (" + c.body.length + " bytes)");
                StubServer.send(c.exchange, 200, "application/xml", new byte[0]);
            } else if (s.files.containsKey(key)) {
                StubServer.send(c.exchange, 200, "application/octet-stream", s.files.get(key));
            } else {
                StubServer.send(c.exchange, 404, "text/plain", ("no such file: " + key).getBytes(StandardCharsets.UTF_8));
            }
        });
    }
}
