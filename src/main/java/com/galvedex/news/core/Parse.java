/*
 * Turns JSON response strings into the app's model beans, with one static method per response kind
 * and no state shared between calls beyond the Tag log label. Most methods expect a top-level
 * object holding a "data" array. List parsers map each element of that array in order, while
 * single-result parsers read only element 0. Fields are mostly read with org.json opt getters, so
 * a missing key yields "" or 0, but a missing "data" array, a non-object element or a failed
 * getBoolean throws inside the try. On such a failure most methods log and return null, while a
 * few return a fallback such as 400, "" or a partly filled list.
 */
package com.galvedex.news.core;

import com.galvedex.news.cache.ReleasableList;
import com.galvedex.news.core.push.PushBean;
import com.galvedex.news.model.AboutOrGuideBean;
import com.galvedex.news.model.AddFriendStateBean;
import com.galvedex.news.model.ApplyBean;
import com.galvedex.news.model.AtlasBean;
import com.galvedex.news.model.AtlasListBean;
import com.galvedex.news.model.BaoliaoDiscussBean;
import com.galvedex.news.model.CategoryBean;
import com.galvedex.news.model.ChatListBean;
import com.galvedex.news.model.CollectBean;
import com.galvedex.news.model.ConfigBean;
import com.galvedex.news.model.DiscussBean;
import com.galvedex.news.model.FriendBean;
import com.galvedex.news.model.GiftListBean;
import com.galvedex.news.model.LabelType;
import com.galvedex.news.model.LiveBean;
import com.galvedex.news.model.LiveDetail;
import com.galvedex.news.model.LivePictureBean;
import com.galvedex.news.model.LiveSpeakList;
import com.galvedex.news.model.LoginBean;
import com.galvedex.news.model.MorningNightPaperBean;
import com.galvedex.news.model.MsgBean;
import com.galvedex.news.model.MyCommentedNewsBean;
import com.galvedex.news.model.MyHuodongBean;
import com.galvedex.news.model.NewsBean;
import com.galvedex.news.model.NewsListBean;
import com.galvedex.news.model.NewsRelatedBean;
import com.galvedex.news.model.PictureListBean;
import com.galvedex.news.model.ProjectBean;
import com.galvedex.news.model.StagBean;
import com.galvedex.news.model.StartPageBean;
import com.galvedex.news.model.SurveyBean;
import com.galvedex.news.model.VideoDetailBean;
import com.galvedex.news.model.WeiBoBean;
import com.galvedex.news.tool.Log;
import com.galvedex.news.tool.StringUtils;
import com.easaa.myjson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注释：json解析类
 */
public class Parse {

    /**
     * Log label passed to Log.e by the earlier parsers; later ones pass the literal "Parse"
     * directly, and ParseVideoList uses a different label of its own.
     */
    private static final String Tag = "Parse";

    /**获取新闻栏目*/
    public static ArrayList<CategoryBean> ParseCategory(String json) {
        // Builds the category list from the "data" array, skipping any element whose
        // mobilecolumnname equals the literal "早晚报"; elements without that key read as "" and are
        // kept. Returns the list in server order, an empty list when "data" is empty, and null
        // when the input is not JSON, "data" is absent, or an element is not an object.
        ArrayList<CategoryBean> list = new ArrayList<CategoryBean>();
        try {
            JSONObject object = new JSONObject(json);
            JSONArray array = object.optJSONArray("data");
            // If "data" is missing, optJSONArray gives null and this length() call throws, so the
            // method falls through to the catch and returns null rather than an empty list.
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                // The bean is created before the filter, so a skipped element just leaves an
                // unused instance behind.
                CategoryBean bean = new CategoryBean();
                String categoryname = obj.optString("mobilecolumnname");

                // The test reads mobilecolumnname while the stored id and name come from
                // categoryid and categoryname. For example,
                // {"mobilecolumnname":"早晚报","categoryid":3} is dropped, while
                // {"categoryid":3,"categoryname":"A"} is kept with id 3 and name "A".
                if (!"早晚报".equals(categoryname)) {
                    // optInt yields 0 when categoryid is missing and converts numeric strings, so
                    // "3" and 3 both give 3, and a 0 id can mean either an absent key or a real 0.
                    bean.setCategoryid(obj.optInt("categoryid"));
                    bean.setCategoryname(obj.optString("categoryname"));
                    list.add(bean);
                }
            }
            return list;
        } catch (Exception e) {
            Log.e(Tag, "新闻栏目解析失败", e);
            try {
                return null;
            } catch (Exception e1) {
            }
        }
        return null;
    }

    /**获取本地栏目*/
    public static CategoryBean ParseLocalCategory(String json) {
        // Stays null unless "data" has at least one element, so callers get null both for an empty
        // array and for a parse failure that happens before the bean is created.
        CategoryBean bean = null;
        try {
            JSONObject object = new JSONObject(json);
            JSONArray array = object.optJSONArray("data");

            // Only element 0 is read; any further categories in "data" are ignored.
            if (array.length() >0){
                // If element 0 is not an object, obj is null. Because the bean is assigned on the
                // next line before the first setter throws, the catch leaves it set and an
                // unfilled bean is returned rather than null.
                JSONObject obj = array.optJSONObject(0);
                bean = new CategoryBean();
                bean.setCategoryid(obj.optInt("categoryid"));
                bean.setCategoryname(obj.optString("categoryname"));
            }
        } catch (Exception e) {
            Log.e(Tag, "新闻栏目解析失败", e);
        }
        return bean;
    }

    /**获取下一级栏目*/
    public static ArrayList<CategoryBean> ParseNextCategory(String json) {
        // Same shape as ParseCategory, but the id and name come from mobilecolumnid and
        // mobilecolumnname, the same keys the filter reads, and isdefault is also copied. Returns
        // null on any failure and an empty list for an empty "data".
        ArrayList<CategoryBean> list = new ArrayList<CategoryBean>();
        try {
            JSONObject object = new JSONObject(json);
            JSONArray array = object.optJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                CategoryBean bean = new CategoryBean();
                String categoryname = obj.optString("mobilecolumnname");

                // Filtering uses the same key that supplies the stored name, so no entry named
                // "早晚报" reaches the returned list.
                if (!"早晚报".equals(categoryname)) {
                    bean.setCategoryid(obj.optInt("mobilecolumnid"));
                    bean.setCategoryname(obj.optString("mobilecolumnname"));
                    // isdefault is read as an int, 0 when absent.
                    bean.setIsdefault(obj.optInt("isdefault"));
                    list.add(bean);
                }
            }
            return list;
        } catch (Exception e) {
            Log.e(Tag, "新闻栏目解析失败", e);
            try {
                return null;
            } catch (Exception e1) {
            }
        }
        return null;
    }

    /**获取直播类型id*/
    public static ArrayList<LabelType> ParseLiveId(String json) {
        // Maps each "data" element to a LabelType with typeid from categoryid, typename from
        // categoryname, and sort. The list keeps server order and is not reordered by sort here.
        // Returns null on failure.
        ArrayList<LabelType> list = new ArrayList<LabelType>();
        try {
            JSONObject object = new JSONObject(json);
            JSONArray array = object.optJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                LabelType bean = new LabelType();
                bean.setTypeid(obj.optInt("categoryid"));
                bean.setTypename(obj.optString("categoryname"));
                bean.setSort(obj.optInt("sort"));
                list.add(bean);
            }
            return list;
        } catch (Exception e) {
            Log.e(Tag, "直播栏目解析失败", e);
            try {
                return null;
            } catch (Exception e1) {
            }
        }
        return null;
    }

    /**解析新闻图片列表*/
    public static ArrayList<PictureListBean> ParseNewsPicture(String json) {
        // Builds one PictureListBean per "data" element; the server key connectid is stored
        // through setConnectedid. An empty "data" gives an empty list, and any thrown exception
        // gives null.
        ArrayList<PictureListBean> list = new ArrayList<PictureListBean>();
        try {

            JSONObject object = new JSONObject(json);
            JSONArray array = object.optJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                PictureListBean bean = new PictureListBean();
                bean.setNewsid(obj.optString("newsid"));
                bean.setNotes(obj.optString("notes"));
                bean.setArticletype(obj.optString("articletype"));
                bean.setBreviaryimges(obj.optString("breviaryimges"));
                bean.setTitle(obj.optString("title"));
                bean.setConnectedid(obj.optString("connectid"));
                list.add(bean);
            }
            return list;
        } catch (Exception e) {
            Log.e(Tag, "图片滚动新闻列表解析失败", e);
            try {
                return null;
            } catch (Exception e1) {
            }
        }
        return null;
    }

    /**解析直播图片列表*/
    public static ArrayList<LivePictureBean> ParseLivePicture(String json) {
        // Lighter variant of ParseNewsPicture that keeps only newsid, notes and breviaryimges for
        // each element. Returns null on failure.
        ArrayList<LivePictureBean> list = new ArrayList<LivePictureBean>();
        try {

            JSONObject object = new JSONObject(json);
            JSONArray array = object.optJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                LivePictureBean bean = new LivePictureBean();
                bean.setNewsid(obj.optString("newsid"));
                bean.setNotes(obj.optString("notes"));
                bean.setBreviaryimges(obj.optString("breviaryimges"));
                list.add(bean);
            }
            return list;
        } catch (Exception e) {
            Log.e(Tag, "直播图片滚动新闻列表解析失败", e);
            try {
                return null;
            } catch (Exception e1) {
            }
        }
        return null;
    }

    /**解析新闻列表*/
    public static ReleasableList<NewsListBean> ParseNewsList(String json) {
        // The result is an ArrayReleasableList built with "/" as its argument and returned through
        // the ReleasableList type. On failure null is returned and the partly filled list is
        // dropped.
        ArrayReleasableList<NewsListBean> list = new ArrayReleasableList<NewsListBean>("/");
        try {
            JSONObject object = new JSONObject(json);
            JSONArray array = object.optJSONArray("data");
            // Each element becomes a NewsListBean. optString fills missing keys with "", and
            // hdstatus is read as an int defaulting to 0.
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                NewsListBean bean = new NewsListBean();
                bean.setNewsid(obj.optString("newsid"));
                bean.setTlilte(obj.optString("tlilte"));
                bean.setNotes(obj.optString("notes"));
                bean.setExistimages(obj.optString("existimages"));
                bean.setUpdatetime(obj.optString("updatetime"));
                bean.setArticletype(obj.optString("articletype"));
                bean.setLinktype(obj.optString("linktype"));
                bean.setIstop(obj.optString("istop"));
                bean.setSeokeyword(obj.optString("seokeyword"));
                bean.setBreviaryimges(obj.optString("breviaryimges"));
                bean.setIscommend(obj.optString("iscommend"));
                bean.setConnectid(obj.optString("connectid"));
                // clicknum maps to ClickNum and plnum to CommentNum, so the comment count is fed
                // from the server's plnum key.
                bean.setClickNum(obj.optString("clicknum"));
                bean.setCommentNum(obj.optString("plnum"));
                bean.setNewsorigin(obj.optString("newsorigin"));
                bean.setHdstatus(obj.optInt("hdstatus"));

                // subNews is optional. A missing key or empty array leaves the bean's subNews
                // untouched; otherwise each child is parsed into its own NewsListBean and appended
                // in order.
                JSONArray subArray = obj.optJSONArray("subNews");
                if (subArray != null && subArray.length() > 0){
                    for (int j = 0; j < subArray.length(); j++) {
                        JSONObject subObj = subArray.optJSONObject(j);
                        // Children get the same fields as the parent except newsorigin and
                        // hdstatus, which are not copied. A child's own subNews is not read, so
                        // nesting is one level deep.
                        NewsListBean subBean = new NewsListBean();
                        // A non-object child makes subObj null and throws here, which discards the
                        // whole list and returns null.
                        subBean.setNewsid(subObj.optString("newsid"));
                        subBean.setTlilte(subObj.optString("tlilte"));
                        subBean.setNotes(subObj.optString("notes"));
                        subBean.setExistimages(subObj.optString("existimages"));
                        subBean.setUpdatetime(subObj.optString("updatetime"));
                        subBean.setArticletype(subObj.optString("articletype"));
                        subBean.setLinktype(subObj.optString("linktype"));
                        subBean.setIstop(subObj.optString("istop"));
                        subBean.setSeokeyword(subObj.optString("seokeyword"));
                        subBean.setBreviaryimges(subObj.optString("breviaryimges"));
                        subBean.setIscommend(subObj.optString("iscommend"));
                        subBean.setConnectid(subObj.optString("connectid"));
                        subBean.setClickNum(subObj.optString("clicknum"));
                        subBean.setCommentNum(subObj.optString("plnum"));
                        bean.subNews.add(subBean);
                    }
                }

                list.add(bean);
            }
            return list;
        } catch (Exception e) {
            Log.e(Tag, "新闻列表解析失败", e);
            try {
                return null;
            } catch (Exception e1) {
            }
        }
        return null;
    }

    /**解析新闻详细*/
    public static NewsBean ParseNews(String json) {
        // Reads element 0 of "data" into one NewsBean, plus optional "related" and "hotcomment"
        // arrays. An empty or missing "data" throws when obj is used and returns null.
        NewsBean bean = new NewsBean();
        try {
            JSONObject o = new JSONObject(json);
            JSONArray a = o.optJSONArray("data");
            JSONObject obj = a.optJSONObject(0);
            bean.setCellphonetlilte(obj.optString("cellphonetlilte"));
            bean.setPadtlilte(obj.optString("padtlilte"));
            bean.setUpdatetime(obj.optString("updatetime"));
            bean.setBodys(obj.optString("bodys"));
            bean.setArticletype(obj.optString("articletype"));
            bean.setConnectid(obj.optString("connectid"));
            bean.setConnecttitle(obj.optString("connecttitle"));
            bean.setSeokeyword(obj.optString("seokeyword"));
            bean.setNewsorigin(obj.optString("newsorigin"));
            bean.setClicknum(obj.optString("clicknum"));
            // setcomment uses getBoolean, which accepts true/false or the strings "true"/"false";
            // a missing or other value throws JSONException and the whole parse returns null.
            bean.setSetcomment(obj.getBoolean("setcomment"));
            bean.setPlnum(obj.optString("plnum"));
            bean.setNotes(obj.optString("notes"));
            bean.setUrl(obj.optString("url"));

            bean.setFavoriteId(obj.optString("favoriteid"));
            bean.setIscollection(obj.optInt("iscollection"));

            // relatedBeans is given a fresh list only when "related" has entries; otherwise this
            // method leaves it as the bean was constructed.
            JSONArray array = obj.optJSONArray("related");
            if (array != null && array.length() > 0) {
                bean.relatedBeans = new ArrayList<NewsRelatedBean>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject aobj = array.optJSONObject(i);
                    NewsRelatedBean relatedBean = new NewsRelatedBean();
                    // Related entries are written straight to public fields rather than through
                    // setters.
                    relatedBean.newsid = aobj.optString("newsid");
                    relatedBean.title = aobj.optString("title");
                    relatedBean.date = aobj.optString("date");
                    relatedBean.url = aobj.optString("url");
                    bean.relatedBeans.add(relatedBean);
                }
            }

            // The array variable is reused for "hotcomment". With no hot comments the bean returns
            // here, so comments is never assigned by this method in that case.
            array = obj.optJSONArray("hotcomment");
            if (array == null || array.length() <= 0) {
                return bean;
            }

            bean.comments = new ArrayList<DiscussBean>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject aobj = array.optJSONObject(i);
                DiscussBean discussBean = new DiscussBean();
                discussBean.setCommentid(aobj.optString("commentid"));
                discussBean.setComment(aobj.optString("comment"));
                discussBean.setUsername(aobj.optString("username"));
                discussBean.setPortrait(aobj.optString("portrait"));
                discussBean.setSupport(aobj.optString("support"));
                discussBean.setTramplenum(aobj.optString("tramplenum"));
                discussBean.setNewsid(aobj.optString("newsid"));
                discussBean.setUserid(aobj.optString("userid"));
                // ishot uses optBoolean here and defaults to false, unlike the private
                // ParseDiscussBean helper, which requires the key through getBoolean.
                discussBean.setIshot(aobj.optBoolean("ishot"));
                discussBean.setDiscusstime(aobj.optString("discusstime"));

                bean.comments.add(discussBean);
            }
            return bean;
        } catch (Exception e) {
            Log.e(Tag, "新闻详细解析失败", e);
            try {
                return null;
            } catch (Exception e1) {
            }
        }
        return null;
    }

    /**解析调查总高度*/
    public static int parseFormHeight(String json) {
        // Reads the top-level total with optInt. For example, {"total":820} gives 820, {} gives 0
        // because optInt defaults to 0, and text that is not JSON reaches the catch and gives 400.
        try {
            JSONObject o = new JSONObject(json);
            return o.optInt("total");
        } catch (Exception e) {
            Log.e(Tag, "新闻详细解析失败", e);
        }
        // 400 is returned only when parsing throws; a parsed object without total yields 0 above
        // instead.
        return 400;
    }

    /**解析调查*/
    public static ArrayList<SurveyBean> ParseSurvery(String json) {
        // Builds one SurveyBean per question in "data", each carrying its answer options. Both
        // IsSubmitAll and OneCompareOne are read with getBoolean, so a question missing either key
        // makes the whole method return null.
        ArrayList<SurveyBean> list = new ArrayList<SurveyBean>();
        try {
            JSONObject object = new JSONObject(json);
            JSONArray array = object.optJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                SurveyBean bean = new SurveyBean();
                bean.setQuestionID(obj.optString("QuestionID"));
                bean.setQuestionName(obj.optString("QuestionName"));
                bean.setQuestionType(obj.optString("QuestionType"));

                bean.setIsSubmitAll(obj.getBoolean("IsSubmitAll"));
                bean.setOneCompareOne(obj.getBoolean("OneCompareOne"));

                // answerdata is required: if it is absent, _array is null and the length() call
                // throws, so the whole survey returns null rather than a question with no answers.
                JSONArray _array = obj.optJSONArray("answerdata");
                ArrayList<SurveyBean.AnswerBean> answers = new ArrayList<SurveyBean.AnswerBean>();
                for (int j = 0; j < _array.length(); j++) {
                    JSONObject _obj = _array.optJSONObject(j);
                    // AnswerBean is an inner class of SurveyBean, so each answer is created
                    // through the instance of the question that owns it.
                    SurveyBean.AnswerBean answer = bean.new AnswerBean();
                    answer.setOptionID(_obj.optString("OptionID"));
                    answer.setOptionName(_obj.optString("OptionName"));
                    answers.add(answer);
                }

                // The answers list is created fresh for each question, so questions never share
                // answer lists.
                bean.setAnswerdata(answers);
                list.add(bean);
            }
            return list;
        } catch (Exception e) {
            Log.e(Tag, "调查详情解析失败", e);
            try {
                return null;
            } catch (Exception e1) {
            }
        }
        return null;
    }

    /**解析执行结果*/
    public static MsgBean ParseRegister(String json) {
        // Reads userid, state and msg from the first "data" object. The bean is replaced by null
        // on any exception, including an absent "data" array or an empty one where
        // optJSONObject(0) returns null.
        MsgBean bean = new MsgBean();
        try {
            JSONObject o = new JSONObject(json);
            JSONObject obj = o.optJSONArray("data").optJSONObject(0);
            bean.setUserid(obj.optString("userid"));
            bean.setState(obj.optInt("state"));
            bean.setMsg(obj.optString("msg"));
        } catch (Exception e) {
            Log.e(Tag, "用户注册/用户修改密码/修改用户信息/意见反馈结果解析失败", e);
            bean = null;
        }
        return bean;
    }

    /**解析执行结果*/
    public static MsgBean ParseComment(String json) {
        // Same as ParseRegister plus result as an int, 0 when absent. Returns null on failure.
        MsgBean bean = new MsgBean();
        try {
            JSONObject o = new JSONObject(json);
            JSONObject obj = o.optJSONArray("data").optJSONObject(0);
            bean.setUserid(obj.optString("userid"));
            bean.setState(obj.optInt("state"));
            bean.setMsg(obj.optString("msg"));
            bean.setResult(obj.optInt("result"));
        } catch (Exception e) {
            Log.e(Tag, "parse comment", e);
            bean = null;
        }
        return bean;
    }

    /**解析用户登录结果*/
    public static LoginBean ParseLogin(String json) {
        // state is set only when the key exists, so without it the bean keeps LoginBean's initial
        // state value. Only a state of exactly 1 fills the profile fields; any other state copies
        // just msg.
        LoginBean bean = new LoginBean();
        try {
            JSONObject o = new JSONObject(json);
            JSONObject obj = o.optJSONArray("data").optJSONObject(0);
            if (obj.has("state")) {
                bean.setState(obj.optInt("state"));
            }

            // For example, {"data":[{"state":1,"userid":"5","interview":true,"usersex":false}]}
            // fills the profile, while {"data":[{"state":0,"msg":"x"}]} returns a bean holding
            // only state 0 and msg "x".
            if (bean.getState() == 1) {
                bean.setUserid(obj.optString("userid"));
                bean.setUserName(obj.optString("userName"));
                bean.setLocke(obj.optString("Locke"));
                // priceNum is kept as a string here, whereas ParseFriendDetail reads the same key
                // as an int into setMoney.
                bean.setPriceNum(obj.optString("priceNum"));
                bean.setItegral(obj.optString("itegral"));
                bean.setHonour(obj.optString("honour"));
                bean.setPortrait(obj.optString("portrait"));
                bean.setEmail(obj.optString("email"));
                // interview and usersex use getBoolean, so a state-1 response lacking either key
                // fails as a whole and returns null instead of a partial login.
                bean.setInterview(obj.getBoolean("interview"));
                bean.setApplyIp(obj.optString("applyIp"));
                bean.setRegisterTime(obj.optString("registerTime"));
                bean.setLastLoginTime(obj.optString("lastLoginTime"));
                bean.setLastIp(obj.optString("lastIp"));
                bean.setMemberId(obj.optString("memberId"));
                bean.setRealname(obj.optString("realname"));
                bean.setUsersex(obj.getBoolean("usersex"));
                bean.setUserbirthday(obj.optString("userbirthday"));
                bean.setUserage(obj.optString("userage"));
                bean.setUsercity(obj.optString("usercity"));
                bean.setUseraddress(obj.optString("useraddress"));
                bean.setUsermobile(obj.optString("usermobile"));
                bean.setMsg(obj.optString("msg"));
            } else {
                bean.setMsg(obj.optString("msg"));
            }
        } catch (Exception e) {
            Log.e(Tag, "用户登录结果解析失败", e);
            bean = null;
        }
        return bean;
    }

    /**解析朋友信息结果*/
    public static LoginBean ParseFriendDetail(String json) {
        // Fills a LoginBean with another user's profile from the first "data" object without
        // looking at state. usersex uses getBoolean, so if it is absent the method returns null.
        LoginBean bean = new LoginBean();
        try {
            JSONObject o = new JSONObject(json);
            JSONObject obj = o.optJSONArray("data").optJSONObject(0);

            bean.setUserid(obj.optString("userid"));
            bean.setUserName(obj.optString("userName"));
            bean.setLocke(obj.optString("Locke"));
            bean.setItegral(obj.optString("itegral"));
            bean.setHonour(obj.optString("honour"));
            bean.setPortrait(obj.optString("portrait"));
            bean.setEmail(obj.optString("email"));
            bean.setRealname(obj.optString("realname"));
            bean.setUsersex(obj.getBoolean("usersex"));
            bean.setUserbirthday(obj.optString("userbirthday"));
            bean.setUserage(obj.optString("userage"));
            bean.setUsercity(obj.optString("usercity"));
            bean.setUseraddress(obj.optString("useraddress"));
            bean.setUsermobile(obj.optString("usermobile"));
            bean.setGroupname(obj.optString("groupname"));
            // userlevel, priceNum and ismyfriend are read as ints, each 0 when missing or not
            // numeric.
            bean.setUserlevel(obj.optInt("userlevel"));
            bean.setMoney(obj.optInt("priceNum"));
            bean.setIsmyfriend(obj.optInt("ismyfriend"));

        } catch (Exception e) {
            Log.e(Tag, "用户登录结果解析失败", e);
            bean = null;
        }
        return bean;
    }

    /**解析用户报名字段结果*/
    public static ArrayList<ApplyBean> ParseApply(String json) {
        // Builds one ApplyBean per form-field description in "data", keeping most attributes as
        // strings. isselectimage is required through getBoolean, so any field lacking it discards
        // the whole list and returns null.
        ArrayList<ApplyBean> list = new ArrayList<ApplyBean>();
        try {
            JSONObject object = new JSONObject(json);
            JSONArray array = object.optJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                ApplyBean bean = new ApplyBean();

                bean.setFieldId(obj.optString("fieldId"));
                bean.setName(obj.optString("name"));
                bean.setField(obj.optString("field"));
                bean.setFieldtype(obj.optString("fieldtype"));
                bean.setTips(obj.optString("tips"));
                bean.setTxtlen(obj.optString("txtlen"));
                bean.setTxtdefval(obj.optString("txtdefval"));
                bean.setTxttype(obj.optString("txttype"));
                bean.setTxtdeclen(obj.optString("txtdeclen"));
                bean.setTimeformat(obj.optString("timeformat"));
                bean.setTxtwith(obj.optString("txtwith"));
                bean.setTxtheight(obj.optString("txtheight"));
                bean.setTxttooblbar(obj.optString("txttooblbar"));
                bean.setTxtoption(obj.optString("txtoption"));
                bean.setUpimgtype(obj.optString("upimgtype"));
                bean.setOneimagesize(obj.optString("oneimagesize"));
                bean.setUploadnumber(obj.optString("uploadnumber"));
                bean.setLinkageid(obj.optString("linkageid"));
                bean.setTxtminlength(obj.optString("txtminlength"));
                bean.setTxtmaxlength(obj.optString("txtmaxlength"));
                bean.setPattern(obj.optString("pattern"));
                bean.setErrortips(obj.optString("errortips"));
                bean.setStartstate(obj.optString("startstate"));
                bean.setSort(obj.optString("sort"));
                bean.setIsselectimage(obj.getBoolean("isselectimage"));

                list.add(bean);
            }

            return list;
        } catch (Exception e) {
            Log.e(Tag, "用户报名字段结果解析失败", e);
            try {
                return null;
            } catch (Exception e1) {
            }
        }

        return null;
    }

    /**解析直播列表*/
    public static ArrayList<LiveBean> ParseLiveList(String json) {
        // Builds one LiveBean per "data" element in server order. The server key LiveClassname
        // feeds setLiveClassName and mgname feeds setHostName. Returns null on failure.
        ArrayList<LiveBean> list = new ArrayList<LiveBean>();
        try {
            JSONObject o = new JSONObject(json);
            JSONArray array = o.optJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                LiveBean bean = new LiveBean();
                bean.setLiveID(obj.optString("LiveID"));
                bean.setLiveName(obj.optString("LiveName"));
                bean.setLiveStartTime(obj.optString("LiveStartTime"));
                bean.setLiveEndTime(obj.optString("LiveEndTime"));
                bean.setLiveType(obj.optString("LiveType"));
                bean.setLiveClassName(obj.optString("LiveClassname"));
                bean.setLiveState(obj.optString("LiveState"));
                bean.setLiveIntroduce(obj.optString("LiveIntroduce"));
                bean.setLiveOnlinePeople(obj.optString("LiveOnlinePeople"));
                bean.setLiveTime(obj.optString("LiveTime"));
                bean.setLiveimage(obj.optString("liveimage"));
                bean.setBannerimage(obj.optString("bannerimage"));
                bean.setHostName(obj.optString("mgname"));

                list.add(bean);
            }
            return list;
        } catch (Exception e) {
            Log.e(Tag, "直播列表结果解析失败", e);
            try {
                return null;
            } catch (Exception e1) {
            }
        }
        return null;
    }

    /**解析图集列表*/
    public static ReleasableList<AtlasListBean> ParseAtlasList(String json) {
        // Builds atlas entries into an ArrayReleasableList. The cover URL comes from breviaryimges
        // when StringUtils.isEmpty reports it non-empty, and from CoverImageUrl otherwise. Returns
        // null on failure.
        ArrayReleasableList<AtlasListBean> list = new ArrayReleasableList<AtlasListBean>("/");
        try {
            JSONObject o = new JSONObject(json);
            JSONArray array = o.optJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                AtlasListBean bean = new AtlasListBean();
                bean.setAlbumId(obj.optString("albumId"));
                bean.setAlbumTitle(obj.optString("albumTitle"));
                bean.setAlbumexplain(obj.optString("albumexplain"));
                bean.setCoverImageId(obj.optString("CoverImageId"));
                bean.setImgcontent(obj.optString("imgcontent"));
                bean.setCreateTime(obj.optString("CreateTime"));
                bean.setNewsid(obj.optString("newsid"));
                String images = obj.optString("breviaryimges");
                if (!StringUtils.isEmpty(images)) {
                    // Each comma-separated piece is passed to setCoverImageUrl in turn, so for
                    // "a.jpg,b.jpg" the setter sees "a.jpg" and then "b.jpg". split drops trailing
                    // empty pieces, so "a.jpg," gives a single call with "a.jpg".
                    String[] breviaryimges = images.split(",");
                    for (String image : breviaryimges) {
                        bean.setCoverImageUrl(image);
                    }
                } else {
                    bean.setCoverImageUrl(obj.optString("CoverImageUrl"));
                }
                list.add(bean);
            }
            return list;
        } catch (Exception e) {
            Log.e(Tag, "图集列表解析失败", e);
            try {
                return null;
            } catch (Exception e1) {
            }
        }
        return null;
    }

    /**解析图集详情*/
    public static ArrayList<AtlasBean> ParseAtlasDetial(String json) {
        // Builds one AtlasBean per image in "data". The top-level total is copied only onto the
        // first bean, so callers read the count from element 0; for an empty "data" no bean
        // carries it.
        ArrayList<AtlasBean> list = new ArrayList<AtlasBean>();
        try {
            JSONObject Jobj = new JSONObject(json);
            JSONArray array = Jobj.optJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                AtlasBean bean = new AtlasBean();
                bean.setImageid(obj.optString("imageid"));
                bean.setTitle(obj.optString("title"));
                bean.setExplain(obj.optString("explain"));
                bean.setSize(obj.optString("size"));
                bean.setImagesUrl(obj.optString("imagesUrl"));
                bean.setUpdateTime(obj.optString("UpdateTime"));
                bean.setUrl(obj.optString("url"));
                bean.setIscollection(obj.optInt("iscollection"));
                // For example, with total 12 and three images, bean 0 gets count 12 while beans 1
                // and 2 keep AtlasBean's initial count.
                if (i == 0) {
                    bean.setCount(Jobj.optInt("total"));
                }

                list.add(bean);
            }
            return list;
        } catch (Exception e) {
            Log.e(Tag, "图集详情解析失败", e);
            try {
                return null;
            } catch (Exception e1) {
            }
        }
        return null;
    }

    /**解析关于/新手引导*/
    public static AboutOrGuideBean ParseAboutOrGuide(String json) {
        // Copies the six aboutorguide fields from the first "data" object. Returns null on
        // failure, including an empty "data" array, where obj is null.
        AboutOrGuideBean bean = new AboutOrGuideBean();
        try {
            JSONObject o = new JSONObject(json);
            JSONArray arry = o.optJSONArray("data");
            JSONObject obj = arry.optJSONObject(0);

            bean.setAboutorguideid(obj.optString("aboutorguideid"));
            bean.setAboutorguidetitle(obj.optString("aboutorguidetitle"));
            bean.setAboutorguidetext(obj.optString("aboutorguidetext"));
            bean.setAboutorguidetimage(obj.optString("aboutorguidetimage"));
            bean.setAboutorguidetime(obj.optString("aboutorguidetime"));
            bean.setAboutorguidetype(obj.optString("aboutorguidetype"));
        } catch (Exception e) {
            Log.e(Tag, "关于晨星报/新手引导解析失败", e);
            bean = null;
        }
        return bean;
    }

    /**解析爆料列表*/
    public static ArrayList<StagBean> ParseStag(String json) {
        // Builds one StagBean per "data" element. isfollow and isreply are ints defaulting to 0,
        // and image is copied only under the check below.
        ArrayList<StagBean> list = new ArrayList<StagBean>();
        try {
            JSONObject obj = new JSONObject(json);
            JSONArray array = obj.optJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                JSONObject aobj = array.optJSONObject(i);
                StagBean bean = new StagBean();
                bean.setSourceid(aobj.optString("sourceid"));
                bean.setUsername(aobj.optString("username"));
                bean.setSourceway(aobj.optString("sourceway"));
                bean.setProvidesource(aobj.optString("providesource"));
                bean.setTitle(aobj.optString("title"));
                bean.setIsfollow(aobj.optInt("isfollow"));
                bean.setIsreply(aobj.optInt("isreply"));
                bean.setPhone(aobj.optString("phone"));
                bean.setAddtime(aobj.optString("addtime"));
                // The test searches the element's whole JSON text, keys and values alike, for the
                // substring "image". So {"title":"imagery"} passes, and optString then returns ""
                // because there is no image key. When the test fails, setImage is not called at
                // all.
                if (aobj.toString().indexOf("image") != -1) {
                    bean.setImage(aobj.optString("image"));
                }

                list.add(bean);
            }
            return list;
        } catch (Exception e) {
            Log.e(Tag, "爆料列表解析失败", e);
            try {
                return null;
            } catch (Exception e1) {
            }
        }
        return null;
    }

    /**解析爆料详细*/
    public static StagBean ParseStagDetail(String json) {
        // Reads one item's detail from the first "data" object. The server key video is stored
        // through setVidio, and plnum and iscollection are ints. Returns null on any failure.
        StagBean bean = new StagBean();
        try {
            JSONObject obj = new JSONObject(json);

            JSONArray array = obj.optJSONArray("data");
            JSONObject aobj = array.optJSONObject(0);

            bean.setSourceid(aobj.optString("sourceid"));
            bean.setUsername(aobj.optString("username"));
            bean.setSourceway(aobj.optString("sourceway"));
            bean.setProvidesource(aobj.optString("providesource"));
            bean.setTitle(aobj.optString("title"));
            bean.setDetails(aobj.optString("details"));
            bean.setAddtime(aobj.optString("addtime"));
            bean.setPhone(aobj.optString("phone"));
            bean.setAudio(aobj.optString("audio"));
            bean.setVidio(aobj.optString("video"));
            bean.setUrl(aobj.optString("url"));
            bean.setPlnum(aobj.optInt("plnum"));
            bean.setIscollection(aobj.optInt("iscollection"));
        } catch (Exception e) {
            Log.e(Tag, "爆料详细解析失败", e);
            bean = null;
        }
        return bean;
    }

    /**解析直播主播发言列表*/
    public static ArrayList<LiveSpeakList> ParseLiveSpeakList(String json) {

        // Builds one LiveSpeakList per speech entry in "data". portrait feeds setUserIcon and
        // linktype feeds setLivetype. Returns null on failure.
        ArrayList<LiveSpeakList> liveSpeakList = new ArrayList<LiveSpeakList>();
        try {
            JSONObject o = new JSONObject(json);
            JSONArray array = o.optJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                LiveSpeakList mLiveSpeakList = new LiveSpeakList();
                mLiveSpeakList.setSpeakid(obj.optString("speakid"));
                mLiveSpeakList.setUserid(obj.optString("userid"));
                mLiveSpeakList.setUsername(obj.optString("username"));
                mLiveSpeakList.setLivespeak(obj.optString("livespeak"));
                mLiveSpeakList.setSpeakimage(obj.optString("speakimage"));
                mLiveSpeakList.setSpeakvideo(obj.optString("speakvideo"));
                mLiveSpeakList.setUsertype(obj.optString("usertype"));
                mLiveSpeakList.setSpeaktime(obj.optString("speaktime"));
                mLiveSpeakList.setUserIcon(obj.optString("portrait"));
                mLiveSpeakList.setLivetype(obj.optString("linktype"));
                mLiveSpeakList.setConnectid(obj.optString("connectid"));
                mLiveSpeakList.setSpeakposition(obj.optString("speakposition"));

                // When a speech has an image, it is also appended to the image list as a
                // one-element String array; a speech without one leaves that list untouched.
                if(!StringUtils.isEmpty(mLiveSpeakList.getSpeakimage())){
                    mLiveSpeakList.image.add(new String[] {mLiveSpeakList.getSpeakimage()});
                }
                liveSpeakList.add(mLiveSpeakList);
            }
            return liveSpeakList;
        } catch (Exception e) {
            Log.e(Tag, "直播主播发言列表解析失败", e);
            try {
                return null;
            } catch (Exception e1) {
            }
        }
        return null;
    }

    /**解析微博列表*/
    public static ArrayList<WeiBoBean> ParseWeiBo(String json) {

        // Builds one WeiBoBean per "data" element. isrecommend goes through getBoolean, so any
        // entry missing it makes the method return null.
        ArrayList<WeiBoBean> listBeans = new ArrayList<WeiBoBean>();
        try {
            JSONObject obj = new JSONObject(json);
            JSONArray array = obj.optJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                JSONObject aobj = array.optJSONObject(i);
                WeiBoBean bean = new WeiBoBean();
                bean.setWeiboid(aobj.optString("weiboid"));
                bean.setContent(aobj.optString("content"));
                bean.setIsrecommend(aobj.getBoolean("isrecommend"));
                bean.setWeibofrom(aobj.optString("weibofrom"));
                bean.setTitle(aobj.optString("title"));
                bean.setVideourl(aobj.optString("videourl"));
                bean.setImgurl(aobj.optString("imgurl"));
                bean.setPublishtime(aobj.optString("publishtime"));

                listBeans.add(bean);
            }
            return listBeans;
        } catch (Exception e) {
            Log.e(Tag, "微博解析失败", e);
            try {
                return null;
            } catch (Exception e1) {
            }
        }
        return null;
    }

    /**解析更新*/
    public static ConfigBean ParseUpdata(String json) {

        // Reads update info from the first "data" object. isupdate is required through getBoolean,
        // so if it is absent the method returns null rather than a bean with a default flag.
        ConfigBean cb = new ConfigBean();
        try {
            JSONObject obj = new JSONObject(json);
            JSONArray array = obj.optJSONArray("data");
            JSONObject aobj = array.optJSONObject(0);
            cb.setVersionid(aobj.optString("versionid"));
            cb.setVersions(aobj.optString("versions"));
            cb.setName(aobj.optString("name"));
            cb.setBewrite(aobj.optString("bewrite"));
            cb.setIsupdate(aobj.getBoolean("isupdate"));
            cb.setUrl(aobj.optString("url"));
            cb.setUrltype(aobj.optString("urltype"));
        } catch (Exception e) {
            Log.e(Tag, "更新解析失败", e);
            cb = null;
        }
        return cb;
    }

    /**
     * Parses a comment list and links each listed comment to its parent comments by id. Pass one
     * builds the beans, keeps those whose newsid is not "0" in the returned list, and records
     * every bean by commentid in a map. Pass two turns the stored parent ids into beans from that
     * map. Returns null on any failure.
     */
    public static ArrayList<DiscussBean> ParseDiscussBean(String json) {

        ArrayList<DiscussBean> listBeans = new ArrayList<DiscussBean>();
        try {

            // Maps commentid to bean; a repeated commentid overwrites the earlier entry, so
            // parents resolve to the last element with that id.
            HashMap<String, DiscussBean> extraBeans = new HashMap<String, DiscussBean>();
            JSONObject obj = new JSONObject(json);
            JSONArray array = obj.optJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                JSONObject aobj = array.optJSONObject(i);
                // The private overload requires ishot through getBoolean, so one comment without
                // it fails the whole list.
                DiscussBean bean = ParseDiscussBean(aobj);

                // parentcomment holds ids; optString(j) also converts numbers, so [7] and ["7"]
                // both yield "7".
                JSONArray arr = aobj.optJSONArray("parentcomment");
                if (arr == null || arr.length() == 0) {
                    // newsid为"0"的评论不放入集合
                    if (!"0".equals(bean.getNewsid())) {
                        listBeans.add(bean);
                    }

                    // 所有评论放到map备用
                    extraBeans.put(bean.getCommentid(), bean);

                } else {
                    // The id array is sized to the number of ids, and parentcomment starts empty
                    // and is filled only in the second pass.
                    bean.parentCommentArray = new String[arr.length()];
                    bean.parentcomment = new ArrayList<DiscussBean>();

                    for (int j = 0; j < arr.length(); j++) {
                        bean.parentCommentArray[j] = arr.optString(j);
                    }

                    // newsid为"0"的评论不放入集合
                    if (!"0".equals(bean.getNewsid())) {
                        listBeans.add(bean);
                    }

                    // 所有评论放到map备用
                    extraBeans.put(bean.getCommentid(), bean);
                }

            }

            // 循环设置父评论
            for (DiscussBean bean : listBeans) {
                // Resolution runs after all elements are read, so a parent listed later in "data"
                // still resolves. For example, data
                // [{"commentid":"9","newsid":"12","ishot":true,"parentcomment":["7"]},{"commentid":"7","newsid":"0","ishot":false}]
                // returns only comment 9, whose parentcomment holds bean 7. Only beans in the
                // returned list are resolved, so a newsid "0" comment with its own parent ids
                // keeps an empty parentcomment.
                if (bean.parentCommentArray != null) {
                    for (int j = 0; j < bean.parentCommentArray.length; j++) {
                        // An id with no map entry makes HashMap.get return null, which is appended
                        // as is, so parentcomment can contain null elements.
                        bean.parentcomment.add(extraBeans.get(bean.parentCommentArray[j]));
                    }
                }
            }

            return listBeans;
        } catch (Exception e) {
            Log.e(Tag, "评论解析失败", e);
        }
        return null;
    }

    /**
     * Copies the shared comment fields; only ishot can throw, since getBoolean rejects a missing
     * or non-boolean value.
     */
    private static DiscussBean ParseDiscussBean(JSONObject obj) throws JSONException {
        DiscussBean bean = new DiscussBean();
        bean.setCommentid(obj.optString("commentid"));
        bean.setComment(obj.optString("comment"));
        bean.setUserid(obj.optString("userid"));
        bean.setUsername(obj.optString("username"));
        bean.setIshot(obj.getBoolean("ishot"));
        bean.setDiscusstime(obj.optString("discusstime"));
        bean.setNewsid(obj.optString("newsid"));
        bean.setPortrait(obj.optString("portrait"));
        bean.setTramplenum(obj.optString("tramplenum"));
        bean.setSupport(obj.optString("support"));

        return bean;
    }

    /**
     * Builds one MyCommentedNewsBean per "data" element via the helper below. Returns null on
     * failure, including a missing "data" array.
     */
    public static ArrayList<MyCommentedNewsBean> ParseMyCommentedNewsBean(String json) {

        ArrayList<MyCommentedNewsBean> listBeans = new ArrayList<MyCommentedNewsBean>();
        try {

            JSONObject obj = new JSONObject(json);
            JSONArray array = obj.optJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                JSONObject aobj = array.optJSONObject(i);
                MyCommentedNewsBean bean = ParseCommentedNewsBean(aobj);

                listBeans.add(bean);

            }

            return listBeans;
        } catch (Exception e) {
            Log.e(Tag, "评论解析失败", e);
        }
        return null;
    }

    /**
     * Reads the id from the camel-case key newsId and the title from tlilte. Only opt getters are
     * used, so missing keys give "" and nothing here throws.
     */
    private static MyCommentedNewsBean ParseCommentedNewsBean(JSONObject obj) throws JSONException {
        MyCommentedNewsBean bean = new MyCommentedNewsBean();
        bean.setNewsId(obj.optString("newsId"));
        bean.setTitle(obj.optString("tlilte"));
        bean.setBreviaryimges(obj.optString("breviaryimges"));
        return bean;
    }

    /**
     * Same pattern for activity entries: each element's id, name and time become a MyHuodongBean.
     * Returns null on failure.
     */
    public static ArrayList<MyHuodongBean> ParseMyHuodongList(String json) {

        ArrayList<MyHuodongBean> listBeans = new ArrayList<MyHuodongBean>();
        try {

            JSONObject obj = new JSONObject(json);
            JSONArray array = obj.optJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                JSONObject aobj = array.optJSONObject(i);
                MyHuodongBean bean = ParseMyHuodongBean(aobj);

                listBeans.add(bean);

            }

            return listBeans;
        } catch (Exception e) {
            Log.e(Tag, "评论解析失败", e);
        }
        return null;
    }

    private static MyHuodongBean ParseMyHuodongBean(JSONObject obj) throws JSONException {
        MyHuodongBean bean = new MyHuodongBean();
        bean.setId(obj.optString("id"));
        bean.setName(obj.optString("name"));
        bean.setTime(obj.optString("time"));
        return bean;
    }

    public static ArrayList<BaoliaoDiscussBean> ParseBaoLiaoDiscuss(String json) {

        // Builds one BaoliaoDiscussBean per reply, writing directly to its public fields; replyid
        // is an int defaulting to 0. Returns null on failure.
        ArrayList<BaoliaoDiscussBean> listBeans = new ArrayList<BaoliaoDiscussBean>();
        try {
            JSONObject obj = new JSONObject(json);
            JSONArray array = obj.optJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                JSONObject aobj = array.optJSONObject(i);
                BaoliaoDiscussBean bean = new BaoliaoDiscussBean();
                bean.replycontent = aobj.optString("replycontent");
                bean.replyid = aobj.optInt("replyid");
                bean.replytime = aobj.optString("replytime");
                bean.replyusername = aobj.optString("replyusername");
                bean.portrait = aobj.optString("portrait");
                bean.userid = aobj.optString("userid");

                listBeans.add(bean);
            }
            return listBeans;
        } catch (Exception e) {
            Log.e(Tag, "报料评论解析失败", e);
            try {
                return null;
            } catch (Exception e1) {
            }
        }
        return null;
    }

    /**解析直播详情*/
    public static LiveDetail ParseLiveDetail(String json) {
        // Copies live-detail fields from the first "data" object; onlinepeople, livestate and
        // livetype are ints, 0 when absent. Returns null on failure.
        LiveDetail ld = new LiveDetail();
        try {
            JSONObject obj = new JSONObject(json);
            JSONArray arry = obj.optJSONArray("data");
            JSONObject aobj = arry.optJSONObject(0);
            ld.setLiveid(aobj.optString("liveid"));
            ld.setLiveimgage(aobj.optString("liveimgage"));
            ld.setLiveintroduce(aobj.optString("liveintroduce"));
            ld.setLivename(aobj.optString("livename"));
            ld.setLiveOnlinePeople(aobj.optInt("onlinepeople"));
            ld.setLivestarttime(aobj.optString("livestarttime"));
            ld.setLivestate(aobj.optInt("livestate"));
            ld.setLivetype(aobj.optInt("livetype"));
            ld.setUrl(aobj.optString("url"));
        } catch (Exception e) {
            Log.e(Tag, "直播详情解析失败", e);
            ld = null;
        }
        return ld;
    }

    /**解析视频列表*/
    public static ReleasableList<VideoDetailBean> ParseVideoList(String json) {
        // Unlike the other list parsers, a failure here does not yield null: the list is returned
        // as filled so far. For example, if the third element is not an object, the first two
        // beans come back, and malformed input or a missing "data" returns an empty list.
        ArrayReleasableList<VideoDetailBean> list = new ArrayReleasableList<VideoDetailBean>("/");
        try {

            JSONObject o = new JSONObject(json);
            JSONArray arr = o.optJSONArray("data");
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.optJSONObject(i);
                VideoDetailBean been = new VideoDetailBean();
                been.setNewsId(obj.optString("newsid"));
                been.setTitle(obj.optString("title"));
                been.setExplain(obj.optString("explain"));
                been.setVideourl(obj.optString("videourl"));
                been.setThumbnail(obj.optString("thumbnail"));
                been.setUpdatetime(obj.optString("updatetime"));
                // plnum again feeds the comment count, matching ParseNewsList.
                been.setCommentNum(obj.optString("plnum"));

                list.add(been);
            }
            return list;
        } catch (Exception e) {
            // Logged at verbose level under its own tag rather than Tag.
            Log.v("Morgan", "视频列表解析失败", e);
        }
        return list;
    }

    /**解析视频详细*/
    public static VideoDetailBean ParseVideoDetail(String josn) {
        // The bean is created only after element 0 is fetched, and the catch resets it to null, so
        // a partly filled bean is never returned.
        VideoDetailBean been = null;
        try {
            JSONObject o = new JSONObject(josn);
            JSONObject obj = o.optJSONArray("data").optJSONObject(0);
            been = new VideoDetailBean();
            been.setTitle(obj.optString("title"));
            been.setExplain(obj.optString("explain"));
            been.setVideosize(obj.optString("videosize"));
            been.setVideourl(obj.optString("videourl"));
            been.setThumbnail(obj.optString("thumbnail"));
            been.setUpdatetime(obj.optString("updatetime"));
            been.setCommentNum(obj.optString("plnum"));

        } catch (Exception e) {
            been = null;
            e.printStackTrace();
        }
        return been;
    }

    /**解析早晚报列表*/
    public static ArrayList<MorningNightPaperBean> ParseMorningNight(String json) {
        // Builds one MorningNightPaperBean per entry in "data"; timenewsid and timenewstype are
        // ints. The catch sets the list to null, so a failure yields null rather than the partial
        // list.
        ArrayList<MorningNightPaperBean> list = new ArrayList<MorningNightPaperBean>();

        try {
            JSONObject o = new JSONObject(json);
            JSONArray arr = o.optJSONArray("data");
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.optJSONObject(i);
                MorningNightPaperBean bean = new MorningNightPaperBean();
                bean.setNewstime(obj.optString("newstime"));
                bean.setTimenewsid(obj.optInt("timenewsid"));
                bean.setTimenewsimgurl(obj.optString("timenewsimgurl"));
                bean.setTimenewslilte(obj.optString("timenewslilte"));
                bean.setTimenewstype(obj.optInt("timenewstype"));
                list.add(bean);
            }
            return list;
        } catch (Exception e) {
            list = null;
            Log.e("Parse", "早晚报解析失败", e);
        }
        return list;
    }

    /**解析早晚报详细*/
    public static MorningNightPaperBean ParseMorningNightList(String json) {
        // Takes element 0 of "data" as text and hands it to the bundled Gson to build the bean.
        // Stays null when an exception is thrown before or during that call.
        MorningNightPaperBean bean = null;
        try {
            JSONObject o = new JSONObject(json);
            JSONArray arr = o.optJSONArray("data");
            // optString on an object element returns its JSON text, which is the form fromJson
            // takes.
            String obj = arr.optString(0);
            Gson gson = new Gson();
            bean = gson.fromJson(obj, MorningNightPaperBean.class);
        } catch (Exception e) {
            Log.e("Parse", "早晚报解析失败", e);
        }
        return bean;
    }

    /**解析专题报*/
    public static ProjectBean ParseProject(String json) {
        // Uses the same approach for the ProjectBean: the first "data" element's text goes to the
        // bundled Gson, and the result is null on failure.
        ProjectBean bean = null;
        try {
            JSONObject o = new JSONObject(json);
            JSONArray arr = o.optJSONArray("data");
            String obj = arr.optString(0);
            Gson gson = new Gson();
            bean = gson.fromJson(obj, ProjectBean.class);
        } catch (Exception e) {
            Log.e("Parse", "专题报解析失败", e);
        }
        return bean;
    }

    /**解析收藏列表*/
    public static ArrayList<CollectBean> ParseCollection(String json) {
        // Builds one CollectBean per saved item; connecttype is an int. imagecount is set only
        // when the key exists, so items without it keep CollectBean's initial value.
        ArrayList<CollectBean> list = new ArrayList<CollectBean>();
        try {
            JSONObject obj = new JSONObject(json);
            JSONArray arr = obj.optJSONArray("data");
            for (int i = 0; i < arr.length(); i++) {
                JSONObject aobj = arr.optJSONObject(i);
                CollectBean bean = new CollectBean();
                bean.setAddtime(aobj.optString("addtime"));
                bean.setBreviaryimges(aobj.optString("breviaryimges"));
                bean.setCollectionid(aobj.optString("collectionid"));
                bean.setConnectid(aobj.optString("connectid"));
                bean.setConnectname(aobj.optString("connectname"));
                bean.setConnecttype(aobj.optInt("connecttype"));
                if (aobj.has("imagecount")) {
                    bean.setImagecount(aobj.optString("imagecount"));
                }
                list.add(bean);
            }
            return list;
        } catch (Exception e) {
            // The list is dropped to null on failure, and the log message is the same text
            // ParseMorningNight uses.
            list = null;
            Log.e("Parse", "早晚报解析失败", e);
        }
        return list;
    }

    /**解析获奖列表*/
    public static ArrayList<GiftListBean> ParseGiftList(String json) {
        // Builds one GiftListBean per winner entry; winissue is an int defaulting to 0. Returns
        // null on failure.
        ArrayList<GiftListBean> list = new ArrayList<GiftListBean>();
        try {
            JSONObject obj = new JSONObject(json);
            JSONArray arr = obj.optJSONArray("data");
            for (int i = 0; i < arr.length(); i++) {
                JSONObject aobj = arr.optJSONObject(i);
                GiftListBean bean = new GiftListBean();
                bean.setLevel(aobj.optString("level"));
                bean.setWinnerid(aobj.optString("winnerid"));
                bean.setRealname(aobj.optString("realname"));
                bean.setUserphone(aobj.optString("userphone"));
                bean.setWinnernumber(aobj.optString("winnernumber"));
                bean.setWinningtime(aobj.optString("winningtime"));
                bean.setWinissue(aobj.optInt("winissue"));
                list.add(bean);
            }
            return list;
        } catch (Exception e) {
            list = null;
            Log.e("Parse", "获奖列表解析失败", e);
        }
        return list;
    }

    /**解析好友列表*/
    public static ArrayList<FriendBean> ParseFriendList(String json) {
        // Builds one FriendBean per friend. Here usersex is an int via optInt, while the login
        // parsers read usersex with getBoolean; isnew is an int too. Returns null on failure.
        ArrayList<FriendBean> list = new ArrayList<FriendBean>();
        try {
            JSONObject obj = new JSONObject(json);
            JSONArray arr = obj.optJSONArray("data");
            for (int i = 0; i < arr.length(); i++) {
                JSONObject aobj = arr.optJSONObject(i);
                FriendBean bean = new FriendBean();
                bean.setLocke(aobj.optString("Locke"));
                bean.setPortrait(aobj.optString("portrait"));
                bean.setUserid(aobj.optString("userid"));
                bean.setUserName(aobj.optString("userName"));
                bean.setUsersex(aobj.optInt("usersex"));
                bean.setIsnew(aobj.optInt("isnew"));
                list.add(bean);
            }
            return list;
        } catch (Exception e) {
            list = null;
            Log.e("Parse", "好友列表解析失败", e);
        }
        return list;
    }

    /**解析聊天列表*/
    public static ArrayList<ChatListBean> ParseChatList(String json) {
        // Builds one ChatListBean per message, copying the sender and receiver fields as strings.
        // Returns null on failure.
        ArrayList<ChatListBean> list = new ArrayList<ChatListBean>();
        try {
            JSONObject obj = new JSONObject(json);
            JSONArray arr = obj.optJSONArray("data");
            for (int i = 0; i < arr.length(); i++) {
                JSONObject aobj = arr.optJSONObject(i);
                ChatListBean bean = new ChatListBean();
                bean.setContent(aobj.optString("content"));
                bean.setReceivename(aobj.optString("receivename"));
                bean.setReceiveuid(aobj.optString("receiveuid"));
                bean.setReciveimage(aobj.optString("reciveimage"));
                bean.setSendimage(aobj.optString("sendimage"));
                bean.setSendname(aobj.optString("sendname"));
                bean.setSenduid(aobj.optString("senduid"));
                bean.setSpeaktime(aobj.optString("speaktime"));
                list.add(bean);
            }
            return list;
        } catch (Exception e) {
            list = null;
            Log.e("Parse", "聊天列表解析失败", e);
        }
        return list;
    }

    /**解析添加好友状态*/
    public static ArrayList<AddFriendStateBean> ParseFriendState(String json) {
        // Builds one AddFriendStateBean per request; ispass is an int defaulting to 0. Returns
        // null on failure.
        ArrayList<AddFriendStateBean> list = new ArrayList<AddFriendStateBean>();
        try {
            JSONObject obj = new JSONObject(json);
            JSONArray arr = obj.optJSONArray("data");
            for (int i = 0; i < arr.length(); i++) {
                JSONObject aobj = arr.optJSONObject(i);
                AddFriendStateBean bean = new AddFriendStateBean();
                bean.setId(aobj.optString("id"));
                bean.setIspass(aobj.optInt("ispass"));
                bean.setPortrait(aobj.optString("portrait"));
                bean.setUserid(aobj.optString("userid"));
                bean.setUsername(aobj.optString("username"));
                bean.setOtherid(aobj.optString("otherid"));
                list.add(bean);
            }
            return list;
        } catch (Exception e) {
            list = null;
            Log.e("Parse", "添加好友状解析失败", e);
        }
        return list;
    }

    /**解析启动页消息*/
    public static StartPageBean ParseStartPage(String json) {
        // The bean is created before parsing, so it is reset to null on a parse failure to avoid
        // returning an empty bean.
        StartPageBean bean = null;
        try {
            bean = new StartPageBean();
            JSONObject obj = new JSONObject(json);
            // obj is reassigned to the first "data" object; a missing array or element throws at
            // the next setter and the catch returns null.
            obj = obj.optJSONArray("data").optJSONObject(0);
            bean.setContent(obj.optString("content"));
            bean.setStartimage(obj.optString("startimage"));
            bean.setStartnewsid(obj.optString("startnewsid"));
        } catch (Exception e) {
            bean = null;
            Log.e("Parse", "获取启动页解析失败", e);
        }
        return bean;
    }

    /**解析推送列表*/
    public static ArrayList<PushBean> ParsePushList(String json) {
        // Builds one PushBean per "data" element. The content string may pack a news id and a
        // title separated by "|", which is split below, while id and sendtime are copied as is.
        // Returns null on failure.
        ArrayList<PushBean> list = new ArrayList<PushBean>();
        try {
            JSONObject obj = new JSONObject(json);
            JSONArray arr = obj.optJSONArray("data");
            for (int i = 0; i < arr.length(); i++) {
                JSONObject aobj = arr.optJSONObject(i);
                PushBean bean = new PushBean();
                String title = aobj.optString("content");
                String newsId;
                // For example, "123|x|Hello" splits into three parts, so newsId becomes "123" and
                // the title "Hello". "a|b" and "a|b|c|d" fall to the else branch and keep the text
                // after the last "|", giving "b" and "d". Content without "|" is used unchanged
                // and no newsId is set.
                if (title.lastIndexOf("|") != -1) {
                    // split takes a regex, so the bar is escaped. Trailing empty parts are
                    // dropped, so "123|x|" yields two parts and the else branch leaves an empty
                    // title.
                    String[] values = title.split("\\|");
                    if (values.length == 3) {
                        title = values[2];
                        newsId = values[0];
                        bean.setNewsId(newsId);
                    } else {
                        title = title.substring(title.lastIndexOf("|") + 1);
                    }
                }
                bean.setId(aobj.optString("id"));
                bean.setContent(title);
                bean.setSendtime(aobj.optString("sendtime"));
                list.add(bean);
            }
            return list;
        } catch (Exception e) {
            list = null;
            Log.e("Parse", "推送列表解析失败", e);
        }
        return list;
    }

    /**解析上传图片*/
    public static String UpLoadPic(String json) {
        // Returns element 0 of "data" as a string. An empty array gives "" through optString, and
        // invalid JSON or a missing array gives "" through the catch.
        try {
            JSONObject obj = new JSONObject(json);
            return obj.optJSONArray("data").optString(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**解析上传音频*/
    public static String UpLoadAudio(String json) {
        // Returns "url" from the first "data" object, or "" on invalid JSON or a missing array or
        // object.
        try {
            JSONObject obj = new JSONObject(json);
            // A missing url key also gives "", so callers cannot tell absence from failure by the
            // returned value.
            return obj.optJSONArray("data").optJSONObject(0).optString("url");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**将json转换成bean对象*/
    public static <T> T getObjectByJson(String pData, Class<T> pClass) {
        // Generic form of the single-object parsers: it re-serializes the first "data" object and
        // lets the bundled Gson map it onto pClass. Returns null when anything throws, printing
        // the stack trace rather than logging through Log.
        T t = null;
        try {
            JSONObject object = new JSONObject(pData);
            JSONArray array = object.optJSONArray("data");
            JSONObject obj = array.optJSONObject(0);
            String datejson = obj.toString();
            Gson gson = new Gson();
            t = gson.fromJson(datejson, pClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**解析不喜欢新闻执行结果*/
    public static MsgBean ParseDislikeNews(String json) {
        // Uses the same userid, state and msg extraction as ParseRegister for the dislike-news
        // response. Returns null on failure.
        MsgBean bean = new MsgBean();
        try {
            JSONObject o = new JSONObject(json);
            JSONObject obj = o.optJSONArray("data").optJSONObject(0);
            bean.setUserid(obj.optString("userid"));
            bean.setState(obj.optInt("state"));
            bean.setMsg(obj.optString("msg"));
        } catch (Exception e) {
            Log.e("Parse", "DislikeNews 结果解析失败", e);
            bean = null;
        }
        return bean;
    }

    /**
     * Uses the same extraction for the favorite-channel response and shares the dislike-news log
     * message.
     */
    public static MsgBean ParseSetFavoriteChannel(String json) {
        MsgBean bean = new MsgBean();
        try {
            JSONObject o = new JSONObject(json);
            JSONObject obj = o.optJSONArray("data").optJSONObject(0);
            bean.setUserid(obj.optString("userid"));
            bean.setState(obj.optInt("state"));
            bean.setMsg(obj.optString("msg"));
        } catch (Exception e) {
            Log.e("Parse", "DislikeNews 结果解析失败", e);
            bean = null;
        }
        return bean;
    }

    public static MsgBean parseVerificationCode(String json){
        // Maps the response's code into state and its result into msg, so callers read the
        // verification outcome through the same MsgBean fields as the other result parsers. No
        // userid is read, and the method returns null on failure.
        MsgBean bean = new MsgBean();
        try {
            JSONObject o = new JSONObject(json);
            JSONObject obj = o.optJSONArray("data").optJSONObject(0);
            bean.setState(obj.optInt("code"));
            bean.setMsg(obj.optString("result"));
        } catch (Exception e) {
            Log.e("Parse", "DislikeNews 结果解析失败", e);
            bean = null;
        }
        return bean;
    }

    public static MsgBean ParsePasswordCode(String json){
        // Uses the same userid, state and msg extraction as ParseRegister. Returns null on
        // failure, with the dislike-news log text.
        MsgBean bean = new MsgBean();
        try {
            JSONObject o = new JSONObject(json);
            JSONObject obj = o.optJSONArray("data").optJSONObject(0);
            bean.setUserid(obj.optString("userid"));
            bean.setState(obj.optInt("state"));
            bean.setMsg(obj.optString("msg"));
        } catch (Exception e) {
            Log.e("Parse", "DislikeNews 结果解析失败", e);
            bean = null;
        }
        return bean;
    }
}
