// Stand-in for the app's HTTP server, which cannot be had: every answer is computed from the seed file and the requests received.
package com.x.stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.net.*;
import java.nio.file.*;
import java.text.*;
import java.util.*;
import java.util.function.Predicate;
import java.util.regex.*;
import java.util.stream.*;
import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.stream.Collectors.*;

public class StubServer {
    static class F extends RuntimeException { int c; F(int c, String m) { super(m); this.c = c; } F(String m) { this(200, m); } }
    static class Gd { transient String gender; }
    static class User { String userId, tel, nickName; double points; String inviteUrl, shareTitle, shareDesc;
        transient String third, by; transient boolean in; transient int invitePoints; transient int[] signAgo = {};
        transient List<String> signs = new ArrayList<>(), shelf = new ArrayList<>(), done = new ArrayList<>();
        transient List<Log> logs = new ArrayList<>(); transient List<Rec> recs = new ArrayList<>(); transient Map<String, Long> prog = new HashMap<>(); }
    static class Log { String desc; int points; String createTime; Log(String d, int p, String t) { desc = d; points = p; createTime = t; } }
    static class Rec { String goodsName; int amount, expireTime; String createTime;
        Rec(String n, int a, int e, long t) { goodsName = n; amount = a; expireTime = e; createTime = fmt(t); } }
    static class Goods { String goodsId, goodsName; int price; long time; }
    static class Task { String taskId, taskName; int taskType; long taskValue; int taskOrder, points; }
    static class Cat { String catId, name, gender; }
    static class Tag extends Gd { String tagId, name; }
    static class Rank extends Gd { String rankingId, name; transient List<String> bookIds = new ArrayList<>(); }
    static class RType extends Gd { String typeId, name; }
    static class Chap { String title, body; Chap(String t, String b) { title = t; body = b; } }
    static class Book { String bookId, title, author, catId; int wordCount; String desc; transient List<String> tags = new ArrayList<>(); transient List<Chap> chapters = new ArrayList<>(); }
    static class Src { String sourceId, name; }
    static class Seed { String invitePath, shareTitle, shareDesc; int signPoints; boolean showAd; List<User> users; List<Goods> goods; List<Task> tasks;
        List<Cat> cats; List<Tag> tags; List<Rank> ranks; List<RType> types; List<Book> books; List<Src> sources; JsonObject version; }

    final Gson G = new Gson();
    final Seed s;
    final Map<String, User> tok = new HashMap<>();
    final Map<String, String> sent = new HashMap<>(), pending = new HashMap<>();
    final Map<String, Integer> hot = new LinkedHashMap<>();
    final Map<String, List<Map<String, String>>> ev = new HashMap<>();
    final Random rnd = new Random();
    HttpServer srv;
    String base;

    public StubServer(Path seedFile) throws IOException {
        s = new GsonBuilder().excludeFieldsWithModifiers(Modifier.STATIC).create().fromJson(new String(Files.readAllBytes(seedFile), UTF_8), Seed.class);
        long now = System.currentTimeMillis();
        for (User u : s.users) {
            for (int i = 0; i < u.logs.size(); i++) u.logs.get(i).createTime = fmt(now - (u.logs.size() - i) * 60000L);
            for (int d : u.signAgo) u.signs.add(day(now - d * 86400000L));
        }
    }

    public int start(int port) throws IOException {
        srv = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        srv.createContext("/", this::handle);
        int p = srv.getAddress().getPort();
        base = "http://127.0.0.1:" + p;
        srv.start();
        return p;
    }

    public void stop() { srv.stop(0); }

    public synchronized String lastSmsCode(String tel) { return sent.get(tel); }

    public static void main(String[] a) throws Exception {
        StubServer s = new StubServer(Path.of(a.length > 1 ? a[1] : "stubs/seed.json"));
        System.out.println("StubServer listening on http://127.0.0.1:" + s.start(a.length > 0 ? Integer.parseInt(a[0]) : 0) + "/");
        System.out.flush();
    }

    synchronized void handle(HttpExchange x) throws IOException {
        Map<String, String> p = new HashMap<>();
        URI u = x.getRequestURI();
        String ct = x.getRequestHeaders().getFirst("Content-Type"), path = u.getPath().replaceAll("/+", "/").replaceAll("/$", "");
        byte[] in = x.getRequestBody().readAllBytes();
        int c = 200;
        Object r;
        try {
            parse(u.getRawQuery(), p);
            if (ct != null && ct.contains("urlencoded")) parse(new String(in, UTF_8), p);
            r = route(path.toLowerCase(), path, p);
        } catch (RuntimeException e) {
            r = o("status", 0, "msg", e instanceof F ? e.getMessage() : "参数错误 " + e);
            if (e instanceof F) c = ((F) e).c;
        }
        byte[] b = r.toString().getBytes(UTF_8);
        x.getResponseHeaders().set("Content-Type", (r instanceof String ? "text/html" : "application/json") + "; charset=utf-8");
        x.sendResponseHeaders(c, b.length);
        x.getResponseBody().write(b);
        x.close();
    }

    Object route(String q, String raw, Map<String, String> p) {
        long now = System.currentTimeMillis();
        if (q.startsWith("/book/getsourcelistbybookid/bookid/")) {
            String id = bk(raw.substring(raw.lastIndexOf('/') + 1), true).bookId;
            return o("list", s.sources.stream().map(x -> Map.of("sourceId", x.sourceId, "name", x.name,
                    "url", base + "/Book/getChapterListByBookId?bookId=" + id + "&sourceId=" + x.sourceId)).collect(toList()));
        }
        switch (q) {
            case "/service/reportdevice": {
                String t = UUID.randomUUID().toString().replace("-", "");
                tok.put(t, null);
                return o("token", t);
            }
            case "/smsverify/sendsmscode": {
                String tel = req(p, "tel"), c = String.format("%06d", rnd.nextInt(1000000));
                sent.put(tel, c);
                pending.put(tel, c);
                System.out.println("SMS to " + tel + ": code " + c);
                System.out.flush();
                return o();
            }
            case "/user/login": {
                String t = tk(p), tel = req(p, "tel");
                code(p, tel);
                User u = find(x -> tel.equals(x.tel));
                if (u == null) (u = nu()).tel = tel;
                return bind(t, u);
            }
            case "/user/thirdlogin", "/user/thirdbindtel": {
                String t = tk(p), k = n(p, "type", 0) + ":" + req(p, "thirdInfo"), tel = p.get("tel");
                boolean bt = q.endsWith("tel");
                if (bt) code(p, req(p, "tel"));
                User u = find(x -> k.equals(x.third));
                if (u == null && bt) u = find(x -> tel.equals(x.tel));
                if (u == null) u = nu();
                u.third = k;
                if (bt) u.tel = tel;
                return bind(t, u);
            }
            case "/user/getinfo": return info(me(p));
            case "/user/logout": tok.replace(p.get("token"), null); return o();
            case "/user/getadfreeconfig": me(p); return o("adFree", false);
            case "/userpoints/goodslist": return o("list", s.goods);
            case "/userpoints/exchange": {
                User u = me(p);
                String id = req(p, "goodsId");
                Goods g = one(s.goods, x -> x.goodsId.equals(id), "商品不存在");
                if (u.points < g.price) throw new F("积分不足");
                u.recs.add(new Rec(g.goodsName, g.price, (int) g.time, now));
                log(u, "兑换 " + g.goodsName, -g.price, now);
                return o();
            }
            case "/userpoints/exchangerecord": return pg(me(p).recs, p);
            case "/userpoints/pointlogs": return pg(me(p).logs, p);
            case "/task/invites": {
                User u = me(p);
                List<User> l = s.users.stream().filter(x -> u.userId.equals(x.by)).collect(toList());
                return o("invite", l.size(), "login", l.stream().filter(x -> x.in).count(), "invitePoints", u.invitePoints);
            }
            case "/task/usertasklist", "/task/getmytask": {
                User u = me(p);
                return o("list", s.tasks.stream().map(x -> {
                    JsonObject j = G.toJsonTree(x).getAsJsonObject();
                    j.addProperty("done", u.done.contains(x.taskId));
                    return j;
                }).collect(toList()));
            }
            case "/task/reporttask": {
                User u = me(p);
                String id = req(p, "task_id");
                Task k = one(s.tasks, x -> x.taskId.equals(id), "任务不存在");
                if (u.prog.merge(id, n(p, "task_value", 0), Math::max) >= k.taskValue && !u.done.contains(id)) {
                    u.done.add(id);
                    log(u, "完成任务 " + k.taskName, k.points, now);
                }
                return o("msg", u.done.contains(id) ? "已完成" : "进行中");
            }
            case "/task/sign": {
                User u = me(p);
                String d = day(now);
                if (u.signs.contains(d)) throw new F("今日已签到");
                u.signs.add(d);
                log(u, "签到", s.signPoints, now);
                return o();
            }
            case "/task/usersignlist": return o("list", me(p).signs);
            case "/task/userpointstoday": {
                String d = day(now);
                return o("points", me(p).logs.stream().filter(x -> x.points > 0 && x.createTime.startsWith(d)).mapToInt(x -> x.points).sum());
            }
            case "/book/getcats": return o("list", s.cats);
            case "/book/gettags": return o("list", byG(s.tags, p.get("gender")));
            case "/book/getranklist": return o("list", byG(s.ranks, p.get("gender")));
            case "/book/recommendtypelist": return o("list", byG(s.types, p.get("typeId")));
            case "/book/getlistbycatid": {
                String c = req(p, "cat");
                long w = n(p, "wordCount", 0), st = n(p, "sortType", 0);
                Stream<Book> b = s.books.stream().filter(x -> c.equals(x.catId) || x.tags.contains(c)).filter(x -> w <= 0
                        || (w == 1 ? x.wordCount < 300000 : w == 2 ? x.wordCount >= 300000 && x.wordCount <= 1000000 : x.wordCount > 1000000));
                return books(st == 1 ? b.sorted(Comparator.comparingInt((Book x) -> -x.wordCount))
                        : st == 2 ? b.sorted(Comparator.comparing((Book x) -> x.title, Collator.getInstance(Locale.CHINA))) : b, p);
            }
            case "/book/getlistbytagid": {
                String t = req(p, "tagId");
                return books(s.books.stream().filter(x -> x.tags.contains(t)), p);
            }
            case "/book/getlistbyrankid": {
                String r = req(p, "rankingId");
                return books(one(s.ranks, x -> x.rankingId.equals(r), "榜单不存在").bookIds.stream().map(x -> bk(x, false)).filter(Objects::nonNull), p);
            }
            case "/book/getlistbyauthor": {
                String a = req(p, "author");
                return books(s.books.stream().filter(x -> a.equals(x.author)), p);
            }
            case "/book/getlistbyids": return books(Arrays.stream(req(p, "bookIds").split(",")).map(x -> bk(x.trim(), false)).filter(Objects::nonNull), p);
            case "/book/search": {
                String k = req(p, "query");
                hot.merge(k, 1, Integer::sum);
                return books(s.books.stream().filter(x -> has(x.title, k) || has(x.author, k)), p);
            }
            case "/book/autocomplete": {
                String k = req(p, "query");
                return o("list", s.books.stream().flatMap(x -> Stream.of(x.title, x.author)).filter(x -> has(x, k)).distinct().limit(10).collect(toList()));
            }
            case "/book/hotwords": return o("list", hot.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).limit(10).map(Map.Entry::getKey).collect(toList()));
            case "/book/detail": {
                Book b = bk(req(p, "bookId"), true);
                return o("book", b, "chapterCount", b.chapters.size());
            }
            case "/book/getchapterlistbybookid": {
                Book b = bk(req(p, "bookId"), true);
                return o("bookId", b.bookId, "list", IntStream.range(0, b.chapters.size())
                        .mapToObj(i -> Map.of("title", b.chapters.get(i).title, "url", base + "/chapter/" + b.bookId + "/" + i)).collect(toList()));
            }
            case "/book/chapter": {
                Matcher m = Pattern.compile("/chapter/([^/?#]+)/(\\d{1,6})$").matcher(req(p, "url"));
                Book b = m.find() ? bk(m.group(1), false) : null;
                int i = b == null ? -1 : Integer.parseInt(m.group(2));
                return cr(i >= 0 && i < b.chapters.size() ? b.chapters.get(i) : null);
            }
            case "/book/getchapterreadbyhtml": {
                String h = req(p, "html"), t = grab(h, "title");
                return cr(new Chap(t.isEmpty() ? grab(h, "h1") : t, text(h)));
            }
            case "/book/getchapterlistbyhtml": {
                Matcher m = Pattern.compile("(?is)<a\\b[^>]*?href\\s*=\\s*[\"']([^\"']*)[\"'][^>]*>(.*?)</a>").matcher(req(p, "html"));
                List<Object> l = new ArrayList<>();
                while (m.find()) l.add(Map.of("title", text(m.group(2)), "url", text(m.group(1))));
                return o("list", l);
            }
            case "/user/userbooks": return books(me(p).shelf.stream().map(x -> bk(x, false)).filter(Objects::nonNull), p);
            case "/user/syncuserbooks": {
                User u = me(p);
                u.shelf = Arrays.stream(p.getOrDefault("bookIds", "").split(",")).map(String::trim).filter(x -> bk(x, false) != null).distinct().collect(toList());
                return o("msg", "" + u.shelf.size());
            }
            case "/service/getappversion": {
                JsonObject r = o("update", n(p, "versionCode", 0) < s.version.get("versionCode").getAsInt());
                s.version.entrySet().forEach(e -> r.add(e.getKey(), e.getValue()));
                return r;
            }
            case "/service/getadconfig": return o("showAd", s.showAd);
            case "/book/feedback", "/book/bookerror", "/event/track": {
                List<Map<String, String>> l = ev.computeIfAbsent(q, k -> new ArrayList<>());
                l.add(p);
                return o("msg", "" + l.size());
            }
            case "/reg/rule.html":
                return page("积分规则", "<p>每日签到 +" + s.signPoints + "</p>" + s.tasks.stream().map(x -> "<p>" + x.taskName + " +" + x.points + "</p>").collect(joining())
                        + s.goods.stream().map(x -> "<p>" + x.goodsName + ": " + x.price + " 积分</p>").collect(joining()));
            case "/reg/invite": {
                User u = find(x -> x.userId.equals(p.get("uid")));
                return page(s.shareTitle, (u == null ? "" : "<p>" + u.nickName + " 邀请你加入</p>") + "<p>" + s.shareDesc + "</p>");
            }
            default: throw new F(404, "接口不存在");
        }
    }

    JsonObject o(Object... kv) {
        JsonObject r = new JsonObject();
        r.addProperty("status", 1);
        r.addProperty("msg", "ok");
        for (int i = 0; i < kv.length; i += 2) r.add((String) kv[i], G.toJsonTree(kv[i + 1]));
        return r;
    }

    JsonObject books(Stream<Book> b, Map<String, String> p) {
        List<Book> l = b.collect(toList());
        return o("list", page(l, p, l.size()), "total", l.size());
    }

    JsonObject pg(List<?> l, Map<String, String> p) {
        List<Object> c = new ArrayList<>(l);
        Collections.reverse(c);
        return o("list", page(c, p, 20));
    }

    // As the app asks for pages: start is the page's index, limit its size.
    static <T> List<T> page(List<T> l, Map<String, String> p, long size) {
        long n = n(p, "limit", size);
        return l.stream().skip(n(p, "start", 0) * n).limit(n).collect(toList());
    }

    JsonObject cr(Chap c) {
        return c != null && !c.body.isEmpty() ? o("ok", true, "chapter", c) : o("ok", false, "status", 0, "msg", "章节不存在");
    }

    String tk(Map<String, String> p) {
        String t = p.get("token");
        if (t == null || !tok.containsKey(t)) throw new F("token无效");
        return t;
    }

    User me(Map<String, String> p) {
        User u = tok.get(p.get("token"));
        if (u == null) throw new F("未登录");
        return u;
    }

    void code(Map<String, String> p, String tel) {
        if (!req(p, "code").equals(pending.get(tel))) throw new F("验证码错误");
        pending.remove(tel);
    }

    User find(Predicate<User> f) { return one(s.users, f, null); }

    Book bk(String id, boolean need) { return one(s.books, x -> x.bookId.equals(id), need ? "书籍不存在" : null); }

    User nu() {
        User u = new User();
        u.userId = "" + (10001 + s.users.size());
        u.nickName = "书友" + u.userId;
        s.users.add(u);
        return u;
    }

    JsonObject bind(String t, User u) {
        tok.put(t, u);
        u.in = true;
        return info(u);
    }

    JsonObject info(User u) {
        u.inviteUrl = base + s.invitePath + u.userId;
        u.shareTitle = s.shareTitle;
        u.shareDesc = s.shareDesc;
        return o("user", u);
    }

    static void log(User u, String d, int pts, long now) {
        u.points += pts;
        u.logs.add(new Log(d, pts, fmt(now)));
    }

    static <T extends Gd> List<T> byG(List<T> l, String g) {
        return l.stream().noneMatch(x -> Objects.equals(g, x.gender)) ? l : l.stream().filter(x -> x.gender == null || x.gender.equals(g)).collect(toList());
    }

    static <T> T one(List<T> l, Predicate<T> f, String err) {
        for (T x : l) if (f.test(x)) return x;
        if (err != null) throw new F(err);
        return null;
    }

    static String text(String h) {
        return Arrays.stream(h.replaceAll("(?is)<(head|title|script|style)\\b.*?</\\1>", "").replaceAll("\\s+", " ")
                .replaceAll("(?i)<br\\s*/?>|</?(p|div|h\\d|li|tr)\\b[^>]*>", "\n").replaceAll("<[^>]*>", "").replace("&nbsp;", " ")
                .replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&").split("\n"))
                .map(String::trim).filter(x -> !x.isEmpty()).collect(joining("\n"));
    }

    static String grab(String h, String t) {
        Matcher m = Pattern.compile("(?is)<" + t + "\\b[^>]*>(.*?)</" + t + ">").matcher(h);
        return m.find() ? text(m.group(1)) : "";
    }

    static String page(String t, String b) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + t + "</title></head><body><h1>" + t + "</h1>" + b + "</body></html>";
    }

    static long n(Map<String, String> p, String k, long d) {
        String v = p.get(k);
        return v == null || v.isBlank() ? d : Long.parseLong(v.trim());
    }

    static String req(Map<String, String> p, String k) {
        String v = p.get(k);
        if (v == null || v.isBlank()) throw new F("缺少" + k);
        return v;
    }

    static boolean has(String a, String k) { return a != null && a.toLowerCase().contains(k.toLowerCase()); }

    static String fmt(long t) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t)); }

    static String day(long t) { return fmt(t).substring(0, 10); }

    static void parse(String q, Map<String, String> p) {
        if (q != null && !q.isEmpty()) for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            p.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
        }
    }

    static String dec(String v) { return URLDecoder.decode(v, UTF_8); }
}
