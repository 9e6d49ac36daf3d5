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

import rx.e_2;

/**
 * Higher-level calls over the same server. Unlike ServiceApi, most user calls here take no token
 * parameter.
 */
public interface ServiceFacade {

    e_2<PointsToday> getPointsToday();

    e_2<List<BookSource>> sourceList(String bookid);

    /**
     * Overload of sourceList that also takes errsource.
     */
    e_2<List<BookSource>> sourceList(String bookid,String errsource);


    e_2<Invites> getInvites();

    e_2<MyTask> getMyTask();

    e_2<RangeList> getRankList(String gender);

    e_2<TaskList> getTaskList();

    e_2<AdFreeConfig> getAdFreeConfig();

    e_2<BookList> getBookListByParam(String param,int page,int limt);

    e_2<Base> reportTaskProgress(MyTask.Task task, long length);

    e_2<Chapter> getChapterByUrl(String chapterUrl);

    e_2<Base> fetchBase();

    e_2<HotWord> getHotWords();

    e_2<ChaptersInfo> getChaptersInfo(String bookId);

    e_2<BookList> getBookListPage(String cate,int page, int limit);

    e_2<Chapter> getChapter(String text, int type);

    e_2<BookList> getBookListByTagFiltered(TagList.Tag tag,int page,int limit,int cntrule,int sortId);

    e_2<BookList> getBookListByTag(TagList.Tag tag,int page,int limit);

    e_2<SignList> getSignList();

    e_2<BookList> getUserBooks();

    e_2<BookList> searchBookList(String query, int start, int limit);

    /**
     * Unlike the other user calls here, syncBooks takes the token explicitly.
     */
    e_2<Base> syncBooks(String token,String bookIds);

    e_2<BookList> getBookListByCat(CatsList.Cat cat,int start,int limit);

    e_2<CatsList> getCats();

    e_2<ChaptersInfo> getChapterListByBook(String bookId);

    e_2<RecommendTypeList> getRecommendTypes(String gender);

    e_2<BookDetail> getBookDetail(String bookId);

    e_2<TagList> getTags(String gender);

    e_2<GoodsList> getGoodsList();

    e_2<ChaptersInfo> getChapterList(String html, int type);

    e_2<PointLogs> getPointLogsPage(int start, int limit);

    e_2<ADConfig> getAdConfig(String channelId);

    e_2<UserInfo> getUserInfoByType(int type, String token);

    e_2<Base> submitWithType(String text, int i);

    e_2<UserInfo> loginThird(String text, int type, String gson,String openId);

    e_2<Base> fetchStatus();

    /**
     * The only member that returns a plain value instead of a stream.
     */
    UserInfo.User getUser();

    e_2<Version> getAppVersionInfo(String channelid, String packageName, int type, int versionCode);

    e_2<BookList> getBookListByIds(String style);

    e_2<UserInfo> getUserInfo();

    e_2<UserInfo> loginByTelCode(String tel, String code);

    e_2<Base> getBaseByToken(String token);

    e_2<Base> reportAction(String eventType, String eventName, String gson);

    e_2<ExchangeRecord> getExchangeRecords(int start, int limit);

    e_2<AutoComplete> getAutoComplete(String text);

    e_2<Base> getBaseByName(String token);
}
