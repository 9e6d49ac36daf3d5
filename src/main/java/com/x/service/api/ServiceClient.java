/*
 * Builds a Retrofit ServiceApi with Gson conversion and RxJava call adapters, then implements each
 * facade call as an Observable over one ServiceApi request. Calls that take the token go through
 * withToken, which chains token() into the request with flatMap and maps the answer through a
 * converter; the others go through convert, which only maps. check is the shared rule for answers,
 * turning any status but 1 into ApiException, and keepToken, keepUser and forgetUser apply it
 * before they change the kept token or user. No request is sent until the returned Observable is
 * subscribed.
 */
package com.x.service.api;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.x.service.entity.ADConfig;
import com.x.service.entity.AutoComplete;
import com.x.service.entity.Base;
import com.x.service.entity.BookDetail;
import com.x.service.entity.BookList;
import com.x.service.entity.BookSource;
import com.x.service.entity.CatsList;
import com.x.service.entity.Chapter;
import com.x.service.entity.ChaptersInfo;
import com.x.service.entity.HotWord;
import com.x.service.entity.RangeList;
import com.x.service.entity.RecommendTypeList;
import com.x.service.entity.SourceList;
import com.x.service.entity.TagList;
import com.x.service.entity.Version;
import com.x.service.entity.user.AdFreeConfig;
import com.x.service.entity.user.ExchangeRecord;
import com.x.service.entity.user.GoodsList;
import com.x.service.entity.user.Invites;
import com.x.service.entity.user.Logout;
import com.x.service.entity.user.MyTask;
import com.x.service.entity.user.PointLogs;
import com.x.service.entity.user.PointsToday;
import com.x.service.entity.user.SignList;
import com.x.service.entity.user.TaskList;
import com.x.service.entity.user.Token;
import com.x.service.entity.user.UserInfo;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.functions.Func1;

/**
 * ServiceFacade over the server's ServiceApi. It keeps the device token, asked for once with
 * reportDevice before the first call that needs one, and the user that the last login gave.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class ServiceClient implements ServiceFacade {
    // Used for the device id, the display metrics and the telephony service that token() and
    // reportAction read.
    private final Context context;
    private final ServiceApi api;
    // Volatile because an answer may store it on a network thread while callers read it on
    // another. Null until a token has been kept.
    private volatile String token;
    // Set by keepUser and cleared by forgetUser; getUser and reportAction read it, and it is null
    // while no one is logged in.
    private volatile UserInfo.User user;

    // Retrofit requires baseUrl to end in '/', and rejects it when the builder is built otherwise.
    public ServiceClient(Context context, String baseUrl) {
        this.context = context;
        this.api = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ServiceApi.class);
    }

    <T extends Base> T check(T base) {
        // Any status other than 1 fails. Thrown inside an Observable map, the ApiException ends
        // the stream with onError, carrying the server's msg.
        if (base.status != 1) {
            throw new ApiException(base.msg);
        }
        return base;
    }

    // check runs before the assignment, so a failed answer leaves the token as it was.
    void keepToken(Token token) {
        this.token = check(token).token;
    }

    // Reads the token with no status check.
    String tokenOf(Token token) {
        return token.token;
    }

    // Returns the same answer, so it can sit in a map step, and only stores the user after check
    // passes.
    UserInfo keepUser(UserInfo userInfo) {
        user = check(userInfo).user;
        return userInfo;
    }

    // The user is cleared only after check passes, so a failed logout keeps the user logged in.
    Logout forgetUser(Logout logout) {
        check(logout);
        user = null;
        return logout;
    }

    // ANDROID_ID from secure settings, sent to both reportDevice and track.
    private String deviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    // The cached check happens when token() is called, that is when a facade method builds its
    // Observable, not when it is subscribed.
    private Observable<String> token() {
        if (token != null) {
            return Observable.just(token);
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Sends the manufacturer, network operator, device id, OS release, model and screen size
        // as width "x" height (1080 by 1920 pixels gives "1080x1920"), with null for the other
        // parameters. The answer then passes through TokenConsumer as a side step and is mapped to
        // a String by TokenConverter.
        return api.reportDevice(Build.MANUFACTURER, null, null, null, null,
                telephony == null ? null : telephony.getNetworkOperator(), deviceId(), Build.VERSION.RELEASE,
                metrics.widthPixels + "x" + metrics.heightPixels, Build.MODEL, null)
                .doOnNext(TokenConsumer.create(this))
                .map(TokenConverter.create(this));
    }

    /** A call that takes the token, its answer mapped through converter. */
    private <T> Observable<T> withToken(Func1<String, Observable<?>> call, Func1 converter) {
        // The raw Func1 casts let a call of any answer type be flatMapped after the token. The
        // result type T rests only on what converter returns.
        return token().flatMap((Func1) call).map(converter);
    }

    // Same mapping as withToken, for requests that need no token.
    private <T> Observable<T> convert(Observable<?> answer, Func1 converter) {
        return answer.map(converter);
    }

    @Override
    public Observable<PointsToday> getPointsToday() {
        // Like every withToken call, if no token is kept yet, building this starts a reportDevice
        // request ahead of the actual call.
        return withToken(t -> api.getPointsToday(t), PointsTodayConverter.create(this));
    }

    @Override
    public Observable<List<BookSource>> sourceList(String bookid) {
        Observable<SourceList> sources = convert(api.getSourceListByBookId(bookid), BaseConverter.create(this));
        // The converter's output is taken as SourceList, and only its list of sources is passed
        // on.
        return sources.map(s -> s.list);
    }

    @Override
    public Observable<List<BookSource>> sourceList(String bookid, String errsource) {
        // errsource is not sent; this is the same request as the one-argument form.
        return sourceList(bookid);
    }

    @Override
    public Observable<Invites> getInvites() {
        return withToken(t -> api.getInvites(t), BaseConverter.create(this));
    }

    @Override
    public Observable<MyTask> getMyTask() {
        return withToken(t -> api.getMyTask(t), BaseConverter.create(this));
    }

    @Override
    public Observable<RangeList> getRankList(String gender) {
        return convert(api.getRankList(gender), RangeListConverter.create(this));
    }

    @Override
    public Observable<TaskList> getTaskList() {
        return withToken(t -> api.getTasks(t), TaskListConverter.create(this));
    }

    @Override
    public Observable<AdFreeConfig> getAdFreeConfig() {
        return withToken(t -> api.getAdFreeConfig(t), BaseConverter.create(this));
    }

    @Override
    public Observable<BookList> getBookListByParam(String param, int page, int limit) {
        return convert(api.getBookListByRankId(param, page, limit), BookListLoader.create(this));
    }

    @Override
    public Observable<Base> reportTaskProgress(MyTask.Task task, long length) {
        // The task fields and length are read when the request runs after the token arrives, and
        // the timestamp is the current time in milliseconds at that moment.
        return withToken(t -> api.reportTask(t, task.taskId, task.taskType, length, task.taskOrder,
                System.currentTimeMillis()), BaseConverter.create(this));
    }

    @Override
    public Observable<Chapter> getChapterByUrl(String chapterUrl) {
        // No converter is applied here; the chapter field of the answer is passed on as is.
        return api.getChapter(chapterUrl).map(read -> read.chapter);
    }

    @Override
    public Observable<Base> sign() {
        return withToken(t -> api.sign(t), BaseConverter.create(this));
    }

    @Override
    public Observable<HotWord> getHotWords() {
        return convert(api.getHotWords(), HotWordConverter.create(this));
    }

    @Override
    public Observable<ChaptersInfo> getChaptersInfo(String bookId) {
        // Same request and converter as getChapterListByBook.
        return convert(api.getChapterListByBookId(bookId), ChaptersInfoConverter.create(this));
    }

    @Override
    public Observable<BookList> getBookListPage(String cate, int page, int limit) {
        return convert(api.getBookListByCatId(cate, page, limit), BookListConverter.create(this));
    }

    @Override
    public Observable<Chapter> getChapter(String text, int type) {
        return api.getChapterReadByHtml(text, type).map(read -> read.chapter);
    }

    @Override
    public Observable<BookList> getBookListByTagFiltered(TagList.Tag tag, int page, int limit, int cntrule, int sortId) {
        // The tag's id is sent in the category slot of getBookListByCatId, along with cntrule and
        // sortId.
        return convert(api.getBookListByCatId(tag.tagId, page, limit, cntrule, sortId), BookListFilter.create(this));
    }

    @Override
    public Observable<BookList> getBookListByTag(TagList.Tag tag, int page, int limit) {
        return convert(api.getBookListByTagId(tag.tagId, page, limit), BookListCacher.create(this));
    }

    @Override
    public Observable<SignList> getSignList() {
        return withToken(t -> api.getSignList(t), SignListConverter.create(this));
    }

    @Override
    public Observable<BookList> getUserBooks() {
        return withToken(t -> api.getUserBooks(t), BookListStorer.create(this));
    }

    @Override
    public Observable<BookList> searchBookList(String query, int start, int limit) {
        return convert(api.search(query, start, limit), BookListConverter.create(this));
    }

    // Uses the token given by the caller, not the kept one, so no reportDevice request happens
    // here.
    @Override
    public Observable<Base> syncBooks(String token, String bookIds) {
        return convert(api.syncUserBooks(token, bookIds), BaseConverter.create(this));
    }

    @Override
    public Observable<BookList> getBookListByCat(CatsList.Cat cat, int start, int limit) {
        return convert(api.getBookListByCatId(cat.catId, start, limit), BookListConverter.create(this));
    }

    @Override
    public Observable<CatsList> getCats() {
        return convert(api.getCats(), CatsListConverter.create(this));
    }

    @Override
    public Observable<ChaptersInfo> getChapterListByBook(String bookId) {
        return convert(api.getChapterListByBookId(bookId), ChaptersInfoConverter.create(this));
    }

    @Override
    public Observable<RecommendTypeList> getRecommendTypes(String gender) {
        return convert(api.getRecommendTypeList(gender), BaseConverter.create(this));
    }

    @Override
    public Observable<BookDetail> getBookDetail(String bookId) {
        return convert(api.getBookDetail(bookId), BaseConverter.create(this));
    }

    @Override
    public Observable<TagList> getTags(String gender) {
        return convert(api.getTags(gender), TagListConverter.create(this));
    }

    @Override
    public Observable<GoodsList> getGoodsList() {
        return convert(api.getGoodsList(), GoodsListConverter.create(this));
    }

    @Override
    public Observable<ChaptersInfo> getChapterList(String html, int type) {
        return convert(api.getChapterListByHtml(html, type), ChaptersInfoConverter.create(this));
    }

    @Override
    public Observable<PointLogs> getPointLogsPage(int start, int limit) {
        return withToken(t -> api.getPointLogs(t, start, limit), PointLogsConverter.create(this));
    }

    @Override
    public Observable<ADConfig> getAdConfig(String channelId) {
        return convert(api.getAdConfig(channelId), BaseConverter.create(this));
    }

    @Override
    public Observable<UserInfo> thirdLogin(int type, String thirdInfo) {
        return withToken(t -> api.thirdLogin(t, type, thirdInfo), UserInfoStorer.create(this));
    }

    @Override
    public Observable<Base> sendSMSCode(String tel, int type) {
        return convert(api.sendSMSCode(tel, type), BaseConverter.create(this));
    }

    @Override
    public Observable<UserInfo> thirdBindTel(String tel, int type, String thirdInfo, String code) {
        // The request takes code before thirdInfo, the reverse of this method's parameter order.
        return withToken(t -> api.thirdBindTel(t, tel, type, code, thirdInfo), UserInfoStorer.create(this));
    }

    @Override
    public Observable<Base> logout() {
        return withToken(t -> api.logout(t), LogoutConverter.create(this));
    }

    @Override
    public UserInfo.User getUser() {
        // Null until a login answer has been kept, and again after a successful logout.
        return user;
    }

    @Override
    public Observable<Version> getAppVersionInfo(String channelid, String packageName, int type, int versionCode) {
        return convert(api.getAppVersion(channelid, packageName, type, versionCode), BaseConverter.create(this));
    }

    @Override
    public Observable<BookList> getBookListByIds(String style) {
        return convert(api.getBookListByIds(style), BookListSyncer.create(this));
    }

    @Override
    public Observable<UserInfo> getUserInfo() {
        return withToken(t -> api.getUserInfo(t), UserInfoConverter.create(this));
    }

    @Override
    public Observable<UserInfo> loginByTelCode(String tel, String code) {
        return withToken(t -> api.login(t, tel, code), UserInfoStorer.create(this));
    }

    @Override
    public Observable<Base> exchange(String goodsId) {
        return withToken(t -> api.exchange(t, goodsId), BaseConverter.create(this));
    }

    @Override
    public Observable<Base> reportAction(String eventType, String eventName, String gson) {
        // Read once into a local variable, so the userId sent comes from one value even if another
        // thread logs in or out. All arguments, including the timestamp, are taken now, when the
        // Observable is built, not when it is subscribed.
        UserInfo.User current = user;
        return convert(api.track(eventType, eventName, gson, null, null, "Android", Build.VERSION.RELEASE,
                Build.BRAND, Build.DEVICE, Build.MODEL, deviceId(), null, null,
                String.valueOf(System.currentTimeMillis()), current == null ? null : current.userId),
                BaseConverter.create(this));
    }

    @Override
    public Observable<ExchangeRecord> getExchangeRecords(int start, int limit) {
        return withToken(t -> api.getExchangeRecord(t, start, limit), BaseConverter.create(this));
    }

    @Override
    public Observable<AutoComplete> getAutoComplete(String text) {
        return convert(api.getAutoComplete(text), BaseConverter.create(this));
    }

    @Override
    public Observable<Base> getBaseByName(String token) {
        return convert(api.reportError("1", token), BaseConverter.create(this));
    }
}
