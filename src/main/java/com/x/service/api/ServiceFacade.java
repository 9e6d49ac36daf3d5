/*
 * Declares higher-level operations that each return an RxJava Observable of a service entity,
 * except getUser, which returns a value directly. Most user, task and points methods take no
 * token, unlike the ServiceApi endpoints of the same purpose, so any token must come from the
 * implementing object; only syncBooks and getBaseByName take one as an argument. Several methods
 * accept richer inputs, such as a TagList.Tag, CatsList.Cat or MyTask.Task, where ServiceApi
 * expects raw strings and numbers.
 */
package com.x.service.api;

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
import com.x.service.entity.TagList;
import com.x.service.entity.Version;
import com.x.service.entity.user.AdFreeConfig;
import com.x.service.entity.user.ExchangeRecord;
import com.x.service.entity.user.GoodsList;
import com.x.service.entity.user.Invites;
import com.x.service.entity.user.MyTask;
import com.x.service.entity.user.PointLogs;
import com.x.service.entity.user.PointsToday;
import com.x.service.entity.user.SignList;
import com.x.service.entity.user.TaskList;
import com.x.service.entity.user.UserInfo;

import java.util.List;

import rx.Observable;

public interface ServiceFacade {

    Observable<PointsToday> getPointsToday();

    /**
     * This emits a List of BookSource rather than the SourceList type that
     * ServiceApi.getSourceListByBookId returns.
     */
    Observable<List<BookSource>> sourceList(String bookid);

    /**
     * This overload takes errsource in addition to the book id.
     */
    Observable<List<BookSource>> sourceList(String bookid,String errsource);


    Observable<Invites> getInvites();

    Observable<MyTask> getMyTask();

    Observable<RangeList> getRankList(String gender);

    Observable<TaskList> getTaskList();

    Observable<AdFreeConfig> getAdFreeConfig();

    /**
     * Paging here uses page, as in getBookListPage and the tag methods, while searchBookList,
     * getBookListByCat and the record methods take start.
     */
    Observable<BookList> getBookListByParam(String param,int page,int limit);

    /**
     * It takes a whole MyTask.Task plus a length, whereas ServiceApi.reportTask needs separate id,
     * type, value, order and time arguments.
     */
    Observable<Base> reportTaskProgress(MyTask.Task task, long length);

    /**
     * Both chapter methods emit Chapter, while the ServiceApi chapter endpoints emit ChapterRead.
     */
    Observable<Chapter> getChapterByUrl(String chapterUrl);

    Observable<Base> sign();

    Observable<HotWord> getHotWords();

    Observable<ChaptersInfo> getChaptersInfo(String bookId);

    Observable<BookList> getBookListPage(String cate,int page, int limit);

    Observable<Chapter> getChapter(String text, int type);

    /**
     * cntrule and sortId are two extra int filters beyond the arguments of getBookListByTag.
     */
    Observable<BookList> getBookListByTagFiltered(TagList.Tag tag,int page,int limit,int cntrule,int sortId);

    Observable<BookList> getBookListByTag(TagList.Tag tag,int page,int limit);

    Observable<SignList> getSignList();

    Observable<BookList> getUserBooks();

    Observable<BookList> searchBookList(String query, int start, int limit);

    Observable<Base> syncBooks(String token,String bookIds);

    Observable<BookList> getBookListByCat(CatsList.Cat cat,int start,int limit);

    Observable<CatsList> getCats();

    Observable<ChaptersInfo> getChapterListByBook(String bookId);

    Observable<RecommendTypeList> getRecommendTypes(String gender);

    Observable<BookDetail> getBookDetail(String bookId);

    Observable<TagList> getTags(String gender);

    Observable<GoodsList> getGoodsList();

    Observable<ChaptersInfo> getChapterList(String html, int type);

    Observable<PointLogs> getPointLogsPage(int start, int limit);

    Observable<ADConfig> getAdConfig(String channelId);

    Observable<UserInfo> thirdLogin(int type, String thirdInfo);

    Observable<Base> sendSMSCode(String tel, int type);

    Observable<UserInfo> thirdBindTel(String tel, int type, String thirdInfo, String code);

    Observable<Base> logout();

    /**
     * This is the only synchronous member: it returns a UserInfo.User directly rather than an
     * Observable.
     */
    UserInfo.User getUser();

    Observable<Version> getAppVersionInfo(String channelid, String packageName, int type, int versionCode);

    Observable<BookList> getBookListByIds(String style);

    Observable<UserInfo> getUserInfo();

    Observable<UserInfo> loginByTelCode(String tel, String code);

    Observable<Base> exchange(String goodsId);

    /**
     * It takes three strings, compared with the fifteen form fields of ServiceApi.track.
     */
    Observable<Base> reportAction(String eventType, String eventName, String gson);

    Observable<ExchangeRecord> getExchangeRecords(int start, int limit);

    Observable<AutoComplete> getAutoComplete(String text);

    Observable<Base> getBaseByName(String token);
}
