package com.melritec.game.data.database;

import a.a.b.b.e_2;

/**
 * Subclasses must supply newsDao(); AppDatabase_Impl below does so with one cached NewsDaoImpl.
 */
public abstract class AppDatabase extends e_2 {
    public abstract NewsDao newsDao();
}
