/*
 * Declares the HTTP endpoints of the book, user, task and points service for Retrofit, which
 * generates an implementation whose Observable sends the request on subscription and emits the
 * decoded response body. GET methods put their arguments in the query string, while methods marked
 * FormUrlEncoded send Field arguments in the request body. User, task and points calls take the
 * token as an explicit argument, so the interface itself holds no session state. Several endpoints
 * share a response type such as BookList or Base.
 */
package com.x.service.api;

import com.x.service.entity.ADConfig;
import com.x.service.entity.AutoComplete;
import com.x.service.entity.Base;
import com.x.service.entity.BookDetail;
import com.x.service.entity.BookList;
import com.x.service.entity.CatsList;
import com.x.service.entity.ChaptersInfo;
import com.x.service.entity.HotWord;
import com.x.service.entity.RangeList;
import com.x.service.entity.RecommendTypeList;
import com.x.service.entity.SourceList;
import com.x.service.entity.TagList;
import com.x.service.entity.TrackBean;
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
import com.x.zssqservice.bean.ChapterRead;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * A path that starts with a slash resolves against the host root and ignores any path in the base
 * URL, while the three paths without one resolve relative to that base path.
 */
public interface ServiceApi {

    @GET("/Book/getCats/")
    Observable<CatsList> getCats();

    /**
     * This overload uses the same path as the shorter getBookListByCatId and adds wordCount and
     * sortType; int arguments always appear in the URL, e.g. start=0&limit=20.
     */
    @GET("/Book/getListByCatId")
    Observable<BookList> getBookListByCatId(@Query("cat") String cat, @Query("start") int start, @Query("limit") int limit, @Query("wordCount") int wordCount, @Query("sortType") int sortType);

    /**
     * Retrofit leaves a null Query value out of the URL, so a null bookId sends a request without
     * that parameter.
     */
    @GET("/Book/detail")
    Observable<BookDetail> getBookDetail(@Query("bookId") String bookId);

    /**
     * The path has no leading slash, so it is appended to the base URL's path, and the url
     * argument is percent-encoded as one query value.
     */
    @GET("Book/chapter/")
    Observable<ChapterRead> getChapter(@Query("url") String url);

    /**
     * The html text goes in the form-encoded request body rather than the URL, and Field
     * parameters require the FormUrlEncoded annotation.
     */
    @FormUrlEncoded
    @POST("Book/getChapterReadByHtml")
    Observable<ChapterRead> getChapterReadByHtml(@Field("html") String html, @Field("type") int type);

    /**
     * bookIds is a single string, so a caller holding several ids must combine them into it before
     * calling.
     */
    @GET("/Book/getListByIds")
    Observable<BookList> getBookListByIds(@Query("bookIds") String bookIds);

    @GET("/Book/getTags")
    Observable<TagList> getTags(@Query("gender") String gender);

    /**
     * start and limit are primitive ints, so they are sent on every request, even when they are
     * zero.
     */
    @GET("/Book/getListByTagId")
    Observable<BookList> getBookListByTagId(@Query("tagId") String tagId, @Query("start") int start, @Query("limit") int limit);

    @GET("/Book/getRankList")
    Observable<RangeList> getRankList(@Query("gender") String gender);

    /**
     * The id is percent-encoded into the path, so bookId "a b" yields
     * /Book/getSourceListByBookId/bookId/a%20b, and a null id makes Retrofit throw instead of
     * sending.
     */
    @GET("/Book/getSourceListByBookId/bookId/{id}")
    Observable<SourceList> getSourceListByBookId(@Path("id") String bookId);

    @GET("/Book/getListByRankId")
    Observable<BookList> getBookListByRankId(@Query("rankingId") String rankingId, @Query("start") int start, @Query("limit") int limit);

    @GET("/Book/recommendTypeList")
    Observable<RecommendTypeList> getRecommendTypeList(@Query("typeId") String typeId);

    /**
     * The query text is percent-encoded, so spaces and non-ASCII characters are safe to pass as
     * they are.
     */
    @GET("/Book/autoComplete")
    Observable<AutoComplete> getAutoComplete(@Query("query") String query);

    /**
     * Search results come back as BookList, the same type returned by the category, tag, rank and
     * author listings.
     */
    @GET("/Book/search")
    Observable<BookList> search(@Query("query") String query, @Query("start") int start, @Query("limit") int limit);

    @GET("/Book/hotWords")
    Observable<HotWord> getHotWords();

    /**
     * This shorter overload omits wordCount and sortType but targets the same path as the
     * five-argument form.
     */
    @GET("/Book/getListByCatId")
    Observable<BookList> getBookListByCatId(@Query("cat") String cat, @Query("start") int start, @Query("limit") int limit);

    @GET("/Book/getListByAuthor")
    Observable<BookList> getBookListByAuthor(@Query("author") String author, @Query("start") int start, @Query("limit") int limit);

    @GET("/Book/getChapterListByBookId")
    Observable<ChaptersInfo> getChapterListByBookId(@Query("bookId") String bookId);

    /**
     * This is the form-posted counterpart of getChapterListByBookId: the html and an int type go
     * in the body instead of a book id in the query.
     */
    @FormUrlEncoded
    @POST("/Book/getChapterListByHtml")
    Observable<ChaptersInfo> getChapterListByHtml(@Field("html") String html, @Field("type") int type);

    /**
     * os and versionCode are always sent, and any of the three string fields that is null is
     * dropped from the query.
     */
    @GET("/Book/feedback")
    Observable<Base> feedback(@Query("fbCatName") String fbCatName, @Query("fbContent") String fbContent, @Query("fbContact") String fbContact, @Query("os") int os, @Query("versionCode") int versionCode);

    @GET("/Book/bookError")
    Observable<Base> reportError(@Query("errorType") String errorType, @Query("bookId") String bookId);

    @GET("/User/syncUserBooks")
    Observable<Base> syncUserBooks(@Query("token") String token, @Query("bookIds") String bookIds);

    @GET("/User/userBooks")
    Observable<BookList> getUserBooks(@Query("token") String token);

    /**
     * The token, tel and code all travel as query parameters, so they appear in the request URL.
     */
    @GET("/User/login")
    Observable<UserInfo> login(@Query("token") String token, @Query("tel") String tel, @Query("code") String code);

    @GET("/User/getInfo")
    Observable<UserInfo> getUserInfo(@Query("token") String token);

    /**
     * LogoutConverter in this package casts this response type before passing it to
     * ServiceClient.forgetUser.
     */
    @GET("/User/logout")
    Observable<Logout> logout(@Query("token") String token);

    @GET("/User/getAdFreeConfig")
    Observable<AdFreeConfig> getAdFreeConfig(@Query("token") String token);

    /**
     * This second path has no leading slash, so it resolves under the base URL's path, and all
     * five values go in the form body.
     */
    @FormUrlEncoded
    @POST("User/thirdBindTel")
    Observable<UserInfo> thirdBindTel(@Field("token") String token, @Field("tel") String tel, @Field("type") int type, @Field("code") String code, @Field("thirdInfo") String thirdInfo);

    @FormUrlEncoded
    @POST("/User/thirdLogin")
    Observable<UserInfo> thirdLogin(@Field("token") String token, @Field("type") int type, @Field("thirdInfo") String thirdInfo);

    @GET("/Task/getMyTask")
    Observable<MyTask> getMyTask(@Query("token") String token);

    /**
     * taskValue and time are declared long, so values beyond the int range are sent intact.
     */
    @GET("/Task/reportTask")
    Observable<Base> reportTask(@Query("token") String token, @Query("task_id") String taskId, @Query("task_type") int taskType, @Query("task_value") long taskValue, @Query("task_order") int taskOrder, @Query("time") long time);

    @GET("/Task/invites")
    Observable<Invites> getInvites(@Query("token") String token);

    @GET("/Service/getAppVersion")
    Observable<Version> getAppVersion(@Query("channelId") String channelId, @Query("packageName") String packageName, @Query("os") int os, @Query("versionCode") int versionCode);

    @GET("/service/getAdConfig")
    Observable<ADConfig> getAdConfig(@Query("channelId") String channelId);

    /**
     * Eleven device values are sent as query parameters, any null one is left out of the URL, and
     * the reply is a Token.
     */
    @GET("/Service/reportDevice")
    Observable<Token> reportDevice(@Query("factor") String factor, @Query("mac") String mac, @Query("imei") String imei, @Query("imsi") String imsi, @Query("simSerialNumber") String simSerialNumber, @Query("networkOperator") String networkOperator, @Query("osId") String osId, @Query("osVersion") String osVersion, @Query("screenSize") String screenSize, @Query("deviceName") String deviceName, @Query("channelidint") String channelidint);

    /**
     * All fifteen fields are strings, so numbers such as duration and time must be formatted by
     * the caller, and a null field is left out of the form body.
     */
    @FormUrlEncoded
    @POST("/event/track")
    Observable<TrackBean> track(
            @Field("channel") String channel,
            @Field("eventName") String eventName,
            @Field("params") String params,
            @Field("ip") String ip,
            @Field("appVersion") String appVersion,
            @Field("systemName") String systemName,
            @Field("systemVersion") String systemVersion,
            @Field("deviceBrand") String deviceBrand,
            @Field("deviceName") String deviceName,
            @Field("deviceModel") String deviceModel,
            @Field("deviceId") String deviceId,
            @Field("duration") String duration,
            @Field("network") String network,
            @Field("time") String time,
            @Field("user_id") String user_id);

    @GET("/UserPoints/pointLogs")
    Observable<PointLogs> getPointLogs(@Query("token") String token, @Query("start") int start, @Query("limit") int limit);

    @GET("/Task/userSignList")
    Observable<SignList> getSignList(@Query("token") String token);

    @GET("/Task/sign")
    Observable<Base> sign(@Query("token") String token);

    /**
     * No token is sent here, only the phone number and an int type.
     */
    @GET("/SmsVerify/sendSMSCode")
    Observable<Base> sendSMSCode(@Query("tel") String tel, @Query("type") int type);

    @GET("/Task/userTaskList")
    Observable<TaskList> getTasks(@Query("token") String token);

    @GET("/UserPoints/goodsList")
    Observable<GoodsList> getGoodsList();

    /**
     * goodsId travels alongside the token, and the result is a generic Base rather than a typed
     * record.
     */
    @GET("/UserPoints/exchange")
    Observable<Base> exchange(@Query("token") String token, @Query("goodsId") String goodsId);

    @GET("/UserPoints/exchangeRecord")
    Observable<ExchangeRecord> getExchangeRecord(@Query("token") String token, @Query("start") int start, @Query("limit") int limit);

    @GET("/Task/userPointsToday")
    Observable<PointsToday> getPointsToday(@Query("token") String token);
}
