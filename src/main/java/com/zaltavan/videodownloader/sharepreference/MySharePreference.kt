/*
 * Keeps one private SharedPreferences file behind a process-wide singleton, with typed getters and
 * setters for ints, strings, booleans, longs, string lists and Gson-serialized objects.
 * getInstance must be called before anything else, because it opens the file and creates the
 * single editor that every setter reuses. Each setter stages its value on that shared editor and
 * calls apply, so reads through this class see the change at once while the disk write happens in
 * the background.
 */
package com.zaltavan.videodownloader.sharepreference

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.google.gson.Gson

class MySharePreference {
    private lateinit var mSharedPreferences: SharedPreferences
    private lateinit var mEditor: SharedPreferences.Editor

    companion object {
        private var instance: MySharePreference? = null
        /**
         * The first call builds and caches the instance; every later call returns the cached one
         * and ignores its context argument.
         */
        fun getInstance(context: Context): MySharePreference {
            return instance ?: MySharePreference().apply {
                mSharedPreferences =
                    context.getSharedPreferences("BASE APP", Context.MODE_PRIVATE);
                mEditor = mSharedPreferences.edit()
                instance = this
            }
        }
    }

    fun setValueInt(key: String, value: Int) {
        mEditor.putInt(key, value)
        mEditor.apply()
    }

    fun setValueString(key: String, value: String) {
        mEditor.putString(key, value)
        mEditor.apply()
    }

    fun getValueString(key: String, default: String = ""): String {
        return mSharedPreferences.getString(key, default).toString();
    }

    fun getValueInt(key: String): Int {
        return mSharedPreferences.getInt(key, 0)
    }

    fun getValueInt(key: String, defValue: Int): Int {
        return mSharedPreferences.getInt(key, defValue)
    }

    fun setValueBoolean(key: String, value: Boolean) {
        mEditor.putBoolean(key, value)
        mEditor.apply()
    }

    fun getValueBoolean(key: String, value: Boolean = false): Boolean {
        return mSharedPreferences.getBoolean(key, value)
    }

    fun setValueLong(key: String, value: Long) {
        mEditor.putLong(key, value)
        mEditor.apply()
    }

    fun getValueLong(key: String, value: Long): Long {
        return mSharedPreferences.getLong(key, value)
    }

    fun putListString(key: String?, stringList: List<String>) {
        val myStringList = stringList.toTypedArray()
        // A list is stored as one string joined with a fixed separator, and getListString splits
        // on the same separator, so an element that contains it comes back as several elements.
        mEditor.putString(key, TextUtils.join("‚‗‚", myStringList)).apply()
    }

    fun <T> putObject(key: String, value: T) {
        // Objects are stored as Gson JSON text under the key; getObject turns that text back into
        // an object of the class it is given.
        mEditor.putString(key, Gson().toJson(value)).apply()
    }

    fun <T> getObject(key: String, classOfT: Class<T>): T? {
        // A missing key yields null without calling Gson.
        return mSharedPreferences.getString(key, null)?.let { Gson().fromJson(it, classOfT) }
    }

    fun getListString(key: String?): ArrayList<String> {
        // A missing key reads as an empty string, which TextUtils.split turns into an empty list.
        return ArrayList<String>(
            TextUtils.split(
                mSharedPreferences.getString(key, ""),
                "‚‗‚"
            ).toList()
        )
    }

    fun clearByKey(key: String) {
        mEditor.remove(key).apply()
    }

    fun allKey(): MutableSet<String> {
        return mSharedPreferences.all.keys
    }

}
