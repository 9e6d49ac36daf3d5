/*
 * Tests ServiceClient end to end against a StubServer seeded from stubs/seed.json, started once
 * for the whole class. Each test gets a fresh client. The get helper blocks for the single value
 * of an Observable. assertFails expects an ApiException whose getMsg and getMessage both equal the
 * server's text. The login helper signs a number in by requesting an SMS code and then sending the
 * code the stub server recorded for that number.
 */
package com.x.service.api;

import com.x.service.entity.BookList;
import com.x.service.entity.CatsList;
import com.x.service.entity.user.ExchangeRecord;
import com.x.service.entity.user.PointLogs;
import com.x.service.entity.user.UserInfo;
import com.x.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Paths;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class ServiceClientTest {
    private static StubServer server;
    private static String url;
    private final ServiceClient client = new ServiceClient(RuntimeEnvironment.getApplication(), url);

    @BeforeClass
    public static void startServer() throws IOException {
        server = new StubServer(Paths.get("stubs/seed.json"));
        // The value start returns is used as the port in the base url.
        url = "http://127.0.0.1:" + server.start(0) + "/";
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static <T> T get(Observable<T> call) {
        // An error from the call is thrown here, which is how assertFails catches ApiException.
        // single also fails if the call emits no value or more than one value.
        return call.toBlocking().single();
    }

    private static void assertFails(Observable<?> call, String message) {
        try {
            get(call);
            // Reached only when the call succeeded.
            fail("no failure");
        } catch (ApiException e) {
            assertEquals(message, e.getMsg());
            assertEquals(message, e.getMessage());
        }
    }

    private void login(String tel) {
        get(client.sendSMSCode(tel, 1));
        get(client.loginByTelCode(tel, server.lastSmsCode(tel)));
    }

    @Test
    public void loginKeepsTheUserOnTheTokenUntilLogout() {
        assertFails(client.getUserInfo(), "未登录");
        get(client.sendSMSCode("13800000003", 1));
        // A wrong code fails with the server's message and leaves no signed-in user on the client.
        assertFails(client.loginByTelCode("13800000003", "000000x"), "验证码错误");
        assertNull(client.getUser());

        get(client.loginByTelCode("13800000003", server.lastSmsCode("13800000003")));
        assertEquals("13800000003", client.getUser().tel);
        // The token asked for before the login is the one the server bound to the user.
        UserInfo info = get(client.getUserInfo());
        assertEquals("10003", info.user.userId);

        get(client.logout());
        // After logout the client holds no user, and the server no longer treats the token as
        // logged in.
        assertNull(client.getUser());
        assertFails(client.getUserInfo(), "未登录");
    }

    @Test
    public void exchangeSpendsPointsAndLeavesARecordAndALog() {
        login("13800000001");
        // The points are compared with a delta of 0, so they must drop by exactly 120. For
        // example, 2000 before must give 1880 after.
        double before = get(client.getUserInfo()).user.points;
        // Checked before the exchange to prove the ad-free flag starts off.
        assertFalse(get(client.getAdFreeConfig()).adFree);
        get(client.exchange("g2"));

        assertEquals(before - 120, get(client.getUserInfo()).user.points, 0);
        // Index 0 is taken to be this exchange, both in the records list and in the logs list
        // below.
        ExchangeRecord.Record record = get(client.getExchangeRecords(0, 20)).list.get(0);
        assertEquals("3天免广告", record.goodsName);
        assertEquals(120, record.amount);
        assertEquals(259200, record.expireTime);
        PointLogs.PointLog log = get(client.getPointLogsPage(0, 20)).list.get(0);
        // The spend shows up as a negative point-log entry.
        assertEquals(-120, log.points);
        assertTrue(get(client.getAdFreeConfig()).adFree);
    }

    @Test
    public void exchangeFailsWithTheServersMessage() {
        login("13800000002");
        assertFails(client.exchange("g1"), "积分不足");
        assertFails(client.exchange("nope"), "商品不存在");
        // Both failed exchanges leave this user's 20 points untouched.
        assertEquals(20, get(client.getUserInfo()).user.points, 0);
    }

    @Test
    public void catalogAndSearchGiveTheServersBooks() {
        CatsList.Cat cat = get(client.getCats()).list.get(0);
        BookList books = get(client.getBookListByCat(cat, 0, 10));
        // Every book listed under the first category must carry that category's catId.
        assertTrue(books.list.size() > 0);
        for (BookList.Book book : books.list) {
            assertEquals(cat.catId, book.catId);
        }

        BookList.Book first = books.list.get(0);
        // A search by the first book's author must return only books by that author and must
        // include that book.
        BookList found = get(client.searchBookList(first.author, 0, 10));
        boolean listed = false;
        for (BookList.Book book : found.list) {
            assertEquals(first.author, book.author);
            listed |= book.bookId.equals(first.bookId);
        }
        assertTrue(listed);
    }
}
