package com.dorlavio.dtedu.recording.presenter

import app.adapter.base.entity.CatalogueTreeNode
import app.recording.fragment.AudioListView
import com.dorlavio.dtedu.bean.DTRecordingTreeBean

/**
 * Presenter of the recordings tab.
 */
class DTAudioListPresenterImpl(var view: AudioListView) {

    /** The recordings of the tree (rows with a path), in tree order: the play list of prev and next. */
    fun getAllHasAudioFromTreeList(tree: List<CatalogueTreeNode>?): List<DTRecordingTreeBean> {
        val audios = ArrayList<DTRecordingTreeBean>()
        tree?.forEach {
            val node = it as DTRecordingTreeBean
            if (!node.abs_path.isNullOrEmpty()) audios.add(node)
            audios.addAll(getAllHasAudioFromTreeList(node.subItems))
        }
        return audios
    }
}
