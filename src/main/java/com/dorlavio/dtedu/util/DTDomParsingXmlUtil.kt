package com.dorlavio.dtedu.util

import android.app.Activity
import android.content.Context
import app.adapter.base.entity.CatalogueTreeNode
import com.alibaba.fastjson2.JSON
import com.alibaba.fastjson2.JSONArray
import com.alibaba.fastjson2.JSONObject
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.dorlavio.dtedu.bean.DTCatalogueNode
import com.dorlavio.dtedu.bean.DTConfigJsonBean
import com.dorlavio.dtedu.bean.DTRecordingTreeBean
import com.dorlavio.dtedu.callback.DTOnCheckFileIsExistListener
import com.dorlavio.dtedu.callback.DTOnCheckFileListener
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Collections
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Element

/**
 * Reads a native book's XML files (decrypted when they are) as JSON: the root element becomes
 * {root: {...}}, an element's attributes its string fields and its child elements arrays under
 * their tag. Answers from the book's pagesConfig.xml:
 * <config width height directory><item contentID pageIndex/>...</config>, one item per page in
 * pager order, its contentID the id of the page's XML in config.json.
 */
object DTDomParsingXmlUtil {
    private val decryptor by lazy { DTDecryptUtil() }
    private val pending = Collections.synchronizedSet(HashSet<DTOnCheckFileListener>())

    @JvmStatic
    @Throws(IOException::class)
    fun xml2JSON(context: Context?, id: String, xmlPath: String, listener: DTOnCheckFileListener) {
        val path = DTConstantsUtil.EBOOK_FILEPATH + id + xmlPath
        if (!FileUtils.isFileExists(path)) throw FileNotFoundException(path)
        val json = xml2JsonForFileIsExist(id, xmlPath)
        if (json == null) listener.error() else listener.success(json)
    }

    @JvmStatic
    fun xml2JsonForFileIsExist(id: String, xmlPath: String): String? = read(id, xmlPath)?.toJSONString()

    private fun read(id: String, xmlPath: String): JSONObject? = try {
        val data = decryptor.decryptOrReturnFileForByte(DTConstantsUtil.EBOOK_FILEPATH + id + xmlPath)
        val root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(ByteArrayInputStream(data)).documentElement
        JSONObject().fluentPut(root.tagName, toJson(root))
    } catch (e: Exception) {
        null
    }

    private fun toJson(element: Element): JSONObject {
        val json = JSONObject()
        for (i in 0 until element.attributes.length) {
            json[element.attributes.item(i).nodeName] = element.attributes.item(i).nodeValue
        }
        for (i in 0 until element.childNodes.length) {
            val child = element.childNodes.item(i) as? Element ?: continue
            (json.getJSONArray(child.tagName) ?: JSONArray().also { json[child.tagName] = it }).add(toJson(child))
        }
        return json
    }

    private fun pagesConfig(id: String): JSONObject? =
        read(id, DTConstantsUtil.EBOOK + DTConstantsUtil.PAGES_CONFIGPATH)?.getJSONObject("config")

    /** The pager position of the page with this attribute value, or -1. */
    private fun pagePos(id: String, key: String, value: String?): Int {
        val pages = pagesConfig(id)?.getJSONArray("item") ?: return -1
        return (0 until pages.size).firstOrNull { pages.getJSONObject(it).getString(key) == value } ?: -1
    }

    /** The page size of the book's config, as {width, height}. */
    @JvmStatic
    fun getConfigPageSize(activity: Activity?, id: String, listener: DTOnCheckFileListener) {
        val config = pagesConfig(id)
        if (config?.getString("width") == null || config.getString("height") == null) listener.error()
        else listener.success(arrayOf(config.getString("width"), config.getString("height")))
    }

    /** Makes sure the book file is on disk (fetching it) and hands on the File. */
    @JvmStatic
    fun getPicFile(activity: Activity?, id: String, path: String, listener: DTOnCheckFileListener) {
        pending.add(listener)
        DTCheckFileUtil.getInstance()!!.checkTheFileIsExist(id, path, object : DTOnCheckFileIsExistListener {
            override fun exist() {
                if (pending.remove(listener)) listener.success(File(DTConstantsUtil.EBOOK_FILEPATH + id + path))
            }

            override fun downloadError() {
                if (pending.remove(listener)) listener.error()
            }
        })
    }

    /** The pager position of the page whose contentID is pageId. */
    @JvmStatic
    fun getTurnPagePos(activity: Activity?, id: String, pageId: String?, listener: DTOnCheckFileListener) {
        val pos = pagePos(id, "contentID", pageId)
        if (pos < 0) listener.error() else listener.success(pos)
    }

    /** The pager position of printed page 1, where the catalogue's page numbers count from. */
    @JvmStatic
    fun getStartPagePos(activity: Activity?, id: String, listener: DTOnCheckFileListener) {
        listener.success(maxOf(pagePos(id, "pageIndex", "1"), 0))
    }

    /** The pager position of the book's table of contents page. */
    @JvmStatic
    fun getDirectory(activity: Activity?, id: String, listener: DTOnCheckFileListener) {
        val pos = pagePos(id, "contentID", pagesConfig(id)?.getString("directory") ?: "")
        if (pos < 0) listener.error() else listener.success(pos)
    }

    /** The catalogue JSON (of catalogue.xml) as tree rows: each item's label, pageIndex, show and sub items. */
    @JvmStatic
    fun catalogueToTree(json: Any): MutableList<CatalogueTreeNode> =
        ArrayList(nodes(JSON.parseObject(json.toString()).getJSONObject("catalogue")?.getJSONArray("item"), 0))

    private fun nodes(items: JSONArray?, level: Int): List<DTCatalogueNode> = (0 until (items?.size ?: 0)).map {
        val item = items!!.getJSONObject(it)
        DTCatalogueNode(level, item.getString("label"), item.getString("pageIndex"), item.getString("show")).apply {
            nodes(item.getJSONArray("item"), level + 1).forEach { node -> addSubItem(node) }
        }
    }

    /**
     * The recordings tab's tree (app/recording/config.json, tags.cd_recording.tree): each chapter
     * with its recordings (videos: id, name, abs_path) and its sub chapters as sub rows.
     */
    @JvmStatic
    fun getAudioList(bookId: String): MutableList<CatalogueTreeNode> {
        val json = decryptor.decryptFileToString(DTConstantsUtil.EBOOK_FILEPATH + bookId + DTConstantsUtil.RECORDING + "config.json")
        return ArrayList(recordings(if (json.isEmpty()) null else JSON.parseObject(json)
            .getJSONObject("tags")?.getJSONObject("cd_recording")?.getJSONArray("tree"), 0))
    }

    private fun recordings(nodes: JSONArray?, level: Int): List<DTRecordingTreeBean> = (0 until (nodes?.size ?: 0)).map {
        val node = nodes!!.getJSONObject(it)
        DTRecordingTreeBean().apply {
            name = node.getString("name")
            treeLevel = level
            val videos = node.getJSONArray("videos") ?: JSONArray()
            for (j in 0 until videos.size) {
                val video = videos.getJSONObject(j)
                addSubItem(DTRecordingTreeBean().apply {
                    name = video.getString("name")
                    videos_name = name
                    id = video.getString("id")
                    abs_path = video.getString("abs_path")
                    treeLevel = level + 1
                })
            }
            recordings(node.getJSONArray("children"), level + 1).forEach { child -> addSubItem(child) }
        }
    }

    /** The path under the book's folder of the content with this id in config.json, or "". */
    @JvmStatic
    fun getUrlFromConfigJson(bookId: String, contentId: String?): String {
        val config = FileIOUtils.readFile2String(DTConstantsUtil.EBOOK_FILEPATH + bookId + "/config_decrypt.json")
        return JSON.parseObject(config, DTConfigJsonBean::class.java)?.files
            ?.firstOrNull { it.id != null && it.id == contentId }?.url ?: ""
    }

    /** Pending answers are no longer delivered. */
    @JvmStatic
    fun removeListener() = pending.clear()
}
