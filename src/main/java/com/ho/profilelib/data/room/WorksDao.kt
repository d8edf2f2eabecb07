/*
 * Room access to the Works table: a LiveData list sorted newest create_time first, inserts that
 * replace rows with an equal key, and deletion by key.
 */
package com.ho.profilelib.data.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface WorksDao {
    @Query("SELECT * FROM Works ORDER BY create_time DESC")
    fun getAll(): LiveData<List<Works>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg works: Works)

    @Delete
    fun delete(works: Works)
}
