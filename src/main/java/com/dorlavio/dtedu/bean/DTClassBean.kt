/*
 * Carries one video's book attributes, chapter, length, thumbnail and playlist path between
 * screens. writeToParcel and the private parcel constructor must keep the same field order,
 * because Parcel values are read back by position. A new field must be added at the same place in
 * both. CREATOR is the companion object that Android looks up to rebuild instances.
 */
package com.dorlavio.dtedu.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * One video of a book's video, experiment, animation or micro-lesson list. The list is handed to
 * the player page in an intent, so it is Parcelable.
 */
class DTClassBean() : Parcelable {
    var ebook_id: String? = null
    /**
     * The non-null fields default to empty strings; this is what lets the parcel constructor
     * assert them with !!.
     */
    var name = ""
    var publisher: String? = null
    var school_stage: String? = null
    var grade: String? = null
    var subject: String? = null
    var volume: String? = null
    var chapter = ""
    var duration = 0L
    var thumbPath = ""
    var m3u8Path = ""
    var module: String? = null
    var resourceId: String? = null

    private constructor(parcel: Parcel) : this() {
        ebook_id = parcel.readString()
        // Since writeToParcel writes this field from a non-null String, a parcel it produced never
        // holds null here.
        name = parcel.readString()!!
        publisher = parcel.readString()
        school_stage = parcel.readString()
        grade = parcel.readString()
        subject = parcel.readString()
        volume = parcel.readString()
        chapter = parcel.readString()!!
        // Must stay between the chapter and thumbPath strings, matching the writeLong position in
        // writeToParcel.
        duration = parcel.readLong()
        thumbPath = parcel.readString()!!
        m3u8Path = parcel.readString()!!
        module = parcel.readString()
        resourceId = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ebook_id)
        dest.writeString(name)
        dest.writeString(publisher)
        dest.writeString(school_stage)
        dest.writeString(grade)
        dest.writeString(subject)
        dest.writeString(volume)
        dest.writeString(chapter)
        dest.writeLong(duration)
        dest.writeString(thumbPath)
        dest.writeString(m3u8Path)
        dest.writeString(module)
        dest.writeString(resourceId)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DTClassBean> {
        override fun createFromParcel(parcel: Parcel) = DTClassBean(parcel)

        /**
         * arrayOfNulls gives the Array<DTClassBean?> that Parcelable.Creator expects.
         */
        override fun newArray(size: Int) = arrayOfNulls<DTClassBean>(size)
    }
}
