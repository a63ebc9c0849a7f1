/*
 * Room database definition exposing one abstract accessor for the news DAO.
 */
package com.melritec.game.data.database;

import android.arch.persistence.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract NewsDao newsDao();
}
