/*
 * Room database with the Works table as its only entity; WorksManager builds it and gets its DAO.
 */
package com.ho.profilelib.data.room

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [Works::class], version = 2)
abstract class AppDatabase : RoomDatabase() {
    abstract fun worksDao(): WorksDao
}
