/*
 * Lazily created, process-wide singleton holding a Long-to-Long map and one Int id; every caller
 * shares that single instance through getInstance.
 */
package com.pelbelor.xxxx.aphone.cache

import android.annotation.SuppressLint

class RecordCache private constructor(){

    companion object{
        @SuppressLint("StaticFieldLeak")
        @Volatile private var instance: RecordCache? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the instance exists, and
         * the recheck inside the lock stops two threads from both constructing it.
         */
        fun getInstance(): RecordCache{
            if (instance == null){
                synchronized(RecordCache::class.java){
                    if (instance == null){
                        instance = RecordCache()
                    }
                }
            }
            return instance!!
        }
    }

    private var records: HashMap<Long, Long> = hashMapOf()
    private var currentId : Int = 0

    fun putRecord(key: Long, value: Long){
        records[key] = value
    }

    fun resetCurrentId(){
        currentId = 0
    }

    fun clearRecords(){
        records.clear()
    }

    fun getCurrentId(): Int{
        return currentId
    }

    /**
     * Returns the live map, not a copy, so callers see later puts and clears.
     */
    fun getRecords(): HashMap<Long, Long>{
        return records
    }
    fun setCurrentId(id: Int){
        currentId = id
    }
}
