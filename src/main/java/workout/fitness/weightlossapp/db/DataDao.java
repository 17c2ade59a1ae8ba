/*
 * Room DAO whose SQL is checked at compile time and executed by the generated DataDao_Impl. Most
 * reads return an RxJava Single and run only when subscribed, while insertHistory and getExercises
 * run synchronously on the calling thread.
 */
package workout.fitness.weightlossapp.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import io.reactivex.Single;

import java.util.List;

import workout.fitness.weightlossapp.model.Article;
import workout.fitness.weightlossapp.model.Exercise;
import workout.fitness.weightlossapp.model.History;
import workout.fitness.weightlossapp.model.SetEx;
import workout.fitness.weightlossapp.model.diet.Diet;

@Dao
public interface DataDao {
    /**
     * Both bounds are exclusive: with start 100 and end 200, rows with timestamps 101 to 199 come
     * back in ascending order, and rows at exactly 100 or 200 are excluded.
     */
    @Query("SELECT * FROM history WHERE timestamp > :startTimestamp AND timestamp < :endTimestamp ORDER BY timestamp")
    Single<List<History>> getHistoryList(int startTimestamp, int endTimestamp);

    @Query("SELECT * FROM history ORDER BY timestamp DESC")
    Single<List<History>> getHistoryList();

    @Insert
    void insertHistory(History history);

    @Query("SELECT * FROM article WHERE language = :language")
    Single<List<Article>> getArticleList(String language);

    @Query("SELECT * FROM article WHERE _id = :id")
    Single<Article> getArticle(int id);

    /**
     * A Single for one row errors with Room's EmptyResultSetException when no row matches the day,
     * instead of emitting null.
     */
    @Query("SELECT * FROM diet WHERE day = :day")
    Single<Diet> getDiet(int day);

    @Query("SELECT * FROM diet_ru WHERE day = :day")
    Single<Diet> getDietRu(int day);

    /**
     * Room expands :idList into one bind argument per element; an empty list returns no rows.
     */
    @Query("SELECT * FROM exercises WHERE _id IN(:idList)")
    List<Exercise> getExercises(List<Integer> idList);

    /**
     * Both conditions must match, so the same day number under another course is not returned.
     */
    @Query("SELECT * FROM set_ex WHERE day = :day AND course_id = :courseId")
    Single<List<SetEx>> getSet(int day, int courseId);
}
