/*
 * Singleton over the works database: it opens eggplant.db lazily on first use, then lists, deletes
 * and adds works.
 */
package com.ho.profilelib.data.room

import androidx.lifecycle.LiveData
import androidx.room.Room
import com.ho.baselib.data.global.AppContextProvider

object WorksManager {
    private const val DB_NAME = "eggplant.db"

    /**
     * A schema version change without a migration drops every stored work, and queries may run on
     * the main thread.
     */
    private val db: AppDatabase by lazy {
        Room.databaseBuilder(
            AppContextProvider.context,
            AppDatabase::class.java,
            DB_NAME
        ).fallbackToDestructiveMigration().allowMainThreadQueries().build()
    }
    private val dao: WorksDao by lazy { db.worksDao() }
    fun getAll(): LiveData<List<Works>> = dao.getAll()
    private fun add(vararg works: Works) = dao.insertAll(*works)
    fun delete(works: Works) = dao.delete(works)
    /**
     * The returned Works keeps id 0, since the generated key is not read back.
     */
    fun add(name: String, path: String) =
        Works(name = name, path = path, create_time = System.currentTimeMillis()).also {
            add(it)
        }
}
