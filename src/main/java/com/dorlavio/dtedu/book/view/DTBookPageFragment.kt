/*
 * Shows one picture-book page and its tappable hotspots. When the page becomes visible, initView
 * checks the page's XML on a background coroutine, parses it to JSON, takes the first item's
 * contentID as the image path and keeps the hotspot items. setImg then loads that image with
 * Glide, decrypting it first when the database config marks it encrypted. Once the image view has
 * a measured size, addHotMenuView adds a HotspotView overlay. Each load posts
 * DTVpScrollEvent(false) at its start and DTVpScrollEvent(true) when it succeeds or fails.
 * isInvisible drops callbacks that arrive while the page is hidden, and isLoadedImg stops a
 * finished page from loading again.
 */
package com.dorlavio.dtedu.book.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import com.alibaba.fastjson2.JSON
import com.alibaba.fastjson2.TypeReference
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dtedu.booksdk.R
import com.dorlavio.dtedu.base.DTBaseFragment
import com.dorlavio.dtedu.bean.DTConfigFirstBean
import com.dorlavio.dtedu.bean.DTPageItem2Bean
import com.dorlavio.dtedu.bean.DTPageItem3Bean
import com.dorlavio.dtedu.bean.DTPageItemBean
import com.dorlavio.dtedu.bean.DTVpScrollEvent
import com.dorlavio.dtedu.callback.DTOnCheckFileIsExistListener
import com.dorlavio.dtedu.callback.DTOnCheckFileListener
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.dorlavio.dtedu.util.DTCheckFileUtil
import com.dorlavio.dtedu.util.DTConstantsUtil
import com.dorlavio.dtedu.util.DTDbUtil
import com.dorlavio.dtedu.util.DTDecryptUtil
import com.dorlavio.dtedu.util.DTDomParsingXmlUtil
import app.ui.player.HotMenuPopup
import app.ui.player.HotspotView
import java.io.File
import java.io.FileNotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 绘本页面
 */
class DTBookPageFragment : DTBaseFragment() {
    /**
     * Book id taken from the arguments; every file lookup force-unwraps it, so the fragment must
     * be created through newInstance with a non-null id.
     */
    var ebook_id: String? = null
    var ivPage: ImageView? = null
    var llRootview: RelativeLayout? = null
    var mDecryptM3u8Util: DTDecryptUtil? = null
    /**
     * onCreate reads these with getFloat, which returns 0f because newInstance never puts these
     * keys; addHotMenuView later overwrites them with doubled config values.
     */
    var pageSizeW = 0f
    var pageSizeH = 0f
    /**
     * Measured size of ivPage, filled in on the first pre-draw pass where both sides are non-zero,
     * and passed to HotspotView.
     */
    var imgWidth = 0
    var imgHeight = 0
    /**
     * Pager size from the arguments, handed unchanged to HotspotView.
     */
    var vpWidth = 0
    var vpHeight = 0
    /**
     * 0 until the overlay has been added, then 1, so a page gets at most one HotspotView even if
     * addHotMenuView runs again.
     */
    var isDrawdHotView = 0
    /**
     * Page items whose type is "hotspot" or "hotspotMenu", rebuilt on each successful parse in
     * initView.
     */
    var itemList: ArrayList<DTPageItem2Bean>? = null
    /**
     * Set to true only when Glide reports a ready resource; onVisible and reLoad skip loading once
     * it is true, so failed loads can be retried.
     */
    var isLoadedImg = false
    var fileXmlContentID: String? = null  //xml路径
    /**
     * When null, tryToDownloadNextPage returns at once and nothing is prefetched.
     */
    var nextPageXml: String? = null //下一页xml的路径
    /**
     * contentID of the first page item; setImg prefixes it with "/app/data/book/", and
     * tryToDownloadNextPage also reassigns it.
     */
    var path: String? = null //图片路径
    var ivLoadingbg: ImageView? = null

    /**
     * Never reset, so it counts empty-JSON retries across every initView call for this fragment.
     */
    var reTry = 0 //异常重试次数

    /**
     * Checked at the start of the file callbacks so a page that was hidden mid-load drops the
     * result instead of drawing it.
     */
    var isInvisible = false //用于预加载 控制没有显示出来的page不加载图片数据

    var mHotMenuPopupWindow: HotMenuPopup? = null

    var pageItemList: List<DTPageItem3Bean> = ArrayList()

    var mOnPageTurnListener: OnPageTurnListener? = null

    /**
     * Builds a new popup on each call from the given items; tapping a row sends that item through
     * checkActionType and then dismisses the popup, which is anchored bottom-centre on llRootview.
     */
    fun showPop(list: List<DTPageItem3Bean>) {
        this.pageItemList = list

        mHotMenuPopupWindow = HotMenuPopup(activity, pageItemList)
        mHotMenuPopupWindow!!.listView.setOnItemClickListener { parent, view, position, id ->
            checkActionType(pageItemList.get(position))
            mHotMenuPopupWindow!!.dismiss()
        }
        mHotMenuPopupWindow!!.showAtLocation(llRootview, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    var mContext: Context? = null
    /**
     * Reads the page size from the book config, then waits on the main thread until ivPage has
     * been laid out before adding the hotspot overlay.
     */
    private fun addHotMenuView() {
        DTDomParsingXmlUtil.getConfigPageSize(activity, ebook_id!!,
            object : DTOnCheckFileListener {
                override fun success(args: Any) {
                    if (isInvisible) return
                    args as Array<String>
                    // Config values are doubled before use, e.g. "512" and "384" become pageSizeW
                    // 1024f and pageSizeH 768f.
                    pageSizeW = args[0].toFloat() * 2
                    pageSizeH = args[1].toFloat() * 2
                    GlobalScope.launch(Dispatchers.Main) {
                        // Measured sizes are 0 until layout, so a pre-draw listener waits for real
                        // dimensions; it stays registered through passes where either size is
                        // still 0, and returning true lets each draw go ahead.
                        ivPage!!.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                            override fun onPreDraw(): Boolean {
                                if (null != ivPage) {
                                    imgHeight = ivPage!!.measuredHeight
                                    imgWidth = ivPage!!.measuredWidth
                                    if (imgHeight != 0 && imgWidth != 0 && isDrawdHotView == 0) {
                                        // The listener is removed and the flag set before the
                                        // activity check, so if the activity is gone at this
                                        // moment the overlay is not added for this fragment.
                                        ivPage!!.viewTreeObserver.removeOnPreDrawListener(this)
                                        isDrawdHotView = 1
                                        if (activity == null) return true
                                        val hotspotView = HotspotView(
                                            activity,
                                            itemList, imgWidth.toFloat(), imgHeight.toFloat(),
                                            pageSizeW, pageSizeH, vpWidth, vpHeight
                                        )
                                        hotspotView.invalidate()
                                        // A hotspot whose actionType is "turnPage" jumps to
                                        // another page; any other type opens the popup menu with
                                        // that hotspot's nested items.
                                        hotspotView.setOnHotViewClickListener { clickItem: DTPageItem2Bean ->
                                            val isTurnPage = "turnPage" == clickItem.actionType
                                            val item = clickItem.item
                                            if (isTurnPage) {
                                                turnPage(item)
                                            } else {
                                                showPop(item)
                                            }
                                        }
                                        if (hotspotView.getParent() != null) (hotspotView.getParent() as ViewGroup).removeView(
                                            hotspotView
                                        )
                                        llRootview!!.addView(hotspotView)
                                    }
                                }
                                return true
                            }
                        })
                    }
                }

                override fun error() {
                }
            })
    }

    /**
     * Acts on the first nested item only. A null or empty item list shows an error toast, and
     * action types other than the four handled here are ignored. mOnPageTurnListener must be set,
     * because it is force-unwrapped.
     */
    private fun checkActionType(actionBean: DTPageItem3Bean) {
        if (actionBean.item == null || actionBean.item.size == 0) {
            ToastUtils.showLong("数据错误，请重试")
            return
        }
        if ("video" == actionBean.actionType) {
            val contentBean = actionBean.item[0]
            mOnPageTurnListener!!.turnToVideo(contentBean.contentID)
        } else if ("picture" == actionBean.actionType) {
            val contentBean = actionBean.item[0]
            mOnPageTurnListener!!.openPic(contentBean.contentID)
        } else if ("textRecording" == actionBean.actionType || "audio" == actionBean.actionType) {
            val contentBean = actionBean.item[0]
            mOnPageTurnListener!!.turnToAudio(contentBean.contentID)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating with a null parent means the root's layout params from XML are not resolved
        // against a container.
        val view = inflater.inflate(R.layout.dt_fragment_bookpage_layout, null)
        mContext = view.context
        ivPage = view.findViewById(R.id.iv_page)
        llRootview = view.findViewById(R.id.ll_rootview)
        ivLoadingbg = view.findViewById(R.id.iv_loadingbg)
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the keys written by newInstance are present; pageSizeW and pageSizeH fall back to
        // 0f.
        if (arguments != null) {
            ebook_id = requireArguments().getString("ebook_id")
            pageSizeW = requireArguments().getFloat("pageSizeW")
            pageSizeH = requireArguments().getFloat("pageSizeH")
            vpWidth = requireArguments().getInt("vpWidth")
            vpHeight = requireArguments().getInt("vpHeight")
            fileXmlContentID = requireArguments().getString("fileXmlContentID")
        }
        // One decrypt helper per fragment, shared by the byte-array path and the file fallback in
        // setImg.
        mDecryptM3u8Util = DTDecryptUtil()
    }

    override fun onInvisible() {
        super.onInvisible()
        // Raised by the base fragment when the page leaves the screen; pending callbacks then
        // return early.
        isInvisible = true
    }

    override fun onVisible() {
        super.onVisible()
        isInvisible = false
        // A page that is already loaded is not reloaded on later visits.
        if (!isLoadedImg) initView()
    }


    fun initView() {
        GlobalScope.launch(Dispatchers.Main) {
            // Posted on the main thread before any file work, so it always comes before the event
            // posted when this load ends.
            EventBus.getDefault().post(DTVpScrollEvent(false))
        }

        GlobalScope.launch(Dispatchers.IO) {
            DTCheckFileUtil.getInstance()!!.checkTheFileIsExist(
                ebook_id!!, fileXmlContentID!!, object :
                    DTOnCheckFileIsExistListener {
                    // Runs on the IO coroutine; an empty JSON result counts as a corrupt file.
                    override fun exist() {
                        val json = DTDomParsingXmlUtil.xml2JsonForFileIsExist(
                            ebook_id!!,
                            fileXmlContentID!!
                        )
                        if (TextUtils.isEmpty(json)) {
                            // Trace: reTry 0, 1 and 2 each delete the file and call initView
                            // again, so there are up to four attempts before the toast and the
                            // final scroll-enabled event.
                            if (reTry >= 3) {
                                GlobalScope.launch(Dispatchers.Main) {
                                    ToastUtils.showLong("数据异常，请删除书本后重试")
                                    EventBus.getDefault().post(DTVpScrollEvent(true))
                                }
                                return
                            } else {
                                reTry++
                                FileUtils.delete(DTConstantsUtil.EBOOK_FILEPATH + ebook_id + fileXmlContentID)
                                initView()
                            }
                        } else {
                            val dtPageItemBeanDTConfigFirstBean = object :
                                TypeReference<DTConfigFirstBean<DTPageItemBean>>() {}
                            val json2Bean: DTConfigFirstBean<DTPageItemBean> = JSON.parseObject(
                                json, dtPageItemBeanDTConfigFirstBean
                            )
                            // The first config item is always treated as the page image, even
                            // though it may also match the hotspot filter below.
                            val pageBean = json2Bean.config.item
                            path = pageBean[0].contentID
                            val hotspotView = ArrayList<DTPageItem2Bean>()
                            val size = pageBean.size
                            for (i in 0 until size) {
                                if ("hotspot" == pageBean[i].type || "hotspotMenu" == pageBean[i].type) {
                                    hotspotView.add(pageBean[i])
                                }
                            }

                            itemList = hotspotView

                            // Called on the IO coroutine; setImg switches to Main itself for every
                            // view and Glide call.
                            setImg()
                        }
                    }

                    // Re-enables scrolling without setting isLoadedImg, so the next onVisible or
                    // reLoad tries again.
                    override fun downloadError() {
                        GlobalScope.launch(Dispatchers.Main) {
                            EventBus.getDefault().post(DTVpScrollEvent(true))
                        }
                    }
                })
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    fun clear() {
        mOnPageTurnListener = null
        if (ivPage != null && mContext != null) Glide.with(mContext!!).clear(
            ivPage!!
        )
    }

    /**
     * 绑定监听
     */
    fun setOnPageTurnListener(
        listener: OnPageTurnListener?
    ) {
        mOnPageTurnListener = listener
    }

    /**
     * 加载图片数据
     */
    fun setImg() {
        // Asks for the image file under "/app/data/book/" + path; success receives a File and
        // chooses the decrypting or plain load from the database config.
        DTDomParsingXmlUtil.getPicFile(
            activity, ebook_id!!,
            "/app/data/book/" + path,
            object : DTOnCheckFileListener {
                override fun success(args: Any) {
                    if (isInvisible) return
                    try {
                        val filePath: File = args as File

                        // The prefix always starts with "/", so this always strips it, e.g.
                        // "/app/data/book/p1.png" becomes the database key "app/data/book/p1.png".
                        var indexPath = "/app/data/book/" + path
                        if (indexPath.startsWith("/")) {
                            indexPath = indexPath.substring(1, indexPath.length)
                        }
                        val ebookConfig = DTDbUtil
                            .queryEbookConfig(ebook_id, indexPath)
                        // A missing config row throws here; the outer catch turns that into a
                        // scroll-enabled event with nothing loaded.
                        val isEncrypt = ebookConfig!!.encrypt
                        if (isEncrypt) {
                            // Decrypts the whole file into memory on the calling thread; only the
                            // Glide call moves to Main.
                            val decodeByte = mDecryptM3u8Util!!.decryptForByte(filePath.absolutePath)
                            GlobalScope.launch(Dispatchers.Main) {
                                Glide.with(mContext!!)
                                    .load(decodeByte)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true).listener(object : RequestListener<Drawable?> {
                                        // Fallback when Glide cannot decode the decrypted bytes:
                                        // decrypt to a file under CACHE_PATH/ebook_id, decode it
                                        // at reduced size, save it as a PNG and load that file
                                        // instead.
                                        override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable?>, isFirstResource: Boolean): Boolean {
                                            GlobalScope.launch(Dispatchers.IO) {
                                            val fileName = DTConstantsUtil.CACHE_PATH + "/" + ebook_id + "/" + filePath.name
                                            FileUtils.createOrExistsDir(DTConstantsUtil.CACHE_PATH + "/" + ebook_id)
                                            mDecryptM3u8Util!!.decrypt(filePath.absolutePath, fileName)
                                            val fileNewName = DTConstantsUtil.CACHE_PATH + "/" + ebook_id + "/bitmap_" + filePath.name
                                            val bitmap: Bitmap
                                            try {
                                                val options = BitmapFactory.Options()
                                                // inSampleSize 2 halves each side, e.g. 2000x1500
                                                // decodes to 1000x750, a quarter of the pixels.
                                                options.inSampleSize = 2 //宽高压缩为原图的1/2
                                                bitmap = BitmapFactory.decodeFile(fileName, options)
                                                ImageUtils.save(bitmap, fileNewName, Bitmap.CompressFormat.PNG)

                                                GlobalScope.launch(Dispatchers.Main) {
                                                    Glide.with(mContext!!)
                                                        .load(fileNewName)
                                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                        .skipMemoryCache(
                                                            true
                                                        ).into(ivPage!!)
                                                    EventBus.getDefault().post(DTVpScrollEvent(true))
                                                    // The fallback counts as loaded only after its Glide
                                                    // request has been started, not after that request
                                                    // finishes.
                                                    isLoadedImg = true
                                                    tryToDownloadNextPage()
                                                }
                                            } catch (_: FileNotFoundException) {
                                            }
                                            }
                                            // Returning false lets Glide also run its normal
                                            // failure handling on the target.
                                            return false
                                        }

                                        override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable?>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                            isLoadedImg = true
                                            GlobalScope.launch(Dispatchers.Main) {
                                                EventBus.getDefault().post(DTVpScrollEvent(true))
                                            }

                                            tryToDownloadNextPage()
                                            // Returning false leaves Glide to set the drawable on
                                            // ivPage itself.
                                            return false
                                        }

                                    }).into(
                                        ivPage!!
                                    )
                            }

                        } else {
                            // Unencrypted files are loaded straight from their path; a failure
                            // only re-enables scrolling and leaves isLoadedImg false.
                            GlobalScope.launch(Dispatchers.Main) {
                                Glide.with(mContext!!).load(filePath.absolutePath)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true).listener(object : RequestListener<Drawable?> {
                                        override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable?>, isFirstResource: Boolean): Boolean {
                                            GlobalScope.launch(Dispatchers.Main) {
                                                EventBus.getDefault().post(DTVpScrollEvent(true))
                                            }
                                            return false
                                        }

                                        override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable?>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                            isLoadedImg = true
                                            GlobalScope.launch(Dispatchers.Main) {
                                                EventBus.getDefault().post(DTVpScrollEvent(true))
                                            }

                                            tryToDownloadNextPage()
                                            return false
                                        }

                                    }).into(ivPage!!)
                            }
                        }


                        // Runs as soon as the requests are started, not when they finish, so the
                        // loading background is hidden even while the image is still decoding.
                        GlobalScope.launch(Dispatchers.Main) {
                            ivPage!!.visibility = View.VISIBLE
                            ivLoadingbg!!.visibility = View.GONE
                            llRootview!!.setBackgroundColor(
                                mContext!!.resources.getColor(R.color.color_white)
                            )
                        }

                        // The overlay is only set up when the page has hotspots; addHotMenuView
                        // then waits for layout on its own.
                        if (itemList != null && !itemList!!.isEmpty())
                            addHotMenuView()
                    } catch (_: Exception) {
                        GlobalScope.launch(Dispatchers.Main) {
                            EventBus.getDefault().post(DTVpScrollEvent(true))
                        }
                    }
                }

                // Shows the default book background, posts the scroll-enabled event and leaves
                // isLoadedImg false.
                override fun error() {
                    if (isInvisible) return
                    GlobalScope.launch(Dispatchers.Main) {
                        Glide.with(mContext!!)
                            .load(R.drawable.dt_ic_ebook_bg)
                            .into(ivPage!!)
                        EventBus.getDefault().post(DTVpScrollEvent(true))
                    }
                }
            })
    }

    /**
     * 预下载1页
     */
    fun tryToDownloadNextPage() {
        // Runs after the current image is ready; it resolves the next page's image through the
        // same XML-to-JSON steps as initView.
        if (nextPageXml == null) return
        DTCheckFileUtil.getInstance()!!.checkTheFileIsExist(
            ebook_id!!, nextPageXml!!,
            object : DTOnCheckFileIsExistListener {
                override fun exist() {
                    val json = DTDomParsingXmlUtil.xml2JsonForFileIsExist(
                        ebook_id!!,
                        nextPageXml!!
                    )
                    if (!TextUtils.isEmpty(json)) {
                        val dtPageItemBeanDTConfigFirstBean: TypeReference<DTConfigFirstBean<DTPageItemBean>> =
                            object : TypeReference<DTConfigFirstBean<DTPageItemBean>>() {}
                        val json2Bean: DTConfigFirstBean<DTPageItemBean> =
                            JSON.parseObject(json, dtPageItemBeanDTConfigFirstBean)
                        val pageBean = json2Bean.config.item
                        // Reassigns the same path field that setImg reads for this fragment's own
                        // image.
                        path = pageBean[0].contentID
                        // Both callbacks are empty, so the only effect is whatever getPicFile does
                        // for that path; nothing is shown or reported.
                        DTDomParsingXmlUtil.getPicFile(
                            activity, ebook_id!!, "/app/data/book/" + path,
                            object : DTOnCheckFileListener {
                                override fun success(args: Any) {
                                }

                                override fun error() {
                                }
                            })
                    }
                }

                override fun downloadError() {
                }
            })
    }


    /**
     * Turns to the page named by the first item: getTurnPagePos resolves its contentID to a pager
     * position and passes it to the listener. An empty list does nothing.
     */
    fun turnPage(list: List<DTPageItem3Bean>) {
        if (list.size > 0) {
            val targetPageId = list[0].contentID
            DTDomParsingXmlUtil.getTurnPagePos(
                activity,
                ebook_id!!,
                targetPageId,
                object : DTOnCheckFileListener {
                    override fun success(args: Any) {
                        // The success argument is cast to Int, so getTurnPagePos must report the
                        // position as an Int.
                        val pos = args as Int
                        mOnPageTurnListener!!.turn(pos)
                    }

                    override fun error() {
                        ToastUtils.showLong("数据错误")
                    }
                })
        }
    }

    /**
     * Restarts loading only for a page that has not loaded, cancelling any Glide request first;
     * unlike onVisible it does not check isInvisible.
     */
    fun reLoad() {
        if (!isLoadedImg) {
            if (ivPage != null && mContext != null) Glide.with(mContext!!).clear(
                ivPage!!
            )
            initView()
        }
    }

    /**
     * Implemented by the host so this page can move the pager or open media by contentID.
     */
    interface OnPageTurnListener {
        fun turn(pos: Int)
        fun turnToAudio(contentID: String?)
        fun turnToVideo(contentID: String?)
        fun openPic(contentID: String?)
    }

    companion object {
        /**
         * Puts four arguments in the bundle, which onCreate reads back; pageSizeW and pageSizeH
         * are not among them.
         */
        @JvmStatic
        fun newInstance(
            ebook_id: String?,
            fileXmlContentID: String?,
            vpWidth: Int,
            vpHeight: Int
        ): DTBookPageFragment {
            val fragment = DTBookPageFragment()
            val args = Bundle()
            args.putString("ebook_id", ebook_id)
            args.putString("fileXmlContentID", fileXmlContentID)
            args.putInt("vpWidth", vpWidth)
            args.putInt("vpHeight", vpHeight)
            fragment.arguments = args
            return fragment
        }
    }
}
