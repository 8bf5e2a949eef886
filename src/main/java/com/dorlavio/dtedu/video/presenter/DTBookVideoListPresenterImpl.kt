/*
 * Builds the class list for one e-book's media section and downloads its thumbnails. The
 * constructor's tag selects the section folder and config bean type: video, experiment, animation
 * or weike. getChapterList decrypts that section's config.json and sends "全部" followed by the
 * top-level tree names to the view. getVideoList walks the same config tree through insertClass
 * and the recursive checkChapter* methods, producing one DTClassBean per video entry, and hands
 * the list to the view. It then fetches thumbnails one after another through DTCheckFileUtil,
 * refreshing each row as its image arrives, until the list ends, an error occurs or stopDownload
 * is set.
 */
package com.dorlavio.dtedu.video.presenter

import android.content.Context
import android.text.TextUtils
import video.classlist.fragment.ClassListView
import com.alibaba.fastjson2.JSON
import com.dorlavio.dtedu.bean.DTAnimationConfigBean
import com.dorlavio.dtedu.bean.DTClassBean
import com.dorlavio.dtedu.bean.DTConfigBean
import com.dorlavio.dtedu.bean.DTExperimentConfigBean
import com.dorlavio.dtedu.bean.DTTreeBean
import com.dorlavio.dtedu.bean.DTWeikeConfigBean
import com.dorlavio.dtedu.callback.DTOnCheckFileIsExistListener
import com.dorlavio.dtedu.util.DTCheckFileUtil
import com.dorlavio.dtedu.util.DTConstantsUtil
import com.dorlavio.dtedu.util.DTDecryptUtil
import core.base.video.classlist.presenter.ClassListPresenter
import java.io.File

/**
 * Presenter bound to one view and one e-book; ebookId is joined into every config path and is also
 * passed to each thumbnail check.
 */
class DTBookVideoListPresenterImpl(
  var context: Context,
  var mIBookVideoListView: ClassListView,
  var ebookId: String,
  var tag: Int // 0 视频， 1 试验， 2 动画, 3 微课
) :
  ClassListPresenter {
  /**
   * Holds the list most recently built by getVideoList; it is the same instance passed to
   * showClassList, so thumbnail positions line up with adapter rows.
   */
  var classBeanList: ArrayList<DTClassBean>? = null
  /**
   * Shared decryptor; every config.json read in this class goes through decryptFileToString on it.
   */
  var mDecryptM3u8Util = DTDecryptUtil()
  /**
   * Checked before each thumbnail step. Once true, the running chain ends at its next step.
   * Setting it back to false does not resume that chain; only a new getVideoList call starts
   * another one.
   */
  var stopDownload: Boolean = false


  /**
   * Sets the flag read by downLoadImg; the change takes effect at the next image, not during the
   * one in progress.
   */
  override fun stopDownloadImg(stop: Boolean?) {
    stopDownload = stop!!
  }

  // 获取章节列表
  override fun getChapterList() {
    // "全部" is always first, so chapter names start at position 1 in the list the view receives.
    val menuNameList = ArrayList<String>()
    menuNameList.add("全部")
    // Any tag other than 0 to 3 skips every branch, and the view then receives only "全部".
    if (tag == 0) {
      val treeList = ArrayList<String>()
      // The section folder is EBOOK_FILEPATH + ebookId + "/app/video/", and the config is read
      // from config.json inside it.
      val decryptDirectory: String =
        DTConstantsUtil.EBOOK_FILEPATH + ebookId + "/app/video/"
      val json =
        mDecryptM3u8Util.decryptFileToString(
          decryptDirectory + "config.json"
        )
      // An empty or null decrypt result returns before showChapterNames, so in that case the view
      // is not given any chapter list.
      if (TextUtils.isEmpty(json)) {
        return
      }
      val configBean = JSON.parseObject(json, DTConfigBean::class.java)
      // Only top-level tree nodes become chapters; nested children are not listed, and these names
      // match the chapter values set by insertClass.
      for (i in 0 until configBean.tags.cd_video.tree.size) {
        val name = (configBean.tags.cd_video.tree[i] as DTTreeBean).name
        treeList.add(name)
      }
      menuNameList.addAll(treeList)
    } else if (tag == 1) {
      val treeList = ArrayList<String>()
      val decryptDirectory: String =
        DTConstantsUtil.EBOOK_FILEPATH + ebookId + "/app/experiment/"
      val json =
        mDecryptM3u8Util.decryptFileToString(
          decryptDirectory + "config.json"
        )
      if (TextUtils.isEmpty(json)) {
        return
      }
      val configBean =
        JSON.parseObject(
          json,
          DTExperimentConfigBean::class.java
        )
      for (i in 0 until configBean.tags.cd_experiment.tree.size) {
        val name = (configBean.tags.cd_experiment.tree[i] as DTTreeBean).name
        treeList.add(name)
      }
      menuNameList.addAll(treeList)
    } else if (tag == 2) {
      val treeList = ArrayList<String>()
      val decryptDirectory: String =
        DTConstantsUtil.EBOOK_FILEPATH + ebookId + "/app/animation/"
      val json =
        mDecryptM3u8Util.decryptFileToString(decryptDirectory + "config.json")
      if (TextUtils.isEmpty(json)) {
        return
      }
      val configBean =
        JSON.parseObject(
          json,
          DTAnimationConfigBean::class.java
        )
      for (i in 0 until configBean.tags.cd_animation.tree.size) {
        val name = (configBean.tags.cd_animation.tree[i] as DTTreeBean).name
        treeList.add(name)
      }
      menuNameList.addAll(treeList)
    } else if (tag == 3) {
      val treeList = ArrayList<String>()
      val decryptDirectory: String =
        DTConstantsUtil.EBOOK_FILEPATH + ebookId + "/app/weike/"
      val json =
        mDecryptM3u8Util.decryptFileToString(decryptDirectory + "config.json")
      if (TextUtils.isEmpty(json)) {
        return
      }
      val configBean =
        JSON.parseObject(
          json,
          DTWeikeConfigBean::class.java
        )
      for (i in 0 until configBean.tags.weike.tree.size) {
        val name = (configBean.tags.weike.tree[i] as DTTreeBean).name
        treeList.add(name)
      }
      menuNameList.addAll(treeList)
    }
    mIBookVideoListView.showChapterNames(menuNameList)
  }

  /**
   * Keeps, in their original order, the entries whose chapter equals the given name exactly. A
   * name that matches no entry, such as "全部", yields an empty list.
   */
  override fun filterClassList(allList: ArrayList<DTClassBean>, chapter: String) {
    val mCurList = ArrayList<DTClassBean>()
    for (i in allList.indices) {
      val bean = allList[i]
      if (bean.chapter == chapter) {
        mCurList.add(bean)
      }
    }
    mIBookVideoListView.showFilteredList(mCurList)
  }

  // 获取视频列表
  override fun getVideoList() {
    // A fresh list is built on each call and replaces classBeanList, so entries from an earlier
    // call are not carried over.
    val mAllList = ArrayList<DTClassBean>()
    classBeanList = mAllList
    // insertClass fills the list in place; it must finish before showClassList so that the view
    // sees every entry.
    insertClass(classBeanList!!)

    // 显示
    mIBookVideoListView.showClassList(classBeanList)

    // 缩略图下载
    val imgUrlList = ArrayList<String>()
    // Thumbnail paths are collected in list order, so index i in imgUrlList is row i in the
    // adapter.
    for (tempBen in classBeanList as ArrayList<DTClassBean>) {
      imgUrlList.add(tempBen.thumbPath)
    }
    if (imgUrlList.size != 0) {
      // Starting at -1 makes the first step fetch index 0. Example with three images: -1 fetches
      // 0, 0 fetches 1, 1 fetches 2, and the call with 2 stops.
      downLoadImg(imgUrlList, -1)
    }
  }

  // 逐个下载缩略图，当前一张完成后再下载下一张
  private fun downLoadImg(imgUrlList: List<String>, index: Int) {
    // Checked on entry, so a stop request made while an image is in flight ends the chain when
    // that image's callback recurses.
    if (stopDownload) {
      return
    }
    // index is the last completed position; once it reaches size - 1, every image has been
    // handled. An empty list returns here at once.
    if (index >= imgUrlList.size - 1) {
      return
    }
    val finalIndex: Int = index + 1
    val imgUrl = imgUrlList[finalIndex]
    // The next image is requested only from exist(), so the checks run one at a time and in list
    // order.
    DTCheckFileUtil.getInstance()!!
      .checkTheFileIsExist(
        ebookId,
        imgUrl,
        object : DTOnCheckFileIsExistListener {
          override fun exist() {
            // Without an adapter there is no row to refresh, and the chain ends here without
            // fetching the remaining images.
            if(mIBookVideoListView.getAdapter()==null){
              return
            }
            // finalIndex is the position in imgUrlList, which is also the row position in the
            // adapter, as both follow classBeanList order.
            mIBookVideoListView.getAdapter().notifyItemChanged(finalIndex)
            downLoadImg(imgUrlList, finalIndex)
          }

          // This callback reports the error and does not recurse, so the images after the failing
          // one are not fetched in this chain.
          override fun downloadError() {
            mIBookVideoListView.error()
          }
        })
  }

  /**
   * 获取课本资源
   * @param classBeanList ArrayList<DTClassBean>
   */
  fun insertClass(classBeanList: ArrayList<DTClassBean>) {
    // The tag picks the folder, the bean type and the walker; the four branches share the same
    // shape and differ only in those parts.
    if (tag == 0) {
      val decryptDirectory: String =
        DTConstantsUtil.EBOOK_FILEPATH + ebookId + "/app/video/"
      // The file's existence is checked before decrypting. If config.json is missing, the list
      // stays empty, and getVideoList then shows nothing and starts no downloads.
      val isDecrypt = File(decryptDirectory, "config.json").exists()
      if (isDecrypt) {
        val configBean = JSON.parseObject(
          mDecryptM3u8Util.decryptFileToString(
            decryptDirectory +
                "config.json"
          ), DTConfigBean::class.java
        )
        // If the config parses to null, the method returns and the list is left as it is.
        if (configBean == null) return
        // Each top-level node's name is passed as the chapter, and the recursion keeps that value,
        // so every nested entry belongs to its top-level chapter.
        for (i in 0 until configBean.tags.cd_video.tree.size) {
          checkChapterVideo(
            ebookId, configBean, configBean.tags.cd_video.tree[i] as DTTreeBean, classBeanList,
            "/app/video/",
            configBean.tags.cd_video.tree[i].name
          )
        }
      }
    } else if (tag == 1) {
      val decryptDirectory: String =
        DTConstantsUtil.EBOOK_FILEPATH + ebookId + "/app/experiment/"
      val isDecrypt = File(decryptDirectory, "config.json").exists()
      if (isDecrypt) {
        val configBean = JSON.parseObject(
          mDecryptM3u8Util.decryptFileToString(
            decryptDirectory +
                "config.json"
          ), DTExperimentConfigBean::class.java
        )
        if (configBean == null) return
        for (i in 0 until configBean.tags.cd_experiment.tree.size) {
          checkChapterExperiment(
            ebookId, configBean, configBean.tags.cd_experiment.tree[i] as DTTreeBean, classBeanList,
            "/app/experiment/",
            configBean.tags.cd_experiment.tree[i].name
          )
        }
      }
    } else if (tag == 2) {
      val decryptDirectory: String =
        DTConstantsUtil.EBOOK_FILEPATH + ebookId + "/app/animation/"
      val isDecrypt = File(decryptDirectory, "config.json").exists()
      if (isDecrypt) {
        val configBean = JSON.parseObject(
          mDecryptM3u8Util.decryptFileToString(
            decryptDirectory +
                "config.json"
          ), DTAnimationConfigBean::class.java
        )
        if (configBean == null) return
        for (i in 0 until configBean.tags.cd_animation.tree.size) {
          checkChapterAnimation(
            ebookId, configBean,
            configBean.tags.cd_animation.tree[i] as DTTreeBean,
            classBeanList, "/app/animation/", configBean.tags.cd_animation.tree[i].name
          )
        }
      }
    } else if (tag == 3) {
      val decryptDirectory: String =
        DTConstantsUtil.EBOOK_FILEPATH + ebookId + "/app/weike/"
      val isDecrypt = File(decryptDirectory, "config.json").exists()
      if (isDecrypt) {
        val configBean = JSON.parseObject(
          mDecryptM3u8Util.decryptFileToString(
            decryptDirectory +
                "config.json"
          ), DTWeikeConfigBean::class.java
        )
        if (configBean == null) return
        for (i in 0 until configBean.tags.weike.tree.size) {
          checkChapterWeike(
            ebookId, configBean, configBean.tags.weike.tree[i] as DTTreeBean,
            classBeanList, "/app/weike/",
            configBean.tags.weike.tree[i].name
          )
        }
      }

    }
  }

  /**
   * 获取动画下载列表
   * @param ebookId String
   * @param configBean DTAnimationConfigBean
   * @param treeBean DTTreeBean
   * @param classBeanList MutableList<DTClassBean>
   * @param path String
   * @param chapter String
   */
  private fun checkChapterAnimation(
    ebookId: String,
    configBean: DTAnimationConfigBean,
    treeBean: DTTreeBean,
    classBeanList: MutableList<DTClassBean>,
    path: String,
    chapter: String
  ) {
    // A node's own videos come first, then each child's videos, each child followed by its
    // grandchildren. The list order therefore follows the config tree depth-first.
    if (treeBean.videos != null) {
      for (i in 0 until treeBean.videos.size) {
        val classBean = DTClassBean()
        // abs_path replaces path whenever it is non-empty, so path is used only when abs_path is
        // null or blank.
        var videoPath =
          (treeBean.videos[i] as DTTreeBean.VideosBean).path
        if (!TextUtils.isEmpty(
            (treeBean.videos[i] as DTTreeBean.VideosBean).abs_path
          )
        ) {
          videoPath =
            (treeBean.videos[i] as DTTreeBean.VideosBean).abs_path
        }
        // Keeps everything up to and including the last slash, so "a/b/index.m3u8" becomes "a/b/".
        // A path with no slash gives lastIndexOf -1 + 1 = 0 and becomes "".
        videoPath = videoPath.substring(0, videoPath.lastIndexOf("/") + 1)
        // thumb is appended to the section prefix, such as "/app/animation/" + "img/1.jpg", which
        // gives "/app/animation/img/1.jpg". This relative path, together with ebookId, is what the
        // thumbnail check receives.
        val thumbPath = path + (treeBean.videos[i] as DTTreeBean.VideosBean).thumb

        classBean.ebook_id = ebookId
        // A node's own videos take that node's name, while the child videos further down take the
        // child's name.
        classBean.name = treeBean.name
        // The publisher, school stage, grade, subject and volume come from base_attr. They are the
        // same for every entry built from one config.
        classBean.publisher =
          configBean.base_attr.publisher.name
        classBean.school_stage =
          configBean.base_attr.school_stage.name
        classBean.grade = configBean.base_attr.grade.name
        classBean.subject = configBean.base_attr.subject.name
        classBean.volume = configBean.base_attr.volume.name
        // This is the top-level chapter name passed in, not treeBean.name, so that filterClassList
        // can group the nested entries under it.
        classBean.chapter = chapter
        classBean.duration = treeBean.videos[i].length
        classBean.thumbPath = thumbPath
        classBean.m3u8Path = videoPath
        classBean.module = "animation"
        // Each entry gets its video's id. Nothing here checks for ids that repeat across nodes.
        classBean.resourceId = treeBean.videos[i].id
        classBeanList.add(classBean)
      }
    }
    if (treeBean.children != null) {
      for (i in 0 until treeBean.children.size) {
        // A child with null videos is skipped, but its children are still walked below.
        if (treeBean.children[i].videos != null) {
          for (j in 0 until treeBean.children[i].videos.size) {
            val classBean = DTClassBean()
            var videoPath =
              treeBean.children[i].videos[j].path
            if (!TextUtils.isEmpty(
                treeBean.children[i].videos[j].abs_path
              )
            ) {
              videoPath =
                treeBean.children[i].videos[j].abs_path
            }
            // Only this entry is skipped. The remaining children and grandchildren of this node
            // are still walked.
            if (videoPath == null) {
              continue
            }
            videoPath = videoPath.substring(0, videoPath.lastIndexOf("/") + 1)
            val thumbPath = path + treeBean.children[i].videos[j].thumb

            classBean.ebook_id = ebookId
            // The entry takes the child's name, not the parent's, which sets it apart from entries
            // built from the parent's own videos.
            classBean.name = treeBean.children[i].name
            classBean.publisher =
              configBean.base_attr.publisher.name
            classBean.school_stage =
              configBean.base_attr.school_stage.name
            classBean.grade = configBean.base_attr.grade.name
            classBean.subject = configBean.base_attr.subject.name
            classBean.volume = configBean.base_attr.volume.name
            classBean.chapter = chapter
            classBean.duration =
              treeBean.children[i].videos[j].length
            classBean.thumbPath = thumbPath
            classBean.m3u8Path = videoPath
            classBean.module = "animation"
            classBean.resourceId =
              treeBean.children[i].videos[j].id
            classBeanList.add(classBean)
          }
        }
        if (treeBean.children[i].children != null) {
          for (j in 0 until treeBean.children[i].children.size) {
            // Recursion lets the tree be any depth. The grandchild becomes treeBean, so its own
            // videos take its name, and path and chapter pass through unchanged.
            checkChapterAnimation(
              ebookId, configBean,
              (treeBean.children[i].children[j] as DTTreeBean),
              classBeanList, path, chapter
            )
          }
        }
      }
    }
  }


  /**
   * 获取试验下载列表
   * @param ebookId String
   * @param configBean DTExperimentConfigBean
   * @param treeBean DTTreeBean
   * @param classBeanList MutableList<DTClassBean>
   * @param path String
   * @param chapter String
   */
  private fun checkChapterExperiment(
    ebookId: String,
    configBean: DTExperimentConfigBean,
    treeBean: DTTreeBean,
    classBeanList: MutableList<DTClassBean>,
    path: String,
    chapter: String
  ) {
    // This follows the same walk as checkChapterAnimation, with module "experiment" and without
    // the skip of a child entry with a null path.
    if (treeBean.videos != null) {
      for (i in 0 until treeBean.videos.size) {
        val classBean = DTClassBean()
        var videoPath =
          (treeBean.videos[i] as DTTreeBean.VideosBean).path
        if (!TextUtils.isEmpty(
            (treeBean.videos[i] as DTTreeBean.VideosBean).abs_path
          )
        ) {
          videoPath =
            (treeBean.videos[i] as DTTreeBean.VideosBean).abs_path
        }
        // Trimmed to the folder prefix in the same way as the animation walk; a path without a
        // slash becomes "".
        videoPath = videoPath.substring(0, videoPath.lastIndexOf("/") + 1)
        val thumbPath = path + (treeBean.videos[i] as DTTreeBean.VideosBean).thumb
        classBean.ebook_id = ebookId
        // The experiment config's base_attr supplies the same five attributes for every entry
        // here.
        classBean.name = treeBean.name
        classBean.publisher =
          configBean.base_attr.publisher.name
        classBean.school_stage =
          configBean.base_attr.school_stage.name
        classBean.grade = configBean.base_attr.grade.name
        classBean.subject = configBean.base_attr.subject.name
        classBean.volume = configBean.base_attr.volume.name
        classBean.chapter = chapter
        classBean.duration = treeBean.videos[i].length
        classBean.thumbPath = thumbPath
        classBean.m3u8Path = videoPath
        // "experiment" marks these entries as coming from the experiment section.
        classBean.module = "experiment"
        classBean.resourceId = treeBean.videos[i].id
        classBeanList.add(classBean)
      }
    }
    if (treeBean.children != null) {
      for (i in 0 until treeBean.children.size) {
        if (treeBean.children[i].videos != null) {
          for (j in 0 until treeBean.children[i].videos.size) {
            val classBean = DTClassBean()
            var videoPath =
              treeBean.children[i].videos[j].path
            if (!TextUtils.isEmpty(
                treeBean.children[i].videos[j].abs_path
              )
            ) {
              videoPath =
                treeBean.children[i].videos[j].abs_path
            }
            // Child entries here are trimmed in the same way, with no skip step before the
            // substring call.
            videoPath = videoPath.substring(0, videoPath.lastIndexOf("/") + 1)
            val thumbPath = path + treeBean.children[i].videos[j].thumb
            classBean.ebook_id = ebookId
            classBean.name = treeBean.children[i].name
            classBean.publisher =
              configBean.base_attr.publisher.name
            classBean.school_stage =
              configBean.base_attr.school_stage.name
            classBean.grade = configBean.base_attr.grade.name
            classBean.subject = configBean.base_attr.subject.name
            classBean.volume = configBean.base_attr.volume.name
            classBean.chapter = chapter
            classBean.duration =
              treeBean.children[i].videos[j].length
            classBean.thumbPath = thumbPath
            classBean.m3u8Path = videoPath
            classBean.module = "experiment"
            classBean.resourceId =
              treeBean.children[i].videos[j].id
            classBeanList.add(classBean)
          }
        }
        if (treeBean.children[i].children != null) {
          for (j in 0 until treeBean.children[i].children.size) {
            // Nested nodes keep the same path prefix and top-level chapter as the node that
            // started the walk.
            checkChapterExperiment(
              ebookId, configBean,
              (treeBean.children[i].children[j] as DTTreeBean),
              classBeanList, path, chapter
            )
          }
        }
      }
    }
  }

  /**
   * 获取视频下载列表
   * @param ebookId String
   * @param configBean DTConfigBean
   * @param treeBean DTTreeBean
   * @param classBeanList MutableList<DTClassBean>
   * @param path String
   * @param chapter String
   */
  private fun checkChapterVideo(
    ebookId: String,
    configBean: DTConfigBean,
    treeBean: DTTreeBean,
    classBeanList: MutableList<DTClassBean>,
    path: String,
    chapter: String
  ) {
    // This follows the same walk as checkChapterAnimation, with module "video" and without the
    // skip of a child entry with a null path.
    if (treeBean.videos != null) {
      for (i in 0 until treeBean.videos.size) {
        val classBean = DTClassBean()
        var videoPath =
          (treeBean.videos[i] as DTTreeBean.VideosBean).path
        if (!TextUtils.isEmpty(
            (treeBean.videos[i] as DTTreeBean.VideosBean).abs_path
          )
        ) {
          videoPath =
            (treeBean.videos[i] as DTTreeBean.VideosBean).abs_path
        }
        // The "/app/video/" prefix is not applied to this folder string; only thumbPath gets it.
        videoPath = videoPath.substring(0, videoPath.lastIndexOf("/") + 1)
        val thumbPath = path + (treeBean.videos[i] as DTTreeBean.VideosBean).thumb

        classBean.ebook_id = ebookId
        classBean.name = treeBean.name
        classBean.publisher =
          configBean.base_attr.publisher.name
        classBean.school_stage =
          configBean.base_attr.school_stage.name
        classBean.grade = configBean.base_attr.grade.name
        classBean.subject = configBean.base_attr.subject.name
        classBean.volume = configBean.base_attr.volume.name
        classBean.chapter = chapter
        classBean.duration = treeBean.videos[i].length
        classBean.thumbPath = thumbPath
        classBean.m3u8Path = videoPath
        // "video" marks these entries as coming from the video section.
        classBean.module = "video"
        classBean.resourceId = treeBean.videos[i].id
        classBeanList.add(classBean)
      }
    }
    if (treeBean.children != null) {
      for (i in 0 until treeBean.children.size) {
        if (treeBean.children[i].videos != null) {
          for (j in 0 until treeBean.children[i].videos.size) {
            val classBean = DTClassBean()
            var videoPath =
              treeBean.children[i].videos[j].path
            if (!TextUtils.isEmpty(
                treeBean.children[i].videos[j].abs_path
              )
            ) {
              videoPath =
                treeBean.children[i].videos[j].abs_path
            }
            videoPath = videoPath.substring(0, videoPath.lastIndexOf("/") + 1)
            val thumbPath = path + treeBean.children[i].videos[j].thumb

            classBean.ebook_id = ebookId
            // The child's own name labels each entry built from that child's videos.
            classBean.name = treeBean.children[i].name
            classBean.publisher =
              configBean.base_attr.publisher.name
            classBean.school_stage =
              configBean.base_attr.school_stage.name
            classBean.grade = configBean.base_attr.grade.name
            classBean.subject = configBean.base_attr.subject.name
            classBean.volume = configBean.base_attr.volume.name
            classBean.chapter = chapter
            classBean.duration =
              treeBean.children[i].videos[j].length
            classBean.thumbPath = thumbPath
            classBean.m3u8Path = videoPath
            classBean.module = "video"
            classBean.resourceId =
              treeBean.children[i].videos[j].id
            classBeanList.add(classBean)
          }
        }
        if (treeBean.children[i].children != null) {
          for (j in 0 until treeBean.children[i].children.size) {
            // Grandchildren and deeper nodes are added after the current child's videos, in the
            // depth-first order described above.
            checkChapterVideo(
              ebookId, configBean,
              (treeBean.children[i].children[j] as DTTreeBean),
              classBeanList, path, chapter
            )
          }
        }
      }
    }
  }

  /**
   * 获取微课下载列表
   * @param ebookId String
   * @param configBean DTWeikeConfigBean
   * @param treeBean DTTreeBean
   * @param classBeanList MutableList<DTClassBean>
   * @param path String
   * @param chapter String
   */
  private fun checkChapterWeike(
    ebookId: String,
    configBean: DTWeikeConfigBean,
    treeBean: DTTreeBean,
    classBeanList: MutableList<DTClassBean>,
    path: String,
    chapter: String
  ) {
    // This follows the same walk as checkChapterAnimation, with module "weike" and without the
    // skip of a child entry with a null path.
    if (treeBean.videos != null) {
      for (i in 0 until treeBean.videos.size) {
        val classBean = DTClassBean()
        var videoPath =
          (treeBean.videos[i] as DTTreeBean.VideosBean).path
        if (!TextUtils.isEmpty(
            (treeBean.videos[i] as DTTreeBean.VideosBean).abs_path
          )
        ) {
          videoPath =
            (treeBean.videos[i] as DTTreeBean.VideosBean).abs_path
        }
        // The weike walk trims each path to its folder prefix in the same way as the others.
        videoPath = videoPath.substring(0, videoPath.lastIndexOf("/") + 1)
        val thumbPath = path + (treeBean.videos[i] as DTTreeBean.VideosBean).thumb

        classBean.ebook_id = ebookId
        // As in the other walkers, a node's own videos are labelled with that node's name.
        classBean.name = treeBean.name
        classBean.publisher =
          configBean.base_attr.publisher.name
        classBean.school_stage =
          configBean.base_attr.school_stage.name
        classBean.grade = configBean.base_attr.grade.name
        classBean.subject = configBean.base_attr.subject.name
        classBean.volume = configBean.base_attr.volume.name
        classBean.chapter = chapter
        classBean.duration = treeBean.videos[i].length
        classBean.thumbPath = thumbPath
        classBean.m3u8Path = videoPath
        // "weike" marks these entries as coming from the weike section.
        classBean.module = "weike"
        classBean.resourceId = treeBean.videos[i].id

        classBeanList.add(classBean)
      }
    }
    if (treeBean.children != null) {
      for (i in 0 until treeBean.children.size) {
        if (treeBean.children[i].videos != null) {
          for (j in 0 until treeBean.children[i].videos.size) {
            val classBean = DTClassBean()
            var videoPath =
              treeBean.children[i].videos[j].path
            if (!TextUtils.isEmpty(
                treeBean.children[i].videos[j].abs_path
              )
            ) {
              videoPath =
                treeBean.children[i].videos[j].abs_path
            }
            videoPath = videoPath.substring(0, videoPath.lastIndexOf("/") + 1)
            val thumbPath = path + treeBean.children[i].videos[j].thumb

            classBean.ebook_id = ebookId
            classBean.name = treeBean.children[i].name
            classBean.publisher =
              configBean.base_attr.publisher.name
            classBean.school_stage =
              configBean.base_attr.school_stage.name
            classBean.grade = configBean.base_attr.grade.name
            classBean.subject = configBean.base_attr.subject.name
            classBean.volume = configBean.base_attr.volume.name
            classBean.chapter = chapter
            classBean.duration =
              treeBean.children[i].videos[j].length
            classBean.thumbPath = thumbPath
            classBean.m3u8Path = videoPath
            classBean.module = "weike"
            // The resource id comes from the child video entry itself, not from the parent node.
            classBean.resourceId = treeBean.children[i].videos[j].id
            classBeanList.add(classBean)
          }
        }
        if (treeBean.children[i].children != null) {
          for (j in 0 until treeBean.children[i].children.size) {
            // The recursion carries the "/app/weike/" prefix and the top-level chapter down to
            // every deeper node.
            checkChapterWeike(
              ebookId, configBean,
              (treeBean.children[i].children[j] as DTTreeBean),
              classBeanList, path, chapter
            )
          }
        }
      }
    }
  }
}
