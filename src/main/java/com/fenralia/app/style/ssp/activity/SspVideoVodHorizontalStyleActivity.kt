/*
 * Shows one video article with its player on top, a paged list of related videos below, two tab
 * fragments, and a bottom bar for comment, like, collect and share. onCreate reads the article and
 * catalog from the intent and builds the controllers. It then starts two independent loads:
 * getData fetches the full article on an RxJava io thread and feeds setVideoPlayer and then
 * setSpiderInfo, while getVideoList pages related items into mArticleItems, a list the adapter
 * holds by reference. Player callbacks and lifecycle methods call playTimeRecord, which sums
 * watched milliseconds into timeCount. onStop and onPlayIcoClick save play history through
 * addViewHistory, which also sends a single play report per activity through playPush, and
 * onDestroy reports the seconds spent on the page through collectStartPage.
 */
package com.fenralia.app.style.ssp.activity

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.app.dahelifang.bean.AppCustomParamsBean
import com.app.dahelifang.bean.Video
import com.app.dahelifang.util.OnClickDeWeight
import com.app.dahelifang.util.Util
import com.jeremyliao.liveeventbus.LiveEventBus
import com.fenralia.app.assembly.interfaces.LoadNetworkBack
import com.fenralia.app.assembly.util.DateParse
import com.fenralia.app.assembly.util.GlideUtils
import com.fenralia.app.cache.AppConfig
import com.fenralia.app.model.interfaces.DataInvokeCallBack
import com.fenralia.app.model.news.ArticleItem
import com.fenralia.app.model.news.ArticleItemReciver
import com.fenralia.app.model.news.CatalogItem
import com.fenralia.app.newsmodule.R
import com.fenralia.app.newsmodule.activity.CommentActivity
import com.fenralia.app.newsmodule.activity.StyleSetActivity
import com.fenralia.app.newsmodule.addnewslike.LikeRefreshUtils
import com.fenralia.app.newsmodule.addnewslike.m.AddLikeDataInvoke
import com.fenralia.app.newsmodule.addnewslike.p.NewsLikePresenter
import com.fenralia.app.newsmodule.addnewslike.v.ILikesNumUpdate
import com.fenralia.app.newsmodule.fragment.video.vod.PlayClickListener
import com.fenralia.app.newsmodule.fragment.video.vod.VideoListPlayerUtil
import com.fenralia.app.newsmodule.model.VideoPlayHistory
import com.fenralia.app.newsmodule.utils.CollectionController
import com.fenralia.app.newsmodule.utils.CollectionUtils
import com.fenralia.app.newsmodule.utils.KillMusicUtils
import com.fenralia.app.newsmodule.utils.NewsItemClickUtils
import com.fenralia.app.newsmodule.utils.SBShareUtils
import com.fenralia.app.newsmodule.utils.ShareGridClickUtil
import com.fenralia.app.newsmodule.utils.SpiderAttention
import com.fenralia.app.newsmodule.utils.SpiderAttentionInvoker
import com.fenralia.app.newsmodule.utils.SpiderFactoryReceiver
import com.fenralia.app.newsmodule.utils.SpiderReceiver
import com.fenralia.app.newsmodule.utils.ToastUtil
import com.fenralia.app.newsmodule.utils.VideoAddressGet
import com.fenralia.app.newsmodule.view.PosterShareGridPop
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig
import com.fenralia.app.reslib.enums.PosterShareBean
import com.fenralia.app.share.utils.ShareGridDataUtil
import com.fenralia.app.style.dahe.collect.CollectTools
import com.fenralia.app.style.dahe.requsetbody.CollectionBody
import com.fenralia.app.style.ssp.bean.OnVideoPause
import com.fenralia.app.style.ssp.bean.OnVideoPlayerPause
import com.fenralia.app.style.ssp.fragment.AskListFragment
import com.fenralia.app.style.ssp.fragment.RecommendFragment
import com.fenralia.app.style.ssp.listadpter.SspVideoHorizontalAdapter
import com.fenralia.app.style.ssp.widget.CusSlidingTabLayout
import com.fenralia.app.user.model.UserInfo
import com.fenralia.app.util.DataInvokeUtil
import com.fenralia.app.utils.LoginUtils
import com.fenralia.app.view.XSmartRefreshLayout
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import com.tencent.liteav.demo.superplayer.ui.videoPlay.VideoPlayObj
import com.tencent.liteav.demo.superplayer.ui.videoPlay.VideoPlayer
import com.tencent.liteav.demo.superplayer.ui.videoPlay.VideoPlayerListenerImpl
import com.lanmelor.controler.LanmeLorDetailController
import com.lanmelor.details.MediaAuthorDetailActivity
import com.lanmelor.interfaces.ILanmeLorAttention
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.ArrayList
import kotlin.text.startsWith
import kotlin.text.split

/**
 * Implements the adapter item-click, collection-status, like-count and play-icon interfaces
 * itself, and onCreate passes this instance to the list adapter, the CollectionController, the
 * share popup and the NewsLikePresenter.
 */
class SspVideoVodHorizontalStyleActivity : StyleSetActivity(), AdapterView.OnItemClickListener, CollectionController.CollectStatusListener, ILikesNumUpdate, PlayClickListener {
    /**
     * These header views are assigned only in setRecycler, and setSpiderInfo writes to them, so
     * setRecycler must run before any detail result reaches setSpiderInfo; onCreate keeps that
     * order.
     */
    lateinit var nameTv: TextView
    lateinit var HeadImg: ImageView
    lateinit var attention: ImageView
    lateinit var _titleTv: TextView
    lateinit var _dateTv: TextView
    /**
     * Page numbers start at 1. A refresh resets the page to 1, a load-more raises it before
     * requesting, and a failed request lowers it again when it is above 1, so a failed load of
     * page 3 leaves page at 2.
     */
    var page: Int = 1
    var perPage = 10
    /**
     * The adapter receives this same list instance through setData, so getVideoList changes it in
     * place and then only has to notify the adapter.
     */
    var mArticleItems = ArrayList<ArticleItem>()
    /**
     * Total length used as the divisor in playPush. setVideoPlayer seeds it from prop4 in seconds,
     * and onPrepared overwrites it with the player's getDuration() value.
     */
    private var countTime: Int = 0
    /**
     * Zero means no play interval is open; any other value is the wall-clock start of the current
     * interval.
     */
    private var lastRecordTime: Long = 0
    /**
     * Milliseconds of playback summed by playTimeRecord across every pause, stop and resume.
     */
    private var timeCount: Long = 0
    /**
     * Set on the first playPush call, so the activity sends at most one play report however often
     * history is saved.
     */
    private var isPlayPush = false
    /**
     * Created on first access, which can be onPlayIcoClick, onStop or finish(), and bound to the
     * same RecyclerView that setRecycler configures.
     */
    val videoPlayerListenerUtil: VideoListPlayerUtil by lazy { VideoListPlayerUtil(this, findViewById<RecyclerView>(R.id.recyclerView)) }
    var catalogItem: CatalogItem? = null
    private var collectionController: CollectionController? = null
    protected var sharePopWindow: PosterShareGridPop? = null
    protected var shareGridDataUtil: SBShareUtils? = null
    var newsLikePresenter: NewsLikePresenter? = null
    var mAdapter: SspVideoHorizontalAdapter? = null


    override fun getLayoutResID(): Int {
        return R.layout.ssp_horizontal_video
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features have to be requested before content is added to the window, so these two
        // calls come before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)
        // Registers onVideoPause with EventBus; onDestroy unregisters it.
        EventBus.getDefault().register(this)
        mAdapter = SspVideoHorizontalAdapter(this, this)
        // Later lines use articleItem without a null check, and initTab uses catalogItem with !!,
        // so the launching intent must carry both the "data" and "catalog" extras.
        articleItem = intent.getParcelableExtra("data")
        catalogItem = intent.getParcelableExtra("catalog")
        // The controller is built with the article from the intent. setSpiderInfo may later
        // replace articleItem, but this controller keeps the first instance.
        collectionController = CollectionController(this, catalogItem, articleItem, this)
        sharePopWindow = PosterShareGridPop(this)
        sharePopWindow!!.setShareGirdListener(this)
        shareGridDataUtil = SBShareUtils()
        newsLikePresenter = NewsLikePresenter(this, this)
        newsLikePresenter!!.setIsSupport(articleItem.isSupport())

        findViewById<FrameLayout>(R.id.ssp_back_icon).setOnClickListener { finish() }
        // Runs after shareGridDataUtil is created above because decideTitileBarStyle dereferences
        // it with !!.
        decideTitileBarStyle(false, articleItem.isSupport(), articleItem.supportCount)
        if (articleItem.tagsflag == 1 && (AppFactoryGlobalConfig.getAppServerConfigInfo(this).otherFunction != null) &&
                AppFactoryGlobalConfig.getAppServerConfigInfo(this).otherFunction.support == 1) {
        }
        newsLikePresenter?.setIsSupport(articleItem.isSupport())
        // Binds the like badge and its text view to the presenter's data invoker, so taps on the
        // badge end in updateLikesSuccess or updateLikesFault.
        NewsLikePresenter.initLikes(newsLikePresenter?.addLikeDataInvoke, likeBadgeView, likeBadgeView.getBadgeTextView(), articleItem, this)

        // setRecycler has to come first because it creates the header views that the asynchronous
        // getData result writes into through setSpiderInfo.
        setRecycler()
        getData(articleItem.id.toString())
        getVideoList()
        // The share icon in the player area opens the same popup as the bottom bar's share action.
        findViewById<ImageView>(R.id.video_detail_shar).setOnClickListener(object : OnClickDeWeight() {
            override fun onClickDeWeight(v: View) {
                onShareClick()
            }
        })

        initTab()
        // The logo only fills the player until detail data arrives, when setVideoPlayer sets the
        // chosen cover.
        findViewById<VideoPlayer>(R.id.videoPlayer).setPoster(articleItem.logo)
        findViewById<VideoPlayer>(R.id.videoPlayer).setvideoQualityTitleViseble(View.GONE)
        findViewById<VideoPlayer>(R.id.videoPlayer).setDamuEnable(true)//弹幕
        findViewById<VideoPlayer>(R.id.videoPlayer).fullScreenAdd2WindowContentLayer = true
        // Passing 9999 takes the click branch of collectStartPage, so one click behaviour is
        // reported when the page opens.
        collectStartPage(9999)
        setLayoutBottomView()
    }

    /**
     * Sets each of the four bottom items to WRAP_CONTENT with weight 0, so they take their content
     * width instead of sharing the row by weight.
     */
    private fun setLayoutBottomView() {//底部各项按内容宽度排列
        findViewById<LinearLayout>(R.id.linear_comment_layout).apply {//评论框
            val params = layoutParams as LinearLayout.LayoutParams
            params.width = LinearLayout.LayoutParams.WRAP_CONTENT
            params.weight = 0f
            layoutParams = params
        }
        findViewById<LinearLayout>(R.id.linear_like_layout).apply {//点赞
            val params = layoutParams as LinearLayout.LayoutParams
            params.width = LinearLayout.LayoutParams.WRAP_CONTENT
            params.weight = 0f
            layoutParams = params
        }
        findViewById<LinearLayout>(R.id.linear_collect_layout).apply {//收藏
            val params = layoutParams as LinearLayout.LayoutParams
            params.width = LinearLayout.LayoutParams.WRAP_CONTENT
            params.weight = 0f
            layoutParams = params
        }
        findViewById<LinearLayout>(R.id.linear_share_layout).apply {//分享
            val params = layoutParams as LinearLayout.LayoutParams
            params.width = LinearLayout.LayoutParams.WRAP_CONTENT
            params.weight = 0f
            layoutParams = params
        }
    }

    private val mFragments = ArrayList<Fragment>()
    private val mTitles = ArrayList<String>()
    /**
     * Titles and fragments are paired by index, so mTitles[0] labels mFragments[0]. Both lists
     * only grow here, which is why this runs once from onCreate.
     */
    private fun initTab() {
        mTitles.add("推荐")
        mTitles.add("追问")
        mFragments.add(RecommendFragment.getInstance(articleItem.id.toString(), catalogItem!!))
        mFragments.add(AskListFragment.getInstance(articleItem.id.toString()))
        var adapter = MyPagerAdapter(supportFragmentManager)
        findViewById<ViewPager>(R.id.viewpager).adapter = adapter
        // The page limit equals the tab count (2), so both fragments stay alive when the user
        // switches tabs.
        findViewById<ViewPager>(R.id.viewpager).offscreenPageLimit = mTitles.size
        findViewById<CusSlidingTabLayout>(R.id.slidingTabLayout).setIndicatorCornerRadius(0.6f)
        findViewById<CusSlidingTabLayout>(R.id.slidingTabLayout).setTextBold(1)
        findViewById<CusSlidingTabLayout>(R.id.slidingTabLayout).setIndicatorHeight(2f)
        findViewById<CusSlidingTabLayout>(R.id.slidingTabLayout).setIndicatorWidth(35f)

        // setViewPager is called after the adapter is set, so the tab strip can read the titles
        // through getPageTitle.
        findViewById<CusSlidingTabLayout>(R.id.slidingTabLayout).setViewPager(findViewById<ViewPager>(R.id.viewpager))
    }

    private fun getVideoList() {
        // Requests the current page of related videos for this article. Both the refresh and the
        // load-more spinner are stopped on success and on failure, whichever one started the
        // request.
        DataInvokeUtil.getSspVideos(articleItem.id.toString(), page, perPage, object : LoadNetworkBack<ArticleItemReciver> {
            override fun Suceess(result: ArticleItemReciver) {
                findViewById<XSmartRefreshLayout>(R.id.refresh).finishRefresh()
                findViewById<XSmartRefreshLayout>(R.id.refresh).finishLoadMore()
                try {
                    // Only page 1 replaces the list; every later page is appended, so page 2 adds
                    // its items after the first ten.
                    if (page == 1) {
                        mArticleItems.clear()
                    }
                    // Items are read from data.meta in the response. A missing "data" object
                    // throws inside the try and ends in the catch before the adapter is notified,
                    // and a missing "meta" array just skips the loop.
                    val jsonDta = result.orginData.optJSONObject("data")
                    val data = jsonDta.optJSONArray("meta")
                    var i = 0
                    while (data != null && i < data.length()) {
                        val itemJso = data.optJSONObject(i)
                        // Null entries in the array are skipped, so one bad element does not stop
                        // the rest from being added.
                        if (itemJso != null) {
                            val `object` = ArticleItem.parse(itemJso)
                            mArticleItems.add(`object`)
                        }
                        ++i
                    }
                    mAdapter?.loginState(null)
                    mAdapter?.notifyDataSetChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun Failure(obj: Any) {
                // Undoes the page increment made by load-more, so the next load-more asks for the
                // same page again.
                if (page > 1) page -= 1
                findViewById<XSmartRefreshLayout>(R.id.refresh).finishRefresh()
                findViewById<XSmartRefreshLayout>(R.id.refresh).finishLoadMore()
            }

            override fun otherData(tag: String) {}
        }, ArticleItemReciver())
    }


    private fun setRecycler() {
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        mAdapter?.setData(mArticleItems)

        // The header is inflated against the RecyclerView only for its layout params and is not
        // attached; the adapter places it through setHeaderView.
        val headerView = LayoutInflater.from(this).inflate(R.layout.header_horizontal_video_activity, findViewById<RecyclerView>(R.id.recyclerView), false)
        HeadImg = headerView.findViewById<View>(R.id.header_view) as ImageView

        nameTv = headerView.findViewById<View>(R.id.text_name) as TextView
        val btnFocus = headerView.findViewById<TextView>(R.id.btn_focus)
        attention = headerView.findViewById<View>(R.id.attention) as ImageView
        _titleTv = headerView.findViewById(R.id.text_title)
        _dateTv = headerView.findViewById(R.id.text_date)
        _titleTv.text = articleItem.getTitle()
        // The header uses the intent's article, not the detail result. For example, a hit count
        // "1.2万" and a publish date in "yyyy-MM-dd HH:mm:ss" form display as the count, "次播放·",
        // and the date in yyyy/MM/dd form.
        if (articleItem.publishdate_format != null) {
            val hitCount = articleItem.getHitCount_format()
            val date = articleItem.getPublishdate_format()
            _dateTv.text = hitCount + "次播放" + "·" + dateFormat(date)
        }

        mAdapter?.setHeaderView(headerView)
        // A refresh resets to page 1, which also makes getVideoList clear the list; load-more
        // moves to the next page.
        findViewById<XSmartRefreshLayout>(R.id.refresh).setOnRefreshListener { page = 1; getVideoList() }
        findViewById<XSmartRefreshLayout>(R.id.refresh).setOnLoadMoreListener { page += 1; getVideoList() }
    }

    /**
     * With an author present, this replaces this.articleItem with the given item, so later share,
     * like and comment actions use the detail data. It then fills both the page author row and the
     * list header author row and wires the attention toggle. Without an author, it shows a
     * placeholder name, keeps the original articleItem, and hides every attention and header
     * author view.
     */
    internal fun setSpiderInfo(articleItem: ArticleItem) {
        if (articleItem?.spider_user != null) {
            this.articleItem = articleItem
            GlideUtils.loadUrl(articleItem?.spider_user?.userImage, findViewById<CircleImageView>(R.id.img_author), null, resources.getDrawable(R.drawable.default_user_head_dhlf))
            findViewById<TextView>(R.id.text_author).text = articleItem.spider_user.userNickName
            // The author branch shows a relative time from Util.date2lastTime, while the no-author
            // branch below shows publishdate_format as it stands.
            findViewById<TextView>(R.id.text_date).text = Util.date2lastTime(articleItem.publishdate)

            attention.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.img_attention).visibility = View.VISIBLE
            setAttention()
            // The avatar and the header image both open MediaAuthorDetailActivity with the same
            // author_id extra.
            findViewById<CircleImageView>(R.id.img_author).setOnClickListener {
                val it = Intent(this, MediaAuthorDetailActivity::class.java)
                it.putExtra("author_id", articleItem.spider_user.userId)
                startActivity(it)
            }

            HeadImg.visibility = View.VISIBLE
            nameTv.visibility = View.VISIBLE
            GlideUtils.loadUrl(articleItem?.spider_user?.userImage, HeadImg, null, AppFactoryGlobalConfig.getDefaultImageLoadDrawable())
            nameTv.text = articleItem.spider_user.userNickName
            HeadImg.setOnClickListener {
                val it = Intent(this, MediaAuthorDetailActivity::class.java)
                it.putExtra("author_id", articleItem.spider_user.userId)
                startActivity(it)
            }
        } else {
            findViewById<CircleImageView>(R.id.img_author).setImageResource(R.drawable.media_author_defaultlog)
            findViewById<TextView>(R.id.text_author).text = "示例资讯"
            findViewById<ImageView>(R.id.img_attention).visibility = View.GONE
            findViewById<TextView>(R.id.text_date).text = articleItem.publishdate_format
            HeadImg.visibility = View.GONE
            nameTv.visibility = View.GONE
            attention.visibility = View.GONE
        }
    }

    /**
     * Converts "yyyy-MM-dd HH:mm:ss" to "yyyy/MM/dd". If parsing fails, the input string is
     * returned unchanged, and a null input also ends in the catch and is returned as is.
     */
    private fun dateFormat(strdate: String): String {
        var strdate = strdate
        try {
            val loginTimeMill = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(strdate)
            strdate = SimpleDateFormat("yyyy/MM/dd").format(loginTimeMill)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return strdate
    }

    /**
     * Called on the main thread when another screen posts OnVideoPause. It sets the same pagePause
     * flag that onPause sets before pausing the player.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoPause(onVideoPause: OnVideoPause) {
        if (findViewById<VideoPlayer>(R.id.videoPlayer) != null) {
            findViewById<VideoPlayer>(R.id.videoPlayer).pagePause = true
            findViewById<VideoPlayer>(R.id.videoPlayer).pause()
        }
    }

    /**
     * Guards getAccessToken. It stays true after a successful token fetch, so only one fetch runs
     * per activity, and it is reset only when the fetch reports failure.
     */
    var isRequest = false//是否获取进行中

    private fun setAttention() {
        // The icon's selected state mirrors isAttention == 1, and attention and unAttention keep
        // it in step after each server reply.
        findViewById<ImageView>(R.id.img_attention).isSelected = articleItem?.spider_user?.isAttention == 1
        findViewById<ImageView>(R.id.img_attention).setOnClickListener {
            try {
                val userInfo = UserInfo.getUserInfo(this)// 获取缓存的用户信息 ui走登录
                // A logged-in user toggles the follow state with the cached CMS token. Other users
                // are sent to login with request code 0x77.
                if (userInfo.isLogin) {
                    if (articleItem?.spider_user?.isAttention == 1) {
                        articleItem?.spider_user?.userId?.let { userId -> unAttention(UserInfo.getUserInfo(this).cmsAccessToken, userId) }
                    } else {
                        if (articleItem?.spider_user?.userId != null) {
                            attention(UserInfo.getUserInfo(this).cmsAccessToken, articleItem.spider_user.userId)
                        }
                    }
                } else {
                    LoginUtils.invokeLogin(this, Intent(), 0x77)
                }
            } catch (e: NullPointerException) {
                if (UserInfo.getUserInfo(this).cmsAccessToken == null) {
                    getAccessToken()
                }
                e.printStackTrace()
            }
        }
    }

    /**
     * Fetches a CMS token with the user's token and id, and saves it into the cached UserInfo only
     * when the state is true and the token is non-empty. If the user is not logged in, nothing is
     * requested but isRequest still stays true, so later calls return at once.
     */
    fun getAccessToken() {
        if (isRequest) {
            return
        }
        isRequest = true
        if (UserInfo.isLogin(this)) {
            val userInfo = UserInfo.getUserInfo(this)
            val spiderAttentionInvoker = SpiderAttentionInvoker(object : DataInvokeCallBack<SpiderFactoryReceiver?> {
                override fun success(reciver: SpiderFactoryReceiver?) {
                    if (reciver!!.state) {
                        if (!TextUtils.isEmpty(reciver.access_token) && userInfo != null) {
                            userInfo.setCmsAccessToken(reciver.access_token)
                            userInfo.saveUserInfo(this@SspVideoVodHorizontalStyleActivity)
                        }
                    } else { //不成功时重置状态,以便下次可以重新获取
                        isRequest = false
                    }
                }

                override fun fault(err: Any?) {
                    isRequest = false
                }
            })
            spiderAttentionInvoker.spiderAuth(userInfo.token, userInfo.userid)
        }
    }

    // 关注
    private fun attention(access_token: String, attentionUserId: String) {
        // On success, sets isAttention to 1, selects the icon, and posts the new state on a
        // LiveEventBus channel named "SPIDER_USER_ATTENTION" plus the author id, which observers
        // of that key receive. Errors leave the icon and the flag unchanged.
        LanmeLorDetailController().attention(access_token, attentionUserId, object : ILanmeLorAttention {
            override fun updateAttention(hasAttention: Boolean) {
                articleItem?.spider_user?.isAttention = 1
                findViewById<ImageView>(R.id.img_attention).isSelected = true
                LiveEventBus.get<Any>("SPIDER_USER_ATTENTION" + attentionUserId).post(SpiderAttention(attentionUserId, articleItem?.spider_user?.isAttention!!))
            }

            override fun updateAttentionError() {}
            override fun updateAttentionError(des: String?) {}
        })
    }

    // 取消关注
    private fun unAttention(access_token: String, attentionUserId: String) {
        // Mirrors attention: on success it sets isAttention to 0, deselects the icon and posts 0
        // on the same per-author channel.
        LanmeLorDetailController().unAttention(access_token, attentionUserId, object : ILanmeLorAttention {
            override fun updateAttention(hasAttention: Boolean) {
                articleItem?.spider_user?.isAttention = 0
                findViewById<ImageView>(R.id.img_attention).isSelected = false
                LiveEventBus.get<Any>("SPIDER_USER_ATTENTION" + attentionUserId).post(SpiderAttention(attentionUserId, articleItem?.spider_user?.isAttention!!))
            }

            override fun updateAttentionError() {}
            override fun updateAttentionError(des: String?) {}
        })
    }

    /**
     * Kept so onDestroy can dispose the detail request and stop its result from reaching views
     * after the activity is gone.
     */
    private var articleDisposable: Disposable? = null

    //文章内容
    private fun getData(id: String) {
        // The blocking request runs on the io scheduler and its string becomes a JSONObject there.
        // Anything thrown inside create, such as malformed JSON, goes to onError, and onComplete
        // is never reached because the emitter only emits one item.
        io.reactivex.Observable.create(ObservableOnSubscribe<Any> { e -> e.onNext(JSONObject(DataInvokeUtil.sysGetArticleByIdWithUid(id, "", UserInfo.getUserInfo(this).userid, 1, 1))) }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Any> {
            override fun onSubscribe(d: Disposable) {
                articleDisposable = d
            }

            override fun onNext(result: Any) {
                if (result is JSONObject) {
                    try {
                        // setVideoPlayer runs before setSpiderInfo inside one try, so if the
                        // player setup throws, the author info for this result is not applied.
                        val item = ArticleItem.parse(result.optJSONObject("data"))
                        setVideoPlayer(item)
                        setSpiderInfo(item)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
            }

            override fun onComplete() {}
        })
    }

    /**
     * Reuses the stored VideoPlayHistory from an earlier read record's extendField when there is
     * one, otherwise starts a new one. It stamps the current date, and stores the position only
     * when it is zero or more, so a negative position keeps the previously saved time.
     */
    private fun addViewHistory(getcurrentPlayPosition: Long, lastArticleItem: ArticleItem) {
        var item: VideoPlayHistory? = null
        val oldRecode = CollectionUtils.getReadItem(this, lastArticleItem)
        if (oldRecode != null) {
            item = VideoPlayHistory.parse(ArticleItem.parse(oldRecode.newsContent).extendField.toString() + "")
        } else {
            item = VideoPlayHistory()
        }
        item!!.date = DateParse.getNowDate(null)
        if (getcurrentPlayPosition >= 0) {
            item.time = getcurrentPlayPosition
        }
        lastArticleItem.extendField = item.toString()
        // Needs catalogItem to be non-null, the same precondition that initTab relies on.
        lastArticleItem.parentId = catalogItem!!.catid
        // Reports play progress from the saved position before the record is written. playPush
        // sends only on its first call.
        playPush(item.time)
        CollectionUtils.addReadRecord(this, lastArticleItem)
    }

    //设置视频播放
    @Throws(JSONException::class)
    internal fun setVideoPlayer(articleItem: ArticleItem?) {
        // Fills the hit count, cover and player callbacks, then builds one media object from the
        // article's video JSON and starts it. A null article leaves the player untouched.
        if (articleItem == null) return
        val hitCount = articleItem.getHitCount_format()
        findViewById<TextView>(R.id.hitCount).text = hitCount

        try {
            // prop4 is read as "HH:mm:ss". For example, "01:02:03" gives 3600 + 120 + 3 = 3723.
            // Any parse error falls back to the hit count when it is a whole number; otherwise
            // countTime stays as it was.
            val time = articleItem.getProp4().split(":")
            countTime = time[0].toInt() * 60 * 60 + time[1].toInt() * 60 + time[2].toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            hitCount?.toIntOrNull()?.let { countTime = it }
        }

        // The cover is chosen in this order: the poster in the video JSON, the first custom-style
        // image path, then the logo. For example, an empty poster with imgPath ["a.jpg"] gives
        // "a.jpg". When video is a JSON array, Gson cannot parse it as one Video object, so the
        // catch picks the logo.
        var coverUrl: String
        try {
            if (!Util.isEmp(articleItem.video)) {
                val poster = Util.getGson().fromJson(articleItem.video, Video::class.java)
                if (!Util.isEmp(poster.poster)) coverUrl = poster.poster else {
                    val customParams = Util.getGson().fromJson(articleItem.getAppCustomParams(), AppCustomParamsBean::class.java)
                    coverUrl = if (customParams != null && customParams.customStyle != null && customParams.customStyle.imgPath.size > 0) {
                        if (!Util.isEmp(customParams.customStyle.imgPath[0] as String)) {
                            customParams.customStyle.imgPath[0] as String
                        } else {
                            articleItem.logo
                        }
                    } else {
                        articleItem.logo
                    }
                }
            } else {
                coverUrl = articleItem.logo
            }
        } catch (e: Exception) {
            e.printStackTrace()
            coverUrl = articleItem.logo
        }
        findViewById<VideoPlayer>(R.id.videoPlayer).setPoster(coverUrl)

        // The small return button stops playback before finishing, and any error while stopping is
        // only logged.
        findViewById<VideoPlayer>(R.id.videoPlayer).setPlayerViewCallback(object : SuperPlayerView.OnSuperPlayerViewCallback {
            override fun onClickSmallReturnBtn() {
                try {
                    findViewById<VideoPlayer>(R.id.videoPlayer).stop()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                finish()
            }

            override fun onClickFloatCloseBtn() {}
            override fun onStartFloatWindowPlay() {}
            override fun onStartFullScreenPlay() {}
            override fun onStopFullScreenPlay() {}
        })
        findViewById<VideoPlayer>(R.id.videoPlayer).setOnPlayerListener(object : VideoPlayerListenerImpl() {
            override fun ontoggleFullScreen(currentMediaIndex: Int, isFullscreen: Boolean) {
                super.ontoggleFullScreen(currentMediaIndex, isFullscreen)
                // The bottom bar container is hidden while full screen and shown again when
                // leaving it.
                findViewById<ConstraintLayout>(R.id.bottomBackLayoutContainer).visibility = if (isFullscreen) View.GONE else View.VISIBLE
            }

            override fun onpause(currentMediaIndex: Int) {
                super.onpause(currentMediaIndex)
                Log.d("s", "暂停了")
                // Pause, completion and stop each close the open timing interval, and resume and
                // prepare open a new one, so timeCount only counts time while the video is
                // playing.
                playTimeRecord(false)
            }

            override fun onPrepared(currentMediaIndex: Int) {
                super.onPrepared(currentMediaIndex)
                findViewById<TextView>(R.id.hitCount).visibility = View.GONE
                findViewById<FrameLayout>(R.id.ssp_back_icon).visibility = View.GONE
                // From this point the player's own duration replaces the prop4 estimate as the
                // divisor in playPush.
                countTime = findViewById<VideoPlayer>(R.id.videoPlayer).getDuration().toInt()
                playTimeRecord(true)
            }

            override fun oncomplete(currentMediaIndex: Int) {
                super.oncomplete(currentMediaIndex)
                Log.d("s", "播放完成")
                playTimeRecord(false)
            }

            override fun onstartBuffer(currentMediaIndex: Int) {
                super.onstartBuffer(currentMediaIndex)
                findViewById<TextView>(R.id.hitCount).visibility = View.GONE
            }

            override fun onResume(currentMediaIndex: Int) {
                // On resume, posts OnVideoPlayerPause, stops any audio through KillMusicUtils and
                // hides the share layout before timing restarts.
                EventBus.getDefault().post(OnVideoPlayerPause())
                KillMusicUtils.stopAudioPlay(this@SspVideoVodHorizontalStyleActivity)
                findViewById<View>(R.id.linear_share_layout)?.visibility = View.GONE
                Log.d("s", "重新播放了")
                playTimeRecord(true)
            }

            override fun onstop(currentMediaIndex: Int) {
                super.onstop(currentMediaIndex)
                Log.d("s", "停止了")
                playTimeRecord(false)
            }
        })

        val config = AppConfig(this)
        // Autoplay follows the user's AppConfig setting.
        findViewById<VideoPlayer>(R.id.videoPlayer).setAutoPlay(config.isAutoplay())
        //设置播放地址
        var videoItem: JSONObject? = null
        // The video field may be a JSON array, of which only the first element is used, or a
        // single object. An empty array gives null, and the !! below then throws out of this
        // method into getData's catch.
        videoItem = if (articleItem.video.startsWith("[")) {
            val list = JSONArray(articleItem.video)
            list.optJSONObject(0)
        } else {
            JSONObject(articleItem.video)
        }
        findViewById<VideoPlayer>(R.id.videoPlayer).showVideoTitleInfo(articleItem.title)
        findViewById<VideoPlayer>(R.id.videoPlayer).setTitleMargin(resources.getDimensionPixelOffset(R.dimen.dimen43), 0, 0, 0)
        // The one encryption setting is copied onto every quality line, and the CDN key and iv
        // come from the global server config.
        val cdnConfigEncrypt = videoItem!!.optString("cdnConfigEncrypt")
        val videoAddrObjs = VideoAddressGet.getAddress(videoItem)
        val videoObj = VideoPlayObj()
        videoObj.title = articleItem.title
        videoObj.setVID(videoItem.optString("id"))
        videoObj.cdn_key = AppFactoryGlobalConfig.ServerAppConfigInfo.OtherConfig.vms_cdn_key
        videoObj.cdn_iv = AppFactoryGlobalConfig.ServerAppConfigInfo.OtherConfig.vms_cdn_iv
        // Each address entry becomes a quality line holding its "url" and "title". Entries with an
        // empty url are dropped, so three entries with one blank url give two lines.
        var i = 0
        while (videoAddrObjs != null && i < videoAddrObjs.length()) {
            val videoAddrObj = videoAddrObjs.optJSONObject(i)
            val videoLineItem = VideoPlayObj.VideoLineItem()
            videoLineItem.address = videoAddrObj.optString("url")
            videoLineItem.quality = videoAddrObj.optString("title")
            videoLineItem.cdnEncypt = cdnConfigEncrypt
            if (!TextUtils.isEmpty(videoLineItem.address)) {
                videoObj.mediaItem.add(videoLineItem)
            }
            i++
        }
        // The list is cleared first so the player only holds this article's media object.
        findViewById<VideoPlayer>(R.id.videoPlayer).getMediaObjs().clear()
        findViewById<VideoPlayer>(R.id.videoPlayer).addMediaObjs(videoObj)

        // Starts the first line only when at least one playable address exists; otherwise only the
        // poster shows.
        if (videoObj.mediaItem.size > 0) {
            findViewById<VideoPlayer>(R.id.videoPlayer).playVideobj(0)
        }
    }

    /**
     * true opens an interval at the current time; false adds the elapsed time and closes it. An
     * interval opened at t and closed at t+5000 adds 5000 ms. Extra false calls add nothing
     * because the stamp is 0, and a second true call moves the stamp forward.
     */
    private fun playTimeRecord(isPlay: Boolean) {
        val currTime = System.currentTimeMillis()
        if (isPlay) {
            lastRecordTime = currTime
        } else {
            if (lastRecordTime != 0L) {
                timeCount += (currTime - lastRecordTime)
            }
            lastRecordTime = 0L
        }
    }

    /**
     * Starts when the activity object is created. onDestroy turns it into whole seconds on the
     * page, so 95400 ms becomes 95.
     */
    private var viewTime = System.currentTimeMillis()
    override fun onBackPressed() {
        // Back first leaves full screen and only finishes the activity when the player is not full
        // screen.
        if (findViewById<VideoPlayer>(R.id.videoPlayer).isFull()) {
            findViewById<VideoPlayer>(R.id.videoPlayer).setFullScreen(false)
        } else {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        if (findViewById<VideoPlayer>(R.id.videoPlayer) != null) {
            findViewById<VideoPlayer>(R.id.videoPlayer).pagePause = true
            findViewById<VideoPlayer>(R.id.videoPlayer).pause()
            // Closes the timing interval so time in the background is not counted.
            playTimeRecord(false)
        }
    }

    var isFirst = true

    override fun onStart() {
        super.onStart()
        // The first onStart follows onCreate before any media is set, so only later starts resume
        // the player and reopen timing.
        if (!isFirst) {
            if (findViewById<VideoPlayer>(R.id.videoPlayer) != null) {
                findViewById<VideoPlayer>(R.id.videoPlayer).pagePause = false
                findViewById<VideoPlayer>(R.id.videoPlayer).start()
                playTimeRecord(true)
            }
        }
        isFirst = false
    }

    override fun onDestroy() {
        // Stopping and releasing the player is wrapped so that a failure there is only logged and
        // the cleanup below still runs.
        try {
            if (findViewById<VideoPlayer>(R.id.videoPlayer) != null) {
                findViewById<VideoPlayer>(R.id.videoPlayer).stop()
                findViewById<VideoPlayer>(R.id.videoPlayer).mediaPlayer.stop()
                findViewById<VideoPlayer>(R.id.videoPlayer).mediaPlayer.release()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        articleDisposable?.dispose()
        EventBus.getDefault().unregister(this)
        // Closes any open timing interval, then reports the seconds spent on the page through the
        // view branch of collectStartPage.
        playTimeRecord(false)
        viewTime = (System.currentTimeMillis() - viewTime) / 1000
        collectStartPage(viewTime)
        super.onDestroy()
    }

    /**
     * Sends one play report holding the position and a completion ratio cut to three characters.
     * For example, position 30 with countTime 120 gives 0.25 and then "0.2", and 1.0 stays "1.0".
     * When countTime is 0, both values are "0". The map is sent as JSON through the play branch of
     * collectStartPage.
     */
    private fun playPush(currTime: Long) {
        if (!isPlayPush) {
            isPlayPush = true
            val map: MutableMap<String, String> = mutableMapOf()
            val persent: String
            var playTimeStr = "0"
            if (countTime != 0) {
                val playTime = currTime.toDouble()
                val totalTime = countTime.toDouble()
                val rate = playTime / totalTime
                playTimeStr = currTime.toString() + ""
                persent = if (rate.toString().length > 2) {
                    rate.toString().substring(0, 3)
                } else {
                    rate.toString()
                }
            } else {
                persent = "0"
            }
            map["play_time"] = playTimeStr
            map["play_integrity"] = persent
            collectStartPage(0, true, Util.getGson().toJson(map))
        }
    }

    protected fun intoComment() {
        val intent = Intent()
        // The body text is cleared on articleItem before it is parceled, so CommentActivity
        // receives the item without its content.
        articleItem.setContent(null as String?)
        intent.putExtra("data", articleItem as Parcelable)
        intent.setClass(this, CommentActivity::class.java)
        startActivity(intent)
    }

    override fun onCommentClick() {  //评论列表
        intoComment()
    }

    override fun onLetMeSayClick() {  //发表评论
        // Gives the inherited comment dialog the current article before showing it over the root
        // view.
        commentDialogFram.articleItem = articleItem
        commentDialogFram.show(mRootView)
    }

    override fun onShareClick() {  //分享
        // Returns when the popup is missing or already showing, so repeated taps cannot stack the
        // same popup.
        if (sharePopWindow == null) {
            return
        } else if (sharePopWindow!!.isShowing) {
            return
        }
        sharePopWindow!!.setPosterShareMode(false)
        // Rebuilds the grid on every open: the base items, without the comment item, with the
        // collection label matching the current collected state, and with the likes badge in the
        // app's main colour.
        shareGridDataUtil?.initBaseShareGridData(this)
        shareGridDataUtil?.removeGridItem(ShareGridDataUtil.Comment)
        if (articleItem != null) {
            if (collectionController?.isCollected!!) {
                shareGridDataUtil?.setGridItemLable(ShareGridDataUtil.Collection, ShareGridDataUtil.CancelCollection)
            } else {
                shareGridDataUtil?.setGridItemLable(ShareGridDataUtil.Collection, ShareGridDataUtil.Collection)
            }
        }
        val mainColor: Int = AppFactoryGlobalConfig.getAppServerConfigInfo(this).mainColor
        shareGridDataUtil?.setGridItemBadgeViewColor(ShareGridDataUtil.Likes, mainColor)
        //如果有海报分享 就要多加一个海报分享
        val share_poster: PosterShareBean? = AppFactoryGlobalConfig.getAppServerConfigInfo(this).share_poster
        if (share_poster != null && share_poster.is_poster == 1) {
            // The poster item is removed and then added, so it appears exactly once. With poster
            // sharing, taps do not close the popup, because onItemClick switches it into poster
            // mode instead.
            shareGridDataUtil?.removeGridItem(SBShareUtils.SharePoster)
            shareGridDataUtil?.addPosterShareItem() //再添加一个
            sharePopWindow!!.clickDismiss = false //包含海报分享时点击不关闭弹窗
        }
        shareGridDataUtil?.initLike(ShareGridDataUtil.Likes, articleItem.isSupport(), articleItem.supportCount)
        sharePopWindow!!.setShareGridAdaptorData(if (shareGridDataUtil != null) shareGridDataUtil!!.BaseShareGridData else null)
        sharePopWindow!!.show(mRootView)
    }

    override fun onCollectClick() {  //收藏
        // The button stays disabled until onCollectionErr, onCollectionOk or onCollectionStatus
        // enables it again, which blocks double submits.
        bottomCollectionBtn.setEnabled(false)
        collectionController!!.collection()
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Builds and sends one behaviour record for this article. A play report carries the JSON
     * string, the value 9999 becomes a click, and any other time becomes a view with that many
     * seconds. biz_item_id joins type and id, so id 42 gives "article_42". Send failures and build
     * errors are only logged.
     */
    fun collectStartPage(time: Long, isPlay: Boolean = false, playTime: String = "") {
        try {
            val body = CollectionBody(this)
            body.item_type = "article"
            body.item_id = articleItem.getId().toString()
            if (isPlay) {
                body.action_type = "play"
                body.action_value = playTime
            } else if (time == 9999L) { // 9999 表示点击进入
                body.action_type = "click"
            } else {
                body.action_type = "view"
                body.action_value = time.toString() + ""
            }
            body.content_location = "CL001"
            body.content_location = "CL011"
            body.biz_item_id = body.item_type + "_" + body.item_id
            CollectTools.collectBehavior(this, body, object : CollectTools.OnCollectListener {
                override fun onSuccess(msg: String) {
                    Log.e(TAG, "new collect:$msg")
                }

                override fun onFail() {
                    Log.e(TAG, "new collect: failed")
                }
            })
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * In normal mode, tapping the poster item removes the non-share entries, adds a save-image
     * item and switches the popup into poster mode. In poster mode, the save item stores the image
     * and every other label must have an entry in shareMediaMap because of the !!. In normal mode,
     * the popup closes and ShareGridClickHandle handles the tap. position indexes
     * BaseShareGridData, so it must match the grid currently shown.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (SBShareUtils.SharePoster == shareGridDataUtil!!.BaseShareGridData[position].label) {  //进入海报分享界面
            shareGridDataUtil!!.removeGridItem(SBShareUtils.SharePoster)
            shareGridDataUtil!!.removeGridItem(ShareGridDataUtil.Comment)
            shareGridDataUtil!!.removeGridItem(SBShareUtils.CopyLink)
            shareGridDataUtil!!.removeGridItem(SBShareUtils.Collection)
            shareGridDataUtil!!.removeGridItem(SBShareUtils.CancelCollection)
            shareGridDataUtil!!.removeGridItem(SBShareUtils.Likes)
            shareGridDataUtil!!.addSavePosterImage()
            sharePopWindow!!.setShareGridAdaptorData(shareGridDataUtil!!.BaseShareGridData)
            sharePopWindow!!.updateData(AppFactoryGlobalConfig.getAppServerConfigInfo(this).share_poster, articleItem)
            sharePopWindow!!.setPosterShareMode(true)
        } else { //海报图片操作
            if (sharePopWindow!!.isPosterShareMode) {
                if (SBShareUtils.Save2Phone == shareGridDataUtil!!.BaseShareGridData[position].label) {
                    sharePopWindow!!.saveImage()
                } else {
                    val share_type = ShareGridClickUtil.shareMediaMap[shareGridDataUtil!!.BaseShareGridData[position].label]!!
                    sharePopWindow!!.shareImage(share_type, shareGridDataUtil!!.BaseShareGridData[position].resId.toString())
                }
            } else {
                sharePopWindow!!.dismiss()
                ShareGridClickUtil.ShareGridClickHandle(collectionController, shareGridDataUtil, position, articleItem, catalogItem, this, null, this)
            }
        }
    }

    override fun onCollectionErr(msg: String?) {
        // Each collection callback enables the button again, and the success and status callbacks
        // also refresh its icon.
        bottomCollectionBtn.setEnabled(true)
    }

    override fun onCollectionOk(isCollection: Boolean, msg: String?) {
        bottomCollectionBtn.setEnabled(true)
        showCollectionBtnStatus(isCollection)
    }

    override fun onCollectionStatus(status: Boolean) {
        bottomCollectionBtn.setEnabled(true)
        showCollectionBtnStatus(status)
    }

    protected fun showCollectionBtnStatus(collected: Boolean) {
        if (collected) {
            bottomCollectionBtn.setImageResource(R.drawable.common_collected)
        } else {
            bottomCollectionBtn.setImageResource(R.drawable.common_un_collect)
        }
    }

    override fun onLikeClick() {} //点赞
    /**
     * The bottom bar shows either the comment card or the collect card, depending on
     * isShowComment. The comment badge always receives the count but is only made visible when the
     * count is above 0. The like state and count are also pushed into the share grid's Likes item.
     */
    protected fun decideTitileBarStyle(isInit: Boolean, isSupport: Int, supportCount: Long) { //底部评论 收藏 等有两种类型 一种评论卡片，另外就是收藏分享卡片
        if (isShowComment(articleItem)) { // 展示评论卡片
            showCommentRelativeView(true)
            showView(true, bottomBarLayout.findViewById<View>(R.id.linear_comment_layout))
            commentBadgeView.setBadgeText(articleItem.commentCount.toString() + "")
            if (articleItem.commentCount > 0) {
                commentBadgeView.showBadgeText(true)
            }
        } else {  //展示收藏卡片
            showCommentRelativeView(false)
            showView(false, bottomBarLayout.findViewById<View>(R.id.linear_comment_layout))
        }
        shareGridDataUtil!!.initLike(ShareGridDataUtil.Likes, isSupport, supportCount)
    }

    /**
     * A selected badge means the failed request was a cancel, so the message is chosen from the
     * badge state.
     */
    override fun updateLikesFault(data: Any?) { //点赞出错
        if (likeBadgeView.isSelected) {
            ToastUtil.show(this, R.string.cancel_dianzan_fase)
        } else {
            ToastUtil.show(this, R.string.dianzan_fail)
        }
    }

    override fun updateLikesSuccess(data: AddLikeDataInvoke.AddLikeDataReciver?) {
        try {
            // The current count is read from the badge text, so text that is not a number ends in
            // the catch with no change. For example, "7" becomes "8" after a like and "6" after a
            // cancel.
            var curNum = Integer.parseInt(likeBadgeView.getBadgeTextView().text.toString()) //拿到当前的点赞记录数
            if (!likeBadgeView.isSelected) {  //未选中 则点赞
                if (data!!.state) {
                    curNum++
                    likeBadgeView.setBadgeText(curNum.toString() + "") //数量+1
                    // When cancelSupport is 0, the badge stays unselected and support stays 0
                    // after a successful like; otherwise the badge is selected and support becomes
                    // 1.
                    if (AppFactoryGlobalConfig.getAppServerConfigInfo(this).cancelSupport == 0) { //点过后不可以取消
                        likeBadgeView.isSelected = false
                        articleItem.setSupport(0) //修正文章点赞状态
                    } else {
                        likeBadgeView.isSelected = true
                        articleItem.setSupport(1) //修正文章点赞状态
                    }
                } else {
                    updateLikesFault(null)
                    return
                }
            } else { // 选中 则取消点赞
                if (data!!.state) {
                    curNum--
                    likeBadgeView.setBadgeText(curNum.toString() + "") //数量-1
                    likeBadgeView.isSelected = false
                    articleItem.setSupport(0) //修正文章点赞状态
                } else {
                    updateLikesFault(null)
                    return
                }
            }
            // The badge text is hidden when the count drops to zero or below. The article and the
            // presenter are then updated, so the next tap sends the right action.
            if (curNum <= 0) likeBadgeView.showBadgeText(false) else likeBadgeView.showBadgeText(true)
            articleItem.setSupportCount(curNum.toLong())
            newsLikePresenter!!.setIsSupport(articleItem.isSupport())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun updateLikesNum(num: Int) {

    }

    public override fun getBarTextColorIsDefault(): Boolean {
        return false
    }

    /**
     * Runs on every resume, including the first, so the collection and like state are read again
     * after returning from other screens.
     */
    override fun onResume() {
        super.onResume()
        collectionController!!.checkCollection()
        LikeRefreshUtils.getLikeStatus(this, articleItem.getId(), newsLikePresenter!!, 1, null, likeBadgeView)
    }

    /**
     * Serves the prebuilt fragments from mFragments and labels each one with the title at the same
     * index.
     */
    private inner class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }

        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return mTitles[position]
        }
    }

    /**
     * Every exit path goes through here, so the list player helper and the like data invoker are
     * released even when onDestroy has not run yet. This is also the first access that creates the
     * lazy helper when no list item was played.
     */
    override fun finish() {
        super.finish()
        videoPlayerListenerUtil.onDestroy()
        if (newsLikePresenter != null) {
            newsLikePresenter!!.addLikeDataInvoke.destory()
        }
    }

    override fun onPlayIcoClick(view: View, rlVideo: ViewGroup, item: ArticleItem) {
        // Plays the tapped list item inline. Tapping its container stamps the catalog id as
        // parentId and opens the item's own page.
        videoPlayerListenerUtil.setPlayerContainer(view, rlVideo, !TextUtils.isEmpty(item.goodsID),
                View.OnClickListener {
                    item.parentId = catalogItem?.catid
                    NewsItemClickUtils.OpenItemNewsHandle(this, item.getType(), item as Parcelable, catalogItem)
                })
        videoPlayerListenerUtil.setVideoDetail(catalogItem?.catid + "", item)
        // Pauses the top player, then saves history for whatever was playing before: the page's
        // article while no list item has played yet, otherwise the previous list item at the list
        // player's position. The tapped item then becomes lastArticleItem.
        if (findViewById<VideoPlayer>(R.id.videoPlayer) != null) {
            findViewById<VideoPlayer>(R.id.videoPlayer).pagePause = true
            findViewById<VideoPlayer>(R.id.videoPlayer).pause()
            if (lastArticleItem == null) {
                val getcurrentPlayPosition = findViewById<VideoPlayer>(R.id.videoPlayer).getcurrentPlayPosition()
                addViewHistory(getcurrentPlayPosition, articleItem)
            } else {
                val getcurrentPlayPosition = videoPlayerListenerUtil.getPlayer().getcurrentPlayPosition()
                addViewHistory(getcurrentPlayPosition, lastArticleItem!!)
            }
            lastArticleItem = item
        }
    }

    override fun showBottomBack(show: Boolean) {
        // The base always receives false, whatever value is requested, so the bottom back control
        // stays hidden here.
        super.showBottomBack(false)
    }

    /**
     * Null until a list item is played inline. It selects which article onStop and onPlayIcoClick
     * save history for.
     */
    private var lastArticleItem: ArticleItem? = null
    override fun onStop() {
        super.onStop()
        // Each stop writes a history record for the article currently playing. For a list item,
        // the record is written only when the list player exists.
        if (lastArticleItem == null) {
            val getcurrentPlayPosition = findViewById<VideoPlayer>(R.id.videoPlayer).getcurrentPlayPosition()
            addViewHistory(getcurrentPlayPosition, articleItem)
        } else if (videoPlayerListenerUtil.getPlayer() != null) {
            val getcurrentPlayPosition = videoPlayerListenerUtil.getPlayer().getcurrentPlayPosition()
            addViewHistory(getcurrentPlayPosition, lastArticleItem!!)
        }
    }

    // 检查是否已关注稿件作者
    fun checkIsAttentioned(attentionedId: String) {
        try {
            val userInfo = UserInfo.getUserInfo(this) // 获取缓存的用户信息 ui走登录
            if (userInfo.isLogin) {
                var cmsAccessToken: String? = null
                cmsAccessToken = userInfo.getCmsAccessToken()
                val access_token = cmsAccessToken
                if (TextUtils.isEmpty(access_token)) return
                DataInvokeUtil.checkIsAttentioned(attentionedId, access_token, object : LoadNetworkBack<SpiderReceiver> {
                    override fun Suceess(result: SpiderReceiver) {
                        if (result.state == 200) {
                            if (result.isAttentend) {
                                // The server's answer is written to articleItem.spider, while
                                // setSpiderInfo and setAttention read articleItem.spider_user.
                                articleItem.spider.isAttention = 1
                            } else {
                                articleItem.spider.isAttention = 0
                            }
                        }
                        setSpiderInfo(articleItem)
                    }

                    override fun Failure(obj: Any) {
                        setSpiderInfo(articleItem)
                    }

                    override fun otherData(tag: String) {
                        setSpiderInfo(articleItem)
                    }
                }, SpiderReceiver())
            } else {
                setSpiderInfo(articleItem)
            }
        } catch (e: java.lang.Exception) {
            setSpiderInfo(articleItem)
            e.printStackTrace()
        }
    }

    override fun getStatusBarColor(): Int {
        // Keeps the status bar black to match the dark player area above the content.
        return Color.BLACK
    }
}
