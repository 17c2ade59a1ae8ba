/*
 * Declares the Room database over six entity tables at schema version 2. Room generates
 * AppDatabase_Impl, which creates the tables and hands out the single DataDao.
 */
package workout.fitness.weightlossapp.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import workout.fitness.weightlossapp.model.Article;
import workout.fitness.weightlossapp.model.Exercise;
import workout.fitness.weightlossapp.model.History;
import workout.fitness.weightlossapp.model.SetEx;
import workout.fitness.weightlossapp.model.diet.DietEn;
import workout.fitness.weightlossapp.model.diet.DietRu;

/**
 * Changing any entity's columns requires raising version, because the stored identity hash is
 * checked on open; exportSchema=false writes no schema file.
 */
@Database(entities = {History.class, Article.class, DietRu.class, DietEn.class, Exercise.class, SetEx.class}, version = 2, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract DataDao dataDao();
}
