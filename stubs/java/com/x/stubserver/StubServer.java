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
    static class Failure extends RuntimeException { int c; Failure(int c, String m) { super(m); this.c = c; } Failure(String m) { this(200, m); } }
    static class Gendered { transient String gender; }
    static class User { String userId, tel, nickName; double points; String inviteUrl, shareTitle, shareDesc;
        transient String third, by; transient boolean in; transient int invitePoints; transient int[] signAgo = {};
        transient List<String> signs = new ArrayList<>(), shelf = new ArrayList<>(), done = new ArrayList<>();
        transient List<Log> logs = new ArrayList<>(); transient List<Record> recs = new ArrayList<>(); transient Map<String, Long> prog = new HashMap<>(); }
    static class Log { String desc; int points; String createTime; Log(String d, int p, String t) { desc = d; points = p; createTime = t; } }
    static class Record { String goodsName; int amount, expireTime; String createTime; transient long at;
        Record(String n, int a, int e, long t) { goodsName = n; amount = a; expireTime = e; createTime = fmt(t); at = t; } }
    static class Goods { String goodsId, goodsName; int price; long time; }
    static class Task { String taskId, taskName; int taskType; long taskValue; int taskOrder, points; }
    static class Cat { String catId, name, gender; }
    static class Tag extends Gendered { String tagId, name; }
    static class Rank extends Gendered { String rankingId, name; transient List<String> bookIds = new ArrayList<>(); }
    static class RecommendType extends Gendered { String typeId, name; }
    static class Chapter { String title, body; Chapter(String t, String b) { title = t; body = b; } }
    static class Book { String bookId, title, author, catId; int wordCount; String desc; transient List<String> tags = new ArrayList<>(); transient List<Chapter> chapters = new ArrayList<>(); }
    static class Source { String sourceId, name; }
    static class Seed { String invitePath, shareTitle, shareDesc; int signPoints; boolean showAd; List<User> users; List<Goods> goods; List<Task> tasks;
        List<Cat> cats; List<Tag> tags; List<Rank> ranks; List<RecommendType> types; List<Book> books; List<Source> sources; JsonObject version; }

    final Gson gson = new Gson();
    final Seed seed;
    final Map<String, User> sessions = new HashMap<>();
    final Map<String, String> sentCodes = new HashMap<>(), unusedCodes = new HashMap<>();
    final Map<String, Integer> searches = new LinkedHashMap<>();
    final Map<String, List<Map<String, String>>> events = new HashMap<>();
    final Random random = new Random();
    HttpServer server;
    String base;

    public StubServer(Path seedFile) throws IOException {
        seed = new GsonBuilder().excludeFieldsWithModifiers(Modifier.STATIC).create().fromJson(new String(Files.readAllBytes(seedFile), UTF_8), Seed.class);
        long now = System.currentTimeMillis();
        for (User u : seed.users) {
            for (int i = 0; i < u.logs.size(); i++) u.logs.get(i).createTime = fmt(now - (u.logs.size() - i) * 60000L);
            for (int d : u.signAgo) u.signs.add(day(now - d * 86400000L));
        }
    }

    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        int p = server.getAddress().getPort();
        base = "http://127.0.0.1:" + p;
        server.start();
        return p;
    }

    public void stop() { server.stop(0); }

    public synchronized String lastSmsCode(String tel) { return sentCodes.get(tel); }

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
            r = answer("status", 0, "msg", e instanceof Failure ? e.getMessage() : "参数错误 " + e);
            if (e instanceof Failure) c = ((Failure) e).c;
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
            String id = book(raw.substring(raw.lastIndexOf('/') + 1), true).bookId;
            return answer("list", seed.sources.stream().map(x -> Map.of("sourceId", x.sourceId, "name", x.name,
                    "url", base + "/Book/getChapterListByBookId?bookId=" + id + "&sourceId=" + x.sourceId)).collect(toList()));
        }
        switch (q) {
            case "/service/reportdevice": {
                String t = UUID.randomUUID().toString().replace("-", "");
                sessions.put(t, null);
                return answer("token", t);
            }
            case "/smsverify/sendsmscode": {
                String tel = required(p, "tel"), c = String.format("%06d", random.nextInt(1000000));
                sentCodes.put(tel, c);
                unusedCodes.put(tel, c);
                System.out.println("SMS to " + tel + ": code " + c);
                System.out.flush();
                return answer();
            }
            case "/user/login": {
                String t = token(p), tel = required(p, "tel");
                code(p, tel);
                User u = find(x -> tel.equals(x.tel));
                if (u == null) (u = newUser()).tel = tel;
                return bind(t, u);
            }
            case "/user/thirdlogin", "/user/thirdbindtel": {
                String t = token(p), k = number(p, "type", 0) + ":" + required(p, "thirdInfo"), tel = p.get("tel");
                boolean bt = q.endsWith("tel");
                if (bt) code(p, required(p, "tel"));
                User u = find(x -> k.equals(x.third));
                if (u == null && bt) u = find(x -> tel.equals(x.tel));
                if (u == null) u = newUser();
                u.third = k;
                if (bt) u.tel = tel;
                return bind(t, u);
            }
            case "/user/getinfo": return info(user(p));
            case "/user/logout": sessions.replace(p.get("token"), null); return answer();
            case "/user/getadfreeconfig": return answer("adFree", user(p).recs.stream().anyMatch(x -> x.at + x.expireTime * 1000L > now));
            case "/userpoints/goodslist": return answer("list", seed.goods);
            case "/userpoints/exchange": {
                User u = user(p);
                String id = required(p, "goodsId");
                Goods g = first(seed.goods, x -> x.goodsId.equals(id), "商品不存在");
                if (u.points < g.price) throw new Failure("积分不足");
                u.recs.add(new Record(g.goodsName, g.price, (int) g.time, now));
                log(u, "兑换 " + g.goodsName, -g.price, now);
                return answer();
            }
            case "/userpoints/exchangerecord": return newestFirst(user(p).recs, p);
            case "/userpoints/pointlogs": return newestFirst(user(p).logs, p);
            case "/task/invites": {
                User u = user(p);
                List<User> l = seed.users.stream().filter(x -> u.userId.equals(x.by)).collect(toList());
                return answer("invite", l.size(), "login", l.stream().filter(x -> x.in).count(), "invitePoints", u.invitePoints);
            }
            case "/task/usertasklist", "/task/getmytask": {
                User u = user(p);
                return answer("list", seed.tasks.stream().map(x -> {
                    JsonObject j = gson.toJsonTree(x).getAsJsonObject();
                    j.addProperty("done", u.done.contains(x.taskId));
                    return j;
                }).collect(toList()));
            }
            case "/task/reporttask": {
                User u = user(p);
                String id = required(p, "task_id");
                Task k = first(seed.tasks, x -> x.taskId.equals(id), "任务不存在");
                if (u.prog.merge(id, number(p, "task_value", 0), Math::max) >= k.taskValue && !u.done.contains(id)) {
                    u.done.add(id);
                    log(u, "完成任务 " + k.taskName, k.points, now);
                }
                return answer("msg", u.done.contains(id) ? "已完成" : "进行中");
            }
            case "/task/sign": {
                User u = user(p);
                String d = day(now);
                if (u.signs.contains(d)) throw new Failure("今日已签到");
                u.signs.add(d);
                log(u, "签到", seed.signPoints, now);
                return answer();
            }
            case "/task/usersignlist": return answer("list", user(p).signs);
            case "/task/userpointstoday": {
                String d = day(now);
                return answer("points", user(p).logs.stream().filter(x -> x.points > 0 && x.createTime.startsWith(d)).mapToInt(x -> x.points).sum());
            }
            case "/book/getcats": return answer("list", seed.cats);
            case "/book/gettags": return answer("list", byGender(seed.tags, p.get("gender")));
            case "/book/getranklist": return answer("list", byGender(seed.ranks, p.get("gender")));
            case "/book/recommendtypelist": return answer("list", byGender(seed.types, p.get("typeId")));
            case "/book/getlistbycatid": {
                String c = required(p, "cat");
                long w = number(p, "wordCount", 0), st = number(p, "sortType", 0);
                Stream<Book> b = seed.books.stream().filter(x -> c.equals(x.catId) || x.tags.contains(c)).filter(x -> w <= 0
                        || (w == 1 ? x.wordCount < 300000 : w == 2 ? x.wordCount >= 300000 && x.wordCount <= 1000000 : x.wordCount > 1000000));
                return books(st == 1 ? b.sorted(Comparator.comparingInt((Book x) -> -x.wordCount))
                        : st == 2 ? b.sorted(Comparator.comparing((Book x) -> x.title, Collator.getInstance(Locale.CHINA))) : b, p);
            }
            case "/book/getlistbytagid": {
                String t = required(p, "tagId");
                return books(seed.books.stream().filter(x -> x.tags.contains(t)), p);
            }
            case "/book/getlistbyrankid": {
                String r = required(p, "rankingId");
                return books(first(seed.ranks, x -> x.rankingId.equals(r), "榜单不存在").bookIds.stream().map(x -> book(x, false)).filter(Objects::nonNull), p);
            }
            case "/book/getlistbyauthor": {
                String a = required(p, "author");
                return books(seed.books.stream().filter(x -> a.equals(x.author)), p);
            }
            case "/book/getlistbyids": return books(Arrays.stream(required(p, "bookIds").split(",")).map(x -> book(x.trim(), false)).filter(Objects::nonNull), p);
            case "/book/search": {
                String k = required(p, "query");
                searches.merge(k, 1, Integer::sum);
                return books(seed.books.stream().filter(x -> contains(x.title, k) || contains(x.author, k)), p);
            }
            case "/book/autocomplete": {
                String k = required(p, "query");
                return answer("list", seed.books.stream().flatMap(x -> Stream.of(x.title, x.author)).filter(x -> contains(x, k)).distinct().limit(10).collect(toList()));
            }
            case "/book/hotwords": return answer("list", searches.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).limit(10).map(Map.Entry::getKey).collect(toList()));
            case "/book/detail": {
                Book b = book(required(p, "bookId"), true);
                return answer("book", b, "chapterCount", b.chapters.size());
            }
            case "/book/getchapterlistbybookid": {
                Book b = book(required(p, "bookId"), true);
                return answer("bookId", b.bookId, "list", IntStream.range(0, b.chapters.size())
                        .mapToObj(i -> Map.of("title", b.chapters.get(i).title, "url", base + "/chapter/" + b.bookId + "/" + i)).collect(toList()));
            }
            case "/book/chapter": {
                Matcher m = Pattern.compile("/chapter/([^/?#]+)/(\\d{1,6})$").matcher(required(p, "url"));
                Book b = m.find() ? book(m.group(1), false) : null;
                int i = b == null ? -1 : Integer.parseInt(m.group(2));
                return chapterRead(i >= 0 && i < b.chapters.size() ? b.chapters.get(i) : null);
            }
            case "/book/getchapterreadbyhtml": {
                String h = required(p, "html"), t = element(h, "title");
                return chapterRead(new Chapter(t.isEmpty() ? element(h, "h1") : t, text(h)));
            }
            case "/book/getchapterlistbyhtml": {
                Matcher m = Pattern.compile("(?is)<a\\b[^>]*?href\\s*=\\s*[\"']([^\"']*)[\"'][^>]*>(.*?)</a>").matcher(required(p, "html"));
                List<Object> l = new ArrayList<>();
                while (m.find()) l.add(Map.of("title", text(m.group(2)), "url", text(m.group(1))));
                return answer("list", l);
            }
            case "/user/userbooks": return books(user(p).shelf.stream().map(x -> book(x, false)).filter(Objects::nonNull), p);
            case "/user/syncuserbooks": {
                User u = user(p);
                u.shelf = Arrays.stream(p.getOrDefault("bookIds", "").split(",")).map(String::trim).filter(x -> book(x, false) != null).distinct().collect(toList());
                return answer("msg", "" + u.shelf.size());
            }
            case "/service/getappversion": {
                JsonObject r = answer("update", number(p, "versionCode", 0) < seed.version.get("versionCode").getAsInt());
                seed.version.entrySet().forEach(e -> r.add(e.getKey(), e.getValue()));
                return r;
            }
            case "/service/getadconfig": return answer("showAd", seed.showAd);
            case "/book/feedback", "/book/bookerror", "/event/track": {
                List<Map<String, String>> l = events.computeIfAbsent(q, k -> new ArrayList<>());
                l.add(p);
                return answer("msg", "" + l.size());
            }
            case "/reg/rule.html":
                return page("积分规则", "<p>每日签到 +" + seed.signPoints + "</p>" + seed.tasks.stream().map(x -> "<p>" + x.taskName + " +" + x.points + "</p>").collect(joining())
                        + seed.goods.stream().map(x -> "<p>" + x.goodsName + ": " + x.price + " 积分</p>").collect(joining()));
            case "/reg/invite": {
                User u = find(x -> x.userId.equals(p.get("uid")));
                return page(seed.shareTitle, (u == null ? "" : "<p>" + u.nickName + " 邀请你加入</p>") + "<p>" + seed.shareDesc + "</p>");
            }
            default: throw new Failure(404, "接口不存在");
        }
    }

    JsonObject answer(Object... kv) {
        JsonObject r = new JsonObject();
        r.addProperty("status", 1);
        r.addProperty("msg", "ok");
        for (int i = 0; i < kv.length; i += 2) r.add((String) kv[i], gson.toJsonTree(kv[i + 1]));
        return r;
    }

    JsonObject books(Stream<Book> b, Map<String, String> p) {
        List<Book> l = b.collect(toList());
        return answer("list", page(l, p, l.size()), "total", l.size());
    }

    JsonObject newestFirst(List<?> l, Map<String, String> p) {
        List<Object> c = new ArrayList<>(l);
        Collections.reverse(c);
        return answer("list", page(c, p, 20));
    }

    // As the app asks for pages: start is the page's index, limit its size.
    static <T> List<T> page(List<T> l, Map<String, String> p, long size) {
        long n = number(p, "limit", size);
        return l.stream().skip(number(p, "start", 0) * n).limit(n).collect(toList());
    }

    JsonObject chapterRead(Chapter c) {
        return c != null && !c.body.isEmpty() ? answer("ok", true, "chapter", c) : answer("ok", false, "status", 0, "msg", "章节不存在");
    }

    String token(Map<String, String> p) {
        String t = p.get("token");
        if (t == null || !sessions.containsKey(t)) throw new Failure("token无效");
        return t;
    }

    User user(Map<String, String> p) {
        User u = sessions.get(p.get("token"));
        if (u == null) throw new Failure("未登录");
        return u;
    }

    void code(Map<String, String> p, String tel) {
        if (!required(p, "code").equals(unusedCodes.get(tel))) throw new Failure("验证码错误");
        unusedCodes.remove(tel);
    }

    User find(Predicate<User> f) { return first(seed.users, f, null); }

    Book book(String id, boolean need) { return first(seed.books, x -> x.bookId.equals(id), need ? "书籍不存在" : null); }

    User newUser() {
        User u = new User();
        u.userId = "" + (10001 + seed.users.size());
        u.nickName = "书友" + u.userId;
        seed.users.add(u);
        return u;
    }

    JsonObject bind(String t, User u) {
        sessions.put(t, u);
        u.in = true;
        return info(u);
    }

    JsonObject info(User u) {
        u.inviteUrl = base + seed.invitePath + u.userId;
        u.shareTitle = seed.shareTitle;
        u.shareDesc = seed.shareDesc;
        return answer("user", u);
    }

    static void log(User u, String d, int pts, long now) {
        u.points += pts;
        u.logs.add(new Log(d, pts, fmt(now)));
    }

    static <T extends Gendered> List<T> byGender(List<T> l, String g) {
        return l.stream().noneMatch(x -> Objects.equals(g, x.gender)) ? l : l.stream().filter(x -> x.gender == null || x.gender.equals(g)).collect(toList());
    }

    static <T> T first(List<T> l, Predicate<T> f, String err) {
        for (T x : l) if (f.test(x)) return x;
        if (err != null) throw new Failure(err);
        return null;
    }

    static String text(String h) {
        return Arrays.stream(h.replaceAll("(?is)<(head|title|script|style)\\b.*?</\\1>", "").replaceAll("\\s+", " ")
                .replaceAll("(?i)<br\\s*/?>|</?(p|div|h\\d|li|tr)\\b[^>]*>", "\n").replaceAll("<[^>]*>", "").replace("&nbsp;", " ")
                .replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&").split("\n"))
                .map(String::trim).filter(x -> !x.isEmpty()).collect(joining("\n"));
    }

    static String element(String h, String t) {
        Matcher m = Pattern.compile("(?is)<" + t + "\\b[^>]*>(.*?)</" + t + ">").matcher(h);
        return m.find() ? text(m.group(1)) : "";
    }

    static String page(String t, String b) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + t + "</title></head><body><h1>" + t + "</h1>" + b + "</body></html>";
    }

    static long number(Map<String, String> p, String k, long d) {
        String v = p.get(k);
        return v == null || v.isBlank() ? d : Long.parseLong(v.trim());
    }

    static String required(Map<String, String> p, String k) {
        String v = p.get(k);
        if (v == null || v.isBlank()) throw new Failure("缺少" + k);
        return v;
    }

    static boolean contains(String a, String k) { return a != null && a.toLowerCase().contains(k.toLowerCase()); }

    static String fmt(long t) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t)); }

    static String day(long t) { return fmt(t).substring(0, 10); }

    static void parse(String q, Map<String, String> p) {
        if (q != null && !q.isEmpty()) for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            p.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
        }
    }

    static String decode(String v) { return URLDecoder.decode(v, UTF_8); }
}
